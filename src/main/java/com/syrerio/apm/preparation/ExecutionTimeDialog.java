/*
 * Shows and edits an activity's weekly execution windows as rows of a four-column table: start
 * day, start time, end day, end time. dataToGui fills the table from the activity's
 * TimeConstraints, and the user changes it through combo-box and time-field cell editors and the
 * Add and Remove buttons. guiToData then validates every row and stores a new TimeConstraints on
 * the activity, or null when the table is empty. Cells hold days as localized names, and these are
 * converted to indices 0 to 6 through DAYS. handleTable recomputes both button states after every
 * model change, row selection change and column selection change.
 */
package com.syrerio.apm.preparation;

import com.syrerio.apm.data.ActivityData;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ExecutionWindow;
import com.syrerio.apm.model.TimeConstraints;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDDateTimeTextField;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDTimeChooserPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Dialog whose table rows map one to one onto ExecutionWindow objects of an activity's
 * TimeConstraints.
 */
public class ExecutionTimeDialog extends DialogBase implements Constants{

//	licensed materials message
	public static final String bin_copyright =
		"\n\nLicensed Materials - Property of Sample Vendor \n"+
	"5698-SWD \n"+
	"(C)Copyright Sample Vendor 2000, 2002 All Rights Reserved. \n"+
	"US Government Users Restricted Rights - Use, duplication or \n"+
	"disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";


	/**
	 * Loaded once in the static block below and shared by every instance; the label constants read
	 * nlsResources during class initialization.
	 */
	private static ResourceBundle nlsResources = null;
	private static ResourceBundle resources = null;

	static {
		// A loading failure is only printed here, not rethrown.
		try {
			nlsResources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.preparation.NLSResources", Locale.getDefault());
			resources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.preparation.Resources", Locale.getDefault());

		} catch(Exception e) {
			System.out.println("Resources could not be loaded."+e);
		}
	}
	/**
	 * Most labels get a leading space, and cells store these exact strings, so day comparisons in
	 * this class must use the same constants. The Add and Remove button labels have no space.
	 */
	private static final String EXECUTION_TIME_TITLE =   " "+nlsResources.getString("ExecutionTimeTitle");
	private static final String EXECUTION_TIME_DAY   =   " "+nlsResources.getString("ExecutionTimeDay");
	private static final String EXECUTION_TIME_DAYS_START   =   " "+nlsResources.getString("ExecutionTimeDaysStart");
	private static final String EXECUTION_TIME_DAYS_END   =   " "+nlsResources.getString("ExecutionTimeDaysEnd");
	private static final String EXECUTION_TIME_START_AT   =   " "+nlsResources.getString("ExecutionTimeStartAt");
	private static final String EXECUTION_TIME_SUSPEND_AT   =   " "+nlsResources.getString("ExecutionTimeSuspendAt");
	private static final String EXECUTION_TIME_ADD   =  nlsResources.getString("ExecutionTimeAdd");
	private static final String EXECUTION_TIME_REMOVE   =  nlsResources.getString("ExecutionTimeRemove");
	final static String EXECUTION_TIME_MONDAY   =  " "+nlsResources.getString("ExecutionTimeMonday");
	private static final String EXECUTION_TIME_TUESDAY   =  " "+nlsResources.getString("ExecutionTimeTuesday");
	private static final String EXECUTION_TIME_WEDNESDAY   =  " "+nlsResources.getString("ExecutionTimeWednesday");
	private static final String EXECUTION_TIME_THURSDAY   =  " "+nlsResources.getString("ExecutionTimeThursday");
	private static final String EXECUTION_TIME_FRIDAY   =  " "+nlsResources.getString("ExecutionTimeFriday");
	private static final String EXECUTION_TIME_SATURDAY   =  " "+nlsResources.getString("ExecutionTimeSaturday");
	private static final String EXECUTION_TIME_SUNDAY   =   " "+nlsResources.getString("ExecutionTimeSunday");

	private static final String START_TIME_AFTER_END_TIME  =  " "+nlsResources.getString("StartTimeAfterEndTime");
	private static final String START_TIME_EQUAL_END_TIME  =  " "+nlsResources.getString("StartTimeEqualEndTime");
	private static final String DUPLICATE_ROWS			  = " "+nlsResources.getString("DuplicateRows");

	/**
	 * Array order fixes the day index: index 0 is the Monday label and index 6 the Sunday label.
	 * The same order feeds the combo editors and the day numbers passed to ExecutionWindow.
	 */
	final String[] DAYS = {EXECUTION_TIME_MONDAY, EXECUTION_TIME_TUESDAY, EXECUTION_TIME_WEDNESDAY, EXECUTION_TIME_THURSDAY, EXECUTION_TIME_FRIDAY, EXECUTION_TIME_SATURDAY, EXECUTION_TIME_SUNDAY};
	/**
	 * Code reads cells by position: column 0 start day, 1 start time, 2 end day, 3 end time. The
	 * column titles also serve as column identifiers for table.getColumn.
	 */
	final String[] COLUMN_LABELS = {EXECUTION_TIME_DAYS_START, EXECUTION_TIME_START_AT, EXECUTION_TIME_DAYS_END, EXECUTION_TIME_SUSPEND_AT};
	/**
	 * Time stored in each new placeholder row. Rows are compared with it by millisecond value, so
	 * an edited row holding the same instant still counts as a placeholder.
	 */
	final Date timeZero = new Date(-3600000);
	JTable table;
	DefaultTableModel tableModel;
	JButton buttonAdd;
	JButton buttonRemove;
	/**
	 * When false, the table is read-only and Add, Remove and OK stay disabled whatever the table
	 * contents.
	 */
	boolean enableContainer;
	final ExecutionTimeDialog.ActionAdapter actionAdapter= new ExecutionTimeDialog.ActionAdapter();


    /**
     * Shared by both buttons; handleActionPerformed tells them apart by event source.
     */
    public class ActionAdapter implements ActionListener{
        public void actionPerformed(ActionEvent e){
            handleActionPerformed(e);
        }
    }

	/**
	 * The panel is built before setEnabledForContainer runs, so that call reaches every widget
	 * created in preparePanelCenter.
	 */
	public ExecutionTimeDialog(Frame parent, boolean enableContainer){
		super(parent);
		this.enableContainer = enableContainer;
		setTitle(EXECUTION_TIME_TITLE);
		setSize(400,300);
		setResizable(true);
		JPanel panelCenter = preparePanelCenter();
		super.getCenterPanel().setLayout(new BorderLayout());
		super.getCenterPanel().add("Center", panelCenter);
		com.syrerio.apm.util.Tool.setEnabledForContainer(panelCenter, enableContainer);
	}

	private JPanel preparePanelCenter(){
		JPanel returnPanel = new JPanel();
		returnPanel.setBorder(new EmptyBorder(4,4,0,4));
		returnPanel.setLayout(new GridBagLayout());

		tableModel = new DefaultTableModel(COLUMN_LABELS,0);
		Tool.addToGridBagLayout(returnPanel, new WDHeading(EXECUTION_TIME_TITLE),0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 0.0, 10, 5, 0, 5);
		// Without edit rights, every cell reports non-editable, so the cell editors installed
		// later are never started.
		if(!enableContainer)
			table = new JTable(tableModel){
				public boolean isCellEditable(int row, int col){
					//All cells non editable
					return false;
				}
			};
			else
				table = new JTable(tableModel);
		table.setRowHeight(25);
		// Tab is redirected so it leaves the table instead of moving between cells.
		table.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				ifTabPressedTransferToNextComponent(e);
			}
		});

		// JTable uses DefaultTableCellRenderer instead of DefaultTableHeaderCellRenderer
		DefaultTableCellRenderer headerRenderer = (DefaultTableCellRenderer) table.getColumn(EXECUTION_TIME_DAYS_START).getHeaderRenderer();
		// A column has no header renderer of its own unless one is set, so the header's shared
		// default renderer is used instead.
		if (headerRenderer==null) {
			//table should have at least one non dynamic model column for this to work...
			headerRenderer = (DefaultTableCellRenderer) table.getTableHeader().getDefaultRenderer();
		}

		// Keeps the current preferred width and fixes the header height at 20 pixels.
		headerRenderer.setPreferredSize(new Dimension(headerRenderer.getPreferredSize().width, 20));
		// Covers all four columns, because the model reports Object for every column. The renderer
		// formats only the time columns.
		table.setDefaultRenderer(Object.class, new DateTimeCellRenderer(this));

		// The three listeners below keep the button states in step with the data and the
		// selection.
		table.getModel().addTableModelListener(new TableModelListener(){
			public void tableChanged(TableModelEvent e){
				handleTable();
			}
		});

		table.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e){
				handleTable();
			}
		});

		table.getColumnModel().addColumnModelListener(new TableColumnModelListener(){
			public void columnAdded(TableColumnModelEvent e){};
			public void columnMarginChanged(ChangeEvent e){};
			public void columnMoved(TableColumnModelEvent e){};
			public void columnRemoved(TableColumnModelEvent e){};
			public void columnSelectionChanged(ListSelectionEvent e){
				handleTable();
			};
		});

		// Runs after the columns exist, since it reads their preferred widths.
		manageWidthColumn();

		JPanel tablePanel = new JPanel(new BorderLayout());
		// Minimum, preferred and maximum are all set to 400x300, so the scroll pane asks the grid
		// bag layout for that size.
		JComponent scrollpane = new JScrollPane(table, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollpane.setPreferredSize(new Dimension(400,300));
		scrollpane.setMinimumSize(new Dimension(400,300));
		scrollpane.setMaximumSize(new Dimension(400,300));
		tablePanel.add(scrollpane);
		tablePanel.setOpaque(true);
		tablePanel.setBackground(Color.white);
		Tool.addToGridBagLayout(returnPanel, tablePanel, 0, 1, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTH, 1.0, 1.0, 15, 20, 0, 20);

		// Editors are attached to the columns created by the model; the buttons are created after
		// this.
		setComboBoxValues();
		buttonAdd = new JButton(EXECUTION_TIME_ADD);
		Tool.addToGridBagLayout(returnPanel, buttonAdd, 0, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 20, 0, 0);
			buttonAdd.addActionListener(actionAdapter);

		buttonRemove = new JButton(EXECUTION_TIME_REMOVE);
		Tool.addToGridBagLayout(returnPanel, buttonRemove, 1, 2, 1, 1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 5, 5, 0, 20);
			buttonRemove.addActionListener(actionAdapter);

		return returnPanel;
	}

	/**
	 * Finds the largest preferred width among columns 0 to 2, then gives both day columns twice
	 * that width and the start-time column that width. Column 3 keeps its own width. Example:
	 * widths 75, 75, 75 become 150, 75, 150.
	 */
	private void manageWidthColumn(){

		int width = 0, w = 0, maxWidth = 0;
		JComboBox comboBox = null;

		for(int cont = 0; cont < 3; cont++){
			TableColumn column = table.getColumnModel().getColumn(cont);
			w = column.getPreferredWidth();
			if( w > maxWidth ) maxWidth = w;
		}

		for(int cont = 0; cont < 3; cont++) {
			TableColumn column = table.getColumnModel().getColumn(cont);
			//Days col are double
			if(cont == 0 || cont == 2) column.setPreferredWidth(2*maxWidth);
			else column.setPreferredWidth(maxWidth);

		}

	}

	/**
	 * Each column gets its own editor instance, and editing starts on a double click. Day columns
	 * use a combo of DAYS, so edited values are always one of those strings.
	 */
	private void setComboBoxValues(){

		TableColumn column1 = table.getColumnModel().getColumn(0);
		TableColumn column2 = table.getColumnModel().getColumn(1);
		TableColumn column3 = table.getColumnModel().getColumn(2);
		TableColumn column4 = table.getColumnModel().getColumn(3);

		JComboBox tmpCombo = new JComboBox(DAYS);
		DefaultCellEditor comboboxTypeEditor = new DefaultCellEditor(tmpCombo);
		comboboxTypeEditor.setClickCountToStart(2);
		column1.setCellEditor(comboboxTypeEditor);

		// Time-only field shown below the cell; DateTimeCellEditor makes the cell value a Date
		// rather than text.
		WDDateTimeTextField tmpTimeChooser1 = new WDDateTimeTextField(WDDateTimeTextField.SHOW_POSITION_BELOW, WDDateTimeTextField.SHOW_KIND_TIME);
		DefaultCellEditor dateTimeTypeEditor = new DateTimeCellEditor(this,tmpTimeChooser1);
		dateTimeTypeEditor.setClickCountToStart(2);
		column2.setCellEditor(dateTimeTypeEditor);

		JComboBox tmpCombo3 = new JComboBox(DAYS);
		DefaultCellEditor comboboxTypeEditor3 = new DefaultCellEditor(tmpCombo3);
		comboboxTypeEditor3.setClickCountToStart(2);
		column3.setCellEditor(comboboxTypeEditor3);

		WDDateTimeTextField tmpTimeChooser4 = new WDDateTimeTextField(WDDateTimeTextField.SHOW_POSITION_BELOW, WDDateTimeTextField.SHOW_KIND_TIME);
		DefaultCellEditor dateTimeTypeEditor4 = new DateTimeCellEditor(this,tmpTimeChooser4);
		dateTimeTypeEditor4.setClickCountToStart(2);
		column4.setCellEditor(dateTimeTypeEditor4);

	}

	/**
	 * Add appends a placeholder row unless the last row is already one, then selects the last row.
	 * Remove deletes every selected row.
	 */
	public void handleActionPerformed(ActionEvent e){

		if(e.getSource() ==  buttonAdd){
			Vector addRow = new Vector();
			// Commits a pending cell edit first, so the last row is read with its edited values.
			if(table.isEditing())
				//stop cell editing
				table.editingStopped(new ChangeEvent(table));
			int numRows = tableModel.getRowCount();
			if(numRows == 0){
				addRow.addElement(EXECUTION_TIME_MONDAY);
				addRow.addElement(timeZero);
				addRow.addElement(EXECUTION_TIME_MONDAY);
				addRow.addElement(timeZero);
				tableModel.addRow(addRow);
				table.repaint();
			}
			else {
				String start_day = (String)tableModel.getValueAt(numRows-1, 0);
				Date startTime = (Date)tableModel.getValueAt(numRows-1, 1);
				String end_day = (String)tableModel.getValueAt(numRows-1, 2);
				Date endTime = (Date)tableModel.getValueAt(numRows-1, 3);
				// The new row is appended only if the last row differs from the placeholder in any
				// of its four cells, so empty rows never pile up.
				if(!start_day.equals(DAYS[0]) || startTime.getTime() != timeZero.getTime() || !end_day.equals(DAYS[0]) || endTime.getTime() != timeZero.getTime()){
					addRow.addElement(EXECUTION_TIME_MONDAY);
					addRow.addElement(timeZero);
					addRow.addElement(EXECUTION_TIME_MONDAY);
					addRow.addElement(timeZero);
					tableModel.addRow(addRow);
					table.repaint();
				}
			}
			// The last row is selected: the new row, or the existing placeholder if none was appended.
			table.setRowSelectionInterval(tableModel.getRowCount()-1, tableModel.getRowCount()-1);
		}

		if(e.getSource() ==  buttonRemove){
			if(table.isEditing())
				//stop cell editing
				table.editingStopped(new ChangeEvent(table));
			int[] selectedRows = table.getSelectedRows();
			int numSel = table.getSelectedRowCount();
			// Selected indices come back in ascending order, so removing from the highest down
			// keeps the remaining indices valid. Example: selection {1, 3} removes row 3, then row
			// 1.
			for (int cont = numSel ; cont > 0 ; cont--) {
				try {
					// An index that no longer exists is skipped silently.
					tableModel.removeRow( selectedRows[cont-1]);
				}
				catch (Exception ex) {
				}
			}
			table.repaint();
			buttonRemove.setEnabled(false);
			return;
		}
	}


	/**
	 * Add is disabled while the last row is an untouched placeholder. Otherwise it follows
	 * enableContainer, as does Remove when any row is selected. With an empty table, Remove is
	 * disabled.
	 */
	public void handleTable(){
		int numRows = tableModel.getRowCount();
		if(numRows == 0){
			buttonAdd.setEnabled(enableContainer);
			buttonRemove.setEnabled(false);
		}
		else{
			String start_day = (String)tableModel.getValueAt(numRows-1, 0);
			Date startTime = (Date)tableModel.getValueAt(numRows-1, 1);
			String end_day = (String)tableModel.getValueAt(numRows-1, 2);
			Date endTime = (Date)tableModel.getValueAt(numRows-1, 3);
			// A row counts as a placeholder only if all four cells match: both days DAYS[0] and
			// both times equal to timeZero.
			if(start_day.equals(DAYS[0]) && startTime.getTime() == timeZero.getTime() && end_day.equals(DAYS[0]) && endTime.getTime() == timeZero.getTime())
				buttonAdd.setEnabled(false);
			else buttonAdd.setEnabled(enableContainer);
			if(table.getSelectedRow() != -1)
				buttonRemove.setEnabled(enableContainer);
			else buttonRemove.setEnabled(false);
		}
	}


	/**
	 * Case-insensitive match against the labels, leading space included. Any unmatched text maps
	 * to 0, the same index as Monday.
	 */
	private int getDayFromDayDescription( String day) {
		if(day.equalsIgnoreCase(EXECUTION_TIME_MONDAY))
			return 0;
		else if(day.equalsIgnoreCase(EXECUTION_TIME_TUESDAY))
			return 1;
		else if(day.equalsIgnoreCase(EXECUTION_TIME_WEDNESDAY))
			return 2;
		else if(day.equalsIgnoreCase(EXECUTION_TIME_THURSDAY))
			return 3;
		else if(day.equalsIgnoreCase(EXECUTION_TIME_FRIDAY))
			return 4;
		else if(day.equalsIgnoreCase(EXECUTION_TIME_SATURDAY))
			return 5;
		else if(day.equalsIgnoreCase(EXECUTION_TIME_SUNDAY))
			return 6;
		else return 0;
	}

	/**
	 * Expects 0 to 6; any other index throws ArrayIndexOutOfBoundsException.
	 */
	private String getDayDescriptionFromDay( int day) {
		return DAYS[day];
	}

	/**
	 * Consumes the Tab so the table's own Tab handling does not run, then moves focus to the next
	 * component.
	 */
	final void ifTabPressedTransferToNextComponent(KeyEvent e) {
		if ( e.getKeyCode() == KeyEvent.VK_TAB) {
			e.consume();
			((JComponent)e.getSource()).transferFocus();
		}
	}



	/**
	 * Expects an ActivityData. Rebuilds the table from scratch and returns false.
	 */
	protected boolean dataToGui( Object obj ) {

		boolean error = false;
		Activity a = (ActivityData)obj;

		okButton.setEnabled(enableContainer);
		buttonRemove.setEnabled(false);

		// Clearing first means an activity without constraints shows an empty table.
		tableModel.setNumRows(0);
		TimeConstraints tc = a.getTimeConstraints();

		// Remove keeps the disabled state set above on this path, and Add is left to handleTable
		// via the model event fired by setNumRows.
		if ( tc==null ) return false;


		long start_time = 0;
		long end_time = 0;

		Enumeration ew = tc.getExecutionWindows().elements();
		while ( ew.hasMoreElements() ) {
			ExecutionWindow temp_ew = (ExecutionWindow)ew.nextElement();
			Vector addRow = new Vector();
			start_time = temp_ew.getStartTime().getTime();
			end_time = temp_ew.getEndTime().getTime();
			String start_day = getDayDescriptionFromDay( temp_ew.getDayOfWeekStart() );
			// New Date objects carry only the milliseconds, so editing a cell does not change the
			// window's own Date objects.
			Date startTime = new Date();
			String end_day = getDayDescriptionFromDay( temp_ew.getDayOfWeekEnd() );
			Date endTime = new Date();
			startTime.setTime(start_time);
			endTime.setTime(end_time);
			addRow.addElement(start_day);
			addRow.addElement(startTime);
			addRow.addElement(end_day);
			addRow.addElement(endTime);
			tableModel.addRow(addRow);
		}
		// Set after the loop so the final state does not depend on the handleTable calls fired by
		// each addRow.
		buttonRemove.setEnabled(enableContainer);
		buttonAdd.setEnabled(enableContainer);
		return error;
	}


	/**
	 * Returns true when a row fails validation. In that case an error dialog has been shown, the
	 * offending row is selected, and the activity is left unchanged. The TimeConstraints is
	 * replaced only after every row passes.
	 */
	protected boolean guiToData( Object obj ) {
		boolean error = false;
		// Ends any open edit first, so the value still in an editor reaches the model before rows
		// are read.
		if ( table.isEditing() )
			//stop cell editing
			table.editingStopped(new ChangeEvent(table));
		Activity a = (ActivityData)obj;
		TimeConstraints tc = new TimeConstraints();
		String start_day = null;
		String end_day = null;
		long start_time = 0;
		long end_time = 0;
		int start_day_of_week = 0;
		int end_day_of_week = 0;

		Vector tmpVector = tableModel.getDataVector();
		// Rows are read straight from the model's data vector, in display order.
		for(int cont0 = 0; cont0 < tmpVector.size(); cont0++){

			Vector vector = (Vector)tmpVector.elementAt(cont0);
			start_day = (String)vector.elementAt(0);
			end_day = (String)vector.elementAt(2);
			start_day_of_week = getDayFromDayDescription( start_day );
			end_day_of_week = getDayFromDayDescription( end_day );

			Date startTime = (Date)vector.elementAt(1);
			start_time = startTime.getTime();
			Date endTime = (Date)vector.elementAt(3);
			end_time = endTime.getTime();


			//verifies that exists 2 rows equal

			for(int cont = 0; cont < tmpVector.size(); cont++){
				// Each row is compared with every other row, so n rows cost n times n comparisons.
				Vector tmpVector1 = (Vector)tmpVector.elementAt(cont);
				String tmp_start_day = (String)tmpVector1.elementAt(0);
				String tmp_end_day = (String)tmpVector1.elementAt(2);
				int tmp_start_day_of_week = getDayFromDayDescription( tmp_start_day );
				int tmp_end_day_of_week = getDayFromDayDescription( tmp_end_day );
				long tmp_start_time = ((Date)tmpVector1.elementAt(1)).getTime();
				long tmp_end_time = ((Date)tmpVector1.elementAt(3)).getTime();
				// Days are compared as indices and times as exact milliseconds, and the row is
				// never compared with itself. Example: if rows 0 and 2 are identical, the check
				// for row 0 selects row 2.
				if(start_day_of_week == tmp_start_day_of_week && start_time == tmp_start_time && end_day_of_week == tmp_end_day_of_week && end_time == tmp_end_time && cont0 != cont){
					Tool.showErrorDialog(this, DUPLICATE_ROWS);
					table.setRowSelectionInterval(cont, cont);
					return true;
				}
			}

			ExecutionWindow ew = null;
			try
			{

				// Only hour and minute in the default time zone are passed on. Seconds and the
				// date part of the cell's Date are dropped.
				Calendar cal = Calendar.getInstance();

				cal.setTime(startTime);
				int start_hour = cal.get(Calendar.HOUR_OF_DAY);
				int start_minute = cal.get(Calendar.MINUTE);

				cal.setTime(endTime);
				int end_hour = cal.get(Calendar.HOUR_OF_DAY);
				int end_minute = cal.get(Calendar.MINUTE);

				// The same day and the same clock time make a zero-length window. Example: Monday
				// 08:30 to Monday 08:30 is rejected, but Tuesday 08:30 to Monday 08:30 passes this
				// check.
				if(start_day_of_week == end_day_of_week && start_hour == end_hour && start_minute == end_minute) {
					//Use must selected correct time data
					Tool.showErrorDialog(this, START_TIME_EQUAL_END_TIME);
					table.setRowSelectionInterval(cont0, cont0);
					return true;
				}
				// The constructor can reject the values by throwing IllegalArgumentException,
				// which is handled below.
				ew = new ExecutionWindow(
					start_day_of_week,
					start_hour,
					start_minute,
					end_day_of_week,
					end_hour,
					end_minute );

			}catch(IllegalArgumentException e){
				// Messages are matched by exact text and turned into localized dialogs, with the
				// failing row selected.
				if((e.getMessage()).equals("Start_time after end_time")){
					Tool.showErrorDialog(this, START_TIME_AFTER_END_TIME);
					table.setRowSelectionInterval(cont0, cont0);
					return true;
				}
				else if((e.getMessage()).equals("Start_time equal end_time")){
					Tool.showErrorDialog(this, START_TIME_EQUAL_END_TIME);
					table.setRowSelectionInterval(cont0, cont0);
					return true;
				}
			}
			tc.addWindow( ew );
		}
		// An empty table clears the activity's constraints instead of storing an empty
		// TimeConstraints.
		if(table.getRowCount() != 0)
			a.setTimeConstraints( tc );
		else a.setTimeConstraints( null );
		return error;
	}


	/**
	 * Cell editor whose value is the Date held by a WDDateTimeTextField, not its text.
	 */
	static class DateTimeCellEditor extends DefaultCellEditor{

		private WDDateTimeTextField textField;
		final ExecutionTimeDialog dialog;

		public DateTimeCellEditor(ExecutionTimeDialog dial, WDDateTimeTextField tf) {
			super(tf);
			dialog = dial;
			textField = tf;
			// DefaultCellEditor registered its own delegate as the field's action listener. That
			// delegate is swapped for one that reads and writes a Date, then registered again so
			// Enter still ends editing through it.
			textField.removeActionListener(delegate);
			delegate = new EditorDelegate() {
				public void setValue(Object value) {
					textField.setDate((java.util.Date)value);
				}
				public Object getCellEditorValue() {
					return textField.getDate();
				}
			};
			textField.addActionListener(delegate);

			// While a time is typed or set, Add is enabled unless the text matches the listed time
			// string and the last model row is still a placeholder. Remove follows the current row
			// selection. Deletions do not change the buttons.
			textField.getDocument().addDocumentListener(new DocumentListener(){
				public void insertUpdate(DocumentEvent e){
					String text = textField.getText();
					if(!text.equals(" 00:00"))
						dialog.buttonAdd.setEnabled(dialog.enableContainer);
					else{
						// Reads the last row from the model, so the value being edited is not yet
						// part of this check.
						int numRows = dialog.tableModel.getRowCount();
						String start_day = (String)dialog.tableModel.getValueAt(numRows-1, 0);
						Date startTime = (Date)dialog.tableModel.getValueAt(numRows-1, 1);
						String end_day = (String)dialog.tableModel.getValueAt(numRows-1, 2);
						Date endTime = (Date)dialog.tableModel.getValueAt(numRows-1, 3);
						if(start_day.equals(EXECUTION_TIME_MONDAY) && startTime.getTime() == dialog.timeZero.getTime() && end_day.equals(EXECUTION_TIME_MONDAY) && endTime.getTime() == dialog.timeZero.getTime())
							dialog.buttonAdd.setEnabled(false);
					}
					if(dialog.table.getSelectedRow() != -1)
						dialog.buttonRemove.setEnabled(dialog.enableContainer);
					else dialog.buttonRemove.setEnabled(false);
				}
				public void removeUpdate(DocumentEvent e){};
				public void changedUpdate(DocumentEvent e){};
			});


		}
	}

	/**
	 * Leaves day columns as plain text and shows time columns through
	 * WDTimeChooserPanel.formatTime.
	 */
	static class DateTimeCellRenderer extends DefaultTableCellRenderer {
		private final ExecutionTimeDialog dialog;
		DateTimeCellRenderer(ExecutionTimeDialog dial){
			dialog= dial;
		}
		public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {


			JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			// Columns 0 and 2 hold day strings; every other column is cast to Date.
			if(column == 0 || column == 2) return label ;
			String text = com.syrerio.apm.util.gui.widget.WDTimeChooserPanel.formatTime((java.util.Date)value);
			label.setText(text);
			return label;
		}
	}


}
