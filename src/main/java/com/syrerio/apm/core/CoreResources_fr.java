/*
 * Provides French texts for core plan and activity views as a ListResourceBundle: run states,
 * table headings and the labels used when filters are listed. The runtime reads contents once
 * through getContents on the first lookup and keeps the pairs in a map, so lookups after that
 * never revisit the array. Keys match exactly, so STATUS and STATUS: resolve to separate entries,
 * and a key is not found unless its case and punctuation agree.
 */
package com.syrerio.apm.core;

import java.util.ListResourceBundle;

public class CoreResources_fr extends ListResourceBundle implements ResourceConstants
{
   
    /**
     * Not an entry in contents, so no bundle lookup returns it; it can only be read as a static
     * field.
     */
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor Ltd 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.\n\n";
    
    /**
     * Two-part French message for a plan template that failed to load from the database; it is
     * kept as a static array outside the bundle table, so it is read through this field.
     */
    public static final Object[] LOADPLAN_FAILED_MSG_AR = {
        "Une erreur s'est produite lors d'une tentative de chargement", 
        "du mod\u00e8le de plan demand\u00e9 de la base de donn\u00e9es."
    };
    
    /**
     * Colon keys map to values with a space before the colon, for example NAME: to NOM :, so code
     * that adds its own separator after a translated label would double it. Successful and Failed
     * are listed twice with the same values; the last row of a key wins in the lookup map, so both
     * copies must change together.
     */
    private static final Object[][] contents = {
        {"Plan Id", "ID plan"}, 
        {"Recursion", "R\u00e9cursivit\u00e9"},
        {"Status", "Statut"},
        {"Name", "Nom"},
        {"Target", "Cible"},
        {"Started at", "Lanc\u00e9 \u00e0"},
        {"Completed at", "Termin\u00e9 \u00e0"},
		{"Not_recursive", "Pas de r\u00e9cursivit\u00e9"},
        {"Template", "Mod\u00e8le"},
        {"Draft", "Epreuve"},
        {"Submitted", "Soumis"},
        {"recursion_stopped", "R\u00e9cursivit\u00e9 arr\u00eat\u00e9e ou expir\u00e9e"},
        {"Return", "Retour"},
        {"Activity", "Activit\u00e9"},
        {"Gateway", "Gestionnaire"},
        {"Depot", "D\u00e9p\u00f4t"},
        {"Message", "Message"},
        {"error_level", "Niveau d'erreur"},
        {"return_code", "Code retour"},
        {"application_type", "Type d'application"},
        {"Operation ID", "ID op\u00e9ration"},
        {"Application", "Application"},
        {"Waiting", "En attente"},
        {"Registered", "Enregistr\u00e9"},
        {"Started", "D\u00e9marr\u00e9"},
        {"Starting", "D\u00e9marrage"},
        {"Unknown", "Inconnu"},
        {"Paused", "Arr\u00eat\u00e9"},
        {"Successful", "R\u00e9ussite"},
        {"Failed", "Echec"},
        {"Canceled", "Annul\u00e9"},
        {"Canceled by Condition", "Annul\u00e9 par la condition"},
        {"Pause Pending", "Pause en attente"},
        {"Cancel Pending", "Annulation en attente"},
        {"Resume Pending", "Reprise en attente"},
        {"Held by Condition", "Bloqu\u00e9 par la condition"},
        {"Targets", "Cibles"},
        {"Completed", "Termin\u00e9"},
        {"Successful", "R\u00e9ussite"},
        {"Failed", "Echec"},
        {"User", "Utilisateur"},
        {"Managed Node", "Noeud g\u00e9r\u00e9"},
        {"Lock Date", "Date de verrouillage"},
        {"description", "Description"},
        {"package", "Conteneur"},
        {"classpath", "Chemin de classe"},
        {"files", "Fichiers"},
        {"NAME:", "NOM :"},
        {"NAME", "NOM"},
        {"TYPE:", "TYPE :"},
        {"OWNER:", "PROPRIETAIRE :"},
        {"Filter properties:", "Propri\u00e9t\u00e9s de filtre :"},
        {"Filter criteria:", "Crit\u00e8res de filtre :"},
        {"STATUS", "STATUT"},
        {"STATUS:", "STATUT :"},
        {"NOT DEFINED", "NON DEFINI"},
        {"REC_NUM:", "NUM_ENREGISTREMENT :"},
        {"REC_NUM", "NUM_ENREGISTREMENT"},
        {"START_TIME", "HEURE_DEMARRAGE"},
        {"START_TIME:", "HEURE_DEMARRAGE :"},
        {"COMPLETE_TIME", "HEURE_FIN"},
        {"COMPLETE_TIME:", "HEURE_FIN :"},
        {"------------------------------------------------", "------------------------------------------------"},
        {"Available filters are: ", "Les filtres disponibles sont : "},
    	};
   /**
    * Returns the contents.
    * @return the key/value pairs of this bundle
    */
   public synchronized Object[][] getContents ()
   {
      // Returns the shared static array without copying it, so all instances of this bundle read
      // identical rows.
      return contents;
   }
}
