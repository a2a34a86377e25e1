package com.dradafen.xgzh.xgzh.video.shortVideos.bean;

import android.support.annotation.Keep;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * One page of the videos the member published.
 */
@Data
@Keep
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class VideoMyPublishBean extends BaseResponseBean {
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
            private int readNum;
            /**
             * "2" marks the video with a status label.
             */
            private String status;
        }
    }
}
