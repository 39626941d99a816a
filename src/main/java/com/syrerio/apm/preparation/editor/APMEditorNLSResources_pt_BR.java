/*
 * Supplies the Brazilian Portuguese texts of the Activity Plan Editor as a ListResourceBundle,
 * keyed by the same names the editor uses for every locale. The only method hands the library a
 * static table of key and value pairs, and the library builds its lookup from that table. Most
 * values are labels, tooltips, menu captions and error messages, while the shortcut entries hold
 * Integer values. When ResourceBundle.getBundle resolves this locale, a key missing here falls
 * back to the bundle for the base name without the locale suffix.
 */
package com.syrerio.apm.preparation.editor;

import java.util.ListResourceBundle;

/**
 * This class contains the NLS messages for Portuguese (Brz).
 */
public class APMEditorNLSResources_pt_BR extends ListResourceBundle
{
	public static final String COPYRIGHT ="\n\n"
	+"Licensed Materials - Property of Sample Vendor \n"
	+"5698-SWD \n"
	+"(C)Copyright Sample Vendor Ltd 2000, 2004 All Rights Reserved. \n"
	+"US Government Users Restricted Rights - Use, duplication or \n"
	+"disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd.\n\n";

	/**
	 * ListResourceBundle calls this when it first needs a key and caches what it builds from the
	 * result, so edits to the table after that first lookup are not seen through the bundle. Each
	 * inner array must have exactly two elements, the key and then its value. Any key must be a
	 * String, and no key or value may be null.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy, so any change a caller makes to it
		// alters the table seen by every later use of this class.
		return contents;
	}

	/**
	 * Package-private, so classes in the same package can also read the table directly without a
	 * bundle lookup. String values are read with getString. The shortcut entries are Integers made
	 * from a char, so new Integer('A') stores 65, the char's code. These must be read with
	 * getObject and cast to Integer, because getString on them throws ClassCastException. Several
	 * texts hold numbered placeholders such as {0}, {1} and {2}, written in the style of
	 * java.text.MessageFormat. For example, "Propriedades para {0}" formatted with "Plano1"
	 * becomes "Propriedades para Plano1". Each error text starts with its message code, which
	 * stays unchanged across translations. An embedded \n puts a line break inside the message. A
	 * key such as "Invalid Rim name" contains spaces and must be looked up exactly as written.
	 */
	static final Object[][] contents =
	{
		{ "PlanningConsole", "Activity Plan Editor" },
		{ "PlanningConsoleView", "Activity Plan Editor - Visualização" },

		{ "ButtonTipNew", "Criar novo plano" },
		{ "ButtonTipOpen", "Abrir plano" },
		{ "ButtonTipSaveAsDraft", "Salvar plano como rascunho" },
		{ "ButtonTipSaveAsTemplate", "Salvar plano como gabarito" },
		{ "ButtonTipImport", "Importar" },
		{ "ButtonTipExport", "Exportar" },
		{ "ButtonTipCut", "Recortar" },
		{ "ButtonTipCopy", "Copiar" },
		{ "ButtonTipPaste", "Colar" },
		{ "ButtonTipProperties", "Propriedades do plano" },
		{ "ButtonTipSort", "Ordenar atividades" },
		{ "ButtonTipDeletePlan", "Excluir plano" },
		{ "ButtonTipHelp", "Ajuda" },

		{ "File", "Arquivo" },
		{ "Edit", "Editar " },
		{ "View", "Exibir" },
		{ "Tools", "Ferramentas" },
		{ "Search", "Pesquisar" },
		{ "Help", "Ajuda" },
		{ "Settings", "Definições" },
		
		{ "Trace", "Nível de Rastreio" },
		{ "DefaultPath", "Caminho Padrão" },

		{ "Activity", "Atividade" },
		{ "PlanName", "Plano" },
		{ "ConditionFor", "Condição para " },
		{ "CopyOfActivity", "Cópia_de_{0}_"},

		{ "Identifier", "Propriedades da Atividade" },
		{ "Targets", "Destinos" },
		{ "Condition", "Condição" },
		{ "ExecutionTime", "Janelas de Execução" },
		{"Properties", "Propriedades para {0}"},
		{ "Lock", "Travar" },		
		{ "Delete", "Excluir" },
		{ "ViewCondition", "Exibir informações de condição" },
		{ "PlanProperties", "Propriedades do Plano" },
		{ "Variables", "Variáveis" },

		{ "NewMenuItem", "Novo" },
		{ "OpenMenuItem", "Abrir" },
		{ "SaveMenuAsDraftItem", "Rascunho" },
		{ "SaveMenuAsTemplateItem", "Gabarito" },
		{ "SaveMenuAs", "Salvar como" },
		{ "SaveMenuToFileItem", "Arquivo XML" },
		{ "ImportMenuItem", "Importar" },
		{ "ExportMenuItem", "Exportar" },
		{ "ExitMenuItem", "Sair" },
		
		{ "CutItem", "Recortar" },
		{ "CopyItem", "Copiar" },
		{ "PasteItem", "Colar" },
		{ "CreateActivity", "Criar atividade" },
		{ "DeletePlanItem", "Excluir plano" },
		{ "RemoveActivityItem", "Excluir atividade" },
		{ "SortActivityItem", "Ordenar atividades" },
		
		{ "AboutMenuItem", "Sobre" },
		{ "HelpMenuItem", "Tópicos de ajuda..." },

		{ "ConditionFor", "Condição para " }, 
		{ "PlanSaved", "O plano foi salvo" },
		{ "PlanImported", "O plano for importado" }, 
		{ "PlanExported", "O plano foi exportado" },
		{ "PlugInLastActivities", "Atividade Final" },
		{ "PlugInLastActivity", "Atividade Final" },
		{ "PlugInActivities", "Atividades" },

		{ "Error", "AMN4031E  Erro de Salvamento" },
		{ "AnyActivitySelected", "AMN4032E  Nenhuma Atividade Selecionada" },
		{ "ActivityInCondition",
		  "AMN4033E  Não é possível executar uma operação de exclusão pois a atividade \n selecionada está presente na condição de outras atividades." },
    	{ "CutAllowedNot", "AMN4034E  Não é possível recortar {0} porque ela  \n condiciona a execução de outras atividades."},
	    { "UnableConnectTMR",
		  "AMN4035E  Ocorreu um erro durante uma tentativa de conexão com o servidor TMR.\nVerifique se o nome especificado para o servidor TMR no campo Máquina Host está correto e se o servidor TMR existe."},
    	{ "UnableConnectForInvalidPassword",
		  "AMN4077E  Ocorreu um erro durante uma tentativa de conexão com o servidor TMR.\nVerifique se o nome do usuário especificado no campo Efetuar Logon como e a senha especificada estão corretos." },
	    { "UnableConnectDatabase", "AMN4024E  Ocorreu um erro durante uma tentativa de conectar-se ao banco de dados do Activity Plan. A aplicação será encerrada" },
		{ "Invalid Rim name", "AMN4036E  Impossível obter um objeto RIM válido. Verifique se o objeto RIM do Activity Planner foi criado corretamente." },
		{ "ErrorRecoveringData", "AMN4037E  Erro fatal durante a recuperação de dados do banco de dados. O aplicativo será fechado." },
		{ "ErrorTargetMissing", "AMN4038E  Pelo menos um destino deve ser especificado para cada atividade ou para cada lista de destinos" }, 
		{ "ErrorNameSPMissing01", "AMN4039E  As propriedades para a atividade {0} não estão corretas" }, 
		{ "ErrorNameSPMissing02", "AMN4040E  As propriedades para a atividade {0} não estão corretas" }, 
		{ "ErrorLoadingPlugIn", "AMN4041E  Ocorreu um erro durante o carregamento de um plug-in" },
		{ "ErrorLoadingPlugIn2", "AMN4067E  Impossível carregar o plug-in {0}"},
		{ "ErrorSort",
			  "AMN4042E  A seqüência de ordenação das atividades não é consistente com as condições que você definiu.\nDeseja classificá-las automaticamente na ordem correta?" },
		{ "PlanAlreadyIntoDatabase",
			  "AMN4043E  Já existe um plano de atividades com o mesmo nome no banco de dados do Activity Planner. \n Se desejar sobrescrevê-lo, salve-o com o mesmo nome; se desejar salvá-lo como um novo plano, escolha outro nome." },
		{ "PlanAlreadyExists",
		  "AMN4044E  Já existe um plano com este nome. Deseja substituí-lo? " },
		{ "PlanLocked",
			  "AMN4045E  Este plano está em uso em {0} por {1} em {2}" },
		{ "PlanLockedOpen",
		  "AMN4045E  Este plano foi travado no {0} por {1} em {2}.\n Deseja destravá-lo ?" },
		{ "ConfirmDelete", "Tem certeza de que deseja excluir a atividade ?" },
		{ "Cyclic", "AMN4046E  As condições definidas criaram um loop" },
		{ "ImportError", "AMN4047E  Erro ao importar o plano" },
		{ "ExportError", "AMN4048E  Erro ao exportar o plano" },
		{ "HelpSetNotFound", "AMN4049E  Conjunto de Ajuda não encontrado \n {0} \n {1} \n {2}" },
		{ "InvalidPlugin", "AMN4065E  O plano contém uma atividade com um plug-in inválido: {0}. Não é possível carregá-lo" },
		{ "LoadingLocalPluginInformation", "Carregando informações de plugin locais..." },
		{ "ContactServer", "Solicitando informações de plugin do servidor..." },
		{ "NoWritePerm", "Uma atualização é necessária mas você não possui permissão de gravação." },
		{ "DownloadFiles", "Uma atualização é necessária. Fazendo download de novos arquivos..." },
		{ "UpdateIniFile", "Atualizando informações locais do plugin..." },
		{ "PlugCheckDisabled", "Tentando iniciar a GUI com informações locais do plugin..." },
		{ "IOMError", "AMN4069E  Um erro de conexão IOM foi recebido durante a recuperação de dados do servidor." },
		{ "UnableContactAPM", "AMN4068E  Impossível contactar o servidor Activity Planner. Verifique se o servidor está funcionando corretamente." },
		
		/*
		 *  note: these must be Integers 
		*/							  
		{ "MenuItemFileShortcut", new Integer('A') },
		{ "MenuItemEditShortcut", new Integer('E') },
		{ "MenuItemViewShortcut", new Integer('x') },
		{ "MenuItemToolsShortcut", new Integer('T') },
		{ "MenuItemSearchShortcut", new Integer('d') },
		{ "MenuItemSettingsShortcut", new Integer('d') },
		{ "MenuItemHelpShortcut", new Integer('u') },
		
		{ "NewMenuItemShortcut", new Integer('x') },
		{ "OpenMenuItemShortcut", new Integer('A') },
		{ "SaveMenuAsItemShortcut", new Integer('c') },
		{ "SaveMenuAsDraftItemShortcut", new Integer('P') },
		{ "SaveMenuAsTemplateItemShortcut", new Integer('T') },
		{ "SaveMenuToFileItemShortcut", new Integer('A') },
		{ "ImportMenuItemShortcut", new Integer('A') },
		{ "ExportMenuItemShortcut", new Integer('o') },
		{ "ExitMenuItemShortcut", new Integer('r') },
		
		{ "CreateItemShortcut", new Integer('C') },
		{ "CutItemShortcut", new Integer('R') },
		{ "CopyItemShortcut", new Integer('C') },
		{ "PasteItemShortcut", new Integer('o') },
		{ "DeletePlanItemShortcut", new Integer('P') },
		{ "RemoveActivityItemShortcut", new Integer('A') },
		{ "SortActivityItemShortcut", new Integer('d') },
		
		{ "AboutMenuItemShortcut", new Integer('A') },
		{ "HelpMenuItemShortcut", new Integer('T') },
		
		{ "MenuItemIdentifierShortcut", new Integer('A') },
		{ "MenuItemTargetsShortcut", new Integer('T') },
		{ "MenuItemConditionShortcut", new Integer('C') },
		{ "MenuItemExecutionTimeShortcut", new Integer('J') },
		{ "MenuItemPropertiesShortcut", new Integer('o') },
		{ "MenuItemDeleteShortcut", new Integer('P') },
		{ "MenuItemViewConditionShortcut", new Integer('x') },
		{ "MenuItemPlanPropertiesShortcut", new Integer('r') },
		{ "MenuItemVariablesShortcut", new Integer('R') },
		{ "MenuItemTraceShortcut", new Integer('c') },
		{ "MenuItemDefaultPathShortcut", new Integer('o') },
		
		
		{ "NoRole", "AMN4050E  Não foi definida uma função." },

		{ "HostMachine", "Nome do host" },
		{ "LoginAs", "Efetuar logon como" },
		{ "Password", "Senha" },
		{ "Login", "Início de sessão" },
		
		{ "TargetFilterTitle", "Filtro de Destinos" },
		{ "FilterByStatus", "Filtrar por status" },
		{ "SetMaxTargetsNumber", "Selecione o número máximo de destinos a serem mostrados" },
		{ "MaxTargetsNumber", "Número máximo de destinos" },
		{ "AvailableFilters", "Filtros Disponíveis" },
		{ "AllPlans", "Todos os Planos" },
		{ "TempFilter", "Filtro Temporário" },
		{ "TempFilterError", "O filtro selecionado é temporário. Selecione um filtro permanente no menu de opções. " }
	};
}
