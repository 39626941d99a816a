/*
 * Italian (it) ListResourceBundle mapping the dialog keys to Italian text, picked by
 * ResourceBundle.getBundle for Italian locales.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

public class APMUtilNLSResources_it extends ListResourceBundle{

	/**
	 * Standalone constant, not a row of the table, so no key resolves to it.
	 */
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM \n"+
		"5698-SWD \n" +
		"(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n"+
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
		
	/**
	 * Returns the static table; the bundle reads it once and answers later lookups from its map.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
	
	static final Object[][] contents = 
	{
		{"FileNotFound", "File non trovato.\nVerificare che sia stato specificato il nome file corretto"},
		{"Error",	"Errore"},
		{"Message",	"Messaggio"},
		{"Confirm",	"Conferma"},
		{"TitleAboutEditor", "Informazioni su Activity Plan Editor"},
		{"TitleAboutMonitor", "Informazioni su Activity Plan Monitor"},
		{"CancelButton", "Annulla"},
		{"CloseButton", "Chiudi"},
		{"TextAbout", 	"\u00a9 Copyright IBM Corporation 2000, 2005. Tutti i diritti riservari.\n" +
						"IBM, Tivoli sono marchi registrati della\n" +
						"International Business Machines Corporation o della Tivoli Systems Inc.\n" +
						"negli USA, in altri paesi o entrambi. In Danimarca, Tivoli\n" +
						"\u00E8 un marchio autorizzato da" + 
						" Kj\u00F8benhavns Sommer - Tivoli A/S",
		},
		{"SaveTitle", "Salva"},
		{"SaveLabel", "Salvare la modifica nel piano {0}?"},
		{"SaveYes", "S\u00ec"},
		{"SaveNo", "No"},
		{"SaveCancel", "Annulla"},
		{"SaveTemplate", "Come modello"},
		{"SaveDraft", "Come bozza"},
	};
}
