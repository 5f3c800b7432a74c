/*
 * STAND-IN: a small replacement for the Exposition web service, which cannot be had here. It is
 * compiled for the tests and the example only, never into the library. It keeps in memory which
 * supplier instances and contracts have their exposition suspended, and since which day.
 */
package fr.ixneria.bimr.service.ws.exposition.standin;

import fr.ixneria.bimr.service.ws.exposition.generated.AfficherCtrFournisseurRequestElement;
import fr.ixneria.bimr.service.ws.exposition.generated.AfficherCtrFournisseurResponseElement;
import fr.ixneria.bimr.service.ws.exposition.generated.AfficherInstFournisseurRequestElement;
import fr.ixneria.bimr.service.ws.exposition.generated.AfficherInstFournisseurResponseElement;
import fr.ixneria.bimr.service.ws.exposition.generated.EXPOServicePortType;
import fr.ixneria.bimr.service.ws.exposition.generated.RetablirCtrFournisseurRequestElement;
import fr.ixneria.bimr.service.ws.exposition.generated.RetablirInstFournisseurRequestElement;
import fr.ixneria.bimr.service.ws.exposition.generated.SuspendreCtrFournisseurRequestElement;
import fr.ixneria.bimr.service.ws.exposition.generated.SuspendreInstFournisseurRequestElement;
import fr.ixneria.bimr.service.ws.exposition.generated.TYPECtrFournisseur;
import fr.ixneria.bimr.service.ws.exposition.generated.TYPECtrFournisseurResponse;
import fr.ixneria.bimr.service.ws.exposition.generated.TYPEInstFournisseur;
import fr.ixneria.bimr.service.ws.exposition.generated.TYPEInstFournisseurResponse;
import fr.ixneria.bimr.service.ws.exposition.generated.TYPEVide;
import fr.ixneria.bimr.service.ws.exposition.generated.TechnicalError;
import fr.ixneria.bimr.service.ws.exposition.generated.TypeErreur;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingType;
import javax.xml.ws.Endpoint;
import javax.xml.ws.soap.Addressing;
import javax.xml.ws.soap.SOAPBinding;

@WebService(endpointInterface = "fr.ixneria.bimr.service.ws.exposition.generated.EXPOServicePortType",
		serviceName = "EXPO-v1", portName = "EXPOService",
		targetNamespace = "http://www.ixneria.fr/espoir/webservice/Exposition/v1",
		wsdlLocation = "META-INF/wsdls/ESPOIR_Exposition_v1.0.wsdl")
@BindingType(SOAPBinding.SOAP12HTTP_BINDING)
@Addressing(enabled = true, required = false)
public class ExpositionServiceStandIn implements EXPOServicePortType {

	/** Suspended instances and contracts, each with the day of its suspension. */
	private final Map<List<String>, XMLGregorianCalendar> suspendus = new ConcurrentHashMap<>();

	/**
	 * @return ExpositionWS.endpointAddress of ws.properties, where the stand-in is published
	 */
	public static String adresse() throws IOException {
		Properties properties = new Properties();
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("ws.properties")) {
			properties.load(in);
		}
		return properties.getProperty("ExpositionWS.endpointAddress");
	}

	/**
	 * Publishes a new stand-in at its address.
	 *
	 * @return the endpoint, to stop
	 */
	public static Endpoint publier() throws IOException {
		return Endpoint.publish(adresse(), new ExpositionServiceStandIn());
	}

	@Override
	public TYPEVide suspendreInstFournisseur(SuspendreInstFournisseurRequestElement parameters) throws TechnicalError {
		suspendus.putIfAbsent(cle(parameters.getInstanceFournisseur()), aujourdhui());
		return new TYPEVide();
	}

	@Override
	public TYPEVide retablirInstFournisseur(RetablirInstFournisseurRequestElement parameters) throws TechnicalError {
		suspendus.remove(cle(parameters.getInstanceFournisseur()));
		return new TYPEVide();
	}

	@Override
	public AfficherInstFournisseurResponseElement afficherInstFournisseur(AfficherInstFournisseurRequestElement parameters)
			throws TechnicalError {
		TYPEInstFournisseur inst = parameters.getInstanceFournisseur();
		XMLGregorianCalendar depuis = suspendus.get(cle(inst));
		TYPEInstFournisseurResponse etat = new TYPEInstFournisseurResponse();
		etat.setNomInstFournisseur(inst.getNomInstFournisseur());
		etat.setNomCtrFournisseur(inst.getNomCtrFournisseur());
		etat.setVersionMajeureCtrFournisseur(inst.getVersionMajeureCtrFournisseur());
		etat.setVersionMineureCtrFournisseur(inst.getVersionMineureCtrFournisseur());
		etat.setIsExpoSuspendue(depuis != null);
		etat.setDateExpoSuspendue(depuis);
		AfficherInstFournisseurResponseElement reponse = new AfficherInstFournisseurResponseElement();
		reponse.setInstanceFournisseur(etat);
		return reponse;
	}

	@Override
	public TYPEVide suspendreCtrFournisseur(SuspendreCtrFournisseurRequestElement parameters) throws TechnicalError {
		suspendus.putIfAbsent(cle(parameters.getContratFournisseur()), aujourdhui());
		return new TYPEVide();
	}

	@Override
	public TYPEVide retablirCtrFournisseur(RetablirCtrFournisseurRequestElement parameters) throws TechnicalError {
		suspendus.remove(cle(parameters.getContratFournisseur()));
		return new TYPEVide();
	}

	@Override
	public AfficherCtrFournisseurResponseElement afficherCtrFournisseur(AfficherCtrFournisseurRequestElement parameters)
			throws TechnicalError {
		TYPECtrFournisseur ctr = parameters.getCtrFournisseur();
		XMLGregorianCalendar depuis = suspendus.get(cle(ctr));
		TYPECtrFournisseurResponse etat = new TYPECtrFournisseurResponse();
		etat.setNomCtrFournisseur(ctr.getNomCtrFournisseur());
		etat.setVersionMajeureCtrFournisseur(ctr.getVersionMajeureCtrFournisseur());
		etat.setVersionMineureCtrFournisseur(ctr.getVersionMineureCtrFournisseur());
		etat.setIsExpoSuspendue(depuis != null);
		etat.setDateExpoSuspendue(depuis);
		AfficherCtrFournisseurResponseElement reponse = new AfficherCtrFournisseurResponseElement();
		reponse.setCtrFournisseur(etat);
		return reponse;
	}

	private static List<String> cle(TYPEInstFournisseur inst) throws TechnicalError {
		verifierNom(inst.getNomInstFournisseur());
		verifierNom(inst.getNomCtrFournisseur());
		return Arrays.asList("instance", inst.getNomInstFournisseur(), inst.getNomCtrFournisseur(),
				inst.getVersionMajeureCtrFournisseur(), inst.getVersionMineureCtrFournisseur());
	}

	private static List<String> cle(TYPECtrFournisseur ctr) throws TechnicalError {
		verifierNom(ctr.getNomCtrFournisseur());
		return Arrays.asList("contrat", ctr.getNomCtrFournisseur(), ctr.getVersionMajeureCtrFournisseur(),
				ctr.getVersionMineureCtrFournisseur());
	}

	private static void verifierNom(String nom) throws TechnicalError {
		if (nom == null || nom.isEmpty()) {
			TypeErreur erreur = new TypeErreur();
			erreur.setCode("EXPO_NOM_VIDE");
			erreur.setSeverite(new QName("urn:siram", "bloquante", "siram"));
			erreur.setValue("Le nom est obligatoire");
			throw new TechnicalError("Le nom est obligatoire", erreur);
		}
	}

	private static XMLGregorianCalendar aujourdhui() {
		LocalDate jour = LocalDate.now();
		try {
			return DatatypeFactory.newInstance().newXMLGregorianCalendarDate(jour.getYear(), jour.getMonthValue(),
					jour.getDayOfMonth(), DatatypeConstants.FIELD_UNDEFINED);
		} catch (DatatypeConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}
}
