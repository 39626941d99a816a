/*
 * A text field base with three input controls. Input-method text is checked against a character
 * subset and against a length counted in chars. Keyboard input is checked against the same length
 * counted in bytes. A double right-click on an enabled field opens a WDVariablesDialog that edits
 * the shared static hashVariables tables of APMEditor and Monitor, then inserts the chosen
 * variable at the selection. An empty subset accepts any character.
 */
package com.syrerio.apm.util.gui.widget;

import com.syrerio.apm.monitor.Monitor;
import com.syrerio.apm.preparation.editor.APMEditor;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

public class WDTextField extends JTextField {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * Static nested listener that reaches the field through owner, including owner's private
	 * fields.
	 */
	public static class MouseAdaptor extends MouseAdapter {
		private final WDTextField owner;
		
		public MouseAdaptor(WDTextField owner) {this.owner = owner;}
		
		public void mouseClicked(MouseEvent e) {
			// owner.enabled is the flag given to the constructor and is separate from Component
			// enablement; both that flag and isEnabled must be true.
			if (e.getClickCount() == 2 && SwingUtilities.isRightMouseButton(e) && owner.enabled) {
				if (owner.isEnabled()) {
					// getTopLevelAncestor is null when the field is in no window, and the cast
					// fails if the ancestor's parent is not a Frame; neither case is caught. A new
					// dialog is built for each double-click.
					owner.variablesDialog =
						new WDVariablesDialog((Frame)owner.getTopLevelAncestor().getParent(), true, true);
					Hashtable table = new Hashtable();
					
					// Uses APMEditor's table when it is non-empty, otherwise Monitor's when that
					// is non-empty, otherwise a new empty table.
					if (!APMEditor.hashVariables.isEmpty()) {
							table = APMEditor.hashVariables;
						} else if (!Monitor.hashVariables.isEmpty()) {
							table = Monitor.hashVariables;
						}
					
					
					owner.variablesDialog.setData(table);
					owner.variablesDialog.show();
					if (owner.variablesDialog.isChanged()) {
						// Both static tables are replaced with what the dialog returns, so the
						// editor and the monitor see the same edited variables.
						APMEditor.hashVariables = (Hashtable)owner.variablesDialog.getData();
						Monitor.hashVariables = (Hashtable)owner.variablesDialog.getData();
						// A non-empty variable replaces the selection, or is inserted at the caret
						// when nothing is selected.
						if (!owner.variablesDialog.getVariable().equals(new String())) {
							owner.replaceSelection(owner.variablesDialog.getVariable());
						}
					}
				}
			}
		}
				
		public void mouseEntered(MouseEvent e) {}
		public void mouseExited(MouseEvent e) {}
		public void mousePressed(MouseEvent e) {}
		public void mouseReleased(MouseEvent e) {}
	}

	/**
	 * The length here is counted in chars, while the key path counts bytes; null text throws into
	 * the empty catch and the event passes.
	 */
	public class InputMethodAdaptor implements InputMethodListener {
		public void caretPositionChanged(InputMethodEvent e) {}
		public void inputMethodTextChanged(InputMethodEvent e) {
			try {
				if (!subsetContainsChar(e.getText().last()) || 
						((JTextComponent)e.getSource()).getText().length() >= length) {
					Toolkit.getDefaultToolkit().beep();
					e.consume();
				}
			} catch (Exception ex) {
			}
		}
	}

	static final int[] VALID_KEYCODE = { KeyEvent.VK_CAPS_LOCK,
	KeyEvent.VK_SHIFT,
	KeyEvent.VK_BACK_SPACE,
	KeyEvent.VK_DELETE,
	KeyEvent.VK_INSERT,
	KeyEvent.VK_LEFT,
	KeyEvent.VK_RIGHT,
	KeyEvent.VK_HOME,
	KeyEvent.VK_END,
	KeyEvent.VK_CONTROL
	};

	/**
	 * Digits, lowercase letters, uppercase letters and ten symbols.
	 */
	public static final char[] ALPHA_NUMERIC = generateSubset('0', '9', 'a', 'z', 'A', 'Z');
	public static final char[] NUMERIC = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
	/**
	 * Empty means unrestricted; subsetContainsChar returns true for any character.
	 */
	public static final char[] ALPHA = {};
	// Pre-defined char lists for week, month, date, hour & trace fields
	public static final char[] WEEK = {'1', '2', '3', '4', '5', '6', '7', ',', '-'};
	public static final char[] MONTH = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', ',', '-'};
	public static final char[] DATE = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '/'};
	public static final char[] HOUR = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', ':'};
	public static final char[] TRACE = {'0', '1', '2', '3', '4', '5'};

	private char[] subset = ALPHA;
	/**
	 * Compared with the byte length of the text on the key path and with its char length on the
	 * input-method path.
	 */
	private int length = Integer.MAX_VALUE;

	/**
	 * Gates only the variables dialog; it stays false in the one constructor that takes no flag.
	 */
	private boolean enabled;
	private MouseAdaptor mouseAdaptor = new MouseAdaptor(this);

	private InputMethodAdaptor inputMethodAdaptor = new InputMethodAdaptor();
	
	private WDVariablesDialog variablesDialog;

	private static char[] generateSubset(char m1, char n1, char m2, char n2, char m3, char n3) {

		char[] ret = new char[n1-m1+1 + n2-m2+1 + n3-m3+1 + 95];
		
		int i;
		int k = 0;
		// k counts the filled slots across the three ranges, so each range continues where the
		// previous one ended.
		for (i = m1; i <= n1; i++, k++) ret[k] = (char)i;
		for (i = m2; i <= n2; i++, k++) ret[k] = (char)i;
		for (i = m3; i <= n3; i++, k++) ret[k] = (char)i;

		ret[k] = '_'; k++;
		ret[k] = '$'; k++;
		ret[k] = '#'; k++;
		ret[k] = '%'; k++;
		ret[k] = '&'; k++;
		ret[k] = '^'; k++;

		ret[k] = '-'; k++;
		ret[k] = '.'; k++;
		ret[k] = ','; k++;
		ret[k] = '@'; k++;

		return ret;
	}

	public WDTextField(boolean enabled) {
		this.subset = ALPHA;
		this.enabled = enabled;
		addMouseListener(mouseAdaptor);
		addInputMethodListener(inputMethodAdaptor);
	}

	public WDTextField(String text, boolean enabled) {
		super(text);
		this.subset = ALPHA;
		this.enabled = enabled;
		addMouseListener(mouseAdaptor);
		addInputMethodListener(inputMethodAdaptor);
	}

	public WDTextField(char[] subset, boolean enabled) {
		this.subset = subset;
		this.enabled = enabled;
		addMouseListener(mouseAdaptor);
		addInputMethodListener(inputMethodAdaptor);
	}

	/**
	 * The constructor WDNoSpaceTextField reaches through super(col, enabled), so the column count
	 * becomes the limit.
	 */
	public WDTextField(int length, boolean enabled) {
		this.subset = ALPHA;
		this.length = length;
		this.enabled = enabled;
		addMouseListener(mouseAdaptor);
		addInputMethodListener(inputMethodAdaptor);
	}

	public WDTextField(String text, char[] subset, boolean enabled) {
		super(text);
		this.subset = subset;
		this.enabled = enabled;
		addMouseListener(mouseAdaptor);
		addInputMethodListener(inputMethodAdaptor);
	}

	public WDTextField(int col, char[] subset, boolean enabled) {
		super(col);
		this.subset = subset;
		this.enabled = enabled;
		addMouseListener(mouseAdaptor);
		addInputMethodListener(inputMethodAdaptor);
	}

	/**
	 * Registers no mouse listener and leaves enabled false, so a double right-click never opens
	 * the dialog here.
	 */
	public WDTextField(String text, int columns, char[] subset) {
		super(text, columns);
		this.subset = subset;
		addInputMethodListener(inputMethodAdaptor);
	}

	public WDTextField(String text, int columns, char[] subset, boolean enabled) {
		super(text, columns);
		this.subset = subset;
		this.enabled = enabled;
		addMouseListener(mouseAdaptor);
		addInputMethodListener(inputMethodAdaptor);
	}
	


	public WDTextField(Document doc, String txt, int columns, char[] subset, boolean enabled) {
		super(doc, txt, columns);
		this.subset = subset;
		this.enabled = enabled;
		addMouseListener(mouseAdaptor);
		addInputMethodListener(inputMethodAdaptor);
	}
	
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

	protected void processComponentKeyEvent(KeyEvent e) {
		int code = e.getKeyCode();
		// KEY_TYPED events carry VK_UNDEFINED and land in this branch; modifier and navigation
		// keys return here without the superclass hook.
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
			// A typed character (VK_UNDEFINED) is refused once the text has the maximum byte length.
			if (e.getID() == KeyEvent.KEY_TYPED && !Character.isISOControl(e.getKeyChar())
					&& getText().getBytes().length >= length) {
				// Example: with length 5 and text "abcde", typing 'f' finds 5 >= 5 and is
				// consumed, so nothing is inserted. getBytes uses the platform default charset, so
				// under UTF-8 a character such as 'é' counts as 2 bytes.
				e.consume();
			}
			return;
		}

		// Enter returns without the superclass hook and without being consumed.
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			return;
		// Control combinations skip the length check entirely.
		if (e.isControlDown()) {
			super.processComponentKeyEvent(e);
			return;
		}
		if (isValidKeyCode(e.getKeyCode())) {
			super.processComponentKeyEvent(e);
		} else {
			// Reached by key presses and releases of character keys, such as VK_A.
			String temp = new String(getText());
			// At or over the limit, the key beeps and the text is cut back; below the limit, the
			// key goes to the superclass.
			if (temp.getBytes().length >= length) {
				Toolkit.getDefaultToolkit().beep();
				// trim the text until its byte length fits the maximum
				StringBuffer word = new StringBuffer(getText());
				// Drops the last char until the byte length fits. Example: with length 3, "abcd"
				// becomes "abc"; with "abc" it beeps but nothing is cut.
				while (word.toString().getBytes().length > length) {
					word = new StringBuffer(word.toString().substring(0, word.toString().length()-1));
				}
				// setText runs only when something was cut, so a full field that is not over the
				// limit gets no document change.
				if (!word.toString().equals(temp)) {
					setText(word.toString());
				}
			} else {
				super.processComponentKeyEvent(e);
			}
		}
	}
}
