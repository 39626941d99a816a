package com.syrerio.apm.monitor;

import static com.syrerio.apm.core.EngineProcess.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.syrerio.apm.core.EngineProcess;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.LoginManager;
import com.syrerio.apm.util.Trace;
import com.syrerio.apm.util.gui.widget.WDTextField;
import com.syrerio.framework.TMF_Administrator.CollectionHelper;
import com.syrerio.framework.tas.Dir;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The monitor's actions on submitted plans, from its "Selected" menu items: the engine (its own JVM,
 * on a free port, in a temp dir, with the software distribution and task library plug-ins) runs the
 * plan Deploy (a distribution on ep1 and ep2 that takes a few seconds, then a task); the monitor, on
 * the engine's database, selects the plan's row, answers its confirmation and shows the plan's new
 * status after a reload. Needs a display (skipped when headless).
 */
public class MonitorActionsTest {

    private static final int CANCELED = 3, PAUSED = 5, SUCCESSFUL = 6;

    private static EngineProcess engine;
    private static Monitor monitor;

    @BeforeClass
    public static void engineAndMonitor() throws Throwable {
        assumeFalse("the monitor needs a display", GraphicsEnvironment.isHeadless());
        engine = new EngineProcess("apm-monitor-actions", String.join("\n",
            "instances.Endpoint=ep1,ep2", "instances.TaskLibrary=Tasks", "instances.SoftwarePackage=webapp^1.0",
            "TaskLibrary.Tasks.task.hello=echo hello from $TARGET", "DistributionManager.delay=4000", ""));
        System.setProperty("RIM.url", database(engine.dir));
        if (System.getProperty("TMESysdir") == null) {
            System.setProperty("TMESysdir", engine.dir.getPath());
        }
        assertRc(0, run("wapmplugin", "-a SoftwareDistribution", "-p com.syrerio.apm.plugin.sd"));
        assertRc(0, run("wapmplugin", "-a TaskLibrary", "-p com.syrerio.apm.plugin.tl"));
        assertRc(0, runWith(("<?xml version=\"1.0\"?><!DOCTYPE activity_plan SYSTEM \"apm_plan.dtd\">"
            + "<activity_plan><name>Deploy</name><target_resource_type>endpoint</target_resource_type>"
            + "<targets type=\"list\">ep1,ep2</targets><activity><application>SoftwareDistribution</application>"
            + "<name>Install</name><operation>Install</operation><parameter><name>SoftwarePackage</name>"
            + "<value>webapp^1.0</value></parameter></activity><activity><application>TaskLibrary</application>"
            + "<name>Hello</name><operation>ExecuteTask</operation><condition>SA(Install)</condition>"
            + "<parameter><name>Task</name><value>hello</value></parameter><parameter><name>Library</name>"
            + "<value>Tasks</value></parameter></activity></activity_plan>").getBytes(), "wimppln"));

        // what Monitor.main does once the splash has logged in
        LoginManager.do_login();
        Monitor.trace = new Trace(Monitor.class.getName());
        Monitor.db = new DBInterface(true);
        SwingUtilities.invokeAndWait(() -> {
            monitor = new Monitor(new Object[] {null, null, new Hashtable()}, null, Monitor.db);
            // the roles, as the automatic update reads them (the splash's role check is not run here)
            monitor.updateAllByRoles();
        });
    }

    @AfterClass
    public static void stopEngineAndMonitor() throws Exception {
        if (monitor != null) {
            SwingUtilities.invokeAndWait(() -> Monitor.frame.dispose());
        }
        if (engine != null) {
            engine.stop();
        }
    }

    /** The plan's row in the monitor after a reload (null when the monitor shows no such plan). */
    private static MiniPlanStatus shown(String name) throws Exception {
        MiniPlanStatus[] plan = new MiniPlanStatus[1];
        SwingUtilities.invokeAndWait(() -> {
            monitor.t_model.reloadAllData();
            Object root = monitor.t_model.getRoot();
            for (int i = 0; i < monitor.t_model.getChildCount(root); i++) {
                MiniPlanStatus p = (MiniPlanStatus) monitor.t_model.getChild(root, i);
                if (p.getPlanName().equals(name)) {
                    plan[0] = p;
                }
            }
        });
        return plan[0];
    }

    /** Waits until the monitor shows the plan in that status, and asserts it does. */
    private static MiniPlanStatus eventually(int status, String name) throws Exception {
        MiniPlanStatus plan = shown(name);
        for (int i = 0; i < 300 && (plan == null || plan.getStatus() != status); i++) {
            Thread.sleep(100);
            plan = shown(name);
        }
        assertEquals(ApfMonitorResources.getString(ResourceConstants.STATE_STRING[status]), status, plan.getStatus());
        return plan;
    }

    /**
     * Submits Deploy and waits until its distribution has started: the engine refuses a control command
     * (AMN0050) while the plan's first activity is still being submitted, though the plan shows Started.
     */
    private static String submit(String name) throws Exception {
        assertRc(0, run("wsubpln", "-r Deploy", "-Dname=" + name));
        for (int i = 0; i < 300 && !(run("wmonpln", "-p " + name) == 0 && out.matches("(?s).*Install +Started.*")); i++) {
            Thread.sleep(100);
        }
        assertTrue(out, out.matches("(?s).*Install +Started.*"));
        return name;
    }

    /** Selects the plan's row and takes the menu item, answering Yes to the confirmation it asks. */
    private static void act(String name, JMenuItem item) throws Exception {
        MiniPlanStatus plan = shown(name);
        Thread yes = new Thread(MonitorActionsTest::answerYes);
        yes.start();
        SwingUtilities.invokeAndWait(() -> {
            monitor.treeTable.getTree().setSelectionPath(new TreePath(new Object[] {monitor.t_model.getRoot(), plan}));
            item.doClick();
        });
        yes.join();
    }

    private static void answerYes() {
        String yes = UIManager.getString("OptionPane.yesButtonText");
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                JButton b = w instanceof JDialog && w.isShowing() ? button((Container) w, yes) : null;
                if (b != null) {
                    SwingUtilities.invokeLater(b::doClick);
                    return;
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static JButton button(Container c, String text) {
        for (JButton b : all(c, JButton.class, new ArrayList<>())) {
            if (text.equals(b.getText())) {
                return b;
            }
        }
        return null;
    }

    @Test
    public void pauseHoldsTheRunningPlan() throws Exception {
        String name = submit("Pause1");
        act(name, monitor.pauseMenuItem);
        eventually(PAUSED, name);
    }

    @Test
    public void resumeRunsThePausedPlanToItsEnd() throws Exception {
        String name = submit("Resume1");
        assertRc(0, run("wcntpln", "-p", "-@ " + name));
        eventually(PAUSED, name);
        act(name, monitor.resumeMenuItem);
        eventually(SUCCESSFUL, name);
    }

    @Test
    public void cancelEndsTheRunningPlanCanceled() throws Exception {
        String name = submit("Cancel1");
        act(name, monitor.cancelMenuItem);
        eventually(CANCELED, name);
    }

    @Test
    public void deleteRemovesTheEndedPlanFromTheMonitorAndTheDatabase() throws Exception {
        String name = submit("Delete1");
        assertRc(0, run("wcntpln", "-c", "-@ " + name));
        String planId = eventually(CANCELED, name).getPlanId();
        act(name, monitor.deleteMenuItem);
        assertNull(shown(name));
        assertFalse("no status rows left", Monitor.db.queryPlanStatus(planId, 0).next());
    }

    /** The components of a type under c, in their order. */
    private static <T> List<T> all(Container c, Class<T> type, List<T> found) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                all((Container) child, type, found);
            }
        }
        return found;
    }

    @Test
    public void filterSavedForTheAdministratorIsChosenBackInFilterManagement() throws Exception {
        // the principal that the monitor reads once logged in and hands to its Filter Management
        String principal = CollectionHelper.narrow(Dir.getDir().lookupInstance("AdministratorCollection",
            "Administrators")).get_principal();
        assertRc(0, run("wapmfltr", "-n Fails", "-f STATUS = F,Su", "-u " + principal, "-p"));
        List<String> owner = new ArrayList<>(), checked = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            FilterPanel panel = new FilterPanel(Monitor.frame, true, true, Monitor.db, principal);
            JComboBox<?> names = all(panel, JComboBox.class, new ArrayList<>()).get(0);
            names.setSelectedItem("Fails");
            for (WDTextField field : all(panel, WDTextField.class, new ArrayList<>())) {
                if (!field.isEditable()) {
                    owner.add(field.getText());
                }
            }
            for (JCheckBox box : all(panel, JCheckBox.class, new ArrayList<>())) {
                if (box.isSelected()) {
                    checked.add(box.getText());
                }
            }
            panel.dispose();
        });
        ResourceBundle text = ResourceBundle.getBundle("com.syrerio.apm.monitor.FilterPanelResources");
        assertEquals(List.of(System.getProperty("TMEUser", System.getProperty("user.name"))), owner);
        assertEquals(List.of(text.getString("Failed"), text.getString("Success")), checked);
    }

    @Test
    public void everyLocaleFormatsFilterDatesWithThePatternOfTheStoredFilters() throws Exception {
        java.util.Date date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-17 10:30");
        for (String tag : new String[] {"de", "es", "fr", "it", "pt-BR"}) {
            ResourceBundle text = ResourceBundle.getBundle("com.syrerio.apm.monitor.FilterPanelResources",
                java.util.Locale.forLanguageTag(tag));
            assertEquals(tag, "2026-12-17 10:30", new java.text.SimpleDateFormat(text.getString("Date")).format(date));
        }
    }
}
