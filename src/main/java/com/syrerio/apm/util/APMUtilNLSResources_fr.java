/*
 * French (fr) ListResourceBundle mapping the dialog keys to French text, used by
 * ResourceBundle.getBundle for French locales.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

public class APMUtilNLSResources_fr extends ListResourceBundle{

	/**
	 * Constant outside the key/value rows; bundle lookups cannot reach it.
	 */
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM \n"+
		"5698-SWD \n" +
		"(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n"+
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
		
	/**
	 * Supplies the static table, which ListResourceBundle copies into a map on the first key
	 * lookup.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
	
	/**
	 * MessageFormat treats a single quote as an escape, so values with apostrophes, such as the
	 * About titles, must not be passed through it. SaveLabel, the only value with a {0} slot, has
	 * no apostrophe. A null key or value here makes the lookup throw NullPointerException.
	 */
	static final Object[][] contents = 
	{
		{"FileNotFound", "Fichier introuvable.\nV\u00e9rifiez que le nom de fichier correct a \u00e9t\u00e9 sp\u00e9cifi\u00e9"},
		{"Error",	"Erreur"},
		{"Message",	"Message"},
		{"Confirm",	"Confirmation"},
		{"TitleAboutEditor", "A propos de l'\u00e9diteur de plan d'activit\u00e9s"},
		{"TitleAboutMonitor", "A propos du moniteur de plan d'activit\u00e9s"},
		{"CancelButton", "Annuler"},
		{"CloseButton", "Fermer"},
		{"TextAbout", 	"\u00a9 Copyright IBM Corporation 2000, 2005. All rights reserved.\n" +
						"IBM et Tivoli sont des marques d'\n" +
						"International Business Machines Corporation ou de Tivoli Systems Inc.\n" +
						"dans certains pays. Au Danemark, Tivoli\n" +
						"est une marque de" + 
						" Kj\u00F8benhavns Sommer - Tivoli A/S",
		},
		{"SaveTitle", "Enregistrer"},
		{"SaveLabel", "Voulez-vous sauvegarder les modifications apport\u00e9es au plan {0} ?"},
		{"SaveYes", "Oui"},
		{"SaveNo", "Non"},
		{"SaveCancel", "Annuler"},
		{"SaveTemplate", "Comme mod\u00e8le"},
		{"SaveDraft", "Comme \u00e9preuve"},
	};
}
