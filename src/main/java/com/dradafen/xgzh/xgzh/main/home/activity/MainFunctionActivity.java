/*
 * Home screen that hosts two tab fragments in one container and starts services. onCreate
 * registers for EventBus, requests the feather list, adds the fragments, schedules a delayed
 * update check, asks for location permission and registers the push device. It then either starts
 * the MQTT service or, at most once per calendar day, offers to enable it. Service replies come
 * back through onNetSuccess and onNetFail, keyed by a method name; device registration chains into
 * member binding, and an update reply chains into a download. Posted events start or stop MQTT,
 * subscribe a topic, open upload screens or return to login.
 */
package com.dradafen.xgzh.xgzh.main.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.hjq.permissions.Permission;
import com.mylhyl.superdialog.SuperDialog;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.activity.LiveRoomActivity;
import com.dradafen.xgzh.xgzh.Login_Module.view.LoginActivity;
import com.dradafen.xgzh.xgzh.MyUtils.PermissionsUtil;
import com.dradafen.xgzh.xgzh.MyUtils.StyleUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ActivityUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.AppUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.FragmentUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.LogUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.SPStaticUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ThreadUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.TimeUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.subUtils.LocationUtils;
import com.dradafen.xgzh.xgzh.My_Message_Module.My_Message_Fragment;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.SugarVariable;
import com.dradafen.xgzh.xgzh.base.bean.XgRequestBean;
import com.dradafen.xgzh.xgzh.base.widget.StatusBarUtil;
import com.dradafen.xgzh.xgzh.common.util.ChangeUtil;
import com.dradafen.xgzh.xgzh.common.util.EventBusUtil;
import com.dradafen.xgzh.xgzh.customer.eventbus.busEvent.ReLoginEvent;
import com.dradafen.xgzh.xgzh.customer.mqtt.MqttClientManager;
import com.dradafen.xgzh.xgzh.customer.mqtt.MqttConnectBean;
import com.dradafen.xgzh.xgzh.customer.mqtt.MqttService;
import com.dradafen.xgzh.xgzh.customer.mqtt.event.UpLoadEvent;
import com.dradafen.xgzh.xgzh.customer.netpresenter.activity.BaseNetPresenterActivity;
import com.dradafen.xgzh.xgzh.main.home.bean.CloseMqtt;
import com.dradafen.xgzh.xgzh.main.home.bean.StartMqtt;
import com.dradafen.xgzh.xgzh.main.home.bean.UpdateInfo;
import com.dradafen.xgzh.xgzh.main.home.bean.UploadImageMsgBean;
import com.dradafen.xgzh.xgzh.main.home.fragment.FunctionModuleEntranceFragment;
import com.dradafen.xgzh.xgzh.main.home.service.UpdateService;
import com.dradafen.xgzh.xgzh.pigeon.common.bean.number.PigeonFeatherResult;
import com.dradafen.xgzh.xgzh.pigeon.common.service.PigeonCommonService;
import com.dradafen.xgzh.xgzh.push.jPush.service.JPushService;
import com.dradafen.xgzh.xgzh.uploadImage.activity.UploadImageActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import netpresenter.annotations.CallBackType;
import netpresenter.annotations.NetCallBack;
import netpresenter.annotations.NetService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFunctionActivity extends BaseNetPresenterActivity {
    @BindView(R.id.MainFunction_FrameLayout)
    FrameLayout MainFunctionFrameLayout;
    @BindView(R.id.MainFunction_home_tv)
    TextView MainFunctionHomeTv;
    @BindView(R.id.MainFunction_my_tv)
    TextView MainFunctionMyTv;

    /**
     * Both fragments are created once and stay added to the container; tab clicks only switch
     * which one is shown.
     */
    private FunctionModuleEntranceFragment entranceFragment;
    private My_Message_Fragment messageFragment;
    /**
     * Static, so the back-press timestamp is shared by every instance of this activity in the
     * process and starts at 0.
     */
    private static long lastBackPressTime;
    /**
     * Intent of the last started MQTT service, null until the first start; it is never cleared
     * after the service is stopped.
     */
    private Intent mqttIntent;

    /**
     * Injected services whose replies reach onNetSuccess and onNetFail as a method name string,
     * not as direct return values.
     */
    @NetService JPushService mJPushService;
    @NetService PigeonCommonService mPigeonCommonService;
    @NetService UpdateService mUpdateService;
    /**
     * Pending delayed update check; it is cancelled when no newer version exists, the query fails,
     * a non-forced download begins, or the activity is destroyed.
     */
    private ThreadUtils.Task<Object> updateTask;


    /**
     * Initialises push and sends the device registration ID with os Android and source 2 to
     * regDevice; the success reply in onNetSuccess then binds that ID to the member.
     */
    private void initJPush()
    {
        JPushInterface.setDebugMode(SugarVariable.LOGGING_ENABLED);
        JPushInterface.init(this);
        String registrationID = JPushInterface.getRegistrationID(this);
        XgRequestBean bean = new XgRequestBean();
        bean.add("regId", registrationID);
        bean.add("os", "Android");
        bean.add("source", 2);
        mJPushService.regDevice(bean.getFinalRequestBody());
    }

    private void requestLocationPermission()
    {
        // The callback starts location only when SugarConst.cachedAvatar is empty.
        PermissionsUtil.requestPermissions(this, () -> {
            if (TextUtils.isEmpty(SugarConst.cachedAvatar)) {
                LocationUtils.startLocation();
            }
        }, Permission.Group.LOCATION);
    }

    /**
     * Stopping any earlier instance first means a repeated call restarts the service with a fresh
     * intent.
     */
    private void startMqttService()
    {
        if (mqttIntent != null) {
            stopService(mqttIntent);
        }
        mqttIntent = new Intent(this, MqttService.class);
        startService(mqttIntent);
    }

    /**
     * Only the positive button acts: it starts MQTT and saves the personalized-push flag, so
     * onCreate starts the service directly on later launches. The negative button does nothing.
     */
    private void showEnableServiceDialog()
    {
        new SuperDialog.Builder(this)
                .setRadius(10)
                .setAlpha(1.0f)
                .setMessage("使用手机传图功能需要开启通信服务", 0xff000000)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton("暂不开启", 0xff000000, new SuperDialog.OnClickNegativeListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("开启服务", getResources().getColor(R.color.blue_66A6FF), new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {
                        startMqttService();
                        SugarConst.setPersonalizedPush(true);
                    }
                })
                .build();
    }

    /**
     * The background step does nothing and serves only as a 10-second delay; after it, a connected
     * device queries update info with "2" and the installed version code.
     */
    private void startUpdateCheck()
    {
        updateTask = new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                if (NetworkUtils.isConnected(MainFunctionActivity.this)) {
                    mUpdateService.queryUpdateInfo("2", AppUtils.getAppVersionCode() + "");
                }
            }

            @Override
            public void onFail(Throwable t) {

            }

            @Override
            public void onCancel() {

            }
        };
        ThreadUtils.executeWithDelay(updateTask, 10, TimeUnit.SECONDS);
    }

    /**
     * The entrance fragment is shown and the message fragment hidden, so the home tab content
     * appears first.
     */
    private void initFragments()
    {
        entranceFragment = new FunctionModuleEntranceFragment();
        messageFragment = new My_Message_Fragment();
        FragmentUtils.add(getSupportFragmentManager(), entranceFragment, R.id.MainFunction_FrameLayout);
        FragmentUtils.add(getSupportFragmentManager(), messageFragment, R.id.MainFunction_FrameLayout);
        FragmentUtils.showHide(entranceFragment, messageFragment);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_function_;
    }


    /**
     * Stops the service but keeps mqttIntent, so a later startMqttService stops it again before
     * starting a new one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeMqtt(CloseMqtt closeMqtt)
    {
        if(mqttIntent!=null){
            stopService(mqttIntent);
        }
    }

    /**
     * Subscribes to a topic built from the member id and the token's last six characters; e.g.
     * member 7 with a token ending abc123 gives uploadUtil/7/abc123.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mqttConnectEvent(MqttConnectBean bean)
    {
        LogUtils.debug("连接了");
        MqttClientManager.subscribeTopicQos2("uploadUtil/" + SugarConst.getMemberId() + "/" + SugarConst.getToken().substring(SugarConst.getToken().length() - 6));
    }


    /**
     * Any RESULT_OK from an activity started by this screen reloads the entrance fragment,
     * whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            entranceFragment.loadData();
        }
    }

    /**
     * The first press, or any press more than 2000 ms after the last, only shows the toast and
     * records the time; a press within 2000 ms opens the home screen and finishes. E.g. presses at
     * t and t+1500 ms exit, while presses at t and t+2500 ms toast again.
     */
    @Override
    public void onBackPressed()
    {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {

            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscriber methods below receive
        // events only between those two calls.
        EventBus.getDefault().register(this);
        StyleUtils.setTranslucentStatus(MainFunctionActivity.this);
        mPigeonCommonService.queryFeatherList(SugarConst.getToken());
        setStatusBar();
        initFragments();
        startUpdateCheck();
        requestLocationPermission();
        initJPush();
        // Resumes push if JPush reports it stopped, so each creation of this screen turns push
        // back on.
        if(JPushInterface.isPushStopped(activity)){
            JPushInterface.resumePush(activity);
        }
        // With personalized push already enabled, MQTT starts at once; otherwise the enable dialog
        // appears only when today's yyyy-MM-dd string differs from the stored one.
        if(SugarConst.isPersonalizedPush()){
            //启动服务
            startMqttService();
        }else{
            String dateStr = TimeUtils.formatDate(new Date(), new SimpleDateFormat("yyyy-MM-dd"));
            // The date is stored before the dialog shows, so declining still suppresses the dialog
            // until the date changes.
            if(!dateStr.equals(SugarConst.getYearMonthDay())){
                //保存这个日期
                SugarConst.setYearMonthDay(dateStr);
                //提示启动服务
                showEnableServiceDialog();
            }
        }
    }


    /**
     * Cleanup mirrors onCreate: the EventBus registration, the MQTT service and the delayed update
     * check are each released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(mqttIntent!=null){
            stopService(mqttIntent);
        }
        if (updateTask != null) {
            updateTask.cancel();
        }
    }

    /**
     * Each tab sets its own label dark with the selected top icon and the other label grey with
     * the unselected icon, then shows its fragment and hides the other.
     */
    @OnClick({R.id.MainFunction_home_tv, R.id.MainFunction_my_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.MainFunction_home_tv:
                MainFunctionHomeTv.setTextColor(getResources().getColor(R.color.black_191F25));
                MainFunctionHomeTv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.tab_home_ic_sel), null, null);
                MainFunctionMyTv.setTextColor(getResources().getColor(R.color.gray_B1B1B1));
                MainFunctionMyTv.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.tab_my_ic_unsel),null,null);
                FragmentUtils.showHide(entranceFragment, messageFragment);
                break;
            case R.id.MainFunction_my_tv:
                // With FEATURE_ENABLED, the click is also passed to ChangeUtil.onRepeatedClick
                // with 5 and 1000; the tab switch below runs either way.
                if (SugarVariable.FEATURE_ENABLED) {
                    ChangeUtil.onRepeatedClick(5, 1000, activity);
                }
                MainFunctionHomeTv.setTextColor(getResources().getColor(R.color.gray_B1B1B1));
                MainFunctionHomeTv.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.tab_home_ic_unsel),null,null);
                MainFunctionMyTv.setTextColor(getResources().getColor(R.color.black_191F25));
                MainFunctionMyTv.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.tab_my_ic_sel),null,null);
                FragmentUtils.showHide(messageFragment, entranceFragment);
                break;

        }
    }

    /**
     * Sends the user to the login screen and closes this one when a ReLoginEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reLogin(ReLoginEvent docEvent) {
        LogUtils.debug("登录状态改变了");
        // Requests that fail together each post one; the first opens the login screen.
        if (isFinishing()) return;
        startActivity(new Intent(MainFunctionActivity.this, LoginActivity.class));
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startMqtt(StartMqtt docEvent) {
        startMqttService();
    }

    /**
     * Without a token the user goes to login and this screen finishes; with a token, only subtype
     * "42" is handled and other subtypes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upload(UpLoadEvent upLoadEvent) {
        if (TextUtils.isEmpty(SugarConst.getToken())) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            boolean isInLive = false;
            // While a live room activity exists, a "42" event is reposted as UploadImageMsgBean
            // with its subtype and time instead of opening the upload screen.
            if (ActivityUtils.isActivityExists(LiveRoomActivity.class)) {
                if ("42".equals(upLoadEvent.getTypeSub())) {
                    isInLive = true;
                    EventBusUtil.post(new UploadImageMsgBean(upLoadEvent.getTypeSub(), upLoadEvent.getTime()));
                }
            }
            if (!isInLive) {
                if ("42".equals(upLoadEvent.getTypeSub())) {
                    // Otherwise the upload screen opens with the subtype and time as its type and
                    // time extras.
                    Intent upLoadImageIntent = new Intent(this, UploadImageActivity.class);
                    upLoadImageIntent.putExtra("type", upLoadEvent.getTypeSub());
                    upLoadImageIntent.putExtra("time", upLoadEvent.getTime());
                    startActivity(upLoadImageIntent);
                }
            }
        }
    }

    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }


    /**
     * Starts the APK download with a notification and the install page, using the server's version
     * details. A non-forced update first cancels the delayed update check, while a forced one
     * keeps it and is passed to the library as a forced upgrade.
     */
    public void downloadUpdate(String url, int versinCode, String versionName, String size, String updateContent, boolean forced) {
        if (!forced) {
            if (updateTask != null) {
                updateTask.cancel();
            }
        }

        DownloadManager manager = DownloadManager.getInstance(this);
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(false)
                .setJumpInstallPage(true)
                .setForcedUpgrade(forced)
                .setShowNotification(true)

                .setOnDownloadListener(new OnDownloadListener() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void downloading(int max, int progress) {

                    }

                    @Override
                    public void done(File file) {

                    }

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void error(Exception e) {

                    }
                })
                .setDialogButtonColor(MainFunctionActivity.this.getResources().getColor(R.color.blue_66A6FF))
                .setDialogButtonTextColor(MainFunctionActivity.this.getResources().getColor(R.color.white_ffffff));
        // The APK is saved under a fixed name in the update folder of external storage, which is
        // why storage permission is requested before this method is called.
        manager.setApkName("xgzh_management.apk")
                .setApkUrl(url)
                .setDownloadPath(Environment.getExternalStorageDirectory() + "/ssy/update")
                .setSmallIcon(R.drawable.login_logo)
                .setConfiguration(configuration)
                .setApkVersionCode(versinCode)
                .setApkVersionName(versionName)
                .setApkSize(size)
                .setApkDescription(updateContent)
                .download();
    }

    @NetCallBack(type = CallBackType.SUC)
    public void onNetSuccess(String method, Object bean) {
        // A null bean ends handling for every method, so the chained bindMember call needs a
        // non-null regDevice reply.
        if(bean == null){
            return;
        }
        switch (method) {
            // Rebuilds SugarConst.list from the returned values and stores them comma-joined under
            // remark; e.g. values red, blue, grey give red,blue,grey with no trailing comma, and
            // an empty list stores an empty string.
            case "getFeatherColorInformation":
                PigeonFeatherResult resultData = (PigeonFeatherResult) bean;
                String remark = "";
                // Clearing first keeps a repeated reply from duplicating entries.
                SugarConst.list.clear();
                for (int i = 0; i < resultData.getList().size(); i++) {
                    SugarConst.list.add(((PigeonFeatherResult.ListBean) resultData.getList().get(i)).getValue());
                    if (i == resultData.getList().size() - 1) {
                        remark = remark + ((PigeonFeatherResult.ListBean) resultData.getList().get(i)).getValue();
                    } else {
                        remark = remark + ((PigeonFeatherResult.ListBean) resultData.getList().get(i)).getValue() + ",";
                    }
                }
                SPStaticUtils.put("remark", remark);
                break;

            case "getUpdateInfo":

                UpdateInfo updateInfo = (UpdateInfo) bean;
                UpdateInfo.MapBean mapBean = updateInfo.getMap();
                // Only a server version code above the installed one leads to a download; e.g.
                // installed 12 with server 13 proceeds, while server 12 cancels the pending check.
                if (AppUtils.getAppVersionCode() < mapBean.getVersionCode()) {
                    PermissionsUtil.requestPermissions(activity, new PermissionsUtil
                            .PermissionListener()
                    {
                        @Override
                        public void onGranted() {
                            // An isForce value of 1 marks a forced upgrade, and the size is turned
                            // into a string for setApkSize.
                            downloadUpdate(mapBean.getUrl(), mapBean.getVersionCode(), mapBean.getVersionName(), mapBean.getSize() + "", mapBean.getUpdateContent(), mapBean.getIsForce() == 1);
                        }
                    }, Permission.Group.STORAGE);
                } else {
                    if (updateTask != null) {
                        updateTask.cancel();
                    }
                }
                break;
            case "regDevice":
                // Binding needs a member token, so a registration reply without one stops here.
                if (SugarConst.getToken() != null) {
                    XgRequestBean bean1 = new XgRequestBean();
                    bean1.add("regId", JPushInterface.getRegistrationID(getApplicationContext()));
                    bean1.add("bind", 1);
                    mJPushService.bindMember(bean1.getFinalRequestBody());
                }
                break;
            case "bindMember":
                break;
        }


    }

    /**
     * Feather-list and binding failures toast the second result string, a failed update query
     * cancels the pending check, and registration failures are ignored; other method names fall
     * through with no action.
     */
    @NetCallBack(type = CallBackType.FAIL)
    public void onNetFail(String method, String... result) {
        switch (method) {
            case "getFeatherColorInformation":
                ToastUtils.showShort(result[1]);
                break;
            case "getUpdateInfo":
                if (updateTask != null) {
                    updateTask.cancel();
                }
                break;
            case "bindMember":
                ToastUtils.showShort(result[1]);
                break;
            case "regDevice":
                break;
        }
    }
}
