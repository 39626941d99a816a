/*
 * Supplies the display strings for the task execution properties as a list resource bundle: window
 * titles, labels for names, execution modes, staging and output options, and the error messages
 * for missing or out-of-range input. Callers look each string up by key through the standard
 * ResourceBundle lookup, which reads the table returned by getContents.
 */
package com.syrerio.apm.plugin.tl;

import java.util.ListResourceBundle;

/**
 * This class is the resource bundles for task
 */
public class TaskNLSResources extends ListResourceBundle 
{
    /**
     * The copyright string of the class
     */
    public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor "+
                "\n5698-SWD "+
				"\n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. "+
				"\nUS Government Users Restricted Rights - Use, duplication or "+
				"\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * Returns the key/value pairs of this bundle
	 */
    @Override
    public Object[][] getContents()
    {
        // ListResourceBundle calls this to build its key lookup, so every row of the static table
        // must be a key followed by its value. For example, a lookup of "TimeOut" yields
        // "Timeout", and a key with no row here is not found through this bundle.
        return contents;
    }

	/**
	 * Key/value pairs of this bundle
	 */
	final static Object[][] contents =
	{
		// LOCALIZE THIS
		{"TaskTitle", "Execute Task Properties" },
		{"TaskOptions", "Task Options" },
		{"Names", "Names" },
		{"TaskName", "Task name" },
		{"LibraryName", "Library name" },
		{"ExecutionMode", "Execution Mode" },
		{"Parallel", "Parallel" },
		{"Serial", "Serial" },
		{"Staged", "Staged" },
		{"ExecutionParameters", "Execution Parameters" },
		{"TimeOut", "Timeout" },
		{"StagingCount","Staging count" },
		{"StagingInterval","Staging interval" },
		{"SaveToFile", "Save to file" },
		{"FileName", "Path to file" },
		{"HostName", "Host name" },
		{"OutputOptions", "Output Options" },
		{"Header", "Header" },
		{"ReturnCode", "Return code" },
		{"StandardError", "Standard error" },
		{"StandardOutput", "Standard output" },
		{"ErrorName", "You must specify a Task name and a Library name" },
		{"ErrorStaged", "You must specify a Staging count and a Staging interval" }, 
		{"ErrorCount", "The maximum Staging count you can specify is 255" },
		{"ErrorInterval", "The maximum Staging interval you can specify is 65536" },
		{"ErrorFile", "You must specify the 'Path to file' parameter" },
		{"ErrorHost", "You must specify a 'Host name' parameter" },
		{"ErrorOutput", "You must select one or more of the following parameters: 'Header', " + 
	                         "'Return code', 'Standard error', 'Standard output'  \n " },
		{"InvalidArgument", "You must specify an argument" },
		{"Add", "Add" }, 		
 		{"Remove", "Remove" },
		{"TaskArguments", "Task arguments" },
 		{"Arguments", "Arguments" } 		
	};
}
