/*
 * Reads, changes and reloads the trace and log settings held in the Preferences singleton, and can
 * also force a memory dump with a deep garbage collection or invalidate the handler caches.
 * specificExecute first scans the arguments into the fields section, query, key and val and the
 * two flags, then an if/else chain picks one action. Updates go through updateLogInfo or
 * updateTraceElement, which apply the new value to the running Logger or trace before the caller
 * stores it in Preferences. refreshDataFromIniFile reapplies every section after the file is
 * reloaded.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.APMCliInput;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Preferences;

/**
 * Class that implements the APMCli for wtrcapm
 */
class APMCliWtrcapm extends APMCli
{
   private byte[] credentials_;

public static final String bin_copyright =
"\n\nLicensed Materials - Property of IBM \n"+
"5698-SWD \n"+
"(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+
"US Government Users Restricted Rights - Use, duplication or \n"+
"disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";


/**
 * Constructor
 */
public APMCliWtrcapm(String cmd, APMCliInput phandler, byte[] credentials)
  throws Exception
{
	super(cmd,phandler.getParams());
	parms_ = phandler.getParams();
  this.credentials_ = credentials;
  cmd_ = cmd;
}

    /**
     * Command specific execution.
     *
     */
public void specificExecute(String[] args) throws Exception
{
  trace.trace(4,"This is Wtrcapm: received " + args.length + " parameters");
  int noArgs = 0;
  int readIniFile = 0;
  Preferences prefInst = Preferences.getInstance();

  // Extract the credentials used by the CLI
  extractIOMKey(args);	      
  
// Loop to analyse options	      
for (int i = 0; i < args.length; i++)
  {
    trace.trace(5,"analyze ->" + args[i]+ "<-");
    // Each argument is split into a two-character option and the trimmed rest, so "-qtrace_level"
    // and "-q trace_level" both give "trace_level". An argument shorter than two characters makes
    // substring throw here, outside the try block below, so the exception leaves specificExecute.
    String opt = args[i].substring(0,2);
    String param = args[i].substring(2); // -xParam only
    param = param.trim();

	int index = 0;
	
	// Show the current settings
	if (opt.equals("-v"))
	{
		// Like -f, -g and -c, this option ends the scan. Only the first of these four is ever
		// seen, and later arguments are ignored. A -q or -s given before it stays recorded, but
		// the dispatch tests noArgs first.
		noArgs = 1;
		break;
	}

	if (opt.equals("-q"))
	{
	  trace.trace(4,"Got -q ");
	  // A query also needs a section option; without one the query branch below is skipped.
	  query = new String(param);
	}

	// Trap update entry
	if (opt.equals("-s"))
	{
	  int equalLoc = param.indexOf('=');

	  // The post-increment cuts the key before the first '=' and then moves equalLoc past it. For
	  // example, "trace_level=3" has '=' at index 11 and gives key "trace_level" and val "3".
	  // Without '=', indexOf returns -1 and substring(0,-1) throws.
	  key = param.substring(0,equalLoc++);
	  val = param.substring(equalLoc);
	  trace.trace(4,"Got parameter ->" + key + "=" + val);
	}
	
	if (opt.equals("-f"))
	{
	  trace.trace(4,"Got -f parameter: use info in apm.ini");
	  readIniFile = 1;
	  break;
	}

	// Each section option overwrites section, so when several are given the last one wins.
	if (opt.equals("-M"))
	{
	  trace.trace(4,"Got -M parameter");
	  section = new String("MAIN");
	}
	if (opt.equals("-H"))
	{
	  trace.trace(4,"Got -H parameter");
	  section = new String("HANDLER");
	}
	if (opt.equals("-E"))
	{
	  trace.trace(4,"Got -E parameter");
	  section = new String("EXECUTER");
	}
	if (opt.equals("-C"))
	{
	  trace.trace(4,"Got -C parameter");
	  section = new String("APMCLI");
	}
	if (opt.equals("-D"))
	{
	  trace.trace(4,"Got -D parameter");
	  section = new String("DEFAULT");
	}
	if (opt.equals("-a"))
	{
	  trace.trace(4,"Got -a parameter");
	  section = new String("all");
	}

	if (opt.equals("-g"))
	{
	  forcedGc = true;
	  break;
	}

	if (opt.equals("-c"))
	{
	  invalidateCaches = true;
	  break;
	}
  }
	  
  // The branches are tested in this order: reloading from the file beats listing, listing beats a
  // query, a query beats an update, and an update beats the garbage-collection and cache flags.
  try {
	if (readIniFile == 1)
	{
	  refreshDataFromIniFile();
	  
	  cmdOutput_.setRtnMsg(log.getLog("AMN0136"));
	  cmdOutput_.setRc(0);
	}
	else if (noArgs == 1)
	{
	  trace.trace(4,"Show the current trace settings");
	  // The listing shows the stored Preferences values, not the live trace. Only DEFAULT carries
	  // the three log keys.
	  StringBuffer str = new StringBuffer();

	  str.append("[DEFAULT]\n");
	  str.append("trace_level="+ prefInst.getValue("DEFAULT","trace_level")).append("\n");
	  str.append("working_dir="+ prefInst.getValue("DEFAULT","working_dir")).append("\n");
	  str.append("trace_size="+ prefInst.getValue("DEFAULT","trace_size")).append("\n");
   	  str.append("log_max_file="+ prefInst.getValue("DEFAULT","log_max_file")).append("\n");
   	  str.append("log_level="+ prefInst.getValue("DEFAULT","log_level")).append("\n");
   	  str.append("log_file="+ prefInst.getValue("DEFAULT","log_file")).append("\n");

	  str.append("[MAIN]\n");
	  str.append("trace_level="+ prefInst.getValue("MAIN","trace_level")).append("\n");
	  str.append("working_dir="+ prefInst.getValue("MAIN","working_dir")).append("\n");
	  str.append("trace_size="+ prefInst.getValue("MAIN","trace_size")).append("\n");

	  str.append("[HANDLER]\n");
	  str.append("trace_level="+ prefInst.getValue("HANDLER","trace_level")).append("\n");
	  str.append("working_dir="+ prefInst.getValue("HANDLER","working_dir")).append("\n");
	  str.append("trace_size="+ prefInst.getValue("HANDLER","trace_size")).append("\n");

	  str.append("[EXECUTER]\n");
	  str.append("trace_level="+  prefInst.getValue("EXECUTER","trace_level")).append("\n");
	  str.append("working_dir="+  prefInst.getValue("EXECUTER","working_dir")).append("\n");
	  str.append("trace_size="+   prefInst.getValue("EXECUTER","trace_size")).append("\n");

	  str.append("[APMCLI]\n");
	  str.append("trace_level="+ prefInst.getValue("APMCLI","trace_level")).append("\n");
	  str.append("working_dir="+ prefInst.getValue("APMCLI","working_dir")).append("\n");
	  str.append("trace_size="+ prefInst.getValue("APMCLI","trace_size")).append("\n");

	  cmdOutput_.setRtnMsg(str.toString());
	}
	else if (query != null && section != null)
	{
	  trace.trace(4,"Query");
	  StringBuffer str = new StringBuffer();
	  // Example: "-qtrace_level" with "-H" returns "trace_level=" followed by the HANDLER value of
	  // trace_level.
	  str.append(query + "=" + prefInst.getValue(section,query));

	  cmdOutput_.setRtnMsg(str.toString());
	  cmdOutput_.setRc(0);
	}
	else if (val != null && section != null)
	{
	  trace.trace(4,"Updating single section");

	  // Each single-section branch applies the value first and stores it afterwards. If the apply
	  // step throws, because of a non-numeric level or size or an unknown key, the value is not
	  // saved.
	  if ((section.equals("DEFAULT")))
	  {
		// log keys are handled separately
		if (key.equals("log_level") || key.equals("log_max_file") || key.equals("log_file"))
		  updateLogInfo(key,val);
		else {
		  trace.trace(4,"Updating section:" + section + "," + key + "," + val);
		  updateTraceElement("DEFAULT",section,key,val);
		}

		prefInst.setValue(section,key,val);
	  }
	  else if ((section.equals("MAIN")))
	  {
		trace.trace(4,"Updating section:" + section + "," + key + "," + val);
		updateTraceElement("APMMain",section,key,val);
		prefInst.setValue(section,key,val);
	  }
	  else if (section.equals("HANDLER"))
	  {
		trace.trace(4,"Updating section:" + section + "," + key + "," + val);
	    updateTraceElement("APMHandler",section,key,val);
		prefInst.setValue(section,key,val);
	  }
	  else if (section.equals("EXECUTER"))
	  {
		trace.trace(4,"Updating section:" + section + "," + key + "," + val);
		updateTraceElement("Executer",section,key,val);
		prefInst.setValue(section,key,val);
	  }
	  else if (section.equals("APMCLI"))
	  {
		trace.trace(4,"Updating section:" + section + "," + key + "," + val);
		updateTraceElement("APMCli",section,key,val);
		prefInst.setValue(section,key,val);
	  }
	  else if (section.equals("all"))
	  {
		// Sections are applied and stored one after another. If a later section throws, the
		// earlier ones are already changed and stored.
		trace.trace(4,"Updating all sections:" + key + "," + val);

		// log keys are handled separately and only stored in DEFAULT
		if (key.equals("log_level") || key.equals("log_max_file") || key.equals("log_file"))
		{
		  // In this branch the value is stored only after it is applied, so a value that fails
		  // in updateLogInfo is never saved.
		  updateLogInfo(key,val);
		  prefInst.setValue("DEFAULT",key,val);
		}
		else {
          // > DEFAULT - save to init and apply right away
		  updateTraceElement("DEFAULT","DEFAULT",key,val);
		  prefInst.setValue("DEFAULT",key,val);
		  // > APM MAIN
		  updateTraceElement("APMMain","MAIN",key,val);
		  prefInst.setValue("MAIN",key,val);
		  // > APM HANDLER
		  updateTraceElement("APMHandler","HANDLER",key,val);
		  prefInst.setValue("HANDLER",key,val);
		  //> APM EXECUTER
		  updateTraceElement("Executer","EXECUTER",key,val);
		  prefInst.setValue("EXECUTER",key,val);
		  // > APM CLI
		  updateTraceElement("APMCli","APMCLI",key,val);
		  prefInst.setValue("APMCLI",key,val);
		}
	  }
	  else {
		trace.trace(2,"Received an unknown section:" + section);
	  }
	  cmdOutput_.setRtnMsg(log.getLog("AMN0136"));
	  cmdOutput_.setRc(0);
   }
   else if (forcedGc)
   {
      trace.trace(4, "Forcing deep garbage collection...");
      APMMain.dumpMemory();
      APMMain.runDeepGc();
      APMMain.dumpMemory();

	  cmdOutput_.setRc(0);
   }
   else if (invalidateCaches)
   {
      trace.trace(4, "Invalidating caches...");
      APMHandler.getInstance().invalidateCaches();
   }
   else
   {
	trace.trace(4,"Nothing to do");
	cmdOutput_.setRtnMsg(log.getLog("AMN0136"));
	cmdOutput_.setRc(0);
   }
  }
  catch (NumberFormatException parseEx)
  {
	// NumberFormatException has to be caught before Exception because it is a subclass. It comes
	// from Integer.parseInt on a non-numeric value and is reported as a parameter error. Every
	// other failure, including the unknown-key exception from the helpers, gives
	// OPERATION_NO_POSSIBLE with the exception's message.
	trace.trace(2,"Invalid param syntax:"+parseEx);
	cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
	cmdOutput_.setRtnMsg(log.getLog("AMN0162"));
	trace.printStackTrace(4, "Stack trace :", parseEx);
	return;
  }
  catch (Exception ex)
  {
	trace.trace(2,"Exception:" + ex);
	trace.printStackTrace(4, "Stack trace :", ex);
	cmdOutput_.setRc(APMCliReturnCode.OPERATION_NO_POSSIBLE);
	cmdOutput_.setRtnMsg(ex.getMessage());
	return;
  }
}

	// Updates one of the log properties
    private void updateLogInfo(String key,String val)  throws Exception
	{
	  Preferences prefInst = Preferences.getInstance();
	  // Logger.updateLogInfo takes all four log settings. The changed one comes from val and the
	  // rest come from the stored DEFAULT values. For example, key log_level with val "2" passes
	  // working_dir, the stored log_file, level 2 and the stored log_max_file.
	  if (key.equals("log_file")) 
		Logger.getInstance().updateLogInfo(prefInst.getValue("DEFAULT","working_dir"),
										   val,
										   Integer.parseInt(prefInst.getValue("DEFAULT","log_level")),
										   Integer.parseInt(prefInst.getValue("DEFAULT","log_max_file")));
	  else if (key.equals("log_level")) 
		Logger.getInstance().updateLogInfo(prefInst.getValue("DEFAULT","working_dir"),
										   prefInst.getValue("DEFAULT","log_file"),
										   Integer.parseInt(val),
										   Integer.parseInt(prefInst.getValue("DEFAULT","log_max_file")));
	  else if (key.equals("log_max_file")) 
		Logger.getInstance().updateLogInfo(prefInst.getValue("DEFAULT","working_dir"),
										   prefInst.getValue("DEFAULT","log_file"),
										   Integer.parseInt(prefInst.getValue("DEFAULT","log_level")),
										   Integer.parseInt(val));
	  else 
	  {
		trace.trace(4,"Unknown key:" + key);
		throw new Exception(log.getLog("AMN0162"));
	  }
	}

	// Updates one of the trace properties
    private void updateTraceElement(String element,String section,String key,String val)  throws Exception
	{
	  Preferences prefInst = Preferences.getInstance();
	  // The new value replaces one of the three trace settings, and the other two are read from
	  // the same section. A new working_dir also moves the Logger to that directory, keeping the
	  // DEFAULT log file, level and size, even when the section is not DEFAULT.
	  if (key.equals("working_dir"))
	  {
		trace.updateTraceInfo(element,
							  val,
							  Integer.parseInt(prefInst.getValue(section,"trace_level")),
							  Integer.parseInt(prefInst.getValue(section,"trace_size")));
		Logger.getInstance().updateLogInfo(val,
										   prefInst.getValue("DEFAULT","log_file"),
										   Integer.parseInt(prefInst.getValue("DEFAULT","log_level")),
										   Integer.parseInt(prefInst.getValue("DEFAULT","log_max_file"))
										   );
	  }
	  else if (key.equals("trace_level"))
	  {
		trace.updateTraceInfo(element,
							prefInst.getValue(section,"working_dir"),
							Integer.parseInt(val),
							Integer.parseInt(prefInst.getValue(section,"trace_size")));
	  }
	  else if (key.equals("trace_size"))
	  {
		trace.updateTraceInfo(element,
							prefInst.getValue(section,"working_dir"),
							Integer.parseInt(prefInst.getValue(section,"trace_level")),
							Integer.parseInt(val));
	  }
	  else {
		trace.trace(4,"Unknown key:" + key);
		// This reaches the generic Exception handler in specificExecute, so its message becomes
		// the command's returned text.
		throw new Exception(log.getLog("AMN0162"));
	  }
	}

	// Reads the init file and applies its trace and log settings
    private void refreshDataFromIniFile()  throws Exception
	{
	  trace.trace(4,">>refreshDataFromIniFile");
      Preferences prefInst = Preferences.getInstance();

	  // The file is reloaded before anything is applied, so every value below comes from the
	  // refreshed file. A non-numeric level or size stops the sequence at that section, and the
	  // sections before it stay applied.
	  prefInst.refresh();

	  trace.updateTraceInfo("DEFAULT",
							prefInst.getValue("DEFAULT","working_dir"),
							Integer.parseInt(prefInst.getValue("DEFAULT","trace_level")),
							Integer.parseInt(prefInst.getValue("DEFAULT","trace_size")));
	  trace.updateTraceInfo("APMMain",
							prefInst.getValue("MAIN","working_dir"),
							Integer.parseInt(prefInst.getValue("MAIN","trace_level")),
							Integer.parseInt(prefInst.getValue("MAIN","trace_size")));
	  trace.updateTraceInfo("APMHandler",
							prefInst.getValue("HANDLER","working_dir"),
							Integer.parseInt(prefInst.getValue("HANDLER","trace_level")),
							Integer.parseInt(prefInst.getValue("HANDLER","trace_size")));
	  trace.updateTraceInfo("Executer",
							prefInst.getValue("EXECUTER","working_dir"),
							Integer.parseInt(prefInst.getValue("EXECUTER","trace_level")),
							Integer.parseInt(prefInst.getValue("EXECUTER","trace_size")));
	  trace.updateTraceInfo("APMCli",
							prefInst.getValue("APMCLI","working_dir"),
							Integer.parseInt(prefInst.getValue("APMCLI","trace_level")),
							Integer.parseInt(prefInst.getValue("APMCLI","trace_size")));

	  // last step handle log config
	  Logger.getInstance().updateLogInfo(prefInst.getValue("DEFAULT","working_dir"),
										 prefInst.getValue("DEFAULT","log_file"),
										 Integer.parseInt(prefInst.getValue("DEFAULT","log_level")),
										 Integer.parseInt(prefInst.getValue("DEFAULT","log_max_file"))
										 );

	  return;
    }

	// Members
	private String section = null;
	/**
	 * query and val stay null unless -q or -s is given. The dispatch's null checks use this to
	 * choose between the query and update branches.
	 */
	private String query = null;
	private String key = null;
	private String val = null;
	private boolean forcedGc = false;
	private boolean invalidateCaches = false;
}
