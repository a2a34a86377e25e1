/*
 * Holds a result made of a message, a code and one nested info record, with Lombok generating
 * getters, setters, equals, hashCode, toString and both constructors for each class.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so the names
 * stay as written.
 */
@Keep
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Auction_auctionMessage_Result {

    private String msg;
    private String code;
    /**
     * Stays null after the no-argument constructor until it is set.
     */
    private InfoBean info;

    @Keep
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class InfoBean {

        private String sponsor;
        private String endDate;
        private String partakePatPigeonNum;
        private String roundName;
        private String shedId;
        private String isOnline;
        /**
         * lon, lat and auctionAmount are primitive doubles, so they read 0.0 rather than null when
         * never set; every other field is a String.
         */
        private double lon;
        private String delFlag;
        private String updateId;
        private String id;
        private String place;
        private String roundId;
        private String matchId;
        private double lat;
        private String matchName;
        private String proportionMember;
        private String introduce;
        private String activityName;
        private String updateTime;
        private String coverMap;
        private String heterodynePigeonNum;
        private String shedName;
        private String proportionShed;
        private double auctionAmount;
        private String createTime;
        private String createId;
        private String partakePatNumber;
        private String startDate;
        private String status;
    }
}
