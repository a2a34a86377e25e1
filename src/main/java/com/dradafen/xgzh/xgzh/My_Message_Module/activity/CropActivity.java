/*
 * onCreate loads the input picture into the crop view, and the save button crops it, writes it as
 * a JPEG to the output Uri and closes the screen. Aspect ratio and maximum size come from the
 * starting Intent. Each failure path sets UCrop.RESULT_ERROR and puts the IOException under
 * UCrop.EXTRA_ERROR.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;

import butterknife.BindView;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.RootActivity;
import com.kevin.crop.UCrop;
import com.kevin.crop.view.UCropView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 头像裁剪: shows the picture UCrop hands over and, on save, writes the part cut to UCrop's
 * aspect ratio and size to UCrop's output file Uri; the result goes back to the caller under
 * UCrop.REQUEST_CROP.
 */
public class CropActivity extends RootActivity {

    @BindView(R.id.weixin_act_ucrop)
    UCropView mUCropView;
    @BindView(R.id.crop_act_save_fab)
    FloatingActionButton mSaveFab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the picture cannot be read, the screen closes at once, before the save listener
            // is set.
            mUCropView.setImageUri((Uri) getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        } catch (IOException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
            finish();
            return;
        }
        mSaveFab.setOnClickListener(v -> cropAndSaveImage());
    }

    private void cropAndSaveImage() {
        Intent intent = getIntent();
        Uri outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Ratio and size default to 0 when the caller sent none.
        Bitmap cropped = mUCropView.crop(intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0),
                intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
        // The Uri's path is opened as a plain file, so the output Uri must point to a local file;
        // the stream is closed when the block ends.
        try (OutputStream out = new FileOutputStream(outputUri.getPath())) {
            // JPEG at quality 90 has no alpha channel, so any transparency in the cut is lost.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
        } catch (IOException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        // Runs after success and after failure alike, so the caller gets a result either way.
        finish();
    }
}
