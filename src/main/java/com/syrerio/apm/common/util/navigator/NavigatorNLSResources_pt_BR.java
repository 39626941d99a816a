/*
 * Holds the Brazilian Portuguese translations of the navigator's labels, dialog titles, search
 * texts and error or confirm captions in a ListResourceBundle. A request for the pt_BR locale
 * resolves to this class by its name suffix. The first lookup calls getContents and copies every
 * pair into a hash map, and later getString or getObject calls read only that map. Keys from other
 * locales' bundles must match these exactly for the same label to appear in Portuguese.
 */
package com.syrerio.apm.common.util.navigator;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix ties this class to language pt and country BR, so a plain pt request does not
 * reach it unless the lookup falls back to this locale.
 */
public class NavigatorNLSResources_pt_BR extends ListResourceBundle {

/**
 * Kept as a static field only; it is not part of contents, so no key lookup returns it.
 */
public static final String COPYRIGHT = "\n\nLicensed Materials"
	+ " - Property of IBM \n" + "5698-SWD \n" + "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n"
	+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation."
	+ "\n\n";

/**
 * Hands the static table to ListResourceBundle without copying it. The superclass calls this once,
 * when it first needs a value, and builds its own lookup map from the rows.
 */
public  Object[][] getContents() {
      return contents;
  }
  /**
   * Every value is a String, so getString can cast each one without a ClassCastException. Some
   * keys appear more than once; when the map is built, the later row replaces the earlier, so
   * ResourceToAddDevice yields "Grupo de Recursos a Incluir Dispositivo" instead of the earlier
   * text. Distinct keys may share a text, as ListTarget and ListEndPoint both give "Lista de
   * Destinos", and both still resolve separately. A key absent from this table is searched for in
   * the parent bundles, and MissingResourceException follows if no bundle defines it. A null key
   * or value anywhere here makes the map build throw NullPointerException.
   */
  static final Object[][] contents = {

     // Profile Composite
     {"ProfileDialogTitle", "Selecionar Assinante de Perfil"},
     {"SearchProfile", "Pesquisar Assinante de Perfil"},
     {"ListProfile", "Lista de Assinantes de Perfil"},
     {"ListTarget", "Lista de Destinos"},
     
     {"ListManagedNode", "Lista de Nós Gerenciados"},
     {"RemoveProfile", "Remover"},
     {"AddProfile", "Incluir"},
     {"ClearProfile", "Limpar"},
     {"ProfileToAdd", "Gerenciador de perfis a ser incluído"},
     {"ManagedNodeToAdd", "Nó gerenciado a ser incluído"},

     {"ConfirmClear", "Tem certeza de que deseja limpar a lista?"},

     // Common to all
     {"SelectAnOption", "Selecione uma opção"},

     // Resource Group User Composite
     {"ResourceUserDialogTitle", "Selecionar Usuário do Grupo de Recursos"},
     {"SearchResourceUser", "Pesquisar Usuário do Grupo de Recursos"},
     {"ListResourceUser", "Lista de Usuários do Grupo de Recursos"},
   
     {"ListTarget", "Lista de Destinos"},
     
     {"RemoveResource", "Remover"},
     {"AddResource", "Incluir"},
     {"ClearResource", "Limpar"},
     {"ResourceToAddUser", "Usuário do Grupo de Recursos a Incluir"},
    
	// Action Table Composite Column Header field
     { "Resource Group User", "Usuário do Grupo de Recursos" }, 
     
     // Resource Group Device Composite
     {"ResourceDeviceDialogTitle", "Selecionar Dispositivo do Grupo de Recursos"},
     {"SearchResourceDevice", "Pesquisar Dispositivo do Grupo de Recursos"},
     {"ListResourceDevice", "Lista de Dispositivos do Grupo de Recursos"},
   
     {"ListTarget", "Lista de Destinos"},
     
     {"RemoveResource", "Remover"},
     {"AddResource", "Incluir"},
     {"ClearResource", "Limpar"},
     {"ResourceToAddDevice", "Dispositivo do Grupo de Recursos a Incluir"},
    
	// Action Table Composite Column Header field
     { "Resource Group Device", "Dispositivo do Grupo de Recursos" },

     // Select Resource Group Device
     {"ResourceDeviceDialogTitle", "Selecionar Dispositivo do Grupo de Recursos"},
     {"SearchResourceDevice", "Pesquisar Dispositivo do Grupo de Recursos"},
     {"ListResourceDevice", "Lista de Dispositivos do Grupo de Recursos"},
    
     {"ResourceToAddDevice", "Grupo de Recursos a Incluir Dispositivo"},
    
	// Action Table Composite Column Header field
     { "Resource Group Device", "Dispositivo do Grupo de Recursos" },
     
     // EndPoint Composite
     {"EndPointDialogTitle", "Selecionar Destino"},
     {"SearchEndPoint", "Pesquisar Destino"},
     {"ListEndPoint", "Lista de Destinos"},
     {"RemoveEndPoint", "Remover"},
     {"AddEndPoint", "Incluir"},
     {"ClearEndPoint", "Limpar"},
   
     {"EndPointToAdd", "Destinos a incluir"},

     // User Composite
     {"UserDialogTitle", "Selecionar Usuário"},
     {"SearchUser", "Pesquisar Usuário"},
     {"ListUser", "Lista de Usuários"},
     {"RemoveUser", "Remover"},
     {"AddUser", "Incluir"},
     {"ClearUser", "Limpar"},
     {"UserToAdd", "Usuários a incluir"},

     // Software Package Composite
     {"SWPackageTitle", "Selecionar Pacote de Software"},
  
     {"SearchSWPackage", "Pesquisar pacote de software"},
   
    
     {"SWPackageSelected", "Pacote de software selecionado"},

     // HW and SW Inventory Configuration sub-component
     {"INVConfigTitle", "Selecionar Perfil de Configuração do Inventory"},
    
     {"SearchINVConfig", "Pesquisar Perfil de Configuração do Inventory"},
    
   
     {"INVConfigSelected", "Perfil de configuração do Inventory selecionado"},

     // Task Library Composite
     {"TaskTitle", "Biblioteca de Tarefas"},
     
     {"SearchTask", "Pesquisar Biblioteca de Tarefas"},
     {"TaskSelected", "Tarefa selecionada"},
     {"TaskLibrarySelected", "Biblioteca de tarefas selecionada"},
     
     // Navigator
     {"Navigator", "Navegador"},
     {"Type", "Tipo "},	
     {"Gateway", "Gateway"},

     // Single Endpoint Selector Composite
     {"Single endpoint chooser", "Selecionador de nó de extremidade individual"},
     {"Search endpoint", "Pesquisar nó de extremidade"},
     {"Selected endpoint", "Nó de extremidade selecionado"},

     // Single User Selector Composite
     {"Single user chooser", "Selecionador de usuário individual"},
     {"Search user", "Pesquisar usuário"},
     {"Selected user", "Usuário selecionado"},

     // Profile Manager Selector Composite
     {"Profile manager", "Gerenciador de perfis"},
     {"Refresh", "Atualizar"},
     
     //  Search Summary
     {"Search Title", "Pesquisar"},
     {"Search", "Pesquisar"},
     {"Search for",   "Pesquisar por"},
     {"Stop", "Parar"},
     {"Next", "Avançar"},
     {"ItemNotFound", "Nenhum item corresponde ao nome especificado"},
     
     //  Error/Confirm Message Dialogs
     {"Error", "Erro"},
     {"Message", "Mensagem"},
     {"Confirm", "Confirmar"}
    
  };

}
