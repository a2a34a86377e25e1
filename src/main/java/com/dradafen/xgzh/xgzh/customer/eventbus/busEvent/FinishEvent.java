/*
 * Event object carrying an optional text message, posted to subscribers.
 */
package com.dradafen.xgzh.xgzh.customer.eventbus.busEvent;

public class FinishEvent {
    public String message;

    public FinishEvent(String message) {
        this.message = message;
    }

    public FinishEvent() {

    }
}
