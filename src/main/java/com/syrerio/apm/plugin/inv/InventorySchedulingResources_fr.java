/*
 * Supplies French message texts for inventory scheduling operations as a
 * java.util.ListResourceBundle, which ResourceBundle.getBundle selects for French locales through
 * the _fr suffix on the base name. Each public key constant holds a string equal to its own name,
 * and contents_ pairs that key with a French text, some carrying numbered placeholders to be
 * filled at display time. The bundle machinery calls getContents once to load the table, then
 * answers lookups by key, so code can pass these constants instead of retyping key literals.
 */
package com.syrerio.apm.plugin.inv;

import java.util.ListResourceBundle;

/**
 * French resource class for Inventory Scheduling Operations.
 */
public class InventorySchedulingResources_fr extends ListResourceBundle 
{
 
   /**
    * A public notice string that is not a key in contents_, so asking the bundle for
    * "bin_copyright" by name finds no entry and getString throws MissingResourceException.
    */
   public static final String bin_copyright =
                "\n\nEl\u00e9ments sous licence"+
                " - Propri\u00e9t\u00e9 d'Acme \n"+
                "(C)Copyright Acme Systems 2000, 2002 All Rights Reserved. \n"+
                "US Government Users Restricted Rights - Use, duplication or \n"+
                "disclosure restricted by GSA ADP Schedule Contract with Acme \n"+
                        "Systems.\n\n";
    
    
    /**
     * Carries a source-control identification string; it is private and absent from contents_, so
     * it plays no part in message lookup.
     */
    private static final String sccsId = 
		"@(#)38       1.28  nls/LP/APMCommon/fr/src/com/syrerio/apm/plugin/inv/InventorySchedulingResources_fr.java, tio_l10n_fr, l10n_tio_dev"
					+ " 10/6/06 08:41:52"; //$NON-NLS-1$

  /**
   * Each key constant's value is its own name, and each one has a matching row in contents_; a new
   * message needs both a constant here and a row below with the identical string, or lookups fail
   * with MissingResourceException.
   */
  public static final String INVENTORY_SCAN = "INVENTORY_SCAN"; //$NON-NLS-1$
  public static final String INV_UNSUPP_OP = "INV_UNSUPP_OP"; //$NON-NLS-1$
  public static final String INV_PARAMETERS_NULL = "INV_PARAMETERS_NULL"; //$NON-NLS-1$
  /**
   * Its text takes one argument, {0}, the operation name; apostrophes in such texts are written as
   * two quotes because java.text.MessageFormat treats a single quote as the start of literal text
   * and would drop it and suppress the placeholder.
   */
  public static final String INV_INVALID_PARMS_FOR_SCAN  = "INV_INVALID_PARMS_FOR_SCAN"; //$NON-NLS-1$
  public static final String INV_UNAUTHORIZED = "INV_UNAUTHORIZED"; //$NON-NLS-1$
  public static final String INV_IP_MISSING = "INV_IP_MISSING"; //$NON-NLS-1$
  public static final String INV_IP_INVALID = "INV_IP_INVALID"; //$NON-NLS-1$
  public static final String INV_PARM_NAME_NOT_STRING = "INV_PARM_NAME_NOT_STRING"; //$NON-NLS-1$
  public static final String INV_PARM_VALUE_NOT_STRING = "INV_PARM_VALUE_NOT_STRING"; //$NON-NLS-1$
  /**
   * Its text takes two arguments in order: {0} is the parameter name and {1} the operation. For
   * example, formatting it with "priority" and "scan" yields: Le paramètre "priority" n'est pas
   * valide pour l'opération scan.
   */
  public static final String INV_UNSUPP_PARM = "INV_UNSUPP_PARM"; //$NON-NLS-1$
  public static final String INV_INVALID_DIST_MODE = "INV_INVALID_DIST_MODE"; //$NON-NLS-1$
  public static final String INV_INVALID_PRIORITY = "INV_INVALID_PRIORITY"; //$NON-NLS-1$
  public static final String INV_INVALID_SEND_TIMEOUT = "INV_INVALID_SEND_TIMEOUT"; //$NON-NLS-1$
  public static final String INV_INVALID_RESULT_TIMEOUT = "INV_INVALID_RESULT_TIMEOUT"; //$NON-NLS-1$
  public static final String INV_INVALID_NOTIFY_INTERVAL = "INV_INVALID_NOTIFY_INTERVAL"; //$NON-NLS-1$
  public static final String INV_INVALID_SEND_TIMEOUT_UNIT = "INV_INVALID_SEND_TIMEOUT_UNIT"; //$NON-NLS-1$
  public static final String INV_INVALID_RESULT_TIMEOUT_UNIT = "INV_INVALID_RESULT_TIMEOUT_UNIT"; //$NON-NLS-1$
  public static final String INV_INVALID_NOTIFY_INTERVAL_UNIT = "INV_INVALID_NOTIFY_INTERVAL_UNIT"; //$NON-NLS-1$
  public static final String INV_INVALID_DEADLINE = "INV_INVALID_DEADLINE"; //$NON-NLS-1$
  public static final String INV_INVALID_FORCE = "INV_INVALID_FORCE"; //$NON-NLS-1$
  public static final String INV_INVALID_WAKE_ON_LAN = "INV_INVALID_WAKE_ON_LAN"; //$NON-NLS-1$
  public static final String INV_INVALID_MOBILE_HIDDEN = "INV_INVALID_MOBILE_HIDDEN"; //$NON-NLS-1$
  /**
   * Its text has no placeholder and keeps single apostrophes, so it reads correctly only when
   * displayed as is; passing it through MessageFormat would treat each single quote as a quoting
   * mark and remove it.
   */
  public static final String INV_ABSOLUTE_AND_RELATIVE_DEADLINE = "INV_ABSOLUTE_AND_RELATIVE_DEADLINE"; //$NON-NLS-1$
  public static final String INV_INVALID_ROAM_EP = "INV_INVALID_ROAM_EP"; //$NON-NLS-1$
  public static final String INV_INVALID_IGNORE = "INV_INVALID_IGNORE"; //$NON-NLS-1$
  public static final String INV_TARGET_LIST_NULL = "INV_TARGET_LIST_NULL"; //$NON-NLS-1$
  public static final String INV_INVALID_PARMS_FOR_EXEC  = "INV_INVALID_PARMS_FOR_EXEC"; //$NON-NLS-1$
  /**
   * Takes {0}, the operation name, shown inside double quotes, which are escaped with backslashes
   * in the Java string literal.
   */
  public static final String INV_OPERATION_FAILED = "INV_OPERATION_FAILED"; //$NON-NLS-1$
  public static final String INV_INVALID_TARGET = "INV_INVALID_TARGET"; //$NON-NLS-1$
  public static final String INV_TARGETS_ALL_INVALID = "INV_TARGETS_ALL_INVALID"; //$NON-NLS-1$
  public static final String INV_DIST_MGR_NOT_FOUND = "INV_DIST_MGR_NOT_FOUND"; //$NON-NLS-1$
  public static final String INV_DIST_MGR_CMD_FAILED = "INV_DIST_MGR_CMD_FAILED"; //$NON-NLS-1$
  public static final String INV_NO_MDIST_GUI = "INV_NO_MDIST_GUI"; //$NON-NLS-1$
  public static final String INV_DATA_SOURCE_INVALID = "INV_DATA_SOURCE_INVALID"; //$NON-NLS-1$
  public static final String INV_INVALID_MANDATORY_DATE = "INV_INVALID_MANDATORY_DATE"; //$NON-NLS-1$
  public static final String INV_INVALID_ESCALATE_DATE = "INV_INVALID_ESCALATE_DATE"; //$NON-NLS-1$
  public static final String INV_MISMATCH_DATE_MESSAGE = "INV_MISMATCH_DATE_MESSAGE"; //$NON-NLS-1$
  public static final String INV_INVALID_RELATIVE_DEADLINE = "INV_INVALID_RELATIVE_DEADLINE"; //$NON-NLS-1$
  public static final String INV_INVALID_FORCE_MANDATORY = "INV_INVALID_FORCE_MANDATORY";   //$NON-NLS-1$  
  /**
   * Takes {0}, the name of the package that the unsubscribed targets were expected to receive.
   */
  public static final String INV_NO_LENIENT_ATTRIBUTE = "INV_NO_LENIENT_ATTRIBUTE"; //$NON-NLS-1$
  public static final String INV_INVALID_LENIENT_DISTRIBUTION = "INV_INVALID_LENIENT_DISTRIBUTION"; //$NON-NLS-1$
  /**
   * These two texts have no placeholders; like the others without arguments they use single
   * apostrophes and are meant to be shown unformatted.
   */
  public static final String INV_NO_TRM = "INV_NO_TRM"; //$NON-NLS-1$
  public static final String INV_TRM_FAILURE = "INV_TRM_FAILURE"; //$NON-NLS-1$



  // private members
  private static final Object contents_[][] = 
  {
    {INVENTORY_SCAN, "Reconnaissance"},
    {INV_INVALID_PARMS_FOR_SCAN, "Les param\u00E8tres de l''op\u00E9ration {0} ne sont pas valides."},
    {INV_UNAUTHORIZED, "L'utilisateur n'a pas le droit d'ex\u00E9cuter l'op\u00E9ration."},
    {INV_UNSUPP_OP, "L''op\u00E9ration \"{0}\" requise n''est pas prise en charge par Inventory"},
    {INV_PARAMETERS_NULL, "Aucun param\u00E8tre n''a \u00E9t\u00E9 sp\u00E9cifi\u00E9 pour l''op\u00E9ration {0}."},
    {INV_TARGET_LIST_NULL, "Aucune liste de cibles n''a \u00E9t\u00E9 sp\u00E9cifi\u00E9e pour l''op\u00E9ration {0}."},
    {INV_IP_MISSING, "Le param\u00E8tre obligatoire Nom du profil de configuration Inventory n'a pas \u00E9t\u00E9 sp\u00E9cifi\u00E9"},
    {INV_IP_INVALID, "Le nom du profil de configuration Inventory est incorrect."},
    {INV_PARM_NAME_NOT_STRING, "Le nom du param\u00E8tre ne peut pas \u00EAtre lu."},
    {INV_PARM_VALUE_NOT_STRING, "La valeur du param\u00E8tre ne peut pas \u00EAtre lue."},
    {INV_UNSUPP_PARM, "Le param\u00E8tre \"{0}\" n''est pas valide pour l''op\u00E9ration {1}."},
    {INV_INVALID_DIST_MODE, "La valeur du param\u00E8tre de mode de distribution n'est pas valide."},
    {INV_INVALID_PRIORITY, "La valeur du param\u00E8tre de priorit\u00E9 n'est pas valide."},
    {INV_INVALID_SEND_TIMEOUT, "La valeur du param\u00E8tre de d\u00E9lai d'expiration de l'envoi n'est pas valide."},
    {INV_INVALID_RESULT_TIMEOUT, "La valeur du param\u00E8tre de d\u00E9lai d'expiration du r\u00E9sultat n'est pas valide."},
    {INV_INVALID_NOTIFY_INTERVAL, "La valeur du param\u00E8tre d'intervalle de notification n'est pas valide."},
    {INV_INVALID_SEND_TIMEOUT_UNIT, "La valeur du param\u00E8tre d'unit\u00E9 du d\u00E9lai d'expiration de l'envoi n'est pas valide."},
    {INV_INVALID_RESULT_TIMEOUT_UNIT, "La valeur du param\u00E8tre d'unit\u00E9 du d\u00E9lai d'expiration du r\u00E9sultat n'est pas valide."},
    {INV_INVALID_NOTIFY_INTERVAL_UNIT, "La valeur du param\u00E8tre d'unit\u00E9 de l'intervalle de notification n'est pas valide."},
    {INV_INVALID_DEADLINE, "La valeur du param\u00E8tre d'\u00E9ch\u00E9ance n'est pas valide."},
    {INV_INVALID_FORCE, "La valeur du param\u00E8tre Forcer n'est pas valide."},
    {INV_INVALID_IGNORE, "La valeur du param\u00E8tre Ignorer n'est pas valide."},
    {INV_INVALID_WAKE_ON_LAN, "La valeur du param\u00E8tre de fonction de r\u00E9veil pour r\u00E9seau local n'est pas valide."},
    {INV_INVALID_ROAM_EP, "La valeur du param\u00E8tre de d\u00E9localisation de noeud final n'est pas valide."},
    {INV_INVALID_PARMS_FOR_EXEC, "Les param\u00E8tres d''ex\u00E9cution de l''op\u00E9ration {0} ne sont pas valides."},
    {INV_OPERATION_FAILED, "Echec de l''op\u00E9ration \"{0}\". Pour plus de d\u00E9tails, reportez-vous au journal de distribution."},
    {INV_INVALID_TARGET, "La cible sp\u00E9cifi\u00E9e n'est pas d\u00E9finie ou son type ne correspond pas au type requis par l'op\u00E9ration."},
    {INV_TARGETS_ALL_INVALID, "Aucune cible sp\u00E9cifi\u00E9e n'est valide pour l'op\u00E9ration demand\u00E9e."},
    {INV_DIST_MGR_NOT_FOUND, "La commande de contr\u00F4le demand\u00E9e n'a pas \u00E9t\u00E9 ex\u00E9cut\u00E9e car le gestionnaire de distributions est introuvable."},
    {INV_DIST_MGR_CMD_FAILED, "Le gestionnaire de distributions a renvoy\u00E9 une exception lors de l'ex\u00E9cution de la commande de contr\u00F4le demand\u00E9e."},
    {INV_NO_MDIST_GUI, "Une erreur est survenue lors du lancement de l'interface du gestionnaire de distributions."},
    {INV_DATA_SOURCE_INVALID, "La combinaison des param\u00E8tres A partir du d\u00E9p\u00F4t, Jetable, A partir du serveur de fichiers et A partir du CD n'est pas valide."},
    {INV_INVALID_MANDATORY_DATE, "La valeur du param\u00E8tre de date obligatoire n'est pas valide."},
    {INV_INVALID_ESCALATE_DATE, "La valeur du param\u00E8tre de date ascendante n'est pas valide."},
    {INV_MISMATCH_DATE_MESSAGE, "Le nombre de messages est diff\u00E9rent de la longueur des dates."},
    {INV_INVALID_RELATIVE_DEADLINE, "La valeur indiqu\u00E9e pour le param\u00E8tre d'\u00E9ch\u00E9ance par d\u00E9faut n'est pas valide."},
    {INV_INVALID_FORCE_MANDATORY, "La valeur indiqu\u00E9e pour le param\u00E8tre Forcer obligatoirement n'est pas valide."},
    {INV_NO_LENIENT_ATTRIBUTE, "Une ou plusieurs cibles ne sont pas abonn\u00E9es au gestionnaire de profil contenant le progiciel \"{0}\"."},
    {INV_INVALID_LENIENT_DISTRIBUTION, "La valeur indiqu\u00E9e pour le param\u00E8tre de distribution non restrictive n'est pas valide."},
    {INV_INVALID_MOBILE_HIDDEN, "La valeur indiqu\u00E9e pour le param\u00E8tre Mobile masqu\u00E9 est incorrecte."},
    {INV_ABSOLUTE_AND_RELATIVE_DEADLINE, "Vous ne pouvez pas indiquer la date d'\u00E9ch\u00E9ance relative et absolue. Une seule valeur est admise."},
    {INV_NO_TRM, "APM ne peut pas extraire l'objet ResourceManager. V\u00E9rifiez si TRM est install\u00E9 correctement."},
    {INV_TRM_FAILURE, "Une erreur s'est produite lors de l'extraction d'informations cible par APM de TRM. V\u00E9rifiez si TRM est install\u00E9 correctement."},
  };

  /** 
   * Returns the French key/message pairs of this bundle.
   * 
   * @return the resource table
   */
  public Object[][] getContents() 
  {
    return contents_;
  }
}
