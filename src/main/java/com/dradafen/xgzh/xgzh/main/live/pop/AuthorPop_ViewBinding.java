/*
 * Binds AuthorPop's three annotated view fields when ButterKnife.bind(this, contentView) runs, and
 * clears them again through unbind().
 */
package com.dradafen.xgzh.xgzh.main.live.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.widget.CircleImageView;

public class AuthorPop_ViewBinding implements Unbinder {
  private AuthorPop target;

  @UiThread
  public AuthorPop_ViewBinding(AuthorPop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the inflated layout or has the wrong
    // type; the quoted field name only feeds that error message.
    target.mCommonAuthorNameTv = Utils.findRequiredViewAsType(source, R.id.common_author_name_tv, "field 'mCommonAuthorNameTv'", TextView.class);
    target.mCommonAuthorLogoIv = Utils.findRequiredViewAsType(source, R.id.common_author_logo_iv, "field 'mCommonAuthorLogoIv'", CircleImageView.class);
    target.mCommonAuthorProhibitTv = Utils.findRequiredViewAsType(source, R.id.common_author_prohibit_tv, "field 'mCommonAuthorProhibitTv'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorPop target = this.target;
    // unbind works once: it drops the target before nulling fields, so a second call throws
    // instead of touching a released popup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonAuthorNameTv = null;
    target.mCommonAuthorLogoIv = null;
    target.mCommonAuthorProhibitTv = null;
  }
}
