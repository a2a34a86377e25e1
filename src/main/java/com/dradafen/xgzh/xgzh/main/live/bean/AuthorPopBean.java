/*
 * Lombok data holder for a shed's name, id, logo and prohibitNum; @Keep stops code shrinkers from
 * removing or renaming it.
 */
package com.dradafen.xgzh.xgzh.main.live.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Keep
@NoArgsConstructor
@AllArgsConstructor
public class AuthorPopBean {
    private String shedName;
    private String shedId;
    private String logo;
    private int prohibitNum;

}
