/*
 * Carries the reply of the contract display operation. JAXB fills the single field from the
 * CtrFournisseur child of the root element and reads it from there when marshalling.
 */
package fr.ixneria.bimr.service.ws.exposition.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ctrFournisseur" })
@XmlRootElement(name = "AfficherCtrFournisseurResponseElement")
public class AfficherCtrFournisseurResponseElement {

	// Holds TYPECtrFournisseurResponse rather than the request's TYPECtrFournisseur, even though
	// both share the XML element name CtrFournisseur. Neither the getter nor the setter checks for
	// null.
	@XmlElement(name = "CtrFournisseur", required = true)
	protected TYPECtrFournisseurResponse ctrFournisseur;

	public TYPECtrFournisseurResponse getCtrFournisseur() {
		return ctrFournisseur;
	}

	public void setCtrFournisseur(TYPECtrFournisseurResponse value) {
		this.ctrFournisseur = value;
	}

}
