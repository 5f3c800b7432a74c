/*
 * Checks that a Service given a SimpleHandlerResolver puts the resolver's handler list on the
 * binding of each port it creates, built from the Exposition WSDL on the class path.
 */
package fr.ixneria.bimc.espoir.handler;

import static org.junit.Assert.assertEquals;

import fr.ixneria.bimc.espoir.handler.client.EspoirClientHandler;
import fr.ixneria.bimr.service.ws.exposition.generated.EXPOServicePortType;

import java.util.Collections;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;
import javax.xml.ws.handler.Handler;

import org.junit.Test;

public class SimpleHandlerResolverTest {

	@Test
	@SuppressWarnings("rawtypes")
	public void everyPortGetsTheHandlerList() {
		Service service = Service.create(getClass().getResource("/META-INF/wsdls/ESPOIR_Exposition_v1.0.wsdl"),
				new QName("http://www.ixneria.fr/espoir/webservice/Exposition/v1", "EXPO-v1"));
		List<Handler> handlers = Collections.<Handler>singletonList(new EspoirClientHandler());
		SimpleHandlerResolver resolver = new SimpleHandlerResolver();
		resolver.setHandlerList(handlers);
		service.setHandlerResolver(resolver);

		// Two ports from the same Service: the list must be applied on every getPort, not only the
		// first.
		for (int i = 0; i < 2; i++) {
			EXPOServicePortType port = service.getPort(EXPOServicePortType.class);
			// List equality compares element by element, so the same EspoirClientHandler instance
			// is expected on each port.
			assertEquals(handlers, ((BindingProvider) port).getBinding().getHandlerChain());
		}
	}
}
