/*
 * Stand-in for the framework's client stub of the managed node TMF_ManagedNode::Managed_Node. The node is this machine:
 * files, commands and the time zone are this machine's
 * (the management framework is not rebuilt): called members only.
 */
package com.syrerio.framework.TMF_ManagedNode;

import com.syrerio.framework.StandInSettings;
import com.syrerio.framework.TMF_Types.OctetListHolder;
import com.syrerio.framework.iom.iom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.TimeZone;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.portable.Delegate;

public class _Managed_NodeStub extends com.syrerio.framework.SysAdmin._PolicyDrivenBaseStub implements Managed_Node {

	public _Managed_NodeStub() {
	}

	public _Managed_NodeStub(Delegate delegate) {
		super(delegate);
	}

	/**
	 * Only existence and directory status decide the result, each mapped to a fixed mode, and
	 * follow is ignored, whereas the framework's client stub passes every argument on to the node.
	 */
	public void stat_file(String path, boolean follow, org.omg.CORBA.IntHolder result, t_statHolder stat) {
		File f = new File(path);
		result.value = f.exists() ? 0 : 2;
		stat.value = new t_stat(f.isDirectory() ? 0x41ed : f.exists() ? 0x81a4 : 0);
	}

	/**
	 * The mode and flags arguments are ignored here, so the file gets this process's defaults,
	 * whereas the framework's client stub sends them to the node.
	 */
	public void write_to_file(String path, int mode, int flags, byte[] iom_key) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			iom channel = new iom(iom_key);
			for (byte[] b = channel.receive(); b != null; b = channel.receive()) {
				out.write(b);
			}
			channel.close();
		} catch (IOException e) {
			throw new NO_IMPLEMENT("write_to_file " + path + ": " + e);
		}
	}

	public void read_from_file(String path, byte[] iom_key) {
		try {
			iom channel = new iom(iom_key);
			channel.send(Files.readAllBytes(new File(path).toPath()));
			channel.send(new byte[0]);
			channel.close();
		} catch (IOException e) {
			throw new NO_IMPLEMENT("read_from_file " + path + ": " + e);
		}
	}

	public int system_time_zone() {
		return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
	}

	public String name() {
		return ref().label;
	}

	public String interpreter() {
		return StandInSettings.get("ManagedNode.interpreter",
			System.getProperty("os.name").startsWith("Windows") ? "w32-ix86" : "linux-ix86");
	}

	public String install_directory() {
		return StandInSettings.get("ManagedNode.install_directory", System.getProperty("user.dir"));
	}

	public short system(String[] argv, String[] env, byte[] input, OctetListHolder std_out, OctetListHolder std_err) {
		try {
			ProcessBuilder pb = new ProcessBuilder(argv);
			for (String e : env) {
				int i = e.indexOf('=');
				if (i > 0) {
					pb.environment().put(e.substring(0, i), e.substring(i + 1));
				}
			}
			File err = File.createTempFile("system", ".err");
			pb.redirectError(err);
			Process p = pb.start();
			p.getOutputStream().write(input);
			p.getOutputStream().close();
			std_out.value = p.getInputStream().readAllBytes();
			short rc = (short) p.waitFor();
			std_err.value = Files.readAllBytes(err.toPath());
			err.delete();
			return rc;
		} catch (IOException | InterruptedException e) {
			std_out.value = new byte[0];
			std_err.value = e.toString().getBytes();
			return -1;
		}
	}
}
