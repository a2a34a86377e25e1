/*
 * Shows a pigeon-list detail's order record in four text views: the transaction number, the
 * merchant amount receivable and received, the settlement amount payable and paid, and the trade
 * date. The order bean comes in through the constructor and is kept. onCreateView inflates the
 * layout, binds the views with ButterKnife and then fills them. onDestroyView releases the
 * bindings, so the views are filled only between those two calls.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PL_Detail_OrderInformation_Module;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.bean.A_PigeonList_detail_Result;
import com.dradafen.xgzh.xgzh.MyUtils.NumberOfDigitsUtils;
import com.dradafen.xgzh.xgzh.R;

//订单信息
@SuppressLint("ValidFragment")
public class A_PL_Detail_OrderInformation_Fragment extends Fragment{

    @BindView(R.id.A_PL_Detail_PigeonInformation_transactionNumber_tv)
    TextView APLDetailPigeonInformationTransactionNumberTv;//交易凭证
    @BindView(R.id.A_PL_Detail_PigeonInformation_merchantPayment_tv)
    TextView APLDetailPigeonInformationMerchantPaymentTv;//应/实收商户款
    @BindView(R.id.A_PL_Detail_PigeonInformation_merchantSettlement_tv)
    TextView APLDetailPigeonInformationMerchantSettlementTv;//应/实付结算款
    @BindView(R.id.A_PL_Detail_AuctionInformation_dateOfTransaction_tv)
    TextView APLDetailAuctionInformationDateOfTransactionTv;//交易时间
    Unbinder unbinder;

    /**
     * Read only in showOrderInfo, so it must be non-null by the time onCreateView runs.
     */
    private final A_PigeonList_detail_Result.OrderInfoBean orderInfo;
    public A_PL_Detail_OrderInformation_Fragment(A_PigeonList_detail_Result.OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * The bound fields are null until ButterKnife.bind has run, so this is called only after
     * binding in onCreateView.
     */
    private void showOrderInfo() {
        // TextUtils.isEmpty is true for both null and "", so either case shows "-".
        APLDetailPigeonInformationTransactionNumberTv.setText(TextUtils.isEmpty(orderInfo.getTransactionNumber()) ? "-"  : orderInfo.getTransactionNumber());
        // Each amount is passed through NumberOfDigitsUtils.formatDoubleNoDecimals and the two are
        // joined as "receivable/received元"; unlike the text fields, there is no "-" fallback here.
        APLDetailPigeonInformationMerchantPaymentTv.setText(NumberOfDigitsUtils.formatDoubleNoDecimals(orderInfo.getAmountReceivable()) + "/" + NumberOfDigitsUtils.formatDoubleNoDecimals(orderInfo.getAmountReceived()) + "元");
        APLDetailPigeonInformationMerchantSettlementTv.setText(NumberOfDigitsUtils.formatDoubleNoDecimals(orderInfo.getAmountPayable()) + "/" + NumberOfDigitsUtils.formatDoubleNoDecimals(orderInfo.getPaymentAmount()) + "元");
        APLDetailAuctionInformationDateOfTransactionTv.setText(!TextUtils.isEmpty(orderInfo.getTradeDate()) ? orderInfo.getTradeDate() : "-");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_a__pl__detail__order_information, container, false);
        // Kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        showOrderInfo();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references after the view is destroyed; a second unbind on the same
        // binding throws IllegalStateException.
        unbinder.unbind();
    }

}
