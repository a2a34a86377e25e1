/*
 * Handles taps on push notifications. Without a login token it sends the user to the login screen.
 * Otherwise it reads typeSub, relationId and time from the notification extras. If the main screen
 * is already running, it posts an upload event on the event bus; if not, it launches the main
 * screen and then the image upload screen. Only the collect-pigeons-form type leads to anything
 * beyond opening the main screen.
 */
package com.dradafen.xgzh.xgzh.push.jPush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.activity.LiveRoomActivity;
import com.dradafen.xgzh.xgzh.Login_Module.view.LoginActivity;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ActivityUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.JsonUtils;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.common.util.EventBusUtil;
import com.dradafen.xgzh.xgzh.customer.mqtt.event.UpLoadEvent;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;
import com.dradafen.xgzh.xgzh.push.jPush.bean.MessageType;
import com.dradafen.xgzh.xgzh.uploadImage.activity.UploadImageActivity;

public class JCustomReceiver extends JPushMessageReceiver {

    /**
     * Reused across calls; it holds whichever intent this receiver started last.
     */
    private Intent intent;

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // Arrival is left to the library's default handling.
        super.onNotifyMessageArrived(context, message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // With SugarConst.getToken() empty, the login screen opens and the extras are ignored.
        if (TextUtils.isEmpty(SugarConst.getToken())){
            intent = new Intent(context, LoginActivity.class);
            // NEW_TASK is needed because a receiver context is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        int typeSub = JsonUtils.getInt(message.notificationExtras, "typeSub");
        String relationId = JsonUtils.getString(message.notificationExtras, "relationId");
        String time = JsonUtils.getString(message.notificationExtras, "time");
        // With the main screen alive, a matching notification only notifies listeners through an
        // UpLoadEvent that carries typeSub as a string and the time, without opening any screen.
        if (ActivityUtils.isActivityExists(MainFunctionActivity.class)) {
            if (TextUtils.isEmpty(relationId)) {
                return;
            }
            if (typeSub == MessageType.MESSAGE_CollectPigeonsForm.getType()) {
                UpLoadEvent upLoadEvent = new UpLoadEvent();
                upLoadEvent.setTypeSub("" + typeSub);
                upLoadEvent.setTime(time);
                EventBusUtil.post(upLoadEvent);// 发送事件
            }
        } else {
            // Started before the relationId and type checks, so the main screen opens even when
            // relationId is empty or the type does not match.
            Intent mainIntent = new Intent(context, MainFunctionActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainIntent);
            if (TextUtils.isEmpty(relationId)) {
                return;
            }
            if (typeSub == MessageType.MESSAGE_CollectPigeonsForm.getType()) {
                //关闭直播页面
                ActivityUtils.finishActivity(LiveRoomActivity.class);
                intent = new Intent(context, UploadImageActivity.class);
                intent.putExtra("time", time);
                intent.putExtra("type", 42+"");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
