/*
 * Enumerates the library's error codes, each with a French label. EspoirException uses that label
 * as its message, and its logging constructors log it after the constant name, so the name serves
 * as the visible code.
 */
package fr.ixneria.bimc.espoir.exception;

/**
 * Liste des erreurs relatives à la bibliothèque ESPOIR.
 *
 *
 */
public enum EspoirError {

	CODE_0000("Le flux SOAP de sortie n'est pas correct"),
	CODE_0010("L'appel ne contient pas de Header SOAP, addressing feature non activee"),
	CODE_0020("La property espoir.from n'est pas definie dans le fichier espoir.designtime.properties"),
	CODE_0030("La balise wsa:Action n'est pas presente, addressing feature non activee"),
	CODE_0040("Erreur lors de l'ajout d'un header SOAP"),
	CODE_0050("Probleme lors de la creation du header \"wsa:ReferenceParameters\""),
	CODE_0060("Le flux SOAP d'entree n'est pas correct"),
	CODE_0070("Erreur lors du formatage SOAP vers XML"),
	CODE_0080("Erreur lors de l'initialisation du contexte JAXB"),
	CODE_0090("Erreur lors de la lecture des fichiers de configuration ESPOIR"),
	CODE_0091("Les fichiers de configuration ESPOIR ne sont pas present"),
	/**
	 * This label and the three others ending in ": " read as prefixes. The EspoirException
	 * constructors that take a complementary message append it directly after the label, with no
	 * separator.
	 */
	CODE_0100("La balise wsa:Action est mal formatee : "),
	CODE_0110("La nature n'est pas parametree pour le service demande : "),
	CODE_0120("La validation XML n'est pas parametree pour le service demande : "),
	CODE_0130("Erreur lors de l'initialisation de la classe XmlFormatter"),
	CODE_0140("Erreur lors de l'appel web service : "),
	CODE_0150("Erreur lors de la creation de ProxyAppelEspoir")
	;

	/**
	 * La libellé de l'erreur.
	 */
	private String libelle;

	/**
	 * The stored label becomes the exception message unchanged. Logging constructors write the
	 * name, a space, then the label, for example "CODE_0020 La property espoir.from ...".
	 */
	EspoirError(final String pLibelle) {
		libelle = pLibelle;
	}

	/**
	 * Getter du libellé de l'erreur.
	 *
	 * @return Le libellé de l'erreur.
	 */
	public String getLibelle() {
		return libelle;
	}

}
