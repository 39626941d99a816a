package com.syrerio.apm.model;

import com.syrerio.apm.util.Trace;
import com.syrerio.framework.SysAdminTypes.ObjectLabel;
import com.syrerio.framework.SysAdminTypes.ObjectLabelListHelper;
import com.syrerio.framework.TMF_Query.Query;
import com.syrerio.framework.TMF_Query.QueryHelper;
import com.syrerio.framework.runtime.AnyImpl;
import com.syrerio.framework.tas.Dir;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Resolves an explicit query library query.
 *  
 */
public class SpecTargetByQueryLibrary implements SingleTargetsSpec,
        Serializable
{

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Northwind Labs \n5698-SWD \n(C)Copyright Northwind Labs 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";
  
  private String queryName_;

    /**
     * Build a SpecTargetByQueryLibrary
     */
    public SpecTargetByQueryLibrary(String queryName) {
      queryName_ = queryName;
    }

    /**
     * Resolve all of the targets in this SpecTargetByQueryLibrary. Does not
     * include duplicates.
     * 
     * return a list of target names
     */
    public Vector resolve(ActivityPlan aplan, int type) {
      return resolve(aplan, type, true);      
    }

    /**
     * Overloaded resolve() that accepts a boolean sub to decide if
     * substitution is necessary
     * 
     * @param sub
     *            decides if sustitute variabes in it must be called or not
     */
    public Vector resolve(ActivityPlan aplan, int type, boolean sub) {
        Vector targetList = null;
        try {
            String queryName = queryName_;
            // Substitution runs only for plans of type "S". With any other plan type, or with no
            // plan, the stored query name is used as it stands.
            if (aplan != null && aplan.getType().equals("S")) {
                queryName=aplan.substituteVariables(queryName_,0,null, sub);
            }            
            trace.trace(4, "Resolving query...");
            Hashtable nameList = resolveQuery_(queryName);
            trace.trace(4, "Done.");
            targetList = new Vector(nameList.size());
            // The result follows hashtable key order, not the order the query returned the labels
            // in.
            Enumeration e = nameList.keys();
            while (e.hasMoreElements()) {
                targetList.addElement((String)e.nextElement());
            }
        } catch (Throwable t) {
            // Any failure, including one during substitution, yields an empty vector. Callers
            // never receive null.
            targetList = new Vector(1);
        }
        return targetList;
    }

    /**
     * getter method for a spec string in SpecTargetByQueryLibrary
     */
    public String getSpecString() {
        return queryName_;
    }

    /**
     * setter method for the spec string of a SpecTargetByQueryLibrary
     *  
     */
    public void setSpecString(String queryName) {
        queryName_ = queryName;
    }

    /**
     * Execute a library query and return an array of strings of all resolved
     * object labels. This will not include duplicates.
     */
    public static String[] resolveQuery(String queryName) {
        Hashtable nameList = resolveQuery_(queryName);
        String targetList[] = new String[nameList.size()];
        int i = 0;
        Enumeration e = nameList.keys();
        while (e.hasMoreElements()) {
            targetList[i++] = (String)e.nextElement();
        }
        return targetList;
    }

    /**
     * Execute a library query and return an table of all resolved object
     * labels. This will not include duplicates.
     */
    private static Hashtable resolveQuery_(String queryName) {
        Query query = null;
        AnyImpl anyList = null;
        ObjectLabel label[] = null;
        Dir dir = Dir.getDir();
        org.omg.CORBA.Object obj = null;
        try {
            /* Get the query object from the TMF_Query library */
            obj = dir.lookupInstance("Query", queryName);
            query = QueryHelper.narrow(obj);
            // The query result must hold an object label list. If it does not, extract throws and
            // the catch below returns an empty table.
            anyList = (AnyImpl)query.execute_query();
            label = ObjectLabelListHelper.extract(anyList);
            // Keying by label drops duplicate labels. A capacity of twice the label count keeps
            // the table under the default 0.75 load factor, so it does not rehash while filling.
            Hashtable nameList = new Hashtable(2 * label.length);
            for (int i = 0; i < label.length; i++) {
                nameList.put(label[i].label,"");
            }
            return nameList;
        } catch (Throwable t) {
            trace.trace(4, "Error calling query library: " + t);
            // Errors are reported only at trace level 4. Callers just see no targets.
            return new Hashtable(1);
        }
    }

    public char getDBCode() {
        return 'L';
    }

    public String getXMLType()
    {
    	return "query_library";
    }
    
    private static Trace trace = new Trace("SpecTargetByQueryLibrary");
}
