/*
 * Loads a class through APMClassLoader and drives it by reflection: invokeCCM sets the loader's
 * classpath, creates the object with its no-argument constructor, calls init(Hashtable) with the
 * stored properties and then execute(), and returns execute's String[]. Any failure is logged
 * through Trace and yields null, while a null result from execute becomes an empty array, so
 * callers can tell the two apart.
 */
package com.syrerio.apm.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * Loads a class from the given classpath and runs its
 * init(Hashtable) and execute() methods, returning the
 * messages produced by execute().
 */
public class CCMInvoker
{
	public static final  String bin_copyright= "\n\nLicensed Materials - Property of Acme Holdings \n5698-SWD \n(C)Copyright Acme Holdings 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.\n\n";

	private  String classpath_;
	private  String class_;
	private  Hashtable properties_;
	
	public CCMInvoker(String classpath, String class_to_invoke, Hashtable properties_arg) 
	{
		classpath_ = classpath;
		class_ = class_to_invoke;
		properties_ = properties_arg;
	}
		
	
	public static void main(String[] args)
	{
		if (args.length!=2 )
		{
			System.out.println("Usage: CCMInvoker <classpath> <class>");
		}
		else{
			// From the command line the properties are null, so init receives null and the
			// returned messages are discarded.
			CCMInvoker invoker = new CCMInvoker(args[0],args[1],null);
			invoker.invokeCCM();
		}
	}
	
	public String[] invokeCCM() 
	{
		String Messages[] = null;
		try
		{
			trace.trace(4,">>>> invokeCCM() ");
			APMClassLoader loader= APMClassLoader.getInstance();
			// The classpath is set before loadClass, so the class is looked up there.
			loader.setClasspath(classpath_);
			// dynamically load specified class.
			Class CCMClass_= loader.loadClass(class_);
			// instantiate the class.
			Object CCM_ = CCMClass_.newInstance();
			
			trace.trace(4,"Class "+class_+"succesfully loaded");
			
			Class[] initParamTypes = new Class[1];
			initParamTypes[0] = Class.forName("java.util.Hashtable");
			// getMethod finds only public methods, so init must be public and take exactly one
			// Hashtable; its return value is ignored.
			Method initMethod = CCMClass_.getMethod("init", initParamTypes);
			Object[] arguments = new Object[1];
			arguments[0] = properties_;
			trace.trace(4,"Calling init method ");
			 initMethod.invoke(CCM_,arguments);
			trace.trace(4,"Ok.");
			
			Method executeMethod = CCMClass_.getMethod("execute");
			trace.trace(4,"Calling execute method ");
			// execute must return String[] or null; any other type fails the cast and ends in the
			// Throwable handler, returning null.
			Messages = (String[]) executeMethod.invoke(CCM_);
			if (Messages == null) Messages = new String[0];
			trace.trace(4,"Ok.");
		}
		catch(InvocationTargetException ite)
		{
		  // Exceptions thrown inside init or execute arrive wrapped here; the unwrapped cause is
		  // logged at level 2 and null is returned.
		  trace.trace(2,"InvocationTargetException: "+ite.getTargetException());
		}
		catch(Throwable t)
		{
		  trace.trace(2,"Class found but failed to instantiate it: "+t);
		}
		return Messages;
	}
	
	private Trace trace= new Trace("CCMInvoker");
}
