package fr.ixneria.bimc.espoir.helper.jaxb;

import fr.ixneria.bimc.espoir.util.Utils;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RequeteBAM_CTXROUTAGE complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequeteBAM_CTXROUTAGE", propOrder = {
	"nir",
	"nirod",
	"dateNaissance",
	"rangNaissance"
})
@XmlRootElement(name = "RequeteBAM", namespace = "urn:siram:contexteSIR")
public class RequeteBAMCTXROUTAGE {

	// All four elements are optional, and a null field is left out of the marshalled XML.
	// DateNaissance is carried as plain text, not as a date type.
	@XmlElement(name = "NIR")
	protected String nir;
	@XmlElement(name = "NIROD")
	protected String nirod;
	@XmlElement(name = "DateNaissance")
	protected String dateNaissance;
	@XmlElement(name = "RangNaissance")
	protected BigInteger rangNaissance;

	public RequeteBAMCTXROUTAGE() {
	}

	// The parameter order places rangNaissance before dateNaissance, which differs from the
	// element order in propOrder.
	public RequeteBAMCTXROUTAGE(final String nir, final String nirod, final BigInteger rangNaissance, final String dateNaissance) {
		super();
		this.nir = nir;
		this.nirod = nirod;
		this.dateNaissance = dateNaissance;
		this.rangNaissance = rangNaissance;
	}

	/**
	 * Gets the value of the nir property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getNIR() {
		return nir;
	}

	/**
	 * Sets the value of the nir property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setNIR(String value) {
		this.nir = value;
	}

	/**
	 * Gets the value of the nirod property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getNIROD() {
		return nirod;
	}

	/**
	 * Sets the value of the nirod property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setNIROD(String value) {
		this.nirod = value;
	}

	/**
	 * Gets the value of the dateNaissance property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getDateNaissance() {
		return dateNaissance;
	}

	/**
	 * Sets the value of the dateNaissance property.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setDateNaissance(String value) {
		this.dateNaissance = value;
	}

	/**
	 * Gets the value of the rangNaissance property.
	 *
	 * @return possible object is {@link BigInteger }
	 *
	 */
	public BigInteger getRangNaissance() {
		return rangNaissance;
	}

	/**
	 * Sets the value of the rangNaissance property.
	 *
	 * @param value allowed object is {@link BigInteger }
	 *
	 */
	public void setRangNaissance(BigInteger value) {
		this.rangNaissance = value;
	}

	// True when the request carries enough to identify a person. That means either a non-empty NIR
	// alone, or NIROD together with a non-empty birth date and a non-null birth rank. NIROD
	// without both of those returns false.
	public boolean exist() {
		if (Utils.isNotEmpty(nir)) {
			return true;
		}
		if (Utils.isNotEmpty(nir) && Utils.isNotEmpty(nirod)) {
			return true;
		}
		if (Utils.isNotEmpty(nirod) && Utils.isNotEmpty(dateNaissance) && rangNaissance != null) {
			return true;
		}
		return false;
	}
}
