/*
 * Holds the settings for running one task from a task library on a set of targets, checks them,
 * and starts a TsklThread that performs the run. Settings come either from a parameter Hashtable,
 * read key by key through validating setters, or from the individual setters, and toHashtable
 * writes them back under the same keys. execute resolves each target label to a CORBA object
 * through the engine's endpoint and managed-node tables, with a directory lookup as fallback. It
 * then builds a task id and either starts the thread at once or leaves it held for a later release
 * call with that id. getTaskThread turns the string settings into the task library stub, timeout
 * and option bits the thread needs. The static validateParameters and validateForExecution check a
 * parameter table without building a model, and the second also confirms that library, task and
 * output host exist in the directory.
 */
package com.syrerio.apm.plugin.tl;

import com.syrerio.apm.plugin.APMEngine;
import com.syrerio.apm.plugin.ControlOperationException;
import com.syrerio.apm.plugin.ExecuteOperationException;
import com.syrerio.apm.plugin.ExecutionReport;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.plugin.InvalidParmException;
import com.syrerio.apm.plugin.ParametersValidator;
import com.syrerio.apm.util.StringKey;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.SysAdminTypes.ObjectLabel;
import com.syrerio.framework.TMF_ManagedNode.Managed_NodeHelper;
import com.syrerio.framework.TMF_ManagedNode._Managed_NodeStub;
import com.syrerio.framework.TMF_Task.TaskLibraryHelper;
import com.syrerio.framework.TMF_Task._TaskLibraryStub;
import com.syrerio.framework.TMF_Task.task_t;
import com.syrerio.framework.TMF_Task.task_tHolder;
import com.syrerio.framework.runtime.Orb;
import com.syrerio.framework.tas.Dir;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.Vector;

/**
 * The unqualified TE_ and TO_ constants are not declared in this class, so they reach it through
 * its supertype. Every setter that uses one of the validator checks silently ignores a rejected
 * value.
 */
public class TsklExecuteTaskModel   
                                extends TsklParametersValidator
{
    
  /**
   * task base name
   */
  private String task_ ; 

  /** 
   * task library base name
   */ 
  private String library_ ; 

  /** 
   * Flag specifying the execution_mode of a task
   */
  private String execMode_;
  
  /** 
   * Flag for task stage count
   */  
  private String stageCount_ ;
  
  /** 
   * Flag for task stage interval
   */     
  private String stageInt_ ;

  /**
   * User-specified timeout value in seconds
   */
  private String timeout_ ;

  /** 
   * output host for task execution
   */ 
  private String outputHost_ ;

  /** 
   * output file for task execution
   */    
  private String outputFile_ ; // output file

  private String outputFormat_ ;

  /** 
   * flag for header of output data. 
   */
  private boolean outHD_ ;

  /** 
   * flag for return code of output data. 
   */
  private boolean outRC_ ;

  /** 
   * flag for standard output of output data. 
   */
  private boolean outSO_ ;
  /** 
   * flag for standard error of output data. 
   */
  private boolean outSE_ ;

  /** 
   * task arguments, ordered by argument key
  */   
  private Vector arguments_ = new Vector(); 

  /**
   * Credentials
   */
  private String credentials_;

  /**
   * Message texts for every exception thrown here, looked up by key. It stays null if the bundle
   * cannot be loaded in the static block.
   */
  private static ListResourceBundle resources = null;
  /**
   * One formatter shared by all instances and the static validators. Each use sets its pattern
   * with applyPattern immediately before format, so each message depends on that pair staying
   * together.
   */
  private static MessageFormat formatter = new MessageFormat("");   
  /**
   * Trace used by the static methods, which have no instance trace to write to.
   */
  private static Trace staticTrace; 

  /*
   * maximum number of hash code digits used in a task id
   */
  private static final int MAX_HASHCODE_LEN = 6;
  /**
   * Runs once when the class loads, before any constructor or static validator can use formatter,
   * staticTrace or resources.
   */
  static 
  {
      formatter.setLocale( Locale.getDefault());   

      staticTrace = new Trace("task lib model");

      try 
      {
          // The cast assumes the bundle found for the default locale is a ListResourceBundle. A
          // bundle of another kind throws ClassCastException, which the catch below also absorbs.
          resources = (ListResourceBundle) ResourceBundle.getBundle( "com.syrerio.apm.plugin.tl.TaskLibrarySchedulingResources",
                                                                     Locale.getDefault());
         }
      catch (Exception e) 
      {
         // Failure is only printed, and the class still loads.
         System.out.println("From Model - Resources could not be loaded."+e);
         
      }
  }

  /**
   * Leaves parms_ null and arguments_ empty, so a model built this way gets its task, library and
   * arguments only through the setters.
   */
  public TsklExecuteTaskModel()
  {
    super();
    setDefaults(); 
  }
  
  /**
   * Fields are filled through the setters, and a setter that rejects a value keeps the field's
   * previous value. On this path that previous value is the one setDefaults gives, as for an
   * empty table.
   */
  public TsklExecuteTaskModel(Hashtable parms, String cred)
  {
      super();
      String value = null;
      // Stored as given and passed unchanged to every TsklThread this model creates.
      credentials_ = cred;
      if (parms == null)
          parms = new Hashtable();
      // initTaskArgs reads parms_, so it must be assigned before that call.
      parms_ = parms;
      if (parms_.isEmpty()) {
          setDefaults();
      } else {
          // Defaults go in first so that a key whose value a setter rejects keeps its default. For
          // example, Timeout "abc" leaves timeout_ at "300" if isValidIntegerNumber refuses it.
          setDefaults();
          try {
              value = (String)parms_.get("Task");
              if (value == null) value = "";
              setTask(value);

              value = (String)parms_.get("Library");
              if (value == null) value = "";
              setLibrary(value);

              value = (String)parms_.get("ExecutionMode");
              // Missing keys are replaced by the same values setDefaults uses.
              if (value == null) value = "EXEC_MODE_PARALLEL";
              setExecMode(value);

              value = (String)parms_.get("Timeout");
              if (value == null) value = "300";
              setTimeout(value);

              value = (String)parms_.get("StageCount");
              // For an absent StageCount the setter sees "" and then null, and the field changes
              // only for a value isValidStageCount accepts.
              if (value == null) setStageCount(""); 
              setStageCount(value);

              value = (String)parms_.get("StageInterval");
              if (value == null) setStageInt("");
              setStageInt(value);

              value = (String)parms_.get("OutputFormat");
              if (value == null) value = "HROE";
              setOutputFormat(value);

              value = (String)parms_.get("OutputHost");
              if (value == null) value = "";
              setOutputHost(value);

              value = (String)parms_.get("OutputFile");
              if (value == null) value = ""; 
              setOutputFile(value);

              // Builds arguments_ from every Argument key before validation, so the arguments are
              // kept even if validation then fails.
              initTaskArgs();

              // Called for its exceptions only. The result is not used, and an
              // InvalidParmException is swallowed by the catch, leaving the fields already set in
              // place.
              validateParameters(parms_);
          } catch (InvalidParmException e) {
          }
      }  
  }

  /**
   * Resets the scalar settings but not arguments_, parms_ or credentials_. It relies on the trace
   * field, which is initialised before any constructor body runs past super().
   */
  private void setDefaults()
  {
     trace.trace(4, " Setting defaults value for ExecuteTask model because parms on ctor null or invalid");
     task_ = "";
     library_ = "";
     execMode_ = "EXEC_MODE_PARALLEL";
     stageCount_ = "";
     stageInt_="";
     timeout_= "300" ;
     outputHost_ = "";
     outputFile_ = "";
     // Goes through the setter so the four output flags are derived from "HROE", which makes all
     // of them true.
     setOutputFormat("HROE");
  }

  // getters and setters

  public String getTask()
  {
    return task_;
  }

  public void setTask(String task)
  {
    task_ = task;
  }

  public String getLibrary()
  {
    return library_;
  }

  public void setLibrary(String library)
  {
    library_ = library;
  }

  public String getExecMode()
  {
    return execMode_;
  }

  public void setExecMode(String execMode)
  {
    // An invalid mode leaves execMode_ unchanged. getTaskThread maps any value other than
    // EXEC_MODE_SERIAL and EXEC_MODE_STAGED to parallel.
    if (TsklParametersValidator.isValidExecMode(execMode))
    {
      execMode_ = execMode;
    }
  }

  public String getStageCount()
  {
    return stageCount_;
  }

  public void setStageCount(String stageCount)
  {
    // Accepted only if isValidStageCount approves. The string is parsed to an int later, in
    // getTaskThread, and only for staged mode.
    if (TsklParametersValidator.isValidStageCount(stageCount))
    {
      stageCount_ = stageCount;
    }
  }

  public String getStageInt()
  {
    return stageInt_;
  }

  public void setStageInt(String stageInt)
  {
    // Same rule as setTimeout: a rejected value keeps the previous interval.
    if (TsklParametersValidator.isValidIntegerNumber(stageInt))
    {
      stageInt_ = stageInt;
    }
  }

  public String getTimeout()
  {
    return timeout_;
  }

  public void setTimeout(String timeout)
  {
    // The string is kept as given and converted in getTaskThread, where a value that fails Integer
    // parsing becomes 60 seconds.
    if (TsklParametersValidator.isValidIntegerNumber(timeout))
    {
      timeout_ = timeout;
    }
  }

  /**
   * The get and is forms return the same flag, and both exist for each of the four flags.
   */
  public boolean getOutHD() { return isOutHD(); }

  public boolean isOutHD() { return outHD_;  }

  public void setOutHD(boolean outHD) { outHD_ = outHD; }

  public boolean getOutRC() { return isOutRC(); }

  public boolean isOutRC() { return outRC_; }

  public void setOutRC(boolean outRC) { outRC_ = outRC; }

  public boolean getOutSO() { return isOutSO(); }

  public boolean isOutSO() { return outSO_; }

  public void setOutSO(boolean outSO) { outSO_ = outSO; }

  public boolean getOutSE() { return isOutSE(); }

  public boolean isOutSE() { return outSE_; }

  public void setOutSE(boolean outSE) { outSE_ = outSE; }

  public String getOutputFormat()
  {
     // The flags are always written back in the fixed order H, R, O, E, whatever order the
     // original string had. "EOH" comes back as "HOE", and all flags false give "".
     String outputFormat = ""; 
     
     if(isOutHD())
                outputFormat = outputFormat + "H";
     if(isOutRC())
                outputFormat = outputFormat + "R";
     if(isOutSO())
                outputFormat = outputFormat + "O";
     if(isOutSE())
                outputFormat = outputFormat + "E";
     return outputFormat;
  }

  public void setOutputFormat(String outputFormat)
  {
      // A format that fails isValidOutputFormat leaves all four flags as they were.
      if(TsklParametersValidator.isValidOutputFormat(outputFormat))
      {
         setOutFields(outputFormat);
      }
  }

  private void setOutFields(String outputFormat) 
  {
      // Each flag is true when its letter appears anywhere in the string, so repeats and order
      // make no difference.
      outHD_ = (outputFormat.indexOf( 'H' ) == -1 ? false : true); 
      outRC_ = (outputFormat.indexOf( 'R' ) == -1 ? false : true);
      outSO_ = (outputFormat.indexOf( 'O' ) == -1 ? false : true);
      outSE_ = (outputFormat.indexOf( 'E' ) == -1 ? false : true);
  }
  
  public String getOutputHost() {
    return outputHost_;
  }
  
  public void setOutputHost(String outputHost) {
    // null is stored as "", which toHashtable and getTaskThread treat as no output redirection.
    this.outputHost_ = (outputHost == null? "":outputHost);
  }
  
  public String getOutputFile() {
    return outputFile_;
  }
  
  public void setOutputFile(String outputFile) {
    // null becomes "", as for the host.
    outputFile_ = (outputFile == null? "":outputFile);
  }

  public Vector getArguments() {
    // Returns the field's own vector, so changes made by the caller show up in arguments_.
    return arguments_;
  }
    
  public void setArguments(Vector arguments) {
     // The vector is kept by reference. null is allowed here, and toHashtable then writes no
     // Argument keys.
     arguments_ = arguments;
  }

  public Hashtable toHashtable( )
  {
     // Uses the same keys the Hashtable constructor reads. Hashtable rejects null values, so
     // task_, library_ and each argument must be non-null here.
     Hashtable ht = new Hashtable();

     ht.put("Task", task_);
     ht.put("Library", library_);

     ht.put("ExecutionMode", execMode_);

     // Stage keys are written only for staged mode, matching validateParameters, which demands
     // both of them in that mode.
     if(execMode_.equals("EXEC_MODE_STAGED") )
     {
       ht.put("StageCount", stageCount_);
       ht.put("StageInterval", stageInt_);
     }
     ht.put("Timeout", timeout_);
     // Output keys are written only with a non-empty host, so a file or format set without a host
     // is dropped.
     if(!outputHost_.equals(""))
     {
        ht.put("OutputHost", outputHost_);
        ht.put("OutputFile", outputFile_);
        ht.put("OutputFormat", getOutputFormat());
     }
     if (arguments_ != null)
     {
       String s = new String();
       int i = 0;
       for (i = 0; i < arguments_.size(); i++)
       {
         // Arguments are renumbered from 0 in vector order, so parameters Argument2 and Argument5
         // come back as Argument0 and Argument1.
         ht.put("Argument"+i, arguments_.elementAt(i));
       }
     }
     return ht;
  }
 /**
   * If the user chose to execute a task on a list of targets, call the jvm
   * thread that will execute the task.
   * If the user chose to hold, do not execute the task but send back the task
   * id (a combination of current system time and a hasCode), assigned to the task
   * passed as argument
   * Returns report warning user which endpoint havn't been considered, if any
   * @param targets the list of targets to run the task .
   * @param targetType the type of given targets: 1 endpoint, 2 managed node,
   *        -1 endpoint or managed node
   * @param hold true if user does not want to start the task yet
   * @return the ExecutionReport for this task
   *
   * @throws InvalidParmException if the target list is null or empty.
   * @throws ExecuteOperationException if no target is valid or the task
   *         thread cannot be started.
   */

  public ExecutionReport execute(Enumeration targets, int targetType, boolean hold)     
                  throws InvalidParmException, ExecuteOperationException
  {
      trace.trace(4, ">>> ExecuteTaskModel.execute");
      Long time; 
      String hashcode;
     // for input error handling
     ObjectLabel[] objects; 
     String[] invalidTargets = null;
     String invWarning=null;
     String id = null;

     /*
      * Do validation
      * see if no targets or badly-typed set
      */
        if (targets == null) 
        {
         // A null and an empty enumeration get the same message, with the operation name as its
         // single argument.
         formatter.applyPattern(resources.getString("TSKL_TARGET_LIST_NULL"));
         Object[] messArgs = new Object[1];
         messArgs[0] = resources.getString("TSKL_EXECUTE_TASK");              
            throw new InvalidParmException(formatter.format(messArgs));
        }

        if (!targets.hasMoreElements()) 
        {
     formatter.applyPattern(resources.getString("TSKL_TARGET_LIST_NULL"));
     Object[] messArgs = new Object[1];
     messArgs[0] = resources.getString("TSKL_EXECUTE_TASK");              
         throw new InvalidParmException(formatter.format(messArgs));
        }


     Vector iTargets = new Vector(); // invalid targets vector
     Vector tarObjs = new Vector();
     Vector tarNames = new Vector();
     Dir.getDir();
     Hashtable endpointTable = null;
     Hashtable mnTable = null;

     //for endpoints/mns having unique labels
     String label = null;

           // build an array of object labels for the good targets      
     if (targets != null)
     {
        // Both tables are fetched once per call. lookupTargetOid is given true so a name missing
        // from a table is still tried in the directory.
        endpointTable = APMEngine.getInstance().getEndpointList();
        mnTable = APMEngine.getInstance().getManagedNodeList();
        while (targets.hasMoreElements())
        {
            // Labels are cast to String, so any other element type throws ClassCastException.
            label = (String)targets.nextElement();
           org.omg.CORBA.Object obj;           
           if(targetType == ISchedulableApplication.ENDPOINT)
              {
                                  obj = lookupTargetOid(label, endpointTable, "Endpoint", true);
                                  if(obj != null) 
                                  {
                              // The suffix marks the kind of target for the thread. An unresolved
                              // label is reported without it.
                              label = label + " (Endpoint)";
                      }
                    } else if(targetType == ISchedulableApplication.MANAGED_NODE)
                    {
                                    obj = lookupTargetOid(label, mnTable, "ManagedNode", true);
                        if(obj != null)
                            {
                                        label = label + " (ManagedNode)";
                                    }
                    } else if(targetType == ISchedulableApplication.UNKNOWN)
                    {
                                        // With an unknown type the endpoint table is tried first,
                                        // so a name that resolves as both an endpoint and a
                                        // managed node is taken as an endpoint.
                                        obj = lookupTargetOid(label, endpointTable, "Endpoint", true);
                                if(obj != null)
                                {
                              label = label + " (Endpoint)";
                                } else {
                           obj = lookupTargetOid(label, mnTable, "ManagedNode", true);
                           if (obj != null)
                                {
                                        label = label + " (ManagedNode)";
                                }
                                    }

                    } else
                    {
                       // Any other target type makes every label invalid, which ends in the
                       // all-invalid exception below.
                       obj = null;
                    }

            // Unresolved labels are set aside for the report instead of failing the whole call.
            if (obj == null) 
                {
                   trace.trace(3, "Received invalid target:"+label );
                              iTargets.addElement(label);
                        continue;    
                    }
                    // The resolved objects and the labels are kept in parallel, and only tarNames
                    // is passed on to the thread.
                    tarObjs.addElement(new ObjectLabel(obj, label));
                    tarNames.addElement(label);
                    trace.trace(4, 
                                "Execute Task - execute : node "+label+" added to good targets list" );
                }

                // At least one target must resolve. Otherwise no id is made and nothing starts.
                if (tarObjs.size() == 0) 
                {
          formatter.applyPattern(resources.getString("TSKL_TARGETS_ALL_INVALID"));
          Object[] messArgs = new Object[1];
          messArgs[0] = resources.getString("TSKL_EXECUTE_TASK");              
                    throw new ExecuteOperationException(formatter.format(messArgs));
                }
                
                // Copies the resolved pairs into an array in the order they were accepted.
                objects = new ObjectLabel[tarObjs.size()];
     
                Enumeration objEnumeration = tarObjs.elements();                
                if(objEnumeration!=null)
                {
                    int j =0;
                    while (objEnumeration.hasMoreElements())
                    {
                      objects[j]=(ObjectLabel) objEnumeration.nextElement();
                      j++;
                    }

                    Enumeration invTargetsEnum = iTargets.elements();
                    if(iTargets.size()!=0)
                    {
                       if(invTargetsEnum != null)
                       {
                          // The warning text is set only when some target was rejected. With none,
                          // both report fields stay null.
                          invalidTargets = new String[iTargets.size()];
                          //to define for the report
                          invWarning = resources.getString("TSKL_INVALID_TARGET");
                                    
                          int i =0;
                          while (invTargetsEnum.hasMoreElements())
                          {
                            invalidTargets[i]= (String) invTargetsEnum.nextElement();
                            i++;
                          }
                       }
                      }

     // build a unique task ID using system time and a hashcode
     time = new Long(System.currentTimeMillis());
     // The id is TASK, the current time in milliseconds, an underscore, and at most six characters
     // of this object's hash code in decimal. Time 1000 and hash 123456789 give TASK1000_123456,
     // and a negative hash keeps its minus sign as one of the six characters.
     hashcode = (new Integer(this.hashCode())).toString();
     id = "TASK" + time.toString() + "_"+ hashcode.substring(0, java.lang.Math.min(hashcode.length(), MAX_HASHCODE_LEN));
     trace.trace(4, "Execute task - unique id generated: "+id);

     // With hold set, no thread starts. The caller keeps the id and later passes it to release
     // with the targets, which builds a new thread from this model's settings at that time.
     if (hold != true)
     {
        // start the task thread now
        try 
        {
                  trace.trace(4, "Execute task - hold is "+hold);
                  // getTaskThread may also throw ExecuteOperationException, for a missing library,
                  // task or output host or for bad staging values, and that exception passes out
                  // of execute unchanged.
                  getTaskThread(id,tarNames).start();
        }
        catch (IllegalThreadStateException te)
        {
           // Maps start's IllegalThreadStateException to the plugin's exception type with its own
           // message.
           throw new ExecuteOperationException( resources.getString("TSKL_TASK_THREAD_ILLEGAL_STATE"));
        }
    }
        trace.trace(4, "<<< ExecuteTaskModel.execute");

        // The report carries the id, the rejected labels and the warning text. The last two are
        // both null when all targets resolved.
        return new ExecutionReport(id,invalidTargets,invWarning);        
                }
                formatter.applyPattern(resources.getString("TSKL_TARGET_LIST_NULL"));
                Object[] messArgs = new Object[1];
                messArgs[0] = resources.getString("TSKL_EXECUTE_TASK");
                throw new InvalidParmException(formatter.format(messArgs));
     }
     formatter.applyPattern(resources.getString("TSKL_TARGET_LIST_NULL"));
     Object[] messArgs = new Object[1];
     messArgs[0] = resources.getString("TSKL_EXECUTE_TASK");
     throw new InvalidParmException(formatter.format(messArgs));
    }

   // failover call for endpoints/mn not easily found in table
   protected org.omg.CORBA.Object lookupTargetOid(String targetName, Hashtable trgTable, String type, boolean doLU)
   {
           // Resolves a target name to a CORBA object, first from a table mapping names to
           // stringified object references, then, if allowed, from the directory.
           trace.trace(4 , ">>> lookupTargetOid");
           org.omg.CORBA.Object oid = null;
           int index = -1;
           Dir dir = Dir.getDir();
           // A null table goes straight to the directory lookup, whatever doLU says.
           boolean badTable = (trgTable==null);
       // A null name gives null without any lookup.
       if (targetName == null) return null;
        if (!badTable)
        {
            String oidStr = (String ) trgTable.get(targetName);
        if (oidStr == null)
        {
          // try to change target to the base name
          index = targetName.indexOf('#');
          if (index != -1)
          {
            oidStr = (String ) trgTable.get(targetName.substring(0,index));
          }
          //check oid string
          if (oidStr == null) 
          {
             // With doLU false, a name missing from the table yields null without touching the
             // directory.
             if (doLU) badTable = true; //failover
          }
        }
        if (oidStr != null)
            {
                  // The stored string is turned back into an object reference through the ORB. A
                  // null ORB counts as a table failure when doLU is set.
                  Orb o = Orb.init();
                  if (o != null )
                  {
                     oid = o.string_to_object(oidStr);
                  } else {
                     if (doLU) badTable = true;
                  }
            }
    }

          if (oid == null && badTable == true)
          {
             try
         {
          // The directory lookup uses the full name, including any '#' part, together with the
          // type name passed in.
          oid = dir.lookupInstance(type, targetName);
         } catch (Throwable t)
         {
            // Any failure, including Errors, is treated as not found.
            oid = null; // just insure valid value
         }
          }
               trace.trace(4 , "<<< lookupTargetOid");
          return oid;
       }


  /**
   * start a jvm thread that executes a held task
   * @param id the task id.
   * @param targets the targets on which the task has to be run
   * @return 0 when the thread has been started
   *
   * @throws ControlOperationException if the target list is null or the
   *         task thread cannot be started.
   */

  public int release(String id, Enumeration targets) throws ControlOperationException
  {
          // Rebuilds the labelled target list by directory lookups alone, without the engine
          // tables execute uses. The Endpoint type is tried first, then ManagedNode.
          Vector t = new Vector();
    // we need to lookup all the name to be able to find if it is 
    // an endpoint or a managed node
    Dir dir = Dir.getDir();
     if (targets != null)
     {
            while (targets.hasMoreElements())
            {
               String label  = (String)targets.nextElement();
          try
         {
            dir.lookupInstance("Endpoint", label);
            // Reached only if the Endpoint lookup did not throw. The suffix matches the one
            // execute appends.
            label +=  " (Endpoint)";
         }catch (Throwable t2)
         {

            try
            {
                dir.lookupInstance("ManagedNode", label);
            label +=  " (ManagedNode)";
            }catch (Throwable t3)
            {
         
            }
        }
        // A name found as neither type is still passed on, without a suffix, so release does not
        // reject unknown targets.
        t.addElement(label);
            }

      try 
      {
         // The thread uses the model's settings at this moment, so fields changed between a held
         // execute and release take effect.
         getTaskThread(id,t).start();
      }
      catch (IllegalThreadStateException te)
      {
         throw new ControlOperationException (resources.getString("TSKL_TASK_THREAD_ILLEGAL_STATE"));
      } catch (ExecuteOperationException e2)
      {
         // Task, library, output-host and staging failures from getTaskThread all collapse into
         // the unexpected-exception message here.
         throw new ControlOperationException (resources.getString("TSKL_UNEXPECTED_EXCEPTION"));
      }
        } else
        {
       // Only a null enumeration is refused. An empty one still starts a thread with no targets.
       throw new ControlOperationException (resources.getString("TSKL_TARGETS_ALL_INVALID"));
        }
     // 0 is the only value returned, and failures are reported by exception.
     return 0;
  }

    // builds the thread that runs the task on the given targets
    private TsklThread getTaskThread( String id,  Vector targets) 
                                                 throws ExecuteOperationException 
    {
       org.omg.CORBA.Object o = null;
       _Managed_NodeStub oNode = null;
       _TaskLibraryStub tasklibrary=null;
       task_tHolder lookup = new task_tHolder();   /* Declare one for later */
       task_t t_object=null;
       // Only timeout is initialised here. The other two are set on every path that reaches their
       // use.
       int execution_mode, output_options,timeout = 0;
       String out_host = null;    
       String out_file = null;   

       try
       {
          trace.trace(4 , 
                    "Execute Task : entering getTaskThread()");
          Dir dir = Dir.getDir();
      
          try 
          {
             // The library is found by name in the directory and narrowed to its stub. lookup_task
             // then fills the holder with the task record.
             tasklibrary = (_TaskLibraryStub)TaskLibraryHelper.narrow( dir.lookupInstance("TaskLibrary", library_) );
             trace.trace(4 , 
                    "Execute Task : got task library object ");
             tasklibrary.lookup_task( task_, lookup);
             t_object = lookup.value;
             trace.trace(4 , 
                    "Execute Task : task exists...name is "+t_object.name);
          } catch (Throwable t1) 
          {
             trace.trace(2 , 
                     "Execute Task : task library or task cannot be found ");
             // Any failure in the lookup, whether from the directory, the narrow or lookup_task,
             // gives the same not-found message.
             throw new ExecuteOperationException (resources.getString("TSKL_TASK_OR_LIB_NOT_FOUND"));
          }
  
          if (outputHost_ != null) 
          {
             // An empty host means no redirection, so host, file and node all stay null for the
             // thread.
             if (outputHost_.equals(""))
             {
                out_file = null;
                out_host = null;
                } else 
                {
                   out_file = outputFile_;
                out_host = outputHost_;
             try 
             {
                // The output host must be a managed node in the directory. Its stub is passed to
                // the thread along with the host and file names.
                o = dir.lookupInstance("ManagedNode", outputHost_);
                oNode = (_Managed_NodeStub)Managed_NodeHelper.narrow(o);
             } catch (Throwable t2) 
             {
                trace.trace(4 , "Execute task - managed node to save task output cannot be found");
                throw new ExecuteOperationException(resources.getString("TSKL_MAN_NODE_NOT_FOUND"));
             }
                }
          }
      
          try
          {
             // Parsed here, not when set. "300" gives 300, and a string that is not an int gives
             // 60.
             timeout = java.lang.Integer.valueOf(timeout_).intValue();
          }
          catch (NumberFormatException n2)    // Number as string is not valid integer
          {
              timeout = 60;   // Assign a default of 60
          }
          trace.trace(4 , "Execute Task : int timeout "+timeout);
          int um = 0;

          // Exact string compare, so any mode other than these two runs in parallel.
          if (execMode_.equals("EXEC_MODE_SERIAL") )
          {
             execution_mode = TE_SERIAL;
          }  
          else if (execMode_.equals("EXEC_MODE_STAGED") )
          {
             execution_mode = TE_STAGGER_N;
          } else      // the mode is parallel
          {
             execution_mode = TE_PARALLEL;
          }
      
          // The four TO_ output bits are set whatever the H, R, O and E flags say, and those flags
          // are passed to the thread separately. um is 0 and adds nothing.
          output_options = um |
                           TO_HEADER |
                           TO_RETURN_CODE |
                           TO_STDOUT |
                           TO_STDERR |
                           execution_mode;
          if (execution_mode == TE_STAGGER_N) 
          {
             try
             {
                int cnt = 0;
                int intr = 0;
                // Count is shifted left 8 bits and interval 16 bits, and each is then masked to
                // its field. Count 5 becomes 1280 and interval 30 becomes 1966080 before masking.
                cnt = java.lang.Integer.valueOf(stageCount_).intValue();
                cnt = ( TE_STAGGER_NUMBER_MASK & (cnt << 8) );
                intr = java.lang.Integer.valueOf(stageInt_).intValue();
                intr = ( TE_STAGGER_TIME_MASK & (intr << 16) );
                output_options = output_options | cnt | intr;   
             }
             catch (NumberFormatException n1)    // Number as string is not valid integer
             {
                   trace.trace(2,"Execute Task : staging parms not valid integers ");
                   // An empty stage count or interval, as setDefaults leaves them, fails parsing
                   // here in staged mode.
                   throw new ExecuteOperationException(resources.getString("TSKL_STAGING_PARMS_EXCEPTION"));
             }
          }
          trace.trace(4 , "Execute Task : execution_mode "+execution_mode);
          trace.trace(4 , "Execute Task : output_options "+output_options);

        // The thread receives arguments_ and credentials_ along with the values computed above.
        TsklThread thread = new TsklThread(id, targets,
                              tasklibrary, task_,  timeout,
                  oNode,
                  output_options,
                  out_host, out_file, outHD_,
                  outRC_,outSO_,outSE_,
                  arguments_,
                  credentials_);
        // Every task thread gets the same name, so only the id tells them apart.
        thread.setName("Executer_task");
        return thread;
       }catch (ExecuteOperationException e)
       {
          // Rethrown as is so the specific messages above are not replaced by the generic one
          // below.
          throw e;
       }catch (Throwable t)
       {
          throw new ExecuteOperationException (resources.getString("TSKL_UNEXPECTED_EXCEPTION"));
       }
    }

  public static boolean validateForExecution(Hashtable parms) 
                throws InvalidParmException, ExecuteOperationException {
   
      staticTrace.trace(4 , " entering validateForExecution");

      // validateParameters either returns true or throws, so the directory checks below run for
      // every table that passes it.
      if (TsklExecuteTaskModel.validateParameters(parms))
      {
         staticTrace.trace(4 , " validateParamteres returned true");

         String value, out_host;
         _TaskLibraryStub tasklibrary=null;
         task_tHolder lookup = new task_tHolder();   /* Declare one for later */
 
         // check that the task library and the task exist

         String task = (String)parms.get("Task");
         String library = (String)parms.get("Library");
         staticTrace.trace(4 , " task is "+task+" library is "+library);
      
         Dir dir = Dir.getDir();
         staticTrace.trace(4 , " got dir");
         org.omg.CORBA.Object o1 = null;
    
         try 
         {
             // Does the same library and task lookup as getTaskThread, but failures are reported
             // as invalid parameters.
             o1 = dir.lookupInstance("TaskLibrary", library);
             staticTrace.trace(4 , " tasklib lookup ok");
             tasklibrary = (_TaskLibraryStub) TaskLibraryHelper.narrow( o1 );
             tasklibrary.lookup_task( task, lookup);
             staticTrace.trace(4 , " tasklib and task found");
         } catch (Throwable t1) 
         {
            staticTrace.trace(4 , " throwing task or library not found exception");
            throw new InvalidParmException (resources.getString("TSKL_TASK_OR_LIBRARY_INVALID"));
         }

         // The host is checked against the directory only when the key is present.
         value = (String) parms.get("OutputHost");
         if (value != null) 
         {
            out_host = value;
            try 
            {
                dir.lookupInstance("ManagedNode", out_host);
             } catch (Throwable t2) 
             {
                throw new InvalidParmException (resources.getString("TSKL_OUTPUT_HOST_NOT_MN"));
             }
         }

         return true;
      }  
      return false;
  }

  public static boolean validateParameters(Hashtable parms) throws InvalidParmException
  {
      staticTrace.trace(4 , " entering validateParameters");

      String name, value, library_opt, task_opt, out_file, out_host, out_format, motor;
      boolean outputHostSet = false;
      boolean outputFormatSet = false;
      boolean outputFileSet = false;
      boolean staging = false;
      boolean countSet = false;
      boolean intervalSet = false; 

      out_host = null;
      out_file = null;
      out_format = null;
      // Parallel is assumed until an ExecutionMode key says otherwise.
      motor = "EXEC_MODE_PARALLEL";
      Enumeration keys = null;
      
      // A null table and an empty table give different messages.
      if (parms == null)
      {
        formatter.applyPattern(resources.getString("TSKL_PARAMETERS_NULL"));
        Object[] messArgs = new Object[1];
        messArgs[0] = resources.getString("TSKL_EXECUTE_TASK");
        throw new InvalidParmException(formatter.format(messArgs));
      }
      else
      {
         if (parms.isEmpty()) 
         {
            formatter.applyPattern(resources.getString("TSKL_TASK_PARMS_MISSING"));
            Object[] messArgs = new Object[1];
            messArgs[0] = resources.getString("TSKL_EXECUTE_TASK");
            throw new InvalidParmException(formatter.format(messArgs));
         }
      }

      // Task and Library must both be present as non-empty Strings before any other key is looked
      // at.
      Object o = parms.get("Task");
      if (o == null )
      {
          formatter.applyPattern(resources.getString("TSKL_TASK_PARMS_MISSING"));
          Object[] messArgs = new Object[1];
          messArgs[0] = resources.getString("TSKL_EXECUTE_TASK");
          throw new InvalidParmException(formatter.format(messArgs));
      }
      if (!(o instanceof String))
      {
          throw new InvalidParmException(resources.getString("TSKL_PARM_NAME_NOT_STRING"));
      }
      else
      {
         task_opt = (String)o;
         if (task_opt.equals(""))
             throw new InvalidParmException(resources.getString("TSKL_INVALID_TASK"));
      }
      staticTrace.trace(4 , " validateParameters - task parm ok");

      o = parms.get("Library");
      if (o == null )
      {
          formatter.applyPattern(resources.getString("TSKL_TASK_PARMS_MISSING"));
          Object[] messArgs = new Object[1];
          messArgs[0] = resources.getString("TSKL_EXECUTE_TASK");
          throw new InvalidParmException(formatter.format(messArgs));
      }
      if (!(o instanceof String))
      {
          throw new InvalidParmException(resources.getString("TSKL_PARM_NAME_NOT_STRING"));
      }
      else
      {
         library_opt = (String)o;
         if (library_opt.equals(""))
             throw new InvalidParmException(resources.getString("TSKL_INVALID_LIBRARY"));
      }
      staticTrace.trace(4 , " validateParameters - tasklib parm ok");

      // Exactly two entries at this point can only be Task and Library, so nothing else needs
      // checking.
      if (parms.size() == 2)
      {
        // only parms are tasklib and task - this is okay!
        staticTrace.trace(4 , " validateParameters - ok, only two parms specified");
        return true;
      }

      // Every key and value must be a String. A wrong type stops validation at the first one met,
      // in the table's enumeration order.
      keys = parms.keys(); 
      if (keys != null)
      {
       while (keys.hasMoreElements()) 
       {
                 o = keys.nextElement();
            if (!(o instanceof String))
            {
                throw new InvalidParmException(resources.getString("TSKL_PARM_NAME_NOT_STRING"));
            }
            else
            {
               name = (String) o;
            }

            o = parms.get(name);
            if ( !(o instanceof String))
            {
                throw new InvalidParmException(resources.getString("TSKL_PARM_VALUE_NOT_STRING"));
            }
            else
            {
               value = (String) o;
            }
            
            // isValidParm throws for a known name with a bad value and returns false only for an
            // unknown name. That unknown name then goes into the unsupported-parameter message.
            if (!isValidParm(name, value))
            {
                formatter.applyPattern(resources.getString("TSKL_UNSUPP_PARM"));
                Object[] messArgs = new Object[2];
                messArgs[0] = name;
                messArgs[1] = resources.getString("TSKL_EXECUTE_TASK");
                throw new InvalidParmException(formatter.format(messArgs));
            }

            if (name.equals("ExecutionMode"))
            {
                staging = true;
            motor = value;
            }
            if (name.equals("StageCount"))
            {
                countSet = true;
            }
            if (name.equals("StageInterval"))
            {
                intervalSet = true;
            }
            if (name.equals("OutputHost"))
            {
                 outputHostSet = true;
                 out_host = value;
            }
            if (name.equals("OutputFile"))
            {
                 outputFileSet = true;
                 out_file = value;
            }
            if (name.equals("OutputFormat"))
            {
                 outputFormatSet = true;
                 out_format = value;
            }
       }
    
       // both stage count and stage interval must be present
       // if motor is set to MODE_STAGED

       if (motor.equals("EXEC_MODE_STAGED") && (countSet == false || intervalSet == false))
       {
          throw new InvalidParmException
                      (resources.getString("TSKL_STAGE_PARM_MISSING"));
       }
    
       // Output redirection is all or nothing. With host and file both given, neither may be empty
       // and a given format may not be empty, while an absent format is allowed. OutputHost and
       // OutputFormat without OutputFile fall through to the missing-parameters exception.
       if ((outputHostSet) && (outputFileSet))
       {
          if (!out_host.equals("") && !out_file.equals("") &&
              !(out_format != null ? out_format.equals("") : false) )
          {
             return true;
          } else {
             throw new InvalidParmException
                (
                resources.getString("TSKL_OUT_PARMS_EMPTY")
                );
          }
       }
       else if ((outputHostSet ==false) && (outputFileSet==false) && (outputFormatSet==false))
       {
          return true;            // no redirection is ok
       }
               throw new InvalidParmException
            (
            resources.getString("TSKL_OUT_PARMS_MISSING")
            );

      }
      formatter.applyPattern(resources.getString("TSKL_PARAMETERS_NULL"));
      Object[] messArgs = new Object[1];
      messArgs[0] = resources.getString("TSKL_EXECUTE_TASK");
      throw new InvalidParmException(formatter.format(messArgs));
    }

    /**
     * This method checks the validity of a task parameter
     *
     * @param name : the name of the parameter
     * @param parm_value : the value of the parameter
     * @return boolean : true if the parameter is valid,
     *          false if not
     * @throws InvalidParmException if a known parameter has an invalid value
     */
    private static boolean isValidParm(String name, String parm_value)
                                       throws InvalidParmException
    {
        staticTrace.trace(4 , "entering isValidParm");
        // Task and Library are accepted here whatever their value, since the caller has already
        // checked them.
        if (name.equals("Task"))
        {
          return true;
        }
        else if (name.equals("Library"))
        {
          return true;
        }
        else if (name.equals("ExecutionMode"))
        {
          if(TsklParametersValidator.isValidExecMode(parm_value))
          {
             return true;
          }else throw new InvalidParmException(resources.getString("TSKL_INVALID_EXEC_MODE"));
        }
        else if (name.equals("Timeout"))
        {
          if(TsklParametersValidator.isValidIntegerNumber(parm_value))
          {
             return true;
          }
           else
           {
              throw new InvalidParmException(resources.getString("TSKL_INVALID_TIMEOUT"));
           }
        }
        else if (name.equals("StageCount"))
        {
          if(TsklParametersValidator.isValidStageCount(parm_value))
          {
             return true;
          }
           else
           {
              throw new InvalidParmException(resources.getString("TSKL_INVALID_STAGE_COUNT"));
           }
        }
        else if (name.equals("StageInterval"))
        {
          if(TsklParametersValidator.isValidIntegerNumber(parm_value))
          {
             return true;
          }
           else
           {
              throw new InvalidParmException(resources.getString("TSKL_INVALID_STAGE_INT"));
           }
        }
        else if (name.equals("OutputFormat"))
        {
          if(TsklParametersValidator.isValidOutputFormat(parm_value))
          {
             return true;
          }
           else
           {
              throw new InvalidParmException(resources.getString("TSKL_INVALID_OUT_FORMAT"));
           }
        }
        else if (name.equals("OutputHost"))
        {
          // The output host must pass isManagedNode here, and validateForExecution also looks it
          // up in the directory.
          if(TsklParametersValidator.isManagedNode(parm_value))
          {
             return true;
          }
           else
           {
              throw new InvalidParmException(resources.getString("TSKL_INVALID_OUT_HOST"));
           }
        }
        else if (name.equals("OutputFile"))
        {
          // An empty output file is refused here directly, and a non-empty one needs no further
          // check.
          if(parm_value.equals(""))
          {
             throw new InvalidParmException(resources.getString("TSKL_INVALID_OUT_FILE"));
          }
          else return true;
        }
        else if ((name.substring(0,java.lang.Math.min("Argument".length(),name.length()))).equals("Argument"))
        {
          // Any name starting with Argument is accepted, including Argument alone. The prefix is
          // cut to at most eight characters, so a shorter name such as Arg is compared without an
          // exception.
          return true;
        }
        else if(ParametersValidator.isCommonToken(name, parm_value))
        {
           return true;
        }
        // Names that are neither listed here nor common tokens to ParametersValidator are unknown,
        // and the caller rejects them.
        return false;
    }

  private void initTaskArgs()
  {
    String value = null;
    String key = null;
    // Clears earlier arguments so repeated calls do not append duplicates.
    arguments_.removeAllElements();
    Enumeration keys = parms_.keys();
    // Arguments are gathered in a TreeMap keyed by StringKey, so they come out in that key's sort
    // order rather than the Hashtable's own order.
    TreeMap t = new TreeMap();
    if (keys != null )
    {
      while (keys.hasMoreElements())
      {
        // Keys are cast to String here.
        key = (String)keys.nextElement();
        // Same prefix test as isValidParm: Argument, Argument1 and ArgumentX all qualify, and Arg
        // does not.
        if ((key.substring(0,java.lang.Math.min("Argument".length(),key.length()))).equals("Argument") && key.length()>1)
        {
            value = (String)parms_.get(key);
            t.put(new StringKey(key), value);
        }
      }
    }
    Iterator i = t.values().iterator();
    while (i.hasNext() )
    {
       // Only the values are kept and the key names are dropped, which is why toHashtable
       // renumbers them.
       arguments_.addElement(i.next());
    }
  }

/////////////////////////////////////////////////////////////////////////////////////
///////////// INSTANCE PROPERTIES ///////////////////////////////////////////////////
  private Hashtable parms_;
  /**
   * Initialised per instance before the constructor body runs past super(), so setDefaults can
   * write to it. The class name is used as the trace name.
   */
  private Trace trace = new Trace(this.getClass().getName());

  public static final String bin_copyright = "\n\n"
    + "Licensed Materials - Property of Examplesoft \n"
    + "5698-SWD \n"
    + "(C)Copyright Examplesoft 2000, 2002 All Rights Reserved. \n"
    + "US Government Users Restricted Rights - Use, duplication or \n"
    + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n";
  }
