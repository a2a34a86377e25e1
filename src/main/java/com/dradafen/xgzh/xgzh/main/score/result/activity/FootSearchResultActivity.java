/*
 * Shows one foot-ring search result: a header with best place, ring number, feather colour, owner
 * name and session count, and below it a match list and a training list in two fragments that
 * share one frame. The result comes from the launching intent when one was parcelled in; otherwise
 * the presenter searches on the ring number and returns the result through showResult. Two tab
 * bars switch the fragments and mirror each other's selection. The second bar is a copy shown only
 * once scrolling has carried the first past the scroll view's top, using a threshold measured on
 * window focus.
 */
package com.dradafen.xgzh.xgzh.main.score.result.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.FragmentUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.common.custom.MarqueeTextView;
import com.dradafen.xgzh.xgzh.common.custom.ScrollChangeScrollView;
import com.dradafen.xgzh.xgzh.main.score.result.bean.DataBean;
import com.dradafen.xgzh.xgzh.main.score.result.contract.FootRingResultContract;
import com.dradafen.xgzh.xgzh.main.score.result.fragment.FootSearchResultMatchFragment;
import com.dradafen.xgzh.xgzh.main.score.result.fragment.FootSearchResultTrainingFragment;
import com.dradafen.xgzh.xgzh.main.score.result.presenter.FootRingResultPresenter;

import java.util.ArrayList;
import java.util.List;

public class FootSearchResultActivity extends BaseNetActivity implements FootRingResultContract.View {
    @BindView(R.id.H_H_SV_FRNQ_searchResult_Toolbar)
    Toolbar HHSVFRNQSearchResultToolbar;
    @BindView(R.id.H_H_SV_FRNQ_searchResult_XTab)
    XTabLayout HHSVFRNQSearchResultXTab;
    @BindView(R.id.H_H_SV_FRNQ_searchResult_subscript_STV)
    SuperTextView HHSVFRNQSearchResultSubscriptSTV;
    @BindView(R.id.H_H_SV_FRNQ_searchResult_ScrollView)
    ScrollChangeScrollView HHSVFRNQSearchResultScrollView;
    @BindView(R.id.H_H_SV_FRNQ_searchResult_XTab2)
    XTabLayout HHSVFRNQSearchResultXTab2;
    @BindView(R.id.H_H_SV_FRNQ_searchResult_subscript_STV2)
    SuperTextView HHSVFRNQSearchResultSubscriptSTV2;
    @BindView(R.id.H_H_SV_FRNQ_searchResult_tempLine_tv)
    TextView HHSVFRNQSearchResultTempLineTv;
    private int selectedTrainTab;//训放当前的选项卡位置：0：比赛，1：训放
    /**
     * Last position selected in the first bar; the slide animations of both bars start from it.
     */
    private int selectedMatchTab;
    @BindView(R.id.FRNQ_searchResult_bestPlace_tv)
    TextView FRNQSearchResultBestPlaceTv;
    @BindView(R.id.FRNQ_searchResult_footRingNumber_tv)
    TextView FRNQSearchResultFootRingNumberTv;
    @BindView(R.id.FRNQ_searchResult_featherColor_tv)
    MarqueeTextView FRNQSearchResultFeatherColorTv;
    @BindView(R.id.FRNQ_searchResult_name_tv)
    MarqueeTextView FRNQSearchResultNameTv;
    @BindView(R.id.FRNQ_searchResult_sessions_tv)
    TextView FRNQSearchResultSessionsTv;
    @BindView(R.id.match_training_FrameLayout)
    FrameLayout matchTrainingFrameLayout;
    @BindView(R.id.H_H_SV_FRNQ_searchResult_temp_RL)
    RelativeLayout HHSVFRNQSearchResultTempRL;
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();//fragment的集合
    private List<String> tabTitles = new ArrayList<>();//tab标题的集合
    private FootSearchResultMatchFragment matchFragment;//比赛fragment
    private FootSearchResultTrainingFragment trainingFragment;  //训放fragment
    private int scrollThreshold; //tab到顶的阈值
    /**
     * Read from the intent on each start and used as the search key when no ready result was
     * passed.
     */
    private String footRingNumber;
    private FootRingResultPresenter presenter;
    /**
     * Holds the result being shown, taken either from the intent or from showResult;
     * bindResultViews reads only this field.
     */
    private DataBean dataBean;

    /**
     * Called with a network result. A missing detail means no hit, so the header and lists are
     * left untouched and only a toast is shown.
     */
    @Override
    public void showResult(DataBean result) {
        if (ObjectUtils.isNotNull(result.getDetail())) {
            this.dataBean = result;
            bindResultViews();
        } else {
            ToastUtils.show("暂无查询结果");
        }

    }

    /**
     * 数据填充
     */
    private void bindResultViews() {
        // A best result of 0 counts as none and leaves the text empty; a best result of 3, for
        // example, renders as 最高荣誉3名.
        FRNQSearchResultBestPlaceTv.setText(dataBean.getDetail().getBestResult() != 0 ?
                "最高荣誉" + dataBean.getDetail().getBestResult() + "名" : "");
        FRNQSearchResultFootRingNumberTv.setText(dataBean.getDetail().getFootNo());
        // An empty feather colour or member name falls back to "-". The ring number is set as
        // given, and a total of 12 sessions shows as 12场.
        FRNQSearchResultFeatherColorTv.setText(TextUtils.isEmpty(dataBean.getDetail().getFeather()) ? "-" : dataBean.getDetail().getFeather());
        FRNQSearchResultNameTv.setText(!TextUtils.isEmpty(dataBean.getDetail().getMemberName()) ? dataBean.getDetail().getMemberName() : "-");
        FRNQSearchResultSessionsTv.setText(dataBean.getDetail().getTotalCount() + "场");

        // Each list goes to its fragment only when it is non-empty, so an empty list leaves that
        // fragment as it was.
        if (ObjectUtils.isNotEmpty(dataBean.getMatchList())) {
            matchFragment.showMatchList(dataBean.getMatchList());
        }
        if (ObjectUtils.isNotEmpty(dataBean.getTrainList())) {
            trainingFragment.showTrainingList(dataBean.getTrainList());
        }
        //如果没有比赛训放了有训放，默认显示训放，显示训放选中状态
        if (ObjectUtils.isEmpty(dataBean.getMatchList()) && ObjectUtils.isNotEmpty(dataBean.getTrainList())) {
            // Selects position 1 on both bars so their indicators agree, then shows the training
            // fragment directly.
            HHSVFRNQSearchResultXTab.getTabAt(1).select();
            HHSVFRNQSearchResultXTab2.getTabAt(1).select();
            showFragment(1);
        }
    }

    /**
     * 加载结果
     */
    private void loadResult() {
        // Runs from onStart, so it repeats on every start: a parcelled result is bound again, or
        // the search is sent again.
        footRingNumber = getIntent().getStringExtra("footRingNumber");
        dataBean=getIntent().getParcelableExtra("GradeResults");
        if (ObjectUtils.isNotNull(dataBean)){
            bindResultViews();
        }else {
            // presenter is created in initView, and its reply arrives through showResult.
            presenter.search(footRingNumber);
        }
    }

    private void initViews() {

        HHSVFRNQSearchResultToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FootSearchResultActivity.this.finish();
            }
        });

        //初始化选项卡
        matchFragment = new FootSearchResultMatchFragment();
        // mFragments and tabTitles are filled in tab order, with index 0 for the match tab and 1
        // for the training tab, the same positions showFragment uses.
        mFragments.add(matchFragment);
        tabTitles.add("比赛");
        trainingFragment = new FootSearchResultTrainingFragment();
        mFragments.add(trainingFragment);
        tabTitles.add("训放");
        //XTablayout1
        HHSVFRNQSearchResultXTab.addTab(HHSVFRNQSearchResultXTab.newTab().setText("比赛"));
        HHSVFRNQSearchResultXTab.addTab(HHSVFRNQSearchResultXTab.newTab().setText("训放"));
        // No listener is attached yet, so these selections run no linkage; the bar ends on tab 0,
        // matching showFragment(0) below.
        HHSVFRNQSearchResultXTab.getTabAt(1).select();
        HHSVFRNQSearchResultXTab.getTabAt(0).select();
        //XTablayout2
        HHSVFRNQSearchResultXTab2.addTab(HHSVFRNQSearchResultXTab2.newTab().setText("比赛"));
        HHSVFRNQSearchResultXTab2.addTab(HHSVFRNQSearchResultXTab2.newTab().setText("训放"));
        HHSVFRNQSearchResultXTab2.getTabAt(1).select();
        HHSVFRNQSearchResultXTab2.getTabAt(0).select();
        //事务区初始化
        FragmentUtils.add(getSupportFragmentManager(), matchFragment, R.id.match_training_FrameLayout);
        // Both fragments go into the same frame; showFragment then keeps only one of them visible
        // at a time.
        FragmentUtils.add(getSupportFragmentManager(), trainingFragment, R.id.match_training_FrameLayout);
        showFragment(0);

        //处理联动
        HHSVFRNQSearchResultXTab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // b is the step per tab, half the bar's layout width. With a width of 400 px,
                // moving from tab 0 to tab 1 slides the marker from 0 to 200 px. A MATCH_PARENT
                // width (-1) gives 0 by integer division, so the marker does not move.
                int b = (HHSVFRNQSearchResultXTab.getLayoutParams().width) / 2;
                //获取选项卡 宽 除以 2
                Animation animation = new TranslateAnimation(b * selectedMatchTab, b * tab.getPosition(), 0, 0);
                animation.setDuration(100);
                animation.setFillEnabled(true);
                // Fill-after keeps the marker at its end position once the 100 ms slide finishes,
                // instead of snapping back.
                animation.setFillAfter(true);
                HHSVFRNQSearchResultSubscriptSTV.setAnimation(animation);
                animation.startNow();
                // Stored only after the animation is built, because the slide's start needs the
                // previous position.
                selectedMatchTab = tab.getPosition();

                //下面开始处理选择项联动
                HHSVFRNQSearchResultXTab2.getTabAt(selectedMatchTab).select();
                showFragment(selectedTrainTab);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });

        HHSVFRNQSearchResultXTab2.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Uses the same half-width step as the first bar, and this slide also starts from
                // selectedMatchTab.
                int b = (HHSVFRNQSearchResultXTab2.getLayoutParams().width) / 2;
                //获取选项卡 宽 除以 2
                Animation animation = new TranslateAnimation(b * selectedMatchTab, b * tab.getPosition(), 0, 0);
                animation.setDuration(100);
                animation.setFillEnabled(true);
                animation.setFillAfter(true);
                HHSVFRNQSearchResultSubscriptSTV2.setAnimation(animation);
                animation.startNow();

                // Written after the animation is built, then used both to mirror the first bar and
                // to pick the fragment.
                selectedTrainTab = tab.getPosition();

                //下面开始处理选择项联动
                HHSVFRNQSearchResultXTab.getTabAt(selectedTrainTab).select();
                showFragment(selectedTrainTab);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });

        //监听滚动事件
        HHSVFRNQSearchResultScrollView.setOnScrollChanged(new ScrollChangeScrollView.OnScrollChanged() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Past the threshold, the first bar has scrolled above the scroll view's top, so
                // the copy bar, its marker, its line and its container are shown; at or below it
                // they are GONE. Before the first focus change the threshold is 0, so any downward
                // scroll shows them.
                if (t > scrollThreshold) {
                    HHSVFRNQSearchResultTempRL.setVisibility(View.VISIBLE);
                    HHSVFRNQSearchResultXTab2.setVisibility(View.VISIBLE);
                    HHSVFRNQSearchResultSubscriptSTV2.setVisibility(View.VISIBLE);
                    HHSVFRNQSearchResultTempLineTv.setVisibility(View.VISIBLE);
                } else {
                    HHSVFRNQSearchResultTempRL.setVisibility(View.GONE);
                    HHSVFRNQSearchResultXTab2.setVisibility(View.GONE);
                    HHSVFRNQSearchResultSubscriptSTV2.setVisibility(View.GONE);
                    HHSVFRNQSearchResultTempLineTv.setVisibility(View.GONE);
                }
            }
        });

        //获取焦点
        HHSVFRNQSearchResultScrollView.setFocusable(true);
        HHSVFRNQSearchResultScrollView.setFocusableInTouchMode(true);
        HHSVFRNQSearchResultScrollView.requestFocus();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews reads the bound view fields, so it must come after super.onCreate.
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after initViews, so the fragments that bindResultViews feeds already exist.
        loadResult();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        int[] location1 = new int[2];
        int[] location2 = new int[2];
        HHSVFRNQSearchResultXTab.getLocationOnScreen(location1);
        HHSVFRNQSearchResultScrollView.getLocationOnScreen(location2);
        // The threshold is the bar's vertical distance below the scroll view's top on screen; with
        // the scroll view at 200 px and the bar at 800 px it is 600. It is measured at the current
        // scroll offset on every focus change, so it equals the bar's offset in the content only
        // when the view sits at its top.
        scrollThreshold = location1[1] - location2[1];
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * @param position 展示fragment
     */
    private void showFragment(int position) {
        // Only positions 0 and 1 are handled; any other position changes nothing.
        if (0 == position) {
            //隐藏训放界面，展示比赛界面
            FragmentUtils.showHide(matchFragment, trainingFragment);
        } else if (1 == position) {
            //隐藏比赛界面，展示训放界面
            FragmentUtils.showHide(trainingFragment, matchFragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h__h__sv__frnq_search_result;
    }

    @Override
    protected void initView() {
        // Creates the presenter that loadResult later uses and passes it to setPresenters.
        presenter = new FootRingResultPresenter();
        setPresenters(presenter);
    }
}
