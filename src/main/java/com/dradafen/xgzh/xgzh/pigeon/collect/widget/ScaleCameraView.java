/*
 * Camera preview view whose measured height is forced to four thirds of its width, giving a 3:4
 * portrait frame whatever height the layout asks for.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.otaliastudios.cameraview.CameraView;

public class ScaleCameraView extends CameraView {

    public ScaleCameraView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division truncates: width 1080 gives 1440, and width 1081 gives 1441.
        int height = 4 * width / 3;
        super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY));
    }

    public ScaleCameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
