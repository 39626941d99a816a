/*
 * Checks that TsklExecuteTaskModel, built from a partial parameter table and read back with
 * toHashtable, keeps the given Library but falls back to defaults for the missing Task and for the
 * unrecognised ExecutionMode and Timeout values.
 */
package com.syrerio.apm.plugin.tl;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import org.junit.Test;

/** The task library's ExecuteTask model, as the plug-in builds it from an activity's parameters. */
public class TsklExecuteTaskModelTest {

    @Test
    public void incompleteParametersKeepTheDefaultsOfWhatIsMissingOrRefused() {
        Hashtable parms = new Hashtable();
        parms.put("Library", "Tasks");
        parms.put("ExecutionMode", "fast");
        parms.put("Timeout", "soon");

        // Refused values are replaced by defaults, not echoed.
        Hashtable back = new TsklExecuteTaskModel(parms, null).toHashtable();
        assertEquals("", back.get("Task"));
        assertEquals("Tasks", back.get("Library"));
        assertEquals("EXEC_MODE_PARALLEL", back.get("ExecutionMode"));
        assertEquals("300", back.get("Timeout"));
    }
}
