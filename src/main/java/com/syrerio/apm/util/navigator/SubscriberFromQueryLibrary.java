package com.syrerio.apm.util.navigator;

import com.syrerio.apm.model.SpecTargetByQueryLibrary;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.Trace;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDList;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This class is a extension of DialogBase. It displays a panel to 
 * select a query form the query library. User can also see the details of the
 * query in text area after selecting a query from combo. Results can also be 
 * displayed by clicking on the button provided. 
 *
 * @see com.syrerio.apm.util.gui.dialog.DialogBase
 */
public class SubscriberFromQueryLibrary extends DialogBase implements Constants
{
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	private WDList  subscriberList=null;
	private String[]  subscriber;
	private JComboBox queryLibraryComboBox;
	private JTextArea textArea=null;
	
	private static ResourceBundle nlsResources = null ;
	private static ResourceBundle resources = null ;
	
	final Trace trace= new Trace(this.getClass().getName());
	
	/**
	* String to be shown if no query library is present.
	* Value: <b>AMN4002I  No query libraries available!</b>
	*/
    private  static final String NO_QUERY_LIBRARY;
	/**
	 * String to be shown in heading.
	 * Value:<b>Query Library</b>
	 */	
	private static final String QUERY_LIBRARY;
	/**
	 * String to be shown in the panel if there is no result from the query.
	 * Value:<b>AMN4000I  No results from query</b>
	 */	
	private static final String NO_RESULT;
	/**
	 * String to be shown in button for query result.
	 * Value:<b>Get result</b>
	 */	
	private static final String GET_RESULT;
	/**
	 * String to be shown in title bar.
	 * Value:<b>Define SQL Queries</b>
	 */	
	private static final String PANEL_SQL;
	/**
	 * String to be shown if query library is not present.
	 * Value:<b>AMN4001I  Library not present in connected Tivoli management region</b>
	 */
	private static final String LIBRARY_NOT_PRESENT;
	/**
	 * String to be dispalyed with the query name.
	 * Value:<b>Query</b>
	 */
	private static final String QUERY;
	
	private static final ImageIcon ENDPOINT_ICON;
	
	static
	{
		try
		{
			// The cast requires both bundles to be classes extending ListResourceBundle, as
			// SubscriberNLSResources and SubscriberResources are.
			nlsResources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.util.navigator.SubscriberNLSResources", Locale.getDefault());
			resources = (ListResourceBundle)ResourceBundle.getBundle("com.syrerio.apm.util.navigator.SubscriberResources", Locale.getDefault());
		} catch (Exception nlsException)
		{
			System.out.println("Resources could not be loaded."+nlsException);
		}
		// Every message field below is final and is assigned here from the NLS bundle, so a
		// renamed key in SubscriberNLSResources breaks class loading.
		QUERY_LIBRARY = nlsResources.getString("QueryLibrary");
		NO_RESULT = nlsResources.getString("NoResultFromQuery");
		GET_RESULT = nlsResources.getString("GetResult");
		PANEL_SQL = nlsResources.getString("PanelSQL");
		LIBRARY_NOT_PRESENT = nlsResources.getString("LibraryNotPresent");
		QUERY = nlsResources.getString("Query");
		// The key is spelled "NoQueryLiraries" in SubscriberNLSResources too; change both
		// together.
		NO_QUERY_LIBRARY = nlsResources.getString("NoQueryLiraries");
		// The "Endpoint" entry must hold an ImageIcon, or this cast fails during class loading.
		ENDPOINT_ICON = (ImageIcon)resources.getObject("Endpoint");
		
	}	
	
	public SubscriberFromQueryLibrary(Frame frame)
	{
		super(frame);
		setTitle(PANEL_SQL);
		setResizable(true);
		try
		{
			
	// get result from query library and put it in combo box
			
			String[] list = QueryLibrarySubscriber.getQueryList();
			// An empty list still gets a DefaultComboBoxModel, because dataToGui casts the combo
			// model to that type.
			if (list.length!=0)
			{
				DefaultComboBoxModel model = new DefaultComboBoxModel(list);
				queryLibraryComboBox=new JComboBox(model);
			}
			else
			{
				Tool.showMessageDialog(getParent(),NO_QUERY_LIBRARY);
				DefaultComboBoxModel model= new DefaultComboBoxModel();
				queryLibraryComboBox=new JComboBox(model);
			}
		}
		
		catch (Exception e)
		{
			Tool.showInformationDialog(null,NO_RESULT);
			queryLibraryComboBox=new JComboBox(new DefaultComboBoxModel());
		}
		// The list starts out with the field's initial data; the Get result button fills it later.
		subscriberList=new WDList(subscriber,ENDPOINT_ICON);
		
		// Rows run top to bottom: heading 0, query panel 1-2, button 3, result list 4. Only the
		// query panel and the list have weight, so they share extra space when the dialog is
		// resized.
		getCenterPanel().setLayout(new GridBagLayout());
		WDHeading subscribeTo = new WDHeading(QUERY_LIBRARY);
		Tool.addToGridBagLayout(getCenterPanel(),subscribeTo,0,0,0,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTHWEST,0D,0D,10,5,0,5);
		Tool.addToGridBagLayout(getCenterPanel(),prepareQueryPanel(),0,1,1,2,GridBagConstraints.BOTH,GridBagConstraints.NORTHWEST,1.0,1.0,5,20,5,20);
		Tool.addToGridBagLayout(getCenterPanel(),submitPanel(),0,3,1,1,GridBagConstraints.NONE,GridBagConstraints.NORTHEAST,0D,0D,5,20,5,20);		
		Tool.addToGridBagLayout(getCenterPanel(),prepareListPanel(),0,4,1,1,GridBagConstraints.BOTH,GridBagConstraints.NORTHWEST,1.0,1.0,5,20,5,20);		
		
		pack();
	}
	
	private JPanel prepareListPanel()
	{
		JPanel panel = new JPanel(new GridBagLayout());
		
		panel.setPreferredSize(new Dimension(100,100));		
		Tool.addToGridBagLayout(panel,subscriberList.getPanel(),0,0,0,0,GridBagConstraints.BOTH,GridBagConstraints.NORTHWEST,1.0,1.0,10,5,0,0);
		return panel;
	}
	
	private JPanel prepareQueryPanel()
	{
		JPanel panel = new JPanel(new GridBagLayout());
		// JComboBox fires DESELECTED for the old item and then SELECTED for the new one, so the
		// details are looked up twice and end up showing the new selection.
		queryLibraryComboBox.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent ie)
			{
				String aQuery= (String)ie.getItem();
				setQueryText(aQuery);
			}
		});
		// combo for list to select query from query library
		
		Tool.addToGridBagLayout(panel,queryLibraryComboBox,0,0,1,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTHWEST,1.0,0D,10,5,0,0);
		// text area and text label to display the query selected
		Tool.addToGridBagLayout(panel,prepareQueryTextPanel(),0,1,1,0,GridBagConstraints.BOTH,GridBagConstraints.NORTHWEST,1.0,1.0,10,5,0,0);
		return panel;
	}
	
	private JPanel prepareQueryTextPanel()
	{
		JPanel panel = new JPanel(new GridBagLayout());
		// Overriding the getters keeps these values fixed even if setters are called later. The
		// label background makes the read-only area blend with the dialog, and word wrapping
		// avoids horizontal scrolling.
		textArea=new JTextArea(){ public Color getBackground(){ return new JLabel().getBackground(); } public boolean getLineWrap(){return true;} public boolean getWrapStyleWord(){return true;}};
		textArea.getCaret().setVisible(false);
		textArea.setEditable(false);
		// JTextArea does not treat Tab as a focus key, so without this listener Tab would stay in
		// the area.
		textArea.addKeyListener(new KeyAdapter(){
			
			public void keyPressed(KeyEvent e){
				ifTabPressedTransferToNextComponent(e);
			}
		});
		JScrollPane jsp = new JScrollPane();
		jsp.setPreferredSize(new Dimension(350,200));
		jsp.getViewport().add(textArea);
		Tool.addToGridBagLayout(panel,jsp,0,0,1,1,GridBagConstraints.BOTH,GridBagConstraints.NORTHWEST,1.0,1.0,10,0,0,0);
		return panel;
	}
	
	/**
	 * This class implements ActionListener
	 *
	 */
	class MyActionListener implements ActionListener
	{

		public void actionPerformed(ActionEvent ae)
		{
		}
	}
	private JPanel submitPanel()
	{
		JPanel panel = new JPanel(new BorderLayout());
		// get result button to invoke the get result command
		AbstractButton getResultButton=new JButton(GET_RESULT);
		// On action button gets result from DB and display results in the panel available
		getResultButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						// With an empty combo the selected item is null.
						String[] q = SpecTargetByQueryLibrary.resolveQuery((String)queryLibraryComboBox.getSelectedItem());
						// On a null or empty result the list keeps the rows it already shows.
						if (q!=null && q.length != 0)
						{
							subscriberList.setListData(q);
						}
						else
						{
							Tool.showInformationDialog(null,NO_RESULT);
						}
					}
					catch (Exception e)
					{
						Tool.showInformationDialog(null,NO_RESULT);
					}
				}
			});
		// "East" keeps the button at the right edge of its panel.
		panel.add("East",getResultButton);
		return panel;
	}
	
	private void setQueryText(String queryName)
	{
		try
		{
			// For an empty name the area keeps the previous query's details.
			if (!queryName.equals(""))
			{
				String details =QueryLibrarySubscriber.getQueryDetails(queryName);
				textArea.setText(details);
			}
		}
		catch(Exception e)
		{
			textArea.setText("");
		}
	}

	/**
	 * Selects the query library named by the given target in the combo box and
	 * warns if that library is not available.
	 * @see DialogBase#dataToGui(Object)
	 */
	public boolean dataToGui(Object data)
	{
		trace.trace(4,"entered in datatogui");
		// warn if the library named by the target is not in the combo box
		SpecTargetByQueryLibrary target = (SpecTargetByQueryLibrary)data;
		String libraryName=target.getSpecString();
		if (libraryName!=null && !libraryName.equals(""))
		{
			// The parts of this message are joined with no separator, for example "Query" +
			// "Sales" + "AMN4001I ..." gives "QuerySalesAMN4001I ...".
			int i=((DefaultComboBoxModel)queryLibraryComboBox.getModel()).getIndexOf(target.getSpecString());
			if (i==-1)
				Tool.showMessageDialog(null,QUERY+libraryName+LIBRARY_NOT_PRESENT);
		}
		// On a non-editable combo, a name that is not in the model leaves the current selection
		// unchanged.
		queryLibraryComboBox.setSelectedItem(libraryName);
		trace.trace(4,"exiting from datatogui");
		return false;
	}

	
	/**
	 * Stores the name of the selected query library in the given target.
	 * @see DialogBase#guiToData(Object)
	 */
	public boolean guiToData(Object data)
	{
		trace.trace(4,"entered in guitodata");
		SpecTargetByQueryLibrary target = (SpecTargetByQueryLibrary)data;
		// This stores null if the combo has no entries.
		target.setSpecString((String)queryLibraryComboBox.getSelectedItem());
		trace.trace(4,"exiting from guitodata");
		return false;
	}
	
	/**
	 * This method transfers focus to the next component on pressing TAB key
	 */	
	void ifTabPressedTransferToNextComponent(KeyEvent event)
	{
		if (event.getKeyCode() == KeyEvent.VK_TAB)
		{
			// Consuming the event stops the text area from handling the Tab itself.
			event.consume( );
			((JComponent)event.getSource()).transferFocus();
		}
	}
}
