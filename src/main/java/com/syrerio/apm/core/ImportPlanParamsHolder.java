package com.syrerio.apm.core;

import java.util.Hashtable;

/**
 * This class is a kind of parameter structure class. This class has no logic inside,
 * it only stores the parameters retrieved by the xml import request.
 * The parameters are stored in a hashtable. A set of methods provides the access to the parameters.
 */
class ImportPlanParamsHolder extends Hashtable {
	private static final String COPYRIGHT =
		"\n\n" +
			"Licensed Materials - Property of Example Vendor "+
			"\n5698-SWD " +
			"\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. " +
			"\nUS Government Users Restricted Rights - Use, duplication or " +
			"\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor." +
			"\n\n";
	/**
	 * Copies the entries of h, so later changes to h are not seen here. A null h throws
	 * NullPointerException.
	 */
	ImportPlanParamsHolder(Hashtable h) {
		super(h);
	}
	/**
	 * 
	 * @return The xml file serialized
	 */

	byte[] getXmlStream() {
		// Returns the stored array itself, not a copy.
		return (byte[])get("SW_APM_XML_SERIALIZED_DEFINITION_FILE");
	}

	/**
	 * 
	 * @return True if the xml import request includes the submit request
	 */

	boolean getSubmit()	{
		// The key must be present, or equals() is called on null. The match is case sensitive, so
		// "TRUE" gives false.
		return ((String)get("SW_APM_SUBMIT")).equals("true");
	}
	/**
	 * 
	 * @return True if the xml import request includes the overwrite request
	 */

	boolean getOverwrite() {
		// Same rule as getSubmit(): the key must be present and only the exact text "true" gives
		// true.
		return ((String)get("SW_APM_OVERWRITE")).equals("true");
	}
	/**
	 * 
	 * @return True if the xml import request includes the delete xml request
	 */

	boolean getDelete() {
		// Same rule as getSubmit(): the key must be present and only the exact text "true" gives
		// true.
		return ((String)get("SW_APM_DELETE_AFTER_SUBMISSION")).equals("true");
	}

	/**
	 * 
	 * @return The ref model version
	 */
    
	String getRefModelVersion() {
		// Missing keys give null; a value of another type throws ClassCastException.
		return (String)get("SW_CCM_REFMODEL_VERSION");
	}
	/**
	 * 
	 * @return The ref model name
	 */

	String getRefModelName() {
		return (String)get("SW_CCM_REFMODEL_NAME");
	}
	/**
	 * 
	 * Returns the callback method in the case of an 
     * asynchronous import request corresponding an xml schema
     * different from the reference model.
	 * 
	 * @return The CCM callback method
	 */

	String getCCMCbMethod() {
		return (String)get("SW_CCM_CB_METHOD_0");
	}

	/**
	 * 
	 * Returns the callback object in the case of an 
     * asynchronous import request corresponding an xml schema
     * different from the reference model
	 * 
	 * @return The CCM callback object
	 */

	String getCCMCbObject() {
		return (String)get("SW_CCM_CB_OBJECT_0");
	}

	/**
	 * 
	 * @return The CCM sync id
	 */

	String getCCMSyncId() {
		return (String)get("SW_CCM_SYNC_ID");
	}

	/**
	 * 
	 * @return The APM plan id of the xml
	 */
	String getAPMPlanId() {
		return (String)get("SW_APM_PLAN_ID");
	}
	/**
	 * 
	 * @return The timezone to be used for the plan
	 */
	String getCCMTz() {
		return (String)get("SW_CCM_TZ");
	}

	String getImportIomKey() {
		return (String)get("SW_CCM_IMPORT_IOM_KEY");
	}
	
	byte[] getCredentials() {
		// Returns the stored array itself, not a copy.
		return (byte[])get("SW_APM_CREDENTIALS");
	}
}
