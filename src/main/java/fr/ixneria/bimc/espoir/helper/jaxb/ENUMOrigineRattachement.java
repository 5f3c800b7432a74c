/*
 * JAXB enum whose XML value is each constant's own name.
 */
package fr.ixneria.bimc.espoir.helper.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ENUM_OrigineRattachement")
@XmlEnum
public enum ENUMOrigineRattachement {

	RFI,
	RNIAM,
	AUTRES;

	public String value() {
		return name();
	}

	/**
	 * Unknown text throws IllegalArgumentException; null throws NullPointerException.
	 */
	public static ENUMOrigineRattachement fromValue(String v) {
		return valueOf(v);
	}

}
