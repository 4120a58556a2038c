/*
 * Left-hand explorer: a URL box and Explore button, a red error label, and a tree with one
 * expanded node per SOAP interface and a leaf per operation. The button and leaf selection only
 * call the presenter, which must be set first; the presenter in turn calls clear, addInterface and
 * showError as RPC replies arrive.
 */
package org.ow2.orchestra.common.gwt.soapui.client.ui.wsdl.explorer.impl;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.ScrollPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Tree;
import com.google.gwt.user.client.ui.TreeItem;

import java.util.List;

import org.ow2.orchestra.common.gwt.soapui.client.model.WsdlOperation;
import org.ow2.orchestra.common.gwt.soapui.client.presenters.wsdl.explorer.WsdlPresenterImpl;
import org.ow2.orchestra.common.gwt.soapui.client.ui.wsdl.explorer.WsdlExplorer;

/**
 * Default WSDL explorer.
 */
public class DefaultWsdlExplorer extends Composite implements WsdlExplorer {
    private TextBox wsdlUrl = new TextBox();

    private Label error = new Label();

    private Tree tree = new Tree();

    private WsdlPresenterImpl presenter;

    public DefaultWsdlExplorer() {
        FlowPanel panel = new FlowPanel();
        panel.add(wsdlUrl);
        panel.add(new Button("Explore", (ClickEvent event) -> presenter.exploreWsdl(wsdlUrl.getText())));
        panel.add(error);
        panel.add(tree);
        error.getElement().getStyle().setColor("red");
        tree.addSelectionHandler(event -> {
            // Only operation leaves carry a WsdlOperation; interface nodes have no user object, so
            // selecting one opens nothing.
            Object wsdlOperation = event.getSelectedItem().getUserObject();
            if (wsdlOperation != null) {
                presenter.openOperation((WsdlOperation) wsdlOperation);
            }
        });
        initWidget(new ScrollPanel(panel));
    }

    public void setPresenter(WsdlPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void clear() {
        error.setText("");
        tree.clear();
    }

    public void addInterface(String wsdlUrl, String interfaceName, List<String> operationNames) {
        TreeItem item = tree.addTextItem(interfaceName);
        for (String operationName : operationNames) {
            item.addTextItem(operationName).setUserObject(new WsdlOperation(wsdlUrl, interfaceName, operationName));
        }
        // Expanding at once shows the operations under their interface without a click.
        item.setState(true);
    }

    public void showError(String error) {
        // Each call replaces the previous message; only clear empties it.
        this.error.setText(error);
    }
}
