/*
 * Provides the Simplified Chinese text for the navigator's selector composites, search summary and
 * message dialogs as a ListResourceBundle. ResourceBundle.getBundle finds this class by its _zh_CN
 * suffix and calls getContents on first use to build a lookup map. Each later getString call reads
 * only from that map.
 */
package com.syrerio.apm.common.util.navigator;

import java.util.ListResourceBundle;

/**
 * The locale is read from the class name, so this bundle answers only requests that resolve to
 * zh_CN.
 */
public class NavigatorNLSResources_zh_CN extends ListResourceBundle {

/**
 * A constant outside the key table, so it is never returned as a translated string.
 */
public static final String COPYRIGHT = "\n\nLicensed Materials"
	+ " - Property of IBM \n" + "5698-SWD \n" + "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n"
	+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation."
	+ "\n\n";

/**
 * Returns the static array directly, and the superclass builds its lookup map from it once.
 */
public  Object[][] getContents() {
      return contents;
  }
  /**
   * Rows are key and Chinese text pairs, and a null in either slot stops the map build with
   * NullPointerException. For a repeated key the later row wins: ListResourceDevice gives
   * "资源组设备列表", not "资源组用户设备", and ResourceToAddDevice gives "要添加设备的资源组". A key absent here is
   * looked up in the parent bundles, and getString throws MissingResourceException if none defines
   * it.
   */
  static final Object[][] contents = {

     // Profile Composite
     {"ProfileDialogTitle", "选择概要文件订户"},
     {"SearchProfile", "搜索概要文件订户"},
     {"ListProfile", "概要文件订户列表"},
     {"ListTarget", "目标列表"},
     
     {"ListManagedNode", "受管节点列表"},
     {"RemoveProfile", "除去"},
     {"AddProfile", "添加"},
     {"ClearProfile", "清除"},
     {"ProfileToAdd", "要添加概要文件管理器"},
     {"ManagedNodeToAdd", "要添加的受管节点"},

     {"ConfirmClear", "确定要清除列表吗？"},

     // Common to all
     {"SelectAnOption", "选择选项"},

     // Resource Group User Composite
     {"ResourceUserDialogTitle", "选择资源组用户"},
     {"SearchResourceUser", "搜索资源组用户"},
     {"ListResourceUser", "资源组用户列表"},
   
     {"ListTarget", "目标列表"},
     
     {"RemoveResource", "除去"},
     {"AddResource", "添加"},
     {"ClearResource", "清除"},
     {"ResourceToAddUser", "要添加的资源组用户"},
    
	// Action Table Composite Column Header field
     { "Resource Group User", "资源组用户" }, 
     
     // Resource Group Device Composite
     {"ResourceDeviceDialogTitle", "选择资源组设备"},
     {"SearchResourceDevice", "搜索资源组设备"},
     {"ListResourceDevice", "资源组用户设备"},
   
     {"ListTarget", "目标列表"},
     
     {"RemoveResource", "除去"},
     {"AddResource", "添加"},
     {"ClearResource", "清除"},
     {"ResourceToAddDevice", "要添加的资源组设备"},
    
	// Action Table Composite Column Header field
     { "Resource Group Device", "资源组设备" },

     // Select Resource Group Device
     {"ResourceDeviceDialogTitle", "选择资源组设备"},
     {"SearchResourceDevice", "搜索资源组设备"},
     {"ListResourceDevice", "资源组设备列表"},
    
     {"ResourceToAddDevice", "要添加设备的资源组"},
    
	// Action Table Composite Column Header field
     { "Resource Group Device", "资源组设备" },
     
     // EndPoint Composite
     {"EndPointDialogTitle", "选择目标"},
     {"SearchEndPoint", "搜索目标"},
     {"ListEndPoint", "目标列表"},
     {"RemoveEndPoint", "除去"},
     {"AddEndPoint", "添加"},
     {"ClearEndPoint", "清除"},
   
     {"EndPointToAdd", "要添加的目标"},

     // User Composite
     {"UserDialogTitle", "选择用户"},
     {"SearchUser", "搜索用户"},
     {"ListUser", "用户列表"},
     {"RemoveUser", "除去"},
     {"AddUser", "添加"},
     {"ClearUser", "清除"},
     {"UserToAdd", "要添加的用户"},

     // Software Package Composite
     {"SWPackageTitle", "选择软件包"},
  
     {"SearchSWPackage", "搜索软件包"},
   
    
     {"SWPackageSelected", "选定的软件包"},

     // HW and SW Inventory Configuration sub-component
     {"INVConfigTitle", "选择 Inventory 配置概要文件"},
    
     {"SearchINVConfig", "搜索 Inventory 配置概要文件"},
    
   
     {"INVConfigSelected", "选定的 Inventory 配置概要文件"},

     // Task Library Composite
     {"TaskTitle", "任务库"},
     
     {"SearchTask", "搜索任务库"},
     {"TaskSelected", "选定的任务"},
     {"TaskLibrarySelected", "选定的任务库"},
     
     // Navigator
     {"Navigator", "导航器"},
     {"Type", "类型"},
     {"Gateway", "网关"},

     // Single Endpoint Selector Composite
     {"Single endpoint chooser", "单一端点选择器"},
     {"Search endpoint", "搜索端点"},
     {"Selected endpoint", "选定的端点"},

     // Single User Selector Composite
     {"Single user chooser", "单一用户选择器"},
     {"Search user", "搜索用户"},
     {"Selected user", "选定的用户"},

     // Profile Manager Selector Composite
     {"Profile manager", "概要文件管理器"},
     {"Refresh", "刷新"},
     
     //  Search Summary
     {"Search Title", "搜索"},
     {"Search", "搜索"},
     {"Search for",   "搜索目标"},
     {"Stop", "停止"},
     {"Next", "下一页"},
     {"ItemNotFound", "没有项匹配指定名称"},
     
     //  Error/Confirm Message Dialogs
     {"Error", "错误"},
     {"Message", "消息"},
     {"Confirm", "确认"}
    
  };

}
