package fr.ixneria.bimc.common.business.api.bo;

import java.util.Date;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * le Business Object d'un Contrat Fournisseur.
 *
 */
@XmlRootElement(name = "ContratFournisseur", namespace = "urn:siram:contexteSIR")
public class CtrFournisseurBO {
	/**
	 * l'exposition a t elle été suspendu
	 * 
	 */
	private transient boolean expoSuspendu;
	/**
	 * date d'exposition.
	 */
	private transient Date dateExpoSuspendu;

	/**
	 * nom Contrat Fournisseur.
	 */
	private transient String nomCtrFournisseur;

	/**
	 * version majeur du contrat fournisseur
	 *
	 * 
	 */
	private transient String versionMajeure;

	/**
	 * version mineure du contrat fournisseur
	 * 
	 *
	 */
	private transient String versionMineure;

	/**
	 * Constructeur par défaut.
	 */
	public CtrFournisseurBO() {
		// JAXB needs this no-argument constructor to create the object when unmarshalling; every
		// field starts null or false.
		super();
	}

	/**
	 * Constructeur parametré .
	 * 
	 * @param pNomCtrFournisseur le nom du Contrat Fournisseur
	 */
	public CtrFournisseurBO(final String pNomCtrFournisseur) {
		super();
		// Only the name is set here; both versions, the suspension flag and its date stay unset
		// until their setters are called.
		this.nomCtrFournisseur = pNomCtrFournisseur;
	}

	/**
	 * getter dateExpoSuspendu.
	 * 
	 * @return dateExpoSuspendu
	 */
	public Date getDateExpoSuspendu() {
		return dateExpoSuspendu;
	}

	/**
	 * Getter de nomCtrFournisseur.
	 * 
	 * @return nomCtrFournisseur
	 */
	@XmlElement(name = "NomCtrFournisseur", namespace = "urn:siram:contexteSIR")
	public String getNomCtrFournisseur() {
		// The annotation fixes the element name and namespace, so renaming this property leaves
		// the XML element name unchanged. It is the only property in this class with an explicit
		// element mapping.
		return nomCtrFournisseur;
	}

	/**
	 * getter isExpoSuspendu.
	 * 
	 * @return expoSuspendu
	 */
	public boolean isExpoSuspendu() {
		return this.expoSuspendu;
	}

	/**
	 * @return the versionMajeure
	 */
	public String getVersionMajeure() {
		return versionMajeure;
	}

	/**
	 * @return the versionMineure
	 */
	public String getVersionMineure() {
		return versionMineure;
	}

	/**
	 * setter dateExpoSuspendu.
	 * 
	 * @param pDateExpoSuspendu la date d'expo suspendu
	 */
	public void setDateExpoSuspendu(final Date pDateExpoSuspendu) {
		this.dateExpoSuspendu = pDateExpoSuspendu;
	}

	/**
	 * setter isExpoSuspendu.
	 * 
	 * @param isExpoSuspendu .
	 */
	public void setExpoSuspendu(final boolean isExpoSuspendu) {
		// Only the flag changes; the date is set separately through setDateExpoSuspendu, unlike
		// InstFournisseurBO, which sets both in one call.
		this.expoSuspendu = isExpoSuspendu;
	}

	/**
	 * @param pNomCtrFournisseur the nomCtrFournisseur to set
	 */
	public void setNomCtrFournisseur(final String pNomCtrFournisseur) {
		this.nomCtrFournisseur = pNomCtrFournisseur;
	}

	/**
	 * @param pVersionMajeure the versionMajeure to set
	 */
	public void setVersionMajeure(final String pVersionMajeure) {
		this.versionMajeure = pVersionMajeure;
	}

	/**
	 * @param pVersionMineure the versionMineure to set
	 */
	public void setVersionMineure(final String pVersionMineure) {
		this.versionMineure = pVersionMineure;
	}

}
