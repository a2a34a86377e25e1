/*
 * Shows a searchable, letter-indexed list of agents. Recently picked agents from saved history
 * come first, followed by the list the presenter fetches. onCreate loads history and starts the
 * fetch. When showAgentList() delivers the result, it appends it and wires the adapter, scroll
 * header, letter side bar and name search, all over the same agentList. Picking an agent records a
 * copy in history under the "最近选择" heading, returns its name and id with result code 1004, and
 * closes the screen.
 */
package com.dradafen.xgzh.xgzh.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.agent.adapter.AgentListAdapter;
import com.dradafen.xgzh.xgzh.agent.bean.AgentBean;
import com.dradafen.xgzh.xgzh.agent.contract.AgentListContract;
import com.dradafen.xgzh.xgzh.agent.presenter.AgentListPresenter;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.base.utils.CollectionUtil;
import com.dradafen.xgzh.xgzh.base.utils.CommUtil;
import com.dradafen.xgzh.xgzh.base.utils.HistoryUtil;
import com.dradafen.xgzh.xgzh.base.widget.CommolySearchView;
import com.dradafen.xgzh.xgzh.base.widget.sidebar.SideBar;
import com.dradafen.xgzh.xgzh.pigeon.collect.PigeonRegistrationActivity;

import java.util.ArrayList;
import java.util.List;

public class AgentListActivity extends BaseNetActivity implements AgentListContract.View {

    @BindView(R.id.agent_csv)
    CommolySearchView<AgentBean> mAgentCsv;
    @BindView(R.id.agent_lv)
    ListView mAgentLv;
    @BindView(R.id.agent_sb)
    SideBar mAgentSb;
    @BindView(R.id.agent_show_tv)
    TextView mAgentShowTv;
    @BindView(R.id.agent_header_tv)
    TextView mAgentHeaderTv;

    AgentListAdapter adapter;
    AgentListPresenter presenter;
    /**
     * Created in loadHistory() and written to by the item click listener when an agent is chosen.
     */
    HistoryUtil<AgentBean> historyUtil;

    /**
     * Single list shared by the adapter, the side bar letters, the scroll header and the search
     * view; history entries precede fetched entries.
     */
    List<AgentBean> agentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_list;
    }


    @Override
    protected void initView() {
        // loadHistory() calls presenter.loadAgentList(), so the presenter has to exist before that
        // runs.
        presenter = new AgentListPresenter();
        setPresenters(presenter);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        loadHistory();

    }


    /**
     * History entries are added first, so they sit at the top of the list before the fetched
     * agents are appended by showAgentList().
     */
    private void loadHistory() {
        historyUtil = new HistoryUtil<>("AgentListHistory",
                new TypeToken<List<AgentBean>>() {
                }.getType(), 3);
        if (CollectionUtil.isNotEmpty(historyUtil.getHistory())) {

            agentList.addAll(historyUtil.getHistory());

        }

        presenter.loadAgentList();
    }


    private void initViews() {


        mAgentCsv.getEt().setHint("请输入代理姓名或手机号");
        mAgentHeaderTv.setVisibility(View.VISIBLE);

        // The adapter is built only here, after data has arrived, so the list stays empty until
        // showAgentList() is called.
        adapter = new AgentListAdapter(activity, R.layout.item_agent_list, agentList);
        mAgentLv.setAdapter(adapter);

        adapter.setClickListener(new AgentListAdapter.ContextClickListener() {
            @Override
            public void onContextClick(int position, AgentBean bean) {

                // A fresh bean with only name and id is stored, with initials set to "最近选择", so
                // the history entry groups under that heading instead of its own letter.
                AgentBean agentBean = new AgentBean();

                agentBean.setInitials("最近选择");
                agentBean.setName(bean.getName());
                agentBean.setId(bean.getId());

                historyUtil.add(agentBean);

                Intent intent = new Intent(AgentListActivity.this, PigeonRegistrationActivity.class);

                intent.putExtra("proxyName", bean.getName());
                intent.putExtra("proxyId", bean.getId());
                // The chosen agent's name and id are returned to the caller in the "proxyName" and
                // "proxyId" extras under result code 1004.
                setResult(1004, intent);

                finish();

            }
        });

        mAgentLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Shows the letter of the first visible row in the fixed header; the emptiness
                // check avoids get() on an empty list.
                if (CollectionUtil.isNotEmpty(agentList)) {
                    mAgentHeaderTv.setText(agentList.get(firstVisibleItem).getLetterName());
                }
            }
        });

        // Side bar letters are derived from the list as it stands now, including the history
        // entries.
        mAgentSb.setLetter(CommUtil.getLetters(agentList));

        mAgentSb.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = CommUtil.getPositionForLetter(agentList, s);

                // A position of -1 means no entry has that letter, so the list is left where it
                // is.
                if (position != -1) {
                    mAgentLv.setSelection(position);
                }

            }
        });

        mAgentCsv.setDatas(agentList);
        mAgentCsv.setAdapter(adapter);
        mAgentCsv.setSearchDataListener(new CommolySearchView.SearchDatas<AgentBean>() {
            @Override
            public List<AgentBean> filterDatas(List<AgentBean> list, List<AgentBean> beans, String s) {
                // Keeps agents whose name contains the query as a substring, e.g. query "张" keeps
                // "张三" and drops "李四". Matches are appended to the supplied beans list, which is
                // returned.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getName().contains(s)) {

                        beans.add(list.get(i));
                    }
                }
                return beans;
            }
        });
    }


    @Override
    public void showAgentList(List<AgentBean> beans) {
        // Each call appends to agentList and reruns initViews(), which builds a new adapter and
        // sets every listener again.
        agentList.addAll(beans);
        initViews();
    }
}
