/*
 * Detail screen for one scanned pigeon. onCreate sets the title, then initViews reads the
 * PigeonScanDetailBean passed under the "detail" extra and writes its nine text values into the
 * bound TextViews. The back button finishes the activity.
 */
package com.dradafen.xgzh.xgzh.main.scan;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.RootActivity;
import com.dradafen.xgzh.xgzh.main.scan.bean.PigeonScanDetailBean;

public class PigeonScanDetailActivity extends RootActivity {

    @BindView(R.id.pigeon_detail_foot_tv)
    TextView mPigeonDetailFootTv;
    @BindView(R.id.pigeon_detail_number_tv)
    TextView mPigeonDetailNumberTv;
    @BindView(R.id.pigeon_detail_owner_tv)
    TextView mPigeonDetailOwnerTv;
    @BindView(R.id.pigeon_detail_place_tv)
    TextView mPigeonDetailPlaceTv;
    @BindView(R.id.pigeon_detail_match_tv)
    TextView mPigeonDetailMatchTv;
    @BindView(R.id.pigeon_detail_feather_tv)
    TextView mPigeonDetailFeatherTv;
    @BindView(R.id.pigeon_detail_eye_tv)
    TextView mPigeonDetailEyeTv;
    @BindView(R.id.pigeon_detail_sex_tv)
    TextView mPigeonDetailSexTv;
    @BindView(R.id.pigeon_detail_date_tv)
    TextView mPigeonDetailDateTv;

    /**
     * Set once in initViews and not changed after that.
     */
    private PigeonScanDetailBean detail;

    private void initViews() {
        // If the screen starts without a "detail" extra, detail is null and the next line throws,
        // so callers such as the foot scan screen must always supply it.
        detail = getIntent().getParcelableExtra("detail");
        // Each field shows the placeholder "——" when its value is null or empty; e.g. an owner
        // name of "" displays "——".
        mPigeonDetailFootTv.setText(TextUtils.isEmpty(detail.getFootNo()) ? "——" : detail.getFootNo());
        mPigeonDetailNumberTv.setText(TextUtils.isEmpty(detail.getDigitNo()) ? "——" : detail.getDigitNo());
        mPigeonDetailOwnerTv.setText(TextUtils.isEmpty(detail.getOwnerName()) ? "——" : detail.getOwnerName());
        mPigeonDetailPlaceTv.setText(TextUtils.isEmpty(detail.getOwnerArea()) ? "——" : detail.getOwnerArea());
        mPigeonDetailMatchTv.setText(TextUtils.isEmpty(detail.getMatchName()) ? "——" : detail.getMatchName());
        mPigeonDetailFeatherTv.setText(TextUtils.isEmpty(detail.getFeatherStr()) ? "——" : detail.getFeatherStr());
        mPigeonDetailEyeTv.setText(TextUtils.isEmpty(detail.getEyeStr()) ? "——" : detail.getEyeStr());
        mPigeonDetailSexTv.setText(TextUtils.isEmpty(detail.getGenderStr()) ? "——" : detail.getGenderStr());
        // The condition is inverted but gives the same result as the lines above.
        mPigeonDetailDateTv.setText(!TextUtils.isEmpty(detail.getRegisterDate()) ? detail.getRegisterDate() : "——");
    }

    @OnClick(R.id.iv_common_back)
    public void onClick() {
        this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pigeon_scan_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonTitle("信鸽信息");
        // Runs after the title is set; initViews dereferences the bound TextView fields, so they
        // must already be bound at this point.
        initViews();
    }
}
