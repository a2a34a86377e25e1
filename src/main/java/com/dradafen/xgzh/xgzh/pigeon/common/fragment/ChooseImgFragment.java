/*
 * Shows device images in a grid for picking, with a popup that narrows the grid to one folder. A
 * media-store loader returns images newest first, and each result refills the shared images list.
 * Images are grouped by parent directory into folders on the first load only. Unless
 * maxSelectCount is 10, only images whose Base64-decoded file name starts with the current member
 * id and an underscore are kept. The host activity must implement ChooseImgCallBack, which is
 * passed to the grid adapter, and setSelectedImages and addSelectedPath need the adapter that
 * initData creates.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradafen.xgzh.xgzh.MyUtils.rsaUtils.binary.Base64;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.fragment.RootFragment;
import com.dradafen.xgzh.xgzh.base.utils.CollectionUtil;
import com.dradafen.xgzh.xgzh.pigeon.common.adapter.ChooseimgAdapter;
import com.dradafen.xgzh.xgzh.pigeon.common.adapter.FolderListAdapter;
import com.dradafen.xgzh.xgzh.pigeon.common.bean.Folder;
import com.dradafen.xgzh.xgzh.pigeon.common.bean.Image;
import com.dradafen.xgzh.xgzh.pigeon.common.listener.OnFolderChangeListener;
import com.dradafen.xgzh.xgzh.pigeon.common.pop.FolderPop;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChooseImgFragment extends RootFragment {
    @BindView(R.id.choose_img_gl)
    GridView mChooseImgGl;
    @BindView(R.id.choose_title_rl)
    RelativeLayout mChooseTitleRl;
    @BindView(R.id.choose_title_tv)
    TextView mChooseTitleTv;
    @BindView(R.id.choose_title_iv)
    ImageView mChooseTitleIv;
    @BindView(R.id.choose_no_ll)
    LinearLayout mNoLl;

    private static final int ALL_IMAGES_LOADER_ID = 0;
    private static final int NO_GIF_LOADER_ID = 1;

    private FolderPop folderPop;
    private List<Folder> folders = new ArrayList<>();
    private List<Image> images = new ArrayList<>();
    /**
     * Set after the first non-empty load, so later reloads, such as picking the first folder
     * entry, refill images but leave folders as first built.
     */
    private boolean foldersScanned = false;
    /**
     * Defaults to 5; only the value 10 turns off the member-id name filter in onLoadFinished.
     */
    private int maxSelectCount = 5;

    ChooseimgAdapter chooseImgAdapter;
    FolderListAdapter folderListAdapter;

    ChooseImgCallBack callBack;

    /**
     * onLoadFinished reads columns by projection[0] (file path) and projection[1] (display name),
     * so the order of this array matters.
     */
    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        //加载哪些属性
        private final String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media._ID
        };

        @Override
        public android.support.v4.content.Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
            // Both queries sort by date added, newest first; id 1 also drops paths containing
            // ".gif", and any other id returns null.
            if (i == ALL_IMAGES_LOADER_ID) {
                return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
            }
            if (i == NO_GIF_LOADER_ID) {
                return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, projection[0] + " not like '%.gif%'", null, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
            }
            return null;
        }

        @Override
        public void onLoadFinished(android.support.v4.content.Loader<Cursor> loader, Cursor cursor) {
            // A null or empty cursor returns early, leaving images, the grid and the empty-state
            // view as they were.
            if (cursor == null) return;
            if (cursor.getCount() <= 0) return;

            List<Image> tempImages = new ArrayList<>();
            //重置指针到第一个
            cursor.moveToFirst();
            do {
                //获取指定列。此处的值是0 ，1 ，2
                String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                String display_name = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                //保存图片
                Image image = new Image(path,display_name);
                tempImages.add(image);
                //文件夹只扫描一次即可
                if (!foldersScanned) {
                    //扫到文件夹
                    File file = new File(path);
                    File parentFile = file.getParentFile();
                    if (parentFile != null && file.exists()) {
                        //小于10字节的文件过滤掉
                        if (file.length() < 10) continue;
                        Folder tempFolder = null;
                        //判断集合中是否有重复的文件夹
                        for (Folder folder : folders) {
                            if (TextUtils.equals(folder.path, parentFile.getAbsolutePath())) {
                                tempFolder = folder;
                            }
                        }
                        //如果有
                        if (tempFolder != null) {
                            //保存图片到该文件夹
                            tempFolder.images.add(image);
                        } else {
                            //如果没有重复的
                            Folder newFolder = new Folder();
                            newFolder.name = parentFile.getName();
                            newFolder.path = parentFile.getAbsolutePath();
                            newFolder.cover = image;
                            List<Image> imageList = new ArrayList<>();
                            imageList.add(image);
                            newFolder.images = imageList;
                            folders.add(newFolder); //把文件加到集合里
                        }
                    }
                }
            } while (cursor.moveToNext());
            //装载所有图片集合
            images.clear();
            images.addAll(tempImages);
            //只保留文件名解码后包含当前用户Id的图片
            if (10 != maxSelectCount) {
                Iterator<Image> iterator = images.iterator();
                while (iterator.hasNext()) {
                    Image image = iterator.next();
                    String name = image.getName();
                    try {
                        // For example, with member id 42 the decoded name must start with "42_".
                        if (!new String(Base64.decode(name), "UTF-8").startsWith(SugarConst.getMemberId() + "_")) {
                            iterator.remove();
                        }
                    } catch (Exception e) {
                        // Any exception while decoding also removes the image.
                        iterator.remove();
                        e.printStackTrace();
                    }
                }
            }
            // The empty-state view shows whenever nothing passes the filter, even if the cursor
            // had rows.
            if (CollectionUtil.isEmpty(images)) {
                mNoLl.setVisibility(View.VISIBLE);
            } else {
                mNoLl.setVisibility(View.GONE);
            }
            chooseImgAdapter.notifyDataSetChanged();
            foldersScanned = true;
        }

        @Override
        public void onLoaderReset(android.support.v4.content.Loader<Cursor> loader) {
        }
    };

    private void initLoader2() {
        // initLoader reuses an existing loader with this id in the activity's LoaderManager, so
        // the loader belongs to the activity, not the fragment.
        getActivity().getSupportLoaderManager().initLoader(ALL_IMAGES_LOADER_ID, null, loaderCallbacks);
    }

    private void initFolderPop() {
        folderPop = new FolderPop(activity);
        // The folder adapter is given the same folders list that onLoadFinished fills.
        folderListAdapter = new FolderListAdapter(activity, R.layout.item_choose_img_folder, folders);
        folderPop.setFolderAdapter(folderListAdapter);
        folderListAdapter.setOnFloderChangeListener(new OnFolderChangeListener() {
            @Override
            public void onFolderChanged(int position, Folder folder) {
                folderPop.dismiss();  //移除弹窗
                // Position 0 runs the query again through restartLoader, which applies the
                // member-id filter again. Any other position copies that folder's images straight
                // into the grid without the filter.
                if (position == 0) {
                    //显示所有图片
                    getActivity().getSupportLoaderManager().restartLoader(ALL_IMAGES_LOADER_ID, null, loaderCallbacks);
                    mChooseTitleTv.setText("所有相册");
                } else {
                    images.clear();
                    images.addAll(folder.images);
                    chooseImgAdapter.notifyDataSetChanged();
                    mChooseTitleTv.setText(folder.name);
                }
            }
        });
        folderPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复小箭头
                mChooseTitleIv.setImageResource(R.drawable.icon_arrow_down_small_white);
            }
        });
    }


    private void initAdapter() {
        chooseImgAdapter = new ChooseimgAdapter(activity, R.layout.item_choose_img, images);
        chooseImgAdapter.setChooseCallBack(callBack);
        mChooseImgGl.setAdapter(chooseImgAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement ChooseImgCallBack.
        callBack = (ChooseImgCallBack) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_img;
    }

    @OnClick({R.id.choose_img_return_iv,R.id.choose_title_tv,R.id.choose_title_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_img_return_iv:
                activity.finish();
                break;
            case R.id.choose_title_tv:
            case R.id.choose_title_iv:
                // The title text and the title icon both open the folder popup below the whole
                // title bar.
                folderPop.showAsDropDown(mChooseTitleRl);
                break;
        }
    }

    @Override
    protected void initData() {
        // Starts the media query, then builds the grid adapter over images and the folder popup
        // over folders; onLoadFinished uses chooseImgAdapter and mNoLl.
        initLoader2();
        initAdapter();
        initFolderPop();
    }


    /**
     * Needs chooseImgAdapter from initData. A new maxSelectCount changes the name filter only on
     * the next loader result, not the list already shown.
     */
    public void setSelectedImages(List<String> paths, int maxSelectCount) {
        chooseImgAdapter.setSelectedPaths(paths);
        this.maxSelectCount = maxSelectCount;
        chooseImgAdapter.setMaxSelectCount(this.maxSelectCount);
    }

    /**
     * Forwards the path to the adapter's removeSelectedPath.
     */
    public void addSelectedPath(String imagePath) {
        chooseImgAdapter.removeSelectedPath(imagePath);
    }

    /**
     * Implemented by the host activity, which onAttach casts to this type; initAdapter gives it to
     * the grid adapter.
     */
    public interface ChooseImgCallBack {
        void onPathsChanged(List<String> paths);

        void onImagesChosen(List<Boolean> uriPanDuan, List<String> uri, int maxSelectCount, String forwardType);
    }
}
