/*
 * Supplies German texts for plan status notifications as a ListResourceBundle keyed by string
 * constants whose values equal their names. Every text uses MessageFormat placeholders. In most of
 * them {0} is the plan name. In all but CANNOT_IMPORT_PLAN, {1} is formatted twice, once as a
 * short time and once as a long date, so a single date argument supplies both.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

public class NotificationManagerResources_de
    extends ListResourceBundle {

    /**
     * Returns the shared static table directly for ListResourceBundle to index by key.
     */
    public Object[][] getContents() {
	return contents;
    }

    /**
     * Has no row in contents, so a bundle lookup cannot return it.
     */
    public static final String bin_copyright =
							"\n\nLicensed Materials - Property of ExampleCo " + "\n5698-SWD " + "\n(C)Copyright ExampleCo 2000, 2004 All Rights Reserved. " + "\nUS Government Users Restricted Rights - Use, duplication or " + "\ndisclosure restricted by GSA ADP Schedule Contract with ExampleCo." + "\n\n";

    public static final String PLAN_SUBMITTED = "PLAN_SUBMITTED";
    public static final String PLAN_PAUSED = "PLAN_PAUSED";
    public static final String PLAN_RESUMED = "PLAN_RESUMED";
    public static final String PLAN_CANCELLED = "PLAN_CANCELLED";
    public static final String PLAN_RESTARTED = "PLAN_RESTARTED";
    public static final String PLAN_COMPLETED = "PLAN_COMPLETED";
    /**
     * {2} takes the list of activities that ended with errors, printed after a blank line.
     */
    public static final String PLAN_COMPLETED_WITH_ERRORS =
	"PLAN_COMPLETED_WITH_ERRORS";
    public static final String COMPLETE_NOT_AFTER_REACHED =
	"COMPLETE_NOT_AFTER_REACHED";
    public static final String START_NOT_BEFORE_REACHED =
	"START_NOT_BEFORE_REACHED";
    public static final String PLAN_CANCELLED_BECAUSE_OF_ERRORS =
	"PLAN_CANCELLED_BECAUSE_OF_ERRORS";
    /**
     * The argument slots do not follow sentence order: {0} is the activity, {1} the time, {2} the
     * error text and {3} the plan name.
     */
    public static final String ACTIVITY_NOT_STARTED = "ACTIVITY_NOT_STARTED";
    public static final String CANNOT_IMPORT_PLAN = "CANNOT_IMPORT_PLAN";
    /**
     * {2} takes the plan status and {3} the repetition count.
     */
    public static final String NOTIFY_DATE_REACHED = "NOTIFY_DATE_REACHED";

    /**
     * For example, with {0} set to a plan named Nightly, the PLAN_PAUSED text becomes ... wurde
     * Plan "Nightly" angehalten. The time and date parts come from {1}, in the short and long
     * styles of the formatter's locale.
     */
    static final Object[][] contents = {
					  {
					      PLAN_SUBMITTED, "Um {1,time,short} am {1,date,long} wurde Plan \"{0}\" übergeben."},
					  {
					      PLAN_PAUSED, "Um {1,time,short} am {1,date,long} wurde Plan \"{0}\" angehalten."},
					  {
					      PLAN_RESUMED, "Um {1,time,short} am {1,date,long} wurde Plan \"{0}\" wieder aufgenommen."},
					  {
					      PLAN_CANCELLED, "Um {1,time,short} am {1,date,long} wurde Plan \"{0}\" abgebrochen."},
					  {
					      PLAN_RESTARTED, "Um {1,time,short} am {1,date,long} wurde Plan \"{0}\" erneut gestartet."},
					  {
					      PLAN_COMPLETED, "Um {1,time,short} am {1,date,long} wurde Plan \"{0}\" erfolgreich abgeschlossen."},
					  {
					      PLAN_COMPLETED_WITH_ERRORS,
					      "Um {1,time,short} am {1,date,long} wurde Plan \"{0}\" mit Fehlern abgeschlossen.\n\n" + "Die folgenden Aktivitäten wurden mit Fehlern abgeschlossen:\n\n{2}\n"},
					  {
					      COMPLETE_NOT_AFTER_REACHED,
					      "Um {1,time,short} am {1,date,long} wurde der über den Parameter complete_not_after " + "angegebene Zeitpunkt für Plan \"{0}\" erreicht. Ausführung abgebrochen."},
					  {
					      START_NOT_BEFORE_REACHED,
					      "Um {1,time,short} am {1,date,long} wurde der über den Parameter start_not_before " + "angegebene Zeitpunkt für Plan \"{0}\" erreicht. Ausführung begonnen."},
					  {
					      PLAN_CANCELLED_BECAUSE_OF_ERRORS,
					      "Um {1,time,short} am {1,date,long} wurde Plan \"{0}\" wegen Fehlern abgebrochen."},
					  {
					      ACTIVITY_NOT_STARTED, "Um {1,time,short} am {1,date,long} wurde Aktivität " + "\"{0}\" aus Plan {3} auf Grund des folgenden Fehlers" + " nicht ausgeführt: {2}."},
					  {
					      CANNOT_IMPORT_PLAN,
					      "Beim Importieren des Plans trat der folgende Fehler auf: \"{0}\""},
					  {
					      NOTIFY_DATE_REACHED,
					      "Um {1,time,short} am {1,date,long} wurde der Zeitpunkt 'notify_date' für Plan " + "\"{0}\" und die Anzahl der Wiederholen \"{3}\" erreicht. Der Status des " + "Plans ist \"{2}\"."
					  }};

}
