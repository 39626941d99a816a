package com.syrerio.apm.preparation;

import com.syrerio.apm.data.ActivityData;
import com.syrerio.apm.data.ActivityPlanData;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDHeading;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
  * Dialog to sort the activity plan.
  *
  * A JTable is used to display the activity plan from the beginning
  * to the end.
  * You can change the order of the activity in the plan using the
  * up and down buttons.
  *
  * Constants:
  * SORT_TITLE: title of dialog.
  * SORT_INSERT: Label of the insert column
  * SORT_NAME: Label of the name column
  *
**/
public class SortActivityDialog extends DialogBase implements Constants {
 
    final static public String bin_copyright = 
    "\n" +
    "\nLicensed Materials - Property of Acme Software " +
    "\n5698-SWD " +
    "\n(C)Copyright Acme Software 2000, 2002 All Rights Reserved. " +
    "\nUS Government Users Restricted Rights - Use, duplication or " +
    "\ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n"  + 
    "\n";

   private static ResourceBundle nlsResources=null; 
   private static ResourceBundle resources=null;

   static{
      // This block must stay above the static labels below, because static initializers run in
      // textual order and those labels read nlsResources. A bundle that is not a
      // ListResourceBundle fails the cast, and that exception is caught here.
      try {
         nlsResources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.preparation.NLSResources", Locale.getDefault());
         resources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.preparation.Resources", Locale.getDefault());

      } catch (Exception e) {
         System.out.println("Resources could not be loaded."+e);
      }
   }

   private final ImageIcon BUTTON_ICON_UP = (ImageIcon) resources.getObject("ButtonIconUp");
   private final ImageIcon BUTTON_ICON_DOWN = (ImageIcon) resources.getObject("ButtonIconDown"); 
   /**
    * SORT_INSERT is also the column identifier passed to table.getColumn, so the header label and
    * that lookup always use the same string.
    */
   private static final String SORT_TITLE =
     " "+ nlsResources.getString("SortTitle");
   private static final String SORT_INSERT =
     " "+ nlsResources.getString("SortInsert");
   private static final String SORT_NAME=
     " "+ nlsResources.getString("SortName");

   /**
    * Column order is fixed: index 0 holds the position number and index 1 holds the ActivityData.
    * The swap handlers and the cell renderer read column 1.
    */
   private static final String[] COLUMN_LABELS={SORT_INSERT, SORT_NAME};
   /**
    * Field initializers run before the constructor body, so both listeners exist by the time
    * preparePanelCenter registers them.
    */
   private SortActivityDialog.ActionAdapter actionAdapter = new ActionAdapter();
   private ListSelectionAdapter listSelectionAdapter = new ListSelectionAdapter();
   private JTable table;
   private JPanel tablePanel;
   private DefaultTableModel tableModel;
   private JScrollPane tableScrollPane;
   private JButton buttonDown;
   private JButton buttonUp;
   private Vector activities = new Vector();
   private ActivityPlanData activityPlan;

   
   /**
     * Creates the dialog.
     * @param frame the handler frame. 
    **/ 
   public SortActivityDialog(Frame frame) {
      super(frame);
      setTitle(SORT_TITLE);
      setSize(450, 300);
      setResizable(true);
      JPanel panel =preparePanelCenter();
      super.getCenterPanel().setLayout(new BorderLayout());
      super.getCenterPanel().add("Center", panel);
   }
   
   /**
     * Builds the panel of the dialog.
     * @return the built panel of the dialog
   **/
   private JPanel preparePanelCenter() {
      JPanel panel=new JPanel();
      panel.setBorder(new EmptyBorder(4,4,0,4));
      panel.setLayout(new GridBagLayout());
      Tool.addToGridBagLayout(panel, 
                              new WDHeading(SORT_TITLE), 
                              0, 
                              0, 
                              0, 
                              1, 
                              GridBagConstraints.HORIZONTAL, 
                              GridBagConstraints.NORTHWEST, 
                              1.0, 
                              0.0, 
                              10, 
                              5, 
                              0, 
                              5);
       
      tableModel=new DefaultTableModel(COLUMN_LABELS, 0);
      table=new JTable(tableModel){
         // Rows change only through the up and down buttons, never by editing a cell.
         public boolean isCellEditable(int i, int j) {    // non-editable cells
                return false;
            }
      };
        
      ListSelectionEvent lse= new javax.swing.event.ListSelectionEvent(table,
                                                                       0,
                                                                       table.getRowCount(),
                                                                       true);
      table.setRowHeight(20);
      DefaultTableCellRenderer renderer;
      // getColumn looks a column up by its identifier, which for this model is the header label.
      // Columns have no header renderer by default, so the table header's shared default renderer
      // is resized instead, and every header cell gets the 20 pixel row height.
      TableColumn column = table.getColumn(SORT_INSERT);
      renderer = (DefaultTableCellRenderer)column.getHeaderRenderer();
      if(renderer==null){
         renderer = (DefaultTableCellRenderer)table.
                       getTableHeader().getDefaultRenderer();
         System.out.println("renderer: "+renderer);
      }
      renderer. setPreferredSize(
                  new Dimension(renderer.getPreferredSize().width,20));
      // DefaultTableModel reports Object as the class of every column, so this renderer draws both
      // columns.
      table.setDefaultRenderer(Object.class, 
                               new SortActivityDialog.
                               ConfigurationElementTableCellRenderer(this));                          

      table.setAutoCreateColumnsFromModel(true);
      table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      table.getTableHeader().setReorderingAllowed(false);
      // Single selection means each up or down press moves exactly one row.
      table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      ListSelectionModel rowSM = table.getSelectionModel();
      rowSM.addListSelectionListener(listSelectionAdapter);

      // The two columns must already have been built from the model before this call.
      manageWidthColumn();   
      tableScrollPane=new JScrollPane(table);
      tableScrollPane.setPreferredSize(new Dimension(300,300));
      tableScrollPane.setMinimumSize(new Dimension(300,300));
      tableScrollPane.setMaximumSize(new Dimension(300,300));
      tablePanel=new JPanel(new BorderLayout());
      tablePanel.add(tableScrollPane);
      tablePanel.setOpaque(true);
      tablePanel.setBackground(Color.white);

      Tool.addToGridBagLayout(panel, 
                              tablePanel, 
                              0, 
                              1, 
                              1,  
                              0, 
                              GridBagConstraints.BOTH,
                              GridBagConstraints.NORTHWEST, 
                              1.0, 
                              1.0, 
                              10, 
                              20, 
                              10, 
                              20);

      buttonUp = new JButton(BUTTON_ICON_UP);
      Tool.addToGridBagLayout(panel,
                              buttonUp,
                              1,
                              2,
                              1,
                              1,
                              GridBagConstraints.NONE,
                              GridBagConstraints.SOUTHEAST,
                              0.0,
                              1.0,
                              10,
                              0,
                              0,
                              1);
      buttonUp.addActionListener(actionAdapter);

      buttonDown = new JButton(BUTTON_ICON_DOWN);
      Tool.addToGridBagLayout(panel, 
                              buttonDown, 
                              1, 
                              3, 
                              1, 
                              1, 
                              GridBagConstraints.NONE,
                              GridBagConstraints.SOUTHEAST, 
                              0.0, 
                              0.0, 
                              10, 
                              0, 
                              10, 
                              1);
      buttonDown.addActionListener(actionAdapter);

      return panel;
   }
   
   /**
     * Sizes the insert and name columns of the table. The insert column
     * is 50 pixels width and the name column is 200 pixels width.
   **/
   private void manageWidthColumn(){
      TableColumn column=null;
      // This loop assumes the model has exactly the two columns of COLUMN_LABELS.
      for (int j=0; j<2; j++){
         column=table.getColumnModel().getColumn(j);
         if (j==0){
            column.setPreferredWidth(50);
         }else{
            column.setPreferredWidth(200);
         }

      }//for 
   }

   /**
     * Handles button actions.
     * @param e The performed action.
   **/
   private void handleActionPerformed(ActionEvent e) {
      Object sender = e.getSource();
      if (sender == buttonDown) {
         handleButtonDown(e);
      }// end buttonDown

      if (sender == buttonUp) {
         handleButtonUp(e);
      }// end buttonUp

   }
  
   /**
     * Button down listener.
     * If the down button is clicked the selected activity is swaped
     * with the next one in the table.
     * @param e The performed action.
   **/
   private void handleButtonDown(ActionEvent e) {
      // The activity IDs are swapped as well as the rows, so the ascending ID order that
      // makmakeTable rebuilds matches the new display order. For example, with ID 7 at row 2 and
      // ID 9 at row 3, after the press the moved activity has ID 9 and sits at row 3. Column 0
      // keeps its position numbers. Moving the selection fires handleValueChanged, which sets the
      // buttons again.
      if (table.getSelectedRow() != -1) {
         int row = table.getSelectedRow();
         if (row != table.getRowCount() - 1) {
            ActivityData activity0 = (ActivityData) table.getValueAt(row, 1);
            ActivityData activity1 = (ActivityData) table.getValueAt(row + 1, 1);
            int ix0 = activity0.getActivityID();
            int ix1 = activity1.getActivityID();
            activity0.setActivityID(ix1);
            activity1.setActivityID(ix0);
            //updating the hashtable
            Hashtable hash = activityPlan.getActivityNamesById();
            // Each swapped ID is mapped to the name of the activity that now holds it, which keeps
            // the names-by-ID table in step with the IDs.
            hash.put(new Integer(ix1), activity0.getName());
            hash.put(new Integer(ix0), activity1.getName());
            table.setValueAt(activity0, row + 1, 1);
            table.setValueAt(activity1, row, 1);
            // The selection follows the moved activity, so repeated presses keep moving the same
            // activity.
            table.setRowSelectionInterval(row + 1, row + 1);
         }//if no last row
      }// if a row is selected
   }

   /**
     * Button up listener.
     * If the up button is clicked the selected activity is swaped
     * with the previous one in the table.
     * @param e The performed action.
   **/
   private void handleButtonUp(ActionEvent e) {
      if (table.getSelectedRow() != -1) {
         int row = table.getSelectedRow();
         // This mirrors handleButtonDown: the first row has no predecessor to swap with.
         if (row != 0) {
            ActivityData activity0 = (ActivityData) table.getValueAt(row - 1, 1);
            ActivityData activity1 = (ActivityData) table.getValueAt(row, 1);
            int ix0 = activity0.getActivityID();
            int ix1 = activity1.getActivityID();
            activity0.setActivityID(ix1);
            activity1.setActivityID(ix0);
            //updating the hashtable
            Hashtable hash = activityPlan.getActivityNamesById();
            hash.put(new Integer(ix1), activity0.getName());
            hash.put(new Integer(ix0), activity1.getName());
            table.setValueAt(activity0, row, 1);
            table.setValueAt(activity1, row - 1, 1);
            table.setRowSelectionInterval(row - 1, row - 1);
          }  //if
      }// if a row is selected

   }
   /**
     * Listens to the changes of the row selection.
     * The down button does not enabled if the last row or none is selected.
     * The up button does not enabled if the first row or none is selected.
     * @param e the list selection event.
   **/
   public void handleValueChanged(ListSelectionEvent e){
      // Both buttons are enabled first, and then an end row switches one of them off, so this
      // order must be kept. A table with a single row disables both. An empty table gives -1 for
      // both the selection and the last index, so both stay off.
      if (table.getSelectedRow()== -1){
         buttonUp.setEnabled(false);
         buttonDown.setEnabled(false);
      }else{
         buttonUp.setEnabled(true);
         buttonDown.setEnabled(true);
      }

      if (table.getSelectedRow()==table.getRowCount()-1)
         buttonDown.setEnabled(false);
      if (table.getSelectedRow()==0)
         buttonUp.setEnabled(false);
   }
   
   /**
     * Creates the table from the activityList, ordered by activity ID.
     * The last activity is not shown.
     * @param activityList The vector of activity currently added.
     * If it is null the table stays empty.
   **/ 
   private void makeTable(Vector activityList){
      //cancel the previous entries 
      tableModel.setNumRows(0);
      int count=0;
      Enumeration values;

      // The old rows are cleared before this check, so a null list leaves an empty table.
      if (activityList == null)
         return; 

      Vector keysData = new Vector();
      Vector rowVector = null;
      Hashtable hash = new Hashtable();
      ActivityData activity = null;

      if (!activityList.isEmpty()){
         values = activityList.elements();
         while (values.hasMoreElements()){
            activity = (ActivityData) values.nextElement();
            // The last activity is left out of the table, so it can never be moved.
            if (!activity.isLastActivity()) {
               keysData.addElement(Integer.toString(activity.getActivityID()));
               // Keys are decimal strings of the IDs. If two activities share an ID, the hashtable
               // keeps only the later one, so that activity fills two rows.
               hash.put(Integer.toString(activity.getActivityID()), activity);
            }//if not last activity
         }//end while
      }//if

      String minimum = null;
      // This is a selection sort: each pass takes the smallest remaining ID, so rows come out in
      // ascending ID order with positions numbered from 0. The cost grows with the square of the
      // activity count.
      while(!keysData.isEmpty()){
         rowVector = new Vector();

         minimum = getMinimum(keysData);
         activity = (ActivityData)hash.get(minimum);
         rowVector.addElement(String.valueOf(count++));
         rowVector.addElement(activity);
         tableModel.addRow(rowVector);
         // removeElement drops only the first equal key, so each pass removes one key.
         keysData.removeElement(minimum);
         this.table.repaint();
      }// while not hash empty
   
   }
   
   /**
     * Retrieves the minimum of the values from the hashtable key list.
     * @param v The values of the hashtable keys.
     * @return the minimum value as a string.
    **/
   private String getMinimum(Vector v){

      String minimum=null;
      Enumeration e;
      int ia, ib;

      // Precondition: v is not empty, since firstElement throws NoSuchElementException otherwise,
      // and every element parses as an int. For example, the keys "12", "3" and "7" give "3".
      ia = Integer.parseInt((String)v.firstElement());

      e = v.elements();
      while(e.hasMoreElements()){
        ib = Integer.parseInt((String)e.nextElement());
        if (ib<ia){
            ia=ib;
        }

      }//end while

      // String.valueOf produces the same text that Integer.toString produced for the keys, so the
      // result matches an entry in keysData and in the hashtable.
      minimum = String.valueOf(ia);

      return minimum;
   }
   
  /**
     * Conversation with model method. Initializes the dialog.
     * The activity plan is provided by the model and the table
     * is created.
     * @param o The data object. The activity plan contains 
     * all the activity currently added. 
  **/ 
   protected boolean dataToGui(Object o){
      // Rebuilding the table leaves no row selected, so both buttons start disabled.
      buttonUp.setEnabled(false);
      buttonDown.setEnabled(false);
      boolean cancelOption = false;
      activityPlan = (ActivityPlanData) o;
      // The list is cleared first so a second call does not append to the previous plan's
      // activities.
      activities.removeAllElements();
      Enumeration en = activityPlan.getActivities();

      while (en.hasMoreElements())
         activities.addElement(en.nextElement());
      Hashtable hash = activityPlan.getActivityNamesById();
      makeTable(activities);
      return cancelOption;
    }
   
  /**
     * Nothing is written back; the activities are reordered in place.
     * @param o The data object. 
     * @return boolean If true the dialog will not be closed.
  **/ 
   protected boolean guiToData(Object o){

      boolean correctlyNotCorrectly = false;
      // This always returns false, so OK closes the dialog. The swaps were already applied at each
      // button press.
      return correctlyNotCorrectly;
   }
   
   /**
     * Test method.
  **/ 
   public static void main(String[] args) {
      JFrame frame = new JFrame();
      // No data is set here, so makeTable never runs and the table stays empty.
      SortActivityDialog dialog = new SortActivityDialog(frame);
      dialog.show();

   }

   /**
    * This renderer replaces the text of column 1 with the activity name. The super call still
    * supplies the selection colors and the focus border.
    */
   static class ConfigurationElementTableCellRenderer extends DefaultTableCellRenderer {
        private final SortActivityDialog sortDialog;
        
        ConfigurationElementTableCellRenderer(SortActivityDialog sortDialog) {
            this.sortDialog = sortDialog;
        }
        
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
           
            JLabel renderer = (JLabel) super.getTableCellRendererComponent(table, value, isSelected,
                    hasFocus, row, column);
             if (column == 1){
                // Column 1 must hold an ActivityData, or this cast fails.
                ActivityData ad = (ActivityData) value;  
                renderer.setText(ad.getName());
             }
                
            return renderer;
        }
   }
  /**
    * The Action Adapter class.
    **/
   public class ActionAdapter implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         handleActionPerformed(e);
      }
   }
  /**
    * The ListSelectionListener Adapter class.
    **/
   public class ListSelectionAdapter implements ListSelectionListener{
      public void valueChanged(ListSelectionEvent e){
         handleValueChanged(e);
      }
   }//end ListSelectionAdapter
}
