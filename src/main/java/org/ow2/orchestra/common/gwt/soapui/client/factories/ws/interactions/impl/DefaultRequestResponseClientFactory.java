package org.ow2.orchestra.common.gwt.soapui.client.factories.ws.interactions.impl;

import com.google.gwt.event.shared.EventBus;
import com.google.gwt.event.shared.SimpleEventBus;

import org.ow2.orchestra.common.gwt.soapui.client.factories.ws.interactions.RequestResponseClientFactory;
import org.ow2.orchestra.common.gwt.soapui.client.presenters.ws.interactions.RequestResponsePresenter;
import org.ow2.orchestra.common.gwt.soapui.client.ui.ws.interactions.RequestResponsePanel;
import org.ow2.orchestra.common.gwt.soapui.client.ui.ws.interactions.impl.DefaultRequestResponsePanel;

/**
 * Default implementation of RequestResponseClientFactory.
 */
public class DefaultRequestResponseClientFactory implements RequestResponseClientFactory {

    private EventBus eventBus;

    private RequestResponsePanel requestResponsePanel;

    /**
     * Creates a default implementation of RequestResponseFactory and binds its presenter to a simple event bus.
     */
    public DefaultRequestResponseClientFactory() {
        // With a private bus, the presenter only sees events fired on this factory's own bus.
        this(new SimpleEventBus());
    }

    /**
     * Creates a Default implementation of RequestResponseFactory and binds its presenter to the given eventBus.
     * 
     * 
     * @param eventBus
     *            The eventBus to bind to
     */
    public DefaultRequestResponseClientFactory(EventBus eventBus) {
        // Uses the default panel; the presenter is bound to it by the main constructor.
        this(eventBus, new DefaultRequestResponsePanel());
    }

    /**
     * Creates a new custom RequestResponseClientFactory instance with a custom RequestResponsePanel and binds its presenter to a
     * given event bus.
     * 
     * 
     * @param eventBus
     *            The event bus to bind to.
     * @param requestResponsePanel
     *            The custom RequestResponsePanel.
     */
    public DefaultRequestResponseClientFactory(EventBus eventBus, RequestResponsePanel requestResponsePanel) {
        this.eventBus = eventBus;
        this.requestResponsePanel = requestResponsePanel;
        // Fields must be set first: the presenter gets the same bus and panel the getters return,
        // so the returned panel is already wired. The presenter takes the bus first, then the
        // panel.
        this.requestResponsePanel.setPresenter(new RequestResponsePresenter(eventBus, requestResponsePanel));
    }

    /**
     * @see org.ow2.orchestra.common.gwt.soapui.client.factories.ws.interactions.RequestResponseClientFactory#getRequestResponsePanel()
     */
    public RequestResponsePanel getRequestResponsePanel() {
        return requestResponsePanel;
    }

    /**
     * @see org.ow2.orchestra.common.gwt.soapui.client.factories.ws.interactions.RequestResponseClientFactory#getEventBus()
     */
    public EventBus getEventBus() {
        return eventBus;
    }
}
