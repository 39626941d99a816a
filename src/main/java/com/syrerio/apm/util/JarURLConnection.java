/*
 * Reads one entry from a jar or zip archive named in a URL of the form "...!/entry". connect does
 * nothing, and the archive is opened only when a stream is requested. Closing that stream also
 * closes the archive.
 */
package com.syrerio.apm.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownServiceException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class JarURLConnection extends URLConnection {
    private String jarFile;
    private String resource;

    protected JarURLConnection(URL url) {
        super(url);
        String urlAsString = url.toString();
        // The last "!/" splits the URL: the entry name follows it, and the archive path runs from
        // fixed offset 13 up to it.
        int separator = url.toString().lastIndexOf("!/");
        resource = urlAsString.substring(separator + 2);
        System.out.println("** Res: " + resource);
        jarFile = urlAsString.substring(13,separator);
        System.out.println("** jar: " + jarFile);
    }
    
    public void connect() {}

    public InputStream getInputStream() 
        throws IOException, UnknownServiceException {    
	
	System.out.println("****  JarURLConnection.getInputStream() ");
	ZipFile zipFile = null;
	ZipEntry entry = null;
	try {
	    zipFile = new ZipFile(jarFile);
	    entry = zipFile.getEntry(resource);
	} catch (Exception e) {
	    // Any failure opening the archive or finding the entry becomes an IOException without a
	    // message.
	    throw new IOException();
	}
        
	// The zip file stays open while the returned stream reads from it and is closed with it.
	if (entry==null) {
	    // A missing entry closes the archive before the exception, so the archive stays open only
	    // while a stream uses it.
	    zipFile.close();
	    throw new IOException();
	} else {
	    final ZipFile openZip = zipFile;
	    return new FilterInputStream(zipFile.getInputStream(entry)) {
		public void close() throws IOException {
		    try {
			super.close();
		    } finally {
			openZip.close();
		    }
		}
	    };
	}
	
    }
}
