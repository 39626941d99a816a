/*
 * Supplies the German display text for the SoftwareDistribution plug-in through the standard
 * ListResourceBundle mechanism. ResourceBundle.getBundle selects this class for a German locale by
 * its _de name suffix; on the first lookup the superclass calls getContents and builds a
 * key-to-text map from the pairs in the contents table. Each row holds a case-sensitive string key
 * followed by the German string that getString or getObject returns for it. Keys absent from the
 * table are looked up in the parent bundle chain, and MissingResourceException is thrown if no
 * bundle in that chain holds them. Field labels, option names and validation messages all share
 * this one table.
 */
package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

/**
 * This class is the German implementation
 * of the SoftwareDistribution plug-in I18N messages.
 */

public class SWDisNLSResources_de extends ListResourceBundle {

  /**
   * Legal notice kept as a public constant and not part of the bundle: only the pairs returned by
   * getContents become lookup entries, so getString never finds this text and callers can reach it
   * only as a static field.
   */
  public static final String COPYRIGHT = 
  "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n"+
  "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n"+
  "US Government Users Restricted Rights - Use, duplication or \n"+
  "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  /**
   * Called by ListResourceBundle itself rather than by plug-in code: the first key lookup, or the
   * first call to getKeys, walks the returned array once and copies each pair into the
   * superclass's own map, and every later lookup on that instance reads only that map.
   */
  public Object[][] getContents() {
    // Returns the static field itself, not a copy, so every instance of this bundle works from the
    // same array; an entry changed after an instance has built its map is not seen by that
    // instance.
    return contents;
  }

  /**
   * Every key and value must be non-null, or the superclass throws NullPointerException while
   * building its map. When a key appears twice, as DistributionMode and AddFromFile do, the later
   * row overwrites the earlier one; both pairs carry the same text, so lookups return the same
   * string either way. Values come back exactly as written, including leading or trailing spaces
   * such as ' Priorität' and the newlines inside FileNotExists. Some messages state limits in
   * prose, such as minutes 0-59, logins of at least -1 and at most ten lines; nothing in this
   * class checks them.
   */
  static final Object[][] contents = {
    { "PlugInAccept", "Merkmale - Akzeptieren" },
    { "PlugInCommit", "Merkmale - Festschreiben" },
    { "PlugInInstall", "Merkmale - Installieren" },
    { "PlugInRemove", "Merkmale - Entfernen" },
    { "PlugInUndo", "Merkmale - Widerrufen" },
    { "PlugInLoad", "Merkmale - Laden" },
    { "PlugInUnload", "Merkmale - Herunterladen" },
    { "PlugInSendData", "Merkmale - Senden" },
    { "PlugInRetrieveData", "Merkmale - Abrufen" },
    { "PlugInDeleteData", "Merkmale - Löschen" },
    { "NameSP", "Softwarepaket " },
    { "FileName", "Dateiname"},
    { "OriginHost", "Ursprungsdaten"},
    { "DestinationHost", "Zielhost"},
    { "LoadDefaults", "Standardeinstellungen laden" },
    { "General", "Allgemein"},
    { "Operation", "Operation"},
    { "NameNotValid", "Der Name des Softwarepakets ist ungültig."},
    { "BasePackageNotValid", "Das angegebene Basispaket ist ungültig."},
    { "FileNameNotSpec", "Sie müssen einen Dateinamen angeben."},
    { "NameOriginNotSpec", "Sie müssen einen Dateinamen und einen Quellenhost angeben."},
    { "NameDestinationNotSpec", "Sie müssen einen Dateinamen und einen Zielhost angeben."},
    { "OperationMode", "Operationsmodi"},
    { "IncorrectValues", "Die für die Variablen angegebenen Werte sind nicht korrekt."},
    { "IncorrectUserVariables", "Die für die Benutzervariablen angegebenen Werte sind nicht korrekt."},
    { "IncorrectSwDependencies", "Die für die Softwareabhängigkeiten angegebenen Werte sind nicht korrekt."},
    { "IncorrectRelDeadline", "Der angegebene Termin ist ungültig (die Minutenangaben befinden sich nicht im Bereich 0-59)."},
    { "FromDepotDeselected", "Die Option 'Von Depot' wurde deaktiviert, da das angegebene Softwarepaket nicht erstellt wird."},
    { "IncorrectMaxLoginAllowed", "Der für 'Maximal zulässige Anmeldungen' angegebene Wert ist ungültig. Der Wert muss größer oder gleich -1 sein. " },
    { "MDist", "Verteilungsoptionen"},
    { "Label", "Beschreibung"},
    { "Priority", " Priorität"},
    { "DepotOptions", "Depotoptionen"},
    { "Low", "Low"},
    { "Medium", "Medium"},
    { "High", "High"},
    { "DependencyChecking", "Abhängigkeitsprüfung"},
    { "Dependency", "Abhängigkeit"},
    { "Month", "Monat"},
    { "Day", "Tag"},
    { "Hour", "Stunde"},
    { "Minute", "Minute"},
    { "Disposable", "Entfernen"},
    { "FromDepot", "Von Depot"},
    { "TimeoutSettings", "Zeitlimiteinstellungen"},
    { "Deadline", "Termin"},
    { "DefaultDeadline", "Standardtermin"},
    { "AbsoluteDeadline", "Absoluter Termin"},
    { "RelativeDeadline", "Relativer Termin"},
    { "NotificationInterval", "Benachrichtigungsintervall"},
    { "SendTimeout", "Sendezeitlimit"},
    { "ExecutionTimeout", "Ausführungszeitlimit"},
    { "Days", "Tage"},
    { "Years", "Jahre"},
    { "Hours", "Stunden"},
    { "Minutes", "Minuten"},
    { "Seconds", "Sekunden"},
    { "FromCD", "Von CD"},
    { "FromFileserver", "Von Dateiserver"},
    { "EndpointManagement", "Endpunktverwaltung"},
    { "WakeOnLanEP", "Neustart des LAN-Endpunkts"},
    { "RoamingEP", "Endpunkt für standortunabhängigen Zugriff"},
    { "MulticastManagement", "Multicast"},
    { "EnabledMulticast", "Multicast aktivieren"},
    { "RetryUnicast", "Unicast wiederholen"},
    { "OperationModes", "Anwendungsoptionen"},
    { "DistributionMode", "Verteilungsmodus"},
    { "MandatorySettings", "Verbindlich Einstellungen "},
    { "NotificationDate", "Benachrichtigungsdatum "},
    { "All", "Alle"},
    { "Source", "Quelle"},
    { "Repair", "Korrigieren"},
    { "NoChecks", "Nicht überprüfen"},
    { "LenientDistribution", "Nicht-restriktive Verteilung"},
    { "Force", "Erzwingen"},
    { "Ignore", "Ignorieren"},
    { "Checks", "Überprüfen"},
    { "Change", "Ändern"},
    { "DeltaInstall", "Deltainstallation"},
    { "BasePackage", "Basispaket"},
    { "AutoAccept", "Automatisches Akzeptieren"},
    { "Reboot", "Neustartoptionen"},
    { "No", "Nein"},
    { "Yes", "Ja"},
    { "IfNecessary", "Nur wenn notwendig"},
    { "AutoCommit", "Automatisches Festschreiben"},
    { "IfPossible", "Wenn möglich"},
    { "Transactional", "Transaktional"},
    { "AutoReboot", "Automatischer Neustart"},
    { "Automation", "Automatische Operationen"},
    { "ByteLevelDiffer", "Differenzierung auf Byte-Ebene"},
    { "Undoable", "Widerrufbar"},
    { "Variables", "Variablen"},
    { "VariablesSp", "Im Softwarepaket definierte Variablen"},
    { "VariablesAdditional", "Benutzervariablen"},
    { "VariablesName", "Name"},
    { "VariablesValue", "Wert"},
    { "VariablesAdd", "Hinzufügen"},
    { "VariablesRemove", "Entfernen"},
    { "DataMovingOptions", "Datenverschiebungsoptionen"},
    { "FilePathAtOrigin", "Dateipfad auf der Quelle"},
    { "FilePathAtDestin", "Dateipfad auf Ziel"},
    { "PreScriptAtOrigin", "Vorlaufscript auf der Quelle"},
    { "PreScriptAtDestin", "Vorlaufscript auf Ziel"},
    { "PostScriptAtOrigin", "Nachlaufscript auf der Quelle"},
    { "PostScriptAtDestin", "Nachlaufscript auf Ziel"},
    { "CodePageTrans", "Codepage-Umsetzung"},
    { "Recursive", "Rekursiv"},
    { "DataOriginEp", "Endpunkt der Datenquelle"},
    { "DataOriginSh", "Verwalteter Knoten der Datenquelle"},
    { "SourceHostRepeater", "DM-Quellenhost"},
    { "FailOnPostScript", "Fehlschlag bei Nachlaufscript"},
    { "ModifyDestinationPath", "Zielpfad ändern"},
    { "SoftwareDependencies", "Softwareabhängigkeiten"},
    { "SoftwareDependenciesName", "Name"},
    { "SoftwareDependenciesType", "Typ"},
    { "SoftwareDependenciesAdd", "Hinzufügen"},
    { "SoftwareDependenciesRemove", "Entfernen"},
    { "PREREQ", "Installiert"},
    { "EXREQ", "Nicht installiert"},
    { "MobileSettings", "Mobileinstellungen"},
    { "EnableDisconnect", "Operation mit Unterbrechung aktivieren"},
    { "DistributionNote", "Verteilungsnachricht"},
    { "AddFromSp", "Nachricht aus Softwarepaketobjekt hinzufügen"},
    { "AddFromFile", "Nachricht aus Datei hinzufügen"},
    { "AddFromSpo", "Nachricht aus SPO hinzufügen"},
    { "DistributionMode", "Verteilungsmodus"},
    { "Optional", "Optional"},
    { "Mandatory", "Verbindlich"},
    { "Hidden", "Ausgeblendet"},
    { "MandatoryDate", "Verbindliches Datum"},
    { "ForceMandatory", "Erzwingen"},
    { "AbsoluteMandatory", "Absolutes verbindliches Datum"},
    { "RelativeMandatory", "Relatives verbindliches Datum"},
    { "AbsoluteEscalate", "Absolutes Sendedatum"},
    { "RelativeEscalate", "Relatives Sendedatum"},
    { "EscalationInfo", "Informationen zur Dringlichkeit"},
    { "EscalateDate", "Sendedatum"},
    { "Message", "Nachricht"},
    { "Add", "Hinzufügen"},
    { "Remove", "Entfernen"},
    { "Modify", "Ändern"},
    { "LoadMessage", "Nachricht aus Datei hinzufügen"},
    { "ErrorAddMessage", "Es können nicht mehr als zehn Zeilen angegeben werden."},
    { "HoursOrMinutesEmpty", "Die Felder 'Stunde' und 'Minute' dürfen nicht leer sein" },
    { "MandatoryDateInvalid", "Der angegebene Wert für die relative verbindliche Zeit ist ungültig (die Minutenangaben befinden sich nicht im Bereich 0-59)."},
    { "MandatoryDateBeforeNow", "Die angegebene verbindliche Uhrzeit ist nicht gültig (sie liegt vor der aktuellen Uhrzeit). "},
    { "EscalateDateInvalid", "Die angegebene relative Sendezeit ist nicht gültig (Minuten befinden sich nicht im Bereich von 0-59). "},
    { "MessageEmpty", "Das Nachrichtenfenster darf nicht leer sein."},
    { "TargetLabelFilename", "Pfad der Datei"},
    { "TargetManagedNode", "Verwalteter Knoten"},
    { "FileNotExists", "Für den Parameter 'Verwalteter Knoten' oder\n 'Pfad der Datei' wurde ein falscher Wert angegeben.\n"+
                       "Überprüfen Sie, ob der angegebene verwaltete Knoten und Dateiname\n existieren und korrekt eingegeben wurden." },  
    { "AddFromFileTitle", "Aus Datei hinzufügen"},
    { "ErrorAddFromSP", "Für dieses Softwarepaket ist keine Beschreibung verfügbar." },
    { "IncompleteEscalate", "Für den Parameter 'Sendedatum' oder\n 'Nachricht' wurde ein falscher Wert angegeben." },
    { "UserNotifcationSettings", "Einstellungen zur Benutzerbenachrichtigung" },
    { "EnableUserNotification", "Benutzerbenachrichtigung aktivieren" },
    { "UserNotificationNote", "Hinweis zur Benutzerbenachrichtigung" },
    { "AddFromFile", "Nachricht aus Datei hinzufügen" }, 
    { "AllowedAction", "Zulässige Aktionen" },
    { "AllowDefer", "Verzögerung zulassen" },
    { "AllowReject", "Zurückweisung zulassen " },
    { "DefaultAction", "Standardaktionen" },
    { "Accept", "Akzeptieren" },
    { "Reject", "Zurückweisen" },
    { "DefaultTimeout", "Standardwert für Zeitlimit" },
    { "ModifyDestinationPathError", "Platzhalter sind bei inaktivierter Option 'Zielpfad ändern' nicht zulässig." },
    { "DistributionPlan", "Gleichzeitige Anmeldung " },
    { "CLType", "Typ" },
    { "CLMaxLoginAllowed", "Maximal zulässige Anmeldungen " },
    { "CLDisableShutdown", "Beendigung inaktivieren " }
  };
}
