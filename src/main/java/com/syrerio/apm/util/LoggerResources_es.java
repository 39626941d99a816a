/*
 * Supplies the Spanish text for a family of log and user messages through ListResourceBundle. The
 * base class calls getContents once, copies every {key, value} row into its own lookup table, and
 * serves getString and getObject from that table. The rows are short type prefixes under INFO,
 * WARNING and ERROR, each ending in a space, plus message texts under AMN keys. Most AMN values
 * start with a digit character that is part of the stored string, and getString returns that digit
 * unchanged. Placeholders such as {0}, {1,number} or {0,number,integer} follow
 * java.text.MessageFormat syntax, so they are filled only when a caller passes the text through
 * MessageFormat; the doubled quotes in ''{0}'' also become single quotes only in that step.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Spanish locale under the base name
 * com.syrerio.apm.util.LoggerResources. A key absent here is looked up in the parent bundles of
 * that family, and getString throws MissingResourceException if none of them has it.
 */
public class LoggerResources_es extends ListResourceBundle {

	/**
	 * This is not one of the rows in contents, so getString never returns it. As a compile-time
	 * constant String, its value is copied into every class that references it, and those classes
	 * must be recompiled to see a change.
	 */
	public static final String bin_copyright = 
		"\n\nLicensed Materials - Property of Acme Systems " +
        "\n5698-SWD " +
        "\n(C)Copyright Acme Systems 2000, 2004 All Rights Reserved. " +
        "\nUS Government Users Restricted Rights - Use, duplication or " +
        "\ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n"; 

	
	/**
	 * ListResourceBundle calls this when it first builds its lookup table. It hands back the
	 * shared static array itself, not a new array on each call.
	 */
	public Object[][] getContents() {
		// ListResourceBundle reads each row as exactly two elements, casting the first to String
		// as the key and taking the second as the value. A null key or value makes that first load
		// throw NullPointerException. If two rows share a key, the row that comes later in the
		// array wins. Once the bundle is loaded, it looks values up in its own copied map and does
		// not read this array again. Changing an element of the array in place afterwards
		// therefore does not change what getString returns from a bundle that has already been
		// built.
		return contents;	
	}
	
	/**
	 * Each row is a {key, value} pair. ListResourceBundle copies the rows into its own map on the
	 * first lookup, so row order has no effect and the rows need not follow key order.
	 */
	static final Object[][] contents = { 
		{ "MSG_PLAN_SUB", "Plan enviado" },
		{ "INFO", "I " }, // Informational message type prefix
		{ "WARNING", "A " }, // Warning message type prefix
		{ "ERROR", "E " }, // Error message type prefix
		{ "AMN0001", "1No se puede iniciar el motor del planificador de actividades porque se ha producido un error grave mientras se determinaba la lista de planes activos." }, 
		{ "AMN0002", "1Se ha producido un error mientras se construía la estructura interna para gestionar las dependencias del plan {0}. El plan no se ha agregado a la lista de planes activos." }, 
		{ "AMN0003", "1Se ha producido un error mientras se iniciaba el componente Ejecutador (Excepción {0}). El motor del planificador de actividades no puede iniciarse. " }, 
		{ "AMN0004", "1Se ha producido un error mientras se estaban enviando actividades durante la inicialización." }, 
		{
			"AMN0005",
			"1Se ha producido un error no recuperable al intentar conectar con el objeto RIM. El motor del planificador de actividades no puede iniciarse. Compruebe si la conexión RIM funciona correctamente." }, 
		{ "AMN0006", "3Se ha recibido una petición para enviar el plan \"{0}\". " }, 
		{ "AMN0007", "1Se ha producido una excepción <{1}> durante el envío del plan \"{0}\". El motor del planificador de actividades continúa con la siguiente petición." }, 
		{ "AMN0008", "3El plan \"{0}\" está insertado en la base de datos del plan de actividades y está listo para realizarse." }, 
		{
			"AMN0009",
			"3Se ha agregado un evento a Tivoli Job Scheduler para la hora \"no iniciar antes de\" relacionada con el plan \"{1}\". La fecha planificada es {0}." }, 
		{
			"AMN0010",
			"3Se ha agregado un evento a Tivoli Job Scheduler para la hora \"no terminar después de\" relacionada con el plan \"{1}\". La fecha planificada es {0}." }, 
		{ "AMN0011", "2El mecanismo de repetición se ha detenido para el plan \"{0}\" en la repetición {1} porque se había alcanzado la hora de caducidad." }, 
		{ "AMN0012", "3Se ha agregado un mecanismo de repetición para el plan \"{0}\" repetición {1} a Tivoli Job Scheduler con fecha {2}." }, 
		{
			"AMN0017",
			"1Se ha especificado un valor incorrecto para el parámetro \"daysOfMonth\". La sintaxis correcta es \"Númdía[,Númdía][,Númdía1-Númdía2]\". Los valores válidos para Númdía se encuentran en el rango de 1 a 31." }, 
		{
			"AMN0013",
			"1Se ha especificado un valor incorrecto para el parámetro \"timeInterval\". El formato correcto es hh:mm." }, 
		{
			"AMN0014",
			"1Se ha especificado un valor incorrecto para el parámetro \"refDate\" (fecha de referencia). El formato correcto es {0} (meses del rango [1-12]; días del rango [1-31])" }, 
		{
			"AMN0016",
			"1Se ha especificado un valor incorrecto para el parámetro \"refTime\" (hora de referencia). El formato correcto es {0} (horas del rango [0-23]; minutos del rango [0-59])" }, 
		{
			"AMN0021",
			"1Se ha especificado un valor incorrecto para el parámetro \"Status\". Los valores correctos son \"c\" (Cancelado), \"s\" (Satisfactorio) o \"e\" (Anómalo). Puede especificar varios valores separados por comas." }, 
		{
			"AMN0018",
			"1Se ha recibido una excepción {0} de Tivoli Management Framework mientras se guardaban los parámetros del borrado automático del estado de los planes enviados. " }, 
		{
			"AMN0019",
			"1Se ha especificado un valor incorrecto para el parámetro \"olderThan\". Los valores válidos son los números no negativos." }, 
		{
			"AMN0020",
			"1Se ha especificado un valor incorrecto para el parámetro \"daysOfWeek\". La sintaxis correcta es \"Númdía[,Númdía][,Númdía1-Númdía2]\". Los valores válidos para Númdía se encuentran en el rango de 1 a 7." }, 
		{
			"AMN0022",
			"1Se ha especificado un valor incorrecto para el parámetro \"dateInterval\". El formato correcto es aa/mm/dd" }, 
		{
			"AMN0015",
			"1Se produjo un error mientras se analizaba el valor de rec_performed. El valor debe ser una secuencia de caracteres numéricos" }, 
		{
			"AMN0023",
			"1Se ha producido un error mientras se inicializaba el servicio de rastreo para el proceso {0}." }, 
		{
			"AMN0024",
			"1Sintaxis no válida: falta el nombre del archivo que contiene el plan que debe importarse." },
		{
			"AMN0025",
			"1El archivo especificado {0} no existe." },
		{
			"AMN0026",
			"1Se ha producido un error de entrada/salida al acceder al archivo {0}." },
		{
			"AMN0027",
			"1Se ha recibido una excepción inesperada {1} al acceder al archivo {0}." },
		{
			"AMN0028",
			"1Se ha recibido una excepción {1} mientras se analizaba el archivo de definición de plan de actividades almacenado en el archivo {0}." },
		{
			"AMN0029",
			"1Ya existe un plan con el nombre {0} en la base de datos. No se ha importado el plan. Envíe de nuevo la operación, utilizando la opción -o para forzar la importación. " },
		{
			"AMN0030",
			"3El plan {0} se ha agregado correctamente a la base de datos de planes de actividades. " },
		{
			"AMN0031",
			"1Se ha recibido una excepción inesperada \"{0}\" al ejecutar el comando {1} para el plan con el ID \"{2}\" y el número de repetición {3}. El estado del plan podría ser incoherente." },
		{
			"AMN0032",
			"3La base de datos de planes de actividades está vacía." },
		{
			"AMN0033",
			"3El plan {0} se ha eliminado de la base de datos de Planes de actividades." },
		{
			"AMN0034",
			"3El plan {0} no se ha eliminado de la base de datos de planes de actividades, porque no se ha almacenado en el depósito." },
		{
			"AMN0035",
			"3El plan \"{0}\" no es un plan válido en el depósito de planes de actividades." },
		{
			"AMN0036",
			"2El plan de actividades especificado no tiene una instancia activa." },
		{
			"AMN0037",
			"3El estado del plan {0} -numReg {1} se ha eliminado de la base de datos de planes de actividades." },	
		{
			"AMN0038",
			"3El estado del plan {0}, número de repetición {1} no se ha encontrado en la base de datos de planes de actividades." },		
		{
			"AMN0039",
			 "3El plan \"{0}\" se ha puesto en cola correctamente. Consulte el archivo de registro del planificador de actividades para obtener información detallada acerca del envío del plan. " },
		{
			 "AMN0040",
			 "1Se ha producido el error siguiente al intentar enviar el plan: {0}" },			
		{
			 "AMN0041",
			 "1Parámetro no válido: {0}" },			
		{
			 "AMN0042",
			 "1Se ha producido un error mientras se accedía a la información del plan de actividades." },			
		{
			 "AMN0043",
			 "1Se ha producido un error mientras se accedía a la información de las actividades del plan de actividades." },			
		{
			 "AMN0044",
			 "1El gestor de planes de actividades no está disponible." },			
		{
			 "AMN0045",
			 "3El comando de control solicitado se ha enviado correctamente. " },			
		{
			 "AMN0046",
			 "1La actividad {0} no es una actividad del plan {1} (ID de plan {2})" },			
		{
			 "AMN0047",
			 "1Se ha producido un error mientras se determinaba la instancia de repetición activa del plan {0}." },			
		{
			 "AMN0048",
			 "1La información de estado del plan de actividades {0}, instancia de repetición {1} se ha eliminado. La operación solicitada no se ha ejecutado." },			
		{
			 "AMN0049",
			 "1Se ha producido un error mientras se accedía a la información de estado del plan de actividades." },			
		{
			 "AMN0050",
			 "1La operación {1} del plan {0} -numReg {2} no se ha ejecutado porque el estado del plan no era compatible con la operación." },	
		{
			 "AMN00199",
			 "1La operación {1} del plan {0} -numReg {2} - no se ha ejecutado no_iniciar_antes_de porque no es anterior a no terminar después de. " },				
		{
			 "AMN0051",
			 "1Se ha producido un error mientras se accedía a la información de estado de la actividad {1} del plan {0}, instancia de repetición {2}." },			
		{
			 "AMN0052",
			 "1La operación {1} de la actividad {2} del plan {0} -numReg {3} no se ha ejecutado porque el estado no era compatible con la operación." },			
		{
			 "AMN0053",
			 "1Se ha producido el siguiente error durante un intento de importar el plan: {0}" },		
		{
			 "AMN0054",
			 "3El plan se ha exportado correctamente" },
		{
			 "AMN0055",
			 "3Se ha producido un error mientras se exportaba el plan ''{0}''." },			 
		{
			 "AMN0057",
			 "3Error de sintaxis para el valor de número de repetición" },
		{
			 "AMN0058",
			 "1Se ha recibido una excepción {0} de Tivoli Management Framework al acceder a los parámetros para la limpieza automática del estado de los planes enviados. " },
		{
			 "AMN0059",
			 "1Se ha producido un error mientras el motor se actualizaba con nueva métrica para el borrado automático. Detenga el motor e intente reiniciarlo." },			 
		{
			 "AMN0060",
			 "3      Valores de borrado automático\n\nFrecuencia:      {0}\nFecha de referencia: {1}\nHora de referencia: {2}\nOpción Forzar:   {3}\nTipo de hora:      {4}\nTiempo transcurrido desde inicio/terminación de plan:      {5}\nEstado:         {6}" },			 	
		{
			 "AMN0061",
			 "Ninguna repetición" },
		{
			 "AMN0062",
			 "Intervalo de horas" },
		{
			 "AMN0063",
			 "Intervalo de fechas" },
		{
			 "AMN0064",
			 "Días de la semana" },
		{
			 "AMN0065",
			 "Días del mes" },
		{
			 "AMN0066",
			 "verdadero"},
		{
			 "AMN0067",
			 "falso" },
		{
			 "AMN0068",
			 "3La actividad \"{0}\" del plan \"{1}\" -numReg {2} - se ha enviado" },
		{
			 "AMN0069",
			 "3La actividad \"{0}\" del plan \"{1}\" -numReg {3} - finalizó con el estado \"{2}\"" },
		{
			 "AMN0070",
			 "3El plan \"{1}\" finalizó con el estado \"{2}\" " },
		{
			 "AMN0071",
			 "3Se ha recibido una petición de pausa para la actividad \"{0}\"  (del plan \"{1}\" -numReg {2} -)." },
		{
			 "AMN0072",
			 "1La actividad \"{0}\" del plan \"{1}\" -numReg {2} - no se suspendió temporalmente como se había solicitado" },
		{
			 "AMN0073",
			 "3Actividad \"{0}\" del plan \"{1}\"  \"{2}\" " },
		{
			 "AMN0074",
			 "3Se ha recibido una petición de cancelación para la actividad \"{0}\" (del plan \"{1}\" -numReg {2} -) cuyo estado es \"{3}\"" },
		{
			 "AMN0079",
			 "3 la operación de borrado está lista para ejecutarse." },
		{
			 "AMN0080",
			 "1 Los parámetros de borrado no se han cargado porque se ha encontrado la excepción:\"{0}\"" },
		{
			 "AMN0081",
			 "3Operación de limpieza enviada" },
		{
			 "AMN0082",
			 "3Se ha recibido una petición de reanudación para la actividad \"{0}\" del plan \"{1}\" -numReg {2} -." },
		{
			 "AMN0075",
			 "1La aplicación especificada no se ha registrado con el gestor de planes de actividades." },		
		{
			 "AMN0076",
			 "1Se ha producido un error mientras se estaba accediendo a la base de datos para verificar si la aplicación especificada estaba registrada con el gestor de planes de actividades." },	
		{
			 "AMN0077",
			 "1Se ha producido un error al actualizar la base de datos con la nueva información de nivel de error" },	
		{
			 "AMN0078",
			 "3La información del nivel de error se ha actualizado correctamente. " },
		{
			 "AMN0056",
			 "1La actividad {0} del plan {1} -numReg {2} no se reiniciará porque no está en estado anómalo o cancelado." },
		{
			 "AMN0083",
			 "3Las reglas de borrado se han actualizado correctamente. " },
		{
			"AMN0084",
			"1No se ha encontrado una instancia con el ID especificado ({0}) en la base de datos."},
		{
			 "AMN0085",
			 "1El plan enviado denominado {0} no se ha encontrado en la base de datos. " },
		{
			 "AMN0086",
			 "1Se ha recibido una excepción {0} inesperada mientras se intentaba acceder a la información de la base de datos." },
		{
			 "AMN0087",
			 "1Especificación de destino no válida para el plan {0}" },
		{
			 "AMN0088",
			 "1No hay ningún destino válido para la actividad {0}, del plan {1}." },
		{
			 "AMN0089",
			 "3Se ha agregado un evento a Tivoli Job Scheduler para la hora \"Abrir ventana\" relacionada con l actividad {0} del plan {1} repetición {2}. La fecha planificada es {3}." },
		{
			 "AMN0090",
			 "3Se ha agregado un evento a Tivoli Job Scheduler para la hora \"Cerrar ventana\" relacionada con l actividad {0} del plan {1} repetición {2}. La fecha planificada es {3}." },
		{
			 "AMN0091",
			 "1El estado del plan {0}, número de repetición {1}, no se eliminó de la base de datos porque el plan no está en un estado final." },
		{
			 "AMN0092",
			 "Sólo una vez" },
		    
	
	 	{"AMN0093",
	 	 "3Se ha recibido una petición para suprimir el estado del plan \"{0}\" -numReg {1}"
	 	},
	 
	 	{"AMN0094",
	 	 "3Se ha recibido una petición para suprimir el estado de la plantilla del plan de actividades \"{0}\""
	 	},
	 
		 	{"AMN0095",
	 	 "1Mientras se estaba gestionando el envío de eventos para el plan \"{1}\" -numReg {2}-, se ha producido la excepción \"{0}\"."
	 	},
	 
	 	{"AMN0096",
	 	 "3Durante la operación de borrado se ha eliminado el estado del plan cuyo ID es: \"{0}\" -numReg {1} -."
	 	},
	 
	 	{"AMN0097",
	 	 "3El plan de actividades (ya enviado) \"{0}\" se ha eliminado de la base de datos durante la operación de borrado."
	 	},
	 
	 	{"AMN0098",
	 	 "3Se ha agregado un evento para iniciar la operación de borrado a Tivoli Job Scheduler. La fecha planificada es {0}."
	 	},
	 
		{
			 "AMN0099",
			 "1Se ha recibido una excepción {0} inesperada mientras se intentaba modificar la información de la base de datos." },
		{
			 "AMN0100",
			 "3Valores actuales de repetición del plan {0}\n\nFrecuencia:       {1}" },
		{
			"AMN0101",
			"3El mecanismo de repetición para el plan {0} se ha inhabilitado correctamente. " },
		{
			 "AMN0102",
			 "3Se ha recibido un informe para la actividad \"{4}\". El ID de la operación es \"{0}\", el código de retorno es \"{1}\" y el tipo de informe es {6}. Los destinos son {3}: [{5}]. La aplicación ha producido el siguiente mensaje: \"{2}\"." },
		{
			 "AMN0103",
			 "3La petición \"{3}\" para la actividad \"{0}\" del plan \"{1}\" -numReg {2} se ha resuelto correctamente. " },
		{
			"AMN0104",
			"3Se ha recibido una petición {2} para el plan \"{0}\" -numReg {1} -)." },
		{
			"AMN0105",
			"1El comando \"{0}\" no se ha ejecutado sobre la actividad \"{1}\" del plan \"{2}\" porque la actividad no existe." },
		{
			 "AMN0106",
			 "1El comando \"{0}\" no se ha ejecutado para el plan \"{1}\" porque el plan no tiene una instancia activa." },
		{
			 "AMN0107",
			 "3El motor del planificador de actividades se ha inicializado correctamente. " },
		{
			 "AMN0108",
			 "3Tivoli Scheduler ha devuelto una petición de borrado anterior, pero se ha abandonado y sustituido por otra petición de borrado que ya se ha enviado. " },
		{
			 "AMN0109",
			 "1La operación {0} no se ha ejecutado para la actividad \"{1}\" del plan \"{2}\" con el número de repetición {3}." },
		{
			"AMN0110",
			"1Error al recuperar información de bloqueo desde la base de datos" },
		{
			"AMN0111",
			"3Plan desbloqueado correctamente" },
		{
			"AMN0112",
			"1Se ha producido un error mientras se desbloqueaba el plan" },
		{
			"AMN0113",
			"1El plan especificado no está bloqueado" },
		{
			"AMN0114",
			"1Operación no satisfactoria: otro usuario está utilizando el plan especificado." },
		{
			"AMN0115",
			"1Actividad cancelada a causa de una condición anómala." },
		{
			"AMN0116",
			"1El destino \"{0}\" no pertenece a la actividad \"{1}\"" },
		{
			"AMN0117",
			"1No se puede conectar con la base de datos. Vuelva a intentarlo dentro de {0,number,integer} segundos..." },
		{
			"AMN0118",
			"1Se ha producido un error no recuperable mientras se conectaba a la base de datos. La acción especificada no se realizará." },
		{
			"AMN0119",
			"1El envío del plan \"{1}\" está bloqueado porque la actividad \"{0}\" no contiene destinos como los especificados en la lista de destinos. Si algún punto final pertenece a una TMR remota, ejecute la actualización de recursos." },
		{
			 "AMN0120",
			 "1El envío del plan \"{0}\" está bloqueado porque algunos destinos especificados en el plan no existen. " },
		{
			"AMN0121",
			"1Se ha producido un error en la inicialización del planificador de actividades. Compruebe si el usuario del planificador de actividades se ha creado correctamente y si el usuario y la contraseña mantenidos por el planificador de actividades están sincronizados con los valores correspondientes del sistema operativo. " },
		{
			 "AMN0122",
			 "2La petición de actualización para el plan \"{0}\" no se ha realizado porque no se encuentra en el estado En espera." },
		{
			 "AMN0123",
			 "1Se ha producido el error \"{1}\" mientras se gestionaba la petición de actualización para el plan \"{0}\"" },
		{
			 "AMN0124",
			 "3La petición de actualización para el plan \"{0}\" se ha enviado correctamente. " },
		{
			"AMN0125",
			"1Se ha producido un error mientras se actualizaba el plan \"{0}\". " },
		{
			"AMN0126",
			"1Se ha producido el siguiente error durante un intento de actualizar el plan {0}: {1}" },
		{
			"AMN0127",
			"3El plan \"{0}\" se ha actualizado correctamente. El plan está listo para iniciar la actualización." },
		{
			"AMN0128",
			"3El plan \"{0}\" no se encuentra en el depósito de planes de actividades." },
		{
			"AMN0130",
			"1Ya existe un plan con el nombre {0} en la base de datos. El plan de recuperación no se ha generado." },
		{
			"AMN0131",
			"1El siguiente error se ha producido cuando se estaba generando el plan de recuperación: {0}" },
		{
			"AMN0132",
			"1El plan de recuperación para el plan {0} -numReg {1} no se ha generado porque su estado no es compatible con esta operación." },
		{
			"AMN0133",
			"1El siguiente error se ha producido cuando se estaba generando el plan de recuperación para el plan {0}: {1}" },
		{
			"AMN0134",
			"3La petición de generación del plan de recuperación {0} se ha puesto en cola para su ejecución." },
		{
			"AMN0135",
			"3La petición de generación y envío del plan de recuperación {0} se ha puesto en cola para su ejecución." },
		{
			"AMN0136",
			"3El nivel de rastreo se ha actualizado correctamente para los componentes especificados. " },
		{
			"AMN0137",
			"1Un plug-in con el nombre especificado ya está registrado." },
		{
			"AMN0138",
			"1El plug-in especificado no existe." },
		{
			"AMN0139",
			"1Se ha producido un error durante un intento de cargar plug-ins registrados." },
		{
			"AMN0140", 
			"3Se ha registrado correctamente el plug-in."},
		{
			"AMN0141", 
			"3Se ha actualizado correctamente el plug-in."},
		{
			"AMN0142", 
			"3Se ha eliminado del registro el plug-in de forma satisfactoria."},
		{
			"AMN0143", 
			"2El planificador de actividades no puede crear una instancia del plug-in \"{0}\"."},
		{
			"AMN0144", 
			"1El nombre del plug-in no puede contener espacios."},
		{
			"AMN0146", 
			"1No se puede recuperar el archivo XML desde Gestión de cambios de configuración."},
	
		{
			"AMN0147",
			"1Se ha producido el siguiente error durante un intento de importar o enviar un plan aplicado al modelo de referencia \"{0}\": {1}." },
		{
			"AMN0148",
			"3El plan \"{0}\" aplicado al modelo de referencia \"{1}\" se ha importado correctamente. " },	

		{	
			"AMN0149",
			"3El plan \"{0}\" aplicado al modelo de referencia \"{1}\" se ha importado y enviado correctamente. " },

		{
			"AMN0150",
			"1Se ha producido un error en la inicialización del planificador de actividades. Verifique que el objeto RIM del planificador de actividades se ha creado correctamente. " },

		{
			"AMN0151",
			"1Se ha producido un error durante la inicialización del planificador de actividades. Compruebe si la base de datos del planificador de actividades se ha creado correctamente y está alineada con el nivel de código."},
		{
			"AMN0152",
			"1El planificador de actividades no puede eliminar el plug-in especificado. Verifique si todavía tiene planes que hacen referencia a ese plug-in o si la conexión con la base de datos funciona correctamente."},
		{ 
			"AMN0145",
			"3Los valores de rastreo actuales son los siguientes:\n {0}: {1}\n {2}: {3}\n {4}: {5}\n {6}: {7}"},  
		{
			"AMN0153",
			"1La operación {1} de la actividad {2} del plan {0} -numReg {3} no se ha ejecutado porque el estado del destino {4} no era compatible con la operación." },
		{
			"AMN0154",
			"1Se ha producido un error inesperado mientras se accedía a la base de datos para determinar el estado de los destinos de la actividad {1} del plan {0}." },	
		{
			"AMN0155",
			"1La operación {1} de la actividad {2} del plan {0} -numReg {3} no se ha ejecutado porque se ha solicitado para uno o más destinos que no están relacionados con la actividad. Los destinos no válidos son: {4}" },				
		{
			"AMN0156",
			"1La operación {1} de la actividad {2} del plan {0} -numReg {3} no se ha ejecutado para el destino {4} porque su estado no era compatible con la operación." },
		{
			 "AMN0157",
			 "3Se ha recibido una petición de reinicio para la actividad \"{0}\" (del plan \"{1}\" -numReg {3} -) cuyo estado es \"{2}\" " },
		{
			 "AMN0158",
			 "2Se ha recibido una petición {0} para la actividad \"{1}\" que pertenece al plan \"{2}\" pero no se ha resuelto correctamente porque no está soportada por el plug-in de la aplicación." },
		{
			 "AMN0159",
			 "1El archivo \"{0}\" no es válido. La operación no ha podido realizarse. " },
		{
			"AMN0160",
			"1Error al analizar el archivo toc en la línea {0}. La operación no ha podido realizarse. " },
		{
			"AMN0161", 
			"2El plug-in del servidor está inhabilitado."},
		{
			"AMN0162", 
			"1La clave y/o el valor especificado no es válido."},
		{
			"AMN0164",
			"1La condición por almacén no se puede usar para la actividad \n\"{0}\" \nporque al menos una actividad de condición no tiene destinos del tipo ManagedNode."},
		{
			"AMN0163",
			"1La condición por destino/almacén no se puede usar para la actividad \n \"{0}\" \nporque el plug-in correspondiente no soporta el inicio múltiple de la operación seleccionada."},
		{
			"AMN0165",
			"2La operación solicitada está asociada a una actividad relacionada con dispositivos. \nLa primera parte de la distribución puede haberse completado correctamente. \nVerifique el estado de la distribución."},
		{
			"AMN0166",
			"3Se ha agregado un evento a Tivoli Scheduler para la hora \"fecha de notificación\" en relación con el plan \"{1}\". La fecha planificada es \"{0}\"."},
		{
			"AMN0167",
			"1Se ha producido el siguiente error al intentar crear una consulta. El nombre de columna \"{0}\" no es un nombre de columna válido. Elija uno de los nombres de columna válidos de la base de datos."},
		{
			"AMN0168",
			"1Se ha producido el siguiente error al intentar crear una consulta. El nombre de columna \"{0}\" se ha especificado anteriormente."},
		{
			"AMN0169",
			"1Se ha producido el siguiente error al intentar crear una consulta. El valor \"{0}\" no es válido para la columna \"{1}\". "},
		{
			"AMN0170",
			"1Se ha producido un error mientras se creaba la consulta. Compruebe si ya existe una consulta con el mismo nombre. "},
		{
			"AMN0171",
			"1Se ha producido un error mientras se creaba la consulta. El operador {1} no es válido para el campo \"{0}\"."},
		{
			"AMN0172",
			"1No se puede suprimir el plan especificado. El mecanismo de repetición todavía está activo."},
		{
			"AMN0173",
			"1No se puede suprimir el plan especificado. Algunas instancias del plan todavía están activas."},
		{
			"AMN0174",
			"1No se ha encontrado el filtro \"{0}\" del usuario \"{1}\" en la base de datos. "},
		{
			"AMN0175",
			"3El filtro \"{0}\" se ha eliminado satisfactoriamente."},
		{
			"AMN0176",
			"1\"{0}\" no es una clave válida."},	
		{
			"AMN0177",
			"1Se ha producido un error en la inicialización del planificador de actividades. El planificador de actividades no puede conectar con el intermediario para peticiones de objetos. Compruebe si los parámetros de conexión son correctos."},
		{
			"AMN0178",
			"1Se ha producido un error en la inicialización del planificador de actividades: {0}."},
		{
			"AMN0179",
			"1Infracción de la compatibilidad del filtro. Si elimina este campo se perderán todos los datos del filtro. "},
		{
			"AMN0180",
			"1Son necesarios dos valores por operador {0} "},
		{
			"AMN0181",
			"1El estado se ha establecido en ANÓMALO debido a una operación de recuperación."},
		{
			"AMN0182",
			"2La modalidad de punto de control/reinicio se ha inhabilitado."},
		{
			"AMN0183",
			"1Un error inesperado e irrecuperable ha provocado la detención de una acción para la actividad \"{0}\" del plan \"{1}\" con el número de repetición \"{2}\". El estado del plan puede ser incoherente y las actividades siguientes del plan podrían no realizarse correctamente."},
		{
			"AMN0184",
			"1El motor del planificador de actividades se está cerrando debido a un error no recuperable."},
		{
			"AMN0185",
			"1El motor del planificador de actividades no puede establecer el siguiente evento de repetición para Tivoli Job Scheduler. El mecanismo de repetición del plan con el ID \"{0}\" interrumpirá su funcionamiento."},
		{
			"AMN0186",
			"1El motor del planificador de actividades no puede enviar el plan \"{0}\" con el número de repetición {1} debido a un error no recuperable."},
		{
			"AMN0187",
			"1El motor del planificador de actividades no puede agregar los trabajos necesarios para gestionar la siguiente ventana de ejecución a Tivoli Job Scheduler. La actividad \"{0}\" perteneciente al plan \"{1}\" con el número de repetición {2} no se reanudará. Informe al administrador del sistema."},
		{
			"AMN0188",
			"1Se ha producido un error no recuperable al gestionar el evento \"no terminar después de\" para el plan con el ID \"{0}\" y el número de repetición {1}. El plan no se puede cancelar."},
		{
			"AMN0189",
			"1Se ha producido un error no recuperable al generar un plan de recuperación para el plan con el ID \"{0}\"."},
		{
			"AMN0190",
			"1Se ha producido un error no recuperable mientras se procesaba un evento de borrado."},
		{
			"AMN0191",
			"2El motor del planificador de actividades ha detenido el mecanismo de repetición para el plan \"{0}\" porque la repetición anterior del plan sigue activa y la opción \"detener en caso de solapamiento\" no se ha establecido."},
		{
			"AMN0192",
			"1El motor del planificador de actividades no puede volver a cargar el plan activo \"{0}\" de la base de datos. Es posible que se haya dañado."},
		{
			"AMN0193",
			"1El motor del planificador de actividades no puede ejecutar la acción de control \"{0}\" en el plan \"{1}\" con el número de repetición {2}."},
		{
			"AMN0194",
			"2El motor del planificador de actividades se ha detenido de forma inesperada mientras se enviaba una operación al plug-in para la actividad \"{0}\" del plan \"{1}\" con el número de repetición \"{2}\". La acción se recuperará pero el estado de la actividad no se corresponderá con el estado de la operación correspondiente que se ha enviado a la aplicación controlada (por ejemplo, distribución MDist2, exploración de Inventory o tarea de Tivoli). Consulte el archivo de registro de la aplicación controlada para obtener información adicional acerca del estado de la operación."},
		{
			"AMN0195",
			"3Se ha recibido una petición {0} para la actividad \"{1}\" que pertenece al plan \"{2}\" -numReg {3} -) y para los destinos siguientes: {4}"},
		{
			"AMN0196",
			"3Se ha recibido una petición de cancelación de la operación de forzar para la actividad \"{0}\" (del plan \"{1}\" -numReg {2} -) cuyo estado es \"{3}\""},
		{
			"AMN0197",
			"1Se ha producido un error no recuperable. El mecanismo de repetición del plan con el ID \"{0}\" se ha detenido."},
		{
			"AMN0198",
			"1Se ha recibido una excepción recuperable inesperada \"{0}\" al ejecutar el comando {1} para el plan con el ID \"{2}\" y el número de repetición {3}. El planificador de actividades intentará volver a ejecutar el comando."}
	};
};
