/*
 * Implements the wapmfltr command, which lists, deletes, shows, creates or replaces a named query
 * filter that belongs to a principal. specificExecute first parses "-x value" arguments into
 * fields and opens a DBInterface. It then runs one action, checked in the order list, delete,
 * view, then create-or-replace. For create and replace, operatorIndex, shiftLeft and shiftRight
 * split each -f criterion into column, operator and value, and these are loaded into a QueryModel
 * that DBInterface inserts or updates. Every return reached after the database opens releases the
 * RIM session, and only delete, insert and update commit.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.model.QueryData;
import com.syrerio.apm.model.QueryModel;
import com.syrerio.apm.model.QueryRow;
import com.syrerio.apm.util.APMCliInput;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.FilterConsistencyException;
import com.syrerio.apm.util.IllegalColumnException;
import com.syrerio.apm.util.IllegalOperatorException;
import com.syrerio.apm.util.IllegalValueException;
import com.syrerio.apm.util.InvalidKeyEx;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.LoginManager;
import com.syrerio.apm.util.N2ValueException;
import com.syrerio.apm.util.ValueAlreadySpecified;

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Keeps the parsed command line in instance fields, which specificExecute sets but never resets,
 * so values from an earlier call on the same instance remain.
 */
class APMCliWapmfltr extends APMCli implements ResourceConstants
{
   //******************************************************************************************************
   // class data fields
   //******************************************************************************************************

   public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Corp \n5698-SWD "+"\n(C)Copyright Example Corp 2000, 2004 All Rights Reserved. \nUS "+
      "Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA "+
      "ADP Schedule Contract with Example Corp.\n\n";

   /**
    * Filter name, set by -n, -v, -r and -d, so the last of these on the command line wins.
    */
   private String QueryName =null;

   private boolean IsGroupByGateway=false;

   private boolean IsGroupByDepot=false;

   private boolean IsWideOutput=false;

   /**
    * Filter type letter: "p" from -p, "a" from -a, "t" from -t, with the last one winning. It
    * stays null if none is given and is passed to insertQuery or updateQuery.
    */
   private String pat= null;

   /**
    * Owner from -u. It is used to list, look up, delete and save filters, and the view path
    * overwrites it with the PRINCIPLE column of the stored row.
    */
   private String principal=null;

   /**
    * Raw -f criteria such as "REC_NUM EQ (5)", each later split into column, operator keyword and
    * value.
    */
   private String []Columns=null;

   private String PlanId=null;

   private String ActName=null;

   private int ActId=(-1);

   private String TargetName=null;

   /**
    * Offset from -z, parsed as a decimal integer and passed to the QueryModel constructor; 0 when
    * -z is absent.
    */
   private int tz_ = 0;

   private int RecNumber = 0;

   /**
    * Opened at the start of the database work in specificExecute and also read by
    * checkFilterConsistence, so that method can only run once the connection exists.
    */
   private DBInterface db = null;

   private int maxRowCount = Integer.MAX_VALUE;

   private boolean[] filteredStatus = new boolean[]{
      true, true, true, true,
      true, true, true, true,
      true, true, true, true,
      true, true, true, true
   };

   private Hashtable statusMap = null;

   private java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm");

   /**
    * Flags set by -v, -r and -d. In specificExecute delete is checked before view, and view before
    * replace.
    */
   private boolean view = false;

   private boolean replace = false;

   private boolean delfltr = false;


   //******************************************************************************************************
   // constructors
   //******************************************************************************************************
   public APMCliWapmfltr (String cmd, APMCliInput in_) throws Exception
   {
      super(cmd, in_.getParams());


   }
   /**
    * Builds an instance with no command input; main uses it to call specificExecute directly.
    */
   public APMCliWapmfltr () throws Exception
   {

   }

  //******************************************************************************************************
   // class methods
   //******************************************************************************************************
   public void specificExecute (String[] argsArray_) throws Exception
   {
      trace.trace(4,"wapmfltr");
      trace.trace(4,"Received "+argsArray_.length+" parameters");
     
      // columnIndex counts the -f criteria stored so far, print records -o and list records -l.
      int columnIndex=0;
      boolean print=false;
      boolean list=false;


     
       // extract the iom key from the parameters
      extractIOMKey(argsArray_);

      // The array has room for every argument. Only the first columnIndex entries are filled.
      Columns = new String[argsArray_.length];

      // Each argument has the form "-x value". The first two characters pick the option and the
      // value starts at index 3, so "-n myfilter" yields "myfilter". Unrecognised options are
      // passed over, and an argument shorter than two characters makes substring throw out of the
      // method.
      for(int i=0;i<argsArray_.length;i++)
      {
       String args=argsArray_[i];
       String arg = args.substring(0, 2);
       trace.trace(4,"Received parameter: " + args);
       if (arg.equals("-n")) {
           QueryName = args.substring(3);
           trace.trace(4,"Query name is " + QueryName);
       }
       else if (arg.equals("-f")) {
           Columns[columnIndex]=args.substring(3);
           trace.trace(4,"Got query column: "+Columns[columnIndex]+ " index "+columnIndex);
           columnIndex++;
        }
        else if (arg.equals("-u")) {
           principal =args.substring(3);
           trace.trace(4,"Got principal: "+ principal);

        }
	  else if (arg.equals("-z")) {
           trace.trace(4,"Got time zone: "+ args.substring(3));
           // A non-numeric -z value throws NumberFormatException out of specificExecute before the
           // database is opened.
           tz_ = new Integer(args.substring(3)).intValue();


        }else if (arg.equals("-v")) {
           view=true;
            // A bare -v makes substring throw. The catch keeps the earlier QueryName, so "-n f"
            // followed by "-v" still views f.
            try
          {
                 QueryName = args.substring(3);
        }catch(Exception e){
              trace.printStackTrace(4, "Stack trace :", e);
         }
          trace.trace(4,"Got query view for queryname: "+ QueryName);
        }
        else if (arg.equals("-r")) {
           replace=true;
            // As with -v, a bare -r sets replace and keeps any name given earlier.
            try
          {
                 QueryName = args.substring(3);
        }catch(Exception e){
              trace.printStackTrace(4, "Stack trace :", e);
         }
          trace.trace(4,"Got query view for queryname: "+ QueryName);
        }
        else if (arg.equals("-o")) {
           // -o only sets print, which is handed to insertQuery when a new filter is saved.
           print=true;
           trace.trace(4,"Got overwrite option: "+ print);

        }
        else if (arg.equals("-l")) {
           list=true;
           trace.trace(4,"got list parameter : "+list);
        }
	  else if (arg.equals("-p")) {
           pat="p";
           trace.trace(4,"Got plan option: "+ pat);
        }
        else if (arg.equals("-a")) {
           pat="a";
           trace.trace(4,"Got activity option: "+ pat);
        }
         else if (arg.equals("-d")) {
             QueryName = args.substring(3);
            delfltr=true;
            trace.trace(4,"filter name is "+QueryName);
            trace.trace(4,"s +"+args);
        }
        else if (arg.equals("-t")) {
           pat="t";
           trace.trace(4,"Got target option: "+ pat);
        }

}



      // Every later action needs the connection. If it cannot be opened, the command ends with
      // CONNECTION_RIM_FAILED before anything else runs.
      try {
          db = new DBInterface();
      } catch (Exception e) {
          db = null;
          log.log("AMN0005");
          String error_msg = Logger.getInstance().getLog("AMN0005");
          cmdOutput_.setRc(APMCliReturnCode.CONNECTION_RIM_FAILED);
          cmdOutput_.setRtnMsg(error_msg);
          trace.printStackTrace(4, "Stack trace :", e);
          return;
      }

	// Listing takes precedence over every other action and ignores -n, -d, -v and -f.
	if(list)
	{
	   StringBuffer output2 = new StringBuffer();
	   trace.trace(4, "listing all filters for  user: " + principal);
	   // getQueries supplies the filter names of principal, and each is appended on its own line
	   // after the heading.
	   Vector queryName = db.getQueries(principal);
         Enumeration iter = queryName.elements();
	   output2.append(APMCoreResources.getString("Available filters are: "));
         while (iter.hasMoreElements())
         {
            output2.append((String) iter.nextElement() + "\n");
         }
	   // Only an empty result adds "None" after the heading.
	   if((queryName != null) && (queryName.size() == 0))
	       output2.append("None");

	      cmdOutput_.setOutputCmd(output2.toString());
            cmdOutput_.setRc(0);
            db.releaseRIMSession();
	    return;


	}

      trace.trace(4, "check delflt ");
      // Delete is checked before view and save, so -d given together with -v or -f only deletes.
      if (delfltr == true) {
          trace.trace(4, "entering delflt " + QueryName + " " + principal);
          try {
              String queryName = null;
              // The lookup proves the filter exists. With no row, reading QUERY_NAME throws and
              // the catch reports AMN0174 before removeFilter runs, and a failure inside
              // removeFilter is reported the same way.
              ResultSet res = db.getQuery(QueryName, principal);
              res.next();
              queryName = res.getString("QUERY_NAME");
              db.removeFilter( QueryName, principal);
          } catch (java.lang.Exception e) {
              log.log("AMN0174");
              String error_msg = Logger.getInstance().getLog("AMN0174", new Object[]{QueryName, principal});
              cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
              cmdOutput_.setRtnMsg(error_msg);
              db.releaseRIMSession();
              trace.printStackTrace(4, "Stack trace :", e);
              return;
          }

          // Commit happens only after a successful removal; the failure path above releases the
          // session without committing.
          log.log("AMN0175", new Object[]{QueryName});
          cmdOutput_.setRtnMsg(log.getLog("AMN0175", new Object[]{QueryName}));
          cmdOutput_.setRc(0);
          db.commit();
          db.releaseRIMSession();
          return;
      }
      
      // View reads the stored row and renders its criteria without changing the database, so it
      // only releases the session.
      if(view)
	{
      	   StringBuffer viewStr = new StringBuffer();
         ResultSet res = db.getQuery(QueryName,principal);
         String queryName=null;
         // Nine slots hold NAME, STATUS, the MIN/MAX pairs for record number, start and
         // completion, and PARAM, in the positions the rendering below reads.
         QueryData[] data = new QueryData[9];

         // If several rows match, each one overwrites the slots, so the last row is the one shown.
         while(res.next())
         {

           queryName = res.getString("QUERY_NAME");
           principal = res.getString("PRINCIPLE");
           data[0] = new QueryData("NAME", res.getString("NAME"));
           data[1] = new QueryData("STATUS", res.getString("STATUS"));
           data[2] = new QueryData("MIN_REC_NUM", res.getString("MIN_REC_NUM"));
           data[3] = new QueryData("MAX_REC_NUM", res.getString("MAX_REC_NUM"));
           data[4] = new QueryData("MIN_STARTED", res.getString("MIN_STARTED"));
           data[5] = new QueryData("MAX_STARTED", res.getString("MAX_STARTED"));
           data[6] = new QueryData("MIN_COMPLETED", res.getString("MIN_COMPLETED"));
           data[7] = new QueryData("MAX_COMPLETED", res.getString("MAX_COMPLETED"));
           data[8] = new QueryData("PARAM", res.getString("PARAM"));
         }

      // queryName stays null only when no row was read, which is reported as no filter with this
      // name and owner.
      if(queryName == null){
            log.log("AMN0174");
            String error_msg = Logger.getInstance().getLog("AMN0174", new Object[]{QueryName, principal});
            cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
            cmdOutput_.setRtnMsg(error_msg);
            db.releaseRIMSession();
            return;

          }

         trace.trace(4,"appending output");
         viewStr.append(APMCoreResources.getString("------------------------------------------------")+"\n");
         viewStr.append(APMCoreResources.getString("Filter properties:")+"\n");
         viewStr.append(APMCoreResources.getString("------------------------------------------------"));
         viewStr.append("\n");
         viewStr.append(APMCoreResources.getString("NAME")+"  " + queryName + "\n");
         // PARAM carries the type letter; getFilterType maps it to targets, plans or activities.
         viewStr.append(APMCoreResources.getString("TYPE:")+"  " + getFilterType(data[8].getIvData()) + "\n");
         viewStr.append(APMCoreResources.getString("OWNER:")+"  " + principal + "\n");
         viewStr.append("\n");
         viewStr.append(APMCoreResources.getString("------------------------------------------------")+"\n");
         viewStr.append(APMCoreResources.getString("Filter criteria:")+"\n");
         viewStr.append(APMCoreResources.getString("------------------------------------------------"));
         viewStr.append("\n");

         trace.trace(4,"QUERY NAME = " + queryName + "\n");
         trace.trace(4,"PRINCIPLE NAME = " + principal + "\n");

  //name.
         if (data[0].getIvOperator() != null){
           // NAME is printed with its operator and data when the stored criterion has an operator,
           // otherwise as NOT DEFINED.
           viewStr.append(APMCoreResources.getString("NAME")+" " + data[0].getIvOperator() + " " + data[0].getIvData() + "\n");
         }else{
           viewStr.append(APMCoreResources.getString("NAME:") + " " +APMCoreResources.getString("NOT DEFINED")+"  \n");
         }

   //STATUS
         String status = getStatus(data[1].getIvData());
         // STATUS is printed as the list of state names from getStatus when the stored criterion
         // has an operator.
         if (data[1].getIvOperator() != null){
              viewStr.append(APMCoreResources.getString("STATUS")+"  " + status + "\n");
         } else{
              viewStr.append(APMCoreResources.getString("STATUS:") + " " + APMCoreResources.getString("NOT DEFINED") + " \n");
         }
  //REC
   if ((data[2].getIvData() == null)&&(data[3].getIvData() == null)){
        viewStr.append(APMCoreResources.getString("REC_NUM:")+" "+APMCoreResources.getString("NOT DEFINED")+" \n");
     } else{
    		// One set bound of a MIN/MAX pair is enough. getResult turns the pair into an operator
    		// phrase: for example, a minimum with operator >= and data 5 on REC_NUM shows
    		// GREATERTHAN (5).
    		viewStr.append(APMCoreResources.getString("REC_NUM")+" "+ getResult("REC_NUM",data[2],data[3]) +"\n");
     }
  //START TIME
   if ((data[4].getIvData() == null)&&(data[5].getIvData() == null)){
        viewStr.append(APMCoreResources.getString("START_TIME:")+" " + APMCoreResources.getString("NOT DEFINED")+"\n");
     }else{
    		 viewStr.append(APMCoreResources.getString("START_TIME")+" "+getResult("START_TIME", data[4], data[5])+"\n");
     }

  //COMPLETE TIME

  if ((data[6].getIvData() == null)&&(data[7].getIvData() == null)){
        viewStr.append(APMCoreResources.getString("COMPLETE_TIME:")+ " " +APMCoreResources.getString("NOT DEFINED")+"\n");
  } else{
      viewStr.append(APMCoreResources.getString("COMPLETE_TIME")+" "+getResult("COMPLETE_TIME",data[6],data[7])+"\n");
   }//else

      cmdOutput_.setOutputCmd(viewStr.toString());
              cmdOutput_.setRc(0);
              db.releaseRIMSession();
      return;
      }

      // Create and replace share this path: the criteria below are loaded into a QueryModel for
      // this owner and name, with tz_ as its offset.
      QueryModel qm = new QueryModel(principal, QueryName, null,tz_);

      for(int i=0; i<columnIndex; i++)
         trace.trace(4,"Columns[" + i + "] = " + Columns[i]);

      String val = null;
      qm.setPrinciple(principal);
      qm.setQueryName(QueryName);
      int count = 0;
      int pos2 = -1;
      int m = 0;
      int b = 0;
      String col = null;

      try{
      // The inner try turns an InvalidKeyEx from setColumn into an IllegalOperatorException for
      // the current column, so the outer handlers report it like any other bad operator.
      try{
      // Only the first columnIndex entries of Columns hold criteria. With no -f arguments the loop
      // does nothing and qm goes to the save step as built.
      for(count=0;count< columnIndex;count++){

         // The operator keyword that stands right after the column name decides how the
         // criterion is parsed; the same letters inside the value are not taken for it. The order
         // of these tests matters (EQUAL before EQ). BETWEEN and BT are tried first, then
         // EQUAL/EQ, EXTERNAL/EX, "=", LIKE, AFTER, BEFORE, GREATERTHAN/GT, LESSTHAN/" LT " and
         // "(-)". Each test assigns m, pos2 or b as a side effect, and later branches read those
         // values.
         if (((pos2=operatorIndex(Columns[count], "BT")) == -1) && ((b = operatorIndex(Columns[count], "BETWEEN")) == -1) ) {
             // EQ is accepted only for REC_NUM. For example, "REC_NUM EQ (5)" finds EQ at 8,
             // shiftLeft gives 7 so col is "REC_NUM", and shiftRight from 10 gives 11 so val is
             // "EQ(5)". When EQUAL matches, pos2 still holds -1 from the BT test, which sends
             // control to the EQUAL arm.
             if (((m = operatorIndex(Columns[count], "EQUAL")) != -1) || ((pos2 = operatorIndex(Columns[count], "EQ")) != -1)) {
                 String st1 = "EQUAL";
                 int pos = -1;
                 if (pos2 != -1) {
                     st1 = "EQ";
                     pos = shiftLeft(Columns[count], pos2);
                     pos2 = shiftRight(Columns[count], pos2 + st1.length());
                 }//if (pos2 != -1)
                 else {
                     pos = shiftLeft(Columns[count], m);
                     pos2 = shiftRight(Columns[count], m + st1.length());
                 }
                 col = Columns[count].substring(0, pos);
                 // Both spellings are stored with the short prefix "EQ" in front of the value.
                 val = "EQ" + Columns[count].substring(pos2);
                 trace.trace(4,"column is EQUALS" + "\"" + col + "\"" + " " + "\"" + val + "\"");
                 if (!col.equals("REC_NUM"))
                     throw new IllegalOperatorException(col, st1);
                 qm.setColumn(col, val, "EQ");
             }//EQUAL
//EXTERNAL
             else if (((m = operatorIndex(Columns[count], "EXTERNAL")) != -1) || ((pos2 = operatorIndex(Columns[count], "EX")) != -1)) {
                 String st1 = "EXTERNAL";
                 int pos = -1;
                 if (pos2 != -1) {
                     st1 = "EX";
                     pos = shiftLeft(Columns[count], pos2);
                     pos2 = shiftRight(Columns[count], pos2 + st1.length());
                 }//if (pos2 != -1)
                 else {
                     pos = shiftLeft(Columns[count], m);
                     pos2 = shiftRight(Columns[count], m + st1.length());
                 }
                 col = Columns[count].substring(0, pos);
                 val = "EX" + Columns[count].substring(pos2);
                 trace.trace(4,"column is EXTERNAL" + "\"" + col + "\"" + " " + "\"" + val + "\"");
                 if (col.equals("NAME"))
                     throw new IllegalOperatorException(col, st1);
                 qm.setColumn(col, val, "EX");
             }//EXTERNAL
//=
             else if ((m = operatorIndex(Columns[count], "=")) != -1) {
                 String st1 = "=";
                 int pos = -1;
                 pos2 = shiftLeft(Columns[count], m);
                 pos = shiftRight(Columns[count], m + st1.length());
                 col = Columns[count].substring(0, pos2);
                 val = Columns[count].substring(pos);
                 trace.trace(4,"column is EQUAL" + "\"" + col + "\"" + " " + "\"" + val + "\"");
                 if (col.equalsIgnoreCase("NAME") || col.equalsIgnoreCase("STATUS") || col.equalsIgnoreCase("DEFAULT_FILTER")) {
                     qm.setColumn(col, val, "=");
                 } else
                     throw new IllegalOperatorException(col, "=");
             }//=
//LIKE
             else if ((m = operatorIndex(Columns[count], "LIKE")) != -1) {
                 String st1 = "LIKE";
                 int pos = -1;
                 pos2 = shiftLeft(Columns[count], m);
                 pos = shiftRight(Columns[count], m + st1.length());
                 col = Columns[count].substring(0, pos2);
                 val = Columns[count].substring(pos);

                 trace.trace(4,"column is LIKE" + "\"" + col + "\"" + " " + "\"" + val + "\"");
                 if (col.equals("NAME"))
                     qm.setColumn(col, val, "LIKE");
                 else
                     throw new IllegalOperatorException(col, "LIKE");
             }//LIKE
/// AFTER
             else if ((m = operatorIndex(Columns[count], "AFTER")) != -1) {
                 String st1 = "AFTER";
                 int pos = -1;
                 pos2 = shiftLeft(Columns[count], m);
                 pos = shiftRight(Columns[count], m + st1.length());
                 col = Columns[count].substring(0, pos2);
                 val = "AFTER" + Columns[count].substring(pos);

                 trace.trace(4,"column is AFTER" + "\"" + col + "\"" + " " + "\"" + val + "\"");
                 if (col.equalsIgnoreCase("REC_NUM") || col.equalsIgnoreCase("NAME"))
                     throw new IllegalOperatorException(col, st1);
                 qm.setColumn(col, val, st1);
             }//AFTER
//BEFORE
             else if ((m = operatorIndex(Columns[count], "BEFORE")) != -1) {
                 String st1 = "BEFORE";
                 int pos = -1;
                 pos2 = shiftLeft(Columns[count], m);
                 pos = shiftRight(Columns[count], m + st1.length());
                 col = Columns[count].substring(0, pos2);
                 val = "BEFORE" + Columns[count].substring(pos);

                 trace.trace(4,"column is BEFORE" + "\"" + col + "\"" + " " + "\"" + val + "\"");
                 if (col.equalsIgnoreCase("REC_NUM") || col.equalsIgnoreCase("NAME"))
                     throw new IllegalOperatorException(col, st1);
                 qm.setColumn(col, val, st1);
             }//BEFORE
//GREATERTHAN                     
             else if (((m = operatorIndex(Columns[count], "GREATERTHAN")) != -1) || ((pos2 = operatorIndex(Columns[count], "GT")) != -1)) {
                 String st1 = "GREATERTHAN";
                 int pos = -1;
                 // In the GT arm pos first holds the match position; then pos2 becomes the end of
                 // the column and pos the start of the value.
                 if (pos2 != -1) {
                     pos = pos2;
                     pos2 = shiftLeft(Columns[count], pos);
                     st1 = "GT";
                     pos = shiftRight(Columns[count], pos + st1.length());
                     col = Columns[count].substring(0, pos2);
                     val = "GT" + Columns[count].substring(pos);
                     trace.trace(4,"column is GREATERTHAN" + "\"" + col + "\"" + " " + "\"" + val + "\"");
                     if (col.equalsIgnoreCase("START_TIME") || col.equalsIgnoreCase("COMPLETE_TIME") || col.equalsIgnoreCase("NAME"))
                         throw new IllegalOperatorException(col, st1);
                     qm.setColumn(col, val, "GT");
                 }//if (pos2 != -1)
                 else {
                     pos = shiftLeft(Columns[count], m);
                     pos2 = shiftRight(Columns[count], m + st1.length());
                     col = Columns[count].substring(0, pos);
                     val = "GT" + Columns[count].substring(pos2);
                     trace.trace(4,"column is GREATERTHAN" + "\"" + col + "\"" + " " + "\"" + val + "\"");
                     if (col.equalsIgnoreCase("START_TIME") || col.equalsIgnoreCase("COMPLETE_TIME") || col.equalsIgnoreCase("NAME"))
                         throw new IllegalOperatorException(col, st1);
                     qm.setColumn(col, val, "GT");
                 }
             }//GREATERTHAN
//LESSTHAN
             else if (((m = operatorIndex(Columns[count], "LESSTHAN")) != -1) || ((pos2 = operatorIndex(Columns[count], " LT ")) != -1)) {

                 String st1 = "LESSTHAN";
                 int pos = -1;
                 if (pos2 != -1) {
                     pos = pos2;
                     pos2 = shiftLeft(Columns[count], pos);
                     st1 = " LT ";
                     pos = shiftRight(Columns[count], pos + st1.length());
                     col = Columns[count].substring(0, pos2);
                     val = "LESSTHAN" + Columns[count].substring(pos);
                     trace.trace(4,"column is LESSTHAN" + "\"" + col + "\"" + " " + "\"" + val + "\"");
                     if (col.equalsIgnoreCase("START_TIME") || col.equalsIgnoreCase("COMPLETE_TIME") || col.equalsIgnoreCase("NAME"))
                         throw new IllegalOperatorException(col, " LT ");
                     qm.setColumn(col, val, "LESSTHAN");
                 }//if (pos2 != -1)
                 else {
                     st1 = "LESSTHAN";
                     pos = shiftLeft(Columns[count], m);
                     pos2 = shiftRight(Columns[count], m + st1.length());
                     col = Columns[count].substring(0, pos);
                     val = "LESSTHAN" + Columns[count].substring(pos2);
                     trace.trace(4,"column is LESSTHAN" + "\"" + col + "\"" + " " + "\"" + val + "\"");
                     if (col.equalsIgnoreCase("START_TIME") || col.equalsIgnoreCase("COMPLETE_TIME") || col.equalsIgnoreCase("NAME"))
                         throw new IllegalOperatorException(col, st1);
                     qm.setColumn(col, val, "LESSTHAN");
                 }
             }//((m=operatorIndex(Columns[count], "LESSTHAN")) != -1)
//RANGE            
             else if ((m = operatorIndex(Columns[count], "(-)")) != -1) {
                 String st1 = "(-)";
                 pos2 = shiftLeft(Columns[count], m);
                 col = Columns[count].substring(0, pos2);
                 checkFilterConsistence(QueryName, principal, col);
                 qm.setColumn(col, st1, null);
             } else {
                 // No operator matched. f and l are the first and last blanks, so "NAME FOO x"
                 // reports column "NAME" with operator text " FOO". With no blank, both are the
                 // length and the whole argument becomes the column with empty operator text.
                 trace.trace(2,"Error creating query. Bad field");
                 int f = Columns[count].indexOf(" ");
                 int l = Columns[count].lastIndexOf(" ");
                 if (f == -1) f = l = Columns[count].length();
                 String field = Columns[count].substring(f, l);
                 throw new IllegalOperatorException(Columns[count].substring(0, f), field);
             }
         }
//BETWEEN
         else {
             // Reached when BT or BETWEEN matched. pos2 other than -1 means BT matched; otherwise
             // b holds the BETWEEN position. Both spellings are stored with the prefix "BT".
             String st1 = "BETWEEN";
             int pos = -1;
             if (pos2 != -1) {
                 st1 = "BT";
                 pos = shiftLeft(Columns[count], pos2);
                 pos2 = shiftRight(Columns[count], pos2 + st1.length());
             }//if (pos2 != -1)
             else {
                 pos = shiftLeft(Columns[count], b);
                 pos2 = shiftRight(Columns[count], b + st1.length());
             }
             col = Columns[count].substring(0, pos);
             val = "BT" + Columns[count].substring(pos2);
             trace.trace(4,"column is BETWEEN " + "\"" + col + "\"" + " " + "\"" + val + "\"");
             // setColumn runs before the NAME check, but the exception that follows ends the
             // command before the save step, so the criterion is never written to the database.
             qm.setColumn(col, val, "BT");
             if (col.equals("NAME"))
                 throw new IllegalOperatorException(col, st1);
         }//BETWEEN

            // Clears the match positions before the next criterion is examined.
            pos2 = -1;
            m = -1;

}//loop
} catch (InvalidKeyEx e) {
          throw new IllegalOperatorException(col, e.getKey());
      }

    } catch (IllegalValueException e) {
          // Each handler reports its message code with PARAMETER_NO_VALID, except the
          // FilterConsistencyException handler, which gives OPERATION_NO_POSSIBLE. All of them
          // release the session and return without committing.
          log.log("AMN0169");
          String error_msg = Logger.getInstance().getLog("AMN0169", new Object[]{e.getValue(), e.getColumn()});
          cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
          cmdOutput_.setRtnMsg(error_msg);
          db.releaseRIMSession();
          trace.printStackTrace(4, "Stack trace :", e);
          return;
    }
  catch (N2ValueException e) {
          String error_msg = Logger.getInstance().getLog("AMN0180", new Object[]{e.getOp() });
          cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
          cmdOutput_.setRtnMsg(error_msg);
          db.releaseRIMSession();
          trace.printStackTrace(4, "Stack trace :", e);
          return;
    }

        catch (IllegalColumnException e) {
          log.log("AMN0167");
          String error_msg = Logger.getInstance().getLog("AMN0167", new Object[]{e.getColumnName() } );
          cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
          cmdOutput_.setRtnMsg(error_msg);
          db.releaseRIMSession();
          trace.printStackTrace(4, "Stack trace :", e);
          return;
    }
    catch (IllegalOperatorException e) {
          log.log("AMN0171");
          String error_msg = Logger.getInstance().getLog("AMN0171", new Object[]{e.getColumnName(), e.getOperator() });
          cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
          cmdOutput_.setRtnMsg(error_msg);
          db.releaseRIMSession();
          trace.printStackTrace(4, "Stack trace :", e);
          return;
    }
     catch (FilterConsistencyException e) {

          String error_msg = Logger.getInstance().getLog("AMN0179", null);
          cmdOutput_.setRc(APMCliReturnCode.OPERATION_NO_POSSIBLE);
          cmdOutput_.setRtnMsg(error_msg);
          db.releaseRIMSession();
          trace.printStackTrace(4, "Stack trace :", e);
          return;
    }
    catch (ValueAlreadySpecified e) {
          log.log("AMN0168");
          String error_msg = Logger.getInstance().getLog("AMN0168", new Object[]{e.getValue() });
          cmdOutput_.setRc(APMCliReturnCode.PARAMETER_NO_VALID);
          cmdOutput_.setRtnMsg(error_msg);
          db.releaseRIMSession();
          trace.printStackTrace(4, "Stack trace :", e);
          return;
      }

      trace.trace(4,"col areOUT5");
      trace.trace(4,"col areOUT3");


      try{
        // Without -r a new filter is inserted, passing the -o flag and the type letter; with -r
        // the stored one is updated with the type letter. Commit runs only if that call returns.
        if(replace == false){
            db.insertQuery(qm, print , pat,false);
        }else if(replace == true){
            db.updateQuery(qm, pat);
        }
          db.commit();
          db.releaseRIMSession();
          trace.trace(4,"specificExecute OUT");
          return;

  }
 catch(Throwable e){


    e.printStackTrace();


    // Any Throwable from insert, update or commit rolls back the transaction and leads to
    // DB_OPERATION_FAILED.
    if( db != null)
    {
        db.rollback();
        db.releaseRIMSession();
    }

        log.log("AMN0170");
        String error_msg = Logger.getInstance().getLog("AMN0170", null);
        cmdOutput_.setRc(APMCliReturnCode.DB_OPERATION_FAILED);
        cmdOutput_.setRtnMsg(error_msg);
       trace.printStackTrace(4, "Stack trace :", e);
       return;

  }




 }

        /**
         * Formats a criterion as its operator and data, or as NOT SPECIFIED when it has no
         * operator.
         */
        private String getValue(QueryData qd){
           if (qd.getIvOperator() != null)
              return qd.getIvOperator() + " " + qd.getIvData();
           else
              return "NOT SPECIFIED";
        }

        /**
         * The PARAM letter "t" means targets and "p" means plans. Anything else, or none, means
         * activities.
         */
        private String getFilterType(String qd){
           if ("t".equalsIgnoreCase(qd)){
               return "targets";
        }

        else if ("p".equalsIgnoreCase(qd)){
               return "plans";
        }
        else return "activities";
   }


        /**
         * Decodes a stored STATUS value into state names. For example, data whose text after the
         * first comma is "2:5" gives the names for STATE_STRING[2] and STATE_STRING[5]. With no
         * comma the whole text is decoded, and null yields null.
         */
        private String getStatus(String statusData){
           if (statusData == null)
              return null;

           String codes = statusData.substring(statusData.indexOf(',')+1 , statusData.length());

            trace.trace(4,"data= " + codes);
           StringTokenizer st = new StringTokenizer(codes, ":");
           String data = "";
            String token = null;
            while(st.hasMoreTokens()){
                        token = st.nextToken();
                  data = data + convertToStatus(token);

        }//while
        // When the tokenizer produced no token, the whole code text is passed to convertToStatus,
        // which needs it to be an integer.
        if (data.equalsIgnoreCase(""))
                     data = convertToStatus(codes);
       trace.trace(4,"status = " + data);
                // Every piece ends in ", ", so dropping the last two characters removes the
                // trailing separator.
                return data.substring(0, data.length()-2);
        }

        /**
         * Parses s as a decimal index into STATE_STRING and returns the translated name followed
         * by ", ". Non-numeric text throws NumberFormatException, and an index outside the array
         * throws ArrayIndexOutOfBoundsException.
         */
        private String convertToStatus(String s){
        int i = new Integer(s).intValue();
        return APMCoreResources.getString(STATE_STRING[i]) + ", ";

}//convertToStatus

  /**
   * Traces the column, data and operator of the first five QueryData of each row. An element that
   * cannot be read, such as one past the end of a shorter array, is traced and skipped.
   */
  private void dumpQueryRow(Vector v){
          int i = 0;
          int j = 0;
          QueryData []qd;
          for(i=0;i<v.size();i++){
              qd = ((QueryRow)v.get(i)).getQueryData();
              trace.trace(4,"EVERY QUERY ROW");
              for(j=0;j<5;j++){
                 try{
                    trace.trace(4,"colname \"" +qd[j].getIvColumnName() + "\"" + "value= " + "\"" +qd[j].getIvData() + "\"" +"op=" + "\"" + qd[j].getIvOperator() + "\"" );
                 }catch(Exception e){
                    trace.printStackTrace(4, "Stack trace :", e);
                 }
              }
         }
  }//dumpQueryRow()

  /**
   * Spreads the criteria of qm over QueryRow objects, one criterion per column per row, in the
   * order NAME, STARTED, COMPLETED, REC_NUM, STATUS. count stays 0, so each pass takes and removes
   * the head of every column's vector. An empty vector makes get throw
   * ArrayIndexOutOfBoundsException, and a null-valued QueryData fills that slot. For example, two
   * NAME criteria and one STATUS criterion give two rows, the second with a placeholder STATUS.
   */
  private Vector getQueryRow(QueryModel qm){

        Vector row = new Vector();
        QueryRow qr;

        Vector status = qm.getQDWithSameColumn("STATUS");
        Vector name = qm.getQDWithSameColumn("NAME");
        Vector started = qm.getQDWithSameColumn("STARTED");
        Vector completed = qm.getQDWithSameColumn("COMPLETED");
        Vector rec_num = qm.getQDWithSameColumn("REC_NUM");


      int count=0;
      // The loop ends once all five vectors are empty, so the number of rows equals the size of
      // the largest vector.
      while(!(status.size()==0  && name.size()==0 && started.size()==0 && completed.size()==0 && rec_num.size()==0) ){

         qr = new QueryRow(null, 0);

         try{
            qr.setQueryDataElement((QueryData)name.get(count));
             name.remove(0);
             // setCol_num is called only for real criteria, not for the placeholders added in the
             // catch blocks.
             qr.setCol_num();
          }
          catch(ArrayIndexOutOfBoundsException e){
               trace.printStackTrace(4, "Stack trace :", e);
               qr.setQueryDataElement(new QueryData("NAME",null,null));
          }

            try{
             qr.setQueryDataElement((QueryData)started.get(count));
             started.remove(0);
             qr.setCol_num();
            }
            catch(ArrayIndexOutOfBoundsException e){
             trace.printStackTrace(4, "Stack trace :", e);
             qr.setQueryDataElement(new QueryData("STARTED",null,null));
            }

            try{
             qr.setQueryDataElement((QueryData)completed.get(count));
             completed.remove(0);
             qr.setCol_num();
            }
            catch(ArrayIndexOutOfBoundsException e){
             trace.printStackTrace(4, "Stack trace :", e);
             qr.setQueryDataElement(new QueryData("COMPLETED",null,null));
            }


            try{
             qr.setQueryDataElement((QueryData)rec_num.get(count));
             rec_num.remove(0);
             qr.setCol_num();
            }
            catch(ArrayIndexOutOfBoundsException e){
             trace.printStackTrace(4, "Stack trace :", e);
             qr.setQueryDataElement(new QueryData("REC_NUM",null,null));
            }

         try{
             qr.setQueryDataElement((QueryData)status.get(count));
             status.remove(0);
             qr.setCol_num();
            }
            catch(ArrayIndexOutOfBoundsException e){
             trace.printStackTrace(4, "Stack trace :", e);
             qr.setQueryDataElement(new QueryData("STATUS",null,null));
            }

         row.add(qr);

         }//while

         return row;

   }

  /**
   * Returns the index of the first non-blank character at or after index. It returns the length of
   * s if only blanks remain.
   */
  private int shiftRight(String s, int index){
     int count=0;
     while (index+count < s.length() && s.charAt(index+count) == ' ')
        count++;
     return index + count;
  }

  /**
   * Returns the index just after the last non-blank character before index, which is where the
   * column name ends. For example, in "NAME   LIKE x", index 7 gives 4. It expects a non-blank
   * character somewhere before index.
   */
  private int shiftLeft(String s, int index){
     int count=1;
     while (s.charAt(index-count) == ' ')
        count++;
     return index - count + 1;
  }

  /**
   * Returns the index of the operator op when it stands right after the column name and its
   * blanks (for " LT ", its own leading blank), else -1.
   */
  private int operatorIndex(String s, String op){
     int index=0;
     // Skips the column name, which may hold only letters, digits and underscores.
     while (index < s.length() && (Character.isLetterOrDigit(s.charAt(index)) || s.charAt(index) == '_'))
        index++;
     // Subtracting the position of the trimmed operator inside op steps back over the leading
     // blank of " LT ", so the match starts on that blank. For example, "REC_NUM EQ (5)" skips the
     // name to 7, shiftRight gives 8, and "EQ" found at 8 returns 8.
     index = shiftRight(s, index) - op.indexOf(op.trim());
     return s.startsWith(op, index) ? index : -1;
  }

     /**
      * Manual entry point: it attempts a login, ignoring any failure, then runs specificExecute
      * with a replace of one filter holding a single criterion.
      */
     public static void main(String []args) throws Exception{

         String []string = new String[2];
	    try
	    {
             LoginManager.do_login();
        }

	    catch(Throwable t)
	    {
        }
        string[0] = "-r plansgiaco";
        string[1] = "-f NAME LESSTHAN (2009-06-09)";
        APMCliWapmfltr apm = new APMCliWapmfltr();
        apm.specificExecute(string);

     }

  /**
   * Turns a MIN/MAX pair into the text shown by view. When both operators are set, the result is
   * EXTERNAL if the minimum uses <= and the maximum uses >=, otherwise BETWEEN, as in "BETWEEN
   * (1,9)".
   */
  private String getResult(String field, QueryData min, QueryData max){
     String ret=null;
     String supp1="";
     String op1 = min.getIvOperator();
     String op2 = max.getIvOperator();
     String val1 = min.getIvData();
     String val2 = max.getIvData();
     if ((op1 != null) && (op2 != null)){
        if ((op1.equalsIgnoreCase("<=")) && (op2.equalsIgnoreCase(">=")))
            ret = "EXTERNAL";
        else
            ret = "BETWEEN";
	return ret + " " + "(" + val1 + "," + val2 + ")";

      }
      else{
            // When the minimum has no operator, the maximum's operator and value stand in for it.
            if (op1 == null){
              op1=op2;
              supp1=val2;
           }
         else{
             supp1=val1;
         }

         // With one operator: = gives EQUAL, >= gives GREATERTHAN for REC_NUM and AFTER otherwise,
         // and <= gives LESSTHAN or BEFORE the same way.
         if (op1.equalsIgnoreCase("="))
            ret = "EQUAL";
         else if (op1.equalsIgnoreCase(">=")){
            if (field.equals("REC_NUM"))
               ret = "GREATERTHAN";
            else
               ret = "AFTER";
         }
         else if (op1.equalsIgnoreCase("<=")){
             if (field.equals("REC_NUM"))
               ret = "LESSTHAN";
            else
               ret = "BEFORE";
         }

         return ret + " " + "(" + supp1 + ")";
      }

   }

      /**
       * Sends System.out to a file opened for appending. If that open fails, a second attempt
       * opens the file without append, and a second failure is only traced.
       */
      private void redirectOut(){
            try{
               System.setOut(new java.io.PrintStream(new java.io.FileOutputStream("c:\\temp\\out", true)));
            } catch (java.io.FileNotFoundException inErr){
                try{
                  System.setOut(new java.io.PrintStream(new java.io.FileOutputStream("c:\\temp\\out")));
                } catch (java.io.FileNotFoundException outErr){
                  trace.printStackTrace(4, "Stack trace :", outErr);
               }
            }
   }//redirectOut

     /**
      * Counts how many of the five criterion groups the stored filter already sets: NAME, STATUS,
      * and the MIN/MAX pairs for record number, start and completion. A pair counts once if either
      * bound is set. It throws FilterConsistencyException when exactly one group is set, as in a
      * filter holding only STATUS, and returns quietly when no such filter exists.
      */
     private void checkFilterConsistence(String queryName, String principle, String field) throws Exception{

       ResultSet res;
       int index = 0;
       int count = 0;
       int j=0;
       QueryData []data = new QueryData[8];
       res = db.getQuery(queryName,principle);
       if (!res.next()) return;
        data[index] = new QueryData("NAME", res.getString("NAME"));
        if (data[index++].getIvData() != null) { count++; j++;}//name
        else j++;
        data[index] = new QueryData("STATUS", res.getString("STATUS"));
        if (data[index++].getIvData() != null) { count++; j++;}//status
        else j++;
        data[index++] = new QueryData("MIN_REC_NUM", res.getString("MIN_REC_NUM"));//rec_num
        data[index++] = new QueryData("MAX_REC_NUM", res.getString("MAX_REC_NUM"));
        // j walks behind index: after NAME and STATUS it is 2. The pair test reads data[2] and,
        // only if that is null, data[3], and each pair moves j on by two either way.
        if ((data[j++].getIvData() != null) || (data[j].getIvData() != null)) { count++; j++;}
        else j++;
        data[index++] = new QueryData("MIN_STARTED", res.getString("MIN_STARTED"));//start_time
        data[index++] = new QueryData("MAX_STARTED", res.getString("MAX_STARTED"));
        if ((data[j++].getIvData() != null) || (data[j].getIvData() != null)) { count++; j++;}
        else j++;
        data[index++] = new QueryData("MIN_COMPLETED", res.getString("MIN_COMPLETED"));//complete_time
        data[index++] = new QueryData("MAX_COMPLETED", res.getString("MAX_COMPLETED"));
        if ((data[j++].getIvData() != null) || (data[j].getIvData() != null)) { count++; j++;}

         if (count == 1){
         throw new FilterConsistencyException(null);
        }//throw exception

  }//checkFilterConsistence

}//class wapmfltr
