/*
 * Supplies the Spanish text for inventory scan operation names and error conditions through the
 * standard Java resource-bundle lookup. Public String constants act as keys, and contents_ pairs
 * each of them with a Spanish message. getContents hands that table to ListResourceBundle, which
 * builds its lookup map from it the first time the bundle is used. Callers obtain the bundle
 * through ResourceBundle.getBundle with a Spanish locale and then call getString with a key
 * constant. Messages containing {0} or {1} come back as raw patterns, and the caller fills them
 * in.
 */
package com.syrerio.apm.plugin.inv;

import java.util.ListResourceBundle;

/**
 * Inventory Scheduler messages in Spanish.
 */
public class InventorySchedulingResources_es extends ListResourceBundle
{
	/**
	 * A public compile-time constant, so any class that reads it gets the text inlined at compile
	 * time. It is not one of the key/value pairs in contents_, so a bundle lookup can never return
	 * it.
	 */
	public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n" +
		"(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with IBM \n" +
		"Corporation.\n\n";

	/**
	 * Private and not listed in contents_, so it plays no part in message lookup.
	 */
	private static final String sccsId = 
		"@(#)13       1.27  nls/LP/APMCommon/es/src/com/syrerio/apm/plugin/inv/InventorySchedulingResources_es.java, tio_l10n_es, l10n_tio_dev 10/4/06 08:07:11";


	//********* Operation names ************************

	public static final String INVENTORY_SCAN = "INVENTORY_SCAN";

	//********** Error keys *****************************

	public static final String INV_UNSUPP_OP				= "INV_UNSUPP_OP";
	/**
	 * Each key constant's value is identical to its own name, so passing the constant or the
	 * literal string finds the same entry. Every key declared in this class has exactly one
	 * matching row in contents_, so getString with any of them succeeds without falling back to a
	 * parent bundle.
	 */
	public static final String INV_PARAMETERS_NULL			= "INV_PARAMETERS_NULL";
	public static final String INV_INVALID_PARMS_FOR_SCAN	= "INV_INVALID_PARMS_FOR_SCAN";
	public static final String INV_UNAUTHORIZED				= "INV_UNAUTHORIZED";
	public static final String INV_IP_MISSING				= "INV_IP_MISSING";
	public static final String INV_IP_INVALID				= "INV_IP_INVALID";
	public static final String INV_PARM_NAME_NOT_STRING		= "INV_PARM_NAME_NOT_STRING";
	public static final String INV_PARM_VALUE_NOT_STRING	= "INV_PARM_VALUE_NOT_STRING";
	/**
	 * Its message uses two placeholders: {0} for the parameter name and {1} for the operation, so
	 * callers must pass arguments in that order. For example, MessageFormat.format with "foo" and
	 * "bar" yields: El parámetro "foo" no es válido para la operación bar.
	 */
	public static final String INV_UNSUPP_PARM				= "INV_UNSUPP_PARM";
	public static final String INV_INVALID_DIST_MODE		= "INV_INVALID_DIST_MODE";
	public static final String INV_INVALID_PRIORITY			= "INV_INVALID_PRIORITY";
	public static final String INV_INVALID_SEND_TIMEOUT		= "INV_INVALID_SEND_TIMEOUT";
	public static final String INV_INVALID_RESULT_TIMEOUT	= "INV_INVALID_RESULT_TIMEOUT";
	public static final String INV_INVALID_NOTIFY_INTERVAL	= "INV_INVALID_NOTIFY_INTERVAL";
	public static final String INV_INVALID_SEND_TIMEOUT_UNIT	= "INV_INVALID_SEND_TIMEOUT_UNIT";
	public static final String INV_INVALID_RESULT_TIMEOUT_UNIT	= "INV_INVALID_RESULT_TIMEOUT_UNIT";
	public static final String INV_INVALID_NOTIFY_INTERVAL_UNIT	= "INV_INVALID_NOTIFY_INTERVAL_UNIT";
	public static final String INV_INVALID_DEADLINE			= "INV_INVALID_DEADLINE";
	public static final String INV_INVALID_FORCE			= "INV_INVALID_FORCE";
	public static final String INV_INVALID_WAKE_ON_LAN		= "INV_INVALID_WAKE_ON_LAN";
	public static final String INV_INVALID_MOBILE_HIDDEN	= "INV_INVALID_MOBILE_HIDDEN";
    /**
     * Its message tells the user that a relative deadline and an absolute deadline cannot both be
     * given and that only one is allowed. Its row sits near the end of contents_, but lookup is by
     * key, so row order has no effect.
     */
    public static final String INV_ABSOLUTE_AND_RELATIVE_DEADLINE = "INV_ABSOLUTE_AND_RELATIVE_DEADLINE";
    public static final String INV_INVALID_ROAM_EP			= "INV_INVALID_ROAM_EP";

	public static final String INV_INVALID_IGNORE			= "INV_INVALID_IGNORE";
    
	public static final String INV_TARGET_LIST_NULL			= "INV_TARGET_LIST_NULL";
    public static final String INV_INVALID_PARMS_FOR_EXEC	= "INV_INVALID_PARMS_FOR_EXEC";
    /**
     * Its message wraps {0} in quotation marks written as \" escapes, so the formatted text shows
     * the operation name in double quotes.
     */
    public static final String INV_OPERATION_FAILED			= "INV_OPERATION_FAILED";
    public static final String INV_INVALID_TARGET			= "INV_INVALID_TARGET";
    public static final String INV_TARGETS_ALL_INVALID		= "INV_TARGETS_ALL_INVALID";
    public static final String INV_DIST_MGR_NOT_FOUND		= "INV_DIST_MGR_NOT_FOUND";
    public static final String INV_DIST_MGR_CMD_FAILED		= "INV_DIST_MGR_CMD_FAILED";

    public static final String INV_NO_MDIST_GUI = "INV_NO_MDIST_GUI";

    public static final String INV_DATA_SOURCE_INVALID = "INV_DATA_SOURCE_INVALID";

	public static final String INV_INVALID_MANDATORY_DATE = "INV_INVALID_MANDATORY_DATE";
	public static final String INV_INVALID_ESCALATE_DATE = "INV_INVALID_ESCALATE_DATE";
	public static final String INV_MISMATCH_DATE_MESSAGE = "INV_MISMATCH_DATE_MESSAGE";
	public static final String INV_INVALID_RELATIVE_DEADLINE = "INV_INVALID_RELATIVE_DEADLINE";
	public static final String INV_INVALID_FORCE_MANDATORY = "INV_INVALID_FORCE_MANDATORY";
    
    	public static final String INV_NO_LENIENT_ATTRIBUTE = "INV_NO_LENIENT_ATTRIBUTE";

		public static final String INV_INVALID_LENIENT_DISTRIBUTION = "INV_INVALID_LENIENT_DISTRIBUTION";

		//TRM API
		public static final String INV_NO_TRM = "INV_NO_TRM";
		public static final String INV_TRM_FAILURE = "INV_TRM_FAILURE";
		
	private static final Object[][]	contents_ = {
		{ INVENTORY_SCAN,			"Descubrimiento" },
		{ INV_INVALID_PARMS_FOR_SCAN,
			  "Los par\u00E1metros especificados para la operaci\u00F3n {0} no son v\u00E1lidos." },
		{ INV_UNAUTHORIZED,
			  "El usuario no est\u00E1 autorizado a ejecutar la operaci\u00F3n." },
		{ INV_UNSUPP_OP,
			  "Inventory no admite la operaci\u00F3n \"{0}\" solicitada." },
		{ INV_PARAMETERS_NULL,
			  "No se ha especificado ning\u00FAn par\u00E1metro para la operaci\u00F3n {0}." },
		{ INV_TARGET_LIST_NULL,
			  "No se ha especificado ninguna lista de destinos para la operaci\u00F3n {0}." },
		{ INV_IP_MISSING,
			  "No se ha especificado el par\u00E1metro obligatorio Nombre de perfil de configuraci\u00F3n" },
		{ INV_IP_INVALID,
			  "El nombre de perfil de configuraci\u00F3n de Inventory no es v\u00E1lido." },
		{ INV_PARM_NAME_NOT_STRING,
			  "No puede leerse el nombre del par\u00E1metro." },
		{ INV_PARM_VALUE_NOT_STRING,
			  "No puede leerse el valor del par\u00E1metro." },
		{ INV_UNSUPP_PARM,
			  "El par\u00E1metro \"{0}\" no es v\u00E1lido para la operaci\u00F3n {1}." },
		{ INV_INVALID_DIST_MODE,
			  "El valor especificado para el par\u00E1metro Modalidad de distribuci\u00F3n no es v\u00E1lido." },
		{ INV_INVALID_PRIORITY,
			  "El valor especificado para el par\u00E1metro Prioridad no es v\u00E1lido." },
		{ INV_INVALID_SEND_TIMEOUT,
			  "El valor especificado para el par\u00E1metro Tiempo de espera de env\u00EDo no es v\u00E1lido." },
		{ INV_INVALID_RESULT_TIMEOUT,
			  "El valor especificado para el par\u00E1metro Tiempo de espera de resultado no es v\u00E1lido." },
		{ INV_INVALID_NOTIFY_INTERVAL,
			  "El valor especificado para el par\u00E1metro Intervalo de notificaci\u00F3n no es v\u00E1lido." },
		{ INV_INVALID_SEND_TIMEOUT_UNIT,
			  "El valor especificado para el par\u00E1metro Unidad de tiempo de espera de env\u00EDo no es v\u00E1lido." },
		{ INV_INVALID_RESULT_TIMEOUT_UNIT,
			  "El valor especificado para el par\u00E1metro Unidad de tiempo de espera de resultado no es v\u00E1lido." },
		{ INV_INVALID_NOTIFY_INTERVAL_UNIT,
			  "El valor especificado para el par\u00E1metro Unidad de intervalo de notificaci\u00F3n no es v\u00E1lido." },
		{ INV_INVALID_DEADLINE,
			  "El valor especificado para el par\u00E1metro Fecha y hora l\u00EDmite no es v\u00E1lido." },
		{ INV_INVALID_FORCE,
			  "El valor especificado para el par\u00E1metro Forzar no es v\u00E1lido." },
		{ INV_INVALID_IGNORE,
			  "El valor especificado para el par\u00E1metro Omitir par\u00E1metro no es v\u00E1lido." },
		{ INV_INVALID_WAKE_ON_LAN,
			  "El valor especificado para el par\u00E1metro Wake On Lan no es v\u00E1lido." },
		{ INV_INVALID_ROAM_EP,
			  "El valor especificado para el par\u00E1metro Punto final itinerante no es v\u00E1lido." },
		{ INV_INVALID_PARMS_FOR_EXEC,
			  "Los par\u00E1metros especificados para ejecutar la operaci\u00F3n {0} no son v\u00E1lidos." },
		{ INV_OPERATION_FAILED,
			  "La operaci\u00F3n \"{0}\" ha fallado. Consulte el registro de Software Distribution para obtener m\u00E1s informaci\u00F3n al respecto." },
		{ INV_INVALID_TARGET,
			  "El destino especificado no est\u00E1 definido o su tipo no coincide con el tipo que requiere la operaci\u00F3n." },
		{ INV_TARGETS_ALL_INVALID,
			  "Ninguno de los destinos especificados es v\u00E1lido para la operaci\u00F3n solicitada." },
		{ INV_DIST_MGR_NOT_FOUND,
			  "El mandato de control solicitado no se ha ejecutado porque no se encuentra el gestor de distribuci\u00F3n." },
		{ INV_DIST_MGR_CMD_FAILED,
			  "El gestor de distribuci\u00F3n ha devuelto una excepci\u00F3n mientras ejecutaba el mandato de control solicitado." },
		{ INV_NO_MDIST_GUI,
				" Se ha producido un error mientras se iniciaba la interfaz del gestor de distribuci\u00F3n." },
		{ INV_DATA_SOURCE_INVALID,
				  "La combinaci\u00F3n de par\u00E1metros Desde almac\u00E9n, Desechable, Desde servidor de archivos, Desde CD no es v\u00E1lida." },
		{ INV_INVALID_MANDATORY_DATE,
				  "El valor especificado para el par\u00E1metro Fecha obligatoria no es v\u00E1lido." },
		{ INV_INVALID_ESCALATE_DATE,
				  "El valor especificado para el par\u00E1metro Fecha de env\u00EDo del aviso no es v\u00E1lido." },
		{ INV_MISMATCH_DATE_MESSAGE ,
				  "El n\u00FAmero de mensajes es diferente de la longitud de las fechas." },
		{ INV_INVALID_RELATIVE_DEADLINE ,
				  "El valor especificado para el par\u00E1metro Fecha y hora l\u00EDmite predeterminada no es v\u00E1lido." },
		{ INV_INVALID_FORCE_MANDATORY ,
				  "El valor especificado para el par\u00E1metro Forzar obligatorio no es v\u00E1lido." },

		{ INV_NO_LENIENT_ATTRIBUTE,
				  "Actualmente, uno o m\u00E1s destinos no son suscriptores del gestor de perfiles que contiene el paquete de software \"{0}\"." },

		{ INV_INVALID_LENIENT_DISTRIBUTION,
				  "El valor especificado para el par\u00E1metro Distribuci\u00F3n no restrictiva no es v\u00E1lido." },
		{ INV_INVALID_MOBILE_HIDDEN,
				  "El valor especificado para el par\u00E1metro Mobile Hidden no es v\u00E1lido." },
				  { INV_ABSOLUTE_AND_RELATIVE_DEADLINE,
						  "No puede especificar a la vez la fecha l\u00EDmite relativa y la absoluta. S\u00F3lo est\u00E1 permitido un valor." },
				  
			  { INV_NO_TRM,
						  "APM no puede obtener el objeto ResourceManager. Verifique si TRM se ha instalado correctamente." },

                  { INV_TRM_FAILURE,
						  "Se ha producido un error mientras APM estaba recuperando la informaci\u00F3n de destino desde TRM. Verifique si TRM se ha instalado correctamente." }
		};

		/**
		 * Returns the shared static array itself rather than a copy, so any caller that modifies
		 * the returned rows changes the table for every later reader in this class loader.
		 * ListResourceBundle calls this method when it first loads the bundle and answers later
		 * lookups from its own map. A key that is absent here is looked up in the parent bundles
		 * of the locale chain, and if no bundle has it, getString throws MissingResourceException.
		 */
		public Object[][] getContents() {
			return contents_;
		}

}
