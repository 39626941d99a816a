/*
 * Runs one task of a task library on a list of targets in its own thread, then reports and stores
 * the results. The constructor copies every option into fields and decodes the credentials; `run`
 * then calls `execute`, which reads those fields. `execute` first calls `execute_task`, either
 * directly on the library stub or, when credentials exist, through the ActivityPlanner's
 * `dispatch`. It then sorts the per-host outputs into good, failed-by-return-code and not-run
 * groups and posts one `Report` per group to `APMMain`. If a managed node and an output file were
 * given, it formats every output as text. It starts a `TsklWriteThread` holding this iom's key and
 * streams the text through the iom, for the managed node to write to the file.
 */
package com.syrerio.apm.plugin.tl;

import com.syrerio.apm.APMEngine.APM;
import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.apm.core.APMMain;
import com.syrerio.apm.core.Report;
import com.syrerio.apm.util.Base64;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.SysAdminTypes.AnyListHolder;
import com.syrerio.framework.SysAdminTypes.StringListHolder;
import com.syrerio.framework.TMF_ManagedNode._Managed_NodeStub;
import com.syrerio.framework.TMF_Task._TaskLibraryStub;
import com.syrerio.framework.TMF_Task.task_output_list_tHelper;
import com.syrerio.framework.TMF_Task.task_output_list_tHolder;
import com.syrerio.framework.TMF_Task.task_output_t;
import com.syrerio.framework.TMF_Types.OctetListHolder;
import com.syrerio.framework.iom.iom;
import com.syrerio.framework.runtime.AnyImpl;
import com.syrerio.framework.tas.Dir;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import org.omg.CORBA.Any;

/**
 * Thread executing a task of a task library on a set of targets and reporting the results.
 */
public class TsklThread extends Thread
{
    /**
     * Output flags copied from the constructor; they only shape the text written to the output
     * file, never the posted reports.
     */
    private boolean        retcode_      = false;
    private boolean        header_       = false;
    private boolean        stdout_       = false;
    private boolean        stderr_       = false;
    private _TaskLibraryStub taskLib_     = null;
    private String          task_         = null;
    /**
     * Full target entries exactly as given; they are passed to `execute_task` unchanged.
     */
    private String[]        targets_      = null;
    /**
     * Same entries cut before the first " (", used only for the report that marks every target as
     * failed when the call throws.
     */
    private String[]        targetLabels_ = null;
    private int             timeout_      = 0;
    private int             options_      = 0;
    private String          outHost_      = null;
    private String          outFile_      = null;
    private _Managed_NodeStub manNode_      = null;
    private String          uniqueID_     = null;
    private Vector          arguments_    = null;
    /**
     * Decoded credential bytes; null selects the direct `execute_task` and `write_to_file` calls,
     * non-null selects the ActivityPlanner dispatch path in both threads.
     */
    private byte[]          credentials_  = null;
  private Trace                     trace       = new com.syrerio.apm.util.Trace(this.getClass().getName());	
   public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme \n5698-SWD \n(C)Copyright Acme Ltd 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

  /**
   * Stays null when the bundle cannot be loaded, since the error is only printed and not rethrown.
   */
  private static ListResourceBundle  resources = null;
  private static MessageFormat       formatter = new MessageFormat("");
  private static final String        TRC_FILE;

  static {
    formatter.setLocale(Locale.getDefault());
    try {
      resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.tl.TaskLibrarySchedulingResources", Locale.getDefault());
    }
    catch (Exception ex) {
      System.out.println(
        "From TsklThread - Resources could not be loaded." + ex);
    }
    
    // Appended to the HANDLER working_dir preference to form the trace file path passed to
    // `Trace.initialize` in `execute`.
    TRC_FILE = System.getProperty("file.separator") + "APExecuter";
  }
  
  
  /**
   * Construct an instance of TsklThread
   * @param uniqueID_ ID of the operation of which this thread is trying to execute a task
   * @param targets Selected targets of the task library
   * @param taskLib_ Task library containing the task
   * @param task_ Task in the task library
   * @param timeout_ Maximum waiting time for the results of the execution
   * @param manNode_ M/N to which the results will be written 
   * @param options_ Task execution options
   * @param outHost_ Output host passed to the task execution
   * @param outFile_ The destination file name for the results
   * @param header_ Flag indicating that each host's output should be preceded with task name and target name
   * @param retcode_ Flag indicating the execution's return codes should be contained in results
   * @param stdout_ Flag indicating that standard output of task executions should be contained in results
   * @param stderr_ Flag indicating that standard error of task executions should be contained in results
   * @param arguments_ Defined arguments to be passed to the task
   * @param encodedCredentials base 64-encoded credentials for the operation dispatching
   */
  public TsklThread(
    String uniqueID_,
    Vector targets,
    _TaskLibraryStub taskLib_,
    String task_,
    int timeout_,
    _Managed_NodeStub manNode_,
    int options_,
    String outHost_,
    String outFile_,
    boolean header_,
    boolean retcode_,
    boolean stdout_,
    boolean stderr_,
    Vector arguments_,
	String encodedCredentials
    ) {
    super();
    trace.trace(4, "Execute task - TsklThread : ctor ");

    // A null encoded string leaves `credentials_` null, which later selects the calls made without
    // credentials.
    if (encodedCredentials == null) {
       credentials_ = null;
    } else {
       // decode the base 64-encoded credentials
       credentials_ = Base64.decode(encodedCredentials.toCharArray());
    }
        
    this.taskLib_ = taskLib_;
    this.task_ = task_;
    this.timeout_ = timeout_;
    this.options_ = options_;
    this.outHost_ = outHost_;
    this.outFile_ = outFile_;
    this.manNode_ = manNode_;
    this.uniqueID_ = uniqueID_;
    this.header_ = header_;
    this.retcode_ = retcode_;
    this.stdout_ = stdout_;
    this.stderr_ = stderr_;
    // Both arrays are sized from the vector before the loop, so the loop fills every slot, one per
    // element.
    targets_ = new String[targets.size()];
    targetLabels_ = new String[targets.size()];
    this.arguments_ = arguments_;

    int i = 0;
    int parenID_ = -1;

    for (Enumeration targetEnum = targets.elements();
      targetEnum != null && targetEnum.hasMoreElements();
      i++) {
      targets_[i] = (String) targetEnum.nextElement();
       trace.trace(4, "Execute task - TsklThread : target combined label " + targets_[i]);
      // Example: "hostA (Endpoint)" gives index 5 and the label "hostA"; "hostB" gives -1 and is
      // used unchanged.
      parenID_ = targets_[i].indexOf(" (");
      if (parenID_ == -1) 
         targetLabels_[i] = targets_[i];
      else  
         targetLabels_[i] = targets_[i].substring(0, parenID_);
      trace.trace(4, "Execute task - TsklThread : target label " + targets_[i]);
    }

    // Only tracing happens here; catching `Throwable` means a throwing `label()` call or a null
    // `taskLib_` does not fail construction.
    try
    {
      trace.trace(4, "Execute task - TsklThread : task  " + this.task_);
      trace.trace(4, "Execute task - TsklThread : taskLib   " + this.taskLib_.label());
      trace.trace(4, "Execute task - TsklThread : timeout   " + this.timeout_);
      trace.trace(4, "Execute task - TsklThread : options   " + this.options_);
      trace.trace(4, "Execute task - TsklThread : uniqueID   " + this.uniqueID_);

    } catch (Throwable e) {
           trace.trace(2, "Execute task - TsklThread : exception while tracing TsklThread attributes");
    }

  }

  /**
   * Execute the task, marking the plugin as busy meanwhile
   */
  public void run() {
    // The plugin is marked busy before the task runs and idle again after `execute` returns.
    APMMain.getInstance().setPluginIdle(false);
    execute();
    APMMain.getInstance().setPluginIdle(true);
  }

  /**
   * Execute the request of execution of the task
   */
  private void execute() {      
    APMMain apmInstance = null;
     short level;
     int size;
    task_output_t[] taskOutputs = null;
    String label;
    Vector goodHosts = new Vector();
    Vector failedHosts = new Vector();
    Vector notRunHosts = new Vector();
    Hashtable tblReportCodes = new Hashtable();

    try {
            // Example: if trace_level parses but trace_size does not, the catch resets both
            // values, so level becomes 2 and size 10000.
            level = (short) Integer.parseInt(
                  com.syrerio.apm.util.Preferences.getInstance().getValue("EXECUTER", "trace_level"));
            size = Integer.parseInt(com.syrerio.apm.util.Preferences.getInstance().getValue("EXECUTER", "trace_size"));
    } catch (NumberFormatException nfe) {
            level = 2;
            size = 10000;
    }

    try {
            // Any failure to initialize the trace file is ignored, and execution goes on.
            com.syrerio.apm.util.Trace.initialize(trace, "Executer",
                com.syrerio.apm.util.Preferences.getInstance().getValue("HANDLER", "working_dir")+TRC_FILE, level, size);
    } catch(Exception exc2) {
    }

    trace.trace(5, " TsklThread - run : starting");
    task_output_list_tHolder taskResults = new task_output_list_tHolder();
    trace.trace(4, " TsklThread - run : new task_output_list_tHolder() done");
    // The output file list, output directory list and directory data are always empty, and both
    // call paths receive them.
    String[] outFileList = new String[0];
    String[] argsArray;
    int arraySize = 0;
    // A null argument vector gives an empty array; every element must be a `String`, or the cast
    // throws `ClassCastException`.
    if (arguments_ != null) {
       arraySize = arguments_.size();
    }
    argsArray = new String[arraySize];

    for (int i=0; i<argsArray.length; i++) {
       argsArray[i] = (String)arguments_.elementAt(i);
    }
    
    String[] outDirList = new String[0];
    byte[] outDirData = new byte[0];

    try {
      // Without the `APMMain` instance no report can be posted, so the thread stops before calling
      // the task.
      apmInstance = APMMain.getInstance();
    } catch (Exception e) {
      trace.trace(2, "TsklThread - execute_task : cannot get APMMain instance");
      return;
    }

    try
    {
      trace.trace(4, "Execute task - TsklThread : going to call taskLib_.execute_task");
      try {
           // Dispatch path: the `execute_task` parameters are packed into Anys and sent with the
           // credentials through the ActivityPlanner, instead of calling the stub.
           if (credentials_ != null) {
                      // Make dispatch call                 
                      APM activityPlannerObj = 
                        APMHelper.narrow(Dir.getDir().lookupInstance("ActivityPlanner"));              
                      // Slots 0 to 9 hold, in order, task, targets, output files, arguments,
                      // output dirs, dir data, timeout, options, output host and output file,
                      // matching the order of the direct call below.
                      Any[] anyArgs = new Any[10];                
                      Any[] outArgs = new Any[1];
                      AnyImpl anyLocal = new AnyImpl();  
                      anyLocal.insert_string(task_);
                      anyArgs[0] = anyLocal;
                      anyLocal = new AnyImpl();
                      anyLocal.insert_Streamable(new StringListHolder(targets_));
                      anyArgs[1] = anyLocal;                     
                      anyLocal = new AnyImpl();
                      anyLocal.insert_Streamable(new StringListHolder(outFileList));
                      anyArgs[2] = anyLocal;
//do argument
                      anyLocal = new AnyImpl();
                      anyLocal.insert_Streamable(new StringListHolder(argsArray));
                      anyArgs[3] = anyLocal;
                                           
                      anyLocal = new AnyImpl();
                      anyLocal.insert_Streamable(new StringListHolder(outDirList));
                      anyArgs[4] = anyLocal;                    
                      anyLocal = new AnyImpl();
                      anyLocal.insert_Streamable(new OctetListHolder(outDirData));
                      anyArgs[5] = anyLocal;                      
                      anyLocal = new AnyImpl();                      
                      anyLocal.insert_long(timeout_);
                      anyArgs[6] = anyLocal;
                      anyLocal = new AnyImpl();
                      anyLocal.insert_long(options_);
                      anyArgs[7] = anyLocal;
                      anyLocal = new AnyImpl();
                      anyLocal.insert_string(outHost_);
                      anyArgs[8] = anyLocal;
                      anyLocal = new AnyImpl();
                      anyLocal.insert_string(outFile_);
                      anyArgs[9] = anyLocal;                      
                      anyLocal = new AnyImpl();
                      // The single output slot holds an empty task output list in a holder; after
                      // `dispatch` the results are read back from `outArgsList.value[0]`.
                      anyLocal.insert_Streamable(new task_output_list_tHolder(new task_output_t[0]));
                      outArgs[0] = anyLocal;
                      AnyListHolder outArgsList = new AnyListHolder(outArgs);

                      try {
                           //call
                           activityPlannerObj.dispatch(taskLib_,"execute_task",
                               credentials_,anyArgs,outArgsList);

                           //Extract task results.
                           trace.trace(4, "TsklThread - getting output parameters");
                           taskOutputs = task_output_list_tHelper.extract(outArgsList.value[0]);
                     } catch (Throwable ex) {
                           trace.trace(2, "ex:" + ex.toString());
                           // Rethrown so that the outer catch posts the all-failed report, just as
                           // for a failure on the direct path.
                           throw ex;
                      }
                                         
      } else {
           //enter standard operation.           
           trace.trace(3, "Executing operation without credentials!!!");                 
           // Direct path: the results arrive in the `taskResults` holder passed as the last
           // argument.
           taskLib_.execute_task(
            task_,
            targets_,
            outFileList,
            argsArray,
            outDirList,
            outDirData,
            timeout_,
            options_,
            outHost_,
            outFile_,
            taskResults);
            taskOutputs = taskResults.value;            
     }
    } catch (Throwable e) {
      trace.trace(2, "TsklThread - execute_task : got exception " + e.getMessage());
      trace.trace(2, "TsklThread - calling APMMain.reportPosted with all failed");
      // Every target, by its cut label, gets one internal report with code 3 and the execute-task
      // exception message.
      Report r = new Report(targetLabels_, 3, uniqueID_, resources.getString("TSKL_EXECUTE_TASK_EXCEPTION"));
      r.setAsInternal();
      apmInstance.reportPosted(r);
    }

    trace.trace(4, "TsklThread - execute_task : done");

    //grouping the targets by task result
    
    
    trace.trace(4, "TsklThread - after exe_task : grouping reports by results");

    String targetName;
    // Each output goes into exactly one group: orb_return not 0 is not-run, return_code 0 is good,
    // anything else is filed under its return code. Example: return codes 0, 1, 1, 2 with
    // orb_return 0 give one good host and the table {1: two hosts, 2: one host}.
    for (int j=0; j < taskOutputs.length; j++) {
      task_output_t taskOutput = taskOutputs[j];      
      // Host names are cut before " (" exactly as the constructor cuts the targets.
      int indice = taskOutput.host.indexOf(" (");
      if (indice == -1) 
           targetName = taskOutput.host;
      else  
           targetName = taskOutput.host.substring(0, indice );
      if (taskOutput.orb_return == 0) {
        if (taskOutput.return_code == 0) {
          goodHosts.addElement(targetName);
          trace.trace(4, "TsklThread - added good target " + targetName);
        } else {
          Integer rc = new Integer(taskOutput.return_code);
          // The first host seen with a given code creates that code's vector; later hosts with the
          // same code are appended to it.
          if (!tblReportCodes.containsKey(rc)) 
               tblReportCodes.put(rc,new Vector());
          Vector vTgts = (Vector)tblReportCodes.get(rc);
            vTgts.addElement(targetName);
            tblReportCodes.put(rc,vTgts);        
            trace.trace(4, "TsklThread - added failed target " + targetName);
          }
        } else {
          notRunHosts.addElement(targetName);
          trace.trace(4, "TsklThread - added not run target " + targetName);
        }
      }
      
    // All good hosts share one report with code 0.
    if (goodHosts.size() > 0) {
      String[] hosts = new String[goodHosts.size()];
      int k = 0;
      for (Enumeration goodEnum = goodHosts.elements();
        goodEnum != null && goodEnum.hasMoreElements();
        k++) {
        label = (String) goodEnum.nextElement();
        hosts[k] = label;
      }
      trace.trace(4, "TsklThread - calling APMMain reportPosted  for good targets");
      apmInstance.reportPosted(new Report(hosts, 0, uniqueID_, resources.getString("TSKL_TASK_RUN_OK")));
    }

    if (!tblReportCodes.isEmpty()) {
          Integer iCode;
          int    code;
          Vector vProcessedTgts;
          // One report per distinct return code, using that return code as the report code;
          // `Hashtable` key order is unspecified, so these reports can be posted in any order.
          for (Enumeration enum2 = tblReportCodes.keys();
            enum2 != null && enum2.hasMoreElements();
          ) {
            iCode = (Integer) enum2.nextElement();
            code = iCode.intValue();
            vProcessedTgts = (Vector)tblReportCodes.get(iCode);
            if (vProcessedTgts.size() > 0) {
              String[] aProcessedTgts = new String[vProcessedTgts.size()];
              int m = 0;
              for (Enumeration enum3 = vProcessedTgts.elements();
                enum3 != null && enum3.hasMoreElements();
                m++) {
                label = (String) enum3.nextElement();
                aProcessedTgts[m] = label;
              }
              trace.trace(4, "TsklThread - calling APMMain reportPosted  for failed targets");
              apmInstance.reportPosted(new Report(aProcessedTgts, code, uniqueID_, resources.getString("TSKL_TASK_RUN_FAILED")));
            }
          }
      }
    // All not-run hosts share one internal report with code 3.
    if (notRunHosts.size() > 0) {
      String[] hosts2 = new String[notRunHosts.size()];
      int l = 0;
      for (Enumeration notRunEnum = notRunHosts.elements();
        notRunEnum != null && notRunEnum.hasMoreElements();
        l++) {
        label = (String) notRunEnum.nextElement();
        hosts2[l] = label;
      }
      trace.trace(4, "TsklThread - calling APMMain reportPosted  for not run targets");
      Report r2 = new Report(hosts2, 3, uniqueID_, resources.getString("TSKL_TASK_NOT_RUN"));
      r2.setAsInternal();
      apmInstance.reportPosted(r2);
    }
    } catch (Throwable t) {
      trace.trace(2, "TsklThread - run : unexpected exception... ");
    }

    // The output file is written only when both a managed node and a file name were given and some
    // outputs were obtained.
    if (manNode_ == null || outFile_ == null) 
        return;
    if (taskOutputs == null) 
        return;             
    iom iomObj = null;
    try {
       iomObj = new iom();
    } catch (Throwable ex) {
       trace.trace(2, "TsklThread - run : cannot instantiate iom");
       return;
    }
    try
    {
      // The writer thread gets this iom's key so that the managed node reads the stream this
      // thread opens and sends on below; it is started first and runs at the same time.
      byte[] iomKey = iomObj.getKey();
      TsklWriteThread wt = new TsklWriteThread(manNode_, outFile_, iomKey, credentials_);
      wt.start();
      trace.trace(4, "TsklThread - run : thread started to remote write task output");
      
      StringBuffer output = new StringBuffer();  //Buffer for output file.

      // Each host gets a separator line. Hosts reached by the ORB get a header (if `header_`), a
      // return code (if `retcode_`), and stdout or stderr if flagged and non-null. For unreached
      // hosts the header and the not-run line are always written. Full host names are used here.
      for (int n=0; n < taskOutputs.length; n++) {
          task_output_t taskOutput = taskOutputs[n];
          if (taskOutput.orb_return == 0) {
            output.append(resources.getString("TSKL_SEPARATOR_LINE") + '\n');
            if (header_)
            {
              output.append(resources.getString("TSKL_TASKNAME_LINE") + task_ + '\n');
              output.append(resources.getString("TSKL_ENDPOINT_LINE") + taskOutput.host + '\n');
            }
            if (retcode_) {
              output.append(resources.getString("TSKL_RC_LINE") + taskOutput.return_code + '\n');
            }
            if (stdout_ && taskOutput.standout != null) {
                output.append(resources.getString("TSKL_STDOUT_LINE") + '\n');
                output.append(taskOutput.standout + '\n');
            }
            if (stderr_ && taskOutput.standerr != null) {
                output.append(resources.getString("TSKL_STDERR_LINE") + '\n');
                output.append(taskOutput.standerr + '\n');
            }
          } 
          else {
            output.append(resources.getString("TSKL_SEPARATOR_LINE") + '\n');
            output.append(resources.getString("TSKL_TASKNAME_LINE") + task_ + '\n');
            output.append(resources.getString("TSKL_ENDPOINT_LINE") + taskOutput.host + '\n');
            output.append(resources.getString("TSKL_TASK_NOT_RUN") + '\n');
          }
      }            
      //Done...processed all of the outputs.  
      
      output.append(resources.getString("TSKL_SEPARATOR_LINE") + '\n');
      // Encoded as UTF-8, since the data travels as raw bytes.
      byte[] data = output.toString().getBytes("UTF8");

      // Open the connection explicitly and pass the data through it.
      iomObj.open(15000);
      iomObj.send(data);
      iomObj.send(new byte[0]);
    }
    catch (IllegalThreadStateException itse)
    {
      trace.trace(2, "TsklThread - run : IllegalThreadStateException");
    } 
    catch (Throwable th)
    {
      trace.trace(2, "TsklThread - run : unhandled exception while writing task output");
    }
    finally
    {
      try {
        // The iom is closed on every path once it has been created, whether sending succeeded or
        // not.
        iomObj.close();
      } catch (Throwable ce) {
        trace.trace(2, "TsklThread - run : exception while closing iom");
      }
    }
  }
}
