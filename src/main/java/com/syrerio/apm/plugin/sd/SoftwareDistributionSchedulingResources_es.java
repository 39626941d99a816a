/*
 * Supplies Spanish-language text for the software distribution scheduling plugin as a
 * java.util.ListResourceBundle. Public string constants name each lookup key, and the private
 * contents_ table pairs every key with its Spanish label or message. ListResourceBundle calls
 * getContents when it first needs a value and builds its lookup table from the returned pairs.
 * Callers then look texts up by key through the ResourceBundle API. Entries with {0} or {1} hold
 * argument slots that the caller fills in.
 */
package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle loads this class for Spanish locales because its name is the base name
 * plus the "_es" suffix; the base name is
 * com.syrerio.apm.plugin.sd.SoftwareDistributionSchedulingResources. A key with no entry here is
 * looked up in the parent bundle if one is loaded. If no bundle in the chain has the key,
 * getString throws MissingResourceException.
 */
public class SoftwareDistributionSchedulingResources_es extends ListResourceBundle
{
    /**
     * A multi-line notice kept as a plain, non-final static field. It is not one of the pairs in
     * contents_, so getString and getObject lookups never return it; code can only reach it by
     * reading the field directly.
     */
    public static String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor Inc. 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc..\n\n";

    /**
     * Every key constant holds its own identifier as its value, so the key string and the constant
     * name always match. Code may use either the constant or the literal. This key maps to the
     * product title, which is kept untranslated.
     */
    public static final String SWD_SOFTWAREDISTRIBUTION        = "SWD_SOFTWAREDISTRIBUTION";

    /**
     * Keys for the names of the package operations; contents_ maps them to short Spanish verbs
     * such as "Instalar" and "Deshacer", suitable for labels rather than sentences.
     */
    public static final String SWD_INSTALL                     = "SWD_INSTALL";
    public static final String SWD_REMOVE                      = "SWD_REMOVE";
    public static final String SWD_ACCEPT                      = "SWD_ACCEPT";
    public static final String SWD_COMMIT                      = "SWD_COMMIT";
    public static final String SWD_UNDO                        = "SWD_UNDO";

    /**
     * Keys for the data-moving operations and for the group name itself; like the package
     * operations, their texts are single words or short phrases without placeholders.
     */
    public static final String SWD_LOAD                        = "SWD_LOAD";
    public static final String SWD_UNLOAD                      = "SWD_UNLOAD";
    public static final String SWD_SEND                        = "SWD_SEND";
    public static final String SWD_RETRIEVE                    = "SWD_RETRIEVE";
    public static final String SWD_DELETE                      = "SWD_DELETE";
    public static final String SWD_DATA_MOVING                 = "SWD_DATA_MOVING";

    /**
     * Label key for the package noun, used alone rather than inside a sentence.
     */
    public static final String SWD_SOFTWAREPACKAGE             = "SWD_SOFTWAREPACKAGE";

    /**
     * The message for this key quotes the operation name in {0}, for example "Instalar". A caller
     * that leaves the argument out has the literal {0} left in the text.
     */
    public static final String SWD_UNSUPP_OP                   = "SWD_UNSUPP_OP";
    /**
     * Message key for an operation called with no parameters; {0} receives the operation name.
     */
    public static final String SWD_PARAMETERS_NULL             = "SWD_PARAMETERS_NULL";

    /**
     * Keys for a missing or unusable package name, including the base package that an incremental
     * install builds on. None of these texts takes an argument.
     */
    public static final String SWD_SP_MISSING                  = "SWD_SP_MISSING";
    public static final String SWD_SP_INVALID                  = "SWD_SP_INVALID";
    public static final String SWD_BASE_SP_INVALID             = "SWD_BASE_SP_INVALID";
    /**
     * These two texts report a parameter name or value that could not be read; neither text names
     * the parameter, so the caller must log any detail separately.
     */
    public static final String SWD_PARM_NAME_NOT_STRING        = "SWD_PARM_NAME_NOT_STRING";
    public static final String SWD_PARM_VALUE_NOT_STRING       = "SWD_PARM_VALUE_NOT_STRING";
    /**
     * Its message takes two arguments in this order: {0} is the parameter name and {1} the
     * operation. Swapping them yields a grammatical but wrong sentence.
     */
    public static final String SWD_UNSUPP_PARM                 = "SWD_UNSUPP_PARM";

    /**
     * Keys for combinations of parameters that conflict, as opposed to single bad values; the
     * texts list the parameters involved by their Spanish display names.
     */
    public static final String SWD_REBOOT_NOT_ALLOWED          = "SWD_REBOOT_NOT_ALLOWED";
    public static final String SWD_AUTO_ACCEPT_NOT_ALLOWED     = "SWD_AUTO_ACCEPT_NOT_ALLOWED";

    /**
     * Start of the single-value validation keys. Each maps to a sentence of the same shape, "the
     * value given for parameter X is not valid", with X written as a Spanish display name inside
     * the text rather than passed as an argument.
     */
    public static final String SWD_INVALID_TRANX               = "SWD_INVALID_TRANX";
    public static final String SWD_INVALID_REBOOT              = "SWD_INVALID_REBOOT";
    public static final String SWD_INVALID_UNDO                = "SWD_INVALID_UNDO";
    public static final String SWD_INVALID_DIST_MODE           = "SWD_INVALID_DIST_MODE";
    public static final String SWD_INVALID_PRIORITY            = "SWD_INVALID_PRIORITY";
    public static final String SWD_INVALID_SEND_TIMEOUT        = "SWD_INVALID_SEND_TIMEOUT";
    public static final String SWD_INVALID_RESULT_TIMEOUT      = "SWD_INVALID_RESULT_TIMEOUT";
    public static final String SWD_INVALID_NOTIFY_INTERVAL     = "SWD_INVALID_NOTIFY_INTERVAL";
    /**
     * The unit keys are kept apart from the amount keys so a message can say whether the number or
     * its unit was rejected.
     */
    public static final String SWD_INVALID_SEND_TIMEOUT_UNIT   = "SWD_INVALID_SEND_TIMEOUT_UNIT";
    public static final String SWD_INVALID_RESULT_TIMEOUT_UNIT = "SWD_INVALID_RESULT_TIMEOUT_UNIT";
    public static final String SWD_INVALID_NOTIFY_INTERVAL_UNIT = "SWD_INVALID_NOTIFY_INTERVAL_UNIT";
    /**
     * Message key for a bad absolute deadline value; the relative deadline has its own key further
     * down.
     */
    public static final String SWD_INVALID_DEADLINE            = "SWD_INVALID_DEADLINE";
    public static final String SWD_INVALID_FORCE               = "SWD_INVALID_FORCE";
    public static final String SWD_INVALID_WAKE_ON_LAN         = "SWD_INVALID_WAKE_ON_LAN";
    /**
     * Its message keeps the parameter name in English, as "Mobile Hidden", rather than translating
     * it.
     */
    public static final String SWD_INVALID_MOBILE_HIDDEN         = "SWD_INVALID_MOBILE_HIDDEN";
    /**
     * Reported when both the relative and the absolute deadline are given; the text tells the user
     * that only one of the two may be set.
     */
    public static final String SWD_ABSOLUTE_AND_RELATIVE_DEADLINE         = "SWD_ABSOLUTE_AND_RELATIVE_DEADLINE";


    /**
     * More single-value validation keys, mostly for switches that pick where package data comes
     * from, such as CD, file server or depot.
     */
    public static final String SWD_INVALID_ROAM_EP             = "SWD_INVALID_ROAM_EP";
    public static final String SWD_INVALID_IGNORE              = "SWD_INVALID_IGNORE";
    public static final String SWD_INVALID_FROM_CD             = "SWD_INVALID_FROM_CD";
    public static final String SWD_INVALID_FROM_FILESERVER     = "SWD_INVALID_FROM_FILESERVER";
    public static final String SWD_INVALID_AUTO_ACCEPT         = "SWD_INVALID_AUTO_ACCEPT";
    public static final String SWD_INVALID_AUTO_COMMIT         = "SWD_INVALID_AUTO_COMMIT";
    public static final String SWD_INVALID_FROM_DEPOT          = "SWD_INVALID_FROM_DEPOT";
    public static final String SWD_INVALID_DISPOSABLE          = "SWD_INVALID_DISPOSABLE";

    /**
     * Keys for operation-level failures; most of their messages take the operation name as {0}.
     */
    public static final String SWD_TARGET_LIST_NULL            = "SWD_TARGET_LIST_NULL";
    public static final String SWD_SP_NOT_EXISTING             = "SWD_SP_NOT_EXISTING";
    public static final String SWD_BASE_SP_NOT_EXISTING        = "SWD_BASE_SP_NOT_EXISTING";
    public static final String SWD_DIST_MODE_NOT_ALLOWED       = "SWD_DIST_MODE_NOT_ALLOWED";
    public static final String SWD_SP_NOT_IMPORTED             = "SWD_SP_NOT_IMPORTED";

    /**
     * The text for this key takes the operation name in {0}; the key just below it, for the
     * execution mode, quotes the operation in {0} the same way.
     */
    public static final String SWD_INVALID_PARMS_FOR_EXEC      = "SWD_INVALID_PARMS_FOR_EXEC";
    public static final String SWD_EXEC_MODE_INVALID           = "SWD_EXEC_MODE_INVALID";
    /**
     * Reported when the package's undoable attribute does not agree with the Transactional
     * parameter; the message names the attribute in quotes.
     */
    public static final String SWD_INVALID_UNDO_TRANX          = "SWD_INVALID_UNDO_TRANX";

    /**
     * Its message quotes the operation name in {0} and sends the user to the Software Distribution
     * log for details.
     */
    public static final String SWD_OPERATION_FAILED            = "SWD_OPERATION_FAILED";

    /**
     * Two levels of target failure: one bad or missing target, and a separate key for the case
     * where none of the given targets is valid.
     */
    public static final String SWD_INVALID_TARGET              = "SWD_INVALID_TARGET";
    public static final String SWD_TARGETS_ALL_INVALID         = "SWD_TARGETS_ALL_INVALID";
    
    /**
     * Source host keys; the first reports a required source host left out, the second a
     * data-moving package that does not exist, with the operation in {0}.
     */
    public static final String SWD_SOURCE_HOST_MISSING         = "SWD_SOURCE_HOST_MISSING";
    public static final String SWD_DM_SP_NOT_EXISTING          = "SWD_DM_SP_NOT_EXISTING";
    
    /**
     * Source host type checks, split by the kind of source: a general source host, endpoint data
     * or a data-moving host. Each text says the source is undefined or of the wrong type.
     */
    public static final String SWD_INVALID_SOURCE_HOST         = "SWD_INVALID_SOURCE_HOST";
    public static final String SWD_INVALID_EP_SOURCE_HOST      = "SWD_INVALID_EP_SOURCE_HOST";
    public static final String SWD_INVALID_DM_SOURCE_HOST      = "SWD_INVALID_DM_SOURCE_HOST";
    /**
     * Validation keys for the code page conversion and recursive parameters.
     */
    public static final String SWD_INVALID_CODE_PAGE_TX        = "SWD_INVALID_CODE_PAGE_TX";
    public static final String SWD_INVALID_RECURSIVE_TX        = "SWD_INVALID_RECURSIVE_TX";

    /**
     * Software dependency keys: one for a dependency whose package name is not valid, one for a
     * dependency with an unknown type.
     */
    public static final String SWD_INVALID_SW_DEP_SPEC         = "SWD_INVALID_SW_DEP_SPEC";
    public static final String SWD_INVALID_SW_DEP              = "SWD_INVALID_SW_DEP";

    /**
     * Keys for distribution manager control commands: manager not found, a command that threw an
     * exception, and a failure to start the manager's interface.
     */
    public static final String SWD_DIST_MGR_NOT_FOUND          = "SWD_DIST_MGR_NOT_FOUND";
    public static final String SWD_DIST_MGR_CMD_FAILED         = "SWD_DIST_MGR_CMD_FAILED";
    public static final String SWD_NO_MDIST_GUI                = "SWD_NO_MDIST_GUI";

    /**
     * Reported when the combination of the depot, disposable, file server and CD options is not
     * valid, as distinct from one of them having a bad value.
     */
    public static final String SWD_DATA_SOURCE_INVALID         = "SWD_DATA_SOURCE_INVALID";
    public static final String SWD_INVALID_MANDATORY_DATE      = "SWD_INVALID_MANDATORY_DATE";
    public static final String SWD_INVALID_ESCALATE_DATE       = "SWD_INVALID_ESCALATE_DATE";
    /**
     * Reported when the number of messages does not equal the number of dates, so each date needs
     * exactly one message.
     */
    public static final String SWD_MISMATCH_DATE_MESSAGE       = "SWD_MISMATCH_DATE_MESSAGE";
    public static final String SWD_INVALID_DEPENDENCY_CHECK    = "SWD_INVALID_DEPENDENCY_CHECK";
    
    /**
     * Validation keys for the default deadline and forced mandatory parameters.
     */
    public static final String SWD_INVALID_RELATIVE_DEADLINE       = "SWD_INVALID_RELATIVE_DEADLINE";
    public static final String SWD_INVALID_FORCE_MANDATORY         = "SWD_INVALID_FORCE_MANDATORY";
    /**
     * Message key for a user who may not run the operation; the text names neither the user nor
     * the operation.
     */
    public static final String SWD_UNAUTHORIZED                    = "SWD_UNAUTHORIZED";
    /**
     * Its message quotes the package name in {0} and says that one or more targets are not
     * subscribers of the profile manager holding that package.
     */
    static final public String SWD_NO_LENIENT_ATTRIBUTE             = "SWD_NO_LENIENT_ATTRIBUTE";
    static final public String SWD_INVALID_LENIENT_DISTRIBUTION     = "SWD_INVALID_LENIENT_DISTRIBUTION";
    /**
     * Keys for failures when reaching the resource manager: either the object cannot be obtained,
     * or reading target information from it fails.
     */
    static final public String SWD_NO_TRM                           = "SWD_NO_TRM";
    static final public String SWD_TRM_FAILURE                      = "SWD_TRM_FAILURE";

    /**
     * Keys for the user notification options; their messages keep the parameter names in English,
     * such as "Allow Defer" and "Default Timeout Unit".
     */
    static final public String SWD_INVALID_ENABLE_NOTIFICATION      = "SWD_INVALID_ENABLE_NOTIFICATION";
    static final public String SWD_INVALID_ALLOW_DEFER              = "SWD_INVALID_ALLOW_DEFER";
    static final public String SWD_INVALID_ALLOW_REJECT             = "SWD_INVALID_ALLOW_REJECT";
    static final public String SWD_INVALID_DEFAULT_ACTION           = "SWD_INVALID_DEFAULT_ACTION";
    static final public String SWD_INVALID_DEFAULT_TIMEOUT          = "SWD_INVALID_DEFAULT_TIMEOUT";
    static final public String SWD_INVALID_DEFAULT_TIMEOUT_UNIT     = "SWD_INVALID_DEFAULT_TIMEOUT_UNIT";

    /**
     * Validation keys for the multicast and unicast retry options, also with English parameter
     * names in the text.
     */
    static final public String SWD_INVALID_ENABLE_MULTICAST         = "SWD_INVALID_ENABLE_MULTICAST"; 
    static final public String SWD_INVALID_RETRY_UNICAST            = "SWD_INVALID_RETRY_UNICAST"; 
    /**
     * Reported when the required MDist2 RIM object cannot be found; the text says the operation
     * cannot go ahead.
     */
    static final public String SWD_MIDST2_RIM_NOT_FOUND             = "SWD_MIDST2_RIM_NOT_FOUND"; 
    /**
     * General message key for a request that will not run because a validation check failed; it
     * takes no argument.
     */
    static final public String SWD_FAILED_CHECKS                    = "SWD_FAILED_CHECKS";
    
    /**
     * Generic validation message whose {0} receives the parameter name, for parameters that have
     * no dedicated key.
     */
    static final public String SWD_INVALID_PARAMETER_VALUE          = "SWD_INVALID_PARAMETER_VALUE";
    /**
     * Reported when no valid PolicyRegion is found for a ResourceGroup; the text asks the user to
     * check that the resource is managed and has a default policy.
     */
    static final public String SWD_NO_VALID_POLICY_REGION           = "SWD_NO_VALID_POLICY_REGION";

    //DP Tranx
    static final public String SWD_INVALID_DP_TYPE                  = "SWD_INVALID_DP_TYPE";
    /**
     * The message for this key states the accepted range in its own words: the value must be -1 or
     * greater. The text must be updated if that bound changes.
     */
    static final public String SWD_INVALID_DP_MAX_LOGIN_ALLOWED     = "SWD_INVALID_DP_MAX_LOGIN_ALLOWED";
    /**
     * The messages for this key and the DP type key name the parameters by their literal
     * identifiers, "CLDisableShutdown" and "CLType".
     */
    static final public String SWD_INVALID_DP_SHUTDOWN_DISABLED     = "SWD_INVALID_DP_SHUTDOWN_DISABLED";

    /**
     * The only method a ListResourceBundle subclass must supply. It returns the shared static
     * array itself rather than a copy, and the base class reads the array when it builds its
     * lookup table on first use.
     */
    public Object[][] getContents()
    {
        // The array is built once, when the class is initialized, so every call returns the same
        // pairs.
        return contents_;
    }

    /**
     * Each row is a pair of key and value. The order of rows does not matter, because
     * ListResourceBundle loads them into a hash table. If a key appeared twice, the later row
     * would replace the earlier one. A null key or value makes that load throw
     * NullPointerException. Each key constant declared above has one row here. Placeholders such
     * as {0} use MessageFormat syntax. If these texts are formatted with MessageFormat, an
     * apostrophe added to any of them must be written twice, or the text after it is taken as
     * quoted.
     */
    private static final Object[][] contents_ =
    {

        { SWD_SOFTWAREDISTRIBUTION      ,"Software Distribution"            },
        
        { SWD_INSTALL                   ,"Instalar"                         },
        { SWD_REMOVE                    ,"Eliminar"                         },
        { SWD_ACCEPT                    ,"Aceptar"                          },
        { SWD_COMMIT                    ,"Validar"                          },
        { SWD_UNDO                      ,"Deshacer"                         },
        
        { SWD_LOAD                      ,"Cargar"                           },
        { SWD_UNLOAD                    ,"Retirar"                         },
        { SWD_SEND                      ,"Enviar"                             },
        { SWD_RETRIEVE                  ,"Recuperar"                         },
        { SWD_DELETE                    ,"Suprimir"                          },
        { SWD_DATA_MOVING               ,"Movimiento de datos"          },
        
        { SWD_SOFTWAREPACKAGE           ,"Paquete de software"                         },
        
        { SWD_UNSUPP_OP                 ,"La operación solicitada \"{0}\" no está soportada por Software Distribution"},
        { SWD_PARAMETERS_NULL           ,"No se ha especificado ningún parámetro para la operación {0}."        },
        { SWD_TARGET_LIST_NULL          ,"No se ha especificado ninguna lista de destinos para la operación {0}."   },
        
        { SWD_SP_MISSING                ,"No se ha especificado el parámetro obligatorio Software Package Name. "            },
        { SWD_SP_INVALID                ,"El Paquete de software no es válido."  },
        { SWD_BASE_SP_INVALID           ,"El nombre del paquete de software básico para la instalación incremental no es válido."  },
        { SWD_EXEC_MODE_INVALID         ,"La modalidad de ejecución especificada para la operación \"{0}\" no es coherente con el atributo de paquete." },
        { SWD_SP_NOT_EXISTING           ,"La operación {0} no puede ejecutarse porque el paquete de software especificado no existe." },
        { SWD_BASE_SP_NOT_EXISTING      ,"La operación {0} no puede ejecutarse porque el Paquete básico especificado para la instalación incremental no existe." },
        { SWD_DM_SP_NOT_EXISTING        ,"La operación {0} no puede ejecutarse porque el paquete de software para el Movimiento de datos no existe." },
        { SWD_DIST_MODE_NOT_ALLOWED     ,"La operación {0} no puede ejecutarse porque la modalidad de distribución solicitada no es aplicable para construir paquetes de software."   },
        { SWD_SP_NOT_IMPORTED           ,"La operación {0} no puede ejecutarse porque el paquete de software especificado no se ha importado." },
        { SWD_PARM_NAME_NOT_STRING      ,"No puede leerse el nombre del parámetro."         },
        { SWD_PARM_VALUE_NOT_STRING     ,"No puede leerse el valor del parámetro."         },
        { SWD_UNSUPP_PARM               ,"El parámetro \"{0}\" no es válido para la operación {1}."   },
        { SWD_REBOOT_NOT_ALLOWED        ,"Los parámetros de Validación automática, Transaccional y Reinicio no tienen valores coherentes."  },
        { SWD_AUTO_ACCEPT_NOT_ALLOWED   ,"Los parámetros de Validación automática y Deshacer no tienen valores coherentes." },
        
        { SWD_INVALID_TRANX             ,"El valor especificado para el parámetro Transaccional no es válido."    },
        { SWD_INVALID_UNDO_TRANX        ,"El valor del atributo de paquete \"undoable\" no es coherente con el valor del parámetro Transaccional." },
        { SWD_INVALID_REBOOT            ,"El valor especificado para el parámetro Reinicio no es válido."    },
        { SWD_INVALID_UNDO              ,"El valor especificado para el parámetro Deshacer no es válido."      },
        { SWD_INVALID_DIST_MODE         ,"El valor especificado para el parámetro Modalidad de distribución no es válido."   },
        { SWD_INVALID_PRIORITY          ,"El valor especificado para el parámetro Prioridad no es válido."    },
        { SWD_INVALID_SEND_TIMEOUT      ,"El valor especificado para el parámetro Tiempo de espera de envío no es válido." },
        { SWD_INVALID_RESULT_TIMEOUT    ,"El valor especificado para el parámetro Tiempo de espera de resultado no es válido."},
        { SWD_INVALID_NOTIFY_INTERVAL   ,"El valor especificado para el parámetro Intervalo de notificación no es válido."},
        { SWD_INVALID_SEND_TIMEOUT_UNIT ,"El valor especificado para el parámetro Unidad de tiempo de espera de envío no es válido."},
        { SWD_INVALID_RESULT_TIMEOUT_UNIT ,"El valor especificado para el parámetro Unidad de tiempo de espera de resultado no es válido."},
        { SWD_INVALID_NOTIFY_INTERVAL_UNIT ,"El valor especificado para el parámetro Unidad de intervalo de notificación no es válido."},
        { SWD_INVALID_DEADLINE          ,"El valor especificado para el parámetro Fecha y hora límite no es válido." },
        { SWD_INVALID_FORCE             ,"El valor especificado para el parámetro Forzar no es válido."},
        { SWD_INVALID_IGNORE            ,"El valor especificado para el parámetro Ignorar parámetro no es válido."},
        { SWD_INVALID_WAKE_ON_LAN       ,"El valor especificado para el parámetro Wake On Lan no es válido."},
        { SWD_INVALID_ROAM_EP           ,"El valor especificado para el parámetro Punto final itinerante no es válido."},
        { SWD_INVALID_FROM_CD           ,"El valor especificado para el parámetro Desde CD no es válido."},
        { SWD_INVALID_FROM_FILESERVER   ,"El valor especificado para el parámetro Desde Servidor de Archivos no es válido."},
        { SWD_INVALID_AUTO_ACCEPT       ,"El valor especificado para el parámetro Aceptación automática no es válido."},
        {SWD_INVALID_AUTO_COMMIT        ,"El valor especificado para el parámetro Validación automática no es válido."},
        { SWD_INVALID_FROM_DEPOT        ,"El valor especificado para el parámetro Desde Almacén no es válido."},    
        { SWD_INVALID_DISPOSABLE        ,"El valor especificado para el parámetro Desechable no es válido."},
        { SWD_INVALID_PARMS_FOR_EXEC    ,"Los parámetros especificados para ejecutar la operación {0} no son válidos."},
        { SWD_OPERATION_FAILED          ,"La operación \"{0}\" ha sido anómala. Consulte el registro de Software Distribution para obtener más información al respecto."},
        { SWD_INVALID_TARGET            ,"No se ha especificado un destino, o bien el tipo especificado no coincide con los requisitos operativos."},
        { SWD_INVALID_SW_DEP            ,"Se ha especificado una Dependencia de software con un nombre de paquete de software que no es válido."},
        { SWD_INVALID_SW_DEP_SPEC       ,"Se ha especificado una Dependencia de software con un tipo que no es válido."},
        { SWD_INVALID_CODE_PAGE_TX      ,"El valor especificado para el parámetro Conversión de página de códigos no es válido."},
        { SWD_INVALID_RECURSIVE_TX      ,"El valor especificado para el parámetro Recurrente no es válido."},

        { SWD_INVALID_SOURCE_HOST       ,"El Host de origen SourceHost especificado no está definido o su tipo no coincide con el tipo que requiere la operación."     },
        { SWD_INVALID_EP_SOURCE_HOST    ,"No se han especificado los datos de origen del punto final o su tipo no coincide con el tipo que requiere la operación." },
        { SWD_INVALID_DM_SOURCE_HOST    ,"El host de origen de DM especificado no está definido o su tipo no coincide con el tipo que requiere la operación." },
        { SWD_TARGETS_ALL_INVALID       ,"Ninguno de los destinos especificados es válido para la operación solicitada." },
        
        { SWD_SOURCE_HOST_MISSING       ,"No se ha especificado el parámetro obligatorio Host de origen."},

        { SWD_DIST_MGR_NOT_FOUND       ,"El comando de control solicitado no se ha ejecutado porque no se encuentra el gestor de distribución." },
        { SWD_DIST_MGR_CMD_FAILED      ,"El gestor de distribución ha devuelto una excepción mientras ejecutaba el comando de control solicitado." },
        { SWD_NO_MDIST_GUI             ," Se ha producido un error mientras se iniciaba la interfaz del gestor de distribución." },

        { SWD_DATA_SOURCE_INVALID      ,"La combinación de parámetros Desde almacén, Desechable, Desde servidor de archivos, Desde CD no es válida."},
        { SWD_INVALID_MANDATORY_DATE   ,"El valor especificado para el parámetro Fecha obligatoria no es válido."},
        { SWD_INVALID_ESCALATE_DATE    ,"El valor especificado para el parámetro Fecha de envío del aviso no es válido."},
        { SWD_MISMATCH_DATE_MESSAGE    ,"El número de mensajes es diferente del número de las fechas."},
        { SWD_INVALID_DEPENDENCY_CHECK ,"El valor especificado para el parámetro Comprobación de dependencia no es válido."},
        
        { SWD_INVALID_RELATIVE_DEADLINE ,"El valor especificado para el parámetro Fecha y hora límite predeterminada no es válido." },
        { SWD_INVALID_FORCE_MANDATORY   ,"El valor especificado para el parámetro Forzar obligatorio no es válido." },
        { SWD_UNAUTHORIZED              ,"El usuario no está autorizado a ejecutar la operación." },
        { SWD_NO_LENIENT_ATTRIBUTE ,"Actualmente, uno o más destinos no son abonados del gestor de perfiles que contiene el paquete de software \"{0}\"." },
        { SWD_INVALID_LENIENT_DISTRIBUTION ,"El valor especificado para el parámetro Distribución no restrictiva no es válido." },
        { SWD_INVALID_MOBILE_HIDDEN     ,"El valor especificado para el parámetro Mobile Hidden no es válido." },
        { SWD_ABSOLUTE_AND_RELATIVE_DEADLINE ,"No puede especificar a la vez la fecha límite relativa y la absoluta. Sólo está permitido un valor." },

        { SWD_NO_TRM ,"El planificador de actividades no puede obtener el objeto ResourceManager. Verifique que el gestor de recursos esté instalado correctamente." },
        { SWD_TRM_FAILURE ,"Se ha producido un error cuando el planificador de actividades recuperaba la información de destino del gestor de recursos. Verifique que el gestor de recursos esté instalado correctamente." },

        {SWD_INVALID_ENABLE_NOTIFICATION    ,"El valor especificado para el parámetro Enable Notification no es válido."},
        {SWD_INVALID_ALLOW_DEFER            ,"El valor especificado para el parámetro Allow Defer no es válido."},
        {SWD_INVALID_ALLOW_REJECT           ,"El valor especificado para el parámetro Allow Reject no es válido."},
        {SWD_INVALID_DEFAULT_ACTION         ,"El valor especificado para el parámetro Default Action no es válido."},
        {SWD_INVALID_DEFAULT_TIMEOUT        ,"El valor especificado para el parámetro Default Timeout no es válido."},
        {SWD_INVALID_DEFAULT_TIMEOUT_UNIT   ,"El valor especificado para el parámetro Default Timeout Unit no es válido."},

        {SWD_INVALID_ENABLE_MULTICAST       ,"El valor especificado para el parámetro Enable Multicast no es válido."},
        {SWD_INVALID_RETRY_UNICAST       ,"El valor especificado para el parámetro Retry Unicast no es válido."},
        {SWD_MIDST2_RIM_NOT_FOUND       ,"El objeto RIM MDist2 no existe. La operación no puede llevarse a cabo. " },
        {SWD_FAILED_CHECKS              ,"E La operación solicitada no se ejecutará debido a un error de validación. " },
        {SWD_INVALID_PARAMETER_VALUE    ,"El valor especificado para el parámetro \"{0}\" no es válido."},
        {SWD_NO_VALID_POLICY_REGION     ,"No se ha encontrado ningún objeto PolicyRegion válido para el recurso ResourceGroup. Verifique si este recurso está gestionado y si se ha definido una política predeterminada dedicada en el nivel de región de política."},

        //DP Tranx
        { SWD_INVALID_DP_TYPE ,"El valor especificado para el parámetro \"CLType\" no es válido." }, 
        { SWD_INVALID_DP_MAX_LOGIN_ALLOWED ,"El valor especificado para el parámetro \"CLMaxLoginAllowed\" no es válido. El valor debe ser superior o igual a -1" }, 
        { SWD_INVALID_DP_SHUTDOWN_DISABLED ,"El valor especificado para el parámetro \"CLDisableShutdown\" no es válido." }
};


}
