/*
 * Holds the response to ending a live broadcast: a message, a string code, and a nested DataBean
 * with shed id, name and logo; Lombok supplies accessors and both constructors.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 描述:结束直播的bean
 */
@Keep
@Data
@AllArgsConstructor
@NoArgsConstructor
public class End_Live_Result {

    /**
     * msg : 删除结束
     * code : 0
     */

    private String msg;
    private String code;
    private DataBean data;

    @Keep
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class DataBean {
        /**
         * shedId : 88
         * shedName : 2倒计时直播结束
         */
        private String shedId;
        private String shedName;
        private String shedLogo;
    }
}
