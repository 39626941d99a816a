package com.syrerio.apm.model;

import java.util.Date;

/**
 * Class <class-name>LockInfo</class-name>.
 */
public class LockInfo {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	/** Constructor with arguments.
	 * @param planId  plan identifier
	 * @param user    the lock user
	 * @param managedNode the lock managed node
	 * @param lockDate    the lock date        <code>java.util.Date</code>
	 */
	public LockInfo(String planId, String user, String managedNode, Date lockDate) {
		// Values are stored as given. The Date is kept by reference, so later changes to the
		// caller's Date show through getLockDate.
		planId_ = planId;
		user_ = user;
		managedNode_ = managedNode;
		lockDate_ = lockDate;
	}

	/**
	 * Method that sets planId.
	 * 
	 * @param planId The planId to set.
	 */
	public void setPlanId(String planId) {
		planId_ = planId;
	}

	/**
	 * Method that returns planId.
	 * 
	 * @return String.
	 */
	public String getPlanId() {
		return planId_;
	}

	/**
	 * Method that sets user.
	 * 
	 * @param user The user to set.
	 */
	public void setUser(String user) {
		user_ = user;
	}

	/**
	 * Method that returns user.
	 * 
	 * @return String.
	 */
	public String getUser() {
		return user_;
	}

	/**
	 * Method that sets managedNode.
	 * 
	 * @param managedNode The managedNode to set.
	 */
	public void setManagedNode(String managedNode) {
		managedNode_ = managedNode;
	}

	/**
	 * Method that returns managedNode.
	 * 
	 * @return String.
	 */
	public String getManagedNode() {
		return managedNode_;
	}

	/**
	 * Method that returns lockDate.
	 * 
	 * @return Date.
	 */
	public Date getLockDate() {
		return lockDate_;
	}

	/**
	 * Method that sets lockDate.
	 * 
	 * @param lockDate The lockDate to set.
	 */
	public void setLockDate(Date lockDate) {
		lockDate_ = lockDate;
	}

	/**
	 * These fields are package-private, so classes in this package can read and write them without
	 * the setters.
	 */
	String planId_ = null;
	String user_ = null;
	String managedNode_ = null;
	Date lockDate_ = null;
}
