/*
 * Checks that XmlFormatter.format starts a SOAP message with a newline, indents the Header four
 * spaces under the Envelope, and keeps short text elements on one line. A null message gives a
 * lone newline.
 */
package fr.ixneria.bimc.espoir.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.ixneria.bimc.espoir.SoapTestSupport;

import org.junit.Test;

public class XmlFormatterTest {

	@Test
	public void soapMessageIsPrettyPrintedOnItsOwnLines() throws Exception {
		String texte = XmlFormatter.format(SoapTestSupport.message(SoapTestSupport.ENVELOPE_START
				+ "<soap:Header><wsa:Action>urn:a:1:b</wsa:Action></soap:Header><soap:Body/></soap:Envelope>"));

		assertTrue(texte.startsWith("\n<soap:Envelope"));
		assertTrue(texte.contains("\n    <soap:Header>"));
		assertTrue(texte.contains("<wsa:Action>urn:a:1:b</wsa:Action>"));
		assertEquals("\n", XmlFormatter.format(null));
	}
}
