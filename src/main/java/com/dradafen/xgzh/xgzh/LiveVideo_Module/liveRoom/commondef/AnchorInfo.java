/*
 * Carries one anchor's user id, which the live room matches and records.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef;

//主播信息
public class AnchorInfo {
    public String userId;
}
