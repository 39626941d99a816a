/*
 * Starts the plug-ins of the editor or monitor GUI. managePlugins reads the plug-in records kept
 * in Preferences, and can report them to the server through sendPluginStatus, download the files
 * it asks for and rewrite the records; loadPlugins then creates each plug-in class through one
 * shared class loader. The install directories are fixed in the constructor from the TME.lcfbindir
 * or TMEBindir system property, and cl_ grows as each plug-in's classpath and files are appended
 * to it. Progress goes to the status bar label, standard output and the trace. Failures fall back
 * to the local records or to an error dialog when dialog_ is set.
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
  * This class extends PluginManager to be used from the graphical user interface,
  * that is APM Editor and APM Monitor
  */
public class GUIPluginManager extends PluginManager {

  public static final String COPYRIGHT = GuiMsg.bin_copyright;
  
  /**
   * Values for guiType_: managePlugins reads the plugin_download preference from the APMEDITOR
   * subject only when guiType_ equals EDITOR_GUI, and from MONITOR for any other value, including
   * the 0 passed by main.
   */
  public static final int EDITOR_GUI = 1;
  public static final int MONITOR_GUI = 2;
  
  private int guiType_ = 0;
  private JLabel statusBar_;
  private JDialog dialog_;
  private ResourceBundle resources_;
  /**
   * Base directory under which downloaded plug-in files are written, and its plugins/ subdirectory
   * in which local files are looked up; both end with a slash so file names can be appended
   * directly.
   */
  private String basePluginDir_;
  private String pluginDir_;
  private String lcf_bindir_;
  /**
   * A single loader for every plug-in this manager loads; loadPlugins only appends entries to it
   * and never replaces it.
   */
  private APMPluginClassLoader cl_ = null;
  private Trace trace = new Trace("GUIPluginManager");

  public GUIPluginManager(String encoding, int guiType_,
    JLabel statusBar_, JDialog dialog_, ResourceBundle resources_)
  {
    super(encoding, resources_);
    this.guiType_   = guiType_;
    this.statusBar_ = statusBar_;
    this.dialog_    = dialog_;
    this.resources_ = resources_;

    // A non-empty TME.lcfbindir selects the first layout, e.g. /opt/lcf gives base /opt/lcf/APM/
    // and plugin directory /opt/lcf/APM/plugins/.
    String lcf_bindir_ = System.getProperty("TME.lcfbindir");

    if (lcf_bindir_ != null && !lcf_bindir_.equals("")) {
      basePluginDir_ = new StringBuffer()
                            .append(lcf_bindir_)
                            .append("/APM/")
                            .toString();
      pluginDir_ = new StringBuffer()
                     .append(lcf_bindir_)
                     .append("/APM/")
                     .append("plugins/")
                     .toString();
    }
    else {
      // Otherwise the TMEBindir layout adds a TME/ level, e.g. /usr/bin gives
      // /usr/bin/TME/APM/plugins/; if TMEBindir is unset too, StringBuffer.append writes the text
      // null as the prefix.
      String tme_bindir_ = System.getProperty("TMEBindir");
      basePluginDir_ = new StringBuffer()
                              .append(tme_bindir_)
                              .append("/TME/APM/")
                              .toString();
      pluginDir_ = new StringBuffer()
                    .append(tme_bindir_)
                    .append("/TME/APM/")
                    .append("plugins/")
                    .toString();
    }

    cl_ = new APMPluginClassLoader();
    // The utility jar of both layouts is registered before any plug-in, passed with the $(BINDIR)
    // and $(LCF_BINDIR) placeholders as literal text to appendClasspath.
    cl_.appendClasspath("$(BINDIR)/TME/APM/apm_utils.jar");
    cl_.appendClasspath("$(LCF_BINDIR)/APM/apm_utils.jar");
   }

  /**
   * Pauses the calling thread for 2000 ms; any exception, such as an interrupt, is swallowed and
   * ends the pause early.
   */
  private void sleep() {
    try {
      Thread.currentThread().sleep(2000);
    } catch (Exception e) { }
  }

  /**
   * Gives callers the loader that holds every plug-in classpath appended so far, so they can
   * resolve plug-in classes through it.
   */
  public ClassLoader getClassLoader() {
    return cl_;
  }

  /**
   * Runs the whole start-up sequence and returns the three-element array from loadPlugins. The
   * server is contacted only when the matching plugin_download preference equals enabled, ignoring
   * case. If it is not enabled, if any step of the exchange throws, or if files are needed but
   * basePluginDir_ is not writable, the locally read records are loaded instead. statusBar_ must
   * not be null, since every path calls setText on it.
   */
  public Object[] managePlugins(PlanManager manager, HelpSet hs) {
    Object[] ret = null;
    ISchedulableApplication machineNodePlugin = null;

    System.out.println("Loading local plugin information...");
    trace.trace(4, "Loading local plugin information...");
    statusBar_.setText
      (resources_.getString("LoadingLocalPluginInformation"));


    // Keyed by plug-in name and built before any server contact, so the same table serves as the
    // status report and as the fallback list.
    Hashtable currentPluginList_ = loadLocalPluginInfo(pluginDir_);

    Preferences pref = Preferences.getInstance();
    String tmpStr = null;

    boolean sessionError_ = false;
    if (guiType_ == EDITOR_GUI) {
      tmpStr = pref.getValue("APMEDITOR",
                            "plugin_download");
    }
    else {
      tmpStr = pref.getValue("MONITOR",
                            "plugin_download");
    }

    PluginStatusInfo[] finalList = null;

    if (tmpStr != null && tmpStr.equalsIgnoreCase("enabled")) {

      try {
        System.out.println("Contacting the server for plugin information...");
        trace.trace(4, "Contacting the server for plugin information...");
        statusBar_.setText(resources_.getString("ContactServer"));

        // The server reply replaces the local view; each returned entry carries an action and a
        // flag saying whether its files must be downloaded.
        finalList = sendPluginStatus(currentPluginList_);

        sessionError_ = false;

        int l = finalList.length;
        System.out.println("Received "+l+" elements.");
        boolean atLeastOneFileNeeded_ = false;
        for (int x=0; x<l; x++) {
          //debug
          System.out.println("" + finalList[x]);

          if (finalList[x].isFileDownloadRequested()) {
            atLeastOneFileNeeded_ = true;
          }
        }

        // Write access is checked only when at least one entry asks for files; a refusal marks the
        // session failed, so neither the download nor the record rewrite runs.
        if (atLeastOneFileNeeded_ && !Preferences.hasWritePermission(basePluginDir_)) {
          trace.trace(4, "Access denied");
          System.out.println("Access denied");
          statusBar_.setText(resources_.getString("NoWritePerm"));
          if (dialog_ != null) {
            Tool.showErrorDialog(dialog_, resources_.getString("NoWritePerm"));
          }
          sessionError_ = true;
        }
        else if (atLeastOneFileNeeded_) {
          trace.trace(4, "An update is requested. Downloading the new files ...");
          statusBar_.setText(resources_.getString("DownloadFiles"));
          downloadAndUpdatePluginFiles(finalList, basePluginDir_);
        }
        else {
          trace.trace(4, "A file update is not requested.");
        }

        // The rewrite is skipped after an access failure, so the stored plug-in records stay as
        // they were read.
        if (!sessionError_) {
          System.out.println("Updating local plugin information...");
          trace.trace(4, "Updating local plugin information...");
          statusBar_.setText(resources_.getString("UpdateIniFile"));
          updateLocalPluginInfo(finalList);
        }

      }
      catch (Exception e) {
        //debug code
        System.out.println("Exception1:"+e.getMessage());
        // Any exception from the exchange, the download or the rewrite, including a null reply
        // failing on length, falls through to the local list; the error dialog appears only when
        // dialog_ is set.
        trace.trace(4, "Exception1:"+e);
        sessionError_ = true;
        if (dialog_ != null) {
          Tool.showErrorDialog(dialog_, e.getMessage());
        }
        statusBar_.setText(e.getMessage());
      }
    }
    else {
      sessionError_ = true;
    }

    // The table's values are copied into a new array filled from the end, so the order is the
    // table's enumeration reversed; with no PLUGIN_ subjects the array is empty and nothing is
    // loaded.
    if (sessionError_ == true) {
      System.out.println("Plugin verification disabled or not possible. Proceeding with local plugin info...");
      trace.trace(4, "Trying to start the GUI with local plugin info...");
      statusBar_.setText(resources_.getString("PlugCheckDisabled"));
      sleep();

      // transfer infos from currentPluginList_ to finalList.
      Enumeration e = currentPluginList_.elements();
      int i = currentPluginList_.size();
      finalList = new PluginStatusInfo[i];
      while(e.hasMoreElements()) {
        finalList[--i] = (PluginStatusInfo) e.nextElement();
      }
    }

    System.out.println("Loading the plugins...");
    trace.trace(4, "Loading the plugins...");
    ret = loadPlugins(finalList, hs);
    System.out.println("Done.");

    return ret;
  }

  /**
    * @param pluginDir path to the plugin files
    *
    */
  private Hashtable loadLocalPluginInfo(String pluginDir) {

    // Builds one PluginStatusInfo for each Preferences subject starting with PLUGIN_, named by the
    // text after the first underscore, e.g. PLUGIN_Foo_Bar gives Foo_Bar. Variable names are
    // lowercased before matching, so Classpath and classpath both count.
    Preferences pref = Preferences.getInstance();
    String[] subjArray = pref.getSubjects();
    String[] varArray;
    int i, j, l, m, pos;
    String tempSubj;
    String tempPlugin;
    String tempVar;
    String tempVal;

    Hashtable pluginList = new Hashtable();

      for (i=0; i<subjArray.length; i++) {
       // The try sits inside the loop, so a failing subject is logged and skipped while later
       // subjects are still read; a plug-in already put into the table keeps whatever fields were
       // set before the failure.
       try {
        if (subjArray[i].startsWith("PLUGIN_")) {
          tempSubj = subjArray[i];
          pos = tempSubj.indexOf('_');
          tempPlugin = tempSubj.substring(pos+1);
          System.out.println("---- Got plugin:" + tempPlugin);
          PluginStatusInfo statusInfo = new PluginStatusInfo();
          statusInfo.setPluginName(tempPlugin);
          pluginList.put(tempPlugin, statusInfo);

          varArray = pref.getVariables(tempSubj);
          l = varArray.length;

          for (j=0; j<l; j++) {
            tempVar = varArray[j].toLowerCase();
            tempVal = pref.getValue(tempSubj, tempVar);
            if (tempVar.equals("classpath")) {
              System.out.println("cp:" + tempVal);
              statusInfo.setClasspath(tempVal);
            }
            else if (tempVar.equals("package")) {
              System.out.println("Got package:");
              statusInfo.setPackage(tempVal);
            }
            else if (tempVar.equals("description")) {
              System.out.println("Got descr:");
              statusInfo.setDescription(tempVal);
            }
            else if (tempVar.startsWith("file.")) {
              // A file.* value has the form name;crc, e.g. lib/x.jar;12345 gives the name
              // lib/x.jar. Without a semicolon the whole trimmed value is the name and the CRC
              // text stays -1.
              String fileName_ = "";
              String crc32_ = "-1";
              pos = tempVal.indexOf(';');
              if (pos != -1) {
                fileName_ = tempVal.substring(0,pos).trim();
                crc32_ = tempVal.substring(pos+1).trim();
              }
              else {
                //missing crc info: only the file name is sent to the server
                System.out.println("Error in the ini file. Sending partial info to the server");
                fileName_ = tempVal.trim();
              }
              File f = new File(pluginDir+fileName_);
              System.out.println("Got file:"+f.toString());
              if (f.exists()) {
                // For a file that exists, the CRC reported is computed from the file on disk by
                // crc32File, not taken from the configured text.
                long crc32Val = PluginManager.crc32File(f);
                long cfgCrc32Val_ = 0;
                try {
                  cfgCrc32Val_ = Long.parseLong(crc32_);
                }
                catch (NumberFormatException ne) {
                  //keep 0
                }
                statusInfo.addFile(fileName_, crc32Val, 0);
              }
              else {
                //here the file registered, but not existing. In this case
                // we want to dowload again this file.
                System.out.println("File registered, but not existing. Need to download again it.");
                statusInfo.addFile(fileName_, -1L, 0);
              }
            }
            else {
              // Unknown keys are logged and ignored; continue only moves on to the next variable
              // of the same subject.
              System.out.println("Syntax error in the ini file. Invalid key found:"+tempVar);
              continue;
            }
          }
        }
       }
       catch (Exception e) {
         System.out.println("Error:"+e);
       }
      }

    return pluginList;
  }

  /**
   * Applies each returned action to the stored records. REMOVE deletes the PLUGIN_ subject and ADD
   * writes into it. UPDATE clears the subject first, so files dropped from the plug-in leave no
   * old file.N entries. Any other action is logged and skipped.
   */
  private void updateLocalPluginInfo(PluginStatusInfo[] pluginList) {
    int length = pluginList.length;
    String name_;
    int action_;
    PluginStatusInfo thisInfo;

    System.out.println("Updating local plugin information");
    Preferences pref = Preferences.getInstance();
    String subj = "PLUGIN_";

    for (int x=0; x<length; x++) {
      thisInfo = pluginList[x];
      name_   = thisInfo.getPluginName();
      action_ = thisInfo.getAction();

      System.out.println("Updating info for:"+name_);
      if (action_ == PluginStatusInfo.REMOVE) {
        pref.deleteSubject(subj+name_);
      }
      else if (action_ == PluginStatusInfo.ADD ||
               action_ == PluginStatusInfo.UPDATE)
      {
        String thSubj = subj + name_;
        if (action_ == PluginStatusInfo.UPDATE) {
          //start from an empty subject for this action
          pref.deleteSubject(thSubj);
        }
        pref.setValue(thSubj, "description", thisInfo.getDescription(), false);
        pref.setValue(thSubj, "classpath", thisInfo.getClasspath(), false);
        pref.setValue(thSubj, "package", thisInfo.getPackage(), true);
        Enumeration e = thisInfo.getFileInfoList().elements();
        FileInfo  thisFile;
        // Files are numbered again from 1 in list order, each stored as name;crc, e.g. file.1 =
        // lib/x.jar;12345, the form loadLocalPluginInfo parses back.
        int subInt = 1;
        while (e.hasMoreElements()) {
          thisFile = (FileInfo) e.nextElement();
          String varName = new StringBuffer()
                                   .append(thisFile.getName())
                                   .append(";")
                                   .append(thisFile.getCrc32())
                                   .toString();
          pref.setValue(subj + name_, "file."+(subInt++),
                        varName, true);
        }
      }
      else {
        System.out.println("Unknown action. Skipping This plugin: " + action_);
      }
    }
  }
  /**
   * Creates each non-REMOVE entry's class through cl_ and returns a Vector of PluginStatusInfo, a
   * Vector of instances and a Hashtable of name to instance. The two Vectors stay index-aligned
   * because an entry is added to both only after construction succeeds.
   */
  private Object[] loadPlugins(PluginStatusInfo[] finalList, HelpSet hs) {
    ISchedulableApplication machineNodePlugin=null;

    Vector loadedPluginList = new Vector();
    Vector loadedPluginInstances = new Vector();
    Hashtable loadedPluginRef = new Hashtable();
    Object[] ret = new Object[3];
    ret[0] = loadedPluginList;
    ret[1] = loadedPluginInstances;
    ret[2] = loadedPluginRef;

    trace.trace(4, "Loading registered plugins...");

    FileInfo  fi = null;
    PluginStatusInfo thisInfo = null;
    String installDir_ = null;
    // Builds the same plugins/ directory as pluginDir_ from the same properties; each entry's file
    // names are appended to it.
    String lcf_bindir = System.getProperty("TME.lcfbindir");

    if (lcf_bindir != null && !lcf_bindir.equals("")) {
        installDir_ = new StringBuffer().append(lcf_bindir)
                      .append("/APM/")
                      .append("plugins/")
                      .toString();
    }
    else {
        installDir_ = new StringBuffer().append(System.getProperty("TMEBindir"))
                      .append("/TME/APM/")
                      .append("plugins/")
                      .toString();
    }

    for (int j=0; j< finalList.length; j++) {
      thisInfo = finalList[j];

      if (thisInfo.getAction() == PluginStatusInfo.REMOVE) {
        continue;
      }
      String filename = null;
      String pluginClass = thisInfo.getFullyQualifiedClassName();

      // The entry's classpath and every listed file are appended before the class is looked up, so
      // the class may come from any of them; they stay appended even if loading then fails.
      cl_.appendClasspath(thisInfo.getClasspath());

      Enumeration content = thisInfo.getFileInfoList().elements();
      while (content.hasMoreElements()) {
        fi = (FileInfo) content.nextElement();

        String fileToAdd = installDir_ + fi.getName();
        trace.trace(4, "Adding file: " + fileToAdd);
        System.out.println("Adding file: " + fileToAdd);
        cl_.appendClasspath(fileToAdd);
      }

      try {
        trace.trace(4, "Loading class " + pluginClass);
        System.out.println("Loading class " + pluginClass);

        // The named class needs a no-argument constructor and must implement
        // ISchedulableApplication; a failed constructor or cast is caught by the Exception handler
        // below.
        Class mn = Class.forName(pluginClass, true, cl_);

        ISchedulableApplication plg = (ISchedulableApplication) mn.newInstance();
        loadedPluginRef.put(thisInfo.getPluginName(), plg);
        loadedPluginInstances.addElement(plg);
        loadedPluginList.addElement(thisInfo);

        if (hs != null) {
          // Help is looked up as help/ plus the plug-in name through the same loader and merged
          // into the caller's HelpSet; a null hs skips help entirely.
          URL hsurl = HelpSet.findHelpSet(cl_, "help/"+thisInfo.getPluginName());
          if (hsurl != null) {
            HelpSet newhs = new HelpSet(cl_,hsurl);
            hs.add(newhs);
          }
          else {
            trace.trace(3, "HelpSet not found for plug-in " + thisInfo.getPluginName());
            System.out.println("HelpSet not found for plug-in " + thisInfo.getPluginName());
          }
        }

        trace.trace(4, "Done. ");
        System.out.println("Done. ");
      } catch (Exception e) {
        // The failure is reported with the ErrorLoadingPlugIn2 pattern, the plug-in name filling
        // {0}, and shown only when both resources_ and dialog_ are set; the plug-in is left out of
        // all three results.
        trace.trace(3, "Unable to load plugin " + pluginClass +" :"+e.toString());
        System.out.println("Unable to load plugin " + pluginClass +" :"+e.toString());
        if (resources_ != null) {
          MessageFormat fm = new MessageFormat("");
          fm.applyPattern(resources_.getString("ErrorLoadingPlugIn2"));
          Object[] opts1 = new Object[1];
          opts1[0] = thisInfo.getPluginName();
          if(dialog_ != null)
            Tool.showErrorDialog(dialog_, fm.format(opts1));
        }
      } catch (Throwable it) {

        // on errors, retry loading the class once
        trace.trace(3, "Unable to load plugin " + pluginClass +" :"+it);
        // Throwables that are not Exceptions, such as linkage errors, get a second forName and
        // newInstance on the same loader; a second failure reports the same message as the
        // Exception path.
        try {
          trace.trace(4, "retry Loading class " + pluginClass );
          Class mn = 
            Class.forName(pluginClass,
                                true,
                                cl_);
          trace.trace(4, "Instatiating class " );
          ISchedulableApplication plg = (ISchedulableApplication) mn.newInstance();
          loadedPluginRef.put(thisInfo.getPluginName(), plg);
          loadedPluginInstances.addElement(plg);
          loadedPluginList.addElement(thisInfo);
        } catch (Throwable it2) {
          if (resources_ != null) {
            MessageFormat fm = new MessageFormat("");
            fm.applyPattern(resources_.getString("ErrorLoadingPlugIn2"));
            Object[] opts1 = new Object[1];
            opts1[0] = thisInfo.getPluginName();
            if(dialog_ != null)
              Tool.showErrorDialog(dialog_, fm.format(opts1));
          }
          trace.trace(3, "ERROR " + it2);
        }
      }
    }
    trace.trace(4, "Done.");

    return ret;
  }

  /**
   * Runs the manager without a GUI frame. The anonymous bundle returns each key as its own text,
   * so status messages work without a resource file. With no dialog, errors reach only the label
   * and the output, guiType 0 reads the MONITOR preferences, and the process exits after loading.
   */
  public static void main(String[] args) throws Exception{

    System.out.println("starting...");
    ResourceBundle rb = new ResourceBundle() {
      protected Object handleGetObject(String key) { return key; }
      public Enumeration getKeys() { return new Vector().elements(); }
    };
    GUIPluginManager plMgr = new GUIPluginManager("APM", 0, new JLabel(), null, rb);
    System.out.println("OK.");

    System.out.println("status...");
    plMgr.managePlugins(null, null);
    System.out.println("ok.");

    System.exit(0);
  }
}
