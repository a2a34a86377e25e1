/*
 * Binds the person-info screen's views to fields of PersonInfoActivity and sends clicks on four of
 * them to its onViewClicked method, following ButterKnife's Unbinder pattern. The one-argument
 * constructor looks views up under the activity's window decor view, and the two-argument one
 * accepts any root view. The four clickable views are also kept in fields of this binding so that
 * unbind can detach their listeners, while the other four views are only written into the
 * activity. unbind may run only once: it nulls the activity reference, and a second call throws.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.widget.BorderRelativeLayout;
import com.dradafen.xgzh.xgzh.base.widget.CircleImageView;
import com.dradafen.xgzh.xgzh.common.custom.MarqueeTextView;

/**
 * desc  : 个人中心
 */
public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private PersonInfoActivity activity;
  /**
   * Kept only so unbind can remove the click listener; the activity field holds the same view cast
   * to its concrete type.
   */
  private View headIvView;
  private View headRlView;
  private View shedTvView;
  private View shedRlView;
  /**
   * Uses the decor view as the root, so the activity's content must already be set before this
   * runs, or the required-view lookups throw.
   */
  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity activity) {
    this(activity, activity.getWindow().getDecorView());

  }
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be nulled before the activity's fields are cleared, and
    // the null check makes a second unbind fail at once instead of touching stale views.
    PersonInfoActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.personInfoHeadIv = null;
    activity.personInfoHeadRl = null;
    activity.personInfoShedTv = null;
    activity.personInfoShedRl = null;
    activity.personInfoUserNameTv = null;
    activity.personInfoPhoneNumTv = null;
    activity.personInfoAgentAreaTv = null;
    activity.personInfoAgentAreaRl = null;
    // Listeners are removed because the anonymous listeners capture the activity, and they would
    // otherwise stay reachable through the views.
    this.headIvView.setOnClickListener(null);
    this.headIvView = null;
    this.headRlView.setOnClickListener(null);
    this.headRlView = null;
    this.shedTvView.setOnClickListener(null);
    this.shedTvView = null;
    this.shedRlView.setOnClickListener(null);
    this.shedRlView = null;
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity activity, View view) {
    this.activity = activity;
    // findRequiredView throws when the id is missing from the layout, so a layout that drops this
    // view crashes at bind time instead of leaving a null field; the message names both the field
    // and the method for that error.
    View view1 = Utils.findRequiredView(view, R.id.person_info_head_iv, "field 'personInfoHeadIv' and method 'onViewClicked'");
    activity.personInfoHeadIv = Utils.castView(view1, R.id.person_info_head_iv, "field 'personInfoHeadIv'", CircleImageView.class);
    this.headIvView = view1;
    // All four clickable views share activity.onViewClicked, which must tell them apart by the
    // clicked view.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.person_info_head_rl, "field 'personInfoHeadRl' and method 'onViewClicked'");
    activity.personInfoHeadRl = Utils.castView(view2, R.id.person_info_head_rl, "field 'personInfoHeadRl'", BorderRelativeLayout.class);
    this.headRlView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.person_info_shed_tv, "field 'personInfoShedTv' and method 'onViewClicked'");
    activity.personInfoShedTv = Utils.castView(view3, R.id.person_info_shed_tv, "field 'personInfoShedTv'", MarqueeTextView.class);
    this.shedTvView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.person_info_shed_rl, "field 'personInfoShedRl' and method 'onViewClicked'");
    activity.personInfoShedRl = Utils.castView(view4, R.id.person_info_shed_rl, "field 'personInfoShedRl'", BorderRelativeLayout.class);
    this.shedRlView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // These four views get no listener, so they are not stored in the binding, and unbind only
    // nulls the activity's fields for them.
    activity.personInfoUserNameTv = Utils.findRequiredViewAsType(view, R.id.person_info_user_name_tv, "field 'personInfoUserNameTv'", TextView.class);
    activity.personInfoPhoneNumTv = Utils.findRequiredViewAsType(view, R.id.person_info_phone_num_tv, "field 'personInfoPhoneNumTv'", TextView.class);
    activity.personInfoAgentAreaTv = Utils.findRequiredViewAsType(view, R.id.person_info_agent_area_tv, "field 'personInfoAgentAreaTv'", TextView.class);
    activity.personInfoAgentAreaRl = Utils.findRequiredViewAsType(view, R.id.person_info_agent_area_rl, "field 'personInfoAgentAreaRl'", BorderRelativeLayout.class);
  }
}
