/*
 * Shows a month calendar as a grid of 42 day buttons, under a navigation row with previous and
 * next year and month buttons and a label that gives the selected date in the locale's long
 * format. A single Calendar holds the selected date. Each click goes through
 * handleActionPerformed, which changes that Calendar and refreshes the view. Navigation clicks
 * redraw the grid with updateCalendarView, then all clicks re-mark the selected day and the label
 * with updateCurrentDate, and then notify any ActionListeners that have been registered. Weekday
 * headings come from a resource bundle that is loaded once in the static block.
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
import java.util.Calendar;
import java.util.Date;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

public class WDDateChooserPanel extends JPanel implements Constants {
	public static final String bin_copyright = 
		"\n\nLicensed Materials - Property of Acme Widgets \n5698-SWD \n(C)Copyright Acme Widgets 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets.\n\n"; 
	/**
	 * Both bundles are filled by the static block below; if loading fails they stay null, and the
	 * instance fields that call nlsResources.getString then throw when a panel is constructed.
	 */
	private static ResourceBundle nlsResources = null;
	private static ResourceBundle resources = null;
	private final String DAYS_SHORT_SU = 
		nlsResources.getString("DaysShortSu");
	private final String DAYS_SHORT_MO = 
		nlsResources.getString("DaysShortMo");
	private final String DAYS_SHORT_TU = 
		nlsResources.getString("DaysShortTu");
	private final String DAYS_SHORT_WE = 
		nlsResources.getString("DaysShortWe");
	private final String DAYS_SHORT_TH = 
		nlsResources.getString("DaysShortTh");
	private final String DAYS_SHORT_FR = 
		nlsResources.getString("DaysShortFr");
	private final String DAYS_SHORT_SA = 
		nlsResources.getString("DaysShortSa");

	/**
	 * The headings are ordered Sunday first to match updateCalendarView, which leaves DAY_OF_WEEK
	 * - 1 leading blanks so that Calendar.SUNDAY (1) lands in column 0; the headings do not follow
	 * the locale's first day of the week.
	 */
	String[] DAYS_SHORT = {	DAYS_SHORT_SU, 
							DAYS_SHORT_MO, 
							DAYS_SHORT_TU, 
							DAYS_SHORT_WE, 
							DAYS_SHORT_TH, 
							DAYS_SHORT_FR, 
							DAYS_SHORT_SA
	};
	
	/**
	 * Routes clicks from the navigation buttons and the day buttons to handleActionPerformed,
	 * which tells them apart by the event source.
	 */
	private class ActionAdapter implements ActionListener {
		public void actionPerformed(ActionEvent actionEvent) {
			handleActionPerformed(actionEvent);
		}
	}

    static {
        try {
            // The cast to ListResourceBundle throws for a bundle of any other type; the exception
            // is only printed, and the field stays null.
            nlsResources = (ListResourceBundle) ResourceBundle.getBundle(
				"com.syrerio.apm.util.gui.widget.WidgetNLSResources", 
                Locale.getDefault()
            );
            resources = (ListResourceBundle) ResourceBundle.getBundle(
				"com.syrerio.apm.util.gui.widget.WidgetResources", 
                Locale.getDefault()
            );
        } catch (Exception e) {
            System.out.println("Error loading resources ...");
            System.out.println(e);
        }
    }

    // Listener
    final ActionAdapter actionAdapter = new ActionAdapter();
    /**
     * Head of an AWTEventMulticaster chain; it is null while no listener is registered.
     */
    ActionListener actionListener;

    // Calendar
    private final Calendar calendar = Calendar.getInstance(Locale.getDefault());

    // CurrentDate und Buttons
    private JLabel textCurrentDate;
    private JButton buttonPreviousYear;
    private JButton buttonPreviousMonth;
    private JButton buttonNextMonth;
    private JButton buttonNextYear;
    /**
     * Six rows of seven cover the largest case: a 31-day month that starts on a Saturday needs 6
     * leading blanks plus 31 days, which is 37 cells.
     */
    private JButton buttonDays[] = new JButton[42];
    
	public WDDateChooserPanel() {
        // Prepare Calendar
        calendar.setLenient(true);
        // Panels
        prepareDateChooser();
        // Initalize
        updateCalendarView();
        updateCurrentDate();
	}
	
    public static String formatDate(Date date) {
        DateFormat dateFormat = 
            DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
        return dateFormat.format(date);
    }

 	/**
 	 * Works like setDate but fires no ActionEvent, so listeners are not notified; a null date is
 	 * ignored.
 	 */
 	void setDateInternal(Date date) {
        if (date != null) {
            calendar.setTime(date);
            updateCalendarView();
            updateCurrentDate();
        }
    }

    public void setDate(Date date) {
        if (date != null) {
            calendar.setTime(date);
            updateCalendarView();
            updateCurrentDate();
			// Listeners receive id 0 and a null action command, and they read the new value
			// through getDate.
			processActionEvent(new ActionEvent(this, 0, null));
        }
    }

    public Date getDate() {
        // Calendar.getTime builds a new Date on each call, so a caller cannot change the selection
        // through the returned object.
        return calendar.getTime();
    }

    private void setComponentSize(JComponent component) {
        // Sets minimum, maximum and preferred size to 54x20 for every button and heading, so the
        // grid columns stay equal whatever text they hold.
        component.setMinimumSize(new Dimension(54, 20));
        component.setMaximumSize(new Dimension(54, 20));
        component.setPreferredSize(new Dimension(54, 20));
    }

    private JPanel prepareDateChooser() {
        // ContentPane
		JPanel contentPane = this;
		Object o = null;
        // Grid rows: row 1 holds the navigation, row 2 the weekday headings, and rows 3 to 8 the
        // day buttons; the date label spans columns 2 to 4.
        contentPane.setLayout(new GridBagLayout());
        // Buttons
        buttonPreviousYear = new JButton("<<");
        buttonPreviousMonth = new JButton("<");
        buttonNextMonth = new JButton(">");
        buttonNextYear = new JButton(">>");
        // Listener
        buttonPreviousYear.addActionListener(actionAdapter);	
        buttonPreviousMonth.addActionListener(actionAdapter);	
        buttonNextMonth.addActionListener(actionAdapter);	
        buttonNextYear.addActionListener(actionAdapter);
        // Puffer
        setComponentSize(buttonPreviousYear);
        setComponentSize(buttonPreviousMonth);
        setComponentSize(buttonNextMonth);
        setComponentSize(buttonNextYear);
        // Label
        textCurrentDate = new JLabel("");
        textCurrentDate.setHorizontalAlignment(SwingConstants.CENTER);
        textCurrentDate.setOpaque(true);
        textCurrentDate.setBackground(Color.white);
        textCurrentDate.setForeground(Color.black);
        // GridBagConstraints: navigation row
        Tool.addToGridBagLayout(
			contentPane, buttonPreviousYear, 0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 0, 0
		);
        Tool.addToGridBagLayout(
			contentPane, buttonPreviousMonth, 1, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 0, 0
		);
        Tool.addToGridBagLayout(
			contentPane, textCurrentDate, 2, 1, 3, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 0, 0
		);
        Tool.addToGridBagLayout(
			contentPane, buttonNextMonth, 5, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 0, 0
		);
        Tool.addToGridBagLayout(
			contentPane, buttonNextYear, 6, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 0, 0
		);
        // GridBagConstraints: day names and day buttons
        int dayOfWeek = calendar.getFirstDayOfWeek();
        for(int i=0; i<7; i++) {
            // Labels
            JLabel label = new JLabel(DAYS_SHORT[i]);
            label.setHorizontalAlignment(SwingConstants.CENTER);
            label.setOpaque(true);
            setComponentSize(label);
            // GridBagConstraints
            Tool.addToGridBagLayout(
				contentPane, label, i, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 0, 0
			);
        }
        // Buttons
        for(int i=0; i<42; i++) {
            // Button
            buttonDays[i] = new JButton(""+i);
            buttonDays[i].setBorderPainted(false);
            buttonDays[i].setOpaque(true);
            buttonDays[i].setBackground(Color.white);
            buttonDays[i].setForeground(Color.lightGray);
            // Listener
            buttonDays[i].addActionListener(actionAdapter);
			// Puffer
            setComponentSize(buttonDays[i]);
            // GridBagConstraints
            Tool.addToGridBagLayout(
				contentPane, buttonDays[i], i%7, 3 + (i/7), 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 0, 0
			);
        }
        // Resultat
        return contentPane;
    }
 	
    private void updateCalendarView() {
        // Works on a clone that is set to the first of the month, so the selected day in calendar
        // is left unchanged.
        Calendar localCalendar = (Calendar)calendar.clone();
        localCalendar.set(Calendar.DATE, 1);
        // Where is the start day?
        int index = 0;
        int dayOfWeek = localCalendar.get(Calendar.DAY_OF_WEEK);
        int month = localCalendar.get(Calendar.MONTH);
        int date = 0;
        // Puffer
        for(int i=0; i<dayOfWeek-1; i++) {
            buttonDays[index].setEnabled(false);
            buttonDays[index].setText("-");
            buttonDays[index].setBackground(Color.white);
            buttonDays[index].setForeground(Color.white);
            // Index
            index++;
        }
        // Days
        while(date != 1) {
            buttonDays[index].setEnabled(true);
            buttonDays[index].setText(""+(index-(dayOfWeek)+2));
            buttonDays[index].setBackground(Color.white);
            buttonDays[index].setForeground(Color.lightGray);
            // Date
            localCalendar.roll(Calendar.DATE, true);
            date = localCalendar.get(Calendar.DATE);
            // Index
            index++;
        }
        // Rest
        for(int i=index; i<42; i++) {
            buttonDays[i].setEnabled(false);
            buttonDays[i].setText("-");
            buttonDays[i].setBackground(Color.white);
            buttonDays[i].setForeground(Color.white);
        }
    }

    private void updateCurrentDate() {
        // Label
        String formattedDate = formatDate(calendar.getTime());
        // Formatieren
        String actualDate = ""+calendar.get(Calendar.DATE      );
        // Ränder vergeben
        for(int i=0; i<42; i++) {
            buttonDays[i].setBorderPainted(buttonDays[i].getText().equals(actualDate));
        }
        // Setzen
        textCurrentDate.setText(formattedDate);
    }

	public synchronized void addActionListener(ActionListener l) {
		// AWTEventMulticaster returns a new chain; adding a null listener leaves the chain
		// unchanged.
		actionListener = AWTEventMulticaster.add(actionListener, l);
	}

	public  synchronized void removeActionListener(ActionListener l) {
		actionListener = AWTEventMulticaster.remove(actionListener, l);
	}

	protected void processActionEvent(ActionEvent e) {
		// Listeners run synchronously on the caller's thread.
		if (actionListener != null) {
			actionListener.actionPerformed(e);
		}
	}

    private void handleActionPerformed(ActionEvent actionEvent) {
        Object o = actionEvent.getSource();
        if(o == buttonPreviousYear) {
            // Rolling changes only that field. Adding a MONTH past December goes to January of the
            // next year, and the day is pinned to the new month's length.
            calendar.roll(Calendar.YEAR, false);
            updateCalendarView();
            updateCurrentDate();
            processActionEvent(
				new ActionEvent(this, 0, null)
			);
        } else if(o == buttonPreviousMonth) {
            // add carries across year boundaries and clamps the day; for example, March 31 minus
            // one month gives the last day of February.
            calendar.add(Calendar.MONTH, -1);
            updateCalendarView();
            updateCurrentDate();
            processActionEvent(
				new ActionEvent(this, 0, null)
			);
        } else if(o == buttonNextMonth) {
            calendar.add(Calendar.MONTH, 1);
            updateCalendarView();
            updateCurrentDate();
            processActionEvent(
				new ActionEvent(this, 0, null)
			);
        } else if(o == buttonNextYear) {
            calendar.roll(Calendar.YEAR, true);
            updateCalendarView();
            updateCurrentDate();
            processActionEvent(
				new ActionEvent(this, 0, null)
			);
        } else {
            // Day buttons set no action command, so JButton returns the button text, which is the
            // day number; the "-" check skips blank cells.
            String actionCommand = actionEvent.getActionCommand();
            if(!actionCommand.equals("-")) {
                calendar.set(Calendar.DATE, Integer.parseInt(actionCommand));
                // The month is unchanged, so the grid is not rebuilt; only the border and the
                // label move.
                updateCurrentDate();
                processActionEvent(
					new ActionEvent(this, 0, null)
				);
            }
        }
    }

    private void handleStateChanged(ChangeEvent changeEvent) {
        Date date = calendar.getTime();
        // Calendar
        calendar.setTime(date);
        // CurrentDate
        updateCurrentDate();
        // Event
        processActionEvent(
				new ActionEvent(this, 0, null)
			);
    }

    /**
     * Demo entry point: places two WDDateTimeTextField components in the North and Center regions
     * of a 400x300 frame that is centered on the screen.
     */
    public static void main(String args[]) {
        JFrame frame = new JFrame();
        WDDateTimeTextField dc = new WDDateTimeTextField(1, 2);
        WDDateTimeTextField dc2 = new WDDateTimeTextField(1, 2);
        frame.getContentPane().add("Center", dc);
        frame.getContentPane().add("North", dc2);
        frame.setSize(400, 300);
        Tool.centerOnTheScreen(frame);
        frame.show();
    }
}
