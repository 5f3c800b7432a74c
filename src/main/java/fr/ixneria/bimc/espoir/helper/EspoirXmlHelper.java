package fr.ixneria.bimc.espoir.helper;

import fr.ixneria.bimc.common.business.api.bo.InstFournisseurBO;
import fr.ixneria.bimc.configuration.EspoirRuntimeConfiguration;
import fr.ixneria.bimc.configuration.TechnicalProperties;
import fr.ixneria.bimc.espoir.configuration.EspoirConfiguration;
import fr.ixneria.bimc.espoir.context.EspoirContext;
import fr.ixneria.bimc.espoir.exception.EspoirError;
import fr.ixneria.bimc.espoir.exception.EspoirException;
import fr.ixneria.bimc.espoir.helper.jaxb.ContexteCTXBAMESPOIR;
import fr.ixneria.bimc.espoir.helper.jaxb.InfosRoutage;
import fr.ixneria.bimc.espoir.helper.jaxb.NatureContext;
import fr.ixneria.bimc.espoir.helper.jaxb.RequeteBAMCTXROUTAGE;
import fr.ixneria.bimc.espoir.helper.jaxb.RoutageContext;
import fr.ixneria.bimc.espoir.helper.jaxb.UserContext;
import fr.ixneria.bimc.espoir.routage.CritereUnitaire;
import fr.ixneria.bimc.espoir.util.Utils;

import java.io.IOException;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPHeaderElement;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Classe helper contenant les méthodes appelées par les intercepteurs qui écoutent les messages entrants et sortants est d'autres classes travaillant sur le XML.
 */
public final class EspoirXmlHelper {

    /** TechnicalProperties. */
    private static TechnicalProperties technicalProperties;

    /**
     * L'objet <code>Logger</code>, set before INSTANCE so that initialisation errors are logged.
     **/
    private static final Logger LOGGER = Logger.getLogger(EspoirXmlHelper.class);
    /** INSTANCE du Singleton. */
    private static final EspoirXmlHelper INSTANCE = new EspoirXmlHelper();

    /** CONTEXT JAXB. */
    private transient JAXBContext jaxbContext;

    /**
     * Constructeur.
     **/
    private EspoirXmlHelper() {
        // The singleton is built when the class is initialised, so a JAXB or configuration failure
        // here makes the class unusable from then on.
        initialiser();
    }

    /**
     * Renvoit l'INSTANCE (singleton) de la classe.
     *
     * @return l'INSTANCE
     */
    public static EspoirXmlHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Initialise le contexte JAXB.
     */
    private void initialiser() {
        // The JAXB context covers the types marshalled or unmarshalled by this helper; a new
        // header type must be reachable from this list or marshalling it fails.
        try {
            // construction contexte JAXB
            setJaxbContext(JAXBContext.newInstance(RoutageContext.class, NatureContext.class,
                    InstFournisseurBO.class, RequeteBAMCTXROUTAGE.class, ContexteCTXBAMESPOIR.class, InfosRoutage.class, UserContext.class));
            // Initialisation des critères techniques.
            initTechnicalCriteria();
        } catch (JAXBException e) {
            throw new EspoirException(EspoirError.CODE_0080, e, LOGGER, Level.ERROR);
        }

    }

    /**
     * Initialise les critères techniques.
     */
    private void initTechnicalCriteria() {

        try {
            // With no file configured, routing properties come from EspoirRuntimeConfiguration;
            // otherwise the class named by routage.properties.impl is loaded by reflection,
            // defaulting to PropertiesConfiguration.
            String nomFichierConf = EspoirConfiguration.getInstance().getProperty(EspoirConfiguration.PROP_ROUTAGE_PROPERTIES);

            if (StringUtils.isEmpty(nomFichierConf)) {
                technicalProperties = new EspoirRuntimeConfiguration();
            } else {
                String implementation = EspoirConfiguration.getInstance().getProperty(EspoirConfiguration.PROP_ROUTAGE_PROPERTIES_IMPL);

                if (StringUtils.isEmpty(implementation)) {
                    implementation = "fr.ixneria.bimc.configuration.PropertiesConfiguration";
                }

                // The class needs an accessible no-argument constructor and must implement
                // TechnicalProperties; a wrong type raises a ClassCastException, which is not
                // caught here.
                technicalProperties = (TechnicalProperties) Class.forName(implementation).newInstance();
            }

            // Chargement
            technicalProperties.load(nomFichierConf);
        } catch (IOException e) {
            // Every load and reflection failure maps to the same error code.
            throw new EspoirException(EspoirError.CODE_0140, e, LOGGER, Level.ERROR);
        } catch (InstantiationException e) {
            throw new EspoirException(EspoirError.CODE_0140, e, LOGGER, Level.ERROR);
        } catch (IllegalAccessException e) {
            throw new EspoirException(EspoirError.CODE_0140, e, LOGGER, Level.ERROR);
        } catch (ClassNotFoundException e) {
            throw new EspoirException(EspoirError.CODE_0140, e, LOGGER, Level.ERROR);
        }

    }

    /**
     * Extraction de la premiere occurence d'un header donné.
     *
     * @param pSoapHeader le SOAPHeader
     * @param pQName      le QName
     * @return la valeur de la première occurence
     */
    public String extractFirstHeader(SOAPHeader pSoapHeader, QName pQName) {
        String result;
        // Namespace-aware lookup over all descendants in document order: an element with the same
        // local name in another namespace does not match.
        NodeList nodeList = pSoapHeader.getElementsByTagNameNS(pQName.getNamespaceURI(), pQName.getLocalPart());
        if ((nodeList != null) && (nodeList.getLength() > 0)) {
            result = nodeList.item(0).getTextContent();
        } else {
            // An absent header yields "" rather than null, so callers can split the result
            // directly.
            result = "";
        }
        return result;
    }

    /**
     * Extraction de la premiere occurence d'un enfant du header donné.
     *
     * @param pSoapHeader le SOAPHeader
     * @param pHeaderName le nom du header
     * @return la valeur de la première occurence
     */
    public String extractChildFromHeader(SOAPHeader pSoapHeader, String pHeaderName) {
        String result;
        // Matches the tag name as written, prefix included, without regard to namespace.
        NodeList nodeList = pSoapHeader.getElementsByTagName(pHeaderName);
        if ((nodeList != null) && (nodeList.getLength() > 0)) {
            // Reads the text of the first child element, whitespace text nodes skipped: for ReplyTo,
            // the Address text is returned.
            Node child = nodeList.item(0).getFirstChild();
            while ((child != null) && (child.getNodeType() != Node.ELEMENT_NODE)) {
                child = child.getNextSibling();
            }
            if (child != null) {
                result = child.getTextContent();
            } else {
                result = "";
            }
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Ajout du header de direction.
     *
     * @param pSoapHeader   le SOAPHeader
     * @param pValue        la valeur de la direction
     * @param pQNameDirName le QName
     */
    public void addHeader(SOAPHeader pSoapHeader, String pValue, QName pQNameDirName) {
        // Values rejected by Utils.isNotEmpty add nothing, so no empty header element is written.
        if (Utils.isNotEmpty(pValue)) {
            try {
                pSoapHeader.addChildElement(pQNameDirName).addTextNode(pValue);
            } catch (SOAPException ex) {
                throw new EspoirException(EspoirError.CODE_0040, ex, LOGGER, Level.ERROR);
            }
        }
    }

    /**
     * Ajout du header imbriqué en un niveau de direction.
     *
     * @param pSoapHeader   le SOAPHeader
     * @param pValue        la valeur de la direction
     * @param pQNameDirName le QName
     * @param pQNameRoutage la valeur du QName
     */
    public void addHeaderDouble(SOAPHeader pSoapHeader, String pValue, QName pQNameDirName, QName pQNameRoutage) {
        if (Utils.isNotEmpty(pValue)) {
            try {
                // Writes the value nested one level, as pQNameDirName containing pQNameRoutage
                // containing the text.
                pSoapHeader.addChildElement(pQNameDirName).addChildElement(pQNameRoutage).addTextNode(pValue);
            } catch (SOAPException ex) {
                throw new EspoirException(EspoirError.CODE_0040, ex, LOGGER, Level.ERROR);
            }
        }
    }

    /**
     * Ajoute le ReferenceParameters (attributs).
     *
     * @param pCtxRoutage   le contexte de routage
     * @param pNatureContext la nature contexte
     * @param pSoapHeader   le SOAPHeader
     */
    public void addReferenceParameters(RoutageContext pCtxRoutage, NatureContext pNatureContext, SOAPHeader pSoapHeader) {
        try {
            // ajout du EndPointReference
            SOAPElement endpointReference = pSoapHeader.addChildElement(HeaderConstants.WSA_QNAME_ENDPOINTREFERENCE);

            // ajout de l'address
            endpointReference.addChildElement(HeaderConstants.WSA_QNAME_ADDRESS);

            // ajout du ReferenceParameters
            SOAPElement referenceParameters = endpointReference
                    .addChildElement(HeaderConstants.WSA_QNAME_REFERENCEPARAMETERS);

            // construction contexte JAXB
            Marshaller marshaller = jaxbContext.createMarshaller();

            // ajout de la nature context
            marshaller.marshal(pNatureContext, referenceParameters);

            // Technical criteria are appended before the emptiness test, so configured criteria
            // alone are enough to emit the routing context.
            if (pCtxRoutage != null) {
                // charge les criteres techniques
                loadTechnicalCriteria(pCtxRoutage);

                // ajout du contexte routage si existe uniquement
                if (!pCtxRoutage.getCritereUnitaireList().isEmpty()
                        || (pCtxRoutage.getRequeteBAM() != null && pCtxRoutage.getRequeteBAM().exist())
                        || pCtxRoutage.getLocalisationContext() != null) {
                    LOGGER.info("ajout contexte routage");
                    marshaller.marshal(pCtxRoutage, referenceParameters);
                }
            }

        } catch (SOAPException ex) {
            throw new EspoirException(EspoirError.CODE_0050, ex, LOGGER, Level.ERROR);
        } catch (JAXBException ex) {
            throw new EspoirException(EspoirError.CODE_0050, ex, LOGGER, Level.ERROR);
        }
    }

    /**
     * Charge dans le contexte de routage les informations techniques disponibles.
     * Basées sur le nom du service, version et methode appellée
     *
     * @param pCtxRoutage le contexte de routage
     */
    private void loadTechnicalCriteria(RoutageContext pCtxRoutage) {
        // parcourir le dispatch sur le nom de service / version / methode.
        String wsaAction = EspoirContext.getInstance().getEspoirHeader().getWsaAction();

        // découpage de l'action
        String[] split = wsaAction.split(":");

        // vérifier qu'on a la bonne longueur.
        if (split.length == 4) {
            // Only an action of exactly four ':'-separated parts is used; "x:svc:v1:op" gives
            // service "svc" and version "v1".
            String service = split[1];
            String version = split[2];

            // Pattern de la propriété
            final Pattern pattern = Pattern.compile("routage\\.(([^\\.]+)|" + service + "\\.([^\\.]+)|" + service + "\\." + version + "\\.([^\\.]+))");

            // Keys take one of three forms: routage.NAME, routage.SERVICE.NAME or
            // routage.SERVICE.VERSION.NAME; with service "svc" and version "v1",
            // routage.svc.v1.timeout gives criterion "timeout".
            for (String key : technicalProperties.keySet()) {
                // éviter les clés techniques routage.properties & routage.properties.impl
                if (!EspoirConfiguration.PROP_ROUTAGE_PROPERTIES.equals(key) && !EspoirConfiguration.PROP_ROUTAGE_PROPERTIES_IMPL.equals(key)) {
                    final Matcher matcher = pattern.matcher(key);
                    // si la propriété correspond au pattern
                    if (matcher.matches()) {
                        // Exactly one of groups 2 to 4 is set on a match, tried from the most
                        // general form to the most specific.
                        String technicalCriteriaName = matcher.group(2);

                        if (technicalCriteriaName == null) {
                            technicalCriteriaName = matcher.group(3);
                        }
                        if (technicalCriteriaName == null) {
                            technicalCriteriaName = matcher.group(4);
                        }
                        // Every matching key adds a criterion, so a name defined at several levels
                        // yields several entries, and each call appends again to the list it is
                        // given.
                        pCtxRoutage.getCritereUnitaireList().add(initCritereUnitaire(technicalCriteriaName, technicalProperties.getProperty(key)));
                    }
                }
            }
        }

    }

    /**
     * Initialiser un critere unitaire.
     *
     * @param pCritereName  nom du critere
     * @param pCritereValue valeur du critere
     * @return critareUnitaire
     */
    private CritereUnitaire initCritereUnitaire(String pCritereName, String pCritereValue) {

        return new CritereUnitaire(pCritereName, pCritereValue);

    }

    /**
     * Ajoute les infos de routage.
     *
     * @param pInfoRoutage les infos de routage
     * @param pSoapHeader  le SOAPHeader
     */
    public void addInfosRoutage(InfosRoutage pInfoRoutage, SOAPHeader pSoapHeader) {
        try {
            // construction contexte JAXB
            Marshaller marshaller = jaxbContext.createMarshaller();
            // ajout uniquement si un rattachement est présent dans la sous-structure contexteBAM
            if (pInfoRoutage.getContexteBAM() != null && pInfoRoutage.getContexteBAM().getRattachement() != null){
                // pInfoRoutage must not be null; it is written straight into the header only when
                // contexteBAM has a rattachement.
                marshaller.marshal(pInfoRoutage, pSoapHeader);
            }

        } catch (JAXBException ex) {
            throw new EspoirException(EspoirError.CODE_0050, ex, LOGGER, Level.ERROR);
        }
    }

    /**
     * Ajoute le userContext.
     *
     * @param pUserContext le user context.
     * @param pSoapHeader  le SOAPHeader.
     */
    public void addUserContext(UserContext pUserContext, SOAPHeader pSoapHeader) {
        try {
            // construction contexte JAXB
            Marshaller marshaller = jaxbContext.createMarshaller();

            if (pUserContext != null) {
                // ajout uniquement si le user context est renseigné.
                marshaller.marshal(pUserContext, pSoapHeader);
            }
        } catch (JAXBException ex) {
            throw new EspoirException(EspoirError.CODE_0050, ex, LOGGER, Level.ERROR);
        }
    }

    /**
     * Getter de la propriété jaxbContext.
     *
     * @return la propriété jaxbContext
     */

    public JAXBContext getJaxbContext() {
        return jaxbContext;
    }

    /**
     * Setter de la propriété jaxbContext.
     *
     * @param pJaxbContext la nouvelle valeur de la propriété jaxbContext
     */

    public void setJaxbContext(JAXBContext pJaxbContext) {
        this.jaxbContext = pJaxbContext;
    }

    /**
     * @param pSoapHeader Header SOAP
     * @return InfoRoutage les inforamtions de routage extraites du header
     */
    public InfosRoutage extractInfosRoutage(SOAPHeader pSoapHeader) {
        try {
            // Only direct header children are examined, compared by full QName.
            Iterator<SOAPHeaderElement> iterator = pSoapHeader.examineAllHeaderElements();

            while (iterator.hasNext()) {
                SOAPHeaderElement headerElement = iterator.next();

                if (HeaderConstants.QNAME_INFO_ROUTAGE.equals(headerElement.getElementQName())) {
                    Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
                    // The first matching header is returned and any later ones are ignored; null
                    // is returned when none is found.
                    return (InfosRoutage) unmarshaller.unmarshal(headerElement);
                }
            }
            return null;
        } catch (JAXBException ex) {
            throw new EspoirException(EspoirError.CODE_0050, ex, LOGGER, Level.ERROR);
        }
    }
}
