package fr.ixneria.bimc.espoir.helper.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * Organisme de rattachement
 *
 *
 * <p>
 * Java class for OrgRatt_CTXBAMESPOIR complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrgRatt_CTXBAMESPOIR", propOrder = {
	"grandRegime",
	"caisse",
	"centre"
})
public class OrgRattCTXBAMESPOIR {

	// All three elements are required by the schema. They are bound by field, in the propOrder
	// above.
	@XmlElement(name = "GrandRegime", required = true)
	protected String grandRegime;
	@XmlElement(name = "Caisse", required = true)
	protected String caisse;
	@XmlElement(name = "Centre", required = true)
	protected String centre;

	/**
	 * Gets the value of the grandRegime property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getGrandRegime() {
		return grandRegime;
	}

	/**
	 * Sets the value of the grandRegime property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setGrandRegime(String value) {
		this.grandRegime = value;
	}

	/**
	 * Gets the value of the caisse property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getCaisse() {
		return caisse;
	}

	/**
	 * Sets the value of the caisse property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setCaisse(String value) {
		this.caisse = value;
	}

	/**
	 * Gets the value of the centre property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getCentre() {
		return centre;
	}

	/**
	 * Sets the value of the centre property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setCentre(String value) {
		this.centre = value;
	}

	// Every field is printed unconditionally, and a null value appears as the text null. This
	// output forms the Organisme block of RattachementCTXBAMESPOIR.toString.
	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append("GrandRÃ©gime : " + grandRegime + "\n");
		str.append("Caisse : " + caisse + "\n");
		str.append("Centre : " + centre + "\n");
		return str.toString();

	}
}
