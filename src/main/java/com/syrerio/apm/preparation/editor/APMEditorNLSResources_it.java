/*
 * Supplies the Italian texts and keyboard mnemonics for the activity plan editor as a Java
 * resource bundle. Window titles, toolbar tooltips, menu labels, status lines, filter-dialog
 * labels and numbered error messages are stored as string values, and menu shortcuts as Integer
 * key codes. All of it sits in one static key/value table that the bundle machinery reads through
 * getContents. Callers ask by key, so each key here must match the key used in the calling code
 * exactly, including case and embedded spaces as in "Invalid Rim name".
 */
package com.syrerio.apm.preparation.editor;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for an Italian locale because of the "_it" suffix on
 * the base name. Any key missing here falls through to the parent bundle, if one is set, so an
 * entry left out shows the parent's text rather than failing. Values are of mixed types: string
 * entries can be read with getString, but the shortcut entries hold Integer objects and must be
 * read with getObject and cast, since getString on them throws ClassCastException. A key absent
 * from the whole chain makes the lookup throw MissingResourceException.
 */
public class APMEditorNLSResources_it extends ListResourceBundle
{
  /**
   * A plain constant string kept beside the table; it is not among the entries returned by
   * getContents, so no bundle lookup can reach it by key. It takes no part in translation and
   * adding or changing entries below leaves it untouched.
   */
  public static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of IBM \n" +
    "5698-SWD \n" +
    "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
  
  /**
   * ListResourceBundle calls this when it first needs a value and builds its own key map from the
   * pairs, so the table is read as a whole rather than per lookup. The same static array is
   * returned on every call, not a fresh copy. Each inner array must hold exactly a key then a
   * value, with the key a String and the value non-null, or building the map fails.
   */
  public Object[][] getContents() { return contents; }

  /**
   * Values with placeholders such as {0}, {1} and {2} are filled in by the caller, and where they
   * pass through java.text.MessageFormat a doubled apostrophe prints as one: "l''esecuzione" comes
   * out with a single quote mark, so keep apostrophes doubled in any entry that carries a
   * placeholder. Accented letters are written as Unicode escapes so the source stays ASCII. Key
   * "ConditionFor" occurs twice with identical text, so a lookup returns "Condizione per "
   * whichever entry the map keeps. Message texts begin with their AMN code and two spaces, which
   * callers show as given.
   */
  static final Object[][] contents =
  {
   //    TITLES
   // Title of the window
    {"PlanningConsole", "Activity Plan Editor"},
   // Title of the window in view-only mode
    {"PlanningConsoleView", "Activity Plan Editor - Solo vista"},

   //    TOOLTIPS
   // ToolTip for the Button Image on the toolbar
    {"ButtonTipNew", "Crea nuovo piano"},
   // ToolTip for the Button Image on the toolbar
    {"ButtonTipOpen", "Apri piano"},
   // ToolTip for the Button Image on the toolbar
    {"ButtonTipSaveAsDraft", "Salva piano come bozza"},
   // ToolTip for the Button Image on the toolbar
    {"ButtonTipSaveAsTemplate", "Salva piano come modello"},
   // ToolTip for the Button Image on the toolbar
    {"ButtonTipImport", "Importa"},
   // ToolTip for the Button Image on the toolbar
    {"ButtonTipExport", "Esporta"},
   // ToolTip for the Button Image on the toolbar
    {"ButtonTipCut", "Taglia"},
   // ToolTip for the Button Image on the toolbar
    {"ButtonTipCopy", "Copia"},
   // ToolTip for the Button Image on the toolbar
    {"ButtonTipPaste", "Incolla"},
   // ToolTip for the Button Image on the toolbar
    {"ButtonTipProperties", "Propriet\u00E0 del piano"},
   // ToolTip for the Button Image on the toolbar
    {"ButtonTipSort", "Ordina attivit\u00E0"},
   // ToolTip for the Button Image on the toolbar
    {"ButtonTipDeletePlan", "Elimina il piano"},
   // ToolTip for the Button Image on the toolbar
    {"ButtonTipHelp", "?"},

// MENU MAIN
    {"File", "File"},
    {"Edit", "Cambia"},  
    {"View", "Visualizzazione"},
    {"Tools", "strumenti"}, 
    {"Search", "Cerca"}, 
    {"Help", "?"},
    {"Settings", "Impostazioni"},
    {"Trace", "Livello di traccia"},
    {"DefaultPath", "Percorso di default"}, 

    {"Activity", "Attivit\u00E0"}, 
    {"PlanName", "Piano"}, 
    {"ConditionFor",  "Condizione per "}, 
// copy the selected activity    
    {"CopyOfActivity", "Copia_di_{0}_"}, 

// VIEW MENU
// properties dialog title
    {"Identifier", "Propriet\u00E0 dell'attivit\u00E0"}, 
    {"Targets",  "Destinazioni"}, 
    {"Condition",  "Condizione"}, 
    {"ExecutionTime", "Finestre di esecuzione"}, 
    {"Properties", "Propriet\u00E0 di {0}"}, 
    {"Lock", "Blocca"},
    {"Delete", "Elimina"},
    {"ViewCondition", "Visualizza informazioni sulla condizione"},
    {"PlanProperties", "Propriet\u00E0 del piano"},
    {"Variables", "Variabili"},

// FILE MENU
    {"NewMenuItem", "Nuovo"}, 
    {"OpenMenuItem", "Aperto"},
    {"SaveMenuAsDraftItem", "Bozza"},
    {"SaveMenuAsTemplateItem", "Modello"},
    {"SaveMenuAs", "Salva come"},
    {"SaveMenuToFileItem", "File XML"},
    {"ImportMenuItem", "Importa"},
    {"ExportMenuItem", "Esporta"},
    {"ExitMenuItem", "Esci"},

    {"CutItem", "Taglia"},
    {"CopyItem", "Copia"},
    {"PasteItem", "Incolla"},
    {"CreateActivity", "Crea attivit\u00E0"},
    {"DeletePlanItem", "Elimina piano"},
    {"RemoveActivityItem", "Elimina attivit\u00E0"},
    {"SortActivityItem", "Ordina attivit\u00E0"},
    {"AboutMenuItem", "Informazioni"},
    {"HelpMenuItem", "Argomenti della guida..."},

    {"ConditionFor", "Condizione per "},

    {"PlanSaved", "Il piano \u00E8 stato salvato"},
    {"PlanImported", "Il piano \u00E8 stato importato"},
    {"PlanExported", "Il piano \u00E8 stato esportato"},
    
    {"PlugInLastActivities", "Attivit\u00E0 finale"},
    {"PlugInLastActivity", "Attivit\u00E0 finale"},
    {"PlugInActivities", "Attivit\u00E0"},

    {"Error", "AMN4031E  Salva errore"},
    {"AnyActivitySelected", "AMN4032E  Nessuna attivit\u00E0 selezionata"},
    {"ActivityInCondition", "AMN4033E  Non \u00E8 possibile eseguire un'operazione di eliminazione perch\u00E9 l'attivit\u00E0 selezionata\n \u00E8 presente nella condizione di altre attivit\u00E0."},
    {"CutAllowedNot", "AMN4034E  Impossibile tagliare {0} perch\u00E9\n condiziona l''esecuzione di altre attivit\u00E0."},
    {"UnableConnectTMR", "AMN4035E  Si \u00E8 verificato un errore durante il tentativo di connessione al server TMR.\nVerificare che il nome specificato per il server TMR nel campo Macchina host sia corretto e che il server TMR esista."},
    {"UnableConnectForInvalidPassword", "AMN4077E  Si \u00E8 verificato un errore durante il tentativo di connessione al server TMR.\nVerificare che il nome utente specificato nel campo Accedi e la password specificata siano corretti."},
    {"UnableConnectDatabase", "AMN4024E  Si \u00E8 verificato un errore durante un tentativo di connessione al database del Piano delle attivit\u00E0. L'applicazione verr\u00E0 chiusa"},
    {"Invalid Rim name", "AMN4036E  Impossibile ottenere un oggetto RIM valido. Verificare se l'oggetto RIM del pianificatore attivit\u00E0 \u00E8 stato creato correttamente."},
    {"ErrorRecoveringData", "AMN4037E  Errore irreversibile durante il recupero dei dati dal database. L'applicazione verr\u00E0 chiusa."},
    {"ErrorTargetMissing", "AMN4038E  E' necessario specificare almeno una destinazione per ciascuna attivit\u00E0 o per ogni elenco di destinazioni"},
    {"ErrorNameSPMissing01", "AMN4039E  Le propriet\u00E0 per l''attivit\u00E0 {0} non sono corrette"},
    {"ErrorNameSPMissing02", "AMN4040E  Le propriet\u00E0 per le attivit\u00E0 {0} non sono corrette"},
    {"ErrorLoadingPlugIn", "AMN4041E  Si \u00E8 verificato un errore durante il caricamento del plug-in"},
    {"ErrorLoadingPlugIn2", "AMN4067E  Impossibile caricare il plugin {0}"}, 
    {"ErrorSort", "AMN4042E  Il criterio di ordinamento delle attivit\u00E0 non \u00E8 coerente con le condizioni impostate.\nOrdinarle automaticamente nell'ordine corretto?"}, 
    {"PlanAlreadyIntoDatabase", "AMN4043E  Un piano delle attivit\u00E0 con lo stesso nome esiste gi\u00E0 nel database dell'Activity Planner. \n Salvarlo con lo stesso nome oppure sovrascrivere il piano nel database \n oppure ridenominarlo se si desidera salvarlo come nuovo piano."},
    {"PlanAlreadyExists", "AMN4044E  Esiste gi\u00E0 un piano con questo nome. Si desidera sostituirlo?"},
    {"PlanLocked", "AMN4045E  Questo piano \u00E8 stato bloccato su {0} da {1} il {2}"}, 
    {"PlanLockedOpen", "AMN4045E  Questo piano \u00E8 stato bloccato su {0} da {1} il {2}.\n Si desidera sbloccarlo?"}, 
    {"ConfirmDelete", "Si \u00E8 sicuri di voler cancellare l'attivit\u00E0?"},
    {"Cyclic", "AMN4046E  Le condizioni impostate hanno creato un loop"},
    {"ImportError", "AMN4047E  Errore durante l'importazione del piano"},
    {"ExportError", "AMN4048E  Errore durante l'esportazione del piano"},
    {"HelpSetNotFound", "AMN4049E  Guida non trovata \n {0} \n {1} \n {2}"},

    {"InvalidPlugin", "AMN4065E  Il piano contiene un''attivit\u00E0 con un plugin non valido: {0}. Impossibile caricarlo"},
    {"LoadingLocalPluginInformation", "Caricamento delle informazioni sul plugin locale in corso..."},
    {"ContactServer", "Richiesta delle informazioni sul plugin dal server in corso..."},
    {"NoWritePerm", "\u00C8 necessario eseguire un aggiornamento ma non si dispone dell'autorizzazione alla scrittura."},
    {"DownloadFiles", "\u00C8 necessario eseguire un aggiornamento. Scaricamento dei nuovi file in corso..."},
    {"UpdateIniFile", "Aggiornamento delle informazioni sul plugin locale in corso..."},
    {"PlugCheckDisabled", "Tentativo di avviare la GUI con informazioni sul plugin locale..."},
    {"IOMError", "AMN4069E  Si \u00E8 verificato un errore di connessione IOM nel richiamare i dati dal server."},
    
    {"UnableContactAPM", "AMN4068E  Impossibile contattare il server dell'Activity Planner. Verificare che il server funzioni correttamente."},

    
  // Keyboard shortcuts
    {"MenuItemFileShortcut", new Integer(KeyEvent.VK_M)},
    {"MenuItemEditShortcut", new Integer(KeyEvent.VK_S)},
    {"MenuItemViewShortcut", new Integer(100)},
    {"MenuItemToolsShortcut", new Integer(KeyEvent.VK_T)},
    {"MenuItemSearchShortcut", new Integer(105)},
    {"MenuItemSettingsShortcut", new Integer(105)},
    {"MenuItemHelpShortcut", new Integer(63)},   // the "?" on the Help menu item
  // File menu items shortcut
    {"NewMenuItemShortcut", new Integer(KeyEvent.VK_N)},
    {"OpenMenuItemShortcut", new Integer(KeyEvent.VK_P)},
    {"SaveMenuAsItemShortcut", new Integer(97)},
    {"SaveMenuAsDraftItemShortcut", new Integer(97)},
    {"SaveMenuAsTemplateItemShortcut", new Integer(KeyEvent.VK_T)},
    {"SaveMenuToFileItemShortcut", new Integer(KeyEvent.VK_I)},
    {"ImportMenuItemShortcut", new Integer(KeyEvent.VK_I)},
    {"ExportMenuItemShortcut", new Integer(111)},
    {"ExitMenuItemShortcut", new Integer(120)},
  // Edit menu item shortcut
    {"CreateItemShortcut", new Integer(KeyEvent.VK_O)},
    {"CutItemShortcut", new Integer(117)},
    {"CopyItemShortcut", new Integer(KeyEvent.VK_Y)},
    {"PasteItemShortcut", new Integer(KeyEvent.VK_I)},
    {"DeletePlanItemShortcut", new Integer(97)},
    {"RemoveActivityItemShortcut", new Integer(KeyEvent.VK_T)},
    {"SortActivityItemShortcut", new Integer(105)},
  // Help menu item shortcut
    {"AboutMenuItemShortcut", new Integer(KeyEvent.VK_T)},
    {"HelpMenuItemShortcut", new Integer(KeyEvent.VK_T)},
  // View menu item shortcut
    {"MenuItemIdentifierShortcut", new Integer(KeyEvent.VK_T)},
    {"MenuItemTargetsShortcut", new Integer(KeyEvent.VK_T)},
    {"MenuItemConditionShortcut", new Integer(KeyEvent.VK_O)},
    {"MenuItemExecutionTimeShortcut", new Integer(101)},
    {"MenuItemPropertiesShortcut", new Integer(KeyEvent.VK_I)},
    {"MenuItemDeleteShortcut", new Integer(97)},
    {"MenuItemViewConditionShortcut", new Integer(KeyEvent.VK_N)},
    {"MenuItemPlanPropertiesShortcut", new Integer(KeyEvent.VK_L)},
    {"MenuItemVariablesShortcut", new Integer(KeyEvent.VK_R)},
  // Tools menu item shortcut
    {"MenuItemTraceShortcut", new Integer(114)},
    {"MenuItemDefaultPathShortcut", new Integer(KeyEvent.VK_I)},

    {"NoRole", "AMN4050E  Non sono stati definiti ruoli."},

    {"HostMachine",  "Host"},
    {"LoginAs", "Collega come"},
    {"Password", "Password"},
    {"Login", "Accesso"},
   //    FILTERS
   // Filter dialog title
    {"TargetFilterTitle", "Filtro destinazione"},
   // Label for the filtering by status option
    {"FilterByStatus", "Filtra in base allo stato"},
   // Label for the adding max targets option
    {"SetMaxTargetsNumber", "Seleziona il numero massimo di destinazioni da visualizzare"},
   // Label for the editing max targets option
    {"MaxTargetsNumber", "Numero massimo di destinazioni"},
   // Label of drop down menu
    {"AvailableFilters", "Filtri disponibili"},
   // Label for the plans filter option
    {"AllPlans", "Tutti i piani"},
   // Label for "Temporary Filter"
    {"TempFilter", "Filtro temporaneo"},
   // Temporary filter error message 
    {"TempFilterError", "Il filtro selezionato \u00E8 temporaneo. Selezionare un filtro permanente nel menu a discesa."},
    
  };
}
