/*
 * Supplies the French texts for a resource bundle whose base name is this class's name without the
 * _fr suffix, so ResourceBundle.getBundle picks it for a French locale. Each public String
 * constant is a lookup key whose value equals its own name, and the private contents_ table pairs
 * each such key with a French label or message. ListResourceBundle calls getContents to build its
 * key lookup, after which getString or getObject return the paired text. A key absent here is
 * searched in the parent bundle and otherwise ends in MissingResourceException. Texts holding {0}
 * or {1} are MessageFormat patterns, and in those each apostrophe is written twice.
 */
package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so getContents is the only method it must supply; lookup, caching
 * and the parent chain come from the base class. Rows of contents_ may be in any order because
 * lookup goes by key, not position, and their order differs from the order the keys are declared
 * in; each key constant below appears in exactly one row.
 */
public class SoftwareDistributionSchedulingResources_fr extends
        ListResourceBundle {

    // Copyright section
    public static String bin_copyright = "\n\n"
            + "Licensed Materials - Property of IBM \n"
            + "5698-SWD \n"
            + "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

    /**
     * Returns the same static contents_ array on each call rather than building a new one.
     * ListResourceBundle reads it when it builds its lookup and throws NullPointerException if a
     * row has a null key or value, so each row must pair a non-null String key with non-null text.
     */
    public Object[][] getContents() {
        return contents_;
    }

    // ///////////////////////////////////////////////
    // Keys definition //
    // ///////////////////////////////////////////////

    // Generic names
    public static final String SWD_SOFTWAREDISTRIBUTION = "SWD_SOFTWAREDISTRIBUTION";
    /**
     * These generic keys map to short French labels for operations and objects, such as
     * "Installer" for SWD_INSTALL and "Progiciel" for SWD_SOFTWAREPACKAGE. They have no
     * placeholders, so a label can be shown as getString returns it or passed as an argument into
     * one of the message patterns below.
     */
    public static final String SWD_INSTALL = "SWD_INSTALL";
    public static final String SWD_REMOVE = "SWD_REMOVE";
    public static final String SWD_ACCEPT = "SWD_ACCEPT";
    public static final String SWD_COMMIT = "SWD_COMMIT";
    public static final String SWD_UNDO = "SWD_UNDO";
    public static final String SWD_LOAD = "SWD_LOAD";
    public static final String SWD_UNLOAD = "SWD_UNLOAD";
    public static final String SWD_SEND = "SWD_SEND";
    public static final String SWD_RETRIEVE = "SWD_RETRIEVE";
    public static final String SWD_DELETE = "SWD_DELETE";
    public static final String SWD_DATA_MOVING = "SWD_DATA_MOVING";
    public static final String SWD_SOFTWAREPACKAGE = "SWD_SOFTWAREPACKAGE";

    // Messages
    public static final String SWD_UNSUPP_OP = "SWD_UNSUPP_OP";
    /**
     * Pattern with one argument, {0}, the operation name, like SWD_UNSUPP_OP and
     * SWD_TARGET_LIST_NULL. Its apostrophes are doubled because MessageFormat reads a single
     * apostrophe as the start of quoted text and drops it, so "n''a" formats to "n'a".
     */
    public static final String SWD_PARAMETERS_NULL = "SWD_PARAMETERS_NULL";

    /**
     * This key and the two after it map to texts without placeholders that are written with single
     * apostrophes. Read with getString they show as stored; a caller that formats them with
     * MessageFormat loses each apostrophe.
     */
    public static final String SWD_SP_MISSING = "SWD_SP_MISSING";
    public static final String SWD_SP_INVALID = "SWD_SP_INVALID";
    public static final String SWD_BASE_SP_INVALID = "SWD_BASE_SP_INVALID";

    /**
     * Name and value of a parameter have separate keys, so the message tells which half of a pair
     * could not be read as a string; neither text takes an argument.
     */
    public static final String SWD_PARM_NAME_NOT_STRING = "SWD_PARM_NAME_NOT_STRING";
    public static final String SWD_PARM_VALUE_NOT_STRING = "SWD_PARM_VALUE_NOT_STRING";
    /**
     * Pattern with two arguments: {0} is the parameter name and {1} the operation. Formatting it
     * with "priority" and the SWD_INSTALL label "Installer" gives: Le paramètre "priority" n'est
     * pas valide pour l'opération Installer. The escaped double quotes around {0} print as they
     * are, since MessageFormat quotes only with apostrophes.
     */
    public static final String SWD_UNSUPP_PARM = "SWD_UNSUPP_PARM";

    /**
     * Both texts report a clash between several parameter values rather than one bad value, so
     * neither names a parameter through an argument.
     */
    public static final String SWD_REBOOT_NOT_ALLOWED = "SWD_REBOOT_NOT_ALLOWED";
    public static final String SWD_AUTO_ACCEPT_NOT_ALLOWED = "SWD_AUTO_ACCEPT_NOT_ALLOWED";

    /**
     * From here to SWD_INVALID_DISPOSABLE each key names one parameter whose value failed a check.
     * The French texts take no argument, so the choice of key alone fixes which parameter the
     * message names.
     */
    public static final String SWD_INVALID_TRANX = "SWD_INVALID_TRANX";
    public static final String SWD_INVALID_REBOOT = "SWD_INVALID_REBOOT";
    public static final String SWD_INVALID_UNDO = "SWD_INVALID_UNDO";
    public static final String SWD_INVALID_DIST_MODE = "SWD_INVALID_DIST_MODE";
    public static final String SWD_INVALID_PRIORITY = "SWD_INVALID_PRIORITY";
    public static final String SWD_INVALID_SEND_TIMEOUT = "SWD_INVALID_SEND_TIMEOUT";
    public static final String SWD_INVALID_RESULT_TIMEOUT = "SWD_INVALID_RESULT_TIMEOUT";
    public static final String SWD_INVALID_NOTIFY_INTERVAL = "SWD_INVALID_NOTIFY_INTERVAL";
    /**
     * The three _UNIT keys are separate from the timeout and interval keys above, so a message can
     * tell a bad unit apart from a bad amount for the same setting.
     */
    public static final String SWD_INVALID_SEND_TIMEOUT_UNIT = "SWD_INVALID_SEND_TIMEOUT_UNIT";
    public static final String SWD_INVALID_RESULT_TIMEOUT_UNIT = "SWD_INVALID_RESULT_TIMEOUT_UNIT";
    public static final String SWD_INVALID_NOTIFY_INTERVAL_UNIT = "SWD_INVALID_NOTIFY_INTERVAL_UNIT";
    public static final String SWD_INVALID_DEADLINE = "SWD_INVALID_DEADLINE";

    public static final String SWD_INVALID_FORCE = "SWD_INVALID_FORCE";
    public static final String SWD_INVALID_WAKE_ON_LAN = "SWD_INVALID_WAKE_ON_LAN";
    public static final String SWD_INVALID_MOBILE_HIDDEN = "SWD_INVALID_MOBILE_HIDDEN";
    /**
     * Unlike the single-parameter keys, this one reports that both an absolute and a relative
     * deadline were given; its text states that only one of the two may be set.
     */
    public static final String SWD_ABSOLUTE_AND_RELATIVE_DEADLINE = "SWD_ABSOLUTE_AND_RELATIVE_DEADLINE";
    public static final String SWD_INVALID_ROAM_EP = "SWD_INVALID_ROAM_EP";
    public static final String SWD_INVALID_IGNORE = "SWD_INVALID_IGNORE";

    public static final String SWD_INVALID_FROM_CD = "SWD_INVALID_FROM_CD";
    public static final String SWD_INVALID_FROM_FILESERVER = "SWD_INVALID_FROM_FILESERVER";
    public static final String SWD_INVALID_AUTO_ACCEPT = "SWD_INVALID_AUTO_ACCEPT";
    public static final String SWD_INVALID_AUTO_COMMIT = "SWD_INVALID_AUTO_COMMIT";
    public static final String SWD_INVALID_FROM_DEPOT = "SWD_INVALID_FROM_DEPOT";
    public static final String SWD_INVALID_DISPOSABLE = "SWD_INVALID_DISPOSABLE";

    /**
     * Its text takes the operation name as {0}, the same argument as SWD_PARAMETERS_NULL, and its
     * row sits next to that key in contents_ rather than in declaration order.
     */
    public static final String SWD_TARGET_LIST_NULL = "SWD_TARGET_LIST_NULL";

    /**
     * SWD_SP_NOT_EXISTING, SWD_BASE_SP_NOT_EXISTING, SWD_DIST_MODE_NOT_ALLOWED and
     * SWD_SP_NOT_IMPORTED each take the operation name as {0} and state why that operation cannot
     * run; SWD_DM_SP_NOT_EXISTING follows the same form.
     */
    public static final String SWD_SP_NOT_EXISTING = "SWD_SP_NOT_EXISTING";
    public static final String SWD_BASE_SP_NOT_EXISTING = "SWD_BASE_SP_NOT_EXISTING";
    public static final String SWD_DIST_MODE_NOT_ALLOWED = "SWD_DIST_MODE_NOT_ALLOWED";
    public static final String SWD_SP_NOT_IMPORTED = "SWD_SP_NOT_IMPORTED";

    /**
     * Takes the operation name as {0}. SWD_EXEC_MODE_INVALID also takes the operation as {0},
     * there shown in double quotes, while SWD_INVALID_UNDO_TRANX takes no argument.
     */
    public static final String SWD_INVALID_PARMS_FOR_EXEC = "SWD_INVALID_PARMS_FOR_EXEC";
    public static final String SWD_EXEC_MODE_INVALID = "SWD_EXEC_MODE_INVALID";
    public static final String SWD_INVALID_UNDO_TRANX = "SWD_INVALID_UNDO_TRANX";

    /**
     * Takes the operation name as {0}, shown in double quotes, and sends the reader to the log for
     * details. With the SWD_REMOVE label "Retirer" as argument the text begins: Echec de
     * l'opération "Retirer".
     */
    public static final String SWD_OPERATION_FAILED = "SWD_OPERATION_FAILED";

    /**
     * SWD_INVALID_TARGET covers a target that is missing or of the wrong type, while
     * SWD_TARGETS_ALL_INVALID says no given target is valid; neither names a target through an
     * argument.
     */
    public static final String SWD_INVALID_TARGET = "SWD_INVALID_TARGET";
    public static final String SWD_TARGETS_ALL_INVALID = "SWD_TARGETS_ALL_INVALID";

    // Messages related to data moving
    public static final String SWD_SOURCE_HOST_MISSING = "SWD_SOURCE_HOST_MISSING";
    /**
     * SWD_SOURCE_HOST_MISSING reports an absent source host, and the three
     * SWD_INVALID_*_SOURCE_HOST keys report a host that is undefined or of the wrong type; none of
     * these texts takes an argument.
     */
    public static final String SWD_DM_SP_NOT_EXISTING = "SWD_DM_SP_NOT_EXISTING";
    public static final String SWD_INVALID_SOURCE_HOST = "SWD_INVALID_SOURCE_HOST";
    public static final String SWD_INVALID_EP_SOURCE_HOST = "SWD_INVALID_EP_SOURCE_HOST";
    public static final String SWD_INVALID_DM_SOURCE_HOST = "SWD_INVALID_DM_SOURCE_HOST";

    // invalid Code Page transaction parameter
    public static final String SWD_INVALID_CODE_PAGE_TX = "SWD_INVALID_CODE_PAGE_TX";
    // invalid Recursive Switch transaction parameter
    public static final String SWD_INVALID_RECURSIVE_TX = "SWD_INVALID_RECURSIVE_TX";

    // invalid SWD dependency specification
    public static final String SWD_INVALID_SW_DEP_SPEC = "SWD_INVALID_SW_DEP_SPEC";
    /**
     * Reports a dependency given with a bad package name, while SWD_INVALID_SW_DEP_SPEC reports
     * one given with a bad type.
     */
    public static final String SWD_INVALID_SW_DEP = "SWD_INVALID_SW_DEP";

    /**
     * These three keys report failures around the distribution manager: it was not found, it threw
     * an exception while running a control command, or its interface failed to start.
     */
    public static final String SWD_DIST_MGR_NOT_FOUND = "SWD_DIST_MGR_NOT_FOUND";
    public static final String SWD_DIST_MGR_CMD_FAILED = "SWD_DIST_MGR_CMD_FAILED";
    public static final String SWD_NO_MDIST_GUI = "SWD_NO_MDIST_GUI";

    /**
     * Its text names four source parameters at once, so it reports a bad combination of them
     * rather than one bad value.
     */
    public static final String SWD_DATA_SOURCE_INVALID = "SWD_DATA_SOURCE_INVALID";
    public static final String SWD_INVALID_MANDATORY_DATE = "SWD_INVALID_MANDATORY_DATE";
    public static final String SWD_INVALID_ESCALATE_DATE = "SWD_INVALID_ESCALATE_DATE";
    /**
     * Reports that the number of messages and the number of dates differ; the text takes no
     * argument, so the two counts are not shown.
     */
    public static final String SWD_MISMATCH_DATE_MESSAGE = "SWD_MISMATCH_DATE_MESSAGE";

    public static final String SWD_INVALID_DEPENDENCY_CHECK = "SWD_INVALID_DEPENDENCY_CHECK";
    public static final String SWD_INVALID_RELATIVE_DEADLINE = "SWD_INVALID_RELATIVE_DEADLINE";
    public static final String SWD_INVALID_FORCE_MANDATORY = "SWD_INVALID_FORCE_MANDATORY";

    /**
     * Takes no argument, so the message does not name the operation the user was refused.
     */
    public static final String SWD_UNAUTHORIZED = "SWD_UNAUTHORIZED";
    /**
     * Takes the package name as {0}, shown in double quotes.
     */
    public static final String SWD_NO_LENIENT_ATTRIBUTE = "SWD_NO_LENIENT_ATTRIBUTE";
    public static final String SWD_INVALID_LENIENT_DISTRIBUTION = "SWD_INVALID_LENIENT_DISTRIBUTION";
    /**
     * SWD_NO_TRM and SWD_TRM_FAILURE end with the same advice to check the installation; the first
     * covers failing to obtain the object at all, the second an error while reading target
     * information through it.
     */
    public static final String SWD_NO_TRM = "SWD_NO_TRM";
    public static final String SWD_TRM_FAILURE = "SWD_TRM_FAILURE";

    /**
     * Each key from here through SWD_INVALID_RETRY_UNICAST reports one bad parameter value with no
     * argument, in the same way as the earlier SWD_INVALID_* keys.
     */
    public static final String SWD_INVALID_ENABLE_NOTIFICATION = "SWD_INVALID_ENABLE_NOTIFICATION";
    public static final String SWD_INVALID_ALLOW_DEFER = "SWD_INVALID_ALLOW_DEFER";
    public static final String SWD_INVALID_ALLOW_REJECT = "SWD_INVALID_ALLOW_REJECT";
    public static final String SWD_INVALID_DEFAULT_ACTION = "SWD_INVALID_DEFAULT_ACTION";
    public static final String SWD_INVALID_DEFAULT_TIMEOUT = "SWD_INVALID_DEFAULT_TIMEOUT";
    public static final String SWD_INVALID_DEFAULT_TIMEOUT_UNIT = "SWD_INVALID_DEFAULT_TIMEOUT_UNIT";
    public static final String SWD_INVALID_ENABLE_MULTICAST = "SWD_INVALID_ENABLE_MULTICAST";
    public static final String SWD_INVALID_RETRY_UNICAST = "SWD_INVALID_RETRY_UNICAST";

    /**
     * Takes no argument; its text says the operation cannot run because a required object does not
     * exist.
     */
    public static final String SWD_MIDST2_RIM_NOT_FOUND = "SWD_MIDST2_RIM_NOT_FOUND";

    /**
     * SWD_FAILED_CHECKS states only that validation failed. SWD_INVALID_PARAMETER_VALUE takes the
     * parameter name as {0}, so one key can serve any parameter that has no SWD_INVALID_* key of
     * its own.
     */
    public static final String SWD_FAILED_CHECKS = "SWD_FAILED_CHECKS";
    public static final String SWD_INVALID_PARAMETER_VALUE = "SWD_INVALID_PARAMETER_VALUE";

    /**
     * Its text is joined at compile time from two literals into one constant string and takes no
     * argument.
     */
    public static final String SWD_NO_VALID_POLICY_REGION = "SWD_NO_VALID_POLICY_REGION";

    /**
     * The texts of these three keys name their parameters literally as "CLType",
     * "CLMaxLoginAllowed" and "CLDisableShutdown", so renaming one of those parameters means
     * updating its text here too.
     */
    public static final String SWD_INVALID_DP_TYPE = "SWD_INVALID_DP_TYPE";
    /**
     * Its text states the accepted range, a value of -1 or more, so that bound has to match the
     * check that reports this key. For example, 0 and -1 fall in range while -2 does not.
     */
    public static final String SWD_INVALID_DP_MAX_LOGIN_ALLOWED = "SWD_INVALID_DP_MAX_LOGIN_ALLOWED";
    public static final String SWD_INVALID_DP_SHUTDOWN_DISABLED = "SWD_INVALID_DP_SHUTDOWN_DISABLED";

    // ////////////////////////////////////////////////////
    // Definition of contents_ array //
    // ////////////////////////////////////////////////////

    private static final Object[][] contents_ = {

            // Generic names
            { SWD_SOFTWAREDISTRIBUTION, "Software Distribution" },
            { SWD_INSTALL, "Installer" }, { SWD_REMOVE, "Retirer" },
            { SWD_ACCEPT, "Accepter" }, { SWD_COMMIT, "Valider" },
            { SWD_UNDO, "Annuler" }, { SWD_LOAD, "Charger" },
            { SWD_UNLOAD, "Décharger" }, { SWD_SEND, "Envoyer" },
            { SWD_RETRIEVE, "Extraire" }, { SWD_DELETE, "Supprimer" },
            { SWD_DATA_MOVING, "Transfert de données" },
            { SWD_SOFTWAREPACKAGE, "Progiciel" },

            // Messages
            { SWD_UNSUPP_OP, "L''opération \"{0}\" requise n''est pas prise en charge par Software Distribution" },

            { SWD_PARAMETERS_NULL, "Aucun paramètre n''a été spécifié pour l''opération {0}." },
            { SWD_TARGET_LIST_NULL, "Aucune liste cible n''a été spécifiée pour l''opération {0}." },

            { SWD_SP_MISSING, "Le paramètre obligatoire Nom du progiciel n'a pas été spécifié" },
            { SWD_SP_INVALID, "Le nom du progiciel n'est pas valide." },
            { SWD_BASE_SP_INVALID, "Le nom de base du progiciel pour l'installation delta n'est pas valide." },
            { SWD_EXEC_MODE_INVALID, "Le mode d''exécution spécifié pour l''opération \"{0}\" n''est pas cohérent avec l''attribut du progiciel." },

            { SWD_SP_NOT_EXISTING, "L''opération {0} ne peut pas être exécutée car le progiciel spécifié n''existe pas." },
            { SWD_BASE_SP_NOT_EXISTING, "L''opération {0} ne peut pas être exécutée car le progiciel de base spécifié pour l''installation delta n''existe pas." },
            { SWD_DM_SP_NOT_EXISTING, "L''opération {0} ne peut pas être exécutée car le progiciel de transfert de données n''existe pas." },

            { SWD_DIST_MODE_NOT_ALLOWED, "L''opération {0} ne peut pas être exécutée car le mode de distribution demandé ne s''applique pas aux progiciels créés." },
            { SWD_SP_NOT_IMPORTED, "L''opération {0} ne peut pas être exécutée car le progiciel spécifié n''a pas été importée." },

            { SWD_PARM_NAME_NOT_STRING, "Le nom du paramètre ne peut pas être lu." },
            { SWD_PARM_VALUE_NOT_STRING, "La valeur du paramètre ne peut pas être lue." },

            { SWD_UNSUPP_PARM, "Le paramètre \"{0}\" n''est pas valide pour l''opération {1}." },

            { SWD_REBOOT_NOT_ALLOWED, "Les valeurs des paramètres de validation automatique, de transaction et de réamorçage ne sont pas cohérentes." },
            { SWD_AUTO_ACCEPT_NOT_ALLOWED, "Les valeurs des paramètres d'acceptation automatique et d'annulation ne sont pas cohérentes." },

            { SWD_INVALID_TRANX, "La valeur du paramètre Transactionnel n'est pas valide." },
            { SWD_INVALID_UNDO_TRANX, "La valeur de l'attribut de progiciel \"undoable\" n'est pas compatible avec celle du paramètre Transactionnel." },
            { SWD_INVALID_REBOOT, "La valeur du paramètre de réamorçage n'est pas valide." },
            { SWD_INVALID_UNDO, "La valeur du paramètre d'annulation n'est pas valide." },

            { SWD_INVALID_DIST_MODE, "La valeur du paramètre de mode de distribution n'est pas valide." }, { SWD_INVALID_PRIORITY, "La valeur du paramètre de priorité n'est pas valide." },
            { SWD_INVALID_SEND_TIMEOUT, "La valeur du paramètre de délai d'expiration de l'envoi n'est pas valide." },
            { SWD_INVALID_RESULT_TIMEOUT, "La valeur du paramètre de délai d'expiration du résultat n'est pas valide." },
            { SWD_INVALID_NOTIFY_INTERVAL, "La valeur du paramètre d'intervalle de notification n'est pas valide." },
            { SWD_INVALID_SEND_TIMEOUT_UNIT, "La valeur du paramètre d'unité du délai d'expiration de l'envoi n'est pas valide." },
            { SWD_INVALID_RESULT_TIMEOUT_UNIT, "La valeur du paramètre d'unité du délai d'expiration du résultat n'est pas valide." },
            { SWD_INVALID_NOTIFY_INTERVAL_UNIT, "La valeur du paramètre d'unité de l'intervalle de notification n'est pas valide." },
            { SWD_INVALID_DEADLINE, "La valeur du paramètre d'échéance n'est pas valide." }, { SWD_INVALID_FORCE, "La valeur du paramètre Forcer n'est pas valide." },
            { SWD_INVALID_IGNORE, "La valeur du paramètre Ignorer n'est pas valide." },
            { SWD_INVALID_WAKE_ON_LAN, "La valeur du paramètre de fonction de réveil pour réseau local n'est pas valide." },
            { SWD_INVALID_ROAM_EP, "La valeur du paramètre de délocalisation de noeud final n'est pas valide." },
            { SWD_INVALID_FROM_CD, "La valeur du paramètre A partir du CD n'est pas valide." },
            { SWD_INVALID_FROM_FILESERVER, "La valeur du paramètre A partir du serveur de fichiers n'est pas valide." },

            { SWD_INVALID_AUTO_ACCEPT, "La valeur du paramètre d'acceptation automatique n'est pas valide." },
            { SWD_INVALID_AUTO_COMMIT, "La valeur du paramètre de validation automatique n'est pas valide." },

            { SWD_INVALID_FROM_DEPOT, "La valeur du paramètre de dépôt source n'est pas valide." },
            { SWD_INVALID_DISPOSABLE, "La valeur du paramètre Jetable n'est pas valide." },

            { SWD_INVALID_PARMS_FOR_EXEC, "Les paramètres d''exécution de l''opération {0} ne sont pas valides." },

            { SWD_OPERATION_FAILED, "Echec de l''opération \"{0}\". Reportez-vous au journal de Software Distribution pour plus d''informations." },

            { SWD_INVALID_TARGET, "Aucune cible n'a été indiquée ou le type indiqué ne correspond pas aux spécifications requises par l'opération." },
            { SWD_INVALID_SW_DEP, "Une dépendance logicielle a été spécifiée sous un nom de progiciel non valide." },
            { SWD_INVALID_SW_DEP_SPEC, "Une dépendance logicielle a été spécifiée avec un type non valide." },

            { SWD_INVALID_CODE_PAGE_TX, "La valeur du paramètre de conversion de la page de codes n'est pas valide." },
            { SWD_INVALID_RECURSIVE_TX, "La valeur du paramètre de récursivité n'est pas valide." },

            { SWD_INVALID_SOURCE_HOST, "L'hôte source spécifié n'est pas défini ou son type ne correspond pas au type requis par l'opération." },
            { SWD_INVALID_EP_SOURCE_HOST, "Les données d'origine du noeud final ne sont pas définies ou son type ne correspond pas au type requis par l'opération." },
            { SWD_INVALID_DM_SOURCE_HOST, "L'hôte source DM indiqué n'est pas défini ou son type ne correspond pas au type requis par l'opération." },
            { SWD_TARGETS_ALL_INVALID, "Aucune cible spécifiée n'est valide pour l'opération demandée." },
            { SWD_SOURCE_HOST_MISSING, "Le paramètre obligatoire Hôte source n'a pas été spécifié." },

            { SWD_DIST_MGR_NOT_FOUND, "La commande de contrôle demandée n'a pas été exécutée car le gestionnaire de distributions est introuvable." },
            { SWD_DIST_MGR_CMD_FAILED, "Le gestionnaire de distributions a renvoyé une exception lors de l'exécution de la commande de contrôle demandée." },
            { SWD_NO_MDIST_GUI, "Une erreur est survenue lors du lancement de l'interface du gestionnaire de distributions." },

            { SWD_DATA_SOURCE_INVALID, "La combinaison des paramètres A partir du dépôt, Jetable, A partir du serveur de fichiers et A partir du CD n'est pas valide." },

            { SWD_INVALID_MANDATORY_DATE, "La valeur du paramètre de date obligatoire n'est pas valide." },
            { SWD_INVALID_ESCALATE_DATE, "La valeur du paramètre de date ascendante n'est pas valide." },
            { SWD_MISMATCH_DATE_MESSAGE, "Le nombre de messages est différent du nombre de dates." },

            { SWD_INVALID_DEPENDENCY_CHECK, "La valeur indiquée pour le paramètre de vérification des dépendances n'est pas valide." },
            { SWD_INVALID_RELATIVE_DEADLINE, "La valeur indiquée pour le paramètre d'échéance par défaut n'est pas valide." },
            { SWD_INVALID_FORCE_MANDATORY, "La valeur indiquée pour le paramètre Forcer obligatoirement n'est pas valide." },

            { SWD_UNAUTHORIZED, "L'utilisateur n'a pas le droit d'exécuter l'opération." },
            { SWD_NO_LENIENT_ATTRIBUTE, "Une ou plusieurs cibles ne sont pas abonnés au Gestionnaire de profils contenant le progiciel \"{0}\"." },
            { SWD_INVALID_LENIENT_DISTRIBUTION, "La valeur indiquée pour le paramètre de distribution non restrictive n'est pas valide." },
            { SWD_INVALID_MOBILE_HIDDEN, "La valeur indiquée pour le paramètre Mobile masqué est incorrecte." },
            { SWD_ABSOLUTE_AND_RELATIVE_DEADLINE, "Vous ne pouvez pas indiquer la date d'échéance relative et absolue. Une seule valeur est admise." },
            { SWD_NO_TRM, "Le Planificateur d'activités ne peut pas obtenir l'objet ResourceManager. Vérifiez  que le Gestionnaire de ressources est correctement installé." },
            { SWD_TRM_FAILURE, "Une erreur s'est produite pendant que le Planificateur d'activités récupérait des informations cible sur le Gestionnaire de ressources. Vérifiez  que le Gestionnaire de ressources est correctement installé." },
            { SWD_INVALID_ENABLE_NOTIFICATION, "La valeur indiquée pour le paramètre d'activation de notification est incorrecte." },
            { SWD_INVALID_ALLOW_DEFER, "La valeur indiquée pour le paramètre d'autorisation de mise en différé est incorrecte." },
            { SWD_INVALID_ALLOW_REJECT, "La valeur indiquée pour le paramètre d'autorisation de rejet est incorrecte." },
            { SWD_INVALID_DEFAULT_ACTION, "La valeur indiquée pour le paramètre d'action par défaut est incorrecte." },
            { SWD_INVALID_DEFAULT_TIMEOUT, "La valeur indiquée pour le paramètre de délai d'expiration par défaut est incorrecte." },
            { SWD_INVALID_DEFAULT_TIMEOUT_UNIT, "La valeur indiquée pour le paramètre d'unité de délai d'expiration par défaut est incorrecte." },
            { SWD_INVALID_ENABLE_MULTICAST, "La valeur indiquée pour le paramètre d'activation de multidiffusion est incorrecte." },
            { SWD_INVALID_RETRY_UNICAST, "La valeur indiquée pour le paramètre de reprise de diffusion point à point est incorrecte." },
            { SWD_MIDST2_RIM_NOT_FOUND, "L'objet RIM MDist2 n'existe pas. L'opération ne peut pas être exécutée." },
            { SWD_FAILED_CHECKS, "L'opération demandée n'est pas exécutée en raison d'un échec de validation." },
            { SWD_INVALID_PARAMETER_VALUE, "La valeur indiquée pour le paramètre \"{0}\" est incorrect." },
            { SWD_NO_VALID_POLICY_REGION, "Aucun objet PolicyRegion valide n'a été trouvé pour la ressource ResourceGroup. Vérifiez que cette ressource est gérée et qu'une  " +
                    "règle d'administration par défaut est définie au niveau de la région d'administration." },
            { SWD_INVALID_DP_TYPE, "La valeur indiquée pour le paramètre \"CLType\" est incorrecte." },
            { SWD_INVALID_DP_MAX_LOGIN_ALLOWED, "La valeur indiquée pour le paramètre \"CLMaxLoginAllowed\" est incorrecte. La valeur doit être supérieure ou égale à -1." },
            { SWD_INVALID_DP_SHUTDOWN_DISABLED, "La valeur indiquée pour le paramètre \"CLDisableShutdown\" n'est pas valide." }
    };
}
