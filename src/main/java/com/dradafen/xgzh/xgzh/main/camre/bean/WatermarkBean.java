/*
 * Lombok data holder for the watermark name, time and user id, kept from code shrinking.
 */
package com.dradafen.xgzh.xgzh.main.camre.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@AllArgsConstructor
@NoArgsConstructor
public class WatermarkBean {
    String name;

    String time;

    String userId;
}
