package com.syrerio.apm.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The engine's socket: STOP sent to an idle engine is answered 16 and the engine stops.
 */
public class APMEngineMainTest {

    @Test
    public void stopOnIdleEngineAnswers16AndEnds() throws Exception {
        File dir = Files.createTempDirectory("apm-engine").toFile();
        if (System.getProperty("TMESysdir") == null) {
            System.setProperty("TMESysdir", dir.getPath());
            File bin = new File(dir, "bin");
            bin.mkdir();
            System.setProperty("TMEBindir", bin.getPath());
        }
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Thread engine = new Thread(new APMEngineMain(port));
        engine.start();

        APMSocket client = null;
        for (int i = 0; i < 100 && client == null; i++) {
            try {
                client = new APMSocket(new Socket("localhost", port));
            } catch (java.net.ConnectException notYet) {
                Thread.sleep(100);
            }
        }
        client.sendInteger(1);
        client.ivOut.flush();
        assertEquals(16, client.recvInteger());
        client.close();

        engine.join(10000);
        assertFalse(engine.isAlive());
    }
}
