package com.syrerio.apm.monitor;

import com.syrerio.apm.model.ExecutionStats;

import java.util.Observable;
import java.util.Vector;

import jclass.chart.Chartable;

/** MODEL:
 * Data model provides execution statistics as a pi chart. The pie
 * chart displays the breakdown of status frequency. vector of vectors
 * is populated in the order of SORTED_STATUS_AR
 * 
 */

public class ExecStatsPieModel extends Observable implements Chartable
{
    public final static String bin_copyright = 
	"\n\nLicensed Materials - Property of Acme \n" +
	"5698-SWD \n" +
	"(C)Copyright Acme Corporation 2000, 2002 All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with Acme Corporation.\n\n";
    
    /**
     * Each index is a slice position and each value is a status code. For example, position 0
     * holds status 6. MIN and MAX bound the index, not the status code, so MAX - MIN + 1 must
     * equal the array length of 10.
     */
    public static final int [] SORTED_STATUS_AR = {6, 1, 8, 9, 0, 5, 2, 4, 3, 7}; 
    public static final int MIN_SORTED_STATUS = 0;
    public static final int MAX_SORTED_STATUS = 9;
    private Vector data;

    /** Constructor
     * @param ExecutionStats - data object
     */
    public ExecStatsPieModel( ExecutionStats stats ) 
    {  
	super();
	// 9 - 0 + 1 = 10 slices.
	int num_sorted_status = MAX_SORTED_STATUS - MIN_SORTED_STATUS + 1;
	// Row 0 is the index vector [10, 6, 1, 8, 9, 0, 5, 2, 4, 3, 7]. Rows 1 to 10 each hold a
	// single Integer count. For example, row 1 holds getStateCount(6). That gives 11 rows in all.
	data = new Vector( num_sorted_status+1 );
	Vector chartIndex = new Vector( num_sorted_status );
	data.addElement( chartIndex );
	chartIndex.addElement( new Integer( num_sorted_status ) );
	for (int i = MIN_SORTED_STATUS; i <= MAX_SORTED_STATUS; i++) {
	    chartIndex.addElement( new Integer( SORTED_STATUS_AR[i] ) );
	    Vector tmpVector = new Vector(1);
	    data.addElement( tmpVector ); 
	    // The count comes from the stats at construction time. Later changes to stats are not
	    // reflected until a new model is built.
	    tmpVector.addElement( new Integer( stats.getStateCount( SORTED_STATUS_AR[i] ) ) );
	} 
    }

    // ------------------------------------------------------------------------
    /*
     * Required by the Chartable interface
     */
    public int getDataInterpretation() { return 0;    }    


    // ------------------------------------------------------------------------
    /*
     * Required by the Chartable interface
     *
     * For Primarily for the JCChartStyle Interface - Not used in this case
     */
    public String[] getPointLabels() { return null; }


    // ------------------------------------------------------------------------
    /*
     * Required by the Chartable interface
     *
     * Returns the data row at the given point; the series is ignored. For Pie chart, there is 
     * only 1 series.
     * @param series the series (row) for the data item
     * @param point the point (column) for the requested data item
     * @return the data row stored at point
     */
    public Object getDataItem(int series, int point)
    { return data.elementAt( point );  }


    // ------------------------------------------------------------------------
    /*
     * Required by the Chartable interface
     *
     * Returns a vector of data for a given row
     * @param row requested row
     * @return data
     */
    public Vector getRow( int row )
    { return (Vector)data.elementAt( row ); }


    // ------------------------------------------------------------------------
    /*
     * Required by the Chartable interface
     *
     * Returns the number of series (rows) in this Chartable
     * @return number of rows of data in this model
     */
    public int getNumRows()
    { return data.size(); }



    // ------------------------------------------------------------------------
    /*
     * Required by the Chartable interface
     *
     * Each series must supply its own name.
     * Not implemented
     * @param series the series for which the name is required
     * @return series name
     */
    public String getSeriesName(int series) {
	return null;
    } 


    // ------------------------------------------------------------------------
    /*
     * Required by the Chartable interface
     *
     * Return the name for the column (point)
     * Not implemented
     * @param point  the column (point) for the requested item (0-base)
     * @return point name
     */
    public String getSeriesLabel(int point) 
    {
	return null;
    }
	

    // ------------------------------------------------------------------------
    /*
     * Required by the Chartable interface
     *
     * Returns the name of the DataSource object
     * @return "" name of this object
     */
    public String getName() { return ""; }

}
