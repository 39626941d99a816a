package com.syrerio.apm.core;

/*
 * Class to create ThreadMessage object instances.  The
 * purpose of a ThreadMessageFactory class is to decide whether to return
 * a ThreadMessage or his serializable equivelent depending on
 * whether the checkpoint/restart support is enabled.
 */
public class ThreadMessageFactory {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Systems \n" +
        "5698-SWD \n" +
        "(C)Copyright Acme Systems 2000, 2004 All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

    public static ThreadMessage getThreadMessage(int type, String[] parameters) {
        // A bare null second argument resolves to this overload, because String[] is more specific
        // than Object.
        return getThreadMessage(type,parameters,null);
    }

    public static ThreadMessage getThreadMessage(int type, Object data) {
        return getThreadMessage(type,null,data);
    }

    public static ThreadMessage getThreadMessage(int type, String[] parameters, Object data) {
        ThreadMessage m = null;
        // Checked on every call, so a change to the checkpoint setting affects only messages
        // created afterwards.
        if (CheckpointManager.isCheckpointRestartEnabled()) {
            // Callers get a ThreadMessage reference either way; both kinds share the same type
            // constants and queue routing.
            m = new SerializedThreadMessage(type,parameters,data);
        } else {
            m = new ThreadMessage(type,parameters,data);
        }
        return m;
    }

}
