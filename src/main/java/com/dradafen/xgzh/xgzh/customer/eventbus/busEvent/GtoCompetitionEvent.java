/*
 * Fieldless event type; subscribers react to its arrival, not its contents.
 */
package com.dradafen.xgzh.xgzh.customer.eventbus.busEvent;

public class GtoCompetitionEvent {


}
