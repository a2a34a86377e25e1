package com.dradafen.xgzh.xgzh.login.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Login of the account a WeChat user is bound to: the same token, sign (role) and expire as a
 * password login returns.
 */
@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AccountBean implements Serializable {
    private String token;
    private String sign;
    private String expire;
}
