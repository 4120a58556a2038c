package org.ow2.orchestra.common.gwt.soapui.client.events;

import com.google.gwt.user.client.Timer;

/**
 * This is a helper class for repeatedly firing mouse still down events.
 * 
 */
public class MouseStillDownTimer {

    /**
     * Timer.
     */
    private Timer timer;

    /**
     * The frequency to fire mouse still down events, in milliseconds.
     */
    private int repeatTime;

    /**
     * Constructor, takes as an argument the frequency of firing the event.
     * 
     * @param repeatTime
     */
    public MouseStillDownTimer(int repeatTime) {
        this.repeatTime = repeatTime;
    }

    /**
     * Starts notifying the given handler periodically, replacing any running timer.
     * 
     * @param handler
     */
    public void registerHandler(final MouseStillDownEvent.OnMouseStillDownEventHandler handler) {
        if (timer != null) {
            // the timer was also created before and it needs to be cancelled
            timer.cancel();
        }
        // The handler is captured here; after a new registration only the latest handler keeps
        // receiving events.
        timer = new Timer() {
            public void run() {
                handler.onMouseStillDown(new MouseStillDownEvent());
            }
        };
        // The first event fires after repeatTime milliseconds, not immediately; a period of zero
        // or less is rejected by the GWT Timer.
        timer.scheduleRepeating(repeatTime);
    }

    /**
     * Does nothing when no timer is running, so it may be called repeatedly.
     */
    public void stopRecurring() {
        if (timer != null) {
            timer.cancel();
            // Clearing the field lets registerHandler skip its cancel.
            timer = null;
        }
    }
}
