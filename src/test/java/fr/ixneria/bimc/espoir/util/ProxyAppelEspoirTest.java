/*
 * Drives ProxyAppelEspoir through real calls to afficherCtrFournisseur on the endpoint that
 * ExpositionServiceStandIn publishes for the class. CaptureHandler sits last in the chain so each
 * test can inspect the request that went out. EspoirContext is cleared before each test because it
 * carries state between calls: routing criteria, the BAM request, the BAM context and the user
 * context set by a test are read when the next request header is built. Assertions read the
 * captured header with SoapTestSupport.valeur and criteres, and check what remains in the context
 * after the exchange.
 */
package fr.ixneria.bimc.espoir.util;

import static fr.ixneria.bimc.espoir.SoapTestSupport.criteres;
import static fr.ixneria.bimc.espoir.SoapTestSupport.valeur;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.ixneria.bimc.espoir.SoapTestSupport;
import fr.ixneria.bimc.espoir.SoapTestSupport.CaptureHandler;
import fr.ixneria.bimc.espoir.configuration.EspoirConfiguration;
import fr.ixneria.bimc.espoir.context.EspoirContext;
import fr.ixneria.bimc.espoir.exception.EspoirError;
import fr.ixneria.bimc.espoir.exception.EspoirException;
import fr.ixneria.bimc.espoir.handler.client.EspoirClientHandler;
import fr.ixneria.bimc.espoir.handler.client.EspoirInterceptorData;
import fr.ixneria.bimc.espoir.handler.client.EspoirInterceptorHandler;
import fr.ixneria.bimc.espoir.handler.client.EspoirMethodNameHandler;
import fr.ixneria.bimc.espoir.helper.HeaderConstants;
import fr.ixneria.bimc.espoir.helper.jaxb.ContexteCTXBAMESPOIR;
import fr.ixneria.bimc.espoir.helper.jaxb.OrgRattCTXBAMESPOIR;
import fr.ixneria.bimc.espoir.helper.jaxb.RattachementCTXBAMESPOIR;
import fr.ixneria.bimc.espoir.helper.jaxb.UserContext;
import fr.ixneria.bimr.service.ws.exposition.generated.AfficherCtrFournisseurRequestElement;
import fr.ixneria.bimr.service.ws.exposition.generated.EXPOServicePortType;
import fr.ixneria.bimr.service.ws.exposition.generated.EXPOV1;
import fr.ixneria.bimr.service.ws.exposition.generated.TYPECtrFournisseur;
import fr.ixneria.bimr.service.ws.exposition.standin.ExpositionServiceStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;
import javax.xml.ws.handler.Handler;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.w3c.dom.Document;

/**
 * The client runtime in a real exchange with the Exposition stand-in, through ProxyAppelEspoir.
 */
public class ProxyAppelEspoirTest {

	/**
	 * Action for service Exposition, version 1, operation afficherCtrFournisseur. The proxy
	 * derives the Nature and routing keys from this action.
	 */
	private static final String ACTION = "urn:Exposition:1:afficherCtrFournisseur";

	@ClassRule
	public static final ExternalResource STAND_IN = SoapTestSupport.standIn();

	@Before
	public void contexteNeuf() {
		EspoirContext.getInstance().clear();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static ProxyAppelEspoir<EXPOV1, EXPOServicePortType> proxy() throws Exception {
		// Arguments are the service class, the port interface, the address, the handlers placed
		// before, and the handlers placed after. The proxy inserts EspoirClientHandler between the
		// two lists.
		return new ProxyAppelEspoir<EXPOV1, EXPOServicePortType>(EXPOV1.class, EXPOServicePortType.class,
				ExpositionServiceStandIn.adresse(), new Class[] { EspoirMethodNameHandler.class },
				new Class[] { EspoirInterceptorHandler.class, CaptureHandler.class });
	}

	/** Calls afficherCtrFournisseur and gives the message that went out. */
	private static Document appeler(ProxyAppelEspoir<EXPOV1, EXPOServicePortType> pProxy) throws Exception {
		AfficherCtrFournisseurRequestElement requete = new AfficherCtrFournisseurRequestElement();
		TYPECtrFournisseur ctr = new TYPECtrFournisseur();
		ctr.setNomCtrFournisseur("ctr1");
		ctr.setVersionMajeureCtrFournisseur("1");
		ctr.setVersionMineureCtrFournisseur("0");
		requete.setCtrFournisseur(ctr);
		// call() returns the configured port. Checking the name in the response proves a full
		// round trip.
		assertEquals("ctr1", pProxy.call().afficherCtrFournisseur(requete).getCtrFournisseur().getNomCtrFournisseur());
		// Read right after the call; the static field holds the last outbound message.
		return CaptureHandler.requete;
	}

	@Test
	public void portHasEspoirHandlerBetweenBeforeAndAfterHandlers() throws Exception {
		ProxyAppelEspoir<EXPOV1, EXPOServicePortType> proxy = proxy();
		// Each setter returns the proxy itself, so calls can be chained.
		assertSame(proxy, proxy.addCritereRoutage("a").addCritereRoutage("b", "c").setWsaReplyTo(null)
				.setContexteRoutage(new HashMap<String, String>()));

		List<Class<?>> classes = new ArrayList<>();
		for (Handler<?> handler : ((BindingProvider) proxy.call()).getBinding().getHandlerChain()) {
			classes.add(handler.getClass());
		}
		assertEquals(Arrays.asList(EspoirMethodNameHandler.class, EspoirClientHandler.class,
				EspoirInterceptorHandler.class, CaptureHandler.class), classes);
		// The address given to the constructor is set as the port's endpoint address.
		assertEquals(ExpositionServiceStandIn.adresse(),
				((BindingProvider) proxy.call()).getRequestContext().get(BindingProvider.ENDPOINT_ADDRESS_PROPERTY));
		appeler(proxy);
	}

	@Test
	public void serviceWithoutWebServiceClientGivesCode0150() throws Exception {
		try {
			// Service.class carries no @WebServiceClient, so the constructor refuses it with
			// CODE_0150.
			new ProxyAppelEspoir<Service, EXPOServicePortType>(Service.class, EXPOServicePortType.class,
					ExpositionServiceStandIn.adresse());
			fail("EspoirException attendue");
		} catch (EspoirException e) {
			assertEquals(EspoirError.CODE_0150.getLibelle(), e.getMessage());
		}
	}

	@Test
	public void outgoingHeaderIsRebuiltAndContextCleared() throws Exception {
		Document requete = appeler(proxy());

		// From comes from configuration, To is the anonymous address and MessageID gets a uuid:
		// prefix.
		assertEquals(EspoirConfiguration.getInstance().getFrom(), valeur(requete, "//wsa:From/wsa:Address"));
		assertEquals(HeaderConstants.WSA_ANONYMOUS, valeur(requete, "//wsa:To"));
		assertEquals(ACTION, valeur(requete, "//wsa:Action"));
		assertTrue(valeur(requete, "//wsa:MessageID").startsWith("uuid:"));
		// Nature EXPOSITION is the configured nature of the action, the same value
		// EspoirConfigurationTest reads.
		assertEquals("EXPOSITION",
				valeur(requete, "//soap:Header/wsa:EndpointReference/wsa:ReferenceParameters/ctx:Nature"));
		// The nomMethode criterion carries the operation name, which the proxy is given through
		// EspoirMethodNameHandler.
		assertEquals("afficherCtrFournisseur", criteres(requete).get("nomMethode"));
		// With no ReplyTo set, the header carries no ReplyTo text.
		assertEquals("", valeur(requete, "//wsa:ReplyTo"));
		// After the call the context's routing criteria are empty, so nothing is carried into the
		// next request.
		assertTrue(EspoirContext.getInstance().getEspoirHeader().getContexteRoutage().isEmpty());
	}

	@Test
	public void routingCriteriaReachTheNextHeader() throws Exception {
		Properties espoir = EspoirConfiguration.getInstance().getEspoirProperties();
		// Exposition.1.env becomes criterion type.env.fournisseur. routage.general applies to
		// every service, routage.Exposition.service to this service, and
		// routage.Exposition.1.version to this service and version. The prefix is stripped, and
		// the key for service Autre is skipped.
		espoir.setProperty("Exposition.1.env", "RECETTE");
		espoir.setProperty("routage.general", "g");
		espoir.setProperty("routage.Exposition.service", "s");
		espoir.setProperty("routage.Exposition.1.version", "v");
		espoir.setProperty("routage.Autre.ignore", "x");
		try {
			Map<String, String> contexte = new HashMap<>();
			contexte.put("organisme", "ORG");
			// Criteria already in the context are sent together with those set on the proxy.
			EspoirContext.getInstance().setContexteRoutage(contexte);
			Document requete = appeler(proxy().addCritereRoutage("seul").addCritereRoutage("cle", "val")
					.setWsaReplyTo(HeaderConstants.WSA_ANONYMOUS));

			Map<String, String> criteres = criteres(requete);
			assertEquals("ORG", criteres.get("organisme"));
			// A criterion given with no value goes out with an empty Valeur element, so it reads
			// "" and not null.
			assertEquals("", criteres.get("seul"));
			assertEquals("val", criteres.get("cle"));
			assertEquals("RECETTE", criteres.get("type.env.fournisseur"));
			assertEquals("g", criteres.get("general"));
			assertEquals("s", criteres.get("service"));
			assertEquals("v", criteres.get("version"));
			assertFalse(criteres.containsKey("ignore"));
			assertEquals(HeaderConstants.WSA_ANONYMOUS, valeur(requete, "//wsa:ReplyTo/wsa:Address"));
		} finally {
			// Removed so later tests see only the configured routing keys.
			for (String cle : new String[] { "Exposition.1.env", "routage.general", "routage.Exposition.service",
					"routage.Exposition.1.version", "routage.Autre.ignore" }) {
				espoir.remove(cle);
			}
		}
	}

	@Test
	public void requeteBamFormsGoOutAsLocalisationIndividu() throws Exception {
		// The one-argument form sets NIR only and marks Localisation as Individu.
		EspoirContext.getInstance().setRequeteBAM("1850575123456");
		Document requete = appeler(proxy());
		assertEquals("Individu", valeur(requete, "//ctx:ContexteRoutage/ctx:Localisation"));
		assertEquals("1850575123456", valeur(requete, "//ctx:ContexteRoutage/ctx:RequeteBAM/ctx:NIR"));

		// After a response without InfosRoutage the context holds none: the next request still goes out.
		assertNull(EspoirContext.getInstance().getEspoirHeader().getInfosRoutage());
		// The two-argument form fills NIR and NIROD.
		EspoirContext.getInstance().setRequeteBAM("1850575123456", "2850575123456");
		requete = appeler(proxy());
		assertEquals("1850575123456", valeur(requete, "//ctx:RequeteBAM/ctx:NIR"));
		assertEquals("2850575123456", valeur(requete, "//ctx:RequeteBAM/ctx:NIROD"));

		// GregorianCalendar months count from 0, so 4 is May and the date goes out as 1985-05-17.
		// This form leaves NIR empty and sends the rank 2.
		EspoirContext.getInstance().setRequeteBAM("2850575123456", 2,
				new GregorianCalendar(1985, 4, 17).getTime());
		requete = appeler(proxy());
		assertEquals("Individu", valeur(requete, "//ctx:ContexteRoutage/ctx:Localisation"));
		assertEquals("", valeur(requete, "//ctx:RequeteBAM/ctx:NIR"));
		assertEquals("2850575123456", valeur(requete, "//ctx:RequeteBAM/ctx:NIROD"));
		assertEquals("1985-05-17", valeur(requete, "//ctx:RequeteBAM/ctx:DateNaissance"));
		assertEquals("2", valeur(requete, "//ctx:RequeteBAM/ctx:RangNaissance"));
	}

	@Test
	public void contexteBamGoesOutAsInfosRoutageAndCriteria() throws Exception {
		OrgRattCTXBAMESPOIR organisme = new OrgRattCTXBAMESPOIR();
		organisme.setCentre("C1");
		organisme.setCaisse("CA1");
		organisme.setGrandRegime("01");
		RattachementCTXBAMESPOIR rattachement = new RattachementCTXBAMESPOIR();
		rattachement.setOrganisme(organisme);
		ContexteCTXBAMESPOIR contexteBam = new ContexteCTXBAMESPOIR();
		contexteBam.setRattachement(rattachement);
		// A BAM context is sent both as an InfosRoutage header and as the routing criteria centre,
		// regime and caisse, with no Localisation.
		EspoirContext.getInstance().setContexteBAM(contexteBam);

		Document requete = appeler(proxy());

		assertEquals("C1", valeur(requete,
				"//soap:Header/ctx:InfosRoutage/ctx:ContexteBAMESPOIR/ctx:Rattachement/ctx:Organisme/ctx:Centre"));
		Map<String, String> criteres = criteres(requete);
		assertEquals("C1", criteres.get("centre"));
		assertEquals("01", criteres.get("regime"));
		assertEquals("CA1", criteres.get("caisse"));
		assertEquals("", valeur(requete, "//ctx:ContexteRoutage/ctx:Localisation"));
	}

	@Test
	public void userContextGoesOutAsContexteUser() throws Exception {
		UserContext userContext = new UserContext("EXPOSITION", "1");
		userContext.setId("U42");
		// The user context is sent as ctxuser:ContexteUser; its first constructor argument becomes
		// the Nature attribute.
		EspoirContext.getInstance().setUserContext(userContext);

		Document requete = appeler(proxy());

		assertEquals("U42", valeur(requete, "//soap:Header/ctxuser:ContexteUser/ctxuser:Id"));
		assertEquals("EXPOSITION", valeur(requete, "//soap:Header/ctxuser:ContexteUser/@Nature"));
	}

	@Test
	public void interceptorGivesTheLastExchange() throws Exception {
		Document requete = appeler(proxy());

		// The interceptor keeps data from the last exchange. The response's RelatesTo equals the
		// request's MessageID, which links the two.
		EspoirInterceptorData data = EspoirInterceptorHandler.getData();
		assertEquals(ACTION, data.getRequestWsaAction());
		assertEquals(valeur(requete, "//wsa:MessageID"), data.getRequestWsaMessageId());
		assertEquals(data.getRequestWsaMessageId(), data.getResponseWsaRelatesTo());
		assertTrue(data.getResponseWsaMessageId().startsWith("uuid:"));
	}
}
