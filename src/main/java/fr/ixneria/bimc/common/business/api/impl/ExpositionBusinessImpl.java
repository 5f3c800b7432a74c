/*
 * Client side of the Exposition SOAP web service, which suspends, restores or shows the exposition
 * of a supplier instance or a supplier contract. Each of the six operations first builds a fresh
 * port through getEXPOServicePortType, then copies its string arguments into a generated request
 * element and calls the matching remote operation. The port's address comes from the
 * ExpositionWS.endpointAddress key of ws.properties. No state is shared between calls apart from
 * the logger, so every call reloads the properties and rebuilds the service. Failures come back as
 * EspoirException with CODE_0140, logged at ERROR level.
 */
package fr.ixneria.bimc.common.business.api.impl;

import fr.ixneria.bimc.common.business.api.ExpositionBusiness;
import fr.ixneria.bimc.espoir.exception.EspoirError;
import fr.ixneria.bimc.espoir.exception.EspoirException;
import fr.ixneria.bimr.service.ws.exposition.generated.AfficherCtrFournisseurRequestElement;
import fr.ixneria.bimr.service.ws.exposition.generated.AfficherInstFournisseurRequestElement;
import fr.ixneria.bimr.service.ws.exposition.generated.EXPOServicePortType;
import fr.ixneria.bimr.service.ws.exposition.generated.EXPOV1;
import fr.ixneria.bimr.service.ws.exposition.generated.RetablirCtrFournisseurRequestElement;
import fr.ixneria.bimr.service.ws.exposition.generated.RetablirInstFournisseurRequestElement;
import fr.ixneria.bimr.service.ws.exposition.generated.SuspendreCtrFournisseurRequestElement;
import fr.ixneria.bimr.service.ws.exposition.generated.SuspendreInstFournisseurRequestElement;
import fr.ixneria.bimr.service.ws.exposition.generated.TYPECtrFournisseur;
import fr.ixneria.bimr.service.ws.exposition.generated.TYPECtrFournisseurResponse;
import fr.ixneria.bimr.service.ws.exposition.generated.TYPEInstFournisseur;
import fr.ixneria.bimr.service.ws.exposition.generated.TYPEInstFournisseurResponse;
import fr.ixneria.bimr.service.ws.exposition.generated.TechnicalError;
import fr.ixneria.bimr.service.ws.exposition.generated.TypeErreur;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.AddressingFeature;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Service WS Exposition.
 * 
 */
public class ExpositionBusinessImpl implements ExpositionBusiness {

	/**
	 * Passed to every EspoirException built here, together with Level.ERROR, so each wrapped
	 * failure is logged through this class's logger.
	 */
	private static final Logger LOGGER = Logger.getLogger(ExpositionBusinessImpl.class);

	/**
	 * @return le webservice d'exposition
	 */
	public EXPOServicePortType getEXPOServicePortType() {
		// Stays null only on a path that throws, so a value returned by this method is always the
		// port built below.
		EXPOServicePortType serviceExposition = null;
		Properties properties = new Properties();
		try {

			// First argument true turns WS-Addressing on and second argument false leaves it
			// optional, so replies from a service that does not use addressing are still accepted.
			AddressingFeature addressingFeature = new AddressingFeature(true, false);

			// Read on every call through the thread's context class loader, and try-with-resources
			// closes the stream. If the file is absent the stream is null and Properties.load
			// throws NullPointerException, which the IOException catch below does not convert.
			try (InputStream stream = Thread.currentThread().getContextClassLoader().getResourceAsStream("ws.properties")) {
				properties.load(stream);
			}

			// The leading slash makes the lookup start at the classpath root. This WSDL only
			// describes the service, since the request address is replaced after the port is
			// created.
			URL baseUrl = this.getClass().getResource("/META-INF/wsdls/ESPOIR_Exposition_v1.0.wsdl");

			final String namespaceUri = "http://www.ixneria.fr/espoir/webservice/Exposition/v1";
			final String serviceName = "EXPO-v1";
			// Namespace and local name must match the service declared in the WSDL. Otherwise
			// JAX-WS throws WebServiceException while creating EXPOV1, which is not caught in this
			// method.
			QName qname = new QName(namespaceUri, serviceName);
			EXPOV1 expoService = new EXPOV1(baseUrl, qname);

			// The port is created with the addressing feature. Its request context endpoint is
			// then replaced by the address read from ws.properties, so the configured address, not
			// the one in the WSDL, receives the calls.
			serviceExposition = expoService.getEXPOService(addressingFeature);

			((BindingProvider) serviceExposition).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
					properties.getProperty("ExpositionWS.endpointAddress"));

		} catch (final IOException e) {
			// Only IOException from reading ws.properties reaches this catch. The original
			// exception is kept as the cause.
			throw new EspoirException(EspoirError.CODE_0140, e, LOGGER, Level.ERROR);
		}
		return serviceExposition;
	}

	/**
	 * Sends the instance name with the contract name and both contract versions, and returns
	 * nothing. Success is only signalled by the absence of an exception.
	 */
	@Override
	public void suspendreInstFournisseur(final String nomInstanceFournisseur, final String nomContratFournisseur,
			final String versionMajeureContratFournisseur, final String versionMineureContratFournisseur) {

		try {

			// The port is built inside the try, so a WebServiceException raised while creating the
			// service is converted by the catch below, the same way as one raised by the remote
			// call.
			EXPOServicePortType serviceExposition = getEXPOServicePortType();

			SuspendreInstFournisseurRequestElement suspIFRE = new SuspendreInstFournisseurRequestElement();

			TYPEInstFournisseur instfournisseur = new TYPEInstFournisseur();
			instfournisseur.setNomInstFournisseur(nomInstanceFournisseur);
			instfournisseur.setNomCtrFournisseur(nomContratFournisseur);
			instfournisseur.setVersionMajeureCtrFournisseur(versionMajeureContratFournisseur);
			instfournisseur.setVersionMineureCtrFournisseur(versionMineureContratFournisseur);

			suspIFRE.setInstanceFournisseur(instfournisseur);

			serviceExposition.suspendreInstFournisseur(suspIFRE);

		} catch (final TechnicalError e) {
			// The fault detail can be missing. When present, its value becomes the exception
			// message, for example a detail value returned by the service is carried as the
			// message with the TechnicalError as cause. When absent, only the cause is kept.
			final TypeErreur faultInfo = e.getFaultInfo();

			if (faultInfo != null) {
				throw new EspoirException(EspoirError.CODE_0140, faultInfo.getValue(), e, LOGGER, Level.ERROR);
			} else {
				throw new EspoirException(EspoirError.CODE_0140, e, LOGGER, Level.ERROR);
			}
		} catch (final WebServiceException pException) {
			// The transport or binding message is copied as the EspoirException message, so the
			// caller sees it without unwrapping the cause.
			throw new EspoirException(EspoirError.CODE_0140, pException.getMessage(), pException, LOGGER, Level.ERROR);
		}
	}

	/**
	 * Same four fields and same error mapping as suspendreInstFournisseur. Only the request
	 * element and the remote operation differ.
	 */
	@Override
	public void retablirInstFournisseur(final String nomInstanceFournisseur, final String nomContratFournisseur, final String versionMajeureContratFournisseur,
			final String versionMineureContratFournisseur) {

		try {

			EXPOServicePortType serviceExposition = getEXPOServicePortType();

			RetablirInstFournisseurRequestElement retIFRE = new RetablirInstFournisseurRequestElement();

			TYPEInstFournisseur instfournisseur = new TYPEInstFournisseur();
			instfournisseur.setNomInstFournisseur(nomInstanceFournisseur);
			instfournisseur.setNomCtrFournisseur(nomContratFournisseur);
			instfournisseur.setVersionMajeureCtrFournisseur(versionMajeureContratFournisseur);
			instfournisseur.setVersionMineureCtrFournisseur(versionMineureContratFournisseur);

			retIFRE.setInstanceFournisseur(instfournisseur);

			serviceExposition.retablirInstFournisseur(retIFRE);

		} catch (final TechnicalError e) {
			final TypeErreur faultInfo = e.getFaultInfo();

			if (faultInfo != null) {
				throw new EspoirException(EspoirError.CODE_0140, faultInfo.getValue(), e, LOGGER, Level.ERROR);
			} else {
				throw new EspoirException(EspoirError.CODE_0140, e, LOGGER, Level.ERROR);
			}
		} catch (final WebServiceException pException) {
			throw new EspoirException(EspoirError.CODE_0140, pException.getMessage(), pException, LOGGER, Level.ERROR);
		}
	}

	/**
	 * Unlike the two other instance operations, this one returns data: the instance part taken
	 * from the service response.
	 */
	@Override
	public TYPEInstFournisseurResponse getInstFournisseur(final String nomInstanceFournisseur, final String nomContratFournisseur,
			final String versionMajeureContratFournisseur, final String versionMineureContratFournisseur) {

		try {

			EXPOServicePortType serviceExposition = getEXPOServicePortType();

			AfficherInstFournisseurRequestElement affIFRE = new AfficherInstFournisseurRequestElement();

			TYPEInstFournisseur instfournisseur = new TYPEInstFournisseur();
			instfournisseur.setNomInstFournisseur(nomInstanceFournisseur);
			instfournisseur.setNomCtrFournisseur(nomContratFournisseur);
			instfournisseur.setVersionMajeureCtrFournisseur(versionMajeureContratFournisseur);
			instfournisseur.setVersionMineureCtrFournisseur(versionMineureContratFournisseur);

			affIFRE.setInstanceFournisseur(instfournisseur);

			// The response wrapper is discarded and only its instance part is handed back to the
			// caller.
			return serviceExposition.afficherInstFournisseur(affIFRE).getInstanceFournisseur();

		} catch (final TechnicalError e) {
			final TypeErreur faultInfo = e.getFaultInfo();

			if (faultInfo != null) {
				throw new EspoirException(EspoirError.CODE_0140, faultInfo.getValue(), e, LOGGER, Level.ERROR);
			} else {
				throw new EspoirException(EspoirError.CODE_0140, e, LOGGER, Level.ERROR);
			}
		} catch (final WebServiceException pException) {
			throw new EspoirException(EspoirError.CODE_0140, pException.getMessage(), pException, LOGGER, Level.ERROR);
		}
	}

	/**
	 * Contract operations identify the contract by name and major and minor version only. No
	 * instance name is sent.
	 */
	@Override
	public void suspendreCtrFournisseur(final String nomContratFournisseur, final String versionMajeureContratFournisseur,
			final String versionMineureContratFournisseur) {

		try {

			EXPOServicePortType serviceExposition = getEXPOServicePortType();

			SuspendreCtrFournisseurRequestElement suspCFRE = new SuspendreCtrFournisseurRequestElement();

			TYPECtrFournisseur ctrfournisseur = new TYPECtrFournisseur();

			ctrfournisseur.setNomCtrFournisseur(nomContratFournisseur);
			ctrfournisseur.setVersionMajeureCtrFournisseur(versionMajeureContratFournisseur);
			ctrfournisseur.setVersionMineureCtrFournisseur(versionMineureContratFournisseur);

			suspCFRE.setContratFournisseur(ctrfournisseur);

			serviceExposition.suspendreCtrFournisseur(suspCFRE);

		} catch (final TechnicalError e) {
			final TypeErreur faultInfo = e.getFaultInfo();

			if (faultInfo != null) {
				throw new EspoirException(EspoirError.CODE_0140, faultInfo.getValue(), e, LOGGER, Level.ERROR);
			} else {
				throw new EspoirException(EspoirError.CODE_0140, e, LOGGER, Level.ERROR);
			}
		} catch (final WebServiceException pException) {
			throw new EspoirException(EspoirError.CODE_0140, pException.getMessage(), pException, LOGGER, Level.ERROR);
		}
	}

	/**
	 * Mirrors suspendreCtrFournisseur with the restore request and operation. The error handling
	 * is identical.
	 */
	@Override
	public void retablirCtrFournisseur(final String nomContratFournisseur, final String versionMajeureContratFournisseur,
			final String versionMineureContratFournisseur) {

		try {

			EXPOServicePortType serviceExposition = getEXPOServicePortType();

			RetablirCtrFournisseurRequestElement retCFRE = new RetablirCtrFournisseurRequestElement();

			TYPECtrFournisseur ctrfournisseur = new TYPECtrFournisseur();

			ctrfournisseur.setNomCtrFournisseur(nomContratFournisseur);
			ctrfournisseur.setVersionMajeureCtrFournisseur(versionMajeureContratFournisseur);
			ctrfournisseur.setVersionMineureCtrFournisseur(versionMineureContratFournisseur);

			retCFRE.setContratFournisseur(ctrfournisseur);

			serviceExposition.retablirCtrFournisseur(retCFRE);

		} catch (final TechnicalError e) {
			final TypeErreur faultInfo = e.getFaultInfo();

			if (faultInfo != null) {
				throw new EspoirException(EspoirError.CODE_0140, faultInfo.getValue(), e, LOGGER, Level.ERROR);
			} else {
				throw new EspoirException(EspoirError.CODE_0140, e, LOGGER, Level.ERROR);
			}
		} catch (final WebServiceException pException) {
			throw new EspoirException(EspoirError.CODE_0140, pException.getMessage(), pException, LOGGER, Level.ERROR);
		}
	}

	/**
	 * Returns the contract part of the display response, built from the same three fields as the
	 * other contract operations.
	 */
	@Override
	public TYPECtrFournisseurResponse getCtrFournisseur(final String nomContratFournisseur,
			final String versionMajeureContratFournisseur, final String versionMineureContratFournisseur) {

		try {

			EXPOServicePortType serviceExposition = getEXPOServicePortType();

			AfficherCtrFournisseurRequestElement affCFRE = new AfficherCtrFournisseurRequestElement();

			TYPECtrFournisseur ctrfournisseur = new TYPECtrFournisseur();

			ctrfournisseur.setNomCtrFournisseur(nomContratFournisseur);
			ctrfournisseur.setVersionMajeureCtrFournisseur(versionMajeureContratFournisseur);
			ctrfournisseur.setVersionMineureCtrFournisseur(versionMineureContratFournisseur);

			// Here the contract is set through setCtrFournisseur, while the suspend and restore
			// requests use setContratFournisseur. The generated request types do not share one
			// setter name.
			affCFRE.setCtrFournisseur(ctrfournisseur);

			// As in getInstFournisseur, the wrapper is unwrapped and only the contract response
			// goes back to the caller.
			return serviceExposition.afficherCtrFournisseur(affCFRE).getCtrFournisseur();

		} catch (final TechnicalError e) {
			final TypeErreur faultInfo = e.getFaultInfo();

			if (faultInfo != null) {
				throw new EspoirException(EspoirError.CODE_0140, faultInfo.getValue(), e, LOGGER, Level.ERROR);
			} else {
				throw new EspoirException(EspoirError.CODE_0140, e, LOGGER, Level.ERROR);
			}
		} catch (final WebServiceException pException) {
			throw new EspoirException(EspoirError.CODE_0140, pException.getMessage(), pException, LOGGER, Level.ERROR);
		}
	}

}
