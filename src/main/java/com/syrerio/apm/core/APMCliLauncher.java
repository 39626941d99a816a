package com.syrerio.apm.core;

import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.framework.TMF_Types.OctetListHolder;
import com.syrerio.framework.iom.iom;
import com.syrerio.framework.tas.Dir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

/**
 * Runs one command of the engine: APMCliLauncher command [argument ...] [< data]. Each argument is
 * one option as the command reads it ("-p name"). What standard input holds (a plan to import or
 * submit) goes as the command's data. The output comes back through an iom channel; the command's
 * return code is the exit code.
 */
public class APMCliLauncher {

	public static void main(String[] args) throws Exception {
		String[] parms = new String[args.length - 1];
		System.arraycopy(args, 1, parms, 0, parms.length);
		// Standard input is read to its end unless it is a terminal: System.console() is null as
		// soon as standard output alone is redirected ("wexppln Plan > file").
		byte[] data = System.console() != null || new File("/dev/stdin").getCanonicalPath().matches("/dev/(pts/|tty).*")
			? new byte[0] : System.in.readAllBytes();
		System.exit(run(args[0], parms, data, System.out, System.err));
	}

	/** Calls the command on the ActivityPlanner object, prints its output and gives its return code. */
	public static int run(String cmd, String[] args, byte[] data, PrintStream out, PrintStream err) throws Exception {
		iom channel = new iom();
		String[] parms = new String[args.length + 1];
		System.arraycopy(args, 0, parms, 0, args.length);
		parms[args.length] = "-k " + new String(channel.getKey(), "UTF8");
		APMHelper.narrow(Dir.getDir().lookupInstance("ActivityPlanner"))
			.APMCli(cmd, parms, new OctetListHolder(), new OctetListHolder(data));

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		channel.open(600);
		for (byte[] b = channel.receive(); b != null; b = channel.receive()) {
			bos.write(b);
		}
		channel.close();

		// rc, then the output and the return message (or data), each after its big-endian length
		byte[] b = bos.toByteArray();
		int l1 = ((b[1] & 0xff) << 24) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 8) | (b[4] & 0xff);
		int p = 5 + l1;
		int l2 = ((b[p] & 0xff) << 24) | ((b[p + 1] & 0xff) << 16) | ((b[p + 2] & 0xff) << 8) | (b[p + 3] & 0xff);
		print(out, new String(b, 5, l1, "UTF8"));
		print(b[0] == 0 ? out : err, new String(b, p + 4, l2, "UTF8"));
		return b[0];
	}

	private static void print(PrintStream s, String text) {
		if (text.length() > 0) {
			s.print(text.endsWith("\n") ? text : text + "\n");
		}
	}
}
