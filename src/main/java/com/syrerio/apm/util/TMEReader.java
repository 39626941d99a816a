package com.syrerio.apm.util;

import com.syrerio.framework.TMF_ManagedNode.Managed_NodeHelper;
import com.syrerio.framework.tas.Dir;

/**
 * Thread asking a managed node to send one of its files on the iom channel of the given key
 * (TMFUtils.read_file receives it).
 */
class TMEReader extends Thread {

    private static Trace trace = new Trace(TMEReader.class.getName());

    private String node_;
    private String file_;
    private byte[] iomKey_;

    TMEReader(String node, String file, byte[] iomKey) {
        node_ = node;
        file_ = file;
        iomKey_ = iomKey;
    }

    public void run() {
        try {
            Managed_NodeHelper.narrow(Dir.getDir().lookupInstance("ManagedNode", node_)).read_from_file(file_, iomKey_);
        } catch (Throwable t) {
            trace.trace(2, "TMEReader: read_from_file exception: " + t);
        }
    }
}
