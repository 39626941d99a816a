package com.syrerio.apm.core;

import com.syrerio.apm.util.APMCliInput;
import com.syrerio.apm.util.Trace;

import java.util.StringTokenizer;

/**
 * CLI Thread. It's main task is to instantiate the correct 
 * CLI, stated by the <code>cmd</code> parameter in the
 * constructor. Moreover it sets to not idle the main APM
 * server<br>
 * A CLI request may require 2 different parameters, in fact
 * some CLI have to receive from the APM cli data (i.e.
 * wsubpln, wupdpln...). In cases where a CLI has both 
 * parameters and data, these last ones are sent to the
 * corresponding CLI constructor  
 * 
 */

public class APMCliThread extends Thread {

	

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    // Add a new cmd_ value to this table when dealing a new CLI
    private static final String WLSTPLN = "wlstpln", // wlstpln
    	                        WIMPPLN = "wimppln", // wimppln
                                WDELPLN = "wdelpln", // wdelpln
                                WRECTEST = "wrectest", // wrectest
                                WDELSTAT = "wdelstat", // wdelstat
                                WCNTPLN = "wcntpln", // wcntpln
                                WEXPPLN = "wexppln", // wexppln
                                WSUBPLN = "wsubpln", // wsubpln
                                WMONPLN = "wmonpln", // wmonpln
                                WSFDPLN = "wsfdpln", // wsfdpln
                                WSETERRLEV = "wseterrlev",
                                WGETERRLEV = "wgeterrlev",
                                WRESETLEV = "wresetlev",
                                WUNLOCKPLN = "wunlockpln"; // wunlockpln
    
    public static final String WUPDPLN = "wupdpln", // wupdpln
                                WGENPLN = "wgenpln",  // wgenpln
                                WTRCAPM = "wtrcapm", // wtrcapm
                                WAPMPLUGIN = "wapmplugin",
                                WMANAGEPLUGIN = "wmanageplugin",
                                WAPMFLTR = "wapmfltr"; // wapmfltr
    
    /**
     * The CLI instance
     */
    APMCli cli_ = null;

    byte[] iomKey = null;
    
    Boolean isIdle_ = null;
    
    /**
     * Command name
     */
    String cmd_ = null;
    
    private Trace trace = new Trace(APMCliThread.class.getName());
    
    /**
     * Constructor. Take the CLI name, the parameters
     * and an optional byte array.
     * @param cmd the CLI name
     * @param p the parameters or parameters + data
     * @param data when a CLI has both parameters and
     * data, the data is passed to the corresponding
     * Constructor
     */
    public APMCliThread(String cmd, APMCliInput p, byte[] data) {
    	
        setName("APMCli_" + cmd);
        trace.trace(4, "cli command is ->" + cmd + "<-");
        // Matching below is against lowercase constants, so the command name is case-insensitive,
        // while the thread name above keeps the caller's casing.
        cmd_ = cmd.toLowerCase();
        // name reported on failure; for ccm commands it becomes the part before the first '.'
        String cmdShort = cmd_;
        
        // Every failure, including errors from loading a class by name, ends in the catch below,
        // which installs a dummy command. run() then still executes and answers the caller.
        try {
            if( cmd_.equals(WLSTPLN) ) {
                trace.trace(4, "wlstpln command");
                cli_ = new APMCliWlstpln(cmd_, p.getParams());
            } else if( cmd_.equals(WIMPPLN) ) {
                trace.trace(4, "wimppln command");
                cli_ = new APMCliWimppln(cmd_, p);

            } else if( cmd_.equals(WEXPPLN) ) {
                trace.trace(4, "wexppln command");
                cli_ = new APMCliWexppln(cmd_, p.getParams());

            } else if( cmd_.equals(WDELPLN) ) {
                trace.trace(4, "wdelpln command");
                cli_ = new APMCliWdelpln(cmd_, p.getParams());

            } else if( cmd_.equals(WCNTPLN) ) {
                trace.trace(4, "wcntpln command");
                cli_ = new APMCliWcntpln(cmd_, p.getParams());

            } else if( cmd_.equals(WSETERRLEV) ) {
                trace.trace(4, "wseterrlev command");
                cli_ = new APMCliWseterrlev(cmd_, p);
            
            } else if( cmd_.equals(WGETERRLEV) ) {
                trace.trace(4, "wgeterrlev command");
                cli_ = new APMCliWgeterrlev(cmd_, p);

            } else if( cmd_.equals(WRESETLEV) ) {
                trace.trace(4, "wresetlev command");
                cli_ = new APMCliWresetlev(cmd_, p.getParams());
            
            } else if( cmd_.equals(WMANAGEPLUGIN) ) {
                trace.trace(4, "wmanageplugin command");
                cli_ = new APMCliWmanageplugin(cmd_, p);
            
            } else if( cmd_.equals(WRECTEST) ) {
                trace.trace(4, "wrectest command");
                cli_ = new APMCliWrectest(cmd_, p.getParams());

            } else if( cmd_.equals(WDELSTAT) ) {
                trace.trace(4, "wdelstatcommand");
                cli_ = new APMCliWdelstat(cmd_, p.getParams());

            } else if( cmd_.equals(WSUBPLN) ) {
                trace.trace(4, "wsubplncommand");
                cli_ = new APMCliWsubpln(cmd_, p, data);

            }  else if( cmd_.equals(WMONPLN) ) {
                trace.trace(4, "wmonplncommand");
                cli_ = new APMCliWmonpln(cmd_, p);

            } else if( cmd_.equals(WSFDPLN) ) {
                trace.trace(4, "wsfdplncommand");
                cli_ = new APMCliWsfdpln(cmd_, p.getParams());

            } else if( cmd_.equals(WUNLOCKPLN) ) {
                trace.trace(4, "wunlockplncommand");
                cli_ = new APMCliWunlockpln(cmd_, p);

            } else if( cmd_.equals(WUPDPLN) ) {
                trace.trace(4, "wupdplncommand");
                // wupdpln shares the wsubpln implementation and is told apart only by the cmd_
                // name passed in.
                cli_ = new APMCliWsubpln(cmd_, p, data);

            } else if( cmd_.equals(WGENPLN) ) {
                trace.trace(4, "wgenplncommand");
                cli_ = new APMCliWgenpln(cmd_, p, data);

            } else if( cmd_.equals(WTRCAPM) ) {
                trace.trace(4, "wtrcapmcommand");
                cli_ = new APMCliWtrcapm(cmd_, p, data);

            } else if( cmd_.equals(WAPMPLUGIN) ) {
                trace.trace(4, "wapmplugincommand");
                // Add/remove/list the server plugin 
                cli_ = new APMCliWapmplugin(cmd_, p);

            } else if( cmd_.equals(WAPMFLTR) ) {
                trace.trace(4, "wapmfltrcommand");
                cli_ = new APMCliWapmfltr(cmd_, p);

            }
            // check if the command name belongs to the ccm cli category
            else if (cmd_.startsWith("ccm_"))
            {          
            	// Splits off any suffix after the first '.'. Because cmd_ starts with "ccm_", the
            	// first token always exists.
            	StringTokenizer tokens = new StringTokenizer(cmd_,".");
            	if(tokens.hasMoreTokens())
            		cmdShort = tokens.nextToken();
            	trace.trace(4, cmd_ + " command");
            	// substring(5) drops the first five characters. For example "ccm_wfoo.x" gives
            	// cmdShort "ccm_wfoo" and class "com.syrerio.ccm.cli.CCMCliWfoo". The class needs a
            	// no-arg constructor, and the cast fails if it is not an APMCli.
            	cli_ = (APMCli) Class.forName("com.syrerio.ccm.cli.CCMCliW" + cmdShort.substring(5)).newInstance();
            	trace.trace(4, "got cli_ " + cli_);
            	// Reflective creation skips the usual constructor, so the short name and input are
            	// supplied here. A failure here replaces cli_ with the dummy command.
            	cli_.init(cmdShort, p);            
            }
            else {
                // Unknown command: return a 'not supported CLI' message
                //
                trace.trace(2, "Unsupported command: " + cmd_);
                // An unknown name still yields a runnable command whose output is the error text.
                cli_ = new APMCliDummyCommand("Unsupported command:" + cmd_, p);
            }    
        } catch(Throwable e) {
            // cmdShort is the full lowercase name unless a ccm command got as far as splitting.
            trace.trace(2, "Exception -->"+ e.toString() + "<-- starting " + cmdShort);
            cli_ = new APMCliDummyCommand(e.toString(), p);
        }  
    }


    /**
     * Main method of the Thread. It allows to call the cli main Method
     */
    public void run() {
        // The server is marked busy only while the command runs and replies. The flag returns to
        // idle only if execute and sendBackData both complete normally.
        if(cli_ != null) {
            APMMain.getInstance().setCliIdle(false);
            cli_.execute();
            cli_.sendBackData();
            APMMain.getInstance().setCliIdle(true);
        }

    }
    
    /**
	 * Loads a class by name, turning a missing class into a NoClassDefFoundError.
	 */
	static Class loadClass(final String className) {
		// Turns the checked exception into an Error, so callers need no throws clause.
		try {
			return Class.forName(className);
		} catch (final ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
