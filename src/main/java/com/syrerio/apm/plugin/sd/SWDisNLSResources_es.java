package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

/** Spanish resource bundle for the SW_Distribution plugin. */
public class SWDisNLSResources_es extends ListResourceBundle {

  /**
   * Being a static final String built only from literals, this is a compile-time constant, and
   * classes that read it get the text copied into their own class files. Editing it therefore
   * means recompiling those readers as well. It is not a row of the contents table, so getString
   * and getKeys cannot reach it.
   */
  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor "
          + "2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure"
          + " restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  /**
   * Key/value pairs of this bundle.
   */
  static final Object[][] contents = {
    {"PlugInAccept", "Propiedades de Aceptar"}, {"PlugInCommit", "Propiedades de Validar"}, {
      "PlugInInstall", "Propiedades de Instalar"
    }, {"PlugInRemove", "Propiedades de Eliminar"}, {"PlugInUndo", "Propiedades de Deshacer"}, {
      "PlugInLoad", "Propiedades de Cargar"
    }, {"PlugInUnload", "Propiedades de Retirar"}, {
      "PlugInSendData", "Propiedades de Enviar"
    }, {"PlugInRetrieveData", "Propiedades de Recuperar"}, {
      "PlugInDeleteData", "Propiedades de Suprimir"
    }, {"NameSP", "Paquete de software"}, {"FileName", "Nombre de archivo"}, {
      "OriginHost", "Datos de origen"
    }, {"DestinationHost", "Host de destino"}, {"LoadDefaults", "Cargar valores predeterminados"}, {
      "General", "General"
    }, {"Operation", "Operaci\u00f3n"}, {
      "NameNotValid", "El nombre del paquete de software no es v\u00e1lido"
    }, {"BasePackageNotValid", "El paquete b\u00e1sico especificado no es v\u00e1lido"}, {
      "FileNameNotSpec", "Debe especificar un nombre de archivo"
    }, {
      "NameOriginNotSpec", "Debe especificar un nombre de archivo y un host de origen"
    }, {
      "NameDestinationNotSpec", "Debe especificar un nombre de archivo y un host de destino"
    }, {
      "OperationMode", "Modalidades de operaci\u00f3n"
    }, {
      "IncorrectValues", "Los valores especificados para las variables no son correctos"
    }, {
      "IncorrectUserVariables", "Los valores especificados para las variables de usuario no son correctos"
    }, {
      "IncorrectSwDependencies", "Los valores especificados para las dependencias de software no son correctos"
    }, {
      "IncorrectRelDeadline", "La fecha y hora l\u00edmite no es v\u00e1lida (los minutos no est\u00e1n dentro del rango de 0-59)"
    }, {
      "FromDepotDeselected", "La opci\u00f3n FromDepot se ha deseleccionado porque el paquete de software especificado no se ha construido."
    }, {
      "IncorrectMaxLoginAllowed", "El valor especificado para 'N\u00famero m\u00e1ximo de inicios de sesi\u00f3n permitidos' no es v\u00e1lido. El valor debe ser superior o igual a -1"
    }, {
      "MDist", "Opciones de distribuci\u00f3n"
    }, {
      "Label", "Etiqueta"
    }, {
      "Priority", "Prioridad "
    }, {
      "DepotOptions", "Opciones de almac\u00e9n"
    }, {
      "Low", "Baja"
    }, {
      "Medium", "Media"
    }, {
      "High", "Alta"
    }, {
      "DependencyChecking", "Comprobaci\u00f3n de dependencia"
    }, {
      "Dependency", "Dependencia"
    }, {
      "Month", "Mes"
    }, {
      "Day", "D\u00eda"
    }, {
      "Hour", "Hora"
    }, {
      "Minute", "Minutos"
    }, {
      "Disposable", "Desechable"
    }, {
      "FromDepot", "Desde almac\u00e9n"
    }, {
      "TimeoutSettings", "Valores de tiempo de espera"
    }, {
      "Deadline", "Fecha y hora l\u00edmite"
    }, {
      "DefaultDeadline", "Fecha y hora l\u00edmite predeterminada"
    }, {
      "AbsoluteDeadline", "Fecha y hora l\u00edmite absoluta"
    }, {
      "RelativeDeadline", "Fecha y hora l\u00edmite relativa"
    }, {
      "NotificationInterval", "Intervalo de notificaci\u00f3n"
    }, {
      "SendTimeout", "Tiempo de espera de env\u00edo"
    }, {
      "ExecutionTimeout", "Tiempo de espera de ejecuci\u00f3n"
    }, {
      "Days", "D\u00edas"
    }, {
      "Years", "A\u00f1os"
    }, {
      "Hours", "Horas"
    }, {
      "Minutes", "Minutos"
    }, {
      "Seconds", "Segundos"
    }, {
      "FromCD", "Desde CD"
    }, {
      "FromFileserver", "Desde servidor de archivos"
    }, {
      "EndpointManagement", "Gesti\u00f3n de puntos finales"
    }, {
      "WakeOnLanEP", "Punto final de Wake on LAN"
    }, {
      "RoamingEP", "Punto final itinerante"
    }, {
      "MulticastManagement", "Gesti\u00f3n de difusi\u00f3n m\u00faltiple"
    }, {
      "EnabledMulticast", "Habilitar difusi\u00f3n m\u00faltiple "
    }, {
      "RetryUnicast", "Reintentar difusi\u00f3n \u00fanica "
    }, {
      "OperationModes", "Opciones de aplicaci\u00f3n"
    }, {
      "DistributionMode", "Modalidad de distribuci\u00f3n"
    }, {
      "MandatorySettings", "Valores obligatorios"
    }, {
      "NotificationDate", "Fecha de notificaci\u00f3n"
    }, {
      "All", "Todo"
    }, {
      "Source", "Origen"
    }, {
      "Repair", "Reparar"
    }, {
      "NoChecks", "Sin comprobaciones"
    }, {
      "LenientDistribution", "Distribuci\u00f3n no restrictiva"
    }, {
      "Force", "Forzar"
    }, {
      "Ignore", "Omitir"
    }, {
      "Checks", "Comprobaciones"
    }, {
      "Change", "Cambios"
    }, {
      "DeltaInstall", "Instalaci\u00f3n incremental"
    }, {
      "BasePackage", "Paquete b\u00e1sico"
    }, {
      "AutoAccept", "Aceptaci\u00f3n autom\u00e1tica"
    }, {
      "Reboot", "Opciones de reinicio"
    }, {
      "No", "No"
    }, {
      "Yes", "S\u00ed"
    }, {
      "IfNecessary", "S\u00f3lo si es necesario"
    }, {
      "AutoCommit", "Validaci\u00f3n autom\u00e1tica"
    }, {
      "IfPossible", "Si es posible"
    }, {
      "Transactional", "Transaccional"
    }, {
      "AutoReboot", "Reinicio autom\u00e1tico"
    }, {
      "Automation", "Operaciones autom\u00e1ticas"
    }, {
      "ByteLevelDiffer", "Diferenciaci\u00f3n a nivel de byte"
    }, {
      "Undoable", "Con posibilidad de deshacer"
    }, {
      "Variables", "Variables"
    }, {
      "VariablesSp", "Variables definidas en paquete de software"
    }, {
      "VariablesAdditional", "Variables de usuario"
    }, {
      "VariablesName", "Nombre"
    }, {
      "VariablesValue", "Valor "
    }, {
      "VariablesAdd", "Agregar"
    }, {
      "VariablesRemove", "Eliminar"
    }, {
      "DataMovingOptions", "Opciones de movimiento de datos"
    }, {
      "FilePathAtOrigin", "Ruta de archivo en origen"
    }, {
      "FilePathAtDestin", "Ruta de archivo en destino"
    }, {
      "PreScriptAtOrigin", "Script previo en origen"
    }, {
      "PreScriptAtDestin", "Script previo en destino"
    }, {
      "PostScriptAtOrigin", "Script posterior en origen"
    }, {
      "PostScriptAtDestin", "Script posterior en destino"
    }, {
      "CodePageTrans", "Conversi\u00f3n de p\u00e1gina de c\u00f3digos"
    }, {
      "Recursive", "Recurrente"
    }, {
      "DataOriginEp", "Punto final de origen de datos"
    }, {
      "DataOriginSh", "Nodo gestionado de origen de datos"
    }, {
      "SourceHostRepeater", "Host de origen de DM"
    }, {
      "FailOnPostScript", "Error de PostScript"
    }, {
      "ModifyDestinationPath", "Modificar ruta de destino"
    }, {
      "SoftwareDependencies", "Dependencias de software"
    }, {
      "SoftwareDependenciesName", "Nombre"
    }, {
      "SoftwareDependenciesType", "Tipo"
    }, {
      "SoftwareDependenciesAdd", "Agregar"
    }, {
      "SoftwareDependenciesRemove", "Eliminar"
    }, {
      "PREREQ", "Instalada"
    }, {
      "EXREQ", "No instalada"
    }, {
      "MobileSettings", "Valores m\u00f3viles"
    }, {
      "EnableDisconnect", "Habilitar operaci\u00f3n desconectada"
    }, {
      "DistributionNote", "Nota de distribuci\u00f3n"
    }, {
      "AddFromSp", "Agregar nota desde objeto de paquete de software"
    }, {
      "AddFromFile", "Agregar nota desde archivo"
    }, {
      "AddFromSpo", "Agregar nota desde SPO"
    }, {
      "DistributionMode", "Modalidad de distribuci\u00f3n"
    }, {
      "Optional", "Opcional"
    }, {
      "Mandatory", "Obligatoria"
    }, {
      "Hidden", "Oculta"
    }, {
      "MandatoryDate", "Fecha obligatoria"
    }, {
      "ForceMandatory", "Forzar"
    }, {
      "AbsoluteMandatory", "Fecha obligatoria absoluta"
    }, {
      "RelativeMandatory", "Fecha obligatoria relativa"
    }, {
      "AbsoluteEscalate", "Fecha de env\u00edo de aviso absoluta"
    }, {
      "RelativeEscalate", "Fecha de env\u00edo de aviso relativa"
    }, {
      "EscalationInfo", "Informaci\u00f3n sobre el env\u00edo del aviso"
    }, {
      "EscalateDate", "Fecha de env\u00edo del aviso"
    }, {
      "Message", "Mensaje"
    }, {
      "Add", "Agregar"
    }, {
      "Remove", "Eliminar"
    }, {
      "Modify", "Modificar"
    }, {
      "LoadMessage", "Agregar mensaje desde archivo"
    }, {
      "ErrorAddMessage", "No se puede especificar m\u00e1s de 10 filas"
    }, {
      "HoursOrMinutesEmpty", "Los campos de hora y minuto no pueden estar vac\u00edos"
    }, {
      "MandatoryDateInvalid", "La hora obligatoria relativa no es v\u00e1lida (los minutos no est\u00e1n dentro del rango de 0-59)"
    }, {
      "MandatoryDateBeforeNow", "La hora obligatoria especificada no es v\u00e1lida (es anterior a la hora actual)."
    }, {
      "EscalateDateInvalid", "La hora de env\u00edo de aviso relativa no es v\u00e1lida (los minutos no est\u00e1n dentro del rango de 0-59)."
    }, {
      "MessageEmpty", "El cuadro de mensaje no puede estar vac\u00edo"
    }, {
      "TargetLabelFilename", "Ruta de archivo"
    }, {
      "TargetManagedNode", "Nodo gestionado"
    }, {
      "FileNotExists",
      "Se ha especificado un valor incorrecto para\n"
          + " el par\u00e1metro 'Nodo gestionado' o 'Ruta de archivo'.\n"
          + " Compruebe que el nodo gestionado y el nombre de archivo\nespecificados existen y se han especificado correctamente. "
    }, {
      "AddFromFileTitle", "Agregar desde archivo"
    }, {
      "ErrorAddFromSP", "No existe una descripci\u00f3n disponible para este paquete de software"
    }, {
      "IncompleteEscalate",
      "Se ha especificado un valor incorrecto para el\n"
          + " par\u00e1metro 'Fecha de env\u00edo del aviso' o 'Mensaje'."
    }, {
      "UserNotifcationSettings", "Valores de notificaci\u00f3n al usuario"
    }, {
      "EnableUserNotification", "Habilitar notificaci\u00f3n al usuario"
    }, {
      "UserNotificationNote", "Nota de notificaci\u00f3n al usuario"
    }, {
      "AddFromFile", "Agregar nota desde archivo"
    }, {
      "AllowedAction", "Acciones permitidas"
    }, {
      "AllowDefer", "Permitir posponer"
    }, {
      "AllowReject", "Permitir rechazar"
    }, {
      "DefaultAction", "Acciones predeterminadas"
    }, {
      "Accept", "Aceptar"
    }, {
      "Reject", "Rechazar"
    }, {
      "DefaultTimeout", "Tiempo de espera predeterminado"
    }, {
      "ModifyDestinationPathError",
      "No se permite el uso de comodines si la opci\u00f3n 'Modificar ruta de destino' no est\u00e1 seleccionada"
    }, {
      "DistributionPlan", "Inicio de sesi\u00f3n simult\u00e1neo"
    }, {
      "CLType", "Tipo"
    }, {
      "CLMaxLoginAllowed", "N\u00famero m\u00e1ximo de inicios de sesi\u00f3n permitidos"
    }, {
      "CLDisableShutdown", "Inhabilitar cierre"
    }
  };

  /**
   * Return the lookup table.
   */
  public Object[][] getContents() {
    // ListResourceBundle calls this once, on the first lookup, and copies each row into a hash map
    // keyed by the row's first element. That map then serves every later getString and getKeys
    // call, so changes made to the array after that point are not seen. The same static array is
    // returned on every call, not a copy. When a key repeats, as DistributionMode and AddFromFile
    // do, the later row's value is the one left in the map. Here both pairs hold identical text,
    // so lookups read the same either way. A null key or value in any row would make that copying
    // throw.
    return contents;
  }
}
