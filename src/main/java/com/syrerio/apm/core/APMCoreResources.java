package com.syrerio.apm.core;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Class that provides resource information
 * <p>
 * This class provides a single repository to access the resources
 * that are used by the Impact Manager.  This is based on the Java
 * ResourceBundle APIs.
 * <p>
 * Use
 * <code>
 * APMCoreResources.getString("resource_key");
 * </code> to obtain any value of interest
 *
 * @see java.util.ResourceBundle
 *
 */
public class APMCoreResources implements ResourceConstants
{
    public static final String bin_copyright =
        "\n\nLicensed Materials - Property of IBM \n" +
        "5698-SWD \n" +
        "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with " +
        "IBM Corporation.\n\n";

    /**
     * The CoreResources are accessed as a <I>singleton</I>.
     */
    private static ResourceBundle resourceBundle = null;

    /**
     * Get the resource bundle.
     *
     * @return the core resource bundle, or null if it cannot be found.
     */
    public synchronized static ResourceBundle getResourceBundle()
    {
        // The bundle is loaded once, on first use, and synchronization keeps concurrent callers
        // from loading it twice. A missing bundle leaves the field null, so every later call tries
        // to load it again.
        if (resourceBundle == null)
        {
            try
            {
                resourceBundle =
                    ResourceBundle.getBundle(
					    "com.syrerio.apm.core.CoreResources");
            }
            catch (MissingResourceException e)
            {
				resourceBundle = null;
            }
        }

        return resourceBundle;
    }

    /**
     * Get a string resource from a specific resource bundle.
     *
     * If the key is not found in the resource bundle, or the bundle is
     * null, then the key is returned as the value of the message.
     *
     * @param bundle the bundle to search.
     * @param key the key having a specified value.
     *
     * @return the value of the key, the key if not found, or null if the key is null.
     */
    public static String getString(ResourceBundle bundle, String key)
    {
		String value;
		try
		{
			if (key == null)
			{
				value = null;
			}
			else if (bundle == null)
			{
				// Falling back to the key lets callers show something readable when the bundle is
				// absent.
				value = key;
			}
			else
			{
				value = bundle.getString(key);
			}
		}
		catch (MissingResourceException e)
		{
			value = key;
		}
		return value;
	}

    /**
     * Get an object resource for a specific key.
     *
     * @param key the key having a specified value.
     *
     * @return the object referenced by key.
     */
	public static Object getResource(String key)
	{
		// Unlike getString, this has no fallback: a missing bundle throws NullPointerException and
		// a missing key throws MissingResourceException.
		return getResourceBundle().getObject(key);
	}

	public static Object[] getResourceArray(String key)
	{
		// The stored object must be an Object array, or the cast throws ClassCastException.
		return (Object[])getResource(key);
	}

    /**
     * Get a string resource from the core resource bundle.
     *
     * If the key is not found in the resource bundle, then the key is
     * returned as the value of the message.
     *
     * @param key the key having a specified value.
     *
     * @return the value of the key or the key if not found.
     */
	public static String getString(String key)
	{
		return getString(getResourceBundle(),key);
	}
}
