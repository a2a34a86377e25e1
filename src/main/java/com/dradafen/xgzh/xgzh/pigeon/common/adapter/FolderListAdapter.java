/*
 * Adapter for the image-folder picker. Each row shows a folder name, image count and cover, and
 * tapping a row makes it the selected index and tells OnFolderChangeListener which folder was
 * chosen. Row 0 is labelled as all images but still shows its own folder's count and cover.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.adapter;

import android.content.Context;
import android.view.View;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.ViewHolderHelper;
import com.dradafen.xgzh.xgzh.pigeon.common.bean.Folder;
import com.dradafen.xgzh.xgzh.pigeon.common.listener.OnFolderChangeListener;

import java.util.List;

public class FolderListAdapter extends CommonAdapter<Folder> {

    private int selectedIndex = 0;

    private OnFolderChangeListener folderChangeListener;

    /**
     * The same list given to the constructor and passed to the superclass; setFolders refills it
     * in place rather than replacing it.
     */
    private List<Folder> folders;

    public FolderListAdapter(Context context, int layoutId, List<Folder> folders) {
        super(context, layoutId, folders);
        this.folders = folders;
    }

    /**
     * 获取到所有图片的总数
     */
    private int countAllImages() {
        // Sums the images of every folder; a null or empty list yields 0.
        int count = 0;
        if (folders != null && folders.size() > 0) {
            for (Folder folder : folders) {
                count = count + folder.images.size();
            }
        }
        return count;
    }

    public void setOnFloderChangeListener(OnFolderChangeListener listener) {
        this.folderChangeListener = listener;
    }

    public void setFolders(List<Folder> folders) {
        // Because the list is cleared before adding, a null or empty argument leaves the adapter
        // empty.
        this.folders.clear();
        if (folders != null && folders.size() > 0) {
            this.folders.addAll(folders);
        }
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        // The listener hears about the new folder before selectedIndex is stored, and the index
        // must lie within the list or get throws.
        if (this.folderChangeListener != null) {
            this.folderChangeListener.onFolderChanged(selectedIndex, folders.get(selectedIndex));
        }
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }


    @Override
    public void convert(ViewHolderHelper helper, Folder item, final int position) {
        if (position == 0) {
            // The count and cover come from this row's own Folder even under the all-images label.
            helper.setText(R.id.folder_name_tv, "所有图片").setText(R.id.folder_num_tv, "\u30fb" + item.images.size() + "张");
            if (folders.size() > 0) {
                helper.setImageUrlWithPlaceholder(R.id.folder_iv, item.cover.path, R.drawable.bg_default_choose_img);
            }
        } else {
            helper.setText(R.id.folder_name_tv, item.name).setText(R.id.folder_num_tv, "\u30fb" + item.images.size() + "张");
            if (folders.size() > 0) {
                helper.setImageUrlWithPlaceholder(R.id.folder_iv, item.cover.path, R.drawable.bg_default_choose_img);
            }
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedIndex(position);
            }
        });
    }

}
