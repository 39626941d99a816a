/*
 * Parses a compact time zone string into a SimpleTimeZone. The text is "*", an id, ".", an offset,
 * then "*", optionally followed by two bracketed rules of the form "<a.b.c/h:m:s>" for daylight
 * saving start and end. One ParsePosition cursor is shared by parse, DST.parse and getBefore.
 * getBefore stops on each delimiter and the callers step past it with setIndex(+1), so each step
 * relies on the previous one leaving the cursor exactly there.
 */
package com.syrerio.apm.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class APMTZParser {
     
    public static final String bin_copyright = 
        "\n\nLicensed Materials - Property of IBM \n"              +
        "5698-SWD \n"                                               +
        "(C)Copyright IBM Corporation 2000, 2004"               +
          " All Rights Reserved. \n"                                +
        "US Government Users Restricted Rights - Use, duplication or \n"                +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation."      +
        "\n\n";

    /**
     * One daylight saving rule. time_ holds milliseconds after midnight.
     */
    static class DST {
        int month_ ;
        int day_ ;
        int dayofmonth_ ;
        int time_ ;
        
        public DST() {}

        public DST(int month , int day , int dayofmonth , int time) {
            month_ = month ;
            day_ = day ;
            dayofmonth_ = dayofmonth ;
            time_ = time ;
        }
        
        /**
         * The cursor must sit on '<'. Example: "<3.1.2/2:0:0>" gives month_ 2, day_ 1, dayofmonth_
         * 2 and time_ 2 * 3600000 = 7200000.
         */
        static DST parse(String n, ParsePosition p) throws ParseException {
            DST dst = new DST() ;
            int s = p.getIndex() ;
            if (n.charAt(s)!='<') {
                throw new ParseException("String must start with <",s) ;
            }
            p.setIndex(p.getIndex()+1) ;
            dst.month_ = Integer.parseInt(getBefore('.',n,p)) - 1 ; // JavaLib has month in the range 0-11
            p.setIndex(p.getIndex()+1) ;
            dst.day_ = Integer.parseInt(getBefore('.',n,p)) ;
            p.setIndex(p.getIndex()+1) ;
            dst.dayofmonth_ = Integer.parseInt(getBefore('/',n,p)) ;
            p.setIndex(p.getIndex()+1) ;
            dst.time_ = 3600000 * Integer.parseInt(getBefore(':',n,p)) ; //convert hours to milliseconds
            p.setIndex(p.getIndex()+1) ;
            dst.time_ += 60000 * Integer.parseInt(getBefore(':',n,p)) ; //convert minutes to milliseconds
            p.setIndex(p.getIndex()+1) ;
            dst.time_ += 1000 * Integer.parseInt(getBefore('>',n,p)) ; //convert seconds to milliseconds
            // Steps past '>' so the cursor rests on the next rule or at the end of the string.
            p.setIndex(p.getIndex()+1) ;
            return dst ;
        }    
    }
    
    /**
     * Returns the non-empty text from the cursor up to, but not including, d, and leaves the
     * cursor on d. Example: for "*ABC.-5*" with the cursor at 1 and d '.', it returns "ABC" and
     * sets the cursor to 4. A missing delimiter or an empty token throws ParseException.
     */
    static String getBefore(char d , String n , ParsePosition pos) throws ParseException {
        int s = pos.getIndex() ;
        int e = s ;
        
        while(n.charAt(e)!=d) {
            e++ ;
            if(e>=n.length()) {
                throw new ParseException ("'"+d+"' not found",e) ;
            }
        }
        if(e<=s) {
            throw new ParseException("no tocken found before '"+d+"'" , e);
        }
        pos.setIndex(e) ;
        return n.substring(s,e) ;
    }
    
    /*
     * this method parses a time zone string and creates 
     * a standard TimeZone object with the parameters 
     * extracted from this string.
     */
    static TimeZone parse(String n) throws ParseException {
        ParsePosition p = new ParsePosition(0) ;
        return parse(n,p) ;
    }
    
    static TimeZone parse(String n , ParsePosition p) throws ParseException {
        int offset = 0 ;
        String id ;
        
        int s = p.getIndex() ;
        // The length check keeps charAt from running on an empty string or past the end; either
        // case falls through to the ParseException below.
        if((s < n.length()) && (n.charAt(s)=='*')) {
            p.setIndex(p.getIndex()+1) ;
            id = getBefore('.',n,p) ;
            p.setIndex(p.getIndex()+1) ;
            String soff = getBefore('*',n,p) ;
            
            // Example: "-5:30" gives neg true, hh 5 read from index 1, min 30, and offset -330
            // minutes. Without a colon, "-5" gives -300 minutes.
            if(soff.indexOf(':')!= -1) {
                boolean neg = soff.charAt(0)=='-' ;
                ParsePosition q = new ParsePosition(neg?1:0) ;
                int hh = Integer.parseInt(getBefore(':',soff,q)) ;
                int min = Integer.parseInt(soff.substring(q.getIndex()+1)) ;
                offset = (neg?-1:1) * (hh*60 + min);
            } else {
                offset = Integer.parseInt(soff) * 60 ;
            }

            /* 
             * offset is in minutes: convert it to milliseconds
             * and invert its sign
             */
            offset = offset* -60000 ;
            
            // Steps past the closing '*'. After the sign flip above, "-5" has become 18000000 ms
            // and "-5:30" 19800000 ms.
            p.setIndex(p.getIndex()+1) ;
            s = p.getIndex() ;
            if((s< n.length()) && (n.charAt(s) == '<')) {
                DST start = DST.parse(n,p) ;
                DST end = DST.parse(n,p) ;
                // Once a '<' follows, both rules are required. month_, day_ and dayofmonth_ fill
                // SimpleTimeZone's month, day and day-of-week arguments, in that order.
                return new SimpleTimeZone(offset , id ,
                        start.month_ , start.day_ , start.dayofmonth_ , start.time_ ,
                        end.month_ , end.day_ , end.dayofmonth_ , end.time_) ;
            } else {
                // Without rules the zone has a fixed offset and no daylight saving.
                return new SimpleTimeZone(offset,id) ;
            }
            
        } else {
            throw new ParseException("String must start with *" , s);
        }
           
    }
}
