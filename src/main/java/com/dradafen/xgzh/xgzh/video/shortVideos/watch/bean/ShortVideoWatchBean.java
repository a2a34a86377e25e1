package com.dradafen.xgzh.xgzh.video.shortVideos.watch.bean;

import android.support.annotation.Keep;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Details of one short video as the player screen shows them.
 */
@Data
@Keep
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ShortVideoWatchBean extends BaseResponseBean {
    private VideoBean video;

    @Data
    @Keep
    @NoArgsConstructor
    @AllArgsConstructor
    public static class VideoBean {
        private String videoUrl;
        private String title;
        private String shedId;
        private String shedName;
        private String shedLogo;
        /**
         * "1" when the member liked the video.
         */
        private String isLike;
        private String likeNum;
        /**
         * Kept as text, as received; the screen parses it.
         */
        private String readNum;
        /**
         * "1" when the member collected the video.
         */
        private String isAttention;
    }
}
