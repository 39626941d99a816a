/*
 * Supplies the Brazilian Portuguese texts for the preparation screens as a
 * java.util.ListResourceBundle: one static two-column table maps each lookup key to a label,
 * button caption, heading or error text, and getContents hands that table to the base class. The
 * table is filled once when the class loads, and lookups through getString or getObject on the
 * base class read it from there. Many error texts begin with a message code such as AMN4006E and
 * some contain embedded \n line breaks, so whatever shows them needs to cope with multi-line text.
 */
package com.syrerio.apm.preparation;

/**
 * This is the Brazilian Portuguese bundle of the NLSResources family, picked by ResourceBundle
 * when the locale is pt_BR. Keys that are not listed here fall back to the bundles for broader
 * locales in the usual ResourceBundle chain, so a missing row shows the fallback text instead of
 * failing.
 */
public class NLSResources_pt_BR extends java.util.ListResourceBundle{

  /**
   * This constant is not a row of contents, so it can never be returned by a bundle lookup. As a
   * compile-time String constant it is copied into any class that refers to it, and changing it
   * only takes effect in those classes after they are recompiled.
   */
  public static final java.lang.String COPYRIGHT =  "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";


  /**
   * ListResourceBundle reads this array to build its key lookup when the bundle is first used, so
   * changes made to the array after that point are not seen by lookups. The order of the rows does
   * not affect which key finds which text.
   */
  public java.lang.Object[][] getContents() {
    // This returns the shared static array itself, not a copy, so a caller that writes into it
    // changes the rows for every user of this class.
    return contents;
  }

  /**
   * Each row must be a pair of a String key and a non-null value, because ListResourceBundle
   * throws a NullPointerException for a null key or value when it builds its map. Keys are case
   * sensitive and may contain spaces, as "Search for" does. When a key occurs twice, the later row
   * replaces the earlier one. RemoveButton, User and Overwrite each repeat with the same text, so
   * either row gives the same result. TargetSpecTooLong holds {0} and {1} placeholders for
   * java.text.MessageFormat, filled with the maximum length and the list's length, for example 100
   * and 140.
   */
  static final java.lang.Object[][] contents = {
	// PlandIdentifier
     {"IdentifierTitle",       "Propriedades da Atividade"}
    ,{"IdentifierTypeLabel",   "Tipo de Aplicativo"}
    ,{"IdentifierSDLabel",    "Software Distribution"}
    ,{"IdentifierTaskLabel",    "Tarefa"}
    ,{"IdentifierLabel",       "Identificador" }
    ,{"IdentifierNameLabel",   "Nome da atividade"}
    ,{"IdentifierDescriptionLabel",   "Descrição da atividade"}
    ,{"IdentifierOnTermination", "Na finalização"}
    ,{"IdentifierOperation",    "Operação"}
    ,{"IdentifierProperties",   "Propriedades" }
    ,{"NameInvalid",    "AMN4006E  É necessário especificar o Nome da Atividade."}
    ,{"NameInvalidForBlanks", "AMN4007E  O nome da atividade não pode conter espaços"}
    ,{"MessageNameAlreadyIn",  "AMN4008E  O nome de atividade especificado já existe. Especifique um novo nome."}
    ,{"OperationNotSpecified",   "AMN4009E  É necessário especificar uma Operação."}
    ,{"FinalActivityError", "AMN4010E  Esta atividade não pode ser designada como a atividade final. \n Uma atividade final não pode estar condicionada nem condicionar outras atividades."}
    ,{"PlanExists",		  "AMN4070E  Já existe um plano com este nome. "}   
	
	// PlanAdd
    ,{"AddButton",  "Incluir" }
    ,{"SearchButton", "Pesquisar" }
    ,{"RemoveButton", "Remover" }
    ,{"AddLabel",     "Inserir destino" }
    ,{"TitleTarget",  "Destinos" }
    ,{"Activity",     "Selecione uma atividade" }
    ,{"Condition",    "Condição para " }
    ,{"TitleCondition", "Condição" }
    ,{"SelectCondition", "Selecione o tipo de condição" }
    ,{"ComplAll",       "Conclusão-Tudo" }
    ,{"ComplTrg",       "Conclusão-Destino" }
    ,{"ComplGtw",       "Conclusão-Gateway" }
    ,{"ComplDpt",       "Conclusão-Depósito" }
    ,{"SuccAll",        "Êxito-Tudo" }
    ,{"SuccTrg",        "Êxito-Destino" }
    ,{"SuccGtw",        "Êxito-Gateway" }
    ,{"SuccDpt",        "Êxito-Depósito" }
    ,{"FailAll",        "Falha-Tudo" }
    ,{"FailTrg",        "Falha-Destino" }
    ,{"FailGtw",        "Falha-Gateway" }
    ,{"FailDpt",        "Falha-Depósito" }
    ,{"buttonCompletion",  "CONCLUSÃO" }
    ,{"buttonSuccess",     "ÊXITO" }
    ,{"buttonFailure",     "FALHA" }
    ,{"buttonAll",         "TUDO" }
    ,{"buttonTarget",      "DESTINO" }
    ,{"buttonGateway",     "GATEWAY" }
    ,{"buttonDepot",       "DEPÓSITO" }
    ,{"buttonClear",       "LIMPAR" }
    ,{"buttonEnter",       "Enter" }
    ,{"buttonAnd",         "E" }
    ,{"buttonOr",          "OU" }
    ,{"buttonBracket1",    "(" }
    ,{"buttonBracket2",    ")" }
    ,{"buttonPercentage",  "%" }
	
	// TargetSelection
    ,{"TargetTitle",           "Selecionar Destino"}
    ,{"TargetHeading",         "Pesquisar Destino"}
    ,{"TargetIncluded",        "Destinos Incluídos"}
    ,{"TargetExcluded",        "Destinos Excluídos"}
    ,{"TargetTotalHeading",    "Todos os Destinos"}
    ,{"TargetLabel",           "Tipo de seleção de destino"} 
    ,{"TargetList",            "Lista de nomes de destino"} 
    ,{"ListTarget",            "Lista de destinos"} 
    ,{"TargetFile",            "Arquivo de nomes de destino"}
    ,{"TargetInventory",       "Assinante do inventário"}
    ,{"TargetPristine",        "Assinante de Destino do Pristine"}
    ,{"PristineTargetTitle",            "Selecionar Destino do Pristine"}
    ,{"TargetQueryLibrary",    "Assinante da biblioteca de consultas"}
    ,{"TargetDirectoryLibrary","Assinante da biblioteca de consultas de diretório"} 
    ,{"TargetVariables",       "Variáveis"}
    ,{"TargetProfile",         "Assinante de perfil"}
    ,{"TargetTypes",           "Tipos de destino a pesquisar"}
    ,{"Endpoint",  "Nó de extremidade"} 
    ,{"Device",    "Dispositivo"}
    ,{"User",      "Usuário"}
    ,{"ManagedNode","Nó gerenciado"}
    ,{"Unknown",  "Desconhecido"}
    ,{"TargetSqlPanel",  "Consultas SQL"}
    ,{"TargetDirectoryPanel",  "Consultas LDAP"}
    ,{"TargetLabelFilename",    "Caminho do Arquivo"}
    ,{"TargetLabelSqlName",    "Consultas SQL"}
    ,{"TargetManagedNode",    "Nó gerenciado"}
    ,{"TargetButtonRefresh",    "Visualizar"}
    ,{"TargetComputation",     "Resolução de destino na execução da atividade "}

	//TablePanel
    ,{"HeaderType",  "Tipo "}
    ,{"HeaderTargets",  "Destinos"}

	//Variable
	,{"AvailableVariables", "Variáveis disponíveis"}
	,{ "SetVariables", "Definir variáveis"}
	,{ "InsertButton", "Inserir"}
	,{ "ModifyButton", "Modificar"}
	,{ "RemoveButton", "Remover"}
	,{ "NoPreview", "AMN4011I  Os valores inseridos não são válidos para a operação de visualização"}

 	// ExecutionTime
	,{ "ExecutionTimeTitle", "Janelas de Execução"}
	,{ "ExecutionTimeDay", "Dia da semana"}	
	,{ "ExecutionTimeDaysStart", "Dia de início"}
	,{ "ExecutionTimeDaysEnd", "Dia de suspensão"}
	,{ "ExecutionTimeStartAt", "Hora de início"}
	,{ "ExecutionTimeSuspendAt", "Hora de suspensão"}
	,{ "ExecutionTimeAdd", "Incluir"}
	,{ "ExecutionTimeRemove", "Remover"}
	,{ "ExecutionTimeMonday", "Segunda-feira"}
	,{ "ExecutionTimeTuesday", "Terça-feira"}
	,{ "ExecutionTimeWednesday", "Quarta-feira"}
	,{ "ExecutionTimeThursday", "Quinta-feira"}
	,{ "ExecutionTimeFriday", "Sexta-feira"}
	,{ "ExecutionTimeSaturday", "Sábado"}
	,{ "ExecutionTimeSunday", "Domingo"} 
	,{ "StartTimeAfterEndTime", "AMN4012E  O horário de suspensão especificado deve ser posterior ao horário de início"}
	,{ "StartTimeEqualEndTime", "AMN4013E  A data e a hora especificadas para suspender não podem ser iguais à data e a hora de início "}
	,{ "DuplicateRows", "AMN4014E  Foram inseridas linhas idênticas"}

	//AbstractPlanPanel
    ,{"StopOnErrorError","Erro"}
    ,{"StopOnErrorFatal","Fatal"}
    ,{"StopOnErrorWarning","Aviso"}

	//NewPlanDialog
    ,{"PropertiesTitle",             "Propriedades do Plano"}
    ,{"PropertiesTitleForSubmit",  "Parâmetros de Envio do Plano"}
    ,{"PropertiesSubmit",            "Enviar"}
	,{ "PropertiesTitleForUpdate",    "Parâmetros de Atualização"}
	,{ "PropertiesTitleForGenerate",    "Gerar plano de recuperação"}
	,{ "PropertiesCommitUpdate", "OK"}
	,{ "Override", "Sobrescrever"}
    ,{ "Overwrite", "Sobrescrever Plano Original"}
    ,{ "Submit", "Enviar imediatamente após geração"}
    ,{"PropertiesGeneral",           "Geral"}
    ,{"PropertiesExecutionTime",    "Horário de Execução"}
    ,{"PropertiesFrequency",         "Freqüência"}
    ,{"PropertiesTarget",            "Destino"}
    ,{"PropertiesVaribles",          "Variáveis"}
    ,{"PropertiesName",              "Nome"}
    ,{"PropertiesDescription",       "Descrição"}
    ,{"PropertiesPriority",          "Prioridade"}
    ,{"PropertiesTerminationActivity","Atividade final"}
    ,{"PropertiesMailId",            "Endereço de e-mail"}
    ,{"PropertiesPause",             "Enviar em pausa"}
    ,{"PropertiesPostNotice",        "Lançar aviso"}
    ,{"PropertiesNotifyDate",        "Data da notificação"}
    ,{"PropertiesHigh",              "Alta"}
    ,{"PropertiesMedium",            "Média"}
    ,{"PropertiesLow",               "Baixa"}
    ,{"PropertiesStart",             "Iniciar não antes de"}
    ,{"PropertiesComplete",          "Concluir não após"}
    ,{"PropertiesYear",              "ano"}
    ,{"PropertiesMonth",             "mês"}
    ,{"PropertiesDay",               "dia"}
    ,{"PropertiesHh",                "hh"}
    ,{"PropertiesMm",                "mm"}
    ,{"PropertiesSs",                "ss"}
    ,{"PropertiesDate",              "(aa/mm/dd)"}
    ,{"PropertiesTime",              "(hh:mm)"}
    ,{"PropertiesStop",              "Parar em caso de erro"}
    ,{"PropertiesCancel",            "Cancelar no corte"}
    ,{"PropertiesHours",             "Horas"}
    ,{"PropertiesMinutes",           "Minutos"}
    ,{"PropertiesAbsoluteComplete",  "Absoluto"}
    ,{"PropertiesRelativeComplete",  "Relativo"}
    ,{"PropertiesRecursion",         "Informações de recorrência"}
    ,{"PropertiesNoRecursion",       "Não recorrente"}
    ,{"PropertiesDaysWeek",          "Dias da semana"}
    ,{"PropertiesDaysMonth",         "Dias do mês"}
    ,{"PropertiesDateInterval",      "Intervalo de datas"}
    ,{"PropertiesTimeInterval",      "Intervalo de tempo"}
    ,{"PropertiesExpiration",        "Informações de expiração"}
    ,{"PropertiesTargetsResolution", "Resolução de destinos"}
    ,{"PropertiesExpirationDate",    "Data de expiração"}
    ,{"PropertiesStopOnOverlap",     "Parar em caso de sobreposição"}
    ,{"PropertiesIsCancelPreferredStatus","Configurar CANCELAR como o status final preferencial"}
    ,{"PropertiesStatic",            "estática"}
    ,{"PropertiesDynamic",           "dinâmica"}

	//GroupNamePanel
    ,{"VariablesName",              "Nome"}
    ,{"VariablesValue",             "Valor"}
    ,{"VariablesAdd",               "Incluir"}
    ,{"VariablesRemove",            "Remover"}

	//AbstractVariablePlanPanel
    ,{"SetTargetListHeading",       "Especificação TARGET_LIST"}
    ,{"SetTargetByList",            "por lista"}
    ,{"SetTargetByFile",            "por arquivo"}

	,{"PlanNameInvalid",             "AMN4015E  É necessário especificar um nome para o plano"}
	,{"ValueIncorrect",             "AMN4017E  Os valores das informações de recorrência não estão corretos"}
	,{"RecursionWithComplete",     "AMN4018W  Aviso, o tempo absoluto de 'Concluir não após' especificado\n será utilizado para todas as instâncias de informações de recorrência."}
	,{"StartAfterBefore",             "AMN4019E  O horário 'Iniciar não antes de' deve ser anterior ao horário 'Concluir não após'"}
	,{"ExirationDateBeforeStart",             "AMN4020E  A 'Data de expiração' não pode ser anterior à data especificada em 'Iniciar não antes de'"}
	,{"ExirationDateBeforeComplete",             "AMN4021E  A 'Data de expiração' não pode ser anterior do que a data 'Concluir não após' especificada"}
	,{"VariableValuesIncorrect",             "AMN4003E  Os valores especificados na seção Variáveis não estão corretos."}
	,{"VariableNameIncorrect",             "AMN4004E  Não é possível especificar as variáveis 'TARGET_LIST', 'DEPOT_LIST' ou 'ORIGINATOR'\n na coluna Nome."}
	,{"VariableNameDuplicate",             "AMN4005E  Você tentou utilizar o mesmo nome de variável mais de uma vez. Digite um nome de variável diferente."}
	,{"IncorrectRelativeDate",             "AMN4022E  O tempo relativo especificado não é válido (os minutos não estão no intervalo 0-59)"}
	,{"NotIntRelativeDate",             "Os caracteres alfabéticos não são válidos para este campo. "}
	,{"BlankRelativeDate",             "Os campos Horas e Minutos não podem ficar vazios"}


	//GroupUIFrame
	,{"ChooserPlanLoad","Carregar Plano"}
	,{"DeletePlan","Excluir plano"}
	,{"User","Usuário"}
	,{"DeleteTemplate","Gabarito"}
	,{"DeleteDraft","Rascunho"}
	,{"NoPlanSelected","AMN4023W  É necessário selecionar um plano"}
	,{"ConfirmDelete","Tem certeza de que deseja excluir este item?"}
	,{"SelectAPlan","Selecionar um Plano"}
	,{"UnableConnectDatabase","AMN4024E  Ocorreu um erro durante uma tentativa de conexão com o banco de dados do Activity Plan. O aplicativo será fechado"}
	,{"FromExternalFile","A partir de um arquivo XML"}
			
	//GroupManager
	,{"EncodingType","Tipo de Codificação"}
	,{"generated","gerado"}
	,{"ImportTitle","Importar"}
	,{"SaveAsFileTitle","Salvar como arquivo XML"}
	,{"ImportPlan","Importar Plano"}
	,{"SavePlan","Salvar Plano"}
	,{"Overwrite","Sobrescrever Plano Original"}
	,{"FileNotExists", "AMN4025E  Foi especificado um valor incorreto para \n o parâmetro 'Nó gerenciado' ou 'Caminho do Arquivo'.\n Verifique se o nó gerenciado e nome do arquivo\n existem e se foram digitados corretamente. "}
	,{"FileNoExist", "AMN4026E  O arquivo não existe"}
	,{"FileAlreadyExist","AMN4027E  O arquivo já existe. Tem certeza de que deseja substituí-lo?"}
	,{"FileXML","Arquivo de definição de plano de atividades (XML)"}
	,{"AnySelectedFile","AMN4028E  É necessário selecionar um arquivo"}
	,{"NoEncoding","AMN4029E  É necessário selecionar um tipo de codificação"}
	,{"FileExtension","AMN4030E  A extensão do arquivo deve ser .xml"}
	,{"TargetListTooLong","AMN4073E  A lista de destino especificada excede o comprimento máximo permitido. Para especificar mais destinos, utilize um arquivo que contenha uma lista de nomes de destinos."}
	
	//TemplateButtonPanel
	,{"Template","Importar como gabarito"}
	,{"Draft","Importar como rascunho"}
	,{"SortTitle","Ordenar Atividades"}
	,{"SortUp","Para cima"}
	,{"SortDown","Para baixo"}
	,{"SortInsert","Ordem de inserção"}
	,{"SortName","Nome da atividade"}
	,{"LoadImportedPlan","Carregar plano importado"}
	,{"SelectPlan","Selecionar plano para enviar"}
	,{"AvailablePlan","Gabaritos de planos disponíveis"} 
	,{"UpdateBoxTitle","Atualizar Nível de Rastreio"} 
	,{"TraceLevel","Inserir Novo Nível de Rastreio"}
	,{"CurrentLevel","Nível atual : "}

	, {"SemErr", "A condição contém atividades não definidas no plano. Deseja corrigir a condição?"}
	, {"SynErr", "A condição contém erros de sintaxe. Deseja corrigir a condição?"}

	,{"RecursionWithCompleteAbs","AMN4072E  O tempo absoluto 'Concluir não depois' \n não pode ser definido para um plano recorrente."}

        ,{"TargetSpecTooLong", "AMN4074E  A lista de destino especificada excede o comprimento máximo permitido. \n" +
                               "O comprimento máximo deve ser menor que {0} caracteres, mas a lista de destino tem {1} caracteres."}

        , {"MissingPluginCm4os" , "AMN4075E  Ocorreu um erro durante uma tentativa de carregar a caixa de diálogo. " +
                                  "O plug-in da ferramenta Pristine Manager pode não estar instalado."}
	, {"Search","Pesquisar"}
	, {"Search for","Pesquisar por"}
	, {"Next","Avançar"}
	, {"Stop","Parar"}
	, {"PreEvalCondition","Pré-avaliar as condições no envio do plano"}

  };
}
