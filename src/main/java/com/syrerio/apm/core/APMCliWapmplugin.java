/*
 * Runs the wapmplugin command, which lists, registers, removes or updates server plugins.
 * specificExecute parses the options into fields, opens a database session and a PlanManager,
 * loads the registered plugins into plugins_, then calls one action method. Each action writes its
 * message to out_ and its code to rc_, and these are copied into cmdOutput_ before the session is
 * released. Register and update first turn the input's data bytes into fileInfoList_ through
 * parseTocFile. After a register, remove or update, the server reloads its plugins whatever rc_
 * the action set.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.PluginInfo;
import com.syrerio.apm.plugin.FileInfo;
import com.syrerio.apm.plugin.PluginManager;
import com.syrerio.apm.util.APMCliInput;
import com.syrerio.apm.util.APMPluginClassLoader;
import com.syrerio.apm.util.DBInterface;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class provides an implementation for the wapmplugin command-line.
 *
 * This command takes different parameters depending on the action to be performed
 * and this parameters are given in the param string array.
 *
 */

class APMCliWapmplugin extends APMCli implements ResourceConstants {

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * Action codes held in command_; if no -l, -a, -s or -r option is given, command_ stays 0 and
	 * the switch takes its default branch.
	 */
	private static final int LIST_PLUGINS = 1;
	private static final int REGISTER_PLUGIN = 2;
	private static final int REMOVE_PLUGIN = 3;
	private static final int UPDATE_PLUGIN = 4;

	/**
	 * When several action options are given, the last one read from params wins.
	 */
	private int command_;
	private String appl_type_;
	private String description_;
	private String pkg_;
	private String classpath_;
	private String pluginDir_;


     /**
     * Build the object by initializing the command name and parameters.
     * The parameters come from a string array (equivalent to UNIX argv).
     */
    public APMCliWapmplugin(String cmd, APMCliInput p) throws Exception {
        // params_ keeps the whole input, not only the argument strings, because parseTocFile later
        // reads its data bytes.
        super(cmd, p.getParams());
        params_ = p;
    }

     /**
     * Base method of the CLI.
     */
    public void specificExecute(final String[] params)  throws Exception   {
		trace.trace(4, "Wapmplugin") ;

    	trace.trace(4, "Received " + params.length + " parameters");

		// Extract the IOM key if passed to the command line
		super.extractIOMKey(params);

		for (int i = 0; i < params.length; i++) {
		    String tmp = params[i];
		    // Each parameter is matched on its first two characters, so a parameter shorter than
		    // two characters throws StringIndexOutOfBoundsException, and unknown options are
		    // skipped.
		    String param = tmp.substring(0, 2);

		    trace.trace(4, "Received parameter: " + tmp);

		    // Found the option "-l"
		    if (param.equals("-l")) {
		    	command_ = LIST_PLUGINS;
		    	trace.trace(4, "List all registered plugins");
		    }
		    // option "-p"
		    else if (param.equals("-p")) {
		      // The value starts at index 3, after the option and one separator character, so "-p
		      // com.acme.plug" gives "com.acme.plug".
		      pkg_ = tmp.substring(3).trim();
		      trace.trace(4, "Got package: " + pkg_);
		    }
		    // option "-d"
		    else if (param.equals("-d")) {
		      description_ = tmp.substring(3).trim();
		      trace.trace(4, "Got description: " + description_);
		    }
		    // option "-c"
		    else if (param.equals("-c")) {
		      classpath_ = tmp.substring(3).trim();
		      trace.trace(4, "Got classpath: " + classpath_);
		    }
		    // option "-a"
		    else if (param.equals("-a")) {
		      appl_type_ = tmp.substring(3).trim();
		      // -a, -s and -r each set both the target application and the action.
		      command_ = REGISTER_PLUGIN;
		      trace.trace(4, "Got -a: " + appl_type_);
		    }
		    // option "-s"
		    else if (param.equals("-s")) {
		      appl_type_ = tmp.substring(3).trim();
		      command_ = UPDATE_PLUGIN;
		      trace.trace(4, "Got -s: " + appl_type_);
		    }
		    // option "-r"
		    else if (param.equals("-r")) {
		      appl_type_ = tmp.substring(3).trim();
		      command_ = REMOVE_PLUGIN;
		      trace.trace(4, "Got -r: " + appl_type_);
		    }
		}

		try {
			// Every action needs this session; on failure the return code and message are set
			// before the exception leaves the method.
			db_ = new DBInterface();
			pm_ = new PlanManager(db_);
		} catch (Exception exc) {
			cmdOutput_.setRc(APMCliReturnCode.CONNECTION_RIM_FAILED);
			cmdOutput_.setOutputCmd(log.getLog("AMN0005"));
			trace.printStackTrace(4, "Stack trace :", exc);
    		throw new Exception("RIM connection failed");
		}

		// vars_ holds the variables that parseTocFile substitutes into file names.
		vars_ = APMPluginClassLoader.getSystemVariables(vars_);
		trace.trace(2, "vars: " + vars_);

		try {
			// plugins_ is used both for listing and for the exists and not-exists checks of the
			// other actions.
			plugins_ = pm_.loadPlugins();
		} catch (Exception exc) {
			// On failure the output is recorded and the session is released before rethrowing,
			// since the normal release at the end is not reached.
			out_ = log.getLog("AMN0139");
			rc_ = APMCliReturnCode.ACCESS_FAILED_DB;

			// update the instance variables of the primary class
			//
			cmdOutput_.setOutputCmd(out_);
			cmdOutput_.setRc(rc_);

			// Release all RIM resources

			db_.releaseRIMSession();
			trace.printStackTrace(4, "Stack trace :", exc);
    		throw new Exception("Error loading plugins");
		}

		String tmp = System.getProperty("TMEBindir");
		trace.trace(4, "TMEBindir " + tmp);
		// pluginDir_ is the directory that parseTocFile puts in front of file names given without
		// any path.
		pluginDir_ = tmp + "/TME/APM/srv_plugins/";


		switch(command_) {
			case LIST_PLUGINS:
				listPlugins();
			break;
			case REGISTER_PLUGIN:
				registerPlugin();
				APMMain.getInstance().reloadPlugins();

			break;
			case REMOVE_PLUGIN:
				removePlugin();
				APMMain.getInstance().reloadPlugins();

			break;
			case UPDATE_PLUGIN:
				updatePlugin();
				APMMain.getInstance().reloadPlugins();
			break;
			default:
				// With no action, out_ stays "" and rc_ stays 0.
				trace.trace(3, "Unrecognized command");
		}

		// update the instance variables of the primary class
		//
		cmdOutput_.setOutputCmd(out_);
		cmdOutput_.setRc(rc_);

		// Release all RIM resources
		db_.releaseRIMSession();
	 }

	 private void listPlugins()  {
	 	PluginInfo pi;
	 	FileInfo fi;

		// Builds one block per plugin: a "- name" line, then description, package and classpath
		// lines (label only when the value is null), then a files label followed by one
		// "pathname;crc32" line per file and a blank line.
		Enumeration enm = plugins_.elements();
		out_ = "";
		while(enm.hasMoreElements()) {
			pi = (PluginInfo)enm.nextElement();
			out_ += ("\n- " +pi.getApplication());
			String desc = pi.getDescription();
			if(desc != null)
				out_ += ("\n     " + APMCoreResources.getString("description") + ": " + desc);
			else
				out_ += ("\n     " + APMCoreResources.getString("description") + ": ");
			String pkg = pi.getPackage();
			if(pkg != null)
				out_ += ("\n     " + APMCoreResources.getString("package") + ": " + pkg);
			else
				out_ += ("\n     " + APMCoreResources.getString("package") + ": ");
			String cp = pi.getClasspath();
			if(cp != null)
				out_ += ("\n     " + APMCoreResources.getString("classpath") + ": " + cp);
			else
				out_ += ("\n     " + APMCoreResources.getString("classpath") + ": ");
			out_ +=("\n     " + APMCoreResources.getString("files") + ":");

			Enumeration enm2 = pi.getFileInfoList().elements();
			while(enm2.hasMoreElements()) {
				fi = (FileInfo)enm2.nextElement();
				out_ += ("\n       " + fi.getPathname() + ";" + fi.getCrc32());
			}
			out_ += '\n';
		}
    }

	 private void registerPlugin()  {
		// Make sure that the application name doesn't
		// contain blanks

		String app = appl_type_.trim();
		// Only inner blanks are rejected; appl_type_ was already trimmed when parsed, so "my app"
		// fails while " myapp " cannot reach here.
		int k = app.indexOf(' ');
		if(k != -1) {
			rc_ = APMCliReturnCode.INVALID_SYNTAX;
			Object[] args = new Object[1];
			args[0] = "";
			out_ = log.getLog("AMN0144", args);
			return;
		}

		// Duplicate names are found by exact, case-sensitive comparison with each registered
		// application.
		Enumeration enm = plugins_.elements();
		while(enm.hasMoreElements()) {
			PluginInfo pi = (PluginInfo)enm.nextElement();
			if(pi.getApplication().equals(appl_type_)) {
				rc_ = APMCliReturnCode.PLUGIN_ALREADY_EXISTENT;
				out_ = log.getLog("AMN0137");
				return;
			}
		}

		try {
			// An IOException here comes from parseTocFile and carries the line-number message,
			// which becomes the command output; the database work is rolled back.
			parseTocFile();

			// RIM connection is already made
			//
			pm_.registerPlugin(appl_type_, pkg_, description_, classpath_,
					              fileInfoList_);
		} catch(IOException ioe) {
			rc_ = APMCliReturnCode.PARAMETER_NO_VALID;
			out_ = ioe.getMessage();
			db_.rollback();
			trace.printStackTrace(4, "Stack trace :", ioe);
			return;
		} catch(Exception e) {
			rc_ = APMCliReturnCode.ACCESS_FAILED_DB;
			Object[] args = new Object[1];
			args[0] = "";
			out_ = log.getLog("AMN0086", args);
			trace.trace(2, "Error during plugin registration:" + e);
			trace.printStackTrace(4, "Stack trace :", e);
			db_.rollback();
			return;
		}

		String tmp = System.getProperty("TMEBindir");
		// Same directory as pluginDir_, rebuilt from the property.
		String pluginDir = tmp + "/TME/APM/srv_plugins/";

		PluginInfo pi = new PluginInfo(pkg_, appl_type_, description_,
		                 classpath_, fileInfoList_);

		// The loader's classpath is the plugin classpath followed by each listed file.
		APMPluginClassLoader cl = new APMPluginClassLoader();
		cl.appendClasspath(pi.getClasspath());

		Enumeration enm2 = pi.getFileInfoList().elements();
		String file = null;
		FileInfo info;

		while(enm2.hasMoreElements()) {
			info = (FileInfo)enm2.nextElement();
			file = null;

			// A name equal to its pathname has no directory part, so it is resolved under the
			// plugin directory; otherwise the pathname is used as is.
			if(info.getName().equals(info.getPathname()))
				file = pluginDir + info.getName();
			else
				file = info.getPathname();
			trace.trace(4,"Adding file: " + file);
			cl.appendClasspath(file);

		}

		String className = pi.getFullyQualifiedClassName();
		try {
			// A failure to load the class does not change the result: rc_ is still set to 0 below,
			// and a not-found message is followed by the success message.
			Class.forName(className, true, cl);
		} catch(ClassNotFoundException e) {
			Object[] args = new Object[1];
			args[0] = appl_type_;
			out_ = log.getLog("AMN0143", args);
			trace.printStackTrace(4, "Stack trace :", e);
		} catch(Exception e) {
			trace.printStackTrace(4, "Stack trace :", e);
		} catch(LinkageError le) {
			trace.trace(2, "Error loading plugin class:" + le);
		}
		rc_ = 0;
		// On success out_ is still "" here, so the output becomes a newline followed by the
		// success text.
		out_ += ("\n" + log.getLog("AMN0140"));
	 }

	 private void removePlugin() {
		Enumeration enm = plugins_.elements();
		boolean found = false;
		while(enm.hasMoreElements()) {
			PluginInfo pi = (PluginInfo)enm.nextElement();
			if(pi.getApplication().equals(appl_type_)) {
				found = true;
				break;
			}
		}

		if(!found) {
			rc_ = APMCliReturnCode.PLUGIN_NOT_EXISTENT;
			out_ = log.getLog("AMN0138");
			return;
		}


		try {
			// Removal happens in the database only; a failure rolls back and leaves the plugin
			// registered.
			pm_.unregisterPlugin(appl_type_);
		} catch(Exception e) {
			rc_ = APMCliReturnCode.ACCESS_FAILED_DB;
			out_ = log.getLog("AMN0152");
			trace.trace(2, "Error during plugin removal:" + e);
			trace.printStackTrace(4, "Stack trace :", e);
			db_.rollback();
			return;
		}

		rc_ = 0;
		out_ = log.getLog("AMN0142");
	 }

	 private void updatePlugin() {
		Enumeration enm = plugins_.elements();
		boolean found = false;
		while(enm.hasMoreElements()) {
			PluginInfo pi = (PluginInfo)enm.nextElement();
			if(pi.getApplication().equals(appl_type_)) {
				found = true;
				break;
			}
		}

		if(!found) {
			rc_ = APMCliReturnCode.PLUGIN_NOT_EXISTENT;
			out_ = log.getLog("AMN0138");
			return;
		}

		try {
		    // Update follows register's flow without the blank-name check or the class-loading
		    // test.
		    parseTocFile();

		    pm_.updatePlugin(appl_type_, pkg_, description_, classpath_, fileInfoList_);
		} catch(IOException ioe) {
			rc_ = APMCliReturnCode.PARAMETER_NO_VALID;
			out_ = ioe.getMessage();
			trace.printStackTrace(4, "Stack trace :", ioe);
			return;
		} catch(Exception e) {
			rc_ = APMCliReturnCode.ACCESS_FAILED_DB;
			Object[] args = new Object[1];
			args[0] = "";
			out_ = log.getLog("AMN0086", args);
			trace.trace(2, "Error during plugin update:" + e);
			trace.printStackTrace(4, "Stack trace :", e);
			db_.rollback();
			return;
		}

		rc_ = 0;
		out_ = log.getLog("AMN0141");
	 }

	 private void parseTocFile() throws Exception {
		trace.trace(2, "Parsing toc file");
		// Null or empty data skips parsing and leaves fileInfoList_ unchanged, null unless an
		// earlier parse set it.
		byte[] data = params_.getData();
		StringTokenizer tokenizer = null;

		if(data != null && data.length > 0) {
			fileInfoList_ = new Vector();

			ByteArrayInputStream binput = new ByteArrayInputStream(data);

			LineNumberReader input = new LineNumberReader(new
				InputStreamReader(binput));
			String line = null;

			while((line=input.readLine()) != null) {
				line = line.trim();
				trace.trace(2, "Got line: " + line);
				int count = 0;
				// Lines are trimmed first; blank lines and lines starting with '#' are ignored.
				if(line.length() != 0 && line.charAt(0) != '#') {
					// Semicolon, comma, space and tab all split tokens, so "a.jar;b.jar" counts as
					// two tokens.
					tokenizer = new StringTokenizer(line, ";, \t");
					String[] tmp = new String[2];
					// At most one token is taken; the check below then fails if another remains,
					// so each line must name exactly one file.
					while(tokenizer.hasMoreElements() && count < 1) {
						tmp[count++] = tokenizer.nextToken();
					}
					//If count = 1 tmp[0] should contain the following data
					//1. substitute keywords from filename
					//2. ensure that filename is fully qualified
					//3. If it is not, prepend path of $TMEBindir/TME/APM/srv_plugins
					//4. check for existence of file.
					//5. if exists, do fileInfoList.add(filename, file crc32, 1)
					//   else do fileInfoList.add(filename, -1, 1)
					if(count == 1 && !tokenizer.hasMoreElements()) {
						// Variables are substituted only to find the file; the FileInfo keeps the
						// raw token tmp[0].
						String filename = APMPluginClassLoader.
								           substituteVariables(tmp[0], 0, vars_);
						// Platform separators become '/', so any path part, not only Unix ones, is
						// detected below.
						filename = filename.replace(File.separatorChar, '/');
						String pathname = null;
						// For example "util.jar" becomes pluginDir_ + "util.jar", while
						// "lib/util.jar" is used unchanged.
						if(filename.indexOf('/') != -1)
							pathname = filename;
						else {
							pathname = pluginDir_ + filename;
						}
						File file = new File(pathname);
						// A missing file or a directory is still listed, with CRC -1 instead of a
						// checksum.
						if(file.exists() && !file.isDirectory() ) {
							long crc = PluginManager.crc32File(file);
							FileInfo info = new FileInfo(tmp[0], crc, FileInfo.ADD);
							fileInfoList_.addElement(info);
						} else {
							trace.trace(3, "The file '" + file + "' is not valid.");
							FileInfo info = new FileInfo(tmp[0], -1L, FileInfo.ADD);
							fileInfoList_.addElement(info);
						}
					} else {
						//ERROR parsing the toc file at line xxx
						trace.trace(3, "Error parsing the toc file at line " +
									input.getLineNumber());
						Object[] args = new Object[1];
						// The line number reported is that of the line just read, counting from 1.
						args[0] = new Integer(input.getLineNumber());
						String error = log.getLog("AMN0160", args);
						throw new IOException(error);

					}
				}
			}
			// The reader is closed only when all lines parse; a bad line throws before this point.
			input.close();
		}
		trace.trace(2, "Done.");
	 }

	/*
	    Parameters of the wapmplugin command:
    		(-l)
    		Display list of all registered plugins.
    		-a <application_type>, -s <application_type> or -r <application_type>
    		<application_type>'s value represents a unique application having no spaces.
    		(-a) Adds an application plugin.
    		(-s) Updates an application plugin.
    		(-r) Removes an application plugin.
    		-p <package> Java <package> name
    		-d <description> description
    		-c <classpath> classpath
	 */
    private Vector  plugins_ = new Vector();

	/**
	 * List of FileInfo entries built by parseTocFile and passed to the plan manager on register
	 * and update.
	 */
	private Vector fileInfoList_ = null;

	/**
	 * Text returned to the CLI; listPlugins and registerPlugin append to it, the other paths
	 * replace it.
	 */
	private String out_ = "";
	/**
	 * Return code for the CLI; 0 means success.
	 */
	private int rc_ = 0;

	private Hashtable vars_ = new Hashtable();
	private PlanManager pm_;
	private DBInterface db_;
	private APMCliInput params_ = null;
}
