package com.syrerio.apm.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * The engine's socket: STOP sent to an idle engine is answered 16 and the engine stops.
 */
public class APMEngineMainTest {

    @Test
    public void stopOnIdleEngineAnswers16AndEnds() throws Exception {
        EngineProcess.planner("apm-engine");
        int port = EngineProcess.freePort();
        Thread engine = new Thread(new APMEngineMain(port));
        engine.start();

        assertEquals(16, EngineProcess.request(port, 1));
        engine.join(10000);
        assertFalse(engine.isAlive());
    }
}
