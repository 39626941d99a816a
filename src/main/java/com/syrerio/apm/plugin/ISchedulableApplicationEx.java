package com.syrerio.apm.plugin;

import javax.swing.JButton;
import javax.swing.JMenuItem;

/**
 * Extends ISchedulableApplication with a version, string properties looked up by id, the extended
 * capabilities, and optional Swing menu items and buttons. Both UI getters may return null.
 */
public interface ISchedulableApplicationEx extends ISchedulableApplication {
    static final String bin_copyright =
        "\n\nLicensed Materials - Property of Northwind \n"
            + "5698-SWD \n"
            + "(C)Copyright Northwind 2000, 2002 All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Northwind.\n\n";

    public String getVersion();

    public String getProperty(String id_);

    public ControlCapabilitiesEx getControlCapabilitiesEx();

    /**
     * An array with the menus that are used to interact with the application.
     *
     * @return the <code>JMenuItem</code> array, null if none is defined.
     */
    public JMenuItem[] getToolMenus();

    /**
     * An array with the buttons that are used to interact with the application.
     *
     * @return the <code>JButton</code> array, null if none is defined.
     */
    public JButton[] getToolButtons();
}
