/*
 * Plays one short video fetched by id and lets the user pause it, like it, report it, share it,
 * favourite it and download it. onCreate requests the video details, and the success callback
 * fills the views, starts a TXVodPlayer and builds the share popup. Like, report and favourite
 * requests go through the injected net services; their replies come back through onNetSuccess,
 * keyed by a result name. praiseFlag and collectFlag remember what was last asked for, so each
 * reply handler knows which way to update the UI. A phone-state listener mutes the player during
 * calls, and the lifecycle callbacks pause, resume and release the player and that listener.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.watch;

import android.Manifest;
import android.app.Service;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.Permission;
import com.mylhyl.superdialog.SuperDialog;
import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.MyUtils.PermissionsUtil;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ScreenUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.TimeUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.subUtils.ClipboardUtils;
import com.dradafen.xgzh.xgzh.MyUtils.toJson;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.SugarVariable;
import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;
import com.dradafen.xgzh.xgzh.common.pop.ShareShortVideoPop;
import com.dradafen.xgzh.xgzh.common.util.EventBusUtil;
import com.dradafen.xgzh.xgzh.customer.netpresenter.activity.BaseNetPresenterActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.bean.FavoriteShortVideoBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.utils.DownloadUtil;
import com.dradafen.xgzh.xgzh.video.shortVideos.watch.bean.ShortVideoWatchBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.watch.service.ShortVideoCollectService;
import com.dradafen.xgzh.xgzh.video.shortVideos.watch.service.ShortVideoPraiseService;
import com.dradafen.xgzh.xgzh.video.shortVideos.watch.service.ShortVideoReprotService;
import com.dradafen.xgzh.xgzh.video.shortVideos.watch.service.ShortVideoWatchService;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import netpresenter.annotations.CallBackType;
import netpresenter.annotations.NetCallBack;
import netpresenter.annotations.NetService;

public class ShortVideoWatchActivity extends BaseNetPresenterActivity implements ITXVodPlayListener {

    @BindView(R.id.player_cloud_view)
    TXCloudVideoView mPlayVidew;
    @BindView(R.id.home_video_details_avatar_iv)
    ImageView mHDetailsAvatarIv;
    @BindView(R.id.hone_video_details_shedName_tv)
    TextView mHDetailsShedNameTv;
    @BindView(R.id.home_video_title_content)
    TextView mHDetailsTitleTv;
    @BindView(R.id.home_video_details_like_iv)
    ImageView mHDetailsLikeIv;
    @BindView(R.id.home_video_details_readNum_tv)
    TextView mHDetailsReadNumTv;
    @BindView(R.id.home_video_details_praiseNum_tv)
    TextView mHDetailsPraiseNumTv;
    @BindView(R.id.home_video_details_play_iv)
    ImageView mHDetailsPlayIv;

    @NetService
    ShortVideoWatchService mShortVideoWatchService;
    @NetService
    ShortVideoPraiseService mShortVideoPraiseService;
    @NetService
    ShortVideoReprotService mShortVideoReprotService;
    @NetService
    ShortVideoCollectService mShortVideoCollectService;// 视频至收藏

    /**
     * Read from the "videoId" intent extra; every details, like, report, favourite and share-URL
     * call uses it.
     */
    private String videoId;// 视频id
    private String shedId;// 商铺id
    private String shedName;// 店铺名称
    private SpannableString titleSpan;// 标题富文本
    /**
     * Holds "1" when the video is favourited; any other value counts as not favourited. It is set
     * from the details reply and flipped only after a successful favourite reply.
     */
    private String collectFlag;// 是否收藏标记
    /**
     * Records the flag of the last like request ("1" like, "0" unlike), so onPraiseResult knows
     * whether to add or remove one from the count.
     */
    private String praiseFlag;// 是否点赞标记
    /**
     * Source for downloads; it is the same URL that startPlay streams.
     */
    private String videoUrl;// 下载链接
    private String title;
    private String coverUrl;

    private ShareShortVideoPop sharePop;// 分享弹窗
    private static final String TAG = "ShortVideoWatchActivity";
    private TXVodPlayer player;
    private UMImage shareImage;
    /**
     * The favourite toggle inside the share popup; it stays null until initSharePop runs after the
     * details arrive.
     */
    private TextView collectTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_watch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the @BindView views and @NetService fields exist before
        // they are used below.
        super.onCreate(savedInstanceState);

        videoId = getIntent().getStringExtra("videoId");
        coverUrl = getIntent().getStringExtra("CoverUrl");
        // The reply arrives as "getVideoDetailsResult" in onNetSuccess, which starts playback;
        // until then player is null.
        mShortVideoWatchService.fetchVideoDetails(videoId, SugarConst.getMemberId(), SugarConst.getToken());
        mHDetailsPlayIv.setVisibility(View.GONE);
        // Registered while player is still null, so this first listener mutes nothing; startPlay
        // replaces it once a player exists.
        listenPhoneState();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS}, 123);
        }
    }

    @OnClick({R.id.home_video_details_back_iv, R.id.player_cloud_view,
            R.id.home_video_details_report_iv, R.id.home_video_details_like_iv,
            R.id.home_video_details_share_iv
    })
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.home_video_details_back_iv:
                finish();
                break;
            case R.id.player_cloud_view:
                // Taps before the details reply has created the player do nothing.
                if (player != null) {
                    if (player.isPlaying()) {
                        // On pause the play icon stays visible until the next tap; on resume the
                        // stop icon is shown and then faded out.
                        mHDetailsPlayIv.setBackgroundResource(R.drawable.home_icon_play);
                        mHDetailsPlayIv.setVisibility(View.VISIBLE);
                        player.pause();
                    } else {
                        mHDetailsPlayIv.setBackgroundResource(R.drawable.home_icon_stop);
                        mHDetailsPlayIv.setVisibility(View.VISIBLE);
                        fadeOutPlayIcon(mHDetailsPlayIv);
                        resumePlayer();
                    }
                }
                break;
            case R.id.home_video_details_report_iv: // 举报
                if (NetworkUtils.isConnected(this)) {
                    showReportDialog();
                } else {
                    ToastUtils.showShort(R.string.networkAnomaly);
                }
                break;
            case R.id.home_video_details_share_iv:
                if (sharePop != null) {
                    sharePop.show();
                }
                break;
            case R.id.home_video_details_like_iv:
                // The like icon's selected state is the current like status; it changes only in
                // onPraiseResult after the server accepts, so a failed request leaves it
                // unchanged.
                if (!mHDetailsLikeIv.isSelected()) {
                    praise("1");
                } else {
                    praise("0");
                }
                break;
        }
    }

    /**
     * 举报dialog
     */
    private void showReportDialog(){

        // Nothing is sent unless the user confirms; cancel only closes the dialog, and tapping
        // outside does not close it.
        SuperDialog.Builder builder = new SuperDialog.Builder(this)
                .setRadius(10)
                .setAlpha(1.0f)
                .setMessage("确定举报该作品", ContextCompat.getColor(this,R.color.gray_404040))
                .setCanceledOnTouchOutside(false)
                .setNegativeButton("取消", ContextCompat.getColor(this,R.color.gray_404040), new SuperDialog.OnClickNegativeListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确定", getResources().getColor(R.color.blue_66A6FF), new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        // The report body carries the video id, the member id and a fixed "type"
                        // value; success shows a toast through the "getShortVideoReprot" branch.
                        map.put("adviceId", videoId);
                        map.put("memberId", SugarConst.getMemberId());
                        map.put("type", "9");
                        mShortVideoReprotService.submitReport(toJson.mapToJson(map));
                    }
                });
        builder.build();
    }

    private void resumePlayer() {
        if (player != null) {
            player.resume();
        }
    }

    /**
     * Does nothing when the icon is already hidden; otherwise it disables the icon, starts a 1000
     * ms alpha fade from 1 to 0 and sets it GONE.
     */
    private void fadeOutPlayIcon(View iconView) {
        if (iconView.getVisibility() != View.VISIBLE) {
            return;
        }
        iconView.setEnabled(false);
        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(1000);
        iconView.startAnimation(fadeOut);
        iconView.setVisibility(View.GONE);
    }

    /**
     * Called once per details reply; it builds a player that starts on its own (auto-play) and
     * draws into mPlayVidew.
     */
    private void startPlay(String path) {
        player = new TXVodPlayer(this);
        player.setRenderRotation(0);
        player.setRenderMode(0);
        player.setVodListener(this);
        player.setAutoPlay(true);
        player.setMirror(false);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPlayVidew.getLayoutParams();
        // The height is the screen width divided by 0.5, i.e. twice the width: a 1080 px wide
        // screen gives a 2160 px tall view.
        params.height = (int) (ScreenUtils.getScreenWidth() / 0.5);
        mPlayVidew.setLayoutParams(params);
        player.setPlayerView(mPlayVidew);
        player.startPlay(path);
        // 重新注册来电监听，使其持有当前播放器
        if (phoneStateListener != null) {
            final TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            // listenPhoneState builds a new listener only when this field is null, so it must be
            // cleared here for the new one to capture the fresh player.
            phoneStateListener = null;
        }
        listenPhoneState();
    }

    private void praise(String type) {
        // Stored before the member check, so with no member id nothing is sent and no reply
        // arrives to act on the flag.
        praiseFlag = type;
        if (SugarConst.getMemberId() == null || SugarConst.getMemberId().isEmpty()) {
            return;
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("adviceId", videoId);
        map.put("memberId", SugarConst.getMemberId());
        map.put("flag", type);
        mShortVideoPraiseService.submitPraise(toJson.mapToJson(map));
    }

    /**
     * Requires a non-empty member id; it only requests the toggle, and collectFlag and the popup
     * view change in onCollectResult when the reply succeeds.
     */
    private void collect() {
        if (SugarConst.getMemberId() == null || SugarConst.getMemberId().isEmpty()) {
            return;
        }

        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("adviceId", videoId);
        map.put("memberId", SugarConst.getMemberId());

        // Asks for the opposite of the current state: "1" (favourited) sends "0", and anything
        // else, including null, sends "1".
        if ("1".equals(collectFlag)) {
            map.put("flag", "0");
        } else {
            map.put("flag", "1");
        }

        mShortVideoCollectService.submitCollection(toJson.mapToJson(map));
    }

    private void downloadVideo() {
        // The default target is the Camera folder under the public DCIM directory; on API 29 and
        // above the path comes from DownloadUtil.getStoragePath instead.
        String sysVideoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera";

        if (Build.VERSION.SDK_INT >= 29) {
            sysVideoDir = DownloadUtil.getStoragePath(this.activity) + "/Camera";
        }
        // The anonymous listener below can only capture an effectively final local, so the
        // reassigned path is copied here.
        final String finalSysVideoDir = sysVideoDir;

        PermissionsUtil.requestPermissions(this.activity, new PermissionsUtil.PermissionListener() {
            @Override
            public void onGranted() {
                // Runs only after the storage permission group is granted; the file name is the
                // current time in milliseconds plus ".mp4", and progress callbacks are ignored.
                DownloadUtil.getInstance().downloadFile(videoUrl, finalSysVideoDir, TimeUtils.getNowMills() + ".mp4", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        ToastUtils.showShort("下载成功，保存路径:" + file.getPath());
                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        ToastUtils.showShort("下载失败");
                    }
                });
            }
        }, Permission.Group.STORAGE);

    }

    /**
     * Static, with only a weak reference, so the listener does not keep the player or this
     * activity alive. It mutes while a call rings or is active and unmutes when the line is idle.
     */
    static class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<TXVodPlayer> mPlayer;

        public TXPhoneStateListener(TXVodPlayer xPlayer) {
            mPlayer = new WeakReference<TXVodPlayer>(xPlayer);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Null both when the listener was built before any player existed and after the player
            // has been collected; in either case every state change is ignored.
            TXVodPlayer player = mPlayer.get();
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (player != null) {
                        player.setMute(false);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private PhoneStateListener phoneStateListener = null;

    /**
     * Reuses the existing listener if there is one; otherwise it wraps whatever player is current,
     * which may be null.
     */
    private void listenPhoneState() {
        if (phoneStateListener == null) {
            phoneStateListener = new TXPhoneStateListener(player);
        }
        final TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected void onDestroy() {
        // The view is released first, then playback is stopped with the last frame cleared, and
        // then the call listener is unregistered with LISTEN_NONE so the telephony service stops
        // calling it.
        super.onDestroy();

        if (mPlayVidew != null) {
            mPlayVidew.onDestroy();
            mPlayVidew = null;
        }
        //销毁
        stopPlayer(true);
        player = null;
        if (phoneStateListener != null) {
            final TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Both the render view and the player are paused together; onResume resumes both, and the
        // null checks cover the time before the details reply.
        if (mPlayVidew != null) {
            mPlayVidew.onPause();
        }

        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        // Event 2006 makes the player resume. Otherwise only negative event codes show a toast;
        // the five codes listed below get a readable message.
        if (event == 2006) {
            resumePlayer();
        } else if (event != 2003 &&
                event != 2013 &&
                event != 2004 &&
                event < 0) {
            String error = null;
            switch (event) {
                case -2302:
                    error = "获取加速拉流地址失败";
                    break;
                case -2303:
                    error = "文件不存在";
                    break;
                case -2305:
                    error = "HLS解密key获取失败";
                    break;
                case -2306:
                    error = "获取点播文件信息失败";
                    break;
                case -2304:
                    error = "h265解码失败";
                    break;
            }
            Toast.makeText(this, "event:" + error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mPlayVidew != null) {
            mPlayVidew.onResume();
        }

        if (player != null) {
            player.resume();
        }
    }

    /**
     * 停止播放
     */
    protected void stopPlayer(boolean clearLastFrame) {
        if (player != null) {
            player.stopPlay(clearLastFrame);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
    }

    // 其他接口返回
    @NetCallBack(type = CallBackType.SUC)
    public void onNetSuccess(String dataType, Object object) {
        // Empty replies are dropped before the dataType switch, so none of the handlers below sees
        // them.
        if (ObjectUtils.isEmpty(object)) return;
        switch (dataType) {
            case "getVideoDetailsResult": // 获取视频详情接口返回
                fillVideoDetails((ShortVideoWatchBean) object);
                break;
            case "getShortVideoReprot": //举报
                ToastUtils.showShort("举报成功");
                break;
            case "getPraiseResults": // 点赞
                onPraiseResult((BaseResponseBean) object);
                break;
            case "getCollectionResults": // 收藏
                onCollectResult((BaseResponseBean) object);
                break;
        }
    }

    /**
     * Acts only on code "0". It flips collectFlag and the popup's favourite view, then posts a
     * FavoriteShortVideoBean event. collectTv is set by initSharePop, which runs before any
     * favourite request can be made from the popup.
     */
    private void onCollectResult(BaseResponseBean bean) {
        String code = bean.getCode();
        if ("0".equals(code)) {
            if ("1".equals(collectFlag)) {//已收藏
                collectFlag = "0";
                collectTv.setSelected(false);
                ToastUtils.showCenter("取消收藏");
            } else {
                collectFlag = "1";
                collectTv.setSelected(true);
                ToastUtils.showCenter("收藏成功");
            }
            EventBusUtil.post(new FavoriteShortVideoBean());
        }
    }

    /**
     * Updates the count by parsing the praise text, which must keep the "<n> 赞" form that
     * fillVideoDetails writes: "12 赞" parses to 12 and becomes "13 赞" after a like or "11 赞" after
     * an unlike.
     */
    private void onPraiseResult(BaseResponseBean bean) {
        String code = bean.getCode();
        if ("0".equals(code)) {
            if ("1".equals(praiseFlag)) {//点赞
                mHDetailsLikeIv.setSelected(true);
                ToastUtils.showLong("点赞成功");
                String zanNum = mHDetailsPraiseNumTv.getText().toString();
                int count = Integer.parseInt(zanNum.substring(0, zanNum.indexOf(" 赞")));
                mHDetailsPraiseNumTv.setText((count + 1) + " 赞");
            } else {
                mHDetailsLikeIv.setSelected(false);
                String zanNum = mHDetailsPraiseNumTv.getText().toString();
                ToastUtils.showLong("取消点赞");
                int count = Integer.parseInt(zanNum.substring(0, zanNum.indexOf(" 赞")));
                mHDetailsPraiseNumTv.setText((count - 1) + " 赞");
            }
        } else {
            ToastUtils.showError("点赞失败");
        }
    }

    /**
     * Playback starts before the other fields are filled, and initSharePop must run before
     * collectTv is used at the end of this method.
     */
    private void fillVideoDetails(ShortVideoWatchBean object) {

        // 加载视频
        startPlay(object.getVideo().getVideoUrl());

        // 填充图片
        GlideUtils.loadCircleImage(this, object.getVideo().getShedLogo(), R.drawable.my_user_small, mHDetailsAvatarIv);
        shedId = object.getVideo().getShedId();
        videoUrl = object.getVideo().getVideoUrl();
        mHDetailsShedNameTv.setText(object.getVideo().getShedName() + "的作品原声");
        shedName = object.getVideo().getShedName();
        if (!TextUtils.isEmpty(object.getVideo().getTitle())) {//有文字描述
            title = object.getVideo().getTitle();
            // With shop name "AB" and title "xyz" the text is "AB:xyz"; the first colour covers
            // "AB:" (indices 0 to 3) and the second covers "xyz" (3 to 6).
            titleSpan = new SpannableString(object.getVideo().getShedName() + ":" + object.getVideo().getTitle());
            titleSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_536085)), 0, object.getVideo().getShedName().length() + 1
                    , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            titleSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.gray_404040)), object.getVideo().getShedName().length() + 1,
                    object.getVideo().getShedName().length() + object.getVideo().getTitle().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHDetailsTitleTv.setText(titleSpan);
        } else {
            // An empty title makes initSharePop fall back to its default share title.
            title = "";
            mHDetailsTitleTv.setTextColor(getResources().getColor(R.color.blue_536085));//蓝色
            mHDetailsTitleTv.setText(object.getVideo().getShedName() + ":一");
        }

        if ("1".equals(object.getVideo().getIsLike())) {
            mHDetailsLikeIv.setSelected(true);

        } else {
            mHDetailsLikeIv.setSelected(false);
        }
        mHDetailsPraiseNumTv.setText(object.getVideo().getLikeNum() + " 赞");

        if (!TextUtils.isEmpty(object.getVideo().getReadNum())) {
            // Counts of 10000 or more are shown in units of ten thousand with integer division, so
            // 25000 gives "2w播放" and 19999 gives "1w播放"; an empty count leaves the text unchanged.
            int bl = Integer.parseInt(object.getVideo().getReadNum());
            if (bl >= 10000) {
                int j = bl / 10000;
                mHDetailsReadNumTv.setText(j + "w播放");
            } else {
                mHDetailsReadNumTv.setText(bl + "播放");
            }
        }

        // 分享弹化窗
        initSharePop();

        // Only after initSharePop has created collectTv can the favourite state be shown on it.
        collectFlag = object.getVideo().getIsAttention();
        if ("1".equals(collectFlag)) {//已收藏
            collectTv.setSelected(true);
        } else {
            collectTv.setSelected(false);
        }
    }

    // 其他接口返回失败
    @NetCallBack(type = CallBackType.FAIL)
    public void onNetFail(String dataType, String... msgs) {
        // Shows the second failure message; the first one is not used.
        String failStr = msgs[1];

        ToastUtils.showShort(failStr);
    }

    /**
     * 初化始分享pop
     */
    private void initSharePop() {
        // A new popup is built on each details reply. The share link is WEBVIEW_URL plus the video
        // page path and the video id, and onCopyUrl copies the same link.
        sharePop = new ShareShortVideoPop(this);
        if (TextUtils.isEmpty(title)) {
            title = "纵横在手 比赛无忧";
        }

        sharePop.setShareInfoWithImageRes(SugarVariable.WEBVIEW_URL + "webapp/#/videos?id=" + videoId,
                R.drawable.wechat_share_logo,shedName,title);

        sharePop.setListener(new ShareShortVideoPop.ShareVideoLisenter() {
            @Override
            public void onDownload() {
                downloadVideo();
            }

            @Override
            public void onCollect() {//收藏
                collect();
            }

            @Override
            public void onCopyUrl() {
                ClipboardUtils.copyText(SugarVariable.WEBVIEW_URL + "webapp/#/videos?id=" + videoId);
                ToastUtils.showShort("复制成功");
            }
        });
        // Taken after the popup exists so the favourite handlers can update its selected state.
        collectTv = sharePop.getCollectView();
    }
}
