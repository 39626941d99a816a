package com.syrerio.apm.servlets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * Starts the web side in embedded Jetty, each servlet at the path its caller uses.
 * Usage: APMWebServer [port]; without an argument the port is the system property APM.webport
 * (8080 when unset).
 */

public class APMWebServer {
    
    /**
     * The servlets and their paths, all in the root context: add a servlet here.
     */
    static void addServlets(ServletContextHandler context) {
        // the data-centre server's module variables request
        context.addServlet(APMGetSwModuleVariablesServlet.class, "/APMGetSwModuleVariablesServlet");
        // the web UI frame set's inventory plug-in page, and the frame set's entry that opens its
        // session (a stand-in)
        context.addServlet(com.syrerio.webui.servlets.plugin.inv.INVServlet.class, "/INVServlet");
        context.addServlet(com.syrerio.webui.FrameSetServlet.class, "/webui");
        // the plan editor's plan read and save requests, under its code base (ROOTPATH empty)
        context.addServlet(APMReadPlanServlet.class, "/APMReadPlanServlet");
        context.addServlet(APMSaveServlet.class, "/APMSaveServlet");
    }//end addServlets()
    
    /**
     * Starts Jetty on port (0 takes a free one) and returns it running.
     */
    public static Server start(int port) throws Exception {
        Server server = new Server(port);
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.setContextPath("/");
        addServlets(context);
        server.setHandler(context);
        server.start();
        return server;
    }//end start()
    
    public static void main(String[] args) throws Exception {
        int port = (args.length > 0) ? Integer.parseInt(args[0]) : Integer.getInteger("APM.webport", 8080).intValue();
        Server server = start(port);
        System.out.println("APMWebServer: listening on port " + port);
        server.join();
    }//end main()
    
}//end class APMWebServer
