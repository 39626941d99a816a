/*
 * Exercises the command-line tools end to end against one engine started for the whole class. The
 * statically imported run and runWith helpers send a command, runWith with bytes for its standard
 * input, and leave its text in out and err; each test checks the return code and the message ids
 * in that text. Plans are built from one XML template filled with a plan name and the local host.
 * Where a command changes a plan's state, the test waits for both wmonpln output and the committed
 * database row before the next command. Tests share the engine, so each test submits or imports
 * under its own plan name.
 */
package com.syrerio.apm.core;

import static com.syrerio.apm.core.EngineProcess.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrerio.apm.model.Status;
import com.syrerio.apm.plugin.PluginStatusInfo;
import com.syrerio.framework.tas.Dir;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The w* commands through the launcher's path: APMCliLauncher calls APMCli on the ActivityPlanner
 * object, the relay sends request 13 to the engine (its own JVM, on a free port, in a temp dir, with
 * the task library plug-in registered and two plans imported), APMCliThread runs the command and its
 * answer comes back through iom.
 */
public class APMCliLauncherTest {

    /**
     * Shared by all tests; it is started in engineWithPlugInAndPlans and stopped in stopEngine.
     */
    private static EngineProcess engine;

    /**
     * Plan status codes that committed() compares with the STATUS column.
     */
    private static final int WAITING = 0, CANCELED = 3, PAUSED = 5;

    /**
     * Two %s slots take the plan name, then the target list; Check carries a condition naming
     * Copy, which the export test looks for.
     */
    private static final String DEPLOY = """
        <?xml version="1.0"?>
        <!DOCTYPE activity_plan SYSTEM "apm_plan.dtd">
        <activity_plan>
          <name>%s</name>
          <description>Copy, then check</description>
          <targets type="list">%s</targets>
          <activity>
            <application>TaskLibrary</application>
            <name>Copy</name>
            <operation>ExecuteTask</operation>
            <parameter><name>Task</name><value>copy</value></parameter>
            <parameter><name>Library</name><value>Tools</value></parameter>
          </activity>
          <activity>
            <application>TaskLibrary</application>
            <name>Check</name>
            <operation>ExecuteTask</operation>
            <condition>SA(Copy)</condition>
            <parameter><name>Task</name><value>check</value></parameter>
            <parameter><name>Library</name><value>Tools</value></parameter>
          </activity>
        </activity_plan>
        """;

    @BeforeClass
    public static void engineWithPlugInAndPlans() throws Exception {
        engine = new EngineProcess("apm-cli", null);
        // Registers the task library plug-in before the imports, since a plan naming an
        // unregistered application is refused, as
        // importRefusesAnUnknownApplicationAndListAnUnknownPlan shows.
        run("wapmplugin", "-a TaskLibrary", "-p com.syrerio.apm.plugin.tl", "-d Task library");
        assertRc(0, runWith(plan("Deploy"), "wimppln"));
        assertRc(0, runWith(plan("Inventory"), "wimppln"));
    }

    @AfterClass
    public static void stopEngine() throws Exception {
        engine.stop();
    }

    private static byte[] plan(String name) {
        // Dir.host() becomes the plan's single target.
        return String.format(DEPLOY, name, Dir.host()).getBytes();
    }

    /** Runs wmonpln until its output holds text (the engine's handler works on its own thread). */
    private static void monitorShows(String text, String... args) throws Exception {
        // Up to 100 tries, 100 ms apart, about ten seconds; the loop stops on a zero return whose
        // output holds the text, and a failing run is simply tried again.
        for (int i = 0; i < 100 && !(run("wmonpln", args) == 0 && out.contains(text)); i++) {
            Thread.sleep(100);
        }
        // The message is the last output, so a timeout shows what wmonpln printed.
        assertTrue(out, out.contains(text));
    }

    /**
     * Waits until the engine's handler has committed the plan's status: wmonpln reads rows not yet
     * committed (its session is read uncommitted), while wcntpln and wdelstat read what is committed.
     */
    private static void committed(String plan, int status) throws Exception {
        // Opens its own connection to the engine's database in the engine's directory, independent
        // of the commands under test.
        try (Connection db = DriverManager.getConnection(database(engine.dir), "sa", "");
             PreparedStatement query = db.prepareStatement("SELECT STATUS FROM V_PLAN_STATUS WHERE NAME = ?")) {
            query.setString(1, plan);
            int now = -1;
            for (int i = 0; i < 100; i++) {
                try (ResultSet rs = query.executeQuery()) {
                    // -1 stands for no row yet, which matches none of the status codes above.
                    now = rs.next() ? rs.getInt(1) : -1;
                }
                if (now == status) {
                    return;
                }
                Thread.sleep(100);
            }
            // After 100 tries without a match, fails showing the last status read.
            assertEquals("committed status of " + plan, status, now);
        }
    }

    @Test
    public void importedPlansAreListedAndExportAsXml() throws Exception {
        assertEquals(0, run("wlstpln", "-l"));
        // Two spaces separate a plan's name from its description in the long listing.
        assertTrue(out, out.contains("Deploy  Copy, then check") && out.contains("Inventory"));
        assertEquals(0, run("wexppln", "Deploy"));
        assertTrue(out, out.contains("<name>Check</name>") && out.contains("<condition>SA(Copy)</condition>"));
    }

    @Test
    public void planWithItsTargetsOnEachActivityIsImported() throws Exception {
        // Moves the targets from the plan onto each activity and gives the plan a target resource
        // type instead; each replace needs its exact text from the filled template, or it silently
        // changes nothing.
        String xml = String.format(DEPLOY, "PerActivity", Dir.host())
            .replace("<targets type=\"list\">" + Dir.host() + "</targets>", "<target_resource_type>endpoint</target_resource_type>")
            .replace("<name>Copy</name>", "<name>Copy</name><targets type=\"list\">" + Dir.host() + "</targets>")
            .replace("<name>Check</name>", "<name>Check</name><targets type=\"list\">" + Dir.host() + "</targets>");
        assertRc(0, runWith(xml.getBytes(), "wimppln"));
        // Deleting the plan keeps other tests' listings free of it.
        assertEquals(0, run("wdelpln", "-p PerActivity"));
    }

    @Test
    public void importRefusesAnUnknownApplicationAndListAnUnknownPlan() throws Exception {
        // Replacing every TaskLibrary, in both activities, leaves the plan naming an application
        // that was never registered.
        assertEquals(9, runWith(new String(plan("Other")).replace("TaskLibrary", "Nope").getBytes(), "wimppln"));
        assertTrue(err, err.contains("AMN0053") && err.contains("\"Nope\""));
        assertEquals(9, run("wlstpln", "-p Nope"));
        assertTrue(err, err.contains("AMN0128"));
        assertEquals(9, run("wexppln", "Nope"));
        assertTrue(err, err.contains("AMN0035"));
    }

    @Test
    public void submittedPlanIsMonitoredPausedResumedUpdatedAndCancelled() throws Exception {
        // The not-before time lies far ahead, so the submitted plan Later stays waiting and can be
        // paused and resumed.
        assertRc(0, run("wsubpln", "-r Inventory", "-Dname=Later", "-Dstart_not_before=2099-01-10 10:00"));
        monitorShows("Waiting", "-p Later");
        // Both waits are needed: wmonpln already sees uncommitted rows, while the following
        // wcntpln reads committed ones.
        committed("Later", WAITING);
        assertEquals(0, run("wcntpln", "-p", "-@ Later"));
        monitorShows("Paused", "-p Later");
        committed("Later", PAUSED);
        assertEquals(0, run("wcntpln", "-r", "-@ Later"));
        monitorShows("Waiting", "-p Later");
        committed("Later", WAITING);
        assertRc(0, run("wupdpln", "-r Later", "-Dpriority=low"));
        // An unknown property is refused with 12, and the message names it.
        assertEquals(12, run("wupdpln", "-r Later", "-Dcolour=red"));
        assertTrue(err, err.contains("AMN0126") && err.contains("colour"));
        assertEquals(0, run("wcntpln", "-c", "-@ Later"));
        monitorShows("Canceled", "-l");
        committed("Later", CANCELED);

        // With the plan named and -a, its status records are removed, so the listing below no
        // longer shows Later.
        assertEquals(0, run("wdelstat", "-@ Later", "-a"));
        assertEquals(0, run("wmonpln", "-l"));
        assertTrue(out, !out.contains("Later"));
    }

    @Test
    public void submitAndControlOfAnUnknownPlanAnswerTheirErrors() throws Exception {
        assertEquals(9, run("wsubpln", "-r Nope"));
        assertTrue(err, err.contains("AMN0040"));
        assertEquals(9, run("wmonpln", "-p Nope"));
        assertTrue(err, err.contains("AMN0085"));
        // Control of an unknown plan answers 13 with no message check, unlike the 9 of the other
        // commands here.
        assertEquals(13, run("wcntpln", "-c", "-@ Nope"));
        assertEquals(9, run("wdelstat", "-a"));
        assertTrue(err, err.contains("AMN0038"));
        assertEquals(9, run("wgenpln", "-p Nope", "-n NopeRecovery"));
        assertTrue(err, err.contains("AMN0036"));
    }

    @Test
    public void deleteRemovesATemplateAndRefusesAnUnknownOne() throws Exception {
        // Scratch is imported here so that the shared plans stay untouched.
        assertEquals(0, runWith(plan("Scratch"), "wimppln"));
        assertEquals(0, run("wdelpln", "-p Scratch"));
        assertEquals(9, run("wlstpln", "-p Scratch"));
        // The second delete fails with the same message id as exporting an unknown plan.
        assertEquals(9, run("wdelpln", "-p Scratch"));
        assertTrue(err, err.contains("AMN0035"));
    }

    @Test
    public void errorLevelsAreSetReadAndReset() throws Exception {
        // Sets code 3 at warning level, then codes 4 and 8 at error level, with the input bytes
        // supplying the list for -f.
        assertEquals(0, run("wseterrlev", "-@ TaskLibrary", "-l w", "-c 3"));
        assertEquals(0, runWith("4, 8\n".getBytes(), "wseterrlev", "-@ TaskLibrary", "-l e", "-f codes"));
        assertEquals(0, run("wgeterrlev", "-a TaskLibrary", "-l e"));
        // The trailing spaces keep 3 from matching inside other numbers such as 30.
        assertTrue(out, out.contains("4 ") && out.contains("8 ") && !out.contains("3 "));
        assertEquals(0, run("wresetlev", "-@ TaskLibrary", "-l e"));
        assertEquals(0, run("wgeterrlev", "-a TaskLibrary"));
        // Resetting the error level leaves only the warning-level code 3.
        assertTrue(out, out.contains("3 ") && !out.contains("8 "));
        assertEquals(16, run("wseterrlev", "-@ Nope", "-l w", "-c 3"));
        assertTrue(err, err.contains("AMN0075"));
    }

    @Test
    public void lockIsListedAndUnlocked() throws Exception {
        // After -o Locked, the lock is listed with -l and removed once with -n; a second -n
        // answers 13 with AMN0113.
        assertEquals(0, run("wunlockpln", "-o Locked"));
        assertEquals(0, run("wunlockpln", "-l"));
        assertTrue(out, out.contains("Locked"));
        assertEquals(0, run("wunlockpln", "-n Locked"));
        assertEquals(13, run("wunlockpln", "-n Locked"));
        assertTrue(err, err.contains("AMN0113"));
    }

    @Test
    public void recurrenceTestListsTheDates() throws Exception {
        // -t 12:00 sets a 12-hour interval, so from 10:30 the two runs are 22:30 on the start day
        // and 10:30 on the next.
        assertEquals(0, run("wrectest", "-D 2030-01-10", "-T 10:30:00", "-t 12:00", "-r 2"));
        assertTrue(out, out.contains("Jan 10 22:30:00") && out.contains("Jan 11 10:30:00"));
        assertEquals(12, run("wrectest", "-D 2030-01-10", "-d 2", "-r 2"));
        assertTrue(err, err.contains("AMN0022"));
    }

    @Test
    public void weeklyRecurrenceAcrossTheYearsEndGoesIntoTheNextYear() throws Exception {
        // Tuesday 2026-12-29 lies in week 1 of 2027: the next Mondays are Jan 4 and Jan 11, 2027
        assertEquals(0, run("wrectest", "-D 2026-12-29", "-T 10:30:00", "-w 2", "-r 2"));
        // No printed date may fall in the start year.
        assertTrue(out, out.contains("Jan 04 10:30:00 ") && out.contains("Jan 11 10:30:00 ") && !out.contains("2026"));
    }

    @Test
    public void recurrenceGivesEachDayOfTheMonthOnceAndRefusesAnIntervalOf60Minutes() throws Exception {
        assertEquals(0, run("wrectest", "-D 2027-01-30", "-T 10:30:00", "-m 1,29", "-r 4"));
        // Equal first and last positions mean that this timestamp is printed exactly once among
        // the four runs.
        assertEquals(out, out.indexOf("Feb 28 10:30:00"), out.lastIndexOf("Feb 28 10:30:00"));
        assertTrue(out, out.contains("Mar 29 10:30:00"));
        // A minutes part of 75, past 59, is refused with 12.
        assertEquals(12, run("wrectest", "-D 2030-01-10", "-T 10:30:00", "-t 12:75", "-r 2"));
        assertTrue(err, err.contains("AMN0013"));
    }

    @Test
    public void logSettingThatFailsToApplyIsNotStored() throws Exception {
        // The refused value must not be stored, so -v still shows a log_level other than x.
        assertEquals(12, run("wtrcapm", "-a", "-s log_level=x"));
        assertEquals(0, run("wtrcapm", "-v"));
        assertTrue(out, out.contains("log_level=") && !out.contains("log_level=x"));
    }

    @Test
    public void filterCriterionWithoutOperatorIsRefused() throws Exception {
        // The criterion has only a column, with neither an operator nor a value.
        assertEquals(12, run("wapmfltr", "-n Bad", "-f STATUS", "-u root"));
        assertTrue(err, err.contains("AMN0171"));
    }

    @Test
    public void cleanUpWithoutAllOrRecursionNumberAnswersNotFound() throws Exception {
        // Waits for the committed row, so the not-found answer comes from the missing -a or
        // recursion number, not from a plan the command cannot yet see.
        assertRc(0, run("wsubpln", "-r Inventory", "-Dname=Kept", "-Dstart_not_before=2099-01-10 10:00"));
        committed("Kept", WAITING);
        assertEquals(9, run("wdelstat", "-@ Kept"));
        assertTrue(err, err.contains("AMN0038"));
    }

    @Test
    public void pauseOfAPlanWhosePauseIsPendingIsRefused() throws Exception {
        assertRc(0, run("wsubpln", "-r Inventory", "-Dname=Pending", "-Dstart_not_before=2099-01-10 10:00"));
        committed("Pending", WAITING);
        // Writes PAUSE_PENDING straight into the status table to put the plan in that state
        // without a real pause.
        try (Connection db = DriverManager.getConnection(database(engine.dir), "sa", "");
             PreparedStatement update = db.prepareStatement("UPDATE ACT_PLAN_STATUS SET STATUS = ? "
                 + "WHERE PLAN_ID = (SELECT PLAN_ID FROM ACTIVITY_PLAN WHERE NAME = ?)")) {
            update.setInt(1, Status.PAUSE_PENDING);
            update.setString(2, "Pending");
            update.executeUpdate();
        }
        assertEquals(13, run("wcntpln", "-p", "-@ Pending"));
        assertTrue(err, err.contains("AMN0050"));
    }

    @Test
    public void traceLevelIsSetAndRead() throws Exception {
        assertEquals(0, run("wtrcapm", "-H", "-s trace_level=3"));
        assertEquals(0, run("wtrcapm", "-H", "-q trace_level"));
        // The query prints exactly name=value followed by a newline.
        assertEquals("trace_level=3\n", out);
        assertEquals(12, run("wtrcapm", "-H", "-s trace_level=x"));
    }

    @Test
    public void cleanUpRulesAreSavedAndShown() throws Exception {
        assertEquals(0, run("wsfdpln", "-d 00/00/01", "-o 2", "-s c,e"));
        assertEquals(0, run("wsfdpln", "-S"));
        assertTrue(out, out.contains("Date interval 00/00/01") && out.contains("c,e"));
        // An unknown status letter for -s is refused with 12 and AMN0021.
        assertEquals(12, run("wsfdpln", "-s x"));
        assertTrue(err, err.contains("AMN0021"));
    }

    @Test
    public void plugInsAreListedAndTheirStatusAnswered() throws Exception {
        assertEquals(0, run("wapmplugin", "-l"));
        assertTrue(out, out.contains("- TaskLibrary"));
        assertEquals(20, run("wapmplugin", "-r Nope"));
        // Sends an empty status array as input; the answer parses back into PluginStatusInfo
        // entries, the first being the registered TaskLibrary.
        assertEquals(0, runWith(PluginStatusInfo.toString(new PluginStatusInfo[0]).getBytes(), "wmanageplugin", "-a APM", "-r"));
        PluginStatusInfo[] known = PluginStatusInfo.fromString(out.trim());
        assertEquals("TaskLibrary", known[0].getPluginName());
    }

    @Test
    public void filterIsCreatedListedViewedAndDeleted() throws Exception {
        assertEquals(0, run("wapmfltr", "-n Fails", "-f STATUS = F", "-f REC_NUM GT (2)", "-u root"));
        // Creating a filter under an existing name answers 23 with AMN0170.
        assertEquals(23, run("wapmfltr", "-n Fails", "-f STATUS = Su", "-u root"));
        assertTrue(err, err.contains("AMN0170"));
        assertEquals(0, run("wapmfltr", "-l", "-u root"));
        assertTrue(out, out.contains("Fails"));
        assertEquals(0, run("wapmfltr", "-v Fails", "-u root"));
        // The view spells F as Failed and GT as GREATERTHAN.
        assertTrue(out, out.contains("STATUS  Failed") && out.contains("REC_NUM GREATERTHAN (2)"));
        assertEquals(0, run("wapmfltr", "-d Fails", "-u root"));
        // The deletion's confirmation id is printed on out, not on err.
        assertTrue(out, out.contains("AMN0175"));
        assertEquals(12, run("wapmfltr", "-v Fails", "-u root"));
        assertTrue(err, err.contains("AMN0174"));
    }

    @Test
    public void filterValueHoldingOperatorLettersIsKeptAsTheValue() throws Exception {
        // The value EXPORT%, wildcard included, must come back unchanged in the view.
        assertEquals(0, run("wapmfltr", "-n Exports", "-f NAME LIKE EXPORT%", "-u root"));
        assertEquals(0, run("wapmfltr", "-v Exports", "-u root"));
        assertTrue(out, out.contains("NAME LIKE EXPORT%"));
    }

    @Test
    public void unknownCommandIsUnsupported() throws Exception {
        // An unknown command returns -1, and its name is echoed after a colon.
        assertEquals(-1, run("wnope"));
        assertTrue(err, err.contains("Unsupported command:wnope"));
    }
}
