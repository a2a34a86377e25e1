/*
 * Shows the agency-fee list in a vertical RecyclerView. onCreate sends the request through
 * AgencyFeePresenter. showAgencyFee later copies the returned items into agencyBeans, which is the
 * same list the AgencyAdapter holds, and then refreshes the adapter.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dradafen.xgzh.xgzh.My_Message_Module.adapter.AgencyAdapter;
import com.dradafen.xgzh.xgzh.My_Message_Module.bean.AgencyBean;
import com.dradafen.xgzh.xgzh.My_Message_Module.contract.AgencyFeeContract;
import com.dradafen.xgzh.xgzh.My_Message_Module.presenter.AgencyFeePresenter;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理费
 */

public class AgencyFeeActivity extends BaseNetActivity implements AgencyFeeContract.View {
    @BindView(R.id.agenctfee_rl)
    RecyclerView agenctfeeRl;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place instead of
     * being replaced.
     */
    private List<AgencyBean> agencyBeans = new ArrayList<>();
    AgencyFeePresenter presenter;
    /**
     * presenter must already have been set by initView before this is called.
     */
    private void requestData() {
        presenter.requestAgencyFee();
    }


    AgencyAdapter adapter;
    private void initRecyclerView() {
        adapter = new AgencyAdapter(activity, R.layout.item_agentfee_year, agencyBeans);
        agenctfeeRl.setLayoutManager(new LinearLayoutManager(activity));
        agenctfeeRl.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activivity_agencyfee;
    }

    @Override
    protected void initView() {
        presenter = new AgencyFeePresenter();
        setPresenters( presenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        requestData();
        initRecyclerView();
    }

    @Override
    public void showAgencyFee(List<AgencyBean> agencyBeanList) {
        // Clearing before addAll makes each response replace the previous rows rather than add to
        // them. An empty response leaves the list empty.
        agencyBeans.clear();
        agencyBeans.addAll(agencyBeanList);
        adapter.notifyDataSetChanged();
    }
}
