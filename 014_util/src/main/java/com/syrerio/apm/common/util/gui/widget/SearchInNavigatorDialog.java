/*
 * Dialog that searches a Navigator for typed text, steps through further matches with Next, and
 * cancels a running search with Stop. Search starts a worker thread, kept in searchThread, that
 * calls navigator.searchFor. Stop interrupts that thread and tells the navigator the search was
 * interrupted. Button states mark the phase: Stop is enabled only while a search runs, Search only
 * when idle with non-empty text, and Next only after the navigator reports more matches. Labels
 * come from a resource bundle loaded once when the class loads.
 */
package com.syrerio.apm.common.util.gui.widget;

import com.syrerio.apm.common.util.Constants;
import com.syrerio.apm.common.util.Tool;
import com.syrerio.apm.common.util.navigator.Navigator;
import com.syrerio.apm.common.util.navigator.NavigatorDialogBase;
import com.syrerio.apm.util.gui.dialog.DialogBase;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SearchInNavigatorDialog extends DialogBase implements Constants
{
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Examplesoft \n5698-SWD \n(C)Copyright Examplesoft Inc. 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";

    private static ResourceBundle nlsResources;
    private static final String SEARCH_TITLE;
    private static final String SEARCH_FOR;
    private static final String SEARCH;
    private static final String STOP;
    private static final String NEXT;
    private static final String ITEM_NOT_FOUND;

    /**
     * The bundle is loaded with NavigatorDialogBase's class loader, and each label is read by its
     * fixed key.
     */
    static
    {
        nlsResources = null;
        try
        {
            nlsResources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.common.util.navigator.NavigatorNLSResources",
                    Locale.getDefault(),
                    NavigatorDialogBase.class.getClassLoader());
        }
        catch(Throwable e)
        {
            System.out.println("Error loading resources ...");
            System.out.println(e);
        }
        SEARCH_TITLE = nlsResources.getString("Search Title");
        SEARCH_FOR = nlsResources.getString("Search for");
        SEARCH = nlsResources.getString("Search");
        STOP = nlsResources.getString("Stop");
        NEXT = nlsResources.getString("Next");
        ITEM_NOT_FOUND = nlsResources.getString("ItemNotFound");
    }

    JTextField searchForTextField = new JTextField("");
    private JButton stop = new JButton(STOP);
    private JButton search = new JButton(SEARCH);
    JButton next = new JButton(NEXT);
    /**
     * Starts true so no not-found message can show before the first search. searchFor's result is
     * written on the worker thread and read on the event thread by enableButtonsAfterSearch.
     */
    private boolean nodeFound = true;
    private Navigator navigator;
    
    public SearchInNavigatorDialog(Navigator navigator)
    {
        super();

        this.navigator = navigator;
        this.setTitle(SEARCH_TITLE);
        
        Container cp = getCenterPanel();
        cp.setLayout(new GridBagLayout());
        
        searchForTextField.setPreferredSize(new Dimension(150,25));
        // Any edit enables Search only for non-empty text while no search runs (Stop is enabled
        // exactly then) and disables Next, since earlier matches belong to the old text.
        searchForTextField.getDocument().addDocumentListener(new DocumentListener() 
        {
            public void insertUpdate(DocumentEvent e) 
            {
                search.setEnabled(!stop.isEnabled() && searchForTextField.getText().length() > 0);
                next.setEnabled(false);
            }
            public void removeUpdate(DocumentEvent e) 
            {
                search.setEnabled(!stop.isEnabled() && searchForTextField.getText().length() > 0);
                next.setEnabled(false);
            }
            public void changedUpdate(DocumentEvent e) {}
        });
        
        Tool.addToGridBagLayout(cp, new JLabel(SEARCH_FOR), 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0.0, 0.0, 10, 5, 0, 0);
        Tool.addToGridBagLayout(cp, searchForTextField, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 5.0, 0.0, 10, 10, 0, 0);
        Tool.addToGridBagLayout(cp, search, 2, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 0.0, 0.0, 10, 5, 0, 0);
        Tool.addToGridBagLayout(cp, next, 3, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 0.0, 0.0, 10, 5, 0, 0);
        Tool.addToGridBagLayout(cp, stop, 4, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 0.0, 0.0, 10, 5, 0, 0);
        
        // All three buttons start disabled; the document listener enables Search once text is
        // typed.
        search.setEnabled(false);
        stop.setEnabled(false);
        next.setEnabled(false);
        
        search.addActionListener(new ActionListener()
        {
        	public void actionPerformed(ActionEvent ev)
        	{
        	    // The search runs off the event thread; button changes are applied on the event
        	    // thread, those before and after the search through invokeAndWait.
        	    next.setEnabled(false);
        	    // Each Search press replaces searchThread with a new worker, so the field always
        	    // refers to the most recent search.
        	    searchThread = new Thread()
        	    {
        	        public void run() 
        	        {
        	            // The worker keeps a reference to itself so the final Next check can tell
        	            // whether Stop or a later Search has replaced it.
        	            final Thread worker = this;
        			    try
        			    {
        			        // Stop is enabled before the search begins so the user can cancel it.
        			        // invokeAndWait makes the worker wait until the buttons have changed.
        			        SwingUtilities.invokeAndWait(enableButtonsBeforeSearch);
        				    
        			        //start search
        			        String textToFind = searchForTextField.getText();
        				
        				    // Blocks this worker until the navigator search returns; the result
        				    // lands in nodeFound.
        				    searchForStringInNavigator(textToFind);

        				    SwingUtilities.invokeAndWait(enableButtonsAfterSearch);
        			    }
        			    catch(InterruptedException ite)
        			    {
        				    // invokeAndWait throws InterruptedException when Stop interrupts the
        				    // worker while it waits. The navigator is then told from the worker
        				    // thread as well.
        				    setSearchInterrupted();
        				}
        				catch(Exception e)
        				{
        				    // Other failures, including exceptions thrown inside the runnables,
        				    // are only printed. The worker still goes on to the Next check below.
        				    e.printStackTrace();
        				}
        				//check for next string in tree (if exists), unless Stop came first
        	            SwingUtilities.invokeLater(new Runnable()
        	            {
        	                public void run()
        	                {
        	                    // Example: after Stop, searchThread is null, so null == worker is
        	                    // false and Next stays disabled even when a late search found
        	                    // matches.
        	                    if (searchThread == worker)
        	                        next.setEnabled(thereAreNextStringInNavigator());
        	                }
        	            });
        	        }
        	    };
        	    searchThread.start();
        	}
        });
        
        stop.addActionListener(new ActionListener()
        {
        	public void actionPerformed(ActionEvent ev)
        	{
        		// Clearing searchThread is what makes a finishing worker skip its Next update.
        		if(searchThread!= null)
        			searchThread.interrupt();
        		searchThread = null;
        			
        		setSearchInterrupted();
        		
        		// Search comes back only if the field still holds text; Next is disabled until a
        		// new search completes.
        		search.setEnabled(searchForTextField.getText().length()>0);
        		next.setEnabled(false);
        		stop.setEnabled(false);
        	}
        });
		
	    // Next runs synchronously on the event thread, unlike Search, and re-checks afterwards
	    // whether more matches remain.
	    next.addActionListener(new ActionListener()
	    {
		    public void actionPerformed(ActionEvent ev)
		    {
			    //search for next string
			    searchForNextStringInNavigator();
				    
			    //check for next string in tree (if exists)
			    next.setEnabled(thereAreNextStringInNavigator());
		    }
	     });
    }

    /**
     * The most recently started search worker, or null before any search and after Stop. It is
     * written and read on the event thread.
     */
    Thread searchThread;
    
    /*
     * Enable/disable objects during search - restore previous state after search 
     */
    final Runnable enableButtonsBeforeSearch = new Runnable()
    {
        public void run()
        {
            search.setEnabled(false);
            stop.setEnabled(true);
        }
    };

    /**
     * Runs on the event thread after the search and shows the not-found message only when
     * searchFor returned false.
     */
    final Runnable enableButtonsAfterSearch = new Runnable()
    {
        public void run()
        {
            stop.setEnabled(false);
            search.setEnabled(searchForTextField.getText().length() > 0);
            if (!nodeFound)
            {
                Tool.showInformationDialog(getFrameToBeModal(), ITEM_NOT_FOUND);
            }
        }
    };
    /*
     * search for specified string in navigator
     */
    final void  searchForStringInNavigator(String findWhat)
    {
	    if(navigator != null)
	    {
	    	nodeFound = navigator.searchFor(findWhat);
	    }
    }
	
    /*
     * search for next string of searched String in navigator
     */
    private void  searchForNextStringInNavigator()
    {
	    if(navigator != null)
		    navigator.searchNext();
    }

    /*
     * check if there are next string that equals text specified by user
     */
    final boolean thereAreNextStringInNavigator()
    {
	    // Without a navigator this reports no further matches, so Next stays disabled.
	    if(navigator != null)
		    return navigator.thereAreNextString();
	    else
		    return false;
    }
	
    final void setSearchInterrupted()
    {
        navigator.setSearchInterrupted();	
    }
    
	/**
	 * Both conversions do nothing and return false, since the dialog holds no data object to move
	 * between model and fields.
	 */
	protected boolean guiToData(Object data)
	{
	    return false;
	}

	protected boolean dataToGui(Object data)
	{
	    return false;
	}

}
