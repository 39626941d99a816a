package com.syrerio.apm.model;

import com.syrerio.apm.core.APMCoreResources;
import com.syrerio.apm.core.ResourceConstants;
import com.syrerio.apm.util.IllegalColumnException;
import com.syrerio.apm.util.IllegalOperatorException;
import com.syrerio.apm.util.IllegalValueException;
import com.syrerio.apm.util.InvalidKeyEx;
import com.syrerio.apm.util.N2ValueException;
import com.syrerio.apm.util.ValueAlreadySpecified;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class instantiates an object representing a saved query.
 *
 *
 */
public class QueryModel implements ResourceConstants{

  //This class contains a single Query

  //Hashtable containing Query data, based on the following constants
  private Hashtable Columns = null;
  //The query name
  private String QueryName = null;
  //The owner of the query
  private String Principle = null;

  // Time zone information
  private int tz_ = 0;
  private GregorianCalendar calendar = new GregorianCalendar();

  private static int i = 0;
  /**
   * public constants relative to the saved query options (keys in <code>Columns</code> Hashtable)
   */
  //Information about query data
  public static final String PRINCIPLE = "PRINCIPLE";
  public static final String QUERY_NAME = "QUERY_NAME";
  public static final String NAME = "NAME";
  public static final String MIN_REC_NUM = "MIN_REC_NUM";
  public static final String MAX_REC_NUM = "MAX_REC_NUM";
  public static final String STATUS = "STATUS";
  public static final String MIN_STARTED = "MIN_STARTED";
  public static final String MAX_STARTED = "MAX_STARTED";
  public static final String MIN_COMPLETED = "MIN_COMPLETED";
  public static final String MAX_COMPLETED = "MAX_COMPLETED";
  public static final String PARAM = "PARAM";
  public static final String DEFAULT_FILTER = "DEFAULT_FILTER";
  //Used when a value of a column is null
  public static String NOTHING =  "-";

  //Keys accepted in front of a parenthesized value
  public static final String EXTERN = "EXTERNAL";
  public static final String EX = "EX";
  public static final String BETWEEN = "BETWEEN";
  public static final String BT = "BT";
  public static final String GREATERTHAN = "GREATERTHAN";
  public static final String GT = "GT";
  public static final String LESSTHAN = "LESSTHAN";
  public static final String LT = "LT";
  public static final String EQUAL = "EQUAL";
  public static final String EQS = "EQ";
  public static final String BEFORE = "BEFORE";

  public static final String AFTER = "AFTER";

  public static final String GTEQ = ">=";
  public static final String LTEQ = "<=";
  public static final String EQ = "=";


  /** QueryModel default constructor **/
  public QueryModel() {
    Columns = new Hashtable();
  }

  /**
	 * QueryModel custom constructor
	 * @param principle The owner of saved query
	 * @param queryName The name of saved query
	 * @param columns The columns data (as <code>QueryData</code>) of saved query. See constants for columns name
	 */
  public QueryModel(String principle, String queryName, Hashtable columns, int tz_) throws Exception{

   	// A supplied table is kept by reference, so the QUERY_NAME entry added below also appears in
   	// the caller's table.
   	if(columns == null)
   		this.Columns = new Hashtable();
   	else
   		this.Columns = columns;
  	this.QueryName = queryName;
  	// QUERY_NAME is always present after this, so setColumn(QUERY_NAME, ...) then throws
  	// ValueAlreadySpecified. setQueryName is the way to change it.
  	Columns.put("QUERY_NAME", new QueryData("QUERY_NAME", queryName, null) );
	this.Principle = principle;
	this.tz_ = tz_;

  } //QueryModel()

  /**
   * QueryModel constructor
   * @param principle The owner of saved query
   * @param values Vector of <code>QueryData</code> values of the query
   */
  public QueryModel(String principle, Vector values, int tz_){

  	// values must follow the order produced by getDataVector: 0 QUERY_NAME, 1 NAME, 2 MIN_REC_NUM,
  	// 3 MAX_REC_NUM, 4 STATUS, 5 MIN_STARTED, 6 MAX_STARTED, 7 MIN_COMPLETED, 8 MAX_COMPLETED, 9
  	// PARAM, 10 DEFAULT_FILTER. Null elements and the PARAM and DEFAULT_FILTER elements that
  	// getDataVector leaves out are columns not set, and are not put.
  	this.Columns = new Hashtable();
  	putValue(NAME, values, 1);
  	putValue(PARAM, values, 9);
  	putValue(MIN_STARTED, values, 5);
  	putValue(MAX_STARTED, values, 6);
  	putValue(MIN_REC_NUM, values, 2);
  	putValue(MAX_REC_NUM, values, 3);
  	putValue(MIN_COMPLETED, values, 7);
  	putValue(MAX_COMPLETED, values, 8);
      putValue(STATUS, values, 4);
      putValue(DEFAULT_FILTER, values, 10);
  	// Element 0 must be a QueryData. Only its data is kept, and a new QUERY_NAME entry is built
  	// from it.
  	this.QueryName = ((QueryData)values.get(0)).getIvData();
  	this.Columns.put(QUERY_NAME, new QueryData("QUERY_NAME", QueryName,null) );
  	this.Principle = principle;
    this.tz_ = tz_;


  }



  private void putValue(String key, Vector values, int index) {
  	if (index < values.size() && values.get(index) != null)
  		this.Columns.put(key, values.get(index));
  }

  /** Returns the table that contains data about saved query
  */
  public Hashtable getColumns() {

  	return this.Columns;

  }


  /** returns the Principle **/
  public String getPrinciple(){
  	return this.Principle;
  }


  /** returns the name of the Query **/
  public String getQueryName(){
  	return this.QueryName;
  }

  /**
   * This method sets the Hashtable with the columns
   * @param columns
   */
  public void setColumns(Hashtable columns) {
  		this.Columns = columns;
  }

  /** sets the Principle
  *
  * @param principle
  */
  public void setPrinciple(String principle) {
  	this.Principle = principle;
  }

  /** sets the name of the query
  *
  * @param queryName
  */
  public void setQueryName(String queryName) {
  	this.QueryName = queryName;
  	QueryData qData = null;
  	// The existing entry is updated in place so that the field and the QUERY_NAME column stay
  	// equal.
  	if (this.Columns != null && this.Columns.get(QUERY_NAME) != null) {
	  	((QueryData)this.Columns.get(QUERY_NAME)).setIvData(queryName);
  	}
  	else {
	 	qData = new QueryData(QUERY_NAME, queryName, null);
		this.Columns.put(QUERY_NAME,qData);
	}
  }

 /**
  *	This method creates a data structure (Hashtable) representing a saved query.
  * @param columnName The key of a column, see constants above
  * @param data The value of the column.
  * @param operator The operator of the value in data.
  * @throws IllegalColumnException When a column name is not correct. See key constants as referece
  * @throws IllegalValueException When data cannot be a correct value or is not compatible with operator
  * @throws ValueAlreadySpecified When a value is specified more than once
  * @throws IllegalOperatorException When an operator specified is not allowed for the column
  */
  private void matchingNoCase(String columnName, String value,String operator)
  throws IllegalColumnException, IllegalValueException,
  	   ValueAlreadySpecified, IllegalOperatorException, InvalidKeyEx, N2ValueException {


  	QueryData qData = null;

  	//Matching the columnName with a possible column constant


      if(columnName.equalsIgnoreCase(STATUS)){

      	// A null operator stores STATUS with no data and skips the duplicate check, replacing any
      	// earlier value.
      	if (operator == null) {
			qData = new QueryData(columnName, null, null);
			Columns.put(STATUS, qData);
      	}
      	else {
      		if (!operator.equalsIgnoreCase("=")){
      	  		throw new IllegalOperatorException(STATUS,operator);
	  		}
			String tmp = validateStatus(value);

	  		// The value is validated before the duplicate check, so a bad second value reports
	  		// IllegalValueException first. A "-" value still stores an entry, so a later STATUS is
	  		// rejected.
	  		if ((qData = (QueryData)(Columns.get(STATUS)))!= null)
	  			throw new ValueAlreadySpecified(value);
	  		else
	  			qData = new QueryData(columnName, tmp, operator);

			Columns.put(STATUS, qData);
      	}
      }
  		else if (columnName.equalsIgnoreCase("REC_NUM"))	{
  			try {
  				this.parseValue(value, columnName);
  			}

  			catch(NumberFormatException ex){
  				if (!(value.equalsIgnoreCase(NOTHING)))
  					throw new IllegalValueException(value,columnName);
  				else {
			  	  qData = new QueryData(columnName, null,operator);
				  Columns.put(columnName, qData);
  				}

  			}
  		}
  		else if (columnName.equalsIgnoreCase("START_TIME")) {
  			try {
  				this.parseValue(value, columnName);
  			}
  			catch (IllegalValueException ex) {
					ex.setColumn(columnName);
 					throw(ex);
  				}
  		}
	  else if (columnName.equalsIgnoreCase("COMPLETE_TIME")) {
		try {
			this.parseValue(value,columnName);
		}
		catch (IllegalValueException ex) {
		  ex.setColumn(columnName);
		  throw(ex);
		}
	  }

  		else if (columnName.equalsIgnoreCase(NAME)) {
				// NAME has no duplicate check, so a later value replaces the earlier one. "(-)"
				// stores no data but keeps the operator.
				if(value.equalsIgnoreCase("(-)")){
					qData = new QueryData(columnName, null, operator);
				} else {
					qData = new QueryData(columnName, value, operator);
				}
		Columns.put(NAME, qData);
  		}

  		else if (columnName.equalsIgnoreCase(DEFAULT_FILTER)) {

  			// Unlike STATUS, this column checks for a duplicate before validating the value.
  			if (Columns.get(DEFAULT_FILTER)!=null) {
  				throw new ValueAlreadySpecified(columnName);
  			}

			String tmp = validateDefaultFilter(value);
			qData = new QueryData(columnName, tmp, operator);

  			Columns.put(DEFAULT_FILTER, qData);
  		}

  		else if (columnName.equalsIgnoreCase(QUERY_NAME)) {

  			//if there is another query_name value specified throw an exception
  			if ( ((QueryData)(Columns.get(QUERY_NAME))) != null )
	  			throw new ValueAlreadySpecified(columnName);
  			else {
  				qData = new QueryData(columnName, value, operator);
  				// Keeps getQueryName in step with the column.
  				this.QueryName = value;
  				Columns.put(QUERY_NAME, qData);

  			}
  		}

	  	else if (columnName.equalsIgnoreCase(PARAM)) {
  			if ( ((QueryData)(Columns.get(PARAM))) != null )
	  			throw new ValueAlreadySpecified(columnName);
  			else {
  				qData = new QueryData(columnName, value, operator);
  				Columns.put(PARAM, qData);
  			}

		}
  		else {
			// Any other column name is rejected, including the MIN_ and MAX_ keys themselves.
			System.out.println("IllegalColumnException Illegal column");
  			throw new IllegalColumnException(columnName);
  		}


  }

  private String validateStatus (String status)
  throws IllegalValueException {

  	// Each comma-separated token becomes its index in STATE_STRING, and the indexes are joined
  	// with ":". "F,C" gives "7:3". Duplicates are kept, so "F,F" gives "7:7".
  	StringTokenizer st = new StringTokenizer(status,",");
  	String tmpReturn = "";

  	while ((st.hasMoreTokens())){
  		String tmp = st.nextToken();
  		 // Localized names are matched ignoring case. Short forms such as "F" or "CP" match only
  		 // with exact case.
  		 if (tmp.equalsIgnoreCase(APMCoreResources.getString(STATE_STRING[Status.FAILED]))
  				|| tmp.equals("F")){
  			 tmpReturn += new Integer(Status.FAILED).toString() + ":";
  		 }
  		 else if (tmp.equalsIgnoreCase(APMCoreResources.getString(STATE_STRING[Status.PAUSED]))
  				|| tmp.equals("P")){
  			 tmpReturn += new Integer(Status.PAUSED).toString() + ":";
  		 }

  		 else if (tmp.equalsIgnoreCase(APMCoreResources.getString(STATE_STRING[Status.CANCELED]))
  				|| tmp.equals("C")){
  			 tmpReturn += new Integer(Status.CANCELED).toString()+ ":";
  		 }
  		 else if (tmp.equalsIgnoreCase(APMCoreResources.getString(STATE_STRING[Status.CANCEL_PENDING]))
  				|| tmp.equals("CP")){
  			 tmpReturn += new Integer(Status.CANCEL_PENDING).toString() + ":";
  		 }
  		 else if (tmp.equalsIgnoreCase(APMCoreResources.getString(STATE_STRING[Status.CANCELED_BY_CONDITION]))
  				|| tmp.equals("CC")){
  			 tmpReturn += new Integer(Status.CANCELED_BY_CONDITION).toString() + ":";
  		 }
  		 else if (tmp.equalsIgnoreCase(APMCoreResources.getString(STATE_STRING[Status.STARTED]))
  				|| tmp.equals("St")){
  			 tmpReturn += new Integer(Status.STARTED).toString() + ":";
  		 }
  		 else if (tmp.equalsIgnoreCase(APMCoreResources.getString(STATE_STRING[Status.STARTING]))
  				|| tmp.equals("Sa")){
  			 tmpReturn += new Integer(Status.STARTING).toString() + ":";
  		 }
  		 else if (tmp.equalsIgnoreCase(APMCoreResources.getString(STATE_STRING[Status.REGISTERED]))
  				|| tmp.equals("R")){
  			 tmpReturn += new Integer(Status.REGISTERED).toString() + ":";
  		 }
  		 else if (tmp.equalsIgnoreCase(APMCoreResources.getString(STATE_STRING[Status.SUCCESS]))
  				|| tmp.equals("Su")){
  			 tmpReturn += new Integer(Status.SUCCESS).toString() + ":";
  		 }
  		 else if (tmp.equalsIgnoreCase(APMCoreResources.getString(STATE_STRING[Status.WAITING]))
   				|| tmp.equals("W")){
  		 	tmpReturn += new Integer(Status.WAITING).toString() + ":";
   		 }
       else if (tmp.equalsIgnoreCase(NOTHING)) {
         // A "-" token returns null at once and discards codes already collected, so "F,-" gives
         // null.
         return null;
       }

       else {
  			 // The exception carries the whole input, not just the token that failed.
  			 throw new IllegalValueException(status,"STATUS");

  		 }
  	}
  	if(tmpReturn.length() == 0)
  		throw new IllegalValueException(status,"STATUS");
  //delete last ":"
  	int lastChar = tmpReturn.length()-1;
  //returns a string like <state1>:<state2>:..:<staten> (numeric)
        tmpReturn = tmpReturn.substring(0,lastChar);

return tmpReturn;

  }


	private void checkIfMAXAlreadyExist(String column)
				throws ValueAlreadySpecified{

  	String colName = "MAX_"+column;
  	if ((QueryData)(Columns.get(colName)) != null)
			throw new ValueAlreadySpecified(column);


	}

  private void checkIfMINAlreadyExist(String column)
					throws ValueAlreadySpecified{

	String colName = "MIN_"+column;
	if ((QueryData)(Columns.get(colName)) != null)
				throw new ValueAlreadySpecified(column);
	}


  private String getDate(String value)
  						throws IllegalValueException{
  //used to parse a string containing a date/time
  		SimpleDateFormat formatter
  			= new SimpleDateFormat ("yyyy-MM-dd HH:mm");
    	SimpleDateFormat formatterDay
  		  	= new SimpleDateFormat ("yyyy-MM-dd");


		if(value.equalsIgnoreCase(NOTHING)){
		  	return (null);
		}
		// SimpleDateFormat.parse reads from the start and ignores trailing text, so the parsed
		// length is checked. The returned string is the input plus seconds, not a reformatted date.
		try{
			formatter.parse(value);
			ParsePosition pos = new ParsePosition(0);
			formatter.parse(value, pos);
			if(pos.getIndex() != value.length()){
				throw new IllegalValueException(value,null);
			}
			// Input in "yyyy-MM-dd HH:mm" form gains ":00" so that it reaches yyyy-MM-dd HH:mm:ss
			// form.
			return (value + ":00");
		}
		catch(ParseException e){
			try{
				formatterDay.parse(value);
				// A day-only value longer than the ten characters of yyyy-MM-dd carries text that
				// failed the time pattern, so it is rejected instead of padded.
				if(value.length() > 10){
					throw new IllegalValueException(value,null);
			  }
			}
			catch(ParseException ex){
				throw new IllegalValueException(value,null);
		  }
			// A day-only value gets midnight appended.
			return (value + " " + "00:00:00");
		}

  }

  private void validateDate(Date date, String operator, String colName) {
    String min = null;
    if(operator.equalsIgnoreCase("=") && operator.equalsIgnoreCase("!=")) {
      return;
    }
    else {
      min = getColumnValue(colName);
      if(min == null) {
        return;
      }
      String oper = getColumnOperator(colName);
      if(oper == null) {
        return;
      }
      if(oper.equalsIgnoreCase("=")) {
      }
      else if (oper.equalsIgnoreCase("!=")) {
      }

    }


  }

  private String validateDefaultFilter (String defFilter)
  throws IllegalValueException {

      // "y" is normalized to "Y", and "-" clears the filter to null.
      if(defFilter.equalsIgnoreCase("Y")) {
        return ("Y");
      }
      else if(defFilter.equalsIgnoreCase("-")) {
        return null;
      }
      else {
        throw new IllegalValueException(defFilter,"DEFAULT_FILTER");
      }
  }


	public String getColumnValue(String colName) {
		Enumeration Keys = Columns.keys();
		QueryData qd = null;
		while(Keys.hasMoreElements()){
			// Matching uses the column name held in each QueryData, not the table key, and ignores
			// case. With several matches, the one returned depends on Hashtable order. A null
			// result can mean no match or a match with no data.
			qd = (QueryData)(Columns.get((String)Keys.nextElement()));
			if(qd.getIvColumnName().equalsIgnoreCase(colName))
			
				 return qd.getIvData();
		}
		
		return null;
	}
  
  
  public String getColumnOperator(String colName) {
	Enumeration Keys = Columns.keys();
	QueryData qd = null;
	while(Keys.hasMoreElements()){
		qd = (QueryData)(Columns.get((String)(Keys.nextElement())));
		if(qd.getIvColumnName().equalsIgnoreCase(colName))
		
			 return qd.getIvOperator();
	}
	
	return null;
  }

  public void dumpCont() {

      Enumeration keys = this.Columns.keys();
      while(keys.hasMoreElements()){
          String k = (String)keys.nextElement();
      }
  }


  public void setColumn(String columnName, String value,String operator)
  throws IllegalValueException, IllegalColumnException,
  	   ValueAlreadySpecified, IllegalOperatorException, InvalidKeyEx, N2ValueException{
  		// columnName is matched ignoring case against STATUS, REC_NUM, START_TIME, COMPLETE_TIME,
  		// NAME, DEFAULT_FILTER, QUERY_NAME and PARAM.
  		matchingNoCase(columnName, value, operator);

  }


  /**
   * @return time zone information
   */
  public int getTz_() {
    return tz_;
  }

  /**
   * Method used to set the timezone information.
   * @param i The timezone information.
   */
  public void setTz_(int i) {
    tz_ = i;
  }


  /**
   * This method retrieves all the <code>QueryData</code> object released to a given column.
   * @param colName The column name
   * @return The vector of QueryData objects associated to the same column <code>colName</code>
   */
  public Vector getQDWithSameColumn(String colName){

  	Enumeration Keys = null;
	Vector returnVector = new Vector();
	QueryData qd = null;
	String currentKey ="";

	//iterate over map
	Keys = this.Columns.keys();

	while(Keys.hasMoreElements()){

		//key = Key in map
		currentKey = (String)(Keys.nextElement());

		//retrieves corresponding query data
  		qd = (QueryData)(Columns.get(currentKey));

  		// An empty Vector is returned when nothing matches.
  		if(qd.getIvColumnName().equalsIgnoreCase(colName)){
			returnVector.add(qd);
  		}

	}

	return returnVector;

  }




  /**
   * Vector containting all data of the query
   * @return The table containting Query data
   */
  public Vector getDataVector(){

  	Columns.elements();

  	QueryData toAdd = null;

	//the data will be placed in the following order (see query constants)
	//QUERY_NAME
	//NAME
	//MIN_REC_NUM
	//MAX_REC_NUM
	//STATUS
	//MIN_STARTED
	//MAX_STARTED
	//MIN_COMPLETED
	//MAX_COMPLETED
	//PARAM
	//DEFAULT_FILTER

	Vector returnVector = new Vector(11);
	// QUERY_NAME
	toAdd = (QueryData)(this.Columns.get(QUERY_NAME));
	returnVector.add(0,toAdd);

	toAdd = (QueryData)(this.Columns.get(NAME));
  	if(toAdd != null){
  		// The entry in Columns is renamed too, because the same object goes into the vector.
  		// Afterwards MIN_REC_NUM and MAX_REC_NUM both report REC_NUMBER, and lookups by their key
  		// names no longer find them.
  		toAdd.setIvColumnName("NAME");
  	}
   	returnVector.add(1,toAdd);

	toAdd = (QueryData)(this.Columns.get(MIN_REC_NUM));
  	if(toAdd != null){
  		toAdd.setIvColumnName("REC_NUMBER");
  	}
   	returnVector.add(2,toAdd);

	toAdd = (QueryData)(this.Columns.get(MAX_REC_NUM));
  	if(toAdd != null){
  		toAdd.setIvColumnName("REC_NUMBER");
  	}
   	returnVector.add(3,toAdd);

	toAdd = (QueryData)(this.Columns.get(STATUS));
  	if(toAdd != null){
  		toAdd.setIvColumnName("STATUS");
  	}
   	returnVector.add(4,toAdd);

  	toAdd = (QueryData)(this.Columns.get(MIN_STARTED));
   	if(toAdd != null){
   		toAdd.setIvColumnName("START_TIME");
   	}
	returnVector.add(5,toAdd);

	toAdd = (QueryData)(this.Columns.get(MAX_STARTED));
   	if(toAdd != null){
   		toAdd.setIvColumnName("START_TIME");
   	}
	returnVector.add(6,toAdd);

	toAdd = (QueryData)(this.Columns.get(MIN_COMPLETED));
   	if(toAdd != null){
   		toAdd.setIvColumnName("COMPLETION_TIME");
   	}
	returnVector.add(7,toAdd);

	toAdd = (QueryData)(this.Columns.get(MAX_COMPLETED));
   	if(toAdd != null){
   		toAdd.setIvColumnName("COMPLETION_TIME");
   	}
	returnVector.add(8,toAdd);

	toAdd = (QueryData)(this.Columns.get(PARAM));
	// DEFAULT_FILTER is added only when set, and PARAM only when it or DEFAULT_FILTER is set, so
	// the vector can hold fewer than 11 elements.
	if(toAdd != null || this.Columns.get(DEFAULT_FILTER) != null)
		returnVector.add(9,toAdd);

	toAdd = (QueryData)(this.Columns.get(DEFAULT_FILTER));
	if(toAdd != null)
		returnVector.add(10,toAdd);

  	return returnVector;

  }


  //creates an object representing
  //the value inserted in the query view

	private void parseValue(String data,String colName)
		throws IllegalValueException , InvalidKeyEx, N2ValueException{
//		reset temporary var
		String minVal = null;
		String maxVal = null;
		String opMax = null;
		String opMin = null;
//possible keys: EXTERNAL, LESSTHAN, EQUAL, GREATERTHAN, BETWEEN and their short forms
//value between parenthesis
		int key = extractKey(data);

                System.out.println("key= " + key);
		try{
			// Key codes come from extractKey: -1 means no parentheses, 0 means the value starts
			// with "(", then 1 EX, 2 LT, 3 BT, 4 GT and 5 EQ.
			switch(key){
      case -1:
        throw new IllegalValueException(data,colName);
      case 0:
        //used when "(-)" is given: no value for the column
        if(data.substring(1,2).equalsIgnoreCase(NOTHING)){
          setCol(colName,null,null,null,null);
        }
        else{
          throw new InvalidKeyEx(null);
        }
        break;
				case 1:

//					key is EX or EXTERNAL
         minVal = extractFirstOp(data, colName);
         maxVal = extractSecondOp(data);

System.out.println("min= "+minVal+"max= "+maxVal);


					// setCol takes opMax before opMin, so EX(1,5) stores MIN as "1" with "<=" and
					// MAX as "5" with ">=".
					this.setCol(colName, minVal, maxVal,GTEQ,LTEQ);
				break;

				case 2:
//					key is LT, LESSTHAN or BEFORE
					minVal = data.substring(data.indexOf('(')+1,data.length()-1);
					opMin = LTEQ;
					// LT(10) stores MIN as "10" with "<=". MAX is still written, with null data
					// and a null operator, and replaces any earlier upper bound.
					this.setCol(colName, minVal, maxVal,opMax,opMin);
				break;

				case 3:

					minVal = extractFirstOp(data,colName);
					maxVal = extractSecondOp(data);

					// The operators are the reverse of EX: BT(1,5) stores MIN as "1" with ">=" and
					// MAX as "5" with "<=".
					this.setCol(colName,minVal,maxVal,LTEQ,GTEQ);

				break;
				case 4:
//					key is GT, GREATERTHAN or AFTER
					maxVal = data.substring(data.indexOf('(')+1,data.length()-1);
					opMax = GTEQ;
					// GT(10) stores MAX as "10" with ">=". MIN is written with null data and a
					// null operator.
					this.setCol(colName,minVal, maxVal,opMax,opMin);
				break;
				case 5:
//					key is EQ or EQUAL, allowed only for REC_NUM
					if(!(colName.equalsIgnoreCase("REC_NUM")))
						throw new InvalidKeyEx(colName);
					minVal = data.substring(data.indexOf('(')+1,data.length()-1);
					opMin = EQ;
					// EQ(10) stores MIN as "10" with "=". MAX is written empty.
					this.setCol(colName,minVal, maxVal,opMax,opMin);
				break;
			}
		}
		catch(IllegalValueException e){
			// Every IllegalValueException leaves here tagged with the column name as the caller
			// gave it.
			e.setColumn(colName);
			throw(e);
		}
}




//creates an object representing
//the value inserted in the query view

//columnName is the name of the column
//set columns data with proper value

/*
	Rule:
	- colName : name of the column
	- min   : lowest end of interval
	- max   : highest end of range
	- opMax : operator stored with max
	- opMin : operator stored with min

	if colName is START_TIME or COMPLETE_TIME
	then min and max go through getDate(value)
	and are stored under MIN_STARTED/MAX_STARTED or MIN_COMPLETED/MAX_COMPLETED;
	if colName is REC_NUM they are stored under MIN_REC_NUM/MAX_REC_NUM
*/

private void setCol(String colName, String min,
			String max, String opMax, String opMin) throws IllegalValueException{

	// colName must be START_TIME, COMPLETE_TIME or REC_NUM, in any case, because only those names
	// set the MIN and MAX keys used below.
	String colNameMax;
	String colNameMin;
	String nameMax = null;
	String nameMin = null;

	colNameMin = colNameMax = null;

	System.out.println("min= "+min+"max= "+max+" colName = "+colName);
	System.out.println("opMin= "+opMin+"opMax= "+opMax);

	// Dates are normalized before they are stored, and a "-" bound becomes null through getDate.
	if(colName.equalsIgnoreCase("START_TIME") || colName.equalsIgnoreCase("COMPLETE_TIME")){
		if(min != null)
			min = getDate(min);
		if(max != null)
			max = getDate(max);

		if(colName.equalsIgnoreCase("START_TIME")){
			colNameMin = MIN_STARTED;
			colNameMax = MAX_STARTED;
  		}
	else{
			colNameMin = MIN_COMPLETED;
			colNameMax = MAX_COMPLETED;
  		}
	}

	if(colName.equalsIgnoreCase("REC_NUM")){

		String checkedValue = null;

		if(min != max || min != null){

				try{
					if(min != null){
						checkedValue = min;
						Integer.valueOf(checkedValue);
					}
					if(max != null)
						checkedValue = max;

					// The number is only checked, not converted, so the original text is stored.
					// Values outside the int range, such as 3000000000, are rejected here.
					Integer.valueOf(checkedValue);
			//catch wrong number format

				}catch(NumberFormatException e){
						throw new IllegalValueException(checkedValue,colName);
				}

		}

		colNameMin = MIN_REC_NUM;
		colNameMax = MAX_REC_NUM;
	}

System.out.println("min= "+min+"max= "+max+" colNameMax = "+colNameMax+"colNameMin= "+colNameMin);
System.out.println("opMin= "+opMin+"opMax= "+opMax);

	nameMin = colNameMin ;
	nameMax = colNameMax;
	// Both entries are always written. A later range for the same column therefore replaces the
	// earlier one instead of raising ValueAlreadySpecified.
	Columns.put(nameMin, new QueryData(nameMin , min, opMin));
	Columns.put(nameMax, new QueryData(nameMax , max, opMax));

	return;

	}

	private int extractKey(String value) throws InvalidKeyEx{

		int firstOp = value.indexOf('(');
		int secondOp = value.indexOf(')');
		//an opening parenthesis first means there is no key, e.g. "(-)"
		if(firstOp == 0)
                  return(0);

		// Without both parentheses the value cannot carry a key.
		if((firstOp == -1)||(secondOp == -1))
		  return (-1);
		// The key is the exact text before the first "(", with no trimming, so " BT(1,5)" throws
		// InvalidKeyEx.
		String key = value.substring(0,firstOp);

		if ((key.equalsIgnoreCase(EXTERN))||(key.equalsIgnoreCase(EX)))
		  return (1);
		else if((key.equalsIgnoreCase(LT))||(key.equalsIgnoreCase(LESSTHAN)) ||(key.equalsIgnoreCase(BEFORE)) ) return (2);
		else if ((key.equalsIgnoreCase(EQS)) || (key.equalsIgnoreCase(EQUAL)) ) return (5);
		else if((key.equalsIgnoreCase(GT))||(key.equalsIgnoreCase(GREATERTHAN)) || (key.equalsIgnoreCase(AFTER)) ) return (4);
		else if ((key.equalsIgnoreCase(BT))|| (key.equalsIgnoreCase(BETWEEN))) return(3);
		else throw new InvalidKeyEx(key);
	}

	private String extractFirstOp(String data,String colName) throws N2ValueException{

		int fOp = data.indexOf('(');
		int sOp = 0;

		String res = null;
		try{
			sOp = data.indexOf(',');
			// With no comma the end index is -1 and substring throws. That becomes
			// N2ValueException with the key and the parenthesized part, so "BT(5)" reports "BT"
			// and "(5)".
			res = data.substring(fOp+1,sOp);
		}catch(StringIndexOutOfBoundsException ex){
			String oper = data.substring(data.indexOf("("),data.indexOf(")")+1);

			throw new N2ValueException(data.substring(0,data.indexOf("(")),oper);
		}
		return res;
}
private String extractSecondOp(String data){
 	int fOp = data.indexOf(',');

 	// Takes everything after the first comma up to the last character, so "BT(1,5)" gives "5".
 	return data.substring(fOp+1,data.length()-1);
 }
}
