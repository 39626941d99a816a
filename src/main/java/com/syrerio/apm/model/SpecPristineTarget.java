package com.syrerio.apm.model;

import com.syrerio.apm.util.Trace;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Target specification built from a simple string. The string can be an explicit comma separated list of
 * targets or an alias.
 * For scheduled plans the aliases are expanded at resolve time to their corresponding list of targets.
 */
public class SpecPristineTarget implements SingleTargetsSpec, Serializable
{

private String data_;

/**
 * Creates a pristine target with the given string.
 * @param data  Can include aliases as well as plain targets names.
 */
public SpecPristineTarget(String data)
{
	data_ = data;
}
  
/**
 * Joins the elements in order with commas, so an empty vector gives an empty spec string. Every
 * element must be a String or the cast throws.
 */
public SpecPristineTarget(Vector vec)
{
  StringBuffer tmp = new StringBuffer(512);
  boolean first_time = true;
  for (Enumeration en=vec.elements();en.hasMoreElements();)
  {
    if (!first_time)
      tmp.append(',');
     tmp.append((String)en.nextElement());
     first_time = false;
  }
  data_ = tmp.toString();  
}

/**
 * Same joining rule as the Vector form, e.g. {"ep1","ep2"} becomes "ep1,ep2".
 */
public SpecPristineTarget(String[] vec)
{
  StringBuffer tmp = new StringBuffer(512);
  for (int i=0;i<vec.length;i++)
  {
    if (i > 0) tmp.append(',');
    tmp.append(vec[i]);
  }
  data_ = tmp.toString();  
}

public Vector resolve(ActivityPlan pl,int targetType)
{
	return resolve(pl, targetType, true);
}
	
public Vector resolve(ActivityPlan pl,int targetType, boolean fromPlan)
{
	Vector vec = new Vector();
  HashSet finalTgs = new HashSet();

  try
	{
		String tmpStr = data_;
		// Expand the alias names for scheduled plans
		if ((pl != null) && (pl.getType().equals("S"))) {
			tmpStr = pl.substituteVariables(data_,0,null, fromPlan);
		}
    // StringTokenizer skips empty tokens, so "a,,b" yields a and b. Tokens are trimmed and
    // deduplicated through the set, so the result order is not the input order.
    StringTokenizer str = new StringTokenizer(tmpStr,",",false);
    while (str.hasMoreElements())
      finalTgs.add(str.nextToken().trim()); // Dump everything in the hash set

    vec = new Vector(finalTgs); // Convert to a vector
	}
	catch (Throwable t)
	{
    // Any failure, including a null spec string, ends in an empty vector instead of an exception.
    if (trace == null) trace = new Trace("SpecPristineTarget");
    trace.printStackTrace(2,"Got an error while resolving targets",t);
    vec = new Vector();
  }
  
	return vec;
}


/**
 * @return A comma separated list or an alias.
 */
public String getSpecString()
{
	return data_;
}

/**
 * @param string A comma separated list or an alias
 */
public void setSpecString(String string)
{
	data_ = string;
}

/**
 * @return char 
 */
public char getDBCode()
{
	return 'O';  
}

public String getXMLType()
{
	return "pristine";
}

transient private Trace trace = new Trace("SpecPristineTarget");
}
