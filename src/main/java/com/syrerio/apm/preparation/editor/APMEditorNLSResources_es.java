/*
 * Supplies Spanish text for the activity plan editor's windows, menus, tool tips, dialogs and
 * error messages, together with the mnemonic characters for its menu items, as a
 * ListResourceBundle. A caller asks ResourceBundle for this base name with a Spanish locale. The
 * library then creates the class through its public no-argument constructor, calls getContents on
 * the first key lookup and copies the key/value pairs into a table that every later lookup reads.
 * Text values come back from getString, but the shortcut entries are Integer objects and must be
 * read with getObject, because getString would fail casting them. Error entries start with a
 * message code followed by two spaces, and several texts, such as ErrorSort, PlanAlreadyExists and
 * PlanLockedOpen, end in a question the user answers.
 */
package com.syrerio.apm.preparation.editor;

import java.util.ListResourceBundle;

/**
 * ActivityPlan Management Editor resources file (lenguage SPANISH)
 */
public class APMEditorNLSResources_es extends ListResourceBundle {

    /**
     * Notice text kept as a public constant outside the contents table, so no key lookup ever
     * returns it; only code that names this field reads it. The string starts with two line breaks
     * and ends with an extra one, so printing it puts a blank gap before and after its five notice
     * lines.
     */
    public static final String COPYRIGHT="\n\nLicensed Materials - Property of IBM \n" +
        "5698-SWD \n"+
        "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"+
        "US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n"+
        "\n";

    /**
     * Must stay public and callable without arguments, because ResourceBundle.getBundle builds
     * bundle classes by reflection through such a constructor. Narrowing its access, or giving it
     * parameters without keeping a public no-argument form, could stop this class from being used
     * for Spanish locales, and lookups would then fall to a less specific bundle.
     */
    public APMEditorNLSResources_es() {
        // Delegates to ListResourceBundle, which does not build its key table here. The table is
        // filled lazily from getContents on the first lookup, so constructing the bundle does no
        // work with the contents array.
        super();
    }

    /**
     * ListResourceBundle calls this when it first needs a key. It walks the returned rows in order
     * and puts each pair into its table, so when a key appears twice the later row wins.
     * ConditionFor is listed twice with identical text, so the result does not depend on which row
     * is kept. Each row must be a two-element array whose first element is a String key. A key of
     * another type makes the load fail with a ClassCastException, and a null key or value makes it
     * fail with a NullPointerException.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy. Because ListResourceBundle
        // copies the pairs only once per bundle instance, later edits to the array would not reach
        // an instance that has already served a lookup. Keys are matched exactly, including the
        // spaces in "Invalid Rim name". Texts containing {0}, {1} or {2} carry placeholders that
        // callers must fill, so PlanLocked needs three arguments. Shortcut values are boxed
        // character codes: new Integer('A') stores 65, and the lower-case 'c' of
        // SaveMenuAsItemShortcut stores 99 rather than the 67 of 'C', so case matters to any
        // caller that compares these numbers.
        return contents;
    }
    
    /**
     * The contents for this resource bundle
     */
      
    static final Object[][] contents = { 
                                /*********************************************************
                                 * main APM Editor GUI
                                 ********************************************************/
	                        	{"PlanningConsole", "Editor de planes de actividades"},
                                {"PlanningConsoleView", "Editor de planes de actividades - S\u00F3lo ver"},
                                /* TOOLBAR BUTTONS ...*/
                                {"ButtonTipNew", "Crear nuevo plan"},
                                {"ButtonTipOpen", "Abrir plan"},
                                {"ButtonTipSaveAsDraft", "Guardar plan como borrador"},
                                {"ButtonTipSaveAsTemplate", "Guardar plan como plantilla"},
                                {"ButtonTipImport", "Importar"},
                                {"ButtonTipExport", "Exportar"},
                                {"ButtonTipCut", "Cortar"},
                                {"ButtonTipCopy", "Copiar"},
                                {"ButtonTipPaste", "Pegar"},
                                {"ButtonTipProperties", "Propiedades del plan"},
                                {"ButtonTipSort", "Ordenar actividades"},
                                {"ButtonTipDeletePlan", "Suprimir plan"},
                                {"ButtonTipHelp", "Ayuda"},
                                /* MAIN MENU ...*/
                                {"File", "Archivo"},
                                {"Edit", "Edici\u00F3n"},
                                {"View", "Ver"},
                                {"Tools", "Herramientas"},
                                {"Search", "Buscar"},
                                {"Help", "Ayuda"},
                                /*TOOLS MENU ITEMS*/
                                {"Settings", "Valores"},
                                {"Trace", "Nivel de rastreo"},
                                {"DefaultPath", "Ruta predeterminada"},
                                /*TABS*/
                                {"Activity", "Actividad"},
                                {"PlanName", "Plan"},
                                {"ConditionFor", "Condici\u00F3n para "},
                                {"CopyOfActivity", "Copia_de_{0}_"},
                                /**RIGHT MOUSE BUTTON MENU ...*/
                                {"Identifier", "Propiedades de la actividad"},
                                {"Targets", "Destinos"},
                                {"Condition", "Condici\u00F3n"},
                                {"ExecutionTime", "Ventanas de ejecuci\u00F3n"},
                                {"Properties", "Propiedades {0}"},
                                {"Lock", "Bloquear"},
                                {"Delete", "Suprimir"},
                                {"ViewCondition", "Ver informaci\u00F3n de condici\u00F3n"},
                                {"PlanProperties", "Propiedades del plan"},
                                {"Variables", "Variables"},
                                /*FILE MENU ITEMS*/
                                {"NewMenuItem", "Nuevo"},
                                {"OpenMenuItem", "Abrir"},
                                {"SaveMenuAsDraftItem", "Borrador"},
                                {"SaveMenuAsTemplateItem", "Plantilla"},
                                {"SaveMenuAs", "Guardar como"},
                                {"SaveMenuToFileItem", "Archivo XML"},
                                {"ImportMenuItem", "Importar"},
                                {"ExportMenuItem", "Exportar"},
                                {"ExitMenuItem", "Salir"},
                                /*EDIT ITEMS*/
                                {"CutItem", "Cortar"},
                                {"CopyItem", "Copiar"},
                                {"PasteItem", "Pegar"},
                                /*VIEW MENU ITEMS*/
                                {"CreateActivity", "Crear actividad"},
                                {"DeletePlanItem", "Suprimir plan"},
                                {"RemoveActivityItem", "Suprimir actividad"},
                                {"SortActivityItem", "Ordenar actividades"},
                                /*HELP MENU ITEMS*/
                                {"AboutMenuItem", "Acerca de"},
                                {"HelpMenuItem", "Temas de ayuda"},
                                /*MISC*/
                                {"ConditionFor", "Condici\u00F3n para "},
                                {"PlanSaved", "El plan se ha guardado"},
                                {"PlanImported", "El plan se ha importado"},
                                {"PlanExported", "El plan se ha exportado"},
                                {"PlugInLastActivities", "Actividad final"},
                                {"PlugInLastActivity", "Actividad final"},
                                {"PlugInActivities", "Actividades"},
                                /*********************************************************
                                 * Error messages
                                 ********************************************************/
                                {"Error", "AMN4031E  Guardar error"},
                                {"AnyActivitySelected", "AMN4032E  Ninguna actividad seleccionada"},
                                {"ActivityInCondition", "AMN4033E  No puede realizar la operaci\u00F3n de suprimir porque la actividad seleccionada \n se encuentra en la condici\u00F3n de otras actividades."},
                                {"CutAllowedNot", "AMN4034E  No puede cortar {0} porque\n condiciona la ejecuci\u00F3n de otras actividades."},
                                {"UnableConnectTMR", "AMN4035E  Se ha producido un error al intentar conectar con el servidor de la TMR.\nVerifique que el nombre especificado para el servidor de TMR en el campo M\u00E1quina host es correcto y que el servidor de TMR existe."},
                                {"UnableConnectForInvalidPassword", "AMN4077E  Se ha producido un error al intentar conectar con el servidor de la TMR.\nCompruebe que el nombre de usuario especificado en el campo Conectar como y la contrase\u00F1a especificada sean correctos."},
                                {"UnableConnectDatabase", "AMN4024E  Se ha producido un error al intentar conectar con la base de datos de planes de actividades. La aplicaci\u00F3n se cerrar\u00E1"},
                                {"Invalid Rim name", "AMN4036E  No se puede obtener un objeto RIM v\u00E1lido. Verifique que el objeto RIM del planificador de actividades se ha creado correctamente. "},
                                {"ErrorRecoveringData", "AMN4037E  Se ha producido un error muy grave durante la recuperaci\u00F3n de datos de la base de datos. La aplicaci\u00F3n se cerrar\u00E1."},
                                {"ErrorTargetMissing", "AMN4038E  Debe especificarse al menos un destino para cada actividad o para cada lista de destinos"},
                                {"ErrorNameSPMissing01", "AMN4039E  Las propiedades para la actividad {0} no son correctas"},
                                {"ErrorNameSPMissing02", "AMN4040E  Las propiedades para las actividades {0} no son correctas"},
                                {"ErrorLoadingPlugIn", "AMN4041E  Se produjo un error mientras se cargaba un plug-in"},
                                {"ErrorLoadingPlugIn2", "AMN4067E  No se puede cargar el plug-in {0}"},
                                {"ErrorSort", "AMN4042E  El orden de clasificaci\u00F3n de las actividades no es coherente con las condiciones que ha establecido.\n\u00BFDesea clasificarlas autom\u00E1ticamente en el orden correcto?"},
                                {"PlanAlreadyIntoDatabase", "AMN4043E  Ya existe un plan de actividades con el mismo nombre en la base de datos del planificador de actividades.\n Gu\u00E1rdelo con el mismo nombre para sobregrabar el plan en la base de datos \n o ren\u00F3mbrelo si desea guardarlo como un plan nuevo."},
                                {"PlanAlreadyExists", "AMN4044E  Ya existe un plan con este nombre. \u00BFDesea reemplazarlo?"},
                                {"PlanLocked", "AMN4045E  Se ha bloqueado este plan en {0} por {1} en {2}"},
                                {"PlanLockedOpen", "AMN4045E  Se ha bloqueado este plan en {0} por {1} en {2}.\n \u00BFDesea desbloquearlo?"},
                                {"ConfirmDelete", "\u00BFEst\u00E1 seguro de que desea eliminar la actividad?"},
                                {"Cyclic", "AMN4046E  Las condiciones que ha establecido han creado un bucle"},
                                {"ImportError", "AMN4047E  Se ha producido un error mientras se importaba el plan"},
                                {"ExportError", "AMN4048E  Se ha producido un error mientras se exportaba el plan"},
                                {"HelpSetNotFound", "AMN4049E  No se ha encontrado la ayuda \n {0} \n {1} \n {2}"},
                                {"InvalidPlugin", "AMN4065E  El plan contiene una actividad con un plug-in que no es correcto: {0}. No es posible cargarlo. "},
                                {"LoadingLocalPluginInformation", "Cargando informaci\u00F3n del plug-in local..."},
                                {"ContactServer", "Solicitando informaci\u00F3n del plug-in al servidor..."},
                                {"NoWritePerm", "Es necesario realizar una actualizaci\u00F3n, pero no tiene permiso de escritura. "},
                                {"DownloadFiles", "Es necesario realizar una actualizaci\u00F3n. Descargando archivos nuevos..."},
                                {"UpdateIniFile", "Actualizando informaci\u00F3n del plug-in local..."},
                                {"PlugCheckDisabled", "Intentando iniciar la GUI con la informaci\u00F3n del plug-in local..."},
                                {"IOMError", "AMN4069E  Se ha recibido un error de conexi\u00F3n IOM al recuperar datos del servidor. "},
                                {"UnableContactAPM", "AMN4068E  No es posible establecer conexi\u00F3n con el servidor del planificador de actividades. Verifique que el servidor funciona correctamente. "},
                                /*********************************************************
                                 * MENU & TOOLBAR SHOTCUTS
                                 ********************************************************/
                                {"MenuItemFileShortcut", new Integer('A')},
                                {"MenuItemEditShortcut", new Integer('E')},
                                {"MenuItemViewShortcut", new Integer('V')},
                                {"MenuItemToolsShortcut", new Integer('H')},
                                {"MenuItemSearchShortcut", new Integer('B')},
                                {"MenuItemSettingsShortcut", new Integer('V')},
                                {"MenuItemHelpShortcut", new Integer('Y')},
                                {"NewMenuItemShortcut", new Integer('V')},
                                {"OpenMenuItemShortcut", new Integer('A')},
                                {"SaveMenuAsItemShortcut", new Integer('c')},
                                {"SaveMenuAsDraftItemShortcut", new Integer('B')},
                                {"SaveMenuAsTemplateItemShortcut", new Integer('P')},
                                {"SaveMenuToFileItemShortcut", new Integer('A')},
                                {"ImportMenuItemShortcut", new Integer('I')},
                                {"ExportMenuItemShortcut", new Integer('o')},
                                {"ExitMenuItemShortcut", new Integer('S')},
                                {"CreateItemShortcut", new Integer('C')},
                                {"CutItemShortcut", new Integer('t')},
                                {"CopyItemShortcut", new Integer('i')},
                                {"PasteItemShortcut", new Integer('P')},
                                {"DeletePlanItemShortcut", new Integer('S')},
                                {"RemoveActivityItemShortcut", new Integer('a')},
                                {"SortActivityItemShortcut", new Integer('O')},
                                {"AboutMenuItemShortcut", new Integer('a')},
                                {"HelpMenuItemShortcut", new Integer('Y')},
                                {"MenuItemIdentifierShortcut", new Integer('a')},
                                {"MenuItemTargetsShortcut", new Integer('D')},
                                {"MenuItemConditionShortcut", new Integer('C')},
                                {"MenuItemExecutionTimeShortcut", new Integer('e')},
                                {"MenuItemPropertiesShortcut", new Integer('P')},
                                {"MenuItemDeleteShortcut", new Integer('S')},
                                {"MenuItemViewConditionShortcut", new Integer('V')},
                                {"MenuItemPlanPropertiesShortcut", new Integer('o')},
                                {"MenuItemVariablesShortcut", new Integer('i')},
                                {"MenuItemTraceShortcut", new Integer('v')},
                                {"MenuItemDefaultPathShortcut", new Integer('P')},
                                /*********************************************************
                                 * LOGIN WINDOW
                                 ********************************************************/
                                {"NoRole", "AMN4050E  No se ha definido ninguna funci\u00F3n."},
                                {"HostMachine", "M\u00E1quina host"},
                                {"LoginAs", "Conectar como"},
                                {"Password", "Contrase\u00F1a "},
                                {"Login", "Iniciar sesi\u00F3n"},
                                /**TARGET SELECTION WINDOW*/
                                {"TargetFilterTitle", "Filtro de destinos"},
                                {"FilterByStatus", "Filtrar por estado"},
                                {"SetMaxTargetsNumber", "Seleccionar el n\u00famero m\u00e1ximo de destinos que hay que mostrar"},
                                {"MaxTargetsNumber", "N\u00famero m\u00e1ximo de destinos"},
                                {"AvailableFilters", "Filtros disponibles"},
                                {"AllPlans", "Todos los planes"},
                                {"TempFilter", "Filtro temporal"},
                                {"TempFilterError", "El filtro seleccionado es temporal. Seleccione un filtro permanente en el men\u00FA desplegable."}
    };
    
}
