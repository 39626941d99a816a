package com.syrerio.apm.monitor;

import com.syrerio.apm.model.GatewayStatus;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

// The GatewayStatusView extends JPanel to be used like a component. The panels that it is
// composed of are in side-by-side.
public class GatewayStatusView extends JPanel {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Systems \n5698-SWD \n(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
	private DetailedGatewayView detView; 
	private GatewayStatsView statsView;
	private ExecStatsPieView pieView;
	
	public GatewayStatusView() {
		super();
		// Grid of one row and three equal columns; the add order below sets the left-to-right
		// order of the subviews.
		this.setLayout(new GridLayout(1,3));
	    this.setBorder(new EmptyBorder(5,5,5,5) );
		detView = new DetailedGatewayView();
		this.add(detView);
		statsView = new GatewayStatsView();
		this.add(statsView);
		pieView = new ExecStatsPieView();
		this.add(pieView);
	}
	
	public void setModel(GatewayStatus model) {
		// Outside the event dispatch thread, hand the update over to it
		if(!SwingUtilities.isEventDispatchThread()) {
			// The subviews are changed only on the event dispatch thread; from any other thread,
			// the model is queued and applied later.
			SwingUtilities.invokeLater(new ViewUpdater(model));
		} else {
			detView.setModel(model);
			statsView.setModel(model);
			// A new pie model is built from targetStats on every update. A null model throws a
			// NullPointerException here.
			pieView.setDataSource(new ExecStatsPieModel(model.targetStats));
		}
	}
	
	/**
	 * Updates the subviews with the given model on the event dispatch thread.
	 */
	class ViewUpdater implements Runnable {
		private GatewayStatus gs;
		
		ViewUpdater(GatewayStatus gw) {
			gs = gw;
		}
		
		/**
		 * Runs on the event dispatch thread. These steps mirror the direct branch of setModel, so
		 * keep the two in step.
		 */
		public void run() {
			detView.setModel(gs);
			statsView.setModel(gs);
			pieView.setDataSource(new ExecStatsPieModel(gs.targetStats));
	    }
	}
	
}
