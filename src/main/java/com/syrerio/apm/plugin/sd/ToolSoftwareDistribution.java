package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.util.Constants;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.table.DefaultTableModel;

/**
	Class which gets all defaults and parameters for a application
	Software distribution job.<br>
	
 */
public class ToolSoftwareDistribution implements Constants, ISwdParametersOptionsConstants{
	
	
/**
	Method sets the checkBox settings for all Selection hierarchy to <B>disabled</B> 
	or to <B>enabled</B>.
	
	@param enabled is a boolean variable, <B>false</B> for disabled
		check box elements, <B>true</B> for enabling them.
	@param panelDist is an instance of <CODE>PanelMDist</CODE>
	
 */
public static void setDepotOptions(boolean enabled, PanelMDist panelDist){
  			
		panelDist.checkDisposable.setEnabled(enabled);
		panelDist.checkFromDepot.setEnabled(enabled);
		panelDist.checkFromCD.setEnabled(enabled);
		panelDist.checkFromFileserver.setEnabled(enabled);
		// When the controls are disabled, disposable stays selected so the job still carries a
		// definite depot choice. When they are enabled, every box starts cleared, including
		// disposable.
		if(enabled==false){
			//dispose the depot
			panelDist.checkDisposable.setSelected(true);
			panelDist.checkFromDepot.setSelected(false);
			panelDist.checkFromCD.setSelected(false);
			panelDist.checkFromFileserver.setSelected(false);
		}
		else{
			//clear all depot check boxes
			panelDist.checkDisposable.setSelected(false);
			panelDist.checkFromDepot.setSelected(false);
			panelDist.checkFromCD.setSelected(false);
			panelDist.checkFromFileserver.setSelected(false);
		}
	}
	
/**
	Method Inspect which priority is set and return the value for it.
	
	@param panelDist is an instance of <CODE>PanelMDist</CODE>
	@return A string with the value of selected radio button
	
 */	

	public static String getPriority(PanelMDist panelDist){
		//check which radio button is selected:
		String returnWert = null;
		
		// These checks are independent ifs, not else-ifs, so if several buttons are selected the
		// last matching one wins, here High. With none selected the result is null.
		if(panelDist.radioButtonLow.isSelected())
			returnWert = "PRTY_LOW";
		if(panelDist.radioButtonMedium.isSelected())
			returnWert = "PRTY_MEDIUM";
		if(panelDist.radioButtonHigh.isSelected())
			returnWert = "PRTY_HIGH";
		
		
		return returnWert;
	}
	
/**
	Method Inspect which operation transactional mode should be 
	prepared for the distribution and return the value for transactional.
	
	@param panelOM is an instance of PanelOperationModes
	@return A string with the value of selected radio button
	
 */	
	
	public static String getTransactional(PanelOperationModes panelOM){
		//get the transactional parameter:
		String returnWert = null;
		
		// As in getPriority, the last selected button wins, and null means nothing was selected.
		if(panelOM.transactionalYes.isSelected())
			returnWert = "TRAN_YES";
		if(panelOM.transactionalNo.isSelected())
			returnWert = "TRAN_NO";
		if(panelOM.transactionalIf.isSelected())
			returnWert = "TRAN_IF_NEC";
					
		return returnWert;
		
	}
	
/**
	Method Inspect which operation undoable mode should be
	prepared for the distribution and return the value for undoable.
 	
 	@param panelOM is an instance of PanelOperationModes
 	@return A string with the value of selected radio button
 	
*/	
	
	public static String getUndoable(PanelOperationModes panelOM){
		
		String returnWert = null;
		
		// Checked in order No, Yes, If, Trans, so a later selected button overrides an earlier
		// one; null if none.
		if(panelOM.undoableNo.isSelected())
			returnWert = "UNDO_NO";
		if(panelOM.undoableYes.isSelected())
			returnWert = "UNDO_YES";
		if(panelOM.undoableIf.isSelected())
			returnWert = "UNDO_IF_POS";
		if(panelOM.undoableTrans.isSelected())
			returnWert = "UNDO_TRANS";
				
		return returnWert;
	}
	
	
/**
	Method Inspect which reboot parameter mode is selected.
	
	@param panelOM is an instance of PanelOperationModes
	@return A string with the value of selected radio button
	
*/	
	
	public static String getReboot(PanelOperationModes panelOM){
		//get reboot value
		String returnWert = null;
		
		// The last selected reboot button wins; null if none.
		if(panelOM.rebootNo.isSelected())
			returnWert = "REBOOT_NO";
		if(panelOM.rebootYes.isSelected())
			returnWert = "REBOOT_YES";
		if(panelOM.rebootOnlyIf.isSelected())
			returnWert = "REBOOT_IF_NEC";
		if(panelOM.rebootAuto.isSelected())
			returnWert = "REBOOT_AUTO";
		
		return returnWert;
	}	
	
	
/**
	Method Inspect the selected modus for changes which should be
	applied.
	
	@param panelOM is an instance of PanelOperationModes
	@return A string with the value of selected radio button
	
*/		
	public static String getChange(PanelOperationModes panelOM){
		
		String returnWert = null;
		
			// The last selected change button wins; null if none.
			if(panelOM.changeAll.isSelected())
				returnWert = "CHNG_ALL"; 
			if(panelOM.changeSource.isSelected())
				returnWert = "CHNG_SRC";
			if(panelOM.changeRepair.isSelected())
				returnWert = "CHNG_REPAIR";
		
		return returnWert;
	
	}
	
/**
	Method Inspect the time by a timout unit.
	
	@param tokens an instance of SwdDistributionTokens
	@param string  a string Descripton
	@param panelDist an instance of PanelMDist
	@return returnWert String value for the time unit
	
*/		

public static String getTime(SwdDistributionTokens tokens, String string, PanelMDist panelDist){
		
		String returnWert = null;
		// The selector must be exactly "Notification", "Send" or "Execution". Any other text gives
		// null, and a null selector throws NullPointerException here.
		if(string.equals("Notification")){
			//Notification
			String notifyIntervalUnit = tokens.getNotifyIntervalUnit();
			if((notifyIntervalUnit!=null)){
				// Only the codes S, M, H and D map to panel labels; an unknown code leaves the
				// result null. For example, "M" gives PanelMDist.MINUTES.
				if(notifyIntervalUnit.equals("S"))
					returnWert = PanelMDist.SECONDS;
				else if(notifyIntervalUnit.equals("M"))
					returnWert = PanelMDist.MINUTES;
				else if(notifyIntervalUnit.equals("H"))
					returnWert = PanelMDist.HOURS;
				else if(notifyIntervalUnit.equals("D"))
					returnWert = PanelMDist.DAYS;
			}
		}
		else if(string.equals("Send")){
			//Send 
			String sendTimeoutUnit = tokens.getSendTimeoutUnit();
			if((sendTimeoutUnit!= null)){
				if(sendTimeoutUnit.equals("S"))
				returnWert= PanelMDist.SECONDS;
				else if(sendTimeoutUnit.equals("M"))
					returnWert = PanelMDist.MINUTES;
				else if(sendTimeoutUnit.equals("H"))
					returnWert = PanelMDist.HOURS;
				else if(sendTimeoutUnit.equals("D"))
					returnWert = PanelMDist.DAYS;
			}
		}
		else if(string.equals("Execution")){ 
			//Execution
			String resultTimeoutUnit = tokens.getResultTimeoutUnit();
			if((resultTimeoutUnit != null)){
				if(resultTimeoutUnit.equals("S"))
					returnWert = PanelMDist.SECONDS;
				else if(resultTimeoutUnit.equals("M"))
					returnWert = PanelMDist.MINUTES;
				else if(resultTimeoutUnit.equals("H"))
					returnWert = PanelMDist.HOURS;
				else if(resultTimeoutUnit.equals("D"))
					returnWert = PanelMDist.DAYS;
			}
		}
			
		return returnWert;
	}


/**
	Method gets the time unit.
	
	@param text specifies a combobox
	@return returnWert String value for the time unit
	
*/		
	
	public static String getTime(JComboBox text, PanelMDist panelDist){
		
		String returnWert = null;
		
		// The cast throws ClassCastException if the combo box holds anything other than Strings.
		String value = (String)text.getSelectedItem(); 
		if(value!= null){
				// This is the inverse of the token-based getTime, turning a label back into its
				// one-letter code. A missing selection or an unknown label returns null.
				if(value.equals(PanelMDist.SECONDS))
					returnWert = "S";
				else if(value.equals(PanelMDist.MINUTES))
					returnWert = "M";
				else if(value.equals(PanelMDist.HOURS))
					returnWert = "H";
				else if(value.equals(PanelMDist.DAYS))
					returnWert = "D";
		}

		return returnWert;
		
	}

/**
	Method Inspect the user defined variables in the distrubtion panel.
	
	@param tableModel is an instance of DefaultTableModel
	@return	variables a hashtable of current set of user defined variables
	
*/	
	
		public static Hashtable getVariables( DefaultTableModel tableModel){
		
		//table content 
		Hashtable variables = new Hashtable();
		Vector tabelleninhalt;
		Vector spalteninhalt;
		//tear out the table and create an Dictionary from it:
		tabelleninhalt = tableModel.getDataVector();
		// An empty table gives an empty Hashtable, never null.
		for(int i=0; i < tabelleninhalt.size(); i++){
			spalteninhalt = (Vector)tabelleninhalt.elementAt(i);
			 // Column 0 is the key and column 1 the value, both cast to String. A duplicate name
			 // in a later row overwrites the earlier one. A null cell makes Hashtable throw
			 // NullPointerException, and a row with fewer than two cells throws
			 // ArrayIndexOutOfBoundsException.
			 variables.put((String)spalteninhalt.elementAt(0), ((String)spalteninhalt.elementAt(1)));
		}
		
		return variables;
	}

	public static final String bin_copyright= "\n" + "\n" + "Licensed Materials - Property of Northwind " 
			  + "\n" + "5698-SWD " + "\n" + "(C)Copyright Northwind Group 2000, 2002 All Rights Reserved. " + "\n" 
			  + "US Government Users Restricted Rights - Use, duplication or " + "\n" 
			  + "disclosure restricted by GSA ADP Schedule Contract with Northwind Group."+ "\n" +"\n";
	
}
