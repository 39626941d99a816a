package com.syrerio.apm.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

import com.syrerio.apm.model.Status;

/**
 * The engine's START on the planner database: the engine logs in, opens a DBInterface through the RIM
 * stand-in on an H2 file and starts APMHandler, whose setup reads plug-ins, reports and plans from it.
 */
public class APMEngineStartTest {

    @Test
    public void startAnswersSuccessWithTheHandlerStartedOnTheDatabase() throws Exception {
        EngineProcess.planner("apm-start");
        String url = System.getProperty("RIM.url");
        int port = EngineProcess.freePort();
        Thread engine = new Thread(new APMEngineMain(port));
        engine.setDaemon(true);
        engine.start();

        assertEquals(21, EngineProcess.request(port, 0));
        assertTrue(APMHandler.getInstance().isStarted());
        try (Connection db = DriverManager.getConnection(url, "sa", "");
             ResultSet planStatus = db.getMetaData().getTables(null, null, "ACT_PLAN_STATUS", null)) {
            assertTrue("the planner schema is in the engine's database", planStatus.next());
        }
    }

    @Test
    public void controlOperationsAreRefusedForStatusesOutsideTheTable() {
        APMHandler handler = APMHandler.getInstance();
        // a plan pausing (14) or resuming (15) at plan level, an activity held by its condition (13)
        assertFalse(handler.validateOperation(Status.PAUSE_PENDING, 12, null, APMHandler.PAUSE));
        assertFalse(handler.validateOperation(Status.RESUME_PENDING, 12, null, APMHandler.CANCEL));
        assertFalse(handler.validateOperation(Status.FAILED, Status.HOLD_BY_CONDITION, null, APMHandler.RESTART));
        assertFalse(handler.validateOperation(Status.STARTED, Status.PAUSE_PENDING, null, APMHandler.RESUME));
    }
}
