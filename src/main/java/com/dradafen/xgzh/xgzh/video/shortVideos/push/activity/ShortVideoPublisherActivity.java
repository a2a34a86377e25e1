/*
 * Uploads a recorded short video and its cover with TXUGCPublish, then reports the uploaded
 * video's details to the backend. onCreate reads the video, cover, duration, type, title, relation
 * and comment settings from the launching Intent and starts the upload if the device is online.
 * doPublish runs on the Handler, makes this activity the publish listener and registers a
 * connectivity receiver. Progress callbacks drive the bar and text; a zero retCode in
 * onPublishComplete leads to a JSON map sent through PushVideoService, whose outcome arrives in
 * the NetCallBack-annotated methods.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.LogUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.toJson;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;
import com.dradafen.xgzh.xgzh.customer.eventbus.busEvent.FinishEvent;
import com.dradafen.xgzh.xgzh.customer.netpresenter.activity.BaseNetPresenterActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.bean.VideoListBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.bean.VideoSignAndMatchesBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.service.PushVideoService;
import com.dradafen.xgzh.xgzh.video.shortVideos.upLoad.videoupload.TXUGCPublish;
import com.dradafen.xgzh.xgzh.video.shortVideos.upLoad.videoupload.TXUGCPublishTypeDef;

import java.io.File;
import java.util.LinkedHashMap;

import netpresenter.annotations.CallBackType;
import netpresenter.annotations.NetCallBack;
import netpresenter.annotations.NetService;

import org.greenrobot.eventbus.EventBus;

public class ShortVideoPublisherActivity extends BaseNetPresenterActivity implements View.OnClickListener, TXUGCPublishTypeDef.ITXVideoPublishListener {
    private String TAG                 = ShortVideoPublisherActivity.class.getName();
    private String videoPath           = null;
    private String coverPath           = null;
    private long   durationMillis;
    private boolean commentEnabled;
    private int videoType;
    private String title;
    private String relatedType;
    private String relateId;
    private String relateName;
    /**
     * Created lazily inside doPublish's runnable and reused after that; onDestroy detaches this
     * activity as listener before cancelling.
     */
    private TXUGCPublish    publisher   = null;
    /**
     * Guards startPublish; it is set to true once and never reset here, so each activity instance
     * runs doPublish at most once.
     */
    private boolean         publishing  = false;
    /**
     * Runs doPublish's work after onCreate returns; onDestroy removes all its pending callbacks.
     */
    private Handler         mHandler    = new Handler();
    private ProgressBar     progressBar;
    private TextView        progressText;
    private ImageView       backButton;
    /**
     * Registered on the application context in doPublish, so onDestroy must unregister it on that
     * same context.
     */
    private NetchangeReceiver netChangeReceiver = null;
    private ImageView       coverImage;
    /**
     * Holds the upload signature; it must be read in onCreate before the posted doPublish runnable
     * calls getSign.
     */
    private VideoSignAndMatchesBean signAndMatches;

    @NetService
    PushVideoService           mPushVideoService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_publisher2;
    }

    /**
     * The dialog cannot be dismissed by back or outside taps; confirming cancels any publisher and
     * finishes the activity, while the negative button only closes the dialog.
     */
    private void showCancelDialog() {
        new AlertDialog.Builder(this).setTitle(getString(R.string.cancel_publish_title))
                                     .setCancelable(false)
                                     .setMessage(R.string.cancel_publish_msg)
                                     .setPositiveButton(R.string.cancel_publish_title, new DialogInterface.OnClickListener() {
                                         @Override
                                         public void onClick(DialogInterface dialog, int which) {
                                             if (publisher != null) {
                                                 publisher.cancelPublish();
                                             }
                                             dialog.dismiss();
                                             finish();
                                         }
                                     })
                                     .setNegativeButton(getString(R.string.wrong_click), new DialogInterface.OnClickListener() {
                                         @Override
                                         public void onClick(DialogInterface dialog, int which) {
                                             dialog.dismiss();
                                         }
                                     })
                                     .create()
                                     .show();

    }

    private void startPublish() {
        // only start the upload once
        if (publishing) return;
        publishing = true;
        doPublish();
    }

    /**
     * When offline it only shows a toast; publishing stays false and nothing else here starts the
     * upload.
     */
    private void checkNetworkAndPublish() {
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.networkAnomaly), Toast.LENGTH_SHORT)
                 .show();
            return;
        }
        startPublish();
    }

    /**
     * Only the back button is wired to this listener, and it asks for confirmation rather than
     * leaving at once.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            showCancelDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras fall back as follows: strings become null, duration becomes 0, videoType
        // -1 and IsComment false.
        videoPath = getIntent().getStringExtra("path");
        coverPath = getIntent().getStringExtra("coverpath");
        durationMillis = getIntent().getLongExtra("duration", 0);

        videoType = getIntent().getIntExtra("videoType", -1);

        title = getIntent().getStringExtra("shortVideoTitle");
        relatedType = getIntent().getStringExtra("related");
        relateId = getIntent().getStringExtra("relateId");
        relateName = getIntent().getStringExtra("relateName");

        commentEnabled = getIntent().getBooleanExtra("IsComment", false);

        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        progressText = (TextView) findViewById(R.id.tv_progress);
        coverImage = (ImageView) findViewById(R.id.bg_iv);

        // Without a cover path the background image is left as the layout defines it.
        if (coverPath != null) {
            Glide.with(this).load(Uri.fromFile(new File(coverPath))).into(coverImage);
        }

        // Must be read before checkNetworkAndPublish, because the upload parameters take their
        // signature from this bean.
        signAndMatches = getIntent().getParcelableExtra("videoSignType");
        checkNetworkAndPublish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (publisher != null) {
            publisher.setListener(null);
            publisher.cancelPublish();
        }
        if (netChangeReceiver != null) getApplicationContext().unregisterReceiver(netChangeReceiver);
    }

    void doPublish() {
        // Posting defers the upload setup to the Handler's thread after onCreate has finished.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (publisher == null) {
                    publisher = new TXUGCPublish(getApplicationContext());
                }
                publisher.setListener(ShortVideoPublisherActivity.this);
                TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                param.signature = signAndMatches.getSign();
                param.videoPath = videoPath;
                param.coverPath = coverPath;
                // A nonzero return means the upload did not start; the error is logged and a toast
                // shown, yet the receiver below is still registered.
                int ret = publisher.publishVideo(param);
                if (ret != 0) {
                    LogUtils.e("发布失败，错误码：" + ret);
                    ToastUtils.showShort("视频已损坏,请重新拍摄");
                }

                // The receiver is registered on the application context, not the activity, so it
                // lives until onDestroy unregisters it.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                if (netChangeReceiver == null) netChangeReceiver = new NetchangeReceiver();
                getApplicationContext().registerReceiver(netChangeReceiver, intentFilter);
            }
        });
    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // Multiplying before dividing keeps integer precision, and long arithmetic holds large
        // byte counts: 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
        int progress = (int) ((uploadBytes * 100) / (totalBytes));
        Log.d(TAG, "onPublishProgress:" + progress);
        progressBar.setProgress(progress);
        // The percentage is appended directly after the localized uploading label.
        progressText.setText(getResources().getString(R.string.tc_video_publisher_activity_is_uploading) + progress + "%");
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        Log.d(TAG, "onPublishComplete:" + result.retCode);

        // retCode 0 means the upload succeeded
        if (result.retCode == 0) {
            // Hiding the back button stops the user from cancelling while the video details are
            // being submitted.
            backButton.setVisibility(View.GONE);
            submitVideoInfo(result.videoId, result.videoUrl, result.coverUrl);
        } else {
            // Network failures are recognised only by exception class names inside descMsg; they
            // get a localized disconnected message, any other failure shows descMsg itself.
            if (result.descMsg.contains("java.net.UnknownHostException") || result.descMsg.contains("java.net.ConnectException")) {
                progressText.setText(getResources().getString(R.string.tc_video_publisher_activity_network_connection_is_disconnected_video_upload_failed));
            } else {
                progressText.setText(result.descMsg);
            }
            Log.e(TAG, result.descMsg);
        }
    }

    /**
     * 提交视频信息
     *
     * @param videoId
     * @param videoUrl
     * @param coverUrl
     */
    private void submitVideoInfo(String videoId, String videoUrl, String coverUrl) {
        // LinkedHashMap keeps insertion order, so the JSON fields follow the order of the puts
        // below.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("shedId", SugarConst.getShedId());
        // The description key is omitted entirely when the title is null or empty.
        if (!TextUtils.isEmpty(title)) params.put("descMsg", title);
        params.put("videoId", videoId);
        params.put("videoUrl", videoUrl);
        params.put("coverUrl", coverUrl);
        params.put("memberType", "1");
        params.put("memberId", SugarConst.getMemberId());
        params.put("videoType", videoType + "");
        // Milliseconds are truncated to whole seconds: 15,900 ms becomes "15".
        params.put("duration", (durationMillis / 1000) + "");
        // The backend expects the comment flag as the strings "1" or "0".
        if (commentEnabled) {
            params.put("isAllowReview", "1");
        } else {
            params.put("isAllowReview", "0");
        }

        // "match" and "aunction" each need both relateId and relateName; if either is empty a
        // toast is shown and the method returns before deployVideo, so nothing is reported. Any
        // other relatedType adds no relation keys.
        if ("match".equals(relatedType)) {
            if (!TextUtils.isEmpty(relateId) && !TextUtils.isEmpty(relateName)) {
                params.put("matchId", relateId);
                params.put("matchName", relateName);
            } else {
                ToastUtils.showShort("请选择赛事");
                return;
            }
        } else if ("aunction".equals(relatedType)) {
            if (!TextUtils.isEmpty(relateId) && !TextUtils.isEmpty(relateName)) {
                params.put("auctionSaleId", relateId);
                params.put("activityName", relateName);
            } else {
                ToastUtils.showShort("请选择拍卖活动");
                return;
            }
        }

        // The map is serialized to JSON and sent; the result comes back through onUploadSuccess or
        // onUploadFailure.
        mPushVideoService.deployVideo(toJson.fromMap(params));
    }

    @NetCallBack(type = CallBackType.SUC)
    public void onUploadSuccess(String HttpTag, Object data) {
        // Empty data is ignored; otherwise it is treated as a BaseResponseBean whose code "0"
        // marks success.
        if (ObjectUtils.isEmpty(data)) return;
        BaseResponseBean responseBean = (BaseResponseBean) data;
        if ("0".equals(responseBean.getCode())) {
            ToastUtils.showShort("上传成功");
            // Two EventBus events are posted before finishing: a FinishEvent and an empty
            // VideoListBean.
            EventBus.getDefault().post(new FinishEvent());
            EventBus.getDefault().post(new VideoListBean());
            finish();
        } else {
            // A nonzero code shows the server's message and keeps the activity open.
            ToastUtils.showShort(responseBean.getMsg());
        }
    }

    @NetCallBack(type = CallBackType.FAIL)
    public void onUploadFailure(String HttpTag, String... res) {
        // The message shown is taken from the second element of res.
        ToastUtils.showShort(res[1]);
    }

    /**
     * Only reports a lost connection in the progress text; it does not cancel or restart the
     * upload.
     */
    public class NetchangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {//网络发生变化
                if (!NetworkUtils.isConnected(ShortVideoPublisherActivity.this)) {
                    progressText.setText(getResources().getString(R.string.tc_video_publisher_activity_network_connection_is_disconnected_video_upload_failed));
                }
            }
        }
    }
}
