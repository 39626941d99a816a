/*
 * Describes a plugin by package, application name, description, classpath and a list of file
 * entries. The constructor with arguments and each setter turn null into "" and trim everything
 * else, so the strings are never null. getFullyQualifiedClassName builds the interface class name
 * from the package and the application.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.plugin.FileInfo;

import java.util.Vector;

public class PluginInfo  {
	
	public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	public PluginInfo(){
	  package_ = "";
	  application_ = "";
	  description_ = "";
	  classpath_ = "";
	}

	/**
	 * The file list is kept as given, not copied, and a null list becomes a new empty Vector.
	 */
	public PluginInfo(String package_, String application, String description, String classpath, Vector filelist)
	{
	  this.package_ = (package_ == null) ? "" : package_.trim();
	  this.application_ = (application == null) ? "" : application.trim();
	  this.description_ = (description == null) ? "" : description.trim();
	  this.classpath_ = (classpath == null) ? "" : classpath.trim();
	  this.fileInfoList_ = (filelist == null) ? new Vector() : filelist;
	}
	
	public String getPackage()
	{
		return package_;
	}

	public String getApplication()
	{
	  return application_;
	}

	public String getDescription()
	{
	  return description_;
	}

	public String getClasspath()
	{
	  return classpath_;
	}
	
	/**
	 * Package "a.b" with application "Foo" gives "a.b.FooSchedulingInterface", and an empty
	 * package gives just "FooSchedulingInterface".
	 */
	public String getFullyQualifiedClassName()
	{
          String retString = "";
          if (package_.equals("")) {
  		retString = application_ + "SchedulingInterface";
          } else {
      		retString = package_ + "." + application_ + "SchedulingInterface";
          }
	  return retString;
	}

	/**
	 * Returns the live list, so changes the caller makes to it alter this object.
	 */
	public Vector getFileInfoList()
	{
		return fileInfoList_;
	}
	
	public void addFileInfo(FileInfo fileinfo)
	{
		fileInfoList_.addElement(fileinfo);
	}
	
	public void setPackage(String package_)
	{
		this.package_ = (package_ == null) ? "" : package_.trim();
	}
	
	public void setApplication(String application) 
	{
	  this.application_ = (application == null) ? "" : application.trim();
	}

	public void setDescription(String description)
	{
	  this.description_ = (description == null) ? "" : description.trim();
	}

	public void setClasspath(String classpath) 
	{
	  this.classpath_ = (classpath == null) ? "" : classpath.trim();
	}
	
	private String package_;
	private String application_;
	private String description_;
	private String classpath_;
	/**
	 * The no-argument constructor relies on this initializer for an empty list, and the other
	 * constructor replaces it.
	 */
	private Vector fileInfoList_ = new Vector();
	

}
