/*
 * Immutable value naming one operation by WSDL URL, binding name (called the interface here) and
 * operation name; tree leaves carry it, each tab keeps it, and the request RPC calls pass its
 * three strings to the server.
 */
package org.ow2.orchestra.common.gwt.soapui.client.model;

/**
 * An operation of a WSDL interface.
 */
public class WsdlOperation {
    private String wsdlUrl;

    private String interfaceName;

    private String operationName;

    public WsdlOperation(String wsdlUrl, String interfaceName, String operationName) {
        this.wsdlUrl = wsdlUrl;
        this.interfaceName = interfaceName;
        this.operationName = operationName;
    }

    public String getWsdlUrl() {
        return wsdlUrl;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public String getOperationName() {
        return operationName;
    }
}
