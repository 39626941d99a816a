/*
 * Lists and describes framework Query objects for the navigator over CORBA. getQueryList looks up
 * each registered Query and keeps those whose fields include TME_OBJECT_LABEL. getQueryDetails
 * rebuilds readable SELECT text from a query's fields, table, structured conditions and free-text
 * where clause. Both methods share static fields and rethrow failures as plain Exceptions prefixed
 * with the failure kind.
 */
package com.syrerio.apm.util.navigator;

import com.syrerio.framework.SysAdminException.ExException;
import com.syrerio.framework.TMF_Query.Query;
import com.syrerio.framework.TMF_Query.QueryHelper;
import com.syrerio.framework.TMF_Query.sql_clause;
import com.syrerio.framework.TMF_TNR.IteratorHolder;
import com.syrerio.framework.TMF_TNR.ObjectInfo;
import com.syrerio.framework.TMF_TNR.ObjectInfoListHolder;
import com.syrerio.framework.TMF_TNR._ResourceStub;
import com.syrerio.framework.runtime.Orb;
import com.syrerio.framework.tas.Dir;

import java.util.Vector;

import org.omg.CORBA.SystemException;

public class QueryLibrarySubscriber{
   public static final String bin_copyright =
   "\n\nLicensed Materials - Property of IBM \n"
		+"5698-SWD \n"+
   "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+
   "US Government Users Restricted Rights - Use, duplication or \n"+
   "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

   /**
    * Static variable. QueryLibrary.
    */
  private static Query             query                = null;

   /**
    * Static variable. QueryLibrary vector.
    */
  private static Vector            queryVector    = null;

   /**
    * Static variable. QueryLibrary list.
    */
  private static String[]          queryList          = null;

   /**
    * Static variable. System directory object
    */
  private static Dir               dir       = Dir.getDir();
  /**
   * Holds the raw CORBA reference from the latest lookupInstance; like query, it is overwritten by
   * every call of either method.
   */
  static org.omg.CORBA.Object      gen_endpt = null;


  public QueryLibrarySubscriber() {
  }
/*
 * Returns a list of defined Query names (inventory type)
 * @throws Exception on error with stack trace message
 */
  public static String[] getQueryList() throws Exception {
    ObjectInfoListHolder    iteratorlist = new ObjectInfoListHolder();
    IteratorHolder          iterator     = new IteratorHolder();
    ObjectInfo[]            total_list   = null;

    try {
      Orb orb = (Orb) Orb.init();
      ((_ResourceStub) dir).get_all("Query",1000, iteratorlist,iterator);
      // Only the first batch in iteratorlist.value is walked; the iterator handle returned by
      // get_all is not read.
      total_list = iteratorlist.value;
      queryVector = new Vector();
      for (int i = 0; i < total_list.length; i++) {
        // Each registered name is looked up and narrowed to a Query so its field list can be
        // checked.
        gen_endpt = dir.lookupInstance("Query", total_list[i].name);
        query     = QueryHelper.narrow(gen_endpt);
            // A query is kept when one of its fields is TME_OBJECT_LABEL; a field list naming it
            // twice adds the query name twice.
            for (int j=0;j<query.fields().length;j++){
              if(query.fields()[j].equals("TME_OBJECT_LABEL")==true)
              	queryVector.addElement(total_list[i].name);
            }
      }

      queryList     = new String[queryVector.size()];
      queryVector.copyInto(queryList);
    } catch(ExException e) {
      System.out.println(e);
      throw new Exception("Framework Exception: "+e.getMessage());
    } catch(SystemException e) {
      System.out.println(e);
      throw new Exception("CORBA Exception: "+e.getMessage() );
    } catch(Exception e){
      // Unlike the two catches above, this one rethrows without printing the exception first.
      throw new Exception("Exception: "+e.getMessage() );
    }

    return queryList;
  }

/*
 * Returns details (SQL Where clause) on the requsted query
 * @param    qname to inspect
 * @return   qname on success
 * @throws   Exception on error with stack trace message
 */
  public static String getQueryDetails( String qname) throws Exception{
    StringBuffer stringBuffer = new StringBuffer();

    String descriptionText   = "";
    String whereClauseText   = "";

    String fieldList         = "";

    try {
      gen_endpt = dir.lookupInstance("Query", qname);
      query     = QueryHelper.narrow(gen_endpt);

      for (int i=0;i<query.fields().length;i++){
        stringBuffer.append(query.fields()[i]);
        stringBuffer.append(", ");
      }
      // Drops the final ", ": fields A and B give "A, B, " and then "A, B". With no fields the
      // buffer is empty, substring gets an end of -2 and throws, and the last catch rethrows that
      // with the "Exception: " prefix.
      fieldList = stringBuffer.toString().substring(0, stringBuffer.toString().length()-2);

        descriptionText = "DESCRIPTION:  "+query.description()+"\n\n";
        whereClauseText = getStructuredWhereClause(query.structured_where_clause());

      // For fields A, B on table T with one clause status <> 5, the lines after the description
      // read SELECT A, B, FROM T, WHERE (status <> 5), then the free-text where_clause.
      return descriptionText+"SELECT "+fieldList+"\n" +
                      "FROM "+query.table_name()+"\n" +
                      whereClauseText+"\n"+query.where_clause();

    }
      catch (ExException ex)
      {
        // Framework and CORBA exceptions are caught before the general Exception so each keeps its
        // own prefix.
        ex.printStackTrace();
        System.out.println(ex);
        throw new Exception("Framework Exception: "+ex.getMessage());
      }
      catch (SystemException ex)
      {
        ex.printStackTrace();
        System.out.println(ex);
        throw new Exception("CORBA Exception: "+ex.getMessage());
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
        System.err.println(ex);
        throw new Exception("Exception: "+ex.getMessage());
      }
      
    }
       

   /**
    * Simple truncated sql format of the where clause.
    * @return String where clause starting with the "WHERE " key word. ie: WHERE (status <> 5)
    * @param  sql_clauses structured where caluse to be searched
    */
  private static String getStructuredWhereClause(sql_clause[] sql_clauses){
    StringBuffer stringBuffer = new StringBuffer();

    // An empty array yields an empty string, with no WHERE keyword.
    if(sql_clauses.length>0)
      stringBuffer.append("WHERE ");
   
    for (int i = 0; i < sql_clauses.length; i++) { //for each clause
      // The first clause has no connector; later clauses use their own logical_op, 0 for AND and 1
      // for OR, and any other value adds nothing.
      if(i > 0){
        // logical operator joining this clause to the previous one
        switch(sql_clauses[i].logical_op.value()){
          case 0:
            stringBuffer.append(" AND ");
            break;
          case 1:
            stringBuffer.append(" OR ");
        }
      }
      
      stringBuffer.append("(");
      stringBuffer.append(sql_clauses[i].property);

      // comparison operator of the clause
      switch(sql_clauses[i].op.value()){
        // Operator codes 0 to 7 map to =, <>, <, <=, >, >=, LIKE and IN; any other code leaves
        // property and value side by side with no operator.
        case 0:
            stringBuffer.append(" = ");
            break;

        case 1:
            stringBuffer.append(" <> ");
            break;

        case 2:
            stringBuffer.append(" < ");
            break;

        case 3:
            stringBuffer.append(" <= ");
            break;

        case 4:
            stringBuffer.append(" > ");
            break;

        case 5:
            stringBuffer.append(" >= ");
            break;

        case 6:
            stringBuffer.append(" LIKE ");
            break;

        case 7:
            stringBuffer.append(" IN ");
            break;
      }

      // The value is appended as stored, without quoting, so clauses (status, 1, 5) and (name, 6,
      // %t%) joined by 0 render as WHERE (status <> 5) AND (name LIKE %t%).
      stringBuffer.append(sql_clauses[i].value);
      stringBuffer.append(")");
    }
    
    return stringBuffer.toString();
  }

}
