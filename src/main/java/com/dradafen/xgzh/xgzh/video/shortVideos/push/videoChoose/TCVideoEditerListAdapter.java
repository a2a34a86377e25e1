/*
 * Shows a grid of video or image thumbnails from a list of TCVideoFileInfo and tracks which
 * entries are picked. Selection lives in each file info's selected flag, so getSelectedFile and
 * getSelectedFiles scan the list rather than relying on selectedIndex. A tap first tells the add
 * listener, then toggles the item in multi-select mode or moves the single selection in single
 * mode. setFileList replaces the contents and resets selectedIndex, and setMultiSelect should be
 * chosen before the user starts tapping because the two modes track selection differently.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.videoChoose;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.video.shortVideos.utils.TCEditerUtil;

import java.io.File;
import java.util.ArrayList;

public class TCVideoEditerListAdapter extends RecyclerView.Adapter<TCVideoEditerListAdapter.ViewHolder> {

    private ArrayList<TCVideoFileInfo> fileList          = new ArrayList<>();
    /**
     * -1 means no single-mode selection; only selectItem sets it and setFileList resets it.
     */
    private int                        selectedIndex     = -1;
    private boolean                    multiSelect;
    private Context                    context;
    private ItemView.OnAddListener addListener;

    public TCVideoEditerListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    public void setOnItemAddListener(ItemView.OnAddListener addListener) {
        this.addListener = addListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, final int position) {
        final TCVideoFileInfo fileInfo = fileList.get(position);
        // Only fileType 0 gets a duration, which is converted from milliseconds to seconds first:
        // 65000 becomes 65 before formatTimeHms formats it.
        if (fileInfo.getFileType() == 0) {
            viewholder.durationView.setText(TCEditerUtil.formatTimeHms(fileInfo.getDuration() / 1000L));
        } else {
            viewholder.durationView.setText("");
        }
        // Glide loads the thumbnail from the local file path, so each file info must carry a
        // non-null path.
        Glide.with(context).load(Uri.fromFile(new File(fileInfo.getFilePath())))
                .into(viewholder.thumbView);
        // The click handler captures the bind-time position and fileInfo, and the listener runs
        // before the selection changes, so it sees the old selected flag.
        viewholder.thumbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addListener != null) {
                    addListener.onAdd(fileInfo);
                }
                if (multiSelect) {//多选
                    toggleItem(position);
                } else {//单选
                    selectItem(position);
                }
            }
        });
    }

    /**
     * Returns the first selected entry in list order, or null when nothing is selected or the list
     * is empty.
     */
    public TCVideoFileInfo getSelectedFile() {
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).isSelected())
                return fileList.get(i);
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching, so the RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ugc_video, viewGroup, false);
        ViewHolder      viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbView;
        private final TextView  durationView;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbView = (ImageView) itemView.findViewById(R.id.iv_thumb);
            durationView = (TextView) itemView.findViewById(R.id.tv_duration);
        }
    }

    /**
     * Only the entry at selectedIndex is cleared, so items selected earlier through toggleItem
     * stay selected when single selection moves.
     */
    public void selectItem(int pos) {
        if (selectedIndex != -1) {
            fileList.get(selectedIndex).setSelected(false);//先前选中的恢复默认
        }
        notifyItemChanged(selectedIndex);

        fileList.get(pos).setSelected(true);
        notifyItemChanged(pos);
        selectedIndex = pos;
    }

    public void setMultiSelect(boolean multi) {
        multiSelect = multi;
    }

    /**
     * Builds a new list in display order; it is empty, not null, when nothing is selected.
     */
    public ArrayList<TCVideoFileInfo> getSelectedFiles() {
        ArrayList<TCVideoFileInfo> files = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).isSelected()) {
                files.add(fileList.get(i));
            }
        }
        return files;
    }

    /**
     * Incoming selected flags are kept as they are, so items already marked selected are reported
     * by getSelectedFiles; a null argument is caught after the clear, leaving an empty list.
     */
    public void setFileList(ArrayList<TCVideoFileInfo> fileInfos) {
        try {
            fileList.clear();
            selectedIndex = -1;
            fileList.addAll(fileInfos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Flips only the flag and never updates selectedIndex, so multi-select picks are invisible to
     * selectItem's cleanup.
     */
    public void toggleItem(int position) {
        if (fileList.get(position).isSelected()) {
            fileList.get(position).setSelected(false);
        } else {
            fileList.get(position).setSelected(true);
        }
        notifyItemChanged(position);
    }
}
