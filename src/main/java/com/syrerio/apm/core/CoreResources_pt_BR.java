/*
 * Provides Brazilian Portuguese display text. ResourceBundle.getBundle matches the _pt_BR suffix
 * to a Portuguese (Brazil) locale, and ListResourceBundle turns the pairs from getContents into a
 * lookup map on first use. Each pair maps an English key to its Portuguese text. The column labels
 * STATUS, REC_NUM, START_TIME and COMPLETE_TIME keep their English text here, so in this locale
 * they display exactly as their keys.
 */
package com.syrerio.apm.core;

import java.util.ListResourceBundle;

public class CoreResources_pt_BR extends ListResourceBundle implements ResourceConstants {

	/**
	 * A compile-time constant, so classes that reference it get this text inlined when they are
	 * compiled.
	 */
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor"+ " \n"
			+ "5698-SWD"+ " \n"
			+ "(C)Copyright Example Vendor Company 2000, 2004 All Rights Reserved."+ " \n"
			+ "US Government Users Restricted Rights - Use, duplication or"+ " \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Company."+ "\n\n";

	/**
	 * A two-element array whose strings form one sentence when joined in order. It sits outside
	 * the table, so getString cannot return it.
	 */
	public static final Object[] LOADPLAN_FAILED_MSG_AR = {
			"Ocorreu um erro durante uma tentativa de carregar", 
			"o gabarito do plano solicitado do banco de dados."			
	};

	/**
	 * Values are returned verbatim, so entries such as "Gabarito " and "Código de retorno " come
	 * back with their trailing space. The repeated "Successful" and "Failed" rows hold equal
	 * values, so the duplicate does not change a lookup. The separator row maps to itself.
	 */
	private static final Object[][] contents = {

			{"Plan Id", "ID do Plano"},
			{"Recursion", "Recorrência"},
			{"Status", "Status"}, 	
			{"Name", "Nome"}, 
			{"Target", "Destino"},
			{"Started at", "Iniciado em"}, 
			{"Completed at", "Concluído em"}, 
			{"Not_recursive", "Não recorrente"},
			{"Template", "Gabarito "},
			{"Draft", "Rascunho"}, 
			{"Submitted", "Enviado"},
			{"recursion_stopped", "Recorrência parada ou expirada"}, 
			{"Return", "Retornar"},
			{"Activity", "Atividade"}, 
			{"Gateway", "Gerenciador"},
			{"Depot", "Depósito"}, 
			{"Message", "Mensagem"},
			{"error_level", "Nível de erro"}, 
			{"return_code", "Código de retorno "}, 
			{"application_type", "Tipo de aplicativo"},
			{"Operation ID", "ID da Operação"}, 
			{"Application", "Aplicativo"},

			{"Waiting", "Em espera"},
			{"Registered", "Registrado"},
			{"Started", "Iniciadas"},
			{"Starting", "Iniciando"},
			{"Unknown", "Desconhecido "},

			{"Paused", "Pausadas"},
			{"Successful", "Bem-sucedidas"}, 
			{"Failed", "Malsucedido"},
			{"Canceled", "Canceladas"}, 

			{"Canceled by Condition", "Cancelado pela Condição"}, 
			{"Pause Pending", "Pausa Pendente"}, 
			{"Cancel Pending", "Cancelamento Pendente"}, 
			{"Resume Pending", "Retomada Pendente"}, 
			{"Held by Condition", "Suspensa por Condição"}, 

			{"Targets", "Destinos"}, 
			{"Completed", "Concluída"}, 
			{"Successful", "Bem-sucedidas"}, 
			{"Failed", "Malsucedido"},

			{"User", "Usuário"},
			{"Managed Node", "Nó gerenciado"},
			{"Lock Date", "Data da Trava"},

			{"description", "Descrição "},
			{"package",    "Pacote"},
			{"classpath", "Caminho de classe"},
			{"files", "Arquivos"},

			{"NAME:", "NOME:"}, 
			{"NAME", "NOME"}, 
			{"TYPE:", "TIPO:"},
			{"OWNER:", "PROPRIETÁRIO:"},
			
			{"Filter properties:", "Propriedades do Filtro:"}, 	
			{"Filter criteria:", "Critérios do Filtro:"},

			{"STATUS", "STATUS"},
			{"STATUS:", "STATUS:"},
			{"NOT DEFINED", "NÃO DEFINIDO"},
			{"REC_NUM:", "REC_NUM:"}, 
			{"REC_NUM", "REC_NUM"}, 
			{"START_TIME", "START_TIME"}, 
			{"START_TIME:", "START_TIME:"},
			{"COMPLETE_TIME", "COMPLETE_TIME"},
			{"COMPLETE_TIME:", "COMPLETE_TIME:"},

			{"------------------------------------------------","------------------------------------------------"},
			{"Available filters are: ", "Os filtros disponíveis são: "}
	};

	/**
	 * Gives ListResourceBundle the same static array on every call. The map the base class builds
	 * from it holds one value per key.
	 */
	public synchronized Object[][] getContents() {
		return contents;
	}
}
