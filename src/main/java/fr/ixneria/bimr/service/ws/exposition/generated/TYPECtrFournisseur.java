/*
 * Identifies a supplier contract by three string elements: its name, its major version and its
 * minor version. JAXB writes them in exactly that order, as fixed by propOrder. The same type is
 * used by the suspend, restore and display contract requests.
 */
package fr.ixneria.bimr.service.ws.exposition.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The named schema type TYPE_CtrFournisseur lets several request elements reference it, unlike the
 * inline anonymous types of the wrappers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TYPE_CtrFournisseur", propOrder = {
		"nomCtrFournisseur",
		"versionMajeureCtrFournisseur",
		"versionMineureCtrFournisseur" })
public class TYPECtrFournisseur {

	@XmlElement(name = "NomCtrFournisseur", required = true)
	protected String nomCtrFournisseur;
	// Versions are plain strings, so no numeric check or comparison happens here. A value such as
	// "2" passes through unchanged.
	@XmlElement(name = "VersionMajeureCtrFournisseur", required = true)
	protected String versionMajeureCtrFournisseur;
	// Marked required in the schema, but the setter accepts null like the others, so completeness
	// rests with the caller.
	@XmlElement(name = "VersionMineureCtrFournisseur", required = true)
	protected String versionMineureCtrFournisseur;

	public String getNomCtrFournisseur() {
		return nomCtrFournisseur;
	}

	public void setNomCtrFournisseur(String value) {
		this.nomCtrFournisseur = value;
	}

	public String getVersionMajeureCtrFournisseur() {
		return versionMajeureCtrFournisseur;
	}

	public void setVersionMajeureCtrFournisseur(String value) {
		this.versionMajeureCtrFournisseur = value;
	}

	public String getVersionMineureCtrFournisseur() {
		return versionMineureCtrFournisseur;
	}

	public void setVersionMineureCtrFournisseur(String value) {
		this.versionMineureCtrFournisseur = value;
	}

}
