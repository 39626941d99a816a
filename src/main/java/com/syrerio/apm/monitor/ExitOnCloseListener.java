/*
 * Terminates the whole JVM with status 0 as soon as the watched window starts closing, before it
 * finishes closing.
 */
package com.syrerio.apm.monitor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ExitOnCloseListener extends WindowAdapter {
    private final Monitor monitor;

    ExitOnCloseListener(Monitor monitor) {
        this.monitor = monitor;
    }

    public void windowClosing(WindowEvent e) {
        // Exit application
    	System.exit(0);
    }
}
