package org.ow2.orchestra.common.gwt.soapui.client.factories.ws.interactions;

import com.google.gwt.event.shared.EventBus;

import org.ow2.orchestra.common.gwt.soapui.client.ui.ws.interactions.RequestResponsePanel;

/**
 * Factory for the request response widget.
 */
public interface RequestResponseClientFactory {
    /**
     * Get the widget for sending requests and viewing responses.
     * 
     * @return Global request response widget
     */
    public RequestResponsePanel getRequestResponsePanel();

    /**
     * Provides access to global event bus
     * 
     * @return The global event bus
     */
    public EventBus getEventBus();
}
