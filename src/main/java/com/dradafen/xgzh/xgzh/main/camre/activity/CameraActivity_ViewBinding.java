/*
 * Binds the camera screen's layout views to fields of a CameraActivity and routes taps on seven of
 * them to its onViewClicked method, using the ButterKnife view-binding pattern. The constructor
 * looks up each view id under a root view, casts it to the field's type and stores it on the
 * target. Clickable views are also kept in this object's own fields. unbind is to be called once,
 * after the views are no longer used: it clears the target's fields and detaches every listener
 * the constructor set. Until then the binder holds the activity, and both share the same view
 * references.
 */
package com.dradafen.xgzh.xgzh.main.camre.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;
import com.dradafen.xgzh.xgzh.R;

public class CameraActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private CameraActivity target;

    /**
     * Each clickable view is kept here, apart from the target's fields, so that unbind can still
     * remove its listener after it has nulled those fields.
     */
    private View returnView;
    private View flashView;
    private View switchView;
    private View imgView;
    private View captureView;
    private View cancelView;
    private View confirmView;

    /**
     * Uses the window's decor view as the lookup root, so every id in the activity's content can
     * be found. The layout must already be set, or the required lookups below find nothing and
     * fail.
     */
    @UiThread
    public CameraActivity_ViewBinding(CameraActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing under source or the view has the wrong
     * type. The quoted descriptions only name the field or method in that error message.
     */
    @UiThread
    public CameraActivity_ViewBinding(final CameraActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched as a plain View first, so the same instance can be cast for
        // the field, saved for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.camera_return_iv, "field 'mCameraReturnIv' and method 'onViewClicked'");
        target.mCameraReturnIv = Utils.castView(view, R.id.camera_return_iv, "field 'mCameraReturnIv'", ImageView.class);
        returnView = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread has handled
        // the current one, so a quick double tap does not call the handler twice. All seven
        // listeners call the same onViewClicked with the tapped view, so that method must tell
        // them apart by the view it gets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_flash_iv, "field 'mCameraFlashIv' and method 'onViewClicked'");
        target.mCameraFlashIv = Utils.castView(view, R.id.camera_flash_iv, "field 'mCameraFlashIv'", ImageView.class);
        flashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step, and nothing about them is
        // kept here for unbind.
        target.mCameraTopControlRl = Utils.findRequiredViewAsType(source, R.id.camera_top_control_rl, "field 'mCameraTopControlRl'", RelativeLayout.class);
        target.mCameraCameraCv = Utils.findRequiredViewAsType(source, R.id.camera_camera_cv, "field 'mCameraCameraCv'", CameraView.class);
        target.wmBgTop = Utils.findRequiredView(source, R.id.camera_watermark_background_top_v, "field 'wmBgTop'");
        target.wmBgBottom = Utils.findRequiredView(source, R.id.camera_watermark_background_bottom_v, "field 'wmBgBottom'");
        target.wmBgStart = Utils.findRequiredView(source, R.id.camera_watermark_background_start_v, "field 'wmBgStart'");
        target.wmBgEnd = Utils.findRequiredView(source, R.id.camera_watermark_background_end_v, "field 'wmBgEnd'");
        target.mCameraWatermarkNameTv = Utils.findRequiredViewAsType(source, R.id.camera_watermark_name_tv, "field 'mCameraWatermarkNameTv'", TextView.class);
        target.mCameraWatermarkDateTv = Utils.findRequiredViewAsType(source, R.id.camera_watermark_date_tv, "field 'mCameraWatermarkDateTv'", TextView.class);
        target.mCameraWatermarkLocationIv = Utils.findRequiredViewAsType(source, R.id.camera_watermark_location_iv, "field 'mCameraWatermarkLocationIv'", ImageView.class);
        target.mCameraWatermarkLocationTv = Utils.findRequiredViewAsType(source, R.id.camera_watermark_location_tv, "field 'mCameraWatermarkLocationTv'", TextView.class);
        target.mCameraWatermarkRl = Utils.findRequiredViewAsType(source, R.id.camera_watermark_rl, "field 'mCameraWatermarkRl'", RelativeLayout.class);
        target.mCameraWatermarkBgRl = Utils.findRequiredViewAsType(source, R.id.camera_watermark_bg_rl, "field 'mCameraWatermarkBgRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.camera_switch_iv, "field 'mCameraSwitchIv' and method 'onViewClicked'");
        target.mCameraSwitchIv = Utils.castView(view, R.id.camera_switch_iv, "field 'mCameraSwitchIv'", ImageView.class);
        switchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_img_iv, "field 'mCameraImgIv' and method 'onViewClicked'");
        target.mCameraImgIv = Utils.castView(view, R.id.camera_img_iv, "field 'mCameraImgIv'", ImageView.class);
        imgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // As with every binding here, the id must match the layout and the field name must match
        // the activity's field, so renaming either side means changing this line too.
        view = Utils.findRequiredView(source, R.id.amera_capture_iv, "field 'mAmeraCaptureIv' and method 'onViewClicked'");
        target.mAmeraCaptureIv = Utils.castView(view, R.id.amera_capture_iv, "field 'mAmeraCaptureIv'", ImageView.class);
        captureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCameraBottomControlRl = Utils.findRequiredViewAsType(source, R.id.camera_bottom_control_rl, "field 'mCameraBottomControlRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.camera_cancel_iv, "field 'mCameraCancelIv' and method 'onViewClicked'");
        target.mCameraCancelIv = Utils.castView(view, R.id.camera_cancel_iv, "field 'mCameraCancelIv'", ImageView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_confirm_iv, "field 'mCameraConfirmIv' and method 'onViewClicked'");
        target.mCameraConfirmIv = Utils.castView(view, R.id.camera_confirm_iv, "field 'mCameraConfirmIv'", ImageView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCameraBottomConfirmRl = Utils.findRequiredViewAsType(source, R.id.camera_bottom_confirm_rl, "field 'mCameraBottomConfirmRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before clearing the field, so the rest of the method can
        // still reach the activity while any later unbind call hits the null check and throws.
        CameraActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these lets the activity drop its view references. Any activity code that reads
        // these fields after unbind gets null.
        target.mCameraReturnIv = null;
        target.mCameraFlashIv = null;
        target.mCameraTopControlRl = null;
        target.mCameraCameraCv = null;
        target.wmBgTop = null;
        target.wmBgBottom = null;
        target.wmBgStart = null;
        target.wmBgEnd = null;
        target.mCameraWatermarkNameTv = null;
        target.mCameraWatermarkDateTv = null;
        target.mCameraWatermarkLocationIv = null;
        target.mCameraWatermarkLocationTv = null;
        target.mCameraWatermarkRl = null;
        target.mCameraWatermarkBgRl = null;
        target.mCameraSwitchIv = null;
        target.mCameraImgIv = null;
        target.mAmeraCaptureIv = null;
        target.mCameraBottomControlRl = null;
        target.mCameraCancelIv = null;
        target.mCameraConfirmIv = null;
        target.mCameraBottomConfirmRl = null;

        // Each anonymous listener captures the activity, so removing it before dropping the
        // reference stops the view from keeping the activity reachable.
        returnView.setOnClickListener(null);
        returnView = null;
        flashView.setOnClickListener(null);
        flashView = null;
        switchView.setOnClickListener(null);
        switchView = null;
        imgView.setOnClickListener(null);
        imgView = null;
        captureView.setOnClickListener(null);
        captureView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
