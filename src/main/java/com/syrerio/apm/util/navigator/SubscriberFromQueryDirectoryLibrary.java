/*
 * A resizable dialog that picks an LDAP query library from the enterprise directory and lists the
 * subscriber labels that query returns. Choosing a library in the combo box loads its query text
 * into a read-only area and its attributes into a single-selection list, then empties the result
 * list. The submit button sends the library name, plus ":" and the selected attribute when there
 * is one, to SpecTargetByEnterpriseDirectory.resolveQuery and shows the labels. dataToGui parses a
 * "library:attribute" spec string to restore those selections, and guiToData writes the same form
 * back. The constructor creates the combo box before prepareQueryPanel attaches its listener.
 */
package com.syrerio.apm.util.navigator;

import com.syrerio.apm.model.SpecTargetByEnterpriseDirectory;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.Trace;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDList;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

/**
 * Dialog that will retrieve Subscriber using LDAP query from
 * the enterprise directory
 */

public class SubscriberFromQueryDirectoryLibrary extends DialogBase implements Constants
{

    /**
     * Holds the library names. Every constructor branch assigns it, possibly with an empty model,
     * so prepareQueryPanel can always attach its item listener.
     */
    private JComboBox queryLibraryComboBox;
    
     /**
     * button that will execute query from search library on enterprise directory
     */
    
    private JButton submitButton = new JButton(GET_RESULT);

	/**
	 * These labels and messages come from the SubscriberNLSResources bundle for the default
	 * locale. The assignments are in the static block below.
	 */
	private static final String QUERY_LIBRARY;

    private static final String NO_RESULT;

    private static final String GET_RESULT;

    private static final String PANEL_LDAP;

    private static final String LIBRARY_NOT_PRESENT;

    private static final String QUERY;

    private static final String NO_QUERY_LIBRARY;

    private static final String ATTRIBUTES;

    private static ResourceBundle nlsResources = null, resources = null;
	
    /**
     * Runs once when the class loads, so GET_RESULT is set before the submitButton field
     * initializer reads it for each new dialog.
     */
    static 
    {
        try
        {

                nlsResources = (ListResourceBundle)
                        ResourceBundle.getBundle(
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
        QUERY_LIBRARY = nlsResources.getString("DirectoryQueryLibrary");
    	NO_RESULT = nlsResources.getString("NoResultFromQuery");
    	GET_RESULT = nlsResources.getString("GetResult");
    	PANEL_LDAP = nlsResources.getString("PanelLDAP");
    	LIBRARY_NOT_PRESENT = nlsResources.getString("LibraryNotPresent");
		QUERY = nlsResources.getString("Query");
		NO_QUERY_LIBRARY = nlsResources.getString("NoQueryLiraries");
		ATTRIBUTES = nlsResources.getString("Attributes");
		ENDPOINT_ICON = (ImageIcon) resources.getObject("Endpoint");
		
	}
	
	
    /**
     * the component that lists selected Subscriber label 
     */
    
    private WDList subscriberList = null;
    
    
    /**
	 * An array of String. 
	 */
	private String subscriber[];


	
	/**
	 * add a JTextArea that holds ldap query text 
	 */
	 private JTextArea textArea = null;
	
	 /**
	  * Lists the attributes of the selected library. Its selected value becomes the part after ":"
	  * in both the submitted query and the spec string.
	  */
	 private JList attributesList = null;
	/**
	 * This variable holds the trace object.
	 */
	final Trace trace = new Trace(this.getClass().getName());
	
	/**
	 * Icon shown beside each label in the result list. It is loaded from the SubscriberResources
	 * bundle in the static block.
	 */
	private static final ImageIcon ENDPOINT_ICON;
   
    /**
     * Creates the dialog with the given frame as owner.
     * @param owner Frame that owns this dialog.
     */
    public SubscriberFromQueryDirectoryLibrary(Frame owner)
    {
          super(owner);
          setTitle(PANEL_LDAP);
          setResizable(true);
          
		try {
			// An empty list shows NO_QUERY_LIBRARY, and a lookup failure shows NO_RESULT. Both
			// cases still build an empty combo box, so the dialog opens with nothing selectable.
			String[] queryLibrarylist = QueryDirectoryLibrarySubscriber.getQueryDirectoryList();
			if(queryLibrarylist.length != 0) {
				 DefaultComboBoxModel comboBoxModel = new DefaultComboBoxModel(queryLibrarylist);
								queryLibraryComboBox = new JComboBox(comboBoxModel);
					 }
			else {
				Tool.showMessageDialog(getParent(),NO_QUERY_LIBRARY);
				DefaultComboBoxModel comboBoxModel = new DefaultComboBoxModel();
									queryLibraryComboBox = new JComboBox(comboBoxModel);
			}
		} catch (Exception e) {
			Tool.showInformationDialog(null ,NO_RESULT);
			DefaultComboBoxModel comboBoxModel = new DefaultComboBoxModel();
										queryLibraryComboBox = new JComboBox(comboBoxModel);
			
		}
		
	    // The result list starts from the subscriber array and is later refilled by the submit
	    // button or cleared on a library change.
	    subscriberList = new WDList(subscriber, ENDPOINT_ICON);
			
	    attributesList = new JList();
		// Single selection, because only one attribute can be appended after the ":".
		attributesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          // set the layout for this panel
          getCenterPanel().setLayout(new GridBagLayout());

          WDHeading queryHeading = new WDHeading(QUERY_LIBRARY);
          Tool.addToGridBagLayout(getCenterPanel(), queryHeading, 0, 0, 0, 1, 
          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0, 0, 
          10, 5, 0, 5);
                
          Tool.addToGridBagLayout( getCenterPanel(),
                                   prepareQueryPanel(),
                                   0, 1, 1, 2, GridBagConstraints.BOTH,
                                   GridBagConstraints.NORTHWEST, 1, 1, 5, 20, 5, 20);
                                   
          Tool.addToGridBagLayout( getCenterPanel(),
                               submitPanel(),
                               0, 3, 1, 1, GridBagConstraints.NONE,
                               GridBagConstraints.NORTHEAST, 0, 0, 5, 20, 5, 20);
          Tool.addToGridBagLayout( getCenterPanel(),
                                   prepareListPanel(),
                                   0, 4, 1, 1, GridBagConstraints.BOTH,
                                   GridBagConstraints.NORTHWEST, 1, 1, 5, 20, 5,
                                    20);
                               
             // Sizes the dialog to its preferred sizes, which include the 350x200 query area and
             // the 350x150 attribute list.
             this.pack();
    }

 
   
    /**
	 * Provide a panel to add the WDList
	 * @return JPanel
	 */
	private JPanel prepareListPanel() {

			// The 100x100 preferred size keeps the result area small when the dialog is packed.
			// The weight of 1 lets it grow when the user resizes the dialog.
			JPanel listPanel = new JPanel(new GridBagLayout());
			listPanel.setPreferredSize(new Dimension(100, 100));
			Tool.addToGridBagLayout(listPanel, subscriberList.getPanel(),
									  0, 0, 0, 0, GridBagConstraints.BOTH,
									  GridBagConstraints.NORTHWEST, 1, 1, 10, 5, 0, 0);
			return listPanel;
		}

 	
 	 private JPanel prepareQueryPanel() {
 	 	
 	 		
 	 	JPanel panel = new JPanel(new java.awt.GridBagLayout());
 	 	 	 
 	 	// JComboBox reports the deselected item and then the newly selected one. The selected
 	 	// event comes last, so the text and attributes end up showing the new library. Stale
 	 	// results are cleared on each change.
 	 	queryLibraryComboBox.addItemListener(new ItemListener(){
 	 	            public void itemStateChanged(ItemEvent e) {

 	 							setQueryText((String)e.getItem());
								subscriberList.setListData(new Vector());
 	 						    }
 	 	}
 	 	);

 	 	Tool.addToGridBagLayout(panel, queryLibraryComboBox, 0, 0,1 ,1 ,
 	 	             GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,1, 0, 10, 5, 0, 0 );
 	 		 
 	 	// A weighty of 1 gives the query text and attribute panel the spare vertical space, while
 	 	// the combo box keeps its own height.
 	 	Tool.addToGridBagLayout(panel, prepareQueryTextPanel(),0, 1,1 ,0 ,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,1, 1, 10, 5, 0, 0 );
 	return panel;
 	}
 	
 	private JPanel prepareQueryTextPanel() {
		JPanel panel = new JPanel(new GridBagLayout());

        // Read-only with a hidden caret, so the text can only be viewed. The key adapter sends Tab
        // presses to ifTabPressedTransferToNextComponent so Tab moves focus.
        textArea = new QueryTextArea(this);
		textArea.getCaret().setVisible(false);
		textArea.setEditable(false);
		textArea.addKeyListener(new TabTransferKeyAdapter(this));

		JScrollPane scroller = new JScrollPane();
		scroller.setPreferredSize(new java.awt.Dimension(350,200));
		scroller.getViewport().add(textArea);
		
		Tool.addToGridBagLayout(panel, scroller, 0, 0,1, 1, 
								GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,1,1, 10, 0, 0, 0);
		// The attribute list gets its own scroll pane under an ATTRIBUTES label, so long attribute
		// lists scroll on their own.
		JScrollPane scroller1 = new JScrollPane();
		scroller1.setPreferredSize(new java.awt.Dimension(350,150));
		scroller1.getViewport().add(attributesList);
		Tool.addToGridBagLayout(panel, new JLabel(ATTRIBUTES), 0, 1,1, 1, 
								GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,1,1, 10, 0, 0, 0);
		Tool.addToGridBagLayout(panel, scroller1, 0, 2,3, 1, 
								GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,1,1, 10, 0, 0,0);
		return panel;
	}

    class MyActionListener implements ActionListener
{

    public void actionPerformed(ActionEvent ae)
    {
    }

}
    /**
     * Creates the submit panel for this dialog. It holds the button
     * that runs the selected ldap query.
     * @return JPanel Panel containing the submit button.
     */
    private JPanel submitPanel()
    {
        // BorderLayout.EAST pins the button to the right edge however wide the dialog becomes.
        JPanel submitPanel = new JPanel(new BorderLayout());
          
        submitButton.addActionListener(new ActionListener()
                {
                    /**
                     * Submit the ldap query and get the result.
                     */
                    public void actionPerformed(ActionEvent ae)
                    {
                        try
                        {
							String query="";
							// With a selected attribute the query becomes "library:attribute", for
							// example "Managers" and "mail" give "Managers:mail". Otherwise only
							// the library name is sent.
							if(attributesList.getModel().getSize()>0 && attributesList.getSelectedValue()!=null ){
								query=(String)queryLibraryComboBox.getSelectedItem()+":"+ (String)attributesList.getSelectedValue();
							}
							else{
								query=(String)queryLibraryComboBox.getSelectedItem();
							}
                           String[] objLabelsFromQuery = null;
 						   objLabelsFromQuery = SpecTargetByEnterpriseDirectory.
        					 					resolveQuery(query);
						  	// A null or empty result and any exception both show NO_RESULT. In
						  	// those cases the result list keeps its previous labels.
						  	if(objLabelsFromQuery == null || objLabelsFromQuery.length==0 ) {
							Tool.showInformationDialog(null ,NO_RESULT);
							}
						 	else {
						 		subscriberList.setListData(objLabelsFromQuery);
						 	}		
         				}
                        catch(Exception e)
                        {
                        	Tool.showInformationDialog(null ,NO_RESULT);
                        }
                    }
                }
        );

        submitPanel.add(BorderLayout.EAST,submitButton);
        return submitPanel;
    }
    
    
	/**
	 * Go and set the query text, called from the selection event
	 * on the Query Selector component. 
	 * @param queryname the name of the query selected.
	 */
	private void setQueryText(String queryname)
	{
		// A failed lookup empties the text area and leaves the attribute list as it was. An empty
		// name skips the text lookup but still goes through setQueryAttributes.
		try
		{
			// When the combo box is empty the name is null, so this call throws and the catch
			// clears the text area.
			if (!queryname.equals(""))
			{
				String query =
					QueryDirectoryLibrarySubscriber.getQueryDirectoryDetails(queryname);
				textArea.setText(query);
			}
			setQueryAttributes(queryname);
		}
		catch (Exception e)
		{
			textArea.setText("");
		}
	}
    	
	/**
	 * Go and set the query attributes and select the first one.
	 * @param queryname the name of the query selected.
	 */
	private void setQueryAttributes(String queryname)
	{
		try
		{
			if (!queryname.equals(""))
			{
				// Replaces the whole attribute list. Selecting index 0 makes the first attribute
				// the default for submit and guiToData. An empty array leaves nothing selected. If
				// this lookup throws, the previous attributes remain.
				String[] queryAttributes =	QueryDirectoryLibrarySubscriber.getQueryDirectoryAttributes(queryname);
				attributesList.setListData(queryAttributes);
				if(queryAttributes.length>0)
				{	
					attributesList.setSelectedIndex(0);
				}
			}
			 
		}
		catch (Exception e)
		{
			//Nothing todo.
		}
	}
    	
 
    /**
     * Selects the query library and attribute given by the spec string
     * in the form "library:attribute".
     */
    
    public boolean dataToGui(Object dataObj)
    {
    	// Enter and exit trace messages bracket the method.
    	trace.trace(4,"entered in datatogui");
    	SpecTargetByEnterpriseDirectory stdir = (SpecTargetByEnterpriseDirectory) dataObj;
    	String specString = stdir.getSpecString();
    	if(!specString.equals("")){
	    	String queryAttribute = "";
			String query = specString;
			// lastIndexOf splits at the last colon, so "a:b:mail" gives library "a:b" and
			// attribute "mail". A spec with no colon is treated as a library name only.
			int index = specString.lastIndexOf(':');
			if (index != -1 ){
				queryAttribute = specString.substring(index+1);
				query = specString.substring(0,index);
			}
    		// An unknown library shows a message built from the whole spec string, and the current
    		// selections are left unchanged.
    		if(((DefaultComboBoxModel)queryLibraryComboBox.getModel()).getIndexOf(query)==-1){
				Tool.showMessageDialog(null,QUERY+stdir.getSpecString()+LIBRARY_NOT_PRESENT);
				return false;
			}
			else{
				// setSelectedItem fires the item listener synchronously. This reloads the
				// attributes before the size check below. Reselecting the item that is already
				// selected fires no event, so its text and attributes are loaded directly.
				if(query.equals(queryLibraryComboBox.getSelectedItem())){
					setQueryText(query);
				}
				queryLibraryComboBox.setSelectedItem(query);
				// A blank attribute keeps the first attribute that setQueryAttributes selected.
				// Otherwise the attribute is matched by value and scrolled into view.
				if(!queryAttribute.trim().equals(""))
				{
	     			if(attributesList.getModel().getSize()>0 ) {
	 					attributesList.setSelectedValue(queryAttribute, true);
					}
				}
			}
    	}
    	else{
    		// An empty spec string calls setSelectedItem with nothing, so no item event fires. The
    		// current library's text and attributes are loaded here instead.
    		setQueryText((String)queryLibraryComboBox.getSelectedItem());	
    	}
    		
    	trace.trace(4,"exiting from datatogui");
    	
        // Returns false on every path, including the unknown-library path.
        return false;
    }
    
    public boolean guiToData(Object dataObj)
    {
    	trace.trace(4,"entered in guitodata");
    	SpecTargetByEnterpriseDirectory stdir = (SpecTargetByEnterpriseDirectory)dataObj;
    	
   		// Writes "library:attribute" only when the list has entries and one is selected. Otherwise
   		// it writes the library name alone, which is the same format dataToGui parses.
   		if(attributesList.getModel().getSize()>0)
   		{
   			
        	String queryAttribute = (String)attributesList.getSelectedValue();
			if(queryAttribute !=null ){
	    		stdir.setSpecString((String)queryLibraryComboBox.getSelectedItem()+":"+ 
    								queryAttribute);
			}
			else{
    			stdir.setSpecString((String)queryLibraryComboBox.getSelectedItem());
			}
		}
		else{
    		stdir.setSpecString((String)queryLibraryComboBox.getSelectedItem());
    	}
        
    	trace.trace(4,"exiting from guitodata");
        return false;
    	
    }
    
    void ifTabPressedTransferToNextComponent(KeyEvent e)
    {
    		// Consuming the Tab key stops the text area from handling it. transferFocus then moves
    		// to the next component in the focus cycle. The cast assumes the source is a
    		// JComponent, such as the query text area.
    		if(e.getKeyCode() == KeyEvent.VK_TAB){
    			e.consume();
    			((JComponent)e.getSource()).transferFocus();
    		}
    	
    }

}
