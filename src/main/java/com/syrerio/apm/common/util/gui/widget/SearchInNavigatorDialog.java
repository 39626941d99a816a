package com.syrerio.apm.common.util.gui.widget;

import com.syrerio.apm.common.util.Constants;
import com.syrerio.apm.common.util.navigator.Navigator;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Utility classs for the APM client
 * Inherits from DialogBase
 *
 */
public class SearchInNavigatorDialog extends DialogBase implements Constants {
	
	  /*
	   * Bin copyright banner to identify the binaries
	   */
	  public static final String bin_copyright =
	    "\n\nLicensed Materials - Property of Sample Vendor \n" +
	    "5698-SWD \n" +
	    "(C)Copyright Sample Vendor 2000, 2004 All Rights Reserved. \n" +
	    "US Government Users Restricted Rights - Use, duplication or \n" +
	    "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
	
    /**
     * NLS resource bundle
     */
    private static ResourceBundle nlsResources = null;
    /**
     * Utility const
     */
    private static final String SEARCH_TITLE;
	
    /**
     * Utility const
     */
    private static final String SEARCH_FOR;
	
    /**
     * Utility const
     */
    private static final String SEARCH;
	
    /**
     * Utility const
     */
    private static final String STOP;
	
    /**
     * Utility const
     */
    private static final String NEXT;	
    /**
     * Utility const
     */
    private static final String ITEM_NOT_FOUND;    
		
	/**
	 * Where the text for search for will be filled in
	 */
	JTextField searchForTextField = new JTextField( "" );
	
    /**
     * Utility var
     */
    private JButton stop	= new JButton( STOP );
	
    /**
     * Utility var
     */
    private JButton search	= new JButton( SEARCH );
	
    /**
     * Utility var
     */
    JButton next	= new JButton( NEXT );
	
	/**
	 * True if the last search found the string
	 */
    private boolean nodeFound = true;
	/**
	 * The navigator that stores all the nodes
	 */
    private  Navigator navigator;
	
    /**
     * The static block fills this in on first use.
     */
    static Class navigatorDialogBaseClass;
	
	//initialize nls
	static {
		// The bundle is found through NavigatorDialogBase's class loader. If that fails, the error
		// is only printed and nlsResources stays null, so the getString calls below throw and
		// class initialization fails.
		try {
			nlsResources = ListResourceBundle.getBundle( "com.syrerio.apm.common.util.navigator.NavigatorNLSResources", 
								Locale.getDefault(), ( navigatorDialogBaseClass == null ? navigatorDialogBaseClass = classForName( "com.syrerio.apm.common.util.navigator.NavigatorDialogBase" ) : navigatorDialogBaseClass ).getClassLoader() );
		} catch ( Throwable e ) {
		        System.out.println("Error loading resources ...");
			System.out.println( e );
		}
		
		// A missing key throws MissingResourceException here, which also fails class
		// initialization. The button fields need these strings before any instance exists.
		SEARCH_TITLE 	= nlsResources.getString( "Search Title" );
		SEARCH_FOR	 	= nlsResources.getString( "Search for" );
		SEARCH		 	= nlsResources.getString( "Search" );
		STOP 		 	= nlsResources.getString( "Stop" );
		NEXT 		 	= nlsResources.getString( "Next" );
		ITEM_NOT_FOUND  = nlsResources.getString( "ItemNotFound" );
	}	
	
	/**
	 * @param devNavigator The navigator that stores all the nodes
	 * Constructs the search dialog
	 */
    public SearchInNavigatorDialog( Navigator devNavigator ) {
		
		super();
		navigator = devNavigator;
		
		this.setTitle( SEARCH_TITLE );
		
		JPanel panel = getCenterPanel();
		panel.setLayout( new GridBagLayout() );
				
		searchForTextField.setPreferredSize( new Dimension( 150, 25 ) );
		// Any edit makes earlier results stale. Next is disabled, and Search is enabled only for
		// non-empty text and while no search runs (Stop is enabled exactly then).
		searchForTextField.getDocument().addDocumentListener( new DocumentListener() {
			/**
			 * If there is no text in the search box disabled the buttons
			 * @param e DocumentEvent
			 */			
			public void insertUpdate(  DocumentEvent e ) {
				search.setEnabled( !stop.isEnabled() && searchForTextField.getText().length() > 0 );
				next.setEnabled( false );
			}
			
			/**
			 * Not used
			 * @param e DocumentEvent
			 */				
			public void changedUpdate(  DocumentEvent e ) {
			}
			
			/**
			 * If there is no text in the search box disabled the buttons
			 * @param e DocumentEvent
			 */				
			public void removeUpdate( DocumentEvent e ){
				search.setEnabled( !stop.isEnabled() && searchForTextField.getText().length() > 0 );
				next.setEnabled( false );
			}
		} );
		
		// Tool program
		Tool.addToGridBagLayout( panel, new JLabel( SEARCH_FOR ),
							  0, 0,	// x and y
							  1, 1,	// width and height
							  H, W, 0.0, 0.0, 
							  10, 5, 0, 0 );
		// Only the text field has horizontal weight (5 against 0), so it takes all the extra width
		// when the dialog grows.
		Tool.addToGridBagLayout( panel, searchForTextField,
							  1, 0,	// x and y
							  1, 1,	// width and height
							  H, E, 5d, 0d, 
							  10, 10, 0, 0 );
		Tool.addToGridBagLayout( panel, search,
							  2, 0,	// x and y
							  1, 1,	// width and height
							  H, E, 0.0, 0.0, 
							  10, 5, 0, 0 );
		Tool.addToGridBagLayout( panel, next,
							  3, 0,	// x and y
							  1, 1,	// width and height
							  H, E, 0.0, 0.0, 
							  10, 5, 0, 0 );
		Tool.addToGridBagLayout( panel, stop,
							  4, 0,	// x and y
							  1, 1,	// width and height
							  H, E, 0.0, 0.0, 
							  10, 5, 0, 0 );
		// Every button starts disabled. Typing text is what first enables Search.
		search.setEnabled( false );
		stop.setEnabled( false );
        next.setEnabled( false );
		
      
        search.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
                // The search runs off the event thread so Stop can still be clicked. Button states
                // are switched on the event thread with invokeAndWait.
                next.setEnabled( false );
                searchThread =  new Thread() {
                    public void run() {
                        final Thread worker = this;
                        try {
                            // invokeAndWait throws InterruptedException when Stop interrupts this
                            // thread while it waits.
                            SwingUtilities.invokeAndWait( enableButtonsBeforeSearch );
                            String searchForString = searchForTextField.getText();					
                            searchForStringInNavigator( searchForString );
                            SwingUtilities.invokeAndWait( enableButtonsAfterSearch );
                        } catch ( InterruptedException ex ) {
                            // the search was stopped while waiting on the event thread
                            setSearchInterrupted();
                        } catch(Exception ex) {
                            ex.printStackTrace();
                            SwingUtilities.invokeLater( new Runnable() {
                                public void run() {
                                    if ( searchThread == worker ) {
                                        stop.setEnabled( false );
                                        search.setEnabled( searchForTextField.getText().length() > 0 );
                                    }
                                }
                            } );
                        }
                        // This runs after success, after interruption and after any other
                        // exception.
                        SwingUtilities.invokeLater( new Runnable() {
                            public void run() {
                                if ( searchThread == worker )
                                    next.setEnabled( thereAreNextStringInNavigator() );
                            }
                        } );
                    }
                };
                searchThread.start();                
			}
		} );
		
        stop.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
                // interrupt only affects the thread. The navigator is told separately through
                // setSearchInterrupted.
                if ( searchThread != null ) searchThread.interrupt();
                searchThread = null;
                setSearchInterrupted();
				search.setEnabled( searchForTextField.getText().length() > 0 );
				next.setEnabled( false );
				stop.setEnabled( false );
			}
		} );
	    next.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				// Next is checked again after every step, so it disables itself once the navigator
				// reports no further match.
				searchForNextStringInNavigator();
				next.setEnabled( thereAreNextStringInNavigator() );
			}
	    } );
    }
	/* Treads invoked on buttons "search", "next" and "stop" when the search start.
     * Enable stop button,and dissable search when search begin to proceed
     * Enable search, stop, next and dissable is string was finded in the navigator
	 */
    Thread searchThread;
    final Runnable enableButtonsBeforeSearch = new Runnable(){
    	public void run(){
            search.setEnabled( false );
            stop.setEnabled( true );
    	}
    };
    final Runnable enableButtonsAfterSearch = new Runnable(){
        public void run(){
            stop.setEnabled( false );
            search.setEnabled( searchForTextField.getText().length() > 0 );
            // The message shows only after a search that found nothing. nodeFound starts true, so
            // nothing appears before the first search.
            if(!nodeFound)
                Tool.showInformationDialog( getFrameToBeModal(), ITEM_NOT_FOUND );
        }
    };
    /**
     * This method starts the search in the navigator for the given string
	 */	
	final void searchForStringInNavigator( String text ) {
        // Without a navigator, nodeFound keeps its previous value.
        if ( navigator != null )
            nodeFound = navigator.searchFor( text );
	}
    /**
	 * This method search for a next element
	 */	
	private void searchForNextStringInNavigator() {
         if ( navigator != null ) {
            navigator.searchNext();
         }
	}
	
    /** This method check is there are next elemnent that contain the string 
     */
    final boolean thereAreNextStringInNavigator() {
        if ( navigator != null )
            return navigator.thereAreNextString();
        // With no navigator there is never a next match, so Next stays disabled.
        return false;
    }
    final void setSearchInterrupted(){
        if ( navigator != null )
            navigator.setSearchInterrupted();
    }
	
	/*
     * Method not implemented - inherited from a abstract parent
	 */
	protected boolean guiToData( Object data ) {
		return false;
	}
	
    /**
     * Method not implemented - inherited from a abstract parent
	 */
	protected boolean dataToGui( Object data ) {
		return false;
	}
	
	
    /**
     *  Utility method
	 */
    static Class classForName( String className ) {
		
		// Wrapping the checked ClassNotFoundException in an Error lets the static initializer call
		// this without a throws clause.
		try {
			return Class.forName( className );
		} catch ( ClassNotFoundException e ) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}

	
}
