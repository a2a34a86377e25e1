/*
 * Shows a loft's brief as a vertical list paired with four tabs, kept in step in both directions.
 * onCreate builds the tab titles and asks the presenter to load data for SugarConst.getShedId().
 * The presenter answers through showPage, which stores the page and only then builds the adapter,
 * tabs and listeners. Tab clicks scroll the list, and list scrolling moves the tab indicator;
 * ignoreScrollEvents stops the two from driving each other in a loop.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.bean.L_Home_Result;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.adapter.Loft_Brief_RecycleView_Adapter;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.contract.BriefContract;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.presenter.BriefPresenter;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;

import java.util.ArrayList;
import java.util.List;

public class L_L_BriefActivity extends BaseNetActivity implements BriefContract.View{

    /**
     * True from a tab click until the list goes idle or the user drags, so that a scroll caused by
     * the click does not move the indicator back to whichever item happens to be on top
     * mid-scroll.
     */
    private boolean ignoreScrollEvents;//是否需要忽略滚动事件
    private List<String> tabTitles;
    private Loft_Brief_RecycleView_Adapter briefAdapter;

    @BindView(R.id.Loft_Brief_toolbar)
    Toolbar loftBriefToolbar;
    @BindView(R.id.Loft_Brief_xTablayout)
    XTabLayout loftBriefTab;
    @BindView(R.id.Loft_Brief_recycleView)
    RecyclerView loftBriefRecycleView;

    /**
     * Created in initView; onCreate depends on it being set before loadIntro is called.
     */
    BriefPresenter presenter;   //逻辑接口

    /**
     * Null until showPage runs; the adapter is built from it, so the list stays empty before then.
     */
    private L_Home_Result.Page page;    //相应的后台数据



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbar(loftBriefToolbar);
        tabTitles = new ArrayList<>();
        tabTitles.add("基本信息");
        tabTitles.add("介绍  ");
        tabTitles.add("  地址  ");
        tabTitles.add("  相册  ");
        // The result arrives later through showPage, not as a return value here.
        presenter.loadIntro(SugarConst.getShedId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_l__l__brief;
    }

    @Override
    protected void initView() {
        presenter = new BriefPresenter();
        setPresenters(presenter);
    }


    /**
     * Each call adds four more tabs and another pair of listeners, so it relies on showPage
     * arriving once. Tab index i is used directly as list position i.
     */
    protected void setupRecyclerAndTabs() {
        briefAdapter=new Loft_Brief_RecycleView_Adapter(this, page);
        briefAdapter.setRecyclerView(loftBriefRecycleView);
        loftBriefRecycleView.setLayoutManager(new LinearLayoutManager(this));
        loftBriefRecycleView.setAdapter(briefAdapter);

        for (int i = 0; i < tabTitles.size(); i++) {
            XTabLayout.Tab tab = loftBriefTab.newTab();
            tab.setText(tabTitles.get(i));
            loftBriefTab.addTab(tab);
        }
        //RecyclerView 滚动监听
        loftBriefRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once the list stops, or the user starts dragging it, user scrolls drive the tab
                // indicator again.
                if(newState==RecyclerView.SCROLL_STATE_IDLE||newState==RecyclerView.SCROLL_STATE_DRAGGING){
                    ignoreScrollEvents=false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //不是由tab点击引起的滚动时，同步tab的位置
                if(!ignoreScrollEvents){
                    int firstVisiblePosition =
                            ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();    //返回值为第一个显示的item位置(可部分显示)
                    // Offset 0 places the indicator exactly on the tab whose index equals the top
                    // list item.
                    loftBriefTab.setScrollPosition(firstVisiblePosition, 0, true);
                }

            }
        });

        //TabLayout的Tab点击选择事件
        loftBriefTab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Raised before any scroll starts, so every onScrolled the click produces is
                // ignored.
                ignoreScrollEvents=true;
                int itemPosition = tab.getPosition();

                //获得第一个vie正在显示
                int firstItemPosition=((LinearLayoutManager)loftBriefRecycleView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastItemPosition=((LinearLayoutManager)loftBriefRecycleView.getLayoutManager()).findLastVisibleItemPosition();

                //当tab选择的位置>其显示的最大item位置时
                if(itemPosition>lastItemPosition){
                    ((LinearLayoutManager)loftBriefRecycleView.getLayoutManager()).scrollToPositionWithOffset(itemPosition,0);
                }

                else if (itemPosition<firstItemPosition){
                    ((LinearLayoutManager)loftBriefRecycleView.getLayoutManager()).scrollToPositionWithOffset(itemPosition,0);
                }

                //没有超出显示范围，平滑滚动至顶部
                else {
                    // The target is already on screen, so its child index is its offset from the
                    // first visible item; for example, first=1 and tab=2 gives child 1, and if its
                    // top is 300 px the list scrolls smoothly up by 300 px to bring it to the top.
                    int top = loftBriefRecycleView.getChildAt(itemPosition - firstItemPosition).getTop();    //该顶部位置的高度
                    loftBriefRecycleView.smoothScrollBy(0, top);
                }

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void showPage(L_Home_Result.Page page) {
        // Stores the data before the setup that reads it.
        this.page=page;
        setupRecyclerAndTabs();
    }
}
