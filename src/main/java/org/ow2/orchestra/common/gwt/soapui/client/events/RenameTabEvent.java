/*
 * Announces that a tab has been renamed, carrying its key together with its old and new names.
 * Handlers registered under TYPE receive it through dispatch, which calls onRenameTab, and they
 * read the three values through their getters. All three values are set in the constructor, and no
 * other method in this class changes them.
 */
package org.ow2.orchestra.common.gwt.soapui.client.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Event fired when a tab is renamed.
 */
public class RenameTabEvent extends GwtEvent<RenameTabEvent.RenameTabEventHandler> {
    /**
     * Key of the renamed tab, kept separately from the old and new display names.
     */
    private String key;

    private String oldName;

    private String newName;

    /**
     * Constructor
     */
    public RenameTabEvent(final String key, final String oldName, final String newName) {
        this.key = key;
        this.oldName = oldName;
        this.newName = newName;
    }

    /**
     * Shared by all instances; handlers must be added to the bus under this exact object to
     * receive rename events.
     */
    public static final Type<RenameTabEventHandler> TYPE = new Type<RenameTabEventHandler>();

    /**
     * @see com.google.gwt.event.shared.GwtEvent#getAssociatedType()
     */
    @Override
    public Type<RenameTabEventHandler> getAssociatedType() {
        return TYPE;
    }

    /**
     * @see com.google.gwt.event.shared.GwtEvent#dispatch(com.google.gwt.event.shared.EventHandler)
     */
    @Override
    protected void dispatch(RenameTabEventHandler renameTabEventHandler) {
        // Invoked by the event bus for each handler registered under TYPE.
        renameTabEventHandler.onRenameTab(this);
    }

    /**
     * @return the key of the tab
     */
    public String getKey() {
        return key;
    }

    /**
     * @return the previous tab name
     */
    public String getOldName() {
        return oldName;
    }

    /**
     * @return the new tab name
     */
    public String getNewName() {
        return newName;
    }

    public interface RenameTabEventHandler extends EventHandler {
        void onRenameTab(RenameTabEvent renameTabEvent);
    }
}
