/*
 * Identifies one run of a plan by its plan ID and recursion number so it can serve as a key in
 * hash-based collections; equals and hashCode both use exactly these two fields.
 */
package com.syrerio.apm.monitor;

public class PlanInstanceKey {
    public static final String bin_copyright = 
		"\n\nLicensed Materials - Property of ExampleCo \n" +
		"5698-SWD \n" +
		"(C)Copyright ExampleCo 2000, 2002 All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with ExampleCo.\n\n";
    
    /**
     * Both fields are public and not final; changing either one while the key sits in a hash map
     * changes its hash, and the entry can then no longer be found.
     */
    public String plan_id; 
    public int rec_num;
    
    public PlanInstanceKey(MiniPlanStatus status) {
	plan_id = status.getPlanId();
	rec_num = status.getRecNum();
    }
    
    public PlanInstanceKey(String id, int r_num) {
	plan_id = id;
	rec_num = r_num;
    }

    public boolean equals(Object obj) {
	if( !(obj instanceof PlanInstanceKey))
	    return false;
	PlanInstanceKey key = (PlanInstanceKey)obj;
	// plan_id must not be null on this key, or the call throws NullPointerException.
	return plan_id.equals(key.plan_id) && rec_num == key.rec_num;
    }

    public int hashCode() {
	// Plan piano1 with recursion 2 hashes the string '2#piano1'. Equal keys build the same string,
	// so they always get equal hashes.
	String s = String.valueOf(rec_num)+"#"+plan_id;
	return s.hashCode();
    }

    /** for testing of the hash code */
    public static void main(String [] args) {
	// k1 to k3 print the same value; k4 differs only in its recursion number.
	String id = "piano1";
	String other_id = "piano1";
	PlanInstanceKey k1 = new PlanInstanceKey(id,2);
	PlanInstanceKey k2 = new PlanInstanceKey("piano1", 2);
	PlanInstanceKey k3 = new PlanInstanceKey(other_id, 2);
	PlanInstanceKey k4 = new PlanInstanceKey("piano1", 3);
	System.out.println(String.valueOf(k1.hashCode()));
	System.out.println(String.valueOf(k2.hashCode()));
	System.out.println(String.valueOf(k3.hashCode()));
	System.out.println(String.valueOf(k4.hashCode()));	
    }    
}
