/*
 * Holds the user context that JAXB writes as a ContexteUser element in the ctxuser namespace.
 * Nature and Version are attributes, and Id, Temps, Emetteur and INFOUSER are child elements in
 * that order. Callers build it with a nature and a version and then fill the other values through
 * setters, while JAXB reads every value through the annotated getters.
 */
package fr.ixneria.bimc.espoir.helper.jaxb;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bloc de mapping pour la création du UserContext du service.
 */
@XmlRootElement(name = "ContexteUser", namespace = "urn:siram:user:ctxuser")
@XmlType(propOrder = { "id", "temps", "emetteur", "infoUser" })
public class UserContext {

    // The XML binding is declared on the getters below, not on these fields.
    private transient String nature;
	private transient String version;

    private transient String id;
	private transient Date temps;
	private transient String emetteur;

	private transient InfoUserContextCTXUSER infoUserContextCTXUSER;

	// Because it is private, other classes can only use the two-argument constructor.
	private UserContext(){
	    // Constructeur vide requis pour JAXB
	}

	/**
	 * Constructeur.
	 * @param pNature Nature du service
	 * @param pVersion Version du service
	 */
	public UserContext(final String pNature, final String pVersion){
	    this.nature= pNature;
	    this.version= pVersion;
	}

	@XmlAttribute(name = "Nature")
	public String getNature() {
	    return this.nature;
	}

	@XmlAttribute(name = "Version")
	public String getVersion() {
	    return this.version;
	}

	@XmlElement(name = "Id", namespace = "urn:siram:user:ctxuser")
	public String getId() {
	    return this.id;
	}

	// JAXB writes a java.util.Date as an xs:dateTime value.
	@XmlElement(name = "Temps", namespace = "urn:siram:user:ctxuser")
	public Date getTemps() {
	    return this.temps;
	}

	@XmlElement(name = "Emetteur", namespace = "urn:siram:user:ctxuser")
	public String getEmetteur() {
	    return this.emetteur;
	}

	// The property name infoUser comes from this getter's name and is the name the propOrder entry
	// refers to.
	@XmlElement(name = "INFOUSER", namespace = "urn:siram:user:ctxuser")
	public InfoUserContextCTXUSER getInfoUser() {
	    return this.infoUserContextCTXUSER;
	}

    public void setNature(final String nature) {
        this.nature = nature;
    }

    public void setVersion(final String version) {
        this.version = version;
    }

    public void setId(final String pId) {
        // An empty id is ignored and the previous value is kept; a null id throws
        // NullPointerException from isEmpty.
        if (!pId.isEmpty()) {
            this.id= pId;
        }
    }

    public void setTemps(final Date pTemps) {
        this.temps = pTemps;
    }

    public void setEmetteur(final String pEmetteur) {
        // Follows the same rule as setId: an empty string leaves the current emetteur unchanged,
        // and null throws.
        if (!pEmetteur.isEmpty()) {
            this.emetteur = pEmetteur;
        }
    }

    public void setInfoUserContextCTXUSER(final InfoUserContextCTXUSER infoUserContextCTXUSER) {
        this.infoUserContextCTXUSER = infoUserContextCTXUSER;
    }

	@Override
	public String toString(){
		// Throws NullPointerException when no id was ever stored, for example when setId was never
		// called or was only called with an empty string.
		return this.id.toString();
	}

}
