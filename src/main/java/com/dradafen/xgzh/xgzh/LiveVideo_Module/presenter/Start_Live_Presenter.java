/*
 * Starts a live session: startLive sends liveId and a request body through a Start_Live_Model and
 * hands the model's result, unchecked, to the view's onStartLiveResult.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.presenter;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.Start_Live_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.Start_Live_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.model.Start_Live_Model;

import okhttp3.RequestBody;

public class Start_Live_Presenter<T extends Start_Live_Contract.View> {

    T view;
    Start_Live_Model model;

    public Start_Live_Presenter(T view) {
        this.view=view;

        model=new Start_Live_Model();
    }


    public void startLive(String liveId,RequestBody param){

        // Only the view check matters here, because the constructor always creates the model; with
        // no view the start request is never made.
        if (view!=null&&model!=null) {
            model.startLive(new Start_Live_Contract.Model.StartLiveListener() {
                @Override
                public void onStartLive(Start_Live_Result startLiveResult) {

                    view.onStartLiveResult(startLiveResult);

                }
            },liveId,param);
        }

    }



}
