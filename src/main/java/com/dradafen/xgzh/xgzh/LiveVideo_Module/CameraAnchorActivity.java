/*
 * Runs the anchor's camera screen for a live room: onInitViews inflates the layout, binds the
 * video view, audio toggle, avatar list and flash button, then builds the filter picker. startLive
 * opens the local preview with fixed beauty, rotation and aspect settings, and hands off to the
 * base class only when TCUtils.checkPermission passes. If a permission request with code 100 comes
 * back, any denial is reported as error -1314, and a full grant calls startLive again. Button taps
 * go through onClick, which handles torch, camera switch, filter panel and volume, and passes
 * every other id to the superclass. When the live ends, a FinishDetailDialogFragment is shown with
 * duration, heart count, audience size and live id. The chosen filter is kept in the static
 * TCConstants.filterIndex, so the choice outlives this activity.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.common.TCUtils;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.common.widget.TCHorizontalScrollView;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.common.widget.TCUserAvatarListAdapter;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef.AnchorInfo;
import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.video.shortVideos.utils.TCConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Module:   CameraAnchorActivity
 *
 * Function: 主播界面
 */
public class CameraAnchorActivity extends BaseAnchorActivity {
    private static final String TAG = "CameraAnchorActivity";
    private TXCloudVideoView cloudVideoView;
    /**
     * startAnimation and stopAnimation both check this for null, so an unset animator makes them
     * do nothing.
     */
    private ObjectAnimator pulseAnimator;
    private ImageView audioButton;
    private ImageView flashButton;
    /**
     * Holds the torch state as last confirmed by liveRoom.setTorch, not as last requested.
     */
    private boolean flashOn;

    /**
     * Flipped by toggleLog and passed straight to cloudVideoView.showLog.
     */
    private boolean logEnabled;

    // 美颜滤镜设置
    private TCHorizontalScrollView filterScrollView; // 美颜控件
    private ArrayAdapter<Integer> filterAdapter; // 滤镜控件

    /**
     * 初始化滤镜的ViewSelector
     */
    private void initFilterPicker() {
        // The order of this list sets the filter index: position 0 is the no-filter icon, and a
        // position is what goes into TCConstants.filterIndex and TCUtils.getFilterBitmap.
        // Reordering entries changes which filter each stored index picks; the 17 entries give
        // valid indices 0 to 16.
        List<Integer> filterNameList = new ArrayList<>();

        filterNameList.add(R.drawable.video_icon_nothing);
        filterNameList.add(R.drawable.video_icon_biaozhun);
        filterNameList.add(R.drawable.video_icon_yinghong);
        filterNameList.add(R.drawable.video_icon_yunshang);
        filterNameList.add(R.drawable.video_icon_chunzhen);
        filterNameList.add(R.drawable.video_icon_bailan);
        filterNameList.add(R.drawable.video_icon_yuanqi);
        filterNameList.add(R.drawable.video_icon_chaotuo);
        filterNameList.add(R.drawable.video_icon_xiangfen);
        filterNameList.add(R.drawable.video_icon_langman);
        filterNameList.add(R.drawable.video_icon_qingxin);
        filterNameList.add(R.drawable.video_icon_weimei);
        filterNameList.add(R.drawable.video_icon_fennen);
        filterNameList.add(R.drawable.video_icon_huaijiu);
        filterNameList.add(R.drawable.video_icon_landiao);
        filterNameList.add(R.drawable.video_icon_qingliang);
        filterNameList.add(R.drawable.video_icon_rixi);

        // Resource id 0 is passed because getView is overridden and inflates its own
        // filter_layout, so the adapter's default item view is never built.
        filterAdapter = new ArrayAdapter<Integer>(this, 0, filterNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null)
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.filter_layout, null);

                ImageView imageView = (ImageView) convertView.findViewById(R.id.filter_image);
                // Position 0 starts with its tint shown, so the no-filter item looks selected by
                // default; highlightFilter later sets the tint of every position.
                if (position == 0) {
                    ImageView imageViewTemp = (ImageView) convertView.findViewById(R.id.filter_image_tint);
                    if (imageViewTemp != null) {
                        imageViewTemp.setVisibility(View.VISIBLE);
                    }
                }
                // The position is stored in the tag so the click listener reads which filter was
                // tapped from the view itself.
                imageView.setTag(position);
                imageView.setImageDrawable(getResources().getDrawable(getItem(position)));

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writing the static index first lets the highlight and the filter bitmap
                        // both use the same value, and lets a later instance restore it through
                        // the range check below.
                        TCConstants.filterIndex = (Integer) v.getTag();
                        highlightFilter(TCConstants.filterIndex);
                        // With no room yet, only the highlight changes; the filter is applied once
                        // the room exists and is picked again.
                        if (liveRoom != null) {
                            liveRoom.setFilterImage(TCUtils.getFilterBitmap(getResources(), TCConstants.filterIndex));
                        }
                    }
                });
                return convertView;
            }
        };
        filterScrollView.setAdapter(filterAdapter);

        // A stored index outside 0 to 16, for example -1, falls back to position 0 without calling
        // highlightFilter, leaving the default tint set in getView.
        if (TCConstants.filterIndex >= 0 && TCConstants.filterIndex < filterAdapter.getCount()) {
            filterScrollView.setClicked(TCConstants.filterIndex);
            highlightFilter(TCConstants.filterIndex);
        } else {
            filterScrollView.setClicked(0);
        }


    }

    /**
     * 预览部分显示log信息
     */
    private void toggleLog() {
        logEnabled = !logEnabled;
        if (cloudVideoView != null) cloudVideoView.showLog(logEnabled);
    }

    private void startAnimation() {
        if (pulseAnimator == null) {
            return;
        }
        // One pulse cycle lasts 1000 ms and repeats until stopAnimation cancels it.
        pulseAnimator.setDuration(1000);
        pulseAnimator.setRepeatCount(Animation.INFINITE);
        pulseAnimator.start();
    }

    private void stopAnimation() {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    private void highlightFilter(int position) {
        // The scroll view's first child is read as the row holding one child per adapter item, so
        // child i must match adapter position i.
        ViewGroup viewGroup = (ViewGroup) filterScrollView.getChildAt(0);
        for (int i = 0; i < filterAdapter.getCount(); i++) {
            View view = viewGroup.getChildAt(i);
            ImageView imageView = (ImageView) view.findViewById(R.id.filter_image_tint);
            // Items without a tint view are skipped rather than failing the loop.
            if (imageView == null) continue;
            if (i == position) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public void onAnchorInfoReady(AnchorInfo anchorInfo) {
        handleAnchorInfo(anchorInfo);
    }

    private void handleAnchorInfo(AnchorInfo anchorInfo) {
    }

    @Override
    public void onAnchorInfoFailed(AnchorInfo anchorInfo, String errMsg) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        return super.dispatchTouchEvent(ev);
    }


    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        传回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.anchor_btn_flash:
                // flashOn only flips when setTorch reports success. With no room, or on
                // failure, the toast shows and the state stays unchanged.
                if (liveRoom != null && liveRoom.setTorch(!flashOn)) {
                    flashOn = !flashOn;
                    flashButton.setSelected(flashOn);
                } else {
                    Toast.makeText(getApplicationContext(), "前置摄像头无法打开闪光灯", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.switch_cam:
                if (liveRoom != null) {
                    liveRoom.switchCamera();
                }
                break;
            case R.id.beauty_btn:
                // The panel opened here is closed again by tapping cloudVideoView, through the
                // listener set in onInitViews.
                filterScrollView.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_audio_ctrl:
                // Selected means sound on: a selected button drops volume to 0 and clears
                // selection, otherwise volume goes to 100 and the button is selected. onInitViews
                // starts it selected at 100.
                if (audioButton.isSelected()) {
                    liveRoom.setVolume(0);
                    audioButton.setSelected(false);
                } else {
                    liveRoom.setVolume(100);
                    audioButton.setSelected(true);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAnimation();
        if (handler != null) {
            // A null token removes every pending callback and message, so no queued work runs
            // after the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every entry must be granted; the first denial reports -1314 and returns without
        // starting. An empty result array skips the loop and goes straight to startLive.
        if (requestCode == 100) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    onLiveError(-1314, "获取权限失败");
                    return;
                }
            }
            // startLive checks permission again before calling the base startLive.
            startLive();
        }
    }

    /**
     * 初始化布局
     */
    @Override
    protected void onInitViews() {
        // The layout must be set before any findViewById below, or every lookup would return null.
        setContentView(R.layout.activity_camera_anchor);
        super.onInitViews();
        cloudVideoView = (TXCloudVideoView) findViewById(R.id.anchor_video_view);
        cloudVideoView.setLogMargin(10, 10, 45, 55);
        cloudVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击cloudVideoView隐藏美颜页面
                if (filterScrollView != null) {
                    filterScrollView.setVisibility(View.GONE);
                }
            }
        });
        // avatarRecyclerView and avatarAdapter are inherited; the adapter's item count later
        // becomes totalMemberCount in onLiveFinished.
        avatarRecyclerView = (RecyclerView) findViewById(R.id.anchor_rv_avatar);
        filterScrollView = (TCHorizontalScrollView) findViewById(R.id.filterPicker_live);
        audioButton = (ImageView) findViewById(R.id.btn_audio_ctrl);

        ImageView headIcon = (ImageView) findViewById(R.id.anchor_iv_head_icon);
        TextView user_name = findViewById(R.id.anchor_tv_shedname);
        user_name.setText(shedName);
        GlideUtils.loadCircleImage(this, shedLogoUrl, R.drawable.my_user_small, headIcon);

        // Initial state matches the toggle in onClick: selected button, volume 100.
        audioButton.setSelected(true);
        liveRoom.setVolume(100);

        avatarAdapter = new TCUserAvatarListAdapter(this, SugarConst.getMemberId());
        avatarRecyclerView.setAdapter(avatarAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        avatarRecyclerView.setLayoutManager(layoutManager);

        flashButton = (ImageView) findViewById(R.id.anchor_btn_flash);
        // Runs last because it needs filterScrollView, assigned above.
        initFilterPicker();
    }

    @Override
    protected void onResumeView() {
        super.onResumeView();
        startAnimation();
    }

    @Override
    protected void onLiveFinished() {
        super.onLiveFinished();
        FinishDetailDialogFragment dialogFragment = new FinishDetailDialogFragment();
        Bundle bundle = new Bundle();
        // Bundle keys here are read by FinishDetailDialogFragment: "time" is shown and sent as
        // duration, and "liveId" is sent with the end-live request.
        String time = TCUtils.formatDuration(startTime);
        bundle.putString("time", time);
        bundle.putString("heartCount", String.format(Locale.CHINA, "%d", heartCount));
        bundle.putString("totalMemberCount", String.format(Locale.CHINA, "%d", avatarAdapter.getItemCount()));
        bundle.putString("liveId",liveId);
        dialogFragment.setArguments(bundle);
        // Not cancelable, so only the dialog's own cancel button closes it, and that button also
        // finishes this activity.
        dialogFragment.setCancelable(false);

        if (dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        } else {
            dialogFragment.show(getFragmentManager(), "");
        }
    }

    /**
     * 开始直播
     */
    @Override
    protected void startLive() {
        // Preview starts before the permission check; if TCUtils.checkPermission returns false,
        // the base startLive is skipped here and is reached again from onRequestPermissionsResult
        // for code 100.
        cloudVideoView.setVisibility(View.VISIBLE);
        liveRoom.startLocalPreview(false, cloudVideoView);
        liveRoom.setBeautyStyle(0, 4, 4, 4);
        liveRoom.setRotation(0); //横竖屏
        liveRoom.setAspect(0);

        if (TCUtils.checkPermission(this)) {
            super.startLive();
        }
    }

    @Override
    protected void onStopView() {
        super.onStopView();
    }

    @Override
    protected void onTimeTick(long time) {
        super.onTimeTick(time);
    }

    /**
     * 开播出错
     */
    @Override
    protected void onLiveError(int errorCode, String errorInfo) {
        // Stops the pulse before the base error handling runs.
        stopAnimation();
        super.onLiveError(errorCode, errorInfo);
    }

    @Override
    public void onAnchorInfoLoaded(AnchorInfo anchorInfo) {
        if (anchorInfo != null) {
            if (anchorInfo.userId == null) {
            }
        }
    }

    private void loadAvatar(ImageView view, String url) {

    }

}
