/*
 * Holds one match's id and name; Lombok generates the accessors, equality and both constructors.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Keep
public class PigeonMatchBean {
    String id;
    String name;
}
