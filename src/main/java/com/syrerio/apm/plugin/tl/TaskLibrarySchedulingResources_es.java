/*
 * Supplies the Spanish text for the task library scheduler plugin's messages and output labels
 * through the standard java.util.ResourceBundle mechanism, which picks this class for a Spanish
 * locale because of its _es suffix. Each public String constant is a key whose value is its own
 * name. The contents_ table pairs those keys with the translated text, and getContents hands that
 * table to ListResourceBundle, which builds its lookup map from it on first use. Texts containing
 * {0} or {1} are patterns that expect arguments to be substituted after lookup.
 */
package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * Scheduler Plugin resource bundle.
 */
public class TaskLibrarySchedulingResources_es extends ListResourceBundle {
  /**
   * Plain static text kept outside the bundle: it has no row in contents_, so no getString or
   * getObject call on this bundle returns it.
   */
  public static String bin_copyright = "\n\nLicensed Materials - Property of Examplesoft \n" +
                                "5698-SWD \n" +
                                "(C)Copyright Examplesoft Corporation 2000, 2004 All Rights Reserved. \n" +
                                "US Government Users Restricted Rights - Use, duplication or \n" +
                                "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corporation.\n\n";
  /**
   * ResourceBundle matches the constant's value, not the Java field name, so changing a value
   * changes the key that is looked up. Passing the constant instead of a literal string lets a
   * misspelled key fail at compile time.
   */
  public static final String TSKL_TASKLIBRARY                = "TSKL_TASKLIBRARY";
  public static final String TSKL_EXECUTE_TASK               = "TSKL_EXECUTE_TASK";
  public static final String TSKL_EXECUTE_JOB                = "TSKL_EXECUTE_JOB";

  /**
   * The matching text quotes the requested operation as {0}.
   */
  public static final String TSKL_UNSUPP_OP                  = "TSKL_UNSUPP_OP";

  /**
   * Takes two arguments: {0} is the parameter name and {1} the operation. For example, arguments
   * foo and bar give: El parámetro "foo" no es válido para la operación bar.
   */
  public static final String TSKL_UNSUPP_PARM                = "TSKL_UNSUPP_PARM";

  // Parameter validation messages
  public static final String TSKL_PARAMETERS_NULL            = "TSKL_PARAMETERS_NULL";

  public static final String TSKL_PARMS_MISSING              = "TSKL_PARMS_MISSING";

  /**
   * The matching text asks for the output host name, file path and format all together.
   */
  public static final String TSKL_OUT_PARMS_EMPTY            = "TSKL_OUT_PARMS_EMPTY";
  /**
   * The matching text asks for either none of host, file path and format or all three, so it
   * covers a partial set.
   */
  public static final String TSKL_OUT_PARMS_MISSING          = "TSKL_OUT_PARMS_MISSING";
  public static final String TSKL_OUTPUT_HOST_NOT_MN         = "TSKL_OUTPUT_HOST_NOT_MN";
  /**
   * The matching text requires both stage count and stage interval when the execution mode is
   * staged.
   */
  public static final String TSKL_STAGE_PARM_MISSING         = "TSKL_STAGE_PARM_MISSING";

  public static final String TSKL_TARGET_LIST_NULL           = "TSKL_TARGET_LIST_NULL";
  public static final String TSKL_TARGET_LIST_ALL_INVALID    = "TSKL_TARGET_LIST_ALL_INVALID";

  public static final String TSKL_INVALID_PARMS_FOR_EXEC     = "TSKL_INVALID_PARMS_FOR_EXEC";

  public static final String TSKL_CANCEL_NOT_SUPPORTED       = "TSKL_CANCEL_NOT_SUPPORTED";

  public static final String TSKL_PAUSE_NOT_SUPPORTED        = "TSKL_PAUSE_NOT_SUPPORTED";

  public static final String TSKL_RESUME_NOT_SUPPORTED       = "TSKL_RESUME_NOT_SUPPORTED";

  public static final String TSKL_MONITOR_NOT_SUPPORTED      = "TSKL_MONITOR_NOT_SUPPORTED";

  /**
   * The matching text places the released operation's identifier as {0}, inside double quotes.
   */
  public static final String TSKL_UNKNOWN_ID_RELEASED        = "TSKL_UNKNOWN_ID_RELEASED";

  /**
   * This key and the next report that a parameter's name or value could not be read.
   */
  public static final String TSKL_PARM_NAME_NOT_STRING         = "TSKL_PARM_NAME_NOT_STRING";
  public static final String TSKL_PARM_VALUE_NOT_STRING        = "TSKL_PARM_VALUE_NOT_STRING";

  // Message for execute_task validation errors
  public static final String TSKL_INVALID_TASK               = "TSKL_INVALID_TASK";
  /**
   * The texts for this key and TSKL_INVALID_TASK end in two spaces, and TSKL_INVALID_OUT_HOST ends
   * in one. Those spaces are part of the stored value and carry into any string the text is joined
   * to.
   */
  public static final String TSKL_INVALID_LIBRARY            = "TSKL_INVALID_LIBRARY";
  public static final String TSKL_INVALID_TARGET             = "TSKL_INVALID_TARGET";
  public static final String TSKL_INVALID_EXEC_MODE          = "TSKL_INVALID_EXEC_MODE";
  public static final String TSKL_INVALID_STAGE_COUNT        = "TSKL_INVALID_STAGE_COUNT";
  public static final String TSKL_INVALID_STAGE_INT          = "TSKL_INVALID_STAGE_INT";
  public static final String TSKL_INVALID_TIMEOUT            = "TSKL_INVALID_TIMEOUT";
  public static final String TSKL_INVALID_OUT_HOST           = "TSKL_INVALID_OUT_HOST";
  public static final String TSKL_INVALID_OUT_FILE           = "TSKL_INVALID_OUT_FILE";
  public static final String TSKL_INVALID_OUT_FORMAT         = "TSKL_INVALID_OUT_FORMAT";
  public static final String TSKL_TASK_PARMS_MISSING         = "TSKL_TASK_PARMS_MISSING";
  /**
   * The matching text covers both a missing target and a target whose type does not fit the
   * operation.
   */
  public static final String TSKL_TARGETS_ALL_INVALID        = "TSKL_TARGETS_ALL_INVALID";

  //Message used for execute_task()
  public static final String TSKL_TASK_OR_LIBRARY_INVALID    = "TSKL_TASK_OR_LIBRARY_INVALID";
  public static final String TSKL_TASK_THREAD_ILLEGAL_STATE  = "TSKL_TASK_THREAD_ILLEGAL_STATE";
  public static final String TSKL_TASK_RUN_FAILED            = "TSKL_TASK_RUN_FAILED";
  public static final String TSKL_TASK_RUN_OK                = "TSKL_TASK_RUN_OK";
  /**
   * The matching text covers two outcomes: a problem while running the task, or the task not
   * finishing before its timeout.
   */
  public static final String TSKL_TASK_NOT_RUN               = "TSKL_TASK_NOT_RUN";
  public static final String TSKL_UNEXPECTED_EXCEPTION       = "TSKL_UNEXPECTED_EXCEPTION";
  public static final String TSKL_APM_NOT_FOUND              = "TSKL_APM_NOT_FOUND";
  public static final String TSKL_EXECUTE_TASK_EXCEPTION     = "TSKL_EXECUTE_TASK_EXCEPTION";
  public static final String TSKL_TASK_OR_LIB_NOT_FOUND      = "TSKL_TASK_OR_LIB_NOT_FOUND";
  /**
   * The matching text reports staging parameters that are not valid integers.
   */
  public static final String TSKL_STAGING_PARMS_EXCEPTION    = "TSKL_STAGING_PARMS_EXCEPTION";
  public static final String TSKL_MAN_NODE_NOT_FOUND         = "TSKL_MAN_NODE_NOT_FOUND";

  /**
   * The separator is a fixed run of # characters used as a divider line in task output.
   */
  public static final String TSKL_SEPARATOR_LINE             = "TSKL_SEPARATOR_LINE";
  /**
   * The label texts for task name, endpoint and return code end in " : ", so a value can be
   * appended directly. For example, the return-code label followed by 0 reads "Código de retorno :
   * 0".
   */
  public static final String TSKL_TASKNAME_LINE              = "TSKL_TASKNAME_LINE";
  public static final String TSKL_ENDPOINT_LINE              = "TSKL_ENDPOINT_LINE";
  public static final String TSKL_RC_LINE                    = "TSKL_RC_LINE";
  /**
   * The standard output and standard error texts are dashed headings that stand alone on a line,
   * with no trailing value.
   */
  public static final String TSKL_STDOUT_LINE                = "TSKL_STDOUT_LINE";
  public static final String TSKL_STDERR_LINE                = "TSKL_STDERR_LINE";
  /**
   * The matching text reports that the task did not finish before its timeout.
   */
  public static final String TSKL_ORB_ERR_LINE               = "TSKL_ORB_ERR_LINE";

  private static final Object[][] contents_ = {
    {TSKL_TASKLIBRARY,               "Biblioteca de tareas"},
    {TSKL_EXECUTE_TASK,              "Ejecutar tarea"},

    {TSKL_UNSUPP_OP, "La operaci\u00f3n solicitada \"{0}\" no est\u00e1 soportada por la Biblioteca de tareas"},

    {TSKL_PARAMETERS_NULL, 
     "No se ha especificado ning\u00fan par\u00e1metro para la operaci\u00f3n {0}."},
    {TSKL_TASK_PARMS_MISSING, 
     "No se han especificado los par\u00e1metros obligatorios de Tarea ni de Biblioteca de tareas para la operaci\u00f3n {0}."},
    {TSKL_STAGE_PARM_MISSING,         "Se debe especificar el Recuento de etapas y el Intervalo de etapa cuando la Modalidad de ejecuci\u00f3n est\u00e1 establecida en Por etapas."},
    {TSKL_OUT_PARMS_EMPTY,            "Es preciso especificar el nombre del host de salida, la ruta de acceso del archivo de salida y el formato de salida."},
    {TSKL_OUTPUT_HOST_NOT_MN,         "El host de salida especificado debe ser un Nodo gestionado."},
    {TSKL_OUT_PARMS_MISSING,          "Es preciso no especificar ninguno de los valores siguientes, o especificarlos todos: el nombre del host de salida, la ruta de acceso del archivo de salida y el formato de salida."},

    {TSKL_TARGET_LIST_NULL, 
     "No se ha especificado ning\u00fan destino para la operaci\u00f3n {0}."},

    {TSKL_INVALID_TASK,               "El nombre de tarea especificado no es v\u00e1lido.  "},
    {TSKL_INVALID_LIBRARY,            "El nombre de biblioteca especificado no es v\u00e1lido.  "},
    {TSKL_INVALID_EXEC_MODE,          "La modalidad de ejecuci\u00f3n especificada no es v\u00e1lida."},
    {TSKL_INVALID_TIMEOUT,            "El tiempo de espera especificado no es v\u00e1lido."},
    {TSKL_INVALID_STAGE_COUNT,        "El recuento de etapas especificado no es v\u00e1lido."},
    {TSKL_INVALID_STAGE_INT,          "El intervalo de etapa especificado no es v\u00e1lido."},
    {TSKL_INVALID_OUT_HOST,           "El nombre de host de salida especificado no es v\u00e1lido. "},
    {TSKL_INVALID_OUT_FILE,           "La ruta del archivo de salida especificada no es v\u00e1lida."},
    {TSKL_INVALID_OUT_FORMAT,         "El formato de salida especificado no es v\u00e1lido."},
    {TSKL_INVALID_PARMS_FOR_EXEC, 
     "Los par\u00e1metros especificados para la operaci\u00f3n {0} no son v\u00e1lidos."},

    {TSKL_CANCEL_NOT_SUPPORTED, "La cancelaci\u00f3n de una tarea o un trabajo no est\u00e1 soportada."},
    {TSKL_RESUME_NOT_SUPPORTED, "La reanudaci\u00f3n de una tarea o un trabajo no est\u00e1 soportada."},
    {TSKL_PAUSE_NOT_SUPPORTED, "Hacer una pausa en una tarea o un trabajo no est\u00e1 soportado."},
    {TSKL_MONITOR_NOT_SUPPORTED, "La supervisi\u00f3n de una tarea o un trabajo no est\u00e1 soportada."},
    {TSKL_UNKNOWN_ID_RELEASED, 
     "Se ha recibido una petici\u00f3n de liberar una operaci\u00f3n desconocida. El ID es \"{0}\"."},
    {TSKL_PARM_NAME_NOT_STRING,      "No puede leerse el nombre del par\u00e1metro."},
    {TSKL_PARM_VALUE_NOT_STRING,     "No puede leerse el valor del par\u00e1metro."},
    {TSKL_UNSUPP_PARM, 
     "El par\u00e1metro \"{0}\" no es v\u00e1lido para la operaci\u00f3n {1}."},

    {TSKL_TARGETS_ALL_INVALID,       "No se ha especificado un destino, o bien el tipo especificado no coincide con los requisitos operativos."},
    {TSKL_INVALID_TARGET,            "El destino especificado no est\u00e1 definido o su tipo no coincide con el tipo que requiere la operaci\u00f3n."},
    {TSKL_TASK_OR_LIBRARY_INVALID,   "No se ha podido encontrar la tarea o la biblioteca de tareas especificada. "},
    {TSKL_TASK_THREAD_ILLEGAL_STATE, "Se ha producido una excepci\u00f3n al iniciar la hebra para realizar la operaci\u00f3n Ejecutar tarea solicitada."},
    {TSKL_TASK_RUN_FAILED,           "La tarea ha fallado"},
    {TSKL_TASK_RUN_OK,               "La ejecuci\u00f3n de la tarea se ha completado satisfactoriamente"},
    {TSKL_TASK_NOT_RUN,              "Tivoli ha encontrado un problema mientras ejecutaba la tarea, o la tarea no se ha completado antes de transcurrir el tiempo de espera"},
    {TSKL_UNEXPECTED_EXCEPTION,      "Se ha producido una excepci\u00f3n inesperada mientras se realizaba la operaci\u00f3n Ejecutar tarea."},
    {TSKL_APM_NOT_FOUND,             "Excepci\u00f3n inesperada: no se encuentra el Objeto APM."},
    {TSKL_TASK_OR_LIB_NOT_FOUND,     "Excepci\u00f3n inesperada: no se encuentra la Tarea o la Biblioteca de tareas especificada."},
    {TSKL_MAN_NODE_NOT_FOUND,        "Excepci\u00f3n inesperada: no se encuentra el Nodo gestionado especificado para guardar la salida de la Tarea."},
    {TSKL_EXECUTE_TASK_EXCEPTION,    "Se ha producido una excepci\u00f3n mientras se realizaba la operaci\u00f3n execute_task "},
    {TSKL_STAGING_PARMS_EXCEPTION,   "Excepci\u00f3n inesperada: los par\u00e1metros de etapa especificados no son enteros v\u00e1lidos."},

    {TSKL_SEPARATOR_LINE,            "################################################################################"},
    {TSKL_TASKNAME_LINE,             "Nombre de tarea : "},
    {TSKL_ENDPOINT_LINE,             "Punto final de tarea : "},
    {TSKL_RC_LINE,                   "C\u00f3digo de retorno : "},
    {TSKL_STDOUT_LINE,               "------- Salida est\u00e1ndar -------"},
    {TSKL_STDERR_LINE,               "----- Salida de error est\u00e1ndar ----"},
    {TSKL_ORB_ERR_LINE,              "La tarea no se ha completado antes de transcurrir el tiempo de espera."},
  };

  /**
   * Returns the same array on every call rather than a copy. Because ListResourceBundle copies the
   * rows into its own map on first lookup, changes made to the array after that do not reach later
   * lookups.
   */
  public Object[][] getContents() {
    return contents_;
  }
}
