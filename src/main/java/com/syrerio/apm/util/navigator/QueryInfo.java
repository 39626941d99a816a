package com.syrerio.apm.util.navigator;

/**
 * Holds a query text. View and where clause are taken from the query when it contains "from" or
 * "where", otherwise the values set directly are returned.
 */
public class QueryInfo{
   public static final String bin_copyright =
   "\n\nLicensed Materials - Property of IBM \n"
		+"5698-SWD \n"+
   "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+
   "US Government Users Restricted Rights - Use, duplication or \n"+
   "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

   /**
    * Instance variable. Query.
    */
   private String query = "";

   /**
    * Instance variable. View name.
    */
   private String view = "";

   /**
    * Instance variable. Where clause (query.substring(from "where").
    */
   private String whereClause = "";


   /**
    * Constructor
    */
   public QueryInfo(){
   }

   /**
    * Returns the query.
    * @return String query
    */
   public String getQuery(){
      return query;
   }

   /**
    * Returns the view (substring between "from" and "where").
    * @return String view
    */
   public String getView(){
      // The search is case-sensitive and finds the words anywhere, even inside names, so "FROM" is
      // not recognized.
      if(query.equals("")==true || (query.indexOf("from")==-1))
         return view;

      // For "select x from inv where name like %t%", the view is "inv". Without "where",
      // everything after "from" is used.
      if(query.indexOf("where", query.indexOf("from")+"from".length())!=-1)
         view = (query.substring(query.indexOf("from")+"from".length(), query.indexOf("where", query.indexOf("from")+"from".length()))).trim();
      else
         view = (query.substring(query.indexOf("from")+"from".length())).trim();

      return view;
   }

   /**
    * Returns the where clause.
    * @return String whereClause
    */
   public String getWhereClause(){
      // As in getView, a "where" before "from" is not the keyword.
      int from = query.indexOf("from");
      int where = query.indexOf("where", from==-1 ? 0 : from+"from".length());
      if(query.equals("")==true || where==-1)
         return whereClause;

      // For the query above, this gives "name like %t%". A derived value overwrites anything set
      // by setWhereClause.
      whereClause = (query.substring(where+"where".length())).trim();
      return whereClause;
   }

   /**
    * Sets the query.
    * @param  string query
    */
   public void setQuery(String s){
      // A null query makes getView and getWhereClause throw NullPointerException.
      query = s;
   }

   /**
    * Sets the view.
    * @param  string view
    */
   public void setView(String s){
      view = s;
   }

   /**
    * Sets the where clause.
    * @param  string whereClause withOUT the where key word. ie: name like %t%
    */
   public void setWhereClause(String s){
      whereClause = s;
   }
}
