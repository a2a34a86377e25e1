/*
 * Defines the abstract live-room API that screens use for pushing, playing and messaging. Static
 * methods obtain and release the implementation held by MLVBLiveRoomImpl. The abstract methods
 * cover identity and listener setup, login, creating, entering, re-entering and leaving rooms,
 * custom fields and messages, camera and beauty controls for the anchor's push, playback of
 * another anchor, and link-mic and PK requests. Results of asynchronous calls come back through
 * the IMLVBLiveRoomListener callback passed with each call, while room-wide events go to the
 * listener given to setListener.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef.AnchorInfo;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef.LoginInfo;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef.MLVBCommonDef;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Abstract, so callers depend only on these methods while getInstance chooses the concrete object.
 */
public abstract class MLVBLiveRoom {
    // -----------------------------------------------------------
    // -----------------     功能接口            ------------------
    // -----------------------------------------------------------
    public static MLVBLiveRoom getInstance(Context context) {
        // Delegates to MLVBLiveRoomImpl.newRoom with the given context; whether repeated calls
        // share one object is decided there, so callers should not assume either way.
        return MLVBLiveRoomImpl.newRoom(context);
    }
    /**
     * Static and without parameters, so it acts on whatever MLVBLiveRoomImpl currently holds
     * rather than on a chosen instance; a reference a caller kept from getInstance still points to
     * its object afterwards.
     */
    public static void destroy() {
        MLVBLiveRoomImpl.destroyHeld();
    }

    /**
     * 设置监听事件
     * @param listener
     */
    public abstract void setListener(IMLVBLiveRoomListener listener);

    /**
     * 设置id
     * @param selfId
     */
    public abstract int setSelfId(String selfId);

    /**
     * 设置 UserName
     */
    public abstract void setUserInfo(String userName, String useravatar);

    /**
     * 设置 localRoomId
     * @param roomID
     */
    public abstract void setLocalRoomId(String roomID);
    /**
     * 设置监听事件
     * @param handler
     */
    public abstract void setNotifyHandler(Handler handler);
    /**
     * 设置notify监听事件
     * @param listener
     */
    public abstract void setBGMNotify(TXLivePusher.OnBGMNotify listener);

    /**
     * Answers by user id whether that user counts as an anchor here; how anchors are tracked lives
     * in the implementation.
     */
    public abstract boolean hasAnchor(String userID);

    /**
     * 向log文件写入文本信息
     * @param path
     */
    public abstract void setLogFile(String path);

    /**
     * 停止推流
     */
    public abstract void stopPreview();

    /**
     * 切换前后摄像头
     */
    public abstract void switchCamera();

    /**
     * 重新启动摄像头
     */
    public abstract void reset();

    /**
     * 设置登录信息
     * @param loginInfo         登录信息
     * @param loginCallback     登录接口回调
     */
    public abstract void login(LoginInfo loginInfo, IMLVBLiveRoomListener.LoginCallback loginCallback);

    /**
     * 创建房间
     * @param roomID            房间id
     * @param createCallback    创建房间接口回调
     */
    public abstract void createRoom(String roomID, String roomInfo, IMLVBLiveRoomListener.CreateRoomCallback createCallback);

    /**
     * 退出房间
     * @param exitCallback      退出房间接口回调
     */
    public abstract void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback exitCallback);

    /**
     * 进入房间
     * @param roomId            房间id
     * @param enterCallback     进入房间接口回调
     */
    public abstract void enterRoom(String roomId, TXCloudVideoView txCloudVideoView, IMLVBLiveRoomListener.EnterRoomCallback enterCallback);

    /**
     * 重新进入房间
     * @param roomId            房间id
     * @param enterCallback     进入房间接口回调
     */
    public abstract void reEnterRoom(String roomId, TXCloudVideoView txCloudVideoView, IMLVBLiveRoomListener.EnterRoomCallback enterCallback);

    /**
     * 设置自定义字段
     * @param setCustomInfoCallback
     */
    public abstract void setCustomInfo(MLVBCommonDef.CustomFieldOp fieldOp, String key, Object value, IMLVBLiveRoomListener.SetCustomInfoCallback setCustomInfoCallback);
    /**
     * Counterpart of setCustomInfo: the stored fields arrive as a map in
     * GetCustomInfoCallback.onSuccess, or an error code and message in onError.
     */
    public abstract void getCustomInfo(IMLVBLiveRoomListener.GetCustomInfoCallback getCustomInfoCallback);

    /**
     * 发送房间内文本消息
     * @param message：           文本消息内容
     * @param sendRoomTextMsgCallback     发送房间内文本消息接口回调
     */
    public abstract void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback sendRoomTextMsgCallback);

    /**
     * 发送房间自定义消息
     * @param cmd：           命令字
     * @param message：       消息内容
     */
    public abstract void sendRoomCustomMsg(String cmd, String message, IMLVBLiveRoomListener.SendRoomCustomMsgCallback sendRoomCustomMsgCallback);

    /**
     * Unlike sendRoomCustomMsg, this takes an int message type and a StandardCallback declared
     * inside MLVBLiveRoomImpl, so callers of this abstract method still depend on the
     * implementation class for its callback type.
     */
    public abstract void sendStandardMsg(String cmd, int msgtype, MLVBLiveRoomImpl.StandardCallback sendRoomCustomMsgCallback);


    // 主播接口 anchorPush
    // --------------------------------------------
    public abstract void setPauseImage(Bitmap bmp);
    /**
     * Places a watermark bitmap at x and y with a scale factor; the units of the coordinates are
     * left to the implementation.
     */
    public abstract void setWatermark(Bitmap bmp, float x, float y, float scale);
    /**
     * Binds the local camera preview to the given view, starting on the front or back camera by
     * the flag; setFrontCamera and switchCamera change the camera afterwards.
     */
    public abstract void startLocalPreview(boolean frontCamera, TXCloudVideoView txCloudVideoView);


    /**
     * Starts pushing to pushUrl and returns an int status, also taking a record flag and a time
     * string like the curTime passed to startLocalRecord; the meaning of the returned code is set
     * by the implementation.
     */
    public abstract int startPush(String pushUrl, boolean isRecord, String timeStr);

    /**
     * Mutes or unmutes by user id, so it targets one participant, whereas setMicMute and
     * setAudioMute take only a flag.
     */
    public abstract void setMute(String userID, boolean isMute);
    /**
     * Takes an int render mode; setAspect below separately sets the fill mode of the local render.
     */
    public abstract void setRenderMode(int mode);

    /**
     * pausePush and resumePush form a pair around a running push, while stopPush ends it.
     */
    public abstract void pausePush();

    public abstract void resumePush();

    public abstract void stopPush();

    /**
     * Beauty and whiteness here take float levels, while the four-argument setBeautyStyle takes
     * int levels, so each overload must get values on its own scale.
     */
    public abstract void setBeautyLevel(float beautyLevel);
    public abstract void setWhiteness(float whitenessLevel);
    /**
     * Selects a filter by int id; setFilterImage below sets one from a bitmap instead.
     */
    public abstract void setFilterType(int filterType);

    /**
     * 设置是否静音
     * @param isSilence
     */
    public abstract void setSpeaker(boolean isSilence);

    /**
     * 设置是否开启返回镜像视频
     * @param isPreviewMirror  true：开启镜像 false：关闭镜像
     */
    public abstract boolean setMirror(boolean isPreviewMirror);

    /**
     * 设置本地渲染画面的填充模式
     * @param mode
     */
    public abstract void setAspect(int mode);

    /**
     * 设置美颜级别
     * @param style
     */
    public abstract void setBeautyStyle(int style);
    /**
     * Sets style, beauty, whiteness and ruddiness in one call, all as ints, unlike the
     * one-argument overload above that sets only the style.
     */
    public abstract void setBeautyStyle(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel);
    public abstract void setEyeScaleLevel(int level);
    public abstract void setFaceSlimLevel(int level);
    /**
     * Picks the camera by an explicit flag, whereas switchCamera takes no argument.
     */
    public abstract void setFrontCamera(boolean frontCamera);

    /**
     * 播放图片蒙层
     * @param bitmap
     */
    public abstract void setFilterImage(Bitmap bitmap);


    /**
     * 播放 背景音乐
     * @param bPlay
     */
    public abstract void setMicMute(boolean bPlay);
    /**
     * Takes the same kind of boolean flag as setMicMute; which audio path each one affects is
     * decided by the implementation.
     */
    public abstract void setAudioMute(boolean bPlay);

    /**
     * 设置美颜 百分比
     * @param v
     */
    public abstract void setBeautyRatio(float v);
    public abstract void setSmoothLevel(int iSmooth);
    /**
     * Takes an int volume; the accepted range is not fixed by this declaration.
     */
    public abstract void setVolume(int iVolume);

    /**
     * 设置画面旋转
     * @param rotation
     */
    public abstract void setRotation(int rotation);
    public abstract void enableBeauty();

    /**
     * 设置视频参数
     * @param width
     * @param height
     * @param fps
     * @param bitrate
     */
    public abstract boolean setVideoSize(int width, int height, int fps, int bitrate);

    /**
     * 设置帧率
     * @param fps
     */
    public abstract void setFps(int fps);

    /**
     * 设置码率
     * @param videoBitrate
     */
    public abstract void setVideoBitrate(int videoBitrate);

    public abstract void setCacheTime(int cacheTime);

    /**
     * Sets an int log level, separate from setLogFile, which chooses where log text is written.
     */
    public abstract void setLogLevel(int logLevel);

    /**
     * 开关闪光灯
     * @param enable
     */
    public abstract boolean setTorch(boolean enable);

    /**
     * 开始本地录制
     * @param recordPath
     */
    public abstract int startLocalRecord(String recordPath, boolean bAutoAdd,String curTime);

    /**
     * 录屏
     */
    public abstract void stopRecord();

    /**
     * 设置用户头像
     * @param avatar
     */
    public abstract void setUserAvatar(String avatar);

    // --------------------------------------------
    // -----------------     功能接口     ------------------
    // --------------------------------------------


    // --------------------------------------------
    // -----------------     回调接口     ------------------
    // --------------------------------------------

    /**
     * 获取房间列表
     * @param index                     房间列表的起始位置
     * @param cnt                       最多需要拉取的房间数量
     * @param getRoomListCallback       房间列表接口回调
     */
    public abstract void getRoomList(int index, int cnt, IMLVBLiveRoomListener.GetRoomListCallback getRoomListCallback);


    /**
     * 获取房间内的观众列表
     * @param getAudienceListCallback    观众列表接口回调
     */
    public abstract void getAudienceList(IMLVBLiveRoomListener.GetAudienceListCallback getAudienceListCallback);


    /**
     * 主播开始直播
     */
    public abstract void startAnchor(AnchorInfo anchorInfo);

    /**
     * Plays the given anchor's stream into the view, reporting start, events and errors through
     * PlayCallback; stopPlay ends this playback.
     */
    public abstract void startPlay(AnchorInfo anchorInfo, TXCloudVideoView txCloudVideoView, IMLVBLiveRoomListener.PlayCallback playcallback);

    /**
     * Takes no argument, so it stops whatever playback startPlay set up.
     */
    public abstract void stopPlay();


    /**
     * 连麦者请求连麦导致连麦者联想到主播
     * @param anchorId                          连麦者ID
     * @param requestJoinAnchorCallback         请求连麦接口回调
     */
    public abstract void requestJoinAnchor(String anchorId, IMLVBLiveRoomListener.RequestJoinAnchorCallback requestJoinAnchorCallback);

    /**
     * 主播同意连麦者导致连麦者连麦到主播
     */
    public abstract void joinAnchor(IMLVBLiveRoomListener.JoinAnchorCallback joinAnchorCallback);

    /**
     * 连麦者自动退出连麦到主播
     */
    public abstract void quitAnchor(IMLVBLiveRoomListener.QuitAnchorCallback quitAnchorCallback);

    /**
     * 主播要求与其他主播 PK
     * @param anchorId                          连麦者ID
     * @param requestRoomPKCallback             请求PK接口回调
     */
    public abstract void requestRoomPK(String anchorId, IMLVBLiveRoomListener.RequestRoomPKCallback requestRoomPKCallback);

    /**
     * 主播退出 PK
     * @param quitRoomPKCallback                退出PK接口回调
     */
    public abstract void quitRoomPK(IMLVBLiveRoomListener.QuitRoomPKCallback quitRoomPKCallback);


    // --------------------------------------------
    // -----------------     回调接口获取      --------------
    // --------------------------------------------

    public abstract boolean isUserIn(String userID);
    /**
     * Both this and supportsCode take an int feature code and return a boolean; what each code
     * means is defined by the implementation.
     */
    public abstract boolean isFeatureEnabled(int feature);
    public abstract boolean supportsCode(int feature);

    /**
     * Takes no arguments and returns nothing; which state it resets is decided by the
     * implementation.
     */
    public abstract void clear();
}
