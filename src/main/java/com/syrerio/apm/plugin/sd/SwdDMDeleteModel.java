package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.plugin.InvalidParmException;
import com.syrerio.apm.plugin.ParametersValidator;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * 
 * Object model of the SD plugin data moving object that is used to delete
 * files from the managed systems.
 * 
 * Constructor is given as args a Hashtable of named parms, where the name is 
 * token name, and the associated value is value the to be substituted for 
 * token in the resource contents.  The model can be serialized back to a
 * Hashtable.
 */

public class SwdDMDeleteModel extends SwdDataMovingModel
                              implements ISwdParametersOptionsConstants 
{
public static final String bin_copyright =                      
       "\n\nLicensed Materials - Property of Acme Systems \n"+
       "5698-SWD \n"+
       "(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \n"+
       "US Government Users Restricted Rights - Use, duplication or \n"+
       "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";           


        //---------------------------------------------------------------------
        // No-arg constructor.
        //---------------------------------------------------------------------
        public SwdDMDeleteModel () 
          {
             // Starts from the same blank state as the constructor with args gets for an empty
             // table. sourceHost_ is left null, not "".
             setDefaults();
             cmop_ = 15;
             codePageAsString_ = "";
             recursiveAsString_ = "";
             sourceHost_ = null;
             origPath_ = "";
          }
        
        //---------------------------------------------------------------------
        // Constructor with args.
        //---------------------------------------------------------------------
        public SwdDMDeleteModel(Hashtable parms, String credentials) 
          {
         
          Object objReturn = null;  
        
          setCredentials(credentials);
          
          // These values are set before the table is read, so they hold even when validation
          // fails.
          cmop_ = 15;
          codePageAsString_ = "";
          recursiveAsString_ = "";
          sourceHost_ = null;
          origPath_ = "";
          
          // A null table is replaced by an empty one. parms_ then holds that empty table and the
          // model gets defaults.
          if (parms == null)
             parms = new Hashtable(); 
          parms_ = parms;
          // Only an empty table gets setDefaults here. In the other branch each optional field
          // falls back to "" or false when its key is absent.
          if (parms.isEmpty())
             setDefaults();
          else
            {
              // If any step in this block throws InvalidParmException, the fields assigned before
              // it keep their new values and the rest keep the blanks set above. User variables,
              // dependencies and validation are then skipped.
              try                //  try to set model values to specified parms
                 {
                  // FileName is read without a null check, unlike the optional parms below.
                  setFileName((String)parms.get("FileName"));
                  
                  objReturn = parms.get("DestPath");
                  if (objReturn == null) {
                      setDestPath("");    
                  }
                  else
                     setDestPath((String)objReturn);
                  
                  objReturn = parms.get("OrigPreScript");
                  if (objReturn == null) {
                      setOrigPreScript("");    
                  }
                  else
                     setOrigPreScript((String)objReturn);
                  
                  objReturn = parms.get("OrigPostScript");
                  if (objReturn == null) {
                      setOrigPostScript("");    
                  }
                  else
                     setOrigPostScript((String)objReturn);
                  
                  objReturn = parms.get("DestPreScript");
                  if (objReturn == null) {
                      setDestPreScript("");    
                  }
                  else
                     setDestPreScript((String)objReturn);
                  
                  objReturn = parms.get("DestPostScript");
                  if (objReturn == null) {
                      setDestPostScript("");    
                  }
                  else
                     setDestPostScript((String)objReturn);
                  
                  objReturn = parms.get("Recursive");
                  if (objReturn == null) {
                      setRecursive(false);    
                  }
                  else
                     setRecursive((String)objReturn);
                  // Must follow setRecursive, because it is derived from recursive_.
                  recursiveAsString_ = getRecursive(recursive_);
                  
                  setDistTokens(parms);  // sets Hashtable w distribution tokens
                  
                   // initialize user variables and software dependencies
                  initUserVariables();
                  initSwDependencies();
                  
                   // initialize parms object
                  initSwParameters(parms_); 
                  
                  // validate the specified parms
                  validateParameters(parms_);
                 }
             catch (InvalidParmException ipe)
                 {
                 }            
            }
       }
           
    // ----------------------------------------------------------------------
    // Set default values for parms in this object's model.
    // ----------------------------------------------------------------------
    private void setDefaults ()
    { 
       fileName_ = "";
       destPath_ = "";
       origPreScript_ = "";
       origPostScript_ = "";
       destPreScript_ = "";
       destPostScript_ = "";
       setDistTokensDefaults();       
    }
    
    
    // ----------------------------------------------------------------------
    // Set customized default values for the passed in software package.
    // ----------------------------------------------------------------------
    public boolean setCustomizedDefaults(String sp)
    {
       // True exactly when the helper found customized defaults for the package. The returned
       // Any itself is not kept here.
       org.omg.CORBA.Any customizedDefaults = setDistTokensCustomizedDefaults(sp);
       if (customizedDefaults != null)
           return true;
       else
           return false;       
    }
    
                                     
    //------------------------------------------------------------------------- 
    // Serialize this object's model to a Hashtable.
    //-------------------------------------------------------------------------
    public Hashtable toHashtable()
    {
       // Model fields are put after the distribution tokens, so they replace any token entry with
       // the same name.
       Hashtable distt = distTokensToHashtable();
       
       distt.put("FileName", fileName_);
       distt.put("DestPath", destPath_);
       distt.put("OrigPreScript", origPreScript_);
       distt.put("DestPreScript", destPreScript_);
       distt.put("OrigPostScript", origPostScript_); 
       distt.put("DestPostScript", destPostScript_); 
       
       // Recursive is written as "T" or "F", never as the original input string.
       String recurB = "F";
       if (isRecur())
           recurB = "T";
       distt.put("Recursive", recurB);
       
       // External user variables non-standard prefix '%' to avoid conflict
       // with tokens/parm values, i.e., name=user_value
       //----------------------------------------------------------------------
       
       String key;
       String value;
       if (!userVariables_.isEmpty())
           {
            // A user variable named x is written as "%x". The prefix keeps it apart from token and
            // parm names.
            Enumeration ht_keys = userVariables_.keys();
            if (ht_keys != null)
               {    
                while (ht_keys.hasMoreElements())
                   {
                    key = (String)ht_keys.nextElement();
                    value = (String) userVariables_.get(key);
                    try    // belt-n-suspenders check
                       {
                        // Hashtable.put throws NullPointerException on a null value. Such an entry
                        // is left out instead of aborting the whole serialization.
                        distt.put("%".concat(key), value);                        
                       }
                    catch (NullPointerException npe) 
                       { /* skip entry */ }
                   }
               }
           }
       
       // External software dependency parameters non-standard prefix '$' 
       // to avoid conflict with tokens/parm values, i.e., name=sw_spec_parm
       //----------------------------------------------------------------------
       if (!swDependencies_.isEmpty())
           {
            // A dependency named x is written as "$x". This matches the "$" rule in isValidParm.
            Enumeration swdep_keys = swDependencies_.keys();
            if (swdep_keys != null)
               {    
                while (swdep_keys.hasMoreElements())
                   {
                    key = (String)swdep_keys.nextElement();
                    value = (String) swDependencies_.get(key);
                    try    // belt-n-suspenders check
                       {
                        distt.put("$".concat(key), value);                        
                       }
                    catch (NullPointerException npe) 
                       { /* skip entry */ }
                   }
               }
           }
       
       return distt;
    }
    
    //-------------------------------------------------------------------------------
    // Checks whether specified parms/tokens have required parms, correct parm names,
    // and the values of parms actually have the expected values for the parameters.
    // Returns True if valid, otherwise throws InvalidParmException.
    //-------------------------------------------------------------------------------
    public static boolean validateParameters (Hashtable parms) throws InvalidParmException
    {                         //  verify required parms present
        
        if (parms == null)
           {
            formatter.applyPattern(resources.getString("SWD_PARAMETERS_NULL"));          
            Object[] msgData = new Object[1];
            msgData[0] = resources.getString("SWD_DELETE");                  
            throw new InvalidParmException(formatter.format(msgData));  
           } 
        // An empty table is reported as a missing FileName, since FileName is the only required
        // parm.
        if (parms.isEmpty())
           throw new InvalidParmException(resources.getString("SWD_FILE_NAME_MISSING"));
             
        Object parmValue = null;
        
        parmValue = parms.get("FileName");
        if (parmValue == null) 
           throw new InvalidParmException(resources.getString("SWD_FILE_NAME_MISSING"));
        // FileName must be a String; any other type is rejected before the remaining parms are
        // looked at.
        if (!(parmValue instanceof String))   //  Throw exception if not string
           throw new InvalidParmException(resources.getString("SWD_PARM_VALUE_NOT_STRING"));
        
     
    
       //---------------------------------------------------------------------------- 
       // get rest of the known parms      
       //----------------------------------------------------------------------------
        
       if (parms.size() == 1)
          return true;   // only Filename parm specified; return True
       
       // Mobile parameters are checked before the per-key loop, so their errors are reported
       // first.
       try     // validate distribution-specific mobile parameters
       {
        validateMobileParameters(parms);            
       } 
       catch (InvalidParmException ipe)
             { throw ipe; }
       
       parmValue = null;
       Enumeration parms_keys = parms.keys();
        if (parms_keys != null)
           {    
            String key = null;       
            String value = null;
            // Every key and every value must be a String. The first key that isValidParm does not
            // recognize stops the loop with SWD_UNSUPP_PARM, naming that key and the delete
            // operation.
            while (parms_keys.hasMoreElements())
               {  
                parmValue = parms_keys.nextElement();
                if (parmValue instanceof String)
                    key = (String) parmValue;
                else                                //  Throw exception if not string
                  throw new InvalidParmException(resources.getString("SWD_PARM_NAME_NOT_STRING"));
                parmValue = parms.get(key); 
                if (parmValue instanceof String)
                    value = (String) parmValue;
                else                                //  Throw exception if not string
                   throw new InvalidParmException(resources.getString("SWD_PARM_VALUE_NOT_STRING"));
        
                                                    //  Parm can be either a distribution token,
                                                    //  common credentials token, user variable 
                                                    //  or token for a software dependency parm.
                if (isValidParm(key,value))
                    continue;             // done checking current parm against dist tokens
                else
                   { 
                    formatter.applyPattern(resources.getString("SWD_UNSUPP_PARM"));          
                    Object[] msgData = new Object[2];
                    msgData[0] = key;
                    msgData[1] = resources.getString("SWD_DELETE");                  
                    throw new InvalidParmException(formatter.format(msgData));  
                   }
               } // while             
            } // if not null
            else 
              { 
               // Reached only when keys() returns null; it is reported the same way as a null
               // table.
               formatter.applyPattern(resources.getString("SWD_PARAMETERS_NULL"));          
               Object[] msgData = new Object[1];
               msgData[0] = resources.getString("SWD_DELETE");                  
               throw new InvalidParmException(formatter.format(msgData));  
              }
       
       return true;   // all parms validated; return true
      }          // end validate parameters, exception thrown if error
        
    
    /**
     * Returns false only for an unknown name. A known name with a bad value throws instead. Order
     * matters: fixed names are checked first, then distribution tokens, then prefixes, then common
     * tokens, and the "$" check comes last.
     */
    private static boolean isValidParm(String parmName, String parmValue)
                                       throws InvalidParmException
    { 
      if (parmName.equals("FileName"))
           return true;
      if (parmName.equals("DestPath"))
           return true;
      if (parmName.equals("OrigPreScript"))
           return true;
      if (parmName.equals("OrigPostScript"))
           return true;
      if (parmName.equals("DestPreScript"))
           return true;
      if (parmName.equals("DestPostScript"))
           return true;
      if (parmName.equals("Recursive"))
         {
          if (SwdParametersValidator.isValidBoolean(parmValue))
              return true;
          else 
             throw new InvalidParmException(resources.getString("SWD_INVALID_RECURSIVE_TX"));            
         }
      if (isDistToken(parmName, parmValue))
          return true;
      // Accepts the "%"-prefixed user variables written by toHashtable, so a serialized model
      // passes validation again.
      if (parmName.startsWith("%"))
              return true;
      // Any name starting with "SW_" is accepted with no check on its value.
      if (parmName.startsWith("SW_"))
              return true;
                                 // Common token check
      if (ParametersValidator.isCommonToken(parmName, parmValue))
              return true;      
      // "$" keys are software dependencies. The prefix is stripped before lookup, so "$abc" is
      // checked as "abc". The value must be exactly "PREREQ" or "EXREQ", and the match is
      // case-sensitive.
      if (parmName.startsWith("$"))
         {
                							// check for the software dependency
                							// from the tokens table
          if (SwdParametersValidator.isValidSP(parmName.substring(1)))
             {
                                      // verify the sp requirement spec
              if (parmValue.equals("PREREQ") || parmValue.equals("EXREQ"))
                  return true;
              else 
                 throw new InvalidParmException(resources.getString("SWD_INVALID_SW_DEP_SPEC"));   
             }
            else
               throw new InvalidParmException(resources.getString("SWD_INVALID_SW_DEP"));          
          }

      return false;
    }
   }
