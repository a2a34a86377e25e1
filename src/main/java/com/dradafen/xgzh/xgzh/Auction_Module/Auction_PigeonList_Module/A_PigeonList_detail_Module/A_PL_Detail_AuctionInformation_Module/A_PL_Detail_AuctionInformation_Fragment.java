/*
 * Shows the auction section of a pigeon detail screen, built from one PatPigeonBean passed in at
 * construction. onCreateView inflates the layout, binds the view fields through ButterKnife and
 * then calls fillAuctionInfo. fillAuctionInfo picks the result label and which rows are visible
 * from the auction result code, then writes every text field, using "-" for empty values.
 * hideTempRows is the shared step that hides the rows used only by result code 2. onDestroyView
 * releases the bindings, so the view fields are usable only between those two callbacks.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PL_Detail_AuctionInformation_Module;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.bean.A_PigeonList_detail_Result;
import com.dradafen.xgzh.xgzh.MyUtils.NumberOfDigitsUtils;
import com.dradafen.xgzh.xgzh.R;

/**
 * 竞拍侧
 * 赛鸽详情
 * 拍卖信息
 */
@SuppressLint("ValidFragment")
public class A_PL_Detail_AuctionInformation_Fragment extends Fragment {
    @BindView(R.id.A_PL_Detail_AuctionInformation_APigeonNumber_tv)
    TextView APLDetailAuctionInformationAPigeonNumberTv;
    @BindView(R.id.A_PL_Detail_AuctionInformation_auctionResult_tv)
    TextView APLDetailAuctionInformationAuctionResultTv;
    @BindView(R.id.A_PL_Detail_AuctionInformation_startingPrice_tv)
    TextView APLDetailAuctionInformationStartingPriceTv;
    @BindView(R.id.A_PL_Detail_AuctionInformation_finalPrice_tv)
    TextView APLDetailAuctionInformationFinalPriceTv;
    @BindView(R.id.A_PL_Detail_AuctionInformation_shootingName_tv)
    TextView APLDetailAuctionInformationShootingNameTv;
    @BindView(R.id.A_PL_Detail_AuctionInformation_phoneNumber_tv)
    TextView APLDetailAuctionInformationPhoneNumberTv;
    @BindView(R.id.A_PL_Detail_AuctionInformation_completeADate_tv)
    TextView APLDetailAuctionInformationCompleteADateTv;
    @BindView(R.id.A_PL_Detail_AuctionInformation_cancelADate_tv)
    TextView APLDetailAuctionInformationCancelADateTv;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, and a second unbind
     * call throws.
     */
    Unbinder unbinder;


    /**
     * Rows that fillAuctionInfo shows only for result code 2; hideTempRows hides them for every
     * other code.
     */
    @BindView(R.id.A_PL_Detail_AuctionInformation_finalPrice_temp_LL)
    LinearLayout APLDetailAuctionInformationFinalPriceTempLL;
    @BindView(R.id.A_PL_Detail_AuctionInformation_shootingName_temp_LL)
    LinearLayout APLDetailAuctionInformationShootingNameTempLL;
    @BindView(R.id.A_PL_Detail_AuctionInformation_phoneNumber_temp_LL)
    LinearLayout APLDetailAuctionInformationPhoneNumberTempLL;
    @BindView(R.id.A_PL_Detail_AuctionInformation_completeADate_temp_LL)
    LinearLayout APLDetailAuctionInformationCompleteADateTempLL;
    @BindView(R.id.A_PL_Detail_AuctionInformation_cancelADate_temp_LL)
    LinearLayout APLDetailAuctionInformationCancelADateTempLL;

    @BindView(R.id.A_PL_Detail_AuctionInformation_finalPrice_temp0_line)
    TextView APLDetailAuctionInformationFinalPriceTemp0Line;
    @BindView(R.id.A_PL_Detail_AuctionInformation_finalPrice_temp1_line)
    TextView APLDetailAuctionInformationFinalPriceTemp1Line;
    @BindView(R.id.A_PL_Detail_AuctionInformation_finalPrice_temp2_line)
    TextView APLDetailAuctionInformationFinalPriceTemp2Line;
    @BindView(R.id.A_PL_Detail_AuctionInformation_finalPrice_temp3_line)
    TextView APLDetailAuctionInformationFinalPriceTemp3Line;
    @BindView(R.id.A_PL_Detail_AuctionInformation_finalPrice_temp4_line)
    TextView APLDetailAuctionInformationFinalPriceTemp4Line;

    /**
     * Source of every displayed value; fillAuctionInfo reads it once and dereferences it without a
     * null check, so it must not be null.
     */
    private final A_PigeonList_detail_Result.PatPigeonBean patPigeon;

    public A_PL_Detail_AuctionInformation_Fragment(A_PigeonList_detail_Result.PatPigeonBean patPigeon) {
        this.patPigeon = patPigeon;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_a__pl__detail__auction_information, container, false);
        // Binding has to come before fillAuctionInfo, since the view fields stay null until this
        // call.
        unbinder = ButterKnife.bind(this, view);

        fillAuctionInfo();

        return view;
    }

    private void fillAuctionInfo() {
        // TextUtils.isEmpty is true for both null and an empty string, so either shows "-"; the
        // name, phone and date fields below use the same pattern.
        APLDetailAuctionInformationAPigeonNumberTv.setText(TextUtils.isEmpty(patPigeon.getPatPigeonNumber()) ? "-" : patPigeon.getPatPigeonNumber());

        // Codes 1 to 4 each select a label and a row layout; any other value falls to default,
        // which hides the same views as code 1 but shows the label "-".
        switch (patPigeon.getAuctionResult()) {
            case 1:
                APLDetailAuctionInformationAuctionResultTv.setText("待拍");
                APLDetailAuctionInformationCancelADateTempLL.setVisibility(View.GONE);
                APLDetailAuctionInformationFinalPriceTemp4Line.setVisibility(View.GONE);
                hideTempRows();
                break;
            case 2:
                APLDetailAuctionInformationAuctionResultTv.setText("成拍");
                APLDetailAuctionInformationCancelADateTempLL.setVisibility(View.GONE);
                APLDetailAuctionInformationFinalPriceTemp4Line.setVisibility(View.GONE);
                APLDetailAuctionInformationFinalPriceTempLL.setVisibility(View.VISIBLE);
                APLDetailAuctionInformationShootingNameTempLL.setVisibility(View.VISIBLE);
                APLDetailAuctionInformationPhoneNumberTempLL.setVisibility(View.VISIBLE);
                APLDetailAuctionInformationCompleteADateTempLL.setVisibility(View.VISIBLE);
                break;
            case 3:
                APLDetailAuctionInformationAuctionResultTv.setText("流拍");
                APLDetailAuctionInformationCancelADateTempLL.setVisibility(View.GONE);
                APLDetailAuctionInformationFinalPriceTemp4Line.setVisibility(View.GONE);
                hideTempRows();
                break;
            case 4:
                APLDetailAuctionInformationAuctionResultTv.setText("撤拍");
                APLDetailAuctionInformationCancelADateTempLL.setVisibility(View.VISIBLE);
                APLDetailAuctionInformationFinalPriceTemp4Line.setVisibility(View.VISIBLE);
                hideTempRows();
                break;
            default:
                APLDetailAuctionInformationAuctionResultTv.setText("-");
                APLDetailAuctionInformationCancelADateTempLL.setVisibility(View.GONE);
                APLDetailAuctionInformationFinalPriceTemp4Line.setVisibility(View.GONE);
                hideTempRows();
                break;
        }

        // Text is set for every row even when the switch has hidden it; both prices go through
        // NumberOfDigitsUtils.formatDoubleNoDecimals and get the 元 suffix.
        APLDetailAuctionInformationStartingPriceTv.setText(NumberOfDigitsUtils.formatDoubleNoDecimals(patPigeon.getStartingPrice()) + "元");
        APLDetailAuctionInformationFinalPriceTv.setText(NumberOfDigitsUtils.formatDoubleNoDecimals(patPigeon.getFinalPrice()) + "元");
        APLDetailAuctionInformationShootingNameTv.setText(TextUtils.isEmpty(patPigeon.getPatronName()) ? "-" : patPigeon.getPatronName());
        APLDetailAuctionInformationPhoneNumberTv.setText(TextUtils.isEmpty(patPigeon.getPatronMobile()) ? "-" : patPigeon.getPatronMobile());
        // substring(0, 11) keeps the first 11 characters, so a non-empty time string shorter than
        // 11 characters throws StringIndexOutOfBoundsException; the withdrawal time below has the
        // same requirement.
        APLDetailAuctionInformationCompleteADateTv.setText(TextUtils.isEmpty(patPigeon.getHeterodyneTime()) ? "-" : patPigeon.getHeterodyneTime().substring(0, 11));
        APLDetailAuctionInformationCancelADateTv.setText(!TextUtils.isEmpty(patPigeon.getWithdrawalTime()) ? patPigeon.getWithdrawalTime().substring(0, 11) : "-");

    }

    private void hideTempRows() {
        APLDetailAuctionInformationFinalPriceTempLL.setVisibility(View.GONE);
        APLDetailAuctionInformationShootingNameTempLL.setVisibility(View.GONE);
        APLDetailAuctionInformationPhoneNumberTempLL.setVisibility(View.GONE);
        APLDetailAuctionInformationCompleteADateTempLL.setVisibility(View.GONE);
        APLDetailAuctionInformationFinalPriceTemp0Line.setVisibility(View.GONE);
        APLDetailAuctionInformationFinalPriceTemp1Line.setVisibility(View.GONE);
        APLDetailAuctionInformationFinalPriceTemp2Line.setVisibility(View.GONE);
        APLDetailAuctionInformationFinalPriceTemp3Line.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound view fields, so nothing may touch them again until onCreateView binds a
        // new view.
        unbinder.unbind();
    }

}
