/*
 * Builds the launcher activity under Robolectric, takes the intent it started, and builds the
 * activity that intent names with the intent itself, so the second screen gets the same extras. It
 * then runs the main looper, draws the whole window into a bitmap and saves it as a PNG. Last, it
 * walks the view tree recursively and prints the text of each visible text view.
 */
package com.dradafen.xgzh.xgzh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.Login_Module.view.WelComeActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (not a test: surefire leaves it out unless -Dtest=StartApp names it).
 * Runs the launcher against the backend that -Dxgzh.api points at, follows it to the screen it
 * opens, prints that screen's visible text and writes it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity launcher = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        // Takes the intent that the launcher started during setup; the next statement reads its
        // component without a null check, so the launcher must start an activity.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs the tasks already queued on the main looper, so the screen shows their effects
        // before it is drawn.
        ShadowLooper.idleMainLooper();
        View decor = screen.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size; the class-level NATIVE graphics mode
        // is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printText(decor);
        System.out.println("PNG: target/start-screen.png");
    }

    private static void printText(View view) {
        // Stops at a view that is not VISIBLE or has no part on screen, which also skips all of
        // its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Buttons extend TextView, so their labels print too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
