/*
 * Text field that restricts what can be typed into it. An input method listener drops spaces and
 * consumes, with a beep, any character that neither starts a Unicode identifier nor passes
 * ActivityPlanChecker.isValidChar, and any input once the text has reached the maximum length.
 * processComponentKeyEvent drops space key presses and passes most other keys to WDTextField.
 */
package com.syrerio.apm.util.gui.widget;

import com.syrerio.apm.model.ActivityPlanChecker;

import java.awt.Toolkit;
import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.awt.event.KeyEvent;

import javax.swing.text.JTextComponent;

public class WDActivityTextField extends WDTextField {
     public static final String bin_copyright = 
		 "\n\nLicensed Materials - Property of Acme Widgets \n5698-SWD \n(C)Copyright Acme Widgets 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets.\n\n"; 
	/**
	 * Integer.MAX_VALUE means no limit until setMaxLen is called.
	 */
	private int length = Integer.MAX_VALUE;

	public WDActivityTextField(int columns, boolean isRequired) {
		super(columns, isRequired);
		addInputMethodListener(new InputMethodListener() {
			public void caretPositionChanged(InputMethodEvent event) {}

			public void inputMethodTextChanged(InputMethodEvent event) {
				try {
					// Only the last character of the composed text is checked. If getText is null
					// or the check fails, the exception is caught below and the event is not
					// consumed.
					char newChar = event.getText().last();
				    if (newChar == ' ') {
						event.consume();
						return;
				 	} 
                    else if ((!Character.isUnicodeIdentifierStart(newChar)) &&  
						!ActivityPlanChecker.isValidChar(newChar)) {
						Toolkit.getDefaultToolkit().beep();
					    event.consume();
					} else if (((JTextComponent)event.getSource()).getText().length() >= length) {
						Toolkit.getDefaultToolkit().beep();
						event.consume();
					}
				} 
                catch (Exception e) {
				}
			}
		});
	}

	public void setMaxLen(int maxLen){
		length = maxLen;
	}

	protected void processComponentKeyEvent(KeyEvent event) {
		char keyChar;
		int keyCode = event.getKeyCode();
	
		// For the listed modifier, editing and caret keys the parent method is not called, so
		// WDTextField's handling of component key events is skipped for them.
		if ((keyCode == KeyEvent.VK_UNDEFINED)               ||
			(keyCode == KeyEvent.VK_SHIFT)                   || 
			(keyCode == KeyEvent.VK_BACK_SPACE)              || 
			(keyCode == KeyEvent.VK_ALT)                     || 
			(keyCode == KeyEvent.VK_ALT_GRAPH)               || 
			(keyCode == KeyEvent.VK_CONTROL)                 || 
			(keyCode == KeyEvent.VK_CAPS_LOCK)               || 
			(keyCode == KeyEvent.VK_LEFT)                    || 
			(keyCode == KeyEvent.VK_RIGHT)                   || 
			(keyCode == KeyEvent.VK_HOME)                    || 
			(keyCode == KeyEvent.VK_END)                     ) 
        	{
			// do nothing for this key events
		} else if (keyCode == KeyEvent.VK_SPACE)                // keyCode ' '
		{
			// Returning without calling the parent keeps space key events from reaching
			// WDTextField's handling.
			return;
		} else {
			keyChar = event.getKeyChar();
					
			// Call the parent processComponentKeyEvent()
			super.processComponentKeyEvent(event);
		}
	}    
}
