/*
 * Builds a profile screen for short videos: a collapsing header with avatar, name, type, follower
 * and like counts above two tabbed child pages. initData sets up the pager and tabs. Each onResume
 * asks mShortVideoShedService for the details of the current shed and member ids. A successful
 * response that carries shed info goes to updateHeader, which fills the header and rewrites the
 * tab titles with counts. A failure leaves the header as it was. offsetListener switches to a
 * compact title bar once the app bar is fully collapsed.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.fragment;

import android.annotation.SuppressLint;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.Public_Adapter.Fragment_Adapter;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.customer.netpresenter.fragment.BaseNetPresenterFragment;
import com.dradafen.xgzh.xgzh.video.shortVideos.bean.ShortVideoShedBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.service.ShortVideoShedService;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import netpresenter.annotations.CallBackType;
import netpresenter.annotations.NetCallBack;
import netpresenter.annotations.NetService;

/**
 * 短视频 我
 */
public class ShortVideoMyFragment extends BaseNetPresenterFragment {


    @BindView(R.id.short_video_my_avatar_iv)
    ImageView mMyAvatarIv;
    @BindView(R.id.short_video_my_loft_name)
    TextView mMyLoftName;
    @BindView(R.id.short_video_my_loft_type)
    TextView mMyLoftType;
    @BindView(R.id.short_video_my_fanNum)
    TextView mMyFansNum;//粉丝
    @BindView(R.id.short_video_my_praiseNum)
    TextView mMyPraiseNum;//点赞

    @BindView(R.id.short_video_my_AppBarLayout)
    AppBarLayout mMyAppBarLayout;
    @BindView(R.id.short_video_my_close_title_lin)
    RelativeLayout mMyCloseTitleLin;
    @BindView(R.id.short_video_my_close_title_tv)
    TextView mMyCloseTitleTv;

    @BindView(R.id.short_video_my_xTablayout)
    XTabLayout mMyTab;//Tab 选项卡
    @BindView(R.id.short_video_my_ViewPager)
    ViewPager mMyViewPager;//ViewPager

    /**
     * Tab titles in the same order as the pages built in initViewPager: index 0 labels the publish
     * page, index 1 the collect page.
     */
    private LinkedList<String> tabTitles = new LinkedList<>();
    private Fragment_Adapter pagerAdapter;


    @NetService
    ShortVideoShedService mShortVideoShedService;

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ShortVideoMyPublishFragment());//发布
        fragmentList.add(new ShortVideoMyCollectFragment());//收藏
        // Titles are added in the same order as fragmentList, so each tab label matches its page.
        tabTitles.add("我发布的");
        tabTitles.add("我收藏的");
        pagerAdapter = new Fragment_Adapter(getChildFragmentManager(), fragmentList, tabTitles);
        mMyViewPager.setAdapter(pagerAdapter);
        mMyTab.setupWithViewPager(mMyViewPager);//两个绑定
        // The listener is attached only after the views it changes are bound.
        mMyAppBarLayout.addOnOffsetChangedListener(offsetListener);//设置滑动监听
    }


    @NetCallBack(type = CallBackType.SUC)
    public void onRequestSuccess(String tag, Object result) {
        // An empty result, or a response without shed info, leaves the header untouched.
        if (ObjectUtils.isEmpty(result)){
            return;
        }else {
            ShortVideoShedBean shortVideoShedBean= (ShortVideoShedBean) result;
            if (ObjectUtils.isNotEmpty(shortVideoShedBean.getShedInfo())){
                updateHeader(shortVideoShedBean.getShedInfo());
            }
        }
    }

    @NetCallBack(type = CallBackType.FAIL)
    public void onRequestFail(String tag, String... fail) {

    }

    @OnClick({R.id.short_video_my_back, R.id.short_video_my_close_back_iv})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Both back views finish the hosting activity.
            case R.id.short_video_my_back:
            case R.id.short_video_my_close_back_iv://返回
                activity.finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_short_video_my;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the header counts are fetched again each
        // time this screen returns to the foreground.
        mShortVideoShedService.getShedDetails(SugarConst.getShedId(), SugarConst.getMemberId());
    }

    @Override
    protected void initData() {
        initViewPager();
    }


    AppBarLayout.BaseOnOffsetChangedListener offsetListener = new AppBarLayout.BaseOnOffsetChangedListener() {
        @SuppressLint("RestrictedApi")
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int scrollY) {
            // scrollY is the app bar's vertical offset: zero when fully expanded and negative
            // while collapsing. Once its magnitude reaches getTotalScrollRange, the bar is fully
            // collapsed, so the compact title bar is shown and the tab background switches colour.
            if (Math.abs(scrollY) >= mMyAppBarLayout.getTotalScrollRange()) {
                mMyCloseTitleLin.setVisibility(View.VISIBLE);
                mMyTab.setBackgroundResource(R.color.black_151923);
            } else {
                mMyCloseTitleLin.setVisibility(View.GONE);
                mMyTab.setBackgroundResource(R.color.black_ee151923);
            }
        }
    };


    private void updateHeader(ShortVideoShedBean.ShedInfoBean shedInfoBean) {
        GlideUtils.loadCircleImage(activity,shedInfoBean.getLogo(), R.drawable.my_user_big,mMyAvatarIv);
        mMyCloseTitleTv.setText(shedInfoBean.getName());
        mMyLoftName.setText(shedInfoBean.getName());
        mMyLoftType.setText(shedInfoBean.getShedType());
        // Integer.parseInt throws NumberFormatException if the count string is not a whole number.
        int fansNum=Integer.parseInt(shedInfoBean.getFansNum());
        // Counts above 10000 are shown in units of ten thousand with one decimal and a w suffix:
        // 12345 becomes 1.2345 and is shown as "1.2w", while exactly 10000 stays "10000".
        if (fansNum>10000){
            //粉丝
            mMyFansNum.setText(String.format("%.1fw", (float) (fansNum / 10000.0)));
        }else {
            mMyFansNum.setText(""+fansNum);
        }
        //点赞
        int bePraisedNum=Integer.parseInt(shedInfoBean.getBePraised());
        // Same rule as the fan count: 25000 likes are shown as "2.5w".
        if (bePraisedNum>10000){
            //点赞
            mMyPraiseNum.setText(String.format("%.1fw", (float) (bePraisedNum / 10000.0)));
        }else {
            mMyPraiseNum.setText(""+bePraisedNum);
        }
        //文字
        tabTitles.clear();
        // The tab titles are rebuilt with the release and collection counts appended, and the
        // pager adapter is notified so the tabs can pick up the new labels; the null check covers
        // a call made before initViewPager has created the adapter.
        tabTitles.add("我发布的 "+shedInfoBean.getReleasesNum());
        tabTitles.add("我收藏的 "+shedInfoBean.getCollectionNum());
        if (pagerAdapter!=null){
          pagerAdapter.notifyDataSetChanged();
        }
    }
}
