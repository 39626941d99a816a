/*
 * Carries the source of a factory notification together with the plan or the activity it concerns.
 * Each constructor fills at most one of the two, and the setters can fill the other afterwards.
 */
package com.syrerio.apm.model;

import java.util.EventObject;

public class FactoryEvent extends EventObject {

    public static final String bin_copyright =
        "\n\nLicensed Materials - Property of Example Corporation \n"+ "5698-SWD \n(C)Copyright Example Corporation 2000, 2002 All Rights Reserved. " + 
        "\nUS Government Users Restricted Rights - Use, duplication or \n"+ "disclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";
    private ActivityPlan plan_;
    private Activity activity_;
    
    /**
     * Constructor
     */

    public FactoryEvent(Object src)
    {
        super(src);
        // The single-argument form sets both to null explicitly; the other constructors rely on
        // the default null for the field they leave unset.
        plan_ = null;
        activity_ = null;
    }
    
    public FactoryEvent(Object src, ActivityPlan p)
    {
        super(src);
        plan_ = p;
    }

    public FactoryEvent(Object src, Activity a)
    {
        super(src);
        activity_ = a;
    }
    
    public ActivityPlan getPlan()
    {
        return plan_;
    }
    
    public void setPlan(ActivityPlan p)
    {
        plan_ = p;
    }
    
    public Activity getActivity()
    {
        return activity_;
    }
    
    public void setActivity(Activity a)
    {
        activity_ = a;
    }
    
    
}
