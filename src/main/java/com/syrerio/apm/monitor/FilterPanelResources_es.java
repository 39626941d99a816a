/*
 * Gives Spanish text for the filter panel through ListResourceBundle, so getString("Delete")
 * returns "Suprimir filtro". The key set is the same as in the other FilterPanelResources bundles,
 * so one lookup works unchanged in any of these locales.
 */
package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for Spanish locales from the _es suffix; a key absent
 * here falls back to the parent bundle, if any.
 */
public class FilterPanelResources_es extends ListResourceBundle {

      /**
       * Unlike the other bundles shown, this one translates the operator values Eq through After,
       * giving IGUAL, COMO, ENTRE and so on. The Status value ends in a space, and that space
       * comes back as part of the returned string. Date keeps the untranslated pattern yyyy-MM-dd
       * HH:mm, so date text is laid out the same in this locale as in the others.
       */
      private static final Object[][] contents =
      {

          {"Settings", "Criterios de filtro"},
          {"Filter on","Aplicar filtro en"},
	  {"Owner","Propietario del filtro"},
          {"Filter", "Gestión de filtros"},
          {"Filter Properties", "Propiedades del filtro"},
          {"Name", "Filtrar por nombre"},
          {"Default","Establecer como valor predeterminado"},
          {"Filter Name", "Nombre de filtro"},
          {"Panel Name", "Nombre"},
          {"Plan","Plan"},
          {"Activity", "Actividad"},
          {"Target", "Destino"},
          {"Save", "Guardar filtro"},
          {"Clear", "Borrar todos los campos"},
          {"Apply", "Aplicar"},
          {"Recursion","Repetición"},
	  {"First val","Primer valor"},
	  {"Second val","Segundo valor"},
          {"Status", "Estado "},
          {"Started", "Iniciado"},
          {"Waiting", "En espera"},
          {"Failed","Anómalo"},
          {"Paused", "En pausa"},
          {"Canceled", "Cancelado"},
          {"Cancel pending", "Cancelación pendiente"},
          {"Canceled by condition", "Cancelado por condición"},
          {"Success", "Satisfactorio"},
          {"Registered", "Registrado"},
          {"Starting", "Iniciando"},
          {"Unknown", "Desconocido"},
          {"Start", "Fecha de inicio"},
          {"Complete", "Fecha de finalización"},
          {"Delete","Suprimir filtro"},
          {"Op", "Operador"},
          {"Eq", "IGUAL"},
          {"Like", "COMO"},
          {"Gteq","MAYOR QUE"},
          {"Lteq", "MENOR QUE"},
          {"Between", "ENTRE"},
          {"External","EXTERNO"},
          {"Before","ANTES"},
          {"After","DESPUÉS"},
          {"Date", "yyyy-MM-dd HH:mm"},
          {"Filter name error", "El filtro es obligatorio"},
          {"Filter exists", "Ya existe un filtro con este nombre. ¿Quiere sobrescribirlo?"},
          {"Filter does not exist", "No existe un filtro con este nombre"},
          {"Recursion error", "Formato de datos no válido: la repetición debe ser un número"},
          {"Empty error", "Debe establecerse al menos un campo"},
          {"Rec interval error", "Ha especificado un intervalo de repetición no válido"},
          {"Start interval error", "Ha especificado un intervalo de hora de inicio no válido"},
          {"Comp interval error", "Ha especificado un intervalo de hora de finalización no válido"},
          {"DelFilterConfirm","¿Desea suprimir el filtro seleccionado?"}
    };

    /**
     * Returns the static table itself; ListResourceBundle reads it once and serves later lookups
     * from its own map.
     */
    public synchronized Object[][] getContents() { return contents; }

}
