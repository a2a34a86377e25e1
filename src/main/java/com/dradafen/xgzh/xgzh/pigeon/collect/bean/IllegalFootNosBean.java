/*
 * Serializable pair of foot number and sn strings, with accessors generated by Lombok @Data.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

import lombok.Data;

/**
 * 不合格脚环返回数据
 */
@Keep
@Data
public class IllegalFootNosBean implements Serializable {

    private String footNo;
    private String sn;
}
