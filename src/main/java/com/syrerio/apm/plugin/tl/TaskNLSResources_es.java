/*
 * Provides the Spanish labels and validation messages for the task execution options dialog. It
 * uses the same literal keys, in the same order, as TaskNLSResources_de. ResourceBundle selects
 * this class for Spanish locales by its _es suffix, and getContents passes the key/text rows to
 * ListResourceBundle, which indexes them on first lookup.
 */
package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * A key that is missing here but present in another locale class falls back to a parent bundle for
 * Spanish users, and throws MissingResourceException if there is none.
 */
public class TaskNLSResources_es extends ListResourceBundle {

  //  copyright text
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft \n5698-SWD \n"
                          +"(C)Copyright Examplesoft 2000, 2004 All Rights Reserved. \n"
                          +"US Government Users Restricted Rights - Use, duplication or \n"
                          +"disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n"; 


  //get content for resources in catalog
  public Object[][] getContents(){ 
      // Hands back the shared static array itself, so every caller sees the same rows.
      return contents; 
  }

  /**
   * The ErrorCount and ErrorInterval texts give the limits 255 and 65536 as text only. The
   * ErrorOutput text ends in a newline and a space, and the remaining texts end without
   * punctuation.
   */
  static final Object[][] contents = {
{"TaskTitle","Propiedades de Ejecutar tarea"},
{"TaskOptions","Opciones de tarea"},
{"Names","Nombres"},
{"TaskName","Nombre de tarea"},
{"LibraryName","Nombre de biblioteca"},
{"ExecutionMode","Modalidad de ejecución"},
{"Parallel","Paralelo"},
{"Serial","Serie"},
{"Staged","Por etapas"},
{"ExecutionParameters","Parámetros de ejecución"},
{"TimeOut","Tiempo de espera"},
{"StagingCount","Recuento de etapas"},
{"StagingInterval","Intervalo de etapa"},
{"SaveToFile","Guardar en archivo"},
{"FileName","Ruta de archivo"},
{"HostName","Nombre de host"},
{"OutputOptions","Opciones de salida"},
{"Header","Cabecera"},
{"ReturnCode","Código de retorno"},
{"StandardError","Error estándar"},
{"StandardOutput","Salida estándar"},
{"ErrorName","Debe especificar un Nombre de tarea y un Nombre de biblioteca"},
{"ErrorStaged","Debe especificar un Recuento de etapas y un Intervalo de etapa"},
{"ErrorCount","El Recuento de etapas máximo que puede especificar es de 255"},
{"ErrorInterval","El Intervalo de etapa máximo que puede especificar es de 65536"},
{"ErrorFile","Debe especificar el parámetro 'Ruta de archivo'"},
{"ErrorHost","Debe especificar un parámetro 'Nombre de host'"},
{"ErrorOutput","Debe seleccionar uno o más de los siguientes parámetros: 'Cabecera', 'Código de retorno', 'Error estándar', 'Salida estándar' \n "},
{"InvalidArgument","Debe especificar un argumento"},
{"Add","Agregar"},
{"Remove","Eliminar"},
{"TaskArguments","Argumentos de tarea"},
{"Arguments","Argumentos"},



  };
}
