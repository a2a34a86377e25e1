/*
 * Shows the device's external-storage photos in a grid, with a folder picker and a full-screen
 * pager for viewing single photos. A loader queries MediaStore for images, newest first. Its
 * callback refills the shared images list, groups photos into folders on the first successful
 * load, and then keeps only photos whose Base64-decoded display name starts with the current
 * member id and an underscore. The grid shows images, and the folder popup either swaps in one
 * folder's list or reloads everything. Tapping a grid cell copies the paths into imagePaths and
 * opens the pager at that position.
 */
package com.dradafen.xgzh.xgzh.main.camre.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.dradafen.xgzh.xgzh.base.activity.RootActivity;
import com.dradafen.xgzh.xgzh.common.custom.PhotoViewPager;
import com.dradafen.xgzh.xgzh.main.camre.adapter.CameraChooseImgAdapter;
import com.dradafen.xgzh.xgzh.pigeon.common.adapter.FolderListAdapter;
import com.dradafen.xgzh.xgzh.pigeon.common.adapter.PhotoChooseAdapter;
import com.dradafen.xgzh.xgzh.pigeon.common.bean.Folder;
import com.dradafen.xgzh.xgzh.pigeon.common.bean.Image;
import com.dradafen.xgzh.xgzh.pigeon.common.listener.OnFolderChangeListener;
import com.dradafen.xgzh.xgzh.pigeon.common.pop.FolderPop;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhotoLookActivity extends RootActivity{

    @BindView(R.id.choose_img_gl)
    GridView mChooseImgGl;
    @BindView(R.id.choose_title_rl)
    RelativeLayout mChooseTitleRl;
    @BindView(R.id.choose_title_tv)
    TextView mChooseTitleTv;
    @BindView(R.id.choose_title_iv)
    ImageView mChooseTitleIv;
    private int selectedFolderIndex;

    /**
     * Built from the first non-empty query and given to the folder adapter. Later reloads leave it
     * alone because of foldersLoaded.
     */
    private List<Folder> folders = new ArrayList<>();
    private FolderPop folderPop;
    /**
     * The list the grid shows. It is refilled in place rather than replaced, because the grid
     * adapter was created with this exact list object.
     */
    private List<Image> images = new ArrayList<>();
    /**
     * Set after the first non-empty result, so reloading through the folder popup does not add the
     * same photos to folders again.
     */
    private boolean foldersLoaded = false;
    private static final int LOADER_ALL = 0;
    private static final int LOADER_NO_GIF = 1;
    CameraChooseImgAdapter imageAdapter;
    FolderListAdapter folderAdapter;
    @BindView(R.id.choose_img_look_ll)
    LinearLayout mLookLl;
    @BindView(R.id.look_img_pvp)
    PhotoViewPager mLookImgPvp;
    /**
     * The pager's paths, derived from images. The pager adapter was created with this list object,
     * so it is also changed in place.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    PhotoChooseAdapter lookAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Loader results arrive through onLoadFinished after onCreate has returned, and that
        // callback notifies both adapters, so initImageGrid must stay in onCreate.
        super.onCreate(savedInstanceState);
        loadImages();
        initImageGrid();
        initFolderPop();
    }
    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {

        // onLoadFinished reads the path from projection[0] and the display name from
        // projection[1], so reordering these entries changes what is read.
        private final String[] projection = new String[]{
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media._ID};

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Both queries sort by DATE_ADDED descending, so the newest photo comes first in the
            // grid and in each folder's list. Any other id gets a null loader.
            if (id == LOADER_ALL) {
                CursorLoader cursorLoader = new CursorLoader(activity,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC");
                return cursorLoader;
            } else if (id == LOADER_NO_GIF) {
                CursorLoader cursorLoader = new CursorLoader(activity,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, projection[0]+" not like '%.gif%'", null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC");
                return cursorLoader;
            }
            return null;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // A null or empty cursor leaves images, folders and foldersLoaded unchanged.
            if (data != null && data.getCount() > 0) {
                List<Image> images = new ArrayList<>();
                // moveToFirst is safe because the count was checked, and the do-while then visits
                // each row once.
                data.moveToFirst();
                do {
                    String path = data.getString(data.getColumnIndexOrThrow(projection[0]));
                    String name = data.getString(data.getColumnIndexOrThrow(projection[1]));

                    Image image = new Image(path, name);
                    images.add(image);

                    if (!foldersLoaded) {
                        File file = new File(path);
                        File folderFile = file.getParentFile();
                        // In a do-while, continue jumps to moveToNext. A photo with no parent
                        // folder, missing on disk or under 10 bytes is therefore still in images
                        // but belongs to no folder.
                        if (folderFile == null) continue;
                        if (!file.exists() || file.length() < 10) continue;

                        Folder folder = null;
                        // Folders are matched by absolute path with a linear scan. The first photo
                        // seen in a folder becomes its cover, which with newest-first order is its
                        // newest photo.
                        for (Folder f : folders) {
                            if (TextUtils.equals(f.path, folderFile.getAbsolutePath())) {
                                folder = f;
                            }
                        }
                        if (folder != null) {
                            folder.images.add(image);
                        } else {
                            folder = new Folder();
                            folder.name = folderFile.getName();
                            folder.path = folderFile.getAbsolutePath();
                            folder.cover = image;
                            List<Image> imageList = new ArrayList<>();
                            imageList.add(image);
                            folder.images = imageList;
                            folders.add(folder);
                        }
                    }
                } while (data.moveToNext());

                // The local list is copied into the field in place, so the grid adapter sees the
                // new rows without being replaced.
                PhotoLookActivity.this.images.clear();
                PhotoLookActivity.this.images.addAll(images);

                // Keep only images whose Base64-decoded name carries the current member's prefix
                for (Iterator<Image> iterator = PhotoLookActivity.this.images.iterator(); iterator.hasNext(); ) {
                    Image image = iterator.next();
                    String name = image.getName();
                    byte[] b;
                    // A name that fails to decode is removed too. Only names whose decoded text
                    // starts with the member id followed by "_" are kept. The folder lists were built
                    // before this filter and are not filtered.
                    try {
                        b = Base64.decode(name);
                        String s = new String(b, "UTF-8");
                        // Example: if the member id is 42, a name whose decoded text is 42_a.jpg
                        // is kept, while 420_a.jpg is removed because it does not start with 42_.
                        if (!s.startsWith(SugarConst.getMemberId() + "_")) {
                            iterator.remove();
                        }
                    }catch (Exception e){
                        iterator.remove();
                        e.printStackTrace();
                    }

                }
                for (int i = 0; i < PhotoLookActivity.this.images.size(); i++) {
                    imagePaths.add(PhotoLookActivity.this.images.get(i).getPath());
                }
                lookAdapter.notifyDataSetChanged();
                imageAdapter.notifyDataSetChanged();
                // Set only after a non-empty result, so if the first load is empty, a later one
                // can still build the folders.
                foldersLoaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    private void loadImages() {
        // initLoader reuses a live loader with this id instead of querying again, for example
        // after a configuration change.
        getSupportLoaderManager().initLoader(LOADER_ALL, null, loaderCallbacks);
    }
    private void initFolderPop() {
        folderPop = new FolderPop(activity);
        folderAdapter = new FolderListAdapter(activity, R.layout.item_choose_img_folder, folders);
        folderPop.setFolderAdapter(folderAdapter);
        folderAdapter.setOnFloderChangeListener(new OnFolderChangeListener() {
            @Override
            public void onFolderChanged(int index, Folder folder) {
                folderPop.dismiss();
                // Index 0 calls restartLoader, which discards the old loader and queries
                // MediaStore again, so the member filter runs on the new result. Any other index
                // shows that folder's photos directly.
                if (index == 0) {
                    getSupportLoaderManager().restartLoader(LOADER_ALL, null, loaderCallbacks);
                    mChooseTitleTv.setText("所有相册");
                } else {
                    // imagePaths is not updated here; the grid tap handler rebuilds it from images
                    // before the pager is shown.
                    images.clear();
                    images.addAll(folder.images);
                    imageAdapter.notifyDataSetChanged();
                    mChooseTitleTv.setText(folder.name);
                }
            }
        });
        folderPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the title arrow whenever the popup closes, including the dismiss at the
                // start of onFolderChanged.
                mChooseTitleIv.setImageResource(R.drawable.icon_arrow_down_small_white);
            }
        });
    }
    private void initImageGrid() {
        imageAdapter = new CameraChooseImgAdapter(activity, R.layout.item_camera_choose_img, images);
        mChooseImgGl.setAdapter(imageAdapter);
        mChooseImgGl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid position is an index into images. Rebuilding imagePaths from images in
                // the same order makes that page number show the tapped photo.
                imagePaths.clear();
                for (int i = 0; i < images.size(); i++) {
                    imagePaths.add(PhotoLookActivity.this.images.get(i).getPath());
                }
                lookAdapter.notifyDataSetChanged();
                // Passing false jumps straight to the page with no scroll animation.
                mLookImgPvp.setCurrentItem(position,false);
                mLookLl.setVisibility(View.VISIBLE);
            }
        });
        lookAdapter = new PhotoChooseAdapter(activity,imagePaths);
        mLookImgPvp.setAdapter(lookAdapter);
        // Keeps up to 10 pages on each side of the current one alive, so swiping between nearby
        // photos does not rebuild their pages, at the cost of holding more in memory.
        mLookImgPvp.setOffscreenPageLimit(10);
        mLookImgPvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override public void onPageScrolled(int arg0, float arg1, int arg2) {}
            @Override public void onPageScrollStateChanged(int arg0) {}
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_img;
    }
    /**
     * The title text and icon open the folder list below the title bar.
     */
    @OnClick({R.id.choose_img_return_iv, R.id.look_img_return_iv, R.id.choose_title_iv, R.id.choose_title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_img_return_iv:
                finish();
                break;
            case R.id.look_img_return_iv:
                // Hiding the overlay returns to the grid, which keeps its current contents.
                mLookLl.setVisibility(View.GONE);
                break;
            case R.id.choose_title_tv:
            case R.id.choose_title_iv:
                folderPop.showAsDropDown(mChooseTitleRl);
                break;
        }
    }
}
