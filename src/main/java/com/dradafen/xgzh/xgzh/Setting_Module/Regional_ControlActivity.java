/*
 * Shows the regional control screen. It sets its own layout, binds its single toolbar field,
 * installs that toolbar as the action bar, and closes the screen from the navigation icon or the
 * back key.
 */
package com.dradafen.xgzh.xgzh.Setting_Module;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradafen.xgzh.xgzh.R;

/**
 * 地区控制
 */
public class Regional_ControlActivity extends AppCompatActivity {
    @BindView(R.id.Regional_Control_Toolbar)
    Toolbar RegionalControlToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regional__control);
        // Binding must follow setContentView, because the toolbar is looked up in the content just
        // set, and it must come before the toolbar is used below.
        ButterKnife.bind(this);

        setSupportActionBar(RegionalControlToolbar);
        //设置返回图片的点击事件
        RegionalControlToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
