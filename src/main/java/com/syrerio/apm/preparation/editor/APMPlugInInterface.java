package com.syrerio.apm.preparation.editor;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Plug-in lists are exposed through raw collection types, so callers must cast the elements.
 */
public interface APMPlugInInterface {

	String bin_copyright =
"\n\nLicensed Materials - Property of Example Vendor \n5698-SWD "+
"\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. "+
"\nUS Government Users Restricted Rights - Use, duplication or "+
"\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * Returns a <code>Vector</code> with the plugins.
	 * 
	 * @return A <code>Vector</code> with the plugins
	 */
	public Vector getPlugInVector ();
	
	/**
	 * Returns the cardinal plug-ins keyed in a raw Hashtable; callers cast both keys and values.
	 */
	public Hashtable getCardinalPlugInHashtable();

}
