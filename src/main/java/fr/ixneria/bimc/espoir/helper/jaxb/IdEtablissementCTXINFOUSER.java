package fr.ixneria.bimc.espoir.helper.jaxb;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * Définition de l'élement IdEtablissement pour le contexte CTXINFOUSER.
 *
 */
@XmlRootElement(name = "IdEtablissement",
namespace = "urn:siram:user:ctxuser")
public class IdEtablissementCTXINFOUSER {

	/** Identifiant de l'établissement.*/
	private final transient String idEtablissement;
	/** Format. */
	private final transient String format;

	/**
	 * Constructeur privé.
	 */
	private IdEtablissementCTXINFOUSER() {
		// JAXB needs a no-arg constructor. An instance made this way has a null identifier and
		// format.
		this.idEtablissement = null;
		this.format = null;
	}

	/**
	 * Constructeur.
	 * @param pIdEtablissement identifiant de l'établissement.
	 * @param pFormat format de l'identifiant.
	 */
	public IdEtablissementCTXINFOUSER(final String pIdEtablissement,
			final String pFormat) {
		this.idEtablissement = pIdEtablissement;
		this.format = pFormat;
	}

	/**
	 * @return the format
	 */
	@XmlAttribute(name = "Format")
	public String getFormat() {
		return format;
	}

	/**
	 * @return the idEtablissement
	 */
	@XmlValue
	public String getIdEtablissement() {
		// The identifier is written as the element's text, with Format as an attribute on the same
		// element.
		return idEtablissement;
	}
}
