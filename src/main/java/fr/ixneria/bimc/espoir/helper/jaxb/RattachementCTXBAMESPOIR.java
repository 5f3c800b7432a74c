package fr.ixneria.bimc.espoir.helper.jaxb;

import fr.ixneria.bimc.espoir.util.Utils;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * 
 * Rattachement auquel apartient la personne
 * 
 *
 * <p>
 * Java class for Rattachement_CTXBAMESPOIR complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rattachement_CTXBAMESPOIR", propOrder = {
	"organisme",
	"type",
	"dateDebut",
	"referenceDossier",
	"risque",
	"origine"
})
public class RattachementCTXBAMESPOIR {

	// Organisme is the only required element. The others are optional and are left out of the XML
	// when null.
	@XmlElement(name = "Organisme", required = true)
	protected OrgRattCTXBAMESPOIR organisme;
	@XmlElement(name = "Type")
	protected ENUMTypeRattachement type;
	// Declared as xsd:date, unlike the dateTime timestamps of the localisation type.
	@XmlElement(name = "DateDebut")
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar dateDebut;
	@XmlElement(name = "ReferenceDossier")
	protected String referenceDossier;
	@XmlElement(name = "Risque")
	protected String risque;
	@XmlElement(name = "Origine")
	protected ENUMOrigineRattachement origine;

	/**
	 * Gets the value of the organisme property.
	 *
	 * @return possible object is {@link OrgRattCTXBAMESPOIR }
	 *
	 */
	public OrgRattCTXBAMESPOIR getOrganisme() {
		return organisme;
	}

	/**
	 * Sets the value of the organisme property.
	 *
	 * @param value allowed object is {@link OrgRattCTXBAMESPOIR }
	 *
	 */
	public void setOrganisme(OrgRattCTXBAMESPOIR value) {
		this.organisme = value;
	}

	/**
	 * Gets the value of the type property.
	 *
	 * @return possible object is {@link ENUMTypeRattachement }
	 *
	 */
	public ENUMTypeRattachement getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 *
	 * @param value allowed object is {@link ENUMTypeRattachement }
	 *
	 */
	public void setType(ENUMTypeRattachement value) {
		this.type = value;
	}

	/**
	 * Gets the value of the dateDebut property.
	 *
	 * @return possible object is {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getDateDebut() {
		return dateDebut;
	}

	/**
	 * Sets the value of the dateDebut property.
	 *
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 *
	 */
	public void setDateDebut(XMLGregorianCalendar value) {
		this.dateDebut = value;
	}

	/**
	 * Gets the value of the referenceDossier property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getReferenceDossier() {
		return referenceDossier;
	}

	/**
	 * Sets the value of the referenceDossier property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setReferenceDossier(String value) {
		this.referenceDossier = value;
	}

	/**
	 * Gets the value of the risque property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getRisque() {
		return risque;
	}

	/**
	 * Sets the value of the risque property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setRisque(String value) {
		this.risque = value;
	}

	/**
	 * Gets the value of the origine property.
	 *
	 * @return possible object is {@link ENUMOrigineRattachement }
	 *
	 */
	public ENUMOrigineRattachement getOrigine() {
		return origine;
	}

	/**
	 * Sets the value of the origine property.
	 *
	 * @param value allowed object is {@link ENUMOrigineRattachement }
	 *
	 */
	public void setOrigine(ENUMOrigineRattachement value) {
		this.origine = value;
	}

	// Organisme is always printed as a nested block between braces. It must be set before calling,
	// since a null organisme throws NullPointerException. The remaining fields are printed only
	// when non-null or, for strings, when Utils.isNotEmpty accepts them.
	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append("Organisme : {\n" + organisme.toString() + "}\n");

		if (type != null) {
			str.append("Type : " + type + "\n");
		}
		if (dateDebut != null) {
			str.append("DateDebut : " + dateDebut + "\n");
		}
		if (Utils.isNotEmpty(referenceDossier)) {
			str.append("ReferenceDossier : " + referenceDossier + "\n");
		}
		if (Utils.isNotEmpty(risque)) {
			str.append("Risque : " + risque + "\n");
		}
		if (origine != null) {
			str.append("Origine : " + origine + "\n");
		}
		return str.toString();
	}
}
