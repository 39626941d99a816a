/*
 * Supplies Italian text for the same navigator dialog labels, titles and messages, keyed by the
 * identifiers the dialogs pass to getString. ResourceBundle.getBundle chooses this class for
 * Italian locales through its _it suffix. It then builds a key lookup from the pairs that
 * getContents returns. Keys absent here fall through to the parent bundle in the chain that
 * getBundle sets up.
 */
package com.syrerio.apm.common.util.navigator;

/**
 * Only getContents is overridden, and ListResourceBundle does the key lookup. getBundle
 * instantiates the class reflectively through the implicit public no-argument constructor.
 */
public class NavigatorNLSResources_it extends java.util.ListResourceBundle {
   /**
    * Notice text kept outside the key/value pairs, so no bundle lookup can return it. As a static
    * final String literal it is a compile-time constant and is inlined into any class that refers
    * to it.
    */
   public static final java.lang.String COPYRIGHT = 
   "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
   /**
    * Hands back the static contents array directly, so all callers share one array rather than
    * getting separate copies.
    */
   public Object[][] getContents() {
      return contents;
   }
   /**
    * Values are returned exactly as written, including trailing spaces. getString("RemoveProfile")
    * yields "Rimuovi " with a final space, while getString("AddResource") yields "Aggiungi"
    * without one, so code that compares or measures these labels sees different lengths. Keys such
    * as ListTarget, RemoveResource and ResourceDeviceDialogTitle occur more than once. The bundle
    * keeps a single value per key, so changing only one of the duplicate rows may not change what
    * is shown.
    */
   static final Object[][] contents = {
      {"ProfileDialogTitle","Seleziona destinatario profili"},
      {"SearchProfile","Ricerca destinatario profili"},
      {"ListProfile","Elenco dei destinatari profili"},
      {"ListTarget","Elenco di destinazioni"},
      {"ListManagedNode","Elenco di nodi gestiti"},
      {"RemoveProfile","Rimuovi "},
      {"AddProfile","Aggiungi "},
      {"ClearProfile","Cancella"},
      {"ProfileToAdd","Gestore profilo da aggiungere"},
      {"ManagedNodeToAdd","Nodo gestito da aggiungere"},
      {"ConfirmClear","Si è certi di voler cancellare il contenuto dell'elenco?"},
      {"SelectAnOption","Selezionare un'opzione"},
      {"ResourceUserDialogTitle","Seleziona utente gruppo di risorse"},
      {"SearchResourceUser","Cerca utente gruppo di risorse"},
      {"ListResourceUser","Elenco di utenti gruppo di risorse"},
      {"ListTarget","Elenco di destinazioni"},
      {"RemoveResource","Rimuovi "},
      {"AddResource","Aggiungi"},
      {"ClearResource","Cancella"},
      {"ResourceToAddUser","Utente gruppo di risorse da aggiungere"},
      {"Resource Group User","Utente gruppo di risorse"},
      {"ResourceDeviceDialogTitle","Seleziona unità gruppo di risorse"},
      {"SearchResourceDevice","Cerca unità gruppo di risorse"},
      {"ListResourceDevice","Elenco di unità gruppo di risorse"},
      {"ListTarget","Elenco di destinazioni"},
      {"RemoveResource","Rimuovi "},
      {"AddResource","Aggiungi"},
      {"ClearResource","Cancella"},
      {"ResourceToAddDevice","Unità gruppo di risorse da aggiungere"},
      {"Resource Group Device","Unità gruppo di risorse"},
      {"ResourceDeviceDialogTitle","Seleziona unità gruppo di risorse"},
      {"SearchResourceDevice","Cerca unità gruppo di risorse"},
      {"ListResourceDevice","Elenco di unità gruppo di risorse"},
      {"ResourceToAddDevice","Gruppo di risorse da aggiungere all'unità"},
      {"Resource Group Device","Unità gruppo di risorse"},
      {"EndPointDialogTitle","Seleziona destinazione"},
      {"SearchEndPoint","Cerca destinazione"},
      {"ListEndPoint","Elenco di destinazioni"},
      {"RemoveEndPoint","Rimuovi "},
      {"AddEndPoint","Aggiungi"},
      {"ClearEndPoint","Cancella"},
      {"EndPointToAdd","Destinazioni da aggiungere"},
      {"UserDialogTitle","Seleziona utente"},
      {"SearchUser","Cerca utente"},
      {"ListUser","Elenco di utenti"},
      {"RemoveUser","Rimuovi "},
      {"AddUser","Aggiungi"},
      {"ClearUser","Cancella"},
      {"UserToAdd","utenti da aggiungere"},
      {"SWPackageTitle","Seleziona pacchetto software"},
      {"SearchSWPackage","Cerca pacchetto software"},
      {"SWPackageSelected","Pacchetto software selezionato"},
      {"INVConfigTitle","Seleziona profilo di configurazione Inventory"},
      {"SearchINVConfig","Cerca profilo di configurazione Inventory"},
      {"INVConfigSelected","Profilo di configurazione Inventory selezionato"},
      {"TaskTitle","Libreria delle attività"},
      {"SearchTask","Cerca libreria delle attività"},
      {"TaskSelected","Attività selezionata"},
      {"TaskLibrarySelected","Libreria delle attività selezionata"},
      {"Navigator","Navigator"},
      {"Type","Tipo"},
      {"Gateway","Gateway"},
      {"Single endpoint chooser","Selettore endpoint singolo"},
      {"Search endpoint","Cerca endpoint"},
      {"Selected endpoint","Endpoint selezionato"},
      {"Single user chooser","Selettore utente singolo"},
      {"Search user","Cerca utente"},
      {"Selected user","Utente selezionato"},
      {"Profile manager","Gestore profili"},
      {"Refresh","Aggiorna "},
      {"Search Title","Ricerca"},
      {"Search","Ricerca"},
      {"Search for","Ricerca"},
      {"Stop","Arresta"},
      {"Next","Avanti "},
      {"ItemNotFound","Nessuna voce corrisponde al nome specificato"},
      {"Error","Errore"},
      {"Message","Messaggio "},
      {"Confirm","Conferma"},
      };
}
