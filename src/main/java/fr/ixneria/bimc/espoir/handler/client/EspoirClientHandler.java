package fr.ixneria.bimc.espoir.handler.client;

import fr.ixneria.bimc.espoir.configuration.EspoirConfiguration;
import fr.ixneria.bimc.espoir.context.EspoirContext;
import fr.ixneria.bimc.espoir.context.EspoirHeader;
import fr.ixneria.bimc.espoir.exception.EspoirError;
import fr.ixneria.bimc.espoir.exception.EspoirException;
import fr.ixneria.bimc.espoir.helper.EspoirXmlHelper;
import fr.ixneria.bimc.espoir.helper.HeaderConstants;
import fr.ixneria.bimc.espoir.helper.jaxb.ContexteCTXBAMESPOIR;
import fr.ixneria.bimc.espoir.helper.jaxb.InfosRoutage;
import fr.ixneria.bimc.espoir.helper.jaxb.NatureContext;
import fr.ixneria.bimc.espoir.helper.jaxb.RattachementCTXBAMESPOIR;
import fr.ixneria.bimc.espoir.helper.jaxb.RoutageContext;
import fr.ixneria.bimc.espoir.util.Utils;
import fr.ixneria.bimc.espoir.util.XPathUtil;
import fr.ixneria.bimc.espoir.util.XmlFormatter;

import java.util.Set;
import java.util.UUID;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.w3c.dom.NodeList;

/**
 * Implementation du handler client.
 * 
 * Cette classe s'occupe de deux choses :
 * <ul>
 * <li>L'une vise à vérifier la présence de certaines balises SOAP, ainsi que
 * de leur contenu textuel via la fonction interne checkHeaders(). Les balises
 * traitées ici sont :
 * <ul>
 * <li>wsa:Action</li>
 * <li>wsa:To</li>
 * <li>wsa:MessageID</li>
 * </ul>
 * </li>
 * 
 * <li>L'autre vise à transformer ou ajouter des éléments dans le tag Header.
 * Les balises ici concernées sont notamment :
 * <ul>
 * <li>wsa:From</li>
 * <li>wsa:ReplyTo</li>
 * <li>wsa:ReferenceParameters</li>
 * </ul>
 * </li>
 * </ul>
 * 
 * 
 */
public class EspoirClientHandler implements SOAPHandler<SOAPMessageContext> {

    /**
     * Trace sur la requête et la réponse SOAP en cas de fault.
     */
    protected static final String SOAP_FAULT_RESPONSE_CONTENT = "SOAPFault Response content";

    /**
     * Trace sur la requête SOAP, si requête fournie dans le context JAX-WS.
     */
    protected static final String REQUEST_CONTENT = "Request content";

    /**
     * Trace sur la réponse SOAP.
     */
    protected static final String RESPONSE_CONTENT = "Response content";

    /**
     * Trace sur la requête SOAP nulle.
     */
    protected static final String REQUEST_EMPTY = "Response EMPTY";

    /**
     * Trace sur la réponse SOAP nulle.
     */
    protected static final String RESPONSE_EMPTY = "Response EMPTY";
    /**
     * Attribut de requête du context JAX-WS.
     */
    private static final String CONTEXT_REQUEST_ATTRIBUTE = "request";

    /**
     * Attribut de réponse du context JAX-WS.
     */
    private static final String CONTEXT_RESPONSE_ATTRIBUTE = "isResponse";

    public static final String CONTENT_LENGTH = "Content-Length";

    /**
     * Logger
     */
    private static final Logger LOGGER = Logger.getLogger(EspoirClientHandler.class);

    /**
     * Nom de la méthode.
     */
    private static final String NOM_METHODE = "nomMethode";

    /**
     * WSA_ACTION_SEPARATOR.
     */
    private static final String WSA_ACTION_SEPARATOR = ":";

    /**
     * @param pContext
     *            le message context.
     * @return True si tout se passe bien, false sinon.
     * @see javax.xml.ws.handler.soap.SOAPHandler#handleMessage(javax.xml.ws.handler.MessageContext)
     */
    @Override
    public boolean handleMessage(final SOAPMessageContext pContext) {
        // The InfosRoutage held by the context (BAM context, or the one of the previous response)
        // is kept; an empty one is created only when it holds none. Outbound, this is the object
        // processCallHeaders reads.
        if (EspoirContext.getInstance().getEspoirHeader().getInfosRoutage() == null) {
            EspoirContext.getInstance().getEspoirHeader().setInfosRoutage(new InfosRoutage());
        }

        // Use outbound to determine effective handler direction.
        Boolean outbound = (Boolean) pContext.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);

        // get current version of configuration
        EspoirConfiguration configuration = EspoirConfiguration.getInstance();

        // Outbound is the request the client sends. Inbound is the response it receives.
        if (outbound) {
            try {

                // Extract soap message
                SOAPMessage message = pContext.getMessage();
                // The message is dumped before any header is changed. A second debug dump follows
                // once the headers are rebuilt.
                printDebugSoapMessage(message);
                printTraceSoapMessage(message);

                // The request is kept so the response, close() or handleFault can log it
                // alongside. This is the same SOAPMessage object that is changed below, so later
                // dumps show the updated headers.
                if (configuration.getBooleanProperty(EspoirConfiguration.PROP_ASSOCIATE_REQUEST_RESPONSE_DUMP)) {
                    // Request
                    pContext.put(CONTEXT_REQUEST_ATTRIBUTE, message);
                }

                // A message without a SOAP Header element is rejected with CODE_0010.
                SOAPHeader soapHeader = message.getSOAPHeader();
                if (soapHeader == null) {
                    throw new EspoirException(EspoirError.CODE_0010, LOGGER, Level.ERROR);
                }

                // Read the two mandatory headers needed.
                EspoirContext.getInstance().getEspoirHeader()
                        .setWsaAction(EspoirXmlHelper.getInstance().extractFirstHeader(soapHeader,(HeaderConstants.WSA_QNAME_ACTION)));

                // Only Action and MessageID are read from the outgoing message. To, ReplyTo,
                // RelatesTo and FaultTo come from values already in EspoirHeader.
                EspoirContext.getInstance().getEspoirHeader()
                        .setWsaMessageID(EspoirXmlHelper.getInstance().extractFirstHeader(soapHeader,
                        		HeaderConstants.WSA_QNAME_MESSAGEID));

                // Control the content of the headers needed
                checkHeaders(EspoirContext.getInstance().getEspoirHeader());

                // All existing headers are removed and rebuilt from EspoirHeader in
                // processCallHeaders. A header not copied into EspoirHeader before this line is
                // lost.
                soapHeader.removeContents();
                // Declaring the prefixes on the envelope makes wsa, contexteSIR and ctxuser
                // available to every header added below.
                message.getSOAPPart().getEnvelope().addNamespaceDeclaration(HeaderConstants.WSA, HeaderConstants.WSA_NAMESPACE);
                message.getSOAPPart().getEnvelope().addNamespaceDeclaration(HeaderConstants.CTX, HeaderConstants.CTX_NAMESPACE);
                message.getSOAPPart().getEnvelope().addNamespaceDeclaration(HeaderConstants.CTXUSER, HeaderConstants.CTXUSER_NAMESPACE);

                // Needed because it can be dynamic : find the FROM and put
                // it in the SOAP header
                processCallHeaders(soapHeader, EspoirContext.getInstance().getEspoirHeader());

                // The shared context is cleared once the headers are built, so values from one
                // call do not carry over to the next. The finally block also clears it when
                // checkHeaders or a SOAP error throws.
                EspoirContext.getInstance().clear();
                printDebugSoapMessage(message);
                debugMessageAfterUpdateRequest(
                        configuration.getBooleanProperty(EspoirConfiguration.PROP_ASSOCIATE_REQUEST_RESPONSE_DUMP), message);

            }
            catch (SOAPException e) {
                EspoirContext.getInstance().clear();
                throw new EspoirException(EspoirError.CODE_0000, e, LOGGER, Level.ERROR);
            } finally {
                EspoirContext.getInstance().clear();
            }
        } else {
            try {
                // This marks the exchange as having a response, so close() does not log it as
                // empty.
                pContext.put(CONTEXT_RESPONSE_ATTRIBUTE, Boolean.TRUE);

                SOAPMessage message = pContext.getMessage();
                printDebugSoapMessage(message);

                SOAPHeader soapHeader = message.getSOAPHeader();
                // The response is dumped before the header check, so a response without a header
                // is still logged.
                debugMessageInBound(
                        configuration.getBooleanProperty(EspoirConfiguration.PROP_ASSOCIATE_REQUEST_RESPONSE_DUMP), message,
                        pContext);

                if (soapHeader == null) {
                    throw new EspoirException(EspoirError.CODE_0010, LOGGER, Level.ERROR);
                }

                // Response routing info stays in the context (it is not cleared here), so it can
                // be read after the call returns.
                InfosRoutage infosRoutage = EspoirXmlHelper.getInstance().extractInfosRoutage(soapHeader);

                EspoirContext.getInstance().getEspoirHeader().setInfosRoutage(infosRoutage);

            } catch (SOAPException e) {
                EspoirContext.getInstance().clear();
                throw new EspoirException(EspoirError.CODE_0000, e, LOGGER, Level.ERROR);
            }
        }

        return true;
    }

    /**
     * @param pAssociateRequestResponseDump
     *            valeur de la propriété associate.request.response.dump.
     * @param pMessage
     *            pMessage.
     * @param pContext
     *            pContext.
     */
    public void debugMessageInBound(final boolean pAssociateRequestResponseDump, final SOAPMessage pMessage,
            final SOAPMessageContext pContext) {
        // Response
        if (LOGGER.isDebugEnabled()) {
            // The request attribute is set only when the same property was true on the outbound
            // pass.
            if (pAssociateRequestResponseDump) {
                SOAPMessage request = (SOAPMessage) pContext.get(CONTEXT_REQUEST_ATTRIBUTE);
                LOGGER.debug(REQUEST_CONTENT + " after update : " + XmlFormatter.format(request) + "\n"
                        + RESPONSE_CONTENT + " : " + XmlFormatter.format(pMessage));
            } else {
                // Response
                LOGGER.debug(RESPONSE_CONTENT + " : " + XmlFormatter.format(pMessage));
            }
        }
    }

    /**
     * @param pAssociateRequestResponseDump
     *            valeur de la propriété associate.request.response.dump.
     * @param pMessage
     *            message.
     */
    public void debugMessageAfterUpdateRequest(final boolean pAssociateRequestResponseDump,
            final SOAPMessage pMessage) {
        // When the dump property is on, the updated request is logged later together with the
        // response instead.
        if (!pAssociateRequestResponseDump) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(REQUEST_CONTENT + " after update : " + XmlFormatter.format(pMessage));
            }
        }
    }

    /**
     * @param pMessage
     *            message.
     */
    public void printDebugSoapMessage(final SOAPMessage pMessage) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(XmlFormatter.format(pMessage));
        }
    }

    /**
     * @param pMessage
     *            message.
     */
    public void printTraceSoapMessage(final SOAPMessage pMessage) {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(REQUEST_CONTENT + " before update : " + XmlFormatter.format(pMessage));
        }
    }

    /**
     * Vérifie la présence des headers de bases nécessaires et utiles à
     * l'algorithme en sortie :
     * 
     * <ul>
     * <li>la propriété from du fichier espoir.designtime.properties doit être
     * renseignée ;</li>
     * <li>le header wsa:Action doit être présent ;</li>
     * <li>wsa:To et wsa:MessageID reçoivent une valeur par défaut s'ils sont
     * absents (l'identifiant est généré dynamiquement).</li>
     * </ul>
     * 
     * @param pEspoirHeader
     *            le header d'Espoir.
     */
    private void checkHeaders(final EspoirHeader pEspoirHeader) {
        // The configured From is checked first. Without it, no header is built, even if Action is
        // present.
        if (Utils.isEmpty(EspoirConfiguration.getInstance().getFrom())) {
            throw new EspoirException(EspoirError.CODE_0020, LOGGER, Level.ERROR);
        }

        if (Utils.isEmpty(pEspoirHeader.getWsaAction())) {
            throw new EspoirException(EspoirError.CODE_0030, LOGGER, Level.ERROR);
        }

        if (Utils.isEmpty(pEspoirHeader.getWsaTo())) {
            // An empty To becomes the WS-Addressing anonymous address.
            pEspoirHeader.setWsaTo(HeaderConstants.WSA_ANONYMOUS);
        }

        // default value of the wsaMessageId
        if (Utils.isEmpty(pEspoirHeader.getWsaMessageID())) {
            // This gives a value like "uuid:" followed by 36 characters in the 8-4-4-4-12
            // hexadecimal layout.
            pEspoirHeader.setWsaMessageID("uuid:" + UUID.randomUUID().toString());
        }

    }

    /**
     * Mise à jour si besoin du header.
     * 
     * @param pSoapHeader
     *            pSoapHeader.
     * @param pEspoirHeader
     *            pEspoirHeader.
     */
    private void processCallHeaders(final SOAPHeader pSoapHeader, final EspoirHeader pEspoirHeader) {

        // From always comes from configuration, not from the message. It is written as wsa:From
        // containing wsa:Address.
        EspoirXmlHelper.getInstance().addHeaderDouble(pSoapHeader, EspoirConfiguration.getInstance().getFrom(),
                HeaderConstants.WSA_QNAME_FROM, HeaderConstants.WSA_QNAME_ADDRESS);

        EspoirXmlHelper.getInstance().addHeader(pSoapHeader, pEspoirHeader.getWsaTo(), HeaderConstants.WSA_QNAME_TO);

        EspoirXmlHelper.getInstance().addHeader(pSoapHeader, pEspoirHeader.getWsaAction(),
                HeaderConstants.WSA_QNAME_ACTION);

        EspoirXmlHelper.getInstance().addHeader(pSoapHeader, pEspoirHeader.getWsaMessageID(),
                HeaderConstants.WSA_QNAME_MESSAGEID);

        EspoirXmlHelper.getInstance().addHeaderDouble(pSoapHeader, pEspoirHeader.getWsaReplyTo(),
                HeaderConstants.WSA_QNAME_REPLYTO, HeaderConstants.WSA_QNAME_ADDRESS);

        EspoirXmlHelper.getInstance().addHeader(pSoapHeader, pEspoirHeader.getWsaRelatesTo(),
                HeaderConstants.WSA_QNAME_RELATESTO);

        EspoirXmlHelper.getInstance().addHeader(pSoapHeader, pEspoirHeader.getWsaFaultTo(),
                HeaderConstants.WSA_QNAME_FAULTTO);

        // This must run before addReferenceParameters, so that type.env.fournisseur is part of the
        // routing context that gets serialized.
        setEnvironnement(pEspoirHeader);

        // When a BAM context is present, its rattachement and organisme must be set. Its centre,
        // regime and caisse overwrite any same-named keys in the routing context.
        if (pEspoirHeader.getInfosRoutage().getContexteBAM() != null) {
            ContexteCTXBAMESPOIR ctxBAM = pEspoirHeader.getInfosRoutage().getContexteBAM();
            RattachementCTXBAMESPOIR rattachement = ctxBAM.getRattachement();
            String centre = rattachement.getOrganisme().getCentre();
            pEspoirHeader.getContexteRoutage().put(HeaderConstants.ID_RATTACHEMENT_CENTRE, centre);
            String grandRegime = rattachement.getOrganisme().getGrandRegime();
            pEspoirHeader.getContexteRoutage().put(HeaderConstants.ID_RATTACHEMENT_REGIME, grandRegime);
            String caisse = rattachement.getOrganisme().getCaisse();
            pEspoirHeader.getContexteRoutage().put(HeaderConstants.ID_RATTACHEMENT_CAISSE, caisse);
        }

        // The nature is looked up with the full wsa:Action value.
        EspoirXmlHelper.getInstance().addReferenceParameters(
                new RoutageContext(pEspoirHeader.getContexteRoutage(), pEspoirHeader.getRequeteBam()),
                new NatureContext(EspoirConfiguration.getInstance().getNature(pEspoirHeader.getWsaAction())),
                pSoapHeader);

        if (pEspoirHeader.getInfosRoutage() != null) {
            EspoirXmlHelper.getInstance().addInfosRoutage(pEspoirHeader.getInfosRoutage(), pSoapHeader);
        }

        if (pEspoirHeader.getUsercontext() != null) {
            EspoirXmlHelper.getInstance().addUserContext(pEspoirHeader.getUsercontext(), pSoapHeader);
        }

    }

    /**
     * Ajoute au contexte de routage l'environnement fournisseur configuré pour
     * le service et la version majeure extraits de wsa:Action.
     * 
     * @param pEspoirHeader
     *            pEspoirHeader.
     */
    private void setEnvironnement(final EspoirHeader pEspoirHeader) {

        try {
            // Action is split on ":". For example, "urn:monService:2:op" gives service
            // "monService" (index 1) and major version "2" (index 2). With fewer than three parts,
            // the lookup throws ArrayIndexOutOfBoundsException, which is caught below.
            String versionMajeure = pEspoirHeader.getWsaAction().split(WSA_ACTION_SEPARATOR)[2];
            String nomService = pEspoirHeader.getWsaAction().split(WSA_ACTION_SEPARATOR)[1];
            // Only a non-null, non-empty environnement is added to the routing context.
            if (EspoirConfiguration.getInstance().getEnvironnement(nomService, versionMajeure) != null
                    && !EspoirConfiguration.getInstance().getEnvironnement(nomService, versionMajeure).isEmpty()) {
                pEspoirHeader
                        .getContexteRoutage()
                        .put(HeaderConstants.CRIT_ENV_FOURNISSEUR,
                                EspoirConfiguration.getInstance().getEnvironnement(nomService, versionMajeure));
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            new EspoirException(EspoirError.CODE_0100, LOGGER, Level.ERROR);
        }
    }

    /**
     * @return Toujours null.
     * @see javax.xml.ws.handler.Handler#getHeaders()
     */
    @Override
    public Set<QName> getHeaders() {
        // Null declares no header QNames to the JAX-WS runtime for this handler.
        return null;
    }

    /**
     * Fermeture pour traçage.
     * 
     * @param pContext
     *            le message context.
     * @see javax.xml.ws.handler.Handler#close(javax.xml.ws.handler.MessageContext)
     */
    @Override
    public void close(final MessageContext pContext) {
        // The attribute is set only when a response or a fault was handled. Null means the
        // exchange ended with no inbound message.
        Object response = pContext.get(CONTEXT_RESPONSE_ATTRIBUTE);

        if (response == null) {
            if (EspoirConfiguration.getInstance().getBooleanProperty(EspoirConfiguration.PROP_ASSOCIATE_REQUEST_RESPONSE_DUMP)) {
                SOAPMessage request = (SOAPMessage) pContext.get(CONTEXT_REQUEST_ATTRIBUTE);
                // The stored request is removed once read, so the context no longer holds it.
                pContext.remove(CONTEXT_REQUEST_ATTRIBUTE);
                if (request == null) {
                    LOGGER.debug("\n" + REQUEST_CONTENT + "\n" + REQUEST_EMPTY + "\n" + RESPONSE_EMPTY);
                } else {
                    LOGGER.debug("\n" + REQUEST_CONTENT + XmlFormatter.format(request) + "\n" + RESPONSE_EMPTY);
                }
            } else {
                // Response
                LOGGER.debug(RESPONSE_EMPTY);
            }
        }
    }

    /**
     * Trace éventuelle des faults reçues.
     * 
     * @param pContext
     *            le message context.
     * @return Toujours true.
     * @see javax.xml.ws.handler.soap.SOAPHandler#handleFault(javax.xml.ws.handler.MessageContext)
     */
    @Override
    public boolean handleFault(final SOAPMessageContext pContext) {

        // get current version of configuration
        EspoirConfiguration configuration = EspoirConfiguration.getInstance();
        boolean traceSoapFault = false;

        // Use outbound to determine effective handler direction.
        Boolean outbound = (Boolean) pContext.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);

        // Outbound faults are passed on without tracing.
        if (outbound) {
            return true;
        }

        try {

            SOAPMessage message = pContext.getMessage();

            // With "ALL", every inbound fault is logged. With "ESPOIR", only faults with a
            // siram:Erreur whose code starts with "espoir_" are logged. With any other value or
            // none, nothing is logged.
            String propTraceFault = configuration.getProperty(EspoirConfiguration.PROP_TRACE_SOAP_FAULT);

            boolean propReqRespDump = configuration
                    .getBooleanProperty(EspoirConfiguration.PROP_ASSOCIATE_REQUEST_RESPONSE_DUMP);

            if (EspoirConfiguration.PROP_VALUE_ALL_SOAP_FAULT.equals(propTraceFault) || EspoirConfiguration.PROP_VALUE_ESPOIR_SOAP_FAULT.equals(propTraceFault)) {
                traceSoapFault = true;
            }

            // Response
            pContext.put(CONTEXT_RESPONSE_ATTRIBUTE, Boolean.TRUE);

            // If specific traces are required, check that at least one
            // ESPOIR fault is present
            if (EspoirConfiguration.PROP_VALUE_ESPOIR_SOAP_FAULT.equals(propTraceFault)) {

                // The soap and siram prefixes must resolve in the namespace context of
                // XPathUtil.getXPath() for this expression to compile and match.
                XPathExpression expr = XPathUtil
                        .getXPath()
                        .compile(
                                "/soap:Envelope/soap:Body/soap:Fault/soap:Detail/siram:Erreur[starts-with(@code, 'espoir_')]");

                NodeList nl = (NodeList) expr.evaluate(message.getSOAPPart(), XPathConstants.NODESET);

                // No ESPOIR fault: nothing to trace
                if (nl.getLength() == 0) {
                    traceSoapFault = false;
                }
            }

            if (traceSoapFault) {

                if (propReqRespDump) {

                    // The request is logged once with the fault and then dropped from the context.
                    SOAPMessage request = (SOAPMessage) pContext.get(CONTEXT_REQUEST_ATTRIBUTE);
                    pContext.remove(CONTEXT_REQUEST_ATTRIBUTE);
                    LOGGER.error("\n" + REQUEST_CONTENT + ":" + XmlFormatter.format(request) + "\n"
                            + SOAP_FAULT_RESPONSE_CONTENT + " : " + XmlFormatter.format(message));
                } else {
                    LOGGER.error("\n" + SOAP_FAULT_RESPONSE_CONTENT + " : " + XmlFormatter.format(message));
                }
            }
        } catch (XPathExpressionException e) {
            // An XPath failure is only logged, and the fault still goes on to the caller.
            LOGGER.error("EspoirClientHandler.handleFault()", e);
        }
        // The method always returns true, so the fault always goes on through the handler chain.
        return true;
    }
}
