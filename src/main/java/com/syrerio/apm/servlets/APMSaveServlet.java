package com.syrerio.apm.servlets;

import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.BasePlanInfo;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Trace;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The editor's plan save request. Request: the plan name, the plan XML, the type ("D" draft, "T"
 * template) and the Boolean allowRun, each serialized. An empty XML asks only to release the
 * plan's lock. The plan replaces the stored plan of the same name; a lock the plan held stays
 * held. Reply: a boolean, true when done.
 */

public class APMSaveServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static Trace trace = new Trace(APMSaveServlet.class.getName());

    public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        doPost(req, res);
    }//end doGet()

    public void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
        boolean saved = false;
        DBInterface db = null;
        try {
            ObjectInputStream in = APMReadPlanServlet.readRequest(req);
            String planName = (String) in.readObject();
            String xml = (String) in.readObject();
            String type = (String) in.readObject();
            Boolean allowRun = (Boolean) in.readObject();
            db = new DBInterface();
            PlanManager pm = new PlanManager(db);
            BasePlanInfo info = pm.GetPlanInfobyName(planName);
            boolean held = (info != null) && (pm.isPlanLocked(info.getPlanID()) != null);
            if (xml.length() == 0) {
                trace.trace(4, "Unlocking plan " + planName);
                if (held)
                    pm.unlockPlan(info.getPlanID());
            } else {
                trace.trace(4, "Saving plan " + planName + " as " + type);
                ActivityPlan plan = pm.importPlan(new ByteArrayInputStream(xml.getBytes("UTF-8")), false, false, 0, "UTF-8", false, null);
                plan.setAllowRun(allowRun.booleanValue());
                if (held)
                    pm.unlockPlan(info.getPlanID());
                try {
                    pm.checkAndSave(plan, type.equals("T"), true);
                } catch (Exception e) {
                    // Nothing was saved: the lock goes back to the stored plan's ID.
                    if (held)
                        plan.setPlanID(info.getPlanID());
                    throw e;
                } finally {
                    if (held)
                        pm.lockPlan(plan);
                }
            }
            saved = true;
        } catch (Exception ex) {
            trace.printStackTrace(2, "Error saving the plan", ex);
        } finally {
            if (db != null)
                db.releaseRIMSession();
        }

        res.setContentType("application/x-java-serialized-object");
        ObjectOutputStream out = new ObjectOutputStream(res.getOutputStream());
        out.writeBoolean(saved);
        out.flush();
        out.close();
    }//end doPost()

}//end class APMSaveServlet
