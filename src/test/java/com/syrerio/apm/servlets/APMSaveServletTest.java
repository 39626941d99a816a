/*
 * Exercises the save and read servlets end to end, against a planner database prepared once for
 * the class, with a PlanManager on the same database to inspect what was stored. Each request is
 * Java-serialized objects written in order on one stream, and each reply is read back in the order
 * the servlet writes it. A read answers an Integer status and then the plan XML: 1 when the plan
 * is handed out for editing, 0 when it is already held, -1 when no plan has that name. All tests
 * share one server and database, so each uses its own plan name.
 */
package com.syrerio.apm.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrerio.apm.core.EngineProcess;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.PlanManager;
import com.syrerio.apm.util.DBInterface;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The editor's save and read requests, as APMEditor posts them, to the servlets in the web start's
 * Jetty over the planner database: a plan saved as draft reads back with its content and is then
 * held, saved again as template it stays held, and the empty save releases it.
 */
public class APMSaveServletTest {

    private static Server server;
    private static PlanManager pm;

    @BeforeClass
    public static void start() throws Exception {
        // Runs before the PlanManager and the server are created, so both work over the database
        // it prepares.
        EngineProcess.planner("apm-servlets");
        pm = new PlanManager(new DBInterface());
        server = APMWebServer.start(0);
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static HttpURLConnection post(String servlet, Object[] request) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(EngineProcess.url(server) + "/" + servlet).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-java-serialized-object");
        try (ObjectOutputStream out = new ObjectOutputStream(c.getOutputStream())) {
            for (int i = 0; i < request.length; i++)
                out.writeObject(request[i]);
        }
        assertEquals(200, c.getResponseCode());
        return c;
    }

    private static boolean save(String name, String xml, String type) throws Exception {
        // The servlet answers with one primitive boolean, so readBoolean, not readObject, reads
        // it.
        try (ObjectInputStream in = new ObjectInputStream(post("APMSaveServlet", new Object[] { name, xml, type, Boolean.TRUE }).getInputStream())) {
            return in.readBoolean();
        }
    }

    private static Object[] read(String name) throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(post("APMReadPlanServlet", new Object[] { name }).getInputStream())) {
            // The status comes before the XML, and both must be read in that order.
            return new Object[] { in.readObject(), in.readObject() };
        }
    }

    @Test
    public void planSavedAsDraftReadsBackHeldAndIsReleasedByTheEmptySave() throws Exception {
        String xml;
        try (InputStream in = APMSaveServletTest.class.getResourceAsStream("/com/syrerio/apm/model/two-activities.xml")) {
            // The resource's plan name is replaced so this plan cannot collide with the other
            // tests' plans in the shared database.
            xml = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("RoundTrip", "EditorPlan");
        }
        assertTrue(save("EditorPlan", xml, "D"));
        // Saving with type D stores the plan with type E.
        assertEquals("E", pm.GetPlanInfobyName("EditorPlan").getType());

        Object[] first = read("EditorPlan");
        assertEquals(Integer.valueOf(1), first[0]);
        // The returned XML is parsed back through PlanManager to check that variables, activity
        // parameters and conditions survive the round trip.
        ActivityPlan back = pm.importPlan(new ByteArrayInputStream(((String) first[1]).getBytes(StandardCharsets.UTF_8)), false, false, 0, "UTF-8", false, null);
        assertEquals("EditorPlan", back.getName());
        assertEquals("/tmp/dest", back.getVariables().get("DEST"));
        assertEquals("copy", back.getActivity("Activity1").getParameters().get("task"));
        assertEquals("SA(Activity1)", back.getActivity("Activity2").getCondition());
        // the first read holds the plan: a second editor opens it read-only
        assertEquals(Integer.valueOf(0), read("EditorPlan")[0]);

        assertTrue(save("EditorPlan", (String) first[1], "T"));
        assertEquals("T", pm.GetPlanInfobyName("EditorPlan").getType());
        // Saving as template keeps the hold, so another read still answers 0.
        assertEquals(Integer.valueOf(0), read("EditorPlan")[0]);

        // An empty XML and type is the release request; after it a read answers 1 again.
        assertTrue(save("EditorPlan", "", ""));
        assertEquals(Integer.valueOf(1), read("EditorPlan")[0]);
    }

    @Test
    public void heldPlanStaysStoredAndHeldWhenItsSaveFails() throws Exception {
        String xml;
        try (InputStream in = APMSaveServletTest.class.getResourceAsStream("/com/syrerio/apm/model/two-activities.xml")) {
            xml = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("RoundTrip", "HeldPlan");
        }
        assertTrue(save("HeldPlan", xml, "D"));
        // This read takes the hold before the failing save below.
        assertEquals(Integer.valueOf(1), read("HeldPlan")[0]);
        // a variable value longer than its database column: the save fails
        assertFalse(save("HeldPlan", xml.replace("/tmp/dest", "x".repeat(5000)), "D"));
        // A 0 here shows the plan is still stored (an unknown plan would answer -1) and the failed
        // save left it held.
        assertEquals(Integer.valueOf(0), read("HeldPlan")[0]);
        assertTrue(save("HeldPlan", "", ""));
        assertEquals(Integer.valueOf(1), read("HeldPlan")[0]);
    }

    @Test
    public void unknownPlanIsAnsweredWithMinusOneAndNoXml() throws Exception {
        Object[] answer = read("NoSuchPlan");
        assertEquals(Integer.valueOf(-1), answer[0]);
        // Even an unknown plan gets both objects, so a caller can always read the status and then
        // the XML.
        assertEquals("", answer[1]);
    }
}
