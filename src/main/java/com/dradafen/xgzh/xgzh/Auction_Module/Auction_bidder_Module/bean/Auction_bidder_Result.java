/*
 * Holds a paged list result with a message and a code, as plain data classes whose getters,
 * setters, equals, hashCode and toString come from Lombok's @Data. The outer result wraps one
 * PageBean, which carries page flags and counts, the paging request in PageableBean, sort state in
 * SortBeanX, and the list of ContentBean records. Each class has a no-argument constructor and an
 * all-fields constructor, so it can be built empty and filled through setters, or made in one
 * call. @Keep on every class stops Android's code shrinker from removing or renaming them.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.bean;

import android.support.annotation.Keep;

import java.util.List;

import lombok.Data;

@Keep
@Data
public class Auction_bidder_Result {

    private String msg;
    /**
     * The code is held as text, so any check on it must be a string comparison rather than a
     * numeric one.
     */
    private String code;
    private PageBean page;

    public Auction_bidder_Result() {
    }

    public Auction_bidder_Result(String msg, String code, PageBean page) {
        this.msg = msg;
        this.code = code;
        this.page = page;
    }

    @Keep
    @Data
    public static class PageBean {

        private boolean first;
        private boolean last;
        /**
         * The page counts and sizes are Strings, so a caller must parse them before doing
         * arithmetic, and a null or non-numeric value will fail there.
         */
        private String number;
        private String numberOfElements;
        private PageableBean pageable;
        private String size;
        /**
         * The page-level sort uses SortBeanX while pageable uses SortBean; the two have the same
         * fields but are separate types and cannot be swapped.
         */
        private SortBeanX sort;
        private String totalElements;
        private String totalPages;
        /**
         * Stays null after the no-argument constructor until a setter fills it, so a caller should
         * check it before iterating.
         */
        private List<ContentBean> content;

        public PageBean() {
        }

        /**
         * The content list is stored as the same reference that was passed in, so later changes to
         * that list show up in this page.
         */
        public PageBean(boolean first, boolean last, String number, String numberOfElements, PageableBean pageable, String size, SortBeanX sort, String totalElements, String totalPages, List<ContentBean> content) {
            this.first = first;
            this.last = last;
            this.number = number;
            this.numberOfElements = numberOfElements;
            this.pageable = pageable;
            this.size = size;
            this.sort = sort;
            this.totalElements = totalElements;
            this.totalPages = totalPages;
            this.content = content;
        }

        @Keep
        @Data
        public static class PageableBean {

            private String offset;
            private String pageNumber;
            private String pageSize;
            /**
             * paged and unpaged are separate booleans; nothing here keeps them opposite, so both
             * may be read as sent.
             */
            private boolean paged;
            private SortBean sort;
            private boolean unpaged;

            public PageableBean() {
            }

            public PageableBean(String offset, String pageNumber, String pageSize, boolean paged, SortBean sort, boolean unpaged) {
                this.offset = offset;
                this.pageNumber = pageNumber;
                this.pageSize = pageSize;
                this.paged = paged;
                this.sort = sort;
                this.unpaged = unpaged;
            }

            @Keep
            @Data
            public static class SortBean {

                /**
                 * sorted and unsorted are also independent flags with no check that only one is
                 * true.
                 */
                private boolean sorted;
                private boolean unsorted;

                public SortBean() {
                }

                public SortBean(boolean sorted, boolean unsorted) {
                    this.sorted = sorted;
                    this.unsorted = unsorted;
                }
            }
        }

        @Keep
        @Data
        public static class SortBeanX {

            private boolean sorted;
            private boolean unsorted;

            public SortBeanX() {
            }

            public SortBeanX(boolean sorted, boolean unsorted) {
                this.sorted = sorted;
                this.unsorted = unsorted;
            }
        }

        @Keep
        @Data
        public static class ContentBean {

            private String auctionSaleId;
            private String avatar;
            private String bestRanking;
            private String createId;
            private String createTime;
            private String delFlag;
            private String id;
            private String mobile;
            private String participantsId;
            private String participantsName;
            private String pigeonCount;
            private String remark;
            private String updateId;
            private String updateTime;
            /**
             * whetherToNotify is a primitive int, so it reads 0 when never set, while the String
             * fields above read null.
             */
            private int whetherToNotify;

            public ContentBean() {
            }

            public ContentBean(String auctionSaleId, String avatar, String bestRanking, String createId, String createTime, String delFlag, String id, String mobile, String participantsId, String participantsName, String pigeonCount, String remark, String updateId, String updateTime, int whetherToNotify) {
                this.auctionSaleId = auctionSaleId;
                this.avatar = avatar;
                this.bestRanking = bestRanking;
                this.createId = createId;
                this.createTime = createTime;
                this.delFlag = delFlag;
                this.id = id;
                this.mobile = mobile;
                this.participantsId = participantsId;
                this.participantsName = participantsName;
                this.pigeonCount = pigeonCount;
                this.remark = remark;
                this.updateId = updateId;
                this.updateTime = updateTime;
                this.whetherToNotify = whetherToNotify;
            }
        }
    }
}
