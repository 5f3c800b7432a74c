package fr.ixneria.bimc.espoir.helper.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Définition du type Contexte_CTXBAMESPOIR du contexte CTXBAMESPOIR.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Contexte_CTXBAMESPOIR", 
			propOrder = { "rattachement", "localisationMO" })
public class ContexteCTXBAMESPOIR {

	// Mapping is by field. The propOrder entries must match these field names, so renaming a field
	// means updating propOrder or the JAXB context fails to build.
	@XmlElement(name = "Rattachement")
	protected RattachementCTXBAMESPOIR rattachement;
	@XmlElement(name = "LocalisationMO")
	protected List<LocalisationMOCTXBAMESPOIR> localisationMO;

	/**
	 * Permet d'accéder à la valeur de la propriété rattachement.
	 * 
	 * @return the rattachemment possible object is
	 *         {@link RattachementCTXBAMESPOIR }.
	 */
	public RattachementCTXBAMESPOIR getRattachement() {
		return rattachement;
	}

	/**
	 * Définit la valeur de la propriété rattachement.
	 * @param value Rattachement.
	 */
	public void setRattachement(
			final RattachementCTXBAMESPOIR value) {
		this.rattachement = value;
	}

	/**
	 * Gets the value of the localisationMO property.
	 * @return LocalisationMO.
	 */
	public List<LocalisationMOCTXBAMESPOIR> getLocalisationMO() {
		// The list is created on first access, so this never returns null. There is no setter:
		// callers add entries to the returned live list, and an empty list writes no
		// LocalisationMO element.
		if (localisationMO == null) {
			localisationMO = new ArrayList<LocalisationMOCTXBAMESPOIR>();
		}
		return this.localisationMO;
	}
}
