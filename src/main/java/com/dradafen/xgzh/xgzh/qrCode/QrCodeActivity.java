/*
 * Turns a scanned QR payload, passed in as the codedContent intent extra, into an entry card.
 * onCreate hands the text to decodeEntryCard, which Base64-decodes it, parses the JSON with Gson
 * into entryCardBean and passes the bean to handleEntryCard. The activity finishes on every path
 * and opens EntryCardActivity only for a supported card.
 */
package com.dradafen.xgzh.xgzh.qrCode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.qrCode.bean.entryCardBean;
import com.dradafen.xgzh.xgzh.qrCode.entryCard.EntryCardActivity;

/**
 *
 * 二维码界面
 *
 */
public class QrCodeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        ButterKnife.bind(this);
        decodeEntryCard(null, getIntent().getStringExtra("codedContent"));
    }

    @OnClick({R.id.qr_code_back, R.id.qr_code_photos})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.qr_code_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
    * 解析二维码
    */
    private void decodeEntryCard(Bitmap bitmap, String result) {

        // All of these land in the catch and end the screen with a toast: a missing extra, invalid
        // Base64, malformed JSON, or an empty payload (Gson returns null, so getType throws).
        try {
            byte[] content = Base64.decode(result.getBytes(), Base64.DEFAULT);
            String qrCodeContent = new String(content);
            entryCardBean cardBean = new Gson().fromJson(qrCodeContent, entryCardBean.class);
            handleEntryCard(cardBean);
        } catch (Exception e) {
            ToastUtils.showShort("当前不支持扫描此二维码");
            finish();
        }
    }

    /**
     * 处理二维码
     */
    private void handleEntryCard(entryCardBean cardBean) {
        // Only type "1" is accepted, and the bean travels to EntryCardActivity as a Parcelable
        // extra under scanningResult.
        if(!"1".equals(cardBean.getType())){
            ToastUtils.showShort("当前不支持扫描二维码");
        } else {
            startActivity(new Intent(this, EntryCardActivity.class).putExtra("scanningResult", cardBean));
        }
        finish();
    }

    private void showParseFailure() {
        Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
        finish();
    }
}
