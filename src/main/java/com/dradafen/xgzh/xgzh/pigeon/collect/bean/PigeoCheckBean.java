/*
 * Serializable wrapper around a list of IllegalFootNosBean entries, whose element type is itself
 * Serializable.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.bean;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 鸽子采集脚环检测实体类
 */
@Keep
@Data
public class PigeoCheckBean implements Serializable{

    private List<IllegalFootNosBean> illegalFootNos;
}
