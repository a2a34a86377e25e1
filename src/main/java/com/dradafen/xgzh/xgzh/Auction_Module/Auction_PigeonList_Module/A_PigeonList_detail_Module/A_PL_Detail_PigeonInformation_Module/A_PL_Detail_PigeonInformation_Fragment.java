/*
 * Shows one auctioned pigeon's details in seven text views: foot ring number, rank, name, mobile
 * number, a combined feather/eye/blood line, area and an explanation. The bean is passed to the
 * constructor and kept. onCreateView inflates the layout, binds the views with ButterKnife and
 * fills them through showPigeonInfo. onDestroyView releases the bindings. Null or empty strings
 * display as "-", except for the explanation, which displays as "无".
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PL_Detail_PigeonInformation_Module;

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
import com.dradafen.xgzh.xgzh.R;

//鸽子信息
@SuppressLint("ValidFragment")
public class A_PL_Detail_PigeonInformation_Fragment extends Fragment{

    @BindView(R.id.A_PL_Detail_PigeonInformation_footRingNumber_tv)
    TextView APLDetailPigeonInformationFootRingNumberTv;//足环号
    @BindView(R.id.A_PL_Detail_PigeonInformation_ranking_tv)
    TextView APLDetailPigeonInformationRankingTv;//拍品等级
    @BindView(R.id.A_PL_Detail_PigeonInformation_pigeonName_tv)
    TextView APLDetailPigeonInformationPigeonNameTv;//鸽子名
    @BindView(R.id.A_PL_Detail_PigeonInformation_phone_tv)
    TextView APLDetailPigeonInformationPhoneTv;//手机号
    @BindView(R.id.A_PL_Detail_PigeonInformation_feature_tv)
    TextView APLDetailPigeonInformationFeatureTv;//羽眼血
    @BindView(R.id.A_PL_Detail_PigeonInformation_area_tv)
    TextView APLDetailPigeonInformationAreaTv;//区域
    @BindView(R.id.A_PL_Detail_PigeonInformation_explanation_tv)
    TextView APLDetailPigeonInformationExplanationTv;//鸽子信息说明
    Unbinder unbinder;
    /**
     * Read only in showPigeonInfo, so it must be non-null before onCreateView runs.
     */
    private final A_PigeonList_detail_Result.PatPigeonBean pigeonInfo;

    public A_PL_Detail_PigeonInformation_Fragment( A_PigeonList_detail_Result.PatPigeonBean pigeonInfo) {
        this.pigeonInfo = pigeonInfo;
    }

    /**
     * Uses the bound fields, so it runs only after ButterKnife.bind. TextUtils.isEmpty treats null
     * and "" the same throughout.
     */
    private void showPigeonInfo()
    {
        APLDetailPigeonInformationFootRingNumberTv.setText(TextUtils.isEmpty(pigeonInfo.getFootNo()) ? "-" : pigeonInfo.getFootNo());
        APLDetailPigeonInformationRankingTv.setText(TextUtils.isEmpty(pigeonInfo.getRank()) ? "-" : pigeonInfo.getRank());
        APLDetailPigeonInformationPigeonNameTv.setText(TextUtils.isEmpty(pigeonInfo.getName()) ? "-" : pigeonInfo.getName());
        APLDetailPigeonInformationPhoneTv.setText(TextUtils.isEmpty(pigeonInfo.getMobile()) ? "-" : pigeonInfo.getMobile());

        // Joins whichever of feather, eye and blood are non-empty, always in that order, with "/"
        // between them. The branches cover each empty/non-empty combination of the three. Example:
        // feather "A", eye empty, blood "B" gives "A/B"; all three empty gives "-"; all three
        // present gives "A/eye/B".
        if (TextUtils.isEmpty(pigeonInfo.getFeather()) && TextUtils.isEmpty(pigeonInfo.getEye()) && (TextUtils.isEmpty(pigeonInfo.getBlood())))
            APLDetailPigeonInformationFeatureTv.setText("-");
        else if (!TextUtils.isEmpty(pigeonInfo.getFeather()) && TextUtils.isEmpty(pigeonInfo.getEye()) && TextUtils.isEmpty(pigeonInfo.getBlood()))
            APLDetailPigeonInformationFeatureTv.setText(pigeonInfo.getFeather());
        else if (TextUtils.isEmpty(pigeonInfo.getFeather()) && !TextUtils.isEmpty(pigeonInfo.getEye()) && TextUtils.isEmpty(pigeonInfo.getBlood()))
            APLDetailPigeonInformationFeatureTv.setText(pigeonInfo.getEye());
        else if (TextUtils.isEmpty(pigeonInfo.getFeather()) && TextUtils.isEmpty(pigeonInfo.getEye()) && !TextUtils.isEmpty(pigeonInfo.getBlood()))
            APLDetailPigeonInformationFeatureTv.setText(pigeonInfo.getBlood());
        else if (!TextUtils.isEmpty(pigeonInfo.getFeather()) && !TextUtils.isEmpty(pigeonInfo.getEye()) && TextUtils.isEmpty(pigeonInfo.getBlood()))
            APLDetailPigeonInformationFeatureTv.setText(pigeonInfo.getFeather() + "/" + pigeonInfo.getEye());
        else if (!TextUtils.isEmpty(pigeonInfo.getFeather()) && TextUtils.isEmpty(pigeonInfo.getEye()) && !TextUtils.isEmpty(pigeonInfo.getBlood()))
            APLDetailPigeonInformationFeatureTv.setText(pigeonInfo.getFeather() + "/" + pigeonInfo.getBlood());
        else if (TextUtils.isEmpty(pigeonInfo.getFeather()) && !TextUtils.isEmpty(pigeonInfo.getEye()) && !TextUtils.isEmpty(pigeonInfo.getBlood()))
            APLDetailPigeonInformationFeatureTv.setText(pigeonInfo.getEye() + "/" + pigeonInfo.getBlood());
        else if (!TextUtils.isEmpty(pigeonInfo.getFeather()) && !TextUtils.isEmpty(pigeonInfo.getEye()) && !TextUtils.isEmpty(pigeonInfo.getBlood()))
            APLDetailPigeonInformationFeatureTv.setText(pigeonInfo.getFeather() + "/" + pigeonInfo.getEye() + "/" + pigeonInfo.getBlood());
        else
            APLDetailPigeonInformationFeatureTv.setText("-");

        APLDetailPigeonInformationAreaTv.setText(!TextUtils.isEmpty(pigeonInfo.getArea()) ? pigeonInfo.getArea() : "-");
        // When the explanation is empty it shows "无" rather than "-". Otherwise each full-width
        // semicolon "；" becomes a line break, so "x；y" displays on two lines. An ASCII ";" is left
        // as it is.
        APLDetailPigeonInformationExplanationTv.setText(TextUtils.isEmpty(pigeonInfo.getExplain()) ? "无" : pigeonInfo.getExplain().replace("；", "\n"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_a__pl__detail__pigeon_information, container, false);
        // Kept so onDestroyView can release these seven bindings.
        unbinder = ButterKnife.bind(this, view);
        showPigeonInfo();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling unbind again on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

}
