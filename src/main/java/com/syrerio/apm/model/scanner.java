/*
 * Splits characters from a Reader into tokens: numbers, single punctuation characters,
 * one-character words and end of file. All fields are static, so every instance shares one reader
 * and one current token, and constructing a new scanner redirects all of them. Callers call
 * nextToken, then read ttype, and nval when a number was returned.
 */
package com.syrerio.apm.model;

import java.io.IOException;
import java.io.Reader;

class scanner {
    protected static int POS_ = 0;

    public static final int TT_NUMBER = -1;

    public static final int TT_EOF = -2;

    public static final int TT_WORD = -3;

    public static int ttype = 0;

    public static int nval = -1;

    protected static Reader rd_;

    /**
     * One-character lookahead holding the next unread character, or -1 at end of input; the
     * constructor fills it before the first nextToken.
     */
    protected static int next_char;

    public scanner(Reader rd) throws Exception {
        rd_ = rd;
        init();
    }

    protected static void advance() throws IOException {
        next_char = rd_.read();
    }

    public static void init() throws IOException {
        advance();
    }

    /**
     * Only ',', '/', '-' and '*' come back as their own character code; spaces and tabs are
     * skipped, and any other character, newlines and letters included, comes back as TT_WORD with
     * its text dropped. "12-5" gives TT_NUMBER with nval 12, then '-', then TT_NUMBER with nval 5,
     * then TT_EOF.
     */
    public static int nextToken() throws IOException {
        switch (next_char) {
        case ' ':
        case '\t': // skip white space
            advance();
            return nextToken();
        case ',':
        case '/':
        case '-':
        case '*':
            ttype = next_char;
            advance();
            return ttype;
        // End of input does not advance, so repeated calls keep returning TT_EOF.
        case -1: // eof
            ttype = TT_EOF;
            return TT_EOF;
        case '0':
        case '1':
        case '2':
        case '3':
        case '4':
        case '5':
        case '6':
        case '7':
        case '8':
        case '9': {
            int value = 0;
            // Digits accumulate in base ten; runs too long for an int wrap around silently.
            do {
                value *= 10;
                value += next_char - '0';
                advance();
            } while (next_char >= '0' && next_char <= '9');
            nval = value;
            return ttype = TT_NUMBER;
        }
        default: // everything else is text
            ttype = TT_WORD;
            advance();
            return ttype;
        }
    }

}
