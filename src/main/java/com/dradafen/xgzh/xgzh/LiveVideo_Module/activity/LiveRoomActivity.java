/*
 * Runs the host's side of a live broadcast. It previews and pushes the local camera, counts how
 * long the broadcast runs, shows room chat, lets the host mute chat users, share a short link and
 * link up on screen with another live room. onCreate reads the launch extras and creates the room
 * objects in initDatas. It then builds the filter picker, pusher, chat list, connection popup and
 * moderation popups in that order, because the later steps read fields that initDatas sets. Data
 * arrives through presenter callbacks from the contract View interfaces, EventBus events on the
 * main thread (link status, chat, upload prompts) and the NetPresenter short-link callbacks. Link
 * state lives in mIsConnected, videoHeight and videoWidth, which startConnectLive, enterOtherRoom
 * and disconnectLive read and reset, while onDestroy tears down the timer, room, listeners, MQTT
 * topics, EventBus and the network binding.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.activity;

import android.app.FragmentTransaction;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.mylhyl.superdialog.SuperDialog;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.FinishDetailDialogFragment;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.adapter.ConnectionListAdapter;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.ConnectionListBean;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.LiveConnectLinkBean;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.LivePushFlowBean;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.LiveShortBean;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.common.TCUtils;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.common.msg.TCChatEntity;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.common.msg.TCChatMsgListAdapter;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.common.widget.TCHorizontalScrollView;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.common.widget.TCInputTextMsgDialog;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.common.widget.TCUserAvatarListAdapter;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.ConnectionListContract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.LiveConnectContract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.LivePushFlowContract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.IMLVBLiveRoomListener;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.MLVBLiveRoom;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.MLVBLiveRoomImpl;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef.AnchorInfo;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef.AudienceInfo;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.presenter.ConnectionListPresenter;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.presenter.LiveConnectPresenter;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.presenter.LivePushFlowPresenter;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.service.LiveShortUrlService;
import com.dradafen.xgzh.xgzh.MyUtils.ButtonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.MyUtils.PopupWindowSettings;
import com.dradafen.xgzh.xgzh.MyUtils.ShareUtils;
import com.dradafen.xgzh.xgzh.MyUtils.StyleUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.LogUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ScreenUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.bean.XgRequestBean;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.dradafen.xgzh.xgzh.base.inf.CommonListener;
import com.dradafen.xgzh.xgzh.common.custom.RoundImageView;
import com.dradafen.xgzh.xgzh.common.util.EventBusUtil;
import com.dradafen.xgzh.xgzh.customer.eventbus.busEvent.LiveRoomEvent;
import com.dradafen.xgzh.xgzh.customer.mqtt.MqttBean;
import com.dradafen.xgzh.xgzh.customer.mqtt.MqttChatBean;
import com.dradafen.xgzh.xgzh.customer.mqtt.MqttClientManager;
import com.dradafen.xgzh.xgzh.main.home.bean.UploadImageMsgBean;
import com.dradafen.xgzh.xgzh.main.live.bean.AuthorPopBean;
import com.dradafen.xgzh.xgzh.main.live.bean.LiveChatBean;
import com.dradafen.xgzh.xgzh.main.live.bean.ProhibitBean;
import com.dradafen.xgzh.xgzh.main.live.contract.ProhibitContract;
import com.dradafen.xgzh.xgzh.main.live.pop.AuthorPop;
import com.dradafen.xgzh.xgzh.main.live.pop.ProhibitListPop;
import com.dradafen.xgzh.xgzh.main.live.pop.ProhibitPop;
import com.dradafen.xgzh.xgzh.main.live.presenter.ProhibitPresenter;
import com.dradafen.xgzh.xgzh.uploadImage.activity.UploadImageActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.baseActivity.ErrorDialogFragment;
import com.dradafen.xgzh.xgzh.video.shortVideos.utils.TCConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import netpresenter.NetBinder;
import netpresenter.NetPresenter;
import netpresenter.annotations.CallBackType;
import netpresenter.annotations.NetCallBack;
import netpresenter.annotations.NetService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for the room SDK, the push, connection-list, link and moderation
 * presenters, the chat input dialog, view clicks and share results. Among the room callbacks only
 * onRoomDestroy does anything, and every share callback is empty.
 */
public class LiveRoomActivity extends BaseNetActivity implements IMLVBLiveRoomListener, LivePushFlowContract.View, TCInputTextMsgDialog.OnTextSendListener, ConnectionListContract.View, View.OnClickListener, LiveConnectContract.View, UMShareListener, ProhibitContract.View {

    // 错误弹窗
    private ErrorDialogFragment mErrorDialog;

    //弹幕的输入对话框
    private TCInputTextMsgDialog inputMsgDialog;
    //聊天消息适配器
    private TCChatMsgListAdapter msgListAdapter;
    /**
     * Backing list for liveRoomMsgLv. appendChatEntity keeps it at no more than 60 entries, and
     * the item click handler indexes into it by list position, so the adapter and the handler must
     * share this same list.
     */
    private ArrayList<TCChatEntity> msgArrayList;
    /**
     * Receives the result of startPush as a code sent with liveId: "1" when the push failed and
     * "2" when it succeeded.
     */
    private LivePushFlowPresenter livePushFlowPresenter;
    //定时器
    private Timer timer;
    /**
     * Ticks once per second on the Timer thread and adds one to live_duration_time, which
     * showDialogFragment formats as the broadcast length.
     */
    private BroadcastTimerTask timerTask;

    private long beginTime;

    private Timer extraTimer;
    private TimerTask extraTimerTask;

    private int index_pending;

    protected RecyclerView mMemberList;
    protected TCUserAvatarListAdapter mMemberAdapter;

    //直播时长(秒)
    protected long live_duration_time = 0L;

    private TextView tv_title;

    private ConnectionListPresenter connectionListPresenter;

    private LiveConnectPresenter liveConnectPresenter;
    private List<ConnectionListBean> connectionListBeans = new ArrayList<>();
    /**
     * Index in connectionListBeans of the room picked in the connection popup, or -1 when no room
     * is picked. The confirm button does nothing while the value is -1.
     */
    private int connect_options = -1;

    /**
     * Pixel size of the default display, read once in getPhoneScreenHeight after initDatas may
     * already have switched to landscape. disconnectLive uses these values to restore the self
     * video surface.
     */
    private int screenHeight;
    private int screenWidth;

    /**
     * Created on the first share and then reused for both share targets.
     */
    private UMImage shareImage;

    //view
    @BindView(R.id.live_room_avatar)
    RoundImageView liveRoomAvatar;                 //头像
    @BindView(R.id.live_room_back)
    ImageView liveRoomBack;                        //退出直播
    @BindView(R.id.live_room_beauty)
    ImageView liveRoomBeauty;                      //美颜
    @BindView(R.id.live_room_camera)
    ImageView liveRoomCamera;                      //转换摄像头
    @BindView(R.id.live_room_chatroom)
    ImageView liveRoomChatroom;                    //聊天室
    @BindView(R.id.live_room_connect)
    ImageView liveRoomConnect;                     //连麦
    @BindView(R.id.live_room_container_ll)
    LinearLayout liveRoomContainerLl;              //公共容器
    @BindView(R.id.live_room_filterPicker)
    TCHorizontalScrollView liveRoomFilterPicker;   //美颜列表
    @BindView(R.id.live_room_flash)
    ImageView liveRoomFlash;                       //开关闪光灯
    @BindView(R.id.live_room_msg_lv)
    ListView liveRoomMsgLv;                        //弹幕显示
    @BindView(R.id.live_room_other_people_txv)
    TXCloudVideoView liveRoomOtherPeopleTxv;       //对方的画布
    @BindView(R.id.live_room_self_txv)
    TXCloudVideoView liveRoomSelfTxv;              //自己的画布
    @BindView(R.id.live_room_share)
    ImageView liveRoomShare;                       //分享
    @BindView(R.id.live_room_shelf_name)
    TextView liveRoomShelfName;                    //棚名
    @BindView(R.id.live_room_sound)
    ImageView liveRoomSound;                       //麦克风

    //连麦需要的变量
    private boolean screenDirection;      //屏幕的方向
    /**
     * True from a link-up until disconnectLive runs. While it is true the connect button opens the
     * disconnect dialog; otherwise it loads the connection list.
     */
    private boolean mIsConnected;         //是否处于连线中
    /**
     * Size of the self video view, captured when a link starts. enterOtherRoom halves these values
     * to size the remote picture, so startConnectLive must set them before it calls
     * enterOtherRoom.
     */
    private int videoHeight;
    private int videoWidth;

    //弹幕列表是否被渐隐，当弹幕列表被渐隐后，手指第一次在弹幕列表区域滑动不会滚动弹幕列表
    private boolean msgListFade;
    //没有可连线的直播间
    private TextView no_readly_connect;
    //连线列表的弹窗
    private PopupWindow connectListPop;
    //连线列表的view
    private View connectListPopView;
    //连线列表的确认按钮
    private SuperTextView confirm_connect;
    //连线列表的recyclerView
    private RecyclerView connect_list_rv;
    //连线列表的adapter
    private ConnectionListAdapter mAdapter;

    //分享的弹窗
    private PopupWindow sharePop;
    //分享的view
    private View shareView;
    //美颜列表的adapter
    private ArrayAdapter<Integer> filterAdapterReference;

    private ImageView flash_light_image;
    private boolean cameraPrepared;
    //闪光灯是否打开
    private boolean isOpenLightOpen;
    //麦克风是否打开
    private boolean isOpenVoice = true;

    //推流地址
    private String urlSave;
    //短链
    private String shortUrl;
    //直播间id
    protected String liveIdSave;
    /**
     * Handle returned by NetPresenter.bind in onCreate and released with NetPresenter.unBind in
     * onDestroy.
     */
    NetBinder binder;
    //混合直播(连线)的直播间id
    protected String mixedLiveId;
    //直播名称
    private String titleSave;
    //棚名
    protected String roomTitleSave;
    //棚的头像
    protected String roomHeadSave;
    //直播间封面
    private String coverUrl;

    /**
     * Room that previews, pushes, filters and controls the local camera: torch, volume, mirror and
     * camera switching.
     */
    protected MLVBLiveRoom mLocalLiveRoom;
    /**
     * Room that plays the linked host's stream into liveRoomOtherPeopleTxv and carries this
     * activity as its listener. Both room fields are obtained from MLVBLiveRoom.getInstance(this).
     */
    protected MLVBLiveRoom mRemoteLiveRoom;

    //禁言用户集合
    private List<ProhibitBean> stopTalkList = new ArrayList<>();
    //禁言用户id集合
    private Set<String> stopTalkSet = new HashSet<>();
    //禁言的弹窗
    ProhibitPop prohibitPop;
    //禁言列表的弹窗
    ProhibitListPop prohibitListPop;
    //作者的弹窗
    AuthorPop authorPop;
    //禁言的数据层
    ProhibitPresenter prohibitPresenter;
    //上传图片的弹窗
    private View uploadImagePopView;
    /**
     * Popup inviting the host to upload pictures. showUploadedPicturesView shows it while the
     * broadcast is still running.
     */
    private PopupWindow uploadImagePopupWindow;
    /**
     * Set only when the upload popup is tapped, and cleared by the back key and by the pause
     * button. The end-broadcast button checks it to choose between opening UploadImageActivity and
     * showing the finish dialog.
     */
    private boolean isUploadImage;
    /**
     * Last upload prompt received over EventBus; its typeSub and time are passed to
     * UploadImageActivity. isUploadImage only becomes true after the popup fed by this value was
     * shown, so the end path finds it set.
     */
    private UploadImageMsgBean uploadImageMsg;
    //是否已结束直播
    private boolean isLiveFinished;

    /**
     * Issues the short-link request from initConnectListView. Results come back through
     * onShortUrlSuccess and onShortUrlFail, which are matched by the "LiveShortUrlService" name.
     */
    @NetService("LiveShortUrlService")
    LiveShortUrlService mLiveShortUrlService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_room;
    }

    @Override
    protected void initView() {
        //数据层初始化
        livePushFlowPresenter = new LivePushFlowPresenter();
        connectionListPresenter = new ConnectionListPresenter();
        liveConnectPresenter = new LiveConnectPresenter();
        prohibitPresenter = new ProhibitPresenter();
        setPresenters(livePushFlowPresenter, connectionListPresenter, liveConnectPresenter, prohibitPresenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound before initConnectListView, which is the first place that calls
        // mLiveShortUrlService.
        binder = NetPresenter.bind(activity);

        // Keeps the screen awake for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StyleUtils.setTranslucentStatus(this);
        // Registered before initDatas subscribes to the room's MQTT topics; onDestroy unregisters.
        EventBusUtil.register(this);

        //接受上个页面的数据
        initDatas();
        //获取手机屏幕的高度与宽度
        getPhoneScreenHeight();

        //初始化视频的预览界面
        liveRoomSelfTxv.setLogMargin(10, 10, 45, 55);
        // Tapping either video surface hides the filter picker that the beauty button opened.
        liveRoomSelfTxv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveRoomFilterPicker != null) {
                    liveRoomFilterPicker.setVisibility(View.GONE);
                }
            }
        });

        liveRoomOtherPeopleTxv.setLogMargin(10, 10, 45, 55);
        liveRoomOtherPeopleTxv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveRoomFilterPicker != null) {
                    liveRoomFilterPicker.setVisibility(View.GONE);
                }
            }
        });
        //初始化过滤器
        initFilterPicker();
        //初始化推流相关的view与直播间
        initPusher();
        //初始化聊天室
        initChatListView();
        //初始化连线列表的view和popupWindow
        initConnectListView();
        //禁言相关的弹窗初始化
        initModerationList();

        // The launch extra mIndex, default 0, overrides the static index that initFilterPicker
        // applied. The tint and the filter bitmap are then updated to match it.
        TCConstants.Fil_index = getIntent().getIntExtra("mIndex", 0);
        selectItem(TCConstants.Fil_index);
        if (mLocalLiveRoom != null) {
            mLocalLiveRoom.setFilterImage(TCUtils.getFilterBitmap(getResources(), TCConstants.Fil_index));
        }
        // Switches the camera once unless the caller passes switchCamera=false; the extra defaults
        // to true.
        if (getIntent().getBooleanExtra("switchCamera", true) && mLocalLiveRoom != null)
            mLocalLiveRoom.switchCamera();
        //开始记录直播时间
        startTimer();

        // In landscape the two video views sit side by side in a horizontal container, each as
        // tall as screenWidth with width 0, and mirroring of the local picture is turned off.
        if (screenDirection) {
            mLocalLiveRoom.setMirror(false);
            liveRoomContainerLl.setOrientation(LinearLayout.HORIZONTAL);
            ViewGroup.LayoutParams layoutParams1 = liveRoomSelfTxv.getLayoutParams();
            layoutParams1.height = screenWidth;
            layoutParams1.width = 0;
            liveRoomSelfTxv.setLayoutParams(layoutParams1);

            ViewGroup.LayoutParams layoutParams2 = liveRoomOtherPeopleTxv.getLayoutParams();
            layoutParams2.height = screenWidth;
            layoutParams2.width = 0;
            liveRoomOtherPeopleTxv.setLayoutParams(layoutParams2);
        }
        // Runs last, after initPusher has started the preview and set the beauty style.
        mLocalLiveRoom.setBeautyRatio(1.0f);
    }

    /**
     * 读取上个页面传入的数据并创建直播间
     */
    private void initDatas() {
        // Reads the extras pushUrl, liveId, shedName, shedLogo, name, coverUrl, externalDisplay
        // and screenDirection. Any string extra that is missing stays null.
        urlSave = getIntent().getStringExtra("pushUrl");
        liveIdSave = getIntent().getStringExtra("liveId");
        roomTitleSave = getIntent().getStringExtra("shedName");
        roomHeadSave = getIntent().getStringExtra("shedLogo");
        titleSave = getIntent().getStringExtra("name");
        coverUrl = getIntent().getStringExtra("coverUrl");
        String intentDataSure = getIntent().getStringExtra("externalDisplay");
        screenDirection = getIntent().getBooleanExtra("screenDirection", false);
        // screenDirection true means landscape. The orientation changes here, before
        // getPhoneScreenHeight measures the display.
        if (screenDirection) {
            ScreenUtils.setLandscape(this);
        }

        // When externalDisplay is "-1", the parents of the chat and share buttons are hidden,
        // which removes both features from the toolbar.
        if ("-1".equals(intentDataSure)) {
            ((View) liveRoomChatroom.getParent()).setVisibility(View.GONE);
            ((View) liveRoomShare.getParent()).setVisibility(View.GONE);
        }

        GlideUtils.loadRoundedCornerImageWithDefault(roomHeadSave, 50, this, liveRoomAvatar);
        liveRoomShelfName.setText(roomTitleSave);

        // The local room gets the signed-in user's name and avatar before initPusher starts any
        // preview or push.
        mLocalLiveRoom = MLVBLiveRoom.getInstance(this);
        mLocalLiveRoom.setUserInfo(SugarConst.getUserName(), SugarConst.getAvatar());
        mRemoteLiveRoom = MLVBLiveRoom.getInstance(this);

        // Uses liveIdSave, so it must run after the liveId extra is read above.
        subscribeMqtt();
    }

    /**
     * 订阅直播间的消息
     */
    private void subscribeMqtt() {
        // Subscribes to the room's status topic and its chat topic with liveIdSave; onDestroy
        // unsubscribes both with the same id.
        MqttClientManager.subscribeLive(liveIdSave);
        MqttClientManager.subscribeLiveChatQos2(liveIdSave);
    }

    /**
     * 初始化美颜
     */
    private void initFilterPicker() {
        // The order of these 17 icons is the filter index: position n in the picker is the index
        // passed to TCUtils.getFilterBitmap.
        List<Integer> data = new ArrayList<>();
        data.add(R.drawable.video_icon_nothing);
        data.add(R.drawable.video_icon_biaozhun);
        data.add(R.drawable.video_icon_yinghong);
        data.add(R.drawable.video_icon_yunshang);
        data.add(R.drawable.video_icon_chunzhen);
        data.add(R.drawable.video_icon_bailan);
        data.add(R.drawable.video_icon_yuanqi);
        data.add(R.drawable.video_icon_chaotuo);
        data.add(R.drawable.video_icon_xiangfen);
        data.add(R.drawable.video_icon_langman);
        data.add(R.drawable.video_icon_qingxin);
        data.add(R.drawable.video_icon_weimei);
        data.add(R.drawable.video_icon_fennen);
        data.add(R.drawable.video_icon_huaijiu);
        data.add(R.drawable.video_icon_landiao);
        data.add(R.drawable.video_icon_qingliang);
        data.add(R.drawable.video_icon_rixi);

        // Resource id 0 is passed because getView inflates filter_layout itself.
        filterAdapterReference = new ArrayAdapter<Integer>(this, 0, data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.filter_layout, null);
                }

                ImageView img_bg = (ImageView) convertView.findViewById(R.id.filter_image);
                // The tint at position 0 is made visible here so the first entry starts out
                // marked; selectItem later hides it if another index is chosen.
                if (position == 0) {
                    ImageView img_tint = (ImageView) convertView.findViewById(R.id.filter_image_tint);
                    if (img_tint != null) {
                        img_tint.setVisibility(View.VISIBLE);
                    }
                }

                // The position is stored as the tag so the click handler can read the index back
                // from the tapped view.
                img_bg.setTag(position);
                img_bg.setImageDrawable(LiveRoomActivity.this.getResources().getDrawable(getItem(position)));
                img_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View viewItem) {
                        // Writes the static index that onCreate and initFilterPicker also read,
                        // then moves the tint and applies the matching filter bitmap.
                        TCConstants.Fil_index = (Integer) viewItem.getTag();
                        selectItem(TCConstants.Fil_index);
                        if (mLocalLiveRoom != null) {
                            mLocalLiveRoom.setFilterImage(TCUtils.getFilterBitmap(getResources(), TCConstants.Fil_index));
                        }
                    }
                });
                return convertView;
            }
        };

        liveRoomFilterPicker.setAdapter(filterAdapterReference);
        // If the stored index is out of range, the first entry is marked instead and
        // TCConstants.Fil_index is left unchanged.
        if (TCConstants.Fil_index >= 0 && TCConstants.Fil_index < filterAdapterReference.getCount()) {
            liveRoomFilterPicker.setClicked(TCConstants.Fil_index);
            selectItem(TCConstants.Fil_index);
        } else {
            liveRoomFilterPicker.setClicked(0);
        }
    }

    /**
     * 禁言弹出框
     */
    private void initModerationList() {
        // AuthorPop shows the room name and logo, and its click opens the muted-users list. It
        // needs roomTitleSave and roomHeadSave, so this must run after initDatas.
        authorPop = new AuthorPop(activity);
        prohibitPop = new ProhibitPop(activity);
        prohibitListPop = new ProhibitListPop(activity);
        AuthorPopBean authorPopBean = new AuthorPopBean();
        authorPopBean.setShedName(roomTitleSave);
        authorPopBean.setLogo(roomHeadSave);
        authorPop.setAuthor(authorPopBean);
        authorPop.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorPop.dismiss();
                prohibitListPop.show();
            }
        });
        // o[0] is the member id of the chat author the popup was opened for. Whether that id is in
        // stopTalkSet decides between mute and unmute, so the set must match the server list for
        // the button to do the right thing.
        prohibitPop.setListener(new CommonListener() {
            @Override
            public void onCallback(Object... o) {
                String id = (String) o[0];
                if (!stopTalkSet.contains(id)) {
                    prohibitPresenter.prohibitUser(liveIdSave, id);
                } else {
                    prohibitPresenter.unprohibitUser(liveIdSave, id);
                }
                prohibitPop.dismiss();
            }
        });
        prohibitListPop.setListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Confirmation dialog before unmuting an entry of the muted list; the negative
                // button only closes it.
                final SuperDialog.Builder builder = new SuperDialog.Builder(LiveRoomActivity.this)
                        .setRadius(20);
                builder.setAlpha(1.0f)
                        .setMessage("取消禁言该用户?", ContextCompat.getColor(activity, R.color.gray_404040))
                        .setCanceledOnTouchOutside(false);
                builder.setNegativeButton("取消", ContextCompat.getColor(activity, R.color.gray_404040), 50, 0, new SuperDialog.OnClickNegativeListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                builder.setPositiveButton("取消禁言", getResources().getColor(R.color.red_FF5150), 50, 0, new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the row in prohibitListPop. It lines up with stopTalkList
                        // because showProhibitList feeds both from the same list.
                        prohibitPresenter.unprohibitUser(liveIdSave, stopTalkList.get(position).getMemberId());
                        prohibitListPop.dismiss();
                    }

                });

                builder.build();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // First load of the muted list. showProhibitList then fills stopTalkList, stopTalkSet and
        // the popups.
        prohibitPresenter.fetchProhibitList(liveIdSave);
    }

    /**
     * 获取手机屏幕的高度与宽度
     */
    private void getPhoneScreenHeight() {
        // Measures once; a later rotation does not update screenWidth or screenHeight.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    private void initConnectListView() {
        //连线列表显示与确认连线的popupWindow
        connectListPopView = LayoutInflater.from(this).inflate(R.layout.pop_live_connect_window, null);
        // The confirm button is only turned on with setShaderEnable(true) after a row is picked in
        // showConnectionList.
        confirm_connect = (SuperTextView) connectListPopView.findViewById(R.id.pop_live_room_confirm_connection);
        no_readly_connect = (TextView) connectListPopView.findViewById(R.id.pop_live_room_no_data);
        confirm_connect.setOnClickListener(this);
        connect_list_rv = (RecyclerView) connectListPopView.findViewById(R.id.pop_live_room_rv);
        //设置列表布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置平滑移动
        layoutManager.setSmoothScrollbarEnabled(true);
        connect_list_rv.setLayoutManager(layoutManager);
        connect_list_rv.setHasFixedSize(true);

        // Landscape uses a white, full-height popup; portrait uses a full-width one.
        if (screenDirection) {
            LinearLayout linearLayout = (LinearLayout) connectListPopView.findViewById(R.id.pop_live_room_bg_ll);
            linearLayout.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
            connectListPop = PopupWindowSettings.createFullHeightPopup(this, connectListPopView);
        } else {
            connectListPop = PopupWindowSettings.createFullWidthPopup(this, connectListPopView);
        }

        //发出请求,短链接
        mLiveShortUrlService.generateLiveShortUrl(liveIdSave);

        //弹出分享的view
        shareView = LayoutInflater.from(this).inflate(R.layout.share_and_other_popupwindow, null);
        // All four share buttons route to onClick in this activity.
        shareView.findViewById(R.id.share_and_other_popupwindow_WeChatfriend_tv).setOnClickListener(this);
        shareView.findViewById(R.id.share_and_other_popupwindow_WeChatcircleOfFriends_tv).setOnClickListener(this);
        shareView.findViewById(R.id.share_and_other_url_tv).setOnClickListener(this);
        shareView.findViewById(R.id.share_and_other_popupwindow_cancel_tv).setOnClickListener(this);
        sharePop = PopupWindowSettings.createFullWidthPopup(this, shareView);

        // 上传的弹窗
        uploadImagePopView = LayoutInflater.from(this).inflate(R.layout.live_upload_image_pop, null);
        // Tapping the popup's root starts the end-broadcast flow through onClick.
        uploadImagePopView.findViewById(R.id.live_upload_image_pop).setOnClickListener(this);
        uploadImagePopupWindow = PopupWindowSettings.createFullWidthPopup(this, uploadImagePopView);
    }

    /**
     * 初始化聊天
     */
    private void initChatListView() {
        // Must exist before TCChatMsgListAdapter is built, because the adapter is given this same
        // list.
        msgArrayList = new ArrayList<>();
        inputMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        inputMsgDialog.setmOnTextSendListener(this);
        msgListAdapter = new TCChatMsgListAdapter(this, liveRoomMsgLv, msgArrayList);
        liveRoomMsgLv.setAdapter(msgListAdapter);

        liveRoomMsgLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only text chat entries, marked msgType "1" in handleMsgLive, open the mute
                // popup. The host's own lines and notices are ignored.
                if (!"1".equals(msgArrayList.get(i).getMsgType())) {
                    return;
                }

                prohibitPop.setProhibitInfo(msgArrayList.get(i).getSenderName(), msgArrayList.get(i).getContent(), msgArrayList.get(i).getMemberId());

                // The popup's button state follows stopTalkSet, so tapping a muted user offers
                // unmuting.
                if (!stopTalkSet.contains(msgArrayList.get(i).getMemberId())) {
                    prohibitPop.setProhibited(false);
                } else {
                    prohibitPop.setProhibited(true);
                }
                prohibitPop.show();
            }
        });

        setChatListViewScroolListener();
    }

    /**
     * 开始推流
     */
    private void startPush() {
        // urlSave is the push address from the launch extras. Either result is reported to the
        // server with liveId and a code: "1" on failure and "2" on success.
        mLocalLiveRoom.sendStandardMsg(urlSave, 7, new MLVBLiveRoomImpl.StandardCallback() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                ToastUtils.showShort("errCode:" + errorCode + ",errinfo:" + errorInfo);
                XgRequestBean mBean = new XgRequestBean();
                mBean.add("liveId", liveIdSave);
                //1 异常提交
                mBean.add("code", "1");
                livePushFlowPresenter.requestPushFlow(mBean.getFinalRequestBody());
            }

            @Override
            public void onSuccess() {
                XgRequestBean mBean = new XgRequestBean();
                mBean.add("liveId", liveIdSave);
                mBean.add("code", "2"); //2 正常提交
                livePushFlowPresenter.requestPushFlow(mBean.getFinalRequestBody());

                // After a landscape push starts, mirroring is turned off again, matching the call
                // in onCreate.
                if (screenDirection) {
                    mLocalLiveRoom.setMirror(false);
                }
            }
        });
    }

    /**
     * 结束直播的确认弹窗
     */
    private void showExitDialog() {
        // Shared by the back button, the back key and the upload popup. isUploadImage, set by the
        // caller, decides where the positive button leads.
        final SuperDialog.Builder builder = new SuperDialog.Builder(this)
                .setRadius(20);
        // Uses a half-width dialog in landscape.
        if (screenDirection) {
            builder.setWidth(0.5f);
        }
        builder.setAlpha(1.0f)
                .setMessage("是否要结束直播?", ContextCompat.getColor(this, R.color.gray_404040))
                .setCanceledOnTouchOutside(true);
        // The pause button only cancels the link for this room and does not exit the room. It also
        // clears isUploadImage so a later end does not jump to the upload page.
        builder.setNegativeButton("暂停直播", ContextCompat.getColor(this, R.color.gray_404040), 50, 0, new SuperDialog.OnClickNegativeListener() {
            @Override
            public void onClick(View v) {
                isUploadImage = false;
                if (!TextUtils.isEmpty(liveIdSave)) {
                    liveConnectPresenter.cancelConnect(liveIdSave);
                }
            }
        }).setPositiveButton("结束直播", getResources().getColor(R.color.red_FF5150), 50, 0, new SuperDialog.OnClickPositiveListener() {
            @Override
            public void onClick(View v) {
                // The order matters: the link is finished and portrait restored before
                // exitLiveRoom. Then either the upload page opens and this activity finishes, or
                // the finish dialog appears with isLiveFinished set, so a later upload prompt goes
                // straight to UploadImageActivity.
                if (!TextUtils.isEmpty(liveIdSave)) {
                    liveConnectPresenter.finishConnect(liveIdSave);
                }
                if (!ScreenUtils.isPortrait()) {
                    ScreenUtils.setPortrait(LiveRoomActivity.this);
                }
                exitLiveRoom();
                if (isUploadImage) {
                    Intent intent = new Intent(activity, UploadImageActivity.class);
                    intent.putExtra("type", uploadImageMsg.getTypeSub());
                    intent.putExtra("time", uploadImageMsg.getTime());
                    startActivity(intent);
                    finish();
                } else {
                    isLiveFinished = true;
                    showDialogFragment();
                }
            }
        });
        builder.build();
    }

    /**
     * 显示输入聊天内容的弹窗
     */
    private void showInputMsgDialog() {
        // Stretches the input dialog to the full display width and opens the soft keyboard with
        // it.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = inputMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        inputMsgDialog.getWindow().setAttributes(lp);
        inputMsgDialog.setCancelable(true);
        inputMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputMsgDialog.show();
    }

    @Override
    public void onRoomStatus(int code, String msg, Bundle extraInfo) {

    }

    @Override
    public void onRoomDestroy(String roomId) {
        // A dissolved room stops the timer, exits the room and shows a non-cancelable error dialog
        // through showErrorDialog.
        showErrorDialog(0, "房间已解散");
    }

    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {

    }

    @Override
    public void onAnchorExit(AnchorInfo anchorInfo, String msg) {

    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {

    }

    @Override
    public void onRecvRoomMsg(String action, String count, String budd, String limit, String coup) {

    }

    @Override
    public void onRecvGroupMsg(String isRegistered, String isBuy, String webLimitedNum, String appLimitedNum, String downloadAccessories, String downloadMaterial) {

    }

    @Override
    public void onRoomEvent(int code, String msg, Bundle extraInfo) {

    }

    @Override
    public void onAnchorLeave(AnchorInfo anchorInfo) {

    }

    @Override
    public void onAudienceLeave(AudienceInfo audienceInfo) {

    }

    @Override
    public void onAnchorJoin(AnchorInfo anchorInfo) {

    }

    @Override
    public void onAnchorQuit(AnchorInfo anchorInfo) {

    }

    @Override
    public void onRecvCustomMsg(String event) {

    }

    @Override
    public void onLinkCanceled() {

    }

    @Override
    public void onRoomDisconnected() {

    }

    //显示错误弹窗
    protected void showErrorDialog(int errorCode, String errorMsg) {
        //停止计时
        stopTimer();

        exitLiveRoom();
        // The dialog instance is reused, and the isAdded check prevents a second add when several
        // errors arrive.
        if (mErrorDialog == null) {
            mErrorDialog = new ErrorDialogFragment();
        }
        if (!mErrorDialog.isAdded() && !isFinishing()) {
            Bundle args = new Bundle();
            args.putInt("errorCode", errorCode);
            args.putString("errorMsg", errorMsg);
            mErrorDialog.setArguments(args);
            mErrorDialog.setCancelable(false);
            // commitAllowingStateLoss lets the dialog be added even after the activity state was
            // saved. executePendingTransactions attaches it at once, so an immediate second call
            // already sees isAdded as true.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(mErrorDialog, "loading");
            ft.commitAllowingStateLoss();
            getFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key never leaves directly: it clears any pending upload choice and asks for
        // confirmation.
        isUploadImage = false;
        showExitDialog();
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Drops, with a toast, any tap that ButtonUtils.isFastClick(800) reports as too quick.
        if (ButtonUtils.isFastClick(800)) {
            ToastUtils.showShort("请不要连续点击");
            return;
        }
        switch (v.getId()) {
            case R.id.live_upload_image_pop:
                // Marks the upload choice, then asks to end the broadcast; the positive button of
                // that dialog opens UploadImageActivity.
                isUploadImage = true;
                ToastUtils.showShort("请先关闭直播");
                uploadImagePopupWindow.dismiss();
                showExitDialog();
                break;
            //确认连接
            case R.id.pop_live_room_confirm_connection:
                // Example: picking the third row sets connect_options to 2, so the link request
                // pairs liveIdSave with connectionListBeans.get(2).getId(). showLiveConnectLink
                // handles the reply.
                if (-1 != connect_options) {
                    mixedLiveId = connectionListBeans.get(connect_options).getId();
                    XgRequestBean mRequest = new XgRequestBean();
                    mRequest.add("localLiveId", liveIdSave);
                    mRequest.add("mixedLiveId", mixedLiveId);
                    liveConnectPresenter.requestConnectLink(mRequest.getFinalRequestBody());
                    connectListPop.dismiss();
                }
                break;
            //分享到朋友圈
            case R.id.share_and_other_popupwindow_WeChatcircleOfFriends_tv:
                // Checks that the SHARE_MEDIA.WEIXIN client is installed before sharing shortUrl
                // with a title built from titleSave. The popup closes either way.
                boolean installWeiXin_WeChatcircleOfFriends = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
                if (installWeiXin_WeChatcircleOfFriends) {
                    if (shareImage == null) {
                        shareImage = new UMImage(this, R.mipmap.share_tv);
                    }
                    ShareUtils.shareWebToWeixinCircle(this, this, shortUrl, shareImage, "信鸽TV：正在直播【" + titleSave + "】", "看直播、查数据、来信鸽纵横");

                } else {
                    ToastUtils.showShort("请先安装微信");
                }
                sharePop.dismiss();
                break;
            //复制视频地址
            case R.id.share_and_other_url_tv:
                // Only reachable from sharePop, which the share button shows only after shortUrl
                // is set.
                copyStr(shortUrl);
                sharePop.dismiss();
                break;
            //分享到好友
            case R.id.share_and_other_popupwindow_WeChatfriend_tv:
                boolean installWeiXin_WeChatfriend = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
                if (installWeiXin_WeChatfriend) {
                    if (shareImage == null) {
                        shareImage = new UMImage(this, R.mipmap.share_tv);
                    }
                    ShareUtils.shareWebToWeixin(this, this, shortUrl, shareImage, "信鸽TV：正在直播【" + titleSave + "】", "看直播、查数据、来信鸽纵横");

                } else {
                    ToastUtils.showShort("请先安装微信");
                }
                sharePop.dismiss();
                break;
            //取消分享
            case R.id.share_and_other_popupwindow_cancel_tv:
                sharePop.dismiss();
                break;
        }
    }

    /**
     * 为了复制文本
     *
     * @param content
     */
    private void copyStr(String content) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("simple text", content);
        // 将ClipData内容放到系统剪贴板里
        cm.setPrimaryClip(mClipData);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        //停止定时器
        stopTimer();
        //退出直播间
        exitLiveRoom();
        // The listener is cleared after exitLiveRoom, so this activity stops receiving room
        // callbacks.
        if (mLocalLiveRoom != null) {
            mLocalLiveRoom.setListener((IMLVBLiveRoomListener) null);
        }
        if (mRemoteLiveRoom != null) {
            // Leaves the remote room and clears its listener.
            leaveOtherRoom();
        }

        // Unsubscribes the same two topics that subscribeMqtt joined, using liveIdSave.
        MqttClientManager.unsubscribeLive(liveIdSave);
        MqttClientManager.unsubscribeLiveChat(liveIdSave);

        EventBusUtil.unregister(this);
        // Releases the binding made in onCreate.
        NetPresenter.unBind(binder);

        super.onDestroy();
    }

    /**
     * Runs on the Timer's background thread, adding one second per run.
     */
    private class BroadcastTimerTask extends TimerTask {
        @Override
        public void run() {
            live_duration_time++;
        }
    }

    /**
     * 接受连线状态的消息
     *
     * @param operate
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mqttEvent(MqttBean operate) {
        // msgType "1" marks the link as established: the view size is saved and the state flips to
        // connected without resizing any view. "2" and every other type are handled as a
        // cancellation.
        LogUtils.e("mqttEvent", operate.toString());
        if ("1".equals(operate.getMsgType())) {
            videoHeight = liveRoomSelfTxv.getHeight();
            videoWidth = liveRoomSelfTxv.getWidth();
            liveRoomConnect.setImageResource(R.drawable.live_btn_connect_off);
            mIsConnected = true;

            ToastUtils.showShort("已被成功连线");
        } else if ("2".equals(operate.getMsgType())) {
            //取消连线
            disconnectLive();
            ToastUtils.showShort("已被取消连线");
        } else {
            disconnectLive();
            ToastUtils.showShort("已被取消连线");
        }
    }

    //退出连线
    private void disconnectLive() {
        // Reflection may fail on the video view. The failure is logged and the rest of the
        // teardown still runs.
        try {
            setSelfFocus(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tells the server the link ended and stops the remote stream. It then restores the self
        // surface to the measured screen size with zero margins, with width and height swapped in
        // landscape.
        liveConnectPresenter.finishConnect(liveIdSave);
        liveRoomConnect.setImageResource(R.drawable.live_btn_connect_on);
        mIsConnected = false;
        mRemoteLiveRoom.stopPlay();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) liveRoomSelfTxv.getGLSurfaceView().getLayoutParams();
        // Example: a portrait display measured as 1080x1920 gives the surface width 1080 and
        // height 1920.
        if (!screenDirection) {
            layoutParams.height = screenHeight;
            layoutParams.width = screenWidth;
        } else {
            layoutParams.height = screenWidth;
            layoutParams.width = screenHeight;
        }
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
        liveRoomSelfTxv.getGLSurfaceView().setLayoutParams(layoutParams);
        liveRoomOtherPeopleTxv.setVisibility(View.GONE);
        liveRoomSelfTxv.setVisibility(View.VISIBLE);
    }

    //服务器发送的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mqttChat(MqttChatBean<LiveChatBean> liveChat) {
        LogUtils.e("mqttEvent", liveChat.toString());

        // Only the payload is passed on; handleMsgLive filters out the host's own messages and
        // unknown types.
        handleMsgLive(liveChat.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUploadedPicturesView(UploadImageMsgBean uploadImageMsg) {
        // Stored for the end-broadcast dialog. If the broadcast already ended, the upload page
        // opens at once and this activity finishes; otherwise the upload popup is shown at the
        // top.
        this.uploadImageMsg = uploadImageMsg;
        if (isLiveFinished) {
            Intent intent = new Intent(activity, UploadImageActivity.class);
            intent.putExtra("type", this.uploadImageMsg.getTypeSub());
            intent.putExtra("time", this.uploadImageMsg.getTime());
            startActivity(intent);
            finish();
        } else {
            PopupWindowSettings.showPopupWindow(this, uploadImagePopView, Gravity.TOP, uploadImagePopupWindow);
        }
    }

    @Override
    public void showPushFlow(LivePushFlowBean bean) {

    }

    @Override
    public void showLiveConnectLink(LiveConnectLinkBean bean) {
        // The server reply carries the other room's stream link and its screen direction, and both
        // are passed on to startConnectLive.
        startConnectLive(bean.getAcceleratedStreamingLinks(), bean.getScreenDirection());
    }

    /**
     * 开始连线,缩小自身画面并进入对方的直播间
     */
    private void startConnectLive(String value, String screen) {
        //设置自身焦点
        try {
            // Turns off focus on the self view before it shrinks; disconnectLive turns it back on.
            setSelfFocus(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        liveRoomConnect.setImageResource(R.drawable.live_btn_connect_off);
        //立即显示
        liveRoomOtherPeopleTxv.setVisibility(View.VISIBLE);
        liveRoomSelfTxv.setVisibility(View.VISIBLE);

        //横竖不一样
        if (!screenDirection) {
            // Portrait shrinks the self surface to half size and centres it horizontally. Example:
            // a 1080x1920 view becomes 540x960 with leftMargin 270.
            videoHeight = liveRoomSelfTxv.getHeight();
            videoWidth = liveRoomSelfTxv.getWidth();

            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) liveRoomSelfTxv.getGLSurfaceView().getLayoutParams();
            layoutParams1.height = videoHeight / 2;
            layoutParams1.width = videoWidth / 2;
            layoutParams1.leftMargin = (videoWidth / 4);
            liveRoomSelfTxv.getGLSurfaceView().setLayoutParams(layoutParams1);
        } else {
            // Landscape does the same but centres vertically. Example: a 960x1080 view becomes
            // 480x540 with topMargin 270.
            videoHeight = liveRoomSelfTxv.getHeight();
            videoWidth = liveRoomSelfTxv.getWidth();

            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) liveRoomSelfTxv.getGLSurfaceView().getLayoutParams();
            layoutParams1.height = videoHeight / 2;
            layoutParams1.width = videoWidth / 2;
            layoutParams1.topMargin = (videoHeight / 4);
            liveRoomSelfTxv.getGLSurfaceView().setLayoutParams(layoutParams1);
        }

        // Set before the remote room is entered, so a tap on the connect button during entry
        // already offers disconnecting.
        mIsConnected = true;
        enterOtherRoom(value, screen);
    }

    @Override
    public void showConnectionList(List<ConnectionListBean> list) {
        // The adapter holds connectionListBeans itself, so the list is refilled in place rather
        // than replaced.
        connectionListBeans.clear();
        connectionListBeans.addAll(list);
        no_readly_connect.setVisibility(View.GONE);
        connect_list_rv.setVisibility(View.VISIBLE);
        // The first call builds the adapter and its click handler. Later calls reset the selection
        // to -1 and turn the confirm button off.
        if (mAdapter == null) {
            mAdapter = new ConnectionListAdapter(activity, R.layout.item_connection_list, connectionListBeans);
            connect_list_rv.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // A room whose whetherOnline is "1" cannot be picked, and tapping it leaves
                    // the current choice unchanged.
                    if ("1".equals(connectionListBeans.get(position).getWhetherOnline())) return;
                    connect_options = position;
                    mAdapter.setSelectedPosition(connect_options);
                    confirm_connect.setShaderEnable(true);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        } else {
            confirm_connect.setShaderEnable(false);
            connect_options = -1;
            mAdapter.setSelectedPosition(connect_options);
        }
        // Gravity 5 equals Gravity.RIGHT and 80 equals Gravity.BOTTOM, so the popup appears at the
        // right edge in landscape and at the bottom in portrait.
        if (screenDirection) {
            PopupWindowSettings.showPopupWindow(this, connectListPopView, 5, connectListPop);
        } else {
            PopupWindowSettings.showPopupWindow(this, connectListPopView, 80, connectListPop);
        }
    }

    /**
     * 没有可连线的直播间
     */
    @Override
    public void onListEmpty() {
        // Shows the empty label in the same popup and clears any earlier choice, so the confirm
        // button stays inert.
        no_readly_connect.setVisibility(View.VISIBLE);
        confirm_connect.setShaderEnable(false);
        connect_options = -1;
        connect_list_rv.setVisibility(View.GONE);
        if (screenDirection) {
            PopupWindowSettings.showPopupWindow(this, connectListPopView, 5, connectListPop);
        } else {
            PopupWindowSettings.showPopupWindow(this, connectListPopView, 80, connectListPop);
        }
    }

    /**
     * 直播已关闭
     */
    @Override
    public void onLiveClosed() {
        // Restores portrait and leaves the room, then posts LiveRoomEvent to EventBus subscribers
        // before finishing.
        if (!ScreenUtils.isPortrait()) {
            ScreenUtils.setPortrait(this);
        }
        exitLiveRoom();
        EventBus.getDefault().post(new LiveRoomEvent());
        finish();
    }

    @Override
    public void showProhibitList(List<ProhibitBean> list) {
        // Refills stopTalkList in place and rebuilds stopTalkSet from the member ids in this list.
        stopTalkList.clear();
        stopTalkList.addAll(list);
        stopTalkSet.clear();
        for (ProhibitBean bean : list) {
            stopTalkSet.add(bean.getMemberId());
        }
        // The author popup shows how many users are muted.
        authorPop.setProhibitCount(stopTalkList.size());
        prohibitListPop.setData(list);
    }

    @Override
    public void showMessage(String message) {
        // Called with the member id once muting succeeds. The id is added at once so the popup
        // flips, then the list is fetched again to refresh stopTalkList and the count.
        ToastUtils.showShort("已禁言");
        stopTalkSet.add(message);
        prohibitPop.setProhibited(true);
        prohibitPresenter.fetchProhibitList(liveIdSave);
    }

    @Override
    public void showError(String value) {
        // Mirror of showMessage for unmuting: the id is removed at once and the list is reloaded.
        ToastUtils.showShort("已解除禁言");
        stopTalkSet.remove(value);
        prohibitPop.setProhibited(false);
        prohibitPresenter.fetchProhibitList(liveIdSave);
    }

    @NetCallBack(type = CallBackType.SUC, value = "LiveShortUrlService")
    public void onShortUrlSuccess(String tag, BaseDataBean<LiveShortBean> bean) {
        // Stores the short link used by share and copy. Until this runs, the share button refuses
        // to open the popup.
        shortUrl = bean.getData().getUrl();
    }

    @NetCallBack(type = CallBackType.FAIL, value = "LiveShortUrlService")
    public void onShortUrlFail(String tag, String... errorMessage) {
        // Shows the second element of the error messages as a toast.
        ToastUtils.showShort(errorMessage[1]);
    }

    /**
     * 进入对方的直播间
     *
     * @param value
     * @param screen
     */
    private void enterOtherRoom(String value, final String screen) {
        // The remote stream plays into liveRoomOtherPeopleTxv. The layout changes only after entry
        // succeeds, using the videoHeight and videoWidth that startConnectLive set.
        mRemoteLiveRoom.enterRoom(value, liveRoomOtherPeopleTxv, new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onSuccess() {
                // In portrait the remote picture gets the same half size and horizontal centring
                // as the self picture.
                if (!screenDirection) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) liveRoomOtherPeopleTxv.getVideoView().getLayoutParams();
                    layoutParams.height = videoHeight / 2;
                    layoutParams.width = videoWidth / 2;
                    layoutParams.leftMargin = (videoWidth / 4);
                    liveRoomOtherPeopleTxv.getVideoView().setLayoutParams(layoutParams);
                } else {
                    // In landscape the other room's screen direction decides: "2" fills the remote
                    // view, and any other value gives half size centred both ways. Example:
                    // 960x1080 becomes 480x540 with topMargin 270 and leftMargin 240.
                    if ("2".equals(screen)) {
                        videoHeight = liveRoomOtherPeopleTxv.getHeight();
                        videoWidth = liveRoomOtherPeopleTxv.getWidth();
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) liveRoomOtherPeopleTxv.getVideoView().getLayoutParams();
                        layoutParams.height = videoHeight;
                        layoutParams.width = videoWidth;
                        liveRoomOtherPeopleTxv.getVideoView().setLayoutParams(layoutParams);
                    } else {
                        videoHeight = liveRoomOtherPeopleTxv.getHeight();
                        videoWidth = liveRoomOtherPeopleTxv.getWidth();
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) liveRoomOtherPeopleTxv.getVideoView().getLayoutParams();
                        layoutParams.height = videoHeight / 2;
                        layoutParams.width = videoWidth / 2;
                        layoutParams.topMargin = (videoHeight / 4);
                        layoutParams.leftMargin = (videoWidth / 4);
                        liveRoomOtherPeopleTxv.getVideoView().setLayoutParams(layoutParams);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                // If entering fails, the link is undone; runOnUiThread keeps the view changes in
                // disconnectLive on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disconnectLive();
                    }
                });
            }
        });
    }

    //离开其他的房间
    private void leaveOtherRoom() {
        // Both results are ignored, and the listener is cleared right after the call without
        // waiting for either one.
        mRemoteLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errorCode, String errorInfo) {

            }
        });
        mRemoteLiveRoom.setListener((IMLVBLiveRoomListener) null);
    }

    /**
     * 发送聊天消息
     */
    @Override
    public void sendChatMessage(String msg, boolean needShowOnList) {

        // Empty input is dropped without a message.
        if (0 == msg.length()) {
            return;
        }

        try {
            // The limit is 160 bytes of UTF-8, not 160 characters: 53 three-byte characters (159
            // bytes) pass, while 54 (162 bytes) are refused.
            byte[] bytes = msg.getBytes("utf8");
            if (bytes.length > 160) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        // The host's own line is labelled locally and carries no memberId or msgType, so tapping
        // it never opens the mute popup.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("我:");
        entity.setContent(msg);
        entity.setType(0);
        appendChatEntity(entity);
    }

    private void appendChatEntity(final TCChatEntity entity) {
        // Posted to the UI thread because the list and its adapter must only change there.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The oldest entries are dropped until fewer than 60 remain, so after the add the
                // list holds at most 60. At size 60, one entry goes and the new one brings the
                // list back to 60.
                if (msgArrayList.size() >= 60) {
                    while (msgArrayList.size() >= 60) {
                        msgArrayList.remove(0);
                    }
                }
                msgArrayList.add(entity);
                msgListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setChatListViewScroolListener() {
        liveRoomMsgLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                try {
                    // Once fading is on, every visible row is reset to opaque and only the top row
                    // fades, by how far it sits above the list's top edge.
                    if (msgListFade) {
                        int endNum = firstVisibleItem + visibleItemCount;

                        View viewOnTop = liveRoomMsgLv.getChildAt(0);
                        for (int i = 0; i < visibleItemCount; i++) {
                            liveRoomMsgLv.getChildAt(i).setAlpha(1);
                        }

                        if (viewOnTop.getTop() < 0) {
                            // Alpha drops by 1/80 per pixel, with a floor of 0.1. A top of -40
                            // gives 0.5, and a top of -76 gives 0.05, which is raised to 0.1.
                            float alpha = 1 - Math.abs(viewOnTop.getTop()) / 80f;
                            if ((alpha - 0f) <= 0.1f) {
                                alpha = 0.1f;
                            }
                            viewOnTop.setAlpha(alpha);
                        } else {
                            viewOnTop.setAlpha(1);
                        }
                    } else {
                        // Fading switches on the first time the first row shows partly scrolled
                        // off the top, and nothing in this class turns it off again.
                        if (firstVisibleItem == 0) {
                            //判断是否到顶。
                            View v = liveRoomMsgLv.getChildAt(0);
                            if (null != v && v.getTop() < 0) {
                                msgListFade = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as a null child when no rows are laid out, is logged
                    // instead of breaking the scroll.
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleMsgLive(LiveChatBean message) {
        // Messages whose memberId matches the signed-in member are skipped, since sendChatMessage
        // has already shown them locally.
        try {
            //自己发出的消息不显示
            if (null != message.getMemberId() && message.getMemberId().equals(SugarConst.getMemberId())) {
                return;
            }

            //文字聊天
            if ("1".equals(message.getType())) {
                // Type "1" is user chat: the sender name plus a colon and the text. memberId and
                // msgType are kept for the mute popup.
                TCChatEntity entity = new TCChatEntity();
                entity.setSenderName(message.getData().getChatName() + ":");
                entity.setContent(message.getData().getChatMsg());
                entity.setType(0);
                entity.setMemberId(message.getMemberId());
                entity.setMsgType(message.getType());
                appendChatEntity(entity);
            } else if ("0".equals(message.getType())) {
                // Type "0" is a notice shown with no sender and list type 1; any other type is
                // ignored.
                TCChatEntity entity = new TCChatEntity();
                entity.setSenderName("");
                entity.setContent(message.getData().getMsgStr());
                entity.setType(1);
                entity.setMemberId(message.getMemberId());
                entity.setMsgType(message.getType());
                appendChatEntity(entity);
            }
        } catch (Exception e) {
            // A message with a missing data part throws above and is logged instead of reaching
            // the list.
            e.printStackTrace();
        }
    }

    /**
     * 初始化推流的相关配置
     */
    private void initPusher() {
        //开启本地的推流预览
        liveRoomSelfTxv.setVisibility(View.VISIBLE);
        // The preview starts on liveRoomSelfTxv before any push. Pushing only starts when
        // TCUtils.checkPermission returns true, and this method does not retry it.
        mLocalLiveRoom.startLocalPreview(false, liveRoomSelfTxv);
        mLocalLiveRoom.setBeautyStyle(0, 4, 4, 4);
        mLocalLiveRoom.setRotation(0);
        mLocalLiveRoom.setAspect(0);
        //开始推流
        if (TCUtils.checkPermission(this)) {
            startPush();
        }

        //监听直播间回调
        mRemoteLiveRoom.setListener((IMLVBLiveRoomListener) this);
    }

    /**
     * 退出直播间
     */
    protected void exitLiveRoom() {
        // Both results are ignored. Several exit paths call this method, so it can run more than
        // once in one session.
        mLocalLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    //显示结束的页面
    protected void showDialogFragment() {
        // Creates a new fragment on each call. It gets the formatted duration and liveId and
        // cannot be cancelled by the user.
        final FinishDetailDialogFragment dialogFragment = new FinishDetailDialogFragment();
        Bundle bundle = new Bundle();
        // Example: after 125 ticks live_duration_time is 125, and TCUtils.formatDuration turns
        // that into the text shown.
        bundle.putString("time", TCUtils.formatDuration(live_duration_time));
        bundle.putString("liveId", liveIdSave);
        dialogFragment.setArguments(bundle);
        dialogFragment.setCancelable(false);
        if (dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        } else {
            dialogFragment.show(getFragmentManager(), "");
        }
    }

    //设置自身焦点
    private void setSelfFocus(boolean focus) throws NoSuchFieldException, IllegalAccessException {
        // Sets the private field mFocus declared on the view's runtime class. getDeclaredField
        // does not search superclasses, so it throws if the field is declared elsewhere.
        Class clazz = liveRoomSelfTxv.getClass();
        Field mfocus = clazz.getDeclaredField("mFocus");
        mfocus.setAccessible(true);
        mfocus.set(liveRoomSelfTxv, focus);
    }

    private void selectItem(int position) {
        // Assumes the picker's first child holds one view per adapter item, in order. Each item's
        // tint is shown only at the chosen position.
        ViewGroup filterLinear = (ViewGroup) liveRoomFilterPicker.getChildAt(0);
        for (int i = 0; i < filterAdapterReference.getCount(); i++) {
            View view = filterLinear.getChildAt(i);
            ImageView img_tint = (ImageView) view.findViewById(R.id.filter_image_tint);
            if (img_tint != null) {
                if (i != position) {
                    img_tint.setVisibility(View.INVISIBLE);
                } else {
                    img_tint.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 开始统计时间
     */
    private void startTimer() {
        // The Timer runs as a daemon, so it does not keep the process alive. The first tick comes
        // after one second, then one every second.
        if (timer == null) { //如果第二次按下开始刻钟，不会再新建Timer
            timer = new Timer(true);
            timerTask = new BroadcastTimerTask();
            timer.schedule(timerTask, 1000L, 1000L);
        }
    }

    /**
     * 停止统计时间
     */
    private void stopTimer() {
        // Cancels both the task and its Timer. The timer field stays non-null, so startTimer will
        // not create a new one afterwards.
        if (timer != null) {
            timerTask.cancel();
            timer.cancel();
        }
    }

    @OnClick({R.id.live_room_back, R.id.live_room_beauty, R.id.live_room_share, R.id.live_room_sound, R.id.live_room_camera
            , R.id.live_room_flash, R.id.live_room_connect, R.id.live_room_rl_all, R.id.live_room_chatroom})
    public void onViewClicked(View view) {
        // Same 800 ms fast-tap guard as onClick.
        if (ButtonUtils.isFastClick(800)) {
            ToastUtils.showShort("请不要连续点击");
            return;
        }
        switch (view.getId()) {
            case R.id.live_room_back:
                showExitDialog();
                break;
            case R.id.live_room_beauty:
                //美颜列表显示
                liveRoomFilterPicker.setVisibility(View.VISIBLE);
                break;
            case R.id.live_room_share:

                //分享给用户
                if (!TextUtils.isEmpty(shortUrl)) {
                    PopupWindowSettings.showPopupWindow(this, shareView, Gravity.BOTTOM, sharePop);
                } else {
                    ToastUtils.showShort("正在请求分享数据,请稍后重试");
                }
                break;
            case R.id.live_room_sound:

                //切换静音模式
                if (isOpenVoice) {
                    // Muting sets the local room volume to 0 and unmuting sets it to 100, and the
                    // icon follows isOpenVoice.
                    isOpenVoice = false;
                    mLocalLiveRoom.setVolume(0);

                    liveRoomSound.setImageResource(R.drawable.video_icon_microphone_off);
                } else {
                    isOpenVoice = true;
                    mLocalLiveRoom.setVolume(100);
                    liveRoomSound.setImageResource(R.drawable.video_icon_microphone_on);
                }
                break;
            case R.id.live_room_camera:

                //前置与后置摄像头切换
                if (mLocalLiveRoom != null) {
                    mLocalLiveRoom.switchCamera();
                }
                break;
            case R.id.live_room_flash:
                //开关闪光灯
                if (isOpenLightOpen) {
                    isOpenLightOpen = false;
                    liveRoomFlash.setImageResource(R.drawable.video_icon_nolamp);
                } else {
                    isOpenLightOpen = true;
                    liveRoomFlash.setImageResource(R.drawable.video_icon_yeslamp);
                }
                // Receives the flag value already flipped above.
                mLocalLiveRoom.setTorch(isOpenLightOpen);
                break;
            case R.id.live_room_connect:

                // When connected, asks before leaving. When not connected, requests the list,
                // which ends in showConnectionList or onListEmpty.
                if (mIsConnected) {
                    showDisConnectDialog();
                } else {
                    connectionListPresenter.loadConnectionList(liveIdSave);
                }

                break;
            case R.id.live_room_chatroom:

                //点击输入聊天内容
                showInputMsgDialog();
                break;
            case R.id.live_room_rl_all:
                // live_room_rl_all opens the author popup, which shows the room and the muted-user
                // count.
                authorPop.show();
                break;
        }
    }

    /**
     * 显示下麦的弹窗
     */
    private void showDisConnectDialog() {
        // Halves the width in landscape as showExitDialog does. Only the positive button acts, by
        // calling disconnectLive.
        final SuperDialog.Builder builder = new SuperDialog.Builder(this)
                .setRadius(20);
        if (screenDirection) {
            builder.setWidth(0.5f);
        }

        builder.setAlpha(1.0f)
                .setMessage("退出连线吗？", ContextCompat.getColor(this, R.color.gray_404040))
                .setCanceledOnTouchOutside(false);
        builder.setNegativeButton("取消", ContextCompat.getColor(this, R.color.gray_404040), 50, 0, new SuperDialog.OnClickNegativeListener() {
            @Override
            public void onClick(View v) {

            }
        });
        builder.setPositiveButton("退出", getResources().getColor(R.color.red_FF5150), 50, 0, new SuperDialog.OnClickPositiveListener() {
            @Override
            public void onClick(View v) {
                //退出连线
                disconnectLive();
            }

        });

        builder.build();

    }

    /**
     * Share results are ignored.
     */
    @Override
    public void onCancel(SHARE_MEDIA media) {

    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable throwable) {

    }

    @Override
    public void onResult(SHARE_MEDIA media) {

    }

    @Override
    public void onStart(SHARE_MEDIA media) {

    }

}
