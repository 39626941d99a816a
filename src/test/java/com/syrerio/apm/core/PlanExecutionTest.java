/*
 * Runs whole plans end to end against one engine in a separate JVM. The class setup starts the
 * engine with endpoints ep1 and ep2, a task library and a software package configured, registers
 * the two plug-ins and imports the templates Deploy and Check. Each test submits its own named
 * copy with wsubpln, may steer it with wcntpln, and polls wmonpln until an expected status shows,
 * reading fixed-width columns. All tests share the engine and its directory, so plan names differ
 * between tests and any broken-<target> file a test creates is deleted before the test ends.
 */
package com.syrerio.apm.core;

import static com.syrerio.apm.core.EngineProcess.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Submitted plans run through the plug-ins to their end states: the engine (its own JVM, on a free
 * port, in a temp dir) with the software distribution and task library plug-ins registered; the
 * distributions and tasks of the stand-ins report each target's result back (receive_report2 through
 * the ActivityPlanner object, APMMain.reportPosted from the task thread). Plans are imported, submitted
 * and controlled with the commands (APMCliLauncher) and followed with wmonpln.
 */
public class PlanExecutionTest {

    /**
     * One engine for the whole class, started in the class setup and stopped in the class
     * teardown.
     */
    private static EngineProcess engine;

    /**
     * Settings written into the engine's directory. The endpoint names match the plans' targets
     * ep1,ep2, the library name Tasks is the one task() passes, and the package name is the one
     * INSTALL installs. The check task succeeds on a target unless a file broken-<target> exists,
     * which is how tests make one target fail.
     */
    private static final String SETTINGS = String.join("\n",
        "instances.Endpoint=ep1,ep2",
        "instances.TaskLibrary=Tasks",
        "instances.SoftwarePackage=webapp^1.0",
        "TaskLibrary.Tasks.task.hello=echo hello from $TARGET",
        "TaskLibrary.Tasks.task.check=test ! -e broken-$TARGET",
        "DistributionManager.delay=1500", "");

    /** An activity of the plug-in application, with its operation, parameters and condition. */
    private static String activity(String application, String name, String operation, String condition,
        String... parameters) {
        // Parameters come as name, value pairs, and the value is read at i + 1, so an odd count
        // throws ArrayIndexOutOfBoundsException; ("Task", "hello", "Library", "Tasks") gives two
        // parameter elements.
        StringBuilder a = new StringBuilder("<activity><application>" + application + "</application><name>" + name
            + "</name><operation>" + operation + "</operation>");
        // A null condition leaves the condition element out entirely rather than writing an empty
        // one.
        if (condition != null) {
            a.append("<condition>").append(condition).append("</condition>");
        }
        for (int i = 0; i < parameters.length; i += 2) {
            a.append("<parameter><name>").append(parameters[i]).append("</name><value>").append(parameters[i + 1])
                .append("</value></parameter>");
        }
        return a.append("</activity>").toString();
    }

    private static String task(String name, String task, String condition) {
        // Every task activity names the library Tasks, the only one the settings define; the task
        // name selects the command set as TaskLibrary.Tasks.task.<name>.
        return activity("TaskLibrary", name, "ExecuteTask", condition, "Task", task, "Library", "Tasks");
    }

    private static final String INSTALL = activity("SoftwareDistribution", "Install", "Install", null,
        "SoftwarePackage", "webapp^1.0");

    private static byte[] plan(String name, String... activities) {
        // Aims the activities at ep1 and ep2; the DOCTYPE names apm_plan.dtd, which the importer
        // finds in the copy placed under the engine's bin/TME/APM.
        return ("<?xml version=\"1.0\"?><!DOCTYPE activity_plan SYSTEM \"apm_plan.dtd\"><activity_plan><name>" + name
            + "</name><target_resource_type>endpoint</target_resource_type><targets type=\"list\">ep1,ep2</targets>"
            + String.join("", activities) + "</activity_plan>").getBytes();
    }

    @BeforeClass
    public static void engineWithPlugIns() throws Exception {
        // Creating the EngineProcess already asserts that START succeeded; the plug-ins are
        // registered next, then both templates are imported from standard input. In Deploy, Hello
        // is conditioned on Install; in Check, Hello is conditioned on Check, which fails on any
        // target whose broken file exists.
        engine = new EngineProcess("apm-exec", SETTINGS);
        assertRc(0, run("wapmplugin", "-a SoftwareDistribution", "-p com.syrerio.apm.plugin.sd"));
        assertRc(0, run("wapmplugin", "-a TaskLibrary", "-p com.syrerio.apm.plugin.tl"));
        assertRc(0, runWith(plan("Deploy", INSTALL, task("Hello", "hello", "SA(Install)")), "wimppln"));
        assertRc(0, runWith(plan("Check", task("Check", "check", null), task("Hello", "hello", "SA(Check)")),
            "wimppln"));
    }

    @AfterClass
    public static void stopEngine() throws Exception {
        engine.stop();
    }

    /** The status column of the wmonpln row that starts with name (a plan's activity or target). */
    private static String status(String name, String... args) throws Exception {
        // Filters such as -p Deploy1 list a plan's activities, and -p Deploy1 -a Install lists
        // that activity's targets. The status is characters 15 to 34 of the first row starting
        // with the name and a space; the space keeps ep1 from matching a longer name. When no row
        // matches, the empty string is returned, so eventually() keeps polling.
        run("wmonpln", args);
        for (String line : out.split("\n")) {
            if (line.startsWith(name + " ")) {
                return line.substring(15, 35).trim();
            }
        }
        return "";
    }

    /** The status of the submitted plan, as wmonpln -l lists it. */
    private static String planStatus(String name) throws Exception {
        run("wmonpln", "-l");
        for (String line : out.split("\n")) {
            // In the plan list the name runs from column 54 and the status occupies columns 39 to
            // 53; shorter lines cannot hold a name and are skipped.
            if (line.length() > 54 && line.substring(54).trim().equals(name)) {
                return line.substring(39, 54).trim();
            }
        }
        return "";
    }

    /** Waits until the wmonpln row of name shows the status, and asserts it does. */
    private static void eventually(String expected, String name, String... args) throws Exception {
        // Polls up to 300 times with 100 ms pauses, about 30 seconds plus the commands' own time.
        // It then asserts once more with the last wmonpln output as the message, so a timeout
        // shows what the monitor listed.
        for (int i = 0; i < 300 && !status(name, args).equals(expected); i++) {
            Thread.sleep(100);
        }
        assertEquals(out, expected, status(name, args));
    }

    private static void submit(String plan, String name) throws Exception {
        // The name given with -Dname is what every later wmonpln filter uses, so each test submits
        // under a name no other test uses.
        assertRc(0, run("wsubpln", "-r " + plan, "-Dname=" + name));
    }

    @Test
    public void installOnTwoTargetsThenTheTaskConditionedOnItRunToSuccess() throws Exception {
        submit("Deploy", "Deploy1");
        // Hello is conditioned on Install's success, so waiting for Hello covers Install too. The
        // remaining lines check each activity, target and the plan row.
        eventually("Successful", "Hello", "-p Deploy1");
        assertEquals("Successful", status("Install", "-p Deploy1"));
        assertEquals("Successful", status("ep1", "-p Deploy1", "-a Install"));
        assertEquals("Successful", status("ep2", "-p Deploy1", "-a Install"));
        assertEquals("Successful", status("ep2", "-p Deploy1", "-a Hello"));
        assertEquals("Successful", planStatus("Deploy1"));
    }

    @Test
    public void taskFailingOnOneTargetFailsItAndItsConditionStopsTheNextActivity() throws Exception {
        // The check task fails only where broken-<target> exists, so only ep2 fails. The finally
        // block deletes the file so it cannot break other tests sharing the directory. The
        // expected Hello status is the column's shortened text.
        File broken = new File(engine.dir, "broken-ep2");
        broken.createNewFile();
        try {
            submit("Check", "Check1");
            eventually("Canceled by Condi..", "Hello", "-p Check1");
        } finally {
            broken.delete();
        }
        // One failed target fails the activity and the plan, while ep1's own row stays successful.
        assertEquals("Failed", status("Check", "-p Check1"));
        assertEquals("Failed", status("ep2", "-p Check1", "-a Check"));
        assertEquals("Successful", status("ep1", "-p Check1", "-a Check"));
        assertEquals("Failed", planStatus("Check1"));
    }

    @Test
    public void restartRunsTheFailedTargetsAgain() throws Exception {
        File broken = new File(engine.dir, "broken-ep1");
        broken.createNewFile();
        try {
            submit("Check", "Check2");
            eventually("Failed", "Check", "-p Check2");
        } finally {
            broken.delete();
        }
        // The broken file is gone before the restart, so the check now succeeds on ep1 and its
        // condition lets Hello run to success.
        assertRc(0, run("wcntpln", "-s", "-@ Check2"));
        eventually("Successful", "Hello", "-p Check2");
        assertEquals("Successful", status("ep1", "-p Check2", "-a Check"));
    }

    @Test
    public void pausedPlanWaitsUntilItIsResumed() throws Exception {
        submit("Deploy", "Deploy2");
        // The plan is paused only once Install shows Started. The four-second wait then shows that
        // neither activity moves on while paused.
        eventually("Started", "Install", "-p Deploy2");
        assertRc(0, run("wcntpln", "-p", "-@ Deploy2"));
        eventually("Paused", "Install", "-p Deploy2");
        Thread.sleep(4000);
        assertEquals("Paused", status("Install", "-p Deploy2"));
        assertEquals("Paused", status("Hello", "-p Deploy2"));

        assertRc(0, run("wcntpln", "-r", "-@ Deploy2"));
        eventually("Successful", "Hello", "-p Deploy2");
        assertEquals("Successful", status("Install", "-p Deploy2"));
        assertEquals("Successful", planStatus("Deploy2"));
    }

    @Test
    public void planSubmittedAheadStartsAtItsTimeAfterTheEngineStopped() throws Exception {
        // Picks a whole minute between 10 and 70 seconds ahead, because the start time is given
        // only to the minute. At 12:34:55, adding 10 s gives 12:35:05; truncating gives 12:35, and
        // adding one minute gives 12:36.
        LocalDateTime start = LocalDateTime.now().plusSeconds(10).truncatedTo(ChronoUnit.MINUTES).plusMinutes(1);
        assertRc(0, run("wsubpln", "-r Deploy", "-Dname=Timed",
            "-Dstart_not_before=" + start.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
        // the engine's handler adds the start job after the command has answered (AMN0009 in its log)
        File log = new File(engine.dir, "apm/apmlog0");
        // Waits up to about 10 seconds for the AMN0009 entry before stopping.
        for (int i = 0; i < 100 && !Files.readString(log.toPath()).contains("AMN0009"); i++) {
            Thread.sleep(100);
        }
        // STOP, request code 1, is retried while the engine answers 17 and must end with 16, the
        // answer the socket test gets from an idle engine.
        int port = Integer.parseInt(System.getProperty("APM.port")), stop = 17;
        for (int i = 0; i < 50 && (stop = request(port, 1)) == 17; i++) {
            Thread.sleep(100);
        }
        assertEquals(16, stop);
        // the scheduled job keeps the stopped engine's process until it has started the next engine
        assertTrue(engine.process.waitFor(100, TimeUnit.SECONDS));
        // The old process outlived the chosen minute, and the plan still runs to success after the
        // engine it was submitted to has gone.
        assertTrue(LocalDateTime.now().isAfter(start));
        eventually("Successful", "Hello", "-p Timed");
        assertEquals("Successful", planStatus("Timed"));
    }

    @Test
    public void cancelledPlanEndsCanceled() throws Exception {
        submit("Deploy", "Deploy3");
        eventually("Started", "Install", "-p Deploy3");
        // Cancelling while Install is started must leave both activities, Install's targets and
        // the plan Canceled.
        assertRc(0, run("wcntpln", "-c", "-@ Deploy3"));
        eventually("Canceled", "Install", "-p Deploy3");
        assertEquals("Canceled", status("Hello", "-p Deploy3"));
        assertEquals("Canceled", status("ep1", "-p Deploy3", "-a Install"));
        assertEquals("Canceled", planStatus("Deploy3"));
    }
}
