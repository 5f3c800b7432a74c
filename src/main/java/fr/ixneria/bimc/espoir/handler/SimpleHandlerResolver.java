package fr.ixneria.bimc.espoir.handler;

import java.util.List;

import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.HandlerResolver;
import javax.xml.ws.handler.PortInfo;

/**
 * Architecture du handler.
 */
public class SimpleHandlerResolver implements HandlerResolver {
    /**
     * Liste des handlers.
     */
    private List<Handler> handlerList;

    /**
     * @param pPortInfo
     *            .
     * @return la liste des handlers.
     * {@inheritDoc}
     * @see javax.xml.ws.handler.HandlerResolver#getHandlerChain(javax.xml.ws.handler.PortInfo)
     */
    @SuppressWarnings("rawtypes")
    @Override
    public List<Handler> getHandlerChain(final PortInfo pPortInfo) {
        // The same list is returned for every port, whatever pPortInfo is. It stays null until
        // setHandlerList is called.
        return handlerList;
    }

    /**
     * Getter de handlerList.
     * 
     * @return La liste des handlers.
     */
    public List<Handler> getHandlerList() {
        return handlerList;
    }

    /**
     * Setter de handlerList.
     * 
     * @param pHandlerList
     *            La liste des handlers.
     */
    public void setHandlerList(final List<Handler> pHandlerList) {
        // The list is kept by reference, so later changes made through the caller's list show up
        // in the chain returned.
        handlerList = pHandlerList;
    }

}
