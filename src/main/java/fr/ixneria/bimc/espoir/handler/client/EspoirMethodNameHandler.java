/*
 * Takes the operation name from the outgoing WS-Addressing Action header and stores it in
 * EspoirContext as the routing criterion "nomMethode". Incoming messages pass through untouched.
 * The Action is split on ":" and its fourth segment is used when there are at least four.
 */
package fr.ixneria.bimc.espoir.handler.client;

import fr.ixneria.bimc.espoir.context.EspoirContext;
import fr.ixneria.bimc.espoir.exception.EspoirError;
import fr.ixneria.bimc.espoir.exception.EspoirException;
import fr.ixneria.bimc.espoir.helper.EspoirXmlHelper;
import fr.ixneria.bimc.espoir.helper.HeaderConstants;

import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Handler de récupération de la méthode appelée.
 */
public class EspoirMethodNameHandler implements SOAPHandler<SOAPMessageContext> {
    private static final Logger LOGGER = Logger.getLogger(EspoirMethodNameHandler.class);
    private static final String NOM_METHODE = "nomMethode";
    private static final String WSA_ACTION_SEPARATOR = ":";

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean handleMessage(SOAPMessageContext pContext) {

        // n'intervient qu'en sortie
        Boolean outbound = (Boolean) pContext.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);

        if (outbound) {
            try {
                // récupération du header de type WsaAction
                SOAPHeader soapHeader = pContext.getMessage().getSOAPHeader();
                // For example, "x:Service:v1:getData" splits into 4 parts and adds
                // nomMethode=getData, and with 5 parts the fourth is still taken. An empty Action
                // splits into one part, and "x:Service:v1:" gives only 3 because String.split
                // drops trailing empty strings, so neither adds a criterion.
                if (soapHeader != null && EspoirXmlHelper.getInstance().extractFirstHeader(soapHeader, HeaderConstants.WSA_QNAME_ACTION) != null
                        && EspoirXmlHelper.getInstance().extractFirstHeader(soapHeader, HeaderConstants.WSA_QNAME_ACTION).split(WSA_ACTION_SEPARATOR).length >= 4) {
                    // extraction du quatrième élément du header, c'est le nom de la methode
                    EspoirContext.getInstance().addCritereRoutage(NOM_METHODE,
                            EspoirXmlHelper.getInstance().extractFirstHeader(soapHeader, HeaderConstants.WSA_QNAME_ACTION).split(WSA_ACTION_SEPARATOR)[3]);
                }

            } catch (SOAPException e) {
                // A header that cannot be read becomes an EspoirException with code CODE_0000, so
                // the error is raised rather than ignored.
                throw new EspoirException(EspoirError.CODE_0000, e, LOGGER, Level.ERROR);
            }
        }
        // Returns true in both directions, so the rest of the handler chain keeps running.
        return true;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean handleFault(SOAPMessageContext pContext) {
        // pas de traitement du cas d'erreur normalement
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close(MessageContext pContext) {
        // ok on ne fait rien

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<QName> getHeaders() {
        // pas d'en-tête à insérer
        return null;
    }

}
