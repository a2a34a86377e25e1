/*
 * Shows a list of pigeon owners that arrives as JSON in the launching intent, and opens a detail
 * screen for the owner the user taps. onCreate sets up the toolbar, then decodes the "data" extra
 * into ownerList, then builds the RecyclerView adapter over that list. The click handler indexes
 * the same list, so a tapped position maps straight to the owner shown in that row.
 */
package com.dradafen.xgzh.xgzh.main.score.result.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.GsonUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.RootActivity;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.dradafen.xgzh.xgzh.main.score.query.bean.PigeonOwnerBean;
import com.dradafen.xgzh.xgzh.main.score.result.adapter.NameQueryResultAdapter;

import java.util.ArrayList;
import java.util.List;

public class NameQueryResultActiivity extends RootActivity {
    @BindView(R.id.name_query_result_rl)
    RecyclerView mNameQueryResultRl;
    @BindView(R.id.name_query_result_srl)
    SmartRefreshLayout mNameQueryResultSrl;
    /**
     * parseIntentData replaces this list, so the adapter has to be created after that call to see
     * the parsed owners.
     */
    List<PigeonOwnerBean> ownerList = new ArrayList<>();
    NameQueryResultAdapter adapter;

    private void parseIntentData() {
        // The anonymous TypeToken keeps the generic element type, so Gson builds PigeonOwnerBean
        // elements instead of generic maps.
        ownerList=GsonUtils.fromJson(getIntent().getStringExtra("data"),new TypeToken<List<PigeonOwnerBean>>(){}.getType());
    }

    private void setupRecyclerView() {
        adapter = new NameQueryResultAdapter(activity, R.layout.item_name_query_result, ownerList);
        mNameQueryResultRl.setLayoutManager(new LinearLayoutManager(activity));
        mNameQueryResultRl.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent=new Intent(activity,NameQueryResultDetailActivity.class);
                // NameQueryResultDetailActivity reads the owner back with getParcelableExtra under
                // the same "owner" key, so the two keys must match.
                intent.putExtra("owner", ownerList.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        // Must run before setupRecyclerView, because the adapter keeps whichever list reference
        // exists when it is built.
        parseIntentData();
        setupRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_name_query_result;
    }
}
