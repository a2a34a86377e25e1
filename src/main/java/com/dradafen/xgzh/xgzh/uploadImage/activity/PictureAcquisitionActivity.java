/*
 * Runs a photo-collection screen that gathers image file paths from a live camera or from two
 * album fragments and hands them back to the calling activity. onCreate builds the camera, the
 * thumbnail strip, the location-based watermark and the hidden fragments, in that order. The list
 * imagePaths is shared by the thumbnail adapter, the fragment callbacks and the click handlers,
 * and each of them mutates it in place. Captured photos are optionally stamped with the on-screen
 * watermark, compressed and saved, and their paths are appended. The list goes back under the
 * "imageUrl" extra, with at most 10 images counting those the caller already holds.
 */
package com.dradafen.xgzh.xgzh.uploadImage.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Flash;
import com.dradafen.xgzh.xgzh.MyUtils.GdLocationUtil;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ImageUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.TimeUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.loadingUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.dradafen.xgzh.xgzh.base.utils.DisplayUtil;
import com.dradafen.xgzh.xgzh.base.utils.MeasureUtil;
import com.dradafen.xgzh.xgzh.base.utils.PhotoUtils;
import com.dradafen.xgzh.xgzh.base.utils.TimePickUtils;
import com.dradafen.xgzh.xgzh.customer.netpresenter.activity.BaseNetPresenterActivity;
import com.dradafen.xgzh.xgzh.main.camre.bean.WatermarkBean;
import com.dradafen.xgzh.xgzh.main.camre.contract.CameraContract;
import com.dradafen.xgzh.xgzh.pigeon.collect.adapter.PhotoCollectionThumbnailAdapter;
import com.dradafen.xgzh.xgzh.pigeon.collect.presenter.CameraBitmapPresenter;
import com.dradafen.xgzh.xgzh.pigeon.common.fragment.ChooseImgFragment;
import com.dradafen.xgzh.xgzh.pigeon.common.fragment.PhotoLookFragment;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import netpresenter.NetPresenter;

/**
 * 照片采集
 */
public class PictureAcquisitionActivity extends BaseNetPresenterActivity implements ChooseImgFragment.ChooseImgCallBack, PhotoLookFragment.LookListener, CameraContract.View {

    @BindView(R.id.upload_image_photo_collect_next_ll)
    LinearLayout PhotoCollectNextLl;
    /**
     * Stopped and set to null by releaseCamera during onDestroy.
     */
    @BindView(R.id.upload_image_camera)
    CameraView Camera;
    @BindView(R.id.upload_image_flash_iv)
    ImageView FlashIv;
    @BindView(R.id.upload_image_watermark_iv)
    ImageView WatermarkIv;
    @BindView(R.id.upload_image_camera_watermark_date_tv)
    TextView CameraWatermarkDateTv;
    @BindView(R.id.upload_image_camera_watermark_location_tv)
    TextView CameraWatermarkLocationTv;

    @BindView(R.id.upload_image_camera_watermark_name_tv)
    TextView CameraWatermarkNameTv;
    @BindView(R.id.upload_image_photo_collect_next_stv)
    SuperTextView PhotoCollectNextStv;

    @BindView(R.id.upload_image_photo_collect_camera_rl)
    RelativeLayout PhotoCollectCameraRl;

    @BindView(R.id.upload_image_photo_collect_type_rl)
    RelativeLayout PhotoCollectTypeRl;

    @BindView(R.id.upload_image_choose_img_fl)
    FrameLayout ChooseImgFl;

    @BindView(R.id.upload_image_photo_collection_intermediateDefault_tv)
    TextView PhotoCollectionIntermediateDefaultTv;
    @BindView(R.id.upload_image_photo_collection_photoAlbum_tv)
    TextView PhotoCollectionPhotoAlbumTv;
    @BindView(R.id.upload_image_photo_collection_photograph_tv)
    TextView PhotoCollectionPhotographTv;

    /**
     * The watermark block that animateWatermarkRotation rotates and repositions; its current
     * on-screen layout is what decodeRotatedWithLayout draws onto a captured photo.
     */
    @BindView(R.id.upload_image_camera_watermark_rl)
    RelativeLayout CameraWatermarkRl;
    /**
     * Each of the four spacer views belongs to one orientation and is sized to the watermark
     * height; getWatermarkViewForRotation maps an orientation to its spacer.
     */
    @BindView(R.id.upload_image_camera_watermark_bottom_v)
    View CameraWatermarkBottomV;
    @BindView(R.id.upload_image_camera_watermark_start_v)
    View CameraWatermarkStartV;
    @BindView(R.id.upload_image_camera_watermark_end_v)
    View CameraWatermarkEndV;
    @BindView(R.id.upload_image_camera_watermark_top_v)
    View CameraWatermarkTopV;

    /**
     * Its visibility decides whether a captured photo gets the watermark burned in.
     */
    @BindView(R.id.upload_image_camera_watermark_container_rl)
    RelativeLayout CameraWatermarkContainerRl;

    @BindView(R.id.upload_image_photo_collection_thumbnail_rv)
    RecyclerView PhotoCollectionThumbnailRv;
    @BindView(R.id.upload_image_picture_display_pv)
    PhotoView PictureDisplayPv;
    @BindView(R.id.upload_image_photo_collection_nextPhoto_stv)
    SuperTextView PhotoCollectionNextPhotoStv;
    @BindView(R.id.upload_image_photograph_iv_determine)
    ImageView PhotographIvDetermine;
    @BindView(R.id.upload_image_photograph_continue_tv)
    TextView PhotographContinueTv;

    /**
     * Reassigned by showPage, which starts a new transaction on every page switch.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    ChooseImgFragment chooseImgFragment;
    PhotoLookFragment photoLookFragment;
    private Intent resultIntent;
    // 0-相册选图，1-查看大图，2-返回相册，其他-拍照
    private int pageMode;
    // 旋转的前一个角度
    int lastRotation;
    // 上次旋转时间，限定旋转频率
    long lastRotateTime;
    // 处理拍照位图
    CameraBitmapPresenter bitmapPresenter;
    /**
     * Holds the latest result of the compression callback, which is then saved to a file.
     */
    private Bitmap compressedBitmap;
    /**
     * Built over the same imagePaths instance, so in-place changes to the list plus
     * notifyDataSetChanged refresh the strip.
     */
    private PhotoCollectionThumbnailAdapter thumbnailAdapter;


    /**
     * 初始化水印信息
     */
    private void initWatermark() {
        // Shows the last known address at once so the label is filled while a new location fix is
        // pending.
        if (!TextUtils.isEmpty(SugarConst.cachedArea)) {
            CameraWatermarkLocationTv.setText(SugarConst.cachedArea);
        }
        CameraWatermarkNameTv.setText(SugarConst.getUserName());
        // The timestamp is taken once when the screen opens, at minute precision, and is not
        // refreshed per shot.
        CameraWatermarkDateTv.setText(TimePickUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm"));
        GdLocationUtil.getInstance(getApplicationContext()).getLocationClient().setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The label takes the new address even when it is empty, but the cache is only
                // overwritten by a non-empty address.
                CameraWatermarkLocationTv.setText(aMapLocation.getAddress());
                if (!TextUtils.isEmpty(aMapLocation.getAddress())) {
                    SugarConst.cachedArea = aMapLocation.getAddress();
                }
                // Coordinates are handed to the presenter for use with saved photos.
                bitmapPresenter.setLocation(aMapLocation.getLongitude(), aMapLocation.getLatitude());
                // The address text can change the block's height, so the layout is recomputed
                // after it is set.
                adjustWatermarkLayout();
            }
        });
        // Started only after the listener is registered, so the first fix is delivered to it.
        GdLocationUtil.getInstance(getApplicationContext()).startLocation();
    }

    /**
     * 调整水印排版
     */
    private void adjustWatermarkLayout() {
        // Posting defers the work until after the next layout pass, so getHeight reflects the new
        // address text; the bottom spacer then matches the block's height, and the location
        // utility is destroyed after the first address is laid out.
        CameraWatermarkLocationTv.post(new Runnable() {
            @Override
            public void run() {
                MeasureUtil.setHeight(CameraWatermarkBottomV, CameraWatermarkRl.getHeight());
                GdLocationUtil.getInstance(getApplicationContext()).destroy();
            }
        });
    }

    /**
     * 返回上传图片页面
     */
    private void returnToUploadActivity() {
        // The result carries RESULT_OK with no image list.
        resultIntent = new Intent(PictureAcquisitionActivity.this, UploadImageActivity.class);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * 关闭相机
     */
    private void releaseCamera() {
        // The null check lets this run more than once without error.
        if (Camera != null) {
            Camera.stop();
            Camera = null;
        }
    }

    // 已有图片数量
    private int existingCount = 0;
    /**
     * 初始化相机和缩略图
     */
    private void initCameraAndThumbnails() {
        // Number of images the caller already has, from the "size" extra and defaulting to 0; it
        // counts toward the 10-image limit in the click handler.
        existingCount = getIntent().getIntExtra("size", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(PictureAcquisitionActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        PhotoCollectionThumbnailRv.setLayoutManager(layoutManager);

        // Only starts the camera if it is not already running.
        if (!Camera.isStarted())
            Camera.start();
        Camera.setLifecycleOwner(this);
        Camera.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(CameraOptions options) {
                super.onCameraOpened(options);
            }

            @Override
            public void onCameraClosed() {
                super.onCameraClosed();
            }

            @Override
            public void onOrientationChanged(int orientation) {
                super.onOrientationChanged(orientation);

                // Swaps 90 and 270 so the value matches the cases in animateWatermarkRotation,
                // while 0 and 180 pass through; for example, a reported 90 becomes 270 and places
                // the block at the right edge.
                if (orientation == 270) {
                    orientation = 90;
                } else if (orientation == 90) {
                    orientation = 270;
                }

                // The same orientation as last time needs no animation.
                if (lastRotation == orientation)
                    return;

                // Drops events within 250 ms of the last handled rotation, which is the length of
                // one fade; for example, a turn handled at 1000 ms ignores an event at 1200 ms.
                // lastRotation is not updated for a dropped event, so a later event for the same
                // angle is still handled.
                if (System.currentTimeMillis() - lastRotateTime <= 250)
                    return;

                // While an enlarged thumbnail is shown the watermark is hidden, so rotation is
                // skipped and lastRotation keeps the old angle for the next event.
                if (thumbnailShowing)
                    return;

                // Both animation methods read lastRotation to fade out the previous spacer, so
                // lastRotation must be updated only after they are called.
                lastRotateTime = System.currentTimeMillis();
                animateWatermarkRotation(orientation);
                animateWatermarkSwitch(orientation);
                lastRotation = orientation;
            }

            // 拍照完成后按需加水印，压缩并保存
            @Override
            public void onPictureTaken(final byte[] jpeg){
                // The rotation is read from the JPEG bytes themselves and applied so the saved
                // bitmap is upright.
                int rotation = PhotoUtils.getRotationDegree(jpeg);
                Bitmap bitmap;
                // When the watermark is visible, the presenter decodes the JPEG with the watermark
                // layout drawn in; otherwise the plain decoded bitmap is only rotated.
                if(CameraWatermarkContainerRl.getVisibility()==View.VISIBLE)
                    bitmap = bitmapPresenter.decodeRotatedWithLayout(jpeg,rotation,CameraWatermarkRl);
                else
                    bitmap = ImageUtils.rotate(BitmapFactory.decodeByteArray(jpeg,0,jpeg.length), rotation, 0, 0);
                //压缩图片
                Tiny.BitmapCompressOptions compressOptions = new Tiny.BitmapCompressOptions();
                // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, halving memory at the
                // cost of the alpha channel.
                compressOptions.config=Bitmap.Config.RGB_565;
                Tiny.getInstance().source(bitmap).asBitmap().withOptions(compressOptions).compress(new BitmapCallback() { 
                    @Override
                    public void callback(boolean isSuccess, final Bitmap bitmap, Throwable t) {
                        compressedBitmap = bitmap;
                        // The file name is the current time in milliseconds.
                        String path = bitmapPresenter.saveBitmapAs(compressedBitmap, "" + TimeUtils.getNowMills());
                        // A path is added only when saving returned a non-empty one, but the strip
                        // and the next buttons are updated either way.
                        if (!TextUtils.isEmpty(path))
                            imagePaths.add(path);
                        thumbnailAdapter.notifyDataSetChanged();
                        PhotoCollectNextLl.setVisibility(View.VISIBLE);
                        PhotoCollectionNextPhotoStv.setVisibility(View.VISIBLE);
                        // Re-enables the shutter that the capture click disabled and dismisses its
                        // loading indicator, so each capture is fully saved before the next can
                        // start.
                        captureReady = true;
                        loadingUtils.dismissLoading(activity);
                    }
                });
            }
        });
        // Created here, before any camera or fragment callback can call notifyDataSetChanged on
        // it.
        thumbnailAdapter = new PhotoCollectionThumbnailAdapter(activity, R.layout.photo_collection_thumbnail_adapter, imagePaths);
        PhotoCollectionThumbnailRv.setAdapter(thumbnailAdapter);
        thumbnailAdapter.setRemoveListener(new PhotoCollectionThumbnailAdapter.RemoveLisenter() {
            @Override
            public void onRemove(int position) {
                // Both calls read the path from imagePaths, so they must run before the entry is
                // removed below.
                if (chooseImgFragment != null) {
                    chooseImgFragment.addSelectedPath(imagePaths.get(position));
                    photoLookFragment.uncheckPhoto(imagePaths.get(position));
                }
                imagePaths.remove(position);
                thumbnailAdapter.notifyDataSetChanged();
                // Returns the screen to the live-camera state, since the removed item may have
                // been the one on display.
                PictureDisplayPv.setVisibility(View.GONE);
                PhotoCollectTypeRl.setVisibility(View.VISIBLE);
                PhotographContinueTv.setVisibility(View.GONE);
                PhotographIvDetermine.setImageResource(R.drawable.picture_camera_nor);
                if (watermarkEnabled)
                    CameraWatermarkContainerRl.setVisibility(View.VISIBLE);
                // A position of -1 clears the thumbnail highlight.
                thumbnailAdapter.setSelectedPosition(-1);
                thumbnailShowing = false;
                // With no images left, the next buttons are hidden.
                if (imagePaths.size() == 0) {
                    PhotoCollectionNextPhotoStv.setVisibility(View.GONE);
                    PhotoCollectNextLl.setVisibility(View.GONE);
                    Camera.setVisibility(View.VISIBLE);
                    thumbnailShowing = false;
                }
                // Once the album path has changed the list, removals are also routed through
                // onPathsChanged. It gets a copy because onPathsChanged clears imagePaths before
                // adding the given paths, so passing imagePaths itself would empty it.
                if (listChanged) {
                    List<String> paths = new ArrayList<>();
                    paths.addAll(imagePaths);
                    onPathsChanged(paths);
                }
            }

        });
        thumbnailAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Shows the tapped file full-size over the camera and switches the shutter icon,
                // which makes the next shutter click return to the camera instead of capturing.
                PictureDisplayPv.setVisibility(View.VISIBLE);
                PhotographContinueTv.setVisibility(View.VISIBLE);
                thumbnailAdapter.setSelectedPosition(position);
                Uri uri = Uri.fromFile(new File(imagePaths.get(position)));
                Glide.with((Activity) activity).load(uri).into(PictureDisplayPv);
                PhotographIvDetermine.setImageResource(R.drawable.picture_camera_click);
                // The watermark is hidden while a stored photo is on display; watermarkEnabled
                // remembers whether to restore it.
                CameraWatermarkContainerRl.setVisibility(View.GONE);
                thumbnailShowing = true;
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Long clicks are not consumed.
                return false;
            }
        });
        PictureDisplayPv.enable();
    }

    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        //2.开启事务
        fragmentTransaction = fragmentManager.beginTransaction();
        chooseImgFragment = new ChooseImgFragment();
        photoLookFragment = new PhotoLookFragment();
        //3.使用add方法，添加到事务中，提交后生效
        fragmentTransaction.add(R.id.upload_image_choose_img_fl, chooseImgFragment).add(R.id.upload_image_choose_img_fl, photoLookFragment).hide(chooseImgFragment).hide(photoLookFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_acquisition;
    }

    @Override
    public void close() {
        // Leaving the large-photo view goes back to the album page (mode 2).
        showPage(2);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        returnToUploadActivity();
    }

    /**
     * 初始化工作
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetPresenter.bind(this);
        // The presenter must exist before the camera and location callbacks that use it are
        // registered below.
        bitmapPresenter = new CameraBitmapPresenter();
        // Builds thumbnailAdapter, which the later steps and callbacks rely on.
        initCameraAndThumbnails();
        initWatermark();
        initFragments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetPresenter.unBind(netBinder);
        // Releases the camera after the base teardown and destroys the location utility again, in
        // case no fix ever arrived.
        releaseCamera();
        GdLocationUtil.getInstance(getApplicationContext()).destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the large-photo page, Back returns to the album page instead of leaving; on any
            // other page it finishes the activity.
            if (1 == pageMode) {
                showPage(2);
            }else{
                finish();
                return super.onKeyDown(keyCode, event);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the screen becomes visible, both fragments receive the current list and the
        // cap of 10.
        chooseImgFragment.setSelectedImages(imagePaths, 10);
        photoLookFragment.setMaxSelectCount(imagePaths, 10);
    }

    @OnClick({R.id.upload_image_return_iv, R.id.upload_image_flash_iv, R.id.upload_image_photo_collect_next_stv, R.id.upload_image_watermark_iv, R.id.upload_image_photo_collection_photograph_tv, R.id.upload_image_photo_collection_photoAlbum_tv, R.id.upload_image_photograph_iv_determine, R.id.upload_image_photo_collection_nextPhoto_stv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_image_return_iv:
                // Same as returnToUploadActivity: RESULT_OK with no paths.
                resultIntent = new Intent(PictureAcquisitionActivity.this, UploadImageActivity.class);
                setResult(RESULT_OK, resultIntent);
                finish();
                break;
            case R.id.upload_image_photo_collection_photograph_tv:
                // Switches to camera mode; showPage(-1) hides the fragment container.
                PhotoCollectionIntermediateDefaultTv.setText("拍照");
                PhotoCollectionPhotographTv.setVisibility(View.GONE);
                PhotoCollectionPhotoAlbumTv.setVisibility(View.VISIBLE);
                showPage(-1);
                break;
            case R.id.upload_image_photo_collection_photoAlbum_tv:
                PhotoCollectionIntermediateDefaultTv.setText("相册");
                PhotoCollectionPhotographTv.setVisibility(View.VISIBLE);
                PhotoCollectionPhotoAlbumTv.setVisibility(View.GONE);
                //判断权限
                int isExternalStoragePermission = ContextCompat.checkSelfPermission(PictureAcquisitionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (isExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PictureAcquisitionActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                    break;
                } else {
                    showPage(0);
                }
                break;
            case R.id.upload_image_flash_iv:
                // Toggles between OFF and TORCH, and any mode other than OFF switches to OFF.
                if (Flash.OFF == Camera.getFlash()) {
                    Camera.setFlash(Flash.TORCH);
                    FlashIv.setImageResource(R.drawable.nav_icon_flash_nor);
                } else {
                    Camera.setFlash(Flash.OFF);
                    FlashIv.setImageResource(R.drawable.nav_icon_flash_pre);
                }
                break;

            case R.id.upload_image_photo_collect_next_stv:
            case R.id.upload_image_photo_collection_nextPhoto_stv:
                // Rejects only totals above 10; for example, 4 existing plus 6 new is accepted,
                // but 4 plus 7 is refused.
                if(imagePaths.size()+existingCount>10){
                    ToastUtils.showShort("图片数量不能超过10张");
                    return;
                }
                Intent intent = new Intent(this, UploadImageActivity.class);
                // The cast holds because imagePaths is an ArrayList that is never reassigned.
                intent.putStringArrayListExtra("imageUrl", (ArrayList<String>) imagePaths);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.upload_image_watermark_iv:
                // Toggles the watermark and records the choice in watermarkEnabled, so the camera
                // view can restore it after a thumbnail is closed.
                if (CameraWatermarkContainerRl.getVisibility() == View.VISIBLE) {
                    CameraWatermarkContainerRl.setVisibility(View.GONE);
                    WatermarkIv.setImageResource(R.mipmap.photo_watermark_pre);
                    watermarkEnabled = false;
                } else {
                    CameraWatermarkContainerRl.setVisibility(View.VISIBLE);
                    WatermarkIv.setImageResource(R.mipmap.photo_watermark_nor);
                    watermarkEnabled = true;
                }
                break;
            case R.id.upload_image_photograph_iv_determine:
                // While a thumbnail is enlarged, the shutter returns to the live camera rather
                // than capturing.
                if (thumbnailShowing) {
                    Camera.setVisibility(View.VISIBLE);
                    PhotographContinueTv.setVisibility(View.GONE);
                    PictureDisplayPv.setVisibility(View.GONE);
                    thumbnailAdapter.setSelectedPosition(-1);
                    PhotographIvDetermine.setImageResource(R.drawable.picture_camera_nor);
                    if (watermarkEnabled)
                        CameraWatermarkContainerRl.setVisibility(View.VISIBLE);
                    thumbnailShowing = false;
                    return;
                }
                // Uses >= so a capture is refused once the total reaches 10; for example, 3
                // existing plus 7 taken blocks an eleventh.
                if(imagePaths.size()+existingCount>=10){
                    ToastUtils.showShort("拍照的个数不能超过10张");
                    return;
                }
                // captureReady stays false from the click until the compression callback, so a
                // second tap during processing only shows a toast.
                if (Camera.isStarted() && captureReady) {
                    PhotoCollectTypeRl.setVisibility(View.GONE);
                    Camera.capturePicture();
                    captureReady = false;
                    loadingUtils.showLoading(activity);
                }else {
                    ToastUtils.showShort("图片处理中请稍后点击");
                    return;
                }
                break;

        }
    }

    /**
     * 旋转水印的动画
     */
    private void animateWatermarkRotation(final int rotation) {
        // Fades the watermark block out; it is moved to its new position at the end of the fade,
        // while invisible.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(CameraWatermarkRl, "alpha", 1f, 0f);
        objectAnimator.setDuration(250);

        objectAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Skips repositioning if the view field has been cleared.
                if (CameraWatermarkRl == null) return;
                // With the pivot at the top-left, rotating by 90 swings the block to the left of
                // that corner, so X is shifted right by the block's height. A rotation of 180
                // needs shifts of its width and height, and 270 puts it against the right edge at
                // the bottom. Each case also sizes that orientation's spacer to the block's
                // height.
                CameraWatermarkRl.setPivotX(0);
                CameraWatermarkRl.setPivotY(0);
                CameraWatermarkRl.setRotation(rotation);

                switch (rotation) {
                    case 0:
                        CameraWatermarkRl.setX(0);
                        CameraWatermarkRl.setY(Camera.getHeight() - CameraWatermarkRl.getHeight());
                        MeasureUtil.setHeight(CameraWatermarkBottomV, CameraWatermarkRl.getHeight());
                        break;
                    case 180:
                        CameraWatermarkRl.setX(CameraWatermarkRl.getWidth());
                        CameraWatermarkRl.setY(CameraWatermarkRl.getHeight());
                        MeasureUtil.setHeight(CameraWatermarkTopV, CameraWatermarkRl.getHeight());
                        break;
                    case 90:
                        CameraWatermarkRl.setX(CameraWatermarkRl.getHeight());
                        CameraWatermarkRl.setY(0);
                        MeasureUtil.setWidth(CameraWatermarkStartV, CameraWatermarkRl.getHeight());
                        break;
                    case 270:
                        CameraWatermarkRl.setX(Camera.getWidth() - CameraWatermarkRl.getHeight());
                        CameraWatermarkRl.setY(Camera.getHeight());
                        MeasureUtil.setWidth(CameraWatermarkEndV, CameraWatermarkRl.getHeight());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // lastRotation still holds the old angle here, so the old spacer fades out together with
        // the block; the block fades back in after repositioning, about 500 ms in total.
        ObjectAnimator rotateOutAnim = ObjectAnimator.ofFloat(getWatermarkViewForRotation(lastRotation), "alpha", 1f, 0f);
        rotateOutAnim.setDuration(250);
        ObjectAnimator rotateInAnim = ObjectAnimator.ofFloat(CameraWatermarkRl, "alpha", 0f, 1f);
        rotateInAnim.setDuration(250);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(rotateOutAnim).with(objectAnimator).before(rotateInAnim);
        animatorSet.start();
    }

    /**
     * 旋转水印切换的动画
     */
    private void animateWatermarkSwitch(int rotation) {
        // Fades the old orientation's spacer out, then the new one in.
        ObjectAnimator rotateOutAnim = ObjectAnimator.ofFloat(getWatermarkViewForRotation(lastRotation), "alpha", 1f, 0f);
        rotateOutAnim.setDuration(250);
        ObjectAnimator rotateInAnim = ObjectAnimator.ofFloat(getWatermarkViewForRotation(rotation), "alpha", 0f, 1f);
        rotateInAnim.setDuration(250);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(rotateInAnim).after(rotateOutAnim);
        animatorSet.start();
    }

    /**
     * Any angle other than the four handled ones falls back to the bottom spacer used in portrait.
     */
    private View getWatermarkViewForRotation(int rotation) {
        switch (rotation) {
            case 0:
                return CameraWatermarkBottomV;
            case 90:
                return CameraWatermarkStartV;
            case 180:
                return CameraWatermarkTopV;
            case 270:
                return CameraWatermarkEndV;
            default:
                return CameraWatermarkBottomV;
        }
    }

    /**
     * The one list shared with thumbnailAdapter; it is only mutated, never replaced, so the
     * adapter always sees the current contents.
     */
    private List<String> imagePaths = new ArrayList<>();
    private boolean captureReady = true;
    // 是否正在显示缩略图对应的大图
    private boolean thumbnailShowing = false;
    // 水印开关状态
    private boolean watermarkEnabled = true;
    private boolean loaded = true;
    /**
     * Set once the album path has changed the list; after that, thumbnail removals are forwarded
     * through onPathsChanged.
     */
    private boolean listChanged = false;
    private List<String> pendingPaths = new ArrayList<>();


    /**
     * 图片列表变更后刷新缩略图和界面
     */
    @Override
    public void onPathsChanged(List<String> paths) {
        // Clears the list and then adds the given paths, so callers must pass a separate list and
        // not imagePaths itself.
        listChanged = true;
        imagePaths.clear();
        imagePaths.addAll(paths);
        thumbnailAdapter.notifyDataSetChanged();

        if (imagePaths.size() == 0) {
            // With an empty list, the next bar gets a 145 dp bottom margin converted to pixels,
            // and the camera controls return. The type bar is shown only when not on the
            // large-photo page.
            MeasureUtil.setMargins(PhotoCollectNextLl, 0, 0, 0, DisplayUtil.dpToPx(activity, 145));
            PhotoCollectNextStv.setVisibility(View.GONE);
            PhotoCollectNextLl.setVisibility(View.GONE);
            PhotoCollectCameraRl.setVisibility(View.VISIBLE);
            if (1 != pageMode) {
                PhotoCollectTypeRl.setVisibility(View.VISIBLE);
            }
        } else {
            MeasureUtil.setMargins(PhotoCollectNextLl, 0, 0, 0, 0);
            PhotoCollectNextStv.setVisibility(View.VISIBLE);
            PhotoCollectNextLl.setVisibility(View.VISIBLE);
            PhotoCollectTypeRl.setVisibility(View.GONE);
            PhotoCollectCameraRl.setVisibility(View.GONE);

            // Scrolls to the newest thumbnail.
            PhotoCollectionThumbnailRv.scrollToPosition(imagePaths.size() - 1);
        }
    }

    @Override
    public void showWatermark(WatermarkBean bean) {

    }

    /**
     * Mode 0 shows the album with a slide-in animation, 1 shows the large-photo view without the
     * type bar, 2 shows the album without animation, and any other value hides the fragment
     * container.
     */
    public void showPage(int pageMode) {
        this.pageMode = pageMode;
        fragmentManager = getSupportFragmentManager();
        //2.开启事务
        fragmentTransaction = fragmentManager.beginTransaction();
        // Container and type bar are made visible first; mode 1 and the default branch then hide
        // what they do not need.
        ChooseImgFl.setVisibility(View.VISIBLE);
        PhotoCollectTypeRl.setVisibility(View.VISIBLE);
        if (pageMode == 0) {
            fragmentTransaction.setCustomAnimations(R.anim.common_anim_bottom_in, 0);
            fragmentTransaction.hide(photoLookFragment);
            fragmentTransaction.show(chooseImgFragment);
        } else if (1 == pageMode) {
            fragmentTransaction.hide(chooseImgFragment);
            fragmentTransaction.show(photoLookFragment);
            PhotoCollectTypeRl.setVisibility(View.GONE);
        } else if (2 == pageMode) {
            fragmentTransaction.show(chooseImgFragment);
            fragmentTransaction.hide(photoLookFragment);
        } else {
            ChooseImgFl.setVisibility(View.GONE);
            fragmentTransaction.hide(photoLookFragment);
            fragmentTransaction.hide(chooseImgFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onImagesChosen(List<Boolean> selected, List<String> imagePaths, int currentPosition, String albumName) {
        // Marks as selected every album path already in imagePaths, changing the caller's list in
        // place; for example, album [a, b, c] with imagePaths [b] sets selected[1] to true.
        for (int i = 0; i < imagePaths.size(); i++) {
            for (int j = 0; j < this.imagePaths.size(); j++) {
                if (this.imagePaths.get(j).equals(imagePaths.get(i))){
                    selected.set(i, true);
                }
            }
        }
        photoLookFragment.setPhotoData(selected, imagePaths, currentPosition, albumName, this.imagePaths.size());
        showPage(1);
    }

    @Override
    public void onPhotoChecked(boolean checked, String path) {
        // Adding does not check for duplicates, and removing by value removes only the first equal
        // path.
        listChanged = true;
        if (checked) {
            imagePaths.add(path);
        } else {
            imagePaths.remove(path);
        }

        thumbnailAdapter.notifyDataSetChanged();
        // Pushes the updated list and the cap of 10 back to the album fragment.
        chooseImgFragment.setSelectedImages(imagePaths, 10);
        // Same layout switch as in onPathsChanged, except that the type bar is shown on an empty
        // list whatever the page.
        if (imagePaths.size() == 0) {
            MeasureUtil.setMargins(PhotoCollectNextLl, 0, 0, 0, DisplayUtil.dpToPx(activity, 145));
            PhotoCollectNextStv.setVisibility(View.GONE);
            PhotoCollectNextLl.setVisibility(View.GONE);
            PhotoCollectCameraRl.setVisibility(View.VISIBLE);
            PhotoCollectTypeRl.setVisibility(View.VISIBLE);
        } else {
            MeasureUtil.setMargins(PhotoCollectNextLl, 0, 0, 0, 0);
            PhotoCollectNextStv.setVisibility(View.VISIBLE);
            PhotoCollectNextLl.setVisibility(View.VISIBLE);
            PhotoCollectTypeRl.setVisibility(View.GONE);
            PhotoCollectCameraRl.setVisibility(View.GONE);

            PhotoCollectionThumbnailRv.scrollToPosition(imagePaths.size() - 1);
        }
    }
}
