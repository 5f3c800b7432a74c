package fr.ixneria.bimc.espoir.helper.jaxb;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * Définition de l'élement IdUtilisateur pour le contexte CTXINFOUSER.
 * 
 */
@XmlRootElement(name = "idUtilisateur",
namespace = "urn:siram:user:ctxuser")
public class IdUtilisateurCTXINFOUSER {
	
	/** Type d'identifiant. */
	private final transient String typeIdentifiant;
	/** Type de Support. */
	private final transient String typeSupport;
	/** Identifiant de l'utilisateur. */
	private transient String idUtilisateur;
	
	/**
	 * These are the values meant for pTypeSupport. The class never checks that a given support is
	 * one of them.
	 */
	public static String TYPESUPPORTCPS = "CPS";
	public static String TYPESUPPORTCPF = "CPF";
	public static String TYPESUPPORTCPECDE = "CPE-CDE";
	public static String TYPESUPPORTCPA = "CPA";

	/** Constructeur privé. */
	private IdUtilisateurCTXINFOUSER() {
		// JAXB needs a no-arg constructor. idUtilisateur is not final, so it is left at its
		// default null here.
		this.typeIdentifiant = null;
		this.typeSupport = null;
	}

	/**
	 * @param pTypeIdentifiant Type Identifiant.
	 * @param pIdUtilisateur  Identifiant de l'utilisateur.
	 */
	public IdUtilisateurCTXINFOUSER(final String pTypeIdentifiant,
			final String pIdUtilisateur) {
		// Without a support type, typeSupport stays null, and JAXB then omits the TypeSupport
		// attribute.
		this.typeIdentifiant = pTypeIdentifiant;
		this.idUtilisateur = pIdUtilisateur;
		this.typeSupport = null;
	}
	
	/**
	 * @param pTypeIdentifiant Type Identifiant.
	 * @param pIdUtilisateur  Identifiant de l'utilisateur.
	 * @param pTypeSupport Type du Support.
	 */
	public IdUtilisateurCTXINFOUSER(final String pTypeIdentifiant,
			final String pIdUtilisateur, final String pTypeSupport) {
		this.typeIdentifiant = pTypeIdentifiant;
		this.idUtilisateur = pIdUtilisateur;
		this.typeSupport = pTypeSupport;
	}

	/**
	 * @return the typeIdentifiant
	 */
	@XmlAttribute(name = "TypeIdentifiant")
	public String getTypeIdentifiant() {
		return typeIdentifiant;
	}

	/**
	 * @return the idUtilisateur
	 */
	@XmlValue
	public String getIdUtilisateur() {
		return idUtilisateur;
	}
	
	/**
	 * @return the typeSupport
	 */
	@XmlAttribute(name = "TypeSupport")
	public String getTypeSupport() {
		return typeSupport;
	}
}
