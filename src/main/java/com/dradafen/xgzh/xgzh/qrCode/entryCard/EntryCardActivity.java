/*
 * Shows the result of scanning an entry-card QR code. onCreate reads the scanned bean from the
 * launching intent and asks a presenter to fetch the card details, using the stored token and the
 * bean's match and member ids. The presenter answers through showScanningResult. On code "0" that
 * method stores the response map in resultMap, and it fills the text views only when the map holds
 * a non-empty list. The same resultMap gates the view-pigeon button, which passes that list on to
 * EntryCardAllPigeonActivity and otherwise only shows a toast.
 */
package com.dradafen.xgzh.xgzh.qrCode.entryCard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.qrCode.bean.entryCardBean;
import com.dradafen.xgzh.xgzh.qrCode.entryCard.bean.entryCard_Scanning_Result;
import com.dradafen.xgzh.xgzh.qrCode.entryCard.contract.entryCard_Scanning_Contract;
import com.dradafen.xgzh.xgzh.qrCode.entryCard.presenter.entryCard_Scanning_Presenter;

import java.util.ArrayList;

/**
 * 扫描二维码的结果（参赛卡）
 */
public class EntryCardActivity extends AppCompatActivity implements entryCard_Scanning_Contract.View {

    @BindView(R.id.Qr_C_entryCard_Toolbar)
    Toolbar QrCEntryCardToolbar;
    @BindView(R.id.Qr_C_entryCard_pigeonName_tv)
    TextView QrCEntryCardPigeonNameTv;
    @BindView(R.id.Qr_C_entryCard_phoneNumber_tv)
    TextView QrCEntryCardPhoneNumberTv;
    @BindView(R.id.Qr_C_entryCard_pigeonArea_tv)
    TextView QrCEntryCardPigeonAreaTv;
    @BindView(R.id.Qr_C_entryCard_cageNumber_tv)
    TextView QrCEntryCardCageNumberTv;
    @BindView(R.id.Qr_C_entryCard_canRegisterTheNumberOfFeathers_tv)
    TextView QrCEntryCardCanRegisterTheNumberOfFeathersTv;
    @BindView(R.id.Qr_C_entryCard_paymentStatus_tv)
    TextView QrCEntryCardPaymentStatusTv;

    /**
     * Scanned payload handed in under the "scanningResult" extra; only its match and member ids
     * are used here.
     */
    private entryCardBean scanBean;
    /**
     * Null until a response with code "0" arrives; read by both fillResultViews and the
     * view-pigeon click handler.
     */
    private entryCard_Scanning_Result.MapBean resultMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_result);
        // Must run before setSupportActionBar, because the toolbar field stays null until
        // ButterKnife.bind fills it.
        ButterKnife.bind(this);

        setSupportActionBar(QrCEntryCardToolbar);
        QrCEntryCardToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The launching intent must carry a parcelable under "scanningResult", since the request
        // below reads its match and member ids.
        scanBean = getIntent().getExtras().getParcelable("scanningResult");

        // The presenter gets this activity as its view and is not kept in a field; its reply comes
        // back through showScanningResult.
        new entryCard_Scanning_Presenter<>(this).requestScanningResult(SugarConst.getToken(),scanBean.getMatchId(),scanBean.getMemberId());
    }

    /**
     * Any null or empty field is shown as the placeholder "无" rather than as a blank label.
     */
    private void fillResultViews() {
        QrCEntryCardPigeonNameTv.setText(TextUtils.isEmpty(resultMap.getMemberName()) ? "无" : resultMap.getMemberName());
        QrCEntryCardPhoneNumberTv.setText(TextUtils.isEmpty(resultMap.getMemberMobile()) ? "无" : resultMap.getMemberMobile());
        QrCEntryCardPigeonAreaTv.setText(TextUtils.isEmpty(resultMap.getMemberArea()) ? "无" : resultMap.getMemberArea());
        QrCEntryCardCageNumberTv.setText(TextUtils.isEmpty(resultMap.getCageNo()) ? "无" : resultMap.getCageNo());
        QrCEntryCardCanRegisterTheNumberOfFeathersTv.setText(TextUtils.isEmpty(resultMap.getAllCount()) ? "无" : resultMap.getAllCount());
        // An empty payCount falls back to 0 for the paid part. With allCount "5" the label reads
        // 部分交费（0 / 5）, and with payCount "3" it reads 部分交费（3/ 5）.
        QrCEntryCardPaymentStatusTv.setText(TextUtils.isEmpty(resultMap.getPayCount()) ? "部分交费（0 / " + resultMap.getAllCount() + "）" : "部分交费（" + resultMap.getPayCount() + "/ " + resultMap.getAllCount() + "）");
    }

    @Override
    public void showScanningResult(entryCard_Scanning_Result entryCard_scanning_result) {
        if ("0".equals(entryCard_scanning_result.getCode())) {
            resultMap = entryCard_scanning_result.getMap();
            if (resultMap != null && resultMap.getList() != null && resultMap.getList().size() > 0) {
                fillResultViews();
            } else {
                ToastUtils.show("数据为空,无法查询");
            }
        } else {
            ToastUtils.show(entryCard_scanning_result.getMsg());
        }
    }

    /**
     * Uses the same non-empty-list check as showScanningResult, so the list screen opens only
     * after a result with pigeons has been loaded.
     */
    @OnClick(R.id.Qr_C_entryCard_viewPigeon_Rtv)
    public void onClick(View v) {
        if (v.getId() == R.id.Qr_C_entryCard_viewPigeon_Rtv) {
            if (resultMap != null && resultMap.getList() != null && resultMap.getList().size() > 0) {
                Intent intent = new Intent(this, EntryCardAllPigeonActivity.class);
                // The cast requires getList to return an ArrayList of parcelable entries;
                // EntryCardAllPigeonActivity reads it back under the same "letterPigeonList" key.
                intent.putParcelableArrayListExtra("letterPigeonList", (ArrayList<? extends Parcelable>) resultMap.getList());
                startActivity(intent);
            } else {
                ToastUtils.show("暂无信鸽");
            }

        }
    }
}
