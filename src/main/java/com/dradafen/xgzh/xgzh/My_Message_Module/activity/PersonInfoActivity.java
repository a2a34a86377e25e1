/*
 * Shows the user's stored profile values and lets the user replace the avatar. Tapping the avatar
 * opens a two-item popup. After the permission check, the camera or the Matisse picker is
 * launched, and onActivityResult sends the chosen image to UCrop, which crops it square through
 * CropActivity. A successful crop asks OssUpLoadSignService for an upload signature. The
 * NetPresenter success callback then uploads the cropped file with OssUpLoadUtil. On completion
 * the avatar URL is saved, the image is reloaded and the object key is submitted through the
 * presenter. The netBinder created in onCreate connects the sign service and its callbacks until
 * onDestroy.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.hjq.permissions.Permission;
import com.kevin.crop.UCrop;
import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.MyUtils.PermissionsUtil;
import com.dradafen.xgzh.xgzh.MyUtils.PhotoUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.loadingUtils;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.L_L_BriefActivity;
import com.dradafen.xgzh.xgzh.My_Message_Module.bean.UploadBean;
import com.dradafen.xgzh.xgzh.My_Message_Module.contract.PersonInfoContract;
import com.dradafen.xgzh.xgzh.My_Message_Module.presenter.PersonInfoPresenter;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.bean.XgRequestBean;
import com.dradafen.xgzh.xgzh.base.common.pop.CommListPopupWindow;
import com.dradafen.xgzh.xgzh.base.common.pop.bean.CommListPopBean;
import com.dradafen.xgzh.xgzh.base.widget.BorderRelativeLayout;
import com.dradafen.xgzh.xgzh.base.widget.CircleImageView;
import com.dradafen.xgzh.xgzh.common.custom.MarqueeTextView;
import com.dradafen.xgzh.xgzh.oss.OssUpLoadUtil;
import com.dradafen.xgzh.xgzh.oss.bean.OssUploadFileBean;
import com.dradafen.xgzh.xgzh.oss.service.OssUpLoadSignService;
import com.dradafen.xgzh.xgzh.video.shortVideos.engine.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import netpresenter.NetBinder;
import netpresenter.NetPresenter;
import netpresenter.annotations.CallBackType;
import netpresenter.annotations.NetCallBack;
import netpresenter.annotations.NetService;

/**
 * 个人信息界面
 */

public class PersonInfoActivity extends BaseNetActivity implements PersonInfoContract.View {


    @BindView(R.id.person_info_head_rl)
    BorderRelativeLayout personInfoHeadRl;
    @BindView(R.id.person_info_shed_rl)
    BorderRelativeLayout personInfoShedRl;
    @BindView(R.id.person_info_shed_tv)
    MarqueeTextView personInfoShedTv;
    @BindView(R.id.person_info_user_name_tv)
    TextView personInfoUserNameTv;
    @BindView(R.id.person_info_phone_num_tv)
    TextView personInfoPhoneNumTv;
    @BindView(R.id.person_info_agent_area_tv)
    TextView personInfoAgentAreaTv;
    /**
     * initViews fills this list with the camera item at index 0 and the gallery item at index 1,
     * the positions onItemClick relies on.
     */
    private List<CommListPopBean> popItems = new ArrayList<>();
    private CommListPopupWindow popupWindow;

    /**
     * Request codes route results in onActivityResult. They must stay distinct from each other and
     * from UCrop's codes REQUEST_CROP and RESULT_ERROR.
     */
    private static final int REQUEST_CAMERA = 4608;
    private static final int REQUEST_PICK_IMAGE = 4609;
    /**
     * Fixed crop output file in the cache directory, set once in onCreate. Every crop writes to
     * this same file, so a new crop replaces the previous one.
     */
    private Uri cropUri;
    /**
     * Set by openCamera just before launching the camera and read back when REQUEST_CAMERA
     * returns. The camera's result intent is not used to locate the photo.
     */
    private Uri cameraUri;
    /**
     * Deleted after a crop succeeds or fails, but the field stays set afterwards. A later crop
     * therefore re-checks that the file exists before deleting it.
     */
    private File photoFile;//记录拍照的文件

    @BindView(R.id.person_info_head_iv)
    CircleImageView personInfoHeadIv;

    private void initCropUri() {
        cropUri = Uri.fromFile(new File(getCacheDir(), "cropImage.jpeg"));
    }

    private   void initViews(){
        // Shows the saved avatar URL, falling back to the default head drawable.
        GlideUtils.loadCircleImage(getApplicationContext(), SugarConst.getAvatar(), R.drawable.icon_my_head_def, personInfoHeadIv);
        popItems.add(new CommListPopBean("拍照", false, 0));
        popItems.add(new CommListPopBean("从手机相册选择", false, 0));
        popupWindow = new CommListPopupWindow(activity, popItems);

        // Dismisses the popup first. Position 0 then launches the camera and any other position
        // opens the gallery, matching the order in which the items were added.
        popupWindow.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                if (position == 0) {
                    openCamera();
                } else {
                    openGallery();
                }
            }
        });
        personInfoShedTv.setText(SugarConst.getShedName());
        personInfoUserNameTv.setText(SugarConst.getUserName());
        personInfoPhoneNumTv.setText(SugarConst.getPhone());
        // TextUtils.isEmpty treats null and an empty string alike, so a null area is shown as
        // empty text.
        personInfoAgentAreaTv.setText(TextUtils.isEmpty(SugarConst.getArea())?"":SugarConst.getArea());

        if(SugarConst.getWhatRole().equals("0")){//角色为0时隐藏代理区域
            personInfoAgentAreaRl.setVisibility(View.GONE);
        }else{
            personInfoAgentAreaRl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * PersonInfoContract.View callback that only confirms the upload with a toast.
     */
    @Override
    public void onUploadComplete() {
        ToastUtils.show("上传成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results and crop errors are handled. A cancelled camera, picker or crop
        // is dropped and the camera file is kept.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // Reads the URI saved by openCamera. The camera wrote the photo to that
                    // location, so data is not consulted.
                    Uri cameraUri = this.cameraUri;
                    startCrop(cameraUri);
                    break;
                case REQUEST_PICK_IMAGE:
                    // The picker is limited to one selection, so the first URI is the chosen
                    // image.
                    List<Uri> pathList = Matisse.obtainResult(data);
                    startCrop(pathList.get(0));
                    break;
                case UCrop.REQUEST_CROP://裁剪完成
                    handleCropResult(data);
                    break;
                case UCrop.RESULT_ERROR://裁剪出错
                    handleCropError(data);
                    break;
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {//裁剪出错
            handleCropError(data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds NetPresenter to this activity so the @NetService field and the @NetCallBack
        // methods are connected. The binding is released in onDestroy.
        netBinder = NetPresenter.bind(activity);
        initToolbar();
        // cropUri must exist before any crop can start.
        initCropUri();
        initViews();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only when a binder was actually created.
        if (netBinder != null) {
            NetPresenter.unBind(netBinder);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personinfo;
    }


    /**
     * The avatar image and the avatar row both open the camera/gallery popup. The shed row and its
     * text both open L_L_BriefActivity.
     */
    @OnClick({R.id.person_info_head_iv, R.id.person_info_head_rl, R.id.person_info_shed_rl, R.id.person_info_shed_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_info_head_iv://更换头像
            case R.id.person_info_head_rl:
                popupWindow.showPopup();
                break;
            case R.id.person_info_shed_rl:
            case R.id.person_info_shed_tv:
                openActivity(L_L_BriefActivity.class);
                break;
        }
    }




    @BindView(R.id.person_info_agent_area_rl)
    BorderRelativeLayout personInfoAgentAreaRl;


    @Override
    protected void initView() {
        // Creates and registers the presenter that later sends the new avatar key through
        // submitPersonInfo.
        presenter = new PersonInfoPresenter();
        setPresenters( presenter);
    }

    PersonInfoPresenter presenter;


    public void openGallery() {
        // The picker opens only after the READ_STORAGE group is granted. Its result returns to
        // onActivityResult with REQUEST_PICK_IMAGE.
        PermissionsUtil.requestPermissions(activity, new PermissionsUtil.PermissionListener() {
            @Override
            public void onGranted() {
                // Allows a single JPEG or PNG selection, shows three thumbnails per row, and loads
                // them through MyGlideEngine.
                Matisse.from(PersonInfoActivity.this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .theme(R.style.Matisse_Dracula)
                        .countable(true)
                        .maxSelectable(1)
                        .spanCount(3)
                        .restrictOrientation(-1)
                        .thumbnailScale(0.85f)
                        .imageEngine(new MyGlideEngine())
                        .forResult(REQUEST_PICK_IMAGE);
            }
        }, Permission.Group.READ_STORAGE);

    }

    /**
     * 打开相机
     */
    public void openCamera() {
        // Needs both camera and external-storage write permission, because the photo is written to
        // external storage before cropping.
        PermissionsUtil.requestPermissions(activity, new PermissionsUtil.PermissionListener() {
            @Override
            public void onGranted() {
                // The file name is the current time in milliseconds, so each shot gets a new file
                // in the external storage root.
                photoFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
                cameraUri = Uri.fromFile(photoFile);
                if (Build.VERSION.SDK_INT >= 24) {
                    cameraUri = FileProvider.getUriForFile(PersonInfoActivity.this, "com.dradafen.xgzh.xgzh.fileprovider", photoFile);
                }
                // The result arrives in onActivityResult as REQUEST_CAMERA.
                PhotoUtils.takePicture(PersonInfoActivity.this, cameraUri, REQUEST_CAMERA);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }


    /**
     * 处理剪切的结果
     */
    private void handleCropResult(Intent result) {
        // Removes the temporary camera photo once cropping is done. For a gallery pick, photoFile
        // may still point to an earlier shot, hence the existence check.
        if (photoFile != null) {
            if (photoFile.exists() && photoFile.isFile()) {
                photoFile.delete();
            }
        }
        // Returns the destination given in startCrop, that is, the cropped file at cropUri.
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            File file = new File(resultUri.getPath());
            // The path list is replaced, not appended to, so only this crop is uploaded.
            // uploadAvatar reads it once the signature arrives.
            selectedImagePaths = new ArrayList<>();
            selectedImagePaths.add(resultUri.getPath());
            // The signature reply comes back through NetPresenter: to uploadAvatar on success or
            // to onUploadSignFail on failure.
            mOssUpLoadSignService.getUploadSign("APP_MEMBER_AVATAR");//获取上传签名
        } else {
            ToastUtils.show("无法剪切选择图片");
        }
    }

    /**
     * UCrop reads the source URI, crops to a square capped at 512 by 512 pixels and writes the
     * result to cropUri. The result returns with requestCode UCrop.REQUEST_CROP.
     */
    public void startCrop(Uri uri) {
        //裁剪后图片的绝对路径
        UCrop.of(uri, cropUri)
                .withAspectRatio(1.0f, 1.0f)//初始裁剪比例
                .withMaxResultSize(512, 512)
                .withTargetActivity(CropActivity.class)//使用自定义的裁剪界面
                .start(this);
    }


    /**
     * 处理剪切失败的返回值
     */
    private void handleCropError(Intent result) {
        // Same cleanup as after a successful crop, so a failed crop also discards the camera
        // photo.
        if (photoFile != null) {
            if (photoFile.exists() && photoFile.isFile()) {
                photoFile.delete();
            }
        }
        // Shows UCrop's error message if the intent carries one, otherwise the generic cannot-crop
        // text.
        Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            ToastUtils.show(cropError.getMessage());
        } else {
            ToastUtils.show("无法剪切选择图片");
        }
    }


    @NetService
    OssUpLoadSignService mOssUpLoadSignService;
    private NetBinder netBinder;

    /**
     * Paths of the files to upload, set by handleCropResult and read by uploadAvatar. It stays
     * null until the first crop succeeds.
     */
    private ArrayList<String> selectedImagePaths;

    /**
     * Stores the returned URL as the avatar and shows it. It then sends the object key to the
     * server as the avatar field through submitPersonInfo.
     */
    @Override
    public void onUploadSuccess(UploadBean o) {
        SugarConst.setAvatar(o.getUrl());
        GlideUtils.loadCircleImage(getApplicationContext(), SugarConst.getAvatar(), R.drawable.icon_my_head_def, personInfoHeadIv);
        XgRequestBean requestBean = new XgRequestBean();
        requestBean.add("avatar", o.getObjectKey());
        presenter.submitPersonInfo(requestBean.getFinalRequestBody());
    }


    /**
     * Success callback for the signature request. The returned data is used as the OSS upload
     * credential; an empty result stops here without showing the loading dialog.
     */
    @NetCallBack(type = CallBackType.SUC)
    public void uploadAvatar(String method, Object object) {
        BaseDataBean entity = (BaseDataBean) object;
        if (ObjectUtils.isEmpty(entity.getData())) return;
        uploadFile = (OssUploadFileBean) entity.getData();
        // The loading dialog shown here is dismissed only by the completion or failure callback
        // below.
        loadingUtils.showLoading(activity);
        new OssUpLoadUtil(uploadFile, selectedImagePaths, new OssUpLoadUtil.ossUpLoadListener() {
            @Override
            public void onUploadComplete(ArrayList<UploadBean> o) {
                // The listener results are handled inside runOnUiThread so that toasts, Glide
                // loading and view updates run on the main thread. Only the first result is used,
                // matching the single path in selectedImagePaths.
                runOnUiThread(() -> {
                    ToastUtils.show("上传成功");
                    loadingUtils.dismissLoading(activity);
                    SugarConst.setAvatar(o.get(0).getUrl());
                    GlideUtils.loadCircleImage(getApplicationContext(), o.get(0).getUrl(), R.drawable.icon_my_head_def, personInfoHeadIv);
                    XgRequestBean requestBean = new XgRequestBean();
                    requestBean.add("avatar", o.get(0).getObjectKey());
                    presenter.submitPersonInfo(requestBean.getFinalRequestBody());
                });
            }

            @Override
            public void onProgress2(PutObjectRequest request, long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess2(PutObjectRequest request, PutObjectResult result) {
            }

            @Override
            public void onFailure2(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failed upload only hides the loading dialog; no message is shown.
                runOnUiThread(() -> {
                    loadingUtils.dismissLoading(activity);
                });
            }
        });
    }
    private OssUploadFileBean uploadFile;

    /**
     * Failure callback of the signature request. No upload is attempted after it.
     */
    @NetCallBack(type = CallBackType.FAIL)
    public void onUploadSignFail(String method, String... msg) {
        ToastUtils.show("上传失败,请重试");
    }

}
