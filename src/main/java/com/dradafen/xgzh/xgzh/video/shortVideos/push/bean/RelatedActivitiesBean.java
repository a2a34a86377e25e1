/*
 * Response model whose map holds name and id lists in four groups: recent and full sets, each for
 * matches and for auctions. Lombok supplies accessors, both constructors, equals and hashCode, and
 * equality also compares the inherited response fields.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.bean;

import android.support.annotation.Keep;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Keep
@EqualsAndHashCode(callSuper = true)
public class RelatedActivitiesBean extends BaseResponseBean {

    private MapBean map;

    @Data
    @Keep
    @AllArgsConstructor
    @NoArgsConstructor
    public static class MapBean {
        private List<RecentlyMatchBean> recentlyMatch;
        private List<AllMatchBean> allMatch;
        /**
         * The auction lists reuse the match entry types, as each entry carries only a name and an
         * id.
         */
        private List<AllMatchBean> allAuction;
        private List<RecentlyMatchBean> recentlyAuction;

        /**
         * This type and AllMatchBean have the same fields but stay separate types, so a list of
         * one cannot be assigned to the other.
         */
        @Data
        @AllArgsConstructor
        @NoArgsConstructor
        @Keep
        public static class RecentlyMatchBean {
            private String name;
            private String id;
        }

        @Data
        @AllArgsConstructor
        @NoArgsConstructor
        @Keep
        public static class AllMatchBean {
            private String name;
            private String id;
        }
    }

}
