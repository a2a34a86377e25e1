/*
 * Looks up the agent list screen's five views by id and assigns them to the activity's fields,
 * failing if any is missing or of the wrong type. The one-argument constructor takes the views
 * from the window's decor view. unbind() sets every field to null and throws if it is called a
 * second time.
 */
package com.dradafen.xgzh.xgzh.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.widget.CommolySearchView;
import com.dradafen.xgzh.xgzh.base.widget.sidebar.SideBar;

public class AgentListActivity_ViewBinding implements Unbinder {
    private AgentListActivity target;

    @UiThread
    public AgentListActivity_ViewBinding(AgentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentListActivity_ViewBinding(AgentListActivity target, View source) {
        this.target = target;

        // The raw class is passed because the field's generic type CommolySearchView<AgentBean>
        // has no class literal of its own.
        target.mAgentCsv = Utils.findRequiredViewAsType(source, R.id.agent_csv, "field 'mAgentCsv'", CommolySearchView.class);
        target.mAgentLv = Utils.findRequiredViewAsType(source, R.id.agent_lv, "field 'mAgentLv'", ListView.class);
        target.mAgentSb = Utils.findRequiredViewAsType(source, R.id.agent_sb, "field 'mAgentSb'", SideBar.class);
        target.mAgentShowTv = Utils.findRequiredViewAsType(source, R.id.agent_show_tv, "field 'mAgentShowTv'", TextView.class);
        target.mAgentHeaderTv = Utils.findRequiredViewAsType(source, R.id.agent_header_tv, "field 'mAgentHeaderTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind() fails at the check above instead of nulling the
        // fields again.
        this.target = null;

        target.mAgentCsv = null;
        target.mAgentLv = null;
        target.mAgentSb = null;
        target.mAgentShowTv = null;
        target.mAgentHeaderTv = null;
    }
}
