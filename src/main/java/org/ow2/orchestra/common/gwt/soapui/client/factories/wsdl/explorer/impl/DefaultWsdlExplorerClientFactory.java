package org.ow2.orchestra.common.gwt.soapui.client.factories.wsdl.explorer.impl;

import com.google.gwt.event.shared.EventBus;
import com.google.gwt.event.shared.SimpleEventBus;

import org.ow2.orchestra.common.gwt.soapui.client.factories.wsdl.explorer.WsdlExplorerClientFactory;
import org.ow2.orchestra.common.gwt.soapui.client.presenters.wsdl.explorer.WsdlPresenterImpl;
import org.ow2.orchestra.common.gwt.soapui.client.ui.wsdl.explorer.WsdlExplorer;
import org.ow2.orchestra.common.gwt.soapui.client.ui.wsdl.explorer.impl.DefaultWsdlExplorer;

/**
 * Default implementation of WsdlExplorerClientFactory.
 */
public class DefaultWsdlExplorerClientFactory implements WsdlExplorerClientFactory {
    private EventBus eventBus;

    private WsdlExplorer wsdlExplorer;

    /**
     * Creates a default implementation of WsdlExplorer and binds its presenter to a simple event bus.
     */
    public DefaultWsdlExplorerClientFactory() {
        // With a private bus, the presenter only sees events fired on this factory's own bus.
        this(new SimpleEventBus());
    }

    /**
     * Creates a Default implementation of WsdlExplorerClientFactory and binds its presenter to the given eventBus.
     * 
     * 
     * @param eventBus
     *            The eventBus to bind to
     */
    public DefaultWsdlExplorerClientFactory(EventBus eventBus) {
        this(eventBus, new DefaultWsdlExplorer());
    }

    /**
     * Creates a new custom DefaultWsdlExplorerClientFactory instance with a custom WsdlExplorer and binds its presenter to a
     * given event bus.
     * 
     * 
     * @param eventBus
     *            The event bus to bind to.
     * @param wsdlExplorer
     *            The custom WsdlExplorer.
     */
    public DefaultWsdlExplorerClientFactory(EventBus eventBus, WsdlExplorer wsdlExplorer) {
        this.eventBus = eventBus;
        this.wsdlExplorer = wsdlExplorer;
        // Uses the fields just assigned, so the presenter gets the same explorer and bus the
        // getters return. Unlike the request response presenter, it takes the view first, then the
        // bus.
        this.wsdlExplorer.setPresenter(new WsdlPresenterImpl(this.wsdlExplorer, this.eventBus));
    }

    /**
     * @see org.ow2.orchestra.common.gwt.soapui.client.factories.wsdl.explorer.WsdlExplorerClientFactory#getWsdlExplorer()
     */
    public WsdlExplorer getWsdlExplorer() {
        return wsdlExplorer;
    }

    /**
     * @see org.ow2.orchestra.common.gwt.soapui.client.factories.wsdl.explorer.WsdlExplorerClientFactory#getEventBus()
     */
    public EventBus getEventBus() {
        return eventBus;
    }
}
