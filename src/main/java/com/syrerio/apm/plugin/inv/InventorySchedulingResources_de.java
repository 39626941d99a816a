/*
 * German message bundle for the inventory scheduling plugin, loaded through the standard
 * ResourceBundle lookup that picks this class for a German locale from its "_de" suffix. Public
 * string constants serve as message keys, each equal to its own name, so a caller may pass either
 * the constant or the literal text. The contents_ table pairs each key with its German text, and
 * getContents hands that table to ListResourceBundle, which builds its key lookup from it on first
 * use. Some texts carry numbered placeholders for the caller to fill in when formatting.
 */
package com.syrerio.apm.plugin.inv;

import java.util.ListResourceBundle;

/**
 * <P>German messages for the inventory scheduling plugin.</P>
 */
public class InventorySchedulingResources_de extends ListResourceBundle
{
	/**
	 * Public text constant outside the contents_ table, so getString and getObject never return
	 * it; it can only be read as a static field of this class.
	 */
	public static final String bin_copyright =
		   "\n\nLizenziertes Material - Eigentum der IBM \n"
		 + "(C)Copyright IBM Corporation 2000, 2002 Alle Rechte vorbehalten. \n" 
		 + "     \n" 
		 + "   \n"
		 + "    \n\n";
	
	/**
	 * Private identification string that is not part of the bundle's contents; no key lookup can
	 * reach it, and changing it has no effect on the messages.
	 */
	private static final String sccsId =
		   "@(#)88       1.17  nls/LP/APMCommon/de/src/com/syrerio/apm/plugin/inv/InventorySchedulingResources_de.java, tio_l10n_de, l10n_tio_dev 10/10/06 10:51:11";

    /**
     * Each key's value is the same as its field name, and every key declared from here through
     * INV_TRM_FAILURE has a matching row in contents_; a new key needs both a constant and a row,
     * or getString throws MissingResourceException for it.
     */
    public static final String INVENTORY_SCAN = "INVENTORY_SCAN";
    public static final String INV_UNSUPP_OP = "INV_UNSUPP_OP";
    public static final String INV_PARAMETERS_NULL = "INV_PARAMETERS_NULL";
    public static final String INV_INVALID_PARMS_FOR_SCAN = "INV_INVALID_PARMS_FOR_SCAN";
    public static final String INV_UNAUTHORIZED = "INV_UNAUTHORIZED";
    public static final String INV_IP_MISSING = "INV_IP_MISSING";
    public static final String INV_IP_INVALID = "INV_IP_INVALID";
    public static final String INV_PARM_NAME_NOT_STRING = "INV_PARM_NAME_NOT_STRING";
    public static final String INV_PARM_VALUE_NOT_STRING = "INV_PARM_VALUE_NOT_STRING";
    public static final String INV_UNSUPP_PARM = "INV_UNSUPP_PARM";
    public static final String INV_INVALID_DIST_MODE = "INV_INVALID_DIST_MODE";
    public static final String INV_INVALID_PRIORITY = "INV_INVALID_PRIORITY";
    public static final String INV_INVALID_SEND_TIMEOUT = "INV_INVALID_SEND_TIMEOUT";
    public static final String INV_INVALID_RESULT_TIMEOUT = "INV_INVALID_RESULT_TIMEOUT";
    public static final String INV_INVALID_NOTIFY_INTERVAL = "INV_INVALID_NOTIFY_INTERVAL";
    public static final String INV_INVALID_SEND_TIMEOUT_UNIT = "INV_INVALID_SEND_TIMEOUT_UNIT";
    public static final String INV_INVALID_RESULT_TIMEOUT_UNIT = "INV_INVALID_RESULT_TIMEOUT_UNIT";
    public static final String INV_INVALID_NOTIFY_INTERVAL_UNIT = "INV_INVALID_NOTIFY_INTERVAL_UNIT";
    public static final String INV_INVALID_DEADLINE = "INV_INVALID_DEADLINE";
    public static final String INV_INVALID_FORCE = "INV_INVALID_FORCE";
    public static final String INV_INVALID_WAKE_ON_LAN = "INV_INVALID_WAKE_ON_LAN";
    public static final String INV_INVALID_MOBILE_HIDDEN = "INV_INVALID_MOBILE_HIDDEN";
    public static final String INV_ABSOLUTE_AND_RELATIVE_DEADLINE = "INV_ABSOLUTE_AND_RELATIVE_DEADLINE";
    public static final String INV_INVALID_ROAM_EP = "INV_INVALID_ROAM_EP";
    public static final String INV_INVALID_IGNORE = "INV_INVALID_IGNORE";
    public static final String INV_TARGET_LIST_NULL = "INV_TARGET_LIST_NULL";
    public static final String INV_INVALID_PARMS_FOR_EXEC = "INV_INVALID_PARMS_FOR_EXEC";
    public static final String INV_OPERATION_FAILED = "INV_OPERATION_FAILED";
    public static final String INV_INVALID_TARGET = "INV_INVALID_TARGET";
    public static final String INV_TARGETS_ALL_INVALID = "INV_TARGETS_ALL_INVALID";
    public static final String INV_DIST_MGR_NOT_FOUND = "INV_DIST_MGR_NOT_FOUND";
    public static final String INV_DIST_MGR_CMD_FAILED = "INV_DIST_MGR_CMD_FAILED";
    public static final String INV_NO_MDIST_GUI = "INV_NO_MDIST_GUI";
    public static final String INV_DATA_SOURCE_INVALID = "INV_DATA_SOURCE_INVALID";
    public static final String INV_INVALID_MANDATORY_DATE = "INV_INVALID_MANDATORY_DATE";
    public static final String INV_INVALID_ESCALATE_DATE = "INV_INVALID_ESCALATE_DATE";
    public static final String INV_MISMATCH_DATE_MESSAGE = "INV_MISMATCH_DATE_MESSAGE";
    public static final String INV_INVALID_RELATIVE_DEADLINE = "INV_INVALID_RELATIVE_DEADLINE";
    public static final String INV_INVALID_FORCE_MANDATORY = "INV_INVALID_FORCE_MANDATORY";
	/**
	 * These keys are indented with tabs rather than spaces but behave like the ones above; they
	 * are ordinary message keys with rows near the end of contents_.
	 */
	public static final String INV_NO_LENIENT_ATTRIBUTE = "INV_NO_LENIENT_ATTRIBUTE";
	public static final String INV_INVALID_LENIENT_DISTRIBUTION = "INV_INVALID_LENIENT_DISTRIBUTION";
	public static final String INV_NO_TRM = "INV_NO_TRM";
	public static final String INV_TRM_FAILURE = "INV_TRM_FAILURE";

    static final private Object[][] contents_ = 
    {
        {INVENTORY_SCAN, "Erkennung"},
        {INV_INVALID_PARMS_FOR_SCAN, "Die f\u00fcr Operation {0} angegebenen Parameter sind ung\u00fcltig. "},
        {INV_UNAUTHORIZED, "Der Benutzer ist nicht berechtigt, die Operation auszuf\u00fchren."},
        {INV_UNSUPP_OP, "Die angeforderte Operation \"{0}\" wird von Inventory nicht unterst\u00fctzt."},
        {INV_PARAMETERS_NULL, "F\u00fcr Operation {0} wurden keine Parameter angegeben."},
        {INV_TARGET_LIST_NULL, "F\u00fcr Operation {0} wurde keine Zielliste angegeben."},
        {INV_IP_MISSING, "Der Name des Bestandskonfigurationsprofils wurde nicht angegeben; dieser Parameter ist obligatorisch. "},
        {INV_IP_INVALID, "Der Name des Bestandskonfigurationsprofils ist ung\u00fcltig."},
        {INV_PARM_NAME_NOT_STRING, "Parametername kann nicht gelesen werden."},
        {INV_PARM_VALUE_NOT_STRING, "Parameterwert kann nicht gelesen werden."},
        {INV_UNSUPP_PARM, "Parameter \"{0}\" ist f\u00fcr Operation {1} ung\u00fcltig."},
        {INV_INVALID_DIST_MODE, "Der f\u00fcr den Parameter 'Distribution Mode' (Verteilungsmodus) angegebene Wert ist ung\u00fcltig."},
        {INV_INVALID_PRIORITY, "Der f\u00fcr den Parameter 'Priority' (Priorit\u00e4t) angegebene Wert ist ung\u00fcltig."},
        {INV_INVALID_SEND_TIMEOUT, "Der f\u00fcr den Parameter 'Send Timeout' (Sendezeitlimit) angegebene Wert ist ung\u00fcltig."},
        {INV_INVALID_RESULT_TIMEOUT, "Der f\u00fcr den Parameter 'Result Timeout' (Ergebniszeitlimit) angegebene Wert ist ung\u00fcltig."},
        {INV_INVALID_NOTIFY_INTERVAL, "Der f\u00fcr den Parameter 'Notify Interval' (Benachrichtigungsintervall) angegebene Wert ist ung\u00fcltig."},
        {INV_INVALID_SEND_TIMEOUT_UNIT, "Der f\u00fcr den Parameter SEND_TIMEOUT_UNIT angegebene Wert ist ung\u00fcltig."},
        {INV_INVALID_RESULT_TIMEOUT_UNIT, "Der f\u00fcr den Parameter RESULT_TIMEOUT_UNIT angegebene Wert ist ung\u00fcltig."},
        {INV_INVALID_NOTIFY_INTERVAL_UNIT, "Der f\u00fcr den Parameter NOTIFY_INTERVAL_UNIT angegebene Wert ist ung\u00fcltig."},
        {INV_INVALID_DEADLINE, "Der f\u00fcr den Parameter DEADLINE angegebene Wert ist ung\u00fcltig."},
        {INV_INVALID_FORCE, "Der f\u00fcr den Parameter 'Force' (Erzwingen) angegebene Wert ist ung\u00fcltig."},
        {INV_INVALID_IGNORE, "Der f\u00fcr den Parameter 'Ignore' (Ignorieren) angegebene Wert ist ung\u00fcltig."},
        {INV_INVALID_WAKE_ON_LAN, "Der f\u00fcr den Parameter 'Wake On Lan' angegebene Wert ist ung\u00fcltig."},
        {INV_INVALID_ROAM_EP, "Der f\u00fcr den Parameter 'Roaming EP' (Endpunkt f\u00fcr standortunabh\u00e4ngigen Zugriff) angegebene Wert ist nicht g\u00fcltig."},
        {INV_INVALID_PARMS_FOR_EXEC, "Die f\u00fcr die Ausf\u00fchrung von Operation {0} angegebenen Parameter sind ung\u00fcltig."},
        {INV_OPERATION_FAILED, "Operation \"{0}\" fehlgeschlagen. Weitere Informationen hierzu finden Sie im Verteilungs-Protokoll."},
        {INV_INVALID_TARGET, "Das angegebene Ziel ist nicht definiert, oder sein Typ entspricht nicht dem f\u00fcr die Operation erforderlichen Typen. "},
        {INV_TARGETS_ALL_INVALID, "F\u00fcr die angeforderte Operation ist keines der angegebenen Ziele g\u00fcltig."},
        {INV_DIST_MGR_NOT_FOUND, "Der angeforderte Steuerbefehl wurde nicht ausgef\u00fchrt, da der Verteilungsmanager nicht gefunden wurde."},
        {INV_DIST_MGR_CMD_FAILED, "Der Verteilungsmanager meldete eine Ausnahmebedingung, w\u00E4hrend der angeforderte Steuerbefehl ausgef\u00fchrt wurde."},
        {INV_NO_MDIST_GUI, "Beim Start der Verteilungsmanager-Schnittstelle trat ein Fehler auf."},
        {INV_DATA_SOURCE_INVALID, "Eine Kombination der Parameter 'From Depot' (Von Depot), 'Disposable' (Entfernen), 'From FileServer' (Von Dateiserver) und 'FromCD' (Von CD) ist ung\u00fcltig."},
        {INV_INVALID_MANDATORY_DATE, "Der f\u00fcr den Parameter 'Mandatory Date' (Verbindliches Datum) angegebene Wert ist ung\u00fcltig."},
        {INV_INVALID_ESCALATE_DATE, "Der f\u00fcr den Parameter 'Escalate Date' (Sendedatum) angegebene Wert ist ung\u00fcltig."},
        {INV_MISMATCH_DATE_MESSAGE, "Die Zahl der Nachrichten entspricht nicht der L\u00e4nge der Datumsangaben."},
        {INV_INVALID_RELATIVE_DEADLINE, "Der f\u00fcr den Parameter DEFAULT_DEADLINE angegeben Wert ist ung\u00fcltig."},
        {INV_INVALID_FORCE_MANDATORY, "Der f\u00fcr den Parameter 'Force Mandatory' (Verbindlich erzwingen) angegebene Wert ist ung\u00fcltig."},
		{INV_NO_LENIENT_ATTRIBUTE, "Mindestens ein Ziel ist derzeit kein Subskribent des Profilmanagers, der das Softwarepaket \"{0}\" enth\u00e4lt. "},
		{INV_INVALID_LENIENT_DISTRIBUTION, "Der f\u00fcr den Parameter 'Lenient Distribution' (Nicht-restriktive Verteilung) angegebene Wert ist ung\u00fcltig."},
        {INV_INVALID_MOBILE_HIDDEN, "Der f\u00fcr den Parameter MOBILE_HIDDEN angegebene Wert ist ung\u00fcltig."},
        {INV_ABSOLUTE_AND_RELATIVE_DEADLINE, "Sie k\u00f6nnen nicht sowohl einen relativen als auch einen absoluten Termin angeben. Es ist nur ein Wert zul\u00e4ssig."},
		{INV_NO_TRM, "APM konnte das Ressourcenmanager-Objekt nicht abrufen. Stellen Sie sicher, dass TRM richtig installiert ist."},
		{INV_TRM_FAILURE, "Beim Abrufen von Zielinformationen durch APM von TRM ist ein Fehler aufgetreten. Stellen Sie sicher, dass TRM richtig installiert ist."}
   };

   /**
    * Returns the shared contents_ array itself, which ListResourceBundle reads when it first needs
    * a key; German lookups that miss a key here fall back to the parent bundle chosen by
    * ResourceBundle, if one exists.
    */
   public Object[][] getContents() {
        return contents_;
    }
}
