package fr.ixneria.bimc.espoir.helper.jaxb;

import fr.ixneria.bimc.espoir.util.Utils;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Définition du type DiagLocMO_CTXBAMESPOIR du contexte CTXBAMESPOIR. 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DiagLocMO_CTXBAMESPOIR", propOrder = { 	
									"code",
									"libelle",
									"cause" })
public class DiagLocMOCTXBAMESPOIR {

	// All three elements are optional. propOrder fixes the output order as Code, Libelle, Cause.
	@XmlElement(name = "Code", required = false)
	protected String code;
	@XmlElement(name = "Libelle", required = false)
	protected String libelle;
	@XmlElement(name = "Cause", required = false)
	protected String cause;
	
	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}
	/**
	 * @param value the code to set
	 */
	public void setCode(final String value) {
		this.code = value;
	}
	/**
	 * @return the libelle
	 */
	public String getLibelle() {
		return libelle;
	}
	/**
	 * @param value the libelle to set
	 */
	public void setLibelle(final String value) {
		this.libelle = value;
	}
	/**
	 * @return the cause
	 */
	public String getCause() {
		return cause;
	}
	/**
	 * @param value the cause to set
	 */
	public void setCause(final String value) {
		this.cause = value;
	}

		// Fields that Utils.isNotEmpty rejects are left out, and each field that is kept ends with
		// a space. For example, with only code "E1" the result is "Code : E1 ". With nothing set
		// the result is an empty string.
		@Override
		public String toString() {
			final StringBuilder str = new StringBuilder();
			if (Utils.isNotEmpty(this.code)) {
				str.append("Code : " + this.code + " ");
			}
			if (Utils.isNotEmpty(this.libelle)) {
				str.append("Libelle : " + this.libelle + " ");
			}
			if (Utils.isNotEmpty(this.cause)) {
				str.append("Cause : " + this.cause + " ");
			}
			return str.toString();
		}
}
