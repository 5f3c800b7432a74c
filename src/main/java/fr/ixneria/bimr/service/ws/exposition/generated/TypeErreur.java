/*
 * JAXB type for the error detail carried by TechnicalError: the element's text is the message, and
 * severity, code and optional message ID travel as attributes.
 */
package fr.ixneria.bimr.service.ws.exposition.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "type_erreur",namespace="urn:siram", propOrder = "value")
public class TypeErreur {

    @XmlValue
    protected String value;
    /**
     * A qualified name, so its prefix must be declared in the document.
     */
    @XmlAttribute(name = "severite", required = true)
    protected QName severite;
    @XmlAttribute(name = "code", required = true)
    protected String code;
    /**
     * The only attribute not marked required, so it can be left null.
     */
    @XmlAttribute(name = "messageID")
    protected String messageID;

    public String getValue() {
        return value;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public QName getSeverite() {
        return severite;
    }

    public void setSeverite(final QName value) {
        this.severite = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(final String value) {
        this.code = value;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(final String value) {
        this.messageID = value;
    }
}
