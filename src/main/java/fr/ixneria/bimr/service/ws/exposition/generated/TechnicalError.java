/*
 * Checked exception used as a JAX-WS fault: it carries a message, optionally a cause, and a
 * TypeErreur detail object that becomes the body of the SOAP fault.
 */
package fr.ixneria.bimr.service.ws.exposition.generated;

import javax.xml.ws.WebFault;


/**
 * The fault detail element is "Erreur" in namespace urn:siram.
 */
@WebFault(name = "Erreur", targetNamespace = "urn:siram")
public class TechnicalError extends Exception {

    /**
     * The detail returned through getFaultInfo; it is set only by the constructors.
     */
    private fr.ixneria.bimr.service.ws.exposition.generated.TypeErreur faultInfo;

    public TechnicalError(final String message, final fr.ixneria.bimr.service.ws.exposition.generated.TypeErreur erreur) {
        super(message);
        this.faultInfo = erreur;
    }

    /**
     * The variant that also keeps the underlying Throwable as the exception cause.
     */
    public TechnicalError(final String message, final fr.ixneria.bimr.service.ws.exposition.generated.TypeErreur erreur, final Throwable cause) {
        super(message, cause);
        this.faultInfo = erreur;
    }

    public fr.ixneria.bimr.service.ws.exposition.generated.TypeErreur getFaultInfo() {
        return this.faultInfo;
    }
}
