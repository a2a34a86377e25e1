/*
 * Robolectric tests that drive the auction hub as a logged-in member, checking what its screens
 * show against the backend's seeded sales, pigeons and bidders. Each test opens the hub through
 * the home tile, then taps, types and pulls on views. Background answers are waited for with
 * AppTest's waitFor, which idles the main looper for up to ten seconds. Filter and picker screens
 * finish with a result that returnResult hands back to the hub, so a test must let the child
 * finish before it reads the hub again. The login done before each test supplies the token and
 * role that every app call uses.
 */
package com.dradafen.xgzh.xgzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.amap.api.maps.MapView;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_Main_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_Main_bidderCondition_Module.Auction_Main_bidderCondition_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_Main_conditionPigeons_Module.Auction_Main_conditionPigeons_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PigeonList_detail_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PigeonList_detail_images_Module.A_PigeonList_detail_images_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.Auction_auctionMessage_Map_Module.Auction_auctionMessage_Map_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_eventsList_Activity;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 30 to 34: the auction hub reached from the home tile "赛事拍卖", as member 13800000001. */
public class AuctionJobsTest extends AppTest {

    /**
     * The hub opens on AUTUMN, and the sale picker lists AUTUMN then SPRING, so SPRING sits at row
     * position 1.
     */
    private static final String AUTUMN = "2024秋季决赛冠军鸽拍卖会";
    private static final String SPRING = "2024春季公棚赛鸽拍卖会";

    /**
     * JUnit runs AppTest's clearFastClickGuard before this, so each test starts with the
     * fast-click guard cleared and a fresh session stored.
     */
    @Before
    public void logIn() {
        // A null shed id skips the enterShed call, so only the login, profile and role are stored.
        session("13800000001", null);
    }

    @Test
    public void job30_pickTheSale() {
        Auction_Main_Activity main = openAuctions();
        assertEquals(AUTUMN, textOf(main, R.id.Auction_Main_auctionEvent_tv));

        // Tapping the sale title starts the picker; next() builds it from the hub's last started
        // intent.
        tap(main.findViewById(R.id.Auction_Main_auctionEvent_tv));
        Auction_eventsList_Activity picker = next(main, Auction_eventsList_Activity.class);
        ListView sales = picker.findViewById(R.id.Auction_eventsList_lv);
        assertEquals(Arrays.asList(AUTUMN, SPRING), rowTexts(sales, R.id.Auction_eventsList_auctionName_iv));
        // A pull reloads the sales from the backend.
        Object shown = sales.getAdapter();
        // The reload is detected by the list getting a new adapter object, since the rows read the
        // same before and after.
        pullDown(picker.findViewById(R.id.Auction_eventsList_SmartRefresh));
        waitFor(() -> sales.getAdapter() != shown);
        assertEquals(Arrays.asList(AUTUMN, SPRING), rowTexts(sales, R.id.Auction_eventsList_auctionName_iv));

        // Position 1 picks SPRING; the picker then finishes with a result instead of starting
        // anything.
        sales.performItemClick(null, 1, 1);
        returnResult(picker, main);
        // Both the title and the pigeon list must follow the new sale; SPRING's list holds a
        // single ring number.
        waitFor(() -> SPRING.equals(textOf(main, R.id.Auction_Main_auctionEvent_tv))
                && rowTexts(list(main, R.id.A_PigeonList_All_lv), R.id.a_pigeonlist_public_item_footRingNumber_tv).equals(List.of("2024-11-0500001")));

        // The toolbar's back arrow leaves the picker, and the hub keeps its sale.
        tap(main.findViewById(R.id.Auction_Main_auctionEvent_tv));
        // A fresh picker is needed because the first one has finished.
        Auction_eventsList_Activity left = next(main, Auction_eventsList_Activity.class);
        tap(backArrow(left.findViewById(R.id.Auction_eventsList_Toolbar)));
        // returnResult asserts the picker is finishing, so this also proves the back arrow closed
        // it.
        returnResult(left, main);
        assertEquals(SPRING, textOf(main, R.id.Auction_Main_auctionEvent_tv));
    }

    @Test
    public void job30_hubTurnedKeepsWorking() {
        // Built directly rather than through tile(), because the hub is started with start() so it
        // is destroyed after the test.
        MainFunctionActivity home = Robolectric.buildActivity(MainFunctionActivity.class).setup().get();
        tapTile(home, "赛事拍卖");
        ActivityController<Auction_Main_Activity> hub = start(Auction_Main_Activity.class, nextScreenIntent(home));
        // recreate destroys the hub and builds a new instance, as a rotation does; the old
        // reference is stale afterwards.
        hub.recreate();
        Auction_Main_Activity turned = hub.get();
        // The new instance loads again in the background, so its list and adapter are waited for
        // before reading the title.
        waitFor(() -> list(turned, R.id.A_PigeonList_All_lv) != null && list(turned, R.id.A_PigeonList_All_lv).getAdapter() != null);
        assertEquals(AUTUMN, textOf(turned, R.id.Auction_Main_auctionEvent_tv));
    }

    @Test
    public void job31_pigeonsByStatusAndFilter() {
        Auction_Main_Activity main = openAuctions();
        // The all-count is read at once because openAuctions already waited for the all list; the
        // pending count may land later, so it is waited for.
        assertEquals("全部 (5)", textOf(main, R.id.Auction_PigeonList_all_tv));
        waitFor(() -> "待拍 (2)".equals(textOf(main, R.id.Auction_PigeonList_waitA_tv)));
        tap(main.findViewById(R.id.Auction_PigeonList_waitA_tv));
        // Tapping the pending label moves the pager to page 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.Auction_PigeonList_ViewPager)).getCurrentItem());
        assertEquals(List.of("2024-11-1234568", "2024-11-1300003"), feet(main, R.id.A_PigeonList_waitingAuction_lv));

        Auction_Main_conditionPigeons_Activity filter = openPigeonFilter(main);
        // A rank range of 1 to 10 keeps two of the five pigeons.
        type(filter, R.id.Auction_Main_conditionPigeons_startRanking_et, "1");
        type(filter, R.id.Auction_Main_conditionPigeons_endRanking_et, "10");
        tap(filter.findViewById(R.id.Auction_Main_conditionPigeons_examine_tv));
        returnResult(filter, main);
        // Each list must show the filtered pigeons before the tab counts are checked.
        waitFor(() -> feet(main, R.id.A_PigeonList_All_lv).equals(List.of("2024-11-1234567", "2024-11-1234568"))
                && feet(main, R.id.A_PigeonList_waitingAuction_lv).equals(List.of("2024-11-1234568")));
        // The status tabs count what the filter leaves.
        waitFor(() -> "全部 (2)".equals(textOf(main, R.id.Auction_PigeonList_all_tv)) && "待拍 (1)".equals(textOf(main, R.id.Auction_PigeonList_waitA_tv)));
    }

    @Test
    public void job31_filterMatchingNothingShowsNoData() {
        Auction_Main_Activity main = openAuctions();
        Auction_Main_conditionPigeons_Activity filter = openPigeonFilter(main);
        // No seeded ring number contains "2023-", so the filter leaves nothing.
        type(filter, R.id.Auction_Main_conditionPigeons_keyword_et, "2023-");
        tap(filter.findViewById(R.id.Auction_Main_conditionPigeons_examine_tv));
        returnResult(filter, main);
        // On an empty result the hub shows its no-data text and hides the list.
        waitFor(() -> main.findViewById(R.id.A_PigeonList_All_noData_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.A_PigeonList_All_lv).getVisibility());
    }

    @Test
    public void job31_rankRangeMustBeWholeAndInOrder() {
        Auction_Main_conditionPigeons_Activity filter = openPigeonFilter(openAuctions());
        // Only the start rank is filled, which the filter rejects with a toast.
        type(filter, R.id.Auction_Main_conditionPigeons_startRanking_et, "10");
        tap(filter.findViewById(R.id.Auction_Main_conditionPigeons_examine_tv));
        assertEquals("起始值和结束值必须同时有值或没有值", ShadowToast.getTextOfLatestToast());
        // An end rank of 9 below the start of 10 is rejected next.
        type(filter, R.id.Auction_Main_conditionPigeons_endRanking_et, "9");
        tap(filter.findViewById(R.id.Auction_Main_conditionPigeons_examine_tv));
        assertEquals("结束值必须大于起始值", ShadowToast.getTextOfLatestToast());
        // Both rejections keep the filter open, so no result reaches the hub.
        assertTrue(!filter.isFinishing());
    }

    @Test
    public void job32_onePigeonWithPhotos() {
        Auction_Main_Activity main = openAuctions();
        ListView pigeons = list(main, R.id.A_PigeonList_All_lv);
        // Taps a row view freshly built by the adapter, whose own click listener opens the detail
        // screen.
        tap(pigeons.getAdapter().getView(0, null, pigeons));
        A_PigeonList_detail_Activity detail = next(main, A_PigeonList_detail_Activity.class);
        ViewPager tabs = detail.findViewById(R.id.A_PigeonList_detail_ViewPager);
        waitFor(() -> tabs.getAdapter() != null);
        // The detail pager holds three tabs once its adapter arrives.
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("2024-11-1234567", textOf(detail, R.id.A_PL_Detail_PigeonInformation_footRingNumber_tv));
        assertEquals("雨点/砂眼/詹森", textOf(detail, R.id.A_PL_Detail_PigeonInformation_feature_tv));
        // The third tab's views are built only after it is selected, so the transaction field is
        // waited for.
        tabs.setCurrentItem(2);
        waitFor(() -> detail.findViewById(R.id.A_PL_Detail_PigeonInformation_transactionNumber_tv) != null);
        assertEquals("T2024611", textOf(detail, R.id.A_PL_Detail_PigeonInformation_transactionNumber_tv));
        assertEquals("68,000/68,000元", textOf(detail, R.id.A_PL_Detail_PigeonInformation_merchantPayment_tv));

        // The poster opens the photo viewer, whose counter reads "1/1" for a single photo.
        tap(detail.findViewById(R.id.A_PigeonList_detail_poster_iv));
        A_PigeonList_detail_images_Activity photos = next(detail, A_PigeonList_detail_images_Activity.class);
        assertEquals("1/1", textOf(photos, R.id.A_PigeonList_detail_images_quantity_tv));
        tap(photos.findViewById(R.id.A_PigeonList_detail_images_download_iv));
        // The download reports success only through a toast.
        waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void job33_biddersNotifiedFilteredAndCalled() {
        Auction_Main_Activity main = openAuctions();
        // Switching to the bidder tab fills its list in the background.
        tap(main.findViewById(R.id.Auction_Main_bidder_tv));
        ListView bidders = list(main, R.id.Auction_bidder_lv);
        waitFor(() -> bidders.getAdapter() != null);
        assertEquals(List.of("鸽友小王", "刘先生", "吴女士"), rowTexts(bidders, R.id.auction_bidder_item_name_tv));

        // The toggle on the first row marks 鸽友小王 as notified.
        tap(bidders.getAdapter().getView(0, null, bidders).findViewById(R.id.auction_bidder_item_whetherToDial_iv));
        // Reading the backend record proves the toggle reached the server, not only the row's
        // icon.
        waitFor(() -> record("bidders", "id", "621").get("whetherToNotify").getAsInt() == 2);

        tap(main.findViewById(R.id.Auction_Main_auctionConditionSearch_iv));
        Auction_Main_bidderCondition_Activity filter = next(main, Auction_Main_bidderCondition_Activity.class);
        // The notification condition opens a dialog; choosing its "no" option leaves only 吴女士
        // after the filter runs.
        tap(filter.findViewById(R.id.Auction_Main_bidderCondition_IsNotification_RL));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.auction_main_BC_notification_dialog_no_tv));
        tap(filter.findViewById(R.id.Auction_Main_bidderCondition_examine_tv));
        returnResult(filter, main);
        waitFor(() -> rowTexts(bidders, R.id.auction_bidder_item_name_tv).equals(List.of("吴女士")));

        // Calling 吴女士 marks her notified and dials her number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The item click asks for confirmation first; its positive button marks the bidder and
        // dials.
        bidders.performItemClick(null, 0, 0);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The call intent has an action and number but no component, so it is read directly rather
        // than through next().
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000033", call.getDataString());
        waitFor(() -> record("bidders", "id", "623").get("whetherToNotify").getAsInt() == 2);
    }

    @Test
    public void job34_auctionInfoAndVenue() {
        Auction_Main_Activity main = openAuctions();
        tap(main.findViewById(R.id.Auction_Main_auctionMessage_tv));
        // The info tab loads in the background; the title appearing means the other fields are
        // filled too.
        waitFor(() -> AUTUMN.equals(textOf(main, R.id.Auction_auctionMessage_auctionTitle_tv)));
        assertEquals("2024-10-26 19:00:00至2024-10-26 22:00:00", textOf(main, R.id.Auction_auctionMessage_auctionTime_tv));
        assertEquals("5羽", textOf(main, R.id.Auction_auctionMessage_numberOfPigeons_tv));
        assertEquals("1羽", textOf(main, R.id.Auction_auctionMessage_fulfillnumberOfPigeons_tv));
        assertEquals("3人", textOf(main, R.id.Auction_auctionMessage_numberOfParticipants_tv));
        assertEquals("68,000元", textOf(main, R.id.Auction_auctionMessage_auctionAmount_tv));

        tap(main.findViewById(R.id.Auction_auctionMessage_auctionLocation_tv));
        Auction_auctionMessage_Map_Activity venue = next(main, Auction_auctionMessage_Map_Activity.class);
        MapView map = venue.findViewById(R.id.Auction_auctionMessage_Map_MapView);
        // One marker for the venue, with the camera centred on its latitude to within 1e-9.
        assertEquals(1, map.getMap().markers.size());
        assertEquals(30.421, map.getMap().cameraTarget.latitude, 1e-9);
        tap(venue.findViewById(R.id.Auction_auctionMessage_Map_examine_tv));
        // The examine button opens a popup window; its navigation option starts a route intent
        // toward the venue.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.auction_auctionmessage_map_goGaoDe_tv));
        assertTrue(shadowOf(venue).getNextStartedActivity().getDataString().startsWith("amapuri://route/plan/?dlat=30.421&dlon=120.301"));
    }

    /** Home screen → tile "赛事拍卖" → the hub, once its first sale's pigeons are listed. */
    private static Auction_Main_Activity openAuctions() {
        // tile() builds a new home screen each time, so every test starts from a fresh hub.
        Auction_Main_Activity main = tile("赛事拍卖", Auction_Main_Activity.class);
        waitFor(() -> list(main, R.id.A_PigeonList_All_lv) != null && list(main, R.id.A_PigeonList_All_lv).getAdapter() != null);
        return main;
    }

    /**
     * The same search icon opens the bidder filter once the bidder tab is chosen (job33), so this
     * helper expects the pigeon tab.
     */
    private static Auction_Main_conditionPigeons_Activity openPigeonFilter(Auction_Main_Activity main) {
        tap(main.findViewById(R.id.Auction_Main_auctionConditionSearch_iv));
        return next(main, Auction_Main_conditionPigeons_Activity.class);
    }

    /**
     * The reverse of AppTest.pullUp: the finger goes down at y 10 and drags 290 pixels down to y
     * 300, with every event sharing one timestamp.
     */
    private static void pullDown(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 300, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 300, 0));
    }

    /**
     * The first ImageButton child is taken as the toolbar's navigation arrow; the test fails if
     * there is none.
     */
    private static View backArrow(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no back arrow");
    }

    /**
     * Returns null while the hub's pages are not yet inflated, which is why the waits check for
     * null first.
     */
    private static ListView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Ring numbers, the text each pigeon row shows, in list order.
     */
    private static List<String> feet(Activity activity, int listId) {
        return rowTexts(list(activity, listId), R.id.a_pigeonlist_public_item_footRingNumber_tv);
    }

    /** The text each row of the list shows in the given view (none while the list has no adapter). */
    private static List<String> rowTexts(ListView list, int textId) {
        List<String> texts = new ArrayList<>();
        // The adapter is checked on every pass, and each row is built fresh with a null
        // convertView, so the texts reflect the adapter's current data.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts.add(listText(list, i, textId));
        }
        return texts;
    }
}
