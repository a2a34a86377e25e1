/*
 * Runs a segmented short-video camera screen and passes the finished file to the editing screen. A
 * TXUGCRecord instance supplies the preview and records segments ("parts") at a chosen speed.
 * onCreate reads the launch intent and can restore draft parts, and onStart starts the preview
 * through initRecorder. The record button drives startRecord, pauseRecord and resumeRecord, while
 * "next step" runs finishRecording and stopRecording. The recorder then calls onRecordComplete,
 * which reads the output file on a worker thread, and VideoMainHandler brings the result back to
 * run processVideo; onProcessComplete opens ShortVideoEditerActivity. The recording, paused and
 * cameraStarted flags and the shared recorder tie these steps together.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradafen.xgzh.xgzh.MyUtils.ButtonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.DialogUtil;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.LogUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.SPStaticUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.app;
import com.dradafen.xgzh.xgzh.common.util.EventBusUtil;
import com.dradafen.xgzh.xgzh.customer.eventbus.busEvent.FinishEvent;
import com.dradafen.xgzh.xgzh.customer.netpresenter.activity.BaseNetPresenterActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.bean.VideoSignAndMatchesBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.service.VideoSignService;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.videoChoose.TCVideoChooseActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.utils.TCVideoEditerWrapper;
import com.dradafen.xgzh.xgzh.video.shortVideos.utils.draft.RecordDraftInfo;
import com.dradafen.xgzh.xgzh.video.shortVideos.utils.draft.RecordDraftMgr;
import com.dradafen.xgzh.xgzh.video.shortVideos.widget.ComposeRecordBtn;
import com.dradafen.xgzh.xgzh.video.shortVideos.widget.RecordProgressView;
import com.dradafen.xgzh.xgzh.video.shortVideos.widget.TCConfirmDialog;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import netpresenter.annotations.CallBackType;
import netpresenter.annotations.NetCallBack;
import netpresenter.annotations.NetService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the recorder's listener (progress, completion, events), as the touch and gesture
 * listener for tap-to-focus and pinch zoom, and as the editor's process listener for thumbnail
 * generation.
 */
public class ShortVideoRecordActivity extends BaseNetPresenterActivity implements TXRecordCommon.ITXVideoRecordListener,
        View.OnTouchListener,GestureDetector.OnGestureListener,ScaleGestureDetector.OnScaleGestureListener,
        TXVideoEditer.TXVideoProcessListener {

    private static final String TAG = "TCVideoRecordActivity";
    @BindView(R.id.video_view)
    TXCloudVideoView mVideoView;
    @BindView(R.id.tv_next_step)
    TextView mTvNextStep;
    @BindView(R.id.compose_record_btn)
    ComposeRecordBtn mComposeRecordBtn;
    @BindView(R.id.progress_time)
    TextView mProgressTime;
    @BindView(R.id.record_progress_view)
    RecordProgressView mRecordProgressView;
    @BindView(R.id.rg_record_speed)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_slowest)
    RadioButton mRbSloweset;
    @BindView(R.id.rb_slow)
    RadioButton mRbSlow;
    @BindView(R.id.rb_normal)
    RadioButton mRbNormal;
    @BindView(R.id.rb_fast)
    RadioButton mRbFast;
    @BindView(R.id.rb_fastest)
    RadioButton mRbFastest;
    @BindView(R.id.short_video_compelete_lin)
    LinearLayout mLinShortVideoCompelete;
    @BindView(R.id.short_video_select_lin)
    LinearLayout mLinShortVideoSelect;
    @BindView(R.id.short_video_speed_plate_tv)
    TextView mTvShortVideoSpeedPlate;
    @BindView(R.id.short_video_del_tv)
    TextView mTvShortVideoDel;
    @BindView(R.id.short_video_lamp_iv)
    ImageView shortVideoLampIv;

    /**
     * Created only in restoreDraft when launchType is 3, so every other use checks it for null
     * first.
     */
    private RecordDraftMgr draftMgr;

    /**
     * Value passed to setRecordSpeed: fastest 0, fast 1, normal 2, slow 3, slowest 4. The default
     * 2 matches the normal button that initViews checks.
     */
    private int recordSpeed = 2;
    /**
     * Together with paused this gives three states: nothing recorded yet (!recording), capturing
     * (recording && !paused), and idle with parts kept (recording && paused). recording only goes
     * back to false in deleteRecordedParts once no parts remain.
     */
    private boolean recording;
    private boolean paused;
    private TXUGCRecord recorder;
    /**
     * Guards initRecorder so the preview is not started twice. onStop, onConfigurationChanged and
     * onDestroy clear it so the preview is rebuilt on the next start.
     */
    private boolean cameraStarted;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    /**
     * Set by finishRecording and cleared by deleteRecordedParts. onRecordComplete reads it to
     * choose between stopping at the button's complete state and going on to the editor.
     */
    private boolean maxDurationReached;//最长时间是否达到
    /**
     * After readLaunchIntent this is 3 or 5. It stays 0 only when there is no intent. Type 3
     * enables draft restore, and type 5 keeps the next-step button hidden.
     */
    private int launchType;

    /**
     * Both limits are in milliseconds (3000 and 120000). They are shared by the progress bar, the
     * recorder config and the next-step checks.
     */
    private int minDuration = 3 * 1000;
    private int maxDuration = 120 * 1000;

    /**
     * restoreDraft may overwrite this with the draft's ratio before initRecorder applies it.
     */
    private int aspectRatio = TXRecordCommon.VIDEO_ASPECT_RATIO_9_16;
    @BindView(R.id.title_panel)
    RelativeLayout titlePanelRl;
    @BindView(R.id.upload_tips_rl)
    RelativeLayout uploadTipsRl;
    private boolean frontCamera = false;
    private boolean torchOn = false;
    private boolean touchFocus = false;
    /**
     * Passed as-is to setHomeOrientation and setRenderRotation in initRecorder.
     */
    private int homeOrientation = 1;
    private int renderRotation = 0;

    /**
     * No assignment to this field appears in this class. readLaunchIntent calls it, and the result
     * comes back through the NetCallBack methods onVideoSignSuccess and onVideoSignFail.
     */
    @NetService
    VideoSignService mVideoSignService;
    /**
     * Stays null until onVideoSignSuccess. The photo-select button does nothing while it is null,
     * and it is passed to the chooser and the editor under "videoSignType".
     */
    private VideoSignAndMatchesBean signBean;
    /**
     * Set in initVideoEditer, then read on the worker thread by LoadVideoRunnable and later by
     * openEditActivity.
     */
    public String videoPath;
    @BindView(R.id.mask)
    FrameLayout mask;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * lastScaleFactor is the detector factor from the previous callback. zoomScale is the running
     * zoom kept within 0..1.
     */
    private float lastScaleFactor;
    private float zoomScale;
    /**
     * A fresh editor is built for each successful onRecordComplete and shared through
     * TCVideoEditerWrapper.
     */
    private TXVideoEditer videoEditer;

    // 以下成员变量用于处理视频编辑和预览
    private VideoMainHandler mainHandler;
    private ProgressDialog processingDialog;
    private ProgressDialog editDialog;
    /**
     * Worker thread that runs LoadVideoRunnable so reading file info stays off the main thread.
     */
    private Thread recordThread;

    /**
     * Runs only for launchType 3 and reloads the last draft's parts into the recorder in order. It
     * returns false only when no draft exists, and onCreate ignores the result. For two parts of
     * 4000 and 5000 ms, the bar is set to 4000 then 9000, and each step gets a segment mark.
     */
    private boolean restoreDraft(){

        if (launchType == 3) {
            draftMgr = new RecordDraftMgr(this);
            RecordDraftInfo draftInfo = draftMgr.getLastDraftInfo();
            if (draftInfo == null) {
                return false;
            }

            aspectRatio = draftInfo.getAspectRatio();
            List<RecordDraftInfo.RecordPart> partsList = draftInfo.getPartList();
            if (partsList != null && partsList.size() > 0) {
                // The recorder is obtained here ahead of initRecorder (onStart) so the parts can
                // be inserted before the preview starts. Using index i keeps the draft's order.
                recorder = TXUGCRecord.getInstance(getApplicationContext());
                long totalDuration = 0;
                for (int i = 0; i < partsList.size(); i++) {
                    RecordDraftInfo.RecordPart part = partsList.get(i);
                    recorder.getPartsManager().insertPart(part.getPath(), i);

                    TXVideoEditConstants.TXVideoInfo info = TXVideoInfoReader.getInstance().getVideoFileInfo(part.getPath());
                    totalDuration += info.duration;
                    // Sets the bar to the running total, not to each part's own length, so
                    // clipComplete marks each segment's end at its cumulative position.
                    mRecordProgressView.setProgress((int) totalDuration);
                    mRecordProgressView.clipComplete();
                }
                // Uses the parts manager's total so the time label and next-step button match what
                // the recorder will actually merge.
                updateProgress(recorder.getPartsManager().getDuration());
            }
        }

        return true;
    }

    private void initViews() {
        // The mask view takes the touches, and onTouch sends them to the scale or gesture detector
        // depending on finger count.
        mask.setOnTouchListener(this);
        gestureDetector = new GestureDetector(this, this);
        scaleDetector = new ScaleGestureDetector(this, this);

        // The torch control's parent container is hidden for the front camera and shown otherwise.
        // The camera switch and onStop repeat this rule.
        if (frontCamera)((View) shortVideoLampIv.getParent()).setVisibility(View.GONE);
        else ((View) shortVideoLampIv.getParent()).setVisibility(View.VISIBLE);
        // Hidden until updateProgress sees at least minDuration recorded.
        mTvNextStep.setVisibility(View.GONE);//初始下一步的显示
        mRbNormal.setChecked(true);
        mRbNormal.setBackground(ContextCompat.getDrawable(this, R.drawable.record_mid_bg));
        // Exactly one speed button gets a background: the end buttons use the left and right
        // drawables and the inner ones use the mid drawable. Each case also sets recordSpeed,
        // which takes effect at the next start or resume.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_fast:
                        mRbFast.setBackground(ContextCompat.getDrawable(ShortVideoRecordActivity.this, R.drawable.record_mid_bg));
                        mRbFastest.setBackground(null);
                        mRbNormal.setBackground(null);
                        mRbSlow.setBackground(null);
                        mRbSloweset.setBackground(null);
                        recordSpeed = 1;
                        break;
                    case R.id.rb_fastest:
                        mRbFastest.setBackground(ContextCompat.getDrawable(ShortVideoRecordActivity.this, R.drawable.record_right_bg));
                        mRbFast.setBackground(null);
                        mRbNormal.setBackground(null);
                        mRbSlow.setBackground(null);
                        mRbSloweset.setBackground(null);
                        recordSpeed = 0;
                        break;
                    case R.id.rb_normal:
                        mRbNormal.setBackground(ContextCompat.getDrawable(ShortVideoRecordActivity.this, R.drawable.record_mid_bg));
                        mRbFastest.setBackground(null);
                        mRbFast.setBackground(null);
                        mRbSlow.setBackground(null);
                        mRbSloweset.setBackground(null);
                        recordSpeed = 2;
                        break;
                    case R.id.rb_slow:
                        mRbSlow.setBackground(ContextCompat.getDrawable(ShortVideoRecordActivity.this, R.drawable.record_mid_bg));
                        mRbFastest.setBackground(null);
                        mRbFast.setBackground(null);
                        mRbNormal.setBackground(null);
                        mRbSloweset.setBackground(null);
                        recordSpeed = 3;
                        break;
                    case R.id.rb_slowest:
                        mRbSloweset.setBackground(ContextCompat.getDrawable(ShortVideoRecordActivity.this, R.drawable.record_left_bg));
                        mRbFastest.setBackground(null);
                        mRbFast.setBackground(null);
                        mRbNormal.setBackground(null);
                        mRbSlow.setBackground(null);
                        recordSpeed = 4;
                        break;
                    default:
                        break;
                }

            }
        });
        mComposeRecordBtn.setRecordMode(2);
        mComposeRecordBtn.setOnRecordButtonListener(new ComposeRecordBtn.IRecordButtonListener() {
            @Override
            public void onButtonPause() {
                //处理暂停
                if (recording && !paused) {
                    TXCLog.i(TAG, "pauseRecord");
                    pauseRecord();
                }

            }

            @Override
            public void onButtonRecord() {
            }

            @Override
            public void onButtonDelete() {

            }

            @Override
            public void onButtonStart() {
                //处理恢复事件
                if (!recording || recorder.getPartsManager().getPartsPathList().size() == 0) {
                    TXCLog.i(TAG, "startRecord");
                    recorder.setRecordSpeed(recordSpeed);
                    // Hides the first-use tip shown by onCreate once capture begins.
                    uploadTipsRl.setVisibility(View.GONE);
                    startRecord();
                } else if (paused) {
                    TXCLog.i(TAG, "resumeRecord");
                    resumeRecord();
                }
            }
        });
    }

    private void startVideoProcess() {
        // 直接到处理界面
        processVideo();
    }

    /**
     * Carries the worker thread's outcome back to the looper of the thread that built it (in
     * initVideoEditer). The weak reference lets a finished activity be collected while messages
     * are pending, and the null check drops them.
     */
    private static class VideoMainHandler extends Handler {
        static final int MSG_SUCCESS = 0;
        static final int MSG_FAILURE = -1;
        private WeakReference<ShortVideoRecordActivity> activityRef;

        VideoMainHandler(ShortVideoRecordActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ShortVideoRecordActivity activity = activityRef.get();
            if (activity == null)
                return;
            switch (msg.what) {
                case MSG_SUCCESS:
                    activity.startVideoProcess();
                    break;
                case MSG_FAILURE:
                    // On failure the processing dialog is closed before the error dialog appears.
                    // The error dialog's click callback does nothing further.
                    if (activity.processingDialog != null && activity.processingDialog.isShowing()) {
                        activity.processingDialog.dismiss();
                    }
                    DialogUtil.showConfirmDialog(activity,
                            app.getAppContext().getResources().getString(R.string.tc_video_preprocess_activity_edit_failed),
                            app.getAppContext().getResources().getString(R.string.preprocess_activity_does_not_support_android_version_below),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores each generated thumbnail in the shared wrapper keyed by its time in ms, where the
     * editing screen can read it.
     */
    private TXVideoEditer.TXThumbnailListener thumbnailListener = new TXVideoEditer.TXThumbnailListener() {
        @Override
        public void onThumbnail(int i, long timeMs, Bitmap bitmap) {
            TCVideoEditerWrapper.getInstance().addThumbnailBitmap(timeMs, bitmap);
        }
    };

    private static class LoadVideoRunnable implements Runnable {

        private WeakReference<ShortVideoRecordActivity> activityRef;

        LoadVideoRunnable(ShortVideoRecordActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // Both checks return early if the activity has been collected. No message is sent
            // then, so the processing dialog is left as it is.
            if (activityRef == null || activityRef.get() == null)
                return;

            ShortVideoRecordActivity activity = activityRef.get();
            if (activity == null) return;

            TXVideoEditConstants.TXVideoInfo videoInfo = TXVideoInfoReader.getInstance().
                    getVideoFileInfo(activity.videoPath);
            // A null info result means the file could not be read, which routes to MSG_FAILURE. On
            // success the info is stored in the wrapper first, because processVideo reads it from
            // there.
            if (videoInfo == null) {
                activity.mainHandler.sendEmptyMessage(VideoMainHandler.MSG_FAILURE);
            } else {
                TCVideoEditerWrapper.getInstance().setTXVideoInfo(videoInfo);
                activity.mainHandler.sendEmptyMessage(VideoMainHandler.MSG_SUCCESS);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Two or more fingers go to the scale detector and one finger to the gesture detector.
        // Returning true keeps the mask receiving the rest of the gesture.
        if (event.getPointerCount() >= 2) {
            scaleDetector.onTouchEvent(event);
        } else if (event.getPointerCount() == 1){
            gestureDetector.onTouchEvent(event);
        }

        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (null != recorder) {
            // Uses the tap's coordinates in the mask view as the camera focus point.
            recorder.setFocusPosition(e.getX(), e.getY());
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Records the starting factor so the first onScale delta is measured from the gesture's
        // start.
        lastScaleFactor = detector.getScaleFactor();
        return true;
    }

    /**
     * Returning false makes the detector keep its factor relative to the gesture start, so zoom is
     * changed by the difference from lastScaleFactor. Example: maxZoom 10, zoomScale 0.3, and the
     * factor goes from 1.0 to 1.25. The delta is 0.25, zoomScale becomes 0.55, and round(5.5)
     * gives setZoom(6). A maxZoom of 0 disables zoom.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        int maxZoom = recorder.getMaxZoom();
        if (maxZoom == 0) {
            TXCLog.i(TAG, "camera not support zoom");
            return false;
        }

        float deltaFactor = detector.getScaleFactor() - lastScaleFactor;
        zoomScale += deltaFactor;
        lastScaleFactor = detector.getScaleFactor();

        // Clamps the scale to 0..1 so the computed zoom stays within 0..maxZoom.
        if (zoomScale < 0)
            zoomScale = 0;
        if (zoomScale > 1)
            zoomScale = 1;

        int zoom = Math.round(zoomScale * maxZoom);
        recorder.setZoom(zoom);

        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    private void openEditActivity() {
        // Passes the processed file path and the sign bean to the editor under the keys it reads.
        Intent intent = new Intent(this, ShortVideoEditerActivity.class);
        intent.putExtra("key_video_editer_path", videoPath);
        intent.putExtra("videoSignType", signBean);
        startActivity(intent);
    }

    /**
     * Runs after VideoMainHandler reports success. It asks the editor for one 100x100 thumbnail
     * per whole second, so 15400 ms gives 15 and a clip under one second gives 0. Results arrive
     * through thumbnailListener, and onProcessProgress and onProcessComplete report on the job.
     */
    private void processVideo() {
        editDialog = new ProgressDialog(this);
        editDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        editDialog.setCancelable(false);
        editDialog.setCanceledOnTouchOutside(false);

        // The listener must be registered before processVideo so onProcessComplete can dismiss the
        // dialog and open the editor.
        videoEditer.setVideoProcessListener(this);
        try {
            TXVideoEditConstants.TXVideoInfo videoInfo = TCVideoEditerWrapper.getInstance().getTXVideoInfo();
            int nThumbnailCount = (int) videoInfo.duration/1000;

            TXVideoEditConstants.TXThumbnail txThumbnail = new TXVideoEditConstants.TXThumbnail();
            txThumbnail.count = nThumbnailCount;
            txThumbnail.width = 100;
            txThumbnail.height = 100;

            videoEditer.setThumbnail(txThumbnail);
            videoEditer.setThumbnailListener(thumbnailListener);
            videoEditer.processVideo();
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showShort("未知异常,请重新录制");
        }
    }

    @OnClick({R.id.short_video_back_iv, R.id.short_video_lamp_iv, R.id.short_video_camera_iv, R.id.tv_next_step,
            R.id.short_video_del_tv, R.id.short_video_speed_plate_tv, R.id.photo_select_tv})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.photo_select_tv:
                if (signBean != null){
                    Intent intent = new Intent(this, TCVideoChooseActivity.class);
                    intent.putExtra("videoSignType",signBean);
                    startActivity(intent);
                }
                break;
            case R.id.tv_next_step:
                // When ButtonUtils.isFastClick(1000) reports a rapid repeat, the tap is dropped,
                // so a double tap does not run finishRecording twice.
                if (ButtonUtils.isFastClick(1000)) {
                    return;
                }
                finishRecording();
                break;
            case R.id.short_video_del_tv:
                deleteRecordedParts();
                break;
            case R.id.short_video_speed_plate_tv:
                // Toggles the speed panel. startRecord, pauseRecord and resumeRecord all hide it
                // again.
                mRadioGroup.setVisibility(mRadioGroup.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.short_video_lamp_iv:
                // Flips the torch and keeps the icon's selected state matching torchOn.
                if (torchOn)  {
                    recorder.toggleTorch(false);
                    shortVideoLampIv.setSelected(false);
                }else {
                    recorder.toggleTorch(true);
                    shortVideoLampIv.setSelected(true);
                }
                torchOn = !torchOn;
                break;
            case R.id.short_video_camera_iv:
                // Switching camera clears the torch state and icon, and hides the torch control's
                // container for the front camera.
                frontCamera = !frontCamera;
                torchOn = false;

                shortVideoLampIv.setSelected(false);
                if (frontCamera)((View) shortVideoLampIv.getParent()).setVisibility(View.GONE);
                else ((View) shortVideoLampIv.getParent()).setVisibility(View.VISIBLE);

                if (null != recorder) {
                    TXCLog.i(TAG, "switchCamera = " + frontCamera);
                    recorder.switchCamera(frontCamera);
                }
                break;
            case R.id.short_video_back_iv:
                confirmExit();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        recorder.stopCameraPreview();

        if (recording && !paused) {
            pauseRecord();
        }

        cameraStarted = false;
        initRecorder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews runs before readLaunchIntent, which sets the progress bar limits. restoreDraft
        // runs last because it depends on launchType and those limits.
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        initViews();

        // The upload tip is shown only while the preference flag is unset, and the flag is written
        // true right away so later launches skip it.
        if (!SPStaticUtils.getBoolean("isNotFirstShow"))
            uploadTipsRl.setVisibility(View.VISIBLE);
        else uploadTipsRl.setVisibility(View.GONE);
        SPStaticUtils.put("isNotFirstShow",true);
        readLaunchIntent();
        restoreDraft();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_record;
    }

    /**
     * Closes this screen when a FinishEvent is posted on the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishEvent finishEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (audioManager != null && audioFocusListener != null) audioManager.abandonAudioFocus(audioFocusListener);
        if (null != mRecordProgressView) mRecordProgressView.release();
        if (null != recorder) {
            recorder.stopCameraPreview();
            recorder.setVideoRecordListener(null);
            recorder.getPartsManager().deleteAllParts();
            recorder.release();
            recorder = null;
            cameraStarted = false;
        }
        if (draftMgr != null)
            draftMgr.deleteDraft();
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    //是否更新恢复进度条
    private boolean updateRecordProgress(int duration) {
        if (null == mRecordProgressView) return true;//如果进度条为null,则直接跳出
        mRecordProgressView.setProgress(duration);
        return false;
    }

    /**
     * Records into a timestamped .mp4 with a .png cover at the same path. A nonzero start result
     * is shown in a toast with its code and mapped message, the recorder is stopped, and the state
     * flags are left unchanged.
     */
    private void startRecord() {
        //没初始化recorder
        if (recorder == null) {
            recorder = TXUGCRecord.getInstance(getApplicationContext());
        }

        // This local variable shadows the videoPath field. The field is set only later, from the
        // completed result.
        String videoPath = generateVideoPath();
        String coverPath = videoPath.replace(".mp4", ".png");

        int result = recorder.startRecord(videoPath, coverPath);

        String errorMsg = null;
        switch (result) {
            case 0:
                errorMsg = getResources().getString(R.string.tc_video_record_activity_start_record_start_record_ok);
                break;
            case -4:
                errorMsg = getResources().getString(R.string.tc_video_record_activity_start_record_start_record_err_not_init);
                break;
            case -2:
                errorMsg = getResources().getString(R.string.tc_video_record_activity_start_record_start_record_err_video_path_is_empty);
                break;
            case -3:
                errorMsg = getResources().getString(R.string.tc_video_record_activity_start_record_start_record_err_api_is_lower_than_18);
                break;
            case -1:
                errorMsg = getResources().getString(R.string.tc_video_record_activity_start_record_start_record_err_is_in_recording);
                break;
            case -5:
                errorMsg = getResources().getString(R.string.tc_video_record_activity_start_record_start_record_err_licence_verification_failed);
                break;
            default:
                break;
        }

        if (result != 0) {
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.tc_video_record_activity_start_record_record_failed_tip) + result + ",详情：" + errorMsg,
                    Toast.LENGTH_SHORT).show();

            recorder.setVideoRecordListener(null);
            recorder.stopRecord();
            return;
        }

        // Saves the ratio in the draft, which only exists for launchType 3.
        if (null != draftMgr) draftMgr.setLastAspectRatio(aspectRatio);

        recording = true;
        paused = false;
        // Audio focus is taken so that losing it to other playback pauses the capture.
        requestAudioFocus();

        //更改按钮和进度条ui界面
        mRadioGroup.setVisibility(View.GONE);
        titlePanelRl.setVisibility(View.GONE);
        mTvShortVideoSpeedPlate.setVisibility(View.GONE);
        mLinShortVideoSelect.setVisibility(View.GONE);
        mTvShortVideoDel.setVisibility(View.GONE);
        mLinShortVideoCompelete.setVisibility(View.VISIBLE);
    }

    /**
     * Creates the AudioManager and focus listener once and reuses them across starts and resumes.
     * Any focus change other than AUDIOFOCUS_GAIN pauses, including losses not named in the
     * branches. Exceptions are printed rather than thrown.
     */
    private void requestAudioFocus() {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }

        if (audioFocusListener == null) {
            audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                public void onAudioFocusChange(int focusChange) {
                    try {

                        TXCLog.i(TAG, "requestAudioFocus, onAudioFocusChange focusChange = " + focusChange);
                        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                            pauseRecord();
                        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                            pauseRecord();
                        } else if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                            pauseRecord();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }

        try {
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Acts only when idle or paused. It removes all parts at once, together with the progress bar
     * and the draft files.
     */
    private void deleteRecordedParts() {
        if (!recording || paused) {

            if (recorder.getPartsManager().getPartsPathList().size() == 0) return;

            recorder.getPartsManager().deleteAllParts();
            mRecordProgressView.reset();
            if (null != draftMgr) {
                draftMgr.deleteParts();
                draftMgr.deleteDraft();
            }

            // After deleteAllParts the duration should be 0. Then formatTime gives "00:00" and the
            // next-step button is hidden.
            long duration = recorder.getPartsManager().getDuration() / 1000;

            mProgressTime.setText(formatTime(duration));
            mRecordProgressView.clipComplete();

            if (duration >= minDuration / 1000 && (launchType != 5)) {
                mTvNextStep.setVisibility(View.VISIBLE);
            } else {
                mTvNextStep.setVisibility(View.GONE);
            }

            // 已经删完了
            if (recorder.getPartsManager().getPartsPathList().size() == 0) {
                recording = false;
                paused = false;
            }

            mLinShortVideoSelect.setVisibility(View.VISIBLE);
            mLinShortVideoCompelete.setVisibility(View.GONE);
            // Resets the button and the max-duration flag so recording can start fresh.
            mComposeRecordBtn.pauseRecord();
            maxDurationReached = false;
        }
    }

    /**
     * Formats seconds as mm:ss, with an hh: prefix above 3600. Example: 75 gives "01:15", and 3725
     * gives "01:" then minutes 2 and seconds 5, which makes "01:02:05".
     */
    public String formatTime(long second) {
        StringBuffer mTime = new StringBuffer();
        //转换为时分秒格式
        if (second > 3600) {
            mTime.append((second / 3600 < 10 ? "0" : "") + second / 3600 + ":");
            appendTime(second, (int) ((second % 3600) / 60), mTime);
        } else {
            appendTime(second, (int) ((second % 3600) / 60), mTime);
        }
        return mTime.toString();
    }

    private void appendTime(long second, int i, StringBuffer mTime) {
        // i is the minute count. It is zero-padded to two digits, and seconds are taken from the
        // same remainder of the hour.
        mTime.append(i < 10 ? ((0 == i) ? "00:" : "0" + i + ":") : i + ":");
        int j = (int) ((second % 3600) % 60);
        mTime.append(j < 10 ? "0" + j : j + "");
    }

    /**
     * Converts ms to whole seconds by truncation. At 120 s of active capture it pauses and puts
     * the button in its complete state. The next-step button needs at least minDuration/1000 = 3 s
     * and launchType other than 5, so 2999 ms hides it and 3000 ms shows it.
     */
    private void updateProgress(long milliSecond) {
        long second = milliSecond / 1000;
        //视频最长录制时间判断
        if (second >= 120 && recording && !paused) {
            TXCLog.i(TAG, "pauseRecord");
            pauseRecord();
            mComposeRecordBtn.completeRecord();
        }
        mProgressTime.setText(formatTime(second));//设置已录制时间

        if (second >= minDuration / 1000 && (launchType != 5)) {
            mTvNextStep.setVisibility(View.VISIBLE);
        } else {
            mTvNextStep.setVisibility(View.GONE);
        }
    }

    private void pauseRecord() {
        // paused is set before the recorder call so the state holds even if the recorder is null.
        paused = true;

        if (null != recorder) {
            int result = recorder.pauseRecord();
            TXLog.i(TAG, "pauseRecord, result = " + result);
        }
        // The paused layout shows the title, speed plate and delete button and keeps the complete
        // area visible.
        mRadioGroup.setVisibility(View.GONE);
        mLinShortVideoCompelete.setVisibility(View.VISIBLE);
        titlePanelRl.setVisibility(View.VISIBLE);
        mTvShortVideoSpeedPlate.setVisibility(View.VISIBLE);

        mLinShortVideoSelect.setVisibility(View.GONE);
        mTvShortVideoDel.setVisibility(View.VISIBLE);
        mLinShortVideoCompelete.setVisibility(View.VISIBLE);
    }

    private void resumeRecord() {
        // The speed is applied again so a choice made while paused affects the next segment.
        recorder.setRecordSpeed(recordSpeed);
        paused = false;
        if (null != recorder) recorder.resumeRecord();
        requestAudioFocus();
        mRadioGroup.setVisibility(View.GONE);

        titlePanelRl.setVisibility(View.GONE);
        mTvShortVideoSpeedPlate.setVisibility(View.GONE);

        mTvShortVideoDel.setVisibility(View.GONE);
        mLinShortVideoSelect.setVisibility(View.GONE);
        mLinShortVideoCompelete.setVisibility(View.VISIBLE);

    }

    private void finishRecording() {
        // Setting maxDurationReached here tells onRecordComplete that the stop came from the user,
        // so it continues to the editor instead of stopping at the button's complete state.
        if (recorder.getPartsManager().getDuration() >= 120) {
            maxDurationReached = true;
        }
        stopRecording();
    }

    /**
     * Does nothing when no recording has started and no parts exist. Otherwise it stops the
     * recorder and shows the processing dialog, which stays open until onProcessComplete or a failure.
     */
    private void stopRecording() {
        if ((!recording && recorder.getPartsManager().getPartsPathList().size() == 0)) {
            return;
        }

        if (null != recorder) {
            // The recorder merges the parts and reports through onRecordComplete.
            recorder.stopRecord();
        }

        // Marking paused makes confirmExit and the button handlers treat the screen as idle while
        // processing runs.
        paused = true;

        showProcessingDialog();
    }

    /**
     * The dialog cannot be cancelled. It is dismissed on a failed onRecordComplete, on a
     * MSG_FAILURE, and in onProcessComplete.
     */
    private void showProcessingDialog() {
        processingDialog = new ProgressDialog(this);
        processingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        processingDialog.setCancelable(false);
        processingDialog.setCanceledOnTouchOutside(false);
        processingDialog.setMessage("处理视频信息中");
        processingDialog.show();
    }

    /**
     * With nothing recorded the screen closes at once. Otherwise an active capture is paused in
     * both the button and the recorder. If parts exist, a dialog either deletes the parts and
     * draft and finishes, or just closes itself.
     */
    private void confirmExit() {
        if (!recording) {
            finish();
            return;
        }

        if (!paused) {
            mComposeRecordBtn.pauseRecord();
            pauseRecord();
        }

        int partSize = recorder.getPartsManager().getPartsPathList().size();
        if (partSize > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ShortVideoRecordActivity.this);
            builder.setTitle(getString(R.string.cancel_record)).setCancelable(false)
                    .setMessage(R.string.confirm_cancel_record_content)
                    .setPositiveButton(R.string.give_up, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (null != recorder) {
                                recorder.getPartsManager().deleteAllParts();
                            }
                            if (null != draftMgr) draftMgr.deleteDraft();
                            finish();
                        }
                    }).setNegativeButton(getString(R.string.wrong_click), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Exceptions from starting the preview are printed so the activity does not crash on
        // start.
        try {initRecorder();} catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The suppression covers passing a drawable id to getValue. With cameraStarted already set, it
     * returns immediately, so repeated onStart calls reuse the running preview.
     */
    @SuppressLint("ResourceType")
    private boolean initRecorder() {
        if (cameraStarted) return true;

        cameraStarted = true;

        recorder = TXUGCRecord.getInstance(getApplicationContext());
        recorder.setVideoRecordListener(this);
        TXRecordCommon.TXUGCCustomConfig customConfig = new TXRecordCommon.TXUGCCustomConfig();
        customConfig.minDuration = this.minDuration;
        customConfig.videoResolution = 3;
        customConfig.videoBitrate = 9600;
        // The recorder's own limit is one second beyond maxDuration (121000 ms), so the 120 s
        // check in updateProgress pauses first.
        customConfig.maxDuration = maxDuration + 1000;
        customConfig.isFront = frontCamera;
        customConfig.touchFocus = touchFocus;
        customConfig.needEdit = true;

        recorder.setMute(false);//开启麦克风
        recorder.setHomeOrientation(homeOrientation);
        recorder.setRenderRotation(renderRotation);

        recorder.startCameraCustomPreview(customConfig, mVideoView);
        // 录制默认设置为9：16比例
        recorder.setAspectRatio(aspectRatio);

        // 默认开启美颜
        recorder.setBeautyStyle(1);
        recorder.setBeautyDepth(1, 3, 5, 0);
        recorder.setSpecialRatio(1f);
        // The filter bitmap is decoded with inTargetDensity equal to the resource's own density,
        // so it keeps its stored pixel size.
        TypedValue value = new TypedValue();
        getResources().getValue(R.drawable.filter_biaozhun, value, true);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inTargetDensity = value.density;
        Bitmap module = BitmapFactory.decodeResource(getResources(), R.drawable.filter_biaozhun, options);
        recorder.setFilter(module);
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The button is paused before the preview stops so its state matches the paused recorder.
        mComposeRecordBtn.pauseRecord();//先停止立刻停止录制
        if (null != recorder) {
            recorder.stopCameraPreview();
            cameraStarted = false;
        }

        // An active capture is paused when the screen leaves the foreground. The torch is reset in
        // the UI so torchOn matches the rebuilt preview on the next start.
        if (recording && !paused) pauseRecord();
        if (torchOn) {
            torchOn = false;
            shortVideoLampIv.setSelected(false);
            if (frontCamera)((View) shortVideoLampIv.getParent()).setVisibility(View.GONE);
            else ((View) shortVideoLampIv.getParent()).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRecordProgress(long milliSecond) {
        updateRecordProgress((int) milliSecond);
        updateProgress(milliSecond);
    }

    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        TXCLog.i(TAG, "onRecordComplete, result retCode = " + result.retCode + ", descMsg = " + result.descMsg
                + ", videoPath = " + result.videoPath + ", coverPath = " + result.coverPath);
        LogUtils.e("腾讯视频:onRecordComplete, result retCode = " + result.retCode + ", descMsg = " + result.descMsg
                + ", videoPath = " + result.videoPath + ", coverPath = " + result.coverPath);
        // On a negative code the screen stays paused and keeps its parts, so the user can retry.
        // The processing dialog opened by stopRecording is dismissed on this path.
        if (result.retCode < 0) {
            paused = true;
            if (processingDialog != null && processingDialog.isShowing()) {
                processingDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.tc_video_record_activity_on_record_complete_fail_tip) + result.descMsg, Toast.LENGTH_SHORT).show();
            return;
        } else {
            // On success the screen moves to the paused layout. When the total reaches 120 s and
            // the user did not choose next step, the button shows complete and processing waits
            // for the user.
            pauseRecord();
            paused = true;
            if (recorder.getPartsManager().getDuration() / 1000 >= 120 && !maxDurationReached) {
                mComposeRecordBtn.completeRecord();
                return;
            } else
                mComposeRecordBtn.pauseRecord();
        }

        // The merged file from the result becomes the input for editing and thumbnail generation.
        initVideoEditer(result.videoPath);
    }

    /**
     * Registers the new editor in the shared wrapper and creates the handler before starting the
     * thread, because LoadVideoRunnable posts to mainHandler.
     */
    private void initVideoEditer(String videoPath) {
        videoEditer = new TXVideoEditer(this);
        videoEditer.setVideoPath(videoPath);
        this.videoPath = videoPath;
        TCVideoEditerWrapper.getInstance().setEditer(videoEditer);
        mainHandler = new VideoMainHandler(this);
        recordThread = new Thread(new LoadVideoRunnable(this));
        recordThread.start();
    }

    @Override
    public void onRecordEvent(int event, Bundle bundle) {
        TXCLog.d(TAG, "onRecordEvent event id = " + event);
        // Event 1 marks a segment end on the bar. Events 3 and 4 show the camera and microphone
        // toasts, and other ids are only logged.
        if (event == 1) {
            mRecordProgressView.clipComplete();
        } else if (event == 3) {
            Toast.makeText(this, getResources().getString(R.string.tc_video_record_activity_on_record_event_evt_camera_cannot_use), Toast.LENGTH_SHORT).show();
        } else if (event == 4) {
            Toast.makeText(this, getResources().getString(R.string.tc_video_record_activity_on_record_event_evt_mic_cannot_use), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onProcessProgress(float progress) {
        // Progress is only logged. The Runnable posted to the UI thread has no body.
        Log.i(TAG, "onProcessProgress: progress = " + progress);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onProcessComplete(final TXVideoEditConstants.TXGenerateResult result) {
        // The result is handled on the UI thread because dialogs and startActivity need it. Code 0
        // opens the editor. Any other code shows an error dialog whose confirm button finishes
        // this screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (processingDialog != null && processingDialog.isShowing()) {
                    processingDialog.dismiss();
                }
                if (result.retCode == 0) {
                    openEditActivity();
                } else {
                    TCConfirmDialog dialog = TCConfirmDialog.newInstance(getResources().getString(R.string.dialog_title_error),
                            result.descMsg, false,
                            getResources().getString(R.string.fragment_confirm_confirm),
                            getResources().getString(R.string.fragment_confirm_cancel));
                    dialog.setCancelable(false);
                    dialog.setOnConfirmCallback(new TCConfirmDialog.OnConfirmCallback() {
                        @Override
                        public void onSureBtn() {
                            finish();
                        }

                        @Override
                        public void onCancelBtn() {
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "confirm_dialog");
                }
            }
        });
    }

    @NetCallBack(type = CallBackType.SUC)
    public void onVideoSignSuccess(String key, Object object){
        // An empty result is ignored and any earlier bean is kept.
        if (ObjectUtils.isEmpty(object))return;
        signBean = (VideoSignAndMatchesBean) object;
    }

    @NetCallBack(type = CallBackType.FAIL)
    public void onVideoSignFail(String key, String... msg){
        ToastUtils.showShort(msg[1]);
    }

    private void readLaunchIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "type" defaults to 3, and any value other than 5 becomes 3, so only types
            // 3 and 5 remain.
            launchType = intent.getIntExtra("type", 3);

            if (launchType != 5) {
                launchType = 3;
            }

            mRecordProgressView.setMaxDuration(maxDuration);
            mRecordProgressView.setMinDuration(minDuration);

        } else {
            TXCLog.e(TAG, "intent is null");
            // Without an intent the sign request is skipped, so signBean stays null and photo
            // selection does nothing.
            return;
        }

       // The response arrives in onVideoSignSuccess or onVideoSignFail.
       mVideoSignService.getVideoSign(SugarConst.getShedId());
    }

    /**
     * 视频路径
     **/
    private String generateVideoPath() {
        return generateOutputPath(null);
    }

    /**
     * Builds a path in the XGZH_UGC folder at the external storage root, creating the folder with
     * a single mkdir if needed. The name is "XGZH_UGC_" plus the optional suffix plus a
     * yyyyMMdd_HHmmssSSS timestamp and ".mp4"; generateVideoPath passes null, so no suffix is
     * added.
     */
    private String generateOutputPath(String suffix) {
        long current = System.currentTimeMillis();
        String time = new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date(current));
        String path = Environment.getExternalStorageDirectory() + File.separator + "XGZH_UGC";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        if (!TextUtils.isEmpty(suffix)) {
            return path + File.separator + "XGZH_UGC_" + suffix + time + ".mp4";
        } else {
            return path + File.separator + "XGZH_UGC_" + time + ".mp4";
        }
    }
}
