/*
 * Declares how a target specification resolves into a Vector for an ActivityPlan and an int when,
 * optionally with a dynamic flag, and how it exposes its spec string, a one-character DB code and
 * an XML type name.
 */
package com.syrerio.apm.model;

import java.util.Vector;

public interface SingleTargetsSpec 
{

	public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	public Vector resolve(ActivityPlan pl, int when);
	public Vector resolve(ActivityPlan pl, int when, boolean bDynamic);
	public String getSpecString();
	public void setSpecString(String newSpec);
	public char getDBCode();
	public String getXMLType();


}
