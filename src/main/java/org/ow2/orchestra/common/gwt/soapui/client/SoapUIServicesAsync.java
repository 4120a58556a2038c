/*
 * Asynchronous GWT RPC counterpart of SoapUIServices. Each method keeps the same leading
 * arguments, but the result comes back through the callback instead of being returned, and a
 * ServiceException reaches the callback's onFailure.
 */
package org.ow2.orchestra.common.gwt.soapui.client;

import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

/**
 * The async counterpart of <code>SoapUIServices</code>.
 */
public interface SoapUIServicesAsync {
    void getInterfaces(String wsdlUrl, AsyncCallback<List<String>> callback);

    void getOperations(String wsdlUrl, String interfaceName, AsyncCallback<List<String>> callback);

    void generateRequest(String wsdlUrl, String interfaceName, String operationName, AsyncCallback<String> callback);

    /**
     * The request string is the body of the XML SOAP envelope; the server's XML response is
     * delivered to the callback.
     */
    void sendRequest(String wsdlUrl, String interfaceName, String operationName, String request, AsyncCallback<String> callback);
}
