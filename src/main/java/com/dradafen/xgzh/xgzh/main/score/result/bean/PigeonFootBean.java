/*
 * Holds one pigeon from a name query result; Lombok supplies accessors, equality and both
 * constructors, and @Keep shields it from code shrinking.
 */
package com.dradafen.xgzh.xgzh.main.score.result.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Keep
public class PigeonFootBean {
    private String footNo;
    private String feather;
    private int bestResult;
    private String memberName;
    private int totalCount;
}
