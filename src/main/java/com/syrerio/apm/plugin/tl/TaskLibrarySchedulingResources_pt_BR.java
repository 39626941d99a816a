/*
 * Supplies the Brazilian Portuguese texts for the task library plugin as a ListResourceBundle.
 * Each public String constant holds a lookup key whose value equals its field name, and the
 * contents_ table pairs those keys with translated error messages, status strings and output-file
 * labels. The bundle machinery calls getContents, builds its own key map from the returned pairs,
 * and then answers getString lookups for this locale; a key with no pair here is sought in the
 * parent bundle instead. Texts carrying {0} or {1} keep those placeholders, so callers must fill
 * them in before display.
 */
package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its _pt_BR suffix, so the base name
 * com.syrerio.apm.plugin.tl.TaskLibrarySchedulingResources with locale pt_BR resolves here; the
 * implicit public no-argument constructor is what lets the loader instantiate it.
 */
public class TaskLibrarySchedulingResources_pt_BR extends
		ListResourceBundle {

	/**
	 * Hands back the static table itself, not a copy; ListResourceBundle reads these pairs to
	 * build its lookup map on first use of a bundle instance.
	 */
	public Object[][] getContents() {
                return contents_;
	}
    /**
     * Not listed in contents_, so no getString call can return this text; it is reachable only as
     * a static field.
     */
    static public String bin_copyright="\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; 

	//
	// task library operation names
	//
	public static final String TSKL_TASKLIBRARY = "TSKL_TASKLIBRARY"; 
	/**
	 * Lookups match the string value, not the field name, so editing a constant's value changes
	 * the key every locale bundle must hold.
	 */
	public static final String TSKL_EXECUTE_TASK = "TSKL_EXECUTE_TASK"; 
	public static final String TSKL_EXECUTE_JOB = "TSKL_EXECUTE_JOB"; 

	
	//
	// error messages for job launcher
	//
	public static final String TSKL_UNSUPP_OP             = "TSKL_UNSUPP_OP"; 
	/**
	 * Takes two arguments in order: {0} is the rejected parameter name and {1} is the operation
	 * name.
	 */
	public static final String TSKL_UNSUPP_PARM           = "TSKL_UNSUPP_PARM"; 
	/**
	 * {0} is replaced by the operation name, as in the other operation-level messages below.
	 */
	public static final String TSKL_PARAMETERS_NULL       = "TSKL_PARAMETERS_NULL"; 
	public static final String TSKL_PARMS_MISSING         = "TSKL_PARMS_MISSING"; 
	public static final String TSKL_OUT_PARMS_EMPTY       = "TSKL_OUT_PARMS_EMPTY"; 
	public static final String TSKL_OUT_PARMS_MISSING     = "TSKL_OUT_PARMS_MISSING"; 
	public static final String TSKL_OUTPUT_HOST_NOT_MN    = "TSKL_OUTPUT_HOST_NOT_MN"; 
	/**
	 * The text ties this key to staged execution mode, where both stage count and stage interval
	 * must be supplied.
	 */
	public static final String TSKL_STAGE_PARM_MISSING    = "TSKL_STAGE_PARM_MISSING";
	public static final String TSKL_TARGET_LIST_NULL      = "TSKL_TARGET_LIST_NULL"; 
	/**
	 * Its text names the task or job that cannot be cancelled, paused, resumed or monitored, one
	 * key per action.
	 */
	public static final String TSKL_TARGET_LIST_ALL_INVALID = "TSKL_TARGET_LIST_ALL_INVALID";
    public static final String TSKL_INVALID_PARMS_FOR_EXEC = "TSKL_INVALID_PARMS_FOR_EXEC"; 
	public static final String TSKL_CANCEL_NOT_SUPPORTED  = "TSKL_CANCEL_NOT_SUPPORTED"; 
	public static final String TSKL_PAUSE_NOT_SUPPORTED   = "TSKL_PAUSE_NOT_SUPPORTED"; 
	public static final String TSKL_RESUME_NOT_SUPPORTED  = "TSKL_RESUME_NOT_SUPPORTED"; 
	public static final String TSKL_MONITOR_NOT_SUPPORTED = "TSKL_MONITOR_NOT_SUPPORTED"; 
	/**
	 * {0} is the unknown operation ID, shown inside quotes in the text.
	 */
	public static final String TSKL_UNKNOWN_ID_RELEASED   = "TSKL_UNKNOWN_ID_RELEASED"; 
	public static final String TSKL_PARM_NAME_NOT_STRING  = "TSKL_PARM_NAME_NOT_STRING"; 
	public static final String TSKL_PARM_VALUE_NOT_STRING = "TSKL_PARM_VALUE_NOT_STRING"; 	

	//
	// error messages for the Task Library Service
	//
	public static final String TSKL_INVALID_TASK         = "TSKL_INVALID_TASK"; 
	/**
	 * Validation keys for individual request fields; each text names one field that failed, such
	 * as library, target or timeout.
	 */
	public static final String TSKL_INVALID_LIBRARY      = "TSKL_INVALID_LIBRARY"; 
	public static final String TSKL_INVALID_TARGET       = "TSKL_INVALID_TARGET";
	public static final String TSKL_INVALID_EXEC_MODE    = "TSKL_INVALID_EXEC_MODE"; 
	/**
	 * Stage count and stage interval keys pair with TSKL_STAGE_PARM_MISSING, which covers the case
	 * where they are absent rather than invalid.
	 */
	public static final String TSKL_INVALID_STAGE_COUNT  = "TSKL_INVALID_STAGE_COUNT"; 
	public static final String TSKL_INVALID_STAGE_INT    = "TSKL_INVALID_STAGE_INT"; 
	public static final String TSKL_INVALID_TIMEOUT      = "TSKL_INVALID_TIMEOUT"; 
	public static final String TSKL_INVALID_OUT_HOST     = "TSKL_INVALID_OUT_HOST"; 
	public static final String TSKL_INVALID_OUT_FILE     = "TSKL_INVALID_OUT_FILE"; 
	public static final String TSKL_INVALID_OUT_FORMAT   = "TSKL_INVALID_OUT_FORMAT"; 
	public static final String TSKL_TASK_PARMS_MISSING   = "TSKL_TASK_PARMS_MISSING"; 
	public static final String TSKL_TARGETS_ALL_INVALID  = "TSKL_TARGETS_ALL_INVALID"; 
	/**
	 * Reports, during validation, that the task or library cannot be located;
	 * TSKL_TASK_OR_LIB_NOT_FOUND carries the same meaning as an unexpected exception.
	 */
	public static final String TSKL_TASK_OR_LIBRARY_INVALID  = "TSKL_TASK_OR_LIBRARY_INVALID"; 
        
	//
	// error message for internals
	//
	public static final String TSKL_TASK_THREAD_ILLEGAL_STATE = "TSKL_TASK_THREAD_ILLEGAL_STATE";

	//
	// status messages for the Task Library Service
	//
	public static final String TSKL_TASK_RUN_FAILED= "TSKL_TASK_RUN_FAILED";
	/**
	 * Status texts: run failed, run succeeded, and not run or not finished within the timeout.
	 */
	public static final String TSKL_TASK_RUN_OK= "TSKL_TASK_RUN_OK";
	public static final String TSKL_TASK_NOT_RUN= "TSKL_TASK_NOT_RUN";


	//
	// additional error messages
	//
	public static final String TSKL_UNEXPECTED_EXCEPTION     = "TSKL_UNEXPECTED_EXCEPTION"; 
	public static final String TSKL_APM_NOT_FOUND            = "TSKL_APM_NOT_FOUND";
        /**
         * Its text names the operation literally as execute_task rather than using a placeholder.
         */
        public static final String TSKL_EXECUTE_TASK_EXCEPTION   = "TSKL_EXECUTE_TASK_EXCEPTION"; 
	public static final String TSKL_TASK_OR_LIB_NOT_FOUND    = "TSKL_TASK_OR_LIB_NOT_FOUND"; 
        /**
         * Its text states that the staging parameters are not valid integers.
         */
        public static final String TSKL_STAGING_PARMS_EXCEPTION   = "TSKL_STAGING_PARMS_EXCEPTION"; 
	public static final String TSKL_MAN_NODE_NOT_FOUND       = "TSKL_MAN_NODE_NOT_FOUND"; 


	//
	// tags for the output file
	//
	public static final String TSKL_SEPARATOR_LINE           = "TSKL_SEPARATOR_LINE"; 
        /**
         * Labels end in " : " so a value appended directly reads as a label and value pair; for
         * example, TSKL_RC_LINE followed by 0 gives "Código de Retorno : 0".
         */
        public static final String TSKL_TASKNAME_LINE            = "TSKL_TASKNAME_LINE"; 
        public static final String TSKL_ENDPOINT_LINE            = "TSKL_ENDPOINT_LINE"; 
        public static final String TSKL_RC_LINE                  = "TSKL_RC_LINE"; 
        /**
         * Headers for the standard output and standard error sections of the task output.
         */
        public static final String TSKL_STDOUT_LINE              = "TSKL_STDOUT_LINE"; 
        public static final String TSKL_STDERR_LINE              = "TSKL_STDERR_LINE"; 
        /**
         * Unlike the other tags, its text is a full sentence stating that the task did not finish
         * before the timeout.
         */
        public static final String TSKL_ORB_ERR_LINE             = "TSKL_ORB_ERR_LINE"; 


	/**
	 * Each row is a two-element {key, value} pair; ListResourceBundle casts the key to String and
	 * throws NullPointerException on a null key or value. Row order does not affect lookup, and if
	 * a key appeared twice the later row would replace the earlier one. Trailing spaces inside
	 * several texts are kept in what getString returns.
	 */
	private static final Object[][] contents_ = 
	{
	
	//
	// task library operation names
	//
	{TSKL_TASKLIBRARY,         "Biblioteca de Tarefas"},
	{TSKL_EXECUTE_TASK,        "Executar Tarefa"},
	//
	// error messages for job launcher
	//
	{TSKL_UNSUPP_OP,   "A opera\u00e7\u00e3o solicitada \"{0}\" n\u00e3o \u00e9 suportada pela Biblioteca de Tarefas"},
	{TSKL_PARAMETERS_NULL, "N\u00e3o foram especificados par\u00e2metros para a opera\u00e7\u00e3o {0}."},
	{TSKL_TASK_PARMS_MISSING, "N\u00e3o foram especificados os par\u00e2metros obrigat\u00f3rios da Tarefa nem da Biblioteca de Tarefas para a opera\u00e7\u00e3o {0}."},
    {TSKL_STAGE_PARM_MISSING, "A Contagem de est\u00e1gios e o Intervalo de est\u00e1gios devem ser especificados quando o Modo de Execu\u00e7\u00e3o \u00e9 definido como Em Est\u00e1gios."},
	{TSKL_OUT_PARMS_EMPTY, "O nome do host de sa\u00edda, nome do arquivo de sa\u00edda e o formato de sa\u00edda devem ser especificados"},
    {TSKL_OUTPUT_HOST_NOT_MN, "O host de sa\u00edda especificado deve ser um N\u00f3 Gerenciado. "},
	{TSKL_OUT_PARMS_MISSING, "Nenhum ou todos os valores a seguir devem ser especificados: nome do host de sa\u00edda, caminho do arquivo de sa\u00edda e formato de sa\u00edda. "},
	{TSKL_TARGET_LIST_NULL, "N\u00e3o foram especificados destinos para a opera\u00e7\u00e3o {0}."},
	{TSKL_INVALID_TASK, "O nome de Tarefa especificado n\u00e3o \u00e9 v\u00e1lido."},
	{TSKL_INVALID_LIBRARY, "O nome de Biblioteca especificado n\u00e3o \u00e9 v\u00e1lido. "}, 
	{TSKL_INVALID_EXEC_MODE, "O Modo de Execu\u00e7\u00e3o especificado n\u00e3o \u00e9 v\u00e1lido. "},
	{TSKL_INVALID_TIMEOUT, "O Tempo-Limite especificado n\u00e3o \u00e9 v\u00e1lido. "},
	{TSKL_INVALID_STAGE_COUNT, "A Contagem Tempor\u00e1ria especificada n\u00e3o \u00e9 v\u00e1lida. "},
	{TSKL_INVALID_STAGE_INT, "O Intervalo Tempor\u00e1rio especificado n\u00e3o \u00e9 v\u00e1lido. "},
	{TSKL_INVALID_OUT_HOST, "O nome do Host de Sa\u00edda especificado n\u00e3o \u00e9 v\u00e1lido. "}, 
	{TSKL_INVALID_OUT_FILE, "O caminho do Arquivo de Sa\u00edda n\u00e3o \u00e9 v\u00e1lido."}, 
	{TSKL_INVALID_OUT_FORMAT, "O Formato de Sa\u00edda especificado n\u00e3o \u00e9 v\u00e1lido. "},
	{TSKL_INVALID_PARMS_FOR_EXEC, "Os par\u00e2metros especificados para a opera\u00e7\u00e3o {0} n\u00e3o s\u00e3o v\u00e1lidos. "},
	{TSKL_CANCEL_NOT_SUPPORTED, "Cancelar uma Tarefa ou Job n\u00e3o \u00e9 suportado. "},
	{TSKL_RESUME_NOT_SUPPORTED, "Retomar uma Tarefa ou Job n\u00e3o \u00e9 suportado. "},
	{TSKL_PAUSE_NOT_SUPPORTED, "Pausar uma Tarefa ou Job n\u00e3o \u00e9 suportado."}, 
	{TSKL_MONITOR_NOT_SUPPORTED, "Monitorar uma Tarefa ou Job n\u00e3o \u00e9 suportado. "},
	{TSKL_UNKNOWN_ID_RELEASED, "Foi recebido um pedido para liberar uma opera\u00e7\u00e3o desconhecida. O ID \u00e9 \"{0}\"."}, 
	{TSKL_PARM_NAME_NOT_STRING, "O nome do par\u00e2metro n\u00e3o pode ser lido."},
	{TSKL_PARM_VALUE_NOT_STRING, "O valor do par\u00e2metro n\u00e3o pode ser lido."},
	{TSKL_UNSUPP_PARM,  "O par\u00e2metro \"{0}\" n\u00e3o \u00e9 v\u00e1lido para a opera\u00e7\u00e3o {1}."},
	//
	// error messages for the Task Library Service
	//
	{ TSKL_TARGETS_ALL_INVALID, "Nenhum destino foi especificado ou o tipo especificado n\u00e3o corresponde aos requisitos da opera\u00e7\u00e3o. "},
	{ TSKL_INVALID_TARGET, "O destino especificado n\u00e3o est\u00e1 definido ou seu tipo n\u00e3o corresponde ao tipo requerido pela opera\u00e7\u00e3o."}, 
	{ TSKL_TASK_OR_LIBRARY_INVALID, "Imposs\u00edvel localizar a Tarefa ou Biblioteca de Tarefas especificada. "},
	//
	// runtime error messages
	//
	{ TSKL_TASK_THREAD_ILLEGAL_STATE, "Ocorreu uma exce\u00e7\u00e3o quando o encadeamento para executar a opera\u00e7\u00e3o Executar Tarefa solicitada foi iniciado."},

	//
	// status messages
	//
	{TSKL_TASK_RUN_FAILED, "Tarefa falhou"},
	{TSKL_TASK_RUN_OK, "A execu\u00e7\u00e3o da tarefa foi conclu\u00edda com \u00eaxito"},
  	{TSKL_TASK_NOT_RUN, "Tivoli encontrou um problema na execu\u00e7\u00e3o da tarefa ou a tarefa n\u00e3o foi conclu\u00edda antes do tempo-limite ter decorrido"},

	//
	// additional error messages
	//
        {TSKL_UNEXPECTED_EXCEPTION, "Ocorreu uma exce\u00e7\u00e3o inesperada quando a opera\u00e7\u00e3o Executar Tarefa estava sendo executada."},
         {TSKL_APM_NOT_FOUND, "Exce\u00e7\u00e3o inesperada: o objeto APM n\u00e3o pode ser encontrado."},
         {TSKL_EXECUTE_TASK_EXCEPTION, "Ocorreu uma exce\u00e7\u00e3o enquanto a opera\u00e7\u00e3o execute_task estava sendo executada"},
         {TSKL_TASK_OR_LIB_NOT_FOUND, "Exce\u00e7\u00e3o inesperada: a Biblioteca de Tarefas ou Tarefa especificada n\u00e3o pode ser encontrada."},
         {TSKL_MAN_NODE_NOT_FOUND, "Exce\u00e7\u00e3o inesperada: o N\u00f3 Gerenciado especificado para salvar a sa\u00edda da Tarefa n\u00e3o pode ser encontrado."},
         {TSKL_STAGING_PARMS_EXCEPTION, "Exce\u00e7\u00e3o inesperada: os par\u00e2metros de est\u00e1gios especificados n\u00e3o s\u00e3o inteiros v\u00e1lidos."},

	//
	// tags for the output file
	//
	{TSKL_SEPARATOR_LINE, "################################################################################"},
        {TSKL_TASKNAME_LINE, "Nome da Tarefa : "},
        {TSKL_ENDPOINT_LINE, "N\u00f3 de Extremidade da Tarefa : "},
	{TSKL_RC_LINE, "C\u00f3digo de Retorno : "},
	{TSKL_STDOUT_LINE, "------- Sa\u00edda Padr\u00e3o -------"},
	{TSKL_STDERR_LINE, "------- Sa\u00edda de Erro Padr\u00e3o -------"},
	{TSKL_ORB_ERR_LINE, "A tarefa n\u00e3o foi conclu\u00edda antes do tempo-limite decorrer."},

	};
}
