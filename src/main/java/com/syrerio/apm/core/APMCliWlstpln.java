/*
 * Lists plans from the database in locale-collated name order. specificExecute opens a DBInterface
 * session, parses -l, -p, -e and -Q key=value arguments, and checks every -Q key against
 * validParameters_. When the recursion-type parameter is present, prepareOutput renders plans of
 * the matching recurrence type as a table of name, type and recurrence. Otherwise plans of type
 * "T", or "E" with -e, are printed one name per line, optionally limited to one plan by -p and
 * followed by descriptions with -l. Each return path after the session opens releases it.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.BasePlanInfo;
import com.syrerio.apm.model.FrequencyInformation;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.QuickSort;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

class APMCliWlstpln extends APMCli {

	public final static String bin_copyright = 
		"\n\n" +
		"Licensed Materials - Property of Example Vendor \n" +
		"5698-SWD \n" +
		"(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n"+
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	// default validation param
	private static Hashtable validParameters_ = new Hashtable();

	static {
		// Only the recursion-type key is accepted; validation looks keys up, so the empty-string
		// value just marks presence.
		validParameters_.put(APMCliOverrideParms.RECURSION_TYPE, "");
	}

	/**
	 * -Q key/value pairs from the current command line, filled during parsing and read after
	 * validation.
	 */
	Hashtable planParameters_;

	public APMCliWlstpln(String name, String[] arguments) throws Exception {
		
		super(name, arguments);
		planParameters_= new Hashtable();
	} 
    
    public void specificExecute( String[] args ) throws Exception {
	
		trace.trace( 4, "This is wlstpln" );//$NON-NLS-1$
		// This local String hides the inherited output object, which is why the rest of the method
		// reaches that object through super.
		String cmdOutput_ = "";
		extractIOMKey(args);
	
		DBInterface dbi = null;
		// A failed connection sets CONNECTION_RIM_FAILED with message AMN0005 and returns without
		// throwing.
		try {
			dbi = new DBInterface(true);
		} catch (Exception e) {
			String rtnMsg = Logger.getInstance().getLog("AMN0005");//$NON-NLS-1$
			super.cmdOutput_.setRc( APMCliReturnCode.CONNECTION_RIM_FAILED );
			super.cmdOutput_.setRtnMsg( rtnMsg );
			return;
		}
		boolean lFlag = false;
		String pFlag = null;
		StringBuffer output = new StringBuffer();
		boolean plansFound = false;
		boolean xFlag = false;
	
		try {
		for (int i = 0; i < args.length; i++) {
			
			trace.trace( 5, "analyze ->" +//$NON-NLS-1$
				args[i] + "<-" );//$NON-NLS-1$
	
			String arg = args[i];
			String option = args[i].substring(0, 2);
	
			if (option.equals("-l") ) {//$NON-NLS-1$
				lFlag = true;
			} else if (option.equals("-p") ) {//$NON-NLS-1$

				trace.trace( 4, "Got plan name:" + args[i] );//$NON-NLS-1$
				pFlag = args[i].substring(3);
				trace.trace( 4, "command called for plan >" + pFlag + "<" );//$NON-NLS-1$ //$NON-NLS-2$
		    	
	    	}  else if (option.equals("-e") ) {
	    		xFlag = true; 
	    	}
	    	
		    if (option.equals("-Q")) {
		    	   
		    	// Parses "-Qkey=value": for "-Qtype=T" the '=' is at index 6, so the key is
		    	// "type". The post-increment then moves the start to 7 for the value "T". Without
		    	// '=', indexOf gives -1 and substring throws, which the catch below turns into a
		    	// session release and rethrow.
		    	int i_eq = arg.indexOf('=');
		    	String key = arg.substring(2, i_eq++);
		    	String val = arg.substring(i_eq);
		    	trace.trace(4, "Got parameter ->" + key + "=" + val);
				planParameters_.put(key, val);
		    }
		   
		     
			
		}
	
		} catch (RuntimeException e) {
			dbi.releaseRIMSession();
			throw e;
		}
		try {
			validateParameters();
		} catch (IllegalArgumentException e) {
			super.cmdOutput_.setRc( APMCliReturnCode.PARAMETER_NO_VALID );
			super.cmdOutput_.setRtnMsg( e.getMessage() );
			dbi.releaseRIMSession();
			return;
		}
		
		PlanManager pm = new PlanManager( dbi );
		Hashtable phtable;
		
		// A recursion-type parameter switches to the table listing; in that branch -l, -p and -e
		// are not consulted and an empty result is not treated as an error.
		String pValue = (String)planParameters_.get(APMCliOverrideParms.RECURSION_TYPE);
		
		if (pValue != null) {
			trace.trace(4, "P_value : " + pValue);
			
			int recType = FrequencyInformation.NORECURSION;
			
			if (pValue.equals(APMCliOverrideParms.TIME_INTERVAL)) {
				recType = FrequencyInformation.TIMEINTERVAL;
			}else if (pValue.equals(APMCliOverrideParms.DATE_INTERVAL)) {
				recType = FrequencyInformation.DATEINTERVAL;
			} else if (pValue.equals(APMCliOverrideParms.DAYS_OF_WEEK)) {
				recType = FrequencyInformation.DAYSOFWEEK;
			}else if (pValue.equals(APMCliOverrideParms.NO_RECURSION)) {
				recType = FrequencyInformation.NORECURSION;
			}else if (pValue.equals(APMCliOverrideParms.DAYS_OF_MONTH)) {
				recType = FrequencyInformation.DAYSOFMONTH;
			}else if (pValue.equals(APMCliOverrideParms.ONLY_RECURSION)) {
				recType = FrequencyInformation.ONLY_RECURSION;
			}else if (pValue.equals("*")) {
				recType = FrequencyInformation.ALL;
			} else {
				String rtnMsg = Logger.getInstance().getLog("AMN0041", new Object[]{pValue});
				super.cmdOutput_.setRc( APMCliReturnCode.PARAMETER_NO_VALID );
				super.cmdOutput_.setRtnMsg( rtnMsg );
				dbi.releaseRIMSession();
				return;
			}
			
			trace.trace(4, "rectype : " + recType);
			
			phtable = pm.listPlans(recType);
			Vector planVector = new Vector();
			Enumeration enumeration = phtable.elements();
			// The keys array is filled in step with planVector, pairing each name's collation key
			// with the element at the same index for the paired sort.
			CollationKey[] keys = new CollationKey[phtable.size()];
			Collator collator = Collator.getInstance(Locale.getDefault());
			int ctr = 0;
			while (enumeration.hasMoreElements()){
				BasePlanInfo pinfo = (BasePlanInfo)enumeration.nextElement();
				planVector.addElement(pinfo);
				keys[ctr++] = collator.getCollationKey(pinfo.getPlanName());
			}
			
			QuickSort.sort(keys, planVector);
			output = prepareOutput(planVector);
	
		}else {
			// Without -e plans are listed by type "T", and with it by type "E".
			if (!xFlag) {
				phtable = pm.listPlans("T");
			} else {
				phtable = pm.listPlans("E");
			}
			// Emptiness is checked before -p filtering, so a named plan that is missing from a
			// non-empty repository is reported by AMN0128 below instead.
			if (phtable.isEmpty()) {
				String rtnMsg = this.log.getLog("AMN0032");
				trace.trace(3, "Empty repository");
				super.cmdOutput_.setRtnMsg( rtnMsg );
				super.cmdOutput_.setRc( APMCliReturnCode.PLAN_LIST_EMPTY );
				dbi.releaseRIMSession();
				return;
			}
			Enumeration e2 = null;
			BasePlanInfo pi = null;
			Vector planVector = new Vector();
			
			e2 = phtable.elements();
			CollationKey[] keys = new CollationKey[phtable.size()];
			Collator collator = Collator.getInstance(Locale.getDefault());
			int ctr = 0;
			while (e2.hasMoreElements()) {
				pi = (BasePlanInfo) e2.nextElement();
				String pn = pi.getPlanName();
				// With -p only the plan whose name equals it exactly is kept, and plansFound
				// records that it was seen; ctr counts kept plans only.
				if (null != pFlag)
				{
					if (!pFlag.equals(pn))
					{
						continue;
					}
					plansFound = true;
				}
				planVector.addElement(pi);
				keys[ctr++] = collator.getCollationKey(pi.getPlanName());
			}
			
			if (null != pFlag && !plansFound)
			{
				trace.trace( 3, "Plan not in repository");
				String rtnMsg = this.log.getLog("AMN0128", new Object[]{pFlag});
				super.cmdOutput_.setRc( APMCliReturnCode.PLAN_NO_VALID );
				super.cmdOutput_.setRtnMsg( rtnMsg );
				dbi.releaseRIMSession();
				return;	
			}
			
			QuickSort.sort(keys, planVector);
	
			int pln = planVector.size();
			
			
			// one line per plan, with its description when -l is given
			for (int i = 0; i < pln; i++) {
				pi = (BasePlanInfo)planVector.elementAt(i);
				output.append(pi.getPlanName());
				if (lFlag) {
					// A null description adds nothing, so the line holds just the name.
					if (pi.getDescription() != null) {
						output.append("  ").append(pi.getDescription());
					}
				}
				output.append("\n");
			}
		}
		// Both branches end here with the built text and code 0.
		cmdOutput_ = output.toString();

		super.cmdOutput_.setOutputCmd(cmdOutput_);
		super.cmdOutput_.setRc( 0 );
		trace.trace( 5, "Done.");//$NON-NLS-1$
		dbi.releaseRIMSession();
    	
    }

	/**
	 * Rejects any parameter that is not listed in validParameters_.
	 */
	private void validateParameters() throws IllegalArgumentException {
		// Stops at the first unlisted key and throws its AMN0041 message, which specificExecute
		// turns into PARAMETER_NO_VALID.
		trace.trace(4,"Validating parameters");
		Enumeration enumeration = this.planParameters_.keys();
		while (enumeration.hasMoreElements()) {
			String key = (String) enumeration.nextElement();
			if ((validParameters_.get(key)) == null) {
				String rtnMsg = Logger.getInstance().getLog("AMN0041", new Object[] {key});
				throw new IllegalArgumentException(rtnMsg);
			}
		}
	}
    
    
	/**
	 * Renders a leading blank line, a dashed header and one row per plan with name, type and a
	 * recurrence text such as the time-interval name, '=' and the interval. No recursion shows "-"
	 * and the four stopped states show "st"; any other type leaves the column empty.
	 */
	private StringBuffer prepareOutput(Vector planVector) {
		int fieldDimension[] = { 1, 27, 40, 60 };
		StringBuffer outputBuffer = new StringBuffer();
		String columns[] = new String[3];

		try {

			outputBuffer.append("\n");
			outputBuffer
					.append(super.formatHeader(fieldDimension, '-', 2));

			int rows = planVector.size();

			for (int i = 0; i < rows; i++) {

				BasePlanInfo pi = (BasePlanInfo)planVector.elementAt(i);
				columns[0] = pi.getPlanName();
				columns[1] = pi.getType();
				
				StringBuffer recValue = new StringBuffer();
				if (pi.getRecType() == FrequencyInformation.TIMEINTERVAL) {
					recValue.append(APMCliOverrideParms.TIME_INTERVAL).append("=");
					recValue.append(pi.getTimeInterval());
				}else if (pi.getRecType() == FrequencyInformation.DATEINTERVAL) {
					recValue.append(APMCliOverrideParms.DATE_INTERVAL).append("=");
					recValue.append(pi.getDateInterval());
				} else if (pi.getRecType() == FrequencyInformation.DAYSOFWEEK) {
					recValue.append(APMCliOverrideParms.DAYS_OF_WEEK).append("=");
					recValue.append(pi.getDaysOfWeek());
				} else if (pi.getRecType() == FrequencyInformation.DAYSOFMONTH) {
					recValue.append(APMCliOverrideParms.DAYS_OF_MONTH).append("=");
					recValue.append(pi.getDaysOfMonth());
				} else if (pi.getRecType() == FrequencyInformation.NORECURSION) {
					recValue.append("-");
				}else if (pi.getRecType() == FrequencyInformation.EXPIRED ||
					    pi.getRecType() == FrequencyInformation.STOPERROR ||
					    pi.getRecType() == FrequencyInformation.STOPOVERLAP ||
					    pi.getRecType() == FrequencyInformation.STOPUSER ) {
					recValue.append("st");
				}
				
				columns[2] = recValue.toString();
				
				outputBuffer.append(super.formatOutput(fieldDimension, columns, 2, true));
			}

			return outputBuffer;

		} catch (Exception e) {
			// An exception is only traced, and the rows built so far are returned.
			trace.trace(2, "ERROR: " + e);
		}
		return outputBuffer;
	}
    

}
