package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * French texts for the task library messages, found by ResourceBundle when the requested locale is
 * French because of the _fr suffix. Each key constant holds its own name as its value, so callers
 * can pass the constant straight to getString and the same key matches in every locale's bundle.
 * Every value in contents_ is a String, so getString can return it without a ClassCastException.
 * In texts that take arguments, a literal apostrophe is written as '' because
 * java.text.MessageFormat treats a single quote as the start of quoted text and would drop it
 * along with any placeholder after it. In Java source, \' and a plain ' are the same character, so
 * that escape makes no difference here. The label texts end in a space or padding because the
 * value is printed directly after them.
 */
public class TaskLibrarySchedulingResources_fr extends ListResourceBundle 
{
 
    /**
     * Every translatable string should be defined here.
    */

    public static String bin_copyright =
        ("\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n" + "(C)Copyright Acme Systems 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n");


    // CN=Task Library
    public static final String TSKL_TASKLIBRARY = "TSKL_TASKLIBRARY";

    // CN=Execute Task
    public static final String TSKL_EXECUTE_TASK = "TSKL_EXECUTE_TASK";

    /**
     * This key has no pair in contents_. A lookup through this bundle is answered by a parent
     * bundle in the chain, or fails with MissingResourceException if no bundle in the chain has
     * it.
     */
    public static final String TSKL_EXECUTE_JOB = "TSKL_EXECUTE_JOB";

    // DN=The {0} requested is not supported by the Task Library Service
    public static final String TSKL_UNSUPP_OP = "TSKL_UNSUPP_OP";

    // DN=No parameters have been specified for the {0} operation.
    public static final String TSKL_PARAMETERS_NULL = "TSKL_PARAMETERS_NULL";

    // DN=The required Task and Task Library parameters have not been specified for the {0} operation.
    public static final String TSKL_PARMS_MISSING = "TSKL_PARMS_MISSING";

    /**
     * The French text for this key fills {0} with the operation name, matching the form of the
     * TSKL_PARMS_MISSING description. That key has no pair in contents_ either, so it resolves the
     * same way as TSKL_EXECUTE_JOB.
     */
    public static final String TSKL_TASK_PARMS_MISSING = "TSKL_TASK_PARMS_MISSING";

    // DN=A Target host name, an output file path name, and an output format must be specified.
    public static final String TSKL_OUT_PARMS_EMPTY = "TSKL_OUT_PARMS_EMPTY";

    // DN=You must specify all or none of the following:  Target host name, output file path name, and output format.
    public static final String TSKL_OUT_PARMS_MISSING = "TSKL_OUT_PARMS_MISSING";
    
    // DN=The Output Target host name must be the same as a managed node.
    public static final String TSKL_OUTPUT_HOST_NOT_MN = "TSKL_OUTPUT_HOST_NOT_MN";

    // DN=The number of stages and the stage interval parameters must be specified for staged operation mode.
    public static final String TSKL_STAGE_PARM_MISSING = "TSKL_STAGE_PARM_MISSING";

    // DN=No targets have been specified for the {0} operation.
    public static final String TSKL_TARGET_LIST_NULL = "TSKL_TARGET_LIST_NULL";

    // DN=A target endpoint has not been specified or the specified target's type is incompatible with that required for the {0} operation.
    public static final String TSKL_TARGETS_ALL_INVALID = "TSKL_TARGETS_ALL_INVALID";

    // DN=The specified task name is invalid. 
    public static final String TSKL_INVALID_TASK = "TSKL_INVALID_TASK";

    // DN=The specified library name is invalid. 
    public static final String TSKL_INVALID_LIBRARY = "TSKL_INVALID_LIBRARY";

    // DN=The specified execution mode is invalid. 
    public static final String TSKL_INVALID_EXEC_MODE = "TSKL_INVALID_EXEC_MODE";

    // DN=The specified number of stages is invalid. 
    public static final String TSKL_INVALID_STAGE_COUNT = "TSKL_INVALID_STAGE_COUNT";

    // DN=The specified stage interval is invalid. 
    public static final String TSKL_INVALID_STAGE_INT = "TSKL_INVALID_STAGE_INT";

    // DN=The specified library timeout value is invalid. 
    public static final String TSKL_INVALID_TIMEOUT = "TSKL_INVALID_TIMEOUT";

    // DN=The specified output host name is invalid. 
    public static final String TSKL_INVALID_OUT_HOST = "TSKL_INVALID_OUT_HOST";

    // DN=The specified output file path is invalid. 
    public static final String TSKL_INVALID_OUT_FILE = "TSKL_INVALID_OUT_FILE";

    // DN=The specified output format is invalid. 
    public static final String TSKL_INVALID_OUT_FORMAT = "TSKL_INVALID_OUT_FORMAT";

    // DN=The parameters specified for the {0} operation are invalid. 
    public static final String TSKL_INVALID_PARMS_FOR_EXEC = "TSKL_INVALID_PARMS_FOR_EXEC";

    // DN=Cancel is not supported by the Task or Job Service
    public static final String TSKL_CANCEL_NOT_SUPPORTED = "TSKL_CANCEL_NOT_SUPPORTED";

    // DN=Pause is not supported by the Task or Job Service
    public static final String TSKL_PAUSE_NOT_SUPPORTED = "TSKL_PAUSE_NOT_SUPPORTED";

    // DN=Resume is not supported by the Task or Job Service
    public static final String TSKL_RESUME_NOT_SUPPORTED = "TSKL_RESUME_NOT_SUPPORTED";

    // DN=Monitor is not supported by the Task or Job Service
    public static final String TSKL_MONITOR_NOT_SUPPORTED = "TSKL_MONITOR_NOT_SUPPORTED";

    // DN=An unknown operation ID was received in a release request.  ID = {0}
    public static final String TSKL_UNKNOWN_ID_RELEASED = "TSKL_UNKNOWN_ID_RELEASED";


    // DN=The input parameter name could not be read
    public static final String TSKL_PARM_NAME_NOT_STRING = "TSKL_PARM_NAME_NOT_STRING";


    // DN=The parameter value could not be read
    public static final String TSKL_PARM_VALUE_NOT_STRING = "TSKL_PARM_VALUE_NOT_STRING";


    // DN=The parameter {0} is not valid for the {1} operation
    public static final String TSKL_UNSUPP_PARM = "TSKL_UNSUPP_PARM";

    // DN=No target has been specified or it has an invalid type
    public static final String TSKL_TARGET_LIST_ALL_INVALID = "TSKL_TARGET_LIST_ALL_INVALID";

    // DN=A target has been specified that is either undefined or that has the wrong type.
    public static final String TSKL_INVALID_TARGET = "TSKL_INVALID_TARGET";

    // DN=The requested Task or Library was not found.
    public static final String TSKL_TASK_OR_LIBRARY_INVALID = "TSKL_TASK_OR_LIBRARY_INVALID";

    // DN=An unexpected exception occurred while starting the requested Execute Task operation.
    public static final String TSKL_TASK_THREAD_ILLEGAL_STATE = "TSKL_TASK_THREAD_ILLEGAL_STATE";

    // DN=Task Failed
    public static final String TSKL_TASK_RUN_FAILED = "TSKL_TASK_RUN_FAILED";

    // DN=Task Run Complete
    public static final String TSKL_TASK_RUN_OK  = "TSKL_TASK_RUN_OK";

    // DN=A Tivoli Failure occured during task execution or the task did not complete within the specified timeout period
    public static final String TSKL_TASK_NOT_RUN  = "TSKL_TASK_NOT_RUN";

    // DN=An unexpected exception occurred during the Execute Task operation.
    public static final String TSKL_UNEXPECTED_EXCEPTION  = "TSKL_UNEXPECTED_EXCEPTION";

    // DN=An exception occurred while executing the execute_task operation.
    public static final String TSKL_EXECUTE_TASK_EXCEPTION  = "TSKL_EXECUTE_TASK_EXCEPTION";

    // DN=An unexpected exception occurred:  APM Object not found.
    public static final String TSKL_APM_NOT_FOUND  = "TSKL_APM_NOT_FOUND";

    // DN=An unexpected exception occurred:  The specified task or library could not be found.
    public static final String TSKL_TASK_OR_LIB_NOT_FOUND  = "TSKL_TASK_OR_LIB_NOT_FOUND";

    // DN=An unexpected exception occurred:  The specified Output managed node could not be found.
    public static final String TSKL_MAN_NODE_NOT_FOUND  = "TSKL_MAN_NODE_NOT_FOUND";

    // DN=An unexpected exception occurred:  The specified staging parameters are not valid integers.
    public static final String TSKL_STAGING_PARMS_EXCEPTION  = "TSKL_STAGING_PARMS_EXCEPTION";

    // DN=a separator line
    public static final String TSKL_SEPARATOR_LINE  = "TSKL_SEPARATOR_LINE";

    // DN=used to label tasklib task name
    public static final String TSKL_TASKNAME_LINE  = "TSKL_TASKNAME_LINE";

    // DN=used to label endpoint name
    public static final String TSKL_ENDPOINT_LINE  = "TSKL_ENDPOINT_LINE";

    // DN=used to label task exit code
    public static final String TSKL_RC_LINE  = "TSKL_RC_LINE";

    // DN=used to label standard output
    public static final String TSKL_STDOUT_LINE  = "TSKL_STDOUT_LINE";

    // DN=used to label standard error
    public static final String TSKL_STDERR_LINE  = "TSKL_STDERR_LINE";

    // DN=Orb Error Occurred
    public static final String TSKL_ORB_ERR_LINE  = "TSKL_ORB_ERR_LINE";


    /** The resources. */
    private static final Object[][] contents_ = {
        {TSKL_TASKLIBRARY, "Bibliothèque de tâches"},
        {TSKL_EXECUTE_TASK, "Exécution de tâche"},

        {TSKL_UNSUPP_OP, "L''opération \"{0}\" requise n''est pas prise en charge par la bibliothèque de tâches"},

        {TSKL_PARAMETERS_NULL, "Aucun paramètre n''a été spécifié pour l''opération {0}."},
        {TSKL_TASK_PARMS_MISSING, "Les paramètres obligatoires Tâche et Bibliothèque de tâches n''ont pas été spécifiés pour l''opération {0}."},
        {TSKL_STAGE_PARM_MISSING, "Le nombre de transferts et l'intervalle de transfert doivent être spécifiés lorsque la valeur du paramètre Mode de fonctionnement est Echelonné."},
        {TSKL_OUT_PARMS_EMPTY, "Le nom de l\'hôte cible, le chemin du fichier de la sortie et le format de sortie doivent être spécifiés."},
        {TSKL_OUTPUT_HOST_NOT_MN, "L\'hôte cible doit correspondre à celui d\'un noeud géré."},
        {TSKL_OUT_PARMS_MISSING, "Vous devez spécifier toutes les valeurs suivantes ou aucune : nom de l\'hôte cible, chemin du fichier de sortie et format de la sortie."},
        {TSKL_TARGET_LIST_NULL, "Aucune cible n''a été spécifiée pour l''opération {0}."},

        {TSKL_INVALID_TASK, "Le nom de tâche indiqué est incorrect. "},
        {TSKL_INVALID_LIBRARY, "Le nom de bibliothèque indiqué est incorrect. "},
        {TSKL_INVALID_EXEC_MODE, "Le mode d'exécution indiqué est incorrect. "},
        {TSKL_INVALID_TIMEOUT, "Le délai d'expiration indiqué est incorrect. "},
        {TSKL_INVALID_STAGE_COUNT, "Le nombre de transferts indiqué est incorrect. "},
        {TSKL_INVALID_STAGE_INT, "L'intervalle de transfert indiqué est incorrect. "},
        {TSKL_INVALID_OUT_HOST, "Le nom d'hôte de sortie indiqué est incorrect. "},
        {TSKL_INVALID_OUT_FILE, "Le chemin de fichier de sortie indiqué est incorrect. "},
        {TSKL_INVALID_OUT_FORMAT, "Le format de sortie indiqué est incorrect. "},
        {TSKL_INVALID_PARMS_FOR_EXEC, "Les paramètres indiqués pour l''opération {0} sont incorrects. "},
        {TSKL_CANCEL_NOT_SUPPORTED, "L\'annulation d'une tâche ou d\'un travail n\'est pas prise en charge. "},
        {TSKL_RESUME_NOT_SUPPORTED, "La reprise d\'une tâche ou d\'un travail n\'est pas prise en charge. "},
        {TSKL_PAUSE_NOT_SUPPORTED, "L\'interruption d'une tâche ou d\'un travail n\'est pas prise en charge. "},
        {TSKL_MONITOR_NOT_SUPPORTED, "La surveillance d\'une tâche ou d\'un travail n\'est pas prise en charge. "},
        {TSKL_UNKNOWN_ID_RELEASED, "Une requête de libération d''une opération inconnue a été reçue. ID = \"{0}\"."},

        {TSKL_PARM_NAME_NOT_STRING, "Le nom du paramètre ne peut pas être lu."},

        {TSKL_PARM_VALUE_NOT_STRING, "La valeur du paramètre ne peut pas être lue."},
        {TSKL_UNSUPP_PARM, "Le paramètre \"{0}\" n''est pas valide pour l''opération {1}."},

        {TSKL_TARGETS_ALL_INVALID, "Aucune cible n''a été indiquée ou le type indiqué ne correspond pas au type requis par l''opération. "},
        {TSKL_INVALID_TARGET, "La cible spécifiée n'est pas définie ou son type ne correspond pas au type requis par l\'opération."},
        {TSKL_TASK_OR_LIBRARY_INVALID, "La tâche ou la bibliothèque de tâches indiquée est introuvable. "},
        {TSKL_TASK_THREAD_ILLEGAL_STATE, "Une exception est survenue lors du lancement de l'unité d'exécution de l'opération Exécution de tâche demandée."},
        {TSKL_TASK_RUN_FAILED, "Echec de la tâche"},
        {TSKL_TASK_RUN_OK, "L'exécution de la tâche est terminée"},
        {TSKL_TASK_NOT_RUN, "Un incident est survenu au niveau de Tivoli lors de l'exécution de la tâche ou la tâche ne s'est pas terminée avant la fin du délai d'expiration"},
        {TSKL_UNEXPECTED_EXCEPTION, "Une exception inattendue est survenue lors de l'exécution de l'opération Exécution de tâche."},
        {TSKL_EXECUTE_TASK_EXCEPTION, "Une exception est survenue lors de l'exécution de l'opération execute_task."},
        {TSKL_APM_NOT_FOUND, "Exception inattendue : Objet APM introuvable."},
        {TSKL_TASK_OR_LIB_NOT_FOUND, "Exception inattendue : La tâche ou la bibliothèque de tâches spécifiée est introuvable."},
        {TSKL_MAN_NODE_NOT_FOUND, "Exception inattendue : Le noeud géré spécifié pour la sauvegarde de la sortie de la tâche est introuvable."},
        {TSKL_STAGING_PARMS_EXCEPTION, "Exception inattendue : Les paramètres de transfert spécifiés ne sont pas des entiers valides."},

        {TSKL_SEPARATOR_LINE, "################################################################################"},
        {TSKL_TASKNAME_LINE, "Nom de tâche        : "},
        {TSKL_ENDPOINT_LINE, "Noeud final pour la tâche : "},
        {TSKL_RC_LINE, "Code retour : "},
        {TSKL_STDOUT_LINE, "------- Sortie standard -------"},
        {TSKL_STDERR_LINE, "------- Sortie des erreurs standard -------"},
        {TSKL_ORB_ERR_LINE, "La tâche ne s'est pas terminée avant la fin du délai d\'expiration."},
        };


    /**
     * @see java.util.ListResourceBundle#getContents()
    */
    public Object[][] getContents() 
    {
        // ListResourceBundle calls this once, on the first lookup, and copies the pairs into its
        // own map. Later changes to the array do not alter lookups. A null key or a null value in
        // any pair makes that first lookup throw NullPointerException. If a key appears twice, the
        // later pair replaces the earlier one. The array itself is returned, not a copy.
        return contents_;
    }


}
