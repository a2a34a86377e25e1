/*
 * Shows a bottom popup holding a RecyclerView of prohibited users, with a back control that closes
 * it. The adapter is created once in the constructor around the prohibits list. setData refills
 * that same list before notifying, so the adapter always reads current contents. Item clicks go to
 * whatever listener setListener installs; show() dims the host activity, which must be the Context
 * passed in, and dismiss() restores full alpha.
 */
package com.dradafen.xgzh.xgzh.main.live.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.dradafen.xgzh.xgzh.main.live.adapter.ProhibitAdpater;
import com.dradafen.xgzh.xgzh.main.live.bean.ProhibitBean;

import java.util.ArrayList;
import java.util.List;

/*
 * 描述:禁言列表
 *
 * */
public class ProhibitListPop extends PopupWindow{

    private Context context;
    private View contentView;

    private LayoutInflater inflater;

    @BindView(R.id.common_pro_list_back_rv)
    RecyclerView mCommonProListBackRv;

    /**
     * Shared by reference with the adapter, so only its contents are replaced; swapping the field
     * itself would leave the adapter rendering the old list.
     */
    private List<ProhibitBean> prohibits = new ArrayList<>();
    private ProhibitAdpater adapter;

    public ProhibitListPop(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.common_prohibit_list_pop,null);
        super.setContentView(contentView);
        ButterKnife.bind(this,contentView);

        super.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        super.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setFocusable(true);
        super.setTouchable(true);
        super.setOutsideTouchable(true);
        super.setBackgroundDrawable(new BitmapDrawable());
        super.setAnimationStyle(R.style.PopupWindowBottimAnimation);
        update();

        // Must follow ButterKnife.bind, which is what sets mCommonProListBackRv.
        initAdapter();
    }

    private void initAdapter(){

        adapter = new ProhibitAdpater(context,R.layout.item_prohibit_list,prohibits);
        mCommonProListBackRv.setLayoutManager(new LinearLayoutManager(context));
        mCommonProListBackRv.setAdapter(adapter);

    }

    public void setData(List<ProhibitBean> prohibits){
        // Clearing before addAll makes setData a full replace: passing two items after five leaves
        // exactly two rows, and a null list throws on addAll.
        this.prohibits.clear();
        this.prohibits.addAll(prohibits);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1f);
    }

    /**
     * The back control's click arrives here through ProhibitListPop_ViewBinding.
     */
    @OnClick(R.id.common_pro_list_back_tv)
    public void onViewClicked() {
        dismiss();
    }

    public void setListener(MultiItemTypeAdapter.OnItemClickListener listener){
        if (adapter != null){
            adapter.setOnItemClickListener(listener);
        }
    }

    public void show(){

        // Notifying here refreshes the rows even if setData was not called since the last show.
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }

        setWindowAlpha(0.6f);
        showAtLocation((View) ((Activity)context).findViewById(android.R.id.content), Gravity.CENTER|Gravity.BOTTOM, 0, 0);

    }

    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity)context).getWindow().setAttributes(lp);
    }
}
