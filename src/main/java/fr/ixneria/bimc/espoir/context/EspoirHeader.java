package fr.ixneria.bimc.espoir.context;

import fr.ixneria.bimc.espoir.helper.jaxb.InfosRoutage;
import fr.ixneria.bimc.espoir.helper.jaxb.RequeteBAMCTXROUTAGE;
import fr.ixneria.bimc.espoir.helper.jaxb.UserContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Mutable holder for one message's header state: the WS-Addressing values, nature, localisation
 * flag, routing criteria, BAM request, user context and routing information. EspoirContext keeps
 * one instance per thread, and its setRequeteBAM and setContexteBAM switch it between a
 * localisation request and a BAM context. No setter copies or checks its argument, so the maps and
 * objects passed in stay shared with the caller.
 */
public class EspoirHeader {

	private String wsaFrom;

	private String wsaTo;

	private String wsaAction;

	private String wsaMessageID;

	private String wsaReplyTo;

	private String wsaFaultTo;

	private String wsaRelatesTo;

	private String nature;

	/**
	 * Defaults to false; EspoirContext sets it to true with a BAM request and back to false with a
	 * BAM context.
	 */
	private boolean localisation;

	/**
	 * Starts as an empty map, so criteria can be added without first calling setContexteRoutage.
	 */
	private Map<String, String> contexteRoutage = new HashMap<>();

	/**
	 * Null until EspoirContext.setRequeteBAM runs; setContexteBAM sets it back to null.
	 */
	private RequeteBAMCTXROUTAGE requeteBam;

	private UserContext userContext;

	/**
	 * Starts non-null so EspoirContext can attach a BAM context; if it is set to null, those calls
	 * skip that step.
	 */
	private InfosRoutage infosRoutage = new InfosRoutage();

	/**
	 * @return the requeteBam
	 */
	public RequeteBAMCTXROUTAGE getRequeteBam() {
		return requeteBam;
	}

	/**
	 * @param reqBam the requeteBam to set
	 */
	public void setRequeteBam(RequeteBAMCTXROUTAGE reqBam) {
		this.requeteBam = reqBam;
	}

	public String getWsaFrom() {
		return wsaFrom;
	}

	public void setWsaFrom(String pWsaFrom) {
		this.wsaFrom = pWsaFrom;
	}

	public String getWsaTo() {
		return wsaTo;
	}

	public void setWsaTo(String pWsaTo) {
		this.wsaTo = pWsaTo;
	}

	public String getWsaAction() {
		return wsaAction;
	}

	public void setWsaAction(String pWsaAction) {
		this.wsaAction = pWsaAction;
	}

	public String getWsaMessageID() {
		return wsaMessageID;
	}

	public void setWsaMessageID(String pWsaMessageID) {
		this.wsaMessageID = pWsaMessageID;
	}

	public String getWsaReplyTo() {
		return wsaReplyTo;
	}

	public void setWsaReplyTo(String pWsaReplyTo) {
		this.wsaReplyTo = pWsaReplyTo;
	}

	public String getWsaFaultTo() {
		return wsaFaultTo;
	}

	public void setWsaFaultTo(String pWsaFaultTo) {
		this.wsaFaultTo = pWsaFaultTo;
	}

	public String getWsaRelatesTo() {
		return wsaRelatesTo;
	}

	public void setWsaRelatesTo(String pWsaRelatesTo) {
		this.wsaRelatesTo = pWsaRelatesTo;
	}

	public String getNature() {
		return nature;
	}

	public void setNature(String pNature) {
		this.nature = pNature;
	}

	public boolean isLocalisation() {
		return localisation;
	}

	public void setLocalisation(boolean pLocalisation) {
		this.localisation = pLocalisation;
	}

	/**
	 * Returns the live map, so a put through this reference changes the header.
	 */
	public Map<String, String> getContexteRoutage() {
		return contexteRoutage;
	}

	/**
	 * @param pContexteRoutage the contexteRoutage to set
	 */
	public void setContexteRoutage(Map<String, String> pContexteRoutage) {
		// Replaces the map reference; passing null makes later additions through EspoirContext
		// fail.
		contexteRoutage = pContexteRoutage;
	}

	public InfosRoutage getInfosRoutage() {
		return infosRoutage;
	}

	/**
	 * @param pInfosRoutage the infosRoutage to set
	 */
	public void setInfosRoutage(InfosRoutage pInfosRoutage) {
		infosRoutage = pInfosRoutage;
	}

	/**
	 * Accessor names use "Usercontext" although the field is userContext.
	 */
	public void setUsercontext(UserContext pUserContext) {
		userContext = pUserContext;
	}

	public UserContext getUsercontext() {
		return userContext;
	}

}//EspoirHeader
