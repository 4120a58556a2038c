package org.ow2.orchestra.common.gwt.soapui.client.ui.wsdl.explorer;

import com.google.gwt.user.client.ui.IsWidget;

import java.util.List;

import org.ow2.orchestra.common.gwt.soapui.client.presenters.wsdl.explorer.WsdlPresenterImpl;

/**
 * View of the WSDL explorer: a tree of a WSDL's interfaces and operations.
 */
public interface WsdlExplorer extends IsWidget {
    /**
     * The presenter must be set before the Explore button is used.
     */
    void setPresenter(WsdlPresenterImpl presenter);

    void clear();

    /**
     * Called once per interface after clear, in the order the replies arrive.
     */
    void addInterface(String wsdlUrl, String interfaceName, List<String> operationNames);

    void showError(String error);
}
