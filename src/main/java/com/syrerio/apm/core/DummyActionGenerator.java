/*
 * Feeds the engine bursts of DummyAction instances for load testing. run waits until the handler
 * has started. It then sleeps 0 to 9 seconds, adds 0 to 19 actions for one randomly chosen plan,
 * and posts an EXECUTE_ACTIONS message naming that plan to the executer. This repeats until the
 * total reaches max_generated_actions, which defaults to 100.
 */
package com.syrerio.apm.core;

import com.syrerio.apm.util.Preferences;
import com.syrerio.apm.util.Trace;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class DummyActionGenerator implements Runnable {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Corp \n5698-SWD \n(C)Copyright Example Corp 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static int MAX_ACTIVITY_NUMBER = 10;

    private static int MAX_PLAN_NUMBER = 10; //amount of different plan ids

    private static int MAX_GENERATED_ACTIONS_PER_CYCLE = 20;

    private static int MAX_GENERATED_ACTIONS = 100;

    private Map planIDs = new HashMap();

    /**
     * Activity numbers fall in 0 to 9, and the queue is set as observer before the action is
     * added. Failures are traced and swallowed so that one bad action does not stop run.
     */
    public void generateDummyQueueAction(String plandID, long id) {
        trace.trace(4, ">>> generateDummyQueueAction");
        try {
            int actNum = rand_.nextInt(MAX_ACTIVITY_NUMBER);
            trace.trace(4,
                    "Adding a dummy action for PlanId:" + plandID
                            + " and activity id:" + actNum);
            DummyAction action = new DummyAction(plandID , actNum , id);
            PriorityQueue queue = APMHandler.getInstance().getPriorityQueue();
            action.setObserver(queue);
            queue.addAction(action);
        } catch (Throwable t) {
            trace.printStackTrace(2, "Error", t);
        }
        trace.trace(4, "<<< generateDummyQueueAction");
    }

    public void run() {
        trace.trace(4, "*** Starting the DummyActionGenerator ***");
        // Polls every 3 seconds; an interrupt only cuts one sleep short.
        while (!APMHandler.getInstance().isStarted) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }
        }
        long count = 0;
        MAX_GENERATED_ACTIONS = Preferences.getInstance()
                .getIntValue("ENGINE_TUNING", "max_generated_actions", 100);
        trace.trace(4, "DummyActionGenerator started");
        while (count < MAX_GENERATED_ACTIONS) {
            try {
                Thread.sleep(rand_.nextInt(10) * 1000);
            } catch (InterruptedException e) {
            }
            int gen = rand_.nextInt(MAX_GENERATED_ACTIONS_PER_CYCLE);
            trace.trace(4, "Number of generating actions: " + gen);
            String plandID = getPlanID();
            // Both conditions cap the total. For example, with the cap at 100, count at 95 and gen
            // at 15, only five actions are added, and the outer loop then ends.
            while (gen-- > 0 && count < MAX_GENERATED_ACTIONS) {
                generateDummyQueueAction(plandID, count);
                count++;
            }
            // Posted even when gen was 0, so the executer is notified for this plan even when no
            // new action was added.
            ThreadMessage msg = new ThreadMessage(ThreadMessage.EXECUTE_ACTIONS,
                    new String[] { plandID });
            trace.trace(4,
                    "Notifying Executer for planID:" + plandID);
            APMHandler.getInstance().getExecuter().postMessage(msg);
        }
        trace.trace(4, "*** The DummyActionGenerator stopped ***");
    }

    private String getPlanID() {
        String planID = null;
        int index = rand_.nextInt(MAX_PLAN_NUMBER);
        // The index 0 to 9 is used as a string key. The first use of an index stores "~" plus the
        // current time, and later draws of that index return the same ID.
        planID = (String) planIDs.get(index + "");
        if (planID == null) {
            planID = "~" + System.currentTimeMillis();
            planIDs.put(index + "", planID);
        }
        return planID;
    }

    private Random rand_ = new SecureRandom();

    private Trace trace = new Trace(this.getClass().getName());
}
