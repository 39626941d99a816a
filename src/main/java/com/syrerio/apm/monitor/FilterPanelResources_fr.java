/*
 * Gives French text for the filter panel through ListResourceBundle; for example,
 * getString("Apply") returns "Appliquer". The keys are the same set the other FilterPanelResources
 * bundles use, so a caller's lookup works unchanged across locales.
 */
package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for French locales through the _fr suffix; a key
 * absent here falls back to the parent bundle, if one exists.
 */
public class FilterPanelResources_fr extends ListResourceBundle {

      /**
       * Rows are key then text. The operator values Eq through After stay in upper-case English,
       * and Date keeps the pattern yyyy-MM-dd HH:mm. The questions in Filter exists and
       * DelFilterConfirm put a space before the question mark, as French typography does. The
       * apostrophes in several messages need no escaping inside Java string literals.
       */
      private static final Object[][] contents =
      {

          {"Settings", "Critères de filtre"},
          {"Filter on","Appliquer le filtre à"},
	  {"Owner","Propriétaire du filtre"},
          {"Filter", "Gestion de filtres"},
          {"Filter Properties", "Propriétés de filtre"},
          {"Name", "Filtrage par nom"},
          {"Default","Définir en tant que valeur par défaut"},
          {"Filter Name", "Nom du filtre"},
          {"Panel Name", "Nom"},
          {"Plan","Plan"},
          {"Activity", "Activité"},
          {"Target", "Cible"},
          {"Save", "Sauvegarder le filtre"},
          {"Clear", "Effacer toutes les zones"},
          {"Apply", "Appliquer"},
          {"Recursion","Récursivité"},
	  {"First val","Première valeur"},
	  {"Second val","Seconde valeur"},
          {"Status", "Statut"},
          {"Started", "Démarré"},
          {"Waiting", "En attente"},
          {"Failed","Echec"},
          {"Paused", "Arrêté"},
          {"Canceled", "Annulé"},
          {"Cancel pending", "Annulation en attente"},
          {"Canceled by condition", "Annulé par la condition"},
          {"Success", "Réussite"},
          {"Registered", "Enregistré"},
          {"Starting", "Démarrage"},
          {"Unknown", "Inconnu"},
          {"Start", "Date de début"},
          {"Complete", "Date de fin"},
          {"Delete","Supprimer le filtre"},
          {"Op", "Opérateur"},
          {"Eq", "EQUAL"},
          {"Like", "LIKE"},
          {"Gteq","GREATER THAN"},
          {"Lteq", "LESS THAN"},
          {"Between", "BETWEEN"},
          {"External","EXTERNAL"},
          {"Before","BEFORE"},
          {"After","AFTER"},
          {"Date", "yyyy-MM-dd HH:mm"},
          {"Filter name error", "Le nom du filtre est obligatoire"},
          {"Filter exists", "Un filtre portant ce nom existe déjà. Voulez-vous le remplacer ?"},
          {"Filter does not exist", "Aucun filtre portant ce nom n'existe"},
          {"Recursion error", "Format de données non valide : la récursivité doit être un nombre"},
          {"Empty error", "Au moins une zone doit être définie"},
          {"Rec interval error", "Vous avez entré un intervalle de récursivité non valide"},
          {"Start interval error", "Vous avez entré un intervalle d'heure de début non valide"},
          {"Comp interval error", "Vous avez entré un intervalle d'heure de fin non valide"},
          {"DelFilterConfirm","Voulez-vous supprimer le filtre sélectionné ?"}
    };

    /**
     * Returns the shared static array; ListResourceBundle copies its pairs into a map on first use
     * and answers later getString calls from there.
     */
    public synchronized Object[][] getContents() { return contents; }

}
