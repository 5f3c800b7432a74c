/*
 * Holds one routing criterion as an identifier/value pair. JAXB maps the pair to the Identifiant
 * and Valeur elements in the urn:siram:contexteSIR namespace, read through the annotated getters,
 * and Lombok's @Data adds equals and hashCode over both fields.
 */
package fr.ixneria.bimc.espoir.routage;

import javax.xml.bind.annotation.XmlElement;

import lombok.Data;

@Data
public class CritereUnitaire {
	private String identifiant;
	private String valeur;

	public CritereUnitaire() {
	}

	public CritereUnitaire(String pIdentifiant, String pValeur) {
		super();
		this.identifiant = pIdentifiant;
		this.valeur = pValeur;
	}

	@XmlElement(name = "Identifiant", namespace = "urn:siram:contexteSIR")
	public String getIdentifiant()
	{
		return(this.identifiant);
	}
	public void setIdentifiant(String pIdentifiant)
	{
		this.identifiant = pIdentifiant;
	}

	@XmlElement(name = "Valeur", namespace = "urn:siram:contexteSIR")
	public String getValeur()
	{
		return(this.valeur);
	}
	public void setValeur(String pValeur)
	{
		this.valeur = pValeur;
	}

	/**
	 * Static factory equivalent to the two-argument constructor.
	 */
	public static CritereUnitaire createCritereUnitaire(String pIdentifiant, String pValeur){
		return new CritereUnitaire(pIdentifiant, pValeur);
	}

	@Override
	public String toString() {
		// Renders as identifiant=X|valeur=Y; a null field prints as the word null.
		return "identifiant=" + identifiant + "|valeur=" + valeur;
	}
}
