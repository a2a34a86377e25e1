/*
 * Models a paged list response: a message, a code string and a page block. The page holds paging
 * counters and a list of entries, and each entry groups detail rows under a date string with an
 * expansion flag. Lombok's @Data gives every class accessors, equals, hashCode and toString. @Keep
 * stops code shrinking from removing or renaming these classes, so lookups by class or field name
 * keep working.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.bean.pigeon;

import android.support.annotation.Keep;

import java.util.List;

import lombok.Data;

@Data
@Keep
public class Pigeon_List_Results {

    private String msg;
    /**
     * code is held as a String, not a number, so checks on it must compare strings.
     */
    private String code;
    private PageBean page;

    public Pigeon_List_Results(String msg, String code, PageBean page) {
        this.msg = msg;
        this.code = code;
        this.page = page;
    }

    /**
     * The no-argument constructors on every level allow creating an object before any field is
     * set; references then start as null, ints as 0 and booleans as false.
     */
    public Pigeon_List_Results() {
        super();
    }

    @Data
    @Keep
    public static class PageBean {
        private int currPage;
        private int pageSize;
        private int totalCount;
        private int totalPage;
        private List<ListBean> list;

        public PageBean(int currPage, int pageSize, int totalCount, int totalPage, List<ListBean> list) {
            this.currPage = currPage;
            this.pageSize = pageSize;
            this.totalCount = totalCount;
            this.totalPage = totalPage;
            this.list = list;
        }

        public PageBean() {
            super();
        }

        @Data
        @Keep
        public static class ListBean {
            private String date;
            private List<DetailedListBean> detailedList;
            /**
             * Because this boolean field is named isExpansion, Lombok names its getter
             * isExpansion() and its setter setExpansion(), dropping the "is" prefix.
             */
            private boolean isExpansion;
            public ListBean(String date, List<DetailedListBean> detailedList, boolean isExpansion) {
                this.date = date;
                this.detailedList = detailedList;
                this.isExpansion = isExpansion;
            }

            public ListBean() {
                super();
            }

            @Data
            @Keep
            public static class DetailedListBean {
                private String count;
                private String name;
                private String mobile;
                private String id;

                public DetailedListBean(String count, String name, String mobile, String id) {
                    this.count = count;
                    this.name = name;
                    this.mobile = mobile;
                    this.id = id;
                }

                public DetailedListBean() {
                    super();
                }
            }
        }
    }
}
