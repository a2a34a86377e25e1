/*
 * Tests the QR scanner, the entry card reached from a scan, and the phone-to-PC photo transfer.
 * aimCameraAt draws a QR code into a JPEG and sets it as CameraView.nextPicture, so it has to run
 * before the scanner screen opens. The scanner tests then decode real pixels, which is why they
 * use native graphics. The transfer tests post the UpLoadEvent that the home screen reacts to.
 * They check the outcome in the backend's transfers records through startTransfer and transfer.
 */
package com.dradafen.xgzh.xgzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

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
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.otaliastudios.cameraview.CameraView;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs 27 to 29 (the scans read real pixels: native graphics): the QR scanner, the scanned entry card and the phone-to-PC photo transfer, as member 13800000001 (role "0", shed 1). */
public class QrUploadJobsTest extends AppTest {

    @Before
    public void logIn() {
        // Every job here needs a logged-in member, so the session is opened before any screen
        // starts.
        session("13800000001", null);
        // Granted up front so the camera screens open without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job27_scannedRecordCodeOpensItsReceipt() {
        // The code is set before the tile is tapped, so the scanner's first picture already holds
        // it.
        aimCameraAt("{\"type\":\"2\",\"PigeonsInventoryId\":\"501\"}");
        CaptureActivity scanner = tile("扫码验证", CaptureActivity.class);
        // The scanner finishes once it has decoded a code; a type 2 code with an inventory id
        // opens the receipt screen.
        waitFor(scanner::isFinishing);
        Print_PreviewActivity receipt = next(scanner, Print_PreviewActivity.class);
        waitFor(() -> "鸽主姓名: 赵铁柱".equals(textOf(receipt, R.id.print_Preview_pigeonName_tv)));
        // Opened from a scan: no sharing.
        assertEquals(View.GONE, receipt.findViewById(R.id.print_Preview_share_tv).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job27_pcPageCodeStartsAPhotoTransfer() {
        // Counts the existing transfers first, so the new record is found by index whatever
        // earlier tests left behind.
        int before = backend.records("transfers").size();
        aimCameraAt("{\"type\":\"42\"}");
        CaptureActivity scanner = tile("扫码验证", CaptureActivity.class);
        waitFor(scanner::isFinishing);
        // A type 42 code creates exactly one transfer record, for member 1 and still open.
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
        // Reached by tile from a home screen held by the test, since the scanner's text is
        // returned to the home screen as a result.
        tapTile(home, "扫码验证");
        CaptureActivity scanner = next(home, CaptureActivity.class);
        waitFor(scanner::isFinishing);
        // The home screen gets the text back and hands it to the QR code screen.
        returnResult(scanner, home);
        QrCodeActivity qr = next(home, QrCodeActivity.class);
        // The QR screen only passes the text on: it finishes and starts the entry card.
        assertTrue(qr.isFinishing());
        EntryCardActivity card = next(qr, EntryCardActivity.class);
        waitFor(() -> "赵铁柱".equals(textOf(card, R.id.Qr_C_entryCard_pigeonName_tv)));
        assertEquals("13900000011", textOf(card, R.id.Qr_C_entryCard_phoneNumber_tv));
        assertEquals("浙江省杭州市西湖区", textOf(card, R.id.Qr_C_entryCard_pigeonArea_tv));
        assertEquals("A-018", textOf(card, R.id.Qr_C_entryCard_cageNumber_tv));
        assertEquals("10", textOf(card, R.id.Qr_C_entryCard_canRegisterTheNumberOfFeathers_tv));
        assertEquals("部分交费（2/ 10）", textOf(card, R.id.Qr_C_entryCard_paymentStatus_tv));

        tap(card, R.id.Qr_C_entryCard_viewPigeon_Rtv);
        EntryCardAllPigeonActivity pigeons = next(card, EntryCardAllPigeonActivity.class);
        ListView rows = pigeons.findViewById(R.id.match_all_pigeon_lv);
        // The card lists two pigeons; row 0 is built straight from the adapter, with no layout
        // pass.
        assertEquals(2, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("2024-11-1234567", ((TextView) first.findViewById(R.id.match_card_pigeons_footno)).getText().toString());
    }

    @Test
    public void job29_photoGoesToThePcFormAndThePageIsClosed() {
        // The transfer is started on the server first, as a scan would start it, to get its id and
        // time.
        JsonObject transfer = startTransfer();
        MainFunctionActivity home = home();
        // The server's MQTT message, as MqttService hands it on.
        EventBusUtil.post(new UpLoadEvent("42", 0, transfer.get("time").getAsString(), 42));
        UploadImageActivity upload = next(home, UploadImageActivity.class);
        assertTrue(!upload.isFinishing());

        // With no photos yet, the empty view opens the camera; one shot and then "next" send the
        // photo back to the upload screen.
        tap(upload, R.id.upload_image_no_data);
        PictureAcquisitionActivity camera = next(upload, PictureAcquisitionActivity.class);
        tap(camera, R.id.upload_image_photograph_iv_determine);
        waitFor(() -> camera.findViewById(R.id.upload_image_photo_collect_next_stv).getVisibility() == View.VISIBLE);
        tap(camera, R.id.upload_image_photo_collect_next_stv);
        returnResult(camera, upload);
        assertEquals(2, ((GridView) upload.findViewById(R.id.upload_image_datasheets)).getAdapter().getCount());

        tap(upload, R.id.upload_image_submit);
        // The upload is asynchronous; the record gains one URL under the backend's
        // oss/pigeon_register/1/ path, and the file is stored under that key.
        waitFor(() -> transfer(transfer).getAsJsonArray("images").size() == 1);
        String url = transfer(transfer).getAsJsonArray("images").get(0).getAsString();
        assertTrue(url, url.startsWith(backend.baseUrl() + "oss/pigeon_register/1/"));
        assertNotNull(backend.file(url.substring((backend.baseUrl() + "oss/").length())));

        // Leaving the page marks the transfer closed on the server.
        upload.onBackPressed();
        waitFor(() -> transfer(transfer).get("closed").getAsBoolean());
    }

    @Test
    public void job29_requestOlderThanThreeMinutesIsRefused() {
        MainFunctionActivity home = home();
        // The time is 181 000 ms old, one second past three minutes (180 000 ms), so the upload
        // screen refuses the request and finishes at once.
        EventBusUtil.post(new UpLoadEvent("42", 0, String.valueOf(System.currentTimeMillis() - 181_000), 42));
        UploadImageActivity upload = next(home, UploadImageActivity.class);
        assertTrue(upload.isFinishing());
        assertEquals("超过三分钟,请重新发起", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------------------------------

    /** The PC page asks for photos: the app's own start call (as a scan of its code sends it). */
    private static JsonObject startTransfer() {
        // Builds the same request body the app sends, with type 42, and calls the start endpoint
        // synchronously through blockingFirst; the reply's data is the new transfer id.
        XgRequestBean body = new XgRequestBean();
        body.add("type", "42");
        String id = SugarConst.createProdRetrofit().create(CaptureService.class).uploadStart(body.getFinalRequestBody()).blockingFirst().getData();
        return record("transfers", "id", id);
    }

    /** The backend's current copy of a transfer. */
    private static JsonObject transfer(JsonObject transfer) {
        // Reloads the record by id on each call, so waits always see the backend's latest state.
        return record("transfers", "id", transfer.get("id").getAsString());
    }

    /** The camera stand-in's next frame shows a QR code of the text as the app writes its codes (Base64 of JSON). */
    private static void aimCameraAt(String json) {
        // Encoded with Base64.DEFAULT flags before it goes into the code.
        String text = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        BitMatrix matrix;
        try {
            // A 300 by 300 module matrix; a writer failure fails the test as an AssertionError.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        } catch (WriterException e) {
            throw new AssertionError(e);
        }
        // A white 480 by 640 frame; the code is later drawn at (90, 170), which centres it: (480 -
        // 300) / 2 = 90 and (640 - 300) / 2 = 170.
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.WHITE);
        Bitmap code = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Copies the matrix pixel by pixel: black where a bit is set, white elsewhere.
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) code.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        new Canvas(frame).drawBitmap(code, 90, 170, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compressed to JPEG at quality 95 and stored as the camera view's next picture.
        frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
        CameraView.nextPicture = out.toByteArray();
    }

    private static MainFunctionActivity home() {
        // setup runs the home screen through its whole start-up, so it is resumed and visible and
        // can take events and results.
        return Robolectric.buildActivity(MainFunctionActivity.class).setup().get();
    }
}
