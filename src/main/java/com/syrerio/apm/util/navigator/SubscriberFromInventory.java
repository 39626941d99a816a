package com.syrerio.apm.util.navigator;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDList;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

/**
 * This class implements the panel for getting subscriber from
 * the TMR inventory.
 */
public class SubscriberFromInventory extends JPanel implements Constants {

	
	/**
	 * the component that lists endpoint label 
	 */
    private WDList subscriberList = null;

    /**
	 * An array of String. 
	 */
	private String subscriber[];

	/**
	 * The component where we input where clause.
	 */
	 private WhereClausePanel whereClausePanel = null;
	 
	/**
	 * The type of the target resource; 3 queries by "LABEL",
	 * any other type by "TME_OBJECT_LABEL".
	 */
	private int targetType;

    private static final ImageIcon ENDPOINT_ICON;

    private static final String TARGET_SQL;
    private static final String PANEL_SQL;

    private static final String GET_RESULT;

    private static final String NO_RESULT;

    private static final String DB_ERROR;

    private static ResourceBundle nlsResources = null, resources = null;
    static 
    {
        try
        {

            nlsResources = (ListResourceBundle) ResourceBundle.getBundle(
                               "com.syrerio.apm.util.navigator.SubscriberNLSResources",
                             Locale.getDefault());
           	resources = (ListResourceBundle) ResourceBundle.getBundle(
                       		"com.syrerio.apm.util.navigator.SubscriberResources",
                             Locale.getDefault());
        }
        catch (Exception e)
        {
        	System.out.println("Resources could not be loaded."+e);
        }
        ENDPOINT_ICON = (ImageIcon) resources.getObject("Endpoint");
        TARGET_SQL = nlsResources.getString("TargetSQL");
    	PANEL_SQL = nlsResources.getString("PanelSQL");
    	GET_RESULT = nlsResources.getString("GetResult");
    	NO_RESULT = nlsResources.getString("NoResultFromQuery");
    	DB_ERROR = nlsResources.getString("DBQueryError");
				
	}
	
	 /*
     * Constructor that lays out the where clause panel, the submit button
     * and the result list.
     * @param targetType The type of the target resource.
     */
    public SubscriberFromInventory(int targetType)
    {
        // set the panel layout
       setLayout(new GridBagLayout());

        // add layout border to the panel
        setBorder(new EmptyBorder(4, 4, 0, 4)); // top, left, bottom, right 
                                              // insets

        this.targetType = targetType;
        // Created before the submit panel because the button's listener reads whereClausePanel
        // each time it is clicked.
        whereClausePanel = new WhereClausePanel(targetType);
        
	    // The heading, where clause, submit button and result list are placed on successive rows
	    // in that order.
	    Tool.addToGridBagLayout(this, new WDHeading(TARGET_SQL),
                               0, 0, 0, 1, GridBagConstraints.HORIZONTAL,
                                   GridBagConstraints.NORTHWEST, 0, 0, 10, 5, 0, 5);
       
         Tool.addToGridBagLayout(this, whereClausePanel,
                                  0, 1, 1, 1, GridBagConstraints.BOTH,
                                  GridBagConstraints.NORTHWEST, 1, 1, 5, 15, 5, 15);
         Tool.addToGridBagLayout(this,
                submitPanel(), 0, 2, 1, 1, GridBagConstraints.HORIZONTAL,
                              GridBagConstraints.NORTHWEST, 1, 0, 5, 15, 5, 20);
 
	     // preparePanel assigns subscriberList, which the submit listener writes into; it has to
	     // run here, in the constructor.
	     Tool.addToGridBagLayout(this, preparePanel(),
                                  0, 3, 1, 1, GridBagConstraints.BOTH,
                                   GridBagConstraints.NORTHWEST, 1, 1, 5, 20, 5, 20);

    }
	
	
	/**
	 * Provide a panel to add the WDList
	 * @return JPanel
	 */
	private JPanel preparePanel() {

	        subscriberList = new WDList(subscriber, ENDPOINT_ICON);
	        subscriberList.setPreferredSize(100, 100);
			JPanel listPanel = new JPanel(new BorderLayout(5, 5));
			JScrollPane scroller = new JScrollPane();
			// The scroll pane wraps the panel that WDList provides, not the WDList itself.
			scroller.getViewport().add(subscriberList.getPanel());
			listPanel.add(BorderLayout.CENTER, scroller);
			return listPanel;
		}

    class MyActionListener implements ActionListener
    {

        public void actionPerformed(ActionEvent ae)
        {
        }

    }
        /**
         * Creates the panel holding the button that runs the query
         * and fills the result list.
         * @return JPanel Panel containing the submit button.
         */
        private JPanel submitPanel()
        {
            JPanel submitPanel = new JPanel(new BorderLayout());
            AbstractButton submitButton = new JButton(GET_RESULT);  
            submitButton.addActionListener(new ActionListener()
                    {
                        public void actionPerformed(ActionEvent ae)
                        {
                            try
                            {
                            	InventoryQuery inventoryQuery = new  InventoryQuery();
                            	String[] objLabelsFromQuery = null;                  
                            	String labelType = 	null;      
                            	// The label column depends on the target type: only type 3 is
                            	// queried by "LABEL", and every other type by "TME_OBJECT_LABEL".
                            	if(targetType == 3){
                               		labelType = "LABEL";
                           		}
                           		else{
                               		labelType = 	"TME_OBJECT_LABEL";                       
                                }

                            	objLabelsFromQuery =
                                	inventoryQuery.resolveQuery(whereClausePanel.getSelectedView(),
                                                             labelType,
                                                                 whereClausePanel.getWhereText());
								// An empty result only shows a notice and leaves the previous list
								// contents in place.
								if (objLabelsFromQuery.length == 0) {
									Tool.showInformationDialog(null, NO_RESULT);
									}
                                else {
									//refresh the list with result of where 
									subscriberList.setListData(objLabelsFromQuery);
 								}
                            }
                            catch(Exception e)
                            {
                                // Any exception raised while building or running the query shows
                                // one generic error dialog and prints the stack trace. The list is
                                // not changed.
                                Tool.showErrorDialog(null, DB_ERROR);
								e.printStackTrace();
                            }
                     }
            	    }
                      
        );

            submitPanel.add(BorderLayout.EAST,submitButton);
            return submitPanel;
        }
  
   
        /**
     * Sets the object contents to local variables in our gui. This is called
     * from the dialog button listener in the hosting dialog.
     * @param dataObj The QueryInfo that holds the view and where clause.
     * @return boolean Always false.
     */
    public boolean dataToGui(Object dataObj)
    {
		// dataObj must be a QueryInfo. Any other type throws ClassCastException before the view or
		// where clause are set.
		QueryInfo queryInfo = (QueryInfo) dataObj;
		
		WhereClausePanel.setQuery(queryInfo.getView(),queryInfo.getWhereClause());
        return false; // data is valid.
    }

    /**
     * Store data fields from gui to the object that called this panel. This is called
     * from the dialog button listener in the hosting dialog.
     * @param dataObj the QueryInfo to which we gather data from gui.
     * @return boolean Always false.
     */
    public boolean guiToData(Object dataObj) 
    {
    	   		
    	// Only the combined query text from the where clause panel is stored back into the
    	// QueryInfo.
    	String lastquery = whereClausePanel.getQuery();
    	QueryInfo queryInfo = (QueryInfo) dataObj;
    	queryInfo.setQuery(lastquery);
        return false;
    }
  
    
}
