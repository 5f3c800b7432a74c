/*
 * Plain JAXB data holder for a response describing a "CtrFournisseur": a name, a major and minor
 * version as strings, a suspension flag and an optional suspension date. Each field is bound
 * directly because access is by field, and the getters and setters only read and write those
 * fields with no checks or conversion.
 */
package fr.ixneria.bimr.service.ws.exposition.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder fixes the order of the child elements on output, so adding or renaming a field means
 * updating this list, or JAXB will reject the class when it builds its context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TYPE_CtrFournisseurResponse",
		propOrder = { "nomCtrFournisseur", "versionMajeureCtrFournisseur", "versionMineureCtrFournisseur",
			"isExpoSuspendue", "dateExpoSuspendue" })
public class TYPECtrFournisseurResponse {

	@XmlElement(name = "NomCtrFournisseur", required = true)
	protected String nomCtrFournisseur;

	@XmlElement(name = "VersionMajeureCtrFournisseur", required = true)
	protected String versionMajeureCtrFournisseur;

	@XmlElement(name = "VersionMineureCtrFournisseur", required = true)
	protected String versionMineureCtrFournisseur;

	// With no @XmlElement annotation, field access still binds this under the element name
	// "isExpoSuspendue"; being a primitive it is never null, so it is always written and stays
	// false unless set.
	protected boolean isExpoSuspendue;

	// Written in xsd:date form; when left null the element is left out, which fits a suspension
	// flag that is false.
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar dateExpoSuspendue;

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

	// The getter name "isIsExpoSuspendue" is the is-prefix added to the field name
	// "isExpoSuspendue".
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
