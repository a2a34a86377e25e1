/*
 * Event carrying a room id string; the no-arg constructor leaves it null.
 */
package com.dradafen.xgzh.xgzh.customer.eventbus.busEvent;

public class LiveRoomEvent {
    public String roomId;

    public LiveRoomEvent(String roomId) {
        this.roomId = roomId;
    }

    public LiveRoomEvent() {

    }
}
