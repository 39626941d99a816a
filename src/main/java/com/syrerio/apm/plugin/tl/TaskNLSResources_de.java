/*
 * Provides the German labels and validation messages for a dialog that sets task execution
 * options: task and library names, execution mode, staging, output file and task arguments. The
 * keys are plain string literals. ResourceBundle selects this class for German locales by its _de
 * suffix, and getContents passes the key/text rows to ListResourceBundle for indexing.
 * TaskNLSResources_es uses the same keys in the same order.
 */
package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * Lookups for a key with no row here fall back to a parent bundle if one exists, and otherwise
 * throw MissingResourceException.
 */
public class TaskNLSResources_de extends ListResourceBundle {

  //  copyright text
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft \n5698-SWD \n"
                          +"(C)Copyright Examplesoft 2000, 2004 All Rights Reserved. \n"
                          +"US Government Users Restricted Rights - Use, duplication or \n"
                          +"disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n"; 


  //get content for resources in catalog
  public Object[][] getContents(){ 
      // Returns the package-visible static array itself rather than a copy.
      return contents; 
  }

  /**
   * ErrorCount and ErrorInterval state the limits 255 and 65536 only as text; nothing in this
   * class enforces them. None of the texts carries a {n} placeholder.
   */
  static final Object[][] contents = {
    {"TaskTitle","Merkmale - Task ausführen"},
    {"TaskOptions","Taskoptionen"},
    {"Names","Namen"},
    {"TaskName","Taskname"},
    {"LibraryName","Bibliotheksname"},
    {"ExecutionMode","Ausführungsmodus "},
    {"Parallel","Parallel"},
    {"Serial","Seriell"},
    {"Staged","Gestaffelt"},
    {"ExecutionParameters","Ausführungsparameter"},
    {"TimeOut","Zeitlimit"},
    {"StagingCount","Staffelungszahl"},
    {"StagingInterval","Staffelungsintervall"},
    {"SaveToFile","Speichern in Datei"},
    {"FileName","Pfad der Datei"},
    {"HostName","Hostname"},
    {"OutputOptions","Ausgabeoptionen"},
    {"Header","Header"},
    {"ReturnCode","Rückkehrcode"},
    {"StandardError","Standardfehler"},
    {"StandardOutput","Standardausgabe"},
    {"ErrorName","Sie müssen einen Tasknamen und einen Bibliotheksnamen angeben."},
    {"ErrorStaged","Sie müssen eine Staffelungszahl und ein Staffelungsintervall angeben."},
    {"ErrorCount","Der maximal zulässige Wert für die Staffelungszahl ist '255'."},
    {"ErrorInterval","Der maximal zulässige Wert für das Staffelungsintervall ist '65536'."},
    {"ErrorFile","Sie müssen für den Parameter 'Pfad der Datei' einen Wert angeben. "},
    {"ErrorHost","Sie müssen für den Parameter 'Hostname' einen Wert angeben. "},
    {"ErrorOutput","Sie müssen einen oder mehrere der folgenden Parameter auswählen: 'Header', 'Rückkehrcode', 'Standardfehler', 'Standardausgabe'  \n "},
    {"InvalidArgument", "Sie müssen ein Argument angeben."},
    {"Add", "Hinzufügen"},
    { "Remove", "Entfernen"},
    { "TaskArguments", "Taskargumente"},
    { "Arguments", "Argumente"},

  };
}
