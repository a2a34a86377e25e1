package com.dradafen.xgzh.xgzh.LiveVideo_Module.bean;

import android.support.annotation.Keep;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 描述:直播推流
 */
@Keep
@Data
@AllArgsConstructor
@NoArgsConstructor
public class LivePushFlowBean extends BaseResponseBean{
    /**
     * liveId : 9f88c87def0f4ca59f9cbf2a216f97f4
     */

    private String liveId;

}
