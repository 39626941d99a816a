package com.syrerio.apm.preparation;

import java.util.ListResourceBundle;

/**
 * French bundle in the ListResourceBundle family whose base name is this class name without the
 * "_fr" suffix. ResourceBundle.getBundle picks it for locales whose language is French. A key
 * missing here is looked up in the parent bundle, if one is loaded. If no bundle in the chain has
 * the key, getString throws MissingResourceException. Adding a key to the base bundle without
 * adding it here is allowed: French callers then get the parent's text.
 */
public class NLSResources_fr extends ListResourceBundle {

    /**
     * A multi-line notice held in a public constant. It is not a row of contents, so getString
     * never returns it and it adds no key to the bundle. Its text starts and ends with two
     * newlines, so printing it as it stands leaves blank lines before and after it.
     */
    public static final String COPYRIGHT =
            "\n\n" +
            "Licensed Materials - Property of Acme Example \n" +
            "5698-SWD \n" +
            "(C)Copyright Acme Example 2000, 2004 All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Acme Example.\n\n";

    /**
     * Called by ListResourceBundle when it first needs a value, not on every lookup; the result is
     * then kept in the bundle's own map. This returns the shared static array itself. The same
     * rows therefore back every instance of this class.
     */
    public Object[][] getContents() {
        // ListResourceBundle reads index 0 of each row as the key, cast to String, and index 1 as
        // the value. A null key or value makes the first lookup throw NullPointerException, and a
        // non-String key makes it throw ClassCastException. Every value here is a String, so
        // getString can fetch any of them. A row holding another value type could only be fetched
        // with getObject, because getString would throw ClassCastException for it.
        return contents;
    }
    /**
     * Rows are loaded into the map in array order, so when a key repeats, the later row replaces
     * the earlier one. RemoveButton, User and Overwrite each appear twice with identical text, so
     * which row wins makes no difference to the result. Keys match exactly and case-sensitively,
     * including "Search for" with its space. getString returns values as written: the embedded \n
     * breaks stay in the text, and the {0} and {1} in TargetSpecTooLong are left unreplaced.
     * Passed to MessageFormat.format with 256 and 300, that text reads "...inférieure à 256
     * caractères mais la liste contient 300 caractères." If placeholders are added to text
     * containing apostrophes, each ' must be doubled for MessageFormat.
     */
    static final Object[][] contents = {

        /*** IdentifierPage properties ********************************************/

        {"IdentifierTitle",             "Propriétés de l'activité"},
        {"IdentifierTypeLabel",         "Type d'application"},
        {"IdentifierSDLabel",           "Software Distribution"},
        {"IdentifierTaskLabel",         "Tâche"},
        {"IdentifierLabel",             "Identifiant"},
        {"IdentifierNameLabel",         "Nom de l'activité"},
        {"IdentifierDescriptionLabel",  "Description de l'activité"},
        {"IdentifierOnTermination",     "A la fin"},
        {"IdentifierOperation",         "Opération"},
        {"IdentifierProperties",        "Propriétés"},

        /*** Errors properties ********************************************/

        {"NameInvalid",             "AMN4006E  Vous devez spécifier un nom d'activité"},
        {"NameInvalidForBlanks",    "AMN4007E  Le nom de l'activité ne peut pas contenir d'espace"},
        {"MessageNameAlreadyIn",    "AMN4008E  Le nom d'activité spécifié existe déjà. Indiquez un autre nom."},
        {"OperationNotSpecified",   "AMN4009E  Vous devez spécifier une opération"},
        {"FinalActivityError",      "AMN4010E  Cette activité ne peut être désignée comme activité finale.\n"+
                                    "Une activité finale ne peut pas être conditionnée par d'autres activités\n "+
                                    "ou en conditionner d'autres."},
        {"PlanExists",              "AMN4070E  Un plan du même nom existe déjà."},

        /*** Targets properties ********************************************/

        {"AddButton",                   "Ajouter"},
        {"SearchButton",                "Rechercher"},
        {"RemoveButton",                "Supprimer"},
        {"AddLabel",                    "Cible"},
        {"TitleTarget",                 "Cibles"},

        /*** WorkFlow properties ********************************************/

        {"Activity",                            "Sélection d'une activité"},
        {"Condition",                           "Condition de l'activité "},
        {"TitleCondition",                      "Condition"},
        {"SelectCondition",                     "Sélection du type de condition"},
        {"ComplAll",                            "Terminé-Tous"},
        {"ComplTrg",                            "Terminé-Cible"},
        {"ComplGtw",                            "Terminé-Passerelle"},
        {"ComplDpt",                            "Terminé-Dépôt"},
        {"SuccAll",                             "Succès-Tous"},
        {"SuccTrg",                             "Succès-Cible"},
        {"SuccGtw",                             "Succès-Passerelle"},
        {"SuccDpt",                             "Succès-Dépôt"},
        {"FailAll",                             "Echec-Tous"},
        {"FailTrg",                             "Echec-Cible"},
        {"FailGtw",                             "Echec-Passerelle"},
        {"FailDpt",                             "Echec-Dépôt"},
        {"buttonCompletion",                    "FIN"},
        {"buttonSuccess",                       "SUCCES"},
        {"buttonFailure",                       "ECHEC"},
        {"buttonAll",                           "TOUS"},
        {"buttonTarget",                        "CIBLE"},
        {"buttonGateway",                       "PASSERELLE"},
        {"buttonDepot",                         "DEPOT"},
        {"buttonClear",                         "Effacer"},
        {"buttonEnter",                         "Entrée"},
        {"buttonAnd",                           "ET"},
        {"buttonOr",                            "OU"},
        {"buttonBracket1",                      "("},
        {"buttonBracket2",                      ")"},
        {"buttonPercentage",                    "%"},

        /*** Target properties ********************************************/

        {"TargetTitle",                  "Sélection de la cible"},
        {"TargetHeading",                "Recherche de la cible"},
        {"TargetIncluded",               "Cibles incluses"},
        {"TargetExcluded",               "Cibles exclues"},
        {"TargetTotalHeading",           "Toutes les cibles"},
        {"TargetLabel",                  "Type de sélection de la cible"},
        {"TargetList",                   "Liste des noms de cibles"},
        {"ListTarget",                   "Liste des cibles"},
        {"TargetFile",                   "Fichier des noms de cibles"},
        {"TargetInventory",              "Abonné à Inventory"},
        {"TargetPristine",               "Abonné à une cible Pristine"},
        {"PristineTargetTitle",          "Sélection d'une cible Pristine"},
        {"TargetQueryLibrary",           "Abonné à la bibliothèque de requêtes"},
        {"TargetDirectoryLibrary",       "Abonné à la bibliothèque de requêtes de répertoires"},
        {"TargetVariables",              "Variables"},
        {"TargetProfile",                "Abonné au profil"},
        {"TargetTypes",                  "Types de cibles pour la navigation"},
        {"Endpoint",                     "Noeud final"},
        {"Device",                       "Unité"},
        {"User",                         "Utilisateur"},
        {"ManagedNode",                  "Noeud géré"},
        {"Unknown",                      "Inconnue"},
        {"TargetSqlPanel",               "Requêtes SQL"},
        {"TargetDirectoryPanel",         "Requêtes LDAP"},
        {"TargetLabelFilename",          "Chemin du fichier"},
        {"TargetLabelSqlName",           "Requêtes SQL"},
        {"TargetManagedNode",            "Noeud géré"},
        {"TargetButtonRefresh",          "Prévisualiser"},
        {"TargetComputation",            "Définition de cible lors de l'exécution de l'activité "},
        {"HeaderType",                   "Type"},
        {"HeaderTargets",                "Cibles"},

        /*** SetVariables properties ********************************************/

        {"AvailableVariables",                "Variables disponibles"},
        {"SetVariables",                      "Définition des variables"},
        {"InsertButton",                      "Insérer"},
        {"ModifyButton",                      "Modifier"},
        {"RemoveButton",                      "Supprimer"},
        {"NoPreview",                         "AMN4011I  Les valeurs insérées sont incorrectes pour l'opération de prévisualisation"},

        /*** ExecutionTime properties ********************************************/

        {"ExecutionTimeTitle",          "Fenêtres d'exécution"},
        {"ExecutionTimeDay",            "Jour de la semaine"},
        {"ExecutionTimeDaysStart",      "Jour de début"},
        {"ExecutionTimeDaysEnd",        "Jour de suspension"},
        {"ExecutionTimeStartAt",        "Heure de début"},
        {"ExecutionTimeSuspendAt",      "Heure de suspension"},
        {"ExecutionTimeAdd",            "Ajouter"},
        {"ExecutionTimeRemove",         "Supprimer"},
        {"ExecutionTimeMonday",         "Lundi"},
        {"ExecutionTimeTuesday",        "Mardi"},
        {"ExecutionTimeWednesday",      "Mercredi"},
        {"ExecutionTimeThursday",       "Jeudi"},
        {"ExecutionTimeFriday",         "Vendredi"},
        {"ExecutionTimeSaturday",       "Samedi"},
        {"ExecutionTimeSunday",         "Dimanche"},
        {"StartTimeAfterEndTime",       "AMN4012E  L'heure de suspension spécifiée doit être ultérieure à l'heure de début"},
        {"StartTimeEqualEndTime",       "AMN4013E  La date et l'heure de suspension indiquées ne peuvent pas être égales à la date et l'heure de début."},
        {"DuplicateRows",               "AMN4014E  Des lignes identiques ont été insérées"},

         /*** Properties ********************************************/

        {"StopOnErrorError",                   "Erreur"},
        {"StopOnErrorFatal",                   "Erreur fatale"},
        {"StopOnErrorWarning",                 "Avertissement"},
        {"PropertiesTitle",                    "Propriétés du plan"},
        {"PropertiesTitleForSubmit",           "Paramètres de soumission du plan"},
        {"PropertiesSubmit",                   "Soumettre"},
        {"PropertiesTitleForUpdate",           "Mise à jour des paramètres"},
        {"PropertiesTitleForGenerate",         "Générer un plan de reprise"},
        {"PropertiesCommitUpdate",             "OK"},
        {"Override",                           "Substitution"},
        {"Overwrite",                          "Remplacement du plan d'origine"},
        {"Submit",                             "Soumission immédiate après génération"},
        {"PropertiesGeneral",                  "Général"},
        {"PropertiesExecutionTime",            "Durée d'exécution"},
        {"PropertiesFrequency",                "Fréquence"},
        {"PropertiesTarget",                   "Cible"},
        {"PropertiesVaribles",                 "Variables"},
        {"PropertiesName",                     "Nom"},
        {"PropertiesDescription",              "Description"},
        {"PropertiesPriority",                 "Priorité"},
        {"PropertiesTerminationActivity",      "Activité finale"},
        {"PropertiesMailId",                   "Adresse électronique"},
        {"PropertiesPause",                    "Interruption de la soumission"},
        {"PropertiesPostNotice",               "Envoi de notification"},
        {"PropertiesNotifyDate",               "Date de notification"},
        {"PropertiesHigh",                     "Elevée"},
        {"PropertiesMedium",                   "Moyenne"},
        {"PropertiesLow",                      "Faible"},
        {"PropertiesStart",                    "Ne pas commencer avant"},
        {"PropertiesComplete",                 "Ne pas terminer après"},
        {"PropertiesYear",                     "année"},
        {"PropertiesMonth",                    "mois"},
        {"PropertiesDay",                      "jour"},
        {"PropertiesHh",                       "hh"},
        {"PropertiesMm",                       "mm"},
        {"PropertiesSs",                       "ss"},
        {"PropertiesDate",                     "(aa/mm/jj)"},
        {"PropertiesTime",                     "(hh:mn)"},
        {"PropertiesStop",                     "Arrêt sur erreur"},
        {"PropertiesCancel",                   "Annulation après coupure"},
        {"PropertiesHours",                    "Heures"},
        {"PropertiesMinutes",                  "Minutes"},
        {"PropertiesAbsoluteComplete",         "Absolue"},
        {"PropertiesRelativeComplete",         "Relative"},
        {"PropertiesRecursion",                "Informations sur la récursivité"},
        {"PropertiesNoRecursion",              "Pas de récursivité"},
        {"PropertiesDaysWeek",                 "Jours de la semaine"},
        {"PropertiesDaysMonth",                "Jours du mois"},
        {"PropertiesDateInterval",             "Intervalle de dates"},
        {"PropertiesTimeInterval",             "Intervalle d'heures"},
        {"PropertiesExpiration",               "Informations sur l'expiration"},
        {"PropertiesTargetsResolution",        "Résolution des cibles"},
        {"PropertiesExpirationDate",           "Date d'expiration"},
        {"PropertiesStopOnOverlap",            "Arrêt sur chevauchement"},
        {"PropertiesIsCancelPreferredStatus",  "Définir ANNULE comme préférence d'état final"},
        {"PropertiesStatic",                   "statique"},
        {"PropertiesDynamic",                  "dynamique"},

         /*** Variables properties ********************************************/

        {"VariablesName",                      "Nom"},
        {"VariablesValue",                     "Valeur"},
        {"VariablesAdd",                       "Ajouter"},
        {"VariablesRemove",                    "Supprimer"},

        {"SetTargetListHeading",                "Spécification TARGET_LIST"},
        {"SetTargetByList",                     "par liste"},
        {"SetTargetByFile",                     "par fichier"},

        /*** Prepare properties ********************************************/

        {"PlanNameInvalid",                    "AMN4015E  Vous devez indiquer un nom de plan"},
        {"ValueIncorrect",                     "AMN4017E  Les valeurs des informations de récursivité sont incorrectes"},
        {"RecursionWithComplete",              "AMN4018W  Avertissement, le délai 'Ne pas terminer après' absolu indiqué\n "+
                                               "n'est pas utilisé pour toutes les instances d'information de récursivité."},
        {"StartAfterBefore",                   "AMN4019E  L'heure 'Ne pas commencer avant' ne peut pas être ultérieure à l'heure 'Ne pas terminer après'"},
        {"ExirationDateBeforeStart",           "AMN4020E  La date d'expiration ne peut pas être antérieure à la date 'Ne pas commencer avant'"},
        {"ExirationDateBeforeComplete",        "AMN4021E  La date d'expiration ne peut pas être antérieure à la date 'Ne pas terminer après'"},
        {"VariableValuesIncorrect",            "AMN4003E  Les valeurs spécifiées dans le tableau des variables sont incorrectes."},
        {"VariableNameIncorrect",              "AMN4004E  Vous ne pouvez pas indiquer les variables 'TARGET_LIST', 'DEPOT_LIST' ou 'ORIGINATOR'\n dans la colonne Nom."},
        {"VariableNameDuplicate",              "AMN4005E  Vous avez utilisé le même nom de variable à plusieurs reprises. Entrez un nom de variable différent."},
        {"IncorrectRelativeDate",              "AMN4022E  L'heure relative indiquée est incorrecte (le nombre de minutes n'est pas compris entre 0 et 59)."},
        {"NotIntRelativeDate",                 "Cette zone ne peut pas comporter de caractères alphabétiques."},
        {"BlankRelativeDate",                  "Les zones Heures et Minutes ne peuvent pas être vides"},

        /*** Listener properties ****************************************/

        {"ChooserPlanLoad",                  "Chargement du plan"},
        {"DeletePlan",                       "Suppression du plan"},
        {"User",                             "Utilisateur"},
        {"DeleteTemplate",                   "Modèle"},
        {"DeleteDraft",                      "Epreuve"},
        {"NoPlanSelected",                   "AMN4023W  Vous devez sélectionner un plan."},
        {"ConfirmDelete",                    "Voulez-vous vraiment supprimer cet élément ?"},
        {"SelectAPlan",                      "Sélection d'un plan"},
        {"UnableConnectDatabase",            "AMN4024E  Une erreur s'est produite lors de la tentative de connexion à la base de données du plan d'activités. L'application va se fermer"},

        /*** ImportPanel Panel properties ********************************************/

        {"FromExternalFile",                  "A partir d'un fichier XML"},
        {"EncodingType",                      "Type de codage"},
        {"generated",                         "généré"},
        {"ImportTitle",                       "Importation"},
        {"SaveAsFileTitle",                   "Sauvegarde en tant que fichier XML"},
        {"ImportPlan",                        "Importation du plan"},
        {"SavePlan",                          "Sauvegarde du plan"},
        {"Overwrite",                          "Remplacement du plan d'origine"},
        {"FileNotExists",                     "AMN4025E  Une valeur incorrecte a été indiquée pour le paramètre \n 'Noeud géré' ou 'Chemin du fichier'.\n"+
                                              " Vérifiez si le noeud géré et le nom de fichier\n existent et qu'ils ont été entrés correctement."},

        {"FileNoExist",                       "AMN4026E  Le fichier n'existe pas."},
        {"FileAlreadyExist",                  "AMN4027E  Le fichier existe déjà. Voulez-vous vraiment le remplacer ?"},
        {"FileXML",                           "Fichier de définition du plan d'activités (XML)"},
        {"AnySelectedFile",                   "AMN4028E  Vous devez sélectionner un fichier."},
        {"NoEncoding",                        "AMN4029E  Vous devez sélectionner un type de codage"},
        {"FileExtension",                     "AMN4030E  L'extension du fichier doit être .xml"},
        {"TargetListTooLong",                 "AMN4073E  La longueur de la liste de cibles indiquée dépasse le maximum autorisé. Pour indiquer plusieurs cibles, utilisez une liste de noms cibles."},
        {"Template",                          "Importer comme modèle"},
        {"Draft",                             "Importer comme épreuve"},

        /*** Sorting properties */
        {"SortTitle",                         "Tri des activités"},
        {"SortUp",                            "Vers le haut"},
        {"SortDown",                          "Vers le bas"},
        {"SortInsert",                        "Tri des insertions"},
        {"SortName",                          "Nom de l'activité"},
        {"LoadImportedPlan" ,                 "Chargement du plan importé" },
        {"SelectPlan",                        "Sélection du plan à soumettre"},
        {"AvailablePlan",                     "Modèles de plan disponibles"},

        /*** UpdateTraceLevel Panel properties */
        {"UpdateBoxTitle",                    "Mise à jour du niveau de trace"},
        {"TraceLevel",                        "Insertion d'un nouveau niveau de trace"},
        {"CurrentLevel",                      "Niveau en cours : "},

        /*** Syntax and Semantic errors **/
        {"SemErr",                            "La condition contient des activités non définies dans le plan. Voulez-vous corriger la condition ?"},
        {"SynErr",                            "La condition contient des erreurs de syntaxe. Voulez-vous corriger la condition ?"},

        {"RecursionWithCompleteAbs",          "AMN4072E  Impossible de définir la durée absolue 'Ne pas terminer après' \n pour un plan récurrent."},
        {"TargetSpecTooLong",                 "AMN4074E  La longueur de la liste de cibles indiquée dépasse le maximum autorisé.\nElle doit être inférieure à {0} caractères mais la liste contient {1} caractères."},
        {"MissingPluginCm4os",                "AMN4075E  Une erreur s'est produite lors de la tentative de chargement de la boîte de dialogue. Le module d'extension de l'outil Pristine Manager peut ne pas être installé."},
        {"Search",                            "Rechercher"},
        {"Search for",                        "Rechercher"},
        {"Next",                              "Suivant"},
        {"Stop",                              "Arrêter"},
        {"PreEvalCondition",                  "Pré-évaluer les conditions à la soumission du plan"}

    };
}
