package org.ow2.orchestra.common.gwt.soapui.client;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import java.util.List;

/**
 * SoapUIServices is providing an interface to some server-side services.
 * 
 */
@RemoteServiceRelativePath("OrchestraSoapUI")
public interface SoapUIServices extends RemoteService {
    
    
    /**
     * Get all interfaces for a given wsdl url.
     * @param wsdlUrl
     * @return a list of Wsdl interface names.
     */
    public List<String> getInterfaces(String wsdlUrl) throws ServiceException;

    /**
     * Get the operations of an interface.
     * @param interfaceName
     * @param wsdlUrl
     * @return a list of operations
     */
    public List<String> getOperations(String wsdlUrl, String interfaceName) throws ServiceException;
    
    /**
     * Generates a request template for a given operation. 
     * @param interfaceName 
     * @param wsdlUrl
     * @param operationName
     * @return An xml template based on the Wsdl description of the operation.
     */
    public String generateRequest(String wsdlUrl, String interfaceName, String operationName) throws ServiceException;
    
    /**
     * Sends a request to a defined operation
     * @param wsdlUrl 
     * @param interfaceName 
     * @param operationName
     * @param request the body of the xml SOAP envelope.
     * @return The xml response sent by the server.
     */
    public String sendRequest(String wsdlUrl, String interfaceName, String operationName, String request)throws ServiceException;
}
