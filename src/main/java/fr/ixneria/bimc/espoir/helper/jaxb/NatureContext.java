/*
 * Wraps one nature string, which JAXB writes as the text content of a Nature root element in the
 * contexteSIR namespace.
 */
package fr.ixneria.bimc.espoir.helper.jaxb;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * Nature du contenu du service
 */
@XmlRootElement(name = "Nature", namespace = "urn:siram:contexteSIR")
public class NatureContext {

	private transient String nature;

	public NatureContext() {
	}

	public NatureContext(final String pNature) {
		this.nature = pNature;
	}

	/**
	 * The binding sits on the getter, so the element text is exactly this string.
	 */
	@XmlValue
	public String getNature() {
		return nature; 
	}
}
