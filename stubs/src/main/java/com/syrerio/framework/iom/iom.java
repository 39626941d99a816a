/*
 * Stand-in for the framework's iom channel (the framework is not rebuilt): a loopback TCP channel
 * that two programs on this machine find by its key. new iom() listens and its key is "<host>:<port>"
 * (host from the setting iom.host, default localhost); open(seconds) waits for the other side, which
 * connects with new iom(key). Each send is one frame that one receive gives back; an empty send, or the
 * other side closing, makes receive return null.
 */
package com.syrerio.framework.iom;

import com.syrerio.framework.StandInSettings;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class iom {

	private ServerSocket server;
	private Socket socket;
	private DataInputStream in;
	private DataOutputStream out;
	private final byte[] key;

	public iom() throws IOException {
		String host = StandInSettings.get("iom.host", "localhost");
		server = new ServerSocket(0, 1, InetAddress.getByName(host));
		key = (host + ":" + server.getLocalPort()).getBytes("UTF8");
	}

	public iom(byte[] key) throws IOException {
		this.key = key;
		String k = new String(key, "UTF8").trim();
		int i = k.lastIndexOf(':');
		connect(new Socket(k.substring(0, i), Integer.parseInt(k.substring(i + 1))));
	}

	private void connect(Socket s) throws IOException {
		socket = s;
		in = new DataInputStream(s.getInputStream());
		out = new DataOutputStream(s.getOutputStream());
	}

	public byte[] getKey() {
		return key;
	}

	/** Waits up to timeout seconds for the other side to connect with this channel's key. */
	public void open(int timeout) throws IOException {
		server.setSoTimeout(timeout * 1000);
		connect(server.accept());
	}

	public void send(byte[] data) throws IOException {
		out.writeInt(data.length);
		out.write(data);
		out.flush();
	}

	/** The next frame, or null at the end of the data. */
	public byte[] receive() throws IOException {
		int n;
		try {
			n = in.readInt();
		} catch (EOFException e) {
			return null;
		}
		if (n == 0) {
			return null;
		}
		byte[] data = new byte[n];
		in.readFully(data);
		return data;
	}

	public void close() {
		try {
			if (socket != null) {
				socket.close();
			}
			if (server != null) {
				server.close();
			}
		} catch (IOException e) {
			// already closed
		}
	}
}
