/*
 * Connects a CollectionOfPigeonsContract.View to a CollectionOfPigeonsModel. loadListDetails asks
 * the model for a pigeon's details and passes the loaded result to view.showPigeonDetail.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.presenter;

import com.dradafen.xgzh.xgzh.pigeon.common.bean.pigeon.Letter_Pigeon_Detail;
import com.dradafen.xgzh.xgzh.pigeon.common.contract.CollectionOfPigeonsContract;
import com.dradafen.xgzh.xgzh.pigeon.common.model.CollectionOfPigeonsModel;

public class CollectionOfPigeonsPresenter <T extends CollectionOfPigeonsContract.View>{

  T view;
  CollectionOfPigeonsModel model;

  public CollectionOfPigeonsPresenter(T view){
    this.view = view;
    this.model = new CollectionOfPigeonsModel();
  }

  public void loadListDetails(String userId, String xgNumber){
    // Skips the request if the presenter was built with a null view.
    if (view != null&&model!=null){
      model.loadListDetails(new CollectionOfPigeonsContract.Model.loadListDetailsOnListener() {
        @Override
        public void onListDetailsLoaded(Letter_Pigeon_Detail pigeonDetail) {
          // Reached on the main thread, and only on success.
          view.showPigeonDetail(pigeonDetail);
        }
      }, userId, xgNumber);
    }
  }

}
