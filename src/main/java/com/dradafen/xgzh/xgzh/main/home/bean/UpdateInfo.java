/*
 * Extends the shared response bean with one nested map of update details: version name and code,
 * download url, md5, size, update text and several integer flags. Lombok generates the accessors
 * and constructors, and equals and hashCode also compare the superclass fields.
 */
package com.dradafen.xgzh.xgzh.main.home.bean;

import android.support.annotation.Keep;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
@Keep
@AllArgsConstructor
@NoArgsConstructor
public class UpdateInfo extends BaseResponseBean {

    private MapBean map;


    /**
     * Being a non-static inner class, every MapBean instance belongs to an enclosing UpdateInfo.
     */
    @Keep
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public class MapBean {

        private int isIgnorable;
        private String size;
        private String objKey;
        private int isAutoInstall;
        private int isSilent;
        private int isForce;
        private String versionName;
        private String updateContent;
        private String type;
        private int versionCode;
        private String url;
        private String md5;
    }
}
