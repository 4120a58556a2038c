/*
 * Wraps the WsdlOperation that should be opened so it can be published on a GWT event bus.
 * Listeners register an OpenOperationEventHandler under TYPE, and when the event is fired the bus
 * calls dispatch, which hands the event to onOpenOperation. The handler then reads the operation
 * through getWsdlOperation.
 */
package org.ow2.orchestra.common.gwt.soapui.client.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

import org.ow2.orchestra.common.gwt.soapui.client.model.WsdlOperation;

/**
 * Event fired when a WSDL operation is to be opened.
 */
public class OpenOperationEvent extends GwtEvent<OpenOperationEvent.OpenOperationEventHandler> {
    /**
     * Holds a reference to the operation passed to the constructor, not a copy, so later changes
     * to that object are visible to handlers.
     */
    private WsdlOperation wsdlOperation;

    /**
     * Constructor
     */

    public OpenOperationEvent(WsdlOperation wsdlOperation) {
        this.wsdlOperation = wsdlOperation;
    }

    /**
     * Static and final, so every instance reports the same TYPE, and handlers registered under it
     * receive all open-operation events.
     */
    public static final Type<OpenOperationEventHandler> TYPE = new Type<OpenOperationEventHandler>();

    /**
     * @see com.google.gwt.event.shared.GwtEvent#getAssociatedType()
     */
    @Override
    public Type<OpenOperationEventHandler> getAssociatedType() {
        return TYPE;
    }

    /**
     * @see com.google.gwt.event.shared.GwtEvent#dispatch(com.google.gwt.event.shared.EventHandler)
     */
    @Override
    protected void dispatch(OpenOperationEventHandler openOperationEventHandler) {
        // Called by the event bus once for each registered handler.
        openOperationEventHandler.onOpenOperation(this);
    }

    /**
     * @return the operation to open
     */
    public WsdlOperation getWsdlOperation() {
        return wsdlOperation;
    }

    public interface OpenOperationEventHandler extends EventHandler {
        void onOpenOperation(OpenOperationEvent openOperationEvent);
    }
}
