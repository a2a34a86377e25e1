/*
 * Lombok data event carrying a single openId string, kept from code shrinking.
 */
package com.dradafen.xgzh.xgzh.main.event;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@AllArgsConstructor
@NoArgsConstructor
public class WxLoginEvent
{
    private String openId;
}
