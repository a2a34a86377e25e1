package com.dradafen.xgzh.xgzh.video.shortVideos.service;

import com.dradafen.xgzh.xgzh.video.shortVideos.bean.VideoListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * =======================
 * 短视频相关接口
 * =======================
 */
public interface VideoListService {

    /**
     * 视频列表
     * @param page 页码
     * @param limit 每页显示数量
     * @param shedId 舍ID
     * @param memberId 会员ID
     * @param isAttention 关注标记
     */
    @GET("base/api/video/videoList")
    Observable<VideoListBean> getVideoListResult(@Query("page")int page, @Query("limit")int limit,
                                                 @Query("shedId")String shedId, @Query("memberId")String memberId,
                                                 @Query("isAttention")int isAttention);


}
