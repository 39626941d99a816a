/*
 * Stand-in for the framework's notice server (TMF_Notice::Server; the framework is not rebuilt): the
 * servant of type "NotificationServer" (runtime.TivObjectImpl). log_notice appends the notice, one
 * line (time, group, priority, origin, the message texts), to the file of the setting notices.file
 * (default notices.log in the working directory).
 */
package com.syrerio.framework.TMF_Notice;

import com.syrerio.framework.StandInSettings;
import com.syrerio.framework.TMF_Types.XOpenMessageEntry;
import com.syrerio.framework.runtime.TivObjectImpl;
import com.syrerio.framework.runtime.opSignature;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

import org.omg.CORBA.NO_RESOURCES;

public class NoticeServant implements TivObjectImpl.Servant {

	public Object invoke(TivObjectImpl target, opSignature op, long[] st, Object[] par) {
		if (!op.name.equals("log_notice")) {
			return TivObjectImpl.ATTRIBUTES.invoke(target, op, st, par);
		}
		Message msg = (Message) par[2];
		StringBuilder line = new StringBuilder().append(new Date(msg.time_sent * 1000L)).append(" [")
			.append(par[1]).append("] ").append(msg.priority.value()).append(' ').append(msg.origin).append(':');
		for (XOpenMessageEntry e : msg.message.entries) {
			line.append(' ').append(e.default_msg);
		}
		synchronized (NoticeServant.class) {
			try (FileWriter out = new FileWriter(StandInSettings.get("notices.file", "notices.log"), true)) {
				out.write(line.append(System.lineSeparator()).toString());
			} catch (IOException e) {
				throw new NO_RESOURCES("notices: " + e);
			}
		}
		return null;
	}
}
