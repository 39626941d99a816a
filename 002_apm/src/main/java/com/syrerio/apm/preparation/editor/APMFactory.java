/*
 * Creates activity plans and activities as data objects, announcing each one through the inherited
 * fireEvent before handing it back to the caller. Every method wraps the new object in a
 * FactoryEvent with this factory as source and attaches it as plan or activity. It then fires
 * EVT_PLAN_CREATED or EVT_ACTIVITY_CREATED, so listeners see the object before the caller gets it.
 */
package com.syrerio.apm.preparation.editor;

import com.syrerio.apm.data.ActivityData;
import com.syrerio.apm.data.ActivityPlanData;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.Factory;
import com.syrerio.apm.model.FactoryEvent;

/**
 * Factory that creates activity plans and activities and fires a
 * factory event for each object it creates.
 */
public class APMFactory
    extends Factory
{
  public static final String bin_copyright =

  "\n\nLicensed Materials - Property of Example Vendor \n"
  + "5698-SWD \n"
  + "(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \n"
  + "US Government Users Restricted Rights - Use, duplication or \n"
  + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    public ActivityPlan createActivityPlan(String id)
     {
       ActivityPlanData apd = new ActivityPlanData(id);
       FactoryEvent factoryEvent = new FactoryEvent(this, apd);
       factoryEvent.setPlan(apd);
       // The plan is attached to the event before firing, so listeners can read it through the
       // event.
       fireEvent(factoryEvent, EVT_PLAN_CREATED);

       return apd;
     }

  public ActivityPlan createActivityPlan() {
    ActivityPlanData apd = new ActivityPlanData();
    FactoryEvent factoryEvent = new FactoryEvent(this, apd);
    factoryEvent.setPlan(apd);
    fireEvent(factoryEvent, EVT_PLAN_CREATED);
    return apd;
  }

  public Activity createActivity(int act_id, String plugin_id) {
      ActivityData ad = new ActivityData(act_id);
      // The plug-in ID is set before the event fires, so listeners already see which application
      // the activity belongs to.
      ad.setApplicationID(plugin_id);
      FactoryEvent factoryEvent = new FactoryEvent(this, ad);
      factoryEvent.setActivity(ad);
      fireEvent(factoryEvent, EVT_ACTIVITY_CREATED);
      return ad;
  }

  public Activity createActivity() {
      ActivityData ad = new ActivityData();
      FactoryEvent factoryEvent = new FactoryEvent(this, ad);
      factoryEvent.setActivity(ad);
      fireEvent(factoryEvent, EVT_ACTIVITY_CREATED);
      return ad;
  }
}
