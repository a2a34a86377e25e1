/*
 * Holds a year string with its list of agency-fee records; Lombok supplies accessors, equality and
 * both constructors.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.bean;

import android.support.annotation.Keep;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 功能描述：代理费实体类
 */
@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AgencyBean {
    String year;
    List<AgencyFeeBean> agencyFee;
}
