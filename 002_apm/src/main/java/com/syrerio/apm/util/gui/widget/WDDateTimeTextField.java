package com.syrerio.apm.util.gui.widget;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;

/**
 * A label that is also the container for its calendar and clock buttons. The text shows the date
 * and time in the form set by showKind. The popup choosers edit currentDate.
 */
public class WDDateTimeTextField extends JLabel implements Constants {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * The bundle must load. The static block below calls getString on it without a null check.
	 */
	private static ResourceBundle nlsResources = null;
	
	// icon images
	private final ImageIcon ICON_CALENDAR = Tool
		.loadImageIcon(this, "/com/syrerio/apm/util/gui/widget/images/calendar_t.gif");
	private final ImageIcon ICON_CLOCK = Tool
		.loadImageIcon(this, "/com/syrerio/apm/util/gui/widget/images/clock_t.gif");
	// show position
	public static final int SHOW_POSITION_ABOVE = 0;
	public static final int SHOW_POSITION_BELOW = 1;
	// show kind
	public static final int SHOW_KIND_DATE = 0;
	public static final int SHOW_KIND_TIME = 1;
	public static final int SHOW_KIND_DATE_TIME = 2;
	// labels
	public static final String LABEL_CALENDAR;
	public static final String LABEL_TIME;
	// components
	private JLabel textDateTime;
	JButton buttonDate;
	JButton buttonTime;
	// states
	private int showPosition = SHOW_POSITION_ABOVE;
	private int showKind = SHOW_KIND_DATE_TIME;
	private Point locationOffsetDate = new Point(0, 0);
	private Point locationOffsetTime = new Point(0, 0);
	private Date currentDate;
	// listeners
	final ActionAdapter actionAdapter = new ActionAdapter();
	final DateTimeActionAdapter dateActionAdapter = new DateTimeActionAdapter();
	
	// for the date chooser popup menu
	WDDateChooserPanel dateChooserPanel = null;
	/**
	 * Field initializers run in textual order. dateActionAdapter must already exist here, and the
	 * null assignment to dateChooserPanel must stay above this line. Otherwise it would wipe out
	 * the panel this constructor creates.
	 */
	PopupDateChooser popupDateChooser = new PopupDateChooser(this);
	// for the time chooser popup menu
	WDTimeChooserPanel timeChooserPanel = null;
	PopupTimeChooser popupTimeChooser = new PopupTimeChooser(this);
	
	// label
	static {
		try {
			nlsResources = ListResourceBundle
				.getBundle("com.syrerio.apm.util.gui.widget.WidgetNLSResources", Locale.getDefault());
		} catch (Exception e) {
			System.out.println("Error loading resources ...");
			System.out.println(e);
		}
		
		// The leading space pads the button tooltip text.
		LABEL_CALENDAR = new StringBuffer()
			.append(" ")
			.append(nlsResources.getString("LabelCalendar"))
			.toString();
		LABEL_TIME = new StringBuffer()
			.append(" ")
			.append(nlsResources.getString("LabelTime"))
			.toString();
	}
	
	/**
	 * Popup Chooser for Date
	 */
	static class PopupDateChooser extends JPopupMenu {
		final WDDateTimeTextField textField;

		public PopupDateChooser(WDDateTimeTextField textField) {
			this.textField = textField;
			
			// This constructor also fills the outer dateChooserPanel field. setDate and every
			// handler depend on it being non-null.
			textField.dateChooserPanel = new WDDateChooserPanel();
			setLayout(new BorderLayout());
			add(BorderLayout.CENTER, textField.dateChooserPanel);
			textField.dateChooserPanel.addActionListener(textField.dateActionAdapter);
			
			// add the ESCAPE key to hide popup
			KeyStroke escapeKey = KeyStroke.getKeyStroke(
					java.awt.event.KeyEvent.VK_ESCAPE, 0);
			Action escapeKeyAction = new AbstractAction() {
				public void actionPerformed(ActionEvent e) {
					setVisible(false);
					DialogBase.setEscapeOnPopup(true);
					// buttonDate is assigned later, in prepareDateTimePanel. This only runs on a
					// key press, by which time it is set.
					textField.buttonDate.requestFocus();
				}
			};
			// With WHEN_IN_FOCUSED_WINDOW, Escape fires whenever the popup's window has focus, not
			// only when the popup itself does.
			InputMap inputMap = getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
			ActionMap actionMap = getActionMap();

			if (inputMap != null && actionMap != null) {
				inputMap.put(escapeKey, "skipEscape");
				actionMap.put("skipEscape", escapeKeyAction);
			}
		}
	}
	
	/**
	 * Popup Chooser for Time
	 */
	static class PopupTimeChooser extends JPopupMenu {
		final WDDateTimeTextField textField;

		public PopupTimeChooser(WDDateTimeTextField textField) {
			this.textField = textField;

			textField.timeChooserPanel = new WDTimeChooserPanel();
			setLayout(new BorderLayout());
			add(BorderLayout.CENTER, textField.timeChooserPanel);
			textField.timeChooserPanel
					.addActionListener(textField.dateActionAdapter);

			// add the ESCAPE key to hide popup
			KeyStroke escapeKey = KeyStroke.getKeyStroke(
					java.awt.event.KeyEvent.VK_ESCAPE, 0);
			Action escapeKeyAction = new AbstractAction() {
				public void actionPerformed(ActionEvent e) {
					setVisible(false);
					DialogBase.setEscapeOnPopup(true);
					textField.buttonTime.requestFocus();
				}
			};
			InputMap inputMap = getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
			ActionMap actionMap = getActionMap();

			if (inputMap != null && actionMap != null) {
				inputMap.put(escapeKey, "skipEscape");
				actionMap.put("skipEscape", escapeKeyAction);
			}
		}
	}

	/**
	 * Button Action listener
	 */
	private class ActionAdapter implements ActionListener 
	{
		public void actionPerformed(ActionEvent e) {
			handleActionPerformed(e);
		}
	}
	
	/**
	 * Button Action listener for date and time
	 */
	private class DateTimeActionAdapter implements ActionListener
	{
		public void actionPerformed(ActionEvent e) {
			handleDateTimeActionPerformed(e);
		}
	}

	/**
	 * Constructor
	 */
	public WDDateTimeTextField() {
		this(SHOW_POSITION_ABOVE, SHOW_KIND_DATE_TIME);
	}
	
	/**
	 * Constructor
	 * 
	 * @param showKind
	 * 		specify the flag of SHOW_KIND_XXX as kind of component to show.
	 */
	public WDDateTimeTextField(int showKind) {
		this(SHOW_POSITION_ABOVE, showKind);
	}

	/**
	 * Constructor
	 * 
	 * @param showPosition
	 * 		specify the flag of SHOW_POSITION_XXX to show above or below.
	 * @param showKind
	 * 		specify the flag of SHOW_KIND_XXX as kind of component to show.
	 */
	public WDDateTimeTextField(int showPosition, int showKind) {
		// Order matters here. prepareDateTimePanel reads showKind to pick which buttons to add.
		// setDate needs the chooser panels that the field initializers already built. The text
		// stays empty until formatDateAndTime, setEnable(true) or a chooser action sets it.
		super();
		
		// set the position flag 
		this.showPosition = showPosition;
		
		// set the show kind
		setShowKind(showKind);
		
		// prepare the date time panel
		prepareDateTimePanel();
		
		// initial setting,
		setDate(new Date());
	}
	
	/**
	 * Prepare panel for date time control.
	 */
	private void prepareDateTimePanel() {
		Container panel;
		// Grid cells start at column 1, row 1. Any showKind other than the three SHOW_KIND values
		// adds no button.
		int row = 1;
		int col = 1;
		
		panel = this;
		
		// The component is its own text display, fixed at 210x25 pixels.
		textDateTime = this;
		textDateTime.setPreferredSize(new Dimension(210, 25));
		textDateTime.setMinimumSize(new Dimension(210, 25));
		textDateTime.setMaximumSize(new Dimension(210, 25));
		textDateTime.setBorder(new EtchedBorder());
		
		buttonDate = new JButton();
		buttonDate.setPreferredSize(new Dimension(22,21));
		buttonDate.setIcon(ICON_CALENDAR);
		buttonDate.addActionListener(actionAdapter);
		buttonDate.setToolTipText(LABEL_CALENDAR);
		
		buttonTime = new JButton();
		buttonTime.setPreferredSize(new Dimension(22,21));
		buttonTime.setIcon(ICON_CLOCK);
		buttonTime.addActionListener(actionAdapter);
		buttonTime.setToolTipText(LABEL_TIME);
		
		// setup layout
		panel.setLayout(new GridBagLayout());
		
		// add text date time component
		if (showKind == SHOW_KIND_DATE_TIME) {
			// The first button gets weightx 1.0 and an east anchor. It soaks up the spare width,
			// so the buttons sit at the right edge.
			Tool.addToGridBagLayout(textDateTime, buttonDate, col, row, 1, 1,
					GridBagConstraints.NONE, GridBagConstraints.EAST,
					1.0, 0.0, 0, 0, 0, 0);
			Tool.addToGridBagLayout(textDateTime, buttonTime, ++col, row, 1, 1,
					GridBagConstraints.NONE, GridBagConstraints.EAST, 0.0, 0.0,
					0, 0, 0, 0);
		}
		if (showKind == SHOW_KIND_DATE) {
			Tool.addToGridBagLayout(textDateTime, buttonDate, col, row, 1, 1,
					GridBagConstraints.NONE, GridBagConstraints.EAST,
					1.0, 0.0, 0, 0, 0, 0);
		}
		if (showKind == SHOW_KIND_TIME) {
			Tool.addToGridBagLayout(textDateTime, buttonTime, col + 1, row, 1, 1,
					GridBagConstraints.NONE, GridBagConstraints.EAST,
					1.0, 0.0, 0, 0, 0, 0);
		}
	}

	/**
	 * Set the date.    
	 * 
	 * @param date the new date.
	 */
	public void setDate(Date date) {
		currentDate = date;
		// This does not refresh the displayed text.
		dateChooserPanel.setDate(date);
		timeChooserPanel.setDate(date);
	}

	/**
	 * Get the date.    
	 * 
	 * @return the current date.
	 */
	public Date getDate() {
		return currentDate;
	}
	
	/**
	 * Set kind of component(date, time or date and time) to be shown when
	 * popup a new window.
	 * 
	 * @param showKind
	 * 		The value specify which component(SHOW_KIND_XXX) to be shown
	 * when popup a new window.
	 */
	public void setShowKind(int showKind) {
		// The layout is built only once, in the constructor. A later change here affects
		// formatting but not which buttons are shown.
		this.showKind = showKind;
	}
	
	/**
	 * Get current show kind value.
	 * 
	 * @return current show kind value.
	 */
	public int getShowKind() {
		return showKind;
	}
	
	/**
	 * Set the offset for the location of popup menu that popup by clicking
	 * the button representing date. 
	 * 
	 * @param locationOffset
	 * 		a point specifying the new location.  
	 */
	public void setLocationOffsetDate(Point locationOffset) {
		// The offsets are added to the popup position on every click, so null is rejected here.
		if (locationOffset == null) 
			throw new RuntimeException("Location cannot be null.");
		locationOffsetDate = locationOffset;
	}
	
	/**
	 * Get the offset for the location of popup menu that popup by clicking
	 * the button representing date.   
	 * 
	 * @return a point specifying the offset of the location for date.
	 */
	public Point getLocationOffsetDate() {
		return locationOffsetDate;
	}
	
	/**
	 * Set the offset for the location of popup menu that popup by clicking
	 * the button representing time. 
	 * 
	 * @param locationOffset
	 * 		a point specifying the new location.  
	 */
	public void setLocationOffsetTime(Point locationOffset) {
		if (locationOffset == null) 
			throw new RuntimeException("Location cannot be null.");
		locationOffsetTime = locationOffset;
	}
	
	/**
	 * Get the offset for the location of popup menu that popup by clicking
	 * the button representing time. 
	 * 
	 * @return a point specifying the offset of the location for time.
	 */
	public Point getLocationOffsetTime() {
		return locationOffsetTime;
	}
	
	/**
	 * Enable or disable components of this class.
	 * 
	 * @param newValue	The enabled state.
	 */
	synchronized public void setEnable(boolean newValue) {
		// enable or disable 
		super.setEnabled(newValue);
		// Unlike setEnabled, this also rewrites the text. Disabling clears it to "" while keeping
		// currentDate.
		buttonDate.setEnabled(newValue);
		buttonTime.setEnabled(newValue);
		
		// set default date if its value is null and its enabled
		if (currentDate == null && newValue) {
			// A null date is replaced with now, so the panels have something to format.
			setDate(new Date());
		}
		
		// set the date and time string to the text field according to the
		// showKind flag.
		if (newValue) {
			if (showKind == SHOW_KIND_DATE_TIME) {
				// Date and time are joined with no separator. Any spacing comes from the
				// formatters.
				textDateTime
						.setText(new StringBuffer()
								.append(
										WDDateChooserPanel
												.formatDate(dateChooserPanel
														.getDate()))
								.append(
										WDTimeChooserPanel
												.formatTime(timeChooserPanel
														.getDate()))
								.toString());
			}
			else if (showKind == SHOW_KIND_DATE) {
				textDateTime
						.setText(WDDateChooserPanel
								.formatDate(dateChooserPanel.getDate()));
			}
			else if (showKind == SHOW_KIND_TIME) {
				textDateTime
						.setText(WDTimeChooserPanel
								.formatTime(timeChooserPanel.getDate()));
			}
		} 
		else {
			textDateTime.setText("");
		}
	}

	/**
	 * Action for Date and Time
	 * 
	 * @param e
	 */
	public void handleActionPerformed(ActionEvent e) {
		// date
		if (e.getSource() == buttonDate) {
			// A showPosition other than ABOVE or BELOW opens no popup.
			switch (showPosition) {

			case SHOW_POSITION_ABOVE : {
				// sync the date of calendar panel with that in text field.
				dateChooserPanel.setDate(currentDate);
				// just the show the popup chooser
				Point point = buttonDate.getLocation();
				// The position is relative to this field. For example, with the button at (188, 2)
				// and a zero offset, the popup opens at (-126, -168). BELOW uses +26 instead,
				// giving (-126, 28).
				popupDateChooser.show(
					this,
					(point.x - 314 + locationOffsetDate.x),
					(point.y - 170 + locationOffsetDate.y));
				
				// update
				dateChooserPanel.updateCurrentDate();
				break;
			}

			case SHOW_POSITION_BELOW : {
				// sync the date of calendar panel with that in text field.
				dateChooserPanel.setDate(currentDate);
				// just the show the popup chooser
				Point point = buttonDate.getLocation();
				popupDateChooser.show(
					this,
					(point.x - 314 + locationOffsetDate.x),
					(point.y + 26 + locationOffsetDate.y));
				
				// update
				dateChooserPanel.updateCurrentDate();
				break;
			}
			}
		}
		
		// time
		if (e.getSource() == buttonTime) {
			switch (showPosition) {

			case SHOW_POSITION_ABOVE : {
				// sync the date of time panel with that in text field.
				timeChooserPanel.setDate(currentDate);
				// show the popup chooser
				Point point = buttonTime.getLocation();
				// Example: with the button at (210, 2) and a zero offset, the popup opens at (167,
				// -208) above, or (167, 28) below.
				popupTimeChooser.show(this, (point.x
						- 43 + locationOffsetTime.x),
						(point.y - 210 + locationOffsetTime.y));
				
				// update
				timeChooserPanel.repaintSlider();
				break;
			}

			case SHOW_POSITION_BELOW : {
				// sync the date of time panel with that in text field.
				timeChooserPanel.setDate(currentDate);
				// show the popup chooser
				Point point = buttonTime.getLocation();
				popupTimeChooser.show(this, (point.x
						- 43 + locationOffsetTime.x),
						(point.y + 26 + locationOffsetTime.y));
				
				// update
				timeChooserPanel.repaintSlider();
				break;
			}
			}
		}
	}
	
	/**
	 * Format the date and time to string.
	 * 
	 * @param showKind the kind
	 * @param date the date to format
	 * @return the formated date string
	 */
	public static String formatDateAndTime(int showKind, Date date) {
		// Returns null for an unknown showKind.
		switch (showKind) {
			case SHOW_KIND_DATE_TIME : {
				return new StringBuffer()
					.append(WDDateChooserPanel.formatDate(date))
					.append(WDTimeChooserPanel.formatTime(date))
					.toString();
			}
			case SHOW_KIND_DATE : {
				return WDDateChooserPanel.formatDate(date);
			}
			case SHOW_KIND_TIME : {
				return WDTimeChooserPanel.formatTime(date);
			}
		}
		return null;
	}
	
	/**
	 * Using the showKind flag to format the date and time string.
	 */
	public void formatDateAndTime() {
		// Reads the chooser panels rather than currentDate. An unknown showKind leaves the text
		// unchanged.
		switch (showKind) {
			case SHOW_KIND_DATE_TIME : {
				textDateTime
						.setText(new StringBuffer()
								.append(WDDateChooserPanel
										.formatDate(dateChooserPanel.getDate()))
								.append(WDTimeChooserPanel
										.formatTime(timeChooserPanel.getDate()))
								.toString());
				break;
			}
			case SHOW_KIND_DATE : {
				textDateTime.setText(WDDateChooserPanel
						.formatDate(dateChooserPanel.getDate()));
				break;
			}
			case SHOW_KIND_TIME : {
				textDateTime.setText(WDTimeChooserPanel
						.formatTime(timeChooserPanel.getDate()));
				break;
			}
		}
	}

	/**
	 * Action for Date and Time
	 * 
	 * @param e
	 */
	public void handleDateTimeActionPerformed(ActionEvent e) {
		// The panel that fired supplies the new value. From any other source, currentDate is kept
		// but both panels are still re-synced.
		if (e.getSource() == dateChooserPanel) {
			currentDate = dateChooserPanel.getDate();
		}
		if (e.getSource() == timeChooserPanel) {
			currentDate = timeChooserPanel.getDate();
		}
		
		// sync the date value each other
		dateChooserPanel.setDateInternal(currentDate);
		timeChooserPanel.setDateInternal(currentDate);
		
		// update date and time string in the field
		formatDateAndTime();
	}

	/**
	 * Focus the button for time.
	 */
	public void focusButtonTime() {
		buttonTime.requestFocus();
	}

	/**
	 * Focus the button for date.
	 */
	public void focusButtonDate() {
		buttonDate.requestFocus();
	}
	
	/**
	 * Set Enable or Disable the components of this class
	 * 
	 * @param enabled
	 * 		indicate to enabled or disabled
	 */
	public void setEnabled(boolean enabled) {
		// Only the enabled state changes here. The text is left as is, unlike setEnable.
		buttonDate.setEnabled(enabled);
		buttonTime.setEnabled(enabled);
		
		super.setEnabled(enabled);
	}
}
