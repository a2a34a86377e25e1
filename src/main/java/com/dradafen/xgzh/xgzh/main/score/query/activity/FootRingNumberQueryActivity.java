/*
 * Query screen that searches pigeon results either by foot ring number or by owner name, with one
 * input field shared by two tabs. The searchType field (0 ring, 1 name) drives every branch. The
 * text watcher, the tab listener and updateInputState use it to colour the query button and to
 * pick which saved text to keep. submitSearch uses it to validate the input, record history and
 * call the matching presenter. Each mode's text is kept in its own field and restored when its tab
 * is selected. Results come back through the two contract callbacks, which open a result screen or
 * show a toast.
 */
package com.dradafen.xgzh.xgzh.main.score.query.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.coorchice.library.SuperTextView;
import com.google.gson.reflect.TypeToken;
import com.dradafen.xgzh.xgzh.MyUtils.ButtonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.StyleUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.GsonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.Setting_Module.Regional_ControlActivity;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.base.utils.HistoryUtil;
import com.dradafen.xgzh.xgzh.main.score.history.activity.FootSearchHistoryActivity;
import com.dradafen.xgzh.xgzh.main.score.history.config.HistroyConfig;
import com.dradafen.xgzh.xgzh.main.score.query.bean.PigeonOwnerBean;
import com.dradafen.xgzh.xgzh.main.score.query.bean.PigeonSearchBean;
import com.dradafen.xgzh.xgzh.main.score.query.contract.NameQueryPigeonContract;
import com.dradafen.xgzh.xgzh.main.score.query.presenter.NameQueryPigeonPresenter;
import com.dradafen.xgzh.xgzh.main.score.result.activity.FootSearchResultActivity;
import com.dradafen.xgzh.xgzh.main.score.result.activity.NameQueryResultActiivity;
import com.dradafen.xgzh.xgzh.main.score.result.bean.DataBean;
import com.dradafen.xgzh.xgzh.main.score.result.contract.FootRingResultContract;
import com.dradafen.xgzh.xgzh.main.score.result.presenter.FootRingResultPresenter;

import java.util.List;

/**
 *   description:足环号查询
 */

public class FootRingNumberQueryActivity extends BaseNetActivity implements NameQueryPigeonContract.View, FootRingResultContract.View {

    @BindView(R.id.H_H_FootRingNumberQuery_footRingNumber_EditText)
    EditText HHFootRingNumberQueryFootRingNumberEditText;
    @BindView(R.id.H_H_FootRingNumberQuery_searchHistory_tv)
    TextView HHFootRingNumberQuerySearchHistoryTv;
    @BindView(R.id.H_H_FootRingNumberQuery_FootRingOrName_Tab)
    XTabLayout HHFootRingNumberQueryFootRingOrNameTab;
    @BindView(R.id.H_H_FootRingNumberQuery_chart_tv)
    TextView HHFootRingNumberQueryChartTv;
    @BindView(R.id.H_H_FootRingNumberQuery_chart_return_iv)
    ImageView HHFootRingNumberQueryChartReturnIv;
    @BindView(R.id.H_H_FootRingNumberQuery_inquiry_LL)
    LinearLayout HHFootRingNumberQueryInquiryLL;
    @BindView(R.id.H_H_FootRingNumberQuery_subscript_STV)
    SuperTextView HHFootRingNumberQuerySubscriptSTV;


    /**
     * Tab index the indicator last moved to; multiplied by half the tab bar width it gives the
     * next animation's start offset. It starts at 0, matching the tab selected at start-up.
     */
    private int lastTabPosition;//记录上一次切换tab的位置
    /**
     * Lets typing skip reloading and resetting the clear drawable on every keystroke once it is
     * already shown.
     */
    private boolean hasClearIcon;

    // 保存用户输入的值
    private String savedFootRingText = ""; // 保存足环号输入值
    /**
     * Both saved texts are written by the text watcher for whichever mode is active and read back
     * when a tab is selected. They start empty, so the first switch to a mode shows its hint.
     */
    private String savedNameText = "";     // 保存姓名输入值

    NameQueryPigeonPresenter namePresenter;
    private FootRingResultPresenter footRingPresenter;
    /**
     * Created in initListeners with the foot ring key; submitSearch adds to it only on branches
     * that go on to send a request.
     */
    HistoryUtil<PigeonSearchBean> searchHistory;// 历史记录工具


    /**
     * Kept equal to the selected tab's position by the tab listener.
     */
    private int searchType = 0; // 0=足环号, 1=姓名

    /**
     * 更新输入框状态（图标和按钮）
     */
    private void updateInputState(String text) {
        // 在切换标签后更新清除图标
        if (text.length() > 0) {
            // The flag guard sets the drawable once per change from empty to non-empty; empty text
            // always removes it and resets the flag.
            if (!hasClearIcon) {
                Drawable clearActive = getResources().getDrawable(R.drawable.inputbox_icon_cancel_default);
                HHFootRingNumberQueryFootRingNumberEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, clearActive, null);
                hasClearIcon = true;
            }
        } else if (text.length() == 0) {
            HHFootRingNumberQueryFootRingNumberEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            hasClearIcon = false;
        }

        // 更新按钮状态（基于type + 输入长度）
        if (searchType == 0) {  // 足环号模式
            // Same thresholds as the text watcher: 5 characters for a ring number and 2 for a
            // name. Red marks enough input and grey too little. The button stays clickable either
            // way, and submitSearch makes its own checks.
            if (text.length() >= 5) {
                HHFootRingNumberQueryInquiryLL.setBackgroundResource(R.drawable.round_5_ff0c0a);
            } else {
                HHFootRingNumberQueryInquiryLL.setBackgroundResource(R.drawable.round_5_gray_d8d8d8);
            }
        } else if (1 == searchType) {  // 姓名模式
            if (text.length() >= 2) {
                HHFootRingNumberQueryInquiryLL.setBackgroundResource(R.drawable.round_5_ff0c0a);
            } else {
                HHFootRingNumberQueryInquiryLL.setBackgroundResource(R.drawable.round_5_gray_d8d8d8);
            }
        }
    }

    /**
     * 处理搜索
     */
    private void submitSearch() {
        // 保存查询记录
        PigeonSearchBean searchBean = new PigeonSearchBean();
        // The entry is added only after the connectivity and length checks pass.
        searchBean.setSearchStr(HHFootRingNumberQueryFootRingNumberEditText.getText().toString().trim());
        // The bean holds the trimmed text, so history entries never carry surrounding spaces.
        searchBean.setSearchType(searchType);

        if (0 == searchType) {  // 足环号查询
            // Connectivity is checked before length, so with no network the toast appears even for
            // short input.
            if (NetworkUtils.isConnected(this)) {
                // 验证：至少5位
                if (HHFootRingNumberQueryFootRingNumberEditText.getText().toString().trim().length() >= 5) {
                    // History is written before the request is sent, so a ring number is recorded
                    // even if the search finds nothing. Trimmed input under 5 characters falls
                    // through with no message: "1234" stores and sends nothing.
                    searchHistory.add(searchBean);
                    // The answer arrives in showResult.
                    footRingPresenter.search(HHFootRingNumberQueryFootRingNumberEditText.getText().toString().trim());

                }
            } else {
                ToastUtils.showShort("网络异常");
            }
        } else if (1 == searchType) {  // 姓名查询
            if (NetworkUtils.isConnected(this)) {
                // 验证：必须≥2个字
                if (HHFootRingNumberQueryFootRingNumberEditText.getText().toString().trim().length()<2) {
                    // The length is taken from the trimmed text, so "  王 " becomes one character
                    // and gets the too-short toast; nothing is stored or sent.
                    ToastUtils.showShort("鸽主姓名不能小于2个字");
                }      else if (HHFootRingNumberQueryFootRingNumberEditText.getText().toString().trim().length() >20) {
                    ToastUtils.showShort("鸽主姓名不能超过20个字");
                }else {
                    // Accepted names are 2 to 20 trimmed characters. A name of exactly 20 is
                    // accepted by the > 20 check.
                    searchHistory.add(searchBean);
                    // The same trimmed text as the history entry goes to the name presenter, and
                    // its answer arrives in showPigeonOwners.
                    namePresenter.queryPigeonsByName(
                            HHFootRingNumberQueryFootRingNumberEditText.getText().toString().trim()
                    );
                }
            } else {
                ToastUtils.showShort("网络异常");
            }
        }

    }

    /**
     * Silences the lint check for the custom touch listener below, which does not call
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        // HistoryUtil is given the Gson list type, built through an anonymous TypeToken subclass,
        // so stored JSON can be read back as a List of PigeonSearchBean.
        searchHistory = new HistoryUtil<PigeonSearchBean>(HistroyConfig.footRingSearchHistoryKey, new TypeToken<List<PigeonSearchBean>>() {
        }.getType());

        // 注册键盘回车键监听器
        HHFootRingNumberQueryFootRingNumberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed and returns true. Any other action
                // returns false so default handling still runs. The same fast-click guard as the
                // query button applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (ButtonUtils.isFastClick(1000)) {
                        ToastUtils.showShort("请不要连续点击");
                    } else {
                        submitSearch();
                    }
                    return true;
                }
                return false;
            }
        });

        HHFootRingNumberQueryFootRingNumberEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; with none set, the
                // touch is left alone.
                Drawable drawableRight = HHFootRingNumberQueryFootRingNumberEditText.getCompoundDrawables()[2]; // 右侧drawable
                if (drawableRight == null) {
                    return false;
                } else {
                    // The hit test runs on ACTION_UP, and a touch counts when its x lies in the
                    // icon-wide strip left of the right padding. For example, with width 600,
                    // right padding 20 and icon width 40, any x above 540 clears the text.
                    // setText("") fires the text watcher, which hides the icon and empties the
                    // current mode's saved text.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // 检查触摸位置是否在drawable范围内
                        if (motionEvent.getX() > HHFootRingNumberQueryFootRingNumberEditText.getWidth() - HHFootRingNumberQueryFootRingNumberEditText.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
                            // 清除文本
                            HHFootRingNumberQueryFootRingNumberEditText.setText("");
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                return false;
            }
        });

        HHFootRingNumberQueryFootRingNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs on typing and on every setText call, including the restores in the tab
            // listener, so searchType must already name the new mode when it fires. The button
            // colour here uses the raw length, not the trimmed length.
            @Override
            public void afterTextChanged(Editable s) {
                // 按钮状态：足环号模式要求≥5位，姓名模式要求≥2个字
                if (searchType == 0) {  // 足环号模式
                    if (s.length() >= 5) {
                        HHFootRingNumberQueryInquiryLL.setBackgroundResource(R.drawable.round_5_ff0c0a);
                    } else {
                        HHFootRingNumberQueryInquiryLL.setBackgroundResource(R.drawable.round_5_gray_d8d8d8);
                    }
                    // 保存足环号输入值
                    savedFootRingText = s.toString();
                } else if (1 == searchType) {  // 姓名模式
                    if (s.length() >= 2) {
                        HHFootRingNumberQueryInquiryLL.setBackgroundResource(R.drawable.round_5_ff0c0a);
                    } else {
                        HHFootRingNumberQueryInquiryLL.setBackgroundResource(R.drawable.round_5_gray_d8d8d8);
                    }
                    // 保存姓名输入值
                    savedNameText = s.toString();
                }

                // 清除图标状态：只要有内容就显示
                if (s.length() > 0) {
                    if (!hasClearIcon) {
                        Drawable clearActive = getResources().getDrawable(R.drawable.inputbox_icon_cancel_default);
                        HHFootRingNumberQueryFootRingNumberEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, clearActive, null);
                        hasClearIcon = true;
                    }
                } else if (s.length() == 0) {
                    // Removing the icon also makes the touch listener ignore taps, because its
                    // drawable check then finds null.
                    HHFootRingNumberQueryFootRingNumberEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    hasClearIcon = false;
                }
            }
        });

        // 初始化Tab
        HHFootRingNumberQueryFootRingOrNameTab.addTab(HHFootRingNumberQueryFootRingOrNameTab.newTab().setText("足环查询"));
        HHFootRingNumberQueryFootRingOrNameTab.addTab(HHFootRingNumberQueryFootRingOrNameTab.newTab().setText("姓名查询"));
        // Tab 1 and then tab 0 are selected before the listener is attached, so neither selection
        // runs it. searchType and lastTabPosition keep their initial 0, and no animation plays.
        HHFootRingNumberQueryFootRingOrNameTab.getTabAt(1).select();
        HHFootRingNumberQueryFootRingOrNameTab.getTabAt(0).select();

        HHFootRingNumberQueryFootRingOrNameTab.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // 取Tab栏宽度的一半作为下标移动距离
                int width = HHFootRingNumberQueryFootRingOrNameTab.getLayoutParams().width / 2;
                Animation animation = new TranslateAnimation(lastTabPosition * width, tab.getPosition() * width, 0, 0);
                animation.setDuration(100);
                animation.setFillEnabled(true);
                // Fill-after holds the indicator at its end offset once the 100 ms animation
                // finishes, because a view animation does not move the view itself.
                animation.setFillAfter(true);
                HHFootRingNumberQuerySubscriptSTV.setAnimation(animation);
                animation.startNow();
                // Stored after the animation is built, so the next switch starts from this tab's
                // offset.
                lastTabPosition = tab.getPosition();

                // 切换到足环号查询
                if (tab.getPosition() == 0) {
                    // searchType is set before setText, so the watcher that setText fires saves
                    // the restored text into this mode's field and not the other mode's.
                    searchType = tab.getPosition();

                    // 恢复足环号输入值，如果没有保存值则清空
                    if (!TextUtils.isEmpty(savedFootRingText)) {
                        HHFootRingNumberQueryFootRingNumberEditText.setText(savedFootRingText);
                        HHFootRingNumberQueryFootRingNumberEditText.setSelection(HHFootRingNumberQueryFootRingNumberEditText.length());
                    } else {
                        // Clearing also fires the watcher, which removes the clear icon before the
                        // hint is set.
                        HHFootRingNumberQueryFootRingNumberEditText.setText("");
                        // 设置默认提示文本
                        HHFootRingNumberQueryFootRingNumberEditText.setHint("格式：2020020001234");
                    }

                    // 更新按钮和清除图标状态
                    updateInputState(savedFootRingText);
                }
                // 切换到姓名查询
                else if (1 == tab.getPosition()) {
                    // Same order as tab 0: the type is set first, then the text.
                    searchType = tab.getPosition();

                    // 恢复姓名输入值，如果没有保存值则清空
                    if (!TextUtils.isEmpty(savedNameText)) {
                        HHFootRingNumberQueryFootRingNumberEditText.setText(savedNameText);
                        HHFootRingNumberQueryFootRingNumberEditText.setSelection(HHFootRingNumberQueryFootRingNumberEditText.length());
                    } else {
                        HHFootRingNumberQueryFootRingNumberEditText.setText("");
                        // 设置默认提示文本
                        HHFootRingNumberQueryFootRingNumberEditText.setHint("请输入鸽主姓名");
                    }

                    // 更新按钮和清除图标状态
                    updateInputState(savedNameText);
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initListeners dereferences the bound views, so it has to run after they are bound.
        super.onCreate(savedInstanceState);
        StyleUtils.setTranslucentStatus(this);
        initListeners();
    }

    @OnClick({R.id.H_H_FootRingNumberQuery_inquiry_LL, R.id.H_H_FootRingNumberQuery_searchHistory_tv, R.id.H_H_FootRingNumberQuery_chart_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.H_H_FootRingNumberQuery_inquiry_LL:
                // When ButtonUtils reports a click within 1000 ms, a toast is shown instead of a
                // search.
                if (ButtonUtils.isFastClick(1000)) {
                    ToastUtils.showShort("请不要连续点击");
                } else {
                    submitSearch();
                }
                break;
            case R.id.H_H_FootRingNumberQuery_searchHistory_tv:
                startActivity(new Intent(FootRingNumberQueryActivity.this, FootSearchHistoryActivity.class));
                break;
            case R.id.H_H_FootRingNumberQuery_chart_tv:
                // Repeat taps on the chart link inside an 800 ms window are dropped without a
                // message.
                if (ButtonUtils.isFastClick(800)) {
                    return;
                }
                startActivity(new Intent(FootRingNumberQueryActivity.this, Regional_ControlActivity.class));
                break;
        }
    }

    @Override
    protected void initView() {
        // Both presenters are handed to the base class through setPresenters; submitSearch calls
        // them, so they must exist before any search.
        namePresenter = new NameQueryPigeonPresenter();
        footRingPresenter = new FootRingResultPresenter();
        setPresenters(namePresenter, footRingPresenter);
    }

    @Override
    public void showPigeonOwners(List<PigeonOwnerBean> owners) {
        // The owner list travels as a JSON string under the "data" extra.
        Intent i = new Intent(activity, NameQueryResultActiivity.class);
        i.putExtra("data", GsonUtils.toJson(owners));
        startActivity(i);
    }

    @Override
    public void showResult(DataBean datas) {
        // A result whose detail is empty counts as no result and only shows a toast. Otherwise the
        // whole DataBean goes to the result screen under "GradeResults".
        if (ObjectUtils.isNotEmpty(datas.getDetail())) {
            Intent intent =new Intent(FootRingNumberQueryActivity.this, FootSearchResultActivity.class);
            intent.putExtra("GradeResults",datas);
            startActivity(intent);

        }  else {
            ToastUtils.showShort("暂无查询结果");
        }
    }

    @OnClick(R.id.H_H_FootRingNumberQuery_chart_return_iv)
    public void onViewClicked() {
        // This no-argument overload handles only the back icon and closes the screen.
        FootRingNumberQueryActivity.this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h__h__foot_ring_number_query;
    }
}
