package com.syrerio.apm.model;

import java.io.Serializable;

/**
 * Because the class is Serializable, non-transient fields added by subclasses must also be
 * serializable.
 */
public abstract class SchedulableAction implements Serializable 
{

	public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	/**
	 * The default lifecycle actions do nothing. Subclasses override the ones they support, and
	 * must use these exact capitalized names.
	 */
	public void Execute()	{}
	public void Cancel() {}
	public void Pause() {}
	public void Resume() {}
	public void Restart() {}

	//////////////////////////////////////////////////////////////////////////
	// Bean Pattern support: getter and setter methods
	/**
	 * Method that returns name.
	 * 
	 * @return String.
	 */
	public String getName() {
		return name_;
	}
	
	/**
	 * Method that sets name.
	 * 
	 * @param name The name to set.
	 */
	public void setName(String name) {
		name_ = name;
	}

	/**
	 * Method that set the schedulable activity description.
	 * 
	 * @param description The description to set.
	 */
	public void setDescription(String description) {
		description_ = description;
	}
	
	/**
	 * Method that returns the schedulable activity description.
	 * 
	 * @return String.
	 */
	public String getDescription() {
		return description_;
	}
	
	/**
	 * Both start as "", but the setters accept null, so callers cannot assume non-null.
	 */
	protected String name_ = "";
	protected String description_ ="";
}
