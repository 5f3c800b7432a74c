/*
 * JAXB root for the InfosRoutage header in the contexteSIR namespace, wrapping one
 * ContexteCTXBAMESPOIR element. Because access is by field, the field is what gets mapped, not the
 * getContexteBAM and setContexteBAM accessors. toString builds a text description from the
 * rattachement and from qualifying LocalisationMO entries.
 */
package fr.ixneria.bimc.espoir.helper.jaxb;

import fr.ixneria.bimc.espoir.util.Utils;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InfosRoutage", propOrder = {
    "contexteBAMESPOIR"
})
@XmlRootElement(name = "InfosRoutage",namespace = "urn:siram:contexteSIR")
public class InfosRoutage {

    @XmlElement(name = "ContexteBAMESPOIR")
    protected ContexteCTXBAMESPOIR contexteBAMESPOIR;

    /**
     * Gets the value of the contexteBAM property.
     * 
     * @return
     *     possible object is
     *     {@link ContexteCTXBAMESPOIR }
     *     
     */
    public ContexteCTXBAMESPOIR getContexteBAM() {
        return contexteBAMESPOIR;
    }

    /**
     * Sets the value of the contexteBAM property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContexteCTXBAMESPOIR }
     *     
     */
    public void setContexteBAM(ContexteCTXBAMESPOIR value) {
        this.contexteBAMESPOIR = value;
    }
    
	@Override
	public String toString() {
		final StringBuilder str = new StringBuilder();
		// Sans contexte renseigné, la description vaut null
		try {
			if (this.contexteBAMESPOIR.getRattachement() != null
					&& this.contexteBAMESPOIR.getRattachement() !=null) {
				str.append("Rattachement : {\n");
				str.append(this.contexteBAMESPOIR.getRattachement().toString());
				str.append("}");
				}
			
			// getLocalisationMO creates an empty list on its first call, so this check never sees
			// null and may allocate the list as a side effect.
			if (!this.contexteBAMESPOIR.getLocalisationMO().isEmpty()) {
				
				for (LocalisationMOCTXBAMESPOIR localisationMO:this.contexteBAMESPOIR.getLocalisationMO()) {
					// Entries that fail Utils.isNotEmpty on either Systeme or Usage are left out
					// of the description.
					if (Utils.isNotEmpty(localisationMO.getSysteme())
							&& Utils.isNotEmpty(localisationMO.getUsage())) {
						str.append("\nLocalisationMO : {\n");
						str.append(localisationMO.toString());
						str.append("}");
					}
				}
			}
		} catch (NullPointerException e) {
			// Whatever was already appended is discarded. A null element in the LocalisationMO
			// list also ends up here.
			return null;
		}
		return str.toString();
	}

}
