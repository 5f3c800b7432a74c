/*
 * Empty JAXB type mapped to the schema type TYPE_Vide.
 */
package fr.ixneria.bimr.service.ws.exposition.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Has no fields, so it marshals to an element with no content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TYPE_Vide")
public class TYPEVide { }
