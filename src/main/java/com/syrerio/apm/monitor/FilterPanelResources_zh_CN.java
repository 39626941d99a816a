/*
 * Supplies Simplified Chinese display strings for the filter panel. ResourceBundle.getBundle
 * resolves this class from its zh_CN suffix, so a request for Locale.SIMPLIFIED_CHINESE or another
 * zh_CN locale lands here before falling back to less specific bundles. Lookups go through
 * getString or getObject with the English key, and ListResourceBundle obtains the pairs from
 * getContents.
 */
package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

/**
 * Localized resource for the filter panel,
 * SIMPLIFIED CHINESE version.
 */
public class FilterPanelResources_zh_CN extends ListResourceBundle{
 
   /**
    * Rows are key-value pairs with String keys. The Chinese text is written in Unicode escapes so
    * the file compiles the same under any source encoding; escapes may use upper- or lowercase hex
    * digits, as a few rows do. The rows Eq through After keep uppercase English operator words,
    * and Date keeps a SimpleDateFormat-style pattern, matching the Korean and Traditional Chinese
    * classes. Unlike the Korean and Portuguese arrays, the last row has no trailing comma, which
    * Java accepts either way.
    */
   private static final Object[][] contents = {
      {"Settings", "\u8fc7\u6ee4\u5668\u6761\u4ef6"},
      {"Filter on", "\u5c06\u8fc7\u6ee4\u5668\u5e94\u7528\u4e8e"},
      {"Owner", "\u8fc7\u6ee4\u5668\u6240\u6709\u8005"},
      {"Filter", "\u8fc7\u6ee4\u5668\u7ba1\u7406"},
      {"Filter Properties", "\u8fc7\u6ee4\u5668\u5c5e\u6027"},
      {"Name", "\u6309\u540d\u79f0\u8fc7\u6ee4"},
      {"Default", "\u8bbe\u4e3a\u7f3a\u7701\u503c"},	  
      {"Filter Name", "\u8fc7\u6ee4\u5668\u540d\u79f0"},
      {"Panel Name", "\u540d\u79f0"},
      {"Plan", "\u8ba1\u5212"},
      {"Activity", "\u6d3b\u52a8"},
      {"Target", "\u76ee\u6807"},
      {"Save", "\u4fdd\u5b58\u8fc7\u6ee4\u5668"},
      {"Clear", "\u6e05\u9664\u6240\u6709\u5b57\u6bb5"},
      {"Apply", "\u5e94\u7528"},
      {"Recursion", "\u9012\u5f52"},    
      {"First val", "\u7b2c\u4e00\u4e2a\u503c"},
      {"Second val", "\u7b2c\u4e8c\u4e2a\u503c"},
      {"Status", "\u72b6\u6001"},
      {"Started", "\u542f\u52a8"},
      {"Waiting", "\u6b63\u5728\u7b49\u5f85"},
      {"Failed", "\u5df2\u5931\u8d25"},
      {"Paused", "\u5df2\u6682\u505c"},
      {"Canceled", "\u5df2\u53d6\u6d88"},          
      {"Cancel pending", "\u53d6\u6d88\u6682\u6302"},
      {"Canceled by condition", "\u6309\u6761\u4ef6\u53d6\u6d88"},
      {"Success", "\u6210\u529f"},
      {"Registered", "\u5df2\u6ce8\u518c"},
      {"Starting", "\u6b63\u5728\u542f\u52a8"},
      {"Unknown", "\u672a\u77e5"},
      {"Start", "\u542f\u52a8\u65e5\u671f"},
      {"Complete", "\u5b8c\u6210\u65e5\u671f"},
      {"Delete", "\u5220\u9664\u8fc7\u6ee4\u5668"},
      {"Op", "\u8fd0\u7b97\u7b26"},
      {"Eq", "EQUAL"},
      {"Like", "LIKE"},
      {"Gteq", "GREATER THAN"},
      {"Lteq", "LESS THAN"},
      {"Between", "BETWEEN"},
      {"External", "EXTERNAL"},     
      {"Before", "BEFORE"},
      {"After", "AFTER"},
      {"Date", "yyyy-MM-dd HH:mm"},
      {"Filter name error", "\u8fc7\u6ee4\u5668\u540d\u79f0\u662f\u5fc5\u586b\u7684"},
      {"Filter exists", "\u5df2\u7ecf\u5b58\u5728\u5177\u6709\u6b64\u540d\u79f0\u7684\u8fc7\u6ee4\u5668\u3002\u8981\u8986\u76d6\u5b83\u5417\uFF1F"},
      {"Filter does not exist", "\u4e0d\u5b58\u5728\u5177\u6709\u6b64\u540d\u79f0\u7684\u8fc7\u6ee4\u5668"},
      {"Recursion error", "\u65e0\u6548\u6570\u636e\u683c\u5f0f\uff1a\u9012\u5f52\u5fc5\u987b\u662f\u6570\u5b57"},
      {"Empty error", "\u81f3\u5c11\u5fc5\u987b\u8bbe\u7f6e\u4e00\u4e2a\u5b57\u6bb5"},        
      {"Rec interval error", "\u60a8\u8f93\u5165\u4e86\u65e0\u6548\u9012\u5f52\u65f6\u95f4\u95f4\u9694"},
      {"Start interval error", "\u60a8\u8f93\u5165\u4e86\u65e0\u6548\u542f\u52a8\u65f6\u95f4\u95f4\u9694"},
      {"Comp interval error", "\u60a8\u8f93\u5165\u4e86\u65e0\u6548\u5b8c\u6210\u65f6\u95f4\u95f4\u9694"},
      {"DelFilterConfirm", "\u8981\u5220\u9664\u9009\u5b9a\u7684\u8fc7\u6ee4\u5668\u5417\uFF1F"}
   };
   
   /**
    * Returns the contents of this ResourceBundle.
    * This method implements the abstract method in superclass. 
    * @return the contents of this ResourceBundle.
    */
   public synchronized Object[][] getContents() {
     // Returns the one static array shared by every instance; ListResourceBundle turns it into its
     // lookup table when a key is first requested.
     return contents;
   } 
}
