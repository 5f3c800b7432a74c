/*
 * Records the WS-Addressing identifiers of one client call for each thread. On an outgoing request
 * it starts a fresh builder and stores the Action and MessageID headers. On the incoming response
 * it adds RelatesTo and the response MessageID to that same builder. Because the builder sits in a
 * static ThreadLocal, the request and its response must pass through this handler on the same
 * thread, and getData must be called afterwards on that thread.
 */
package fr.ixneria.bimc.espoir.handler.client;

import fr.ixneria.bimc.espoir.helper.EspoirXmlHelper;
import fr.ixneria.bimc.espoir.helper.HeaderConstants;

import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * Handler d'interception des messages
 * Permet de récupérer l'identifiant et l'action du WS
 */
public class EspoirInterceptorHandler implements SOAPHandler<SOAPMessageContext> {

    /**
     * CONTENT-LENGTH.
     */
    public static final String CONTENT_LENGTH = "Content-Length";

    /**
     * Variable Thread Local. gestion du multi Thread
     */
    private static ThreadLocal<EspoirInterceptorData.EspoirInterceptorDataBuilder> threadLocal
        = new ThreadLocal<EspoirInterceptorData.EspoirInterceptorDataBuilder>() {

        @Override
        protected EspoirInterceptorData.EspoirInterceptorDataBuilder initialValue() {
            // Runs on the first get in each thread and again after each remove, so every outgoing
            // request starts from an empty builder.
            return EspoirInterceptorData.builder();
        }
    };

    @Override
    public boolean handleMessage(SOAPMessageContext pContext) {

        Boolean outbound = (Boolean) pContext.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);

        if (outbound) {
            // The builder is dropped before the header is read, so a request with an unreadable or
            // missing header does not leave the previous call's values visible through getData.
            threadLocal.remove();
        }

        SOAPMessage message = pContext.getMessage();
        SOAPHeader soapHeader = null;
        try {
            soapHeader = message.getSOAPHeader();
        } catch (SOAPException e) {
            return true;
        }

        if (soapHeader == null) {
            return true;
        }

        if (outbound) {
            threadLocal.remove();
            threadLocal.get().requestWsaAction(EspoirXmlHelper.getInstance().extractFirstHeader(soapHeader, HeaderConstants.WSA_QNAME_ACTION));
            threadLocal.get().requestWsaMessageId(EspoirXmlHelper.getInstance().extractFirstHeader(soapHeader, HeaderConstants.WSA_QNAME_MESSAGEID));
        } else {
            // A missing header is stored as an empty string, because extractFirstHeader returns ""
            // when no element matches.
            threadLocal.get().responseWsaRelatesTo(EspoirXmlHelper.getInstance().extractFirstHeader(soapHeader, HeaderConstants.WSA_QNAME_RELATESTO));
            threadLocal.get().responseWsaMessageId(EspoirXmlHelper.getInstance().extractFirstHeader(soapHeader, HeaderConstants.WSA_QNAME_MESSAGEID));
        }

        return true;
    }

    @Override
    public Set<QName> getHeaders() {
        return null;
    }

    @Override
    public void close(MessageContext pContext) {
        return;
    }

    @Override
    public boolean handleFault(SOAPMessageContext pContext) {
        return true;
    }

    /**
     * Renvoi des informations lues
     *
     * @return Informations lues
     */
    public static EspoirInterceptorData getData() {
        // Builds from the calling thread's builder only; on a thread that has handled no message,
        // the data comes from an empty builder.
        return threadLocal.get().build();
    }

}
