package fr.ixneria.bimc.espoir.context;

import fr.ixneria.bimc.espoir.helper.jaxb.InfosRoutage;
import fr.ixneria.bimc.espoir.helper.jaxb.RequeteBAMCTXROUTAGE;
import fr.ixneria.bimc.espoir.helper.jaxb.UserContext;

import java.util.HashMap;
import java.util.Map;

/**
 * EspoirHeader.
 *
 */
public class EspoirHeaderImpl extends EspoirHeader{

	// INSTANCE FIELDS
	
	/**
	 * wsaFrom.
	 */
	private String wsaFrom;
	

	/**
	 * wsaTo.
	 */
	private String wsaTo;
	

	/**
	 * wsaAction.
	 */
	private String wsaAction;
	

	/**
	 * wsaMessageID.
	 */
	private String wsaMessageID;
	

	/**
	 * wsaReplyTo.
	 */
	private String wsaReplyTo;
	

	/**
	 * wsaFaultTo.
	 */
	private String wsaFaultTo;
	

	/**
	 * wsaRelatesTo.
	 */
	private String wsaRelatesTo;
	

	/**
	 * nature.
	 */
	private String nature;
	

	/**
	 * localisation.
	 */
	private boolean localisation;
	

	/**
	 * Contexte de routage.
	 */
	private Map<String, String> contexteRoutage = new HashMap<String, String>();
	

	/**
	 * Contexte BAM pour "localisation" avec QUALIFIER NIR.
	 */
	private RequeteBAMCTXROUTAGE requeteBam;
	

	/**
	 * Contexte utilisateur.
	 */
	private UserContext userContext;
	
	
	/**
	 * This is created eagerly, so the null checks in the EspoirContext BAM setters pass unless
	 * setInfosRoutage(null) has been called.
	 */
	private InfosRoutage infosRoutage = new InfosRoutage();

	/**
	 * Constructeur par défaut.
	 * 
	 */
	public EspoirHeaderImpl() {
		super();
	}

	/**
	 * Retourne {@code RequeteBam}.
	 * 
	 * @return la Requete BAM
	 */
	public RequeteBAMCTXROUTAGE getRequeteBam() {
		return requeteBam;
	}
	
	/**
	 * EspoirContext always sets this together with the localisation flag: true with a request,
	 * false with null.
	 */
	public void setRequeteBam(RequeteBAMCTXROUTAGE reqBam) {
		this.requeteBam = reqBam;
	}
	
	/**
	 * Retourne {@code WsaFrom}.
	 * 
	 * @return le expéditeur
	 */
	public String getWsaFrom() {
		return wsaFrom;
	}

	/**
	 * Fixe {@code WsaFrom}.
	 * 
	 * @param pWsaFrom WsaFrom
	 */
	public void setWsaFrom(String pWsaFrom) {
		this.wsaFrom = pWsaFrom;
	}

	/**
	 * Retourne {@code WsaTo}.
	 * 
	 * @return le destinataire
	 */
	public String getWsaTo() {
		return wsaTo;
	}

	/**
	 * Fixe {@code WsaTo}.
	 * 
	 * @param pWsaTo WsaTo
	 */
	@Override
	public void setWsaTo(String pWsaTo) {
		this.wsaTo = pWsaTo;
	}

	/**
	 * Retourne l'action du SOAP.
	 * 
	 * @return l'action du SOAP
	 */
	public String getWsaAction() {
		return wsaAction;
	}

	/**
	 * Fixe l'action du SOAP.
	 * 
	 * @param pWsaAction WSAAction.
	 */
	public void setWsaAction(String pWsaAction) {
		this.wsaAction = pWsaAction;
	}

	/**
	 * Retourne le {@code WsaMessageID}.
	 * 
	 * @return le identifiant de message
	 */
	public String getWsaMessageID() {
		return wsaMessageID;
	}

	/**
	 * Fixe le {@code WsaMessageID}.
	 * 
	 * @param pWsaMessageID le identifiant de message
	 */
	public void setWsaMessageID(String pWsaMessageID) {
		this.wsaMessageID = pWsaMessageID;
	}

	/**
	 * Retourne le {@code WsaReplyTo}.
	 * 
	 * @return WsaReplyTo
	 */
	public String getWsaReplyTo() {
		return wsaReplyTo;
	}

	/**
	 * Fixe le {@code WsaReplyTo}.
	 * 
	 * @param pWsaReplyTo WsaReplyTo
	 */
	public void setWsaReplyTo(String pWsaReplyTo) {
		this.wsaReplyTo = pWsaReplyTo;
	}

	/**
	 * Retourne le {@code WsaFaultTo}.
	 * 
	 * @return le WsaFaultTo
	 */
	public String getWsaFaultTo() {
		return wsaFaultTo;
	}

	/**
	 * Fixe le {@code WsaFaultTo}.
	 * 
	 * @param pWsaFaultTo le WsaFaultTo
	 */
	public void setWsaFaultTo(String pWsaFaultTo) {
		this.wsaFaultTo = pWsaFaultTo;
	}

	/**
	 * Retourne le {@code WsaRelatesTo}.
	 * 
	 * @return le WsaRelatesTo
	 */
	public String getWsaRelatesTo() {
		return wsaRelatesTo;
	}

	/**
	 * Fixe le {@code WsaRelatesTo}.
	 * 
	 * @param pWsaRelatesTo le WsaRelatesTo
	 */
	public void setWsaRelatesTo(String pWsaRelatesTo) {
		this.wsaRelatesTo = pWsaRelatesTo;
	}

	/**
	 * Retourne la nature.
	 * 
	 * @return la propriété {@code nature}
	 */
	public String getNature() {
		return nature;
	}

	/**
	 * Fixe la nature.
	 * 
	 * @param pNature nature du service appelé
	 */
	public void setNature(String pNature) {
		this.nature = pNature;
	}

	/**
	 * Localisation de l'EspoirHeader. Pour connaître si il s'agit d'une
	 * localisation ou pas.
	 * 
	 * @return true si il s'agit d'une localisation, false sinon
	 */
	public boolean isLocalisation() {
		// This is false for a new header, and stays so until setRequeteBAM is called.
		return localisation;
	}

	/**
	 * Fixe la localisation.
	 * 
	 * @param pLocalisation true si il s'agit d'une localisation, false sinon.
	 */
	public void setLocalisation(boolean pLocalisation) {
		this.localisation = pLocalisation;
	}

	/**
	 * Retoure le Contexte du routage.
	 * 
	 * @return {@code ContexteRoutage}
	 */
	public Map<String, String> getContexteRoutage() {
		// This returns the live map, not a copy. Changes made by callers change this header
		// directly. Each header starts with its own empty HashMap.
		return contexteRoutage;
	}

	/**
	 * Setter du contexte de routage.
	 * 
	 * @param pContexteRoutage le contexte de routage
	 */
	public void setContexteRoutage(Map<String, String> pContexteRoutage) {
		// A null map is stored as it is. getContexteRoutage then returns null and
		// addCritereRoutage fails.
		this.contexteRoutage = pContexteRoutage;
	}

	/**
	 * Retourne la propriété {@code InfosRoutage}.
	 * 
	 * @return le InfosRoutage
	 */
	public InfosRoutage getInfosRoutage() {
		return infosRoutage;
	}

	/**
	 * Fixe la propriété {@code InfosRoutage}.
	 * 
	 * @param pInfosRoutage le InfosRoutage
	 */
	public void setInfosRoutage(InfosRoutage pInfosRoutage) {
		// Setting null makes EspoirContext skip every update of the BAM context.
		this.infosRoutage = pInfosRoutage;
	}
	
	
	
	
	/**
	 * @param pUserContext the userContext to set
	 */
	public void setUsercontext(UserContext pUserContext) {
		// The lowercase "context" in the name matches getUsercontext declared on EspoirHeader.
		this.userContext = pUserContext;
	}
	
	
	
	
	/**
	 * @return the userContext
	 */
	public UserContext getUsercontext() {
		return userContext;
	}

}
