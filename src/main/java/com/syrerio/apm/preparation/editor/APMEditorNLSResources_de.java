/*
 * Supplies the German texts for the activity plan editor as a Java resource bundle: menu and
 * button labels, tooltips, status messages, numbered error messages and login and filter dialog
 * captions. It also supplies the keyboard shortcut characters for those menus. The table is a
 * fixed key/value array that ListResourceBundle reads through getContents and turns into its
 * lookup map. Some values are MessageFormat patterns with numbered placeholders for the caller to
 * fill in. The shortcut entries are Integer objects, not strings.
 */
package com.syrerio.apm.preparation.editor;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a German locale because of the _de suffix on the
 * base name APMEditorNLSResources. A key missing here is looked up in the parent bundles instead,
 * ending with the base class without a suffix. Callers must read each entry with the accessor that
 * matches its value type. getString works on the text entries, but on an Integer shortcut entry it
 * throws ClassCastException, so shortcuts have to be read with getObject and cast.
 */
public class APMEditorNLSResources_de extends ListResourceBundle
	{
	/**
	 * This constant is not part of contents, so no bundle lookup ever returns it; it can only be
	 * read as a static field. The trailing $NON-NLS-1$ marker tells Eclipse's string
	 * externalization tooling to leave the first string literal on this line out of translation.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Vendor \n5698-SWD \n(C)Copyright Acme Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Vendor.\n\n"; //$NON-NLS-1$

	/**
	 * Gets the contents of the class.
	 * 
	 * @return List of contents.
	 */
	public Object [][] getContents()
		{
			// ListResourceBundle calls this once, lazily, on the first key lookup and copies the
			// pairs into its own map. This method returns the shared static array itself, not a
			// copy. Changing an element of the returned array would therefore change the data that
			// every later reader of this bundle sees.
			return contents;
		}

	static final Object [][] contents = 
		{
		{"PlanningConsole", "Aktivit\u00e4tenplan-Editor"},
		{"PlanningConsoleView", "Aktivit\u00e4tenplan-Editor: Nur Lesezugriff"},
		{"ButtonTipNew", "Neuen Plan erstellen"},
		{"ButtonTipOpen", "Plan \u00f6ffnen"},
		{"ButtonTipSaveAsDraft", "Plan als Entwurf speichern"},
		{"ButtonTipSaveAsTemplate", "Plan als Schablone speichern"},
		{"ButtonTipImport", "Importieren "},
		{"ButtonTipExport", "Exportieren"},
		{"ButtonTipCut", "Ausschneiden"},
		{"ButtonTipCopy", "Kopieren"},
		{"ButtonTipPaste", "Einf\u00fcgen"},
		{"ButtonTipProperties", "Planmerkmale"},
		{"ButtonTipSort", "Aktivit\u00e4ten sortieren"},
		{"ButtonTipDeletePlan", "Plan l\u00f6schen"},
		{"ButtonTipHelp", "Hilfe "},
		{"File", "Datei"},
		{"Edit", "Editieren"},
		{"View", "Anzeigen"},
		{"Tools", "Tools"},
		{"Search", "Suchen"},
		{"Help", "Hilfe "},
		{"Settings", "Einstellungen"},
		{"Trace", "Tracestufe"},
		{"DefaultPath", "Standardpfad"},
		{"Activity", "Aktivit\u00e4t"},
		{"PlanName", "Plan"},
		{"ConditionFor", "Bedingung f\u00fcr "},
		{"CopyOfActivity", "Kopie von {0}_"},
		{"Identifier", "Aktivit\u00e4tenmerkmale"},
		{"Targets", "Ziele"},
		{"Condition", "Bedingung"},
		{"ExecutionTime", "Ausf\u00fchrungszeitrahmen"},
		{"Properties", "Merkmale - {0}"},
		{"Lock", "Sperren"},
		{"Delete", "L\u00f6schen"},
		{"ViewCondition", "Bedingungsinformationen anzeigen"},
		{"PlanProperties", "Planmerkmale"},
		{"Variables", "Variablen"},
		{"NewMenuItem", "Neu"},
		{"OpenMenuItem", "\u00d6ffnen"},
		{"SaveMenuAsDraftItem", "Entwurf"},
		{"SaveMenuAsTemplateItem", "Schablone"},
		{"SaveMenuAs", "Speichern unter"},
		{"SaveMenuToFileItem", "XML-Datei"},
		{"ImportMenuItem", "Importieren "},
		{"ExportMenuItem", "Exportieren"},
		{"ExitMenuItem", "Verlassen"},
		{"CutItem", "Ausschneiden"},
		{"CopyItem", "Kopieren"},
		{"PasteItem", "Einf\u00fcgen"},
		{"CreateActivity", "Aktivit\u00e4t erstellen"},
		{"DeletePlanItem", "Plan l\u00f6schen"},
		{"RemoveActivityItem", "Aktivit\u00e4t l\u00f6schen"},
		{"SortActivityItem", "Aktivit\u00e4ten sortieren"},
		{"AboutMenuItem", "Informationen zu"},
		{"HelpMenuItem", "Hilfethemen..."},
		{"ConditionFor", "Bedingung f\u00fcr "},
		{"PlanSaved", "Plan wurde gespeichert"},
		{"PlanImported", "Plan wurde importiert"},
		{"PlanExported", "Plan wurde exportiert"},
		{"PlugInLastActivities", "Abschlie\u00dfende Aktivit\u00e4t"},
		{"PlugInLastActivity", "Abschlie\u00dfende Aktivit\u00e4t"},
		{"PlugInActivities", "Aktivit\u00e4ten"},
		{"Error", "AMN4031E  Fehler speichern"},
		{"AnyActivitySelected", "AMN4032E  Es wurde keine Aktivit\u00e4t ausgew\u00e4hlt."},
		{"ActivityInCondition", "AMN4033E  Sie k\u00f6nnen keine L\u00f6schoperation durchf\u00fchren, da die ausgew\u00e4hlte Aktivit\u00e4t \n in der Bedingung anderer Aktivit\u00e4ten enthalten ist."},
		{"CutAllowedNot", "AMN4034E  Sie k\u00f6nnen {0} nicht ausschneiden, da\n das Objekt eine Bedingung f\u00fcr die Ausf\u00fchrung anderer Aktivit\u00e4ten ist."},
		{"UnableConnectTMR", "AMN4035E  Beim Versuch, eine Verbindung zu dem TMR-Server aufzubauen, ist ein Fehler aufgetreten."
		+"Stellen Sie sicher, dass der im Feld 'Hostmaschine' angegebene Name f\u00fcr den TMR-Server korrekt ist und dass der TMR-Server vorhanden ist."},
		{"UnableConnectForInvalidPassword", "AMN4077E  Beim Versuch, eine Verbindung zu dem TMR-Server aufzubauen, ist ein Fehler aufgetreten."
		+"Vergewissern Sie sich, dass der im Feld 'Anmelden als' angegebene Benutzername und das Kennwort korrekt sind."},
		{"UnableConnectDatabase", "AMN4024E  Beim Versuch, eine Verbindung zu der Aktivit\u00e4tenplan-Datenbank aufzubauen, ist ein Fehler aufgetreten."
		+" Die Anwendung wird geschlossen."},
		{"Invalid Rim name", "AMN4036E  Fehler beim Abruf eines g\u00fcltigen RIM-Objekts. "
		+"\u00dcberpr\u00fcfen Sie, ob das Aktivit\u00e4tenplaner-RIM-Objekt richtig erstellt wurde."},
		{"ErrorRecoveringData", "AMN4037E  Schwerwiegender Fehler beim Wiederherstellen von Daten aus der Datenbank. "
		+"Die Anwendung wird geschlossen."},
		{"ErrorTargetMissing", "AMN4038E  F\u00fcr jede Aktivit\u00e4t oder Zielliste muss mindestens ein Ziel angegeben werden. " },
		{"ErrorNameSPMissing01", "AMN4039E  Die Merkmale f\u00fcr Aktivit\u00e4t {0} sind nicht korrekt."},
		{"ErrorNameSPMissing02", "AMN4040E  Die Merkmale f\u00fcr die Aktivit\u00e4ten {0} sind nicht korrekt."},
		{"ErrorLoadingPlugIn", "AMN4041E  Beim Laden des Plug-ins ist ein Fehler aufgetreten."},
		{"ErrorLoadingPlugIn2", "AMN4067E  Plug-in {0} kann nicht geladen werden."},
		{"ErrorSort", "AMN4042E  Die Sortierreihenfolge der Aktivit\u00e4ten stimmt nicht mit den angegebenen Bedingungen \u00fcberein."+
					 "\nSollen sie automatisch in der richtigen Reihenfolge sortiert werden?" },
		{"PlanAlreadyIntoDatabase", "AMN4043E  Ein Aktivit\u00e4tenplan mit demselben Namen ist in der Aktivit\u00e4tenplaner-Datenbank bereits vorhanden. "+
									"\n Sie k\u00f6nnen ihn unter demselben Namen speichern, um den Plan in der Datenbank zu \u00fcberschreiben, "+
									"\n oder unter einem anderen Namen, um ihn als neuen Plan zu speichern."},
		{"PlanAlreadyExists", "AMN4044E  Ein Plan mit diesem Namen ist bereits vorhanden. Soll er ersetzt werden?"},
		{"PlanLocked", "AMN4045E  Dieser Plan wurde gesperrt am {0} von {1} auf {2}"},
		{"PlanLockedOpen", "AMN4045E  Dieser Plan wurde gesperrt am {0} von {1} auf {2}.\n Soll er entsperrt werden?"},
		{"ConfirmDelete","Sind Sie sicher, dass Sie die Aktivit\u00e4t l\u00f6schen m\u00f6chten?" },
		{"Cyclic", "AMN4046E  Die angegebenen Bedingungen haben zu einer Schleifenbildung gef\u00fchrt."},
		{"ImportError", "AMN4047E  Fehler beim Importieren des Plans" },
		{"ExportError", "AMN4048E  Fehler beim Exportieren des Plans" },
		{"HelpSetNotFound", "AMN4049E  Hilfe nicht gefunden \n {0} \n {1} \n {2}"},
		{"InvalidPlugin", "AMN4065E  Der Plan enth\u00e4lt eine Aktivit\u00e4t mit einem ung\u00fcltigen Plug-in: {0}. Es kann nicht geladen werden."},
		{"LoadingLocalPluginInformation", "Lokale Plug-in-Daten werden geladen..."},
		{"ContactServer", "Plug-in-Daten werden vom Server angefordert..."},
		{"NoWritePerm","Eine Aktualisierung ist erforderlich, Sie verf\u00fcgen jedoch nicht \u00fcber Schreibzugriff."},
		{"DownloadFiles", "Eine Aktualisierung ist erforderlich. Neue Dateien werden heruntergeladen..."},
		{"UpdateIniFile", "Lokale Plug-in-Daten werden aktualisiert..."},
		{"PlugCheckDisabled","Es wird versucht, die GUI mit lokalen Plug-in-Daten zu starten..."},
		{"IOMError","AMN4069E  Beim Abrufen der Daten vom Server ist ein IOM-Verbindungsfehler aufgetreten."},
		{"UnableContactAPM","AMN4068E  Zum Aktivit\u00e4tenplanerserver konnte keine Verbindung hergestellt werden. Stellen Sie sicher, dass der Server richtig funktioniert."},
		{"MenuItemFileShortcut", new Integer('D')},
		{"MenuItemEditShortcut", new Integer('e')},
		{"MenuItemViewShortcut", new Integer('V')},
		{"MenuItemToolsShortcut", new Integer('T')},
		{"MenuItemSearchShortcut", new Integer('S')},
		{"MenuItemSettingsShortcut", new Integer('S')},
		{"MenuItemHelpShortcut", new Integer('H')},
		{"NewMenuItemShortcut", new Integer('N')},
		{"OpenMenuItemShortcut", new Integer('O')},
		{"SaveMenuAsItemShortcut", new Integer('u')},
		{"SaveMenuAsDraftItemShortcut", new Integer('V')},
		{"SaveMenuAsTemplateItemShortcut", new Integer('T')},
		{"SaveMenuToFileItemShortcut", new Integer('H')},
		{"ImportMenuItemShortcut", new Integer('H')},
		{"ExportMenuItemShortcut", new Integer('b')},
		{"ExitMenuItemShortcut", new Integer('V')},
		{"CreateItemShortcut", new Integer('b')},
		{"CutItemShortcut", new Integer('Z')},
		{"CopyItemShortcut", new Integer('o')},
		{"PasteItemShortcut", new Integer('f')},
		{"DeletePlanItemShortcut", new Integer('V')},
		{"RemoveActivityItemShortcut", new Integer('F')},
		{"SortActivityItemShortcut", new Integer('S')},
		{"AboutMenuItemShortcut", new Integer('F')},
		{"HelpMenuItemShortcut", new Integer('T')},
		{"MenuItemIdentifierShortcut", new Integer('F')},
		{"MenuItemTargetsShortcut", new Integer('T')},
		{"MenuItemConditionShortcut", new Integer('b')},
		{"MenuItemExecutionTimeShortcut", new Integer('n')},
		{"MenuItemPropertiesShortcut", new Integer('f')},
		{"MenuItemDeleteShortcut", new Integer('V')},
		{"MenuItemViewConditionShortcut", new Integer('N')},
		{"MenuItemPlanPropertiesShortcut", new Integer('l')},
		{"MenuItemVariablesShortcut", new Integer('N')},
		{"MenuItemTraceShortcut", new Integer('T')},
		{"MenuItemDefaultPathShortcut", new Integer('f')},
		{"NoRole", "AMN4050E  Es wurde keine Berechtigungsklasse definiert."},
		{"HostMachine", "Hostmaschine"},
		{"LoginAs", "Anmelden als"},
		{"Password", "Kennwort "},
		{"Login", "Anmeldung"},
		{"TargetFilterTitle", "Zielfilter"},
		{"FilterByStatus", "Nach dem Status filtern"},
		{"SetMaxTargetsNumber","Maximale Anzahl der anzuzeigenden Ziele ausw\u00e4hlen"},
		{"MaxTargetsNumber","Maximale Anzahl der Ziele"},
		{"AvailableFilters", "Verf\u00fcgbare Filter"},
		{"AllPlans", "Alle Pl\u00e4ne"},
		{"TempFilter","Tempor\u00e4rer Filter"},
		{"TempFilterError","Der ausgew\u00e4hlte Filter ist tempor\u00e4r. W\u00e4hlen Sie im Pulldown-Men\u00fc einen permanenten Filter aus."}
		};
	}
