/*
 * Ends the whole program with status 0 when the monitor window is being closed.
 */
package com.syrerio.apm.monitor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MonitorWindowAdapter extends WindowAdapter {
	private final Monitor monitor;
	
	MonitorWindowAdapter(Monitor monitor) {
		this.monitor = monitor;
	}
	
	public void windowClosing(WindowEvent e) {
		System.exit(0);
	}

}
