/*
 * Runs the anchor's live-broadcast flow under Robolectric against the test backend and a real MQTT
 * broker, checking the screens as well as the backend's "liveRooms" records. Most tests go through
 * goLive, which first connects MQTT (connectMqtt builds Paho's service and the app's MqttService
 * and waits for the shared client), then creates a room, opens its prepare screen from the app's
 * own list call, starts the push and waits until the backend reports the stream running. Messages
 * that the server would send are injected by publish, which opens a short-lived Paho client on the
 * broker named by the xgzh.mqtt system property. Started service controllers are kept in services
 * so that the after-test hook destroys them, and open destroys finishing activities the way
 * Android would.
 */
package com.dradafen.xgzh.xgzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveAnchorPrepareActivity;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.LiveVideo_Management_Activity;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.bean.LV_Management_liveList_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.contract.LiveVideo_Management_liveList_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.activity.LiveRoomActivity;
import com.dradafen.xgzh.xgzh.common.util.EventBusUtil;
import com.dradafen.xgzh.xgzh.customer.mqtt.MqttClientManager;
import com.dradafen.xgzh.xgzh.customer.mqtt.MqttService;
import com.dradafen.xgzh.xgzh.customer.mqtt.event.UpLoadEvent;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;
import com.dradafen.xgzh.xgzh.uploadImage.activity.UploadImageActivity;
import com.dradafen.xgzh.xgzh.video.ShortVideoPermissionSettingsActivity;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 37: going live from a room of the live-room list and running the broadcast, as member
 * 13800000001 (role "0", shed 1). Each test opens a room of its own (created through the app's
 * create call), so the seed rooms stay as they are. Chat, mute and co-host messages travel over
 * the broker on 127.0.0.1:1883 (Debian's mosquitto).
 */
public class GoLiveJobsTest extends AppTest {

    /**
     * Holds the service controllers that connectMqtt creates, so that closeScreens can destroy
     * them; JUnit makes a new test instance for each method, so the list starts empty each time.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();

    @Before
    public void logIn() {
        // Logs in through AppTest's session helper with no role argument.
        session("13800000001", null);
        // The push starts only with camera and microphone granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    @Override
    public void closeScreens() {
        // Screens are closed first, and the services they used are destroyed afterwards.
        super.closeScreens();
        for (ServiceController<?> s : services) s.destroy();
    }

    @Test
    public void job37_roomFromTheListGoesLiveAndEndsWithItsSummary() {
        String name = "训放直播";
        // createRoom goes through the app's create call with times in the future, so the room
        // lands in the not-started list.
        String id = createRoom(name, "2030-01-01 08:00:00", "2030-01-01 10:00:00");
        MainFunctionActivity home = start(MainFunctionActivity.class, null).get();
        tapTile(home, "发布直播");
        LiveVideo_Management_Activity rooms = open(home, LiveVideo_Management_Activity.class);
        ListView list = rooms.findViewById(R.id.LiveVideo_Management_NoStart_lv);
        // row returns -1 until the list has loaded a room with this name.
        waitFor(() -> row(list, name) >= 0);
        // getView with a null convert view builds a fresh row view, which is then tapped.
        tap(list.getAdapter().getView(row(list, name), null, list));

        ShortVideoPermissionSettingsActivity permissions = open(rooms, ShortVideoPermissionSettingsActivity.class);
        // The permission screen finishes right away because setup already granted every
        // permission, and it forwards to the prepare screen.
        assertTrue(permissions.isFinishing());
        LiveAnchorPrepareActivity prepare = open(permissions, LiveAnchorPrepareActivity.class);
        assertEquals(name, textOf(prepare, R.id.live_anchor_prepare_tv_title));
        assertEquals("开始直播", textOf(prepare, R.id.anchor_btn_publish));

        // unreachable runs the tap while the backend cannot be reached; the prepare screen must
        // then stay open.
        unreachable(() -> tap(prepare, R.id.anchor_btn_publish));
        assertTrue(!prepare.isFinishing());
        // The retry with the backend reachable starts the broadcast and closes the prepare screen.
        tap(prepare, R.id.anchor_btn_publish);
        waitFor(prepare::isFinishing);
        LiveRoomActivity live = open(prepare, LiveRoomActivity.class);
        assertEquals("翔云公棚", textOf(live, R.id.live_room_shelf_name));
        // Status 2 is the live state that the start call records.
        assertEquals(2, room(id).get("status").getAsInt());
        // The stand-in pusher takes the push URL the server gave and reports the stream running.
        waitFor(() -> "2".equals(room(id).get("pushState").getAsString()));
        // Share: the short link from generateLiveShortUrl is copied from the share popup.
        waitFor(() -> {
            // The click is repeated inside waitFor, with resetFastClick before every attempt,
            // until the share popup is showing.
            resetFastClick();
            live.findViewById(R.id.live_room_share).performClick();
            return popup() != null && popup().isShowing();
        });
        resetFastClick();
        popup().getContentView().findViewById(R.id.share_and_other_url_tv).performClick();
        String link = ((ClipboardManager) live.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(backend.baseUrl() + "s/" + room(id).get("shortCode").getAsString(), link);

        resetFastClick();
        // Back is pressed during the live, which asks whether to end it; the positive answer ends
        // the room, reaching status 3.
        live.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否要结束直播?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> room(id).get("status").getAsInt() == 3);
        // The summary dialog fragment is registered under an empty tag.
        DialogFragment summary = (DialogFragment) live.getFragmentManager().findFragmentByTag("");
        Dialog shown = summary.getDialog();
        assertTrue(shown.isShowing());
        String duration = ((TextView) shown.findViewById(R.id.tv_time)).getText().toString();
        // The test ends the live within a minute, so the shown duration has the form 00:00:ss, and
        // the backend stores the same string.
        assertTrue(duration, duration.matches("00:00:\\d\\d"));
        assertEquals(duration, room(id).get("duration").getAsString());
        tap(shown.findViewById(R.id.anchor_btn_cancel));
        // Closing the summary also finishes the live screen.
        assertTrue(live.isFinishing());
    }

    @Test
    public void job37_chatLinesFromTheBrokerAndTheAnchorsOwnShowInTheList() throws Exception {
        LiveRoomActivity live = goLive("聊天直播");
        String id = live.getIntent().getStringExtra("liveId");
        ListView chat = live.findViewById(R.id.live_room_msg_lv);
        // A line with the anchor's own member id "1" must not be added, since the anchor's own
        // messages are already shown when sent.
        publish("liveChat/" + id, chatLine("1", "1", "王建国", "自己发的"));
        publish("liveChat/" + id, chatLine("901", "1", "鸽友小王", "今天放飞顺利吗"));
        // A notice uses type "0" and an empty member id, and is shown as plain text.
        publish("liveChat/" + id, chatLine("", "0", null, "刘先生进入了直播间"));
        waitFor(() -> chat.getAdapter().getCount() == 2);
        // The anchor's own line coming back from the server is not shown twice.
        assertEquals("鸽友小王:今天放飞顺利吗", line(chat, 0));
        assertEquals("刘先生进入了直播间", line(chat, 1));

        tap(live, R.id.live_room_chatroom);
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.live_input_text_et)).setText("谢谢大家");
        tap(input.findViewById(R.id.live_input_text_send));
        // The anchor's own line is added at once with the "我:" prefix, and the input dialog
        // closes.
        assertEquals("我:谢谢大家", line(chat, 2));
        assertTrue(!input.isShowing());

        // More than 160 bytes of UTF-8 (54 Chinese characters) is refused.
        tap(live, R.id.live_room_chatroom);
        ((EditText) input.findViewById(R.id.live_input_text_et)).setText(new String(new char[54]).replace('\0', '鸽'));
        // 54 characters at 3 UTF-8 bytes each make 162 bytes, over 160, so nothing is added and a
        // toast appears instead.
        tap(input.findViewById(R.id.live_input_text_send));
        assertEquals(3, chat.getAdapter().getCount());
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job37_viewerIsMutedFromTheChatAndFreedFromTheMuteList() throws Exception {
        LiveRoomActivity live = goLive("禁言直播");
        String id = live.getIntent().getStringExtra("liveId");
        ListView chat = live.findViewById(R.id.live_room_msg_lv);
        publish("liveChat/" + id, chatLine("902", "1", "刘先生", "广告链接"));
        waitFor(() -> chat.getAdapter().getCount() == 1);

        // Tapping a chat row opens the user popup for that viewer.
        chat.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        PopupWindow user = popup();
        assertEquals("刘先生:广告链接", ((TextView) user.getContentView().findViewById(R.id.common_author_prohibit_stv)).getText().toString());
        TextView mute = user.getContentView().findViewById(R.id.common_author_do_prohibit_tv);
        assertEquals("禁言用户", mute.getText().toString());
        mute.performClick();
        waitFor(() -> "已禁言".equals(ShadowToast.getTextOfLatestToast()));
        // The backend's muted list now holds viewer 902's member id as a JSON array.
        assertEquals("[\"902\"]", room(id).get("muted").toString());
        // The server tells the room on its chat topic.
        waitFor(() -> chat.getAdapter().getCount() == 2);
        assertEquals("刘先生已被禁言", line(chat, 1));

        tap(live, R.id.live_room_rl_all);
        PopupWindow author = popup();
        TextView muted = author.getContentView().findViewById(R.id.common_author_prohibit_tv);
        // The label counts muted viewers and is updated asynchronously, hence the wait.
        waitFor(() -> "查看禁言(1)".equals(muted.getText().toString()));
        tap(muted);
        RecyclerView list = popup().getContentView().findViewById(R.id.common_pro_list_back_rv);
        // The row is found by its text, not by its position.
        clickRow(list, "刘先生");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消禁言该用户?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "查看禁言(0)".equals(muted.getText().toString()));
        // Unmuting empties the backend's muted list.
        assertEquals("[]", room(id).get("muted").toString());
        assertEquals("已解除禁言", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job37_coHostIsPickedFromTheLiveRoomsAndTheLinkEndsOnTheirSignal() throws Exception {
        // A second member's token lets this test act as the other anchor through the API.
        String otherToken = loginToken("13800000003");
        String other = otherLive(otherToken, "碧海连麦直播");
        LiveRoomActivity live = goLive("连麦直播");
        String id = live.getIntent().getStringExtra("liveId");

        tap(live, R.id.live_room_connect);
        waitFor(() -> popup() != null && popup().isShowing());
        PopupWindow pick = popup();
        RecyclerView rooms = pick.getContentView().findViewById(R.id.pop_live_room_rv);
        // The room is picked by name from the popup listing live rooms.
        clickRow(rooms, "碧海连麦直播");
        tap(pick.getContentView().findViewById(R.id.pop_live_room_confirm_connection));
        waitFor(() -> live.findViewById(R.id.live_room_other_people_txv).getVisibility() == View.VISIBLE);
        // The link is recorded on both rooms, each pointing at the other.
        assertEquals(other, room(id).get("mixedWith").getAsString());
        assertEquals(id, room(other).get("mixedWith").getAsString());

        // The other anchor ends the link: the server says so on live/<id>, and the room plays alone again.
        call("POST", "base/app/live/online/cancelOnline/" + other, otherToken, new JsonObject());
        // The cancel call is made as the other anchor, and this phone learns of it only through
        // the broker message that triggers this toast.
        waitFor(() -> "已被取消连线".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, live.findViewById(R.id.live_room_other_people_txv).getVisibility());
        assertTrue(!room(id).has("mixedWith"));

        // The other anchor links to this room; the anchor here leaves the link.
        call("POST", "base/app/live/online/confirmOnline", otherToken,
                obj("localLiveId", other, "mixedLiveId", id));
        // This time the link is requested by the other side, and the phone shows success.
        waitFor(() -> "已被成功连线".equals(ShadowToast.getTextOfLatestToast()));
        // While linked, the connect button asks to leave the link instead of opening the room
        // picker.
        tap(live, R.id.live_room_connect);
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出连线吗？", shadowOf(leave).getMessage().toString());
        leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Leaving clears the link on the other room as well.
        waitFor(() -> !room(other).has("mixedWith"));
    }

    @Test
    public void job37_pauseTakesTheRoomBackToNotStarted() throws Exception {
        LiveRoomActivity live = goLive("暂停直播");
        String id = live.getIntent().getStringExtra("liveId");
        resetFastClick();
        live.onBackPressed();
        // The negative answer pauses instead of ending, and the room goes back to status 1 (not
        // started).
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(live::isFinishing);
        assertEquals(1, room(id).get("status").getAsInt());
    }

    @Test
    public void job37_phoneToPcRequestDuringTheLiveOpensTheUploadAfterEnding() throws Exception {
        // The home screen is started first because it is the one that passes the upload event on
        // to the running live.
        start(MainFunctionActivity.class, null);
        LiveRoomActivity live = goLive("传图直播");
        // The PC page's request, as MqttService hands it to the home screen, which passes it to the running live.
        EventBusUtil.post(new UpLoadEvent("42", 0, String.valueOf(System.currentTimeMillis()), 42));
        // Idling delivers the posted event, so the upload popup is shown.
        ShadowLooper.idleMainLooper();
        PopupWindow ask = popup();
        assertTrue(ask.isShowing());
        tap(ask.getContentView().findViewById(R.id.live_upload_image_pop));
        // The upload cannot start while live, so a toast and a confirm dialog appear.
        assertEquals("请先关闭直播", ShadowToast.getTextOfLatestToast());
        // Confirming ends the live, finishes the screen and opens the upload screen with the
        // request's type "42".
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent upload = shadowOf(live).getNextStartedActivity();
        assertEquals(UploadImageActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("42", upload.getStringExtra("type"));
        assertTrue(live.isFinishing());
    }

    @Test
    public void job37_roomFedFromOutsideIsNotStartedOnThePhone() {
        MainFunctionActivity home = start(MainFunctionActivity.class, null).get();
        tapTile(home, "发布直播");
        LiveVideo_Management_Activity rooms = open(home, LiveVideo_Management_Activity.class);
        ListView list = rooms.findViewById(R.id.LiveVideo_Management_NoStart_lv);
        // This seeded room is fed from outside, so tapping it only shows a toast and starts no
        // screen.
        waitFor(() -> row(list, "冠军鸽拍卖会现场") >= 0);
        tap(list.getAdapter().getView(row(list, "冠军鸽拍卖会现场"), null, list));
        assertEquals("请在运营端管理该直播间", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(rooms).getNextStartedActivity() == null);
    }

    // ------------------------------------------------------------------------------------------

    /** The MQTT channel as the home screen starts it (MqttService over Paho's service), on the broker of xgzh.mqtt. */
    private void connectMqtt() throws Exception {
        // Clearing the static client makes MqttClientManager build a new one for this test's
        // connection.
        Field client = MqttClientManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<org.eclipse.paho.android.service.MqttService> paho =
                Robolectric.buildService(org.eclipse.paho.android.service.MqttService.class).create();
        // Binding to Paho's service is answered with the binder of the controller built just
        // above, so the app's client talks to that instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, org.eclipse.paho.android.service.MqttService.class), paho.get().onBind(new Intent()));
        // startCommand runs onStartCommand with flags 0 and start id 1, which starts the app's
        // MQTT connection.
        ServiceController<MqttService> service = Robolectric.buildService(MqttService.class, new Intent(app, MqttService.class)).create().startCommand(0, 1);
        services.add(service);
        services.add(paho);
        // Setup continues only once the shared client reports being connected.
        waitFor(() -> MqttClientManager.getClient().isConnected());
    }

    /** The prepare screen of a room, opened as the permission screen opens it from the room list. */
    private LiveAnchorPrepareActivity prepare(String id) {
        // Fetches page 1 (20 rooms) of the not-started list through the app's own Retrofit
        // contract, blocking; a room outside that page leads to the AssertionError below.
        LV_Management_liveList_Result page = SugarConst.createAppRetrofit().create(LiveVideo_Management_liveList_Contract.netWorkGetLV_Management_liveList.class)
                .getLiveList(SugarConst.getToken(), 1, 20, null, 0, 0, 1, null, null).blockingFirst();
        for (LV_Management_liveList_Result.PageBean.ContentBean item : page.getPage().getContent()) {
            if (id.equals(item.getId())) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAnchorPrepareActivity.class);
                intent.putExtra("liveContent", item);
                // These extras copy what the permission screen passes on when it opens the prepare
                // screen.
                intent.putExtra("direction", true);
                return start(LiveAnchorPrepareActivity.class, intent).get();
            }
        }
        throw new AssertionError("room " + id + " not listed");
    }

    /** A new room of shed 1 started from its prepare screen, with the MQTT channel up and the push running. */
    private LiveRoomActivity goLive(String name) throws Exception {
        connectMqtt();
        String id = createRoom(name, "2030-01-01 08:00:00", "2030-01-01 10:00:00");
        LiveAnchorPrepareActivity prepare = prepare(id);
        tap(prepare, R.id.anchor_btn_publish);
        waitFor(prepare::isFinishing);
        LiveRoomActivity live = open(prepare, LiveRoomActivity.class);
        waitFor(() -> "2".equals(room(id).get("pushState").getAsString()));
        // The room's topics are subscribed at creation; give the broker a moment to take them.
        long subscribed = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > subscribed);
        return live;
    }

    /** Another shed's anchor (the given token) live in a room of their own, as their phone starts it. */
    private static String otherLive(String token, String name) {
        // obj builds a JSON object from alternating keys and values.
        JsonObject room = obj("name", name, "firstLevelType", "1", "secondLevelType", "2",
                "appointmentStartTime", "2030-01-01 08:00:00", "appointmentEndTime", "2030-01-01 10:00:00",
                "coverUrl", "seed/cover1.png", "externalDisplay", "1", "screenDirection", "1");
        // Code "0" means the create call succeeded.
        assertEquals("0", call("POST", "base/app/liveRoom/createLR", token, room).get("code").getAsString());
        // The new room is found by name, so names must be unique among rooms.
        String id = record("liveRooms", "name", name).get("id").getAsString();
        JsonObject started = call("POST", "base/app/liveRoom/startLive", token,
                obj("id", id, "coverUrl", "seed/cover1.png", "title", name, "type", "1"));
        // On failure, the whole response is shown as the assertion message.
        assertEquals(started.toString(), "0", started.get("code").getAsString());
        return id;
    }

    /** What the server publishes on a live chat topic: a viewer's line (type "1") or a notice (type "0"). */
    private static JsonObject chatLine(String memberId, String type, String chatName, String text) {
        // A viewer line ("1") carries chatName and chatMsg; any other type carries only msgStr.
        JsonObject data = "1".equals(type) ? obj("chatName", chatName, "chatMsg", text) : obj("msgStr", text);
        // Each line names its sender by a client id derived from the member id.
        JsonObject line = obj("clientId", "viewer-" + memberId, "memberId", memberId, "type", type);
        line.add("data", data);
        return line;
    }

    /** Publishes on the broker as the server relays its viewers' lines. */
    private static void publish(String topic, JsonObject payload) throws MqttException {
        // nanoTime keeps client ids unique, because an MQTT broker drops an existing connection
        // when another client connects with the same id.
        MqttClient server = new MqttClient(System.getProperty("xgzh.mqtt"), "server-" + System.nanoTime(), new MemoryPersistence());
        server.connect();
        // QoS 2 delivers exactly once, and retain is false so that later subscribers do not get
        // old lines.
        server.publish(topic, payload.toString().getBytes(StandardCharsets.UTF_8), 2, false);
        server.disconnect();
        server.close();
    }

    private static String line(ListView chat, int position) {
        // Each chat row is a single TextView, and building it with a null convert view gives the
        // current text at that position.
        return ((TextView) chat.getAdapter().getView(position, null, chat)).getText().toString();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the row of a list in a popup that shows the text. */
    private static void clickRow(RecyclerView list, String text) {
        // Popup lists are measured 1080 wide and at most 1920 high, then laid out to their
        // measured height, so that rows beyond that height are never searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) {
                tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean contains(View view, String text) {
        // A TextView matches only on exact, whole text; subclasses such as Button count too.
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static JsonObject room(String id) {
        return record("liveRooms", "id", id);
    }

    private static int row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Compares the name of each loaded room item; -1 means no room with that name has
            // loaded.
            if (name.equals(((LV_Management_liveList_Result.PageBean.ContentBean) list.getAdapter().getItem(i)).getName())) return i;
        }
        return -1;
    }

    /** The activity the given one started last, built and shown; a finished one is destroyed as Android does. */
    private <T extends Activity> T open(Activity from, Class<T> expected) {
        // show (from AppTest) builds the activity that was started last; afterwards, every screen
        // that is finishing but not yet destroyed is taken through pause, stop and destroy.
        T screen = show(from, expected);
        for (ActivityController<?> c : screens) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
        return screen;
    }
}
