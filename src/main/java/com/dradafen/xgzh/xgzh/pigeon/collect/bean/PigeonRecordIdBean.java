/*
 * Wraps one record id string, with Lombok-generated accessors, equality and both constructors.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Keep
public class PigeonRecordIdBean {
    /**
     * PigeonRecordId
     */
    private String pigeonRecordId;
}
