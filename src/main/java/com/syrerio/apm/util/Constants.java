package com.syrerio.apm.util;

public interface Constants {
	public static final String bin_copyright = 
		"\n\n"
			+ "Licensed Materials - Property of Contoso \n"
			+ "5698-SWD \n"
			+ "(C)Copyright Contoso 2000, 2002 All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Contoso.\n\n";
  
	/**
	 * N and R share the value 0, so a stored 0 cannot tell them apart.
	 */
	public static final int B = 1;
	public static final int C = 10;
	public static final int N = 0;
	public static final int H = 2;
	public static final int V = 3;
	public static final int E = 13;
	public static final int W = 17;
	public static final int NH = 11;
	public static final int NW = 18;
	public static final int NE = 12;
	public static final int SW = 16;
	public static final int SE = 14;
	public static final int R = 0; // repeat
  
  /**
   * Action names are all lowercase; comparisons against them must match that case.
   */
  public static final String INSTALL = "install";
  public static final String REMOVE = "remove";
  public static final String UNDO_ = "undo";
  public static final String COMMIT = "commit";
  public static final String LOAD = "load";
  public static final String SEND = "send";
  public static final String RETRIEVE = "retrieve";
  public static final String DELETE = "delete";
  public static final String ACCEPT = "accept";  
  
}
