/*
 * Supplies Simplified Chinese display text for a software-distribution plug-in's dialogs: tab and
 * field labels, option names, and validation messages. As a ListResourceBundle, it is found by
 * ResourceBundle.getBundle for the zh_CN locale, which calls getContents on first lookup to build
 * a key-to-text map. Callers then request strings by the English keys in the table. A key not
 * found here is looked up in the parent bundles of the same base name, and a key missing from the
 * whole chain raises MissingResourceException.
 */
package com.syrerio.apm.plugin.sd;

import java.util.ListResourceBundle;

/**
 * The class name must stay exactly the base name plus _zh_CN, and the class must keep an
 * accessible no-argument constructor (the implicit one here), because getBundle locates and
 * instantiates it reflectively by that name; a renamed class is simply not found, and lookups fall
 * back to a parent bundle instead.
 */
public class SWDisNLSResources_zh_CN extends ListResourceBundle {

	/**
	 * Legal notice held as a string constant. It is not a row of contents, so getString and
	 * getObject never return it. Because it is built only from string literals joined with +, it
	 * is a compile-time constant, and any class that reads it gets the text copied in at compile
	 * time rather than a reference to this field.
	 */
	public static final String COPYRIGHT = 
		      "\n\nLicensed Materials - Property of Acme Systems \n" + 
		      "5698-SWD \n" + 
		      "(C)Copyright Acme Systems 2000, 2004 All Rights Reserved. \n" + 
		      "US Government Users Restricted Rights - " + 
		      "Use, duplication or \ndisclosure restricted by GSA ADP Schedule " +
		      "Contract with Acme Systems.\n\n";	
	
    /**
     * ListResourceBundle calls this itself, lazily, when the first key is requested, and copies
     * the rows into an internal hash map; later changes to the array do not reach a bundle that
     * has already loaded. Each row must be a two-element array holding a non-null String key and a
     * non-null value, otherwise loading fails with an exception.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every instance of this
        // bundle hands the same array to its loader.
        return contents;
    }

    /**
     * Each row pairs a key with its translation; the left column must match the keys the base
     * bundle and its callers use, and only the right column is localized. DistributionMode and
     * AddFromFile each appear twice with identical text; the map keeps one entry per key, so
     * lookups return that text either way. Multi-line values such as FileNotExists and
     * IncompleteEscalate embed \n for line breaks in the shown message. Messages about minutes in
     * 0-59, a login maximum of at least -1, or a 10-line limit only state those rules in words;
     * nothing here enforces them.
     */
    static final Object[][] contents = {
                    { "PlugInAccept", "接受属性" },
                    { "PlugInCommit", "提交属性" },
                    { "PlugInInstall", "安装属性" },
                    { "PlugInRemove", "除去属性" },
                    { "PlugInUndo", "撤销属性" },
                    { "PlugInLoad", "装入属性" },
        			{ "PlugInUnload", "卸装属性" },
        			{ "PlugInSendData", "发送属性" },
                    { "PlugInRetrieveData", "检索属性" },
                    { "PlugInDeleteData", "删除属性" },
                    { "NameSP", "软件包" },
                    { "FileName", "文件名" },
                    { "OriginHost", "源数据" },
                    { "DestinationHost", "目标主机" },
                    { "LoadDefaults", "装入缺省值" },
                    { "General", "常规" },
                    { "Operation", "操作" },
                    { "NameNotValid", "“软件包”名称无效" },
                    { "BasePackageNotValid", "指定的“基本软件包”无效" },
                    { "FileNameNotSpec", "必须指定文件名" },
                    { "NameOriginNotSpec", "必须指定文件名和源主机" },
                    { "NameDestinationNotSpec", "必须指定文件名和目标主机" },
                    { "OperationMode", "操作方式" },
                    { "IncorrectValues", "“变量”的指定值不正确" },
                    { "IncorrectUserVariables", "“用户变量”的指定值不正确" },
                    { "IncorrectSwDependencies", "“软件相关性”的指定值不正确" },
                    { "IncorrectRelDeadline", "指定的截止期限无效（分钟数不在 0-59 范围内）" },
                    { "FromDepotDeselected", "已经取消选择 FromDepot 选项，因为未构建指定的软件包。" },
                    { "IncorrectMaxLoginAllowed", "为“允许最大登录数”指定的值无效。该值必须大于或等于 -1" },
                    { "MDist", "分发选项" },
                    { "Label", "标签" },
                    { "Priority", "优先级" },
                    { "DepotOptions", "库选项" },
                    { "Low", "低" },
                    { "Medium", "中" },
                    { "High", "高" },
                    { "DependencyChecking", "相关性检查" },
                    { "Dependency", "相关性" },
                    { "Month", "月" },
                    { "Day", "日" },
                    { "Hour", "时" },
                    { "Minute", "分" },
                    { "Disposable", "一次性" },
                    { "FromDepot", "从库" },
                    { "TimeoutSettings", "超时设置" },
                    { "Deadline", "截止期限" },
                    { "DefaultDeadline", "缺省截止期限" },
                    { "AbsoluteDeadline", "绝对截止期限" },
                    { "RelativeDeadline", "相对截止期限" },
                    { "NotificationInterval", "通知间隔" },
                    { "SendTimeout", "发送超时" },
                    { "ExecutionTimeout", "执行超时" },
                    { "Days", "日" },
                    { "Years", "年" },
                    { "Hours", "时" },
                    { "Minutes", "分" },
                    { "Seconds", "秒" },
                    { "FromCD", "从 CD" },
                    { "FromFileserver", "从文件服务器" },
                    { "EndpointManagement", "端点管理" },
                    { "WakeOnLanEP", "LAN 唤醒端点" },
                    { "RoamingEP", "漫游端点" },
                    { "MulticastManagement", "多点广播管理" },
                    { "EnabledMulticast", "启用多点广播" },
                    { "RetryUnicast", "重试单点广播" },
                    { "OperationModes", "应用程序选项" },
                    { "DistributionMode", "分发方式" },
                    { "MandatorySettings", "强制性设置" },
                    { "NotificationDate", "通知日期" },
                    { "All", "全部" },
                    { "Source", "源" },
                    { "Repair", "修复" },
                    { "NoChecks", "不检查" },
                    { "LenientDistribution", "容错分发" },
                    { "Force", "强制" },
                    { "Ignore", "忽略" },
                    { "Checks", "检查" },
                    { "Change", "更改" },
                    { "DeltaInstall", "增量安装" },
                    { "BasePackage", "基本软件包" },
                    { "AutoAccept", "自动接受" },
                    { "Reboot", "重新引导选项" },
                    { "No", "否" },
                    { "Yes", "是" },
                    { "IfNecessary", "仅当需要时" },
                    { "AutoCommit", "自动提交" },
                    { "IfPossible", "如果可能" },
                    { "Transactional", "事务性" },
                    { "AutoReboot", "自动重新引导" },
                    { "Automation", "自动操作" },
                    { "ByteLevelDiffer", "字节级增量安装" },
                    { "Undoable", "可撤销" },
                    { "Variables", "变量" },
                    { "VariablesSp", "软件包中定义的变量" },
                    { "VariablesAdditional", "用户变量" },
                    { "VariablesName", "名称" },
                    { "VariablesValue", "值" },
                    { "VariablesAdd", "添加" },
                    { "VariablesRemove", "除去" },
                    { "DataMovingOptions", "数据移动选项" },
                    { "FilePathAtOrigin", "源文件路径" },
                    { "FilePathAtDestin", "目标文件路径" },
                    { "PreScriptAtOrigin", "源预运行脚本" },
                    { "PreScriptAtDestin", "目标预运行脚本" },
                    { "PostScriptAtOrigin", "源后运行脚本" },
                    { "PostScriptAtDestin", "目标后运行脚本" },
                    { "CodePageTrans", "代码页转换" },
                    { "Recursive", "递归" },
                    { "DataOriginEp", "数据源端点" },
                    { "DataOriginSh", "数据源受管节点" },
                    { "SourceHostRepeater", "DM 源主机" },
                    { "FailOnPostScript", "PostScript 失败" },
                    { "ModifyDestinationPath", "修改目标路径" },
                    { "SoftwareDependencies", "软件相关性" },
                    { "SoftwareDependenciesName", "名称" },
                    { "SoftwareDependenciesType", "类型" },
                    { "SoftwareDependenciesAdd", "添加" },
                    { "SoftwareDependenciesRemove", "除去" },
                    { "PREREQ", "已安装" },
                    { "EXREQ", "未安装" },
        			{ "MobileSettings", "移动设置" },
        			{ "EnableDisconnect", "启用断开连接操作" },
        			{ "DistributionNote", "分发注释" },
                    { "AddFromSp", "从软件包对象添加注释" },
                    { "AddFromFile", "从文件添加注释" },
                    { "AddFromSpo", "从 SPO 添加注释" },
            		{ "DistributionMode", "分发方式" },
       				{ "Optional", "可选" },
            		{ "Mandatory", "限期" },
            		{ "Hidden", "隐藏" },
        			{ "MandatoryDate", "限定日期" },
        			{ "ForceMandatory", "强制" },
            		{ "AbsoluteMandatory", "绝对限定日期" },
            		{ "RelativeMandatory", "相对限定日期" },        			
            		{ "AbsoluteEscalate", "绝对升级日期" },
			        { "RelativeEscalate", "相对升级日期" },        			
        			{ "EscalationInfo", "升级信息" },
        			{ "EscalateDate", "升级日期" },
        			{ "Message", "消息" },
        			{ "Add", "添加" },
        			{ "Remove", "除去" },
        			{ "Modify", "修改" },
        			{ "LoadMessage", "从文件添加消息" },
        			{ "ErrorAddMessage", "不可指定 10 行以上" },
        			{ "HoursOrMinutesEmpty", "“时”和“分”字段不能为空" },
        			{ "MandatoryDateInvalid", "指定的相对限定时间无效（分钟数不在范围 0-59 内）" },
        			{ "MandatoryDateBeforeNow", "指定的限定时间无效（限定时间早于当前时间）。" },
        			{ "EscalateDateInvalid", "指定的相对升级时间无效（分钟数不在范围 0-59 内）。" },
        			{ "MessageEmpty", "消息框不能为空" },
        			{ "TargetLabelFilename", "文件路径" },
        			{ "TargetManagedNode", "受管节点" },
        			{ "FileNotExists", "为“受管节点”或“文件路径”\n" +
                    				"参数指定了错误值。\n" +
                    				" 检查指定的受管节点和文件名是否存在\n" +
                    				"并已正确指定。" },
                    { "AddFromFileTitle", "从文件添加" },
                    { "ErrorAddFromSP", "此软件包没有可用的描述" },
        			{ "IncompleteEscalate", "为“升级日期”或“消息”参数指定\n" +
        									"了错误值。" },
        	        { "UserNotifcationSettings", "用户通知设置" },
        	        { "EnableUserNotification", "启用用户通知" },
        	        { "UserNotificationNote", "用户通知注释" },
        	        { "AddFromFile", "从文件添加注释" },
        	        { "AllowedAction", "允许的操作" },
        	        { "AllowDefer", "允许推迟" },
        	        { "AllowReject", "允许拒绝" },
        	        { "DefaultAction", "缺省操作" },
        	        { "Accept", "接受" },
        	        { "Reject", "拒绝" },
        	        { "DefaultTimeout", "缺省超时" },
        	        { "ModifyDestinationPathError", "取消选中“修改目标路径”时不允许通配符" },
			        { "DistributionPlan", "并行登录" },
			        { "CLType", "类型" },
	                { "CLMaxLoginAllowed", "允许的最大登录数" },
	                { "CLDisableShutdown", "禁用关闭" },	        	        
                  };        

}
