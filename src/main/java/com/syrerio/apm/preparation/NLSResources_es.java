/*
 * Supplies the Spanish texts of a ListResourceBundle: dialog titles, field labels, button
 * captions, weekday names and error, warning and info messages. Many messages start with an AMN
 * number followed by E, W or I. A few messages, such as NotIntRelativeDate and the SemErr and
 * SynErr questions, carry no number. All the data sits in the static contents table. getContents
 * hands that table to ListResourceBundle, and getString then returns the text stored under a key.
 */
package com.syrerio.apm.preparation;

import java.util.ListResourceBundle;

/**
 * Spanish variant of the NLSResources bundle. ResourceBundle.getBundle picks it by the "_es"
 * suffix for a Spanish locale. A key missing here falls back to the parent bundle in the locale
 * chain, so a key that is added here and used by callers must also exist in the base bundle for
 * other locales. Keys must match the base bundle exactly. A misspelled key here is never found and
 * the parent's text is shown instead.
 */
public class NLSResources_es extends ListResourceBundle
{
      /**
       * Plain constant, not one of the bundle rows below. It can never be retrieved through
       * getString or getObject, and it does not appear in getKeys.
       */
      public static final String COPYRIGHT = "\n\nLicensed Materials - Property of ExampleSoft \n5698-SWD \n(C)Copyright ExampleSoft 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with ExampleSoft.\n\n";

      /**
       * Called by ListResourceBundle to supply the key/value pairs. This class does not call it
       * itself.
       */
      public Object[][] getContents()
      {
          // Returns the shared static array itself, not a copy. ListResourceBundle calls this
          // once, on the first lookup, and caches the pairs in its own map. Changes made to the
          // array after that first lookup are not seen by getString.
          return contents;
      }

      /**
       * Each row is a {key, value} pair with String keys, and the keys are case-sensitive, so
       * "generated" and "Search for" must be asked for exactly as written. ListResourceBundle
       * throws NullPointerException when it loads a row with a null key or value. It also lets a
       * repeated key replace the earlier row. "RemoveButton", "User" and "Overwrite" each appear
       * twice here with the same text, so lookups return that text either way. getString returns a
       * value as stored, so TargetSpecTooLong still holds its {0} and {1} placeholders, and values
       * with \n keep those line breaks.
       */
      static final Object contents[][] =
      {
          {"IdentifierTitle", "Propiedades de la actividad"},
          {"IdentifierTypeLabel", "Tipo de aplicación"},
          {"IdentifierSDLabel", "Software Distribution"},
          {"IdentifierTaskLabel", "Tarea"},
          {"IdentifierLabel", "Identificador"},
          {"IdentifierNameLabel", "Nombre de la actividad"},
          {"IdentifierDescriptionLabel", "Descripción de la actividad"},
          {"IdentifierOnTermination", "En terminación"},
          {"IdentifierOperation", "Operación"},
          {"IdentifierProperties", "Propiedades"},

          {"NameInvalid", "AMN4006E  Debe especificar un nombre de actividad."},
          {"NameInvalidForBlanks", "AMN4007E  El nombre de la actividad no puede contener espacios."},
          {"MessageNameAlreadyIn", "AMN4008E  Ya existe el nombre de actividad especificado. Especifique un nuevo nombre."},
          {"OperationNotSpecified", "AMN4009E  Debe especificar una Operación"},        
          {"FinalActivityError", "AMN4010E  Esta actividad no puede designarse como la actividad final.\n Una actividad final no puede estar condicionada por otras actividades,\n ni puede condicionar ella misma a otras actividades."},
          {"PlanExists", "AMN4070E  Ya existe un plan con este nombre. "},

          {"AddButton", "Agregar"},
          {"SearchButton", "Buscar"},
          {"RemoveButton", "Eliminar"},
          {"AddLabel", "Insertar destino"},
          {"TitleTarget", "Destinos"},
          {"Activity", "Seleccionar una actividad"},
          {"Condition", "Condición para "},

          {"TitleCondition", "Condición"},
          {"SelectCondition", "Seleccionar el tipo de condición"},

          {"ComplAll", "Terminación-Todo"},
          {"ComplTrg", "Terminación-Destino"},
          {"ComplGtw", "Terminación-Gateway"},
	 	  {"ComplDpt", "Terminación-Almacén"},
          {"SuccAll", "Satisfactorio-Todo"},
          {"SuccTrg", "Satisfactorio-Destino"},
          {"SuccGtw", "Satisfactorio-Gateway"},
          {"SuccDpt", "Satisfactorio-Almacén"},
          {"FailAll", "Anomalía-Todo"},
          {"FailTrg", "Anomalía-Destino"},
          {"FailGtw", "Anomalía-Gateway"},
          {"FailDpt", "Anomalía-Almacén"},

          {"buttonCompletion", "TERMINACIÓN"},
          {"buttonSuccess", "SATISFACTORIO"},
          {"buttonFailure", "ANOMALÍA"},
          {"buttonAll", "TODOS"},
          {"buttonTarget", "DESTINO"},          
          {"buttonGateway", "GATEWAY"},
          {"buttonDepot", "ALMACÉN"},
          {"buttonClear", "BORRAR"},
          {"buttonEnter", "Intro"},
          {"buttonAnd", "Y"},
          {"buttonOr", "O"},
          {"buttonBracket1", "("},
          {"buttonBracket2", ")"},
          {"buttonPercentage", "%"},

		  /* Target way to solve */

          {"TargetTitle","Seleccionar destino"},
          {"TargetHeading","Buscar destino"},
          {"TargetIncluded","Destinos incluidos"},
          {"TargetExcluded", "Destinos excluidos"},
          {"TargetTotalHeading","Todos los destinos"},

          {"TargetLabel","Tipo de selección de destinos"},                    
          {"TargetList","Lista de nombres de destino"},
          {"ListTarget","Lista de destinos"},

          {"TargetFile","Archivo de nombres de destino"},
          {"TargetInventory","Abonado de Inventory"},        
          {"TargetPristine","Abonado de destino Pristine"},        
          {"PristineTargetTitle","Seleccionar destino Pristine"},        
          {"TargetQueryLibrary","Abonado de biblioteca de consultas"},         
          {"TargetDirectoryLibrary","Abonado de biblioteca de consultas de directorio"},         
          {"TargetVariables","Variables"},
          {"TargetProfile","Abonado de perfil"},                  

          {"TargetTypes","Tipos de destino para la exploración"},                                       
          {"Endpoint","Punto final"},
          {"Device","Dispositivo"},
          {"User","Usuario"},
          {"ManagedNode","Nodo gestionado"},
          {"Unknown","Desconocido"},

          {"TargetSqlPanel","Consultas de SQL"},
          {"TargetDirectoryPanel","Consultas de LDAP"},
          {"TargetLabelFilename","Ruta de archivo"},
          {"TargetLabelSqlName","Consultas de SQL"},   
          {"TargetManagedNode","Nodo gestionado"},   
          {"TargetButtonRefresh","Vista previa"},  

          {"TargetComputation", "Resolución de destino al ejecutar actividad "},
          {"HeaderType","Tipo"},
          {"HeaderTargets", "Destinos"},


	  /* variables ui info */  
    
          {"AvailableVariables","Variables disponibles"},
          {"SetVariables","Establecer variables"},
          {"InsertButton","Insertar"},
          {"ModifyButton","Modificar"},
          {"RemoveButton","Eliminar"},
          {"NoPreview","AMN4011I  Los valores especificados no son válidos para la operación de vista previa"},           



	  /* execution times */

          {"ExecutionTimeTitle","Ventanas de ejecución"},  
          {"ExecutionTimeDay","Día de la semana"},
          {"ExecutionTimeDaysStart","Día de inicio"},
          {"ExecutionTimeDaysEnd","Día de suspensión"},      
          {"ExecutionTimeStartAt","Hora de inicio"},
          {"ExecutionTimeSuspendAt","Hora de suspensión"},
          {"ExecutionTimeAdd","Agregar"},
          {"ExecutionTimeRemove","Eliminar"},
          {"ExecutionTimeMonday","Lunes"},
          {"ExecutionTimeTuesday","Martes"},
          {"ExecutionTimeWednesday","Miércoles"},
          {"ExecutionTimeThursday","Jueves"},
          {"ExecutionTimeFriday","Viernes"},
          {"ExecutionTimeSaturday","Sábado"},
          {"ExecutionTimeSunday","Domingo"},



          {"StartTimeAfterEndTime", "AMN4012E  La hora de suspensión especificada debe ser posterior a la hora de inicio"},
          {"StartTimeEqualEndTime", "AMN4013E  La fecha y la hora de suspensión no pueden ser iguales a la fecha y hora de inicio"},

          {"DuplicateRows", "AMN4014E  Se han insertado filas idénticas"},

          {"StopOnErrorError", "Error"},                       
          {"StopOnErrorFatal", "Grave"},    
          {"StopOnErrorWarning", "Advertencia"},         

 /* Properties */

          {"PropertiesTitle", "Propiedades del plan"},
          {"PropertiesTitleForSubmit", "Parámetros de envío del plan"},
          {"PropertiesSubmit", "Enviar"},
          {"PropertiesTitleForUpdate", "Actualizar parámetros"},
          {"PropertiesTitleForGenerate", "Generar plan de recuperación"},
          {"PropertiesCommitUpdate", "Aceptar"},

          {"Override", "Alterar temporalmente"},
          {"Overwrite", "Sobrescribir plan original"},
          {"Submit", "Enviar inmediatamente después de generarlo"},

          {"PropertiesGeneral","General"},         
          {"PropertiesExecutionTime","Hora de ejecución"},
          {"PropertiesFrequency","Frecuencia"},
          {"PropertiesTarget","Destino"},
          {"PropertiesVaribles","Variables"},

	  
          {"PropertiesName","Nombre"},
          {"PropertiesDescription","Descripción "},
          {"PropertiesPriority","Prioridad "},
          {"PropertiesTerminationActivity", "Actividad final"},
          {"PropertiesMailId","ID de correo"},
          {"PropertiesPause","Enviar como en pausa"},
          {"PropertiesPostNotice", "Emitir aviso"},
          {"PropertiesNotifyDate", "Fecha de notificación"},
          
          
          {"PropertiesHigh","Alta"},
          {"PropertiesMedium","Media"},
          {"PropertiesLow","Baja"},
  
          {"PropertiesStart","No iniciar antes de"},
          {"PropertiesComplete","No terminar después de"},
          {"PropertiesYear","año"},
          {"PropertiesMonth","mes"},
          {"PropertiesDay","día"},
          {"PropertiesHh","hh"},
          {"PropertiesMm","mm"},
          {"PropertiesSs","ss"},
          {"PropertiesDate","(aa/mm/dd)"},
          {"PropertiesTime","(hh:mm)"},

	  
	  
	  
          {"PropertiesStop", "Detener en caso de error"},
          {"PropertiesCancel", "Cancelar en punto límite"},
	  

          {"PropertiesHours", "Horas"},
          {"PropertiesMinutes", "Minutos"},          
          {"PropertiesAbsoluteComplete", "Absoluta"},
          {"PropertiesRelativeComplete", "Relativa"},

          {"PropertiesRecursion", "Información de repetición"},
          {"PropertiesNoRecursion", "No recurrente"},
          {"PropertiesDaysWeek", "Días de la semana"},
          {"PropertiesDaysMonth", "Días del mes"},
          {"PropertiesDateInterval", "Intervalo de fechas"},
          {"PropertiesTimeInterval", "Intervalo de horas"},

          {"PropertiesExpiration", "Información de caducidad"},
          {"PropertiesTargetsResolution", "Resolución de destinos"},          
          {"PropertiesExpirationDate", "Fecha de caducidad"},
	  {"PropertiesStopOnOverlap", "Detener en caso de solapamiento"},
	  {"PropertiesIsCancelPreferredStatus", "Establecer la opción Cancelar como estado final preferido"},	  
	  
          {"PropertiesStatic", "estático"},
          {"PropertiesDynamic", "dinámico"},


	  /* variables */

          {"VariablesName","Nombre"},     
          {"VariablesValue","Valor"},     
          {"VariablesAdd","Agregar"},     
          {"VariablesRemove","Eliminar"},     

          {"SetTargetListHeading", "Especificación de TARGET_LIST"},     
          {"SetTargetByList", "por lista"},     
          {"SetTargetByFile", "por archivo"},     


      {"PlanNameInvalid", "AMN4015E  Debe especificar un nombre de plan"},
      {"ValueIncorrect", "AMN4017E  Los valores de información de repetición no son correctos"},
      {"RecursionWithComplete", "AMN4018W  Advertencia: la hora absoluta especificada para 'No terminar después de'\n se utilizará para todas las instancias de información de repetición."},
      {"StartAfterBefore", "AMN4019E  La hora de 'No iniciar antes de' debe ser anterior a la hora de 'No terminar después de'"},          
      {"ExirationDateBeforeStart", "AMN4020E  La 'Fecha de caducidad' no puede ser anterior a la fecha especificada para 'No iniciar antes de'"},
      {"ExirationDateBeforeComplete", "AMN4021E  La 'Fecha de caducidad' no puede ser anterior a la fecha especificada para 'No terminar después de'"},
      {"VariableValuesIncorrect", "AMN4003E  Los valores especificados en la sección de variables adicionales no son correctos."},
      {"VariableNameIncorrect", "AMN4004E  No puede especificar las variables 'TARGET_LIST', 'DEPOT_LIST' o 'ORIGINATOR'\n en la columna Nombre."},
      {"VariableNameDuplicate", "AMN4005E  Ha intentado utilizar el mismo nombre de variable más de una vez. Especifique un nombre de variable diferente."},
      {"IncorrectRelativeDate", "AMN4022E  La hora relativa especificada no es válida (los minutos no están dentro del rango de 0-59)"},
      {"NotIntRelativeDate", "Los caracteres alfabéticos no son válidos en este campo."},
      {"BlankRelativeDate", "Los campos de horas y minutos no pueden estar vacíos"},


      {"ChooserPlanLoad", "Cargar plan"},
      {"DeletePlan", "Suprimir plan"},
      {"User", "Usuario"},
      {"DeleteTemplate", "Plantilla"},
      {"DeleteDraft", "Borrador"},
      {"NoPlanSelected", "AMN4023W  Debe seleccionar un plan"},
      {"ConfirmDelete", "¿Está seguro de que desea eliminar este elemento?"},
      {"SelectAPlan", "Seleccione un plan"},
      {"UnableConnectDatabase", "AMN4024E  Se ha producido un error al intentar conectar con la base de datos de planes de actividades. La aplicación se cerrará."},



/* File */
  
      {"FromExternalFile", "Desde archivo XML"},
      {"EncodingType", "Tipo de codificación"},
      {"generated", "Generada"},    

      {"ImportTitle", "Importar"},
      {"SaveAsFileTitle", "Guardar como archivo XML"},

      {"ImportPlan", "Importar plan"},
      {"SavePlan", "Guardar plan"},
      {"Overwrite", "Sobrescribir plan original"},

      {"FileNotExists", "AMN4025E  Se ha especificado un valor incorrecto para\n el parámetro 'Nodo gestionado' o 'Ruta de archivo'.\n Compruebe si el nodo gestionado y el nombre de archivo\nexisten y se han especificado correctamente. "},  
      {"FileNoExist", "AMN4026E  El archivo no existe"},
      {"FileAlreadyExist", "AMN4027E  El archivo ya existe. ¿Está seguro de que desea sobrescribirlo?"},

      {"FileXML", "Archivo de definición de plan de actividades (XML)"},

      {"AnySelectedFile", "AMN4028E  Debe seleccionar un archivo"},  
      {"NoEncoding", "AMN4029E  Debe seleccionar un tipo de codificación"},  
      {"FileExtension", "AMN4030E  La extensión de archivo debe ser .xml"},		
     
      {"TargetListTooLong", "AMN4073E  La lista de destinos especificada sobrepasa la longitud máxima permitida. Para especificar más destinos, utilice un archivo que contenga una lista de nombres de destinos."},

      {"Template", "Importar como plantilla"},
      {"Draft", "Importar como borrador"},

      {"SortTitle", "Ordenar actividades"},
      {"SortUp", "Arriba"},
      {"SortDown", "Abajo"},
      {"SortInsert", "Insertar orden"},
      {"SortName", "Nombre de actividad"},
      
      {"LoadImportedPlan", "Cargar plan importado"},
      {"SelectPlan", "Seleccionar plan para envío"},
      {"AvailablePlan","Plantillas de plan disponibles"},

/* trace level */

      {"UpdateBoxTitle", "Actualizar nivel de rastreo"},
      {"TraceLevel", "Insertar nuevo nivel de rastreo"},
      {"CurrentLevel", "Nivel actual: "},

/* validate condition error */

      {"SemErr", "La condición contiene actividades que no están definidas en el plan. ¿Desea corregir la condición?"},
      {"SynErr", "La condición contiene errores de sintaxis. ¿Desea corregir la condición?"},

      {"RecursionWithCompleteAbs", "AMN4072E  La hora absoluta 'No terminar después de'\n no puede establecerse para un plan recurrente."},
      
      {"TargetSpecTooLong", "AMN4074E  La lista de destinos especificada sobrepasa la longitud máxima permitida. \n La longitud máxima debe ser inferior a {0} caracteres, pero la longitud de la lista de destino debe ser de {1} caracteres. "},

      {"MissingPluginCm4os","AMN4075E  Se ha producido un error durante un intento de cargar el cuadro de diálogo. Puede que el plug-in de Pristin Manager no esté instalado. "},
      
      {"Search","Buscar"},
      {"Search for","Buscar"},
      {"Next","Siguiente"},      
      {"Stop","Detener"},      
      {"PreEvalCondition","Evaluar previamente las condiciones en el envío del plan "},      
  };

  
}
