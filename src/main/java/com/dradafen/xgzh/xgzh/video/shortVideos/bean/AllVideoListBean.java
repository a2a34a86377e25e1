/*
 * Carries one page of the list of all short videos, as parsed from the server's answer. Each entry
 * holds an id, cover, title, view count and the loft's name and logo.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.bean;

import android.support.annotation.Keep;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * One page of the list of all short videos.
 */
@Data
@Keep
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class AllVideoListBean extends BaseResponseBean {
    /**
     * Gson leaves this null when the answer has no page object.
     */
    private PageBean page;

    @Data
    @Keep
    @NoArgsConstructor
    @AllArgsConstructor
    public static class PageBean {
        /**
         * Kept as text, as received; callers parse it.
         */
        private String totalPages;
        private List<ContentBean> content;

        @Data
        @Keep
        @NoArgsConstructor
        @AllArgsConstructor
        public static class ContentBean {
            private String id;
            private String coverUrl;
            private String title;
            /**
             * Declared as a primitive int, so an entry with no count reads as 0.
             */
            private int readNum;
            private String shedName;
            private String shedLogo;
        }
    }
}
