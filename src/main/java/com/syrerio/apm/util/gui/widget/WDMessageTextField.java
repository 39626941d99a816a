/*
 * A read-only text field with a "..." button beside it. Pressing the button opens a popup holding
 * a scrollable text area that is loaded with the field's text. Every caret change in that area
 * copies the area's text back into the field, so edits made in the popup show up in the field. The
 * constructor must build the popup before laying out the field, because the popup is what creates
 * the shared textAreaMessage. The popup's position comes from the button's location, the popup's
 * size and a settable offset. When the class loads, a static block fetches two resource bundles
 * and prints any error instead of throwing.
 */
package com.syrerio.apm.util.gui.widget;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class WDMessageTextField extends JTextField implements Constants {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	private static ResourceBundle nlsResources = null;
	private static ResourceBundle resources = null;

	static {
		try {
			// If either lookup or cast fails, the catch prints the error and any bundle not yet
			// assigned stays null; the class still finishes loading.
			nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.util.gui.widget.WidgetNLSResources", Locale.getDefault());
			resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.util.gui.widget.WidgetResources", Locale.getDefault());
		} catch (Exception e) {
			System.out.println("Error loading resources ...");
			System.out.println(e);
		}
	}

	/**
	 * Static nested class, so it reaches the field's members only through owner.
	 */
	private static class PopupMessage extends JPopupMenu {

		private CaretAdapter caretAdapter;
		private final WDMessageTextField owner;

		private class CaretAdapter implements CaretListener {
			public void caretUpdate(CaretEvent e) {
				// Runs on every caret change, which includes each typed character, so the field
				// always mirrors the popup's text.
				owner.textMessage.setText(owner.textAreaMessage.getText());
			}
		}

		public PopupMessage(WDMessageTextField owner) {
			this.owner = owner;

			caretAdapter = new CaretAdapter();

			// The outer field's text area is created here, so textAreaMessage stays null until
			// this constructor has run.
			owner.textAreaMessage = new JTextArea();
			JComponent pane = new JScrollPane(owner.textAreaMessage, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// Outer field initializers run before the outer constructor body creates this popup,
			// so the size here is 300 by 100.
			pane.setPreferredSize(new Dimension(owner.messageX, owner.messageY));

			owner.textAreaMessage.addCaretListener(caretAdapter);

			setLayout(new BorderLayout());
			add("Center", pane);
		}
	}

	public JTextField textMessage;
	private JButton buttonMessage;

	/**
	 * Added to the popup position on every show; setLocationOffset refuses null, so this is never
	 * null.
	 */
	private Point locationOffset = new Point(0, 0);

	private int messageX = 300; // X dimension of message popup
	private int messageY = 100;  // Y dimension of message popup

	final ActionAdapter actionAdapter = new ActionAdapter();
	PopupMessage popupMessage = null;

	// Text area field with popup menu
	public JTextArea textAreaMessage = null;

	private class ActionAdapter implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			handleActionPerformed(e);
		}
	}

	public WDMessageTextField() {
		// Must come first, since the popup creates textAreaMessage, which handleActionPerformed
		// later uses.
		popupMessage = new PopupMessage(this);
		prepareMessagePanel();
	}

	private void prepareMessagePanel() {
		Container panel = this;

		// The field is its own textMessage, so the caret listener writes straight into this
		// component.
		textMessage = this;
		textMessage.setPreferredSize(new Dimension(150, 25));
		textMessage.setMinimumSize(new Dimension(150, 25));
		textMessage.setMaximumSize(new Dimension(150, 25));
		// Read-only, so the text changes only through the popup area or setText.
		textMessage.setEditable(false);

		buttonMessage = new JButton("...");
		buttonMessage.setPreferredSize(new Dimension(22, 21));
		buttonMessage.addActionListener(actionAdapter);

		panel.setLayout(new GridBagLayout());
		Tool.addToGridBagLayout(textMessage, buttonMessage, 0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.EAST, 1.0, 0.0, 0, 0, 0, 0);
	}

	public void setLocationOffset(Point location) {
		if (location == null) {
			throw new RuntimeException("Location cannot be null.");
		}
		locationOffset = location;
	}

	public Point getLocationOffset() {
		return locationOffset;
	}

	/**
	 * Also enables or disables the button, so a disabled field cannot open the popup; the
	 * inherited setEnabled leaves the button as it is.
	 */
	public synchronized void setEnable(boolean enable) {
		super.setEnabled(enable);
		buttonMessage.setEnabled(enable);
	}

	public void handleActionPerformed(ActionEvent e) {
		if (e.getSource() == buttonMessage) {
			Point point = buttonMessage.getLocation();
			// Example: with the button at (150, 2) and a zero offset, x = 150 - 300 + 20 = -130
			// and y = 2 - 100 - 10 = -108. The 300 by 100 popup therefore opens up and to the
			// left, with its right edge 20 pixels past the button's left edge.
			popupMessage.show(this, point.x - messageX + 20 + locationOffset.x, point.y - messageY - 10 + locationOffset.y);
			// Each opening reloads the area with the field's current text, including any text that
			// code has set on the field since the last opening.
			textAreaMessage.setText(textMessage.getText());
			textAreaMessage.requestFocus();
		}
	}
}
