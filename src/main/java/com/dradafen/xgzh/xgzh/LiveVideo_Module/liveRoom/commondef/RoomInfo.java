package com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef;

/**
 * 房间信息. An entry of the room list a room-list callback delivers; the app reads none of its
 * fields.
 */
public class RoomInfo {
}
