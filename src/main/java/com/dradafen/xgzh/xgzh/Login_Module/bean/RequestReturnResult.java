/*
 * Lombok data holder for a response with message, code and a nested record ID and integer notify
 * flag.
 */
package com.dradafen.xgzh.xgzh.Login_Module.bean;

import android.support.annotation.Keep;

import lombok.Data;

@Data
@Keep
public class RequestReturnResult {

    private String msg;
    private String code;
    private DataBean data;

    @Data
    @Keep
    public static class DataBean {
        private String pigeonRecordId;
        private int whetherToNotify;
    }
}
