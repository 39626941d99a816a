/*
 * Shows a login dialog for the Activity Planner editor or monitor, then loads GUI plugins before
 * hiding itself. dataToGui pre-fills host, user and password from system properties and stored
 * preferences, and presses OK by itself when all three are present. OK runs
 * handleActionPerformedOk, which calls guiToData to publish the values, log in and record role
 * permissions. It then starts a thread running run(), which loads plugins through
 * GUIPluginManager. Callers read the role flags and getPluginInfo once the dialog has been hidden.
 */
package com.syrerio.apm.preparation.editor;

import com.syrerio.apm.monitor.ResourceConstants;
import com.syrerio.apm.plugin.NavigatorLoader;
import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.GUIPluginManager;
import com.syrerio.apm.util.LoginManager;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.DefaultButton;
import com.syrerio.apm.util.gui.widget.WDPasswordField;
import com.syrerio.apm.util.gui.widget.WDTextField;
import com.syrerio.apm.util.policy.TMESecurityPolicy;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Login splash screen for the Activity Planner editor and monitor GUIs.
 * 
 */
public class APMEditorSplash extends DialogBase implements Constants, ResourceConstants, Runnable {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM \n"
			+ "5698-SWD \n"
			+ "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	/**
	 * Assigned by the static block below.
	 */
	private static ResourceBundle nlsResources = null;
	private static ResourceBundle resourcesEditor = null;
	// Splash image shown above the login fields of the editor.
	private final ImageIcon TIVOLI_SPLASH_EDITOR = ( ImageIcon ) resourcesEditor
			.getObject( "TivoliSplashScreen" );
	/**
	 * Resolved once per instance from nlsResources during field initialization, which works
	 * because class initialization has already run the static block. A missing key makes the
	 * constructor throw MissingResourceException.
	 */
	private final String NO_ROLE = nlsResources.getString( "NoRole" );
	private final String HOST_MACHINE = nlsResources.getString( "HostMachine" );
	private final String LOGIN_AS = nlsResources.getString( "LoginAs" );
	private final String PASSWORD = nlsResources.getString( "Password" );
	private final String UNABLE_CONNECT_TMR = nlsResources
			.getString( "UnableConnectTMR" );
	private final String LOGIN = nlsResources.getString( "Login" );
	private final String ERROR_LOADING_PLUG_IN2 = nlsResources
			.getString( "ErrorLoadingPlugIn2" );

	/**
	 * Both flags stay false until guiToData completes a login. Which flags get set depends on the
	 * GUI type.
	 */
	private boolean rolePreparation = false;
	private boolean roleMonitor = false;

	static {
		// Static initializers run in textual order, so the null assignments above come first and
		// this block then overwrites them. Any exception, including a ClassCastException when a
		// bundle is not a ListResourceBundle, is dropped and leaves that field null. The instance
		// field initializers then throw NullPointerException when the first dialog is built.
		try {
			nlsResources = (ListResourceBundle) ResourceBundle.getBundle(
				"com.syrerio.apm.preparation.editor.APMEditorNLSResources", Locale.getDefault());

			resourcesEditor = (ListResourceBundle) ResourceBundle.getBundle(
				"com.syrerio.apm.preparation.editor.APMEditorResources", Locale.getDefault());
		}
		catch (Exception e) {
		}
	}

	private JLabel hostNameLabel = new JLabel( HOST_MACHINE );
	private JLabel userNameLabel = new JLabel( LOGIN_AS );
	private JLabel passwordLabel = new JLabel( PASSWORD );
	private JTextField hostNameTextField = new WDTextField( false );
	private JTextField userNameTextField = new WDTextField( false );
	private JPasswordField passwordTextField = new WDPasswordField();
	private JLabel statusBar = new JLabel();

	/**
	 * Captured during instance initialization, which runs after super(parent) returns, so it holds
	 * whatever the superclass left in okButton.
	 */
	private DefaultButton okButtonSplash = okButton;

	private class CaretAdapter implements CaretListener {
		/**
		 * Enables OK only when host and user are both non-empty; the password is not required. The
		 * test does not trim, so a field holding only spaces counts as filled. A caret move in any
		 * of the three fields re-runs the check.
		 */
		public void caretUpdate( CaretEvent e ) {
			if ( ( ! hostNameTextField.getText().equals( "" ) )
					&& ( ! userNameTextField.getText().equals( "" ) ) )
				okButtonSplash.setEnabled( true );
			else
				okButtonSplash.setEnabled( false );
		}
	}

	private CaretAdapter caretAdapter = new CaretAdapter();
	private String typeGui;
	private Object[] plugins;

	private static class WindowAdaptor extends WindowAdapter {
		private final APMEditorSplash splash;
		private WindowAdaptor( APMEditorSplash splash ) {
			this.splash = splash;
		}

		/**
		 * If the host is already filled in (ignoring spaces), focus goes straight to the password
		 * field when the dialog first opens.
		 */
		public void windowOpened( WindowEvent e ) {
			if ( splash.hostNameTextField.getText().trim().length() > 0 )
				splash.passwordTextField.requestFocus();
			splash.toFront();
		}
	}

	/**
	 * APMEditorSplash constructor.
	 */
	public APMEditorSplash( Frame parent, String type ) {
		super( parent );

		setTitle( LOGIN );
		setSize( 250, 200 );

		// guiToData and run() both branch on this value. A type other than "editor" or "monitor"
		// gets no splash image and no role check, and run() treats it as monitor.
		typeGui = type;
		getCenterPanel().setLayout( new BorderLayout() );

		// A null type throws NullPointerException here.
		if ( type.equals( "editor" ) )
			getCenterPanel().add( "North",
					new JLabel( TIVOLI_SPLASH_EDITOR ) );
		else if ( type.equals( "monitor" ) )
			getCenterPanel().add(
					"North",
					new JLabel( Tool
							.loadLocalizedImageIcon( "/com/syrerio/apm/monitor/images/splash.gif" ) ) );

		getCenterPanel().add( "South", prepareTMELoginPanel() );
		// pack() resizes the dialog to the preferred size of the content added above.
		pack();
		addWindowListener( new WindowAdaptor( this ) );

		NavigatorLoader.getInstance().setHelpSet( hs );
		NavigatorLoader.getInstance().setHelpBroker( hb );
	}

	private JPanel prepareTMELoginPanel() {
		// Host, user and password fields laid out in a grid.
		JPanel southPanel = new JPanel( new GridBagLayout() );

		Tool.addToGridBagLayout( southPanel, hostNameLabel, 0, 0, 1, 1,
				GridBagConstraints.NONE, GridBagConstraints.EAST, 0.0, 0.0,
				5, 20, 0, 5 );
		Tool.addToGridBagLayout( southPanel, hostNameTextField, 1, 0, 0, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 5, 0, 0, 5 );
		// All three fields share the one caretAdapter, so typing in any of them re-evaluates the
		// OK button.
		hostNameTextField.addCaretListener( caretAdapter );

		Tool.addToGridBagLayout( southPanel, userNameLabel, 0, 1, 1, 1,
				GridBagConstraints.NONE, GridBagConstraints.EAST, 0.0, 0.0,
				5, 20, 0, 5 );
		Tool.addToGridBagLayout( southPanel, userNameTextField, 1, 1, 0, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 5, 0, 0, 5 );
		userNameTextField.addCaretListener( caretAdapter );

		Tool.addToGridBagLayout( southPanel, passwordLabel, 0, 2, 1, 1,
				GridBagConstraints.NONE, GridBagConstraints.EAST, 0.0, 0.0,
				5, 20, 0, 5 );
		Tool.addToGridBagLayout( southPanel, passwordTextField, 1, 2, 0, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 5, 0, 0, 5 );
		passwordTextField.addCaretListener( caretAdapter );

		// Shows the plugin loading status.
		Tool.addToGridBagLayout( southPanel, statusBar, 1, 3, 0, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 5, 0, 0, 5 );
		// A single space keeps the label's preferred height above zero, so pack() reserves its row
		// before any plugin status text appears.
		statusBar.setText( " " );

		return southPanel;
	}

	/************************************************************************
	 * @return the rolePreparation
	 */
	public boolean getRolePreparation() {
		// True only after a guiToData login in which preparationEdit was granted, in either editor
		// or monitor mode.
		return rolePreparation;
	}

	/************************************************************************
	 * @return the roleMonitor
	 */
	public boolean getRoleMonitor() {
		// True only after a monitor-mode login in which monitorManage was granted.
		return roleMonitor;
	}

	/**
	 * Returns false on both paths. The automatic path presses OK itself instead of waiting for the
	 * user.
	 */
	public boolean dataToGui( Object data ) {
		Hashtable properties = System.getProperties();

		setFocusedComponent( hostNameTextField );

		// setText with null clears the field, so an unset property leaves it empty.
		hostNameTextField.setText( ( String ) properties.get( "TMEHost" ) );
		userNameTextField.setText( ( String ) properties.get( "TMEUser" ) );
		passwordTextField.setText( ( String ) properties.get( "TMEPswd" ) );

		// All login values already given: disable the fields and log in automatically.
		if ( hostNameTextField.getText().trim().length() > 0
				&& userNameTextField.getText().trim().length() > 0
				&& passwordTextField.getText().trim().length() > 0 ) {
			hostNameLabel.setEnabled( false );
			userNameLabel.setEnabled( false );
			passwordLabel.setEnabled( false );
			hostNameTextField.setEnabled( false );
			userNameTextField.setEnabled( false );
			passwordTextField.setEnabled( false );

			try {
				// Pauses three seconds on the calling thread before the automatic login.
				Thread.sleep( 3000 );
			}
			catch ( InterruptedException ivEx ) {
				// Do nothing.
			}

			// Presses OK in code, taking the same route as a user click.
			okButton.doClick();

			return false;
		}

		// set default values if present
		if ( ! Preferences.getInstance().getValue( "DEFAULT", "TME_Host" ).trim().equals( "" ) )
			hostNameTextField.setText( Preferences.getInstance().getValue( "DEFAULT", "TME_Host" ) );
		// A non-blank stored host has by now replaced any host from the system property. For
		// example, TMEHost=a with no TMEPswd and a stored TME_Host of b leaves b in the field.
		if ( ! hostNameTextField.getText().equals( "" ) )
			setFocusedComponent( userNameTextField );
		if ( ! Preferences.getInstance().getValue( "DEFAULT", "TME_User" ).trim().equals( "" ) )
			userNameTextField.setText( Preferences.getInstance().getValue( "DEFAULT", "TME_User" ) );
		// The caret listener enables OK again once both fields have text.
		if ( hostNameTextField.getText().equals( "" ) || userNameTextField.getText().equals( "" ) )
			okButtonSplash.setEnabled( false );

		return false;
	}

	/**
	 * Takes the three values and puts them into system properties; then
	 * logs in through LoginManager and checks the user's roles.
	 */
	public boolean guiToData( Object data ) {
		// System properties are shared by the whole JVM, so the values written here are visible to
		// LoginManager and any other code in the process.
		Hashtable properties = System.getProperties();

		properties.put( "TMEHost", hostNameTextField.getText() );
		properties.put( "TMEUser", userNameTextField.getText() );
		properties.put( "TMEPswd", passwordTextField.getText() );
		properties.put( "TMENoLoginDialog", "TRUE" );

		// Host and user, but not the password, are saved as defaults before the login is
		// attempted, so they are kept even if it fails.
		Preferences.getInstance().setValue( "DEFAULT", "TME_Host", hostNameTextField.getText() );
		Preferences.getInstance().setValue( "DEFAULT", "TME_User", userNameTextField.getText() );

		try {
			LoginManager.do_login();
			TMESecurityPolicy policy = new TMESecurityPolicy();
			boolean roleEditor = false;
			boolean roleView = false;

			// Start editor GUI.
			if ( typeGui.equals( "editor" ) ) {
				roleEditor = policy.checkOperation( "preparationEdit" );
				roleView = policy.checkOperation( "preparationView" );
				// Without the view permission the process exits after the error dialog, and the
				// return below is never reached.
				if ( ! ( roleView ) ) {
					Tool.showErrorDialog( this, NO_ROLE );
					System.exit( 0 );
				}

				// The edit permission alone decides rolePreparation; view permission is enough to
				// continue.
				rolePreparation = roleEditor;
			}

			// Start monitor GUI.
			else if ( typeGui.equals( "monitor" ) ) {
				roleEditor = policy.checkOperation( "monitorManage" );
				roleView = policy.checkOperation( "monitorView" );
				// In monitor mode rolePreparation also records whether plans may be edited.
				boolean editorView = policy.checkOperation( "preparationEdit" );
				if ( ! ( roleView ) ) {
					Tool.showErrorDialog( this, NO_ROLE );
					System.exit( 0 );
				}

				roleMonitor = roleEditor;
				rolePreparation = editorView;
			}
			// Returning false lets the caller proceed. For a type other than editor or monitor
			// this happens after the login alone, with both roles left false.
			return false;

		}
		catch ( Throwable t ) {
			// Any Throwable from the login or the permission checks ends here.
			Tool.showErrorDialog( this, UNABLE_CONNECT_TMR );
			return true; // prevent dialog from disappearing
		}

	}

	public void handleActionPerformedOk( ActionEvent event ) {
		setCursor( new Cursor( Cursor.WAIT_CURSOR ) );

		// call guiToData. if it returns true, don't proceed
		if ( guiToData( data ) ) {
			// The inputs are still enabled, so the user can correct them and retry.
			setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
			return;
		}

		changed = true;

		// These stay disabled; run() hides the dialog without enabling them again.
		hostNameTextField.setEnabled( false );
		userNameTextField.setEnabled( false );
		passwordTextField.setEnabled( false );
		okButton.setEnabled( false );
		cancelButton.setEnabled( false );
		helpButton.setEnabled( false );
		Thread thread = new Thread( this );

		if ( typeGui.equals( "editor" ) )
			thread.setName( "APMEditor" );
		else
			thread.setName( "APMMonitor" );

		// Plugin loading continues on this thread, and the wait cursor stays until run() resets
		// it.
		thread.start();
		Object unused = null;
	}

	public Object[] getPluginInfo() {
		// Null until run() has finished managePlugins, and still null if plugin loading threw on
		// the first run.
		return plugins;
	}

	public void run() {
		try {
			int unusedIndex = 0;
			// Any type other than "editor" selects the monitor plugin set.
			int prod;
			// 1 = editor, 2 = monitor
			if ( typeGui.equals( "editor" ) )
				prod = GUIPluginManager.EDITOR_GUI;
			else
				prod = GUIPluginManager.MONITOR_GUI;

			// The status label, this dialog and the message bundle are handed to the plugin
			// manager.
			GUIPluginManager pluginManager = new GUIPluginManager( "APM", prod, statusBar, this, nlsResources );
			// The manager's class loader is registered with NavigatorLoader before managePlugins
			// runs.
			NavigatorLoader.getInstance().setClassLoader( pluginManager.getClassLoader() );
			plugins = pluginManager.managePlugins( null, hs );
		}
		catch ( Throwable t ) {
			// On failure plugins keeps its earlier value.
			t.printStackTrace();
			Tool.showErrorDialog( this, ERROR_LOADING_PLUG_IN2 );
		}

		// Reached on success and failure alike. On an error the user sees a message, and the
		// dialog is hidden either way.
		setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
		// Runs on the loader thread. After this call, getPluginInfo and the role getters reflect
		// the finished login and plugin load.
		setVisible( false );
	}

}
