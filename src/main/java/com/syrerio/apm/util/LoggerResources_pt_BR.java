/*
 * Supplies the Brazilian Portuguese text for each message key as key/value rows, which
 * ListResourceBundle reads through getContents and serves from its own lookup table. The array is
 * the only state, and it is static and shared. Keys are looked up by name, so the scattered order
 * of the AMN codes in the array has no effect on lookup. Most values begin with a single digit (1,
 * 2 or 3) ahead of the message text, while a few keys, such as INFO, AMN0061 to AMN0067 and
 * AMN0092, hold plain labels with no leading digit. Many values carry
 * java.text.MessageFormat-style placeholders such as {0} or {0,number,integer}, and AMN0055 wraps
 * its placeholder in doubled single quotes, which MessageFormat would print as literal quotes
 * around the substituted value.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese messages for the LoggerResources base name. The _pt_BR suffix is what lets
 * ResourceBundle.getBundle pick this class for the pt_BR locale.
 */
public class LoggerResources_pt_BR extends ListResourceBundle {
    /**
     * A compile-time constant string, so classes that reference it get the text inlined when they
     * are compiled. It is not among the pairs returned by getContents, so no bundle lookup can
     * ever return it.
     */
    public static final  String bin_copyright = "\n\nLicensed Materials - Property of ExampleCo \n" +
            "5698-SWD \n" +
            "(C)Copyright ExampleCo Corporation 2000, 2004 All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with ExampleCo Corporation.\n\n";

    /**
     * Returns the shared static array itself, not a copy, so every call sees the same rows.
     * ListResourceBundle reads these rows to build its key lookup. Writing into a row through the
     * returned reference changes what any later caller of getContents receives.
     */
    public Object[][] getContents() {
        // ListResourceBundle builds its key table from these rows the first time any key is looked
        // up, not when the class loads, so a malformed row shows up as an error at that first
        // lookup. A key missing from these rows is not an error by itself. ResourceBundle then
        // searches the parent bundles for the same base name, such as the pt bundle and then the
        // base bundle.
        return contents;
    }

    /**
     * Each row pairs a key with its message. ListResourceBundle requires every key to be a String,
     * and it rejects a null key or value with a NullPointerException when the bundle is first
     * read.
     */
    static final Object[][] contents = {
        {  "MSG_PLAN_SUB",    "Plano enviado"        },
        {  "INFO",            "I "                   },
        {  "WARNING",         "W "                   },
        {  "ERROR",           "E "                   },

        { "AMN0001",      "1O Mecanismo do Activity Planner não pode iniciar porque ocorreu um erro fatal quando a lista de planos ativos estava sendo determinada."},

        { "AMN0002",      "1Ocorreu um erro quando a estrutura interna de gerenciamento de dependências do plano {0} estava sendo criada. O plano não foi incluído na lista de planos ativos."},

        { "AMN0003",      "1Ocorreu um erro quando o componente do Executador estava sendo iniciado (Exceção {0}). O mecanismo do Activity Planner não pode ser iniciado. "},

        { "AMN0004",      "1Ocorreu um erro enquanto as atividades estavam sendo enviadas ao Executador na hora da inicialização."},

        { "AMN0005",      "1Um erro irrecuperável ocorreu durante uma tentativa de conectar ao objeto RIM. O mecanismo do Activity Planner não pode ser iniciado. Verifique se a conexão RIM está funcionando corretamente. "},

        { "AMN0006",      "3Um pedido para enviar o plano \"{0}\" foi recebido"},

        { "AMN0007",      "1Ocorreu uma exceção <{1}> quando o plano \"{0}\" estava sendo enviado. O mecanismo do Activity Planner continua com o próximo pedido. "},

        { "AMN0008",      "3O plano \"{0}\" foi inserido no banco de dados do Activity Plan e está pronto para ser executado. "},

        { "AMN0009",      "3Um evento para a hora \"iniciar não antes\" relacionado ao plano \"{1}\" foi incluído no Tivoli Job Scheduler. A data programada é {0}."},

        { "AMN0010",      "3Um evento para a hora \"concluir não após\" relacionado ao plano \"{1}\" foi incluído no Tivoli Job Scheduler. A data programada é {0}."},

        { "AMN0011",      "2O mecanismo de recursão foi parado para o plano \"{0}\" na recursão {1} porque a hora de expiração foi atingida."},

        { "AMN0012",      "3Um evento do mecanismo de recursão para o plano \"{0}\" recursão {1} foi incluído no Tivoli Job Scheduler na data {2}."},

        { "AMN0017",       "1Um valor incorreto foi digitado para o parâmetro \"daysOfMonth\". A sintaxe correta é \"dayNum[,dayNum][,dayNum1-dayNum2]\". Os valores válidos para dayNum estão no intervalo 1-31."},

        { "AMN0013",      "1Um valor incorreto foi digitado para o parâmetro \"timeInterval\". O formato correto é hh:mm."},

        { "AMN0014",      "1Um valor incorreto foi digitado para o parâmetro \"refDate\" (data de referência). O formato correto é {0} (meses no intervalo [1-12]; dias no intervalo [1-31])"},

        { "AMN0016",      "1Um valor incorreto foi digitado para o parâmetro \"refTime\" (hora de referência). O formato correto é {0} (horas no intervalo [0-23]; minutos no intervalo [0-59])"},

        { "AMN0021",      "1Um valor incorreto foi digitado para o parâmetro \"Status\". Os valores corretos são \"c\" (Cancelado), \"s\" (Bem-sucedido) ou \"e\" (Falha). É possível especificar vários valores separados por vírgulas."},

        { "AMN0018",      "1Uma exceção {0} foi recebida do Tivoli Management Framework enquanto salvava os parâmetros para a limpeza automática do status dos planos enviados. "},

        { "AMN0019",      "1Um valor incorreto foi digitado para o parâmetro \"olderThan\". Os valores válidos são números não negativos."},

        { "AMN0020",      "1Um valor incorreto foi digitado para o parâmetro \"daysOfWeek\". A sintaxe correta é \"dayNum[,dayNum][,dayNum1-dayNum2]\". Os valores válidos para dayNum estão no intervalo 1-7."},

        { "AMN0022",      "1Um valor incorreto foi digitado para o parâmetro \"dateInterval\". O formato correto é aa/mm/dd"},

        { "AMN0015",      "1Ocorreu um erro durante a análise do valor rec_performed. O valor deve ser uma seqüência de caracteres numéricos"},

        { "AMN0023",      "1Ocorreu um erro quando o serviço de rastreio do processo {0} estava sendo inicializado." },

        { "AMN0024",      "1Sintaxe inválida: o nome do arquivo que contém o plano a ser importado está faltando." },

        { "AMN0025",      "1O arquivo especificado {0} não existe." },

        { "AMN0026",      "1Ocorreu um erro de entrada/saída quando o arquivo {0} foi acessado." },

        { "AMN0027",      "1Foi recebida uma exceção inesperada {1} quando o arquivo {0} foi acessado." },

        { "AMN0028",      "1Foi recebida uma exceção {1} quando o Arquivo de Definição do Activity Plan armazenado no arquivo {0} estava sendo analisado." },

        { "AMN0029",      "1Já existe um plano com o nome {0} no banco de dados. O plano não foi importado. Envie a operação novamente, utilizando a opção -o para forçar a importação." },

        { "AMN0030",      "3O plano {0} foi incluído com êxito no banco de dados do plano de atividades." },

        { "AMN0031",      "1Foi recebida uma exceção inesperada \"{0}\" ao executar o comando {1} para o plano com ID \"{2}\" e número de recursão {3}. O status do plano pode ser inconsistente." },

        { "AMN0032",      "3O banco de dados de planos de atividade está vazio." },

        { "AMN0033",      "3O plano {0} foi removido do banco de dados do Activity Plan." },

        { "AMN0034",      "3O plano {0} não foi removido do banco de dados do plano de atividades, porque ele não está armazenado no Repositório" },

        { "AMN0035",      "3O plano \"{0}\" não é um plano válido no Activity Plan Repository." },

        { "AMN0036",      "2O plano de atividades especificado não possui uma instância ativa. " },

        { "AMN0037",      "3Status do plano {0} -recNum {1} - removido do banco de dados do plano de atividades." },

        { "AMN0038",      "3Status do plano {0}, quantidade de recorrências {1} não encontrado no banco de dados do plano de atividades." },

        { "AMN0039",      "3Plano \"{0}\" enfileirado com êxito. Consulte o arquivo de registro do Activity Planner para obter detalhes adicionais sobre a submissão de planos." },

        { "AMN0040",      "1Ocorreu o seguinte erro durante uma tentativa de enviar o plano: {0}" },

        { "AMN0041",      "1Parâmetro inválido: {0}" },

        { "AMN0042",      "1Ocorreu um erro quando as informações do plano de atividades estavam sendo acessadas." },

        { "AMN0043",      "1Ocorreu um erro quando as informações de atividades do plano de atividades estavam sendo acessadas." },

        { "AMN0044",      "1O Activity Plan Manager não está disponível. " },

        { "AMN0045",      "3O comando de controle solicitado foi enviado com êxito." },

        { "AMN0046",      "1A atividade {0} não é uma atividade do plano {1} (ID do Plano {2})" },

        { "AMN0047",      "1Ocorreu um erro quando a ocorrência de recorrência ativa do plano {0} estava sendo determinada." },

        { "AMN0048",      "1As informações de status do plano de atividades {0}, ocorrência de recorrência {1} foram removidas. A operação solicitada não foi executada." },

        { "AMN0049",      "1Ocorreu um erro quando as informações de status do plano de atividades estavam sendo acessadas." },

        { "AMN0050",      "1A operação {1} no plano {0} -recNum {2} - não foi executada porque o status do plano não era compatível com a operação." },

        { "AMN00199",      "1A operação {1} no plano {0} -recNum {2} - não foi executada porque o start_not_before não está antes do complete_no_after." },

        { "AMN0051",      "1Ocorreu um erro quando as informações de status da atividade {1} no plano {0}, ocorrência de recorrência {2} estavam sendo acessadas." },
        { "AMN0052",       "1A operação {1} na atividade {2} do plano {0} -recNum {3} - não foi executada porque o status não era compatível com a operação. "},
        { "AMN0053",      "1Ocorreu o seguinte erro durante uma tentativa de importar um plano: {0}"},
        { "AMN0054",      "3Plano exportado com êxito"},
        { "AMN0055",      "3Ocorreu um erro quando o plano ''{0}'' estava sendo exportado."},
        { "AMN0057",      "3Erro de sintaxe para valor de quantidade de recorrências"},
        { "AMN0058",      "1Foi recebida uma exceção {0} do Tivoli Management Framework quando os parâmetros da limpeza automática do status de planos enviados estavam sendo acessados."},
        { "AMN0059",      "1Ocorreu um erro quando o mecanismo estava sendo atualizado com novos parâmetros para limpeza automática. Pare e tente reiniciar o mecanismo."},
        { "AMN0060",      "3    Configurações de limpeza automática\n\nFreqüência:     {0}\nData de referência: {1}\nHora de referência: {2}\nOpção forçar:   {3}\nTipo de tempo:      {4}\nTempo decorrido desde o início/conclusão do plano:      {5}\nStatus:         {6}"},
        { "AMN0061",      "Sem recorrência"},
        { "AMN0062",      "Intervalo de tempo"},
        { "AMN0063",      "Intervalo de datas"},
        { "AMN0064",      "Dias da semana"},
        { "AMN0065",      "Dias do mês"},
        { "AMN0066",      "verdadeiro"},
        { "AMN0067",      "falso"},
        { "AMN0068",      "3A atividade \"{0}\" do plano \"{1}\" -recNum {2} - foi enviada"},
        { "AMN0069",      "3A atividade \"{0}\" do plano \"{1}\" -recNum {3} - foi concluída no status \"{2}\""},
        { "AMN0070",      "3O plano \"{1}\" foi concluído no status \"{2}\" "},
        { "AMN0071",      "3Pedido de Pausa foi recebido para a Atividade \"{0}\"  (do plano \"{1}\" -recNum {2} -)."},
        { "AMN0072",      "1A atividade \"{0}\" do plano \"{1}\" -recNum {2} - não foi pausada como desejado"},
        { "AMN0073",      "3A atividade \"{0}\" do plano \"{1}\"  \"{2}\" "},
        { "AMN0074",      "3Pedido de Cancelamento foi recebido para a Atividade \"{0}\"( do plano \"{1}\" -recNum {2} -) que está no status \"{3}\""},
        { "AMN0079",      "3 a operação de limpeza está pronta para ser executada. "},
        { "AMN0080",      "1 Os parâmetros de limpeza não foram carregados porque a exceção :\"{0}\" foi encontrada"},
        { "AMN0081",      "3Operação de limpeza enviada"},
        { "AMN0082",      "3Pedido de Retomada foi recebido para a Atividade \"{0}\" do plano \"{1}\" -recNum {2} -."},
        { "AMN0075",      "1 O aplicativo especificado não foi registrado com o Activity Plan Manager"},
        { "AMN0076",      "1 Ocorreu um erro ao acessar o banco de dados para verificar se o aplicativo especificado está registrado com o Activity Plan Manager"},
        { "AMN0077",      "1 Ocorreu um erro ao atualizar o banco de dados com as novas informações de nível de erro"},
        { "AMN0078",      "3 Informações de nível de erro atualizadas com êxito."},
        { "AMN0056",      "1 A atividade {0} do plano {1} -recNum {2} - não será reiniciada porque não está no status de falha ou cancelada. "},
        { "AMN0083",      "3As regras de limpeza automática foram atualizadas com êxito. "},
        { "AMN0084",      "1Não foi encontrada uma ocorrência de um plano com o ID especificado ({0}) no banco de dados."},
        { "AMN0085",      "1Não foi encontrado um plano enviado chamado {0} no banco de dados."},
        { "AMN0086",      "1Foi recebida uma exceção inesperada {0} ao tentar acessar as informações no banco de dados. "},
        { "AMN0087",      "1Especificação de destino inválida para o plano {0}."},
        { "AMN0088",      "1Não há destinos válidos para a atividade {0}, do plano {1}."},
        { "AMN0089",      "3Um evento de hora \"Abrir janela\" relacionado à atividade {0} do plano {1}, recorrência {2} foi incluído no Tivoli Job Scheduler. A data programada é {3}."},
        { "AMN0090",      "3Um evento de hora \"Fechar janela\" relacionado à atividade {0} do plano {1}, recorrência {2} foi incluído no Tivoli Job Scheduler. A data programada é {3}."},
        { "AMN0091",      "1Status para o plano {0}, quantidade de recorrências {1} não removido do banco de dados porque o plano não está em um status final."},

        { "AMN0092",      "Somente uma vez"},
        { "AMN0093",      "3Foi recebido um pedido para excluir o status do plano \"{0}\" -recNum {1}"},
        { "AMN0094",      "3Foi recebido um pedido para excluir o gabarito do Activity Plan \"{0}\" "},
        { "AMN0095",      "1Ao gerenciar o envio de eventos para o plano \"{1}\" -recNum {2}-, ocorreu a exceção \"{0}\"."},
        { "AMN0096",      "3Status de Plano com ID de Plano: \"{0}\" -recNum {1} - removido durante a operação CleanUp."},
        { "AMN0097",      "3O Activity Plan (já Enviado) \"{0}\" foi removido do banco de dados durante a operação de Limpeza. "},
        { "AMN0098",      "3Foi incluído um evento para iniciar a operação de Limpeza no Tivoli Job Scheduler. A data programada é {0}."},
        { "AMN0099",      "1Foi recebida uma exceção inesperada {0} ao tentar modificar as informações no banco de dados. "},
        { "AMN0100",     "3      Configurações de recorrência atual para o plano {0}\n\nFreqüência:        {1}"},
        { "AMN0101",      "3O mecanismo de recorrência para o plano {0} foi desativado com êxito."},
        { "AMN0102",      "3Um Relatório foi recebido para a atividade \"{4}\". O ID de Operação é \"{0}\", o código de retorno é \"{1}\" e o tipo de relatório é {6}. Os destinos são {3}: [{5}]. O aplicativo retornou a seguinte mensagem: \"{2}\"."},
        { "AMN0103",      "3O pedido \"{3}\" para a atividade \"{0}\" do plano \"{1}\" -recNum {2} - foi preenchido"},
        { "AMN0104",      "3Um pedido {2} foi recebido para o Plano \"{0}\" -recNum {1} -)."},
        { "AMN0105",      "1O comando \"{0}\" não foi executado na atividade \"{1}\" do plano \"{2}\" porque a atividade não existe."},
        { "AMN0106",      "1O comando \"{0}\" não foi executado no plano \"{1}\" porque o plano não possui uma instância ativa."},
        { "AMN0107",      "3A inicialização do mecanismo do Activity Planner foi concluída com êxito."},
        { "AMN0108",      "3Um pedido de Limpeza antigo foi retornado do Tivoli Scheduler, mas foi eliminado e substituído por outro pedido de Limpeza já enviado. "},
        { "AMN0109",      "1Falha na execução da operação {0} para a atividade \"{1}\" do plano \"{2}\" com número de recursão {3}."},
        { "AMN0110",      "1Recuperação de informação de trava do banco de dados resultou em erro. "},
        { "AMN0111",      "3Plano destravado com sucesso."},
        { "AMN0112",      "1Erro ao desbloquear o plano"},
        { "AMN0113",      "1O plano especificado não está travado"},
        { "AMN0114",      "1Operação sem sucesso: o plano especificado já está sendo utilizado por outro usuário."},
        { "AMN0115",      "1Atividade cancelada devido a condição falha."},
        { "AMN0116",      "1O destino \"{0}\" não pertence à atividade \"{1}\""},
        { "AMN0117",      "1Impossível conectar ao banco de dados. Repita em {0,number,integer} segundos..."},
        { "AMN0118",      "1Ocorreu um erro irrecuperável ao conectar no banco de dados. A ação especificada não será executada. "},
        { "AMN0119",      "1O plano de envio \"{1}\" está bloqueado porque a atividade \"{0}\" não contém nenhum destino especificado na Lista de Destinos. Se algum nó de extremidade pertencer a um TMR remoto, execute a Atualização do Recurso. "},
        { "AMN0120",      "1O envio do Plano \"{0}\" foi bloqueado porque alguns destinos especificados no plano não existem."},
        { "AMN0121",      "1 A inicialização do Activity Planner falhou. Verifique se o usuário do Activity Planner foi criado corretamente e/ou o usuário e a senha mantidos pelo Activity Planner estão sincronizados com os valores correspondentes do sistema operacional."},
        { "AMN0122",      "2O pedido de Atualização do plano \"{0}\" não foi executado porque não está no status Aguardando. "},
        { "AMN0123",      "1Ocorreu o erro \"{1}\" ao gerenciar o pedido de Atualização do plano \"{0}\""},
        { "AMN0124",      "3O pedido para atualização do plano \"{0}\" foi enviado com êxito"},
        { "AMN0125",      "1Ocorreu um erro na atualização do Plano \"{0}\". "},
        { "AMN0126",      "1Ocorreu o seguinte erro ao tentar atualizar o plano {0} : {1}"},
        { "AMN0127",      "3O plano \"{0}\" foi atualizado com êxito. O plano está pronto para iniciar a atualização. "},
        { "AMN0128",      "3O plano \"{0}\" não está presente no Activity Plan Repository."},
        { "AMN0130",      "1 Já existe um plano com o nome {0} no banco de dados. O plano de recuperação não é gerado. "},
        { "AMN0131",      "1 Ocorreu o seguinte erro enquanto o plano de recuperação estava sendo gerado: {0}"},
        { "AMN0132",      "1 O plano de recuperação do plano {0} -recNum {1} - não foi gerado porque seu status não é compatível com esta operação. "},
        { "AMN0133",      "1 Ocorreu o seguinte erro enquanto o plano de recuperação do plano {0} estava sendo gerado: {1}."},
        { "AMN0134",      "3 O pedido para geração do plano de recuperação {0} foi colocado em fila para execução com êxito"},
        { "AMN0135",      "3 O pedido para geração e envio do plano de recuperação {0} foi colocado em fila para execução com êxito"},
        { "AMN0136",      "3 O nível de rastreio foi atualizado com êxito para os componentes especificados"},
        { "AMN0137",      "1 Um plug-in com o nome especificado já está registrado. "},
        { "AMN0138",      "1 O plug-in especificado não existe. "},
        { "AMN0139",      "1 Ocorreu um erro ao tentar carregar os plug-ins registrados"},
        { "AMN0140",      "3 O plug-in foi registrado com êxito. "},
        { "AMN0141",      "3 O plug-in foi atualizado com êxito."},
        { "AMN0142",      "3 O registro do plug-in foi cancelado com êxito. "},
        { "AMN0143",      "2 O Activity Planner não pôde instanciar o plug-in \"{0}\"."},
        { "AMN0144",      "1 O nome de um plug-in não pode conter espaços. "},
        { "AMN0146",      "1Impossível recuperar o arquivo XML a partir do Change Manager."},
        { "AMN0147",      "1 Ocorreu o seguinte erro ao tentar importar e/ou enviar um plano aplicado ao modelo de referência \"{0}\": {1}."},
        { "AMN0148",      "3O plano \"{0}\" aplicado ao modelo de referência \"{1}\" foi importado com sucesso."},
        { "AMN0149",      "3 O plano \"{0}\" aplicado ao modelo de referência \"{1}\" foi importado e enviado com êxito. "},
        { "AMN0150",      "1 A inicialização do Activity Planner falhou. Verifique se o objeto RIM do Activity Planner foi criado corretamente."},
        { "AMN0151",      "1 Ocorreu um erro durante a inicialização do Activity Planner. Verifique se o banco de dados do Activity Planner foi criado corretamente e se está alinhado com o nível de código. "},
        { "AMN0152",      "1 O Activity Planner não pode remover o plug-in especificado. Verifique se você ainda tem planos que fazem referência ao plug-in e/ou se a conexão do banco de dados está funcionando corretamente. "},
        { "AMN0145",      "3 As definições de rastreio atuais são as seguintes:\n {0}: {1}\n {2}: {3}\n {4}: {5}\n {6}: {7}"},
        { "AMN0153",      "1 A operação {1} na atividade {2} do plano {0} -recNum {3} - não foi executada porque o status do destino {4} não era compatível com a operação. "},
        { "AMN0154",      "1 Ocorreu um erro inesperado enquanto o banco de dados estava sendo acessado para determinar o status dos destinos da atividade {1} do plano {0}."},
        { "AMN0155",      "1 A operação {1} na atividade {2} do plano {0} -recNum {3} - não foi executada porque foi solicitada para um ou mais destinos não relacionados à atividade. Os destinos inválidos são: {4}"},
        { "AMN0156",      "1 A operação {1} na atividade {2} do plano {0} -recNum {3} - não foi executada para o destino {4} porque seu status não era compatível com a operação. "},
        { "AMN0157",      "3Um pedido para reiniciar foi recebido para a Atividade \"{0}\" (do plano \"{1}\" -recNum {3} -) que está no status \"{2}\" "},
        { "AMN0158",      "2 Um pedido {0} foi recebido para a atividade \"{1}\" pertencente ao plano \"{2}\", mas não pode ser atendido porque não é suportado pelo plug-in do aplicativo"},
        { "AMN0159",      "1 O arquivo \"{0}\" não é válido. A operação falhou."},
        { "AMN0160",      "1 Erro ao analisar o arquivo toc na linha {0}. A operação falhou."},
        { "AMN0161",      "2 Verificação de plug-in do lado do servidor desativada."},
        { "AMN0162",      "1 A chave e/ou valor especificado é inválido."},
        { "AMN0164",      "1O condicionamento por depósito não pode ser utilizado para a atividade \n\"{0}\" \nporque pelo menos uma atividade de condicionamento não possui destinos do tipo ManagedNode."},
        { "AMN0163",      "1O condicionamento por destino/depósito não pode ser utilizado para a atividade \n \"{0}\" \nporque o plug-in correspondente não suporta inícios múltiplos para a operação selecionada."},
        { "AMN0165",      "2A operação solicitada está associada a uma atividade relacionada a dispositivos. \nA primeira parte da distribuição pode ter sido concluída com êxito. \nVerifique o status da distribuição."},
        { "AMN0166",      "3Um evento para a hora \"data de notificação\" relacionada ao plano \"{1}\" foi adicionado ao Tivoli Scheduler. A data planejada é \"{0}\"."},
        { "AMN0167",      "1Ocorreu o seguinte erro durante uma tentativa de criar uma consulta. O nome da coluna \"{0}\" não é um nome de coluna válido. Escolha um dos nomes de coluna válidos no banco de dados. "},
        { "AMN0168",      "1Ocorreu o seguinte erro durante uma tentativa de criar uma consulta. O nome da coluna \"{0}\" foi anteriormente especificado."},
        { "AMN0169",      "1Ocorreu o seguinte erro durante uma tentativa de criar uma consulta. O valor \"{0}\" não é válido para a coluna \"{1}\". "},
        { "AMN0170",      "1Ocorreu um erro durante a criação da consulta. Verifique se já existe uma consulta com o mesmo nome."},
        { "AMN0171",      "1Ocorreu um erro durante a criação da consulta. O operador {1} não é válido para o campo \"{0}\"."},
        { "AMN0172",      "1Não é possível excluir o plano especificado. O mecanismo de recorrência ainda está ativo."},
        { "AMN0173",      "1Não é possível excluir o plano especificado. Algumas instâncias do plano ainda estão ativas."},
        { "AMN0174",      "1O filtro \"{0}\" para o usuário \"{1}\" não localizado no banco de dados. "},
        { "AMN0175",      "3Filtro \"{0}\" removido com êxito. "},
        { "AMN0176",      "1A chave \"{0}\" não é válida."},
        { "AMN0177",      "1 A inicialização do Activity Planner falhou. O Activity Planner não consegue se conectar ao Agente de Pedido de Objetos. Verifique se os parâmetros de conexão estão corretos. "},
        { "AMN0178",      "1Falha na inicialização do Activity Planner: {0}."},
        { "AMN0179",      "1Violação na consistência de filtros. A remoção desse campo causará perda de todos os dados do filtro."},
        { "AMN0180",      "1Dois valores são necessários para o operador {0} "},
        { "AMN0181",      "1Status definido como FALHA devido a uma operação de recuperação"},
        { "AMN0182",      "2O modo de ponto de verificação/reinício está desativado. "},
        { "AMN0183",      "1Um erro irrecuperável desconhecido fez com que uma ação da atividade \"{0}\" do plano \"{1}\" com o número recursivo \"{2}\" parasse. O status do plano pode estar inconsistente e as próximas atividades do plano podem não ser executadas adequadamente."},
        { "AMN0184",      "1O mecanismo do Activity Planner está saindo devido a um erro não recuperável."},
        { "AMN0185",      "1O mecanismo do Activity Planner não pode definir o próximo evento de recursão para o Tivoli Job Scheduler. O mecanismo de recursão para o plano com ID \"{0}\" será interrompido."},
        { "AMN0186",      "1O mecanismo do Activity Planner não pôde submeter o plano \"{0}\" com o número de recursão {1} devido a um erro não recuperável."},
        { "AMN0187",      "1O mecanismo do Activity Planner não pode incluir as tarefas necessárias para gerenciar a próxima janela de execução no Tivoli Job Scheduler. A atividade \"{0}\" pertencente ao plano \"{1}\" com número de recursão {2} não mais será retomada. Notifique o administrador do sistema."},
        { "AMN0188",      "1Ocorreu um erro irrecuperável ao gerenciar o evento \"concluir não após\" para o plano com ID \"{0}\" e número de recursão {1}. O plano não pode ser cancelado."},
        { "AMN0189",      "1Ocorreu um erro irrecuperável ao gerar um plano de recuperação para o plano com ID \"{0}\"."},
        { "AMN0190",      "1Ocorreu um erro irrecuperável ao processar um evento de limpeza."},
        { "AMN0191",      "2O mecanismo do Activity Planner parou o mecanismo de recursão para o plano \"{0}\" porque a recursão anterior do plano ainda está ativa e a operação \"parar em sobreposição\" foi definida."},
        { "AMN0192",      "1O mecanismo do Activity Planner não pôde recarregar o plano ativo \"{0}\" do banco de dados. Ele pode estar corrompido."},
        { "AMN0193",      "1O mecanismo do Activity Planner não pôde executar a ação de controle \"{0}\" no plano \"{1}\" com número de recursão {2}."},
        { "AMN0194",      "2O mecanismo do Activity Planner foi parado inesperadamente ao submeter uma operação ao plug-in para a atividade \"{0}\" do plano \"{1}\" com número de recursão \"{2}\". A ação será recuperada, mas o status da atividade não pode ser alinhado com o status da operação correspondente submetida ao aplicativo controlado (por exemplo, distribuição MDist2, varredura do Inventory ou Tarefa do Tivoli). Verifique o arquivo de registro do aplicativo controlado para obter detalhes adicionais sobre o status da operação."},
        { "AMN0195",      "3Um pedido para {0} foi recebido para a atividade \"{1}\" pertencente ao plano \"{2}\" -recNum {3} -) e para os seguintes destinos: {4}"},
        { "AMN0196",      "3 O pedido de Cancelar Ação Forçar foi recebido para a Atividade \"{0}\"( do plano \"{1}\" -recNum {2} -) que está no status \"{3}\" "},
        { "AMN0197",      "1Ocorreu um erro irrecuperável. O mecanismo de recursão para o plano com ID \"{0}\" foi parado."},
        { "AMN0198",      "1Foi recebida uma exceção recuperável inesperada \"{0}\" ao executar o comando {1} para o plano com  ID \"{2}\" e número de recursão {3}. O Activity Planner tentará executar novamente o comando."},
    };
}
