/*
 * Lets the user edit a bidder search filter, made of a name-or-phone keyword and a notification
 * status code, and hands it back to the calling screen. onCreate takes the filter from the
 * launching intent, or starts a new one, and shows its values. After that, the text watcher, the
 * notification dialog and the reset button each write into the same searchBidderResult object. The
 * confirm button returns the object with result code 301. The toolbar's back arrow finishes
 * without setting a result.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_Main_bidderCondition_Module;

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
import com.dradafen.xgzh.xgzh.Auction_Module.bean.Auction_searchBidder_Result;
import com.dradafen.xgzh.xgzh.MyUtils.EditTextUtil;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.R_custom.RTextView;

public class Auction_Main_bidderCondition_Activity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.Auction_Main_bidderCondition_Toolbar)
    Toolbar AuctionMainBidderConditionToolbar;
    @BindView(R.id.Auction_Main_bidderCondition_keyword_et)
    EditText AuctionMainBidderConditionKeywordEt;
    @BindView(R.id.Auction_Main_bidderCondition_IsNotification_tv)
    TextView AuctionMainBidderConditionIsNotificationTv;
    @BindView(R.id.Auction_Main_bidderCondition_IsNotification_RL)
    RelativeLayout AuctionMainBidderConditionIsNotificationRL;
    @BindView(R.id.Auction_Main_bidderCondition_examine_tv)
    RTextView AuctionMainBidderConditionExamineTv;
    @BindView(R.id.Auction_Main_bidderCondition_reset_tv)
    RTextView AuctionMainBidderConditionResetTv;
    /**
     * Built on first use and reused afterwards, so its listeners are attached only once.
     */
    private Dialog notificationDialog;
    /**
     * The one filter object that every handler reads and changes; it is never null once onCreate
     * has run.
     */
    private Auction_searchBidder_Result searchBidderResult;

    private void showNotificationDialog() {
        if (notificationDialog == null) {
            notificationDialog = new Dialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.auction_main_biddercondition_notification_dialog, null);
            notificationDialog.setContentView(view);
            view.findViewById(R.id.auction_main_BC_notification_dialog_all_tv).setOnClickListener(this);
            view.findViewById(R.id.auction_main_BC_notification_dialog_no_tv).setOnClickListener(this);
            view.findViewById(R.id.auction_main_BC_notification_dialog_already_tv).setOnClickListener(this);
            view.findViewById(R.id.auction_main_BC_notification_dialog_cancel_tv).setOnClickListener(this);
        }
        // The isShowing check stops a second show() call while the dialog is already open.
        if (!notificationDialog.isShowing())
            notificationDialog.show();
    }


    private void returnBidderCondition() {
        Intent intent = new Intent(this, Auction_Main_Activity.class);
        // The extra key must match the one onCreate reads, so the filter can go back and forth
        // between the screens.
        intent.putExtra("Auction_searchBidder", searchBidderResult);
        // The caller should check for 301; backing out through the toolbar leaves Android's
        // default canceled result.
        setResult(301, intent);
        finish();
    }

    /**
     * Copies the filter into the views: a null or empty keyword clears the field, and codes 1, 2
     * and 0 choose the matching label. Any other code leaves the label as it was.
     */
    private void showBidderCondition() {
        AuctionMainBidderConditionKeywordEt.setText(TextUtils.isEmpty(searchBidderResult.getNameOrPhoneNumber()) ? "" : searchBidderResult.getNameOrPhoneNumber());
        if (1 == searchBidderResult.getWhetherToNotify()) {
            AuctionMainBidderConditionIsNotificationTv.setText("未通知");
        } else if (2 == searchBidderResult.getWhetherToNotify()) {
            AuctionMainBidderConditionIsNotificationTv.setText("已通知");
        } else if (searchBidderResult.getWhetherToNotify() == 0) {
            AuctionMainBidderConditionIsNotificationTv.setText("");
        }
    }

    /**
     * Every edit, including the reset button's setText(""), is copied straight into the filter, so
     * confirming always sends the text as currently typed.
     */
    private void bindKeywordWatcher() {
        AuctionMainBidderConditionKeywordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchBidderResult.setNameOrPhoneNumber(s.toString());
            }
        });
    }


    /**
     * Handles the four dialog options. Each choice sets the label and the stored code to the same
     * pair (all → 0 and blank, no → 1, already → 2), so the view and the filter never disagree;
     * cancel only closes the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auction_main_BC_notification_dialog_all_tv:
                AuctionMainBidderConditionIsNotificationTv.setText("");
                notificationDialog.dismiss();
                searchBidderResult.setWhetherToNotify(0);
                break;
            case R.id.auction_main_BC_notification_dialog_already_tv:
                AuctionMainBidderConditionIsNotificationTv.setText("已通知");
                notificationDialog.dismiss();
                searchBidderResult.setWhetherToNotify(2);
                break;
            case R.id.auction_main_BC_notification_dialog_cancel_tv:
                notificationDialog.dismiss();
                break;
            case R.id.auction_main_BC_notification_dialog_no_tv:
                AuctionMainBidderConditionIsNotificationTv.setText("未通知");
                notificationDialog.dismiss();
                searchBidderResult.setWhetherToNotify(1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction__main_auctioner_screening);
        ButterKnife.bind(this);
        // Keyword length is capped through the helper, using 30 as the limit.
        EditTextUtil.limitInputLength(this, AuctionMainBidderConditionKeywordEt, 30);
        searchBidderResult = getIntent().getParcelableExtra("Auction_searchBidder");
        // With no incoming filter the views keep their layout defaults. Only a filter that was
        // passed in gets copied into them.
        if (searchBidderResult == null) {
            searchBidderResult = new Auction_searchBidder_Result();
        } else {
            showBidderCondition();
        }
        setSupportActionBar(AuctionMainBidderConditionToolbar);
        AuctionMainBidderConditionToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Bound after showBidderCondition, so the initial setText does not call back into the
        // watcher. It must come after searchBidderResult is set, because the watcher dereferences
        // it.
        bindKeywordWatcher();
    }


    @OnClick({R.id.Auction_Main_bidderCondition_IsNotification_RL, R.id.Auction_Main_bidderCondition_examine_tv, R.id.Auction_Main_bidderCondition_reset_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Auction_Main_bidderCondition_IsNotification_RL:
                showNotificationDialog();
                break;
            case R.id.Auction_Main_bidderCondition_examine_tv:
                returnBidderCondition();
                break;
            case R.id.Auction_Main_bidderCondition_reset_tv:
                // Clearing the field also fires the watcher. The explicit setNameOrPhoneNumber("")
                // below keeps the reset correct even without it.
                AuctionMainBidderConditionKeywordEt.setText("");
                AuctionMainBidderConditionIsNotificationTv.setText("");
                searchBidderResult.setNameOrPhoneNumber("");
                searchBidderResult.setWhetherToNotify(0);
                break;
        }
    }
}
