/*
 * JAXB root Localisation element in the contexteSIR namespace, whose text content is fixed.
 */
package fr.ixneria.bimc.espoir.helper.jaxb;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

@XmlRootElement(name = "Localisation",
namespace = "urn:siram:contexteSIR")
public class LocalisationContext {

	/** Localisation. */
	private final transient String localisation;

	/** Constructeur. */
	public LocalisationContext() {
		// Every instance, including those JAXB creates, carries the value Individu, and no setter
		// exists.
		this.localisation = "Individu";

	}

	/**
	 * @return the localisation
	 */
	@XmlValue
	public String getLocalisation() {
		return localisation;
	}
}
