package com.dradafen.xgzh.xgzh.LiveVideo_Module.presenter;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.Upload_Cover_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.Upload_CoverImg_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.model.Upload_CoverImg_Model;

import java.io.File;

/**
 * The model is built in the constructor, so the check in uploadCoverImg mostly guards against a
 * null view.
 */
public class Upload_CoverImg_Presenter<T extends Upload_CoverImg_Contract.View> {

    T view;
    Upload_CoverImg_Model model;

    public Upload_CoverImg_Presenter(T view) {
        this.view=view;

        model=new Upload_CoverImg_Model();
    }


    public void uploadCoverImg(String liveId,File image,String authorization){

        if (view!=null&&model!=null) {
            // This listener has a separate failure callback, so on failure the view gets
            // hideLoading with no result object. The listener comes first, then liveId,
            // image and authorization.
            model.uploadCover(new Upload_CoverImg_Contract.Model.UploadCoverListener() {
                @Override
                public void onUploadResult(Upload_Cover_Result uploadCoverResult) {

                    view.onUploadCoverResult(uploadCoverResult);

                }

                @Override
                public void onUploadFailure() {
                    view.hideLoading();
                }
            }, liveId, image, authorization);
        }

    }



}
