/*
 * Starts the home screen as a logged-in member under Robolectric and checks what its background
 * jobs leave behind. It checks the device and member binding in the backend, the update dialog and
 * downloaded APK, and the cached feather colours. It also checks the location fields in
 * SugarConst, the MQTT service that opens the upload screen, and the hidden environment switch.
 * Most checks poll an observable result through waitFor. Static state that a test changes
 * (SugarConst fields, SugarVariable URLs, system properties, MqttClientManager's client) is set
 * before the screen starts and, where needed, restored in a finally block.
 */
package com.dradafen.xgzh.xgzh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.dradafen.xgzh.xgzh.Login_Module.view.LoginActivity;
import com.dradafen.xgzh.xgzh.Login_Module.view.WelComeActivity;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.SPStaticUtils;
import com.dradafen.xgzh.xgzh.customer.mqtt.MqttClientManager;
import com.dradafen.xgzh.xgzh.customer.mqtt.MqttService;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;
import com.dradafen.xgzh.xgzh.push.jPush.JCustomReceiver;
import com.dradafen.xgzh.xgzh.uploadImage.activity.UploadImageActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hjq.permissions.Permission;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 15 to 19 (what the home screen starts in the background) and 42 (the hidden environment
 * switch). The MQTT test runs against the broker on 127.0.0.1:1883 (Debian's mosquitto).
 */
public class HomeBackgroundJobsTest extends AppTest {

    /**
     * The Robolectric application; it is the context for the push receiver, the package manager
     * whose version is faked, and the target of permission grants.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Scans the backend's "devices" records in order and returns the first one whose "regId"
     * matches, or null when none does; since it re-reads the records on each call, waitFor can
     * poll it.
     */
    private static JsonObject device(String regId) {
        for (JsonElement e : backend.records("devices")) {
            if (regId.equals(e.getAsJsonObject().get("regId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- job 15 ----

    @Test
    public void job15_deviceIsRegisteredForPushAndBoundToTheMember() {
        MainFunctionActivity main = homeOf("13800000001", null).get();
        String regId = JPushInterface.getRegistrationID(main);

        // Existence is checked before memberId so that device(regId).get never runs on null, and
        // the wait covers both the record appearing and the record being bound to member "1".
        waitFor(() -> device(regId) != null && "1".equals(device(regId).get("memberId").getAsString()));
        assertEquals("Android", device(regId).get("os").getAsString());
        assertEquals("2", device(regId).get("source").getAsString());
    }

    @Test
    public void job15_tapOnAPhotoRequestNotificationOpensTheUploadScreen() {
        // typeSub 42 is the value the upload screen later receives as its "type" extra, and the
        // "time" string is passed through unchanged.
        Intent tap = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"typeSub\":42,\"relationId\":\"9\",\"time\":\"1700000000000\"}");
        // Logged out, the tap opens the login screen.
        new JCustomReceiver().onReceive(app, tap);
        // The receiver runs on the application context, so the started login screen is read from
        // the application's shadow, not from an activity.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        MainFunctionActivity main = homeOf("13800000001", null).get();
        // The same tap is delivered again, now with a member logged in.
        new JCustomReceiver().onReceive(app, tap);

        Intent upload = nextScreenIntent(main);
        assertEquals(UploadImageActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("42", upload.getStringExtra("type"));
        assertEquals("1700000000000", upload.getStringExtra("time"));
    }

    // ---- job 16 ----

    private void installedVersion(int versionCode) throws Exception {
        // Both the legacy versionCode and the long version code are set, so the installed version
        // reads the same whichever field the update check reads.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionCode = versionCode;
        info.setLongVersionCode(versionCode);
        // Storage is granted because the download writes into external storage.
        shadowOf(app).grantPermissions(Permission.Group.STORAGE);
    }

    @Test
    public void job16_newerVersionIsOfferedAndDownloaded() throws Exception {
        // With 15 installed the backend's latest version must count as newer.
        installedVersion(15);
        homeOf("13800000001", null);
        // Advances the main looper clock by 10 seconds, so that work the home screen posts with a
        // delay gets to run.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版v1.1.11", shadowOf(dialog).getTitle().toString());
        // Accepting the offer starts the download.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        File apk = new File(Environment.getExternalStorageDirectory() + "/ssy/update", "xgzh_management.apk");
        byte[] served = backend.file("seed/app.apk");
        // Waiting for the full length first keeps the byte comparison from reading a half-written
        // file.
        waitFor(() -> apk.length() == served.length);
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void job16_noNewerVersionNoDialog() throws Exception {
        // With 16 installed no offer is expected, so the backend's version is above 15 but not
        // above 16.
        installedVersion(16);
        homeOf("13800000001", null);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // A dialog that never comes gives no signal to wait on, so the test lets 1.5 seconds of
        // real time pass before asserting none appeared.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    // ---- job 17 ----

    @Test
    public void job17_featherColoursAreCached() {
        StringBuilder expected = new StringBuilder();
        // Joins the backend's feather values in record order with commas; for example, values A
        // and B give "A,B".
        for (JsonElement e : backend.records("feathers")) {
            if (expected.length() > 0) expected.append(',');
            expected.append(e.getAsJsonObject().get("value").getAsString());
        }
        // A colour left by an earlier fetch.
        SugarConst.list.add("雨点");
        homeOf("13800000001", null);

        // Both the stored "remark" string and the in-memory list must equal the fresh join, so the
        // stale entry added above has to be replaced rather than kept.
        waitFor(() -> expected.toString().equals(SPStaticUtils.getString("remark")));
        assertEquals(expected.toString(), String.join(",", SugarConst.list));
    }

    // ---- job 18 ----

    @Test
    public void job18_locationIsStoredWhereTheAppReadsIt() {
        String[][] fix = {{"xgzh.lat", "30.2741"}, {"xgzh.lng", "120.1551"}, {"xgzh.address", "浙江省杭州市西湖区"},
                {"xgzh.province", "浙江省"}, {"xgzh.city", "杭州市"}, {"xgzh.district", "西湖区"}, {"xgzh.adcode", "330106"}};
        // The location fix is supplied through these system properties, and the finally block
        // clears them so that later tests start without a fix.
        for (String[] p : fix) System.setProperty(p[0], p[1]);
        try {
            // Clearing the field first makes the wait below see this run's province, not a value
            // left over from an earlier test.
            SugarConst.cachedAvatar = null;
            shadowOf(app).grantPermissions(Permission.Group.LOCATION);
            homeOf("13800000001", null);

            waitFor(() -> "浙江省".equals(SugarConst.cachedAvatar));
            assertEquals(30.2741, SugarConst.latitude, 1e-9);
            assertEquals(120.1551, SugarConst.longitude, 1e-9);
            assertEquals("浙江省杭州市西湖区", SugarConst.cachedArea);
            // Province, city and district land in cachedAvatar, cachedWhatRole and cachedPhone;
            // joining them with dashes checks all three in one assertion.
            assertEquals("浙江省-杭州市-西湖区", SugarConst.cachedAvatar + "-" + SugarConst.cachedWhatRole + "-" + SugarConst.cachedPhone);
            assertEquals("330106", SugarConst.cachedShedId);
        } finally {
            for (String[] p : fix) System.clearProperty(p[0]);
        }
    }

    // ---- job 19 ----

    @Test
    public void job19_mqttChannelOfferedOnceADayThenDeliversAPhotoRequest() throws Exception {
        // Each test is a fresh app start, but MqttClientManager keeps its client in a static.
        Field client = MqttClientManager.class.getDeclaredField("client");
        // The static field is cleared by reflection so that this test connects a new client.
        client.setAccessible(true);
        client.set(null, null);
        // The token from the session is used for the backend call further down.
        String token = session("13800000001", null);
        SugarConst.setPersonalizedPush(false);
        // Push is set off and the stored day is not today, which together make the once-a-day
        // offer appear when the home screen starts.
        SugarConst.setYearMonthDay("2000-01-01");
        MainFunctionActivity main = start(MainFunctionActivity.class, null).get();

        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("使用手机传图功能需要开启通信服务", shadowOf(offer).getMessage().toString());
        tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(SugarConst.isPersonalizedPush());
        // Accepting switches push on and stores today's date, which is what holds the offer back
        // for the rest of the day.
        assertEquals(today(), SugarConst.getYearMonthDay());
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(MqttService.class.getName(), started.getComponent().getClassName());

        // Android binds Paho's service when the client asks; under Robolectric the binding is declared.
        ServiceController<org.eclipse.paho.android.service.MqttService> paho =
                Robolectric.buildService(org.eclipse.paho.android.service.MqttService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, org.eclipse.paho.android.service.MqttService.class), paho.get().onBind(new Intent()));
        // The app's MqttService is built from the exact intent the home screen started it with,
        // then created and given one start command.
        ServiceController<MqttService> service = Robolectric.buildService(MqttService.class, started).create().startCommand(0, 1);
        try {
            waitFor(() -> MqttClientManager.getClient().isConnected());
            // The connect-complete broadcast makes the home screen subscribe its photo-request topic.
            long subscribed = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > subscribed);

            // Asks the backend to start a type 42 photo request; the "code" must be "0", and on
            // failure the whole response becomes the assertion message.
            JsonObject start = call("POST", "base/app/uploadUtil/start", token, obj("type", "42"));
            assertEquals(start.toString(), "0", start.get("code").getAsString());

            Intent upload = nextScreenIntent(main);
            assertEquals(UploadImageActivity.class.getName(), upload.getComponent().getClassName());
            assertEquals("42", upload.getStringExtra("type"));
        } finally {
            // The services are destroyed in finally, so the broker connection closes even when an
            // assertion fails.
            service.destroy();
            paho.destroy();
        }
        // Stopping the service lets go of the client, so a later start connects a new one.
        assertNull(client.get(null));
    }

    // ---- job 42 ----

    @Test
    public void job42_environmentSwitchOnlyWhenEnabledByFiveQuickTaps() {
        // Before the switch is enabled, five clicks, each followed by idling the main looper, must
        // start nothing with a component and leave the base URL unchanged.
        MainFunctionActivity main = homeOf("13800000001", null).get();
        String api = SugarVariable.PROD_API_BASE_URL;
        for (int i = 0; i < 5; i++) {
            main.findViewById(R.id.MainFunction_my_tv).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertFalse(SugarVariable.FEATURE_ENABLED);
        // Drains every started intent; any one with a component would be a screen launch.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
        assertEquals(api, SugarVariable.PROD_API_BASE_URL);

        // The switch is enabled, and the URLs and the logging flag it may rewrite are saved so
        // that the finally block can put them back.
        SugarVariable.FEATURE_ENABLED = true;
        boolean logging = SugarVariable.LOGGING_ENABLED;
        String[] saved = {SugarVariable.API_URL, SugarVariable.APP_API_URL, SugarVariable.XG_API_URL, SugarVariable.SYS_API_URL,
                SugarVariable.OSS_URL, SugarVariable.WEBVIEW_URL_ALT, SugarVariable.WEBAPP_URL, SugarVariable.WEBVIEW_URL};
        try {
            for (int i = 0; i < 5; i++) {
                main.findViewById(R.id.MainFunction_my_tv).performClick();
                ShadowLooper.idleMainLooper();
            }
            assertEquals(WelComeActivity.class.getName(), nextScreenIntent(main).getComponent().getClassName());
            assertTrue(main.isFinishing());
            // The target follows LOGGING_ENABLED as it was before the taps: when true, the switch
            // goes to 正式, otherwise to 测试 and TEST_API_BASE_URL.
            assertEquals("嘘~~~切换环境为:" + (logging ? "正式" : "测试"), ShadowToast.getTextOfLatestToast());
            String switched = logging ? "https://prod-api.app.example/" : SugarVariable.TEST_API_BASE_URL;
            assertEquals(switched, SugarVariable.PROD_API_BASE_URL);
            // APP_API_URL is rebuilt from the new base by appending "base/app/".
            assertEquals(switched + "base/app/", SugarVariable.APP_API_URL);
        } finally {
            SugarVariable.FEATURE_ENABLED = false;
            SugarVariable.LOGGING_ENABLED = logging;
            SugarVariable.PROD_API_BASE_URL = api;
            SugarVariable.API_URL = saved[0];
            SugarVariable.APP_API_URL = saved[1];
            SugarVariable.XG_API_URL = saved[2];
            SugarVariable.SYS_API_URL = saved[3];
            SugarVariable.OSS_URL = saved[4];
            SugarVariable.WEBVIEW_URL_ALT = saved[5];
            SugarVariable.WEBAPP_URL = saved[6];
            SugarVariable.WEBVIEW_URL = saved[7];
        }
    }
}
