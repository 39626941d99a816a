package com.syrerio.apm.util;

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
        // Without a "!/" the separator is -1, and the substring that takes the jar path then
        // throws StringIndexOutOfBoundsException.
        int separator = url.toString().lastIndexOf("!/");
        resource = urlAsString.substring(separator + 2);
        System.out.println("** Res: " + resource);
        // Drops the first 13 characters of the URL text and keeps everything up to the last "!/"
        // as the jar path.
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
	    throw new IOException();
	}
        
	// The zip file is left open because the returned stream reads from it.
	if (entry==null)
	    throw new IOException();
	else
	    return zipFile.getInputStream(entry);
	
    }
}
