/*
 * Submits a password change through the model and maps the outcome onto the UI. Success passes the
 * response bean to the view's showResult(), failure shows the error message as a short toast, and
 * hiding the loading state also closes the loading dialog and notifies the view. onInit() installs
 * the model that submitPassword() dereferences.
 */
package com.dradafen.xgzh.xgzh.Setting_Module.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.loadingUtils;
import com.dradafen.xgzh.xgzh.Setting_Module.contract.changePasswordContract;
import com.dradafen.xgzh.xgzh.Setting_Module.model.changePasswordModel;
import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;

import okhttp3.RequestBody;

public class changePasswordPresenter extends BasePresenter<changePasswordContract.View, changePasswordModel> implements changePasswordContract.Presenter
{
    @Override
    public void submitPassword(String token,RequestBody body)
    {
        model.requestUpdate(token, body, new BaseObserver<BaseResponseBean>()
        {
            @Override
            public void onSuc(BaseResponseBean result)
            {
                view.showResult(result);
            }

            @Override
            public void onFail(String errorMsg)
            {
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void hideLoading()
            {
                // The base observer's own hiding runs first; then the dialog opened for this
                // screen is closed and the view is told.
                super.hideLoading();
                loadingUtils.closeLoading(context);
                view.hideLoading();
            }
        });
    }

    @Override
    protected void onInit()
    {
        // submitPassword() calls model directly, so this must have run before any submission.
        setModel(new changePasswordModel());
    }
}
