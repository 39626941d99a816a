/*
 * Builds and runs a Swing panel for editing distribution settings: priority, package label, source
 * and depot options, deadline, timeouts, the mandatory notification date, multicast, and a
 * distribution plan. The constructor flags decide which sections get built, and load mode leaves
 * out the distribution-mode, mandatory-date, endpoint and plan sections. makeDataToGui copies a
 * SwdDistributionTokens object into the widgets, then calls the same handlers that clicks trigger,
 * so the enabled states match. makeGuiToData checks the input and writes it back, returning true
 * once it has shown an error dialog. One shared ActionAdapter sends every click to its handler,
 * and the linked mobile and user-notification panels are told whether the notification date is
 * mandatory.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.widget.WDDateTimeTextField;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDHeadingRadioButton;
import com.syrerio.apm.util.gui.widget.WDMinutesTextField;
import com.syrerio.apm.util.gui.widget.WDNumberTextField;
import com.syrerio.apm.util.gui.widget.WDTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Widgets are public fields. In load mode the constructor never creates radioOptional,
 * radioMandatory, radioAbsoluteMand, radioRelativeMand, textMandatory, textDateHours,
 * textDateMinutes, checkWake, checkRoaming, comboDpType, textDpMaxLoginAllowed or
 * checkDpDisableShutdown, so those fields stay null. The conversion methods guard every use of
 * them with the load flag.
 */
public class PanelMDist extends JPanel implements Constants {
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    /**
     * Holds the localized text behind every label constant below. Each constant puts a single
     * space in front of the looked-up string.
     */
    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources = null;

    // Resources must be loaded before the label constants below are initialized
    static
	{
		// Both bundles are looked up for the default locale. Any failure is caught and only
		// printed, including a bundle that is not a ListResourceBundle and so fails the cast.
		try
		{
			nlsResources=(ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisNLSResources", Locale.getDefault());
			resources=(ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisResources", Locale.getDefault());
		}
		catch(Exception e)
		{
			System.out.println("Resources could not be loaded."+e);
		}
	}

    /**
     * Package label field. makeGuiToData trims its text before storing it, and makeDataToGui sets
     * it back untrimmed from the tokens.
     */
    public WDTextField textLabel;
    public JTextField textYear;
    public JTextField textNotification;
    public JTextField textSend;
    public JTextField textExecution;
    public JTextField textHours;
    public JTextField textMinutes;
    public JCheckBox checkDisposable;
    public JCheckBox checkFromDepot;
    public JCheckBox checkFromCD;
    public JCheckBox checkFromFileserver;
    /**
     * Absolute-deadline radio, built with the ABSOLUTE_DEADLINE label. It shares one ButtonGroup
     * with checkRelativeDeadline and checkDefaultDeadline, and none of the three is preselected.
     * makeDataToGui picks one.
     */
    public JRadioButton checkHeading;
    public JRadioButton checkRelativeDeadline;
    public JRadioButton checkDefaultDeadline;
    public JCheckBox checkWake;
    public JCheckBox checkRoaming;
    /**
     * Date-time field for the absolute deadline. It is enabled only while checkHeading is
     * selected, and its Date is stored as "yyyy-MM-dd HH:mm" in GMT.
     */
    public WDDateTimeTextField textDeadline;
    public JComboBox comboBoxNotification;
    public JComboBox comboBoxSend;
    public JComboBox comboBoxExecution;
    /**
     * No priority button is preselected, so getPriority stays null until the user clicks one.
     */
    public ButtonGroup groupPriority;
	public ButtonGroup groupDistribMode;
    public JRadioButton radioButtonLow;
	public JRadioButton radioButtonMedium;
	public JRadioButton radioButtonHigh;
    public JRadioButton checkNoChecks;
    public JRadioButton checkForce;
    public JRadioButton checkIgnore;
    public JCheckBox checkLenient;
    /**
     * Ticking this checkbox enables and ticks checkRetryUnicast, and clearing it disables and
     * clears it. That listener is attached only when the multicast section is shown. makeDataToGui
     * enables or disables checkRetryUnicast to match this box.
     */
    public JCheckBox checkEnableMulticast;
    public JCheckBox checkRetryUnicast;
    public JComboBox comboDpType;
    /**
     * Accepts an empty value or any integer of -1 or more, as checked by isValidMaxLoginAllowed.
     * It is enabled only for the "first" and "both" plan types.
     */
    public JTextField textDpMaxLoginAllowed;
    public JCheckBox checkDpDisableShutdown;
    /**
     * Hours and minutes of a relative mandatory date. makeGuiToData joins them as "hours:minutes".
     */
    public JTextField textDateHours;
    public JTextField textDateMinutes;

    // Mandatory date controls
    public WDDateTimeTextField textMandatory;
    /**
     * These two radios share groupDistribMode. makeDataToGui selects optional first, and a
     * mandatory date then switches the group to mandatory.
     */
    public JRadioButton radioOptional;
    public JRadioButton radioMandatory;
    /**
     * Absolute and relative mandatory radios share a local ButtonGroup in which absolute is
     * preselected. handleRadioMand then enables only the inputs for the chosen form.
     */
    public JRadioButton radioRelativeMand;
    public JRadioButton radioAbsoluteMand;

    /**
     * Optional linked panel, set through setMobilePanel. While it is null, the mandatory-state
     * updates are simply not forwarded.
     */
    private PanelMobile panelMobile = null;

	//panel for User Notification tab
    private PanelUserNotification panelUserNotification=null;
    private String  priority = null;
    /**
     * Sets whether the disposable, from-depot, from-CD and from-fileserver checkboxes are visible.
     * They are created either way.
     */
    private boolean depotOptions = true;
    /**
     * When true, whole sections are left out and the conversion methods skip their fields, so
     * those fields stay null.
     */
    private boolean load = false;
    private boolean accept = false;
    /**
     * Only sets whether the depot options heading is visible. The depot checkboxes follow
     * depotOptions instead.
     */
    private boolean dataMoving = false;
    /**
     * Decides whether the multicast heading and checkboxes are added to the layout. The two
     * checkboxes are created in every case.
     */
    private boolean showMulticast = false;

    //Panel variables
    private static final String MDIST=" " + nlsResources.getString("MDist");
    private static final String LABEL=" " + nlsResources.getString("Label");
    private static final String PRIORITY=" " + nlsResources.getString("Priority");
    private static final String DEPOT_OPTIONS=" " + nlsResources.getString("DepotOptions");
    private static final String LOW=" " + nlsResources.getString("Low");
	private static final String MEDIUM=" " + nlsResources.getString("Medium");
    private static final String HIGH=" " + nlsResources.getString("High");
    private static final String NO_CHECKS=" " + nlsResources.getString("NoChecks");
    private static final String FORCE=" " + nlsResources.getString("Force");
    private static final String IGNORE=" " + nlsResources.getString("Ignore");
    private static final String LENIENT_DISTRIBUTION=" " + nlsResources.getString("LenientDistribution");
    private static final String DISPOSABLE=" " + nlsResources.getString("Disposable");
    private static final String FROM_DEPOT=" " + nlsResources.getString("FromDepot");
    private static final String CHECKS=" " + nlsResources.getString("Checks");
    private static final String TIMEOUT_SETTINGS=" " + nlsResources.getString("TimeoutSettings");
    private static final String DEADLINE=" " + nlsResources.getString("Deadline");
    private static final String DEFAULT_DEADLINE=" " + nlsResources.getString("DefaultDeadline");
    private static final String ABSOLUTE_DEADLINE=" " + nlsResources.getString("AbsoluteDeadline");
    private static final String RELATIVE_DEADLINE=" " + nlsResources.getString("RelativeDeadline");
    private static final String FROM_CD=" " + nlsResources.getString("FromCD");
    private static final String FROM_FILESERVER=" " + nlsResources.getString("FromFileserver");
    private static final String END_POINT_MANAG=" " + nlsResources.getString("EndpointManagement");
    private static final String WAKE_ON_LAN_EP=" " + nlsResources.getString("WakeOnLanEP"); 
    private static final String ROAMING_EP=" " + nlsResources.getString("RoamingEP"); 
    private static final String NOTIFICATION_INTERVAL=" " + nlsResources.getString("NotificationInterval");
    private static final String SEND_TIMEOUT=" " + nlsResources.getString("SendTimeout");  
    private static final String EXECUTION_TIMEOUT=" " + nlsResources.getString("ExecutionTimeout");  
    private static final String INCORRECT_REL_DEADLINE=" " + nlsResources.getString("IncorrectRelDeadline"); 
    private static final String HOURS_OR_MINUTES_EMPTY = " " + nlsResources.getString("HoursOrMinutesEmpty");
    private static final String MULTICAST_MANAGEMENT=" " + nlsResources.getString("MulticastManagement");
    private static final String ENABLE_MULTICAST=" " + nlsResources.getString("EnabledMulticast");
    private static final String RETRY_UNICAST=" " + nlsResources.getString("RetryUnicast");

    // Distribution mode
    private static final String OPTIONAL =" " + nlsResources.getString("Optional");
    private static final String MANDATORY =" " + nlsResources.getString("Mandatory");
    private static final String HIDDEN =" " + nlsResources.getString("Hidden");
    private static final String MANDATORY_DATE=" " + nlsResources.getString("MandatoryDate");
    private static final String NOTIFICATION_DATE=" " + nlsResources.getString("NotificationDate");
    private static final String MANDATORY_DATE_INVALID=" " + nlsResources.getString("MandatoryDateInvalid");
    private static final String ABSOLUTE_MANDATORY=" " + nlsResources.getString("AbsoluteMandatory");
    private static final String RELATIVE_MANDATORY=" " + nlsResources.getString("RelativeMandatory");

    /**
     * Package-visible unit labels. TIME builds the timeout combo lists from them, in the order
     * seconds, minutes, hours, days.
     */
    static final String DAYS=" " + nlsResources.getString("Days");
    static final String HOURS=" " + nlsResources.getString("Hours");
    static final String MINUTES=" " + nlsResources.getString("Minutes");
    static final String SECONDS=" " + nlsResources.getString("Seconds");
    
    private static final String DP_TITLE = " " + nlsResources.getString("DistributionPlan");
    private static final String DP_TYPE = " " + nlsResources.getString("CLType");
    /**
     * Plan types are literal, not localized, and makeGuiToData stores the selected value as it
     * stands. The list order matters: handleComboDpType treats indexes 1 and 3 as "first" and
     * "both".
     */
    private static final String DP_TYPE_NONE = "none";
    private static final String DP_TYPE_FIRST = "first";
    private static final String DP_TYPE_LAST = "last";
    private static final String DP_TYPE_BOTH = "both";
    private static final String DP_TYPE_MIDDLE = "middle";     
    private static final String[] DP_TYPE_LIST = {DP_TYPE_NONE,
            DP_TYPE_FIRST, DP_TYPE_LAST, DP_TYPE_BOTH, DP_TYPE_MIDDLE};
    /**
     * Plan labels and the max-login error text, all localized with a leading space like the
     * constants above.
     */
    private static final String DP_MAX_LOGIN_ALLOWED = " " + nlsResources.getString("CLMaxLoginAllowed");
    private static final String DP_SHUTDOWN_DISABLED = " " + nlsResources.getString("CLDisableShutdown");
    private static final String INCORRECT_DP_MAX_LOGIN_ALLOWED =
            " "+ nlsResources.getString("IncorrectMaxLoginAllowed");
	
    /**
     * Same as the five-argument constructor with showMulticast false, so the multicast checkboxes
     * exist but are never added to the layout.
     */
    public PanelMDist(boolean depotOptions, boolean fromTemplate, boolean dataMoving, boolean load)
	{
		this(depotOptions, fromTemplate, dataMoving, load, false);
	}

    /**
     * Every flag is stored before preparePanelMDist runs, because the builder methods read
     * depotOptions, dataMoving, load and showMulticast while they build. fromTemplate is kept in
     * the accept field.
     */
    public PanelMDist(boolean depotOptions, boolean fromTemplate, boolean dataMoving, boolean load, boolean showMulticast) 
	{
		this.depotOptions = depotOptions;
		this.load = load;
		this.accept = fromTemplate;
        this.dataMoving = dataMoving;
		this.showMulticast = showMulticast;

        this.setLayout(new BorderLayout());
		
		// Main layout 
        this.add("Center", preparePanelMDist());
    }

    /**
     * Adds the sections to one GridBagLayout panel, with headings, the priority and label block,
     * deadlines, the three timeouts, and then the sections that depend on the flags. Each builder
     * method sets the public widget fields it creates as a side effect.
     */
    private JPanel preparePanelMDist() 
	{
        JPanel panel = new JPanel();
        // Set the margin
        panel.setBorder(new EmptyBorder(4, 4, 4, 4)); 
        panel.setLayout(new GridBagLayout());

        WDHeading heading = new WDHeading(MDIST);
        Tool.addToGridBagLayout(panel, heading, 0, 5, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10,5,0,5); 

        //Priority buttons
        JPanel panelPriority = preparePanelPriority();                        
        Tool.addToGridBagLayout(panel, panelPriority, 0, 8, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 0,0,0,0);

        // Time out settings
		heading = new WDHeading(TIMEOUT_SETTINGS);
        Tool.addToGridBagLayout(panel, heading, 0, 11, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 20,0, 20); 

		// Default, Absolute and Relative deadlines
		JPanel panelDeadline = preparePanelDeadline();
        Tool.addToGridBagLayout(panel, panelDeadline, 2, 12, 2, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 0, 0,0,0); 
        
        //Notification interval
		heading = new WDHeading(NOTIFICATION_INTERVAL);
        Tool.addToGridBagLayout(panel, heading, 0, 12, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 35,0, 10); 
        // Each timeout text field is fixed at 50 by 20 through its preferred, minimum and maximum
        // sizes, so the layout cannot stretch it.
        textNotification = new WDNumberTextField(false);
        textNotification.setPreferredSize(new Dimension(50, 20));
        textNotification.setMinimumSize(new Dimension(50, 20));
        textNotification.setMaximumSize(new Dimension(50, 20));
        Tool.addToGridBagLayout(panel, textNotification, 0, 13, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 50,0, 0);    
        // Only the notification combo starts on MINUTES. The send and execution combos keep the
        // JComboBox default, the first entry of TIME, which is seconds.
        comboBoxNotification = new JComboBox(TIME);
        comboBoxNotification.setSelectedItem(MINUTES);
        Tool.addToGridBagLayout(panel, comboBoxNotification, 1, 13, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 10,0, 25); 

        //Send timeout
		heading = new WDHeading(SEND_TIMEOUT);
        Tool.addToGridBagLayout(panel, heading, 0, 16, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 35,0, 10); 
        textSend = new WDNumberTextField(false);
        textSend.setPreferredSize(new Dimension(50, 20));
        textSend.setMinimumSize(new Dimension(50, 20));
        textSend.setMaximumSize(new Dimension(50, 20));
        Tool.addToGridBagLayout(panel, textSend, 0, 17, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 1.0, 10, 50,0, 0);    
        comboBoxSend = new JComboBox(TIME);
        Tool.addToGridBagLayout(panel, comboBoxSend, 1, 17, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 1.0, 10, 10,0, 0); 
        
        //Execution timeout
		heading = new WDHeading(EXECUTION_TIMEOUT);
        Tool.addToGridBagLayout(panel, heading, 0, 14, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 35,0, 10); 
        textExecution =  new WDNumberTextField(false);
        textExecution.setPreferredSize(new Dimension(50, 20));
        textExecution.setMinimumSize(new Dimension(50, 20));
        textExecution.setMaximumSize(new Dimension(50, 20));
        Tool.addToGridBagLayout(panel, textExecution, 0, 15, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 50,0, 0);    
        comboBoxExecution = new JComboBox(TIME);
        Tool.addToGridBagLayout(panel, comboBoxExecution, 1, 15, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 10, 10,0, 0); 

		// The following are not shown in load mode
		if(!load)
		{
			//User Notification Date
			heading = new WDHeading(NOTIFICATION_DATE);
			// Notification-date heading, distribution-mode radios and mandatory-date panel. The
			// creation of radioOptional and the mandatory controls depends on this branch running.
			Tool.addToGridBagLayout(panel, heading, 0, 18, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 40, 20,0, 20); 

			// Distribution mode radio buttons
			JPanel panelDistributionMode = preparePanelDistributionMode();                        
			Tool.addToGridBagLayout(panel, panelDistributionMode, 0, 19, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 5,35,0,35);

			// Mandatory attributes - Absolute and Relative panel
			JPanel panelMandatory = preparePanelMandatory();                        
            Tool.addToGridBagLayout(panel, panelMandatory, 0, 20, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 0, 0,15,0);
		}
        
		// Multicast options
		checkEnableMulticast = new JCheckBox(ENABLE_MULTICAST);
        // Both multicast checkboxes are created before the showMulticast test, so the conversion
        // methods can read and write them without a null check even when they are hidden.
        checkRetryUnicast = new JCheckBox(RETRY_UNICAST);
		if (showMulticast)
		{
			heading = new WDHeading(MULTICAST_MANAGEMENT);
			Tool.addToGridBagLayout(panel, heading, 0, 22, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 0, 20,0, 5); 

			Tool.addToGridBagLayout(panel, checkEnableMulticast, 0, 23, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 5,20,0, 0);
			Tool.addToGridBagLayout(panel, checkRetryUnicast, 1, 23, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 1.0, 0.0, 5,5,0, 0);

			// Selecting enable-multicast turns on retry-unicast, both enabling and ticking it, and
			// deselecting turns it off. The two boxes therefore start out matched after each
			// toggle.
			checkEnableMulticast.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					// ItemEvent carries SELECTED or DESELECTED, so sel is true only when the box
					// has just been ticked.
					boolean sel = (e.getStateChange() == ItemEvent.SELECTED);
					checkRetryUnicast.setEnabled(sel);
					checkRetryUnicast.setSelected(sel);
				}
			});
		}
		  
        // The distribution-plan section exists only outside load mode, which is why makeDataToGui
        // and makeGuiToData guard comboDpType and its companions with the load flag.
        if(!load)
        {
        	heading = new WDHeading(DP_TITLE);
        	Tool.addToGridBagLayout(panel, heading, 0, 24, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 0, 20,0, 5);
        	
            Tool.addToGridBagLayout(panel, new JLabel(DP_TYPE), 0, 25, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 20,0, 35);
            comboDpType = new JComboBox(DP_TYPE_LIST);            
            Tool.addToGridBagLayout(panel, comboDpType, 0, 26, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 2, 20,0, 10);
            // Adding the listener does not fire an event. The max-login field and the shutdown
            // checkbox therefore start enabled while "none" (index 0) is shown, until a selection
            // or makeDataToGui changes them.
            comboDpType.addActionListener(actionAdapter);
            
            Tool.addToGridBagLayout(panel, new JLabel(DP_MAX_LOGIN_ALLOWED), 1, 25, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 20,0, 35);
            textDpMaxLoginAllowed = new JTextField();
            textDpMaxLoginAllowed.setPreferredSize(new Dimension(50, 20));
            textDpMaxLoginAllowed.setMinimumSize(new Dimension(50, 20));
            textDpMaxLoginAllowed.setMaximumSize(new Dimension(50, 20));
            Tool.addToGridBagLayout(panel, textDpMaxLoginAllowed, 1, 26, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 2,20,0,10);
            
            checkDpDisableShutdown = new JCheckBox(DP_SHUTDOWN_DISABLED);
            Tool.addToGridBagLayout(panel, checkDpDisableShutdown, 2, 26, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 0,25,0,0);            
        }

        return(panel);
    }  

	/**
	 * Neither radio is preselected here. makeDataToGui selects one, and handleOptional or
	 * handleMandatory then sets the mandatory controls.
	 */
	private JPanel preparePanelDistributionMode() 
	{
        JPanel panel = new JPanel();
        // Set the margin
        panel.setBorder(new EmptyBorder(0, 0, 0, 0));
        
		// Set the layout manager for this JPanel
        panel.setLayout(new GridBagLayout());            

		groupDistribMode= new ButtonGroup();

		radioOptional = new JRadioButton(OPTIONAL);
		Tool.addToGridBagLayout(panel, radioOptional, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 0,0, 0);
		groupDistribMode.add(radioOptional);
		radioOptional.addActionListener(actionAdapter);
	                    
		radioMandatory = new JRadioButton(MANDATORY);
		Tool.addToGridBagLayout(panel, radioMandatory, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 1.0, 0.0, 10, 5,0, 0);
		groupDistribMode.add(radioMandatory);
		radioMandatory.addActionListener(actionAdapter);

        return(panel);
    }

	/**
	 * Builds the absolute date field and the relative hours and minutes fields for the mandatory
	 * date. The absolute radio is selected by default.
	 */
	private JPanel preparePanelMandatory() 
	{
        JPanel panel = new JPanel();
        // Set the margin
        panel.setBorder(new EmptyBorder(0, 0, 0, 0));
        
		// Set the layout manager for this JPanel
        panel.setLayout(new GridBagLayout());
            
        ButtonGroup	buttonGroup1 = new ButtonGroup();
						   
        radioAbsoluteMand = new WDHeadingRadioButton(ABSOLUTE_MANDATORY);
        Tool.addToGridBagLayout(panel, radioAbsoluteMand, 0, 7, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 35,0, 0);
        radioAbsoluteMand.addActionListener(actionAdapter);
        // Preselecting absolute means makeGuiToData formats textMandatory unless the relative
        // radio was chosen.
        radioAbsoluteMand.setSelected(true);
        buttonGroup1.add(radioAbsoluteMand);

        textMandatory = new WDDateTimeTextField();
        Tool.addToGridBagLayout(panel, textMandatory, 0, 8, 1, 2, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10,50,0, 15);

        // Relative date group
        radioRelativeMand = new WDHeadingRadioButton(RELATIVE_MANDATORY);
        Tool.addToGridBagLayout(panel, radioRelativeMand, 1, 7, 2, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHEAST, 0.0, 0.0, 10, 10,0, 35);
        radioRelativeMand.addActionListener(actionAdapter);
        buttonGroup1.add(radioRelativeMand);

        // Hours
        Tool.addToGridBagLayout(panel, new JLabel(HOURS), 1, 8, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 0,50,0,0);
        
        // Minutes
        Tool.addToGridBagLayout(panel, new JLabel(MINUTES), 2, 8, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 0,10,0,50);
        
        // Hours
        textDateHours = new WDNumberTextField(false);
        textDateHours.setPreferredSize(new Dimension(50, 20));
        textDateHours.setMaximumSize(new Dimension(50, 20));
        textDateHours.setMinimumSize(new Dimension(50, 20));
        Tool.addToGridBagLayout(panel, textDateHours, 1, 9, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHEAST, 0.0, 1.0, 2,50,0,0);
        
        // Minutes
        textDateMinutes = new WDNumberTextField(false);
        textDateMinutes.setPreferredSize(new Dimension(50, 20));
        textDateMinutes.setMaximumSize(new Dimension(50, 20));
        textDateMinutes.setMinimumSize(new Dimension(50, 20));
        Tool.addToGridBagLayout(panel, textDateMinutes, 2, 9, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHEAST, 0.0, 1.0, 2,10,0,50);

        return(panel);
    }    

    /**
     * Builds priority, label, the depot and source checkboxes, and, outside load mode, the
     * endpoint-management checkboxes. checkWake and checkRoaming stay null in load mode.
     */
    private JPanel preparePanelPriority() 
	{
        JPanel panel = new JPanel();
        // Set the margin
        panel.setBorder(new EmptyBorder(0, 0, 0, 0)); 
        
		// Set the layout manager for this JPanel
        panel.setLayout(new GridBagLayout());       

        // Priority
        WDHeading headingTemp = new WDHeading(PRIORITY);
        Tool.addToGridBagLayout(panel, headingTemp, 0, 0, 3, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 20,0, 10);
        
		// Radio buttons for Priority
		groupPriority= new ButtonGroup();
                    
        // All three priority radios share groupPriority and the shared listener, whose handlers
        // store the matching localized label in the priority field.
        radioButtonLow = new JRadioButton(LOW);
        Tool.addToGridBagLayout(panel, radioButtonLow, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10,35,0, 0);
        groupPriority.add(radioButtonLow);
        radioButtonLow.addActionListener(actionAdapter);
                    
        radioButtonMedium = new JRadioButton(MEDIUM);
        Tool.addToGridBagLayout(panel, radioButtonMedium, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 1.0, 0.0, 10, 5,0, 0);
        groupPriority.add(radioButtonMedium);
        radioButtonMedium.addActionListener(actionAdapter);
                    
        radioButtonHigh = new JRadioButton(HIGH);
        Tool.addToGridBagLayout(panel, radioButtonHigh, 2, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHEAST, 1.0, 0.0, 10, 5, 0,10);
        groupPriority.add(radioButtonHigh);
        radioButtonHigh.addActionListener(actionAdapter);
                           
        // Package label   
        WDHeading heading = new WDHeading(LABEL);
        Tool.addToGridBagLayout(panel, heading, 0, 2, 3, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 20,0, 10);     

        // The field is fixed at 100 by 20 pixels through its preferred, minimum and maximum sizes.
        textLabel = new WDTextField(100,true);
        textLabel.setPreferredSize(new Dimension(100, 20));
		textLabel.setMaximumSize(new Dimension(100, 20));
		textLabel.setMinimumSize(new Dimension(100, 20));
		textLabel.setEnabled(true);
        Tool.addToGridBagLayout(panel, textLabel, 0, 3, 3, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 30,0, 20);    

        // Depot options
        headingTemp = new WDHeading(DEPOT_OPTIONS);
        Tool.addToGridBagLayout(panel, headingTemp, 3, 2, 2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 10,0, 20); 
		// The heading follows dataMoving while the checkboxes below follow depotOptions. The two
		// can disagree, for example showing the checkboxes without their heading.
		if (!dataMoving) headingTemp.setVisible(false);

        // Checkbox disposable
        checkDisposable = new JCheckBox(DISPOSABLE);
        Tool.addToGridBagLayout(panel, checkDisposable, 3, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10,30,0, 0);  
        // Each of the four source checkboxes is registered with the shared listener. The handlers
        // keep disposable and from-depot exclusive of every other choice, while from-CD and
        // from-fileserver may both be ticked.
        checkDisposable.setVisible(depotOptions);
        checkDisposable.addActionListener(actionAdapter);
        
        // Checkbox from depot
        checkFromDepot = new JCheckBox(FROM_DEPOT);
        Tool.addToGridBagLayout(panel, checkFromDepot, 4, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHEAST, 1.0, 0.0, 10, 5,0, 20); 
        checkFromDepot.setVisible(depotOptions);
        checkFromDepot.addActionListener(actionAdapter);

		//Checkbox from CD
		checkFromCD = new JCheckBox(FROM_CD);
		Tool.addToGridBagLayout(panel, checkFromCD, 3, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 30, 0, 0);
		checkFromCD.setVisible(depotOptions);
		checkFromCD.addActionListener(actionAdapter);
		
		//Checkbox from fileserver
		checkFromFileserver = new JCheckBox(FROM_FILESERVER);
		Tool.addToGridBagLayout(panel, checkFromFileserver, 4, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHEAST, 1.0, 0.0, 5, 5,0, 20);
		checkFromFileserver.setVisible(depotOptions);
		checkFromFileserver.addActionListener(actionAdapter);
      
		// Endpoint-management checkboxes are only created here. In load mode checkWake and
		// checkRoaming stay null.
		if(!load)
        {
            // Endpoint Management
            heading = new WDHeading(END_POINT_MANAG);
            Tool.addToGridBagLayout(panel, heading, 3, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 10,0, 20);     

            // Checkbox wake on LAN EP
            checkWake = new JCheckBox(WAKE_ON_LAN_EP);
            Tool.addToGridBagLayout(panel, checkWake, 3, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 25,0,0); 
            //Checkbox roaming EP
            checkRoaming = new JCheckBox(ROAMING_EP);
            Tool.addToGridBagLayout(panel, checkRoaming, 4, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 30, 0, 35); 
        }

        return(panel);
    }    

	/**
	 * Builds the default, absolute and relative deadline radios in one ButtonGroup, plus the
	 * absolute date field and the relative hours and minutes fields. Nothing is preselected.
	 */
	private JPanel preparePanelDeadline() 
	{
        JPanel panel = new JPanel();
        // Set the margin
        panel.setBorder(new EmptyBorder(0, 0, 0, 0));

        // Set the layout manager for this JPanel
        panel.setLayout(new GridBagLayout());   

		ButtonGroup	buttonGroup2 = new ButtonGroup();
        WDHeading headingTemp = new WDHeading(DEADLINE);
        Tool.addToGridBagLayout(panel, headingTemp, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10,10,0, 35); 

        checkDefaultDeadline = new JRadioButton(DEFAULT_DEADLINE);
        checkDefaultDeadline.addActionListener(actionAdapter);
        Tool.addToGridBagLayout(panel, checkDefaultDeadline, 0, 1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 25,0, 50);            
		buttonGroup2.add(checkDefaultDeadline);

        checkHeading = new WDHeadingRadioButton(ABSOLUTE_DEADLINE);
		checkHeading.addActionListener(actionAdapter);
        Tool.addToGridBagLayout(panel, checkHeading, 0, 2, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 25,0, 50);            
		buttonGroup2.add(checkHeading);

		textDeadline=	new WDDateTimeTextField(0, 2);
        textDeadline.setMinimumSize(new Dimension(280, 25));
        textDeadline.setPreferredSize(new Dimension(280, 25));           
        Tool.addToGridBagLayout(panel, textDeadline, 0, 3, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10,40,0, 65);

		//-- now adjusting the offset of the time part of the field
		Point p = new Point(43, -20);
		// Repositions the time part of the date-time field relative to its date part.
		textDeadline.setLocationOffsetTime(p);

        checkRelativeDeadline = new WDHeadingRadioButton(RELATIVE_DEADLINE);
		checkRelativeDeadline.addActionListener(actionAdapter);
        Tool.addToGridBagLayout(panel, checkRelativeDeadline, 0, 4, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 25,0, 50);
		buttonGroup2.add(checkRelativeDeadline);

        Tool.addToGridBagLayout(panel, new JLabel(HOURS), 0, 5, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 5,40,0, 0);
        Tool.addToGridBagLayout(panel, new JLabel(MINUTES), 1, 5, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0, 0.0, 5,10,0, 0);

        // Relative deadline hours and minutes start enabled. A handler disables them as soon as
        // the default or absolute radio is chosen.
        textHours = new WDNumberTextField(false);
        textHours.setPreferredSize(new Dimension(50, 20));
        textHours.setMaximumSize(new Dimension(50, 20));
        textHours.setMinimumSize(new Dimension(50, 20));
        Tool.addToGridBagLayout(panel, textHours, 0, 6, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 1.0, 2,40,0,0);
         
        textMinutes = new WDMinutesTextField(false);
        textMinutes.setPreferredSize(new Dimension(50, 20));
        textMinutes.setMaximumSize(new Dimension(50, 20));
        textMinutes.setMinimumSize(new Dimension(50, 20));
        Tool.addToGridBagLayout(panel, textMinutes, 1, 6, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0, 1.0, 2,10,0,0);

        return(panel);
    }

    /**
     * Returns "01" to "12": numbers below 10 get a leading zero, so 3 becomes "03".
     */
    private Vector getMonthValues()
    {
        Vector vector = new Vector();
        for( int i=1; i<=12; i++ )
        {   String month = "" + i;
            if( month.length() == 1 )
                month = "0" + month;
            vector.addElement(month);
        }
        return vector;
    }

    /**
     * Returns "01" to "31" for every month alike, zero-padded the same way.
     */
    private Vector getDayValues()
    {
        Vector vector = new Vector();
        for( int i=1; i<=31; i++ )
        {   String day = "" + i;
            if( day.length() == 1 )
                day = "0" + day;
            vector.addElement(day);
        }
        return vector;
    }

    /**
     * Returns "00" to "23", zero-padded.
     */
    private Vector getHourValues()
    {
        Vector vector = new Vector();
        for( int i=0; i<=23; i++ )
        {   String hour = "" + i;
            if( hour.length() == 1 )
                hour = "0" + hour;
            vector.addElement(hour);
        }
        return vector;
    }

    /**
     * Steps by five, giving twelve entries: "00", "05", "10" and so on up to "55". Only 0 and 5
     * need padding.
     */
    private Vector getMinuteValues()
    {
        Vector vector = new Vector();
        for( int i=0; i<60;i+=5 )
        {   String minute = "" + i;
            if( minute.length() == 1 )
                minute = "0" + minute;
            vector.addElement(minute);
        }
        return vector;
    }

	/**
	 * This is null until a priority button is clicked, and loading data does not set it. Low,
	 * Medium and High give the localized label with its leading space.
	 */
	public String getPriority()
	{
		return priority; 
	}

	/**
	 * The combo unit list, in the order seconds, minutes, hours, days. It is declared after
	 * SECONDS to DAYS, so their static initializers have already run when this array is built.
	 */
	private static final String[] TIME = { SECONDS, MINUTES, HOURS, DAYS};

    /**
     * One listener instance is shared by every radio, checkbox and combo that needs a handler. It
     * forwards each event to handleActionPerformed.
     */
    public class ActionAdapter implements ActionListener 
	{
        public void actionPerformed(final ActionEvent ae) 
		{
            handleActionPerformed(ae);
        }
    }

    /**
     * Instance initializers run before the constructor body, so actionAdapter is already set when
     * preparePanelMDist and its helpers register it.
     */
    private ActionAdapter actionAdapter = new ActionAdapter();

    /**
     * Dispatches on the identity of the event source. Each widget is a distinct object, so at most
     * one branch matches. Widgets left null in load mode never match because they never fire.
     */
    private void handleActionPerformed(final ActionEvent ae) 
	{
        Object source = ae.getSource();

        if (source == radioButtonLow) handleRadioButtonLow();
		if (source == radioButtonMedium) handleRadioButtonMedium();
        if (source == radioButtonHigh) handleRadioButtonHigh();
        if (source == checkHeading) handleCheckHeading();
        if (source == checkDefaultDeadline) handleCheckDefaultDeadline();
        if (source == checkRelativeDeadline) handleCheckRelativeDeadline();
        if (source == checkDisposable) handleCheckDisposable();
        if (source == checkFromDepot) handleCheckFromDepot();
        if (source == checkFromCD) handleCheckFromCD();
        if (source == checkFromFileserver) handleCheckFromFileserver();
        if (source == comboDpType) handleComboDpType();

        // Mandatory group
        if (source == radioOptional) handleOptional();
        // Both mandatory-form radios lead to handleRadioMand, which reads which one is selected.
        if (source == radioMandatory) handleMandatory();
        if (source == radioAbsoluteMand) handleRadioMand();
        if (source == radioRelativeMand) handleRadioMand();            
   }

    /**
     * When optional is selected, mand is false and every mandatory input is disabled.
     * handleRadioMand is not needed because nothing stays enabled.
     */
    public void handleOptional() 
    {
        boolean mand = !radioOptional.isSelected();
        
		// textMandatory uses its own setEnable method, not Swing's setEnabled, in the same way
		// textDeadline does.
		textMandatory.setEnable(mand);
        radioAbsoluteMand.setEnabled(mand);
        radioRelativeMand.setEnabled(mand);        
        textDateHours.setEnabled(mand);
        textDateMinutes.setEnabled(mand);

		// The linked panels get the new mandatory state before their own refresh call, so that
		// refresh sees the updated value.
		if (panelMobile != null) 
		{
			panelMobile.setIfIsNotificationDateMandatory(mand);
			panelMobile.handleOptional();
		}
		if (panelUserNotification != null)
		{
			panelUserNotification.setIfIsNotificationDateMandatory(mand);
			panelUserNotification.handleUserNotification();
		}
	}

    /**
     * Enables every mandatory input first and then calls handleRadioMand to narrow them to the
     * chosen form. If the order were reversed, the second form would stay enabled.
     */
    public void handleMandatory() 
    {
        boolean mand = radioMandatory.isSelected();
        textMandatory.setEnable(mand);
        
        radioAbsoluteMand.setEnabled(mand);
        radioRelativeMand.setEnabled(mand);
        textDateHours.setEnabled(mand);
        textDateMinutes.setEnabled(mand);

        // With mand false every input is already disabled, but handleRadioMand re-enables the
        // selected form's inputs from the radio state alone.
        handleRadioMand();

		if (panelMobile != null) 
		{
			panelMobile.setIfIsNotificationDateMandatory(mand);
			panelMobile.handleMandatory();
		}
		if (panelUserNotification != null) 
		{
			panelUserNotification.setIfIsNotificationDateMandatory(mand);
			panelUserNotification.handleUserNotification();
		}
    }

    /**
     * Absolute enables only the date field, and relative enables only the hours and minutes
     * fields. The other form's inputs are disabled, so exactly one set is editable.
     */
    public void handleRadioMand() 
    {
        textMandatory.setEnable(radioAbsoluteMand.isSelected());
        textDateHours.setEnabled(radioRelativeMand.isSelected());
        textDateMinutes.setEnabled(radioRelativeMand.isSelected());
    }
     
	/**
	 * The three priority handlers store the localized label, leading space included, not a code.
	 * getPriority returns that text.
	 */
	private void handleRadioButtonLow()
    {
       	priority = LOW;
	}

	private void handleRadioButtonMedium()
    {
       	priority = MEDIUM;
	}
	
	private void handleRadioButtonHigh()
    {
       	priority = HIGH;
	}
	
	/**
	 * Default deadline disables the date field and both relative fields, and empties the relative
	 * fields so their text is not shown against the default choice.
	 */
	public void handleCheckDefaultDeadline() 
    {
        if( checkDefaultDeadline.isSelected() )
		{
			// First disabling then clearing
            textDeadline.setEnable(false);
            
            // setText(null) leaves a JTextField empty.
            textHours.setEnabled(false);
            textMinutes.setEnabled(false); 
            
            textHours.setText(null);
            textMinutes.setText(null);
		}
	}


	/**
	 * Absolute deadline enables the date field, then disables and empties the relative hours and
	 * minutes.
	 */
	public void handleCheckHeading() 
    {
        if( checkHeading.isSelected() )
		{
            textDeadline.setEnable(true);
          
            textHours.setEnabled(false);
            textMinutes.setEnabled(false); 
            
            textHours.setText(null);
            textMinutes.setText(null);
		}
	}


	/**
	 * Relative deadline disables the date field but does not clear it. Only the hours and minutes
	 * become editable.
	 */
	public void handleCheckRelativeDeadline() 
    {
        if( checkRelativeDeadline.isSelected() )
		{
            textDeadline.setEnable(false);          
            
            textHours.setEnabled(true);
            textMinutes.setEnabled(true);
        }
	}

    /**
     * Disposable clears all three source boxes and disables them while it is ticked. Unticking it
     * re-enables them, still unticked.
     */
    private void handleCheckDisposable()
    {
        checkFromDepot.setSelected(false);
        checkFromCD.setSelected(false);
        checkFromFileserver.setSelected(false);
        checkFromDepot.setEnabled(!checkDisposable.isSelected());
        checkFromCD.setEnabled(!checkDisposable.isSelected());
        checkFromFileserver.setEnabled(!checkDisposable.isSelected());
    }


    /**
     * From-depot mirrors disposable: it clears and disables disposable, from-CD and
     * from-fileserver while it is ticked.
     */
    private void handleCheckFromDepot()
    {
        checkDisposable.setSelected(false);
        checkFromCD.setSelected(false);
        checkFromFileserver.setSelected(false);
        checkDisposable.setEnabled(!checkFromDepot.isSelected());
        checkFromCD.setEnabled(!checkFromDepot.isSelected());
        checkFromFileserver.setEnabled(!checkFromDepot.isSelected());
    }
    
	/**
	 * Skipped while from-fileserver is ticked, so unticking from-CD does not re-enable disposable
	 * and from-depot, which the fileserver choice still keeps disabled. For example, tick CD, then
	 * fileserver, then untick CD: disposable and from-depot stay disabled.
	 */
	private void handleCheckFromCD()
    {
        if (!checkFromFileserver.isSelected())
        {   checkDisposable.setSelected(false);
            checkFromDepot.setSelected(false);
           	checkDisposable.setEnabled(!checkFromCD.isSelected());
        	checkFromDepot.setEnabled(!checkFromCD.isSelected());
        }
	}

    /**
     * The mirror of handleCheckFromCD. The from-CD guard keeps disposable and from-depot disabled
     * while from-CD is still ticked.
     */
    private void handleCheckFromFileserver()
    {
        if (!checkFromCD.isSelected())
        {   checkDisposable.setSelected(false);
            checkFromDepot.setSelected(false);
           	checkDisposable.setEnabled(!checkFromFileserver.isSelected());
        	checkFromDepot.setEnabled(!checkFromFileserver.isSelected());
        }
	}
    
    /**
     * Index 1 is "first" and index 3 is "both" in DP_TYPE_LIST. Only those two enable the
     * max-login field and the shutdown checkbox, and every other type disables them.
     */
    private void handleComboDpType()
    {
        int index = comboDpType.getSelectedIndex();
        if(index == 1 || index == 3)
        {
            textDpMaxLoginAllowed.setEnabled(true);
            checkDpDisableShutdown.setEnabled(true);
        }
        else
        {
            textDpMaxLoginAllowed.setEnabled(false);
            checkDpDisableShutdown.setEnabled(false);
        }
    }


    // To manage other panels
	public void setMobilePanel(PanelMobile ptm) 
	{
		// Must be set before makeDataToGui for this panel to receive the initial mandatory state.
		// A later call only affects future updates.
		panelMobile = ptm;
	}

    /**
     * Same rule as setMobilePanel: the user-notification panel is updated only when this reference
     * is non-null at the time of the update.
     */
    public void setUserNotificationPanel(PanelUserNotification ptu)
	{
		panelUserNotification = ptu;
	}


	/**
	 * Fills the widgets from the tokens and then runs the matching handlers so the enabled states
	 * follow the loaded choices. Outside load mode, the mandatory state is also pushed to any
	 * linked panels.
	 */
	public void makeDataToGui(SwdDistributionTokens mdist) 
    {
		// If no deadline is set, default deadline value will be set 
	    String datadline = mdist.getDeadlineByString();

	    // Anything other than the default is chosen when either an absolute deadline or a relative
	    // one is present. Parsing then tells the two apart.
	    if  ((datadline != null && !datadline.equals("")) ||  
					(!mdist.getRelativeDeadline().equals("")))
		{  // Absolute Deadline is set as 'By DATE and TIME' field
			// Parses in GMT with the same pattern that makeGuiToData formats with, so a saved
			// absolute deadline reads back to the same instant.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");  
			df.setTimeZone(TimeZone.getTimeZone("GMT"));
			try
			{
			    // When only a relative deadline is set, the deadline string is empty and this
			    // parse throws. The catch then reads the relative value instead.
			    textDeadline.setDate(df.parse(datadline));
                checkHeading.setSelected(true);
                handleCheckHeading();
			}
			catch (Exception ex)
			{  // Relative Deadline is set as 'Hours'and 'Minutes' fields
				// Splits the relative value at its first colon: "5:45" gives hours "5" and minutes
				// "45". Without a colon no deadline radio is selected.
				String relativeDeadline = mdist.getRelativeDeadline();
				int i  = relativeDeadline.indexOf(':');
				if (i != (-1)) 
				{
					try
					{	textHours.setText(relativeDeadline.substring(0,i));
						textMinutes.setText(relativeDeadline.substring(i+1));
                        checkRelativeDeadline.setSelected(true);
                        handleCheckRelativeDeadline();
					}
					catch (Exception e) { }
				}
			}
		}
        else
		{   // Default Deadline is set
			// No absolute or relative value is present, so the default deadline is chosen and the
			// relative fields are disabled and cleared.
			checkDefaultDeadline.setSelected(true);
			handleCheckDefaultDeadline();
		}

		//---- now setting the distribution mode fields
		if(!load)
		{
			// Optional is selected first. Selecting mandatory in the same group then replaces it
			// when a mandatory date exists, and otherwise optional stays selected.
			radioOptional.setSelected(true);

			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			df.setTimeZone(TimeZone.getTimeZone("GMT")); 

			String mandatoryDate = mdist.getMobileMandatoryDateByString();
			// A non-null, non-empty mandatory date means mandatory. The same flag is passed to
			// whichever linked panels are set.
			boolean isMandatory = (mandatoryDate != null && !mandatoryDate.equals("")); 
			radioMandatory.setSelected(isMandatory);
			if (panelMobile != null) panelMobile.setIfIsNotificationDateMandatory(isMandatory);
			if (panelUserNotification != null) panelUserNotification.setIfIsNotificationDateMandatory(isMandatory);
			
            try
			{
				// The absolute form is tried first. An empty or non-date value throws, and the
				// catch then looks for the relative "hours:minutes" form.
				textMandatory.setDate(df.parse(mandatoryDate)); 
				radioAbsoluteMand.setSelected(mandatoryDate != "");
			}
			catch (Exception ex)
            {  // Relative mandatory date is set as 'Hours'and 'Minutes' fields
				// A null value is treated as having no colon, so neither mandatory-form radio is
				// changed and the absolute default stays selected.
				int i  = (mandatoryDate == null) ? -1 : mandatoryDate.indexOf(':');

				if (i != (-1)) 
				{
					try
					{
						// Hours take the text before the first colon and minutes the text after
						// it: "2:30" gives "2" and "30".
						textDateHours.setText(mdist.getMobileMandatoryDateByString().substring(0,i));
						textDateMinutes.setText(mdist.getMobileMandatoryDateByString().substring(i+1));
						radioRelativeMand.setSelected(mandatoryDate != "");
					}
					catch (Exception e) { }
				}
			}

			// Only one of these two runs, because the radios share a group. It applies the enabled
			// state for the selection made above and notifies the linked panels.
			if(radioOptional.isSelected()) handleOptional();
			if(radioMandatory.isSelected()) handleMandatory();
		}

		checkEnableMulticast.setSelected(mdist.getEnableMulticast());
		checkRetryUnicast.setSelected(mdist.getRetryUnicast());
		// Retry-unicast is editable only while multicast is enabled, matching the checkbox
		// listener even when that listener was never attached.
		checkRetryUnicast.setEnabled(checkEnableMulticast.isSelected());

		textLabel.setText(mdist.getLabel());
        
        if(!load)
        {
            // Types other than "first" or "both" disable the max-login field and the shutdown
            // checkbox, matching indexes 1 and 3 in handleComboDpType.
            comboDpType.setSelectedItem(mdist.getDpType());
            textDpMaxLoginAllowed.setText(mdist.getDpMaxLoginAllowed());
            checkDpDisableShutdown.setSelected(mdist.getDpDisableShutdown());
            if(!mdist.getDpType().equals(DP_TYPE_FIRST) && !mdist.getDpType().equals(DP_TYPE_BOTH))
            {
                textDpMaxLoginAllowed.setEnabled(false);
                checkDpDisableShutdown.setEnabled(false);
            }
        }
    }
        
	// Returns true if the input is invalid and an error was shown
	public boolean makeGuiToData(SwdDistributionTokens mdist) 
	{
	    // Setting Deadline
	    if (checkHeading.isSelected())
	    {	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// The stored string is the GMT wall-clock time of the field's Date. The relative deadline
		// on mdist is left as it was in this branch.
		df.setTimeZone(TimeZone.getTimeZone("GMT"));
		mdist.setDeadline(df.format(textDeadline.getDate()));
	    }
	    else if (checkRelativeDeadline.isSelected()) 
	    {	if (textHours.getText().equals("") || textMinutes.getText().equals(""))
		{	Tool.showErrorDialog(this, HOURS_OR_MINUTES_EMPTY);
		    // Any error return leaves on mdist whatever was already set earlier in this method.
		    return true;
		}
		// Both fields at zero is rejected like empty input, so "0:0" never reaches the validator.
		if(Integer.parseInt(textMinutes.getText())==0 && Integer.parseInt(textHours.getText())==0)
		{	Tool.showErrorDialog(this, HOURS_OR_MINUTES_EMPTY);
		    return true;
		}
		// The validator receives "hours:minutes", for example "1:30". Only a valid interval is
		// stored, and it also clears the absolute deadline.
		if(SwdParametersValidator.isValidTimeInterval(textHours.getText() + ":" +
			    				    textMinutes.getText()))
		{	mdist.setRelativeDeadline(textHours.getText() + ":" +
					  textMinutes.getText());
		    mdist.setDeadline("");
		}
		else
		{	Tool.showErrorDialog(this, INCORRECT_REL_DEADLINE);
		    return true;
		}
	    } else if (checkDefaultDeadline.isSelected())
           {
                // Default deadline is stored by emptying both the relative and the absolute
                // deadline, which makeDataToGui reads back as the default.
                mdist.setRelativeDeadline("");
                mdist.setDeadline("");
	    }

	    if (!load)
		{
			//---- now setting the distribution mode fields
			//---- Optional - if val is "", otherwise Mandatory
			String mobileMandatoryDate = "";
			// An empty string marks the distribution as optional. Any other value marks it
			// mandatory, either as a formatted date or as "hours:minutes".
			if(!radioOptional.isSelected())
			{   SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm"); 
				df.setTimeZone(TimeZone.getTimeZone("GMT"));

				if(radioAbsoluteMand.isSelected())
				{   
					// Formatted with the same GMT pattern that makeDataToGui parses, so the
					// absolute form is recognized when the panel is filled again.
					mobileMandatoryDate = df.format(textMandatory.getDate());
				}
				else
				{   //---- Relative mandatory date
					// The relative mandatory date goes through the same empty, both-zero and
					// validator checks as the relative deadline, but an invalid interval shows
					// MANDATORY_DATE_INVALID instead.
					if(textDateHours.getText().equals("") || textDateMinutes.getText().equals(""))
					{
						Tool.showErrorDialog(this, HOURS_OR_MINUTES_EMPTY);
						return true;
					}
					if(Integer.parseInt(textDateMinutes.getText())==0 && Integer.parseInt(textDateHours.getText())==0)
					{
						Tool.showErrorDialog(this, HOURS_OR_MINUTES_EMPTY);
						return true;
					}
					if(SwdParametersValidator.isValidTimeInterval(textDateHours.getText() + ":" +
															textDateMinutes.getText()))
					{
						mobileMandatoryDate = textDateHours.getText() + ":" + textDateMinutes.getText();
					}
					else
					{
						Tool.showErrorDialog(this, MANDATORY_DATE_INVALID);
						return true;
				   }
				}
			}    
			// Written only after every check has passed, so an error return leaves the previous
			// mandatory date on mdist.
			mdist.setMobileMandatoryDate(mobileMandatoryDate);
		}
        
		mdist.setEnableMulticast(checkEnableMulticast.isSelected());
		mdist.setRetryUnicast(checkRetryUnicast.isSelected());

		// Trimmed, so a label of only spaces is stored as an empty string.
		mdist.setLabel(textLabel.getText().trim());
        
        if(!load)
        {
            // The plan type is stored before the max-login check. It therefore stays written even
            // when that check fails and the method returns true.
            mdist.setDpType((String)comboDpType.getSelectedItem());
            String maxLoginAllowed = textDpMaxLoginAllowed.getText().trim();
            // The trimmed text is checked even when the field is disabled, so a leftover invalid
            // value still blocks saving.
            if(!isValidMaxLoginAllowed(maxLoginAllowed))
            {
                Tool.showErrorDialog(this, INCORRECT_DP_MAX_LOGIN_ALLOWED);                
                return true;
            }
            mdist.setDpMaxLoginAllowed(maxLoginAllowed);
            mdist.setDpDisableShutdown(checkDpDisableShutdown.isSelected());
        }
		// False means every field was accepted and written to mdist.
		return false;
    }
    
    /**
     * Empty or null means no limit and passes. Otherwise the text must parse as an int of at least
     * -1: "-1" and "5" pass, while "-2", "abc" and values outside int range fail.
     */
    public boolean isValidMaxLoginAllowed(String maxLoginAllowed)
    {
        if(maxLoginAllowed == null || maxLoginAllowed.equals(""))
            return true;
        
        try
        {
            // Integer.parseInt throws NumberFormatException for non-numeric or out-of-range text,
            // and that exception is caught to reach the false return below.
            return Integer.parseInt(maxLoginAllowed) >= -1;                
        }
        catch(NumberFormatException nfe)
        {}
        return false;
    }

}
