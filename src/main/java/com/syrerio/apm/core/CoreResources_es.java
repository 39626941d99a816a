/*
 * Provides Spanish texts for core plan and activity views as a ListResourceBundle, covering run
 * states, column headings and filter listing labels. ListResourceBundle calls getContents on the
 * first lookup and stores the pairs in its own map, so every later getString is answered from that
 * map. Keys must match exactly; the colon forms such as TYPE: and OWNER: are keys of their own.
 */
package com.syrerio.apm.core;

import java.util.ListResourceBundle;

public class CoreResources_es extends ListResourceBundle implements ResourceConstants
{
    
    /**
     * Outside contents, so a bundle lookup never yields this text; it is read only through the
     * field.
     */
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor Ltd 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.\n\n";
    
    /**
     * Two-part Spanish message for a failed load of a plan template from the database, held as a
     * static array rather than a bundle entry, so getString cannot return it.
     */
    public static final Object[] LOADPLAN_FAILED_MSG_AR = {
        "Se ha producido un error durante un intento de carga", 
        "de la plantilla de plan solicitada desde la base de datos."
    };
    
    /**
     * Values are returned verbatim, so Estado and Descripción come back with a trailing space.
     * REC_NUM, START_TIME and COMPLETE_TIME map to themselves, so output shows the key text
     * unchanged. Successful and Failed occur twice with equal values, and the later row wins when
     * the map is built, so edit both together.
     */
    private static final Object[][] contents = {
        {"Plan Id", "ID de plan"}, 
        {"Recursion", "Repetici\u00f3n"},
        {"Status", "Estado "},
        {"Name", "Nombre"},
        {"Target", "Destino"},
        {"Started at", "Iniciado a las"},
        {"Completed at", "Terminado a las"},
        {"Not_recursive", "No recurrente"},
        {"Template", "Plantilla"},
        {"Draft", "Borrador"},
        {"Submitted", "Enviado"},
        {"recursion_stopped", "Repetici\u00f3n detenida o caducada"},
        {"Return", "Volver"},
        {"Activity", "Actividad"},
        {"Gateway", "Gestor"},
        {"Depot", "Almac\u00e9n"},
        {"Message", "Mensaje"},
        {"error_level", "Nivel de error"},
        {"return_code", "C\u00f3digo de retorno"},
        {"application_type", "Tipo de aplicaci\u00f3n"},
        {"Operation ID", "ID de operaci\u00f3n"},
        {"Application", "Aplicaci\u00f3n"},
        {"Waiting", "En espera"},
        {"Registered", "Registrado"},
        {"Started", "Iniciado"},
        {"Starting", "Iniciando"},
        {"Unknown", "Desconocido"},
        {"Paused", "En pausa"},
        {"Successful", "Satisfactorio"},
        {"Failed", "An\u00f3malo"},
        {"Canceled", "Cancelado"},
        {"Canceled by Condition", "Cancelado por condici\u00f3n"},
        {"Pause Pending", "Pausa pendiente"},
        {"Cancel Pending", "Cancelaci\u00f3n pendiente"},
        {"Resume Pending", "Reanudaci\u00f3n pendiente"},
        {"Held by Condition", "Retenido por condici\u00f3n"},
        {"Targets", "Destinos"},
        {"Completed", "Finalizado"},
        {"Successful", "Satisfactorio"},
        {"Failed", "An\u00f3malo"},
        {"User", "Usuario"},
        {"Managed Node", "Nodo gestionado"},
        {"Lock Date", "Fecha bloqueo"},
        {"description", "Descripci\u00f3n "},
        {"package", "Paquete"},
        {"classpath", "Classpath"},
        {"files", "Archivos"},
        {"NAME:", "NOMBRE:"},
        {"NAME", "NOMBRE"},
        {"TYPE:", "TIPO:"},
        {"OWNER:", "PROPIETARIO:"},
        {"Filter properties:", "Propiedades de filtro:"},
        {"Filter criteria:", "Criterios de filtro:"},
        {"STATUS", "ESTADO"},
        {"STATUS:", "ESTADO:"},
        {"NOT DEFINED", "SIN DEFINIR"},
        {"REC_NUM:", "REC_NUM:"},
        {"REC_NUM", "REC_NUM"},
        {"START_TIME", "START_TIME"},
        {"START_TIME:", "START_TIME:"},
        {"COMPLETE_TIME", "COMPLETE_TIME"},
        {"COMPLETE_TIME:", "COMPLETE_TIME:"},
        {"------------------------------------------------", "------------------------------------------------"},
        {"Available filters are: ", "Los filtros disponibles son: "},
    	};
   /**
    * Returns the contents.
    * @return the key/value pairs of this bundle
    */
   public synchronized Object[][] getContents ()
   {
      // Hands back the shared static array itself; every instance builds its map from these same
      // rows.
      return contents;
   }
}
