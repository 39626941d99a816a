/*
 * Supplies URLJarStreamHandler only for the "jar" protocol and returns null for every other
 * protocol, leaving those to the default handlers.
 */
package com.syrerio.apm.util;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

class JarURLStreamHandlerFactory implements URLStreamHandlerFactory {
    public URLStreamHandler createURLStreamHandler(String protocol) {
        if (!protocol.equals("jar"))
            return null;
        else   {
	    return new URLJarStreamHandler();
        }
    }
}
