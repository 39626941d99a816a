package com.syrerio.apm.model;

/**
 *
 * This class defines a query row of table in a saved query.
 *
 *
 */
public class QueryRow {

  //This class contains query data (QueryData)
  private int index = 0;

  private QueryData[] queryData = null;
  private int col_num = 0;
  private String principal = null;
  private String query_name = null;


  /** Constructors **/


  /**
   * Creates a query row
   */
  public QueryRow(QueryData[] qD, int index_) {
  	// index is per row, so each new row sets its own write position.
  	index = index_;
	if(qD != null)
		this.queryData = qD;
	else{
		this.queryData = new QueryData[5];
	}
  }


  public QueryData[] getQueryData() {
  	return this.queryData;
  }


  public void setQueryData(QueryData[] qd) {
  	this.queryData = qd;
  }

	public void setQueryDataElement(QueryData qd) {
  		// The default array has 5 slots. A sixth write to the same row throws
  		// ArrayIndexOutOfBoundsException.
  		this.queryData[index++] = qd;
  	}

  public int getCol_num() {
  	return this.col_num;
  }

  public void setCol_num(int val) {
  	this.col_num = val;
  }

  public void setCol_num() {
  	(this.col_num)++;
  }

}
