package com.syrerio.apm.preparation;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class by the "_it" suffix on its base name when the
 * requested locale's language is Italian. The class needs to stay public with a public no-argument
 * constructor, here the implicit one, so getBundle can instantiate it by name.
 */
public class NLSResources_it extends ListResourceBundle {
    /**
     * A compile-time constant, so the compiler copies its value into any class that reads it. It
     * is not one of the rows in contents, so getString and getObject never return it.
     */
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp \n5698-SWD \n(C)Copyright Example Corporation 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";

    /**
     * This method returns the shared static array itself, not a copy, so a caller that changes an
     * element changes it for every user of this class. ListResourceBundle calls this method once,
     * on the first lookup, and builds its own table from the result. Changes made after that first
     * lookup are not seen by getString or getObject on that bundle instance.
     */
    public Object[][] getContents() {
        // When ListResourceBundle builds its table, a key that appears in more than one row keeps
        // the value from the later row. RemoveButton, User and Overwrite each appear twice here
        // with the same text, so lookups return that text either way. TargetSpecTooLong is written
        // as a java.text.MessageFormat pattern: {0} and {1} are argument slots, and each doubled
        // apostrophe comes out as one apostrophe once the pattern is formatted. getString returns
        // the pattern unformatted, so the caller has to run it through MessageFormat with the
        // limit and the actual length.
        return contents;
    }

    /**
     * Each row is a pair of a String key and its Italian text. ListResourceBundle throws
     * NullPointerException on the first lookup if any key or value is null, and ClassCastException
     * if a key is not a String.
     */
    static final Object[][] contents = {

            {"IdentifierTitle", "Proprietà dell'attività"},
            {"IdentifierTypeLabel", "Tipo di applicazione"},
            {"IdentifierSDLabel", "Software Distribution"},
            {"IdentifierTaskLabel", "Attività"},
            {"IdentifierLabel", "Identificativo"},
            {"IdentifierNameLabel", "Nome dell'attività"},
            {"IdentifierDescriptionLabel", "Descrizione dell'attività"},
            {"IdentifierOnTermination", "In terminazione"},
            {"IdentifierOperation", "Operazione"},
            {"IdentifierProperties", "Proprietà"},

            {"NameInvalid",
                    "AMN4006E  È necessario specificare un Nome dell'attività"},
            {"NameInvalidForBlanks",
                    "AMN4007E  Il Nome dell'attività non può contenere spazi"},
            {"MessageNameAlreadyIn",
                    "AMN4008E  Il Nome dell'attività esiste già. Specificare un nuovo nome."},
            {"OperationNotSpecified",
                    "AMN4009E  È necessario specificare un'Operazione"},
            {"FinalActivityError",
                    "AMN4010E  Impossibile designare questa attività come attività finale.\n"
                            + "Un'attività finale non può essere condizionata da altre attività, \n né può condizionarle."},
            {"PlanExists", "AMN4070E  Esiste già un piano con questo nome."},

            {"AddButton", "Aggiungi"}, {"SearchButton", "Cerca"},
            {"RemoveButton", "Rimuovi"}, {"AddLabel", "Inserisci destinazione"},
            {"TitleTarget", "Destinazioni"},
            {"Activity", "Selezionare un'attività"},
            {"Condition", "Condizione per "}, {"TitleCondition", "Condizione"},

            // condition window

            {"SelectCondition", "Selezionare il tipo di condizione"},
            {"ComplAll", "Completamento-Tutti"},
            {"ComplTrg", "Completamento-Destinazione"},
            {"ComplGtw", "Completamento-Gateway"},
            {"ComplDpt", "Completamento-Depot"}, {"SuccAll", "Riuscito-Tutti"},
            {"SuccTrg", "Riuscito-Destinazione"}, {"SuccGtw", "Riuscito-Gateway"},
            {"SuccDpt", "Riuscito-Depot"}, {"FailAll", "Non riuscito-Tutti"},
            {"FailTrg", "Non riuscito-Destinazione"},
            {"FailGtw", "Non riuscito-Gateway"},
            {"FailDpt", "Non riuscito-Depot"},
            {"buttonCompletion", "COMPLETAMENTO"},
            {"buttonSuccess", "RIUSCITO"}, {"buttonFailure", "ERRORE"},
            {"buttonAll", "TUTTO"}, {"buttonTarget", "DESTINAZIONE"},
            {"buttonGateway", "GATEWAY"}, {"buttonDepot", "DEPOT"},
            {"buttonClear", "CLEAR"}, {"buttonEnter", "Invio"},
            {"buttonAnd", "AND"}, {"buttonOr", "OPPURE"}, {"buttonBracket1", "("},
            {"buttonBracket2", ")"}, {"buttonPercentage", "%"},

            // Target window

            {"TargetTitle", "Seleziona destinazione"},
            {"TargetHeading", "Cerca destinazione"},
            {"TargetIncluded", "Destinazioni incluse"},
            {"TargetExcluded", "Destinazioni escluse"},
            {"TargetTotalHeading", "Tutte le destinazioni"},
            {"TargetLabel", "Tipo di selezione di destinazione"},
            {"TargetList", "Elenco dei nomi delle destinazioni"},
            {"ListTarget", "Elenco delle destinazioni"},
            {"TargetFile", "File dei nomi di destinazione"},
            {"TargetInventory", "Destinatario Inventory"},
            {"TargetPristine", "Destinatario Pristine"},
            {"PristineTargetTitle", "Seleziona destinazione Pristine"},
            {"TargetQueryLibrary", "Destinatario libreria della query"},
            {"TargetDirectoryLibrary",
                    "Destinatario libreria della query della directory"},
            {"TargetVariables", "Variabili"},
            {"TargetProfile", "Destinatario del profilo"},
            {"TargetTypes", "Tipi di destinazione per l'esplorazione"},
            {"Endpoint", "Endpoint"}, {"Device", "Periferica"},
            {"User", "Utente"}, {"ManagedNode", "Nodo gestito"},
            {"Unknown", "Sconosciuto"}, {"TargetSqlPanel", "Query SQL"},
            {"TargetDirectoryPanel", "Query LDAP"},
            {"TargetLabelFilename", "Percorso file"},
            {"TargetLabelSqlName", "Query SQL"},
            {"TargetManagedNode", "Nodo gestito"},
            {"TargetButtonRefresh", "Anteprima"},
            {"TargetComputation",
                    "Risoluzione di destinazione per l'esecuzione dell'attività "},
            {"HeaderType", "Tipo"}, {"HeaderTargets", "Destinazioni"},

            // Variables Window

            {"AvailableVariables", "Variabili disponibili"},
            {"SetVariables", "Imposta variabili"},
            {"InsertButton", "Inserisci"}, {"ModifyButton", "Modifica"},
            {"RemoveButton", "Rimuovi"},
            {"NoPreview",
                    "AMN4011I  I valori immessi non sono validi per l'anteprima"},

            // Execution Time Window
            {"ExecutionTimeTitle", "Finestre di esecuzione"},
            {"ExecutionTimeDay", "Giorni della settimana"},
            {"ExecutionTimeDaysStart", "Giorno inizio"},
            {"ExecutionTimeDaysEnd", "Giorno sospensione"},
            {"ExecutionTimeStartAt", "Ora di inizio"},
            {"ExecutionTimeSuspendAt", "Ora di sospensione"},
            {"ExecutionTimeAdd", "Aggiungi"},
            {"ExecutionTimeRemove", "Rimuovi"},
            {"ExecutionTimeMonday", "Lunedì"}, {"ExecutionTimeTuesday", "Martedì"},
            {"ExecutionTimeWednesday", "Mercoledì"},
            {"ExecutionTimeThursday", "Giovedì"},
            {"ExecutionTimeFriday", "Venerdì"},
            {"ExecutionTimeSaturday", "Sabato"},
            {"ExecutionTimeSunday", "Domenica"},
            {"StartTimeAfterEndTime",
                    "AMN4012E  L'ora di sospensione deve essere successiva a quella di avvio"},
            {"StartTimeEqualEndTime",
                    "AMN4013E  La data e l'ora di sospensione specificata non possono essere uguali a quelle di inizio."},
            {"DuplicateRows",
                    "AMN4014E  Sono state inserite righe identiche"},

            // Stop on Error Window
            {"StopOnErrorError", "Errore"}, {"StopOnErrorFatal", "Irreversibile"},
            {"StopOnErrorWarning", "Avviso"},

            // Properties Window
            {"PropertiesTitle", "Proprietà del piano"},
            {"PropertiesTitleForSubmit", "Parametri di inoltro del piano"},
            {"PropertiesSubmit", "Inoltra"},
            {"PropertiesTitleForUpdate", "Aggiornamento dei parametri"},
            {"PropertiesTitleForGenerate", "Crea piano di recupero"},
            {"PropertiesCommitUpdate", "OK"}, {"Override", "Sovrapponi"},
            {"Overwrite", "Sovrascrivi piano originale"},
            {"Submit", "Inoltra subito dopo la creazione"},
            {"PropertiesGeneral", "Generale"},
            {"PropertiesExecutionTime", "Data/ora di esecuzione"},
            {"PropertiesFrequency", "Frequenza"},
            {"PropertiesTarget", "Destinazione"},
            {"PropertiesVaribles", "Variabili"},
            {"PropertiesName", "Nome"},
            {"PropertiesDescription", "Descrizione articolo"},
            {"PropertiesPriority", "Priorità"},
            {"PropertiesTerminationActivity", "Attività definitiva"},
            {"PropertiesMailId", "ID di posta"},
            {"PropertiesPause", "Inoltra come sospeso"},
            {"PropertiesPostNotice", "Invia avviso"},
            {"PropertiesNotifyDate", "Data di notifica"},
            {"PropertiesHigh", "Alta"}, {"PropertiesMedium", "Medio"},
            {"PropertiesLow", "Bassa"}, {"PropertiesStart", "Avvia non prima del"},
            {"PropertiesComplete", "Completa non dopo il"},
            {"PropertiesYear", "anno"}, {"PropertiesMonth", "month"},
            {"PropertiesDay", "giorno"}, {"PropertiesHh", "hh"},
            {"PropertiesMm", "mm"}, {"PropertiesSs", "ss"},
            {"PropertiesDate", "(gg/mm/aa)"}, {"PropertiesTime", "(hh:mm)"},
            {"PropertiesStop", "Arresta all'errore"},
            {"PropertiesCancel", "Annulla all'interruzione"},
            {"PropertiesHours", "Ore"}, {"PropertiesMinutes", "Minuti"},
            {"PropertiesAbsoluteComplete", "Assoluto"},
            {"PropertiesRelativeComplete", "Relativo"},
            {"PropertiesRecursion", "Informazioni sulla ripetizione"},
            {"PropertiesNoRecursion", "Non ripetitivo"},
            {"PropertiesDaysWeek", "Giorni della settimana"},
            {"PropertiesDaysMonth", "Giorni del mese"},
            {"PropertiesDateInterval", "Intervallo data"},
            {"PropertiesTimeInterval", "Intervallo ora"},
            {"PropertiesExpiration", "Informazioni sulla scadenza"},
            {"PropertiesTargetsResolution", "Risoluzione delle destinazioni"},
            {"PropertiesExpirationDate", "Data di scadenza"},
            {"PropertiesStopOnOverlap", "Arresta alla sovrapposizione"},
            {"PropertiesIsCancelPreferredStatus",
                    "Imposta Annulla come stato finale preferito"},

            {"PropertiesStatic", "statico"}, {"PropertiesDynamic", "dinamico"},

            // Variable window
            {"VariablesName", "Nome"}, {"VariablesValue", "Valore"},
            {"VariablesAdd", "Aggiungi"}, {"VariablesRemove", "Rimuovi"},

            // Set Target List Window
            {"SetTargetListHeading", "Specifica dell'ELENCO_DESTINAZIONI"},
            {"SetTargetByList", "per elenco"},
            {"SetTargetByFile", "per file"},

            // Exception messages
            {"PlanNameInvalid",
                    "AMN4015E  È necessario specificare un nome di piano"},
            {"ValueIncorrect",
                    "AMN4017E  I valori delle informazioni sulla ripetizione non sono corretti."},
            {"RecursionWithComplete",
                    "AMN4018W  Avvertenza, l'ora assoluta 'Completa non dopo il' specificata\n"
                            + " verrà utilizzata per tutte le istanze delle informazioni sulla ripetizione."},
            {"StartAfterBefore",
                    "AMN4019E  L'ora indicata nel campo 'Avvia non prima del' deve essere antecedente a quella riportata in 'Completa non dopo il'"},
            {"ExirationDateBeforeStart",
                    "AMN4020E  La 'Data di scadenza' non può essere antecedente rispetto alla data 'Avvia non prima del' specificata"},
            {"ExirationDateBeforeComplete",
                    "AMN4021E  La 'Data di scadenza' non può essere antecedente rispetto alla data 'Completa non dopo il' specificata"},
            {"VariableValuesIncorrect",
                    "AMN4003E  I valori specificati nella sezione Altre variabili non sono corretti."},
            {"VariableNameIncorrect",
                    "AMN4004E  Non è possibile specificare le variabili 'TARGET_LIST', 'DEPOT_LIST' o 'ORIGINATOR'\n"
                            + " nella colonna Nome."},
            {"VariableNameDuplicate",
                    "AMN4005E  È stato utilizzato lo stesso nome di variabile più di una volta. Immettere un nome variabile diverso."},

            {"IncorrectRelativeDate",
                    "AMN4022E  L'ora relativa specificata non è valida (i minuti non sono compresi nell'intervallo 0-59)"},
            {"NotIntRelativeDate",
                    "I caratteri alfabetici non sono validi per questo campo."},
            {"BlankRelativeDate",
                    "I campi Ore e Minuti non possono essere vuoti."},

            // Plan chooser window

            {"ChooserPlanLoad", "Carica piano"},
            {"DeletePlan", "Elimina piano"}, {"User", "Utente"},
            {"DeleteTemplate", "Modello"}, {"DeleteDraft", "Bozza"},
            {"NoPlanSelected",
                    "AMN4023W  È necessario selezionare un piano"},
            {"ConfirmDelete", "Si è sicuri di voler eliminare questa voce?"},
            {"SelectAPlan", "Selezionare un piano"},
            {"UnableConnectDatabase",
                    "AMN4024E  Si è verificato un errore durante un tentativo di connessione al database del Piano delle attività. L'applicazione verrà chiusa"},

            {"FromExternalFile", "Dal file XML"},
            {"EncodingType", "Tipo di codifica"}, {"generated", "generato"},

            // File Chooser Panel

            {"ImportTitle", "Importa"},
            {"SaveAsFileTitle", "Salva come file XML"},
            {"ImportPlan", "Importa piano"}, {"SavePlan", "Salva piano"},
            {"Overwrite", "Sovrascrivi piano originale"},
            {"FileNotExists",
                    "AMN4025E  È stato specificato un valore non corretto per \n"
                            + " il parametro 'Nodo gestito' o per il parametro 'Percorso file'.\n"
                            + " Verificare se il nodo gestito e il nome file\n"
                            + " esistono e se sono stati immessi correttamente."},
            {"FileNoExist", "AMN4026E  Il file non esiste"},
            {"FileAlreadyExist",
                    "AMN4027E  File già esistente. Si è certi di volerlo sovrascrivere?"},
            {"FileXML", "File di definizioni del piano delle attività (XML)"},
            {"AnySelectedFile",
                    "AMN4028E  È necessario selezionare un file"},
            {"NoEncoding",
                    "AMN4029E  È necessario selezionare un tipo di codifica"},

            {"FileExtension",
                    "AMN4030E  L'estensione file deve essere .xml"},

            {"TargetListTooLong",
                    "AMN4073E  L'elenco di destinazione specificato supera la lunghezza consentita. Per "
                            + "specificare più destinazioni, utilizzare un file contenente una lista di nomi di "
                            + "destinazioni."},

            {"Template", "Importa come modello"},
            {"Draft", "Importa come bozza"},

            // Sort Panel

            {"SortTitle", "Ordina attività"}, {"SortUp", "Su"},
            {"SortDown", "Giù"}, {"SortInsert", "Ordine di inserimento"},
            {"SortName", "Nome dell'attività"},

            // Select Plan panel
            {"LoadImportedPlan", "Carica piano importato"},
            {"SelectPlan", "Seleziona piano da inoltrare"},
            {"AvailablePlan", "Modelli del piano disponibili"},

            // Main Window
            {"UpdateBoxTitle", "Aggiornamento livello di traccia"},
            {"TraceLevel", "Inserisci nuovo livello di traccia"},
            {"CurrentLevel", "Livello corrente: "},
            {"SemErr",
                    "La condizione contiene attività non definite nel piano. Si desidera correggere la condizione?"},
            {"SynErr",
                    "La condizione contiene errori di sintassi. Si desidera correggere la condizione?"},

            // PARM CHECK

            {"RecursionWithCompleteAbs",
                    "AMN4072E  La data/ora assoluta 'Completa non dopo il'\n"
                            + " non può essere impostata per piano ripetitivo."},

            {"TargetSpecTooLong",
                    "AMN4074E  L''elenco di destinazione specificato supera la"
                            + " lunghezza massima consentita. \nLa lunghezza massima deve"
                            + " essere inferiore a {0} caratteri, ma l''elenco di destinazione"
                            + " è lungo {1} caratteri."},

            {"MissingPluginCm4os",
                    "AMN4075E  Si è verificato un errore durante il tentativo"
                            + " di caricare la finestra. Impossibile installare"
                            + " il plugin dello strumento Pristine Manager."},

            {"Search", "Cerca"}, {"Search for", "Ricerca"}, {"Next", "Successivo"},
            {"Stop", "Interruzione"},

            {"PreEvalCondition", "Valuta condizioni all'inoltro del piano"}

    };

}
