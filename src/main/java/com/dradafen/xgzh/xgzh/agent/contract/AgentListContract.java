/*
 * Declares the agent-list roles: the presenter asks the model to fetch, and the results are handed
 * to the view.
 */
package com.dradafen.xgzh.xgzh.agent.contract;

import com.dradafen.xgzh.xgzh.agent.bean.AgentBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;

import java.util.List;

public interface AgentListContract {
    interface View {
        void showAgentList(List<AgentBean> agentBeans);
    }

    interface Presenter {
        void loadAgentList();

    }

    interface Model {
        void fetchAgentList(BaseObserver baseObserver);
    }
}
