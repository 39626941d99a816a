package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

/**
 * French bundle for this package, picked by ResourceBundle.getBundle for a French locale. Keys are
 * the English text or upper-case identifiers, so every key here must match the key in the base
 * bundle exactly, including case and spacing.
 */
public class MonitorResources_fr extends ListResourceBundle implements ResourceConstants{
	
	/**
	 * Not listed in contents, so a bundle lookup never returns it. It is reachable only as a
	 * static field.
	 */
	public final static String bin_copyright =
	"\n\nLicensed Materials - Property of Example Vendor \n"+
	 "5698-SWD \n"+
	"(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n"+
	"US Government Users Restricted Rights - Use, duplication or \n"+
	"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	/**
	 * Each Object[] message holds one message split into lines. The first element begins with the
	 * message identifier and the rest continue the same text. contents maps a short key to each
	 * array, so callers must fetch these with getObject. getString would throw ClassCastException
	 * because the value is not a String.
	 */
	public static final Object[] LOADPLAN_FAILED_MSG_AR={
		"AMN4051E  Une erreur est survenue lors du",
		"chargement du modèle de plan de la base de données."
	};
	
	/**
	 * Reached through the key "submit failed". Some elements end with a space and some do not, so
	 * the line breaks depend on how the caller joins the elements.
	 */
	public static final Object[] SUBMIT_FAILED_MSG_AR={
		"AMN4052E  Une erreur est survenue lors de la soumission ",
		"de plan demandée. Le démarrage du serveur Planificateur d'activités a échoué. ",
		"Vérifiez que les paramètres de l'objet RIM Planificateur d'activités et/ou de l'utilisateur/mot de passe sont corrects. ",
		"Pour plus de détails, consultez le fichier journal du serveur Planificateur d'activités."
		// this message appears if we can't submit a plan
	};
		
	public static final Object[] DETAILS_FAILED_MSG_AR={
		"AMN4053E  Une erreur est survenue lors de l'extraction",
		"des données détaillées de l'objet sélectionné",
		"de la base de données."
	};
	
	public static final Object[] LOGIN_FAIL_MSG_AR={
		   "AMN4054E  Une erreur est survenue lors de la tentative",
		   "de connexion à la TMR."
	};
	
	public static final Object[] RIM_FAIL_MSG_AR={
		"AMN4055E  Une erreur est survenue lors de la tentative",
		"de connexion à la base de données du plan d'activités."
	};
	
	public static final Object[] INVALID_RIM_NAME_AR={
		"AMN4056E  Impossible d'obtenir un objet RIM valide. Vérifiez si ",
		" l'objet RIM Planificateur d'activités a été correctement créé."
	};

	
	/**
	 * The 300-second default is only wording here; nothing in this class applies it.
	 */
	public static final Object[] UPD_INT_FORMAT_MSG_AR={
			 "AMN4057E  Vous devez spécifier un entier positif", 
			"(en secondes) pour l'intervalle de mise à jour. Sinon,",
			"la valeur par défaut (300 secondes) sera utilisée."
	};

	public static final Object[] CONTROL_FAILED_MSG_AR={
			 "AMN4058E  Une erreur est survenue lors du",
			"traitement de l'opération de contrôle."
	};

	public static final Object[] ERR_RETR_ACT_DATA_AR={
			 "AMN4059E  Une erreur est survenue lors de",	
			 "l'extraction des données d'activité de la",
			 "base de données du Planificateur d'activités"
	};
	
	/**
	 * Holds the same first two lines as the "not supported" message, plus the clause for an
	 * activity that was not started.
	 */
	public static final Object[] UNSUPP_NOTSTARTED_MSG_AR={
		 "AMN4060E  L'application référencée par l'activité",	
		 "sélectionnée n'offre pas d'interface graphique", // this message appears also if the selected activity was not
		 "de moniteur ou l'activité n'a pas été lancée."   // started
	};
	
	/**
	 * Holds the "not supp or not started" text without its last clause. The two keys differ, so
	 * each must keep its own entry.
	 */
	public static final Object[] UNSUPPORTED_MSG_AR={
		 "AMN4061E  L'application référencée par l'activité",	
		 "sélectionnée n'offre pas d'interface graphique de moniteur" 
	};

	public static final Object[] CANT_START_MON_MSG_AR={
		   "AMN4062E  Une erreur est survenue lors de la tentative d'exécution",	
		   "de l'interface graphique du moniteur de l'activité sélectionnée."
	};

	/**
	 * Reached through the key "MDist Gui not installed". The key spells the name differently from
	 * the array constant.
	 */
	public static final Object[] SWD_NO_MDIST_GUI_AR={
		   "AMN4063E  Une erreur est survenue lors de la distribution. ",
		   "L'interface du gestionnaire a été lancée.",	
		   "Vérifiez que l'interface utilisateur MDist2 et la base de données RIM ",
		   "sont installées."
	};
	
	//--Additional Text Messages
	public static final Object[] CONFIRM_ACTION_MSG_AR={
		 "Vous allez effectuer une action de contrôle",	
		 "sur les éléments sélectionnés.",	
		 "Voulez-vous continuer ?"
	};
	// ***************************************************************************************
	// **							The string table started over here 							**
	// ***************************************************************************************

	// This array contains message name, parameters and translations.
    private final static Object[][] contents = {
    {"Update In {0} minutes, {1} minutes","Mise à jour dans {0} minute(s), {1} seconde(s)"},
    {"Update In {0} seconds","Mise à jour dans {0} seconde(s)"},
    // DetailsPanels
	{"Identifier","Identificateur"},
	{"Name","Nom"},
	{"Description","Description"},
	{"Priority","Priorité"},
	{"Time Not Before","Ne pas commencer avant"},
	{"Time Not After","Ne pas terminer après"},
	{"Notify","Notifier"},
	{"Stop Plan On Error","Arrêt sur erreur"},
	{"Cancel at cutoff","Annulation après coupure"},
	{"Override","Remplacement du plan"},
	{"Submit","Soumission immédiate après génération"},
	{"Recursion Type","Type de récursivité"},
	{"Recursion Info","Informations sur la récursivité"},
	{"Stop Recursion On Error","Arrêt sur erreur"},
	{"Stop Recursion On Overlap","Arrêt sur chevauchement"},
	{"Expiration Time","Délai d'expiration"},
	{"Start Time","Heure de début"},
	{"Completion Time","Heure de fin"},
	{"Status","Statut"}, // same as "Status" in table header
	{"Plan","Plan"},
	{"Plan Id","ID plan"},
	{"Recursion Number","Nombre de répétitions"},
	{"Activity","Activité"},
	{"Application","Application"},
	{"Operation","Opération"},
	{"Operation ID","ID opération"},
	{"Condition","Condition"},
	{"Plan Information","Informations sur le plan"},
	{"Recursion","Récursivité"},
	{"Progress","Progression"},
	{"Activity Status","Statut de l'activité"},
	{"Activity Information","Informations sur l'activité"},
	{"Gateway Information","Informations sur la passerelle"},
	{"Depot Information","Informations sur le dépôt"},
	{"Target Status","Etat cible"},
	{"Target Information","Informations sur la cible"},
	{"Target OID","OID cible"},
	{"Gateway","Passerelle"},
	{"Depot","Dépôt"},
	
	{"Low","Faible"},
	{"Normal","Normal"},
	{"High","Elevé"},
	{"Ignore","Ignorer"},
	{"Warning","Avertissement"},
	{"Error","Erreur"},
	{"Fatal","Erreur fatale"},
	// tooltips
	{"Error Code","Code d'erreur"},
	{"Error Message","Message d'erreur"},
	{"Total Count","Nombre total"},
	{"Completed Count","Nombre terminé"},
	{"Pending Count","Nombre en attente"},
	{"Enable Automatic Update", "Activation de la mise à jour automatique"},
	{"Automatic Update title", "Mise à jour automatique"},
	{"Automatic Update Disabled", "Mise à jour automatique désactivée"},
	// Menu items
	{"Activity Plan Monitor","Moniteur de plan d'activités"},
	{"Plans","Plans"},
	{"Submit","Soumettre..."},
	{"Generate","Générer un plan de reprise"},
	{"Exit","Quitter"},
	{"View","Affichage"},
	{"Automatic Update","Mise à jour automatique..."},
	{"Target Grouping","Regroupement des cibles"},
	{"None","Aucun"},
	{"By Manager","Par gestionnaire"},
	{"By Depot","Par dépôt"},
	{"Filter","Filtrage des cibles"},
	{"None","Aucun"},

	{"Successful","Réussite"},
	{"Started","Démarré"},
	{"Waiting","En attente"},
	{"Paused","Arrêté"},
	{"Canceled","Annulé"},
	{"Canceled Pending","Mise en attente annulée"},
	{"Canceled By Condition","Annulé par la condition"},
	{"Failed","Echec"},
	{"Registered","Enregistré"},
	{"Stop Recursion", "Arrêter la récursivité"},
	{"Filter Management", "Gestion de filtres"},
	
	{"Selected","Elément sélectionné"},
	{"Pause","Interrompre"},
	{"Resume","Reprendre"},
	{"Cancel","Annuler"},
	{"Delete","Supprimer"},
	{"Cancel Force","Annuler Forcer"},
	{"Restart","Redémarrer"},
	{"Show Details","Afficher/Masquer les détails"},
	{"Refresh","Régénérer"},
	{"Help","Aide"},
	{"Topics","Rubriques d'aide..."},
	{"About","A propos de..."},
	{"Settings","Paramètres"},
	{"Clean-UP","Nettoyer"},
	{"Update","Mettre à jour"},
	{"Trace","Niveau de trace"},
	// Tooltip strings
	{"Pause selected item","Interruption du plan/de l'activité sélectionné(e)"},
	{"Resume selected item","Reprise du plan/de l'activité sélectionné(e)"},
	{"Cancel selected item","Annulation du plan/de l'activité sélectionné(e)"},
	{"Delete selected item","Suppression de l'état du plan sélectionné"},
	{"Cancel force selected item","Annulation du plan/de l'activité sélectionné(e) par Forcer"},
	{"Restart selected item","Redémarrage du plan/de l'activité sélectionné(e)"},
	{"Show item details","Affichage/Masquage des détails sur l'élément sélectionné"},
	{"Reload Data","Rechargement des données à partir de la base de données APM"},
	{"Gateway Grouping","Activation/Désactivation du regroupement des passerelles"},
	{"Depot Grouping","Activation/Désactivation du regroupement des dépôts"},

	{"Variables","Variables"},
	{"Submit Plan","Sélection du plan à soumettre"},
	{"Generate recovery plan","Générer un plan de reprise"},
	{"Monitor activity progress","Progression de l'activité du moniteur"},
	{"Editor view only","Editeur de plan d'activités - Lecture seule"},
	{"Refresh selected item","Rechargement des données pour l'élément sélectionné"},
	
	// Accessibility
	{"Activity Plan","Plan d'activités"},
	{"Activity Progress","Progression de l'activité"},
	// status codes 
	{"Waiting (W)","En attente (E)"},
	{"Registered (R)","Enregistré (R)"},
	{"Started (St)","Démarré (D)"},
	{"Starting (Sa)","Démarrage (G)"},
	{"Unknown (Un)","Inconnu (I)"},
	{"Paused (P)","Arrêté (A)"},
	{"Successful (Su)","Terminé (T)"},
	{"Failed (F)","Echec (E)"},
	{"Canceled (C)","Annulé (N)"},
	{"Canceled by Condition (CC)","Annulé par la condition (C)"},
	{"Pause Pending (PP)","Pause en attente (P)"},
	{"Cancel Pending (CP)","Annulation en attente (T)"},
	{"Resume Pending (RP)","Reprise en attente (R)"},
	{"Held by Condition (HP)","Bloqué par la condition (B)"},
	// short status codes
	{"W","E"},
	{"R","R"},
	{"St","D"},
	{"Sa","D"},
	{"Un","I"},
	{"P","P"},
	{"Su","T"},
	{"F","E"},
	{"C","N"},
	{"CC","C"},
	{"PP","P"},
	{"CP","T"},
	{"RP","R"},
	{"HC","B"},
	// clean-up dialog
	{"Clean Up Dialog","Propriétés du nettoyage"},
	{"Frequency tab","Fréquence"},
	{"Rules","Règles"},
	{"Execution time","Durée d'exécution"},
	{"Start time date","Date de début"},
	{"Start time hour","Heure de début"},
	{"Frequency","Fréquence"},
	{"No Clean-Up","Aucun nettoyage"},
	{"Only One Time","Un seul nettoyage"},
	{"Days of Week","Jours de la semaine"},
	{"Days of Month","Jours du mois"},
	{"Date Interval","Intervalle de dates"},
	{"Time Interval","Intervalle d'heures"},
	{"(yy/mm/dd)","(aa/mm/jj)"},
	{"(hh:mm)","(hh:mm)"},

	{"Delete Rules","Suppression des règles"},
	{"Older","Jours écoulés depuis le début/la fin du plan"},
	{"Time Type","Heure de référence"},
	{"Completed","Terminé"},
	{"Started","Démarré"},
	{"Canceled","Annulé"},
	{"Failed","Echec"},
	{"Success","Réussite"},
	//Confirmation dialog
	{"Force","Forcer"},
	//Empty field dialog
	{"Incorrect Value", "AMN4017E  Valeur incorrecte"},
	{"Incorrect Value In 'Days before today' field", "AMN4064E  Valeur incorrecte dans la zone de texte 'Jours écoulés depuis le début/la fin du plan'"},
	{"Force deletion of incomplete plans","Forcer la suppression des plans non complets"},
	{"Start date not setted","Date de lancement non définie"},
	{"Status not selected","Etat non sélectionné"},
	{"Confirm Action","Confirmation de l'action"},
	{"ColSelected","Elément sélectionné"},
	{"Name","Nom"},
	{"Recursion","Récursivité"},
	{"Status","Statut"},
	{"Started","Démarré"},
	{"Completed","Terminé"},
	
	// string keys for exception handling
		{ "login failed",LOGIN_FAIL_MSG_AR},
		{ "RIM connection failed",RIM_FAIL_MSG_AR},
		{ "Invalid Rim name",INVALID_RIM_NAME_AR},
		{ "invalid format",UPD_INT_FORMAT_MSG_AR},
		{ "control failed",CONTROL_FAILED_MSG_AR},
		{ "details failed",DETAILS_FAILED_MSG_AR},
		{ "submit failed",SUBMIT_FAILED_MSG_AR},
		{ "load failed",LOADPLAN_FAILED_MSG_AR},
		{ "act data failed",ERR_RETR_ACT_DATA_AR},
		{ "not supp or not started",UNSUPP_NOTSTARTED_MSG_AR},
		{ "not supported",UNSUPPORTED_MSG_AR},
		{ "cant start",CANT_START_MON_MSG_AR},
		{ "MDist Gui not installed",SWD_NO_MDIST_GUI_AR},
		{ "Confirm Action?",CONFIRM_ACTION_MSG_AR},
		{ "Help set not found \n {0} \n {1} \n {2}", "AMN4049E  Aide introuvable \n {0} \n {1} \n {2}"},
		// Nationalisation of keyboard shortcuts
		
		{"PLAN", new Integer( 80)}, // Plan P
		{"SUBMIT", new Integer( 83)}, // Submit S
		{"EXIT", new Integer( 81)}, // Exit Q
		{"SELECTED", new Integer( 69)}, // Selected E
		{"GENERATE", new Integer( 71)}, // Generate G
		{"PAUSE", new Integer( 80)}, // Pause P
		{"RESUME", new Integer( 82)}, // Resume R
		{"CANCEL", new Integer( 78)}, // Cancel N
		{"DELETE", new Integer(68)}, // Delete d
		{"CANCELFORCE", new Integer( 65)}, // cancelForce A
		{"RESTART", new Integer( 69)}, // Restart E
		{"UPDATE", new Integer( 106)}, // Automatic Update j
		{"SHOW", new Integer( 72)}, // show details H
		{"STOP RECURSION", new Integer( 99)}, // stop recursion c
		{"FILTER", new Integer( 70)}, // filter f
		{"VIEW", new Integer( 105)}, // View i
		{"ACTIVITY", new Integer( 65)}, // Activity Progress A
		{"PROGRESS", new Integer( 80)}, // Activity Progress P
		{"TARGET", new Integer( 84)}, // Target grouping T
		{"FILTER", new Integer( 70)}, // Filter F
		{"N", new Integer( 78)}, // None N
		{"S", new Integer( 83)}, // status Successful S
		{"T", new Integer( 84)}, // status Started T
		{"FILTER_WAIT", new Integer( 69)}, // status Waiting E
		{"FILTER_PAUS", new Integer( 80)}, // status Paused P
		{"FILTER_CANC", new Integer( 67)}, // status Canceled C
		{"FILTER_CANP", new Integer( 80)}, // status Canceled pending P
		{"B", new Integer( 66)}, // status canceled by condition B
		{"FILTER_FAIL", new Integer( 65)}, // status Failed A
		{"G", new Integer( 71)}, // status Registered G
		{"NONE", new Integer( 78)}, // filter none N
		{"GATEWAY", new Integer( 71)}, // gateway grouping G
		{"DEPOT", new Integer( 68)}, // depot grouping D
    	{"REFRESH", new Integer( 70)}, // refresh F
		{"RELOAD", new Integer( 82)}, // Reload Data r
		{"VARIABLES", new Integer( 86)}, // Variables V
		{"SETTINGS", new Integer( 83)}, // Settings S
		{"CLEAN", new Integer( 67)}, // Clean-Up C
		{"AUTOMATIC", new Integer( 65)}, // Automatic Update A
		{"TRACE_SHORTCUT", new Integer( 'R')}, // trace r
		{"HELP", new Integer( 72)}, // Help H
		{"TOPICS", new Integer( 84)}, // Topics T
		{"ABAUT", new Integer( 65)} // About A
    };

    // the run time method to expose the elements of the string table
    public synchronized Object[][] getContents() {
        // ListResourceBundle reads this array once, on first lookup, and builds a map from it. A
        // key listed twice keeps the value of its later entry. "Submit", "Started" and "FILTER"
        // appear more than once, so reordering entries can change which text is shown. Entries
        // with {0}, {1} placeholders are MessageFormat patterns. In a pattern a single quote
        // starts quoted text, so an apostrophe added to one of those values must be doubled, or
        // the placeholders after it stay literal. The Integer values are the character codes of
        // the mnemonic letters named in the comments, for example 80 for 'P' and 78 for 'N'.
        // Lower-case letters give different codes from upper-case ones: 106 'j' compared with 74
        // 'J'.
        return contents;
    }

}
