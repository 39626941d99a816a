package com.syrerio.apm.model;

import com.syrerio.apm.util.Trace;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Resolves a list of target names which is passed, unresolved, from the CLI or
 * GUI.
 *  
 */
public class SpecTargetName implements SingleTargetsSpec, Serializable
{

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Northwind Labs \n5698-SWD \n(C)Copyright Northwind Labs 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";
  
  private String name_;

    /**
     * Build a SpecTargetName.
     * 
     * @param name
     *            comma separated list of target labels.
     */
    public SpecTargetName(String name) {
        name_ = name;
    }

    /**
     * Build a SpecTargetName.
     * 
     * @param targets
     *            vector of target labels.
     */
    public SpecTargetName(Vector targets) {
        StringBuffer vars = new StringBuffer(128);
        boolean first = true;
        Enumeration e = targets.elements();
        while (e.hasMoreElements()) {
            // Labels are joined with no escaping. A label that itself contains a comma is split in
            // two when the spec is resolved.
            if (!first) vars.append(',');
            vars.append((String)e.nextElement());
            first = false;
        }
        name_ = vars.toString();
    }

    /**
     * Build a SpecTargetName.
     * 
     * @param names
     *            array of target labels.
     */
    public SpecTargetName(String[] names) {
        StringBuffer vars = new StringBuffer(128);
        for (int cnt = 0; cnt < names.length; cnt++) {
            if (cnt > 0) vars.append(',');
            vars.append(names[cnt]);
        }
        name_ = vars.toString();
    }

    /**
     * Resolve all of the targets in this SpecTargetName.
     * <P>
     * Syntax of the string: ([epname],[epaddress],[epport]),....
     * or a comma-separated list of endpoint label names
     * 
     * return a list of target records
     */
    public Vector resolve(ActivityPlan aplan, int type) {
      return resolve(aplan, type, true);      
    }
    
    /**
     * Overloaded resolve() that accepts a sub parameter to decide 
     * if it is required to carry out sustitution
     * 
     * @param sub 
     *          boolean that decides if to sustitute variables or not
     * 
     */
    public Vector resolve(ActivityPlan aplan, int type, boolean sub) {
        Vector endpList = new Vector<String>();
        Hashtable hStrPatterns=new Hashtable();

        try{
           //Check if the endpoint is given in the long format
           if (name_.startsWith("("))
           {
               // Splitting on '(' and newline makes each token one group body such as
               // "gino,i1,i2)". The token may also carry the separator that follows it, as in "i3)
               // , ".
               StringTokenizer stoken = new StringTokenizer(
                                                    name_,"(\n");

               while (stoken.hasMoreElements())
               {
                   char[] token=stoken.nextToken().toCharArray();
                   StringBuffer s=new StringBuffer(128);
                   //First, extract the three elements(name, address, port)
                   String[] items=new String[4];
                   boolean found=false;
                   int count=0;
                   // Scanning stops at the first ')' or after three fields. Anything after ')' in
                   // the token, such as the trailing ", ", is ignored.
                   for (int i=0,len=token.length;
                        !found && i < len && count < 3;)
                   {
                       char c=token[i++];
                       switch (c)
                       {
                            case ')':
                                items[count++]=s.toString().trim();
                                s=new StringBuffer();
                                found=true;
                                continue;
                            case ',':
                                items[count++]=s.toString().trim();
                                s=new StringBuffer();
                                continue;
                            default:
                                s.append(c);
                       }
                   }

                   // A group with no closing ')' within its first three fields is rejected. For
                   // example, "(a,b,c,d)" fails and the whole spec resolves to an empty list.
                   if (!found || count > 3)
                       throw new Exception("Systax Error");

                   // This rebuilds the group from the trimmed fields, so "( pippo,i2,i3)" comes
                   // out as "(pippo,i2,i3)".
                   StringBuffer strPattern=new StringBuffer();
                   strPattern.append('(').
                              append(items[0]).append(',').
                              append(items[1]).append(',').
                              append(items[2]).append(')');
                   // Groups are keyed by name, so a later group with the same name replaces an
                   // earlier one. For example, "(a,1,2),(a,3,4)" yields only "(a,3,4)".
                   hStrPatterns.put(items[0],strPattern.toString());

               }
           }
           else
           {
               String name = name_;
               // Variable substitution applies only to the plain comma list and only for plans of
               // type "S". The long format is never substituted.
               if (aplan != null && aplan.getType().equals("S"))
                    name=aplan.substituteVariables(name_,0,null, sub);

               StringTokenizer stoken = new StringTokenizer(
                       name,",",false);

               while (stoken.hasMoreElements())
               {
                 String nome=stoken.nextToken().trim();
                 // Each name maps to itself, so repeated names collapse into one entry.
                 hStrPatterns.put(nome, nome);
               }
            }

            // Output order is hashtable order, not the order in the spec.
            Enumeration en=hStrPatterns.elements();
            while (en.hasMoreElements())
              endpList.addElement((String)en.nextElement());

        } catch (Exception ecc) {
                  // Any parse error discards the groups already parsed and returns an empty list.
                  endpList = new Vector<String>();
        }

        return endpList;
    }

    /**
     * getter for the spec string
     */
    public String getSpecString() {
        return name_;
    }

    /**
     * setter for the spec string
     */
    public void setSpecString(String name) {
        name_ = name;
    }

    public char getDBCode() {
        return 'T';
    }

    public String getXMLType()
    {
    	return "list";
    }

    /**
     * Class trace
     */
     private transient Trace trace = new Trace("SpecTargetName");

     /**
      * Parses three groups with uneven spacing and prints each normalized group in the order
      * resolve returns them.
      */
     public static void main (String args[]){
       String str = "(gino,i1,i2),( pippo,i2,i3) , (caz,i5,i6)"; 
       SpecTargetName o = new SpecTargetName(str);
       ActivityPlan ap = new ActivityPlan();
       Vector x=o.resolve(ap, 0);
       for(int j=0;j<x.size();j++){
                System.out.println("=====");
                System.out.println(x.elementAt(j));
       }

    
     }
  
}
