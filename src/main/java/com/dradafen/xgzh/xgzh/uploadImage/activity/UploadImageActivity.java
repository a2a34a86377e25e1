/*
 * Lets the user pick up to 10 images, uploads them to OSS and reports their URLs to the server,
 * then closes the page once that request finishes. The launching intent supplies a type, which is
 * sent with every request, and a millisecond timestamp; a session older than three minutes is
 * refused in onCreate or onNewIntent. imageList holds the chosen paths followed by one
 * empty-string entry that the grid shows as the add tile, so a non-empty list holds size() - 1
 * real images. Submitting compresses the images and asks for an upload signature. The signature
 * callback runs the OSS upload, and its completion posts the URL list. Push notifications are
 * cleared and stopped 3 seconds after entry and resumed in onDestroy.
 */
package com.dradafen.xgzh.xgzh.uploadImage.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PigeonList_detail_images_Module.A_PigeonList_detail_images_Activity;
import com.dradafen.xgzh.xgzh.MyUtils.BitmapUtils;
import com.dradafen.xgzh.xgzh.MyUtils.ButtonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.PermissionsUtil;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ThreadUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.TimeUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.loadingUtils;
import com.dradafen.xgzh.xgzh.My_Message_Module.bean.UploadBean;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.bean.XgRequestBean;
import com.dradafen.xgzh.xgzh.common.custom.GridViewForScrollView;
import com.dradafen.xgzh.xgzh.oss.OssUpLoadUtil;
import com.dradafen.xgzh.xgzh.oss.bean.OssUploadFileBean;
import com.dradafen.xgzh.xgzh.oss.service.OssUpLoadSignService;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.ListBean;
import com.dradafen.xgzh.xgzh.pigeon.collect.contract.MultiplePicturesContract;
import com.dradafen.xgzh.xgzh.uploadImage.adapter.UploadImageAdapter;
import com.dradafen.xgzh.xgzh.uploadImage.setvice.CloseWebPageService;
import com.dradafen.xgzh.xgzh.uploadImage.setvice.UploadImageService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import netpresenter.NetBinder;
import netpresenter.NetPresenter;
import netpresenter.annotations.CallBackType;
import netpresenter.annotations.NetCallBack;
import netpresenter.annotations.NetService;

/**
 * @Display 上传图片界面
 */
public class UploadImageActivity extends BaseNetActivity implements MultiplePicturesContract.View {

    @BindView(R.id.upload_image_back)
    ImageView uploadImageBack;
    @BindView(R.id.upload_image_sheld_title)
    TextView uploadImageSheldTitle;
    @BindView(R.id.upload_image_datasheets)
    GridViewForScrollView uploadImageDatasheets;
    @BindView(R.id.upload_image_no_data)
    TextView uploadImageNoData;
    @BindView(R.id.upload_image_submit)
    SuperTextView uploadImageSubmit;
    private UploadImageAdapter imageAdapter;
    /**
     * Selected paths, plus a trailing "" add-tile entry whenever the list is non-empty; the grid
     * adapter is built over it, and the code notifies the adapter after each change.
     */
    private List<String> imageList = new ArrayList<String>();
    /**
     * 上传类型
     */
    private String uploadType;
    @NetService
    UploadImageService mUploadImageService;
    @NetService
    OssUpLoadSignService mOssUpLoadSignService;
    /**
     * closeWebPage is always followed at once by finish(), and onDestroy then unbinds; the
     * notCancel setting names that close request's action.
     */
    @NetService(notCancel = "getCloseWebPageSuc")
    CloseWebPageService mCloseWebPageService;
    /**
     * Compressed file paths built by startUpload and read later in onNetSuccess when the signature
     * arrives.
     */
    private ArrayList<String> imagePaths;
    private OssUploadFileBean ossUploadFile;
    /**
     * Kept so onDestroy can pass it to NetPresenter.unBind.
     */
    protected NetBinder netBinder;
    /**
     * 时间戳
     */
    private String uploadTime;
    /**
     * Held so onDestroy can cancel the delayed push-clearing task if it has not run yet.
     */
    private ThreadUtils.Task<Object> clearPushTask;

    /**
     * Besides returning the layout, this applies the bottom_in enter animation, with 0 meaning no
     * exit animation.
     */
    @Override
    protected int getLayoutId() {
        //进入动画
        overridePendingTransition(R.anim.bottom_in, 0);
        return R.layout.activity_upload_image;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        netBinder = NetPresenter.bind(this);
        // Both extras are read again in onNewIntent when this instance receives a new intent.
        uploadType = getIntent().getStringExtra("type");
        uploadTime = this.getIntent().getStringExtra("time");
        initImageGrid();
        //校验超时
        checkTimeout();
        //关闭推送
        clearPushNotifications();
    }


    /**
     * 清空图片集合
     */
    private void resetImageList() {
        imageList.clear();
        if (imageAdapter != null) imageAdapter.notifyDataSetChanged();
        // The view swaps back to the no-data view, whose click starts a fresh pick, and submit is
        // disabled with its shader off.
        uploadImageNoData.setVisibility(View.VISIBLE);
        uploadImageDatasheets.setVisibility(View.GONE);
        uploadImageSubmit.setEnabled(false);
        uploadImageSubmit.setShaderEnable(false);
    }

    /**
     * 开始上传
     */
    private void startUpload() {
        imagePaths = new ArrayList<>();
        // The loop stops one short of size() to skip the trailing "" add tile; for example, [a, b,
        // ""] compresses only a and b.
        for (int i = 0; i < imageList.size() - 1; i++) {
            // Compression runs synchronously here with the argument 80; the returned path, wrapped
            // in a File and read back, is the one that gets uploaded.
            String s = BitmapUtils.compressImage(imageList.get(i), 80);
            File file = new File(s);
            imagePaths.add(file.getPath());
        }
        // The upload itself starts only when the signature reaches onNetSuccess, which reads the
        // imagePaths built above; "PIGEON_REGISTER" is the argument for the signature request.
        mOssUpLoadSignService.getUploadSign("PIGEON_REGISTER");
    }

    /**
     * 超过三分钟则提示并关闭页面
     */
    private void checkTimeout() {
        // The "time" extra must be a decimal millisecond string; a null or non-numeric value makes
        // Long.parseLong throw NumberFormatException.
        long lastTime = Long.parseLong(uploadTime);
        long nowTime = TimeUtils.getNowMills();
        // Integer division truncates to whole minutes. At 179999 ms the result is 2 and the page
        // stays open; at 180000 ms it is 3 and the page closes. A timestamp in the future gives a
        // negative value, which passes.
        long time = (nowTime - lastTime) / 1000 / 60;
        if (time >= 3) {
            ToastUtils.showShort("超过三分钟,请重新发起");
            // finish() does not end the calling method, so onCreate or onNewIntent still go on to
            // schedule the push clearing.
            finish();
        }
    }

    /**
     * 异步关闭极光推送
     */
    private void clearPushNotifications() {
        // doInBackground does nothing. The work is in onSuccess, which clears all JPush
        // notifications and stops push once the delay has run.
        clearPushTask = new ThreadUtils.Task<Object>() {
            @Override
            public void onSuccess(@Nullable Object o) {
                JPushInterface.clearAllNotifications(activity);
                JPushInterface.stopPush(activity);
            }

            @Override
            public void onFail(Throwable throwable) {
            }

            @Override
            public void onCancel() {
            }

            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                return null;
            }
        };
        // The task runs after a 3-second delay; onDestroy cancels it if the page closes sooner.
        ThreadUtils.executeWithDelay(clearPushTask, 3, TimeUnit.SECONDS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetPresenter.unBind(netBinder);
        // onDestroy cancels a pending clearing task, then resumes push whether or not the task
        // ever stopped it.
        if (clearPushTask != null) clearPushTask.cancel();
        JPushInterface.resumePush(activity);
    }

    /**
     * 关闭页面
     */
    private void closeWebPage() {
        // Only the current type is sent; the getCloseWebPageSuc action does nothing in any of the
        // callbacks below.
        XgRequestBean bean = new XgRequestBean();
        bean.add("type", uploadType);
        mCloseWebPageService.closeWebPage(bean.getFinalRequestBody());
    }

    /**
     * GridView适配器
     */
    private void initImageGrid() {
        // The adapter is built over imageList itself, so the list's shape with its trailing add
        // tile drives what the grid shows.
        imageAdapter = new UploadImageAdapter(this, R.layout.item_upload_image_adapter, imageList);
        uploadImageDatasheets.setAdapter(imageAdapter);
        imageAdapter.setRemoveListener(new UploadImageAdapter.RemoveLisenter() {
            @Override
            public void onRemove(int position) {
                // When ButtonUtils.isFastClick(1000) is true, the removal is skipped and a toast
                // is shown.
                if (ButtonUtils.isFastClick(1000)) {
                    ToastUtils.showShort("请不要连续点击");
                    return;
                }
                imageList.remove(position);
                imageAdapter.notifyDataSetChanged();
                // A size of 1 means only the "" add tile is left, for example after removing a
                // from [a, ""]. The list is then emptied, the grid is hidden and the no-data view
                // takes over.
                if (imageList.size() == 1) {
                    //置空数据
                    imageList.clear();
                    uploadImageDatasheets.setVisibility(View.GONE);
                    uploadImageNoData.setVisibility(View.VISIBLE);
                    uploadImageSubmit.setShaderEnable(false);
                    uploadImageSubmit.setEnabled(false);
                }
            }
        });
        uploadImageDatasheets.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ButtonUtils.isFastClick(1000)) {
                    ToastUtils.showShort("请不要连续点击");
                    return;
                }
                // The last position is always the add tile.
                if (position == imageList.size() - 1) {
                    // The size counts the add tile, so a size of 11 (10 images) blocks picking,
                    // while a size of 10 (9 images) still allows it.
                    if (imageList.size() > 10) {
                        ToastUtils.showShort("已经选择了10张");
                        return;
                    }
                    //选择图片
                    PermissionsUtil.AllPermissionListener mListener = new PermissionsUtil.AllPermissionListener() {
                        @Override
                        public void onPartialGranted(List<String> permissionLists, boolean success) {
                            if (success) {
                                Intent intent = new Intent(activity, PictureAcquisitionActivity.class);
                                // This passes the number of images already chosen, excluding the
                                // add tile.
                                intent.putExtra("size", imageList.size() - 1);
                                // Request code 1001 is matched in onActivityResult.
                                startActivityForResult(intent, 1001);

                            }
                        }

                        @Override
                        public void onDenied(boolean success) {
                        }
                    };
                    PermissionsUtil.requestAllPermissions(activity, mListener, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                } else {
                    Intent intent = new Intent(activity, A_PigeonList_detail_images_Activity.class);
                    // The preview gets a copy without the add tile. Because the add tile is last,
                    // the clicked position still indexes the same image in the copy.
                    ArrayList<String> copyList = new ArrayList<>();
                    copyList.addAll(imageList);
                    copyList.remove(imageList.size() - 1);
                    intent.putStringArrayListExtra("pictureCollection", copyList);
                    intent.putExtra("currPosition", position);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picks started with request code 1001 and confirmed with RESULT_OK are merged.
        if (1001 == requestCode && resultCode == RESULT_OK) {
            ArrayList<String> resultList = data.getStringArrayListExtra("imageUrl");
            if (ObjectUtils.isNotEmpty(resultList)) {
                // New paths land after the old add tile, which the loop below removes.
                imageList.addAll(resultList);
            }
            // If both the old list and the result are empty, nothing changes and the no-data view
            // stays.
            if (ObjectUtils.isNotEmpty(imageList)) {
                // The loop walks backwards so that removals don't shift indexes still to be
                // visited. It strips the old "" tile and any empty results; for example, [a, "",
                // b] becomes [a, b].
                for (int i = imageList.size() - 1; i >= 0; i--) {
                    if (ObjectUtils.isEmpty(imageList.get(i))) {
                        imageList.remove(i);
                    }
                }
                // Exactly one add tile is re-appended at the end, so [a, b] becomes [a, b, ""].
                imageList.add("");
                imageAdapter.notifyDataSetChanged();
                uploadImageSubmit.setEnabled(true);
                uploadImageSubmit.setShaderEnable(true);
                uploadImageDatasheets.setVisibility(View.VISIBLE);
                uploadImageNoData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's type and time replace the old ones, and the previous selection is
        // discarded below.
        uploadType = intent.getStringExtra("type");
        uploadTime = intent.getStringExtra("time");
        //校验超时
        checkTimeout();
        //重置上传目标
        resetImageList();
        //关闭推送
        clearPushNotifications();
    }

    @Override
    public void onBackPressed() {
        //退出
        closeWebPage();
        // super is not called; the back key closes the page the same way as the back view, through
        // closeWebPage and finish.
        finish();
    }

    @OnClick({R.id.upload_image_back, R.id.upload_image_no_data, R.id.upload_image_submit})
    public void onViewClicked(View view) {
        // An 800 ms fast-click guard covers all three views.
        if (ButtonUtils.isFastClick(800)) {
            ToastUtils.showShort("请不要连续点击");
            return;
        }
        switch (view.getId()) {
            case R.id.upload_image_back:
                closeWebPage();
                finish();
                break;
            case R.id.upload_image_no_data:
                PermissionsUtil.AllPermissionListener mListener = new PermissionsUtil.AllPermissionListener() {
                    @Override
                    public void onPartialGranted(List<String> permissionLists, boolean success) {
                        if (success) {
                            // No "size" extra is sent here because the list is empty while the
                            // no-data view is showing.
                            Intent intent = new Intent(activity, PictureAcquisitionActivity.class);
                            startActivityForResult(intent, 1001);
                        }
                    }

                    @Override
                    public void onDenied(boolean success) {
                    }
                };
                PermissionsUtil.requestAllPermissions(activity, mListener, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.upload_image_submit:
                // More than 1 entry means at least one real image besides the add tile.
                if (imageList.size() > 1) {
                    startUpload();
                }
                break;
        }
    }


    @NetCallBack(type = CallBackType.SUC)
    public void onNetSuccess(String action, Object data) {
        // Empty data ends handling for every action.
        if (ObjectUtils.isEmpty(data)) return;
        switch (action) {
            case "getOssUpLoadSign":
                //OSS签名请求成功
                OssUploadFileBean signData = (OssUploadFileBean) ((BaseDataBean) data).getData();
                // Loading stays visible for the OSS upload. The listener methods use runOnUiThread
                // before they touch the loading view.
                loadingUtils.showLoading(activity);
                new OssUpLoadUtil(signData, imagePaths, new OssUpLoadUtil.ossUpLoadListener() {
                    @Override
                    public void onSuccess2(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                    }

                    @Override
                    public void onFailure2(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        runOnUiThread(() -> loadingUtils.hideLoading(activity));
                    }

                    @Override
                    public void onProgress2(PutObjectRequest request, long currentSize, long totalSize) {

                    }

                    @Override
                    public void onUploadComplete(ArrayList<UploadBean> uploadBeans) {
                        runOnUiThread(() -> {
                            loadingUtils.hideLoading(activity);
                            // An empty result list sends nothing and leaves the loading hidden and
                            // the page open.
                            if (uploadBeans.size() > 0) {
                                ArrayList<String> list = new ArrayList<>();
                                for (int i = 0; i < uploadBeans.size(); i++) {
                                    list.add(uploadBeans.get(i).getUrl());
                                }
                                XgRequestBean bean = new XgRequestBean();
                                bean.add("type", uploadType);
                                // Only the uploaded URLs are sent, together with the type.
                                bean.add("images", list);
                                mUploadImageService.uploadImage(bean.getFinalRequestBody());
                            }

                        });
                    }
                });
                break;
            case "getUploadImageSuc":
                //图片上传服务端成功
                break;
            case "getCloseWebPageSuc":
                break;
        }
    }

    @Override
    public void showUploadResult(List<ListBean> list) {
        // This builds the same request as onUploadComplete from the ListBean URLs; an empty list
        // sends nothing.
        if (list.size() > 0) {
            ArrayList<String> l = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                l.add(list.get(i).getUrl());
            }
            XgRequestBean bean = new XgRequestBean();
            bean.add("type", uploadType);
            bean.add("images", l);
            mUploadImageService.uploadImage(bean.getFinalRequestBody());
        }
    }

    @NetCallBack(type = CallBackType.FINISH)
    public void onNetFinish(String action) {
        switch (action) {
            case "getUploadImageSuc":
                // The page waits 2 seconds after the server request finishes, then dismisses
                // loading and closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        loadingUtils.dismissLoading();
                        activity.finish();
                    }
                }, 2000);

                break;
            case "getCloseWebPageSuc":
                break;
        }

    }

    /**
     * START callbacks do nothing for either action.
     */
    @NetCallBack(type = CallBackType.START)
    public void onNetStart(String action) {
        switch (action) {
            case "getUploadImageSuc":

                break;
            case "getCloseWebPageSuc":
                break;
        }

    }

    /**
     * 网络请求失败
     */
    @NetCallBack(type = CallBackType.FAIL)
    public void onNetFail(String action, String... values) {
        //请求失败
        ToastUtils.showShort(values[1]);
    }

}
