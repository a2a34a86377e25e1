package com.dradafen.xgzh.xgzh.LiveVideo_Module.contract;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.Upload_Cover_Result;

import java.io.File;

/**
 * 上传直播间封面 Contract
 */
public interface Upload_CoverImg_Contract {

    interface View{
        void onUploadCoverResult(Upload_Cover_Result upload_cover_result);
        void hideLoading();
    }

    interface Model{
        void uploadCover(UploadCoverListener uploadCoverListener, String token, File file, String fileName);
        /**
         * A failed upload comes as onUploadFailure; the view hears of it only through hideLoading,
         * the only error path in this contract.
         */
        interface UploadCoverListener{
            void onUploadFailure();
            void onUploadResult(Upload_Cover_Result upload_cover_result);
        }
    }
}
