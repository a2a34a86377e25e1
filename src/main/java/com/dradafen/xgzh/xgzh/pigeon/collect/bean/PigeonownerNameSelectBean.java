/*
 * Pairs a name and area with a selection flag; Lombok derives accessors, both constructors and
 * equality from all three fields.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@Keep
public class PigeonownerNameSelectBean {
    private String name;
    private String area;
    private boolean isSelect;
}
