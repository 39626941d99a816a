/*
 * Contract for the navigators NavigatorLoader creates by reflection with a parent frame: callers
 * can set a target type, show it, then read one or several selected elements and whether anything
 * changed.
 */
package com.syrerio.apm.plugin;

import java.util.Vector;

/**
 * Interface to Navigator.
 */
public interface INavigator {

    String getSelectedElement();

    Vector getSelectedElements();

    void setTargetType(int type);

    void show();

    boolean isChanged();

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor \n" + "5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

}
