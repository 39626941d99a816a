/*
 * Captures a snapshot of a plan's status values and, when an activity is given, that activity's id
 * and statuses, so that rollback can later write them back onto the instances. Execution
 * statistics are kept as Java-serialized bytes rather than as a reference, so later changes to the
 * live stats object do not alter the snapshot. commit keeps nothing and changes nothing.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.ExecutionStats;
import com.syrerio.apm.util.Trace;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class TransactionalParameters {

    public TransactionalParameters(ActivityPlanInstance planInstance, ActivityInstance activityInstance) {
        this.planStatus_ = planInstance.getStatus();
        this.planPreviousStatus_ = planInstance.getPreviousStatus();
        // With no activity, the plan's entriesStats are snapshotted instead of activity target
        // stats; rollback must get the same null or non-null activity so the stats go back to the
        // field they came from.
        if (activityInstance!=null) {
            this.opId_ = activityInstance.getApplSpecId();
            this.activityStatus_ = activityInstance.getStatus();
            this.activityPreviousStatus_ = activityInstance.getPreviousStatus();
            setTargetsStats(activityInstance.targetStats);
        } else {
            setTargetsStats(planInstance.entriesStats);
        }
    }

    
    /**
     * Leaves opId null, every status zero and no stats bytes, so getTargetsStats returns null
     * until setTargetsStats is called.
     */
    public TransactionalParameters() {
        super();
    }
    
    public void commit() {
    }
    
    public void rollback(ActivityPlanInstance planInstance, ActivityInstance activityInstance) throws Exception {
        planInstance.setPreviousStatus(this.planPreviousStatus_);
        planInstance.setStatus(this.planStatus_);
        if (activityInstance!=null) {
            activityInstance.setApplSpecId(this.opId_);
            activityInstance.setStatus(this.activityStatus_);
            activityInstance.setPreviousStatus(this.activityPreviousStatus_);
            // Each getTargetsStats call deserializes a new object, so the restored stats share no
            // state with the snapshot.
            activityInstance.targetStats = getTargetsStats();
        } else {
            planInstance.entriesStats = getTargetsStats();
        }
    }

    
    // ActivityInstance 
    public void setOpId(String id) {
        this.opId_ = id;
    }
    public String getOpId() {
        return this.opId_;
    }
    public void setActivityStatus(int status) {
        this.activityStatus_ = status;
    }
    public int getActivityStatus() {
        return this.activityStatus_;
    }
    public void setActivityPreviousStatus(int status) {
        this.activityPreviousStatus_ = status;
    }
    public int getActivityPreviousStatus() {
        return this.activityPreviousStatus_;
    }
    public void setTargetsStats(ExecutionStats stats) {
        // Any exception while writing is caught and ignored, leaving targetsStats_ at its earlier
        // value.
        try {
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bao);
            oos.writeObject(stats);
            oos.close();
            this.targetsStats_ = bao.toByteArray();
        } catch (Exception unhandle) {
        }
    }
    public ExecutionStats getTargetsStats() {
        ExecutionStats stats = null;
        // A null byte array or any read or cast failure is caught, and null is returned.
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(this.targetsStats_));
            stats = (ExecutionStats)ois.readObject();
        } catch (Exception unhandle) {
        }
        return stats;
    }

    // ActivityPlanInstance    
    public void setPlanStatus(int status) {
        this.planStatus_ = status;
    }
    public int getPlanStatus() {
        return this.planStatus_;
    }
    public void setPlanPreviousStatus(int status) {
        this.planPreviousStatus_ = status;
    }
    public int getPlanPreviousStatus() {
        return this.planPreviousStatus_;
    }
        

    private String opId_;
    private int planStatus_;
    private int planPreviousStatus_;
    private int activityStatus_;
    private int activityPreviousStatus_;
    private byte[] targetsStats_;
    
    static Class queueActionClass;

    /**
     * The trace is named after the QueueAction class, which is loaded once and cached in
     * queueActionClass.
     */
    private static Trace trace = new Trace((queueActionClass!=null ? queueActionClass : (queueActionClass = loadClass("com.syrerio.apm.core.QueueAction"))).getName());

    static Class loadClass(String cl) {
        Class c = null;
        try {
            c = Class.forName(cl);
        } catch (ClassNotFoundException e) {
            // Rethrowing as an Error makes a missing class fail the class's static initialization.
            throw new NoClassDefFoundError(e.getMessage());
        }
        return c;
    }
}
