package com.syrerio.apm.util;

import com.syrerio.apm.model.QueryData;
import com.syrerio.apm.monitor.ApfTreeTableModel;
import com.syrerio.rim.RIM_Session;

import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

public class DBInterface implements DBConstants
{
	static private Trace trace = new Trace(DBInterface.class.getName()) ;
	private RIM_Session session = null ;
	
	
}
