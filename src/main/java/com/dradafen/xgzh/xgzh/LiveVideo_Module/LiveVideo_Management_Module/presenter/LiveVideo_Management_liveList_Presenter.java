/*
 * Connects a list view to the live-list model. A request is ignored when the view is null.
 * Otherwise it goes to the model, and the result comes back through a listener and is passed to
 * the view's showLiveList.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.presenter;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.bean.LV_Management_liveList_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.contract.LiveVideo_Management_liveList_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.model.LiveVideo_Management_liveList_Model;

public class LiveVideo_Management_liveList_Presenter<T extends LiveVideo_Management_liveList_Contract.View>{

    T view;

    /**
     * Created in the constructor and never reassigned, so the model null check always passes.
     */
    LiveVideo_Management_liveList_Model model;

    public LiveVideo_Management_liveList_Presenter(T view) {
        this.view =  view;
        model = new LiveVideo_Management_liveList_Model();
    }

    /**
     * The arguments go unchanged to the model.
     */
    public void requestLiveList(String token, int page, int limit, String name, int firstLevelType,int secondLevelType , int status,String appointmentStartTime ,String appointmentEndTime){

        if (null != view && null != model){
            // The anonymous listener reads the view field when the result arrives, not when the
            // request is sent.
            model.fetchLiveList(new LiveVideo_Management_liveList_Contract.Model.LV_Management_liveListOnListener() {
                @Override
                public void onLiveListLoaded(LV_Management_liveList_Result cwResult) {
                    // Runs on the main thread, as arranged by the model, so the view can update
                    // widgets directly.
                    view.showLiveList(cwResult);
                }
            },token,page,limit,name,firstLevelType,secondLevelType,status,appointmentStartTime,appointmentEndTime);
        }

    }
}
