/*
 * Lets the user edit live-video filters (keyword, live type, start and end dates) and returns them
 * to the management screen. onCreate reads the incoming LiveVideo_Management_Search_result, fills
 * the widgets from it through restoreFilters, and asks LRType_Presenter for the type tree. That
 * tree arrives in onLiveTypesLoaded and fills the two picker lists. Each picker or popup writes
 * straight into the shared searchResult object, so the object holds the current choices as they
 * are made. The query button only adds the keyword, checks that the dates come as a pair, and
 * hands the object back with result code 101.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Search_Module;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.bean.LRType_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.contract.LRType_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.presenter.LRType_Presenter;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.LiveVideo_Management_Activity;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.bean.LiveVideo_Management_Search_result;
import com.dradafen.xgzh.xgzh.MyUtils.DateUtils;
import com.dradafen.xgzh.xgzh.MyUtils.PopupWindowSettings;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.TimeUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 搜索
 */

public class LiveVideo_Management_Search_Activity extends AppCompatActivity implements View.OnClickListener, LRType_Contract.View {
    @BindView(R.id.LiveVideo_Management_Search_Toolbar)
    Toolbar LiveVideoManagementSearchToolbar;
    @BindView(R.id.LiveVideo_Management_Search_keywords_ed)
    EditText LiveVideoManagementSearchKeywordsEd;
    @BindView(R.id.LiveVideo_Management_Search_liveType_tv)
    TextView LiveVideoManagementSearchLiveTypeTv;
    @BindView(R.id.LiveVideo_Management_Search_startingTime_tv)
    TextView LiveVideoManagementSearchStartingTimeTv;
    @BindView(R.id.LiveVideo_Management_Search_endTime_tv)
    TextView LiveVideoManagementSearchEndTimeTv;
    @BindView(R.id.LiveVideo_Management_Search_reset_tv)
    SuperTextView LiveVideoManagementSearchResetTv;
    @BindView(R.id.LiveVideo_Management_Search_inquiry_tv)
    SuperTextView LiveVideoManagementSearchInquiryTv;
    /**
     * Holds the last date picked in each dialog. It is set before the range check, so a rejected
     * pick still replaces it. Reset sets both calendars back to null.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    //筛选结果封装了上一页传递下来的
    private LiveVideo_Management_Search_result searchResult;
    private View typePopupView;
    private PopupWindow typePopup;
    private List<LRType_Result.ListBean> liveTypeList;  // 直播分类缓存（一二级）
    /**
     * These start at 0 and change only after a valid pick in the type picker, so the picker
     * reopens at the last chosen pair. Reset does not clear them.
     */
    private int selectedFirstIndex;   // 当前选中的一级分类索引
    private int selectedSecondIndex;  // 当前选中的二级分类索引
    private String firstLevelCode;    // 一级分类 code
    private String secondLevelCode;   // 二级分类 code
    /**
     * These are the picker data sources, filled only by onLiveTypesLoaded in the same order as
     * liveTypeList. Index i here and in secondTypeNames therefore matches liveTypeList.get(i).
     * Entries are appended and never cleared.
     */
    private List<String> typeNames = new java.util.ArrayList<>();
    private List<List<String>> secondTypeNames = new java.util.ArrayList<>();

    /**
     * 恢复筛选条件并回填
     */
    private void restoreFilters() {
        //检索关键词
        LiveVideoManagementSearchKeywordsEd.setText(TextUtils.isEmpty(searchResult.getName()) ? "" : searchResult.getName());
        //直播类型：全部或二级分类文本
        if (searchResult.getFirstLevelType() == 0) {
            // A first-level type of 0 means no type filter, so the stored second-level text is not
            // shown in that case.
            LiveVideoManagementSearchLiveTypeTv.setText("全部");
        } else {
            LiveVideoManagementSearchLiveTypeTv.setText(TextUtils.isEmpty(searchResult.getSecondLevelTextType()) ? "" : searchResult.getSecondLevelTextType());
        }
        //开始时间转为点分隔后填入
        LiveVideoManagementSearchStartingTimeTv.setText(TextUtils.isEmpty(searchResult.getAppointmentStartTime()) ? "" : TimeUtils.formatTime(searchResult.getAppointmentStartTime(), "yyyy-MM-dd", "yyyy.MM.dd"));
        //结束时间同样转换格式
        LiveVideoManagementSearchEndTimeTv.setText(TextUtils.isEmpty(searchResult.getAppointmentEndTime()) ? "" : TimeUtils.formatTime(searchResult.getAppointmentEndTime(), "yyyy-MM-dd", "yyyy.MM.dd"));

    }

    /**
     * 初始化搜索界面：获取筛选条件并绑定UI
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_video__management__search);
        // Binding fills the @BindView fields and wires onViewClicked, so it must run before
        // restoreFilters touches those views. restoreFilters reads searchResult at once, so the
        // caller must put a non-null result under the Search_result key.
        ButterKnife.bind(this);
        //获取搜索结果对象
        searchResult = getIntent().getParcelableExtra("Search_result");
        //恢复筛选项与输入框
        restoreFilters();
        //设置工具栏
        setSupportActionBar(LiveVideoManagementSearchToolbar);
        LiveVideoManagementSearchToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭当前界面
                finish();
            }
        });
        // 获取直播类型列表
        loadLiveTypes();
        // 初始化直播类型选择弹窗
        initTypePopup();
    }

    @OnClick({R.id.LiveVideo_Management_Search_startingTime_tv, R.id.LiveVideo_Management_Search_endTime_tv, R.id.LiveVideo_Management_Search_liveType_tv, R.id.LiveVideo_Management_Search_reset_tv, R.id.LiveVideo_Management_Search_inquiry_tv})
    public void onViewClicked(View view) {
        // All five views bound by @OnClick arrive here. The date views only open dialogs, and the
        // state changes happen in the dialog callbacks.
        switch (view.getId()) {
            case R.id.LiveVideo_Management_Search_startingTime_tv://开始时间
                showDatePicker("start");
                break;
            case R.id.LiveVideo_Management_Search_endTime_tv://结束时间
                // Any tag other than "start" makes showDatePicker treat the pick as the end date.
                showDatePicker("");
                break;
            case R.id.LiveVideo_Management_Search_liveType_tv://选择直播分类
                // The type picker opens only while a network is available; otherwise a toast is
                // shown and nothing changes.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    hideKeyboard();
                    showLiveTypePicker();
                } else {
                    ToastUtils.showToast(R.string.networkAnomaly);
                }
                break;
            case R.id.LiveVideo_Management_Search_reset_tv://重置搜索条件
                LiveVideoManagementSearchKeywordsEd.setText("");
                LiveVideoManagementSearchLiveTypeTv.setText("全部");
                LiveVideoManagementSearchStartingTimeTv.setText("");
                LiveVideoManagementSearchEndTimeTv.setText("");
                //重置筛选条件
                searchResult = new LiveVideo_Management_Search_result();
                startCalendar = null;
                endCalendar = null;
                break;
            case R.id.LiveVideo_Management_Search_inquiry_tv:
                //获取搜索关键词
                String keywords = LiveVideoManagementSearchKeywordsEd.getText().toString();
                //存在则设置到筛选对象
                if (!TextUtils.isEmpty(keywords)) {
                    // An empty box stores null rather than an empty string, so the receiving
                    // screen sees no keyword.
                    searchResult.setName(keywords);
                } else {
                    searchResult.setName(null);
                }
                //起止时间合法性校验：
                //仅选择开始时间但未选择结束时间时提示
                if (TextUtils.isEmpty(searchResult.getAppointmentEndTime()) && !TextUtils.isEmpty(searchResult.getAppointmentStartTime())) {
                    // Dates must be given both or neither. A lone start or a lone end stops the
                    // query and keeps this screen open.
                    ToastUtils.showToast("请选择结束时间");
                    return;
                }
                //仅选择结束时间但未选择开始时间时提示
                if (!TextUtils.isEmpty(searchResult.getAppointmentEndTime()) && TextUtils.isEmpty(searchResult.getAppointmentStartTime())) {
                    ToastUtils.showToast("请选择开始时间");
                    return;
                }
                //构造返回 Intent，将筛选结果传递给直播管理页面
                Intent intent = new Intent(this, LiveVideo_Management_Activity.class);

                // The whole filter object, including the type codes set by the pickers, goes back
                // under the same Search_result key it arrived with, paired with result code 101.
                intent.putExtra("Search_result", searchResult);
                //设置结果码
                setResult(101, intent);
                finish();
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    protected void hideKeyboard() {
        //获取系统的输入法管理者对象
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //获取当前窗口的 DecorView
        View decorView = getWindow().peekDecorView();
        // peekDecorView gives null before the window has a decor view. In that case there is no
        // window token and nothing is hidden.
        if (decorView != null) {
            //收起键盘
            manager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    /**
     * 点击控件弹出时间选择器方法
     */
    private void showDatePicker(String pickerType) {
        // The dialog always opens on today's date, not on a previously picked one.
        final Calendar calendar = Calendar.getInstance();
        //进入时间选择项界面
        DatePickerDialog datePickerDialog = new DatePickerDialog(LiveVideo_Management_Search_Activity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                //保存选中的日期
                if (pickerType.equals("start")) {
                    // The calendar field is replaced before the range check below. A pick rejected
                    // there still leaves it set, while the label and searchResult keep the old
                    // date.
                    startCalendar = Calendar.getInstance();
                    //设置选中的年、月、日
                    startCalendar.set(year, month, dayOfMonth);
                } else {
                    endCalendar = Calendar.getInstance();
                    //设置选中的年、月、日
                    endCalendar.set(year, month, dayOfMonth);
                }
                //按选择类型更新 UI 与筛选结果
                if (pickerType.equals("start")) {
                    //开始时间不能晚于已选结束时间
                    if (!TextUtils.isEmpty(searchResult.getAppointmentEndTime())) {
                        // The new start is formatted as yyyy-MM-dd to match how the end is stored,
                        // then passed to DateUtils.isDateAfter with the start first.
                        String startTime = DateFormat.format("yyyy-MM-dd", startCalendar).toString();
                        String endTime = searchResult.getAppointmentEndTime();
                        if (DateUtils.isDateAfter(startTime, endTime)) {
                            ToastUtils.showToast("开始时间不能大于结束时间");
                            // A rejected pick returns without touching the label or searchResult.
                            return;
                        }
                    }
                    //按 yyyy.MM.dd 显示
                    LiveVideoManagementSearchStartingTimeTv.setText(startCalendar.get(Calendar.YEAR) + "." + String.format("%02d", (startCalendar.get(Calendar.MONTH) + 1)) + "." + String.format("%02d", startCalendar.get(Calendar.DAY_OF_MONTH)));
                    //同步到筛选结果（yyyy-MM-dd）
                    searchResult.setAppointmentStartTime(startCalendar.get(Calendar.YEAR) + "-" + String.format("%02d", (startCalendar.get(Calendar.MONTH) + 1)) + "-" + String.format("%02d", startCalendar.get(Calendar.DAY_OF_MONTH)));
                } else {
                    //结束时间不能早于已选开始时间
                    if (!TextUtils.isEmpty(searchResult.getAppointmentStartTime())) {
                        // This check runs only when a start is already stored; without one, any
                        // end date is accepted.
                        String startTime = searchResult.getAppointmentStartTime();
                        // DateFormat handles the 0-based month itself, but the manual strings
                        // below add 1. For example, month index 2 and day 5 become "03" and "05",
                        // shown as year.03.05 and stored as year-03-05.
                        String endTime = DateFormat.format("yyyy-MM-dd", endCalendar).toString();
                        if (DateUtils.isDateAfter(startTime, endTime)) {
                            ToastUtils.showToast("开始时间不能大于结束时间");
                            return;
                        }
                    }
                    //按 yyyy.MM.dd 显示
                    LiveVideoManagementSearchEndTimeTv.setText(endCalendar.get(Calendar.YEAR) + "." + String.format("%02d", (endCalendar.get(Calendar.MONTH) + 1)) + "." + String.format("%02d", endCalendar.get(Calendar.DAY_OF_MONTH)));
                    //同步到筛选结果（yyyy-MM-dd）
                    searchResult.setAppointmentEndTime(endCalendar.get(Calendar.YEAR) + "-" + String.format("%02d", (endCalendar.get(Calendar.MONTH) + 1)) + "-" + String.format("%02d", endCalendar.get(Calendar.DAY_OF_MONTH)));

                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // 显示这个时间选择弹窗
        datePickerDialog.show();
    }

    /**
     * 获取直播类型列表
     */
    private void loadLiveTypes() {
        // The presenter is kept only in this local. Its answer comes back through the contract
        // method onLiveTypesLoaded on this activity, and until then the picker lists are empty.
        LRType_Presenter<LRType_Contract.View> lrTypePresenter = new LRType_Presenter<>(this);
        lrTypePresenter.getLRType();
    }

    /**
     * 初始化类型弹窗（全部/赛前赛中/拍卖/日常）
     */
    private void initTypePopup() {
        // Every option in this popup, cancel included, is routed to this activity's onClick, which
        // sets the first-level type and dismisses typePopup.
        typePopupView = LayoutInflater.from(this).inflate(R.layout.lv_management_search_dialog, null);
        SuperTextView all = typePopupView.findViewById(R.id.lv_management_search_dialog_all_STV);
        all.setOnClickListener(this);
        SuperTextView match = typePopupView.findViewById(R.id.lv_management_search_dialog_match_STV);
        match.setOnClickListener(this);
        SuperTextView auction = typePopupView.findViewById(R.id.lv_management_search_dialog_auction_STV);
        auction.setOnClickListener(this);
        SuperTextView daily = typePopupView.findViewById(R.id.lv_management_search_dialog_daily_STV);
        daily.setOnClickListener(this);
        SuperTextView cancel = typePopupView.findViewById(R.id.lv_management_search_dialog_cancel_STV);
        cancel.setOnClickListener(this);
        typePopup = PopupWindowSettings.createFullWidthPopup(this, typePopupView);
    }

    /**
     * 创建并显示直播分类选择器（一二级联动），选中后回写分类文本与一二级 code
     */
    private void showLiveTypePicker() {
        // A new picker is built on every call, and its listener reads the shared lists at the
        // moment of selection.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(LiveVideo_Management_Search_Activity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // This guards against missing data. If the type tree has not loaded,
                // secondTypeNames is empty, so an option1 of 0 returns here. An empty sub-list
                // does the same for option2.
                if (option1 >= secondTypeNames.size() || option2 >= secondTypeNames.get(option1).size()) {
                    return;
                }
                selectedFirstIndex = option1;
                selectedSecondIndex = option2;
                //显示选择的二级分类
                LiveVideoManagementSearchLiveTypeTv.setText(secondTypeNames.get(option1).get(option2));
                // Codes come from liveTypeList at the same indices, which line up with the picker
                // lists because onLiveTypesLoaded builds both from one list in order.
                firstLevelCode = liveTypeList.get(option1).getCode();
                secondLevelCode = liveTypeList.get(option1).getSecondTypeList().get(option2).getCode();
                //保存数据
                searchResult.setFirstLevelType(Integer.parseInt(firstLevelCode));
                searchResult.setSecondLevelType(Integer.parseInt(secondLevelCode));
                // restoreFilters shows this stored text next time whenever the first-level type is
                // not 0.
                searchResult.setSecondLevelTextType(liveTypeList.get(option1).getSecondTypeList().get(option2).getValue());
            }
        }).setDividerColor(ContextCompat.getColor(LiveVideo_Management_Search_Activity.this, R.color.gray_C1C1C1))
                .setTextColorOut(ContextCompat.getColor(LiveVideo_Management_Search_Activity.this, R.color.gray_A1A1A1))
                .setTextColorCenter(ContextCompat.getColor(LiveVideo_Management_Search_Activity.this, R.color.gray_404040))
                .setContentTextSize(17)
                .setBgColor(ContextCompat.getColor(LiveVideo_Management_Search_Activity.this, R.color.gray_F9F9F9))
                .build();
        // 回选之前选中的位置（数据尚未加载可能为0）
        pvOptions.setSelectOptions(selectedFirstIndex, selectedSecondIndex);
        pvOptions.setPicker(typeNames, secondTypeNames);
        pvOptions.show();
    }

    /**
     * 分类弹窗点击事件：设置文本与一级分类 code，并关闭弹窗
     * @param view 被点击视图
     */
    @Override
    public void onClick(View view) {
        // This handles only the popup's buttons. Each type option writes a fixed first-level value
        // (全部 0, 赛前、赛中 1, 拍卖 2, 日常 3) and leaves the second-level fields as they were; cancel only
        // closes the popup.
        switch (view.getId()) {
            case R.id.lv_management_search_dialog_all_STV://全部
                LiveVideoManagementSearchLiveTypeTv.setText("全部");
                searchResult.setFirstLevelType(0);
                // The isShowing check makes the click do nothing further if the popup is already
                // closed.
                if (typePopup.isShowing()) {
                    typePopup.dismiss();
                }
                break;
            case R.id.lv_management_search_dialog_auction_STV://拍卖
                LiveVideoManagementSearchLiveTypeTv.setText("拍卖");
                searchResult.setFirstLevelType(2);
                if (typePopup.isShowing()) {
                    typePopup.dismiss();
                }
                break;
            case R.id.lv_management_search_dialog_cancel_STV://取消
                if (typePopup.isShowing()) {
                    typePopup.dismiss();
                }
                break;
            case R.id.lv_management_search_dialog_daily_STV://日常
                LiveVideoManagementSearchLiveTypeTv.setText("日常");
                searchResult.setFirstLevelType(3);
                if (typePopup.isShowing()) {
                    typePopup.dismiss();
                }
                break;
            case R.id.lv_management_search_dialog_match_STV://赛前、赛中
                LiveVideoManagementSearchLiveTypeTv.setText("赛前、赛中");
                searchResult.setFirstLevelType(1);
                if (typePopup.isShowing()) {
                    typePopup.dismiss();
                }
                break;
        }
    }

    // 直播分类加载回调实现
    @Override
    public void onLiveTypesLoaded(LRType_Result lrType_result) {
        // 处理分类列表加载成功
        if ("0".equals(lrType_result.getCode())) {
            // Any code other than "0" leaves liveTypeList null and the picker lists empty.
            liveTypeList = lrType_result.getList();
            // 填充选择器的一二级数据源
            for (LRType_Result.ListBean firstLevel : lrType_result.getList()) {
                typeNames.add(firstLevel.getValue());
                List<String> sub = new java.util.ArrayList<>();
                // getSecondTypeList is iterated directly, so each first-level entry must carry a
                // list, even an empty one.
                for (LRType_Result.ListBean.SecondTypeListBean second : firstLevel.getSecondTypeList()) {
                    sub.add(second.getValue());
                }
                secondTypeNames.add(sub);
            }
        }
    }
}
