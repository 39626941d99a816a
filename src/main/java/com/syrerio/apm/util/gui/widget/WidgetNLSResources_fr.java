/*
 * Supplies French text for the widget labels and messages, selected by getBundle for French
 * locales through the _fr suffix; a key missing here would be looked up in a parent bundle in the
 * chain.
 */
package com.syrerio.apm.util.gui.widget;

import java.util.ListResourceBundle;

/**
 * It extends ListResourceBundle, so only getContents has to be written; lookup, key enumeration
 * and parent fallback come from the superclass.
 */
public class WidgetNLSResources_fr extends ListResourceBundle {
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  /**
   * Keys are case-sensitive and must match the caller's spelling exactly; looking up a key that is
   * absent from this table and from every parent throws MissingResourceException.
   */
  static final Object[][] contents = {
    { "DaysShortSu"                   , "DI" },
    { "DaysShortMo"                   , "LU" },
    { "DaysShortTu"                   , "MA" },
    { "DaysShortWe"                   , "ME" },
    { "DaysShortTh"                   , "JE" },
    { "DaysShortFr"                   , "VE" },
    { "DaysShortSa"                   , "SA" },
    { "LabelCalendar"                 , "Calendrier" },
    { "LabelTime"                     , "Heure" },
    { "WDVariablesVariables"          , "Variables" },
    { "WDVariablesAdd"                , "Ajouter" },
    { "WDVariablesRemove"             , "Supprimer" },
    { "WDVariablesName"               , "Nom" },
    { "WDVariablesValue"              , "Valeur" },
    { "CalculateAtRuntime"            , "Déterminée lors de l'exécution" },
    { "VariableValuesIncorrect"       , "AMN4003E  Les valeurs spécifiées dans le tableau des variables sont incorrectes." },
    { "VariableNameIncorrect"         , "AMN4004E  Vous ne pouvez pas spécifier les variables 'TARGET_LIST', 'DEPOT_LIST' ou 'ORIGINATOR' \n dans la colonne Nom." },
    { "VariableNameDuplicate"         , "AMN4005E  Vous avez utilisé le même nom de variable à plusieurs reprises. Entrez un nom différent." },
    { "ConfigurationTitle"            , "Mise à jour du chemin par défaut" },
    { "DefaultFilePath"               , "Chemin de fichier par défaut" },
    { "PathDoesNotExist"              , "AMN4076E  Le chemin spécifié n'existe pas ou n'est pas un répertoire ; \n il ne peut pas être sauvegardé dans le fichier de configuration." }
  };

  /**
   * Returning the static array means all instances of this class share one table.
   */
  public Object[][] getContents() { return contents; }
}
