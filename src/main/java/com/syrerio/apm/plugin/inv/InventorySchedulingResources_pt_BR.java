/*
 * Supplies Brazilian Portuguese message texts for inventory scheduling operations, such as scans,
 * parameter checks, target validation and distribution-manager control. The standard
 * resource-bundle machinery reads the fixed key/text table through getContents and answers lookups
 * by key. Each public string constant holds one of those keys, so callers can name a message
 * without retyping the key. Texts containing {0} or {1} are positional patterns; a plain string
 * lookup returns them with the braces still in place, so the caller has to fill them.
 */
package com.syrerio.apm.plugin.inv;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix is what lets ResourceBundle.getBundle pick this class for a pt_BR locale. A
 * key that is absent here is looked up in the parent bundle instead, and if no bundle in that
 * chain has it, getString throws MissingResourceException.
 */
public class InventorySchedulingResources_pt_BR extends ListResourceBundle
{
  /**
   * SCCS version identifier
   **/
  private static final String sccsId =
    "@(#)89       1.38  nls/LP/APMCommon/pt_BR/src/com/syrerio/apm/plugin/inv/InventorySchedulingResources_pt_BR.java, tio_l10n_pt_BR, l10n_tio_dev 10/9/06 19:42:35";
  
  /**
   * Contents of this bundle
   **/
  private static final Object[][] contents_ =
    {
    {"INVENTORY_SCAN", "Descoberta"},
    {"INV_INVALID_PARMS_FOR_SCAN","Os par\u00E2metros especificados para a opera\u00E7\u00E3o {0} n\u00E3o s\u00E3o v\u00E1lidos."},
    {"INV_UNAUTHORIZED","O usu\u00E1rio n\u00E3o est\u00E1 autorizado a executar esta opera\u00E7\u00E3o."},
    {"INV_UNSUPP_OP","A opera\u00E7\u00E3o solicitada \"{0}\" n\u00E3o \u00E9 suportada pelo Inventory"},
    {"INV_PARAMETERS_NULL","N\u00E3o foram especificados par\u00E2metros para a opera\u00E7\u00E3o {0}."},
    {"INV_TARGET_LIST_NULL","N\u00E3o foi especificada a lista de destino para a opera\u00E7\u00E3o {0}."},
    {"INV_IP_MISSING","N\u00E3o se especificou o par\u00E2metro obrigat\u00F3rio nome do Perfil de Configura\u00E7\u00E3o do Inventory"},
    {"INV_IP_INVALID","Nome do Perfil de Configura\u00E7\u00E3o do Inventory n\u00E3o \u00E9 v\u00E1lido. "},
    {"INV_PARM_NAME_NOT_STRING","O nome do par\u00E2metro n\u00E3o pode ser lido."},
    {"INV_PARM_VALUE_NOT_STRING","O valor do par\u00E2metro n\u00E3o pode ser lido."},
    {"INV_UNSUPP_PARM","O par\u00E2metro \"{0}\" n\u00E3o \u00E9 v\u00E1lido para a opera\u00E7\u00E3o {1}."},
    {"INV_INVALID_DIST_MODE","O valor especificado para o par\u00E2metro Modo de Distribui\u00E7\u00E3o n\u00E3o \u00E9 v\u00E1lido."},

    {"INV_INVALID_PRIORITY","O valor especificado para o par\u00E2metro Prioridade n\u00E3o \u00E9 v\u00E1lido."},
    {"INV_INVALID_SEND_TIMEOUT","O valor especificado para o par\u00E2metro Tempo Limite de Envio n\u00E3o \u00E9 v\u00E1lido."},
    {"INV_INVALID_RESULT_TIMEOUT","O valor especificado para o par\u00E2metro Tempo Limite de Resultado n\u00E3o \u00E9 v\u00E1lido."},
    {"INV_INVALID_NOTIFY_INTERVAL","O valor especificado para o par\u00E2metro Intervalo de Notifica\u00E7\u00E3o n\u00E3o \u00E9 v\u00E1lido."},
    {"INV_INVALID_SEND_TIMEOUT_UNIT","O valor especificado para o par\u00E2metro Unidade de Tempo Limite de Envio n\u00E3o \u00E9 v\u00E1lido."},
    {"INV_INVALID_RESULT_TIMEOUT_UNIT","O valor especificado para o par\u00E2metro Unidade de Tempo Limite de Resultado n\u00E3o \u00E9 v\u00E1lido."},
    {"INV_INVALID_NOTIFY_INTERVAL_UNIT","O valor especificado para o par\u00E2metro Unidade do Intervalo de Notifica\u00E7\u00E3o n\u00E3o \u00E9 v\u00E1lido."},
    {"INV_INVALID_DEADLINE","O valor especificado para o par\u00E2metro Prazo Final n\u00E3o \u00E9 v\u00E1lido."},
    {"INV_INVALID_FORCE","O valor especificado para o par\u00E2metro For\u00E7ar n\u00E3o \u00E9 v\u00E1lido."},
    {"INV_INVALID_IGNORE","O valor especificado para o par\u00E2metro Ignorar n\u00E3o \u00E9 v\u00E1lido."},
    {"INV_INVALID_WAKE_ON_LAN","O valor especificado para o par\u00E2metro Wake on Lan n\u00E3o \u00E9 v\u00E1lido."},
    {"INV_INVALID_ROAM_EP","O valor especificado para o par\u00E2metro Roaming EP n\u00E3o \u00E9 v\u00E1lido."},

    {"INV_INVALID_PARMS_FOR_EXEC","Os par\u00E2metros especificados para executar a opera\u00E7\u00E3o {0} n\u00E3o s\u00E3o v\u00E1lidos."},
    {"INV_OPERATION_FAILED","A opera\u00E7\u00E3o \"{0}\" falhou. Consulte o registro de Distribui\u00E7\u00E3o para obter mais informa\u00E7\u00F5es."},
    {"INV_INVALID_TARGET","O destino especificado n\u00E3o est\u00E1 definido ou seu tipo n\u00E3o corresponde ao tipo requerido pela opera\u00E7\u00E3o."},
    {"INV_TARGETS_ALL_INVALID","Nenhum dos destinos especificados \u00E9 v\u00E1lido para a opera\u00E7\u00E3o solicitada."},

    {"INV_DIST_MGR_NOT_FOUND","O comando de controle solicitado n\u00E3o foi executado porque o Gerenciador de Distribui\u00E7\u00E3o n\u00E3o p\u00F4de ser encontrado."},
    {"INV_DIST_MGR_CMD_FAILED","O Gerenciador de Distribui\u00E7\u00E3o retornou uma exce\u00E7\u00E3o ao executar o comando de controle solicitado."},
    {"INV_NO_MDIST_GUI","Ocorreu um erro quando a interface do Gerenciador de Distribui\u00E7\u00E3o estava sendo iniciada."},
    {"INV_DATA_SOURCE_INVALID", "A combina\u00E7\u00E3o dos par\u00E2metros Dep\u00F3sito de Origem, Descart\u00E1vel, Fileserver de Origem, CD de Origem \u00E9 inv\u00E1lida."},
    {"INV_INVALID_MANDATORY_DATE","O valor especificado para o par\u00E2metro Data Obrigat\u00F3ria n\u00E3o \u00E9 v\u00E1lido."},
    {"INV_INVALID_ESCALATE_DATE","O valor especificado para o par\u00E2metro Escalar Data n\u00E3o \u00E9 v\u00E1lido."},
    {"INV_MISMATCH_DATE_MESSAGE", "O n\u00FAmero de mensagens \u00E9 diferente do comprimento das datas."},
    {"INV_INVALID_RELATIVE_DEADLINE","O valor especificado para o par\u00E2metro Prazo Final Padr\u00E3o n\u00E3o \u00E9 v\u00E1lido."},
    {"INV_INVALID_FORCE_MANDATORY","O valor especificado para o par\u00E2metro For\u00E7ar Incondicional n\u00E3o \u00E9 v\u00E1lido."},
    {"INV_NO_LENIENT_ATTRIBUTE","Um ou mais destinos n\u00E3o s\u00E3o atualmente assinantes do gerenciador de perfis que cont\u00EAm o pacote de software \"{0}\"."},
    {"INV_INVALID_LENIENT_DISTRIBUTION", "O valor especificado para o par\u00E2metro Modo de Distribui\u00E7\u00E3o Tolerante n\u00E3o \u00E9 v\u00E1lido."},
    {"INV_INVALID_MOBILE_HIDDEN", "O valor especificado para o par\u00E2metro Remoto Oculto n\u00E3o \u00E9 v\u00E1lido."},
    {"INV_ABSOLUTE_AND_RELATIVE_DEADLINE", "Voc\u00EA n\u00E3o pode especificar o tempo final relativo e absoluto. Apenas um valor \u00E9 permitido."},
    {"INV_NO_TRM", "Imposs\u00EDvel para APM obter o objeto ResourceManager. Verifique se TRM est\u00E1 instalado corretamente."},
    {"INV_TRM_FAILURE", "Ocorreu um erro enquanto APM estava recuperando informa\u00E7\u00F5es de destino do TRM. Verifique se TRM est\u00E1 instalado corretamente."}
    };

  /**
   * Returns the contents of this resource bundle.
   *
   * @return the contents
   **/
  public Object[][] getContents() { return contents_; }

  /** 
   * Licensing Statement
   */
  public static final String bin_copyright =
    "\n\nMateriais Licenciados - Propriedade da IBM \n"
    + "(C)Copyright IBM Corporation 2000, 2002 Todos os Direitos Reservados. \n"
    + "Direitos Restritos para Usu\u00E1rios do Governo dos Estados Unidos - Uso, duplica\u00E7\u00E3o e \n"
    + "divulga\u00E7\u00E3o restritos pelo documento GSA ADP Schedule Contract com a IBM \n"
    + "Corporation.\n\n";

  /**
   * Each constant below holds a string equal to its own name, and that string is a key in
   * contents_. Changing a value without changing the matching table row breaks the lookup for that
   * message.
   */
  public static final String INVENTORY_SCAN = "INVENTORY_SCAN";
  /**
   * The text puts the operation name at {0}, inside quotes.
   */
  public static final String INV_UNSUPP_OP = "INV_UNSUPP_OP";
  public static final String INV_PARAMETERS_NULL = "INV_PARAMETERS_NULL";
  /**
   * Its pattern takes the operation name at {0}, the same slot used by the message for parameters
   * given for execution.
   */
  public static final String INV_INVALID_PARMS_FOR_SCAN = "INV_INVALID_PARMS_FOR_SCAN";
  public static final String INV_UNAUTHORIZED = "INV_UNAUTHORIZED";
  /**
   * Covers the case where the required configuration-profile name is absent. A name that is given
   * but not accepted uses the next key instead.
   */
  public static final String INV_IP_MISSING = "INV_IP_MISSING";
  public static final String INV_IP_INVALID = "INV_IP_INVALID";
  /**
   * The name and value variants let a caller report which half of a parameter pair could not be
   * read as text.
   */
  public static final String INV_PARM_NAME_NOT_STRING = "INV_PARM_NAME_NOT_STRING";
  public static final String INV_PARM_VALUE_NOT_STRING = "INV_PARM_VALUE_NOT_STRING";
  /**
   * This is the only entry with two slots: {0} is the rejected parameter name and {1} is the
   * operation it was given to.
   */
  public static final String INV_UNSUPP_PARM = "INV_UNSUPP_PARM";
  /**
   * From here down to the roaming key, each text has the same form: the value given for one named
   * parameter is not valid. Only the parameter label changes.
   */
  public static final String INV_INVALID_DIST_MODE = "INV_INVALID_DIST_MODE";

  /**
   * Only the priority label is specific to this key. The texts that follow reuse that sentence for
   * each timeout and interval.
   */
  public static final String INV_INVALID_PRIORITY = "INV_INVALID_PRIORITY";
  public static final String INV_INVALID_SEND_TIMEOUT = "INV_INVALID_SEND_TIMEOUT";
  public static final String INV_INVALID_RESULT_TIMEOUT = "INV_INVALID_RESULT_TIMEOUT";
  public static final String INV_INVALID_NOTIFY_INTERVAL = "INV_INVALID_NOTIFY_INTERVAL";
  /**
   * The three unit keys are kept separate from the amount keys above. That way an invalid unit can
   * be reported apart from an invalid number for the same timeout or interval.
   */
  public static final String INV_INVALID_SEND_TIMEOUT_UNIT = "INV_INVALID_SEND_TIMEOUT_UNIT";
  public static final String INV_INVALID_RESULT_TIMEOUT_UNIT = "INV_INVALID_RESULT_TIMEOUT_UNIT";
  public static final String INV_INVALID_NOTIFY_INTERVAL_UNIT = "INV_INVALID_NOTIFY_INTERVAL_UNIT";
  /**
   * This covers an absolute deadline value. A relative default deadline has its own key further
   * down, and giving both at once has another.
   */
  public static final String INV_INVALID_DEADLINE = "INV_INVALID_DEADLINE";
  public static final String INV_INVALID_FORCE = "INV_INVALID_FORCE";
  public static final String INV_INVALID_WAKE_ON_LAN = "INV_INVALID_WAKE_ON_LAN";
  /**
   * This text refers to a hidden remote parameter. It appears near the end of the table rather
   * than beside the other parameter texts, but lookup is by key, so row order does not matter.
   */
  public static final String INV_INVALID_MOBILE_HIDDEN = "INV_INVALID_MOBILE_HIDDEN";
  /**
   * Reports that a relative and an absolute deadline were both supplied, and that only one of the
   * two may be given.
   */
  public static final String INV_ABSOLUTE_AND_RELATIVE_DEADLINE = "INV_ABSOLUTE_AND_RELATIVE_DEADLINE";

  /**
   * The roaming and ignore keys come at the end of the group of single-parameter texts in the
   * table.
   */
  public static final String INV_INVALID_ROAM_EP = "INV_INVALID_ROAM_EP";
  public static final String INV_INVALID_IGNORE = "INV_INVALID_IGNORE";

  /**
   * Its text takes the operation name at {0} and reports that no target list was given.
   */
  public static final String INV_TARGET_LIST_NULL = "INV_TARGET_LIST_NULL";
  public static final String INV_INVALID_PARMS_FOR_EXEC = "INV_INVALID_PARMS_FOR_EXEC";
  /**
   * Its text quotes the failed operation at {0} and points the reader to the distribution log.
   */
  public static final String INV_OPERATION_FAILED = "INV_OPERATION_FAILED";
  /**
   * Covers a single target that is undefined or of the wrong type. When every target fails, the
   * next key is used instead.
   */
  public static final String INV_INVALID_TARGET = "INV_INVALID_TARGET";
  public static final String INV_TARGETS_ALL_INVALID = "INV_TARGETS_ALL_INVALID";
  /**
   * The two distribution-manager keys separate a manager that could not be found from a manager
   * that threw while running the requested control command.
   */
  public static final String INV_DIST_MGR_NOT_FOUND = "INV_DIST_MGR_NOT_FOUND";
  public static final String INV_DIST_MGR_CMD_FAILED = "INV_DIST_MGR_CMD_FAILED";
  public static final String INV_NO_MDIST_GUI = "INV_NO_MDIST_GUI";
  /**
   * Its text lists four source parameters whose combination was rejected as a whole. It does not
   * single out one parameter.
   */
  public static final String INV_DATA_SOURCE_INVALID = "INV_DATA_SOURCE_INVALID";
  public static final String INV_INVALID_MANDATORY_DATE = "INV_INVALID_MANDATORY_DATE";
  public static final String INV_INVALID_ESCALATE_DATE = "INV_INVALID_ESCALATE_DATE";
  /**
   * Its text says the number of messages differs from the length of the dates, so the two lists
   * must match in size.
   */
  public static final String INV_MISMATCH_DATE_MESSAGE = "INV_MISMATCH_DATE_MESSAGE";
  public static final String INV_INVALID_RELATIVE_DEADLINE = "INV_INVALID_RELATIVE_DEADLINE";
  public static final String INV_INVALID_FORCE_MANDATORY = "INV_INVALID_FORCE_MANDATORY";
  /**
   * Its text names the software package at {0}. It reports targets that do not subscribe to the
   * profile manager containing that package.
   */
  public static final String INV_NO_LENIENT_ATTRIBUTE = "INV_NO_LENIENT_ATTRIBUTE";
  public static final String INV_INVALID_LENIENT_DISTRIBUTION = "INV_INVALID_LENIENT_DISTRIBUTION";
  /**
   * The last two keys cover the ResourceManager object: one for when it cannot be obtained, one
   * for errors while reading target data through TRM. Both texts ask the reader to check that TRM
   * is installed.
   */
  public static final String INV_NO_TRM = "INV_NO_TRM";
  public static final String INV_TRM_FAILURE = "INV_TRM_FAILURE";
}
