/*
 * Holds a live-room info result: a message, a code and one nested room record, with Lombok
 * generating getters, setters, equals, hashCode, toString and both constructors.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Keep
@Data
@AllArgsConstructor
@NoArgsConstructor
public class LrInfo_Result {

    private String msg;
    /**
     * With the capitalised field name, Lombok names the accessors getLRInfo and setLRInfo.
     */
    private LRInfoBean LRInfo;
    private String code;

    @Keep
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class LRInfoBean {

        private String anchor;
        private String anchorId;
        private String appointmentEndTime;
        private String appointmentStartTime;
        private String compileFirstLevelType;
        private String compileSecondLevelType;
        private String compileStatus;
        private String coverOssUrl;
        private String coverUrl;
        /**
         * After the no-arg constructor, int fields start at 0 and String fields at null.
         */
        private int createId;
        private String createName;
        private String createTime;
        private int delFlag;
        private String endTime;
        private String firstLevelType;
        private String id;
        private String name;
        private String relationId;
        private String relationName;
        private String secondLevelType;
        private int shedId;
        private String startTime;
        private int status;
        private int updateId;
        private String updateName;
        private String updateTime;
        private String externalDisplay;
        private String screenDirection;
    }
}
