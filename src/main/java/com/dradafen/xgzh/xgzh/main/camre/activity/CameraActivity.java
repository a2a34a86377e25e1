/*
 * Camera screen that takes a photo with a watermark of user name, time and address, and keeps the
 * watermark and controls turned to match the device. onCreate loads the watermark through
 * CameraPresenter, sets up the CameraView listener, and fills the address from a SugarConst cache
 * or a one-off location fix. Orientation callbacks are debounced and ignored while a shot waits
 * for confirmation; they reposition the watermark and its background strip and spin the icons. A
 * capture stops the preview and swaps in confirm and cancel buttons, and either choice restarts
 * the preview.
 */
package com.dradafen.xgzh.xgzh.main.camre.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Facing;
import com.otaliastudios.cameraview.Flash;
import com.dradafen.xgzh.xgzh.MyUtils.GdLocationUtil;
import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.base.utils.MeasureUtil;
import com.dradafen.xgzh.xgzh.base.utils.TimePickUtils;
import com.dradafen.xgzh.xgzh.main.camre.bean.WatermarkBean;
import com.dradafen.xgzh.xgzh.main.camre.contract.CameraContract;
import com.dradafen.xgzh.xgzh.main.camre.presenter.CameraPresenter;
import com.dradafen.xgzh.xgzh.pigeon.collect.presenter.CameraBitmapPresenter;

import java.util.Date;

public class CameraActivity extends BaseNetActivity implements CameraContract.View {

    @BindView(R.id.camera_cancel_iv)
    ImageView mCameraCancelIv;
    @BindView(R.id.camera_flash_iv)
    ImageView mCameraFlashIv;
    @BindView(R.id.camera_switch_iv)
    ImageView mCameraSwitchIv;
    @BindView(R.id.camera_watermark_rl)
    RelativeLayout mCameraWatermarkRl;
    @BindView(R.id.camera_camera_cv)
    CameraView mCameraCameraCv;
    @BindView(R.id.camera_return_iv)
    ImageView mCameraReturnIv;
    @BindView(R.id.camera_watermark_name_tv)
    TextView mCameraWatermarkNameTv;
    @BindView(R.id.camera_watermark_location_iv)
    ImageView mCameraWatermarkLocationIv;
    @BindView(R.id.camera_watermark_location_tv)
    TextView mCameraWatermarkLocationTv;
    @BindView(R.id.camera_watermark_date_tv)
    TextView mCameraWatermarkDateTv;
    @BindView(R.id.camera_watermark_bg_rl)
    RelativeLayout mCameraWatermarkBgRl;
    @BindView(R.id.camera_watermark_background_top_v)
    View wmBgTop;
    @BindView(R.id.camera_watermark_background_start_v)
    View wmBgStart;
    @BindView(R.id.camera_watermark_background_end_v)
    View wmBgEnd;
    @BindView(R.id.camera_watermark_background_bottom_v)
    View wmBgBottom;
    @BindView(R.id.camera_bottom_control_rl)
    RelativeLayout mCameraBottomControlRl;
    @BindView(R.id.camera_top_control_rl)
    RelativeLayout mCameraTopControlRl;
    @BindView(R.id.camera_img_iv)
    ImageView mCameraImgIv;
    @BindView(R.id.amera_capture_iv)
    ImageView mAmeraCaptureIv;
    @BindView(R.id.camera_confirm_iv)
    ImageView mCameraConfirmIv;
    @BindView(R.id.camera_bottom_confirm_rl)
    RelativeLayout mCameraBottomConfirmRl;
    /**
     * When this is true, initCamera opens the front camera; it is read only there.
     */
    boolean frontFacing;

    CameraPresenter cameraPresenter;

    /**
     * Decodes each shot with the watermark layout, answers the last-file checks, and receives
     * coordinates. Unlike cameraPresenter, it is not passed to setPresenters.
     */
    CameraBitmapPresenter bitmapPresenter;

    /**
     * Holds the result of the latest onPictureTaken; the confirm button loads it into the
     * thumbnail.
     */
    private Bitmap capturedBitmap;

    /**
     * Set between a shot and its confirm or cancel; onOrientationChanged returns early while it is
     * set.
     */
    boolean isCaptured = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cameraPresenter is assigned only in initView, so initView must have run by now, or
        // loadWatermark throws a NullPointerException.
        initPresenter();
        initCamera();
        initWatermark();
    }

    /**
     * 切换摄像头
     */
    private void switchCamera() {
        // Any facing other than FRONT switches to FRONT, not only BACK.
        if (Facing.FRONT == mCameraCameraCv.getFacing()) {
            mCameraCameraCv.setFacing(Facing.BACK);
        } else {
            mCameraCameraCv.setFacing(Facing.FRONT);
        }
    }

    /**
     * 切换闪光灯的启用状态。
     */
    private void toggleFlash() {
        // Only OFF turns into TORCH, a steady light, and any other mode goes to OFF.
        // onCameraOpened uses the same icon for each state, so the icon follows the real flash.
        if (Flash.OFF == mCameraCameraCv.getFlash()) {
            mCameraCameraCv.setFlash(Flash.TORCH);
            mCameraFlashIv.setImageResource(R.drawable.nav_icon_flash_nor);
        } else {
            mCameraCameraCv.setFlash(Flash.OFF);
            mCameraFlashIv.setImageResource(R.drawable.nav_icon_flash_pre);
        }
    }

    /**
     * Fades the watermark and the current angle's background strip out together over 250 ms, then
     * fades the watermark back in over another 250 ms. The listener moves the watermark while it
     * is invisible.
     */
    private void animateWatermarkTo(final int rotation) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mCameraWatermarkRl, "alpha", 1F, 0F);
        animator.setDuration(250);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // With the pivot at the top-left corner, each rotation swings the view around that
                // corner, so each case below shifts it back by a known amount.
                mCameraWatermarkRl.setPivotX(0f);
                mCameraWatermarkRl.setPivotY(0f);
                mCameraWatermarkRl.setRotation(rotation);
                switch (rotation) {
                    case 0: {
                        // 设置水印旋转后的位置。
                        mCameraWatermarkRl.setX(0f);
                        // Unrotated, the watermark sits at the bottom-left; for example, a 1920 px
                        // preview and a 200 px watermark give Y = 1720.
                        mCameraWatermarkRl.setY(mCameraCameraCv.getHeight() - mCameraWatermarkRl.getHeight());
                        // 设置水印底部区域的高度
                        MeasureUtil.setHeight(wmBgBottom, mCameraWatermarkRl.getHeight());
                        break;
                    }
                    case 90: {
                        // Turned 90° clockwise about its corner, the view covers x from -height to
                        // 0, so X = height puts it on the left edge at the top.
                        mCameraWatermarkRl.setX(mCameraWatermarkRl.getHeight());
                        mCameraWatermarkRl.setY(0f);
                        MeasureUtil.setWidth(wmBgStart, mCameraWatermarkRl.getHeight());
                        break;
                    }
                    case 180: {
                        // At 180° the view covers negative x and y up to its width and height, so
                        // shifting by both puts it in the top-left corner.
                        mCameraWatermarkRl.setX(mCameraWatermarkRl.getWidth());
                        mCameraWatermarkRl.setY(mCameraWatermarkRl.getHeight());
                        MeasureUtil.setHeight(wmBgTop, mCameraWatermarkRl.getHeight());
                        break;
                    }
                    case 270: {
                        // At 270° the view covers x from 0 to height and y from -width to 0, so
                        // these offsets put it on the right edge with its far end at the preview's
                        // bottom.
                        mCameraWatermarkRl.setX(mCameraCameraCv.getWidth() - mCameraWatermarkRl.getHeight());
                        mCameraWatermarkRl.setY(mCameraCameraCv.getHeight());
                        MeasureUtil.setWidth(wmBgEnd, mCameraWatermarkRl.getHeight());
                        break;
                    }
                    // Other angles still get the rotation, but keep their old position and resize
                    // no strip.
                    default:
                        break;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // currentRotation still holds the old angle at this point, so this fades out the previous
        // angle's strip.
        ObjectAnimator hideIconsAnimator = ObjectAnimator.ofFloat(getRotationBackground(currentRotation), "alpha", 1f, 0f);
        hideIconsAnimator.setDuration(250);
        ObjectAnimator showWatermarkAnimator = ObjectAnimator.ofFloat(mCameraWatermarkRl, "alpha", 0f, 1f);
        showWatermarkAnimator.setDuration(250);
        AnimatorSet set = new AnimatorSet();
        // The fade-in starts only after the fade-outs end, by which time the end listener has
        // repositioned the watermark.
        set.play(hideIconsAnimator).with(animator).before(showWatermarkAnimator);
        set.start();
    }

    /**
     * Cross-fades the strips: the current angle's strip fades out in 250 ms, then the next one
     * fades in.
     */
    private void animateRotationIcons(int nextRotation) {
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(getRotationBackground(currentRotation), "alpha", 1f, 0f);
        hideAnimator.setDuration(250);
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(getRotationBackground(nextRotation), "alpha", 0f, 1f);
        showAnimator.setDuration(250);
        AnimatorSet set = new AnimatorSet();
        set.play(showAnimator).after(hideAnimator);
        set.start();
    }

    /**
     * Gives the strip that animateWatermarkTo sizes for each angle; values outside 0, 90, 180 and
     * 270 get the bottom strip.
     */
    private View getRotationBackground(int rotation) {
        switch (rotation) {
            case 0:
                return wmBgBottom;
            case 90:
                return wmBgStart;
            case 180:
                return wmBgTop;
            case 270:
                return wmBgEnd;
            default:
                return wmBgBottom;
        }
    }

    private void rotateView(View view, float fromDegree, float toDegree) {
        // Wrap-around turns take the short way. 0 to 270 becomes 0 to -90, a 90° turn back, and
        // 270 to 0 becomes 270 to 360. Other pairs, such as 90 to 180, run as given.
        if (fromDegree == 0 && toDegree == 270) {
            toDegree = -90;
        }
        if (fromDegree == 270 && toDegree == 0) {
            toDegree = 360;
        }
        float pX = view.getWidth() / 2.0f;
        float pY = view.getHeight() / 2.0f;
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegree, toDegree, pX, pY);
        rotateAnimation.setDuration(500);
        // The icon spins about its centre for 500 ms; setFillAfter keeps the end angle, so it does
        // not snap back upright.
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }


    @Override
    protected void initView() {
        bitmapPresenter = new CameraBitmapPresenter();
        cameraPresenter = new CameraPresenter();
        setPresenters(new BasePresenter[]{cameraPresenter});
    }

    /**
     * Time of the last accepted orientation change; its start value of 0 lets the first change
     * through.
     */
    long lastRotateTime = 0;
    /**
     * Last accepted angle after the 90/270 swap; it starts at 0, which matches the initial bottom
     * strip.
     */
    int currentRotation;

    private void initCamera() {
        mCameraCameraCv.setLifecycleOwner(this);
        if (frontFacing) {
            mCameraCameraCv.setFacing(Facing.FRONT);
        }
        mCameraCameraCv.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(byte[] jpeg) {
                // The result is kept for confirm. Stopping the camera and entering capture mode
                // freezes rotation handling until confirm or cancel restarts the preview.
                capturedBitmap = bitmapPresenter.decodeWithLayout(jpeg, mCameraWatermarkRl);
                mCameraCameraCv.stop();
                setCaptureMode(true);
            }

            @Override
            public void onOrientationChanged(int orientation) {
                // A reported 90 is handled as 270 and the reverse, while 0 and 180 pass unchanged.
                if (orientation == 270) orientation = 90;
                else if (orientation == 90) orientation = 270;
                if (currentRotation == orientation) return;
                // After a change accepted at 1000 ms, a value at 1200 ms is dropped and one at
                // 1300 ms is accepted; a dropped value is not retried.
                if (System.currentTimeMillis() - lastRotateTime <= 250) return;
                if (isCaptured) return;
                lastRotateTime = System.currentTimeMillis();

                animateWatermarkTo(orientation);
                animateRotationIcons(orientation);
                rotateView(mAmeraCaptureIv, currentRotation, orientation);
                rotateView(mCameraSwitchIv, currentRotation, orientation);
                rotateView(mCameraFlashIv, currentRotation, orientation);
                rotateView(mCameraCancelIv, currentRotation, orientation);
                rotateView(mCameraConfirmIv, currentRotation, orientation);
                rotateView(mCameraImgIv, currentRotation, orientation);

                // Updated last, because the two animate methods read the old value to choose the
                // strip to hide.
                currentRotation = orientation;
            }

            @Override
            public void onCameraOpened(CameraOptions options) {
                if (Flash.OFF == mCameraCameraCv.getFlash()) {
                    mCameraFlashIv.setImageResource(R.drawable.nav_icon_flash_pre);
                } else {
                    mCameraFlashIv.setImageResource(R.drawable.nav_icon_flash_nor);
                }
            }
        });
    }

    private void initPresenter() {
        cameraPresenter.loadWatermark();
    }

    @OnClick({R.id.amera_capture_iv, R.id.camera_return_iv, R.id.camera_switch_iv, R.id.camera_flash_iv, R.id.camera_cancel_iv,
            R.id.camera_confirm_iv, R.id.camera_img_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.amera_capture_iv:
                mCameraCameraCv.capturePicture();
                break;
            case R.id.camera_return_iv:
                finish();
                break;
            case R.id.camera_flash_iv:
                toggleFlash();
                break;
            case R.id.camera_switch_iv:
                switchCamera();
                break;
            case R.id.camera_img_iv:
                // With no last file there is nothing to show, so the tap is ignored.
                if (bitmapPresenter.getLastFile() == null) {
                    return;
                }
                openActivity(PhotoLookActivity.class);
                break;
            case R.id.camera_cancel_iv: {
                // 取消拍照
                bitmapPresenter.deleteLastFile();
                mCameraCameraCv.start();
                setCaptureMode(false);
                break;
            }
            case R.id.camera_confirm_iv:
                // Confirm turns the kept bitmap into the thumbnail, whereas cancel deletes the
                // last file; both then restart the preview.
                GlideUtils.loadBitmapImage(activity, capturedBitmap, 0, mCameraImgIv);
                ToastUtils.showShort("保存成功");
                mCameraCameraCv.start();
                setCaptureMode(false);
                break;
        }
    }

    /**
     * Swaps the shooting bar for the confirm bar, and records the mode for the orientation
     * callback.
     */
    private void setCaptureMode(boolean isCapturing) {
        isCaptured = isCapturing;
        if (isCapturing) {
            mCameraBottomControlRl.setVisibility(View.GONE);
            mCameraBottomConfirmRl.setVisibility(View.VISIBLE);
        } else {
            mCameraBottomConfirmRl.setVisibility(View.GONE);
            mCameraBottomControlRl.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showWatermark(WatermarkBean bean) {
        // Sets only the name and time, so whichever of this and initWatermark runs last decides
        // what is shown; the address is left to initWatermark.
        mCameraWatermarkNameTv.setText(bean.getName());
        mCameraWatermarkDateTv.setText(bean.getTime());
    }

    private void initWatermark() {
        // 水印部分，由于获取地址需要一定时间，这里缓存了已获取的地址
        mCameraWatermarkNameTv.setText(SugarConst.getUserName());
        mCameraWatermarkDateTv.setText(TimePickUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        // An address cached by an earlier fix is reused, which skips a new location request.
        if (!TextUtils.isEmpty(SugarConst.cachedArea)) {
            mCameraWatermarkLocationTv.setText(SugarConst.cachedArea);
        } else {
            GdLocationUtil.getInstance(getApplicationContext()).getLocationClient().setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // The text is set even when the address is empty, but only a non-empty address
                    // is cached, so an empty one leads to a fresh lookup next time.
                    mCameraWatermarkLocationTv.setText(location.getAddress());
                    if (!TextUtils.isEmpty(location.getAddress())) {
                        SugarConst.cachedArea = location.getAddress();
                    }
                    bitmapPresenter.setLocation(location.getLongitude(), location.getLatitude());
                    // A new address can change the watermark's height, so the bottom strip is
                    // resized after layout.
                    refreshWatermarkLayout();
                }
            });
            GdLocationUtil.getInstance(getApplicationContext()).startLocation();
        }
    }

    // 水印底部区域在布局创建前的高度为0，这里需要延迟到布局生成完毕再设置。
    private void refreshWatermarkLayout() {
        mCameraWatermarkLocationTv.post(new Runnable() {
            @Override
            public void run() {
                MeasureUtil.setHeight(wmBgBottom, mCameraWatermarkRl.getHeight());
                // The location helper is destroyed once the first fix has been applied.
                GdLocationUtil.getInstance(getApplicationContext()).destroy();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The helper is destroyed here too, which covers a screen that closes before any fix
        // arrives.
        GdLocationUtil.getInstance(getApplicationContext()).destroy();
        super.onDestroy();
    }
}
