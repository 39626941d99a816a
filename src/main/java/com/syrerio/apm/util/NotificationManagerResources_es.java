/*
 * Supplies Spanish notification message templates through ListResourceBundle, which reads the
 * key/template pairs from getContents when the bundle is looked up by locale. Each public key
 * constant holds a string equal to its own name, and callers pass it to getString to fetch the
 * matching template. The templates use MessageFormat pattern syntax. In most of them, argument 0
 * is a plan name and argument 1 is a date shown as a short time and a long date.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/**
 * NotificationManagerResources_es defines the Spanish version of the
 * resource bundle used by the NotificationManager class. 
 *
 */
public class NotificationManagerResources_es extends ListResourceBundle
{
	//**********************************************
	//	Class constants
	//**********************************************

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Examplesoft \n5698-SWD \n(C)Copyright Examplesoft Inc. 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";
  
	/**
	 * Bundle keys are matched as exact, case-sensitive strings, so a caller's key must equal one
	 * of these values for the lookup to succeed.
	 */
	public static final String PLAN_SUBMITTED = "PLAN_SUBMITTED";
	public static final String PLAN_PAUSED = "PLAN_PAUSED";
	public static final String PLAN_RESUMED = "PLAN_RESUMED";
	public static final String PLAN_CANCELLED = "PLAN_CANCELLED";
	public static final String PLAN_RESTARTED = "PLAN_RESTARTED";
	public static final String PLAN_COMPLETED = "PLAN_COMPLETED";
	/**
	 * The template also expects argument 2 to be an already formatted list of the activities that
	 * failed; it is inserted as-is between blank lines.
	 */
	public static final String PLAN_COMPLETED_WITH_ERRORS = "PLAN_COMPLETED_WITH_ERRORS";
	public static final String COMPLETE_NOT_AFTER_REACHED = "COMPLETE_NOT_AFTER_REACHED";
	public static final String START_NOT_BEFORE_REACHED = "START_NOT_BEFORE_REACHED";
	public static final String PLAN_CANCELLED_BECAUSE_OF_ERRORS = "PLAN_CANCELLED_BECAUSE_OF_ERRORS";
	/**
	 * This template uses four arguments: 0 is the activity name, 1 the date, 2 the error text and
	 * 3 the plan name. A caller therefore needs an argument array of length at least four.
	 */
	public static final String ACTIVITY_NOT_STARTED = "ACTIVITY_NOT_STARTED";
	/**
	 * This template uses only argument 0, which is the error text, and prints no date or time.
	 */
	public static final String CANNOT_IMPORT_PLAN="CANNOT_IMPORT_PLAN";
  
	//**********************************************
	//	Public methods
	//**********************************************

	public Object [][] getContents()
	{
		// Returns the static array directly instead of a copy, so every call hands back the same
		// object.
		return contents;
	}

	//**********************************************
	//	Nonpublic data
	//**********************************************

	/**
	 * contents is the Object array, consisting of message templates
	 * to be used by the NotificationManager class.  
	 */

	static final Object[][] contents =
	{
		{PLAN_SUBMITTED, "A las {1,time,short} del {1,date,long}, se ha enviado el plan \"{0}\"."},
		{PLAN_PAUSED, "A las {1,time,short} del {1,date,long}, se ha realizado una pausa en el plan \"{0}\"."},
		{PLAN_RESUMED, "A las {1,time,short} del {1,date,long}, se ha reanudado el plan \"{0}\"."},
		{PLAN_CANCELLED, "A las {1,time,short} del {1,date,long}, se ha cancelado el plan \"{0}\"."},
		{PLAN_RESTARTED, "A las {1,time,short} del {1,date,long}, se ha reiniciado el plan \"{0}\"."},
		{PLAN_COMPLETED, "A las {1,time,short} del {1,date,long}, se ha completado el plan \"{0}\" correctamente."},
		{PLAN_COMPLETED_WITH_ERRORS, "A las {1,time,short} del {1,date,long}, se ha completado el plan \"{0}\" con errores.\n\nLas siguientes actividades se han completado con errores:\n\n{2}\n"}, 
		{COMPLETE_NOT_AFTER_REACHED,"A las {1,time,short} del {1,date,long}, se ha alcanzado la hora indicada en No_terminar_después_de para el plan \"{0}\". Se ha cancelado la ejecución."},
		{START_NOT_BEFORE_REACHED,"A las {1,time,short} del {1,date,long}, se ha alcanzado la hora indicada en No_iniciar_antes_de para el plan \"{0}\". Se ha iniciado la ejecución. "},
		{PLAN_CANCELLED_BECAUSE_OF_ERRORS, "A las {1,time,short} del {1,date,long}, se ha cancelado el plan \"{0}\" a causa de unos errores."},
		{ACTIVITY_NOT_STARTED, "A las {1,time,short} del {1,date,long}, la actividad \"{0}\" del plan {3} no se ha ejecutado a causa del siguiente error: {2}."},
		{CANNOT_IMPORT_PLAN, "Se ha producido el siguiente error mientras se importaba un plan: \"{0}\""}
	};
}
