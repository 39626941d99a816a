/*
 * Builds a Swing options panel whose set of option groups depends on the operation string passed
 * to the constructor ("install", "remove", "undo", "commit", "load" or "accept"). The constructor
 * stores its arguments, then calls prepare methods that each place shared widget fields into a
 * small sub-panel and register the single shared ActionAdapter. Clicks flow through ActionAdapter
 * into handleActionPerformed, which dispatches by source identity to handlers that enable, disable
 * or clear dependent controls. The widget fields are the panel's shared state, and their
 * selections are left for other code to read.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.plugin.INavigator;
import com.syrerio.apm.plugin.NavigatorLoader;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDTextField;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class PanelOperationModes extends JPanel implements Constants {

	public static final String bin_copyright =
		"\n\nLicensed Materials - Property of Samplesoft \n5698-SWD \n(C)Copyright Samplesoft 2000, 2002" +
		" All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure" +
		" restricted by GSA ADP Schedule Contract with Samplesoft.\n\n";
	
	private static ResourceBundle resources = null;
	static {
		// Any failure, including a bundle that is not a ListResourceBundle, is caught and printed,
		// and resources then stays null.
		try {
			resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisNLSResources", Locale.getDefault());
		} catch (Exception e) {
			System.out.println("Resources could not be loaded." + e);
		}
	}

	/**
	 * Each label is the localized text with one leading space prepended.
	 */
	private static final String ALL 					= " " + resources.getString("All");
	private static final String SOURCE					= " " + resources.getString("Source");
	private static final String REPAIR					= " " + resources.getString("Repair");
	private static final String NO_CHECKS				= " " + resources.getString("NoChecks");
	private static final String FORCE					= " " + resources.getString("Force");
	private static final String IGNORE					= " " + resources.getString("Ignore");
	private static final String CHECKS					= " " + resources.getString("Checks");
	private static final String CHANGE					= " " + resources.getString("Change");
	private static final String LENIENT_DISTRIBUTION	= " " + resources.getString("LenientDistribution");
	private static final String DELTA_INSTALL			= " " + resources.getString("DeltaInstall");
	private static final String BASE_PACKAGE			= " " + resources.getString("BasePackage");
	private static final String UNDOABLE				= " " + resources.getString("Undoable");
	private static final String NO						= " " + resources.getString("No");
	private static final String YES						= " " + resources.getString("Yes");
	private static final String IF_NECESSARY			= " " + resources.getString("IfNecessary");
	private static final String AUTO_COMMIT				= " " + resources.getString("AutoCommit");
	private static final String IF_POSSIBLE				= " " + resources.getString("IfPossible");
	private static final String TRANSACTIONAL			= " " + resources.getString("Transactional");
	private static final String AUTO_REBOOT				= " " + resources.getString("AutoReboot");
	private static final String AUTOMATION				= " " + resources.getString("Automation");
	private static final String BYTE_LEVEL_DIFFER		= " " + resources.getString("ByteLevelDiffer");
	private static final String REBOOT					= " " + resources.getString("Reboot");
	private static final String AUTO_ACCEPT				= " " + resources.getString("AutoAccept");
	private static final String OPERATION_MODE			= " " + resources.getString("OperationMode");
	private static final String DISTRIBUTION_MODE		= " " + resources.getString("DistributionMode");
	private static final String DEPENDENCY_CHECKING		= " " + resources.getString("DependencyChecking");
	private static final String DEPENDENCY				= " " + resources.getString("Dependency");

	/**
	 * One instance forwards events from every registered control to handleActionPerformed, so each
	 * control gets one listener object.
	 */
	private class ActionAdapter implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			handleActionPerformed(e);
		}
	}

	/**
	 * These widgets are created once per panel and reused by the prepare methods. Calling a
	 * prepare method twice would register the listener a second time and move the widgets into the
	 * new sub-panel, since a Swing component has only one parent.
	 */
	final JRadioButton	changeAll 				= new JRadioButton(ALL);
	final JRadioButton	changeSource 			= new JRadioButton(SOURCE);
	final JRadioButton	changeRepair 			= new JRadioButton(REPAIR);
	final JRadioButton	checkNoChecks 			= new JRadioButton(NO_CHECKS);
	final JRadioButton	checkForce 				= new JRadioButton(FORCE);
	final JCheckBox		checkLenient 			= new JCheckBox(LENIENT_DISTRIBUTION);
	final JRadioButton	checkIgnore 			= new JRadioButton(IGNORE);
	final JCheckBox		transactionalAutoCommit	= new JCheckBox(AUTO_COMMIT);
	final JCheckBox		undoableAuto			= new JCheckBox(AUTO_ACCEPT);
	/**
	 * The three "No" buttons share a label but are separate objects, each in its own group.
	 */
	final JRadioButton	transactionalNo			= new JRadioButton(NO);
	final JRadioButton	transactionalYes		= new JRadioButton(YES);
	final JRadioButton	transactionalIf			= new JRadioButton(IF_NECESSARY);
	final JRadioButton	undoableNo				= new JRadioButton(NO);
	final JRadioButton	undoableYes				= new JRadioButton(YES);
	final JRadioButton	undoableIf				= new JRadioButton(IF_POSSIBLE);
	final JRadioButton	undoableTrans			= new JRadioButton(TRANSACTIONAL);
	final JRadioButton	rebootNo				= new JRadioButton(NO);
	final JRadioButton	rebootYes				= new JRadioButton(YES);
	final JRadioButton	rebootOnlyIf			= new JRadioButton(IF_NECESSARY);
	final JRadioButton	rebootAuto				= new JRadioButton(AUTO_REBOOT);

	final JCheckBox		checkDelta				= new JCheckBox(DELTA_INSTALL);
	final JTextField	textBasePackage			= new WDTextField(true);
	final JButton		buttonChooser			= new JButton("...");

	/**
	 * Stays null unless the panel was built with dependency true and an operation of install,
	 * remove or undo, since only those layouts call prepareDependencyCheckPanel. Callers must
	 * check for null before reading it.
	 */
	public  JCheckBox	checkDependency;
		    /**
		     * Decides whether prepareDependencyCheckPanel adds its heading and checkbox.
		     */
		    private boolean dependency			= false;
			/**
			 * Assigned only when the chooser button is clicked.
			 */
			private INavigator navigator;

	/**
	 * Read by the constructor to choose the layout and by prepareChecksPanel to decide whether
	 * Force is shown; it must be non-null because equals is called on it.
	 */
	private String 			operation;
	/**
	 * Passed to the package chooser when it is opened.
	 */
	private Frame			frame;
	private final			ActionAdapter actionAdapter = new ActionAdapter();

	public PanelOperationModes (final Frame frame, final String operation, boolean dependency) {

		// These must be stored before any sub-panel is built, because prepareChecksPanel reads
		// operation and prepareDependencyCheckPanel reads dependency.
		this.frame			= frame;
		this.operation		= operation;
		this.dependency		= dependency;

		setLayout(new GridBagLayout());
		setBorder(new EmptyBorder(4, 4, 4, 4));
		// Install shows every group: transactional, undoable, reboot, automation with auto-accept,
		// byte-level differ, changes, checks (with Force), lenient and dependency. An operation
		// string matching none of the six branches leaves the panel empty apart from its border.
		if (operation.equals("install")) {
			Tool.addToGridBagLayout(this, new WDHeading(OPERATION_MODE),  0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 5);
			Tool.addToGridBagLayout(this, prepareTransactionalPanel(),    0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0,  5, 0, 5);
			Tool.addToGridBagLayout(this, prepareUndoablePanel(),         1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0,  5, 0, 5);
			Tool.addToGridBagLayout(this, prepareRebootPanel(),           2, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0,  5, 0, 5);
			Tool.addToGridBagLayout(this, prepareAutomationPanel(true),   0, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0,  5, 0, 5);
			Tool.addToGridBagLayout(this, prepareByteLevelDifferPanel(),  1, 2, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0,  5, 0, 5);
			Tool.addToGridBagLayout(this, new WDHeading(DISTRIBUTION_MODE),    0, 3, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 5);
			Tool.addToGridBagLayout(this, prepareChangesPanel(),          0, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 0,  20, 0, 5);
			Tool.addToGridBagLayout(this, prepareChecksPanel(),           1, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 0,  5, 0, 5);
			Tool.addToGridBagLayout(this, prepareLenientPanel(),          2, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 0,  5, 0, 5);
			Tool.addToGridBagLayout(this, prepareDependencyCheckPanel(),  3, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 0,  5, 0, 5);
		} else if (operation.equals("remove")) {
			Tool.addToGridBagLayout(this, new WDHeading(OPERATION_MODE),  0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 5);
			Tool.addToGridBagLayout(this, prepareTransactionalPanel(),    0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0,  5, 0, 5);
			Tool.addToGridBagLayout(this, prepareUndoablePanel(),         1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0,  5, 0, 5);
			Tool.addToGridBagLayout(this, prepareRebootPanel(),           2, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0,  5, 0, 5);
			Tool.addToGridBagLayout(this, prepareAutomationPanel(true),   0, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0,  5, 0, 5);
			Tool.addToGridBagLayout(this, new WDHeading(DISTRIBUTION_MODE),    0, 3, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 5);
			Tool.addToGridBagLayout(this, prepareChecksPanel(),           0, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 0,  20, 0, 5);
			Tool.addToGridBagLayout(this, prepareLenientPanel(),          1, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 0,  5, 0, 5);
			Tool.addToGridBagLayout(this, prepareDependencyCheckPanel(),  2, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 0,  5, 0, 5);
		} else if (operation.equals("undo")) {
			Tool.addToGridBagLayout(this, new WDHeading(OPERATION_MODE),  0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 5);
			Tool.addToGridBagLayout(this, prepareTransactionalPanel(),    0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0,  5, 0, 5);
			Tool.addToGridBagLayout(this, prepareRebootPanel(),           1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0,  5, 0, 5);
			Tool.addToGridBagLayout(this, prepareAutomationPanel(false),  0, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0,  5, 0, 5);
			Tool.addToGridBagLayout(this, new WDHeading(DISTRIBUTION_MODE),    0, 3, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 5);
			Tool.addToGridBagLayout(this, prepareChecksPanel(),           0, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 0,  20, 0, 5);
			Tool.addToGridBagLayout(this, prepareLenientPanel(),          1, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 0,  5, 0, 5);
			Tool.addToGridBagLayout(this, prepareDependencyCheckPanel(),  2, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 0,  5, 0, 5);
		} else if (operation.equals("commit")) {
			Tool.addToGridBagLayout(this, new WDHeading(OPERATION_MODE),  0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 5);
			Tool.addToGridBagLayout(this, prepareRebootPanel(),           0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0,  15, 0, 5);
			Tool.addToGridBagLayout(this, new WDHeading(DISTRIBUTION_MODE),    0, 2, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 5);
			Tool.addToGridBagLayout(this, prepareChecksPanel(),           0, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 0,  15, 0, 5);
			Tool.addToGridBagLayout(this, prepareLenientPanel(),          1, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 0,  5, 0, 5);
		} else if (operation.equals("load")) {
			Tool.addToGridBagLayout(this, new WDHeading(OPERATION_MODE),  0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 5);
			Tool.addToGridBagLayout(this, prepareByteLevelDifferPanel(),  0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 15, 0, 5);
			Tool.addToGridBagLayout(this, new WDHeading(DISTRIBUTION_MODE),    0, 2, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 5);
			Tool.addToGridBagLayout(this, prepareChecksPanel(),           0, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 0, 15, 0, 5);
		} else if (operation.equals("accept")) {
			Tool.addToGridBagLayout(this, new WDHeading(DISTRIBUTION_MODE),     0, 1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 5);
			Tool.addToGridBagLayout(this, prepareChecksPanel(),            0, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 0,  15, 0, 5);
			Tool.addToGridBagLayout(this, prepareLenientPanel(),           1, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 0,  5, 0, 5);
		}
	}

	/**
	 * No button in this group starts selected, so no handler runs until the user clicks. Until
	 * then undoableTrans, transactionalAutoCommit and the reboot buttons stay in their default
	 * enabled state.
	 */
	private JPanel prepareTransactionalPanel() {
		JPanel panel = new JPanel(new GridBagLayout());

		panel.setBorder(new EmptyBorder(4, 4, 4, 4));

		Tool.addToGridBagLayout(panel, new WDHeading(TRANSACTIONAL), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 20, 0, 5);

		// The group makes the three choices mutually exclusive; it does not force one to be
		// chosen.
		ButtonGroup transactionalGroup = new ButtonGroup();
		transactionalGroup.add(transactionalNo);
		transactionalGroup.add(transactionalYes);
		transactionalGroup.add(transactionalIf);

		transactionalNo.addActionListener(actionAdapter);
		transactionalYes.addActionListener(actionAdapter);
		transactionalIf.addActionListener(actionAdapter);

		Tool.addToGridBagLayout(panel, transactionalNo,
			0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0, 5, 35, 0, 20);
		Tool.addToGridBagLayout(panel, transactionalYes,
			0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0, 0, 35, 0, 20);
		Tool.addToGridBagLayout(panel, transactionalIf,
			0, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0, 0, 35, 0, 20);

		return panel;
	}

	/**
	 * Four exclusive choices. undoableTrans is enabled only while transactional Yes is the latest
	 * transactional choice, and transactional No or If disable it.
	 */
	private JPanel prepareUndoablePanel() {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(new EmptyBorder(4, 4, 4, 4));

		Tool.addToGridBagLayout(panel, new WDHeading(UNDOABLE), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 5);

		ButtonGroup undoableGroup = new ButtonGroup();
		undoableGroup.add(undoableNo);
		undoableGroup.add(undoableYes);
		undoableGroup.add(undoableIf);
		undoableGroup.add(undoableTrans);

		undoableNo.addActionListener(actionAdapter);
		undoableYes.addActionListener(actionAdapter);
		undoableIf.addActionListener(actionAdapter);
		undoableTrans.addActionListener(actionAdapter);

		Tool.addToGridBagLayout(panel, undoableNo,
			0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0, 5, 20, 0, 20);
		Tool.addToGridBagLayout(panel, undoableYes,
			0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0, 0,  20, 0, 20);
		Tool.addToGridBagLayout(panel, undoableIf,
			0, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0, 0,  20, 0, 20);
		Tool.addToGridBagLayout(panel, undoableTrans,
			0, 4, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0, 0,  20, 0, 20);

		return panel;
	}

	/**
	 * The reboot buttons are disabled by transactional No or by clearing auto-commit, and are
	 * re-enabled only by ticking auto-commit.
	 */
	private JPanel prepareRebootPanel() {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(new EmptyBorder(4, 4, 4, 4));

		Tool.addToGridBagLayout(panel, new WDHeading(REBOOT),    0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 10, 5, 0, 20);
		ButtonGroup rebootGroup = new ButtonGroup();
		rebootGroup.add(rebootNo);
		rebootGroup.add(rebootYes);
		rebootGroup.add(rebootOnlyIf);
		rebootGroup.add(rebootAuto);

		rebootNo.addActionListener(actionAdapter);
		rebootYes.addActionListener(actionAdapter);
		rebootOnlyIf.addActionListener(actionAdapter);
		rebootAuto.addActionListener(actionAdapter);

		Tool.addToGridBagLayout(panel, rebootNo,
			0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 5, 20, 0, 35);
		Tool.addToGridBagLayout(panel, rebootYes,
			0, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0, 20, 0, 35);
		Tool.addToGridBagLayout(panel, rebootOnlyIf,
			0, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0, 20, 0, 35);
		Tool.addToGridBagLayout(panel, rebootAuto,
			0, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0, 20, 0, 35);

		return panel;
	}

	/**
	 * When showUndoableAuto is false the auto-accept box is still added and given the listener,
	 * but is hidden. handleActionPerformed has no branch for it, so its clicks change no other
	 * control.
	 */
	private JPanel prepareAutomationPanel(boolean showUndoableAuto) {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(new EmptyBorder(4, 4, 4, 4));

		Tool.addToGridBagLayout(panel, new WDHeading(AUTOMATION), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0, 20, 0, 5);

		transactionalAutoCommit.addActionListener(actionAdapter);
		undoableAuto.addActionListener(actionAdapter);

		Tool.addToGridBagLayout(panel, transactionalAutoCommit,
			0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 5, 35, 0, 20);
		Tool.addToGridBagLayout(panel, undoableAuto,
			0, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0, 35, 0, 20);
		undoableAuto.setVisible(showUndoableAuto);

		return panel;
	}

	/**
	 * The change buttons get the listener, but handleActionPerformed has no branch for them, so
	 * selecting one changes no other control.
	 */
	private JPanel prepareChangesPanel() {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(new EmptyBorder(4, 4, 4, 4));

		Tool.addToGridBagLayout(panel, new WDHeading(CHANGE), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 10, 5, 0, 5);

		ButtonGroup changeGroup = new ButtonGroup();
		changeGroup.add(changeAll);
		changeGroup.add(changeSource);
		changeGroup.add(changeRepair);

		changeAll.addActionListener(actionAdapter);
		changeSource.addActionListener(actionAdapter);
		changeRepair.addActionListener(actionAdapter);

		Tool.addToGridBagLayout(panel, changeAll,
			0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 1, 5, 20, 0, 20);
		Tool.addToGridBagLayout(panel, changeSource,
			0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 1, 0, 20, 0, 20);
		Tool.addToGridBagLayout(panel, changeRepair,
			0, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 1, 0, 20, 0, 20);

		return panel;
	}

	/**
	 * No Checks is preselected, so this group always has a selection from the start.
	 */
	private JPanel prepareChecksPanel() {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(new EmptyBorder(4, 4, 4, 4));

		ButtonGroup checkGroup = new ButtonGroup();
		Tool.addToGridBagLayout(panel, new WDHeading(CHECKS),     0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 10, 5, 0, 5);
		Tool.addToGridBagLayout(panel, checkNoChecks,
			0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 1, 5, 20, 0, 20);
		checkNoChecks.setSelected(true);
		// Force is shown only for install, remove and load, the other operations that build this
		// panel.
		if (!operation.equals("undo") && !operation.equals("commit") && !operation.equals("accept")) {
			Tool.addToGridBagLayout(panel, checkForce,
				0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 1, 0, 20, 0, 20);
		}
		Tool.addToGridBagLayout(panel, checkIgnore,
			0, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 1, 0, 20, 0, 20);

		// Because checkNoChecks is already selected when it is added first, the group adopts it as
		// its selection. checkForce joins the group even when it was not placed on the panel.
		checkGroup.add(checkNoChecks);
		checkGroup.add(checkForce);
		checkGroup.add(checkIgnore);

		return panel;
	}

	/**
	 * When dependency is false this returns an empty bordered panel and checkDependency stays
	 * null. Otherwise a new checkbox is created on each call and stored in the public field, with
	 * no listener attached.
	 */
	private JPanel prepareDependencyCheckPanel() {

		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(new EmptyBorder(4, 4, 4, 4));

		ButtonGroup checkGroup = new ButtonGroup();
		if (dependency) {
			Tool.addToGridBagLayout(panel, new WDHeading(DEPENDENCY_CHECKING), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 10, 5, 0, 20);
			checkDependency = new JCheckBox(DEPENDENCY);
			Tool.addToGridBagLayout(panel, checkDependency,
			0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 1, 5, 20, 0, 35);
		}
		return panel;
	}

	/**
	 * checkLenient gets no listener; nothing in this class reacts to its state.
	 */
	private JPanel prepareLenientPanel() {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(new EmptyBorder(4, 4, 4, 4));

		Tool.addToGridBagLayout(panel, new WDHeading(LENIENT_DISTRIBUTION),        0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 10, 5, 0, 20);
		Tool.addToGridBagLayout(panel, checkLenient,
			0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 1, 5, 20, 0, 35);
		return panel;
	}

	/**
	 * checkDelta controls whether the base-package field and chooser button are enabled. Until it
	 * is first toggled, the chooser button keeps its default enabled state.
	 */
	private JPanel prepareByteLevelDifferPanel() {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(new EmptyBorder(4, 4, 4, 4));

		Tool.addToGridBagLayout(panel, new WDHeading(BYTE_LEVEL_DIFFER), 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 0, 0, 5, 0, 20);

		checkDelta.addActionListener(actionAdapter);
		Tool.addToGridBagLayout(panel, checkDelta,
			0, 1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0, 5, 20, 0, 35);

		Tool.addToGridBagLayout(panel, new JLabel(BASE_PACKAGE),
			0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0, 5, 20, 0, 35);

		Tool.addToGridBagLayout(panel, textBasePackage,
			0, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1, 1, 2, 20, 0, 10);
		// Sets a minimum size so the short "..." button keeps a usable size when space is tight.
		buttonChooser.setMinimumSize(new Dimension(50, 20));
		Tool.addToGridBagLayout(panel, buttonChooser,
			1, 3, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 1, 2, 0, 0, 35);

		buttonChooser.addActionListener(actionAdapter);
		return panel;
	}

	/**
	 * Each branch compares the event source by reference, so at most one handler runs per event.
	 * Sources without a branch, such as the change buttons, undoableAuto and the reboot buttons,
	 * fall through with no effect.
	 */
	private void handleActionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == transactionalNo) {
			handlePerformedTransactionalNo();
		}
		if (source == transactionalYes) {
			handlePerformedTransactionalYes();
		}
		if (source == transactionalIf) {
			handlePerformedTransactionalIf();
		}
		if (source == undoableNo) {
			handlePerformedUndoableNo();
		}
		if (source == undoableYes) {
			handlePerformedUndoableYes();
		}
		if (source == undoableIf) {
			handlePerformedUndoableIf();
		}
		if (source == undoableTrans) {
			handlePerformedUndoableTrans();
		}
		if (source == transactionalAutoCommit) {
			handlePerformedTransactionalAutoCommit();
		}
		if (source == checkDelta) {
			handlePerformedCheckDelta();
		}
		if (source == buttonChooser) {
			handleButtonChooser(e);
		}
	}

	/**
	 * The isSelected guard makes a direct call do nothing unless No is actually selected. Choosing
	 * No disables the Transactional undo option, auto-commit and all reboot buttons, and unticks
	 * auto-commit. The setSelected call does not fire an ActionEvent, so the auto-commit handler
	 * does not run from here; the reboot buttons are already disabled directly.
	 */
	public void handlePerformedTransactionalNo() {
		if (transactionalNo.isSelected()) {
			undoableTrans.setEnabled(false);
			transactionalAutoCommit.setEnabled(false);
			rebootNo.setEnabled(false);
			rebootYes.setEnabled(false);
			rebootOnlyIf.setEnabled(false);
			rebootAuto.setEnabled(false);
			transactionalAutoCommit.setSelected(false);
		}
	}

	/**
	 * Re-enables the Transactional undo option and auto-commit but not the reboot buttons. For
	 * example, choosing No then Yes leaves auto-commit enabled but unticked and the reboot buttons
	 * disabled until auto-commit is ticked.
	 */
	public void handlePerformedTransactionalYes() {
		if (transactionalYes.isSelected()) {
			undoableTrans.setEnabled(true);
			transactionalAutoCommit.setEnabled(true);
		}
	}

	/**
	 * Auto-commit stays available, but the Transactional undo option is disabled. A previous
	 * selection of that option is not changed here.
	 */
	public void handlePerformedTransactionalIf() {
		if (transactionalIf.isSelected()) {
			undoableTrans.setEnabled(false);
			transactionalAutoCommit.setEnabled(true);
		}
	}

	/**
	 * Disabling alone would keep a stale tick, so auto-accept is also cleared.
	 */
	public void handlePerformedUndoableNo() {
		if (undoableNo.isSelected()) {
			undoableAuto.setEnabled(false);
			undoableAuto.setSelected(false);
		}
	}

	/**
	 * Re-enables auto-accept without reselecting it, so a tick cleared by choosing No stays
	 * cleared.
	 */
	public void handlePerformedUndoableYes() {
		if (undoableYes.isSelected()) {
			undoableAuto.setEnabled(true);
		}
	}

	public void handlePerformedUndoableIf() {
		if (undoableIf.isSelected()) {
			undoableAuto.setEnabled(true);
		}
	}

	public void handlePerformedUndoableTrans() {
		if (undoableTrans.isSelected()) {
			undoableAuto.setEnabled(true);
		}
	}

	/**
	 * The reboot buttons follow the tick state of auto-commit: ticked enables all four, unticked
	 * disables all four.
	 */
	public void handlePerformedTransactionalAutoCommit() {
		if (transactionalAutoCommit.isSelected()) {
			rebootNo.setEnabled(true);
			rebootYes.setEnabled(true);
			rebootOnlyIf.setEnabled(true);
			rebootAuto.setEnabled(true);
		} else {
			rebootNo.setEnabled(false);
			rebootYes.setEnabled(false);
			rebootOnlyIf.setEnabled(false);
			rebootAuto.setEnabled(false);
		}
	}

	/**
	 * Unticking also empties the base-package text, so no base package remains set while delta
	 * install is off.
	 */
	public void handlePerformedCheckDelta() {
		if (checkDelta.isSelected()) {
			textBasePackage.setEnabled(true);
			buttonChooser.setEnabled(true);
		} else {
			textBasePackage.setEnabled(false);
			textBasePackage.setText("");
			buttonChooser.setEnabled(false);
		}
	}

	/**
	 * A navigator is fetched on every click, with the frame passed in. The selection is copied
	 * into the text field only if the navigator reports a change after show() returns; otherwise
	 * the field keeps its text.
	 */
	private void handleButtonChooser(ActionEvent e) {

		navigator       = NavigatorLoader.getInstance().getNavigatorSingleSWPackageChooser(frame);
		navigator.show();
		if (navigator.isChanged()) {
			String selectedElement	= navigator.getSelectedElement();
			textBasePackage.setText(selectedElement);
		}
	}

}
