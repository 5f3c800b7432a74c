/**
 * Places every type and element of this package in namespace urn:siram:espoir:exposition, with
 * qualified local elements unless a class overrides it.
 */
@XmlSchema(namespace = "urn:siram:espoir:exposition", elementFormDefault = XmlNsForm.QUALIFIED)
package fr.ixneria.bimr.service.ws.exposition.generated;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
