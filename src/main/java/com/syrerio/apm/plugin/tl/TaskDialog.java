/*
 * Builds a Swing dialog for editing a TsklExecuteTaskModel: task and library names, execution
 * mode, timeout and staging values, save-to-file output options and a list of argument strings.
 * dataToGui fills the widgets from the model. guiToData checks them in a fixed order and writes
 * them back; on the first failed check it shows an error dialog and returns true. Every control
 * that has a listener reports through the single actionAdapter to handleActionPerformed, whose
 * handlers enable, disable or clear related fields. The widget fields are created by the prepare
 * methods that the constructor calls, so every handler relies on construction having finished.
 */
package com.syrerio.apm.plugin.tl;

import com.syrerio.apm.plugin.INavigator;
import com.syrerio.apm.plugin.NavigatorLoader;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDNumberTextField;
import com.syrerio.apm.util.gui.widget.WDTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class TaskDialog extends DialogBase implements Constants,
		ITsklParametersOptionsConstants {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Soft \n5698-SWD \n(C)Copyright Acme Soft 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Soft.\n\n";

	/**
	 * Looked up once, for the default locale, by the static block below; the label constants are
	 * read from nlsResources.
	 */
	private static ResourceBundle nlsResources = null;
	private static ResourceBundle resources = null;

	static {

		// Both lookups are cast to ListResourceBundle; any exception from a lookup or cast is only
		// printed, and the block continues.
		try {
			nlsResources = (ListResourceBundle) ResourceBundle.getBundle(
					"com.syrerio.apm.plugin.tl.TaskNLSResources", Locale
							.getDefault());
			resources = (ListResourceBundle) ResourceBundle.getBundle(
					"com.syrerio.apm.plugin.tl.TaskResources", Locale
							.getDefault());
		} catch (Exception ex) {
			System.out.println("Resources could not be loaded." + ex);
		}

	}

	/**
	 * Each label constant is the bundle text with a leading space. These initializers follow the
	 * static block in source order, and Java runs static initializers in that order, so
	 * nlsResources has already been looked up here.
	 */
	private final static String TASK_TITLE = " "
			+ nlsResources.getString("TaskTitle");
	private final static String TASK_OPTIONS = " "
			+ nlsResources.getString("TaskOptions");
	private final static String NAMES = " " + nlsResources.getString("Names");
	private final static String TASK_NAME = " "
			+ nlsResources.getString("TaskName");
	private final static String LIBRARY_NAME = " "
			+ nlsResources.getString("LibraryName");
	private final static String EXECUTION_MODE = " "
			+ nlsResources.getString("ExecutionMode");
	private final static String PARALLEL = " "
			+ nlsResources.getString("Parallel");
	private final static String SERIAL = " " + nlsResources.getString("Serial");
	private final static String STAGED = " " + nlsResources.getString("Staged");
	private final static String EXECUTION_PARAMETERS = " "
			+ nlsResources.getString("ExecutionParameters");
	private final static String TIME_OUT = " "
			+ nlsResources.getString("TimeOut");
	private final static String STAGING_COUNT = " "
			+ nlsResources.getString("StagingCount");
	private final static String STAGING_INTERVAL = " "
			+ nlsResources.getString("StagingInterval");
	private final static String SAVE_TO_FILE = " "
			+ nlsResources.getString("SaveToFile");
	private final static String FILE_NAME = " "
			+ nlsResources.getString("FileName");
	private final static String HOST_NAME = " "
			+ nlsResources.getString("HostName");
	private final static String OUTPUT_OPTIONS = " "
			+ nlsResources.getString("OutputOptions");
	private final static String HEADER = " " + nlsResources.getString("Header");
	private final static String RETURN_CODE = " "
			+ nlsResources.getString("ReturnCode");
	private final static String STANDARD_ERROR = " "
			+ nlsResources.getString("StandardError");
	private final static String STANDARD_OUTPUT = " "
			+ nlsResources.getString("StandardOutput");
	private final static String ERROR_NAME = " "
			+ nlsResources.getString("ErrorName");
	private final static String ERROR_STAGED = " "
			+ nlsResources.getString("ErrorStaged");
	private final static String ERROR_COUNT = " "
			+ nlsResources.getString("ErrorCount");
	private final static String ERROR_INTERVAL = " "
			+ nlsResources.getString("ErrorInterval");
	private final static String ERROR_FILE = " "
			+ nlsResources.getString("ErrorFile");
	private final static String ERROR_HOST = " "
			+ nlsResources.getString("ErrorHost");
	private final static String ERROR_OUTPUT = " "
			+ nlsResources.getString("ErrorOutput");
	private final static String INVALID_ARGUMENT = " "
			+ nlsResources.getString("InvalidArgument");
	private final static String ADD = " " + nlsResources.getString("Add");
	private final static String REMOVE = " " + nlsResources.getString("Remove");
	private final static String TASK_ARGUMENTS = " "
			+ nlsResources.getString("TaskArguments");
	private final static String ARGUMENTS = " "
			+ nlsResources.getString("Arguments");

	/**
	 * Forwards every action event to handleActionPerformed, so the one actionAdapter instance
	 * serves all registered controls.
	 */
	public class ActionAdapter implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			handleActionPerformed(e);
		}
	}

	ActionAdapter actionAdapter = new ActionAdapter();

	/**
	 * The three mode buttons share one ButtonGroup, so at most one is selected; guiToData picks
	 * the mode string from whichever it is.
	 */
	private JRadioButton checkParallel;
	private JRadioButton checkSerial;
	private JRadioButton checkStaged;
	private JCheckBox checkHeader;
	private JCheckBox checkReturnCode;
	private JCheckBox checkStdError;
	private JCheckBox checkStdOutput;
	private JCheckBox checkSaveToFile;
	private JTextField textTaskName;
	private JTextField textLibraryName;
	private JTextField textTimeOut;
	private JTextField textStagingCount;
	private JTextField textStagingInterval;
	private JTextField textFileName;
	private JTextField textHostName;
	private JButton buttonChooser;
	private JButton buttonAdd;
	private JButton buttonRemove;
	/**
	 * Kept as fields so the mode and save-to-file handlers can enable or disable each label
	 * together with its input.
	 */
	private JLabel labelStagingCount;
	private JLabel labelStagingInterval;
	private JLabel labelFileName;
	private JLabel labelHostName;
	/**
	 * Kept so the task chooser opens against the same owner frame as this dialog.
	 */
	private Frame frame;
	private JTable table;
	private DefaultTableModel tableModel;
	private JScrollPane scrollPane;
	/**
	 * Replaced with a fresh navigator from NavigatorLoader on every chooser click.
	 */
	private INavigator navigator;
	/**
	 * Also passed to each WDTextField constructor, and it sets the OK button's enabled state in
	 * dataToGui.
	 */
	private boolean enableContainer;

	/**
	 * The single column header; it is also the column identifier that table.getColumn looks up
	 * when the header height is set.
	 */
	private static final String[] ARGUMENTS_TABLE = { ARGUMENTS };

	/**
	 * Builds the whole widget tree before anything else can touch the fields. When enableContainer
	 * is false, the center panel is passed to Tool.setEnabledForContainer with false and the
	 * task-name field is not given initial focus.
	 */
	public TaskDialog(Frame frame, boolean enableContainer) {
		super(frame);

		this.frame = frame;
		// Must be assigned before preparePanelCenter runs, because prepareNamesPanel and
		// prepareSaveToFilePanel pass it to their WDTextField constructors.
		this.enableContainer = enableContainer;

		setTitle(TASK_TITLE);
		setSize(500, 500);
		setResizable(true);

		JPanel panelCenter = null;
		panelCenter = this.preparePanelCenter();

		super.getCenterPanel().setLayout(new BorderLayout());
		super.getCenterPanel().add("Center", panelCenter);

		if (enableContainer) {
			super.setFocusedComponent(textTaskName);
		}

		Tool.setEnabledForContainer(panelCenter, enableContainer);

	}

	/**
	 * Creates most widget fields and places them with Tool.addToGridBagLayout: headings, the names
	 * sub-panel, the mode radio buttons, the execution parameters, the save-to-file and output
	 * options, the argument table with its listeners, and the Add/Remove panel. buttonRemove is
	 * only created by preparePanelButton at the end; the table listeners that use it run only when
	 * events fire, after construction.
	 */
	private JPanel preparePanelCenter() {
		JPanel panelCenter = new JPanel();
		panelCenter.setBorder(new EmptyBorder(4, 4, 0, 4));

		panelCenter.setLayout(new GridBagLayout());

		// Grouping the three radio buttons means selecting one deselects the others.
		ButtonGroup comboButtonGroup = new ButtonGroup();

		WDHeading headerTaskOptions = new WDHeading(TASK_OPTIONS);
		Tool.addToGridBagLayout(panelCenter, headerTaskOptions, 0, 0, 0, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 10, 5, 0, 5);

		Tool.addToGridBagLayout(panelCenter, this.prepareNamesPanel(), 0, 1, 0,
				1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
				1.0, 0.0, 0, 0, 0, 0);

		WDHeading headerExecutionMode = new WDHeading(EXECUTION_MODE);
		Tool.addToGridBagLayout(panelCenter, headerExecutionMode, 0, 2, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 15, 20, 0, 20);

		checkParallel = new JRadioButton(PARALLEL);
		Tool.addToGridBagLayout(panelCenter, checkParallel, 0, 3, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 5, 35, 0, 35);
		comboButtonGroup.add(checkParallel);
		checkParallel.addActionListener(actionAdapter);

		checkSerial = new JRadioButton(SERIAL);
		Tool.addToGridBagLayout(panelCenter, checkSerial, 0, 4, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 5, 35, 0, 35);
		comboButtonGroup.add(checkSerial);
		checkSerial.addActionListener(actionAdapter);

		checkStaged = new JRadioButton(STAGED);
		Tool.addToGridBagLayout(panelCenter, checkStaged, 0, 5, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 5, 35, 0, 35);
		comboButtonGroup.add(checkStaged);
		checkStaged.addActionListener(actionAdapter);

		WDHeading headerExecutionParameters = new WDHeading(
				EXECUTION_PARAMETERS);
		Tool.addToGridBagLayout(panelCenter, headerExecutionParameters, 1, 2,
				2, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
				1.0, 0.0, 15, 20, 0, 20);

		Tool.addToGridBagLayout(panelCenter, this
				.prepareExecutionParametersPanel(), 1, 3, 1, 3,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 0, 0, 0, 0);

		WDHeading headerOutputOptions = new WDHeading(OUTPUT_OPTIONS);
		Tool.addToGridBagLayout(panelCenter, headerOutputOptions, 0, 7, 0, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 10, 20, 0, 20);

		checkSaveToFile = new JCheckBox(SAVE_TO_FILE);
		Tool.addToGridBagLayout(panelCenter, checkSaveToFile, 0, 8, 0, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 5, 35, 0, 20);
		checkSaveToFile.addActionListener(actionAdapter);

		Tool.addToGridBagLayout(panelCenter, this.prepareOutputOptionsPanel(),
				0, 9, 0, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 0, 0, 0, 0);

		WDHeading headerTaskArguments = new WDHeading(TASK_ARGUMENTS);
		Tool.addToGridBagLayout(panelCenter, headerTaskArguments, 0, 10, 0, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 10, 20, 0, 20);

		// -------------- Create table -----------------

		tableModel = new DefaultTableModel(ARGUMENTS_TABLE, 0);

		// Backed by tableModel, which starts with one column and no rows; rows come from dataToGui
		// and the Add button.
		table = new JTable(tableModel);

		// Rows are 20 pixels high, matching the 20-pixel header height set below.
		table.setRowHeight(20);

		// A TableColumn has no header renderer of its own unless one is set, so the code falls
		// back to the table header's default renderer. It then keeps that renderer's preferred
		// width and sets its height to 20.
		DefaultTableCellRenderer renderer = (DefaultTableCellRenderer) table
				.getColumn(ARGUMENTS).getHeaderRenderer();
		if (renderer == null) {
			renderer = (DefaultTableCellRenderer) table.getTableHeader()
					.getDefaultRenderer();
		
			System.out.println("renderer: " + renderer);

		}
		renderer.setPreferredSize(new Dimension
                      (renderer.getPreferredSize().width, 20));

		JPanel p = new JPanel(new BorderLayout());
		scrollPane = new JScrollPane(table,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setPreferredSize(new Dimension(400, 100));
		p.add(scrollPane);
		p.setOpaque(true);
		p.setBackground(Color.white);		

		Tool.addToGridBagLayout(panelCenter, p, 0, 11, 0, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 10, 35, 0, 35);

		// Adds, removes and edits can change which rows are selected, so Remove is switched off
		// and then back on only if some row is still selected. For example, after the only
		// selected row is removed, it stays off.
		table.getModel().addTableModelListener(new TableModelListener() {
			public void tableChanged(TableModelEvent tme) {
				buttonRemove.setEnabled(false);

				for (int r = 0; r < table.getRowCount(); r++) {
					if (table.isRowSelected(r)) {
						buttonRemove.setEnabled(true);
						break;
					}
				}
			}
		});

		// Applies the same rule on selection changes: the scan stops at the first selected row,
		// and Remove is enabled exactly when one exists.
		table.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent lse) {
						buttonRemove.setEnabled(false);

						for (int r = 0; r < table.getRowCount(); r++) {
							if (table.isRowSelected(r)) {
								buttonRemove.setEnabled(true);
								break;
							}
						}
					}
				});

		Tool.addToGridBagLayout(panelCenter, this.preparePanelButton(), 0, 12,
				0, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 1.0,
				1.0, 0, 0, 0, 0);

		return panelCenter;
	}

	/**
	 * Builds the names block: a heading, the task-name field with the "..." chooser button, and
	 * the library-name field. The two text fields are WDTextFields that receive enableContainer.
	 */
	private JPanel prepareNamesPanel() {
		JPanel panelCenter = new JPanel();
		panelCenter.setBorder(new EmptyBorder(0, 0, 0, 0));

		panelCenter.setLayout(new GridBagLayout());

		WDHeading headerTaskName = new WDHeading(NAMES);
		Tool.addToGridBagLayout(panelCenter, headerTaskName, 0, 0, 0, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 10, 20, 0, 20);

		Tool.addToGridBagLayout(panelCenter, new JLabel(TASK_NAME), 0, 1, 0, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 5, 35, 0, 35);
		textTaskName = new WDTextField(enableContainer);
		Tool.addToGridBagLayout(panelCenter, textTaskName, 0, 2, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 2, 35, 0, 5);

		buttonChooser = new JButton("...");
		// Adjust button size
		buttonChooser.setPreferredSize(new Dimension(50, 20));
		buttonChooser.setMinimumSize(new Dimension(50, 20));
		buttonChooser.setMaximumSize(new Dimension(50, 20));

		Tool.addToGridBagLayout(panelCenter, buttonChooser, 1, 2, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0,
				0.0, 2, 5, 0, 35);
		buttonChooser.addActionListener(actionAdapter);

		Tool.addToGridBagLayout(panelCenter, new JLabel(LIBRARY_NAME), 0, 3, 0,
				1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
				1.0, 0.0, 5, 35, 0, 35);
		textLibraryName = new WDTextField(enableContainer);
		Tool.addToGridBagLayout(panelCenter, textLibraryName, 0, 4, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 2, 35, 0, 5);

		return panelCenter;
	}

	/**
	 * Holds the timeout field and the staging count and interval fields; the staging labels and
	 * fields are stored in fields so the mode handlers can toggle them.
	 */
	private JPanel prepareExecutionParametersPanel() {
		JPanel panelCenter = new JPanel();
		panelCenter.setBorder(new EmptyBorder(0, 0, 0, 0));

		panelCenter.setLayout(new GridBagLayout());

		Tool.addToGridBagLayout(panelCenter, new JLabel(TIME_OUT), 1, 2, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 5, 35, 0, 10);

		// Unlike the name and file fields, all three numeric fields are constructed with false
		// rather than enableContainer.
		textTimeOut = new WDNumberTextField(false);

		Tool.addToGridBagLayout(panelCenter, textTimeOut, 1, 3, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 2, 35, 0, 10);

		labelStagingCount = new JLabel(STAGING_COUNT);
		Tool.addToGridBagLayout(panelCenter, labelStagingCount, 1, 4, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 5, 35, 0, 10);

		textStagingCount = new WDNumberTextField(false);
		Tool.addToGridBagLayout(panelCenter, textStagingCount, 1, 5, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 2, 35, 0, 10);

		labelStagingInterval = new JLabel(STAGING_INTERVAL);
		Tool.addToGridBagLayout(panelCenter, labelStagingInterval, 2, 4, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 5, 0, 0, 35);

		textStagingInterval = new WDNumberTextField(false);
		Tool.addToGridBagLayout(panelCenter, textStagingInterval, 2, 5, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 2, 0, 0, 35);

		return panelCenter;
	}

	/**
	 * Holds the file-name and host-name inputs, which matter only while save-to-file is checked;
	 * this panel is nested inside the output options panel.
	 */
	private JPanel prepareSaveToFilePanel() {
		JPanel panelCenter = new JPanel();
		panelCenter.setBorder(new EmptyBorder(0, 0, 0, 0));

		panelCenter.setLayout(new GridBagLayout());

		labelFileName = new JLabel(FILE_NAME);
		Tool.addToGridBagLayout(panelCenter, labelFileName, 0, 8, 2, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 5, 35, 0, 0);

		textFileName = new WDTextField(enableContainer);
		Tool.addToGridBagLayout(panelCenter, textFileName, 0, 9, 2, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 2, 35, 0, 0);

		labelHostName = new JLabel(HOST_NAME);
		Tool.addToGridBagLayout(panelCenter, labelHostName, 0, 10, 2, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				0.0, 5, 35, 0, 0);

		textHostName = new WDTextField(enableContainer);
		Tool.addToGridBagLayout(panelCenter, textHostName, 0, 11, 2, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0,
				1.0, 2, 35, 0, 0);

		return panelCenter;
	}

	/**
	 * Combines the file/host sub-panel with the four output checkboxes; handleChecksaveToFile
	 * enables or disables all of them together.
	 */
	private JPanel prepareOutputOptionsPanel() {
		JPanel panelCenter = new JPanel();
		panelCenter.setBorder(new EmptyBorder(0, 0, 0, 0));

		panelCenter.setLayout(new GridBagLayout());

		Tool.addToGridBagLayout(panelCenter, this.prepareSaveToFilePanel(), 0,
				8, 2, 0, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 1.0, 1.0, 0, 0, 0, 0);

		checkHeader = new JCheckBox(HEADER);
		Tool.addToGridBagLayout(panelCenter, checkHeader, 2, 8, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0,
				0.0, 5, 35, 0, 35);

		checkReturnCode = new JCheckBox(RETURN_CODE);
		Tool.addToGridBagLayout(panelCenter, checkReturnCode, 2, 9, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0,
				0.0, 5, 35, 0, 35);

		checkStdError = new JCheckBox(STANDARD_ERROR);
		Tool.addToGridBagLayout(panelCenter, checkStdError, 2, 10, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0,
				0.0, 5, 35, 0, 35);

		checkStdOutput = new JCheckBox(STANDARD_OUTPUT);
		Tool.addToGridBagLayout(panelCenter, checkStdOutput, 2, 11, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0.0,
				0.0, 5, 35, 0, 35);

		return panelCenter;
	}

	/**
	 * Holds the Add and Remove buttons; Remove's enabled state is then driven by the table
	 * listeners, and dataToGui resets it to disabled.
	 */
	private JPanel preparePanelButton() {
		JPanel panelButton = new JPanel();
		panelButton.setBorder(new EmptyBorder(0, 0, 0, 0));

		panelButton.setLayout(new GridBagLayout());

		buttonAdd = new JButton(ADD);
		Tool.addToGridBagLayout(panelButton, buttonAdd, 0, 0, 1, 1,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 0.0,
				10, 35, 0, 0);
		buttonAdd.addActionListener(actionAdapter);

		buttonRemove = new JButton(REMOVE);
		Tool.addToGridBagLayout(panelButton, buttonRemove, 1, 0, 1, 1,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 1.0, 0.0,
				10, 5, 0, 0);
		buttonRemove.addActionListener(actionAdapter);

		return panelButton;
	}

	/**
	 * Dispatches on source identity. The checks are separate ifs, but a source can equal only one
	 * of these fields, so at most one handler runs.
	 */
	private void handleActionPerformed(ActionEvent e) {
		Object s = e.getSource();

		if (s == checkParallel)
			this.handleCheckParallel();
		if (s == checkSerial)
			this.handleCheckSerial();
		if (s == checkStaged)
			this.handleCheckStaged();
		if (s == checkSaveToFile)
			this.handleChecksaveToFile();
		if (s == buttonChooser)
			this.handleButtonChooser();
		if (s == buttonAdd)
			this.handleButtonAdd();
		if (s == buttonRemove)
			this.handleButtonRemove();
	}

	/**
	 * Appends a blank row only when the table is empty or its last row holds non-empty text, then
	 * selects the new row. DefaultTableModel pads the empty Vector to one null cell. So with two
	 * rows whose last is "-v", a click adds and selects row 2, and a second click finds null in
	 * row 2 and returns.
	 */
	private void handleButtonAdd() {

		// Committing an open edit first puts the typed text into the model, so the last-row check
		// sees it rather than the previous cell value.
		if (table.isEditing())
			table.getCellEditor().stopCellEditing();

		int row = tableModel.getRowCount();

		Vector v = new Vector();

		if (row == 0) {
			tableModel.addRow(v);
			table.repaint();
		} else {
			String lastValue = (String) tableModel.getValueAt(row - 1, 0);
			if (lastValue == null)
				return;

			if (lastValue.equals(""))
				return;

			tableModel.addRow(v);
			table.repaint();
		}
		
		// row holds the count from before the add, which is the new row's index; the early returns
		// above skip this selection.
		table.setRowSelectionInterval(row, row);

	}

	/**
	 * Removes every selected row. getSelectedRows is ascending and the loop walks it backwards, so
	 * with rows [1, 3, 4] selected it deletes 4, then 3, then 1, and the lower indices stay valid.
	 * The count is read once before the loop; an exception from one removal is ignored and the
	 * loop goes on.
	 */
	private void handleButtonRemove() {

		// Commits any active cell edit before rows are removed and indices shift.
		if (table.isEditing())
			table.getCellEditor().stopCellEditing();

		int[] selRows = table.getSelectedRows();

		for (int count = table.getSelectedRowCount(); count > 0; count--) {
			try {
				tableModel.removeRow(selRows[count - 1]);
			} catch (Exception e) {
			}
		}

		table.repaint();

	}

	/**
	 * Parallel mode disables both staging labels and inputs and clears their text;
	 * handleCheckSerial below does exactly the same for serial mode.
	 */
	private void handleCheckParallel() {
		labelStagingCount.setEnabled(false);
		labelStagingInterval.setEnabled(false);
		textStagingCount.setEnabled(false);
		textStagingInterval.setEnabled(false);
		textStagingCount.setText("");
		textStagingInterval.setText("");
	}

	private void handleCheckSerial() {
		labelStagingCount.setEnabled(false);
		labelStagingInterval.setEnabled(false);
		textStagingCount.setEnabled(false);
		textStagingInterval.setEnabled(false);
		textStagingCount.setText("");
		textStagingInterval.setText("");
	}

	/**
	 * Re-enables the staging labels and inputs without touching their text, so values cleared by
	 * an earlier parallel or serial click stay empty until typed again.
	 */
	private void handleCheckStaged() {
		labelStagingCount.setEnabled(true);
		labelStagingInterval.setEnabled(true);
		textStagingCount.setEnabled(true);
		textStagingInterval.setEnabled(true);
	}

	/**
	 * Keeps the file and host inputs and the four output checkboxes enabled or disabled together.
	 * Unchecking clears file and host and forces all four output boxes back to selected. guiToData
	 * then stores empty file and host and all four output flags as true.
	 */
	private void handleChecksaveToFile() {
		if (checkSaveToFile.isSelected()) {
			labelFileName.setEnabled(true);
			labelHostName.setEnabled(true);
			textFileName.setEnabled(true);
			textHostName.setEnabled(true);
			checkHeader.setEnabled(true);
			checkReturnCode.setEnabled(true);
			checkStdError.setEnabled(true);
			checkStdOutput.setEnabled(true);

		} else {
			labelFileName.setEnabled(false);
			labelHostName.setEnabled(false);
			textFileName.setEnabled(false);
			textHostName.setEnabled(false);
			textFileName.setText("");
			textHostName.setText("");
			checkHeader.setEnabled(false);
			checkReturnCode.setEnabled(false);
			checkStdError.setEnabled(false);
			checkStdOutput.setEnabled(false);

			checkHeader.setSelected(true);
			checkReturnCode.setSelected(true);
			checkStdError.setSelected(true);
			checkStdOutput.setSelected(true);

		}
	}

	/**
	 * Opens the single-task chooser from NavigatorLoader for this dialog's frame. If the chooser
	 * reports a change, element 0 of its selection goes to the library field and element 1 to the
	 * task field; focus returns to the task name either way.
	 */
	private void handleButtonChooser() {
		navigator = NavigatorLoader.getInstance()
				.getNavigatorSingleTaskChooser(frame);
		navigator.show();

		if (navigator.isChanged()) {
			Vector selectedObjects = navigator.getSelectedElements();
			String lib = (String) selectedObjects.elementAt(0);
			String tsk = (String) selectedObjects.elementAt(1);
			textTaskName.setText(tsk);
			textLibraryName.setText(lib);
		}

		super.setFocusedComponent(textTaskName);

	}

	/**
	 * Copies the model into the widgets and always returns false. The mode handler runs before the
	 * staging text is set, so the model's staging values still appear, disabled, in parallel or
	 * serial mode. The save-to-file handler runs after the output flags are set, so when file and
	 * host are both empty it overrides those flags with true. Argument rows are appended after any
	 * rows already in the table.
	 */
	protected boolean dataToGui(Object dataModel) {
		buttonRemove.setEnabled(false);

		TsklExecuteTaskModel model = (TsklExecuteTaskModel) dataModel;

		textTaskName.setText(model.getTask());
		textLibraryName.setText(model.getLibrary());

		// Only these three exact strings select a radio button; any other value leaves all three
		// unselected and the staging inputs in their current state.
		String execMode = model.getExecMode();

		if (execMode.equals("EXEC_MODE_PARALLEL")) {
			checkParallel.setSelected(true);
			this.handleCheckParallel();
		}
		if (execMode.equals("EXEC_MODE_SERIAL")) {
			checkSerial.setSelected(true);
			this.handleCheckSerial();
		}
		if (execMode.equals("EXEC_MODE_STAGED")) {
			checkStaged.setSelected(true);
			this.handleCheckStaged();
		}

		textTimeOut.setText(model.getTimeout());
		textStagingCount.setText(model.getStageCount());
		textStagingInterval.setText(model.getStageInt());

		textFileName.setText(model.getOutputFile());
		textHostName.setText(model.getOutputHost());

		checkHeader.setSelected(model.getOutHD());
		checkReturnCode.setSelected(model.getOutRC());
		checkStdError.setSelected(model.getOutSE());
		checkStdOutput.setSelected(model.getOutSO());

		// Save-to-file is not read from the model but derived: it is checked when file or host is
		// non-empty, so file "out.txt" with host "" still checks it.
		String file = textFileName.getText();
		String host = textHostName.getText();
		if (file.equals("") && host.equals(""))
			checkSaveToFile.setSelected(false);
		else
			checkSaveToFile.setSelected(true);

		this.handleChecksaveToFile();

		super.okButton.setEnabled(enableContainer);

		Vector args = model.getArguments();
		for (int i = 0; i < args.size(); i++) {
			String s = (String) args.elementAt(i);

			Vector v = new Vector();

			v.addElement(s);

			tableModel.addRow(v);

		}

		return false;
	}

	/**
	 * Validates the widgets and copies them into the model. It returns true after the first error
	 * dialog, and false once everything is stored. The order is: names, staged values present,
	 * count, interval, file, host, at least one output box, then argument cells. Values written
	 * before a failing check, such as the names, mode and timeout, stay in the model.
	 */
	protected boolean guiToData(Object dataModel) {

		// Commits an in-progress cell edit so the argument loop below reads the typed text rather
		// than the previous cell value.
		if (table.isEditing())
			table.getCellEditor().stopCellEditing();

		TsklExecuteTaskModel model = (TsklExecuteTaskModel) dataModel;

		if (textTaskName.getText().equals("")
				|| textLibraryName.getText().equals("")) {

			Tool.showErrorDialog(this, ERROR_NAME);
			return true;
		}

		model.setTask(textTaskName.getText());
		model.setLibrary(textLibraryName.getText());

		if (checkParallel.isSelected()) {
			model.setExecMode("EXEC_MODE_PARALLEL");
		}
		if (checkSerial.isSelected()) {
			model.setExecMode("EXEC_MODE_SERIAL");
		}
		// Staged mode needs both staging values; in parallel and serial mode those fields are
		// normally empty because their handlers clear them.
		if (checkStaged.isSelected()) {
			model.setExecMode("EXEC_MODE_STAGED");
			if (textStagingCount.getText().equals("")
					|| textStagingInterval.getText().equals("")) {

				Tool.showErrorDialog(this, ERROR_STAGED);
				return true;
			}

		}

		model.setTimeout(textTimeOut.getText());

		// Non-empty count text must parse as an int no greater than 255. "300" and "abc" both
		// raise ERROR_COUNT, while "255" passes; empty text skips the check.
		if (!textStagingCount.getText().equals("")) {
			try {
				if (Integer.parseInt(textStagingCount.getText()) > 255) {
					Tool.showErrorDialog(this, ERROR_COUNT);
					return true;
				}
			} catch (NumberFormatException nfe) {
				Tool.showErrorDialog(this, ERROR_COUNT);
				return true;
			}
		}

		// The interval follows the same pattern with a limit of 65536, so "65536" passes and
		// "65537" or "x" fails with ERROR_INTERVAL.
		if (!textStagingInterval.getText().equals("")) {
			try {
				if (Integer.parseInt(textStagingInterval.getText()) > 65536) {
					Tool.showErrorDialog(this, ERROR_INTERVAL);
					return true;
				}
			} catch (NumberFormatException nfe) {
				Tool.showErrorDialog(this, ERROR_INTERVAL);
				return true;
			}
		}

		model.setStageCount(textStagingCount.getText());
		model.setStageInt(textStagingInterval.getText());
		model.setOutputFile(textFileName.getText());
		model.setOutputHost(textHostName.getText());
		model.setOutHD(checkHeader.isSelected());
		model.setOutRC(checkReturnCode.isSelected());
		model.setOutSE(checkStdError.isSelected());
		model.setOutSO(checkStdOutput.isSelected());

		String file = textFileName.getText();
		String host = textHostName.getText();
		// Only with save-to-file checked are file, host and at least one of the four output boxes
		// required. When it is unchecked, the handler has already emptied file and host.
		if (checkSaveToFile.isSelected()) {

			if (file.equals("")) {
				Tool.showErrorDialog(this, ERROR_FILE);
				return true;
			}
			if (host.equals("")) {
				Tool.showErrorDialog(this, ERROR_HOST);
				return true;
			}
			if (!checkHeader.isSelected() && !checkReturnCode.isSelected()
					&& !checkStdError.isSelected()
					&& !checkStdOutput.isSelected()) {
				Tool.showErrorDialog(this, ERROR_OUTPUT);
				return true;
			}
		}

		// Any row whose cell is null, such as a row added by Add and never edited, fails with
		// INVALID_ARGUMENT. Empty strings are accepted, and each cell value is collected in row
		// order and passed to setArguments.
		Vector args = new Vector();
		for (int i = 0; i < table.getRowCount(); i++) {
			if (tableModel.getValueAt(i, 0) == null) {
				Tool.showErrorDialog(this, INVALID_ARGUMENT);
				return true;
			}

			args.addElement(tableModel.getValueAt(i, 0));
		}

		model.setArguments(args);

		return false;
	}

}
