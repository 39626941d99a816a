/*
 * Spanish (es) ListResourceBundle mapping the same dialog keys to Spanish text, selected by
 * ResourceBundle.getBundle for Spanish locales.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

public class APMUtilNLSResources_es extends ListResourceBundle{

	/**
	 * Constant string that is not among the table's rows, so getString never yields it.
	 */
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM \n"+
		"5698-SWD \n" +
		"(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n"+
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
		
	/**
	 * Returns the static table itself rather than a copy; the bundle builds its lookup map from it
	 * once.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
	
	/**
	 * The comma after the TextAbout value is legal Java and still leaves a two-element row. Values
	 * come back exactly as written, including the trailing blank in "Cancelar ". In SaveLabel, {0}
	 * is a MessageFormat-style argument slot.
	 */
	static final Object[][] contents = 
	{
		{"FileNotFound", "Archivo no encontrado.\nVerifique si se ha especificado el nombre de archivo correcto"},
		{"Error",	"Error"},
		{"Message",	"Mensaje"},
		{"Confirm",	"Confirmar"},
		{"TitleAboutEditor", "Acerca del editor de planes de actividades"},
		{"TitleAboutMonitor", "Acerca del supervisor de planes de actividades"},
		{"CancelButton", "Cancelar "},
		{"CloseButton", "Cerrar"},
		{"TextAbout", 	"\u00a9 Copyright IBM Corporation 2000, 2005. Reservados todos los derechos.\n" +
						"IBM y Tivoli son marcas registradas de\n" +
						"International Business Machines Corporation o Tivoli Systems Inc.\n" +
						"en Estados Unidos, otros pa\u00EDses, o ambos. En Dinamarca, Tivoli\n" +
						"es una marca registrada con licencia de" + 
						" Kj\u00F8benhavns Sommer - Tivoli A/S.",
		},
		{"SaveTitle", "Guardar"},
		{"SaveLabel", "\u00BFGuardar cambio hecho en el plan {0}?"},
		{"SaveYes", "S\u00ED"},
		{"SaveNo", "No"},
		{"SaveCancel", "Cancelar "},
		{"SaveTemplate", "Como plantilla"},
		{"SaveDraft", "Como borrador"},
	};
}
