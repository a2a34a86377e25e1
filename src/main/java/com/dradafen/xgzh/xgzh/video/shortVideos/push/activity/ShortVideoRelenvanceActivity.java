/*
 * Lets the user pick a match or an auction to link to a short video, then returns the choice to
 * the caller. The intent extra "related" fixes the mode for the whole life of the screen. That
 * mode, the "option" extra and the current keyword together make up each request sent through the
 * related-activities service. The reply arrives in onRelatedSuccess, which refills the pair of
 * lists for the mode and rebuilds both list adapters. The item click handlers read those same
 * lists to hand back a name and id with RESULT_OK, and the search field triggers reloads through
 * the search key, its clear icon, or being emptied.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradafen.xgzh.xgzh.MyUtils.StyleUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.customer.netpresenter.activity.BaseNetPresenterActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.adapter.RelatedActivitiesAdapter;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.bean.RelatedActivitiesBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.service.RelatedActivitiesService;

import java.util.ArrayList;
import java.util.List;

import netpresenter.annotations.CallBackType;
import netpresenter.annotations.NetCallBack;
import netpresenter.annotations.NetService;

/**
 * @title 关联赛事/拍卖
 */
public class ShortVideoRelenvanceActivity extends BaseNetPresenterActivity {


    @BindView(R.id.short_video_relevance_title)
    TextView mShortVideoRelevanceTitle;
    @BindView(R.id.short_video_relevance_toolbar)
    Toolbar mShortVideoRelevanceToolbar;
    @BindView(R.id.short_video_relevance_lv)
    ListView mShortVideoRelevanceLv;
    @BindView(R.id.short_video_relevance_searchname_et)
    EditText mShortVideoRelevanceSearchnameEt;
    @BindView(R.id.short_video_relevance_historytitle_tv)
    TextView mShortVideoRelevanceHistoryTitleTv;
    @BindView(R.id.short_video_relevance_historytitle_lin)
    LinearLayout mShortVideoRelevanceHistoryTitleLin;
    @BindView(R.id.short_video_relevance_history_lv)
    ListView mShorVideoRelevanceHistoryLv;
    @BindView(R.id.short_video_relevance_title_tv)
    TextView mShortVideoRelevanceTitleTv;
    @BindView(R.id.short_video_relevance_title_lin)
    LinearLayout mShortVideoRelevanceTitleLin;
    /**
     * Requests sent through this service are answered by the NetCallBack-annotated methods at the
     * end of the class.
     */
    @NetService
    RelatedActivitiesService mRelatedActivitiesService;
    /**
     * "1" means matches and "2" means auctions. It is sent with every request, and the callback
     * and both click handlers check it to choose which pair of lists to use.
     */
    private String relatedType;
    /**
     * A single screen uses only the two match lists or only the two auction lists. Each list
     * object is created once in onCreate and then refilled in place.
     */
    private List<RelatedActivitiesBean.MapBean.AllMatchBean> allMatchList;
    private List<RelatedActivitiesBean.MapBean.RecentlyMatchBean> recentlyMatchList;
    /**
     * Starts empty, so the first load is unfiltered. An empty keyword is also what makes the full
     * list's title row visible.
     */
    private String keyword = "";
    private List<RelatedActivitiesBean.MapBean.AllMatchBean> allAuctionList;
    private List<RelatedActivitiesBean.MapBean.RecentlyMatchBean> recentlyAuctionList;

    /**
     * Passed unchanged to every request; it is null when the extra is absent.
     */
    private String option;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_relenvance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StyleUtils.setStatusBarDarkMode(this, true);
        setSupportActionBar(mShortVideoRelevanceToolbar);
        // The lists exist before the first request, so the callback and click handlers never meet
        // null.
        allAuctionList = new ArrayList<>();
        allMatchList = new ArrayList<>();
        recentlyAuctionList = new ArrayList<>();
        recentlyMatchList = new ArrayList<>();

        mShortVideoRelevanceToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String related = getIntent().getStringExtra("related");
        option = getIntent().getStringExtra("option");
        // Calling equals on the literal copes with a missing extra: null, or any value other than
        // "match", selects auction mode.
        if ("match".equals(related)) {
            relatedType = "1";
            //关联赛事
            mShortVideoRelevanceTitle.setText("关联赛事");

            mShortVideoRelevanceTitleTv.setText("赛事");
            mShortVideoRelevanceSearchnameEt.setHint("请输入赛事名称");
            mShortVideoRelevanceHistoryTitleTv.setText("最近选择赛事");
        } else {
            relatedType = "2";
            //关联拍卖
            mShortVideoRelevanceTitleTv.setText("拍卖");

            mShortVideoRelevanceTitle.setText("关联拍卖");
            mShortVideoRelevanceSearchnameEt.setHint("请输入拍卖名称");
            mShortVideoRelevanceHistoryTitleTv.setText("最近选择拍卖");

        }
        // The first request uses the empty keyword and so fetches the unfiltered lists.
        loadRelatedActivities();

        bindListeners();
    }

    private void loadRelatedActivities() {
        mRelatedActivitiesService.getRelatedActivities(option, relatedType, keyword);
    }

    private void bindListeners() {
        mShortVideoRelevanceSearchnameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key commits the typed text as the keyword and reloads. Returning
                // false leaves the event unconsumed, so the default editor action still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = mShortVideoRelevanceSearchnameEt.getText().toString();
                    loadRelatedActivities();
                }
                return false;
            }
        });
        mShortVideoRelevanceSearchnameEt.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {


                // Index 2 of the compound drawables is the right-hand one, which is the clear icon
                // set by the text watcher below.
                Drawable drawable = mShortVideoRelevanceSearchnameEt.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // Hit test for the clear icon: a tap counts when x lies past the width minus the
                // right padding minus the icon width. For example, with width 600, padding 20 and
                // icon 40, any x above 540 clears. setText("") also fires afterTextChanged, which
                // issues its own reload with the empty keyword.
                if (motionEvent.getX() > mShortVideoRelevanceSearchnameEt.getWidth()
                        - mShortVideoRelevanceSearchnameEt.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    mShortVideoRelevanceSearchnameEt.setText("");
                    keyword = "";
                    loadRelatedActivities();
                }

                // Returns false on every path, so the field still gets its focus and cursor
                // handling from the same touch.
                return false;
            }
        });

        mShortVideoRelevanceSearchnameEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Drawable rightDrawable;

                // The clear icon is shown only while the field holds text.
                if (s.toString().length() > 0) {
                    rightDrawable = getResources().getDrawable(R.drawable.login_input_delete_pre);
                    mShortVideoRelevanceSearchnameEt.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            rightDrawable, null);
                } else {
                    mShortVideoRelevanceSearchnameEt.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            null, null);
                }

                // Typing non-empty text never reloads. Only emptying the field resets keyword to
                // "" and fetches the unfiltered lists again.
                if (TextUtils.isEmpty(s.toString())) {
                    keyword = s.toString();
                    loadRelatedActivities();
                }
            }
        });

        // Picks from the recent list of the current mode. position indexes that list directly
        // because the history adapter is built from the same list object. The size check skips the
        // click when the list is empty. The name and id go back to the caller and the screen
        // closes.
        mShorVideoRelevanceHistoryLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("1".equals(relatedType)) {
                    if (recentlyMatchList.size() > 0) {
                        String name = recentlyMatchList.get(position).getName();
                        String id2 = recentlyMatchList.get(position).getId();
                        Intent intent = new Intent();
                        intent.putExtra("name", name);
                        intent.putExtra("id", id2);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    if (recentlyAuctionList.size() > 0) {
                        String name = recentlyAuctionList.get(position).getName();
                        String id2 = recentlyAuctionList.get(position).getId();
                        Intent intent = new Intent();
                        intent.putExtra("name", name);
                        intent.putExtra("id", id2);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        // Works like the history handler, but reads the full match or auction list shown in the
        // main list.
        mShortVideoRelevanceLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("1".equals(relatedType)) {
                    if (allMatchList.size() > 0) {
                        String name = allMatchList.get(position).getName();
                        String id2 = allMatchList.get(position).getId();
                        Intent intent = new Intent();
                        intent.putExtra("name", name);
                        intent.putExtra("id", id2);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    if (allAuctionList.size() > 0) {
                        String name = allAuctionList.get(position).getName();
                        String id2 = allAuctionList.get(position).getId();
                        Intent intent = new Intent();
                        intent.putExtra("name", name);
                        intent.putExtra("id", id2);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Tapping the search text view closes the screen without calling setResult, so the caller
     * receives RESULT_CANCELED.
     */
    @OnClick(R.id.short_video_relevance_search_tv)
    public void onClickView(View view) {
        if (view.getId() == R.id.short_video_relevance_search_tv) {
            finish();
        }
    }

    @NetCallBack(type = CallBackType.SUC)
    public void onRelatedSuccess(String netTag, Object data) {
        // An empty reply leaves the lists and views as they were.
        if (ObjectUtils.isEmpty(data)) {
            return;
        }
        RelatedActivitiesBean relatedActivitiesBean = (RelatedActivitiesBean) data;
        // Code "0" marks success. Any other code only shows the server's message.
        if ("0".equals(relatedActivitiesBean.getCode())) {
            if ("1".equals(relatedType)) {
                // Both lists are cleared before refilling, so results from an earlier keyword
                // never remain. A missing array in the reply just leaves that list empty.
                allMatchList.clear();
                recentlyMatchList.clear();
                if (ObjectUtils.isNotEmpty(relatedActivitiesBean.getMap().getAllMatch())) {
                    allMatchList.addAll(relatedActivitiesBean.getMap().getAllMatch());
                }
                if (ObjectUtils.isNotEmpty(relatedActivitiesBean.getMap().getRecentlyMatch())) {
                    recentlyMatchList.addAll(relatedActivitiesBean.getMap().getRecentlyMatch());
                }

                // The full list is hidden when it is empty. Its title row shows only for an
                // unfiltered load, so a keyword search shows results without the heading.
                if (allMatchList.size() == 0) {
                    mShortVideoRelevanceTitleLin.setVisibility(View.GONE);
                    mShortVideoRelevanceLv.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(keyword)) {
                        mShortVideoRelevanceTitleLin.setVisibility(View.VISIBLE);
                    } else {
                        mShortVideoRelevanceTitleLin.setVisibility(View.GONE);
                    }
                    mShortVideoRelevanceLv.setVisibility(View.VISIBLE);
                }

                // The recent section and its title appear together, and only when there is at
                // least one recent item.
                if (recentlyMatchList.size() == 0) {
                    mShortVideoRelevanceHistoryTitleLin.setVisibility(View.GONE);
                    mShorVideoRelevanceHistoryLv.setVisibility(View.GONE);
                } else {
                    mShortVideoRelevanceHistoryTitleLin.setVisibility(View.VISIBLE);
                    mShorVideoRelevanceHistoryLv.setVisibility(View.VISIBLE);
                }

                // Both adapters are rebuilt on every reply. The history adapter gets the recent
                // list as its second argument and null as its third, and the main adapter gets the
                // reverse.
                RelatedActivitiesAdapter historyActivityAdapter = new RelatedActivitiesAdapter(this, recentlyMatchList, null);
                mShorVideoRelevanceHistoryLv.setAdapter(historyActivityAdapter);
                RelatedActivitiesAdapter activityAdapter = new RelatedActivitiesAdapter(this, null, allMatchList);
                mShortVideoRelevanceLv.setAdapter(activityAdapter);
            } else {
                // The auction branch mirrors the match branch, using the auction lists.
                allAuctionList.clear();
                recentlyAuctionList.clear();
                if (ObjectUtils.isNotEmpty(relatedActivitiesBean.getMap().getAllAuction())) {
                    allAuctionList.addAll(relatedActivitiesBean.getMap().getAllAuction());
                }
                if (ObjectUtils.isNotEmpty(relatedActivitiesBean.getMap().getRecentlyAuction())) {
                    recentlyAuctionList.addAll(relatedActivitiesBean.getMap().getRecentlyAuction());
                }
                if (allAuctionList.size() == 0) {
                    mShortVideoRelevanceTitleLin.setVisibility(View.GONE);
                    mShortVideoRelevanceLv.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(keyword)) {
                        mShortVideoRelevanceTitleLin.setVisibility(View.VISIBLE);
                    } else {
                        mShortVideoRelevanceTitleLin.setVisibility(View.GONE);
                    }
                    mShortVideoRelevanceLv.setVisibility(View.VISIBLE);
                }

                if (recentlyAuctionList.size() == 0) {
                    mShortVideoRelevanceHistoryTitleLin.setVisibility(View.GONE);
                    mShorVideoRelevanceHistoryLv.setVisibility(View.GONE);
                } else {
                    mShortVideoRelevanceHistoryTitleLin.setVisibility(View.VISIBLE);
                    mShorVideoRelevanceHistoryLv.setVisibility(View.VISIBLE);
                }

                RelatedActivitiesAdapter historyActivityAdapter = new RelatedActivitiesAdapter(this, recentlyAuctionList, null);
                mShorVideoRelevanceHistoryLv.setAdapter(historyActivityAdapter);
                RelatedActivitiesAdapter activityAdapter = new RelatedActivitiesAdapter(this, null, allAuctionList);
                mShortVideoRelevanceLv.setAdapter(activityAdapter);
            }
        } else {
            // On failure the lists and adapters keep their previous contents.
            ToastUtils.show(relatedActivitiesBean.getMsg());
        }
    }

    @NetCallBack(type = CallBackType.FAIL)
    public void onRelatedFailure(String netTag, String... reasons) {
        // Shows the second reason, so this callback relies on being passed at least two reasons.
        // Fewer would throw an ArrayIndexOutOfBoundsException.
        ToastUtils.show(reasons[1]);
    }
}
