/*
 * Identifies one gateway's or depot's status within a plan run by four values: plan ID, activity
 * ID, recursion number and a label holding the gateway or depot name. It is intended as a hash
 * key. equals compares all four values, and hashCode hashes the same four joined with '#', so
 * equal keys always produce equal hashes.
 */
package com.syrerio.apm.monitor;

public class GatewayStatusKey {
    public final static String bin_copyright = 
	"\n\nLicensed Materials - Property of Acme \n" +
	"5698-SWD \n" +
	"(C)Copyright Acme Corporation 2000, 2002 All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with Acme Corporation.\n\n";

    /**
     * The fields are public and mutable. Changing one after the key is stored in a hashed
     * collection changes its hash, and the entry can no longer be found.
     */
    public String plan_id;
    public int act_id;
    public int rec_num;
    public String gatewayLabel;			

    public GatewayStatusKey (MiniGatewayStatus miniGWStat) {
	this.plan_id = miniGWStat.getPlanId();
	this.act_id = miniGWStat.getActivityId();
	this.rec_num = miniGWStat.getRecNum();
	this.gatewayLabel = miniGWStat.getGatewayName();
    }

    /**
     * A depot key puts the depot name in gatewayLabel. A depot key and a gateway key with the same
     * name, plan, activity and recursion are therefore equal.
     */
    public GatewayStatusKey (MiniDepotStatus miniDpStat) {
	this.plan_id = miniDpStat.getPlanId();
	this.act_id = miniDpStat.getActivityId();
	this.rec_num = miniDpStat.getRecNum();
	this.gatewayLabel = miniDpStat.getDepotName();
    }

    public GatewayStatusKey (String plan_id, int act_id, int rec_num, String label) {
	this.plan_id = plan_id;
	this.act_id = act_id;
	this.rec_num = rec_num;
	this.gatewayLabel = label;
    }
	
    public String getGatewayLabel() {
	return gatewayLabel;
    }

    public boolean equals(Object other) {
	if (!(other instanceof GatewayStatusKey)) return false;
	GatewayStatusKey other_re_key = (GatewayStatusKey) other;
	// plan_id and gatewayLabel must be non-null on this key, or equals throws
	// NullPointerException. Null values on the other key simply make equals return false.
	return (this.plan_id.equals(other_re_key.plan_id) &&
		this.act_id == other_re_key.act_id &&
		this.rec_num == other_re_key.rec_num &&               
		this.gatewayLabel.equals(other_re_key.getGatewayLabel()));
    }

    public int hashCode() {
	// For example, label "gw1", activity 3, recursion 2 and plan "P" hash the string "gw1#3#2#P".
	return (gatewayLabel + "#" + String.valueOf(act_id) + "#" + String.valueOf(rec_num) +
		"#" + plan_id).hashCode();
    }
}
