/*
 * View side of the request/response tabs: the presenter names each tab with the string key it
 * passes to openTab, and later calls with that key fill the request or response, change the title
 * or close the tab.
 */
package org.ow2.orchestra.common.gwt.soapui.client.ui.ws.interactions;

import com.google.gwt.user.client.ui.IsWidget;

import org.ow2.orchestra.common.gwt.soapui.client.model.WsdlOperation;
import org.ow2.orchestra.common.gwt.soapui.client.presenters.ws.interactions.RequestResponsePresenter;

/**
 * View of the request/response tabs, each under its own key.
 */
public interface RequestResponsePanel extends IsWidget {
    void setPresenter(RequestResponsePresenter presenter);

    void openTab(String key, WsdlOperation wsdlOperation);

    void setRequest(String key, String request);

    void setResponse(String key, String response);

    void closeTab(String key);

    void renameTab(String key, String newName);
}
