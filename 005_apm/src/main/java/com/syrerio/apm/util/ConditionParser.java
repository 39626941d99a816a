package com.syrerio.apm.util;

import java.io.StringReader;
import java.util.Vector;

/**
 * This class implements a simple syntax parser for a condition string.
 *
 * Using this class is really simple: just create a new object associated to the
 * Condition string and then invoke the <code>parse()</code> method. If
 * the syntax of the string is OK you can get an Reverse Polish Notation (RPN)
 * translation of the string invoking the <code>getRPN()</code> method
 * and getting a list of the actitivied involved invoking the
 * <code>getActivities()</code> method. If the syntax of the string is not
 * correct, the <code>parse()</code> method issues an exception.
 *
 * The condition string should be composed as follows (using EBNF formalism):
 *
 * <code>
 *
 *      SIMPLE = FUNCTION LPAR IDENT [COMMA PERC] RPAR
 *      EXPR = { AND | OR } SIMPLE
 *      CONDITION = SIMPLE { EXPR }
 *  </code>
 *
 * where:
 *
 * - <code>SIMPLE</code> is a simple boolean expression
 *
 * - <code>EXPR</code> represents a sequence of <code>SIMPLE</code>s wich
 * can be in AND or OR with each other
 *
 * - <code>COMMA</code> is ","
 *
 * - <code>PERC</code> is an integer value between 0 and 100 followed by "%"
 */
public class ConditionParser {

    public static final String bin_copyright = "\n\n"
            + "Licensed Materials - Property of IBM \n"
            + "5698-SWD \n"
            + "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

    /**
     * Simple main to test the <class>ConditionParser</class> methods 
     * @throws Exception
     */
    public static void main(String[] args) throws Exception {

        String s = "";
        if (args.length > 0)
            s = args[0];
        else
            s = "SA(pippo) AND CA(gino,12%)";

        ConditionParser cp = new ConditionParser(s);

        try {
            cp.parse();
            System.out.println("The condition string is syntactically correct");
            System.out.println("The RPN translation of the string is: "
                    + cp.getRPN());
            System.out.println(
                    "Activities: "
                    +
                    cp.getActivities().toString());
        } catch (Exception e) {
            System.out.println("Error parsing the string: " + e.getMessage());
        }

    }

    /**
     * New parser class instance with condition string
     *
     * @param condition String
     * @exception NullPointerException
     */
    public ConditionParser(String condition) {
        if (condition == null)
            throw new NullPointerException("Null condition string");

        condition_ = condition;
        rpn_ = "";
    }

    /**
     * isConditionParsed
     *
     * @return boolean
     */
    public boolean isConditionParsed() {
        return parsed_;
    }

    /**
     * getCondition
     *
     * @return String
     */
    public String getCondition() {
        return condition_;
    }

    /**
     * getActivities
     *
     * @return Vector (contains String instances)
     */
    public Vector getActivities() {
        return activities_;
    }

    /**
     * getRPN
     *
     * @return String
     */
    public String getRPN() {
        return rpn_;
    }

    /**
     * getConditionType
     *
     * @return a combination of: COND_ALL, COND_GW, COND_TGT
     */
    public int getConditionType() {
        return conditionType_;
    }

    /**
     * parse
     *
     * @exception Exception
     */
    public void parse() throws Exception {
        // Only the condition type is reset. Calling parse again appends to the previous RPN string
        // and activity list.
        conditionType_ = 0;
        sc_ = new ConditionScanner(new StringReader(condition_));
        lookahead_ = sc_.nextToken();
        condition();
        // Token types are bit flags, tested with a mask. Input left over after a complete
        // condition is a syntax error.
        if ((lookahead_ & ConditionScanner.TT_EOF) == 0)
            throw new Exception("Syntax error");
        parsed_ = true;
    }

    /**
     * condition
     * @throws Exception
     */
    private void condition() throws Exception {
        simple();
        expr();
    }

    /**
     * simple
     *
     */
    private void simple() throws Exception {
        // A parenthesised sub-condition is also accepted, which allows nesting beyond the grammar
        // above.
        if ((lookahead_ & ConditionScanner.TT_LPAREN) != 0) {
            match(ConditionScanner.TT_LPAREN);
            condition();
            match(ConditionScanner.TT_RPAREN);
        } else
            term();
    }

    /**
     * term
     *
     */
    private void term() throws Exception {
        if ((lookahead_ & ConditionScanner.TT_FUNCTION) != 0) {
            // The function name is upper-cased for the RPN and the type check. Every other token
            // is appended exactly as scanned.
            String function = sc_.sval().toUpperCase();
            rpn_ += function;
            setConditionType(function);
            match(ConditionScanner.TT_FUNCTION);
            rpn_ += sc_.sval();
            match(ConditionScanner.TT_LPAREN);
            rpn_ += sc_.sval();
            // An activity named twice is added twice.
            activities_.addElement(sc_.sval());
            match(ConditionScanner.TT_IDENTIFIER);

            if ((lookahead_ & ConditionScanner.TT_RPAREN) != 0) {
                rpn_ += sc_.sval();
                match(ConditionScanner.TT_RPAREN);
            } else {
                // COMMA
                rpn_ += sc_.sval();
                match(ConditionScanner.TT_COMMA);
                // NUMBER
                rpn_ += sc_.sval();

                /*
                 * Integer.parseInt throws java.lang.NumberFormatException
                 * if the value is not a number
                 */
                if ((Integer.parseInt(sc_.sval()) < 0) || (Integer.parseInt(sc_.sval()) > 100))
                    throw new Exception("Invalid percentage value");

                match(ConditionScanner.TT_NUMBER);
                // PERC
                rpn_ += sc_.sval();
                match(ConditionScanner.TT_PERCENTAGE);
                // RPAREN
                rpn_ += sc_.sval();
                match(ConditionScanner.TT_RPAREN);
            }
            // Every term ends with a space. For example, "SA(pippo) AND CA(gino,12%)" becomes
            // "SA(pippo) CA(gino,12%) AND ".
            rpn_ += " ";
        } else
            error();
    }

    /**
     * expr
     *
     */
    private void expr() throws Exception {
        // Each operator is emitted right after its right operand, so AND and OR have equal
        // precedence and group left to right: "A OR B AND C" becomes "A B OR C AND".
        if ((lookahead_ & ConditionScanner.TT_OPERATOR) != 0) {
            String operator = sc_.sval();
            match(ConditionScanner.TT_OPERATOR);
            simple();
            rpn_ += operator.toUpperCase() + " ";
            expr();
        }
    }

    /**
     * error
     *
     */
    private void error() throws Exception {
        throw new Exception("Syntax Error");
    }

    /**
     * match
     *
     * @param token
     */
    private void match(int token) throws Exception {
        // Advances only when the lookahead carries the expected bit; otherwise parsing stops with
        // "Syntax Error".
        if ((lookahead_ & token) != 0)
            lookahead_ = sc_.nextToken();
        else
            error();
    }

    /**
     * Bits accumulate across terms, so a mixed condition sets several flags. ST, CT, FT and any
     * unlisted name all count as COND_TGT.
     */
    private void setConditionType(String function) {
        if ((function.equals(ConditionParser.SA_TOKEN))
                || (function.equals(ConditionParser.CA_TOKEN))
                || (function.equals(ConditionParser.FA_TOKEN)))

            conditionType_ |= COND_ALL;

        else if (
                (function.equals(ConditionParser.SG_TOKEN))
                || (function.equals(ConditionParser.CG_TOKEN))
                || (function.equals(ConditionParser.FG_TOKEN)))

            conditionType_ |= COND_GW;
        else
            conditionType_ |= COND_TGT;
    }

    private boolean parsed_ = false;
    private String condition_ = null;
    private String rpn_ = null;
    private Vector activities_ = new Vector();
    private int conditionType_ = 0;
    private ConditionScanner sc_ = null;
    private int lookahead_ = ConditionScanner.TT_EOF;

    /*
     * Set when the condition uses SA, CA or FA
     */
    public final static int COND_ALL = 0x1;
    /*
     * Set when the condition uses SD, CD or FD
     */
    public final static int COND_GW = 0x2;
    /*
     * Set when the condition uses any other function
     */
    public final static int COND_TGT = 0x4;
    /*
     * Tokens
     */
    final static String AND_TOKEN = "AND";
    final static String OR_TOKEN = "OR";
    final static String SA_TOKEN = "SA";   
    final static String CA_TOKEN = "CA";
    final static String FA_TOKEN = "FA";
    final static String ST_TOKEN = "ST";
    final static String CT_TOKEN = "CT";
    final static String FT_TOKEN = "FT";
    final static String SG_TOKEN = "SD";
    final static String CG_TOKEN = "CD";
    final static String FG_TOKEN = "FD";
}
