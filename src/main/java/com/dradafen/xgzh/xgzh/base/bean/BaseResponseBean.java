package com.dradafen.xgzh.xgzh.base.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Envelope every response carries. code is read as text ("0" is success), so a numeric JSON code
 * is accepted as well.
 */
@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseResponseBean {
    private String code;
    private String msg;
}
