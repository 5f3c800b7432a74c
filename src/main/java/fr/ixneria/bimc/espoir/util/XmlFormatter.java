/*
 * Turns a SOAP message into indented text for logging. The message is first written raw into a
 * buffer, then its SOAP part is reserialized through a DOM Load-and-Save serializer with
 * pretty-printing and no XML declaration. A null message gives an empty string. If a checked
 * failure, or a failed cast to DOMImplementationLS, stops formatting, a CODE_0070 warning is
 * logged and the raw buffer is returned. The returned text always starts with a newline.
 */
package fr.ixneria.bimc.espoir.util;

import fr.ixneria.bimc.espoir.exception.EspoirError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;

public final class XmlFormatter {
	private static final Logger LOGGER = LoggerFactory.getLogger(XmlFormatter.class);

	private XmlFormatter() {
		throw new IllegalStateException("Ne pas instancier cette classe.");
	}

	public static String format(SOAPMessage pSOAPMessage) {
		String formatted = null;
		OutputStream stream = null;
		ByteArrayOutputStream baos = null;

		try {
			if (pSOAPMessage == null) {
				formatted = "";
			} else {
				stream = new ByteArrayOutputStream();

				// Writing the raw form first keeps a fallback copy if pretty-printing fails later.
				pSOAPMessage.writeTo(stream);

				// l'implementation va être dynamique
				DOMImplementationRegistry registry = DOMImplementationRegistry.newInstance();

				// Asks the registry for an implementation supporting the LS feature; the cast can
				// throw ClassCastException, which is caught below.
				DOMImplementationLS impl = (DOMImplementationLS) registry.getDOMImplementation("LS");
				LSSerializer writer = impl.createLSSerializer();

				writer.getDomConfig().setParameter("namespaces", Boolean.TRUE);
				writer.getDomConfig().setParameter("format-pretty-print", Boolean.TRUE);
				writer.getDomConfig().setParameter("xml-declaration", Boolean.FALSE);

				LSOutput output = impl.createLSOutput();
				baos = new ByteArrayOutputStream();
				output.setByteStream(baos);

				// Only the SOAP part's first child node is serialized.
				writer.write(pSOAPMessage.getSOAPPart().getFirstChild(), output);
				// Decodes bytes with the platform default charset.
				formatted = baos.toString();
			}
		} catch (SOAPException e) {
			LOGGER.warn(EspoirError.CODE_0070 + " " + EspoirError.CODE_0070.getLibelle() + " " + e.getMessage(), e);
		} catch (IOException e) {
			LOGGER.warn(EspoirError.CODE_0070 + " " + EspoirError.CODE_0070.getLibelle() + " " + e.getMessage(), e);
		} catch (ClassNotFoundException e) {
			LOGGER.warn(EspoirError.CODE_0070 + " " + EspoirError.CODE_0070.getLibelle() + " " + e.getMessage(), e);
		} catch (InstantiationException e) {
			LOGGER.warn(EspoirError.CODE_0070 + " " + EspoirError.CODE_0070.getLibelle() + " " + e.getMessage(), e);
		} catch (IllegalAccessException e) {
			LOGGER.warn(EspoirError.CODE_0070 + " " + EspoirError.CODE_0070.getLibelle() + " " + e.getMessage(), e);
		} catch (ClassCastException e) {
			LOGGER.warn(EspoirError.CODE_0070 + " " + EspoirError.CODE_0070.getLibelle() + " " + e.getMessage(), e);
		} finally {
			if (stream != null) {
				// formatted is still null only when an exception interrupted the try after the raw
				// stream was created; the raw, unindented contents are then returned instead.
				if (formatted == null) {
					// formatage en échec : on renvoie le message brut
					formatted = stream.toString();
					try {
						stream.close();
					} catch (IOException e) {
						LOGGER.warn(EspoirError.CODE_0070 + " " + EspoirError.CODE_0070.getLibelle() + " " + e.getMessage(), e);
					}
				}
			}
			// Pas de else pour test ci-dessus
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e) {
					LOGGER.warn(EspoirError.CODE_0070 + " " + EspoirError.CODE_0070.getLibelle() + " " + e.getMessage(), e);
				}
			}
		}

		// The leading newline puts the XML on its own line when appended to a log message.
		return("\n" + formatted);
	}
}
