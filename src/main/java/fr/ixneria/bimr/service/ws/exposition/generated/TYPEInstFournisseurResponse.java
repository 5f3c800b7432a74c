/*
 * JAXB response holder that combines the four identifying strings of the InstFournisseur type with
 * the suspension flag and date used in the CtrFournisseur response. Data goes in through setters
 * and is marshalled in the propOrder sequence, and it comes back out through getters after
 * unmarshalling. No method looks at more than its own field.
 */
package fr.ixneria.bimr.service.ws.exposition.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Six entries, one per field; the two suspension fields come last, after the identifying strings,
 * in the same order as in the CtrFournisseur response.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TYPE_InstFournisseurResponse",
		propOrder = { "nomInstFournisseur", "nomCtrFournisseur", "versionMajeureCtrFournisseur",
			"versionMineureCtrFournisseur", "isExpoSuspendue", "dateExpoSuspendue" })
public class TYPEInstFournisseurResponse {

	// Each of the four string elements is declared required in the schema, but a null value set
	// here is not rejected by this class.
	@XmlElement(name = "NomInstFournisseur", required = true)
	protected String nomInstFournisseur;

	@XmlElement(name = "NomCtrFournisseur", required = true)
	protected String nomCtrFournisseur;

	@XmlElement(name = "VersionMajeureCtrFournisseur", required = true)
	protected String versionMajeureCtrFournisseur;

	@XmlElement(name = "VersionMineureCtrFournisseur", required = true)
	protected String versionMineureCtrFournisseur;

	// Bound as element "isExpoSuspendue" by field access; a primitive boolean, so it always
	// appears in output and defaults to false.
	protected boolean isExpoSuspendue;

	// Serialized as xsd:date; null means the element is absent.
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar dateExpoSuspendue;

	public String getNomInstFournisseur() {
		return nomInstFournisseur;
	}

	public void setNomInstFournisseur(final String value) {
		this.nomInstFournisseur = value;
	}

	public String getNomCtrFournisseur() {
		return nomCtrFournisseur;
	}

	public void setNomCtrFournisseur(final String value) {
		this.nomCtrFournisseur = value;
	}

	public String getVersionMajeureCtrFournisseur() {
		return versionMajeureCtrFournisseur;
	}

	public void setVersionMajeureCtrFournisseur(final String value) {
		this.versionMajeureCtrFournisseur = value;
	}

	public String getVersionMineureCtrFournisseur() {
		return versionMineureCtrFournisseur;
	}

	public void setVersionMineureCtrFournisseur(final String value) {
		this.versionMineureCtrFournisseur = value;
	}

	// Returns the raw flag; the doubled "Is" comes from the is-prefix on a field already named
	// isExpoSuspendue.
	public boolean isIsExpoSuspendue() {
		return isExpoSuspendue;
	}

	public void setIsExpoSuspendue(final boolean value) {
		this.isExpoSuspendue = value;
	}

	public XMLGregorianCalendar getDateExpoSuspendue() {
		return dateExpoSuspendue;
	}

	public void setDateExpoSuspendue(final XMLGregorianCalendar value) {
		this.dateExpoSuspendue = value;
	}

}
