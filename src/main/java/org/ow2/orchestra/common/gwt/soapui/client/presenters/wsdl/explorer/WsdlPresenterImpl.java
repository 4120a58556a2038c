/*
 * Drives the WSDL explorer. The Explore button and tree selection reach exploreWsdl and
 * openOperation, which only fire bus events; exploring is then answered here by a two-stage RPC
 * lookup that fills the tree. OpenOperationEvent is not handled here: the request/response side,
 * listening on the same bus, opens the tab.
 */
package org.ow2.orchestra.common.gwt.soapui.client.presenters.wsdl.explorer;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

import org.ow2.orchestra.common.gwt.soapui.client.ServiceException;
import org.ow2.orchestra.common.gwt.soapui.client.SoapUIServices;
import org.ow2.orchestra.common.gwt.soapui.client.SoapUIServicesAsync;
import org.ow2.orchestra.common.gwt.soapui.client.events.ExploreWsdlEvent;
import org.ow2.orchestra.common.gwt.soapui.client.events.OpenOperationEvent;
import org.ow2.orchestra.common.gwt.soapui.client.model.WsdlOperation;
import org.ow2.orchestra.common.gwt.soapui.client.ui.wsdl.explorer.WsdlExplorer;

/**
 * Presenter of the WSDL explorer.
 */
public class WsdlPresenterImpl implements ExploreWsdlEvent.ExploreWsdlEventHandler {
    private SoapUIServicesAsync soapUIServices = GWT.create(SoapUIServices.class);

    private WsdlExplorer wsdlExplorer;

    private EventBus eventBus;

    public WsdlPresenterImpl(WsdlExplorer wsdlExplorer, EventBus eventBus) {
        this.wsdlExplorer = wsdlExplorer;
        this.eventBus = eventBus;
        eventBus.addHandler(ExploreWsdlEvent.TYPE, this);
    }

    public void exploreWsdl(String wsdlUrl) {
        eventBus.fireEvent(new ExploreWsdlEvent(wsdlUrl));
    }

    public void openOperation(WsdlOperation wsdlOperation) {
        eventBus.fireEvent(new OpenOperationEvent(wsdlOperation));
    }

    @Override
    public void onExploreWsdl(ExploreWsdlEvent exploreWsdlEvent) {
        final String wsdlUrl = exploreWsdlEvent.getWsdlUrl();
        // The tree and error text are cleared before any reply arrives, so each exploration starts
        // from an empty view.
        wsdlExplorer.clear();
        soapUIServices.getInterfaces(wsdlUrl, new ErrorShowingCallback() {
            public void onSuccess(List<String> interfaceNames) {
                for (final String interfaceName : interfaceNames) {
                    // One getOperations call per interface. Replies may return in any order and
                    // each appends its interface as it comes, so tree order follows arrival rather
                    // than the WSDL; any failure replaces the error text shown.
                    soapUIServices.getOperations(wsdlUrl, interfaceName, new ErrorShowingCallback() {
                        public void onSuccess(List<String> operationNames) {
                            wsdlExplorer.addInterface(wsdlUrl, interfaceName, operationNames);
                        }
                    });
                }
            }
        });
    }

    /**
     * Subclasses supply only onSuccess; a failure at either stage goes to the explorer's error
     * label.
     */
    private abstract class ErrorShowingCallback implements AsyncCallback<List<String>> {
        public void onFailure(Throwable caught) {
            wsdlExplorer.showError(ServiceException.describe(caught));
        }
    }
}
