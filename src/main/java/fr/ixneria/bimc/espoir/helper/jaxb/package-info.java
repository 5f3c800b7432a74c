/**
 * Makes contexteSIR the default namespace for this package and qualifies local element names.
 */
@XmlSchema(namespace = "urn:siram:contexteSIR", elementFormDefault = XmlNsForm.QUALIFIED)
package fr.ixneria.bimc.espoir.helper.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
