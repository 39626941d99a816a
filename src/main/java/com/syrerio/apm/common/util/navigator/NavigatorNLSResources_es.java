package com.syrerio.apm.common.util.navigator;

import java.util.ListResourceBundle;

/**
 * The _es suffix is what getBundle appends for the Spanish language, so the class name and package
 * must stay as they are for Spanish locales to find it.
 */
public class NavigatorNLSResources_es extends ListResourceBundle
{
   //Copyright
	public static final String COPYRIGHT = "\n"
	+ "\n"
	+ "Licensed Materials - Property of Examplesoft \n"
	+ "5698-SWD \n"
	+ "(C)Copyright Examplesoft Inc. 2000, 2004 All Rights Reserved. \n"
	+ "US Government Users Restricted Rights - Use, duplication or \n"
	+ "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc."
	+ "\n\n";

   /**
    * @see java.util.ListResourceBundle#getContents()
    */ 
   public Object[][] getContents()
   {
      // Returns the shared static array, not a copy, so all instances of this class see one set of
      // rows.
      return contents;
   }

   /**
    * Lookup is by exact key, including case and spaces: "Search user" and "SearchUser" are
    * distinct keys, as are "Search", "Search for" and "Search Title", even though all resolve to
    * the word Buscar. Keys such as ListTarget, RemoveResource and ResourceToAddDevice occur in
    * more than one row, and ListResourceBundle keeps one value per key, so text changed in only
    * one of the repeated rows may not be what getString returns. Characters like the accented
    * vowels and the inverted question mark are written raw, so they depend on the source encoding
    * the compiler uses.
    */
   static final Object[][] contents =
   {
      {
         "ProfileDialogTitle", "Seleccionar abonado de perfil"
      },
      {
         "SearchProfile", "Buscar abonado de perfil"
      },
      {
         "ListProfile", "Lista de abonados de perfil"
      },
      {
         "ListTarget", "Lista de destinos"
      },
      {
         "ListManagedNode", "Lista de nodos gestionados"
      },
      {
         "RemoveProfile", "Eliminar"
      },
      {
         "AddProfile", "Agregar"
      },
      {
         "ClearProfile", "Borrar"
      },
      {
         "ProfileToAdd", "Gestor de perfiles que debe agregarse"
      },
      {
         "ManagedNodeToAdd", "Nodo gestionado que debe agregarse"
      },
      {
         "ConfirmClear", "¿Está seguro de que desea borrar la lista?"
      },
      {
         "SelectAnOption", "Seleccionar opción"
      },
      {
         "ResourceUserDialogTitle", "Seleccionar el usuario de grupo de recursos"
      },
      {
         "SearchResourceUser", "Buscar el usuario de grupo de recursos"
      },
      {
         "ListResourceUser", "Lista de usuarios de grupo de recursos"
      },
      {
         "ListTarget", "Lista de destinos"
      },
      {
         "RemoveResource", "Eliminar"
      },
      {
         "AddResource", "Agregar"
      },
      {
         "ClearResource", "Borrar"
      },
      {
         "ResourceToAddUser", "Usuario de grupo de recursos que debe agregarse"
      },
      {
         "Resource Group User", "Usuario de grupo de recursos"
      },
      {
         "ResourceDeviceDialogTitle", "Seleccionar el dispositivo del grupo de recursos"
      },
      {
         "SearchResourceDevice", "Buscar el dispositivo del grupo de recursos"
      },
      {
         "ListResourceDevice", "Lista de dispositivos del grupo de recursos"
      },
      {
         "ListTarget", "Lista de destinos"
      },
      {
         "RemoveResource", "Eliminar"
      },
      {
         "AddResource", "Agregar"
      },
      {
         "ClearResource", "Borrar"
      },
      {
         "ResourceToAddDevice", "Dispositivo de grupo de recursos que debe agregarse"
      },
      {
         "Resource Group Device", "Dispositivo del grupo de recursos"
      },
      {
         "ResourceDeviceDialogTitle", "Seleccionar el dispositivo del grupo de recursos"
      },
      {
         "SearchResourceDevice", "Buscar el dispositivo del grupo de recursos"
      },
      {
         "ListResourceDevice", "Lista de dispositivos del grupo de recursos"
      },
      {
         "ResourceToAddDevice", "Dispositivo del grupo de recursos que debe agregarse"
      },
      {
         "Resource Group Device", "Dispositivo del grupo de recursos"
      },
      {
         "EndPointDialogTitle", "Seleccionar destino"
      },
      {
         "SearchEndPoint", "Buscar destino"
      },
      {
         "ListEndPoint", "Lista de destinos"
      },
      {
         "RemoveEndPoint", "Eliminar"
      },
      {
         "AddEndPoint", "Agregar"
      },
      {
         "ClearEndPoint", "Borrar"
      },
      {
         "EndPointToAdd", "Destinos para agregar"
      },
      {
         "UserDialogTitle", "Seleccionar usuario"
      },
      {
         "SearchUser", "Buscar usuario"
      },
      {
         "ListUser", "Lista de usuarios"
      },
      {
         "RemoveUser", "Eliminar"
      },
      {
         "AddUser", "Agregar"
      },
      {
         "ClearUser", "Borrar"
      },
      {
         "UserToAdd", "Usuarios que deben agregarse"
      },
      {
         "SWPackageTitle", "Seleccionar paquete de software"
      },
      {
         "SearchSWPackage", "Buscar paquete de software"
      },
      {
         "SWPackageSelected", "Paquete de software seleccionado"
      },
      {
         "INVConfigTitle", "Seleccionar el perfil de configuración de Inventory"
      },
      {
         "SearchINVConfig", "Buscar el perfil de configuración de Inventory"
      },
      {
         "INVConfigSelected", "Perfil de configuración de Inventory seleccionado"
      },
      {
         "TaskTitle", "Biblioteca de tareas"
      },
      {
         "SearchTask", "Buscar biblioteca de tareas"
      },
      {
         "TaskSelected", "Tarea seleccionada"
      },
      {
         "TaskLibrarySelected", "Biblioteca de tareas seleccionada"
      },
      {
         "Navigator", "Navegador"
      },
      {
         "Type", "Tipo"
      },
      {
         "Gateway", "Gateway"
      },
      {
         "Single endpoint chooser", "Seleccionar punto final individual"
      },
      {
         "Search endpoint", "Buscar punto final"
      },
      {
         "Selected endpoint", "Punto final seleccionado"
      },
      {
         "Single user chooser", "Seleccionar usuario individual"
      },
      {
         "Search user", "Buscar usuario"
      },
      {
         "Selected user", "Usuario seleccionado"
      },
      {
         "Profile manager", "Gestor de perfiles"
      },
      {
         "Refresh", "Renovar"
      },
      {
         "Search Title", "Buscar"
      },
      {
         "Search", "Buscar"
      },
      {
         "Search for", "Buscar"
      },
      {
         "Stop", "Detener"
      },
      {
         "Next", "Siguiente"
      },
      {
         "ItemNotFound", "Ningún elemento coincide con el nombre especificado"
      },
      {
         "Error", "Error"
      },
      {
         "Message", "Mensaje"
      },
      {
         "Confirm", "Confirmar"
      },
   };
}
