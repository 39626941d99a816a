/*
 * Stand-in for the framework's task library objects (TMF_Task::TaskLibrary; the framework is not
 * rebuilt): the servant of type "TaskLibrary" (runtime.TivObjectImpl). A library is a label of
 * instances.TaskLibrary; its tasks are the settings
 *   TaskLibrary.<library>.task.<task>=<command>
 * execute_task runs the task's command on this machine once for each target, with sh -c (the task's
 * arguments are $1 ...), the target's label in the environment variable TARGET, and the timeout in
 * seconds (0: none); each target gets its real exit code and output. A target that is no endpoint or
 * managed node that tas.Dir knows is not run (orb_return 1).
 */
package com.syrerio.framework.TMF_Task;

import com.syrerio.framework.StandInSettings;
import com.syrerio.framework.TMF_Types.StringListHolder;
import com.syrerio.framework.runtime.TivObjectImpl;
import com.syrerio.framework.runtime.opSignature;
import com.syrerio.framework.tas.Dir;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.omg.CORBA.BAD_PARAM;

public class TaskLibraryServant implements TivObjectImpl.Servant {

	public Object invoke(TivObjectImpl target, opSignature op, long[] st, Object[] par) {
		String library = target.ref().label;
		switch (op.name) {
		case "list_tasks":
			((StringListHolder) par[1]).value = StandInSettings.section("TaskLibrary." + library + ".task.").keySet()
				.toArray(new String[0]);
			return null;
		case "lookup_task":
			command(library, (String) par[1]);
			((task_tHolder) par[2]).value = new task_t((String) par[1]);
			return null;
		case "execute_task":
			String command = command(library, (String) par[1]);
			String[] hosts = (String[]) par[2];
			String[] args = (String[]) par[4];
			int timeout = (Integer) par[7];
			task_output_t[] out = new task_output_t[hosts.length];
			for (int i = 0; i < hosts.length; i++) {
				out[i] = run(command, hosts[i], args, timeout);
			}
			((task_output_list_tHolder) par[11]).value = out;
			return null;
		default:
			return TivObjectImpl.ATTRIBUTES.invoke(target, op, st, par);
		}
	}

	private static String command(String library, String task) {
		String command = StandInSettings.get("TaskLibrary." + library + ".task." + task, null);
		if (command == null) {
			throw new BAD_PARAM("no task " + task + " in the task library " + library);
		}
		return command;
	}

	/** Runs command for host (a label, or "label (Endpoint)" as the task library plug-in names it). */
	private static task_output_t run(String command, String host, String[] args, int timeout) {
		int paren = host.indexOf(" (");
		String label = paren < 0 ? host : host.substring(0, paren);
		if (!known("Endpoint", label) && !known("ManagedNode", label)) {
			return new task_output_t(host, 1, -1, "", "");
		}
		List<String> argv = new ArrayList<>(List.of("sh", "-c", command, "sh"));
		argv.addAll(List.of(args));
		try {
			File out = File.createTempFile("task", ".out");
			File err = File.createTempFile("task", ".err");
			ProcessBuilder pb = new ProcessBuilder(argv).redirectOutput(out).redirectError(err);
			pb.environment().put("TARGET", label);
			Process p = pb.start();
			p.getOutputStream().close();
			if (timeout > 0 && !p.waitFor(timeout, TimeUnit.SECONDS)) {
				p.destroyForcibly();
			}
			int rc = p.waitFor();
			String stdout = new String(Files.readAllBytes(out.toPath()));
			String stderr = new String(Files.readAllBytes(err.toPath()));
			out.delete();
			err.delete();
			return new task_output_t(host, 0, rc, stdout, stderr);
		} catch (Exception e) {
			return new task_output_t(host, 1, -1, "", e.toString());
		}
	}

	private static boolean known(String type, String label) {
		try {
			Dir.getDir().lookupInstance(type, label);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
