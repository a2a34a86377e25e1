package com.dradafen.xgzh.xgzh;

import android.app.Application;
import android.content.Context;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ActivityUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The Application: keeps the instance for the static getters and the WeChat API, and scales the
 * display metrics of every activity to a 360 dp wide design.
 */
public class app extends Application {

    private static app instance;

    public static IWXAPI wxApi;

    public static app getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActivityUtils.init(this);
        Density.init(this, 360f);
        wxApi = WXAPIFactory.createWXAPI(this, null);
    }
}
