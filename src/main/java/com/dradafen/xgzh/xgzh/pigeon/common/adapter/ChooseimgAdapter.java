/*
 * Grid adapter for picking local images that keeps an ordered list of chosen paths, capped at a
 * maximum count (five by default). Each bind clears the row's checkbox, then marks it from that
 * list with its 1-based order. Tapping the overlay toggles the checkbox, whose listener adds or
 * removes the path and reports the whole list through the callback. Tapping the image itself
 * instead sends every item's path and checked flag, plus the tapped position, to the callback.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.ViewHolderHelper;
import com.dradafen.xgzh.xgzh.base.utils.CollectionUtil;
import com.dradafen.xgzh.xgzh.pigeon.common.bean.Image;
import com.dradafen.xgzh.xgzh.pigeon.common.fragment.ChooseImgFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：选择本地图片适配器
 */
public class ChooseimgAdapter extends CommonAdapter<Image> {
    /**
     * Selection order matters: the path at index i here is shown as number i + 1 on its image.
     */
    private List<String> selectedPaths = new ArrayList<>();
    private int maxSelectCount = 5;
    private ChooseImgFragment.ChooseImgCallBack chooseCallBack;

    public ChooseimgAdapter(Context context, int layoutId, List<Image> data) {
        super(context, layoutId, data);
    }

    /**
     * Copies the given paths into the adapter's own list rather than keeping the caller's list,
     * then rebinds every row.
     */
    public void setSelectedPaths(List<String> selectedPaths) {
        this.selectedPaths.clear();
        this.selectedPaths.addAll(selectedPaths);
        notifyDataSetChanged();
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    @Override
    public void convert(final ViewHolderHelper helper, final Image item, final int position) {
        // 设置图片路径
        helper.setImageUrl(R.id.item_choose_img_iv, item.path);

        // 初始化选中状态的状态和数量
        View bgView = helper.getView(R.id.item_choose_img_bg_v);
        final RelativeLayout pickRl = (RelativeLayout) helper.getView(R.id.item_choose_pick_rl);
        final CheckBox pickCb = (CheckBox) helper.getView(R.id.item_choose_pick_cb);
        // The listener is detached first because the view may be recycled; otherwise
        // setChecked(false) would fire the previous item's listener and remove that item's path.
        pickCb.setOnCheckedChangeListener(null);
        pickCb.setChecked(false);
        pickCb.setText("");
        bgView.setVisibility(View.GONE);
        if (CollectionUtil.isNotEmpty(selectedPaths)) {
            for (int i = 0; i < selectedPaths.size(); i++) {
                if (item.path.equals(selectedPaths.get(i))) {
                    // With selectedPaths [a, b, c], the row for b shows "2".
                    pickCb.setText(i + 1 + "");
                    pickCb.setChecked(true);
                    bgView.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        // RelativeLayout 的点击事件
        pickRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickCb.setChecked(!pickCb.isChecked());
            }
        });

        // CheckBox 状态改变监听
        pickCb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // At the cap the checkbox is unchecked again, which re-enters this listener
                    // through the unchecked branch before the callback below runs.
                    if (selectedPaths.size() < maxSelectCount) {
                        selectedPaths.add(item.path);
                        pickCb.setText(selectedPaths.size() + "");
                        bgView.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.show("最多可选" + maxSelectCount + "张图片");
                        pickCb.setChecked(false);
                        bgView.setVisibility(View.GONE);
                    }
                } else {
                    // Rebinding every row renumbers the others: removing a from [a, b, c] makes b
                    // show "1" and c show "2".
                    selectedPaths.remove(item.path);
                    pickCb.setText("");
                    notifyDataSetChanged();
                    bgView.setVisibility(View.GONE);
                }
                if (chooseCallBack != null) {
                    chooseCallBack.onPathsChanged(selectedPaths);
                }
            }
        });

        helper.setOnClickListener(R.id.item_choose_img_iv,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseCallBack != null) {
                    List<String> paths = new ArrayList<>();
                    List<Boolean> states = new ArrayList<>();
                    // The checked flags come from each Image's isCheched, not from selectedPaths.
                    for (int i = 0; i <mDatas.size(); i++) {
                        paths.add(mDatas.get(i).getPath());
                        states.add(mDatas.get(i).isCheched());
                    }
                    chooseCallBack.onImagesChosen(states, paths, position, item.getPath());
                }
            }
        });
    }

    public void setChooseCallBack(ChooseImgFragment.ChooseImgCallBack chooseCallBack) {
        this.chooseCallBack = chooseCallBack;
    }


    /**
     * Removes a path chosen elsewhere and rebinds, so the numbers on the remaining selections
     * shift down.
     */
    public void removeSelectedPath(String path) {
        selectedPaths.remove(path);
        notifyDataSetChanged();
    }
}
