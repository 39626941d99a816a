package com.syrerio.apm.servlets;

import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.BasePlanInfo;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Trace;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.StringWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The editor's plan read request. Request: the plan name, a serialized String. Reply: an Integer,
 * 0 when another editor holds the plan's lock (the plan opens read-only), 1 when the plan is now
 * locked for this editor, -1 when it could not be read; then the plan XML as a String ("" on
 * error).
 */

public class APMReadPlanServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static Trace trace = new Trace(APMReadPlanServlet.class.getName());

    public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        doPost(req, res);
    }//end doGet()

    public void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        int rc = -1;
        String xml = "";
        DBInterface db = null;
        try {
            String planName = (String) readRequest(req).readObject();
            trace.trace(4, "Reading plan " + planName);
            db = new DBInterface();
            PlanManager pm = new PlanManager(db);
            BasePlanInfo info = pm.GetPlanInfobyName(planName);
            if (info == null)
                throw new Exception("No plan named " + planName);
            ActivityPlan plan = pm.loadPlan(info.getPlanID());
            StringWriter writer = new StringWriter();
            pm.exportPlan(writer, plan, 0, null);
            xml = writer.toString();
            if (pm.isPlanLocked(info.getPlanID()) != null) {
                rc = 0;
            } else {
                pm.lockPlan(plan);
                rc = 1;
            }
        } catch (Exception ex) {
            trace.printStackTrace(2, "Error reading the plan", ex);
            xml = "";
        } finally {
            if (db != null)
                db.releaseRIMSession();
        }

        res.setContentType("application/x-java-serialized-object");
        ObjectOutputStream out = new ObjectOutputStream(res.getOutputStream());
        out.writeObject(new Integer(rc));
        out.writeObject(xml);
        out.flush();
        out.close();
    }//end doPost()

    /**
     * The editor's requests hold Strings and a Boolean only; any other class is refused.
     */
    static ObjectInputStream readRequest(HttpServletRequest req) throws IOException {
        return new ObjectInputStream(req.getInputStream()) {
            protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!String.class.getName().equals(desc.getName()) && !Boolean.class.getName().equals(desc.getName()))
                    throw new InvalidClassException(desc.getName(), "Unexpected class in request");
                return super.resolveClass(desc);
            }
        };
    }//end readRequest()

}//end class APMReadPlanServlet
