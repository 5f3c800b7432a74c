/*
 * Carries the request body for the operation that displays a supplier instance. Field access lets
 * JAXB bind the InstanceFournisseur child directly, and the empty type name declares the element's
 * type inline in the schema.
 */
package fr.ixneria.bimr.service.ws.exposition.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "instanceFournisseur" })
@XmlRootElement(name = "AfficherInstFournisseurRequestElement")
public class AfficherInstFournisseurRequestElement {

	// The same element name and type appear in the suspend and restore instance requests, so one
	// TYPEInstFournisseur built by a caller fits all three.
	@XmlElement(name = "InstanceFournisseur", required = true)
	protected TYPEInstFournisseur instanceFournisseur;

	public TYPEInstFournisseur getInstanceFournisseur() {
		return instanceFournisseur;
	}

	public void setInstanceFournisseur(TYPEInstFournisseur value) {
		this.instanceFournisseur = value;
	}

}
