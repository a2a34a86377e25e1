package com.dradafen.xgzh.xgzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.Login_Module.bean.LoginMessageDown;
import com.dradafen.xgzh.xgzh.Login_Module.bean.userInfoBean;
import com.dradafen.xgzh.xgzh.Login_Module.contract.Login_Loign_Contract;
import com.dradafen.xgzh.xgzh.MyUtils.ButtonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.toJson;
import com.dradafen.xgzh.xgzh.base.bean.XgRequestBean;
import com.dradafen.xgzh.xgzh.common.util.EventBusUtil;
import com.dradafen.xgzh.xgzh.customer.mqtt.event.UpLoadEvent;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;
import com.dradafen.xgzh.xgzh.main.home.service.CaptureService;
import com.dradafen.xgzh.xgzh.pigeon.detail.printActivity.Print_PreviewActivity;
import com.dradafen.xgzh.xgzh.qrCode.QrCodeActivity;
import com.dradafen.xgzh.xgzh.qrCode.entryCard.EntryCardActivity;
import com.dradafen.xgzh.xgzh.qrCode.entryCard.EntryCardAllPigeonActivity;
import com.dradafen.xgzh.xgzh.qrCode.zxinglibrary.android.CaptureActivity;
import com.dradafen.xgzh.xgzh.uploadImage.activity.PictureAcquisitionActivity;
import com.dradafen.xgzh.xgzh.uploadImage.activity.UploadImageActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.otaliastudios.cameraview.CameraView;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs 27 to 29 (the scans read real pixels: native graphics): the QR scanner, the scanned entry card and the phone-to-PC photo transfer, as member 13800000001 (role "0", shed 1). */
public class QrUploadJobsTest extends AppTest {

    @Before
    public void logIn() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("mobile", "13800000001");
        params.put("password", "123456");
        LoginMessageDown login = SugarConst.createAppRetrofit().create(Login_Loign_Contract.networkRequestPasswordLogin.class)
                .loginWithPassword(toJson.toJsonString(params)).blockingFirst();
        SugarConst.setToken(login.getData().getToken());
        SugarConst.setWhatRole(login.getData().getSign());
        userInfoBean info = SugarConst.createAppRetrofit().create(Login_Loign_Contract.networkGetUserInfoMsg.class)
                .getUserInfo(SugarConst.getToken()).blockingFirst();
        SugarConst.setUserName(info.getData().getName());
        SugarConst.setMemberId(info.getData().getMemberId());
        SugarConst.setShedId(info.getData().getShedId());
        SugarConst.setShedName(info.getData().getShedName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job27_scannedRecordCodeOpensItsReceipt() {
        MainFunctionActivity home = home();
        aimCameraAt("{\"type\":\"2\",\"PigeonsInventoryId\":\"501\"}");
        CaptureActivity scanner = tile(home, "扫码验证", CaptureActivity.class);
        waitFor(scanner::isFinishing);
        Print_PreviewActivity receipt = next(scanner, Print_PreviewActivity.class);
        waitFor(() -> "鸽主姓名: 赵铁柱".equals(text(receipt, R.id.print_Preview_pigeonName_tv)));
        // Opened from a scan: no sharing.
        assertEquals(View.GONE, receipt.findViewById(R.id.print_Preview_share_tv).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job27_pcPageCodeStartsAPhotoTransfer() {
        MainFunctionActivity home = home();
        int before = backend.records("transfers").size();
        aimCameraAt("{\"type\":\"42\"}");
        CaptureActivity scanner = tile(home, "扫码验证", CaptureActivity.class);
        waitFor(scanner::isFinishing);
        assertEquals(before + 1, backend.records("transfers").size());
        JsonObject transfer = backend.records("transfers").get(before).getAsJsonObject();
        assertEquals("1", transfer.get("memberId").getAsString());
        assertEquals("42", transfer.get("type").getAsString());
        assertTrue(!transfer.get("closed").getAsBoolean());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job28_scannedEntryCardShowsOwnerPaymentAndPigeons() {
        MainFunctionActivity home = home();
        aimCameraAt("{\"type\":\"1\",\"matchId\":\"101\",\"memberId\":\"1101\"}");
        CaptureActivity scanner = tile(home, "扫码验证", CaptureActivity.class);
        waitFor(scanner::isFinishing);
        // The home screen gets the text back and hands it to the QR code screen.
        shadowOf(home).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        ShadowLooper.idleMainLooper();
        QrCodeActivity qr = next(home, QrCodeActivity.class);
        assertTrue(qr.isFinishing());
        EntryCardActivity card = next(qr, EntryCardActivity.class);
        waitFor(() -> "赵铁柱".equals(text(card, R.id.Qr_C_entryCard_pigeonName_tv)));
        assertEquals("13900000011", text(card, R.id.Qr_C_entryCard_phoneNumber_tv));
        assertEquals("浙江省杭州市西湖区", text(card, R.id.Qr_C_entryCard_pigeonArea_tv));
        assertEquals("A-018", text(card, R.id.Qr_C_entryCard_cageNumber_tv));
        assertEquals("10", text(card, R.id.Qr_C_entryCard_canRegisterTheNumberOfFeathers_tv));
        assertEquals("部分交费（2/ 10）", text(card, R.id.Qr_C_entryCard_paymentStatus_tv));

        click(card, R.id.Qr_C_entryCard_viewPigeon_Rtv);
        EntryCardAllPigeonActivity pigeons = next(card, EntryCardAllPigeonActivity.class);
        ListView rows = pigeons.findViewById(R.id.match_all_pigeon_lv);
        assertEquals(2, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("2024-11-1234567", ((TextView) first.findViewById(R.id.match_card_pigeons_footno)).getText().toString());
    }

    @Test
    public void job29_photoGoesToThePcFormAndThePageIsClosed() {
        JsonObject transfer = startTransfer();
        MainFunctionActivity home = home();
        // The server's MQTT message, as MqttService hands it on.
        EventBusUtil.post(new UpLoadEvent("42", 0, transfer.get("time").getAsString(), 42));
        UploadImageActivity upload = next(home, UploadImageActivity.class);
        assertTrue(!upload.isFinishing());

        allowClick();
        click(upload, R.id.upload_image_no_data);
        PictureAcquisitionActivity camera = next(upload, PictureAcquisitionActivity.class);
        click(camera, R.id.upload_image_photograph_iv_determine);
        waitFor(() -> camera.findViewById(R.id.upload_image_photo_collect_next_stv).getVisibility() == View.VISIBLE);
        click(camera, R.id.upload_image_photo_collect_next_stv);
        assertTrue(camera.isFinishing());
        shadowOf(upload).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((GridView) upload.findViewById(R.id.upload_image_datasheets)).getAdapter().getCount());

        allowClick();
        click(upload, R.id.upload_image_submit);
        waitFor(() -> transfer(transfer).getAsJsonArray("images").size() == 1);
        String url = transfer(transfer).getAsJsonArray("images").get(0).getAsString();
        assertTrue(url, url.startsWith(backend.baseUrl() + "oss/pigeon_register/1/"));
        assertNotNull(backend.file(url.substring((backend.baseUrl() + "oss/").length())));

        upload.onBackPressed();
        waitFor(() -> transfer(transfer).get("closed").getAsBoolean());
    }

    @Test
    public void job29_requestOlderThanThreeMinutesIsRefused() {
        MainFunctionActivity home = home();
        EventBusUtil.post(new UpLoadEvent("42", 0, String.valueOf(System.currentTimeMillis() - 181_000), 42));
        UploadImageActivity upload = next(home, UploadImageActivity.class);
        assertTrue(upload.isFinishing());
        assertEquals("超过三分钟,请重新发起", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------------------------------

    /** The PC page asks for photos: the app's own start call (as a scan of its code sends it). */
    private static JsonObject startTransfer() {
        XgRequestBean body = new XgRequestBean();
        body.add("type", "42");
        String id = SugarConst.createProdRetrofit().create(CaptureService.class).uploadStart(body.getFinalRequestBody()).blockingFirst().getData();
        for (JsonElement t : backend.records("transfers")) {
            if (id.equals(t.getAsJsonObject().get("id").getAsString())) return t.getAsJsonObject();
        }
        throw new AssertionError("no transfer " + id);
    }

    /** The backend's current copy of a transfer. */
    private static JsonObject transfer(JsonObject transfer) {
        for (JsonElement t : backend.records("transfers")) {
            if (transfer.get("id").equals(t.getAsJsonObject().get("id"))) return t.getAsJsonObject();
        }
        throw new AssertionError("transfer gone");
    }

    /** The camera stand-in's next frame shows a QR code of the text as the app writes its codes (Base64 of JSON). */
    private static void aimCameraAt(String json) {
        String text = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        } catch (WriterException e) {
            throw new AssertionError(e);
        }
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.WHITE);
        Bitmap code = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) code.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        new Canvas(frame).drawBitmap(code, 90, 170, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
        CameraView.nextPicture = out.toByteArray();
    }

    private static MainFunctionActivity home() {
        return Robolectric.buildActivity(MainFunctionActivity.class).setup().get();
    }

    private static <T extends Activity> T tile(MainFunctionActivity home, String name, Class<T> screen) {
        GridView tiles = home.findViewById(R.id.FunctionModuleEntrance_GV);
        int tile = -1;
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            if (name.equals(tiles.getAdapter().getItem(i))) tile = i;
        }
        allowClick();
        tiles.performItemClick(null, tile, tile);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home, screen);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The home grid and several buttons drop taps that come soon after the last accepted one. */
    private static void allowClick() {
        try {
            Field last = ButtonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
