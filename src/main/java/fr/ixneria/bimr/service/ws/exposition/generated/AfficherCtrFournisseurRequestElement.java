/*
 * Carries the request body for the operation that displays a supplier contract. JAXB binds the
 * single TYPECtrFournisseur field straight to the root element, with no getter involved.
 */
package fr.ixneria.bimr.service.ws.exposition.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ctrFournisseur" })
@XmlRootElement(name = "AfficherCtrFournisseurRequestElement")
public class AfficherCtrFournisseurRequestElement {

	// The XML element here is named CtrFournisseur, while the suspend and restore requests name
	// theirs ContratFournisseur for the same type. Required only shapes the schema, since the
	// setter accepts null.
	@XmlElement(name = "CtrFournisseur", required = true)
	protected TYPECtrFournisseur ctrFournisseur;

	public TYPECtrFournisseur getCtrFournisseur() {
		return ctrFournisseur;
	}

	public void setCtrFournisseur(TYPECtrFournisseur value) {
		this.ctrFournisseur = value;
	}

}
