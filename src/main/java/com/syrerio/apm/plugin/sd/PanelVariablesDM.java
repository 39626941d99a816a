/*
 * Builds a panel with one name/value table under a localized heading, plus Add and Remove buttons
 * that append or delete its rows. Labels are read once from a resource bundle in the static block,
 * and the name column's title also serves as its identifier when the header renderer is looked up.
 * The enableContainer flag, set at construction, makes the table either read-only or editable in
 * both columns. Changes to the table's data, row selection or column selection all call
 * handleTable, which enables Add and Remove to match the rows. Clicks reach the handlers through
 * one shared ActionAdapter.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.widget.WDHeading;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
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

public class PanelVariablesDM extends JPanel implements Constants
{

// Copyright
public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Software \n5698-SWD \n(C)Copyright Acme Software 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

/**
 * Loaded once for the class with the default locale. nlsResources feeds the label constants below.
 */
private static ResourceBundle nlsResources  = null;
private static ResourceBundle resources     = null;

// NLS labels
private static final String VARIABLES        ;
private static final String VARIABLES_NAME      ;
private static final String VARIABLES_VALUE     ;
private static final String VARIABLES_ADD       ;
private static final String VARIABLES_REMOVE    ;
private static final String COLUMN_LABELS[]     ;




// 
// STATIC INITIALIZATION BLOCK 
//
static
{
  try
  { 
     nlsResources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisNLSResources", 
                                                              Locale.getDefault());
     resources    = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisResources",
                                                              Locale.getDefault());

  }
  catch( Exception e )
  { 
    System.out.println("Resources could not be loaded." + e);
  } 
  // The heading reads the VariablesAdditional key. Like every label here, it gets one leading
  // space.
  VARIABLES =
      " " + nlsResources.getString("VariablesAdditional")        ;



  VARIABLES_NAME =
      " " + nlsResources.getString("VariablesName")       ;

  VARIABLES_VALUE =
      " " + nlsResources.getString("VariablesValue")      ;

  VARIABLES_ADD =
      " " + nlsResources.getString("VariablesAdd")        ;

  VARIABLES_REMOVE =
      " " + nlsResources.getString("VariablesRemove")     ;

  // Index 0 is the name column and index 1 is the value column. The last-row checks in the add and
  // handleTable methods depend on this order.
  COLUMN_LABELS =  new String[]{ VARIABLES_NAME, 
                                 VARIABLES_VALUE};

} //static





/**
 * Backs the only table. Add and Remove change this model directly.
 */
public    DefaultTableModel tableModel ;   

public    JTable            table      ;    

public    JButton           buttonVarAdd, 
                            buttonVarRemove;

private boolean           enableContainer;
/**
 *  COMMENTS : Constructor 
 *
 *
 *  BEGIN OF HEADER **********************************
 **/
public PanelVariablesDM(boolean enableContainer)
{
    // Set before preparePanelVariables runs, because the choice of table class there reads it.
    this.enableContainer=enableContainer;
    setLayout(new BorderLayout());
    add("Center",
             preparePanelVariables() );
}
// END OF HEADER 



/**
 *  COMMENTS   : creates variables panel 
 *
 *
 *  BEGIN OF HEADER ****************************
 **/
private JPanel preparePanelVariables()
{

    //
    // Panel Variables
    //

    JPanel panelVariables = new JPanel();
    panelVariables.setBorder( new EmptyBorder( 4,4,4,4 ) );
    panelVariables.setLayout( new GridBagLayout() );


        tableModel = new DefaultTableModel(COLUMN_LABELS, 0 ); 

        //
        // panelTableVariables
        //
        Tool.addToGridBagLayout( panelVariables, new WDHeading(VARIABLES),
                            0, 0,
                            0, 1,
                            GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            1.0, 0.0,
                            10,5,0,5);

        // read-only table unless the container enables editing
        if(!enableContainer)
            table = 
            new JTable ( tableModel ) 
            {
                 // This anonymous subclass makes every cell read-only. When the flag is set, the
                 // plain JTable leaves both columns editable through DefaultTableModel.
                 public boolean isCellEditable(int row, int column)
                 {
                   return false;
                 } 
            };
        else
            table = 
            new JTable ( tableModel ) ;
 

        // Rows and, below, the header are both given a height of 20 pixels.
        table.setRowHeight(20);

        // Lookup by title works because columns built from a DefaultTableModel use their column
        // name as identifier. With no column renderer, the header's default renderer is used; it
        // serves every column, so its 20-pixel preferred height sets the header height.
        DefaultTableCellRenderer renderer =
               (DefaultTableCellRenderer)table.getColumn(VARIABLES_NAME)
                                                .getHeaderRenderer() ;       
        if (renderer == null)
            {
                renderer =
                  (DefaultTableCellRenderer)table.getTableHeader()
                                               .getDefaultRenderer();
                System.out.println("renderer: " +renderer);
            } 
        renderer.setPreferredSize( 
                  new Dimension( renderer.getPreferredSize().width,
                                 20));

        
        // Row changes, including committed edits and the handlers' addRow and removeRow calls,
        // re-evaluate the button state.
        table.getModel().addTableModelListener(
                 new TableModelListener()
                 {
                      public void  tableChanged(TableModelEvent arg0) 
                      {
                          handleTable();
                      }
                 }
              );
        // Changes to the row selection decide whether Remove is enabled.
        table.getSelectionModel()
                  .addListSelectionListener(
                      new ListSelectionListener()
                      {
                         public void valueChanged(ListSelectionEvent e)
                         {
                             handleTable();
                         }
                      }
                   ); 
        // Only column selection triggers handleTable. The empty callbacks cover column changes
        // that handleTable does not read.
        table.getColumnModel()
                  .addColumnModelListener(
                      new TableColumnModelListener()
                      {
                          public void columnAdded(TableColumnModelEvent e)
                          {
                          }
                          public void columnSelectionChanged(ListSelectionEvent e)
                          {
                              handleTable();
                          }
                          public void columnRemoved( TableColumnModelEvent e){}
                          public void columnMoved(   TableColumnModelEvent e){}
                          public void columnMarginChanged(ChangeEvent e){   }
                      }
              );


        JPanel panelTable = new JPanel( new BorderLayout() );
        JComponent tableScrollPane = 
                   new JScrollPane ( table   ,
                                   JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED ,
                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED   );
        // The scroll pane is fixed at 100x100. GridBagLayout takes the preferred and minimum sizes
        // and ignores the maximum.
        tableScrollPane.setPreferredSize(new Dimension(100,100));
        tableScrollPane.setMinimumSize(new Dimension(100,100));                  
        tableScrollPane.setMaximumSize(new Dimension(100,100));                  

        panelTable.add( tableScrollPane );
        panelTable.setOpaque(true);
        panelTable.setBackground(  Color.white );

        Tool.addToGridBagLayout( panelVariables, panelTable,
                            0, 1,
                            0, 1,
                            GridBagConstraints.BOTH, GridBagConstraints.NORTH,
                            1.0, 1.0,
                            15,20,0,20);

        
        
        //
        // buttonVarAdd
        // 
        buttonVarAdd = new JButton( VARIABLES_ADD );
        // A 95x23 minimum is what GridBagLayout falls back to when preferred sizes do not fit, so
        // the button never shrinks below it.
        buttonVarAdd.setMinimumSize( new Dimension(95, 23) );
        Tool.addToGridBagLayout( panelVariables, buttonVarAdd,
                            0, 2,
                            1, 1,
                            GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                            0.0, 0.0,
                            5, 20,0,5);
        // actionAdapter is already set here because instance field initializers run before the
        // constructor calls preparePanelVariables.
        buttonVarAdd.addActionListener( actionAdapter );

        //
        // ButtonVarRemove
        // 
        buttonVarRemove = new JButton( VARIABLES_REMOVE );
        buttonVarRemove.setMinimumSize( new Dimension(95, 23) );
        Tool.addToGridBagLayout( panelVariables, buttonVarRemove,
                            1, 2,
                            1, 1,
                            GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                            0.0, 0.0,
                            5, 0,0,20);
        buttonVarRemove.addActionListener( actionAdapter );


    return panelVariables;
}



private ActionAdapter actionAdapter = new ActionAdapter();


/**
 * Forwards each click to the enclosing panel's handleActionPerformed.
 */
public class ActionAdapter implements ActionListener
{
    public void actionPerformed( ActionEvent evt )
    {
        handleActionPerformed( evt );
    }
}  
/**
 * Compares the event source by identity, so only the two buttons of this panel start any work.
 */
public void handleActionPerformed( ActionEvent evt )
{
    Object source = evt.getSource();

    if( source == buttonVarAdd )
        handleActionPerformedVarAdd();  

    if( source == buttonVarRemove )
        handleActionPerformedVarRemove();  


 }


public void handleActionPerformedVarAdd()
{  
    // editingStopped reads the editor's current value into the model and removes the editor, so
    // the last-row check sees text the user has typed but not yet committed.
    if (table.isEditing())     
      table.editingStopped(new ChangeEvent(table) );
   
       Vector row = new Vector();
       int rowCount = tableModel.getRowCount();
       // A blank row is appended only when the table is empty or the last row has both cells
       // non-empty. For example, a last row of ("X", "") blocks Add, while ("X", "1") allows it.
       if(rowCount==0)
       {
        row.addElement("");
        row.addElement("");
        tableModel.addRow(row);
        table.repaint();
       }
       else
       {
          String name=(String) tableModel.getValueAt(rowCount-1,0);
          String value=(String) tableModel.getValueAt(rowCount-1,1);
          if(!name.equals("") && !value.equals(""))
          {
            row.addElement("");
            row.addElement("");
            tableModel.addRow(row);
            table.repaint();
          }
       }
}



public void handleActionPerformedVarRemove()
{
    if (table.isEditing())     
      table.editingStopped(new ChangeEvent(table) );
 
    // The selected indices come in ascending order, so removing from the last index backwards
    // keeps the earlier ones valid. For example, a selection of [0, 2] removes row 2 first, then
    // row 0.
    int rows[] = table.getSelectedRows();
    int countR=table.getSelectedRowCount();
   
    for(int i=countR;i>0;i--)
         tableModel.removeRow(rows[i-1]);
}



/**
 * Remove is enabled only while a row is selected. Add is enabled when the table is empty, or when
 * the last value and the last name are both non-null and non-empty.
 */
public void handleTable()
{
  // remove button state
  buttonVarRemove.setEnabled(false);
  // Both buttons are disabled first, so any early return below leaves Add off.
  buttonVarAdd.setEnabled(false);

  //test if is one row selected  
  for (int i=0;i<table.getRowCount();i++)
  {
      // One selected row is enough to enable Remove.
      if(table.isRowSelected(i))
       {    
           buttonVarRemove.setEnabled(true);
           break;
       }
  }
  
  //test if last variables is filled correctly
  if(table.getRowCount()==0)
  {
        // An empty table always allows the first row.
        buttonVarAdd.setEnabled(true);
        return;
  }

  // As in handleActionPerformedVarAdd, Add is enabled here only when both the name and the value
  // of the last row are non-empty.
  if (tableModel.getValueAt(table.getRowCount()-1,1)==null)
            return;
  // The null test just before this line lets equals run only on a set value.
  if (tableModel.getValueAt(table.getRowCount()-1,1).equals(""))
            return;

  if (tableModel.getValueAt(table.getRowCount()-1,0)==null)
            return;
  if (tableModel.getValueAt(table.getRowCount()-1,0).equals(""))
            return;

  // Reached only when the last row's value and name are both non-empty.
  buttonVarAdd.setEnabled(true);

}
            
} //class
