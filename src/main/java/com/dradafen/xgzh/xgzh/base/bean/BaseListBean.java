/*
 * Response envelope that adds a generic list payload to BaseResponseBean, with Lombok equality
 * also comparing the inherited fields.
 */
package com.dradafen.xgzh.xgzh.base.bean;

import android.support.annotation.Keep;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Keep
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class BaseListBean<T> extends BaseResponseBean {
    private List<T> list;
}
