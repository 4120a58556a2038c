// Stand-in SOAP service for runs and tests of GwtSoapUI, not part of the app: document/literal SOAP 1.1
// with add(a, b) and echo(text), its WSDL at http://localhost:PORT/?wsdl. Start: java stubs/StandInSoapService.java PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;

public class StandInSoapService {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            try {
                reply(exchange, 200, exchange.getRequestMethod().equals("GET") ? wsdl(port) : envelope(answer(exchange)));
            } catch (Exception e) {
                reply(exchange, 500, envelope("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(e.toString())
                        + "</faultstring></soap:Fault>"));
            }
        });
        server.start();
    }

    static String answer(HttpExchange exchange) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element call = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
                .getElementsByTagNameNS("urn:stand-in", "*").item(0);
        String name = call.getLocalName(), result = switch (name) {
            case "add" -> String.valueOf(Integer.parseInt(part(call, "a")) + Integer.parseInt(part(call, "b")));
            case "echo" -> escape(part(call, "text"));
            default -> throw new IllegalArgumentException("Unknown operation " + name);
        };
        return "<" + name + "Response xmlns='urn:stand-in'><result>" + result + "</result></" + name + "Response>";
    }

    static String part(Element call, String name) {
        return call.getElementsByTagNameNS("urn:stand-in", name).item(0).getTextContent().trim();
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;");
    }

    static String envelope(String body) {
        return "<soap:Envelope xmlns:soap='http://schemas.xmlsoap.org/soap/envelope/'><soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    static void reply(HttpExchange exchange, int status, String xml) throws java.io.IOException {
        byte[] bytes = xml.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static String wsdl(int port) {
        String types = "", messages = "", operations = "", bindings = "";
        for (String[] operation : new String[][] {{"add", "<xs:element name='a' type='xs:int'/><xs:element name='b' type='xs:int'/>", "int"},
                {"echo", "<xs:element name='text' type='xs:string'/>", "string"}}) {
            types += ("<xs:element name='%1$s'><xs:complexType><xs:sequence>%2$s</xs:sequence></xs:complexType></xs:element>"
                    + "<xs:element name='%1$sResponse'><xs:complexType><xs:sequence><xs:element name='result' type='xs:%3$s'/>"
                    + "</xs:sequence></xs:complexType></xs:element>").formatted((Object[]) operation);
            messages += ("<message name='%1$s'><part name='parameters' element='tns:%1$s'/></message><message name='%1$sResponse'>"
                    + "<part name='parameters' element='tns:%1$sResponse'/></message>").formatted((Object[]) operation);
            operations += "<operation name='%1$s'><input message='tns:%1$s'/><output message='tns:%1$sResponse'/></operation>"
                    .formatted((Object[]) operation);
            bindings += ("<operation name='%1$s'><soap:operation soapAction='urn:stand-in:%1$s'/><input><soap:body use='literal'/>"
                    + "</input><output><soap:body use='literal'/></output></operation>").formatted((Object[]) operation);
        }
        return "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/' xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/'"
                + " xmlns:xs='http://www.w3.org/2001/XMLSchema' xmlns:tns='urn:stand-in' targetNamespace='urn:stand-in'><types>"
                + "<xs:schema targetNamespace='urn:stand-in' elementFormDefault='qualified'>" + types + "</xs:schema></types>" + messages
                + "<portType name='StandIn'>" + operations + "</portType><binding name='StandInSoap' type='tns:StandIn'>"
                + "<soap:binding style='document' transport='http://schemas.xmlsoap.org/soap/http'/>" + bindings + "</binding>"
                + "<service name='StandInService'><port name='StandInPort' binding='tns:StandInSoap'><soap:address location="
                + "'http://localhost:" + port + "/'/></port></service></definitions>";
    }
}
