package com.syrerio.apm.util;

import com.syrerio.framework.TMF_ManagedNode.Managed_NodeHelper;
import com.syrerio.framework.tas.Dir;

/**
 * Thread asking a managed node to write the data of the iom channel of the given key to one of its
 * files (TMFUtils.write_file sends it).
 */
class TMEWriter extends Thread {

    private static Trace trace = new Trace(TMEWriter.class.getName());

    private String node_;
    private String file_;
    private byte[] iomKey_;

    TMEWriter(String node, String file, byte[] iomKey) {
        node_ = node;
        file_ = file;
        iomKey_ = iomKey;
    }

    public void run() {
        try {
            Managed_NodeHelper.narrow(Dir.getDir().lookupInstance("ManagedNode", node_)).write_to_file(file_, 0x1A4, 1, iomKey_);
        } catch (Throwable t) {
            trace.trace(2, "TMEWriter: write_to_file exception: " + t);
        }
    }
}
