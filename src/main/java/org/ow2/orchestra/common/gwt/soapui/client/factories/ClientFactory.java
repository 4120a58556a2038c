/*
 * Supplies the shared event bus, the top-level SoapUI widget and the factories for the WSDL
 * explorer and the request/response parts. GwtSoapUI obtains an implementation through GWT.create
 * and adds getSoapUiWidget to the root layout panel.
 */
package org.ow2.orchestra.common.gwt.soapui.client.factories;

import com.google.gwt.event.shared.EventBus;

import org.ow2.orchestra.common.gwt.soapui.client.factories.ws.interactions.RequestResponseClientFactory;
import org.ow2.orchestra.common.gwt.soapui.client.factories.wsdl.explorer.WsdlExplorerClientFactory;
import org.ow2.orchestra.common.gwt.soapui.client.ui.SoapUIWidget;

/**
 * Interface for SoapUI client factory
 * 
 */
public interface ClientFactory {
    public EventBus getEventBus();

    public SoapUIWidget getSoapUiWidget();

    public WsdlExplorerClientFactory getWsdlExplorerClientFactory();

    public RequestResponseClientFactory getRequestResponseClientFactory();
}
