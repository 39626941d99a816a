/*
 * Supplies French text for plan-validation and plan-handling error messages through the standard
 * ResourceBundle mechanism. Each public String constant is a lookup key whose value equals its own
 * name, and the contents table pairs those keys with French text. ResourceBundle.getBundle picks
 * this class for a French locale because of its _fr suffix, and ListResourceBundle then calls
 * getContents to build its key map on first lookup. Texts containing {0} or {1} are MessageFormat
 * patterns whose arguments are filled by position, so each key's argument order has to match what
 * the text expects.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/**
 *  French resources for a few validation errors signaled by the Java code
 */
public class ExceptionResources_fr extends ListResourceBundle {
	/**
	 * This string is not a row of contents, so a bundle lookup never returns it; it is reachable
	 * only as a plain static field.
	 */
	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Software \n5698-SWD \n(C)Copyright Acme Software 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";
	/**
	 * Every key string equals its constant name, so code may pass either the constant or the
	 * literal. A key with no row here makes the lookup fall back to parent bundles, ending in
	 * MissingResourceException if none of them has it.
	 */
	public static final String DATE_INTERVAL = "DATE_INTERVAL";
	public static final String TIME_INTERVAL = "TIME_INTERVAL";
	public static final String DAYS_OF_WEEK = "DAYS_OF_WEEK";
	public static final String DAYS_OF_MONTH = "DAYS_OF_MONTH";
	/**
	 * The plan variant takes only the plan name in {0}. The activity variant takes the activity as
	 * {0} and the plan as {1}, for example giving "Aucune cible valide pour l'activité A1 du plan
	 * P".
	 */
	public static final String NO_VALID_TARGETS_PLAN = "NO_VALID_TARGETS_PLAN";
	public static final String NO_VALID_TARGETS_ACTIVITY = "NO_VALID_TARGETS_ACTIVITY";
	public static final String PLAN_DOESNT_EXISTS = "PLAN_DOESNT_EXISTS";
	public static final String INVALID_SYNTAX = "INVALID_SYNTAX";
	public static final String PLAN_WITH_CYCLIC_CONDITIONS = "PLAN_WITH_CYCLIC_CONDITIONS";
	public static final String PLAN_WITH_NO_ACTIVITY = "PLAN_WITH_NO_ACTIVITY";
	public static final String ACTIVITIES_ORDER_INCORRECT = "ACTIVITIES_ORDER_INCORRECT";
	/**
	 * This text takes the plan name as {0}, while PLAN_ALREADY_EXISTS below has no argument at
	 * all.
	 */
	public static final String CANNOT_IMPORT_PLAN_ALREADY_EXISTS = "CANNOT_IMPORT_PLAN_ALREADY_EXISTS";
	public static final String PLAN_ALREADY_EXISTS = "PLAN_ALREADY_EXISTS";
	public static final String NO_RESTARTABLE_ACTIVITIES = "NO_RESTARTABLE_ACTIVITIES";
	public static final String INVALID_RESTART_STATUS = "INVALID_RESTART_STATUS";
	public static final String INVALID_LAST_ACTIVITY = "INVALID_LAST_ACTIVITY";
	/**
	 * INVALID_CONDITION takes the activity as {0} and the received error text as {1}.
	 * ACTIVITY_NOT_IN_PLAN takes the activity whose condition is checked as {0} and the foreign
	 * activity it names as {1}.
	 */
	public static final String INCORRECT_CONDITION = "INCORRECT_CONDITION";
	public static final String INVALID_CONDITION = "INVALID_CONDITION";
	public static final String ACTIVITY_NOT_IN_PLAN = "ACTIVITY_NOT_IN_PLAN";
	/**
	 * The text ends with a yes/no question asking whether to create a connection, so it reads as a
	 * prompt rather than a plain error.
	 */
	public static final String NO_DB_CONNECTION_TRY_TO_RESTORE = "NO_DB_CONNECTION_TRY_TO_RESTORE";
	public static final String INVALID_TAG = "INVALID_TAG";
	public static final String RECURSIVE_PLAN_WITH_COMPLETION = "RECURSIVE_PLAN_WITH_COMPLETION";
	/**
	 * Going by the texts, these keys enforce an order of times. Not-start-before must precede both
	 * the notify date and not-complete-after, and the notify date must precede not-complete-after.
	 * COMPLETETIME_BEFORE_NOW then ties the completion limit to the current time.
	 */
	public static final String COMPLETETIME_BEFORE_STARTTIME = "COMPLETETIME_BEFORE_STARTTIME";
	public static final String NOTIFYDATE_BEFORE_STARTTIME = "NOTIFYDATE_BEFORE_STARTTIME";
	public static final String COMPLETETIME_BEFORE_NOTIFYDATE = "COMPLETETIME_BEFORE_NOTIFYDATE";
	public static final String COMPLETETIME_BEFORE_NOW = "COMPLETETIME_BEFORE_NOW";
	/**
	 * Despite the key name, the text complains about invalid characters in general, with the
	 * offending name as {0}.
	 */
	public static final String ACTIVITY_NAME_WITH_SPACES = "ACTIVITY_NAME_WITH_SPACES";
	public static final String EXPIRATION_DATE_BEFORE_NOW = "EXPIRATION_DATE_BEFORE_NOW";
	/**
	 *     if a built-in variable was redefined
	 */
	public static final String NO_BUILTIN_VAR_REDEF = "NO_BUILTIN_VAR_REDEF";
	/**
	 * The _PROMPT variant repeats the same sentence and appends, after a newline, a question
	 * asking whether to submit anyway. CANCEL_AT_CUTOFF_UNSUPPORTED and its _PROMPT below follow
	 * the same pairing.
	 */
	public static final String NO_VALUE_FOR_VARIABLE = "NO_VALUE_FOR_VARIABLE";
	public static final String NO_VALUE_FOR_VARIABLE_PROMPT = "NO_VALUE_FOR_VARIABLE_PROMPT";
	/**
	 * The text already wraps {0} in angle brackets, so the bare tag name is the expected argument.
	 */
	public static final String EMPTY_TAG = "EMPTY_TAG";
	public static final String PLAN_LOCKED = "PLAN_LOCKED";
	public static final String UNSUPPORTED_ENCODING = "UNSUPPORTED_ENCODING";
	public static final String COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN = "COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN";
	
	public static final String PLAN_NOT_WAITING_CANNOT_UPDATE = "PLAN_NOT_WAITING_CANNOT_UPDATE";
	
	public static final String INVALID_APPL_TYPE = "INVALID_APPL_TYPE";
	
	/**
	 * The text takes the recursion instance as {0} and the plan as {1}.
	 */
	public static final String PLAN_NOT_LOADED = "PLAN_NOT_LOADED";
	public static final String INVALID_RIM = "INVALID_RIM";
	public static final String EXEC_WINDOW_UNSUPPORTED = "EXEC_WINDOW_UNSUPPORTED";
	/**
	 * The non-prompt text tells the user to resubmit with the -w option, while the prompt form
	 * asks for confirmation instead.
	 */
	public static final String CANCEL_AT_CUTOFF_UNSUPPORTED = "CANCEL_AT_CUTOFF_UNSUPPORTED";
	public static final String CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT = "CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT";	
	public static final String INCOMPATIBLE_TARGET_TYPE = "INCOMPATIBLE_TARGET_TYPE";

	public static final String NORECURSION_INVALID_PARAM = "NORECURSION_INVALID_PARAM";

	public static final String RECURSION_INFO_MISSING = "RECURSION_INFO_MISSING";

	public static final String EXPDATE_SNB_INVALID = "EXPDATE_SNB_INVALID";

	 /**
	  * The text takes the operation as {0} and the activity as {1}, the reverse of the order a
	  * reader might guess from the key name.
	  */
	 public static final String INCOMPATIBLE_OP_TARGETTYPE	="INCOMPATIBLE_OP_TARGETTYPE";
	 
    public static final String INCOMPATIBLE_PRE_EVAL_CONDITION	="INCOMPATIBLE_PRE_EVAL_CONDITION";

	/**
	 * Returns the shared static array itself, which ListResourceBundle reads to build its lookup
	 * map. In every text with placeholders, an apostrophe is written as two single quotes, because
	 * MessageFormat treats one quote as the start of literal text that would also hide the
	 * placeholders after it. For example, "l''activité {0}" with A formats to "l'activité A".
	 * Texts without placeholders use a single apostrophe.
	 */
	public Object [][] getContents() {
		// Each row must be a two-element pair of a String key then its text. ListResourceBundle
		// throws NullPointerException when it loads a row whose key or value is null.
		return contents;
	}

	/*
	 *  French message texts, keyed by the constants above
	 */
	static final Object[][] contents = {
	{DATE_INTERVAL, "Format d'intervalle de dates non valide"},
	{TIME_INTERVAL, "Format d'intervalle d'heures non valide"},
	{DAYS_OF_WEEK, "Format des jours de la semaine non valide"},
	{DAYS_OF_MONTH, "Format des jours du mois non valide"},
	{NO_VALID_TARGETS_PLAN, "Sp\u00e9cification de cible incorrecte pour le plan \"{0}\""},
	{NO_VALID_TARGETS_ACTIVITY, "Aucune cible valide pour l''activit\u00e9 {0} du plan {1}"},
	{PLAN_DOESNT_EXISTS, "Le plan \"{0}\" n''existe pas dans la base de donn\u00e9es"},
	{INVALID_SYNTAX, "Syntaxe non valide pour le param\u00e8tre \"{0}\""},
	{PLAN_WITH_CYCLIC_CONDITIONS, "Le plan contient des activit\u00e9s dont les conditions cr\u00e9ent un cycle"},
	{PLAN_WITH_NO_ACTIVITY, "Aucune activit\u00e9 n'a \u00e9t\u00e9 sp\u00e9cifi\u00e9e dans le plan"},
	{ACTIVITIES_ORDER_INCORRECT, "L'ordre des activit\u00e9s du plan est incorrect"},
	{CANNOT_IMPORT_PLAN_ALREADY_EXISTS, "Le plan {0} existe d\u00e9j\u00e0 dans la base de donn\u00e9es. L''op\u00e9ration demand\u00e9e n''a pas \u00e9t\u00e9 ex\u00e9cut\u00e9e."},
	{PLAN_ALREADY_EXISTS, "Un plan du m\u00eame nom existe d\u00e9j\u00e0 dans la base de donn\u00e9es."},
	{NO_RESTARTABLE_ACTIVITIES, "Aucune activit\u00e9 relan\u00e7able n'existe dans le plan "},
	{INVALID_RESTART_STATUS, "Statut non valide pour l'op\u00e9ration de relance"},
	{INCORRECT_CONDITION, "Condition incorrecte"},
	{INVALID_CONDITION, "Erreur \"{1}\" re\u00e7ue lors de la validation de la condition pour l''activit\u00e9 {0}"},
	{ACTIVITY_NOT_IN_PLAN, "L''activit\u00e9 {1} n''appartient pas au plan, mais elle appara\u00eet dans la condition pour l''activit\u00e9 {0}"},
	{NO_DB_CONNECTION_TRY_TO_RESTORE, "La connexion \u00e0 la base de donn\u00e9es ne fonctionne pas correctement. Voulez-vous cr\u00e9er une connexion ? "},
	{INVALID_TAG, "Indicateur non valide : {0}"},
	{RECURSIVE_PLAN_WITH_COMPLETION, "Un plan r\u00e9cursif ne peut contenir le param\u00e8tre Ne pas terminer apr\u00e8s."},
	{COMPLETETIME_BEFORE_STARTTIME, "L'heure Ne pas commencer avant doit pr\u00e9c\u00e9der l'heure Ne pas terminer apr\u00e8s."},
	{NOTIFYDATE_BEFORE_STARTTIME, "L'heure Ne pas commencer avant doit pr\u00e9c\u00e9der l'heure Date de notification."},
	{COMPLETETIME_BEFORE_NOTIFYDATE, "L'heure Date de notification doit pr\u00e9c\u00e9der le d\u00e9lai Ne pas terminer apr\u00e8s"},
	{COMPLETETIME_BEFORE_NOW, "Le d\u00e9lai Ne pas terminer apr\u00e8s ne peut pas pr\u00e9c\u00e9der la date en cours"},
	{ACTIVITY_NAME_WITH_SPACES, "Le nom \"{0}\" comporte des caract\u00e8res non valides."},
	{EXPIRATION_DATE_BEFORE_NOW, "L'heure de la date d'expiration doit \u00eatre ult\u00e9rieure \u00e0 l'heure en cours"},
	{NO_BUILTIN_VAR_REDEF, "Il est impossible de red\u00e9finir une variable int\u00e9gr\u00e9e."},
	{NO_VALUE_FOR_VARIABLE, "Le plan contient des cibles indiqu\u00e9es par des variables non d\u00e9finies."},
	{NO_VALUE_FOR_VARIABLE_PROMPT, "Le plan contient des cibles indiqu\u00e9es par des variables non d\u00e9finies.\n Voulez-vous n\u00e9anmoins le soumettre ?"},
	{EMPTY_TAG, "La balise <{0}> est vide"},
	{PLAN_LOCKED, "Un plan portant le nom \"{0}\" existe d\u00e9j\u00e0 dans la base de donn\u00e9es et est utilis\u00e9 par un autre utilisateur"},
	{UNSUPPORTED_ENCODING, "Le codage indiqu\u00e9 n'est pas pris en charge"},
	{COMPLETE_NOT_AFTER_NOT_IN_REC_PLAN, "L'option Ne peut terminer apr\u00e8s ne peut pas \u00eatre d\u00e9finie dans un plan r\u00e9current"},
	{PLAN_NOT_WAITING_CANNOT_UPDATE, "Le plan ne peut pas \u00eatre mis \u00e0 jour car il a d\u00e9j\u00e0 \u00e9t\u00e9 soumis \u00e0 l'application."},
	{INVALID_APPL_TYPE, "Le type d''application \"{0}\" est incorrect"},
   	{PLAN_NOT_LOADED, "L''instance de la r\u00e9cursivit\u00e9 \"{0}\" du plan \"{1}\" n''a pas \u00e9t\u00e9 charg\u00e9e \u00e0 partir de la base de donn\u00e9es."},
	{EXEC_WINDOW_UNSUPPORTED, "Les fen\u00eatres d'ex\u00e9cution ne peuvent pas \u00eatre d\u00e9finies pour les activit\u00e9s qui ne prennent pas en charge les op\u00e9rations d'interruption ou de reprise"},
	{CANCEL_AT_CUTOFF_UNSUPPORTED, "L'option cancel_at_cutoff est d\u00e9finie pour un plan contenant des activit\u00e9s qui ne peuvent pas \u00eatre annul\u00e9es. Utilisez l'option -w pour soumettre le plan."},
	{CANCEL_AT_CUTOFF_UNSUPPORTED_PROMPT, 
		"L'option cancel_at_cutoff est d\u00e9finie pour un plan contenant des activit\u00e9s qui ne peuvent pas \u00eatre annul\u00e9es. \n Voulez-vous n\u00e9anmoins le soumettre ?"}, 
	{INCOMPATIBLE_TARGET_TYPE,"Le type de cible n''est pas compatible avec la sp\u00e9cification de cible de l''activit\u00e9 \"{0}\""},
	{NORECURSION_INVALID_PARAM,"Un plan non-r\u00e9current ne peut pas contenir \n la date d'expiration, les informations sur la r\u00e9cursivit\u00e9, d'arr\u00eat sur chevauchement, d'arr\u00eat sur incident et les param\u00e8tres de r\u00e9solution cible"},
	{RECURSION_INFO_MISSING,"L'option Informations sur la r\u00e9cursivit\u00e9 doit \u00eatre d\u00e9finie pour un plan r\u00e9current"},
	{EXPDATE_SNB_INVALID,"Les valeurs Ne pas commencer avant et Date d'expiration ne sont pas coh\u00e9rentes"},
	{INCOMPATIBLE_OP_TARGETTYPE,"Le type de cible n''est pas compatible avec l''ex\u00e9cution \"{0}\" de l''activit\u00e9 \"{1}\""},
	{INCOMPATIBLE_PRE_EVAL_CONDITION, "Le param\u00e8tre pre_eval_conditions ne peut pas \u00eatre utilis\u00e9 lorsque l'option 'd\u00e9finition de cible lors de l'ex\u00e9cution de l'activit\u00e9' est activ\u00e9e pour le plan."},
	};
}
