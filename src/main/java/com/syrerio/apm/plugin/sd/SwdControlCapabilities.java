package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.plugin.ControlCapabilities;
import com.syrerio.apm.plugin.ISchedulableApplication;

import java.util.Vector;

/**
 * This class defines the capabilities
 * of a Software Distribution installation.
 */

public class SwdControlCapabilities implements ControlCapabilities {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	/**
	 * Whether control by target is enabled for control center buttons
	 * @param iTargetType - numeric target value
	 * @param strOperation - operation name
	 * @return true if enabled; false if disabled
	 */
    public boolean isCtrlByTgtEnabled(int iTargetType, String strOperation) {
		// Target types 3 and 4 never allow control by target. For other types, Load and Unload are
		// excluded. strOperation must be non-null once the type test passes.
		if ((iTargetType == ISchedulableApplication.DEVICE) ||
				(iTargetType == ISchedulableApplication.X_DEVICE))
			return false;
			
        if (strOperation.equals("Load") || strOperation.equals("Unload"))
			return false;

		return true;
    }

	/**
	 * Handle Rerun tag (multiple execution)
	 * @param iTargetType - numeric target value
	 * @param strOperation - operation name
	 * @return true if enabled; false if disabled
	 */
    public boolean isMultiStartSupported(int iTargetType, String strOperation) {
		// Target types 3 to 6 and the Load and Unload operations all disable multi-start.
		if ((iTargetType == ISchedulableApplication.DEVICE) ||
		    (iTargetType == ISchedulableApplication.X_DEVICE) ||
		    (iTargetType == ISchedulableApplication.USER) ||
 		    (iTargetType == ISchedulableApplication.X_USER) ||
		    (strOperation.equals("Load")) ||
		    (strOperation.equals("Unload")))
			return false;
		else
			return true;
    }
    
	/**
	 * Handle pause/resume capability for button
	 * @param iTargetType - numeric target value
	 * @param strOperation - operation name
	 * @return true if enabled; false if disabled
	 */
	public boolean isPauseResumeSupported(int iTargetType, String strOperation) {
		// Depends only on the target type; strOperation is ignored.
		if ((iTargetType == ISchedulableApplication.DEVICE) ||
			(iTargetType == ISchedulableApplication.X_DEVICE) ||
			(iTargetType == ISchedulableApplication.USER) ||
	  	    (iTargetType == ISchedulableApplication.X_USER))
			return false;
		else
			return true;
	}

	/**
	 * Handle "Cancel" capability for button
	 * @param iTargetType - numeric target value
	 * @param strOperation - operation name
	 * @return true if enabled; false if disabled
	 */
	public boolean isCancelSupported(int iTargetType, String strOperation) {

		// Cancel is offered for every target type and operation.
		return true;
	}
	
	/**
	 * Handle "Monitor" capability for button
	 * @param iTargetType - numeric target value
	 * @param strOperation - operation name
	 * @return true if enabled; false if disabled
	 */
	public boolean isMonitorSupported(int iTargetType, String strOperation) { 

		// Monitor is offered for every target type and operation.
		return true;
	}

	/**
	 * Returns an array listing the target types supported by an operation,
	 * terminated by -1, or null if the operation is not supported.
	 * @param strOperation - operation name
	 */
	public int[] getSupportedTargetTypes(String strOperation) {
        
        int retArray[];		// [Type,Type,...,-1]
        Vector vecOps = null;
        
		Vector vecTgtDet = null;

        // Null or empty names give null, as does any name not listed below. Names are matched
        // case-sensitively.
        if (strOperation == null || strOperation.equals("")) return null;

		// Create a vector for the target types supported for this operation
		vecOps = new Vector();

        if (strOperation.equals("Load") || strOperation.equals("Unload")) {
            vecOps.addElement(new Integer(ISchedulableApplication.MANAGED_NODE));
        }
        else if (strOperation.equals("Install") ) {
            vecOps.addElement(new Integer(ISchedulableApplication.ENDPOINT));
            vecOps.addElement(new Integer(ISchedulableApplication.DEVICE));
            vecOps.addElement(new Integer(ISchedulableApplication.X_DEVICE));
            vecOps.addElement(new Integer(ISchedulableApplication.USER));
            vecOps.addElement(new Integer(ISchedulableApplication.X_USER));
        }
        else if (strOperation.equals("Remove") || strOperation.equals("Accept")) {
            vecOps.addElement(new Integer(ISchedulableApplication.ENDPOINT));
            vecOps.addElement(new Integer(ISchedulableApplication.USER));
            vecOps.addElement(new Integer(ISchedulableApplication.X_USER));
		}
        else if (
             strOperation.equals("Commit") || 
             strOperation.equals("Undo") || 
             strOperation.equals("Send") || 
             strOperation.equals("Retrieve") ||
             strOperation.equals("Delete")
           ) {
            vecOps.addElement(new Integer(ISchedulableApplication.ENDPOINT));
            vecOps.addElement(new Integer(ISchedulableApplication.USER));
            vecOps.addElement(new Integer(ISchedulableApplication.X_USER));
        }
        else {
            return null;
        }
	   
		// end of list marker
		vecOps.addElement(new Integer(-1));

		if (vecOps != null && !vecOps.isEmpty()) {

			// the return array has the size of the vector, which already holds the -1 marker
			int iArraySize = vecOps.size();

			// For "Install" this yields {1, 3, 4, 5, 6, -1}, and for "Load" or "Unload" {2, -1}.
			// Remove, Accept, Commit, Undo, Send, Retrieve and Delete each yield {1, 5, 6, -1}.
			retArray = new int[iArraySize];

			// Populate the return array with each target supported
			for (int i=0; i<iArraySize; i++) 
				retArray[i] = ((Integer)vecOps.elementAt(i)).intValue();
		
		}
		else {
            retArray = null;
        }
		
		return retArray;
    }
}
