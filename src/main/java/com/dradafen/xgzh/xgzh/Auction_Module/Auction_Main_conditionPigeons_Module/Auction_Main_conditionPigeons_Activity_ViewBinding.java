/*
 * Wires the activity's annotated view fields and its click handler to the activity's layout. The
 * constructor looks up each required view and casts it to the field's type. For the three status
 * rows plus the filter and reset buttons, it also installs a debouncing listener that forwards to
 * onViewClicked and keeps the view so unbind can remove that listener later. unbind reverses this
 * work once, nulling the activity's fields and clearing the listeners, and a second call throws.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_Main_conditionPigeons_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.R_custom.RTextView;

public class Auction_Main_conditionPigeons_Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null to detect a repeated call.
     */
    private Auction_Main_conditionPigeons_Activity target;

    /**
     * These five views are kept only so unbind can detach the listeners set in the constructor.
     */
    private View isOnlineView;
    private View isPayView;
    private View isBillPleaseView;
    private View examineView;
    private View resetView;

    /**
     * Binds against the window's decor view, so the content view must already be set, as onCreate
     * does before ButterKnife.bind.
     */
    @UiThread
    public Auction_Main_conditionPigeons_Activity_ViewBinding(Auction_Main_conditionPigeons_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or the view has the wrong type, and the quoted
     * description names the field in the error message. A layout change therefore fails at bind
     * time instead of leaving a null field.
     */
    @UiThread
    public Auction_Main_conditionPigeons_Activity_ViewBinding(final Auction_Main_conditionPigeons_Activity target, View source) {
        this.target = target;

        // Reused for each clickable view: found once, cast for the field, remembered for unbind,
        // then given its listener.
        View view;
        target.AuctionMainConditionPigeonsToolbar = Utils.findRequiredViewAsType(source, R.id.Auction_Main_conditionPigeons_Toolbar, "field 'AuctionMainConditionPigeonsToolbar'", Toolbar.class);
        target.AuctionMainConditionPigeonsKeywordEt = Utils.findRequiredViewAsType(source, R.id.Auction_Main_conditionPigeons_keyword_et, "field 'AuctionMainConditionPigeonsKeywordEt'", EditText.class);
        target.AuctionMainConditionPigeonsISonlineTv = Utils.findRequiredViewAsType(source, R.id.Auction_Main_conditionPigeons_ISonline_tv, "field 'AuctionMainConditionPigeonsISonlineTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.Auction_Main_conditionPigeons_ISonline_RL, "field 'AuctionMainConditionPigeonsISonlineRL' and method 'onViewClicked'");
        target.AuctionMainConditionPigeonsISonlineRL = Utils.castView(view, R.id.Auction_Main_conditionPigeons_ISonline_RL, "field 'AuctionMainConditionPigeonsISonlineRL'", RelativeLayout.class);
        isOnlineView = view;
        // The debouncing wrapper ignores a click that follows too closely on an earlier one before
        // calling doClick, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.AuctionMainConditionPigeonsISpayTv = Utils.findRequiredViewAsType(source, R.id.Auction_Main_conditionPigeons_ISpay_tv, "field 'AuctionMainConditionPigeonsISpayTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.Auction_Main_conditionPigeons_ISpay_RL, "field 'AuctionMainConditionPigeonsISpayRL' and method 'onViewClicked'");
        target.AuctionMainConditionPigeonsISpayRL = Utils.castView(view, R.id.Auction_Main_conditionPigeons_ISpay_RL, "field 'AuctionMainConditionPigeonsISpayRL'", RelativeLayout.class);
        isPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.AuctionMainConditionPigeonsISBillPleaseTv = Utils.findRequiredViewAsType(source, R.id.Auction_Main_conditionPigeons_ISBillPlease_tv, "field 'AuctionMainConditionPigeonsISBillPleaseTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.Auction_Main_conditionPigeons_ISBillPlease_RL, "field 'AuctionMainConditionPigeonsISBillPleaseRL' and method 'onViewClicked'");
        target.AuctionMainConditionPigeonsISBillPleaseRL = Utils.castView(view, R.id.Auction_Main_conditionPigeons_ISBillPlease_RL, "field 'AuctionMainConditionPigeonsISBillPleaseRL'", RelativeLayout.class);
        isBillPleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.AuctionMainConditionPigeonsStartRankingEt = Utils.findRequiredViewAsType(source, R.id.Auction_Main_conditionPigeons_startRanking_et, "field 'AuctionMainConditionPigeonsStartRankingEt'", EditText.class);
        target.AuctionMainConditionPigeonsEndRankingEt = Utils.findRequiredViewAsType(source, R.id.Auction_Main_conditionPigeons_endRanking_et, "field 'AuctionMainConditionPigeonsEndRankingEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.Auction_Main_conditionPigeons_examine_tv, "field 'AuctionMainConditionPigeonsExamineTv' and method 'onViewClicked'");
        target.AuctionMainConditionPigeonsExamineTv = Utils.castView(view, R.id.Auction_Main_conditionPigeons_examine_tv, "field 'AuctionMainConditionPigeonsExamineTv'", RTextView.class);
        examineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.Auction_Main_conditionPigeons_reset_tv, "field 'AuctionMainConditionPigeonsResetTv' and method 'onViewClicked'");
        target.AuctionMainConditionPigeonsResetTv = Utils.castView(view, R.id.Auction_Main_conditionPigeons_reset_tv, "field 'AuctionMainConditionPigeonsResetTv'", RTextView.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * The local copy of target is needed because the field is nulled first to mark the binding as
     * cleared; the activity's fields are nulled through that copy.
     */
    @Override
    @CallSuper
    public void unbind() {
        Auction_Main_conditionPigeons_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.AuctionMainConditionPigeonsToolbar = null;
        target.AuctionMainConditionPigeonsKeywordEt = null;
        target.AuctionMainConditionPigeonsISonlineTv = null;
        target.AuctionMainConditionPigeonsISonlineRL = null;
        target.AuctionMainConditionPigeonsISpayTv = null;
        target.AuctionMainConditionPigeonsISpayRL = null;
        target.AuctionMainConditionPigeonsISBillPleaseTv = null;
        target.AuctionMainConditionPigeonsISBillPleaseRL = null;
        target.AuctionMainConditionPigeonsStartRankingEt = null;
        target.AuctionMainConditionPigeonsEndRankingEt = null;
        target.AuctionMainConditionPigeonsExamineTv = null;
        target.AuctionMainConditionPigeonsResetTv = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, which they
        // reach through the captured target.
        isOnlineView.setOnClickListener(null);
        isOnlineView = null;
        isPayView.setOnClickListener(null);
        isPayView = null;
        isBillPleaseView.setOnClickListener(null);
        isBillPleaseView = null;
        examineView.setOnClickListener(null);
        examineView = null;
        resetView.setOnClickListener(null);
        resetView = null;
    }
}
