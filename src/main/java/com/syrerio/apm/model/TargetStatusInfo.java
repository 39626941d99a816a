/*
 * Carries a target's name, optional ID and current and previous status, with a one-step undo: each
 * status setter saves the value it overwrites and raises a changed flag, rollbackStatus restores
 * saved values whose flag is set, and commitStatus clears the flags to accept the changes. Static
 * helpers take a Hashtable of these objects keyed by string and split it into buckets by current
 * status or by previous status. The current status is kept within 0 to 9; the previous status is
 * not checked.
 */
package com.syrerio.apm.model;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

//
// contains detail activity information for a target
//
public class TargetStatusInfo {
    private String name_;
    private String id_;
    private int status_;
    private int prevStatus_;
    /**
     * Each holds the value replaced by the latest setStatus or setPreviousStatus call;
     * rollbackStatus reads them only while the matching changed flag is set.
     */
    private int oldStatus_, oldPrevStatus_;

    public static final int WAITING = 0;
    public static final int REGISTERED = 1;
    public static final int STARTED = 2;

    /**
     * Rejects a status outside 0 to 9 with an Exception before storing anything; the ID stays null
     * with this constructor.
     */
    public TargetStatusInfo(String targetName, int status, int prevStatus) throws Exception
    {
        name_ = targetName;
        if (status < 0 || status > 9)
            throw new Exception("Invalid status value");
        status_ = status;
        prevStatus_ = prevStatus;
        oldStatus_ = status;
        oldPrevStatus_ = prevStatus;
    }

    public TargetStatusInfo(String targetName, String targetID, int status, int prevStatus) throws Exception
    {
        name_ = targetName;
        id_ = targetID;
        if (status < 0 || status > 9)
            throw new Exception("Invalid status value");
        status_ = status;
        oldStatus_ = status_;
        prevStatus_ = prevStatus;
        oldPrevStatus_ = prevStatus;
    }

    public String getName()
    {
        return name_;
    }

    public String getID()
    {
        return id_;
    }

    public int getStatus()
    {
        return status_;
    }

    public int getPrevStatus()
    {
        return prevStatus_;
    }

    public void setName(String name)
    {
        name_ = name;
    }

    public void setId(String id)
    {
        id_ = id;
    }

    /**
     * Only one level of undo is kept: from status 2, setStatus(5) then setStatus(7) saves 5, so a
     * rollback returns to 5, not 2.
     */
    public void setStatus(int status) throws Exception
    {
        if (status < 0 || status > 9)
            throw new Exception("Invalid status value");
        oldStatus_ = status_;
        status_ = status;
        statusChanged_ = true;
    }

    //
    // groups targets-status into 10 hashtables depending on status
    //
    public static Hashtable groupTargets(Hashtable targetsStatus)
    {
        Hashtable result = new Hashtable();
        Enumeration targetsStatusVal = targetsStatus.elements();
        Enumeration targetsStatusKey = targetsStatus.keys();

        // Pre-creates buckets keyed "0" to "9" so every status allowed by the constructors and
        // setStatus finds its bucket, and empty buckets are still present in the result.
        for (int i = 0; i <= 9; i++)
            result.put(Integer.toString(i), new Hashtable());

        // Walks keys() and elements() in step, relying on Hashtable giving both in the same order
        // while the table is not modified.
        while (targetsStatusKey.hasMoreElements()) {
            String keyVal = (String)targetsStatusKey.nextElement();
            TargetStatusInfo targetStatus = (TargetStatusInfo)targetsStatusVal.nextElement();

            Hashtable activity = (Hashtable)result.get(Integer.toString(targetStatus.getStatus()));
            activity.put(keyVal, targetStatus);
        }	// while

        return result;
    }	// groupTargets

    public static Hashtable getByPreviousStatus(Hashtable targetsStatus, boolean prevIsWaiting)
    {
        Hashtable result = new Hashtable();
        Enumeration targetsStatusKeys = targetsStatus.keys();
        Enumeration targetsStatusVals = targetsStatus.elements();

        while (targetsStatusKeys.hasMoreElements()) {
            String keyVal = (String) targetsStatusKeys.nextElement();
            TargetStatusInfo targetStatus = (TargetStatusInfo) targetsStatusVals.nextElement();

            if (prevIsWaiting) {
                if (targetStatus.getPrevStatus() == TargetStatusInfo.WAITING) {
                    result.put(keyVal, targetStatus);
                }
            } else if (targetStatus.getPrevStatus() != TargetStatusInfo.WAITING)
                result.put(keyVal, targetStatus);
        } // while

        // Returns null rather than an empty table when nothing matches, so callers must test for
        // null.
        if (result.size() != 0)
            return result;
        else
            return null;
    }	// getByPreviousStatus

    // Hash0 -> previous status is 0
    // Hash1 -> previous status is 9
    // Hash2 -> previous status is any other value
    public static Hashtable[] groupByPreviousStatus(Hashtable targets)
    {
        Hashtable hash0 = new Hashtable();
        Hashtable hash1 = new Hashtable();
        Hashtable hash2 = new Hashtable();
        Hashtable[] result = {hash0, hash1, hash2};

        for (Iterator iter = targets.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry)iter.next();
            TargetStatusInfo targetStatus = (TargetStatusInfo)entry.getValue();
            Object targetName = entry.getKey();

            // An entry goes into exactly one bucket: WAITING is tested first, then
            // Status.REGISTERED, and everything else, including negative or out-of-range previous
            // statuses, falls into the third.
            if (targetStatus.getPrevStatus() == TargetStatusInfo.WAITING)
                hash0.put(targetName, targetStatus);
            else if (targetStatus.getPrevStatus() == Status.REGISTERED)
                hash1.put(targetName, targetStatus);
            else
                hash2.put(targetName, targetStatus);
        }

        return result;
    }

    /**
     * No range check here, unlike setStatus, so any int can become the previous status.
     */
    public void setPreviousStatus(int status) {
        oldPrevStatus_ = prevStatus_;
        prevStatus_ = status;
        prevStatusChanged_ = true;
    }	// setPreviousStatus

    public void rollbackStatus() {
        if (statusChanged_) {
            status_ = oldStatus_;
            statusChanged_ = false;
        }
        if (prevStatusChanged_) {
            prevStatus_ = oldPrevStatus_;
            prevStatusChanged_ = false;
        }
    }	// rollbackStatus

    /**
     * After a commit the saved values are kept but ignored, so a later rollback with no new change
     * does nothing.
     */
    public void commitStatus() {
        statusChanged_ = false;
        prevStatusChanged_ = false;
    } // commitStatus

    private boolean statusChanged_ = false;
    private boolean prevStatusChanged_ = false;

    public final static   String bin_copyright="\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

}
