/*
 * Binds each AgentBean to a list row grouped by initial letter. The row whose position CommUtil
 * reports as the first of its letter shows a letter header, and the other rows show a top divider
 * instead. Clicks on the name text go to an optional ContextClickListener with the row position
 * and bean.
 */
package com.dradafen.xgzh.xgzh.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.agent.bean.AgentBean;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.ViewHolderHelper;
import com.dradafen.xgzh.xgzh.base.utils.CommUtil;

import java.util.List;

public class AgentListAdapter extends CommonAdapter<AgentBean> {

    public AgentListAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, AgentBean item, final int position) {
        TextView headerTv = (TextView) helper.getView(R.id.agent_item_header_tv);
        TextView contextTv = (TextView) helper.getView(R.id.agent_item_context_tv);
        View topV = helper.getView(R.id.agent_item_top_v);
        View bottomV = helper.getView(R.id.agent_item_bottom_v);
        final AgentBean agentBean = item;
        contextTv.setText(agentBean.getName());

        // the first item of a letter group shows the letter header
        if (position == CommUtil.getFirstPositionOfLetter(position, datas)) {
            contextTv.setVisibility(View.VISIBLE);
            headerTv.setVisibility(View.VISIBLE);
            topV.setVisibility(View.GONE);
            bottomV.setVisibility(View.GONE);
            headerTv.setText(agentBean.getLetterName());
        } else {
            headerTv.setVisibility(View.GONE);
            topV.setVisibility(View.VISIBLE);
            bottomV.setVisibility(View.GONE);
            contextTv.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind so a reused row view reports this row's position
        // and bean, not those of the row it showed before.
        contextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onContextClick(position, agentBean);
                }
            }
        });
    }

    public void setClickListener(ContextClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Null until setClickListener is called, and until then clicks are ignored.
     */
    ContextClickListener clickListener;

    public interface ContextClickListener {
        void onContextClick(int position, AgentBean agentBean);
    }
}
