/*
 * Gives Italian text for the filter panel through ListResourceBundle, so getString("Plan") returns
 * "Piano". The keys match the other FilterPanelResources bundles, and a key missing here is looked
 * up in the parent bundle, if any.
 */
package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle chooses this class for Italian locales from the _it suffix of its name.
 */
public class FilterPanelResources_it extends ListResourceBundle {

      /**
       * Rows are key then text. The operator values Eq through After stay in upper-case English,
       * and Date holds the pattern yyyy-MM-dd HH:mm shared by every bundle shown. Accented letters
       * such as è and È are written directly in the literals, so the compiler must read the source
       * in the encoding it was saved with, or these letters come out garbled.
       */
      private static final Object[][] contents =
      {

          {"Settings", "Criteri filtro"},
          {"Filter on","Applica filtro su"},
	  {"Owner","Proprietario filtro"},
          {"Filter", "Gestione filtro"},
          {"Filter Properties", "Proprietà filtro"},
          {"Name", "Filtra per nome"},
          {"Default","Imposta come default"},
          {"Filter Name", "Nome filtro"},
          {"Panel Name", "Nome"},
          {"Plan","Piano"},
          {"Activity", "Attività"},
          {"Target", "Destinazione"},
          {"Save", "Salva filtro"},
          {"Clear", "Cancella tutti i campi"},
          {"Apply", "Applica"},
          {"Recursion","Ripetizione"},
	  {"First val","Primo valore"},
	  {"Second val","Secondo valore"},
          {"Status", "Stato"},
          {"Started", "Avviato"},
          {"Waiting", "In attesa"},
          {"Failed","Non riuscita"},
          {"Paused", "In pausa"},
          {"Canceled", "Annullata"},
          {"Cancel pending", "Annulla sospeso"},
          {"Canceled by condition", "Annullato secondo condizione"},
          {"Success", "Riuscito"},
          {"Registered", "Registrato"},
          {"Starting", "Avvio"},
          {"Unknown", "Sconosciuto"},
          {"Start", "Data di avvio"},
          {"Complete", "Data di completamento"},
          {"Delete","Elimina filtro"},
          {"Op", "Operatore"},
          {"Eq", "EQUAL"},
          {"Like", "LIKE"},
          {"Gteq","GREATER THAN"},
          {"Lteq", "LESS THAN"},
          {"Between", "BETWEEN"},
          {"External","EXTERNAL"},
          {"Before","BEFORE"},
          {"After","AFTER"},
          {"Date", "yyyy-MM-dd HH:mm"},
          {"Filter name error", "Il nome del filtro è obbligatorio"},
          {"Filter exists", "Esiste già un filtro con questo nome. Si desidera sostituirlo?"},
          {"Filter does not exist", "Non esiste alcun filtro con questo nome"},
          {"Recursion error", "Formato dei dati non valido: la ripetizione deve essere un numero"},
          {"Empty error", "È necessario impostare almeno un campo"},
          {"Rec interval error", "È stato immesso un intervallo di ripetizione non valido"},
          {"Start interval error", "È stato immesso un intervallo dell'ora di inizio non valido"},
          {"Comp interval error", "È stato immesso un intervallo dell'ora di completamento non valido"},
          {"DelFilterConfirm", "Si desidera eliminare il filtro selezionato?"}
    };

    /**
     * Returns the static table itself; ListResourceBundle loads it into its own map on the first
     * lookup.
     */
    public synchronized Object[][] getContents() { return contents; }

}
