/*
 * Helpers shared by the SOAP tests. They build SOAP 1.2 messages from text and fake a
 * SOAPMessageContext so a handler can be called without a JAX-WS runtime. They also publish the
 * Exposition endpoint as a class rule and read values back from a captured request through a fixed
 * prefix map. CaptureHandler, placed last in a client chain, stores a parsed copy of each outbound
 * message in a static field, which the tests read right after a call.
 */
package fr.ixneria.bimc.espoir;

import fr.ixneria.bimr.service.ws.exposition.standin.ExpositionServiceStandIn;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.Endpoint;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.junit.rules.ExternalResource;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Test helpers: SOAP 1.2 messages built from text, a message context for calling a handler
 * directly, and a handler that keeps the last outgoing message of a real exchange.
 */
public final class SoapTestSupport {

	/**
	 * Opening tag only. Callers append the Header and Body and the closing </soap:Envelope>. It
	 * declares soap, wsa, ctx and siram, so appended text may use those prefixes.
	 */
	public static final String ENVELOPE_START = "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\""
			+ " xmlns:wsa=\"http://www.w3.org/2005/08/addressing\" xmlns:ctx=\"urn:siram:contexteSIR\""
			+ " xmlns:siram=\"urn:siram\">";

	/**
	 * Header block with GrandRegime 01, Caisse CA1 and Centre C1; the handler tests assert on
	 * these values.
	 */
	public static final String INFOS_ROUTAGE = "<ctx:InfosRoutage><ctx:ContexteBAMESPOIR><ctx:Rattachement><ctx:Organisme>"
			+ "<ctx:GrandRegime>01</ctx:GrandRegime><ctx:Caisse>CA1</ctx:Caisse><ctx:Centre>C1</ctx:Centre>"
			+ "</ctx:Organisme></ctx:Rattachement></ctx:ContexteBAMESPOIR></ctx:InfosRoutage>";

	/**
	 * Prefixes understood by valeur and criteres. siram is not bound here, so XPath expressions
	 * passed in must not use it.
	 */
	private static final Map<String, String> NAMESPACES = new HashMap<>();
	static {
		NAMESPACES.put("soap", "http://www.w3.org/2003/05/soap-envelope");
		NAMESPACES.put("wsa", "http://www.w3.org/2005/08/addressing");
		NAMESPACES.put("ctx", "urn:siram:contexteSIR");
		NAMESPACES.put("ctxuser", "urn:siram:user:ctxuser");
	}

	private SoapTestSupport() {
	}

	/** The Exposition stand-in, published around a test class (@ClassRule). */
	public static ExternalResource standIn() {
		// Anonymous ExternalResource: before publishes the endpoint and after stops it, once
		// around the test class that declares it as a @ClassRule.
		return new ExternalResource() {
			private Endpoint endpoint;

			@Override
			protected void before() throws Exception {
				endpoint = ExpositionServiceStandIn.publier();
			}

			@Override
			protected void after() {
				endpoint.stop();
			}
		};
	}

	/** A SOAP 1.2 message read from its envelope. */
	public static SOAPMessage message(String envelope) throws Exception {
		MimeHeaders headers = new MimeHeaders();
		// Declares the SOAP 1.2 content type, matching the SOAP 1.2 MessageFactory that parses the
		// UTF-8 bytes of the text.
		headers.addHeader("Content-Type", SOAPConstants.SOAP_1_2_CONTENT_TYPE);
		return MessageFactory.newInstance(SOAPConstants.SOAP_1_2_PROTOCOL).createMessage(headers,
				new ByteArrayInputStream(envelope.getBytes(StandardCharsets.UTF_8)));
	}

	/** A message context holding pMessage, in the given direction. */
	public static SOAPMessageContext contexte(SOAPMessage pMessage, boolean pOutbound) {
		// This map backs every context method except getMessage. The direction is stored under
		// MESSAGE_OUTBOUND_PROPERTY, which handlers read to choose between their request and
		// response paths.
		Map<String, Object> map = new HashMap<>();
		map.put(MessageContext.MESSAGE_OUTBOUND_PROPERTY, pOutbound);
		return (SOAPMessageContext) Proxy.newProxyInstance(SoapTestSupport.class.getClassLoader(),
				new Class<?>[] { SOAPMessageContext.class }, (proxy, method, args) -> {
					if ("getMessage".equals(method.getName())) {
						return pMessage;
					}
					// Any other call goes to the HashMap method with the same name and parameter
					// types, so get, put and containsKey behave as on a map. For example,
					// put("request", msg) followed by get("request") returns msg. A
					// SOAPMessageContext method with no Map counterpart makes getMethod throw
					// NoSuchMethodException.
					return Map.class.getMethod(method.getName(), method.getParameterTypes()).invoke(map, args);
				});
	}

	/** Text of the first node that the XPath (prefixes soap, wsa, ctx, ctxuser) selects in pDocument. */
	public static String valeur(Document pDocument, String pXPath) throws Exception {
		// The String form of evaluate gives the string value of the first matching node in
		// document order, or "" when nothing matches. Tests rely on that "" to check absence.
		return xpath().evaluate(pXPath, pDocument);
	}

	/** Identifiant and Valeur of each CRITEREUNITAIRE; null where no Valeur element was sent. */
	public static Map<String, String> criteres(Document pDocument) throws Exception {
		// LinkedHashMap keeps criteria in document order. If two criteria share an Identifiant,
		// the later one overwrites the earlier.
		Map<String, String> criteres = new LinkedHashMap<>();
		NodeList nodes = (NodeList) xpath().evaluate("//ctx:CRITEREUNITAIRE", pDocument, XPathConstants.NODESET);
		for (int i = 0; i < nodes.getLength(); i++) {
			Element critere = (Element) nodes.item(i);
			// item(0) is null when the criterion has no Valeur child, which gives a null entry; an
			// empty Valeur element gives "".
			Node valeur = critere.getElementsByTagNameNS("urn:siram:contexteSIR", "Valeur").item(0);
			// Each criterion must carry an Identifiant; otherwise item(0) is null and
			// getTextContent throws.
			criteres.put(critere.getElementsByTagNameNS("urn:siram:contexteSIR", "Identifiant").item(0).getTextContent(),
					valeur == null ? null : valeur.getTextContent());
		}
		return criteres;
	}

	/**
	 * A new XPath is built on each call. Prefixes are resolved through NAMESPACES only.
	 */
	private static XPath xpath() {
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new NamespaceContext() {
			@Override
			public String getNamespaceURI(String pPrefix) {
				return NAMESPACES.get(pPrefix);
			}

			@Override
			public String getPrefix(String pNamespaceURI) {
				return null;
			}

			@Override
			public Iterator<String> getPrefixes(String pNamespaceURI) {
				return Collections.emptyIterator();
			}
		});
		return xpath;
	}

	/** Placed after EspoirClientHandler: keeps a copy of the last outgoing message. */
	public static class CaptureHandler implements SOAPHandler<SOAPMessageContext> {

		/**
		 * Static and volatile: it is written on the thread that runs the client chain and read by
		 * the test afterwards. Each outbound message overwrites it, so it holds only the last
		 * request sent by any proxy using this handler.
		 */
		public static volatile Document requete;

		@Override
		public boolean handleMessage(SOAPMessageContext pContext) {
			// Only outbound messages are captured. The unboxing assumes the runtime has set the
			// direction property.
			if ((Boolean) pContext.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)) {
				try {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					// The message is serialised and re-parsed namespace-aware. This lets prefixed
					// XPath work on the copy and detaches it from the live message.
					pContext.getMessage().writeTo(out);
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					factory.setNamespaceAware(true);
					requete = factory.newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray()));
				} catch (Exception e) {
					// handleMessage cannot throw checked exceptions, so any write or parse failure
					// is rethrown unchecked.
					throw new IllegalStateException(e);
				}
			}
			// Returning true lets the message continue along the chain.
			return true;
		}

		@Override
		public boolean handleFault(SOAPMessageContext pContext) {
			return true;
		}

		@Override
		public void close(MessageContext pContext) {
		}

		@Override
		public Set<QName> getHeaders() {
			return null;
		}
	}
}
