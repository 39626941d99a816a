/*
 * A dialog for editing name/value pairs in a two-column table, loaded from a Hashtable by
 * dataToGui and written back by guiToData. In editor mode the first three rows are fixed
 * TARGET_LIST, DEPOT_LIST and ORIGINATOR entries shown as calculated at runtime. Cell editing and
 * row removal are blocked for them, and saving skips them. handleTable recomputes whether Add and
 * Remove are enabled and which name is shown as the selected variable. It runs on every model
 * change, row-selection change and column-selection change. getVariable turns that name into a
 * "$(name)" reference.
 */
package com.syrerio.apm.util.gui.widget;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Dialog for editing a table of variable names and values.
 */
public class WDVariablesDialog extends DialogBase implements Constants{
	public static final String bin_copyright = "\n\n" +
                                 "Licensed Materials - Property of IBM \n" +
                                 "5698-SWD \n" +
                                 "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
                                 "US Government Users Restricted Rights - Use, duplication or \n" +
                                 "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";     
         

	//constants
	private static ResourceBundle nlsResources=null;
	private static ResourceBundle resources=null; 

	static {
		try {
			// Both bundles are loaded once, for the default locale, when the class loads. Static
			// initialisers run in textual order, so this block runs before the string constants
			// below read nlsResources.
			nlsResources=(ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.util.gui.widget.WidgetNLSResources", Locale.getDefault());
			resources=(ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.util.gui.widget.WidgetResources", Locale.getDefault());
		} catch(Exception e){
			System.out.println("Error loading resources ...");
			System.out.println(e);
		}
	}
	private final static String WD_VARIABLES_VARIABLES = nlsResources.getString("WDVariablesVariables");
	private final static String WD_VARIABLES_ADD = nlsResources.getString("WDVariablesAdd");
	private final static String WD_VARIABLES_REMOVE = nlsResources.getString("WDVariablesRemove");
	private final static String WD_VARIABLES_NAME = nlsResources.getString("WDVariablesName");
	private final static String WD_VARIABLES_VALUE = nlsResources.getString("WDVariablesValue");
	private final static String CALCULATE_AT_RUNTIME = nlsResources.getString("CalculateAtRuntime");
	private final static String VARIABLE_VALUES_INCORRECT = nlsResources.getString("VariableValuesIncorrect");
	private final static String VARIABLE_NAME_INCORRECT = nlsResources.getString("VariableNameIncorrect");
	private final static String VARIABLE_NAME_DUPLICATE = nlsResources.getString("VariableNameDuplicate");

	/**
	 * Column headers; the name column is later looked up by this label through table.getColumn.
	 */
	private final static String COLUMN_LABELS[] = {WD_VARIABLES_NAME, WD_VARIABLES_VALUE};

	//variables
	private JTextField textMessage;
	private JTextField textVar;
	private JTable table;
	private DefaultTableModel tableModel;
	private JButton buttonAdd;
	private JButton buttonRemove;
	private JScrollPane scrollPane;
	
	public class ActionAdapter implements ActionListener{
		public void actionPerformed(ActionEvent e){
			handleActionPerformed(e);
		}
	}

	// selects the last row and scrolls to the bottom of the table
	static private class MoveScroll extends Thread{
		/**
		 * Used only as a Runnable passed to SwingUtilities.invokeLater, so run() executes on the
		 * event thread and the thread is never started.
		 */
		final private WDVariablesDialog dialog;
		private MoveScroll(WDVariablesDialog d){
			dialog=d;
		}

		public void run(){
			dialog.table.clearSelection();
			// handleActionPerformedVarAdd leaves at least one row before queuing this, so the
			// last-row index is not negative.
			dialog.table.setRowSelectionInterval(dialog.table.getRowCount() -1, dialog.table.getRowCount() -1);
			int max =	dialog.scrollPane.getVerticalScrollBar().getMaximum();
			// Setting the scrollbar to its maximum scrolls to the bottom; the bounded model keeps
			// the value within range.
			dialog.scrollPane.getVerticalScrollBar().setValue(max);
		}		
		
	}

	/**
	 * Controls whether the "Selected variable" label and text field are visible.
	 */
	private boolean showSelected = true;
	/**
	 * Turns on the fixed first three rows and the guards that protect them.
	 */
	private boolean isEditor = false;
	private ActionAdapter actionAdapter=new ActionAdapter();	

	//methods

	//BEGIN constructor section------------------------------------------------

        public WDVariablesDialog(Frame frame, boolean showSelected){
        	// Delegates with editor mode off.
        	this(frame, showSelected, false);
	}

        public WDVariablesDialog( boolean showSelected){
		// Delegates with editor mode off.
		this(showSelected, false);
	}

        public WDVariablesDialog(Frame frame, boolean showSelected, boolean isEditor){
        	// The frame goes to DialogBase; the rest matches the no-frame constructor below.
        	super(frame);
		this.showSelected=showSelected;
		this.isEditor=isEditor;
		setTitle(WD_VARIABLES_VARIABLES);
		setResizable(true);
			
		JPanel variablesPanel=preparePanelDefinitionVariables();
		super.getCenterPanel().setLayout(new BorderLayout());
		super.getCenterPanel().add( BorderLayout.CENTER, variablesPanel );
		pack();
	}

        public WDVariablesDialog(boolean showSelected, boolean isEditor){
		// The same setup as the frame constructor, but DialogBase is built without a frame.
		this.showSelected=showSelected;
		this.isEditor=isEditor;
		setTitle(WD_VARIABLES_VARIABLES);
		setResizable(true);
			
		JPanel variablesPanel=preparePanelDefinitionVariables();
		super.getCenterPanel().setLayout(new BorderLayout());
		super.getCenterPanel().add( BorderLayout.CENTER, variablesPanel );
		pack();
	}

        public JPanel preparePanelDefinitionVariables(){

	        JPanel jPanelDefinitionVariables= new JPanel();
		jPanelDefinitionVariables.setBorder(new EmptyBorder(4,4,4,4));
		jPanelDefinitionVariables.setLayout( new GridBagLayout() );
                // The model is created before either table branch, so both table kinds and all
                // listeners share it.
                tableModel = new DefaultTableModel(COLUMN_LABELS,0);

		Tool.addToGridBagLayout(jPanelDefinitionVariables, new WDHeading(WD_VARIABLES_VARIABLES),
		                0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                        	1.0f, 0.0f, 10,5,0,5);
		// In editor mode rows 0-2 are read-only to match the fixed entries dataToGui puts there.
		if (isEditor)
			table=new JTable(tableModel){
			
				//returns true for cells that are different from special entrys : TARGET_LIST, DEPOT_LIST, ORIGINATOR
				//first, second, third row
				public boolean isCellEditable(int row, int col){
					return !(row==0 || row==1 || row==2);
				}
			};
		else
			table=new JTable(tableModel);
		table.setRowHeight(20);
                // The name column has no header renderer of its own by default, so the header's
                // shared default renderer is used. Setting its height to 20 matches the row
                // height.
                DefaultTableCellRenderer tableCellRenderer =
                                  (DefaultTableCellRenderer)table.getColumn(WD_VARIABLES_NAME).getHeaderRenderer();
                if (tableCellRenderer==null){
                        tableCellRenderer =(DefaultTableCellRenderer)table.getTableHeader().getDefaultRenderer();
                }
                tableCellRenderer.setPreferredSize(new Dimension(tableCellRenderer.getPreferredSize().width, 20));
		// Edits, added rows and removed rows all arrive here and refresh the button states.
		table.getModel().addTableModelListener(new TableModelListener(){
			public void tableChanged(TableModelEvent e ){
	                	handleTable();
			}
                });

                table.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
                        public void valueChanged(ListSelectionEvent e){
                		handleTable();
                	}
        	});

                // Only column-selection changes matter; the other callbacks are intentionally
                // empty.
                table.getColumnModel().addColumnModelListener(new TableColumnModelListener(){
                        public void columnMoved(TableColumnModelEvent tableColumnModelEvent){
                        }
                        public void columnAdded(TableColumnModelEvent tableColumnModelEvent){
                        }
                        public void columnRemoved(TableColumnModelEvent tableColumnModelEvent){
                        }
                        public void columnMarginChanged(ChangeEvent changeEvent){
                        }
                        public void columnSelectionChanged(ListSelectionEvent listSelectionEvent){
                		handleTable();
                        }
                });

		table.getColumnModel().getColumn(0).setPreferredWidth( 2*table.getColumnModel().getColumn(0).getPreferredWidth());
		// Uses the already doubled name width, so the value column is four times the original. A
		// default width of 75 gives 150 for the name column and 300 for the value column.
		table.getColumnModel().getColumn(1).setPreferredWidth( 2*table.getColumnModel().getColumn(0).getPreferredWidth());

		JPanel pad=new JPanel
		(new BorderLayout());
		scrollPane=new JScrollPane(table,
                        ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// The preferred, minimum and maximum sizes are all fixed at 450x150.
		scrollPane.setPreferredSize(new Dimension(450,150));
		scrollPane.setMinimumSize(new Dimension(450,150));
		scrollPane.setMaximumSize(new Dimension(450,150));
		pad.add(scrollPane);
		pad.setOpaque(true);
		pad.setBackground(Color.white);
		// Row 1 has weights 1.0 in both directions, so the table takes any extra space when the
		// dialog is resized.
		Tool.addToGridBagLayout(jPanelDefinitionVariables, pad, 0, 1, 0, 1, GridBagConstraints.BOTH,
					GridBagConstraints.NORTH, 1.0f, 1.0f,
					15, 20, 0, 20 );

		buttonAdd = new JButton( WD_VARIABLES_ADD );
		Tool.addToGridBagLayout( jPanelDefinitionVariables, buttonAdd, 0, 2, 1, 1,
			GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0f, 0.0f, 5, 20, 0, 5 );
		buttonAdd.addActionListener(actionAdapter);

		buttonRemove = new JButton( WD_VARIABLES_REMOVE );
		Tool.addToGridBagLayout( jPanelDefinitionVariables, buttonRemove, 1, 2, 1, 1,
			GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0f, 0.0f, 5, 0, 0, 20 );
		buttonRemove.addActionListener(actionAdapter);
		JLabel tmpLabel=new JLabel("Selected variable");
		Tool.addToGridBagLayout(jPanelDefinitionVariables, tmpLabel , 0, 3, 1, 1,GridBagConstraints.NONE,
        				GridBagConstraints.NORTHWEST, 0, 0, 10, 20, 0,0);
		
		// Hiding only affects display; handleTable still updates textVar, so getVariable works
		// when the field is hidden.
		tmpLabel.setVisible(showSelected);
		textVar = new JTextField();
		Tool.addToGridBagLayout(jPanelDefinitionVariables, textVar , 1, 3, 1, 1,
                                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 
        			1.0f, 1.0f, 5, 10, 0, 20);

		textVar.setVisible(showSelected);
	
		return jPanelDefinitionVariables;
		
	}         
            
	//END constructor section--------------------------------------------------

	public void handleActionPerformed(ActionEvent e){
			// Two independent checks; a source matches at most one button.
			Object source = e.getSource();
			if (source == buttonAdd){
				handleActionPerformedVarAdd();
			}
			if (source == buttonRemove){
				handleActionPerformedVarRemove();
			}
	}

		public void handleActionPerformedVarAdd(){
			// Ends an open edit so the typed text is in the model before the last row is checked.
			if (table.isEditing()){
				table.getCellEditor().stopCellEditing();
			}	
			Vector rowVector = new Vector();
			int count=tableModel.getRowCount();
			
			// a new row is only added when the last row is filled in
			if(count==0){
				rowVector.addElement("");
				rowVector.addElement("");
				tableModel.addRow(rowVector);
				table.repaint();
			} else {
				// For example, a last row of ("A","") adds nothing; both cells must be non-empty.
				if ((!tableModel.getValueAt(count-1,0).equals("")) &&
				(!tableModel.getValueAt(count-1,1).equals("")))
				{	
					rowVector.addElement("");
					rowVector.addElement("");
					tableModel.addRow(rowVector);
					table.repaint();
				}
			}
			// Queued even when no row was added, so the last row is reselected and scrolled into
			// view after the current event.
			SwingUtilities.invokeLater( new MoveScroll(this));
		}

		

		public void handleActionPerformedVarRemove(){
			// Commits an open edit before rows shift under the editor.
			if (table.isEditing()){
				table.getCellEditor().stopCellEditing();
			}
			int selectedRows[]=table.getSelectedRows();
			// getSelectedRow is the lowest selected index, so only a selection that starts at row
			// 0, 1 or 2 is refused.
			if (isEditor){
				if (table.getSelectedRow()==0 || table.getSelectedRow()==1 || table.getSelectedRow()==2)
					return;
			};

			// Removes from the highest selected index down, so earlier indices stay valid. For
			// rows {1,4}, row 4 goes first, then row 1.
			for (int i=table.getSelectedRowCount(); i > 0; i--){

				tableModel.removeRow(selectedRows[i-1]);
			}
			// This runs after the removals have already triggered handleTable, so Remove stays off
			// until the next selection event.
			buttonRemove.setEnabled(false);
		}

		public void handleTable(){
				// remove button
				buttonRemove.setEnabled(false);
				// Both buttons start disabled and are re-enabled only when the rules below allow
				// it.
				buttonAdd.setEnabled(false);
				if (isEditor){
					// Finds whether any row is selected, then tests the lowest selected row. In
					// editor mode, Remove is enabled only when that row is 3 or higher.
					for (int i=0;i<table.getRowCount();i++)
					if (table.isRowSelected(i)) {
						if (table.getSelectedRow()!=0 && table.getSelectedRow()!=1 && table.getSelectedRow()!=2)
							buttonRemove.setEnabled(true);
						break;
					}
				}else if(table.getSelectedRowCount() >0) {
					buttonRemove.setEnabled(true);
				}

				// add button
				if (table.getRowCount()==0){
					buttonAdd.setEnabled(true);
					return;
				}
				// Same rule as handleActionPerformedVarAdd: Add is enabled only when both cells of
				// the last row are non-null and non-empty.
				if (tableModel.getValueAt(table.getRowCount() -1, 1)!=null &&
				!tableModel.getValueAt(table.getRowCount()-1,1).equals("") &&
				tableModel.getValueAt(table.getRowCount()-1,0)!=null &&
				!tableModel.getValueAt(table.getRowCount()-1,0).equals(""))
					buttonAdd.setEnabled(true);

				// textVar follows the selected row. The row-count test covers a
				// selection index beyond the model's last row.
				if (table.getSelectedRow()!=-1 && tableModel.getRowCount()>table.getSelectedRow()){
					// A null name leaves textVar unchanged.
					if (table.getSelectedRow()!=-1 && tableModel.getValueAt(table.getSelectedRow(),0)!=null)
						textVar.setText((String)tableModel.getValueAt(table.getSelectedRow(),0));
				}else{
					textVar.setText("");
				}
		}

		/**
		 * For example, "HOME" gives "$(HOME)", and an empty field gives "".
		 */
		public String getVariable(){
		 	if(textVar.getText().equals("")) return "";
			return "$("+textVar.getText()+")";
		}

		/**
		 * Expects a Hashtable of String names to String values. Rows follow the Hashtable's
		 * enumeration order, not insertion order, and the method returns false unconditionally.
		 */
		public boolean dataToGui(Object data){
			Hashtable hashtable=(Hashtable)data;

			// Clearing the rows fires model events, which run handleTable.
			tableModel.setNumRows(0);

			// These three rows fill indices 0-2, which isCellEditable, the remove guard and
			// handleTable treat as fixed.
			if (isEditor){
				Vector vector=new Vector();
				vector.addElement("TARGET_LIST");
				vector.addElement(CALCULATE_AT_RUNTIME);
				Vector vector2=new Vector();
				vector2.addElement("DEPOT_LIST");
				vector2.addElement(CALCULATE_AT_RUNTIME);
				Vector vector3=new Vector();
				vector3.addElement("ORIGINATOR");
				vector3.addElement(CALCULATE_AT_RUNTIME);
				tableModel.addRow(vector);
				tableModel.addRow(vector2);
				tableModel.addRow(vector3);
			}			
			Enumeration enumeration=hashtable.keys();
			while(enumeration.hasMoreElements()){
				Vector vector=new Vector();
				String key=(String)enumeration.nextElement();
				String value=(String)hashtable.get(key);
				// In editor mode, stored special keys and their %-wrapped forms are skipped so
				// they do not repeat the fixed rows.
				if (isEditor && (key.equals("TARGET_LIST") || key.equals("DEPOT_LIST") || key.equals("ORIGINATOR")
				|| key.equals("%TARGET_LIST%") || key.equals("%DEPOT_LIST%")))
					continue;
				vector.addElement(key);
				vector.addElement(value);
				tableModel.addRow(vector);
			}
			// Selects the first row when there is one; handleTable below then recomputes both
			// buttons.
			if (tableModel.getRowCount()!=0){
                		table.setRowSelectionInterval(0,0);
                		buttonRemove.setEnabled(true);
        		}else
        			buttonRemove.setEnabled(false);
			handleTable();
			return false;
		}

		/**
		 * Returns true after showing an error and false when every row is saved. The map is
		 * cleared first, so after an error it holds only the rows accepted before the bad one.
		 */
		public boolean guiToData(Object data){
			if (table.isEditing()){
				table.getCellEditor().stopCellEditing();
			}
			// This local Hashtable shadows the JTable field for the rest of the method.
			Hashtable table=(Hashtable)data;
			table.clear();
			//special keys	
			
			Vector globalDataVector=tableModel.getDataVector();
			for(int i=0;i<globalDataVector.size();i++){
				Vector vector=(Vector)globalDataVector.elementAt(i);
				String key=(String)vector.elementAt(0);
				
				// Special names are skipped case-insensitively in every mode, whereas dataToGui
				// filters them only in editor mode and by exact match.
				if (key.equalsIgnoreCase("TARGET_LIST")||
				key.equalsIgnoreCase("ORIGINATOR")||
				key.equalsIgnoreCase("DEPOT_LIST"))
					continue;

				String value=(String)vector.elementAt(1);
				// One row with an empty name or value rejects the save; for example, ("X","")
				// shows the error and returns true.
				if (key.equals("") || value.equals("")){
					Tool.showErrorDialog( this, VARIABLE_VALUES_INCORRECT );
					return true;
				}
				// Duplicates are exact-case Hashtable key matches, so "a" and "A" are both kept.
				if (table.containsKey(key)){
					Tool.showErrorDialog( this, VARIABLE_VALUES_INCORRECT+"\n"+VARIABLE_NAME_DUPLICATE );
					return true;
				}
				table.put(key,value);
			}
			// Reached only when every non-special row had a name and value and no name repeated.
			return false;
		}
}
