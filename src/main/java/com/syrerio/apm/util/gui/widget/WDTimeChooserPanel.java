/*
 * A panel for picking a time of day with a vertical slider whose value is minutes since midnight,
 * shown above it as " HH:MM". A Calendar holds the chosen date, and only its hour, minute and
 * second are rewritten by the slider. Slider changes go through handleStateChanged, which updates
 * the calendar and label and then fires an ActionEvent to listeners chained with
 * AWTEventMulticaster. updateCurrentDate pushes the calendar back into the label and slider, so
 * setDate, setDateInternal and the constructor all move the slider. That move can itself raise a
 * change event and fire the action event.
 */
package com.syrerio.apm.util.gui.widget;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Panel for choosing a time of day (hours and minutes) with a vertical slider.
 */
public class WDTimeChooserPanel extends JPanel implements Constants{
	public static final String bin_copyright = "\n\n" +
                                 "Licensed Materials - Property of IBM \n" +
                                 "5698-SWD \n" +
                                 "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
                                 "US Government Users Restricted Rights - Use, duplication or \n" +
                                 "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";     
         
	/**
	 * Forwards slider changes to handleStateChanged.
	 */
	private class ChangeAdapter implements ChangeListener {
			public void stateChanged(ChangeEvent e) {
					handleStateChanged(e);
			}
	}

	/**
	 * Pads hour and minute to two digits and adds a leading space, so 9:05 gives " 09:05". The
	 * Date getters read the default time zone.
	 */
	public static String formatTime(Date date){
		String result="";
 		String hours=""+date.getHours();
		if (hours.length()==1) hours="0"+hours;
		String minutes=""+date.getMinutes();
		if (minutes.length()==1) minutes="0"+minutes;
		return " "+hours+":"+minutes;
	}

	//variables

	private JLabel textCurrentTime=null;
	private JSlider sliderHour=null;

	final ChangeAdapter changeAdapter = new ChangeAdapter();

	/**
	 * Head of the multicaster chain; it stays null until a listener is added, which
	 * processActionEvent checks.
	 */
	ActionListener actionListener;


	/**
	 * Keeps the full date, so the day, month and year survive slider moves.
	 */
	private Calendar calendar=Calendar.getInstance(Locale.getDefault());

	//methods

	//BEGIN constructor section------------------------------------------------
	public WDTimeChooserPanel(){
		
		super();
		prepareTimeChooser();
	}

	private void prepareTimeChooser(){
	        setLayout( new BorderLayout(5,5));
	
		textCurrentTime= new JLabel("--:--");
		textCurrentTime.setHorizontalAlignment(SwingConstants.CENTER);
	      	textCurrentTime.setOpaque(true);
        	textCurrentTime.setBackground(Color.white);
        	textCurrentTime.setForeground(Color.black);
		
		// slider value is the number of minutes since midnight
		sliderHour= new JSlider(SwingConstants.VERTICAL ,0,1440,0);
		// The listener is attached before updateCurrentDate, so the first setValue already runs
		// handleStateChanged. No listener is registered yet, so that event reaches no one.
		sliderHour.addChangeListener(changeAdapter);
		// Inverted so 00:00 sits at the top and later times lie further down.
		sliderHour.setInverted(true);
		// Labels every six hours, keyed by slider position in minutes; 1440 is labelled "24:00".
		Hashtable labelTable=new Hashtable();
		labelTable.put( new Integer( 0 ), new JLabel("00:00") );
		labelTable.put( new Integer( 360 ), new JLabel("06:00") );
		labelTable.put( new Integer( 720 ), new JLabel("12:00") );
		labelTable.put( new Integer( 1080 ), new JLabel("18:00") );
		labelTable.put( new Integer( 1440 ), new JLabel("24:00") );
		sliderHour.setLabelTable( labelTable );
		sliderHour.setPaintTicks( true );
		sliderHour.setPaintLabels( true );
		// A major tick every hour (60 minutes) and a minor tick every 5 minutes.
		sliderHour.setMajorTickSpacing( 60 );
		sliderHour.setMinorTickSpacing( 5 );
		sliderHour.repaint();	

		add( BorderLayout.WEST, sliderHour);
		add( BorderLayout.NORTH, textCurrentTime);
		// The calendar starts at the current time, so the label and slider open on now.
		updateCurrentDate();
	}
	//END constructor section--------------------------------------------------
	private void handleStateChanged(ChangeEvent e) { 
		// Calendar.getTime returns a new Date, so the change only counts once it is written back
		// with setTime.
		Date date=calendar.getTime();  // set new hours & minutes
        	int hourIndex = Math.max(sliderHour.getValue(),0);
        	// Clamping to 1439 keeps the 1440 end of the slider from giving hour 24. For example,
        	// 1440 becomes 1439, which is 23:59.
        	hourIndex = Math.min(hourIndex,1439);
        	// For example, 615 gives 10 hours and 15 minutes.
        	int hours = hourIndex/60;
        	int minutes= hourIndex % 60;
        	int seconds = 0;	
        	date.setHours(hours);
        	date.setMinutes(minutes);
        	date.setSeconds(seconds);
        	calendar.setTime(date);
        	// After a clamp, updateCurrentDate sets the slider to 1439, which raises one more
        	// change and reruns this method. The value is then stable.
        	updateCurrentDate();
		processActionEvent(new ActionEvent(this,0,null));
	}

	private void updateCurrentDate() {
        	textCurrentTime.setText(formatTime(calendar.getTime()));
        	Date now = calendar.getTime();
        	int h = now.getHours();
        	int m = now.getMinutes();
        	// JSlider only notifies listeners when the value actually changes, so writing back the
        	// same minute count ends the cycle.
        	sliderHour.setValue(h*60+  m);
	}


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
	 * Null is ignored. There is no direct event here, but moving the slider can still fire one
	 * through handleStateChanged.
	 */
	void setDateInternal(Date date){
		if (date!=null){
			calendar.setTime(date);
        		updateCurrentDate();
		}
	}	

	/**
	 * Null is ignored; otherwise the calendar is replaced and an action event is always fired.
	 */
	public void setDate(Date date){
		if (date!=null){
			calendar.setTime(date);
        		updateCurrentDate();
			processActionEvent(new ActionEvent(this,0,null));
		}
	}
	
	/**
	 * Returns a new Date from the calendar, so changing it does not affect the panel.
	 */
	public Date getDate(){
		return calendar.getTime();
	}

	// repaints the slider once the popup shows it
	public void repaintSlider(){
		sliderHour.repaint();
	}
	
    /**
     * Standalone demo showing the panel centred in a 400x300 frame.
     */
    public static void main(String[] x) {
		JFrame frame=new JFrame();
		frame.getContentPane().add(new WDTimeChooserPanel());
		frame.setSize(400,300);
		Tool.centerOnTheScreen(frame);
		frame.show();

    }
}
