/*
 * Lists saved pigeon searches from a persistent history store, lets the user delete one entry or
 * all of them, and re-runs a tapped entry. searchHistory is the in-memory list given to the
 * adapter and historyUtil is the store; each deletion is applied to both so they stay in step. A
 * tapped entry goes to the foot-ring presenter when its searchType is 0 and to the name-query
 * presenter otherwise. Those presenters answer through showResult and showPigeonOwners, which open
 * the matching result screen.
 */
package com.dradafen.xgzh.xgzh.main.score.history.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.mylhyl.superdialog.SuperDialog;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.GsonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.base.utils.HistoryUtil;
import com.dradafen.xgzh.xgzh.main.score.history.adapter.FootSearchHistoryAdapter;
import com.dradafen.xgzh.xgzh.main.score.query.bean.PigeonOwnerBean;
import com.dradafen.xgzh.xgzh.main.score.query.bean.PigeonSearchBean;
import com.dradafen.xgzh.xgzh.main.score.query.contract.NameQueryPigeonContract;
import com.dradafen.xgzh.xgzh.main.score.query.presenter.NameQueryPigeonPresenter;
import com.dradafen.xgzh.xgzh.main.score.result.activity.FootSearchResultActivity;
import com.dradafen.xgzh.xgzh.main.score.result.activity.NameQueryResultActiivity;
import com.dradafen.xgzh.xgzh.main.score.result.bean.DataBean;
import com.dradafen.xgzh.xgzh.main.score.result.contract.FootRingResultContract;
import com.dradafen.xgzh.xgzh.main.score.result.presenter.FootRingResultPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FootSearchHistoryActivity extends BaseNetActivity
        implements NameQueryPigeonContract.View,FootRingResultContract.View {

  @BindView(R.id.H_H_footRingSearchHistory_Toolbar)
  Toolbar HHFootRingSearchHistoryToolbar;
  @BindView(R.id.H_H_footRingSearchHistory_listview)
  ListView HHFootRingSearchHistoryListview;
  @BindView(R.id.H_H_footRingSearchHistory_noData)
  TextView HHFootRingSearchHistoryNoData;
  @BindView(R.id.H_H_footRingSearchHistory_remove_tv)
  TextView HHFootRingSearchHistoryRemoveTv;
  private FootSearchHistoryAdapter historyAdapter;
  private HistoryUtil<PigeonSearchBean> historyUtil;
  private List<PigeonSearchBean> searchHistory;
  private Menu optionsMenu;
  NameQueryPigeonPresenter nameQueryPresenter;
  FootRingResultPresenter footRingResultPresenter;

  /**
   * When true, updateMenuItemsState shows and enables every toolbar menu item; it is reset to
   * false whenever the list becomes empty.
   */
  private boolean isEditing = false;

  /**
   * 控制菜单可用
   */
  private void updateMenuItemsState() {
    // Does nothing while no menu is held; otherwise every item follows isEditing, either visible
    // and enabled or neither.
    if (null != optionsMenu) {
      for (int i = 0; i < optionsMenu.size(); i++) {
        if (isEditing) {
          optionsMenu.getItem(i).setVisible(true);
          optionsMenu.getItem(i).setEnabled(true);
        } else {
          optionsMenu.getItem(i).setVisible(false);
          optionsMenu.getItem(i).setEnabled(false);
        }
      }
    }
  }

  @OnClick(R.id.H_H_footRingSearchHistory_remove_tv)
  public void onViewClicked() {
    new SuperDialog.Builder(this)
            .setRadius(10)
            .setAlpha(1f)
            .setMessage("确定删除所有查询记录?", Color.BLACK)
            .setNegativeButton("取消", Color.BLACK, new SuperDialog.OnClickNegativeListener() {
              @Override
              public void onClick(View v) {

              }
            })
            .setPositiveButton("确定", getResources().getColor(R.color.blue_66A6FF), new SuperDialog.OnClickPositiveListener() {
              @Override
              public void onClick(View v) {
                // Both the shown list and the persisted store are cleared, then the adapter is
                // refreshed and the screen switches to its empty state.
                searchHistory.clear();
                historyUtil.clear();
                historyAdapter.notifyDataSetChanged();


                isEditing = false;
                updateMenuItemsState();
                HHFootRingSearchHistoryNoData.setVisibility(View.VISIBLE);
                HHFootRingSearchHistoryListview.setVisibility(View.GONE);
                HHFootRingSearchHistoryRemoveTv.setVisibility(View.GONE);

              }
            }).build();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_h__h__sv_foot_ring_search_history;
  }


  @Override
  protected void initView() {

    nameQueryPresenter = new NameQueryPigeonPresenter();
    footRingResultPresenter = new FootRingResultPresenter();
    setPresenters(nameQueryPresenter, footRingResultPresenter);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setSupportActionBar(HHFootRingSearchHistoryToolbar);
    initHistoryList();
  }

  private void initHistoryList() {
    // The anonymous TypeToken subclass keeps the full List<PigeonSearchBean> generic type so the
    // store can rebuild the list with its element type.
    historyUtil = new HistoryUtil<>("FootRingSearchHistory", new TypeToken<List<PigeonSearchBean>>() {
    }.getType());

    searchHistory = historyUtil.getHistory();
    // A null or empty history skips the adapter entirely: the list and the remove-all text are
    // hidden and the no-data text is shown.
    if (searchHistory != null && searchHistory.size() > 0) {
      HHFootRingSearchHistoryNoData.setVisibility(View.GONE);
      HHFootRingSearchHistoryListview.setVisibility(View.VISIBLE);
      historyAdapter = new FootSearchHistoryAdapter(this, searchHistory, new FootSearchHistoryAdapter.H_H_SV_footRingSearchHistory_OnListener() {
        @Override
        public void onDelete(int position) {

          // The entry is removed from the store before it is removed from the list, because
          // afterwards get(position) would return the next entry: with entries A, B, C and
          // position 1, B is fetched and removed from both, not C.
          historyUtil.remove(searchHistory.get(position));
          searchHistory.remove(position);
          // Deleting the last entry leaves editing mode and switches to the same empty state as
          // remove-all.
          if (searchHistory.size() <= 0) {
            isEditing = false;
            updateMenuItemsState();
            HHFootRingSearchHistoryNoData.setVisibility(View.VISIBLE);
            HHFootRingSearchHistoryListview.setVisibility(View.GONE);
            HHFootRingSearchHistoryRemoveTv.setVisibility(View.GONE);
          }
          historyAdapter.notifyDataSetChanged();
        }
      });

      HHFootRingSearchHistoryListview.setAdapter(historyAdapter);
    } else {
      HHFootRingSearchHistoryRemoveTv.setVisibility(View.GONE);
      HHFootRingSearchHistoryNoData.setVisibility(View.VISIBLE);
      HHFootRingSearchHistoryListview.setVisibility(View.GONE);
    }

    HHFootRingSearchHistoryListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped entry is added to the store again before the network check, so this happens
        // even when offline.
        historyUtil.add(searchHistory.get(position));
        if (NetworkUtils.isConnected(activity)) {
          // searchType 0 means a foot-ring search; any other value is treated as a name search,
          // and both use the same stored search string.
          if (searchHistory.get(position).getSearchType() == 0) {
            footRingResultPresenter.search(searchHistory.get(position).getSearchStr());
          } else  {
            nameQueryPresenter.queryPigeonsByName(searchHistory.get(position).getSearchStr());
          }
        } else {
          ToastUtils.show("网络异常");

        }


      }
    });

    HHFootRingSearchHistoryToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  protected void onPause() {
    super.onPause();

    // Paired with MobclickAgent.onResume below so Umeng analytics can measure the time spent on
    // this screen.
    MobclickAgent.onPause(this);

  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);

  }

  @Override
  public void showPigeonOwners(List<PigeonOwnerBean> bean) {
    Intent intent = new Intent(activity, NameQueryResultActiivity.class);
    // The owner list is passed to the result screen as a JSON string under the extra key data.
    intent.putExtra("data", GsonUtils.toJson(bean));
    startActivity(intent);
  }


  @Override
  public void showResult(DataBean bean) {
    // A result with an empty detail opens nothing and only shows a no-results toast; otherwise the
    // whole bean is passed under GradeResults, which requires DataBean to be Serializable or
    // Parcelable.
    if (ObjectUtils.isNotEmpty(bean.getDetail())) {
      Intent intent = new Intent(this, FootSearchResultActivity.class);
      intent.putExtra("GradeResults", bean);
      startActivity(intent);
    } else {
      ToastUtils.show("暂无查询结果");
    }
  }
}
