/*
 * Serves Simplified Chinese display text for the zh_CN locale through ListResourceBundle, which
 * builds its map from the pairs that getContents returns. Lookups use the same English keys as the
 * other locale bundles.
 */
package com.syrerio.apm.core;

import java.util.ListResourceBundle;

public class CoreResources_zh_CN extends ListResourceBundle implements ResourceConstants {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor"+ " \n"
			+ "5698-SWD"+ " \n"
			+ "(C)Copyright Example Vendor Company 2000, 2004 All Rights Reserved."+ " \n"
			+ "US Government Users Restricted Rights - Use, duplication or"+ " \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Company."+ "\n\n";

	/**
	 * One message split across two strings that read as a sentence only when joined in order. It
	 * is kept outside the lookup table.
	 */
	public static final Object[] LOADPLAN_FAILED_MSG_AR = {
			"尝试从数据库装入请求", 
			"的计划模板时发生错误。"			
	};

	/**
	 * Where a key ends in an ASCII colon, its value ends in the full-width colon "：". So "STATUS:"
	 * returns text whose last character is not ':'. The "Available filters are: " key still needs
	 * its trailing space to match.
	 */
	private static final Object[][] contents = {

			{"Plan Id", "计划标识"},
			{"Recursion", "递归"},
			{"Status", "状态"}, 	
			{"Name", "名称"}, 
			{"Target", "目标"},
			{"Started at", "启动时间"}, 
			{"Completed at", "完成时间"}, 
			{"Not_recursive", "非递归"},
			{"Template", "模板"},
			{"Draft", "草稿"}, 
			{"Submitted", "已提交"},
			{"recursion_stopped", "递归已停止或到期"}, 
			{"Return", "返回"},
			{"Activity", "活动"}, 
			{"Gateway", "管理器"},
			{"Depot", "库"}, 
			{"Message", "消息"},
			{"error_level", "错误级别"}, 
			{"return_code", "返回码"}, 
			{"application_type", "应用程序类型"},
			{"Operation ID", "操作标识"}, 
			{"Application", "应用程序"},

			{"Waiting", "正在等待"},
			{"Registered", "已注册"},
			{"Started", "已启动"},
			{"Starting", "正在启动"},
			{"Unknown", "未知"},

			{"Paused", "暂停"},
			{"Successful", "成功"}, 
			{"Failed", "失败"},
			{"Canceled", "已取消"}, 

			{"Canceled by Condition", "条件取消"}, 
			{"Pause Pending", "暂停暂挂"}, 
			{"Cancel Pending", "取消暂挂"}, 
			{"Resume Pending", "恢复暂挂"}, 
			{"Held by Condition", "条件挂起"}, 

			{"Targets", "目标"}, 
			{"Completed", "已完成"}, 
			{"Successful", "成功"}, 
			{"Failed", "失败"},

			{"User", "用户"},
			{"Managed Node", "受管节点"},
			{"Lock Date", "锁定日期"},

			{"description", "描述"},
			{"package",    "软件包"},
			{"classpath", "类路径"},	
			{"files", "文件"},

			{"NAME:", "名称："}, 
			{"NAME", "名称"}, 
			{"TYPE:", "类型："},
			{"OWNER:", "所有者："},

			{"Filter properties:", "过滤器属性："}, 	
			{"Filter criteria:", "过滤器条件："},

			{"STATUS", "状态"},
			{"STATUS:", "状态："},
			{"NOT DEFINED", "未定义"},
			{"REC_NUM:", "递归号："}, 
			{"REC_NUM", "递归号"}, 
			{"START_TIME", "开始时间"}, 
			{"START_TIME:", "开始时间："},
			{"COMPLETE_TIME", "完成时间"},
			{"COMPLETE_TIME:", "完成时间："},

			{"------------------------------------------------","------------------------------------------------"},
			{"Available filters are: ", "可用的过滤器有："} 
	};

	/**
	 * Returns the static table directly. A key missing here and from any parent bundle makes
	 * getString throw MissingResourceException.
	 */
	public synchronized Object[][] getContents() {
		return contents;
	}
}
