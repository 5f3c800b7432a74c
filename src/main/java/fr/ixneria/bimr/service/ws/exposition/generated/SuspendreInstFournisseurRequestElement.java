/*
 * Carries the request body for suspending a supplier instance. JAXB maps the single
 * InstanceFournisseur child straight onto the field, which lies beneath the root element of the
 * same name.
 */
package fr.ixneria.bimr.service.ws.exposition.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "instanceFournisseur" })
@XmlRootElement(name = "SuspendreInstFournisseurRequestElement")
public class SuspendreInstFournisseurRequestElement {

	// Shaped exactly like the restore-instance request. Its root element name alone selects the
	// operation.
	@XmlElement(name = "InstanceFournisseur", required = true)
	protected TYPEInstFournisseur instanceFournisseur;

	public TYPEInstFournisseur getInstanceFournisseur() {
		return instanceFournisseur;
	}

	public void setInstanceFournisseur(TYPEInstFournisseur value) {
		this.instanceFournisseur = value;
	}

}
