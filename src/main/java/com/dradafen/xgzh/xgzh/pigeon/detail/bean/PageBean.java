/*
 * Data holder for a paged response: paging counters plus a list of dated entries, each carrying
 * its own list of detail records. Lombok generates the constructors, accessors, equals, hashCode
 * and toString, and @Keep stops shrinking tools from renaming or removing the classes.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.bean;

import android.support.annotation.Keep;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
@Keep
public class PageBean {

    /**
     * The paging fields are plain ints and default to 0 when built with the no-argument
     * constructor.
     */
    private int currPage;
    private int pageSize;
    private int totalCount;
    private int totalPage;
    private List<ListBean> list;

    @NoArgsConstructor
    @AllArgsConstructor
    @Data
    @Keep
    public static class ListBean {

        private String date;
        private String name;
        private String id;
        private List<DetailedListBean> detailedList;
        /**
         * For a boolean field named this way, Lombok generates the accessors isExpansion() and
         * setExpansion().
         */
        private boolean isExpansion;

        @NoArgsConstructor
        @AllArgsConstructor
        @Data
        @Keep
        public static class DetailedListBean {

            private String count;
            private String name;
            private String mobile;
            private String id;
        }
    }
}
