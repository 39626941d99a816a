package com.syrerio.apm.util;

import java.io.File;

/**
 * Manages the user preferences stored in the apm.ini file.
 * SINGLETON class, therefore the instance is UNIQUE
 * and it is the unique access to the preferences file.
 */
public class Preferences {

    /**
     * The copyright notice
     */
    public static String  bin_copyright = "\n\nLicensed Materials - Property of Sample Vendor \n5698-SWD \n(C)Copyright Sample Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    /**
     * The instance_ represents the instance of the preferences we use
     */
    private static Preferences instance_ = null;

    /*************************************************************************
     *  WARNING: THESE ARE THE VALID PREFERENCE KEYS
     *************************************************************************/

    /************************************************************************/
    /*                TUNING                                                */
    /************************************************************************/
    /**
     * The constant the APM_TUNING is the section where all tuning values are set
     */
    public static final String APM_TUNING="ENGINE_TUNING";
    /**
     * The constant the LOAD_PAUSED_PLANS_AT_STARTUP for loading paused plans at startup
     */
    public static final String LOAD_PAUSED_PLANS_AT_STARTUP="load_paused_plans_at_startup";
    /**
     * The constant the PRELOADING_TMF_OBJECTS_THRESHOLD of plans
     */
    public static final String PRELOADING_TMF_OBJECTS_THRESHOLD="pre_loading_tmf_objects_threshold";
    /**
     * The constant the CACHE_GLOBAL_TARGET_INFO is the global target info cache
     */
    public static final String CACHE_GLOBAL_TARGET_INFO="cache_global_target_info";
    /**
     * The constant the CACHE_LOCAL_TARGET_INFO is the local target info cache
     */
    public static final String CACHE_LOCAL_TARGET_INFO="cache_local_target_info";
    /**
     * The constant the GLOBAL_CACHE_MAX_SIZE is the maximum global cache size
     */
    public static final String GLOBAL_CACHE_MAX_SIZE="global_cache_max_size";
    /**
     * The constant the GLOBAL_CACHE_REFRESH_TIMEOUT is the global cache refresh interval
     */
    public static final String GLOBAL_CACHE_REFRESH_TIMEOUT="global_cache_refresh_timeout";
    /**
     * The constant the EXECUTER_MAX_THREADS is the maximum thread pool size of the executer
     */
    public static final String EXECUTER_MAX_THREADS="executer_max_threads";
    /**
     * The constant the EXECUTER_MIN_THREADS is the minimum thread pool size of the executer
     */
    public static final String EXECUTER_MIN_THREADS="executer_min_threads";
    /**
     * The constant the EXECUTER_MAX_IDLE_TIME is the maximum idle time of the executer threads
     */
    public static final String EXECUTER_MAX_IDLE_TIME="executer_max_idle_time";
    /**
     * the time interval for invoking deep GC
     */
  public static final String DEEP_GC_INTERVAL = "deep_gc_interval";
    /**
     * reporting mechanism to customize
     */
  public static final String REPORT_PROCESSING = "report_processing";
    /**
     * direct mode for SWD notification
     */
  public static final String DIRECT_SWD_NOTIFICATION = "direct_swd_notification";
    /**
     * COMMIT INTERVAL
     */
  public static final String COMMIT_INTERVAL = "commit_interval";


    /************************************************************************/

    /**
     * The constant the APMAIN is the section for the APMMain application
     */
    public static final String APMAIN="MAIN";
    /**
     * The constant the APMHANDLER is the section for the APMHandler application
     */
    public static final String APMHANDLER="HANDLER";
    /**
     * The constant the EXECUTER is the section for the APMExecuter application
     */
    public static final String EXECUTER="EXECUTER";
    /**
     * The constant the APMCLI is the section for the APM command line interface
     */
    public static final String APMCLI="APMCLI";
    /**
     * The constant the DEFAULT is the default section
     */
    public static final String DEFAULT="DEFAULT";
    /**
     * The constant the MONITOR is the section for the Monitor
     */
    public static final String MONITOR="MONITOR";
    /**
     * The constant the APMEDITOR is the section for the APM editor
     */
    public static final String APMEDITOR="APMEDITOR";

    /**
     * special key for a plugin definition
     */
    public static final String PLUGIN="PLUGIN_";

    /**
     * The constant the PLUGIN_DOWNLOAD enables the plugin download
     */
    public static final String PLUGIN_DOWNLOAD="plugin_download";
    /**
     * The constant the AUTOMATIC_PLUGIN_REFRESH enables the automatic plugin refresh
     */
  public static final String AUTOMATIC_PLUGIN_REFRESH = "automatic_plugin_refresh";
    /**
     * The constant the INVENTORY_RIM_NAME is the name of the inventory RIM
     */
  public static final String INVENTORY_RIM_NAME = "inventory_rim_name";

    /**
     * The constant the TRACE_LEVEL property
     */
    public static final String TRACE_LEVEL="trace_level";
    /**
     * The constant the WORKING_DIR property
     */
    public static final String WORKING_DIR="working_dir";
    /**
     * The constant the TRACE_SIZE property
     */
    public static final String TRACE_SIZE="trace_size";
    /**
     * The constant the LOG_MAX_SIZE, the maximum log file size
     */
    public static final String LOG_MAX_SIZE="log_max_file";
    /**
     * The constant the LOG_FILE, the name of the log file
     */
    public static final String LOG_FILE="log_file";
    /**
     * The constant the LOG_LEVEL is the log level
     */
    public static final String LOG_LEVEL="log_level";
    /**
     * The constant the DOMAIN is the default TME host
     */
    public static final String DOMAIN="TME_Host";
    /**
     * The constant the USER is the default TME user
     */
    public static final String USER="TME_User";
    /**
     * The constant the TIMEZONE variable specifies the timezone to use
     */
    public static final String TIMEZONE="TimeZone";


    /**
     * The constant the ENABLE_UPDATE is the flag to enable the Monitor AutoUpdate feature
     */
    public static final String ENABLE_UPDATE="enable_auto_update";
    /**
     * The constant the UPDATE_INTERVAL is the interval to update the Monitor display
     */
    public static final String UPDATE_INTERVAL="auto_update_interval";

    /**
     * The constant the RIM_OBJECT is the label of the RIM object
     */
    public static final String RIM_OBJECT="RIM_object_label";

    /*************************************************************************
     *     THESE ARE THE DEFAULT VALUES
     ************************************************************************/

    /**
     * The constant the DEFAULT_LEVEL variable specifies default trace level
     */
    public static final short DEFAULT_LEVEL= 2;

    /**
     * The constant the DEFAULT_SIZE contains the default trace size
     */
    public static final int DEFAULT_SIZE= 10000;

    /**
     * The constant the DEFAULT_LOG_LEVEL contains the default log level
     */
    public static final int DEFAULT_LOG_LEVEL=3;

    /**
     * The constant the DEFAULT_LOG_SIZE contains the default log files size
     */
    public static final int DEFAULT_LOG_SIZE=100000; //100K

   /**
    * maximum error buffer size
    */
   public static final String ERROR_INFO_SIZE = "max_error_info_size";


    /**
     * implementation of IniFile to store all the property values
     */

    private IniFile inifile;

    /**
     * Default Constructor
     */
    private Preferences() {

        //1.
        String fs   = System.getProperty("file.separator");
        // user.home is only used as a fallback below. It is not itself tested for write
        // permission.
        String userhome = System.getProperty("user.home");

        // the ini file is placed in the TMESysdir directory
        String s = System.getProperty("TMESysdir");
        // If TMESysdir is unset, the process's current directory is tried first. If that directory
        // is not writable, the ini file goes to user.home.
        if (s == null) {
          s = ".";
        }
        // If we don't have write permissions, then we will
        // try to put the ini file in the user home.
        if (!hasWritePermission(s)) {
            s = userhome;
        }

        // 2. create the absolute name
        path = s + fs + "apm.ini";

        //3. create File Descriptor
        File file = new File(path);

        //4. check if properties file exists.
        if(!file.exists())
        {
            //File does not exists, we need to create it
            create_default_ini_file();
        }
        else {
            // An existing file is loaded as it stands. Defaults are written only when no file
            // exists, so keys added to create_default_ini_file never reach existing files.
            inifile = new IniFile(path,true);
        }
        // Every section's working directory is checked and created at each start. These reads go
        // straight to inifile, so surrounding quotes are not stripped the way getValue strips
        // them. A null value is skipped by mkWorkingDir.
        mkWorkingDir(inifile.getValue(APMHANDLER,  WORKING_DIR));
        mkWorkingDir(inifile.getValue(MONITOR,WORKING_DIR));
        mkWorkingDir(inifile.getValue(EXECUTER,  WORKING_DIR));
        mkWorkingDir(inifile.getValue(APMAIN,  WORKING_DIR));
        mkWorkingDir(inifile.getValue(DEFAULT,  WORKING_DIR));
        mkWorkingDir(inifile.getValue(APMCLI,  WORKING_DIR));
        mkWorkingDir(inifile.getValue(APMEDITOR,  WORKING_DIR));

    }


    /**
     * returns the instance
     *
     * @return Preferences
     */
    public static synchronized Preferences getInstance() {
        // Lazy creation under the class lock, so concurrent first calls build a single instance.
        // The first call has side effects: it may create the ini file and the working directories.
        if (instance_ == null) {
            instance_ = new Preferences();
        }
        return instance_;
    }


    /**
     * this function will return true if we have
     * write permissions in the specified dir
     *
     * @param dir
     *
     * @return boolean
     */
    public static boolean hasWritePermission( String dir )
    {
      // if they pass us a bogus string, we can't have write
      // permissions there
      if ( dir == null )
        return false;

      File dirFile = new File(dir);

      // does it exist?
      if ( ! dirFile.isDirectory() ) {
        // A missing path, or a path that is a plain file, counts as not writable.
        return false;
      }

      // yes, so we test by trying to create a temp file
      // there
      try
      {
        // Permission is probed by actually creating a file. The prefix must be at least three
        // characters, otherwise createTempFile throws IllegalArgumentException, which the catch
        // below would read as "no permission".
        File tmpFile = File.createTempFile("apm", "wrt", dirFile);
        // The result of delete is ignored; a successful create is enough to return true.
        tmpFile.delete();  // get rid of it
        return true;
      }
      catch ( Exception ex )
      {
        // we don't have write
      }

      return false;
    }

    /****************************************************************
     *     set    and get MANAGED
     ****************************************************************/

    /**
     * get value for a specific section, stripped of surrounding quotes
     *
     * @param Section
     * @param val
     *
     * @return String
     */
    public synchronized String getValue(String Section,String val) {
        // At most one quote is stripped from each end, and each end is checked independently, so
        // mismatched quotes are removed as well: "a' becomes a, and a lone " becomes an empty
        // string. If inifile returns null, this method throws NullPointerException, whereas the
        // typed getters below fall back to their default.
        String ret = inifile.getValue(Section,val);
        if (ret.startsWith("\"") || ret.startsWith("'")) {
            ret = ret.substring(1);
        }
        if (ret.endsWith("\"") || ret.endsWith("'")) {
            ret = ret.substring(0,ret.length()-1);
        }
        return ret;

    }

    /**
     * get boolean value for a specific section
     * it will return <b>defaultValue</b> if it is not defined or cannot be read.
     *
     * @param Section
     * @param val
     * @param defaultValue
     *
     * @return boolean
     */
    public synchronized boolean getBooleanValue(String Section,String val, boolean defaultValue) {
        boolean result = defaultValue;
        try {
                // Any Throwable, including a null value from inifile, yields defaultValue.
                String ret = inifile.getValue(Section,val);
                if (ret.startsWith("\"") || ret.startsWith("'")) {
                    ret = ret.substring(1);
                }
                if (ret.endsWith("\"") || ret.endsWith("'")) {
                    ret = ret.substring(0,ret.length()-1);
                }
                // An empty value keeps the default. Only yes, y or enabled (any case) give true;
                // everything else, including "true", "1" or "on", gives false.
                if (ret.length() > 0) {
                    if (ret.equalsIgnoreCase("yes") || ret.equalsIgnoreCase("y") || ret.equalsIgnoreCase("enabled") ) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
        } catch (Throwable ex) {
                result = defaultValue;
        }

        return result;
    }

    /**
     * get int value for a specific section
     * it will return <b>defaultValue</b> if it is not defined or cannot be read.
     *
     * @param Section
     * @param val
     * @param defaultValue
     *
     * @return int
     */
    public synchronized int getIntValue(String Section,String val, int defaultValue) {
        int result = defaultValue;
        try {
                String ret = inifile.getValue(Section,val);
                if (ret.startsWith("\"") || ret.startsWith("'")) {
                    ret = ret.substring(1);
                }
                if (ret.endsWith("\"") || ret.endsWith("'")) {
                    ret = ret.substring(0,ret.length()-1);
                }
                // Parsed as a plain decimal. "'42'" gives 42. Values such as " 5", "0x10" or
                // anything outside the int range throw NumberFormatException, and the default is
                // returned.
                if (ret.length() > 0) {
                    result = Integer.parseInt (ret);
                }
        } catch (Throwable ex) {
                result = defaultValue;
        }

        return result;
    }

    /**
     * set a pair [key,value] for a specific section
     *
     * @param Section
     * @param key
     * @param value
     */
    public synchronized void setValue(String Section,String key,String value) {
        // Stored as given, with no quoting added. Reads through getValue strip one leading and one
        // trailing quote.
        inifile.setValue(Section,key,value);
    }

    /**
     * this will add or replace a specific keyword to the specified section
     *
     * @param subject
     * @param key
     * @param value
     * @param crypt
     */
    public synchronized void setValue(String subject,String key,String value,boolean crypt) {
        inifile.setValue(subject,key,value,crypt);
    }

    /**
     * get the list of all the sections available in the INI file
     *
     * @return String[]
     */
    public synchronized String[] getSubjects() {
        return inifile.getSubjects();
    }

    /**
     * get the variables available in the specified subject
     * in the INI file
     *
     * @param subject
     *
     * @return String[]
     */
    public synchronized String[] getVariables(String subject) {
        return inifile.getVariables(subject);
    }

    /**
     * delete a section (subject = section) from the INI file
     *
     * @param subject
     */
    public synchronized void deleteSubject(String subject) {
        inifile.deleteSubject(subject);
    }

    /**
     * delete key from the specified subject (section)
     * from the INI file
     *
     * @param subject
     * @param key
     */
    public synchronized void deleteValue(String subject,String key) {
        inifile.deleteValue(subject,key);
    }

    /**
     * refresh the -IN MEMORY- representation re-reading the INI file
     */
    public synchronized void refresh() {
        inifile.reloadFile();
    }

    /**
     * creates the ini file with the default values
     */
    private synchronized void create_default_ini_file() {

        // If TMEBindir is unset, the working directory resolves relative to the process directory
        // as ./../apm. For example, TMEBindir=/opt/bin gives /opt/bin/../apm.
        String s = System.getProperty("TMEBindir");
        if (s == null) {
          s = ".";
        }
        // by default it is @BINDIR/../apm
        // APM will create it if it doesn't exist
        String wDirLog = s + System.getProperty("file.separator") + ".." + System.getProperty("file.separator") + "apm";

        // Relies on path having already been set by the constructor, which computes it before
        // calling this method.
        inifile = new IniFile(path,true);

        // Defaults are written as strings in the forms the getters parse: yes/no for
        // getBooleanValue, plain decimals for getIntValue.
        inifile.setValue(APM_TUNING,LOAD_PAUSED_PLANS_AT_STARTUP,"yes");
        inifile.setValue(APM_TUNING,PRELOADING_TMF_OBJECTS_THRESHOLD,"200");
        inifile.setValue(APM_TUNING,CACHE_GLOBAL_TARGET_INFO,"no");
        inifile.setValue(APM_TUNING,GLOBAL_CACHE_MAX_SIZE,"5000");
        inifile.setValue(APM_TUNING,GLOBAL_CACHE_REFRESH_TIMEOUT,"120");
        inifile.setValue(APM_TUNING,CACHE_LOCAL_TARGET_INFO,"yes");
        inifile.setValue(APM_TUNING,COMMIT_INTERVAL,"500");
        inifile.setValue(APM_TUNING,EXECUTER_MAX_THREADS,"0");
        inifile.setValue(APM_TUNING,EXECUTER_MIN_THREADS,"0");
        inifile.setValue(APM_TUNING,EXECUTER_MAX_IDLE_TIME,"120");
        inifile.setValue(APM_TUNING,DEEP_GC_INTERVAL,"-1");
        inifile.setValue(DEFAULT,TRACE_LEVEL,"0");
        inifile.setValue(DEFAULT,WORKING_DIR,wDirLog);
        inifile.setValue(DEFAULT,TRACE_SIZE, "1000000");
        // DEFAULT_LOG_SIZE is formatted here as "100000".
        inifile.setValue(DEFAULT,LOG_MAX_SIZE,(new Integer(DEFAULT_LOG_SIZE)).toString());
        inifile.setValue(DEFAULT,LOG_LEVEL, "5");
        inifile.setValue(DEFAULT,PLUGIN_DOWNLOAD, "enabled");
        inifile.setValue(DEFAULT,LOG_FILE, "apmlog");
        // Every application section gets the same wDirLog, so by default all of them share one
        // working directory.
        inifile.setValue(APMAIN,TRACE_LEVEL,"0");
        inifile.setValue(APMAIN,WORKING_DIR,wDirLog);
        inifile.setValue(APMAIN,TRACE_SIZE, "1000000");
        inifile.setValue(APMHANDLER,TRACE_LEVEL,"0");
        inifile.setValue(APMHANDLER,WORKING_DIR,wDirLog);
        inifile.setValue(APMHANDLER,TRACE_SIZE, "1000000");
        inifile.setValue(EXECUTER,TRACE_LEVEL,"0");
        inifile.setValue(EXECUTER,WORKING_DIR,wDirLog);
        inifile.setValue(EXECUTER,TRACE_SIZE, "1000000");
        inifile.setValue(APMCLI,TRACE_LEVEL,"0");
        inifile.setValue(APMCLI,WORKING_DIR,wDirLog);
        inifile.setValue(APMCLI,TRACE_SIZE, "1000000");
        inifile.setValue(APMEDITOR,TRACE_LEVEL,"0");
        inifile.setValue(APMEDITOR,WORKING_DIR,wDirLog);
        inifile.setValue(APMEDITOR,TRACE_SIZE, "1000000");
        inifile.setValue(APMEDITOR,PLUGIN_DOWNLOAD, "enabled");
        inifile.setValue(MONITOR,ENABLE_UPDATE, "true");
        inifile.setValue(MONITOR,UPDATE_INTERVAL, "180");
        inifile.setValue(MONITOR,TRACE_LEVEL,"0");
        inifile.setValue(MONITOR,WORKING_DIR,wDirLog);
        inifile.setValue(MONITOR,TRACE_SIZE, "1000000");
        inifile.setValue(MONITOR,PLUGIN_DOWNLOAD, "enabled");
        //plugin stuff
        inifile.setValue(PLUGIN+"SoftwareDistribution","description", "Software Distribution plug-in for APM");
    inifile.setValue(PLUGIN+"SoftwareDistribution","package", "com.syrerio.apm.plugin.sd");
        // Entries are joined with $(SEP) and keep $(BINDIR) and $(LCF_BINDIR) as literal
        // placeholders; nothing in this class expands them.
        String s1 = "$(BINDIR)"+"/TME/APM/srv_plugins/swd_plugin.jar"+
        "$(SEP)$(BINDIR)"+"/TME/APM/srv_plugins/swd_hlp.jar"+
        "$(SEP)$(BINDIR)"+"/TME/APM/swd_stubs.jar"+
        "$(SEP)$(BINDIR)"+"/TMF/TRM/trm.jar"+
        "$(SEP)$(BINDIR)"+"/TAS/QueryDir/qd_stubs.jar"+
        "$(SEP)$(LCF_BINDIR)"+"/APM/plugins/swd_plugin.jar"+
        "$(SEP)$(LCF_BINDIR)"+"/APM/swd_stubs.jar"+
        "$(SEP)$(LCF_BINDIR)"+"/APM/plugins/swd_hlp.jar"+
        "$(SEP)$(LCF_BINDIR)"+"/APM/plugins/trm.jar"+
        "$(SEP)$(LCF_BINDIR)"+"/APM/plugins/qd_stubs.jar";
        inifile.setValue(PLUGIN+"SoftwareDistribution","classpath", s1);
        // Jar names are stored under file.N keys, numbered consecutively from 1. The TaskLibrary
        // plugin below follows the same scheme.
        inifile.setValue(PLUGIN+"SoftwareDistribution","file.1", "swd_plugin.jar");
        inifile.setValue(PLUGIN+"SoftwareDistribution","file.2", "swd_hlp.jar");
        inifile.setValue(PLUGIN+"SoftwareDistribution","file.3", "swd_stubs.jar");
        inifile.setValue(PLUGIN+"SoftwareDistribution","file.4", "trm.jar");
        inifile.setValue(PLUGIN+"SoftwareDistribution","file.5", "qd_stubs.jar");
        //task library plugin
        inifile.setValue(PLUGIN+"TaskLibrary","description", "APM plug-in for Task Library");
    inifile.setValue(PLUGIN+"TaskLibrary","package", "com.syrerio.apm.plugin.tl");
        s1 = "$(BINDIR)"+"/TME/APM/srv_plugins/tl_plugin.jar"+
        "$(SEP)$(BINDIR)"+"/TME/APM/srv_plugins/tl_hlp.jar"+
        "$(SEP)$(LCF_BINDIR)"+"/APM/plugins/tl_plugin.jar"+
        "$(SEP)$(LCF_BINDIR)"+"/APM/plugins/tl_hlp.jar";
        inifile.setValue(PLUGIN+"TaskLibrary","classpath", s1);
        inifile.setValue(PLUGIN+"TaskLibrary","file.1", "tl_plugin.jar");
        inifile.setValue(PLUGIN+"TaskLibrary","file.2", "tl_hlp.jar");
    }


    // this method makes sure that the working dir is a directory;
    // a plain file found in its place is renamed to <filename>.bak

    private void mkWorkingDir(String workingDir) {
        // A null directory is ignored.
        if (workingDir == null)
            return;
        File fdir = new File(workingDir);
        if(!fdir.exists()){
            // mkdirs also creates any missing parent directories.
            if (!fdir.mkdirs()) {
                System.err.println("Unable to create working directory: " + fdir.getAbsolutePath());
            }
        }
        else if (fdir.isFile()) {
            //it is a file, but it should be a DIR
            //hence we rename it with <filename>.bak and we
            //repeat with the mkdirs method.
            fdir.renameTo(new File( fdir.getAbsolutePath()+".bak") );
            // A plain file at the path is first renamed aside, e.g. /opt/apm becomes /opt/apm.bak,
            // and then /opt/apm is created as a directory.
            if (!fdir.mkdirs()) {
                System.err.println("Unable to create working directory: " + fdir.getAbsolutePath());
            }
        }
    }

    /**
     * the path of the ini file
     */
    private String path = null;


}
