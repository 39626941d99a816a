package com.syrerio.apm.util;

import com.syrerio.apm.model.QueryData;
import com.syrerio.apm.monitor.ApfTreeTableModel;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

public class DBInterface implements DBConstants
{
	static private Trace trace = new Trace(DBInterface.class.getName()) ;
	private RIM_Session session = null ;

	public ResultSet getFilteredTargets(Vector filterTarget) throws Exception {
		String whereClause= "";
		StringTokenizer st=null;
		trace.trace(4,"Entering getFilteredTargets");
		QueryData queryData= null;
		boolean operatorNull = true;
		
		for(int i = 0; i < filterTarget.size(); i++){
			queryData = (QueryData)filterTarget.get(i);
			if(queryData.getIvOperator()!=null){
				if(queryData.getIvColumnName().equalsIgnoreCase("NAME"))
					whereClause += " and " + "TARGET_"+queryData.getIvColumnName()+" "+queryData.getIvOperator()+" " + "'" +getData(queryData) +"'";
				else if (queryData.getIvColumnName().equalsIgnoreCase("STATUS")){
					st= new StringTokenizer(queryData.getIvData(),":");
					whereClause += " and " + "(";
					while(st.hasMoreElements()){
						// joins each further status value with "or" inside the same parentheses
						if((operatorNull==false)&&(whereClause.indexOf(')')!=-1)){
							 whereClause= whereClause.substring(0,whereClause.length()-1);
							 whereClause += " " + "or"; 
						}
						operatorNull = false;
						whereClause += " STATUS" + " = "+ st.nextToken()+" "+")";
					}
					operatorNull = true;
				}
				else if(queryData.getIvColumnName().equalsIgnoreCase("REC_NUMBER")){
					trace.trace(4,"queryData.getIvColumnName() " + queryData.getIvColumnName());
					QueryData qData = (QueryData)filterTarget.get(i+1);
					String op = qData.getIvOperator();
					trace.trace(4,"op = " + op + "i= " + i);
					if( (i==2)&&op!=null&&op.equalsIgnoreCase(">=")){
						whereClause += " and " + "("+"REC_NUM"+ " " + queryData.getIvOperator()+" "+getData(queryData)+" or "
						 + " REC_NUM" + " " + qData.getIvOperator()+" "+ getData(qData)+")" + " ";
						i++;
					}
					else
					{
							whereClause += " and " + "REC_NUM" + " "+ queryData.getIvOperator() + " " + getData(queryData); 
					}
				}
				else {
						QueryData qData = (QueryData)filterTarget.get(i+1);
						String op = qData.getIvOperator();
						trace.trace(4,"op = " + op + "i= " + i);
						if(!getVendor().equals("Oracle")){	
							if(!((i==5 || i==7) && op != null && op.equalsIgnoreCase(">="))){
								whereClause += " and " + queryData.getIvColumnName()+" "+queryData.getIvOperator() +" " + "'" + 
											   getData(queryData) +"'";
							}
							else
							{
					       		whereClause += " and " + "("+queryData.getIvColumnName()+" "+queryData.getIvOperator() +" " + "'" + 
							                    getData(queryData) +"'" + " "+ 
							                    "or" +" "+qData.getIvColumnName()+" "+qData.getIvOperator() +" "
							                    + "'"+ getData(qData)+ "'"+")"+" ";
					       		i++;
							}	
						}
						else{
							if(!((i==5 || i==7) && op != null && op.equalsIgnoreCase(">="))){
								whereClause += " and " + queryData.getIvColumnName()+" "+queryData.getIvOperator() +" " + 
											   getData(queryData);
							}
							else
							{
					       		whereClause += " and " + "("+queryData.getIvColumnName()+" "+queryData.getIvOperator() +" " +
							                    getData(queryData) + " "+
							                    "or" +" "+qData.getIvColumnName()+" "+qData.getIvOperator() +" "
							                    + getData(qData)+ ")"+" ";
					       			i++;
							}
						}
					
				}
			}
			
		}
		if( (!whereClause.equalsIgnoreCase("")))
			whereClause= whereClause.substring(4,whereClause.length());
		trace.trace(4, " getFilteredTargets where clause is :" + whereClause);
		return internalQueryTargetStatus(whereClause);
		
	}
	
	
	
private ResultSet internalQueryTargetStatus(String whereClause) throws Exception {
	ResultSet result = null;
	trace.trace(4,"Getting targets ");
	QueryTableDescription description = new QueryTableDescription("planner", "V_STATUS_TGT", V_STATUS_TGT_COLUMNS);
	QueryParameters parameters = new QueryParameters(whereClause);
	try {
		result = description.createResultSet(session, parameters, 200);
	} catch (Exception e) {
		trace.trace(2,"Failed to get targets list: " + e.getMessage());
		throw e;
	}
	return result;
}

public ResultSet getDefaultQuery(String principle)
		throws Exception {
	String whereClause = "";
	ResultSet result = null;
	whereClause= "PRINCIPLE"+" ='"+principle+"'" + " and "
	+ "DEFAULT_FILTER " + "="+ "'" + "Y" + "'";
	QueryTableDescription description = new QueryTableDescription("planner", "USER_PARAMETER", USER_PARAMETER_COLUMN);
	QueryParameters parameters = new QueryParameters(whereClause);
	try {
		result = description.createResultSet(session, parameters, 200);
	} catch (Exception e) {
		trace.trace(2,"Failed to get targets list: " + e.getMessage());
		throw e;
	}
	return result;
	
}


public ResultSet GetFilteredPlansAndActivities(Vector listOfFilters) throws Exception{	
	String whereClause="";
	QueryData queryData=null;
	StringTokenizer st=null;
	boolean operatorNull=true;
	boolean recSearchOnePerformed=false, recSearchTwoPerformed=false;
	boolean pcSearchOnePerformed=false, pcSearchTwoPerformed=false;
	boolean psSearchOnePerformed=false, psSearchTwoPerformed=false;
	
	// element 9 of the list selects plans ("p") or activities ("a")
	for(int z=0; z < listOfFilters.size(); z++){
		queryData=(QueryData)listOfFilters.get(z);
		
		if(queryData != null){
			if(queryData.getIvOperator()!=null){
				if(queryData.getIvColumnName().equalsIgnoreCase("STATUS"))
				{
				st=new StringTokenizer(queryData.getIvData(),":");
				whereClause +=" and "+ "(";
					while(st.hasMoreElements()){
						if((operatorNull==false)&&(whereClause.indexOf(')')!=-1))
						{
							whereClause=whereClause.substring(0,whereClause.length()-1);
							whereClause += " "+ "or";
						}
						operatorNull=false;
						if(((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("p"))
						{
							whereClause += " " + "PLAN_STATUS" + " = "+ st.nextToken()+" "+")";
						}
						else if(((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("a"))
						{
							whereClause +=" " + "ACTIVITY_STATUS" + " = "+ st.nextToken()+" "+")";
						}
					}

				}
				else if((queryData.getIvColumnName().equalsIgnoreCase("MIN_REC_NUM")) ||
					(queryData.getIvColumnName().equalsIgnoreCase("MAX_REC_NUM")) ||
					(queryData.getIvColumnName().equalsIgnoreCase("REC_NUM")) 	  ||
					(queryData.getIvColumnName().equalsIgnoreCase("REC_NUMBER")))
				{
					if( ((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("p"))
					{
						if(queryData.getIvOperator().equals(">=") && recSearchOnePerformed){
							 whereClause= whereClause.substring(0,whereClause.length()-1);
							 whereClause += " " + "or" + " " + "PLAN_REC_NUM" 
							                + " " + queryData.getIvOperator() + " " + getData(queryData)+ ")";   
						}
						else if(recSearchOnePerformed){
							 whereClause= whereClause.substring(0,whereClause.length()-1);
							 whereClause += " " + "and" + " " + "PLAN_REC_NUM" 
							                + " " + queryData.getIvOperator() + " " + getData(queryData)+ ")"; 						
						}
						else{
						whereClause += " "+ "and" + " " + "(" + "PLAN_REC_NUM" + " "
									  + queryData.getIvOperator() + " " + getData(queryData)+ ")";
						}
						recSearchOnePerformed=true;
					
					}
					else if( ((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("a"))
					{  
						if(queryData.getIvOperator().equals(">=") && recSearchTwoPerformed){
							 whereClause= whereClause.substring(0,whereClause.length()-1);
							 whereClause += " " + "or" + " " + "ACT_REC_NUM"
							                + " " + queryData.getIvOperator() + " " + getData(queryData)+ ")";   
						}
						else if(recSearchTwoPerformed){
							 whereClause= whereClause.substring(0,whereClause.length()-1);
							 whereClause += " " + "and" + " " + "ACT_REC_NUM"
							                + " " + queryData.getIvOperator() + " " + getData(queryData)+ ")"; 						
						}
						else{
						whereClause += " "+ "and" + " " + "(" + "ACT_REC_NUM" + " "
									  + queryData.getIvOperator() + " " + getData(queryData)+ ")";
						}

						recSearchTwoPerformed=true;
					}
				}
				else if((queryData.getIvColumnName().equalsIgnoreCase("COMPLETION_TIME"))|| 
						(queryData.getIvColumnName().equalsIgnoreCase("MAX_COMPLETED"))  || 
						(queryData.getIvColumnName().equalsIgnoreCase("MIN_COMPLETED"))){
					if (!getVendor().equals("Oracle"))
					{
						if(((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("p"))
						{
							if(queryData.getIvOperator().equals(">=") && pcSearchOnePerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "or"+ " "+"PLAN_COMPL_TIME"+" "+ queryData.getIvOperator()+
											   " " +"'"+ getData(queryData) +"'"+")";   
							}
							else if(pcSearchOnePerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "and"+ " "+"PLAN_COMPL_TIME"+" "+ queryData.getIvOperator()+
											   " " +"'"+ getData(queryData) +"'"+")"; 						
							}
							else{
							whereClause +=" "+ "and"+ " " + "("+"PLAN_COMPL_TIME"+" "+ queryData.getIvOperator()+
										  " " +"'"+ getData(queryData) +"'"+")";
							}
							pcSearchOnePerformed=true;
						}
						else
						{
							
							if(queryData.getIvOperator().equals(">=") && pcSearchTwoPerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "or"+ " "+"ACT_COMPL_TIME"+" "+ queryData.getIvOperator()+
											   " " +"'"+ getData(queryData) +"'"+")";   
							}
							else if(pcSearchTwoPerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "and"+ " "+"ACT_COMPL_TIME"+" "+ queryData.getIvOperator()+
											   " " +"'"+ getData(queryData)+"'" +")"; 						
							}
							else{
							whereClause += " "+ "and"+ " " +"("+ "ACT_COMPL_TIME"+" "+
										   queryData.getIvOperator()+" " +"'"+ getData(queryData) +"'"+")";
							}
							pcSearchTwoPerformed=true;
						
							
						}
					}
					else
					{
						if(((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("p"))
						{
							if(queryData.getIvOperator().equals(">=") && pcSearchOnePerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "or"+ " "+"PLAN_COMPL_TIME"+" "+ queryData.getIvOperator()+
											   " " + getData(queryData) +")";   
							}
							else if(pcSearchOnePerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "and"+ " "+"PLAN_COMPL_TIME"+" "+ queryData.getIvOperator()+
											   " " + getData(queryData) +")"; 						
							}
							else{
							whereClause +=" "+ "and"+ " "+"("+ "PLAN_COMPL_TIME"+" "+queryData.getIvOperator()+
						              	" " + getData(queryData) +")";
							}
							pcSearchOnePerformed=true;
						}
						else
						{
							if(queryData.getIvOperator().equals(">=") && pcSearchTwoPerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "or"+ " "+"ACT_COMPL_TIME"+" "+ queryData.getIvOperator()+
											   " " + getData(queryData) +")";   
							}
							else if(pcSearchTwoPerformed){

								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "and"+ " "+"ACT_COMPL_TIME"+" "+ queryData.getIvOperator()+
											   " " + getData(queryData) +")"; 						
							}
							else{
							whereClause +=" "+ "and"+ " "+"("+ "ACT_COMPL_TIME"+
										   " "+queryData.getIvOperator()+" " + getData(queryData) +")";
							}
							pcSearchTwoPerformed=true;
						}	
					}
				}
				else if((queryData.getIvColumnName().equalsIgnoreCase("START_TIME"))|| 
						(queryData.getIvColumnName().equalsIgnoreCase("MAX_STARTED"))  || 
						(queryData.getIvColumnName().equalsIgnoreCase("MIN_STARTED"))){
					if (!getVendor().equals("Oracle"))
					{
						if(((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("p"))
						{	if(queryData.getIvOperator().equals(">=") && psSearchOnePerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "or"+ " "+"PLAN_START_TIME"+" "+ queryData.getIvOperator()+
											   " " +"'"+ getData(queryData) +"'"+")";   
							}
							else if(psSearchOnePerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "and"+ " "+"PLAN_START_TIME"+" "+ queryData.getIvOperator()+
											   " " +"'"+ getData(queryData) +"'"+")"; 						
							}
							else{
							whereClause +=" "+ "and"+ " "+"("+ "PLAN_START_TIME"+
								" "+queryData.getIvOperator()+" "+"'"+ getData(queryData) +"'"+")";
							}
							psSearchOnePerformed=true;
						}
						else
						{
							if(queryData.getIvOperator().equals(">=") && psSearchTwoPerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "or"+ " "+"ACT_START_TIME"+" "+ queryData.getIvOperator()+
											   " " +"'"+ getData(queryData) +"'"+")";   
							}
							else if (psSearchTwoPerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "and"+ " "+"ACT_START_TIME"+" "+ queryData.getIvOperator()+
											   " " +"'"+ getData(queryData) +"'"+")";
							 
							}
							else{
							whereClause +=" "+ "and"+ " "+"("+ "ACT_START_TIME"+
											" "+queryData.getIvOperator()+" "+"'"+ getData(queryData) +"'"+")";
							}
							psSearchTwoPerformed=true;
						}	
					}
					else
					{
						if(((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("p"))
						{	
							if(queryData.getIvOperator().equals(">=") && psSearchOnePerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "or"+ " "+"PLAN_START_TIME"+" "+ queryData.getIvOperator()+
											   " "  + getData(queryData)+")";   
							}
							else if(psSearchOnePerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "and"+ " "+"PLAN_START_TIME"+" "+ queryData.getIvOperator()+
											   " " + getData(queryData)+")"; 						
							}
							else{		
							whereClause +=" "+ "and"+ " "+"("+ "PLAN_START_TIME"+
										   " "+queryData.getIvOperator()+" "  + getData(queryData)+")";
							}
							psSearchOnePerformed=true;
						}
						else
						{	
							if(queryData.getIvOperator().equals(">=") && psSearchTwoPerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "or"+ " "+"ACT_START_TIME"+" "+ queryData.getIvOperator()+
											   " " + getData(queryData)+")";   
							}
							else if(psSearchTwoPerformed){
								 whereClause= whereClause.substring(0,whereClause.length()-1);
								 whereClause += " "+ "and"+ " "+"ACT_START_TIME"+" "+ queryData.getIvOperator()+
											   " " + getData(queryData)+")"; 						
							}
							else{
							whereClause += " "+ "and"+ " "+"("+ "ACT_START_TIME"+
											" "+queryData.getIvOperator()+" " + getData(queryData)+")";
							}
							psSearchTwoPerformed=true;
						}	
					}
				}
				else {
					if(((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("p"))
					{
						whereClause+=" "+ "and"+ " " + "PLAN"+"_"+queryData.getIvColumnName()+" "+ queryData.getIvOperator()+" " 
						    +"'"+getData(queryData)+"'";
					}
					else if (((QueryData)listOfFilters.get(9)).getIvData().equalsIgnoreCase("a"))
					{
						whereClause+=" "+ "and"+ " " + "ACTIVITY"+"_"+queryData.getIvColumnName()+" "+
									queryData.getIvOperator()+" " +"'"+getData(queryData)+"'";
					}
					
				}	
				
			}
		}
	}
	
     whereClause= whereClause.substring(4,whereClause.length());
     int c=0;
	 if(ApfTreeTableModel.isAsc)
			   c=1;
     String ascendente;
     if(c==1)
		   ascendente= " asc ";
     else
	 	   ascendente= " desc ";
     if(ApfTreeTableModel.field.equals("COMPLETION_TIME"))
     	ApfTreeTableModel.field="COMPL_TIME";
	 whereClause += " order by " + "PLAN"+"_"+ApfTreeTableModel.field + ascendente +","+
	 						  "V_STATUS_FILTER.PLAN_ID, V_STATUS_FILTER.PLAN_REC_NUM, V_STATUS_FILTER.ACTIVITY_ID";
	 System.out.println("GetFilteredPlansAndActivities where clause is : "+ whereClause);
	 trace.trace(4, "GetFilteredPlansAndActivities where clause is :" + whereClause);
     return internalQueryPlansActivitiesFilterStatusView(whereClause);
	}
				   			

private ResultSet internalQueryPlansActivitiesFilterStatusView(String whereClause) throws Exception {
	ResultSet result = null;
	trace.trace(4,"Getting data ");
	QueryTableDescription description = new QueryTableDescription("planner", "V_STATUS_FILTER", V_STATUS_FILTER_COLUMNS);
	QueryParameters parameters = new QueryParameters(whereClause);
	try {
		result = description.createResultSet(session, parameters, 200);
	} catch (Exception e) {
		trace.trace(2,"Failed to get data : " + e.getMessage());
		throw e;
	}
	return result;
}
	
	
}
