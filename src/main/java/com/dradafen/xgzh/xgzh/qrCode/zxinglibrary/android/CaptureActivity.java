/*
 * Scans codes through the camera by taking still pictures in a loop and decoding each one with
 * ZXing until a code is found. Options from the caller's ZxingConfig choose the scan area, the
 * allowed formats, and whether to beep or vibrate. A hit is decoded from Base64 JSON to pick the
 * branch: a server call that finishes in the NetCallBack methods, the receipt screen, or a result
 * back to the caller. Once a code is found no further picture is taken.
 */
package com.dradafen.xgzh.xgzh.qrCode.zxinglibrary.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Base64;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.bean.XgRequestBean;
import com.dradafen.xgzh.xgzh.customer.netpresenter.activity.BaseNetPresenterActivity;
import com.dradafen.xgzh.xgzh.main.home.service.CaptureService;
import com.dradafen.xgzh.xgzh.pigeon.detail.printActivity.Print_PreviewActivity;
import com.dradafen.xgzh.xgzh.push.jPush.bean.MessageType;
import com.dradafen.xgzh.xgzh.qrCode.bean.entryCardBean;
import com.dradafen.xgzh.xgzh.qrCode.zxinglibrary.bean.ZxingConfig;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import netpresenter.annotations.CallBackType;
import netpresenter.annotations.NetCallBack;
import netpresenter.annotations.NetService;

/**
 * 扫码界面: reads camera frames until one holds a code. The app's codes are Base64 JSON with a
 * "type": the PC page's photo-transfer code (type 42) starts the transfer here, a collection
 * record (type 2) opens its receipt, and any other text goes back to the caller as "codedContent".
 */
public class CaptureActivity extends BaseNetPresenterActivity {

    /**
     * The replies to uploadStart arrive at the methods annotated with NetCallBack below.
     */
    @NetService
    CaptureService mCaptureService;
    private ZxingConfig config;
    private CameraView cameraView;
    private final Handler handler = new Handler();
    private ToneGenerator toneGenerator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config is read on every frame and on every hit, so the caller has to pass it.
        config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        findViewById(R.id.capture_back_iv).setOnClickListener(v -> finish());
        cameraView = findViewById(R.id.capture_camera_cv);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(CameraOptions options) {
                // Takes the first picture; onPictureTaken then keeps the loop going.
                cameraView.capturePicture();
            }

            @Override
            public void onPictureTaken(byte[] jpeg) {
                String text = decode(jpeg);
                if (text == null) {
                    // No code in this frame: look again shortly.
                    handler.postDelayed(cameraView::capturePicture, 500);
                } else {
                    // No retry is posted on this path, so each opening of the screen handles at
                    // most one code.
                    onScanned(text);
                }
            }
        });
        // Binding the camera to this activity's lifecycle opens and closes it along with the
        // screen.
        cameraView.setLifecycleOwner(this);
    }

    @Override
    protected void onDestroy() {
        // Drops any capture retry still pending, so none fires against a destroyed camera.
        handler.removeCallbacksAndMessages(null);
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
        super.onDestroy();
    }

    /**
     * The text of the code in the frame (in the scan box unless full-screen scan is on), or null.
     */
    private String decode(byte[] jpeg) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null) return null;
        // For a 1080x1920 frame without full-screen scan, side = 1080*3/4 = 810, and the inset is
        // 135 on each side and 555 at top and bottom, giving a centred 810x810 box at
        // (135,555)-(945,1365).
        Rect box = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (!config.isFullScreenScan()) {
            int side = Math.min(box.width(), box.height()) * 3 / 4;
            box.inset((box.width() - side) / 2, (box.height() - side) / 2);
        }
        int[] pixels = new int[box.width() * box.height()];
        // The stride equals the box width, so the array is tightly packed in the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, box.width(), box.left, box.top, box.width(), box.height());
        // The pixels are already copied, so the bitmap can be freed before the slow decode.
        bitmap.recycle();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // Without this hint every format ZXing supports is tried; with it only QR codes are.
        if (!config.isDecodeBarCode()) hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(box.width(), box.height(), pixels))), hints).getText();
        } catch (NotFoundException e) {
            // A frame with no readable code counts as a miss, and the caller schedules another
            // picture.
            return null;
        }
    }

    private void onScanned(String text) {
        if (config.isPlayBeep()) {
            // Created on the first beep and reused afterwards; onDestroy releases it.
            if (toneGenerator == null) toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP);
        }
        if (config.isShake()) ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
        entryCardBean bean;
        try {
            // Text that is not valid Base64, or not JSON of the expected shape, leaves bean null
            // and falls through to the plain-text branch.
            bean = new Gson().fromJson(new String(Base64.decode(text, Base64.DEFAULT)), entryCardBean.class);
        } catch (Exception e) {
            bean = null;
        }
        String type = bean == null ? null : bean.getType();
        // The enum value 42 is compared as the string "42"; a null type never matches.
        if (String.valueOf(MessageType.MESSAGE_CollectPigeonsForm.getType()).equals(type)) {
            XgRequestBean body = new XgRequestBean();
            body.add("type", type);
            // The screen stays open until one of the NetCallBack methods closes it.
            mCaptureService.uploadStart(body.getFinalRequestBody());
        } else if ("2".equals(type)) {
            Intent intent = new Intent(this, Print_PreviewActivity.class);
            intent.putExtra("PigeonRecordId", bean.getPigeonsInventoryId());
            intent.putExtra("IsQrCodeScanning", true);
            startActivity(intent);
            finish();
        } else {
            // The raw scanned text is returned, not its Base64 decoding.
            setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
            finish();
        }
    }

    /**
     * The transfer is started: the server asks this phone for the photos over MQTT.
     */
    @NetCallBack(type = CallBackType.SUC)
    public void onNetSuccess(String action, Object data) {
        finish();
    }

    @NetCallBack(type = CallBackType.FAIL)
    public void onNetFail(String action, String... values) {
        ToastUtils.showShort(values[1]);
        finish();
    }
}
