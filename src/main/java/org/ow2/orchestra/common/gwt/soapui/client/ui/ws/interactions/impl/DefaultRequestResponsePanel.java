/*
 * Shows one tab per opened operation in a TabLayoutPanel, keeping each Tab in a map under the
 * presenter's key so later RPC replies find their text areas. Two arrow buttons in a box over the
 * right end of the tab bar scroll the titles sideways: each press scrolls once and hands the same
 * step to MouseStillDownTimer until release or mouse-out. Send, close and rename on a tab all go
 * to the presenter, which must be set first.
 */
package org.ow2.orchestra.common.gwt.soapui.client.ui.ws.interactions.impl;

import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.DockLayoutPanel;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.LayoutPanel;
import com.google.gwt.user.client.ui.SplitLayoutPanel;
import com.google.gwt.user.client.ui.TabLayoutPanel;
import com.google.gwt.user.client.ui.TextArea;
import com.google.gwt.user.client.ui.Widget;

import java.util.HashMap;
import java.util.Map;

import org.ow2.orchestra.common.gwt.soapui.client.events.MouseStillDownTimer;
import org.ow2.orchestra.common.gwt.soapui.client.model.WsdlOperation;
import org.ow2.orchestra.common.gwt.soapui.client.presenters.ws.interactions.RequestResponsePresenter;
import org.ow2.orchestra.common.gwt.soapui.client.ui.ws.interactions.RequestResponsePanel;

/**
 * Default request/response panel, with arrows that scroll the tab titles.
 */
public class DefaultRequestResponsePanel extends Composite implements RequestResponsePanel {
    private TabLayoutPanel tabs = new TabLayoutPanel(2, Unit.EM);

    private FlowPanel arrows = new FlowPanel();

    private Map<String, Tab> tabsByKey = new HashMap<String, Tab>();

    private MouseStillDownTimer mouseStillDownTimer = new MouseStillDownTimer(50);

    private RequestResponsePresenter presenter;

    public DefaultRequestResponsePanel() {
        LayoutPanel panel = new LayoutPanel();
        panel.add(tabs);
        panel.add(arrows);
        // The box is 5 em wide and as high as the 2 em tab bar, so it covers the right end of the
        // titles; scrollTabs adds its width to the scroll range.
        panel.setWidgetRightWidth(arrows, 0, Unit.EM, 5, Unit.EM);
        panel.setWidgetTopHeight(arrows, 0, Unit.EM, 2, Unit.EM);
        // Steps are pixels of scrollLeft: the first button moves the titles back 20 px, the second
        // forward 20 px.
        arrows.add(scrollButton("\u25C0", -20));
        arrows.add(scrollButton("\u25B6", 20));
        initWidget(panel);
    }

    private Button scrollButton(String arrow, final int step) {
        Button button = new Button(arrow);
        button.addMouseDownHandler(event -> {
            scrollTabs(step);
            // Mouse up and mouse out both stop the timer, so sliding off a pressed button ends the
            // scrolling just as releasing it does.
            mouseStillDownTimer.registerHandler(mouseStillDownEvent -> scrollTabs(step));
        });
        button.addMouseUpHandler(event -> mouseStillDownTimer.stopRecurring());
        button.addMouseOutHandler(event -> mouseStillDownTimer.stopRecurring());
        return button;
    }

    private void scrollTabs(int step) {
        if (tabs.getWidgetCount() > 0) {
            // The tab widget's parent is its wrapper in the bar; the parent element of the widget
            // holding the wrappers is the element that scrolls.
            Widget lastTab = tabs.getTabWidget(tabs.getWidgetCount() - 1).getParent();
            Element tabBar = lastTab.getParent().getElement().getParentElement();
            int end = lastTab.getElement().getOffsetLeft() + lastTab.getOffsetWidth() + arrows.getOffsetWidth();
            // end is the last tab's right edge plus the arrows' width, and scrollLeft is clamped
            // to 0..end - clientWidth. Example: last tab at 400 px, 100 wide, arrows 60 gives end
            // 560; with clientWidth 500 the limit is 60, so 50 + 20 = 70 becomes 60. When all
            // titles fit, the limit is negative and the result is 0.
            tabBar.setScrollLeft(Math.max(0, Math.min(end - tabBar.getClientWidth(), tabBar.getScrollLeft() + step)));
        }
    }

    public void setPresenter(RequestResponsePresenter presenter) {
        this.presenter = presenter;
    }

    public void openTab(String key, WsdlOperation wsdlOperation) {
        Tab tab = new Tab(key, wsdlOperation);
        tabsByKey.put(key, tab);
        FlowPanel tabTitle = new FlowPanel();
        tabTitle.add(tab.title);
        tabTitle.add(tab.close);
        tabs.add(tab, tabTitle);
        tabs.selectTab(tab);
    }

    public void setRequest(String key, String request) {
        // A reply can arrive after its tab was closed; closeTab has then removed the key, so the
        // text is dropped.
        if (tabsByKey.containsKey(key)) {
            tabsByKey.get(key).request.setText(request);
        }
    }

    public void setResponse(String key, String response) {
        if (tabsByKey.containsKey(key)) {
            tabsByKey.get(key).response.setText(response);
        }
    }

    public void closeTab(String key) {
        tabs.remove(tabsByKey.remove(key));
    }

    public void renameTab(String key, String newName) {
        tabsByKey.get(key).title.setText(newName);
    }

    private class Tab extends DockLayoutPanel {
        private InlineLabel title;

        private InlineLabel close = new InlineLabel("\u00D7");

        private TextArea request = new TextArea();

        private TextArea response = new TextArea();

        Tab(final String key, final WsdlOperation wsdlOperation) {
            super(Unit.EM);
            title = new InlineLabel(wsdlOperation.getOperationName());
            // Prompts with the current title; Cancel gives null and changes nothing, otherwise the
            // name goes round through the presenter and the bus before renameTab sets it.
            title.addDoubleClickHandler(event -> {
                String newName = Window.prompt("New name", title.getText());
                if (newName != null) {
                    presenter.renameTab(key, title.getText(), newName);
                }
            });
            close.getElement().getStyle().setMarginLeft(0.5, Unit.EM);
            close.addClickHandler(event -> presenter.closeTab(key));
            response.setReadOnly(true);
            // The request text is read at click time, so edits made after the template arrives are
            // what gets sent.
            addNorth(new Button("Send", (ClickEvent event) -> presenter.sendRequest(key, wsdlOperation, request.getText())), 2.5);
            SplitLayoutPanel requestResponse = new SplitLayoutPanel();
            requestResponse.addWest(request, 500);
            requestResponse.add(response);
            add(requestResponse);
        }
    }
}
