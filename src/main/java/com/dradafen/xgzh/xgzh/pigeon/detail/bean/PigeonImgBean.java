/*
 * Lombok data holder pairing an image URL with its image id and a boolean flag, whose accessors
 * Lombok names isComple() and setComple().
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PigeonImgBean {

    private String imageUrl;
    private String pigeonImageId;
    private boolean isComple;
}
