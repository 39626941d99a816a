/*
 * Swing dialog that lets a user build, load, save and delete named filters over plan, target or
 * activity records, storing each filter as a QueryModel through a DBInterface. Construction lays
 * out a properties row (filter name, filter-on kind, owner, default flag) above panels for name,
 * recursion level, status, start date and complete date, followed by the Clear, Save and Delete
 * buttons. Every widget that reacts to input shares one ActionAdapter, so all events enter
 * handleActionPerformed and are routed by their source. dataToGui copies a stored QueryModel into
 * the widgets, and guiToData rebuilds a fresh QueryModel from them, validating as it goes. The
 * list of known filter names and the closed flag are static, so all instances share them.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.QueryData;
import com.syrerio.apm.model.QueryModel;
import com.syrerio.apm.model.Status;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDDateTimeTextField;
import com.syrerio.apm.util.gui.widget.WDTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Extends DialogBase and supplies its dataToGui and guiToData methods; the constructor relabels
 * the dialog's OK button with the Apply text.
 */
public class FilterPanel extends DialogBase implements Constants {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Sample Vendor \n5698-SWD"
			+ " \n(C)Copyright Sample Vendor 2000, 2002 All Rights Reserved. \nUS Government Users"
			+ " Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract"
			+ " with Sample Vendor." + "\n\n";

	// resources
	private static ResourceBundle resources = null;
	/**
	 * Every label and message below is read from the bundle when an instance is created, so the
	 * static block must already have loaded resources; static initialization completes before any
	 * constructor runs, so that order holds. A key missing from the bundle makes getString throw
	 * MissingResourceException during construction.
	 */
	private final String TITLE = resources.getString("Settings");
	private final String PROP = resources.getString("Filter Properties");
	private final String PAN_NAME = resources.getString("Panel Name");
	private final String OWNER = resources.getString("Owner");
	private final String TITLE_FILTER = resources.getString("Filter on");
	private final String FILTER = resources.getString("Filter");
	private final String FILTER_NAME = resources.getString("Filter Name");
	private final String DEFAULT = resources.getString("Default");
	private final String PLAN = resources.getString("Plan");
	private final String ACTIVITY = resources.getString("Activity");
	private final String TARGET = resources.getString("Target");
	private final String SAVE = resources.getString("Save");
	private final String CLEAR = resources.getString("Clear");
	private final String APPLY = resources.getString("Apply");
	private final String NAME = resources.getString("Name");
	private final String REC = resources.getString("Recursion");
	private final String FIRST_VAL = resources.getString("First val");
	private final String SECOND_VAL = resources.getString("Second val");
	private final String STATUS = resources.getString("Status");
	private final String STARTED = resources.getString("Started");
	private final String WAITING = resources.getString("Waiting");
	private final String FAILED = resources.getString("Failed");
	private final String PAUSED = resources.getString("Paused");
	private final String CANC = resources.getString("Canceled");
	private final String CANC_PEND = resources.getString("Cancel pending");
	private final String CANC_COND = resources.getString("Canceled by condition");
	private final String SUCCESS = resources.getString("Success");
	private final String REGISTERED = resources.getString("Registered");
	private final String STARTING = resources.getString("Starting");
	private final String START_DATE = resources.getString("Start");
	private final String COMPLETE_DATE = resources.getString("Complete");
	private final String DELETE = resources.getString("Delete");
	private final String OP = resources.getString("Op");
	private final String EQ = resources.getString("Eq");
	private final String LIKE = resources.getString("Like");
	private final String GT = resources.getString("Gteq");
	private final String LT = resources.getString("Lteq");
	private final String BETWEEN = resources.getString("Between");
	private final String EXTERNAL = resources.getString("External");
	private final String BEFORE = resources.getString("Before");
	private final String AFTER = resources.getString("After");
	private final String DATE_FORMAT = resources.getString("Date");

	private final String FILTER_NAME_ERR = resources.getString("Filter name error");
	private final String FILTER_EXISTS_ERR = resources.getString("Filter exists");
	private final String FILTER_NOT_EXIST_ERR = resources.getString("Filter does not exist");
	private final String RECURSION_ERR = resources.getString("Recursion error");
	private final String EMPTY_ERR = resources.getString("Empty error");
	private final String REC_INTERVAL_ERR = resources.getString("Rec interval error");
	private final String START_INTERVAL_ERR = resources.getString("Start interval error");
	private final String COMP_INTERVAL_ERR = resources.getString("Comp interval error");
	private final String DEL_FILTER_ERR = resources.getString("DelFilterConfirm");

	/**
	 * The combo boxes are filled with these very String objects, so the label getters can match a
	 * selected item against EQ, GT and the others, and handleActionPerformedRecursionInterval even
	 * compares them by reference.
	 */
	private final String[] NAME_OPERATION = { EQ, LIKE };
	private final String[] RECURSION_OPERATION = { EQ, GT, LT, BETWEEN, EXTERNAL };
	private final String[] DATE_OPERATION = { BEFORE, AFTER, BETWEEN, EXTERNAL };
	/**
	 * Single-letter codes written to and read from the PARAM column; dataToGui matches them
	 * ignoring case.
	 */
	private final String PARAM_PLAN = "P";
	private final String PARAM_ACTIVITY = "A";
	private final String PARAM_TARGET = "T";
	/**
	 * Marker stored in DEFAULT_FILTER for a default filter; dataToGui ticks saveAsDefault when the
	 * stored value equals it ignoring case.
	 */
	private final String IS_DEF = "Y";
	private JTextField textName;
	private boolean enabled;
	private boolean enableContainer;
	private JPanel panel;
	private JPanel background;
	protected Frame frame;

	private JComboBox queryNameField;
	private JCheckBox saveAsDefault;
	// Widgets for Name and Recursion panels
	private JPanel panelSettings = null;
	/**
	 * Filter-on selector whose items are PLAN, TARGET and ACTIVITY in that order, so index 0,
	 * which refreshSettingsPanel selects, means plan.
	 */
	private JComboBox param = null;
	private WDTextField nameField = null;
	private JComboBox nameOp = null;
	private WDTextField recursionFirst = null;
	private WDTextField recursionSecond = null;
	private JComboBox recursionOp = null;

	// Widgets for Status panel
	private JCheckBox statusF = null;
	private JCheckBox statusP = null;
	private JCheckBox statusS = null;
	private JCheckBox statusW = null;
	private JCheckBox statusC = null;
	private JCheckBox statusCP = null;
	private JCheckBox statusCC = null;
	private JCheckBox statusSX = null;
	private JCheckBox statusR = null;
	private JCheckBox statusSG = null;
	/**
	 * Scratch text rebuilt by getStatus on every call; comma and the two brackets are the
	 * separators that guiToData and the compose methods use to build column values.
	 */
	private String status = "";
	private String comma = ",";
	private String leftBracket = "(";
	private String rightBracket = ")";

	// Widgets for Start date panel
	private JCheckBox checkStartDate = null;
	private WDDateTimeTextField startFirst = null;
	private JComboBox startOp = null;
	private WDDateTimeTextField startSecond = null;

	// Widgets for Complete date panel
	private JCheckBox checkCompDate = null;
	private WDDateTimeTextField completeFirst = null;
	private JComboBox completeOp = null;
	private WDDateTimeTextField completeSecond = null;

	private JButton saveFilter = null;
	private JButton deleteFilter = null;
	private JButton refreshFilter = null;

	private DBInterface db;
	private String pr;
	/**
	 * Current filter-on code, one of PARAM_PLAN, PARAM_ACTIVITY or PARAM_TARGET; it starts as plan
	 * to match the first item of param and is kept in step by handleActionPerformedParameter.
	 */
	private String parameter = PARAM_PLAN;
	private WDTextField owner;
	/**
	 * Static, so every FilterPanel shares one list; preparePanelFilter replaces it with the names
	 * read from the database, and addFilterNames and removeFilter keep it in step with the name
	 * combo box.
	 */
	public static Vector filterNames = new Vector();
	/**
	 * Static flag set by closePanel when any instance closes; it stays true until setClose resets
	 * it.
	 */
	public static boolean close = false;
	/**
	 * One listener instance is registered on every interactive widget, so all events funnel into
	 * handleActionPerformed.
	 */
	private FilterPanel.ActionAdapter actionAdapter = new FilterPanel.ActionAdapter();
	private QueryModel queryModel = new QueryModel();
	private static boolean doSettings = true;
	// used when the date interval from_date to to_date is loaded while the
	// combobox is showing between, so the to_date text field does not have
	// to be reset
	private boolean stDate = false;
	/**
	 * Counterpart of stDate for the complete date interval, set by getCompleteDateOperatorString
	 * and cleared by handleActionPerformedCompleteInterval.
	 */
	private boolean cpDate = false;
	// Date format used
	SimpleDateFormat dtf = new SimpleDateFormat(DATE_FORMAT);
	static {
		// Static initializers run in textual order, so the null assignment to resources happens
		// first and this block then replaces it; placing the block above that declaration would
		// let the null overwrite the loaded bundle.
		try {
			// The cast requires the bundle to be a ListResourceBundle class; a properties-file
			// bundle or a missing bundle throws, and the catch only prints a message, leaving
			// resources null when the first instance field initializer reads it.
			resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.monitor.FilterPanelResources",
					Locale.getDefault());
		} catch (Exception e) {
			System.out.println("Resources could not be loaded." + e);
		}
	}

	/**
	 * The constructor for the FilterPanel
	 * 
	 * @param frame
	 *            The parent Frame.
	 * @param enableContainer
	 *            Indicates whether the Panel fields are updateable.
	 */
	public FilterPanel(JFrame frame, boolean enableContainer, boolean enabledFlag, DBInterface db, String pr) {
		// The parent frame is also kept in the frame field because every error and confirmation
		// dialog below is opened through Tool with that frame.
		super(frame);
		this.frame = frame;
		setTitle(FILTER);
		this.enabled = enabled;
		this.enableContainer = enableContainer;
		setOKButtonCaption(APPLY);
		// db and pr must be set before preparePanel, because preparePanelFilter calls
		// db.getAllQueryNames(pr) to fill the filter name list while the widgets are built.
		this.setDb(db);
		this.setPr(pr);

		background = new JPanel();
		// Creates every widget that the event handlers, dataToGui and guiToData use, so those
		// fields are all assigned once this call returns.
		panel = preparePanel();

		super.getCenterPanel().setLayout(new BorderLayout());

		super.getCenterPanel().add("Center", panel);

		if (enableContainer)
			setFocusedComponent(textName);

		// if user closes window, close the panel
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Closing the window from its title bar goes through closePanel, so the shared
				// close flag is set just as for a programmatic close.
				closePanel();
			}
		});

	}

	final void closePanel() {
		// Hides and disposes the dialog, then sets the static close flag that getClose reports.
		setVisible(false);
		dispose();
		close = true;
	}

	/**
	 * Prepares the main panel.
	 * 
	 * @return javax.swing.JPanel The main panel.
	 */
	private JPanel preparePanel() {

		// Stacks the filter properties panel at grid row 0 above the settings panel at row 3; both
		// stretch horizontally and anchor at the top left.
		JPanel panel = new JPanel();
		JPanel panelUp = preparePanelFilter();
		JPanel panelDown = preparePanelCenter();

		panel.setBorder(new EmptyBorder(4,4,4,4));
		panel.setLayout(new GridBagLayout());
		panel.setSize(780, 700);

		Tool.addToGridBagLayout(panel, panelUp, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 10, 10, 5);
		Tool.addToGridBagLayout(panel, panelDown, 0, 3, 16, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 10, 10, 5);

		return panel;

	}

	/**
	 * Panel for filter name, owner and default properties
	 * 
	 * @return the filter properties panel
	 */
	// filtername filter_type default_filter
	private JPanel preparePanelFilter() {
		JPanel panelFilter = new JPanel();
		panelFilter.setBorder(new CompoundBorder(new TitledBorder(PROP), new EmptyBorder(4,4,4,4)));
		panelFilter.setLayout(new GridBagLayout());

		JLabel labelFilterName = new JLabel(FILTER_NAME);

		// Editable, so the user can type a new filter name as well as pick a stored one; the empty
		// first item stands for no filter selected, which exists() never counts as a stored name.
		queryNameField = new JComboBox();
		queryNameField.setPreferredSize(new Dimension(200, 25));
		queryNameField.setMinimumSize(new Dimension(200, 25));
		queryNameField.addItem("");
		queryNameField.setEnabled(true);
		queryNameField.setEditable(true);
		try {
			// A failure to read the names is printed and the dialog is still built with only the
			// empty item, while filterNames keeps its previous contents.
			Vector names = db.getAllQueryNames(pr);

			for (int ii = 0; ii <= names.size() - 1; ii++) {
				queryNameField.addItem(names.elementAt(ii));
			}
			setFilterNames(names);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The listener is attached only after the items are added, so selecting items while the
		// list is filled does not reach handleActionPerformed before the other widgets exist.
		queryNameField.addActionListener(actionAdapter);

		JLabel labelContext = new JLabel(TITLE_FILTER);
		param = new JComboBox();
		param.setEditable(false);
		param.setEnabled(true);
		param.setPreferredSize(new Dimension(100, 20));
		param.addItem(PLAN);
		param.addItem(TARGET);
		param.addItem(ACTIVITY);
		// Added after the items for the same reason as the name list; each later selection is
		// mapped to a PARAM code by handleActionPerformedParameter.
		param.addActionListener(actionAdapter);

		JLabel labelOwner = new JLabel(OWNER);
		// Read-only; the owner is only displayed, filled by dataToGui from the stored filter's
		// principal.
		owner = new WDTextField(300, true);
		owner.setEditable(false);
		owner.setPreferredSize(new Dimension(200, 20));

		saveAsDefault = new JCheckBox(DEFAULT);
		saveAsDefault.setEnabled(true);

		Tool.addToGridBagLayout(panelFilter, labelFilterName, 0, 0, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 0, 0, 0);
		Tool.addToGridBagLayout(panelFilter, queryNameField, 1, 0, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 5, 0, 0);
		Tool.addToGridBagLayout(panelFilter, labelContext, 5, 0, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 60, 0, 5);
		Tool.addToGridBagLayout(panelFilter, param, 6, 0, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
				1.0, 0.0, 5, 0, 0, 50);
		Tool.addToGridBagLayout(panelFilter, labelOwner, 0, 1, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 0, 0, 0);
		Tool.addToGridBagLayout(panelFilter, owner, 1, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
				1.0, 0.0, 10, 5, 0, 0);
		Tool.addToGridBagLayout(panelFilter, saveAsDefault, 5, 1, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 60, 0, 5);

		return panelFilter;
	}

	/**
	 * @return JPanel
	 */
	private JPanel preparePanelCenter() {
		JPanel panelCenter = new JPanel();
		JPanel panelSettings = prepareSettings();

		panelCenter.setBorder(new CompoundBorder(new TitledBorder(TITLE), new EmptyBorder(4,4,4,4)));
		panelCenter.setLayout(new GridBagLayout());

		Tool.addToGridBagLayout(panelCenter, panelSettings, 0, 0, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 2, 10, 0, 0);

		return panelCenter;
	}

	/**
	 * Panel containing all Filtering properties
	 * 
	 * @return the settings panel
	 */
	private JPanel prepareSettings() {
		JPanel panelSettings = new JPanel();
		panelSettings.setLayout(new GridBagLayout());

		// Panel for name
		JPanel panelName = prepareName();
		// The five criteria panels occupy grid rows 2 to 6, each spanning 10 columns, with the
		// three buttons on row 7 in columns 0, 2 and 4.
		Tool.addToGridBagLayout(panelSettings, panelName, 0, 2, 10, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 0, 0, 20);

		// Panel for Recursion level of plan
		JPanel panelRecursion = prepareRecursion();
		Tool.addToGridBagLayout(panelSettings, panelRecursion, 0, 3, 10, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 0, 0, 20);

		// Panel for Status type
		JPanel panelStatus = prepareStatus();
		Tool.addToGridBagLayout(panelSettings, panelStatus, 0, 4, 10, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 0, 0, 20);

		// Panel for start date
		JPanel panelStartDate = prepareStartDate();
		Tool.addToGridBagLayout(panelSettings, panelStartDate, 0, 5, 10, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 0, 0, 20);

		// Panel for complete date
		JPanel panelCompLast = prepareCompleteDate();
		Tool.addToGridBagLayout(panelSettings, panelCompLast, 0, 6, 10, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 0, 0, 20);

		// Clear calls refreshSettingsPanel, which empties all criteria but leaves the filter name
		// and its combo selection untouched.
		refreshFilter = new JButton(CLEAR);
		refreshFilter.setSize(100, 50);
		refreshFilter.setEnabled(true);
		refreshFilter.addActionListener(actionAdapter);
		Tool.addToGridBagLayout(panelSettings, refreshFilter, 0, 7, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 20, 20, 0, 0);

		saveFilter = new JButton(SAVE);
		saveFilter.setSize(100, 50);
		saveFilter.setEnabled(true);
		saveFilter.addActionListener(actionAdapter);
		Tool.addToGridBagLayout(panelSettings, saveFilter, 2, 7, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 20, 20, 0, 0);

		deleteFilter = new JButton(DELETE);
		deleteFilter.setSize(100, 50);
		deleteFilter.setEnabled(true);
		deleteFilter.addActionListener(actionAdapter);

		Tool.addToGridBagLayout(panelSettings, deleteFilter, 4, 7, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 20, 20, 0, 0);

		return panelSettings;
	}

	/**
	 * Panel for filter by Name.
	 */
	private JPanel prepareName() {
		JPanel panelName = new JPanel();
		panelName.setBorder(new CompoundBorder(new TitledBorder(PAN_NAME), new EmptyBorder(4,4,4,4)));
		panelName.setLayout(new GridBagLayout());

		JLabel labelOp = new JLabel(OP);
		JLabel labelFirst = new JLabel(NAME);
		// Holds the exact name or pattern; guiToData writes NAME only when this text is non-blank,
		// with the operator taken from nameOp.
		nameField = new WDTextField(100, true);
		nameField.setPreferredSize(new Dimension(100, 20));
		nameField.setMaximumSize(new Dimension(100, 20));
		nameField.setMinimumSize(new Dimension(100, 20));
		nameField.setEnabled(true);

		// Offers EQ and LIKE; getNameOperator turns the choice into the stored operator and
		// dataToGui maps the stored operator back.
		nameOp = new JComboBox(NAME_OPERATION);
		nameOp.setEnabled(true);

		Tool.addToGridBagLayout(panelName, labelOp, 0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
				0.0, 0.0, 20, 5, 0, 5);
		Tool.addToGridBagLayout(panelName, labelFirst, 2, 2, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 20, 5, 0, 5);
		Tool.addToGridBagLayout(panelName, nameField, 3, 2, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 20, 0, 0, 20);
		Tool.addToGridBagLayout(panelName, nameOp, 1, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
				0.0, 0.0, 20, 0, 0, 20);

		return panelName;
	}

	/**
	 * Recursion level of plan will be filtered on two ways: One bound - selected
	 * operator (>=, <=, =) and first [second] value Interval - includes first and
	 * second, minimum last
	 */
	private JPanel prepareRecursion() {
		JPanel panelRecursion = new JPanel();
		panelRecursion.setBorder(new CompoundBorder(new TitledBorder(REC), new EmptyBorder(4,4,4,4)));
		panelRecursion.setLayout(new GridBagLayout());

		JLabel labelFirst = new JLabel(FIRST_VAL);
		recursionFirst = new WDTextField(100, true);
		recursionFirst.setPreferredSize(new Dimension(50, 20));
		recursionFirst.setMaximumSize(new Dimension(50, 20));
		recursionFirst.setMinimumSize(new Dimension(50, 20));
		recursionFirst.setEnabled(true);

		JLabel labelOp = new JLabel(OP);
		// Starts on EQ, its first item, so only the first value is used until BETWEEN or EXTERNAL
		// is chosen and the listener enables the second field.
		recursionOp = new JComboBox(RECURSION_OPERATION);
		recursionOp.setEnabled(true);
		recursionOp.addActionListener(actionAdapter);

		JLabel labelSecond = new JLabel(SECOND_VAL);
		recursionSecond = new WDTextField(100, true);
		recursionSecond.setPreferredSize(new Dimension(50, 20));
		recursionSecond.setMaximumSize(new Dimension(50, 20));
		recursionSecond.setMinimumSize(new Dimension(50, 20));
		// Disabled to match the initial EQ choice; handleActionPerformedRecursionInterval
		// re-enables it for the two-value operators.
		recursionSecond.setEnabled(false);

		Tool.addToGridBagLayout(panelRecursion, labelOp, 0, 2, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 5, 0, 5);
		Tool.addToGridBagLayout(panelRecursion, recursionOp, 1, 2, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 0, 0, 20);

		Tool.addToGridBagLayout(panelRecursion, labelFirst, 2, 2, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 5, 0, 5);
		Tool.addToGridBagLayout(panelRecursion, recursionFirst, 3, 2, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 0, 0, 20);

		Tool.addToGridBagLayout(panelRecursion, labelSecond, 4, 2, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 5, 0, 5);
		Tool.addToGridBagLayout(panelRecursion, recursionSecond, 5, 2, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 0, 0, 20);

		return panelRecursion;
	}

	/**
	 * Status will be filtered on all or by selecting more than one checkbox from
	 * value list
	 * 
	 * @return JPanel
	 */
	private JPanel prepareStatus() {
		JPanel panelStatus = new JPanel();
		panelStatus.setBorder(new CompoundBorder(new TitledBorder(STATUS), new EmptyBorder(4,4,4,4)));
		panelStatus.setLayout(new GridBagLayout());

		// The ten status boxes sit in two rows across columns 1 to 9; getStatus reads them in a
		// different fixed order, which decides the order of names in the stored STATUS value.
		statusCP = new JCheckBox(CANC_PEND);
		statusCP.setEnabled(true);
		Tool.addToGridBagLayout(panelStatus, statusCP, 1, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
				1.0, 0.0, 5, 0, 0, 20);

		statusR = new JCheckBox(REGISTERED);
		statusR.setEnabled(true);
		Tool.addToGridBagLayout(panelStatus, statusR, 1, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
				1.0, 0.0, 5, 0, 0, 20);

		statusC = new JCheckBox(CANC);
		statusC.setEnabled(true);
		Tool.addToGridBagLayout(panelStatus, statusC, 3, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
				1.0, 0.0, 5, 0, 0, 20);

		statusS = new JCheckBox(STARTED);
		statusS.setEnabled(true);
		Tool.addToGridBagLayout(panelStatus, statusS, 3, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
				1.0, 0.0, 5, 0, 0, 20);

		statusCC = new JCheckBox(CANC_COND);
		statusCC.setEnabled(true);
		Tool.addToGridBagLayout(panelStatus, statusCC, 5, 1, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 0, 0, 20);

		statusSG = new JCheckBox(STARTING);
		statusSG.setEnabled(true);
		Tool.addToGridBagLayout(panelStatus, statusSG, 5, 2, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 0, 0, 20);

		statusF = new JCheckBox(FAILED);
		statusF.setEnabled(true);
		Tool.addToGridBagLayout(panelStatus, statusF, 7, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
				1.0, 0.0, 5, 0, 0, 20);

		statusSX = new JCheckBox(SUCCESS);
		statusSX.setEnabled(true);
		Tool.addToGridBagLayout(panelStatus, statusSX, 7, 2, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 0, 0, 20);

		statusP = new JCheckBox(PAUSED);
		statusP.setEnabled(true);
		Tool.addToGridBagLayout(panelStatus, statusP, 9, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
				1.0, 0.0, 5, 0, 0, 20);

		statusW = new JCheckBox(WAITING);
		statusW.setEnabled(true);
		Tool.addToGridBagLayout(panelStatus, statusW, 9, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
				1.0, 0.0, 5, 0, 0, 20);

		return panelStatus;
	}

	/**
	 * First [second] date will be filtered based on selected operator by which
	 * last [minimum, maximum] start date of selected plan will be checked by
	 * following aspects: Before - check only plans whose last date is before
	 * first/second value After - check only plans whose last date is after
	 * first/second value Between - check only plans whose last date is between
	 * first/second value (inclusive) External - check only plans whose last date
	 * is before and after first/second value
	 * 
	 * @return JPanel
	 */
	private JPanel prepareStartDate() {
		JPanel panelStartDate = new JPanel();
		panelStartDate.setBorder(new CompoundBorder(new TitledBorder(START_DATE), new EmptyBorder(4,4,4,4)));
		panelStartDate.setLayout(new GridBagLayout());

		// Ticking or unticking fires handleActionPerformedCheckStartDate, which clears both dates
		// and enables the first date and the operator only while ticked.
		checkStartDate = new JCheckBox(START_DATE);
		checkStartDate.addActionListener(actionAdapter);

		JLabel labelFirst = new JLabel(FIRST_VAL);
		startFirst = new WDDateTimeTextField();
		startFirst.setEnable(false);
		startFirst.setText("");

		JLabel labelOp = new JLabel(OP);
		// Starts on BEFORE, so the second date stays disabled until BETWEEN or EXTERNAL is picked.
		startOp = new JComboBox(DATE_OPERATION);
		startOp.setEnabled(false);
		startOp.addActionListener(actionAdapter);

		Tool.addToGridBagLayout(panelStartDate, checkStartDate, 0, 0, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 0, 20, 5);

		Tool.addToGridBagLayout(panelStartDate, labelOp, 0, 1, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 0, 0, 5);
		Tool.addToGridBagLayout(panelStartDate, startOp, 1, 1, 2, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 0, 0, 200);

		Tool.addToGridBagLayout(panelStartDate, labelFirst, 0, 2, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 5, 0, 5);
		Tool.addToGridBagLayout(panelStartDate, startFirst, 1, 2, 2, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 0, 0, 200);

		JLabel labelSecond = new JLabel(SECOND_VAL);
		startSecond = new WDDateTimeTextField();
		startSecond.setEnable(false);

		Tool.addToGridBagLayout(panelStartDate, labelSecond, 0, 3, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 0, 0, 5);
		Tool.addToGridBagLayout(panelStartDate, startSecond, 1, 3, 2, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 1.0, 1.0, 5, 0, 0, 200);

		return panelStartDate;
	}

	/**
	 * First [second] date will be filtered based on selected operator by which
	 * last [minimum, maximum] complete date of selected plan will be checked by
	 * following aspects: Before - check only plans whose last date is before
	 * first/second value After - check only plans whose last date is after
	 * first/second value Between - check only plans whose last date is between
	 * first/second value (inclusive) External - check only plans whose last date
	 * is before and after first/second value
	 * 
	 * @return JPanel
	 */
	private JPanel prepareCompleteDate() {
		JPanel panelCompDate = new JPanel();
		panelCompDate.setBorder(new CompoundBorder(new TitledBorder(COMPLETE_DATE), new EmptyBorder(4,4,4,4)));
		panelCompDate.setLayout(new GridBagLayout());

		// Mirrors the start date panel: the checkbox drives handleActionPerformedCheckCompDate and
		// the operator drives handleActionPerformedCompleteInterval.
		checkCompDate = new JCheckBox(COMPLETE_DATE);
		checkCompDate.addActionListener(actionAdapter);

		JLabel labelFirst = new JLabel(FIRST_VAL);
		completeFirst = new WDDateTimeTextField();
		completeFirst.setSize(350, 50);
		completeFirst.setEnable(false);

		completeFirst.setText("");

		JLabel labelOp = new JLabel(OP);
		completeOp = new JComboBox(DATE_OPERATION);
		completeOp.setEnabled(false);
		completeOp.addActionListener(actionAdapter);

		Tool.addToGridBagLayout(panelCompDate, checkCompDate, 0, 0, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 0, 20, 5);

		Tool.addToGridBagLayout(panelCompDate, labelOp, 0, 1, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 0, 0, 5);
		Tool.addToGridBagLayout(panelCompDate, completeOp, 1, 1, 2, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 0, 0, 200);

		Tool.addToGridBagLayout(panelCompDate, labelFirst, 0, 2, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 5, 0, 5);
		Tool.addToGridBagLayout(panelCompDate, completeFirst, 1, 2, 2, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 0, 0, 0, 200);

		JLabel labelSecond = new JLabel(SECOND_VAL);
		completeSecond = new WDDateTimeTextField();
		completeSecond.setEnable(false);

		Tool.addToGridBagLayout(panelCompDate, labelSecond, 0, 3, 1, 1, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 0, 0, 5);
		Tool.addToGridBagLayout(panelCompDate, completeSecond, 1, 3, 2, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 1.0, 1.0, 5, 0, 0, 200);

		return panelCompDate;
	}

	// DIALOG METHODS
	// Used to load the data into the widgets.
	protected boolean dataToGui(Object data) {

		// 1.refresh panelSettings
		refreshSettingsPanel();

		// 2.if data is not null load data into panels.
		if (data != null) {
			// Get the QueryModel from data parameter.
			queryModel = (QueryModel) data;

			// 3.set filter owner
			int ind1 = queryModel.getPrinciple().lastIndexOf("\\") + 1;
			int ind2 = queryModel.getPrinciple().lastIndexOf("@");
			String filterOwner = queryModel.getPrinciple().substring(ind1, ind2);
			owner.setText(filterOwner);

			// 4.if it is set as default check box
			if (queryModel.getColumnValue("DEFAULT_FILTER") != null) {
				// With DEFAULT_FILTER absent the box stays as refreshSettingsPanel left it,
				// unticked.
				if (queryModel.getColumnValue("DEFAULT_FILTER").equalsIgnoreCase(IS_DEF))
					saveAsDefault.setSelected(true);
				else
					saveAsDefault.setSelected(false);
			}

			// 5.Filter on value refresh
			String p = queryModel.getColumnValue("PARAM");
			// PARAM must be present because its value is dereferenced; a code other than P, A or T
			// leaves the selector on plan. Selecting the item fires
			// handleActionPerformedParameter, which maps it back to the same code set just before.
			if (p.equalsIgnoreCase(PARAM_PLAN)) {
				setParam(PARAM_PLAN);
				param.setSelectedItem(PLAN);
			} else if (p.equalsIgnoreCase(PARAM_ACTIVITY)) {
				setParam(PARAM_ACTIVITY);
				param.setSelectedItem(ACTIVITY);
			} else if (p.equalsIgnoreCase(PARAM_TARGET)) {
				setParam(PARAM_TARGET);
				param.setSelectedItem(TARGET);
			}
			// 6.Refresh name fields
			if (queryModel.getColumnValue("NAME") != null) {
				nameField.setText(queryModel.getColumnValue("NAME"));
				// Whenever NAME has a value its operator must be present too; an operator other
				// than = or LIKE leaves nameOp on EQ, where refreshSettingsPanel put it.
				if (queryModel.getColumnOperator("NAME").equalsIgnoreCase("="))
					nameOp.setSelectedItem(EQ);
				else if (queryModel.getColumnOperator("NAME").equalsIgnoreCase("LIKE"))
					nameOp.setSelectedItem(LIKE);
			} else
				nameField.setText("");
			// 7.Refresh recursion fields
			if (queryModel.getColumnValue("MIN_REC_NUM") != null)
				recursionFirst.setText(queryModel.getColumnValue("MIN_REC_NUM"));
			else if (queryModel.getColumnValue("MAX_REC_NUM") != null)
				recursionFirst.setText(queryModel.getColumnValue("MAX_REC_NUM"));
			else
				recursionFirst.setText("");

			// The first field takes MIN_REC_NUM, or MAX_REC_NUM when only the upper bound is
			// stored, and the second is filled only when both bounds exist. Example: MIN 2 and MAX
			// 5 give first 2 and second 5, while MAX 5 alone gives first 5 and an empty second.
			if (queryModel.getColumnValue("MAX_REC_NUM") != null
					&& queryModel.getColumnValue("MIN_REC_NUM") != null) {
				recursionSecond.setText(queryModel.getColumnValue("MAX_REC_NUM"));
				recursionSecond.setEnabled(true);
			} else
				recursionSecond.setText("");

			// Selecting the operator fires handleActionPerformedRecursionInterval, which enables
			// the second field only for BETWEEN and EXTERNAL.
			recursionOp.setSelectedItem(getRecursionOperatorString());

			// 8.Status refresh
			if (queryModel.getColumnValue("STATUS") != null) {
				// setStatus only ticks boxes; refreshSettingsPanel has already unticked all of
				// them, so exactly the listed statuses end up ticked.
				setStatus(queryModel.getColumnValue("STATUS"));
			}
			// 9.Start date refresh
			if (queryModel.getColumnValue("MIN_STARTED") != null) {
				// setSelected raises no action event, so the checkbox handler is called directly
				// to enable the fields; it also clears them and resets the operator to BEFORE,
				// which is why the date is filled only afterwards.
				checkStartDate.setSelected(true);
				handleActionPerformedCheckStartDate();
				try {
					// The stored value must match the dtf pattern; a parse failure is printed and
					// leaves the field as the handler cleared it, empty.
					startFirst.setDate(dtf.parse(queryModel.getColumnValue("MIN_STARTED")));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (queryModel.getColumnOperator("MAX_STARTED") != null) {
				// With only an upper start bound stored, its date is shown in the first field, the
				// one single-date operators use; this branch tests the column's operator rather
				// than its value.
				checkStartDate.setSelected(true);
				handleActionPerformedCheckStartDate();
				try {
					startFirst.setDate(dtf.parse(queryModel.getColumnValue("MAX_STARTED")));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else
				startFirst.setDate(null);
			// refresh to date
			if (queryModel.getColumnValue("MAX_STARTED") != null
					&& queryModel.getColumnValue("MIN_STARTED") != null) {
				// Both bounds present means a two-date operator; the second field is enabled and
				// filled here, and it survives the operator selection below because
				// getStartDateOperatorString sets stDate before the selection fires
				// handleActionPerformedStartInterval.
				startSecond.setEnable(true);
				try {
					startSecond.setDate(dtf.parse(queryModel.getColumnValue("MAX_STARTED")));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else
				startSecond.setDate(null);
			// refresh combobox
			startOp.setSelectedItem(getStartDateOperatorString());

			// 10.Complete date refresh
			if (queryModel.getColumnValue("MIN_COMPLETED") != null) {
				// Same sequence as for the start date: tick, let the handler enable and clear the
				// fields, then fill the first date.
				checkCompDate.setSelected(true);
				handleActionPerformedCheckCompDate();
				try {
					completeFirst.setDate(dtf.parse(queryModel.getColumnValue("MIN_COMPLETED")));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (queryModel.getColumnOperator("MAX_COMPLETED") != null) {
				checkCompDate.setSelected(true);
				handleActionPerformedCheckCompDate();
				try {
					completeFirst.setDate(dtf.parse(queryModel.getColumnValue("MAX_COMPLETED")));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else
				completeFirst.setDate(null);
			// refresh to date
			if (queryModel.getColumnValue("MAX_COMPLETED") != null
					&& queryModel.getColumnValue("MIN_COMPLETED") != null) {
				// cpDate, set while the operator label is computed below, stops
				// handleActionPerformedCompleteInterval from clearing this date when that label is
				// selected.
				completeSecond.setEnable(true);
				try {
					completeSecond.setDate(dtf.parse(queryModel.getColumnValue("MAX_COMPLETED")));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else
				completeSecond.setDate(null);
			// refresh combobox
			completeOp.setSelectedItem(getCompleteDateOperatorString());
		}
		// 11.return false
		return false;
	}

	/**
	 * Converts the "LIKE" and "Eq" name operator string in a user-understandable
	 * format into the LInQS operator string.
	 * 
	 * @return java.lang.String The Name operator (empty if no operator is
	 *         selected).
	 */
	protected String getNameOperator() {
		String nameOp = "";
		// Compares the selection with the current labels ignoring case; a selection matching
		// neither label yields the empty string.
		if (((String) this.nameOp.getSelectedItem()).equalsIgnoreCase(EQ))
			nameOp = "=";

		else if (((String) this.nameOp.getSelectedItem()).equalsIgnoreCase(LIKE))
			nameOp = "LIKE";
		return nameOp;
	}

	/**
	 * Converts the user-understandable Recursion operator string into the QS
	 * understandable string.
	 * 
	 * @return java.lang.String The corresponding QS operator (empty if none
	 *         "selected").
	 */
	protected String getRecursionOperatorFromString() {
		String reNumOp = "";
		String s = (String) recursionOp.getSelectedItem();
		// Maps each label by case-sensitive equals to the token that composeRecNum puts in the
		// REC_NUM value and guiToData passes as its operator, for example GT becomes GREATERTHAN;
		// validateRecursion tests the same tokens.
		if (s.equals(EQ))
			reNumOp = "EQUAL";
		else if (s.equals(GT))
			reNumOp = "GREATERTHAN";
		else if (s.equals(LT))
			reNumOp = "LESSTHAN";
		else if (s.equals(BETWEEN))
			reNumOp = "BETWEEN";
		else if (s.equals(EXTERNAL))
			reNumOp = "EXTERNAL";

		return reNumOp;
	}

	/**
	 * Converts Recursion operators from QS to user-understandable format
	 * 
	 * @return the operator label
	 */
	private String getRecursionOperatorString() {
		String reNumOp = "";
		// Rebuilds the label from the operators stored on MIN_REC_NUM and MAX_REC_NUM: none gives
		// EQ; MIN >= with MAX <= gives BETWEEN; MIN <= with MAX >= gives EXTERNAL; MIN <= alone
		// gives LT; MIN = gives EQ; MAX >= alone, or MIN >= with an empty MAX, gives GT. Any other
		// pairing returns the empty string, and selecting that in the non-editable combo leaves
		// the current choice.
		if ((queryModel.getColumnOperator("MIN_REC_NUM") == null)
				&& (queryModel.getColumnOperator("MAX_REC_NUM") == null))
			reNumOp = EQ;
		else {
			if ((queryModel.getColumnOperator("MIN_REC_NUM") == null)
					&& (queryModel.getColumnOperator("MAX_REC_NUM").toString().equalsIgnoreCase(">=")))
				reNumOp = GT;
			else if (queryModel.getColumnOperator("MIN_REC_NUM").toString().equalsIgnoreCase("="))
				reNumOp = EQ;
			else if (queryModel.getColumnOperator("MIN_REC_NUM").toString().equalsIgnoreCase(">=")) {
				if (queryModel.getColumnOperator("MAX_REC_NUM").toString().equalsIgnoreCase(""))
					reNumOp = GT;
				else if (queryModel.getColumnOperator("MAX_REC_NUM").toString().equalsIgnoreCase("<="))
					reNumOp = BETWEEN;
			} else if (queryModel.getColumnOperator("MIN_REC_NUM").toString().equalsIgnoreCase("<=")) {
				if (queryModel.getColumnOperator("MAX_REC_NUM") == null)
					reNumOp = LT;
				else if (queryModel.getColumnOperator("MAX_REC_NUM").toString().equalsIgnoreCase(">="))
					reNumOp = EXTERNAL;
				else
					reNumOp = LT;
			}
		}
		return reNumOp;
	}

	/**
	 * Converts the user-understandable Start date operator string into the QS
	 * understandable string.
	 * 
	 * @return java.lang.String The corresponding QS operator (empty if none
	 *         "selected").
	 */
	protected String getStartDateOperatorFromString() {
		String dateOp = "";
		String s = (String) startOp.getSelectedItem();
		// Same label-to-token mapping as for recursion, limited to the four date operators;
		// composeStartTime, validateStartTime and handleActionPerformedStartInterval use the
		// token.
		if (s.equals(BEFORE))
			dateOp = "BEFORE";
		else if (s.equals(AFTER))
			dateOp = "AFTER";
		else if (s.equals(BETWEEN))
			dateOp = "BETWEEN";
		else if (s.equals(EXTERNAL))
			dateOp = "EXTERNAL";
		return dateOp;
	}

	/**
	 * Converts Start date operators from QS to user-understandable format
	 * 
	 * @return the operator label
	 */
	protected String getStartDateOperatorString() {
		String startDateOp = "";
		// Rebuilds the start label from stored operators: none gives BEFORE; MAX >= alone or MIN
		// >= alone gives AFTER; MIN >= with MAX <= gives BETWEEN; MIN <= alone gives BEFORE; MIN
		// <= with MAX >= gives EXTERNAL. The two-date results also set stDate so the operator's
		// action event keeps the second date dataToGui just loaded.
		if ((queryModel.getColumnOperator("MIN_STARTED") == null)
				&& (queryModel.getColumnOperator("MAX_STARTED") == null))
			startDateOp = BEFORE;
		else {
			if ((queryModel.getColumnOperator("MIN_STARTED") == null)
					&& (queryModel.getColumnOperator("MAX_STARTED").toString().equalsIgnoreCase(">=")))
				startDateOp = AFTER;
			else if (queryModel.getColumnOperator("MIN_STARTED").toString().equalsIgnoreCase(">=")) {
				if (queryModel.getColumnOperator("MAX_STARTED") == null)
					startDateOp = AFTER;
				else if (queryModel.getColumnOperator("MAX_STARTED").toString().equalsIgnoreCase("<=")) {
					startDateOp = BETWEEN;
					stDate = true; // to do not reset TO field
				}
			} else if (queryModel.getColumnOperator("MIN_STARTED").toString().equalsIgnoreCase("<=")) {
				if (queryModel.getColumnOperator("MAX_STARTED") == null)
					startDateOp = BEFORE;
				else if (queryModel.getColumnOperator("MAX_STARTED").toString().equalsIgnoreCase(">=")) {
					startDateOp = EXTERNAL;
					stDate = true; // to do not reset TO field
				}
			}
		}
		return startDateOp;
	}

	/**
	 * Converts the user-understandable Complete date operator string into the QS
	 * understandable string.
	 * 
	 * @return java.lang.String The corresponding QS operator (empty if none
	 *         "selected").
	 */
	protected String getCompleteDateOperatorFromString() {
		String dateOp = "";
		String s = (String) completeOp.getSelectedItem();
		// Identical mapping to getStartDateOperatorFromString, read from completeOp.
		if (s.equals(BEFORE))
			dateOp = "BEFORE";
		else if (s.equals(AFTER))
			dateOp = "AFTER";
		else if (s.equals(BETWEEN))
			dateOp = "BETWEEN";
		else if (s.equals(EXTERNAL))
			dateOp = "EXTERNAL";
		return dateOp;
	}

	/**
	 * Converts Complete date operators from QS to user-understandable format
	 * 
	 * @return the operator label
	 */
	protected String getCompleteDateOperatorString() {
		String compDateOp = "";
		// Same decision table as getStartDateOperatorString applied to MIN_COMPLETED and
		// MAX_COMPLETED, setting cpDate instead of stDate for BETWEEN and EXTERNAL.
		if ((queryModel.getColumnOperator("MIN_COMPLETED") == null)
				&& (queryModel.getColumnOperator("MAX_COMPLETED") == null))
			compDateOp = BEFORE;
		else {
			if ((queryModel.getColumnOperator("MIN_COMPLETED") == null)
					&& (queryModel.getColumnOperator("MAX_COMPLETED").toString().equalsIgnoreCase(">=")))
				compDateOp = AFTER;
			else if (queryModel.getColumnOperator("MIN_COMPLETED").toString().equalsIgnoreCase(">=")) {
				if (queryModel.getColumnOperator("MAX_COMPLETED") == null)
					compDateOp = AFTER;
				else if (queryModel.getColumnOperator("MAX_COMPLETED").toString().equalsIgnoreCase("<=")) {
					compDateOp = BETWEEN;
					cpDate = true; // to do not reset TO field
				}
			} else if (queryModel.getColumnOperator("MIN_COMPLETED").toString().equalsIgnoreCase("<=")) {
				if (queryModel.getColumnOperator("MAX_COMPLETED") == null)
					compDateOp = BEFORE;
				else if (queryModel.getColumnOperator("MAX_COMPLETED").toString()
						.equalsIgnoreCase(">=")) {
					compDateOp = EXTERNAL;
					cpDate = true; // to do not reset TO field
				}
			}
		}
		return compDateOp;
	}

	// used to store the data from the widgets.
	protected boolean guiToData(Object data) {
		// guiToData ignores its argument and builds a new QueryModel that replaces the field, so
		// no column of a previously loaded filter carries over. It returns true when the input is
		// rejected, after printing an exception or showing an error, and false once the model is
		// complete; handleActionPerformedSaveFilter inserts only on false.
		queryModel = new QueryModel();

		if (saveAsDefault.isSelected()) {
			try {
				// When the column is missing it is added as a QueryData holding the default
				// marker; otherwise its value is set with the = operator.
				if (!queryModel.getColumns().containsKey("DEFAULT_FILTER")) {
					queryModel.getColumns().put("DEFAULT_FILTER", new QueryData("DEFAULT_FILTER", IS_DEF));
				} else
					queryModel.setColumn("DEFAULT_FILTER", IS_DEF, "=");
			} catch (Exception e) {
				e.printStackTrace();
				return true;

			}
		}

		try {
			// PARAM is stored with a null operator; a failure here is only printed and the
			// remaining columns are still collected.
			queryModel.setColumn("PARAM", getParam(), null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// A blank name is left out of the model; handleActionPerformedSaveFilter refuses a
			// blank name before it calls here.
			if (!queryNameField.getSelectedItem().toString().equalsIgnoreCase("")) {
				queryModel.setColumn("QUERY_NAME", queryNameField.getSelectedItem().toString(), null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}

		// This principal is the text dataToGui later cuts the owner out of.
		queryModel.setPrinciple(getPr());

		// Checked after name, kind and default flag are copied, so a named filter with no criteria
		// is still refused; a ticked status box counts as a criterion.
		if (!validFilter()) {
			Tool.showErrorDialog(frame, EMPTY_ERR);
			return true;
		}

		if (!nameField.getText().equalsIgnoreCase("")) {
			try {
				queryModel.setColumn("NAME", nameField.getText(), getNameOperator());
			} catch (Exception e) {
				e.printStackTrace();
				return true;
			}
		}

		// Both recursion values must parse as int, and the offending field is cleared otherwise.
		// With both present, validateRecursion rejects a reversed interval for BETWEEN or
		// EXTERNAL, such as first 7 and second 3. Only a non-blank first value causes REC_NUM to
		// be written.
		if (!recursionFirst.getText().equalsIgnoreCase("")) {
			try {
				Integer.parseInt(recursionFirst.getText());
			} catch (Exception e) {
				Tool.showErrorDialog(frame, RECURSION_ERR);
				recursionFirst.setText("");
				return true;
			}
			if (!recursionSecond.getText().equalsIgnoreCase("")) {
				try {
					Integer.parseInt(recursionSecond.getText());
				} catch (Exception e) {
					Tool.showErrorDialog(frame, RECURSION_ERR);
					recursionSecond.setText("");
					return true;
				}
				if (!validateRecursion()) {
					Tool.showErrorDialog(frame, REC_INTERVAL_ERR);
					recursionSecond.setText("");
					return true;
				}
			}
			try {
				// The value carries the operator token and the bounds, for example BETWEEN(2,5) or
				// GREATERTHAN(3), and the same token is passed as the column operator.
				queryModel.setColumn("REC_NUM", composeRecNum(), getRecursionOperatorFromString());
			} catch (Exception e) {
				e.printStackTrace();
				return true;
			}
		}

		try {
			// getStatus puts a comma after every ticked label, so the last character is cut: with
			// Failed and Paused ticked and labels of that text, the stored value is Failed,Paused
			// with operator =.
			status = getStatus();
			if (!status.equalsIgnoreCase("")) {
				int lth = status.length();
				String str = status.substring(0, lth - 1);
				queryModel.setColumn("STATUS", str, "=");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}

		// Runs even when the start panel is unticked; the checkbox handler then left the operator
		// on BEFORE, so the check passes.
		if (!validateStartTime()) {
			Tool.showErrorDialog(frame, START_INTERVAL_ERR);
			startSecond.setText("");
			return true;
		}

		// START_TIME is written only when a first date was entered, as the token followed by the
		// bracketed date or dates in the dtf pattern.
		if (!startFirst.getText().equalsIgnoreCase("")) {

			try {
				queryModel.setColumn("START_TIME", composeStartTime(), getStartDateOperatorFromString());
			} catch (Exception e) {
				e.printStackTrace();
				return true;
			}
		}

		// Same order as for the start date: validate the interval, clear the second date on
		// failure, then write COMPLETE_TIME only if a first date exists.
		if (!validateCompleteTime()) {
			Tool.showErrorDialog(frame, COMP_INTERVAL_ERR);
			completeSecond.setText("");
			return true;
		}

		if (!completeFirst.getText().equalsIgnoreCase("")) {
			try {

				queryModel.setColumn("COMPLETE_TIME", composeCompleteTime(), getCompleteDateOperatorFromString());
			} catch (Exception e) {
				e.printStackTrace();
				return true;
			}
		}

		return false;
	}

	/**
	 * Check if filter has some fields entered
	 * 
	 * @return boolean
	 */
	private boolean validFilter() {
		// A filter counts as empty only when every text field is blank and no status box is
		// ticked; the default flag, filter name and filter-on kind do not count.
		if (nameField.getText().equalsIgnoreCase("") && recursionFirst.getText().equalsIgnoreCase("")
				&& recursionSecond.getText().equalsIgnoreCase("") && getStatus().equalsIgnoreCase("")
				&& startFirst.getText().equalsIgnoreCase("") && startSecond.getText().equalsIgnoreCase("")
				&& completeFirst.getText().equalsIgnoreCase("") && completeSecond.getText().equalsIgnoreCase("")) {
			return false;
		} else
			return true;
	}

	// validate recursion level
	private boolean validateRecursion() {
		// Only the two-value operators compare the bounds, and equal bounds pass, for example 4
		// and 4; callers run it only after both texts parse, since parseInt would otherwise throw
		// here.
		boolean res = true;
		if ((getRecursionOperatorFromString().equalsIgnoreCase("BETWEEN"))
				|| (getRecursionOperatorFromString().equalsIgnoreCase("EXTERNAL"))) {
			if (Integer.parseInt(recursionFirst.getText()) > Integer.parseInt(recursionSecond.getText()))
				res = false;
		}
		return res;
	}

	// validate start date
	private boolean validateStartTime() {
		// Single-date operators pass without looking at the dates.
		boolean res = true;
		if ((getStartDateOperatorFromString().equalsIgnoreCase("BETWEEN"))
				|| (getStartDateOperatorFromString().equalsIgnoreCase("EXTERNAL"))) {
			// A first date equal to the second passes; a missing date or a later first date fails.
			if (startFirst.getDate() == null || startSecond.getDate() == null
					|| startFirst.getDate().after(startSecond.getDate()))
				res = false;
		}
		return res;
	}

	// validate complete date
	private boolean validateCompleteTime() {
		// Same rule as validateStartTime for the complete dates: for BETWEEN or EXTERNAL both
		// dates are needed and the first may not be after the second.
		boolean res = true;
		if ((getCompleteDateOperatorFromString().equalsIgnoreCase("BETWEEN"))
				|| (getCompleteDateOperatorFromString().equalsIgnoreCase("EXTERNAL"))) {
			if (completeFirst.getDate() == null || completeSecond.getDate() == null
					|| completeFirst.getDate().after(completeSecond.getDate()))
				res = false;
		}
		return res;
	}

	// Sets status field depending on checkboxes
	private String getStatus() {
		// Rebuilds the text on every call in the fixed order failed, paused, started, waiting,
		// canceled, canceled by condition, success, cancel pending, registered, starting, each
		// label followed by a comma; with nothing ticked it returns the empty string, which
		// validFilter and guiToData read as no status criterion.
		status = "";
		if (statusF.isSelected())
			status = status.concat(FAILED).concat(comma);
		if (statusP.isSelected())
			status = status.concat(PAUSED).concat(comma);
		if (statusS.isSelected())
			status = status.concat(STARTED).concat(comma);
		if (statusW.isSelected())
			status = status.concat(WAITING).concat(comma);
		if (statusC.isSelected())
			status = status.concat(CANC).concat(comma);
		if (statusCC.isSelected())
			status = status.concat(CANC_COND).concat(comma);
		if (statusSX.isSelected())
			status = status.concat(SUCCESS).concat(comma);
		if (statusCP.isSelected())
			status = status.concat(CANC_PEND).concat(comma);
		if (statusR.isSelected())
			status = status.concat(REGISTERED).concat(comma);
		if (statusSG.isSelected())
			status = status.concat(STARTING).concat(comma);
		return status;
	}

	/**
	 * Returns the operator token, an opening bracket and the first value, then a comma and the
	 * second value if one was entered, then a closing bracket: BETWEEN with 2 and 5 gives
	 * BETWEEN(2,5), EQ with 3 gives EQUAL(3). guiToData calls it only when the first value is
	 * present.
	 */
	private String composeRecNum() {
		// if two values entered compose two corresponding clauses
		String minMax = "";
		String firstFilter = "";

		String reNumOp = getRecursionOperatorFromString();

		if (!recursionFirst.getText().trim().equalsIgnoreCase(""))
			firstFilter = reNumOp.concat(leftBracket).concat(recursionFirst.getText());

		if (!recursionSecond.getText().trim().equalsIgnoreCase(""))
			minMax = firstFilter.concat(comma).concat(recursionSecond.getText()).concat(rightBracket);
		else
			minMax = firstFilter.concat(rightBracket);

		return minMax;
	}

	/**
	 * Same shape as composeRecNum with the dates formatted by dtf, whose pattern comes from the
	 * Date resource; it relies on getDate returning a date whenever the field's text is non-blank,
	 * since formatting a null date fails.
	 */
	private String composeStartTime() {
		// if two values entered compose two corresponding clauses
		String minMax = null;
		String firstFilter = "";

		String dateOp = getStartDateOperatorFromString();

		if (!startFirst.getText().trim().equalsIgnoreCase("")) {
			String firstDate = dtf.format(startFirst.getDate());
			firstFilter = dateOp.concat(leftBracket).concat(firstDate);
		}

		if (!startSecond.getText().trim().equalsIgnoreCase("")) {
			String secondDate = dtf.format(startSecond.getDate());
			minMax = firstFilter.concat(comma).concat(secondDate).concat(rightBracket);
		} else
			minMax = firstFilter.concat(rightBracket);

		return minMax;
	}

	/**
	 * Same as composeStartTime for the complete date fields and their operator.
	 */
	private String composeCompleteTime() {

		String minMax = null;
		String firstFilter = "";

		String dateOp = getCompleteDateOperatorFromString();

		if (!completeFirst.getText().trim().equalsIgnoreCase("")) {
			String firstDate = dtf.format(completeFirst.getDate());
			firstFilter = dateOp.concat(leftBracket).concat(firstDate);
		}

		if (!completeSecond.getText().trim().equalsIgnoreCase("")) {
			String secondDate = dtf.format(completeSecond.getDate());
			minMax = firstFilter.concat(comma).concat(secondDate).concat(rightBracket);
		} else
			minMax = firstFilter.concat(rightBracket);

		return minMax;
	}

	/**
	 * Inner class so the one shared instance can forward every event to the enclosing panel's
	 * dispatcher.
	 */
	public class ActionAdapter implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			handleActionPerformed(e);
		}
	}

	// entry for all action events
	public void handleActionPerformed(ActionEvent e) {

		// Each source is tested by identity in turn; the widgets are distinct objects, so one
		// event runs at most one handler.
		Object source = e.getSource();

		// Filter on value onAction
		if (source == param)
			handleActionPerformedParameter();

		// Filter name change
		if (source == queryNameField) {
			// A blank name, including the empty first item, clears the widgets for a new filter; a
			// name already in the list loads that filter from the database; any other typed name
			// leaves the widgets as they are.
			String name = (String) queryNameField.getSelectedItem();
			// if queryname box is empty it means that user want to make new
			// filter
			if (name.trim().equalsIgnoreCase(""))
				refreshSettingsPanel();

			else if (exists())
				handleActionPerformedFilterName(name);
		}

		// 3. Recursion change
		if (source == recursionOp)
			handleActionPerformedRecursionInterval();

		// 4. Start date panel change
		if (source == checkStartDate)
			handleActionPerformedCheckStartDate();
		// Start operator changes
		if (source == startOp)
			handleActionPerformedStartInterval();

		// 5. Complete date panel change
		if (source == checkCompDate)
			handleActionPerformedCheckCompDate();
		// Complete operator changes
		if (source == completeOp)
			handleActionPerformedCompleteInterval();

		// 6. Save filter
		if (source == saveFilter)
			handleActionPerformedSaveFilter();

		// 7. Refresh filter
		if (source == refreshFilter)
			refreshSettingsPanel();

		// 8. Delete filter
		if (source == deleteFilter)
			handleActionPerformedDeleteFilter();

	}

	// 1.Updates the parameter according to Filter on value change
	public void handleActionPerformedParameter() {
		// Compares the selected label ignoring case and stores the matching single-letter code
		// that guiToData writes to PARAM.
		if ((param.getSelectedItem().toString()).equalsIgnoreCase(PLAN))
			setParam(PARAM_PLAN);
		else if ((param.getSelectedItem().toString()).equalsIgnoreCase(ACTIVITY))
			setParam(PARAM_ACTIVITY);
		else if ((param.getSelectedItem().toString()).equalsIgnoreCase(TARGET))
			setParam(PARAM_TARGET);
	}

	// 2.if query exists in db refresh the settings for it
	public void handleActionPerformedFilterName(String name) {
		// Repeats the blank and exists() checks, so a direct call with an unknown name does
		// nothing. The filter is read for principal pr and passed to dataToGui, which resets and
		// refills every widget; a database error is printed and leaves the widgets unchanged.
		if (!name.trim().equalsIgnoreCase("") && exists()) {
			QueryModel qm2;
			try {
				qm2 = db.getQueryForGUI(name, pr);
				qm2.getColumnValue("PARAM");

				dataToGui(qm2);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 3. Recursion operator action
	public void handleActionPerformedRecursionInterval() {

		// The combo holds the same String objects as EQ, LT and GT, and String.toString returns
		// the object itself, so these reference comparisons identify the choice; only BETWEEN and
		// EXTERNAL enable the second value.
		if ((recursionOp.getSelectedItem().toString() != EQ) && (recursionOp.getSelectedItem().toString() != LT)
				&& (recursionOp.getSelectedItem().toString() != GT))
			recursionSecond.setEnabled(true);
		else
			recursionSecond.setEnabled(false);
	}

	// 4.Enable and disable all fields in stated date interval depending
	// on the checkbox Start date
	public void handleActionPerformedCheckStartDate() {
		// Both dates are cleared and the second disabled whether the box was ticked or unticked;
		// selecting BEFORE also fires handleActionPerformedStartInterval, which keeps the second
		// date disabled.
		startFirst.setText("");
		startFirst.setEnable(checkStartDate.isSelected());
		startSecond.setText("");
		startSecond.setEnable(false);
		startOp.setSelectedItem(BEFORE);
		startOp.setEnabled(checkStartDate.isSelected());
	}

	/**
	 * BEFORE and AFTER need one date, so the second is disabled; BETWEEN and EXTERNAL enable and
	 * clear it, unless stDate shows dataToGui has just loaded a stored interval, in which case the
	 * flag is consumed once and the date kept.
	 */
	public void handleActionPerformedStartInterval() {
		String s = getStartDateOperatorFromString();
		if (s.equalsIgnoreCase("BEFORE") || s.equalsIgnoreCase("AFTER")) {
			startSecond.setEnable(false);
		} else {
			startSecond.setEnable(true);
			if (!stDate)
				startSecond.setText("");
			else
				stDate = false;
		}
	}

	// 5.Enable and disable all fields in complete date interval depending
	// on the checkbox Complete date
	public void handleActionPerformedCheckCompDate() {
		// Mirror of the start date handler for the complete date widgets.
		completeFirst.setText("");
		completeFirst.setEnable(checkCompDate.isSelected());
		completeSecond.setText("");
		completeSecond.setEnable(false);
		completeOp.setSelectedItem(BEFORE);
		completeOp.setEnabled(checkCompDate.isSelected());
	}

	/**
	 * Mirror of handleActionPerformedStartInterval, using cpDate to keep a just-loaded second date
	 * once.
	 */
	public void handleActionPerformedCompleteInterval() {
		String s = getCompleteDateOperatorFromString();
		if (s.equalsIgnoreCase("BEFORE") || s.equalsIgnoreCase("AFTER")) {
			completeSecond.setEnable(false);
		} else {
			completeSecond.setEnable(true);
			if (!cpDate)
				completeSecond.setText("");
			else
				cpDate = false;
		}
	}

	// 6.
	public void handleActionPerformedSaveFilter() {
		// Checks before touching the database: a blank name, unparseable recursion values, a
		// reversed recursion interval or a bad date interval each show an error and return.
		// guiToData repeats these checks and adds the empty-filter check.
		if (queryNameField.getSelectedItem().toString().equalsIgnoreCase("")) {
			Tool.showErrorDialog(frame, FILTER_NAME_ERR);
			return;
		}

		if (!recursionFirst.getText().equalsIgnoreCase("")) {
			try {
				Integer.parseInt(recursionFirst.getText());
			} catch (Exception e) {
				Tool.showErrorDialog(frame, RECURSION_ERR);
				recursionFirst.setText("");
				return;
			}
			if (!recursionSecond.getText().equalsIgnoreCase("")) {
				try {
					Integer.parseInt(recursionSecond.getText());
				} catch (Exception e) {
					Tool.showErrorDialog(frame, RECURSION_ERR);
					recursionSecond.setText("");
					return;
				}
				if (!validateRecursion()) {
					Tool.showErrorDialog(frame, REC_INTERVAL_ERR);
					recursionSecond.setText("");
					return;
				}
			}

		}
		if (!validateStartTime()) {
			Tool.showErrorDialog(frame, START_INTERVAL_ERR);
			startSecond.setText("");
			return;
		}

		if (!validateCompleteTime()) {
			Tool.showErrorDialog(frame, COMP_INTERVAL_ERR);
			completeSecond.setText("");
			return;
		}

		// A stored name is overwritten only after confirmation, by insertQuery with second
		// argument true; a new name is inserted with false, added to the combo box and shared
		// list, and the model reset to an empty one.
		if (exists()) { // if the filter exists
			// if user confirm to overwrite old filter in db
			if (Tool.showConfirmMessage(frame, FILTER_EXISTS_ERR)) {
				try {
					if (!guiToData(queryModel))
						db.insertQuery(queryModel, true, null, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else { // if query does not exists in db the new row is inserted
			// A rejected model ends the save here, before the insert and the commit.
			if (guiToData(queryModel))
				return;
			try {
				db.insertQuery(queryModel, false, null, false);
				addFilterNames();
				queryModel = new QueryModel();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The commit runs on every path that reaches this point, including a declined overwrite.
		try {
			db.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 7.
	public void handleActionPerformedDeleteFilter() {

		// Deletion needs a non-blank name that is in the list plus confirmation; after the
		// database entry is removed the name is dropped from the combo box and shared list and the
		// widgets are cleared. A declined confirmation returns with nothing changed.
		if (queryNameField.getSelectedItem().toString().equalsIgnoreCase("")) {
			Tool.showErrorDialog(frame, FILTER_NAME_ERR);
		} else if (exists()) {
			// if user confirm deletion of filter
			if (Tool.showConfirmMessage(frame, DEL_FILTER_ERR)) {
				try {
					db.removeFilter(queryNameField.getSelectedItem().toString(), pr);
					removeFilter();
					refreshSettingsPanel();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else
				return;
		} else
			Tool.showErrorDialog(frame, FILTER_NOT_EXIST_ERR);
	}

	// Add new filter in filterNames vector
	public void addFilterNames() {
		// The exists() test keeps a name from being listed twice; the same selected object is
		// added to the combo box and to the static filterNames.
		if (!exists()) {
			queryNameField.addItem(queryNameField.getSelectedItem());
			filterNames.addElement(queryNameField.getSelectedItem());
		}
	}

	// Remove filter in filterNames vector
	public void removeFilter() {
		// removing the item changes the selection, so keep the removed name
		Object selected = queryNameField.getSelectedItem();
		// Removing from both the combo box and the shared filterNames keeps the two lists in step.
		queryNameField.removeItem(selected);
		filterNames.remove(selected);
	}

	// Checks if selected filter exists (it exists in the filter name combobox)
	public boolean exists() {
		// Case-insensitive comparison of the selected text with every combo item; a blank
		// selection never matches, so the empty first item cannot make a filter exist. Example:
		// typed nightly matches a stored Nightly.
		String tekst = queryNameField.getSelectedItem().toString();
		boolean result = false;
		for (int i = 0; i <= queryNameField.getItemCount() - 1; i++) {
			if (tekst.equalsIgnoreCase(queryNameField.getItemAt(i).toString()) && !tekst.equalsIgnoreCase(""))
				result = true;
		}
		return result;
	}

	// Refreshes the fields in the dialog.
	public void refreshSettingsPanel() {
		// Clears every criterion and resets the selectors to their first items, EQ for name and
		// recursion, plan for filter on and BEFORE for both dates, leaving the filter name as it
		// is. Each selection fires its combo's handler, so the second recursion value and both
		// second dates end disabled.
		saveAsDefault.setSelected(false);
		saveAsDefault.setSelected(false);
		nameField.setText("");
		nameOp.setSelectedIndex(0);
		param.setSelectedIndex(0);
		recursionFirst.setText("");
		recursionSecond.setText("");
		recursionOp.setSelectedIndex(0);
		resetStatus();
		resetStartDate();
		resetComplDate();
		startFirst.setText("");
		startSecond.setText("");
		completeFirst.setText("");
		completeSecond.setText("");
		startOp.setSelectedIndex(0);
		completeOp.setSelectedIndex(0);
	}

	// unchecks all status checkboxes
	public void resetStatus() {
		// Unticks all ten status boxes, the state getStatus reports as an empty string.
		statusF.setSelected(false);
		statusC.setSelected(false);
		statusCC.setSelected(false);
		statusCP.setSelected(false);
		statusP.setSelected(false);
		statusR.setSelected(false);
		statusS.setSelected(false);
		statusSG.setSelected(false);
		statusSX.setSelected(false);
		statusW.setSelected(false);
	}

	// reset start date filtering
	public void resetStartDate() {
		// Unticking first makes the handler disable the date fields and the operator as well as
		// clear them.
		checkStartDate.setSelected(false);
		handleActionPerformedCheckStartDate();
	}

	// reset complete date filtering
	public void resetComplDate() {
		checkCompDate.setSelected(false);
		handleActionPerformedCheckCompDate();
	}

	// set checkboxes for status read from the query
	// the part after the first ',' is a list of numbers separated by ':'
	// 0 - waiting, 1 - started, 2 - cancel pending, 3 - canceled,
	// 4 - canceled by condition, 5 - paused, 6 - success, 7 - failed,
	// 8 - starting, 9 - registered
	private void setStatus(String val) {
		// Everything up to and including the first comma is skipped; with no comma indexOf gives
		// -1 and the whole value is used. The rest is split on colons, and each token is parsed as
		// an integer and compared with the Status constants to tick the matching box; an unmatched
		// number is ignored and a non-numeric token throws NumberFormatException out of dataToGui.
		StringTokenizer tokenizer;
		String temp = "";
		Integer broj;
		String status = val.substring(val.indexOf(',') + 1, val.length());
		tokenizer = new StringTokenizer(status, ":");
		while (tokenizer.hasMoreTokens()) {
			temp = tokenizer.nextToken();
			broj = new Integer(temp);
			if (broj.intValue() == Status.FAILED)
				statusF.setSelected(true);
			else if (broj.intValue() == Status.PAUSED)
				statusP.setSelected(true);
			else if (broj.intValue() == Status.CANCELED)
				statusC.setSelected(true);
			else if (broj.intValue() == Status.CANCEL_PENDING)
				statusCP.setSelected(true);
			else if (broj.intValue() == Status.CANCELED_BY_CONDITION)
				statusCC.setSelected(true);
			else if (broj.intValue() == Status.STARTED)
				statusS.setSelected(true);
			else if (broj.intValue() == Status.STARTING)
				statusSG.setSelected(true);
			else if (broj.intValue() == Status.REGISTERED)
				statusR.setSelected(true);
			else if (broj.intValue() == Status.SUCCESS)
				statusSX.setSelected(true);
			else if (broj.intValue() == Status.WAITING)
				statusW.setSelected(true);
		}
	}

	/**
	 * @return Returns the queryModel.
	 */
	public QueryModel getQueryModel() {
		// Returns the model last loaded by dataToGui or built by guiToData; right after a new
		// filter is saved it is an empty model.
		return queryModel;
	}

	/**
	 * @param queryModel
	 *            The queryModel to set.
	 */
	public void setQueryModel(QueryModel queryModel) {
		this.queryModel = queryModel;
	}

	/**
	 * @return Returns the db.
	 */
	public DBInterface getDb() {
		return db;
	}

	/**
	 * @param db
	 *            The db to set.
	 */
	public void setDb(DBInterface db) {
		this.db = db;
	}

	/**
	 * @return Returns the close.
	 */
	public boolean getClose() {
		return close;
	}

	/**
	 * @param close
	 *            The close to set.
	 */
	public void setClose(boolean close) {
		// Writes the static flag, so the change is seen by every instance.
		FilterPanel.close = close;
	}

	/**
	 * @return Returns the pr.
	 */
	public String getPr() {
		return pr;
	}

	/**
	 * @param pr
	 *            The pr to set.
	 */
	public void setPr(String pr) {
		this.pr = pr;
	}

	/**
	 * @return Returns the parameter.
	 */
	public String getParam() {
		// One of the single-letter codes; guiToData stores it in PARAM.
		return parameter;
	}

	/**
	 * @param parameter
	 *            The parameter to set.
	 */
	public void setParam(String parameter) {
		this.parameter = parameter;
	}

	/**
	 * @return Returns the filterNames.
	 */
	public Vector getFilterNames() {
		// Returns the shared static list itself, so changes made through it are seen by every
		// instance.
		return filterNames;
	}

	/**
	 * @param filterNames
	 *            The filterNames to set.
	 */
	public void setFilterNames(Vector filterNames) {
		// Replaces the shared static list for all instances with the given vector.
		FilterPanel.filterNames = filterNames;
	}
}
