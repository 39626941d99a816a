/*
 * German (de) ListResourceBundle that maps the editor and monitor dialog keys (errors, About
 * titles and text, buttons, save prompt) to German text, chosen by ResourceBundle.getBundle for
 * German locales.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

public class APMUtilNLSResources_de extends ListResourceBundle{

	/**
	 * Plain constant kept outside the key/value table, so bundle lookups never return it.
	 */
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM \n"+
		"5698-SWD \n" +
		"(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n"+
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
		
	/**
	 * Hands back the shared static table; ListResourceBundle reads it into its own map on the
	 * first lookup.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
	
	/**
	 * Each row is {key, value}, and keys are matched case-sensitively. A repeated key keeps the
	 * later row. The literal ä in Confirm only survives if the compiler reads the file in its real
	 * encoding.
	 */
	static final Object[][] contents = 
	{
		{"FileNotFound", "Datei nicht gefunden.\nStellen Sie sicher, dass der richtige Dateiname angegeben wurde."},
		{"Error", "Fehler"},
		{"Message",	"Nachricht"},
		{"Confirm",	"Bestätigen"},
		{"TitleAboutEditor", "Informationen zum Aktivit\u00e4tenplan-Editor"},
		{"TitleAboutMonitor", "Informationen zum Aktivit\u00e4tenplan-Monitor"},
		{"CancelButton",	"Abbrechen"},
		{"CloseButton",	"Schlie\u00dfen"},
		{"TextAbout",	"\u00a9 Copyright IBM Corporation 2000, 2005. Alle Rechte vorbehalten. \n" +
						"IBM, Tivoli sind in gewissen L\u00e4ndern " +
						"eingetragene Warenzeichen der\n" +	
						"International Business Machines Corporation oder von Tivoli Systems Inc.\n" +
						" In D\u00e4nemark  ist Tivoli\n" +
						"eine lizenzierte Marke von Kj\u00F8benhavns Sommer - Tivoli A/S."
		},
		{"SaveTitle", "Speichern"},
		{"SaveLabel", "\u00C4nderung in Plan {0} speichern?"},
		{"SaveYes", "Ja"},
		{"SaveNo", "Nein"},
		{"SaveCancel", "Abbrechen"},
		{"SaveTemplate", "als Schablone"},
		{"SaveDraft", "als Entwurf"},
	};
}
