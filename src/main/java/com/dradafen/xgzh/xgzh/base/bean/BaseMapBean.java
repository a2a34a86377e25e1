/*
 * Response envelope carrying a generic payload named map on top of BaseResponseBean.
 */
package com.dradafen.xgzh.xgzh.base.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseMapBean<T> extends BaseResponseBean {
    T map;
}
