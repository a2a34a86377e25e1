/*
 * Looks up EntryCardAllPigeonActivity's toolbar and ListView under a root view, assigns them to
 * its fields, and nulls them again in unbind. The one-argument constructor uses the window's decor
 * view as that root. Both lookups are required, so if either id is missing from the layout,
 * building this object fails.
 */
package com.dradafen.xgzh.xgzh.qrCode.entryCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class EntryCardAllPigeonActivity_ViewBinding implements Unbinder {
  private EntryCardAllPigeonActivity target;

  @UiThread
  public EntryCardAllPigeonActivity_ViewBinding(EntryCardAllPigeonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntryCardAllPigeonActivity_ViewBinding(EntryCardAllPigeonActivity target, View source) {
    this.target = target;

    target.allPigeonsToolbar = Utils.findRequiredViewAsType(source, R.id.Match_All_Pigeons_Toolbar, "field 'allPigeonsToolbar'", Toolbar.class);
    target.matchAllPigeonLv = Utils.findRequiredViewAsType(source, R.id.match_all_pigeon_lv, "field 'matchAllPigeonLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryCardAllPigeonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call throw at the check above.
    this.target = null;

    target.allPigeonsToolbar = null;
    target.matchAllPigeonLv = null;
  }
}
