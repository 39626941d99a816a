/*
 * Supplies the French text for a set of log and user messages as a java.util.ListResourceBundle,
 * so ResourceBundle lookups for a French locale find these keys here. The only data is one static
 * table of key/text pairs. getContents hands that table to the ListResourceBundle base class,
 * which builds a lookup map from it the first time a key is requested. The texts carry numbered
 * placeholders such as {0} and {0,number,integer}, which is the pattern syntax of
 * java.text.MessageFormat, and callers fill them with arguments. A separate legal-notice constant
 * sits beside the table, but no key reaches it.
 */
package com.syrerio.apm.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _fr suffix when the requested locale is French.
 * A key missing from this table is looked up in the parent bundle chain, if there is one. Adding
 * or changing a row here therefore only changes the French output, and the keys must match the
 * ones the callers pass in exactly, including case.
 */
public class LoggerResources_fr extends ListResourceBundle {
    
   static final Object[][] contents = {
     { "MSG_PLAN_SUB", 
    	 "Plan soumis" },
     { "INFO",
        	"I " },
     { "WARNING", 
    	 "W " },
     { "ERROR", 
    	 "E " },
     { "AMN0001", 
     	 "1Le moteur du Planificateur d'activit\u00E9s ne peut pas d\u00E9marrer "+
       	 "car une erreur fatale est survenue alors que la liste des plans actifs "+
       	 "\u00E9tait en cours de d\u00E9termination." },
       	 { "AMN0002", 
        	    "1Une erreur est survenue lors de la cr\u00E9ation de la structure interne "+
        	    "de gestion des d\u00E9pendances du plan {0}. Le plan n'a pas "+
        	    "\u00E9t\u00E9 ajout\u00E9 dans la liste des plans actifs." },
     { "AMN0003", 
    	 "1Une erreur est survenue au d\u00E9marrage du composant Ex\u00E9cuteur "+
   	     "(Exception {0}). Le moteur du Planificateur d'activit\u00E9s ne peut pas \u00EAtre lanc\u00E9." },
     { "AMN0004", 
    	 "1Une erreur est survenue en cours d'initialisation lors de la soumission "+
   	     "d'activit\u00E9s \u00E0 l'ex\u00E9cuteur." },
     { "AMN0005", 
    	 "1Une erreur irr\u00E9m\u00E9diable est survenue lors d'une tentative de connexion "+
   	     "\u00E0 l'objet RIM. Le moteur du Planificateur d'activit\u00E9s ne peut pas \u00EAtre lanc\u00E9. "+
   	     "V\u00E9rifiez si la connexion RIM fonctionne correctement." },
     { "AMN0006", 
    	 "3Une requ\u00EAte de soumission du plan \"{0}\" a \u00E9t\u00E9 re\u00E7ue" },
     { "AMN0007", 
    	 "1L'exception <{1}> est survenue lors de la soumission du plan \"{0}\". "+
   	     "Le moteur du planificateur d'activit\u00E9s continue le traitement de la requ\u00EAte." },
     { "AMN0008", 
    	 "3Le plan \"{0}\" est ins\u00E9r\u00E9 dans la base de donn\u00E9es du plan "+
   	     "d'activit\u00E9s et est pr\u00EAt \u00E0 \u00EAtre ex\u00E9cut\u00E9." },
     { "AMN0009", 
    	 "3Un \u00E9v\u00E9nement pour l'heure \"Ne pas d\u00E9marrer avant\" "+
   	     "associ\u00E9e au plan \"{1}\"  a \u00E9t\u00E9 ajout\u00E9 au planificateur "+
   	     "de travaux Tivoli. La date pr\u00E9vue est {0}." },
     { "AMN0010",    	    
    	 "3Un \u00E9v\u00E9nement pour l'heure \"Ne pas arr\u00EAter apr\u00E8s\" "+
   	     "associ\u00E9e au plan \"{1}\" a \u00E9t\u00E9 ajout\u00E9 au planificateur de travaux "+
   	     "Tivoli. La date pr\u00E9vue est {0}." },
     { "AMN0011", 
    	 "2Le m\u00E9canisme de r\u00E9cursivit\u00E9 a \u00E9t\u00E9 arr\u00EAt\u00E9 pour le plan "+
   	     "\"{0}\" \u00E0 la r\u00E9cursivit\u00E9 {1} car le d\u00E9lai d'expiration a \u00E9t\u00E9 atteint."},
     { "AMN0012", 
    	 "3Un \u00E9v\u00E9nement du m\u00E9canisme de r\u00E9cursivit\u00E9 pour la "+
   	     "r\u00E9cursivit\u00E9 {1} du plan \"{0}\" a \u00E9t\u00E9 ajout\u00E9 au planificateur "+
   	     "de travaux Tivoli \u00E0 la date {2}." },
     { "AMN0017", 
    	 "1Une valeur incorrecte a \u00E9t\u00E9 entr\u00E9e pour le param\u00E8tre \"daysOfMonth\". "+
   	     "La syntaxe correcte est \"dayNum[,dayNum][,dayNum1-dayNum2]\". "+
   	     "Les valeurs valides pour le param\u00E8tre dayNum sont comprises entre 1 et 31."},
     { "AMN0013", 
    	 "1Une valeur incorrecte a \u00E9t\u00E9 entr\u00E9e pour le param\u00E8tre \"timeInterval\". "+
   	     "Le format correct est hh:mm." },
     { "AMN0014", 
    	 "1Une valeur incorrecte a \u00E9t\u00E9 entr\u00E9e " +
    	 "pour le param\u00E8tre \"refDate\" (date de r\u00E9f\u00E9rence). Le format correct est {0} " +
    	 "(mois compris entre 1 et 12 ; jours compris entre 1 et 31)"},        
     { "AMN0016",
    	 "1Une valeur incorrecte a \u00E9t\u00E9 entr\u00E9e " +
    	 "pour le param\u00E8tre \"refTime\" (heure de r\u00E9f\u00E9rence). Le format correct est "+
    	 "{0} heure(s) (heures comprises entre 0 et 23 ; minutes comprises entre 0 et 59)" },
     { "AMN0021",
        	"1Une valeur incorrecte a \u00E9t\u00E9 entr\u00E9e " +
        	"pour le param\u00E8tre \"Status\". Les valeurs correctes sont " +
        	"\"c\" (Annulation), \"s\" (Succ\u00E8s) ou \"e\" (Echec). " +
        	"Vous pouvez sp\u00E9cifier plusieurs valeurs, en les s\u00E9parant par des virgules." },
     { "AMN0018", 
    	 "1L'exception {0} a \u00E9t\u00E9 re\u00E7ue de Tivoli Management Framework "+
   	     "lors de la sauvegarde des param\u00E8tres de nettoyage automatique des "+
   	     "\u00E9tats des plans soumis." }, 
     { "AMN0019",  
        	"1Une valeur incorrecte a \u00E9t\u00E9 entr\u00E9e pour le param\u00E8tre "+
           	"\"olderThan\". Les valeurs admises sont positives ou nulles." },
     { "AMN0020",
        "1Une valeur incorrecte a \u00E9t\u00E9 entr\u00E9e pour le param\u00E8tre \"daysOfWeek\". "+
        "La syntaxe correcte est \"dayNum[,dayNum][,dayNum1-dayNum2]\". "+
        "Les valeurs admises pour le param\u00E8tre dayNum sont comprises entre 1 et 7." },
     { "AMN0022", 
        	"1Une valeur incorrecte a \u00E9t\u00E9 entr\u00E9e pour le param\u00E8tre " +
           	"\"dateInterval\". Le format correct est aa/mm/jj" },
     { "AMN0015",  
        "1 Une erreur est survenue lors de l'analyse de la valeur de rec_performed. "+
        "La valeur sp\u00E9cifi\u00E9e doit correspondre \u00E0 une s\u00E9quence de " +
        "caract\u00E8res num\u00E9riques" }, 
     { "AMN0023",  
        	"1Une erreur est survenue lors de l'initialisation du service de trace "+
           	"pour le processus {0}." },           
     { "AMN0024",
           	"1Syntaxe non valide : le nom du fichier contenant le plan \u00E0 importer "+
           	"est manquant." },
     { "AMN0025",
           	"1Le fichier {0} sp\u00E9cifi\u00E9 n'existe pas." },
     { "AMN0026",
           	"1Erreur d'entr\u00E9e/sortie lors de l'acc\u00E8s au fichier {0}." },
     { "AMN0027",
           	"1Exception {1} inattendue lors de l'acc\u00E8s au fichier {0}." },
     { "AMN0028",
           	"1Exception {1} re\u00E7ue lors de l'analyse du fichier de d\u00E9finition du "+
           	"plan d'activit\u00E9s (fichier {0})." },
     { "AMN0029",
           	"1Le plan {0} existe d\u00E9j\u00E0 dans la base de donn\u00E9es. Ce plan "+
           	"n'a pas \u00E9t\u00E9 import\u00E9. Soumettez \u00E0 nouveau l'op\u00E9ration, \u00E0 "+
           	"l'aide de l'option -o pour forcer l'importation." },
     { "AMN0030",
           	"3Le plan {0} a \u00E9t\u00E9 ajout\u00E9 \u00E0 la base de donn\u00E9es du "+
           	"plan d'activit\u00E9s." },
     { "AMN0031",
           	"1Une exception impr\u00E9vue \"{0}\" a \u00E9t\u00E9 re\u00E7ue lors de l'ex\u00E9cution "+
           	"de la commande {1} avec l'ID \"{2}\" et le num\u00E9ro de r\u00E9cursivit\u00E9 {3}. "+
           	"Le statut du plan risque d'\u00EAtre incoh\u00E9rent." },
     { "AMN0032",      
            	"3Le plan d'activit\u00E9s est vide." },
     { "AMN0033",                                               
            	"3Le plan {0} a \u00E9t\u00E9 supprim\u00E9 de la base de donn\u00E9es du plan d'activit\u00E9s." }, 
     { "AMN0034",                                                        
            	"3Le plan {0} n'a pas \u00E9t\u00E9 supprim\u00E9 de la base "+
            	"de donn\u00E9es du plan d'activit\u00E9s car il n'est pas stock\u00E9 dans le r\u00E9f\u00E9rentiel." }, 
     { "AMN0035",                
            	"3Le plan \"{0}\" n'est pas un plan valide dans le r\u00E9f\u00E9rentiel du plan d'activit\u00E9s." },
     { "AMN0036",                 
            	"2Le plan d'activit\u00E9s sp\u00E9cifi\u00E9 ne poss\u00E8de pas d'instance active." },
     { "AMN0037",                 
        	 "3Le statut du plan {0} -recNum {1} a \u00E9t\u00E9 supprim\u00E9 "+
           	"de la base de donn\u00E9es du plan d'activit\u00E9s." }, 
     { "AMN0038",                 
        	 "3Le statut du plan {0} et le num\u00E9ro de r\u00E9cursivit\u00E9 "+
            "{1} sont introuvables dans la base de donn\u00E9es du plan d'activit\u00E9s." }, 
     { "AMN0039",                 
        	 "3La mise en file d'attente du plan \"{0}\" a abouti. "+
            	"Reportez-vous au fichier journal d'Activity Planner pour obtenir plus de "+
            	"d\u00E9tails sur la soumission du plan." }, 
     { "AMN0040",                 
        	 "1L'erreur suivante est survenue lors de la tentative de soumission du plan : {0}" }, 
     { "AMN0041",                 
        	 "1Param\u00E8tre non valide : {0}" }, 
     { "AMN0042",                 
        	 "1Une erreur est survenue lors de l'acc\u00E8s aux informations "+
            "du plan d'activit\u00E9s." }, 
     { "AMN0043",                 
        	 "1Une erreur est survenue lors de l'acc\u00E8s aux informations "+
            	"des activit\u00E9s du plan d'activit\u00E9s." }, 
     { "AMN0044",                 
        	 "1Le gestionnaire des plans d'activit\u00E9s n'est pas disponible." }, 
     { "AMN0045",                 
        	 "3La commande de contr\u00F4le demand\u00E9e a \u00E9t\u00E9 soumise." }, 
     { "AMN0046",                 
        	 "1L'activit\u00E9 {0} n'est pas une activit\u00E9 du plan {1} (ID Plan {2})" }, 
     { "AMN0047",                 
        	 "1Une erreur est survenue lors de la d\u00E9termination de "+
            	"l'instance de r\u00E9cursivit\u00E9 active du plan {0}." }, 
     { "AMN0048",                 
        	 "1Les informations de statut du plan d'activit\u00E9s {0} et de l'instance de r\u00E9cursivit\u00E9 "+
            "{1} ont \u00E9t\u00E9 supprim\u00E9es. L'op\u00E9ration demand\u00E9e n'a pas \u00E9t\u00E9 ex\u00E9cut\u00E9e." }, 
     { "AMN0049",                 
        	 "1Une erreur est survenue lors de l'acc\u00E8s aux informations "+
            "de statut du plan d'activit\u00E9s." }, 
     { "AMN0050",                 
        	 "1L'op\u00E9ration {1} du plan {0} -recNum {2} n'a pas \u00E9t\u00E9 ex\u00E9cut\u00E9e car le statut du "+
            	"plan n'\u00E9tait pas compatible avec l'op\u00E9ration." }, 
     { "AMN00199",                 
            	"1L'op\u00E9ration {1} du plan {0} -recNum {2} - n'a "+
            	"pas \u00E9t\u00E9 ex\u00E9cut\u00E9e car la valeur Ne pas commencer avant"+
            	"efore ne pr\u00E9c\u00E8de pas la valeur Ne pas terminer apr\u00E8s." }, 
     { "AMN0051",                 
        	 "1Une erreur est survenue lors de l'acc\u00E8s aux informations "+
            	"de statut de l'activit\u00E9 {1} du plan {0} et de l'instance "+
            	"de r\u00E9cursivit\u00E9 {2}." }, 
     { "AMN0052",                 
        	 "1L'op\u00E9ration {1} de l'activit\u00E9 {2} du plan {0} "+
            	"-recNum {3} n'a pas \u00E9t\u00E9 ex\u00E9cut\u00E9e car le statut "+
            	"n'\u00E9tait pas compatible avec l'op\u00E9ration." }, 
     { "AMN0053",                 
        	 "1L'erreur suivante est survenue lors de la tentative d'importation d'un plan : {0}" }, 
     { "AMN0054",               
            	"3Plan export\u00E9" },                
     { "AMN0055",                 
        	 "3Une erreur est survenue lors de l''exportation du plan ''{0}''." }, 
     { "AMN0057",                 
        	 "3Erreur de syntaxe pour la valeur du num\u00E9ro de r\u00E9cursivit\u00E9" }, 
     { "AMN0058",                 
        	 "1L'exception {0} a \u00E9t\u00E9 re\u00E7ue de Tivoli Management "+
            	"Framework lors de l'acc\u00E8s aux param\u00E8tres de nettoyage "+
            	"automatique des statuts des plans soumis." }, 
     { "AMN0059",                 
        	 "1Une erreur est survenue lors de la mise \u00E0 jour des valeurs "+
            "m\u00E9triques du nettoyage automatique. Arr\u00EAtez le moteur et essayez de le relancer." },
     { "AMN0060",                                    
        	 "3      Param\u00E8tres du nettoyage automatique\n\n"+
            	"Fr\u00E9quence :      {0}\nDate de r\u00E9f\u00E9rence : {1}\n"+
            	"Heure de r\u00E9f\u00E9rence : {2}\nOption Forcer :   {3}\n"+
            	"Type d'heure : {4}\nDur\u00E9e \u00E9coul\u00E9e depuis le "+
            	"d\u00E9but/la fin du plan :      {5}\nStatut : {6}" }, 
     { "AMN0061",                
            "Pas de r\u00E9cursivit\u00E9" }, 
     { "AMN0062",                 
        	"Intervalle d'heures" }, 
     { "AMN0063",                 
        	"Intervalle de dates" }, 
     { "AMN0064",                 
        	"Jours de la semaine" }, 
     { "AMN0065",                 
        	"Jours du mois" }, 
     { "AMN0066",                 
        	"true" }, 
     { "AMN0067",                 
        	"false" }, 
     { "AMN0068",                 
        	"3L'activit\u00E9 \"{0}\" du plan \"{1}\" -recNum {2} a \u00E9t\u00E9 soumise" }, 
     { "AMN0069",                 
        	"3L'activit\u00E9 \"{0}\" du plan \"{1}\" -recNum {3} s'est termin\u00E9e avec le statut \"{2}\"" }, 
     { "AMN0070",                 
        	"3Le plan \"{1}\" s'est termin\u00E9 avec le statut \"{2}\" " }, 
     { "AMN0071",                 
        	"3Requ\u00EAte d'interruption pour l'activit\u00E9 \"{0}\" (du plan \"{1}\" -recNum {2} -)." }, 
     { "AMN0072",                 
        	"1Activit\u00E9 \"{0}\" du plan \"{1}\" -recNum {2} non interrompue comme requis" }, 
     { "AMN0073",                 
        	"3Activit\u00E9 \"{0}\" du plan \"{1}\"  \"{2}\" " }, 
     { "AMN0074",                 
        	"3 Requ\u00EAte d'annulation pour l'activit\u00E9 \"{0}\"( du plan \"{1}\" -recNum {2} -) dont le statut est \"{3}\" " }, 
     { "AMN0079",                 
        	"3 Op\u00E9ration de nettoyage pr\u00EAte \u00E0 \u00EAtre ex\u00E9cut\u00E9e. " },         
     { "AMN0080",                 
        	"1 Les param\u00E8tres de nettoyage ne sont pas charg\u00E9s car une exception \"{0}\" a \u00E9t\u00E9 d\u00E9tect\u00E9e" },
     { "AMN0081",                 
                    "3Op\u00E9ration de nettoyage soumise" },         
     { "AMN0082", 
		             "3Requ\u00eate de reprise pour l'activit\u00E9 \"{0}\" du plan \"{1}\" -recNum {2} -." },  
    { "AMN0075",                 
        	"1L'application sp\u00E9cifi\u00E9e n'a pas \u00E9t\u00E9 enregistr\u00E9e dans le gestionnaire de plans d'activit\u00E9s" },                
    { "AMN0076",                 
        	"1Une erreur est survenue lors de l'acc\u00E8s \u00E0 la base de donn\u00E9es pour v\u00E9rifier si l'application sp\u00E9cifi\u00E9e est enregistr\u00E9e au niveau du gestionnaire de plans d'activit\u00E9s" },
    { "AMN0077",                 
        	"1Une erreur est survenue lors de la mise \u00E0 jour des informations de niveau d'erreur dans la base de donn\u00E9es" },
    { "AMN0078",                 
        	"3Informations de niveau d'erreur mises \u00E0 jour." },
    { "AMN0056","1L'activit\u00E9 {0} du plan {1} -recNum {2} n'a pas \u00E9t\u00E9 relanc\u00E9e car elle "+
        "n'a pas \u00E9chou\u00E9 ou elle n'a pas \u00E9t\u00E9 annul\u00E9e." },
    {"AMN0083",  "3La mise \u00E0 jour des r\u00E8gles de nettoyage automatique a abouti."},
    {"AMN0084",  "1L'instance d'un plan dont l'ID est {0} est introuvable dans la base de donn\u00E9es."},
    {"AMN0085",  "1Le plan soumis {0} est introuvable dans la base de donn\u00E9es."},
    {"AMN0086",  "1R\u00E9ception de l'exception inattendue {0} lors de l'acc\u00E8s aux informations "+
    								"de la base de donn\u00E9es."},
    {"AMN0087",  "1Sp\u00E9cification de la cible non valide pour le plan {0}."},
    {"AMN0088",  "1Aucune cible valide pour l'activit\u00E9 {0} du plan {1}."},
    {"AMN0089",  "3L'heure de l'\u00E9v\u00E9nement \"Open window\" associ\u00E9 \u00E0 l'activit\u00E9 {0} "+
    								"du plan {1} et de la r\u00E9cursivit\u00E9 {2} a \u00E9t\u00E9 ajout\u00E9e "+
    								"au planificateur de travaux Tivoli. La date pr\u00E9vue est {3}."},
    {"AMN0090",  "3L'heure de l'\u00E9v\u00E9nement \"Close window\" associ\u00E9 \u00E0 l'activit\u00E9 {0} "+
    								"du plan {1} et de la r\u00E9cursivit\u00E9 {2} a \u00E9t\u00E9 ajout\u00E9e "+
    								"au planificateur de travaux Tivoli. La date pr\u00E9vue est {3}."},
    {"AMN0091",  "1Le statut du plan {0} et le num\u00E9ro de r\u00E9cursivit\u00E9 "+
    								"{1} n'ont pas \u00E9t\u00E9 supprim\u00E9s de la base de donn\u00E9es "+
    								"car le plan ne se trouve pas \u00E0 l'\u00E9tat final."},
    {"AMN0092", "Un seul nettoyage"},
    {"AMN0093", "3Une requ\u00EAte a \u00E9t\u00E9 re\u00E7ue pour la suppression du statut du plan \"{0}\" -recNum {1}"},
    {"AMN0094", "3Une requ\u00EAte a \u00E9t\u00E9 re\u00E7ue pour la suppression du mod\u00E8le du plan d'activit\u00E9s \"{0}\" "},
    {"AMN0095", "1Lors de la gestion des \u00E9v\u00E9nements de soumission pour le plan \"{1}\" -recNum {2}-, "+
    			"l'exception \"{0}\" s'est produite."},
    {"AMN0096", "3Le statut du plan avec l'ID plan \"{0}\" -recNum {1} a \u00E9t\u00E9 supprim\u00E9 "+
    			"lors de l'op\u00E9ration de nettoyage." },
    {"AMN0097", "3Le plan d'activit\u00E9s (d\u00E9j\u00E0 soumis) \"{0}\" a \u00E9t\u00E9 "+
    			"supprim\u00E9 de la base de donn\u00E9es lors de l'op\u00E9ration de nettoyage." },
    {"AMN0098", "3Un \u00E9v\u00E9nement de d\u00E9marrage du nettoyage a \u00E9t\u00E9 ajout\u00E9 au "+
    			"planificateur de travaux Tivoli. La date pr\u00E9vue est {0}."},
    {"AMN0099", "1L'exception inattendue {0} a \u00E9t\u00E9 re\u00E7ue lors de la modification des informations de la base de donn\u00E9es."},
    {"AMN0100",  "3      Param\u00E8tres de r\u00E9cursivit\u00E9 en cours pour le plan {0}\n\n"+
    			"Fr\u00E9quence :        {1}" },    			
    {"AMN0101",  "3Le m\u00E9canisme de r\u00E9cursivit\u00E9 du plan {0} a \u00E9t\u00E9 d\u00E9sactiv\u00E9 correctement." },
    {"AMN0102",  "3Un rapport a \u00E9t\u00E9 re\u00E7u pour l'activit\u00E9 \"{4}\". L'ID op\u00E9ration est \"{0}\", le code retour \"{1}\" et le type de rapport {6}. Les cibles sont {3} : [{5}]. L'application a renvoy\u00E9 le message suivant : \"{2}\"." },
    {"AMN0103",  "3La requ\u00EAte \"{3}\" pour l'activit\u00E9 \"{0}\" du plan \"{1}\" -recNum {2} - a \u00E9t\u00E9 \u00E9crite." },
    {"AMN0104",  "3La requ\u00eate {2} a \u00e9t\u00e9 re\u00e7ue pour le plan \"{0}\" -recNum {1} -)." },
    {"AMN0105",  "1La commande \"{0}\" n'a pas agi sur l'activit\u00e9 \"{1}\" du plan \"{2}\" car l'activit\u00e9 n'existe pas." },
    {"AMN0106",  "1La commande \"{0}\" n'a pas \u00e9t\u00e9 ex\u00e9cut\u00e9e sur le plan \"{1}\" car le plan n'a pas d'instance active." },
    {"AMN0107",  "3L'initialisation du moteur du Planificateur d'activit\u00e9s a abouti." },
    {"AMN0108",
     "3Une ancienne requ\u00eate de nettoyage a \u00e9t\u00e9 renvoy\u00e9e "+
              "par Tivoli Scheduler, mais elle a \u00e9t\u00e9 abandonn\u00e9e "+
              "et remplac\u00e9e par une autre requ\u00eate de nettoyage d\u00e9j\u00e0 soumise." },
    {"AMN0109",  "1L'op\u00e9ration {0} n'a pas r\u00e9ussi \u00e0 s'ex\u00e9cuter pour l'activit\u00e9 \"{1}\" du plan "+
    		"\"{2}\" avec le num\u00e9ro de r\u00e9cursivit\u00e9 {3}." },
    {"AMN0110",  "1Erreur lors de l'extraction des informations de verrouillage \u00e0 partir de la base de donn\u00e9es." },
    {"AMN0111",  "3Plan d\u00e9verrouill\u00e9" },
    {"AMN0112",  "1Erreur lors du d\u00e9verrouillage du plan" },
    {"AMN0113",  "1Le plan indiqu\u00e9 n'est pas verrouill\u00e9." },
    {"AMN0114",  "1Echec de l'op\u00e9ration : le plan indiqu\u00e9 est utilis\u00e9 par un autre utilisateur." },
    {"AMN0115",  "1L'activit\u00e9 est annul\u00e9e car la condition a \u00e9chou\u00e9." },
    {"AMN0116",  "1La cible \"{0}\" n'appartient pas \u00e0 l'activit\u00e9 \"{1}\"" },
    {"AMN0117",  "1Impossible de se connecter \u00e0 la base de donn\u00e9es. "+
    		"Nouvelle tentative dans {0,number,integer} seconde(s)..." },
    {"AMN0118",  "1Une erreur irr\u00e9m\u00e9diable est survenue lors de la connexion "+
    		"\u00e0 la base de donn\u00e9es. L'action indiqu\u00e9e ne sera pas effectu\u00e9e." },
    {"AMN0119",  "1La soumission du plan \"{1}\" est bloqu\u00e9e car l'activit\u00e9 \"{0}\" ne contient pas de cibles, comme indiqu\u00e9 dans la liste des cibles. Si des noeuds finaux font partie d'une r\u00e9gion TMR distante, ex\u00e9cutez la mise \u00e0 jour des ressources." },
    {"AMN0120",  "1La soumission du plan \"{0}\" est bloqu\u00e9e car certaines cibles indiqu\u00e9es "+
    		"dans le plan n'existent pas." },
    {"AMN0121",  "1Echec d'initialisation du Planificateur d'activit\u00e9s. "+
    		"V\u00e9rifiez si l'utilisateur du Planificateur d'activit\u00e9s a \u00e9t\u00e9 cr\u00e9\u00e9 correctement "+
    		"et/ou l'utilisateur et le mot de passe g\u00e9r\u00e9s par le "+
    		"Planificateur d'activit\u00e9s sont synchronis\u00e9s avec les valeurs correspondantes du syst\u00e8me d'exploitation."},
    {"AMN0122",  "2La demande de mise \u00e0 jour du plan " +
    		"\"{0}\" n'a pas \u00e9t\u00e9 ex\u00e9cut\u00e9e car elle n'est pas en attente." },
    {"AMN0123",  "1L'erreur \"{1}\" est survenue lors de la gestion de la demande de "+
    		"mise \u00e0 jour pour le plan \"{0}\"" },
    {"AMN0124",  "3La soumission de la demande de mise \u00e0 jour du plan \"{0}\" "+
    		"a abouti" },
    {"AMN0125",  "1Une erreur est survenue lors de la mise \u00e0 jour du plan \"{0}\". " },
    {"AMN0126",  "1L'erreur suivante est survenue lors d'une tentative de mise "+
    		"\u00E0 jour du plan {0} : {1}" },
    {"AMN0127",  "3La mise \u00e0 jour du plan \"{0}\" a abouti. Le plan est pr\u00eat "+
    		"\u00e0 d\u00e9marrer avec la mise \u00e0 jour." },
    {"AMN0128",  "3Le plan \"{0}\" ne figure pas dans le r\u00e9f\u00e9rentiel du plan d'activit\u00e9s." },
    {"AMN0130",  "1Le plan {0} existe d\u00e9j\u00e0 dans la base de donn\u00e9es. "+
			"Le plan de reprise n'est pas g\u00e9n\u00e9r\u00e9." },
    {"AMN0131",  "1L'erreur suivante est survenue lors de la g\u00e9n\u00e9ration du plan "+
	"de reprise : {0}" },
    {"AMN0132",  "1Le plan de reprise du plan {0} -recNum {1} - n'a pas \u00e9t\u00e9 "+
	"g\u00e9n\u00e9r\u00e9 car sont statut n'est pas compatible avec cette op\u00e9ration." },
    {"AMN0133",  "1L'erreur suivante est survenue lors de la g\u00e9n\u00e9ration du plan de reprise {0} : {1}." },
    {"AMN0134",  "3La demande de g\u00e9n\u00e9ration du plan de reprise {0} a correctement \u00e9t\u00e9 plac\u00e9e en file d'attente \u00e0 des fins d'ex\u00e9cution" },
    {"AMN0135",  "3La demande de g\u00e9n\u00e9ration et de soumission du plan de reprise {0} a correctement \u00e9t\u00e9 plac\u00e9e en file d'attente \u00e0 des fins d'ex\u00e9cution" },
    {"AMN0136",  "3La mise \u00e0 jour du niveau de trace a abouti pour les composants indiqu\u00e9s" },
    {"AMN0137",  "1Un module d'extension du nom indiqu\u00e9 est d\u00e9j\u00e0 enregistr\u00e9." },
    {"AMN0138",  "1Le module d'extension indiqu\u00e9 n'existe pas." },
    {"AMN0139",  "1Une erreur est survenue lors d'une tentative de chargement des "+
    		"modules d'extension enregistr\u00e9s" },
    {"AMN0140",  "3L'enregistrement du module d'extension a abouti." },
    {"AMN0141",  "3La mise \u00e0 jour du module d'extension a abouti." },
    {"AMN0142",  "3Le d\u00e9senregistrement du module d'extension a abouti." },
    {"AMN0143",  "2Le planificateur d'activit\u00e9s ne peut pas instancier le "+
    		"module d'extension \"{0}\"." },
    {"AMN0144",  "1Le nom d'un module d'extension ne peut pas contenir d'espaces." },
    {"AMN0146",  "1Impossible d'extraire le fichier XML de Change Configuration Manager." },
    {"AMN0147",  "1L'erreur suivante est survenue lors de l'importation et/ou "+
    		"soumission d'un plan appliqu\u00e9 au mod\u00e8le de r\u00e9f\u00e9rence \"{0}\" : {1}." },
    {"AMN0148",  "3L'importation du plan \"{0}\" appliqu\u00e9 au mod\u00e8le de "+
    		"r\u00e9f\u00e9rence \"{1}\" a abouti." },
    {"AMN0149",  "3L'importation et la soumission du plan \"{0}\" appliqu\u00e9 au "+
    		"mod\u00e8le de r\u00e9f\u00e9rence \"{1}\" ont abouti." },
    {"AMN0150",  "1Echec d'initialisation du Planificateur d'activit\u00e9s. "+
    		"Assurez-vous que l'objet RIM Planificateur d'activit\u00e9s a \u00e9t\u00e9 correctement cr\u00e9\u00e9." },
    {"AMN0151",  "1Une erreur est survenue lors de l'initialisation du Planificateur "+
    		"d'activit\u00e9s. V\u00e9rifiez que la base de donn\u00e9es du Planificateur d'activit\u00e9s a \u00e9t\u00e9 "+
    		"cr\u00e9\u00e9e correctement et qu'elle s'aligne sur le niveau de code." },
    {"AMN0152",  "1Le Planificateur d'activit\u00e9s ne peut pas supprimer le module "+
    		"d'extension indiqu\u00e9. V\u00e9rifiez que des plans utilisent encore le "+
    		"module d'extension et/ou que la connexion \u00e0 la base de donn\u00e9es "+
    		"fonctionne correctement." },
    {"AMN0145",  "3Les param\u00e8tres de trace en cours sont les suivants :\n "+
    		"{0} : {1}\n {2} : {3}\n {4} : {5}\n {6} : {7}" },
    {"AMN0153",  "1L'op\u00e9ration {1} de l'activit\u00e9 {2} du plan {0} "+
    		"-recNum {3} n'a pas \u00e9t\u00e9 ex\u00e9cut\u00e9e car le statut "+
    		"de la cible {4} n'\u00e9tait pas compatible avec l'op\u00e9ration." },
    {"AMN0154",  "1Une erreur inattendue est survenue lors de l'acc\u00e8s \u00e0 la "+
    		"base de donn\u00e9es pour d\u00e9terminer l'\u00e9tat des cibles de l'activit\u00e9 "+
    		"{1} du plan {0}." },
    {"AMN0155",  "1L'op\u00e9ration {1} de l'activit\u00e9 {2} du plan {0} "+
    		"-recNum {3} n'a pas \u00e9t\u00e9 ex\u00e9cut\u00e9e car elle a \u00e9t\u00e9 "+
    		"demand\u00e9e pour une ou plusieurs cibles non li\u00e9es \u00e0 l'activit\u00e9. Les cibles incorrectes sont les suivantes : {4}" },
    {"AMN0156",  "1L'op\u00e9ration {1} de l'activit\u00e9 {2} du plan {0} "+
    		"-recNum {3} n'a pas \u00e9t\u00e9 ex\u00e9cut\u00e9e pour la cible {4} "+
    		"car son statut n'\u00e9tait pas compatible avec l'op\u00e9ration." },
    {"AMN0157",  "3Une requ\u00eate de red\u00e9marrage a \u00e9t\u00e9 re\u00e7ue pour "+
    		"l'activit\u00e9 \"{0}\"(du plan \"{1}\" -recNum {3} -) dont le statut est "+
    		"\"{2}\" " },
    {"AMN0158",  "2Une requ\u00eate {0} a \u00e9t\u00e9 re\u00e7ue pour l'activit\u00e9 "+
    		"\"{1}\" du plan \"{2}\", mais elle ne peut pas \u00eatre accomplie "+
    		"car elle n'est pas prise en charge par le module d'extension "+
    		"de l'application"},
    {"AMN0159",  "1Le fichier \"{0}\" est incorrect. L'op\u00e9ration a \u00e9chou\u00e9." },
    {"AMN0160",  "1Erreur lors de l'analyse du fichier toc \u00e0 la ligne {0}. L'op\u00e9ration a \u00e9chou\u00e9." },
    {"AMN0161",  "2La v\u00e9rification du module d'extension c\u00f4t\u00e9 serveur est d\u00e9sactiv\u00e9e." },
    {"AMN0162",  "1La cl\u00e9 et/ou la valeur sont incorrectes." },
    {"AMN0164",  "1L'ex\u00e9cution sous condition par d\u00e9p\u00f4t ne peut pas \u00eatre utilis\u00e9e "+
    		"pour l'activit\u00e9 \n\"{0}\" \ncar au moins une activit\u00e9 ne poss\u00e8de "+
    		"pas de cible de type ManagedNode." },
    {"AMN0163",  "1L'ex\u00e9cution sous condition par cible/d\u00e9p\u00f4t ne peut pas \u00eatre utilis\u00e9e pour l'activit\u00e9\n \"{0}\" \ncar le plug-in correspondant ne prend pas en charge le d\u00e9marrage multiple pour l'op\u00e9ration s\u00e9lectionn\u00e9e." },
    {"AMN0165",  "2L'op\u00e9ration demand\u00e9e est associ\u00e9e \u00e0 une activit\u00e9 relative aux unit\u00e9s. \nLa premi\u00e8re partie de la distribution a pu \u00eatre ex\u00e9cut\u00e9e avec succ\u00e8s. \nV\u00e9rifiez l'\u00e9tat de la distribution." },
    {"AMN0166",  "3Un \u00e9v\u00e9nement pour l'heure \"date de notification\" associ\u00e9e au plan \"{1}\" a \u00e9t\u00e9 ajout\u00e9 au planificateur de travaux Tivoli. La date pr\u00e9vue est \"{0}\"." },
    {"AMN0167",  "1L'erreur suivante est survenue lors d'une tentative de cr\u00e9ation de "+
    		"requ\u00eate. Le nom de colonne \"{0}\" n'est pas valide. Choisissez un nom "+
    		"de colonne valide dans la base de donn\u00e9es." },
    {"AMN0168",  "1L'erreur suivante est survenue lors d'une tentative de cr\u00e9ation de "+
    		"requ\u00eate. Le nom de colonne \"{0}\" a d\u00e9j\u00e0 \u00e9t\u00e9 sp\u00e9cifi\u00e9." },
    {"AMN0169",  "1L'erreur suivante est survenue lors d'une tentative de cr\u00e9ation de "+
    		"requ\u00eate. La valeur \"{0}\" n'est pas valide pour la colonne \"{1}\"."+
    		" " },
    {"AMN0170",  "1Une erreur est survenue lors de la cr\u00e9ation de la requ\u00eate. "+
    		"V\u00e9rifiez s'il existe une requ\u00eate portant le m\u00eame nom. " },
    {"AMN0171",  "1Une erreur est survenue lors de la cr\u00e9ation de la requ\u00eate. "+
    		"L'op\u00e9rateur {1} n'est pas valide pour la zone \"{0}\"." },
    {"AMN0172",  "1Impossible de supprimer le plan sp\u00e9cifi\u00e9. Le m\u00e9canisme "+
    		"de r\u00e9cursivit\u00e9 est toujours actif."},
    {"AMN0173",  "1Impossible de supprimer le plan sp\u00e9cifi\u00e9. Des instances "+
    		"de plan sont encore actives."},
    {"AMN0174",  "1Le filtre \"{0}\" de l'utilisateur \"{1}\" est introuvable dans "+
    		"la base de donn\u00e9es. "},
    {"AMN0175",  "3Le filtre \"{0}\" a \u00e9t\u00e9 supprim\u00e9." },
    {"AMN0176",  "1La cl\u00e9 \"{0}\" n'est pas valide." },
    {"AMN0177",  "1Echec d'initialisation du Planificateur d'activit\u00e9s. Le "+
    		"planificateur d'activit\u00e9s ne peut pas se connecter \u00e0 Object "+
    		"Request Broker. V\u00e9rifiez que les param\u00e8tres de connexion sont corrects."},
    {"AMN0178",  "1Echec d'initialisation du planificateur d'activit\u00e9s : {0}." },
    {"AMN0179",  "1Non respect de la coh\u00e9rence du filtre. La suppression de cette "+
    		"zone provoque la perte des donn\u00e9es de filtre." },
    {"AMN0180",  "1Deux valeurs sont requises pour l'op\u00e9rateur {0} " },
    {"AMN0181",  "1Statut d\u00e9fini comme ECHOUE en raison d'une op\u00e9ration de reprise." },
    {"AMN0182",  "2Le mode de v\u00e9rification/red\u00e9marrage est d\u00e9sactiv\u00e9. " },
    {"AMN0183",  "1Une erreur irr\u00e9m\u00e9diable inattendue a provoqu\u00e9 l'arr\u00eat "+
    		"d'une action pour l'activit\u00e9 {0}\" du plan \"{1}\" avec le num\u00e9ro "+
    		"de r\u00e9cursivit\u00e9 {2}\". Le statut du plan risque d'\u00eatre incoh\u00e9rent "+
    		"et les activit\u00e9s suivantes du plan risquent de ne pas \u00eatre ex\u00e9cut\u00e9es correctement." },
    {"AMN0184",  "1Le moteur du Planificateur d'activit\u00e9s est en cours d'arr\u00eat suite \u00e0 une erreur irr\u00e9m\u00e9diable." },
    {"AMN0185",  "1Le moteur du Planificateur d'activit\u00e9s ne peut pas d\u00e9finir l'\u00e9v\u00e9nement de r\u00e9cursivit\u00e9 suivant pour le planificateur de travaux Tivoli. Le m\u00e9canisme de r\u00e9cursivit\u00e9 pour le plan ayant l'ID \"{0}\" sera interrompu." },
    {"AMN0186",  "1Le moteur du Planificateur d'activit\u00e9s ne peut pas soumettre le plan \"{0}\" ayant le num\u00e9ro de r\u00e9cursivit\u00e9 {1} en raison d'une erreur irr\u00e9m\u00e9diable." },
    {"AMN0187",  "1Le moteur du Planificateur d'activit\u00e9s ne peut pas ajouter les travaux requis pour g\u00e9rer la fen\u00eatre d'ex\u00e9cution suivante du planificateur de travaux Tivoli. L'activit\u00e9 \"{0}\" appartenant au plan \"{1}\" ayant le num\u00e9ro de r\u00e9cursivit\u00e9 {2} ne sera pas reprise. Veuillez avertir l'administrateur syst\u00e8me." },
    {"AMN0188",  "1Une erreur irr\u00e9m\u00e9diable est survenue lors de la gestion de l'\u00e9v\u00e9nement \"Ne pas terminer apr\u00e8s\" pour le plan ayant l'ID \"{0}\" et le num\u00e9ro de r\u00e9cursivit\u00e9 {1}. Le plan ne peut pas \u00eatre annul\u00e9." },
    {"AMN0189",  "1Une erreur irr\u00e9m\u00e9diable est survenue lors de la g\u00e9n\u00e9ration d'un plan de reprise pour le plan ayant l'ID \"{0}\"." },
    {"AMN0190",  "1Une erreur irr\u00e9m\u00e9diable est survenue lors du traitement d'un \u00e9v\u00e9nement de nettoyage." },
    {"AMN0191",  "2Le moteur du Planificateur d'activit\u00e9s a arr\u00eat\u00e9 le m\u00e9canisme de r\u00e9cursivit\u00e9 pour le plan \"{0}\", car la r\u00e9cursivit\u00e9 pr\u00e9c\u00e9dente du plan est toujours active et l'option \"arr\u00eat sur chevauchement\" a \u00e9t\u00e9 d\u00e9finie." },
    {"AMN0192",  "1Le moteur du Planificateur d'activit\u00e9s ne peut pas recharger le plan actif \"{0}\" \u00e0 partir de la base de donn\u00e9es. Il est possible que le plan soit endommag\u00e9." },
    {"AMN0193",  "1Le moteur du Planificateur d'activit\u00e9s ne peut pas ex\u00e9cuter l'action de contr\u00f4le \"{0}\" sur le plan \"{1}\" ayant le num\u00e9ro de r\u00e9cursivit\u00e9 {2}." },
    {"AMN0194",  "2Le moteur du Planificateur d'activit\u00e9s s'est arr\u00eat\u00e9 de fa\u00e7on inattendue pendant l'envoi d'une op\u00e9ration au module d'extension pour l'activit\u00e9 \"{0}\" du plan \"{1}\" ayant le num\u00e9ro de r\u00e9cursivit\u00e9 \"{2}\". Une reprise de l'action aura lieu, mais le statut de l'activit\u00e9 ne peut pas \u00eatre harmonis\u00e9 avec le statut de l'op\u00e9ration correspondante soumise \u00e0 l'application contr\u00f4l\u00e9e (par exemple une distribution MDist2, une analyse d'inventaire ou une t\u00e2che Tivoli). V\u00e9rifiez le fichier journal de l'application contr\u00f4l\u00e9e pour plus d'informations sur le statut de l'op\u00e9ration." },
	{"AMN0195", "3Une requ\u00eate {0} a \u00e9t\u00e9 re\u00e7ue pour l'activit\u00e9 \"{1}\""+
				" appartenant au plan \"{2}\" -recNum {3} -) et pour les cibles "+
				"suivantes : {4}" },
	{"AMN0196",  "3 Requ\u00eate d'annulation pour l'activit\u00e9 \"{0}\"( du plan \"{1}\" -recNum {2} -) dont le statut est \"{3}\" " },
	{"AMN0197",  "1Une erreur irr\u00e9m\u00e9diable est survenue. Le m\u00e9canisme de r\u00e9cursivit\u00e9 pour le plan ayant l'ID \"{0}\" s'est arr\u00eat\u00e9." },
	{"AMN0198",  "1Une exception rem\u00e9diable impr\u00e9vue \"{0}\" a \u00e9t\u00e9 re\u00e7ue lors de l'ex\u00e9cution "+
	         "de la commande {1} avec l'ID \"{2}\" et le num\u00e9ro de r\u00e9cursivit\u00e9 {3}. "+
	         "Le Planificateur d'activit\u00e9s va tenter de relancer la commande." }
   };
   
   /**
    * Placeholder indexes refer to argument positions, not to their order in the text. AMN0009
    * prints {1} before {0}, so a caller passing (date, plan) gets the plan name in the first slot
    * and the date last. AMN0102 uses indexes 0 to 6 in mixed order. In AMN0117, {0,number,integer}
    * formats a numeric argument such as 30 as the whole number "30". Texts like AMN0060, AMN0100
    * and AMN0145 embed \n, so they print on several lines. When an argument is missing for an
    * index, MessageFormat leaves that placeholder as literal text in the output.
    */
   public Object[][] getContents() {

     // This returns the shared static array itself rather than a copy. A caller that writes into
     // the returned rows changes the table for every instance of this class, because the field's
     // final modifier fixes only the reference, not the array elements. Bundles that have already
     // built their lookup map keep the values they copied. ResourceBundle.getBundle normally
     // caches the bundle instance, so the map is usually built only once.
     return contents;
   }
   
   /**
    * This legal notice is a public compile-time constant kept outside contents, so getString,
    * getKeys and handleGetObject never return it. Other classes can read it only as a field.
    * Because it is a constant expression, the compiler copies its value into any class that
    * references it, so a change here reaches those classes only when they are recompiled.
    */
   public static final String bin_copyright = 
       "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)"+
       "Copyright IBM Corporation 2000, 2004 All Rights Reserved. \n"+
       "US Government Users Restricted Rights - Use, duplication or \n"+
       "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

}
