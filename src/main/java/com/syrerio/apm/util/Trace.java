package com.syrerio.apm.util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Per-thread component tracing. Every instance shares one static array of TraceElement: slot 0 is
 * DEFAULT and later slots are filled by initialize in call order. Each element writes to three
 * rotating files.
 */
public class Trace implements Serializable
{
    public final static String bin_copyright =
			"\n\n" +
			"Licensed Materials - Property of IBM \n" + 
			"5698-SWD \n" + 
			"(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" + 
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n" +
			"\n";

	/** Trace levels symbolic names. */
	public final static short TRACE = 5;	 
	public final static short INFO  = 4;
	public final static short WARNING = 3;
	public final static short ERROR = 2;
	public final static short FATAL = 1;

	/**
	 * This is the first element, it is touched if the current trace component
	 * is not found
	 */
	public final static String DEFAULT = "DEFAULT";

	// components names
	public final static String DEFAULT_COMPONENT  = "DEFAULT";
	public final static String APMMain_COMPONENT  = "APMMain";
	public final static String APMCli_COMPONENT = "APMCli";
	public final static String Executer_COMPONENT = "Executer";
	public final static String APMHandler_COMPONENT = "APMHandler";
	public final static String APMEditor_COMPONENT = "APMEditor";
	public final static String APMMonitor_COMPONENT = "APMMonitor";

	private static String[] stringLevel_ = { "] ",
											 "] [F] : ",
											 "] [E] : ",
											 "] [W] : ",
											 "] [I] : ",
											 "] [T] : " };

    // This represents the default number of components to trace.
    private static final short DEFAULT_COMPONENT_NUM = 5;
    
    // A static indicator for the status of the tracing 
    private static boolean tracingEnabled = false;
  
    // Counts the number of invocations to the trace(...) method
    private static long traceInvocationCount = 0L;
    
    // The components to trace
    private static TraceElement[] traceComponents;
    private static int componentsNum;
    private static int currComponentsNum;

    /**
     * Constructor. Allocates the trace components array and the DEFAULT
     * element the first time it is called.
     */
    private Trace( short traceComponentsNumber )
    {
    	// Only the first Trace ever built allocates the array. Later constructors, whatever size
    	// they pass, reuse it and do not reread DEFAULT preferences.
    	if ( Trace.traceComponents == null )
    	{ 
    		// Define the array of Trace elements; slot 0 holds the DEFAULT element
     		Trace.traceComponents = new TraceElement[ traceComponentsNumber + 1];

     		// One extra slot for DEFAULT, e.g. 5 components give length 6.
     		Trace.componentsNum = traceComponentsNumber+1;
     		// Init the DEFAULT Trace element with values from Preferences.ap
     		initDefaultTraceElement();
		}
    }
    
    /**
     * Initializes the default trace component.
     * @param className
     */
    public Trace( final String className )
    {
		this( DEFAULT_COMPONENT_NUM );
		this.className = className;
    }

    public Trace( final String className, final short traceComponentsNumber)
    {
		this( traceComponentsNumber);
		this.className = className;
    }
  
    
    /**
     * Components past the array's capacity are dropped silently. myTrace is replaced on every
     * call, and the global tracing flag is recomputed.
     */
    public static void initialize( final Trace traceReferenceVariable, final String comp, 
    								final String baseName, final short level, final int maxSize) throws IOException
    {
    	myTrace = traceReferenceVariable;
    	
    	// Add the new TraceElement to the array
		if ( currComponentsNum < componentsNum )	
		{
	    	// The inner class needs an enclosing Trace instance.
	    	TraceElement traceElement =	traceReferenceVariable.new TraceElement( comp, baseName, level, maxSize );
	    	traceComponents[currComponentsNum] = traceElement;
	    	currComponentsNum++;
		}
    	traceReferenceVariable.currTraceElement = null;
		evaluateTracingEnabled();
    }

    // Get the number of calls to trace()
    public static long getInvocationCount()
    {
        return Trace.traceInvocationCount;
    }
    
    // Returns true if some trace has been enabled
    public static boolean isTracingEnabled()
    {
    	return Trace.tracingEnabled;
    }

    // Evaluates if there are trace levels > 0 initialized for 
    // some trace component.
    
    private static void evaluateTracingEnabled()
    {
    	// Reset before scanning, so disabling the last active component turns global tracing off.
    	Trace.tracingEnabled = false;
    	for( int i=0; i< traceComponents.length; i++)
    	{
    		TraceElement elem = traceComponents[i];
    		if ( elem != null)
    		{
				if ( elem.getLevel() > 0)
				{
					Trace.tracingEnabled = true;
					break;
				}
    		}
    	}
    }
    
/**
 * Trace an event
 *
 * @param traceLevel the trace level for the call, which should be compared to the one
 * for the current component
 * @param message
 */
	public void trace(final int traceLevel, final String message )
    {
		// Do it only if tracing has been active
    	if ( tracingEnabled)
    	{
			// Find the trace component by the name
			final TraceElement currTraceElement = findCurrTraceElement();
    	
			// A component at WARNING (3) writes FATAL, ERROR and WARNING but not INFO or TRACE.
			if ( currTraceElement.getLevel() >= traceLevel )
			{
				final String currentThreadName = Thread.currentThread().getName();
				StringBuffer sp = new StringBuffer();
				// Add the Thread name and a separator
				sp.append("[").append(currentThreadName).append(stringLevel_[traceLevel % 6]).append(this.className)
					.append(" : ").append(message);
				currTraceElement.logmsg(sp.toString());
			}

			// Counts every call made while tracing is enabled, including those filtered out by
			// level.
			traceInvocationCount++;
    	}
    }

	/** Traces a timing mark of the named class (the trace line carries the time). */
	public void profiling(final short traceLevel, final String message, final String name)
	{
		trace(traceLevel, name + " : " + message);
	}

	public void printStackTrace(final int traceLevel, final String message, final Throwable ex)
	{
		// Do it only if tracing has been active
    	if ( tracingEnabled)
    	{
			final TraceElement currTraceElement = findCurrTraceElement();
			if ( currTraceElement.getLevel() >= traceLevel )
			{
				final String currentThreadName = Thread.currentThread().getName();
				StringBuffer sp = new StringBuffer();
				// Add the Thread name and a separator
				sp.append("[").append(currentThreadName).append(stringLevel_[traceLevel % 6]).append(this.className)
					.append(" : ");
				
				currTraceElement.printStackTrace(sp.toString(), message, ex);
			}

			traceInvocationCount++;
    	}
	}
    
/**
 * Reinitializes the values of a component trace dynamically. 
 * 
 * @param compName the name of the component to be changed/initialized.
 * @param traceFileName the directory of the trace files.
 * @param newLevel the new level. 
 * @param sizeLev the maximum size of each trace file.
 * @throws Exception
 */
    public void updateTraceInfo( final String compName, final String traceFileName, final int newLevel, final int sizeLev)
   	throws Exception
   	{
		int i = 0;
		while ( i < Trace.currComponentsNum)
		{
	    	// Only the first component with exactly this name is updated.
	    	if ( compName.compareTo(Trace.traceComponents[i].getComponent()) == 0 )
		    {
	    	    // A disabled component had its file closed, so it is given the new directory and
	    	    // size and reopened first.
	    	    if ( Trace.traceComponents[i].getLevel() <= 0 )
	    	    {
		    		Trace.traceComponents[i].setMaxSize( sizeLev);
		    		Trace.traceComponents[i].setBaseName( traceFileName);
	                Trace.traceComponents[i].setIndex( 0);
	                Trace.traceComponents[i].openFile();
	    	    }
	    	    if ( newLevel > 0)
	    	    {
					// Check the file name to be set and allocate a new trace file
		        	try
		        	{
		            	// Failures while switching files are ignored. The new level is still
		            	// applied below.
		            	int maxSize = Trace.traceComponents[i].maxSize();
		                String baseName = Trace.traceComponents[i].getBaseName();
		                if (( maxSize != sizeLev) || ( ! baseName.equals( traceFileName)))
		                {
		                    Trace.traceComponents[i].closeFile();
		                    Trace.traceComponents[i].setMaxSize( sizeLev);
		                    Trace.traceComponents[i].setBaseName( traceFileName);
		                    Trace.traceComponents[i].setIndex( 0);
		                    Trace.traceComponents[i].openFile();
		               	}
		       	}
		       	catch ( Exception ex) 
		       	{
		       	}
		    }
		    // Disabling closes the file but keeps the new size and directory for a later
		    // re-enable.
		    if ( newLevel <= 0 )
		    {
			    Trace.traceComponents[i].closeFile();
				Trace.traceComponents[i].setMaxSize( sizeLev);
		    	Trace.traceComponents[i].setBaseName( traceFileName);
			}       		
		   	// Clamped to 0..5 by setLevel.
		   	Trace.traceComponents[i].setLevel( newLevel);
		   	break;
	    	}
		    else
		    {
				i++;
		    }
		}
		evaluateTracingEnabled();
	}
    
    
    public int getTraceLevel( final String component)
    {
    	for ( int i = 0; i < currComponentsNum; i++)
    	{
    		TraceElement elem = traceComponents[i];
    		if ( elem.getComponent().equals( component))
    			return elem.getLevel();
    	}
    	// An unknown component reports TRACE, the most verbose level.
    	return Trace.TRACE;
    }
  
/**
 * Reinitializes the trace level of a component dynamically. If a trace level is found for the
 * passed component, the level is changed, leaving the other data untouched. 
 *
 * @param component the name of the trace component for which we want to change the level.
 * @param logLevel the new trace level for the component, expressed by the constants defined in this class. 
 * @throws Exception
 */
    public void updateTraceLevel( final String component, final int logLevel) throws Exception
   	{
		int i = 0;    	
		while ( i < Trace.currComponentsNum)
		{
		   	if ( component.compareTo(Trace.traceComponents[i].getComponent()) == 0 )
		    	{	                	
		    	// Level 0 means the file is closed, so it is reopened before the level is raised.
		    	if( Trace.traceComponents[i].getLevel() == 0)
			        Trace.traceComponents[i].openFile();
		        if( logLevel <= 0)
		        	Trace.traceComponents[i].closeFile();
		        Trace.traceComponents[i].setLevel( logLevel);
		    	    break;
			}
		    else
		    	++i;
		}
		evaluateTracingEnabled();
	}
    
    /**
     * Demo. At level FATAL, only the FATAL messages reach the file.
     */
    public static void main( String[] args )
    {
    	Trace t = new Trace(Trace.APMMain_COMPONENT); 
		String z="t";
		
		try
		{
			Trace.initialize(t, Trace.APMMain_COMPONENT, Preferences.getInstance().getValue("MAIN", "working_dir")+System.getProperty("file.separator")+Trace.APMMain_COMPONENT, Trace.FATAL, 100000);
		}
		catch ( Exception ex)
		{
			System.out.println("Exception initializing trace");
		}

		int i = 0;

		t.trace( Trace.FATAL, "pippo");
		t.trace( Trace.TRACE, "lower trace");
		t.trace( Trace.FATAL, "high trace");
        
		System.out.println( "arguments number is " + args.length);
		for ( i = 0; i < args.length; i++)
		{
	    	System.out.println( " argv[" + i + " ] = " + args[i]);
		}
		
		if ( args.length > 0)
		{
	    	z = args[0];
	    	System.out.println( "updating to " + z);
		}   
		
		t.trace( Trace.TRACE, "cammina");
		t.trace( Trace.INFO, "dritto");
		t.trace( Trace.WARNING, "pluto");
		t.trace( Trace.ERROR, "paperino");
	}
    
    // ----- Private Methods 

    // Encapsulates info Trace execution
    private class TraceElement
    {
    
    	/**
    	 * Files are baseName0.trc to baseName2.trc, plus baseName.tpc holding the current index as
    	 * a 4-byte int.
    	 */
    	private int index_ = 0;
    	private String component_;
    	private short level_;
    	private int maxSize_;
    	private String baseName_;
    	private PrintWriter file_;
    	private SimpleDateFormat df;

    	/**
    	 * @param component
    	 * @param baseName
    	 * @param level
    	 * @param maxSize
    	 * @throws IOException 
    	 */
    	public TraceElement( final String component, String baseName, short level,
    						 final int maxSize) throws IOException
    	{
    		// An unwritable working directory moves the file to user.home under the same file
    		// name. The file is opened only for a non-zero level. An open failure disables the
    		// component instead of throwing.
    		try
			{
    			// Check if the user can write in the <base_name>
    			File baseDirFile = new File( baseName);
    			String workingDir = baseDirFile.getParent();
    			String fileName = baseDirFile.getName();
    			if (!Preferences.hasWritePermission( workingDir))
    			{
    				// In case he cannot write in working_dir, use user.home dir instead
    				baseName = System.getProperty("user.home") + System.getProperty("file.separator") + fileName;
    			}
				// Here we init index_ (= current trace file) by reading the <baseName>.tpc.
				this.index_ = this.getCurrentIndex( baseName);
				// So here we can be sure to have the latest generated index
				if (level != 0) 
					this.file_ = new PrintWriter( new FileOutputStream( baseName + this.index_  + ".trc", true), true);
			}
			catch ( IOException e)
			{
				// Tracing is disabled for this component if the file cannot be opened
				level = 0;
				this.file_ = null;
			}
			
			this.component_ = component;
			this.level_ = level;
			this.maxSize_ = maxSize;
			this.baseName_ = baseName;
			
			// Timestamps use a two-digit year, milliseconds and the zone abbreviation, in the
			// default time zone.
			df=(SimpleDateFormat)DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT,Locale.US);
			df.applyPattern("yy/MM/dd HH:mm:ss.SSS z");
			df.setTimeZone(TimeZone.getDefault());

    	}
    	
    	/** logmsg format:
    	  yy/MM/dd time time zone: msg
    	  */
    	public synchronized void logmsg( final String msg)
    	{
            // Check if we need to switch to another local file and proceed accordingly
            swap_file_if_necessary();
        
            // Rotation runs first. If the file could not be opened, file_ is null and the message
            // is dropped.
            if (this.file_ == null) return;
            file_.println( new StringBuffer().append( df.format(new Date()) )
            								 .append( ": " )
            								 .append( msg )
            								 .toString() );
    	}

        public String getComponent()
        {
            return this.component_;
        }
           
        public int getLevel()
        {
            return this.level_;
        }

        // Sets the trace level, clamped between 0 and TRACE.
        public void setLevel( int newlevel)
        {
        	// For example, 9 becomes 5 and -2 becomes 0.
        	if ( newlevel > Trace.TRACE)
        	{
        		newlevel = Trace.TRACE;
        	}
        	else if ( newlevel < 0)
        	{
        		newlevel = 0;
        	}
            this.level_ = (short) newlevel;
        }
        
    
        public void setIndex( final int wfi)
        {
        	this.index_ = wfi;
        }
        
        public int maxSize()
        {
        	return this.maxSize_;
        }
        
        public void setMaxSize( final int msize)
        {
        	this.maxSize_ = msize;
        }
        
        /**
         * bname is treated as a directory. It is created if missing, and an existing plain file is
         * first renamed to name.bak. The stored base is bname + "/" + a prefix chosen by
         * component. Executer uses APExecuter, while DEFAULT and any unlisted component use
         * APDefault and so share files.
         */
        public void setBaseName( final String bname)
        {
        	if (bname == null)
        		return;
        	File wd = new File(bname);
        	// Check if the file is a directory
        	if (!wd.exists())
			{
				// Create the directory
				if (! wd.mkdirs())
				{
				}
			}
        	else // The path already exists
			{ 
				if (wd.isFile())
				{
					// Rename the current file by adding the .bak extension
					wd.renameTo( new File( wd.getAbsolutePath() + ".bak"));
					// Create a new working directory
					if (! wd.mkdirs())
					{
					}
				}
 			}
        	
        	// Add the file's base name
        	if ( this.component_.equals("DEFAULT") )
        		this.baseName_ = bname + "/" + "APDefault";
        	 else if ( this.component_.equals("APMMain"))
        		this.baseName_ = bname + "/" + "APMMain";
        	else if ( this.component_.equals("APMHandler"))
        		this.baseName_ = bname + "/" + "APMHandler";
        	else if ( this.component_.equals("Executer"))
        		this.baseName_ = bname + "/" + "APExecuter";
        	else if ( this.component_.equals("APMCli"))
        		this.baseName_ = bname + "/" + "APMCli";
        	 else this.baseName_ = bname + "/" + "APDefault";
        }
          
        
        public String getBaseName()
        {
        	return this.baseName_;
        }
  
        private void swap_file_if_necessary( )
        {
            // A missing file reports length 0 and never rotates. Example: with maxSize 100000 and
            // index 2 at 100001 bytes, the index becomes 0 and the old slot-0 file is replaced.
            if (new File(this.baseName_ + this.index_ + ".trc").length() > this.maxSize_)
            {
            	this.file_.close();
                this.index_ = ( this.index_ + 1) % 3; // We write 3 files in circle
           		File f = new File( this.baseName_ + this.index_ + ".trc"); 
                // The reused slot is deleted so it starts empty instead of being appended to.
                if (f.exists())
                	f.delete();
                try
                {
               		// Append mode with autoflush, so each println reaches the file at once.
               		this.file_ = new PrintWriter( new FileOutputStream( this.baseName_ + this.index_ + ".trc", true), true);

               		// Update the state file with the trace index
            	    this.updateCurrentIndex( this.baseName_, this.index_);
                }
                catch ( FileNotFoundException e)
                {
                }
                catch ( IOException e)
                {
					e.printStackTrace(this.file_);
                }
            }
        }
        
        public void openFile()
        {
           	try
           	{
               	// The index is reloaded from .tpc, so reopening continues the last file used
               	// instead of restarting at 0.
               	this.index_ = this.getCurrentIndex( this.baseName_);
		    	this.file_ = new PrintWriter( new FileOutputStream( this.baseName_ + this.index_ + ".trc", true), true);
           	}
           	catch ( IOException e)
           	{
				this.level_ = 0;
				this.file_ = null;
		    }        
		}

       public void closeFile()
       {
       	this.file_.close();
       }
    
		/**
		 * Writes the timestamp, prefix, message, ": " and the exception text, then the stack trace
		 * lines.
		 */
		private void printStackTrace( String msg, final String extra, final Throwable ex)
		{
            // Check if we need to switch to another local file and proceed accordingly
            swap_file_if_necessary();
        
            if (this.file_ == null) return;
            
            this.file_.println( new StringBuffer().append( df.format(new Date()) )
            									  .append( ": " )
            									  .append( msg )
            									  .append( extra )
            									  .append( ": " )
            									  .append( ex )
            									  .toString()
            					);
			ex.printStackTrace( file_);
		}

		/**
		 * Get the current trace file
		 * @param baseName_
		 * @return current trace file
		 */
		protected int getCurrentIndex( final String baseName_)
		{
			// A missing .tpc is created holding 0. A read failure also yields 0.
			int idx = 0;
			// Check if the state file exists, else recreate it and set to 0
			File f = new File( baseName_ + ".tpc");
			if (! f.exists())
			{
				this.updateCurrentIndex( baseName_, 0);
			}
			else // Read the traces index from file
			{
				DataInputStream dis = null;
				try
				{
				    dis = new DataInputStream( new FileInputStream( baseName_ + ".tpc") );

					idx = dis.readInt();
				}
				catch (IOException e)
				{
					System.out.println(e.getMessage());
				}
				finally
				{
					if (dis != null)
						try 
						{ 
							dis.close(); 
						} 
						catch (Exception e){}
				}
			}
			return idx;
		}

		/**
		 * @param baseName_
		 * @param idx
		 */
		protected void updateCurrentIndex( final String baseName_, final int idx)
		{
			DataOutputStream dos = null;
			try
			{
			    // The file is overwritten, not appended, so it only ever holds the latest index.
			    dos = new DataOutputStream( new FileOutputStream( baseName_ + ".tpc", false) );
				dos.writeInt( idx);
			}
			catch (IOException e)
			{
				System.out.println(e.getMessage());
			}
			finally
			{
				if (dos != null)
					try
					{
						dos.close();
					}
					catch(Exception e){}
			}
			return;
		}
    }
    
    private void initDefaultTraceElement()
    {
		active = true;
		short level = 0;
		int size = 0;
		
		int tryValue = 0;
	    try
	    {
	    	// Both values are parsed in one try, so a failure on either resets both to ERROR and
	    	// 10000.
	    	tryValue = Integer.parseInt( Preferences.getInstance().getValue( "DEFAULT", "trace_level"));
	    	level = (short) tryValue; 
	    	tryValue = Integer.parseInt( Preferences.getInstance().getValue( "DEFAULT", "trace_size"));
	    	size = tryValue; 
	    }
	    catch ( NumberFormatException x)
	    {// Set default values
	    	level = Trace.ERROR;
	    	size = 10000;
	    }

		try
		{
			TraceElement	elem = new TraceElement("DEFAULT", 
		            			Preferences.getInstance().getValue("MAIN", "working_dir") + System.getProperty("file.separator") + "APDefault",
		            			level, size);

			// Init just the first element with default values
			traceComponents[0] = elem;
	    	// Later initialize calls fill from slot 1.
	    	currComponentsNum = 1;			
		}
		catch ( Exception e)
		{
		    active = false;
		}    	
    }
    
    // ----- Instance Methods   
    
    private TraceElement findCurrTraceElement()
    {
    	// A thread belongs to the first component whose name prefixes the thread name. For
    	// example, a thread named "APMMain-1" matches APMMain. Slots are scanned in order, so
    	// DEFAULT at slot 0 is checked first.
    	final String threadName = Thread.currentThread().getName();	
    	
    	int i = 0;
    	
    	while ( i < currComponentsNum )
    	{
    		TraceElement elem = Trace.traceComponents[i];
    		if ( threadName.startsWith( elem.getComponent()))
    		{
    			// Set this as current element;
    			return  elem;
    		}
    		i++;
    	}
    	// Set the default component - A Default component is supposed to be set for this
    	return Trace.traceComponents[0];
    }
    
    // ----- Private Instance Variables
    
    // The last Trace passed to initialize()
    private static Trace myTrace = null;
    
    // The current trace element.
    private TraceElement currTraceElement;
    
    // Decides whether to trace or not 
    private boolean active;
    
    // The name of the class using this trace
    private String className;
    
}
