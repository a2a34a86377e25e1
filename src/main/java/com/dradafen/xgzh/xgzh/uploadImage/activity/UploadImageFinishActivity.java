/*
 * Final screen after a form image upload. Every exit, whether the back key, the back view or the
 * close view, starts MainFunctionActivity and finishes this activity.
 */
package com.dradafen.xgzh.xgzh.uploadImage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.RootActivity;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;

/**
 * @Display 表单上传图片结束界面
 */
public class UploadImageFinishActivity extends RootActivity {


    @BindView(R.id.upload_image_finish_sheld_title)
    TextView uploadImageFinishSheldTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_image_finish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Starts the main screen first, then finishes this activity so it leaves the back stack.
     */
    private void goToMainFunction() {
        Intent intent = new Intent(this, MainFunctionActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first, so the default back handling happens before the main
        // screen is started.
        super.onBackPressed();
        goToMainFunction();

    }

    /**
     * The close button has this handler; the id-based one below handles the back button.
     */
    @OnClick(R.id.upload_image_finish_close)
    public void onViewClicked() {
        goToMainFunction();
    }

    @OnClick({R.id.upload_image_finish_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_image_finish_back:
            case R.id.upload_image_finish_close:
                goToMainFunction();
                break;
        }
    }
}
