/*
 * Holds six string fields. Lombok generates the accessors, equals, hashCode, toString, a
 * no-argument constructor and a constructor taking all six fields in declaration order.
 */
package com.dradafen.xgzh.xgzh.main.home.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Keep
@AllArgsConstructor
@NoArgsConstructor
public class DataBean {
    private String matchName;
    private String name;
    private String mobile;
    private String id;
    private String matchId;
    private String newMatchName;
}
