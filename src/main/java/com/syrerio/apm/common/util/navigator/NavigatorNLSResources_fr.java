/*
 * Supplies French display text for the navigator's selection and search dialogs as key/value
 * string pairs. ResourceBundle.getBundle picks this class for French locales by the _fr suffix on
 * the base name and reads getContents to build its lookup table. Callers fetch each label with
 * getString, using the same key in every locale. A key not found here is looked up in the parent
 * bundle that getBundle chains behind this one.
 */
package com.syrerio.apm.common.util.navigator;

/**
 * Extending ListResourceBundle means only getContents has to be written, because the superclass
 * serves handleGetObject and getKeys from the returned pairs. getBundle creates the class through
 * its implicit public no-argument constructor, so declaring only a constructor that takes
 * arguments would stop the bundle from loading.
 */
public class NavigatorNLSResources_fr extends java.util.ListResourceBundle {
   /**
    * This notice is not one of the pairs in contents, so no getString call returns it. Because it
    * is a static final String initialised from a literal, it is a compile-time constant, and any
    * class that references it gets the text copied in when that class is compiled.
    */
   public static final java.lang.String COPYRIGHT = 
   "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
   /**
    * Returns the shared static array itself rather than a copy, so every call hands back the same
    * rows.
    */
   public Object[][] getContents() {
      return contents;
   }
   /**
    * Each row is {key, translated text}, and keys match exactly and case-sensitively, spaces
    * included. For example, getString("Search for") returns "Rechercher", but "search for" finds
    * nothing in this bundle. Keys such as ListTarget, RemoveResource, ListResourceDevice and
    * ResourceToAddDevice appear twice, sometimes with different text. The lookup holds one value
    * per key, so editing only one copy can leave the displayed text unchanged.
    */
   static final Object[][] contents = {
      {"ProfileDialogTitle","Sélection de l'abonné au profil"},
      {"SearchProfile","Recherche de l'abonné au profil"},
      {"ListProfile","Liste des abonnés au profil"},
      {"ListTarget","Liste des cibles"},
      {"ListManagedNode","Liste des noeuds gérés"},
      {"RemoveProfile","Supprimer"},
      {"AddProfile","Ajouter"},
      {"ClearProfile","Effacer"},
      {"ProfileToAdd","gestionnaire de profil à ajouter"},
      {"ManagedNodeToAdd","Noeud géré à ajouter"},
      {"ConfirmClear","Voulez-vous vraiment effacer la liste ?"},
      {"SelectAnOption","Sélection d'une option"},
      {"ResourceUserDialogTitle","Sélection d'un utilisateur du groupe de ressources"},
      {"SearchResourceUser","Recherche d'un utilisateur du groupe de ressources"},
      {"ListResourceUser","Liste des utilisateurs du groupe de ressources"},
      {"ListTarget","Liste des cibles"},
      {"RemoveResource","Supprimer"},
      {"AddResource","Ajouter"},
      {"ClearResource","Effacer"},
      {"ResourceToAddUser","Utilisateur de groupe de ressources à ajouter"},
      {"Resource Group User","Utilisateur du groupe de ressources"},
      {"ResourceDeviceDialogTitle","Sélection d'une unité de groupe de ressources"},
      {"SearchResourceDevice","Recherche d'une unité de groupe de ressources"},
      {"ListResourceDevice","Liste des unités du groupe de ressources"},
      {"ListTarget","Liste des cibles"},
      {"RemoveResource","Supprimer"},
      {"AddResource","Ajouter"},
      {"ClearResource","Effacer"},
      {"ResourceToAddDevice","Unité de groupe de ressources à ajouter"},
      {"Resource Group Device","Unité de groupe de ressources"},
      {"ResourceDeviceDialogTitle","Sélection d'une unité de groupe de ressources"},
      {"SearchResourceDevice","Recherche d'une unité de groupe de ressources"},
      {"ListResourceDevice","Liste des unités de groupe de ressources"},
      {"ResourceToAddDevice","Groupe de ressources devant ajouter l'unité"},
      {"Resource Group Device","Unité de groupe de ressources"},
      {"EndPointDialogTitle","Sélection de la cible"},
      {"SearchEndPoint","Recherche d'une cible"},
      {"ListEndPoint","Liste des cibles"},
      {"RemoveEndPoint","Supprimer"},
      {"AddEndPoint","Ajouter"},
      {"ClearEndPoint","Effacer"},
      {"EndPointToAdd","Cibles à ajouter"},
      {"UserDialogTitle","Sélection d'un utilisateur"},
      {"SearchUser","Recherche d'un utilisateur"},
      {"ListUser","Liste des utilisateurs"},
      {"RemoveUser","Supprimer"},
      {"AddUser","Ajouter"},
      {"ClearUser","Effacer"},
      {"UserToAdd","Utilisateurs à ajouter"},
      {"SWPackageTitle","Sélection de progiciel"},
      {"SearchSWPackage","Recherche du progiciel"},
      {"SWPackageSelected","Progiciel sélectionné"},
      {"INVConfigTitle","Sélection d'un profil Inventory Config"},
      {"SearchINVConfig","Recherche d'un profil Inventory Config"},
      {"INVConfigSelected","Profil Inventory Config sélectionné"},
      {"TaskTitle","Bibliothèque de tâches"},
      {"SearchTask","Recherche de la bibliothèque de tâches"},
      {"TaskSelected","Tâche sélectionnée"},
      {"TaskLibrarySelected","Bibliothèque de tâches sélectionnée"},
      {"Navigator","Navigateur"},
      {"Type","Type"},
      {"Gateway","Passerelle"},
      {"Single endpoint chooser","Sélection d'un noeud final unique"},
      {"Search endpoint","Recherche d'un noeud final"},
      {"Selected endpoint","Noeud final sélectionné"},
      {"Single user chooser","Sélection d'un utilisateur unique"},
      {"Search user","Recherche d'un utilisateur"},
      {"Selected user","Utilisateur sélectionné"},
      {"Profile manager","gestionnaire de profil"},
      {"Refresh","Régénérer"},
      {"Search Title","Rechercher"},
      {"Search","Rechercher"},
      {"Search for","Rechercher"},
      {"Stop","Arrêter"},
      {"Next","Suivant"},
      {"ItemNotFound","Aucun élément correspond au nom indiqué"},
      {"Error","Erreur"},
      {"Message","Message"},
      {"Confirm","Confirmation"},
      };
}
