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
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.Vector;

/**
 * This class is responsible for saving, loading and manipulating activity plans
 */
public class PlanManager
{

    private Factory     factory_;
    private DBInterface db_;
    private Frame       frame_;

    public static final String bin_copyright = 
    "\n\nLicensed Materials - Property of Acme Systems \n" + 
    "5698-SWD \n(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +    
    "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
        
    /**
     * Construct this object.
     * @param db the database interface
     */
    public PlanManager(DBInterface db)
    {
        db_ = db;
        factory_ = new Factory();
        this.frame_ = null;
    }
        
    /**
     * Construct this object.
     * @param db the database interface
     * @param fc the factory
     */
    public PlanManager(DBInterface db, Factory fc)
    {
        db_ = db;
        factory_ = fc;
        this.frame_ = null;
    }
    
    /**
     * Construct this object.
     * @param db the database interface
     * @param f the frame to be used in case of DB connection error to ask if a reconnection must be attempted
     */
    public PlanManager(DBInterface db, Frame f)
    {
        // Reuses the one-argument constructor so the default Factory is built, then sets the frame
        // used to confirm reconnection.
        this(db);
        this.frame_ = f;
    }  
    
    /**
     * Construct this object.
     * @param db the database interface
     * @param fc the factory
     * @param f the frame to be used in case of DB connection error to ask if a reconnection must be attempted
     */
    public PlanManager(DBInterface db, Factory fc, Frame f)
    {
        this(db, fc);
        this.frame_ = f;
    }
    
    /**
     * Locks the plan so that concurrent updates are prevented.<br>
     * This method asumes a connection with the DB has been already established.<br>
     * 
     * @param plan Plan to be locked
     * 
     * @exception Exception error saving locking info into DB 
     */
    public void lockPlan(ActivityPlan plan)
    throws Exception
    {
        // The user and host come from the TMEUser and apm.hostname system properties and are null
        // if those are unset. The lock is committed right away so other sessions see it.
        db_.insert_PLAN_LOCKS(plan.getPlanID(), plan.getName(), System.getProperty("TMEUser"),
                              System.getProperty("apm.hostname"), new java.util.Date());
        db_.commit();
    }
        
    /**
     * Locks the plan so that concurrent updates are prevented.
     * 
     * @param plan Plan to be locked
     * @param user Plan's user that is requesting the lock
     * @param mn Plan's managed node
     * 
     * @exception Exception error saving locking info into DB 
     */
    public void lockPlan(ActivityPlan plan, String user, String mn)
    throws Exception
    {
        // Commits at once, like the other lockPlan.
        db_.insert_PLAN_LOCKS(plan.getPlanID(), plan.getName(), user, mn, new java.util.Date());
        db_.commit();
    }
    
    /**
     * Unlocks the plan.<br>
     * This method asumes a connection with the DB has been already established.<br>
     * 
     * @param id Plan's id to be unlocked
     * 
     * @exception Exception error accessing the DB to unlock the plan
     */
    public void unlockPlan(String id)
    throws Exception
    {
        db_.delete_PLAN_LOCKS(id);
        db_.commit();
    }
    
    /**
     * Verifies whether a plan has been already locked for update.<br>
     * This method asumes a connection with the DB has been already established.<br>
     *
     * @param id Plan's id to be checked
     * @return a LockInfo object in case of the plan has been already locked; null otherwise.
     * @exception Exception error verifying 
     */
    public LockInfo isPlanLocked(String id)
    throws Exception
    {
        ResultSet rs = db_.queryPlanLocks(id);
        // Only the first lock row is reported. Any further rows for the same ID are ignored.
        if (rs.next())
        {
            return new LockInfo(DBInterface.getPlanID(rs), DBInterface.getUser(rs), DBInterface.getManagedNode(rs),
                                DBInterface.getLockDate(rs));       
        }
        return null;
    }      
    
    /**
     * Loads the existing plugins from the database.<br>
     * This method asumes a connection with the DB has been already established.<br>
     * 
     * @return a vector of PluginInfo objects.
     * @exception Exception - plugin info is not found in the DB
     */
    public Vector loadPlugins()
    throws Exception
    {
        return (Vector)loadPlugins(true);
    }
        
    /**
     * Loads the existing plugins from the database.
     * 
     * @return a hash table of PluginInfo object. The key is the plugin's type (APPL_TYPE).
     * @throws Exception - plugin info is not found in the DB
     */
    public Hashtable loadPluginMap()
    throws Exception
    {
        return (Hashtable)loadPlugins(false);
    }
        
    /**
     * Loads the existing plugins from the database.
     * 
     * @param makeVector true to return a vector of PluginInfo objects, false to return a hash table
     * @return a vector of PluginInfo objects, or a hash table of PluginInfo objects keyed by the plugin's type (APPL_TYPE).
     * @throws Exception - plugin info is not found in the DB
     */
    private Object loadPlugins(boolean makeVector)
    throws Exception
    {
        // Both the vector and the map are filled, and makeVector only picks which one is returned.
        Vector retv = new Vector();
        Hashtable rets = new Hashtable();
        // Load the plug-in info from the DB
        ResultSet rs = db_.queryPlugins();
        trace.trace(4, "Got plug-in info");
        while (rs.next())
        {  
            PluginInfo p = new PluginInfo();
            String v1 = DBInterface.getPackage(rs);
            if (v1 != null) p.setPackage(v1);
            v1 = DBInterface.getDescription(rs);
            if (v1 != null) p.setDescription(v1);
            v1 = DBInterface.getApplType(rs);
            if (v1 != null) p.setApplication(v1);
            v1 = DBInterface.getClasspath(rs);
            if (v1 != null) p.setClasspath(v1); 
            retv.addElement(p);               
            // Hashtable rejects null keys, so put throws NullPointerException if getApplication
            // returns null. When two rows share a type, the map keeps the later one while the
            // vector keeps both.
            rets.put(p.getApplication(), p);         
        }
        // Load the plug-in files info 
        rs = db_.queryPluginFileInfo();
        while(rs.next())
        {
            String fileName = DBInterface.getFileName(rs);
            String crc32 = DBInterface.getCrc32(rs);
            String type = DBInterface.getApplType(rs);
            // The stored CRC32 is text and must parse as a long, otherwise NumberFormatException
            // is thrown. Every file row's APPL_TYPE must match a plugin row read above, or the
            // lookup below yields null and throws NullPointerException.
            FileInfo fi = new FileInfo(fileName, Long.parseLong(crc32), 1);
            ((PluginInfo)rets.get(type)).addFileInfo(fi);                 
        }
        return makeVector? (Object)retv : (Object)rets;
    }

    	
    /**
     * Loads the existing plugins from the database.
     * 
     * @param makeVector true to return a vector of PluginStatusInfo objects, false to return a hash table
     * @return a vector of PluginStatusInfo objects, or a hash table of PluginStatusInfo objects keyed by the plugin's type (APPL_TYPE).
     * @throws Exception - plugin info is not found in the DB
     */
    public Object loadPlugins2(boolean makeVector)
    throws Exception
    {
        Vector retv = new Vector();
        Hashtable rets = new Hashtable();
        // Load the plug-in info from the DB
        ResultSet rs = db_.queryPlugins();
        trace.trace(4, "Got plug-in info");
        while (rs.next())
        {  
            PluginStatusInfo p = new PluginStatusInfo();
            String v1 = DBInterface.getPackage(rs);
            if (v1 != null) p.setPackage(v1);
            v1 = DBInterface.getDescription(rs);
            if (v1 != null) p.setDescription(v1);
            v1 = DBInterface.getApplType(rs);
            if (v1 != null) p.setPluginName(v1);
            v1 = DBInterface.getClasspath(rs);
            if (v1 != null) p.setClasspath(v1); 
            retv.addElement(p);               
            rets.put(p.getPluginName(), p);         
        }
        // Load the plug-in files info 
        rs = db_.queryPluginFileInfo();
        while(rs.next())
        {
            String fileName = DBInterface.getFileName(rs);
            // Same rules as in loadPlugins: the CRC text must parse as a long, and each file's
            // type must match a plugin read in the first loop.
            String crc32 = DBInterface.getCrc32(rs);
            String type = DBInterface.getApplType(rs);
            ((PluginStatusInfo)rets.get(type)).addFile(fileName, Long.parseLong(crc32), 1);                 
        }
        return makeVector? (Object)retv : (Object)rets;
    }

    /** 
     * Registers a plugin in the DB.
     * 
     * @param type the plugin's type, i.e. the APPL_TYPE.
     * @param package_ is the plugin package
     * @param description is a description of the plugin
     * @param partialClasspath is the partial classpath at plug-in's backup node (it's not a fully qualified name, ie, only the classpath 
     *        tail is present)
     * @param operations a vector of Operation objects (describing the operations supported by the plugin)
     * 
     * @exception Exception is thrown when error occurs during SQL operations 
     */
    public void registerPlugin(String type, String package_, String description, String partialClasspath, Vector operations)
    throws Exception
    {
        db_.insert_APPL_OPERATION(type, package_, description, partialClasspath, operations);
        db_.commit(); 
    }
    
    /** 
     * Unregisters a plugin from the DB
     * 
     * @param  type is the plugin type, i.e. the APPL_TYPE.
     * @exception Exception is thrown when error occurs during SQL operations 
     */
    public void unregisterPlugin(String type)
    throws Exception
    {
        db_.delete_APPL_OPERATION(type);
        db_.commit();
    }
    
    /** 
     * Updates a plugin in the DB
     * 
     * @param type is the plugin type, i.e. the APPL_TYPE.
     * @param package_ is the plugin package
     * @param description is a description of the plugin
     * @param partialClasspath is the partial classpath at plug-in's backup node (it's not a fully qualified name, ie, only the classpath 
     *        tail is present)
     * @param operations is a vector of Operation objects (describing the operations supported by the plugin)
     * 
     * @exception Exception is thrown when error occurs during SQL operations 
     */
    public void updatePlugin(String type, String package_, String description, String partialClasspath, Vector operations)
    throws Exception
    {
        db_.update_APPL_OPERATION(type, description, package_,  partialClasspath, operations);
        db_.commit();
    }
 
    /**
     * Construct a new activity.
     * @param factory an activity factory
     * @returns an activity
     */
    public Activity makeActivity(Factory factory) 
    { 
        return factory.createActivity();    
    }
    
    /**
     * Construct a new activity.
     * @returns an activity
     */
    public Activity makeActivity() 
    { 
        return factory_.createActivity();    
    }
    
    /**
     * Construct a new plan.
     * @param factory an activity plan factory
     * @returns an activity plan
     */
    public ActivityPlan makePlan(Factory factory)
    {
        return factory.createActivityPlan();  
    }
    
    /**
     * Construct a new plan.
     * @returns an activity plan
     */
    public ActivityPlan makePlan()
    {
        return factory_.createActivityPlan(); 
    }
    
    /**
     * Loads an activity plan from the Activity Plan repository.<br>
     * This method asumes a connection with the TDW database has been alrady established.<br><br>
     * 
     * In case that one of the plan's activities refers to a non existing plugin in the TDW database, 
     * the methods raises an exception. To skip this check, just provide a null value as parameter 'plugins'. 
     *  
     * @param name plan's name
     * @param plugins Hash table containing plugins information
     * @return a plan object or null when the requested plan is not found.
     * @exception Exception if an error occurs during the load operation of the plan from the DB
     */
    public ActivityPlan loadPlanAndCheckPlugin(String name, Hashtable plugins)
    throws Exception
    {
        // Loads the plan, its variables, parameters, windows and activities within one
        // transaction. When plugins is non-null, every activity's application ID must be a key in
        // it. Otherwise loading stops with APMInvalidPluginException, which the catch below wraps
        // into a plain Exception.
        trace.trace(4, ">>> loadPlanAndCheckPlugin");
        ActivityPlan retv = null;
        ResultSet rset = null;
        checkDbConnection();
        try
        {
            trace.trace(4, "look for plan " + name);
            rset = db_.getPlan(name);
            if (!rset.next())
            {
                // An unknown plan name returns null straight from inside the try. It skips the
                // commit and the closing trace.
                return null;
            }
            // We have a valid activity plan to import
            trace.trace(4, "Make plan");
            retv = DBInterface.makePlan(rset, factory_);
            int plantrt = DBInterface.getResourceType(rset);
            trace.trace(4,"Plan built");
            // Load plan targets spec
            Vector planTargetsSpecs = loadTargetsSpecs(name, null, 'i', 0);
            // Plan-wide target specs take precedence. When they exist, activity-level specs are
            // never loaded, even if some are stored.
            if (planTargetsSpecs != null) 
            {
                // Now fill the plan-wide target spec for this plan
                Vector inclSpecs = planTargetsSpecs;
                Vector exclSpecs = loadTargetsSpecs(name, null, 'e', planTargetsSpecs.size());
                retv.setTargetsSpecs(new TargetsSpecs(inclSpecs, exclSpecs));
                retv.setTargetResourceType(plantrt);
            }
                
            // Load variables
            Hashtable vars = db_.getVariables(name);                
            retv.setVariables(vars);
            // get parameters info
            Hashtable params = db_.getActivitiesParameters(name); 
            // get window info
            Hashtable win = db_.queryExecutionWindows(name);
            // Now get the activities
            rset = db_.getActivities(name);
            trace.trace(4, "Got activities");
            while (rset.next())
            {
                Activity act = DBInterface.makeActivity(rset, factory_);
                if (plugins != null)
                {
                    Object pi = plugins.get(act.getApplicationID());
                    // validate plugin id
                    if (pi == null) 
                    {
                        throw new APMInvalidPluginException(act.getApplicationID());
                    }
                }
                int actrt = DBInterface.getResourceType(rset);
                trace.trace(4,"Built activity");
                // Get the time window info 
                TimeConstraints tc = (TimeConstraints)win.get(Integer.toString(act.getActivityID()));
                if (tc != null)
                {
                    act.setTimeConstraints(tc);
                }
                trace.trace(4,"Added time constraints");
                // Now get the activity-specific target specs
                if (planTargetsSpecs == null)
                {
                    // ... but only when no plan-wide target specs was specified
                    Vector actTargetsSpecsParams = loadTargetsSpecs(name, act, 'i', 0);   
                    if (actTargetsSpecsParams != null)
                    {
                        Vector inclSpecs = actTargetsSpecsParams;
                        Vector exclSpecs = loadTargetsSpecs(name, act, 'e', actTargetsSpecsParams.size());
                        act.setTargetsSpecs(new TargetsSpecs(inclSpecs, exclSpecs));
                        act.setTargetResourceType(actrt);
                    }
                }
                
                // To sort out parameters values for that activity
                String key = Integer.toString(act.getActivityID());
                // A missing parameter entry gives null, and that null is passed on to
                // reworkActivityParameters unchanged.
                Hashtable ht = (Hashtable)params.get(key);
                Hashtable ht2 = DBInterface.reworkActivityParameters(ht);

                act.setParameters(ht2);                

                retv.addActivity(act);
                trace.trace(4, "Added Activity to plan");
            }
            db_.commit(); // As a read-only operation, it should not be needed
            trace.trace(4, "Plan successfully loaded");
        }
        catch (Throwable th)
        {
            // We got an exception
            trace.printStackTrace(2, "Exception during load", th);
            // Every failure, including an invalid plugin or a runtime error, is rolled back and
            // rethrown as a plain Exception with only the toString text. Callers cannot catch
            // APMInvalidPluginException by type.
            db_.rollback(); // To rollback anything, even if it shouldn't be needed
            throw new Exception(th.toString());
        }            
        trace.trace(4, "<<< loadPlanAndCheckPlugin");
        return retv;
    }

    /**
     * Loads an activity plan from the Activity Plan repository. The method just calls loadPlanAndCheckPlugin()
     * with a null value for the plugins hashtable.
     * 
     * @param name plan's name
     * @return a plan object or null when the requested plan is not found.
     * @exception Exception if an error occurs during the load operation of the plan from the DB
     */
    public ActivityPlan loadPlan(String name)
    throws Exception 
    {    
    	return loadPlanAndCheckPlugin(name, null);
    }
            
    /**
     * Assembles a plan from maps that were already loaded. Variables and activities are keyed by
     * plan ID. Windows and parameters are keyed by plan ID, a space and the activity ID, for
     * example "P1 3". Target specs are still read from the DB here, so a connection is needed even
     * though none is checked.
     */
    public ActivityPlan buildPlan(ActivityPlan plan, Hashtable variables, Hashtable activities, Hashtable parameters, Hashtable windows)
    throws Exception
    {
        trace.trace(4, ">>> buildPlan");

        String planID = plan.getPlanID();
        try
        {    
            // Load plan targets spec
            int plantrt = plan.getTargetResourceType();
            Vector planTargetsSpecs = loadTargetsSpecs(planID, null, 'i', 0);
            if (planTargetsSpecs != null) 
            {
                Vector inclSpecs = planTargetsSpecs;
                Vector exclSpecs = loadTargetsSpecs(planID, null, 'e', planTargetsSpecs.size());
                plan.setTargetsSpecs(new TargetsSpecs(inclSpecs, exclSpecs));
                plan.setTargetResourceType(plantrt);
            }            
            // Set variables
            plan.setVariables((Hashtable)variables.get(planID));
            // Now get the activities for this plan
            Vector activitiesV = (Vector)activities.get(planID);
            // activities must hold a vector for this plan ID. A missing entry throws
            // NullPointerException, which is wrapped into a plain Exception below.
            Enumeration acts = activitiesV.elements();
            while (acts.hasMoreElements())
            {
                trace.trace(4, "Adding activity START");
                Activity act = (Activity)acts.nextElement();
                
                int actrt = act.getTargetResourceType();
                
                trace.trace(4, "Setting time constraints");
                // Get the time window info for this activity and set time constraints
                TimeConstraints tc = new TimeConstraints();
                boolean nullWindow = true;
                // The key is the plan ID, one space and the activity ID. It must be built exactly
                // like this on the side that fills the windows map.
                Vector windowsVector = (Vector)windows.get(planID + " " +
                                                           act.getActivityID());
                if (windowsVector != null)
                {
                    Enumeration eun = windowsVector.elements();
                    ExecutionWindow ew = null;
                    while (eun.hasMoreElements())
                    {
                        nullWindow = false;
                        ew = (ExecutionWindow)eun.nextElement();
                        tc.addWindow(ew);
                    }
                    // Time constraints are only set when at least one window was found. An empty
                    // vector leaves the activity as it was.
                    if (!nullWindow)
                    {
                        act.setTimeConstraints(tc);
                    }
                }

                trace.trace(4, "Added time constraints");
                
                if (planTargetsSpecs == null)
                {
                    Vector actTargetsSpecsParams = loadTargetsSpecs(planID, act, 'i', 0);
                    if (actTargetsSpecsParams != null)
                    {
                        Vector inclSpecs = actTargetsSpecsParams;
                        Vector exclSpecs = loadTargetsSpecs(planID, act, 'e', actTargetsSpecsParams.size());
                        act.setTargetsSpecs(new TargetsSpecs(inclSpecs, exclSpecs));
                        act.setTargetResourceType(actrt);
                    }
                }
                trace.trace(4, "Adding activity parameters");
                // Parameters are replaced only when an entry exists. Otherwise the activity keeps
                // whatever parameters it already had.
                Hashtable paramsV = (Hashtable)parameters.get(planID + " " +
                                                                   act.getActivityID());
                
                if (paramsV != null)
                {
                    act.setParameters(paramsV);
                }
                                
                plan.addActivity(act);            
                trace.trace(4, "Adding activity END");
            }                          
        }
        catch (Throwable th)
        {
            trace.printStackTrace(2,"Exception ",th);
            throw new Exception(th.toString());
        }            
        trace.trace(4, "<<< buildPlan");

        return plan;       
    }
            
    /**
     * Exports a plan into a file.<br>
     * For this method the DB connection is not required.
     * 
     * @param file it is the file name in which the plan will be exported in XML format.
     * @param p the plan to be exported
     * @param permission it is the permission that must be used to create the XML file
     * @param apiClassesTable Hashtable having as key the type of application and as element a ISchedulableApplication class that
     *                        provides methods for the given application.
     *                        Can be null in case of a non TWAPI plan to export
     *      
     * @exception Exception thrown when errors occur during the plan's export
     */
    public void exportPlan(String file, ActivityPlan p, int permission, Hashtable apiClassesTable)
    throws Exception
    {                                           
        trace.trace(4, "Beginning to export plan");
        ActivityPlanExporter ape = new ActivityPlanExporter(apiClassesTable, permission);
        // The stream is closed once serialize has finished, whether or not it succeeded.
        FileOutputStream fos = new FileOutputStream(file);
        try
        {
            ape.serialize(fos, p);
        }
        finally
        {
            fos.close();
        }
    }
    
    /**
     * Exports a plan into a file.<br>
     * For this method the DB connection is not required.
     * 
     * @param wr it is the writer used to export the plan to a file.
     * @param p the plan to be exported
     * @param permission it is the permission that must be used to create the XML file
     * @param apiClassesTable Hashtable having as key the type of application and as element a ISchedulableApplication class that
     *                        provides methods for the given application.
     * 
     * @exception Exception thrown when errors occur during the plan's export
     */
    public void exportPlan(java.io.Writer wr, ActivityPlan p, int permission, Hashtable apiClassesTable)
    throws Exception
    {                                           
        trace.trace(4, "Beginning to export plan");
        ActivityPlanExporter ape = new ActivityPlanExporter(apiClassesTable, permission);
        ape.serialize(wr, p);
    }
        
    /**
     * Imports an activity plan from XML.<br>
     * For this method the DB connection is not required.
     * If the importing must be done as template, the model validation rules are applied.
     * 
     * @param inputStream An InputStream containing the plan to import
     * @param replace True when the plan replacing is allowed, false otherwise.
     * @param importAsTemplate true when the plan has to be imported as template and all the model validation rules to be applied, false otherwise.
     * @param importFlags are the importing flag which specify special requests
     * @param timeZoneId - time zone id to be used to import execution windows
     * @param apiClassesTable Hashtable having as key the type of application and as element a ISchedulableApplication class that
     *                        provides methods for the given application.
     *                        Can be null in case of a non TWAPI plan to export
     * @exception Exception if some error occurs 
     * 
     * @return the requested plan
     * 
     */
    public ActivityPlan importPlan (InputStream inputStream, boolean replace,
                                    boolean importAsTemplate, int importFlags,
                                    String timeZoneId, Hashtable apiClassesTable) 
    throws Exception
    {
    	return importPlan (inputStream, replace, importAsTemplate, importFlags,
                           timeZoneId, true, apiClassesTable);
    }
    
    /**
     * Imports an activity plan from XML.<br>
     * For this method the DB connection is not required.
     * If the importing must be done as template, the model validation rules are applied.
     * 
     * @param inputStream An InputStream containing the plan to import
     * @param replace True when the plan replacing is allowed, false otherwise.
     * @param importAsTemplate true when the plan has to be imported as template and all the model validation rules to be applied, false otherwise.
     * @param importFlags are the importing flag which specify special requests
     * @param timeZoneId - time zone id to be used to import execution windows
     * @param save true if function will completely save plan (e.g. activities, 
     *        parameters...) to DB, false otherwise
     * @param apiClassesTable Hashtable having as key the type of application and as element a ISchedulableApplication class that
     *                        provides methods for the given application.
     *                        Can be null in case of a non TWAPI plan to export
     * @exception Exception if some error occurs 
     * 
     * @return the requested plan
     * 
     */ 
    public ActivityPlan importPlan (InputStream inputStream, boolean replace,
                                    boolean importAsTemplate, int importFlags, 
                                    String timeZoneId, boolean save, Hashtable apiClassesTable) 
    throws Exception
    {    	

        // Parsing needs no DB. When save is true, checkAndSave afterwards does need a working
        // connection.
        ActivityPlan retv = null;
        trace.trace(4, "Parsing plan");
        // parse the macro plan description into a pa object
        retv = new ActivityPlanImporter(apiClassesTable, factory_, importFlags, timeZoneId).parse(inputStream);
        if (importAsTemplate)
        {
            trace.trace(4, "Validating plan");
        	
            // To validate if there is at least one valid target position both at plan or at activity level
            TargetsSpecs ts = retv.getTargetsSpecs();
            // plan-wide target specs
            boolean targetsAtPlanLevel = false;
            // Plan-level targets count only when at least one spec string is non-empty.
            if (ts != null)
            {
	            // check out if plan-wide targets is null
	            Vector v = ts.getInclTargetsSpecs();
	            int i = 0;
	            for (i = 0; i < v.size(); i++)
	            {
	            	if (((SingleTargetsSpec)v.elementAt(i)).getSpecString().length() > 0)
	            	{
	            		targetsAtPlanLevel = true;
	            		break;
	            	}
	            }
            }
            // targets into activities
            int targetsIntoActivityNum = 0;
            int activitiesNum = 0;
            String planID = retv.getPlanID();
            // foreach plan, get all activities
            Enumeration acts = retv.getActivities();
            while (acts.hasMoreElements())
            {
            	Activity act = (Activity)acts.nextElement();
                // to validate operations
                ISchedulableApplication cls = apiClassesTable == null ? null :
                    (ISchedulableApplication)apiClassesTable.get(act.getApplicationID());
                if (cls == null)
                {
                    throw new APMInvalidPluginException(act.getApplicationID());
                }
                cls.validateOperation(act.getOperationID(), act.getParameters());                            	
            	activitiesNum++;
            	TargetsSpecs ts2 = act.getTargetsSpecs();
            	if (ts2 != null)
            	{
		            // check out if activity targets is null
		            Vector v = ts2.getInclTargetsSpecs();
		            for (int k = 0; k < v.size(); k++)
		            {
		            	if (((SingleTargetsSpec)v.elementAt(k)).getSpecString().length() > 0)
		            	{
		            		targetsIntoActivityNum++;
		            		break;
		            	}
		            }
	            }
            }
            
            trace.trace(3, "targetsAtPlanLevel is " + targetsAtPlanLevel + " and targetsIntoActivity is " + targetsIntoActivityNum);
            // The targets rule: either the plan has targets and no activity does, or the plan has
            // none and every activity has at least one non-empty spec. For example, no plan-level
            // targets and 3 activities of which 2 have targets gives 3 != 2, and the import is
            // rejected.
            if ((targetsAtPlanLevel && targetsIntoActivityNum > 0) || 
            	(!targetsAtPlanLevel && activitiesNum != targetsIntoActivityNum) )
            {
				Object[] fmt = {retv.getName()};
				Logger.getInstance().log("AMN0087", fmt);            	
				throw new Exception(Logger.getInstance().getExMsg("NO_VALID_TARGETS_PLAN", fmt));
            }
			            
            // model template validation 
            (new ActivityPlanChecker(retv, null, apiClassesTable)).check();
        }
        // The plan is parsed and checked first, so a rejected template is never written to the DB.
        if (save)
        	checkAndSave (retv, importAsTemplate, replace);
        return retv;
    }
    
    /**
     * Check the status of the plan which is going to be saved to APM DB.
     * If the plan is locked or exists a plan with the same name 
     * and it was not select as <i>Replace</i>, an exception is thrown.
     * 
     * @param plan plan to be checked
     * @param importAsTemplate specifies whether the plan must be imported as template or not
     * @param replace specifies whether the plan will be saved overwriting the existing one
     */
    public void checkAndSave (ActivityPlan plan, boolean importAsTemplate, boolean replace)
    throws Exception
    {
        // The checks run in a fixed order. A locked plan of the same name is refused even when
        // replace is true. Only an unlocked one is deleted.
        trace.trace(4, ">>> checkAndSave");
        String exMsg = null;
        
        // control whether a plan with the same name is already locked
        BasePlanInfo bpi = this.GetPlanInfobyName(plan.getName());
        if (bpi != null && isPlanLocked(bpi.getPlanID()) != null)
		{
			Object[] fmt = {plan.getName()};
            exMsg = Logger.getInstance().getExMsg("PLAN_LOCKED", fmt);
            throw new Exception(exMsg); 
        }
        // control whether a plan with the same name already exists during an import
        else if (bpi != null && !replace)
        {
            Object[] fmt = {plan.getName()};
            exMsg = Logger.getInstance().getExMsg("CANNOT_IMPORT_PLAN_ALREADY_EXISTS", fmt);
            throw new Exception(exMsg);  
        }
        // delete previous plan with the same name if replace selected
        else if (bpi != null)
        {
    	    // The delete is left uncommitted, so a later failure in savePlan rolls it back together
    	    // with the new inserts.
    	    db_.delete_ACTIVITY_PLAN(bpi.getPlanID());        	
        }

        // save plan to APM DB
    	savePlan(plan, importAsTemplate ? "T" : "E", null, true);        
        
        trace.trace(4, "<<< checkAndSave");
        
    }
    
    /**
     * Imports an activity plan from XML.<br>
     * 
     * @param filePath It is the draft plan's file name that must be in xml format.
     * @param replace True when the plan replacing is allowed, false otherwise.
     * @param importAsTemplate true when the plan has to be imported as template and all the model validation rules to be applied, false otherwise.
     * @param importFlags are the importing flag which specify special requests
     * @param timeZoneId - time zone id to be used to import execution windows
     * @param apiClassesTable Hashtable having as key the type of application and as element a ISchedulableApplication class that
     *                        provides methods for the given application.
     *                        Can be null in case of a non TWAPI plan to export
     * 
     * @return the imported plan
     * 
     * @exception Exception if some error occurs
     */
    public ActivityPlan importPlan (String filePath, boolean replace,
                                    boolean importAsTemplate, int importFlags, 
                                    String timeZoneId, Hashtable apiClassesTable)
    throws Exception
    {
        // Delegates with save set to true, so the parsed plan is written to the DB.
        return importPlan(new FileInputStream(filePath), replace, importAsTemplate, 
                          importFlags, timeZoneId, apiClassesTable);    	
    }

    /**
     * Imports an activity plan from XML.<br>
     * For this method the DB connection is not required.
     * 
     * @param filePath It is the draft plan's file name that must be in xml format.
     * @param importFlags are the import flag which specify special requests
     * @param timeZoneId - time zone id to be used to import execution windows
     * @param apiClassesTable Hashtable having as key the type of application and as element a ISchedulableApplication class that
     *                        provides methods for the given application.
     *                        Can be null in case of a non TWAPI plan to export
     * 
     * @return the imported plan
     * 
     * @exception Exception if some error occurs during the plan importing
     */
    public ActivityPlan importPlan (String filePath, int importFlags, String timeZoneId, Hashtable apiClassesTable)
    throws Exception
    {
        ActivityPlan retv = null;
        // Only parses the file. Nothing is validated or saved.
        FileInputStream fis = new FileInputStream(filePath);
        trace.trace(4, "Parsing plan");
        // parse the macro plan description into a pa object
        retv = new ActivityPlanImporter(apiClassesTable, factory_, importFlags, timeZoneId).parse(fis);
        return retv;
    }
    
    /**
     * Save the activity plan in draft format.<br>
     * This method asumes a connection with the TDW database has been already established.<br>
     * In case of any problem, all the pending insert operations are rolled-back.
     * 
     * @param ap An activity plan to be persisted in the repository.
     * @param ai An activity plan interface to be persisted in the repository.
     * 
     * @exception Exception if some error occurs during the plan saving operation
     * 
     */
    public void savePlanAsDraft (ActivityPlan ap, PlanLayout ai)
    throws Exception
    {
        savePlan(ap, "E", ai, true);
    }
    
    /**
     * Save the activity plan in template format.<br>
     * This method asumes a connection with the TDW database has been already established.<br>
     * In case of any problem, all the pending insert operations are rolled-back.
     * 
     * @param ap An activity plan to be persisted in the repository.
     * @param ai An activity plan interface to be persisted in the repository.
     * 
     * @exception Exception if some error occurs during the plan saving operation
     * 
     */
    public void savePlanAsTemplate (ActivityPlan ap, PlanLayout ai)
    throws Exception
    {
        savePlan(ap, "T", ai, true);
    }

    /**
     * Rolls back and rethrows on failure. It commits only after the delete succeeds.
     */
    public void deletePlan(String planID)
    throws Exception
    {
        trace.trace(4, ">>> deletePlan");

        checkDbConnection();
        try
        {
            //delete the plan
            db_.delete_ACTIVITY_PLAN(planID);
        }
        catch (Exception ce)
        {
            //rollback
            db_.rollback();
            throw ce;
        }
        db_.commit();
        trace.trace(4, "<<< deletePlan");
    }
    
    /**
     * List all the activity plans in repository (draft, template and running).<br>
     * This method asumes a connection with the TDW database has been already established.<br>
     * 
     * @return a ActivityPlansInfo object that contains all the plans information.
     * @param name the name of the Plan to return. If use null , all plans are returned
     * @exception Exception if a problem occurs during the plan listing
     */
    public Hashtable listPlans(String name) throws Exception
    {
        Hashtable retv = null;
        checkDbConnection();
        retv = db_.makePlanInfoVector(name);
        return retv;
    }
    
    /**
     * If a plan with a given name exists in the DB, retrieves the base information about the plan; null otherwise
     *  
     * @param name the name of the plan to check 
     * @exception Exception if a problem occurs during the plan listing
     * 
     */
    public BasePlanInfo GetPlanInfobyName(String name) throws Exception
    { 
        trace.trace(4, "Name of the plan is: " + name);
        BasePlanInfo retv = null;
        checkDbConnection();
        retv = db_.makeBasePlanInfo(name);

        return retv;   
    }
    
    /**
     * List all the activity plan in repository that match the requested type.<br>
     * This method asumes a connection with the TDW database has been already established.<br>
     * 
     * @param planType the type of Plan selected
     * @return a ActivityPlansInfo object that contains all the plans with a give type.<br> 
     * If you set 0 , you request all plans of any type.
     * @exception Exception if a problem occurs during the plan listing
     */
    public Hashtable listPlans(int planType) throws Exception
    {
        Hashtable retv = null;
        checkDbConnection();
        retv = db_.makePlanInfoVector(planType);
        return retv;
    }
    
    /** 
     * Checks if the plan identified by the given name is into the repository and returns its ID.
     * If the plan it's not in repository, returns null
     *  
     * @param plan_name is the plan name to be compared with the others into repository
     *
     * @return the ID of the plan
     *
     */
    public String isPlanIntoRepository(String plan_name)
    throws Exception
    { 
        ResultSet rset = null;

        rset = db_.queryActivityPlan(plan_name);
        if (rset.next())
            return DBInterface.getPlanID(rset);
        else
            return null;   
    }

    /**
     * Checks the connection with the DB.
     * In case of error, asks the user if a reconnection must be attempted.
     * 
     * @exception Exception if a problem occurs when attempting the reconnection 
     */
    public void checkDbConnection() throws Exception
    {
        // Without a frame, reconnection is tried silently. With a frame, the user is asked first,
        // and declining rethrows the original connection error. Errors from reconnect itself
        // propagate unchanged.
        try
        {
            db_.checkConnection();   
        } 
        catch(Exception ce)
        {
            if (frame_ == null)
            {
                db_.reconnect();
            }
            else
            {
                // Connection is no more established; ask the user whether a reconnection must be tried
                String msg = Logger.getInstance().getExMsg("NO_DB_CONNECTION_TRY_TO_RESTORE");
                boolean confirm = Tool.showConfirmMessage(frame_, msg);    
                                              
                if (confirm)
                {
                    db_.reconnect();
                }
                else
                {
                    throw ce;
                }
            }
        }          
    }

    /**
     * Loads the activity layout for the plan id/user pair
     * 
     * @param planID The plan id
     * @param user The plan's owner
     * 
     * @return the layout info
     */
    public PlanLayout loadPlanLayout (String planID, String user)
    throws Exception
    {
        checkDbConnection();
        PlanLayout retv = new PlanLayout(planID, user);
        retv.setLayout(db_.getActivityLayout(planID, user));
        return retv;
    }
    /** 
     * Gets the ID of the plan template with the given name.
     *  
     * @param planName is the plan name to be compared with the others into repository
     *
     * @return the ID of the plan
     *
     */
   
    public String getPlanIDofTemplate(String planName)
    throws Exception
    { 
        trace.trace(5, " method getPlanIDofTemplate, selecting the planId of plan template with name " + planName);
        ResultSet rset = db_.queryPlanTemplate(planName);
        String planID = null;
        if (rset.next())
        {
            planID = DBInterface.getPlanID(rset);
        }
        return planID;         
    }
    
    /**
     * Gets the ID of the plan template draft with the given name.
     *  
     * @param planName is the plan name to be compared with the others into repository
     *
     * @return the ID of the plan
     * 
     */
    public String getPlanIDofTemplateDraft(String planName)
    throws Exception
    { 
        trace.trace(5, " method getPlanIDofTemplateDraft, selecting the planId of plan template with name " + planName);
        ResultSet rset = db_.queryPlanTemplateDraft(planName);
        String planID = null;
        if (rset.next())
        {
            planID = DBInterface.getPlanID(rset);
        }
        return planID;         
    }
   
    /** 
     * Checks whether a plan with the name provided exists into the DB or not.
     *  
     * @param planName plan name to chek
     *
     * @return true if already exists a plan with the name given, false otherwise.
     */
   
    public boolean planExists(String planName)
    throws Exception
    {     
        ResultSet rset = null;

        rset = db_.queryPlanByName(planName);
        if (rset.next())
            return true;
        else
            return false;
    }
    
    /** 
     * Gets the IDs of the plan submitted with the given name.
     *  
     * @param planName is the plan name to be compared with the others into repository
     *
     * @return a Hashtable of IDs 
     *
     */
    
    public Hashtable getPlanIDofSubmitted(String planName)
    throws Exception
    { 
    	Hashtable res = new Hashtable();
   		trace.trace(5, " method getPlanIDofSubmitted, selecting the planId of plan submitted with name " + planName);  
   		ResultSet rset = db_.queryPlanNameSubmitted(planName);
   		while (rset.next()){
   			trace.trace(5,"***********in while");
   			// The ID is used as both key and value. Duplicate IDs collapse into one entry.
   			res.put(DBInterface.getPlanID(rset),DBInterface.getPlanID(rset));
   			trace.trace(5, "*************"+DBInterface.getPlanID(rset));
   		}
   		return res;
    }

	/**
	 * truncatestring turncates a string so that length in bytes is not greater than given parameter reqLength 
	 * 
	 * @param str string to be truncated
	 * @param reqLength max length in bytes to be truncated
	 * @return the truncated string
	 */
	private String truncString(String str, int reqLength)
	{
		// Cuts the string until its encoded length fits in reqLength bytes, using the platform
		// default charset of getBytes. Characters that encode to more than one byte count for more
		// than one. A null input is returned as null, and a string that already fits is returned
		// unchanged.
		int counter=0;
		if (str==null)
			return null;
		if (str.getBytes().length > reqLength)
		{		
			// The search starts one character short and drops one character per step. For example,
			// 102 ASCII characters with a limit of 100 are tested at 101 characters, then at 100,
			// and 100 characters are returned. With 60 two-byte characters and a limit of 100
			// bytes, 50 characters are kept.
			counter=str.length()-1;
			while(str.substring(0,counter).getBytes().length> reqLength)
			{
				counter--;		 			
			}	 		
			return str.substring(0,counter);	
		} else
			return str;	
	}
    
    /**
     * Save all related data of the plan in the respository.<br>
     * This method asumes a connection with the TDW database has been already established.
     * 
     * @param plan An activity plan to be persisted in the repository
     * @param type the plan type to be stored
     * @param layout the layout info to be persisted, can be null
     * @param commit  A boolean value that indicates whether it must be committed or not
     * @exception Exception
     * 
     */
    public void savePlan(ActivityPlan plan, String type, PlanLayout layout, boolean commit) 
    throws Exception
    {
        trace.trace(4,">>> savePlan");

        // Get a db connection
        checkDbConnection();

		// Plan names are capped at 100 bytes, or at 128 bytes for type "S". Descriptions are
		// capped at 251 bytes. The truncated values are written back into the plan object, so the
		// caller sees them too.
		int maxRefLen=100; // maximum length in bytes 
			
		// if plan is submitted maxlength could be 128
		if (type.equals("S"))
			maxRefLen=128;

		// Truncation happens before the lookup below. The existing plan is therefore searched for
		// by the stored, truncated name rather than by the name the caller passed in.
		plan.setName(truncString(plan.getName(),maxRefLen)); 
		plan.setDescription(truncString(plan.getDescription(),251));
		
        try
        {
            // Delete the existing plan, if any
            try
            {
	            String existingPlanID = isPlanIntoRepository(plan.getName());
	            if (existingPlanID != null)
	            {
	                db_.delete_ACTIVITY_PLAN(existingPlanID);
	            }
        	}
        	catch (Throwable th)
        	{
        		// Failures while looking up or deleting an existing plan are only traced. The
        		// insert goes ahead, and any clash is left for the insert itself to report.
        		trace.trace(3,"Cannot delete plan; probably is doesn't exists");
        	}		
            // The plan is marked as not new and stamped with its type before insert_ACTIVITY_PLAN,
            // so the stored row carries the type passed in here.
            plan.setNew(false);
            plan.setType(type);	
            db_.insert_ACTIVITY_PLAN(plan);
            
            // Save plan target spec(s)
            
            TargetsSpecs targetsSpecs = plan.getTargetsSpecs();        
            // Only a targets-computation value of exactly "a" selects the false flag. A null or
            // any other value takes the true branch.
            if ((plan.getTargetsComputation() != null) && plan.getTargetsComputation().equals("a"))  
            {
                db_.insert_PLAN_TARGET_SPEC(plan, targetsSpecs, false);
            } else
            {
                db_.insert_PLAN_TARGET_SPEC(plan, targetsSpecs, true);
            }
            
            // Add targets for this plan 
	        if (targetsSpecs != null)
	        {
	            boolean isRecursive = (plan.isRecursive());
	             // completing the model with the targets
	            if (type.equals("S") && isRecursive && !plan.getFreqInfo().isTargetResolutionDynamic())
	            {
	            	Vector targets = plan.getTargets();
	            	db_.insert_PLAN_TARGET(plan.getPlanID(), targetsSpecs.getSpecsNum(), targets);
	            }
	        }  
	        // Add plan's variables
            db_.insert_VARIABLE(plan.getPlanID(), plan.getVariables());
            // Add plan's activities
            Enumeration acts = plan.getActivities();
            while (acts.hasMoreElements())
            {
                Activity act = (Activity)acts.nextElement();
                // Activity names are capped at 128 bytes and descriptions at 251 bytes. The
                // truncated values replace the ones in the activity.
                act.setName(truncString(act.getName(),128));
                act.setDescription(truncString(act.getDescription(),251));
                db_.insert_ACTIVITY(act);
                // Add target spec(s) for this activity
                if (act.getTargetsSpecs() != null)
                {
                    // Save activity target spec(s)
                    TargetsSpecs specs= act.getTargetsSpecs();
                    db_.insert_ACT_TARGET_SPEC(act, specs);
                    if (specs!=null)
                    {
                        boolean isRecursive = (plan.isRecursive());
                    	if (type.equals("S") && isRecursive && !plan.getFreqInfo().isTargetResolutionDynamic())
                    	{
			            	Vector targets = act.getTargets(plan);
	                    	db_.insert_ACTIVITY_TARGET(act.getPlanID(), act.getActivityID(), specs.getSpecsNum(), targets);
                    	}
                    }
                }
                // Get time window info for this activity
                TimeConstraints tc = act.getTimeConstraints();
                if (tc != null)
                {
                    Vector windows = tc.getExecutionWindows();
                    ExecutionWindow win = null;
                    // Save each execution window for this activity
                    for (int i = 0; i < windows.size(); i++)
                    {
                        win = (ExecutionWindow)windows.elementAt(i);
                        db_.insert_EXECUTION_WINDOW(act, win);
                    }
                }
                // Get actual paramters for this activity
                Hashtable actParams = act.getParameters();
                // Save actual paramters for this activity
                db_.insert_ACT_PARAMETER(act, actParams);
            }

            if (layout != null) {
                // Save layout info
                saveActivityLayout(layout);
            }
            // When commit is false, all inserts stay pending in the current transaction, and the
            // caller must commit or roll back. A failure still rolls back here either way.
            if (commit)
            {
                db_.commit();
            }                   
        }
        catch (Throwable th)
        {
            // We got an exception
            trace.printStackTrace(2, "Unable to save plan:", th);
            db_.rollback();
            // Any Throwable, including runtime errors, is turned into a plain Exception carrying
            // only its toString text. The original type and stack trace are logged above and not
            // passed on.
            throw new Exception(th.toString());               
        } 
        trace.trace(4, "<<< savePlan");

    }
    
    
    
 /**
  * Same steps as savePlan. The difference is that ACTIVITY, EXECUTION_WINDOW and ACT_PARAMETER
  * rows are gathered into one vector and written with a single insert_rows call after the loop.
  * Activity target specs and targets are still inserted immediately inside the loop, so they reach
  * the DB before the activity rows they belong to.
  */
 public void savePlanNew(ActivityPlan plan, String type, PlanLayout layout, boolean commit) 
    throws Exception
    {
        trace.trace(4,">>> savePlan2");

        // Get a db connection
        checkDbConnection();
		int maxRefLen=100; // maximum length in bytes 
			
		// if plan is submitted maxlength could be 128
		if (type.equals("S"))
			maxRefLen=128;

		plan.setName(truncString(plan.getName(),maxRefLen)); 
		plan.setDescription(truncString(plan.getDescription(),251));
		
        try
        {
            // Delete the existing plan, if any
            try
            {
	            String existingPlanID = isPlanIntoRepository(plan.getName());
	            if (existingPlanID != null)
	            {
	                db_.delete_ACTIVITY_PLAN(existingPlanID);
	            }
        	}
        	catch (Throwable th)
        	{
        		trace.trace(3,"Cannot delete plan; probably is doesn't exists");
        	}		

            plan.setNew(false);
            plan.setType(type);	
            db_.insert_ACTIVITY_PLAN(plan);
            
            // Save plan target spec(s)
            
            TargetsSpecs targetsSpecs = plan.getTargetsSpecs();        
            if ((plan.getTargetsComputation() != null) && plan.getTargetsComputation().equals("a"))  
            {
                db_.insert_PLAN_TARGET_SPEC(plan, targetsSpecs, false);
            } else
            {
                db_.insert_PLAN_TARGET_SPEC(plan, targetsSpecs, true);
            }
            
            // Add targets for this plan 
	        if (targetsSpecs != null)
	        {
	            boolean isRecursive = (plan.isRecursive());
	             // completing the model with the targets
	            if (type.equals("S") && isRecursive && !plan.getFreqInfo().isTargetResolutionDynamic())
	            {
	            	Vector targets = plan.getTargets();
	            	db_.insert_PLAN_TARGET(plan.getPlanID(), targetsSpecs.getSpecsNum(), targets);
	            }
	        }  
	        // Add plan's variables
            db_.insert_VARIABLE(plan.getPlanID(), plan.getVariables());
            // Add plan's activities, execution windows and parameters as rows inserted in one batch
            
		  DateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
	 // Window start and end times are written as GMT text in "yyyy.MM.dd HH:mm:ss" form, whatever
	 // the JVM's default time zone is.
	 df.setTimeZone(TimeZone.getTimeZone("GMT"));
		// The initial capacity of 1000 is only a sizing hint. The vector grows if the plan
		// produces more rows.
		Vector vrows=new Vector(1000); 
        // Activities are read from getActivitiesTable, and a Hashtable enumeration gives no fixed
        // order, so rows are not in activity order.
        Enumeration e= plan.getActivitiesTable().elements();	
	    while (e.hasMoreElements()){
    		Activity act2 = (Activity)e.nextElement();
         // The ACTIVITY row has 8 fields, or 9 when the activity has a condition. The count passed
         // to create_row must match the number of add_field calls that follow.
         int length=8;
         String cond=act2.getCondition();
       	  if (cond!=null)
       	  	length++;
          // Unlike savePlan, names and descriptions of activities are not truncated in this path.
          val_row row = RIM_Session.create_row("ACTIVITY", length);
          
		  RIM_Session.add_field(row, "PLAN_ID", act2.getPlanID());
		  RIM_Session.add_field(row, "ACTIVITY_ID", act2.getActivityID());
		  RIM_Session.add_field(row, "NAME", act2.getName());
		  RIM_Session.add_field(row, "DESCRIPTION", act2.getDescription());
		  RIM_Session.add_field(row, "SPEC_COMP", act2.getTargetsComputation());
		  RIM_Session.add_field(row, "APPLICATION_TYPE", act2.getApplicationID());
		  RIM_Session.add_field(row, "OPERATION_TYPE", act2.getOperationID());
	 		RIM_Session.add_field(row, "TGT_RESOURCE_TYPE", act2.getTargetResourceType());
  		  if (cond!=null)
  		   RIM_Session.add_field(row, "CONDITION", act2.getCondition());     		
     		 
   		    vrows.add(row);
        	//save activity target spec
        	  if (act2.getTargetsSpecs()!= null)
              {
                   // Save activity target spec(s)
                   TargetsSpecs specs= act2.getTargetsSpecs();
                   db_.insert_ACT_TARGET_SPEC(act2, specs);
                   if (specs!=null )
                   {
                    boolean isRecursive = (plan.isRecursive());
                    if (type.equals("S") && isRecursive && !plan.getFreqInfo().isTargetResolutionDynamic())
                    {
			            Vector targets = act2.getTargets(plan);
	                	db_.insert_ACTIVITY_TARGET(act2.getPlanID(), act2.getActivityID(), specs.getSpecsNum(), targets);
                    }
                   }
              } 
		//save execution window
		
		  TimeConstraints tc = act2.getTimeConstraints();
    		  if (tc != null){
                     Enumeration enumTC = tc.getExecutionWindows().elements();
                     while (enumTC.hasMoreElements()){
                    	ExecutionWindow window = (ExecutionWindow)enumTC.nextElement();
                       
                        // Each execution window becomes one 4-field row: plan id, activity id,
                        // start time and end time.
                        val_row row2 = RIM_Session.create_row("EXECUTION_WINDOW", 4);
			RIM_Session.add_field(row2, "PLAN_ID", act2.getPlanID());
			RIM_Session.add_field(row2, "ACTIVITY_ID", act2.getActivityID());
			RIM_Session.add_date_field(row2, "START_TIME",df.format(window.getStartDate()));
			RIM_Session.add_date_field(row2, "END_TIME", df.format(window.getEndDate()));					
                    	vrows.add(row2);
                     }
               }
		//save parameter
	       
		Hashtable parameters=act2.getParameters();
			Enumeration parameter=parameters.keys();
			while (parameter.hasMoreElements()){
			  String key=(String)parameter.nextElement();
			  // Every parameter value must be a String, otherwise the cast throws
			  // ClassCastException. getParameters must also not return null here, unlike in
			  // savePlan, where the table is handed over as is.
			  String valuekey=(String)parameters.get(key);
			  val_row row3 = RIM_Session.create_row("ACT_PARAMETER", 4);
		
			  RIM_Session.add_field(row3, "PLAN_ID", act2.getPlanID());
			  RIM_Session.add_field(row3, "ACTIVITY_ID", act2.getActivityID());
			  RIM_Session.add_field(row3, "PARAMETER_NAME", key);
			  RIM_Session.add_field(row3, "PARAMETER_DATA", valuekey);
			  vrows.add(row3);
    		}
          	}
			 // All queued rows go in one call. A failure here rolls back everything inserted
			 // above, including the plan row and the target specs.
			 db_.insert_rows(vrows);
            if (layout != null) {
                // Save layout info
                saveActivityLayout(layout);
            }
            if (commit)
            {
                db_.commit();
                
            }                   
        }
        catch (Throwable th)
        {
            // We got an exception
            trace.printStackTrace(2, "Unable to save plan:", th);
            db_.rollback();
            throw new Exception(th.toString());               
        } 
        trace.trace(4, "<<< savePlan");

    }    
    
    /**
     * Saves the activity layout entries for this plan and user.
     * 
     * @param pl the layout info holding plan id, user and activity positions
     * 
     * @exception Exception when some errors occur during the saving operation.
     * 
     */
    protected void saveActivityLayout(PlanLayout pl)
    throws Exception
    {
        trace.trace(4, ">>> saveActivityLayout");
        Hashtable layout = pl.getLayout();
        Enumeration e = layout.keys();
        Integer actID = null;
        Position pos = null;
        while (e.hasMoreElements())
        {
            // Layout keys must be Integer activity IDs and values must be Position objects,
            // otherwise the casts throw. No commit is done here, and the caller's transaction
            // decides.
            actID = (Integer)e.nextElement();
            pos = (Position)layout.get(actID);
            db_.insert_ACT_LAYOUT(pl.getPlanID(), actID, pl.getUser(), pos);  
        }         
        trace.trace(4, "<<< saveActivityLayout");
    }

    public static boolean renamePlan(String newPlanName, ActivityPlan ap) throws Exception
    {
    	return ap.rename(newPlanName);
    }
   
    public static void resolveAllTargets(ActivityPlan ap)
    {
	}

    /**
     * Errors from updateActivityPlan are traced, and any error during the update or the lookup is
     * rolled back and rethrown to the caller.
     */
    public void updatePlan(String planID, ActivityPlan ap, String planStatus)
    throws Exception
    {
        // Get a db connection
        checkDbConnection();
        try
        {
            // The lookup goes through isPlanIntoRepository, which queries by plan name, so planID
            // is matched as a name here.
            String PlanId = isPlanIntoRepository(planID);
            
            if(PlanId != null)
            {
                try{
                    db_.updateActivityPlan(ap, planStatus);
                }
                catch(Exception e){
		    trace.trace(5, "Error occurred updating the plan: " +planStatus+" - " + e.toString() );
		    throw e;
	    	}
                db_.commit();
            }
        }
        catch(Exception e)
        {
            db_.rollback();
            throw e;
        }
        
    }


    /**
     * Reads the inclusive ('i') or exclusive ('e') target specs of a plan (act null) or of one
     * activity. It returns null, not an empty vector, when no spec rows exist, and callers test
     * for null to tell "no targets" from "targets defined". The offset is subtracted from each
     * stored spec number to get the position in the returned vector. Callers pass 0 for inclusive
     * specs and the inclusive count for exclusive ones, so exclusive spec numbers are expected to
     * continue where the inclusive ones stop.
     */
    private Vector loadTargetsSpecs(String planID, Activity act, char inclOrExcl, int offset)
    throws Exception
    {
        String specType = null;
        String specString = null;
        Object ts = null;
        Vector targetSpec = null;
        ResultSet rs = null;
        ResultSet rs2 = null;
        int specNum = 0;
        // first retrieve the inclusive or exclusive target specs for the plan or the activity
        if (act == null)
        {
            rs = db_.getPlanTargetSpec(planID, inclOrExcl);
        }
        else
        {
            rs = db_.getActivityTargetsSpec(planID, act.getActivityID(), inclOrExcl);
        }            
        // insertElementAt needs specNum minus offset to be no greater than the current size. Rows
        // must therefore arrive in ascending spec number order, starting at the offset. For
        // example, with 2 inclusive specs numbered 0 and 1, the exclusive specs numbered 2 and 3
        // are read with offset 2 and land at positions 0 and 1. A gap in the numbering throws
        // ArrayIndexOutOfBoundsException.
        while (rs.next())
        {
            // When target specs are defined, create a vector for them
            if (targetSpec == null)
            {
                targetSpec = new Vector();
            }        
            specType = DBInterface.getSpecType(rs);
            specString = DBInterface.getSpecString(rs);
            specNum = DBInterface.getSpecNum(rs);
            // Now retrieve the targets for this spec
            if (act == null)
            {
                rs2 = db_.queryPlanTarget(planID, specNum);
            }
            else
            {
                rs2 = db_.queryActivityTarget(act, specNum);
            }
            // Each spec gets its own target query, keyed by its stored spec number, not by its
            // position in the vector.
            ts = DBInterface.makeTargetSpecs(specType, specString, rs2);
            // Add this spec to the vector we're going to return; the offset
            // maps the stored spec number to a position in this vector
            targetSpec.insertElementAt(ts, specNum-offset);
        }
    	if (targetSpec != null)
    		trace.trace(3, "read " + targetSpec.size() + " tragets Specs for plan");
        return targetSpec;  // when it's null, no targets are specified
    }

	/**
	 * Instance field initializers run before any constructor body, whatever their position in the
	 * source, so trace is ready in every method.
	 */
	private Trace trace = new Trace(this.getClass().getName());

}
