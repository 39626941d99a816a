/*
 * Turns a comma separated status list into a BitSet of status indices plus three boolean flags.
 * The string constructor lowercases the input, splits it on commas, trims each token and sets the
 * bit at the matching Status index; any token it does not know throws IllegalArgumentException.
 * The no-argument constructor starts with an empty vector. The setters only add bits, so
 * isCanceled, isFailed and isSuccess report only what the string constructor parsed.
 * getStatusVector returns the live BitSet, not a copy.
 */
package com.syrerio.apm.util;

import com.syrerio.apm.model.Status;

import java.util.BitSet;
import java.util.StringTokenizer;

public class StatusClear {

    public final static String bin_copyright ="\n\nLicensed Materials - Property of Sample Vendor \n5698-SWD \n(C)Copyright Sample Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    /*
     * This class handles the status flags allowed from the values of the status field
     * from the status line in apm.ini: a comma separated list of failed (e),
     * canceled (c), successful (s) or all (*).
     *
     */

    public static String CANCELED = "c";
    public static String FAILED   = "e";
    public static String SUCCESS  = "s";
    public static String FORCE    = "*";
    public static String COMMA   = ",";

    private boolean canc = false; // canceled status flag
    private boolean fail = false; // failed status flag
    private boolean succ = false; // successful status flag
    /**
     * Sized for indices 0 through 9, the range that the force loops fill.
     */
    private BitSet StatusVector = new BitSet(10);  // status vector corresponds to the status flags
                                       // in the report.
    private Logger log;
    private Trace trace;

    public StatusClear(){
        log = Logger.getInstance();
        trace = new Trace(getClass().getName());

       for (int i=0; i<=9; i++)
           StatusVector.clear(i);
    }

    public StatusClear(String s) throws IllegalArgumentException {
        log = Logger.getInstance();
        trace = new Trace(getClass().getName());

        // Lowercasing before tokenizing lets "C" or "S" match the constants; a null argument fails
        // here with a NullPointerException.
        s  = s.trim().toLowerCase();
        StringTokenizer token = new StringTokenizer(s, COMMA);
        // An empty or blank string gives no tokens, so nothing is set and no exception is thrown;
        // for example, " S, e " yields the tokens "s" and "e", which set the SUCCESS and FAILED
        // bits.
        while (token.hasMoreTokens()){
            s = token.nextToken().trim();
            if (s.compareTo(CANCELED) == 0){
                StatusVector.set(Status.CANCELED);
                canc = true;
            }
            else if (s.compareTo(SUCCESS) == 0){
                StatusVector.set(Status.SUCCESS);
                succ = true;
            }
            else if (s.compareTo(FAILED) == 0){
                StatusVector.set(Status.FAILED);
                fail = true;
            }
            else if (s.compareTo(FORCE) == 0){
                // "*" sets every bit from 0 through 9 but leaves all three boolean flags false.
                for (int i=0; i<=9; i++)
                    StatusVector.set(i);
            }
            else{
                trace.trace(3,"The syntax of a value to status in apm.ini is incorrect");
                throw new IllegalArgumentException();
            }
        }
    }
    public BitSet getStatusVector(){
        return StatusVector;
    }
    public boolean isCanceled(){
        return canc;
    }
    public boolean isFailed(){
        return fail;
    }
    public boolean isSuccess(){
        return succ;
    }
    public void setFailed()
    {
        StatusVector.set(Status.FAILED);
    }
    public void setCanceled()
    {
        StatusVector.set(Status.CANCELED);
    }
    public void setSuccess()
    {
        StatusVector.set(Status.SUCCESS);
    }
    /**
     * Matches the "*" token: it sets bits 0 through 9 and does not touch the flags.
     */
    public void setForce()
    {

        for (int i=0; i<=9; i++)
            StatusVector.set(i);
    }
}
