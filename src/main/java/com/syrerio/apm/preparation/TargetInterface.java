package com.syrerio.apm.preparation;

/**
 * Defines the methods to be implemented by all target dialog classes.
 */
public interface TargetInterface
{

	/**
	 * Upper bound for a target spec, compared with its byte length in the platform default
	 * charset, so non-ASCII text reaches it with fewer characters. A spec of exactly 1999 bytes is
	 * accepted; 2000 is rejected.
	 */
	public static final int MaxTargetSpecLen = 1999;

    public static final String bin_copyright = "\n\nLicensed Materials"
			+ " - Property of Example Vendor \n"
			+ "5698-SWD \n"
			+ "(C)Copyright Example Vendor 2000, 2002 "
			+ "All Rights Reserved. \n"
			+ "US Government Users Restricted Rights"
			+ " - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Vendor.\n\n";


   /**
    * Passes a target to a dialog.
    *
    * @param targetString a target string
	*
	* @see java.lang.String
    */
	public abstract void setData(Object targetString);


   /**
	* Retrieves a target from the dialog.
	*
	* @return String
	*
	* @see java.lang.String
	*/
	public abstract String getTargetString();


   /**
	* Shows the dialog.
	*/	
	public abstract void show();

	
   /**
	* Has the target string been modified?
	* 
	* @return boolean	true/false
	*/
	public abstract boolean isChanged();


   /**
	* Returns type of dialog
	*
	* @return	String	type of dialog (e.g. subscriber target, file etc.) 
	*/
	public abstract String getDialogType();
	

   /**
	* Returns type of target
	*
	* @return	int	type of target
    */
	public abstract int getTargetType();
	
	
   /**
	* Sets type of target
	*
	* @param type type of target
    */
	public abstract void setTargetType( int type );
	
}
