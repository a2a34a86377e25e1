/*
 * Runs a photo-collection screen that gathers pictures for a collection record, either shot with
 * the camera or picked from the album through two fragments that start hidden. Every source writes
 * into the shared photoPaths list, which also backs the thumbnail strip: the capture callback, the
 * thumbnail remove listener and the fragment callbacks all change it. The two next buttons put any
 * already-existing URLs in front and either open CollectPigeonTableActivity or return the bean as
 * a result. A device-orientation listener rotates and crossfades a name, time and location
 * watermark, and a location listener fills in the address.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.loadingUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.base.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.dradafen.xgzh.xgzh.base.utils.CollectionUtil;
import com.dradafen.xgzh.xgzh.base.utils.DisplayUtil;
import com.dradafen.xgzh.xgzh.base.utils.MeasureUtil;
import com.dradafen.xgzh.xgzh.base.utils.PhotoUtils;
import com.dradafen.xgzh.xgzh.base.utils.TimePickUtils;
import com.dradafen.xgzh.xgzh.main.camre.bean.WatermarkBean;
import com.dradafen.xgzh.xgzh.main.camre.contract.CameraContract;
import com.dradafen.xgzh.xgzh.main.camre.presenter.CameraPresenter;
import com.dradafen.xgzh.xgzh.pigeon.collect.adapter.PhotoCollectionThumbnailAdapter;
import com.dradafen.xgzh.xgzh.pigeon.collect.presenter.CameraBitmapPresenter;
import com.dradafen.xgzh.xgzh.pigeon.common.fragment.ChooseImgFragment;
import com.dradafen.xgzh.xgzh.pigeon.common.fragment.PhotoLookFragment;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonCollectionBean;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 照片采集 --> 采集页面
 */
public class TakingPicturesActivity extends BaseNetActivity implements ChooseImgFragment.ChooseImgCallBack, PhotoLookFragment.LookListener, CameraContract.View {
    /**
     * Result of the most recent Tiny compression; it is written and read only inside the capture
     * callback.
     */
    private Bitmap compressedBitmap;
    /**
     * Built over photoPaths itself rather than a copy, so every change to that list must be
     * followed by notifyDataSetChanged.
     */
    private PhotoCollectionThumbnailAdapter thumbnailAdapter;
    /**
     * Comes from the intent, or is a fresh empty bean when none was passed; its bitmap URL list is
     * replaced just before leaving the screen.
     */
    private PigeonCollectionBean pigeonCollectionBean;
    private String matchId;

    @BindView(R.id.camera_watermark_bg_rl)
    RelativeLayout mCameraWatermarkBgRl;
    @BindView(R.id.camera_watermark_date_tv)
    TextView mCameraWatermarkDateTv;
    @BindView(R.id.camera_watermark_location_tv)
    TextView mCameraWatermarkLocationTv;
    @BindView(R.id.camera_watermark_name_tv)
    TextView mCameraWatermarkNameTv;
    @BindView(R.id.camera_watermark_rl)
    RelativeLayout mCameraWatermarkRl;
    @BindView(R.id.choose_img_fl)
    FrameLayout mChooseImgFl;
    @BindView(R.id.photo_collect_camera_rl)
    RelativeLayout mPhotoCollectCameraRl;
    @BindView(R.id.photo_collect_next_ll)
    LinearLayout mPhotoCollectNextLl;
    @BindView(R.id.photo_collect_next_stv)
    SuperTextView mPhotoCollectNextStv;
    @BindView(R.id.photo_collect_type_rl)
    RelativeLayout mPhotoCollectTypeRl;

    /**
     * Both are created in initFragments and reused by every later transaction; onStart and the
     * callbacks dereference them without null checks.
     */
    ChooseImgFragment chooseImgFragment;
    PhotoLookFragment photoLookFragment;
    private FragmentManager fragmentManager;
    @BindView(R.id.photoCollection_clickToTakePhotosAgain_tv)
    TextView photoCollectionClickToTakePhotosAgainTv;
    @BindView(R.id.photoCollection_intermediateDefault_tv)
    TextView photoCollectionIntermediateDefaultTv;
    @BindView(R.id.photoCollection_nextPhoto_STV)
    SuperTextView photoCollectionNextPhotoSTV;
    @BindView(R.id.photoCollection_photoAlbum_tv)
    TextView photoCollectionPhotoAlbumTv;
    @BindView(R.id.photoCollection_photograph_tv)
    TextView photoCollectionPhotographTv;
    @BindView(R.id.photoCollectionPicturePreview_PW)
    PhotoView photoCollectionPicturePreviewPW;
    @BindView(R.id.photoCollectionThumbnail_RV)
    RecyclerView photoCollectionThumbnailRV;
    @BindView(R.id.photograph_iv_determine)
    ImageView photographIvDetermine;
    @BindView(R.id.pigeonCollection_camera)
    CameraView pigeonCollectionCamera;
    @BindView(R.id.pigeonCollection_flash_iv)
    ImageView pigeonCollectionFlashIv;
    @BindView(R.id.pigeonCollection_return_iv)
    ImageView pigeonCollectionReturnIv;
    private FragmentTransaction fragmentTransaction;
    /**
     * Last value passed to switchPanel; 1 means the photo-look fragment is showing, which changes
     * back-key handling and whether the type row may reappear.
     */
    private int panelState;

    /**
     * true：可以拍照
     * false：不可以拍照
     */
    private boolean canTakePhoto = true;


    /**
     * true：处于预览状态
     * false：处于采集状态
     */
    private boolean isPreviewing = false;

    /**
     * Ordered local paths of the current selection; it backs the adapter, and on exit it is handed
     * to the bean by reference.
     */
    private List<String> photoPaths = new ArrayList<>();

    CameraPresenter cameraPresenter;

    /**
     * Watermark angle after the 90/270 swap; it starts at 0, which matches the bottom background
     * band.
     */
    int currentRotation;

    /**
     * Four background bands, one per screen edge; getWatermarkBackground picks the band for an
     * angle.
     */
    @BindView(R.id.camera_watermark_background_bottom_v)
    View wmBgBottom;
    @BindView(R.id.camera_watermark_background_end_v)
    View wmBgEnd;
    @BindView(R.id.camera_watermark_background_start_v)
    View wmBgStart;
    @BindView(R.id.camera_watermark_background_top_v)
    View wmBgTop;

    /**
     * Time of the last accepted rotation, used to drop orientation events that arrive within 250
     * ms of it.
     */
    long lastRotateTime;

    /**
     * 标识是否所开新页面录入
     * true：开启新页面
     * false：不开启新页面
     */
    private boolean startNewPage = true;

    /**
     * Handles decoding, watermark compositing, saving and location for captured bitmaps; it is
     * created in initView because onCreate's helpers use it.
     */
    CameraBitmapPresenter bitmapPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taking__pictures;
    }

    /**
     * Both presenters must exist before initCollectionAndCamera runs, since it calls
     * cameraPresenter.loadWatermark and the capture callback uses bitmapPresenter; only
     * cameraPresenter is registered through setPresenters.
     */
    @Override
    protected void initView() {
        bitmapPresenter = new CameraBitmapPresenter();
        cameraPresenter = new CameraPresenter();
        setPresenters(cameraPresenter);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: collection and camera setup builds the adapter and listeners, and the
        // fragments are created last, before onStart or any click can reach them.
        initCollectionAndCamera();
        initWatermarkAndLocation();
        initFragments();
    }

    /**
     * 初始化采集相关和相机相关
     */
    private void initCollectionAndCamera() {
        //接收各种参数
        pigeonCollectionBean = getIntent().getParcelableExtra("pigeonCollectionBean");
        // Defaults to true, so the table page opens as a new activity unless the caller says
        // otherwise.
        startNewPage = getIntent().getBooleanExtra("doYouWantToStartANewPage", true);
        cameraPresenter.loadWatermark();
        // Replacing a missing bean with an empty one lets the setters below and the next buttons
        // run without null checks.
        if (ObjectUtils.isEmpty(pigeonCollectionBean)) {
            pigeonCollectionBean = new PigeonCollectionBean();
        }
        matchId = getIntent().getStringExtra("MatchId");
        // The match id overrides the bean's value only when the extra is non-empty.
        if (!TextUtils.isEmpty(matchId)) {
            pigeonCollectionBean.setMatchId(matchId);
        }

        //处理特殊情况的请求
        if (ObjectUtils.isNotEmpty(pigeonCollectionBean)&&ObjectUtils.isNotEmpty(pigeonCollectionBean.getBitmapUrlList())) {
            //重复采集逻辑的接收
            List<String> urlList = pigeonCollectionBean.getBitmapUrlList();
            // For a re-collection the first stored URL is dropped and the rest are kept as
            // existing photos, for example four URLs become three.
            urlList.remove(0);
            pigeonCollectionBean.setBitmapUrlList(urlList);
            // The cap shrinks by the kept URLs: with three kept, 5 - 3 = 2 new photos are allowed.
            maxPhotoCount = 5 - pigeonCollectionBean.getBitmapUrlList().size();
            existingUrls.addAll(pigeonCollectionBean.getBitmapUrlList());
            // Forcing false makes both next buttons return the bean as a result instead of
            // starting a new table page.
            startNewPage = false;
        }

        // Horizontal layout so thumbnails form a single scrolling strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoCollectionThumbnailRV.setLayoutManager(linearLayoutManager);


        // Starts the preview if needed, then ties the camera to this activity's lifecycle.
        if (!pigeonCollectionCamera.isStarted()) pigeonCollectionCamera.start();
        pigeonCollectionCamera.setLifecycleOwner(this);

        pigeonCollectionCamera.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(CameraOptions cameraOptions) {
                super.onCameraOpened(cameraOptions);
            }

            @Override
            public void onCameraClosed() {
                super.onCameraClosed();
            }

            @Override
            public void onOrientationChanged(int deviceOrientation) {
                super.onOrientationChanged(deviceOrientation);

                // swap 90 and 270 degrees
                int targetRotation = deviceOrientation;
                // Sideways angles are mirrored for the watermark, so 90 becomes 270 and 270
                // becomes 90, while 0 and 180 pass through unchanged.
                if (deviceOrientation == 270) targetRotation = 90;
                else if (deviceOrientation == 90) targetRotation = 270;

                if (currentRotation != targetRotation) {
                    // A change within 250 ms of the last one, the length of one fade, is ignored;
                    // currentRotation stays old, so a later event can still apply it.
                    if (System.currentTimeMillis() - lastRotateTime <= 250) {
                        return;
                    }
                    // No rotation while a stored photo is previewed, because the watermark is
                    // hidden then.
                    if (isPreviewing) {
                        return;
                    }

                    // Both animation helpers read currentRotation as the old angle to find the
                    // band to fade out, so it is updated only after they have started.
                    lastRotateTime = System.currentTimeMillis();

                    animateWatermarkRotation(targetRotation);

                    crossfadeWatermark(targetRotation);

                    // update rotation info
                    currentRotation = targetRotation;

                }
            }

            // Reads the JPEG orientation, decodes the bytes upright with the watermark layout
            // composited in, compresses the result, saves it and appends its path.
            @Override
            public void onPictureTaken(byte[] bytes) {
                //获取旋转角度
                int orientation = PhotoUtils.getOrientation(bytes);

                //修正旋转角度
                Bitmap bitmap = bitmapPresenter.decodeRotatedWithLayout(bytes, orientation, mCameraWatermarkRl);

                // 压缩图片
                Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
                // RGB_565 stores two bytes per pixel with no alpha channel, halving memory against
                // ARGB_8888.
                options.config = Bitmap.Config.RGB_565;
                // In the callback a saved path is added only when non-empty; after that the next
                // controls show, capture is re-enabled and the loading dialog closes either way.
                Tiny.getInstance().source(bitmap).asBitmap().withOptions(options).compress(new BitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, Throwable t) {
                        compressedBitmap = bitmap;
                        String customPath = bitmapPresenter.saveBitmap(compressedBitmap);
                        if (!TextUtils.isEmpty(customPath))
                            photoPaths.add(customPath);
                        thumbnailAdapter.notifyDataSetChanged();

                        mPhotoCollectNextLl.setVisibility(View.VISIBLE);
                        photoCollectionNextPhotoSTV.setVisibility(View.VISIBLE);
                        // Pairs with the false set when the shutter is pressed; until this runs,
                        // further presses only show a toast.
                        canTakePhoto = true;
                        // Read by the nextPhoto button to choose between opening a new page and
                        // returning a result.
                        hasNewPhotos = true;
                        loadingUtils.hideLoading(activity);
                    }
                });


            }
        });

        //加载采集图例
        thumbnailAdapter = new PhotoCollectionThumbnailAdapter(activity, R.layout.photo_collection_thumbnail_adapter, photoPaths);
        // Adapter, remove listener and click listener are set here, before any capture can finish,
        // since the capture callback calls notifyDataSetChanged.
        photoCollectionThumbnailRV.setAdapter(thumbnailAdapter);
        thumbnailAdapter.setRemoveListener(new PhotoCollectionThumbnailAdapter.RemoveLisenter() {
            @Override
            public void onRemove(int position) {
                //通知底部弹窗取消选中
                if (chooseImgFragment != null) {
                    // The path is read by position and handed to both fragments before the removal
                    // below, because after removal that position points to another photo or past
                    // the end.
                    chooseImgFragment.addSelectedPath(photoPaths.get(position));
                    photoLookFragment.uncheckPhoto(photoPaths.get(position));
                }

                //移除缩略图列表对应图片
                photoPaths.remove(position);
                thumbnailAdapter.notifyDataSetChanged();
                hasNewPhotos = true;

                //移除大图预览
                photoCollectionPicturePreviewPW.setVisibility(View.GONE);
                mPhotoCollectTypeRl.setVisibility(View.VISIBLE);
                photoCollectionClickToTakePhotosAgainTv.setVisibility(View.GONE);
                photographIvDetermine.setImageResource(R.drawable.picture_camera_nor);
                mCameraWatermarkBgRl.setVisibility(View.VISIBLE);
                thumbnailAdapter.setSelectedPosition(-1);
                isPreviewing = false;
                // With nothing left, the next controls hide and the camera view is shown again.
                if (photoPaths.size() == 0) {
                    mPhotoCollectNextLl.setVisibility(View.GONE);
                    pigeonCollectionCamera.setVisibility(View.VISIBLE);
                    photoCollectionNextPhotoSTV.setVisibility(View.GONE);
                    isPreviewing = false;
                }
                // A copy is passed because onPathsChanged clears photoPaths before adding the
                // argument; passing photoPaths itself would empty it.
                if (hasSelectionChanged) {
                    List<String> list = new ArrayList<>();
                    list.addAll(photoPaths);
                    onPathsChanged(list);
                }
            }
        });
        thumbnailAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Enters preview mode: the chosen file loads into the PhotoView, the shutter icon
                // changes, and isPreviewing makes the next shutter press leave preview instead of
                // shooting.
                photoCollectionPicturePreviewPW.setVisibility(View.VISIBLE);
                photoCollectionClickToTakePhotosAgainTv.setVisibility(View.VISIBLE);
                thumbnailAdapter.setSelectedPosition(position);
                Uri uri = Uri.fromFile(new File(photoPaths.get(position)));
                Glide.with((Activity) activity).load(uri).into(photoCollectionPicturePreviewPW);
                photographIvDetermine.setImageResource(R.drawable.picture_camera_click);
                mCameraWatermarkBgRl.setVisibility(View.GONE);
                isPreviewing = true;
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        photoCollectionPicturePreviewPW.enable();
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        // Both fragments share one container and start hidden; switchPanel later shows one or
        // neither.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        chooseImgFragment = new ChooseImgFragment();
        photoLookFragment = new PhotoLookFragment();
        fragmentTransaction.add(R.id.choose_img_fl, chooseImgFragment)
                .add(R.id.choose_img_fl, photoLookFragment)
                .hide(chooseImgFragment)
                .hide(photoLookFragment);
        fragmentTransaction.commit();
    }

    /**
     * 初始化水印和定位
     */
    private void initWatermarkAndLocation() {
        // The last known address is shown at once so the watermark is not blank while a fix is
        // pending.
        if (!TextUtils.isEmpty(SugarConst.cachedArea)) {
            mCameraWatermarkLocationTv.setText(SugarConst.cachedArea);
        }
        mCameraWatermarkNameTv.setText(SugarConst.getUserName());
        // Date and time to minute precision.
        mCameraWatermarkDateTv.setText(TimePickUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm"));

        // On each fix the address text is set, a non-empty address is cached for later visits, and
        // the coordinates go to bitmapPresenter as longitude first, then latitude.
        GdLocationUtil.getInstance(getApplicationContext())
                .getLocationClient().setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                mCameraWatermarkLocationTv.setText(aMapLocation.getAddress());

                if (!TextUtils.isEmpty(aMapLocation.getAddress())) {
                    SugarConst.cachedArea = aMapLocation.getAddress();
                }

                bitmapPresenter.setLocation(aMapLocation.getLongitude(), aMapLocation.getLatitude());

                // Relayout must follow the text change, since the address may change the watermark
                // height.
                layoutWatermarkAndLocate();
            }
        });
        GdLocationUtil.getInstance(getApplicationContext()).startLocation();
    }

    @Override
    protected void onDestroy() {
        // The camera is stopped before the location helper is destroyed and the activity finishes
        // tearing down.
        releaseCamera();
        GdLocationUtil.getInstance(getApplicationContext()).destroy();
        super.onDestroy();
    }

    /**
     * Posting defers the work until after layout, so getHeight returns the height for the new
     * address text; the bottom band is sized to match, then the location helper is destroyed.
     */
    private void layoutWatermarkAndLocate() {
        mCameraWatermarkLocationTv.post(new Runnable() {
            @Override
            public void run() {
                MeasureUtil.setHeight(wmBgBottom, mCameraWatermarkRl.getHeight());
                GdLocationUtil.getInstance(getApplicationContext()).destroy();
            }
        });
    }

    /**
     * Called when the photo-look fragment closes; panel 2 brings back the chooser without its
     * entry animation.
     */
    @Override
    public void close() {
        switchPanel(2);
    }

    private void releaseCamera() {
        // Nulling the field after stop means a second call does nothing.
        if (pigeonCollectionCamera != null) {
            pigeonCollectionCamera.stop();
            pigeonCollectionCamera = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //在选照片页则关闭选照片页，关闭后保持格式不变
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the photo-look panel, back returns to the chooser and skips super, so the
            // activity stays open; anywhere else back closes the screen.
            if (1 == panelState) {
                switchPanel(2);
                return false;
            } else {
                finish();
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the screen becomes visible, both fragments receive the current selection and
        // the cap.
        chooseImgFragment.setSelectedImages(photoPaths, maxPhotoCount);
        photoLookFragment.setMaxSelectCount(photoPaths, maxPhotoCount);
    }

    /**
     * 点击事件
     */
    @OnClick({2131297265, 2131297275, 2131297274, 2131297257, 2131297255, 2131297256, 2131297258, 2131297263, 2131297262})
    public void onViewClicked(View view) {
        // Dispatches by view id; both next buttons and the shutter return early in some cases
        // instead of reaching break.
        switch (view.getId()) {
            //先录入下一张图片按钮
            case R.id.photoCollection_nextPhoto_STV:
                // Nothing is sent when no photo has been collected.
                if (photoPaths.size() <= 0) return;
                //重采集时把已存在的图片放在最前面
                if (CollectionUtil.isNotEmpty(existingUrls)) {
                    // Existing URLs go first; existing [a, b, c] with new [x] gives [a, b, c, x].
                    photoPaths.addAll(0, existingUrls);
                }
                pigeonCollectionBean.setBitmapUrlList(photoPaths);
                Intent intent = new Intent(this, CollectPigeonTableActivity.class);
                intent.putExtra("pigeonCollectionBean", pigeonCollectionBean);
                // Only new photos combined with startNewPage open the table page; every other case
                // returns the bean to the caller with RESULT_OK.
                if (hasNewPhotos) {
                    if (startNewPage) {
                        startActivity(intent);
                        finish();
                    } else {
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.photoCollection_photoAlbum_tv:
                // Switches the labels to album mode; when storage permission is missing, only the
                // request with code 101 is made here, otherwise the chooser opens.
                photoCollectionIntermediateDefaultTv.setText("相册");
                photoCollectionPhotographTv.setVisibility(View.VISIBLE);
                photoCollectionPhotoAlbumTv.setVisibility(View.GONE);
                //检查权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                } else {
                    switchPanel(0);
                }
                break;
            // Back to camera mode: labels swap and any value other than 0, 1 or 2 hides both
            // fragments and their container.
            case R.id.photo_collect_type_rl:
                photoCollectionIntermediateDefaultTv.setText("拍照");
                photoCollectionPhotographTv.setVisibility(View.GONE);
                photoCollectionPhotoAlbumTv.setVisibility(View.VISIBLE);
                switchPanel(-1);
                break;
            //采集拍照按钮
            case R.id.photograph_iv_determine:
                //已经选择图片预览模式
                if (isPreviewing) {
                    // In preview mode the press only restores the live camera and watermark and
                    // takes no picture.
                    pigeonCollectionCamera.setVisibility(View.VISIBLE);
                    photoCollectionClickToTakePhotosAgainTv.setVisibility(View.GONE);
                    photoCollectionPicturePreviewPW.setVisibility(View.GONE);
                    thumbnailAdapter.setSelectedPosition(-1);
                    photographIvDetermine.setImageResource(R.drawable.picture_camera_nor);
                    mCameraWatermarkRl.setVisibility(View.VISIBLE);
                    mCameraWatermarkBgRl.setVisibility(View.VISIBLE);
                    isPreviewing = false;
                    return;
                }
                // Compared with maxPhotoCount, which may be below 5 during re-collection, for
                // example 2.
                if (photoPaths.size() >= maxPhotoCount) {
                    ToastUtils.show("拍照的个数不能超过5张");
                    return;
                }
                // Shoots only when the camera is running and no earlier capture is still being
                // processed.
                if (pigeonCollectionCamera.isStarted() && canTakePhoto) {

                    mPhotoCollectTypeRl.setVisibility(View.GONE);
                    pigeonCollectionCamera.capturePicture();
                    canTakePhoto = false;
                    loadingUtils.showLoading(activity);
                } else {
                    ToastUtils.show("图片处理中请稍后点击");
                }
                break;
            case R.id.pigeonCollection_flash_iv:
                // Toggles between OFF and TORCH; any mode other than OFF switches to OFF.
                if (Flash.OFF == pigeonCollectionCamera.getFlash()) {
                    pigeonCollectionCamera.setFlash(Flash.TORCH);
                    pigeonCollectionFlashIv.setImageResource(R.drawable.nav_icon_flash_nor);
                } else {
                    pigeonCollectionCamera.setFlash(Flash.OFF);
                    pigeonCollectionFlashIv.setImageResource(R.drawable.nav_icon_flash_pre);
                }
                break;
            case R.id.pigeonCollection_return_iv:
                finish();
                break;
            case R.id.photo_collect_next_stv:
                // Same flow as the nextPhoto button, but the choice depends on
                // hasSelectionChanged, which only the fragment callbacks set.
                if (photoPaths.size() <= 0) return;
                //重采集时把已存在的图片放在最前面
                if (CollectionUtil.isNotEmpty(existingUrls)) {
                    photoPaths.addAll(0, existingUrls);
                }
                pigeonCollectionBean.setBitmapUrlList(photoPaths);
                Intent intent0 = new Intent(this, CollectPigeonTableActivity.class);
                intent0.putExtra("pigeonCollectionBean", pigeonCollectionBean);
                if (hasSelectionChanged) {
                    if (startNewPage) {
                        startActivity(intent0);
                        finish();
                    } else {
                        setResult(RESULT_OK, intent0);
                        finish();
                    }
                } else {
                    setResult(RESULT_OK, intent0);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 水印旋转动画
     */
    private void animateWatermarkRotation(final int targetRotation) {
        // Fades the watermark out over 250 ms, rotates it about its top-left corner and moves it
        // to the matching edge, then fades it back in.
        ObjectAnimator currentWatermarkDisappear = ObjectAnimator.ofFloat(mCameraWatermarkRl, "alpha", 1f, 0f);
        currentWatermarkDisappear.setDuration(250);
        currentWatermarkDisappear.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                mCameraWatermarkRl.setPivotX(0);
                mCameraWatermarkRl.setPivotY(0);
                // Rotation is clockwise about the top-left pivot, so the view swings outside its
                // box and the X and Y below move it back on screen.
                mCameraWatermarkRl.setRotation(targetRotation);
                switch (targetRotation) {
                    case 0:
                        mCameraWatermarkRl.setX(0);
                        // At 0, with a 1600 px camera and a 200 px watermark, Y is 1600 - 200 =
                        // 1400, which puts the watermark on the bottom edge.
                        mCameraWatermarkRl.setY(pigeonCollectionCamera.getHeight() - mCameraWatermarkRl.getHeight());
                        MeasureUtil.setHeight(wmBgBottom, mCameraWatermarkRl.getHeight());
                        break;
                    case 90:
                        // At 90 the rotated box spans x from -height to 0, so shifting X by the
                        // height places it against the left edge.
                        mCameraWatermarkRl.setX(mCameraWatermarkRl.getHeight());
                        mCameraWatermarkRl.setY(0);
                        MeasureUtil.setWidth(wmBgStart, mCameraWatermarkRl.getHeight());
                        break;
                    case 180:
                        // At 180 the box spans negative width and height, so shifting by both puts
                        // it along the top edge.
                        mCameraWatermarkRl.setX(mCameraWatermarkRl.getWidth());
                        mCameraWatermarkRl.setY(mCameraWatermarkRl.getHeight());
                        MeasureUtil.setHeight(wmBgTop, mCameraWatermarkRl.getHeight());
                        break;
                    case 270:
                        // At 270 the box spans y from -width to 0, so Y = camera height puts it at
                        // the bottom and X keeps it against the right edge.
                        mCameraWatermarkRl.setX(pigeonCollectionCamera.getWidth() - mCameraWatermarkRl.getHeight());
                        mCameraWatermarkRl.setY(pigeonCollectionCamera.getHeight());
                        MeasureUtil.setWidth(wmBgEnd, mCameraWatermarkRl.getHeight());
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
        // currentRotation still holds the old angle here, so this is the band being left.
        final View wm = getWatermarkBackground(currentRotation);
        ObjectAnimator previousWatermarkDisappear = ObjectAnimator.ofFloat(wm, "alpha", 1f, 0f);
        previousWatermarkDisappear.setDuration(250);
        ObjectAnimator newWatermarkAppear = ObjectAnimator.ofFloat(mCameraWatermarkRl, "alpha", 0f, 1f);
        newWatermarkAppear.setDuration(250);

        AnimatorSet animSet = new AnimatorSet();
        // The old band and the watermark fade out together, and only then does the watermark fade
        // back in.
        animSet.play(previousWatermarkDisappear).with(currentWatermarkDisappear).before(newWatermarkAppear);
        animSet.start();
    }

    /**
     * 切换水印背景
     */
    private void crossfadeWatermark(int targetRotation) {
        // The old band fades out over 250 ms, then the band for the target angle fades in, 500 ms
        // in all.
        final View wm = getWatermarkBackground(currentRotation);
        ObjectAnimator previousWatermarkDisappear = ObjectAnimator.ofFloat(wm, "alpha", 1f, 0f);
        previousWatermarkDisappear.setDuration(250);
        final View wm2 = getWatermarkBackground(targetRotation);
        ObjectAnimator newWatermarkAppear = ObjectAnimator.ofFloat(wm2, "alpha", 0f, 1f);
        newWatermarkAppear.setDuration(250);

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(newWatermarkAppear).after(previousWatermarkDisappear);
        animSet.start();
    }


    /**
     * Set by either fragment callback and never cleared, so it stays true for the rest of the
     * screen's life.
     */
    private boolean hasSelectionChanged = false;
    //最大图片可选数量
    private int maxPhotoCount = 5;

    /**
     * 选中的图片列表变化时的回调
     */
    @Override
    public void onPathsChanged(List<String> selectedPaths) {
        // Replaces the contents in place rather than reassigning, because the adapter and the bean
        // hold this same list object.
        hasSelectionChanged = true;
        photoPaths.clear();
        photoPaths.addAll(selectedPaths);
        thumbnailAdapter.notifyDataSetChanged();

        if (photoPaths.size() == 0) {

            // When empty, a 145 dp bottom margin is applied, the next row hides and the camera row
            // returns; the type row reappears only when the look panel is not showing.
            MeasureUtil.setMargins(mPhotoCollectNextLl, 0, 0, 0, DisplayUtil.dpToPx(activity, 145));
            mPhotoCollectNextStv.setVisibility(View.GONE);
            mPhotoCollectNextLl.setVisibility(View.GONE);
            mPhotoCollectCameraRl.setVisibility(View.VISIBLE);
            if (1 != panelState) {
                mPhotoCollectTypeRl.setVisibility(View.VISIBLE);
            }

        } else {

            MeasureUtil.setMargins(mPhotoCollectNextLl, 0, 0, 0, 0);
            mPhotoCollectNextStv.setVisibility(View.VISIBLE);
            mPhotoCollectNextLl.setVisibility(View.VISIBLE);
            mPhotoCollectTypeRl.setVisibility(View.GONE);
            mPhotoCollectCameraRl.setVisibility(View.GONE);
            // Scrolls so the newest thumbnail is visible.
            photoCollectionThumbnailRV.scrollToPosition(photoPaths.size() - 1);
        }
    }

    /**
     * 切换fragment
     *
     * @param panel （0ChooseImgFragment 1PhotoLookFragment）
     */
    public void switchPanel(int panel) {
        // 0 shows the chooser with a bottom-in animation, 1 shows the look panel, 2 shows the
        // chooser without animation, and any other value hides the container; a new transaction is
        // needed each time because a committed one cannot be reused.
        this.panelState = panel;
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        mChooseImgFl.setVisibility(View.VISIBLE);
        // The type row is shown by default and hidden only for panel 1.
        mPhotoCollectTypeRl.setVisibility(View.VISIBLE);
        if (panel == 0) {
            fragmentTransaction.setCustomAnimations(R.anim.common_anim_bottom_in, 0);
            fragmentTransaction.hide(photoLookFragment);
            fragmentTransaction.show(chooseImgFragment);
        } else if (1 == panel) {
            fragmentTransaction.hide(chooseImgFragment);
            fragmentTransaction.show(photoLookFragment);
            mPhotoCollectTypeRl.setVisibility(View.GONE);
        } else if (2 == panel) {
            fragmentTransaction.show(chooseImgFragment);
            fragmentTransaction.hide(photoLookFragment);
        } else {
            mChooseImgFl.setVisibility(View.GONE);
            fragmentTransaction.hide(photoLookFragment);
            fragmentTransaction.hide(chooseImgFragment);
        }
        fragmentTransaction.commit();
    }


    /**
     * 点击一张照片时的回调
     *
     * @param checkedList 当前显示列表中选择的数据
     * @param pathList    所展示这一页照片的路径
     * @param clickedIdx  点击的照片id
     */
    @Override
    public void onImagesChosen(List<Boolean> checkedList, List<String> pathList, int clickedIdx, String type) {
        // Marks as checked every shown path already in the selection, changing the caller's
        // checkedList in place; for example, if pathList[2] is in photoPaths, checkedList[2]
        // becomes true.
        for (int i = 0; i < pathList.size(); i++) {
            for (int j = 0; j < photoPaths.size(); j++) {
                if (photoPaths.get(j).equals(pathList.get(i))) {
                    checkedList.set(i, true);
                }
            }
        }
        // The current count goes along so the look fragment knows how many slots are already used.
        photoLookFragment.setPhotoData(checkedList, pathList, clickedIdx, type, photoPaths.size());
        switchPanel(1);
    }

    private boolean hasNewPhotos = false;
    private boolean hasPendingUpload = false;

    /**
     * 选中或取消选中一张照片时的回调
     */
    @Override
    public void onPhotoChecked(boolean checked, String path) {
        // Adds to the end or removes the first equal path, then pushes the new selection back to
        // the chooser so its checks stay in step.
        hasSelectionChanged = true;
        if (checked) {
            photoPaths.add(path);
        } else {
            photoPaths.remove(path);
        }
        thumbnailAdapter.notifyDataSetChanged();
        chooseImgFragment.setSelectedImages(photoPaths, maxPhotoCount);
        // Same empty and non-empty layout switch as onPathsChanged, except the type row is always
        // shown when empty.
        if (photoPaths.size() == 0) {
            MeasureUtil.setMargins(mPhotoCollectNextLl, 0, 0, 0, DisplayUtil.dpToPx(activity, 145));
            mPhotoCollectNextStv.setVisibility(View.GONE);
            mPhotoCollectNextLl.setVisibility(View.GONE);
            mPhotoCollectCameraRl.setVisibility(View.VISIBLE);
            mPhotoCollectTypeRl.setVisibility(View.VISIBLE);

        } else {

            MeasureUtil.setMargins(mPhotoCollectNextLl, 0, 0, 0, 0);
            mPhotoCollectNextStv.setVisibility(View.VISIBLE);
            mPhotoCollectNextLl.setVisibility(View.VISIBLE);
            mPhotoCollectTypeRl.setVisibility(View.GONE);
            mPhotoCollectCameraRl.setVisibility(View.GONE);
            photoCollectionThumbnailRV.scrollToPosition(photoPaths.size() - 1);

        }
    }

    /**
     * Maps an angle to its edge band; any value other than 0, 90, 180 or 270 falls back to the
     * bottom band.
     */
    private View getWatermarkBackground(int rotation) {
        switch (rotation) {
            case 0:
                return wmBgBottom;
            case 90:
                return wmBgStart;
            case 180:
                return wmBgTop;
            case 270:
                return wmBgEnd;
        }
        return wmBgBottom;
    }

    /**
     * 当水印发生变化，显示新的水印信息
     */
    @Override
    public void showWatermark(WatermarkBean watermarkBean) {

        // Only name and time are updated; the location text is left to the location listener.
        mCameraWatermarkNameTv.setText(watermarkBean.getName());
        mCameraWatermarkDateTv.setText(watermarkBean.getTime());
    }


    /**
     * 在采集页面执行重采集操作需要用到
     * 存储已存在的图片链接集合
     */
    private List<String> existingUrls = new ArrayList<>();

}
