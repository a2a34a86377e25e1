/*
 * Shows the entries of one match in a pull-to-refresh list and lets the user swap to another
 * match. onCreate reads MatchId and MatchName from the launching intent, asks the presenter for a
 * first page, then wires the refresh layout, adapter and click handlers. The presenter answers
 * through showDetailedList and the loading callbacks. Tapping the title starts
 * PigeonSwitchMatchActivity for a result, and onActivityResult swaps matchId and matchName,
 * empties the list and reloads. Tapping an entry opens PigeonDetailActivity with that entry's id.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.dradafen.xgzh.xgzh.pigeon.detail.adapter.PigeonDetailedListAdapter;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonDetailedBean;
import com.dradafen.xgzh.xgzh.pigeon.detail.contract.PigeonDetailedListContract;
import com.dradafen.xgzh.xgzh.pigeon.detail.presenter.PigeonDetailedListPresenter;

import java.util.ArrayList;
import java.util.List;

public class PigeonDetailedListActivity extends BaseNetActivity implements PigeonDetailedListContract.View {


    @BindView(R.id.pigeon_detailed_list_rv)
    RecyclerView mPigeonDetailedListRv;
    @BindView(R.id.pigeon_detailed_return)
    ImageView mPigeonDetailedReturn;
    @BindView(R.id.pigeon_detailed_title)
    TextView mPigeonDetailedTitle;
    @BindView(R.id.pigeon_detailed_list_sml)
    SmartRefreshLayout mPigeonDetailedListSml;
    
    /**
     * Request code for the match switch screen; onActivityResult only acts on a RESULT_OK result
     * carrying this code.
     */
    final int switchRequestCode = 0x1200;

    private PigeonDetailedListPresenter presenter;
    private String matchName;
    private String matchId;
    //列表适配器
    PigeonDetailedListAdapter adapter;
    /**
     * Same list object the adapter is given in initViews, so it must be changed in place and
     * followed by notifyDataSetChanged, never reassigned.
     */
    private List<PigeonDetailedBean> detailedList = new ArrayList<>();
    
    @Override
    protected void initView() {
        presenter = new PigeonDetailedListPresenter();
        setPresenters(presenter);
    }
    
    /**
     * A fresh load replaces the list, otherwise the page is appended: with 20 rows shown, a
     * load-more page of 10 gives 30 rows, while a refresh returning 10 gives 10.
     */
    @Override
    public void showDetailedList(List<PigeonDetailedBean> detailedList, boolean isFresh) {
        if (isFresh){
            this.detailedList.clear();
        }
        this.detailedList.addAll(detailedList);
        adapter.notifyDataSetChanged();
    }
    
    /**
     * 加载intent
     */
    private void loadIntentExtras() {
        matchName = getIntent().getStringExtra("MatchName");
        matchId = getIntent().getStringExtra("MatchId");
        
        // Uses presenter, so initView must have run before this point; true asks for the first
        // page.
        presenter.loadDetailedList(matchId,true);
        
    }
    
    private void initViews() {
        mPigeonDetailedTitle.setText(matchName);
        
        // Pull down reloads from the first page and replaces the rows; pull up asks for the next
        // page and appends, both for the current matchId, which a match switch can change.
        mPigeonDetailedListSml.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //加载更多
                presenter.loadDetailedList(matchId,false);
            }
            
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //刷新
                presenter.loadDetailedList(matchId,true);
            }
        });
        
        adapter = new PigeonDetailedListAdapter(activity, R.layout.item_pigeon_detailed, detailedList);
        mPigeonDetailedListRv.setLayoutManager(new LinearLayoutManager(activity));
        mPigeonDetailedListRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                //item点击
                Intent intent = new Intent(activity,PigeonDetailActivity.class);
                // i is the adapter position, which indexes detailedList directly because the
                // adapter shares that list.
                intent.putExtra("detailId",detailedList.get(i).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //切换比赛
                case switchRequestCode:
                    matchId = data.getStringExtra("SwitchId");
                    matchName = data.getStringExtra("SwitchName");
                    // Rows of the previous match are cleared and redrawn right away so they are
                    // not shown while the new match loads.
                    detailedList.clear();
                    adapter.notifyDataSetChanged();
                    mPigeonDetailedTitle.setText(matchName);
                    presenter.loadDetailedList(matchId,true);
                    break;
                    
                default:
            }
        }
        // Called for every result, including ones this activity ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Intent extras must be read first, because initViews sets the title from matchName.
        loadIntentExtras();
        initViews();
    }

    @OnClick({R.id.pigeon_detailed_return, R.id.pigeon_detailed_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pigeon_detailed_return:
                finish();
                break;
            case R.id.pigeon_detailed_title:
                // Passes the current match to the switch screen; the chosen match comes back in
                // onActivityResult.
                Intent intent = new Intent(activity,PigeonSwitchMatchActivity.class);
                intent.putExtra("MatchId",matchId);
                startActivityForResult(intent,switchRequestCode);
                break;
            default:
                break;
        }
    }
    
    @Override
    public void hideLoading() {
        // Both are ended because the same callback closes either a refresh or a load-more.
        mPigeonDetailedListSml.finishRefresh();
        mPigeonDetailedListSml.finishLoadMore();
    }
    
    @Override
    public void showLoading() {
        // Clears an earlier no-more-data state so loading more works again after a new load
        // starts.
        mPigeonDetailedListSml.resetNoMoreData();
    }
    
    @Override
    public void showEmpty() {
        // Marks the end of the data so the layout stops offering further load-more.
        mPigeonDetailedListSml.finishLoadMoreWithNoMoreData();
    }
    

    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pigeon_detailed_list;
    }
}
