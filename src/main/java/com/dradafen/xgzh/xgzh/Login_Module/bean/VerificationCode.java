/*
 * Holds message and code; Gson fills the odd-named field from the JSON key "identifying code",
 * space included.
 */
package com.dradafen.xgzh.xgzh.Login_Module.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Keep
@Data
public class VerificationCode {

    private String msg;
    private String code;

    @SerializedName("identifying code")
    private String _$IdentifyingCode191;


}
