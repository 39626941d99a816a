/*
 * Supplies Korean display strings for the filter panel through the standard ResourceBundle
 * mechanism. ResourceBundle.getBundle selects this class by its _ko suffix when the requested
 * locale's language is Korean. ListResourceBundle reads the nested array through getContents and
 * answers getString or getObject by key. Keys are the English identifiers the panel asks for, so a
 * key added here needs the same spelling in each sibling locale class to be localized everywhere.
 */
package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

/**
 * Localized resource for the filter panel, KOREAN version.
 */
public class FilterPanelResources_ko extends ListResourceBundle{
 
   /**
    * Each row is a key and its value; the first column must be a String and neither may be null,
    * because ListResourceBundle builds its lookup table from these pairs and rejects null entries.
    * The Korean text is written as Unicode escapes so the source stays ASCII under any compiler
    * encoding. The rows from Eq to After keep uppercase English operator words. The Date row holds
    * a date-time pattern (year-month-day, 24-hour hour and minute), identical across the locales
    * shown, so text formatted with it has the same shape in every locale.
    */
   private static final Object[][] contents = {
      {"Settings", "\ud544\ud130 \uae30\uc900"},
      {"Filter on", "\ud544\ud130 \uc801\uc6a9"},
      {"Owner", "\ud544\ud130 \uc18c\uc720\uc790"},
      {"Filter", "\ud544\ud130 \uad00\ub9ac"},
      {"Filter Properties", "\ud544\ud130 \ud2b9\uc131"},
      {"Name", "\uc774\ub984\ubcc4 \ud544\ud130"},
      {"Default", "\uae30\ubcf8\uac12\uc73c\ub85c \uc124\uc815"},	  
      {"Filter Name", "\ud544\ud130 \uc774\ub984"},
      {"Panel Name", "\uc774\ub984"},
      {"Plan", "\uacc4\ud68d"},
      {"Activity", "\ud65c\ub3d9"},
      {"Target", "\ub300\uc0c1"},
      {"Save", "\ud544\ud130 \uc800\uc7a5"},
      {"Clear", "\ubaa8\ub4e0 \ud544\ud130 \uc9c0\uc6b0\uae30"},
      {"Apply", "\uc801\uc6a9"},
      {"Recursion", "\ubc18\ubcf5"},    
      {"First val", "\uccab \ubc88\uc9f8 \uac12"},
      {"Second val", "\ub450 \ubc88\uc9f8 \uac12"},
      {"Status", "\uc0c1\ud0dc"},
      {"Started", "\uc2dc\uc791\ub428"},
      {"Waiting", "\ub300\uae30 \uc911"},
      {"Failed", "\uc2e4\ud328\ud568"},
      {"Paused", "\uc77c\uc2dc\uc815\uc9c0"},
      {"Canceled", "\ucde8\uc18c\ub428"},          
      {"Cancel pending", "\ucde8\uc18c \ubcf4\ub958 \uc911"},
      {"Canceled by condition", "\uc870\uac74\uc5d0 \uc758\ud574 \ucde8\uc18c\ub428"},
      {"Success", "\uc131\uacf5\uc801"},
      {"Registered", "\ub4f1\ub85d\ub428"},
      {"Starting", "\uc2dc\uc791 \uc911"},
      {"Unknown", "\uc54c \uc218 \uc5c6\uc74c"},
      {"Start", "\uc2dc\uc791 \ub0a0\uc9dc"},
      {"Complete", "\uc644\ub8cc \ub0a0\uc9dc"},
      {"Delete", "\ud544\ud130 \uc0ad\uc81c"},
      {"Op", "\uc5f0\uc0b0\uc790"},
      {"Eq", "EQUAL"},
      {"Like", "LIKE"},
      {"Gteq", "GREATER THAN"},
      {"Lteq", "LESS THAN"},
      {"Between", "BETWEEN"},
      {"External", "EXTERNAL"},     
      {"Before", "BEFORE"},
      {"After", "AFTER"},
      {"Date", "yyyy-MM-dd HH:mm"},
      {"Filter name error", "\ud544\ud130 \uc774\ub984\uc740 \ud544\uc218\uc785\ub2c8\ub2e4."},
      {"Filter exists", "\uac19\uc740 \uc774\ub984\uc758 \ud544\ud130\uac00 \uc774\ubbf8 \uc874\uc7ac\ud569\ub2c8\ub2e4. \uacb9\uccd0\uc4f0\uc2dc\uaca0\uc2b5\ub2c8\uae4c?"},
      {"Filter does not exist", "\uac19\uc740 \uc774\ub984\uc758 \ud544\ud130\uac00 \uc5c6\uc2b5\ub2c8\ub2e4. "},
      {"Recursion error", "\uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \ub370\uc774\ud130 \ud615\uc2dd: \ubc18\ubcf5\uc740 \uc22b\uc790\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4."},
      {"Empty error", "\ucd5c\uc18c\ud55c \ud558\ub098\uc758 \ud544\ub4dc\ub97c \uc124\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},
      {"Rec interval error", "\uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \ubc18\ubcf5 \uac04\uaca9\uc774 \uc785\ub825\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},      
      {"Start interval error", "\uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \uc2dc\uc791 \uc2dc\uac04 \uac04\uaca9\uc774 \uc785\ub825\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
      {"Comp interval error", "\uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \uc644\ub8cc \uc2dc\uac04 \uac04\uaca9\uc774 \uc785\ub825\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
      {"DelFilterConfirm", "\uc120\ud0dd\ud55c \ud544\ud130\ub97c \uc0ad\uc81c\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?"},
   };
   
   /**
    * Returns the contents of this ResourceBundle.
    * This method implements the abstract method in superclass. 
    * @return the contents of this ResourceBundle.
    */
   public synchronized Object[][] getContents() {
     // Returns the same static array on every call; ListResourceBundle reads it when it first
     // needs its key lookup table.
     return contents;
   } 
}
