/*
 * Builds an HTML page that lists the inventory packages of one category and lets the user pick one
 * to scan. doGet reads the selected category, the FULL_LIST flag, the iv-user header and the
 * session's INTERP attribute, and passes them to ApplicationsSupport.getPackages. It writes the
 * page only when a package array comes back. The page holds a JavaScript copy of each package's
 * name and version, so a radio button only records a row index and the Scan button looks up the
 * chosen entry. doPost forwards to doGet, and escapeHtml and escapeJs guard the text written into
 * markup and into script literals.
 */
package com.syrerio.webui.servlets.plugin.inv;

import com.syrerio.dms.twgapi.java.WebPackage;
import com.syrerio.webui.ApplicationsSupport;
import com.syrerio.webui.plugin.inv.INVServletBundles;
import com.syrerio.webui.plugin.inv.INVWebConstants;
import com.syrerio.webui.utils.ServerTools;
import com.syrerio.webui.utils.WCTracer;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Generate the browsing html page needed to run INV ITMPs in the new WebUI.
 *
 */

public class INVServlet extends HttpServlet implements INVWebConstants {

    // identification strings
    private final static String sccsId = "@(#)03       1.7.1.1  src/com/syrerio/webui/servlets/plugin/inv/INVServlet.java, inventory, inventory_4.2.1, 421INVFP03A 8/4/04 16:21:55";
    /**
     * Passed to every WCTracer call, together with the method name, to identify where a trace came
     * from.
     */
    private final static String className = "INVServlet";
    public static final String bin_copyright =
      "\n\nLicensed Materials - Property of Acme Systems\nInventory\n(C)Copyright Acme Systems 2001 All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

    /**
    * Writes the HTML page listing the inventory packages of the selected category.
    */

    public void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {

        String methodName = "doGet";
        WCTracer.doEntry(className, methodName);

        // getSession(false) never creates a session, so session can be null, and each later read
        // of INTERP checks for that first.
        HttpSession session = request.getSession(false);
        // The content type is set before getWriter is called, which the servlet API needs for the
        // writer to use UTF-8.
        response.setContentType( "text/html;charset=utf-8");

        PrintWriter out = response.getWriter();

        // Decoded once here; the decoded value is the one traced, passed to getPackages and shown
        // in the page heading.
        String category = ServerTools.decodeURL(request.getParameter( "WEBUI_SELECTED_CATEGORY" ));
        String fullList = request.getParameter( "FULL_LIST" );

        // Stays null when the iv-user header is absent or reading it throws, and the null then
        // goes on to getPackages.
        String username = null;

        try {
            username = request.getHeader("iv-user");
        } catch (Exception e) {
            // do nothing --> it was set to null earlier
        }

        // Cast to String for tracing and for the script variable only; the call to getPackages
        // reads the attribute again, uncast.
        String interp = (session != null) ? (String)session.getAttribute( "INTERP" ) : null;

        // Every trace in this class uses the same 2048L value as its first argument.
        WCTracer.doTrace(2048L,
                         className, methodName,
                         "WEBUI_SELECTED_CATEGORY="+
                         category);

        WCTracer.doTrace(2048L,
                         className, methodName,
                         "FULL_LIST="+
                         fullList);

        WCTracer.doTrace(2048L,
                         className, methodName,
                         "USERNAME="+
                         username);

        WCTracer.doTrace(2048L,
                         className, methodName,
                         "INTERP="+
                         interp);

        // The session attribute is passed as a plain Object, or null when there is no session.
        WebPackage[] prof_list = ApplicationsSupport.getPackages(category,
                                 "InventoryWeb",
                                 username,
                                 fullList,
                                 (session != null) ? session.getAttribute("INTERP") : null);

        int numProf = (prof_list != null) ? prof_list.length : 0;

        // When getPackages returns null, nothing is written: the response has a content type but
        // an empty body, and only the exit trace follows.
        if ( prof_list != null ) {
            // trace the list of inventory packages
            WCTracer.doTrace(2048L,
                             className, methodName,
                             "WebPackage for this category=" + numProf);
            for (int i = 0; i < numProf; i++) {
                WCTracer.doTrace(2048L,
                                 className, methodName,
                                 "WebPackage[" +i+ "] name=" + prof_list[i].getPackageName());
            }

            // Begin the HTML
            WCTracer.doTrace(2048L,
                             className, methodName,
                             "Start making HTML output");
            out.println("<HTML>");
            out.println("<HEAD>");
            // The expires and no-cache meta tags ask the browser not to cache the page, so the
            // package list is fetched again on each visit.
            out.println("<META HTTP-EQUIV=\"expires\" content=\"0\">");
            out.println("<META HTTP-EQUIV=\"pragma\" content=\"no-cache\">");
            // Localized text is chosen by the request's accept-language header, and the same
            // lookup is repeated for every label on the page.
            out.println("  <TITLE>"+INVServletBundles.getString(request.getHeader("accept-language"),"InvProfiles")+"</TITLE>");

            out.println("  <SCRIPT LANGUAGE=\"JavaScript\">");
            // -1 means no row is chosen yet; startOperation checks for it before doing anything.
            out.println("    var selectRow = -1;");
            // Two packages, for example, produce invPkg[0] and invPkg[1], each a two-entry array
            // of name then version, filled by the loop below.
            out.println("    var invPkg = new Array("+ numProf +");");
            // define the Whoami and interpType
            out.println("    var interp = '"+ escapeJs(interp) +"';");
            // If the header or the session value is missing, escapeJs returns null and string
            // concatenation writes the word null between the quotes, so the script sees the text
            // 'null'.
            out.println("    var username = '"+ escapeJs(username) +"';");
            out.println("");
            for (int i=0; i<numProf; i++) {
            out.println("    invPkg["+i+"] = new Array(2);");
            // escapeJs keeps a quote or backslash in a package name from ending or breaking the
            // single-quoted literal.
            out.println("    invPkg["+i+"][0] = '"+ escapeJs(prof_list[i].getPackageName()) +"';");
            out.println("    invPkg["+i+"][1] = '"+ escapeJs(prof_list[i].getPackageVersion()) +"';");
            out.println("");
            }

            // JavaScript functions
            out.println("    function setRow(row) {");
            // Called from each radio button's onClick, so selectRow always holds the last row
            // clicked.
            out.println("       selectRow = row;");
            out.println("    }");

            out.println("    function startOperation()");
            out.println("    {");
            out.println("       args = new Array(1);");
            out.println("       args[0] = 'abc';");
            out.println("");

            out.println("          if ( selectRow >= 0 ) {");
            // Hands the work to a startOperation function on the top-level window, with
            // application 'InventoryWeb', operation 'Scan', the chosen package's name and version
            // from invPkg, and the args array.
            out.println("               window.top.startOperation('InventoryWeb', 'Scan', invPkg[selectRow][0], invPkg[selectRow][1], args);");
            out.println("          }");
            out.println("    }");
            out.println("");

            // Loads the given URL into the frame or window named mainFrame.
            out.println("    function openCategory(urlINV)");
            out.println("    {");
            out.println("        var URL = urlINV;");
            out.println("        window.open(URL, 'mainFrame');");
            out.println("    }");
            out.println("  </SCRIPT>");
            out.println("</HEAD>");
            out.println("<BODY>");

            //
            // UIL Table Body contributions starts here
            //
            out.println("  <p><p><p><p><!-- UIL Table Body contributions starts here. --><p>");
            // table
            out.println("  <TABLE CLASS=tableContainer BORDER=0 CELLSPACING=5 CELLPADDING=0 WIDTH=\"100%\">");
            // table row
            out.println("   <TR>");
            // table data
            out.println("    <TD CLASS=tableContainer ALIGN=\"left\" VALIGN=\"top\" WIDTH=\"100%\">");
            // The category comes from the request, so it is HTML-escaped before it goes into the
            // heading.
            out.println("     <FONT size=4><B>"+INVServletBundles.getString(request.getHeader("accept-language"),"InvProfiles")+": " + escapeHtml(category) + "</B></FONT>");
            out.println("     <BR>");
            out.println("     <BR>");
            out.println("     " + INVServletBundles.getString(request.getHeader("accept-language"), "InvIntroMsg") + "<BR>");
            out.println("     <BR>");
            out.println("     " + INVServletBundles.getString(request.getHeader("accept-language"), "SelectInvPkg") + "<BR>");
            out.println("     <BR>");
            out.println("    </TD>");
            // end of table row
            out.println("   </TR>");

            out.println("   <TR>");
            out.println("    <TD CLASS=tableContainer ALIGN=\"left\" VALIGN=\"top\" WIDTH=\"100%\">");
            out.println("     <TABLE CLASS=tableContainer BORDER=1 CELLSPACING=0 CELLPADDING=0 WIDTH=\"100%\" BORDERCOLORLIGHT=\"#ffffff\" bordercolordark=\"#cccccc\">");
            out.println("      <TR>");
            out.println("       <TD CLASS=tableContainer ALIGN=\"left\" VALIGN=\"top\" WIDTH=\"100%\">");
            out.println("        <TABLE CLASS=tableContainer BORDER=0 CELLSPACING=0 CELLPADDING=0 WIDTH=\"100%\">");
            out.println("         <TR>");
            out.println("          <TD CLASS=tableContainer ALIGN=\"left\" VALIGN=\"top\" WIDTH=\"100%\">");
            out.println("          </TD>");
            out.println("         </TR>");

            out.println("        <TR>");
            out.println("        <TD CLASS=tableContainer ALIGN=\"left\" VALIGN=\"top\" WIDTH=\"100%\">");
            out.println("         <TABLE CLASS=tableContainer" +
                              " BORDER=0" +
                              " CELLPADDING=2" +
                              " CELLSPACING=2" +
                              " WIDTH=\"100%\"" +
                              ">");
            // Header cells for the three columns: an empty cell above the radio buttons, then Name
            // and Version.
            out.println("          <TR ID=columnHeaderRow>");

            out.println("           <TD CLASS=tableHeader ALIGN=left ID=UilWebSFTable_column_0 NOWRAP WIDTH=\"5%\" BGCOLOR=\"#cccccc\"></TH>");
            out.println("           <TH CLASS=tableHeader ALIGN=left ID=UilWebSFTable_column_1 NOWRAP WIDTH=\"90%\" BGCOLOR=\"#cccccc\">"+ INVServletBundles.getString(request.getHeader("accept-language"), "Name") +"</TD>");
            out.println("           <TH CLASS=tableHeader ALIGN=left ID=UilWebSFTable_column_3 NOWRAP WIDTH=\"5%\" BGCOLOR=\"#cccccc\">"+ INVServletBundles.getString(request.getHeader("accept-language"), "Version") +"</TH>");

            out.println("          </TR>");

            WCTracer.doTrace(2048L,
                             className, methodName,
                             "Draw tables rows like UilWebSFTable");

            // Fill it up
            out.println("          <form name=checkbuttons>");

            // Counts across all rows, three cells per row, so row 0 gets dataCell_0 to dataCell_2
            // and row 1 gets dataCell_3 to dataCell_5.
            int IdCell = 0;
            for (int iRow=0; iRow<numProf; iRow++) {
                String IdRow  = String.valueOf(iRow);
                String IdCell1 = "dataCell_" + String.valueOf(IdCell++);
                WCTracer.doTrace(2048L,
                                 className, methodName,
                                 "IdRow=" + IdRow);
                WCTracer.doTrace(2048L,
                                 className, methodName,
                                 "IdCell=" + IdCell1);
                // The row ID is the same index used in invPkg, which ties a table row to its
                // script entry.
                out.println("          <TR ID="+ IdRow +">");
                out.println("            <TD ALIGN=\"center\" ID="+ IdCell1 +" NOWRAP BGCOLOR=#f0f0f0>");
                out.println("             <FONT STYLE=\"color:#000000;\">");
                // All radio buttons share the name check, so only one can be selected at a time.
                // The row index is passed as a string, and JavaScript converts it when comparing
                // it to 0 and when indexing invPkg.
                out.println("             <input type=\"radio\" name=\"check\" value=\"Check_"+ IdRow +"\" " +
                            "onClick=\"javascript:setRow('"+ IdRow +"')\" " +
                            "onMouseOver=\"window.status='" + INVServletBundles.getString(request.getHeader("accept-language"), "ClickInvPkg") +"';return true;\" " +
                            "onMouseOut=\"window.status='';return true;\">");
                out.println("             </FONT>");
                out.println("            </TD>");
                String IdCell2 = "dataCell_" + String.valueOf(IdCell++);
                out.println("            <TD ALIGN=\"left\" ID="+ IdCell2 +" NOWRAP BGCOLOR=#f0f0f0>");
                out.println("             <FONT STYLE=\"color:#000000;\">");
                // Package names and versions are escaped with escapeHtml here, because this is
                // markup rather than a script literal.
                out.println("              <DIV ALIGN=\"LEFT\">"+ escapeHtml(prof_list[iRow].getPackageName()) +"</DIV>");
                out.println("             </FONT>");
                out.println("            </TD>");
                String IdCell4 = "dataCell_" + String.valueOf(IdCell++);
                out.println("            <TD ALIGN=\"left\" ID="+ IdCell4 +" NOWRAP BGCOLOR=#f0f0f0>");
                out.println("             <FONT STYLE=\"color:#000000;\">"+ escapeHtml(prof_list[iRow].getPackageVersion()));
                out.println("             </FONT>");
                out.println("            </TD>");
                out.println("           </TR>");
            } // end of the for ...

            out.println("          </form>");
            out.println("            </TABLE>");
            out.println("           </TD>");
            out.println("          </TR>");
            out.println("        </TABLE>");
            out.println("       </TD>");
            out.println("      </TR>");
            out.println("     </TABLE>");
            out.println("    </TD>");
            out.println("   </TR>");
            out.println("  </TABLE>");
            out.println("");
            // The Scan button sits in its own form and only runs the page script; it never submits
            // the form.
            out.println("<FORM METHOD=\"POST\"> ");
            out.println("      <TABLE BORDER=0 CELLPADDING=0 CELLSPACING=6 WIDTH=\"35%\" ALIGN=\"right\">");
            out.println("        <TBODY>");
            out.println("        <TR>");
            out.println("           <TD ALIGN=\"right\" WIDTH=\"15%\"><INPUT NAME=Scan TYPE=button VALUE="+ INVServletBundles.getString(request.getHeader("accept-language"), "ScanButton") +" onClick=\"javascript:startOperation();\"></TD>");
            out.println("        </TR>");
            out.println("        </TBODY>");
            out.println("      </TABLE>");
            out.println("</FORM>");
            out.println("<P><!-- UIL Table Body contributions ends here. -->");
            //
            // UIL Table Body contributions ends here
            //
            out.println("");
            out.println("</BODY>");
            out.println("</HTML>");

            // and close the stream
            out.close();
        }
        WCTracer.doExit(className, methodName);
    }

    /**
    * Handles POST requests the same way as GET requests.
    */

    public void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {

        String methodName = "doPost";
        WCTracer.doEntry(className, methodName);

        // POST gets exactly the same page as GET; doPost's entry and exit traces wrap those of
        // doGet.
        doGet(request, response);
        WCTracer.doExit(className, methodName);
    }

    // escapes HTML special characters of request-supplied text; null stays null
    private static String escapeHtml(String text) {
        // Returning null lets callers concatenate the result, which prints the text null instead
        // of throwing.
        if (text == null) {
            return null;
        }
        // The initial capacity is the input length; the buffer grows when entities make the output
        // longer.
        StringBuffer buf = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '&': buf.append("&amp;"); break;
                case '"': buf.append("&quot;"); break;
                // Single quotes are escaped as well, so the result is also usable inside
                // single-quoted attribute values.
                case '\'': buf.append("&#39;"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }

    // escapes text for use inside a single-quoted JavaScript string literal; null stays null
    private static String escapeJs(String text) {
        if (text == null) {
            return null;
        }
        StringBuffer buf = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                // Backslashes are doubled so that one in the input cannot join with the next
                // character to form a different escape in the literal.
                case '\\': buf.append("\\\\"); break;
                case '\'': buf.append("\\'"); break;
                case '"': buf.append("\\\""); break;
                case '\n': buf.append("\\n"); break;
                case '\r': buf.append("\\r"); break;
                case '<': buf.append("\\u003C"); break;
                case '>': buf.append("\\u003E"); break;
                case '&': buf.append("\\u0026"); break;
                // U+2028 and U+2029 count as line terminators in older JavaScript, so left raw
                // they would break a string literal.
                case '\u2028': buf.append("\\u2028"); break;
                case '\u2029': buf.append("\\u2029"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }

}
