/*
 * Data holder for a pigeon's details, with Lombok generating accessors, equals, hashCode, toString
 * and both constructors; the all-args constructor takes the fields in declared order, and images
 * come as a list of PigeonImgBean.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.bean;

import android.support.annotation.Keep;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 类说明：鸽详情
 */
@Keep
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PigeonDetailBean {

    private String date;
    private String electronicOddNumber;
    private String id;
    private List<PigeonImgBean> imageUrlList;
    private String location;
    private String name;
    private String status;
    private String matchId;
    private String matchName;
    private String memberName;
    private String agency;
    private String featherNum;
    private String remark;
}
