/*
 * A text field built on WDTextField. It passes col to the superclass constructor that takes a
 * maximum length, and keeps a second limit of its own for input-method text. Its input-method
 * listener consumes composed text that ends in a space, or that arrives when the field already
 * holds length characters. Key handling stops modifier keys, navigation keys, Backspace and typed
 * characters before the superclass hook, and hands every other key on.
 */
package com.syrerio.apm.util.gui.widget;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.awt.event.KeyEvent;

import javax.swing.text.JTextComponent;

public class WDNoSpaceTextField extends WDTextField {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	private int length = Integer.MAX_VALUE;

	public WDNoSpaceTextField(int col, boolean enabled) {
		super(col, enabled);

		this.addInputMethodListener(new InputMethodListener() {
			public void caretPositionChanged(InputMethodEvent e) {}
			public void inputMethodTextChanged(InputMethodEvent e) {
				try {
					// Null text throws into the empty catch and the event passes unchanged; empty
					// text gives CharacterIterator.DONE, which is not a space.
					if (e.getText().last() == ' ' ||
						((JTextComponent)e.getSource()).getText().length() >= length
					) {
					    e.consume();
					}
				} catch (Exception ex) {}
			}
		});
	}
	
	/**
	 * Overrides the superclass setter, so only this class's limit changes; the superclass key
	 * check keeps the col value given to the constructor.
	 */
	public void setMaxLen(int length) {
		this.length = length;
	}


	protected void processComponentKeyEvent(KeyEvent e) {
		int code = e.getKeyCode();
		// These codes return without calling WDTextField's hook, so its byte-length check on typed
		// characters (which carry VK_UNDEFINED) is not applied here. The event is not consumed and
		// still reaches normal text handling.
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
		)
			return;
		else
			super.processComponentKeyEvent(e);
	}
}
