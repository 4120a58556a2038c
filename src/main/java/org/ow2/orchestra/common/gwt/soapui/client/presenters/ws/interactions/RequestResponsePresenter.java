/*
 * Turns bus events into calls on the request/response view and into RPC calls. Opening an
 * operation creates a tab under a fresh key and asks the server for a request template; Send posts
 * the tab's text and writes the reply back under the same key. Close and rename are fired as bus
 * events and come back through this presenter's own handlers before they reach the panel, so every
 * other listener on the bus sees them too.
 */
package org.ow2.orchestra.common.gwt.soapui.client.presenters.ws.interactions;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.user.client.rpc.AsyncCallback;

import org.ow2.orchestra.common.gwt.soapui.client.ServiceException;
import org.ow2.orchestra.common.gwt.soapui.client.SoapUIServices;
import org.ow2.orchestra.common.gwt.soapui.client.SoapUIServicesAsync;
import org.ow2.orchestra.common.gwt.soapui.client.events.CloseTabEvent;
import org.ow2.orchestra.common.gwt.soapui.client.events.OpenOperationEvent;
import org.ow2.orchestra.common.gwt.soapui.client.events.RenameTabEvent;
import org.ow2.orchestra.common.gwt.soapui.client.model.WsdlOperation;
import org.ow2.orchestra.common.gwt.soapui.client.ui.ws.interactions.RequestResponsePanel;

/**
 * Presenter of the request/response tabs.
 */
public class RequestResponsePresenter implements OpenOperationEvent.OpenOperationEventHandler,
        CloseTabEvent.CloseTabEventHandler, RenameTabEvent.RenameTabEventHandler {
    private SoapUIServicesAsync soapUIServices = GWT.create(SoapUIServices.class);

    private EventBus eventBus;

    private RequestResponsePanel requestResponsePanel;

    /**
     * Only ever incremented, so keys run tab0, tab1, tab2 and a closed tab's key is never reused;
     * a late reply for a closed tab therefore cannot land in a newer one.
     */
    private int openedTabs = 0;

    public RequestResponsePresenter(EventBus eventBus, RequestResponsePanel requestResponsePanel) {
        this.eventBus = eventBus;
        this.requestResponsePanel = requestResponsePanel;
        // closeTab and renameTab fire on this same bus, so these registrations are what route
        // those events back to the panel.
        eventBus.addHandler(OpenOperationEvent.TYPE, this);
        eventBus.addHandler(CloseTabEvent.TYPE, this);
        eventBus.addHandler(RenameTabEvent.TYPE, this);
    }

    public void sendRequest(String key, WsdlOperation wsdlOperation, String request) {
        soapUIServices.sendRequest(wsdlOperation.getWsdlUrl(), wsdlOperation.getInterfaceName(),
                wsdlOperation.getOperationName(), request, new ResponseCallback(key));
    }

    public void closeTab(String key) {
        eventBus.fireEvent(new CloseTabEvent(key));
    }

    public void renameTab(String key, String oldName, String newName) {
        eventBus.fireEvent(new RenameTabEvent(key, oldName, newName));
    }

    @Override
    public void onOpenOperation(OpenOperationEvent openOperationEvent) {
        final String key = "tab" + openedTabs++;
        WsdlOperation wsdlOperation = openOperationEvent.getWsdlOperation();
        requestResponsePanel.openTab(key, wsdlOperation);
        // The tab is opened first and filled in later: a template that arrives replaces the
        // request text, while a failure, through the inherited onFailure, is shown in the response
        // area.
        soapUIServices.generateRequest(wsdlOperation.getWsdlUrl(), wsdlOperation.getInterfaceName(),
                wsdlOperation.getOperationName(), new ResponseCallback(key) {
                    public void onSuccess(String request) {
                        requestResponsePanel.setRequest(key, request);
                    }
                });
    }

    @Override
    public void onCloseTab(CloseTabEvent closeTabEvent) {
        requestResponsePanel.closeTab(closeTabEvent.getKey());
    }

    @Override
    public void onRenameTab(RenameTabEvent renameTabEvent) {
        requestResponsePanel.renameTab(renameTabEvent.getKey(), renameTabEvent.getNewName());
    }

    /**
     * Shared by both RPC calls: it remembers the tab key and writes either the server's answer or
     * a description of the failure into that tab's response area.
     */
    private class ResponseCallback implements AsyncCallback<String> {
        private String key;

        ResponseCallback(String key) {
            this.key = key;
        }

        public void onFailure(Throwable caught) {
            requestResponsePanel.setResponse(key, ServiceException.describe(caught));
        }

        public void onSuccess(String response) {
            requestResponsePanel.setResponse(key, response);
        }
    }
}
