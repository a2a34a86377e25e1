package com.dradafen.xgzh.xgzh.Login_Module.view;

import android.content.Intent;
import android.os.Bundle;

import com.dradafen.xgzh.xgzh.Login_Module.bean.userInfoBean;
import com.dradafen.xgzh.xgzh.My_Message_Module.activity.SwitchShedActivity;
import com.dradafen.xgzh.xgzh.common.util.EventBusUtil;
import com.dradafen.xgzh.xgzh.customer.eventbus.busEvent.ReLoginEvent;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首次登录选择鸽棚: the shed list and choice of SwitchShedActivity, then on to the home screen. With
 * no home screen beneath it, an ended session leads to the login screen from here, as home does.
 */
public class choose_Shed_Activity extends SwitchShedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public void showUserInfo(userInfoBean bean) {
        super.showUserInfo(bean);
        if (isFinishing()) {
            startActivity(new Intent(this, MainFunctionActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLogin(ReLoginEvent event) {
        if (!isFinishing()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }
}
