package com.dradafen.xgzh.xgzh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dradafen.xgzh.xgzh.MyUtils.ButtonUtils;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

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

    @Before
    public void clearFastClickGuard() {
        resetFastClick();
    }

    @After
    public void flushLooper() {
        // ButterKnife's click debouncing is reset by a post to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
