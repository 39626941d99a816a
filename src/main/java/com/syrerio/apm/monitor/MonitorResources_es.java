/*
 * Supplies the Spanish text for the activity plan monitor GUI as a ListResourceBundle. The class
 * name ends in _es, which lets ResourceBundle.getBundle select it for a Spanish locale under the
 * base name com.syrerio.apm.monitor.MonitorResources. getContents returns one table of key and
 * value pairs that the bundle machinery turns into a lookup. Values come in three kinds: plain
 * strings, Object arrays holding the lines of a multi-line message, and Integers used as menu
 * mnemonics. The public static message arrays declared first are the same objects that the table
 * stores under keys such as "login failed", so they can be read either through the bundle or
 * directly as fields.
 */
package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

/**
 * This class contains the spanish messages.
 *
 * @see ListResourceBundle
 */
public class MonitorResources_es extends ListResourceBundle implements ResourceConstants {

    /**
     * Every part is a string literal joined with +, so the whole value is a compile-time constant
     * and Java copies it into any class that reads the field; changing it only reaches those
     * classes once they are recompiled. The table below has no row for it, so getObject cannot
     * return it and it can only be read as a static field.
     */
    public static final String bin_copyright =
            "\n\n" +
            "Licensed Materials - Property of Example Vendor " + "\n" +
            "5698-SWD " + "\n" +
            "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. " + "\n" +
            "US Government Users Restricted Rights - Use, duplication or " + "\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor." + "\n" +
            "\n";

    /**
     * Stored under the key "load failed". The runtime type is Object[] rather than String[], so a
     * caller holding getObject("load failed") must cast to Object[]; a cast to String[] throws
     * ClassCastException even though every element is a String. Each element is one line of the
     * message, and the first line starts with the message code followed by two spaces.
     */
    public static final Object[] LOADPLAN_FAILED_MSG_AR ={
        "AMN4051E  Se produjo un error mientras la plantilla",
        "cargaba de la base de datos la plantilla de plan solicitada."};

    public static final Object[] SUBMIT_FAILED_MSG_AR= {
        "AMN4052E  Se ha producido un error durante el env\u00edo del ",
        "plan solicitado. El servidor del planificador de actividades no ha podido" +
        " iniciarse. ",
        "Verifique que los valores del objeto RIM del planificador de " +
        "actividades y el usuario/contrase\u00f1a sean correctos. ",
        "Si desea obtener m\u00e1s informaci\u00f3n, consulte el archivo de registro del " +
        "servidor del planificador de actividades. "
    };

    /**
     * Stored under "details failed" as three lines. The sentence is split across elements in the
     * middle, so the lines only read correctly when shown together in this order.
     */
    public static final Object[] DETAILS_FAILED_MSG_AR= {
        "AMN4053E  Se ha producido un error mientras se",
        "recuperaban los datos de detalle del objeto",
        "de la base de datos."
    };

    /**
     * Stored under "login failed" as two lines. The field is final, but the array elements are
     * not, so writing to an element changes the text seen through the bundle as well, because the
     * table holds this same array.
     */
    public static final Object[] LOGIN_FAIL_MSG_AR ={
        "AMN4054E  Se ha producido un error durante un intento",
        "de conectar con la TMR."};

    /**
     * Stored under "RIM connection failed". The key differs from the field name, so finding where
     * a message is used means searching for both the key string and the field name.
     */
    public static final Object[] RIM_FAIL_MSG_AR  ={
        "AMN4055E  Se ha producido un error durante un intento",
        "de conectar con la base de datos del plan de actividades."};

    /**
     * Stored under "Invalid Rim name" as two lines. Unlike most rows, the key mixes capital and
     * small letters, and bundle keys are matched exactly, case included.
     */
    public static final Object[] INVALID_RIM_NAME_AR   ={
        "AMN4056E  No se puede obtener un objeto RIM v\u00e1lido. Verifique si ",
        "El objeto RIM del planificador de actividades se ha creado correctamente."};

    /**
     * Stored under the key "invalid format". The 300-second default is only literal text here;
     * nothing in this class computes it, so it has to be kept in step with the real default by
     * hand.
     */
    public static final Object[] UPD_INT_FORMAT_MSG_AR ={
        "AMN4057E  Debe especificar un entero positivo (en segundos)",
        "para el intervalo de actualizaci\u00f3n. De lo contrario,",
        "se utiliza un valor predeterminado (300 segundos)."};

    /**
     * Stored under "control failed" as two lines. A message that lacks the "AMN4058E" prefix would
     * no longer show its code, because the code is part of the text itself and is not added by
     * this class.
     */
    public static final Object[] CONTROL_FAILED_MSG_AR ={
        "AMN4058E  Se produjo un error mientras la plantilla",
        "procesaba la operaci\u00f3n de control solicitada."
    };

    /**
     * Stored under "act data failed" as three lines. The key is a short phrase and not the field
     * name, so renaming this field does not change how callers look it up through the bundle.
     */
    public static final Object[] ERR_RETR_ACT_DATA_AR = {
        "AMN4059E  Se ha producido un error mientras se recuperaban",
        "los datos de actividad de la Base de datos",
        "del planificador de actividades."};

    /**
     * Stored under "not supp or not started". It repeats the first two lines of UNSUPPORTED_MSG_AR
     * and adds a third line for the case where the activity has not started yet, so a change to
     * the shared wording has to be made in both arrays.
     */
    public static final Object[] UNSUPP_NOTSTARTED_MSG_AR ={
        "AMN4060E  La aplicaci\u00f3n a la que hace referencia la",
        "actividad seleccionada no proporciona una GUI",
        "de supervisor, o la actividad no se ha iniciado a\u00fan."};

    /**
     * Stored under "not supported" as the two-line form of the message above, without the "not
     * started" case.
     */
    public static final Object[] UNSUPPORTED_MSG_AR ={
        "AMN4061E  La aplicaci\u00f3n a la que hace referencia la",
        "actividad seleccionada no proporciona una GUI de supervisor."};

    /**
     * Stored under "cant start". The key has no apostrophe, and a lookup spelled "can't start"
     * would throw MissingResourceException.
     */
    public static final Object[] CANT_START_MON_MSG_AR ={
        "AMN4062E  Se ha producido un error mientras se intentaba ejecutar",
        "la GUI de supervisor de aplicaci\u00f3n para la actividad seleccionada."};

    /**
     * Stored under "MDist Gui not installed" as four lines. The names MDist2 and RIM appear as
     * they are, untranslated, inside the Spanish text.
     */
    public static final Object[] SWD_NO_MDIST_GUI_AR ={
        "AMN4063E  Se ha producido un error mientras se ",
        "lanzaba la interfaz del gestor de distribuci\u00f3n.",
        "Compruebe que la GUI MDist2 y la Base de datos RIM ",
        "est\u00e1n instaladas."};

    /**
     * Stored under "Confirm Action?", which is a different key from "Confirm Action" further down:
     * that one maps to a plain string title, while this one maps to a three-line array. This is
     * the only message array whose first line has no AMN code.
     */
    public static final Object[] CONFIRM_ACTION_MSG_AR ={
        "Est\u00e1 a punto de realizar una operaci\u00f3n de control",
        "en los elementos seleccionados.",
        "\u00bfDesea continuar?"};

    /**
     * Contains key value pairs specifically - English to Spanish
     */

    private static final Object [][] contents = {

        /*
         Time before update
         */
        {"Update In {0} minutes, {1} minutes", "Actualizar en {0} minutos, {1} segundos"},
        {"Update In {0} seconds", "Actualizar en {0} segundos"},

        /*
         Table Descriptions
         */
        {"Identifier", "Identificador"},
        {"Name", "Nombre"},
        {"Description", "Descripci\u00f3n "},
        {"Priority", "Prioridad "},
        {"Time Not Before", "No iniciar antes de"},
        {"Time Not After", "No terminar despu\u00e9s de"},
        {"Notify", "Notificar"},
        {"Stop Plan On Error", "Detener en caso de error"},
        {"Cancel at cutoff", "Cancelar en punto l\u00edmite"},
        {"Override", "Alterar temporalmente el plan"},
        {"Submit", "Enviar inmediatamente despu\u00e9s de generarlo"},
        {"Recursion Type", "Tipo de repetici\u00f3n"},
        {"Recursion Info", "Informaci\u00f3n de repetici\u00f3n"},
        {"Stop Recursion On Error", "Detener en caso de error"},
        {"Stop Recursion On Overlap", "Detener en caso de solapamiento"},
        {"Expiration Time", "Hora de caducidad"},



        {"Start Time", "Hora de inicio"},
        {"Completion Time", "Hora de terminaci\u00f3n"},
        {"Status", "Estado "},
        {"Plan", "Plan"},
        {"Plan Id", "ID de plan"},
        {"Recursion Number", "N\u00famero de repetici\u00f3n"},
        {"Activity", "Actividad"},
        {"Application", "Aplicaci\u00f3n"},
        {"Operation", "Operaci\u00f3n"},
        {"Operation ID", "ID de operaci\u00f3n"},
        {"Condition", "Condici\u00f3n"},

        /*
         Tabs
         */
        {"Plan Information", "Informaci\u00f3n de plan"},
        {"Recursion", "Repetici\u00f3n"},
        {"Progress", "Progreso"},
        {"Activity Status", "Estado de actividad"},
        {"Activity Information", "Informaci\u00f3n de actividad"},


        {"Gateway Information", "Informaci\u00f3n de gateway"},
        {"Depot Information", "Informaci\u00f3n de almac\u00e9n"},
        {"Target Status", "Estado de destino"},
        {"Target Information", "Informaci\u00f3n de destino"},
        {"Target OID", "OID destino"},
        {"Gateway", "Gateway"},
        {"Depot", "Almac\u00e9n"},
        /*
         Entries
         */
        {"Low", "Bajo"},
        {"Normal", "Normal"},
        {"High", "Alto"},
        {"Ignore", "Omitir"},
        {"Warning", "Advertencia"},
        {"Error", "Error"},
        {"Fatal", "Grave"},
        {"Error Code", "C\u00f3digo de error"},
        {"Error Message", "Mensaje de error"},
        {"Total Count", "Cuenta total"},
        {"Completed Count", "Cuenta finalizada"},
        {"Pending Count", "Cuenta pendiente"},

        /*
         CheckBoxMenuItems
         */
        {"Enable Automatic Update", "Habilitar actualizaci\u00f3n autom\u00e1tica"},
        {"Automatic Update title", "Actualizaci\u00f3n autom\u00e1tica"},
        {"Automatic Update Disabled", "Actualizaci\u00f3n autom\u00e1tica inhabilitada"},
        /*
         Main gui
         */
        {"Activity Plan Monitor", "Supervisor de planes de actividades"},
        {"Plans", "Planes"},
        {"Submit", "Enviar ..."},
        {"Generate", "Generar plan de recuperaci\u00f3n"},
        {"Exit", "Salir"},
        {"View", "Ver"},
        {"Automatic Update", "Actualizaci\u00f3n autom\u00e1tica ..."},
        {"Target Grouping", "Agrupamiento de destinos"},
        {"None", "No"},
        {"By Manager", "Por gestor"},
        {"By Depot", "Por almac\u00e9n"},
        {"Filter", "Filtro de destinos"},
        {"None", "No"},
        {"Successful", "Satisfactorio"},
        {"Started", "Iniciado"},
        {"Waiting", "En espera"},
        {"Paused", "En pausa"},
        {"Canceled", "Cancelado"},
        {"Canceled Pending", "Cancelaci\u00f3n pendiente"},
        {"Canceled By Condition", "Cancelado por condici\u00f3n"},
        {"Failed", "An\u00f3malo"},
        {"Registered", "Registrado"},
        {"Stop Recursion", "Detener repetici\u00f3n"},
        {"Filter Management", "Gesti\u00f3n de filtros"},
        {"Selected", "Seleccionado"},
        {"Pause", "Pausa"},
        {"Resume", "Reanudar"},
        {"Cancel", "Cancelar "},
        {"Delete", "Suprimir"},
        {"Cancel Force", "Cancelar forzar"},
        {"Restart", "Reiniciar"},
        {"Show Details", "Mostrar/ocultar detalles"},
        {"Refresh", "Renovar"},
        {"Help", "Ayuda"},
        {"Topics", "Temas de Ayuda..."},
        {"About", "Acerca de..."},
        {"Settings", "Valores"},
        {"Clean-UP", "Borrar"},
        {"Update", "Actualizar"},
        {"Trace", "Nivel de rastreo"},
        {"Pause selected item", "Pausa en plan/actividad seleccionado"},
        {"Resume selected item", "Reanudar plan/actividad seleccionado"},
        {"Cancel selected item", "Cancelar plan/actividad seleccionado"},
        {"Delete selected item", "Suprimir estado para plan seleccionado"},
        {"Cancel force selected item", "Cancelar operaci\u00f3n para forzar plan/actividad seleccionado"},
        {"Restart selected item", "Reiniciar plan/actividad seleccionado"},
        {"Show item details", "Mostrar/ocultar detalles del elemento seleccionado"},
        {"Reload Data", "Recargar datos de la base de datos APM"},
        {"Gateway Grouping", "Activar/desactivar agrupamiento de gateway"},
        {"Depot Grouping", "Activar/desactivar agrupamiento de almac\u00e9n"},
        {"Variables", "Variables"},
        {"Submit Plan", "Seleccionar plan para env\u00edo"},
        {"Generate recovery plan", "Generar plan de recuperaci\u00f3n"},
        {"Monitor activity progress", "Supervisar progreso de actividad"},
        {"Editor view only", "Editor de planes de actividades - S\u00f3lo ver"},
        {"Refresh selected item", "Recargar datos para elemento seleccionado"},
        {"Activity Plan", "Plan de actividades"},
        {"Activity Progress", "Progreso de la actividad"},
        {"Waiting (W)", "En espera (E)"},
        {"Registered (R)", "Registrado (R)"},
        {"Started (St)", "Iniciado (I)"},
        {"Starting (Sa)", "Iniciando (In)"},
        {"Unknown (Un)", "Desconocido (De)"},
        {"Paused (P)", "En pausa (P)"},
        {"Successful (Su)", "Satisfactorio (Sa)"},
        {"Failed (F)", "An\u00f3malo (A)"},
        {"Canceled (C)", "Cancelado (C)"},
        {"Canceled by Condition (CC)", "Cancelado por condici\u00f3n (CC)"},
        {"Pause Pending (PP)", "Pausa pendiente (PP)"},
        {"Cancel Pending (CP)", "Cancelar pendiente (CP)"},
        {"Resume Pending (RP)", "Reanudar pendiente (RP)"},
        {"Held by Condition (HP)", "Retenido por condici\u00f3n (RC)"},
        {"W", "E"},
        {"R", "R"},
        {"St", "I"},
        {"Sa", "In"},
        {"Un", "De"},
        {"P", "P"},
        {"Su", "Sa"},
        {"F", "F"},
        {"C", "C"},
        {"CC", "CC"},
        {"PP", "PP"},
        {"CP", "CP"},
        {"RP", "RP"},
        {"HC", "RC"},
        {"Clean Up Dialog", "Propiedades de Borrar"},
        {"Frequency tab", "Frecuencia"},
        {"Rules", "Reglas"},
        {"Execution time", "Hora de ejecuci\u00f3n"},
        {"Start time date", "Fecha de inicio"},
        {"Start time hour", "Hora de inicio"},
        {"Frequency", "Frecuencia"},
        {"No Clean-Up", "Sin borrado"},
        {"Only One Time", "S\u00f3lo una vez"},
        {"Days of Week", "D\u00edas de la semana"},
        {"Days of Month", "D\u00edas del mes"},
        {"Date Interval", "Intervalo de fechas"},
        {"Time Interval", "Intervalo de horas"},
        {"(yy/mm/dd)", "(aa/mm/dd)"},
        {"(hh:mm)", "(hh:mm)"},
        {"Delete Rules", "Reglas de supresi\u00f3n"},
        {"Older", "D\u00edas transcurridos desde inicio/terminaci\u00f3n de plan"},
        {"Time Type", "Hora de referencia"},
        {"Completed", "Finalizado"},
        {"Started", "Iniciado"},
        {"Canceled", "Cancelado"},
        {"Failed", "An\u00f3malo"},
        {"Success", "Satisfactorio"},
        {"Force", "Forzar"},
        {"Incorrect Value", "AMN4017E  Valor incorrecto"},
        {"Incorrect Value In 'Days before today' field", "AMN4064E  Valor incorrecto en el cuadro de texto " +
                "'D\u00edas transcurridos desde inicio/terminaci\u00f3n de plan'"},
        {"Force deletion of incomplete plans", "Forzar supresi\u00f3n de planes no finalizados"},
        {
            "Start date not setted", "Fecha de inicio no establecida"},
        {
            "Status not selected", "Estado no seleccionado"},
        {
            "Confirm Action", "Confirmar acci\u00f3n"},
        {
            "ColSelected", "Seleccionado"},
        {
            "Name", "Nombre"},
        {
            "Recursion", "Repetici\u00f3n"},
        {
            "Status", "Estado "},
        {
            "Started", "Iniciado"},
        {
            "Completed", "Finalizado"},

        {
            "login failed", LOGIN_FAIL_MSG_AR},
        {
            "RIM connection failed", RIM_FAIL_MSG_AR},
        {
            "Invalid Rim name", INVALID_RIM_NAME_AR},
        {
            "invalid format", UPD_INT_FORMAT_MSG_AR},
        {
            "control failed", CONTROL_FAILED_MSG_AR},
        {
            "details failed", DETAILS_FAILED_MSG_AR},
        {
            "submit failed", SUBMIT_FAILED_MSG_AR},
        {
            "load failed", LOADPLAN_FAILED_MSG_AR},
        {
            "act data failed", ERR_RETR_ACT_DATA_AR},
        {
            "not supp or not started",UNSUPP_NOTSTARTED_MSG_AR},
        {
            "not supported", UNSUPPORTED_MSG_AR},
        {
            "cant start", CANT_START_MON_MSG_AR},
        {
            "MDist Gui not installed", SWD_NO_MDIST_GUI_AR},
        {
            "Confirm Action?", CONFIRM_ACTION_MSG_AR},
        {
            "Help set not found \n {0} \n {1} \n {2}", "AMN4049E  No se ha encontrado la " +
                    "ayuda \n {0} \n {1} \n {2}"},

        /* mnemonics for menu labels */
        { "PLAN", new Integer(80) }, // p
        { "SUBMIT", new Integer(83) }, // S
        { "EXIT", new Integer(83) }, // s
        { "SELECTED", new Integer(101) }, // e
        { "GENERATE", new Integer(103) }, // g
        { "PAUSE", new Integer(80) }, // p
        { "RESUME", new Integer(99) }, // c
        { "CANCEL", new Integer(67) }, // C
        { "DELETE", new Integer(83) }, // S
        { "CANCELFORCE", new Integer(97) }, // a
        { "RESTART", new Integer(101) }, // e
        { "UPDATE", new Integer(65) }, // A
        { "SHOW", new Integer(89) }, // Y
        { "STOP RECURSION", new Integer(116) }, // t
        { "FILTER", new Integer(70) }, // F
        { "VIEW", new Integer(86) }, // V
        { "ACTIVITY", new Integer(97) }, // a
        { "PROGRESS", new Integer(80) }, // P
        { "TARGET", new Integer(116) }, // t
        { "FILTER", new Integer(70) }, // F
        { "N", new Integer(78) }, // N
        { "S", new Integer(83) }, // S
        { "T", new Integer(116) }, // t
        { "FILTER_WAIT", new Integer(69) }, // E
        { "FILTER_PAUS", new Integer(80) }, // P
        { "FILTER_CANC", new Integer(67) }, // C
        { "FILTER_CANP", new Integer(80) }, // P
        { "B", new Integer(100) }, // d
        { "FILTER_FAIL", new Integer(97) }, // a
        { "G", new Integer(103) }, // g
        { "NONE", new Integer(78) },//N
        { "GATEWAY", new Integer(103) },//g
        { "DEPOT", new Integer(83) }, // S
        { "REFRESH", new Integer(70) }, // F
        { "RELOAD", new Integer(99) }, // c
        { "VARIABLES", new Integer(105) }, // i
        { "SETTINGS", new Integer(83) }, // S
        { "CLEAN", new Integer(67) }, // C
        { "AUTOMATIC", new Integer(97) }, // a
        { "TRACE_SHORTCUT", new Integer(86) }, // v
        { "HELP", new Integer(89) }, // Y
        { "TOPICS", new Integer(116) }, // t
        { "ABAUT", new Integer(97) } // a
    };

    /**
     * Get the content for this bundle
     *
     * @return Object[][]
     */
    public synchronized Object[][] getContents() {
        // The lookup map is built once by adding every pair of this array in order, so when a key
        // appears twice the later value replaces the earlier one. For example, "Submit" resolves
        // to "Enviar ...". Repeated keys such as "None", "Started" or
        // "FILTER" carry the same value both times, so their order does not matter. No key or
        // value may be null, because building the lookup would fail. Values that are arrays or
        // Integers must be read with getObject, since getString casts to String and throws
        // ClassCastException for them. Each mnemonic Integer is the character code of the letter
        // in its trailing comment, for example 83 for 'S'. Translated strings must keep every {0},
        // {1} and {2} placeholder of the key, because MessageFormat fills them by index. This
        // returns the shared static array itself, not a copy.
        return contents;
    }

}
