/*
 * Drives the short-video edit screen. It takes the shared editor from TCVideoEditerWrapper, loops
 * a preview of the clip, lets the user pick a cover from extracted frames or from the gallery, and
 * generates the final video. Completion runs startGenerateVideo, then onGenerateComplete, then a
 * background task that saves the first frame as a thumbnail, and finally opens
 * ShortVideoCompleteActivity with the output and cover paths. The integer editState is shared by
 * lifecycle callbacks, the phone-call listener and the generate callbacks, which use it to decide
 * whether to stop playback or cancel generation. EventBus events can close the screen from
 * elsewhere.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.permissions.Permission;
import com.dradafen.xgzh.xgzh.MyUtils.ButtonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.PermissionsUtil;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.FileUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.LogUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.RootActivity;
import com.dradafen.xgzh.xgzh.common.util.EventBusUtil;
import com.dradafen.xgzh.xgzh.customer.eventbus.busEvent.FinishEvent;
import com.dradafen.xgzh.xgzh.video.shortVideos.adapter.Frontcover_Adapter;
import com.dradafen.xgzh.xgzh.video.shortVideos.engine.MyGlideEngine;
import com.dradafen.xgzh.xgzh.video.shortVideos.utils.TCEditerUtil;
import com.dradafen.xgzh.xgzh.video.shortVideos.utils.TCVideoEditerWrapper;
import com.dradafen.xgzh.xgzh.video.shortVideos.widget.VideoWorkProgressFragment;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 短视频编辑界面
public class ShortVideoEditerActivity extends RootActivity implements View.OnClickListener, TCVideoEditerWrapper.TXVideoPreviewListenerWrapper, TXVideoEditer.TXVideoGenerateListener {
    private static final String TAG = "ShortVideoEditerActivity";

    /**
     * Playback and generation state. startPlayback sets 1, pausePlayback sets 4,
     * startGenerateVideo sets 8, and cancel or completion resets it to 0. pausePlayback also
     * treats 2 and 3 as states it may stop.
     */
    private int editState = 0;
    public static final int REQUEST_PICK_IMAGE = 100; //选择封面请求的requestCode
    private VideoWorkProgressFragment progressFragment;
    private String outputPath;      //输出路径
    private long videoDuration;     //视频时长
    private long cutEndTime;
    /**
     * Read from the intent with -1 as the default. startGenerateVideo maps it to the editor's
     * generate argument, and -1 also enables the optional bitrate.
     */
    private int resolution = -1;    //视频分辨率
    private int bitRate;            //视频码率
    private int videoType;          //视频类型
    private String sourceVideoPath; //原始视频路径
    public static ShortVideoEditerActivity instance;
    private Parcelable signType;

    private KeyguardManager keyguardManager;
    private TXPhoneStateListener phoneStateListener;
    private TXVideoEditer videoEditer;
    private FrameLayout videoContainer;
    private LinearLayout backLayout;    //视频编辑界面返回键。
    private TextView completeButton;    //完成按钮
    private LoaderManager.LoaderCallbacks<Cursor> cursorLoaderCallbacks;

    //视频封面
    private ArrayList<Bitmap> thumbnailBitmaps = new ArrayList<>();
    private PopupWindow coverPopup;
    /**
     * The adapter is built on the same thumbnailBitmaps list that the thumbnail callback appends
     * to, so new frames appear once notifyDataSetChanged runs.
     */
    private Frontcover_Adapter coverAdapter;
    private View popupView;
    private ImageView coverImageView;
    private String coverPath; //封面
    /**
     * Index of the chosen frame in thumbnailBitmaps. -1 marks a gallery image as the cover, and
     * the confirm button saves a frame only when the index is not -1.
     */
    private int selectedCoverIndex = 0; //默认选择第一张图片为封面

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editer_back_ll://返回
                showExitDialog();
                break;

            case R.id.btn_complete://完成
                // A repeated press reported by ButtonUtils.isFastClick(5000) returns here, so one
                // burst of taps cannot start two generations.
                if (ButtonUtils.isFastClick(5000)) {
                    return;
                }
                startGenerateVideo();
                break;

            case R.id.pic_select_tv://封面选择
                if (coverAdapter != null) {
                    // The list is refreshed first because frames keep arriving from getThumbnail
                    // after the adapter was set.
                    coverAdapter.notifyDataSetChanged();
                }
                // coverPopup exists by now, because onCreate builds it before returning normally.
                if (!coverPopup.isShowing()) {
                    coverPopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_editer2;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        TCVideoEditerWrapper editerWrapper = TCVideoEditerWrapper.getInstance();
        // Without video info or an editor the screen cannot work, so it closes before any view or
        // listener is set up.
        if (editerWrapper.getVideoInfo() == null) {
            Toast.makeText(ShortVideoEditerActivity.this, "获取视频信息失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        videoEditer = editerWrapper.getEditer();//获取编辑器
        if (videoEditer == null) {
            Toast.makeText(ShortVideoEditerActivity.this, "获取视频编辑器失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        //处理视频时长等问题
        long startTime = editerWrapper.getStartTime();
        long endTime = editerWrapper.getEndTime();
        // The clip length is the wrapper's cut range when one was set; for example, 2000 to 12000
        // ms gives 10000. When start and end are equal, the full video duration is used instead.
        long duration = endTime - startTime;
        if (duration != 0)
            videoDuration = duration;
        else
            videoDuration = editerWrapper.getVideoInfo().duration;

        // The cut starts at 0 and spans videoDuration. startGenerateVideo sets the same range
        // again before generating.
        videoEditer.setCutFromTime(0, videoDuration);   //设置要编辑的视频的开始和结束时间

        // These defaults matter later. Resolution -1 selects generate level 3 with the optional
        // bitrate, a bitrate of 0 leaves the editor's bitrate alone, and type 3 makes
        // onPostExecute delete the source file.
        resolution = getIntent().getIntExtra("resolution", -1);            //视频质量
        bitRate = getIntent().getIntExtra("record_config_bite_rate", 0);   //视频码率
        videoType = getIntent().getIntExtra("type", 4);
        sourceVideoPath = getIntent().getStringExtra("key_video_editer_path");  //原始短视频路径
        signType = getIntent().getParcelableExtra("videoSignType");

        // initViews must come first because initPlayerPreview hands videoContainer to the editor.
        initViews();
        registerPhoneStateListener();
        initPlayerPreview();

        keyguardManager = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);

        // The popup, including coverImageView, is built before loadThumbnails, whose callback
        // writes the first frame into that view.
        if (popupView == null)
            initCoverPopup();
        loadThumbnails();
    }

    //加载视频预览缩略图
    private void loadThumbnails() {
        int imageWidth = 228;
        int imageHeight = 406;
        // The cast applies to videoDuration before the division, giving one frame per whole
        // second. For example, 15500 ms yields 15, and a clip under one second asks for 0.
        int count = (int) videoDuration / 1000;//按视频时长（秒）获取缩略图数量
        videoEditer.getThumbnail(
                count,
                imageWidth,
                imageHeight,
                true, new TXVideoEditer.TXThumbnailListener() {
                    @Override
                    public void onThumbnail(int index, long timeMs, Bitmap bitmap) {
                        // Frames are appended in callback order to the list the cover adapter
                        // reads. The adapter is refreshed only when the cover popup is opened.
                        thumbnailBitmaps.add(bitmap);

                        // The frame at index 0 becomes the initial cover preview, matching the
                        // default selectedCoverIndex of 0.
                        if (index == 0)
                            coverImageView.setImageBitmap(bitmap);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // The three clean-up steps share one try block, so an exception from an earlier step skips
        // the later ones.
        try {
            releaseEditor();
            // LISTEN_NONE stops call-state callbacks that would otherwise keep reaching this
            // destroyed screen.
            if (phoneStateListener != null)
                ((TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            if (thumbnailTask != null) {
                thumbnailTask.cancel(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TXCLog.i(TAG, "onResume");
        try {
            // The preview resumes only when the keyguard is not restricting input, so it does not
            // play behind a lock screen.
            if (!keyguardManager.inKeyguardRestrictedInputMode()) {//此函数可以判断是否是锁屏
                TCVideoEditerWrapper editerWrapper = TCVideoEditerWrapper.getInstance();
                // The preview listener is added here and removed in onPause, so preview callbacks
                // arrive only while the screen is in the foreground.
                editerWrapper.addPreviewListener(this);

                restartPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            TCVideoEditerWrapper editerWrapper = TCVideoEditerWrapper.getInstance();
            editerWrapper.removePreviewListener(this);

            pausePlayback();
            // Leaving the screen during generation cancels it, which also dismisses the progress
            // dialog and resets editState to 0.
            if (editState == 8) {
                cancelGenerateVideo();
            }
            // Cancelling the AsyncTask means onPostExecute does not run, so the completion screen
            // is not opened after the user has left.
            if (thumbnailTask != null)
                thumbnailTask.cancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    public void restartPlayback() {
        pausePlayback();
        // Playback always restarts from 0 over the whole clip rather than resuming from the
        // stopped position.
        startPlayback(0, videoDuration);
    }

    //暂停视频预览
    public void pausePlayback() {
        // The editor is stopped only in a playback-related state. In state 0 or 8 this does
        // nothing, so it never touches a running generation.
        if (editState == 2 || editState == 1 || editState == 4 || editState == 3) {
            videoEditer.stopPlay();
            editState = 4;
        }
    }

    //开始视频预览
    public void startPlayback(long startTime, long endTime) {
        videoEditer.startPlayFromTime(startTime, endTime);
        editState = 1;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The preview is reattached to videoContainer on every result, for example after returning
        // from the gallery picker.
        initPlayerPreview();

        //选择图片
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            // Only the first selected item is read; maxSelectable(1) in the picker limits the
            // choice to one.
            Uri uri = Matisse.obtainResult(data).get(0);
            ContentResolver contentResolver = getContentResolver();
            try {
                // If openInputStream throws FileNotFoundException, the previous cover preview and
                // index stay unchanged.
                Bitmap bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(uri));
                coverImageView.setImageBitmap(bitmap);
                selectedCoverIndex = -1; //我们规定selectedCoverIndex = -1是自定义封面，所以此处将默认封面赋值为-1；
                // The image is saved under a millisecond-timestamp name, so each pick gets its own
                // file. This path becomes the cover passed to the completion screen.
                coverPath = saveBitmapToFile(bitmap, System.currentTimeMillis() + ".jpg");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    //    预览的回调
    @Override
    public void onPreviewProgress(int i) {

    }

    @Override
    public void onPreviewFinished() {
        // This loops the preview: when it reaches its end, playback starts again from 0.
        TXCLog.i(TAG, "---------------onPreviewFinished-----------------");
        pausePlayback();
        startPlayback(0, videoDuration);
    }

    //  打电话的时候处理
    static class TXPhoneStateListener extends PhoneStateListener {

        /**
         * A weak reference keeps the call-state listener from holding a finished activity in
         * memory. Callbacks that arrive after the activity is collected return early.
         */
        WeakReference<ShortVideoEditerActivity> mEditer;

        public TXPhoneStateListener(ShortVideoEditerActivity editer) {
            super();
            mEditer = new WeakReference<ShortVideoEditerActivity>(editer);
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            ShortVideoEditerActivity activityEditer = mEditer.get();
            if (activityEditer == null) return;
            switch (state) {
                // When a call ends, the preview restarts from the beginning.
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.e("ShortVideoEditerActivity", "onCallStateChanged restartPlay");
                    activityEditer.restartPlayback();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    // On an incoming or active call, a running generation is cancelled before
                    // playback stops.
                    if (activityEditer.editState == 8) {
                        activityEditer.cancelGenerateVideo();
                    }
                    Log.e("ShortVideoEditerActivity", "onCallStateChanged stopPlay");
                    activityEditer.pausePlayback();
                    break;
                default:
                    break;
            }
        }
    }

    private void registerPhoneStateListener() {
        // The listener is registered at most once per activity instance, and onDestroy unregisters
        // it.
        if (phoneStateListener == null) {
            phoneStateListener = new TXPhoneStateListener(this);
            TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    //设置预览view
    private void initPlayerPreview() {
        TXVideoEditConstants.TXPreviewParam param = new TXVideoEditConstants.TXPreviewParam();
        param.videoView = videoContainer;
        param.renderMode = 1;
        videoEditer.initWithPreview(param);
    }

    private void initViews() {
        //初始化View
        backLayout = (LinearLayout) findViewById(R.id.editer_back_ll);
        backLayout.setOnClickListener(this);
        TextView picSelectTv = (TextView) findViewById(R.id.pic_select_tv);
        picSelectTv.setOnClickListener(this);

        //完成按钮
        completeButton = (TextView) findViewById(R.id.btn_complete);
        completeButton.setOnClickListener(this);

        videoContainer = (FrameLayout) findViewById(R.id.editer_fl_video);
    }

    /**
     * Creates the dialog once and wires its stop button to cancel generation and resume the
     * preview. Each call resets the shown progress to 0.
     */
    private void initProgressFragment() {
        if (progressFragment == null) {
            progressFragment = new VideoWorkProgressFragment();
            progressFragment.setOnClickStopListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelGenerateVideo();
                    restartPlayback();
                }
            });
        }
        progressFragment.setProgress(0);
    }

    //开始合成视频
    private void startGenerateVideo() {
        // The preview is stopped before editState becomes 8, because pausePlayback ignores state
        // 8.
        pausePlayback();
        editState = 8;
        // Each generation gets a fresh output path. extractThumbnailAsync and openCompleteActivity
        // read it afterwards through outputPath.
        outputPath = TCEditerUtil.createVideoFilePath();

        if (progressFragment == null) {
            initProgressFragment();
        }

        //将progressFragment置0
        progressFragment.setProgress(0);
        // The dialog is not cancelable, so it closes only through its stop button,
        // cancelGenerateVideo, a failed result or openCompleteActivity.
        progressFragment.setCancelable(false);
        progressFragment.show(getSupportFragmentManager(), "progress_dialog");
        videoEditer.setCutFromTime(0, videoDuration);
        // This activity receives onGenerateProgress and onGenerateComplete; releaseEditor removes
        // the listener again.
        videoEditer.setVideoGenerateListener(this);

        // Mapping: -1 (the intent default) generates at level 3 and first applies bitRate if one
        // was passed. The values 0, 2 and 3 are passed through unchanged.
        if (resolution == -1) {
            if (bitRate != 0) {
                videoEditer.setVideoBitrate(bitRate);
            }
            videoEditer.generateVideo(3, outputPath);
        } else if (resolution == 0) {
            videoEditer.generateVideo(0, outputPath);
        } else if (resolution == 2) {
            videoEditer.generateVideo(2, outputPath);
        } else if (resolution == 3) {
            videoEditer.generateVideo(3, outputPath);
        }

    }

    private void cancelGenerateVideo() {
        // This acts only while generating, so calls from onPause or the phone listener have no
        // effect in any other state.
        if (editState == 8) {//VideoGenerating
            progressFragment.dismiss();
            Toast.makeText(ShortVideoEditerActivity.this, getResources().getString(R.string.tc_video_editer_activity_cancel_video_generation),
                    Toast.LENGTH_SHORT).show();
            progressFragment.setProgress(0);
            editState = 0;
            if (videoEditer != null) {
                videoEditer.cancel();
            }
        }
    }

    //合成进度回调
    @Override
    public void onGenerateProgress(float progress) {
        // Progress is scaled to a percentage and truncated; for example, 0.427 becomes 42.
        int int_progress = (int) (progress * 100);
        progressFragment.setProgress(int_progress);
    }

    //合成完成回调
    @Override
    public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult txGenerateResult) {
        // On success, the progress dialog stays up while the thumbnail is extracted, and
        // openCompleteActivity dismisses it later.
        if (txGenerateResult.retCode == TXVideoEditConstants.GENERATE_RESULT_OK) {
            extractThumbnailAsync(txGenerateResult);
        } else {
            //失败
            progressFragment.dismiss();
            Toast.makeText(ShortVideoEditerActivity.this, txGenerateResult.descMsg, Toast.LENGTH_SHORT).show();
        }
        // editState is reset in both branches, so a later onPause no longer tries to cancel.
        editState = 0;
    }

    //显示退出确认对话框

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed without a choice. The positive button finishes the
        // screen, and the negative one only closes the dialog.
        builder.setTitle("提示").setCancelable(false)
                .setMessage(R.string.confirm_cancel_edit_content)
                .setPositiveButton(R.string.btn_back, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.wrong_click), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog1 = builder.create();
        alertDialog1.show();
    }

    /**
     * Closes this screen on the main thread whenever a FinishEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishEvent event) {
        finish();
    }

    //收到值为1的事件时释放编辑器并关闭界面
    @Subscribe
    public void getEventBus(Integer closeType) {
        // The editor is released here before finish, and onDestroy calls releaseEditor again
        // afterwards.
        if (closeType == 1) {
            releaseEditor();
            finish();
        }
    }

    //释放编辑器
    private void releaseEditor() {
        // The generate listener is detached before release so no completion callback reaches this
        // activity. The wrapper is cleared even when no editor was held.
        if (videoEditer != null) {
            videoEditer.setVideoGenerateListener(null);
            videoEditer.release();
        }
        TCVideoEditerWrapper editerWrapper = TCVideoEditerWrapper.getInstance();
        editerWrapper.clear();
    }

    //初始化视频封面弹窗
    private void initCoverPopup() {
        // Inflated without a parent because it becomes the PopupWindow's content.
        popupView = LayoutInflater.from(this).inflate(R.layout.t_live_frontcover_popwnd, null);
        coverImageView = (ImageView) popupView.findViewById(R.id.t_live_frontcover_popwnd_iv);
        ImageView cancelImageView = (ImageView) popupView.findViewById(R.id.t_live_frontcover_popwnd_cancel);
        ImageView determineImageView = (ImageView) popupView.findViewById(R.id.t_live_frontcover_popwnd_determine);
        RecyclerView coverRecyclerView = (RecyclerView) popupView.findViewById(R.id.t_live_frontcover_popwnd_RecyclerView);
        ImageView photoImageView = (ImageView) popupView.findViewById(R.id.t_live_frontcover_popwnd_photo_iv);

        photoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery opens only after storage read permission is granted. Its result
                // comes back to onActivityResult under REQUEST_PICK_IMAGE.
                PermissionsUtil.requestPermissions(activity, new PermissionsUtil.PermissionListener() {
                    @Override
                    public void onGranted() {
                        Matisse.from(ShortVideoEditerActivity.this)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG)) //选择 mime 的类型
                                .theme(R.style.Matisse_Dracula)
                                .countable(true)
                                .maxSelectable(1)
                                .spanCount(3)
                                .restrictOrientation(-1)
                                .thumbnailScale(0.85f)// 缩略图的比例
                                .imageEngine(new MyGlideEngine()) // 使用的图片加载引擎
                                .forResult(REQUEST_PICK_IMAGE); // 设置作为标记的请求码
                    }
                }, Permission.Group.READ_STORAGE);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        coverRecyclerView.setLayoutManager(manager);

        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        coverRecyclerView.setItemAnimator(null);

        // The popup is full-screen and focusable, with an opaque black background.
        coverPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        coverPopup.setBackgroundDrawable(new ColorDrawable(Color.argb(0xFF, 0x00, 0x00, 0x00)));
        coverPopup.setContentView(popupView);

        coverAdapter = new Frontcover_Adapter(this, thumbnailBitmaps, new Frontcover_Adapter.FrontcoverOnListener() {
            @Override
            public void onCoverSelected(int positon) {
                // Picking a frame updates the highlight, the preview and selectedCoverIndex, but
                // writes no file until the confirm button is pressed.
                coverAdapter.setSelectedPosition(positon);
                coverImageView.setImageBitmap(thumbnailBitmaps.get(positon));
                selectedCoverIndex = positon;
            }
        });
        coverRecyclerView.setAdapter(coverAdapter);

        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only hides the popup. A frame tapped before it stays selected and shown,
                // and coverPath keeps its earlier value.
                if (coverPopup.isShowing())
                    coverPopup.dismiss();
            }
        });
        // Confirming with a frame selected writes it to a new timestamped file each time; with -1,
        // the gallery image saved in onActivityResult stays the cover. The size check skips saving
        // when the index is past the frames loaded so far.
        determineImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //不是自定义封面时，将所选缩略图保存为封面
                if (selectedCoverIndex != -1 && selectedCoverIndex < thumbnailBitmaps.size())
                    coverPath = saveBitmapToFile(thumbnailBitmaps.get(selectedCoverIndex), System.currentTimeMillis() + ".jpg");

                if (coverPopup.isShowing())
                    coverPopup.dismiss();
            }
        });

    }

    //保存封面到手机
    private String saveBitmapToFile(Bitmap bitmap, String filename) {
        // Covers go to a fixed folder under external storage, which is created on first use.
        String filePathString = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "XGZH_UGC/change_thumb/";

        File file1 = new File(filePathString);
        if (!file1.exists()) {
            file1.mkdirs();
        }

        File file = new File(filePathString, filename);
        LogUtils.print(new Object[]{"abc", "图片保持。。。。wwww。。。。" + file});
        // An existing file is left as it is. With timestamp names, this happens only when two
        // saves share a millisecond.
        if (!file.exists()) {
            try {
                file.createNewFile();
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The path is returned whether or not the write succeeded.
        return file.getAbsolutePath();
    }


    /**
     * Kept in a field so onPause and onDestroy can cancel it.
     */
    private AsyncTask<Void, String, String> thumbnailTask;

    // 异步读取缩略图
    private void extractThumbnailAsync(final TXVideoEditConstants.TXGenerateResult txGenerateResult) {
        thumbnailTask = new AsyncTask<Void, String, String>() {

            @Override
            protected String doInBackground(Void... voids) {
                File file = new File(outputPath);
                // Returns null when the output file or its first frame is missing, and
                // openCompleteActivity then gets a null thumbnail path.
                if (!file.exists()) {
                    return null;
                }
                Bitmap bitmap = TXVideoInfoReader.getInstance().getSampleImage(0, outputPath);
                if (bitmap == null) {
                    return null;
                }
                String basePath = file.getAbsolutePath();
                // The thumbnail folder mirrors the output path without its extension, nested under
                // txrtmp. For an output of /a/b/v.mp4, the file becomes external storage +
                // /txrtmp//a/b/v/thumbnail.jpg.
                int end = basePath.lastIndexOf(".");
                if (end != -1)
                    basePath = basePath.substring(0, end);

                String thumbnailFilePath = Environment.getExternalStorageDirectory() + File.separator + "txrtmp" + File.separator + basePath;
                File thumbnailFileDir = new File(thumbnailFilePath);
                if (!thumbnailFileDir.exists())
                    thumbnailFileDir.mkdirs();

                File thumbnailFile = new File(thumbnailFileDir, "thumbnail.jpg");
                try {
                    FileOutputStream fos = new FileOutputStream(thumbnailFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The path is returned even if writing the JPEG failed.
                return thumbnailFile.getAbsolutePath();
            }

            @Override
            protected void onPostExecute(String s) {
                // Type 3 marks a source file that is deleted once the new video exists.
                if (videoType == 3) {
                    FileUtils.deleteFile(new File(sourceVideoPath));
                }
                //打开发布界面
                openCompleteActivity(txGenerateResult, s);
            }
        };
        thumbnailTask.execute();
    }


    //打开短视频编辑完成界面
    private void openCompleteActivity(TXVideoEditConstants.TXGenerateResult txGenerateResult, String thumbnailFile) {
        // Closes the progress dialog that onGenerateComplete left open on success.
        progressFragment.dismiss();

        //未选择封面时使用视频缩略图
        if (TextUtils.isEmpty(coverPath)) {
            // Without a chosen cover, the extracted thumbnail is used and the index is reset to 0.
            // If extraction returned null, coverPath stays null.
            coverPath = thumbnailFile;
            selectedCoverIndex = 0;
        }

        Intent intent = new Intent(getApplicationContext(), ShortVideoCompleteActivity.class);
        // type is sent as 4 regardless of videoType.
        intent.putExtra("type", 4);
        intent.putExtra("result", txGenerateResult.retCode);
        intent.putExtra("descmsg", txGenerateResult.descMsg);
        intent.putExtra("path", outputPath);
        intent.putExtra("videoSignType", signType);

        intent.putExtra("coverpath", coverPath);
        // The completion screen receives the cover index, which is -1 for a gallery image.
        intent.putExtra("mCoverSubscript", selectedCoverIndex);
        intent.putExtra("duration", videoDuration);

        startActivity(intent);
    }

}
