/*
 * Finds and loads the plugins of a client GUI, an editor or a monitor, into one shared class
 * loader. The constructor picks a writable plugin directory. managePlugins then reads the plugin
 * list kept in Preferences, and if the GUI's "plugin_download" setting is enabled it reports that
 * list to the server. When the server asks for it, the files are downloaded and the stored info is
 * rewritten. If download is disabled or the server exchange throws, it falls back to the local
 * list. loadPlugins then adds each plugin's classpath and files to the class loader, creates the
 * plugin class and merges its help set into the master one.
 */
package com.syrerio.apm.util;

import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.plugin.FileInfo;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.plugin.PluginManager;
import com.syrerio.apm.plugin.PluginStatusInfo;

import java.io.File;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.help.HelpSet;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Contains methods and data to manage a Client GUI´s plugins.
 */
public class GUIPluginManager extends PluginManager
{
	
	/**
	 * Values for guiType_; they pick which Preferences subject, "APMEDITOR" or "MONITOR", holds
	 * the plugin_download setting.
	 */
	public static final int EDITOR_GUI=1;
	public static final int MONITOR_GUI=2;


	
    public GUIPluginManager( String pApp,
                             int guiType_, 
    						 JLabel status,
                             JDialog dlg, 
                             ResourceBundle res ) 
    {
        super( pApp, res );
        this.guiType_ = guiType_;
        statusBar_ = status;
        dialog_=dlg;
        resources_ = res;
        
    	
        // TME.lcfbindir wins when set and non-empty: "/opt/lcf" gives "/opt/lcf/APM/" and
        // "/opt/lcf/APM/plugins/". Otherwise the TMEBindir property is used, and if that is unset
        // the string concatenation puts the text "null" in front of the path.
        String lcfdir=System.getProperty("TME.lcfbindir");
        
        if ((lcfdir!=null) && (!lcfdir.equals(""))){
        	basePluginDir_ = lcfdir + "/APM/";
        	pluginDir_ = lcfdir + "/APM/plugins/";
        } else {
            String tmedir=System.getProperty( "TMEBindir" );
            basePluginDir_ = tmedir + "/TME/APM/";
            pluginDir_ = tmedir + "/TME/APM/plugins/";
        }
        
        // Falls back to the user's home when the chosen base directory can't be written. mkdir
        // creates only the last directory level, and the plugins subdirectory is not created here.
        if ( !(new File(basePluginDir_)).canWrite() ) {
            basePluginDir_ = System.getProperty( "user.home" ) + "/APM/";
            (new File(basePluginDir_ )).mkdir();
            pluginDir_ = basePluginDir_ + "plugins/" ;
        }
        // One loader is shared by every plugin; the shared utility jar is put on its classpath
        // before any plugin entry.
        cl_ = new APMPluginClassLoader();
        cl_.appendClasspath( "$(BINDIR)/TME/APM/apm_utils.jar");
        cl_.appendClasspath( "$(LCF_BINDIR)/APM/apm_utils.jar");
    }


    /**
     * Pauses two seconds and ignores any interruption, so the fallback status text stays visible
     * on the status bar.
     */
    private void sleep() {
    	try {
    		Thread.currentThread();
    		Thread.sleep( 2000 );
    	} catch ( Exception e ) {}
    }

    /**
     * Returns the shared loader. It only holds plugin classes after managePlugins has appended
     * their paths.
     */
    public ClassLoader getClassLoader() {
        return cl_;
    }


    /**
     * Tries to connect in order to get and post plugin status and reverts to local information
     * in case of error
     */
    public Object[] managePlugins(PlanManager plan_manager, HelpSet master_hs) {

        // Stays null until loadPlugins returns its three-element result.
        Object data[] = null;
        
        String tmp = null;
        
        trace.trace(4,"Loading local plugin information...");
        statusBar_.setText(resources_.getString("LoadingLocalPluginInformation"));	
        // The local info is read first, whatever the download setting. The server needs it as the
        // report, and the fallback path needs it as the plugin list.
        Hashtable localinfo_ht = loadLocalPluginInfo( pluginDir_ );

        Preferences preferences = Preferences.getInstance();                                    	
        
        PluginStatusInfo []pluginsStatus = null;
        boolean revert_2local = false;

        if (guiType_==EDITOR_GUI)
        	tmp = preferences.getValue("APMEDITOR", "plugin_download");
        else
        	tmp = preferences.getValue("MONITOR", "plugin_download");
        
        // Only the exact word "enabled", in any case, turns on the server exchange; a missing or
        // other value goes straight to the local list.
        if ( (tmp != null) && (tmp.equalsIgnoreCase("enabled")) ) {                                            
			
            try {
                    trace.trace(4,"Contacting the server for plugin information...");
                    statusBar_.setText(resources_.getString("ContactServer"));
                    
                    // An exception thrown here or anywhere in this try block, including in
                    // download or ini update, switches to the local list.
                    pluginsStatus = sendPluginStatus( localinfo_ht );
        
                    int length = pluginsStatus.length;
                    
                    trace.trace(4,"Received "+length+" elements.");

                    boolean downloadFiles = false;
                    
                    // One entry asking for download is enough to download files for the whole set.
                    for ( int i = 0; i < length ; i++ ) {
                        trace.trace(4,""+pluginsStatus[i]);
                        if ( pluginsStatus[i].isFileDownloadRequested() == true ) {
                            downloadFiles = true;
                        }
                    }            
                    
                    // Without write permission nothing is downloaded and the ini is not updated.
                    // The server's status array is still used below to load plugins, because
                    // revert_2local stays false.
                    if ( (downloadFiles == true) && (Preferences.hasWritePermission(basePluginDir_)) == false ) {
                        trace.trace(4,"Access denied");
                        trace.trace(4,"Access denied");
                        
                        statusBar_.setText(resources_.getString("NoWritePerm"));
                        if ( dialog_ != null ){
                        	Tool.showErrorDialog(dialog_, resources_.getString("NoWritePerm"));
                        }
                        
                    } else {
                    	if ( downloadFiles == true ) {  
                            trace.trace(4,"An update is requested. Downloading the new files ...");
                            statusBar_.setText(resources_.getString("DownloadFiles"));                        	
                            downloadAndUpdatePluginFiles( pluginsStatus, basePluginDir_ );
                        } else {
                            trace.trace(4,"A file update is not requested.");
                        }

                        trace.trace(4,"Updating local plugin information...");
                        statusBar_.setText(resources_.getString("UpdateIniFile"));
                        // Runs after any download, so the stored file list matches the files now
                        // on disk.
                        updateLocalPluginInfo( pluginsStatus );
                    }
                    
                    revert_2local = false;
            } catch ( Exception e ) {
                trace.trace(4,"Exception1:"+e);
                if ( dialog_ != null ){
                	Tool.showErrorDialog(dialog_, e.getMessage());
                }
                statusBar_.setText(e.getMessage());
                
                revert_2local = true;
            }
        } else {
            revert_2local = true;
        }


        // Turns the local hashtable into the status array. An empty table gives a zero-length
        // array, and no plugin is loaded.
        if ( revert_2local == true ) {
            trace.trace(4,"Trying to start the GUI with local plugin info...");
            statusBar_.setText(resources_.getString("PlugCheckDisabled"));	
            sleep();
            
            Enumeration localinfo_en = localinfo_ht.elements();
            int s = localinfo_ht.size();
            pluginsStatus = new PluginStatusInfo[s];
            
            while ( localinfo_en.hasMoreElements() ) {
                // Fills from the end backwards, so the array holds the elements in the reverse of
                // the enumeration order. With three entries the first enumerated lands at index 2.
                pluginsStatus[--s] = (PluginStatusInfo)(localinfo_en.nextElement());
            }
        }

        trace.trace(4,"Loading the plugins...");

        // Plugins whose action is 2 (remove) are skipped there, so a removal sent by the server
        // takes effect at once.
        data = loadPlugins(pluginsStatus, master_hs, pluginDir_);
        return data;
    }



   /**
    * Builds one PluginStatusInfo per Preferences subject that starts with "PLUGIN_", keyed by the
    * text after the first underscore. "PLUGIN_my_tool" becomes "my_tool".
    */
   private Hashtable loadLocalPluginInfo( String pPluginDir ) {

        Preferences preferences = Preferences.getInstance();                                    	
        
        String subj[] = preferences.getSubjects();
        Hashtable localPlugins = new  Hashtable();
        PluginStatusInfo currentPluginStatusInfo = null;
        
            for ( int i = 0; i < subj.length; i++ ) {
              // The try is per subject. A failure stops only the rest of that subject's keys, and
              // the plugin entry already placed in the map stays, with partial info.
              try {
                
                String pName = null;

                if  ( subj[i].startsWith( "PLUGIN_" ) ) {
                    int p = subj[i].indexOf( '_' );
                    pName = subj[i].substring(p+1);
                    
                    trace.trace(4,"---- Got plugin:"+pName );
                    currentPluginStatusInfo = new PluginStatusInfo();
                    currentPluginStatusInfo.setPluginName( pName );
                    // Put into the map before its keys are parsed, so a later subject with the
                    // same name replaces this entry.
                    localPlugins.put( pName, currentPluginStatusInfo);

                    String keys[] = preferences.getVariables( subj[i] );

                    for ( int j = 0; j < keys.length; j++ ) {
                      
                        String key = keys[j];
                        // Keys are compared in lower case, so "ClassPath" and "classpath" are
                        // treated the same.
                        key = key.toLowerCase();
                        
                        String value = preferences.getValue(subj[i],key);
                        if ( key.equals("classpath") ) {
                        
                            trace.trace(4,"cp:"+value );
                            currentPluginStatusInfo.setClasspath( value );
                        } else if ( key.equals("package") ) {
                            trace.trace(4,"Got package:");
                            currentPluginStatusInfo.setPackage( value );
                        } else if ( key.equals( "description" ) ) {
                            trace.trace(4,"Got descr:");
                            currentPluginStatusInfo.setDescription( value );
                        } else if ( key.startsWith("file.") ) {
                            
                            String fileName = "";
                            String sizeStr = "-1";
                            long size = 0;
                            
                            int sep = value.indexOf(';');
                            
                            if ( sep != -1 ) {
                                fileName = value.substring( 0, sep ).trim();
                                sizeStr = value.substring( sep+1 ).trim();
                            } else {
                                trace.trace(4,"Error in the ini file. Sending partial info to the server");
                                fileName = value.trim();
                            }
                            
                            File f = new File( pPluginDir + fileName );

                            trace.trace(4,"Got file:"+f.toString());
                            
                            // Only an existing file gets the parsed size, and a size that isn't a
                            // number becomes 0. A missing file gets -1, which marks it for a new
                            // download.
                            if ( f.exists() == true ) {
                                crc32File( f );
                                try {
                                    size = Long.parseLong( sizeStr );
                                } catch ( NumberFormatException np ) {
                                    size = 0;
                                }
                                currentPluginStatusInfo.addFile( fileName, size, 0 );
                            } else {
                                trace.trace(4,"File registered, but not existing. Need to download again it.");
                                currentPluginStatusInfo.addFile( fileName, -1, 0);
                            }
                        } else {
                            trace.trace(4,"Syntax error in the ini file. Invalid key found:"+key);
                        }
                    }
                }
              } catch (Exception e) {
                trace.printStackTrace(4,"Error:",e);
              }
            }

    return localPlugins;
   }



    /**
     * Rewrites the Preferences subjects from the server's answer, one subject "PLUGIN_<name>" per
     * plugin. Entries with any other action are logged and left as they are.
     */
    private void updateLocalPluginInfo( PluginStatusInfo pPluginStatusInfo[] ) {

    	trace.trace(4,"Updating local plugin information");
    	Preferences preferences = Preferences.getInstance();                                    	

        String subjectPrefix = "PLUGIN_";
        
        String pluginName = null;
        FileInfo fileInfo;
        String value;
        int action;
        
        for ( PluginStatusInfo p : pPluginStatusInfo ) {
            pluginName = p.getPluginName();
            
            action = p.getAction();

            trace.trace(4,"Updating info for:"+pluginName);
            
            // 2 = remove, 1 = add, 3 = update
            if ( action == 2 ) {
                String subject = subjectPrefix + pluginName;
                preferences.deleteSubject( subject );
            } else if ( action == 1 ||
                        action == 3 ) {
                String subject = subjectPrefix + pluginName;
                // For an update the subject is deleted first. Otherwise file.N keys from a longer
                // old file list would remain beside the new ones.
                if ( action == 3 ) {
                    preferences.deleteSubject( subject );
                }
                preferences.setValue( subject, "description" , p.getDescription(), false );
                preferences.setValue( subject, "classpath" , p.getClasspath(), false );
                preferences.setValue( subject, "package" , p.getPackage(), true );

                // File keys are numbered from 1, so two files give "file.1" and "file.2". Each
                // value is the name and the CRC-32 joined by ';'.
                int fileNo = 1;
                
                for ( Enumeration e = p.getFileInfoList().elements(); e.hasMoreElements(); ) {
                    fileInfo = (FileInfo)e.nextElement();
                    value = fileInfo.getName() + ";" + fileInfo.getCrc32();
                    preferences.setValue( subjectPrefix + pluginName, "file."+(fileNo++), value, true );
                }
            } else {
                trace.trace(4,"Unknown action. Skipping This plugin: "+action );
            }
        }
    }


    /**
     * Returns {plugin status Vector, application Vector, name-to-application Hashtable}. The two
     * Vectors gain one element per plugin created, in array order, while a repeated plugin name
     * replaces the earlier one in the Hashtable.
     */
    private Object[] loadPlugins( PluginStatusInfo pPluginStatusInfo[],
                                  HelpSet master_hs,String pPluginDir  ) {
        Object objectRef = null;
        Object data[] = new Object[3];
        Vector<PluginStatusInfo> active_plugins_table = new Vector<PluginStatusInfo>();
        Vector<ISchedulableApplication> active_applications_table = new Vector<ISchedulableApplication>();
        Hashtable<String,ISchedulableApplication> active_applications_hash = new Hashtable<String,ISchedulableApplication>(); 
        
        data[0] = active_plugins_table;
        data[1] = active_applications_table;
        data[2] = active_applications_hash;            
        
        trace.trace(4,"Loading registered plugins...");

        for ( int i = 0; i < pPluginStatusInfo.length; i++ ) {
            PluginStatusInfo p = pPluginStatusInfo[i];
            
            if ( p.getAction() != 2 ) {

                String classname = p.getFullyQualifiedClassName();

                // Classpath entries are only ever appended to the shared loader. Entries from
                // plugins that later fail to load stay on it too.
                cl_.appendClasspath( p.getClasspath() );
                
                for ( Enumeration e=p.getFileInfoList().elements(); e.hasMoreElements(); ) {

                    FileInfo file = (FileInfo)e.nextElement();
                    // File names are relative to the plugin directory, so "a.jar" under
                    // "/x/APM/plugins/" becomes "/x/APM/plugins/a.jar".
                    String filename = pPluginDir + file.getName();
                    
                    trace.trace(4,"Adding file: "+filename);
                    cl_.appendClasspath( filename );
                }

                try {
                    trace.trace(4,"Loading class "+classname);
                    // Loads the class without running its static initializer; newInstance below
                    // then initializes the class.
                    Class c = Class.forName( classname, false, cl_ );
                    trace.trace(4,"after for name");
                    // A class that does not implement ISchedulableApplication throws
                    // ClassCastException here. That is an Exception, so it is reported below
                    // without the retry.
                    ISchedulableApplication obj = (ISchedulableApplication)c.newInstance();
                    trace.trace(4,"after instance");
                    // A plugin is registered in all three collections only after it has been
                    // created and cast.
                    active_applications_hash.put(p.getPluginName(),obj);
                    active_applications_table.addElement(obj);
                    
                    active_plugins_table.addElement( p );

                    // Help is optional: the plugin help set is looked up as "help/<plugin name>"
                    // through the shared loader. A failure here is only logged and does not undo
                    // the registration above.
                    if ( master_hs != null ) {

                        try {
                            URL url = HelpSet.findHelpSet( cl_, "help/"+p.getPluginName());
                            
                            if ( url != null ) {
                                HelpSet pluginHS = new HelpSet(cl_, url);
                                master_hs.add(pluginHS);
                            } else {
                                trace.trace(3,"HelpSet not found for plug-in "+p.getPluginName());
                            }
                        } catch(Exception e) {
                            trace.printStackTrace(3,"Exception:",e);
                        }
                    }
                    trace.trace(4,"Done. ");
                } catch ( Exception e ) {
                    trace.trace(3,"Unable to load plugin "+classname+" :"+e.toString());
                    if ( resources_ != null ) {
                        MessageFormat message = new MessageFormat("");
                        message.applyPattern( resources_.getString("ErrorLoadingPlugIn2") );
                        Object[] msgArgs = { p.getPluginName() };
                        if ( dialog_ != null ){
                        	Tool.showErrorDialog(dialog_, message.format( msgArgs ));
                        }
                    }
                } catch ( Throwable e1 ){
                    trace.trace(3,"Unable to load plugin "+classname+" :"+e1);

                    // retry, this time initializing the class
                    try{ 
                        trace.trace(4,"retry Loading class "+classname);
                        Class c = Class.forName( classname, true ,cl_ );
                        trace.trace(4,"Instatiating class ");
                        // The retry registers the object in the same three collections; a second
                        // failure of any kind shows the same dialog.
                        Object obj = c.newInstance();
                        active_applications_hash.put(p.getPluginName(),(ISchedulableApplication)obj);
                        active_applications_table.addElement((ISchedulableApplication)obj);
                        active_plugins_table.addElement( p );
                        
                    }catch(Throwable tt){
                            if ( resources_ != null ) {
                                MessageFormat message = new MessageFormat("");
                                message.applyPattern( resources_.getString("ErrorLoadingPlugIn2") );
                                Object[] msgArgs = { p.getPluginName() };
                                if ( dialog_ != null ){
                                	Tool.showErrorDialog(dialog_, message.format( msgArgs ));
                                }
                            }
                        
                        trace.trace(3,"ERROR "+tt);
                    }
                }
            }
        }
        
        trace.trace(4,"Done.");

        return data;

    }


    /**
     * Command-line run that builds an EDITOR/MONITOR-neutral manager (type 0) with no status bar,
     * dialog or resources and runs the full plugin cycle once.
     */
    public static void main(String[] args) throws Exception {

        
         System.out.println("starting...");
        GUIPluginManager plugman = new GUIPluginManager("APM",0, null, null, null);
        

        System.out.println("OK.");
        System.out.println("status...");
        plugman.managePlugins(null,null);
        System.out.println("ok.");
        System.exit(0);
    }


    /**
     * 0 matches neither GUI constant, so managePlugins reads the "MONITOR" subject for such a
     * manager.
     */
    private int guiType_=0;
    private JLabel statusBar_;
    private JDialog dialog_;
    private ResourceBundle resources_;

    /**
     * Base directory for downloads and the write-permission check; pluginDir_ is its "plugins/"
     * subdirectory, where file names are resolved.
     */
    private String basePluginDir_;
    private String pluginDir_;

    private String lcf_bindir_;
    /**
     * Created once in the constructor and shared by all loaded plugins and their help sets.
     */
    private APMPluginClassLoader cl_ = null;

    
    /**
     * Every trace call in this class logs under this one name, using level 4 for progress and
     * level 3 for load failures.
     */
    private Trace trace = new Trace("GUIPluginManager");
    public static final String COPYRIGHT = 
            "\n\n"
            + "Licensed Materials - Property of Acme \n"
            + "5698-SWD \n"
            + "(C)Copyright Acme Inc 2000, 2004 All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Inc."+
                    "\n\n";


}
