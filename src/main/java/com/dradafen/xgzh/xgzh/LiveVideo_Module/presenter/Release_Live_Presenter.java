/*
 * Publishes a live session: releaseLive passes liveId, the dataInfo string and the authorization
 * value to a Release_Live_Model, then returns the model's result through the view's
 * onReleaseLiveResult.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.presenter;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.Release_Live_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.Release_Live_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.model.Release_Live_Model;

public class Release_Live_Presenter<T extends Release_Live_Contract.View> {

    T view;
    Release_Live_Model model;

    public Release_Live_Presenter(T view) {
        this.view=view;

        model=new Release_Live_Model();
    }


    public void releaseLive(String liveId,String dataInfo,String authorization){

        if (view!=null&&model!=null) {

            // The arguments follow the listener in the order releaseLive receives them. A null
            // view skips the request, since the constructor always sets model.
            model.releaseLive(new Release_Live_Contract.Model.ReleaseLiveListener() {
                @Override
                public void onReleaseLive(Release_Live_Result releaseLiveResult) {

                    view.onReleaseLiveResult(releaseLiveResult);

                }
            },liveId,dataInfo,authorization);
        }

    }



}
