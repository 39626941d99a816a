package com.syrerio.apm.model;

import com.syrerio.apm.util.Trace;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Target selection as two lists of SingleTargetsSpec, includes and excludes, plus one resource
 * type passed to every spec when resolving.
 */
public class TargetsSpecs implements Serializable {
    private Vector inclTargetsSpecs_; 
    private Vector exclTargetsSpecs_;
    private int targetResourceType_; 

    private Trace trace = new Trace(getClass().getName());

    public static final char INCLUDE_USE='i';
    public static final char EXCLUDE_USE='e';

    public static final String PLAN_SUBMISSION     = "p";
    public static final String ACTIVITY_EXECUTION  = "a";

    //// Different types of  Resources supported for targets
    public static final int UNKNOWN      = -1 ;
    /**
     * Passed to each spec's resolve; UNKNOWN (-1) is the default set by both constructors.
     */
    public static final int ENDPOINT     = 1;
    public static final int MANAGED_NODE = 2;
    public static final int DEVICE       = 3;
    public static final int X_DEVICE       = 4;  // exclusive Device
    public static final int USER         = 5;
    public static final int X_USER         = 6;  // exclusive User
   
    public static final String DEVICE_TYPE  = "Pervasive_Device";
    public static final String USER_TYPE    = "User";

    public static final char QUERY_LIBRARY_DB = 'L';
    public static final char PROFILE_DB = 'P';
    public static final char VARIABLE_DB = 'V';
    public static final char FILE_DB = 'F';
    public static final char INV_QUERY_DB ='Q';
    public static final char LIST_DB ='T';  // list of user or device
    public static final char LDAP_DB ='D';  


    /**
     * no argument constructor
     */
    public TargetsSpecs() {
	inclTargetsSpecs_ = new Vector();
	exclTargetsSpecs_ = new Vector();
	targetResourceType_= UNKNOWN;    //  default
    }

    //  returns the relative singleTargets Spec according to the info stored in database
    public final static SingleTargetsSpec targetSpecFromDBCode(char type, String value) {
	SingleTargetsSpec result = null;
	// Every code constant above has a case; any other char returns null.
	switch (type) {
	case LIST_DB: result = new SpecTargetName(value);		 
	break;
	case QUERY_LIBRARY_DB :  result = new SpecTargetByQueryLibrary(value);
	break;
	case LDAP_DB :  result = new SpecTargetByEnterpriseDirectory(value);
	break;
	case PROFILE_DB :  result = new SpecTargetByProfileManager(value);
	break;
	case VARIABLE_DB :  result = new SpecVariable(value);
	break;
	case FILE_DB : result = new SpecTargetByFile(value);
	break;
	case INV_QUERY_DB:  result = new SpecTargetByQuery(value);
	}
	return result;
    }


    //  returns the relative singleTargets Spec according to the XML TYPE attribute
    public final static SingleTargetsSpec targetSpecFromXMLType(String type, String value) {
	SingleTargetsSpec result = null;
	
	// Case-insensitive match; an unrecognized type returns null and a null type throws
	// NullPointerException.
	if (type.equalsIgnoreCase("list")){
		 result = new SpecTargetName(value);		
	}
	else if (type.equalsIgnoreCase("file"))	 result = new SpecTargetByFile(value);
	else if (type.equalsIgnoreCase("query"))	result = new SpecTargetByQuery(value);
	else if (type.equalsIgnoreCase("profile"))	result = new SpecTargetByProfileManager(value);
	else if (type.equalsIgnoreCase("variable"))	result = new SpecVariable(value);
	else if (type.equalsIgnoreCase("query_library"))	result = new SpecTargetByQueryLibrary(value);
	else if (type.equalsIgnoreCase("enterprise_directory"))	 result = new SpecTargetByEnterpriseDirectory(value);

	return result;
    }

    /**
     * @param includes vector of includes SingleTargetSpec
     * @param excludes vector of excludes SingleTargetSpec
     */
    public TargetsSpecs(Vector includes, Vector excludes) {
	// A null vector becomes empty; a non-null one is kept by reference, so later changes by the
	// caller show up here.
	inclTargetsSpecs_= (includes==null) ? new Vector() : includes;
	exclTargetsSpecs_= (excludes==null) ? new Vector() : excludes;
	targetResourceType_=UNKNOWN;     //  default 
    }

    /**
     * @return Returns the inclTargetsSpecs.
     */

    public Vector getInclTargetsSpecs() {
	return inclTargetsSpecs_;
    }

    /**
     * @return Returns the exclTargetsSpecs.
     */
    public Vector getExclTargetsSpecs() {
	return exclTargetsSpecs_;
    }

    public int getSpecsNum() {
	return inclTargetsSpecs_.size()+exclTargetsSpecs_.size();
    }

    /**
     * @return Returns the Resource Type of all the specs.
     */

    public int getTargetResourceType(){
	return targetResourceType_;
    }

    public void setTargetResourceType(int resourceType){
	targetResourceType_=resourceType;
    }

    public void addSingleTargetsSpec(SingleTargetsSpec single, char useType) {
	// Any useType other than INCLUDE_USE, not only EXCLUDE_USE, goes to the excludes.
	if (useType==INCLUDE_USE) inclTargetsSpecs_.addElement(single);
	else exclTargetsSpecs_.addElement(single);
    }


    /**
     * This function resolves the list of targets:
     * included targets minus excluded targets.
     * @param plan the ActivityPlan used to resolve the single specs
     * @return a Vector with the list of targets to be submitted. If there is no target an
     * empty vector is returned
     */
    public Vector resolve(ActivityPlan plan) {

	// Both tables key on the targets themselves, so duplicates across specs collapse by equals and
	// hashCode.
	Hashtable tableIncl= resolveSingleList(plan, inclTargetsSpecs_);
	Hashtable tableExcl= resolveSingleList(plan, exclTargetsSpecs_);

	Hashtable tableDoppioni = null;
	// Exclusion wins: a target is removed even when another include spec also lists it.
	if (tableExcl!=null) {
	    Enumeration doppi = tableExcl.elements(); 
	    Object componente =null;
	    while (doppi.hasMoreElements()) {
		componente=doppi.nextElement();
		// Tables map each target to itself, so removing by value removes the matching key.
		if (tableIncl.containsKey(componente))
		    tableIncl.remove(componente);
	    }	    
	}

	// Order follows Hashtable enumeration, not the order of specs or targets.
	Vector result = new Vector(tableIncl.size());
	Enumeration tutti =tableIncl.elements();

	while (tutti.hasMoreElements()) {
	    result.addElement(tutti.nextElement());
	}

	return result;
    }	

    /**
     * This function extracts the three substring inside the string parameter
     * @param s = (string) s1, s2, s3, s4
     * @return an array of string { s1, s2, s3 }
     */
    public static String[] extractTargetInfo(String s) throws Exception {
	// Reads up to three comma-separated items between '(' and ')': "(a, b, c)" gives {"a", "b",
	// "c", null} and "(a)" gives {"a", null, null, null}. The fourth slot is never filled. A
	// missing '(' or ')' or a fourth item throws; text after ')' is ignored.
	StringTokenizer st = new StringTokenizer(s, ",");
	String result[] = new String[4];
	char[] chars = s.toCharArray();
	StringBuffer token = new StringBuffer(128);	
	int i, len;
	boolean end = false;
	boolean left = false;
	int index = 0;

	// Stops at ')' or once three items are stored, so a fourth item ends the loop with end still
	// false.
	for (i=0, len=chars.length; ((i < len) && (end == false) && (index < 3)); ) {
	    char ch = chars[i++];

	    switch (ch) {
	    case '(': 
		left = true;
		break;
	    case ')':
		result[index++] = token.toString().trim();

		token = new StringBuffer();
		end = true;
		break;
	    case ',':
		result[index++] = token.toString().trim();
		token = new StringBuffer();
		break;
	    default: token.append(ch);
	    }//switch
	}//for

	if ((end == false) || (left == false) || (index > 3))
	    throw (new Exception("Systax Error"));
	return result;
    }//extractTargetInfo

    /**
     * s1 and f1 are in both lists, so none of their targets appear in the output.
     */
    public static void main(String s[]) {
	Trace trace = new Trace("APMMain");

	try {
	    Trace.initialize(trace,"APMMain","D:\\tivoli_test\\traces.txt", (short) 5, 10000);
	} catch(Exception e) {
	    System.out.println("Exception initializing traces");
	    return;
	}

	SpecTargetName s1 = new SpecTargetName("caio, pippo, pallino,     \t, micio");
	SpecTargetName s11 = new SpecTargetName("sempronio, pippo, pallino,     \t, micio");
	SpecTargetName s2 = new SpecTargetName("ciccio, pasticcio");
	SpecTargetByFile f1 = new SpecTargetByFile("d:\\tivoli_test\\sp\\targets.txt");
	SpecTargetByFile f11 = new SpecTargetByFile("d:\\tivoli_test\\sp\\targets1.txt");
	Vector incl = new Vector();

	incl.addElement(s1);
	incl.addElement(s11);
	incl.addElement(f1);
	incl.addElement(f11);

	Vector excl = new Vector();

	excl.addElement(s1);
	excl.addElement(s2);
	excl.addElement(f1);

	Vector result =  new TargetsSpecs(incl, excl).resolve(null);

	for (int i = 0; i < result.size(); i++)
	    System.out.println(result.elementAt(i));

    }

    /**
     * Returns null only for a null list. The first instance of a duplicate target is kept; a null
     * element throws, since Hashtable rejects null keys.
     */
    private Hashtable resolveSingleList(ActivityPlan plan,  Vector singleTargetsSpecList) {

	Vector  componenti = null;

	Hashtable actualResult = null;

	
	if (singleTargetsSpecList==null) return actualResult; 

	actualResult= new Hashtable(500);

	int count=0;

	trace.trace(4, "To be resolved " + singleTargetsSpecList.size() + " singleTargetsSpec");
	//  Giro tutti i singleTargetSpecs per il Container ( Inclusions or Exclusions)
	for (int k=0; k<singleTargetsSpecList.size(); k++) { 
	    trace.trace(5, "Resolving <" + 
		    ((SingleTargetsSpec)singleTargetsSpecList.elementAt(k)).getSpecString() + ">");	    
	    //  Risolvo lo singleTarget
	    componenti = ((SingleTargetsSpec)singleTargetsSpecList.elementAt(k)).resolve(plan,targetResourceType_);
	    for (int i=0; i<componenti.size(); i++) {
		if (!(actualResult.containsKey(componenti.elementAt(i)))) {
		    actualResult.put(componenti.elementAt(i) , componenti.elementAt(i) );
		    count++;
		}
	    }//for
	}
	return actualResult;
    }

    
}
