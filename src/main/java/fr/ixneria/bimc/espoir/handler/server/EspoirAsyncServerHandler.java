/*
 * Fills EspoirContext from the incoming request of an asynchronous operation, so that the callback
 * can be addressed later. It resets the context, then stores the request's MessageID and the text
 * of the first child element of ReplyTo. Outgoing messages are ignored, and a SOAP read failure
 * becomes an EspoirException.
 */
package fr.ixneria.bimc.espoir.handler.server;

import fr.ixneria.bimc.espoir.context.EspoirContext;
import fr.ixneria.bimc.espoir.exception.EspoirError;
import fr.ixneria.bimc.espoir.exception.EspoirException;
import fr.ixneria.bimc.espoir.helper.EspoirXmlHelper;
import fr.ixneria.bimc.espoir.helper.HeaderConstants;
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
 * Handler servant à initialiser le contexte Espoir à partir du header de la requête recue par une opération asynchrone.
 */
public class EspoirAsyncServerHandler implements SOAPHandler<SOAPMessageContext> {
    private static final Logger LOGGER = Logger.getLogger(EspoirAsyncServerHandler.class);

    @Override
    public boolean handleMessage(SOAPMessageContext pContext) {

        Boolean outbound = (Boolean) pContext.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);

        if (!outbound) {
            try {
                // récupération du header contenant les informations nécessaires pour apeler la callback
                SOAPHeader soapHeader = pContext.getMessage().getSOAPHeader();
                if (soapHeader != null) {
                    // récupération du WsMessageId et du WsaReplyTo et mise à jour du contexte Espoir
                    EspoirContext.getInstance().clear();
                    // The incoming MessageID value is what ends up in the wsaAction field.
                    EspoirContext.getInstance().getEspoirHeader().setWsaAction(EspoirXmlHelper.getInstance()
                            .extractFirstHeader(soapHeader, HeaderConstants.WSA_QNAME_MESSAGEID));
                    // The lookup is by tag name without a namespace, and it yields "" when ReplyTo
                    // or its child element is missing.
                    EspoirContext.getInstance().getEspoirHeader().setWsaReplyTo(EspoirXmlHelper.getInstance()
                            .extractChildFromHeader(soapHeader, HeaderConstants.WSA_REPLYTO));
                }

                // log du message reçu
                if (LOGGER.isDebugEnabled()) {
                    // The guard means the whole message is formatted only when debug output is
                    // enabled.
                    LOGGER.debug(XmlFormatter.format(pContext.getMessage()));
                }
            } catch (SOAPException ex) {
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
        return false;
    }

    @Override
    public Set<QName> getHeaders() {
        return null;
    }
}
