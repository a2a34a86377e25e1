/*
 * Lombok data holder for one row shown by ProhibitAdpater, holding a name, a memberId and an
 * avatar URL.
 */
package com.dradafen.xgzh.xgzh.main.live.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ProhibitBean {
    private String name;
    private String memberId;
    private String avatar;
}
