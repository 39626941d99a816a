package com.syrerio.apm.servlets;

import javax.servlet.http.HttpServlet;

/**
 * The software modules servlet of the data-centre server's APM web side. Only its name is used: the
 * module variables servlet writes its trace under it.
 */

public class APMGetSwModulesServlet extends HttpServlet {
    
    private static final long serialVersionUID = 1L;
    
}//end class APMGetSwModulesServlet
