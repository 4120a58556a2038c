package org.ow2.orchestra.common.gwt.soapui.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.ui.RootLayoutPanel;

import org.ow2.orchestra.common.gwt.soapui.client.factories.ClientFactory;

/**
 * Entry point classes define
 * {@code onModuleLoad()}.
 */
public class GwtSoapUI implements EntryPoint {
    /**
     * Creates a new instance of GwtSoapUI
     */
    public GwtSoapUI() {
        // nothing to do
    }

    /**
     * This is the entry point method.
     */
    @Override
    public void onModuleLoad() {
        // GWT.create resolves ClientFactory through deferred binding, so the module configuration
        // decides which implementation is built.
        ClientFactory clientFactory = GWT.create(ClientFactory.class);
        // The factory's widget fills the whole browser window through the root layout panel.
        RootLayoutPanel.get().add(clientFactory.getSoapUiWidget());
    }
}
