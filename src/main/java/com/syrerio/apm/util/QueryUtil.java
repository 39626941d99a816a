/*
 * Builds SQL condition fragments as plain strings. Each compare helper produces "label operator
 * value". Dates pass through a DateFormat and are written either as a quoted literal or, when the
 * ORACLE system property is set, as a to_date call. getDateFormat supplies a formatter in
 * RIM_FORMAT, and dateFromString parses text back with one. The ORACLE flag is read once when the
 * class loads, so setting the property later has no effect unless the public field itself is
 * reassigned.
 */
package com.syrerio.apm.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Convenient methods for formatting database query conditions. <br>
 */

public class QueryUtil
{
    public final static String bin_copyright =
        "\n\n" +
        "Licensed Materials - Property of IBM \n" +
        "5698-SWD \n" +
        "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";  
 

  /**
   * Any value of the ORACLE property, an empty one included, turns on the to_date form; only an
   * absent property leaves it off.
   */
  public static boolean ORACLE = (System.getProperty("ORACLE") != null);
  
  /**
   * getDateFormat uses this pattern, and oracleDateCompare hardcodes the matching database
   * pattern, so the two must change together.
   */
  public static String RIM_FORMAT = "yyyy.MM.dd HH:mm:ss";

  public static final String COUNT = "count";
  public static final String DISTINCT = "distinct";
  public static final String S_ASC = " asc ";
  public static final String S_DESC = " desc ";
  public static final String LPAREN = "(";
  public static final String RPAREN = ")";
  public static final String GT = ">";
  public static final String GTEQ = ">=";
  public static final String LT = "<";
  public static final String LTEQ = "<=";
  public static final String COMMA = ", ";
  public static final String GT0 = "> 0";
  public static final String EQ = "=";
  public static final String NOTEQ = "!=";
  public static final String OR = "or";
  public static final String AND = "and";
  public static final String ORDER_BY = "order by";
  public static final String LIKE = "like";
  public static final String IN = "in";
  public static final String S_OR = " or ";
  public static final String S_AND = " and ";
  public static final String S_ORDER_BY = " order by ";
  public static final String S_LIKE = " like ";
  public static final String S_IN = " in ";
  public static final String S_NOT_IN = " NOT IN ";

  
  public static final String SQuote = "'";
  public static final String ANYSTRING = "%";
  
  /**
   * Yields "count(distinct label)"; for example, label "id" gives "count(distinct id)".
   */
  public static String distinctCountField(String label)
  {
    return new StringBuffer().
    append("count").
    append(LPAREN).
    append(DISTINCT).
    append(" ") .
    append(label).
    append(RPAREN).
    toString();
  }
  
  /**
   * The six date helpers differ only in the operator they pass to dateCompare.
   */
  public static String dateCompareGtEq(String label, Date d, DateFormat df)
  {
    return dateCompare(label, GTEQ, d, df);
  }

  public static String dateCompareLt(String label, Date d, DateFormat df)
  {
    return dateCompare(label, LT, d, df);
  }
  
  public static String dateCompareLtEq(String label, Date d, DateFormat df)
  {
    return dateCompare(label, LTEQ, d, df);
  }

  public static String dateCompareGt(String label, Date d, DateFormat df)
  {
    return dateCompare(label, GT, d, df);
  }

  public static String dateCompareEq(String label, Date d, DateFormat df)
  {
    return dateCompare(label, EQ, d, df);
  }

  public static String dateCompareNotEq(String label,
    Date d, DateFormat df)
  {
    return dateCompare(label, NOTEQ, d, df);
  }

  /**
   * The numeric form writes the value bare; for example, longCompareGt("id", 5) gives "id > 5".
   */
  public static String longCompareEq(String label, long l)
  {
    return longCompare(label, EQ,  l);
  }
  
  public static String longCompareGt(String label, long l)
  {
    return longCompare(label, GT,  l);
  }

  public static String longCompareGtEq(String label, long l)
  {
    return longCompare(label, GTEQ,  l);
  }

  public static String longCompareLt(String label, long l)
  {
    return longCompare(label, LT,  l);
  }

  public static String longCompareLtEq(String label, long l)
  {
    return longCompare(label, LTEQ,  l);
  }

  public static String longCompareNotEq(String label, long l)
  {
    return longCompare(label, NOTEQ,  l);
  }

  /**
   * Each call returns a new formatter, so callers never share SimpleDateFormat state; tz decides
   * which wall-clock time a Date is written as.
   */
  public static DateFormat getDateFormat(TimeZone tz)
  {
    DateFormat df = new SimpleDateFormat(
      RIM_FORMAT);

    df.setTimeZone(tz);

    return df;
  }

  public static Date dateFromString(String dateString,
    DateFormat df) throws ParseException
  {
    // Throws ParseException when the text does not match df's pattern, so the input should be in
    // the format df writes.
    return df.parse(dateString);
 
  }
  
  protected static String dateCompare(String label, String operator,  Date d, DateFormat df)
  {
    // ORACLE picks which database syntax is used for the date literal.
    if(!ORACLE)
      return otherDateCompare(label, operator, d, df);
    else
      return oracleDateCompare(label, operator, d, df);
  }

  protected static String otherDateCompare(String label, String operator, Date d, DateFormat df)
  {
    StringBuffer sb = new StringBuffer(label);

    sb.append(" ");
    sb.append(operator);
    sb.append(" ");

    // The formatted date is wrapped in single quotes as a string literal, giving for example
    // "start >= '<formatted date>'".
    sb.append(SQuote);
    sb.append(df.format(d));
    sb.append(SQuote);

    return sb.toString();
  }
  
  protected static String oracleDateCompare(String label, String operator, Date d, DateFormat df)
  {
    StringBuffer sb = new StringBuffer(label);

    sb.append(" ");
    sb.append(operator);
    sb.append(" ");

    // The to_date pattern mirrors RIM_FORMAT, so df must write that format, as the formatters from
    // getDateFormat do, or the database will reject or misread the text.
    sb.append("to_date('");
    sb.append(df.format(d));
    sb.append("', 'YYYY.MM.DD HH24:MI:SS')");

    return sb.toString();
  }

  public static String longCompare(String label, String operator, long l)
  {
    StringBuffer sb = new StringBuffer(label);

    sb.append(" ");
    sb.append(operator);
    sb.append(" ");

    // Appended as a decimal number without quotes; a negative value keeps its minus sign.
    sb.append(l);

    return sb.toString();

  }
  
}
