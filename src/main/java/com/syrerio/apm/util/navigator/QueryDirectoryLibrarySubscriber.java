/*
 * Reads QueryDirectory objects from the framework's name registry over CORBA for the navigator. It
 * lists every registered name, or looks up one instance, narrows it and reads its description,
 * search string, context or attribute list. All methods are static and write into shared static
 * fields, so concurrent calls overwrite each other's intermediate state. Failures are printed and
 * rethrown as a plain Exception whose message is prefixed with the kind of failure.
 */
package com.syrerio.apm.util.navigator;

import com.syrerio.apm.util.TMFUtils;
import com.syrerio.framework.SysAdminException.ExException;
import com.syrerio.framework.TMF_TNR.IteratorHolder;
import com.syrerio.framework.TMF_TNR.ObjectInfo;
import com.syrerio.framework.TMF_TNR.ObjectInfoListHolder;
import com.syrerio.framework.TMF_TNR._ResourceStub;
import com.syrerio.framework.runtime.Orb;
import com.syrerio.framework.tas.Dir;
import com.syrerio.sd.TMF_QueryDirectory.QueryDirectory;
import com.syrerio.sd.TMF_QueryDirectory.QueryDirectoryHelper;

import java.util.Vector;

import org.omg.CORBA.SystemException;

public class QueryDirectoryLibrarySubscriber{
   public static final String bin_copyright =
   "\n\nLicensed Materials - Property of IBM \n"
		+"5698-SWD \n"+
   "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n"+
   "US Government Users Restricted Rights - Use, duplication or \n"+
   "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";


  /**
   * Shared by all callers: each lookup method overwrites queryDirectory and gen_obj, and
   * getQueryDirectoryList replaces queryVector and queryList.
   */
  private static QueryDirectory    queryDirectory = null;
  private static Vector            queryVector = null;
  private static String[]          queryList   = null;

   /**
    * Static variable. System directory object
    */
  private static Dir               dir         = Dir.getDir();
  /**
   * Holds the raw CORBA reference from the latest lookupInstance, before it is narrowed.
   */
  static org.omg.CORBA.Object      gen_obj  = null;


  /**
   * Nothing to set up; all the work is done in static methods.
   */
  public QueryDirectoryLibrarySubscriber() {
  }
/*
 * Returns a list of defined QueryDirectories (object names)
 * @throws Exception on error with stack trace message
 */
  public static String[] getQueryDirectoryList() throws Exception {
    // A fresh vector per call keeps names from an earlier listing out of this one.
    queryVector            = new Vector();


    // CORBA out-parameter holders: get_all fills iteratorlist with object descriptions and
    // iterator with an iterator handle.
    ObjectInfoListHolder    iteratorlist = new ObjectInfoListHolder();
    IteratorHolder          iterator = new IteratorHolder();
    ObjectInfo[]            total_list = null;

    try {
      Orb orb = (Orb) Orb.init();
      _ResourceStub dir = (_ResourceStub) Dir.getDir();

      // Requests instances of type QueryDirectory with 1000 as the count argument; only
      // iteratorlist.value is read afterwards, and the iterator handle is not consulted.
      dir.get_all("QueryDirectory",1000, iteratorlist,iterator);
      total_list = iteratorlist.value;

      for (int i = 0; i < total_list.length; i++) {
    	queryVector.addElement(total_list[i].name);
      }

    } catch(ExException e) {
      System.out.println("Framework Exception: "+e);
      throw new Exception("Framework Exception: "+e.getMessage());
    } catch(SystemException e) {
      System.out.println("CORBA Exception: "+ e);
      throw new Exception("CORBA Exception: "+e.getMessage() );
    } catch(Exception e){
      System.out.println("Exception: "+ e);
      throw new Exception("Exception: "+e.getMessage());
    }

    // Reached only when no exception was thrown; an empty registry yields a zero-length array.
    queryList = new String[queryVector.size()];
    queryVector.copyInto(queryList);
    return queryList;
  }
/*
 * Returns details on the requsted QueryDirectory
 * Returns:
 *  Description
 *  Search string
 *  Context name
 * @param    queryname to inspect
 * @return   description on success
 * @throws   Exception on error with stack trace message
 */
  public static String getQueryDirectoryDetails( String queryName) throws Exception{
    String descriptionText = "";

    String       description     = null;
    String       search    	= null;
    String context        	= null;

    try {
      // Looks the name up under the QueryDirectory type. Narrow then turns the generic reference
      // into a QueryDirectory; a reference of another type fails there with a CORBA system
      // exception, which the second catch reports.
      gen_obj        = ((_ResourceStub)Dir.getDir()).lookupInstance("QueryDirectory",queryName);
      queryDirectory = QueryDirectoryHelper.narrow(gen_obj);

      search    	= queryDirectory.search_String();
      description    = queryDirectory.description();
      queryDirectory.ignore_case();
        
      // The directory context comes back as an object ID and is turned into a readable label by
      // TMFUtils.
      context 	 = TMFUtils.getQueryDirectoryContextLabelFromOid(queryDirectory.dir_context());

    // Three tab-aligned lines, each ending in a newline, one per property.
    return "Description   :\t"+description+"\n"+
            "Search String :\t"+search+"\n"+
            "Context       :\t"+context+"\n";

    }
      catch (ExException ex)
      {
        // Framework and CORBA exceptions are matched before the general Exception, so each keeps
        // its own prefix in the rethrown message.
        ex.printStackTrace();
        System.out.println(ex);
        throw new Exception("Framework Exception: "+ex.getMessage());
      }
      catch (SystemException ex)
      {
        ex.printStackTrace();
        System.out.println(ex);
        throw new Exception("CORBA Exception: "+ex.getMessage());
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
        System.err.println(ex);
        throw new Exception("Exception: "+ex.getMessage());
      }
      
    }
       
/*
 * Returns an arry list of attributes defined to this queryDirectory
 * @param    querName to inspect
 * @return   attribute list avail to this QueryDirectory
 * @throws   Exception on error with stack trace message
 */
  public static String[] getQueryDirectoryAttributes(String queryName) throws Exception {

    try {
      gen_obj   = ((_ResourceStub)Dir.getDir()).lookupInstance("QueryDirectory",queryName);
      queryDirectory = QueryDirectoryHelper.narrow(gen_obj);
      // Returns the attribute list held in the directory's control information.
      return queryDirectory.control_Info().attributeList;
    } catch (ExException ex)
      {
        ex.printStackTrace();
        System.out.println(ex);
        throw new Exception("Framework Exception: "+ex.getMessage()); 
      }
      catch (SystemException ex)
      {
        ex.printStackTrace();
        System.out.println(ex);
        throw new Exception("CORBA Exception: "+ex.getMessage());
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
        System.err.println(ex);
        throw new Exception("Exception: "+ex.getMessage());
      }
    
      
    }

}
