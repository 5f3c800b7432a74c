/*
 * Carries the reply of the instance display operation. Field access makes JAXB read and write the
 * single InstanceFournisseur child of the root element without going through the getter or setter.
 */
package fr.ixneria.bimr.service.ws.exposition.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "instanceFournisseur" })
@XmlRootElement(name = "AfficherInstFournisseurResponseElement")
public class AfficherInstFournisseurResponseElement {

	// Typed as TYPEInstFournisseurResponse, unlike the request's TYPEInstFournisseur, although the
	// element name matches. A null value passes through the setter unchecked.
	@XmlElement(name = "InstanceFournisseur", required = true)
	protected TYPEInstFournisseurResponse instanceFournisseur;

	public TYPEInstFournisseurResponse getInstanceFournisseur() {
		return instanceFournisseur;
	}

	public void setInstanceFournisseur(TYPEInstFournisseurResponse value) {
		this.instanceFournisseur = value;
	}

}
