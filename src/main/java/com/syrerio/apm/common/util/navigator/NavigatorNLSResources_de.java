package com.syrerio.apm.common.util.navigator;

import java.util.ListResourceBundle;

/**
 * The _de suffix is what getBundle appends for the German language, so renaming this class or
 * moving it out of the package stops it from being found for German locales.
 */
public class NavigatorNLSResources_de extends ListResourceBundle
{
   //Copyright
   public static final String COPYRIGHT =
           "\n" +
           "\n" +
           "Licensed Materials - Property of Examplesoft \n" +
           "5698-SWD \n" +
           "(C)Copyright Examplesoft Inc. 2000, 2004 All Rights Reserved. \n" +
           "US Government Users Restricted Rights - Use, duplication or \n" +
           "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc." +
           "\n\n";

   /**
    * @see java.util.ListResourceBundle#getContents()
    */
   public Object[][] getContents()
   {
      // Returns the static array itself rather than a copy, so every instance reads the same rows.
      return contents;
   }

   /**
    * Keys are matched exactly, including case and spaces, so "SearchUser" and "Search user" are
    * separate entries that happen to share "Benutzer suchen". Several keys repeat, such as
    * ListTarget three times and RemoveResource, AddResource, ClearResource and the ResourceDevice
    * keys twice. Each copy carries identical text, so the bundle's single value per key is that
    * text whichever row is kept. Raw umlauts rely on the compiler reading this file in the right
    * encoding, while the escaped characters in ConfirmClear do not.
    */
   static final Object[][] contents =
   {
      {
         "ProfileDialogTitle", "Profilsubskribenten auswählen"
      },
      {
         "SearchProfile", "Profilsubskribenten suchen"
      },
      {
         "ListProfile", "Liste der Profilsubskribenten "
      },
      {
         "ListTarget", "Liste der Ziele"
      },
      {
         "ListManagedNode", "Liste der verwalteten Knoten"
      },
      {
         "RemoveProfile", "Entfernen"
      },
      {
         "AddProfile", "Hinzufügen"
      },
      {
         "ClearProfile", "Inhalt löschen"
      },
      {
         "ProfileToAdd", "Hinzuzufügender Profilmanager"
      },
      {
         "ManagedNodeToAdd", "Hinzuzufügender verwalteter Knoten"
      },
      {
         "ConfirmClear", "M\u00F6chten Sie den Inhalt der Liste wirklich l\u00F6schen?"
      },
      {
         "SelectAnOption", "Option auswählen"
      },
      {
         "ResourceUserDialogTitle", "Benutzer der Ressourcengruppe auswählen"
      },
      {
         "SearchResourceUser", "Benutzer der Ressourcengruppe suchen"
      },
      {
         "ListResourceUser", "Benutzerliste der Ressourcengruppe"
      },
      {
         "ListTarget", "Liste der Ziele"
      },
      {
         "RemoveResource", "Entfernen"
      },
      {
         "AddResource", "Hinzufügen"
      },
      {
         "ClearResource", "Inhalt löschen"
      },
      {
         "ResourceToAddUser", "Hinzuzufügender Benutzer der Ressourcengruppe"
      },
      {
         "Resource Group User", "Benutzer der Ressourcengruppe"
      },
      {
         "ResourceDeviceDialogTitle", "Gerät der Ressourcengruppe auswählen"
      },
      {
         "SearchResourceDevice", "Gerät der Ressourcengruppe suchen"
      },
      {
         "ListResourceDevice", "Geräteliste der Ressourcengruppe"
      },
      {
         "ListTarget", "Liste der Ziele"
      },
      {
         "RemoveResource", "Entfernen"
      },
      {
         "AddResource", "Hinzufügen"
      },
      {
         "ClearResource", "Inhalt löschen"
      },
      {
         "ResourceToAddDevice", "Hinzuzufügendes Gerät der Ressourcengruppe"
      },
      {
         "Resource Group Device", "Gerät der Ressourcengruppe"
      },
      {
         "ResourceDeviceDialogTitle", "Gerät der Ressourcengruppe auswählen"
      },
      {
         "SearchResourceDevice", "Gerät der Ressourcengruppe suchen"
      },
      {
         "ListResourceDevice", "Geräteliste der Ressourcengruppe"
      },
      {
         "ResourceToAddDevice", "Hinzuzufügendes Gerät der Ressourcengruppe"
      },
      {
         "Resource Group Device", "Gerät der Ressourcengruppe"
      },
      {
         "EndPointDialogTitle", "Ziel auswählen"
      },
      {
         "SearchEndPoint", "Ziel suchen"
      },
      {
         "ListEndPoint", "Liste der Ziele"
      },
      {
         "RemoveEndPoint", "Entfernen"
      },
      {
         "AddEndPoint", "Hinzufügen"
      },
      {
         "ClearEndPoint", "Inhalt löschen"
      },
      {
         "EndPointToAdd", "Hinzuzufügende Ziele"
      },
      {
         "UserDialogTitle", "Benutzer auswählen"
      },
      {
         "SearchUser", "Benutzer suchen"
      },
      {
         "ListUser", "Liste der Benutzer"
      },
      {
         "RemoveUser", "Entfernen"
      },
      {
         "AddUser", "Hinzufügen"
      },
      {
         "ClearUser", "Inhalt löschen"
      },
      {
         "UserToAdd", "Hinzuzufügende Benutzer"
      },
      {
         "SWPackageTitle", "Softwarepaket auswählen"
      },
      {
         "SearchSWPackage", "Softwarepaket suchen"
      },
      {
         "SWPackageSelected", "Ausgewähltes Softwarepaket"
      },
      {
         "INVConfigTitle", "Inventory-Konfigurationsprofil auswählen"
      },
      {
         "SearchINVConfig", "Inventory-Konfigurationsprofil suchen"
      },
      {
         "INVConfigSelected", "Ausgewähltes Inventory-Konfigurationsprofil"
      },
      {
         "TaskTitle", "Taskbibliothek"
      },
      {
         "SearchTask", "Taskbibliothek suchen"
      },
      {
         "TaskSelected", "Ausgewählte Task"
      },
      {
         "TaskLibrarySelected", "Ausgewählte Taskbibliothek"
      },
      {
         "Navigator", "Navigator"
      },
      {
         "Type", "Art"
      },
      {
         "Gateway", "Gateway"
      },
      {
         "Single endpoint chooser", "Einzelnen Endpunkt auswählen"
      },
      {
         "Search endpoint", "Endpunkt suchen"
      },
      {
         "Selected endpoint", "Ausgewählter Endpunkt"
      },
      {
         "Single user chooser", "Einzelnen Benutzer auswählen"
      },
      {
         "Search user", "Benutzer suchen"
      },
      {
         "Selected user", "Ausgewählter Benutzer"
      },
      {
         "Profile manager", "Profilmanager"
      },
      {
         "Refresh", "Aktualisieren"
      },
      {
         "Search Title", "Suchen"
      },
      {
         "Search", "Suchen"
      },
      {
         "Search for", "Suchen nach"
      },
      {
         "Stop", "Stoppen"
      },
      {
         "Next", "Weiter"
      },
      {
         "ItemNotFound", "Kein Element des angegebenen Namens gefunden"
      },
      {
         "Error", "Fehler"
      },
      {
         "Message", "Nachricht"
      },
      {
         "Confirm", "Bestätigen"
      },
   };
}
