/*
 * Screen that builds and submits a pigeon intake record. It shows the photos held in a shared
 * collection bean, opens photo capture (request 8) and pigeon registration (request 3), and merges
 * what those screens return back into the bean. Submitting runs as a chain. First, each photo is
 * resolved to a local file: URLs containing "oss" are read from Glide's disk cache, and any other
 * entry is used as a path. Next, an upload signature is requested from the bound net service. Then
 * the files are uploaded, and the returned object keys plus the form data become one JSON body for
 * the presenter. The presenter's result opens the success screen. Index 0 of the image list is
 * kept as an empty placeholder for the add-photo cell, so the loops skip it.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.signature.EmptySignature;
import com.coorchice.library.SuperTextView;
import com.mylhyl.superdialog.SuperDialog;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PigeonList_detail_images_Module.A_PigeonList_detail_images_Activity;
import com.dradafen.xgzh.xgzh.MyUtils.ButtonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.LogUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.loadingUtils;
import com.dradafen.xgzh.xgzh.MyUtils.rsaUtils.binary.Base64;
import com.dradafen.xgzh.xgzh.MyUtils.toJson;
import com.dradafen.xgzh.xgzh.My_Message_Module.bean.UploadBean;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.common.custom.GridViewForScrollView;
import com.dradafen.xgzh.xgzh.oss.OssUpLoadUtil;
import com.dradafen.xgzh.xgzh.oss.bean.OssUploadFileBean;
import com.dradafen.xgzh.xgzh.oss.service.OssUpLoadSignService;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.ListBean;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.PigeonReceiptPigeonInfoVO;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.PigeonRecordIdBean;
import com.dradafen.xgzh.xgzh.pigeon.collect.contract.MultiplePicturesContract;
import com.dradafen.xgzh.xgzh.pigeon.collect.contract.SubmitPigeonCollectionInventoryContract;
import com.dradafen.xgzh.xgzh.pigeon.collect.presenter.SubmitPigeonCollectionInventoryPresenter;
import com.dradafen.xgzh.xgzh.pigeon.collect.util.OriginalKey;
import com.dradafen.xgzh.xgzh.pigeon.common.adapter.CollectPigeonTableImageGVAdapter;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonCollectionBean;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import netpresenter.NetBinder;
import netpresenter.NetPresenter;
import netpresenter.annotations.CallBackType;
import netpresenter.annotations.NetCallBack;
import netpresenter.annotations.NetService;

/**
 * 提交收鸽入库单页面
 */
public class CollectPigeonTableActivity extends BaseNetActivity implements SubmitPigeonCollectionInventoryContract.View, MultiplePicturesContract.View {

    @BindView(R.id.collectPigeonTable_pigeonMasterName_tv)
    TextView collectPigeonTablePigeonMasterNameTv;
    @BindView(R.id.collectPigeonTable_pigeonNum_tv)
    TextView collectPigeonTablePigeonNumTv;
    @BindView(R.id.collectPigeonTable_details_RL)
    RelativeLayout collectPigeonTableDetailsRL;
    @BindView(R.id.collectPigeonTable_image_GV)
    GridViewForScrollView collectPigeonTableImageGV;
    @BindView(R.id.collectPigeonTable_remarks_et)
    EditText collectPigeonTableRemarksEt;
    @BindView(R.id.collectPigeonTable_submit_STV)
    SuperTextView collectPigeonTableSubmitSTV;
    @BindView(R.id.collectPigeonTable_toolbar)
    Toolbar collectPigeonTableToolbar;

    /**
     * Shared state passed in by intent and exchanged with the photo and registration screens. Its
     * photo list, remark, object keys and pigeon info all feed the submit body.
     */
    private PigeonCollectionBean collectionBean; /* 鸽入库单视图数据 */
    /**
     * Backs the grid adapter. Index 0 holds an empty-string placeholder for the add-photo cell;
     * the rest are photo paths or URLs.
     */
    private List<String> imageUrls; /* 已经存储在注册表里面的图片地址 */
    /**
     * Round-trips through the registration screen's "enterThePigeonInformation" extra.
     */
    private boolean hasEnteredPigeonInfo; /* 是否已经输入了鸽子信息 */
    private CollectPigeonTableImageGVAdapter imageAdapter; /* 图片适配器 */
    private SubmitPigeonCollectionInventoryPresenter presenter; /*提交鸽入库单p层*/
    private OssUploadFileBean uploadFileBean;
    /**
     * Filled by uploadImages in grid order, without the placeholder, and read by the uploader once
     * the signature arrives.
     */
    private ArrayList<String> localImagePaths;
    @NetService
    OssUpLoadSignService mOssUpLoadSignService;
    private NetBinder netBinder;
    private String region; /*区域*/
    /**
     * Read from the "isEdit" extra. When true, the success intent is also set as this activity's
     * result.
     */
    private boolean isEdit; /*是不是编辑页面重新返回进来提交的*/
    /**
     * Set in submitPigeonCollection when the bean already has a receipt id (an update), then
     * forwarded to the success screen.
     */
    private boolean editedAgain = false; /*再次编辑返回的收鸽入库单提交注册成功*/

    /**
     * 获取图片的缓存路径
     */
    public File getCachedFile(String url) {
        // Builds the key Glide derives for an original-source entry (the URL plus an empty
        // signature), so the lookup finds the file Glide already stored for that URL.
        OriginalKey originalKey = new OriginalKey(url, EmptySignature.obtain());
        SafeKeyGenerator safeKeyGenerator = new SafeKeyGenerator();
        String safeKey = safeKeyGenerator.getSafeKey(originalKey);
        try {
            // Opens Glide's default internal disk cache directory with app version 1, one value
            // per entry and a 250 MB limit, the same parameters Glide uses, so its journal and
            // entries can be read.
            DiskLruCache diskLruCache = DiskLruCache.open(
                    new File(this.getCacheDir(), "image_manager_disk_cache"),
                    1, 1, 250 * 1024 * 1024);
            try {
                // A miss yields null. The caller therefore sees null both for an uncached image
                // and when opening the cache throws.
                DiskLruCache.Value value = diskLruCache.get(safeKey);
                File frontCache = null;
                if (value != null) {
                    frontCache = value.getFile(0);
                }
                return frontCache;
            } finally {
                // Closed in finally, so the journal is released even when get throws.
                diskLruCache.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @OnClick({R.id.collectPigeonTable_details_RL, R.id.collectPigeonTable_submit_STV})
    public void onViewClicked(View view) {
        // 800 ms debounce shared by both targets. A second tap inside the window only shows a
        // toast.
        if (ButtonUtils.isFastClick(800)) {
            ToastUtils.showShort("请不要连续点击");
            return;
        }
        switch (view.getId()) {
            case R.id.collectPigeonTable_details_RL://登记鸽子
                // On the first visit, seeds an empty pigeon info with an empty attribute list and
                // the current region, so the registration screen receives an object rather than
                // null.
                if (ObjectUtils.isEmpty(collectionBean.getMPigeonReceiptPigeonInfoVO())) {
                    collectionBean.setMPigeonReceiptPigeonInfoVO(new PigeonReceiptPigeonInfoVO());
                    collectionBean.getMPigeonReceiptPigeonInfoVO().setMPigeonAttributesBean(new ArrayList<>());
                    collectionBean.getMPigeonReceiptPigeonInfoVO().setArea(region);
                }

                // 从此处开始这里开始“登记鸽子”界面
                Intent pigeonRegistrationActivityIntent = new Intent(CollectPigeonTableActivity.this, PigeonRegistrationActivity.class);
                pigeonRegistrationActivityIntent.putExtra("PigeonReceiptPigeonInfoVO", collectionBean.getMPigeonReceiptPigeonInfoVO());
                pigeonRegistrationActivityIntent.putExtra("enterThePigeonInformation", hasEnteredPigeonInfo);
                // The result returns in onActivityResult under request code 3 and is accepted only
                // with result code 1003.
                startActivityForResult(pigeonRegistrationActivityIntent, 3);
                break;
            case R.id.collectPigeonTable_submit_STV://提交
                // The list includes the placeholder, so size 1 means no real photo. For example,
                // ["", "/a.jpg"] has size 2 and goes on to upload.
                if (collectionBean.getBitmapUrlList().size() > 1) {
                    //提交收鸽入库单先上传拍的图片到oss
                    uploadImages();
                } else {
                    ToastUtils.showShort("至少添加一张图片");
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_pigeon_table;
    }

    @Override
    protected void initView() {
        // Registered with the base class through setPresenters; its submit result arrives in
        // showSubmitResult.
        presenter = new SubmitPigeonCollectionInventoryPresenter();
        setPresenters(presenter);
    }

    /**
     * 上传图片 oss协议
     */
    private void uploadImages() {
        // Resolves every photo before any network call, so one unresolvable photo aborts the whole
        // submit.
        List<String> imageUrlList = this.collectionBean.getBitmapUrlList();
        localImagePaths = new ArrayList<>();
        for (int j = 0; j < imageUrlList.size(); j++) {
            if (j != 0) {
                File file = null;
                // Entries containing "oss" are treated as remote URLs already loaded through Glide
                // and are read from its disk cache. Anything else is taken as a file path with no
                // existence check.
                if (imageUrlList.get(j).contains("oss")) {
                    file = getCachedFile(imageUrlList.get(j));
                } else {
                    file = new File(imageUrlList.get(j));
                }
                // Only the cache lookup can give null. localImagePaths is then left partial and no
                // signature is requested.
                if (file == null) {
                    ToastUtils.showShort("图片获取失败，请重新添加");
                    return;
                }
                localImagePaths.add(file.getPath());
            }
        }
        // Asynchronous. The chain continues in onOssSignSuccess, which uploads the localImagePaths
        // filled above.
        mOssUpLoadSignService.getUploadSign("PIGEON_REGISTER");
    }

    /**
     * 整合参数提交收鸽入库单
     */
    private void submitPigeonCollection() {
        // Keeps insertion order, so the JSON keys come out in the order they are put.
        LinkedHashMap<String, Object> inventoryMap = new LinkedHashMap<>(); /* 提交收鸽入库单请求数据 */

        LogUtils.e("asd = " + collectionBean.toString());

        List<String> imageUrlList = this.collectionBean.getBitmapUrlList();

        String time = "";
        String location = "";
        // Takes time and location from the first local photo whose file name belongs to the
        // current member. The placeholder and "oss" URLs are not examined.
        for (int j = 0; j < imageUrlList.size(); j++) {
            try {
                if (j != 0 && !imageUrlList.get(j).contains("oss")) {
                    // Takes the last path segment, expected to be a Base64-encoded file name. For
                    // example, "/x/y/ABC=" gives "ABC=".
                    String url = imageUrlList.get(j).split("/")[imageUrlList.get(j).split("/").length - 1];
                    String fileName = new String(Base64.decode(url), "UTF-8");
                    // Images whose decoded name doesn't start with the current member id are skipped.
                    // If none match, time and location are sent as empty strings.
                    if (!fileName.startsWith(SugarConst.getMemberId() + "_")) {
                        continue;
                    }
                    // Expected layout is memberId_millis_..._location, with fields separated by
                    // underscores. splits[1] is parsed as epoch milliseconds and formatted in the
                    // device's default time zone.
                    String[] splits = fileName.split("_");
                    Date timeLong = new Date(Long.parseLong(splits[1]));
                    time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timeLong);

                    // The last field is decoded as a Base64 location only when there are more than
                    // four fields. For example, "7_T_a_b_L" splits into 5 fields and L is decoded,
                    // while "7_T_a_b" leaves location empty.
                    if (splits.length > 4) {
                        location = new String(Base64.decode(splits[splits.length - 1]), "UTF-8");
                    }
                    // 只取第一张属于当前用户的图片
                    break;
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        inventoryMap.put("location", location);
        inventoryMap.put("time", time);

        inventoryMap.put("matchId", collectionBean.getMatchId());

        List<String> urls = new ArrayList<>();
        // Each object key is wrapped in literal double quotes before serialization, so key abc is
        // sent as a value that includes the quote characters.
        for (int j = 0; j < collectionBean.getObjectKeyUrlList().size(); j++) {
            urls.add("\"" + collectionBean.getObjectKeyUrlList().get(j) + "\"");
        }
        inventoryMap.put("imageUrlList", urls);
        // A null or empty remark is sent as "".
        inventoryMap.put("remark", !TextUtils.isEmpty(collectionBean.getRemark()) ? collectionBean.getRemark() : "");
        inventoryMap.put("region", region);

        if (ObjectUtils.isNotNull(collectionBean.getMPigeonReceiptPigeonInfoVO())) {
            PigeonReceiptPigeonInfoVO mPigeonReceiptPigeonInfoVO = collectionBean.getMPigeonReceiptPigeonInfoVO();
            inventoryMap.put("mobile", mPigeonReceiptPigeonInfoVO.getMobile());
            inventoryMap.put("name", mPigeonReceiptPigeonInfoVO.getName());
            inventoryMap.put("area", mPigeonReceiptPigeonInfoVO.getDetailedArea()); /*详细地址*/
            inventoryMap.put("provinceCode", mPigeonReceiptPigeonInfoVO.getProvinceCode());
            inventoryMap.put("cityCode", mPigeonReceiptPigeonInfoVO.getCityCode());
            inventoryMap.put("countryCode", mPigeonReceiptPigeonInfoVO.getCountryCode());
            inventoryMap.put("planIntoShedTime", mPigeonReceiptPigeonInfoVO.getPlanIntoShedTime());
            // Role "1" binds the record to the current member. Other roles send an agency id only
            // when the registration marked the owner as an agent.
            if ("1".equals(SugarConst.getWhatRole())) { /*普通鸽主那么就直接绑定到自己的鸽舍就可以了*/
                inventoryMap.put("agencyId", SugarConst.getMemberId());
            } else {
                if (mPigeonReceiptPigeonInfoVO.isIsAgent()) {
                    inventoryMap.put("agencyId", mPigeonReceiptPigeonInfoVO.getAgencyId());
                }
            }
            // The attribute list is sent as its toString() text, not as a nested JSON array, so
            // its format depends on the element class's toString.
            inventoryMap.put("pigeons", mPigeonReceiptPigeonInfoVO.getMPigeonAttributesBean().toString());
        }
        // Runs whether or not pigeon info exists, so role "1" carries agencyId even without
        // registration data.
        if ("1".equals(SugarConst.getWhatRole())) { /*普通鸽主那么就直接绑定到自己的鸽舍就可以了*/
            inventoryMap.put("agencyId", SugarConst.getMemberId());
        }

        // A present receipt id means the record already exists: type "1" updates it and sets
        // editedAgain. Otherwise type "0" creates a new one.
        if (!TextUtils.isEmpty(collectionBean.getPigeonReceiptId())) {
            inventoryMap.put("pigeonReceiptId", collectionBean.getPigeonReceiptId());
            inventoryMap.put("type", "1"); /*type : 鸽子入库单类型（0、新增，1、 更新）*/
            editedAgain = true;
        } else {
            inventoryMap.put("type", "0"); /*type : 鸽子入库单类型（0、新增，1、 更新）*/
        }
        // The whole map is serialized to a single JSON string and sent with the user token. The
        // response arrives in showSubmitResult.
        presenter.submitInventory(SugarConst.getToken(), toJson.toJsonString(inventoryMap));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8://拍照完毕
                if (resultCode == RESULT_OK) {
                    // The photo screen returns a whole replacement bean, so every field, not just
                    // the photos, now comes from it.
                    collectionBean = data.getParcelableExtra("pigeonCollectionBean");
                    List<String> pigeonCollectionTableImageUrls = collectionBean.getBitmapUrlList();
                    // Re-inserts the index-0 placeholder that the grid, the submit check and the
                    // upload loops expect.
                    pigeonCollectionTableImageUrls.add(0, "");
                    collectionBean.setBitmapUrlList(pigeonCollectionTableImageUrls);
                    if (imageAdapter != null) {
                        // Cleared and refilled rather than reassigned, keeping the list object
                        // that was handed to the adapter and used by the remove listener.
                        imageUrls.clear();
                        imageUrls.addAll(collectionBean.getBitmapUrlList());
                        imageAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 3:
                // 1003 marks completed registration; any other result code leaves the current info
                // as it was.
                if (resultCode == 1003) { //登记鸽子完毕的回调
                    hasEnteredPigeonInfo = data.getBooleanExtra("enterThePigeonInformation", false);
                    collectionBean.setMPigeonReceiptPigeonInfoVO((PigeonReceiptPigeonInfoVO) data.getParcelableExtra("PigeonReceiptPigeonInfoVO"));
                    if (ObjectUtils.isNotNull(collectionBean.getMPigeonReceiptPigeonInfoVO())) {
                        // Labels update only when at least one pigeon is listed; for example,
                        // three attributes display "共3羽". If info is present but has no pigeons,
                        // the old labels stay.
                        if (ObjectUtils.isNotEmpty(collectionBean.getMPigeonReceiptPigeonInfoVO().getMPigeonAttributesBean()) && collectionBean.getMPigeonReceiptPigeonInfoVO().getMPigeonAttributesBean().size() > 0) {
                            collectPigeonTablePigeonMasterNameTv.setText(collectionBean.getMPigeonReceiptPigeonInfoVO().getName());
                            collectPigeonTablePigeonNumTv.setText("共" + collectionBean.getMPigeonReceiptPigeonInfoVO().getMPigeonAttributesBean().size() + "羽");
                        }
                    } else {
                        // A null info returned from registration clears both labels.
                        collectPigeonTablePigeonMasterNameTv.setText("");
                        collectPigeonTablePigeonNumTv.setText("");
                    }
                }
                break;
        }
    }

    @Override
    public void showSubmitResult(PigeonRecordIdBean pigeonRecordId) {
        // An empty record id is ignored: the screen stays open and nothing navigates.
        if (!TextUtils.isEmpty(pigeonRecordId.getPigeonRecordId())) {
            Intent submitSucIntent = new Intent(CollectPigeonTableActivity.this, SubmitSucActivity.class);
            submitSucIntent.putExtra("detailId", pigeonRecordId.getPigeonRecordId());
            submitSucIntent.putExtra("isItEditedAgain", editedAgain);
            // Sends the image list including the index-0 placeholder; the cast needs the bean to
            // hold an ArrayList.
            submitSucIntent.putStringArrayListExtra("loaclImgs", (ArrayList<String>) collectionBean.getBitmapUrlList());
            // In edit mode the caller also receives this same intent as the result before this
            // screen finishes.
            if (isEdit) {
                setResult(RESULT_OK, submitSucIntent);
            }
            startActivity(submitSucIntent); /*去往提交成功界面*/
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any service call so the @NetService field and callbacks are wired;
        // onDestroy unbinds it.
        netBinder = NetPresenter.bind(this);
        initToolbar2();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (netBinder != null) {
            NetPresenter.unBind(netBinder);
        }
    }

    /**
     * 设置ToolBar
     */
    private void initToolbar2() {
        // The toolbar's back arrow uses the same confirmation dialog as the hardware back key.
        collectPigeonTableToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
    }

    /**
     * 返回键提示
     */
    private void showExitDialog() {
        // Only the positive button finishes the activity. Touching outside is disabled, and the
        // negative button does nothing.
        new SuperDialog.Builder(CollectPigeonTableActivity.this)
                .setRadius(10).setAlpha(1.0f)
                .setMessage("返回将丢失所有信息", Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton("取消", Color.BLACK, new SuperDialog.OnClickNegativeListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确定", getResources().getColor(R.color.blue_66A6FF), new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Consumes back, so the default finish never runs; leaving requires confirming the
            // dialog.
            case KeyEvent.KEYCODE_BACK:
                showExitDialog();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化区域
     */
    private void initRegion() {
        // region is set only when all three cached values are non-empty. Otherwise it stays null
        // for both the seeded pigeon info and the submit body.
        if (ObjectUtils.isNotEmpty(SugarConst.cachedAvatar) && ObjectUtils.isNotEmpty(SugarConst.cachedPhone) && ObjectUtils.isNotEmpty(SugarConst.cachedWhatRole)) {
            region = SugarConst.cachedAvatar + "-" + SugarConst.cachedWhatRole + "-" + SugarConst.cachedPhone;
        }
    }

    private void initViews() {
        // Callers must supply "pigeonCollectionBean". If it is missing, the next line throws a
        // NullPointerException.
        collectionBean = getIntent().getParcelableExtra("pigeonCollectionBean");
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        if (ObjectUtils.isNotEmpty(collectionBean.getBitmapUrlList())) {
            imageUrls = collectionBean.getBitmapUrlList();
            // Prefixes the placeholder; for example, ["/a.jpg"] becomes ["", "/a.jpg"].
            imageUrls.add(0, "");
            if (isEdit)
                collectionBean.setBitmapUrlList(imageUrls);
        } else {
            imageUrls = new ArrayList<>();
            imageUrls.add(0, "");
        }
        imageAdapter = new CollectPigeonTableImageGVAdapter(
                CollectPigeonTableActivity.this, R.layout.collectpigeontable_image_gv_item, imageUrls);
        collectPigeonTableImageGV.setAdapter(imageAdapter);

        imageAdapter.setRemoveListener(new CollectPigeonTableImageGVAdapter.RemoveLisenter() {
            @Override
            public void onRemove(int position) {
                // Updates both the grid list and the bean, so the upload later sees the same
                // photos the grid shows.
                imageUrls.remove(position);
                collectionBean.setBitmapUrlList(imageUrls);
                imageAdapter.notifyDataSetChanged();
            }
        });

        collectPigeonTableImageGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the add-photo cell; any other position opens the preview.
                if (position == 0) {
                    if (ButtonUtils.isFastClick(800)) {
                        ToastUtils.showShort("请不要连续点击");
                        return;
                    }
                    Intent takingPicturesActivityIntent = new Intent(CollectPigeonTableActivity.this, TakingPicturesActivity.class);
                    // Syncs the bean with the grid list before handing it to the photo screen,
                    // which replies under request code 8.
                    collectionBean.setBitmapUrlList(imageUrls);
                    takingPicturesActivityIntent.putExtra("pigeonCollectionBean", collectionBean);
                    takingPicturesActivityIntent.putExtra("doYouWantToStartANewPage", false);
                    startActivityForResult(takingPicturesActivityIntent, 8);
                } else {
                    Intent intent = new Intent(activity, A_PigeonList_detail_images_Activity.class);
                    ArrayList<String> list = new ArrayList<>();
                    list.addAll(imageUrls);
                    // The viewer receives the list without the placeholder, so the tapped position
                    // shifts down by one. For example, grid position 2 opens picture index 1.
                    list.remove(0);
                    intent.putStringArrayListExtra("pictureCollection", list);
                    intent.putExtra("currPosition", position - 1);
                    startActivity(intent);
                }
            }
        });

        collectPigeonTableRemarksEt.setHint("请输入备注信息...");

        collectPigeonTableRemarksEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    collectPigeonTableRemarksEt.setHint("");
                } else {
                    collectPigeonTableRemarksEt.setHint("请输入备注信息...");
                }
                // Each edit is mirrored into the bean, and the submit reads the remark from the
                // bean rather than from the field.
                collectionBean.setRemark(s.toString());
            }
        });
        initRegion();
    }

    @Override
    public void showUploadResult(List<ListBean> data) {
        // Follows the same path as the upload completion callback: the object keys replace the
        // bean's list and the submit runs. An empty list does nothing.
        if (data.size() > 0) {
            ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                urls.add(data.get(i).getObjectKey());
            }
            collectionBean.setObjectKeyUrlList(urls);
            submitPigeonCollection();
        }
    }

    /**
     * oss签名失败
     *
     * @param tag
     * @param messages
     */
    @NetCallBack(type = CallBackType.FAIL)
    public void onOssSignFail(String tag, String... messages) {
        // Shows the second message supplied by the failure callback.
        ToastUtils.showShort(messages[1]);
    }

    /**
     * oss签名成功
     *
     * @param tag
     * @param data
     */
    @NetCallBack(type = CallBackType.SUC)
    public void onOssSignSuccess(String tag, Object data) {
        // An empty result ends the chain before the loading indicator is shown.
        if (ObjectUtils.isEmpty(data)) return;
        // Unchecked cast; the success payload is expected to be a BaseDataBean wrapping the upload
        // credentials.
        final OssUploadFileBean uploadFileBean = ((BaseDataBean<OssUploadFileBean>) data).getData();
        // Shown before the upload starts and dismissed in both the failure and completion
        // callbacks.
        loadingUtils.showLoading(activity);

        //开始上传文件
        new OssUpLoadUtil(uploadFileBean, localImagePaths, new OssUpLoadUtil.ossUpLoadListener() {
            @Override
            public void onSuccess2(PutObjectRequest request, PutObjectResult result) {
                //oss 上传图片成功
            }

            @Override
            public void onProgress2(PutObjectRequest request, long currentSize, long totalSize) {
                //oss 上传图片进度
            }

            @Override
            public void onFailure2(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                //oss 上传图片失败
                runOnUiThread(() -> {
                    loadingUtils.dismissLoading(activity);
                });
            }

            @Override
            public void onUploadComplete(ArrayList<UploadBean> objectKeyList3) {
                //oss 全部图片上传成功
                runOnUiThread(() -> {
                    loadingUtils.dismissLoading(activity);
                    // Object keys are kept in the order the uploader reports them and become
                    // imageUrlList in the body. An empty result submits nothing.
                    if (objectKeyList3.size() > 0) {
                        ArrayList<String> urls = new ArrayList<>();
                        for (int i = 0; i < objectKeyList3.size(); i++) {
                            urls.add(objectKeyList3.get(i).getObjectKey());
                        }
                        collectionBean.setObjectKeyUrlList(urls);
                        submitPigeonCollection();
                    }
                });
            }
        });
    }


}
