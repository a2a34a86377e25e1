/*
 * Carries a streaming link and a screen direction, both as strings; Lombok supplies accessors and
 * both constructors.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@AllArgsConstructor
@NoArgsConstructor
public class LiveConnectLinkBean {

    /**
     * screenDirection : 0
     */

    private String acceleratedStreamingLinks;
    private String screenDirection;

}
