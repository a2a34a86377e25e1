package com.dradafen.xgzh.xgzh.LiveVideo_Module.contract;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.Upload_Cover_Result;

import java.io.File;

/**
 * 上传直播间封面 Contract
 */
public interface Upload_CoverImg_Contract {

    interface View{
        void showUploadCover(Upload_Cover_Result upload_cover_result);
        void onUploadError();
    }

    interface Model{
        void uploadCover(UploadCoverListener uploadCoverListener, String token, File file, String fileName);
        /**
         * This listener has no failure method. The view's onUploadError is the only error path in
         * this contract.
         */
        interface UploadCoverListener{
            void onUploadStart();
            void onUploadSuccess(Upload_Cover_Result upload_cover_result);
        }
    }
}
