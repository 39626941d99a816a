/*
 * Italian translations for the same dialog's text, keyed the same way as the other locale bundles
 * so that one getString call resolves in any supported language. Each entry pairs a fixed key with
 * display text. The error texts quote the limits 255 and 65536 only as wording, and nothing in
 * this class checks those values. getBundle finds the class by its _it suffix and reads the pairs
 * through getContents.
 */
package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

public class TaskNLSResources_it extends ListResourceBundle
{
  // Localizable

    static final Object[][] contents =
    {
     { "TaskTitle", "Proprietà di Esegui attività" },
     { "TaskOptions", "Opzioni attività" },
     { "Names", "Nomi" },
     { "TaskName", "Nome dell'attività" },
     { "LibraryName", "Nome della libreria" },
     { "ExecutionMode", "Modalità di esecuzione" },
     { "Parallel", "Parallela" },
     { "Serial", "Seriale" },
     { "Staged", "A blocchi" },
     { "ExecutionParameters", "Parametri di esecuzione" },
     { "TimeOut", "Timeout" },
     { "StagingCount", "Numero per blocco" },
     { "StagingInterval", "Intervallo invio blocchi" },
     { "SaveToFile", "Salva nel file" },
     { "FileName", "Percorso file" },
     { "HostName", "Nome host" },
     { "OutputOptions", "Opzioni di output" },
     { "Header", "Intestazione" },
     { "ReturnCode", "Codice di ritorno" },
     { "StandardError", "Errore standard" },
     { "StandardOutput", "Output standard" },
     { "ErrorName", "E' necessario specificare il nome dell'attività e quello della libreria" },
     { "ErrorStaged", "E' necessario specificare il numero per blocco e l'intervallo di invio blocchi" },
     { "ErrorCount", "Il numero massimo consentito per blocco è 255" },
     { "ErrorInterval", "L'intervallo invio blocchi massimo consentito è 65536" },
     { "ErrorFile", "E' necessario specificare il parametro 'Percorso file'" },
     { "ErrorHost", "E' necessario specificare un parametro 'Nome host'" },
     { "ErrorOutput", "E' necessario selezionare almeno uno dei seguenti parametri: 'Intestazione', 'Codice di ritorno', 'Errore standard', 'Output standard'  \n " },
     { "InvalidArgument", "E' necessario specificare un argomento" },
     { "Add", "Aggiungi" },
     { "Remove", "Elimina" },
     { "TaskArguments", "Argomenti attività" },
     { "Arguments", "Argomenti" }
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
     // Returns the same array on every call. ListResourceBundle turns its entries into a lookup
     // map the first time a key is requested, so later edits to the array are not seen by that
     // bundle instance.
     return contents;
    }
}
