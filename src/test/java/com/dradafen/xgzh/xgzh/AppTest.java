package com.dradafen.xgzh.xgzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.contract.CreateLR_Contract;
import com.dradafen.xgzh.xgzh.MyUtils.ButtonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.toJson;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: one backend replacement per test JVM on a free loopback port, which the
 * app's API base URL setting points at before SugarVariable is loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneNumericAddress.class)
public abstract class AppTest {

    protected static final Backend backend = startBackend();

    private static Backend startBackend() {
        Backend b = Backend.start(0);
        System.setProperty("xgzh.api", b.baseUrl());
        // The broker that .ci/run and the start command run on this machine.
        System.setProperty("xgzh.mqtt", "tcp://127.0.0.1:1883");
        return b;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Builds and shows the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue(intent.getComponent().getClassName(), expected.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Lets the next tap through the app's fast-click guard (ButtonUtils keeps real time in a static). */
    public static void resetFastClick() {
        try {
            Field last = ButtonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view past the fast-click guard, then the main looper runs what it posted. */
    public static void tap(View view) {
        resetFastClick();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Pulls up on a refresh layout whose list is at its end: it asks for the next page. */
    public static void pullUp(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 10, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 10, 0));
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    public static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text a list row shows in the given view. */
    public static String listText(ListView list, int position, int textId) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(textId)).getText().toString();
    }

    /** Hands what the finished screen set back to the screen that started it. */
    public static void returnResult(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Runs the step with the backend out of reach (the app's API on a closed port); the app says the network failed. */
    public static void unreachable(Runnable step) {
        String api = SugarVariable.APP_API_URL;
        SugarVariable.APP_API_URL = "http://localhost:1/";
        ShadowToast.reset();
        try {
            step.run();
            waitForToast(RuntimeEnvironment.getApplication().getString(R.string.networkAnomaly));
        } finally {
            SugarVariable.APP_API_URL = api;
        }
    }

    /** Taps the field until its picker offers this many first-column entries (they load in the background). */
    public static Dialog picker(View field, int entries) {
        waitFor(() -> {
            tap(field);
            Dialog picker = ShadowDialog.getLatestDialog();
            if (picker != null && picker.isShowing() && numberPickers(picker).get(0).getMaxValue() == entries - 1) return true;
            if (picker != null) picker.dismiss();
            return false;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static List<NumberPicker> numberPickers(Dialog dialog) {
        List<NumberPicker> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Turns the picker's columns to the given positions as a finger does (a turn refills the next column), and confirms. */
    public static void choose(Dialog dialog, int... positions) {
        List<NumberPicker> columns = numberPickers(dialog);
        try {
            Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            turn.setAccessible(true);
            for (int i = 0; i < positions.length; i++) turn.invoke(columns.get(i), positions[i], true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        tap(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The next activity started, passing over the system's permission requests. */
    public static Intent nextScreenIntent(Activity from) {
        waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                shadowOf(from).getNextStartedActivity();
                next = shadowOf(from).peekNextStartedActivity();
            }
            return next != null;
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** A new home screen → the tile of this name → the screen it opens. */
    public static <T extends Activity> T tile(String name, Class<T> screen) {
        MainFunctionActivity home = Robolectric.buildActivity(MainFunctionActivity.class).setup().get();
        tapTile(home, name);
        return next(home, screen);
    }

    /** Taps the home screen's tile of this name and waits until it starts a screen. */
    public static void tapTile(Activity home, String name) {
        GridView tiles = home.findViewById(R.id.FunctionModuleEntrance_GV);
        int tile = -1;
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            if (name.equals(tiles.getAdapter().getItem(i))) tile = i;
        }
        resetFastClick();
        tiles.performItemClick(null, tile, tile);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
    }

    // ---- the backend, and a session as login stores it ----

    public static JsonObject call(String method, String path, String token, JsonObject body) {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path).header("token", token == null ? "" : token);
        if ("POST".equals(method)) {
            request.post(RequestBody.create(MediaType.parse("application/json"), body.toString()));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static JsonObject obj(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /** The backend's record in the collection whose field has this value. */
    public static JsonObject record(String collection, String field, String value) {
        for (JsonElement e : backend.records(collection)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no " + field + " " + value + " in " + collection);
    }

    public static JsonObject member(String mobile) {
        return record("members", "mobile", mobile);
    }

    /** A not-started room of shed 1 made with the app's own create call; its id. */
    public static String createRoom(String name, String start, String end) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("name", name);
        body.put("firstLevelType", "1");
        body.put("secondLevelType", "2");
        body.put("relationId", "101");
        body.put("relationName", "2024年秋季决赛");
        body.put("appointmentStartTime", start);
        body.put("appointmentEndTime", end);
        body.put("coverUrl", "seed/cover1.png");
        body.put("externalDisplay", "1");
        body.put("screenDirection", "1");
        assertEquals("0", SugarConst.createAppRetrofit().create(CreateLR_Contract.networkCreateLRListener.class)
                .createLR(SugarConst.getToken(), toJson.toJsonString(body)).blockingFirst().getCode());
        return record("liveRooms", "name", name).get("id").getAsString();
    }

    /** A token from a real SMS-code login of this phone (independent of its password). */
    public static String loginToken(String mobile) {
        call("POST", "base/app/sendCode", null, obj("mobile", mobile));
        JsonObject login = call("POST", "base/app/acLogin", null, obj("mobile", mobile, "code", backend.lastSmsCode(mobile)));
        assertEquals(login.toString(), "0", login.get("code").getAsString());
        return login.getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * Stores what LoginActivity stores after logging in this phone; an agent (role "1") also enters
     * the given shed first, as choose_Shed_Activity does.
     */
    public static String session(String mobile, String shedId) {
        String token = loginToken(mobile);
        if (shedId != null) {
            assertEquals("0", call("POST", "base/app/agency/enterShed", token, obj("id", shedId)).get("code").getAsString());
        }
        JsonObject info = call("GET", "base/app/agency/personalInfo", token, null).getAsJsonObject("data");
        SugarConst.setToken(token);
        SugarConst.setWhatRole(member(mobile).get("role").getAsString());
        SugarConst.setUserName(info.get("name").getAsString());
        SugarConst.setArea(info.get("area").getAsString());
        SugarConst.setPhone(info.get("mobile").getAsString());
        SugarConst.setMemberId(info.get("memberId").getAsString());
        SugarConst.setAvatar(info.get("avatar").getAsString());
        SugarConst.setShedId(info.get("shedId").getAsString());
        SugarConst.setShedName(info.get("shedName").getAsString());
        return token;
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    // ---- screens destroyed after the test (screens subscribed to EventBus stay subscribed until then) ----

    protected final List<ActivityController<?>> screens = new ArrayList<>();

    /** Builds and shows a screen (intent may be null). */
    public <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c;
    }

    /** Shows the screen the given one started last (passing over permission requests). */
    public <T extends Activity> T show(Activity from, Class<T> type) {
        Intent intent = nextScreenIntent(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent).get();
    }

    /** The home screen of a logged-in member whose once-a-day service question was asked today. */
    public ActivityController<MainFunctionActivity> homeOf(String mobile, String shedId) {
        session(mobile, shedId);
        SugarConst.setYearMonthDay(today());
        return start(MainFunctionActivity.class, null);
    }

    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) screens.get(i).pause().stop().destroy();
        }
        // ButterKnife's click debouncing is reset by a post to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void clearFastClickGuard() {
        resetFastClick();
    }
}
