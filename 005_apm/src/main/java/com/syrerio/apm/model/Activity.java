/*
 * Holds one schedulable step of a plan: its plan, application and operation IDs, a table of string
 * parameters, a condition string, time constraints and target specifications, plus an integer ID.
 * IDs come from a class-wide counter that the no-argument constructor, getNewActivityID and
 * duplicate advance, and that setBaseActivityID resets. The condition is handed to ConditionParser
 * to list the activities it depends on, and target resolution is delegated to a TargetsSpecs
 * object that the target setters create on first use. duplicate makes a deep copy through Java
 * serialization and gives it a fresh ID.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.util.ConditionParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class Activity extends SchedulableAction implements Serializable {
  public static final String bin_copyright="\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";


  protected String plan_ = "";
  protected String applicationID_ = "";
  protected String operationID_ = "";
  protected Hashtable parameters_ = null;
  protected String condition_ = "";
  protected TimeConstraints timeConstraints_ = null;
  protected TargetsSpecs targetsSpecs_ = null;
  /**
   * Tied to targetsSpecs_: setTargetsSpecs(null) clears it as well.
   */
  protected String targetsComp_ = null;
  protected int id_ = 0;  //  Activity ID  //

  /**
   * Static, so it is shared by every Activity in the JVM and is not written when an Activity is
   * serialized; starting at 0, the first default-built Activity gets ID 0 and the counter moves to
   * 1.
   */
  private transient static int activityID_ = 0;  //  Next Activity ID  //

  public Activity() {
    super();
    parameters_ = new Hashtable();
    id_ = activityID_++;
  }

  /**
   * Takes the ID as given and leaves the shared counter untouched, so the counter can later hand
   * out the same ID unless setBaseActivityID moves it past.
   */
  public Activity(int id) {
    super();
    parameters_ = new Hashtable();
    id_ = id;
  }

  public String getPlanID() { return plan_; }
  public void setPlanID(String plan) { plan_ = plan; }

  public int getActivityID() { return id_; }
  public void setActivityID(int id) { id_ = id; }

  /**
   * The condition string is parsed only when it is non-empty; an empty or null condition, or any
   * exception during parsing, yields an empty Vector instead of an error.
   */
  public Vector getConditioningActivities() {
    Vector activities;
    ConditionParser parser = null;

    if ((condition_ != null) && (condition_.length() > 0)) {
      parser = new ConditionParser(condition_);
      try {
	parser.parse();
	activities = parser.getActivities();
      } catch (Exception e) {
	activities = new Vector(1);
      }
    } else
      activities = new Vector(1);

    return activities;
  }

  public String getCondition() { return condition_; }
  /**
   * Storing null as an empty string means getConditioningActivities treats it as having no
   * condition.
   */
  public void setCondition(String condition) {  //  Saves a condition with the activity  //
    if (condition == null)
      condition_ = "";
    else
      condition_ = condition;
  }

  public String getApplicationID() { return applicationID_; }
  public void setApplicationID(String application) { applicationID_ = application; }
  public void setOperationID(String operation) { operationID_ = operation; }
  public String getOperationID() { return operationID_; }
  public Hashtable getParameters() { return parameters_; }
  /**
   * Hashtable.clone is shallow: later changes to the caller's table do not reach this activity,
   * but the values themselves are shared.
   */
  public void setParameters(Hashtable parameters) { parameters_ = (Hashtable)parameters.clone(); }
  public void addParameter(String paramName, String paramValue) {
    parameters_.put(paramName, paramValue);
  }
  public void removeParameter(String paramName) {
    parameters_.remove(paramName);
  }
  public String getParameterByName(String paramName) {
    return (String)parameters_.get(paramName);
  }

  /**
   * The string is converted by ActivityPlan.getResourceTypeFromString before it is stored.
   */
  public void setTargetResourceType(String resourceType) {
    if (targetsSpecs_ == null)
      targetsSpecs_ = new TargetsSpecs();
    targetsSpecs_.setTargetResourceType(ActivityPlan.getResourceTypeFromString(resourceType));
  }

  public void setTargetResourceType(int resourceType) {
    if (targetsSpecs_ == null)
      targetsSpecs_ = new TargetsSpecs();
    targetsSpecs_.setTargetResourceType(resourceType);
  }

  /**
   * Returns -1 while no target specs exist.
   */
  public int getTargetResourceType() {
    if (targetsSpecs_ != null)
      return targetsSpecs_.getTargetResourceType();

    return -1;
  }

  /**
   * Target specs must already be set, because targetsSpecs_ is dereferenced directly.
   */
  public Vector getTargets(ActivityPlan plan) {
    return targetsSpecs_.resolve(plan);
  }

  public TargetsSpecs getTargetsSpecs() {return targetsSpecs_; }
  public void setTargetsSpecs(TargetsSpecs targetsSpecs) {
    targetsSpecs_ = targetsSpecs;
    if (targetsSpecs_==null) targetsComp_ = null;
  }
  public void addSingleTargetsSpec(SingleTargetsSpec spec, char delim) {  //  adds a single target  //
    if (targetsSpecs_ == null)
      targetsSpecs_ = new TargetsSpecs();
    targetsSpecs_.addSingleTargetsSpec(spec, delim);
  }

  public String getTargetsComputation() { return targetsComp_; }
  /**
   * The plan's computation wins whenever the plan has its own target specs, even if the activity
   * has one too; otherwise the activity's value is used, and a null from either source falls back
   * to "p".
   */
  public static String getTargetsComputation(ActivityPlan plan, Activity activity) {
    String targetsComp = null;

    if (plan.getTargetsSpecs() != null)
      targetsComp = plan.getTargetsComputation();
    else
      targetsComp = activity.getTargetsComputation();

    if (targetsComp == null)
      targetsComp = "p";

    return targetsComp;
  }

  public void setTargetsComputation(String targetsComp) { targetsComp_ = targetsComp; }
  public TimeConstraints getTimeConstraints() { return timeConstraints_; }
  public void setTimeConstraints(TimeConstraints tc) { timeConstraints_ = tc; }
  /**
   * Zero or negative input resets the counter to 0; passing 120 makes the next generated ID 120.
   */
  public static void setBaseActivityID(int activityID) {
    if (activityID <= 0)
      activityID_ = 0;
    else
      activityID_ = activityID;
  }

  public static int getNewActivityID() {
    return activityID_++;
  }

  /**
   * Serializes this activity into memory and reads it back, which copies every serializable field,
   * then assigns the next counter ID. Any failure, such as a field whose type is not serializable,
   * returns null instead of throwing.
   */
  public Activity duplicate() {
    Activity activity = null;

    try {
      PasteOutputStream bos = new PasteOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(bos);
      oos.writeObject(this);
      oos.close();

      // The raw buffer can be longer than the data written; readObject stops after the one object,
      // so the unused trailing bytes are never read.
      byte objData[] = bos.getByteArray();
      ByteArrayInputStream bis = new ByteArrayInputStream(objData);
      ObjectInputStream ois = new ObjectInputStream(bis);

      activity = (Activity)ois.readObject();

      ois.close();
      activity.setActivityID(activityID_++);
    } catch (Exception e) {
      activity = null;  //  fails  //
    }

    return activity;
  }

  /**
   * Exposes ByteArrayOutputStream's protected buffer and count, so the bytes can be read without
   * the copy that toByteArray makes.
   */
  private static class PasteOutputStream extends ByteArrayOutputStream {
    public PasteOutputStream() { super(); }
    public byte[] getByteArray() { return buf; }
    public int getCount() { return count; }
  }
}
