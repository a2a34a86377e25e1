/*
 * Opens the live room screens from the home tile as member 13800000001 and checks them against the
 * backend's "liveRooms" records. The checks cover the lists per status tab, search, paging, room
 * creation with a cropped cover, and editing from the prepare screen. Before each test, logIn
 * creates the session and grants camera, storage and microphone. Helpers read row texts out of the
 * list views (column, names, statuses), confirm date and time pickers, and write solid red PNG
 * files to stand in for the gallery and crop results. Screens hand over through next and
 * returnResult, so each test opens and closes them in the order a user would.
 */
package com.dradafen.xgzh.xgzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.CreateLiveRoomActivity;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveAnchorPrepareActivity;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.LiveVideo_Management_Activity;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Search_Module.LiveVideo_Management_Search_Activity;
import com.dradafen.xgzh.xgzh.video.ShortVideoPermissionSettingsActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.activity.ShortVideoRelenvanceActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 35 and 36: the shed's live rooms from the home tile "发布直播", as member 13800000001. */
public class LiveRoomsJobsTest extends AppTest {

    /**
     * Seeded room names; the assertions below expect FINAL_RELEASE and AUCTION_ROOM to be not
     * started and FINAL_GATHERING to be over.
     */
    private static final String FINAL_RELEASE = "2024秋季决赛司放直播";
    private static final String AUCTION_ROOM = "冠军鸽拍卖会现场";
    private static final String FINAL_GATHERING = "2024秋季决赛集鸽直播";

    @Before
    public void logIn() {
        session("13800000001", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void job35_roomsByStatusThenSearched() {
        LiveVideo_Management_Activity rooms = openRooms();
        // Each tab lists the shed's rooms of its status only (other tests may add rooms of their own).
        List<String> noStart = names(rooms, R.id.LiveVideo_Management_NoStart_lv);
        assertTrue(noStart.toString(), noStart.contains(AUCTION_ROOM) && noStart.contains(FINAL_RELEASE) && !noStart.contains(FINAL_GATHERING));
        // Set.of demands that every row read 未开始; an empty tab would give an empty set and fail.
        assertEquals(Set.of("未开始"), statuses(rooms, R.id.LiveVideo_Management_NoStart_lv));
        List<String> over = names(rooms, R.id.LiveVideo_Management_over_lv);
        assertTrue(over.toString(), over.contains(FINAL_GATHERING) && !over.contains(FINAL_RELEASE));
        assertEquals(Set.of("已结束"), statuses(rooms, R.id.LiveVideo_Management_over_lv));
        // containsAll lets the live tab be empty while still refusing any other status.
        assertTrue(Set.of("直播中").containsAll(statuses(rooms, R.id.LiveVideo_Management_live_lv)));
        tap(rooms.findViewById(R.id.LiveVideo_Management_over_RTV));
        // The "over" tab is page 2 of the pager.
        assertEquals(2, ((ViewPager) rooms.findViewById(R.id.LiveVideo_Management_ViewPager)).getCurrentItem());

        // Search: name "决赛", type 赛事相关-司放直播, appointments from 20 to 25 October 2024.
        tap(rooms.findViewById(R.id.LiveVideo_Management_search_iv));
        LiveVideo_Management_Search_Activity search = next(rooms, LiveVideo_Management_Search_Activity.class);
        ((TextView) search.findViewById(R.id.LiveVideo_Management_Search_keywords_ed)).setText("决赛");
        // The picker's choice is shown only as its second-level name, 司放直播.
        choose(picker(search.findViewById(R.id.LiveVideo_Management_Search_liveType_tv), 2), 0, 1);
        assertEquals("司放直播", textOf(search, R.id.LiveVideo_Management_Search_liveType_tv));
        tap(search.findViewById(R.id.LiveVideo_Management_Search_startingTime_tv));
        // DatePicker months count from 0, so 9 is October, as the "2024.10.25" shown below
        // confirms.
        date((DatePickerDialog) ShadowDialog.getLatestDialog(), 2024, 9, 20);
        tap(search.findViewById(R.id.LiveVideo_Management_Search_endTime_tv));
        date((DatePickerDialog) ShadowDialog.getLatestDialog(), 2024, 9, 25);
        assertEquals("2024.10.25", textOf(search, R.id.LiveVideo_Management_Search_endTime_tv));
        tap(search.findViewById(R.id.LiveVideo_Management_Search_inquiry_tv));
        // Hands the search screen's result back to the list screen, which then shows the filtered
        // rooms.
        returnResult(search, rooms);

        // Both conditions are waited for together: the filtered not-started tab holds exactly
        // FINAL_RELEASE, and the over tab shows its no-data view.
        waitFor(() -> names(rooms, R.id.LiveVideo_Management_NoStart_lv).equals(List.of(FINAL_RELEASE))
                && rooms.findViewById(R.id.LiveVideo_Management_over_nodata).getVisibility() == View.VISIBLE);
        assertEquals("10月20日 07:30—10:00", listText(rooms.findViewById(R.id.LiveVideo_Management_NoStart_lv), 0, R.id.LV_Management_liveList_time_tv));
        assertEquals("赛事相关-司放直播", listText(rooms.findViewById(R.id.LiveVideo_Management_NoStart_lv), 0, R.id.LV_Management_liveList_type_tv));
    }

    @Test
    public void job35_pullingUpAddsTheNextPageOfRooms() {
        // Adds 21 not-started rooms dated 1 to 21 January 2020; with the seeded rooms this is more
        // than the 20-row first page.
        for (int day = 1; day <= 21; day++) {
            String date = String.format("2020-01-%02d", day);
            createRoom("往期训放" + day, date + " 08:00:00", date + " 09:00:00");
        }
        LiveVideo_Management_Activity rooms = openRooms();
        ListView noStart = rooms.findViewById(R.id.LiveVideo_Management_NoStart_lv);
        waitFor(() -> noStart.getAdapter().getCount() == 20);
        // Selects the last loaded row and waits until the list cannot scroll further down, so that
        // the pull starts at the bottom.
        noStart.setSelection(19);
        waitFor(() -> !noStart.canScrollVertically(1));
        // A pull that fails leaves the same page to ask for next.
        unreachable(() -> pullUp((View) noStart.getParent()));
        pullUp((View) noStart.getParent());
        // The next page is added below the first, which stays.
        waitFor(() -> noStart.getAdapter().getCount() > 20);
        List<String> shown = names(rooms, R.id.LiveVideo_Management_NoStart_lv);
        assertTrue(shown.toString(), shown.contains(AUCTION_ROOM) && shown.contains("往期训放1"));
    }

    @Test
    public void job36_createdRoomShowsInTheList() throws IOException {
        LiveVideo_Management_Activity rooms = openRooms();
        tap(rooms.findViewById(R.id.LiveVideo_Management_add_iv));
        // The request intent is peeked before next consumes it, because the create result is later
        // fed back to the list screen with it.
        ShadowActivity.IntentForResult createRequest = shadowOf(rooms).peekNextStartedActivityForResult();
        CreateLiveRoomActivity create = next(rooms, CreateLiveRoomActivity.class);

        ((TextView) create.findViewById(R.id.live_anchor_create_room_name)).setText("秋季拍卖会第二场");
        // Choosing this type both shows 拍卖会直播 and relabels the relation field as 关联拍卖.
        choose(picker(create.findViewById(R.id.live_anchor_create_live_type), 2), 1, 0);
        assertEquals("拍卖会直播", textOf(create, R.id.live_anchor_create_live_type));
        assertEquals("关联拍卖", textOf(create, R.id.live_anchor_relate_activity_tv));

        // The linked auction, picked on the relation screen.
        tap(create.findViewById(R.id.live_anchor_create_match_name));
        ShortVideoRelenvanceActivity relate = next(create, ShortVideoRelenvanceActivity.class);
        ListView auctions = relate.findViewById(R.id.short_video_relevance_lv);
        // Waits for the two auctions to load, then clicks the one at position 1, whose id the
        // stored record shows as relationId 602.
        waitFor(() -> auctions.getAdapter() != null && auctions.getAdapter().getCount() == 2);
        auctions.performItemClick(auctions.getAdapter().getView(1, null, auctions), 1, 1);
        returnResult(relate, create);
        assertEquals("2024春季公棚赛鸽拍卖会", textOf(create, R.id.live_anchor_create_match_name));

        // Landscape, then the appointment: 1 Nov 2024 19:00 to 21:30.
        tap(create.findViewById(R.id.live_anchor_create_live_direction));
        // Option 1 is landscape, stored as screenDirection "2".
        choose(ShadowDialog.getLatestDialog(), 1);
        tap(create.findViewById(R.id.live_anchor_create_start_time_rl));
        // Month 10 is November because months count from 0.
        date((DatePickerDialog) ShadowDialog.getLatestDialog(), 2024, 10, 1);
        time((TimePickerDialog) ShadowDialog.getLatestDialog(), 19, 0);
        tap(create.findViewById(R.id.live_anchor_create_end_time_tl));
        date((DatePickerDialog) ShadowDialog.getLatestDialog(), 2024, 10, 1);
        time((TimePickerDialog) ShadowDialog.getLatestDialog(), 21, 30);
        assertEquals("11月01日 21:30", textOf(create, R.id.live_anchor_create_end_time));

        // The cover: a picture from the gallery, cropped by the phone's crop screen, sent to OSS.
        tap(create.findViewById(R.id.live_anchor_create_upload_conver_rl));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.pic_lib));
        ShadowActivity.IntentForResult gallery = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File picked = picture(new File(create.getCacheDir(), "picked.png"), 800, 600);
        // The gallery result carries the picked file's URI, which makes the screen launch the crop
        // request.
        shadowOf(create).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(create).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The test writes the 300x300 crop to the output path named in the crop intent, then
        // returns RESULT_OK with no data, so the screen reads the cover from that file.
        picture(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 300, 300);
        shadowOf(create).receiveResult(crop.intent, Activity.RESULT_OK, null);
        ImageView cover = create.findViewById(R.id.live_anchor_create_conver);
        waitFor(() -> cover.getDrawable() != null);

        // The first submit goes through unreachable and must leave the screen open; the second
        // submit is then expected to succeed.
        unreachable(() -> tap(create.findViewById(R.id.live_anchor_create_submit)));
        assertTrue(!create.isFinishing());
        tap(create.findViewById(R.id.live_anchor_create_submit));
        waitFor(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // Passes the create screen's result code to the list screen, which reloads and shows the
        // new room.
        shadowOf(rooms).receiveResult(createRequest.intent, shadowOf(create).getResultCode(), null);
        waitFor(() -> names(rooms, R.id.LiveVideo_Management_NoStart_lv).contains("秋季拍卖会第二场"));

        JsonObject room = record("liveRooms", "name", "秋季拍卖会第二场");
        // Stored type codes are "2" and "3", the codes the screen sends for 拍卖会直播.
        assertEquals("2", room.get("firstLevelType").getAsString());
        assertEquals("3", room.get("secondLevelType").getAsString());
        assertEquals("602", room.get("relationId").getAsString());
        // The pickers set day, hour and minute; the seconds stay those of the moment of picking.
        assertTrue(room.get("appointmentStartTime").getAsString().startsWith("2024-11-01 19:00:"));
        assertTrue(room.get("appointmentEndTime").getAsString().startsWith("2024-11-01 21:30:"));
        assertEquals("2", room.get("screenDirection").getAsString());
        assertNotNull(backend.file(room.get("coverUrl").getAsString()));
    }

    @Test
    public void job36_roomEditedFromItsPrepareScreen() {
        // The 2030 dates keep the room in the not-started tab; createRoom's id is later compared
        // to the edited record.
        String id = createRoom("周末训放直播", "2030-02-02 08:00:00", "2030-02-02 11:00:00");
        LiveVideo_Management_Activity rooms = openRooms();
        ListView noStart = rooms.findViewById(R.id.LiveVideo_Management_NoStart_lv);
        // Taps the row whose position matches the room's name in the name column.
        tap(noStart.getAdapter().getView(names(rooms, R.id.LiveVideo_Management_NoStart_lv).indexOf("周末训放直播"), null, noStart));
        // A room row goes through the permissions screen before reaching the prepare screen.
        ShortVideoPermissionSettingsActivity permissions = next(rooms, ShortVideoPermissionSettingsActivity.class);
        LiveAnchorPrepareActivity prepare = next(permissions, LiveAnchorPrepareActivity.class);
        tap(prepare.findViewById(R.id.live_anchor_prepare_edit_iv));
        CreateLiveRoomActivity edit = next(prepare, CreateLiveRoomActivity.class);
        waitFor(() -> "周末训放直播".equals(textOf(edit, R.id.live_anchor_create_room_name)));
        assertEquals("编辑直播间", textOf(edit, R.id.live_anchor_create_title));
        assertEquals("司放直播", textOf(edit, R.id.live_anchor_create_live_type));
        assertEquals("2024年秋季决赛", textOf(edit, R.id.live_anchor_create_match_name));

        // An end before the room's stored start is refused, and the end stays as it was.
        tap(edit.findViewById(R.id.live_anchor_create_end_time_tl));
        // Month 1 is February; 1 February 2030 at 10:00 lies before the stored start of 2 February
        // 08:00, so the end time is refused.
        date((DatePickerDialog) ShadowDialog.getLatestDialog(), 2030, 1, 1);
        time((TimePickerDialog) ShadowDialog.getLatestDialog(), 10, 0);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());

        ((TextView) edit.findViewById(R.id.live_anchor_create_room_name)).setText("周日训放直播");
        tap(edit.findViewById(R.id.live_anchor_create_live_show));
        // Option 1 stores externalDisplay as "-1".
        choose(ShadowDialog.getLatestDialog(), 1);
        unreachable(() -> tap(edit.findViewById(R.id.live_anchor_create_submit)));
        tap(edit.findViewById(R.id.live_anchor_create_submit));
        waitFor(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());

        // The new name must reach both the prepare screen's title and the list, and the old name
        // must be gone from the list.
        waitFor(() -> "周日训放直播".equals(textOf(prepare, R.id.live_anchor_prepare_tv_title)));
        waitFor(() -> names(rooms, R.id.LiveVideo_Management_NoStart_lv).contains("周日训放直播"));
        assertFalse(names(rooms, R.id.LiveVideo_Management_NoStart_lv).contains("周末训放直播"));
        JsonObject room = record("liveRooms", "name", "周日训放直播");
        assertEquals(id, room.get("id").getAsString());
        assertEquals("-1", room.get("externalDisplay").getAsString());
        // The times and cover stay as they were, so the refused end time was not saved.
        assertEquals("2030-02-02 08:00:00", room.get("appointmentStartTime").getAsString());
        assertEquals("2030-02-02 11:00:00", room.get("appointmentEndTime").getAsString());
        assertEquals("seed/cover1.png", room.get("coverUrl").getAsString());
    }

    @Test
    public void job36_roomWithoutNameIsRefused() {
        LiveVideo_Management_Activity rooms = openRooms();
        tap(rooms.findViewById(R.id.LiveVideo_Management_add_iv));
        CreateLiveRoomActivity create = next(rooms, CreateLiveRoomActivity.class);
        // The record count taken before the submit proves that an empty name sends nothing to the
        // backend.
        int before = backend.records("liveRooms").size();

        tap(create.findViewById(R.id.live_anchor_create_submit));
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertEquals(before, backend.records("liveRooms").size());
    }

    /** Home screen → tile "发布直播" → the room lists, once the not-started rooms are in. */
    private static LiveVideo_Management_Activity openRooms() {
        LiveVideo_Management_Activity rooms = tile("发布直播", LiveVideo_Management_Activity.class);
        waitFor(() -> !names(rooms, R.id.LiveVideo_Management_NoStart_lv).isEmpty());
        return rooms;
    }

    /** The names the list's rows show (none while it is hidden). */
    private static List<String> names(Activity activity, int listId) {
        return column(activity, listId, R.id.LV_Management_liveList_name_tv);
    }

    private static Set<String> statuses(Activity activity, int listId) {
        // Collapses the status column into a set, so a tab with many rows of one status compares
        // equal to a one-element set.
        return new HashSet<>(column(activity, listId, R.id.LV_Management_liveList_status_tv));
    }

    /**
     * Returns the texts of one column, row by row; a hidden list or one with no adapter yields an
     * empty list, because the loop condition checks both before each row.
     */
    private static List<String> column(Activity activity, int listId, int textId) {
        ListView list = activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getVisibility() == View.VISIBLE && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts.add(listText(list, i, textId));
        }
        return texts;
    }

    /**
     * Sets the date (month from 0) and confirms it, so the screen's date listener fires.
     */
    private static void date(DatePickerDialog dialog, int year, int month, int day) {
        dialog.updateDate(year, month, day);
        tap(dialog.getButton(DatePickerDialog.BUTTON_POSITIVE));
    }

    /**
     * Sets the hour and minute and confirms with the positive button.
     */
    private static void time(TimePickerDialog dialog, int hour, int minute) {
        dialog.updateTime(hour, minute);
        tap(dialog.getButton(TimePickerDialog.BUTTON_POSITIVE));
    }

    /**
     * Creates missing parent folders, because the crop output path may not exist yet, then writes
     * a solid red PNG of the given size and returns the same file.
     */
    private static File picture(File file, int width, int height) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
