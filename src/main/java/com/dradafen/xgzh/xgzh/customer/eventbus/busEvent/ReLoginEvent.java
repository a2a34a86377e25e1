/*
 * Empty marker event; only its type matters to subscribers receiving it.
 */
package com.dradafen.xgzh.xgzh.customer.eventbus.busEvent;

public class ReLoginEvent {
}
