package com.syrerio.apm.util;

import java.io.StringReader;
import java.util.Vector;

/**
 * Recursive-descent parser for strings such as "SA(x) AND CA(y,50%)". Grammar: condition = simple
 * expr; simple = "(" condition ")" | term; term = FUNCTION "(" IDENTIFIER ["," NUMBER "%"] ")";
 * expr = [OPERATOR simple expr]. While parsing it builds the RPN string and collects activity
 * identifiers.
 */
public class ConditionParser
{

   /**
    * Copyright information for the binary.
    */
   public static final String bin_copyright = '\n'
         + "\nLicensed Materials - Property of Example Vendor \n5698-SWD \n(C)Copyright Example Vendor 2000, 2004 All Rights Reserved. "
         + "\nUS Government Users Restricted Rights - Use, duplication or "
         + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor."
         + '\n' + '\n';

   /**
    * Parser test method.
    */
   public static void main(String[] args) throws Exception
   {
      String s = "";
      if (args.length > 0)
      {
         s = args[0];
      }
      else
      {
         s = "SA(pippo) AND CA(gino,12%)";
      }
      ConditionParser cs = new ConditionParser(s);
      try
      {
         cs.parse();
         System.out.println("The condition string is syntactically correct");
         System.out
               .println("The RPN translation of the string is: " + cs.getRPN());
         System.out.println("Activities: "
               + cs.getActivities().toString());
      }
      catch (Exception ex)
      {
         System.out.println("Error parsing the string: " + ex.getMessage());
      }

   }

   /**
    * Creates a new parser and sets the given string to be evaluated.
    */
   public ConditionParser(String condition)
   {
      if (condition == null)
      {
         throw new NullPointerException("Null condition string");
      }
      condition_ = condition;
      rpn_ = "";
   }

   /**
    * Returns true if the condition string has been parsed, false otherwise.
    */
   public boolean isConditionParsed()
   {
      return parsed_;
   }

   /**
    * Return a reference to the String holding the condition string.
    */
   public String getCondition()
   {
      return condition_;
   }

   /**
    * Returns the list of activity identifiers mentioned in the condition.
    * The list contains String elements (one for each activity mentioned in the
    * conditional expression).
    * For instance, if the condition was "SA(first) AND SA(second)", then the return
    * value would be the vector <first, second>.
    */
   public Vector getActivities()
   {
      return activities_;
   }

   /**
    * Returns the list of activity identifiers mentioned in the condition
    * and conditioned by a depot (SD, CD or FD functions).
    * The list contains String elements (one for each such activity mentioned in the
    * conditional expression).
    * For instance, if the condition was "SD(first) AND SA(second)", then the return
    * value would be the vector <first>.
    */
   public Vector getActivitiesCondByDepot()
   {
      return activities_conditioned_by_depot_;
   }

   /**
    * Returns the Reverse Polish Notation (RPN) view of the condition.
    */
   public String getRPN()
   {
      return rpn_;
   }

   /**
    * Returns a code indicating the type of the conditional expression.
    * Returns 0 if there is no any condition tests for the given expression.
    * Returns a combination of the following bitmask values:
    * COND_ALL:  there are conditions with FA, CA or SA functions.
    * COND_GW:   there are conditions with CD, SD or FD functions.
    * COND_TGT:  there are conditions with any other function, like FT, CT or ST.
    */
   public int getConditionType()
   {
      return conditionType_;
   }

   /**
    * Parses the condition string. Throws an exception if the string is syntactically
    * incorrect.
    */
   public void parse() throws Exception
   {
      // reset the condition type
      conditionType_ = 0;
      // start the parsing
      sc_ = new ConditionScanner(new StringReader(condition_));
      // Only conditionType_ is reset here. rpn_ and both activity vectors keep what earlier calls
      // added, including partial results of a failed parse, and parsed_ stays false after a
      // failure.
      lookahead_ = sc_.nextToken();
      condition();
      // After the top-level condition the input must be exhausted, so "SA(a) SA(b)" stops after
      // the first term and is rejected here.
      if ((lookahead_ & ConditionScanner.TT_EOF) == 0)
      {
         throw new Exception("Syntax error");
      }
      // if no exceptions, condition was parsed
      parsed_ = true;
   }

   /* ---------------- Private methods -----------------------------------------*/

   private void condition() throws Exception {
      simple();
      expr();
   }

   private void simple() throws Exception {
      // lookahead_ is a set of token type bits from the scanner, so every test masks with &
      // instead of comparing.
      if ((lookahead_ & ConditionScanner.TT_LPAREN) != 0) {
         match(ConditionScanner.TT_LPAREN);
         condition();
         match(ConditionScanner.TT_RPAREN);
      }
      else {
         term();
      }
   }

   private void term() throws Exception {
      if ((lookahead_ & ConditionScanner.TT_FUNCTION) != 0) {
         String s = sc_.sval();
         // upper case, to obtain case insensitive function types
         s = s.toUpperCase();
         // Function names are uppercased, so "sa(x)" and "SA(x)" classify and print alike;
         // identifiers keep their case.
         rpn_ += s;
         // set the return type
         setConditionType(s);
         match(ConditionScanner.TT_FUNCTION);
         rpn_ += sc_.sval();
         match(ConditionScanner.TT_LPAREN);
         rpn_ += sc_.sval();
         // Every occurrence is added, so an activity named twice appears twice.
         activities_.addElement(sc_.sval());
         // if it is a depot
         if( (s.compareTo(SG_TOKEN)==0) ||
               (s.compareTo(CG_TOKEN)==0) ||
               (s.compareTo(FG_TOKEN)==0) ) {
            activities_conditioned_by_depot_.addElement(sc_.sval());
         }
         match(ConditionScanner.TT_IDENTIFIER);
         // A term is either FN(id) or FN(id,N%).
         if ((lookahead_ & ConditionScanner.TT_RPAREN) != 0) {
            rpn_ += sc_.sval();
            match(ConditionScanner.TT_RPAREN);
         }
         else {
            rpn_ += sc_.sval();
            match(ConditionScanner.TT_COMMA);
            // The number is checked before it is matched, while sval() still holds its text.
            // Values outside 0 to 100 inclusive are rejected, and text that is not an int throws
            // NumberFormatException.
            rpn_ += sc_.sval();
            // check if the percentage is in the range [0-100]
            if( (Integer.parseInt(sc_.sval())<0) || (Integer.parseInt(sc_.sval())>100) )
               throw new Exception("Invalid percentage value");
            match(ConditionScanner.TT_NUMBER);
            rpn_ += sc_.sval();
            match(ConditionScanner.TT_PERCENTAGE);
            rpn_ += sc_.sval();
            match(ConditionScanner.TT_RPAREN);
         }
         rpn_ += " ";
      }
      else
      {
         error();
      }
   }

   private void expr() throws Exception
   {
      if ((lookahead_ & ConditionScanner.TT_OPERATOR) != 0)
      {
         String s = sc_.sval();
         match(ConditionScanner.TT_OPERATOR);
         // Operators have no precedence. Each one is appended after its right operand, so "SA(a)
         // OR SA(b) AND SA(c)" yields a, b, OR, c, AND, which means (a OR b) AND c. Parentheses
         // are the only grouping.
         simple();
         rpn_ += (s.toUpperCase() + " ");
         expr();
      }
   }

   private void error() throws Exception
   {
      throw new Exception("Syntax Error");
   }

   private void match(int t) throws Exception
   {
      if ((lookahead_ & t) != 0)
      {
         lookahead_ = sc_.nextToken();
      }
      else
      {
         error();
      }
   }

   private void setConditionType(String functionType)
   {
      // Bits accumulate over all terms; "SA(x) AND SD(y)" gives COND_ALL | COND_GW = 3. Any
      // unrecognized function name counts as COND_TGT.
      if (functionType.equals(SA_TOKEN) || functionType.equals(CA_TOKEN)
            || functionType.equals(FA_TOKEN))
         conditionType_ |= COND_ALL;
      else if (functionType.equals(ST_TOKEN) || functionType.equals(CT_TOKEN)
            || functionType.equals(FT_TOKEN))
         conditionType_ |= COND_TGT;
      else if (functionType.equals(SG_TOKEN) || functionType.equals(CG_TOKEN)
            || functionType.equals(FG_TOKEN))
         conditionType_ |= COND_GW;
      else
         conditionType_ |= COND_TGT;

   }

   /* ---------------- Private members -----------------------------------------*/
   private boolean parsed_ = false;

   private String condition_ = null;

   private String rpn_ = null;

   private Vector activities_ = new Vector();

   private Vector activities_conditioned_by_depot_ = new Vector();

   private int conditionType_ = 0;

   private ConditionScanner sc_ = null;

   private int lookahead_ = ConditionScanner.TT_EOF;

   // condition types
   public static final int COND_ALL = 1;

   /**
    * The values are distinct bits so they can be combined with |.
    */
   public static final int COND_GW = 2;

   public static final int COND_TGT = 4;

   /* ---------------- Keywords ------------------------------------------------*/
   // RPN operators
   static final String AND_TOKEN = "AND";

   static final String OR_TOKEN = "OR";

   // condition tests
   static final String SA_TOKEN = "SA";

   static final String CA_TOKEN = "CA";

   static final String FA_TOKEN = "FA";

   static final String ST_TOKEN = "ST";

   static final String CT_TOKEN = "CT";

   static final String FT_TOKEN = "FT";

   static final String SG_TOKEN = "SD";

   static final String CG_TOKEN = "CD";

   static final String FG_TOKEN = "FD";
}
