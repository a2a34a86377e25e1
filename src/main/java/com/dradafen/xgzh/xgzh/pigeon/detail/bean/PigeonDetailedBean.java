/*
 * Lombok data holder for a single detail entry with one image URL; its all-args constructor takes
 * the fields in declared order.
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
public class PigeonDetailedBean {

    private String date;
    private String electronicOddNumber;
    private String id;
    private String imageUrl;
    private String location;
}
