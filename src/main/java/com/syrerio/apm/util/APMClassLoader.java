package com.syrerio.apm.util;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * APM specific Classloader.
 *
 * <ul>
 * <li>This Classloader is able to load classes out of directories.
 * <li>This Classloader is able to load classes out of JAR files.
 * <li>This classloader overwrites loadClass();
 * <li>This classloader overwrites getResource();
 * </ul>
 */

public class APMClassLoader extends ClassLoader {
	
	static public final String bin_copyright =
	"\n\nLicensed Materials - Property of Example Vendor \n5698-SWD "+
	"\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. "+
	"\nUS Government Users Restricted Rights - Use, duplication or "+
	"\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	/**
	 * Expects exactly two arguments: a classpath and a class name. The class's main(String[]) is
	 * then called with an empty array.
	 */
	public static void main (String[] args) throws Exception {
	    if (args.length != 2) {
	        System.out.println("Usage: APMClassLoader <classpath> <classname>");
	        return;
	    }
	    APMClassLoader mycl = APMClassLoader.getInstance();
	    mycl.setClasspath(args[0]);
	    Class cl = mycl.loadClass(args[1]);
	    // Try to find the static main method of this class:
	    try {
	        Class[] cArg = new Class[1];
	        cArg[0] = new String[0].getClass();
	        Method m = cl.getMethod("main", cArg);
	        Object[] mArgs = new Object[1];
	        mArgs[0] = new String[0];
	        m.invoke(null, mArgs);
	    }
	    // Catch exceptions caused by calling the target main method:
	    catch (InvocationTargetException ex) {
	        // Reports the exception thrown inside the target main, not the reflection wrapper.
	        System.out.println("InvocationTargetException: "+ 
	            ex.getTargetException().toString());
	    }
	    // Catch exceptions caused by other issues:
	    catch (Throwable ex) {
	        System.out.println("Class found but failed to instantiate it: "+
	           ex.toString());
	    }
	}
	/**
	 * The loader must be created only once, because the JVM accepts a URL stream handler factory a
	 * single time and throws an Error on a second call.
	 */
	public static APMClassLoader getInstance() {
		if (instance_ == null) {
		    instance_ = new APMClassLoader();
		}
		return instance_;
	}
	
	private APMClassLoader() {
	    // Tell the java.net.URL class to use our stream handlers:
	    URL.setURLStreamHandlerFactory( new JarURLStreamHandlerFactory());
	}
	
	/**
	 * Sets the classpath from which classes and data files
	 * should be loaded.
	 *
	 * @param classpath A list of classpath entries separated by
	 * 			the system path separator
	 */
	public void setClasspath(String classpath)
	{
	    // Entries are appended to those already set, never replaced. Consecutive separators yield
	    // no empty entries.
	    if (classpath == null) {
	        throw new IllegalArgumentException("No classpath specified");
	    }
	
	    StringTokenizer t
	            = new StringTokenizer
	            (classpath,
		        System.getProperty("path.separator"), false);
	    while (t.hasMoreElements()) {
	        String path = (String)t.nextElement();
	        classpath_.addElement(path);
	    }
	}
	
	/**
	 * Load a class from the specified classpath directory
	 * or JAR file.
	 *
	 * @param name The name of the class to load
	 * @param resolveIt Whether the class should be resolved
	 *
	 * @return The loaded class
	 * 
	 * @exception ClassNotFoundException
	 * 			Thrown if a class could not be found.
	 */
	protected Class loadClass(String name, boolean resolveIt)
	        throws ClassNotFoundException
	{
	    Class         result = null;
	    byte[]        classBytes;
	
	    // Check to see if we've already loaded the class:
	    result = findLoadedClass(name);
	
	    // Check to see if it is a system class:
	    if (result == null) {
	        try {
	            result = findSystemClass(name);
	        }
	        catch (Exception e) { }
	    }
	
	    // Try and load the class data:
	    if (result == null) {
		    try {
		        classBytes = loadClassData(name);
		        result = defineClass(name, classBytes, 0, classBytes.length);
		        if (result == null) {
		            throw new ClassNotFoundException(name);
		        }
		    }
		    catch (Exception e) {
		        // Any read or define failure, including a class absent from the whole classpath,
		        // is reported as ClassNotFoundException.
		        throw new ClassNotFoundException("Error loading class: " + e.toString());
		    }
	    }
	
	    // Resolve the class:
	    if (resolveIt) {
	        resolveClass(result);
	    }
	
	    return result;
	}
	
	/**
	 * Load the raw bytes constituting the specified class
	 *
	 * @param name The name of the class
	 *
	 * @return The class data
	 *
	 * @exception IOException
	 * 			Thrown if a problem occured while loading the class.
	 */
	private byte[] loadClassData(String name) throws IOException {
	    System.out.println("loading class: "+ name);
	    ZipFile    j = null;
	    ZipEntry   je = null;
	    // Entries are searched in classpath order and the first hit wins. Missing paths,
	    // unreadable files and unreadable archives are skipped.
	    for (Enumeration e = classpath_.elements(); e.hasMoreElements(); ) {
	        File f = new File((String)e.nextElement());
	
	        if (!f.exists()) {
	            continue;
	        }
	
	        if (f.isDirectory()) {
	            // Directory lookup maps "a.b.C" to "a/b/C.class" with the platform separator;
	            // archive entries always use '/'.
	            String fileName = name.replace('.', File.separatorChar) +
	                ".class";
	

	    	    File classFile = new File(f, fileName);
	    
	    	    if (!classFile.canRead()) {
	    	        continue;
	    	    }
	    
	    	    // The buffer size is the file length cast to int, and readFully fills it exactly.
	    	    byte[] classData = new byte[(int)classFile.length()];	    	    
	    	    
	    	    FileInputStream fis = new FileInputStream(classFile);
	    	    DataInputStream dis = new DataInputStream(fis);
	    	    dis.readFully(classData);
	    	    dis.close();
	    
	    	    return classData;   	    
	        }
	        else {
	            String entryName = name.replace('.', '/') + ".class";
	
	            try {
	                j = new ZipFile(f);
	                je = j.getEntry(entryName);
	            } 
	            catch (Exception ex)
	            {
	                // Not a readable archive, try the next entry:
	                continue;
	            }
	            // Only a found entry ends the loop, so je is non-null after it only when an
	            // archive holds the class.
	            if (je != null) {
	                break;
	            }
	            j.close();
	        }
	    }
	    
	    if (je == null) {
	        // Cannot find class, error out! 
	        throw new IOException();
	    }
	
	    // Read the class data out of the archive entry:
	    InputStream is = j.getInputStream(je);
	    DataInputStream dis = new DataInputStream(is);
	    // The buffer size comes from the entry's recorded uncompressed size.
	    byte[] classData = new byte[(int)je.getSize()];
	    dis.readFully(classData);
	    dis.close();
	    j.close();
	
	    return classData;
	}
	
	/**
	 * 
	 * @see java.lang.ClassLoader#getResource(java.lang.String)
	 */
	public URL getResource(String cp_name) {
	    
	        System.out.println("**** getResource -> "
	            + cp_name);
	        // The parent lookup is used first; the classpath archives are searched only if it
	        // returns null.
	        URL url = super.getResource(cp_name);
	        if (url != null ) 
	          return url;
	       
		for (Enumeration e = classpath_.elements(); e.hasMoreElements( ); ) {
            File f = new File((String)e.nextElement());
            if (!f.exists() )
              continue;
            // Only archives are searched here; directory entries are skipped.
            if ( f.isDirectory() ) {
                // Only archives are searched for resources
                continue;
            }   
            try {
                 ZipFile z = new ZipFile(f);
                 ZipEntry ze = z.getEntry(cp_name);
                 z.close();
                 if (ze == null)
                     continue;
            }
            catch (Exception ex)
            {
                 // Not a readable archive, try the next entry:
                 continue;
            }
            try {
                 // Builds a jar URL for the first archive that contains cp_name.
                 return new URL("jar:file:///"+f +"!/"+ cp_name);                      
            }
            catch (Exception er ) 
            {
                System.out.println("ERROR: " + er.toString());
                return null;
            }                               
         }
		return null;
    }
	
	
   /**
    * Converts a file into a "file" URL.
    */
   private URL FileToURL(File f) throws MalformedURLException 
   {
      String path = f.getAbsolutePath();
      
      if (File.separatorChar != '/') 
      {
          path = path.replace(File.separatorChar, '/');
      }
      if (!path.startsWith("/")) 
      {
          path = "/" + path;
      }
      if (!path.endsWith("/") && f.isDirectory()) 
      {
          path = path + "/";
      }
      return new URL("file", "", path);
   } 
	
	// Private instance variables ---------------------------------------------

	/** This variable holds the classpath definition for our classloader */
	private Vector classpath_ = new Vector();
	
	/**  The only instance of this class. <b>Singleton</b>.   */
	private static APMClassLoader instance_ = null;
}
