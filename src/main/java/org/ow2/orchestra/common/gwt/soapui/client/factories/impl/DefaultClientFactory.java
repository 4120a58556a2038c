/*
 * Builds the client once: a single SimpleEventBus, the WSDL-explorer and request/response
 * factories that both receive that bus, and the SoapUIWidget assembled from the explorer and the
 * panel those factories hand out. Because both factories share the bus, an event fired on one
 * side, such as an operation being opened, reaches handlers on the other. Field initializers run
 * top to bottom, so eventBus must stay declared first and soapUiWidget last, after the two
 * factories it reads from.
 */
package org.ow2.orchestra.common.gwt.soapui.client.factories.impl;

import com.google.gwt.event.shared.EventBus;
import com.google.gwt.event.shared.SimpleEventBus;

import org.ow2.orchestra.common.gwt.soapui.client.factories.ClientFactory;
import org.ow2.orchestra.common.gwt.soapui.client.factories.ws.interactions.RequestResponseClientFactory;
import org.ow2.orchestra.common.gwt.soapui.client.factories.ws.interactions.impl.DefaultRequestResponseClientFactory;
import org.ow2.orchestra.common.gwt.soapui.client.factories.wsdl.explorer.WsdlExplorerClientFactory;
import org.ow2.orchestra.common.gwt.soapui.client.factories.wsdl.explorer.impl.DefaultWsdlExplorerClientFactory;
import org.ow2.orchestra.common.gwt.soapui.client.ui.SoapUIWidget;

/**
 * Default implementation of ClientFactory: both parts share one event bus.
 */
public class DefaultClientFactory implements ClientFactory {
    private EventBus eventBus = new SimpleEventBus();

    private WsdlExplorerClientFactory wsdlExplorerClientFactory = new DefaultWsdlExplorerClientFactory(eventBus);

    private RequestResponseClientFactory requestResponseClientFactory = new DefaultRequestResponseClientFactory(eventBus);

    private SoapUIWidget soapUiWidget = new SoapUIWidget(wsdlExplorerClientFactory.getWsdlExplorer(),
            requestResponseClientFactory.getRequestResponsePanel());

    public EventBus getEventBus() {
        return eventBus;
    }

    public SoapUIWidget getSoapUiWidget() {
        return soapUiWidget;
    }

    public WsdlExplorerClientFactory getWsdlExplorerClientFactory() {
        return wsdlExplorerClientFactory;
    }

    public RequestResponseClientFactory getRequestResponseClientFactory() {
        return requestResponseClientFactory;
    }
}
