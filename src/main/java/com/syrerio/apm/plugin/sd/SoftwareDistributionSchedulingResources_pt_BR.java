/*
 * Supplies the Brazilian Portuguese texts for software distribution scheduling through the
 * standard ResourceBundle mechanism. Each public String constant is a lookup key whose value is
 * its own name. The private contents_ table pairs those keys with translated texts, and
 * ListResourceBundle reads that table through getContents to answer getString or getObject by key.
 * The _pt_BR suffix follows the ResourceBundle naming rule, so ResourceBundle.getBundle chooses
 * this class for that locale under the matching base name. Some texts are MessageFormat patterns
 * with numbered placeholders that the calling code fills in with values such as an operation or
 * parameter name.
 */
package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means getContents is the only method to supply. The base class
 * builds its key lookup from the returned array on first use, so what a key resolves to is decided
 * by the rows of contents_, not by the field declarations. A row with a null key or a null value
 * makes that lookup build throw NullPointerException. A key with no row makes getString throw
 * MissingResourceException, unless a parent bundle set by getBundle holds it.
 */
public class SoftwareDistributionSchedulingResources_pt_BR extends ListResourceBundle {
  /**
   * This block of text lies outside contents_, so getString and getKeys never reach it, and it can
   * be read only through the field itself. Because the field is public, static and not final, any
   * code that can see the class can also reassign it. Its lines are joined with "\n" and it starts
   * with two line breaks.
   */
  public static String bin_copyright =
   "\n\n" +
   "Licensed Materials - Property of Acme Systems \n" +
   "5698-SWD \n" +
   "(C)Copyright Acme Systems 2000, 2004 All Rights Reserved. \n" +
   "US Government Users Restricted Rights - Use, duplication or \n" +
   "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n" +
   "\n";

    // ==========================================================================
    // Labels of methods that can be scheduled.
    //
    public static final String  SWD_SOFTWAREDISTRIBUTION = "SWD_SOFTWAREDISTRIBUTION";
    /**
     * Every key constant holds its own identifier as its value, so passing SWD_INSTALL or the
     * literal "SWD_INSTALL" to getString finds the same row. contents_ uses the constants rather
     * than literals. If a value is changed here, the table follows it, but any caller that passes
     * the old literal then gets MissingResourceException.
     */
    public static final String  SWD_INSTALL     = "SWD_INSTALL";
    public static final String  SWD_REMOVE      = "SWD_REMOVE";
    public static final String  SWD_ACCEPT      = "SWD_ACCEPT";
    public static final String  SWD_COMMIT      = "SWD_COMMIT";
    public static final String  SWD_UNDO        = "SWD_UNDO";
    public static final String  SWD_LOAD        = "SWD_LOAD";
    public static final String  SWD_UNLOAD      = "SWD_UNLOAD";
    public static final String  SWD_SEND        = "SWD_SEND";
    public static final String  SWD_RETRIEVE    = "SWD_RETRIEVE";
    public static final String  SWD_DELETE      = "SWD_DELETE";
    /**
     * This is the last scheduled-operation label. The label group in contents_ also holds
     * SWD_SOFTWAREPACKAGE, which is declared at the top of the message codes below and is
     * translated as a plain noun rather than a message.
     */
    public static final String  SWD_DATA_MOVING  = "SWD_DATA_MOVING";

    // ==========================================================================
    // Codes of errors and messages issued by SoftwareDistributionScheduling
    //
       public static final String  SWD_SOFTWAREPACKAGE = "SWD_SOFTWAREPACKAGE";
       /**
        * The SWD_UNSUPP_OP text has a single placeholder {0}, shown inside double quotes.
        * Formatting it with the operation name "X" puts X between those quotes, and the sentence
        * ends by naming Software Distribution as the component that rejects it.
        */
       public static final String  SWD_UNSUPP_OP =  "SWD_UNSUPP_OP";
       /**
        * The SWD_PARAMETERS_NULL and SWD_TARGET_LIST_NULL texts each take the operation as {0}
        * without quotes. So a caller formats both with one argument and gets a sentence ending in
        * that operation's name.
        */
       public static final String  SWD_PARAMETERS_NULL =  "SWD_PARAMETERS_NULL";
       /**
        * SWD_SP_MISSING, SWD_SP_INVALID and SWD_BASE_SP_INVALID are fixed sentences with no
        * placeholders. If one were passed to MessageFormat with arguments, the arguments would
        * simply not appear in the output.
        */
       public static final String  SWD_SP_MISSING =  "SWD_SP_MISSING";
       public static final String  SWD_SP_INVALID =  "SWD_SP_INVALID";
       public static final String  SWD_BASE_SP_INVALID =  "SWD_BASE_SP_INVALID";
       /**
        * SWD_PARM_NAME_NOT_STRING and SWD_PARM_VALUE_NOT_STRING are fixed texts saying the
        * parameter name or value could not be read. Neither names the parameter, because neither
        * has a placeholder.
        */
       public static final String  SWD_PARM_NAME_NOT_STRING =  "SWD_PARM_NAME_NOT_STRING";
       public static final String  SWD_PARM_VALUE_NOT_STRING =  "SWD_PARM_VALUE_NOT_STRING";
       /**
        * SWD_UNSUPP_PARM is the only text here with two placeholders: {0} is the parameter name in
        * quotes and {1} is the operation. Example: MessageFormat.format(text, "Priority",
        * "Instalar") produces a sentence with "Priority" quoted and ending in the operation name
        * Instalar.
        */
       public static final String  SWD_UNSUPP_PARM =  "SWD_UNSUPP_PARM";
       /**
        * SWD_REBOOT_NOT_ALLOWED and SWD_AUTO_ACCEPT_NOT_ALLOWED report that a combination of
        * parameters is inconsistent, not that a single value is bad. The first names three
        * parameters and the second names two.
        */
       public static final String  SWD_REBOOT_NOT_ALLOWED =  "SWD_REBOOT_NOT_ALLOWED";
       public static final String  SWD_AUTO_ACCEPT_NOT_ALLOWED =  "SWD_AUTO_ACCEPT_NOT_ALLOWED";
       /**
        * Most SWD_INVALID_ keys from here on share one fixed sentence shape that names a single
        * parameter and says the value given for it is not valid. A new key for a parameter check
        * that follows this shape needs a matching row of the same form in contents_.
        */
       public static final String  SWD_INVALID_TRANX =  "SWD_INVALID_TRANX";
       public static final String  SWD_INVALID_REBOOT =  "SWD_INVALID_REBOOT";
       public static final String  SWD_INVALID_UNDO =  "SWD_INVALID_UNDO";
       public static final String  SWD_INVALID_DIST_MODE =  "SWD_INVALID_DIST_MODE";
       public static final String  SWD_INVALID_PRIORITY =  "SWD_INVALID_PRIORITY";
       public static final String  SWD_INVALID_SEND_TIMEOUT =  "SWD_INVALID_SEND_TIMEOUT";
       public static final String  SWD_INVALID_RESULT_TIMEOUT =  "SWD_INVALID_RESULT_TIMEOUT";
       public static final String  SWD_INVALID_NOTIFY_INTERVAL =  "SWD_INVALID_NOTIFY_INTERVAL";
       public static final String  SWD_INVALID_SEND_TIMEOUT_UNIT =  "SWD_INVALID_SEND_TIMEOUT_UNIT";
       public static final String  SWD_INVALID_RESULT_TIMEOUT_UNIT =  "SWD_INVALID_RESULT_TIMEOUT_UNIT";
       public static final String  SWD_INVALID_NOTIFY_INTERVAL_UNIT =  "SWD_INVALID_NOTIFY_INTERVAL_UNIT";
       /**
        * SWD_INVALID_DEADLINE covers the deadline value itself. SWD_INVALID_RELATIVE_DEADLINE,
        * further down, is a separate key for the relative (default) deadline, and its text names
        * that parameter differently.
        */
       public static final String  SWD_INVALID_DEADLINE =  "SWD_INVALID_DEADLINE";
       public static final String  SWD_INVALID_FORCE =  "SWD_INVALID_FORCE";
       public static final String  SWD_INVALID_WAKE_ON_LAN =  "SWD_INVALID_WAKE_ON_LAN";
       public static final String  SWD_INVALID_MOBILE_HIDDEN =  "SWD_INVALID_MOBILE_HIDDEN";
       /**
        * The SWD_ABSOLUTE_AND_RELATIVE_DEADLINE text says relative and absolute deadlines cannot
        * both be given and that only one is accepted. It is a fixed sentence that needs no
        * argument.
        */
       public static final String  SWD_ABSOLUTE_AND_RELATIVE_DEADLINE =  "SWD_ABSOLUTE_AND_RELATIVE_DEADLINE";
       public static final String  SWD_INVALID_ROAM_EP =  "SWD_INVALID_ROAM_EP";
       public static final String  SWD_INVALID_IGNORE =  "SWD_INVALID_IGNORE";
       public static final String  SWD_INVALID_FROM_CD =  "SWD_INVALID_FROM_CD";
       public static final String  SWD_INVALID_FROM_FILESERVER =  "SWD_INVALID_FROM_FILESERVER";
       public static final String  SWD_INVALID_AUTO_ACCEPT =  "SWD_INVALID_AUTO_ACCEPT";
       public static final String  SWD_INVALID_AUTO_COMMIT =  "SWD_INVALID_AUTO_COMMIT";
       public static final String  SWD_INVALID_FROM_DEPOT =  "SWD_INVALID_FROM_DEPOT";
       public static final String  SWD_INVALID_DISPOSABLE =  "SWD_INVALID_DISPOSABLE";
       /**
        * SWD_TARGET_LIST_NULL is declared here but listed next to SWD_PARAMETERS_NULL in
        * contents_. That placement has no effect, since row order does not affect lookup.
        */
       public static final String  SWD_TARGET_LIST_NULL =  "SWD_TARGET_LIST_NULL";
       /**
        * SWD_SP_NOT_EXISTING, SWD_BASE_SP_NOT_EXISTING, SWD_DIST_MODE_NOT_ALLOWED and
        * SWD_SP_NOT_IMPORTED each take the operation as {0}. Each then explains why that operation
        * cannot run, for example because the package does not exist or was not imported.
        */
       public static final String  SWD_SP_NOT_EXISTING =  "SWD_SP_NOT_EXISTING";
       public static final String  SWD_BASE_SP_NOT_EXISTING =  "SWD_BASE_SP_NOT_EXISTING";
       public static final String  SWD_DIST_MODE_NOT_ALLOWED =  "SWD_DIST_MODE_NOT_ALLOWED";
       public static final String  SWD_SP_NOT_IMPORTED =  "SWD_SP_NOT_IMPORTED";
       /**
        * SWD_INVALID_PARMS_FOR_EXEC takes the operation as {0}. SWD_EXEC_MODE_INVALID also takes
        * the operation as {0}, but shows it inside double quotes.
        */
       public static final String  SWD_INVALID_PARMS_FOR_EXEC =  "SWD_INVALID_PARMS_FOR_EXEC";
       public static final String  SWD_EXEC_MODE_INVALID =  "SWD_EXEC_MODE_INVALID";
       /**
        * The SWD_INVALID_UNDO_TRANX text quotes the package attribute name undoable literally in
        * English. That name is not translated, so it matches the attribute as written in the
        * package.
        */
       public static final String  SWD_INVALID_UNDO_TRANX =  "SWD_INVALID_UNDO_TRANX";
       /**
        * SWD_OPERATION_FAILED takes the operation in quotes as {0} and directs the reader to the
        * Software Distribution log. It carries no detail of the failure itself.
        */
       public static final String  SWD_OPERATION_FAILED =  "SWD_OPERATION_FAILED";
       public static final String  SWD_INVALID_TARGET =  "SWD_INVALID_TARGET";
       /**
        * SWD_TARGETS_ALL_INVALID is a fixed text for the case where not one of the given targets
        * is usable. SWD_INVALID_TARGET covers a missing target or a wrong target type.
        */
       public static final String  SWD_TARGETS_ALL_INVALID =  "SWD_TARGETS_ALL_INVALID";
       public static final String  SWD_SOURCE_HOST_MISSING =  "SWD_SOURCE_HOST_MISSING";
       /**
        * SWD_DM_SP_NOT_EXISTING takes the operation as {0}, like the other package-not-found
        * texts, and refers to the package used for data moving.
        */
       public static final String  SWD_DM_SP_NOT_EXISTING =  "SWD_DM_SP_NOT_EXISTING";
       /**
        * The three source-host texts each say the host is undefined or of the wrong type for the
        * operation. They name no host, because none has a placeholder.
        */
       public static final String  SWD_INVALID_SOURCE_HOST =  "SWD_INVALID_SOURCE_HOST";
       public static final String  SWD_INVALID_EP_SOURCE_HOST =  "SWD_INVALID_EP_SOURCE_HOST";
       public static final String  SWD_INVALID_DM_SOURCE_HOST =  "SWD_INVALID_DM_SOURCE_HOST";
       public static final String  SWD_INVALID_CODE_PAGE_TX =  "SWD_INVALID_CODE_PAGE_TX";
       public static final String  SWD_INVALID_RECURSIVE_TX =  "SWD_INVALID_RECURSIVE_TX";
       public static final String  SWD_INVALID_SW_DEP_SPEC =  "SWD_INVALID_SW_DEP_SPEC";
       public static final String  SWD_INVALID_SW_DEP =  "SWD_INVALID_SW_DEP";
       /**
        * SWD_DIST_MGR_NOT_FOUND, SWD_DIST_MGR_CMD_FAILED and SWD_NO_MDIST_GUI are fixed sentences
        * about the Distribution Manager and its interface. None of them takes an argument.
        */
       public static final String  SWD_DIST_MGR_NOT_FOUND =  "SWD_DIST_MGR_NOT_FOUND";
       public static final String  SWD_DIST_MGR_CMD_FAILED =  "SWD_DIST_MGR_CMD_FAILED";
       public static final String  SWD_NO_MDIST_GUI =  "SWD_NO_MDIST_GUI";
       /**
        * SWD_DATA_SOURCE_INVALID reports a bad combination of four data-source parameters rather
        * than one value. Its text lists those parameters by their translated names.
        */
       public static final String  SWD_DATA_SOURCE_INVALID =  "SWD_DATA_SOURCE_INVALID";
       public static final String  SWD_INVALID_MANDATORY_DATE =  "SWD_INVALID_MANDATORY_DATE";
       public static final String  SWD_INVALID_ESCALATE_DATE =  "SWD_INVALID_ESCALATE_DATE";
       /**
        * SWD_MISMATCH_DATE_MESSAGE states that the number of messages differs from the number of
        * dates. It is reported as a count mismatch, not as a bad individual date.
        */
       public static final String  SWD_MISMATCH_DATE_MESSAGE =  "SWD_MISMATCH_DATE_MESSAGE";
       public static final String  SWD_INVALID_DEPENDENCY_CHECK =  "SWD_INVALID_DEPENDENCY_CHECK";
       public static final String  SWD_INVALID_RELATIVE_DEADLINE =  "SWD_INVALID_RELATIVE_DEADLINE";
       public static final String  SWD_INVALID_FORCE_MANDATORY =  "SWD_INVALID_FORCE_MANDATORY";
       public static final String  SWD_UNAUTHORIZED =  "SWD_UNAUTHORIZED";
       /**
        * SWD_NO_LENIENT_ATTRIBUTE takes the software package name in quotes as {0}. It says one or
        * more targets are not current subscribers of the profile manager holding that package.
        */
       public static final String  SWD_NO_LENIENT_ATTRIBUTE =  "SWD_NO_LENIENT_ATTRIBUTE";
       public static final String  SWD_INVALID_LENIENT_DISTRIBUTION =  "SWD_INVALID_LENIENT_DISTRIBUTION";
       /**
        * SWD_NO_TRM and SWD_TRM_FAILURE are fixed texts that name the Resource Manager and ask for
        * its installation to be checked. The first covers failing to obtain the object, the second
        * a failure while reading target data from it.
        */
       public static final String  SWD_NO_TRM =  "SWD_NO_TRM";
       public static final String  SWD_TRM_FAILURE =  "SWD_TRM_FAILURE";
       public static final String  SWD_INVALID_ENABLE_NOTIFICATION =  "SWD_INVALID_ENABLE_NOTIFICATION";
       public static final String  SWD_INVALID_ALLOW_DEFER =  "SWD_INVALID_ALLOW_DEFER";
       public static final String  SWD_INVALID_ALLOW_REJECT =  "SWD_INVALID_ALLOW_REJECT";
       public static final String  SWD_INVALID_DEFAULT_ACTION  ="SWD_INVALID_DEFAULT_ACTION";
       public static final String  SWD_INVALID_DEFAULT_TIMEOUT =  "SWD_INVALID_DEFAULT_TIMEOUT";
       public static final String  SWD_INVALID_DEFAULT_TIMEOUT_UNIT =  "SWD_INVALID_DEFAULT_TIMEOUT_UNIT";
       public static final String  SWD_INVALID_ENABLE_MULTICAST =  "SWD_INVALID_ENABLE_MULTICAST";
       public static final String  SWD_INVALID_RETRY_UNICAST =  "SWD_INVALID_RETRY_UNICAST";
       /**
        * The SWD_MIDST2_RIM_NOT_FOUND text says the operation cannot run because the MDist2 RIM
        * object does not exist. SWD_FAILED_CHECKS is a general validation-failure sentence with no
        * argument.
        */
       public static final String  SWD_MIDST2_RIM_NOT_FOUND =  "SWD_MIDST2_RIM_NOT_FOUND";
       public static final String  SWD_FAILED_CHECKS =  "SWD_FAILED_CHECKS";
       /**
        * SWD_INVALID_PARAMETER_VALUE is the generic form of the SWD_INVALID_ texts, with the
        * parameter name in quotes as {0}. It can report any parameter that has no dedicated key.
        */
       public static final String  SWD_INVALID_PARAMETER_VALUE =  "SWD_INVALID_PARAMETER_VALUE";
       /**
        * The SWD_NO_VALID_POLICY_REGION text is two sentences: one reports the missing
        * PolicyRegion for a ResourceGroup, the other says what to check.
        */
       public static final String  SWD_NO_VALID_POLICY_REGION =  "SWD_NO_VALID_POLICY_REGION";

       /**
        * These three keys cover parameters whose names appear literally in double quotes in their
        * texts. The SWD_INVALID_DP_MAX_LOGIN_ALLOWED text also states the accepted range, a value
        * greater than or equal to -1, so 0 and -1 pass while -2 is reported.
        */
       public static final String SWD_INVALID_DP_TYPE = "SWD_INVALID_DP_TYPE";
       public static final String SWD_INVALID_DP_MAX_LOGIN_ALLOWED = "SWD_INVALID_DP_MAX_LOGIN_ALLOWED";
       public static final String SWD_INVALID_DP_SHUTDOWN_DISABLED = "SWD_INVALID_DP_SHUTDOWN_DISABLED";

  /**
   * Returns the static table itself, not a copy, so every instance of this bundle reads the same
   * rows. ListResourceBundle calls this when it first needs a lookup and keeps its own map after
   * that.
   */
  public Object[][] getContents() {return contents_;}

  private static final Object[][] contents_ = {

    //========================================================================
    // Operation labels
    //
      { SWD_SOFTWAREDISTRIBUTION,       "Software Distribution" },
      { SWD_INSTALL,             "Instalar" },
      { SWD_REMOVE,              "Remover" },
      { SWD_ACCEPT,              "Aceitar" },
      { SWD_COMMIT,              "Consolidar" },
      { SWD_UNDO,                "Desfazer" },
      { SWD_LOAD,                "Carregar" },
      { SWD_UNLOAD,              "Descarregar" },
      { SWD_SEND,                "Enviar" },
      { SWD_RETRIEVE,            "Recuperar" },
      { SWD_DELETE,              "Excluir" },
      { SWD_DATA_MOVING,         "Movimento de Dados" },
      { SWD_SOFTWAREPACKAGE,     "Pacote de Software" },


    //========================================================================
    // Messages and strings - SoftwareDistributionScheduling
    //

    { SWD_UNSUPP_OP,         "A opera\u00e7\u00e3o solicitada \"{0}\" n\u00e3o \u00e9 suportada pelo Software Distribution" },
    { SWD_PARAMETERS_NULL,   "N\u00e3o foram especificados par\u00e2metros para a opera\u00e7\u00e3o {0}." },
    { SWD_TARGET_LIST_NULL,  "N\u00e3o foi especificada a lista de destino para a opera\u00e7\u00e3o {0}."},
    { SWD_SP_MISSING,        "O par\u00e2metro obrigat\u00f3rio do nome do Pacote de Software n\u00e3o foi especificado" },
    { SWD_SP_INVALID,        "O nome do Pacote de Software n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_BASE_SP_INVALID,   "O nome do Pacote de Software Base para instala\u00e7\u00e3o do delta n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_EXEC_MODE_INVALID,   "O modo de execu\u00e7\u00e3o especificado para a opera\u00e7\u00e3o \"{0}\" est\u00e1 inconsistente com o atributo do pacote." },
    { SWD_SP_NOT_EXISTING,   "A opera\u00e7\u00e3o {0} n\u00e3o pode ser executada porque o pacote de software especificado n\u00e3o existe." },
    { SWD_BASE_SP_NOT_EXISTING, "A opera\u00e7\u00e3o {0} n\u00e3o pode ser executada porque o Pacote Base especificado para a instala\u00e7\u00e3o do delta n\u00e3o existe." },
    { SWD_DM_SP_NOT_EXISTING, "A opera\u00e7\u00e3o {0} n\u00e3o pode ser executada porque o pacote de software para Movimenta\u00e7\u00e3o de Dados n\u00e3o existe." },
    { SWD_DIST_MODE_NOT_ALLOWED, "A opera\u00e7\u00e3o {0} n\u00e3o pode ser executada porque o modo de distribui\u00e7\u00e3o solicitado n\u00e3o se aplica a pacotes de software compilados." },
    { SWD_SP_NOT_IMPORTED,   "A opera\u00e7\u00e3o {0} n\u00e3o pode ser executada porque o pacote de software especificado n\u00e3o foi importado." },
    { SWD_PARM_NAME_NOT_STRING, "O nome do par\u00e2metro n\u00e3o pode ser lido." },
    { SWD_PARM_VALUE_NOT_STRING, "O valor do par\u00e2metro n\u00e3o pode ser lido." },
    { SWD_UNSUPP_PARM,       "O par\u00e2metro \"{0}\" n\u00e3o \u00e9 v\u00e1lido para a opera\u00e7\u00e3o {1}." },
    { SWD_REBOOT_NOT_ALLOWED, "Os valores para os par\u00e2metros Auto-Consolida\u00e7\u00e3o, Transacional e Reinicializa\u00e7\u00e3o n\u00e3o est\u00e3o consistentes." },
    { SWD_AUTO_ACCEPT_NOT_ALLOWED, "Os valores dos par\u00e2metros Aceite Autom\u00e1tico e Desfazer n\u00e3o est\u00e3o consistentes." },
    { SWD_INVALID_TRANX,            "O valor especificado para o par\u00e2metro Transacional n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_UNDO_TRANX,       "O valor do atributo de pacote \"undoable\" n\u00e3o est\u00e1 consistente com o valor do par\u00e2metro Transacional."},
    { SWD_INVALID_REBOOT,           "O valor especificado para o par\u00e2metro Reinicializa\u00e7\u00e3o n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_UNDO,             "O valor especificado para o par\u00e2metro Desfazer n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_DIST_MODE,        "O valor especificado para o par\u00e2metro Modo de Distribui\u00e7\u00e3o n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_PRIORITY,         "O valor especificado para o par\u00e2metro Prioridade n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_SEND_TIMEOUT,     "O valor especificado para o par\u00e2metro Tempo Limite de Envio n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_RESULT_TIMEOUT,   "O valor especificado para o par\u00e2metro Tempo Limite de Resultado n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_NOTIFY_INTERVAL,  "O valor especificado para o par\u00e2metro Intervalo de Notifica\u00e7\u00e3o n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_SEND_TIMEOUT_UNIT,    "O valor especificado para o par\u00e2metro Unidade de Tempo Limite de Envio n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_RESULT_TIMEOUT_UNIT,  "O valor especificado para o par\u00e2metro Unidade de Tempo Limite de Resultado n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_NOTIFY_INTERVAL_UNIT, "O valor especificado para o par\u00e2metro Unidade de Intervalo de Notifica\u00e7\u00e3o n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_DEADLINE,         "O valor especificado para o par\u00e2metro Prazo Final n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_FORCE,            "O valor especificado para o par\u00e2metro For\u00e7ar n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_IGNORE,           "O valor especificado para o par\u00e2metro Ignorar n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_WAKE_ON_LAN,      "O valor especificado para o par\u00e2metro Wake On Lan n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_ROAM_EP,          "O valor especificado para o par\u00e2metro Roaming EP n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_FROM_CD,          "O valor especificado para o par\u00e2metro Do CD n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_FROM_FILESERVER,  "O valor especificado para o par\u00e2metro Do Servidor de Arquivos n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_AUTO_ACCEPT,      "O valor especificado para o par\u00e2metro Aceite Autom\u00e1tico n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_AUTO_COMMIT,      "O valor especificado para o par\u00e2metro Consolida\u00e7\u00e3o Autom\u00e1tica n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_FROM_DEPOT,       "O valor especificado para o par\u00e2metro Do Dep\u00f3sito n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_DISPOSABLE,       "O valor especificado para o par\u00e2metro Descart\u00e1vel n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_PARMS_FOR_EXEC,   "Os par\u00e2metros especificados para executar a opera\u00e7\u00e3o {0} n\u00e3o s\u00e3o v\u00e1lidos." },
    { SWD_OPERATION_FAILED,         "A opera\u00e7\u00e3o \"{0}\" falhou. Consulte o  registro do Software Distribution para obter mais informa\u00e7\u00f5es." },
    { SWD_INVALID_TARGET,           "Nenhum destino foi especificado ou o tipo especificado n\u00e3o corresponde aos requisitos da opera\u00e7\u00e3o." },
    { SWD_INVALID_SW_DEP,           "Foi especificada uma Depend\u00eancia de Software com um nome de pacote de software que n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_SW_DEP_SPEC,      "Foi especificada uma Depend\u00eancia de Software com um tipo que n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_CODE_PAGE_TX,     "O valor especificado para o par\u00e2metro Convers\u00e3o de P\u00e1gina de C\u00f3digos n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_RECURSIVE_TX,     "O valor especificado para o par\u00e2metro Recursivo n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_SOURCE_HOST,      "O Host de Origem SourceHost especificado n\u00e3o foi definido ou seu tipo n\u00e3o corresponde ao tipo requerido pela opera\u00e7\u00e3o." },
    { SWD_INVALID_EP_SOURCE_HOST,   "Os Dados de Origem do N\u00f3 de Extremidade n\u00e3o est\u00e3o definidos ou n\u00e3o correspondem ao tipo requerido pela opera\u00e7\u00e3o." },
    { SWD_INVALID_DM_SOURCE_HOST,   "O DMSourceHost especificado n\u00e3o est\u00e1 definido ou seu tipo n\u00e3o corresponde com o tipo requerido pela opera\u00e7\u00e3o." },
    { SWD_TARGETS_ALL_INVALID,      "Nenhum dos destinos especificados \u00e9 v\u00e1lido para a opera\u00e7\u00e3o solicitada." },
    { SWD_SOURCE_HOST_MISSING,      "O par\u00e2metro obrigat\u00f3rio Host de Origem n\u00e3o foi especificado." },
    { SWD_DIST_MGR_NOT_FOUND,       "O comando de controle solicitado n\u00e3o foi executado porque o Gerenciador de Distribui\u00e7\u00e3o n\u00e3o p\u00f4de ser encontrado." },
    { SWD_DIST_MGR_CMD_FAILED,      "O Gerenciador de Distribui\u00e7\u00e3o retornou uma exce\u00e7\u00e3o ao executar o comando de controle solicitado." },
    { SWD_NO_MDIST_GUI,             "Ocorreu um erro quando a interface do Gerenciador de Distribui\u00e7\u00e3o estava sendo iniciada." },
    { SWD_DATA_SOURCE_INVALID,      "A combina\u00e7\u00e3o de par\u00e2metros Do Dep\u00f3sito, Dispon\u00edvel, Do Servidor de Arquivos e Do CD \u00e9 inv\u00e1lida." },
    { SWD_INVALID_MANDATORY_DATE,   "O valor especificado para o par\u00e2metro Data Obrigat\u00f3ria n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_ESCALATE_DATE,    "O valor especificado para o par\u00e2metro Data de Escala\u00e7\u00e3o n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_MISMATCH_DATE_MESSAGE,    "O n\u00famero de mensagens \u00e9 diferente do n\u00famero de datas." },
    { SWD_INVALID_DEPENDENCY_CHECK, "O valor especificado para a Verifica\u00e7\u00e3o de Depend\u00eancia n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_RELATIVE_DEADLINE,"O valor especificado para o par\u00e2metro Prazo Final Padr\u00e3o n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_FORCE_MANDATORY,  "O valor especificado para o par\u00e2metro For\u00e7ar Incondicional n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_UNAUTHORIZED,             "O usu\u00e1rio n\u00e3o est\u00e1 autorizado a executar esta opera\u00e7\u00e3o." },
    { SWD_NO_LENIENT_ATTRIBUTE,     "Um ou mais destinos n\u00e3o s\u00e3o assinantes atuais do gerenciador de perfis contendo o pacote do software \"{0}\"." },
    { SWD_INVALID_LENIENT_DISTRIBUTION, "O valor especificado para o par\u00e2metro Modo de Distribui\u00e7\u00e3o Tolerante n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_MOBILE_HIDDEN,    "O valor especificado para o par\u00e2metro Mobile Hidden n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_ABSOLUTE_AND_RELATIVE_DEADLINE, "N\u00e3o \u00e9 poss\u00edvel especificar prazos relativos e absolutos. Apenas um valor ser\u00e1 permitido." },
    { SWD_NO_TRM,              "O Activity Planner n\u00e3o consegue obter o objeto ResourceManager. Verifique se o Resource Manager est\u00e1 instalado corretamente." },
    { SWD_TRM_FAILURE,              "Ocorreu um erro enquanto o Activity Planner estava recuperando informa\u00e7\u00f5es de destino do Resource Manager. Verifique se o Resource Manager est\u00e1 instalado corretamente." },
    { SWD_INVALID_ENABLE_NOTIFICATION, "O valor especificado para o par\u00e2metro Ativar Notifica\u00e7\u00e3o n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_ALLOW_DEFER,      "O valor especificado para o par\u00e2metro Ativar Adiamento n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_ALLOW_REJECT,     "O valor especificado para o par\u00e2metro Permitir Rejei\u00e7\u00e3o n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_DEFAULT_ACTION,   "O valor especificado para o par\u00e2metro A\u00e7\u00e3o Padr\u00e3o n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_DEFAULT_TIMEOUT,  "O valor especificado para o par\u00e2metro Tempo Limite Padr\u00e3o n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_DEFAULT_TIMEOUT_UNIT, "O valor especificado para o par\u00e2metro Unidade de Tempo Limite Padr\u00e3o n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_ENABLE_MULTICAST, "O valor especificado para o par\u00e2metro Ativar Multicast n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_RETRY_UNICAST,    "O valor especificado para o par\u00e2metro Repetir Unicast n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_MIDST2_RIM_NOT_FOUND,     "O objeto MDist2 RIM n\u00e3o existe. A opera\u00e7\u00e3o n\u00e3o pode ser executada." },
    { SWD_FAILED_CHECKS,            "A opera\u00e7\u00e3o solicitada n\u00e3o foi executada devido a uma falha de valida\u00e7\u00e3o." },
    { SWD_INVALID_PARAMETER_VALUE,  "O valor especificado para o par\u00e2metro \"{0}\" n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_NO_VALID_POLICY_REGION,   "Nenhum objeto PolicyRegion v\u00e1lido foi localizado para o recurso ResourceGroup. Verifique se esse recurso \u00e9 gerenciado e se uma pol\u00edtica padr\u00e3o dedicada est\u00e1 definida no n\u00edvel de regi\u00e3o de pol\u00edtica." },

    { SWD_INVALID_DP_TYPE,            "O valor especificado para o par\u00e2metro \"CLType\" n\u00e3o \u00e9 v\u00e1lido." },
    { SWD_INVALID_DP_MAX_LOGIN_ALLOWED, "O valor especificado para o par\u00e2metro \"CLMaxLoginAllowed\" n\u00e3o \u00e9 v\u00e1lido. O valor deve ser maior ou igual a -1" },
    { SWD_INVALID_DP_SHUTDOWN_DISABLED, "O valor especificado para o par\u00e2metro \"CLDisableShutdown\" n\u00e3o \u00e9 v\u00e1lido." },

    };

};
