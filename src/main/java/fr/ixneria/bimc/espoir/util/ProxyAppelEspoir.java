/*
 * Builds a JAX-WS client port for a generated service class, aims it at a caller-supplied
 * endpoint, and installs a handler chain ordered as optional before-handlers, then an
 * EspoirClientHandler, then optional after-handlers. All of this happens once, in the constructor.
 * The routing and ReplyTo setters do not touch the port: they write into the EspoirContext
 * singleton and return this, so calls can be chained before call() hands back the prepared port.
 */
package fr.ixneria.bimc.espoir.util;

import fr.ixneria.bimc.espoir.context.EspoirContext;
import fr.ixneria.bimc.espoir.exception.EspoirError;
import fr.ixneria.bimc.espoir.exception.EspoirException;
import fr.ixneria.bimc.espoir.handler.client.EspoirClientHandler;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.soap.AddressingFeature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProxyAppelEspoir<S extends Service, I> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ProxyAppelEspoir.class);
    /**
     * Port proxy created once during construction and returned unchanged by every call().
     */
    private transient I webservice;

    /**
     * With no handler arrays, only EspoirClientHandler is added to the chain.
     */
    public ProxyAppelEspoir(Class<S> classService, Class<I> classServicePort, String urlEndpoint) throws InstantiationException, IllegalAccessException, IOException {
        this(classService, classServicePort, urlEndpoint, null);

    }

    /**
     * Each handler class is instantiated by reflection and must have an accessible no-argument
     * constructor; a failure surfaces as InstantiationException or IllegalAccessException.
     */
    public ProxyAppelEspoir(Class<S> classService, Class<I> classServicePort, String urlEndpoint, Class<Handler>[] beforeHandlers, Class<Handler>[] afterHandlers) throws InstantiationException, IllegalAccessException, IOException {
        initProxyAppelEspoir(classService, classServicePort, urlEndpoint, beforeHandlers, afterHandlers);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initProxyAppelEspoir(Class<S> classService, Class<I> classServicePort, String urlEndpoint, Class<Handler>[] beforeHandlers, Class<Handler>[] afterHandlers) throws InstantiationException, IllegalAccessException, IOException {
        // The service class must carry @WebServiceClient, since its namespace, name and WSDL
        // location identify the service. Without it, CODE_0150 is logged and thrown.
        WebServiceClient annotation = classService.getAnnotation(WebServiceClient.class);
        if (annotation == null) {
            throw LoggerUtils.error(new EspoirException(EspoirError.CODE_0150), LOGGER);
        }

        String targetNamespace = annotation.targetNamespace();
        String serviceName = annotation.name();
        String wsdlLocation = annotation.wsdlLocation();
        // WS-Addressing enabled but not required.
        AddressingFeature addressingFeature = new AddressingFeature(true, false);

        // A leading slash makes getResource search from the classpath root instead of this class's
        // package; for example, wsdl/x.wsdl becomes /wsdl/x.wsdl.
        if (wsdlLocation.charAt(0) != '/') {
            StringBuilder wsdlLocationBuilder = new StringBuilder();
            wsdlLocationBuilder.append("/");
            wsdlLocationBuilder.append(wsdlLocation);
            wsdlLocation = wsdlLocationBuilder.toString();
        }
        URL baseUrl = this.getClass().getResource(wsdlLocation);
        QName qname = new QName(targetNamespace, serviceName);
        S service = (S) Service.create(baseUrl, qname);
        webservice = service.getPort(classServicePort, addressingFeature);

        ((BindingProvider) webservice).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, urlEndpoint);

        // Binding.getHandlerChain returns a copy, so additions only take effect through the
        // setHandlerChain call at the end.
        Binding binding = ((BindingProvider) webservice).getBinding();
        // get handler chain
        List<Handler> handlerList = binding.getHandlerChain();

        // add new handler to the existing handler list
        if (beforeHandlers != null)
            for (int i = 0; i < beforeHandlers.length; i++)
                handlerList.add(beforeHandlers[i].newInstance());

        // Sits between the before and after handlers, so its position in the chain follows the
        // order in which the handlers are added.
        handlerList.add(new EspoirClientHandler());

        if (afterHandlers != null)
            for (int i = 0; i < afterHandlers.length; i++)
                handlerList.add(afterHandlers[i].newInstance());

        // assign the new chain
        // Need below code to trigger Handler
        binding.setHandlerChain(handlerList);
    }

    /**
     * Adds only after-handlers, which run after EspoirClientHandler.
     */
    public ProxyAppelEspoir(Class<S> classService, Class<I> classServicePort, String urlEndpoint, Class<Handler>[] afterHandlers) throws InstantiationException, IllegalAccessException, IOException {
        initProxyAppelEspoir(classService, classServicePort, urlEndpoint, null, afterHandlers);
    }

    /**
     * <p>Ajout d'un critère au contexte de routage avec une clé et une
     * valeur vide (""). Ce critère sera considéré comme critère appelant sans
     * conditionnalité.</p>
     *
     * @param pKey
     * @return builder
     */
    public ProxyAppelEspoir<S, I> addCritereRoutage(String pKey) {
        // The criterion goes into the shared EspoirContext instance, not this proxy, so it is
        // visible to any other code using that instance.
        EspoirContext.getInstance().addCritereRoutage(pKey);
        return this;
    }

    /**
     * Ajout d'un critère au contexte de routage avec une clé et une valeur.
     *
     *
     * @param pKey
     * @param pValue
     * @return builder
     */
    public ProxyAppelEspoir<S, I> addCritereRoutage(String pKey, String pValue) {
        EspoirContext.getInstance().addCritereRoutage(pKey, pValue);
        return this;
    }

    /**
     * Generer un contexte de routage.
     *
     * @param pContexteRoutage
     * @return builder
     */
    public ProxyAppelEspoir<S, I> setContexteRoutage(Map<String, String> pContexteRoutage) {
        // Delegates to EspoirContext; this proxy keeps no copy of the map.
        EspoirContext.getInstance().setContexteRoutage(pContexteRoutage);
        return this;
    }

    /**
     * Positionne l'adresse WS-Addressing ReplyTo.
     *
     * @param pWsaReplyTo
     * @return builder
     */
    public ProxyAppelEspoir<S, I> setWsaReplyTo(String pWsaReplyTo){
    	EspoirContext.getInstance().setWsaReplyTo(pWsaReplyTo);
    	return this;
    }

    /**
     * generer le stub
     * @return le stub
     */
    public I call() {
        // Returns the same port on every invocation; routing data travels through EspoirContext,
        // not through this object.
        return webservice;
    }
}
