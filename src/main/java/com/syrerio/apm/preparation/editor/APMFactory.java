package com.syrerio.apm.preparation.editor;

import com.syrerio.apm.data.ActivityData;
import com.syrerio.apm.data.ActivityPlanData;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.Factory;
import com.syrerio.apm.model.FactoryEvent;

/**
 * Factory that creates activity plans and activities and fires
 * a <code>FactoryEvent</code> for each created object.
 */
public class APMFactory extends Factory {

	/**
	 * Constant string embedded in the class; code here never reads it.
	 */
	static public final String bin_copyright =
"\n\nLicensed Materials - Property of Example Vendor \n5698-SWD "+
"\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. "+
"\nUS Government Users Restricted Rights - Use, duplication or "+
"\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	public APMFactory() {
		super();
	}
	/**
	 * Creates an ActivityPlan with the given name.
	 *
	 * @param name the name of the new ActivityPlan
	 * @return the newly created ActivityPlan
	 */
	public ActivityPlan createActivityPlan(String name)
	{
		// Listeners are notified before the plan is returned, so they see it before the caller
		// does.
		ActivityPlanData activityPlan = new ActivityPlanData(name);
		FactoryEvent factoryEvent = new FactoryEvent(this, activityPlan);
		factoryEvent.setPlan(activityPlan);
		// Plans are fired with code 1 and activities with 0; keep both overloads of each method
		// using the same code.
		fireEvent(factoryEvent, EVT_PLAN_CREATED);

		return activityPlan;	
	}
	/**
	 * Creates an ActivityPlan with the default name.
	 *
	 * @return the newly created ActivityPlan
	 */
	public ActivityPlan createActivityPlan()
	{
		ActivityPlanData activityPlan = new ActivityPlanData();
		FactoryEvent factoryEvent = new FactoryEvent(this, activityPlan);
		factoryEvent.setPlan(activityPlan);
		fireEvent(factoryEvent, EVT_PLAN_CREATED);

		return activityPlan;
	}

	/**
	 * Creates an activity with the given ID and application ID.
	 * 
	 * @param id the activity ID
	 * @param applicationID the application ID of this activity
	 * @return the newly created activity
	 */
	public Activity createActivity(int id, String applicationID) {

		// The application ID is set before the event is built, so listeners already see it.
		Activity activity = new ActivityData(id);
		activity.setApplicationID(applicationID);

		FactoryEvent factoryEvent =
			new FactoryEvent(this, activity);
		factoryEvent.setActivity(activity);
		fireEvent(factoryEvent, EVT_ACTIVITY_CREATED);

		return activity;	
	}
	/**
	 * Creates an activity with default values.
	 *
	 * @return the newly created activity
	 */
	public Activity createActivity() {

		// The default activity gets no application ID, unlike the overload above.
		ActivityData activity = new ActivityData();
		FactoryEvent factoryEvent =
			new FactoryEvent(this, activity);
		factoryEvent.setActivity(activity);
		fireEvent(factoryEvent, EVT_ACTIVITY_CREATED);

		return activity;
	}
}
