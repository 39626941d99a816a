/*
 * Builds the monitor's tree-table model over a small database and checks what it shows: plans at
 * the root, activities under a plan, and targets or gateways under an activity. Names are in
 * column 1 and target and gateway statuses in column 3. Setup runs before every test and calls
 * planner() each time, so each test gets a new directory and database and may delete or add rows.
 * Tests walk the tree with getChild and getValueAt and refresh it with the model's reload methods
 * after changing the database.
 */
package com.syrerio.apm.monitor;

import static org.junit.Assert.assertEquals;

import com.syrerio.apm.core.EngineProcess;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityInstance;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.ExecutionStats;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.TargetStatus;
import com.syrerio.apm.util.DBInterface;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

import jclass.chart.JCChart;

import org.junit.Before;
import org.junit.Test;

/**
 * The monitor's tree-table model over the planner database (the RIM stand-in over H2): a submitted
 * plan with two activities, each on target ep1 (successful, gateway gw1) and ep2 (failed, gw2), as
 * the engine writes their status at submission.
 */
public class ApfTreeTableModelTest {

    /**
     * The same DBInterface the models are built on, so tests can change and commit rows the model
     * then reloads.
     */
    private DBInterface db;

    /** A new database holding the template RoundTrip and its submitted copy RoundTrip@1. */
    @Before
    public void submittedPlan() throws Exception {
        EngineProcess.planner("apm-monitor");
        db = new DBInterface();
        PlanManager pm = new PlanManager(db);
        try (InputStream xml = getClass().getResourceAsStream("/com/syrerio/apm/model/two-activities.xml")) {
            pm.importPlan(xml, false, false, 0, "UTF-8", null);
        }
        // The template is loaded back and saved again as RoundTrip@1, so the database holds both
        // the template and its copy, and only the copy gets status rows.
        ActivityPlan plan = pm.loadPlan(pm.GetPlanInfobyName("RoundTrip").getPlanID());
        plan.rename("RoundTrip@1");
        pm.savePlan(plan, "S", null, true);

        // One plan row, then one row per activity. Each activity gets a target on ep1 through gw1
        // with status 6, successful, and one on ep2 through gw2 with status 7, failed.
        db.insert_ACT_PLAN_STATUS(new ActivityPlanInstance(plan, 0, 0));
        Enumeration activities = plan.getActivities();
        while (activities.hasMoreElements()) {
            Activity activity = (Activity) activities.nextElement();
            db.insert_ACTIVITY_STATUS(new ActivityInstance(activity, 0));
            db.insert_ACT_STATUS_TARGET(target(plan, activity, "ep1", "gw1", 6), null);
            db.insert_ACT_STATUS_TARGET(target(plan, activity, "ep2", "gw2", 7), null);
        }
        // Committed before any test builds a model.
        db.commit();
    }

    private static TargetStatus target(ActivityPlan plan, Activity activity, String name, String gateway, int status) {
        TargetStatus target = new TargetStatus(plan.getPlanID(), activity.getActivityID(), 0, name, "----", gateway, -1);
        target.setStatus(status);
        target.setPreviousStatus(0);
        return target;
    }

    private static String names(ApfTreeTableModel model, Object parent) {
        // Joins column 1 of each child in order with commas, so a parent with no children gives ""
        // and the first activity gives "ep1,ep2".
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < model.getChildCount(parent); i++) {
            Object child = model.getChild(parent, i);
            names.append(names.length() == 0 ? "" : ",").append(model.getValueAt(child, 1));
        }
        return names.toString();
    }

    private static MiniActivityStatus firstActivity(ApfTreeTableModel model) {
        MiniPlanStatus plan = (MiniPlanStatus) model.getChild(model.getRoot(), 0);
        MiniActivityStatus activity = (MiniActivityStatus) model.getChild(plan, 0);
        // An activity's children are read by loadChildren, so the helper calls it before any test
        // counts them.
        activity.loadChildren();
        return activity;
    }

    @Test
    public void theSubmittedPlanShowsWithItsActivitiesAndTargets() throws Exception {
        ApfTreeTableModel model = new ApfTreeTableModel(db, null);

        // Only RoundTrip@1 has status rows, and the template does not appear. The second target,
        // ep2, carries status 7.
        assertEquals("only the submitted plan, not its template", "RoundTrip@1", names(model, model.getRoot()));
        MiniPlanStatus plan = (MiniPlanStatus) model.getChild(model.getRoot(), 0);
        assertEquals(0, ((Integer) model.getValueAt(plan, 2)).intValue());
        assertEquals("Activity1,Activity2", names(model, plan));
        MiniActivityStatus activity = firstActivity(model);
        assertEquals("ep1,ep2", names(model, activity));
        assertEquals(7, ((Integer) model.getValueAt(model.getChild(activity, 1), 3)).intValue());
    }

    @Test
    public void gatewayGroupingAndTheStatusFilterChangeWhatShows() throws Exception {
        ApfTreeTableModel model = new ApfTreeTableModel(db, null);

        // With gateway grouping the activity's children become gw1 and gw2, each holding its own
        // targets; gw2 holds only the failed ep2.
        model.setGrouping(ApfTreeTableModel.GATEWAY_GROUPING);
        MiniActivityStatus activity = firstActivity(model);
        assertEquals("gw1,gw2", names(model, activity));
        MiniGatewayStatus gw2 = (MiniGatewayStatus) model.getChild(activity, 1);
        assertEquals("ep2", names(model, gw2));
        assertEquals("a gateway takes the status of its failed target", 7, ((Integer) model.getValueAt(gw2, 3)).intValue());

        model.setGrouping(ApfTreeTableModel.NO_GROUPING);
        // The status filter {7} takes effect through reloadAllData, leaving only the failed target
        // under the activity.
        model.setFilter(new int[] {7});
        model.reloadAllData();
        assertEquals("only the failed target", "ep2", names(model, firstActivity(model)));
    }

    @Test
    public void refreshingAPlanDeletedMeanwhileRemovesItsRow() throws Exception {
        ApfTreeTableModel model = new ApfTreeTableModel(db, null);
        MiniPlanStatus plan = (MiniPlanStatus) model.getChild(model.getRoot(), 0);
        // The plan's rows are deleted without the model knowing; reloadSelectedPlan must then drop
        // the plan from the root, leaving it empty.
        db.removeStatusAndActivityPlan(plan.getPlanId(), plan.getRecNum());
        db.commit();

        model.reloadSelectedPlan(plan.getPlanId(), plan.getRecNum());
        assertEquals("the deleted plan leaves the monitor", "", names(model, model.getRoot()));
    }

    @Test
    public void refreshingAGatewayTakesTheStatusOfAllItsTargets() throws Exception {
        ApfTreeTableModel model = new ApfTreeTableModel(db, null);
        model.setGrouping(ApfTreeTableModel.GATEWAY_GROUPING);
        MiniActivityStatus activity = firstActivity(model);
        // ep3 joins gw1 with status 1 beside ep1's status 6, and only reloadGateway brings it into
        // the model; the gateway must then report 1.
        TargetStatus started = new TargetStatus(activity.getPlanId(), activity.getActivityId(), 0, "ep3", "----", "gw1", -1);
        started.setStatus(1);
        started.setPreviousStatus(0);
        db.insert_ACT_STATUS_TARGET(started, null);
        db.commit();

        model.reloadGateway(activity.getPlanId(), 0, activity.getActivityId(), "gw1");
        MiniGatewayStatus gw1 = (MiniGatewayStatus) model.getChild(activity, 0);
        assertEquals("a gateway with a started and a successful target is started", 1, ((Integer) model.getValueAt(gw1, 3)).intValue());
    }

    @Test
    public void everyLocaleGivesTheStatusLettersAsText() {
        // The empty tag gives the root bundle. For each locale, getString must return the four
        // status letters exactly as the bundle holds them.
        for (String tag : new String[] {"", "de", "es", "fr", "it", "ja", "ko", "pt-BR", "zh-CN", "zh-TW"}) {
            ResourceBundle bundle = ResourceBundle.getBundle(ResourceConstants.RESOURCES, Locale.forLanguageTag(tag));
            for (String letter : new String[] {"W", "P", "C", "F"}) {
                assertEquals(tag + " " + letter, bundle.getObject(letter), ApfMonitorResources.getString(bundle, letter));
            }
        }
    }

    @Test
    public void thePlanPieShowsEachCountUnderItsState() throws Exception {
        // Only state 7 has a count, 2. So only the label starting with the "Failed (F)" text may
        // end in (2.0), and every other label must not.
        ActivityPlanInstance instance = new ActivityPlanInstance(null, 0, 0);
        instance.entriesStats = new ExecutionStats();
        instance.entriesStats.setStateCount(7, 2);
        ActivityPieView view = new ActivityPieView();
        view.setDataSource(new ActivityPieModel(instance));

        JCChart chart = view.getViewComponent();
        for (int s = 0; s < chart.getNumChartLabels(); s++) {
            String label = chart.getChartLabels(s).getText();
            assertEquals(label, label.startsWith(ApfMonitorResources.getString("Failed (F)")), label.endsWith("(2.0)"));
        }
    }
}
