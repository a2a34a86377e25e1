package com.dradafen.xgzh.xgzh.video.shortVideos.service;

import com.dradafen.xgzh.xgzh.video.shortVideos.bean.ShortVideoShedBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * ============================
 * 短视频，舍ID
 * ============================
 */
public interface ShortVideoShedService {

    /**
     * 根据舍ID获取详情
     * @param shedId 舍ID
     * @param memberId 用户id
     * @return 返回信息
     */
    @GET("base/api/video/shedInfo")
    Observable<ShortVideoShedBean> getShedDetails(@Query("shedId")String shedId, @Query("memberId")String memberId);

}
