/*
 * Downloads plugin packages from an Activity Planner server and unpacks them on the client. It
 * also builds jar archives from local files. Requests are PluginStatusInfo arrays encoded as UTF-8
 * text and sent through an APMCli call. The reply is collected through an iom instance and split
 * into a return code and two length-prefixed blocks. A status request decodes the first block back
 * into PluginStatusInfo objects. A download writes the second block to a temporary jar and
 * extracts it below a destination prefix, checking every entry name first. The application_ field
 * picks the service name and the "-a" option, and resources_ (possibly null) supplies error
 * messages. Jar building runs initJarFile, then addFiles any number of times, then closeJarFile.
 */
package com.syrerio.apm.plugin;

import com.syrerio.apm.APMEngine.APM;
import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.TMF_Types.OctetListHolder;
import com.syrerio.framework.iom.iom;
import com.syrerio.framework.tas.Dir;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

/**
 * The PluginManager class is used to download a plugin package from the APM
 * server to the client machine.
 */
public class PluginManager {

  public static final String COPYRIGHT = "\n\n"
      + "Licensed Materials - Property of Example Vendor \n"
      + "5698-SWD \n"
      + "(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"
      + "US Government Users Restricted Rights - Use, duplication or \n"
      + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
 


  // Answers 
  public static final int OPERATION_SUCCESSFUL = 0;
  public static final int IOM_TIMEOUT_ERROR = 1;
  public static final int IOM_NETWORK_ERROR = 2;
  public static final int SERVER_SIDE_DOWNLOAD_DISABLED = 3;
  public static final int CLIENT_SIDE_DOWNLOAD_DISALBLED = 4;
  public static final int IDLCALL_INVOCATION_ERROR = 5;
  public static final int NO_FILE_WRITE_PERMISSION = 6;

  // Operations
  protected static final int REQUEST_DOWNLOAD = 1;
  /**
   * Selects the command option sent to the server: REQUEST_STATUS maps to "-r" and
   * REQUEST_DOWNLOAD to "-d"; any other value leaves that option slot null.
   */
  protected static final int REQUEST_STATUS = 2;

  /**
   * Sent as "-a <name>", and when exactly "CCM" it selects the ccm_wmanageplugin service; it must
   * be non-null before any request, since equals is called on it.
   */
  protected String application_;
  /**
   * Stays null with the one-argument constructor, in which case request errors use built-in
   * English text; otherwise the bundle must define the keys UnableContactAPM and IOMError.
   */
  private ResourceBundle resources_;
  
  /**
   * The class constructor.
   * @param application is the application name (e.g. CCM)
   */
  public PluginManager(String application) {
	application_ = application;
  }
  
  /**
   * The class constructor.
   * @param resources is a resource bundle providing the error
   * messages.
   */
  public PluginManager(String application, ResourceBundle resources) {
	application_ = application;
	resources_ = resources;
  }
  /**
   * Check whether we have the write permission in the "dir" directory.
   */
  public static boolean hasWritePermission(String dir) {
  	
  	if (dir != null) {
      File file = new File(dir);
      if (file.isDirectory()) {
        try {
          // Creating a real file is the test itself; a null path, a non-directory, or any
          // exception during creation (security or I/O) ends in false, and the delete result is
          // ignored.
          File fl = File.createTempFile("apm", "wrt", file);
          fl.delete();
          return true;
        } catch (Exception ex) {
        }
      }
    }
    return false;  	
  }

  
  /**
   * Extract the content of the jarFile into the dest
   * directory. If dest directory is "null", then
   * the file are extracted in the current dir.
   */
  public void extractJarFile(String jarFile, String dest) {
	JarFile jar = null;
	try {
	  // dest is a raw string prefix, not a directory joined with a separator, so it must end with
	  // one: dest "out/" and entry "a/b.txt" give "out/a/b.txt", while "out" would give
	  // "outa/b.txt".
	  if (dest == null) {
		dest = "";
	  }
	  jar = new JarFile(jarFile);
	  Enumeration e = jar.entries();
	  while (e.hasMoreElements()) {
		JarEntry je = (JarEntry) e.nextElement();
		// Each name is checked just before its own entry is written, so a rejected name aborts
		// through the catch below and leaves entries written earlier on disk.
		checkEntryName(je.getName());
		String destFile = dest + je.getName();
		System.out.println("Got entry: " + destFile);
		if (!je.isDirectory()) {
		  File file = new File(
			destFile.replace('/', File.separatorChar));
		  if (file.getParent() != null) {
			File dpath = new File(file.getParent());
			// Parent directories are created before the file is opened; a parent that cannot be
			// created, or that exists as a regular file, aborts with IOException.
			if (!dpath.exists() && !dpath.mkdirs()) {
			  throw new IOException(
				"Unable to create dir " + dpath.getPath());
			}
			else if (!dpath.isDirectory()) {
			  throw new IOException(
				"Unable to create dir " + dpath.getPath());
			}
		  }
		  InputStream is = jar.getInputStream(je);
		  OutputStream fo = null;
		  try {
			fo = new FileOutputStream(destFile);
			int bytesRead = 0;
			byte[] buf = new byte[2048];
			while ((bytesRead = is.read(buf)) != -1) {
			  fo.write(buf, 0, bytesRead);
			}
			// Streams closed on the normal path are set to null so the finally block closes only
			// those left open by an exception.
			fo.close();
			fo = null;
			is.close();
			is = null;
		  }
		  finally {
			if (fo != null) {
			  try { fo.close(); } catch (IOException ex) { }
			}
			if (is != null) {
			  try { is.close(); } catch (IOException ex) { }
			}
		  }
		}
		else {
		  File dest1 = new File(destFile);
		  // Directory entries create a single level and ignore the result; deeper parents are
		  // created by file entries through mkdirs.
		  dest1.mkdir();
		  dest1 = null;
		}
	  }
	  jar.close();
	  jar = null;
	}
	catch (Exception ioe) {
      System.out.println("Exception: " + ioe);
      // Every failure, including a rejected entry name, reaches the caller as a RuntimeException
      // carrying the jar path, while the finally block still closes the jar.
      throw new RuntimeException("Unable to extract " + jarFile + ": " + ioe);
	}
	finally {
	  if (jar != null) {
		try { jar.close(); } catch (IOException ex) { }
	  }
	}
  }
  
  /**
   * Extract the content of the jarStream into the dest
   * directory. If dest directory is "null", then
   * the file are extracted in the current dir.
   */
  public void extractJarFile(JarInputStream jarStream, String dest) {
	System.out.println("---> extractJarFile");
	try {
	  if (dest == null) {
		dest = "";
	  }
	  JarEntry je;
	  // getNextJarEntry positions the stream at the current entry's data, so reading jarStream
	  // until -1 yields only that entry's bytes, and closeEntry then moves past it.
	  while ((je = jarStream.getNextJarEntry()) != null) {
		checkEntryName(je.getName());
		String destFile = dest + je.getName();
		System.out.println("Got entry: " + je.getName());
		if (!je.isDirectory()) {
		  File file = new File(
			destFile.replace('/', File.separatorChar));
		  if (file.getParent() != null) {
			File dpath = new File(file.getParent());
			if (!dpath.exists() && !dpath.mkdirs()) {
			  throw new IOException(
				"Unable to create dir " + dpath.getPath());
			}
			else if (!dpath.isDirectory()) {
			  throw new IOException(
				"Unable to create dir " + dpath.getPath());
			}
		  }
		  
		  
		  InputStream is = jarStream;
		  OutputStream fo = new FileOutputStream(destFile);
		  int bytesRead = 0;
		  byte[] buf = new byte[2048];
		  while ((bytesRead = is.read(buf)) != -1) {
			fo.write(buf, 0, bytesRead);
		  }
		  fo.close();
		  fo = null;
		  jarStream.closeEntry();
		  is = null;
		}
		else {
		  File dest1 = new File(destFile);
		  dest1.mkdir();
		  dest1 = null;
		}
	  }
	}
	catch (Exception ioe) {
      // Failures are printed and not rethrown: the caller gets no signal, and entries already
      // extracted remain.
      System.out.println("Exception: " + ioe);
	}
  }  

  
  /**
   * Verify that a jar entry name is relative and does not
   * point outside the extraction directory.
   */
  private static void checkEntryName(String name) throws IOException {
    // Backslashes are normalized first so Windows-style names are checked too; leading slashes and
    // any colon, as in "C:x", are rejected.
    String n = name.replace('\\', '/');
    if (n.startsWith("/") || n.indexOf(':') != -1) {
      throw new IOException("Invalid entry name " + name);
    }
    // Only whole segments are compared: "plugins/../../x" is rejected, while "a..b/c" passes.
    java.util.StringTokenizer st = new java.util.StringTokenizer(n, "/");
    while (st.hasMoreTokens()) {
      if (st.nextToken().equals("..")) {
        throw new IOException("Invalid entry name " + name);
      }
    }
  }

  /**
   * Wraps the caller's stream in a JarOutputStream; on failure it traces the error and returns
   * null, which addFiles then treats as nothing to do.
   */
  public JarOutputStream initJarFile(OutputStream os){
    JarOutputStream jar = null;
    try {
      jar = new JarOutputStream(os);  
      Manifest manifest = null;
      if (manifest != null) {
        ZipEntry ze;
        ze = new ZipEntry("META-INF/");
        ze.setTime(System.currentTimeMillis());
        ze.setSize(0);
        ze.setCrc(0);
        jar.putNextEntry(ze);
        ze = new ZipEntry(JarFile.MANIFEST_NAME);
        ze.setTime(System.currentTimeMillis());
        jar.putNextEntry(ze);
        manifest.write(jar);
        jar.closeEntry();
      }
    } catch (Exception e) {
      trace.trace(2, "Error creating jar file:" + e);
    }
    return jar;
  }

  /**
   * A null jar, or a null or empty array, returns silently; the first IOException from addFile
   * stops the loop and is rethrown as RuntimeException, leaving earlier entries in the jar.
   */
  public void addFiles(JarOutputStream jar, String[] files){
    try {
      if (jar == null || files == null || files.length <= 0) {
        return;
      }
      
      for (int i = 0;  i < files.length; i++) {
        addFile(jar, new File(files[i]));
      }
    } catch (Exception e) {
      throw new RuntimeException("Error adding files to jar: " + e);
    }
  }
  
  /**
   * Closing writes the archive's central directory and closes the stream given to initJarFile, so
   * a jar that is never closed is incomplete; a null jar surfaces as a RuntimeException.
   */
  public void closeJarFile(JarOutputStream jar){
    try{
      jar.close();
    }catch(Exception e){
      throw new RuntimeException("Error closing jar file: " + e);
    }
  }

  
  
  /**
   * Create a jar file with name "jarfile" with all the
   * file in "files" array.
   */
  private void createJarFile(String jarfile, String[] files) {
	// Builds a whole jar file in one pass with the same per-file rules as addFile; any failure is
	// traced and not rethrown.
	try {
	  FileOutputStream fos = new FileOutputStream(jarfile);  
	  JarOutputStream jar = new JarOutputStream(fos);  

      Manifest manifest = null;
      if (manifest != null) {
        ZipEntry ze;
        ze = new ZipEntry("META-INF/");
        ze.setTime(System.currentTimeMillis());
        ze.setSize(0);
        ze.setCrc(0);
        jar.putNextEntry(ze);
        ze = new ZipEntry(JarFile.MANIFEST_NAME);
        ze.setTime(System.currentTimeMillis());
        jar.putNextEntry(ze);
        manifest.write(jar);
        jar.closeEntry();
      }

      for (int i = 0;  i < files.length; i++) {
        addFile(jar, new File(files[i]));
      }
	  
	  jar.close();
	  jar = null;
	}
	catch (Exception ioe) {
      trace.trace(2, 
        "Error creating jar file:" + ioe);
	}
  }
  

  /**
   * Adds the file identified by the supplied File object to the
   * zip stream. Files are stored under the "plugins" directory with
   * only their file name; empty entries (including directories) are
   * stored uncompressed with a CRC of zero. Source files are copied
   * from the file system into the stream via a buffer 1K in size.
   */
  public void addFile(ZipOutputStream zipfile, File file)
                                         throws IOException {

    trace.trace(4,  "-------->Adding file:" + file);
    String filepath = file.getPath();

    boolean isDirectory = file.isDirectory();

    if (isDirectory) {
      // Directories get a trailing separator before separators become '/', so on Windows the
      // directory "a\b" turns into the entry "a/b/".
      filepath = filepath.endsWith(File.separator) ? filepath :
           filepath + File.separator;
    }

    filepath = filepath.replace(File.separatorChar, '/');
    
    // An empty path or "." adds nothing to the stream.
    if (filepath.equals("") || filepath.equals("."))
      return;

    long filetime = file.lastModified();
    long size = isDirectory ? 0 : file.length();
    
    String zeName = filepath;

    // The jar file contains one plugins directory.
    // Overrite the filepath because only the file name is important
    if ((zeName.indexOf('/')!=-1) && !isDirectory) {
        // Only non-directory paths containing '/' are renamed: "lib/x/foo.jar" becomes
        // "plugins/foo.jar" because the substring keeps the slash, a bare "foo.jar" keeps its
        // name, and directories keep their full path. Two files with the same name in different
        // folders map to one entry name; putNextEntry then throws ZipException, which is traced
        // below and that file is skipped.
        zeName = "plugins"+zeName.substring(zeName.lastIndexOf('/'));
    }

    ZipEntry ze = new ZipEntry(zeName);
    ze.setTime(filetime);

    if (size == 0) {
      // STORED entries need size and CRC before putNextEntry; for zero bytes the CRC is 0, so
      // empty files and directories qualify without being read, while other entries keep the
      // stream's default method.
      ze.setMethod(ZipEntry.STORED);
      ze.setSize(size);
      ze.setCrc(0);
    }

    try {
    	
      zipfile.putNextEntry(ze);
      
      if (!isDirectory) {

        byte[] buffer = new byte[1024];
        BufferedInputStream in =
            new BufferedInputStream(new FileInputStream(file));
        try {
          int count;
          while ((count = in.read(buffer, 0, buffer.length)) != -1) {
            zipfile.write(buffer, 0, count);
          }
        } finally {
          in.close();
        }
      }
      zipfile.closeEntry();
      
    }catch (ZipException ex) {
      // Only ZipException is traced and swallowed; other IOExceptions, for example while reading
      // the source file, propagate to the caller.
      trace.trace(3, "Error adding the entry:: " + ex);
    }

    trace.trace(4,  "--------<File added: " + zeName);

  }

  /**
   * Generate and return a CRC for the data in the named file. The file
   * is read in with a 1K buffer. If the number of bytes read differs
   * from the file length, or an error occurs, zero is returned.
   */
  public static long crc32File(File file) {

    try {

      BufferedInputStream in =
        new BufferedInputStream(new FileInputStream(file));
      byte[] buffer = new byte[1024];
      int count = 0;
      CRC32 crc = new CRC32();
      crc.reset();
      int tot = 0;
      int expected = (int)file.length();

      try {
        while ((count = in.read(buffer)) != -1) {
          tot += count;
          crc.update(buffer, 0, count);
        }
      } finally {
        in.close();
      }

      if (tot != expected) {
        throw new Exception("Incorrect length");
      }

      return crc.getValue();

    } catch (Exception ex) {
    }

    return 0;

  }
  
  protected PluginStatusInfo[] sendPluginStatus(Hashtable plugins) throws Exception 
  {
	// Sends REQUEST_STATUS with the table's values and decodes only the first reply block; a
	// non-zero return code arrives here as the exception thrown by the decoder.
	byte[] downloadinfo_enc = (byte[]) sendRequestToServerAndReceiveAnswer(REQUEST_STATUS, plugins)[0];
	PluginStatusInfo[] downloadinfo = PluginStatusInfo.fromString(new String(downloadinfo_enc, "UTF8"));
	System.out.println("Data decoded succesfully");
	
	return downloadinfo;
  }
	
  protected Object[] sendRequestToServerAndReceiveAnswer(int operation, Hashtable pinfo) throws Exception 
  {
	Enumeration en = pinfo.elements();
	PluginStatusInfo[] ps = new PluginStatusInfo[pinfo.size()];
	int i = ps.length;
	while (en.hasMoreElements()) {
	i--;
	// Fills the array from the end, so element order is the reverse of the Hashtable's own
	// unspecified enumeration order; keys are not sent, and a value that is not a PluginStatusInfo
	// raises ClassCastException.
	ps[i] = (PluginStatusInfo) en.nextElement();
	}
	return sendRequestToServerAndReceiveAnswer(operation, ps);
  }
	
  
  protected Object[] sendRequestToServerAndReceiveAnswer(int operation, PluginStatusInfo[] pinfo) throws Exception 
  {
		// The server reference is looked up on every call, outside the try below, so lookup or
		// narrow failures propagate unwrapped.
		APM schedmanagerref = APMHelper.narrow(Dir.getDir().lookupInstance("ActivityPlanner"));
		String schedservicename = "wmanageplugin";
    
		if (application_.equals("CCM")) {
		  schedservicename = "ccm_wmanageplugin";
		}

        // Encode the request data
        OctetListHolder downloadinfo = new OctetListHolder();
        downloadinfo.value = PluginStatusInfo.toString(pinfo).getBytes("UTF8");
            
        // Fill the commandOption
        iom iom = new iom();
        // The same iom instance whose key is passed as "-k" is opened and read below, so the
        // request and the receive must share this object.
        byte[] key = iom.getKey();
        String[] commandOption = new String[3];  
		commandOption[0] = "-a " + application_;      
        if (operation == REQUEST_DOWNLOAD) {
          commandOption[1] = "-d";
        }
        else if (operation == REQUEST_STATUS) {
          commandOption[1] = "-r";
        }
        commandOption[2] = "-k " + new String(key, "UTF8");
        
        // Contact the server and request the download
        try {
          trace.trace(4, "Sending download request to the server");
          // Any Throwable from APMCli becomes a plain Exception with a message from resources_ or
          // the English default; the original cause is only traced.
          schedmanagerref.APMCli(schedservicename, commandOption, new OctetListHolder(), downloadinfo);         
        } catch (Throwable ex) {
	      trace.trace(4, "Got an error contacting the server:" + ex);
	      if(resources_!= null)
	        throw new Exception(resources_.getString("UnableContactAPM"));
	      else
	    	throw new Exception("Unable to contact the Activity Planner server. Check that the server works correctly.");
        } 

        // Do the IOM receive and return the ByteArrayOut with data.
        trace.trace(4, "Waiting for the answer...");
	    ByteArrayOutputStream bos;
		byte[] data;
        try{    
          iom.open(20);
          data = null;
          
          bos = new ByteArrayOutputStream();
          // Chunks are appended until receive returns null, so the whole reply is held in memory
          // before decoding starts.
          do {
            data = iom.receive();
            if(data != null)
              bos.write(data);
          } while (data != null);
          
          bos.close();
          iom.close();
          
        } catch (Throwable ex) {
	      trace.trace(2, "Got an exception while receiving data:  " + ex);
	      // On a receive failure the channel is closed again and any error from that close is
	      // ignored, so the caller sees only the IOM message.
	      try { iom.close(); } catch (Throwable t) { }
	      if(resources_ != null)
	        throw new Exception(resources_.getString("IOMError"));
	      else
	    	throw new Exception("Got an IOM connection error while retrieving data from the server.");
        }
        
        
        // Convert and decode the data: return code, then two
        // big-endian length-prefixed blocks
        data = bos.toByteArray();
        System.out.println("Received data: " + data.length);

        int bpos = 0;
        // Layout: one return-code byte, a 4-byte big-endian length L1, L1 bytes of status info,
        // another 4-byte length L2, then L2 bytes holding jar data or, when rc is non-zero, an
        // error text. A reply shorter than these headers raises ArrayIndexOutOfBoundsException.
        byte rc = data[bpos++];
        System.out.println("rc: " + rc);
        int l1 = 0;
        int l2 = 0;
        // (256 + b) % 256 turns a signed byte into 0..255, so -1 becomes 255, and the bytes 00 00
        // 01 02 give (1 << 8) | 2 = 258.
        l1 = (256 + data[bpos++]) % 256;
        l1 <<= 8;
        l1 |= (256 + data[bpos++]) % 256;
        l1 <<= 8;
        l1 |= (256 + data[bpos++]) % 256;
        l1 <<= 8;
        l1 |= (256 + data[bpos++]) % 256;
        System.out.println("len1: " + l1);
        byte[] downloadinfo_enc = new byte[l1];
		System.arraycopy(data, bpos, downloadinfo_enc, 0, l1);
		bpos += l1;
        l2 = (256 + data[bpos++]) % 256;
        l2 <<= 8;
        l2 |= (256 + data[bpos++]) % 256;
        l2 <<= 8;
        l2 |= (256 + data[bpos++]) % 256;
        l2 <<= 8;
        l2 |= (256 + data[bpos++]) % 256;
        System.out.println("len2: " + l2);
        byte[] jarfile_comp = new byte[l2];
		// Any bytes after the second block are ignored.
		System.arraycopy(data, bpos, jarfile_comp, 0, l2);
		System.out.println("Data decoded succesfully");		
    
		// rc is checked only after decoding, so an error reply must still carry both length
		// headers; its second block becomes the exception message.
		if (rc != 0) {
		  throw new Exception(new String(jarfile_comp, "UTF8"));
		}
        
		// Index 0 is the UTF-8 status block and index 1 the jar bytes; callers cast both to
		// byte[].
		return new Object[] {downloadinfo_enc, jarfile_comp};
  }
  
  /**
   * This method downloads the files for all the plugins 
   * specified in the pinfo array and extracts them
   * into destDir.
   */
  protected void downloadAndUpdatePluginFiles( PluginStatusInfo[] pinfo, 
											   String destDir) throws Exception {

	Object[] answer = sendRequestToServerAndReceiveAnswer(REQUEST_DOWNLOAD, pinfo);
 
    byte[] downloadinfo_enc = (byte[]) answer[0];
	byte[] jarfile_comp = (byte[]) answer[1];
	int infoLength = downloadinfo_enc.length;
	int jarLength = jarfile_comp.length;

	
 
	// Extract file
	System.out.println("Download completed. Extracting the jar file");
    // The jar bytes go to a temporary file because extractJarFile(String, String) opens a JarFile
    // by name; the finally block deletes that file whether or not extraction succeeds.
    String jartmpfile = File.createTempFile("apm", "plg").toString();
    OutputStream fo = null;
    try {
      System.out.println("Extracting the tmp jar file " + jartmpfile);
      InputStream jarStream = new ByteArrayInputStream(jarfile_comp);
      fo = new FileOutputStream(jartmpfile);
      int bytesRead = 0;
      byte[] buf = new byte[2048];
      while ((bytesRead = jarStream.read(buf)) != -1) {
        fo.write(buf, 0, bytesRead);
      }
      fo.close();
      fo = null;
      jarStream.close();
      jarStream = null;
      System.out.println(" extract file");
      // destDir is a raw prefix, so it should end with a separator; extraction failures arrive as
      // RuntimeException after the temporary file is deleted.
      extractJarFile(jartmpfile, destDir);
      System.out.println(".jar file extracted succesfully");
    }
    finally {
      if (fo != null)
    	fo.close();
      (new File(jartmpfile)).delete();      
    }
  }
 
  /**
   * Field initializers run before constructor bodies, so trace is ready in every method even
   * though it is declared last.
   */
  private Trace trace = new Trace("PluginManager");
    
}
