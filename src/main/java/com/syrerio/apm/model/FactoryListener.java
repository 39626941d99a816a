/*
 * Declares the two callbacks that Factory.fireEvent invokes, one per event type: activityCreated
 * for EVT_ACTIVITY_CREATED and planCreated for EVT_PLAN_CREATED.
 */
package com.syrerio.apm.model;

import java.util.EventListener;

//
// This defines the interface that all factory listeners must implement.
//

public interface FactoryListener extends EventListener {

    public static final String bin_copyright =
        "\n\nLicensed Materials - Property of Example Corporation \n"+ "5698-SWD \n(C)Copyright Example Corporation 2000, 2002 All Rights Reserved. " + 
        "\nUS Government Users Restricted Rights - Use, duplication or \n"+ "disclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";
    void activityCreated(FactoryEvent evt);
    void planCreated(FactoryEvent evt);
}
