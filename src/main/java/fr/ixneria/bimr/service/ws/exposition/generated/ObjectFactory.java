/*
 * Serves as the JAXB registry for this package. It gives JAXB a way to create every bound class
 * empty, and declares the root elements that have no class of their own. Four response elements
 * all carry TYPEVide and differ only by name, so they cannot be told apart by class. Each is
 * therefore built through a factory method that wraps the value in a JAXBElement with its QName.
 * The Erreur element, in its own namespace, wraps TypeErreur the same way. The QName constants are
 * shared between the declarations and the wrappers.
 */
package fr.ixneria.bimr.service.ws.exposition.generated;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	/**
	 * Each constant must match the namespace and name in its XmlElementDecl, or a wrapped value
	 * would marshal under a different element than the one declared.
	 */
	private final static QName _SuspendreCtrFournisseurResponseElement_QNAME = new QName(
			"urn:siram:espoir:exposition",
			"SuspendreCtrFournisseurResponseElement");
	private final static QName _RetablirCtrFournisseurResponseElement_QNAME = new QName(
			"urn:siram:espoir:exposition",
			"RetablirCtrFournisseurResponseElement");
	/**
	 * Erreur uses a shorter namespace than the service elements, so it lives outside the operation
	 * namespace.
	 */
	private final static QName _Erreur_QNAME = new QName("urn:siram", "Erreur");
	private final static QName _SuspendreInstFournisseurResponseElement_QNAME = new QName(
			"urn:siram:espoir:exposition",
			"SuspendreInstFournisseurResponseElement");
	private final static QName _RetablirInstFournisseurResponseElement_QNAME = new QName(
			"urn:siram:espoir:exposition",
			"RetablirInstFournisseurResponseElement");

	/**
	 * Kept public and without arguments so JAXB can instantiate the registry by reflection.
	 */
	public ObjectFactory() {
	}

	/**
	 * Each create method returns a new instance with all fields null, and never reuses one. The
	 * caller fills it through setters before marshalling.
	 */
	public RetablirCtrFournisseurRequestElement createRetablirCtrFournisseurRequestElement() {
		return new RetablirCtrFournisseurRequestElement();
	}

	public TYPECtrFournisseur createTYPECtrFournisseur() {
		return new TYPECtrFournisseur();
	}

	public AfficherCtrFournisseurResponseElement createAfficherCtrFournisseurResponseElement() {
		return new AfficherCtrFournisseurResponseElement();
	}

	public TYPECtrFournisseurResponse createTYPECtrFournisseurResponse() {
		return new TYPECtrFournisseurResponse();
	}

	/**
	 * TYPEVide is the payload of every suspend and restore reply. One new instance per reply is
	 * enough, since it holds no field seen here.
	 */
	public TYPEVide createTYPEVide() {
		return new TYPEVide();
	}

	public RetablirInstFournisseurRequestElement createRetablirInstFournisseurRequestElement() {
		return new RetablirInstFournisseurRequestElement();
	}

	public TYPEInstFournisseur createTYPEInstFournisseur() {
		return new TYPEInstFournisseur();
	}

	public AfficherCtrFournisseurRequestElement createAfficherCtrFournisseurRequestElement() {
		return new AfficherCtrFournisseurRequestElement();
	}

	public SuspendreInstFournisseurRequestElement createSuspendreInstFournisseurRequestElement() {
		return new SuspendreInstFournisseurRequestElement();
	}

	public AfficherInstFournisseurResponseElement createAfficherInstFournisseurResponseElement() {
		return new AfficherInstFournisseurResponseElement();
	}

	public TYPEInstFournisseurResponse createTYPEInstFournisseurResponse() {
		return new TYPEInstFournisseurResponse();
	}

	public SuspendreCtrFournisseurRequestElement createSuspendreCtrFournisseurRequestElement() {
		return new SuspendreCtrFournisseurRequestElement();
	}

	public AfficherInstFournisseurRequestElement createAfficherInstFournisseurRequestElement() {
		return new AfficherInstFournisseurRequestElement();
	}

	public TypeErreur createTypeErreur() {
		return new TypeErreur();
	}

	/**
	 * The null scope marks the element as global rather than local to another type. For example, a
	 * suspend-contract reply is built as
	 * createSuspendreCtrFournisseurResponseElement(createTYPEVide()), which yields a JAXBElement
	 * named SuspendreCtrFournisseurResponseElement holding that TYPEVide.
	 */
	@XmlElementDecl(namespace = "urn:siram:espoir:exposition", name = "SuspendreCtrFournisseurResponseElement")
	public JAXBElement<TYPEVide> createSuspendreCtrFournisseurResponseElement(
			TYPEVide value) {
		return new JAXBElement<TYPEVide>(
				_SuspendreCtrFournisseurResponseElement_QNAME, TYPEVide.class,
				null, value);
	}

	@XmlElementDecl(namespace = "urn:siram:espoir:exposition", name = "RetablirCtrFournisseurResponseElement")
	public JAXBElement<TYPEVide> createRetablirCtrFournisseurResponseElement(
			TYPEVide value) {
		return new JAXBElement<TYPEVide>(
				_RetablirCtrFournisseurResponseElement_QNAME, TYPEVide.class,
				null, value);
	}

	/**
	 * Wraps a TypeErreur so it marshals under the Erreur element in its own namespace.
	 */
	@XmlElementDecl(namespace = "urn:siram", name = "Erreur")
	public JAXBElement<TypeErreur> createErreur(TypeErreur value) {
		return new JAXBElement<TypeErreur>(_Erreur_QNAME, TypeErreur.class,
				null, value);
	}

	/**
	 * Same pattern as the contract replies. The instance replies differ only in the QName they
	 * use, since the payload type is again TYPEVide.
	 */
	@XmlElementDecl(namespace = "urn:siram:espoir:exposition", name = "SuspendreInstFournisseurResponseElement")
	public JAXBElement<TYPEVide> createSuspendreInstFournisseurResponseElement(
			TYPEVide value) {
		return new JAXBElement<TYPEVide>(
				_SuspendreInstFournisseurResponseElement_QNAME,
				TYPEVide.class, null, value);
	}

	/**
	 * The last of the four TYPEVide wrappers. Passing the wrong factory method would silently
	 * produce the wrong element name.
	 */
	@XmlElementDecl(namespace = "urn:siram:espoir:exposition", name = "RetablirInstFournisseurResponseElement")
	public JAXBElement<TYPEVide> createRetablirInstFournisseurResponseElement(
			TYPEVide value) {
		return new JAXBElement<TYPEVide>(
				_RetablirInstFournisseurResponseElement_QNAME,
				TYPEVide.class, null, value);
	}

}
