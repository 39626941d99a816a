/*
 * Drives the navigator choosers and their helper widgets through Swing, on a real display, against
 * settings installed once for the class. Each chooser test opens the modal chooser without
 * blocking, expands tree nodes by name as a user would, checks the children shown, selects rows,
 * confirms and reads back the picked values. Two further tests check that the search dialog stays
 * in its searching state while the user types, and that a tree table paints a distinct node on
 * each row. Every Swing call goes through invokeAndWait, and settle() lets queued events finish
 * before the next step reads the tree.
 */
package com.syrerio.apm.common.util.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.syrerio.apm.common.util.gui.extension.JTreeTable;
import com.syrerio.apm.common.util.gui.extension.TreeTableModel;
import com.syrerio.apm.common.util.gui.widget.SearchInNavigatorDialog;
import com.syrerio.apm.plugin.NavigatorLoader;
import com.syrerio.apm.util.gui.dialog.HelpActionAdapter;
import com.syrerio.apm.core.EngineProcess;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The navigator choosers that the editor's dialogs and the plug-ins open, each browsing the
 * framework's objects (here the stand-ins' objects of a settings file) to what it picks. They need
 * a display (Xvfb).
 */
public class NavigatorChoosersTest {

    /**
     * Parent window handed to every chooser; the tests never show it.
     */
    private static final Frame FRAME = new Frame();

    @BeforeClass
    public static void settings() throws Exception {
        // Skips the whole class rather than failing when no display exists, since every test
        // builds windows.
        Assume.assumeFalse("the choosers need a display", GraphicsEnvironment.isHeadless());
        // Each instances line lists the objects of one type, and the members and subscribers lines
        // give the children that the navigators show under an object; the trailing empty string
        // ends the text with a newline.
        EngineProcess.useSettings(String.join("\n",
            "host=navhost",
            "instances.Endpoint=ep1,ep2,ep3",
            "instances.PolicyRegion=Europe,Milan",
            "instances.ProfileManager=EuropeAll,Servers,Software",
            "instances.TaskLibrary=Tasks",
            "instances.SoftwarePackage=webapp^1.0,db^2.1",
            "PolicyRegion.Europe.members=PolicyRegion:Milan,ProfileManager:EuropeAll,ProfileManager:Software,TaskLibrary:Tasks",
            "PolicyRegion.Milan.members=ProfileManager:Servers",
            "ProfileManager.EuropeAll.subscribers=ProfileManager:Servers",
            "ProfileManager.Servers.flags=1",
            "ProfileManager.Servers.subscribers=Endpoint:ep1,Endpoint:ep2",
            "ProfileManager.Software.members=SoftwarePackage:webapp^1.0,SoftwarePackage:db^2.1",
            "SoftwarePackage.webapp^1.0.imported=true",
            "SoftwarePackage.webapp^1.0.built=true",
            "TaskLibrary.Tasks.task.hello=echo hello",
            "TaskLibrary.Tasks.task.check=true", ""));
        // the help set that the editor hands to the navigators before it opens one
        new HelpActionAdapter().createHelpSet(new Vector());
    }

    @AfterClass
    public static void restore() {
        // Puts back the settings that were in force before settings() replaced them, so later test
        // classes are not affected.
        EngineProcess.restoreSettings();
    }

    @Test
    public void endpointChooserBrowsesARegionToItsEndpointsAndPicksTwo() throws Exception {
        // Takes the chooser from the loader, as other callers get it; the cast fails the test if
        // the loader returns another type.
        NavigatorMultipleEndPointChooser chooser =
            (NavigatorMultipleEndPointChooser) NavigatorLoader.getInstance().getNavigatorMultipleEndPointChooser(FRAME);
        JTreeTable table = open(chooser);
        // The root holds only the region Europe, named with the host after '#', while Milan
        // appears below without that suffix.
        assertEquals(List.of("Europe#navhost"), children(table, new TreePath(table.getTree().getModel().getRoot())));
        // Servers is reached through the region Milan, whose members line lists it, not through
        // EuropeAll's subscription.
        TreePath servers = expand(table, "Europe#navhost", "Milan", "Servers#navhost");
        assertEquals(List.of("ep1", "ep2"), children(table, servers));
        // Column 1 of the first endpoint's node must read navhost-gateway, a value that no
        // settings line spells out.
        assertEquals("navhost-gateway", ((NavigatorTreeNode) ((NavigatorTreeNode) servers.getLastPathComponent()).getFirstChild()).getInfo(1));
        select(table, child(servers, "ep1"), child(servers, "ep2"));
        // The '>' button moves the selected rows to the chosen side before OK is pressed.
        click(button(chooser, ">"));
        ok(chooser);
        // isChanged must report the two new picks.
        assertTrue(chooser.isChanged());
        assertEquals(List.of("ep1", "ep2"), chooser.getSelectedElements());
    }

    @Test
    public void taskChooserListsALibrarysTasks() throws Exception {
        NavigatorSingleTaskChooser chooser =
            (NavigatorSingleTaskChooser) NavigatorLoader.getInstance().getNavigatorSingleTaskChooser(FRAME);
        JTreeTable table = open(chooser);
        TreePath library = expand(table, "Europe#navhost", "Tasks#navhost");
        // The tasks come sorted, check before hello, although the settings define hello first.
        assertEquals(List.of("check#navhost", "hello#navhost"), children(table, library));
        TreePath hello = child(library, "hello#navhost");
        // Clicks once, five pixels into the row and at its vertical middle, with the event
        // dispatched to the table itself, to pick the task as a user would; this single chooser
        // needs no '>' step.
        edt(() -> {
            Rectangle r = table.getTree().getPathBounds(hello);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, r.x + 5,
                r.y + r.height / 2, 1, false));
        });
        ok(chooser);
        // The answer pairs the library's full name with the bare task name.
        assertEquals(List.of("Tasks#navhost", "hello"), chooser.getSelectedElements());
    }

    @Test
    public void softwarePackageChooserListsTheProfileManagersPackages() throws Exception {
        NavigatorSingleSWPackageChooser chooser =
            (NavigatorSingleSWPackageChooser) NavigatorLoader.getInstance().getNavigatorSingleSWPackageChooser(FRAME);
        JTreeTable table = open(chooser);
        TreePath software = expand(table, "Europe#navhost", "Software#navhost");
        // Packages keep the order of the Software members line, unlike the tasks above.
        assertEquals(List.of("webapp^1.0#navhost", "db^2.1#navhost"), children(table, software));
        // built and imported, then neither
        assertEquals(32, ((NavigatorTreeNode) child(software, "webapp^1.0#navhost").getLastPathComponent()).getType());
        assertEquals(64, ((NavigatorTreeNode) child(software, "db^2.1#navhost").getLastPathComponent()).getType());
        select(table, child(software, "webapp^1.0#navhost"));
        ok(chooser);
        // A single chooser answers one string, not a list.
        assertEquals("webapp^1.0#navhost", chooser.getSelectedElement());
    }

    @Test
    public void profileManagerChooserListsSubscribers() throws Exception {
        NavigatorMultipleProfileChooser chooser =
            (NavigatorMultipleProfileChooser) NavigatorLoader.getInstance().getNavigatorMultipleProfileChooser(FRAME);
        JTreeTable table = open(chooser);
        TreePath europe = expand(table, "Europe#navhost");
        // Europe's members line also names TaskLibrary:Tasks, but this chooser shows only the
        // region and the profile managers.
        assertEquals(List.of("Milan", "EuropeAll#navhost", "Software#navhost"), children(table, europe));
        TreePath all = expand(table, "Europe#navhost", "EuropeAll#navhost");
        // EuropeAll's subscriber Servers appears as its child.
        assertEquals(List.of("Servers#navhost"), children(table, all));
        select(table, child(all, "Servers#navhost"));
        click(button(chooser, ">"));
        ok(chooser);
        // Picked profile managers come back prefixed with their type and a colon.
        assertEquals(List.of("ProfileManager:Servers#navhost"), chooser.getSelectedElements());
    }

    @Test
    public void searchStaysDisabledWhileTypingDuringASearch() throws Exception {
        // started shows that the search has begun; release holds it blocked until the assertions
        // are done, at most ten seconds.
        CountDownLatch started = new CountDownLatch(1), release = new CountDownLatch(1);
        // searchFor is overridden to block on the latch, which keeps the dialog in its searching
        // state for as long as the test needs.
        Navigator navigator = new Navigator(Navigator.NAVIGATOR_TYPE_END_POINT) {
            public boolean searchFor(String string) {
                started.countDown();
                try {
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                }
                return true;
            }
        };
        // A one-element array, because the lambda cannot assign a local variable; the dialog is
        // built on the event thread.
        SearchInNavigatorDialog[] dialog = new SearchInNavigatorDialog[1];
        edt(() -> dialog[0] = new SearchInNavigatorDialog(navigator));
        JTextField field = find(dialog[0].getContentPane(), JTextField.class);
        AbstractButton search = button(dialog[0].getContentPane(), "Search");
        AbstractButton stop = button(dialog[0].getContentPane(), "Stop");
        edt(() -> field.setText("ep"));
        click(search);
        assertTrue("the search runs", started.await(5, TimeUnit.SECONDS));
        settle();
        // Typing a new term during the search is the case under test: Search must stay disabled
        // and Stop enabled.
        edt(() -> field.setText("ep1"));
        try {
            assertFalse("no second search while one runs", search.isEnabled());
            assertTrue(stop.isEnabled());
        } finally {
            release.countDown();
        }
        // Once the search returns, the dialog is back to idle, with Search enabled and Stop
        // disabled.
        settle();
        assertTrue(search.isEnabled());
        assertFalse(stop.isEnabled());
    }

    @Test
    public void treeTableRowsShowTheirOwnNodesUnderTheDefaultLookAndFeel() throws Exception {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
        root.add(new DefaultMutableTreeNode("alpha"));
        root.add(new DefaultMutableTreeNode("beta"));
        // A one-column model whose single column is the tree column itself, its class being
        // TreeTableModel, with the node as the cell value.
        class Model extends DefaultTreeModel implements TreeTableModel {
            Model(DefaultMutableTreeNode root) {
                super(root);
            }
            public int getColumnCount() {
                return 1;
            }
            public String getColumnName(int column) {
                return "Name";
            }
            public Class getColumnClass(int column) {
                return TreeTableModel.class;
            }
            public boolean isCellEditable(Object node, int column) {
                return false;
            }
            public void setValueAt(Object value, Object node, int column) {
            }
            public Object getValueAt(Object node, int column) {
                return node;
            }
        }
        // Holds the pixels of the two body rows, so they can be compared after the event thread
        // returns.
        int[][] rows = new int[2][];
        edt(() -> {
            JTreeTable table = new JTreeTable(new Model(root));
            // The tree must use the table's row height, or tree rows would drift away from table
            // rows.
            assertEquals(table.getRowHeight(), table.getTree().getRowHeight());
            // Room for three rows: root, alpha and beta.
            table.setSize(200, 3 * table.getRowHeight());
            table.doLayout();
            BufferedImage image = new BufferedImage(200, table.getHeight(), BufferedImage.TYPE_INT_RGB);
            table.paint(image.getGraphics());
            for (int i = 0; i < 2; i++) {
                // Row 0 is the root, so rows 1 and 2 are alpha and beta; without spacing the
                // rectangle covers just the cell.
                Rectangle r = table.getCellRect(i + 1, 0, false);
                rows[i] = image.getRGB(r.x, r.y, r.width, r.height, null, 0, r.width);
            }
        });
        // If every row painted the same node, the two pixel strips would be equal.
        assertNotEquals("alpha and beta are painted alike", Arrays.toString(rows[0]), Arrays.toString(rows[1]));
    }

    // ------------------------------------------------------------------ helpers

    /** shows the modal chooser; the test goes on while it shows */
    private static JTreeTable open(NavigatorDialogBase chooser) throws Exception {
        // show() on a modal dialog blocks until it closes, so it is queued with invokeLater and
        // the test polls instead: up to 200 tries of 50 ms, about ten seconds.
        SwingUtilities.invokeLater(() -> chooser.show());
        for (int i = 0; i < 200 && !chooser.isShowing(); i++)
            Thread.sleep(50);
        settle();
        // The first tree table found among the chooser's components is the navigator's tree.
        return find(chooser, JTreeTable.class);
    }

    /** expands the nodes of the names from the root, as the user opens them; the last one's path */
    private static TreePath expand(JTreeTable table, String... names) throws Exception {
        JTree tree = table.getTree();
        TreePath path = new TreePath(tree.getModel().getRoot());
        for (String name : names) {
            TreePath p = path;
            // A copy of path, since the lambda needs an effectively final variable.
            edt(() -> tree.expandPath(p));
            settle();
            // child() reads the parent's children only after the parent has been expanded and the
            // resulting events have settled.
            path = child(path, name);
        }
        TreePath last = path;
        // The last node is expanded too, so callers can list or select its children at once.
        edt(() -> tree.expandPath(last));
        settle();
        return last;
    }

    private static TreePath child(TreePath parent, String name) {
        NavigatorTreeNode node = (NavigatorTreeNode) parent.getLastPathComponent();
        for (int i = 0; i < node.getChildCount(); i++)
            if (((NavigatorTreeNode) node.getChildAt(i)).getName().equals(name))
                return parent.pathByAddingChild(node.getChildAt(i));
        // Fails with both names instead of returning null.
        throw new AssertionError("no " + name + " under " + node.getName());
    }

    private static List<String> children(JTreeTable table, TreePath path) throws Exception {
        edt(() -> table.getTree().expandPath(path));
        settle();
        NavigatorTreeNode node = (NavigatorTreeNode) path.getLastPathComponent();
        List<String> names = new Vector<String>();
        for (int i = 0; i < node.getChildCount(); i++)
            names.add(((NavigatorTreeNode) node.getChildAt(i)).getName());
        return names;
    }

    /** selects the rows of the paths in the table, as clicks on them do */
    private static void select(JTreeTable table, TreePath... paths) throws Exception {
        edt(() -> {
            table.clearSelection();
            for (TreePath p : paths) {
                // The tree and the table share rows, so the tree's row for the path is the table
                // row to select.
                int row = table.getTree().getRowForPath(p);
                table.addRowSelectionInterval(row, row);
            }
        });
        settle();
    }

    private static AbstractButton button(Container in, String text) {
        Vector<AbstractButton> found = new Vector<AbstractButton>();
        collect(in, AbstractButton.class, found);
        for (AbstractButton b : found)
            if (b.getText().trim().equals(text))
                return b;
        throw new AssertionError("no button " + text);
    }

    private static <T extends Component> T find(Container in, Class<T> type) {
        Vector<T> found = new Vector<T>();
        collect(in, type, found);
        // Throws NoSuchElementException when no component of the type exists.
        return found.firstElement();
    }

    private static <T extends Component> void collect(Container in, Class<T> type, Vector<T> found) {
        // Depth-first in component order, so find returns the first match in that order.
        for (Component c : in.getComponents()) {
            if (type.isInstance(c))
                found.add(type.cast(c));
            if (c instanceof Container)
                collect((Container) c, type, found);
        }
    }

    private static void ok(NavigatorDialogBase chooser) throws Exception {
        // OK must be enabled, because doClick on a disabled button does nothing and the test would
        // then read an unchanged answer.
        assertTrue("OK is enabled", chooser.okButton.isEnabled());
        click(chooser.okButton);
    }

    private static void click(AbstractButton button) throws Exception {
        edt(() -> button.doClick());
        settle();
    }

    private static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** waits until the events queued so far (the tree table's row changes) are handled */
    private static void settle() throws Exception {
        // The sleep lets events triggered by earlier steps be queued; the empty invokeAndWait then
        // returns only after everything queued before it has run.
        Thread.sleep(200);
        edt(() -> {
        });
    }
}
