/*
 * Holds the mutable state of one activity on one target inside a plan: identity (plan, activity,
 * recursion number, target name and OID), the gateway and depot it goes through, current and
 * previous status, timing and error details. Both constructors start the status pair at
 * Status.WAITING and leave times and errors empty; callers then fill fields through the setters as
 * the activity progresses, and clone() hands out shallow copies.
 */
package com.syrerio.apm.model;

import java.util.Date;

//
// general detail class for an activity on a target
//
public class TargetStatus implements Cloneable {
    private String planID_;
    private int activityID_;
    private String targetName_;
    private String gatewayName_;
    private String depotName_;
    private int recursionNumber_;
    private String targetOID_;
    private String gatewayOID_;
    private String depotOID_;
    private int status_;
    private int prev_status_;
    private Date startTime_;
    private Date completionTime_;
    private String errorInfo_;
    private int errorCode_;
    private boolean isDepot_;
    private boolean isGateway_;

    /**
     * Holds one of the resource type codes from TargetsSpecs (UNKNOWN, ENDPOINT, MANAGED_NODE and
     * so on); the short constructor sets UNKNOWN, which is -1.
     */
    private int targetType_;

    public static final String unknown_oid = "-----";

    /**
     * Builds a status with only the target name known; OIDs, gateway and depot names stay null
     * until set, and the error code starts at 0.
     */
    public TargetStatus(String planID, int activityID, int recursionNumber, String targetName) {
        planID_ = planID;
        activityID_ = activityID;
        recursionNumber_ = recursionNumber;
        targetOID_ = null;
        status_ = Status.WAITING;
        prev_status_ = Status.WAITING;
        gatewayOID_ = null;
        depotOID_ = null;
        targetName_ =  targetName;
        gatewayName_ = null;
        depotName_ = null;
        startTime_ = null;
        completionTime_ = null;
        errorInfo_ = null;
        isDepot_ = false;
        isGateway_ = false;
        errorCode_ = 0;

        targetType_ = TargetsSpecs.UNKNOWN;
    }

    /**
     * Builds a status for a target already located: the OID and type come from the caller, and the
     * given gateway name is stored as both the gateway name and the depot name, while the gateway
     * and depot OIDs remain null.
     */
    public TargetStatus(String planID, int activityID, int recursionNumber, String targetName, String targetOID, String gatewayName, int target_type) {
        planID_ = planID;
        activityID_ = activityID;
        recursionNumber_ = recursionNumber;
        targetOID_ = targetOID;
        status_ = Status.WAITING;
        prev_status_ = Status.WAITING;
        gatewayOID_ = null;
        depotOID_ = null;
        targetName_ = targetName;
        gatewayName_ = gatewayName;
        depotName_ = gatewayName;
        startTime_ = null;
        completionTime_ = null;
        errorInfo_ = null;
        isDepot_ = false;
        isGateway_ = false;
        errorCode_ = 0;

        targetType_ = target_type;

    }

    /**
     * Returns a field-by-field copy from Object.clone, so the Date fields are shared with the
     * original and changing a Date object in place affects both copies; null is returned only if
     * super.clone throws, which implementing Cloneable keeps it from doing for
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object newObj = null;
        try {
            newObj = super.clone();
        } catch (Throwable e) {}
        return newObj;
    }

    public String getPlanID() {
        return planID_;
    }

    public int getActivityID() {
        return activityID_;
    }

    public void setActivityID(int transactionID) {
        activityID_ = transactionID;
    }

    public void setPlanID(String planID) {
        planID_ = planID;
    }

    public void setTargetType(int target_type) {
        targetType_ = target_type;
    }

    public int getTargetType() {
        return targetType_;
    }

    public void setRecursionNumber(int recursionNumber) {
        recursionNumber_ = recursionNumber;
    }

    public int getRecursionNumber() {
        return recursionNumber_;
    }

    public void setTargetOID(String targetOID) {
        targetOID_ = targetOID;
    }

    public String getTargetOID() {
        return targetOID_;
    }

    public void setGatewayOID(String gatewayOID) {
        gatewayOID_ = gatewayOID;
    }

    public String getGatewayOID() {
        return gatewayOID_;
    }

    public void setDepotOID(String depotOID) {
        depotOID_ = depotOID;
    }

    public String getDepotOID() {
        return depotOID_;
    }

    public void setGatewayName(String gatewayName) {
        gatewayName_ = gatewayName;
    }

    public String getGatewayName() {
        return gatewayName_;
    }

    public void setDepotName(String depotName) {
        depotName_ = depotName;
    }

    public String getDepotName() {
        return depotName_;
    }

    public void setStatus(int status) {
        status_ = status;
    }

    public int getStatus() {
        return status_;
    }

    /**
     * Plain setter with no link to setStatus: moving to a new status does not update the previous
     * one, so callers must record it themselves when they want both.
     */
    public void setPreviousStatus(int previous_status) {
        prev_status_ = previous_status;
    }

    public int getPreviousStatus() {
        return prev_status_;
    }

    public void setStartTime(Date startTime) {
        startTime_ = startTime;
    }

    public Date getStartTime() {
        return startTime_;
    }

    public void setCompletionTime(Date completionTime) {
        completionTime_ = completionTime;
    }

    public Date getCompletionTime() {
        return completionTime_;
    }

    public void setErrorInfo(String errorInfo) {
        errorInfo_ = errorInfo;
    }

    public String getErrorInfo() {
        return errorInfo_;
    }

    public void setErrorCode(int errorCode) {
        errorCode_ = errorCode;
    }

    public int getErrorCode() {
        return errorCode_;
    }

    /**
     * The depot and gateway flags are set independently; nothing here stops both from being true
     * at once.
     */
    public void setIsDepot(boolean isDepot) {
        isDepot_ = isDepot;
    }

    public boolean isDepot() {
        return isDepot_;
    }

    public void setIsGateway(boolean isGateway) {
        isGateway_ = isGateway;
    }

    public boolean isGateway() {
        return isGateway_;
    }

    public void setTargetName(String targetName) {
        targetName_ = targetName;
    }

    public String getTargetName() {
        return targetName_;
    }


    public final static   String bin_copyright="\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
}
