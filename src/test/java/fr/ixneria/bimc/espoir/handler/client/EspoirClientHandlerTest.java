/*
 * Calls EspoirClientHandler directly on hand-built messages wrapped by SoapTestSupport.contexte,
 * where the direction flag picks the request or response path. It covers keeping the response's
 * InfosRoutage in EspoirContext, and the errors for a response without a Header and for a request
 * missing its action or its sender. It also covers how trace.soapfault decides which faults are
 * logged at ERROR. The tests change shared EspoirConfiguration properties and put them back in
 * finally so later tests see the configured values.
 */
package fr.ixneria.bimc.espoir.handler.client;

import static fr.ixneria.bimc.espoir.SoapTestSupport.ENVELOPE_START;
import static fr.ixneria.bimc.espoir.SoapTestSupport.INFOS_ROUTAGE;
import static fr.ixneria.bimc.espoir.SoapTestSupport.contexte;
import static fr.ixneria.bimc.espoir.SoapTestSupport.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.ixneria.bimc.espoir.configuration.EspoirConfiguration;
import fr.ixneria.bimc.espoir.context.EspoirContext;
import fr.ixneria.bimc.espoir.exception.EspoirError;
import fr.ixneria.bimc.espoir.exception.EspoirException;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

/**
 * EspoirClientHandler called on messages built here: the paths a real exchange with the stand-in
 * does not take.
 */
public class EspoirClientHandlerTest {

	private final EspoirClientHandler handler = new EspoirClientHandler();

	/**
	 * SOAP 1.2 Receiver fault whose siram:Erreur code attribute is the only varying part;
	 * trace.soapfault filters on that code.
	 */
	private static SOAPMessage fault(String pCode) throws Exception {
		return message(ENVELOPE_START + "<soap:Body><soap:Fault><soap:Code><soap:Value>soap:Receiver</soap:Value></soap:Code>"
				+ "<soap:Reason><soap:Text xml:lang=\"fr\">refus</soap:Text></soap:Reason><soap:Detail>"
				+ "<siram:Erreur code=\"" + pCode + "\" severite=\"siram:bloquante\">refus</siram:Erreur>"
				+ "</soap:Detail></soap:Fault></soap:Body></soap:Envelope>");
	}

	private void assertEspoirError(EspoirError pErreur, SOAPMessageContext pContexte) {
		try {
			handler.handleMessage(pContexte);
			fail("EspoirException attendue");
		} catch (EspoirException e) {
			// The message is the bare error label, with nothing appended.
			assertEquals(pErreur.getLibelle(), e.getMessage());
		}
	}

	@Test
	public void responseInfosRoutageIsKeptAndAResponseWithoutHeaderIsRefused() throws Exception {
		// Cleared first, so the asserted Centre can only come from this response.
		EspoirContext.getInstance().clear();
		handler.handleMessage(contexte(message(ENVELOPE_START + "<soap:Header>" + INFOS_ROUTAGE
				+ "</soap:Header><soap:Body/></soap:Envelope>"), false));
		assertEquals("C1", EspoirContext.getInstance().getEspoirHeader().getInfosRoutage().getContexteBAM()
				.getRattachement().getOrganisme().getCentre());

		// An inbound message with no Header at all is refused with CODE_0010.
		assertEspoirError(EspoirError.CODE_0010, contexte(message(ENVELOPE_START + "<soap:Body/></soap:Envelope>"), false));
	}

	@Test
	public void outgoingCallNeedsFromAndAction() throws Exception {
		// An outbound header without wsa:Action gives CODE_0030 while espoir.from is still
		// configured.
		assertEspoirError(EspoirError.CODE_0030, contexte(message(ENVELOPE_START
				+ "<soap:Header/><soap:Body/></soap:Envelope>"), true));

		Properties espoir = EspoirConfiguration.getInstance().getEspoirProperties();
		String from = espoir.getProperty("espoir.from");
		// Removing espoir.from while an action is present gives CODE_0020. The value is restored
		// in finally because the configuration object is shared.
		espoir.remove("espoir.from");
		try {
			assertEspoirError(EspoirError.CODE_0020, contexte(message(ENVELOPE_START
					+ "<soap:Header><wsa:Action>urn:Exposition:1:afficherCtrFournisseur</wsa:Action></soap:Header>"
					+ "<soap:Body/></soap:Envelope>"), true));
		} finally {
			espoir.setProperty("espoir.from", from);
		}
	}

	@Test
	public void faultsAreLoggedAsTraceSoapfaultSays() throws Exception {
		Properties espoir = EspoirConfiguration.getInstance().getEspoirProperties();
		String trace = espoir.getProperty("trace.soapfault");
		List<LoggingEvent> erreurs = new ArrayList<>();
		// Counts only ERROR events, which is the level the handler uses to trace faults.
		AppenderSkeleton appender = new AppenderSkeleton() {
			@Override
			protected void append(LoggingEvent pEvent) {
				if (Level.ERROR.equals(pEvent.getLevel())) {
					erreurs.add(pEvent);
				}
			}

			@Override
			public boolean requiresLayout() {
				return false;
			}

			@Override
			public void close() {
			}
		};
		Logger.getLogger(EspoirClientHandler.class).addAppender(appender);
		try {
			espoir.setProperty("trace.soapfault", "ALL");
			// handleFault returns true, so the fault keeps travelling up the chain.
			assertTrue(handler.handleFault(contexte(fault("autre_001"), false)));
			assertEquals(1, erreurs.size());

			// ESPOIR logs only faults with an espoir_ code: autre_001 leaves the count at 1 and
			// espoir_001 raises it to 2.
			espoir.setProperty("trace.soapfault", "ESPOIR");
			handler.handleFault(contexte(fault("autre_001"), false));
			assertEquals(1, erreurs.size());
			handler.handleFault(contexte(fault("espoir_001"), false));
			assertEquals(2, erreurs.size());

			// NONE logs no fault at all, so the count stays at 2.
			espoir.setProperty("trace.soapfault", "NONE");
			handler.handleFault(contexte(fault("espoir_001"), false));
			assertEquals(2, erreurs.size());

			espoir.setProperty("trace.soapfault", "ALL");
			// With dump on, the request stored under "request" in the context is logged with the
			// fault; its body element demande shows up in the third event.
			espoir.setProperty("associate.request.response.dump", "true");
			SOAPMessageContext contexte = contexte(fault("autre_001"), false);
			contexte.put("request", message(ENVELOPE_START + "<soap:Body><demande/></soap:Body></soap:Envelope>"));
			handler.handleFault(contexte);
			assertEquals(3, erreurs.size());
			assertTrue(erreurs.get(2).getRenderedMessage().contains("demande"));
		} finally {
			// The appender is detached so events from other tests do not reach this list.
			Logger.getLogger(EspoirClientHandler.class).removeAppender(appender);
			espoir.setProperty("trace.soapfault", trace);
			// Reset to false, the value EspoirConfigurationTest expects from the files.
			espoir.setProperty("associate.request.response.dump", "false");
		}
	}
}
