package com.syrerio.apm.model;

import com.syrerio.apm.util.ConditionParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Represents a single step in an ActivityPlan
 */
public class Activity extends SchedulableAction implements Serializable {

	public final static String bin_copyright = "\n\nLicensed Materials - Property of Example Co \n5698-SWD \n(C)Copyright Example Co 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Co.\n\n";
	/**
	 * Source of IDs for the no-argument constructor, duplicate and getNewActivityID. It is shared
	 * by all activities.
	 */
	private static transient int activityID_ = 0;
	protected int id_;
	protected String plan_ = "";
	protected String applicationID_ = "";
	protected String operationID_ = "";
	protected Hashtable parameters_;
	protected String condition_ = "";
	protected TimeConstraints timeConstraints_ = null;
	protected TargetsSpecs targetsSpecs_ = null;
	protected String targetsComp_ = null;

	public Activity() {
		super();
		parameters_ = new Hashtable();

		id_ = activityID_++;
	}

	public Activity(int newID) {
		super();
		parameters_ = new Hashtable();

		// An explicit ID does not advance activityID_.
		this.id_ = newID;
	}

	public String getPlanID() {
		return plan_;
	}

	public void setPlanID(String plan) {
		this.plan_ = plan;
	}

	public int getActivityID() {
		return id_;
	}

	public void setActivityID(int newID) {
		this.id_ = newID;
	}

	/**
	 * Never returns null. A missing or unparsable condition gives an empty Vector.
	 */
	public Vector getConditioningActivities() {
		Vector results = null;

		// build the vector of results from the condition
		if (condition_ != null && condition_.length() > 0) {
			ConditionParser parser = new ConditionParser(condition_);
			try {
				parser.parse();
				results = parser.getActivities();
			} catch (Exception e) {
				results = new Vector(1);
			}
		} else
			results = new Vector(1);

		return results;
	}

	// ************************* CONDITIONING ACTIVITIES
	public String getCondition() {
		return condition_;
	}

	public void setCondition(String newCond) {
		// Null is stored as "", so getConditioningActivities treats it as no condition.
		if (newCond == null) {
			condition_ = "";
		} else {
			condition_ = newCond;
		}
	}

	/**
	 * Get applicationID attribute.
	 * @return java.lang.String
	 */
	public String getApplicationID() {
		return applicationID_;
	}

	/**
	 * Sets the applicationID attribute.
	 * @param string
	 *            java.lang.String
	 */
	public void setApplicationID(String string) {
		applicationID_ = string;
	}

	/**
	 * Get operationID attribute.
	 * @return java.lang.String
	 */
	public String getOperationID() {
		return operationID_;
	}

	/**
	 * Set the operationID attribute.
	 * @param string
	 *            java.lang.String
	 */
	public void setOperationID(String string) {
		operationID_ = string;
	}

	/**
	 * Get the parameters attribute.
	 * @return java.util.Hashtable
	 */
	public Hashtable getParameters() {
		return parameters_;
	}

	/**
	 * Assigns the parameters to this Activity.
	 */
	public void setParameters(Hashtable value) {
		// Hashtable.clone is shallow, so the keys and values are shared while later puts on the
		// caller's table are not seen. A null value throws NullPointerException.
		parameters_ = (Hashtable) value.clone();
	}

	/**
	 * Adds a parameter.
	 */
	public void addParameter(String parmName, String parmValue) {
		parameters_.put(parmName, parmValue);
	}

	/**
	 * Removes a parameter;
	 */
	public void removeParameter(String parmName) {
		parameters_.remove(parmName);
	}

	/**
	 * Returns a specific parameter.
	 */
	public String getParameterByName(String name) {
		// Throws ClassCastException if a non-String value was stored through setParameters.
		return (String) parameters_.get(name);
	}

	/**
	 * Set the target resource type from its name.
	 */
	public void setTargetResourceType(String newType) {
		if (targetsSpecs_ == null)
			targetsSpecs_ = new TargetsSpecs();
		targetsSpecs_.setTargetResourceType(ActivityPlan
				.getResourceTypeFromString(newType));
	}

	/**
	 * Set the target resource type.
	 */
	public void setTargetResourceType(int newType) {
		if (targetsSpecs_ == null)
			targetsSpecs_ = new TargetsSpecs();
		targetsSpecs_.setTargetResourceType(newType);
	}

	/**
	 * Get target resource type
	 */
	public int getTargetResourceType() {
		// no targets specs defined yet
		if (targetsSpecs_ != null)
			return targetsSpecs_.getTargetResourceType();
		else
			return TargetsSpecs.UNKNOWN;
	}

	/**
	 * Resolve target objects using ActivityTargetsSpecs that match activity
	 * level.
	 * 
	 * @return Vector activity target objects which match
	 */
	public Vector getTargets(ActivityPlan plan) throws Exception {
		// Throws NullPointerException when no targets specs have been set.
		return targetsSpecs_.resolve(plan);
	}

	/**
	 * Returns the ActivityTargetsSpecs for this Activity.
	 */
	public TargetsSpecs getTargetsSpecs() {
		return targetsSpecs_;
	}

	/**
	 * Updates the ActivityTargetsSpecs for this Activity.
	 */
	public void setTargetsSpecs(TargetsSpecs newTargets) {
		targetsSpecs_ = newTargets;
	}

	/**
	 * Add a target spec.
	 */
	public void addSingleTargetsSpec(SingleTargetsSpec spec, char op) {
		if (targetsSpecs_ == null)
			targetsSpecs_ = new TargetsSpecs();
		targetsSpecs_.addSingleTargetsSpec(spec, op);
	}

	public String getTargetsComputation() {
		return targetsComp_;
	}

	public static String getTargetsComputation(ActivityPlan pl, Activity act) {
		// Caller must guarantee that pl != null

		String targetsPath = null;

		// A plan with its own TargetsSpecs decides the path, even when its computation is null.
		// Null then becomes "p".
		if (pl.getTargetsSpecs() != null) {
			targetsPath = pl.getTargetsComputation();
		} else {
			targetsPath = act.getTargetsComputation();
		}

		// Default targetsPath to "p"
		if (targetsPath == null) {
			targetsPath = "p";
		}

		return targetsPath;
	}

	public void setTargetsComputation(String path) {
		targetsComp_ = path;
	}

	/**
	 * Returns the TimeConstraints for this Activity.
	 */
	public TimeConstraints getTimeConstraints() {
		return timeConstraints_;
	}

	/**
	 * Update the TimeConstraints for this Activity.
	 */
	public void setTimeConstraints(TimeConstraints newTimes) {
		timeConstraints_ = newTimes;
	}

	public static void setBaseActivityID(int newID) {
		// Zero or negative resets numbering to 0.
		if (newID <= 0) {
			activityID_ = 0;
		} else {
			activityID_ = newID;
		}
	}

	/**
	 * Return the next available ActivityID.
	 */
	public static int getNewActivityID() {
		// Returns the current value, then advances the counter.
		return activityID_++;
	}

	// deep copy through serialization, with a new activity ID; null on failure
	public Activity duplicate() {
		Activity na = null;

		try {
			PasteOutputStream baos = new PasteOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);

			// Every object reachable from this activity must be Serializable. Any failure makes
			// duplicate return null.
			oos.writeObject(this);
			oos.close();

			ObjectInputStream ois = new ObjectInputStream(
					new ByteArrayInputStream(baos.getByteArray()));

			na = (Activity) ois.readObject();
			ois.close();
			// The copy gets a fresh ID, so it never shares one with the original.
			na.setActivityID(activityID_++);

		} catch (Exception e) {
			na = null;
		}
		return na;
	}

	/**
	 * ByteArrayOutputStream object that allows access to internal byte array
	 * buffer.
	 */
	private static class PasteOutputStream extends ByteArrayOutputStream {

		public PasteOutputStream() {
			super();
		}

		// Allow access to byte array.
		public byte[] getByteArray() {
			// Returns the backing array itself, not a copy. Only the first count bytes are valid.
			return (buf);
		}

		// Allow access to count.
		public int getCount() {
			return (count);
		}
	}
}
