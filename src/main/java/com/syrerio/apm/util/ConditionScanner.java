/*
 * Splits the characters of a Reader into tokens for condition expressions: parentheses, the
 * percent sign, commas, runs of word characters, and single stray characters. Words are marked as
 * operators (AND, OR), as functions (a fixed set of two-letter names) or as plain identifiers, and
 * all-digit words also carry their numeric value. One character of lookahead lives in next_char_,
 * primed by init() during construction; each nextToken() call uses it and leaves the following
 * character ready. After each nextToken() call, callers read the result through ttype(), sval()
 * and nval(), which keep their values until the next call.
 */
package com.syrerio.apm.util;

import com.syrerio.apm.model.ActivityPlanChecker;

import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;

class ConditionScanner {

  /**
   * Each token type is a distinct bit so one word token can carry several at once, such as
   * identifier plus number; test with a bitwise AND, not equality.
   */
  public static int TT_EOF = 1;
  public static int TT_NONE = 1 << 1;
  public static int TT_NUMBER = 1 << 2;
  public static int TT_LPAREN = 1 << 3;
  public static int TT_RPAREN = 1 << 4;
  public static int TT_PERCENTAGE = 1 << 5;
  public static int TT_COMMA = 1 << 6;
  public static int TT_OPERATOR = 1 << 7;
  public static int TT_IDENTIFIER = 1 << 8;
  public static int TT_FUNCTION = 1 << 9;
  
  private int ttype_ = 0;
  /**
   * Only overwritten when a word is all digits, so it keeps the last number seen; read it only
   * when ttype() has the TT_NUMBER bit.
   */
  private int nval_ = -1;
  private String sval_ = "";
  protected Reader rd_ = null;
  /**
   * One-character lookahead; -1 is Reader.read's end-of-stream value.
   */
  protected int next_char_ = -1;
  /**
   * Keys are uppercase and lookups upper-case the word, so "and" and "And" both match.
   */
  protected Hashtable reservedSymbols_ = new Hashtable();
  
  public ConditionScanner(Reader rd) throws Exception {
    rd_ = rd;
    init();
  }
  
  protected void advance() throws IOException {
    next_char_ = rd_.read();
  }
  
  public void init() throws IOException {
    reservedSymbols_.put("AND", new Integer(TT_OPERATOR));
    reservedSymbols_.put("OR", new Integer(TT_OPERATOR));
    reservedSymbols_.put("SA", new Integer(TT_FUNCTION));
    reservedSymbols_.put("CA", new Integer(TT_FUNCTION));
    reservedSymbols_.put("FA", new Integer(TT_FUNCTION));
    reservedSymbols_.put("ST", new Integer(TT_FUNCTION));
    reservedSymbols_.put("CT", new Integer(TT_FUNCTION));
    reservedSymbols_.put("FT", new Integer(TT_FUNCTION));
    reservedSymbols_.put("SD", new Integer(TT_FUNCTION));
    reservedSymbols_.put("CD", new Integer(TT_FUNCTION));
    reservedSymbols_.put("FD", new Integer(TT_FUNCTION));
    // Primes the lookahead; without it the first nextToken() would see -1 and report end of input
    // at once.
    advance();
  }

  public int ttype() {
    return ttype_;
  }
  
  public int nval() {
    return nval_;
  }
  
  public String sval() {
    return sval_;
  }
  
  public int nextToken() throws IOException {
    while (true) {
      switch(next_char_) {
        case -1:
          ttype_ = TT_EOF;
          return ttype_;
        // Blanks produce no token: the loop advances and tests the next character.
        case ' ':
        case '\t':
          advance();
          break;
        case '(':
          ttype_ = TT_LPAREN;
          sval_ = (new Character((char) next_char_)).toString();
          advance();
          return ttype_;
        case '%':
          ttype_ = TT_PERCENTAGE;
          sval_ = (new Character((char) next_char_)).toString();
          advance();
          return ttype_;          
        case ')':
          ttype_ = TT_RPAREN;
          sval_ = (new Character((char) next_char_)).toString();
          advance();
          return ttype_;
        case ',':
          ttype_ = TT_COMMA;
          sval_ = (new Character((char) next_char_)).toString();
          advance();
          return ttype_;
        default:
          boolean isnumber = true;
          int val = 0;
          // A character outside both sets becomes a one-character TT_NONE token and is consumed,
          // so scanning still moves forward.
          if (!(Character.isUnicodeIdentifierPart((char) next_char_) ||
                ActivityPlanChecker.isValidChar((char) next_char_))) {
            ttype_ = TT_NONE;
            sval_ = (new Character((char) next_char_)).toString();
            advance();
            return ttype_;
          }          
          sval_ = "";
          // word or number
          ttype_ = TT_IDENTIFIER;
          while (true) {
            // Once any non-digit appears, isnumber stays false, so "12a" is an identifier without
            // TT_NUMBER; for "305", val goes 3, 30, 305.
            isnumber = isnumber && next_char_ >= '0' && next_char_ <= '9';
            if (isnumber)
              val = val * 10 + (next_char_ - '0');
            sval_ = sval_ + (new Character((char) next_char_)).toString();
            advance();
            if (!(Character.isUnicodeIdentifierPart((char) next_char_) ||
                  ActivityPlanChecker.isValidChar((char) next_char_)))
              break;
          }  
          Integer i = null;          
          // For "and", the key is "AND", giving TT_IDENTIFIER|TT_OPERATOR = 256|128 = 384.
          if ((i = (Integer) reservedSymbols_.get(sval_.toUpperCase())) != null)
            ttype_ = ttype_ | i.intValue();
          else
            ttype_ = ttype_ | TT_IDENTIFIER;
          // For "42", ttype becomes 256|4 = 260 and nval becomes 42.
          if (isnumber) {
            ttype_ = ttype_ | TT_NUMBER;
            nval_ = val;
          }
          return ttype_;
      }
    }
  }
  
}
