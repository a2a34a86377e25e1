/*
 * Response bean that adds a ShedInfoBean, whose fields are all strings, to the fields of
 * BaseResponseBean. Lombok generates the accessors, and equals and hashCode also include the
 * superclass fields. Both constructors of the outer class are written by hand.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.bean;

import android.support.annotation.Keep;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data //快速一键的get set 等方法
@Keep
@EqualsAndHashCode(callSuper = true)
public class ShortVideoShedBean extends BaseResponseBean {
    private ShedInfoBean shedInfo;

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Keep
    public static class ShedInfoBean {
        private String fansNum;
        private String collectionNum;//收藏数量
        private String name;
        private String logo;
        private String bePraised;
        private String shedType;
        private String releasesNum;// 作品数量
    }

    /**
     * Stores the given info as it is; null is accepted.
     */
    public ShortVideoShedBean(ShedInfoBean shedInfo) {
        this.shedInfo = shedInfo;
    }

    public ShortVideoShedBean() {
    }
}
