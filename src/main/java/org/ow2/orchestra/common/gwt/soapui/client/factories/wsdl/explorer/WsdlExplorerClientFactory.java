package org.ow2.orchestra.common.gwt.soapui.client.factories.wsdl.explorer;

import com.google.gwt.event.shared.EventBus;

import org.ow2.orchestra.common.gwt.soapui.client.ui.wsdl.explorer.WsdlExplorer;

/**
 * Factory for the WSDL explorer widget.
 */
public interface WsdlExplorerClientFactory {
    /**
     * The default implementation returns the same explorer each time, already bound to its
     * presenter.
     */
    public WsdlExplorer getWsdlExplorer();

    /**
     * Provides access to global event bus
     * 
     * @return The global event bus
     */
    public EventBus getEventBus();
}
