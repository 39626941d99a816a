/*
 * A password field that limits input-method text to a character subset and a maximum length. Each
 * constructor stores the subset and registers the same input-method listener. An empty subset,
 * ALPHA, which is the default, accepts any character. The listener beeps and consumes composed
 * text whose last character is outside the subset, or that arrives once the field holds length
 * characters. Keyboard input is filtered only by returning early for typed characters and Enter;
 * this class checks no key against the subset or the limit.
 */
package com.syrerio.apm.util.gui.widget;

import java.awt.Toolkit;
import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.awt.event.KeyEvent;

import javax.swing.JPasswordField;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

public class WDPasswordField extends JPasswordField {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	private int length = Integer.MAX_VALUE;

	/**
	 * The length is counted in chars of the current password text, not in bytes.
	 */
	public class InputMethodAdaptor implements InputMethodListener {
		public void caretPositionChanged(InputMethodEvent e) {}
		public void inputMethodTextChanged(InputMethodEvent e) {
			try {
				// Empty composed text yields CharacterIterator.DONE, which a non-empty subset
				// rejects; null text or a null subset throws into the empty catch, and the event
				// then passes unchanged.
				if (!subsetContainsChar(e.getText().last()) || 
						((JTextComponent)e.getSource()).getText().length() >= length) {
					Toolkit.getDefaultToolkit().beep();
					e.consume();
				}
			} catch (Exception ex) {}

		}
	}

	/**
	 * Keys listed here go to the superclass hook in processComponentKeyEvent.
	 */
	static final int[] VALID_KEYCODE = { KeyEvent.VK_CAPS_LOCK,
	KeyEvent.VK_SHIFT,
	KeyEvent.VK_BACK_SPACE,
	KeyEvent.VK_DELETE,
	KeyEvent.VK_INSERT,
	KeyEvent.VK_LEFT,
	KeyEvent.VK_RIGHT,
	KeyEvent.VK_HOME,
	KeyEvent.VK_END
	};

	public static final char[] NUMERIC = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
	/**
	 * Empty on purpose: subsetContainsChar treats an empty array as "accept every character".
	 */
	public static final char[] ALPHA = {};
	
	private char[] subset = ALPHA;

	private InputMethodAdaptor inputMethodAdaptor = new InputMethodAdaptor();
	
	public WDPasswordField() {
		this.subset = ALPHA;
		addInputMethodListener(inputMethodAdaptor);
	}

	public WDPasswordField(char[] subset) {
		this.subset = subset;
		addInputMethodListener(inputMethodAdaptor);
	}

	public WDPasswordField(String text, char[] subset) {
		super(text);
		this.subset = subset;
		addInputMethodListener(inputMethodAdaptor);
	}

	public WDPasswordField(int columns, char[] subset) {
		super(columns);
		this.subset = subset;
		addInputMethodListener(inputMethodAdaptor);
	}

	public WDPasswordField(String text, int columns, char[] subset) {
		super(text, columns);
		this.subset = subset;
		addInputMethodListener(inputMethodAdaptor);
	}

	public WDPasswordField(Document doc, String txt, int columns, char[] subset) {
		super(doc, txt, columns);
		this.subset = subset;
		addInputMethodListener(inputMethodAdaptor);
	}

	/**
	 * Only the input-method listener reads this limit.
	 */
	public void setMaxLen(int length) {
		this.length = length;
	}

	private boolean isValidKeyCode(int keyCode) {
		for (int i=0; i<VALID_KEYCODE.length; i++) {
			if (VALID_KEYCODE[i] == keyCode)
				return true;
		}
		return false;
	}
	
	/**
	 * Same test as the one-argument version, but against the array passed in rather than the
	 * field's subset.
	 */
	private boolean subsetContainsChar(char[] subset, char c) {
		if (subset.length == 0) 
			return true;
		for (int i=0; i<subset.length; i++) {
			if (subset[i] == c) 
				return true;
		}
		return false;
	}

	private boolean subsetContainsChar(char c) {
		if (subset.length == 0) 
			return true;
		for (int i=0; i<subset.length; i++) {
			if (subset[i] == c) 
				return true;
		}
		return false;
	}

	/**
	 * Typed characters arrive with VK_UNDEFINED. Returning early skips only the superclass hook
	 * and does not consume the event.
	 */
	protected void processComponentKeyEvent(KeyEvent e) {
		int keyCode = e.getKeyCode();

		if (keyCode == KeyEvent.VK_UNDEFINED)
			return;
		else if (keyCode == KeyEvent.VK_ENTER) 
			return;
		else if (isValidKeyCode(keyCode)) {
			// Listed and unlisted key codes alike go to the superclass hook.
			super.processComponentKeyEvent(e);
		} else 
			super.processComponentKeyEvent(e);
	}
}
