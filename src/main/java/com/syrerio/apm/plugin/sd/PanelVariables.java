/*
 * Builds a panel with two name/value tables, each under a localized heading, plus Add and Remove
 * buttons that change only the second table. Labels are read once from a resource bundle in the
 * static block. The column titles also serve as column identifiers, which is how the header
 * renderer is found later. The enableContainer flag, fixed at construction, decides whether each
 * table can be edited, and for the first table it allows edits to the value column only. Changes
 * to the second table's data, row selection or column selection all call handleTable, which keeps
 * the two buttons' enabled state in step with the rows.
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
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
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
import javax.swing.table.TableModel;

public class PanelVariables extends JPanel implements Constants
{

// Copyright
public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Software \n5698-SWD \n(C)Copyright Acme Software 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

/**
 * Loaded once for the class in the static block, with the default locale. nlsResources supplies
 * every label constant below.
 */
private static ResourceBundle nlsResources  = null;
private static ResourceBundle resources     = null;

// NLS labels
private static final String VARIABLES_SP        ;
private static final String VARIABLES_ADDITIONAL;
private static final String VARIABLES_NAME      ;
private static final String VARIABLES_VALUE     ;
private static final String VARIABLES_ADD       ;
private static final String VARIABLES_REMOVE    ;
/**
 * Holds the header titles for both table models. The name entry also acts as the column identifier
 * that is passed to getColumn when the header is sized.
 */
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
  // Each label gets one leading space, so headings, header titles and button texts all appear one
  // space to the right of the bundle text.
  VARIABLES_SP = 
      " " + nlsResources.getString("VariablesSp")         ;

  VARIABLES_ADDITIONAL =
      " " + nlsResources.getString("VariablesAdditional")        ;



  VARIABLES_NAME =
      " " + nlsResources.getString("VariablesName")       ;

  VARIABLES_VALUE =
      " " + nlsResources.getString("VariablesValue")      ;

  VARIABLES_ADD =
      " " + nlsResources.getString("VariablesAdd")        ;

  VARIABLES_REMOVE =
      " " + nlsResources.getString("VariablesRemove")     ;

  // This order fixes the model columns: index 0 is the name and index 1 is the value.
  // InternalTable's editability rule and the last-row checks in the add and handleTable methods
  // rely on it.
  COLUMN_LABELS =  new String[]{ VARIABLES_NAME, 
                                 VARIABLES_VALUE};

} //static





/**
 * tableModel backs the first table, and nothing in this class adds or removes its rows.
 * tableModelVar backs the second table, which Add and Remove change.
 */
public    DefaultTableModel tableModel ;   
public    DefaultTableModel tableModelVar ;   

public    JTable            table      ;    
public    JTable            tableVar      ;    

public    JButton           buttonVarAdd, 
                            buttonVarRemove;

private boolean           enableContainer;
/**
 *  COMMENTS : Constructor 
 *
 *
 *  BEGIN OF HEADER **********************************
 **/
public PanelVariables(boolean enableContainer)
{
    // Assigned before preparePanelVariables runs, because that method reads the flag when it
    // chooses the table classes.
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


        // Both models start with zero rows and share the same column titles.
        tableModel = new DefaultTableModel(COLUMN_LABELS, 0 ); 
        tableModelVar = new DefaultTableModel(COLUMN_LABELS, 0 ); 

        //
        // panelTableVariables
        //
        Tool.addToGridBagLayout( panelVariables, new WDHeading(VARIABLES_SP),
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
                 // This anonymous subclass turns off editing for every cell. The table can still
                 // be displayed and selected.
                 public boolean isCellEditable(int row, int column)
                 {
                   return false;
                 } 
            };
        else
            table = 
            new InternalTable ( this,tableModel ) ;
 
        // Tab would otherwise move the cell selection inside the table. This listener passes
        // keyboard focus to the next component instead.
        table.addKeyListener( new KeyAdapter()
                              { 
                                public void keyPressed( KeyEvent evt )
                                {  
                                    ifTabPressedTransferToNextComponent(evt);
                                }
                              }
                            );


        // Rows here and the header below are both given a height of 20 pixels.
        table.setRowHeight(20);

        // The column can be found by its title because columns built from a DefaultTableModel take
        // their column name as identifier. A column normally has no header renderer of its own, so
        // the null branch falls back to the header's default renderer, which serves every column
        // that lacks one. Raising its preferred height to 20 gives the whole header that height.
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

        
        JPanel panelTable = new JPanel( new BorderLayout() );
        // All three sizes are fixed at 100x100. GridBagLayout reads only the preferred and minimum
        // sizes and ignores the maximum.
        JComponent tableScrollPane = 
                   new JScrollPane ( table   ,
                                   JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED ,
                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED   );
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
        // panelTableVarVariables
        //
        Tool.addToGridBagLayout( panelVariables, new WDHeading(VARIABLES_ADDITIONAL),
                            0, 2,
                            0, 1,
                            GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            1.0, 0.0,
                            10,5,0,5);

        // read-only table unless the container enables editing
        if(!enableContainer)
            tableVar = 
            new JTable ( tableModelVar ) 
            {
                 // Uses the same read-only subclass as the first table. In the editable case
                 // tableVar is a plain JTable, and its DefaultTableModel lets both the name and
                 // the value cells be edited, unlike the first table.
                 public boolean isCellEditable(int row, int column)
                 {
                   return false;
                 } 
            };
        else
            tableVar = 
            new JTable ( tableModelVar ) ;
 
        tableVar.addKeyListener( new KeyAdapter()
                              { 
                                public void keyPressed( KeyEvent evt )
                                {  
                                    ifTabPressedTransferToNextComponent(evt);
                                }
                              }
                            );

        tableVar.setRowHeight(20);

        DefaultTableCellRenderer rendererVar =
               (DefaultTableCellRenderer)tableVar.getColumn(VARIABLES_NAME)
                                                .getHeaderRenderer() ;       
        if (rendererVar == null)
            {
                rendererVar =
                  (DefaultTableCellRenderer)tableVar.getTableHeader()
                                               .getDefaultRenderer();
                System.out.println("renderer: " +rendererVar);
            } 
        rendererVar.setPreferredSize( 
                  new Dimension( rendererVar.getPreferredSize().width,
                                 20));

        
        JPanel panelTableVar = new JPanel( new BorderLayout() );
        JComponent tableVarScrollPane = 
                   new JScrollPane ( tableVar   ,
                                   JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED ,
                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED   );
        tableVarScrollPane.setPreferredSize(new Dimension(100,100));
        tableVarScrollPane.setMinimumSize(new Dimension(100,100));                  
        tableVarScrollPane.setMaximumSize(new Dimension(100,100));                  

        panelTableVar.add( tableVarScrollPane );
        panelTableVar.setOpaque(true);
        panelTableVar.setBackground(  Color.white );

        Tool.addToGridBagLayout( panelVariables, panelTableVar,
                            0, 3,
                            0, 1,
                            GridBagConstraints.BOTH, GridBagConstraints.NORTH,
                            1.0, 1.0,
                            15,20,0,20);

        // Any change to the rows re-evaluates the button state. This includes a committed cell
        // edit and the addRow and removeRow calls in the handlers below.
        tableVar.getModel().addTableModelListener(
                 new TableModelListener()
                 {
                      public void  tableChanged(TableModelEvent arg0) 
                      {
                          handleTable();
                      }
                 }
              );
        // Selecting or clearing rows decides whether Remove is enabled.
        tableVar.getSelectionModel()
                  .addListSelectionListener(
                      new ListSelectionListener()
                      {
                         public void valueChanged(ListSelectionEvent e)
                         {
                             handleTable();
                         }
                      }
                   ); 
        // Only column selection changes call handleTable. The other callbacks are empty because
        // handleTable reads only row count, row selection and cell values.
        tableVar.getColumnModel()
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

        //
        // ButtonVarAdd
        // 
        buttonVarAdd = new JButton( VARIABLES_ADD );
        Tool.addToGridBagLayout( panelVariables, buttonVarAdd,
                            0, 4,
                            1, 1,
                            GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                            0.0, 0.0,
                            5, 20,0,5);
        // Both buttons share actionAdapter. It is already non-null here because instance field
        // initializers run before the constructor body calls preparePanelVariables.
        buttonVarAdd.addActionListener( actionAdapter );

        //
        // ButtonVarRemove
        // 
        buttonVarRemove = new JButton( VARIABLES_REMOVE );
        Tool.addToGridBagLayout( panelVariables, buttonVarRemove,
                            1, 4,
                            1, 1,
                            GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                            0.0, 0.0,
                            5, 0,0,20);
        buttonVarRemove.addActionListener( actionAdapter );


    return panelVariables;
}



/**
 * IfTabPressedTransferToNextComponent
 */
final void ifTabPressedTransferToNextComponent( KeyEvent evt )  
{                                   
    // Shift+Tab also reports VK_TAB, so it too moves focus forward. Consuming the event keeps
    // JTable's own Tab action from running.
    if( evt.getKeyCode() == java.awt.event.KeyEvent.VK_TAB )
    {
        evt.consume(); 
        ((JComponent)evt.getSource()).transferFocus();
    }
}   

/**
 * This is the editable form of the first table. Only column 1, the value column, accepts edits, so
 * names stay fixed while values can change. Column widths follow the table width across all
 * columns.
 */
private static class InternalTable extends JTable 
{
    private final PanelVariables panelVariables;

    public InternalTable(PanelVariables panelVariables,  
                         TableModel     model )
    {
        super( model );
        this.panelVariables = panelVariables;
        setAutoCreateColumnsFromModel     ( true );
        setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    }
    public boolean isCellEditable(int row, int column)
    {
      return column == 1;
    } 
             
    
     
}



private ActionAdapter actionAdapter = new ActionAdapter();


/**
 * Forwards each click to handleActionPerformed of the enclosing panel. As an inner class it is
 * bound to that panel instance.
 */
public class ActionAdapter implements ActionListener
{
    public void actionPerformed( ActionEvent evt )
    {
        handleActionPerformed( evt );
    }
}  
/**
 * Dispatches by the identity of the event source, so only this panel's own two buttons start any
 * work. Other sources fall through.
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
    // An open cell editor can hold typed text that is not yet in the model. Stopping it first
    // commits that text, so the last-row check below sees what the user typed.
    if (tableVar.isEditing())     
      tableVar.getCellEditor().stopCellEditing();
   
       Vector row = new Vector();
       int rowCount = tableModelVar.getRowCount();
       // A blank row is added only when the table is empty or when the last row has both a
       // non-empty name and a non-empty value. For example, a last row of ("PATH", "") adds
       // nothing, while ("PATH", "/bin") gets a blank row appended. This keeps Add from stacking
       // several blank rows at the end.
       if(rowCount==0)
       {
        row.addElement("");
        row.addElement("");
        tableModelVar.addRow(row);
        tableVar.repaint();
       }
       else
       {
          String name=(String) tableModelVar.getValueAt(rowCount-1,0);
          String value=(String) tableModelVar.getValueAt(rowCount-1,1);
          if(!name.equals("") && !value.equals(""))
          {
            row.addElement("");
            row.addElement("");
            tableModelVar.addRow(row);
            tableVar.repaint();
          }
       }
}



public void handleActionPerformedVarRemove()
{
    // Commits any open edit before rows are removed, so the typed text reaches the model first.
    if (tableVar.isEditing())     
      tableVar.getCellEditor().stopCellEditing();
 
    // getSelectedRows lists indices in ascending order, so the loop removes rows from the highest
    // index down. Removing a lower row first would shift the rows after it. For example, a
    // selection of [1, 3] removes row 3 first, then row 1.
    int rows[] = tableVar.getSelectedRows();
    int countR=tableVar.getSelectedRowCount();
   
    for(int i=countR;i>0;i--)
         tableModelVar.removeRow(rows[i-1]);
}



/**
 * Remove is enabled only while some row is selected. Add is enabled when the table is empty, or
 * when the last row's value and name are both non-null and non-empty.
 */
public void handleTable()
{
  // remove button state
  buttonVarRemove.setEnabled(false);
  // Both buttons start disabled and only the checks below enable them again. Every early return
  // therefore leaves Add disabled.
  buttonVarAdd.setEnabled(false);

  //test if is one row selected  
  for (int i=0;i<tableVar.getRowCount();i++)
  {
      // Remove needs at least one selected row. The loop stops at the first one it finds.
      if(tableVar.isRowSelected(i))
       {    
           buttonVarRemove.setEnabled(true);
           break;
       }
  }
  
  //test if last variables is filled correctly
  if(tableVar.getRowCount()==0)
  {
        // An empty table can always take a first row.
        buttonVarAdd.setEnabled(true);
        return;
  }

  // As in handleActionPerformedVarAdd, both the name and the value of the last row must be
  // non-empty before Add is enabled.
  if (tableModelVar.getValueAt(tableVar.getRowCount()-1,1)==null)
            return;
  // Each cell is tested for null before equals is called on it, so an unset cell returns early
  // instead of throwing. Rows added by Add hold empty strings, not null.
  if (tableModelVar.getValueAt(tableVar.getRowCount()-1,1).equals(""))
            return;

  if (tableModelVar.getValueAt(tableVar.getRowCount()-1,0)==null)
            return;
  if (tableModelVar.getValueAt(tableVar.getRowCount()-1,0).equals(""))
            return;

  // For example, a last row of ("HOME", "/u") reaches this line. A last row of ("HOME", "")
  // returns at the value check and leaves Add disabled.
  buttonVarAdd.setEnabled(true);

}
            
} //class
