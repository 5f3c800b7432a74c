package fr.ixneria.bimc.espoir.handler.server;

import fr.ixneria.bimc.espoir.context.EspoirContext;
import fr.ixneria.bimc.espoir.exception.EspoirError;
import fr.ixneria.bimc.espoir.exception.EspoirException;
import fr.ixneria.bimc.espoir.helper.EspoirXmlHelper;
import fr.ixneria.bimc.espoir.helper.HeaderConstants;
import fr.ixneria.bimc.espoir.helper.jaxb.InfosRoutage;
import fr.ixneria.bimc.espoir.util.XmlFormatter;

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
 * Handler servant à initialiser le contexte Espoir à partir du header de la requête recçue.
 */
public class EspoirServerHandler implements SOAPHandler<SOAPMessageContext> {
    private static final Logger LOGGER = Logger.getLogger(EspoirServerHandler.class);

    @Override
    public boolean handleMessage(SOAPMessageContext pContext) {

        Boolean outbound = (Boolean) pContext.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);

        // Only inbound requests are read; responses go out without touching the context.
        if (!outbound) {
            try {
                // récupération du header contenant les informations nécessaires pour renvoyer la réponse
                SOAPHeader soapHeader = pContext.getMessage().getSOAPHeader();
                // When the header is present the context is cleared and refilled; with no header
                // it keeps whatever it held before.
                if (soapHeader != null) {
                    // récupération du WsMessageId et du WsaReplyTo et mise à jour du contexte Espoir
                    EspoirContext.getInstance().clear();
                    EspoirContext.getInstance().getEspoirHeader().setWsaAction(EspoirXmlHelper.getInstance()
                            .extractFirstHeader(soapHeader, HeaderConstants.WSA_QNAME_MESSAGEID));
                    // extractChildFromHeader returns "" when ReplyTo is absent or has no child
                    // element, so the reply address may be empty.
                    EspoirContext.getInstance().getEspoirHeader().setWsaReplyTo(EspoirXmlHelper.getInstance()
                            .extractChildFromHeader(soapHeader, HeaderConstants.WSA_REPLYTO));

                    //Récupération des informations de routage
                    InfosRoutage infosRoutage = EspoirXmlHelper.getInstance().extractInfosRoutage(soapHeader);
                    // Stores null when no routing header is present, since extractInfosRoutage
                    // returns null in that case.
                    EspoirContext.getInstance().getEspoirHeader().setInfosRoutage(infosRoutage);
                }

                // log du message reçu
                if (LOGGER.isDebugEnabled()) {
                    // The full message is formatted only when debug is enabled.
                    LOGGER.debug(XmlFormatter.format(pContext.getMessage()));
                }
            } catch (SOAPException ex) {
                // An unreadable header aborts handling instead of running the operation with an
                // empty context.
                throw new EspoirException(EspoirError.CODE_0060, ex, LOGGER, Level.ERROR);
            }

        }

        return true;

    }

    @Override
    public void close(MessageContext pContext) {
        return;
    }

    @Override
    public boolean handleFault(SOAPMessageContext pContext) {
        // Returning false stops fault processing by later handlers in the chain.
        return false;
    }

    @Override
    public Set<QName> getHeaders() {
        return null;
    }
}
