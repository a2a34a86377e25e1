/*
 * Rescales each new activity's display metrics so that the screen width equals a fixed design
 * width in dp. Call init from the Application before activities start. It records the design width
 * and the application's metrics, captures the device densities on the first call, and registers a
 * lifecycle listener that applies the scaling in onActivityCreated. A component callback refreshes
 * the base scaled density when the font scale changes.
 */
package com.dradafen.xgzh.xgzh;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

public class Density {
    /**
     * Original device values. Their ratio is the user's font scale, which the rescaled metrics
     * keep.
     */
    private static float baseDensity;
    private static float baseScaledDensity;
    private static float designWidth;
    private static DisplayMetrics screenMetrics;

    private static void applyScaling(@Nullable Activity activity) {
        float targetDensity;
        try {
            // Example: widthPixels 1080 with designWidth 360 gives density 3.0, so 360 dp span the
            // whole width.
            targetDensity = ((float) screenMetrics.widthPixels) / designWidth;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            targetDensity = 0.0f;
        }
        // Keeps the font scale: base 2.75 and base scaled 3.1625 (ratio 1.15), with target 3.0,
        // give 3.45.
        float targetScaledDensity = baseScaledDensity / baseDensity * targetDensity;
        DisplayMetrics appDisplayMetrics = activity.getResources().getDisplayMetrics();
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        // Uses the 160 dpi baseline: density 3.0 gives 480, and the cast drops any fraction.
        appDisplayMetrics.densityDpi = (int) (targetDensity * 160.0f);
    }

    private static void applyScalingForActivity(Activity activity) {
        applyScaling(activity);
    }

    public static void init(@NonNull Application application, float dWidth) {
        screenMetrics = application.getResources().getDisplayMetrics();
        designWidth = dWidth;
        registerActivityCallbacks(application);
        // Zero only before the first call, so later calls keep the first captured densities and
        // add no second component callback.
        if (baseDensity == 0.0f) {
            baseDensity = screenMetrics.density;
            baseScaledDensity = screenMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // Only font-scale changes refresh the base, and the new value is used only by
                    // activities created afterwards.
                    if (newConfig != null && newConfig.fontScale > 0.0f) {
                        Density.baseScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
    }

    private static void registerActivityCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Density.applyScalingForActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
