package com.syrerio.apm.util;

import java.io.Reader;
import java.io.StreamTokenizer;

/**
 * APMStreamTokenizer. This class overwrites the
 * <code>java.io.StreamTokenizer</code> class just to
 * set-up the right parsing rules for the APM syntax.
 *
 * @see java.io.StreamTokenizer
 */
public class APMStreamTokenizer extends StreamTokenizer
{
	public static final String bin_copyright= "\n\nLicensed Materials - Property of Acme Holdings \n5698-SWD \n(C)Copyright Acme Holdings 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.\n\n"; 
    
	/**
	 * Creates an APMStreamTokenizer reading from a Reader
	 * 
	 * @param reader parsed input reader
	 */
	public APMStreamTokenizer(Reader reader)
	{
		super(reader);
	
		//--- perform the right settings for APM syntax
		resetSyntax();
		slashStarComments(false);
		slashSlashComments(false);
		// trap all words
		wordChars(160, 255);
		// Control characters, including tab, CR and LF, separate tokens. Space is made a word char
		// below, so it stays inside words.
		whitespaceChars(0, 31);
		/* assign the correct char to be a quote caracter */
		quoteChar('\"');
		// Quoted text comes back in sval, with ttype set to the quote char.
		quoteChar('\'');
		// don't consider the EOL as a significative token
		eolIsSignificant(false);
		wordChars('a', '~');
		wordChars('<', '^');
		wordChars('_', '_');
		wordChars('-', '-');
		// Covers '-' through ':' (dot, slash, digits). parseNumbers is not re-enabled after
		// resetSyntax, so numbers are words.
		wordChars('-', ':');
		wordChars('#', '&');
		wordChars('(', '+');
		wordChars('!', '!');
		wordChars(' ', ' ');
	}
}
