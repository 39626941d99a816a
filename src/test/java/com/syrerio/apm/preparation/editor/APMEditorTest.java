/*
 * Drives the plan editor end to end through its GUI: the class setup makes a planner directory,
 * configures the two plug-in packages locally, starts the web server on a free port and launches
 * the editor against it, and every test then begins from a fresh plan chosen from the New menu
 * item. Tests press menu items and buttons, wait for the dialogs they open, fill them and press
 * OK, then check the plan model, the graph or the database through a separate PlanManager. Clicks
 * that can open modal dialogs are queued with invokeLater so the test thread stays free to answer
 * them, and settle waits for the queued events before any assertion. Component lookups walk the
 * container tree in order, so a later match of a type is found by passing the earlier one.
 */
package com.syrerio.apm.preparation.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syrerio.apm.core.EngineProcess;
import com.syrerio.apm.data.ActivityData;
import com.syrerio.apm.data.ActivityPlanData;
import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.model.SingleTargetsSpec;
import com.syrerio.apm.model.SpecTargetName;
import com.syrerio.apm.model.TargetsSpecs;
import com.syrerio.apm.preparation.AddTargetDialog;
import com.syrerio.apm.preparation.ChooserPlanDialog;
import com.syrerio.apm.preparation.ConditionDialog;
import com.syrerio.apm.preparation.DeletePlanDialog;
import com.syrerio.apm.preparation.ExecutionTimeDialog;
import com.syrerio.apm.preparation.ExportDialog;
import com.syrerio.apm.preparation.IdentifierDialog;
import com.syrerio.apm.preparation.PropertiesDialog;
import com.syrerio.apm.preparation.TargetListDialog;
import com.syrerio.apm.servlets.APMWebServer;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.SaveDialog;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.graph.Graph;
import com.syrerio.apm.util.gui.graph.GraphArrow;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The editor's jobs, each through its own menus, buttons and dialogs, in the editor that
 * APMEditorLauncher starts against the servlets in Jetty and the planner database. It needs a
 * display (Xvfb).
 */
public class APMEditorTest {

    /**
     * Shared by all tests: the server the editor talks to, a plan manager reading the same planner
     * database, and the planner directory where exported files go.
     */
    private static Server server;
    private static PlanManager pm;
    private static File dir;

    @BeforeClass
    public static void launch() throws Exception {
        // Skips the whole class, instead of failing it, where no display is available.
        Assume.assumeFalse("the editor needs a display", GraphicsEnvironment.isHeadless());
        dir = EngineProcess.planner("apm-editor");
        // the plug-ins from apm.ini, as the editor finds them when it asks no server
        Preferences pref = Preferences.getInstance();
        pref.setValue("APMEDITOR", "plugin_download", "disabled");
        pref.setValue("PLUGIN_SoftwareDistribution", "package", "com.syrerio.apm.plugin.sd");
        pref.setValue("PLUGIN_TaskLibrary", "package", "com.syrerio.apm.plugin.tl");
        // A PlanManager on its own DBInterface lets the tests read back what the editor saved.
        pm = new PlanManager(new DBInterface());
        // Port 0 lets the server take a free port; EngineProcess.url then builds the address
        // handed to the editor.
        server = APMWebServer.start(0);
        APMEditorLauncher.main(new String[] { EngineProcess.url(server) + "/", "locale=en_US" });
        // Waits for the launch's queued GUI events so the editor window exists before the first
        // test looks for it.
        settle();
    }

    @AfterClass
    public static void stop() throws Exception {
        if (server != null)
            server.stop();
    }

    @Before
    public void newPlan() throws Exception {
        // New may ask whether to save the previous test's changes; queuing the click leaves this
        // thread free to answer that prompt.
        later(menuItem("New"));
        answerSaveDialog();
    }

    // ------------------------------------------------------------------ the jobs

    @Test
    public void plugInButtonsAddActivities() throws Exception {
        // Index 0 adds a SoftwareDistribution activity and index 1 a TaskLibrary one, as the
        // assertions below check.
        ActivityData sd = addActivity(0);
        ActivityData tl = addActivity(1);
        assertEquals(2, graph().getNodes().size());
        assertEquals("SoftwareDistribution", sd.getApplicationID());
        assertEquals("TaskLibrary", tl.getApplicationID());
        // The second activity added takes the default name Activity2 that the identifier dialog
        // offers.
        assertEquals("Activity2", tl.getName());
    }

    @Test
    public void conditionDialogDrawsTheArrow() throws Exception {
        ActivityData first = addActivity(1);
        ActivityData second = addActivity(1);
        select(second);
        // Queued because the Condition dialog is modal and would block an invokeAndWait until
        // closed.
        later(menuItem("Condition"));
        ConditionDialog condition = window(ConditionDialog.class);
        // The condition typed into the dialog's first text field is what the graph turns into an
        // arrow from first to second.
        edt(() -> find(condition, JTextField.class, null).setText("SA(" + first.getName() + ")"));
        ok(condition);
        assertEquals("SA(Activity1)", second.getCondition());
        Vector arrows = graph().getArrows();
        assertEquals(1, arrows.size());
        // Identity checks: the arrow must join the very node objects that were added.
        assertTrue(((GraphArrow) arrows.elementAt(0)).getFrom() == first);
        assertTrue(((GraphArrow) arrows.elementAt(0)).getTo() == second);
    }

    @Test
    public void targetsDialogKeepsIncludedAndExcludedTargets() throws Exception {
        ActivityData activity = addActivity(1);
        select(activity);
        later(menuItem("Targets"));
        AddTargetDialog targets = window(AddTargetDialog.class);
        // The dialog has two Insert buttons; the second is found by searching after the first, and
        // the assertions show the first fills the included targets and the second the excluded
        // ones.
        JButton[] insert = { find(targets, JButton.class, "Insert"), null };
        insert[1] = find(targets, JButton.class, "Insert", insert[0]);
        listTargets(insert[0], "ep1", "ep2");
        listTargets(insert[1], "ep2");
        // Selecting the dialog's first check box is what yields the targets computation "a"
        // checked below.
        edt(() -> find(targets, JCheckBox.class, null).setSelected(true));
        ok(targets);
        TargetsSpecs specs = activity.getTargetsSpecs();
        assertEquals("ep1,ep2", ((SingleTargetsSpec) specs.getInclTargetsSpecs().elementAt(0)).getSpecString());
        assertEquals("ep2", ((SingleTargetsSpec) specs.getExclTargetsSpecs().elementAt(0)).getSpecString());
        // An excluded target typed as a name list is stored with the LIST_DB code.
        assertEquals(TargetsSpecs.LIST_DB, ((SingleTargetsSpec) specs.getExclTargetsSpecs().elementAt(0)).getDBCode());
        assertEquals("a", activity.getTargetsComputation());
    }

    @Test
    public void executionWindowDialogAddsAWindow() throws Exception {
        ActivityData activity = addActivity(1);
        select(activity);
        later(menuItem("Execution Windows"));
        ExecutionTimeDialog windows = window(ExecutionTimeDialog.class);
        click(find(windows, JButton.class, "Add"));
        // the window added runs from Monday to Monday at the same time: it is suspended on the
        // next day of the suspend day column's choice
        edt(() -> {
            JTable table = find(windows, JTable.class, null);
            // Column 2 is edited through a combo box cell editor, so its items are the values the
            // column accepts; setValueAt puts item 1 in without opening the editor.
            JComboBox days = (JComboBox) ((DefaultCellEditor) table.getCellEditor(0, 2)).getComponent();
            table.setValueAt(days.getItemAt(1), 0, 2);
        });
        ok(windows);
        assertEquals(1, activity.getTimeConstraints().getExecutionWindows().size());
    }

    @Test
    public void propertiesDialogRenamesThePlan() throws Exception {
        later(menuItem("Plan Properties"));
        PropertiesDialog properties = window(PropertiesDialog.class);
        // The first text field of the Properties dialog holds the plan name.
        edt(() -> find(properties, JTextField.class, null).setText("Renamed"));
        ok(properties);
        assertEquals("Renamed", plan().getName());
    }

    @Test
    public void planSavedAsDraftAndTemplateOpensAgainFromThePlanList() throws Exception {
        buildTaskPlan("SavedPlan");
        // Draft and Template save the current plan under its name; settle lets each save finish
        // before the database is read.
        later(menuItem("Draft"));
        settle();
        // The stored type is E after Draft and T after Template, so the second save changes the
        // type of the plan already saved.
        assertEquals("E", pm.GetPlanInfobyName("SavedPlan").getType());
        later(menuItem("Template"));
        settle();
        assertEquals("T", pm.GetPlanInfobyName("SavedPlan").getType());

        // Replacing the plan in the editor first means the values checked after Open can only come
        // from the database.
        newPlan();
        later(menuItem("Open"));
        ChooserPlanDialog chooser = window(ChooserPlanDialog.class);
        edt(() -> find(chooser, JList.class, null).setSelectedValue("SavedPlan", false));
        ok(chooser);
        assertEquals("SavedPlan", plan().getName());
        Activity task = plan().getActivity("Task1");
        assertNotNull(task);
        assertEquals("copy", task.getParameters().get("Task"));
        assertEquals("ep1", ((SingleTargetsSpec) task.getTargetsSpecs().getInclTargetsSpecs().elementAt(0)).getSpecString());
        // opened from the list, the plan is held for this editor
        assertNotNull(pm.isPlanLocked(pm.GetPlanInfobyName("SavedPlan").getPlanID()));
    }

    @Test
    public void planExportsToAnXmlFile() throws Exception {
        buildTaskPlan("ExportedPlan");
        // The export goes into the planner directory made for this class.
        File xml = new File(dir, "exported.xml");
        later(menuItem("XML File on the local file system"));
        ExportDialog export = window(ExportDialog.class);
        edt(() -> find(export, JTextField.class, null).setText(xml.getPath()));
        ok(export);
        // Reads the exported file back through PlanManager so the name and parameters are checked
        // as parsed XML, not as text.
        ActivityPlan back = pm.importPlan(new FileInputStream(xml), false, false, 0, "UTF-8", false, null);
        assertEquals("ExportedPlan", back.getName());
        assertEquals("copy", back.getActivity("Task1").getParameters().get("Task"));
    }

    @Test
    public void removingAnActivityNamedInAConditionIsRefused() throws Exception {
        ActivityData first = addActivity(1);
        ActivityData second = addActivity(1);
        // The condition is set straight on the model, without the dialog, so only the delete path
        // is exercised.
        edt(() -> second.setCondition("SA(" + first.getName() + ")"));
        select(first);
        later(menuItem("Delete Activity"));
        // window(JDialog.class) skips DialogBase windows, so this finds the error message dialog
        // rather than one of the editor's own dialogs.
        JDialog error = window(JDialog.class);
        assertTrue(String.valueOf(find(error, JOptionPane.class, null).getMessage()).contains("AMN4033E"));
        click(find(error, JButton.class, "OK"));
        settle();
        // After OK the activity is still in the plan and both graph nodes remain.
        assertNotNull(plan().getActivity(first.getName()));
        assertEquals(2, graph().getNodes().size());
    }

    @Test
    public void renamingAnActivityLeavesALongerNameInAConditionAlone() throws Exception {
        ActivityData first = addActivity(1);
        ActivityData longer = addActivity(1);
        // longer gets first's name plus "0", for example Activity10 when first is Activity1, so
        // first's name is a prefix of it.
        rename(longer, first.getName() + "0");
        ActivityData third = addActivity(1);
        edt(() -> third.setCondition("SA(" + first.getName() + ") AND SA(" + longer.getName() + ")"));
        rename(first, "Renamed");
        // Renaming must replace only the whole name in the condition: SA(Activity1) becomes
        // SA(Renamed) while SA(Activity10) stays as it was.
        assertEquals("SA(Renamed) AND SA(" + longer.getName() + ")", third.getCondition());
    }

    @Test
    public void deletePlanDialogReportsAPlanItCannotDeleteAndDeletesTheNext() throws Exception {
        String refused = draft("AFailingDraft");
        draft("BDeletedDraft");
        // Throws for the one plan id and deletes every other plan normally, standing for a store
        // failure on a single plan.
        PlanManager failing = new PlanManager(new DBInterface()) {
            public void deletePlan(String planID) throws Exception {
                if (planID.equals(refused))
                    throw new Exception("store failure");
                super.deletePlan(planID);
            }
        };
        // Built directly with a null owner and handed the failing manager, instead of being opened
        // from a menu.
        DeletePlanDialog delete = new DeletePlanDialog(null);
        delete.setData(failing);
        // show is modal, so it is queued and the test waits for the dialog to appear.
        SwingUtilities.invokeLater(delete::show);
        window(DeletePlanDialog.class);
        // The first JList found holds templates and the next one, found after it, drafts.
        JList templates = find(delete, JList.class, null);
        JList drafts = find(delete, JList.class, null, templates);
        edt(() -> {
            templates.clearSelection();
            // Both drafts are selected so deletion has to go on past the failing one.
            drafts.setSelectedIndices(new int[] { indexOf(drafts, "AFailingDraft"), indexOf(drafts, "BDeletedDraft") });
        });
        later(delete.okButton);
        JDialog confirm = window(JDialog.class);
        // Answers Yes to the deletion confirmation; the error for the refused plan follows.
        click(findWhere(confirm, JButton.class, b -> b.getText().equals("Yes")));
        // the failing plan is reported, the editor stays and the plan queued after it is deleted
        assertEquals("java.lang.Exception: store failure", answerError());
        assertFalse(delete.isShowing());
        assertTrue(editor().isShowing());
        assertNotNull(pm.GetPlanInfobyName("AFailingDraft"));
        assertNull(pm.GetPlanInfobyName("BDeletedDraft"));
        assertTrue(delete.isNewPlan());
    }

    @Test
    public void chooserReportsAPlanListItCannotReadAndStillOpens() throws Exception {
        // listPlans throws, so showing the chooser first raises the error dialog, which is
        // answered before the chooser itself is looked for.
        ChooserPlanDialog chooser = new ChooserPlanDialog(null);
        chooser.setData(unreadablePlanList());
        SwingUtilities.invokeLater(chooser::show);
        assertEquals("java.lang.Exception: store failure", answerError());
        window(ChooserPlanDialog.class);
        click(chooser.cancelButton);
        assertFalse(chooser.isChanged());
        assertTrue(editor().isShowing());
    }

    @Test
    public void deletePlanDialogReportsAPlanListItCannotRead() throws Exception {
        DeletePlanDialog delete = new DeletePlanDialog(null);
        delete.setData(unreadablePlanList());
        SwingUtilities.invokeLater(delete::show);
        assertEquals("java.lang.Exception: store failure", answerError());
        window(DeletePlanDialog.class);
        // Cancel after the failed list read must leave isNewPlan false.
        click(delete.cancelButton);
        assertFalse(delete.isNewPlan());
    }

    // ------------------------------------------------------------------ helpers

    /** the id of a plan of that name saved as a draft */
    private static String draft(String name) throws Exception {
        // The id is read back by name after the save, as the save call does not return it.
        ActivityPlan plan = pm.makePlan();
        plan.setName(name);
        pm.savePlanAsDraft(plan, null);
        return pm.GetPlanInfobyName(name).getPlanID();
    }

    /** a plan manager whose plan list fails, as on a store failure */
    private static PlanManager unreadablePlanList() throws Exception {
        // Only listPlans is overridden, so every list request, whatever its type, throws.
        return new PlanManager(new DBInterface()) {
            public Hashtable listPlans(String type) throws Exception {
                throw new Exception("store failure");
            }
        };
    }

    /**
     * Compares with equals against the model's elements; an absent value fails the test with
     * AssertionError instead of returning -1.
     */
    private static int indexOf(JList list, String value) {
        for (int i = 0; i < list.getModel().getSize(); i++)
            if (list.getModel().getElementAt(i).equals(value))
                return i;
        throw new AssertionError("no " + value + " listed");
    }

    /** the message of the error dialog shown, once answered */
    private static String answerError() throws Exception {
        // The message is read while the dialog shows, before OK closes it.
        JDialog error = window(JDialog.class);
        String message = String.valueOf(find(error, JOptionPane.class, null).getMessage());
        click(find(error, JButton.class, "OK"));
        return message;
    }

    private static Graph graph() {
        // Reached through ActivityData's static accessor, not through the editor window.
        return ActivityData.getGraph();
    }

    private static ActivityPlanData plan() {
        // The plan being edited is the graph's model.
        return (ActivityPlanData) graph().getModel();
    }

    /** a plan holding one task activity, with its parameters and targets, named as given */
    private void buildTaskPlan(String name) throws Exception {
        // The plan's name and the activity's name, parameters and targets are all set straight on
        // the model inside one event dispatch task.
        ActivityData task = addActivity(1);
        edt(() -> {
            plan().setName(name);
            task.setName("Task1");
            Hashtable parameters = new Hashtable();
            parameters.put("Task", "copy");
            parameters.put("Library", "Lib1");
            task.setParameters(parameters);
            TargetsSpecs specs = new TargetsSpecs();
            // INCLUDE_USE puts ep1 among the included targets, read back later as the first
            // included spec.
            specs.addSingleTargetsSpec(new SpecTargetName("ep1"), TargetsSpecs.INCLUDE_USE);
            task.setTargetsSpecs(specs);
        });
    }

    /** the activity the plug-in button of the index adds, named as the identifier dialog offers */
    private static ActivityData addActivity(int plugIn) throws Exception {
        // Counting the nodes first lets the assertion below prove exactly one node was added.
        int before = graph().getNodes().size();
        // Plug-in buttons carry the action command ##Plugin## followed by the index, for example
        // ##Plugin##1 for index 1.
        JButton button = findWhere(editor(), JButton.class, b -> b.getActionCommand().equals("##Plugin##" + plugIn));
        later(button);
        ok(window(IdentifierDialog.class));
        assertEquals(before + 1, graph().getNodes().size());
        // The added activity is returned as the graph's last selected node.
        return (ActivityData) graph().getLastSelectedNode();
    }

    /** the name given in the identifier dialog that Activity Properties opens */
    private static void rename(ActivityData activity, String name) throws Exception {
        select(activity);
        later(menuItem("Activity Properties"));
        // Activity Properties opens an IdentifierDialog whose first text field holds the
        // activity's name.
        IdentifierDialog identifier = window(IdentifierDialog.class);
        edt(() -> find(identifier, JTextField.class, null).setText(name));
        ok(identifier);
    }

    private static void select(ActivityData activity) throws Exception {
        // Menu items such as Condition, Targets and Delete Activity then act on this node.
        edt(() -> graph().setLastSelectedNode(activity));
    }

    /** a TargetListDialog opened with the Insert button, given the names and confirmed */
    private static void listTargets(JButton insert, String... names) throws Exception {
        // Queued because the target list dialog is modal.
        later(insert);
        TargetListDialog list = window(TargetListDialog.class);
        for (String name : names) {
            edt(() -> find(list, JTextField.class, null).setText(name));
            // The button text " Add" keeps its leading space, since collect compares button text
            // exactly.
            click(find(list, JButton.class, " Add"));
        }
        ok(list);
    }

    /** the save prompt of New, when the plan was changed: not saved */
    private static void answerSaveDialog() throws Exception {
        // Settling first gives New's prompt time to appear; when the plan was unchanged no
        // SaveDialog shows and nothing is clicked.
        settle();
        for (Window w : Window.getWindows())
            if (w instanceof SaveDialog && w.isShowing())
                click(findWhere((SaveDialog) w, JButton.class, b -> b.getText().trim().equalsIgnoreCase("No")));
        settle();
    }

    private static APMEditor editor() {
        // Searches every window for an APMEditor component, returning the first one found.
        for (Window w : Window.getWindows()) {
            APMEditor e = find(w, APMEditor.class, null);
            if (e != null)
                return e;
        }
        throw new AssertionError("no editor");
    }

    private static JMenuItem menuItem(String text) {
        // Each component of the menu bar is cast to JMenu; any other kind there would throw
        // ClassCastException.
        for (Component menu : find(editor(), javax.swing.JMenuBar.class, null).getComponents()) {
            JMenuItem item = menuItem((JMenu) menu, text);
            if (item != null)
                return item;
        }
        throw new AssertionError("no menu item " + text);
    }

    private static JMenuItem menuItem(JMenu menu, String text) {
        for (Component c : menu.getMenuComponents()) {
            if (c instanceof JMenu) {
                JMenuItem item = menuItem((JMenu) c, text);
                if (item != null)
                    return item;
            }
            // A JMenu is also a JMenuItem, so a submenu whose own trimmed label matches is
            // returned once none of its items do.
            if (c instanceof JMenuItem && ((JMenuItem) c).getText().trim().equals(text))
                return (JMenuItem) c;
        }
        return null;
    }

    private static <T extends Component> T find(Container in, Class<T> type, String text) {
        return find(in, type, text, (T) null);
    }

    /**
     * Returns the match following after in tree order: indexOf gives -1 for null or an unlisted
     * component, so i is 0 and the first match comes back; given the first of two Insert buttons
     * it returns the second, and null when nothing follows.
     */
    private static <T extends Component> T find(Container in, Class<T> type, String text, T after) {
        Vector<T> found = new Vector<T>();
        collect(in, type, text, found);
        int i = found.indexOf(after) + 1;
        return i < found.size() ? found.elementAt(i) : null;
    }

    private static <T extends Component> T findWhere(Container in, Class<T> type, java.util.function.Predicate<T> p) {
        Vector<T> found = new Vector<T>();
        collect(in, type, null, found);
        for (T t : found)
            if (p.test(t))
                return t;
        return null;
    }

    private static <T extends Component> void collect(Container in, Class<T> type, String text, Vector<T> found) {
        for (Component c : in.getComponents()) {
            // With a text given, only buttons whose text equals it exactly are collected; matched
            // components are still searched for nested matches.
            if (type.isInstance(c) && (text == null || (c instanceof AbstractButton && ((AbstractButton) c).getText().equals(text))))
                found.addElement(type.cast(c));
            if (c instanceof Container)
                collect((Container) c, type, text, found);
        }
    }

    /** the shown window of the class, once it shows */
    private static <W extends Window> W window(Class<W> type) throws Exception {
        // Polls every 50 ms, up to 400 times, about 20 seconds, before failing.
        for (int i = 0; i < 400; i++) {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing() && (type != JDialog.class || !(w instanceof DialogBase)))
                    return type.cast(w);
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static void ok(DialogBase dialog) throws Exception {
        // OK may close a modal dialog and update the model; settle waits for both before the
        // caller asserts.
        click(dialog.okButton);
        settle();
    }

    /** a click that may open a modal dialog: the test goes on while the dialog shows */
    private static void later(AbstractButton button) {
        SwingUtilities.invokeLater(() -> button.doClick());
    }

    private static void click(AbstractButton button) throws Exception {
        later(button);
        settle();
    }

    private static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** waits until the events queued so far are handled */
    private static void settle() throws Exception {
        // The sleep lets handlers post any follow-up events; the empty invokeAndWait then returns
        // only after everything queued before it has run.
        Thread.sleep(200);
        edt(() -> {
        });
    }
}
