/*
 * Integration tests: one calls the servlet class directly, the others drive the deployed page at
 * localhost:8080 through HtmlUnit. Both kinds talk to the SOAP service the class starts as a
 * separate Java process on port 8091 and destroys after the last test. Page steps are followed by
 * waitFor polls, since GWT renders and answers RPC calls asynchronously.
 */
package org.ow2.orchestra.common.gwt.soapui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTextArea;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.ow2.orchestra.common.gwt.soapui.client.ServiceException;
import org.ow2.orchestra.common.gwt.soapui.server.SoapUIServicesImpl;

/**
 * The page as deployed, and the servlet's error paths, against the stand-in.
 */
public class GwtSoapUIIT {
    private static final String WSDL = "http://localhost:8091/?wsdl";

    private static Process standIn;

    private WebClient webClient = new WebClient();

    private HtmlPage page;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new ProcessBuilder("java", "stubs/StandInSoapService.java", "8091").inheritIO().start();
        // Polls the WSDL URL up to 50 times, 200 ms apart (about 10 s), returning at the first
        // successful read; if it never answers, the tests themselves fail later.
        for (int i = 0; i < 50; i++) {
            try {
                new URL(WSDL).openStream().close();
                return;
            } catch (IOException e) {
                Thread.sleep(200);
            }
        }
    }

    @AfterClass
    public static void stopStandIn() {
        standIn.destroy();
    }

    @Test
    public void servletAnswersFaultsAndRejectsUnknownNames() throws Exception {
        SoapUIServicesImpl services = new SoapUIServicesImpl();
        String request = services.generateRequest(WSDL, "StandInSoap", "add");
        // The template still holds its placeholder values, so the service's integer parse fails
        // and it answers 500 with a SOAP fault; sendRequest returns that fault text rather than
        // throwing.
        assertTrue(services.sendRequest(WSDL, "StandInSoap", "add", request).contains("<faultstring>java.lang.NumberFormatException"));
        assertEquals("Unknown interface None", assertThrows(ServiceException.class, () -> services.getOperations(WSDL, "None")).getMessage());
        assertEquals("Unknown operation none", assertThrows(ServiceException.class,
                () -> services.sendRequest(WSDL, "StandInSoap", "none", request)).getMessage());
    }

    @Test
    public void pageExploresWsdls() throws Exception {
        // Nothing is expected to answer at port 1, so parsing fails and the explorer shows the
        // servlet's message.
        explore("http://localhost:1/");
        assertTrue(page.querySelector(".gwt-TabLayoutPanel") != null);
        waitFor(() -> page.asNormalizedText().contains("Cannot read the WSDL http://localhost:1/"));
        explore(WSDL);
        // The newline-separated text holds because addInterface expands the node, putting add and
        // echo under StandInSoap.
        waitFor(() -> page.asNormalizedText().contains("StandInSoap\nadd\necho"));
    }

    @Test
    public void pageOpensAndSendsRequests() throws Exception {
        open("add");
        List<HtmlTextArea> areas = page.getByXPath("//textarea");
        waitFor(() -> areas.get(0).getText().contains(":a>?999?<"));
        // Every ?999? in the template becomes 21, so a and b are both 21 and the reply must hold
        // 21 + 21 = 42.
        areas.get(0).setText(areas.get(0).getText().replace("?999?", "21"));
        element("//button[text()='Send']").click();
        waitFor(() -> areas.get(1).getText().contains("<result>42<"));
        // From here any uncaught script error sets the title to 1; sending and closing the tab at
        // once makes the reply arrive for a removed key, which must not raise one.
        page.executeJavaScript("onerror=function(){document.title=1}");
        element("//button[text()='Send']").click();
        element("//span[text()='\u00D7']").click();
        Thread.sleep(500);
        assertEquals("GwtSoapUI", page.getTitleText());
    }

    @Test
    public void pageRenamesAndClosesTabs() throws Exception {
        open("add");
        element("//div[text()='echo']").click();
        // The prompt answers with the default plus " 2", so the echo tab becomes "echo 2".
        webClient.setPromptHandler((page, message, defaultValue) -> defaultValue + " 2");
        element("//span[text()='echo']").dblClick();
        // The close label is the span right after the add title.
        element("//span[text()='add']/following-sibling::span").click();
        waitFor(() -> element("//span[text()='add']") == null && element("//span[text()='echo 2']") != null);
    }

    private void explore(String wsdlUrl) throws Exception {
        page = webClient.getPage("http://localhost:8080/");
        waitFor(() -> element("//button[text()='Explore']") != null);
        ((HtmlInput) page.querySelector(".gwt-TextBox")).setValue(wsdlUrl);
        element("//button[text()='Explore']").click();
    }

    private void open(String operationName) throws Exception {
        explore(WSDL);
        waitFor(() -> element("//div[text()='" + operationName + "']") != null);
        element("//div[text()='" + operationName + "']").click();
    }

    private HtmlElement element(String xpath) {
        return page.getFirstByXPath(xpath);
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 50 checks 100 ms apart (about 5 s), then one final assert.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
