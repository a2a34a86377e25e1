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
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_Main_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_Main_bidderCondition_Module.Auction_Main_bidderCondition_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_Main_conditionPigeons_Module.Auction_Main_conditionPigeons_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PigeonList_detail_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PigeonList_detail_images_Module.A_PigeonList_detail_images_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.Auction_auctionMessage_Map_Module.Auction_auctionMessage_Map_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_eventsList_Activity;
import com.dradafen.xgzh.xgzh.Login_Module.bean.LoginMessageDown;
import com.dradafen.xgzh.xgzh.Login_Module.bean.userInfoBean;
import com.dradafen.xgzh.xgzh.Login_Module.contract.Login_Loign_Contract;
import com.dradafen.xgzh.xgzh.MyUtils.ButtonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.toJson;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 30 to 34: the auction hub reached from the home tile "赛事拍卖", as member 13800000001. */
public class AuctionJobsTest extends AppTest {

    private static final String AUTUMN = "2024秋季决赛冠军鸽拍卖会";
    private static final String SPRING = "2024春季公棚赛鸽拍卖会";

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
        SugarConst.setShedId(info.getData().getShedId());
        SugarConst.setShedName(info.getData().getShedName());
    }

    @Test
    public void job30_pickTheSale() {
        Auction_Main_Activity main = openAuctions();
        assertEquals(AUTUMN, text(main, R.id.Auction_Main_auctionEvent_tv));

        click(main.findViewById(R.id.Auction_Main_auctionEvent_tv));
        Auction_eventsList_Activity picker = next(main, Auction_eventsList_Activity.class);
        ListView sales = picker.findViewById(R.id.Auction_eventsList_lv);
        assertEquals(Arrays.asList(AUTUMN, SPRING), rowTexts(sales, R.id.Auction_eventsList_auctionName_iv));
        // A pull reloads the sales from the backend.
        Object shown = sales.getAdapter();
        pullDown(picker.findViewById(R.id.Auction_eventsList_SmartRefresh));
        waitFor(() -> sales.getAdapter() != shown);
        assertEquals(Arrays.asList(AUTUMN, SPRING), rowTexts(sales, R.id.Auction_eventsList_auctionName_iv));

        sales.performItemClick(null, 1, 1);
        returnResult(picker, main);
        waitFor(() -> SPRING.equals(text(main, R.id.Auction_Main_auctionEvent_tv))
                && rowTexts(list(main, R.id.A_PigeonList_All_lv), R.id.a_pigeonlist_public_item_footRingNumber_tv).equals(List.of("2024-11-0500001")));
    }

    @Test
    public void job31_pigeonsByStatusAndFilter() {
        Auction_Main_Activity main = openAuctions();
        assertEquals("全部 (5)", text(main, R.id.Auction_PigeonList_all_tv));
        waitFor(() -> "待拍 (2)".equals(text(main, R.id.Auction_PigeonList_waitA_tv)));
        click(main.findViewById(R.id.Auction_PigeonList_waitA_tv));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.Auction_PigeonList_ViewPager)).getCurrentItem());
        assertEquals(List.of("2024-11-1234568", "2024-11-1300003"), feet(main, R.id.A_PigeonList_waitingAuction_lv));

        Auction_Main_conditionPigeons_Activity filter = openPigeonFilter(main);
        type(filter, R.id.Auction_Main_conditionPigeons_startRanking_et, "1");
        type(filter, R.id.Auction_Main_conditionPigeons_endRanking_et, "10");
        click(filter.findViewById(R.id.Auction_Main_conditionPigeons_examine_tv));
        returnResult(filter, main);
        waitFor(() -> feet(main, R.id.A_PigeonList_All_lv).equals(List.of("2024-11-1234567", "2024-11-1234568"))
                && feet(main, R.id.A_PigeonList_waitingAuction_lv).equals(List.of("2024-11-1234568")));
    }

    @Test
    public void job31_filterMatchingNothingShowsNoData() {
        Auction_Main_Activity main = openAuctions();
        Auction_Main_conditionPigeons_Activity filter = openPigeonFilter(main);
        type(filter, R.id.Auction_Main_conditionPigeons_keyword_et, "2023-");
        click(filter.findViewById(R.id.Auction_Main_conditionPigeons_examine_tv));
        returnResult(filter, main);
        waitFor(() -> main.findViewById(R.id.A_PigeonList_All_noData_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.A_PigeonList_All_lv).getVisibility());
    }

    @Test
    public void job31_rankRangeMustBeWholeAndInOrder() {
        Auction_Main_conditionPigeons_Activity filter = openPigeonFilter(openAuctions());
        type(filter, R.id.Auction_Main_conditionPigeons_startRanking_et, "10");
        click(filter.findViewById(R.id.Auction_Main_conditionPigeons_examine_tv));
        assertEquals("起始值和结束值必须同时有值或没有值", ShadowToast.getTextOfLatestToast());
        type(filter, R.id.Auction_Main_conditionPigeons_endRanking_et, "9");
        click(filter.findViewById(R.id.Auction_Main_conditionPigeons_examine_tv));
        assertEquals("结束值必须大于起始值", ShadowToast.getTextOfLatestToast());
        assertTrue(!filter.isFinishing());
    }

    @Test
    public void job32_onePigeonWithPhotos() {
        Auction_Main_Activity main = openAuctions();
        ListView pigeons = list(main, R.id.A_PigeonList_All_lv);
        click(pigeons.getAdapter().getView(0, null, pigeons));
        A_PigeonList_detail_Activity detail = next(main, A_PigeonList_detail_Activity.class);
        ViewPager tabs = detail.findViewById(R.id.A_PigeonList_detail_ViewPager);
        waitFor(() -> tabs.getAdapter() != null);
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("2024-11-1234567", text(detail, R.id.A_PL_Detail_PigeonInformation_footRingNumber_tv));
        assertEquals("雨点/砂眼/詹森", text(detail, R.id.A_PL_Detail_PigeonInformation_feature_tv));
        tabs.setCurrentItem(2);
        waitFor(() -> detail.findViewById(R.id.A_PL_Detail_PigeonInformation_transactionNumber_tv) != null);
        assertEquals("T2024611", text(detail, R.id.A_PL_Detail_PigeonInformation_transactionNumber_tv));
        assertEquals("68,000/68,000元", text(detail, R.id.A_PL_Detail_PigeonInformation_merchantPayment_tv));

        click(detail.findViewById(R.id.A_PigeonList_detail_poster_iv));
        A_PigeonList_detail_images_Activity photos = next(detail, A_PigeonList_detail_images_Activity.class);
        assertEquals("1/1", text(photos, R.id.A_PigeonList_detail_images_quantity_tv));
        click(photos.findViewById(R.id.A_PigeonList_detail_images_download_iv));
        waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void job33_biddersNotifiedFilteredAndCalled() {
        Auction_Main_Activity main = openAuctions();
        click(main.findViewById(R.id.Auction_Main_bidder_tv));
        ListView bidders = list(main, R.id.Auction_bidder_lv);
        waitFor(() -> bidders.getAdapter() != null);
        assertEquals(List.of("鸽友小王", "刘先生", "吴女士"), rowTexts(bidders, R.id.auction_bidder_item_name_tv));

        // The toggle on the first row marks 鸽友小王 as notified.
        allowClick();
        click(bidders.getAdapter().getView(0, null, bidders).findViewById(R.id.auction_bidder_item_whetherToDial_iv));
        waitFor(() -> bidder("621").get("whetherToNotify").getAsInt() == 2);

        allowClick();
        click(main.findViewById(R.id.Auction_Main_auctionConditionSearch_iv));
        Auction_Main_bidderCondition_Activity filter = next(main, Auction_Main_bidderCondition_Activity.class);
        click(filter.findViewById(R.id.Auction_Main_bidderCondition_IsNotification_RL));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.auction_main_BC_notification_dialog_no_tv));
        click(filter.findViewById(R.id.Auction_Main_bidderCondition_examine_tv));
        returnResult(filter, main);
        waitFor(() -> rowTexts(bidders, R.id.auction_bidder_item_name_tv).equals(List.of("吴女士")));

        // Calling 吴女士 marks her notified and dials her number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        bidders.performItemClick(null, 0, 0);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000033", call.getDataString());
        waitFor(() -> bidder("623").get("whetherToNotify").getAsInt() == 2);
    }

    @Test
    public void job34_auctionInfoAndVenue() {
        Auction_Main_Activity main = openAuctions();
        click(main.findViewById(R.id.Auction_Main_auctionMessage_tv));
        waitFor(() -> AUTUMN.equals(text(main, R.id.Auction_auctionMessage_auctionTitle_tv)));
        assertEquals("2024-10-26 19:00:00至2024-10-26 22:00:00", text(main, R.id.Auction_auctionMessage_auctionTime_tv));
        assertEquals("5羽", text(main, R.id.Auction_auctionMessage_numberOfPigeons_tv));
        assertEquals("1羽", text(main, R.id.Auction_auctionMessage_fulfillnumberOfPigeons_tv));
        assertEquals("3人", text(main, R.id.Auction_auctionMessage_numberOfParticipants_tv));
        assertEquals("68,000元", text(main, R.id.Auction_auctionMessage_auctionAmount_tv));

        click(main.findViewById(R.id.Auction_auctionMessage_auctionLocation_tv));
        Auction_auctionMessage_Map_Activity venue = next(main, Auction_auctionMessage_Map_Activity.class);
        MapView map = venue.findViewById(R.id.Auction_auctionMessage_Map_MapView);
        assertEquals(1, map.getMap().markers.size());
        assertEquals(30.421, map.getMap().cameraTarget.latitude, 1e-9);
        click(venue.findViewById(R.id.Auction_auctionMessage_Map_examine_tv));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.auction_auctionmessage_map_goGaoDe_tv));
        assertTrue(shadowOf(venue).getNextStartedActivity().getDataString().startsWith("amapuri://route/plan/?dlat=30.421&dlon=120.301"));
    }

    /** Home screen → tile "赛事拍卖" → the hub, once its first sale's pigeons are listed. */
    private static Auction_Main_Activity openAuctions() {
        MainFunctionActivity home = Robolectric.buildActivity(MainFunctionActivity.class).setup().get();
        GridView tiles = home.findViewById(R.id.FunctionModuleEntrance_GV);
        int tile = -1;
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            if ("赛事拍卖".equals(tiles.getAdapter().getItem(i))) tile = i;
        }
        allowClick();
        tiles.performItemClick(null, tile, tile);
        Auction_Main_Activity main = next(home, Auction_Main_Activity.class);
        waitFor(() -> list(main, R.id.A_PigeonList_All_lv) != null && list(main, R.id.A_PigeonList_All_lv).getAdapter() != null);
        return main;
    }

    private static Auction_Main_conditionPigeons_Activity openPigeonFilter(Auction_Main_Activity main) {
        click(main.findViewById(R.id.Auction_Main_auctionConditionSearch_iv));
        return next(main, Auction_Main_conditionPigeons_Activity.class);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife lets the next tap through). */
    private static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Hands what the finished screen set back to the screen that started it. */
    private static void returnResult(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The home grid and the bidder toggle drop taps within 500 ms of the last one. */
    private static void allowClick() {
        try {
            Field last = ButtonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void pullDown(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 300, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 300, 0));
    }

    private static JsonObject bidder(String id) {
        for (int i = 0; i < backend.records("bidders").size(); i++) {
            JsonObject b = backend.records("bidders").get(i).getAsJsonObject();
            if (id.equals(b.get("id").getAsString())) return b;
        }
        throw new AssertionError("no bidder " + id);
    }

    private static ListView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static List<String> feet(Activity activity, int listId) {
        return rowTexts(list(activity, listId), R.id.a_pigeonlist_public_item_footRingNumber_tv);
    }

    /** The text each row of the list shows in the given view (none while the list has no adapter). */
    private static List<String> rowTexts(ListView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
