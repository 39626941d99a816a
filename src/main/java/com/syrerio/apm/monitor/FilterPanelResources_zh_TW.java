/*
 * Supplies Traditional Chinese display strings for the filter panel. ResourceBundle.getBundle
 * chooses this class for a zh_TW locale such as Locale.TRADITIONAL_CHINESE, and keys missing here
 * are looked up in the parent bundles of the chain. The array holds the data and getContents
 * exposes it. ListResourceBundle serves each getString call from a table built from that array.
 */
package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

/**
 * Localized resource for the filter panel,
 * TRADITIONAL CHINESE
 */
public class FilterPanelResources_zh_TW extends ListResourceBundle{
 
   /**
    * Each key must match the one used in the sibling locale classes, because a lookup is an exact
    * string match. A key spelled differently here would fall through to the parent bundle, or
    * raise MissingResourceException if no bundle has it. Values are Unicode escapes, several with
    * uppercase hex digits, which the compiler treats the same as lowercase. Eq through After stay
    * as uppercase English operator words, and Date holds the year-month-day hour:minute pattern.
    */
   private static final Object[][] contents = {
      {"Settings", "\u904e\u6ffe\u5668\u6e96\u5247"},
      {"Filter on", "\u5957\u7528\u904e\u6ffe\u5668"},
      {"Owner", "\u904e\u6ffe\u5668\u64c1\u6709\u8005"},
      {"Filter", "\u904e\u6ffe\u5668\u7ba1\u7406"},
      {"Filter Properties", "\u904e\u6ffe\u5668\u5167\u5bb9"},
      {"Name", "\u6309\u540d\u7a31\u904e\u6ffe"},
      {"Default", "\u8a2d\u70ba\u9810\u8a2d\u503c"},	  
      {"Filter Name", "\u904e\u6ffe\u5668\u540d\u7a31"},
      {"Panel Name", "\u540d\u7a31"},
      {"Plan", "\u8a08\u756b"},
      {"Activity", "\u6d3b\u52d5"},
      {"Target", "\u76ee\u6a19"},
      {"Save", "\u5132\u5b58\u904e\u6ffe\u5668"},
      {"Clear", "\u6e05\u9664\u6240\u6709\u6b04\u4f4d"},
      {"Apply", "\u5957\u7528"},
      {"Recursion", "\u5faa\u74b0"},    
      {"First val", "\u7b2c\u4e00\u500b\u503c"},
      {"Second val", "\u7b2c\u4e8c\u500b\u503c"},
      {"Status", "\u72c0\u614b"},
      {"Started", "\u5df2\u555f\u52d5"},
      {"Waiting", "\u7b49\u5f85\u4e2d"},
      {"Failed", "\u5931\u6557"},
      {"Paused", "\u5df2\u66ab\u505c"},
      {"Canceled", "\u5df2\u53d6\u6d88"},          
      {"Cancel pending", "\u53d6\u6d88\u64f1\u7f6e"},
      {"Canceled by condition", "\u5df2\u6309\u689d\u4ef6\u53d6\u6d88"},
      {"Success", "\u9806\u5229\u5b8c\u6210"},
      {"Registered", "\u5df2\u767b\u9304"},
      {"Starting", "\u555f\u52d5\u4e2d"},
      {"Unknown", "\u4e0d\u660e"},
      {"Start", "\u958b\u59cb\u65e5\u671f"},
      {"Complete", "\u5b8c\u6210\u65e5\u671f"},
      {"Delete", "\u522a\u9664\u904e\u6ffe\u5668"},
      {"Op", "\u904b\u7b97\u5b50"},
      {"Eq", "EQUAL"},
      {"Like", "LIKE"},
      {"Gteq", "GREATER THAN"},
      {"Lteq", "LESS THAN"},
      {"Between", "BETWEEN"},
      {"External", "EXTERNAL"},     
      {"Before", "BEFORE"},
      {"After", "AFTER"},
      {"Date", "yyyy-MM-dd HH:mm"},
      {"Filter name error", "\u904e\u6ffe\u5668\u540d\u7a31\u662f\u5fc5\u8981\u7684"},
      {"Filter exists", "\u5df2\u7d93\u6709\u76f8\u540c\u540d\u7a31\u7684\u904e\u6ffe\u5668\u5b58\u5728\u3002\u662f\u5426\u8981\u8986\u5beb\uff1f"},
      {"Filter does not exist", "\u4f7f\u7528\u6b64\u540d\u7a31\u7684\u904e\u6ffe\u5668\u4e0d\u5b58\u5728"},
      {"Recursion error", "\u7121\u6548\u8cc7\u6599\u683c\u5f0f\uFF1a\u5faa\u74B0\u5FC5\u9808\u662F\u4E00\u500B\u6578\u5B57"},
      {"Empty error", "\u81f3\u5c11\u5fc5\u9808\u8a2d\u5b9a\u4e00\u500b\u6b04\u4f4d"},        
      {"Rec interval error", "\u60A8\u8F38\u5165\u7684\u5FAA\u74B0\u9593\u9694\u7121\u6548"},
      {"Start interval error", "\u60A8\u8F38\u5165\u7684\u958B\u59CB\u6642\u9593\u9593\u9694\u7121\u6548"},
      {"Comp interval error", "\u60A8\u8F38\u5165\u7684\u5B8C\u6210\u6642\u9593\u9593\u9694\u7121\u6548"},
      {"DelFilterConfirm", "\u60A8\u662F\u5426\u8981\u522A\u9664\u9078\u53D6\u7684\u904E\u6FFE\u5668\uFF1F"}
   };
   
   /**
    * Returns the contents of this ResourceBundle.
    * This method implements the abstract method in superclass. 
    * @return the contents of this ResourceBundle.
    */
   public synchronized Object[][] getContents() {
     // Returns the same static array on each call; ListResourceBundle reads it when it first
     // builds its lookup table.
     return contents;
   } 
}
