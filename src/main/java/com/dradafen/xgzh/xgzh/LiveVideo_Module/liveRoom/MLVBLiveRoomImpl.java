package com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.common.TCUtils;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef.AnchorInfo;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef.AudienceInfo;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef.LoginInfo;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef.MLVBCommonDef;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef.RoomInfo;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The live room over the LiteAV pusher and player. A room pushes the anchor's own stream (preview,
 * beauty, torch, mic) and plays one other stream (the co-host's), and passes what the pusher and
 * player report to its IMLVBLiveRoomListener. No IM service stands behind it: the app's chat,
 * mutes and co-host requests travel over the backend and MQTT, so the room's message, member and
 * link-mic calls answer from what the room itself knows.
 */
public class MLVBLiveRoomImpl extends MLVBLiveRoom implements ITXLivePushListener, ITXLivePlayListener {

    /**
     * Result of sendStandardMsg: onSuccess once the stream is going out, onError with the code the
     * pusher gave.
     */
    public interface StandardCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /** Pusher and player events (the SDK's codes): pushing and playing have begun. */
    private static final int PUSH_EVT_PUSH_BEGIN = 1002;
    private static final int PLAY_EVT_PLAY_BEGIN = 2004;
    /** Play type of an accelerated (low-latency) rtmp link, the kind a co-host link is. */
    private static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;
    /** Beauty and whiteness levels run from 0 to 9. */
    private static final int MAX_LEVEL = 9;

    /**
     * The room destroy releases: the first one handed out since the last destroy, which is the
     * preparing screen's preview room. Rooms handed out after it belong to their screens, which exit
     * them themselves.
     */
    private static MLVBLiveRoomImpl held;

    private final Context context;
    private final TXLivePusher pusher;
    private final TXLivePushConfig pushConfig = new TXLivePushConfig();
    private final TXLivePlayer player;
    private final Map<String, Object> customInfo = new HashMap<>();

    private IMLVBLiveRoomListener listener;
    private Handler notifyHandler;
    private StandardCallback pushCallback;
    private IMLVBLiveRoomListener.EnterRoomCallback enterCallback;
    private IMLVBLiveRoomListener.PlayCallback playCallback;

    private String selfId;
    private TXCloudVideoView previewView;
    /** The room entered: its id is the stream address that is played. */
    private String roomId;
    private AnchorInfo playingAnchor;
    private boolean frontCamera = true;
    private int beautyStyle;
    private int beautyLevel;
    private int whitenessLevel;
    private int ruddinessLevel;

    /** Every call hands out a new room; LiveRoomActivity uses two, one pushing and one playing. */
    static MLVBLiveRoom newRoom(Context context) {
        MLVBLiveRoomImpl room = new MLVBLiveRoomImpl(context.getApplicationContext());
        if (held == null) {
            held = room;
        }
        return room;
    }

    static void destroyHeld() {
        if (held != null) {
            held.clear();
            held = null;
        }
    }

    private MLVBLiveRoomImpl(Context context) {
        this.context = context;
        pusher = new TXLivePusher(context);
        pusher.setConfig(pushConfig);
        pusher.setPushListener(this);
        player = new TXLivePlayer(context);
        player.setPlayListener(this);
    }

    /** Listener calls go through the notify handler when one is set, else straight away. */
    private void notifyListener(Runnable call) {
        if (notifyHandler != null) {
            notifyHandler.post(call);
        } else {
            call.run();
        }
    }

    @Override
    public void onPushEvent(final int event, final Bundle param) {
        if (pushCallback != null && (event == PUSH_EVT_PUSH_BEGIN || event < 0)) {
            StandardCallback callback = pushCallback;
            pushCallback = null;
            if (event < 0) {
                callback.onError(event, param.getString("EVT_MSG"));
            } else {
                callback.onSuccess();
            }
        }
        notifyRoomEvent(event, param);
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (enterCallback != null && (event == PLAY_EVT_PLAY_BEGIN || event < 0)) {
            IMLVBLiveRoomListener.EnterRoomCallback callback = enterCallback;
            enterCallback = null;
            if (event < 0) {
                callback.onError(event, param.getString("EVT_MSG"));
            } else {
                callback.onSuccess();
            }
        }
        if (playCallback != null) {
            if (event == PLAY_EVT_PLAY_BEGIN) {
                playCallback.onBegin();
            } else if (event < 0) {
                playCallback.onError(event, param.getString("EVT_MSG"));
            } else {
                playCallback.onEvent(event, param);
            }
        }
        notifyRoomEvent(event, param);
    }

    /** Network statistics are not shown anywhere in the app. */
    @Override
    public void onNetStatus(Bundle status) {
    }

    private void notifyRoomEvent(final int event, final Bundle param) {
        final IMLVBLiveRoomListener target = listener;
        if (target == null) return;
        notifyListener(new Runnable() {
            @Override
            public void run() {
                target.onRoomEvent(event, param.getString("EVT_MSG"), param);
            }
        });
    }

    private int play(String url, TXCloudVideoView view) {
        player.setPlayerView(view);
        return player.startPlay(url, PLAY_TYPE_LIVE_RTMP_ACC);
    }

    @Override
    public void setListener(IMLVBLiveRoomListener listener) {
        this.listener = listener;
    }

    @Override
    public int setSelfId(String selfId) {
        this.selfId = selfId;
        return 0;
    }

    /** Name and avatar would travel with IM messages, which this room does not send. */
    @Override
    public void setUserInfo(String userName, String useravatar) {
    }

    @Override
    public void setLocalRoomId(String roomID) {
        roomId = roomID;
    }

    @Override
    public void setNotifyHandler(Handler handler) {
        notifyHandler = handler;
    }

    /** No background music is played in the app, so there is nothing to report. */
    @Override
    public void setBGMNotify(TXLivePusher.OnBGMNotify listener) {
    }

    @Override
    public boolean hasAnchor(String userID) {
        return playingAnchor != null && userID != null && userID.equals(playingAnchor.userId);
    }

    /** The stand-in SDK writes no log file. */
    @Override
    public void setLogFile(String path) {
    }

    @Override
    public void stopPreview() {
        pusher.stopCameraPreview(true);
    }

    @Override
    public void switchCamera() {
        frontCamera = !frontCamera;
        pusher.switchCamera();
    }

    @Override
    public void reset() {
        pusher.stopCameraPreview(false);
        pusher.startCameraPreview(previewView);
    }

    @Override
    public void login(LoginInfo loginInfo, IMLVBLiveRoomListener.LoginCallback loginCallback) {
        selfId = loginInfo.userId;
        loginCallback.onSuccess();
    }

    @Override
    public void createRoom(String roomID, String roomInfo, IMLVBLiveRoomListener.CreateRoomCallback createCallback) {
        roomId = roomID;
        createCallback.onSuccess(roomID);
    }

    /** Stops pushing and playing and leaves the room; the camera preview stays until stopPreview. */
    @Override
    public void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback exitCallback) {
        stopPush();
        stopPlay();
        roomId = null;
        exitCallback.onSuccess();
    }

    /** roomId is the address of the stream to play (a co-host's accelerated link). */
    @Override
    public void enterRoom(String roomId, TXCloudVideoView txCloudVideoView, IMLVBLiveRoomListener.EnterRoomCallback enterCallback) {
        this.roomId = roomId;
        this.enterCallback = enterCallback;
        int result = play(roomId, txCloudVideoView);
        if (result != 0) {
            this.enterCallback = null;
            enterCallback.onError(result, "进入房间失败");
        }
    }

    @Override
    public void reEnterRoom(String roomId, TXCloudVideoView txCloudVideoView, IMLVBLiveRoomListener.EnterRoomCallback enterCallback) {
        stopPlay();
        enterRoom(roomId, txCloudVideoView, enterCallback);
    }

    /** Numbers are incremented and decremented by the given value; SET replaces the value. */
    @Override
    public void setCustomInfo(MLVBCommonDef.CustomFieldOp fieldOp, String key, Object value, IMLVBLiveRoomListener.SetCustomInfoCallback setCustomInfoCallback) {
        if (fieldOp == MLVBCommonDef.CustomFieldOp.SET) {
            customInfo.put(key, value);
        } else {
            if (!(value instanceof Integer)) {
                setCustomInfoCallback.onError(MLVBCommonDef.LiveRoomErrorCode.ERR_MINUS_1, "value must be an Integer");
                return;
            }
            Object old = customInfo.get(key);
            int current = old instanceof Integer ? (Integer) old : 0;
            int step = (Integer) value;
            customInfo.put(key, fieldOp == MLVBCommonDef.CustomFieldOp.INC ? current + step : current - step);
        }
        setCustomInfoCallback.onSuccess();
    }

    @Override
    public void getCustomInfo(IMLVBLiveRoomListener.GetCustomInfoCallback getCustomInfoCallback) {
        getCustomInfoCallback.onSuccess(new HashMap<>(customInfo));
    }

    /** Room messages need an IM group, which the app does not have (its chat goes over MQTT). */
    @Override
    public void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback sendRoomTextMsgCallback) {
        sendRoomTextMsgCallback.onError(MLVBCommonDef.LiveRoomErrorCode.ERR_MINUS_1, "没有消息通道");
    }

    @Override
    public void sendRoomCustomMsg(String cmd, String message, IMLVBLiveRoomListener.SendRoomCustomMsgCallback sendRoomCustomMsgCallback) {
        sendRoomCustomMsgCallback.onError(MLVBCommonDef.LiveRoomErrorCode.ERR_MINUS_1, "没有消息通道");
    }

    /**
     * The standard message is the anchor's stream: cmd is the push address (LiveRoomActivity sends
     * its pushUrl here, msgtype 7). The callback hears once pushing has begun or has failed.
     */
    @Override
    public void sendStandardMsg(String cmd, int msgtype, StandardCallback sendRoomCustomMsgCallback) {
        pushCallback = sendRoomCustomMsgCallback;
        int result = startPush(cmd, false, null);
        if (result != 0) {
            pushCallback = null;
            sendRoomCustomMsgCallback.onError(result, "推流失败");
        }
    }

    @Override
    public void setPauseImage(Bitmap bmp) {
        pushConfig.setPauseImg(bmp);
        pusher.setConfig(pushConfig);
    }

    /** The stand-in pusher encodes nothing, so there is no picture to stamp a watermark on. */
    @Override
    public void setWatermark(Bitmap bmp, float x, float y, float scale) {
    }

    @Override
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView txCloudVideoView) {
        setFrontCamera(frontCamera);
        previewView = txCloudVideoView;
        pusher.startCameraPreview(txCloudVideoView);
    }

    /**
     * Recording (isRecord, timeStr) needs the native recorder, which the stand-in does not have, so
     * the stream goes out unrecorded. 0 means pushing has started.
     */
    @Override
    public int startPush(String pushUrl, boolean isRecord, String timeStr) {
        return pusher.startPusher(pushUrl);
    }

    @Override
    public void setMute(String userID, boolean isMute) {
        if (hasAnchor(userID)) {
            player.setMute(isMute);
        } else if (userID != null && userID.equals(selfId)) {
            pusher.setMute(isMute);
        }
    }

    /** The stand-in player draws nothing, so there is no render mode to apply. */
    @Override
    public void setRenderMode(int mode) {
    }

    @Override
    public void pausePush() {
        pusher.pausePusher();
    }

    @Override
    public void resumePush() {
        pusher.resumePusher();
    }

    @Override
    public void stopPush() {
        pushCallback = null;
        pusher.stopPusher();
    }

    @Override
    public void setBeautyLevel(float beautyLevel) {
        this.beautyLevel = Math.round(beautyLevel);
        enableBeauty();
    }

    @Override
    public void setWhiteness(float whitenessLevel) {
        this.whitenessLevel = Math.round(whitenessLevel);
        enableBeauty();
    }

    /** Filter types are the positions of the filter pickers' list. */
    @Override
    public void setFilterType(int filterType) {
        setFilterImage(TCUtils.getFilterBitmap(context.getResources(), filterType));
    }

    @Override
    public void setSpeaker(boolean isSilence) {
        player.setMute(isSilence);
    }

    @Override
    public boolean setMirror(boolean isPreviewMirror) {
        pusher.setMirror(isPreviewMirror);
        return true;
    }

    /** The stand-in pusher draws nothing, so there is no fill mode to apply. */
    @Override
    public void setAspect(int mode) {
    }

    @Override
    public void setBeautyStyle(int style) {
        beautyStyle = style;
        enableBeauty();
    }

    @Override
    public void setBeautyStyle(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel) {
        beautyStyle = style;
        this.beautyLevel = beautyLevel;
        this.whitenessLevel = whitenessLevel;
        this.ruddinessLevel = ruddinessLevel;
        enableBeauty();
    }

    @Override
    public void setEyeScaleLevel(int level) {
        pusher.setEyeScaleLevel(level);
    }

    @Override
    public void setFaceSlimLevel(int level) {
        pusher.setFaceSlimLevel(level);
    }

    @Override
    public void setFrontCamera(boolean frontCamera) {
        if (this.frontCamera != frontCamera) {
            switchCamera();
        }
    }

    @Override
    public void setFilterImage(Bitmap bitmap) {
        pusher.setFilter(bitmap);
    }

    @Override
    public void setMicMute(boolean bPlay) {
        pusher.setMute(bPlay);
    }

    @Override
    public void setAudioMute(boolean bPlay) {
        player.setMute(bPlay);
    }

    /** 1 is the full beauty level, 0 none. */
    @Override
    public void setBeautyRatio(float v) {
        beautyLevel = Math.round(v * MAX_LEVEL);
        enableBeauty();
    }

    @Override
    public void setSmoothLevel(int iSmooth) {
        beautyLevel = iSmooth;
        enableBeauty();
    }

    /** The microphone volume: 0 silences it, anything above lets it through. */
    @Override
    public void setVolume(int iVolume) {
        pusher.setMute(iVolume <= 0);
    }

    @Override
    public void setRotation(int rotation) {
        pusher.setRenderRotation(rotation);
    }

    @Override
    public void enableBeauty() {
        pusher.setBeautyFilter(beautyStyle, beautyLevel, whitenessLevel, ruddinessLevel);
    }

    /** The stand-in pusher encodes nothing, so it takes no video size; false says so. */
    @Override
    public boolean setVideoSize(int width, int height, int fps, int bitrate) {
        return false;
    }

    // The stand-in pusher and player encode, buffer and log nothing: these settings have nothing
    // to act on.
    @Override
    public void setFps(int fps) {
    }

    @Override
    public void setVideoBitrate(int videoBitrate) {
    }

    @Override
    public void setCacheTime(int cacheTime) {
    }

    @Override
    public void setLogLevel(int logLevel) {
    }

    /** True when the torch is now in the asked state; the front camera has none. */
    @Override
    public boolean setTorch(boolean enable) {
        return pusher.turnOnFlashLight(enable);
    }

    /** The stand-in has no recorder: -1. */
    @Override
    public int startLocalRecord(String recordPath, boolean bAutoAdd, String curTime) {
        return -1;
    }

    @Override
    public void stopRecord() {
    }

    /** As setUserInfo: nothing here carries the avatar. */
    @Override
    public void setUserAvatar(String avatar) {
    }

    /** Rooms are listed by the backend (LRList), not by the room SDK: none here. */
    @Override
    public void getRoomList(int index, int cnt, IMLVBLiveRoomListener.GetRoomListCallback getRoomListCallback) {
        getRoomListCallback.onSuccess(new ArrayList<RoomInfo>());
    }

    /** Only the anchor is known to the room; viewers are not reported to it. */
    @Override
    public void getAudienceList(IMLVBLiveRoomListener.GetAudienceListCallback getAudienceListCallback) {
        getAudienceListCallback.onSuccess(new ArrayList<AudienceInfo>());
    }

    @Override
    public void startAnchor(final AnchorInfo anchorInfo) {
        selfId = anchorInfo.userId;
        final IMLVBLiveRoomListener target = listener;
        if (target == null) return;
        notifyListener(new Runnable() {
            @Override
            public void run() {
                target.onAnchorEnter(anchorInfo);
            }
        });
    }

    /** The anchor's stream is the room's stream, the one enterRoom was given. */
    @Override
    public void startPlay(AnchorInfo anchorInfo, TXCloudVideoView txCloudVideoView, IMLVBLiveRoomListener.PlayCallback playcallback) {
        if (roomId == null) {
            playcallback.onError(MLVBCommonDef.LiveRoomErrorCode.ERR_MINUS_1, "没有可播放的房间");
            return;
        }
        playingAnchor = anchorInfo;
        playCallback = playcallback;
        int result = play(roomId, txCloudVideoView);
        if (result != 0) {
            playCallback = null;
            playcallback.onError(result, "播放失败");
        }
    }

    @Override
    public void stopPlay() {
        enterCallback = null;
        playCallback = null;
        playingAnchor = null;
        player.stopPlay(true);
    }

    // Linking to another anchor is asked for and confirmed through the backend
    // (live/online/confirmOnline) and MQTT, not through the room.
    @Override
    public void requestJoinAnchor(String anchorId, IMLVBLiveRoomListener.RequestJoinAnchorCallback requestJoinAnchorCallback) {
        requestJoinAnchorCallback.onError(MLVBCommonDef.LiveRoomErrorCode.ERR_MINUS_1, "连线请通过服务器发起");
    }

    @Override
    public void joinAnchor(IMLVBLiveRoomListener.JoinAnchorCallback joinAnchorCallback) {
        joinAnchorCallback.onError(MLVBCommonDef.LiveRoomErrorCode.ERR_MINUS_1, "连线请通过服务器发起");
    }

    @Override
    public void quitAnchor(IMLVBLiveRoomListener.QuitAnchorCallback quitAnchorCallback) {
        stopPlay();
        quitAnchorCallback.onSuccess();
    }

    @Override
    public void requestRoomPK(String anchorId, IMLVBLiveRoomListener.RequestRoomPKCallback requestRoomPKCallback) {
        requestRoomPKCallback.onError(MLVBCommonDef.LiveRoomErrorCode.ERR_MINUS_1, "连线请通过服务器发起");
    }

    @Override
    public void quitRoomPK(IMLVBLiveRoomListener.QuitRoomPKCallback quitRoomPKCallback) {
        stopPlay();
        quitRoomPKCallback.onSuccess();
    }

    @Override
    public boolean isUserIn(String userID) {
        return userID != null && (userID.equals(selfId) || hasAnchor(userID));
    }

    /** This room has no optional features. */
    @Override
    public boolean isFeatureEnabled(int feature) {
        return false;
    }

    @Override
    public boolean supportsCode(int feature) {
        return false;
    }

    /** Stops everything the room drives and drops its listener. */
    @Override
    public void clear() {
        stopPush();
        stopPlay();
        stopPreview();
        listener = null;
        roomId = null;
    }
}
