/*
 * Serializable value object with four fields; Lombok's @Data generates getters, setters, equals,
 * hashCode and toString, and @Keep stops code shrinking from removing or renaming the class.
 */
package com.dradafen.xgzh.xgzh.customer.mqtt.event;

import android.support.annotation.Keep;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@Keep
public class UpLoadEvent implements Serializable {
    /*订阅类型*/
    private String typeSub;
    /*关联ID*/
    private long relationId;
    /*变化时间*/
    private String time;
    /*消息类型*/
    private int type;

    public UpLoadEvent(String typeSub, long relationId, String time, int type) {
        this.typeSub = typeSub;
        this.relationId = relationId;
        this.time = time;
        this.type = type;
    }
}
