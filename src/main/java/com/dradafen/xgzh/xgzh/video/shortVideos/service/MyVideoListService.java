package com.dradafen.xgzh.xgzh.video.shortVideos.service;

import com.dradafen.xgzh.xgzh.video.shortVideos.bean.VideoMyPublishBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Callers pass the member ID, but the request sends it under the query name shedId, not memberId.
 */
public interface MyVideoListService {
    /**
     * 我上传的视频列表
     * @param page 页码
     * @param limit 每页显示数量
     * @param memberId 作为 shedId 参数传递
     * @param isAttention 关注标记
     */
    @GET("base/api/video/videoListMyRelease")
    Observable<VideoMyPublishBean> getMyVideoList(@Query("page") int page, @Query("limit") int limit, @Query("shedId")String memberId,
                                                  @Query("isAttention") int isAttention);

}
