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
 * Service de localisation
 * 
 *
 * <p>
 * Java class for LocalisationMO_CTXBAMESPOIR complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocalisationMO_CTXBAMESPOIR", propOrder = {
	"usage",
	"systeme",
	"horodatageCreation",
	"horodatageModification",
	"diagnostique"
})
public class LocalisationMOCTXBAMESPOIR {

	// Fields are bound directly (XmlAccessType.FIELD), so the XML names come from these
	// annotations and the propOrder above, not from getter names such as getDIAGNOSTIQUE. Renaming
	// a field means updating propOrder as well.
	@XmlElement(name = "Usage", required = true)
	protected String usage;
	@XmlElement(name = "Systeme", required = true)
	protected String systeme;
	// Optional timestamps typed as xsd:dateTime. A null value leaves the element out of the
	// marshalled XML.
	@XmlElement(name = "HorodatageCreation")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar horodatageCreation;
	@XmlElement(name = "HorodatageModification")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar horodatageModification;
	@XmlElement(name = "DIAGNOSTIQUE")
	protected DiagLocMOCTXBAMESPOIR diagnostique;

	/**
	 * Gets the value of the usage property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getUsage() {
		return usage;
	}

	/**
	 * Sets the value of the usage property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setUsage(String value) {
		this.usage = value;
	}

	/**
	 * Gets the value of the systeme property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getSysteme() {
		return systeme;
	}

	/**
	 * Sets the value of the systeme property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setSysteme(String value) {
		this.systeme = value;
	}

	/**
	 * Gets the value of the horodatageCreation property.
	 *
	 * @return possible object is {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getHorodatageCreation() {
		return horodatageCreation;
	}

	/**
	 * Sets the value of the horodatageCreation property.
	 *
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 *
	 */
	public void setHorodatageCreation(XMLGregorianCalendar value) {
		this.horodatageCreation = value;
	}

	/**
	 * Gets the value of the horodatageModification property.
	 *
	 * @return possible object is {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getHorodatageModification() {
		return horodatageModification;
	}

	/**
	 * Sets the value of the horodatageModification property.
	 *
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 *
	 */
	public void setHorodatageModification(XMLGregorianCalendar value) {
		this.horodatageModification = value;
	}

	/**
	 * Gets the value of the diagnostique property.
	 *
	 * @return possible object is {@link DiagLocMOCTXBAMESPOIR }
	 *
	 */
	public DiagLocMOCTXBAMESPOIR getDIAGNOSTIQUE() {
		return diagnostique;
	}

	/**
	 * Sets the value of the diagnostique property.
	 *
	 * @param value allowed object is {@link DiagLocMOCTXBAMESPOIR }
	 *
	 */
	public void setDIAGNOSTIQUE(DiagLocMOCTXBAMESPOIR value) {
		this.diagnostique = value;
	}

	// Builds one line per field. Strings that Utils.isNotEmpty rejects and null timestamps are
	// skipped rather than printed as null.
	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		if (Utils.isNotEmpty(usage)) {
			str.append("Usage : " + usage + "\n");
		}
		if (Utils.isNotEmpty(systeme)) {
			str.append("Systeme : " + systeme + "\n");
		}
		if (horodatageCreation != null) {
			str.append("horodatageCreation : " + horodatageCreation + "\n");
		}
		if (horodatageModification != null) {
			str.append("HorodatageModification : " + horodatageModification + "\n");
		}
		// The diagnostic block is printed only when at least one of cause, libelle or code passes
		// Utils.isNotEmpty. A diagnostic whose three values are all empty is omitted entirely.
		if (diagnostique != null && (Utils.isNotEmpty(diagnostique.getCause()) || Utils.isNotEmpty(diagnostique.getLibelle()) || Utils.isNotEmpty(diagnostique.getCode()))) {
			str.append("Diagnostique : " + diagnostique.toString() + "\n");
		}
		return str.toString();
	}
}
