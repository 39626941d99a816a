/*
 * Holds the settings of a file send operation (source host, file name, origin and destination
 * paths, four scripts and three flags), loaded from a string-keyed Hashtable or reset to defaults.
 * The Hashtable constructor reads each known key, fills missing optional ones with empty strings
 * or false, then hands the table on for distribution tokens, user variables, software dependencies
 * and finally validation. toHashtable turns the state back into such a table, writing flags as
 * "T"/"F" and origin data as "1"/"0". The static validateParameters and isValidParm check a table:
 * SourceHost and FileName must be present strings, and every other key must be a recognised name
 * or prefix.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.plugin.InvalidParmException;
import com.syrerio.apm.plugin.ParametersValidator;

import java.util.Enumeration;
import java.util.Hashtable;

public class SwdDMSendModel extends SwdDataMovingModel implements ISwdParametersOptionsConstants {
    
    
    public static final String bin_copyright = 
    "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor Ltd 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."+
    "\n\n";

    
    /**
     * super() runs first, then cmop_ becomes 13 and setDefaults resets every field.
     */
    public SwdDMSendModel() {
        super();
        cmop_ = 13;
        setDefaults();
    }
    /**
     * Credentials and cmop_ are set before any parameter is read, and parms_ keeps the same table
     * that is later passed to the init and validate calls. A null table is replaced by an empty
     * one, which then takes the defaults path.
     */
    public SwdDMSendModel(Hashtable parms, String credentials) {
    	setCredentials(credentials);
    	cmop_ = 13;
        if (parms == null) {
   			parms = new Hashtable();
        }
        parms_ = parms;
        // An empty table only applies defaults and is never validated; a non-empty one is read key
        // by key.
        if (parms.isEmpty()) {
        	setDefaults();
        }
        else {
       		// SourceHost and FileName are passed as found, even when absent, while every other
       		// missing string key becomes "" and every missing flag becomes false. An
       		// InvalidParmException from any step skips the steps after it and is caught below
       		// without being rethrown.
       		try {
       			Object parm = null;
       			parm=parms.get("SourceHost");
       			setSourceHost((String) parm);
       			parm=parms.get("FileName");
       			setFileName((String) parm);
       			parm=parms.get("OrigPath");
       			if (parm == null) setOrigPath("");
       			else setOrigPath((String) parm);
       			parm=parms.get("DestPath");
       			if (parm == null) setDestPath("");
       			else setDestPath((String) parm);
       			parm=parms.get("OrigPreScript");
       			if (parm == null) setOrigPreScript("");
       			else setOrigPreScript((String) parm);
       			parm=parms.get("OrigPostScript");
       			if (parm == null) setOrigPostScript("");
       			else setOrigPostScript((String) parm);
       			parm=parms.get("DestPreScript");
       			if (parm == null) setDestPreScript("");
       			else setDestPreScript((String) parm);
       			parm=parms.get("DestPostScript");
       			if (parm == null) setDestPostScript("");
       			else setDestPostScript((String) parm);
       			parm=parms.get("CodePageTranslation");	
       			if (parm == null) setCodePageTransl(false);
       			else setCodePageTransl((String) parm);
       			// Each string form is derived from the flag field just set, so it must follow its
       			// setter; the same holds for the recursive and fail-on-post-script forms below.
       			codePageAsString_ = getCodePageTransl(codePageTransl_);
       			parm=parms.get("Recursive");	
       			System.out.println("the value "+ parm);
       			if (parm == null) setRecursive(false);
       			else setRecursive((String) parm);
       			recursiveAsString_ = getRecursive(recursive_);
       			
       			parm=parms.get("FailOnPostScript");	
       			if (parm == null) setFailOnPostScript(false);
       			else setFailOnPostScript((String) parm);
       			failOnPostScriptAsString_ = getFailOnPostScript(failOnPostScript_);
       			
       			// When OriginData is absent the field is left unchanged; any value starting with
       			// "1", such as "1" or "10", gives 1, and anything else, such as "0" or "yes",
       			// gives 0.
       			parm=parms.get("OriginData");	
       			if (parm != null) {
       				String parmValue=(String)parm;
       				if (parmValue.startsWith("1")) {
       					setOriginData(1);
       				}
       				else {
       				    setOriginData(0);
       				}      				
       			}
       			
       			// These run before validateParameters, so the object is already populated even if
       			// validation then throws.
       			setDistTokens(parms);
       			initUserVariables();
                initSwDependencies();
                initSwParameters(parms_);
                validateParameters(parms_);
            }
        	catch (InvalidParmException e) {
           	}
        }
    }
    /**
     * Sets all strings to "", all flags to false and origin data to 0, recomputes the three flag
     * string forms from those values, then resets the distribution tokens.
     */
    private void setDefaults() {
    	sourceHost_="";
    	fileName_="";
    	origPath_="";
    	destPath_="";
    	origPreScript_="";
    	origPostScript_="";
     	destPreScript_="";
     	destPostScript_="";
     	codePageTransl_=false;
    	recursive_=false;
    	codePageAsString_ = getCodePageTransl(codePageTransl_);
    	recursiveAsString_ = getRecursive(recursive_);
    	origindata_=0;
    	failOnPostScript_=false;
    	failOnPostScriptAsString_ = getFailOnPostScript(failOnPostScript_);
    	setDistTokensDefaults();
    }
    
    /**
     * Returns false only when setDistTokensCustomizedDefaults returns null for the given string;
     * any other result counts as success.
     */
    public boolean setCustomizedDefaults(String string) {
        if (setDistTokensCustomizedDefaults(string)==null) {
            return false;
        }
        return true;

    }
    
    /**
     * Starts from the distribution tokens' table, so an entry there with the same name as a field
     * below is overwritten. Origin data is written as "1" only when it equals 1, so any other
     * stored value, for example 2, is written as "0".
     */
    public Hashtable toHashtable() {
    	Hashtable parms = distTokensToHashtable();
    	parms.put("SourceHost", sourceHost_);
    	parms.put("FileName", fileName_);
    	parms.put("OrigPath", origPath_);
    	parms.put("DestPath", destPath_);
    	parms.put("OrigPreScript", origPreScript_);
    	parms.put("DestPreScript", destPreScript_);
        parms.put("OrigPostScript", origPostScript_);
        parms.put("DestPostScript", destPostScript_);
        String codepageTransl = "F";
        if (isCodePageTransl())
        	codepageTransl = "T";
        parms.put("CodePageTranslation", codepageTransl);
        String recur = "F";
        if (isRecur())
        	recur = "T";
        parms.put("Recursive", recur);
        String originData;
        if (origindata_==1) {
        		originData="1";
        }
        else {
        	originData="0";
        }
        parms.put("OriginData", originData);
        String failOnPostScript = "F";
        if (isFailOnPostScript()) {
        	failOnPostScript= "T";
        }
        parms.put("FailOnPostScript",failOnPostScript);		
        // user variables are stored with a "%" prefix, software dependencies with "$"
        if (!userVariables_.isEmpty()) {
	        Enumeration keys = userVariables_.keys();
	        if(keys != null) {
	            while (keys.hasMoreElements()) {
	                 String key = (String) keys.nextElement();
	                 String val = (String) userVariables_.get(key);
	                 // If put throws NullPointerException, as Hashtable does for a null value,
	                 // that entry is left out and the loop goes on; the same applies to the
	                 // dependency loop below.
	                 try {
	                 	parms.put("%" + key, val);
	                 }
	                 catch (NullPointerException e) {
	                 }
	            }
	             
	        }
        }
        if (!swDependencies_.isEmpty()) {
	         Enumeration keys = swDependencies_.keys();
	         if(keys != null) {
	             while (keys.hasMoreElements()) {
	                 String key = (String) keys.nextElement();
	                 String val = (String) swDependencies_.get(key);
	                 try {
	                 	parms.put("$" + key, val);
	                 }
	                 catch (NullPointerException e) {
	                 }
	             }
	         }
        }
        
        return parms;
    }
    
    /**
     * A null table throws SWD_PARAMETERS_NULL formatted with the send operation's name, and an
     * empty table throws the missing-source-host message. SourceHost and FileName are checked for
     * presence and String type first; a table holding exactly those two returns true with no
     * further checks.
     */
    static public boolean validateParameters(Hashtable parms) throws InvalidParmException {

    	if (parms == null) {
    		formatter.applyPattern(
			resources.getString("SWD_PARAMETERS_NULL"));
	    	Object[] objs={resources.getString("SWD_SEND")};
    		throw new InvalidParmException(
    			formatter.format(objs));
    	}
        if (parms.isEmpty()) {
        	throw new InvalidParmException(resources.getString("SWD_SOURCE_HOST_MISSING"));
        }
        Object key = null;
        Object val = null;
        key = "SourceHost";
		val = parms.get(key);
        if (val == null) {
        	throw new InvalidParmException(resources.getString("SWD_SOURCE_HOST_MISSING"));
        }
        if (!(val instanceof String)) {
            throw new InvalidParmException(
                    resources.getString("SWD_PARM_VALUE_NOT_STRING"));
        }
        key = "FileName";
		val = parms.get(key);
        if (val == null) {
        	throw new InvalidParmException(resources.getString("SWD_SOURCE_HOST_MISSING"));
        }
        if (!(val instanceof String)) {
            throw new InvalidParmException(
                    resources.getString("SWD_PARM_VALUE_NOT_STRING"));
        }

        if (parms.size() == 2) {
        	return true;
        }
    	// Mobile-token checks run next, then every key and value must be a String and each name
    	// must pass isValidParm; the first failing entry throws SWD_UNSUPP_PARM with its name
    	// filled in.
    	SwdDistributionTokens.validateMobileParameters(parms);        	        	
        String parmName = null;
        String parmValue = null;
        Enumeration keys =  parms.keys();
        if(keys != null) {
            while (keys.hasMoreElements()) {
                key = keys.nextElement();
                if (!(key instanceof String)) {
                    throw new InvalidParmException(
                    		resources.getString("SWD_PARM_NAME_NOT_STRING"));
                }
                parmName = (String) key;
	    		val = parms.get(parmName);
	            if (!(val instanceof String)) {
		            throw new InvalidParmException(
		                    resources.getString("SWD_PARM_VALUE_NOT_STRING"));
	        	}
	            parmValue = (String) val;
                if (!isValidParm(parmName,parmValue)) {
                	formatter.applyPattern(
                			resources.getString("SWD_UNSUPP_PARM"));
                	Object[] objs={parmName,resources.getString("SWD_SEND")};
                	throw new InvalidParmException(
                			formatter.format(objs));
                }
             }
             
        }
        else {
    		formatter.applyPattern(
    			resources.getString("SWD_PARAMETERS_NULL"));
        	Object[] objs={resources.getString("SWD_SEND")};
    			throw new InvalidParmException(
    			formatter.format(objs));
    	}   	
        return true;
    }
    

    /**
     * Accepts the twelve fixed names, any distribution or common token, any name starting with "%"
     * or "SW_", and "$" names that pass the stricter check below; anything else returns false,
     * which the caller turns into an unsupported-parameter error.
     */
    static private boolean isValidParm(String parmName,String parmValue) throws InvalidParmException {
    	if (parmName.equals("SourceHost")) {
    		return true;
    	}
        if (parmName.equals("FileName")) {
    		return true;
    	}
        if (parmName.equals("OrigPath")) {
    		return true;
    	}
        if (parmName.equals("DestPath")) {
    		return true;
    	}
        if (parmName.equals("OrigPreScript")) {
    		return true;
    	}
        if (parmName.equals("OrigPostScript")) {
    		return true;
    	}
        if (parmName.equals("DestPreScript")) {
    		return true;
    	}
        if (parmName.equals("DestPostScript")) {
    		return true;
    	}
       	if (parmName.equals("CodePageTranslation")) {
    		return true;
    	}
       	if (parmName.equals("Recursive")) {
    		return true;
    	}
       	if (parmName.equals("FailOnPostScript")) {
    		return true;
    	}
    	if (parmName.equals("OriginData")) {
    		return true;
    	}
    	
    	if (SwdDistributionTokens.isDistToken(parmName, parmValue)) {
    		return true;
    	}

       	if (parmName.startsWith("%")) {
    		return true;
    	}
       	if (parmName.startsWith("SW_")) {
			return true;      		
       	}
       	
       	if (ParametersValidator.isCommonToken(parmName, parmValue)) {
       	    return true;
       	}
    	// The "$" check runs last, so a name already accepted as a token never reaches it. If the
    	// rest of the name passes isValidSP, the value must be exactly "PREREQ" or "EXREQ":
    	// "PREREQ" passes, while "prereq" throws SWD_INVALID_SW_DEP_SPEC. A name that fails
    	// isValidSP throws SWD_INVALID_SW_DEP rather than returning false.
    	if (parmName.startsWith("$")) {
    		if (SwdParametersValidator.isValidSP(parmName.substring(1))) {
    	 		if (parmValue.equals("PREREQ") ||
    	 		    parmValue.equals("EXREQ")) {
    					return true;
    	 		}
    	 		else {
                    throw new InvalidParmException(
                            resources.getString("SWD_INVALID_SW_DEP_SPEC"));

    	 		}
				
    		}
    		else {
                throw new InvalidParmException(
                        resources.getString("SWD_INVALID_SW_DEP"));
    		}
    	}
    	return false;
    }
    
   
}
