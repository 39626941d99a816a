/*
 * Lists the names of framework Query instances whose fields include TME_OBJECT_LABEL, and renders
 * one named query as SQL-like text. getQueryList pages through every Query instance in the
 * directory, narrows each one and checks its fields. getQueryDetails looks up a single instance
 * and builds description, SELECT, FROM and WHERE text, using getStructuredWhereClause for the
 * structured conditions. Both methods store the last endpoint and query in static fields, which
 * each call overwrites. Framework, CORBA and other failures are rethrown as a plain Exception
 * whose message carries a prefix.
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

public class QueryLibrarySubscriber {
    public static final String bin_copyright = "\n" + "\n" + 
    "Licensed Materials - Property of Acme Systems \n" + 
    "5698-SWD \n" + 
    "(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \n" + 
    "US Government Users Restricted Rights - Use, duplication or \n" + 
    "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n" + 
    "\n";

    /**
     * Shared by both public methods and replaced on every lookup, so it holds only the most
     * recently narrowed query.
     */
    private static Query query = null;

    /**
     * Recreated at the start of each getQueryList call, so names never carry over between calls.
     */
    private static Vector queryVector = null;

    private static String[] queryList = null;

    private static Dir dir = Dir.getDir();

    static org.omg.CORBA.Object gen_endpt = null;

    /**
     * Batch size for each next_n call after the first get_all.
     */
    private static int DEFAULT_BUFFER_SIZE = 200;

    public static String[] getQueryList() throws Exception {
        try {
            // Initialize ORB
            Orb orb = (Orb)Orb.init();
            ObjectInfoListHolder ilh = new ObjectInfoListHolder();
            IteratorHolder ih = new IteratorHolder();
            queryVector = new Vector();
            boolean initial = true;
            boolean more = true;
            // The first call fetches the initial batch; the iterator returned with it supplies the rest
    		while (more) {

    			if (initial) {
                    ((_ResourceStub) dir).get_all("Query", 10000, // get all instances
    						ilh, ih);
    				// A null iterator means the first batch already held everything, so the loop
    				// runs only once.
    				more = ih.value != null;

    				initial = false;
    			} else {
    				// next_n refills ilh with the next batch and returns whether more remain; the
    				// batch it returns is still processed below even when it returns false.
    				more = ih.value.next_n(DEFAULT_BUFFER_SIZE, ilh);
    			}
                ObjectInfo[] info = ilh.value;

                for (int i = 0; i < info.length; i++) {
                    gen_endpt = dir.lookupInstance("Query", info[i].name);
                    query = QueryHelper.narrow(gen_endpt);
                    // A query that lists TME_OBJECT_LABEL twice has its name added twice, because
                    // the loop does not stop at the first match.
                    for (int y = 0; y < query.fields().length; y++) {
                        if (query.fields()[y].equals("TME_OBJECT_LABEL"))
                            queryVector.addElement(info[i].name);
                    }
                }
    		}
            // With no matching queries this yields an empty array, not null.
            queryList = new String[queryVector.size()];
            queryVector.copyInto(queryList);

        } catch (ExException e) {
            System.out.println(e);
            throw new Exception("Framework Exception: " + e.getMessage());
        }

        catch (SystemException se) {
            System.out.println(se);
            throw new Exception("CORBA Exception: " + se.getMessage());
        }
        catch (Exception e) {
            // Also catches any other failure, including a failed narrow, and keeps only its
            // message.
            throw new Exception("Exception: " + e.getMessage());
        }
        return queryList;

    }

    public static String getQueryDetails(String name) throws Exception {
        String list = null;

        try {
            gen_endpt = dir.lookupInstance("Query", name);
            query = QueryHelper.narrow(gen_endpt);

            StringBuffer sbfields = new StringBuffer();
            for (int i = 0; i < query.fields().length; i++) {
                sbfields.append(query.fields()[i]);
                sbfields.append(", ");
            }
            // Drops the trailing ", ", so fields a and b give "a, b"; with no fields the substring
            // end is -2 and the resulting exception is caught below.
            String fields = sbfields.toString().substring(0, sbfields.toString().length() - 2);

            String d = "DESCRIPTION:  " + query.description() + "\n\n";
            // A "\n" is always added after the structured clause, even when that clause is empty.
            String str = "SELECT " + fields + "\n" + "FROM " + query.table_name() + "\n"
                    + getStructuredWhereClause(query.structured_where_clause()) + "\n"
                    + query.where_clause();

            str = d + str;
            return str;
        } catch (ExException e) {
            e.printStackTrace();
            System.out.println(e);
            throw new Exception("Framework Exception: " + e.getMessage());
        } catch (SystemException se) {
            se.printStackTrace();
            System.out.println(se);
            throw new Exception("CORBA Exception: " + se.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println(e);
            throw new Exception("Exception: " + e.getMessage());
        }
    }

    /**
     * Joins conditions in order as parenthesised terms, e.g. clauses (a, op 0, x) then (b,
     * logical_op 1, op 4, y) give "WHERE (a = x) OR (b > y)"; an empty array gives "".
     */
    private static String getStructuredWhereClause(sql_clause[] clauses) {
        StringBuffer clause = new StringBuffer();
        if (clauses.length > 0)
            clause.append("WHERE ");
        for (int i = 0; i < clauses.length; i++) {
            if (i > 0) {
                // The first clause's logical operator is ignored; any value other than 0 or 1
                // appends no separator.
                switch (clauses[i].logical_op.value()) {
                case 0:
                    clause.append(" AND ");
                    break;
                case 1:
                    clause.append(" OR ");
                    break;
                }
            }
            clause.append("(");
            clause.append(clauses[i].property);
            // Operator values outside 0 to 7 append nothing, leaving the property and value joined
            // directly.
            switch (clauses[i].op.value()) {
            case 0:
                clause.append(" = ");
                break;
            case 1:
                clause.append(" <> ");
                break;
            case 2:
                clause.append(" < ");
                break;
            case 3:
                clause.append(" <= ");
                break;
            case 4:
                clause.append(" > ");
                break;
            case 5:
                clause.append(" >= ");
                break;
            case 6:
                clause.append(" LIKE ");
                break;
            case 7:
                clause.append(" IN ");
                break;
            }
            clause.append(clauses[i].value);
            clause.append(")");
        }
        return clause.toString();
    }
}
