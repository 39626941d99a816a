/*
 * Contract for binary operators of an RPN condition: combine two evaluated operands into one
 * result, honouring the restart flag.
 */
package com.syrerio.apm.core;

interface RPNOpElement
{
	String bin_copyright = "\n\n" +
	"Licensed Materials - Property of Example Vendor \n" + 
	"5698-SWD \n" +
	"(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with Example Vendor." +
	"\n\n";
	
	public abstract RPNCompElement evaluate(RPNCompElement rpn1, RPNCompElement rpn2, 
			boolean restart);
		
}
