/*
 * Supplies Brazilian Portuguese display strings for the filter panel. ResourceBundle.getBundle
 * picks this class for a pt_BR locale, and a lookup of a key absent here continues in the parent
 * bundles that getBundle chains behind it. ListResourceBundle pulls the pairs from getContents on
 * first use and answers getString by key.
 */
package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

/**
 * Localized resource for the filter panel, PORTUGUESE version.
 */
public class FilterPanelResources_pt_BR extends ListResourceBundle{
 
   /**
    * Values here are plain text with accented characters, so the file must be compiled with an
    * encoding that matches how it is saved, unlike the escaped Korean and Chinese siblings. Unlike
    * those siblings, the operator rows from Eq to After are translated into Portuguese words,
    * while Date keeps the same yyyy-MM-dd HH:mm pattern.
    */
   private static final Object[][] contents = {
      {"Settings", "Critérios do Filtro"},
      {"Filter on", "Aplicar Filtro em"},
      {"Owner", "Proprietário do Filtro"},
      {"Filter", "Gerenciamento do Filtro"},
      {"Filter Properties", "Propriedades do Filtro"},
      {"Name", "Filtrar por Nome"},
      {"Default", "Definir como Padrão"},	  
      {"Filter Name", "Nome do Filtro"},
      {"Panel Name", " Nome"},
      {"Plan", "Plano"},
      {"Activity", "Atividade"},
      {"Target", "Destino"},
      {"Save", "Salvar Filtro"},
      {"Clear", "Limpar Todos os Campos"},
      {"Apply", "Aplicar"},
      {"Recursion", "Recorrência"},    
      {"First val", "Primeiro Valor"},
      {"Second val", "Segundo Valor"},
      {"Status", "Status"},
      {"Started", "Iniciado"},
      {"Waiting", "Em espera"},
      {"Failed", "Malsucedido"},
      {"Paused", "Pausado"},
      {"Canceled", "Cancelado"},          
      {"Cancel pending", "Cancelamento pendente"},
      {"Canceled by condition", "Cancelado pela condição"},
      {"Success", "Bem-sucedida"},
      {"Registered", "Registrado"},
      {"Starting", "Iniciando"},
      {"Unknown", "Desconhecido "},
      {"Start", "Data de início"},
      {"Complete", "Data de Conclusão"},
      {"Delete", "Excluir Filtro"},
      {"Op", "Operador"},
      {"Eq", "IGUAL"},
      {"Like", "COMO"},
      {"Gteq", "MAIOR QUE"},
      {"Lteq", "MENOR QUE"},
      {"Between", "ENTRE"},
      {"External", "EXTERNO"},     
      {"Before", "ANTES"},
      {"After", "APÓS"},
      {"Date", "yyyy-MM-dd HH:mm"},
      {"Filter name error", "O nome do filtro é obrigatório"},
      {"Filter exists", "Já existe um filtro com este nome. Deseja sobrescrevê-lo?"},
      {"Filter does not exist", "Não existe um filtro com este nome"},
      {"Recursion error", "Formato inválido de dados: a recorrência deve ser um número"},
      {"Empty error", "Pelo menos um campo deve ser definido"},
      {"Rec interval error", "Você inseriu um intervalo inválido de recorrência"},      
      {"Start interval error", "Você inseriu um intervalo inválido de hora de início"},
      {"Comp interval error", "Você inseriu um intervalo inválido de hora de conclusão"},
      {"DelFilterConfirm", "Deseja excluir o filtro selecionado?"},
   };
   
   /**
    * Returns the contents of this ResourceBundle.
    * This method implements the abstract method in superclass. 
    * @return the contents of this ResourceBundle.
    */
   public synchronized Object[][] getContents() {
     // Hands back the shared static array; the bundle builds its key lookup from it when first
     // queried.
     return contents;
   } 
}
