package com.dradafen.xgzh.xgzh.login.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Answer to a WeChat login. flag "0": the WeChat user is not bound to an account yet (the bean is
 * passed on to the bind screen with its openid); flag "1": bound, account holds the login.
 */
@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
public class OpenIdBean implements Serializable {
    private String flag;
    private String openid;
    private AccountBean account;
}
