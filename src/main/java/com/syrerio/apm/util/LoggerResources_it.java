/*
 * Supplies the Italian texts for log and user messages as key/value pairs that
 * java.util.ResourceBundle serves when an Italian locale is requested. ListResourceBundle calls
 * getContents, which hands back the single static contents table, and lookups by key then return
 * the stored string. Message values carry MessageFormat-style placeholders such as {0} or
 * {0,number,integer}, filled by position with the arguments the caller passes. A key absent here
 * is looked up in the parent bundle that ResourceBundle.getBundle links in, and if no bundle in
 * the chain has it the lookup throws MissingResourceException.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/**
 * The _it suffix is what ResourceBundle.getBundle matches against the Italian language code when
 * it builds the candidate bundle names. The class therefore needs its public no-argument
 * constructor, here the implicit one, so the loader can create it reflectively. Every instance
 * shares the same static table, so creating it costs nothing beyond the object itself.
 */
public class LoggerResources_it extends ListResourceBundle {

	/**
	 * A notice text held apart from the key/value table, so no bundle lookup ever returns it; it
	 * can only be read as a static field. Being a static final String set from a literal, it is a
	 * compile-time constant that the compiler copies into any class that reads it. Changing the
	 * text therefore only reaches those classes once they are recompiled.
	 */
	public static final String bin_copyright= "\n\nLicensed Materials - Property of Example Corp \n5698-SWD \n(C)Copyright Example Corporation 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";

  /**
   * Returns the shared static array itself rather than a copy, so each instance and each caller of
   * this method sees the very same rows. ListResourceBundle reads these rows to build its key
   * lookup, and the order of the rows has no effect on which value a key returns. Because the
   * array is reachable here, writing into it would change the entries for every user of the
   * bundle.
   */
  public Object[][] getContents() { return contents; }

  static final Object[][] contents = {

      {"MSG_PLAN_SUB", "Piano inoltrato"},
      {"INFO",         "P "},
      {"WARNING",      "W "},
      {"ERROR",        "E "},

      {"AMN0001", "1Non \u00E8 possibile avviare Activity Planner Engine a causa di un errore irreversibile durante la determinazione dell'elenco di piani attivi."},

      {"AMN0002", "1Si \u00E8 verificato un errore durante la creazione della struttura interna per gestire le dipendenze del piano {0}. Il piano non \u00E8 stato aggiunto all'elenco di piani attivi."},

      {"AMN0003", "1Si \u00E8 verificato un errore durante l'avvio del componente Executer (Errore {0}). L'Activity Planner Engine non pu\u00F2 essere avviato."},

      {"AMN0004", "1Si \u00E8 verificato un errore durante l'inoltro delle attivit\u00E0 all'Executer al momento dell'inizializzazione."},

      {"AMN0005", "1Si \u00E8 verificato un errore irreversibile durante un tentativo di connessione all'oggetto RIM. L'Activity Planner Engine non pu\u00F2 essere avviato. Verificare se la connessione RIM funziona correttamente."},

      {"AMN0006", "3\u00C8 stata ricevuta una richiesta di inoltro del piano \"{0}\""},
      {"AMN0007", "1Si \u00E8 verificato un errore {1}> durante l'inoltro del piano \"{0}\". Activity Planner engine passa alla richiesta successiva."},
      {"AMN0008", "3Il piano \"{0}\" \u00E8 stato inserito nel database del piano delle attivit\u00E0 ed \u00E8 pronto per essere eseguito."},

      {"AMN0009", "3\u00C8 stato aggiunto un evento per l\'ora \"avvia non prima\" del piano \"{1}\" aggiunto a Tivoli Job Scheduler. La data pianificata \u00E8 {0}."},
      {"AMN0010", "3\u00C8 stato aggiunto un evento per l\'ora \"completa non dopo il\" relativa al piano \"{1}\" aggiunto a Tivoli Job Scheduler. La data pianificata \u00E8 {0}."},

      {"AMN0011", "2Il meccanismo di ripetizione \u00E8 stato arrestato per il piano \"{0}\" alla ripetizione {1} per tempo scaduto."},
      {"AMN0012", "3Un evento del meccanismo di ripetizione per il piano \"{0}\" ripetizione {1} \u00E8 stato aggiunto a Tivoli Job Scheduler alla data {2}."},

      {"AMN0013", "1\u00C8 stato immesso un valore non corretto per il parametro \"timeInterval\". Il formato corretto \u00E8 hh:mm."},
      {"AMN0014", "1\u00C8 stato immesso un valore non corretto per il parametro \"refDate\" (data di riferimento). Il formato corretto \u00E8 {0} (mesi nell'intervallo [1-12]; giorni nell'intervallo [1-31])"},
      {"AMN0015", "1 Si \u00E8 verificato un errore durante l'analisi del valore di rec_performed. Il valore deve essere una sequenza di caratteri numerici"},
      {"AMN0016", "1\u00C8 stato immesso un valore non corretto per il parametro \"refTime\" (ora di riferimento). Il formato corretto \u00E8 {0} (ore nell'intervallo [0-23]; minuti nell'intervallo [0-59])"},
      {"AMN0017", "1\u00C8 stato immesso un valore non corretto per il parametro \"daysOfMonth\". La sintassi corretta \u00E8 \"dayNum[,dayNum][,dayNum1-dayNum2]\". I valori validi per dayNum sono compresi tra 1 e 31."},
      {"AMN0018", "1\u00C8 stato ricevuto un errore {0} dal Tivoli Management Framework durante il salvataggio dei parametri per l'eliminazione automatica dello stato dei piani inoltrati."},
      {"AMN0019", "1\u00C8 stato immesso un valore non corretto per il parametro \"olderThan\". I valori validi sono numeri non negativi."},
      {"AMN0020", "1\u00C8 stato immesso un valore non corretto per il parametro \"daysOfWeek\". La sintassi corretta \u00E8 \"dayNum[,dayNum][,dayNum1-dayNum2]\". I valori validi per dayNum sono compresi tra 1 e 7."},
      {"AMN0021", "1\u00C8 stato immesso un valore non corretto per il parametro \"Status\". I valori corretti sono \"c\" (Annullato), \"s\" (Riuscito) oppure \"e\" (Non riuscito). \u00C8 possibile specificare pi\u00F9 valori separati da virgole."},
      {"AMN0022", "1\u00C8 stato immesso un valore non corretto per il parametro \"dateInterval\". Il formato corretto \u00E8 aa/mm/gg"},

      {"AMN0023", "1Si \u00E8 verificato un errore durante l'inizializzazione del servizio di traccia per il processo {0}."},
      {"AMN0024", "1Sintassi non valida: manca il nome del file contenente il piano da importare."},
      {"AMN0025", "1Il file specificato {0} non esiste."},
      {"AMN0026", "1Si \u00E8 verificato un errore di input/output durante l'accesso al file {0}."},
      {"AMN0027", "1Si \u00E8 verificato l'errore {1} non previsto durante l'accesso al file {0}."},
      {"AMN0028", "1L'errore {1} si \u00E8 verificato durante l'analisi del File di definizione piano delle attivit\u00E0 memorizzato nel file {0}."},
      {"AMN0029", "1Un piano denominato {0} \u00E8 gi\u00E0 presente nel database. Il piano non \u00E8 stato importato. Inoltrare di nuovo l'operazione utilizzando l'opzione -o per forzare l'importazione."},
      {"AMN0030", "3Il piano {0} \u00E8 stato aggiunto al database del piano delle attivit\u00E0."},

      {"AMN0031", "1Un'eccezione imprevista \"{0}\" \u00E8 stata ricevuta quando si esegue il comando {1} per il piano con l'ID \"{2}\" ed il numero di ripetizione {3}. Lo stato del piano potrebbe essere inconsistente."},
      {"AMN0032", "3Il database del piano delle attivit\u00E0 \u00E8 vuoto."},
      {"AMN0033", "3Il piano {0} \u00E8 stato rimosso dal database del piano delle attivit\u00E0."},
      {"AMN0034", "3Il piano {0} non \u00E8 stato rimosso dal database del piano delle attivit\u00E0 in quanto non \u00E8 stato memorizzato nel Repository"},
      {"AMN0035", "3Il piano \"{0}\" non \u00E8 un piano valido nel repository del piano delle attivit\u00E0."},
      {"AMN0036", "2Non sono presenti istanze attive nel piano delle attivit\u00E0 specificato."},
      {"AMN0037", "3Lo stato del piano {0} -recNum {1} - \u00E8 stato rimosso dal database del piano delle attivit\u00E0"},
      {"AMN0038", "3Non \u00E8 stato trovato lo stato per il piano {0}, numero ripetizione {1} nel database del piano delle attivit\u00E0."},
      {"AMN0039", "3Piano \"{0}\" accodato correttamente. Consultare il file di log di Activity Planner per ulteriori dettagli sull'inoltro del piano."},

      {"AMN0040", "1Durante un tentativo di inoltrare il piano si \u00E8 verificato il seguente errore: {0}"},
      {"AMN0041", "1Parametro non valido: {0}"},
      {"AMN0042", "1Si \u00E8 verificato un errore durante l'accesso alle informazioni del piano delle attivit\u00E0."},
      {"AMN0043", "1Si \u00E8 verificato un errore durante l'accesso alle informazioni delle attivit\u00E0 del piano delle attivit\u00E0."},
      {"AMN0044", "1L'amministratore del piano delle attivit\u00E0 non \u00E8 disponibile."},

      {"AMN0045", "3Il comando di controllo richiesto \u00E8 stato inoltrato con esito positivo."},
      {"AMN0046", "1L'attivit\u00E0 {0} non \u00E8 un'attivit\u00E0 del piano {1} (ID piano {2})"},
      {"AMN0047", "1Si \u00E8 verificato un errore durante la determinazione dell'istanza di ripetizione attiva del piano {0}."},

      {"AMN0048", "1Sono state eliminate le informazioni di stato del piano delle attivit\u00E0 {0}, istanza di ripetizione {1}. Non \u00E8 stata eseguita l'operazione richiesta."},
      {"AMN0049", "1Si \u00E8 verificato un errore durante l'accesso alle informazioni di stato del piano delle attivit\u00E0."},

      {"AMN0050", "1Non \u00E8 stata eseguita l'operazione {1} nel piano {0} -recNum {2} - poich\u00E9 lo stato del piano non era compatibile con l'operazione."},
      {"AMN00199", "1L'operazione {1} sul piano {0} -recNum {2} - non \u00E8 stata eseguita poich\u00E9 start_not_before non \u00E8 precedente a complete_no_after."},
      {"AMN0051", "1Si \u00E8 verificato un errore durante l'accesso alle informazioni di stato per l'attivit\u00E0 {1} nel piano {0}, istanza di ripetizione {2}."},

      {"AMN0052", "1Non \u00E8 stata eseguita l'operazione {1} nell'attivit\u00E0 {2} del piano {0} -recNum {3} - poich\u00E9 lo stato non era compatibile con l'operazione."},
      {"AMN0053", "1Durante un tentativo di importare un piano si \u00E8 verificato il seguente errore: {0}"},
      {"AMN0054", "3Il piano \u00E8 stato esportato con esito positivo"},

      {"AMN0055", "3Si \u00E8 verificato un errore durante l''esportazione del piano ''{0}''."},
      {"AMN0057", "3Errore di sintassi per il valore del numero ricorrente"},
      {"AMN0058", "1\u00C8 stato ricevuto un errore {0} dal Tivoli Management Framework durante l'accesso ai parametri per l'eliminazione automatica dello stato dei piani inoltrati."},

      {"AMN0059", "1Si \u00E8 verificato un errore durante l'aggiornamento del motore con nuova metrica per l'eliminazione automatica. Arrestare e provare a riavviare il motore."},
      {"AMN0060", "3      Impostazioni di eliminazione automatica\n\nFrequenza:      {0}\nData di riferimento: {1}\nOra di riferimento: {2}\nOpzione forza:   {3}\nTipo ora:      {4}\nTempo scaduto dall'avvio/arresto del piano:      {5}\nStato:         {6}"},
      {"AMN0061", "Nessuna ripetizione"},
      {"AMN0062", "Intervallo ora"},
      {"AMN0063", "Intervallo data"},
      {"AMN0064", "Giorni della settimana"},
      {"AMN0065", "Giorni del mese"},
      {"AMN0066", "true"},
      {"AMN0067", "false"},
      {"AMN0068", "3e' stata inoltrata l'attivit\u00E0 \"{0}\" del piano \"{1}\" -recNum {2}"},
      {"AMN0069", "3\u00C8 stata completata l'attivit\u00E0 \"{0}\" del piano \"{1}\" -recNum {3} - nello stato \"{2}\""},
      {"AMN0070", "3\u00C8 stato completato il piano \"{1}\" nello stato \"{2}\" "},
      {"AMN0071", "3\u00C8 stata ricevuta una richiesta di pausa per l'attivit\u00E0 \"{0}\"  (del piano \"{1}\" -recNum {2} -)."},
      {"AMN0072", "1L'attivit\u00E0 \"{0}\" del piano \"{1}\" -recNum {2} - non in pausa come richiesto"},
      {"AMN0073", "3Attivit\u00E0 \"{0}\" del piano \"{1}\"  \"{2}\" "},
      {"AMN0074", "3 Annullare la richiesta dell'attivit\u00E0 \"{0}\"( del piano \"{1}\" -recNum {2} -) che \u00E8 nello stato \"{3}\" "},
      {"AMN0079", "3 l'operazione di cancellazione pu\u00F2 essere eseguita. "},
      {"AMN0080", "1 I parametri di Esegui cleanup non sono stati caricati poich\u00E9 \u00E8 stato riscontrato un errore:\"{0}\""},
      {"AMN0081", "3Operazione di eliminazione inoltrata"},
      {"AMN0082", "3Ripristinare la richiesta per l'attivit\u00E0 \"{0}\" del piano \"{1}\" -recNum {2} -."},
      {"AMN0075", "1L'applicazione specificata non \u00E8 stata registrata con il gestore del piano delle attivit\u00E0"},
      {"AMN0076", "1Si \u00E8 verificato un errore durante l'accesso al database per verificare se l'applicazione specificata \u00E8 stata registrata con il gestore del piano delle attivit\u00E0"},
      {"AMN0077", "1Si \u00E8 verificato un errore durante l'aggiornamento del database con le nuove informazioni livello errore"},
      {"AMN0078", "3Le informazioni livello errore sono state aggiornate con esito positivo."},
      {"AMN0056", "1Non riavviare l'attivit\u00E0 {0} del piano {1} -recNum {2} - poich\u00E9 non in stato di non riuscita o annullata."},
      {"AMN0083", "3Le regole di eliminazione automatica sono state aggiornate con esito positivo."},
      {"AMN0084", "1Non \u00E8 stata trovata del database un'istanza di un piano con l'id specificato ({0})."},
      {"AMN0085", "1Nel database non \u00E8 stato trovato alcun piano inoltrato con il nome {0}."},
      {"AMN0086", "1\u00C8 stato ricevuto un errore imprevisto {0} durante il tentativo di accedere alle informazioni nel database."},
      {"AMN0087", "1Specifica di destinazione non valida per il piano {0}."},
      {"AMN0088", "1Destinazioni non valide per l'attivit\u00E0 {0}, del piano {1}."},
      {"AMN0089", "3\u00C8 stata aggiunta un'ora \"Apri finestra\" dell'evento relativa all'attivit\u00E0 {0} del piano {1} ripetizione {2} al Tivoli Job Scheduler. La data pianificata \u00E8 {3}."},
      {"AMN0090", "3\u00C8 stata aggiunta un'ora \"Chiudi finestra\" dell'evento relativa all'attivit\u00E0 {0} del piano {1} ripetizione {2} al Tivoli Job Scheduler. La data pianificata \u00E8 {3}."},
      {"AMN0091", "1Non \u00E8 stato rimosso lo stato del piano {0}, ripetizione numero {1} dal database poich\u00E9 il piano non \u00E8 in uno stato finale."},
      {"AMN0092", "Solo una volta"},
      {"AMN0093", "3\u00C8 stata ricevuta una richiesta di cancellazione dello stato del piano \"{0}\" -recNum {1}"},
      {"AMN0094", "3\u00C8 stata ricevuta una richiesta di cancellazione del modello del piano delle attivit\u00E0 \"{0}\" "},
      {"AMN0095", "1Durante la gestione degli eventi di inoltro per il piano \"{1}\" -recNum {2}-, si \u00E8 verificato l'errore \"{0}\"."},
      {"AMN0096", "3Stato del piano con IDpiano: \"{0}\" -recNum {1} - rimosso durante l'operazione di ripulitura."},
      {"AMN0097", "3Il piano delle attivit\u00E0 (gi\u00E0 inoltrato) \"{0}\" \u00E8 stato rimosso dal database durante l'operazione di ripulitura."},
      {"AMN0098", "3\u00C8 stato aggiunto un evento per avviare l'operazione di ripulitura in Tivoli Job Scheduler. La data pianificata \u00E8 {0}."},
      {"AMN0099", "1\u00C8 stato ricevuto un errore imprevisto {0} durante il tentativo di modificare le informazioni nel database."},

      { "AMN0100", "3      Impostazioni di ripetizione attuale per il piano {0}\n\nFrequenza:        {1}"},
      {"AMN0101", "3Il meccanismo di ripetizione per il piano {0} \u00E8 stato disabilitato correttamente."},

      {"AMN0102", "3Prospetto ricevuto per l'attivit\u00E0 \"{4}\". L'ID operazione \u00E8 \"{0}\", il codice di ritorno \u00E8 \"{1}\" e il tipo di prospetto \u00E8 {6}. Le destinazioni sono {3}: [{5}]. Il messaggio restituito dall'applicazione \u00E8: \"{2}\"."},
      {"AMN0103", "3Richiesta \"{3}\" per l'attivit\u00E0 \"{0}\" del piano \"{1}\" -recNum {2} - \u00E8 stata inoltrata"},
      {"AMN0104", "3\u00C8 stata ricevuta una richiesta {2} per il piano \"{0}\" -recNum {1} -)."},

      {"AMN0105", "1Il comando \"{0}\" non \u00E8 stato eseguito sull'attivit\u00E0 \"{1}\" del piano \"{2}\" poich\u00E9 l'attivit\u00E0 non esiste."},
      {"AMN0106", "1il comando \"{0}\" non \u00E8 stato eseguito sul piano \"{1}\" poich\u00E9 non vi sono istanze attive per il piano."},
      {"AMN0107", "3L'inizializzazione dell'Activity Planner engine \u00E8 stata completata con esito positivo."},
      {"AMN0108", "3Una vecchia richiesta di ripulitura \u00E8 stata restituita da Tivoli Scheduler, ma \u00E8 stata eliminata \u00E8 sostituita da un'altra richiesta di ripulitura gi\u00E0 inoltrata."},

      {"AMN0109", "1Impossibile eseguire l'operazione {0} per l'attivit\u00E0 \"{1}\" del piano \"{2}\" con il numero di ripetizione {3}."},
      {"AMN0110", "1Errore durante la ripresa delle informazioni di blocco dal database."},
      {"AMN0111", "3L'operazione di sblocco del piano ha avuto esito positivo"},
      {"AMN0112", "1Errore durante lo sblocco del piano"},
      {"AMN0113", "1Il piano specificato non \u00E8 bloccato"},
      {"AMN0114", "1Operazione non riuscita: il piano specificato viene attualmente utilizzato da un altro utente."},
      {"AMN0115", "1Attivit\u00E0 annullata per una condizione di errore."},
      {"AMN0116", "1La destinazione \"{0}\" non fa parte dell'attivit\u00E0 \"{1}\""},
      {"AMN0117", "1Impossibile collegarsi al database. Riprovare tra {0,number,integer} secondi..."},

      {"AMN0118", "1Si \u00E8 verificato un errore irreversibile durante il collegamento al database. L'azione specificata non pu\u00F2 essere eseguita."},
      {"AMN0119", "1L'inoltro del piano \"{1}\" \u00E8 bloccato poich\u00E9 l'attivit\u00E0 \"{0}\" non contiene le destinazioni specificate nell'elenco di destinazioni. Se gli endpoint appartengono ad un TMR remoto, eseguire l'aggiornamento della risorsa."},
      {"AMN0120", "1L'inoltro del piano \"{0}\" \u00E8 bloccato poich\u00E9 alcune destinazioni specificate nel piano non esistono."},
      {"AMN0121", "1Inizializzazione dell'Activity Planner ha avuto esito negativo. Verificare se l'utente di Activity Planner \u00E8 stato creato correttamente e/o l'utente e la password gestite da Activity Planner sono sincronizzati con i corrispondenti valori del sistema operativo."},
      {"AMN0122", "2La richiesta di aggiornamento sul piano \"{0}\" non \u00E8 stata eseguita poich\u00E9 non in stato di attesa."},
      {"AMN0123", "1Si \u00E8 verificato un errore \"{1}\" durante la gestione della richiesta di aggiornamento per il piano \"{0}\""},
      {"AMN0124", "3La richiesta per il piano di aggiornamento \"{0}\" \u00E8 stata inoltrata correttamente"},
      {"AMN0125", "1Si \u00E8 verificato un errore durante l'aggiornamento del piano \"{0}\". "},
      {"AMN0126", "1Durante un tentativo di aggiornare il piano {0} si \u00E8 verificato il seguente errore: {1}"},
      {"AMN0127", "3Il piano \"{0}\" \u00E8 stato aggiornato correttamente. Il piano pu\u00F2 essere avviato con l'aggiornamento."},
      {"AMN0128", "3Il piano \"{0}\" non \u00E8 presente nel Repository del piano delle attivit\u00E0."},
      {"AMN0130", "1Un piano denominato {0} \u00E8 gi\u00E0 presente nel database. Il piano di recupero non \u00E8 stato creato."},
      {"AMN0131", "1Durante la creazione del piano di recupero si \u00E8 verificato il seguente errore: {0}"},
      {"AMN0132", "1Il piano di recupero per il piano {0} -recNum {1} - non \u00E8 stato creato poich\u00E9 lo stato non \u00E8 compatibile con questa operazione."},
      {"AMN0133", "1Durante la creazione del piano di recupero per il piano {0} si \u00E8 verificato il seguente errore: {1}."},
      {"AMN0134", "3La richiesta per la creazione del piano di recupero {0} \u00E8 stata accodata con esito positivo per l'esecuzione"},
      {"AMN0135", "3La richiesta per la creazione e l'inoltro del piano di recupero {0} \u00E8 stata accodata con esito positivo per l'esecuzione"},

      {"AMN0136", "3Il livello di traccia \u00E8 stato aggiornato correttamente per i componenti specificati"},
      {"AMN0137", "1\u00C8 gi\u00E0 stato registrato un plug-in con il nome specificato."},
      {"AMN0138", "1Il plug-in specificato non esiste."},
      {"AMN0139", "1Si \u00E8 verificato un errore durante il tentativo di caricare i plug-in registrati"},
      {"AMN0140", "3Il plug-in \u00E8 stato registrato con esito positivo."},
      {"AMN0141", "3Il plug-in \u00E8 stato aggiornato con esito positivo."},
      {"AMN0142", "3Il plug-in non \u00E8 stato registrato con esito positivo."},
      {"AMN0143", "2Activity Planner non \u00E8 in grado di creare un'istanza per il plugin \"{0}\"."},
      {"AMN0144", "1Il nome di un plug-in non pu\u00F2 contenere spazi."},
      {"AMN0146", "1Impossibile richiamare il file XML dal Change Manager."},

      {"AMN0147", "1Durante il tentativo di importare e/o inoltrare un piano applicato al modello di riferimento \"{0}\" si \u00E8 verificato il seguente errore: {1}."},
      {"AMN0148", "3Il piano \"{0}\" applicato al modello di riferimento \"{1}\" \u00E8 stato importato con esito positivo."},
      {"AMN0149", "3Il piano \"{0}\" applicato al modello di riferimento \"{1}\" \u00E8 stato importato ed inoltrato con esito positivo."},
      {"AMN0150", "1Inizializzazione dell'Activity Planner ha avuto esito negativo. Verificare che l'oggetto RIM di Activity Planner sia stato creato correttamente."},
      {"AMN0151", "1Si \u00E8 verificato un errore durante l'inizializzazione di Activity Planner. Controllare che il database di Activity Planner sia stato creato correttamente e che sia stato allineato al livello codice."},
      {"AMN0152", "1Activity Planner non pu\u00F2 rimuovere il plug-in specificato. Controllare che si disponga ancora dei piani che fanno riferimento al plug-in e/o che la connessione al database funzioni correttamente."},
      {"AMN0145", "3Le impostazioni di traccia attuali, sono le seguenti:\n {0}: {1}\n {2}: {3}\n {4}: {5}\n {6}: {7}"},

      {"AMN0153", "1Non \u00E8 stata eseguita l'operazione {1} sull'attivit\u00E0 {2} del piano {0} -recNum {3} poich\u00E9 lo stato della destinazione {4} non \u00E8 compatibile con l'operazione."},
      {"AMN0154", "1Si \u00E8 verificato un errore improvviso durante l'accesso al database per determinare lo stato delle destinazioni dell'attivit\u00E0 {1} del piano {0}."},
      {"AMN0155", "1Non \u00E8 stata eseguita l'operazione {1} sull'attivit\u00E0 {2} del piano {0} -recNum {3} poich\u00E9 l'operazione \u00E8 stata richiesta per una o pi\u00F9 destinazioni non relative all'attivit\u00E0. Le destinazioni non valide sono: {4}"},
      {"AMN0156", "1Non \u00E8 stata eseguita l'operazione {1} sull'attivit\u00E0 {2} del piano {0} -recNum {3} per la destinazione {4} poich\u00E9 lo stato non \u00E8 compatibile con l'operazione."},
      {"AMN0157", "3\u00C8 stata ricevuta una richiesta di riavvio per l'attivit\u00E0 \"{0}\"( del piano \"{1}\" -recNum {3} -) che \u00E8 nello stato \"{2}\" "},
      {"AMN0158", "2\u00C8 stata ricevuta una richiesta {0} per l'attivit\u00E0 \"{1}\" appartenente al piano \"{2}\" ma non \u00E8 possibile inoltrarla poich\u00E9 non \u00E8 supportata dal plug-in dell'applicazione"},
      {"AMN0159", "1Il file \"{0}\" non \u00E8 valido. Operazione non riuscita."},
      {"AMN0160", "1Errore durante l'analisi del file toc alla riga {0}. Operazione non riuscita."},

      {"AMN0161", "2Verifica plugin lato server disabilitata."},
      {"AMN0162", "1La chiave e/o il valore specificato non \u00E8 valido."},
      {"AMN0164", "1Impossibile utilizzare il condizionamento in base al depot per l'attivit\u00E0 \n\"{0}\" \npoich\u00E9 almeno un'attivit\u00E0 di condizionamento non dispone di destinazioni del tipo ManagedNode."},
      {"AMN0163", "1Impossibile utilizzare il condizionamento in base al depot di destinazione per l'attivit\u00E0\n\"{0}\" \n poich\u00E9 il corrispondente plug-in non supporta pi\u00F9 avvii per l'operazione selezionata."},
      {"AMN0165", "2L'operazione richiesta \u00E8 associata ad una un'attivit\u00E0 relativa alalle periferiche. \nLa prima parte della distribuzione potrebbe essere stata completata con successo. \nVerificare lo stato della distribuzione."},
      {"AMN0166", "3\u00C8 stato aggiunto un evento per l'ora \"notifica data\" relativa al piano \"{1}\" al Tivoli Job Scheduler. La data pianificata \u00E8 \"{0}\"."},
      {"AMN0167", "1Durante un tentativo di creare una query si \u00E8 verificato il seguente errore. Il nome della colonna \"{0}\" non \u00E8 un nome di colonna valido. Scegliere un nome di colonna valido nel database."},
      {"AMN0168", "1Durante un tentativo di creare una query si \u00E8 verificato il seguente errore. Il nome della colonna \"{0}\" \u00E8 stato specificato precedentemente."},
      {"AMN0169", "1Durante un tentativo di creare una query si \u00E8 verificato il seguente errore. Il valore  \"{0}\" non \u00E8 valido per la colonna \"{1}\". "},
      {"AMN0170", "1Si \u00E8 verificato un errore durante la creazione della query. Controllare se una query con lo stesso nome esiste gi\u00E0. "},
      {"AMN0171", "1Si \u00E8 verificato un errore durante la creazione della query. L'operatore {1} non \u00E8 valido per il campo \"{0}\"."},
      {"AMN0172", "1Impossibile eliminare il piano specificato. Il meccanismo di ripetizione \u00E8 ancora attivo."},
      {"AMN0173", "1Impossibile eliminare il piano specificato. Alcune istanze del piano sono ancora attive."},
      {"AMN0174", "1Il filtro \"{0}\" per l'utente \"{1}\" non \u00E8 stato trovato nel database. "},
      {"AMN0175", "3Rimozione del filtro \"{0}\" riuscita."},
      {"AMN0176", "1La chiave \"{0}\" non \u00E8 valida."},
      {"AMN0177", "1Inizializzazione dell'Activity Planner ha avuto esito negativo. Activity Planner non \u00E8 in grado di connettersi all'Object Request Broker. Verificare che i parametri della connessione siano corretti."},
      {"AMN0178", "1Inizializzazione di Activity Planner non riuscita: {0}."},
      {"AMN0179", "1Violazione di coerenza del filtro. La rimozione di questo campo determina la perdita di tutti i dati di filtro."},
      {"AMN0180", "1Per l'operatore {0} sono necessari due valori "},
      {"AMN0181","1Stato impostato su FAILED a causa di un ripristino"},
      {"AMN0182","2La modalit\u00E0 checkpoint/riavvio \u00E8 stata disabilitata. "},
      {"AMN0183", "1Si \u00E8 verificato un errore imprevisto causato da un'azione per l'attivit\u00E0 \"{0}\" del piano \"{1}\" con il numero di ricursione \"{2}\" da arrestare. Lo stato del piano potrebbe essere inconsistente e le successive attivit\u00E0 del piano potrebbero non essere eseguite correttamente."},
      {"AMN0184", "1Il motore Activity Planner esiste a causa di un errore irripristinabile."},
      {"AMN0185", "1Il motore Activity Planner non pu\u00F2 impostare il successivo evento ripetitivo per Tivoli Job Scheduler. Il meccanismo di ripetizione per il piano con l'ID \"{0}\" sar\u00E0 interrotto."},
      {"AMN0186", "1Il motore di Activity Planner non pu\u00F2 inviare il piano \"{0}\" con il numero di ripetizione {1} a causa di un errore irripristinabile."},
      {"AMN0187", "1Il motore di Activity Planner non pu\u00F2 aggiungere le attivit\u00E0 necessarie per gestire la successiva finestra di esecuzione a Tivoli Job Scheduler. L'attivit\u00E0 \"{0}\" che appartiene al piano \"{1}\" con il numero di ricorrenze {2} non sar\u00E0 ripresa. Contattare l'amministratore del sistema."},
      {"AMN0188", "1Un errore irripristinabile si \u00E8 verificato durante la gestione dell'evento \"completa non dopo\" per il piano con l'ID \"{0}\" ed il numero di ricorrenze {1}. Il piano non pu\u00F2 essere annullato."},
      {"AMN0189", "1Un errore irripristinabile si \u00E8 verificato durante la creazione di un piano di recupero per il piano con l'ID \"{0}\"."},
      {"AMN0190", "1Si \u00E8 verificato un errore irripristinabile durante l'elaborazione di un evento clean-up."},
      {"AMN0191", "2Il motore Activity Planner ha arrestato il meccanismo di ricursione per il piano \"{0}\" poich\u00E9 la ricorrenza precedente del piano \u00E8 ancora attiva e l'opzione \"stop on overlap\" \u00E8 stata impostata."},
      {"AMN0192", "1Il motore Activity Planner non \u00E8 in grado di ricaricare il piano attivo \"{0}\" dal database. Non pu\u00F2 essere corrotto."},
      {"AMN0193", "1Il motore Activity Planner non pu\u00F2 eseguire l'azione di controllo \"{0}\" sul piano \"{1}\" con il numero di ricorrenze {2}."},
      {"AMN0194", "2Il motore Activity Planner \u00E8 stato arrestato in modo imprevisto durante l'invio di un'operazione al plug-in per l'attivit\u00E0 \"{0}\" del piano \"{1}\" con il numero di ricorrenze \"{2}\". L'azione sar\u00E0 ripristinata e lo stato dell'attivit\u00E0 non pu\u00F2 essere allineato allo stato dell'operazione corrispondente inviata all'applicazione controllata (ad esempio, distribuzione MDist2, scansione Inventario o Attivit\u00E0 Tivoli). Consultare il file di log dell'applicazione controllata per ulteriori dettagli sullo stato dell'operazione."},
      {"AMN0195", "3Una richiesta {0} \u00E8 stata ricevuta per l'attivit\u00E0 \"{1}\" che appartiene al piano \"{2}\" -recNum {3} -) e per i seguenti target: {4}"},
      {"AMN0196", "3 Annulla forza richiesta \u00E8 stata ricevuta per l'attivit\u00E0 \"{0}\"( del piano \"{1}\" -recNum {2} -) in stato \"{3}\" "},
      {"AMN0197", "1Si \u00E8 verificato un errore irripristinabile. Il meccanismo di ricorrenze per il piano con l'ID \"{0}\" \u00E8 stato arrestato."},
      {"AMN0198", "1Un'eccezione ripristinabile imprevista \"{0}\" \u00E8 stata ricevuta durante l'esecuzione del comando {1} per il piano con l'ID \"{2}\" ed il numero di ricorrenze {3}. Activity Planner tenta di eseguire di nuovo il comando."}
      };
    }
