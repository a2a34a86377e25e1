/*
 * Binds TakingPicturesActivity's camera-capture screen with ButterKnife helpers: capture and
 * navigation controls, a thumbnail list, a zoomable photo preview, the camera view, layout
 * containers and a set of watermark views. Nine views get a debouncing click listener that
 * forwards to the activity's single onViewClicked. The binding keeps its own reference to each of
 * those nine so unbind can detach the listener; the remaining views are only looked up and stored.
 * Construct it after the layout is in place, and call unbind exactly once to null every activity
 * field set here and remove the listeners.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.coorchice.library.SuperTextView;
import com.otaliastudios.cameraview.CameraView;
import com.dradafen.xgzh.xgzh.R;

public class TakingPicturesActivity_ViewBinding implements Unbinder {
  private TakingPicturesActivity target;

  /**
   * Only views that get a click listener have a private view* field; views bound without listeners
   * need none, because unbind has nothing to detach from them.
   */
  private View viewPhotographIvDetermine;

  private View viewPigeonCollectionReturnIv;

  private View viewPigeonCollectionFlashIv;

  private View viewPhotoCollectionNextPhotoStv;

  private View viewPhotoCollectionClickToTakePhotosAgainTv;

  private View viewPhotoCollectionIntermediateDefaultTv;

  private View viewPhotoCollectionPhotoAlbumTv;

  private View viewPhotoCollectTypeRl;

  private View viewPhotoCollectNextStv;

  @UiThread
  public TakingPicturesActivity_ViewBinding(TakingPicturesActivity target) {
    // Searching from the decor view requires the activity's content view to be set first, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakingPicturesActivity_ViewBinding(final TakingPicturesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView puts this description into its IllegalStateException when the id is
    // missing, naming both the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.photograph_iv_determine, "field 'photographIvDetermine' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports a mismatch with the field
    // description instead of a bare ClassCastException.
    target.photographIvDetermine = Utils.castView(view, R.id.photograph_iv_determine, "field 'photographIvDetermine'", ImageView.class);
    viewPhotographIvDetermine = view;
    // Every listener here calls the same onViewClicked, so that method must branch on the id of v.
    // Adding a clickable view means adding a view* field, a listener block, and both matching
    // lines in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pigeonCollection_return_iv, "field 'pigeonCollectionReturnIv' and method 'onViewClicked'");
    target.pigeonCollectionReturnIv = Utils.castView(view, R.id.pigeonCollection_return_iv, "field 'pigeonCollectionReturnIv'", ImageView.class);
    viewPigeonCollectionReturnIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pigeonCollection_flash_iv, "field 'pigeonCollectionFlashIv' and method 'onViewClicked'");
    target.pigeonCollectionFlashIv = Utils.castView(view, R.id.pigeonCollection_flash_iv, "field 'pigeonCollectionFlashIv'", ImageView.class);
    viewPigeonCollectionFlashIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; it is used here for
    // views with no click listener, so no view* field is kept.
    target.photoCollectionThumbnailRV = Utils.findRequiredViewAsType(source, R.id.photoCollectionThumbnail_RV, "field 'photoCollectionThumbnailRV'", RecyclerView.class);
    target.photoCollectionPicturePreviewPW = Utils.findRequiredViewAsType(source, R.id.photoCollectionPicturePreview_PW, "field 'photoCollectionPicturePreviewPW'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.photoCollection_nextPhoto_STV, "field 'photoCollectionNextPhotoSTV' and method 'onViewClicked'");
    target.photoCollectionNextPhotoSTV = Utils.castView(view, R.id.photoCollection_nextPhoto_STV, "field 'photoCollectionNextPhotoSTV'", SuperTextView.class);
    viewPhotoCollectionNextPhotoStv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoCollection_clickToTakePhotosAgain_tv, "field 'photoCollectionClickToTakePhotosAgainTv' and method 'onViewClicked'");
    target.photoCollectionClickToTakePhotosAgainTv = Utils.castView(view, R.id.photoCollection_clickToTakePhotosAgain_tv, "field 'photoCollectionClickToTakePhotosAgainTv'", TextView.class);
    viewPhotoCollectionClickToTakePhotosAgainTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoCollection_intermediateDefault_tv, "field 'photoCollectionIntermediateDefaultTv' and method 'onViewClicked'");
    target.photoCollectionIntermediateDefaultTv = Utils.castView(view, R.id.photoCollection_intermediateDefault_tv, "field 'photoCollectionIntermediateDefaultTv'", TextView.class);
    viewPhotoCollectionIntermediateDefaultTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The photograph label is only stored, unlike the album label next to it, so taps on it do not
    // reach onViewClicked through this binding.
    target.photoCollectionPhotographTv = Utils.findRequiredViewAsType(source, R.id.photoCollection_photograph_tv, "field 'photoCollectionPhotographTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photoCollection_photoAlbum_tv, "field 'photoCollectionPhotoAlbumTv' and method 'onViewClicked'");
    target.photoCollectionPhotoAlbumTv = Utils.castView(view, R.id.photoCollection_photoAlbum_tv, "field 'photoCollectionPhotoAlbumTv'", TextView.class);
    viewPhotoCollectionPhotoAlbumTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The CameraView is bound like any other view; this binding neither starts nor stops it.
    target.pigeonCollectionCamera = Utils.findRequiredViewAsType(source, R.id.pigeonCollection_camera, "field 'pigeonCollectionCamera'", CameraView.class);
    target.mChooseImgFl = Utils.findRequiredViewAsType(source, R.id.choose_img_fl, "field 'mChooseImgFl'", FrameLayout.class);
    target.mPhotoCollectCameraRl = Utils.findRequiredViewAsType(source, R.id.photo_collect_camera_rl, "field 'mPhotoCollectCameraRl'", RelativeLayout.class);
    // A RelativeLayout container is also made clickable, since setOnClickListener works on any
    // View and marks it clickable.
    view = Utils.findRequiredView(source, R.id.photo_collect_type_rl, "field 'mPhotoCollectTypeRl' and method 'onViewClicked'");
    target.mPhotoCollectTypeRl = Utils.castView(view, R.id.photo_collect_type_rl, "field 'mPhotoCollectTypeRl'", RelativeLayout.class);
    viewPhotoCollectTypeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_collect_next_stv, "field 'mPhotoCollectNextStv' and method 'onViewClicked'");
    target.mPhotoCollectNextStv = Utils.castView(view, R.id.photo_collect_next_stv, "field 'mPhotoCollectNextStv'", SuperTextView.class);
    viewPhotoCollectNextStv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPhotoCollectNextLl = Utils.findRequiredViewAsType(source, R.id.photo_collect_next_ll, "field 'mPhotoCollectNextLl'", LinearLayout.class);
    // The four watermark background views are fetched with findRequiredView and stored as plain
    // View with no type check, so any widget type under these ids is accepted.
    target.wmBgTop = Utils.findRequiredView(source, R.id.camera_watermark_background_top_v, "field 'wmBgTop'");
    target.wmBgBottom = Utils.findRequiredView(source, R.id.camera_watermark_background_bottom_v, "field 'wmBgBottom'");
    target.wmBgStart = Utils.findRequiredView(source, R.id.camera_watermark_background_start_v, "field 'wmBgStart'");
    target.wmBgEnd = Utils.findRequiredView(source, R.id.camera_watermark_background_end_v, "field 'wmBgEnd'");
    // The watermark text views and their containers are required too, so a layout without any one
    // of them fails while this constructor runs, not when the watermark is first drawn.
    target.mCameraWatermarkNameTv = Utils.findRequiredViewAsType(source, R.id.camera_watermark_name_tv, "field 'mCameraWatermarkNameTv'", TextView.class);
    target.mCameraWatermarkDateTv = Utils.findRequiredViewAsType(source, R.id.camera_watermark_date_tv, "field 'mCameraWatermarkDateTv'", TextView.class);
    target.mCameraWatermarkLocationTv = Utils.findRequiredViewAsType(source, R.id.camera_watermark_location_tv, "field 'mCameraWatermarkLocationTv'", TextView.class);
    target.mCameraWatermarkRl = Utils.findRequiredViewAsType(source, R.id.camera_watermark_rl, "field 'mCameraWatermarkRl'", RelativeLayout.class);
    target.mCameraWatermarkBgRl = Utils.findRequiredViewAsType(source, R.id.camera_watermark_bg_rl, "field 'mCameraWatermarkBgRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakingPicturesActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw here instead of hitting
    // null view* fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field the constructor assigned is nulled, including those without listeners,
    // so the activity keeps no view references after unbind; a field added above must also be
    // cleared here.
    target.photographIvDetermine = null;
    target.pigeonCollectionReturnIv = null;
    target.pigeonCollectionFlashIv = null;
    target.photoCollectionThumbnailRV = null;
    target.photoCollectionPicturePreviewPW = null;
    target.photoCollectionNextPhotoSTV = null;
    target.photoCollectionClickToTakePhotosAgainTv = null;
    target.photoCollectionIntermediateDefaultTv = null;
    target.photoCollectionPhotographTv = null;
    target.photoCollectionPhotoAlbumTv = null;
    target.pigeonCollectionCamera = null;
    target.mChooseImgFl = null;
    target.mPhotoCollectCameraRl = null;
    target.mPhotoCollectTypeRl = null;
    target.mPhotoCollectNextStv = null;
    target.mPhotoCollectNextLl = null;
    target.wmBgTop = null;
    target.wmBgBottom = null;
    target.wmBgStart = null;
    target.wmBgEnd = null;
    target.mCameraWatermarkNameTv = null;
    target.mCameraWatermarkDateTv = null;
    target.mCameraWatermarkLocationTv = null;
    target.mCameraWatermarkRl = null;
    target.mCameraWatermarkBgRl = null;

    // Only the nine clickable views had listeners; detaching each one drops the listener's
    // captured reference to the activity before the view* field is nulled.
    viewPhotographIvDetermine.setOnClickListener(null);
    viewPhotographIvDetermine = null;
    viewPigeonCollectionReturnIv.setOnClickListener(null);
    viewPigeonCollectionReturnIv = null;
    viewPigeonCollectionFlashIv.setOnClickListener(null);
    viewPigeonCollectionFlashIv = null;
    viewPhotoCollectionNextPhotoStv.setOnClickListener(null);
    viewPhotoCollectionNextPhotoStv = null;
    viewPhotoCollectionClickToTakePhotosAgainTv.setOnClickListener(null);
    viewPhotoCollectionClickToTakePhotosAgainTv = null;
    viewPhotoCollectionIntermediateDefaultTv.setOnClickListener(null);
    viewPhotoCollectionIntermediateDefaultTv = null;
    viewPhotoCollectionPhotoAlbumTv.setOnClickListener(null);
    viewPhotoCollectionPhotoAlbumTv = null;
    viewPhotoCollectTypeRl.setOnClickListener(null);
    viewPhotoCollectTypeRl = null;
    viewPhotoCollectNextStv.setOnClickListener(null);
    viewPhotoCollectNextStv = null;
  }
}
