/*
 * Supplies the Brazilian Portuguese texts for the activity plan monitor through the standard
 * ResourceBundle mechanism. ListResourceBundle asks getContents for the key/value pairs and builds
 * its lookup from them. Plain labels map to String values, and multi-line error messages map to
 * the Object[] arrays declared above. Menu shortcut letters map to Integer character codes. When
 * ResourceBundle.getBundle resolves the pt_BR locale, it links the parent bundles it finds, and
 * any key missing here is then sought in those parents.
 */
package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

/**
 * <p> Monitor resource bundle for lang=pt and country=BR </p>
 * @see com.syrerio.apm.monitor.ResourceConstants
 */


public class MonitorResources_pt_BR extends ListResourceBundle implements ResourceConstants
{ 
     /**
      * Plain constant, not a bundle entry, because it is not listed in contents; a
      * getString("bin_copyright") lookup on this bundle will not find it.
      */
     public static final String bin_copyright = 
	    "\n\nLicensed Materials - Property of Acme Software \n5698-SWD \n" +
	    "(C)Copyright Acme Software 2000, 2004 All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";	

	/**
	 * Each *_AR array is stored as one bundle value under a short key in contents. Its type is
	 * Object[], not String[], so getStringArray on the key throws ClassCastException; callers must
	 * use getObject and cast. The message ID sits only in the first element, followed by two
	 * spaces, and the later elements continue the same sentence.
	 */
	public static final Object[] LOADPLAN_FAILED_MSG_AR =  {
	  "AMN4051E  Ocorreu um erro quando o envio do plano",
          "solicitado estava sendo carregado do banco de dados."};

       /**
        * Some elements end with a trailing space and others do not, so joining the elements with
        * no separator gives different spacing than joining them with one. Keep the trailing spaces
        * as they are unless every caller's join rule is checked.
        */
       public static final Object[] SUBMIT_FAILED_MSG_AR = {
        "AMN4052E  Ocorreu um erro enquanto o envio do plano solicitado ",
        "estava sendo processado. O servidor Activity Planner n\u00e3o p\u00f4de ser iniciado. ",
        "Verifique se as defini\u00e7\u00f5es do objeto RIM do Activity Planner e/ou o usu\u00e1rio/senha est\u00e3o corretos. ",
        "Para obter mais informa\u00e7\u00f5es, verifique o arquivo de log do servidor Activity Planner."};

	/**
	 * Split across three elements; the element count is not fixed between messages, so readers of
	 * these arrays must loop over the length rather than assume two lines.
	 */
	public static final Object[] DETAILS_FAILED_MSG_AR =  {
	  "AMN4053E  Ocorreu um erro quando os dados de detalhes",
          "do objeto selecionado estavam sendo recuperados",
          "do banco de dados."};
        
        /**
         * Registered under the key "login failed".
         */
        public static final Object[] LOGIN_FAIL_MSG_AR =  {
	  "AMN4054E  Ocorreu um erro durante uma tentativa de",
          "conex\u00e3o com a TMR."};

	/**
	 * Registered under the key "RIM connection failed"; the last element has no closing period.
	 */
	public static final Object[] RIM_FAIL_MSG_AR =  {
	  "AMN4055E  Ocorreu um erro durante uma tentativa de",
          "conex\u00e3o com o banco de dados do Activity Planner"};

        /**
         * Registered under the key "Invalid Rim name"; the second element starts with a space.
         */
        public static final Object[] INVALID_RIM_NAME_AR =  {
          "AMN4056E  Imposs\u00edvel obter um objeto RIM v\u00e1lido. Verifique se",
          " O objeto RIM do Activity Planner foi criado corretamente."};
   
        /**
         * The 300-second default is only wording here; nothing in this class applies or checks it,
         * so the text must be kept in step by hand if the default changes.
         */
        public static final Object[] UPD_INT_FORMAT_MSG_AR =  {
          "AMN4057E  \u00c9 necess\u00e1rio especificar um inteiro positivo",
          "(em segundos) para o intervalo de atualiza\u00e7\u00e3o. Caso contr\u00e1rio,",
          "um valor padr\u00e3o (300 segundos) ser\u00e1 utilizado."};

	 /**
	  * Registered under "control failed", which is separate from "submit failed" below.
	  */
	 public static final Object[] CONTROL_FAILED_MSG_AR =  {
          "AMN4058E  Ocorreu um erro quando o envio do plano",
	  "solicitado estava sendo processado."};    

	 /**
	  * Registered under "act data failed".
	  */
	 public static final Object[] ERR_RETR_ACT_DATA_AR =  {
          "AMN4059E  Ocorreu um erro ao recuperar os ",
          "dados de atividade do Banco de Dados",
	  "do Activity Planner"};
   
	/**
	 * Registered under "not supp or not started"; this is the less certain wording of "not
	 * supported".
	 */
	public static final Object[] UNSUPP_NOTSTARTED_MSG_AR =  {
          "AMN4060E  Possivelmente o aplicativo referenciado pela",
          "atividade selecionada n\u00e3o prov\u00ea uma GUI de monitor, ",
          "ou a atividade ainda n\u00e3o foi iniciada."};

	/**
	 * Registered under "not supported".
	 */
	public static final Object[] UNSUPPORTED_MSG_AR =  {
          "AMN4061E  O aplicativo referenciado pela atividade",
          "selecionada n\u00e3o fornece uma GUI de monitor."};
   
	/**
	 * Registered under "cant start".
	 */
	public static final Object[] CANT_START_MON_MSG_AR =  {
          "AMN4062E  Ocorreu um erro ao tentar executar a GUI ",
          "do monitor de aplicativo para a atividade selecionada."};

	/**
	 * Registered under "MDist Gui not installed".
	 */
	public static final Object[] SWD_NO_MDIST_GUI_AR =  {
          "AMN4063E  Ocorreu um erro quando a Distribui\u00e7\u00e3o ",
          "Interface do Gerenciador estava sendo iniciada.",
          "Verifique se a GUI do MDist2 e o RIM do Banco de Dados ",
	  "est\u00e3o instalados."};

	/**
	 * Unlike the other arrays, this one carries no AMN message ID. It is registered under "Confirm
	 * Action?", which differs from the plain "Confirm Action" title key by its question mark.
	 */
	public static final Object[] CONFIRM_ACTION_MSG_AR = {
	  "Voc\u00ea est\u00e1 prestes a executar uma a\u00e7\u00e3o de",
	  "controle nos itens selecionados.",
	  "Deseja continuar?"};

	/**
	 * Each inner array must hold exactly a String key followed by a value, and ListResourceBundle
	 * rejects a null key or value with NullPointerException. Several keys appear more than once,
	 * such as "Submit", "None", "Started", "Name" and "FILTER". Each pair is put into a map in
	 * order, so the later value for a key replaces the earlier one: getString("Submit") yields
	 * "Enviar ...", not the first wording. Values with {0}, {1} or {2} are returned as written,
	 * because the bundle performs no substitution. The Integer entries hold character codes, so
	 * 'P' is stored as 80 and must be read with getObject and cast, since getString would throw
	 * ClassCastException.
	 */
	static private final Object[][] contents =    
	{        
		{"Update In {0} minutes, {1} minutes", 
                 "Atualizar em {0} minutos, {1} segundos"},

                {"Update In {0} seconds", 
                 "Atualizar em {0} segundos"},

		{"Identifier",             "Identificador"},

		{"Name",                   "Nome"},

		{"Description",            "Descri\u00e7\u00e3o"},

		{"Priority",               "Prioridade"},

		{"Time Not Before",        "Iniciar n\u00e3o antes de"},

		{"Time Not After",         "Concluir n\u00e3o ap\u00f3s"},

		{"Notify",                 "Notificar"},

		{"Stop Plan On Error",     "Parar em erro"},

                {"Cancel at cutoff",       "Cancelar no corte"},

		{"Override",               "Plano de substitui\u00e7\u00e3o"},

               {"Submit",                 "Enviar imediatamente ap\u00f3s gera\u00e7\u00e3o"},

               {"Recursion Type",         "Tipo de recorr\u00eancia"},

               {"Recursion Info",         "Informa\u00e7\u00f5es de recorr\u00eancia"},

               {"Stop Recursion On Error",        "Parar em erro"},

               {"Stop Recursion On Overlap",      "Parar em caso de sobreposi\u00e7\u00e3o"},

		{"Expiration Time",        "Hora de Expira\u00e7\u00e3o"},

		{"Start Time",             "Hora de in\u00edcio"},

                {"Completion Time",         "Hora de conclus\u00e3o"},

		{"Status",                 "Status"},

		{"Plan",                   "Plano"},

                {"Plan Id",                "ID do Plano"},

                {"Recursion Number",       "Quantidade de Recorr\u00eancias"},

                {"Activity",               "Atividade"},

                {"Application",            "Aplicativo "},

                {"Operation",              "Opera\u00e7\u00e3o"},

                {"Operation ID",           "ID da Opera\u00e7\u00e3o"},

                {"Condition",              "Condi\u00e7\u00e3o"},

		{"Plan Information","Informa\u00e7\u00f5es do Plano"},

                {"Recursion",              "Recorr\u00eancia"},  

                {"Progress",               "Progresso"},
	
                {"Activity Status",        "Status da Atividade"},

                {"Activity Information",   "Informa\u00e7\u00f5es da Atividade"},

		{"Gateway Information",    "Informa\u00e7\u00f5es do Gateway"},

		{"Depot Information",      "Informa\u00e7\u00f5es do Dep\u00f3sito"},

                {"Target Status",          "Status do Destino"}, 
	
                {"Target Information",     "Informa\u00e7\u00f5es do Destino"}, 

                {"Target OID",             "OID do Destino"},  

		{"Gateway",                "Gateway"},  

		{"Depot",                  "Dep\u00f3sito"}, 

                {"Low",                    "Baixa"},  

                {"Normal",                 "Normal"},  

                {"High",                   "Alta"},  

                {"Ignore",                 "Ignorar"},  

                {"Warning",                "Aviso"},  

                {"Error",                  "Erro"},  

                {"Fatal",                  "Fatal"},  

                {"Error Code",             "C\u00f3digo de Erro"},  

                {"Error Message",          "Mensagem de Erro"},  

                {"Total Count",            "Contagem Total"},  
	
                {"Completed Count",        "Contagem Conclu\u00edda"},  

		{"Pending Count",          "Contagem Pendente"},  

	        {"Enable Automatic Update","Ativar atualiza\u00e7\u00e3o autom\u00e1tica"},

                {"Automatic Update title", "Atualiza\u00e7\u00e3o autom\u00e1tica"},  
	
                {"Automatic Update Disabled", "Atualiza\u00e7\u00e3o autom\u00e1tica desativada"},  

                {"Activity Plan Monitor",  "Monitor de Plano de Atividades"},  

		{"Plans",                  "Planos"},  

	        {"Submit",                 "Enviar ..."},  

		{"Generate",               "Gerar plano de recupera\u00e7\u00e3o"},  

		{"Exit",                   "Sair"},  

		{"View",                   "Exibir"},  

                {"Automatic Update",       "Atualiza\u00e7\u00e3o autom\u00e1tica ..."},  

		{"Target Grouping",        "Agrupamento de destinos"},  

		{"None",                   "Nenhum"},  

		{"By Manager",             "Por gerenciador"},  

                {"By Depot",               "Por dep\u00f3sito"},  

		{"Filter",                 "Filtragem de destinos"},  

		{"None",                   "Nenhum"},  

                {"Successful",             "Bem-sucedido"},  

		{"Started",                "Iniciado"},  

                {"Waiting",                "Em espera"},  

                {"Paused",                 "Em pausa"},  

                {"Canceled",               "Cancelado"},  
	
                {"Canceled Pending",       "Pendente cancelado"},  

		{"Canceled By Condition",  "Cancelado por condi\u00e7\u00e3o"},  

                {"Failed",                 "Malsucedido"},  

		{"Registered",             "Registrado"},  

                {"Stop Recursion",         "Parar Recorr\u00eancia"},  

                {"Filter Management",      "Gerenciamento do Filtro"},  

                {"Selected",               "Selecionado"},  

                {"Pause",                  "Pausar"},  

		{"Resume",                 "Retomar"},  

                {"Cancel",                 "Cancelar"},  

		{"Delete",                 "Excluir"},  

                {"Cancel Force",           "Cancelar A\u00e7\u00e3o For\u00e7ar"},

                {"Restart",                "Reiniciar"},  

		{"Show Details",           "Mostrar/Ocultar detalhes"},  

                {"Refresh",                "Renovar"},  

		{"Help",                   "Ajuda"},  

		{"Topics",                 "T\u00f3picos de ajuda ..."},  

		{"About",                  "Sobre ..."},  

		{"Settings",               "Configura\u00e7\u00f5es"},  

		{"Clean-UP",               "Limpeza"},  

		{"Update",                 "Atualizar"},  

		{"Trace",                  "N\u00edvel de Rastreio"},  

                {"Pause selected item",    "Pausar plano/atividade selecionados"},

                {"Resume selected item",   "Retomar plano/atividade selecionados"},

                {"Cancel selected item",   "Cancelar plano/atividade selecionados"},

                {"Delete selected item",   "Excluir status do plano selecionado"},

                {"Cancel force selected item", "Cancelar a\u00e7\u00e3o de for\u00e7ar o plano/atividade selecionados"},

                {"Restart selected item",  "Reiniciar plano/atividade selecionados"},

		{"Show item details",      "Mostrar/ocultar detalhes do item selecionado"},
	
                {"Reload Data",            "Recarregar dados do banco de dados do APM"},  

		{"Gateway Grouping",       "Ativar/desativar agrupamento de gateway"},  

                {"Depot Grouping",         "Ativar/desativar agrupamento de dep\u00f3sito"},  

		{"Variables",              "Vari\u00e1veis"},  

		{"Submit Plan",            "Selecionar plano para enviar"},  

                {"Generate recovery plan", "Gerar plano de recupera\u00e7\u00e3o"},  

                {"Monitor activity progress", "Monitorar progresso de atividades"},  

		{"Editor view only",       "Editor de Planos de Atividades - Visualiza\u00e7\u00e3o"},  

                {"Refresh selected item",  "Recarregar dados do item selecionado"},  

                {"Activity Plan",          "Plano de atividades"},  

                {"Activity Progress",      "Progresso da atividade"},  

                {"Waiting (W)",            "Em espera (W)"},  

                {"Registered (R)",         "Registrado (R)"},  

		{"Started (St)",           "Iniciado (St)"},  

                {"Starting (Sa)",          "Iniciando (Sa)"},  

		{"Unknown (Un)",           "Desconhecido (Un)"},  

                {"Paused (P)",             "Pausado (P)"},  

	        {"Successful (Su)",        "Bem-sucedido (Su)"},  

                {"Failed (F)",             "Malsucedido (F)"},  

                {"Canceled (C)",           "Cancelado (C)"},  

                {"Canceled by Condition (CC)", "Cancelado por condi\u00e7\u00e3o (CC)"},  

	        {"Pause Pending (PP)",     "Pausar pend\u00eancia (PP)"},  

                {"Cancel Pending (CP)",    "Cancelar pend\u00eancia (CP)"},  

                {"Resume Pending (RP)",    "Retomar pend\u00eancia (RP)"},  

                {"Held by Condition (HP)", "Retido por condi\u00e7\u00e3o (HC)"},  

                {"W",                      "E"},  

                {"R",                      "R"},  

                {"St",                     "St"},  	

                {"Sa",                     "Sa"},  	
	
                {"Un",                     "Un"},  	

                {"P",                      "P"},  	
	
                {"Su",                     "Su"},  	

                {"F",                      "F"},  

                {"C",                      "C"},  

                {"CC",                     "CC"},  	

                {"PP",                     "PP"},  	

                {"CP",                     "CP"},  

                {"RP",                     "RP"}, 

                {"HC",                     "HC"},  

                {"Clean Up Dialog",        "Propriedades de Limpeza"},  

      	        {"Frequency tab",          "Freq\u00fc\u00eancia"},

                {"Rules",                  "Regras"},

                {"Execution time",         "Hor\u00e1rio de execu\u00e7\u00e3o"},

                {"Start time date",        "Data de in\u00edcio"},

		{"Start time hour",        "Hora de in\u00edcio"},

                {"Frequency",              "Freq\u00fc\u00eancia"},

                {"No Clean-Up",            "Sem limpeza"},

                {"Only One Time",          "Somente uma vez"},

                {"Days of Week",           "Dias da semana"},

                {"Days of Month",          "Dias do m\u00eas"},

                {"Date Interval",          "Intervalo de datas"},

                {"Time Interval",          "Intervalo de tempo"},

		{"(yy/mm/dd)",             "(aa/mm/dd)"},

		{"(hh:mm)",                "(hh:mm)"},

		{"Delete Rules",           "Excluir Regras"},

	        {"Older", "Dias decorridos desde o in\u00edcio/conclus\u00e3o do plano"},

                {"Time Type",              "Hora de Refer\u00eancia"},

		{"Completed",              "Conclu\u00eddo"},

                {"Started",                "Iniciado"},

                {"Canceled",               "Cancelado"},

		{"Failed",                 "Malsucedido"},

                {"Success",                "Bem-sucedido"},

                {"Force",                  "For\u00e7ar"},

		{"Incorrect Value",        "AMN4017E  Valor incorreto"},
	
                {"Incorrect Value In 'Days before today' field", "AMN4064E  Valor incorreto na caixa de texto 'Dias decorridos desde o in\u00edcio/conclus\u00e3o do plano'"},

		{"Force deletion of incomplete plans", "For\u00e7ar exclus\u00e3o de planos n\u00e3o-conclu\u00eddos"},

                {"Start date not setted",  "Data de in\u00edcio n\u00e3o especificada"},

                {"Status not selected",    "Status n\u00e3o selecionado"},

                {"Confirm Action",         "Confirmar a\u00e7\u00e3o"},

		{"ColSelected",            "Selecionado"},
	
                {"Name",                   "Nome"},

		{"Recursion",              "Recorr\u00eancia"},

		{"Status",                 "Status"},

                {"Started",                "Iniciado"},

		{"Completed",              "Conclu\u00eddo"},

		{"login failed",           LOGIN_FAIL_MSG_AR},
	
                {"RIM connection failed",  RIM_FAIL_MSG_AR},
		
		{"Invalid Rim name",       INVALID_RIM_NAME_AR},

		{"invalid format",         UPD_INT_FORMAT_MSG_AR},

		{"control failed",         CONTROL_FAILED_MSG_AR},

		{"details failed",         DETAILS_FAILED_MSG_AR},

		{"submit failed",          SUBMIT_FAILED_MSG_AR},

		{"load failed",            LOADPLAN_FAILED_MSG_AR},

		{"act data failed",        ERR_RETR_ACT_DATA_AR},

		{"not supp or not started",UNSUPP_NOTSTARTED_MSG_AR},

		{"not supported",          UNSUPPORTED_MSG_AR},

		{"cant start",             CANT_START_MON_MSG_AR},

		{"MDist Gui not installed",SWD_NO_MDIST_GUI_AR},

		{"Confirm Action?",             CONFIRM_ACTION_MSG_AR},

		{"Help set not found \n {0} \n {1} \n {2}", "AMN4049E  Conjunto de Ajuda n\u00e3o encontrado \n {0} \n {1} \n {2}"},

		/**********************
			shortcuts
		************************/
		{"PLAN",                  new Integer ('P')},
		{"SUBMIT",                new Integer ('S')},
		{"EXIT",                  new Integer ('R')},
		{"SELECTED",              new Integer ('E')},
		{"GENERATE",              new Integer ('G')},
		{"PAUSE",                 new Integer ('O')},
		{"RESUME",                new Integer ('R')},
		{"CANCEL",                new Integer ('C')},
		{"DELETE",                new Integer ('D')},
		{"CANCELFORCE",           new Integer ('S')},
		{"RESTART",               new Integer ('E')},
		{"UPDATE",                new Integer ('A')},
		{"SHOW",                  new Integer ('U')},
		{"STOP RECURSION",        new Integer ('T')},
		{"FILTER",                new Integer ('F')},
		{"VIEW",                  new Integer ('X')},
		{"ACTIVITY",              new Integer ('M')},
		{"PROGRESS",              new Integer ('P')},
		{"TARGET",                new Integer('T')}, 
		{"FILTER",                new Integer('F')},   
		{"N",                     new Integer('N')},  

		{"S",                     new Integer('S')},     

		{"T",                     new Integer('T')},   
	
		{"FILTER_WAIT",           new Integer('E')},   
	
		{"FILTER_PAUS",           new Integer('P')},   
	
		{"FILTER_CANC",           new Integer('L')},   
	
		{"FILTER_CANP",           new Integer('P')},   
	
		{"B",                     new Integer('A')}, 
	
		{"FILTER_FAIL",           new Integer('S')},   
	
		{"G",                     new Integer('G')},   
	     
		{"NONE",                  new Integer('N')},  
	
		{"GATEWAY",               new Integer('G')},  
	
		{"DEPOT",                 new Integer('D')},
	
		{"REFRESH",               new Integer('F')},
	
		{"RELOAD",                new Integer('R')},
	
      		{"VARIABLES",             new Integer('V')},

      		{"SETTINGS",              new Integer('S')},

      		{"CLEAN",                 new Integer('C')},

		{"AUTOMATIC",             new Integer('S')},
	
		{"TRACE_SHORTCUT",        new Integer('C')},

		{"HELP",                  new Integer('U')},

		{"TOPICS",                new Integer('T')},
	
		{"ABAUT",                 new Integer('S')},



	};

	/**
	 * Returns the static array itself, not a copy, so every instance of this bundle shares it and
	 * changes made through the returned reference would be seen by later lookups that rebuild from
	 * it. The synchronized modifier only guards this call and does nothing for readers of the
	 * array itself.
	 */
	public synchronized Object[][] getContents()
	{
		// ListResourceBundle calls this when a lookup first needs its key map and fills the map
		// from the pairs returned here. Keys are matched exactly and case-sensitively, so "PLAN"
		// and "Plan" are separate entries, and "Confirm Action" and "Confirm Action?" are separate
		// entries too.
		return contents;
	}

}
