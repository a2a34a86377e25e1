/*
 * Holds a response whose data is a list of entries, each pairing a name and area with province,
 * city and country codes and their display values; Lombok generates accessors, constructors and
 * equality that also compares inherited response fields.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.bean;

import android.support.annotation.Keep;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * description:鸽籍名字信息获取返回类
 */
@Data
@Keep
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor

public class PigeonNameInformationResult extends BaseResponseBean {
    private List<DataBean> data;


    @Data
    @AllArgsConstructor
    @Keep
    @NoArgsConstructor
    public static class DataBean {

        private String area;
        private String provinceValue;
        private String provinceCode;
        private String cityCode;
        private String countryCode;
        private String name;
        private String countryValue;
        private String cityValue;

    }
}
