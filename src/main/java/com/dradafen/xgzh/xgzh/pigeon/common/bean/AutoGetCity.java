/*
 * Holds a status string and one nested result made of a coordinate pair, address strings and an
 * address breakdown, all as plain data classes. Lombok generates accessors, equals, hashCode,
 * toString and both constructors, and @Keep stops shrinking from removing or renaming them.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.bean;

import android.support.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Keep
public class AutoGetCity {
    private String status;
    private ResultBean result;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Keep
    public static class ResultBean {
        private LocationBean location;
        /**
         * The underscore stays in Lombok's accessor names, giving getFormatted_address and
         * setFormatted_address.
         */
        private String formatted_address;
        private String business;
        private AddressComponentBean addressComponent;
        /**
         * This is a primitive int, so it reads 0 when never set rather than null.
         */
        private int cityCode;

        @Data
        @NoArgsConstructor
        @AllArgsConstructor
        @Keep
        public static class LocationBean {
            private double lng;
            private double lat;
        }

        @Data
        @NoArgsConstructor
        @AllArgsConstructor
        @Keep
        public static class AddressComponentBean {
            private String city;
            private String direction;
            private String distance;
            private String district;
            private String province;
            private String street;
            private String street_number;
        }
    }
}
