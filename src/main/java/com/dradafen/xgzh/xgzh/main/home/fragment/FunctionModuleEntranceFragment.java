/*
 * Builds a grid of feature entries for the home screen, chosen by user role, and opens the
 * matching screen when an entry is tapped. Race data is requested as soon as the entries are
 * built. Until showRaceData sets dataLoaded, a tap on the registration or list entry records
 * pendingAction and requests the data again. showRaceData then opens that screen once its id and
 * name are present. Several entries first ask for camera and storage permission, and a QR scan
 * result comes back through onActivityResult.
 */
package com.dradafen.xgzh.xgzh.main.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_Main_Activity;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.LiveVideo_Management_Activity;
import com.dradafen.xgzh.xgzh.MyUtils.ButtonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.PermissionsUtil;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.subUtils.LocationUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.fragment.BaseNetFragment;
import com.dradafen.xgzh.xgzh.common.custom.MarqueeTextView;
import com.dradafen.xgzh.xgzh.main.camre.activity.CameraActivity;
import com.dradafen.xgzh.xgzh.main.home.adapter.FunctionModuleEntranceGVAdapter;
import com.dradafen.xgzh.xgzh.main.home.bean.DataBean;
import com.dradafen.xgzh.xgzh.main.home.contract.RacePigeonsContract;
import com.dradafen.xgzh.xgzh.main.home.presenter.RacePigeonsPresenter;
import com.dradafen.xgzh.xgzh.main.scan.FootScanActivity;
import com.dradafen.xgzh.xgzh.main.score.query.activity.FootRingNumberQueryActivity;
import com.dradafen.xgzh.xgzh.pigeon.collect.TakingPicturesActivity;
import com.dradafen.xgzh.xgzh.pigeon.detail.PigeonDetailedListActivity;
import com.dradafen.xgzh.xgzh.qrCode.QrCodeActivity;
import com.dradafen.xgzh.xgzh.qrCode.zxinglibrary.android.CaptureActivity;
import com.dradafen.xgzh.xgzh.qrCode.zxinglibrary.bean.ZxingConfig;
import com.dradafen.xgzh.xgzh.video.shortVideos.activity.ShortVideosActivity;

import java.util.ArrayList;

public class FunctionModuleEntranceFragment extends BaseNetFragment implements RacePigeonsContract.View {

    @BindView(R.id.FunctionModuleEntrance_ShelfName_tv)
    MarqueeTextView FunctionModuleEntranceShelfNameTv;
    @BindView(R.id.FunctionModuleEntrance_GV)
    GridView FunctionModuleEntranceGV;

    /**
     * Parallel to iconIds: index i in both lists is one grid cell. The click handler switches on
     * these strings, so each name must match a case label exactly or a tap does nothing.
     */
    private ArrayList<String> itemNames;
    private ArrayList<Integer> iconIds;
    private RacePigeonsPresenter presenter;
    /**
     * 0 means nothing waiting, 1 means open registration (TakingPicturesActivity) and 2 means open
     * the list (PigeonDetailedListActivity). It is set by a tap made before data arrives and
     * consumed by showRaceData.
     */
    private int pendingAction = 0;
    /**
     * Set by showRaceData. Once it is true, taps read the cached match fields directly instead of
     * requesting again.
     */
    private boolean dataLoaded;

    /**
     * Registration target, taken from bean id and matchName. It is written only when both are
     * non-empty, so the name is set whenever the id is.
     */
    private String pictureMatchId;
    private String pictureMatchName;
    /**
     * List target, taken from bean matchId and newMatchName under the same both-or-neither rule.
     */
    private String listMatchId;
    private String listMatchName;
    private boolean hasPendingData;
    /**
     * Ties the scanner launched in openQrScan to the check in onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 101;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_function_module_entrance_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops a pending tap on return, so a late data response cannot open a screen the user did
        // not just ask for. Also clears an action still waiting on data from
        // showRaceData, which also clears it itself when it launches a screen.
        pendingAction = 0;
        // Read from SugarConst on every resume, so a shed name changed elsewhere shows up on
        // return.
        FunctionModuleEntranceShelfNameTv.setText(SugarConst.getShedName());
    }

    @Override
    protected void initViews() {
        /**
         * 初始化数据
         */
        buildEntranceItems();
        setupListeners();
        /**
         * 关联数据与布局
         */
        FunctionModuleEntranceGV.setAdapter(new FunctionModuleEntranceGVAdapter(getActivity(), iconIds, itemNames));
        /**
         * 网格条目点击事件
         */
        FunctionModuleEntranceGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap that ButtonUtils reports as a repeat within 500 ms is dropped with a
                // toast.
                if (ButtonUtils.isFastClick(500)) {
                    ToastUtils.showShort("请不要连续点击");
                    return;
                }
                switch (itemNames.get(position)) {
                    case "收鸽登记":
                        openPigeonRegister();
                        break;
                    case "收鸽清单":
                        // After data has loaded, an empty list id or name gives a toast instead of
                        // a screen. Before it loads, the tap is recorded and the data is fetched.
                        if (dataLoaded) {
                            if (TextUtils.isEmpty(listMatchId) || TextUtils.isEmpty(listMatchName)) {
                                ToastUtils.showShort("暂无收鸽数据");
                            } else {
                                Intent intent = new Intent(getActivity(), PigeonDetailedListActivity.class);
                                intent.putExtra("MatchName", listMatchName);
                                intent.putExtra("MatchId", listMatchId);
                                launchIntent(intent);
                            }
                        } else {
                            pendingAction = 2; //记录待处理操作
                            // Each early tap sends another request, and pendingAction keeps only
                            // the latest one. For example, tapping registration and then the list
                            // before any reply leaves 2, so only the list can open.
                            presenter.loadRaceData(SugarConst.getToken());
                        }
                        break;
                    case "成绩查询":
                        openActivity(FootRingNumberQueryActivity.class);
                        break;
                    case "赛事拍卖":
                        openActivity(Auction_Main_Activity.class);
                        break;
                    case "相机":
                        openCamera();
                        break;
                    case "足环扫描":
                        openActivity(FootScanActivity.class);
                        break;
                    case "扫码验证":
                        openQrScan();
                        break;
                    case "发布直播":
                        openLiveVideo();
                        break;
                    case "短视频":
                        openShortVideos();
                        break;
                    case "赛线天气":
                        ToastUtils.showShort("暂未开放");
                        break;
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        // loadData and the deferred taps call this presenter, so it must exist before
        // buildEntranceItems runs.
        presenter = new RacePigeonsPresenter();
        bindPresenter(presenter);
    }

    /**
     * Clears any waiting tap, so this response only refreshes the cached fields and opens nothing.
     * dataLoaded is not reset here, so the old values still serve taps until they are overwritten.
     */
    public void loadData() {
        pendingAction = 0; //重置待处理操作
        presenter.loadRaceData(SugarConst.getToken());
    }

    private void buildEntranceItems() {
        iconIds = new ArrayList<>();
        itemNames = new ArrayList<>();
        /**
         * 判断用户角色
         */
        if ("1".equals(SugarConst.getWhatRole())) {
            iconIds.add(R.drawable.home_icon_pencil);
            itemNames.add("收鸽登记");
            iconIds.add(R.drawable.home_icon_list);
            itemNames.add("收鸽清单");
            iconIds.add(R.drawable.home_icon_search);
            itemNames.add("成绩查询");
            iconIds.add(R.drawable.home_icon_camera);
            itemNames.add("相机");
            iconIds.add(R.mipmap.home_icon_ringfoot);
            itemNames.add("足环扫描");
        } else {
            iconIds.add(R.drawable.home_icon_pencil);
            itemNames.add("收鸽登记");
            iconIds.add(R.drawable.home_icon_list);
            itemNames.add("收鸽清单");
            iconIds.add(R.drawable.home_icon_search);
            itemNames.add("成绩查询");
            iconIds.add(R.drawable.home_icon_video);
            itemNames.add("短视频");
            iconIds.add(R.drawable.home_icon_live);
            itemNames.add("发布直播");
            iconIds.add(R.drawable.home_icon_scan);
            itemNames.add("扫码验证");
            iconIds.add(R.drawable.home_icon_sell);
            itemNames.add("赛事拍卖");
            iconIds.add(R.drawable.home_icon_camera);
            itemNames.add("相机");
            iconIds.add(R.mipmap.home_icon_ringfoot);
            itemNames.add("足环扫描");
        }

        /**
         * 加载数据
         */
        loadData();
    }
    /**
     * 打开短视频界面
     */
    private void openShortVideos(){
        // The listener only handles a grant, so a denial opens nothing and shows nothing here.
        PermissionsUtil.requestPermissions(activity, new PermissionsUtil.PermissionListener() {
            @Override
            public void onGranted() {
                openActivity(ShortVideosActivity.class);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /**
     * 打开直播间
     */
    private void openLiveVideo(){
        PermissionsUtil.requestPermissions(activity, new PermissionsUtil.PermissionListener() {
            @Override
            public void onGranted() {
                openActivity(LiveVideo_Management_Activity.class);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /**
     * 打开QR扫描
     */
    private void openQrScan(){
        PermissionsUtil.requestPermissions(activity, new PermissionsUtil.PermissionListener() {
            @Override
            public void onGranted() {
                // 参数1：是否播放提示音
                boolean isPlayBeep = false;
                // 参数2：是否支持震动
                boolean isShake = false;
                // 参数3：是否支持全屏扫码
                boolean isFullScreenScan = false;
                ZxingConfig config = new ZxingConfig();
                config.setPlayBeep(isPlayBeep);
                config.setShake(isShake);
                // Along with the three flags above, barcode decoding is switched off in the config
                // passed to the scanner.
                config.setDecodeBarCode(false);
                config.setFullScreenScan(isFullScreenScan);
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                intent.putExtra("zxingConfig", config);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with REQUEST_CODE_SCAN.
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /**
     * 打开相机
     */
    private void openCamera(){
        PermissionsUtil.requestPermissions(activity, new PermissionsUtil.PermissionListener() {
            @Override
            public void onGranted() {
                openActivity(CameraActivity.class);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /**
     * 打开收鸽登记
     */
    private void openPigeonRegister(){
        PermissionsUtil.requestPermissions(activity, new PermissionsUtil.PermissionListener() {
            @Override
            public void onGranted() {
                if (dataLoaded){
                    // Location is requested only when SugarConst.cachedAvatar is empty. This
                    // happens before the match check, so it runs even when no screen opens.
                    if (TextUtils.isEmpty(SugarConst.cachedAvatar)){
                        LocationUtils.requestLocation();
                    }

                    // Only the id is checked. That is enough because showRaceData stores the id
                    // and the name together.
                    if (TextUtils.isEmpty(pictureMatchId)){
                        ToastUtils.showShort("目前不可以收鸽");
                    }else{
                        Intent intent = new Intent(getActivity(), TakingPicturesActivity.class);
                        intent.putExtra("MatchName", pictureMatchName);
                        intent.putExtra("MatchId", pictureMatchId);
                        launchIntent(intent);
                    }
                }else{
                    // This deferral happens only after permission is granted, so a denied request
                    // never records action 1.
                    pendingAction = 1; //记录待处理操作
                    presenter.loadRaceData(SugarConst.getToken());
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The scanner hands back the text of codes it does not handle itself; the QR code screen decodes it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed scan does nothing. On RESULT_OK the scanner's extras are copied
        // unchanged into the intent for QrCodeActivity.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) launchIntent(new Intent(getActivity(), QrCodeActivity.class).putExtras(data));
    }

    private void setupListeners() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * Fills two independent sets of fields. Either may stay empty if the response lacks its id or
     * name. In that case a pending tap for it opens nothing and shows no message. pendingAction is
     * cleared here only when it opens a screen.
     */
    @Override
    public void showRaceData(DataBean bean) {
        // If either value is empty, the earlier registration values are kept. For example, a reply
        // with id "" leaves pictureMatchId as it was, and a pending 1 stays pending.
        if (!TextUtils.isEmpty(bean.getId()) && !TextUtils.isEmpty(bean.getMatchName())) {
            /**
             * 收鸽数据
             */
            pictureMatchId = bean.getId();
            pictureMatchName = bean.getMatchName();
            if (1 == pendingAction) { //1-拍照
                // Cleared before launching, so a later reply cannot open the same screen a second
                // time.
                pendingAction = 0;
                Intent intent = new Intent(getActivity(), TakingPicturesActivity.class);
                intent.putExtra("MatchName", pictureMatchName);
                intent.putExtra("MatchId", pictureMatchId);
                launchIntent(intent);
            }
        }

        // Checked separately from the registration block, so a single reply can fill one target,
        // both, or neither.
        if (!TextUtils.isEmpty(bean.getMatchId()) && !TextUtils.isEmpty(bean.getNewMatchName())) {
            /**
             * 收鸽清单数据
             */
            listMatchId = bean.getMatchId();
            listMatchName = bean.getNewMatchName();
            if (2 == pendingAction) { //2-收鸽清单
                pendingAction = 0;
                Intent intent = new Intent(getActivity(), PigeonDetailedListActivity.class);
                intent.putExtra("MatchName", listMatchName);
                intent.putExtra("MatchId", listMatchId);
                launchIntent(intent);
            }
        }
        // Set even when neither block matched. From then on, taps show the "no data" toasts
        // instead of requesting again.
        dataLoaded = true; //标记数据已加载
    }

}
