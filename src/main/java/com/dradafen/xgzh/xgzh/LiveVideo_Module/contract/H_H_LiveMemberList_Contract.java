/*
 * Defines fetching a room's member (audience) list: a Retrofit GET to live/getMemberList yields an
 * Observable, the model passes the Live_MemberList_Result to its LiveMemberListOnListener, and the
 * view shows it.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.contract;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.Live_MemberList_Result;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 获取房间成员(观众)列表接口
 */
public interface H_H_LiveMemberList_Contract {

    interface View{
        void showLiveMemberList(Live_MemberList_Result live_memberList_result);
    }

    interface Model{
        void liveMemberList(LiveMemberListOnListener liveMemberListOnListener);

        interface LiveMemberListOnListener {
            void onLiveMemberList(Live_MemberList_Result live_memberList_result);
        }
    }

    interface netWorkGetLiveMemberList{
        /**
         * Declares no header, query or body, so the call takes no arguments from the caller.
         */
        @GET("live/getMemberList")
        Observable<Live_MemberList_Result> getLiveMemberList();
    }
}
