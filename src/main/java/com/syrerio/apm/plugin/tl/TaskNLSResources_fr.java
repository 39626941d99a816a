/*
 * Supplies French strings for the task-execution properties dialog: window and group titles, field
 * labels, execution-mode choices, output-option names and validation messages.
 * ResourceBundle.getBundle picks this class for a French locale from its _fr suffix, then asks
 * getContents for the key/value pairs and answers getString calls from them. Keys must be spelled
 * exactly as in the other locale classes, because lookups match the key exactly.
 */
package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * A key missing here is looked up in the parent chain that getBundle builds. A null key or value
 * in the array makes ListResourceBundle throw NullPointerException on the first lookup.
 */
public class TaskNLSResources_fr extends ListResourceBundle
{
  // Localizable

    static final Object[][] contents = 
    {
   { "TaskTitle", "Propriétés d'exécution de tâches" },
   { "TaskOptions", "Options de tâches" },
   { "Names", "Noms" },
   { "TaskName", "Nom de la tâche" },
   { "LibraryName", "Nom de la bibliothèque" },
   { "ExecutionMode", "Mode d'exécution" },
   { "Parallel", "Parallèle" },
   { "Serial", "Série" },
   { "Staged", "Echelonné" },
   { "ExecutionParameters", "Paramètres d'exécution" },
   { "TimeOut", "Délai d'expiration" },
   { "StagingCount", "Nombre de cibles" },
   { "StagingInterval", "Intervalle d'échelonnement" },
   { "SaveToFile", "Sauvegarde dans un fichier" },
   { "FileName", "Chemin du fichier" },
   { "HostName", "Nom d'hôte" },
   { "OutputOptions", "Options de sortie" },
   { "Header", "En-tête" },
   { "ReturnCode", "Code retour" },
   { "StandardError", "Erreur standard" },
   { "StandardOutput", "Sortie standard" },
   { "ErrorName", "Vous devez indiquer un nom de tâche et de bibliothèque" },
   { "ErrorStaged", "Vous devez spécifier un nombre de cibles et un intervalle d'échelonnement" },
   { "ErrorCount", "Le nombre de cibles maximal possible est 255" },
   { "ErrorInterval", "L'intervalle d'échelonnement maximal possible est 65536" },
   { "ErrorFile", "Vous devez indiquer le paramètre 'Chemin du fichier'" },
   { "ErrorHost", "Vous devez indiquer un paramètre 'Nom d'hôte'" },
   { "ErrorOutput", "Vous devez sélectionner un ou plusieurs des paramètres suivants : En-tête, Code retour, Erreur standard, Sortie standard  \n " },
   { "InvalidArgument", "Vous devez indiquer un argument." },
   { "Add", "Ajouter" },
   { "Remove", "Supprimer" },
   { "TaskArguments", "Arguments de tâches" },
   { "Arguments", "Arguments" }
    };
  
// NonLocalizable

    public static final String COPYRIGHT =
     "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n" +
     "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
     "US Government Users Restricted Rights - Use, duplication or \n"+ 
     "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

// END NonLocalizable
 
    public Object[][] getContents()
    {
     // Hands back the shared static array, not a copy; ListResourceBundle reads it once, on the
     // first lookup, into its own map.
     return contents;
    }
}
