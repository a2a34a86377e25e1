/*
 * Screen that reads a pigeon's foot ring over NFC and opens its detail page. onCreate sends users
 * without a token to login and stops; otherwise it checks the NFC adapter. With no adapter it only
 * warns, when NFC is off it builds a dialog that leads to the system NFC settings, and when NFC is
 * on it starts the RFID verifier's reader mode. Each tag read builds a request from the tag UID
 * and the shed id and passes it to the detail presenter, whose answer comes back through
 * showDetail.
 */
package com.dradafen.xgzh.xgzh.main.scan;

import android.content.Intent;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.fm.rfidverify.CFmRfidVerify;
import com.mylhyl.superdialog.SuperDialog;
import com.dradafen.xgzh.xgzh.Login_Module.view.LoginActivity;
import com.dradafen.xgzh.xgzh.MyUtils.GdLocationUtil;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.LogUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.base.bean.XgRequestBean;
import com.dradafen.xgzh.xgzh.main.scan.bean.PigeonScanDetailBean;
import com.dradafen.xgzh.xgzh.main.scan.contract.PigeonScanDetailContract;
import com.dradafen.xgzh.xgzh.main.scan.presenter.PigeonScanDetailPresenter;

public class FootScanActivity extends BaseNetActivity implements PigeonScanDetailContract.View {

    @BindView(R.id.iv_common_back)
    ImageView mIvCommonBack;
    @BindView(R.id.nfc_iv)
    ImageView mNfcIv;
    @BindView(R.id.open_nfc_stv)
    SuperTextView mOpenNfcStv;
    /**
     * nfc卡号
     */
    public String uid = "";
    /**
     * Set in initView; the tag listener calls it, so it must exist before the first tag is read.
     */
    private PigeonScanDetailPresenter presenter;
    /**
     * 判断手机是否支持nfc
     */
    private boolean nfcSupported;

    /**
     * Created only when NFC is already on during setupNfc and stays null on every other path.
     */
    private CFmRfidVerify m_RfidVerifier;
    private String sourceFrom = "";



    /**
     * getStringExtra returns null when the caller sets no "from" extra, which replaces the empty
     * default.
     */
    private void readFromIntent() {
        Intent i = getIntent();
        sourceFrom = i.getStringExtra("from");
    }

    /**
     * 判断是否有NFC功能
     */
    private void setupNfc() {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // A null default adapter means the device has no NFC, and the flag then makes the settings
        // button only warn.
        if (nfcAdapter == null) {
            nfcSupported = false;
            ToastUtils.showShort("手机不支持NFC功能");
        } else {
            nfcSupported = true;
            if (!nfcAdapter.isEnabled()) {
                // No reader is started on this path, and setupNfc runs only from onCreate, so
                // turning NFC on in settings does not start scanning until the activity is created
                // again.
                new SuperDialog.Builder(this).setRadius(10).setAlpha(1.0f)
                        .setMessage("是否开启NFC功能?", Color.BLACK)
                        .setNegativeButton("取消", Color.BLACK, new SuperDialog.OnClickNegativeListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveButton("开启", getResources().getColor(R.color.blue_707FF9), new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                                startActivity(intent);
                            }
                        }).build();
            } else {
                ToastUtils.showShort("NFC已开启!请对足环号进行扫描");
                m_RfidVerifier = new CFmRfidVerify();
                m_RfidVerifier.startReaderMode(this);

                m_RfidVerifier.setTagListener(new CFmRfidVerify.TagInterface() {
                    @Override
                    public void onTag(Tag mtag) {
                        // The UID comes from the verifier, not from the Tag passed in, and is
                        // upper-cased, e.g. "04ab" becomes "04AB".
                        uid = m_RfidVerifier.getTagUid().toUpperCase();
                        LogUtils.debug("uid是" + uid);
                        // 请求网络
                        XgRequestBean xgRequestBean = new XgRequestBean();
                        // The request carries the ring UID and the current shed id, and its body
                        // is built without encryption.
                        xgRequestBean.add("uid", uid);
                        xgRequestBean.add("shedId", SugarConst.getShedId());
                        presenter.loadDetail(xgRequestBean.getFinalRequetBodyNoEncrypt());
                    }
                });
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_foot_scan;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a token the screen finishes before setupNfc, so reader mode is never started.
        if (SugarConst.getToken() == null) {
            openActivity(LoginActivity.class);
            ToastUtils.showShort("请先登录");
            this.finish();
            return;
        }
        setCommonTitle("足环扫描");
        readFromIntent();
        setupNfc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GdLocationUtil.getInstance(getApplicationContext()).destroy();
    }

    @OnClick(R.id.open_nfc_stv)
    public void onViewClicked() {
        // Depends on setupNfc having set the flag during onCreate.
        if (!nfcSupported) {
            ToastUtils.showShort("手机不支持NFC功能");
            return;
        }
        // Any exception from startActivity, such as no screen handling the intent, is only
        // printed.
        try {
            Intent setnfc = new Intent(android.provider.Settings.ACTION_NFC_SETTINGS);
            startActivity(setnfc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_common_back)
    public void onBack() {
        this.finish();
    }

    @Override
    protected void initView() {
        presenter = new PigeonScanDetailPresenter();
        setPresenters(presenter);
    }

    @Override
    public void showDetail(PigeonScanDetailBean detail) {
        // A null detail is read as a ring that is not registered.
        if (null == detail) {
            ToastUtils.showShort("该足环未注册");
        } else {
            Intent intent = new Intent(activity, PigeonScanDetailActivity.class);
            // PigeonScanDetailBean must implement Parcelable or this cast throws
            // ClassCastException; the detail screen reads it back under the same "detail" key.
            intent.putExtra("detail", (Parcelable) detail);
            startActivity(intent);
        }
    }
}
