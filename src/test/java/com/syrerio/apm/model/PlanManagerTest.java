/*
 * Imports plans from XML into the planner database through PlanManager and checks what is stored,
 * read back, exported and refused, and how recurrence and filters are kept. The class setup points
 * this JVM at one new database, so every test shares it and gives its plan a different name.
 * Variants come from text edits on the two-activity resource before import.
 */
package com.syrerio.apm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syrerio.apm.core.EngineProcess;
import com.syrerio.apm.util.DBInterface;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Plan import and export through PlanManager, on the planner database (the RIM stand-in over H2).
 */
public class PlanManagerTest {

    private static PlanManager pm;

    @BeforeClass
    public static void database() throws Exception {
        // planner() runs first because it copies the DTD and sets the system properties for the
        // new directory and database before any DBInterface is created.
        EngineProcess.planner("apm-db");
        pm = new PlanManager(new DBInterface());
    }

    private static String planXml() throws Exception {
        // The resource is read relative to this class's package and decoded as UTF-8, the encoding
        // importPlan is then given.
        try (InputStream in = PlanManagerTest.class.getResourceAsStream("two-activities.xml")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static InputStream stream(String xml) {
        return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void assertTwoActivitiesPlan(ActivityPlan p) {
        assertEquals("RoundTrip", p.getName());
        assertEquals("/tmp/dest", p.getVariables().get("DEST"));
        Activity first = p.getActivity("Activity1");
        Activity second = p.getActivity("Activity2");
        assertEquals("run", first.getOperationID());
        assertEquals("copy", first.getParameters().get("task"));
        assertEquals("TaskLibrary", second.getApplicationID());
        assertEquals("SA(Activity1)", second.getCondition());
    }

    @Test
    public void importedPlanIsStoredReadBackAndExportsToXmlThatImportsAgain() throws Exception {
        // The plan is read back by its ID rather than used as imported, so the assertions cover
        // what the database holds. The exported text must then import into the same plan again.
        ActivityPlan imported = pm.importPlan(stream(planXml()), false, false, 0, "UTF-8", null);

        ActivityPlan stored = pm.loadPlan(imported.getPlanID());
        assertTwoActivitiesPlan(stored);

        StringWriter xml = new StringWriter();
        pm.exportPlan(xml, stored, 0, null);
        ActivityPlan again = pm.importPlan(stream(xml.toString()), false, false, 0, "UTF-8", false, null);
        assertTwoActivitiesPlan(again);
    }

    @Test
    public void planWithoutAnActivityOperationIsRefusedAndNotStored() throws Exception {
        // replaceFirst removes only the first operation element and the whitespace before it, so
        // one activity lacks an operation. The error must name the activity element, and no plan
        // of that name may remain stored.
        String xml = planXml().replace("RoundTrip", "NoOperation")
            .replaceFirst("\\s*<operation>run</operation>", "");
        try {
            pm.importPlan(stream(xml), false, false, 0, "UTF-8", null);
            fail("a plan whose activity has no operation was imported");
        } catch (Exception refused) {
            assertTrue(refused.getMessage(), refused.getMessage().contains("\"activity\""));
        }
        assertNull(pm.GetPlanInfobyName("NoOperation"));
    }

    /**
     * The timeout fails the test rather than letting it hang if the import does not return.
     */
    @Test(timeout = 20000)
    public void planWhoseDaysOfMonthStepByZeroIsRefusedAndNotStored() throws Exception {
        // Inserts frequency_information ahead of the first variable element, with days of month
        // stepping by zero.
        String xml = planXml().replace("RoundTrip", "StepZero").replaceFirst("<variable>",
            "<frequency_information><days_of_month>*/0</days_of_month></frequency_information>\n  <variable>");
        try {
            pm.importPlan(stream(xml), false, false, 0, "UTF-8", null);
            fail("a plan whose days of month step by zero was imported");
        } catch (Exception refused) {
            assertTrue(refused.getMessage(), refused.getMessage().contains("days_of_month"));
        }
        assertNull(pm.GetPlanInfobyName("StepZero"));
    }

    @Test
    public void recurrenceSetOnAStoredPlanIsSaved() throws Exception {
        ActivityPlan plan = pm.importPlan(stream(planXml().replace("RoundTrip", "Weekly")), false, false, 0, "UTF-8", null);
        // The recurrence is changed on the imported object and saved with updatePlan. The row is
        // then read straight from the database to see REC_TYPE and DAYS_OF_WEEK as stored.
        plan.setFreqInfo(new FrequencyInformation(FrequencyInformation.DAYSOFWEEK, "1,3"));

        pm.updatePlan("Weekly", plan, plan.getPlanID());

        ResultSet stored = new DBInterface().getPlan(plan.getPlanID());
        assertTrue(stored.next());
        assertEquals(FrequencyInformation.DAYSOFWEEK, stored.getInt("REC_TYPE"));
        assertEquals("1,3", stored.getString("DAYS_OF_WEEK"));
    }

    @Test
    public void recurrenceTakenOffAStoredPlanIsSaved() throws Exception {
        String weekly = planXml().replace("RoundTrip", "NoLongerWeekly").replaceFirst("<variable>",
            "<frequency_information><days_of_week>1,3</days_of_week></frequency_information>\n  <variable>");
        // Starts from a plan imported with days of week 1,3 and switches it to no recurrence, so
        // the saved REC_TYPE must actually change.
        ActivityPlan plan = pm.importPlan(stream(weekly), false, false, 0, "UTF-8", null);
        plan.setFreqInfo(new FrequencyInformation(FrequencyInformation.NORECURSION, ""));

        pm.updatePlan("NoLongerWeekly", plan, plan.getPlanID());

        ResultSet stored = new DBInterface().getPlan(plan.getPlanID());
        assertTrue(stored.next());
        assertEquals(FrequencyInformation.NORECURSION, stored.getInt("REC_TYPE"));
    }

    @Test
    public void filterRebuiltFromItsDataVectorKeepsItsCriteria() throws Exception {
        QueryModel filter = new QueryModel("root@host", "f1", null, 0);
        // STATUS gets the value F,Su with operator =; rebuilding from getDataVector must keep both
        // the query name and that value.
        filter.setColumn("STATUS", "F,Su", "=");

        QueryModel again = new QueryModel("root@host", filter.getDataVector(), 0);
        assertEquals("f1", again.getQueryName());
        assertEquals(filter.getColumnValue("STATUS"), again.getColumnValue("STATUS"));
    }

    @Test
    public void defaultFilterOfAPrincipalWithoutOneIsAnError() throws Exception {
        try {
            // Reading a default filter for a principal without one must throw SQLException. A
            // normal return fails the test, and any other exception escapes and fails it too.
            Vector filter = QueryData.fillVectorQueryDataFromDB(new DBInterface().getDefaultQuery("nobody@host"));
            fail("read a default filter: " + filter);
        } catch (SQLException none) {
        }
    }
}
