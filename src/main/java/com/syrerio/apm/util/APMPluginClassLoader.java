package com.syrerio.apm.util;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Class loader that starts with no URLs. Entries are added later through appendClasspath, after
 * $(VAR) substitution against the system variables read at construction.
 */
public class APMPluginClassLoader extends URLClassLoader
{
    public static final String bin_copyright= "\n\nLicensed Materials - Property of Acme Holdings \n5698-SWD \n(C)Copyright Acme Holdings 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.\n\n"; 
    
    public APMPluginClassLoader()
    {
        super(new URL[0]);
        // The vars_ initializer has already run here, so the table is filled in place. Variables
        // are read once, so later changes to system properties are not seen.
        vars_= getSystemVariables(vars_);
    }

    /**
     * Add system variables to the input hashtable
     *
     /***************************************************************************/
    public static Hashtable getSystemVariables (Hashtable vars)
    /***************************************************************************/
    {
      // A null table gets a new one; otherwise the caller's table is changed and returned.
      if (vars== null) vars= new Hashtable();
      
      String interp = System.getProperty("TME.interp");
      if (interp != null) vars.put("INTERP", interp);

      String bindir = System.getProperty("TME.bindir");
      if (bindir != null) vars.put("BINDIR", bindir);

      String dbdir = System.getProperty("TME.dbdir");
      if (dbdir != null) vars.put("DBDIR", dbdir);

      // These are read after TME.bindir and TME.dbdir, so when both forms are set, TMEBindir and
      // TMEDbdir win.
      String tmeBindir = System.getProperty("TMEBindir");
      if (tmeBindir != null) vars.put("BINDIR", tmeBindir);

      String tmeDbdir = System.getProperty("TMEDbdir");
      if (tmeDbdir != null) vars.put("DBDIR", tmeDbdir);

      String lcfroot = System.getProperty("TME.lcfroot");
      if (lcfroot != null) vars.put("LCFROOT", lcfroot);

      String lcfbindir = System.getProperty("TME.lcfbindir");
      if (lcfbindir != null) vars.put("LCF_BINDIR", lcfbindir);

      // Always set, so $(SEP) expands to the platform path separator, e.g. ":" on Unix and ";" on
      // Windows.
      vars.put("SEP", File.pathSeparator);

      return vars;
    }

    /**
     * Add one url to the search path.
     * 1st: do variables substitution of $(<var_name>) references
     * (the supported names are the ones set by getSystemVariables).
     * 2nd: parse the url (it can contain multiple tokens separated
     * by the system-depended path separator)
     * 3rd add the directories to the URL list
     ******************************************************************************/
    public void appendClasspath (String url)
    {
        try
        {
            //--- substitute the engine variables
            if (url != null) 
            {
                // Substitution comes before splitting, so one variable may expand into several
                // path entries.
                url = substituteVariables(url, 0, vars_);
    
                //--- then split into the single path entries
                StringTokenizer tokenizer = new StringTokenizer(url, File.pathSeparator);
                while (tokenizer.hasMoreTokens())
                {
                    url = tokenizer.nextToken();
                    if (url == null) continue;
                    // A relative token resolves against the working directory. File.toURL ends an
                    // existing directory with "/", which URLClassLoader needs to treat it as a
                    // directory rather than a jar.
                    super.addURL(new File(url).toURL());
                } 
            }
        }
        catch (Exception e) { }
    }


    /*****************************************************************************
    * replace the $(VAR_NAME) in the path with the value of the
    * corresponding system property (see getSystemVariables).
    * A variable that is not defined is removed; '$$' yields a single '$'.
    ******************************************************************************/
    public static String substituteVariables(String value, int depth) throws Exception
    {
      // Reads the system properties again on every call.
      return substituteVariables(value, depth, getSystemVariables(null));
    }


    /*****************************************************************************
    * replace the $(VAR_NAME) in the value with the value defined in
    * the specified hashtable, expanding nested references up to a fixed depth.
    * A variable that is not defined is removed; '$$' yields a single '$';
    * an unterminated $( returns the input unchanged.
    ******************************************************************************/
    public static String substituteVariables(String value, int depth, Hashtable varsTable) throws Exception
    {
        // value must not be null.
        char[] in= value.toCharArray();
        StringBuffer out= new StringBuffer(128);
        int i= 0; int len= in.length;
        
        while (i< len)
        {
          while (i< len && in[i]!= '$')
          out.append(in[i++]);
          
          if (i>= len) return out.toString(); // we arrived at end of string
          
          // A '$' is special only when followed by '$', or by '(' and at least one more character;
          // otherwise it is copied as is.
          if (((i+2 < len) && (in[i+1] == '(')) || ((i+1 < len) && (in[i+1] == '$')))
          {
            // found one $(var) or $$
            
            if (((i+1) < len) && (in[i] == '$') && (in[i+1] == '$'))
            {
              // found '$$', this means output one '$'
              out.append('$');
              i+= 2;
              continue;
            }
            
            i+= 2;
            
            StringBuffer var= new StringBuffer(64);
            while (i< len && in[i] != ')')
            var.append(in[i++]);
            
            if (i< len && in[i] == ')')
            {
              // found a $(var)
              i++;
              // The text between the parentheses is the key exactly, untrimmed. An undefined name
              // appends nothing.
              String vv= (String) varsTable.get(var.toString());
              if (vv != null)
              {
                // if substiotuted var has a $(var), go deeper
                if (depth < 4)
                out.append(substituteVariables(vv, depth + 1, varsTable));
                else
                out.append(vv);
              }
            }
            else
            // unterminated $(, give up and return the input unchanged
            return value;
          }
          else
          out.append(in[i++]);
        }
        
        return out.toString();
    }


    // test program for substitute var
    public static void main(String[] argv) throws Exception
    {
        APMPluginClassLoader vv= new APMPluginClassLoader();

        Hashtable vars= new Hashtable();
        vars.put("VAR1", "ciccio");
        vars.put("VAR2", "pippetto");
        vars.put("VAR3", "pippone");
        vars.put("VAR_NESTED", "var_nested:$(VAR1):$(VAR2):$(VAR3):var_nested");

        // Expected result: "abcciccio, cdepippetto, fghpippone, ,
        // ijkvar_nested:ciccio:pippetto:pippone:var_nested<-"; the undefined VAR4 leaves nothing.
        String strin= "abc$(VAR1), cde$(VAR2), fgh$(VAR3), $(VAR4), ijk$(VAR_NESTED)<-";
        System.out.println("prima:"+strin + "\ndopo:"+vv.substituteVariables(strin, 0, vars));
    }

    /**
     * Filled by the constructor with the system variables.
     */
    private Hashtable vars_= new Hashtable();
}
