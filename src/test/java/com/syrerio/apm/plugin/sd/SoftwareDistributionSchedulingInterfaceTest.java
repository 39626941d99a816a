/*
 * Checks that the software distribution plug-in, used through its ISchedulableApplication
 * interface, refuses parameters it cannot run with its own message texts, and that its distribute
 * model keeps defaults for missing or unknown values. Each test builds a parameter table with
 * parms, then reads the InvalidParmException message, through refusal for validateOperation or
 * directly from executeOperation, or reads a model back as a table.
 */
package com.syrerio.apm.plugin.sd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.plugin.InvalidParmException;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

/**
 * The software distribution plug-in, as the engine loads it, refuses parameters that cannot run
 * with its own messages.
 */
public class SoftwareDistributionSchedulingInterfaceTest {

    private final ISchedulableApplication plugin = new SoftwareDistributionSchedulingInterface();

    /**
     * Takes the arguments in pairs, name then value, so it expects an even count:
     * parms("Recursive", "F") gives a table holding Recursive=F.
     */
    private static Hashtable parms(String... nameValues) {
        Hashtable h = new Hashtable();
        for (int i = 0; i < nameValues.length; i += 2) {
            h.put(nameValues[i], nameValues[i + 1]);
        }
        return h;
    }

    /**
     * Returns the message of the InvalidParmException that validateOperation throws; other
     * exceptions propagate to the test, and acceptance fails it.
     */
    private String refusal(String operation, Hashtable parameters) throws Exception {
        try {
            plugin.validateOperation(operation, parameters);
        } catch (InvalidParmException e) {
            return e.getMessage();
        }
        fail(operation + " " + parameters + " was accepted");
        // fail always throws, so this return is never reached.
        return null;
    }

    @Test
    public void deleteWithoutFileNameIsRefused() throws Exception {
        assertEquals("The mandatory parameter File Name has not been specified.",
            refusal("Delete", parms("Recursive", "F")));
    }

    @Test
    public void undoInTransactionWithoutTransactionalIsRefused() throws Exception {
        assertEquals("The value of package attribute \"undoable\" is inconsistent with the value of the Transactional parameter.",
            refusal("Install", parms("SoftwarePackage", "webapp^1.0", "Undo", "UNDO_TRANS")));
    }

    @Test
    public void installWithoutTargetsIsRefused() throws Exception {
        try {
            // The enumeration of targets is empty, which must be refused before anything runs.
            plugin.executeOperation("Install", parms("SoftwarePackage", "webapp^1.0"), new Vector().elements(),
                ISchedulableApplication.ENDPOINT, false, null, null);
            fail("executed without targets");
        } catch (InvalidParmException e) {
            assertEquals("No target list has been specified for operation Install.", e.getMessage());
        }
    }

    @Test
    public void distributeModelOfAnIncompleteTableKeepsItsDefaults() {
        // TRAN_MAYBE is not a value the model keeps, so Transactional reads back as TRAN_NO, and
        // the missing package name reads back as an empty string.
        Hashtable model = new SwdDistributeModel(parms("Transactional", "TRAN_MAYBE"), null).toHashtable();
        assertEquals("", model.get("SoftwarePackageName"));
        assertEquals("TRAN_NO", model.get("Transactional"));
    }
}
