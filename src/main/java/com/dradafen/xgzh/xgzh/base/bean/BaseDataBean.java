/*
 * Response envelope that adds a generic data payload to BaseResponseBean, with equality also
 * comparing the inherited fields.
 */
package com.dradafen.xgzh.xgzh.base.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Keep
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class BaseDataBean<T> extends BaseResponseBean {
    T data;
}
