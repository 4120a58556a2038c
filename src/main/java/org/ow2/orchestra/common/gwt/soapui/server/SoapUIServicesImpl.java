/*
 * Server side of the RPC service, built on soa-model. Every method parses the WSDL from its URL
 * anew, so each client call fetches the document again. Interfaces are binding names, operations
 * are binding operations, request templates come from SOARequestCreator, and sending posts the
 * text over HTTP to the address of the first matching port. Every failure surfaces as a
 * ServiceException with a short message and the cause's toString as detail.
 */
package org.ow2.orchestra.common.gwt.soapui.server;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;
import com.predic8.wsdl.AbstractSOAPBinding;
import com.predic8.wsdl.Binding;
import com.predic8.wsdl.BindingOperation;
import com.predic8.wsdl.Definitions;
import com.predic8.wsdl.WSDLParser;
import com.predic8.wstool.creator.RequestTemplateCreator;
import com.predic8.wstool.creator.SOARequestCreator;

import groovy.xml.MarkupBuilder;

import java.io.InputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.ow2.orchestra.common.gwt.soapui.client.ServiceException;
import org.ow2.orchestra.common.gwt.soapui.client.SoapUIServices;

/**
 * Servlet of SoapUIServices, on soa-model.
 */
public class SoapUIServicesImpl extends RemoteServiceServlet implements SoapUIServices {
    public List<String> getInterfaces(String wsdlUrl) throws ServiceException {
        // Only bindings whose inner binding is a SOAP binding are listed, by binding name; for the
        // WSDL the tests use, that gives just StandInSoap.
        return parse(wsdlUrl).getBindings().stream().filter(binding -> binding.getBinding() instanceof AbstractSOAPBinding)
                .map(Binding::getName).collect(Collectors.toList());
    }

    public List<String> getOperations(String wsdlUrl, String interfaceName) throws ServiceException {
        return getBinding(parse(wsdlUrl), interfaceName).getOperations().stream().map(BindingOperation::getName)
                .collect(Collectors.toList());
    }

    public String generateRequest(String wsdlUrl, String interfaceName, String operationName) throws ServiceException {
        Definitions definitions = parse(wsdlUrl);
        // getOperation checks both names and reaches the binding, whose port type name
        // createRequest then needs.
        Binding binding = getOperation(definitions, interfaceName, operationName).getBinding();
        StringWriter writer = new StringWriter();
        try {
            // The creator writes the template into writer through the MarkupBuilder, so the
            // request is whatever it has written once createRequest returns.
            new SOARequestCreator(definitions, new RequestTemplateCreator(), new MarkupBuilder(writer))
                    .createRequest(binding.getPortType().getName(), operationName, interfaceName);
        } catch (Exception e) {
            throw new ServiceException("Cannot generate the request of " + operationName, e.toString());
        }
        return writer.toString();
    }

    public String sendRequest(String wsdlUrl, String interfaceName, String operationName, String request)
            throws ServiceException {
        Definitions definitions = parse(wsdlUrl);
        BindingOperation operation = getOperation(definitions, interfaceName, operationName);
        // The endpoint is the location of the first port, across all services, whose binding name
        // equals interfaceName; with no such port the call fails before any connection is opened.
        String address = definitions.getServices().stream().flatMap(service -> service.getPorts().stream())
                .filter(port -> port.getBinding().getName().equals(interfaceName)).map(port -> port.getAddress().getLocation())
                .findFirst().orElseThrow(() -> new ServiceException("No endpoint for " + interfaceName, "No port uses it"));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            // The soapAction is sent wrapped in double quotes, so a soapAction of x:y goes out as
            // "x:y".
            connection.setRequestProperty("SOAPAction", '"' + operation.getOperation().getSoapAction() + '"');
            connection.getOutputStream().write(request.getBytes(StandardCharsets.UTF_8));
            // Status codes from 400 up, such as a SOAP fault sent with 500, are read from the
            // error stream, so the fault envelope comes back as the normal result instead of an
            // exception.
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new ServiceException("Cannot send the request to " + address, e.toString());
        }
    }

    private Definitions parse(String wsdlUrl) throws ServiceException {
        try {
            return new WSDLParser().parse(wsdlUrl);
        } catch (Exception e) {
            throw new ServiceException("Cannot read the WSDL " + wsdlUrl, e.toString());
        }
    }

    private Binding getBinding(Definitions definitions, String interfaceName) throws ServiceException {
        Binding binding = definitions.getBinding(interfaceName);
        if (binding == null) {
            throw new ServiceException("Unknown interface " + interfaceName, "The WSDL has no such binding");
        }
        return binding;
    }

    private BindingOperation getOperation(Definitions definitions, String interfaceName, String operationName)
            throws ServiceException {
        BindingOperation operation = getBinding(definitions, interfaceName).getOperation(operationName);
        if (operation == null) {
            throw new ServiceException("Unknown operation " + operationName, "The interface " + interfaceName + " has no such operation");
        }
        return operation;
    }
}
