/*
 * Provides Italian texts for core plan and activity views as a ListResourceBundle, covering run
 * states, column headings and filter listing labels. ListResourceBundle calls getContents on the
 * first lookup against this bundle and copies the pairs into its own map, which answers every
 * later getString. Keys match exactly, so a label asked for with or without its trailing colon
 * hits a different entry.
 */
package com.syrerio.apm.core;

import java.util.ListResourceBundle;

public class CoreResources_it extends ListResourceBundle implements ResourceConstants
{
   
    /**
     * Sits outside contents, so a bundle lookup never returns it; only code naming the field reads
     * it.
     */
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor Ltd 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.\n\n";
    
    /**
     * Two-part Italian message for a plan template that could not be loaded from the database,
     * kept as a static array rather than a bundle entry and so reachable only through this field.
     */
    public static final Object[] LOADPLAN_FAILED_MSG_AR = {
        "Si \u00e8 verificato un errore durante il tentativo di caricare", 
        "dal database il modello del piano richiesto."
    };
    
    /**
     * REC_NUM, START_TIME and COMPLETE_TIME map to themselves, so their output is the key text.
     * Successful and Failed each appear twice with matching values; the last occurrence of a key
     * is the one the lookup map keeps, so change both rows together.
     */
    private static final Object[][] contents = {
        {"Plan Id", "ID piano"}, 
        {"Recursion", "Ripetizione"},
        {"Status", "Stato"},
        {"Name", "Nome"},
        {"Target", "Destinazione"},
        {"Started at", "Avviato a"},
        {"Completed at", "Completato a"},
		{"Not_recursive", "Non ripetitivo"},
        {"Template", "Modello"},
        {"Draft", "Bozza"},
        {"Submitted", "Inoltrato"},
        {"recursion_stopped", "Ripetizione arrestata o scaduta"},
        {"Return", "Ritorna"},
        {"Activity", "Attivit\u00e0"},
        {"Gateway", "Gestore"},
        {"Depot", "Depot"},
        {"Message", "Messaggio"},
        {"error_level", "Livello errore"},
        {"return_code", "Codice di ritorno"},
        {"application_type", "Tipo di applicazione"},
        {"Operation ID", "ID operazione"},
        {"Application", "Applicazione"},
        {"Waiting", "In attesa"},
        {"Registered", "Registrato"},
        {"Started", "Avviato"},
        {"Starting", "Avvio"},
        {"Unknown", "Sconosciuto"},
        {"Paused", "In pausa"},
        {"Successful", "Riuscito"},
        {"Failed", "Non riuscita"},
        {"Canceled", "Annullata"},
        {"Canceled by Condition", "Annullato secondo condizione"},
        {"Pause Pending", "Pausa sospeso"},
        {"Cancel Pending", "Annulla sospeso"},
        {"Resume Pending", "Riprendi sospeso"},
        {"Held by Condition", "Tenuto secondo le condizioni"},
        {"Targets", "Destinazioni"},
        {"Completed", "Completato"},
        {"Successful", "Riuscito"},
        {"Failed", "Non riuscita"},
        {"User", "Utente"},
        {"Managed Node", "Nodo gestito"},
        {"Lock Date", "Data blocco"},
        {"description", "Descrizione"},
        {"package", "Pacchetto"},
        {"classpath", "Percorso classe"},
        {"files", "File"},
        {"NAME:", "NOME:"},
        {"NAME", "NAME"},
        {"TYPE:", "TIPO:"},
        {"OWNER:", "PROPRIETARIO:"},
        {"Filter properties:", "Propriet\u00e0 filtro:"},
        {"Filter criteria:", "Criteri di filtro:"},
        {"STATUS", "STATO"},
        {"STATUS:", "STATO:"},
        {"NOT DEFINED", "NON DEFINITO"},
        {"REC_NUM:", "REC_NUM:"},
        {"REC_NUM", "REC_NUM"},
        {"START_TIME", "START_TIME"},
        {"START_TIME:", "START_TIME:"},
        {"COMPLETE_TIME", "COMPLETE_TIME"},
        {"COMPLETE_TIME:", "COMPLETE_TIME:"},
        {"------------------------------------------------", "------------------------------------------------"},
        {"Available filters are: ", "I filtri disponibili sono: "},
    	};
   /**
    * Returns the contents.
    * @return the key/value pairs of this bundle
    */
   public synchronized Object[][] getContents ()
   {
      // Gives back the shared static array itself, so every instance builds its lookup map from
      // these rows.
      return contents;
   }
}
