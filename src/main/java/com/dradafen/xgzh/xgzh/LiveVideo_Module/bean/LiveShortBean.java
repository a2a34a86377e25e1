/*
 * Holds a single url string; Lombok @Data supplies its getter and setter.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.bean;

import android.support.annotation.Keep;

import lombok.Data;

@Keep
@Data
public class LiveShortBean {

    /**
     * url : http://www.baidu.com
     */

    private String url;

}
