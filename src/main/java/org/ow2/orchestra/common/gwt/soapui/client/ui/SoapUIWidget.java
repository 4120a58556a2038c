package org.ow2.orchestra.common.gwt.soapui.client.ui;

import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SplitLayoutPanel;

/**
 * The SoapUI widget: the WSDL explorer beside the request/response panel.
 */
public class SoapUIWidget extends SplitLayoutPanel {
    public SoapUIWidget(IsWidget wsdlExplorer, IsWidget requestResponsePanel) {
        // The explorer starts 300 px wide and can be dragged. The centre widget must be added
        // last.
        addWest(wsdlExplorer, 300);
        add(requestResponsePanel);
    }
}
