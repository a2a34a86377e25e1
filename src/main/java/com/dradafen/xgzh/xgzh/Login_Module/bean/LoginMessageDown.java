/*
 * Lombok-generated data holder for a login response: a message, a code and a nested block carrying
 * the token with its sign and expire values.
 */
package com.dradafen.xgzh.xgzh.Login_Module.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Keep
@AllArgsConstructor
@NoArgsConstructor
public class LoginMessageDown {

    private String msg;
    private String code;
    private DataBean data;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Keep
    public static class DataBean {
        private String expire;
        private String sign;
        private String token;
    }
}
