/*
 * A field-less marker class with a public no-argument constructor, kept intact by @Keep.
 */
package com.dradafen.xgzh.xgzh.main.home.bean;

import android.support.annotation.Keep;

@Keep
public class StartMqtt {

    public StartMqtt() {
    }
}
