/*
 * Brazilian Portuguese texts for error and warning conditions, supplied through the standard
 * ResourceBundle lookup. String constants name each condition, and the contents table pairs those
 * keys with localized messages. When the pt_BR locale is requested, ResourceBundle.getBundle finds
 * this class by its _pt_BR suffix and calls getContents to build its key-to-message map. Messages
 * containing {0} or {1} are patterns; callers fill in plan, activity, parameter or error names.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle creates this class by reflection, so it must stay public and keep its implicit
 * no-argument constructor.
 */
public class ExceptionResources_pt_BR extends ListResourceBundle {
	/**
	 * A notice string held as a plain constant. It is not one of the table's keys, so a getString
	 * lookup never returns it.
	 */
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Software \n5698-SWD \n(C)Copyright Acme Software 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";
	
	/**
	 * Each key's value is identical to its field name. Callers can pass either the constant or the
	 * literal text to getString, since lookup matches the string value.
	 */
	public static final String DATE_INTERVAL = "DATE_INTERVAL";
	/**
	 * The date, time, day-of-week and day-of-month keys map to messages without placeholders, so
	 * the text does not say which value was rejected.
	 */
	public static final String TIME_INTERVAL = "TIME_INTERVAL";
	public static final String DAYS_OF_WEEK = "DAYS_OF_WEEK";
	public static final String DAYS_OF_MONTH = "DAYS_OF_MONTH";
	/**
	 * The plan and activity variants take different arguments. The plan message uses only the plan
	 * name as {0}. The activity message uses the activity as {0} and the plan as {1}.
	 */
	public static final String NO_VALID_TARGETS_PLAN = "NO_VALID_TARGETS_PLAN";
	public static final String NO_VALID_TARGETS_ACTIVITY = "NO_VALID_TARGETS_ACTIVITY";
	public static final String PLAN_DOESNT_EXISTS = "PLAN_DOESNT_EXISTS";
	public static final String INVALID_SYNTAX = "INVALID_SYNTAX";
	public static final String PLAN_WITH_CYCLIC_CONDITIONS = "PLAN_WITH_CYCLIC_CONDITIONS";
	public static final String PLAN_WITH_NO_ACTIVITY = "PLAN_WITH_NO_ACTIVITY";
	public static final String ACTIVITIES_ORDER_INCORRECT = "ACTIVITIES_ORDER_INCORRECT";
	public static final String CANNOT_IMPORT_PLAN_ALREADY_EXISTS = "CANNOT_IMPORT_PLAN_ALREADY_EXISTS";
	/**
	 * Unlike CANNOT_IMPORT_PLAN_ALREADY_EXISTS, which names the plan in {0} and says the operation
	 * was not done, this message takes no argument.
	 */
	public static final String PLAN_ALREADY_EXISTS = "PLAN_ALREADY_EXISTS";
	public static final String NO_RESTARTABLE_ACTIVITIES = "NO_RESTARTABLE_ACTIVITIES";
	public static final String INVALID_RESTART_STATUS = "INVALID_RESTART_STATUS"; 
	public static final String INVALID_LAST_ACTIVITY = "INVALID_LAST_ACTIVITY";
	public static final String INCORRECT_CONDITION = "INCORRECT_CONDITION";
	public static final String INVALID_CONDITION = "INVALID_CONDITION";
	public static final String ACTIVITY_NOT_IN_PLAN = "ACTIVITY_NOT_IN_PLAN";
	/**
	 * This message is worded as a yes/no question, so it suits a caller that offers to open a new
	 * connection rather than one that only reports the failure.
	 */
	public static final String NO_DB_CONNECTION_TRY_TO_RESTORE="NO_DB_CONNECTION_TRY_TO_RESTORE"; 
	public static final String INVALID_TAG="INVALID_TAG"; 
	public static final String RECURSIVE_PLAN_WITH_COMPLETION="RECURSIVE_PLAN_WITH_COMPLETION";  
	/**
	 * For these time keys, the names describe the rejected ordering, while the messages state the
	 * order that is required.
	 */
	public static final String COMPLETETIME_BEFORE_STARTTIME="COMPLETETIME_BEFORE_STARTTIME"; 
	public static final String NOTIFYDATE_BEFORE_STARTTIME="NOTIFYDATE_BEFORE_STARTTIME";
	public static final String COMPLETETIME_BEFORE_NOTIFYDATE ="COMPLETETIME_BEFORE_NOTIFYDATE";
	public static final String COMPLETETIME_BEFORE_NOW ="COMPLETETIME_BEFORE_NOW";  
	public static final String ACTIVITY_NAME_WITH_SPACES = "ACTIVITY_NAME_WITH_SPACES";
	public static final String EXPIRATION_DATE_BEFORE_NOW ="EXPIRATION_DATE_BEFORE_NOW";
	public static final String NO_BUILTIN_VAR_REDEF = "NO_BUILTIN_VAR_REDEF";  
	public static final String NO_VALUE_FOR_VARIABLE ="NO_VALUE_FOR_VARIABLE";
	/**
	 * The _PROMPT form pairs with NO_VALUE_FOR_VARIABLE. The plain text only states the problem.
	 * The prompt adds a line break and asks whether to submit anyway.
	 */
	public static final String NO_VALUE_FOR_VARIABLE_PROMPT = "NO_VALUE_FOR_VARIABLE_PROMPT";
	public static final String EMPTY_TAG ="EMPTY_TAG";
	public static final String PLAN_LOCKED = "PLAN_LOCKED";
	public static final String UNSUPPORTED_ENCODING = "UNSUPPORTED_ENCODING";
	public static final String COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN= "COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN";
	public static final String PLAN_NOT_WAITING_CANNOT_UPDATE = "PLAN_NOT_WAITING_CANNOT_UPDATE";
	public static final String INVALID_APPL_TYPE ="INVALID_APPL_TYPE";
	/**
	 * The message takes the recurrence instance as {0} and the plan as {1}.
	 */
	public static final String PLAN_NOT_LOADED = "PLAN_NOT_LOADED";  
	public static final String INVALID_RIM="INVALID_RIM";  
	public static final String EXEC_WINDOW_UNSUPPORTED = "EXEC_WINDOW_UNSUPPORTED"; 
	public static final String CANCEL_AT_CUTOFF_UNSUPPORTED = "CANCEL_AT_CUTOFF_UNSUPPORTED";
	/**
	 * CANCEL_AT_CUTOFF_UNSUPPORTED tells the user to resubmit with the -w option. This _PROMPT
	 * variant asks the same question interactively instead.
	 */
	public static final String CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT="CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT";
	public static final String INCOMPATIBLE_TARGET_TYPE="INCOMPATIBLE_TARGET_TYPE";
	public static final String NORECURSION_INVALID_PARAM="NORECURSION_INVALID_PARAM";
	public static final String RECURSION_INFO_MISSING="RECURSION_INFO_MISSING";
	public static final String EXPDATE_SNB_INVALID="EXPDATE_SNB_INVALID";	
	public static final String INCOMPATIBLE_OP_TARGETTYPE = "INCOMPATIBLE_OP_TARGETTYPE";
	public static final String INCOMPATIBLE_PRE_EVAL_CONDITION = "INCOMPATIBLE_PRE_EVAL_CONDITION";

	
	/**
	 * ListResourceBundle calls this the first time it needs a key and builds its lookup map from
	 * the returned rows. Each row is {key, message}, and a null key or message makes that load
	 * fail with a NullPointerException.
	 */
	public Object[][] getContents() {
		return contents;
		}
		/**
		 * Row order has no effect on lookup. If a key appeared twice, the later row would replace
		 * the earlier one, because the lookup map is filled in row order. Argument positions are
		 * not always in text order. For INVALID_CONDITION, formatting with java.text.MessageFormat
		 * and the arguments "A1" and "timeout" gives "Erro "timeout" foi recebido enquanto a
		 * condição da atividade A1 estava sendo validada".
		 */
		static final Object[][] contents = {
			{DATE_INTERVAL, "Formato inválido para intervalo de datas"},
			{TIME_INTERVAL, "Formato inválido para intervalo de tempo"} ,
			{DAYS_OF_WEEK, "Formato inválido para dias da semana"},
			{DAYS_OF_MONTH, "Formato inválido para dias do mês"},
			{NO_VALID_TARGETS_PLAN, "Especificação de destino inválida para o plano \"{0}\""},
			{NO_VALID_TARGETS_ACTIVITY, "Nenhum destino válido para a atividade {0} do plano {1}"},
			{PLAN_DOESNT_EXISTS, "O plano \"{0}\" não existe no banco de dados"},
			{INVALID_SYNTAX, "Sintaxe inválida para o parâmetro \"{0}\""},
			{PLAN_WITH_CYCLIC_CONDITIONS, "O plano contém atividades cujas condições criam um ciclo"},
			{PLAN_WITH_NO_ACTIVITY, "Não foram especificadas atividades no plano"},
			{ACTIVITIES_ORDER_INCORRECT, "A ordem das atividades no plano não está correta"},
			{CANNOT_IMPORT_PLAN_ALREADY_EXISTS, "Já existe um plano com o nome {0} no banco de dados. A operação solicitada não foi executada"},
			{PLAN_ALREADY_EXISTS, "Já existe um plano com o mesmo nome no banco de dados"},
			{NO_RESTARTABLE_ACTIVITIES, "Não existe nenhuma atividade que possa ser reiniciada no plano "},
			{INVALID_RESTART_STATUS, "Status inválido para operação de reinício"},
			{INCORRECT_CONDITION, "Condição incorreta"},
			{INVALID_CONDITION, "Erro \"{1}\" foi recebido enquanto a condição da atividade {0} estava sendo validada"},
			{ACTIVITY_NOT_IN_PLAN, "A atividade {1} não pertence ao plano, mas aparece na condição da atividade {0}"},
			{NO_DB_CONNECTION_TRY_TO_RESTORE, "A conexão com o banco de dados não está funcionando corretamente. Deseja criar uma nova conexão? "},
			{INVALID_TAG, "Marcação inválida: {0}"},
			{RECURSIVE_PLAN_WITH_COMPLETION, "Um plano recorrente não pode conter o parâmetro Complete_not_after"},
			{COMPLETETIME_BEFORE_STARTTIME, "A hora Start_not_before deve anteceder à hora Complete_not_after"},
			{NOTIFYDATE_BEFORE_STARTTIME, "A hora Start_not_before deve anteceder a hora Notify_date"},
			{COMPLETETIME_BEFORE_NOTIFYDATE, "A hora Notify_date deve anteceder a hora Complete_not_after"}, 
			{COMPLETETIME_BEFORE_NOW, "A hora complete_not_after não pode preceder a data atual"},
			{ACTIVITY_NAME_WITH_SPACES, "O nome \"{0}\" contém caracteres inválidos"},
			{EXPIRATION_DATE_BEFORE_NOW, "A hora Expiration_Date deve ser posterior à hora atual"},
			{NO_BUILTIN_VAR_REDEF, "Não é possível redefinir uma variável interna"},
			{NO_VALUE_FOR_VARIABLE, "O plano contém destinos especificados por variáveis não definidas. "},
			{NO_VALUE_FOR_VARIABLE_PROMPT, "O plano contém destinos especificados por variáveis não definidas.\n Deseja submetê-lo mesmo assim?"},
			{EMPTY_TAG, "A marcação <{0}> está vazia"},
			{PLAN_LOCKED,"Um plano com o nome \"{0}\" já está presente no banco de dados e está sendo utilizado por outro usuário"},
			{UNSUPPORTED_ENCODING,"A codificação especificada não é suportada"},
			{COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN,"O tempo absoluto complete_not_after não pode ser definido em um plano recursivo"},
			{PLAN_NOT_WAITING_CANNOT_UPDATE,"O plano não pode ser atualizado porque ele já foi enviado para o aplicativo. "},
			{INVALID_APPL_TYPE,  "O tipo de aplicativo \"{0}\" não é válido"},
			{PLAN_NOT_LOADED,  "A instância da recorrência \"{0}\" do plano \"{1}\" não foi carregada do banco de dados."},
			{EXEC_WINDOW_UNSUPPORTED, "As janelas de execução não podem ser definidas para as atividades que não suportem operações de pausa e de retomada"},
			{CANCEL_AT_CUTOFF_UNSUPPORTED, "A opção cancel_at_cutoff está definida para um plano que contém atividades que não podem ser canceladas, utilize a opção -w para submeter o plano mesmo assim."}, 
			{CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT, "A opção cancel_at_cutoff está definida para um plano que contém atividades que não podem ser canceladas.\n Deseja submetê-lo mesmo assim?"},	
			{INCOMPATIBLE_TARGET_TYPE, "O tipo de destino não é compatível com a especificação de destino para a atividade \"{0}\""},
			{NORECURSION_INVALID_PARAM, "Um plano não-recursivo não pode conter \n os parâmetros expiration_date, recursion_info, stop_on_overlap, stop_on_error ou target_resolution"},
			{RECURSION_INFO_MISSING, "Deve-se especificar a opção recursion_info para um plano recursivo"},
			{EXPDATE_SNB_INVALID, "Os valores de start_not_before e expiration_date não são consistentes"},
			{INCOMPATIBLE_OP_TARGETTYPE, "O tipo de destino não é compatível com a operação \"{0}\" da atividade \"{1}\""},
			{INCOMPATIBLE_PRE_EVAL_CONDITION, "O parâmetro pre_eval_conditions não pode ser utilizado quando o plano tiver o sinalizador 'resolução de destino na execução da atividade' ativado."}
		};	
	
}
