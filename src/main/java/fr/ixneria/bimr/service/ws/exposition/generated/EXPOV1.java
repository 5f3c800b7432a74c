/*
 * Client-side entry point to the exposure service. A static block resolves the packaged WSDL
 * location once, when the class loads. The no-argument constructor binds to that location and to
 * the fixed service name. The getter methods then build proxies implementing EXPOServicePortType.
 * Passing an explicit URL and QName avoids depending on the resolved location.
 */
package fr.ixneria.bimr.service.ws.exposition.generated;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.jws.HandlerChain;
import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "EXPO-v1", 
                  wsdlLocation = "META-INF/wsdls/ESPOIR_Exposition_v1.0.wsdl",
                  targetNamespace = "http://www.ixneria.fr/espoir/webservice/Exposition/v1") 
@HandlerChain(file="EXPOV1_handler.xml")
public class EXPOV1 extends Service {

    private final static URL EXPOV1_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(EXPOV1.class.getName());

    static {
        URL url = null;
        try {
            // Resolves the relative WSDL path against the URL of this class's own package
            // directory. Where that cannot form a valid URL, two warnings are logged and url keeps
            // its null value.
            url = new URL(EXPOV1.class.getResource("."), "META-INF/wsdls/ESPOIR_Exposition_v1.0.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'META-INF/wsdls/ESPOIR_Exposition_v1.0.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // Assigned outside the try block so that the final field is set exactly once, whether
        // construction succeeded or failed.
        EXPOV1_WSDL_LOCATION = url;
    }

    public EXPOV1(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public EXPOV1() {
        // Uses the location found by the static block, which may be null.
        super(EXPOV1_WSDL_LOCATION, new QName("http://www.ixneria.fr/espoir/webservice/Exposition/v1", "EXPO-v1"));
    }
    

    @WebEndpoint(name = "EXPOService")
    public EXPOServicePortType getEXPOService() {
        // Asks the JAX-WS runtime for a proxy bound to the EXPOService port. Each call builds a
        // new QName.
        return super.getPort(new QName("http://www.ixneria.fr/espoir/webservice/Exposition/v1", "EXPOService"), EXPOServicePortType.class);
    }

    @WebEndpoint(name = "EXPOService")
    public EXPOServicePortType getEXPOService(WebServiceFeature... features) {
        // Same port as above, with the given WebServiceFeature settings applied to the proxy.
        return super.getPort(new QName("http://www.ixneria.fr/espoir/webservice/Exposition/v1", "EXPOService"), EXPOServicePortType.class, features);
    }

}
