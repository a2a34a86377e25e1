/*
 * Pairs the topic a message arrived on with its payload of any type; MqttService posts one per
 * liveChat message.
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
public class MqttChatBean<T> implements Serializable {

    private String topic; //消息主题
    private T data; //消息数据
}
