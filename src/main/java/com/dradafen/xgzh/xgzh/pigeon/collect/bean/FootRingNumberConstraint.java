/*
 * Holds a paged response: the outer object has msg and code text, PageBean has paging counts as
 * strings plus a list of rows, and each ListBean row has start and end values with area, year and
 * timestamps. Lombok generates the accessors and both constructors, and @Keep keeps the names
 * through code shrinking.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.bean;

import android.support.annotation.Keep;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 脚环尺寸要求
 */
@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FootRingNumberConstraint {

    private String msg;
    private String code;
    private PageBean page;

    @Keep
    @NoArgsConstructor
    @AllArgsConstructor
    @Data
    public static class PageBean {
        /**
         * Paging counts are stored as strings, so callers must parse them before doing arithmetic.
         */
        private String currPage;
        private String pageSize;
        private String totalCount;
        private String totalPage;
        private List<ListBean> list;


        @Keep
        @NoArgsConstructor
        @AllArgsConstructor
        @Data
        public static class ListBean {

            private String areaName;
            private String code;
            private String createTime;
            /**
             * endValue and startValue are strings, so comparing them as numbers needs parsing
             * first.
             */
            private String endValue;
            private String id;
            private String remark;
            private String startValue;
            private String year;


        }
    }
}
