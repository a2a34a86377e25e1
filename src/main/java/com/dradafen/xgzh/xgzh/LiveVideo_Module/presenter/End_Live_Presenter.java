/*
 * Ends a live session: endLive passes the liveId and request body to an End_Live_Model and
 * forwards the result the model reports to the view's showEndLive.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.presenter;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.End_Live_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.End_Live_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.model.End_Live_Model;

import okhttp3.RequestBody;

public class End_Live_Presenter<T extends End_Live_Contract.View> {

    T view;
    End_Live_Model model;

    public End_Live_Presenter(T view) {
        this.view=view;

        model=new End_Live_Model();
    }


    public void endLive(String liveId,RequestBody requestBody){

        // With a null view nothing is sent; the constructor always sets model, so only the view
        // check can fail here.
        if (view!=null&&model!=null) {

            model.endLive(new End_Live_Contract.Model.EndLiveListener() {
                @Override
                public void onEndLive(End_Live_Result endLiveResult) {

                    view.showEndLive(endLiveResult);

                }
            },liveId,requestBody);
        }

    }



}
