/*
 * Shows the details of one auction activity. On start it requests the activity by id with the
 * saved token. From a successful response it fills in the cover image, title, status, dates,
 * place, organizer, description, linked match and round, counts and amount, and missing text
 * fields show a dash. The response's coordinates are kept so that tapping the place opens a map
 * screen. Changing the activity id reloads everything.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.Auction_auctionMessage_Map_Module.Auction_auctionMessage_Map_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.bean.Auction_auctionMessage_Result;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.contract.Auction_auctionMessage_Contract;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.presenter.Auction_auctionMessage_Presenter;
import com.dradafen.xgzh.xgzh.MyUtils.NumberOfDigitsUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.fragment.BaseNetFragment;

@SuppressLint("ValidFragment")
//拍卖——拍卖信息
public class Auction_auctionMessage_Fragment extends BaseNetFragment implements Auction_auctionMessage_Contract.View {

    /**
     * Each view field is bound by ButterKnife from the layout id on its annotation.
     */
    @BindView(R.id.Auction_auctionMessage_logo_iv)
    ImageView AuctionAuctionMessageLogoIv;
    @BindView(R.id.Auction_auctionMessage_auctionTitle_tv)
    TextView AuctionAuctionMessageAuctionTitleTv;
    @BindView(R.id.Auction_auctionMessage_activeStatus_tv)
    TextView AuctionAuctionMessageActiveStatusTv;
    @BindView(R.id.Auction_auctionMessage_auctionTime_tv)
    TextView AuctionAuctionMessageAuctionTimeTv;
    @BindView(R.id.Auction_auctionMessage_auctionLocation_tv)
    TextView AuctionAuctionMessageAuctionLocationTv;
    @BindView(R.id.Auction_auctionMessage_organizer_tv)
    TextView AuctionAuctionMessageOrganizerTv;
    @BindView(R.id.Auction_auctionMessage_activityDescription_tv)
    TextView AuctionAuctionMessageActivityDescriptionTv;
    @BindView(R.id.Auction_auctionMessage_associatedEvent_tv)
    TextView AuctionAuctionMessageAssociatedEventTv;
    @BindView(R.id.Auction_auctionMessage_associatedMatch_tv)
    TextView AuctionAuctionMessageAssociatedMatchTv;
    @BindView(R.id.Auction_auctionMessage_numberOfPigeons_tv)
    TextView AuctionAuctionMessageNumberOfPigeonsTv;
    @BindView(R.id.Auction_auctionMessage_fulfillnumberOfPigeons_tv)
    TextView AuctionAuctionMessageFulfillnumberOfPigeonsTv;
    @BindView(R.id.Auction_auctionMessage_numberOfParticipants_tv)
    TextView AuctionAuctionMessageNumberOfParticipantsTv;
    @BindView(R.id.Auction_auctionMessage_auctionAmount_tv)
    TextView AuctionAuctionMessageAuctionAmountTv;
    /**
     * Id of the activity to show; set by the constructor or setActivityId and sent with each
     * request.
     */
    private String activityId;
    /**
     * Overwritten by each successful response and read by onViewClicked.
     */
    private double longitude;
    private double latitude;

    /**
     * The id comes through a non-default constructor; the lint warning for that is suppressed on
     * the class.
     */
    public Auction_auctionMessage_Fragment(String activityId) {
        this.activityId = activityId;
    }

    /**
     * Requests only when a network connection exists and otherwise shows a network-error toast. A
     * new presenter bound to this fragment is created for each load.
     */
    private void loadData(){
        if (NetworkUtils.isConnected(getActivity())){
            Auction_auctionMessage_Presenter presenter=new Auction_auctionMessage_Presenter(this);
            presenter.loadAuctionMessage(SugarConst.getToken(),activityId);
        }else
            ToastUtils.showMessage(R.string.networkAnomaly);
    }

    /**
     * Replaces the id and reloads at once, so the views refresh when the response for the new
     * activity arrives.
     */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auction_auction_message;
    }

    /**
     * The coordinates default to 0 until a successful response replaces them, so the non-zero
     * check in onViewClicked keeps the map closed.
     */
    @Override
    protected void initData() {
        longitude=0;
        latitude=0;
        loadData();
    }

    @Override
    protected void initView() {

    }

    /**
     * Views change only when the code is the string 0. Any other code leaves the previous content,
     * stored coordinates included, untouched.
     */
    @Override
    public void showAuctionMessage(Auction_auctionMessage_Result result) {
        if ("0".equals(result.getCode())){
            longitude=result.getInfo().getLon();
            latitude=result.getInfo().getLat();
            Glide.with(this).load(result.getInfo().getCoverMap()).into(AuctionAuctionMessageLogoIv);
            AuctionAuctionMessageAuctionTitleTv.setText(result.getInfo().getActivityName());
            AuctionAuctionMessageActiveStatusTv.setText(TextUtils.isEmpty(result.getInfo().getStatus())?"-":result.getInfo().getStatus());
            // A time range needs both dates: start A and end B show as A至B, while a missing start
            // or end shows a dash.
            if (TextUtils.isEmpty(result.getInfo().getStartDate())||TextUtils.isEmpty(result.getInfo().getEndDate()))
                AuctionAuctionMessageAuctionTimeTv.setText("-");
            else
                AuctionAuctionMessageAuctionTimeTv.setText(result.getInfo().getStartDate()+"至"+result.getInfo().getEndDate());
            // An empty place makes the field INVISIBLE rather than GONE, so it keeps its space in
            // the layout.
            if (!TextUtils.isEmpty(result.getInfo().getPlace())) {
                AuctionAuctionMessageAuctionLocationTv.setText(result.getInfo().getPlace());
                AuctionAuctionMessageAuctionLocationTv.setVisibility(View.VISIBLE);
            } else
                AuctionAuctionMessageAuctionLocationTv.setVisibility(View.INVISIBLE);
            AuctionAuctionMessageOrganizerTv.setText(TextUtils.isEmpty(result.getInfo().getSponsor())?"-":result.getInfo().getSponsor());
            AuctionAuctionMessageActivityDescriptionTv.setText(TextUtils.isEmpty(result.getInfo().getIntroduce())?"-":result.getInfo().getIntroduce());
            AuctionAuctionMessageAssociatedEventTv.setText(TextUtils.isEmpty(result.getInfo().getMatchName())?"-":result.getInfo().getMatchName());
            AuctionAuctionMessageAssociatedMatchTv.setText(TextUtils.isEmpty(result.getInfo().getRoundName())?"-":result.getInfo().getRoundName());
            // The unit suffix is added only in the non-empty branch, because + binds tighter than
            // ?:. An empty count therefore shows a bare dash.
            AuctionAuctionMessageNumberOfPigeonsTv.setText(TextUtils.isEmpty(result.getInfo().getPartakePatPigeonNum())?"-":result.getInfo().getPartakePatPigeonNum()+"羽");
            AuctionAuctionMessageFulfillnumberOfPigeonsTv.setText(TextUtils.isEmpty(result.getInfo().getHeterodynePigeonNum())?"-":result.getInfo().getHeterodynePigeonNum()+"羽");
            AuctionAuctionMessageNumberOfParticipantsTv.setText(TextUtils.isEmpty(result.getInfo().getPartakePatNumber())?"-":result.getInfo().getPartakePatNumber()+"人");
            // The amount is formatted with no decimals before the currency suffix and has no dash
            // fallback.
            AuctionAuctionMessageAuctionAmountTv.setText(NumberOfDigitsUtils.formatDoubleNoDecimals(result.getInfo().getAuctionAmount())+"元");
        }
    }
    @OnClick(R.id.Auction_auctionMessage_auctionLocation_tv)
    public void onViewClicked() {
        // Both coordinates must be non-zero, so a real position with either value exactly 0 also
        // leaves the tap without effect. The address extra is the text currently shown in the
        // place field.
        if (0!=longitude&&0!=latitude){
            Intent intent=new Intent(getActivity(), Auction_auctionMessage_Map_Activity.class);
            intent.putExtra("Lon",longitude);
            intent.putExtra("Lat",latitude);
            intent.putExtra("address",AuctionAuctionMessageAuctionLocationTv.getText());
            startActivity(intent);
        }
    }
}
