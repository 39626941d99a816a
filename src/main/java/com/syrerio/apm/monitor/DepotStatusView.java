/*
 * Lays out three depot panels side by side (details, counts and a pie chart) and pushes one
 * DepotStatus into all of them. setModel may be called from any thread. Off the Swing event thread
 * it queues a ViewUpdater that runs the same three updates later on that thread, so the components
 * are touched only there.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.model.DepotStatus;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class DepotStatusView extends JPanel  {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";
    private DetailedDepotView detView;
    private DepotStatsView statsView;
    private ExecStatsPieView pieView;

    public DepotStatusView() {
        setLayout(new GridLayout(1,3));
        setBorder(new EmptyBorder(5,5,5,5));

        detView = new DetailedDepotView();
        add(detView);
        statsView = new DepotStatsView();
        add(statsView);
        pieView = new ExecStatsPieView();
        add(pieView);
    }

    public void setModel(DepotStatus depotStatus) {
        if (!(SwingUtilities.isEventDispatchThread())) {
            SwingUtilities.invokeLater(new ViewUpdater(depotStatus));
        } else {
            detView.setModel(depotStatus);
            statsView.setModel(depotStatus);
            // The pie gets a freshly built ExecStatsPieModel from the status's target stats on
            // every update.
            pieView.setDataSource(new ExecStatsPieModel(depotStatus.targetStats));
        }
    }

    /**
     * Captures the status passed to setModel so the queued update applies that value.
     */
    class ViewUpdater implements Runnable {
        private DepotStatus ds;
        ViewUpdater(DepotStatus ds) {
            this.ds = ds;
        }
        public void run() {
            detView.setModel(ds);
            statsView.setModel(ds);
            pieView.setDataSource(new ExecStatsPieModel(ds.targetStats));
        }
    }
}
