package fr.ixneria.bimc.espoir.helper.jaxb;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Définition de l'élement Attribut pour le contexte CTXINFOUSER.
 *
 */
@XmlRootElement(name = "Attribut",
namespace = "urn:siram:user:ctxuser")
public class AttributCTXINFOUSER {

	/** Clef. */
	private final transient String key;
	/** Valeur. */
	private final transient String value;
	
	/**
	 * Constructeur privé.
	 */
	private AttributCTXINFOUSER() {
		// JAXB needs a no-arg constructor. An instance made this way has both attributes null.
		this.key = null;
		this.value = null;
	}

	/**
	 * Constructeur.
	 * @param pKey clef.
	 * @param pValue valeur.
	 */
	public AttributCTXINFOUSER(final String pKey,
			final String pValue) {
		this.key = pKey;
		this.value = pValue;
	}	

	/**
	 * @return the key
	 */
	@XmlAttribute(name = "Key")
	public String getKey() {
		// The fields are transient, so the XML mapping comes only from these annotated getters.
		return key;
	}
	/**
	 * @return the value
	 */
	@XmlAttribute(name = "Value")
	public String getValue() {
		return value;
	}
}
