/*
 * A month-grid date picker built from Swing buttons around one Calendar that holds the selected
 * date. The navigation buttons and the 42 day buttons all route through ActionAdapter to
 * handleActionPerformed, which changes the calendar and then refreshes the view.
 * updateCalendarView lays the month out on the day buttons, and updateCurrentDate marks the
 * selected day and shows the long-format date. That order matters, because the marking matches
 * button labels. After each user change, and after setDate, every listener registered with
 * addActionListener receives an ActionEvent with id 0 and a null command, and reads the new value
 * through getDate.
 */
package com.syrerio.apm.util.gui.widget;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

/**
 * A panel used to select a Date.
 */
public class WDDateChooserPanel extends JPanel implements Constants {
   public static final String bin_copyright =
      "\n\nLicensed Materials - Property of Example Corporation \n" + "5698-SWD \n"
         + "(C)Copyright Example Corporation 2000, 2004 All Rights Reserved. \n"
         + "US Government Users Restricted Rights - Use, duplication or \n"
         + "disclosure restricted by GSA ADP Schedule Contract with Example Corporation.\n\n";

   /**
    * A temporary variable is used because a final static field must be assigned exactly once, even
    * when loading fails and it stays null.
    */
   private final static ResourceBundle nlsResources;

   static {
      ResourceBundle temp_ResourceBundle = null;
      try {
         temp_ResourceBundle =
            ListResourceBundle.getBundle("com.syrerio.apm.util.gui.widget.WidgetNLSResources",
                                         java.util.Locale.getDefault());
      } catch (Exception ee) {
         System.out.println("Error loading resources ...");
         System.out.println(ee);
      }
      nlsResources = temp_ResourceBundle;
   }

   /**
    * These lookups run for each new panel, so constructing one needs the bundle to have loaded.
    */
   private final String DAYS_SHORT_SU = nlsResources.getString("DaysShortSu");
   private final String DAYS_SHORT_MO = nlsResources.getString("DaysShortMo");
   private final String DAYS_SHORT_TU = nlsResources.getString("DaysShortTu");
   private final String DAYS_SHORT_WE = nlsResources.getString("DaysShortWe");
   private final String DAYS_SHORT_TH = nlsResources.getString("DaysShortTh");
   private final String DAYS_SHORT_FR = nlsResources.getString("DaysShortFr");
   private final String DAYS_SHORT_SA = nlsResources.getString("DaysShortSa");

   /**
    * The array is in Sunday-first order, so index DAY_OF_WEEK minus 1 gives the name, since
    * Calendar.SUNDAY is 1; translateDaysOfTheWeek relies on this.
    */
   String DAYS_SHORT[] = { DAYS_SHORT_SU, DAYS_SHORT_MO, DAYS_SHORT_TU,
                           DAYS_SHORT_WE, DAYS_SHORT_TH, DAYS_SHORT_FR,
                           DAYS_SHORT_SA };

   private class ActionAdapter implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         handleActionPerformed(e);
      }
   }

   final ActionAdapter actionAdapter = new ActionAdapter();
   /**
    * Chain of registered listeners built by AWTEventMulticaster; null while none are registered.
    */
   ActionListener actionListener;

   /**
    * Formats the given date in the long style of the default locale.
    */
   public static String formatDate(Date date) {
      // A new formatter is made on each call, using the default locale's long style.
      return DateFormat.getDateInstance(DateFormat.LONG, java.util.Locale.getDefault()).
                          format(date);
   }

   /**
    * The only state for the selected date. The default locale also fixes the first day of the week
    * that orders the header and the grid.
    */
   private final Calendar calendar = Calendar.getInstance(java.util.
      Locale.getDefault());

   /** Creates a new instance of WDDateChooserPanel */
   public WDDateChooserPanel() {
      calendar.setLenient(true);
      // The buttons must exist before the two update calls, which write into them.
      prepareDateChooser();
      updateCalendarView();
      updateCurrentDate();
   }

   /**
    * Same as setDate but without notifying listeners; a null date is ignored.
    */
   void setDateInternal(Date date) {
      if (date != null) {
         calendar.setTime(date);
         updateCalendarView();
         updateCurrentDate();
         return;
      }
   }

   /**
    * Sets the date for this Calendar Panel.
    * @param date the date that should be set, for example, 07/04/2000.
    * @see #getDate
    */
   public void setDate(Date date) {
      if (date != null) {
         calendar.setTime(date);
         updateCalendarView();
         updateCurrentDate();
         // Listeners are notified only after the view is refreshed, so they see a consistent
         // panel.
         processActionEvent(new ActionEvent(this, 0, null));
      }
   }

   public Date getDate() {
      return calendar.getTime();
   }

   private JLabel textCurrentDate;
   private JButton buttonPreviousYear;
   private JButton buttonPreviousMonth;
   private JButton buttonNextMonth;
   private JButton buttonNextYear;
   /**
    * 42 is six rows of seven, enough for the worst case of 6 leading blanks plus 31 days, which is
    * 37.
    */
   private JButton buttonDays[] = new JButton[42];

   /**
    * Minimum, maximum and preferred sizes are all fixed at 54 by 20, so GridBagLayout neither
    * stretches nor shrinks these cells.
    */
   private void setComponentSize(JComponent component) {
      component.setMinimumSize(new Dimension(54, 20));
      component.setMaximumSize(new Dimension(54, 20));
      component.setPreferredSize(new Dimension(54, 20));
   }
   
   /**
    * Lays the widgets directly into this panel and returns it.
    */
   private JPanel prepareDateChooser() {
      JPanel panel  = this;
      JLabel label = null;

      panel.setLayout(new GridBagLayout());

      buttonPreviousYear = new JButton("<<");
      buttonPreviousMonth = new JButton("<");
      buttonNextMonth = new JButton(">");
      buttonNextYear = new JButton(">>");

      buttonPreviousYear.addActionListener(actionAdapter);
      buttonPreviousMonth.addActionListener(actionAdapter);
      buttonNextMonth.addActionListener(actionAdapter);
      buttonNextYear.addActionListener(actionAdapter);

      setComponentSize(buttonPreviousYear);
      setComponentSize(buttonPreviousMonth);
      setComponentSize(buttonNextMonth);
      setComponentSize(buttonNextYear);

      textCurrentDate = new JLabel("");
      textCurrentDate.setHorizontalAlignment(SwingConstants.CENTER);
      textCurrentDate.setOpaque(true);
      textCurrentDate.setBackground(Color.white);
      textCurrentDate.setForeground(Color.black);

      Tool.addToGridBagLayout(
         panel,
         buttonPreviousYear,
         0,
         1,
         1,
         1,
         GridBagConstraints.NONE,
         GridBagConstraints.NORTHWEST,
         0.0,
         0.0,
         0,
         0,
         0,
         0);
         
      Tool.addToGridBagLayout(
         panel,
         buttonPreviousMonth,
         1,
         1,
         1,
         1,
         GridBagConstraints.NONE,
         GridBagConstraints.NORTHWEST,
         0.0,
         0.0,
         0,
         0,
         0,
         0);

      Tool.addToGridBagLayout(
         panel,
         textCurrentDate,
         2,
         1,
         3,
         1,
         GridBagConstraints.BOTH,
         GridBagConstraints.NORTHWEST,
         0.0,
         0.0,
         0,
         0,
         0,
         0);

      Tool.addToGridBagLayout(
         panel,
         buttonNextMonth,
         5,
         1,
         1,
         1,
         GridBagConstraints.NONE,
         GridBagConstraints.NORTHWEST,
         0.0,
         0.0,
         0,
         0,
         0,
         0);
         
      Tool.addToGridBagLayout(
         panel,
         buttonNextYear,
         6,
         1,
         1,
         1,
         GridBagConstraints.NONE,
         GridBagConstraints.NORTHWEST,
         0.0,
         0.0,
         0,
         0,
         0,
         0);

      for (int i = 0; i < 7; ++i) {
         // The header labels follow the rotated day order, so the column headings line up with the
         // offset used by updateCalendarView.
         label = new JLabel((String)translateDaysOfTheWeek().get(i));
         label.setHorizontalAlignment(SwingConstants.CENTER);
         label.setOpaque(true);
         setComponentSize(label);
         Tool.addToGridBagLayout(
            panel,
            label,
            i,
            2,
            1,
            1,
            GridBagConstraints.HORIZONTAL,
            GridBagConstraints.NORTHWEST,
            0.0,
            0.0,
            0,
            0,
            0,
            0);
      }
      
      // The initial labels are placeholders; updateCalendarView overwrites all 42 in the
      // constructor. The i % 7 and 3 + i / 7 arguments put button 9 at 2 and 4, giving six rows of
      // seven under the header row 2.
      for (int i = 0; i < buttonDays.length; ++i) {
         buttonDays[i] = new JButton("" + i);
         buttonDays[i].setBorderPainted(false);
         buttonDays[i].setOpaque(true);
         buttonDays[i].setBackground(Color.white);
         buttonDays[i].setForeground(Color.lightGray);
         buttonDays[i].addActionListener(actionAdapter);
         setComponentSize(buttonDays[i]);
         Tool.addToGridBagLayout(
            panel,
            buttonDays[i],
            i % 7,
            3 + i / 7,
            1,
            1,
            GridBagConstraints.HORIZONTAL,
            GridBagConstraints.NORTHWEST,
            0.0,
            0.0,
            0,
            0,
            0,
            0);
      }

      return panel;
   }

   private void updateCalendarView() {
      // The clone walks through the month, so the selected date in calendar is never moved.
      Calendar calendarClone = (Calendar)calendar.clone();
      calendarClone.set(Calendar.DAY_OF_MONTH, 1);
      int firstDay = calendarClone.get(Calendar.DAY_OF_WEEK);
      calendarClone.get(Calendar.MONTH);
      // column of the first day, counted from the locale's first day of the week
      int offset = (firstDay - calendar.getFirstDayOfWeek() + 7) % 7;
      int i = 0;
      // For example, a month starting on Wednesday (4) with Monday first (2) gives offset (4 - 2 +
      // 7) % 7 = 2, so the first two buttons become disabled "-" cells.
      for (i = 0; i < offset; ++i) {
         buttonDays[i].setEnabled(false);
         buttonDays[i].setText("-");
         buttonDays[i].setBackground(Color.white);
         buttonDays[i].setForeground(Color.white);
      }
      int day = 0;
      // roll moves DAY_OF_MONTH forward within the month and wraps from the last day to 1 without
      // changing the month, so the loop labels exactly that month's days, such as 28 buttons for
      // February in a non-leap year. Because day starts at 0, the loop always runs at least once.
      while (day != 1) {
         buttonDays[i].setEnabled(true);
         buttonDays[i].setText("" + (i - offset + 1));
         buttonDays[i].setBackground(Color.white);
         buttonDays[i].setForeground(Color.lightGray);
         
         calendarClone.roll(Calendar.DAY_OF_MONTH, true);
         day = calendarClone.get(Calendar.DAY_OF_MONTH);
         ++i;
      }
      // The trailing cells get white text on white, so their "-" is hidden.
      for (; i < buttonDays.length; ++i) {
         buttonDays[i].setEnabled(false);
         buttonDays[i].setText("-");
         buttonDays[i].setBackground(Color.white);
         buttonDays[i].setForeground(Color.white);
      }
   }

   /*
    * Sets the Components or JWidgets on the Calendar Panel to the Current Date. This method does not test if it already contains this current date. Its simply setting the Components to represent the currect Date Object.
    */
   
   public void updateCurrentDate() {
      String tmp = formatDate(calendar.getTime());
      String day = "" + calendar.get(Calendar.DAY_OF_MONTH);
      for (int i = 0; i < buttonDays.length; ++i) {
         // "-" never equals a day number, and the day labels are unique within a month, so at most
         // one button is bordered and focused.
         boolean setFocus = buttonDays[i].getText().equals(day);
         buttonDays[i].setBorderPainted(setFocus);
         if (setFocus)
            buttonDays[i].requestFocus();
      }
      textCurrentDate.setText(tmp);
   }

   /**
    * Adding and removing are synchronized so the chain is replaced atomically.
    */
   public synchronized void addActionListener(ActionListener l) {
      actionListener = AWTEventMulticaster.add(actionListener, l);
   }

   public synchronized void removeActionListener(ActionListener l) {
      actionListener = AWTEventMulticaster.remove(actionListener, l);
   }

   protected void processActionEvent(ActionEvent e) {
      if (actionListener != null) {
         actionListener.actionPerformed(e);
      }
   }

   /**
    * The month buttons add a month, so "<" from January gives December of the year before. The
    * grid is rebuilt before updateCurrentDate, so the day match uses the new month's labels.
    */
   private void handleActionPerformed(ActionEvent e) {
      // Each navigation branch changes the date, rebuilds the grid, marks the day and then
      // notifies listeners.
      Object source = e.getSource();
      if (source == buttonPreviousYear) {
         calendar.roll(Calendar.YEAR, false);
         updateCalendarView();
         updateCurrentDate();
         processActionEvent(new ActionEvent(this, 0, null));
      } else if (source == buttonPreviousMonth) {
         calendar.add(Calendar.MONTH, -1);
         updateCalendarView();
         updateCurrentDate();
         processActionEvent(new ActionEvent(this, 0, null));
      } else if (source == buttonNextMonth) {
         calendar.add(Calendar.MONTH, 1);
         updateCalendarView();
         updateCurrentDate();
         processActionEvent(new ActionEvent(this, 0, null));
      } else if (source == buttonNextYear) {
         calendar.roll(Calendar.YEAR, true);
         updateCalendarView();
         updateCurrentDate();
         processActionEvent(new ActionEvent(this, 0, null));
      } else {
         // The day buttons have no explicit action command, so the command is the button text,
         // that is, the day number. Only the marking needs refreshing, because the month is
         // unchanged.
         String day = e.getActionCommand();
         if (!day.equals("-")) {
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
            updateCurrentDate();
            processActionEvent(new ActionEvent(this, 0, null));
         }
      }
   }

   private void handleStateChanged(ChangeEvent e) {
      Date date = calendar.getTime();
      calendar.setTime(date);
      updateCurrentDate();
      processActionEvent(new ActionEvent(this, 0, null));
   }

   /**
    * Manual demo that shows two WDDateTimeTextField instances in a frame, one in the center and
    * one along the top.
    */
   public static void main(String argv[]) {
      JFrame frame = new JFrame();
      WDDateTimeTextField dateTimeTextField1 = new WDDateTimeTextField(WDDateTimeTextField.SHOW_POSITION_BELOW, WDDateTimeTextField.SHOW_KIND_DATE_TIME);
      WDDateTimeTextField dateTimeTextField2 = new WDDateTimeTextField(WDDateTimeTextField.SHOW_POSITION_BELOW, WDDateTimeTextField.SHOW_KIND_DATE_TIME);
      frame.getContentPane().add("Center", dateTimeTextField1);
      frame.getContentPane().add("North", dateTimeTextField2);
      frame.setSize(400, 300);
      Tool.centerOnTheScreen(frame);
      frame.show();
   }

   /**
    * Rotates DAY_SHORT so the list starts at the calendar's first day of the week. With Monday
    * (2), it takes indices 1 to 6 and then 0, giving Mo, Tu, We, Th, Fr, Sa, Su.
    */
   private ArrayList translateDaysOfTheWeek(){
      ArrayList translatedDaysOfTheWeek = new ArrayList();
      
      int fdw = calendar.getFirstDayOfWeek();
      
      System.out.println("first day is "+fdw+" MONDAY index is "+Calendar.MONDAY);
      for(int i=fdw-1;i<DAYS_SHORT.length;i++)
        translatedDaysOfTheWeek.add( DAYS_SHORT[i] );
      
      for(int i=0;i<fdw-1;i++)
        translatedDaysOfTheWeek.add( DAYS_SHORT[i] );
         
      return translatedDaysOfTheWeek;
   }
}
