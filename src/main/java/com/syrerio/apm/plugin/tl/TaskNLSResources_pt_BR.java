/*
 * Brazilian Portuguese text for the task-execution properties window, in the key/value form
 * ListResourceBundle expects. getBundle reaches this class for a pt_BR locale by its
 * language-and-country suffix; a plain pt locale without that country does not select it by name.
 * Keys match the other locale bundles exactly, so callers fetch any label or message by the same
 * key.
 */
package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * Some values carry extra whitespace that shows on screen: ReturnCode ends with a space, and
 * ErrorOutput breaks onto a new line after the colon and again at the end, unlike the single
 * trailing break in the French and Italian texts.
 */
public class TaskNLSResources_pt_BR extends ListResourceBundle
{
  // Localizable

    static final Object[][] contents = 
    {
     { "TaskTitle", "Propriedades para Execução de Tarefa" },
     { "TaskOptions", "Opções da Tarefa" },
     { "Names", "Nomes" },
     { "TaskName", "Nome da tarefa" },
     { "LibraryName", "Nome da biblioteca" },
     { "ExecutionMode", "Modo de Execução" },
     { "Parallel", "Paralelo" },
     { "Serial", "Serial" },
     { "Staged", "Em estágios" },
     { "ExecutionParameters", "Parâmetros de Execução" },
     { "TimeOut", "Tempo limite" },
     { "StagingCount", "Contagem de estágios" },
     { "StagingInterval", "Intervalo de estágios" },
     { "SaveToFile", "Salvar em um arquivo" },
     { "FileName", "Caminho do Arquivo" },
     { "HostName", "Nome do host" },
     { "OutputOptions", "Opções de Saída" },
     { "Header", "Cabeçalho" },
     { "ReturnCode", "Código de retorno " },
     { "StandardError", "Erro padrão" },
     { "StandardOutput", "Saída padrão" },
     { "ErrorName", "Você deve especificar um nome de tarefa e um nome de biblioteca" },
     { "ErrorStaged", "Você deve especificar uma contagem de estágios e um intervalo de estágios" },
     { "ErrorCount", "A contagem de estágios máxima que você pode especificar é 255" },
     { "ErrorInterval", "O intervalo de estágios máximo que você pode especificar é 65536" },
     { "ErrorFile", "É necessário especificar o parâmetro 'Caminho do Arquivo'" },
     { "ErrorHost", "É necessário especificar o parâmetro 'Nome do host'" },
     { "ErrorOutput", "É necessário selecionar um ou mais dos seguintes parâmetros: \n Cabeçalho, Código de retorno, Erro padrão, Saída padrão  \n " },
     { "InvalidArgument", "Você deve especificar um argumento" },
     { "Add", "Incluir" },
     { "Remove", "Remover" },
     { "TaskArguments", "Argumentos da tarefa" },
     { "Arguments", "Argumentos" }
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
     // Returns the static table directly, without copying it.
     return contents;
    }
}
