/*
 * Loads the shed list for a member and sends a request to enter a shed, reporting through the view
 * and toasts. The model comes from onInit via setModel, and both requests hand a BaseObserver to
 * it, whose onSuc or onFail runs when the response is handled.
 */
package com.dradafen.xgzh.xgzh.Login_Module.presenter;

import com.dradafen.xgzh.xgzh.Login_Module.bean.choose_ShedListBean;
import com.dradafen.xgzh.xgzh.Login_Module.contract.choose_Shed_Contract;
import com.dradafen.xgzh.xgzh.Login_Module.model.choose_Shed_Model;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;

import okhttp3.RequestBody;

public class choose_Shed_Presenter extends BasePresenter<choose_Shed_Contract.View, choose_Shed_Model> implements
    choose_Shed_Contract.Presenter {

  @Override
  public void loadShedList(String memberId) {
    model.fetchShedList(memberId, new BaseObserver<choose_ShedListBean>() {
      @Override
      public void onSuc(choose_ShedListBean bean) {

        // Only code "0" with a non-empty shed list reaches the view; code "0" with an empty list
        // shows nothing, any other code toasts the server message, and a failed request shows
        // nothing either.
        if ("0".equals(bean.getCode())) {
          if (ObjectUtils.isNotEmpty(bean.getShedList())) {
            view.showShedList(bean);
          }
        } else {
          ToastUtils.show(bean.getMsg());
        }
      }

      @Override
      public void onFail(String msg) {
      }
    });
  }

  @Override
  protected void onInit() {
    setModel(new choose_Shed_Model());
  }

  @Override
  public void enterShed(String token, RequestBody body) {

    model.enterShedWithBody(token, new BaseObserver<BaseResponseBean>() {
      @Override
      public void onSuc(BaseResponseBean baseResponseBean) {
        view.onRequestFailed();
      }

      @Override
      public void onFail(String msg) {
        // A failed enter request only toasts its message.
        ToastUtils.show(msg);
      }
    }, body);
  }
}
