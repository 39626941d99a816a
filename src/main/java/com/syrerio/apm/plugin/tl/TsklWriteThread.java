/*
 * Asks a managed node to write, to a named file, the data read from an iom stream identified by a
 * key. With credentials it sends `write_to_file` through the ActivityPlanner's `dispatch`; without
 * them it calls `write_to_file` on the managed node stub. `TsklThread` creates and starts it
 * before opening and sending on that iom, so the two threads run together. Any failure is only
 * traced and is not reported back.
 */
package com.syrerio.apm.plugin.tl;

import com.syrerio.apm.APMEngine.APM;
import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.SysAdminTypes.AnyListHolder;
import com.syrerio.framework.TMF_ManagedNode._Managed_NodeStub;
import com.syrerio.framework.TMF_Types.OctetListHolder;
import com.syrerio.framework.runtime.AnyImpl;
import com.syrerio.framework.tas.Dir;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import org.omg.CORBA.Any;

/**
 * Thread asking a managed node to write the data of an iom stream to a file.
 */
public class TsklWriteThread extends Thread {
  private _Managed_NodeStub manNode_ = null;
  private String fileName_ = null;
  private byte[] iomKey_ = null;
  /**
   * Selects the path in `run`: non-null uses `dispatch` with these bytes, null uses the direct
   * call.
   */
  private byte[] credentials_  = null;
  private Trace                     trace       = new com.syrerio.apm.util.Trace(this.getClass().getName());			
   public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme \n5698-SWD \n(C)Copyright Acme Ltd 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

	private static ListResourceBundle  resources = null;
  private static MessageFormat       formatter = new MessageFormat("");

   static {
     formatter.setLocale(Locale.getDefault());
     try {
        resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.tl.TaskLibrarySchedulingResources", Locale.getDefault());
     }
     catch (Exception ex) {
        System.out.println(
           "From TsklWriteThread - Resources could not be loaded." + ex);
  }   	
  }

  /**
   * Construct a thread writing the iom stream identified by the key to the given file.
   */
  public TsklWriteThread(_Managed_NodeStub manNode_, String fileName_, byte[] iomKey_, byte[] credentials_) {
    super();
    trace.trace(4, "Execute task - TsklWriteThread : ctor ");
    
    this.manNode_ = manNode_;
    this.fileName_ = fileName_;
    this.iomKey_ = iomKey_;
    this.credentials_ = credentials_;
    
  }

  /**
   * Call write_to_file on the managed node, dispatched with the credentials if present.
   */
  public void run() {
    try {
       if (credentials_ != null) {
           // Make dispatch call                 
           APM activityPlannerObj = 
                        APMHelper.narrow(Dir.getDir().lookupInstance("ActivityPlanner"));              
           // The four inputs follow `write_to_file`'s parameter order: file name, 0x1A4, 1 and the
           // iom key. No output slots are needed, so the output list is empty.
           Any[] anyArgs = new Any[4];                
           Any[] outArgs = new Any[0];
           AnyImpl anyLocal = new AnyImpl();  
           anyLocal.insert_string(fileName_);
           anyArgs[0] = anyLocal;
           anyLocal = new AnyImpl();
           anyLocal.insert_long(0x1A4);
           anyArgs[1] = anyLocal;                     
           anyLocal = new AnyImpl();
           anyLocal.insert_long(1);
           anyArgs[2] = anyLocal;
           anyLocal = new AnyImpl();
           anyLocal.insert_Streamable(new OctetListHolder(iomKey_));
           anyArgs[3] = anyLocal;
           AnyListHolder outArgsList = new AnyListHolder(outArgs);
           activityPlannerObj.dispatch(manNode_,"write_to_file",
                               credentials_,anyArgs,outArgsList);
           }
           else { //do a standard write_to file
             // Passes the same four values as the dispatch path, in the same order.
             manNode_.write_to_file(fileName_, 0x1A4, 1, iomKey_);
           }
          }      
    catch (Throwable ex) {
      // The caller does not join this thread, so a failed write is visible only in the trace.
      trace.trace(2, "Execute task - TsklWriteThread : write_to_file exception: " + ex);
    }
  }
}
