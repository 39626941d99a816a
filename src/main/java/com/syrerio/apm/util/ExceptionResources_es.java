/*
 * Supplies the Spanish text for the package's exception and prompt messages as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle picks a class by the "_es" suffix for a
 * Spanish locale. Each public String constant is a lookup key whose value equals its own name. The
 * contents table pairs those keys with message text. Messages that mention a plan, activity or
 * value hold indexed placeholders such as {0} and {1}, which the caller fills in.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/**
 * The ListResourceBundle base class calls getContents once per bundle instance, on the first
 * lookup, and builds its key map from the returned rows. getString or getObject then resolves a
 * key here, falling back to a parent bundle when a key is absent.
 */
public class ExceptionResources_es extends ListResourceBundle
{
	/**
	 * This notice is not a row of contents, so no bundle lookup ever returns it; it is reachable
	 * only as a static field.
	 */
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme \n5698-SWD \n(C)Copyright Acme Corporation 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Corporation.\n\n";

    /**
     * Each key's value is identical to its name, so a caller may pass either the constant or the
     * same literal to getString. A key constant and its row in contents must spell the key
     * identically, or the lookup misses this bundle.
     */
    public static final String DATE_INTERVAL = "DATE_INTERVAL";
    public static final String TIME_INTERVAL = "TIME_INTERVAL";
    public static final String DAYS_OF_WEEK = "DAYS_OF_WEEK";
    public static final String DAYS_OF_MONTH = "DAYS_OF_MONTH";
	/**
	 * The plan variant takes one argument ({0} = plan name). The activity variant below takes two:
	 * {0} is the activity and {1} is the plan. For example, arguments ("copy", "nightly") place
	 * "copy" before "nightly" in the text.
	 */
	public static final String NO_VALID_TARGETS_PLAN = "NO_VALID_TARGETS_PLAN";
	public static final String NO_VALID_TARGETS_ACTIVITY = "NO_VALID_TARGETS_ACTIVITY";
	public static final String PLAN_DOESNT_EXISTS = "PLAN_DOESNT_EXISTS";
    public static final String INVALID_SYNTAX = "INVALID_SYNTAX";
    public static final String PLAN_WITH_CYCLIC_CONDITIONS = "PLAN_WITH_CYCLIC_CONDITIONS";
    public static final String PLAN_WITH_NO_ACTIVITY = "PLAN_WITH_NO_ACTIVITY";
    public static final String ACTIVITIES_ORDER_INCORRECT = "ACTIVITIES_ORDER_INCORRECT";
	public static final String CANNOT_IMPORT_PLAN_ALREADY_EXISTS = "CANNOT_IMPORT_PLAN_ALREADY_EXISTS";
	public static final String PLAN_ALREADY_EXISTS = "PLAN_ALREADY_EXISTS";
	public static final String NO_RESTARTABLE_ACTIVITIES = "NO_RESTARTABLE_ACTIVITIES";
	public static final String INVALID_RESTART_STATUS = "INVALID_RESTART_STATUS";
	public static final String INVALID_LAST_ACTIVITY = "INVALID_LAST_ACTIVITY";
    public static final String INCORRECT_CONDITION = "INCORRECT_CONDITION";
    /**
     * Argument order is reversed from reading order. {0} is the activity whose condition was
     * checked and {1} is the error text, which appears first in the sentence.
     */
    public static final String INVALID_CONDITION = "INVALID_CONDITION";
    /**
     * Here {1} names the activity missing from the plan and {0} the activity whose condition
     * refers to it.
     */
    public static final String ACTIVITY_NOT_IN_PLAN = "ACTIVITY_NOT_IN_PLAN";
    /**
     * The text ends in a yes/no question, so it reads as a confirmation prompt rather than a plain
     * error.
     */
    public static final String NO_DB_CONNECTION_TRY_TO_RESTORE = "NO_DB_CONNECTION_TRY_TO_RESTORE";
    public static final String INVALID_TAG = "INVALID_TAG";
    public static final String RECURSIVE_PLAN_WITH_COMPLETION = "RECURSIVE_PLAN_WITH_COMPLETION";
    /**
     * The four messages from here on describe ordering rules among the start, notify and
     * completion times and the current time. The key names state the violated comparison, which
     * the Spanish text words as the required order.
     */
    public static final String COMPLETETIME_BEFORE_STARTTIME = "COMPLETETIME_BEFORE_STARTTIME";
    public static final String NOTIFYDATE_BEFORE_STARTTIME = "NOTIFYDATE_BEFORE_STARTTIME";
    public static final String COMPLETETIME_BEFORE_NOTIFYDATE = "COMPLETETIME_BEFORE_NOTIFYDATE";
    public static final String COMPLETETIME_BEFORE_NOW = "COMPLETETIME_BEFORE_NOW";
    public static final String ACTIVITY_NAME_WITH_SPACES = "ACTIVITY_NAME_WITH_SPACES";
    public static final String EXPIRATION_DATE_BEFORE_NOW = "EXPIRATION_DATE_BEFORE_NOW";
    public static final String NO_BUILTIN_VAR_REDEF = "NO_BUILTIN_VAR_REDEF";
    public static final String NO_VALUE_FOR_VARIABLE = "NO_VALUE_FOR_VARIABLE";
    /**
     * The _PROMPT form repeats the plain message, then adds a line break and a question asking
     * whether to submit anyway; the plain form is the statement alone.
     */
    public static final String NO_VALUE_FOR_VARIABLE_PROMPT = "NO_VALUE_FOR_VARIABLE_PROMPT";
    public static final String EMPTY_TAG = "EMPTY_TAG";
    public static final String PLAN_LOCKED = "PLAN_LOCKED";
	public static final String UNSUPPORTED_ENCODING = "UNSUPPORTED_ENCODING";
	public static final String COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN = "COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN";
	public static final String PLAN_NOT_WAITING_CANNOT_UPDATE = "PLAN_NOT_WAITING_CANNOT_UPDATE";
	public static final String INVALID_APPL_TYPE = "INVALID_APPL_TYPE";
	/**
	 * {0} is the repetition instance and {1} the plan it belongs to.
	 */
	public static final String PLAN_NOT_LOADED = "PLAN_NOT_LOADED";
  public static final String INVALID_RIM = "INVALID_RIM";
	public static final String EXEC_WINDOW_UNSUPPORTED = "EXEC_WINDOW_UNSUPPORTED";
	/**
	 * The plain form tells the user to resubmit with the -w option. Its _PROMPT counterpart
	 * instead asks interactively, after a line break, whether to submit anyway.
	 */
	public static final String CANCEL_AT_CUTOFF_UNSUPPORTED = "CANCEL_AT_CUTOFF_UNSUPPORTED";
	public static final String CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT = "CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT";
	public static final String INCOMPATIBLE_TARGET_TYPE = "INCOMPATIBLE_TARGET_TYPE";
	public static final String NORECURSION_INVALID_PARAM = "NORECURSION_INVALID_PARAM";
	public static final String RECURSION_INFO_MISSING = "RECURSION_INFO_MISSING";
	public static final String EXPDATE_SNB_INVALID = "EXPDATE_SNB_INVALID";
	/**
	 * {0} is the operation name and {1} the activity; both are wrapped in escaped double quotes in
	 * the text.
	 */
	public static final String INCOMPATIBLE_OP_TARGETTYPE = "INCOMPATIBLE_OP_TARGETTYPE";
	public static final String INCOMPATIBLE_PRE_EVAL_CONDITION = "INCOMPATIBLE_PRE_EVAL_CONDITION";


 
    /**
     * The shared static array is returned directly, not a copy. Any change a caller makes to it is
     * seen by every bundle instance that loads its map afterwards.
     */
    public Object[][] getContents(){
        return contents;
    }
   	
	static final Object[][] contents =
	{
       {DATE_INTERVAL, "Formato no v\u00e1lido para intervalo de fechas"},
       {TIME_INTERVAL, "Formato no v\u00e1lido para intervalo de horas"},
       {DAYS_OF_WEEK, "Formato no v\u00e1lido para d\u00edas de la semana"},
       {DAYS_OF_MONTH, "Formato no v\u00e1lido para d\u00edas del mes"},
   	{NO_VALID_TARGETS_PLAN, "Especificaci\u00f3n de destino no v\u00e1lida para el plan \"{0}\""},
	   {NO_VALID_TARGETS_ACTIVITY, "Destinos no v\u00e1lidos para la actividad {0} del plan {1}"},
	   {PLAN_DOESNT_EXISTS, "El plan \"{0}\" no existe en la base de datos"},
      {INVALID_SYNTAX, "Sintaxis no v\u00e1lida para el par\u00e1metro \"{0}\""},
      {PLAN_WITH_CYCLIC_CONDITIONS, "El plan contiene actividades cuyas condiciones crean un ciclo"},
      {PLAN_WITH_NO_ACTIVITY, "No se ha especificado ninguna actividad en el plan"},
      {ACTIVITIES_ORDER_INCORRECT, "El orden de las actividades en el plan no es correcto"},
      {CANNOT_IMPORT_PLAN_ALREADY_EXISTS, "Ya existe un plan con el nombre {0} en la base de datos. La operaci\u00f3n solicitada no se ha realizado"},
	   {PLAN_ALREADY_EXISTS, "Ya existe un archivo con el mismo nombre en la base de datos"},
      {NO_RESTARTABLE_ACTIVITIES, "En el plan no existe ninguna actividad reiniciable"},
      {INVALID_RESTART_STATUS, "Estado no v\u00e1lido para la operaci\u00f3n de reinicio"},
      {INCORRECT_CONDITION, "Condici\u00f3n incorrecta"},
      {INVALID_CONDITION, "Se ha recibido el error \"{1}\" mientras se estaba validando la condici\u00f3n para la actividad {0}"},
      {ACTIVITY_NOT_IN_PLAN, "La actividad {1} no pertenece al plan, pero aparece en la condici\u00f3n para la actividad {0}"},
      {NO_DB_CONNECTION_TRY_TO_RESTORE, "La conexi\u00f3n con la base de datos no funciona correctamente. \u00bfDesea crear una nueva conexi\u00f3n?"},
      {INVALID_TAG, "Distintivo no v\u00e1lido: {0}"},
      {RECURSIVE_PLAN_WITH_COMPLETION, "Un plan de ejecuci\u00f3n repetitiva no puede contener el par\u00e1metro No_terminar_despu\u00e9s_de"},
      {COMPLETETIME_BEFORE_STARTTIME, "La hora indicada en No_iniciar_antes_de debe ser anterior a la indicada en No_terminar_despu\u00e9s_de"},
      {NOTIFYDATE_BEFORE_STARTTIME, "La hora indicada en No_iniciar_antes_de debe ser anterior a la indicada en Fecha_de_notificaci\u00f3n"},
      {COMPLETETIME_BEFORE_NOTIFYDATE, "La hora indicada en Fecha_de_notificaci\u00f3n debe ser anterior a la indicada en No_terminar_despu\u00e9s_de"},
      {COMPLETETIME_BEFORE_NOW, "La hora indicada en No_terminar_despu\u00e9s_de no debe ser anterior a la fecha actual"},
      {ACTIVITY_NAME_WITH_SPACES, "El nombre \"{0}\" contiene caracteres no v\u00e1lidos"},
      {EXPIRATION_DATE_BEFORE_NOW, "La Fecha_de_caducidad debe ser posterior a la hora actual"},
      {NO_BUILTIN_VAR_REDEF, "No se puede redefinir una variable interna"},
      {NO_VALUE_FOR_VARIABLE, "El plan contiene destinos especificados mediante variables no definidas."},
      {NO_VALUE_FOR_VARIABLE_PROMPT, "El plan contiene destinos especificados mediante variables no definidas.\n\u00bfDesea enviarlo de todas formas? "},
      {EMPTY_TAG, "La pesta\u00f1a <{0}> est\u00e1 vac\u00eda"},
      {PLAN_LOCKED, "Ya existe un plan con el nombre \"{0}\" en la base de datos y est\u00e1 siendo utilizado por otro usuario"},
		{UNSUPPORTED_ENCODING, "La codificaci\u00f3n especificada no est\u00e1 soportada"},
		{COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN, "La hora absoluta 'No terminar despu\u00e9s de' no puede establecerse en un plan recurrente."},
		{PLAN_NOT_WAITING_CANNOT_UPDATE, "El plan no puede actualizarse porque ya se ha enviado a la aplicaci\u00f3n."},
		{INVALID_APPL_TYPE, "El tipo de aplicaci\u00f3n \"{0}\" no es v\u00e1lido"},
		{PLAN_NOT_LOADED, "La instancia de repetici\u00f3n \"{0}\" del plan \"{1}\" no se ha cargado de la base de datos. "},
		{EXEC_WINDOW_UNSUPPORTED, "Las ventanas de ejecuci\u00f3n no pueden establecerse para actividades que no soportan operaciones de pausa o reanudaci\u00f3n"},
		{CANCEL_AT_CUTOFF_UNSUPPORTED, "La opci\u00f3n cancel_at_cutoff est\u00e1 establecida para un plan que contiene actividades que no pueden cancelarse. Utilice la opci\u00f3n -w para enviar el plan de todas formas. "},
		{CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT, "La opci\u00f3n cancel_at_cutoff est\u00e1 establecida para un plan que contiene actividades que no pueden cancelarse. \n\u00bfDesea enviarlo de todas formas? "},
		{INCOMPATIBLE_TARGET_TYPE, "El tipo de destino no es compatible con la especificaci\u00f3n de destino para la actividad \"{0}\""},
		{NORECURSION_INVALID_PARAM, "Un plan no recurrente no puede contener los \n par\u00e1metros de fecha de caducidad, informaci\u00f3n de repetici\u00f3n, 'detener en caso de solapamiento', 'detener en caso de error' o resoluci\u00f3n de destino."},
		{RECURSION_INFO_MISSING, "La opci\u00f3n Informaci\u00f3n_de_repetici\u00f3n debe establecerse para un plan recurrente"},
		{EXPDATE_SNB_INVALID, "Los valores No_iniciar_antes_de y Fecha_de_caducidad no son coherentes"},
		{INCOMPATIBLE_OP_TARGETTYPE, "El tipo de destino no es compatible con la operaci\u00f3n \"{0}\" de la actividad \"{1}\""},
		{INCOMPATIBLE_PRE_EVAL_CONDITION, "El par\u00e1metro pre_eval_conditions no se puede utilizar si el plan tiene habilitado el distintivo 'Resoluci\u00f3n de destino al ejecutar actividad'."}
	
	};


}
