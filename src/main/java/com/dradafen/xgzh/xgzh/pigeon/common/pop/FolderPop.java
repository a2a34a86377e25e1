/*
 * Full-screen popup holding a ListView of folders, filled through setFolderAdapter and shown below
 * an anchor view. The constructor inflates the layout and makes the window focusable and
 * outside-touchable, so taps outside or the back key close it. On API 24 and later, both
 * showAsDropDown overloads first shrink the height to the screen space below the anchor.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.pop;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dradafen.xgzh.xgzh.R;

/**
 * 选择相册弹窗
 */
public class FolderPop extends PopupWindow {

  private Context context;
  private LayoutInflater inflater;
  private View contentView;
  private ListView folderListView;

  public FolderPop(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    contentView = inflater.inflate(R.layout.pop_folder, null);
    // Closes the popup on the back key's down event and consumes the event; other keys pass
    // through.
    contentView.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (isShowing() && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
          dismiss();
          return true;
        }
        return false;
      }
    });
    setContentView(contentView);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

    folderListView = (ListView) contentView.findViewById(R.id.pop_folder_lv);

    setFocusable(true);
    setTouchable(true);
    setOutsideTouchable(true);
    // A background drawable must be set for outside touches to dismiss a PopupWindow on older
    // Android versions.
    setBackgroundDrawable(new BitmapDrawable());
    update();
  }

  public void setFolderAdapter(BaseAdapter adapter) {
    folderListView.setAdapter(adapter);
  }

  @Override
  public void showAsDropDown(View anchor) {
    // Sizes the popup to the space below the anchor. Example: a 1920-pixel-tall screen with the
    // anchor's bottom at 300 gives a height of 1620.
    if (Build.VERSION.SDK_INT >= 24) {
      Rect rect = new Rect();
      anchor.getGlobalVisibleRect(rect);
      int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
      setHeight(h);
    }
    super.showAsDropDown(anchor);
  }

  @Override
  public void showAsDropDown(View anchor, int xoff, int yoff) {
    // Same resize as the one-argument overload; the offsets are not included in the height.
    if (Build.VERSION.SDK_INT >= 24) {
      Rect rect = new Rect();
      anchor.getGlobalVisibleRect(rect);
      int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
      setHeight(h);
    }
    super.showAsDropDown(anchor, xoff, yoff);
  }
}
