package com.syrerio.apm.util.gui.widget;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;

/**
 * Use this class to get date and/or time from user.
 */

public class WDDateTimeTextField extends JTextField implements Constants {

    public static final String bin_copyright =
        "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright " + "Example Vendor Inc. 2000, 2002 All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

  private static ResourceBundle nlsResources = null;
  private static ResourceBundle resources = null; 
  
  static
  {
    try
    {
      nlsResources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.util.gui.widget.WidgetNLSResources", Locale.getDefault());
      resources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.util.gui.widget.WidgetResources", Locale.getDefault());
    }
    catch (Exception ex)
    {
    	System.out.println("Error loading resources ...");
      System.out.println(ex);
    }
  }
  private static final ImageIcon ICON_CALENDAR = (ImageIcon) resources.getObject("ButtonIconCalendar");
  private static final ImageIcon ICON_CLOCK = (ImageIcon) resources.getObject("ButtonIconClock");

  /**
   * This constant indicates to display panel to choose date and time above 
   * text field. WDDateTimeTextField has similar behavior as JComboBox.
   */
  public static final int SHOW_POSITION_ABOVE = 0;

  /**
   * This constant indicates to display panel to choose date and time below
   * text field. WDDateTimeTextField has similar behavior as JComboBox.
   */
  public static final int SHOW_POSITION_BELOW = 1;
  
  /**
   * This constant indicates to show and edit only date.
   */
  public static final int SHOW_KIND_DATE = 0;
  
  /**
   * This constant indicates to show and edit only time.
   */
  public static final int SHOW_KIND_TIME = 1;

  /**
   * This constant indicates to show and edit both date and time.
   */
  public static final int SHOW_KIND_DATE_TIME = 2;
  
  public static final String LABEL_CALENDAR = " " + nlsResources.getString("LabelCalendar");
  public static final String LABEL_TIME = " " + nlsResources.getString("LabelTime");  
  
  // attributes -------------------------------------------------------------------------------------------------
  private int showPosition = SHOW_POSITION_ABOVE;
  private int showKind = SHOW_KIND_DATE_TIME;
  private Point locationOffsetDate = new Point(0, 0);
  private Point locationOffsetTime = new Point(0, 0);

  private Date currentDate;
  
  final ActionAdapter actionAdapter = new ActionAdapter();
  final DateTimeActionAdapter dateActionAdapter = new DateTimeActionAdapter();
  
  //components --------------------------------------------------------------------------------------------------
  private JTextField textDateTime;

  JButton buttonDate;
  JButton buttonTime;

  WDDateChooserPanel dateChooserPanel = null;
  PopupDateChooser popupDateChooser = null;
  WDTimeChooserPanel timeChooserPanel = null;
  PopupTimeChooser popupTimeChooser = null;

  // constructor --------------------------------------------------------------------------------------------
  
  /**
   * Constructs WDDateTimeTextField with specified showPosition and showKind.
   * @see #SHOW_POSITION_ABOVE
   * @see #SHOW_KIND_DATE_TIME
   */
  public WDDateTimeTextField() {
  	
    this(SHOW_POSITION_ABOVE, SHOW_KIND_DATE_TIME);
  }
  
  /**
   * Constructs WDDateTimeTextField with specified showKind.
   * @param showKind - kind of editing allowed.
   */
  public WDDateTimeTextField(int showKind) {
  	
  	this(SHOW_POSITION_ABOVE, showKind);
  }
  
  /**
   * Constructs WDDateTimeTextField with specified showPosition and showKind.
   * 
   * @param showPosition - position of displaying panel.
   * @param showKind - kind of editing allowed.
   */
  public WDDateTimeTextField(int showPosition, int showKind) {
    super();

    // The popup constructors create dateChooserPanel and timeChooserPanel and store them on this
    // object. They must run before setDate below, which calls into both panels.
    popupDateChooser = new PopupDateChooser(this);
    popupTimeChooser = new PopupTimeChooser(this);

    this.showPosition = showPosition;

    // showKind must be set before prepareDateTimePanel, which reads it to decide which buttons to
    // add.
    setShowKind(showKind);

    prepareDateTimePanel();
    
    // Starts with the current time. The label text stays empty until setEnable or
    // formatDateAndTime fills it.
    setDate(new Date());
  }
  
  
  // private methods --------------------------------------------------------------------------------------------

 private void prepareDateTimePanel() {
  	
  	final WDDateTimeTextField current = this;
  	// The label itself is the container: the buttons are laid out inside this component, which is
  	// held at a fixed 210 by 25 pixels.
  	textDateTime = current;
  	textDateTime.setPreferredSize(new Dimension(210, 25));
  	textDateTime.setMinimumSize(new Dimension(210, 25));
  	textDateTime.setMaximumSize(new Dimension(210, 25));
  	textDateTime.setBorder(new EtchedBorder());
  	textDateTime.setEditable(false);
  	
  	buttonDate = new JButton();
  	buttonDate.setPreferredSize(new Dimension(22, 21));
  	buttonDate.setIcon(ICON_CALENDAR);
  	buttonDate.addActionListener(actionAdapter);
  	buttonDate.setToolTipText(LABEL_CALENDAR);
  	
  	buttonTime = new JButton();
  	buttonTime.setPreferredSize(new Dimension(22, 21));
  	buttonTime.setIcon(ICON_CLOCK);
  	buttonTime.addActionListener(actionAdapter);
  	buttonTime.setToolTipText(LABEL_TIME);
  	
  	current.setLayout(new GridBagLayout());
  	
    //grid bag layout ----------------------------------------------------------------------------------------
    if( showKind == SHOW_KIND_DATE_TIME )
    {
      // Only the date button gets horizontal weight 1.0. Extra width therefore goes to column 1,
      // and the time button in column 2 keeps its own cell size.
      Tool.addToGridBagLayout(
        textDateTime,
        buttonDate,
        1,
        1,
        1,
        1,
        GridBagConstraints.NONE,
        GridBagConstraints.EAST,
        1.0,
        0.0,
        0,
        0,
        0, 0);
      Tool.addToGridBagLayout(
        textDateTime,
        buttonTime,
        2,
        1,
        1,
        1,
        GridBagConstraints.NONE,
        GridBagConstraints.EAST,
        0.0,
        0.0,
        0,
        0,
        0,
        0);
    }
    // For a showKind other than the three constants, no button is added and the field shows only
    // its text.
    if( showKind == SHOW_KIND_DATE )
    {
      Tool.addToGridBagLayout(
        textDateTime,
        buttonDate,
        1,
        1,
        1,
        1,
        GridBagConstraints.NONE,
        GridBagConstraints.EAST,
        1.0,
        0.0,
        0,
        0,
        0, 0);
    }
    if( showKind == SHOW_KIND_TIME )
    {
      Tool.addToGridBagLayout(
        textDateTime,
        buttonTime,
        2,
        1,
        1,
        1,
        GridBagConstraints.NONE,
        GridBagConstraints.EAST,
        1.0,
        0.0,
        0,
        0,
        0, 0);
    }

  }
  
  // public methods --------------------------------------------------------------------------------------------

  /**
   * Sets date. To get date use {@link #getDate()}.
   * 
   * @param date - date to be set.
   * @see #getDate()
   */
  public void setDate(java.util.Date date) {

    // The date is stored by reference and pushed into both panels. The label text is not refreshed
    // here.
    this.currentDate = date;
    dateChooserPanel.setDate(date);
    timeChooserPanel.setDate(date);
  }

  /**
   * Returns currently set date.
   * 
   * @return - date currently set.
   * @see #setDate(java.util.Date)
   */
  public java.util.Date getDate() {

    return currentDate;
  }

    /**
     * Set if date and/or time can be edited.
     * 
     * @param showKind - kind of editing can be done with object.
     * @see #getShowKind()
     */
    public void setShowKind(int showKind) {

    // Only stores the value. The buttons were chosen once in the constructor, so a later change
    // affects the text formatting but not which buttons exist.
    this.showKind = showKind;

      }

    /**
     * Returns value that indicates what kind (if Date and/or Time) of editing
     * is allowed.
     * 
     * @see #setShowKind(int)
     */
    public int getShowKind() {
        return showKind;
      }

    /**
     * Set offset where panel of date chooser will be drawn.
     * 
     * @param locationOffsetDate - additional point where text field will be drawn.
     * @see #getLocationOffsetDate()
     */
    public void setLocationOffsetDate(Point locationOffsetDate) {

    // Null is rejected because handleActionPerformed adds this offset's x and y to every date
    // popup position.
    if( locationOffsetDate == null )
      throw new RuntimeException("Location cannot be null.");
    this.locationOffsetDate = locationOffsetDate;

      }

    /**
     * Get offset where panel of date chooser will be drawn.
     * 
     * @return - location of date chooser panel
     * @see #setLocationOffsetDate(java.awt.Point)
     */
    public Point getLocationOffsetDate() {
        return locationOffsetDate;
      }

    /**
     * Set offset where panel of time chooser will be drawn.
     * 
     * @param locationOffsetTime - additional point where text field will be drawn.
     * @see #getLocationOffsetTime()
     */
    public void setLocationOffsetTime(Point locationOffsetTime) {

    // Null is rejected for the same reason as the date offset.
    if( locationOffsetTime == null )
      throw new RuntimeException("Location cannot be null.");
    this.locationOffsetTime = locationOffsetTime;

      }

    /**
     * Get offset where panel of time chooser will be drawn.
     * 
     * @see #setLocationOffsetTime(java.awt.Point)
     */
    public Point getLocationOffsetTime() {
        return locationOffsetTime;
      }
  
  //methods --------------------------------------------------------------------------------------------------
  
  /**
   * Enable or disable object. If enable = false, object cannot be edited or selected.
   * 
   * @param enable - true for making object active and selectable.
   */
    public synchronized void setEnable(boolean enable) {

    // This is a separate method from JTextField.setEnabled, which it calls first. It also toggles both
    // buttons, since disabling the container does not disable its children.
    super.setEnabled(enable);

      buttonDate.setEnabled(enable);
      buttonTime.setEnabled(enable);

        // Enabling with no date falls back to the current time, so the formatting below has a
        // value to show.
        if (currentDate == null && enable)
      setDate(new java.util.Date());

    // The text is built from the dates held by the panels, not from currentDate.
    if( enable )
    {
      if( showKind == SHOW_KIND_DATE_TIME )
        textDateTime.setText(
           WDDateChooserPanel.formatDate(dateChooserPanel.getDate()) 
          + WDTimeChooserPanel.formatTime(timeChooserPanel.getDate()));
      else
      if( showKind == SHOW_KIND_DATE )
        textDateTime.setText(
           WDDateChooserPanel.formatDate(dateChooserPanel.getDate()) );
      else
      if( showKind == SHOW_KIND_TIME )
        textDateTime.setText(
           WDTimeChooserPanel.formatTime(timeChooserPanel.getDate()));
    }
    else
    {
      // A disabled field shows no text at all.
      textDateTime.setText("");
    }

    }

  public void handleActionPerformed(java.awt.event.ActionEvent e) {

        if (e.getSource() == buttonDate) {

            // Popup coordinates are relative to this component. The button location is in the same
            // space because the buttons are its children. Positions other than the two constants
            // open nothing.
            switch (this.showPosition) {
                case SHOW_POSITION_ABOVE:

          // Resetting the panel makes the popup open on the stored date rather than on whatever
          // the panel held before.
          dateChooserPanel.setDate(currentDate);
          Point date = buttonDate.getLocation();
          // Example: with a button at (188, 2) and zero offset, the chooser opens at (-126, -168),
          // up and to the left of the field.
          popupDateChooser.show(this,
            date.x - 314 + locationOffsetDate.x,
                        date.y - 170 + locationOffsetDate.y);
          dateChooserPanel.updateCurrentDate();

                    break;
                case SHOW_POSITION_BELOW:

          dateChooserPanel.setDate(currentDate);
          Point date2 = buttonDate.getLocation();
          // Adding 26 places the popup just below the 25-pixel-high field.
          popupDateChooser.show(this,
            date2.x - 314 + locationOffsetDate.x,
                        date2.y + locationOffsetDate.y + 26);
          dateChooserPanel.updateCurrentDate();

                    break;
                default:
                    break;
            }
        }

        if (e.getSource() == buttonTime) {

            switch (this.showPosition) {
                case SHOW_POSITION_ABOVE:

          timeChooserPanel.setDate(currentDate);
          Point time = buttonTime.getLocation();
          // The time popup shifts only 43 left and 210 up. Example: a button at (188, 2) gives
          // (145, -208).
          popupTimeChooser.show(this,
            time.x - 43 + locationOffsetTime.x,
            time.y - 210 + locationOffsetTime.y);
          timeChooserPanel.repaintSlider();

                    break;
                case SHOW_POSITION_BELOW:

          timeChooserPanel.setDate(currentDate);
          Point time2 = buttonTime.getLocation();
          popupTimeChooser.show(this,
            time2.x - 43 + locationOffsetTime.x,
                        time2.y + locationOffsetTime.y + 26);
          timeChooserPanel.repaintSlider();

                    break;
                default:
                    break;
            }
        }
      }

  /**
   * Generates and returns String that represents date and time in one string.
   * Usefull e.g. in list or table.
   * 
   * @param kind - kind of string.
   * @param date - date to represent.
   * @return - string of date and time.
   */
  public static String formatDateAndTime(int kind, Date date)
  {
     // Date and time parts are joined with no separator. An unknown kind returns null.
     switch( kind )
     {
      case SHOW_KIND_DATE_TIME: return WDDateChooserPanel.formatDate(date) 
                                     + WDTimeChooserPanel.formatTime(date);
      case SHOW_KIND_DATE: return WDDateChooserPanel.formatDate(date);
      case SHOW_KIND_TIME: return WDTimeChooserPanel.formatTime(date);
     }
    return null;
  }

  public void formatDateAndTime()
  {
      // Unlike the static variant, this reads from the panels, and it leaves the text unchanged
      // for an unknown showKind.
      switch( showKind )
      {
      case SHOW_KIND_DATE_TIME: textDateTime.setText(WDDateChooserPanel.formatDate(dateChooserPanel.getDate()) 
                                    + WDTimeChooserPanel.formatTime(timeChooserPanel.getDate()));
                                break;
      case SHOW_KIND_DATE:      textDateTime.setText(WDDateChooserPanel.formatDate(dateChooserPanel.getDate()));
                                break;
      case SHOW_KIND_TIME:      textDateTime.setText(WDTimeChooserPanel.formatTime(timeChooserPanel.getDate()));
                                break;
      }
   }

  public void handleDateTimeActionPerformed(java.awt.event.ActionEvent e) {

    // Whichever panel fired supplies the new date. Both panels are then set to it so they stay in
    // step, and the label is refreshed.
    if (e.getSource() == dateChooserPanel) currentDate = dateChooserPanel.getDate();
    if (e.getSource() == timeChooserPanel) currentDate = timeChooserPanel.getDate();
    
        dateChooserPanel.setDateInternal(currentDate);
        timeChooserPanel.setDateInternal(currentDate);

    formatDateAndTime();
  } 
    
  public void focusButtonTime()
  {
    buttonTime.requestFocus();
  }
    
  public void focusButtonDate()
  {
    buttonDate.requestFocus();
  }


  // inner classes ------------------------------------------------------------------------------------

  static class PopupDateChooser extends JPopupMenu {
      final WDDateTimeTextField owner;

    /**
     * Besides building the popup, this creates the owner's dateChooserPanel and assigns it, which
     * the owner's constructor relies on.
     */
    public PopupDateChooser(WDDateTimeTextField owner)
    {
      this.owner = owner;
      owner.dateChooserPanel = new WDDateChooserPanel();

      setLayout(new BorderLayout());
      add(BorderLayout.CENTER, this.owner.dateChooserPanel);
      owner.dateChooserPanel.addActionListener(owner.dateActionAdapter);

        KeyStroke escapeKey =
          KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
          
        // Create the command to close the Popup
        AbstractAction escapeCommand = new AbstractAction() {
          @Override
          public void actionPerformed(ActionEvent e) {
            PopupDateChooser.this.setVisible(false);
            DialogBase.setEscapeOnPopup(true);
            owner.buttonDate.requestFocus();
          }
        };
        
        // Get necessary maps
        InputMap inputMap = getInputMap(WHEN_IN_FOCUSED_WINDOW);
        ActionMap actionMap = getActionMap();
        
        // Hook up action to keystroke
        if(( inputMap != null ) && ( actionMap != null ))
        {
          // Escape is bound for the whole focused window, so it closes the popup even while focus
          // is inside the chooser. Focus then returns to the date button.
          inputMap.put(escapeKey, "skipEscape");
          actionMap.put("skipEscape", escapeCommand);
        }

      }

  }

  /**
   * Same structure as PopupDateChooser, for the time panel. This constructor assigns the owner's
   * timeChooserPanel.
   */
  static class PopupTimeChooser extends JPopupMenu {
      final WDDateTimeTextField owner;

    public PopupTimeChooser(WDDateTimeTextField owner)
    {
      this.owner = owner;
      this.owner.timeChooserPanel = new WDTimeChooserPanel();

      setLayout(new BorderLayout());
      add(BorderLayout.CENTER, this.owner.timeChooserPanel);
      owner.timeChooserPanel.addActionListener(owner.dateActionAdapter);

        KeyStroke escapeKey =
          KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
          
        // Create the command to close the Popup
        AbstractAction escapeCommand = new AbstractAction() {
          @Override
          public void actionPerformed(ActionEvent e) {
            PopupTimeChooser.this.setVisible(false);
            DialogBase.setEscapeOnPopup(true);
            owner.buttonTime.requestFocus();
          }
        };
        
        // Get necessary maps
        InputMap inputMap = getInputMap(WHEN_IN_FOCUSED_WINDOW);
        ActionMap actionMap = getActionMap();
        
        // Hook up action to keystroke
        if(( inputMap != null ) && ( actionMap != null ))
        {
          // Escape hides this popup and returns focus to the time button.
          inputMap.put(escapeKey, "skipEscape");
          actionMap.put("skipEscape", escapeCommand);
        }

      }

  }
    
  /**
   * Receives clicks from both buttons. handleActionPerformed tells them apart by event source.
   */
  private class ActionAdapter implements ActionListener {

    public void actionPerformed(java.awt.event.ActionEvent e) {
      handleActionPerformed(e);
    }

  }


  /**
   * Shared by both chooser panels. handleDateTimeActionPerformed tells them apart by event source.
   */
  private class DateTimeActionAdapter implements ActionListener {

    public void actionPerformed(java.awt.event.ActionEvent e) {
      handleDateTimeActionPerformed(e);
    }

    }

}
