package fr.ixneria.bimc.common.business.api.bo;

import java.util.Date;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Le Busness Object d'une instance fournisseur.
 *
 */
@XmlRootElement(name = "InstanceFournisseur", namespace = "urn:siram:contexteSIR")
public class InstFournisseurBO {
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
	 * nom InstanceFournisseur.
	 */
	private transient String nomInstFournisseur;

	/**
	 * Constructeur par défaut.
	 */
	public InstFournisseurBO() {
		// JAXB needs this no-argument constructor to create the object when unmarshalling; the
		// flag starts false and the date and name start null.
		super();
	}

	/**
	 * Constructeur parametré .
	 * 
	 * @param pNomInstFournisseur le nom de l'instance du fournisseur
	 */
	public InstFournisseurBO(final String pNomInstFournisseur) {
		super();
		// Only the name is set; the flag and the date stay at their defaults until setExpoSuspendu
		// is called.
		this.nomInstFournisseur = pNomInstFournisseur;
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
	 * Getter de nomInstFournisseur.
	 * 
	 * @return nomInstFournisseur
	 */
	@XmlElement(name = "NomInstFournisseur", namespace = "urn:siram:contexteSIR")
	public String getNomInstFournisseur() {
		return nomInstFournisseur;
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
	 * Setter des attributs :isExpoSuspendu,dateExpoSuspendu.
	 * 
	 * @param pExpoSuspendu    l'exposition est suspendu
	 * @param pExpoSuspenduDate date d'exposition susendure
	 */
	public void setExpoSuspendu(final boolean pExpoSuspendu, final Date pExpoSuspenduDate) {
		// The flag and its date are always written together here, so one cannot be changed without
		// the other.
		this.expoSuspendu = pExpoSuspendu;
		this.dateExpoSuspendu = pExpoSuspenduDate;
	}

	/**
	 * Setter nomInstFournisseur.
	 * 
	 * @param pNomInstFournisseur the nomInstFournisseur to set
	 */
	public void setNomInstFournisseur(final String pNomInstFournisseur) {
		this.nomInstFournisseur = pNomInstFournisseur;
	}

}
