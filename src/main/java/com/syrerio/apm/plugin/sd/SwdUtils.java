package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.util.Trace;
import com.syrerio.framework.SysAdmin.PolicyRegion;
import com.syrerio.framework.SysAdmin.PolicyRegionInfo;
import com.syrerio.framework.SysAdminException.ExEntryNotFound;
import com.syrerio.framework.TMF_CCMS.ProfileBase;
import com.syrerio.framework.TMF_Mdist2.Property;
import com.syrerio.framework.runtime.AnyImpl;
import com.syrerio.framework.runtime.Orb;
import com.syrerio.framework.tas.Dir;
import com.syrerio.sd.SWDManager.Swdmgr;
import com.syrerio.sd.SWDManager.SwdmgrHelper;
import com.syrerio.sd.SoftwarePackage.SpoHelper;

import org.omg.CORBA.Any;

/**
SwdUtils contains utilities for the Software Distribution plug-in
*/
public final class SwdUtils
{
	///////////////////////////////////////////////////////////////////
	// bin_copyright
	///////////////////////////////////////////////////////////////////
	public final static String bin_copyright =
	  "\n\nLicensed Materials - Property of Example Vendor \n" + "5698-SWD \n" +
	  "(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n" +
	  "US Government Users Restricted Rights - Use, duplication or \n" +
	  "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	
	/**
	 * Resource type names used for the Dir lookups below.
	 */
	private static String TMR_RESOURCE_SWD_MANAGER = "SWDManager";
	private static String TMR_RESOURCE_SOFTWARE_PACKAGE = "SoftwarePackage";

	
	/**
	Returns the PolicyRegion of a SW package
	@param spName The name of the software package
	@return A PolicyRegion value or null if the SW package does not exist or if
	no policy region is attached to the package, or some error occurs during the
	search 
	*/
	public static PolicyRegion getPolicyRegionFromSpo(String spName)
	{
		// Entry and exit are traced at level 4, errors at level 2.
		trace.trace(4, "SwdUtils: getPolicyRegionFromSpo <<<<< ENTRY");
		PolicyRegion pr = null;
		try
		{
			Orb orb = (Orb) Orb.init();
			// Any lookup or cast failure other than ExEntryNotFound falls to the Throwable handler
			// and yields null.
			ProfileBase pb = (ProfileBase) SpoHelper.narrow(Dir.getDir().lookupInstance(TMR_RESOURCE_SOFTWARE_PACKAGE, spName));
			PolicyRegionInfo pri = (PolicyRegionInfo) pb.profile_organizer();
			pr = pri.get_policy_region();
		}
		catch (ExEntryNotFound ee)
		{
			trace.trace(2, "SwdUtils: getPolicyRegionFromSpo exception: " + ee.getMessage());
			// A missing package returns here without the EXIT trace or a stack trace.
			return null;
		}
		catch (Throwable t)
		{
			// Other failures are logged with a stack trace, then fall through to return a null pr.
			trace.trace(2, "SwdUtils: getPolicyRegionFromSpo exception: " + t.getMessage());
			trace.printStackTrace(2, "SwdUtils: getPolicyRegionFromSpo exception", t);
		}
		trace.trace(4, "SwdUtils: getPolicyRegionFromSpo <<<<< EXIT");
		return pr;
	}
	
	
	/**
	Returns the actual own Swdmgr object
	@return The actual own Swdmgr object or null if an error
	occurs during the resolution
	*/
	private static Swdmgr getSWDManagerObject()
	{
		trace.trace(4, "SwdUtils: getSWDManagerObject <<<<< ENTRY");
		Swdmgr swdmgr = null;
		try
		{
			Orb orb = (Orb) Orb.init();
			swdmgr = SwdmgrHelper.narrow(Dir.getDir().lookupInstance(TMR_RESOURCE_SWD_MANAGER));
		}
		catch (Throwable t)
		{
			trace.trace(2, "SwdUtils: getSWDManagerObject exception: " + t.getMessage());
			trace.printStackTrace(2, "SwdUtils: getSWDManagerObject exception", t);
		}
		trace.trace(4, "SwdUtils: getSWDManagerObject <<<<< EXIT");
		return swdmgr;
	}
		
	/**
	Returns the default values for the SW package passed as argument
	@param spName The name of the software package
	@return An Any object or null if no defaults are found
	or if an error occurs during the extraction
	*/
	public static Any getDefaultsForSpo(String spName)
	{
		trace.trace(4, "SwdUtils: getDefaultsForSpo <<<<< ENTRY");
		Any any = null;
		// Without a manager object the method returns null.
		Swdmgr swdmgr = getSWDManagerObject();
		if (swdmgr != null)
		{
			PolicyRegion pr = getPolicyRegionFromSpo(spName);
			Property[] pa = null;
			try
			{
				// If the defaults cannot be read, the method returns null at once and skips the
				// EXIT trace.
				pa = swdmgr.defaults_collection();
			}
			catch (Throwable t)
			{
				trace.trace(2, "SwdUtils: getDefaultsForSpo exception: " + t.getMessage());
				trace.printStackTrace(2, "SwdUtils: getDefaultsForSpo exception", t);
				return any;
			}
			if ( pr != null )
			{
				Orb orb = (Orb) Orb.init();
				// Region-specific entries are keyed by the stringified object reference of the
				// policy region.
				String prString = orb.object_to_string(pr);
				if (pa != null)
				{
					// The loop stops at the first matching key.
					for (int i = 0; (i < pa.length) && (any == null); i++)
					{
						if (pa[i].key != null)
						{
							if (prString.equals(pa[i].key))
							{
								any = pa[i].value;
								AnyImpl anyImpl = (AnyImpl)pa[i].value;
							}
						}
					}
				}
			}
			// The all-regions entry is used when the package has no region, or its region has no
			// entry of its own. Entries with a null key are skipped in both passes.
			if (any == null && pa != null)    // try with the defaults for all regions
			{
				for (int i = 0; (i < pa.length) && (any == null); i++)
				{
					if (pa[i].key != null)
					{
						if ("SW_DEFALLREGS".equals(pa[i].key)) any = pa[i].value;
					}
				}
			}
		}
		trace.trace(4, "SwdUtils: getDefaultsForSpo <<<<< EXIT");
		return any;
	}
		
	/**
	 * Declared after the methods, but set when the class is initialised, before any method here
	 * can run.
	 */
	private static Trace trace = new Trace("SwdUtils");
}
