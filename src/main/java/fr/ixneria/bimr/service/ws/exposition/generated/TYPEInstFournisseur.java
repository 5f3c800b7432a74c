/*
 * JAXB data holder that identifies an "InstFournisseur" by its own name plus the name and major
 * and minor version of its "CtrFournisseur". All four values are plain strings exchanged as
 * elements in the package namespace, with accessors that only read and write fields.
 */
package fr.ixneria.bimr.service.ws.exposition.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The order in propOrder is the element order on the wire and must list every bound field exactly
 * once.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TYPE_InstFournisseur",
		propOrder = { "nomInstFournisseur", "nomCtrFournisseur", "versionMajeureCtrFournisseur",
			"versionMineureCtrFournisseur" })
public class TYPEInstFournisseur {

	// required=true marks the element as mandatory in the generated schema; the setters accept
	// null without checking, so callers must fill all four values.
	@XmlElement(name = "NomInstFournisseur", required = true)
	protected String nomInstFournisseur;

	@XmlElement(name = "NomCtrFournisseur", required = true)
	protected String nomCtrFournisseur;

	@XmlElement(name = "VersionMajeureCtrFournisseur", required = true)
	protected String versionMajeureCtrFournisseur;

	@XmlElement(name = "VersionMineureCtrFournisseur", required = true)
	protected String versionMineureCtrFournisseur;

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

}
