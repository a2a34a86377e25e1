/*
 * Butter Knife binding for PigeonScanDetailActivity: the constructor finds the nine detail
 * TextViews by id in the source view and stores them in the activity. It also attaches a debounced
 * click listener to the back button that calls onClick. unbind clears every field and the
 * listener, and may run only once.
 */
package com.dradafen.xgzh.xgzh.main.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class PigeonScanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to catch a second call.
   */
  private PigeonScanDetailActivity target;

  /**
   * The activity has no field for the back button, so this reference is unbind's only way to
   * remove its listener.
   */
  private View commonBackView;

  @UiThread
  public PigeonScanDetailActivity_ViewBinding(PigeonScanDetailActivity target) {
    // Binds against the window's decor view, so the layout must already be set or the lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PigeonScanDetailActivity_ViewBinding(final PigeonScanDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not a TextView, and the
    // message names the field.
    target.mPigeonDetailFootTv = Utils.findRequiredViewAsType(source, R.id.pigeon_detail_foot_tv, "field 'mPigeonDetailFootTv'", TextView.class);
    target.mPigeonDetailNumberTv = Utils.findRequiredViewAsType(source, R.id.pigeon_detail_number_tv, "field 'mPigeonDetailNumberTv'", TextView.class);
    target.mPigeonDetailOwnerTv = Utils.findRequiredViewAsType(source, R.id.pigeon_detail_owner_tv, "field 'mPigeonDetailOwnerTv'", TextView.class);
    target.mPigeonDetailPlaceTv = Utils.findRequiredViewAsType(source, R.id.pigeon_detail_place_tv, "field 'mPigeonDetailPlaceTv'", TextView.class);
    target.mPigeonDetailMatchTv = Utils.findRequiredViewAsType(source, R.id.pigeon_detail_match_tv, "field 'mPigeonDetailMatchTv'", TextView.class);
    target.mPigeonDetailFeatherTv = Utils.findRequiredViewAsType(source, R.id.pigeon_detail_feather_tv, "field 'mPigeonDetailFeatherTv'", TextView.class);
    target.mPigeonDetailEyeTv = Utils.findRequiredViewAsType(source, R.id.pigeon_detail_eye_tv, "field 'mPigeonDetailEyeTv'", TextView.class);
    target.mPigeonDetailSexTv = Utils.findRequiredViewAsType(source, R.id.pigeon_detail_sex_tv, "field 'mPigeonDetailSexTv'", TextView.class);
    target.mPigeonDetailDateTv = Utils.findRequiredViewAsType(source, R.id.pigeon_detail_date_tv, "field 'mPigeonDetailDateTv'", TextView.class);
    // The message names only the method because the back view is bound to no field.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onClick'");
    commonBackView = view;
    // Repeat taps inside the debounce window are dropped before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PigeonScanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once.
    this.target = null;

    // Setting the fields to null lets the activity release its view references after unbinding.
    target.mPigeonDetailFootTv = null;
    target.mPigeonDetailNumberTv = null;
    target.mPigeonDetailOwnerTv = null;
    target.mPigeonDetailPlaceTv = null;
    target.mPigeonDetailMatchTv = null;
    target.mPigeonDetailFeatherTv = null;
    target.mPigeonDetailEyeTv = null;
    target.mPigeonDetailSexTv = null;
    target.mPigeonDetailDateTv = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
