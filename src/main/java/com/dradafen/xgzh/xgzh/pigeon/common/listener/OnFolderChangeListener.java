/*
 * Callback that receives the list position and Folder of an album folder the user tapped.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.listener;

import com.dradafen.xgzh.xgzh.pigeon.common.bean.Folder;

/**
 * 选择相册 文件夹点击回调
 */
public interface OnFolderChangeListener {
  void onFolderChanged(int position, Folder folder);
}
