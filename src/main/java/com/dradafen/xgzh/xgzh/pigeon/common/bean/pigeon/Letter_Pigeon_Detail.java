/*
 * Data holder for a lookup result: a message and code plus a list of detail records, each with
 * contact and location strings and its own list of pigeons given by foot number and feather.
 * Lombok generates accessors, constructors and equality over declared fields only, and @Keep keeps
 * the classes through code shrinking.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.bean.pigeon;

import android.support.annotation.Keep;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * <b>类描述：</b>查找鸽子的详情<br>
 */

@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class Letter_Pigeon_Detail {

    private String msg;
    private String code;
    /**
     * The data nests three levels (outer bean, then DetailsBean, then PigeonsBean), and either
     * list stays null unless it is set.
     */
    private List<DetailsBean> details;

    @Keep
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @EqualsAndHashCode(callSuper = false)
    public static class DetailsBean {

        private String tell;
        private String address;
        private String weixin;
        private String tencent;
        private String shedName;
        private String area;
        private String sysUserMobile;
        private String imageUrl;
        private String name;
        private String mobile;
        private String remark;
        private String id;
        private String agencyMobile;
        private String agencyName;
        private String registerDate;
        private List<PigeonsBean> pigeons;

        @Keep
        @Data
        @NoArgsConstructor
        @AllArgsConstructor
        @EqualsAndHashCode(callSuper = false)
        public static class PigeonsBean {

            private String footNo;
            private String feather;

        }
    }
}
