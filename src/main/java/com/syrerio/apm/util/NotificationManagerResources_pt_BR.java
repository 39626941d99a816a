/*
 * Supplies the Brazilian Portuguese templates for the same notification keys; getBundle matches
 * this class to language pt and country BR by its suffix. The table pairs each key with a
 * MessageFormat pattern, and the String constants echo those keys for callers. The patterns put
 * the time before the date, but the argument indices keep their meaning, so the same argument
 * array works for every locale.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/**
 * Portuguese (Brazilian) notification message resources.
 */
public class NotificationManagerResources_pt_BR extends ListResourceBundle {

    /**
     * This is not listed in contents, so it can never come back from a bundle lookup.
     */
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    //
    // Supplies the message templates of this resource bundle.
    //
    public Object[][] getContents() {
        // Hands back the shared static array itself rather than building a new one, so every call
        // sees the same entries.
        return contents;
    }

    /**
     * MessageFormat treats a single quote as a quoting mark, so a literal apostrophe in any of
     * these patterns would have to be written twice; none of the current texts contains one. In
     * PLAN_COMPLETED_WITH_ERRORS, {2} follows blank lines, so the activity list the caller passes
     * there can span several lines.
     */
    static final Object[][] contents =
    {
        {"PLAN_SUBMITTED", "Às {1,time,short} em {1,date,long}, o plano \"{0}\" foi enviado."},
        {"PLAN_PAUSED", "Às {1,time,short} em {1,date,long}, o plano \"{0}\" foi pausado."},
        {"PLAN_RESUMED", "Às {1,time,short} em {1,date,long}, o plano \"{0}\" foi retomado."},
        {"PLAN_CANCELLED", "Às {1,time,short} em {1,date,long}, o plano \"{0}\" foi cancelado."},
        {"PLAN_RESTARTED", "Às {1,time,short} em {1,date,long}, o plano \"{0}\" foi reiniciado."},
        {"PLAN_COMPLETED", "Às {1,time,short} em {1,date,long}, o plano \"{0}\" foi concluído com êxito."},
        {"PLAN_COMPLETED_WITH_ERRORS", "Às {1,time,short} em {1,date,long}, o plano \"{0}\" foi concluído com erros.\n\n As seguintes atividades foram concluídas com erros:\n\n{2}\n"},
        {"COMPLETE_NOT_AFTER_REACHED", "Às {1,time,short} em {1,date,long}, a hora complete_not_after para o plano \"{0}\" foi alcançada. Execução cancelada."},
        {"START_NOT_BEFORE_REACHED", "Às {1,time,short} em {1,date,long}, a hora start_not_before para o plano \"{0}\" foi alcançada. Execução foi iniciada. "},
        {"PLAN_CANCELLED_BECAUSE_OF_ERRORS", "Às {1,time,short} em {1,date,long}, o plano \"{0}\" foi cancelado devido a erros."},
        {"ACTIVITY_NOT_STARTED", "Às {1,time,short} em {1,date,long}, a atividade \"{0}\" do plano {3} não foi executada devido aos seguintes erros: {2}."},
        {"CANNOT_IMPORT_PLAN", "O seguinte erro ocorreu enquanto um plano estava sendo importado: \"{0}\""},
        {"NOTIFY_DATE_REACHED", "Às {1,time,short} em {1,date,long}, a hora notify_date para o plano \"{0}\" e o número de recorrência \"{3}\" foi alcançada. O status do plano é \"{2}\"."}
    };

    /**
     * Every constant must equal a first-column key in contents exactly, including case, or the
     * lookup finds nothing.
     */
    public static final String PLAN_SUBMITTED =
            "PLAN_SUBMITTED";

   public static final String PLAN_PAUSED =
            "PLAN_PAUSED";

    public static final String PLAN_RESUMED =
            "PLAN_RESUMED";

    public static final String PLAN_CANCELLED =
            "PLAN_CANCELLED";

    public static final String PLAN_RESTARTED =
            "PLAN_RESTARTED";

    public static final String PLAN_COMPLETED =
             "PLAN_COMPLETED";

    /**
     * The key whose pattern alone carries the {2} list of activities that ended with errors.
     */
    public static final String PLAN_COMPLETED_WITH_ERRORS =
            "PLAN_COMPLETED_WITH_ERRORS";

    public static final String COMPLETE_NOT_AFTER_REACHED =
            "COMPLETE_NOT_AFTER_REACHED";

    public static final String START_NOT_BEFORE_REACHED =
            "START_NOT_BEFORE_REACHED";

    public static final String PLAN_CANCELLED_BECAUSE_OF_ERRORS =
             "PLAN_CANCELLED_BECAUSE_OF_ERRORS";

    public static final String ACTIVITY_NOT_STARTED =
            "ACTIVITY_NOT_STARTED";

    public static final String CANNOT_IMPORT_PLAN =
            "CANNOT_IMPORT_PLAN";

    /**
     * {2} takes the plan status and {3} the recurrence number, both quoted in the output.
     */
    public static final String NOTIFY_DATE_REACHED =
            "NOTIFY_DATE_REACHED";
    
}
