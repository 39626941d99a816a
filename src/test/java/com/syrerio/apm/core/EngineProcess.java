package com.syrerio.apm.core;

import static org.junit.Assert.assertEquals;

import com.syrerio.apm.APMEngine.APMHelper;
import com.syrerio.framework.StandInSettings;
import com.syrerio.framework.tas.Dir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;

/**
 * What the tests share: a planner directory (the plan DTD where the importer reads it, the planner
 * database), the stand-ins' settings file, the web start's address, and the engine in its own JVM
 * (on a free port, in its own planner directory) with the w* commands run through APMCliLauncher.
 */
public class EngineProcess {

    public final File dir;
    final Process process;
    /** The last command's output and errors (tests import them statically). */
    public static String out, err;

    private static File settings;
    private static String oldSettings;

    /** A new temp directory holding ${TMEBindir}/TME/APM/apm_plan.dtd, which the importer reads. */
    public static File plannerDir(String prefix) throws IOException {
        File dir = Files.createTempDirectory(prefix).toFile();
        File apmBin = new File(dir, "bin/TME/APM");
        apmBin.mkdirs();
        try (InputStream dtd = EngineProcess.class.getResourceAsStream("/TME/APM/apm_plan.dtd")) {
            Files.copy(dtd, new File(apmBin, "apm_plan.dtd").toPath());
        }
        return dir;
    }

    /** A planner directory that this JVM uses, with its planner database (the RIM stand-in over H2). */
    public static File planner(String prefix) throws IOException {
        File dir = plannerDir(prefix);
        if (System.getProperty("TMESysdir") == null) {
            System.setProperty("TMESysdir", dir.getPath());
        }
        System.setProperty("TMEBindir", new File(dir, "bin").getPath());
        System.setProperty("RIM.url", database(dir));
        return dir;
    }

    /** The address of the planner database in dir (the RIM stand-in's H2 file, shared between processes). */
    public static String database(File dir) {
        return "jdbc:h2:" + new File(dir, "apm").getAbsolutePath() + ";AUTO_SERVER=TRUE";
    }

    /** Points the stand-ins at a new settings file holding text, until restoreSettings. */
    public static void useSettings(String text) throws IOException {
        settings = File.createTempFile("standin", ".properties");
        Files.writeString(settings.toPath(), text);
        oldSettings = System.setProperty("standin.settings", settings.getPath());
        StandInSettings.reload();
    }

    public static void restoreSettings() {
        if (settings == null) {
            return;
        }
        if (oldSettings == null) {
            System.clearProperty("standin.settings");
        } else {
            System.setProperty("standin.settings", oldSettings);
        }
        StandInSettings.reload();
        settings.delete();
        settings = null;
    }

    /** The address of the web start's Jetty. */
    public static String url(Server server) {
        return "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    public static int freePort() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            return free.getLocalPort();
        }
    }

    /** Sends the request code once the engine listens, and gives its answer. */
    public static int request(int port, int code) throws Exception {
        for (int i = 0; i < 300; i++) {
            try {
                APMSocket engine = new APMSocket(new Socket("localhost", port));
                engine.sendInteger(code);
                engine.ivOut.flush();
                int reply = engine.recvInteger();
                engine.close();
                return reply;
            } catch (java.net.ConnectException notYet) {
                Thread.sleep(100);
            }
        }
        throw new java.net.ConnectException("engine not listening on " + port);
    }

    /**
     * Starts APMEngineMain in a new planner directory (with standin.properties holding settings, when
     * given), points the commands at it and asserts that it answers START with success.
     */
    public EngineProcess(String prefix, String settings) throws Exception {
        dir = plannerDir(prefix);
        if (settings != null) {
            Files.writeString(new File(dir, "standin.properties").toPath(), settings);
        }
        int port = freePort();
        process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"), "-DAPM.port=" + port, "-DTMESysdir=" + dir,
            "-DTMEBindir=" + new File(dir, "bin"), "com.syrerio.apm.core.APMEngineMain")
            .directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "engine.out")).start();
        System.setProperty("APM.port", Integer.toString(port));
        try {
            assertEquals("START", 21, request(port, 0));
        } catch (Exception | AssertionError notStarted) {
            process.destroy();
            throw notStarted;
        }
    }

    public void stop() throws Exception {
        APMHelper.narrow(Dir.getDir().lookupInstance("ActivityPlanner")).stop();
        // a scheduled job (the clean-up's) keeps the process after the engine's end: not needed here
        if (!process.waitFor(5, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
        System.clearProperty("APM.port");
    }

    public static int run(String cmd, String... args) throws Exception {
        return runWith(new byte[0], cmd, args);
    }

    /** Runs the command with data on its standard input, as the launcher does. */
    public static int runWith(byte[] data, String cmd, String... args) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream(), e = new ByteArrayOutputStream();
        int rc = APMCliLauncher.run(cmd, args, data, new PrintStream(o, true), new PrintStream(e, true));
        out = o.toString();
        err = e.toString();
        return rc;
    }

    /** The command's return code, the message telling its output when it is not the one expected. */
    public static void assertRc(int expected, int rc) {
        assertEquals(out + err, expected, rc);
    }
}
