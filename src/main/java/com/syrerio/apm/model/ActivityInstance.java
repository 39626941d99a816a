/*
 * Tracks the run-time state of one Activity: its record number, current and previous status, an
 * application-specific ID, timing and priority, and status codes kept per depot and per gateway.
 * Current status, previous status and the application-specific ID each have their own lock object,
 * which both the getter and the setter take; the setters also synchronize on the instance. The
 * status setters accept only a fixed set of values and throw a plain Exception for the rest, and
 * getStatusName maps the current status to a display label. Execution statistics are public fields
 * that callers update directly.
 */
package com.syrerio.apm.model;

import java.util.Date;
import java.util.Hashtable;

public class ActivityInstance implements Status {
  public static final String bin_copyright="\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";


  private Activity activity;
  private int recNumber;
  private int status;
  private int prevStatus;
  private String applSpecId;
  private Date startTime;
  private Date completionTime;
  private int priority;
  private Date enqTime;

  private String statusName;

  private Hashtable depotStatusList;
  private Hashtable gwStatusList;
  /**
   * The constructor creates only targetStats; depotStats and gwStats stay null until a caller
   * assigns them.
   */
  public ExecutionStats targetStats;
  public ExecutionStats depotStats;
  public ExecutionStats gwStats;

  /**
   * With separate locks, a reader of one field can proceed while another field is being written.
   * The getters take only these locks, not the instance monitor.
   */
  private Object prevStatusLock = new Object();
  private Object statusLock = new Object();
  private Object applSpecIdLock = new Object();

  /**
   * Declared volatile so that a change made by one thread through isBusy(boolean) is visible to
   * other threads without locking.
   */
  private volatile boolean isBusy_ = false;

  /**
   * Inclusive range test against the Status bounds. The setters do not call it; they check each
   * value case by case.
   */
  public static boolean checkStatusValue(int statusValue) {
    if ((statusValue >= MIN_STATUS) && (statusValue <= MAX_STATUS))
      return true;
    else
      return false;
  }

  /**
   * Both current and previous status start as WAITING.
   */
  public ActivityInstance(Activity activity, int recNumber) throws Exception {

    this.activity = activity;
    this.recNumber = recNumber;
    status = WAITING;
    prevStatus = WAITING;

    depotStatusList = new Hashtable();
    gwStatusList = new Hashtable();
    targetStats = new ExecutionStats();
  }

  public boolean isBusy() { return isBusy_; }
  public void isBusy(boolean busy) { isBusy_ = busy; }
  public Activity getActivity() { return activity; }
  public int getRecNumber() { return recNumber; }
  public int getStatus() {
    synchronized(statusLock) { return status; }
  }

  /**
   * Reads the status under its lock, then writes the shared statusName field. A value the switch
   * does not handle leaves statusName unchanged, so the last label computed is returned, or null
   * if none has been.
   */
  public String getStatusName() throws Exception {
    int currentStatus = getStatus();

    switch (currentStatus) {
      case WAITING:
        statusName = "Waiting (W)";
        break;
      case STARTED:  //  Executing //
        statusName = "Started (St)";
        break;
      case CANCEL_PENDING:
        statusName = "Cancel Pending (CP)";
        break;
      case CANCELED:
        statusName = "Canceled (C)";
        break;
      case CANCELED_BY_CONDITION:
        statusName = "Canceled by Condition (CC)";
        break;
      case PAUSED:
        statusName = "Paused (P)";
        break;
      case SUCCESS:
        statusName = "Successful (Su)";
        break;
      case FAILED:
        statusName = "Failed (F)";
        break;
      case STARTING:
        statusName = "Starting (Sa)";
        break;
      case REGISTERED:
        statusName = "Registered (R)";
        break;
      case HOLD_BY_CONDITION:
        statusName = "Held by Condition (HP)";
        break;
      case PAUSE_PENDING:
        statusName = "Pause Pending (PP)";
        break;
      case RESUME_PENDING:
        statusName = "Resume Pending (RP)";
        break;
    }
    return statusName;
  }

  /**
   * Accepts ten statuses. HOLD_BY_CONDITION, PAUSE_PENDING, RESUME_PENDING and any other value
   * throw an Exception with no message and leave the status unchanged.
   */
  public synchronized void setStatus(int status) throws Exception {
    synchronized(statusLock) {
      Exception exc = new Exception();
      switch(status) {
        case WAITING:
          this.status = status;
          break;
        case STARTED:  //  Executing //
          this.status = status;
          break;
        case CANCEL_PENDING:
          this.status = status;
          break;
        case CANCELED:
          this.status = status;
          break;
        case CANCELED_BY_CONDITION:
          this.status = status;
          break;
        case PAUSED:
          this.status = status;
          break;
        case SUCCESS:
          this.status = status;
          break;
        case FAILED:
          this.status = status;
          break;
        case STARTING:
          this.status = status;
          break;
        case REGISTERED:
          this.status = status;
          break;
        default:
          throw exc;
      }
    }
  }

  public int getPreviousStatus() {
    synchronized(prevStatusLock) { return prevStatus; }
  }

  /**
   * Accepts and rejects values exactly as setStatus does. Neither method updates the other field,
   * so callers record the previous status themselves.
   */
  public synchronized void setPreviousStatus(int status) throws Exception {
    synchronized(prevStatusLock) {
      Exception exc = new Exception();
      switch(status) {
        case WAITING:
          prevStatus = status;
          break;
        case STARTED:  //  Executing //
          prevStatus = status;
          break;
        case CANCEL_PENDING:
          prevStatus = status;
          break;
        case CANCELED:
          prevStatus = status;
          break;
        case CANCELED_BY_CONDITION:
          prevStatus = status;
          break;
        case PAUSED:
          prevStatus = status;
          break;
        case SUCCESS:
          prevStatus = status;
          break;
        case FAILED:
          prevStatus = status;
          break;
        case STARTING:
          prevStatus = status;
          break;
        case REGISTERED:
          prevStatus = status;
          break;
        default:
          throw exc;
      }
    }
  }

  public synchronized void setApplSpecId(String applSpecId) {
    synchronized(applSpecIdLock) {
      this.applSpecId = applSpecId;
    }
  }

  public String getApplSpecId() {
    synchronized(applSpecIdLock) { return applSpecId; }
  }

  public Date getStartTime() { return startTime; }
  public void setStartTime(Date startTime) { this.startTime = startTime; }
  public Date getCompletionTime() { return completionTime; }
  public void setCompletionTime(Date completionTime) { this.completionTime = completionTime; }
  public int getPriority() { return priority; }
  public void setPriority(int priority) { this.priority = priority; }
  public Date getEnqTime() { return enqTime; }
  public void setEnqTime(Date enqTime) { this.enqTime = enqTime; }

  /**
   * An unknown depot ID throws a plain Exception rather than returning a default, so callers must
   * have called setStatusForDepot for that depot first.
   */
  public int getStatusForDepot(String depotId) throws Exception {
    Exception exc = new Exception();
    Integer intObj = (Integer)depotStatusList.get(depotId);
    if (intObj == null) throw exc;
    return intObj.intValue();
  }

  /**
   * Stores any int without a range check, and replaces an earlier entry for the same depot.
   */
  public void setStatusForDepot(String depotId, int status) {
    depotStatusList.put(depotId, new Integer(status));
  }

  /**
   * Works like getStatusForDepot for gateways and throws the same way for an ID that has never
   * been set.
   */
  public int getStatusForGateway(String gwId) throws Exception {
    Exception exc = new Exception();
    Integer intObj = (Integer)gwStatusList.get(gwId);
    if (intObj == null) throw exc;
    return intObj.intValue();
  }

  public void setStatusForGateway(String gwId, int status) {
    gwStatusList.put(gwId, new Integer(status));
  }
}
