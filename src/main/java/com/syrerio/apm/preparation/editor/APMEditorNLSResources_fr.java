package com.syrerio.apm.preparation.editor;

import java.util.ListResourceBundle;

/**
 * The class name ends in _fr, so ResourceBundle.getBundle matches it to French locales by naming
 * convention alone; renaming the class breaks that match. A key absent from this table falls
 * through to a parent bundle of the same family when one exists, otherwise getObject throws
 * MissingResourceException. The class adds no lookup logic of its own and inherits handleGetObject
 * and getKeys from ListResourceBundle.
 */
public class APMEditorNLSResources_fr extends ListResourceBundle {

    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Acme Vendor \n5698-SWD \n(C)Copyright Acme Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Vendor.\n\n";

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy. ListResourceBundle reads these pairs
        // into its own lookup map on the first key request and serves later requests from that
        // map. Changing the array after the first lookup is therefore not reflected in the
        // bundle's answers, and every instance of the class reads the same rows.
        return contents;
    }

    /**
     * Each row is a two-element pair of String key and value, with keys matched exactly, including
     * the spaces in "Invalid Rim name". When a key appears twice, as "ConditionFor" does, the
     * later row wins when the map is built; both rows here hold the same text. Values meant for
     * MessageFormat double their apostrophes, because a single quote starts quoted text and would
     * hide the placeholders that follow it: "l''élément {0}" with argument "X" becomes "l'élément
     * X". The CopyOfActivity pattern "Copie_de_{0}_" with "A1" gives "Copie_de_A1_". PlanLocked
     * and PlanLockedOpen share code AMN4045E and take three arguments each.
     */
    static final Object[][] contents = {

    /* Main */

    {"PlanningConsole", "Editeur de plan d'activités"},
    {"PlanningConsoleView", "Editeur de plan d'activités - Lecture seule"},


    /* ToolBar */

    {"ButtonTipNew", "Création d'un plan"},
    {"ButtonTipOpen", "Ouverture d'un plan"},
    {"ButtonTipSaveAsDraft", "Sauvegarde d'une épreuve de plan"},
    {"ButtonTipSaveAsTemplate", "Sauvegarde d'un modèle de plan"},
    {"ButtonTipImport", "Importer"},
    {"ButtonTipExport", "Exporter"},
    {"ButtonTipCut", "Couper"},
    {"ButtonTipCopy", "Copier"},
    {"ButtonTipPaste", "Coller"},
    {"ButtonTipProperties", "Propriétés du plan"},
    {"ButtonTipSort", "Tri des activités"},
    {"ButtonTipDeletePlan", "Suppression du plan"},
    {"ButtonTipHelp", "Aide"},

    /* MenuBar */

    {"File", "Fichier"},
    {"Edit", "Edition"},
    {"View", "Affichage"},
    {"Tools", "Outils"},
    {"Search", "Rechercher"},
    {"Help", "Aide"},
    {"Settings", "Paramètres"},
    {"Trace", "Niveau de trace"},
    {"DefaultPath", "Chemin par défaut"},

    /* Activity */
    {"Activity", "Activité"},

    /* PlanName */
    {"PlanName", "Plan"},

    /* ConditionFor */
    {"ConditionFor", "Condition "},

    /* CopyOf */
    {"CopyOfActivity", "Copie_de_{0}_"},

    /* AppMsgs */
    {"Identifier", "Propriétés de l'activité"},
    {"Targets", "Cibles"},
    {"Condition", "Condition"},
    {"ExecutionTime", "Fenêtres d'exécution"},
    {"Properties", "Propriétés de l''opération {0}"},
    {"Lock", "Verrouillage"},
    {"Delete", "Suppression"},
    {"ViewCondition", "Affichage des informations de condition"},
    {"PlanProperties", "Propriétés du plan"},
    {"Variables", "Variables"},

    /* MenuItems */
    /* ......... File MenuItems */
    {"NewMenuItem", "Nouveau"},
    {"OpenMenuItem", "Ouvrir"},
    {"SaveMenuAsDraftItem", "Epreuve"},
    {"SaveMenuAsTemplateItem", "Modèle"},
    {"SaveMenuAs", "Enregistrer sous"},
    {"SaveMenuToFileItem", "Fichier XML"},
    {"ImportMenuItem", "Importer"},
    {"ExportMenuItem", "Exporter"},
    {"ExitMenuItem", "Quitter"},

    /* ......... Edit MenuItems */
    {"CutItem", "Couper"},
    {"CopyItem", "Copier"},
    {"PasteItem", "Coller"},
    {"CreateActivity", "Créer une activité"},
    {"DeletePlanItem", "Supprimer le plan"},
    {"RemoveActivityItem", "Supprimer l'activité"},
    {"SortActivityItem", "Trier les activités"},

    /* ......... Help MenuItems */
    {"AboutMenuItem", "A propos de"},
    {"HelpMenuItem", "Rubriques d'aide..."},

    /* ......... SubMenuItems */
    {"ConditionFor", "Condition "},

    /* MESSAGES */
    {"PlanSaved", "Le plan a été sauvegardé"},
    {"PlanImported", "Le plan a été importé"},
    {"PlanExported", "Le plan a été exporté"},

    {"PlugInLastActivities", "Activité finale"},
    {"PlugInLastActivity", "Activité finale"},
    {"PlugInActivities", "Activités"},

    /* ERRORS */

    {"Error", "AMN4031E  Erreur de sauvegarde"},
    {"AnyActivitySelected", "AMN4032E  Aucune activité sélectionnée"},
    {
            "ActivityInCondition",
            "AMN4033E  Vous ne pouvez pas effectuer une opération de suppression car l'activité \n sélectionnée fait partie de la condition d'autres activités."},
    {"CutAllowedNot", "AMN4034E  Vous ne pouvez pas découper l''élément {0} car\n il conditionne l''exécution d''autres activités."},
    {
            "UnableConnectTMR",
            "AMN4035E  Une erreur s'est produite lors d'une tentative de connexion au serveur TMR. \nVérifiez que le nom indiqué pour le serveur TMR dans la zone Machine hôte est correct et que le serveur TMR existe."},
    {
            "UnableConnectForInvalidPassword",
            "AMN4077E  Une erreur s'est produite lors d'une tentative de connexion au serveur TMR. \nVérifiez que le nom d'utilisateur indiqué dans la zone Se connecter sous et le mot de passe saisi sont corrects."},
    {
            "UnableConnectDatabase",
            "AMN4024E  Une erreur s'est produite lors de la tentative de connexion à la base de données du plan d'activités. L'application va se fermer."},
    {"Invalid Rim name", "AMN4036E  Impossible d'obtenir un objet RIM valide. Assurez-vous que l'objet RIM planificateur d'activités a été correctement créé."},
    {"ErrorRecoveringData", "AMN4037E  Une erreur critique s'est produite lors de la récupération des données de la base de données. L'application va se fermer."},
    {"ErrorTargetMissing", "AMN4038E  Vous devez spécifier au moins une cible par activité ou par liste de cibles."},

    {"ErrorNameSPMissing01", "AMN4039E  Les propriétés de l''activité {0} sont incorrectes"},
    {"ErrorNameSPMissing02", "AMN4040E  Les propriétés des activités {0} sont incorrectes"},
    {"ErrorLoadingPlugIn", "AMN4041E  Une erreur s'est produite lors du chargement d'un module d'extension"},
    {"ErrorLoadingPlugIn2", "AMN4067E  Impossible de charger le module d''extension {0}"},

    {"ErrorSort", "AMN4042E  L'ordre de tri des activités n'est pas cohérent avec les conditions définies.\nVoulez-vous procéder au tri automatique des activités dans l'ordre approprié ?"},
    {"PlanAlreadyIntoDatabase", "AMN4043E  Un plan d'activités du même nom existe déjà dans la base de données du planificateur d'activités. \n Vous pouvez le sauvegarder sous le même nom pour remplacer le plan de la base de données, ou le\nrenommer pour le sauvegarder en tant que nouveau plan."},
    {"PlanAlreadyExists", "AMN4044E  Un plan du même nom existe déjà. Souhaitez-vous le remplacer ?"},
    {"PlanLocked", "AMN4045E  Ce plan a été verrouillé sur {0} par {1} sur {2}"},
    {"PlanLockedOpen", "AMN4045E  Ce plan a été verrouillé sur {0} par {1} sur {2}.\n Souhaitez-vous le déverrouiller ?"},
    {"ConfirmDelete", "Voulez-vous vraiment supprimer l'activité ?"},
    {"Cyclic", "AMN4046E  Les conditions définies ont créé une boucle"},
    {"ImportError", "AMN4047E  Erreur lors de l'importation du plan"},
    {"ExportError", "AMN4048E  Erreur lors de l'exportation du plan"},
    {"HelpSetNotFound", "AMN4049E  Aide introuvable \n {0} \n {1} \n {2}"},

    {
            "InvalidPlugin",
            "AMN4065E  Le plan contient une activité comportant un module d''extension incorrect : {0}. Il est impossible de le charger"},

    /* ASP */
    {"LoadingLocalPluginInformation", "Chargement des informations locales relatives au module d'extension..."},
    {"ContactServer", "Demande d'informations relatives au module d'extension à partir du serveur..."},

    {"NoWritePerm", "Une mise à jour est requise mais vous ne disposez pas de droits d'accès en écriture."},
    {"DownloadFiles", "Une mise à jour est requise. Téléchargement des nouveaux fichiers..."},
    {"UpdateIniFile", "Mise à jour des informations locales relatives au module d'extension..."},
    {"PlugCheckDisabled", "Tentative de démarrage de l'interface graphique à l'aide  des informations locales relatives au module d'extension..."},

    {"IOMError", "AMN4069E  Une erreur de connexion IOM a été reçue lors de l'extraction de données du serveur."},
    {"UnableContactAPM", "AMN4068E  Impossible de contacter le serveur Planificateur d'activités. Vérifiez que le serveur fonctionne correctement."},

    /* Mnemonics Menu */
    {"MenuItemFileShortcut", new Integer(70)}, /* F */
    {"MenuItemEditShortcut", new Integer(69)}, /* E */
    {"MenuItemViewShortcut", new Integer(65)}, /* A */
    {"MenuItemToolsShortcut", new Integer(84)}, /* T */
    {"MenuItemSearchShortcut", new Integer(83)}, /* S */
    {"MenuItemSettingsShortcut", new Integer(83)}, /* S */
    {"MenuItemHelpShortcut", new Integer(105)}, /* i */

    /* Accelerators Menu */
    {"NewMenuItemShortcut", new Integer(78)}, /* N */
    {"OpenMenuItemShortcut", new Integer(79)}, /* O */
    {"SaveMenuAsItemShortcut", new Integer(114)}, /* r */
    {"SaveMenuAsDraftItemShortcut", new Integer(68)}, /* D */
    {"SaveMenuAsTemplateItemShortcut", new Integer(84)}, /* T */
    {"SaveMenuToFileItemShortcut", new Integer(73)}, /* I */
    {"ImportMenuItemShortcut", new Integer(73)}, /* I */
    {"ExportMenuItemShortcut", new Integer(111)}, /* o */
    {"ExitMenuItemShortcut", new Integer(81)}, /* Q */

    {"CreateItemShortcut", new Integer(100)}, /* d */
    {"CutItemShortcut", new Integer(117)}, /* u */
    {"CopyItemShortcut", new Integer(112)}, /* p */
    {"PasteItemShortcut", new Integer(80)}, /* P */
    {"DeletePlanItemShortcut", new Integer(68)}, /* D */
    {"RemoveActivityItemShortcut", new Integer(65)}, /* A */
    {"SortActivityItemShortcut", new Integer(83)}, /* S */

    {"AboutMenuItemShortcut", new Integer(65)}, /* A */
    {"HelpMenuItemShortcut", new Integer(84)}, /* T */

    /* Mnemonics activity pop-up menu */
    {"MenuItemIdentifierShortcut", new Integer(65)}, /* A */
    {"MenuItemTargetsShortcut", new Integer(84)}, /* T */
    {"MenuItemConditionShortcut", new Integer(100)}, /* d */
    {"MenuItemExecutionTimeShortcut", new Integer(101)}, /* e */
    {"MenuItemPropertiesShortcut", new Integer(80)}, /* P */
    {"MenuItemDeleteShortcut", new Integer(68)}, /* D */
    /* path pop-up menu */
    {"MenuItemViewConditionShortcut", new Integer(78)}, /* N */
    /* Each plan preferences pop-up menu */
    {"MenuItemPlanPropertiesShortcut", new Integer(76)}, /* L */
    {"MenuItemVariablesShortcut", new Integer(86)}, /* V */

    {"MenuItemTraceShortcut", new Integer(114)}, /* r */
    {"MenuItemDefaultPathShortcut", new Integer(80)}, /* P */

    {"NoRole", "AMN4050E  Aucun rôle n'a été défini."},

    /* Login Window */

    {"HostMachine", "Machine hôte"},
    {"LoginAs", "Se connecter sous"},
    {"Password", "Mot de passe"},
    {"Login", "Connexion"},

    {"TargetFilterTitle", "Filtrage des cibles"},
    {"FilterByStatus", "Filtrage par statut"},
    {"SetMaxTargetsNumber", "Sélectionnez le nombre maximal de cibles à afficher"},
    {"MaxTargetsNumber", "Nombre maximal de cibles"},
    {"AvailableFilters", "Filtres disponibles"},
    {"AllPlans", "Tous les plans"},
    {"TempFilter", "Filtre temporaire"},
    {
            "TempFilterError",
            "Le filtre sélectionné est temporaire. Veuillez sélectionner un filtre permanent dans la liste déroulante."}};


}
