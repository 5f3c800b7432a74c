/*
 * Calls the two server handlers on one inbound request carrying MessageID, ReplyTo and
 * InfosRoutage, after leaving a stale routing criterion in EspoirContext. Both must return true
 * and rebuild the context header from the request, discarding the old criterion. Only
 * EspoirServerHandler copies the InfosRoutage content; the async handler leaves ContexteBAM null.
 */
package fr.ixneria.bimc.espoir.handler.server;

import static fr.ixneria.bimc.espoir.SoapTestSupport.ENVELOPE_START;
import static fr.ixneria.bimc.espoir.SoapTestSupport.INFOS_ROUTAGE;
import static fr.ixneria.bimc.espoir.SoapTestSupport.contexte;
import static fr.ixneria.bimc.espoir.SoapTestSupport.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.ixneria.bimc.espoir.context.EspoirContext;
import fr.ixneria.bimc.espoir.context.EspoirHeader;

import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.junit.Test;

public class EspoirServerHandlerTest {

	private static SOAPMessageContext requete() throws Exception {
		return contexte(message(ENVELOPE_START + "<soap:Header><wsa:MessageID>uuid:m1</wsa:MessageID>"
				+ "<ReplyTo xmlns=\"http://www.w3.org/2005/08/addressing\"><Address>http://client/reponse</Address></ReplyTo>"
				+ INFOS_ROUTAGE
				+ "</soap:Header><soap:Body/></soap:Envelope>"), false);
	}

	@Test
	public void serverHandlerResetsTheContextFromTheRequestHeader() throws Exception {
		EspoirContext.getInstance().addCritereRoutage("ancien", "x");

		assertTrue(new EspoirServerHandler().handleMessage(requete()));

		EspoirHeader header = EspoirContext.getInstance().getEspoirHeader();
		assertTrue(header.getContexteRoutage().isEmpty());
		// The header's wsaAction is expected to hold the request's MessageID, uuid:m1.
		assertEquals("uuid:m1", header.getWsaAction());
		assertEquals("http://client/reponse", header.getWsaReplyTo());
		assertEquals("CA1", header.getInfosRoutage().getContexteBAM().getRattachement().getOrganisme().getCaisse());
	}

	@Test
	public void asyncServerHandlerResetsTheContextWithoutInfosRoutage() throws Exception {
		EspoirContext.getInstance().addCritereRoutage("ancien", "x");

		assertTrue(new EspoirAsyncServerHandler().handleMessage(requete()));

		EspoirHeader header = EspoirContext.getInstance().getEspoirHeader();
		assertTrue(header.getContexteRoutage().isEmpty());
		assertEquals("uuid:m1", header.getWsaAction());
		// The InfosRoutage object exists but holds no ContexteBAM.
		assertNull(header.getInfosRoutage().getContexteBAM());
	}
}
