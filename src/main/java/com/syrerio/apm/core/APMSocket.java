/*
 * Wraps a client socket in 4096-byte buffered streams and reads and writes a length-prefixed
 * binary format over it. Integers travel as four bytes, least significant first. A string is its
 * length plus one, then its bytes, then a zero byte. A list is its element count followed by its
 * elements. Every receive goes through readBytes, which blocks until the exact count arrives.
 * Sends sit in the output buffer until it fills or close flushes it.
 */
package com.syrerio.apm.core;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Hashtable;

/**
* This class mantains a TCP/IP connection with clients
*/
public class APMSocket {

   public static final String bin_copyright =
	"\n\nLicensed Materials - Property of Acme Software " +
	"\n5698-SWD " +
	"\n(C)Copyright Acme Software 2000, 2002 All Rights Reserved. " +
	"\nUS Government Users Restricted Rights - Use, duplication or " +
	"\ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

   InputStream ivIn;
   OutputStream ivOut;
   Socket ivSocket;

   public APMSocket(Socket socket) throws java.io.IOException {
      ivSocket = socket;
      // With linger on and a one-second timeout, closing the socket blocks for up to one second
      // while unsent data goes out.
      ivSocket.setSoLinger(true, 1);
      ivIn = new BufferedInputStream(ivSocket.getInputStream(), 4096);
      ivOut = new BufferedOutputStream(ivSocket.getOutputStream(), 4096);
   }

   public int recvInteger() throws IOException {
      byte barr[] = readBytes(4);
      // Assembles the value low byte first; for example, bytes 01 02 00 00 give 1 + (2 << 8) =
      // 513.
      return ((barr[0] & 0xFF) + ((barr[1] & 0xFF) << 8) + ((barr[2] & 0xFF) << 16) + ((barr[3] & 0xFF) << 24));
   }

    private byte[] readBytes(int len) throws java.io.IOException {
	// Caps the initial capacity so a large announced length does not allocate its full size up
	// front.
	ByteArrayOutputStream buf = new ByteArrayOutputStream(Math.min(len, 4096));
	byte chunk[] = new byte[4096];
	int remaining = len;
	while (remaining > 0) {
	    // A read may return fewer bytes than asked, so the loop keeps reading until remaining
	    // reaches zero; end of stream first raises EOFException.
	    int n = ivIn.read(chunk, 0, Math.min(chunk.length, remaining));
	    if (n < 0)
		throw new EOFException();
	    buf.write(chunk, 0, n);
	    remaining -= n;
	}
	return buf.toByteArray();
    }

    public void sendInteger(int value) throws java.io.IOException {
	byte reply[] = new byte[4];
	// Mirrors recvInteger, so 513 is written as 01 02 00 00; nothing is flushed here.
	reply[0] = (byte)(value&0xFF);
	reply[1] = (byte)((value>>8) &0xFF);
	reply[2] = (byte)((value>>16) &0xFF);
	reply[3] = (byte)((value>>24) &0xFF);
	ivOut.write(reply);
    }


    public void close() throws java.io.IOException{
	try {
	    // Flushes before closing so buffered sends reach the peer; the nested finally blocks still
	    // close the input and the socket if an earlier step throws.
	    ivOut.flush();
	    ivOut.close();ivOut = null;
	} finally {
	    try {
		ivIn.close(); ivIn = null;
	    } finally {
		ivSocket.close(); ivSocket = null;
	    }
	}
    }

    public String recvString() throws java.io.IOException {
	/*
	  Get the string length
	*/
	int arglen = recvInteger();
	String argstr = null;
	/*
	  If the length is greated than 0, then the string will follow
	*/
	if(arglen > 0) { 
	    byte recBuf[] = readBytes(arglen);
	    // Drops the last byte, the zero that sendString appends; "abc" arrives as length 4 and
	    // yields "abc". A zero or negative length returns null.
	    argstr = new String(recBuf,0,arglen-1);
	}
	return argstr;
    }

    public byte[] recvOctetList() throws java.io.IOException {
	/*
	  Get the list length
	*/
	int arglen = recvInteger();
	/*
	  If the length is greated than 0, then the octets will follow
	*/
	if(arglen > 0) { 
	    return readBytes(arglen);
	}

	return null;
    }
    

    public String[] recvStringList() throws java.io.IOException {
	/*
	  Get the list length
	*/
	int arglen = recvInteger();
	if(arglen > 0)
	{
	    // Caps the initial capacity at 64 so a large announced count does not allocate up front.
	    ArrayList list = new ArrayList(Math.min(arglen, 64));
	    for(int i=0;i<arglen;i++) {
		/*
		  Get one string
		*/
		list.add(recvString());
	    }
	    return (String[]) list.toArray(new String[list.size()]);
	}
	// An empty or negative count gives an empty array, not null.
	return new String[0];
    }

    public void sendString(String strToSend) throws java.io.IOException {
	byte tmpB[] = strToSend.getBytes();
	if(tmpB != null) {
	    // The length counts the trailing zero byte written after the text.
	    sendInteger(tmpB.length+1);
	    ivOut.write(tmpB);
	    ivOut.write(0);
	} else {
	    sendInteger(0);
	}
    }

    public Hashtable recvApmProperties() throws java.io.IOException {
	byte[] apm_response = null;
	String init_log = null;
	int start_idx = 0;
	// The leading integer sets how many of the first key/value pairs are examined.
	int from_spool = recvInteger();
	String keys[] = recvStringList();
	String vals[] = recvStringList();
	Hashtable prop = new Hashtable();

	for (int i=0; i < from_spool; i++) {
	    // Keeps only keys longer than three characters that start with SW_, so "SW_A" is kept and
	    // a bare "SW_" is not.
	    if ((keys[i].length() > 3) && keys[i].substring(0, 3).equals("SW_"))
		prop.put(keys[i], vals[i]);
	}

	return prop;
    }

    public void sendStringList(String[] list) throws java.io.IOException {
	int len = list.length;
	sendInteger(len);
	for(int i=0;i<len;i++)
	    sendString(list[i]);
    }
}
