/*
 * Drives the short-video screens end to end under Robolectric and checks both what the screens
 * show and what the backend stores. Each test first reads the backend's "videos" records, or adds
 * to them, to work out the expected counts and texts. It then walks the screens with taps and
 * checks the result on screen and again in the backend records. The private helpers at the bottom
 * chain the screens together: home tile to short-video home, record icon to recorder, list row to
 * watch screen, share icon to share sheet. The logIn method runs before every test so each one
 * starts signed in, with today's date set and the media permissions granted.
 */
package com.dradafen.xgzh.xgzh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;
import com.dradafen.xgzh.xgzh.video.ShortVideoPermissionSettingsActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.activity.ShortVideosActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.activity.ShortVideoCompleteActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.activity.ShortVideoEditerActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.activity.ShortVideoPublisherActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.activity.ShortVideoRecordActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.activity.ShortVideoRelenvanceActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.bean.VideoSignAndMatchesBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.videoChoose.TCVideoChooseActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.utils.TCVideoEditerWrapper;
import com.dradafen.xgzh.xgzh.video.shortVideos.watch.ShortVideoWatchActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs 38 to 41: short videos, from the home tile "短视频", as member 13800000001 of shed 翔云公棚. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShortVideoJobsTest extends AppTest {

    /**
     * Runs before each test, so every test starts from the same signed-in member with no
     * permission prompts pending.
     */
    @Before
    public void logIn() {
        // Opens a session for the member whose shed owns shedId "1"; later checks count that
        // shed's videos and the "1" entries in likes and collects.
        session("13800000001", null);
        // Sets the date the app works with to the test's today(), so screens that read that date
        // get the same value in every run.
        SugarConst.setYearMonthDay(today());
        // Grants camera, microphone and storage permissions up front, so the record and gallery
        // paths are not halted by system permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // ---- job 38 ----

    @Test
    public void job38_allVideosArePagedTwentyAtATime() {
        // Shed 碧海公棚 publishes 20 more videos, so the list has a second page.
        String other = loginToken("13800000003");
        // Twenty posts with descriptions "训放1" to "训放20", sent with a second member's token under
        // shedId "2". That alone fills a whole first page, so the seeded videos move to later
        // pages.
        for (int i = 1; i <= 20; i++) {
            // Each post reuses the same seed video and cover files, so only the description and
            // videoId differ between the twenty records.
            call("POST", "base/api/video/deployVideo", other, obj("shedId", "2", "descMsg", "训放" + i, "videoId", "vodx" + i,
                    "videoUrl", "seed/video1.mp4", "coverUrl", "seed/cover1.png", "videoType", "2"));
        }
        // Counted after the posts, so total covers the seeded videos plus the twenty new ones and
        // is the size the list must reach once fully paged.
        int total = backend.records("videos").size();

        // The list starts on the "all videos" view of the short-video home.
        ShortVideosActivity videos = openShortVideos();
        // Kept outside the lambdas so waitFor and the later helpers all read the same
        // RecyclerView.
        RecyclerView list = videos.findViewById(R.id.all_video_rv);
        // The first page holds exactly twenty items; more than twenty would mean the page size is
        // not being applied.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // The newest is the first card drawn on the phone's screen.
        View first = drawnRows(videos, list).get(0);
        // The newest post was made last in the loop, so "训放20" rather than "训放1" must head the
        // first drawn row.
        assertEquals("训放20", ((TextView) first.findViewById(R.id.psv_mainvideo_RecyclerView_textview_briefIntroduction_tv)).getText().toString());
        // The shed name comes from the video's shedId "2", not from the signed-in member's own
        // shed.
        assertEquals("碧海公棚", ((TextView) first.findViewById(R.id.psv_mainvideo_RecyclerView_belongingTo_tv)).getText().toString());

        // Scrolls to the bottom and pulls up, which should load the next page and append it after
        // the first twenty.
        pullUpAtTheEnd(list);
        // With fewer than twenty seeded videos, one extra page is enough to reach total.
        waitFor(() -> list.getAdapter().getItemCount() == total);
        // The oldest seeded video sits at the end of the list, at index total - 1; row() binds
        // that position even though it is off screen.
        assertEquals("决赛归巢瞬间", rowText(list, total - 1, R.id.psv_mainvideo_RecyclerView_textview_briefIntroduction_tv));
        // That last row belongs to the signed-in member's own shed, unlike the new posts.
        assertEquals("翔云公棚", rowText(list, total - 1, R.id.psv_mainvideo_RecyclerView_belongingTo_tv));
        // That was the last page: a further pull up asks for nothing more.
        pullUpAtTheEnd(list);
        // The count must stay at total after the second pull; a repeated page would push it past
        // total.
        assertEquals(total, list.getAdapter().getItemCount());
    }

    // ---- job 39 ----

    @Test
    public void job39_myShedsPublishedAndCollectedVideos() {
        // Both counts are built from the same records the screen reads, so the test does not
        // depend on how many videos were seeded.
        int published = 0;
        int collected = 0;
        for (JsonElement e : backend.records("videos")) {
            JsonObject v = e.getAsJsonObject();
            // Videos published by shedId "1", the signed-in member's shed.
            if ("1".equals(v.get("shedId").getAsString())) published++;
            // Videos whose collects array holds "1", which is the same id the collect action adds
            // in job 40.
            if (v.getAsJsonArray("collects").contains(new JsonPrimitive("1"))) collected++;
        }
        // From the short-video home the "我的" icon switches to the shed's own page.
        ShortVideosActivity videos = openShortVideos();
        tap(videos.findViewById(R.id.short_video_home_page_my_iv));
        // The shed name is the last thing to load, so the other header fields are checked only
        // once it appears.
        waitFor(() -> "翔云公棚".equals(textOf(videos, R.id.short_video_my_loft_name)));
        assertEquals("春秋棚", textOf(videos, R.id.short_video_my_loft_type));
        assertEquals("128", textOf(videos, R.id.short_video_my_fanNum));
        // The XTabLayout's first child is used as a TabLayout so its tab titles can be read.
        TabLayout tabs = (TabLayout) ((XTabLayout) videos.findViewById(R.id.short_video_my_xTablayout)).getChildAt(0);
        // Each tab title is its label, a space, then the count, e.g. three published videos give
        // "我发布的 3".
        assertEquals("我发布的 " + published, tabs.getTabAt(0).getText().toString());
        assertEquals("我收藏的 " + collected, tabs.getTabAt(1).getText().toString());

        RecyclerView mine = videos.findViewById(R.id.video_my_publish_rv);
        // A final copy is taken because published is changed in the loop above, and a lambda may
        // only capture a variable that is effectively final.
        final int shedVideos = published;
        // The list only loads as many items as the shed has published; no second page is pulled
        // here.
        waitFor(() -> mine.getAdapter().getItemCount() == shedVideos);
        // drawnRows lays out the screen at phone size; every published video must fit and draw,
        // not just be in the adapter.
        assertEquals(shedVideos, drawnRows(videos, mine).size());

        ((ViewPager) videos.findViewById(R.id.short_video_my_ViewPager)).setCurrentItem(1);
        // The "我收藏的" page is the ViewPager's second page, and its list may not have an adapter
        // until that page is shown.
        RecyclerView saved = videos.findViewById(R.id.video_my_collect_rv);
        // Same reason as shedVideos: collected is not effectively final.
        final int collectedVideos = collected;
        // The null check comes first because the collect list gets its adapter only after the page
        // switch.
        waitFor(() -> saved.getAdapter() != null && saved.getAdapter().getItemCount() == collectedVideos);
        // Every collected video must be drawn at phone size too.
        assertEquals(collectedVideos, drawnRows(videos, saved).size());
    }

    // ---- job 40 ----

    @Test
    public void job40_watchLikeReportShareCopyDownloadAndCollect() throws Exception {
        // A snapshot of video 802 before it is opened; its readNum is the baseline for the play
        // count shown later.
        JsonObject seen = video("802");
        ShortVideosActivity videos = openShortVideos();
        // "我的" → "我收藏的" lists the one video collected so far.
        tap(videos.findViewById(R.id.short_video_home_page_my_iv));
        ((ViewPager) videos.findViewById(R.id.short_video_my_ViewPager)).setCurrentItem(1);
        // Kept so the same list can be checked again after the watch screen collects video 802.
        RecyclerView saved2 = videos.findViewById(R.id.video_my_collect_rv);
        // Before the test acts, exactly one video is collected.
        waitFor(() -> saved2.getAdapter() != null && saved2.getAdapter().getItemCount() == 1);
        // Switches back to the "all" view, where video 802 is looked for.
        tap(videos.findViewById(R.id.short_video_home_page_all_iv));
        // The all-videos list, which may hold only its first page so far.
        RecyclerView list = videos.findViewById(R.id.all_video_rv);
        // Loading every page makes sure video 802's row is in the adapter wherever it falls.
        int total = backend.records("videos").size();
        // Pulls up page by page until the adapter holds every record; each pass must add at least
        // one item, or waitFor is left waiting.
        while (list.getAdapter().getItemCount() < total) {
            // Captured into a local so the lambda can compare against the count taken before this
            // pull.
            int shown = list.getAdapter().getItemCount();
            // With nothing shown yet the first page is still loading, so the loop waits for it
            // instead of pulling.
            if (shown > 0) pullUpAtTheEnd(list);
            // The loop goes on only once the count has grown past shown.
            waitFor(() -> list.getAdapter().getItemCount() > shown);
        }
        // Taps the row's text block, not the whole row, since that view starts the watch screen in
        // this list.
        ShortVideoWatchActivity watch = openRow(videos, list, "802", R.id.psv_mainvideo_RecyclerView_item_linelayout);
        // The title is the shed name and the video description joined by a colon.
        waitFor(() -> "翔云公棚:鸽舍日常".equals(textOf(watch, R.id.home_video_title_content)));
        // Opening the watch screen counts one play, so the label shows the stored readNum plus
        // one, e.g. 57 becomes "58播放".
        assertEquals((seen.get("readNum").getAsInt() + 1) + "播放", textOf(watch, R.id.home_video_details_readNum_tv));
        // Video 802 starts with no likes.
        assertEquals("0 赞", textOf(watch, R.id.home_video_details_praiseNum_tv));

        // Tapping like both updates the label and adds the member's id to the video's likes in the
        // backend.
        tap(watch.findViewById(R.id.home_video_details_like_iv));
        waitForToast("点赞成功");
        assertEquals("1 赞", textOf(watch, R.id.home_video_details_praiseNum_tv));
        // Checked in a fresh read of the record, not in the snapshot taken at the start.
        assertTrue(video("802").getAsJsonArray("likes").contains(new JsonPrimitive("1")));

        // Report opens a confirmation dialog, and its positive button sends the report.
        tap(watch.findViewById(R.id.home_video_details_report_iv));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("举报成功");
        JsonArray reports = backend.records("videoReports");
        // The newest report record must name video 802 in its adviceId field.
        assertEquals("802", reports.get(reports.size() - 1).getAsJsonObject().get("adviceId").getAsString());

        // The same link is expected in the shared web page and in the copied text.
        String link = SugarVariable.WEBVIEW_URL + "webapp/#/videos?id=802";
        // Each share-sheet action reopens the sheet through sharePop, since a tap on an item may
        // close it.
        tap(sharePop(watch).findViewById(R.id.share_WeChatfriend_tv));
        // ShareAction.shared is read at its last entry, which is the share this tap just made.
        ShareAction share = ShareAction.shared.get(ShareAction.shared.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
        // The shared media is a web page whose url is the link above and whose description is the
        // video's text.
        assertEquals(link, ((UMWeb) share.media).url);
        assertEquals("鸽舍日常", ((UMWeb) share.media).description);
        waitForToast("分享成功");

        // Copy-link puts the same link on the system clipboard as plain text.
        tap(sharePop(watch).findViewById(R.id.share_and_other_popupwindow_copyUrl_tv));
        ClipboardManager clipboard = (ClipboardManager) watch.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(sharePop(watch).findViewById(R.id.share_and_other_popupwindow_download_tv));
        // The toast text holds the saved path after a fixed prefix, so only its start is matched.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载成功，保存路径:"));
        // Stripping the prefix leaves the path of the saved file.
        File saved = new File(String.valueOf(ShadowToast.getTextOfLatestToast()).substring("下载成功，保存路径:".length()));
        // The saved file must match the backend's seed video byte for byte.
        assertArrayEquals(backend.file("seed/video1.mp4"), Files.readAllBytes(saved.toPath()));

        // Collect is the last sheet action, so the later check can see video 802 both liked and
        // collected.
        tap(sharePop(watch).findViewById(R.id.share_and_other_popupwindow_collect_tv));
        waitForToast("收藏成功");
        // Read fresh from the backend again, like the like check.
        assertTrue(video("802").getAsJsonArray("collects").contains(new JsonPrimitive("1")));

        // Back on the short-video home, "我的" → "我收藏的" lists it too; it opens liked and collected.
        tap(watch.findViewById(R.id.home_video_details_back_iv));
        // The "我的" page keeps the tab it was on, so the collect list is the one refreshed.
        tap(videos.findViewById(R.id.short_video_home_page_my_iv));
        // One collected video before and video 802 now gives two.
        waitFor(() -> saved2.getAdapter().getItemCount() == 2);
        // clickId 0 taps the whole row, the view that starts the watch screen in the collect list.
        ShortVideoWatchActivity again = openRow(videos, saved2, "802", 0);
        // Waits for the counts to load before reading the selected states.
        waitFor(() -> "1 赞".equals(textOf(again, R.id.home_video_details_praiseNum_tv)));
        // Selected marks the like icon as already liked by this member.
        assertTrue(again.findViewById(R.id.home_video_details_like_iv).isSelected());
        // The collect item in the share sheet is selected for a video this member has collected.
        assertTrue(sharePop(again).findViewById(R.id.share_and_other_popupwindow_collect_tv).isSelected());
    }

    // ---- job 41 ----

    @Test
    public void job41_recordEditAndPublishLinkedToAMatch() throws Exception {
        // The shed's published list is checked first so its growth to three can be awaited at the
        // end.
        ShortVideosActivity videos = openShortVideos();
        // "我的" → "我发布的" lists the shed's two videos.
        tap(videos.findViewById(R.id.short_video_home_page_my_iv));
        RecyclerView mine = videos.findViewById(R.id.video_my_publish_rv);
        // Two videos published before this test adds one.
        waitFor(() -> mine.getAdapter().getItemCount() == 2);
        // openRecorder returns only after the recorder holds its upload signature, so recording
        // can start at once.
        ShortVideoRecordActivity record = openRecorder(videos);

        // Four seconds in front of the stand-in camera, then "下一步".
        tap(record.findViewById(R.id.compose_record_btn));
        // Forty steps of 100 ms move the main looper clock 4 s, the length the progress label must
        // show.
        for (int i = 0; i < 40; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The elapsed time is shown as minutes and seconds.
        assertEquals("00:04", textOf(record, R.id.progress_time));
        // "下一步" leads to the editor, and the editor's complete button leads to the publish form.
        tap(record.findViewById(R.id.tv_next_step));
        ShortVideoEditerActivity editer = show(record, ShortVideoEditerActivity.class);
        tap(editer.findViewById(R.id.btn_complete));
        ShortVideoCompleteActivity complete = show(editer, ShortVideoCompleteActivity.class);

        // A type must be picked, and for "比赛" a match.
        tap(complete.findViewById(R.id.short_video_publish_tv));
        // Publishing with no type picked is refused with a toast.
        waitForToast("视频类型必须选择");
        tap(complete.findViewById(R.id.short_video_type_rl));
        // The type list is in the latest popup window, not in the activity's own views.
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ShortVideoComplete_Type_listview);
        // A click on position 0 picks the first type; the stored videoType later checks as "1".
        types.performItemClick(null, 0, 0); // 比赛
        // With that type picked the link row turns into the match field and must be filled in.
        assertEquals("关联赛事", textOf(complete, R.id.short_video_relevance_tv));
        tap(complete.findViewById(R.id.short_video_publish_tv));
        // Still refused: a match has not been chosen.
        waitForToast("请选择赛事");
        tap(complete.findViewById(R.id.short_video_type_relevance_rl));
        // The match list loads its rows after the screen opens, hence the wait before the click.
        ShortVideoRelenvanceActivity matches = show(complete, ShortVideoRelenvanceActivity.class);
        ListView all = matches.findViewById(R.id.short_video_relevance_lv);
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getCount() > 0);
        // Position 0 is the first match; its id and name are checked in the stored record later.
        all.performItemClick(null, 0, 0);
        // Hands the match screen's result back to the publish form, which shows the chosen name.
        returnResult(matches, complete);
        assertEquals("2024年秋季决赛", textOf(complete, R.id.short_video_type_relevance_tv));

        // The cover: a red picture picked from the phone's gallery.
        tap(complete.findViewById(R.id.change_thumb_rl));
        // The cover choices are in the latest popup window.
        View covers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The photo option starts the gallery for a result; the started intent is captured so the
        // result can be answered.
        tap(covers.findViewById(R.id.t_live_frontcover_popwnd_photo_iv));
        ShadowActivity.IntentForResult gallery = shadowOf(complete).getNextStartedActivityForResult();
        // A 90 x 160 all-red PNG is written to the cache and used as the picked picture.
        File picture = new File(complete.getCacheDir(), "picked.png");
        Bitmap red = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with the picture's file Uri, as if the gallery had returned it.
        shadowOf(complete).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The popup's confirm button keeps the picked picture as the cover.
        tap(covers.findViewById(R.id.t_live_frontcover_popwnd_determine));

        ((EditText) complete.findViewById(R.id.short_video_title_et)).setText("首飞训练");
        // Type, match, cover and title are all set, so this tap passes the form's checks.
        tap(complete.findViewById(R.id.short_video_publish_tv));
        ShortVideoPublisherActivity publisher = show(complete, ShortVideoPublisherActivity.class);
        // The publisher screen uploads the file and reports success with a toast.
        waitForToast("上传成功");
        // A finished upload closes the publisher and every screen before it in the chain.
        assertTrue(publisher.isFinishing() && complete.isFinishing() && editer.isFinishing() && record.isFinishing());

        // The newest record is the one just published.
        JsonArray stored = backend.records("videos");
        JsonObject published = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("首飞训练", published.get("title").getAsString());
        assertEquals("1", published.get("shedId").getAsString());
        assertEquals("1", published.get("videoType").getAsString());
        // Duration is stored in whole seconds: four, from the 4 s recorded above.
        assertEquals("4", published.get("duration").getAsString());
        // Match id and name are those of the first match picked from the list.
        assertEquals("101", published.get("matchId").getAsString());
        assertEquals("2024年秋季决赛", published.get("matchName").getAsString());
        // The stored URL is the backend base plus "oss/" and then the file key; stripping that
        // prefix gives the key for backend.file.
        String file = published.get("videoUrl").getAsString().replace(backend.baseUrl() + "oss/", "");
        // The uploaded bytes begin with the same header as the recorded clip.
        assertTrue(new String(backend.file(file), "UTF-8").startsWith("STAND-IN-VIDEO 40"));
        // 保存到本地 (on by default) put the video into the phone's album once, though 发布 was tapped twice.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Only the _ID column is needed to count the album's videos and open the first one.
        try (Cursor album = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID}, null, null, null)) {
            // A count of exactly one proves the video was added once and not on every publish tap.
            assertEquals(1, album.getCount());
            assertTrue(album.moveToFirst());
            // Opens the album entry by its id and compares the start of its bytes with the
            // recording's header.
            try (InputStream video = resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, album.getLong(0)))) {
                assertTrue(new String(video.readAllBytes(), "UTF-8").startsWith("STAND-IN-VIDEO 40"));
            }
        }
        // The uploaded cover, found through the same prefix stripping as the video.
        byte[] cover = backend.file(published.get("coverUrl").getAsString().replace(backend.baseUrl() + "oss/", ""));
        // (45, 80) is the centre of the 90 x 160 picture.
        int pixel = BitmapFactory.decodeByteArray(cover, 0, cover.length).getPixel(45, 80);
        // The check uses ranges, not an exact red, so a small colour shift from re-encoding still
        // passes.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 50 && Color.blue(pixel) < 50);

        // Back on the short-video home, "我的" → "我发布的" lists it too (under review); it plays from there.
        waitFor(() -> mine.getAdapter().getItemCount() == 3);
        // Row 0 is the newest video, and its status label must be visible.
        assertEquals(View.VISIBLE, row(mine, 0).findViewById(R.id.video_my_videoStatus_tv).getVisibility());
        // Opens the video just stored by its id and checks that it plays from the published list.
        ShortVideoWatchActivity watch = openRow(videos, mine, published.get("id").getAsString(), 0);
        waitFor(() -> "翔云公棚:首飞训练".equals(textOf(watch, R.id.home_video_title_content)));
    }

    /**
     * Covers the other way into the editor: picking a file from the phone's media store instead of
     * recording.
     */
    @Test
    public void job41_aVideoPickedOnThePhoneIsEdited() throws Exception {
        // The phone's media store holds one video of 8 s.
        ContentValues media = new ContentValues();
        // Display name, folder, MIME type and an 8000 ms duration are the media store columns the
        // chooser reads.
        media.put(MediaStore.Video.Media.DISPLAY_NAME, "VID_0001.mp4");
        media.put(MediaStore.Video.Media.RELATIVE_PATH, "DCIM/Camera");
        media.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        media.put(MediaStore.Video.Media.DURATION, 8000L);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The insert returns the new row's content Uri.
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, media);
        // The DATA column gives the file path the media store gave the row; the file is then
        // written there.
        try (Cursor row = resolver.query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File phoneVideo = new File(row.getString(0));
            // The parent folder is created first, since the write fails if it is missing.
            phoneVideo.getParentFile().mkdirs();
            Files.write(phoneVideo.toPath(), "STAND-IN-VIDEO 8000 720 1280 30 9600\n".getBytes("UTF-8"));
        }
        // The recorder is the screen that offers picking from the phone.
        ShortVideoRecordActivity record = openRecorder(openShortVideos());
        tap(record.findViewById(R.id.photo_select_tv));
        TCVideoChooseActivity choose = show(record, TCVideoChooseActivity.class);
        RecyclerView files = choose.findViewById(R.id.video_choose_rv);
        // Next with nothing picked is refused with a toast.
        tap(choose.findViewById(R.id.video_choose_next_tv));
        waitForToast("请选择视频");
        View first = row(files, 0);
        // The 8000 ms duration shows as hours, minutes and seconds, "00:00:08".
        assertEquals("00:00:08", ((TextView) first.findViewById(R.id.tv_duration)).getText().toString());
        // Tapping the thumbnail picks the video.
        tap(first.findViewById(R.id.iv_thumb));
        tap(choose.findViewById(R.id.video_choose_next_tv));
        ShortVideoEditerActivity editer = show(choose, ShortVideoEditerActivity.class);
        // The chooser closes once it hands the video to the editor.
        assertTrue(choose.isFinishing());

        tap(editer.findViewById(R.id.btn_complete));
        // The complete button's next intent is inspected instead of started, so its extras can be
        // checked.
        Intent done = nextScreenIntent(editer);
        assertEquals(ShortVideoCompleteActivity.class.getName(), done.getComponent().getClassName());
        // The duration is passed on in milliseconds, unchanged from the media store row.
        assertEquals(8000L, done.getLongExtra("duration", 0));
        // The path extra points at a file that begins with the picked video's header and its 8000.
        assertTrue(new String(Files.readAllBytes(new File(done.getStringExtra("path")).toPath()), "UTF-8").startsWith("STAND-IN-VIDEO 8000 "));
        // The signature bean fetched by the recorder travels on to the publish form.
        assertTrue(done.getParcelableExtra("videoSignType") != null);
    }

    @Test
    public void job41_aClipUnderASecondAndAFailedSaveLeaveTheEditorUsable() throws Exception {
        // The clip's file is written to the cache, and the editor below is pointed at it.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "short.mp4");
        Files.write(video.toPath(), "STAND-IN-VIDEO 800 720 1280 30 9600\n".getBytes("UTF-8"));
        TXVideoEditer editer = new TXVideoEditer(RuntimeEnvironment.getApplication());
        editer.setVideoPath(video.getPath());
        // The editer and its file info go into the shared wrapper before the screen starts, so
        // they are in place when it is created.
        TCVideoEditerWrapper.getInstance().setEditer(editer);
        TCVideoEditerWrapper.getInstance().setTXVideoInfo(TXVideoInfoReader.getInstance().getVideoFileInfo(video.getPath()));
        ShortVideoEditerActivity screen = start(ShortVideoEditerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShortVideoEditerActivity.class).putExtra("key_video_editer_path", video.getPath())).get();
        // Under one second there is no thumbnail to take as the cover; confirming keeps the editor open.
        tap(screen, R.id.pic_select_tv);
        // Confirming with no frame to take must not close the editor.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.t_live_frontcover_popwnd_determine));
        // The video is gone before it is saved: the failure is shown and its progress dialog closes.
        assertTrue(video.delete());
        tap(screen, R.id.btn_complete);
        // Done once a toast has shown and the "progress_dialog" fragment is gone; the failure path
        // must close the dialog as well.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && screen.getSupportFragmentManager().findFragmentByTag("progress_dialog") == null);
        // The editor stays open so the member can try again.
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void job41_anUploadWithASignatureNeverHandedOutIsRefused() throws Exception {
        // The file is written to the cache and handed to the publisher screen in the intent below.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "XGZH_UGC_edit.mp4");
        Files.write(video.toPath(), "STAND-IN-VIDEO 5000 720 1280 30 9600\n".getBytes("UTF-8"));
        VideoSignAndMatchesBean sign = new VideoSignAndMatchesBean();
        // The signature is one the backend never handed out.
        sign.setSign("vod-0123456789abcdef");
        int before = backend.records("videos").size();
        // The intent carries the extras the publisher reads: path, videoType, duration in
        // milliseconds and the signature bean.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoPublisherActivity.class)
                .putExtra("path", video.getPath()).putExtra("videoType", 4).putExtra("duration", 5000L).putExtra("videoSignType", sign);
        ShortVideoPublisherActivity publisher = start(ShortVideoPublisherActivity.class, intent).get();
        // The refusal is shown as text on the progress label.
        waitFor(() -> "签名无效".equals(textOf(publisher, R.id.tv_progress)));
        // The publisher stays open after the refusal.
        assertTrue(!publisher.isFinishing());
        // No video record is added when the upload is refused.
        assertEquals(before, backend.records("videos").size());
    }

    // ------------------------------------------------------------------------------------------

    /** The short-video home → record icon → "开始录制" → (permissions) → the record screen, once it has its upload signature. */
    private ShortVideoRecordActivity openRecorder(ShortVideosActivity videos) {
        // The record icon on the short-video home shows a confirmation dialog fragment tagged
        // "circleDialog".
        tap(videos.findViewById(R.id.short_video_home_page_screen_iv));
        DialogFragment confirm = (DialogFragment) videos.getSupportFragmentManager().findFragmentByTag("circleDialog");
        tap(((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE)); // 开始录制
        // The permissions screen comes first and, with all permissions granted in logIn, passes
        // straight on to the recorder.
        ShortVideoPermissionSettingsActivity permissions = show(videos, ShortVideoPermissionSettingsActivity.class);
        ShortVideoRecordActivity record = show(permissions, ShortVideoRecordActivity.class);
        // It finishes once it hands over, so Back from the recorder skips it.
        assertTrue(permissions.isFinishing());
        // The screen asks for the upload signature (with the shed's matches and video types) first.
        waitFor(() -> field(record, "signBean") != null);
        return record;
    }

    /**
     * Looks up a video record by its id in a fresh read of the backend; no match is a test
     * failure, not a null.
     */
    private static JsonObject video(String id) {
        for (JsonElement e : backend.records("videos")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no video " + id);
    }

    /**
     * Taps the list row (the view with clickId, 0 for the whole row) that opens the video with this
     * id, and shows the watch screen it starts.
     */
    private ShortVideoWatchActivity openRow(Activity host, RecyclerView list, String videoId, int clickId) {
        // Tries each row in order; a tap that opens another video moves on to the next row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            tap(clickId == 0 ? row : row.findViewById(clickId));
            // Each tap starts one activity, and this reads the intent it started so its videoId
            // extra can be compared.
            Intent intent = shadowOf(host).getNextStartedActivity();
            // Only the matching intent is started for real, and the running watch screen is
            // returned.
            if (videoId.equals(intent.getStringExtra("videoId"))) return start(ShortVideoWatchActivity.class, intent).get();
        }
        // Failing here means no row in the adapter opens that video.
        throw new AssertionError("no row opens video " + videoId);
    }

    /** Taps the share icon; the share sheet it shows. */
    private static View sharePop(Activity watch) {
        // Each call taps the share icon again and takes the newest popup window, so it must be
        // showing.
        tap(watch.findViewById(R.id.home_video_details_share_iv));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        return popup.getContentView();
    }

    /** Home screen → tile "短视频" → the short-video home. */
    private ShortVideosActivity openShortVideos() {
        // Starts the home screen with no intent extras.
        MainFunctionActivity home = start(MainFunctionActivity.class, null).get();
        // The tile is found by its label, "短视频".
        tapTile(home, "短视频");
        return show(home, ShortVideosActivity.class);
    }

    /** A list row as the list's adapter binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // Works from the adapter alone, so any position can be read, including rows off screen.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A fresh holder is made and bound; it is not attached to the list and leaves the list's
        // own rows alone.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The rows the list draws once the screen is laid out at phone size (360 x 640 dp). */
    private static List<View> drawnRows(Activity screen, RecyclerView list) {
        // Converts dp to pixels; at density 2 the screen is laid out at 720 x 1280 px.
        float dp = screen.getResources().getDisplayMetrics().density;
        View decor = screen.getWindow().getDecorView();
        // EXACTLY forces the window to phone size, so the list lays out as many rows as fit.
        decor.measure(View.MeasureSpec.makeMeasureSpec((int) (360 * dp), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int) (640 * dp), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows of zero height are not counted as drawn.
            if (list.getChildAt(i).getHeight() > 0) rows.add(list.getChildAt(i));
        }
        // A list that draws no rows fails here rather than returning an empty list.
        assertTrue("the list draws no row", !rows.isEmpty());
        return rows;
    }

    /**
     * Text of one view in a row bound through row(), so the position need not be on screen.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Scrolls to the end of the list and pulls up: its refresh layout asks for the next page. */
    private static void pullUpAtTheEnd(RecyclerView list) {
        // Jumps to the last row so the list sits at its end before the pull.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // canScrollVertically(1) is false once the list cannot move further down.
        waitFor(() -> !list.canScrollVertically(1));
        // The pull is made on the list's parent view.
        pullUp((View) list.getParent());
        waitFor(() -> true);
    }

    /** A private field of a screen (for state it keeps but does not show). */
    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField looks only in the object's own class, not its superclasses.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test with the reflection error as its cause.
            throw new AssertionError(e);
        }
    }
}
