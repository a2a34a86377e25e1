/*
 * Holds the user profile response: the fields inherited from BaseResponseBean plus a nested
 * DataBean of string fields, with Lombok generating accessors, constructors, equals, hashCode and
 * toString.
 */
package com.dradafen.xgzh.xgzh.Login_Module.bean;

import android.support.annotation.Keep;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 用户信息
 */

@Data
@EqualsAndHashCode(callSuper = false)
@Keep
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class userInfoBean extends BaseResponseBean {

    /**
     * Stays null until it is set through the generated setter or the all-args constructor.
     */
    private DataBean data;

    @Data
    @ToString
    @EqualsAndHashCode
    @Keep
    @AllArgsConstructor
    @NoArgsConstructor
    public static class DataBean {

        private String area;
        private String shedName;
        private String name;
        private String mobile;
        private String shedId;
        private String avatar;
        private String memberId;

    }
}
