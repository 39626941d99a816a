package com.syrerio.apm.model;

import com.syrerio.apm.util.Trace;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Resolve a list of variable names which were passed, unresolved, from the CLI
 * or GUI.
 *  
 */
public class SpecVariable implements SingleTargetsSpec, Serializable {

  public static final String bin_copyright = "\n\nLicensed Materials - Property of Northwind Labs \n5698-SWD \n(C)Copyright Northwind Labs 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";

    private String vars_;

    public SpecVariable(String vars) {
        vars_ = vars;
    }

    /**
     * resolve all of the variables in this list
     * 
     * return a list of target records
     */
    public Vector resolve(ActivityPlan aplan, int type) {
      return this.resolve(aplan, type, true);
    }

    /**
     * Overloaded resolve() that accepts a boolean sub to decide if
     * substitution is necessary
     * 
     * @param sub
     *            decides if sustitute variabes in it must be called or not
     */
    public Vector resolve(ActivityPlan aplan, int type, boolean sub) {
        Vector targetList = new Vector(1);
        try {
            Hashtable nameList = new Hashtable(500);
            String vars = vars_;
            trace.trace(4, "resolving:" + vars_ + "for plantype: "
                    + (aplan != null ? aplan.getType() : null));
            // Substitution runs only for plans of type "S". Otherwise the raw spec is tokenized.
            if (aplan != null && aplan.getType().equals("S"))
                vars = aplan.substituteVariables(vars_, 0, null, sub);
            // Commas, spaces and tabs all separate labels, and empty tokens are skipped. For
            // example, "a, b\tc" gives three labels.
            StringTokenizer st = new StringTokenizer(vars, ", \t", false);
            while (st.hasMoreElements()) {
                String label = st.nextToken();
                // Using the label as both key and value drops duplicates. Output order then
                // follows the hashtable, not the spec.
                nameList.put(label,label);
            }
            targetList = new Vector(nameList.size());
            Enumeration e = nameList.elements();
            while (e.hasMoreElements()) {
                targetList.addElement((String)e.nextElement());
            }
        } catch (Throwable t) {
            trace.trace(2, "Error during variable resolution:" + t);
            // Any failure, including in substitution, returns an empty vector rather than null.
            targetList = new Vector(1);
        } 
        return targetList;
    }

    /**
     * get the Specification string of a SpecVariable object
     */
    public String getSpecString() {
        return vars_;
    }

    /**
     * setter for the spec string of a SpecVariable
     *  
     */
    public void setSpecString(String vars) {
        vars_ = vars;
    }

    public char getDBCode() {
        return 'V';
    }

    public String getXMLType() {
      return "variable";
    }

    /**
     * Uses the same separators as resolve. Each label is stored as a key with an empty value, so
     * repeats collapse.
     */
    private void updateTable(Hashtable nameList, String vars) {
        StringTokenizer st = new StringTokenizer(vars, ", \t", false);
        while (st.hasMoreElements()) {
            String label = st.nextToken();
            nameList.put(label, "");
        }
    }

    /**
     * Adds every element of the vector as a key with an empty value.
     */
    private void updateTable(Hashtable nameList, Vector targets) {
        Enumeration e = targets.elements();
        while (e.hasMoreElements()) {
            nameList.put(e.nextElement(), "");
        }
    }

    private static transient Trace trace = new Trace("SpecVariable");
}
