/*
 * Defines the SOAP contract of the exposure service as six operations in three pairs: suspend,
 * restore and display, applied to a supplier instance and to a supplier contract. Suspend and
 * restore send a request element and get back an empty TYPEVide. Display returns a dedicated
 * response element. Every operation declares TechnicalError as its fault. Callers obtain an
 * implementation as a proxy from EXPOV1.getEXPOService, and the handler chain file named here is
 * applied to calls through this interface.
 */
package fr.ixneria.bimr.service.ws.exposition.generated;

import javax.jws.HandlerChain;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://www.ixneria.fr/espoir/webservice/Exposition/v1", name = "EXPOServicePortType")
@HandlerChain(file = "EXPOServicePortType_handler.xml")
@XmlSeeAlso({ ObjectFactory.class })
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface EXPOServicePortType {

	// The action value is sent as the SOAP action of the call. The request and response elements
	// sit in a namespace that differs from the service's target namespace.
	@WebMethod(action = "urn:Exposition:1:suspendreInstFournisseur")
	@WebResult(name = "SuspendreInstFournisseurResponseElement", targetNamespace = "urn:siram:espoir:exposition", partName = "suspendreInstFournisseurResponsePart")
	public TYPEVide suspendreInstFournisseur(
			@WebParam(name = "SuspendreInstFournisseurRequestElement", targetNamespace = "urn:siram:espoir:exposition", partName = "suspendreInstFournisseurRequestPart") SuspendreInstFournisseurRequestElement parameters)
			throws TechnicalError;

	@WebMethod(action = "urn:Exposition:1:retablirInstFournisseur")
	@WebResult(name = "RetablirInstFournisseurResponseElement", targetNamespace = "urn:siram:espoir:exposition", partName = "retablirInstFournisseurResponsePart")
	public TYPEVide retablirInstFournisseur(
			@WebParam(name = "RetablirInstFournisseurRequestElement", targetNamespace = "urn:siram:espoir:exposition", partName = "retablirInstFournisseurRequestPart") RetablirInstFournisseurRequestElement parameters)
			throws TechnicalError;

	// Unlike suspend and restore, display returns a populated response element whose content is
	// supplied by the other side of the call.
	@WebMethod(action = "urn:Exposition:1:afficherInstFournisseur")
	@WebResult(name = "AfficherInstFournisseurResponseElement", targetNamespace = "urn:siram:espoir:exposition", partName = "afficherInstFournisseurResponsePart")
	public AfficherInstFournisseurResponseElement afficherInstFournisseur(
			@WebParam(name = "AfficherInstFournisseurRequestElement", targetNamespace = "urn:siram:espoir:exposition", partName = "afficherInstFournisseurRequestPart") AfficherInstFournisseurRequestElement parameters)
			throws TechnicalError;

	// Contract operations take TYPECtrFournisseur inside an element named ContratFournisseur, so
	// contracts are identified by name plus major and minor version.
	@WebMethod(action = "urn:Exposition:1:suspendreCtrFournisseur")
	@WebResult(name = "SuspendreCtrFournisseurResponseElement", targetNamespace = "urn:siram:espoir:exposition", partName = "suspendreCtrFournisseurResponsePart")
	public TYPEVide suspendreCtrFournisseur(
			@WebParam(name = "SuspendreCtrFournisseurRequestElement", targetNamespace = "urn:siram:espoir:exposition", partName = "suspendreCtrFournisseurRequestPart") SuspendreCtrFournisseurRequestElement parameters)
			throws TechnicalError;

	@WebMethod(action = "urn:Exposition:1:retablirCtrFournisseur")
	@WebResult(name = "RetablirCtrFournisseurResponseElement", targetNamespace = "urn:siram:espoir:exposition", partName = "retablirCtrFournisseurResponsePart")
	public TYPEVide retablirCtrFournisseur(
			@WebParam(name = "RetablirCtrFournisseurRequestElement", targetNamespace = "urn:siram:espoir:exposition", partName = "retablirCtrFournisseurRequestPart") RetablirCtrFournisseurRequestElement parameters)
			throws TechnicalError;

	// The request wraps the contract under CtrFournisseur, and the reply wraps
	// TYPECtrFournisseurResponse under the same name.
	@WebMethod(action = "urn:Exposition:1:afficherCtrFournisseur")
	@WebResult(name = "AfficherCtrFournisseurResponseElement", targetNamespace = "urn:siram:espoir:exposition", partName = "afficherCtrFournisseurResponsePart")
	public AfficherCtrFournisseurResponseElement afficherCtrFournisseur(
			@WebParam(name = "AfficherCtrFournisseurRequestElement", targetNamespace = "urn:siram:espoir:exposition", partName = "afficherCtrFournisseurRequestPart") AfficherCtrFournisseurRequestElement parameters)
			throws TechnicalError;

}
