/*
 * Lists the available matches and returns the one the user taps to the screen that started it. The
 * current MatchId is read from the intent and handed to the adapter, and the presenter is asked
 * for the matches, which arrive through showMatches and replace the whole list. Tapping a row
 * sends back its id and name as SwitchId and SwitchName with RESULT_OK and closes the screen.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.dradafen.xgzh.xgzh.pigeon.detail.adapter.PigeonSwitchAdapter;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonMatchBean;
import com.dradafen.xgzh.xgzh.pigeon.detail.contract.PigeonSwitchMatchContract;
import com.dradafen.xgzh.xgzh.pigeon.detail.presenter.PigeonSwitchMatchPresenter;

import java.util.ArrayList;
import java.util.List;

public class PigeonSwitchMatchActivity extends BaseNetActivity implements PigeonSwitchMatchContract.View {


    @BindView(R.id.pigeon_detailed_list_rv)
    RecyclerView mPigeonDetailedListRv;

    private PigeonSwitchMatchPresenter presenter;
    private String matchId;
    /**
     * Shared with the adapter, so showMatches edits it in place rather than reassigning it.
     */
    private List<PigeonMatchBean> matchList = new ArrayList<>();
    private PigeonSwitchAdapter adapter;
    
    @Override
    protected void initView() {
        presenter = new PigeonSwitchMatchPresenter();
        setPresenters(presenter);
    }
    
    @Override
    public void showMatches(List<PigeonMatchBean> matchLists) {
        // Each delivery replaces the whole list rather than appending to it.
        matchList.clear();
        matchList.addAll(matchLists);
        adapter.notifyDataSetChanged();
    }
    
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        initToolbar();
        loadIntentExtras();
        initViews();
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pigeon_switch_match;
    }
    
    /**
     * 加载intent
     */
    private void loadIntentExtras() {
        matchId = getIntent().getStringExtra("MatchId");
        // Relies on presenter having been created in initView before onCreate reaches here.
        presenter.loadMatches();
    }
    
    private void initViews() {
        adapter = new PigeonSwitchAdapter(activity, R.layout.item_pigeon_swicth, matchList, matchId);
        mPigeonDetailedListRv.setLayoutManager(new LinearLayoutManager(activity));
        mPigeonDetailedListRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                Intent data = new Intent();
                // These keys must match what PigeonDetailedListActivity reads in onActivityResult.
                data.putExtra("SwitchId", matchList.get(i).getId());
                data.putExtra("SwitchName", matchList.get(i).getName());
                // The result has to be set before finish so the caller receives it.
                setResult(RESULT_OK,data);
                finish();
            }
            
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                return false;
            }
        });
    }
}
