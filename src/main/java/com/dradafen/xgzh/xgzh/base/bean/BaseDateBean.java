/*
 * Holds a date as separate year, month and day strings, with Lombok accessors and constructors.
 */
package com.dradafen.xgzh.xgzh.base.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseDateBean {

    String year;
    String month;
    String day;
}
