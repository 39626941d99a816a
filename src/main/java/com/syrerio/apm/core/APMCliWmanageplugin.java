package com.syrerio.apm.core;

import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.PluginInfo;
import com.syrerio.apm.plugin.FileInfo;
import com.syrerio.apm.plugin.PluginManager;
import com.syrerio.apm.plugin.PluginStatusInfo;
import com.syrerio.apm.util.APMCliInput;
import com.syrerio.apm.util.APMPluginClassLoader;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipOutputStream;

/**
 * Server side of the wmanageplugin command. It tells the GUI which plugins to add, update or drop,
 * and it packages requested plugin files into a jar that is returned as command data.
 */
class APMCliWmanageplugin extends APMCli {

   public static final String COPYRIGHT = "\n\n" +
                                          "Licensed Materials - Property of Acme Systems \n" +
                                          "5698-SWD \n" +
                                          "(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \n" +
                                          "US Government Users Restricted Rights - Use, duplication or \n" +
                                          "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

   public static final int NONE           = 0;
   public static final int STATUS         = 1;                             
   public static final int DOWNLOAD       = 2;
   
   /** what is the main command request **/
   private int command_ = NONE;   
   private String application_ = null;  

   private String out_ = "";

   private APMCliInput params_ = null;

   /**
    * Return code of the status request: 0 on success, 1 on failure, -1 when server side plugin
    * download is disabled.
    */
   private int rc_ = 1;
   
   private DBInterface db_;
   
   private PlanManager pm_;
   
   /** tracing **/
   private Trace trace = new Trace("APMCliWmanageplugin"); 

   /**
    * The raw input is kept because both requests read their payload from its data bytes, not from
    * the arguments.
    */
   public APMCliWmanageplugin(String cmdName, APMCliInput params) throws Exception {   
        super(cmdName, params.getParams());
        
        params_ = params;
    }
   
    /**
    * Calls pertinent handler
    * 
    * @param args command line options and arguments
    */
    public void specificExecute(String[] args) throws Exception
    {      
       trace.trace(4,"This is wmanageplugin");  
      
       extractIOMKey(args);  // handle IOM only if needed
       
       /** parse command line **/
       for (int i = 0; i < args.length; i++)
       {
          String p = args[i];
          // Each argument starts with a two-character option. For -a the value starts at index 3,
          // so the character at index 2 is skipped. When both -r and -d are given, the last one
          // decides the command.
          String opt = p.substring(0,2); // saves the option
          
          if (opt.equals("-r"))
          {                
             trace.trace(4, "Status request");
             command_ = STATUS;
          }
          else if (opt.equals("-d"))
          {                
             trace.trace(4, "Download request");
             command_ = DOWNLOAD;
          }
          else if (opt.equals("-a"))  
          {
            application_ = p.substring(3); 
            trace.trace(4, "Got application:"+application_);   			
          }
       }
	   
       try
       {
          // The connection is opened before dispatching so both requests share it. If it fails, rc
          // 18 is returned and no request runs.
          db_ = new DBInterface();
	      pm_ = new PlanManager(db_);
       }
       catch(Exception e)
       {
 	     db_ = null;
 	     // log error, return error codes and get out of here
 	     String msg = Logger.getInstance().getLog("AMN0005");
	     cmdOutput_.setRc(APMCliReturnCode.CONNECTION_RIM_FAILED);
 	     cmdOutput_.setRtnMsg(msg);
         trace.printStackTrace(4, "Stack trace :",e);
		
		 return;
	   }
			
      /**
      * Execute the wmanageplugin command. 
      */  
      switch (command_)
      {
      case STATUS:
         statusCommand();
         break;      
      case DOWNLOAD:
         downloadCommand();
         break; 
      // Without -r or -d no request runs, but the session opened above is still released.
      default:		
         trace.trace(3, "Unrecognized command");
         db_.releaseRIMSession();
         break;
      } 
   }
   
   /**
   * Compares the plugins known by the GUI with the plugins stored on the server
   * and returns the action needed for each of them
   *
   **/
   private void statusCommand()
   {
		trace.trace(4, "STATUS command");
   	 	/**
   	  	 * WISH list:
  	   	 * get the list of plugins currently registered in the TWS DB
		 * get the list of available plug-ins (the .plg files) from the plugins directory
		 * process the two lists and detect what we need to send to the GUI
	     *
		 **/	
		
		Preferences pref = Preferences.getInstance();
		// Preferences are re-read on every status request, so a change to plugin_download takes
		// effect at the next request.
		pref.refresh();
		String plugins_policy = pref.getValue("DEFAULT","plugin_download");
		// Only the value "enabled", in any letter case, allows the check. A missing key counts as
		// disabled and gives rc -1.
		if (plugins_policy != null && plugins_policy.equalsIgnoreCase("enabled"))
		{
		   trace.trace(4,"Server side plugin download enabled. Proceeding...");
		}
		else
		{
		   trace.trace(4,"Server side plugin download disabled.");	 
           cmdOutput_.setRtnMsg(Logger.getInstance().getLog("AMN0161"));
	       rc_ = -1; 
		   cmdOutput_.setRc(rc_);
           db_.releaseRIMSession();
		   return;
		}
		
	  try {
	   
   	   
		   Hashtable pluginfiles_map = pm_.loadPluginMap();  
		   // the key is the plugin name; the value is the PluginInfo of the plugin stored on the server
		   
		   trace.trace(4, "Server plugin list:"+pluginfiles_map); 
		   
		   
		 // the params are UTF8 encoded
		   
		   byte [] b = params_.getData();  
		   // The GUI sends its plugin list as UTF-8 text in the command data.
		   PluginStatusInfo [] cl_ps = PluginStatusInfo.fromString(new String(b,"UTF8"));
		   
		   int elements = cl_ps.length; 
		   trace.trace(4,"Received "+elements+" elements");
		   
		   Vector finalVector = new Vector();  // the final vector of PluginStatusInfo we must send to client
		   
		   for (int i = 0; i < elements; i++)
		   {
			 PluginStatusInfo cl_statusPluginInfo = cl_ps[i];
			 trace.trace(4, "Analyzing plugin: "+cl_statusPluginInfo);
			 
			 PluginInfo srv_pluginInfo = (PluginInfo)pluginfiles_map.get(cl_statusPluginInfo.getPluginName());
			 
			 if(srv_pluginInfo != null) 	 {			 
			    trace.trace(4, "The plugin exists both on the GUI and on the server");
			 
				// The reply starts with action 0 and always carries the server classpath, package
				// and description.
				PluginStatusInfo psi = new PluginStatusInfo(cl_statusPluginInfo.getPluginName(), PluginStatusInfo.NONE);
			    psi.setClasspath(srv_pluginInfo.getClasspath());
				psi.setPackage(srv_pluginInfo.getPackage());
				psi.setDescription(srv_pluginInfo.getDescription());
				
				// ACTION DETECTION: if the classpath or the package changed (user edited), then we set the action as update
				if(!cl_statusPluginInfo.getClasspath().equals(srv_pluginInfo.getClasspath()) ||
				   !cl_statusPluginInfo.getPackage().equals(srv_pluginInfo.getPackage()))
				{
					 psi.setAction(PluginStatusInfo.UPDATE);
				}	 
				
				Vector v_srv = srv_pluginInfo.getFileInfoList(); 
				Vector v_cl = cl_statusPluginInfo.getFileInfoList();
				Enumeration em_cl, em_srv = v_srv.elements();
				
				
				
				// Each server file is compared with the GUI files by name. An equal crc32 gives
				// file action 0, a different crc32 gives 3, and no match gives 1. A file with
				// action 1 or 3 also sets the plugin action to 3. Files that only the GUI has are
				// not reported.
				while(em_srv.hasMoreElements())
				{
					FileInfo srvFile = (FileInfo)em_srv.nextElement(); 
					trace.trace(4, "srvFile info:"+srvFile);
					
					boolean found = false;
					
					em_cl = v_cl.elements();
					
					while (em_cl.hasMoreElements())
					{
					   FileInfo f_cl = (FileInfo)em_cl.nextElement();
					   trace.trace(4, "clientFile info:"+f_cl);
					   // A server file is added once for each GUI file with the same name, so
					   // duplicate names on the GUI give duplicate entries.
					   if (f_cl.getName().equals(srvFile.getName()))
					   {
						   // ACTION DETECTION: if the crc32's differ, then we set the action to update
						   int action = FileInfo.NONE;
						   if(f_cl.getCrc32() != srvFile.getCrc32()) 
						   {
								action = FileInfo.UPDATE;
								psi.setAction(PluginStatusInfo.UPDATE);
						   
						   }
							// if the file exist on the client we simply NA it (Needs Action 0)
						  psi.addFile(srvFile.getPathname(), srvFile.getCrc32(), action);
						  found = true;	
					   }
					}	
					
					if (!found)
					{
					   psi.addFile(srvFile.getPathname(), srvFile.getCrc32(), FileInfo.ADD);
					   psi.setAction(PluginStatusInfo.UPDATE); 
					}
					
				}
			 
			 	if (psi != null) finalVector.addElement(psi); 
			 	// Removing each matched plugin leaves in the map only the plugins the GUI does not
			 	// know; these are handled after the loop.
			 	pluginfiles_map.remove(cl_statusPluginInfo.getPluginName());
			 }
			 else
			 {
			 	trace.trace(4, "The plugin exists on the GUI but not on the server");	         
				// A plugin known only to the GUI is answered with action 2 and no file list.
				finalVector.addElement(new PluginStatusInfo(cl_statusPluginInfo.getPluginName(), PluginStatusInfo.REMOVE));
			 }
			 
		   }
		 
		   
		   // Each server-only plugin is sent with action 1 and its full file list.
		   if (pluginfiles_map.size() > 0)
		   {
		   		trace.trace(4, "the plugin does not exists on the GUI but exists on the server");
				Enumeration em_plug = pluginfiles_map.elements();
				while(em_plug.hasMoreElements())
				{
					PluginInfo plugInfo = (PluginInfo)em_plug.nextElement();
					PluginStatusInfo psi = new PluginStatusInfo(plugInfo.getApplication(), PluginStatusInfo.ADD);
					psi.setClasspath(plugInfo.getClasspath());
					psi.setPackage(plugInfo.getPackage());
					psi.setDescription(plugInfo.getDescription());
					psi.setFileInfoList(plugInfo.getFileInfoList());
					finalVector.addElement(psi);
				}
		   }	   
		   
		    // do the final output
		    cmdOutput_.setOutputCmd(PluginStatusInfo.toString((PluginStatusInfo[])finalVector.toArray(new PluginStatusInfo[0])));	   
    	    rc_ = 0;
		 
		 
		  } catch (Exception e) {
					
			/**
			* Exception catched
			*/
		    trace.trace(4, "Got an exception during status check: "+e);
			rc_ = 1;
			cmdOutput_.setRtnMsg(e.toString());
			trace.printStackTrace(4, "Stack trace :",e);
		  }			
	  	
		// Set after the try so that both success and failure report rc_, and the session is
		// released in both cases.
		cmdOutput_.setRc(rc_);
  	    db_.releaseRIMSession();
  
  }
  
   /**
   * Packages the requested plugin files into a jar and sends it to the client
   *
   **/
   private void downloadCommand()
   {	
		trace.trace(4, "DOWNLOAD command");
		File plgFile = null;
		FileOutputStream fos = null;
		ZipOutputStream zos = null;
		InputStream is = null;
		
		try {
   	   	 /*	
		  * The WISH list for this method:
		  * 
		  * The first step is to get the plugin list (from the PG_PluginStatusInfo arrays) that should be transferred.
		  * The second step is to create a .plg file (a simple jar file) on the fly and fill it with all the files in the list.
		  * The third step is the read of the new jar file and its saving into the outputByteArray.
		  * NB: Should I make more clever use of try/final to deal with 
		  * files/streams left open incase of exceptions? 
		  */
   	  	 
		  // the params are UTF8 encoded
		  
		  byte [] b = params_.getData();
		  
		  PluginStatusInfo [] cl_ps = PluginStatusInfo.fromString(new String(b,"UTF8"));
		   
		  int elements = cl_ps.length; 
		  
		  trace.trace(4,"Received "+elements+" elements");
		  
		  String tmebindir = System.getProperty("TMEBindir");
		  
		  trace.trace(4,"TMEBindir "+tmebindir);
		  // only the files of the plugins stored on the server can be packaged
		  Hashtable srvPathnames = new Hashtable();
		  // Pathnames of every file of every stored plugin, used as a set. A requested file is
		  // packaged only when its pathname is in this set, so only files belonging to a stored
		  // plugin are read.
		  Enumeration em_srvPlug = pm_.loadPluginMap().elements();
		  while(em_srvPlug.hasMoreElements())
		  {
		  	PluginInfo srvPlugInfo = (PluginInfo)em_srvPlug.nextElement();
			Enumeration em_srvFile = srvPlugInfo.getFileInfoList().elements();
			while(em_srvFile.hasMoreElements())
			{
			  FileInfo srvFile = (FileInfo)em_srvFile.nextElement();
			  if (srvFile.getPathname() != null)
			  {
			     srvPathnames.put(srvFile.getPathname(), srvFile.getPathname());
			  }
			}
		  }
		  
		  PluginManager pluginManager = new PluginManager(application_); 
		  plgFile = File.createTempFile("apm", "plg");
		  
		  fos = new FileOutputStream(plgFile);
		  zos = pluginManager.initJarFile(fos);
		  
		  for(int i =0; i<elements; i++)
		  {
		  	PluginStatusInfo psi= cl_ps[i];
			trace.trace(4, psi+"");
			Enumeration em = psi.getFileInfoList().elements();

		  
		  
			while(em.hasMoreElements())
			{			

			  trace.trace(4, "Preparing to package the requested files.");
			  FileInfo fi = (FileInfo)em.nextElement();
			  // Only files marked with action 1 or 3 are packaged; any other action is ignored.
			  if(fi.getAction() == FileInfo.ADD 
			  	|| fi.getAction() == FileInfo.UPDATE)
				{
				   trace.trace(4, "Adding the file");
				   trace.trace(4, "Application:"+application_);
				   if (fi.getPathname() == null || !srvPathnames.containsKey(fi.getPathname()))
				   {
					  trace.trace(2, "The file is not a server plugin file. Skipping it."+fi.getPathname());
					  continue;
				   }
				   String pathname = "";
				   
				   // a bare file name is looked up in the server plugins directory
				   if(fi.getName().equals(fi.getPathname()))
				   {
				   		// For example, name "x.jar" with TMEBindir "/opt/bin" becomes
				   		// "/opt/bin/TME/APM/srv_plugins/x.jar".
				   		pathname = tmebindir+"/TME/APM/srv_plugins/"+fi.getName();
				   }
				   else
				   {
				   	 pathname = fi.getPathname();
				   }
				   
				   String newPathName = APMPluginClassLoader.substituteVariables(pathname, 0);
				   trace.trace(4, "path: "+newPathName);
				   File f = new File(newPathName);
				   
				   // Missing files and directories are skipped, so the jar can hold fewer files
				   // than were requested, or none at all.
				   if (f.exists() && !f.isDirectory())
				   {				                  				   
					  pluginManager.addFile(zos,f);				  				   
				   }
				   else
				   {
					  trace.trace(2, "The file is not valid or does not exist. Skipping it."+f);
				   }				   
				}	
			  } 
			  trace.trace(4,"Jar file succesfully created.");
		  }
		  // Closing the zip stream writes the zip central directory; reading the temporary file
		  // before this would give an incomplete jar.
		  zos.close();
		  
		  ByteArrayOutputStream baos = new ByteArrayOutputStream();
		  // The whole jar is copied into memory in 2048-byte reads, because it is returned as
		  // command data rather than as a file.
		  is = new FileInputStream(plgFile);
		  int dim = 0;
		  byte[] buff = new byte[2048];		  
		  
		  while((dim = is.read(buff)) != -1)
		  {
			baos.write(buff, 0, dim);
		  }	
		  is.close();	   
		  baos.close();
		  
		  /** removing the jar file **/
		  plgFile.delete();
		  
		  byte outByteArray[] = baos.toByteArray();
		  trace.trace(4,"Packaging the file and sending it to the client:"+outByteArray.length);
		  
		  cmdOutput_.setData(outByteArray);
		  cmdOutput_.setOutputCmd("jar");
		  
		  cmdOutput_.setRc(0);
    	  db_.releaseRIMSession();
	 		return;
   	  
   }  catch (Throwable t)
   	{
   		trace.trace(2,"Got an exception:"+t);
   		trace.printStackTrace(4, "Stack trace :",t);
   		try { if (zos != null) zos.close(); else if (fos != null) fos.close(); } catch (Exception e) {}
   		try { if (is != null) is.close(); } catch (Exception e) {}
   		if (plgFile != null) plgFile.delete();
   		cmdOutput_.setRc(1);
   		cmdOutput_.setRtnMsg(t.toString());
   		db_.releaseRIMSession();
   	} 
   
  }

}
