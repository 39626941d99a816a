/*
 * Supplies the Traditional Chinese (zh_TW) texts for the navigator's chooser, list and search
 * dialogs as a ListResourceBundle. The Java runtime calls getContents on the first key lookup
 * against this bundle, copies the key/value pairs into its own map, and serves every later
 * getString or getObject from that map. Keys missing here fall through to the parent bundle picked
 * by ResourceBundle.getBundle, if there is one. Keys are matched exactly, including case and
 * embedded spaces, so "Resource Group User" must be asked for with its spaces.
 */
package com.syrerio.apm.common.util.navigator;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base name plus the _zh_TW suffix, because ResourceBundle.getBundle
 * finds locale bundles by that naming rule and creates them through the implicit public
 * no-argument constructor.
 */
public class NavigatorNLSResources_zh_TW extends ListResourceBundle {
   /**
    * Kept outside contents, so no bundle lookup ever returns it; it can only be read as a static
    * field.
    */
   public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor Ltd 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.\n\n";
   /**
    * Each row is a {key, value} pair of Strings; a null in either slot makes the first lookup
    * throw NullPointerException. Some keys repeat, such as ListTarget three times and
    * ResourceToAddDevice twice with different texts. When the map is built, the last occurrence of
    * a key overwrites the earlier ones, so only the last row's text is ever shown and editing an
    * earlier duplicate changes nothing. The array is package-private, so classes in this package
    * can also read it directly.
    */
   static final Object[][] contents = {{"ProfileDialogTitle", "\u9078\u53d6\u8a2d\u5b9a\u6a94\u9810\u8a02\u7aef"}, {"SearchProfile", "\u641c\u5c0b\u8a2d\u5b9a\u6a94\u9810\u8a02\u7aef"}, {"ListProfile", "\u8a2d\u5b9a\u6a94\u9810\u8a02\u7aef\u6e05\u55ae"}, {"ListTarget", "\u76ee\u6a19\u6e05\u55ae"}, {"ListManagedNode", "\u53d7\u7ba1\u7406\u7bc0\u9ede\u6e05\u55ae"}, {"RemoveProfile", "\u79fb\u9664"}, {"AddProfile", "\u65b0\u589e"}, {"ClearProfile", "\u6e05\u9664"}, {"ProfileToAdd", "\u8981\u65b0\u589e\u7684\u8a2d\u5b9a\u6a94\u7ba1\u7406\u7a0b\u5f0f"}, {"ManagedNodeToAdd", "\u8981\u65b0\u589e\u7684\u53d7\u7ba1\u7406\u7bc0\u9ede"}, {"ConfirmClear", "\u60a8\u78ba\u5b9a\u8981\u6e05\u9664\u6b64\u6e05\u55ae\u55ce\uff1f"}, {"SelectAnOption", "\u9078\u53d6\u9078\u9805"}, {"ResourceUserDialogTitle", "\u9078\u53d6\u8cc7\u6e90\u7fa4\u7d44\u4f7f\u7528\u8005"}, {"SearchResourceUser", "\u641c\u5c0b\u8cc7\u6e90\u7fa4\u7d44\u4f7f\u7528\u8005"}, {"ListResourceUser", "\u8cc7\u6e90\u7fa4\u7d44\u4f7f\u7528\u8005\u6e05\u55ae"}, {"ListTarget", "\u76ee\u6a19\u6e05\u55ae"}, {"RemoveResource", "\u79fb\u9664"}, {"AddResource", "\u65b0\u589e"}, {"ClearResource", "\u6e05\u9664"}, {"ResourceToAddUser", "\u8981\u65b0\u589e\u7684\u8cc7\u6e90\u7fa4\u7d44\u4f7f\u7528\u8005"}, {"Resource Group User", "\u8cc7\u6e90\u7fa4\u7d44\u4f7f\u7528\u8005"},
      {"ResourceDeviceDialogTitle", "\u9078\u53d6\u8cc7\u6e90\u7fa4\u7d44\u88dd\u7f6e"}, {"SearchResourceDevice", "\u641c\u5c0b\u8cc7\u6e90\u7fa4\u7d44\u88dd\u7f6e"}, {"ListResourceDevice", "\u8cc7\u6e90\u7fa4\u7d44\u88dd\u7f6e\u6e05\u55ae"}, {"ListTarget", "\u76ee\u6a19\u6e05\u55ae"}, {"RemoveResource", "\u79fb\u9664"}, {"AddResource", "\u65b0\u589e"}, {"ClearResource", "\u6e05\u9664"}, {"ResourceToAddDevice", "\u8981\u65b0\u589e\u7684\u8cc7\u6e90\u7fa4\u7d44\u88dd\u7f6e"}, {"Resource Group Device", "\u8cc7\u6e90\u7fa4\u7d44\u88dd\u7f6e"},
      {"ResourceDeviceDialogTitle", "\u9078\u53d6\u8cc7\u6e90\u7fa4\u7d44\u88dd\u7f6e"}, {"SearchResourceDevice", "\u641c\u5c0b\u8cc7\u6e90\u7fa4\u7d44\u88dd\u7f6e"}, {"ListResourceDevice", "\u8cc7\u6e90\u7fa4\u7d44\u88dd\u7f6e\u6e05\u55ae"}, {"ResourceToAddDevice", "\u8981\u65b0\u589e\u88dd\u7f6e\u7684\u8cc7\u6e90\u7fa4\u7d44"}, {"Resource Group Device", "\u8cc7\u6e90\u7fa4\u7d44\u88dd\u7f6e"},
      {"EndPointDialogTitle", "\u9078\u53d6\u76ee\u6a19"}, {"SearchEndPoint", "\u641c\u5c0b\u76ee\u6a19"}, {"ListEndPoint", "\u76ee\u6a19\u6e05\u55ae"}, {"RemoveEndPoint", "\u79fb\u9664"}, {"AddEndPoint", "\u65b0\u589e"}, {"ClearEndPoint", "\u6e05\u9664"}, {"EndPointToAdd", "\u8981\u65b0\u589e\u7684\u76ee\u6a19"},
      {"UserDialogTitle", "\u9078\u53d6\u4f7f\u7528\u8005"}, {"SearchUser", "\u641c\u5c0b\u4f7f\u7528\u8005"}, {"ListUser", "\u4f7f\u7528\u8005\u6e05\u55ae"}, {"RemoveUser", "\u79fb\u9664"}, {"AddUser", "\u65b0\u589e"}, {"ClearUser", "\u6e05\u9664"}, {"UserToAdd", "\u8981\u65b0\u589e\u7684\u4f7f\u7528\u8005"},
      {"SWPackageTitle", "\u9078\u53d6\u8edf\u9ad4\u5957\u4ef6"}, {"SearchSWPackage", "\u641c\u5c0b\u8edf\u9ad4\u5957\u4ef6"}, {"SWPackageSelected", "\u9078\u53d6\u7684\u8edf\u9ad4\u5957\u4ef6"},
      {"INVConfigTitle", "\u9078\u53d6 Inventory \u914d\u7f6e\u8a2d\u5b9a\u6a94"}, {"SearchINVConfig", "\u641c\u5c0b Inventory \u914d\u7f6e\u8a2d\u5b9a\u6a94"}, {"INVConfigSelected", "\u9078\u53d6\u7684 Inventory \u914d\u7f6e\u8a2d\u5b9a\u6a94"},
      {"TaskTitle", "\u4f5c\u696d\u5eab"}, {"SearchTask", "\u641c\u5c0b\u4f5c\u696d\u5eab"}, {"TaskSelected", "\u9078\u53d6\u7684\u4f5c\u696d"},
      {"TaskLibrarySelected", "\u9078\u53d6\u7684\u4f5c\u696d\u5eab"},
		{"Navigator", "\u5c0e\u89bd\u5668"}, {"Type", "\u985e\u578b"}, {"Gateway", "\u9598\u9053"}, {"Single endpoint chooser", "\u55ae\u4e00\u7aef\u9ede\u9078\u64c7\u5668"}, {"Search endpoint", "\u641c\u5c0b\u7aef\u9ede"},  {"Selected endpoint", "\u5df2\u9078\u53d6\u7684\u7aef\u9ede"}, {"Single user chooser", "\u55ae\u4e00\u4f7f\u7528\u8005\u9078\u64c7\u5668"}, {"Search user", "\u641c\u5c0b\u4f7f\u7528\u8005"}, {"Selected user", "\u9078\u5b9a\u7684\u4f7f\u7528\u8005"},
		{"Profile manager", "\u8a2d\u5b9a\u6a94\u7ba1\u7406\u7a0b\u5f0f"}, {"Refresh", "\u91cd\u65b0\u6574\u7406"}, {"Search Title", "\u641c\u5c0b"}, {"Search", "\u641c\u5c0b"}, {"Search for", "\u641c\u5c0b\u53f3\u5217\u9805\u76ee"}, {"Stop", "\u505c\u6b62"}, {"Next", "\u4e0b\u4e00\u6b65"},
		{"ItemNotFound", "\u7121\u9805\u76ee\u7b26\u5408\u6307\u5b9a\u7684\u540d\u7a31"},
      {"Error", "\u932f\u8aa4"}, {"Message", "\u8a0a\u606f"}, {"Confirm", "\u78ba\u8a8d"}
   };
   /**
    * Returns the shared static array itself, not a copy, so every instance of this bundle builds
    * its lookup map from the same rows.
    */
   public Object[][] getContents () {
      return contents;
   }
}
