package com.syrerio.apm.util.gui.widget;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;

/**
 * Numeric field that clears itself when a character key arrives after three or more characters are
 * already present.
 */
public class WDMinutesTextField extends WDTextField {
	
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	public WDMinutesTextField(boolean enabled) {
		super(WDTextField.NUMERIC, enabled);
	}
    protected void processComponentKeyEvent(KeyEvent e) {
		int code = e.getKeyCode();
		if (code == KeyEvent.VK_UNDEFINED ||
			code == KeyEvent.VK_SHIFT ||
			code == KeyEvent.VK_BACK_SPACE ||
			code == KeyEvent.VK_ALT ||
			code == KeyEvent.VK_ALT_GRAPH ||
			code == KeyEvent.VK_CONTROL ||
			code == KeyEvent.VK_CAPS_LOCK ||
			code == KeyEvent.VK_LEFT ||
			code == KeyEvent.VK_RIGHT ||
			code == KeyEvent.VK_HOME ||
			code == KeyEvent.VK_END
		) {
			// These keys return here and never reach WDTextField's length and key checks.
			return;
		} else {
			// Checked before the key is passed on. With "125" already entered, any further key
			// that types a character beeps and empties the field; action keys, Enter and Delete
			// leave it as it is.
			if (e.getID() != KeyEvent.KEY_RELEASED && !e.isActionKey() && !Character.isISOControl(e.getKeyChar())
					&& getText().length() > 2) {
			    Toolkit.getDefaultToolkit().beep();
			    setText("");
				return;
			} else
				super.processComponentKeyEvent(e);
		}

	}
}
