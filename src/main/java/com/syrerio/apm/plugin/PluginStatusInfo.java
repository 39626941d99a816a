package com.syrerio.apm.plugin;

import com.syrerio.apm.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class holds the status of a plugin: its name, the action
 * to perform, classpath, package, description, the associated files
 * and a set of properties.
 * Arrays of these objects are exchanged with the server as
 * Base64-encoded serialized data (see toString and fromString).
 */
public class PluginStatusInfo implements Serializable {

  public static final String COPYRIGHT = "\n\n"
      + "Licensed Materials - Property of Example Vendor \n"
      + "5698-SWD \n"
      + "(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n"
      + "US Government Users Restricted Rights - Use, duplication or \n"
      + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  /**
   * The actions that can be set on a plugin.
   */
  public final static int NONE = 0;
  public final static int ADD = 1;
  public final static int REMOVE = 2;
  public final static int UPDATE = 3;


  public PluginStatusInfo(){
  }

  public PluginStatusInfo(String pluginName, int action){
	pluginName_ = pluginName;
	action_ = action;
  }

  /**
   * @param classpath is the plugin classpath
   */
  public void setClasspath(String classpath) {
	classpath_ = classpath;
  }

  public String getClasspath(){
	return classpath_;
  }

  /**
   * @param name is the plugin name
   */
  public void setPluginName(String name) {
	pluginName_ = name;
  }

  /**
   * @return the plugin name
   */
  public String getPluginName() {
	return pluginName_;
  }

  /**
   * @param p is the package where the
   * <plugin name>SchedulingInterface is stored.
   * It's set to empty ("") if the scheduling
   * interface is not in a package.
   */
  public void setPackage(String p)
  {
	package_ = p;
  }

  public String getPackage()
  {
	return package_;
  }
  
  /**
   * 
   * @param description is a string that describes, in few sentences,
   * the kind of scheduling that the plugin should do.
   */
  public void setDescription(String description) {
	description_ = description;
  }
  /**
   * @return the plugin description
   */
  public String getDescription() {
	return description_;
  }

  /**
   * @param a is the action to be performed on the client.
   */
  public void setAction(int a) {
	action_ = a;
  }

  /**
   * @return the action
   */
  public int getAction() {
	return action_;
  }

  /**
   * Returns the value of the given plugin property.
   */
  public String getProperty(String property) {
	return (String) properties_.get(property);
  }

  /**
   * Sets the value of the given plugin property.
   */
  public void setProperty(String property, String value) {
	properties_.put(property, value);
  }

  /**
   * Adds a file with the given path, CRC value and action
   * to the plugin files.
   */
  public void addFile(String filepath, long crcvalue, int action){
	fileInfoList_.addElement(new FileInfo(filepath, crcvalue, action));
  }

  /**
   * @return the fully qualified name of the scheduling interface
   */
  public String getFullyQualifiedClassName(){
	if (package_.equals(""))
	  return pluginName_ + "SchedulingInterface";
	else
	  return package_ + "." + pluginName_ + "SchedulingInterface";
  }

  /**
   * @return the vector containing all the files associated with
   * the plugin
   */
  public Vector getFileInfoList(){
	return fileInfoList_;
  }

  /**
   * Set the vector containing all the files associated with
   * the plugin
   */
  public void setFileInfoList(Vector flist){
	fileInfoList_ = flist;
  }
  
  /**
   * Return true if at least one file of the plugin must be downloaded. 
   * That means that the file action is add or update.
   */
  public boolean isFileDownloadRequested(){
	Enumeration en = fileInfoList_.elements();
	FileInfo fi;
	while(en.hasMoreElements()){
	  fi = (FileInfo) en.nextElement();
	  if (fi.getAction() == ADD ||
		  fi.getAction() == UPDATE)
		return true;
	}
	return false;
  }

  /**
   * Display.
   */
  public String toString(){
	String outstring = "------------\n";
	outstring += "\n  Plugin name: " 	   + pluginName_;
	outstring += "\n  Action: " 		   + labels[action_] ;
	outstring += "\n  Classpath: " 	   + classpath_;
	outstring += "\n  Files: " 			   + fileInfoList_;
	outstring += "\n  Properties: " 	   + properties_;
	outstring += "\n\n"; 
	return outstring;
  }

  /**
   * Static convert the object to a string.
   * @param pinfo is the object to convert to a string
   * @return the object as a string
   */
  public static String toString(PluginStatusInfo[] pinfo) throws Exception
  {
	ByteArrayOutputStream bout = null;
	try{
      bout = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bout);
      out.writeObject(pinfo);
      out.close();
	}catch(IOException e) {
	  throw e;
	}
	return new String(Base64.encode(bout.toByteArray()));
  }

  /**
   * Static generate the object from a string.
   * @param pstr is the object as a string
   * @return the object aftre the conversion
   */
  public static PluginStatusInfo[] fromString(String pstr) throws Exception 
  {
	ObjectInputStream in = null;
	try{
      byte[] bArr = Base64.decode(pstr.toCharArray());
      in = new ObjectInputStream(new ByteArrayInputStream(bArr)) {
        protected Class resolveClass(ObjectStreamClass desc)
            throws IOException, ClassNotFoundException {
          if (!isAllowedClass(desc.getName()))
            throw new InvalidClassException(desc.getName(), "class not allowed");
          return super.resolveClass(desc);
        }
        protected Class resolveProxyClass(String[] interfaces)
            throws IOException, ClassNotFoundException {
          throw new InvalidClassException("proxy class not allowed");
        }
      };
      PluginStatusInfo[] recObj = (PluginStatusInfo[]) in.readObject();
      in.close();
      return recObj;
	}catch(Exception e){
	  throw new Exception(e.toString());
	}
  }

  private static boolean isAllowedClass(String name)
  {
	String[] allowed = {
	  PluginStatusInfo[].class.getName(), PluginStatusInfo.class.getName(),
	  FileInfo.class.getName(), "java.util.Vector", "java.util.Hashtable",
	  "[Ljava.lang.Object;", "java.lang.String", "java.lang.Long",
	  "java.lang.Integer", "java.lang.Number" };
	for (int i = 0; i < allowed.length; i++)
	  if (allowed[i].equals(name))
		return true;
	return false;
  }

  public static void main(String[] args) throws Exception
  {
	PluginStatusInfo pinfo = new PluginStatusInfo();
	pinfo.setClasspath("ciccio.jar;mingo.zip");
	pinfo.setProperty("pr1", "val1");
	pinfo.addFile("file1.txt", 12343, ADD);
	PluginStatusInfo[] pi = new PluginStatusInfo[1];
	pi[0] = pinfo;
	String p = toString(pi);
	System.out.println("Object: " + p);
	PluginStatusInfo[] pi2 = fromString(p);
	System.out.println("pInfo2: " + pi2);
  }
  
  /**
   * labels are the display names of the actions.
   */
  private static final String labels[] = {"NONE", "ADD", "REMOVE", "UPDATE"} ;
  private int action_ = NONE;

  /**
   * pluginName_ is the plugin name; it is used to build the
   * scheduling interface class name.
   */
  private String pluginName_;

  /**
   * classpath_ is a string containing all the classpath required by the
   * plugin (";" separated).
   */
  private String classpath_ = "";

  /**
   * package_ is the package containing the scheduling interface.
   */
  private String package_ = "";
  
  /**
   * description_ contains a brief description of the scheduling 
   * operation provided from this plugin. 
   */	
  private String description_ = "";
  
  /**
   * fileInfoList_ is the set of files associated with the plugin
   */
  private Vector fileInfoList_ = new Vector();

  /**
   * properties_ is the hashtable containing the plugin properties.
   */
  Hashtable properties_ = new Hashtable();

}
