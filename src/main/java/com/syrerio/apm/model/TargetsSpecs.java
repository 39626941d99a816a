/*
 * Holds the include and exclude lists of single target specifications, along with the resource
 * type passed to each of them. resolve asks every specification to resolve itself against a plan
 * and merges each list's results into a table of distinct targets. It then removes every excluded
 * target from the included ones. Static factories build the matching SingleTargetsSpec subclass
 * from a one-character database code or an XML type name, and extractTargetInfo splits a
 * parenthesised, comma-separated string into at most three fields.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.util.Trace;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class TargetsSpecs implements Serializable{

	public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	private Trace trace = new Trace(this.getClass().getName());

	// include/exclude flags 
	public static final char INCLUDE_USE = 'i';
	public static final char EXCLUDE_USE = 'e';
	
	// execution flags
	public static final String PLAN_SUBMISSION = "p";
	public static final String ACTIVITY_EXECUTION = "a";

	// possible values for targetResourceType_ member variable
	public static final int	UNKNOWN		= -1;
    	/**
    	 * UNKNOWN is the type both constructors start with until setTargetResourceType is called.
    	 */
    	public static final int	ENDPOINT	= 1;
	public static final int MANAGED_NODE	= 2;
	public static final int DEVICE		= 3;
	public static final int X_DEVICE	= 4;
	public static final int USER		= 5;
	public static final int X_USER		= 6;
	
	public static final int[] availabeTargetTypes = 
		{UNKNOWN, ENDPOINT, MANAGED_NODE, DEVICE, X_DEVICE, USER, X_USER};
	
        // device and user type names
        public static final String DEVICE_TYPE = "Pervasive_Device";
        public static final String USER_TYPE = "User";
	
	// database codes of the single target specifications
	public static final char QUERY_LIBRARY_DB	= 'L';
	/**
	 * Each code selects one SingleTargetsSpec subclass in targetSpecFromDBCode.
	 */
	public static final char PROFILE_DB		= 'P';
	public static final char VARIABLE_DB		= 'V';
	public static final char FILE_DB		= 'F';
	public static final char INV_QUERY_DB		= 'Q';
	public static final char LIST_DB		= 'T';
	public static final char LDAP_DB		= 'D';
	public static final char PRISTINE_DB		= 'O';
	
	// XML type names of the single target specifications
	public static final String QUERY_LIBRARY_ID	= "query_library";
	/**
	 * targetSpecFromXMLType matches these names without regard to case.
	 */
	public static final String PROFILE_ID		= "profile";
	public static final String VARIABLE_ID		= "variable";
	public static final String FILE_ID		= "file";
	public static final String INV_QUERY_ID		= "query";
	public static final String LIST_ID		= "list";
	public static final String LDAP_ID		= "enterprise_directory";
	public static final String PRISTINE_ID		= "pristine";

	public static final String[] availabeTargetSpecs = 
		{QUERY_LIBRARY_ID, PROFILE_ID, VARIABLE_ID, FILE_ID, INV_QUERY_ID, LIST_ID, LDAP_ID, PRISTINE_ID};
	
	/**
	 * Neither Vector is null after construction; resolveSingleList casts every element to
	 * SingleTargetsSpec.
	 */
	private Vector inclTargetsSpecs_; 	// set of inclusive singleTargetsSpecs
	private Vector exclTargetsSpecs_; 	// set of exclusive singleTargetsSpecs
	/**
	 * Passed to every spec's resolve; it stays UNKNOWN unless setTargetResourceType is called
	 * first.
	 */
	private int targetResourceType_; 	// hold the type of the target of this TargetSpecs	

	public TargetsSpecs() {
		inclTargetsSpecs_ = new Vector();
		exclTargetsSpecs_ = new Vector();
		//set the default
		targetResourceType_ = UNKNOWN;	
	}
	

	/**
	 * The targets string goes unchanged to the chosen constructor. Any code not listed, such as
	 * 'X', yields null, so callers must check the result.
	 */
	public static final SingleTargetsSpec targetSpecFromDBCode(char type, String targets){
		SingleTargetsSpec spec=null;
		switch (type){
			case LIST_DB:
				spec=new SpecTargetName(targets);
				break;
			case FILE_DB:
				spec=new SpecTargetByFile(targets);
				break;
			case INV_QUERY_DB:
				spec=new SpecTargetByQuery(targets);
				break;
			case PROFILE_DB:
				spec=new SpecTargetByProfileManager(targets);
				break;
			case VARIABLE_DB:
				spec=new SpecVariable(targets);
				break;
			case QUERY_LIBRARY_DB:
				spec=new SpecTargetByQueryLibrary(targets);
				break;
			case LDAP_DB:
				spec=new SpecTargetByEnterpriseDirectory(targets);
				break;
			case PRISTINE_DB:
				spec=new SpecPristineTarget(targets);
				break;
		}
		return spec;
	}
	
	/**
	 * Despite its parameter name, dbType is compared with the XML names such as list or file,
	 * ignoring case, so LIST also selects SpecTargetName. An unmatched name returns null, and a
	 * null name throws NullPointerException.
	 */
	public static final SingleTargetsSpec targetSpecFromXMLType(String dbType, String targets){
		SingleTargetsSpec spec=null;
		if (dbType.equalsIgnoreCase(LIST_ID))
			spec=new SpecTargetName(targets);
		else if (dbType.equalsIgnoreCase(FILE_ID))
			spec=new SpecTargetByFile(targets);
		else if (dbType.equalsIgnoreCase(INV_QUERY_ID))
			spec=new SpecTargetByQuery(targets);
		else if (dbType.equalsIgnoreCase(PROFILE_ID))
			spec=new SpecTargetByProfileManager(targets);
		else if (dbType.equalsIgnoreCase(VARIABLE_ID))
			spec=new SpecVariable(targets);
		else if (dbType.equalsIgnoreCase(QUERY_LIBRARY_ID))
			spec=new SpecTargetByQueryLibrary(targets);
		else if (dbType.equalsIgnoreCase(LDAP_ID))
			spec=new SpecTargetByEnterpriseDirectory(targets);
		else if (dbType.equalsIgnoreCase(PRISTINE_ID))
			spec=new SpecPristineTarget(targets);
		return spec;
	}
	
	/**
	 * A null argument becomes an empty Vector. A non-null one is kept as given, not copied, so
	 * later changes by the caller show up in resolve.
	 */
	public TargetsSpecs(Vector inclTargetsSpecs, Vector exclTargetsSpecs) {
		inclTargetsSpecs_ = (inclTargetsSpecs == null) ? new Vector()
		        : inclTargetsSpecs;
		exclTargetsSpecs_ = (exclTargetsSpecs == null) ? new Vector()
		        : exclTargetsSpecs;
		//set the default
		targetResourceType_ = UNKNOWN;
	}

	public Vector getInclTargetsSpecs() {
		return inclTargetsSpecs_;
	}

	public Vector getExclTargetsSpecs() {
		return exclTargetsSpecs_;
	}

	/**
	 * Counts specifications, not the targets they resolve to.
	 */
	public int getSpecsNum() {
		return (inclTargetsSpecs_.size() + exclTargetsSpecs_.size());
	}

	public int getTargetResourceType() {
		return targetResourceType_;
	}
	
	public void setTargetResourceType(int type) {
		targetResourceType_ = type;
	}

	/**
	 * Only INCLUDE_USE selects the include list; any other character, not just EXCLUDE_USE, adds
	 * to the exclude list.
	 */
	public void addSingleTargetsSpec(SingleTargetsSpec singleTargetsSpec,
	        char use) {
		if (use == INCLUDE_USE)
			inclTargetsSpecs_.addElement(singleTargetsSpec);
		else
			exclTargetsSpecs_.addElement(singleTargetsSpec);
	}

	/**
	 * Include {a, b, c} minus exclude {b, d} gives {a, c}; excluded targets that were never
	 * included are ignored. The order of the result follows Hashtable enumeration, not the order
	 * of the specs.
	 */
	public Vector resolve(ActivityPlan plan) throws Exception {
		
		Hashtable inclTargetsTable = resolveSingleList(plan, inclTargetsSpecs_);
		Hashtable exclTargetsTable = resolveSingleList(plan, exclTargetsSpecs_);
		
		Enumeration en=null;
		// begin boolean algebra
		
		//executes: A and ! B
		if (exclTargetsTable != null) {
			
			// Runs only when the exclude table is non-null; resolveSingleList returns null only
			// for a null list.
			en = exclTargetsTable.elements();
			Object target = null;
			while (en.hasMoreElements()) {
				target = en.nextElement();
				if (inclTargetsTable.containsKey(target)) // A and ! B
					inclTargetsTable.remove(target);
			}
			
		}
		// end boolean algebra

		// convert the hashtable into a vector
		Vector targets=new Vector(inclTargetsTable.size());
		en = inclTargetsTable.elements();
		while (en.hasMoreElements())
			targets.addElement(en.nextElement());
		
		return targets;
	}

	// resolves every single spec and collects the distinct targets
	private Hashtable resolveSingleList(ActivityPlan plan, Vector specs) throws Exception {
		
		// A null list yields null rather than an empty table.
		if (specs == null)
			return null;
		
		Vector singleSpecTargets = null;
		
		final int ADEFAULT_HASHTABLE_SIZE = 500;
		// Each target is stored as its own key and value, so a target named by several specs
		// appears once, as judged by equals and hashCode; 500 is only the initial capacity.
		Hashtable targetsTable = new Hashtable(ADEFAULT_HASHTABLE_SIZE);
		int j=0;
		trace.trace(4,"To be resolved "+specs.size()+" singleTargetsSpec");
		for (int i = 0; i < specs.size(); i++) {
			trace.trace(5,"Resolving <"+((SingleTargetsSpec)specs.elementAt(i)).getSpecString()+">");
			// An exception from any spec's resolve aborts the whole resolution and reaches the
			// caller of resolve.
			singleSpecTargets = ((SingleTargetsSpec)specs.elementAt(i)).resolve(plan, targetResourceType_);
			j=0;
			while (j<singleSpecTargets.size()){
				//only once
				if (!targetsTable.containsKey(singleSpecTargets.elementAt(j)))
					targetsTable.put(singleSpecTargets.elementAt(j), singleSpecTargets.elementAt(j));
				j++;
			}
		} // end outer for block
		return targetsTable;
	}
	
	/**
	 * Scans the characters one by one: a comma or ')' closes the current item, trimmed, into data;
	 * other characters are appended. Scanning stops at ')' or after three items. For (a, b, c) the
	 * result is a, b, c and a null fourth slot. For (a,b,c,d), the third comma ends the scan
	 * before ')' and the Exception is thrown.
	 */
	public static String[] extractTargetInfo(String target) throws Exception {
	    
	    StringTokenizer st = new StringTokenizer(target, ",");

	    String[] data = new String[4];
	    
	    char[] buffer = target.toCharArray();
	    StringBuffer item = new StringBuffer(128);
	    
	    boolean rParen = false;
	    boolean lParen = false;
	    char ch;
	    int i = 0;
	    
	    for (int index=0, len=buffer.length; (index<len)&&(!rParen)&&(i<3);) {
	        ch = buffer[index++];
	        
	        switch (ch) {
	           		            
	            case ',':
	                data[i++] = item.toString().trim();
	                item = new StringBuffer();
	                break;
	            // '(' only sets the flag and does not clear the current item, so text before it is
	            // kept: x(a) gives the item xa.
	            case '(':
	                lParen = true;
	                break;
	            case ')':
	                data[i++] = item.toString().trim();
	                item = new StringBuffer();
	                rParen = true;
	                break;
	            default:
	                item.append(ch);
	                break;
	        }
	        
	    }
	    
	    // Succeeds only when both parentheses were seen; unfilled slots stay null, so (a) returns
	    // a followed by three nulls.
	    if ((rParen)&&(lParen) && (i<=3))
	        return data;
	    else
	        throw new Exception("Systax Error");
	}
	
	/**
	 * Demonstration run: starts tracing at level 5, builds overlapping include and exclude lists
	 * of name and file specs, resolves them with a null plan, and prints each remaining target.
	 */
	public static void main(String[] args) throws Exception {
		
		Trace trace = new Trace("APMMain");
		try {
			Trace.initialize(trace, "APMMain", "D:\\tivoli_test\\traces.txt", (short)5, 10000);			
		} catch (Exception ex) {
			System.out.println("Exception  initializing traces");
			return;
		}
		
		SpecTargetName firstSingleSpec = new SpecTargetName("caio, pippo, pallino,     \t, micio");
		SpecTargetName secondSingleSpec = new SpecTargetName("sempronio, pippo, pallino,     \t, micio");
		SpecTargetName inclSingleSpec = new SpecTargetName("ciccio, pasticcio");

		SpecTargetByFile fileSingleSpec1 = new SpecTargetByFile("d:\\tivoli_test\\sp\\targets.txt");
		SpecTargetByFile fileSingleSpec2 = new SpecTargetByFile("d:\\tivoli_test\\sp\\targets1.txt");
		
		Vector inclSpecs = new Vector();		
		inclSpecs.addElement(firstSingleSpec);
		inclSpecs.addElement(secondSingleSpec);
		inclSpecs.addElement(fileSingleSpec1);
		inclSpecs.addElement(fileSingleSpec2);
		
		Vector exclSpecs = new Vector();
		// firstSingleSpec sits in both lists, so all its names are removed even where
		// secondSingleSpec names them too, because exclusion applies to the merged table.
		exclSpecs.addElement(firstSingleSpec);
		exclSpecs.addElement(inclSingleSpec);
		
		exclSpecs.addElement(fileSingleSpec1);
		
		
		TargetsSpecs newSpecs = new TargetsSpecs(inclSpecs, exclSpecs);
		try {
			Vector targets = newSpecs.resolve(null);
			for (int i=0; i<targets.size(); i++)
				System.out.println(targets.elementAt(i));
		} catch (Throwable e) {
			
			// Any Throwable is logged at level 1 and rethrown as an Exception carrying only its
			// text.
			trace.printStackTrace(1, "Got throwable from plugin", e);
			throw new Exception(e.toString());
			
			
		}
	}
}
