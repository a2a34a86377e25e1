/*
 * Runs the MQTT connection as a sticky Android service and turns incoming messages into event-bus
 * events. Each start command rebuilds the connect options, registers this service as the client's
 * callback and, if the client is disconnected and the network is up, connects on a background
 * thread with this service as the action listener. A successful connect installs a buffer for
 * messages published while disconnected. A failed one schedules a retry after three seconds, and
 * each failed retry schedules another while the client stays disconnected and the network is up.
 * Arriving messages are routed by topic substring into UpLoadEvent, MqttChatBean or MqttBean
 * posts.
 */
package com.dradafen.xgzh.xgzh.customer.mqtt;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.GsonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.LogUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.util.EventBusUtil;
import com.dradafen.xgzh.xgzh.customer.mqtt.event.UpLoadEvent;
import com.dradafen.xgzh.xgzh.main.live.bean.LiveChatBean;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Mqtt推送服务
 */
@SuppressLint("Registered")
public class MqttService extends Service implements MqttCallbackExtended, IMqttActionListener {

    /**
     * Id under which showForegroundNotification posts the foreground notification.
     */
    private final int notificationId = 4616;//前台通知的id
    private MqttConnectOptions connectOptions;
    /**
     * Notification channel id, created on Android O and later before the notification is built.
     */
    private String channelId = "xgzh_one_id";

    /**
     * 重连
     */
    private void scheduleReconnect() {
        try {
            // new Handler() uses the calling thread's Looper; on a thread without one it throws,
            // the outer catch prints it, and no retry is scheduled.
            new Handler().postDelayed(() -> {
                // Checked when the 3000 ms delay expires, not when scheduling, so a connection
                // made meanwhile cancels the retry.
                if (!MqttClientManager.getClient().isConnected()) {
                    if (isNetworkAvailable()) { //尝试重连
                        try {
                            MqttClientManager.getClient().connect(connectOptions, null, this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.print("mqtt连接异常");
                        }

                    }
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 开始连接
     */
    private void connect() {
        // Skips connecting when already connected or offline; then nothing happens until the next
        // start command.
        if (!MqttClientManager.getClient().isConnected()) {
            if (isNetworkAvailable()) { //尝试连接
                // The connect call runs off the calling thread; its outcome arrives through
                // onSuccess or onFailure.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MqttClientManager.getClient().connect(connectOptions, null, MqttService.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.print("mqtt连接异常");
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * 配置信息
     */
    private void configureClient() {
        try {
            connectOptions = new MqttConnectOptions();
            // With a clean session the broker keeps no subscriptions between connections, so
            // topics must be subscribed again after each connect.
            connectOptions.setCleanSession(true);
            connectOptions.setUserName(MqttConfig.USERNAME);
            connectOptions.setPassword(MqttConfig.PASSWORD.toCharArray());
            // Both values are in seconds: 10 s to establish the connection, and a keep-alive ping
            // after 20 s without traffic.
            connectOptions.setConnectionTimeout(10);
            connectOptions.setKeepAliveInterval(20);
            // Lets Paho reconnect by itself after a lost connection; connectComplete then fires
            // with reconnect set to true.
            connectOptions.setAutomaticReconnect(true);
            // Registered before connect() so messageArrived and connectComplete reach this
            // service; Paho calls connectComplete because this implements MqttCallbackExtended.
            MqttClientManager.getClient().setCallback((MqttCallback) this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查网络
     */
    @SuppressLint("MissingPermission")
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // Requires an active network that is both available and connected; no active network gives
        // null and thus false.
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();

    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.print("进入初始化服务了onBind");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.print("进入初始化服务了onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            LogUtils.print("关闭mqtt");
            // Unregisters and closes the shared client, then disconnects it; any exception is
            // printed so destruction still completes.
            MqttClientManager.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.print("进入初始化服务了");
        // Options are rebuilt on every start command before connecting, because connect() and
        // scheduled retries read connectOptions.
        configureClient();
        connect();
        // START_STICKY asks the system to recreate the service after it is killed, which runs this
        // method again and reconnects.
        return Service.START_STICKY;
    }

    /**
     * Builds an ongoing, non-clearable notification and makes the current service a foreground
     * service under the given id.
     */
    private void showForegroundNotification(String message, int id) {
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
            // IMPORTANCE_LOW channel; creating a channel whose id already exists does not change
            // that channel's stored settings.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "travel_channel_mqtt", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("description");
            notificationChannel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);

            NotificationManager notificationManager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
            notificationManager.createNotificationChannel(notificationChannel);

            notification = new Notification.Builder(this, channelId)
                    .setChannelId(channelId)
                    .setSmallIcon(R.drawable.login_logo)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(message)
                    .build();
        } else {
            notification = new Notification.Builder(this)
                    .setSmallIcon(R.drawable.login_logo)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(message)
                    .build();
        }
        notification.flags = Notification.FLAG_ONGOING_EVENT; // 将此通知放到通知栏的"Ongoing"即"正在运行"组中
        notification.flags |= Notification.FLAG_NO_CLEAR; // 表明在点击了通知栏中的"清除通知"后，此通知不清除
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE; // 表明服务在前台运行
        startForeground(id, notification);
    }

    /**
     * mqtt断开连接
     */
    @Override
    public void connectionLost(Throwable cause) {
        LogUtils.print("mqtt失去连接了");
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        LogUtils.print("mqtt消息到达\ntopic:" + topic + "\nmessage:" + message.toString());
        try {
            // Topic checks use contains, so order matters: a topic holding both "uploadUtil" and
            // "liveChat" is treated as an upload, and one with neither falls through to MqttBean.
            if (topic.contains("uploadUtil")) {
                EventBusUtil.post((UpLoadEvent) GsonUtils.fromJson(message.toString(), UpLoadEvent.class));
                return;
            }
            if (topic.contains("liveChat")) {
                MqttChatBean<LiveChatBean> mqttChatBean = new MqttChatBean<>();
                // The chat payload is wrapped with its topic so subscribers can tell which
                // liveChat topic it came from.
                LiveChatBean liveChatBean = new Gson().fromJson(message.toString(), LiveChatBean.class);
                mqttChatBean.setTopic(topic);
                mqttChatBean.setData(liveChatBean);
                EventBusUtil.post(mqttChatBean);
                return;
            }
            // Gson returns null for an empty payload, which the check below skips; malformed JSON
            // throws and is printed by the catch.
            MqttBean mqttBean = new Gson().fromJson(message.toString(), MqttBean.class);
            if (mqttBean != null) {
                EventBusUtil.post(mqttBean); //不是直播
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        // Fires on the first connect and on each automatic reconnect, so listeners can subscribe
        // again after a clean-session reconnect.
        LogUtils.print("mqtt连接完成" + reconnect);
        //发布连接状态
        EventBusUtil.post(new MqttConnectBean(true));
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        // Buffers up to 100 messages published while disconnected, in memory only; when full, new
        // publishes are rejected instead of dropping the oldest.
        DisconnectedBufferOptions disconnectedBufferOptions = new DisconnectedBufferOptions();
        disconnectedBufferOptions.setBufferEnabled(true);
        disconnectedBufferOptions.setBufferSize(100);
        disconnectedBufferOptions.setPersistBuffer(false);
        disconnectedBufferOptions.setDeleteOldestMessages(false);
        MqttClientManager.getClient().setBufferOpts(disconnectedBufferOptions);

    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        LogUtils.print("mqtt连接失败" + exception.toString());
        scheduleReconnect();
    }


    /**
     * 灰色保活服务
     */
    private class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Goes foreground with an empty-text notification, then leaves foreground mode at
            // once, removing the notification (true), and stops itself.
            showForegroundNotification("", notificationId);
            //stopForeground是用来停止当前service为前台service模式
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
