package fr.ixneria.bimc.espoir.helper.jaxb;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Définition du type InfoUserContext pour le contexte CTXUSER.
 * 
 */
@XmlRootElement(name = "INFOUSER",
namespace = "urn:siram:user:ctxuser")
@XmlType(propOrder = { "type", "idUtilisateur",
		"nameId", "typeAuthent", "authentMethod", 
		"niveauAuthent", "idEtablissement",
		"attribut" })
public class InfoUserContextCTXUSER {
	/** Type. */
	private transient String type;
	/** Id utilisateur. */
	private transient IdUtilisateurCTXINFOUSER idUtilisateur;
	/** Name id. */
	private transient String nameId;
	/** Type d'authentification. */
	private transient String typeAuthent;
	/** Méthode d'authentification. */
	private transient String authentMethod;
	/** Niveau d'authentification. */
	private transient int niveauAuthent;

	/** Identification de l'établissement. */
	private transient IdEtablissementCTXINFOUSER idEtablissement;
	/** Attribut. */
	private transient ArrayList<AttributCTXINFOUSER> attribut;

	// JAXB needs a no-arg constructor. Only the public constructor creates the attribut list, so
	// calling addAttribut on an instance built this way throws NullPointerException.
	private InfoUserContextCTXUSER() {
	}

	/**
	 * Constructeur.
	 * @param pType
	 *            type d'appel
	 * @param pIdUtilisateur  id utilisateur.
	 * @param pNameId  Name id.
	 * @param pTypeAuthent  Type d'authentification.
	 * @param pAuthentMethod  méthode d'authentification.
	 * @param pNiveauAuthent Niveau d'authentification.
	 */
	public InfoUserContextCTXUSER(
			final String pType,
			final IdUtilisateurCTXINFOUSER pIdUtilisateur, 
			final String pNameId,
			final String pTypeAuthent, 
			final String pAuthentMethod,
			final int pNiveauAuthent) 
	{
		this.type = pType;
		this.idUtilisateur = pIdUtilisateur;
		this.nameId = pNameId;
		this.typeAuthent = pTypeAuthent;
		this.authentMethod = pAuthentMethod;
		// niveauAuthent is an int, so NiveauAuthent is always written, as 0 when no value is set.
		this.niveauAuthent = pNiveauAuthent;
		// IdEtablissement stays absent from the output until setIdEtablissement supplies a
		// non-null value.
		this.idEtablissement = null;
		// An empty list writes no Attribut element.
		this.attribut = new ArrayList<AttributCTXINFOUSER>();
	}
	
	/**
	 * @return the type
	 */
	@XmlAttribute(name = "Type")
	public String getType() {
		// Type is the only attribute. Every other property is a child element in the ctxuser
		// namespace, in propOrder order.
		return type;
	}

	/**
	 * @return the idUtilisateur
	 */
	@XmlElement(name = "IdUtilisateur", namespace = "urn:siram:user:ctxuser")
	public IdUtilisateurCTXINFOUSER getIdUtilisateur() {
		// When nested, this element takes the name IdUtilisateur from this annotation. The
		// @XmlRootElement name on IdUtilisateurCTXINFOUSER applies only when that class is written
		// on its own.
		return idUtilisateur;
	}

	/**
	 * @return the nameId
	 */
	@XmlElement(name = "NameId", namespace = "urn:siram:user:ctxuser")
	public String getNameId() {
		return nameId;
	}

	/**
	 * @return the typeAuthent
	 */
	@XmlElement(name = "TypeAuthent", namespace = "urn:siram:user:ctxuser")
	public String getTypeAuthent() {
		return typeAuthent;
	}

	/**
	 * @return the authentMethod
	 */
	@XmlElement(name = "AuthentMethod", namespace = "urn:siram:user:ctxuser")
	public String getAuthentMethod() {
		return authentMethod;
	}

	/**
	 * @return the niveauAuthent
	 */
	@XmlElement(name = "NiveauAuthent", namespace = "urn:siram:user:ctxuser")
	public int getNiveauAuthent() {
		return niveauAuthent;
	}

	/**
	 * @return the idEtablissement
	 */
	@XmlElement(name = "IdEtablissement", namespace = "urn:siram:user:ctxuser")
	public IdEtablissementCTXINFOUSER getIdEtablissement() {
		return idEtablissement;
	}

	/**
	 * @return the attribut
	 */
	@XmlElement(name = "Attribut", namespace = "urn:siram:user:ctxuser")
	public ArrayList<AttributCTXINFOUSER> getAttribut() {
		// This returns the live list, so changes made through it appear in the marshalled output.
		return attribut;
	}

	/**
	 * Ajout d'un attribut.
	 * @param pKey
	 *            clef
	 * @param pValue
	 *            valeur
	 */
	public void addAttribut(final String pKey, final String pValue) {
		// Keys are not checked for duplicates. Each call adds one more Attribut element, in call
		// order.
		this.attribut.add(new AttributCTXINFOUSER(pKey, pValue));
	}

	/**
	 * @param type the type to set
	 */
	public void setType(final String type) {
		this.type = type;
	}

	/**
	 * @param idUtilisateur the idUtilisateur to set
	 */
	public void setIdUtilisateur(
			IdUtilisateurCTXINFOUSER idUtilisateur) {
		this.idUtilisateur = idUtilisateur;
	}

	/**
	 * @param nameId the nameId to set
	 */
	public void setNameId(final String nameId) {
		this.nameId = nameId;
	}

	/**
	 * @param typeAuthent the typeAuthent to set
	 */
	public void setTypeAuthent(final String typeAuthent) {
		this.typeAuthent = typeAuthent;
	}

	/**
	 * @param authentMethod the authentMethod to set
	 */
	public void setAuthentMethod(final String authentMethod) {
		this.authentMethod = authentMethod;
	}

	/**
	 * @param niveauAuthent the niveauAuthent to set
	 */
	public void setNiveauAuthent(final int niveauAuthent) {
		this.niveauAuthent = niveauAuthent;
	}

	/**
	 * @param idEtablissement the idEtablissement to set
	 */
	public void setIdEtablissement(
			final IdEtablissementCTXINFOUSER idEtablissement) {
		this.idEtablissement = idEtablissement;
	}
}
