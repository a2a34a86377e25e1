/*
 * Shows a swipeable pager of image paths with one check box that marks the current image as
 * chosen, capped at maxSelectCount ticks. setPhotoData copies in the paths and their tick states,
 * rebuilds the pager and syncs the box; each page change resyncs the box from checkedStates. User
 * taps reach onCheckedChanged, which enforces the cap, records the tick and reports it to the
 * host's LookListener. Every time the code sets the box itself, it detaches the listener first, so
 * only real user taps are reported. The host Context must implement LookListener, because onAttach
 * casts it.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.fragment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.fragment.RootFragment;
import com.dradafen.xgzh.xgzh.base.utils.CollectionUtil;
import com.dradafen.xgzh.xgzh.common.custom.PhotoViewPager;
import com.dradafen.xgzh.xgzh.pigeon.common.adapter.PhotoChooseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看
 */
public class PhotoLookFragment extends RootFragment implements CompoundButton.OnCheckedChangeListener {

  private String photoTitle;
  private int totalCount;
  private int currentPosition;
  private boolean currentChecked;
  @BindView(R.id.look_img_choose_cb)
  CheckBox mLookImgChooseCb;
  @BindView(R.id.look_img_pvp)
  PhotoViewPager mLookImgPvp;

  /**
   * Cap on ticked images, 5 unless setMaxSelectCount replaces it.
   */
  private int maxSelectCount = 5;

  /**
   * Parallel to checkedStates: index i of one belongs to index i of the other, and both are read
   * at currentPosition, so they must stay the same length.
   */
  private ArrayList<String> imagePaths = new ArrayList<>();
  private ArrayList<Boolean> checkedStates = new ArrayList<>();

  PhotoChooseAdapter photoAdapter;

  private ViewPager.OnPageChangeListener pageChangeListener;

  LookListener listener;



  @Override
  protected int getLayoutId (){
    return R.layout.fragment_photo_look;
  }

  @Override
  protected void initData (){

  }

  private void initViewPager (){

    photoAdapter = new PhotoChooseAdapter(mContext, imagePaths);
    mLookImgPvp.setAdapter(photoAdapter);
    // Keeps up to 10 pages on each side of the current one alive instead of recreating them while
    // swiping.
    mLookImgPvp.setOffscreenPageLimit(10);

    // Drops the listener from an earlier setPhotoData call so repeated calls do not stack page
    // listeners.
    mLookImgPvp.removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels){

      }

      @Override
      public void onPageSelected (int position){
        // Guards checkedStates.get when no states have been set yet.
        if (CollectionUtil.isEmpty(checkedStates)) {
          return;
        }
        currentPosition = position;
        mLookImgChooseCb.setOnCheckedChangeListener(null);//去除监听回调
        mLookImgChooseCb.setChecked(checkedStates.get(currentPosition));//设置是否选中
        mLookImgChooseCb.setOnCheckedChangeListener(PhotoLookFragment.this);//恢复监听
      }

      @Override
      public void onPageScrollStateChanged (int state){

      }
    };
    mLookImgPvp.addOnPageChangeListener(pageChangeListener);
  }

  @Override
  public void onAttach (Context context){
    super.onAttach(context);
    // Throws ClassCastException if the hosting Context does not implement LookListener.
    listener = (LookListener) context;
  }

  @Override
  public void onCheckedChanged (CompoundButton buttonView, boolean isChecked){
    if (listener != null) {//监听选择图片点击
      //先确认是否会超过限制
      int count = 0;
      // Counts ticks before this change is stored, so the current page still holds its old state.
      // Example with cap 5: four ticked and a fifth tapped gives count 4, accepted; five ticked
      // and a sixth tapped gives count 5, rejected. Unticking always passes because isChecked is
      // false.
      for (int i = 0; i < checkedStates.size(); i++) {
        if (checkedStates.get(i)) {
          count++;
        }
      }
      if (count >= maxSelectCount && isChecked) {//超过，且尝试选中
        checkedStates.set(currentPosition, false);//刷新选中
        // The listener is detached here, so resetting the box is not reported to the listener.
        mLookImgChooseCb.setOnCheckedChangeListener(null);//去除监听回调
        mLookImgChooseCb.setChecked(false);//设置为未选中
        mLookImgChooseCb.setOnCheckedChangeListener(this);//恢复监听
        ToastUtils.show("最多可选" + maxSelectCount + "张图片");
        return;
      }
      checkedStates.set(currentPosition, isChecked);//刷新选中
      // Reports the path of the page being shown, not of any other ticked page.
      listener.onPhotoChecked(isChecked, imagePaths.get(currentPosition));
    }
  }

  @OnClick(R.id.look_img_return_iv)
  public void onViewClicked (View view){
    if (listener != null) {//监听图片查看关闭点击
      listener.close();
    }
  }

  /**
   * Only the cap is stored; onCheckedChanged reads it on the next tap.
   */
  public void setMaxSelectCount (List<String> editPath, int maxSelectCount){
    this.maxSelectCount = maxSelectCount;
  }

  /**
   * checkList and photoList must be the same length and currentPos must be a valid index, or get
   * throws IndexOutOfBoundsException. The views must already be bound. photoTitle and totalCount
   * are only stored.
   */
  public void setPhotoData (List<Boolean> checkList, List<String> photoList, int currentPos,
                            String title, int count){
    currentPosition = currentPos;
    checkedStates.clear();
    checkedStates.addAll(checkList);
    currentChecked = checkedStates.get(currentPosition);
    photoTitle = title;
    totalCount = count;
    imagePaths.clear();
    imagePaths.addAll(photoList);
    initViewPager();
    // The box is set directly afterwards instead of relying on onPageSelected to sync it.
    mLookImgPvp.setCurrentItem(currentPosition);//刷新当前页码
    mLookImgChooseCb.setOnCheckedChangeListener(null);//去除监听回调
    mLookImgChooseCb.setChecked(currentChecked);//设置是否选中
    mLookImgChooseCb.setOnCheckedChangeListener(this);//恢复监听
  }

  /**
   * Clears the tick of the first image whose path equals editPath and syncs the box to the current page without
   * notifying the listener. Does nothing if the path is absent.
   */
  public void uncheckPhoto (String editPath){
    // Returns early only when both lists are empty.
    if (CollectionUtil.isEmpty(checkedStates) && CollectionUtil.isEmpty(imagePaths)) {//列表为空时不处理
      return;
    }
    for (int i = 0; i < imagePaths.size(); i++) {
      String imagePath = imagePaths.get(i);
      if (imagePath.equals(editPath)) {//列表中有编辑的图片
        // The search restarts at 0, so j is the same first match the outer loop found.
        for (int j = 0; j < imagePaths.size(); j++) {//找到编辑的图片在list的位置
          if (imagePaths.get(j).equals(editPath)) {//刷新照片对钩
            checkedStates.set(j, false);
            mLookImgChooseCb.setOnCheckedChangeListener(null);//去除监听回调
            // The box shows the current page, which may differ from j, so clearing another page's
            // tick leaves the box unchanged.
            mLookImgChooseCb.setChecked(checkedStates.get(currentPosition));//设置是否选中
            mLookImgChooseCb.setOnCheckedChangeListener(this);//恢复监听
            return;
          }
        }
        return;
      }
    }
  }

  /**
   * Implemented by the host Context and obtained in onAttach.
   */
  public interface LookListener {
    void close ();//关闭图片查看

    void onPhotoChecked (boolean isChecked, String path);//选择图片
  }
}
