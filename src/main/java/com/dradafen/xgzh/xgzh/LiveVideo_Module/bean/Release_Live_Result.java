/*
 * Models the reply to releasing a live broadcast: a message, a status code and a nested liveInfo
 * block describing the created live by cover URL, title, type, id and object key. Lombok supplies
 * accessors, equals, hashCode, toString and both constructors, and @Keep stops code shrinking from
 * removing or renaming these classes.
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
public class Release_Live_Result {

    /**
     * msg : 成功
     * liveInfo : {"coverUrl":"","title":"亲爱的，我在水云间，你在何方。","type":"web","liveId":"LIV20180204153736d6005c","objectKey":""}
     * code : SUCCESS
     */

    private String msg;
    /**
     * Null unless set, so read liveId and the other live details only after checking it.
     */
    private LiveInfoBean liveInfo;
    private String code;

    @Keep
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class LiveInfoBean {
        /**
         * coverUrl :
         * title : 亲爱的，我在水云间，你在何方。
         * type : web
         * liveId : LIV20180204153736d6005c
         * objectKey :
         */

        private String coverUrl;
        private String title;
        private String type;
        private String liveId;
        private String objectKey;

    }
}
