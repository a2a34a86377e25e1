/*
 * Pairs an object key with a url string; Lombok supplies accessors plus no-argument and
 * all-argument constructors.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ListBean {
    private String objectKey;
    private String url;
}
