/*
 * Draws a pie chart of execution-state counts from an ExecStatsPieModel, with one coloured series
 * per state and a dwell label per point showing a short state code and its value. setDataSource is
 * the entry point. The first call builds the chart through createChart, and later calls go through
 * updateChart, which swaps the data source and refreshes the label text. Series index i takes its
 * name from STATE_STRING[SORTED_STATUS_AR[i]] and its colour from SORTED_STATE_COLOR[i], so the
 * colour array must follow the model's sorted order.
 */
package com.syrerio.apm.monitor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JPanel;

import jclass.chart.ChartDataView;
import jclass.chart.ChartDataViewSeries;
import jclass.chart.ChartRegion;
import jclass.chart.EventTrigger;
import jclass.chart.JCChart;
import jclass.chart.JCChartLabel;
import jclass.chart.JCDataIndex;
import jclass.chart.JCTitle;

/**
 * Implementing ResourceConstants lets STATE_STRING and SORTED_STATE_COLOR be used without
 * qualification.
 */
public class ExecStatsPieView extends JPanel implements ResourceConstants
{
    public final static String bin_copyright = 
	"\n\nLicensed Materials - Property of Acme \n" +
	"5698-SWD \n" +
	"(C)Copyright Acme Corporation 2000, 2002 All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with Acme Corporation.\n\n";

    /**
     * Stays null until the first createChart call. setDataSource and setLegend use it to tell
     * whether a chart exists yet.
     */
    private JCChart theChart = null;

    /** 
     * Constructor.
     */
    public ExecStatsPieView() {
	super();
	setLayout( new BorderLayout() );
    }

    /** 
     * Create chart and associate it with the data model.
     */
    public void createChart( ExecStatsPieModel model ) {
	// Create a chart.

	if( theChart != null )
	    remove( theChart );

	// Any earlier chart has already been removed from the panel, so repeated calls replace the
	// chart rather than stacking a second one.
	theChart = new JCChart( 11 );
	theChart.setAllowUserChanges( false );
	theChart.setTrigger( 0, 
			     new EventTrigger( 4, 6 ) );
	setMinimumSize( new Dimension( 50, 30 ) );
	((ChartRegion)theChart.getLegend()).setIsShowing(false);
	((ChartRegion)theChart.getHeader()).setIsShowing(true);
	((ChartRegion)theChart.getHeader()).setForeground(Color.yellow);
	theChart.getChartArea().setDepth( 10 );
	theChart.setTrigger(0,
			    new EventTrigger(0, 0));
	theChart.setTrigger(1,
			    new EventTrigger(1, 5));
	theChart.setIsBatched(false);

	// The model is bound before setLegend and updateLabels, because both read the series of data
	// view 0.
	theChart.getDataView( 0 ).setDataSource( model );
	setLegend();
	updateLabels( theChart );
	add(theChart, BorderLayout.CENTER);

	this.revalidate();
    }

    /**
     * Create the chart label for a series (pie piece) at given point (slice).
     * @param series pie piece number
     * @param value current value read from the data source
     * @return label
     */
    protected String getChartLabel(int series, double value) {
	// For example, the series whose state text is the localized "Failed (F)" with value 3.0 gives
	// "F (3.0)". A state without a known short code gives " (3.0)".
	return getShortLabel( getStateString(series) ) + " (" + Double.toString(value) + ")";
    }

    /**
     * Update labels for the chart.
     * @param chart chart to update the labels for
     */
    public void updateLabels(JCChart chart) {

	// Batching stays on while labels are created or changed and is turned off at the end of the
	// method, so the changes are applied together.
	chart.setIsBatched(true);	

	ChartDataView dataView = chart.getDataView(0);
	ChartDataViewSeries series;
	String labelStr;
	JCChartLabel chartLabel;
	
	int seriesCount = dataView.getNumSeries();	
	// This is decided once per call. The first pass creates labels, and every later call only
	// rewrites the text of the existing ones.
	boolean createLabel = chart.getNumChartLabels() == 0;  // There are no existing labels
	for (int s = 0; s < seriesCount; s++) {
	    series  = dataView.getSeries(s);
	    int lastPoint = series.getLastPoint();
	    for (int pt = series.getFirstPoint(); pt <= lastPoint; pt++) {		    
		labelStr = getChartLabel(s, series.getY(pt));
		if (createLabel) {
		    // Create new labels
		    chartLabel = new JCChartLabel(labelStr, false);
		    chartLabel.setDataView(dataView);
		    chartLabel.setAttachMethod(3);
		    chartLabel.setDataIndex( new JCDataIndex( pt, series ) );
		    chartLabel.setIsDwellLabel( true );
		    chartLabel.setAnchor(2);
		    ((ChartRegion)chartLabel).setBorderType(2);
		    ((ChartRegion)chartLabel).setBorderWidth( 1 );
		    ((ChartRegion)chartLabel).setInsets( new Insets( 0, 1, 0, 1 ) );
		    ((ChartRegion)chartLabel).setBackground( series.getStyle().getFillColor().brighter() );
		    // The label is stored at index s, which is the index the update branch reads it back
		    // from.
		    chart.setChartLabels(s, chartLabel);
		} else {
		    // update existing labels
		    chartLabel = chart.getChartLabels(s);
		    ((JCTitle)chartLabel).setText( labelStr );
		    chartLabel.recalc();
		}
	    }
	}
	chart.setIsBatched( false );
    }
    
    /**
     * Compares the localized long state name with each known localized name and returns the
     * matching short code, or an empty string if nothing matches. The checks are independent ifs,
     * so if two names localize to the same text, the later match wins.
     */
    private String getShortLabel( String chartString ) {
	String shortLabel = "";

	if ( chartString.equals(ApfMonitorResources.getString("Waiting (W)")) ) {
	    shortLabel = ApfMonitorResources.getString("W");
	}
	if ( chartString.equals(ApfMonitorResources.getString("Starting (Sa)")) ) {
	    shortLabel = ApfMonitorResources.getString("Sa");
	}
	if ( chartString.equals(ApfMonitorResources.getString("Registered (R)")) ) {
	    shortLabel = ApfMonitorResources.getString("R");
	}
	if ( chartString.equals(ApfMonitorResources.getString("Started (St)")) ) {
	    shortLabel = ApfMonitorResources.getString("St");
	}
	if ( chartString.equals(ApfMonitorResources.getString("Paused (P)")) ) {
	    shortLabel = ApfMonitorResources.getString("P");
	}
	if ( chartString.equals(ApfMonitorResources.getString("Successful (Su)")) ) {
	    shortLabel = ApfMonitorResources.getString("Su");
	}
	if ( chartString.equals(ApfMonitorResources.getString("Failed (F)")) ) {
	    shortLabel = ApfMonitorResources.getString("F");
	}
	if ( chartString.equals(ApfMonitorResources.getString("Canceled (C)")) ) {
	    shortLabel = ApfMonitorResources.getString("C");
	}
	if ( chartString.equals(ApfMonitorResources.getString("Canceled by Condition (CC)")) ) {
	    shortLabel = ApfMonitorResources.getString("CC");
	}
	if ( chartString.equals(ApfMonitorResources.getString("Pause Pending (PP)")) ) {
	    shortLabel = ApfMonitorResources.getString("PP");
	}
	if ( chartString.equals(ApfMonitorResources.getString("Cancel Pending (CP)")) ) {
	    shortLabel = ApfMonitorResources.getString("CP");
	}
	if ( chartString.equals(ApfMonitorResources.getString("Resume Pending (RP)")) ) {
	    shortLabel = ApfMonitorResources.getString("RP");
	}
	if ( chartString.equals(ApfMonitorResources.getString("Held by Condition (HP)")) ) {
	    shortLabel = ApfMonitorResources.getString("HC");
	}
	return shortLabel;
    }

    /**
     * Does nothing before a chart exists. Each series is coloured by its index, so the series
     * count must not exceed the length of SORTED_STATE_COLOR.
     */
    public void setLegend() {
	if( theChart != null ) {
	    ChartDataView dataView = theChart.getDataView( 0 );
	    ChartDataViewSeries[] series = dataView.getSeries();
	    int seriesCount = dataView.getNumSeries();	
	    for ( int i = 0; i < seriesCount; i++ ) {
		series[i].getStyle().setFillColor( getStateColor( i ) );
	    }
	}
    }



    /**
     * Replaces the data source and refreshes the label text. The series colours set by setLegend
     * are left unchanged.
     */
    protected void updateChart(JCChart chart, ExecStatsPieModel model) {
	ChartDataView dataview;
	dataview = chart.getDataView(0);
	dataview.setDataSource(model);
	updateLabels( chart );        
    }


    //------------------------------------------------------------------------
    /*
     * Tells the view to update based on the contents of the DataSource model.
     */
    public void setDataSource(ExecStatsPieModel m) {
	if( theChart == null )
	    createChart( m );
	else 
	    updateChart(theChart, m);
    }

    //------------------------------------------------------------------------
    /*
     * Get the component that is the chart.
     */
    public JCChart getViewComponent() { return theChart; }


    /**
     * i is a position in the sorted order, not a raw state code. For example, i = 0 reads
     * STATE_STRING[SORTED_STATUS_AR[0]].
     */
    protected String getStateString(int i) {
	return ApfMonitorResources.getString(STATE_STRING[ExecStatsPieModel.SORTED_STATUS_AR[i]]);
    }

    protected Color getStateColor(int i) { 
	return SORTED_STATE_COLOR[ i ] ;
    }
}
