/*
 * Fetches a member list through an H_H_MemberList_Model, which takes no arguments here, and passes
 * the result object unchanged to the view's showLiveMemberList, whether or not it holds members.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.presenter;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.Live_MemberList_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.H_H_LiveMemberList_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.model.H_H_MemberList_Model;

public class H_H_MemberList_Presenter<T extends H_H_LiveMemberList_Contract.View> {

    T view;
    H_H_MemberList_Model model;

    public H_H_MemberList_Presenter(T view) {
        this.view=view;

        model=new H_H_MemberList_Model();
    }


    public void loadMemberList(){

        // A null view means no request is sent at all; the model check cannot fail after
        // construction.
        if (view!=null&&model!=null) {

            model.liveMemberList(new H_H_LiveMemberList_Contract.Model.LiveMemberListOnListener() {
                @Override
                public void onLiveMemberList(Live_MemberList_Result resut) {
                    view.showLiveMemberList(resut);
                }
            });
        }

    }



}
