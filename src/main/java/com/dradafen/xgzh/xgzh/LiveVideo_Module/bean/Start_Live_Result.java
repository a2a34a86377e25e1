/*
 * Models the start-live reply: a status message and code plus a map block carrying the push URL,
 * live id, cover, shed name and logo, and two display settings.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Start_Live_Result {


    /**
     * msg : 成功
     * code : SUCCESS
     */

    private String msg;
    private String code;
    private MapBean map;

    /**
     * Every field here is a String, including the flag-like externalDisplay and screenDirection.
     */
    @Keep
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class MapBean {
        /**
         * shedLogo :
         * liveId : LIV201710301005377533ce
         * coverUrl : null
         * externalDisplay : 0
         * screenDirection : 0
         */

        private String shedLogo;
        private String shedName;
        private String pushUrl;
        private String liveId;
        private String coverUrl;
        /**
         * Held as a String, as is screenDirection, so code reading either one compares or parses
         * text rather than a number.
         */
        private String externalDisplay;
        private String screenDirection;

    }
}
