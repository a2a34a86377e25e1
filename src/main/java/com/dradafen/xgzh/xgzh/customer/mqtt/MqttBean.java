/*
 * Holds a pushed message's content and type; MqttService fills it from JSON on non-chat topics and
 * posts it.
 */
package com.dradafen.xgzh.xgzh.customer.mqtt;

import android.support.annotation.Keep;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Keep
@NoArgsConstructor
@AllArgsConstructor
public class MqttBean implements Serializable {

    private String msg; //消息内容
    private String msgType; //消息类型
}
