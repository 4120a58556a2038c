package org.ow2.orchestra.common.gwt.soapui.client.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Event fired when a WSDL is to be explored.
 */
public class ExploreWsdlEvent extends GwtEvent<ExploreWsdlEvent.ExploreWsdlEventHandler> {
    /**
     * The WSDL url
     */
    private String wsdlUrl;

    /**
     * Constructs a new event
     * 
     * @param wsdlUrl
     */
    public ExploreWsdlEvent(String wsdlUrl) {
        super();
        // The URL is stored as given; null or empty values are not rejected here.
        this.wsdlUrl = wsdlUrl;
    }

    /**
     * Handlers are reached only by events returning the same TYPE instance, so this field must
     * keep its value once handlers are registered.
     */
    public static Type<ExploreWsdlEventHandler> TYPE = new Type<ExploreWsdlEventHandler>();

    @Override
    public Type<ExploreWsdlEventHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(ExploreWsdlEventHandler exploreWsdlEventHandler) {
        exploreWsdlEventHandler.onExploreWsdl(this);
    }

    /**
     * @return the wsdlUrl
     */
    public String getWsdlUrl() {
        return wsdlUrl;
    }

    public interface ExploreWsdlEventHandler extends EventHandler {
        void onExploreWsdl(ExploreWsdlEvent exploreWsdlEvent);
    }

}
