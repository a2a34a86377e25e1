/*
 * Presenter that creates its CameraModel in onInit and, in loadWatermark, passes the model's
 * response data to the view; a reply with null data or a failed request leaves the view untouched.
 */
package com.dradafen.xgzh.xgzh.main.camre.presenter;

import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.main.camre.bean.WatermarkBean;
import com.dradafen.xgzh.xgzh.main.camre.contract.CameraContract;
import com.dradafen.xgzh.xgzh.main.camre.model.CameraModel;

public class CameraPresenter extends BasePresenter<CameraContract.View, CameraModel> implements CameraContract.Presenter
{
    @Override
    protected void onInit()
    {
        setModel(new CameraModel());
    }

    @Override
    public void loadWatermark()
    {
        model.requestWatermark(new BaseObserver<BaseDataBean<WatermarkBean>>() {
            @Override
            public void onSuc(BaseDataBean<WatermarkBean> watermarkBeanBaseDataBean)
            {
                // A reply with null data is dropped rather than passed to the view.
                if(watermarkBeanBaseDataBean.getData() != null)
                {
                    view.showWatermark(watermarkBeanBaseDataBean.getData());
                }
            }

            @Override
            public void onFail(String error)
            {
            }
        });
    }
}
