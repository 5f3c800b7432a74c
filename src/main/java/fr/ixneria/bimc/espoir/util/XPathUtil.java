package fr.ixneria.bimc.espoir.util;

import java.util.Collections;
import java.util.Iterator;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.soap.SOAPConstants;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

/**
 * Fabrique des XPath utilisés sur les messages SOAP : les préfixes soap (enveloppe SOAP 1.2) et
 * siram y sont liés.
 */
public final class XPathUtil {

	/** Préfixe siram : erreurs SIRAM. */
	private static final String SIRAM_NAMESPACE = "urn:siram";

	private XPathUtil() {
		throw new IllegalStateException("Ne pas instancier cette classe.");
	}

	/**
	 * @return un nouvel XPath dont le contexte lie les préfixes soap et siram.
	 */
	public static XPath getXPath() {
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new NamespaceContext() {

			@Override
			public String getNamespaceURI(String pPrefix) {
				if ("soap".equals(pPrefix)) {
					return SOAPConstants.URI_NS_SOAP_1_2_ENVELOPE;
				}
				if ("siram".equals(pPrefix)) {
					return SIRAM_NAMESPACE;
				}
				return XMLConstants.NULL_NS_URI;
			}

			@Override
			public String getPrefix(String pNamespaceURI) {
				return null;
			}

			@Override
			public Iterator<String> getPrefixes(String pNamespaceURI) {
				return Collections.<String>emptyList().iterator();
			}
		});
		return xpath;
	}
}
