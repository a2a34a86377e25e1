package com.dradafen.xgzh.xgzh.Login_Module.view;

import android.content.Intent;

import com.dradafen.xgzh.xgzh.Login_Module.bean.userInfoBean;
import com.dradafen.xgzh.xgzh.My_Message_Module.activity.SwitchShedActivity;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;

/**
 * 首次登录选择鸽棚: the shed list and choice of SwitchShedActivity, then on to the home screen.
 */
public class choose_Shed_Activity extends SwitchShedActivity {

    @Override
    public void showUserInfo(userInfoBean bean) {
        super.showUserInfo(bean);
        if (isFinishing()) {
            startActivity(new Intent(this, MainFunctionActivity.class));
        }
    }
}
