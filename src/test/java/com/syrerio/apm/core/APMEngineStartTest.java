package com.syrerio.apm.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

/**
 * The engine's START on the planner database: the engine logs in, opens a DBInterface through the RIM
 * stand-in on an H2 file and starts APMHandler, whose setup reads plug-ins, reports and plans from it.
 */
public class APMEngineStartTest {

    private static APMSocket connect(int port) throws Exception {
        for (int i = 0; i < 100; i++) {
            try {
                return new APMSocket(new Socket("localhost", port));
            } catch (java.net.ConnectException notYet) {
                Thread.sleep(100);
            }
        }
        throw new java.net.ConnectException("engine not listening on " + port);
    }

    private static int request(int port, int code) throws Exception {
        APMSocket client = connect(port);
        client.sendInteger(code);
        client.ivOut.flush();
        int reply = client.recvInteger();
        client.close();
        return reply;
    }

    @Test
    public void startAnswersSuccessWithTheHandlerStartedOnTheDatabase() throws Exception {
        File dir = Files.createTempDirectory("apm-start").toFile();
        if (System.getProperty("TMESysdir") == null) {
            System.setProperty("TMESysdir", dir.getPath());
            System.setProperty("TMEBindir", new File(dir, "bin").getPath());
        }
        String url = "jdbc:h2:" + new File(dir, "apm").getAbsolutePath() + ";AUTO_SERVER=TRUE";
        System.setProperty("RIM.url", url);
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Thread engine = new Thread(new APMEngineMain(port));
        engine.setDaemon(true);
        engine.start();

        assertEquals(21, request(port, 0));
        assertTrue(APMHandler.getInstance().isStarted());
        try (Connection db = DriverManager.getConnection(url, "sa", "");
             ResultSet planStatus = db.getMetaData().getTables(null, null, "ACT_PLAN_STATUS", null)) {
            assertTrue("the planner schema is in the engine's database", planStatus.next());
        }
    }
}
