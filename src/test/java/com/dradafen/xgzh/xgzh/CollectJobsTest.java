/*
 * Drives the pigeon-collection screens end to end under Robolectric and checks both what they show
 * and what the backend stored. Setup before each test resets Glide's singleton, logs in with role
 * "1" and grants camera and storage permissions, so screens reached through tile, next and
 * returnResult start with a fresh image loader and a logged-in member. Stored data is read back
 * from the backend's "receipts" records through ringIndex and receiptWithRing. View contents are
 * read through rowTexts, rows and collect, which measure and lay views out by hand so that rows
 * are bound before they are read. addPigeon depends on layout and collect to find the ring field
 * of the row it just added.
 */
package com.dradafen.xgzh.xgzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PigeonList_detail_images_Module.A_PigeonList_detail_images_Activity;
import com.dradafen.xgzh.xgzh.pigeon.collect.CollectPigeonTableActivity;
import com.dradafen.xgzh.xgzh.pigeon.collect.PigeonRegistrationActivity;
import com.dradafen.xgzh.xgzh.pigeon.collect.SubmitSucActivity;
import com.dradafen.xgzh.xgzh.pigeon.collect.TakingPicturesActivity;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.PigeonReceiptPigeonInfoVO;
import com.dradafen.xgzh.xgzh.pigeon.detail.PigeonDetailActivity;
import com.dradafen.xgzh.xgzh.pigeon.detail.PigeonDetailedListActivity;
import com.dradafen.xgzh.xgzh.pigeon.detail.PigeonSwitchMatchActivity;
import com.dradafen.xgzh.xgzh.pigeon.detail.printActivity.Print_PreviewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs 20 to 23: collecting pigeons and the collected list, as member 13800000002 (role "1") in shed 1. */
public class CollectJobsTest extends AppTest {

    @Before
    public void logInAndChooseShed() {
        // Glide would keep its disk cache in the data directory of the test that first used it: a
        // new one is made here, as in a new process (the old one stays with earlier screens).
        try {
            // Clearing the static field makes the next Glide.get build a new instance instead of
            // reusing the one an earlier test created.
            Field glide = Glide.class.getDeclaredField("glide");
            glide.setAccessible(true);
            glide.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails setup outright rather than letting this test
            // share the earlier Glide instance.
            throw new AssertionError(e);
        }
        // Logs in through AppTest's session helper with role "1"; the next line checks that
        // SugarConst reports that role before any screen reads it.
        session("13800000002", "1");
        assertEquals("1", SugarConst.getWhatRole());
        // Granting these up front keeps the camera and photo-saving screens from stopping at a
        // runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void job20_photoReceiptOwnerAndPigeonsAreStored() {
        TakingPicturesActivity camera = tile("收鸽登记", TakingPicturesActivity.class);
        // The location fix names the place the photo is taken at.
        waitFor(() -> "北京市东城区".equals(textOf(camera, R.id.camera_watermark_location_tv)));
        // The next-photo button becomes visible only after a photo has been taken, which is why
        // the following line waits for it before tapping.
        tap(camera, R.id.photograph_iv_determine);
        waitFor(() -> camera.findViewById(R.id.photoCollection_nextPhoto_STV).getVisibility() == View.VISIBLE);
        tap(camera, R.id.photoCollection_nextPhoto_STV);
        // next takes the screen started from the camera and checks that it is the collection
        // table.
        CollectPigeonTableActivity table = next(camera, CollectPigeonTableActivity.class);

        tap(table, R.id.collectPigeonTable_details_RL);
        PigeonRegistrationActivity owner = next(table, PigeonRegistrationActivity.class);
        // Holds all typing until SugarConst.list has been filled by the form's own load.
        waitFor(() -> !SugarConst.list.isEmpty());
        // A known owner's phone fills the name and region.
        type(owner, R.id.C_G_PigeonRegistration_lordPhoneNumber_EditText, "13900000011");
        waitFor(() -> "赵铁柱".equals(textOf(owner, R.id.C_G_PigeonRegistration_lordName_EditText)));
        assertEquals("浙江省-杭州市-西湖区", textOf(owner, R.id.C_G_PigeonRegistration_selectRegion_TextView));
        // The owner has moved: the region picker offers China's 31 provinces, with their cities and districts.
        choose(picker(owner.findViewById(R.id.C_G_PigeonRegistration_selectRegion_TextView), 31), 9, 4, 3);
        assertEquals("江苏省-苏州市-姑苏区", textOf(owner, R.id.C_G_PigeonRegistration_selectRegion_TextView));
        addPigeon(owner, "2024-11-1500001");
        tap(owner, R.id.pigeonInformation_save_STV);
        waitFor(owner::isFinishing);
        // returnResult can only run once the owner form is finishing; it hands the form's result
        // back to the table.
        returnResult(owner, table);
        // One added pigeon gives a count label of one bird.
        assertEquals("共1羽", textOf(table, R.id.collectPigeonTable_pigeonNum_tv));

        type(table, R.id.collectPigeonTable_remarks_et, "第二批");
        tap(table, R.id.collectPigeonTable_submit_STV);
        waitFor(table::isFinishing);
        SubmitSucActivity done = next(table, SubmitSucActivity.class);
        assertNotNull(done);

        // The receipt is located by its ring rather than by position, because the backend also
        // holds seeded receipts such as 501 and 502.
        JsonObject receipt = receiptWithRing("2024-11-1500001");
        assertEquals("101", receipt.get("matchId").getAsString());
        assertEquals("2", receipt.get("memberId").getAsString());
        assertEquals("2", receipt.get("agencyId").getAsString());
        assertEquals("1", receipt.get("status").getAsString());
        assertEquals("第二批", receipt.get("remark").getAsString());
        assertEquals("北京市东城区", receipt.get("location").getAsString());
        assertEquals("赵铁柱", receipt.getAsJsonObject("owner").get("name").getAsString());
        assertEquals("320508", receipt.getAsJsonObject("owner").get("countryCode").getAsString());
        JsonArray images = receipt.getAsJsonArray("images");
        assertEquals(1, images.size());
        // The key alone is not enough: the following line also requires the backend to hold a file
        // under that key, so a receipt that names an image whose bytes never arrived fails.
        assertTrue(images.get(0).getAsString().startsWith("pigeon_register/2/"));
        assertNotNull(backend.file(images.get(0).getAsString()));
    }

    @Test
    public void job20_illegalRingsAreListedAndNothingIsSaved() {
        // Opens the owner form directly with an empty attribute list, skipping the camera and
        // table screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PigeonRegistrationActivity.class);
        PigeonReceiptPigeonInfoVO info = new PigeonReceiptPigeonInfoVO();
        info.setMPigeonAttributesBean(new ArrayList<>());
        intent.putExtra("PigeonReceiptPigeonInfoVO", info);
        PigeonRegistrationActivity owner = Robolectric.buildActivity(PigeonRegistrationActivity.class, intent).setup().get();
        waitFor(() -> !SugarConst.list.isEmpty());
        type(owner, R.id.C_G_PigeonRegistration_lordPhoneNumber_EditText, "13900000099");
        type(owner, R.id.C_G_PigeonRegistration_lordName_EditText, "钱多多");
        // The first ring is outside every ring range of 2024-11, the second is fine.
        addPigeon(owner, "2024-11-0000001");
        addPigeon(owner, "2024-11-1500002");
        tap(owner, R.id.pigeonInformation_save_STV);
        // With an invalid ring, save shows the check dialog tagged "circleDialog" instead of
        // finishing the form.
        waitFor(() -> owner.getSupportFragmentManager().findFragmentByTag("circleDialog") != null);
        DialogFragment dialog = (DialogFragment) owner.getSupportFragmentManager().findFragmentByTag("circleDialog");
        // Idling lets the dialog finish inflating, so its list can be read.
        ShadowLooper.idleMainLooper();
        View body = dialog.getDialog().getWindow().getDecorView();
        // rows joins each row's index text and ring text, so only the out-of-range ring appears,
        // as the first entry.
        assertEquals(Collections.singletonList("1 2024-11-0000001"), rows(body.findViewById(R.id.dialog_pigeon_register_check_rv),
                R.id.item_pigeon_register_check_no_tv, R.id.item_pigeon_register_check_num_tv));
        // Cancelling the dialog leaves the form open for correction.
        tap(body.findViewById(R.id.dialog_pigeon_register_check_cancel_tv));
        assertTrue(!owner.isFinishing());
        // Even the valid second ring was not stored, so a save with any invalid ring stores none
        // of the pigeons.
        assertEquals(-1, ringIndex("2024-11-1500002"));

        // Opened without owner info, the form still opens; role "1" is its own agent, switch locked.
        PigeonRegistrationActivity blank = Robolectric.buildActivity(PigeonRegistrationActivity.class).setup().get();
        // The form opens without any extra, and for role "1" the agent switch is disabled.
        assertTrue(!blank.findViewById(R.id.pigeonInformation_SwitchButton).isEnabled());
    }

    @Test
    public void job21_listByMatchAndSwitchMatch() {
        // The list opens on the current match, whose seeded receipts include the two numbers
        // checked below.
        PigeonDetailedListActivity list = tile("收鸽清单", PigeonDetailedListActivity.class);
        assertEquals("2024年秋季决赛", textOf(list, R.id.pigeon_detailed_title));
        RecyclerView rows = list.findViewById(R.id.pigeon_detailed_list_rv);
        // Waiting on the first number ensures the list has loaded; the second is then read from
        // the same laid-out rows.
        waitFor(() -> rowTexts(rows, R.id.item_pigeon_odd_num_tv).contains("SG20240510501"));
        assertTrue(rowTexts(rows, R.id.item_pigeon_odd_num_tv).contains("SG20240512502"));

        // Tapping the title opens the match picker.
        tap(list, R.id.pigeon_detailed_title);
        PigeonSwitchMatchActivity matches = next(list, PigeonSwitchMatchActivity.class);
        RecyclerView matchRows = matches.findViewById(R.id.pigeon_detailed_list_rv);
        waitFor(() -> rowTexts(matchRows, R.id.item_piegon_switch_name_tv).contains("2023年秋季决赛"));
        // indexOf gives -1 if the match is absent, and clickRow rejects that before tapping.
        clickRow(matchRows, rowTexts(matchRows, R.id.item_piegon_switch_name_tv).indexOf("2023年秋季决赛"));
        returnResult(matches, list);
        // After the picker returns, the list reloads to hold only the chosen match's single
        // receipt, and the title follows.
        waitFor(() -> rowTexts(rows, R.id.item_pigeon_odd_num_tv).equals(Collections.singletonList("SG20230601503")));
        assertEquals("2023年秋季决赛", textOf(list, R.id.pigeon_detailed_title));
    }

    @Test
    public void job22_viewShareAndEditAPhotoOnlyRecord() {
        PigeonDetailedListActivity list = tile("收鸽清单", PigeonDetailedListActivity.class);
        RecyclerView rows = list.findViewById(R.id.pigeon_detailed_list_rv);
        waitFor(() -> rowTexts(rows, R.id.item_pigeon_odd_num_tv).contains("SG20240512502"));
        clickRow(rows, rowTexts(rows, R.id.item_pigeon_odd_num_tv).indexOf("SG20240512502"));
        PigeonDetailActivity detail = next(list, PigeonDetailActivity.class);
        waitFor(() -> "电子单号: SG20240512502".equals(textOf(detail, R.id.pigeon_num_tv)));
        // The edit button is visible for this photo-only record.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pigeon_edit).getVisibility());

        // The photos show, and open in the viewer.
        GridView photos = detail.findViewById(R.id.pigeon_img_nsv);
        // Waits until the single grid cell exists and its image has loaded asynchronously.
        waitFor(() -> photos.getChildCount() == 1 && ((ImageView) photos.getChildAt(0).findViewById(R.id.item_pigeon_img)).getDrawable() != null);
        // performItemClick is passed a null view; the detail screen's handler opens the viewer
        // with the record's photo list.
        photos.performItemClick(null, 0, 0);
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(A_PigeonList_detail_images_Activity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getStringArrayListExtra("pictureCollection").size());

        // Share: a screenshot of the record goes to WeChat.
        int shares = ShareAction.shared.size();
        tap(detail, R.id.pigeon_share);
        assertEquals(shares + 1, ShareAction.shared.size());
        ShareAction share = ShareAction.shared.get(shares);
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
        assertTrue(share.media instanceof UMImage);

        // Edit: the remark is changed and stored on the same record.
        tap(detail, R.id.pigeon_edit);
        CollectPigeonTableActivity edit = next(detail, CollectPigeonTableActivity.class);
        type(edit, R.id.collectPigeonTable_remarks_et, "补拍照片");
        // The photo already stored is uploaded again from the image cache once the form shows it.
        GridView form = edit.findViewById(R.id.collectPigeonTable_image_GV);
        // Submitting before the second cell's image has loaded would send the form without the
        // stored photo, so the wait comes first.
        waitFor(() -> form.getChildCount() == 2
                && ((ImageView) form.getChildAt(1).findViewById(R.id.collectPigeonTable_image_Pictures_iv)).getDrawable() != null);
        tap(edit, R.id.collectPigeonTable_submit_STV);
        waitFor(edit::isFinishing);
        JsonObject stored = record("receipts", "id", "502");
        assertEquals("补拍照片", stored.get("remark").getAsString());
        // Editing sets the status back to "0", unlike the "1" that a new submission stored in
        // job20.
        assertEquals("0", stored.get("status").getAsString());
        returnResult(edit, detail);
        // After the result returns, the detail screen still shows the same receipt number, so the
        // edit did not create a new record.
        waitFor(() -> "电子单号: SG20240512502".equals(textOf(detail, R.id.pigeon_num_tv)));
    }

    @Test
    public void job23_receiptPreviewWithQrShareAndSave() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PigeonDetailActivity.class);
        // The detail screen opens straight on record 501 through its "detailId" extra.
        intent.putExtra("detailId", "501");
        PigeonDetailActivity detail = Robolectric.buildActivity(PigeonDetailActivity.class, intent).setup().get();
        // The preview button becomes visible only after the record has loaded.
        waitFor(() -> detail.findViewById(R.id.pigeon_look_stv).getVisibility() == View.VISIBLE);
        tap(detail, R.id.pigeon_look_stv);
        Print_PreviewActivity preview = next(detail, Print_PreviewActivity.class);
        waitFor(() -> "翔云公棚收鸽登记表".equals(textOf(preview, R.id.print_Preview_shelfName_tv)));
        assertEquals("鸽主姓名: 赵铁柱", textOf(preview, R.id.print_Preview_pigeonName_tv));
        assertEquals("代理姓名: 张代理", textOf(preview, R.id.print_Preview_agentName_tv));
        // The QR code has been drawn into the preview.
        assertNotNull(((ImageView) preview.findViewById(R.id.print_Preview_shareQrCode_IV)).getDrawable());

        // Share the link to a WeChat friend.
        int shares = ShareAction.shared.size();
        tap(preview, R.id.print_Preview_share_tv);
        // The share button shows a popup; popupView reads the popup shown last.
        View urlDialog = popupView();
        urlDialog.findViewById(R.id.pigeons_inventory_share_url_WeChatfriend_tv).performClick();
        assertEquals(shares + 1, ShareAction.shared.size());
        UMWeb web = (UMWeb) ShareAction.shared.get(shares).media;
        // The shared web link points at record 501's share page.
        assertTrue(web.url.endsWith("#/share?id=501"));

        // Save the picture to the album.
        urlDialog.findViewById(R.id.pigeons_inventory_share_url_shareIMV).performClick();
        // The album button replaces the link popup with a photo popup, which is now the latest
        // one.
        View photoDialog = popupView();
        photoDialog.findViewById(R.id.pigeons_inventory_share_photo_savePhotoAlbum_tv).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one image is in the album, so a single save stores one picture;
        // try-with-resources closes the cursor.
        try (Cursor album = preview.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, album.getCount());
        }
    }

    // ------------------------------------------------------------------------------------------

    /** Adds a pigeon row and types its foot ring, which the row reports when it loses focus. */
    private static void addPigeon(PigeonRegistrationActivity owner, String ring) {
        // Tapping add only appends a row to the list; the layout pass that follows is needed for
        // the row's views to exist.
        tap(owner, R.id.pigeonInformation_addPigeon_STV);
        layout(owner);
        List<View> rings = new ArrayList<>();
        // collect walks the tree depth-first in child order, so the last ring field found belongs
        // to the newest row.
        collect(owner.findViewById(R.id.C_G_PigeonRegistration_pigeonShow_listview), R.id.pigeoncollection_item_footRing_ET, rings);
        EditText input = (EditText) rings.get(rings.size() - 1);
        // Focus must actually be taken, because the ring is reported only when the field loses
        // focus on the clearFocus call below.
        assertTrue(input.requestFocus());
        input.setText(ring);
        input.clearFocus();
        // Runs work the focus-loss handler posted to the main thread, so the ring is recorded
        // before the caller continues.
        ShadowLooper.idleMainLooper();
    }

    /** -1: the registration screens stored no receipt with this ring. */
    private static int ringIndex(String ring) {
        // Scans each receipt's "pigeons" array and returns the index of the first receipt holding
        // the ring; for example, a ring found in the third receipt gives 2.
        JsonArray receipts = backend.records("receipts");
        for (int i = 0; i < receipts.size(); i++) {
            for (JsonElement p : receipts.get(i).getAsJsonObject().getAsJsonArray("pigeons")) {
                if (ring.equals(p.getAsJsonObject().get("footNo").getAsString())) return i;
            }
        }
        return -1;
    }

    private static JsonObject receiptWithRing(String ring) {
        int i = ringIndex(ring);
        // A missing ring fails with a message naming it, instead of a -1 index reaching get.
        assertTrue("no receipt with " + ring, i >= 0);
        return backend.records("receipts").get(i).getAsJsonObject();
    }

    /** The content of the popup shown last. */
    private static View popupView() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails if no popup has been shown yet or the latest one has been dismissed.
        assertTrue(popup != null && popup.isShowing());
        return popup.getContentView();
    }

    private static void collect(View view, int id, List<View> found) {
        // The view is checked before its children, so matches come out in document order.
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Measures and lays out the whole window at a fixed 480 by 1600 size, then idles so that
        // any work posted during layout also runs.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 1600);
        ShadowLooper.idleMainLooper();
    }

    /** The given text of each row the recycler view holds, laid out in full. */
    private static List<String> rowTexts(RecyclerView rv, int textId) {
        List<String> texts = new ArrayList<>();
        // The 20000-pixel height lets the RecyclerView bind as many rows as fit; rows beyond that
        // height would not be read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Each row must contain a TextView with the given id; otherwise this throws instead of
            // skipping the row.
            texts.add(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static List<String> rows(RecyclerView rv, int firstId, int secondId) {
        List<String> first = rowTexts(rv, firstId);
        List<String> second = rowTexts(rv, secondId);
        List<String> rows = new ArrayList<>();
        // Pairs entries by index; if the second list were shorter, get would throw an
        // IndexOutOfBoundsException.
        for (int i = 0; i < first.size(); i++) rows.add(first.get(i) + " " + second.get(i));
        return rows;
    }

    private static void clickRow(RecyclerView rv, int position) {
        // A position of -1 from indexOf fails here, before getChildAt could return null.
        assertTrue(position >= 0);
        tap(rv.getChildAt(position));
    }
}
