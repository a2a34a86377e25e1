/*
 * Collects search filters for auction pigeons into an Auction_searchPigeon_Result bean and hands
 * it back to the calling screen. The filters are a ring-number keyword, online, payment and
 * settlement status codes, and a start/end ranking range. onCreate restores a bean passed in under
 * the "Auction_searchPigeon" extra, showSearchPigeon copies it into the views, and TextWatchers
 * then keep the bean's three text fields in step with the EditTexts as the user types. The three
 * status fields have no text input; they change only through lazily built choice dialogs whose
 * buttons all route to onClick, which writes the label and the numeric code together. The filter
 * button runs validateAndSubmit, which checks the ranking pair before returnResult sends the bean
 * back with result code 201 and closes the screen.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_Main_conditionPigeons_Module;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_Main_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.bean.Auction_searchPigeon_Result;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.R_custom.RTextView;

public class Auction_Main_conditionPigeons_Activity extends AppCompatActivity implements View.OnClickListener {
    //Title
    @BindView(R.id.Auction_Main_conditionPigeons_Toolbar)
    Toolbar AuctionMainConditionPigeonsToolbar;

    //足环号
    @BindView(R.id.Auction_Main_conditionPigeons_keyword_et)
    EditText AuctionMainConditionPigeonsKeywordEt;
    //是否上线
    @BindView(R.id.Auction_Main_conditionPigeons_ISonline_tv)
    TextView AuctionMainConditionPigeonsISonlineTv;
    /**
     * Row that opens the online-status dialog through onViewClicked; the TextView above it shows
     * the chosen label.
     */
    @BindView(R.id.Auction_Main_conditionPigeons_ISonline_RL)
    RelativeLayout AuctionMainConditionPigeonsISonlineRL;
    //是否支付
    @BindView(R.id.Auction_Main_conditionPigeons_ISpay_tv)
    TextView AuctionMainConditionPigeonsISpayTv;
    /**
     * Row that opens the payment-status dialog; the TextView above it shows the chosen label.
     */
    @BindView(R.id.Auction_Main_conditionPigeons_ISpay_RL)
    RelativeLayout AuctionMainConditionPigeonsISpayRL;
    //是否结款
    @BindView(R.id.Auction_Main_conditionPigeons_ISBillPlease_tv)
    TextView AuctionMainConditionPigeonsISBillPleaseTv;
    @BindView(R.id.Auction_Main_conditionPigeons_ISBillPlease_RL)
    RelativeLayout AuctionMainConditionPigeonsISBillPleaseRL;
    //起始名次
    @BindView(R.id.Auction_Main_conditionPigeons_startRanking_et)
    EditText AuctionMainConditionPigeonsStartRankingEt;
    //结束名次
    @BindView(R.id.Auction_Main_conditionPigeons_endRanking_et)
    EditText AuctionMainConditionPigeonsEndRankingEt;
    //筛选按钮
    @BindView(R.id.Auction_Main_conditionPigeons_examine_tv)
    RTextView AuctionMainConditionPigeonsExamineTv;
    //重置按钮
    @BindView(R.id.Auction_Main_conditionPigeons_reset_tv)
    RTextView AuctionMainConditionPigeonsResetTv;

    //支付状态 Dialog
    private Dialog payDialog;
    //上线状态 Dialog
    private Dialog onlineDialog;
    //结款状态 Dialog
    private Dialog billPleaseDialog;

    /**
     * Single filter bean shared by the watchers, the dialog handler, resetFilters and
     * returnResult. It is never null after onCreate, so every later method writes to it directly.
     * For all three status codes, 0 means no filter and goes with an empty label.
     */
    private Auction_searchPigeon_Result searchPigeon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction__main_shoot_the_pigeons);
        ButterKnife.bind(this);

        //recover last search record.
        searchPigeon = getIntent().getParcelableExtra("Auction_searchPigeon");
        // A missing extra starts from a fresh bean, while a supplied one is pushed into the views
        // so the previous search reappears. This runs before addTextWatchers, so filling the
        // EditTexts here does not echo back into the bean through the watchers.
        if (searchPigeon == null) {
            searchPigeon = new Auction_searchPigeon_Result();
        } else {
            showSearchPigeon();
        }

        //Toolbar
        setSupportActionBar(AuctionMainConditionPigeonsToolbar);
        // The navigation arrow closes without calling setResult, so the caller receives no filter
        // bean.
        AuctionMainConditionPigeonsToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //EditText Listener (for setting value to bean)
        addTextWatchers();
    }

    /**
     * Clearing the EditTexts fires the watchers, which already write empty strings into the bean.
     * The explicit setters also cover the three status codes, which have no watcher, returning
     * each to 0 (all). The screen stays open so the user can pick again or submit.
     */
    private void resetFilters(){
        AuctionMainConditionPigeonsKeywordEt.setText(""); //editText 初始化
        AuctionMainConditionPigeonsISonlineTv.setText(""); //tv 初始化
        AuctionMainConditionPigeonsISpayTv.setText("");
        AuctionMainConditionPigeonsISBillPleaseTv.setText("");
        AuctionMainConditionPigeonsStartRankingEt.setText("");
        AuctionMainConditionPigeonsEndRankingEt.setText("");
        searchPigeon.setFootRingNum("");
        searchPigeon.setIsOnline(0);
        searchPigeon.setAuction_people_isPay(0);
        searchPigeon.setAuction_people_isBillPlease(0);
        searchPigeon.setStartRanking("");
        searchPigeon.setEndRanking("");
    }

    /**
     * The bean travels under the same "Auction_searchPigeon" key that onCreate reads, so passing
     * it back in on the next launch restores these filters. Result code 201 is what the caller
     * receives, and finish() closes this screen right after.
     */
    private void returnResult(){
        Intent intent = new Intent(this,Auction_Main_Activity.class);

        intent.putExtra("Auction_searchPigeon",searchPigeon);
        setResult(201,intent);
        finish();
    }

    /**
     * Only reached when both ranking fields are non-empty. The trimmed texts are parsed as ints,
     * and the range is accepted when start is not greater than end. For example, 3 to 10 or 5 to 5
     * returns the result, while 10 to 3 shows a toast and keeps the screen open.
     */
    private void checkRankingOrder(){
        int startRank = Integer.parseInt(AuctionMainConditionPigeonsStartRankingEt.getText().toString().trim());
        int endRank = Integer.parseInt(AuctionMainConditionPigeonsEndRankingEt.getText().toString().trim());
        if (startRank <= endRank){
            returnResult();
        }else {
            ToastUtils.show("结束值必须大于起始值");
        }
    }

    /**
     * Maps each stored code back to the label the dialogs would show: online uses 1 and 2, pay and
     * settlement use 1, 2 and 3. A code of 0 or any other value matches no branch and leaves the
     * TextView as the layout set it. A null or empty ring number or ranking becomes empty text.
     */
    private void showSearchPigeon() {
        AuctionMainConditionPigeonsKeywordEt.setText(TextUtils.isEmpty(searchPigeon.getFootRingNum()) ? "" : searchPigeon.getFootRingNum());
        if (1 == searchPigeon.getIsOnline()) {
            AuctionMainConditionPigeonsISonlineTv.setText("未上线");
        } else if (2 == searchPigeon.getIsOnline()) {
             AuctionMainConditionPigeonsISonlineTv.setText("已上线");
        }
        if (1 == searchPigeon.getAuction_people_isPay()) {
            AuctionMainConditionPigeonsISpayTv.setText("未支付");
        } else if (2 == searchPigeon.getAuction_people_isPay()) {
            AuctionMainConditionPigeonsISpayTv.setText("部分支付");
        } else if (3 == searchPigeon.getAuction_people_isPay()) {
            AuctionMainConditionPigeonsISpayTv.setText("已支付");
        }
        if (1 == searchPigeon.getAuction_people_isBillPlease()) {
            AuctionMainConditionPigeonsISBillPleaseTv.setText("未结款");
        } else if (2 == searchPigeon.getAuction_people_isBillPlease()) {
            AuctionMainConditionPigeonsISBillPleaseTv.setText("部分结款");
        } else if (3 == searchPigeon.getAuction_people_isBillPlease()) {
            AuctionMainConditionPigeonsISBillPleaseTv.setText("已结款");
        }
        AuctionMainConditionPigeonsStartRankingEt.setText(TextUtils.isEmpty(searchPigeon.getStartRanking()) ? "" : searchPigeon.getStartRanking());
        AuctionMainConditionPigeonsEndRankingEt.setText(TextUtils.isEmpty(searchPigeon.getEndRanking()) ? "" : searchPigeon.getEndRanking());
    }

    /**
     * Each watcher copies the whole text into the bean after every edit, including the setText
     * calls from resetFilters, so the bean never lags behind the fields when returnResult sends
     * it. Only afterTextChanged does any work.
     */
    private void addTextWatchers() {
        AuctionMainConditionPigeonsKeywordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchPigeon.setFootRingNum(s.toString());
            }
        });
        AuctionMainConditionPigeonsStartRankingEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchPigeon.setStartRanking(s.toString());
            }
        });
        AuctionMainConditionPigeonsEndRankingEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchPigeon.setEndRanking(s.toString());
            }
        });
    }

    /**
     * The dialog is built on first use and then reused. All four buttons point to this activity's
     * onClick, which tells them apart by view id. The isShowing check stops a second show while
     * the dialog is already open.
     */
    private void showOnlineDialog() {
        if (onlineDialog == null) {
            onlineDialog = new Dialog(this, R.style.custom_dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.auction_main_conditionpigeons_isonline_dialog, null);
            onlineDialog.setContentView(view);
            view.findViewById(R.id.auction_main_CP_isonline_dialog_all_tv).setOnClickListener(this);
            view.findViewById(R.id.auction_main_CP_isonline_dialog_no_tv).setOnClickListener(this);
            view.findViewById(R.id.auction_main_CP_isonline_dialog_part_tv).setOnClickListener(this);
            view.findViewById(R.id.auction_main_CP_isonline_dialog_cancel_tv).setOnClickListener(this);
        }
        if (!onlineDialog.isShowing()) {
            onlineDialog.show();
        }
    }

    /**
     * Same lazy build and reuse as showOnlineDialog, with five buttons: all, paid, unpaid, partial
     * and cancel.
     */
    private void showPayDialog() {
        if (payDialog == null) {
            payDialog = new Dialog(this, R.style.custom_dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.auction_main_conditionpigeons_ispay_dialog, null);
            payDialog.setContentView(view);
            view.findViewById(R.id.auction_main_CP_ispay_dialog_all_tv).setOnClickListener(this);
            view.findViewById(R.id.auction_main_CP_ispay_dialog_completePay_tv).setOnClickListener(this);
            view.findViewById(R.id.auction_main_CP_ispay_dialog_no_tv).setOnClickListener(this);
            view.findViewById(R.id.auction_main_CP_ispay_dialog_part_tv).setOnClickListener(this);
            view.findViewById(R.id.auction_main_CP_ispay_dialog_cancel_tv).setOnClickListener(this);
        }
        if (!payDialog.isShowing()) {
            payDialog.show();
        }
    }

    /**
     * Same lazy build and reuse as showPayDialog, with buttons for the settlement states.
     */
    private void showBillPleaseDialog() {
        if (billPleaseDialog == null) {
            billPleaseDialog = new Dialog(this, R.style.custom_dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.auction_main_conditionpigeons_isbillplease_dialog, null);
            billPleaseDialog.setContentView(view);
            view.findViewById(R.id.auction_main_CP_isbillplease_dialog_all_tv).setOnClickListener(this);
            view.findViewById(R.id.auction_main_CP_isbillplease_dialog_alreadyPayment_tv).setOnClickListener(this);//已结款
            view.findViewById(R.id.auction_main_CP_isbillplease_dialog_no_tv).setOnClickListener(this);//未结款
            view.findViewById(R.id.auction_main_CP_isbillplease_dialog_part_tv).setOnClickListener(this);//部分结款
            view.findViewById(R.id.auction_main_CP_isbillplease_dialog_cancel_tv).setOnClickListener(this);
        }
        if (!billPleaseDialog.isShowing()) {
            billPleaseDialog.show();
        }
    }

    /**
     * Handles every button of the three choice dialogs. Each real choice sets the row label,
     * dismisses its dialog and stores the matching code, so label and code stay paired; for
     * example, picking partial payment shows 部分支付 and stores 2. The "all" buttons clear the label
     * and store 0, while cancel only dismisses and keeps the previous choice. Each dialog field is
     * non-null here because only that dialog's views carry these ids.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //上线选择 Dialog
            case R.id.auction_main_CP_isonline_dialog_all_tv:
                //全部
                AuctionMainConditionPigeonsISonlineTv.setText("");
                onlineDialog.dismiss();
                searchPigeon.setIsOnline(0);
                break;
            case R.id.auction_main_CP_isonline_dialog_no_tv:
                //未上线
                AuctionMainConditionPigeonsISonlineTv.setText("未上线");
                onlineDialog.dismiss();
                searchPigeon.setIsOnline(1);
                break;
            // This button stores 2, the already-online code.
            case R.id.auction_main_CP_isonline_dialog_part_tv:
                //已上线
                AuctionMainConditionPigeonsISonlineTv.setText("已上线");
                onlineDialog.dismiss();
                searchPigeon.setIsOnline(2);
                break;
            //取消
            case R.id.auction_main_CP_isonline_dialog_cancel_tv:
                onlineDialog.dismiss();
                break;
            //支付选择 Dialog
            case R.id.auction_main_CP_ispay_dialog_all_tv:
                //全部
                AuctionMainConditionPigeonsISpayTv.setText("");
                payDialog.dismiss();
                searchPigeon.setAuction_people_isPay(0);
                break;
            // Fully paid stores 3, the highest pay code; unpaid is 1 and partial is 2.
            case R.id.auction_main_CP_ispay_dialog_completePay_tv:
                //已支付
                AuctionMainConditionPigeonsISpayTv.setText("已支付");
                payDialog.dismiss();
                searchPigeon.setAuction_people_isPay(3);
                break;
            case R.id.auction_main_CP_ispay_dialog_no_tv:
                //未支付
                AuctionMainConditionPigeonsISpayTv.setText("未支付");
                payDialog.dismiss();
                searchPigeon.setAuction_people_isPay(1);
                break;
            case R.id.auction_main_CP_ispay_dialog_part_tv:
                //部分支付
                AuctionMainConditionPigeonsISpayTv.setText("部分支付");
                payDialog.dismiss();
                searchPigeon.setAuction_people_isPay(2);
                break;
            //取消
            case R.id.auction_main_CP_ispay_dialog_cancel_tv:
                payDialog.dismiss();
                break;
            //结款选择 Dialog
            case R.id.auction_main_CP_isbillplease_dialog_all_tv:
                //全部
                AuctionMainConditionPigeonsISBillPleaseTv.setText("");
                billPleaseDialog.dismiss();
                searchPigeon.setAuction_people_isBillPlease(0);
                break;
            case R.id.auction_main_CP_isbillplease_dialog_alreadyPayment_tv:
                //已结款
                AuctionMainConditionPigeonsISBillPleaseTv.setText("已结款");
                billPleaseDialog.dismiss();
                searchPigeon.setAuction_people_isBillPlease(3);
                break;
            case R.id.auction_main_CP_isbillplease_dialog_no_tv:
                //未结款
                AuctionMainConditionPigeonsISBillPleaseTv.setText("未结款");
                billPleaseDialog.dismiss();
                searchPigeon.setAuction_people_isBillPlease(1);
                break;
            case R.id.auction_main_CP_isbillplease_dialog_part_tv:
                //部分结款
                AuctionMainConditionPigeonsISBillPleaseTv.setText("部分结款");
                billPleaseDialog.dismiss();
                searchPigeon.setAuction_people_isBillPlease(2);
                break;
            //取消
            case R.id.auction_main_CP_isbillplease_dialog_cancel_tv:
                billPleaseDialog.dismiss();
                break;
        }
    }

    /**
     * The ViewBinding class binds this method to five views, each through a debouncing listener.
     * The three rows open their dialogs, the filter button validates and submits, and reset clears
     * everything without closing the screen.
     */
    @OnClick({R.id.Auction_Main_conditionPigeons_ISonline_RL, R.id.Auction_Main_conditionPigeons_ISpay_RL, R.id.Auction_Main_conditionPigeons_ISBillPlease_RL,
            R.id.Auction_Main_conditionPigeons_examine_tv, R.id.Auction_Main_conditionPigeons_reset_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //上线状态 选择 Dialog
            case R.id.Auction_Main_conditionPigeons_ISonline_RL:
                showOnlineDialog();
                break;
            //支付状态 选择 Dialog
            case R.id.Auction_Main_conditionPigeons_ISpay_RL:
                showPayDialog();
                break;
            //结款状态 选择 Dialog
            case R.id.Auction_Main_conditionPigeons_ISBillPlease_RL:
                showBillPleaseDialog();
                break;
            case R.id.Auction_Main_conditionPigeons_examine_tv:
                validateAndSubmit();
                break;
            case R.id.Auction_Main_conditionPigeons_reset_tv:
                resetFilters();
        }
    }

    /**
     * The ranking fields must be both filled or both empty. Both filled goes on to the order
     * check, both empty returns with no ranking limit, and exactly one filled shows a toast and
     * keeps the screen open. Text is trimmed first, so a field holding only spaces counts as
     * empty.
     */
    private void validateAndSubmit() {
        //仅筛选点击时执行，触发条件：起始值和结束值同时有值或同时为空
        if (!TextUtils.isEmpty(AuctionMainConditionPigeonsStartRankingEt.getText().toString().trim())
                && !TextUtils.isEmpty(AuctionMainConditionPigeonsEndRankingEt.getText().toString().trim())) {
            //两值都有值时判断 起始值不大于结束值
            checkRankingOrder();
        } else if (TextUtils.isEmpty(AuctionMainConditionPigeonsStartRankingEt.getText().toString().trim())
                && TextUtils.isEmpty(AuctionMainConditionPigeonsEndRankingEt.getText().toString().trim())) {
            //都不填写则返回查询
            returnResult();
        } else {
            //仅填写一个Et时不执行
            ToastUtils.show("起始值和结束值必须同时有值或没有值");
        }

    }
}
