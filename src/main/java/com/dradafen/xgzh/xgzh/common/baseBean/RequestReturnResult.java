package com.dradafen.xgzh.xgzh.common.baseBean;

import android.support.annotation.Keep;

import lombok.Data;

/**
 * Reply that carries only the outcome: code "0" for success, otherwise msg says why.
 */
@Data
@Keep
public class RequestReturnResult {

    private String msg;
    private String code;
}
