/*
 * Holds the decoded reply for the all-pigeons auction list: a message and code, a block of
 * per-state pigeon counts, and one page of pigeon entries with its paging and sort flags. Lombok
 * generates accessors, equals, hashCode, toString and both constructors for each nested class, and
 * @Keep marks each class to be left intact by code shrinking. Nothing here parses or checks
 * values, so counts and page numbers stay strings that callers must convert before doing
 * arithmetic.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.bean;

import android.support.annotation.Keep;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 全部鸽子 返回实体
 */
@Keep
@Data
@AllArgsConstructor
@NoArgsConstructor
public class A_PigeonList_All_Result {

    /**
     * msg : 操作成功
     * code : 200
     * dataVolume : {"pendingCount":"221","wholeCount":"222","withdrawalCount":"0","flowPattingCount":"41","chengPatCount":0}
     */

    private String msg;
    /**
     * The code is a String, so the sample's success value 200 is compared as text, not as a
     * number.
     */
    private String code;

    /**
     * In the sample, wholeCount is 222 while the page's totalElements is 25, so these totals do
     * not describe the page and cannot drive paging.
     */
    private DataVolumeBean dataVolume;
    private PageBean page;


    /**
     * 数量
     */
    @Keep
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class DataVolumeBean {
        /**
         * pendingCount : 221
         * wholeCount : 222
         * withdrawalCount : 0
         * flowPattingCount : 41
         * chengPatCount : 0
         */
        //待拍
        private String pendingCount;
        //全部数量
        private String wholeCount;
        //撤拍数量
        private String withdrawalCount;
        //流拍数量
        private String flowPattingCount;
        //成拍数量
        private String chengPatCount;

    }

    /**
     * Page对象实体
     */
    @Keep
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class PageBean {
        /**
         * first : true
         * last : false
         * number : 0
         * numberOfElements : 10
         * pageable : {"offset":"0","pageNumber":"0","pageSize":"10","paged":true,"sort":{"sorted":false,"unsorted":true},"unpaged":false}
         * size : 10
         * sort : {"sorted":false,"unsorted":true}
         * totalElements : 25
         * totalPages : 3
         */

        private boolean first;
        private boolean last;
        /**
         * This is the zero-based page index: the sample pairs number 0 with first true.
         */
        private String number;
        /**
         * This is how many entries content holds on this page, at most size.
         */
        private String numberOfElements;
        private PageableBean pageable;
        private String size;
        private SortBeanX sort;
        private String totalElements;
        /**
         * This follows from totalElements and size: 25 elements at size 10 give 3 pages (10, 10,
         * 5).
         */
        private String totalPages;
        private List<ContentBean> content;

        @Keep
        @Data
        @AllArgsConstructor
        @NoArgsConstructor
        public static class PageableBean {
            /**
             * offset : 0
             * pageNumber : 0
             * pageSize : 10
             * paged : true
             * sort : {"sorted":false,"unsorted":true}
             * unpaged : false
             */
            private String offset;
            /**
             * In the sample, offset 0 goes with pageNumber 0 and pageSize 10.
             */
            private String pageNumber;
            private String pageSize;
            private boolean paged;
            private SortBean sort;
            private boolean unpaged;

            @Keep
            @Data
            @AllArgsConstructor
            @NoArgsConstructor
            public static class SortBean {
                /**
                 * sorted : false
                 * unsorted : true
                 */
                private boolean sorted;
                /**
                 * Both flags are stored separately; the sample gives them as opposites.
                 */
                private boolean unsorted;


            }
        }

        /**
         * This has the same two flags as SortBean, but it sits at page level, not inside pageable.
         */
        @Keep
        @Data
        @AllArgsConstructor
        @NoArgsConstructor
        public static class SortBeanX {
            /**
             * sorted : false
             * unsorted : true
             */

            private boolean sorted;
            private boolean unsorted;

        }

        @Keep
        @Data
        @AllArgsConstructor
        @NoArgsConstructor
        public static class ContentBean {

            private String area;
            private String auctionResult;
            private String auctionSaleId;
            private String blood;
            private String createId;
            private String createTime;
            private String delFlag;
            private String explain;
            private String eye;
            private String feather;
            private String finalPrice;
            private String footNo;
            private String heterodyneTime;
            private String id;
            private String isOnline;
            private String isTradingSheet;
            private String memberId;
            private String mobile;
            private String name;
            private String patPigeonNumber;
            private String patronId;
            private String patronMobile;
            private String patronName;
            private String pigeonId;
            private String rank;
            private String startingPrice;
            private String transactionNumber;
            private String updateId;
            private String updateTime;
            private String withdrawalTime;
            /**
             * These are two separate payment status strings, kept as received.
             */
            private String amPaymentStatus;
            private String poPaymentStatus;
            /**
             * These are two independent string lists of images, each kept exactly as delivered.
             */
            private List<String> imgList;
            private List<String> imgUrlList;
        }
    }
}
