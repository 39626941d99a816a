package com.syrerio.apm.util;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Custom StreamHandler to handle the URL Connection of "jar:" protocol.
 */

class URLJarStreamHandler
					extends URLStreamHandler
{
	/**
	 * Every call creates a fresh JarURLConnection from this package for the given URL.
	 */
	protected URLConnection openConnection(URL jarURL)
	{
		return new JarURLConnection(jarURL);
	}
}
