/*
 * Supplies the simplified Chinese (zh_CN) texts and keyboard mnemonics for the plan editor through
 * the standard ResourceBundle mechanism. ResourceBundle.getBundle picks this class when the
 * requested locale is zh_CN. It then calls getContents to get the key/value table and serves later
 * lookups from the map it builds. Most values are strings, some with {0}-style placeholders that
 * this bundle returns unexpanded. The shortcut entries are Integer character codes. A key absent
 * here is resolved through the bundle's parent chain.
 */
package com.syrerio.apm.preparation.editor;

import java.util.ListResourceBundle;

/**
 * The _zh_CN suffix of the class name is what ties it to the locale. getBundle creates it through
 * the implicit public no-argument constructor, so that constructor must stay accessible.
 */
public class APMEditorNLSResources_zh_CN extends ListResourceBundle {
	
	  /**
	   * A plain constant kept outside the lookup table, so no bundle lookup ever returns it.
	   */
	  public static final String COPYRIGHT = "\n" +
	  "\n" +
	  "Licensed Materials - Property of Example Vendor \n" +
	  "5698-SWD \n" +
	  "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n" +
	  "US Government Users Restricted Rights - Use, duplication or \n" +
	  "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n" +
	  "\n";

	  /**
	   * ListResourceBundle calls this when the first key is looked up and copies the pairs into
	   * its own map. It returns the shared static array itself, so every instance reads the same
	   * table.
	   */
	  public Object[][] getContents() {
	return contents;
	  }
	  
	  /**
	   * Each row is {key, value}, and keys are matched exactly and case-sensitively, including
	   * "Invalid Rim name" with its spaces. If a key occurs twice, the map keeps the later row.
	   * "ConditionFor" appears twice with identical text, so its value is the same either way. In
	   * the Integer rows, new Integer('F') widens the char to 70, while lowercase 'a' gives 97
	   * rather than 65, so case is kept. Fetch these rows with getObject, because getString casts
	   * to String and throws ClassCastException. The error texts start with a message code and use
	   * "\n" for line breaks.
	   */
	  static final Object[][] contents = {
	  	{"PlanningConsole", "活动计划编辑器"},
		{"PlanningConsoleView","活动计划编辑器 － 只能查看"},
		{"ButtonTipNew","创建新计划"},
		{"ButtonTipOpen","打开计划"},
		{"ButtonTipSaveAsDraft","将计划保存为草稿"},
		{"ButtonTipSaveAsTemplate","将计划保存为模板"},
		{"ButtonTipImport","导入"},
		{"ButtonTipExport","导出"},
		{"ButtonTipCut","剪切" },
		{"ButtonTipCopy","复制" },
		{"ButtonTipPaste","粘贴" },
		{"ButtonTipProperties","计划属性" },
		{"ButtonTipSort","活动排序" },
		{"ButtonTipDeletePlan","删除计划" },
		{"ButtonTipHelp","帮助" },
		{"File","文件(F)"},
		{"Edit","编辑(E)"},
		{"View","查看(V)"},
		{"Tools","工具(T)"},
		{"Search","搜索(S)"},
		{"Help","帮助(H)"},
		{"Settings","设置(S)"},
		{"Trace","跟踪级别(R)"},
		{"DefaultPath","缺省路径(P)"},
		{"Activity","活动"},
		{"PlanName","计划 "},		  
		{"ConditionFor","条件："},
		{"CopyOfActivity","复件_{0}_"},
		{"Identifier", "活动属性(A)"},
		{"Targets","目标(T)"},
		{"Condition", "条件(C)"},
		{"ExecutionTime","执行窗口(E)"},
		{"Properties","{0}属性(P)"},
		{"Lock", "锁定"},
		{"Delete","删除(D)"},
		{"ViewCondition","查看条件信息(N)"},
		{"PlanProperties","计划属性(L)"},
		{"Variables","变量(R)"},
		{"NewMenuItem","新建(N)"},
		{"OpenMenuItem","打开(O)"},
		{"SaveMenuAsDraftItem","草稿(D)"},
		{"SaveMenuAsTemplateItem","模板(T)"},
		{"SaveMenuAs","另存为(A)" },
		{"SaveMenuToFileItem","XML 文件(I)"},
		{"ImportMenuItem","导入(I)"},
		{"ExportMenuItem","导出(O)"},
	  {"ExitMenuItem","退出(X)"},
	  {"CutItem","剪切(U)"},
		{"CopyItem","复制(Y)"},
		{"PasteItem","粘贴(P)"},
		{"CreateActivity","创建活动"},
		{"DeletePlanItem","删除计划(D)"},
		{"RemoveActivityItem","删除活动(A)"},
		{"SortActivityItem","活动排序(S)"},
		{"AboutMenuItem","关于(A)"},
		{"HelpMenuItem","帮助主题(T)..."},
		{"ConditionFor","条件："},
		{"PlanSaved","计划已保存"},
		{"PlanImported","计划已导入"},
		{"PlanExported","计划已导出"},
		{"PlugInLastActivities", "最终活动"},
		{"PlugInLastActivity", "最终活动"},
		{"PlugInActivities", "活动"},
		{"Error", "AMN4031E  保存错误"},
		{"AnyActivitySelected", "AMN4032E  未选定任何活动"},
		{"ActivityInCondition", "AMN4033E  无法执行删除操作，因为选定的活动\n当前是其它活动的条件。"},
		{"CutAllowedNot", "AMN4034E  无法剪切“{0}”，因为\n它约束了其它活动的执行。"},
		{"UnableConnectTMR", "AMN4035E  尝试连接至 TMR 服务器时出错。\n请检查“主机”字段中指定的 TMR 服务器的名称正确且该 TMR 服务器存在。"},
		{"UnableConnectForInvalidPassword", "AMN4077E  尝试连接至 TMR 服务器时出错。\n请检查“登录身份”字段中指定的用户名以及指定的密码是否正确。"},
		{"UnableConnectDatabase", "AMN4024E  尝试连接至“活动计划”数据库时出错。应用程序将被关闭。"},
		{"Invalid Rim name", "AMN4036E  无法获取有效的 RIM 对象。请验证是否已经正确创建活动计划程序 RIM 对象。"},
		{"ErrorRecoveringData", "AMN4037E  从数据库恢复数据期间发生致命错误。应用程序将关闭。"},
		{"ErrorTargetMissing", "AMN4038E  必须为每个活动或每个目标列表指定至少一个目标"},
		{"ErrorNameSPMissing01", "AMN4039E  活动“{0}”的属性不正确"},
		{"ErrorNameSPMissing02", "AMN4040E  活动“{0}”的属性不正确"},
		{"ErrorLoadingPlugIn", "AMN4041E  装入插件时发生错误"},
		{"ErrorLoadingPlugIn2", "AMN4067E  无法装入插件 {0}"},
		{"ErrorSort", "AMN4042E  活动的排序顺序和已设置的条件不一致。\n是否将其自动重新排序至正确的顺序？"},
		{"PlanAlreadyIntoDatabase", "AMN4043E  活动计划程序数据库中已经存在同名的活动计划。\n可使用相同的名称保存以覆盖数据库中的计划，\n或者如果您想将其保存为新计划，则对其重命名。"},
		{"PlanAlreadyExists", "AMN4044E  已经存在具有此名称的计划。要替换它吗？"},
		{"PlanLocked", "AMN4045E  此计划已经被 {2} 上的 {1} 锁定于 {0}"},
		{"PlanLockedOpen", "AMN4045E  此计划已经被 {2} 上的 {1} 锁定于 {0}。\n要解锁它吗？"},
		{"ConfirmDelete", "确定要删除活动吗？"},
		{"Cyclic", "AMN4046E  设置的条件创建了一个循环"},
		{"ImportError", "AMN4047E  导入计划时发生错误"},
		{"ExportError", "AMN4048E  导出计划时发生错误"},
		{"HelpSetNotFound", "AMN4049E  找不到帮助集 \n {0} \n {1} \n {2}"},
		{"InvalidPlugin", "AMN4065E  计划中包含一个带有无效插件的活动：{0}。不可能装入它。"},
		{"LoadingLocalPluginInformation", "正在装入本地插件信息..."},
		{"ContactServer","正在从服务器请求插件信息..."},
		{"NoWritePerm","需要更新，但没有写许可权。"},
		{"DownloadFiles","需要更新。正在下载新文件..."},
		{"UpdateIniFile","正在更新本地插件信息..."},
		{"PlugCheckDisabled","正在尝试使用本地插件信息启动 GUI..."},
		{"IOMError","AMN4069E  当从服务器检索数据时接收到一个 IOM 连接错误。"},
		{"UnableContactAPM","AMN4068E  无法联系活动计划程序服务器。请验证服务器运行是否正确。"},
	  {"MenuItemFileShortcut", new Integer('F')},
		{"MenuItemEditShortcut", new Integer('E')},
		{"MenuItemViewShortcut", new Integer('V')},
		{"MenuItemToolsShortcut", new Integer('T')},
	  {"MenuItemSearchShortcut", new Integer('S')},
		{"MenuItemSettingsShortcut", new Integer('S')},
		{"MenuItemHelpShortcut", new Integer('H')},
		{"NewMenuItemShortcut", new Integer('N')},
		{"OpenMenuItemShortcut", new Integer('O')},
		{"SaveMenuAsItemShortcut", new Integer('a')},
		{"SaveMenuAsDraftItemShortcut", new Integer('D')},
		{"SaveMenuAsTemplateItemShortcut", new Integer('T')},
		{"SaveMenuToFileItemShortcut", new Integer('I')},
		{"ImportMenuItemShortcut", new Integer('I')},
		{"ExportMenuItemShortcut", new Integer('o')},
	  {"ExitMenuItemShortcut", new Integer('x')},
		{"CreateItemShortcut", new Integer('C')},
		{"CutItemShortcut", new Integer('u')},
		{"CopyItemShortcut", new Integer('Y')},
		{"PasteItemShortcut", new Integer('P')},
		{"DeletePlanItemShortcut", new Integer('D')},
		{"RemoveActivityItemShortcut", new Integer('A')},
		{"SortActivityItemShortcut", new Integer('S')},
		{"AboutMenuItemShortcut", new Integer('A')},
		{"HelpMenuItemShortcut", new Integer('T')},
		{"MenuItemIdentifierShortcut", new Integer('A')},
		{"MenuItemTargetsShortcut", new Integer('T')},
		{"MenuItemConditionShortcut", new Integer('C')},
		{"MenuItemExecutionTimeShortcut", new Integer('e')},
		{"MenuItemPropertiesShortcut", new Integer('P')},
		{"MenuItemDeleteShortcut", new Integer('D')},
		{"MenuItemViewConditionShortcut", new Integer('N')},
		{"MenuItemPlanPropertiesShortcut", new Integer('L')},
		{"MenuItemVariablesShortcut", new Integer('R')},
		{"MenuItemTraceShortcut", new Integer('r')},
		{"MenuItemDefaultPathShortcut", new Integer('P')},
		{"NoRole", "AMN4050E  未定义任何角色。"},
		{"HostMachine", "主机"},
		{"LoginAs", "登录身份"},
		{"Password", "密码"},
		{"Login", "登录"},
		{"TargetFilterTitle", "目标过滤器"},
		{"FilterByStatus", "按状态过滤"},
		{"SetMaxTargetsNumber", "选择要显示的最大目标数"},
		{"MaxTargetsNumber", "最大目标数"},
		{"AvailableFilters", "可用过滤器"},
		{"AllPlans", "所有计划"},
		{"TempFilter", "临时过滤器"},
	  {"TempFilterError", "选定的过滤器是临时的。请在下拉菜单中选择一个永久的过滤器。"}
      };
}
