/*
 * Brazilian Portuguese (pt_BR) ListResourceBundle mapping the dialog keys to Portuguese text. For
 * pt_BR, ResourceBundle.getBundle tries this class before the plain pt and base bundles.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

public class APMUtilNLSResources_pt_BR extends ListResourceBundle{

	/**
	 * Constant outside the key/value rows, so no lookup reaches it.
	 */
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM \n"+
		"5698-SWD \n" +
		"(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n"+
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
		
	/**
	 * Returns the static table, which ListResourceBundle copies into its lookup map once.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
	
	static final Object[][] contents = 
	{
		{"FileNotFound", "Arquivo n\u00E3o encontrado.\nVerifique se o nome de arquivo correto foi especificado"},
		{"Error",	"Erro"},
		{"Message",	"Mensagem"},
		{"Confirm",	"Confirmar"},
		{"TitleAboutEditor", "Sobre o Editor de Planos de Atividades"},
		{"TitleAboutMonitor", "Sobre o Monitor de Planos de Atividades"},
		{"CancelButton", "Cancelar"},
		{"CloseButton", "Fechar"},
		{"TextAbout", 	"\u00a9 Copyright IBM Corporation 2000, 2005. Todos os direitos reservados.\n" +
						"IBM e Tivoli s\u00E3o marcas registradas da\n" +
						"International Business Machines Corporation ou Tivoli Systems Inc.\n" +
						"nos Estados Unidos e/ou em outros pa\u00EDses. Na Dinamarca, Tivoli\n" +
						"\u00E9 uma marca registrada licenciada da" + 
						" Kj\u00F8benhavns Sommer - Tivoli A/S",
		},
		{"SaveTitle", "Salvar "},
		{"SaveLabel", "Salvar altera\u00e7\u00e3o para plano {0}?"},
		{"SaveYes", "Sim"},
		{"SaveNo", "N\u00e3o"},
		{"SaveCancel", "Cancelar"},
		{"SaveTemplate", "Como Gabarito"},
		{"SaveDraft", "Como Rascunho"},
	};
}
