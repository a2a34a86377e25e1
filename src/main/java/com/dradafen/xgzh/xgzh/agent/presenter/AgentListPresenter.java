/*
 * Loads agents through AgentListModel and passes the results to the view, showing failures as a
 * short toast. The model is assigned in onInit, and loadAgentList calls it directly.
 */
package com.dradafen.xgzh.xgzh.agent.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.agent.bean.AgentBean;
import com.dradafen.xgzh.xgzh.agent.contract.AgentListContract;
import com.dradafen.xgzh.xgzh.agent.model.AgentListModel;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.base.utils.CollectionUtil;

import java.util.List;

public class AgentListPresenter extends BasePresenter<AgentListContract.View, AgentListModel> implements AgentListContract.Presenter {

    @Override
    public void loadAgentList() {
        model.fetchAgentList(new BaseObserver<BaseDataBean<List<AgentBean>>>() {
            @Override
            public void onSuc(BaseDataBean<List<AgentBean>> agentBean) {
                // When CollectionUtil.isNotEmpty rejects the data, showAgentList is not called and
                // the view keeps what it already shows.
                if (CollectionUtil.isNotEmpty(agentBean.getData())){
                    view.showAgentList(agentBean.getData());
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void onInit() {
        setModel(new AgentListModel());
    }
}
