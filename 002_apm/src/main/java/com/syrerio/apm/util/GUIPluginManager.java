/*
 * Builds a fixed table of four plugin descriptors, each pairing a plugin name with a package, then
 * creates an instance of each descriptor's class by reflection. managePlugins drives the work: it
 * calls loadLocalPluginInfo, pauses two seconds, copies the table into an array and passes it to
 * loadPlugins. The resource bundle and dialog given to the constructor serve only to show a
 * localized error when a plugin cannot be created; when either is null, failures reach only the
 * trace and standard output. The result is a three-element array holding the loaded descriptors,
 * their instances in the same order, and a name-to-instance table.
 */
package com.syrerio.apm.util;

import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.plugin.PluginStatusInfo;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.help.HelpSet;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Loads the GUI plug-ins.
 */

public class GUIPluginManager {

    public static final String COPYRIGHT =        "\n\nLicensed Materials - Property of IBM \n"
            + "5698-SWD \n"
            + "(C)Copyright IBM Corporation 2000, 2004"
            + " All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation."
            + "\n\n";

    /**
     * Values meant for the guiType constructor argument, which is kept in guiType_.
     */
    public static final int EDITOR_GUI = 1;

    public static final int MONITOR_GUI = 2;
    private int guiType_ = 0;
    private JLabel statusBar_;
    private JDialog dialog_;
    private ResourceBundle resources_;
    private String pluginDir_;
    /**
     * Trace channel named after this class. Messages here use level 4 for progress and level 3 for
     * load failures.
     */
    private Trace trace = new Trace("GUIPluginManager");

    
    
    /**
     * Only stores its arguments, and no plugin work happens until managePlugins is called.
     * resources and dialog may be null; a null value suppresses the error dialog.
     */
    public GUIPluginManager(String application, int guiType, JLabel statusBar, JDialog dialog, ResourceBundle resources)
    {
        guiType_ = guiType;
        statusBar_ = statusBar;
        dialog_ = dialog;
        resources_ = resources;
    } //GUIPluginManager constructor

    private void sleep() {

		try {
			// sleep is static, so this pauses whichever thread called managePlugins for 2000 ms.
			// An interruption is swallowed and only shortens the wait.
			Thread.currentThread().sleep(2000);
		} catch (Exception e) {
        }//end try/catch


	    }//end sleep method

            public ClassLoader getClassLoader() {
                // Class.forName(String), as used in loadPlugins, resolves through this same loader
                // because it uses the defining loader of the calling class.
                return GUIPluginManager.class.getClassLoader();
            }
            
     /**
     * Method: managePlugins
     * Builds the local plug-in information, waits 2 seconds and then loads the plug-ins.
     **/
            public Object[] managePlugins(PlanManager pm, HelpSet hs) 
            {  
        PluginStatusInfo[] pInfoList = null;
                        
        trace.trace(4, "Loading local plugin information...");

        
        Hashtable pInfo = loadLocalPluginInfo(pluginDir_);        
                    
        trace.trace(4, "Trying to start the GUI with local plugin info..."); 

        // The pause runs on the calling thread. If that is the Swing event thread, the GUI stays
        // unresponsive for those two seconds.
        sleep();                                    
            
        Enumeration elements = pInfo.elements();

        // len starts at the entry count and is decremented before each store, so the array fills
        // from the last index down. With four entries, the first enumerated descriptor lands in
        // index 3 and the fourth in index 0. Hashtable enumeration order is unspecified, so the
        // final order need not match the source arrays.
        int len = pInfo.size();

        pInfoList = new PluginStatusInfo[len];

        while (elements.hasMoreElements()) {
                len--;         
                pInfoList[len] = (PluginStatusInfo) elements.nextElement();
        }//end while

               
        // Every element of pInfoList must be non-null, since loadPlugins calls methods on each
        // one.
        Object[] plg = loadPlugins(pInfoList, null);

          
        return plg;
    
    }//end managePlugins method
    

    //loads the local plugin information
    private Hashtable loadLocalPluginInfo (String pluginDir) 
    {

        String pluginName = null;
        
                // subjects and packages are parallel arrays: index i of one belongs with index i
                // of the other, so both must keep the same length and order when a plugin is
                // added. A shorter packages array would raise ArrayIndexOutOfBoundsException,
                // caught below, leaving a partial table.
                String[] subjects = {"SoftwareDistribution",
				  "TaskLibrary",
				  "Inventory",
                                  "Nop"
				 };

        String[] packages = {"com.syrerio.apm.plugin.sd",
				  "com.syrerio.apm.plugin.tl",
				  "com.syrerio.apm.plugin.inv",
                                  "com.syrerio.apm.plugin.nop"                                  
				 };
        
        // Keyed by plugin name, so a repeated name would replace the earlier descriptor instead of
        // adding a second entry.
        Hashtable pInfo = new Hashtable();
 
        try 
        {
            for(int i=0;i<subjects.length;i++)
            {
            	System.out.println("subjects[" + i + "] = " + subjects[i]);
                pluginName = subjects[i];
                String package_ = packages[i];
                 
                trace.trace(4, "---- Got plugin:" + pluginName);

                PluginStatusInfo pStatus = new PluginStatusInfo();
                pStatus.setPluginName(pluginName);
                pStatus.setPackage(package_);
                pInfo.put(pluginName, pStatus);                         
            }//end for
        }//end try                                
        catch (Exception e) 
        {
            // Any failure ends the loop, but the entries added before it are still returned.
            trace.printStackTrace(4, "Error:", e);
        }//end try/catch

      return pInfo;
    }//end loadLocalPluginInfo method()
    
           
     /**
     * Method: loadPlugins
     * This method loads plug-ins. 
     * Some of the exceptions are cought. 
     * In case of Throwable, the program retries to load plug-in
     * A message is written to trace, failure message is displayed if the second retry is not successful
     **/    
    private Object[] loadPlugins(PluginStatusInfo[] pInfoList, HelpSet hs)
    {               
        PluginStatusInfo plugin = null;
        String pluginClassString = null;        
        Class c;

        ISchedulableApplication pClass = null;
        Vector pluginVector = new Vector();
        Vector pluginClasses = new Vector();
        Hashtable pInfo = new Hashtable();
        // Fixed result layout: index 0 holds descriptors, index 1 holds instances, and index 2
        // maps plugin name to instance.
        Object[] output = new Object[3];

        output[0] = pluginVector;
        output[1] = pluginClasses;
        output[2] = pInfo;
                       
        trace.trace(4, "Loading registered plugins...");
        
        for(int j=0;j<pInfoList.length;j++){                        
            
            plugin = pInfoList[j];
                                    
            // action 2 marks a plug-in that is not to be loaded
            if (plugin.getAction() != 2) {
                
                pClass = null;
                                    
            
            
                    /**GET THE PlUGIN CLASS AND REGISTER IT IF NECESSARY**/                    
                    pluginClassString = plugin.getFullyQualifiedClassName();
                                    
                    try {                            
                    
                            /**Instantiate the class*/
                            trace.trace(4, "Loading class " + pluginClassString);          
                            System.out.println("Loading class " + pluginClassString);

                            // Class.forName also initializes the class. Failures in its static
                            // initialization therefore surface as Errors, which the Throwable
                            // branch below handles rather than the Exception branch.
                            c = Class.forName(pluginClassString);                                        

                            trace.trace(4, "after for name");
                            
                            // newInstance needs an accessible no-argument constructor. A class
                            // that does not implement ISchedulableApplication fails the cast with
                            // ClassCastException, which the Exception branch handles with no
                            // retry.
                            pClass = (ISchedulableApplication) c.newInstance();
                            

                            trace.trace(4, "after instance");
                            
                            // Registration happens only once the instance exists, so a failure
                            // earlier leaves all three collections unchanged. It also keeps the
                            // two vectors index-aligned: element k of pluginVector is the
                            // descriptor for element k of pluginClasses. A null plugin name makes
                            // Hashtable.put throw before either vector is touched.
                            pInfo.put(plugin.getPluginName(), pClass);
                            pluginClasses.addElement(pClass);
                            pluginVector.addElement(plugin); 
                       
                            trace.trace(4, "Done. ");                                    
                                                        
                    }                
                    catch (Exception ex) 
                    {
                            // Ordinary exceptions are reported once and the plugin is skipped;
                            // this path makes no second attempt.
                            trace.trace(3, "Unable to load plugin " + pluginClassString + " :" + ex.toString()
                                    );

                    System.out.println("Unable to load plugin " + pluginClassString + " :" + ex.toString()
                                    );
                    
                                    /**If exception occurred display a message*/                                    
                                    if(resources_ != null){
                                    // The pattern read from key ErrorLoadingPlugIn2 receives one
                                    // argument, the plugin name. If dialog_ is null the text is
                                    // built but never shown.
                                    FixMessageFormat formatter = new FixMessageFormat("");
                                    formatter.applyPattern(resources_.getString("ErrorLoadingPlugIn2"));
                                                                        
                                    Object[] args = {plugin.getPluginName()};
                                    
                                    if (dialog_ != null) Tool.showErrorDialog(dialog_, formatter.format(args));
                                } //end if                                    
                            }                                                     
                            catch (Throwable e) 
                            {
                                
                                // Reaching here means an Error or another non-Exception throwable,
                                // since every Exception was caught by the branch above.
                                e.printStackTrace();

                                /**If exception occurred try to reload the plugin*/
                                trace.trace(3, "Unable to load plugin " + pluginClassString  + " :" + e
                                        );

                                try 
                                {                                                                    
                                    
                                    trace.trace(4, "retry Loading class " + pluginClassString);          
                                    // Second and last attempt with the same class name. Success
                                    // registers the plugin exactly as the first path does, in the
                                    // same order across the three collections.
                                    c = Class.forName(pluginClassString);

                                    trace.trace(4, "Instatiating class ");                                
                                    
                                    pClass = (ISchedulableApplication) c.newInstance(); 
                                            pInfo.put(plugin.getPluginName(), pClass);
                                            pluginClasses.addElement(pClass);
                                            pluginVector.addElement(plugin);
                                
                                }//end try 
                                catch(Throwable e2) 
                                {                                                                            

                                    /**If exception occurred display a message*/                                    
                                    if(resources_ != null)
                                    {
                                        FixMessageFormat formatter = new FixMessageFormat("");
                                        formatter.applyPattern(resources_.getString("ErrorLoadingPlugIn2"));
                                                                            
                                        Object[] args = {plugin.getPluginName()};
                                        
                                        if (dialog_ != null) Tool.showErrorDialog(dialog_, formatter.format(args));
                                    }//end if
                                    // After the failed retry the plugin is left out, and the loop
                                    // continues with the next descriptor.
                                    trace.trace(3, "ERROR "+e2);
                                }//end try/catch                                            
                            }//end try/catch
            
                        /**END TRY/CATCH THAT GETS AND REGISTER PLUGIN CLASS*/
            }//end if
        }//end for
        
        trace.trace(4, "Done.");

        // Plugins that failed every attempt, or were marked with action 2, are absent from all
        // three collections.
        return output;
    }//end loadPlugins method()
            
    /**
     * Method: main
     * only for test
     **/
    public static void main(String args[]) throws Exception {
        
        System.out.println("starting...");
        // Type 0 matches neither EDITOR_GUI nor MONITOR_GUI. With null resources and dialog, load
        // failures are only traced and printed.
        GUIPluginManager l=new GUIPluginManager("APM", 0,null,null , null);
        
        System.out.println("OK.");
        
        System.out.println("status...");
    
        // Null arguments are accepted, since managePlugins calls no methods on pm or hs.
        l.managePlugins(null,null);
    
            
        System.out.println("ok.");
            
        // System.exit ends the JVM even if AWT or other non-daemon threads are still running.
        System.exit(0);
    }//end main method()
}//end class
