/*
 * Carries the request body for restoring a supplier contract. JAXB binds the contract under the
 * ContratFournisseur child of the root element, and the empty type name makes the type inline.
 */
package fr.ixneria.bimr.service.ws.exposition.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "contratFournisseur" })
@XmlRootElement(name = "RetablirCtrFournisseurRequestElement")
public class RetablirCtrFournisseurRequestElement {

	// Access is by field, so JAXB reads this field directly. The setter stores whatever it is
	// given, null included.
	@XmlElement(name = "ContratFournisseur", required = true)
	protected TYPECtrFournisseur contratFournisseur;

	public TYPECtrFournisseur getContratFournisseur() {
		return contratFournisseur;
	}

	public void setContratFournisseur(TYPECtrFournisseur value) {
		this.contratFournisseur = value;
	}

}
