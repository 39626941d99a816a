/*
 * Supplies a ListResourceBundle that maps icon keys to ImageIcons built from GIF files under the
 * navigator icons path. The whole contents table is built during class initialization, with each
 * entry calling loadImageIcon. loadImageIcon resolves the file through NavigatorDialogBase's
 * Class.getResource, caching that class in navigatorDialogBaseClass on first use.
 */
package com.syrerio.apm.common.util.navigator;

import java.net.URL;
import java.util.ListResourceBundle;

import javax.swing.ImageIcon;

//begin class NavigatorResources
public class NavigatorResources
		extends ListResourceBundle
{

	public static final String bin_copyright =
			"\n\n"
					+ "Licensed Materials - Property of Northwind Software \n"
					+ "5698-SWD \n"
					+ "(C)Copyright Northwind Software 2000, 2002 All Rights Reserved. \n"
					+ "US Government Users Restricted Rights - Use, duplication or \n"
					+ "disclosure restricted by GSA ADP Schedule Contract with Northwind Software."
					+ "\n\n";

	/**
	 * Each row pairs a key with its icon, so a lookup such as getObject("taskIcon") returns the
	 * ImageIcon. Every icon is read when this class first initializes, not when it is requested.
	 */
	static final Object[][] contents =
	{
		{"tmrIcon", loadImageIcon("/com/syrerio/apm/common/util/navigator/icons/tmr.gif")},
		{"regionIcon", loadImageIcon("/com/syrerio/apm/common/util/navigator/icons/region.gif")},
		{"profileIcon",loadImageIcon("/com/syrerio/apm/common/util/navigator/icons/profile.gif") },
		{ "profileDatalessIcon",loadImageIcon("/com/syrerio/apm/common/util/navigator/icons/profile_dataless.gif")},
		{ "spbuildedIcon", loadImageIcon("/com/syrerio/apm/common/util/navigator/icons/spbuilded.gif")},
		{ "spemptyIcon", loadImageIcon("/com/syrerio/apm/common/util/navigator/icons/spempty.gif")},
		{ "spopenIcon", loadImageIcon("/com/syrerio/apm/common/util/navigator/icons/spopen.gif")},
		{ "subscriberIcon",loadImageIcon( "/com/syrerio/apm/common/util/navigator/icons/subscriber.gif")},
		{ "taskLibraryIcon", loadImageIcon("/com/syrerio/apm/common/util/navigator/icons/taskLibrary.gif") },
		{ "taskIcon",loadImageIcon( "/com/syrerio/apm/common/util/navigator/icons/task.gif")},
		{ "endpointIcon", loadImageIcon("/com/syrerio/apm/common/util/navigator/icons/endpoint.gif") },
		{ "invIcon", loadImageIcon("/com/syrerio/apm/common/util/navigator/icons/inv_icon.gif") },
		{ "groupIcon", loadImageIcon("/com/syrerio/apm/common/util/navigator/icons/group.gif") },
		{ "managedNodeIcon", loadImageIcon("/com/syrerio/apm/common/util/navigator/icons/managednode.gif") }
	};

	private static ImageIcon loadImageIcon(String res)
	{
		// The leading slash makes getResource resolve the path from the classpath root rather than
		// relative to the package. The cached field has no initializer of its own, so the value
		// stored here while contents is being built is not reset afterwards.
		URL u = ((navigatorDialogBaseClass == null) ?
				(navigatorDialogBaseClass = loadClass("com.syrerio.apm.common.util.navigator.NavigatorDialogBase")) :
				navigatorDialogBaseClass).getResource(res);
		return new ImageIcon(u);
	}

	// cached class used to resolve the icon resources
	static Class navigatorDialogBaseClass;
	/**
	 * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError, so loadImageIcon can
	 * call it inside the static contents initializer.
	 */
	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		} catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public Object[][] getContents()
	{
		// Returns the static array itself, which ListResourceBundle reads to build its key lookup.
		return contents;
	}

}
//end class NavigatorResources
