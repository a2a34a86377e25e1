/*
 * Declares the callbacks of the live-room layer. Nested interfaces each report the outcome of one
 * kind of request, mostly success or an error code with a message. The outer methods are room-wide
 * events: anchors and audience entering or leaving, link-mic joins and quits, room status and
 * destruction, received messages, and disconnection. Per-request callbacks are passed with each
 * call on MLVBLiveRoom, while the outer listener is registered once through setListener.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom;

import android.os.Bundle;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef.AnchorInfo;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef.AudienceInfo;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef.RoomInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * An implementer of this outer interface must supply every event method below; the nested callback
 * types are separate interfaces and are not inherited by it.
 */
public interface IMLVBLiveRoomListener {

    interface LoginCallback {
        void onSuccess();
        void onError(int code, String errInfo);
    }

    /**
     * Returns a page of rooms as an ArrayList of RoomInfo, matching the index and cnt window
     * passed to getRoomList.
     */
    interface GetRoomListCallback {
        void onSuccess(ArrayList<RoomInfo>roomList);
        void onError(int errCode, String errMsg);
    }

    interface CreateRoomCallback {
        void onSuccess(String roomId);
        void onError(int errCode, String errMsg);
    }

    interface EnterRoomCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    interface ExitRoomCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    /**
     * The audience arrives all at once as an ArrayList of AudienceInfo rather than one entry at a
     * time.
     */
    interface GetAudienceListCallback {
        void onSuccess(ArrayList<AudienceInfo> audienceInfoList);
        void onError(int errCode, String errMsg);
    }

    /**
     * Besides onError, there are three distinct outcomes: accepted, rejected with a reason string,
     * or timed out with no answer.
     */
    interface RequestJoinAnchorCallback {
        void onAccept();
        void onReject(String reason);
        void onTimeout();
        void onError(int errCode, String errMsg);
    }

    interface JoinAnchorCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    interface QuitAnchorCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    /**
     * Has two onAccept overloads, one bare and one carrying the accepting anchor's AnchorInfo;
     * because both are abstract, an implementer must provide both.
     */
    interface RequestRoomPKCallback {
        void onAccept();
        void onAccept(AnchorInfo info);
        void onReject(String reason);
        void onError(int errCode, String errMsg);
    }

    interface QuitRoomPKCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    /**
     * Adds onBegin and a generic onEvent carrying an int event code and a Bundle, so playback can
     * report progress as well as a final error.
     */
    interface PlayCallback {
        void onBegin();
        void onEvent(int event, Bundle param);
        void onError(int errCode, String errMsg);
    }

    interface SendRoomTextMsgCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    interface SendRoomCustomMsgCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    interface SetCustomInfoCallback {
        void onSuccess();
        void onError(int errCode, String errMsg);
    }

    /**
     * Custom fields arrive as a map from string keys to arbitrary objects, matching the Object
     * value given to setCustomInfo.
     */
    interface GetCustomInfoCallback {
        void onSuccess(Map<String, Object> customInfo);
        void onError(int errCode, String errMsg);
    }

    /**
     * 房间事件回调
     * @param event
     * @param msg
     * @param param
     */
    void onRoomEvent(int event, String msg, Bundle param);

    /**
     * 用户进入房间回调
     * @param anchorInfo
     */
    void onAnchorEnter(AnchorInfo anchorInfo);

    /**
     * 用户退出房间回调
     * @param anchorInfo
     */
    void onAnchorExit(AnchorInfo anchorInfo,String strDescription);

    /**
     * 观众用户进入房间回调
     * @param userInfo
     */
    void onAudienceEnter(AudienceInfo userInfo);

    /**
     * 观众用户退出房间回调
     * @param userInfo
     */
    void onAudienceLeave(AudienceInfo userInfo);

    /**
     * 主播连入房间回调
     * @param info
     */
    void onAnchorJoin(AnchorInfo info);

    /**
     * 主播退出房间回调，不等于 onRoomDestroy, 只是LinkMic退出
     * @param info
     */
    void onAnchorQuit(AnchorInfo info);

    /**
     * 主播退出房间回调
     * @param anchorInfo
     */
    void onAnchorLeave(AnchorInfo anchorInfo);

    /**
     * 房间状态，房间销毁等各种状态全部反馈到这里
     * @param what 房间状态码
     * @param errorMsg 房间状态说明
     * @param extraInfo 其它说明
     */
    void onRoomStatus(int what, String errorMsg, Bundle extraInfo);

    /**
     * 房间销毁回调，房间所有成员均会被踢出房间
     * @param reason
     */
    void onRoomDestroy(String reason);

    /**
     * 收到房间消息回调
     * @param userId 用户Id
     * @param userName 用户名
     * @param userAvatar 用户头像
     * @param content 消息内容
     */
    void onRecvRoomMsg(String userId, String groupID, String userName, String userAvatar, String content);

    /**
     * 收到群组群消息回调（IM的群组群，不是聊天室）
     * @param userId 用户Id
     * @param content 消息内容
     */
    void onRecvGroupMsg(String groupId, String userId, String userName, String userAvatar, String nickName, String content);

    /**
     * 收到自定义消息回调
     * @param userId 用户Id
     */
    void onRecvCustomMsg(String userId);

    /**
     * IM 连接断开回调
     */
    void onRoomDisconnected();
}
