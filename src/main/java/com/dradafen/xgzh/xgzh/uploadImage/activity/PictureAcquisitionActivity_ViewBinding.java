/*
 * Binds a PictureAcquisitionActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. It also attaches debouncing click listeners
 * to eight views, each forwarding to the activity's single onViewClicked(View) handler. Those
 * eight views are kept in this object's own fields so unbind can detach their listeners later.
 * Call unbind once after construction: it nulls the 25 activity fields set here and removes all
 * eight listeners, and a second call throws.
 */
package com.dradafen.xgzh.xgzh.uploadImage.activity;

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

public class PictureAcquisitionActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; set to null by unbind, which marks the binding
   * as spent and makes a later unbind fail.
   */
  private PictureAcquisitionActivity target;

  /**
   * Each clickable view is held here as well as on the activity, because unbind nulls the
   * activity's fields before removing listeners, and the return icon has no activity field at all.
   */
  private View watermarkIvView;

  private View flashIvView;

  private View photographIvDetermineView;

  private View nextPhotoStvView;

  private View nextStvView;

  private View returnIvView;

  private View photoAlbumTvView;

  private View photographTvView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups below will not find their ids.
   */
  @UiThread
  public PictureAcquisitionActivity_ViewBinding(PictureAcquisitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws as soon as an id is missing under source or its view has the wrong class,
   * so the activity is never left with a missing required field. Listeners are attached in the
   * same pass.
   */
  @UiThread
  public PictureAcquisitionActivity_ViewBinding(final PictureAcquisitionActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a listener.
    View view;
    // The quoted string only names the binding target in the error raised when the view is absent
    // or of the wrong type.
    target.Camera = Utils.findRequiredViewAsType(source, R.id.upload_image_camera, "field 'Camera'", CameraView.class);
    target.CameraWatermarkTopV = Utils.findRequiredView(source, R.id.upload_image_camera_watermark_top_v, "field 'CameraWatermarkTopV'");
    target.CameraWatermarkBottomV = Utils.findRequiredView(source, R.id.upload_image_camera_watermark_bottom_v, "field 'CameraWatermarkBottomV'");
    target.CameraWatermarkStartV = Utils.findRequiredView(source, R.id.upload_image_camera_watermark_start_v, "field 'CameraWatermarkStartV'");
    target.CameraWatermarkEndV = Utils.findRequiredView(source, R.id.upload_image_camera_watermark_end_v, "field 'CameraWatermarkEndV'");
    target.CameraWatermarkNameTv = Utils.findRequiredViewAsType(source, R.id.upload_image_camera_watermark_name_tv, "field 'CameraWatermarkNameTv'", TextView.class);
    target.CameraWatermarkDateTv = Utils.findRequiredViewAsType(source, R.id.upload_image_camera_watermark_date_tv, "field 'CameraWatermarkDateTv'", TextView.class);
    target.CameraWatermarkLocationTv = Utils.findRequiredViewAsType(source, R.id.upload_image_camera_watermark_location_tv, "field 'CameraWatermarkLocationTv'", TextView.class);
    target.CameraWatermarkRl = Utils.findRequiredViewAsType(source, R.id.upload_image_camera_watermark_rl, "field 'CameraWatermarkRl'", RelativeLayout.class);
    target.CameraWatermarkContainerRl = Utils.findRequiredViewAsType(source, R.id.upload_image_camera_watermark_container_rl, "field 'CameraWatermarkContainerRl'", RelativeLayout.class);
    target.PictureDisplayPv = Utils.findRequiredViewAsType(source, R.id.upload_image_picture_display_pv, "field 'PictureDisplayPv'", PhotoView.class);
    // Found first as a plain View and cast in a second step, because the same view is both
    // assigned to a typed field and given a listener; the description string names both uses.
    view = Utils.findRequiredView(source, R.id.upload_image_watermark_iv, "field 'WatermarkIv' and method 'onViewClicked'");
    target.WatermarkIv = Utils.castView(view, R.id.upload_image_watermark_iv, "field 'WatermarkIv'", ImageView.class);
    // Saved before the listener is set so unbind can clear this exact view's listener.
    watermarkIvView = view;
    // ButterKnife's debouncing listener ignores further clicks, on any debounced view, until the
    // current one's posted reset runs on the main thread, so a quick double tap produces one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_image_flash_iv, "field 'FlashIv' and method 'onViewClicked'");
    target.FlashIv = Utils.castView(view, R.id.upload_image_flash_iv, "field 'FlashIv'", ImageView.class);
    flashIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_image_photograph_iv_determine, "field 'PhotographIvDetermine' and method 'onViewClicked'");
    target.PhotographIvDetermine = Utils.castView(view, R.id.upload_image_photograph_iv_determine, "field 'PhotographIvDetermine'", ImageView.class);
    photographIvDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_image_photo_collection_nextPhoto_stv, "field 'PhotoCollectionNextPhotoStv' and method 'onViewClicked'");
    target.PhotoCollectionNextPhotoStv = Utils.castView(view, R.id.upload_image_photo_collection_nextPhoto_stv, "field 'PhotoCollectionNextPhotoStv'", SuperTextView.class);
    nextPhotoStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get a field only and no listener, so unbind has nothing to detach for them.
    target.PhotographContinueTv = Utils.findRequiredViewAsType(source, R.id.upload_image_photograph_continue_tv, "field 'PhotographContinueTv'", TextView.class);
    target.PhotoCollectCameraRl = Utils.findRequiredViewAsType(source, R.id.upload_image_photo_collect_camera_rl, "field 'PhotoCollectCameraRl'", RelativeLayout.class);
    target.ChooseImgFl = Utils.findRequiredViewAsType(source, R.id.upload_image_choose_img_fl, "field 'ChooseImgFl'", FrameLayout.class);
    target.PhotoCollectionIntermediateDefaultTv = Utils.findRequiredViewAsType(source, R.id.upload_image_photo_collection_intermediateDefault_tv, "field 'PhotoCollectionIntermediateDefaultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_image_photo_collection_photograph_tv, "field 'PhotoCollectionPhotographTv' and method 'onViewClicked'");
    target.PhotoCollectionPhotographTv = Utils.castView(view, R.id.upload_image_photo_collection_photograph_tv, "field 'PhotoCollectionPhotographTv'", TextView.class);
    photographTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_image_photo_collection_photoAlbum_tv, "field 'PhotoCollectionPhotoAlbumTv' and method 'onViewClicked'");
    target.PhotoCollectionPhotoAlbumTv = Utils.castView(view, R.id.upload_image_photo_collection_photoAlbum_tv, "field 'PhotoCollectionPhotoAlbumTv'", TextView.class);
    photoAlbumTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.PhotoCollectTypeRl = Utils.findRequiredViewAsType(source, R.id.upload_image_photo_collect_type_rl, "field 'PhotoCollectTypeRl'", RelativeLayout.class);
    target.PhotoCollectionThumbnailRv = Utils.findRequiredViewAsType(source, R.id.upload_image_photo_collection_thumbnail_rv, "field 'PhotoCollectionThumbnailRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.upload_image_photo_collect_next_stv, "field 'PhotoCollectNextStv' and method 'onViewClicked'");
    target.PhotoCollectNextStv = Utils.castView(view, R.id.upload_image_photo_collect_next_stv, "field 'PhotoCollectNextStv'", SuperTextView.class);
    nextStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.PhotoCollectNextLl = Utils.findRequiredViewAsType(source, R.id.upload_image_photo_collect_next_ll, "field 'PhotoCollectNextLl'", LinearLayout.class);
    // The return icon is bound only for clicks and has no activity field; returnIvView is this
    // binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.upload_image_return_iv, "method 'onViewClicked'");
    returnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call through to it, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before any other work, so a repeated call reaches
    // the null check and throws instead of running twice.
    PictureAcquisitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views that belong to a torn-down
    // layout.
    target.Camera = null;
    target.CameraWatermarkTopV = null;
    target.CameraWatermarkBottomV = null;
    target.CameraWatermarkStartV = null;
    target.CameraWatermarkEndV = null;
    target.CameraWatermarkNameTv = null;
    target.CameraWatermarkDateTv = null;
    target.CameraWatermarkLocationTv = null;
    target.CameraWatermarkRl = null;
    target.CameraWatermarkContainerRl = null;
    target.PictureDisplayPv = null;
    target.WatermarkIv = null;
    target.FlashIv = null;
    target.PhotographIvDetermine = null;
    target.PhotoCollectionNextPhotoStv = null;
    target.PhotographContinueTv = null;
    target.PhotoCollectCameraRl = null;
    target.ChooseImgFl = null;
    target.PhotoCollectionIntermediateDefaultTv = null;
    target.PhotoCollectionPhotographTv = null;
    target.PhotoCollectionPhotoAlbumTv = null;
    target.PhotoCollectTypeRl = null;
    target.PhotoCollectionThumbnailRv = null;
    target.PhotoCollectNextStv = null;
    target.PhotoCollectNextLl = null;

    // Listeners are removed through this object's saved references, since the activity's fields
    // were already nulled above. Each saved reference is then cleared so the binding holds no
    // views afterwards.
    watermarkIvView.setOnClickListener(null);
    watermarkIvView = null;
    flashIvView.setOnClickListener(null);
    flashIvView = null;
    photographIvDetermineView.setOnClickListener(null);
    photographIvDetermineView = null;
    nextPhotoStvView.setOnClickListener(null);
    nextPhotoStvView = null;
    photographTvView.setOnClickListener(null);
    photographTvView = null;
    photoAlbumTvView.setOnClickListener(null);
    photoAlbumTvView = null;
    nextStvView.setOnClickListener(null);
    nextStvView = null;
    returnIvView.setOnClickListener(null);
    returnIvView = null;
  }
}
