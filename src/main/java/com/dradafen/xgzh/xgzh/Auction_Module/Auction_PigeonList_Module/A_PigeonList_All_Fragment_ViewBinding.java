/*
 * Connects A_PigeonList_All_Fragment to its layout: the constructor looks up the four views by id
 * and stores them in the fragment's fields, and unbind clears them again. The fragment gets this
 * object from ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradafen.xgzh.xgzh.R;

public class A_PigeonList_All_Fragment_ViewBinding implements Unbinder {
  private A_PigeonList_All_Fragment target;

  @UiThread
  public A_PigeonList_All_Fragment_ViewBinding(A_PigeonList_All_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted string names the field in that error.
    target.APigeonListAllLv = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_All_lv, "field 'APigeonListAllLv'", ListView.class);
    target.APigeonListAllNoDataTv = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_All_noData_tv, "field 'APigeonListAllNoDataTv'", TextView.class);
    target.APigeonListAllNoNetWorkTv = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_All_noNetWork_tv, "field 'APigeonListAllNoNetWorkTv'", TextView.class);
    target.APigeonListAllSmartRefresh = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_All_SmartRefresh, "field 'APigeonListAllSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_PigeonList_All_Fragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.APigeonListAllLv = null;
    target.APigeonListAllNoDataTv = null;
    target.APigeonListAllNoNetWorkTv = null;
    target.APigeonListAllSmartRefresh = null;
  }
}
