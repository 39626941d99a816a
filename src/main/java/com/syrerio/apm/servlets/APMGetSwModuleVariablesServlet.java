/*
 * Reads a software module name and version as two serialized strings from the request body, looks
 * the module up in the data center model, and replies with a serialized HashMap of the
 * "%"-prefixed parameters from all of that module's definition templates. GET is handled the same
 * way as POST. Each request opens a connection, commits after the lookup and closes it in the
 * finally block before the reply is written. Failures are only logged, so the client still
 * receives a map, possibly empty or partly filled.
 */
package com.syrerio.apm.servlets;

import com.thinkdynamics.kanaha.datacentermodel.SoftwareModule;
import com.thinkdynamics.kanaha.datacentermodel.SoftwareResourceTemplate;
import com.thinkdynamics.kanaha.datacentermodel.TemplateParam;
import com.thinkdynamics.kanaha.datacentermodel.inprocess.ConnectionManager;
import com.thinkdynamics.kanaha.util.logging.TIOLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This Servlet containes the Logic to get the Software Module Variables/Values.
 */

public class APMGetSwModuleVariablesServlet extends HttpServlet {
    
    public static final String IBM_COPYRIGHT = 
        "Licensed Materials - Property of IBM\n"
            + "5724-F75\n"
            + "(C) Copyright IBM Corp.  2003, 2004, 2005, 2006\n"
            + "All Rights Reserved\n"
            + "US Government Users Restricted Rights -"
            + "Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    private static final long serialVersionUID = 1L;
    public static String bin_copyright = "\n"
            + "\n"
            + "Licensed Materials - Property of IBM \n"
            + "5698-SWD \n"
            + "(C)Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n" + "\n";
    
    /**
     * Static, so shared by all instances; used only for debug and error messages.
     */
    private static com.thinkdynamics.kanaha.util.logging.TIOLogger log = (TIOLogger) com.thinkdynamics.kanaha.util.logging.TIOLogger
            .getLogger(APMGetSwModulesServlet.class.getName());
    
    /**
     * init()
     */
    public void init(ServletConfig config) throws ServletException {
        
        log.debug("Here in APMGetSwModuleVariablesServlet init");
        
        // Passing config up lets the base servlet keep it for getServletConfig().
        super.init(config);
    }//end init()
    
    /**
     * doGet()
     */
    
    public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        
        log.debug("APMGetSwModuleVariablesServlet: DoGet");
        // GET requests get identical handling, so the body is still read as a serialized stream.
        doPost(req, res);
    }//end doGet()
    
    /**
     * doPost()
     */
    
    public void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        
        log.debug("APMGetSwModuleVariablesServlet: DoPost");
        
        Connection conn = null;
        // Created before the try so it can be written out even when the lookup fails; whatever it
        // holds at that moment is what the client receives.
        HashMap variablesMap = new HashMap();
        
        try {
            conn = com.thinkdynamics.kanaha.datacentermodel.inprocess.ConnectionManager.getConnection();//kanaha
                    
            InputStream in = req.getInputStream();
            // Only java.lang.String class descriptors resolve; any other class raises
            // InvalidClassException and proxy classes are refused outright, so the request can
            // carry nothing but strings.
            ObjectInputStream inputFromApplet = new ObjectInputStream(in) {
                protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    if (!String.class.getName().equals(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Unexpected class in request");
                    }
                    return super.resolveClass(desc);
                }

                protected Class resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                    throw new InvalidClassException("Unexpected proxy class in request");
                }
            };
            // The client must send the name first and the version second; a missing object or a
            // non-string ends in the catch blocks with an empty map.
            String swModuleName = (String) inputFromApplet.readObject();
            String swModuleVersion = (String) inputFromApplet.readObject();
            
            SoftwareModule swModule = null;

            /** 
             * Attempt to find a matching module.
             */
            if (swModuleVersion.trim().length() > 0)
            {
                // Used only when the version has text after trimming; a version such as "  " trims
                // to length zero and takes the name-only lookup instead.
                swModule = SoftwareModule.findUniqueByNameAndVersion(conn, swModuleName, swModuleVersion);
            }
            else
            {
                swModule = SoftwareModule.findUniqueByName(conn, swModuleName);
            }
            
            /** 
             * If a matching module was found, store info in a temporary HashMap
             */
            java.util.Collection srtCollection = null;
            // With no matching module the collection stays null, the loop is skipped and an empty
            // map is returned.
            if (null != swModule) {
                srtCollection = swModule.getAllDefinitionTemplates(conn);
            }
            
            if ((null != swModule) && (null != srtCollection)) {
                java.util.Iterator srtIterator = srtCollection.iterator();
                while (srtIterator.hasNext()) {
                    SoftwareResourceTemplate srt = (SoftwareResourceTemplate) srtIterator.next();
                    
                    TemplateParam[] variables = srt.getParams(conn);
                    for (int i = 0; i < variables.length; i++) {
                        // Only "%"-prefixed parameters are exported, with the prefix stripped:
                        // "%PORT" with value "8080" becomes key "PORT". A name repeated across
                        // templates keeps the value from the template visited last.
                        if (variables[i].getName().startsWith("%")) {
                            String name = variables[i].getName().substring(1);
                            variablesMap.put(name, variables[i].getValue());
                        }
                    }
                    
                }
            }
            
            // Reached only when every earlier step succeeded; an exception skips the commit.
            conn.commit();
            
        } catch (ClassNotFoundException excnf) {
            
            log.error(excnf);
        } catch (SQLException exsql) {
            log.error(exsql);
        } catch (Exception ex) {
            log.error(ex);
        } finally {
            // Runs on success and on failure, so the connection is released before the response is
            // written.
            ConnectionManager.closeConnection(conn);
        }
        
        OutputStream os = res.getOutputStream();
        
        // The reply is one serialized HashMap keyed by String, which the client reads back with an
        // ObjectInputStream.
        ObjectOutputStream objOs = new ObjectOutputStream(os);
        objOs.writeObject(variablesMap);
        objOs.flush();
        objOs.close();
    }//end doPost()

}//end class APMGetSwModuleVariablesServlet
