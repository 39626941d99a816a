package com.syrerio.apm.common.util.navigator;

/**
 * Only getContents is supplied, and ListResourceBundle handles lookup and key enumeration.
 * getBundle constructs the class through the implicit public no-argument constructor, which must
 * stay available for the bundle to load.
 */
public class NavigatorNLSResources_ja extends java.util.ListResourceBundle {
   /**
    * This constant is separate from the contents pairs, so getString never returns it. Being a
    * static final String literal, it is a compile-time constant copied into any class that
    * references it.
    */
   public static final java.lang.String COPYRIGHT = 
   "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
   /**
    * Returns the one static contents array itself, not a copy, so every call and every reader
    * shares the same rows.
    */
   public Object[][] getContents() {
      return contents;
   }
   static final Object[][] contents = {
      {"ProfileDialogTitle","\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u30fb\u30b5\u30d6\u30b9\u30af\u30e9\u30a4\u30d0\u30fc\u306e\u9078\u629e"},
      {"SearchProfile","\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u30fb\u30b5\u30d6\u30b9\u30af\u30e9\u30a4\u30d0\u30fc\u306e\u691c\u7d22"},
      {"ListProfile","\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u30fb\u30b5\u30d6\u30b9\u30af\u30e9\u30a4\u30d0\u30fc\u306e\u30ea\u30b9\u30c8"},
      {"ListTarget","\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30ea\u30b9\u30c8"},
      {"ListManagedNode","\u7ba1\u7406\u5bfe\u8c61\u30ce\u30fc\u30c9\u306e\u30ea\u30b9\u30c8"},
      {"RemoveProfile","\u9664\u53bb"},
      {"AddProfile","\u8ffd\u52a0"},
      {"ClearProfile","\u30af\u30ea\u30a2"},
      {"ProfileToAdd","\u8ffd\u52a0\u3059\u308b\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u30fb\u30de\u30cd\u30fc\u30b8\u30e3\u30fc"},
      {"ManagedNodeToAdd","\u8ffd\u52a0\u3059\u308b\u7ba1\u7406\u5bfe\u8c61\u30ce\u30fc\u30c9"},
      {"ConfirmClear","\u30ea\u30b9\u30c8\u3092\u30af\u30ea\u30a2\u3057\u3066\u3082\u3088\u308d\u3057\u3044\u3067\u3059\u304b?"},
      {"SelectAnOption","\u30aa\u30d7\u30b7\u30e7\u30f3\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044"},
      {"ResourceUserDialogTitle","\u30ea\u30bd\u30fc\u30b9\u30fb\u30b0\u30eb\u30fc\u30d7\u30fb\u30e6\u30fc\u30b6\u30fc\u306e\u9078\u629e"},
      {"SearchResourceUser","\u30ea\u30bd\u30fc\u30b9\u30fb\u30b0\u30eb\u30fc\u30d7\u30fb\u30e6\u30fc\u30b6\u30fc\u306e\u691c\u7d22"},
      {"ListResourceUser","\u30ea\u30bd\u30fc\u30b9\u30fb\u30b0\u30eb\u30fc\u30d7\u30fb\u30e6\u30fc\u30b6\u30fc\u306e\u30ea\u30b9\u30c8"},
      {"ListTarget","\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30ea\u30b9\u30c8"},
      {"RemoveResource","\u9664\u53bb"},
      {"AddResource","\u8ffd\u52a0"},
      {"ClearResource","\u30af\u30ea\u30a2"},
      {"ResourceToAddUser","\u8ffd\u52a0\u3059\u308b\u30ea\u30bd\u30fc\u30b9\u30fb\u30b0\u30eb\u30fc\u30d7\u30fb\u30e6\u30fc\u30b6\u30fc"},
      {"Resource Group User","\u30ea\u30bd\u30fc\u30b9\u30fb\u30b0\u30eb\u30fc\u30d7\u30fb\u30e6\u30fc\u30b6\u30fc"},
      {"ResourceDeviceDialogTitle","\u30ea\u30bd\u30fc\u30b9\u30fb\u30b0\u30eb\u30fc\u30d7\u30fb\u30c7\u30d0\u30a4\u30b9\u306e\u9078\u629e"},
      {"SearchResourceDevice","\u30ea\u30bd\u30fc\u30b9\u30fb\u30b0\u30eb\u30fc\u30d7\u30fb\u30c7\u30d0\u30a4\u30b9\u306e\u691c\u7d22"},
      {"ListResourceDevice","\u30ea\u30bd\u30fc\u30b9\u30fb\u30b0\u30eb\u30fc\u30d7\u30fb\u30c7\u30d0\u30a4\u30b9\u306e\u30ea\u30b9\u30c8"},
      {"ListTarget","\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30ea\u30b9\u30c8"},
      {"RemoveResource","\u9664\u53bb"},
      {"AddResource","\u8ffd\u52a0"},
      {"ClearResource","\u30af\u30ea\u30a2"},
      {"ResourceToAddDevice","\u8ffd\u52a0\u3059\u308b\u30ea\u30bd\u30fc\u30b9\u30fb\u30b0\u30eb\u30fc\u30d7\u30fb\u30c7\u30d0\u30a4\u30b9"},
      {"Resource Group Device","\u30ea\u30bd\u30fc\u30b9\u30fb\u30b0\u30eb\u30fc\u30d7\u30fb\u30c7\u30d0\u30a4\u30b9"},
      {"ResourceDeviceDialogTitle","\u30ea\u30bd\u30fc\u30b9\u30fb\u30b0\u30eb\u30fc\u30d7\u30fb\u30c7\u30d0\u30a4\u30b9\u306e\u9078\u629e"},
      {"SearchResourceDevice","\u30ea\u30bd\u30fc\u30b9\u30fb\u30b0\u30eb\u30fc\u30d7\u30fb\u30c7\u30d0\u30a4\u30b9\u306e\u691c\u7d22"},
      {"ListResourceDevice","\u30ea\u30bd\u30fc\u30b9\u30fb\u30b0\u30eb\u30fc\u30d7\u30fb\u30c7\u30d0\u30a4\u30b9\u306e\u30ea\u30b9\u30c8"},
      {"ResourceToAddDevice","\u30c7\u30d0\u30a4\u30b9\u3092\u8ffd\u52a0\u30ea\u30bd\u30fc\u30b9\u30fb\u30b0\u30eb\u30fc\u30d7"},
      {"Resource Group Device","\u30ea\u30bd\u30fc\u30b9\u30fb\u30b0\u30eb\u30fc\u30d7\u30fb\u30c7\u30d0\u30a4\u30b9"},
      {"EndPointDialogTitle","\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u9078\u629e"},
      {"SearchEndPoint","\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u691c\u7d22"},
      {"ListEndPoint","\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30ea\u30b9\u30c8"},
      {"RemoveEndPoint","\u9664\u53bb"},
      {"AddEndPoint","\u8ffd\u52a0"},
      {"ClearEndPoint","\u30af\u30ea\u30a2"},
      {"EndPointToAdd","\u8ffd\u52a0\u3059\u308b\u30bf\u30fc\u30b2\u30c3\u30c8"},
      {"UserDialogTitle","\u30e6\u30fc\u30b6\u30fc\u306e\u9078\u629e"},
      {"SearchUser","\u30e6\u30fc\u30b6\u30fc\u306e\u691c\u7d22"},
      {"ListUser","\u30e6\u30fc\u30b6\u30fc\u306e\u30ea\u30b9\u30c8"},
      {"RemoveUser","\u9664\u53bb"},
      {"AddUser","\u8ffd\u52a0"},
      {"ClearUser","\u30af\u30ea\u30a2"},
      {"UserToAdd","\u8ffd\u52a0\u3059\u308b\u30e6\u30fc\u30b6\u30fc"},
      {"SWPackageTitle","\u30bd\u30d5\u30c8\u30a6\u30a7\u30a2\u30fb\u30d1\u30c3\u30b1\u30fc\u30b8\u306e\u9078\u629e"},
      {"SearchSWPackage","\u30bd\u30d5\u30c8\u30a6\u30a7\u30a2\u30fb\u30d1\u30c3\u30b1\u30fc\u30b8\u306e\u691c\u7d22"},
      {"SWPackageSelected","\u9078\u629e\u3057\u305f\u30bd\u30d5\u30c8\u30a6\u30a7\u30a2\u30fb\u30d1\u30c3\u30b1\u30fc\u30b8"},
      {"INVConfigTitle","\u30a4\u30f3\u30d9\u30f3\u30c8\u30ea\u30fc CONFIG \u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u306e\u9078\u629e"},
      {"SearchINVConfig","\u30a4\u30f3\u30d9\u30f3\u30c8\u30ea\u30fc CONFIG \u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u306e\u691c\u7d22"},
      {"INVConfigSelected","\u9078\u629e\u3057\u305f\u30a4\u30f3\u30d9\u30f3\u30c8\u30ea\u30fc CONFIG \u30d7\u30ed\u30d5\u30a1\u30a4\u30eb"},
      {"TaskTitle","\u30bf\u30b9\u30af\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u30fc"},
      {"SearchTask","\u30bf\u30b9\u30af\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u30fc\u306e\u691c\u7d22"},
      {"TaskSelected","\u9078\u629e\u3057\u305f\u30bf\u30b9\u30af"},
      {"TaskLibrarySelected","\u9078\u629e\u3057\u305f\u30bf\u30b9\u30af\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u30fc"},
      {"Navigator","\u30ca\u30d3\u30b2\u30fc\u30bf\u30fc"},
      {"Type","\u30bf\u30a4\u30d7"},
      {"Gateway","\u30b2\u30fc\u30c8\u30a6\u30a7\u30a4"},
      {"Single endpoint chooser","\u5358\u4e00\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u9078\u629e\u6a5f\u80fd"},
      {"Search endpoint","\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u306e\u691c\u7d22"},
      {"Selected endpoint","\u9078\u629e\u3055\u308c\u305f\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8"},
      {"Single user chooser","\u5358\u4e00\u30e6\u30fc\u30b6\u30fc\u9078\u629e\u6a5f\u80fd"},
      {"Search user","\u30e6\u30fc\u30b6\u30fc\u306e\u691c\u7d22"},
      {"Selected user","\u9078\u629e\u6e08\u307f\u30e6\u30fc\u30b6\u30fc"},
      {"Profile manager","\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u30fb\u30de\u30cd\u30fc\u30b8\u30e3\u30fc"},
      {"Refresh","\u6700\u65b0\u8868\u793a"},
      {"Search Title","\u691c\u7d22"},
      {"Search","\u691c\u7d22"},
      {"Search for","\u691c\u7d22\u5bfe\u8c61"},
      {"Stop","\u505c\u6b62"},
      {"Next","\u6b21\u3078"},
      {"ItemNotFound","\u6307\u5b9a\u540d\u3068\u4e00\u81f4\u3059\u308b\u9805\u76ee\u304c\u3042\u308a\u307e\u305b\u3093"},
      {"Error","\u30a8\u30e9\u30fc"},
      {"Message","\u30e1\u30c3\u30bb\u30fc\u30b8"},
      {"Confirm","\u78ba\u8a8d"},
      };
}
