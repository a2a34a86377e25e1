/*
 * Drives three member flows end to end under Robolectric: results lookup by ring number and by
 * owner name, reading a ring over NFC, and taking and browsing a watermarked photo. The @Before
 * method opens a session and grants camera, storage and location permissions, so every test starts
 * logged in with those granted. Each test walks from screen to screen through the inherited
 * helpers. It waits for the asynchronous server reply before it checks text, list counts and
 * toasts. MediaStoreStandIn answers media-store queries from the files in DCIM/Camera, so the
 * photo browser sees what the camera screen saved.
 */
package com.dradafen.xgzh.xgzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.dradafen.xgzh.xgzh.main.camre.activity.CameraActivity;
import com.dradafen.xgzh.xgzh.main.camre.activity.PhotoLookActivity;
import com.dradafen.xgzh.xgzh.main.scan.FootScanActivity;
import com.dradafen.xgzh.xgzh.main.scan.PigeonScanDetailActivity;
import com.dradafen.xgzh.xgzh.main.score.history.activity.FootSearchHistoryActivity;
import com.dradafen.xgzh.xgzh.main.score.query.activity.FootRingNumberQueryActivity;
import com.dradafen.xgzh.xgzh.main.score.result.activity.FootSearchResultActivity;
import com.dradafen.xgzh.xgzh.main.score.result.activity.NameQueryResultActiivity;
import com.dradafen.xgzh.xgzh.main.score.result.activity.NameQueryResultDetailActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

/** Jobs 24 to 26: results lookup, NFC ring scan and the watermark camera, as member 13800000001 (role "0", shed 1). */
public class LookupJobsTest extends AppTest {

    /** The phone's media store: lists the pictures in DCIM/Camera, newest first (what the media scanner indexed). */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Reports a successful start; the provider keeps no state, so every query reads the
         * directory again.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes whatever columns the caller asked for, so each row below is built
            // in that same column order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Reads the public DCIM/Camera folder, the same folder job26 checks after saving, so a
            // photo saved by the camera screen is listed here.
            File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").listFiles();
            // listFiles gives null when the folder does not exist yet; an empty cursor is returned
            // then, which the browser sees as no photos.
            if (files == null) return cursor;
            // Compares b to a, so the sort is by modification time descending: a file modified at
            // 2000 ms comes before one modified at 1000 ms.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (int i = 0; i < files.length; i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    // Path and name columns come from the file; any other requested column, such
                    // as an id, gets the 1-based row position, so the third-newest file gets 3.
                    if (MediaStore.Images.Media.DATA.equals(projection[c])) row[c] = files[i].getAbsolutePath();
                    else if (MediaStore.Images.Media.DISPLAY_NAME.equals(projection[c])) row[c] = files[i].getName();
                    else row[c] = i + 1;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as PNG, whatever the file is.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert yields no URI, and delete and update report zero
            // rows changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void logIn() {
        // Every flow here needs a logged-in member, so the session is opened before any screen
        // starts.
        session("13800000001", null);
        // Granted up front so the camera and location steps go ahead without a permission prompt
        // that the test could not answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void job24_resultsByRingFromHistoryAndByOwnerName() {
        // Opens the results query screen from its home tile; the first tab searches by ring
        // number.
        FootRingNumberQueryActivity query = tile("成绩查询", FootRingNumberQueryActivity.class);
        type(query, R.id.H_H_FootRingNumberQuery_footRingNumber_EditText, "2023-11-1234501");
        tap(query, R.id.H_H_FootRingNumberQuery_inquiry_LL);
        // The search reaches the server asynchronously, so the test waits until the query screen
        // has started its next screen before taking it.
        waitFor(() -> shadowOf(query).peekNextStartedActivity() != null);
        assertRingResult(next(query, FootSearchResultActivity.class));

        // The search was kept: it runs again from the history.
        tap(query, R.id.H_H_FootRingNumberQuery_searchHistory_tv);
        // The history link opens the saved searches; the earlier search must be row 0, shown with
        // its ring label.
        FootSearchHistoryActivity history = next(query, FootSearchHistoryActivity.class);
        ListView entries = history.findViewById(R.id.H_H_footRingSearchHistory_listview);
        assertEquals("足环号：2023-11-1234501", listText(entries, 0, R.id.H_H_footRingSearchHistory_footRingNumber_tv));
        // Clicking the row reruns the stored search, so the same result screen with the same
        // figures must appear as for the direct search.
        entries.performItemClick(null, 0, 0);
        waitFor(() -> shadowOf(history).peekNextStartedActivity() != null);
        assertRingResult(next(history, FootSearchResultActivity.class));

        // By owner name: owner → the owner's pigeons (filtered by ring) → one pigeon's results.
        ((XTabLayout) query.findViewById(R.id.H_H_FootRingNumberQuery_FootRingOrName_Tab)).getTabAt(1).select();
        // The same text field takes the owner name once the second tab is selected.
        type(query, R.id.H_H_FootRingNumberQuery_footRingNumber_EditText, "赵铁柱");
        tap(query, R.id.H_H_FootRingNumberQuery_inquiry_LL);
        waitFor(() -> shadowOf(query).peekNextStartedActivity() != null);
        NameQueryResultActiivity owners = next(query, NameQueryResultActiivity.class);
        RecyclerView ownerRows = owners.findViewById(R.id.name_query_result_rl);
        // RecyclerView children exist only after measure and layout, so the rows are laid out
        // before getChildAt(0) is read.
        layout(ownerRows);
        assertEquals("参赛羽数: 2", ((TextView) ownerRows.getChildAt(0).findViewById(R.id.item_name_query_result_competition_tv)).getText().toString());
        ownerRows.getChildAt(0).performClick();
        NameQueryResultDetailActivity pigeons = next(owners, NameQueryResultDetailActivity.class);
        ListView pigeonRows = pigeons.findViewById(R.id.name_query_result_detail_lv);
        // Waits until both of the owner's pigeons have loaded into the list.
        waitFor(() -> pigeonRows.getAdapter().getCount() == 2);
        // The filter is the EditText inside the search view; the list narrows as its text changes.
        EditText filter = ((com.dradafen.xgzh.xgzh.base.widget.CommolySearchView<?>) pigeons.findViewById(R.id.name_query_result_detail_csv)).getEt();
        // Of the two rings, only the one ending in 4502 contains this text, so one row is left.
        filter.setText("4502");
        // Runs the queued main-thread work so the filtering has finished before the count is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, pigeonRows.getAdapter().getCount());
        assertEquals("2023-11-1234502", listText(pigeonRows, 0, R.id.item_name_query_result_detail_pigeon_foot_num_tv));
        // Clearing the filter brings back both rows, so row 0 is again the first pigeon, whose
        // ring the result screen must then show.
        filter.setText("");
        ShadowLooper.idleMainLooper();
        pigeonRows.performItemClick(null, 0, 0);
        FootSearchResultActivity result = next(pigeons, FootSearchResultActivity.class);
        waitFor(() -> "2023-11-1234501".equals(textOf(result, R.id.FRNQ_searchResult_footRingNumber_tv)));
    }

    @Test
    public void job24_emptyKeywordIsRefusedAndNoMatchShowsNoResult() {
        FootRingNumberQueryActivity query = tile("成绩查询", FootRingNumberQueryActivity.class);
        // An empty ring number sends nothing.
        tap(query, R.id.H_H_FootRingNumberQuery_inquiry_LL);
        // Runs queued work first, so a late toast or a late screen start would still be caught by
        // the asserts below.
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(query).getNextStartedActivity());
        // This ring number has no match: the server gives no result, and the screen shows a toast
        // instead of opening a result screen.
        type(query, R.id.H_H_FootRingNumberQuery_footRingNumber_EditText, "2099-00-0000000");
        tap(query, R.id.H_H_FootRingNumberQuery_inquiry_LL);
        waitFor(() -> "暂无查询结果".equals(ShadowToast.getTextOfLatestToast()));
        ((XTabLayout) query.findViewById(R.id.H_H_FootRingNumberQuery_FootRingOrName_Tab)).getTabAt(1).select();
        // On the name tab the refusal toast is asserted straight away with no wait, so the name
        // length is checked before any request is sent.
        tap(query, R.id.H_H_FootRingNumberQuery_inquiry_LL);
        assertEquals("鸽主姓名不能小于2个字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(query).getNextStartedActivity());
    }

    @Test
    public void job25_nfcRingShowsItsRegistrationAndUnknownRingTheServersMessage() {
        // All three NFC conditions are set before the scan screen is created, so reader mode is
        // checked on a device that has NFC present and switched on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        FootScanActivity scan = tile("足环扫描", FootScanActivity.class);
        // The adapter is fetched for the scan activity, so its shadow is the one that the screen
        // put into reader mode.
        ShadowNfcAdapter nfc = shadowOf(NfcAdapter.getDefaultAdapter(scan));
        assertTrue(nfc.isInReaderMode());

        // Delivering a tag in reader mode hands its UID to the screen, which looks the ring up on
        // the server; this UID belongs to a registered ring.
        nfc.dispatchTagDiscovered(tag(0xE0, 0x04, 0x01, 0x50, 0xA1, 0xB2, 0xC3, 0xD4));
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        PigeonScanDetailActivity detail = next(scan, PigeonScanDetailActivity.class);
        assertEquals("2024-11-1234567", textOf(detail, R.id.pigeon_detail_foot_tv));
        assertEquals("赵铁柱", textOf(detail, R.id.pigeon_detail_owner_tv));

        // A tag with a different UID is not registered: the server's message appears as a toast
        // and no detail screen opens.
        nfc.dispatchTagDiscovered(tag(0xE0, 0x04, 0x01, 0x50, 0x00, 0x00, 0x00, 0x01));
        waitFor(() -> "未查询到该足环信息".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void job26_watermarkedPhotoIsSavedAndBrowsed() {
        // Registers MediaStoreStandIn under the media store authority, so the photo browser's
        // query reads the DCIM/Camera folder.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        CameraActivity camera = tile("相机", CameraActivity.class);
        // The watermark is filled from the member's data after loading, so the test waits for the
        // name before capturing.
        waitFor(() -> "王建国".equals(textOf(camera, R.id.camera_watermark_name_tv)));
        tap(camera, R.id.amera_capture_iv);
        // The confirm bar appears only after the capture finishes, so confirming before that would
        // have nothing to save.
        waitFor(() -> camera.findViewById(R.id.camera_bottom_confirm_rl).getVisibility() == View.VISIBLE);
        tap(camera, R.id.camera_confirm_iv);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The file is written asynchronously; exactly one picture must end up in the folder.
        waitFor(() -> dir.list() != null && dir.list().length == 1);

        // Tapping the thumbnail opens the browser, whose grid lists the query's rows, here the one
        // saved photo.
        tap(camera, R.id.camera_img_iv);
        PhotoLookActivity photos = next(camera, PhotoLookActivity.class);
        GridView grid = photos.findViewById(R.id.choose_img_gl);
        waitFor(() -> grid.getAdapter().getCount() == 1);
    }

    // ------------------------------------------------------------------------------------------

    private static void assertRingResult(FootSearchResultActivity result) {
        // The result screen fills in after its request returns, so only the ring number is
        // awaited; the other fields are then read without waiting.
        waitFor(() -> "2023-11-1234501".equals(textOf(result, R.id.FRNQ_searchResult_footRingNumber_tv)));
        assertEquals("最高荣誉12名", textOf(result, R.id.FRNQ_searchResult_bestPlace_tv));
        assertEquals("3场", textOf(result, R.id.FRNQ_searchResult_sessions_tv));
        // Two race entries and one training entry are expected for this ring.
        assertEquals(2, ((ListView) result.findViewById(R.id.H_H_SV_FRNQ_searchResult_match_LV)).getAdapter().getCount());
        assertEquals(1, ((ListView) result.findViewById(R.id.H_H_SV_FRNQ_searchResult_training_lv)).getAdapter().getCount());
    }

    /** An ISO 15693 (NFC-V) tag with this UID. */
    private static Tag tag(int... uid) {
        // Each int is cast to a byte and keeps its low 8 bits, so 0xFF becomes -1; this lets
        // callers write the UID as plain hex ints.
        byte[] id = new byte[uid.length];
        for (int i = 0; i < uid.length; i++) id[i] = (byte) uid[i];
        // One technology with one matching empty extras bundle.
        return Tag.createMockTag(id, new int[]{5}, new Bundle[]{new Bundle()}, 0);
    }

    private static void layout(View view) {
        // Measures at exactly 480 by 2000 pixels, tall enough for the owner rows to be laid out as
        // children.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
    }
}
