/*
 * Holds one static MQTT Android client, created lazily by getClient(), and wraps subscribe and
 * unsubscribe for raw topics and for ids under the live and liveChat prefixes. Each wrapper acts
 * only when the client exists and is connected, otherwise it just logs, so subscriptions must wait
 * until MqttService reports a completed connection. Client exceptions are printed, never rethrown.
 * release() unregisters and closes the client, then disconnects and clears it.
 */
package com.dradafen.xgzh.xgzh.customer.mqtt;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.LogUtils;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.app;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttClientManager {

    /**
     * Shared by all static methods; null until getClient() first succeeds and again after a
     * successful disconnect().
     */
    private static MqttAndroidClient client;
    /**
     * Topic prefixes: subscribeLive("12") subscribes to "live/12" and subscribeLiveChatQos2("7")
     * to "liveChat/7".
     */
    public static String livePrefix = "live/";
    public static String liveChatPrefix = "liveChat/";

    /**
     * 获取mqtt客户端，没有时创建
     */
    public static MqttAndroidClient getClient() {
        if (client == null) {
            try {
                // The session token doubles as the client id, so the client keeps the token
                // current at creation; a later token change does not rebuild it.
                String clientId = SugarConst.getToken();
                LogUtils.print("mqtt host:" + MqttConfig.SERVER_URI + "\nclientId:" + clientId);
                client = new MqttAndroidClient(app.getAppContext(), MqttConfig.SERVER_URI,
                        clientId);
            } catch (Exception e) {
                // On failure the field stays null, so this call returns null and the next call
                // retries creation.
                e.printStackTrace();
                LogUtils.print("getMqttClient异常了" + e.toString());
            }
        }
        return client;
    }

    /**
     * 断开连接
     */
    public static void disconnect() {
        if (client != null) {
            try {
                client.disconnect();
                // Only cleared when disconnect() does not throw; if it throws, the old instance is
                // kept.
                client = null;
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    public static void release() {
        closeClient();
        disconnect();
    }

    /**
     * 清空资源
     */
    public static void closeClient() {
        if (client != null) {
            client.unregisterResources();
            client.close();
        }
    }

    /**
     * 取消订阅某个主题
     */
    public static void unsubscribeTopic(String topic) {
        try {
            // getClient() may create the client here, but a new one is not connected, so the call
            // only logs.
            if (getClient() != null && getClient().isConnected()) {
                getClient().unsubscribe(topic);
                LogUtils.print("mqtt订阅 = " + topic);
            } else {
                LogUtils.print("mqtt未连接");
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public static void subscribeTopicQos2(String topic) {
        try {
            if (getClient() != null && getClient().isConnected()) {
                getClient().subscribe(topic, 2);
                LogUtils.print("mqtt订阅 = " + topic);
            } else {
                LogUtils.print("mqtt未连接");
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订阅livePrefix下的主题
     */
    public static void unsubscribeLive(String homeId) {
        try {
            if (getClient() != null && getClient().isConnected()) {
                LogUtils.print("mqtt订阅 = " + homeId);
                getClient().unsubscribe(livePrefix + homeId);
            } else {
                LogUtils.print("mqtt未连接");
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public static void subscribeLive(String homeId) {
        try {
            if (getClient() != null && getClient().isConnected()) {
                LogUtils.print("mqtt订阅 = " + homeId);
                // QoS 2 subscription to livePrefix plus the id; the id is not checked, so null
                // yields "live/null".
                getClient().subscribe(livePrefix + homeId, 2);
            } else {
                LogUtils.print("mqtt未连接");
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }


    public static void unsubscribeLiveChat(String chatId) {
        try {
            if (getClient() != null && getClient().isConnected()) {
                getClient().unsubscribe(liveChatPrefix + chatId);
            } else {
                LogUtils.print("mqtt未连接");
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public static void subscribeLiveChatQos2(String chatId) {
        try {
            if (getClient() != null && getClient().isConnected()) {
                getClient().subscribe(liveChatPrefix + chatId, 2);
            } else {
                LogUtils.print("mqtt未连接");
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }
}
