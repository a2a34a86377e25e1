/*
 * Connects the album details activity to the model: loadAlbumImages asks the model for a label's
 * photos and forwards the result to the view's showAlbumImages.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.presenter;

import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.L_L_B_A_DetailsActivity;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.bean.L_L_B_A_Details_Result;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.contract.L_L_B_A_Details_Contract;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.model.L_L_B_A_Details_Model;

public class L_L_B_A_Details_Presenter<T extends L_L_B_A_Details_Contract.View> {
    T view;
    L_L_B_A_Details_Model model;

    public L_L_B_A_Details_Presenter(L_L_B_A_DetailsActivity view) {
        // The constructor takes the concrete activity and casts it to T unchecked, so that
        // activity is expected to implement the contract's View.
        this.view = (T) view;
        model = new L_L_B_A_Details_Model();
    }
    public void loadAlbumImages(String labelId){

        // Both fields are set in the constructor, so this only skips the request when a null
        // activity was passed in.
        if (view!=null &&model!=null){
            model.loadAlbumImages(new L_L_B_A_Details_Contract.Model.GetAlbumImagesListener() {
                @Override
                public void onAlbumImagesLoaded(L_L_B_A_Details_Result L_L_B_A_Details_Result) {
                    view.showAlbumImages(L_L_B_A_Details_Result);
                }
            },labelId);
        }


    }
}
