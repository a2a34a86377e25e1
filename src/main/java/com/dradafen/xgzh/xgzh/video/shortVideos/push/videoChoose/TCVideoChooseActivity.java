/*
 * Reads the videos on the phone from the media store and shows them in a grid for picking one. On
 * "next", the picked file is checked with the video SDK, an editer is prepared and left in the
 * TCVideoEditerWrapper singleton, and the editor screen starts with the file path and the
 * signature type this screen was given. Then this screen closes.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.videoChoose;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.RootActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.activity.ShortVideoEditerActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.utils.TCVideoEditerWrapper;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the videos on the phone (newest first) to pick one instead of recording. The picked video
 * is handed to the editor the way the record screen hands over a recording, together with the
 * upload signature it was started with ("videoSignType").
 */
public class TCVideoChooseActivity extends RootActivity {
    private TCVideoEditerListAdapter adapter;
    /**
     * Kept as an opaque Parcelable and passed on unchanged to the editor.
     */
    private Parcelable signType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_choose;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signType = getIntent().getParcelableExtra("videoSignType");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.video_choose_rv);
        // Four columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new TCVideoEditerListAdapter(this);
        // In single-pick mode, getSelectedFile refers to at most one file.
        adapter.setMultiSelect(false);
        recyclerView.setAdapter(adapter);
        // The media store is queried on the main thread while the screen is being created.
        adapter.setFileList(loadVideoFiles());

        findViewById(R.id.video_choose_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.video_choose_next_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditer();
            }
        });
    }

    /**
     * Video files known to the media store that still exist.
     */
    private ArrayList<TCVideoFileInfo> loadVideoFiles() {
        ArrayList<TCVideoFileInfo> files = new ArrayList<>();
        // Column 0 is the path and column 1 is the duration, matching getString(0) and getLong(1)
        // below; the newest videos come first.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // The resolver may return no cursor, and the grid then stays empty.
        if (cursor == null) {
            return files;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Skips media-store rows whose file has been deleted or has no path.
                if (path != null && new File(path).isFile()) {
                    files.add(new TCVideoFileInfo(path, cursor.getLong(1), TCVideoFileInfo.FILE_TYPE_VIDEO));
                }
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        return files;
    }

    private void openEditer() {
        // Null when nothing has been picked.
        TCVideoFileInfo fileInfo = adapter.getSelectedFile();
        if (fileInfo == null) {
            Toast.makeText(this, "请选择视频", Toast.LENGTH_SHORT).show();
            return;
        }
        TXVideoEditConstants.TXVideoInfo videoInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(fileInfo.getFilePath());
        // The SDK could not read the file, so no editer is created for it.
        if (videoInfo == null) {
            Toast.makeText(this, "该视频无法编辑，请选择其他视频", Toast.LENGTH_SHORT).show();
            return;
        }
        TXVideoEditer videoEditer = new TXVideoEditer(this);
        videoEditer.setVideoPath(fileInfo.getFilePath());
        // The editer and its info are left in the shared wrapper before the editor screen starts;
        // the intent itself carries only the path and the signature type.
        TCVideoEditerWrapper editerWrapper = TCVideoEditerWrapper.getInstance();
        editerWrapper.setEditer(videoEditer);
        editerWrapper.setTXVideoInfo(videoInfo);

        Intent intent = new Intent(this, ShortVideoEditerActivity.class);
        intent.putExtra("key_video_editer_path", fileInfo.getFilePath());
        intent.putExtra("videoSignType", signType);
        startActivity(intent);
        // Closing here means going back from the editor does not return to this list.
        finish();
    }
}
