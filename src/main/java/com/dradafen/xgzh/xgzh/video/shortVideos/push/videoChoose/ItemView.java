/*
 * Declares the two callback interfaces for list items, one reporting a tapped file info and one
 * reporting a deletion position.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.videoChoose;

public class ItemView {
    public interface OnAddListener {
        /**
         * 添加
         *
         * @param fileInfo
         */
        void onAdd(TCVideoFileInfo fileInfo);
    }


    public interface OnDeleteListener {
        /**
         * 删除
         *
         * @param pos 下标
         */
        void onDelete(int pos);
    }
}
