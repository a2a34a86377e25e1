/*
 * Sends the NFC scan request with the current token to the production service, and keeps the
 * resulting network unit so that release can cancel it.
 */
package com.dradafen.xgzh.xgzh.main.scan.model;

import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;
import com.dradafen.xgzh.xgzh.main.scan.contract.PigeonScanDetailContract;
import com.dradafen.xgzh.xgzh.main.scan.service.ScanService;

import okhttp3.RequestBody;

/**
 * Description : 信鸽详情扫描的model
 * 仅持有对应业务可能产生的服务器回复，或其他异步请求引用，其余业务放在presenter
 */

public class PigeonScanDetailModel extends BaseModel implements PigeonScanDetailContract.Model {
    /**
     * Only the latest request is kept; calling fetchDetail again replaces it, so release cancels
     * just that one.
     */
    BeanNetUnit netUnit;

    @Override
    public void release() {
        cancelAll(netUnit);
    }

    @Override
    public void fetchDetail(RequestBody body, BaseObserver baseObserver) {
        // The observer is subscribed here, so its callbacks are driven by this unit until release
        // cancels it.
        netUnit = (BeanNetUnit) new BeanNetUnit<>()
                .setObservable(
                        SugarConst.createProdRetrofit()
                                .create(ScanService.class)
                                .scanPigeonByNfc(SugarConst.getToken(), body)
                )
                .subscribe(baseObserver);
    }
}
