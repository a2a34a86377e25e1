/*
 * Holds two strings, typeSub and time, with Lombok accessors, equality and both constructors.
 */
package com.dradafen.xgzh.xgzh.main.home.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Keep
@AllArgsConstructor
@NoArgsConstructor
public class UploadImageMsgBean {
    private String typeSub;
    private String time;
}
