/*
 * Camera screen's view, presenter and model roles: the presenter's loadWatermark asks the model
 * for watermark data and hands the result to showWatermark.
 */
package com.dradafen.xgzh.xgzh.main.camre.contract;

import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.main.camre.bean.WatermarkBean;

public interface CameraContract {
    interface View {
        void showWatermark(WatermarkBean bean);
    }

    interface Presenter {
        void loadWatermark();
    }

    interface Model {
        void requestWatermark(BaseObserver baseObserver);
    }
}
