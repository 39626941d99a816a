package com.syrerio.apm.util;

import com.syrerio.apm.plugin.ExecuteOperationException;
import com.syrerio.framework.RIM.ExRIMRDBMSCallFailed;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * This component allows white-box integration testing by introducing artificial failures:
 * database failures, plug-in failures, unexpected exceptions and JVM crashes.
 */
public class FailuresSimulator extends Thread
{
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Corp \n5698-SWD \n(C)Copyright Example Corp 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";


    /**
     * Singleton instance.
     */
    private static FailuresSimulator instance_ = new FailuresSimulator();

     /***
     * Per-thread flag enabling local database failures.
     * Enabled when running a command class enabled for local failures.
     */
    private static ThreadLocal tlLocalDbFailuresEnabled_ = new ThreadLocal()
    {
        protected Object initialValue()
        {
            return new Boolean(false);
        }
    };

    /***
     * Per-thread flag enabling local plug-in failures.
     * Enabled when running a command class enabled for local failures.
     */
    private static ThreadLocal tlLocalPluginFailuresEnabled_ = new ThreadLocal()
         {
             protected Object initialValue()
             {
                 return new Boolean(false);
             }
     };

    /***
     * Per-thread flag enabling local JVM crashes.
     * Enabled when running a command class enabled for local failures.
     */
    private static ThreadLocal tlLocalJvmFailuresEnabled_ = new ThreadLocal()
    {
        protected Object initialValue()
        {
            return new Boolean(false);
        }
    };

    /**
     * Preferences instance.
     */
    private static Preferences prefs = Preferences.getInstance();
    /**
     * Failure Threshold for classes marked as defective.
     */
    private static int defectiveClassesReliabilityThreshold_ =
            prefs.getIntValue("ENGINE_TUNING", "defective_classes_reliability_threshold", -1);
    /**
     * Failure Threshold for unexpected exceptions.
     */
    private static int unexpectedFailuresThreshold_ =
            prefs.getIntValue("ENGINE_TUNING", "unexpected_failure_threshold", -1);
    /**
     * DB Threshold.
     */
    private static int dbFailureThreshold_ = prefs.getIntValue("ENGINE_TUNING",  "db_failure_threshold", -1);
    /**
     * Plugin Invocation Threshold.
     */
    private static int pluginFailureThreshold_ = prefs.getIntValue("ENGINE_TUNING",  "plugin_failure_threshold", -1);
    /**
     * JVM Threshold
     */
    private static int JVMReliabilityThreshold_ = prefs.getIntValue("ENGINE_TUNING",  "jvm_reliability_threshold", -1);
    /**
     * JVM crash interval.
     */
    private int jvmCrashInterval_ = -1;


    /**
     * Upper bound of the random numbers compared with the thresholds; defaults to 1000.
     */
    private static int THRESHOLD = prefs.getIntValue("ENGINE_TUNING",  "simulator_threshold", 1000);

    /**
     * Used to generate random numbers.
     */
    private SecureRandom seeder_ = new SecureRandom();

    /**
      * Debugging facility.
      */
    private static Trace trace = new Trace(FailuresSimulator.class.getName());
    /**
     * Set of classes defectives.
     */
    private static Set classDefective = null;
    /**
     * Convenience variable incapsulating the enablement of failures.
     * A class can disable failures to avoid forbidden failures.
     */
    private static boolean bDisable = false;

   /**
    * This block must stay after the prefs, trace and classDefective declarations. Otherwise it
    * would read uninitialized fields, or the null initializer would overwrite the filled set.
    */
   static
    {
        initClassFailure();
    }

    /**
     * Private constructor.
     */
    private FailuresSimulator ()
    {
        super("APMMain_FailuresSimulator");
    }


    /**
     * Returns the singleton instance.
     * @return the singleton instance
     */
    public static FailuresSimulator getInstance()
    {
        return instance_;
    }

    /**
     * Controls the moment when a JVM crash happens.
     */
    public void run()
    {
        trace.trace(4, ">>> run <<<");
        //Artificially stops the JVM after a certain amount of time
        if(jvmCrashInterval_ > 4)
        {
            // The guard above keeps the bound jvmCrashInterval_/2 positive, as nextInt requires.
            // For an interval of 20 this is 0..9, and the sleep below lasts 15 + (0..9) = 15..24
            // minutes.
            final int secondsToWait = seeder_.nextInt(jvmCrashInterval_/2);
            while (true)
            {
                try
                {
                    trace.trace(4, "Sleeping " + (jvmCrashInterval_ * 3 / 4 + secondsToWait) +
                            " minutes before shutting down the JVM...");
                    // The offset is drawn once, so after an interrupt or other exception the wait
                    // starts again from the beginning with the same length.
                    Thread.sleep(60000 * (jvmCrashInterval_ * 3 / 4 + secondsToWait));
                } catch (InterruptedException ie)
                {
                    trace.trace(3, "Interrupted exception got. Restarting the waiting phase.");
                    continue;
                }
                catch (Exception exc)
                {
                    trace.printStackTrace(3, "Exception while waiting to shut down the JVM:", exc);
                    continue;
                }
                trace.trace(3, "*** Simulated JVM crash ***");
                trace.trace(3, "*** The JVM is exiting ***");
                // This is the only way out of the loop; the thread never returns once the interval
                // is above 4.
                System.exit(255);
            }
        }
    }

    /**
     * Call this method when database calls are faked and if the failure
     * threshold is greater than zero, then a failure happens on a random basis.
     * It constructs a throwable Exception.
     */
    public void simulateDBFailure() throws Exception
    {
        int dbFailureThreshold = dbFailureThreshold_;
        // When this thread has local DB failures on, the defective-class threshold replaces the
        // global one, even if it is -1, which then turns DB failures off for this thread.
        if (((Boolean) tlLocalDbFailuresEnabled_.get()).booleanValue())
            dbFailureThreshold = defectiveClassesReliabilityThreshold_;
        // nextInt(THRESHOLD) gives 0 to THRESHOLD-1, and a failure needs a value above the
        // threshold, so a higher threshold means fewer failures. With THRESHOLD 1000 and threshold
        // 990, only 991..999 fail (9 in 1000); a threshold of THRESHOLD-1 or more never fails. The
        // short-circuit keeps nextInt from running while disabled.
        if ( dbFailureThreshold > 0 && seeder_.nextInt(THRESHOLD) > dbFailureThreshold)
        {
            ExRIMRDBMSCallFailed exception = new com.syrerio.framework.RIM.ExRIMRDBMSCallFailed ();
            exception.op_name = "AMN0000E Simulated database error";
            throw exception;
        }
    }

    /**
     * Call this method when a failure different from OSS Framework exception
     * has to be simulated and if the failure threshold is greater than zero,
     * then a failure happens on a random basis.
     * It constructs a runtime Exception.
     */
    public void simulateUnexpectedException()
    {
        // The same rule applies here: a failure needs a random value above the threshold, and
        // values of 0 or less disable the check.
        if(unexpectedFailuresThreshold_  >  0 && seeder_.nextInt(THRESHOLD) > unexpectedFailuresThreshold_)
            throw new RuntimeException("AMN0000E Simulated unexpected exception");
    }

    /**
     * Call this method when plug-in invocations are faked and if the failure
     * threshold is greater than zero, then a failure happens on a random basis.
     * It constructs a throwable Exception.
     */
    public void simulatePluginFailure() throws Exception
    {
        int pluginInvocationFailureThreshold = pluginFailureThreshold_;
        if (((Boolean) tlLocalPluginFailuresEnabled_.get()).booleanValue())
            pluginInvocationFailureThreshold = defectiveClassesReliabilityThreshold_;
        // The defective-class threshold applies here when the thread has local plug-in failures
        // on.
        if ( pluginInvocationFailureThreshold > 0 && seeder_.nextInt(THRESHOLD) > pluginInvocationFailureThreshold )
        {
            throw new ExecuteOperationException("AMN0000E Simulated plug-in exception");
        }
    }
    /**
     * Simulates a database failure.
     * It uses db_failure property.
     * @exception Exception Exception raised if a db failure is simulated.
     */
    public void simulateRequestedDBFailure() throws Exception
    {
        simulateRequestedDBFailure("db_failure");
    }
    /**
     * Simulates a database failure.
     * It uses the given property.
     * @param property Property to read the failure probability from.
     * @exception Exception Exception raised if a db failure is simulated.
     */
    public void simulateRequestedDBFailure(final String property) throws Exception
    {
        // The property is read on every call, unlike the static thresholds, which are read once
        // when the class loads.
        final int threshold = Preferences.getInstance().getIntValue("ENGINE_TUNING",  property,  -1);
        if (threshold > 0)
        {
            final int number = seeder_.nextInt(THRESHOLD);
            trace.trace(3, "*** random:" + number);
            if(number > threshold)
            {
                ExRIMRDBMSCallFailed exception = new com.syrerio.framework.RIM.ExRIMRDBMSCallFailed ();
                exception.op_name = "AMN0000E Simulated database error";
                throw exception;
            }
        }
    }
    /**
     * Simulates a JVM failure.
     * It uses crash property.
     */
    public void simulateRequestedJVMCrash()
    {
        simulateRequestedJVMCrash("crash");
    }
    /**
     * Simulates a JVM failure.
     * It uses the given property.
     * @param property Property to read the failure probability from.
     */
    public void simulateRequestedJVMCrash(final String property)
    {
        final int threshold = Preferences.getInstance().getIntValue("ENGINE_TUNING",  property,  -1);
        // Unlike the other checks, 0 already enables this one: with threshold 0 and THRESHOLD
        // 1000, values 1..999 crash, so 999 in 1000 calls exit.
        if (threshold > -1 && (seeder_.nextInt(THRESHOLD) > threshold))
        {
            trace.trace(3, "*** Simulated JVM crash ***");
            trace.trace(3, "*** The JVM is exiting ***");
            System.exit(255);

        }
    }
    /**
     * Call this method when JVM crashes have to be simulated and if the failure
     * threshold is greater than zero, then a failure happens on a random basis.
     * It exits the JVM.
     */
    public void simulateJVMCrash()
    {
        int jvmFailureThreshold = JVMReliabilityThreshold_;
        // The defective-class threshold replaces the global one only for threads that enabled
        // local JVM failures.
        if (((Boolean) tlLocalJvmFailuresEnabled_.get()).booleanValue())
            jvmFailureThreshold = defectiveClassesReliabilityThreshold_;
        if (jvmFailureThreshold > 0)
        {
            if (seeder_.nextInt(THRESHOLD) > jvmFailureThreshold)
            {
                trace.trace(3, "*** Simulated JVM crash ***");
                trace.trace(3, "*** The JVM is exiting ***");
                System.exit(255);
            }
        }
    }

    /**
     * Faults simulation entry point.
     * Generates a DB failure or a JVM exit on a random Basis, if the component is enabled.
     * @exception Exception Exception raised if a db failure is simulated.
     */
    public void simulateFailure(final String commandClass)throws Exception
    {
        // A null class always runs every simulation. A named class runs them only if it was listed
        // as defective, and the set is never null after static init.
        if (commandClass == null || commandClass != null && classDefective.contains(commandClass))
            simulateFailure(true, true, true, true);
    }
    /**
     * Faults simulation entry point.
     * Generates a DB failure or a JVM exit on a random Basis, if the component is enabled.
     * @exception Exception Exception raised if a db failure is simulated.
     */
    public void simulateFailure()throws Exception
    {
        simulateFailure(null);
    }


    /**
     * Faults simulation entry point.
     * Generates a DB failure or a JVM exit on a random Basis, if the component is enabled.
     * @exception Exception Exception raised if a db failure is simulated.
     */
    public void simulateFailure(boolean brand_db, boolean brand_jvm, boolean brand_sw, boolean brand_api)throws Exception
    {
            // The JVM check comes first because the DB and plug-in checks may throw and would skip
            // everything after them.
            if(brand_jvm)
               simulateJVMCrash();
            if(brand_db)
                simulateDBFailure();
            if(brand_sw)
                simulateUnexpectedException();
            if(brand_api)
                simulatePluginFailure();
    }

    /**
     * Faults simulation helper.
     * Sleeps for the specified wait time.
     * @param wait Number of seconds to wait.
     */
    public void sleep(int wait)
    {
        try
        {
            trace.trace(3, "*** RONF RONF ***");
            // The parameter is in seconds. Interrupts and all other exceptions are swallowed, so
            // the wait may end early without notice.
            Thread.sleep(wait* 1000);
        } catch(Exception ignorered){}
    }


    /**
     * Sets the time to wait before crashing the JVM.
     * @param jvmCrash Time in minutes to wait before crashing the JVM.
     */
    public void setJvmCrashInterval(int jvmCrash)
    {
        // Zero or negative values disable the timed crash. Values 1 to 4 are kept, but run() still
        // does nothing for them.
        if(jvmCrash > 0)
            jvmCrashInterval_ = jvmCrash;
        else
            jvmCrashInterval_ = -1;
    }
    /**
     * Returns true if the DB failures have been enabled.
     * @return true if the DB failures have been enabled
     */
    public static boolean areDBFailuresEnabled()
    {
        return (dbFailureThreshold_ > 0);
    }
    /**
     * Returns true if the plugin invocation failures have been enabled.
     * @return true if the plugin invocation failures have been enabled
     */
    public static boolean arePluginInvocationFailuresEnabled()
    {
        return ( pluginFailureThreshold_ > 0 );
    }

    /**
     * Enables the local failures.
     * The calling thread enable fails based on the fact that the class to be executed is defective.
     */
    public void enableLocalFailures(final boolean dbEnabled, final boolean pluginEnabled, final boolean jvmEnabled)
    {
        // While failures are disabled, this call leaves the thread's flags unchanged.
        if(!bDisable)
        {
            tlLocalDbFailuresEnabled_.set(new Boolean(dbEnabled));
            tlLocalPluginFailuresEnabled_.set(new Boolean(pluginEnabled));
            tlLocalJvmFailuresEnabled_.set(new Boolean(jvmEnabled));
            trace.trace(3, "*** Local Failures enabled. Threshold = " + defectiveClassesReliabilityThreshold_);
        }
    }

    /**
     * Disables the local failures.
     * The calling thread disables fails based on the fact that the class to be executed is defective.
     */
    public void disableLocalFailures()
    {
        // Only the calling thread's flags are reset; other threads keep theirs.
        tlLocalDbFailuresEnabled_.set(new Boolean(false));
        tlLocalPluginFailuresEnabled_.set(new Boolean(false));
        tlLocalJvmFailuresEnabled_.set(new Boolean(false));
        trace.trace(3, "*** Local Failures disabled ***");
    }

    /**
     * Initializes the set of classes defectives
     * taken from the APM configuration file.
     */
    private static void initClassFailure()
    {
        try
        {
            // The set is created before the list is read, so a failure while reading or splitting
            // it leaves an empty set, not null.
            classDefective = new HashSet();
            final String strClassDef = prefs.getValue("ENGINE_TUNING", "myplugin_defective_command_class_list");
            // Class names may be separated by commas or any whitespace; duplicates collapse in the
            // set.
            final StringTokenizer tokenizer = new StringTokenizer(strClassDef, ", \t\n\r\f");
            while (tokenizer.hasMoreTokens())
            {
                final String cl = tokenizer.nextToken();
                trace.trace(4, "Adding plugin defective class:" + cl);
                classDefective.add(cl);
            }
        }
        catch(Throwable t)
        {
            // Errors are only traced, so a bad list disables per-class simulation rather than
            // failing class loading.
            trace.printStackTrace(2, "DD", t);
        }
    }

    /**
     * Disables failures simulation.
     * Local failures could be enabled when using defective commands (myplugin and/or cancellation)
     */
    public void disableFailures()
    {
        // The flag is static, so it blocks enableLocalFailures for every thread. The reset below
        // affects only the caller.
        bDisable=true;
        disableLocalFailures();
    }

    /**
     * Returns true when the simulator is enabled
     * and when some of the failure type is selected
     */
    public boolean areFailuresEnabled()
    {
        // The defective-class threshold is not included; areLocalFailuresEnabled reports it
        // separately.
        return ( JVMReliabilityThreshold_ > 0
                 || pluginFailureThreshold_ > 0
                 || dbFailureThreshold_ > 0
                 || unexpectedFailuresThreshold_ > 0 );
    }

    /**
     * Return the state of the local Failures.
     * Local failures could be enabled when using defective commands (myplugin and/or cancellation)
     */
    public boolean areLocalFailuresEnabled()
    {
        return defectiveClassesReliabilityThreshold_ > 0;

    }
    /**
    * Re-Enables the local failures.
    * The calling thread enable fails based on the fact that the class to be executed is defective.
    */
    public void enableFailures()
    {
        bDisable=false;
        // This clears the global block and then turns on all three local failure kinds for the
        // calling thread only.
        enableLocalFailures(true, true, true);
    }
}
