package org.ow2.orchestra.common.gwt.soapui.client.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Event fired repeatedly while the mouse button is held down.
 */
public class MouseStillDownEvent extends GwtEvent<MouseStillDownEvent.OnMouseStillDownEventHandler> {
    /**
     * Constructor for mouse still down event.
     */
    public MouseStillDownEvent() {
        super();
    }

    /**
     * Type of event.
     */
    public static final Type<OnMouseStillDownEventHandler> TYPE = new Type<OnMouseStillDownEventHandler>();

    /**
     * @see com.google.gwt.event.shared.GwtEvent#getAssociatedType()
     */
    @Override
    public Type<OnMouseStillDownEventHandler> getAssociatedType() {
        // Returns the shared static TYPE so handlers added under it receive every fired instance.
        return TYPE;
    }

    /**
     * @see com.google.gwt.event.shared.GwtEvent#dispatch(com.google.gwt.event.shared.EventHandler)
     */
    @Override
    protected void dispatch(OnMouseStillDownEventHandler onMouseStillDownEventHandler) {
        // The event carries no data, so handlers only learn that the button is still held down,
        // once per timer tick.
        onMouseStillDownEventHandler.onMouseStillDown(this);
    }

    /**
     * Handler interface for mouse still down.
     */
    public interface OnMouseStillDownEventHandler extends EventHandler {
        /**
         * Concrete implementations of this should define what to do on the event being triggered.
         * 
         * @param mouseStillDownEvent
         */
        void onMouseStillDown(MouseStillDownEvent mouseStillDownEvent);
    }
}
