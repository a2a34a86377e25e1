/*
 * Collects the details for a newly recorded short video and hands them to
 * ShortVideoPublisherActivity. The starting Intent supplies the video path, the cover path, the
 * duration and a bean of video types. The user picks a title, a type, an optional related match or
 * auction, and a cover. A cover is either a frame that TXVideoEditer writes into the shared
 * thumbnails list or an image picked with Matisse; either way saveCoverBitmap writes a JPEG and
 * coverPath points to it. When the save-local switch is on, the video is put into the DCIM album
 * before publishing. A FinishEvent received over EventBus closes the screen.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.hjq.permissions.Permission;
import com.dradafen.xgzh.xgzh.MyUtils.PermissionsUtil;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.KeyboardUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.LogUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ScreenUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.filter.EmojiFilter;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.RootActivity;
import com.dradafen.xgzh.xgzh.common.util.EventBusUtil;
import com.dradafen.xgzh.xgzh.customer.eventbus.busEvent.FinishEvent;
import com.dradafen.xgzh.xgzh.video.shortVideos.adapter.Frontcover_Adapter;
import com.dradafen.xgzh.xgzh.video.shortVideos.adapter.VideoType_listview_Adapter;
import com.dradafen.xgzh.xgzh.video.shortVideos.engine.MyGlideEngine;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.bean.VideoSignAndMatchesBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.utils.DownloadUtil;
import com.tencent.ugc.TXVideoEditer;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortVideoCompleteActivity extends RootActivity {

    /**
     * 0x65 is 101, which differs from REQUEST_PICK_COVER's 100, so onActivityResult can tell a
     * relation-picker result from a cover-picker result.
     */
    private static final int REQUEST_RELATE = 0x65;
    private static final int REQUEST_PICK_COVER = 100;
    @BindView(R.id.short_video_thumb_iv)
    ImageView mVideoThumbIv;
    @BindView(R.id.short_video_title_et)
    EditText mVideoTitleEt;

    @BindView(R.id.short_video_type_show_tv)
    SuperTextView shortVideoTypeShowTv;

    @BindView(R.id.short_video_relevance_tv)
    TextView shortVideoRelevanceTv;

    @BindView(R.id.short_video_type_relevance_rl)
    RelativeLayout shortVideoTypeRelevanceRl;
    @BindView(R.id.short_video_type_relevance_tv)
    TextView shortVideoTypeRelevanceTv;
    @BindView(R.id.short_video_IsComment_Switch)
    Switch shortVideoIsCommentSwitch;
    /**
     * Filled from the REQUEST_RELATE result and reset to empty whenever a new type is chosen.
     * publish refuses a match or auction type while either of the two is empty.
     */
    private String relateId;
    private String relateName;
    private PopupWindow typePopup;                  //视频类型弹框
    private View typePopupView;
    private PopupWindow coverPopup;                 //封面弹框
    private View coverPopupView;
    /**
     * Holds the code of the chosen type. -1 means none has been chosen yet, and the publish button
     * refuses to go on until this changes.
     */
    private int videoType = -1;
    /**
     * Mirrors the save-local switch. It starts true to match the setChecked(true) in onCreate.
     */
    private boolean saveLocal = true;
    /**
     * Below Android 10, saveVideoToAlbum moves the file and replaces videoPath with the new
     * location. coverPath stays null if no cover was passed in and none was saved.
     */
    private String videoPath, coverPath;
    // The album's entry for the video, once saveVideoToAlbum has made it.
    private Uri albumUri;
    private TXVideoEditer mVideoEditer;
    /**
     * Filled by the TXVideoEditer callback in loadThumbnails. The same list object is given to
     * frontcoverAdapter, so frames added after the adapter is built show up after
     * notifyDataSetChanged.
     */
    private ArrayList<Bitmap> thumbnails = new ArrayList<Bitmap>();
    private Frontcover_Adapter frontcoverAdapter;
    /**
     * Read from the Intent with a default of 0. loadThumbnails asks for duration/1000 frames, so
     * 15000 gives 15 and a value of 0 asks for none.
     */
    private long duration;
    private VideoSignAndMatchesBean videoSignAndMatches;
    /**
     * Index into thumbnails of the chosen frame, starting at 0. It is set to -1 after a gallery
     * image is picked, so the popup's confirm button then leaves that cover in place.
     */
    private int selectedThumbIndex = 0;
    private List<VideoSignAndMatchesBean.VideoTypeBean> videoTypes;
    private ImageView coverPreviewIv;
    @BindView(R.id.short_video_saveLocal_Switch)
    Switch shortVideoSaveLocalSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_publisher;
    }


    /**
     * Builds the full-screen cover popup: a preview of the current cover, a horizontal strip of
     * video frames, and a gallery button. Tapping a frame only changes the preview and
     * selectedThumbIndex. Only the confirm button shows the frame on the form and writes it to
     * disk through saveCoverBitmap. Cancel just closes the popup, leaving coverPath as it was.
     */
    private void initCoverPopup() {

        coverPopupView = LayoutInflater.from(this).inflate(R.layout.t_live_frontcover_popwnd, null);
        coverPopup = new PopupWindow(coverPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        coverPreviewIv = coverPopupView.findViewById(R.id.t_live_frontcover_popwnd_iv);
        Glide.with(this).load(coverPath).into(coverPreviewIv);
        ImageView cancel = (ImageView) coverPopupView.findViewById(R.id.t_live_frontcover_popwnd_cancel);
        ImageView determine = (ImageView) coverPopupView.findViewById(R.id.t_live_frontcover_popwnd_determine);
        RecyclerView recyclerView = (RecyclerView) coverPopupView.findViewById(R.id.t_live_frontcover_popwnd_RecyclerView);
        ImageView photo_album = (ImageView) coverPopupView.findViewById(R.id.t_live_frontcover_popwnd_photo_iv);
        photo_album.setOnClickListener(new View.OnClickListener() {      //跳转到相册界面
            @Override
            public void onClick(View v) {
                // Matisse opens only once read-storage permission is granted. With
                // maxSelectable(1), the REQUEST_PICK_COVER result in onActivityResult carries a
                // single Uri, which is read as entry 0.
                PermissionsUtil.requestPermissions(activity, new PermissionsUtil.PermissionListener() {
                    @Override
                    public void onGranted() {
                        Matisse.from(ShortVideoCompleteActivity.this)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                .theme(R.style.Matisse_Dracula)
                                .countable(true)
                                .maxSelectable(1)
                                .spanCount(3)
                                .restrictOrientation(-1)
                                .thumbnailScale(0.85f)
                                .imageEngine(new MyGlideEngine())
                                .forResult(REQUEST_PICK_COVER);
                    }
                }, Permission.Group.READ_STORAGE);
            }
        });
        //封面横向线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setItemAnimator(null);
        coverPopup.setBackgroundDrawable(new ColorDrawable(Color.argb(255, 0, 0, 0)));

        coverPopup.setContentView(coverPopupView);
        // The adapter is given the thumbnails list itself. Its callback moves the highlight, swaps
        // the preview bitmap and records the index, but does not touch coverPath.
        frontcoverAdapter = new Frontcover_Adapter(this, thumbnails, new Frontcover_Adapter.FrontcoverOnListener() {
            @Override
            public void onCoverSelected(int position) {
                frontcoverAdapter.setSelectedPosition(position);
                coverPreviewIv.setImageBitmap(thumbnails.get(position));
                selectedThumbIndex = position;
            }
        });
        recyclerView.setAdapter(frontcoverAdapter);
        // Restores the highlight to the previous selection, which is 0 the first time.
        frontcoverAdapter.setSelectedPosition(selectedThumbIndex);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (coverPopup.isShowing()) {
                    coverPopup.dismiss();
                }
            }
        });
        determine.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Skips the -1 left by a gallery pick and any index past the list. For example,
                // while no frames have arrived the list size is 0, so index 0 fails 0 < 0 and
                // confirm only closes the popup.
                if (selectedThumbIndex != -1 && selectedThumbIndex < thumbnails.size()) {
                    mVideoThumbIv.setImageBitmap(thumbnails.get(selectedThumbIndex));
                    // The name is the current time in ms, so each confirm writes a new file.
                    // saveCoverBitmap returns null if the write failed.
                    coverPath = saveCoverBitmap(thumbnails.get(selectedThumbIndex), System.currentTimeMillis() + ".jpg");
                }

                if (coverPopup.isShowing()) {
                    coverPopup.dismiss();
                }
            }
        });


    }

    /**
     * Sets up a TXVideoEditer on videoPath and requests frames sized 228 by 406. The frame count
     * is duration cast to int and then divided by 1000, because the cast binds before the
     * division.
     */
    private void loadThumbnails() {
        mVideoEditer = new TXVideoEditer(this);
        mVideoEditer.setVideoPath(videoPath);

        mVideoEditer.getThumbnail((int) duration / 1000, 228, 406, false, new TXVideoEditer.TXThumbnailListener() {
            @Override
            public void onThumbnail(int index, long timeMs, Bitmap bitmap) {
                // The index and time arguments are ignored, so frames are stored in the order the
                // callbacks arrive.
                thumbnails.add(bitmap);
            }
        });
    }

    /**
     * Builds a screen-high popup over a half-transparent black backdrop. The list adapter, item
     * clicks and the cancel button are wired only when videoSignAndMatches was passed in; without
     * it the popup still opens, but nothing can be picked or cancelled from it.
     */
    private void initTypePopup() {

        typePopupView = LayoutInflater.from(this).inflate(R.layout.t_live_type_popwnd, null);
        ListView listView = typePopupView.findViewById(R.id.ShortVideoComplete_Type_listview);
        TextView cancel = (TextView) typePopupView.findViewById(R.id.ShortVideoComplete_Type_cancel);
        typePopup = new PopupWindow(typePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(), true);
        typePopup.setBackgroundDrawable(new ColorDrawable(Color.argb(125, 0, 0, 0)));
        typePopup.setContentView(typePopupView);

        //根据类型是否需要跟其它模块关联做不同处理
        if (videoSignAndMatches != null) {
            videoTypes = videoSignAndMatches.getVideoType();
            VideoType_listview_Adapter videoType_listview_adapter = new VideoType_listview_Adapter(this, videoTypes);
            listView.setAdapter(videoType_listview_adapter);
            //对类型列表框注册监听事件
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Clears any relation picked under the previous type, so a match chosen
                    // earlier cannot carry over to an auction or to a type without a relation.
                    relateName = "";
                    relateId = "";
                    shortVideoRelevanceTv.setText("");
                    shortVideoTypeRelevanceTv.setText("");

                    //储存点击到的视频类型code到videoType中
                    videoType = videoTypes.get(i).getCode();
                    shortVideoTypeShowTv.setVisibility(View.VISIBLE);
                    shortVideoTypeShowTv.setText(videoTypes.get(i).getValue());
                    // Only the values 比赛 and 拍卖 show the relation row. The label written here is
                    // what publish and onClickView later compare against to choose "match" or
                    // "aunction". For any other type the label stays empty, so publish adds no
                    // relation.
                    if (videoTypes.get(i).getValue().equals("比赛") || videoTypes.get(i).getValue().equals("拍卖")) {
                        if (videoTypes.get(i).getValue().equals("比赛")) {
                            shortVideoRelevanceTv.setText("关联赛事");

                        } else if (videoTypes.get(i).getValue().equals("拍卖")) {
                            shortVideoRelevanceTv.setText("关联拍卖");
                        }
                        shortVideoTypeRelevanceRl.setVisibility(View.VISIBLE);
                    } else {
                        shortVideoTypeRelevanceRl.setVisibility(View.GONE);
                    }
                    if (typePopup.isShowing()) {
                        typePopup.dismiss();
                    }
                }
            });

            //取消按钮的点击事件
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (typePopup.isShowing()) {
                        typePopup.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Shows a toast and stops when there is no network. Otherwise it fills an Intent with "type"
     * 4, the path, the type code, the title, the duration, the bean and, when present, the cover
     * and the relation. It then starts the publisher screen. It also returns without starting
     * anything when a relation label is shown but no relation has been picked.
     */
    private void publish() {
        //非联网状态
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.networkAnomaly), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, ShortVideoPublisherActivity.class);
            intent.putExtra("type", 4);
            intent.putExtra("path", videoPath);
            intent.putExtra("videoType", videoType);
            String relate = shortVideoRelevanceTv.getText().toString();
            // The "IsComment" extra is added only when the switch is on; otherwise the key is
            // simply absent.
            if (shortVideoIsCommentSwitch.isChecked()) {
                intent.putExtra("IsComment", true);
            }
            // Here "related" is put before the check, but on return the whole Intent is dropped,
            // so the order has no effect.
            if ("关联赛事".equals(relate)) {
                // match/aunction
                intent.putExtra("related", "match");
                if (TextUtils.isEmpty(relateId) || TextUtils.isEmpty(relateName)) {
                    ToastUtils.showShort("请选择赛事");
                    return;
                }
                intent.putExtra("relateId", relateId);
                intent.putExtra("relateName", relateName);

            }
            if ("关联拍卖".equals(relate)) {
                if (TextUtils.isEmpty(relateId) || TextUtils.isEmpty(relateName)) {
                    ToastUtils.showShort("请选择拍卖活动");
                    return;
                }
                intent.putExtra("related", "aunction");
                intent.putExtra("relateId", relateId);
                intent.putExtra("relateName", relateName);
            }
            // The title is trimmed. The input filters set in onCreate already cap it at 50
            // characters and strip emoji.
            intent.putExtra("shortVideoTitle", mVideoTitleEt.getText().toString().trim());
            // coverPath can be null, for example when no cover was passed in or saveCoverBitmap
            // failed, and then the key is left out.
            if (coverPath != null) {
                intent.putExtra("coverpath", coverPath);
            }
            intent.putExtra("duration", duration);
            intent.putExtra("videoSignType", videoSignAndMatches);
            startActivity(intent);
        }
    }

    //勾选本地保存时在发布前调用
    private void saveVideoToAlbum() {
        File videoFile = new File(videoPath);
        if (videoFile.exists()) {
            try {
                // Android 10 and up: a copy goes into the album's DCIM/Camera through MediaStore, once
                // per video, and the recorded file stays where it is for publish().
                if (albumUri != null) return;
                // The albumUri check before this makes the method a no-op after the first success,
                // so tapping publish again does not add a second album entry.
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentValues album = new ContentValues();
                    album.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.getName());
                    album.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                    album.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
                    albumUri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, album);
                    // try-with-resources closes the MediaStore stream. If the copy throws, the
                    // catch below deletes the half-written entry and clears albumUri, so a later
                    // tap tries again.
                    try (OutputStream out = getContentResolver().openOutputStream(albumUri)) {
                        Files.copy(videoFile.toPath(), out);
                    }
                    return;
                }
                // 获取外部公共目录的路径
                String googleDcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
                String path = googleDcimPath + File.separator + "Camera/" + videoFile.getName();

                File destinationFile = new File(path);
                destinationFile.getParentFile().mkdirs();

                // 执行文件移动操作
                if (!videoFile.renameTo(destinationFile)) return;
                videoPath = destinationFile.getAbsolutePath();

                // 更新媒体数据库
                ContentValues values = buildVideoValues(destinationFile);
                long currentTimeMillis = System.currentTimeMillis();

                values.put(MediaStore.Video.Media.DATE_TAKEN, currentTimeMillis);
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");

                values.put(MediaStore.Video.Media.DURATION, duration);


                albumUri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

            } catch (Exception e) {
                e.printStackTrace();
                if (albumUri != null) {
                    getContentResolver().delete(albumUri, null, null);
                    albumUri = null;
                }
            }
        }
    }

    /**
     * EventBus calls this on the main thread for every posted FinishEvent. The subscription is
     * live between the register in onCreate and the unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishEvent event) {

        finish();

    }


    /**
     * Results other than RESULT_OK are ignored, so backing out of either picker leaves the current
     * relation and cover untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_RELATE:
                    if (data != null) {
                        // The relation picker returns its choice in the "name" and "id" extras.
                        // Only the name is shown in the relation row.
                        relateName = data.getStringExtra("name");
                        relateId = data.getStringExtra("id");
                        shortVideoTypeRelevanceTv.setText(relateName);
                    }
                    break;
                case REQUEST_PICK_COVER:
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    Uri coverUri = mSelected.get(0);
                    ContentResolver cr = this.getContentResolver();
                    Bitmap bitmap = null;
                    // The picked image is decoded, shown both on the form and in the popup
                    // preview, and written as a new time-named JPEG. Only an IOException from
                    // opening or reading the stream is caught.
                    try (InputStream is = cr.openInputStream(coverUri)) {
                        bitmap = BitmapFactory.decodeStream(is);
                        mVideoThumbIv.setImageBitmap(bitmap);
                        coverPreviewIv.setImageBitmap(bitmap);
                        coverPath = saveCoverBitmap(bitmap, System.currentTimeMillis() + ".jpg");

                        // Setting -1 makes the popup's confirm button skip overwriting this image
                        // with a video frame.
                        selectedThumbIndex = -1;
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                    break;
            }


        }
    }

    @OnClick({R.id.short_video_type_rl, R.id.change_thumb_rl, R.id.short_video_back_iv,
            R.id.short_video_publish_tv, R.id.short_video_type_relevance_rl})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.short_video_type_rl:  //显示视频类型列表框
                if (!typePopup.isShowing()) {
                    typePopup.showAtLocation(typePopupView, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.change_thumb_rl:
                // Refreshes the strip so it shows frames that arrived after initCoverPopup built
                // the adapter.
                frontcoverAdapter.notifyDataSetChanged();
                if (!coverPopup.isShowing()) {
                    // Hides the keyboard the title field may have raised before the full-screen
                    // popup opens.
                    KeyboardUtils.hideSoftInput(activity);
                    coverPopup.showAtLocation(coverPopupView, Gravity.BOTTOM, 0, 0);
                }

                break;
            case R.id.short_video_publish_tv:
                // Publishing needs a chosen type. When save-local is on, the album save runs
                // first.
                if (videoType != -1) {
                    if (saveLocal) {
                        // This runs before publish(), so the video is already saved (below Android
                        // 10 moved, with videoPath updated) even when publish() returns early for no
                        // network or a missing relation.
                        saveVideoToAlbum();
                    }
                    publish();

                } else {
                    ToastUtils.showShort("视频类型必须选择");
                }
                break;
            case R.id.short_video_type_relevance_rl:

                // Opens the relation picker. The relation label decides whether it is asked for
                // "match" or "aunction", it is always sent "option" "2", and its answer comes back
                // under REQUEST_RELATE.
                Intent goRelate = new Intent(this, ShortVideoRelenvanceActivity.class);
                if ("关联赛事".equals(shortVideoRelevanceTv.getText().toString())) {
                    goRelate.putExtra("related", "match");
                } else {
                    goRelate.putExtra("related", "aunction");
                }
                //设置关联赛事
                goRelate.putExtra("option", "2");
                startActivityForResult(goRelate, REQUEST_RELATE);
                break;
            case R.id.short_video_back_iv:
                finish();
                break;
        }
    }

    /**
     * Reads the Intent extras before building anything, because initCoverPopup uses coverPath,
     * loadThumbnails uses videoPath and duration, and initTypePopup uses videoSignAndMatches.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);

        //获取传入的数据
        videoPath = getIntent().getStringExtra("path");
        coverPath = getIntent().getStringExtra("coverpath");
        duration = getIntent().getLongExtra("duration", 0);
        videoSignAndMatches = getIntent().getParcelableExtra("videoSignType");
        //设置标题的输入框
        mVideoTitleEt.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(50)});

        //加载视频封面
        Glide.with(this).load(coverPath).into(mVideoThumbIv);
        //初始化封面的popubWindow
        initCoverPopup();
        //获取视频不同时间帧的图片
        loadThumbnails();
        //初始化类型的popubWindow
        initTypePopup();
        // The switch is checked before its listener is attached, so no callback fires here;
        // saveLocal is already true.
        shortVideoSaveLocalSwitch.setChecked(true);
        shortVideoSaveLocalSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheckoutPhoto) {
                if (isCheckoutPhoto) {
                    saveLocal = true;
                } else {
                    saveLocal = false;
                }
            }
        });

    }

    /**
     * Unregisters from EventBus to match the register in onCreate, and releases the editor that
     * loadThumbnails created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (mVideoEditer != null) {
            mVideoEditer.release();
        }

    }






    /**
     * Builds the base MediaStore row for a file: its name as title and display name, its absolute
     * path in DATA, and its size. DATE_MODIFIED and DATE_ADDED are in seconds, so 123456 ms
     * becomes 123.
     */
    private ContentValues buildVideoValues(File file) {
        ContentValues v = new ContentValues();
        long currentTimeMillis = System.currentTimeMillis();
        v.put(MediaStore.Video.Media.TITLE, file.getName());
        v.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        v.put(MediaStore.Video.Media.DATE_MODIFIED, currentTimeMillis / 1000);
        v.put(MediaStore.Video.Media.DATE_ADDED, currentTimeMillis / 1000);
        v.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        v.put(MediaStore.Video.Media.SIZE, file.length());
        return v;
    }

    /**
     * Looks up the video row whose DATA equals sourceFilePath and adds a MINI_KIND thumbnail row
     * pointing at targetFilePath. When no row matches, nothing is inserted. A non-null cursor is
     * closed in both cases.
     */
    private void insertVideoThumbnail(String sourceFilePath, String targetFilePath) {
        Cursor existCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID}, String.format("%s = ?", MediaStore.Video.Media.DATA),
                new String[]{sourceFilePath}, null);
        if (existCursor != null) {
            if (existCursor.moveToFirst()) {
                String videoId = existCursor.getString(existCursor.getColumnIndex(MediaStore.Video.Media._ID));
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Thumbnails.DATA, targetFilePath);
                values.put(MediaStore.Video.Thumbnails.VIDEO_ID, videoId);
                values.put(MediaStore.Video.Thumbnails.KIND, MediaStore.Video.Thumbnails.MINI_KIND);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                Bitmap bitmap = BitmapFactory.decodeFile(targetFilePath, options);
                if (bitmap != null) {
                    values.put(MediaStore.Video.Thumbnails.WIDTH, bitmap.getWidth());
                    values.put(MediaStore.Video.Thumbnails.HEIGHT, bitmap.getHeight());
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                getContentResolver().insert(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, values);
            }
            existCursor.close();
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 under XGZH_UGC/change_thumb/ on external storage.
     * It writes only when no file of that name exists. It returns the absolute path, or null
     * when writing the file failed.
     */
    private String saveCoverBitmap(Bitmap bitmap, String fileName) {
        //本地路径
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "XGZH_UGC/change_thumb/";

        File folderExists_Pic = new File(path);
        // mkdirs also creates XGZH_UGC itself when it is missing.
        if (!folderExists_Pic.exists()) {
            folderExists_Pic.mkdirs();
        }
        File mSavePicFile = new File(path, fileName);
        LogUtils.debug("ugc", "图片保持。。。。wwww。。。。" + mSavePicFile);
        // A file that already has this name is not rewritten, and its path is returned as is. Both
        // callers build names from the current millisecond, so a clash needs two saves within the
        // same millisecond.
        if (!mSavePicFile.exists()) {
            BufferedOutputStream bStream;
            try {   //文件生成成功
                mSavePicFile.createNewFile();
                FileOutputStream out = new FileOutputStream(mSavePicFile);
                bStream = new BufferedOutputStream(out);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
                bStream.flush();
                bStream.close();
            } catch (IOException e) {  //文件生成失败
                e.printStackTrace();
                return null;
            }
        }
        return mSavePicFile.getAbsolutePath();
    }
}
