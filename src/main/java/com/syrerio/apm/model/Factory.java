/*
 * Creates plans and activities, and keeps a list of FactoryListener objects that fireEvent
 * notifies according to event type. The create methods only construct objects; listeners hear
 * about an event only when fireEvent is called.
 */
package com.syrerio.apm.model;

import java.util.Vector;

public class Factory
{

    public static final String bin_copyright =
        "\n\nLicensed Materials - Property of Example Corporation \n"+ "5698-SWD \n(C)Copyright Example Corporation 2000, 2002 All Rights Reserved. " + 
        "\nUS Government Users Restricted Rights - Use, duplication or \n"+ "disclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";
    
        
    /** 
     * Constructor
     */
    public Factory(){ }
    
    public ActivityPlan createActivityPlan()
    {
        return new ActivityPlan();
    }
    
    public  ActivityPlan createActivityPlan(String id)
    {
        return new ActivityPlan(id);
    }
    
    public Activity createActivity()
    {
        return new Activity();
    }

    
    public Activity createActivity(int id, String name)
    {
        // Only id is passed to the Activity constructor.
        return new Activity(id);
    }

    //
    // Event declarations and handling
    //
    
    
    public static final int EVT_ACTIVITY_CREATED = 0;
    public static final int EVT_PLAN_CREATED = 1;
    
    public synchronized void addFactoryListener(FactoryListener l)
    {
        listenerList.addElement(l);
    }
    
    public synchronized void removeFactoryListener(FactoryListener l)
    {
        listenerList.removeElement(l);
    }

    
    protected void fireEvent(FactoryEvent evt, int type) 
    {
        // Lock on this object to prevent modifications during firing events.
        Vector target;
        
    	synchronized(this) {
            // Listeners are called on a copy taken under the lock, so they can add or remove
            // listeners during dispatch, and they run without the factory's lock held.
            target =  (Vector) listenerList.clone();
        }
        
        for (int i=0; i < target.size(); i++) {
    
            FactoryListener gel =(FactoryListener) target.elementAt(i);
            
            // A type matching neither constant notifies no listener.
            switch (type) {
            case EVT_ACTIVITY_CREATED:
                gel.activityCreated(evt);
                break;
            case EVT_PLAN_CREATED:
                gel.planCreated(evt);
                break;
            }          
        }
    }

    
    /**
     * A listener added twice is notified twice, and removeFactoryListener drops only its first
     * occurrence.
     */
    protected Vector listenerList = new Vector();
}
