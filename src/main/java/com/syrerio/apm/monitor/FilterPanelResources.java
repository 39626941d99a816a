/*
 * Supplies English display text for a filter panel as a list resource bundle, where each row pairs
 * a lookup key with its string: field labels, task status names, comparison operator names, a date
 * pattern, and validation and confirmation messages. ListResourceBundle reads the table through
 * getContents and serves each value by its key.
 */
package com.syrerio.apm.monitor;

import java.util.ListResourceBundle;

public class FilterPanelResources extends ListResourceBundle {
    /**
     * Keys must be unique within the table. The "Date" value is a date format pattern rather than
     * a label, and "Panel Name" maps to "Name" while "Name" maps to "Filter by name", so callers
     * choose a key by its role, not by its wording.
     */
    private static final Object[][] contents = {
	  {"Settings", "Filter Criteria"},
	  {"Filter on", "Apply filter on"},
      {"Owner", "Filter owner"},
	  {"Filter", "Filter Management"},
	  {"Filter Properties", "Filter Properties"},
	  
	  {"Name", "Filter by name"},
	  {"Default", "Set as default"},
      {"Filter Name", "Filter name"},
      {"Panel Name", "Name"},
	  {"Plan", "Plan"},
	  {"Activity", "Activity"},
      {"Target", "Target"},
	  
	  {"Save", "Save filter"},
	  {"Clear", "Clear all fields"},
	  {"Apply", "Apply"},
      {"Recursion", "Recursion"},
	  
      {"First val", "First value"},
      {"Second val", "Second value"},
	  
      {"Status", "Status"},
      {"Started", "Started"},
	  {"Waiting", "Waiting"},
      {"Failed", "Failed"},
	  {"Paused", "Paused"},
      {"Canceled", "Canceled"},
	  {"Cancel pending", "Cancel pending"},
      {"Canceled by condition", "Canceled by condition"},
      {"Success", "Successful"},
      {"Registered", "Registered"},
      {"Starting", "Starting"},
      {"Unknown", "Unknown"},
      
	  {"Start", "Start date"},
	  {"Complete", "Completion date"},

      {"Delete", "Delete filter"},
      {"Op", "Operator"},
      {"Eq", "EQUAL"},
      {"Like", "LIKE"},
      {"Gteq", "GREATER THAN"},
      {"Lteq", "LESS THAN"},
      {"Between", "BETWEEN"},
      {"External", "EXTERNAL"},
      {"Before", "BEFORE"},
      {"After", "AFTER"},
      {"Date", "yyyy-MM-dd HH:mm"},
      
      {"Filter name error", "Filter name is mandatory"}, 
      {"Filter exists", "A filter with this name already exists. Do you want to overwrite it?"},
	  {"Filter does not exist", "A filter with this name does not exist"},
      {"Recursion error", "Invalid data format: the recursion must be a number"},
	  {"Empty error", "At least one field must be set"},
      {"Rec interval error", "You entered an invalid recursion interval"},
      {"Start interval error", "You entered an invalid start time interval"},
      {"Comp interval error", "You entered an invalid complete time interval"},
      
      {"DelFilterConfirm", "Do you want to delete the selected filter?"},


      
      };
   
    /**
     * Hands back the static table itself; ListResourceBundle builds its key lookup from these
     * rows.
     */
    public synchronized Object[][] getContents() {
        return contents;
    }
}
