/*
 * Keeps a role's granted actions in a growable list; subclass constructors fill it with addAction
 * and check answers whether an action is held.
 */
package com.syrerio.apm.util.policy;

import java.util.Vector;

/** Role
 *  Actual implementation of a role.
 */
public class Role
{
	public static final String bin_copyright = "\n\n" + "Licensed Materials - Property of IBM \n5698-SWD \n"+ "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+ "US Government Users Restricted Rights - Use, duplication or \n"+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
	private Vector actionVector = new Vector();
	public void addAction (String action)
	{
		// Duplicates are kept, so an action added twice needs two removeAction calls to drop it.
		actionVector.addElement(action);
	}
	public void removeAction (String action)
	{
		for (int i=0; i<actionVector.size(); i++)
		{
			String tmp = (String) actionVector.elementAt(i);
			// Matches by reference (==); an equal string built at run time does not match an
			// ActionForRole constant.
			if (tmp == action)
			{
				actionVector.removeElementAt(i);
				break;
			}
		}
	}
	public boolean check (String action)
	{
		for (int i=0; i<actionVector.size(); i++)
		{
			String tmp = (String) actionVector.elementAt(i);
			if (tmp == action)
			{
				return true;
			}
		}
		return false;
	}
}
