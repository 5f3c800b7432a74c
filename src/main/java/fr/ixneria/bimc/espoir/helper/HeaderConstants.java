package fr.ixneria.bimc.espoir.helper;

import javax.xml.namespace.QName;

/**
 * Définition des noms des entêtes SOAP.
 *
 */
public final class HeaderConstants {
	/** WS-Addressing - Préfixe. */
	public static final String WSA = "wsa";
	/** WS-Addressing - NameSpace. */
	public static final String WSA_NAMESPACE = "http://www.w3.org/2005/08/addressing";
	/** WS-Addressing - Anonyme. */
	public static final String WSA_ANONYMOUS = "http://www.w3.org/2005/08/addressing/anonymous";

	/** Contexte User - Préfixe. */
	public static final String CTXUSER = "ctxuser";

	/** Contexte User - NameSpace. */
	public static final String CTXUSER_NAMESPACE = "urn:siram:user:ctxuser";

	/** Contexte - Préfixe. */
	public static final String CTX = "contexteSIR";

	/** Contexte - NameSpace. */
	public static final String CTX_NAMESPACE = "urn:siram:contexteSIR";
	/** Rattachement - caisse. */
	public static final String ID_RATTACHEMENT_CAISSE = "caisse";
	/** Rattachement - régime. */
	public static final String ID_RATTACHEMENT_REGIME = "regime";
	/** Rattachement - centre. */
	public static final String ID_RATTACHEMENT_CENTRE = "centre";

	/** SIR - Préfixe. */
	public static final String SIR = "contexteSIR";
	/** SIR - NameSpace. */
	public static final String SIR_NAMESPACE = "urn:siram:contexteSIR";
	/**
	 * Local names of elements in the contexteSIR namespace. XML names are case-sensitive, so each
	 * string must match its element exactly. SIR and SIR_NAMESPACE hold the same prefix and
	 * namespace as CTX and CTX_NAMESPACE, but every QName in this class is built from CTX and
	 * CTX_NAMESPACE.
	 */
	public static final String SIR_INFO_ROUTAGE = "InfosRoutage";
	/**
	 * These public String fields are compile-time constants, so classes that use them keep their
	 * own copies of the values. After changing one, recompile every class that reads it.
	 */
	public static final String SIR_CTX_BAMESPOIR = "ContexteBAMESPOIR";
	public static final String SIR_REGIME = "GrandRegime";
	public static final String SIR_LOCALISATION = "Localisation";
	public static final String SIR_REQUETEBAM = "RequeteBAM";
	public static final String SIR_CAISSE = "Caisse";
	public static final String SIR_CENTRE = "Centre";
	public static final String SIR_TYPE = "Type";
	public static final String SIR_DATE_DEBUT = "DateDebut";
	public static final String SIR_REFERENCE_DOSSIER = "ReferenceDossier";
	public static final String SIR_RISQUE = "Risque";
	public static final String SIR_ORIGINE = "Origine";
	/**
	 * These are private, so outside code reaches these names only through QNAME_USAGE,
	 * QNAME_HORODATAGECREATION, QNAME_HORODATAGEMODIFICATION and QNAME_SYSTEME.
	 */
	private static final String SIR_USAGE = "Usage";
	private static final String SIR_HORODATAGECREATION = "HorodatageCreation";
	private static final String SIR_HORODATAGEMODIFICATION = "HorodatageModification";
	private static final String SIR_SYSTEME = "Systeme";
	/** Paramètre Sortie. */
	public static final String SIR_DIAGNOSTIQUE = "DIAGNOSTIQUE";
	/**
	 * These are private, like Usage above. Code outside this class sees them only through
	 * QNAME_CODE, QNAME_LIBELLE and QNAME_CAUSE.
	 */
	private static final String SIR_CODE = "Code";
	private static final String SIR_LIBELLE = "Libelle";
	private static final String SIR_CAUSE = "Cause";
	/** Paramètre d'Entrée. */
	public static final String SIR_NIR = "NIR";
	public static final String SIR_NIROD = "NIROD";
	public static final String SIR_DATENAISSANCE = "DateNaissance";
	public static final String SIR_RANGNAISSANCE = "RangNaissance";
	
	
	/**
	 * The JAXB classes repeat names such as Rattachement and LocalisationMO as literals in their
	 * annotations. Changing the value here does not change the XML they produce.
	 */
	public static final String SIR_RATTACHEMENT = "Rattachement";
	public static final String SIR_ORGANISME = "Organisme";
	public static final String SIR_LOCALISATIONMO = "LocalisationMO";

	/** Définition de la qname de l'entête InfosRoutage. */
	public static final QName QNAME_INFO_ROUTAGE = new QName(
			CTX_NAMESPACE, SIR_INFO_ROUTAGE, CTX);
	/** Définition de la qname de l'entête ContexteBAMESPOIR. */
	public static final QName QNAME_CTX_BAMESPOIR = new QName(
			CTX_NAMESPACE, SIR_CTX_BAMESPOIR, CTX);
	
	/** Définition de la qname de l'élément Rattachement. */
	public static final QName QNAME_RATTACHEMENT = new QName(
			CTX_NAMESPACE, SIR_RATTACHEMENT, CTX);
	/** Définition de la qname de l'élément Organisme. */	
	public static final QName QNAME_ORGANISME = new QName(
			CTX_NAMESPACE, SIR_ORGANISME, CTX);
	/** Définition de la qname de l'élément Localisation. */	
	public static final QName QNAME_LOCALISATION = new QName(
			CTX_NAMESPACE, SIR_LOCALISATION, CTX);
	/** Définition de la qname de l'élément RequeteBAM. */	
	public static final QName QNAME_REQUETEBAM = new QName(
			CTX_NAMESPACE, SIR_REQUETEBAM, CTX);
	
	/** Définition de la qname de l'élément GrandRegime. */
	public static final QName QNAME_REGIME = new QName(
			CTX_NAMESPACE, SIR_REGIME, CTX);
	/** Définition de la qname de l'élément Caisse. */
	public static final QName QNAME_CAISSE = new QName(
			CTX_NAMESPACE, SIR_CAISSE, CTX);
	/** Définition de la qname de l'élément Centre. */
	public static final QName QNAME_CENTRE = new QName(
			CTX_NAMESPACE, SIR_CENTRE, CTX);
	/** Définition de la qname de l'élément Type. */
	public static final QName QNAME_TYPE = new QName(
			CTX_NAMESPACE, SIR_TYPE, CTX);
	/**
	 * From here on the QNames share CTX_NAMESPACE and CTX. QName.equals compares only the
	 * namespace and the local name. The prefix affects only the written form, never matching.
	 */
	public static final QName QNAME_DATE_DEBUT = new QName(
			CTX_NAMESPACE, SIR_DATE_DEBUT,  CTX);
	public static final QName QNAME_REFERENCE_DOSSIER = new QName(
			CTX_NAMESPACE, SIR_REFERENCE_DOSSIER,  CTX);
	public static final QName QNAME_RISQUE = new QName(
			CTX_NAMESPACE, SIR_RISQUE,  CTX);
	public static final QName QNAME_ORIGINE= new QName(
			CTX_NAMESPACE, SIR_ORIGINE,  CTX);
	public static final QName QNAME_LOCALISATIONMO= new QName(
			CTX_NAMESPACE, SIR_LOCALISATIONMO,  CTX);
	public static final QName QNAME_USAGE= new QName(
			CTX_NAMESPACE, SIR_USAGE,  CTX);
	public static final QName QNAME_SYSTEME= new QName(
			CTX_NAMESPACE, SIR_SYSTEME,  CTX);
	public static final QName QNAME_HORODATAGECREATION= new QName(
			CTX_NAMESPACE, SIR_HORODATAGECREATION,  CTX);
	public static final QName QNAME_HORODATAGEMODIFICATION= new QName(
			CTX_NAMESPACE, SIR_HORODATAGEMODIFICATION,  CTX);
	/**
	 * This QName is built from SIR_DIAGNOSTIQUE, which is all upper case. Because matching is
	 * case-sensitive, it does not equal a QName whose local name is Diagnostique.
	 */
	public static final QName QNAME_DIAGNOSTIQUE = new QName(
			CTX_NAMESPACE, SIR_DIAGNOSTIQUE, CTX);
	public static final QName QNAME_CODE = new QName(
			CTX_NAMESPACE, SIR_CODE,  CTX);
	public static final QName QNAME_LIBELLE = new QName(
			CTX_NAMESPACE,SIR_LIBELLE, CTX);
	public static final QName QNAME_CAUSE = new QName(
			CTX_NAMESPACE,SIR_CAUSE, CTX);
	public static final QName QNAME_NIR = new QName(
			CTX_NAMESPACE,SIR_NIR, CTX);
	public static final QName QNAME_NIROD = new QName(
			CTX_NAMESPACE,SIR_NIROD, CTX);
	public static final QName QNAME_RANGNAISSANCE = new QName(
			CTX_NAMESPACE,SIR_RANGNAISSANCE, CTX);
	public static final QName QNAME_DATENAISSANCE = new QName(
			CTX_NAMESPACE,SIR_DATENAISSANCE, CTX);
	
	
	
	/** WS-Addressing - Element Action. */
	public static final String WSA_ACTION = "Action";
	/** WS-Addressing - Element MessageID. */
	public static final String WSA_MESSAGEID = "MessageID";
	/** WS-Addressing - Element From. */
	public static final String WSA_FROM = "From";
	/** WS-Addressing - Element To. */
	public static final String WSA_TO = "To";
	/** WS-Addressing - Element ReferenceParameters. */
	public static final String WSA_REFERENCEPARAMETERS = "ReferenceParameters";
	/** WS-Addressing - Element ReplyTo. */
	public static final String WSA_REPLYTO = "ReplyTo";
	/** WS-Addressing - Element Address. */
	public static final String WSA_ADDRESS = "Address";
	/** WS-Addressing - Element RelatesTo. */
	public static final String WSA_RELATESTO = "RelatesTo";
	/** WS-Addressing - Element FaultTo. */
	public static final String WSA_FAULTTO = "FaultTo";
	/** WS-Addressing - Element EndpointReference. */
	public static final String WSA_ENDPOINTREFERENCE = "EndpointReference";
	/**
	 * This is a dotted key rather than an element name. No QName is built from it in this class.
	 */
	public static final String CRIT_ENV_FOURNISSEUR = "type.env.fournisseur";

	/** WS-Addressing - Qname Action. */
	public static final QName WSA_QNAME_ACTION = new QName(
			WSA_NAMESPACE, WSA_ACTION, WSA);
	/** WS-Addressing - Qname MessageID. */
	public static final QName WSA_QNAME_MESSAGEID = new QName(
			WSA_NAMESPACE, WSA_MESSAGEID, WSA);
	/** WS-Addressing - Qname From. */
	public static final QName WSA_QNAME_FROM = new QName(
			WSA_NAMESPACE, WSA_FROM, WSA);
	/** WS-Addressing - Qname To. */
	public static final QName WSA_QNAME_TO = new QName(
			WSA_NAMESPACE, WSA_TO, WSA);
	/** WS-Addressing - Qname ReferenceParameters. */
	public static final QName WSA_QNAME_REFERENCEPARAMETERS = new QName(
			WSA_NAMESPACE, WSA_REFERENCEPARAMETERS, WSA);
	/** WS-Addressing - Qname ReplyTo. */
	public static final QName WSA_QNAME_REPLYTO = new QName(
			WSA_NAMESPACE, WSA_REPLYTO, WSA);
	/** WS-Addressing - Qname Address. */
	public static final QName WSA_QNAME_ADDRESS = new QName(
			WSA_NAMESPACE, WSA_ADDRESS, WSA);
	/** WS-Addressing - Qname RelatesTo. */
	public static final QName WSA_QNAME_RELATESTO = new QName(
			WSA_NAMESPACE, WSA_RELATESTO, WSA);
	/** WS-Addressing - Qname FaultTo. */
	public static final QName WSA_QNAME_FAULTTO = new QName(
			WSA_NAMESPACE, WSA_FAULTTO, WSA);
	/** WS-Addressing - Qname EndpointReference. */
	public static final QName WSA_QNAME_ENDPOINTREFERENCE = new QName(
			WSA_NAMESPACE, WSA_ENDPOINTREFERENCE, WSA);
	
	/**
	 * No QName is built from this name in this class.
	 */
	public static final String ENVIRONNEMENT = "Environnement" ;

	/**
	 * Constructeur privé.
	 */
	private HeaderConstants() {
		// Throwing here also blocks instantiation through reflection, which the private
		// constructor alone would still allow.
		throw new IllegalStateException(
				"Ne pas instancier cette classe.");
	}
}
