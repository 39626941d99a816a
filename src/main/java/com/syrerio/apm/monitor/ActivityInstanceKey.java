/*
 * Identifies one activity instance by plan id, activity id and record number, for use as a hash
 * key. It can be built directly or from a MiniActivityStatus. equals and hashCode both depend on
 * all three fields, so keys made from separate sources match whenever the values agree.
 */
package com.syrerio.apm.monitor;

public class ActivityInstanceKey  {

  public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n" +
      "5698-SWD \n" +
      "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
  
	/**
	 * Public mutable fields: changing one while the key sits in a hash table changes its hash, and
	 * the entry can no longer be found.
	 */
	public String plan_id;
	public int act_id;
	public int rec_num;

	public ActivityInstanceKey(MiniActivityStatus _mas) {
		this.plan_id = _mas.getPlanId();
		this.act_id = _mas.getActivityId();
		this.rec_num = _mas.getRecNum();
	}

	public ActivityInstanceKey(String plan_id, int act_id, int rec_num) {
		this.plan_id = plan_id;
		this.act_id = act_id;
		this.rec_num = rec_num;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof ActivityInstanceKey)) {
			return false;
		}
		ActivityInstanceKey other = (ActivityInstanceKey)obj;
		// The plan id is compared by value with equals, the two numbers by ==.
		return (this.plan_id.equals(other.plan_id) && (this.act_id == other.act_id) && (this.rec_num == other.rec_num));
	}

	public int hashCode() {
		// Hashes the string act#rec#plan, for example 3#1#P for activity 3, record 1, plan P;
		// equal keys build equal strings, so the hash agrees with equals.
		return (new StringBuffer(String.valueOf(act_id)).append("#").append(String.valueOf(rec_num)).append("#").append(plan_id)).toString().hashCode();
	}   
}
