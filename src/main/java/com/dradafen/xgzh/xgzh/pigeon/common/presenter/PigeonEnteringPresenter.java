/*
 * Connects a PigeonEnteringContract.View to a PigeonEnteringModel. requestFeatherColor asks the
 * model for a colour code's feather data and passes the result to view.showFeatherColorData.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.presenter;

import com.dradafen.xgzh.xgzh.pigeon.common.bean.number.PigeonFeatherResult;
import com.dradafen.xgzh.xgzh.pigeon.common.contract.PigeonEnteringContract;
import com.dradafen.xgzh.xgzh.pigeon.common.model.PigeonEnteringModel;

/**
 * 编辑页面
 */
public class PigeonEnteringPresenter<T extends PigeonEnteringContract.View> {
  T view;
  PigeonEnteringModel model;

  public PigeonEnteringPresenter(T view){
    this.view = view;
    this.model = new PigeonEnteringModel();
  }

  public void requestFeatherColor(String colorCode){
    // Skips the request if the presenter was built with a null view.
    if (view!=null&&model!=null){
      model.requestFeatherColor(new PigeonEnteringContract.Model.requestFeatherColorOnListener() {
        @Override
        public void onFeatherColorLoaded(PigeonFeatherResult baseBeanResult) {
          // Runs on the main thread, and only when the request succeeds.
          view.showFeatherColorData(baseBeanResult);
        }
      },colorCode);
    }
  }

}
