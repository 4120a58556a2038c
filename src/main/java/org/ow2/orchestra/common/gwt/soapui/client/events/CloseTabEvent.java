/*
 * Carries the key of a tab that should be closed across a GWT event bus. Handlers register under
 * TYPE, and when the event is fired the bus calls dispatch, which forwards the event to
 * onCloseTab.
 */
package org.ow2.orchestra.common.gwt.soapui.client.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Event fired when a tab is to be closed.
 */
public class CloseTabEvent extends GwtEvent<CloseTabEvent.CloseTabEventHandler> {
    /**
     * Key of the tab to close, stored exactly as passed; null is not checked.
     */
    private String key;

    public CloseTabEvent(final String key) {
        this.key = key;
    }

    /**
     * There is a single shared TYPE object for this class, so handlers and fired events only meet
     * when both use it.
     */
    public static final Type<CloseTabEventHandler> TYPE = new Type<CloseTabEventHandler>();

    /**
     * @see com.google.gwt.event.shared.GwtEvent#getAssociatedType()
     */
    @Override
    public Type<CloseTabEventHandler> getAssociatedType() {
        return TYPE;
    }

    /**
     * @see com.google.gwt.event.shared.GwtEvent#dispatch(com.google.gwt.event.shared.EventHandler)
     */
    @Override
    protected void dispatch(CloseTabEventHandler closeTabEventHandler) {
        closeTabEventHandler.onCloseTab(this);
    }

    /**
     * @return the key of the tab
     */
    public String getKey() {
        return key;
    }

    /**
     * Implement this and register it under TYPE to react when a tab is closed.
     */
    public interface CloseTabEventHandler extends EventHandler {
        void onCloseTab(CloseTabEvent closeTabEvent);
    }
}
