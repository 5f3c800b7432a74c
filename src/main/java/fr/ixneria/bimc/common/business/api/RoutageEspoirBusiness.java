package fr.ixneria.bimc.common.business.api;

import fr.ixneria.bimc.espoir.helper.jaxb.ContexteCTXBAMESPOIR;

import java.util.Date;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;

/**
 * Setters for the routing criteria, the BAM context, the BAM request and the reply address; each
 * setRequeteBAM overload takes the request name as its first argument.
 */
public interface RoutageEspoirBusiness {

	void addCritereRoutage(String critere);

	/**
	 * Takes the criterion name and its value as separate arguments, unlike the one-argument form.
	 */
	void addCritereRoutage(String nomCritere, String valeurCritere);

	void setContexteBAM(ContexteCTXBAMESPOIR contexteBAM);

	void setContexteRoutage(Map<String, String> contexteRoutage);

	void setRequeteBAM(String requeteBAM);

	/**
	 *
	 * @param requeteBAM
	 *            le nom de la requete businessAssuranceMaladie
	 * @param valeurRequete
	 *            la valeur de la requete
	 */
	void setRequeteBAM(String requeteBAM, String valeurRequete);

	/**
	 *
	 * @param requeteBAM
	 *            le nom de la requete businessAssuranceMaladie
	 * @param numeroVersionRequete
	 *            le numéro de la version de la requete
	 * @param dateHeurePublication
	 *            date de premier déploiement de la requete metier
	 * @throws DatatypeConfigurationException
	 *             si erreur de conversion de date
	 */
	void setRequeteBAM(String requeteBAM, Integer numeroVersionRequete, Date dateHeurePublication) throws DatatypeConfigurationException;

	void setWsaReplyTo(String replyTo);
}
