/*
 * Fetches the user profile for a token through the model set in onInit and shows it on the view
 * when the decoded bean is non-null.
 */
package com.dradafen.xgzh.xgzh.Login_Module.presenter;

import com.dradafen.xgzh.xgzh.Login_Module.bean.userInfoBean;
import com.dradafen.xgzh.xgzh.Login_Module.contract.userInfoContract;
import com.dradafen.xgzh.xgzh.Login_Module.model.userInfoModel;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;

public class userInfoPresenter extends BasePresenter<userInfoContract.View, userInfoModel> implements userInfoContract.Presenter {

  @Override
  protected void onInit() {
    setModel(new userInfoModel());

  }

  @Override
  public void loadUserInfo(String token) {
    model.fetchUserInfo(token, new BaseObserver<userInfoBean>() {
      @Override
      public void onSuc(userInfoBean data) {
        // Only a null bean is filtered; the bean's result code is not checked here, and a failed
        // request shows nothing.
        if (ObjectUtils.isNotNull(data)) {
          view.showUserInfo(data);
        }
      }

      @Override
      public void onFail(String msg) {
      }
    });
  }
}
