/*
 * Stand-in only: the data-centre server's logger. Here it writes through java.util.logging under the
 * same name: debug at FINE, errors at SEVERE.
 */
package com.thinkdynamics.kanaha.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class TIOLogger {

	private final Logger logger;

	private TIOLogger(String name) {
		logger = Logger.getLogger(name);
	}

	public static TIOLogger getLogger(String name) {
		return new TIOLogger(name);
	}

	public void debug(Object message) {
		logger.fine(String.valueOf(message));
	}

	public void error(Object message) {
		if (message instanceof Throwable) {
			logger.log(Level.SEVERE, message.toString(), (Throwable) message);
		} else {
			logger.severe(String.valueOf(message));
		}
	}
}
