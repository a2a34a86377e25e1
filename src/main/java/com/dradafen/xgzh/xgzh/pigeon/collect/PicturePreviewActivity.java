package com.dradafen.xgzh.xgzh.pigeon.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.RootActivity;

/**
 * 信鸽照片预览: shows the photo of the pigeon row "position" ("url"). Deleting it returns RESULT_OK
 * with the same "position", and the registration screen clears that row's photo.
 */
public class PicturePreviewActivity extends RootActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoView photoView = findViewById(R.id.picture_preview_pv);
        photoView.enable();
        Glide.with(this).load(getIntent().getStringExtra("url")).into(photoView);
        findViewById(R.id.picture_preview_return_tv).setOnClickListener(this);
        findViewById(R.id.picture_preview_delete_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.picture_preview_delete_tv) {
            Intent data = new Intent();
            data.putExtra("position", getIntent().getIntExtra("position", -1));
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
