/*
 * Places three panels for one plan instance side by side and sends each new instance to all three.
 * setModel is the single entry point: off the Swing event thread it queues a ViewUpdater, and on
 * that thread it updates the panels directly, so the panels are changed only on the event dispatch
 * thread. A main method opens a window filled with sample statistics for viewing by hand.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.ActivityPlanInstance;
import com.syrerio.apm.model.ExecutionStats;

import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * The view that shows details of a plan instance.
 *
 */
public class PlanStatusView extends JPanel {
    public static final String bin_copyright =
            "\n\nLicensed Materials - Property of ExampleCo \n" +
                    "5698-SWD \n" +
                    "(C)Copyright ExampleCo 2000, 2002 All Rights Reserved. \n" +
                    "US Government Users Restricted Rights - Use, duplication or \n" +
                    "disclosure restricted by GSA ADP Schedule Contract with ExampleCo.\n\n";

    /**
     * detailed panel
     */
    private DetailedPlanView detView;

    /**
     * stats panel
     */
    private PlanStatsView statsView;

    /**
     * pie view
     */
    private ExecStatsPieView pieView;

    /**
     * Constructor.
     */
    public PlanStatusView() {
        // One row of three equal columns, filled left to right in the order the panels are added:
        // detail, statistics, pie.
        setLayout(new GridLayout(1, 3));
        setBorder(new EmptyBorder(5, 5, 5, 5));
        detView = new DetailedPlanView();
        add(detView);
        statsView = new PlanStatsView();
        add(statsView);
        pieView = new ExecStatsPieView();
        add(pieView);
    }

    /**
     * Sets the ActivityPlanInstance model.
     *
     * @param api the model
     */
    public void setModel(ActivityPlanInstance api) {
        // When called off the event thread, this returns before the panels change; the update runs
        // later, and any exception it throws surfaces on the event thread rather than in the
        // caller.
        if (!SwingUtilities.isEventDispatchThread()) {
            // update the views on the event dispatch thread
            SwingUtilities.invokeLater(new ViewUpdater(api));
        } else {
            // This branch repeats the three calls in ViewUpdater.run, so a change to one must also
            // be made to the other.
            detView.setModel(api);
            statsView.setModel(api);
            pieView.setDataSource(new ExecStatsPieModel(api.entriesStats));
        }
    }

    /**
     * Testing
     */
    public static void main(String args[]) {
        JFrame frame =
                new JFrame("Tivoli Activity Planner Monitor");
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        PlanStatusView comp = new PlanStatusView();
        frame.getContentPane().add(comp);

        try {
            ActivityPlan p = new ActivityPlan("Il mio Piano@1000-07-01-10.00.00");
            ActivityPlanInstance ai = new ActivityPlanInstance(p, 0, 1);
            ai.entriesStats = new ExecutionStats();
            // Sets state counts 0 to 9 to the values 3 through 12, so each status shows a
            // different number.
            for (int i = 0; i <= 9; i++)
                ai.entriesStats.setStateCount(i, i + 3);
            // main runs off the event thread, so this call goes through the invokeLater branch; if
            // anything above throws, the frame is still shown, but without a model.
            comp.setModel(ai);
        } catch (Exception ex) {
        }

        frame.pack();
        frame.show();
    }

    /**
     * Method invoker, to update the view
     */

    class ViewUpdater implements Runnable {
        /**
         * Keeps the reference passed to setModel, so any change made to that instance before run
         * executes is what the panels show.
         */
        private ActivityPlanInstance api;

        ViewUpdater(ActivityPlanInstance api) {
            this.api = api;
        }

        public void run() {
            detView.setModel(api);
            statsView.setModel(api);
            // Builds a fresh pie model from entriesStats on every update instead of reusing the
            // earlier one.
            pieView.setDataSource(new ExecStatsPieModel(api.entriesStats));
        }
    }
}
