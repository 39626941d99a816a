/*
 * Connects ActivityPlan objects to the repository reached through DBInterface. It places and reads
 * plan locks, loads the plugin registry, and rebuilds plans from database rows or from preloaded
 * tables. It imports, validates and exports plans, saves plans by deleting any same-named plan and
 * then inserting it again, and lists or looks up plans. All methods share three fields: db_ for
 * persistence, factory_ for building Activity and ActivityPlan objects, and frame_, which decides
 * whether a lost connection is restored silently or only after the user confirms. Most database
 * methods first call checkDbConnection, then commit when they succeed or roll back and rethrow
 * when they fail.
 */
package com.syrerio.apm.model;

import com.syrerio.apm.plugin.FileInfo;
import com.syrerio.apm.plugin.ISchedulableApplication;
import com.syrerio.apm.plugin.PluginStatusInfo;
import com.syrerio.apm.util.APMInvalidPluginException;
import com.syrerio.apm.util.DBInterface;
import com.syrerio.apm.util.Logger;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.Trace;
import com.syrerio.framework.RIM.val_row;
import com.syrerio.rim.RIM_Session;

import java.awt.Frame;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Writer;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.Vector;

public class PlanManager {

    public static final String bin_copyright = "\n\nLicensed Materials - Property of Examplesoft \n5698-SWD \n(C)Copyright Examplesoft Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Corporation.\n\n";

    /**
     * Builds the Activity and ActivityPlan instances. It is also handed to
     * DBInterface.makePlan/makeActivity and to ActivityPlanImporter, so loaded and imported plans
     * come from the same factory.
     */
    private Factory factory_;
    /**
     * Every read and write goes through this interface, and the public methods that change data
     * each end with db_.commit().
     */
    private DBInterface db_;
    /**
     * When this is null, checkDbConnection reconnects without asking. When it is non-null, the
     * frame is the parent of a confirmation dialog that the user must accept before reconnecting.
     */
    private Frame frame_;
    /**
     * Uses a default Factory and no frame, so connection recovery never prompts.
     */
    public PlanManager(DBInterface db){
        db_ = db;
        factory_ = new Factory();
        frame_= null;
    }

    /**
     * Lets the caller supply the factory used by makeActivity/makePlan and by plan loading and
     * importing.
     */
    public PlanManager(DBInterface db, Factory factory) {
        db_       = db;
        factory_  = factory;
        frame_= null;
    }
    /**
     * Chains to the one-argument constructor for db_ and a default factory, then sets the frame
     * that enables the reconnect prompt.
     */
    public PlanManager(DBInterface dbi,Frame f){
        this(dbi);
        frame_=f;
    }

    /**
     * Same as the frame constructor, but keeps the caller's factory.
     */
    public PlanManager(DBInterface dbi, Factory factory,Frame f){
        this(dbi,factory);
        frame_=f;
    }

      /**
       * Records a lock row with the user and host taken from the TMEUser and apm.hostname system
       * properties and the current time, then commits so other sessions can see it through
       * isPlanLocked.
       */
      public void lockPlan(ActivityPlan plan) throws Exception {

        db_.insert_PLAN_LOCKS(plan.getPlanID(), plan.getName(), System.getProperty("TMEUser"),System.getProperty("apm.hostname"), new Date());
        db_.commit();
    }

    /**
     * Same as the other lockPlan, but the caller supplies the user and node instead of the system
     * properties.
     */
    public void lockPlan(ActivityPlan plan, String user, String managedNode) throws Exception {

        db_.insert_PLAN_LOCKS(plan.getPlanID(), plan.getName(), user, managedNode, new Date());
        db_.commit();
    }

    /**
     * Removes the lock rows for this plan ID and commits. After this, isPlanLocked returns null
     * for the ID.
     */
    public void unlockPlan(String planID) throws Exception {

        db_.delete_PLAN_LOCKS(planID);
        db_.commit();
    }

    /**
     * Builds LockInfo from the first lock row only and returns null when no row exists.
     * checkAndSave treats any non-null result as "locked".
     */
    public LockInfo isPlanLocked(String planID) throws Exception {

        ResultSet rs = db_.queryPlanLocks( planID);
        if (rs.next())
            return(new LockInfo(DBInterface.getPlanID(rs), DBInterface.getUser(rs),
                                DBInterface.getManagedNode(rs),DBInterface.getLockDate(rs)));
        else
            return(null);
    }

    /**
    ** Load all registered plugins
    **/
    public Vector loadPlugins() throws Exception {
         // loadPlugins(true) takes the branch that returns the Vector, so this cast always holds.
         return((Vector) loadPlugins(true));
    }
    public Hashtable loadPluginMap() throws Exception {
         // loadPlugins(false) returns the map keyed by application type, so the cast holds.
         return((Hashtable) loadPlugins(false));
    }
   
    /**
     * Works in two passes. The first reads the plugin rows into PluginInfo objects and puts each
     * one both in a list and in a map keyed by application type. The second reads the plugin file
     * rows and attaches each file to the PluginInfo found through that map, so both returned
     * collections share the same objects.
     */
    private Object loadPlugins(boolean ret_vect) throws Exception {

        Vector plugins = new Vector();
        ResultSet rs;
        Hashtable plugins_map = new Hashtable();
        PluginInfo p_info;
        rs = db_.queryPlugins();
        trace.trace(4, "Got plug-in info");
        while (rs.next()) {
             p_info = new PluginInfo();

             String s = DBInterface.getPackage(rs);
             // A null column leaves the PluginInfo field at whatever value its constructor gives
             // it.
             if (s != null) p_info.setPackage(s); 
             s = DBInterface.getDescription(rs);
             if (s != null) p_info.setDescription(s);
             s = DBInterface.getApplType(rs);
             if (s != null) p_info.setApplication(s);
             s = DBInterface.getClasspath(rs);
             if (s != null) p_info.setClasspath(s);

             plugins.addElement(p_info);
             // If two rows share an application type, the map keeps the later one while the Vector
             // keeps both.
             plugins_map.put(p_info.getApplication(), p_info);
        }

        ResultSet rs_pf = db_.queryPluginFileInfo();

        while (rs_pf.next()) {
            String filename = DBInterface.getFileName(rs_pf);
            String s_crc    = DBInterface.getCrc32(rs_pf);
            String appl     = DBInterface.getApplType(rs_pf);
            // The CRC is stored as text. A value that Long.parseLong cannot read ends the whole
            // load with a NumberFormatException.
            long crc = Long.parseLong(s_crc);
            FileInfo fileInfo = new FileInfo(filename, crc, 1);
            // Each file row must name an application type that the first pass loaded; otherwise
            // this lookup yields null before addFileInfo is called.
            p_info = (PluginInfo) plugins_map.get(appl);
            p_info.addFileInfo(fileInfo);
        }
        if ( ret_vect )
          return(plugins);
        else
          return(plugins_map);
     }

    /*
    ** Load all registered plugins
    **/
    public Object loadPlugins2(boolean ret_vect) throws Exception {
        // Repeats the two-pass load of loadPlugins but builds PluginStatusInfo objects, which
        // register files through addFile instead of FileInfo objects. ret_vect chooses between the
        // list and the map.
        Vector plugins = new Vector();
        ResultSet rs;
        Hashtable plugins_map = new Hashtable();
        PluginStatusInfo p_info;
        rs = db_.queryPlugins();
        trace.trace(4, "Got plug-in info");
        while (rs.next()) {
             p_info = new PluginStatusInfo();

             String s = DBInterface.getPackage(rs);
             if (s != null) p_info.setPackage(s); 
             s = DBInterface.getDescription(rs);
             if (s != null) p_info.setDescription(s);
             s = DBInterface.getApplType(rs);
             if (s != null) p_info.setPluginName(s);
             s = DBInterface.getClasspath(rs);
             if (s != null) p_info.setClasspath(s);

             plugins.addElement(p_info);
             // The key is the plugin name, which is filled from the application type column, so
             // file rows can match it the same way as in loadPlugins.
             plugins_map.put(p_info.getPluginName(), p_info);
        }

        ResultSet rs_pf = db_.queryPluginFileInfo();

        while (rs_pf.next()) {
            String filename = DBInterface.getFileName(rs_pf);
            String s_crc    = DBInterface.getCrc32(rs_pf);
            String appl     = DBInterface.getApplType(rs_pf);
            long crc = Long.parseLong(s_crc);
            p_info = (PluginStatusInfo) plugins_map.get(appl);
            // As in loadPlugins, the file row's application type must already be in the map.
            p_info.addFile(filename, crc, 1);
        }
        if ( ret_vect )
          return(plugins);
        else
          return(plugins_map);
     }

     /**Registro di un plugin**/
     public void registerPlugin(
                  String applType,                 
                  String packageName, 
                  String description, 
                  String classPath, 
                  Vector  fileInfo) throws Exception {

         // A single insert covers the plugin row and its file info vector, and the commit makes it
         // visible to loadPlugins.
         db_.insert_APPL_OPERATION(applType, packageName, description, classPath,fileInfo );
         db_.commit();      
     }
     /**Unregister plugin**/  
     public void unregisterPlugin(String packageName) throws Exception {
          // Deletes by package name, not by application type, and commits.
          db_.delete_APPL_OPERATION(packageName);
          db_.commit();
     }
     /**Update plugin**/
    public void updatePlugin(
                               String applType,
                               String packageName, 
                               String description, 
                               String classPath, 
                               Vector fileInfo) throws Exception {
          // The arguments follow update_APPL_OPERATION's order, with description before
          // packageName, which differs from the order in registerPlugin's insert call.
          db_.update_APPL_OPERATION(applType, description, packageName, classPath, fileInfo);
          db_.commit();
        }
     
/**
**  Overridable factory methods
**/

    public Activity makeActivity(Factory factory) {
        // Uses the factory passed in rather than factory_, so a caller can produce activities of
        // another type without building a new manager.
        return factory.createActivity();
    }
    public Activity makeActivity() {
        return factory_.createActivity();
    }
    public ActivityPlan makePlan(Factory factory) {
        // Same pattern as makeActivity(Factory), but for plans.
        return factory.createActivityPlan();
    }
    public ActivityPlan makePlan() {
        return factory_.createActivityPlan();
    }

    /**
     * Returns null when no plan has this name. Plan-level target specs, if present, decide the
     * mode. In plan mode, activities get their parameters and are added during the first loop. In
     * activity mode, a second loop loads each activity's own specs and then its parameters. A
     * non-null plugins map requires every activity's application ID to be a key in it.
     */
    public ActivityPlan loadPlanAndCheckPlugin(String name, Hashtable plugins) throws Exception {
         trace.trace(4, ">>> loadPlanAndCheckPlugin");
         ResultSet rs = null;
         ActivityPlan plan = null;
         Vector activities = null;
         Vector plan_targets_spec = null;
         Vector activity_targets_spec = null;
         // Runs before the first query so that a dropped connection is restored, or the user is
         // asked, before getPlan fails.
         checkDbConnection();
         try {        

            trace.trace(4, "look for plan " + name);
            rs = db_.getPlan(name);
            if (!rs.next())
                return(null);
            trace.trace(4, "Make plan");
            // The resource type is read from the plan row here because rs is reused later for the
            // activity rows.
            plan = DBInterface.makePlan(rs, factory_);

            int plan_targetResourceType = DBInterface.getResourceType(rs);
            trace.trace(4, "Plan built");
            // read plan targets spec
            plan_targets_spec = loadTargetsSpecs(name, null, 'i', 0); 
            if (plan_targets_spec != null) {
                Vector plan_targets_spec_excl = loadTargetsSpecs(name, null, 'e', plan_targets_spec.size());
                TargetsSpecs  ts = new TargetsSpecs(plan_targets_spec, plan_targets_spec_excl);
                plan.setTargetsSpecs(ts);
                // The plan-level resource type is set only when the plan has its own targets;
                // otherwise each activity keeps its own.
                plan.setTargetResourceType(plan_targetResourceType);
            }

            Hashtable variables = db_.getVariables(name);
            plan.setVariables(variables);

            // Read parameters for activities of this plan
            Hashtable allParms = db_.getActivitiesParameters(name);
            // read time contrainst for activities of this plan
            Hashtable activitiesTimeConstraints = db_.queryExecutionWindows(name);
            // Collects every activity built from the rows, so the second loop can reach them after
            // their target specs are loaded.
            activities = new Vector();
         
            // read activities for this plan
            rs = db_.getActivities(name);
            trace.trace(4, "Got activities");
            while (rs.next()) {

                Activity a = DBInterface.makeActivity(rs, factory_);

                // activity taerget resource type must be always set while targets will be set only if
                // taerget is spreader at plan level. In this case activity target resource
                // type is saved into a local variable (plan_targetResourceType) and correctly set in 
                // the plan. While in the case target is spreader at plan level we can have differents resource
                // types into activities. In this case we have to set the correct resource type for each activity
                 if(plan_targets_spec == null)
                   a.setTargetResourceType(DBInterface.getResourceType(rs));
                    // The if above covers only setTargetResourceType; this call and the steps
                    // below run for every activity row.
                    activities.addElement(a);

                    String appl_type= a.getApplicationID();

                    // A null map, as passed by loadPlan, skips the plugin check. Otherwise an
                    // unknown application ID throws, which the outer catch turns into a plain
                    // Exception.
                    if(plugins  != null) {
                      if(plugins.get(appl_type) == null)
                         throw (new APMInvalidPluginException(appl_type));
                    }

                    trace.trace(4, "Built activity");
                    // Set activity time constraints
                    TimeConstraints tc = (TimeConstraints) activitiesTimeConstraints.get(Integer.toString( a.getActivityID()));

                    // Time constraints are keyed by the activity ID as a decimal string. An
                    // activity with no entry keeps whatever constraints it was built with.
                    if (tc != null)
                        a.setTimeConstraints(tc);
                    trace.trace(4, "Added time constraints");
                                            //this section rebuild the parameters
                    // Set activity parameters ONLY FOR PLAN SPREADER AT PLAN LEVEL
                    // OTHERWISE IT'S SETTED LATER
                    if (plan_targets_spec != null) {
                        Hashtable parms = (Hashtable) allParms.get(Integer.toString(a.getActivityID()));
                        if (parms != null) {
                            // Stored parameters pass through reworkActivityParameters before they
                            // are attached, in both modes.
                            Hashtable activitiesParms = DBInterface.reworkActivityParameters(parms);

                           a.setParameters( activitiesParms);
                    }

                    // This call is inside the plan-mode branch, so in activity mode nothing is
                    // added here and the second loop adds each activity exactly once.
                    plan.addActivity( a);
                    trace.trace(4, "Added Activity to plan ");

                  }
              }
                            
              // if we have to load targetSpec for activities
              // it means that activities hasn't their parameters set
              // to set them we need to know when targetSpecs
              // for activities have been read for this reason
              // we need to set parameters in different moment called second cycle as below

              if (plan_targets_spec == null) {
                    // Runs only in activity mode. It walks the activities in the same order they
                    // were read.
                    Enumeration e = activities.elements();
                    while(e.hasMoreElements()) {
                      Activity a = (Activity) e.nextElement();
                      activity_targets_spec = loadTargetsSpecs(name, a, 'i', 0);
                      if (activity_targets_spec != null) {
                        Vector activity_targets_spec_excl = loadTargetsSpecs(name, a, 'e', activity_targets_spec.size());
                        // The type read from the activity row is kept before setTargetsSpecs and
                        // applied again afterwards, so the row value is the one that remains.
                        int activity_targetResourceType = a.getTargetResourceType();
                        TargetsSpecs  ts = new TargetsSpecs(activity_targets_spec, activity_targets_spec_excl);
                        a.setTargetsSpecs(ts);
                        a.setTargetResourceType(activity_targetResourceType);
                            } 
                        // Parameters are attached only after the activity's targets specs are set,
                        // which is why this step waits for the second loop.
                        Hashtable parms = (Hashtable) allParms.get(Integer.toString(a.getActivityID()));
                    if (parms != null) {
                        Hashtable activitiesParms = DBInterface.reworkActivityParameters(parms);
                        a.setParameters(activitiesParms);
                            }              
                          plan.addActivity(a);
                            trace.trace(4, "Added Activity to plan ");
                    }
              }
                  // Commits only after the whole plan is assembled, so a failure anywhere takes
                  // the rollback path below.
                  db_.commit();
                  trace.trace(4, "Plan successfully loaded");
            }
        catch (Throwable t) {
              trace.printStackTrace(2, "Exception during load", t);
              // Rolls back and rethrows as a plain Exception whose message is t.toString().
              // Callers therefore never see the original exception type, including
              // APMInvalidPluginException.
              db_.rollback();
              throw new Exception(t.toString());
        }
        trace.trace(4, "<<< loadPlanAndCheckPlugin");
        return(plan);
    }

    public ActivityPlan loadPlan(String name) throws Exception {
        // Passes a null plugin map, so application IDs are not checked.
        return(loadPlanAndCheckPlugin(name, null));
    }

    /**
     * Builds a plan starting from saved information; this is used when a plan
     * from repository is submitted; objects are preloaded by the caller.
     */
    public ActivityPlan buildPlan(ActivityPlan p, Hashtable a_vars, Hashtable a_activities,
            Hashtable a_activitiesParms, Hashtable a_tcs) throws Exception {
        // Targets specs still come from the database, but variables, activities, parameters and
        // time constraints come from the caller's tables. Variables and activities are keyed by
        // plan ID. Time constraints and parameters are keyed by plan ID, a space and the activity
        // ID, for example "P1 3" for activity 3 of plan P1. Nothing is committed or rolled back
        // here.
        trace.trace(4, ">>> buildPlan");
        Vector plan_targets_spec = null;
        Vector activity_targets_spec = null;

        String planID = p.getPlanID();

        try {
            // A non-null plan-level spec makes this temporary type the plan's target resource
            // type, as in the load path.
            int sub_activityTargetResourceType = p.getTmpTargetResourceType();
            plan_targets_spec = loadTargetsSpecs(planID, null, 'i', 0);
            if (plan_targets_spec != null) {
                Vector plan_targets_spec_excl = loadTargetsSpecs(planID, null, 'e', plan_targets_spec.size());
                TargetsSpecs  ts = new TargetsSpecs(plan_targets_spec, plan_targets_spec_excl);
                p.setTargetsSpecs(ts);
                p.setTargetResourceType(sub_activityTargetResourceType);
            }

            // Whatever the table holds for this plan ID, including null, is set as the plan's
            // variables.
            Hashtable variables = (Hashtable) a_vars.get(planID);
            p.setVariables(variables);

            // Read parameters for activities of this plan
            Hashtable allParms = a_activitiesParms;
            // read time contrainst for activities of this plan
            Hashtable activitiesTimeConstraints = a_tcs;

            // read activities for this plan
            Enumeration e = ((Vector) a_activities.get(planID)).elements();
            // The table must hold a Vector for planID; the elements are already-built Activity
            // objects.
            while ( e.hasMoreElements() ) {

                trace.trace(4, "Adding activity START");
                Activity a = (Activity) e.nextElement();

                // activity taerget resource type must be always set while targets will be set only if
                // taerget is spreader at plan level. In this case activity target resource
                // type is saved into a local variable (plan_targetResourceType) and correctly set in
                // the plan. While in the case target is spreader at plan level we can have differents resource
                // types into activities. In this case we have to set the correct resource type for each activity
                int resourceType_stored = a.getTargetResourceType();

                // Set activity time constraints
                String key = planID + " " + a.getActivityID();
                // The key is built as planID + " " + activityID; for example, plan "P1" with
                // activity 3 gives "P1 3".
                trace.trace(4, "Setting time constraints");
                TimeConstraints tc = (TimeConstraints) activitiesTimeConstraints.get(key);

                // The constraints are set even when the lookup returns null, which replaces any
                // constraints the activity already had.
                a.setTimeConstraints(tc);
                // if we have to load targetSpec for activities
                // it means that activities hasn't their parameters set
                // to set them we need to know when targetSpecs
                // for activities have been read for this reason
                // we need to set parameters in different moment called second cycle as below

                if (plan_targets_spec == null) {
                    // Only in activity mode; specs are read per activity, with the include count
                    // as the offset for the excludes.
                    activity_targets_spec = loadTargetsSpecs(planID, a, 'i', 0);
                    if (activity_targets_spec != null) {
                        Vector activity_targets_spec_excl = loadTargetsSpecs(planID, a, 'e', activity_targets_spec.size());
                        TargetsSpecs  ts = new TargetsSpecs(activity_targets_spec, activity_targets_spec_excl);
                        a.setTargetsSpecs(ts);
                        // Puts back the resource type the activity had before setTargetsSpecs.
                        a.setTargetResourceType(resourceType_stored);
                    }
                }

                trace.trace(4, "Adding activity parameters");
                // Preloaded parameters are attached as they are, without reworkActivityParameters.
                Hashtable activitiesParms = (Hashtable) allParms.get(key);
                if (activitiesParms != null) {
                    a.setParameters( activitiesParms);
                }

                // Each activity is added once, in the order the Vector holds them.
                p.addActivity( a);
                trace.trace(4, "Adding activity END");
            }


        }
        catch (Throwable t) {
            trace.printStackTrace(2, "Exception ", t);
            // Rethrows as a plain Exception carrying t.toString(), with no rollback, since nothing
            // here writes.
            throw new Exception(t.toString());
        }
        trace.trace(4, "<<< buildPlan");

        return p;
    }

    /**
     * The exporter gets the plugin map and format. The file stream is closed in finally even when
     * serialize throws, and errors from closing are ignored.
     */
    public void exportPlan(String file, ActivityPlan plan, int format, Hashtable plugins) throws Exception {
         trace.trace(4, "Beginning to export plan");
         FileOutputStream out =null;
         try {
         ActivityPlanExporter e = new ActivityPlanExporter(plugins, format);
         out = new FileOutputStream(file);
         e.serialize(out, plan);
         }
         finally {
         if(out != null)             
             try {out.close();} catch (Exception ce) {}
     }
    }


    /**
     * The writer stays open; the caller owns it and must flush and close it.
     */
    public void exportPlan(Writer writer, ActivityPlan plan, int format, Hashtable plugins) throws Exception {
         trace.trace(4, "Beginning to export plan");
         ActivityPlanExporter e = new ActivityPlanExporter(plugins, format);
         e.serialize(writer, plan);
    }

    public ActivityPlan importPlan(InputStream in, boolean toTemplate, boolean validate, int format, String targetResolutionUser, Hashtable plugins) throws Exception {
          // Delegates with saveToDb set to true, so a successful import is also stored.
          return(importPlan(in, toTemplate, validate, format, targetResolutionUser, true, plugins));
    }

    /**
     * Parses the plan, validates it when asked, and then optionally saves it. Validation needs
     * plugins to be non-null, because each activity's plugin is looked up in it.
     */
    public ActivityPlan importPlan(InputStream in, boolean toTemplate, boolean validate, int format, String targetResolutionUser, boolean saveToDb, Hashtable plugins) throws Exception {

        ActivityPlan p;
        // First parse
        trace.trace(4, "Parsing plan");
        ActivityPlanImporter importer = new ActivityPlanImporter( plugins, factory_, format, targetResolutionUser );
        p = importer.parse(in);

      if(validate) {             
        trace.trace(4, "Validating plan");
        // check that at least a target has been specifyed at plan or activity level in order to
        // obtaining at time of plan creation an error status.
        // everything should be properly verified because equal target can be specified into different targetSpecifcations
        // therefore with different spec string but with same target also at behaviour.

        // get targets at plan level and check if the list is empty.
        int activitiesNum = 0, targetsIntoActivity = 0;
        // The target rule is: either the plan has targets and no activity does, or the plan has
        // none and every activity does. For example, no plan targets and 3 activities of which 2
        // have targets gives 3 != 2 and fails; plan targets plus 1 activity with targets also
        // fails.
        boolean targetsAtPlanLevel = false;
        {
            TargetsSpecs  ts = p.getTargetsSpecs();
            // Plan-level targets count only when at least one spec string is non-empty.
            if (ts != null) {
                Vector targetsSpecs = ts.getInclTargetsSpecs();
                String specString = null;
                SingleTargetsSpec sts = null;
                for (int i=0;i<targetsSpecs.size();i++){
                    sts = (SingleTargetsSpec)targetsSpecs.elementAt(i);
                    specString = sts.getSpecString();
                    // A spec counts only when its string is non-empty, so a plan whose include
                    // specs are all empty strings counts as having no plan-level targets.
                    if( specString.length() > 0){
                        targetsAtPlanLevel = true;
                        break;
                    }
                }
            }
        }
        {
            // for each activity check if there is at least a target spec
            Enumeration ea=p.getActivities();
            while (ea.hasMoreElements()){
                // count number of activities
                activitiesNum++;
                Activity a = (Activity)ea.nextElement();
                // Every activity's application ID must map to an ISchedulableApplication, and that
                // plugin's validateOperation may throw to reject the operation or its parameters.
                ISchedulableApplication plugin = (ISchedulableApplication) plugins.get(a.getApplicationID());
                // let the plugin validate the operation and its parameters
                plugin.validateOperation(a.getOperationID(), a.getParameters());
                if( a.getTargetsSpecs() != null){
                    TargetsSpecs  ts = a.getTargetsSpecs();
                    Vector targetsSpecs = ts.getInclTargetsSpecs();
                    String specString = null;
                    SingleTargetsSpec sts = null;
                    for (int i=0;i<targetsSpecs.size();i++){
                        sts = (SingleTargetsSpec)targetsSpecs.elementAt(i);
                        specString = sts.getSpecString();
                        if( specString.length() > 0){
                            // The break counts each activity at most once, so targetsIntoActivity
                            // can equal activitiesNum only when every activity has a non-empty
                            // spec.
                            targetsIntoActivity++;
                            break;
                        }
                    }
                }
            }
        }

        trace.trace(3, "targetsAtPlanLevel is " + targetsAtPlanLevel + " and targetsIntoActivity is " + targetsIntoActivity);
        if((targetsAtPlanLevel && targetsIntoActivity > 0) ||
            (!targetsAtPlanLevel && activitiesNum != targetsIntoActivity)) {
            Object[] p_keys = new Object[1];
            p_keys[0] = p.getName();
            // Logs message AMN0087 with the plan name, then throws with the localized
            // NO_VALID_TARGETS_PLAN text for the same name.
            Logger.getInstance().log("AMN0087", p_keys);
            String s = Logger.getInstance().getExMsg("NO_VALID_TARGETS_PLAN", p_keys);
            p_keys = null;
            throw(new Exception(s));
        }           

        // Runs only after the target rule passes, and applies the broader plan checks to the
        // parsed plan and the plugin map.
        ActivityPlanChecker sc = new ActivityPlanChecker(p, null,plugins);
        sc.check();
      }

    if(saveToDb) 
         checkAndSave(p, validate, toTemplate);

         return(p);
    }

    /**
     *
     *
     * @param   p the plan
     * @param   toTemplate if true it saves as template, otherwise it keep its original type
     * @param   overWrite if true it overwrite another plan with the same name and type, otherwise
     *          it doesn't saves and throws an excaption
     *          if toTemplate is equal p.isTemplate becomes true otherwise becomes false
     * @throws Exception
     */
    public void checkAndSave(ActivityPlan p, boolean toTemplate, boolean overWrite) throws Exception {

         trace.trace(4, ">>> checkAndSave");
         
         // The lookup is by name alone, so a plan of any type with the same name counts as
         // existing.
         BasePlanInfo bpInfo = GetPlanInfobyName(p.getName());

             // A locked plan always stops the save with PLAN_LOCKED, even when overWrite is true.
             if(bpInfo != null && (isPlanLocked(bpInfo.getPlanID()) != null)) {
                Object[] p_keys = new Object[1];
                p_keys[0] = p.getName();
                String s = Logger.getInstance().getExMsg("PLAN_LOCKED", p_keys);
                p_keys = null;
                throw( new Exception(s));
             }
            
            if( bpInfo != null && !overWrite ) {
                Object[] p_keys = new Object[1];
                p_keys[0] = p.getName();
                String s = Logger.getInstance().getExMsg("CANNOT_IMPORT_PLAN_ALREADY_EXISTS", p_keys);
                p_keys = null;
                throw( new Exception(s));
            }
            else if( bpInfo != null)
                 db_.delete_ACTIVITY_PLAN(bpInfo.getPlanID());

            // "T" saves the plan as a template and "E" as a draft. savePlan always commits, since
            // its commit flag is true here.
            savePlan(p,toTemplate ? "T" : "E", null, true);

            trace.trace(4, "<<< checkAndSave");
    }

    public ActivityPlan importPlan(String file, boolean toTemplate, boolean validate, int format, String targetResolutionUser, Hashtable plugins) throws Exception {
        // Uses the six-argument importPlan, so the plan is also saved. The stream is closed in
        // finally, and errors from closing are ignored.
        FileInputStream in = new FileInputStream(file);
        try {
            return importPlan(in, toTemplate, validate, format, targetResolutionUser, plugins);
        }
        finally {
            try {in.close();} catch (Exception ce) {}
        }
    }

    /**
     * Parses a plan file only, without validating or saving it.
     **/
    public ActivityPlan importPlan(String file, int format, String targetResolutionUser, Hashtable plugins) throws Exception {
         // Parses only: no validation, no check against the target rule, and no database write.
         FileInputStream is = new FileInputStream(file);
         try {
         trace.trace(4, "Parsing plan");
         ActivityPlanImporter importer = new ActivityPlanImporter( plugins, factory_,
                                                                  format, targetResolutionUser);
         return importer.parse(is);
         }
         finally {
             try {is.close();} catch (Exception ce) {}
         }
    }
   
    public void savePlanAsDraft(ActivityPlan p, PlanLayout layout) throws Exception {
        // "E" is the type savePlan stores for drafts; the layout is saved and the change is
        // committed.
        savePlan(p, "E", layout, true);
    }

    public void savePlanAsTemplate(ActivityPlan p, PlanLayout layout) throws Exception {
        // Same as a draft save, but with type "T".
        savePlan(p, "T", layout, true);
    }

    /**
     * Removes the plan rows by ID. A failure rolls back and rethrows the original exception; the
     * commit happens only after a successful delete.
     */
    public void deletePlan(String planID) throws Exception {
         trace.trace(4, ">>> deletePlan");
         checkDbConnection();
         try {
             db_.delete_ACTIVITY_PLAN(planID);
         }
         catch (Exception e) {
             db_.rollback();
             throw e;
         }
         db_.commit();
         trace.trace(4, "<<< deletePlan");
     }
    
    /**
    ** Lists all plans per type
    @param type the plan type ('S' is for submitted plan)
    @return an Hashtable with all BasePlanInfo saved
    **/
    public Hashtable listPlans(String type) throws Exception {
          ResultSet rs = null;
          checkDbConnection();
          // The String type selects plans by type, for example "S" for submitted; the int overload
          // selects them by status.
          return (db_.makePlanInfoVector(type));
     }

    /**
    *Retrieve the plan info by name. (plan can be imported with same
    *name into different plan type
    *... so accessing for name is not a good approach
    *but the plan must have a different name without controlling on type
    *the target resolution plugin should throws an exception if plan type
    *isn't right
    **/
    public BasePlanInfo GetPlanInfobyName(String name) throws Exception {
          trace.trace(4, "Name of the plan is: " + name);
          ResultSet rs = null;
          checkDbConnection();
          // checkAndSave treats a null result as "no plan with this name".
          return (db_.makeBasePlanInfo(name));        
    }


    /**
    ** Lists all plans per status
    @param status the plan status 
    @return an Hashtable with all BasePlanInfo saved
    **/
    public Hashtable listPlans(int status) throws Exception {
          ResultSet rs = null;
          checkDbConnection();
          // Same as listPlans(String), but filters on the numeric status.
          return(db_.makePlanInfoVector(status));
    }

    /** verify if the plan is already into repository
    @param name the plan name
    @return the planID if the plan exists and null otherwise
    **/
    public String isPlanIntoRepository(String name) throws Exception {
          // Returns the ID from the first matching row only; savePlan uses it to find the plan it
          // must delete before inserting.
          ResultSet rs = db_.queryActivityPlan(name);
          if (rs.next())
              return(DBInterface.getPlanID(rs));
        else
              return(null);
     }


    /**
     * When the check fails without a frame, reconnect is called directly and any error from it
     * propagates. With a frame, the user must confirm first; declining rethrows the original check
     * failure.
     */
    public void checkDbConnection()  throws Exception{
        try{
            db_.checkConnection();
        }
        catch(Exception e) {
            /*In case of injected connection (frame_==null)
            * we try to reestablish the connection 
            */
            if(frame_ == null) {
                 db_.reconnect();
            }
            /*In case of connection started locally
             *we ask to the user to try to restore the
             * connection
             */
            else{
                String message = Logger.getInstance().getExMsg("NO_DB_CONNECTION_TRY_TO_RESTORE");
                boolean ok = Tool.showConfirmMessage(frame_, message);
                if (ok){
                    db_.reconnect();
                }
                else throw(e);
             }           
        }
     }


     public PlanLayout loadPlanLayout(String planID, String user) throws Exception {
           // The database might have gone sour...make every attempt to reconnect
           checkDbConnection();

           PlanLayout layout = new PlanLayout(planID, user);
           // Attaches the stored layout for this plan and user after the connection check.
           layout.setLayout(db_.getActivityLayout(planID, user));
           return(layout);
     }
     
     /**Get the planID of template from name of template
     **/
  public String getPlanIDofTemplate(String name) throws Exception{
      trace.trace(  5
                  , " method getPlanIDofTemplate, selecting the planId of plan template with name "+name);
      String planID = null;

      // Returns the ID from the first matching template row, or null when there is none.
      ResultSet rs = db_.queryPlanTemplate(name);                
      if (rs.next())
             planID = DBInterface.getPlanID(rs);
        return planID;
  }
  public String getPlanIDofTemplateDraft(String name) throws Exception{
      trace.trace(  5
                  , " method getPlanIDofTemplateDraft, selecting the planId of plan template with name "+name);
      String planID = null;

      // Same as getPlanIDofTemplate, but uses the template-draft query.
      ResultSet rs = db_.queryPlanTemplateDraft(name);               
      if (rs.next())
             planID = DBInterface.getPlanID(rs);
        return planID;
  }

  public boolean planExists(String name) throws Exception{

      // True as soon as one row matches; no other column is read.
      ResultSet rs = db_.queryPlanByName(name);
      boolean planExists = false;                
      if (rs.next()) {
            planExists = true;
        }
      return planExists;
  }
  

  public Hashtable getPlanIDofSubmitted(String name) throws Exception{
      Hashtable planids = new Hashtable();
      int i=0;
      trace.trace(  5
                  , " method getPlanIDofSubmitted, selecting the planId of plan submitted with name "+name);

      ResultSet rs = db_.queryPlanNameSubmitted(name);
      while (rs.next()){
          trace.trace(  5
                  , "***********in while");
             // Each submitted plan ID maps to itself, so repeated IDs collapse into one entry and
             // only the keys carry information.
             planids.put(DBInterface.getPlanID(rs),DBInterface.getPlanID(rs));
             trace.trace(  5
                  ,"*************"+DBInterface.getPlanID(rs));
             i=i+1;
      }
        return planids;
  }

  /**
   * The limit is in bytes of the platform default encoding, not characters, so multibyte text
   * loses more characters. Null is returned unchanged. Example: "abcdef" with max 4 is first cut
   * to 5 characters, then the loop yields 5 and 4 characters and stops at "abcd".
   */
  private String truncString(String s, int max)  {

        String smaller_s;
        int temp_n_chars;

        if(s != null )  {

           if ( s.getBytes().length > max) {

               temp_n_chars = s.length() - 1;

               smaller_s = s.substring(0, temp_n_chars);

               while ( smaller_s.getBytes().length > max )  {


                   smaller_s = s.substring(0, temp_n_chars--);

               }
               s = smaller_s;
            }
        }
      return(s);
  }

    public void savePlan(ActivityPlan p, String planType, PlanLayout layout, boolean commit) throws Exception {

         trace.trace(4, ">>> savePlan");
         checkDbConnection();
         // Submitted plans ("S") may have names of up to 128 bytes; all other types are limited to
         // 100. Descriptions are limited to 251.
         int n_chars = (planType.equals("S") ? 128 : 100);
         p.setName( truncString(p.getName(), n_chars) );
         p.setDescription( truncString(p.getDescription(), 251) );

             try {
                 // If there is an entry for this plan, delete it first...
                 String planID = isPlanIntoRepository(p.getName() );
                 // Any plan already stored under the same name is deleted first. A failure here is
                 // only traced, and the insert is still attempted.
                 if (planID != null)
                     db_.delete_ACTIVITY_PLAN(planID);
             }
             catch (Throwable t) {
                 trace.trace(3, "Cannot delete plan; probably is doesn't exists");
             }            
             try {
                 p.setNew(false);
                 p.setType(planType);
                 // setNew(false) and setType run before the insert, so the stored row and the
                 // caller's object agree on the type.
                 db_.insert_ACTIVITY_PLAN(p);

                 // Save targets
                 TargetsSpecs  ts = p.getTargetsSpecs();
                 // A targets computation of "a" passes false as the last argument; any other
                 // value, including null, passes true.
                 if(p.getTargetsComputation() != null && p.getTargetsComputation().equals("a"))
                     db_.insert_PLAN_TARGET_SPEC(p, ts,false);
                 else
                     db_.insert_PLAN_TARGET_SPEC(p, ts,true);
                
                 // Resolved targets are stored only for submitted, recursive plans whose frequency
                 // info does not use dynamic target resolution.
                 if (ts != null && planType.equals("S") && p.isRecursive() && !p.getFreqInfo().isTargetResolutionDynamic()) {
                     Vector targets = p.getTargets();        
                     db_.insert_PLAN_TARGET(p.getPlanID(), ts.getSpecsNum(), targets);
                 }


                 Hashtable vars = p.getVariables();
                 // TARGET_LIST is removed from the map so it is not stored, then put back after
                 // the insert, so the caller's map is unchanged when the insert succeeds.
                 String targetList = (String) vars.remove("TARGET_LIST");
                 db_.insert_VARIABLE(p.getPlanID(), vars);
                 if (targetList != null)
                     vars.put("TARGET_LIST", targetList);
                                  
                 // Now save activities
                 Enumeration e = p.getActivities();
                 while (e.hasMoreElements()) {
                     Activity a = (Activity) e.nextElement();
                     // Activity names are limited to 128 bytes and descriptions to 251, the same
                     // limits as for submitted plan names and plan descriptions.
                     a.setName( truncString(a.getName(), 128) );
                     a.setDescription( truncString(a.getDescription(), 251) );
                     db_.insert_ACTIVITY(a);
                   // targets saving section
                     if(a.getTargetsSpecs() != null) {
                         TargetsSpecs ts0 = a.getTargetsSpecs();
                         db_.insert_ACT_TARGET_SPEC(a, ts0);
                        // Same condition as for the plan-level targets; the activity's targets are
                        // computed against its plan.
                        if (ts0 != null && planType.equals("S") && p.isRecursive() && !p.getFreqInfo().isTargetResolutionDynamic()) {
                            Vector targets = a.getTargets(p);        
                            db_.insert_ACTIVITY_TARGET(a.getPlanID(), a.getActivityID(), ts0.getSpecsNum(), targets);
                    }
                }
                     TimeConstraints tc = a.getTimeConstraints();
                     if (tc != null) {
                         Vector ews = tc.getExecutionWindows();
                         // Stores one row per execution window, in vector order.
                         for (int i = 0; i < ews.size(); i++)
                             db_.insert_EXECUTION_WINDOW(a, (ExecutionWindow) ews.elementAt(i));
                     }
                     // Save activity parameters

                     Hashtable params = a.getParameters();
                     db_.insert_ACT_PARAMETER(a, params);
                 }
                 // The layout is saved in the same transaction as the plan, before the commit.
                 if (layout != null)
                     saveActivityLayout(layout);

                 // With commit false, the caller must commit; a failure still triggers the
                 // rollback below.
                 if (commit)
                     db_.commit();
             }
             catch (Throwable t) {
                 // Any failure rolls back all inserts and rethrows as a plain Exception with the
                 // original's toString text.
                 trace.printStackTrace(2, "Unable to save plan:", t);
                 db_.rollback();
                 throw new Exception(t.toString());
             }        
            trace.trace(4, "<<< savePlan");
     }

    public void savePlanNew(ActivityPlan p, String planType, PlanLayout layout, boolean commit) throws Exception {

        trace.trace(4, ">>> savePlan2");
        checkDbConnection();
        // Same truncation and delete-by-name steps as savePlan, but activity rows, execution
        // windows and parameters are collected as rows and written in one insert_rows call. Target
        // specs and targets are still inserted one at a time.
        int n_chars = (planType.equals("S") ? 128 : 100);
        p.setName( truncString(p.getName(), n_chars) );
        p.setDescription( truncString(p.getDescription(), 251) );

            try {
                // If there is an entry for this plan, delete it first...
                String planID = isPlanIntoRepository(p.getName() );
                if (planID != null)
                    db_.delete_ACTIVITY_PLAN(planID);
            }
            catch (Throwable t) {
                trace.trace(3, "Cannot delete plan; probably is doesn't exists");
            }
            try {
                p.setNew(false);
                p.setType(planType);
                db_.insert_ACTIVITY_PLAN(p);

                // Save targets
                TargetsSpecs  ts = p.getTargetsSpecs();
                if(p.getTargetsComputation() != null && p.getTargetsComputation().equals("a"))
                    db_.insert_PLAN_TARGET_SPEC(p, ts,false);
                else
                    db_.insert_PLAN_TARGET_SPEC(p, ts,true);

                if (ts != null && planType.equals("S") && p.isRecursive() && !p.getFreqInfo().isTargetResolutionDynamic()) {
                    Vector targets = p.getTargets();
                    db_.insert_PLAN_TARGET(p.getPlanID(), ts.getSpecsNum(), targets);
                }

                Hashtable vars = p.getVariables();
                // Unlike savePlan, TARGET_LIST is not removed first, so it is stored with the
                // other variables.
                db_.insert_VARIABLE(p.getPlanID(), vars);

                // Now save activities and targetSpec, execution window and Act_parameters

                DateFormat dbDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                // Window times are written in GMT with the pattern yyyy.MM.dd HH:mm:ss, whatever
                // the local zone is.
                dbDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

                // This is only the starting capacity; the Vector grows if a plan produces more
                // rows.
                Vector rowsV = new Vector(1000);
                val_row  row   = null;

                Enumeration e = p.getActivitiesTable().elements();
                while (e.hasMoreElements()) {
                    Activity a = (Activity) e.nextElement();

                    // The row has eight fixed fields, plus a CONDITION field only when the
                    // activity has a condition, so the declared size matches the add_field calls.
                    // Names and descriptions are not truncated here.
                    int fields_len = 8;
                    String cond = a.getCondition();
                    if (cond != null) fields_len++;
                    row = RIM_Session.create_row("ACTIVITY", fields_len);
                    RIM_Session.add_field(row, "PLAN_ID", a.getPlanID());
                    RIM_Session.add_field(row, "ACTIVITY_ID", a.getActivityID());
                    RIM_Session.add_field(row, "NAME", a.getName());
                    RIM_Session.add_field(row, "DESCRIPTION", a.getDescription());
                    RIM_Session.add_field(row, "SPEC_COMP", a.getTargetsComputation());
                    RIM_Session.add_field(row, "APPLICATION_TYPE", a.getApplicationID());
                    RIM_Session.add_field(row, "OPERATION_TYPE", a.getOperationID());
                    RIM_Session.add_field(row, "TGT_RESOURCE_TYPE", a.getTargetResourceType());
                    if (cond != null)
                       RIM_Session.add_field(row, "CONDITION", a.getCondition());
                    rowsV.add(row);

                    // targets saving section
                    if(a.getTargetsSpecs() != null) {
                        TargetsSpecs ts0 = a.getTargetsSpecs();
                        // Target specs go straight to the database, before the batched activity
                        // rows are written at the end.
                        db_.insert_ACT_TARGET_SPEC(a, ts0);
                        if (ts0 != null && planType.equals("S") && p.isRecursive() && !p.getFreqInfo().isTargetResolutionDynamic()) {
                           Vector targets = a.getTargets(p);
                           db_.insert_ACTIVITY_TARGET(a.getPlanID(), a.getActivityID(), ts0.getSpecsNum(), targets);
                        }
                    }
                    TimeConstraints tc = a.getTimeConstraints();
                    if (tc != null) {
                        Vector ews = tc.getExecutionWindows();

                        for (Enumeration en = ews.elements() ; en.hasMoreElements() ; ) {
                            ExecutionWindow ew = (ExecutionWindow)en.nextElement();

                            row = RIM_Session.create_row("EXECUTION_WINDOW", 4);
                            RIM_Session.add_field(row, "PLAN_ID", a.getPlanID());
                            RIM_Session.add_field(row, "ACTIVITY_ID", a.getActivityID());
                            // Start and end dates go through the GMT formatter and are added as
                            // date fields, not plain text.
                            RIM_Session.add_date_field(row, "START_TIME", dbDateFormat.format(ew.getStartDate()));
                            RIM_Session.add_date_field(row, "END_TIME", dbDateFormat.format(ew.getEndDate()));
                            rowsV.add(row);
                        }
                    }

                    // Save activity parameters
                    Hashtable params = a.getParameters();

                    for (Enumeration en2 = params.keys() ; en2.hasMoreElements() ;) {
                        String pName = (String)en2.nextElement();
                        // Each parameter value must be a String, because the cast runs for every
                        // entry.
                        String pData = (String)params.get(pName);
                        row = RIM_Session.create_row("ACT_PARAMETER", 4);
                        RIM_Session.add_field(row, "PLAN_ID", a.getPlanID());
                        RIM_Session.add_field(row, "ACTIVITY_ID", a.getActivityID());
                        RIM_Session.add_field(row, "PARAMETER_NAME", pName);
                        RIM_Session.add_field(row, "PARAMETER_DATA", pData);
                        rowsV.add(row);
                    }

                }

                // The activity, window and parameter rows are all written in this single call.
                db_.insert_rows(rowsV);
                rowsV = null;


                // The layout and the commit follow the batch, so a failure in either rolls back
                // the rows as well.
                if (layout != null)
                    saveActivityLayout(layout);

                if (commit)
                    db_.commit();
            }
            catch (Throwable t) {
                trace.printStackTrace(2, "Unable to save plan:", t);
                db_.rollback();
                throw new Exception(t.toString());
            }
        trace.trace(4, "<<< savePlan");
    }

    protected void saveActivityLayout(PlanLayout layout) throws Exception {
            trace.trace(4, ">>> saveActivityLayout");
            // Keys must be Integer activity IDs and values Position objects. Each entry becomes
            // one row for the layout's plan and user, and nothing is committed here.
            Hashtable layoutInfo = layout.getLayout();
            Enumeration en = layoutInfo.keys();
            while (en.hasMoreElements()) {
               Object key = en.nextElement();
               Position pos = (Position) layoutInfo.get(key);
                 Integer i = (Integer) key;
               db_.insert_ACT_LAYOUT(layout.getPlanID(), i, layout.getUser(), pos);
            }
           trace.trace(4, "<<< saveActivityLayout");

    }
    public static boolean renamePlan(String newName, ActivityPlan p)
           throws Exception {
           // Delegates to the plan's own rename; nothing is written to the database.
           return p.rename(newName);
    }

      /**Does nothing.
       */
    public static void resolveAllTargets(ActivityPlan p) {
    }

    public void updatePlan(String oldName, ActivityPlan plan, String planType) throws Exception {
          checkDbConnection();
          try {
              // The ID only tests whether the old name exists; it is not passed to
              // updateActivityPlan.
              String planID = isPlanIntoRepository(oldName);
              if (planID == null)
                  return;
              // Errors from the update are traced, rolled back and rethrown, so the commit does
              // not run. A missing old name returns silently.
              try {
                  db_.updateActivityPlan(plan, planType);
              }
              catch (Exception e) {
                  trace.trace(5, "Error occurred updating the plan: " + planType + " - " + e.toString());
                  throw e;
              }
              db_.commit();
          }
          catch (Exception e) {
              // Also catches the rethrow from the inner block, so every update failure ends in a
              // rollback.
              db_.rollback();
              throw e;
          }
      }
     /**
      * A null activity reads the plan-level specs; otherwise the activity's own specs are read.
      * incl_or_excl chooses include or exclude rows. All spec rows are read into parallel vectors
      * before any SingleTargetsSpec is built. The method returns null when there are no rows.
      */
     private Vector loadTargetsSpecs(String planId, Activity a, char incl_or_excl, int targetOffsetCorrection) throws Exception {

         ResultSet tspcs = null;
         ResultSet tsrc = null;
         ResultSet tSpecStr = null;
         Vector rsVect = null;
         Vector specType= null;
         Vector specString = null;
         Vector specNum = null;

        // load targetsspec string
         if (a == null)
             tspcs = db_.getPlanTargetSpec(planId, incl_or_excl);
         else
             tspcs = db_.getActivityTargetsSpec(planId, a.getActivityID(), incl_or_excl);

         rsVect = new Vector();
         specType = new Vector();
         specString = new Vector();
         specNum = new Vector();

         // for each spec read target
         while (tspcs.next()) {
          String sType = DBInterface.getSpecType(tspcs);
          String sString = DBInterface.getSpecString(tspcs);
          int sNum = DBInterface.getSpecNum(tspcs);

          char ch  = sType.charAt(0);
          // Only spec types starting with 'T' or 'O' get a target result set; for other types
          // makeTargetSpecs receives null.
          if('T' == ch || 'O' == ch) {
            if (a == null) 
                 tsrc = db_.queryPlanTarget(planId, sNum);
            else            
                 tsrc = db_.queryActivityTarget(a, sNum);
          }else tsrc = null;        
            rsVect.addElement(tsrc);
            specType.addElement(sType);
            specString.addElement(sString);
            specNum.addElement(new Integer(sNum));
       }

       Vector targetsSpec = null;
       for (int i=0; i<rsVect.size(); i++) {

           if(targetsSpec == null)
              targetsSpec = new Vector(32);

          String sType = (String)specType.elementAt(i);
          String sString = (String)specString.elementAt(i);
          int sNum = ((Integer)specNum.elementAt(i)).intValue();
          SingleTargetsSpec singleTS = DBInterface.makeTargetSpecs(sType, sString, (ResultSet)rsVect.elementAt(i));
          // Each spec goes to index sNum minus the offset, so rows must arrive with contiguous
          // numbers starting at the offset. For example, an offset of 2 with exclude numbers 2 and
          // 3 gives positions 0 and 1; a gap makes insertElementAt throw.
          targetsSpec.insertElementAt(singleTS, sNum - targetOffsetCorrection);
       }

       if (targetsSpec != null)
              trace.trace(3, "read " + targetsSpec.size() + " targets Specs for plan"); 
       return(targetsSpec);
     }
     /**
      * Field initializers run before any constructor body, so trace is ready for every method; it
      * is named after the runtime class.
      */
     private Trace trace  = new Trace(getClass().getName());

}
