/*
 * Shows a two-tab video home screen plus a recording shortcut, all in one activity. `onCreate`
 * adds both fragments to the same container and shows the all-videos one. `onViewClicked` swaps
 * the tab icons and toggles which fragment is visible. The screen icon opens a confirmation dialog
 * whose positive button starts `ShortVideoPermissionSettingsActivity`. The three `ImageView`
 * fields and the click routing are set up by `ShortVideosActivity_ViewBinding`, so the `@BindView`
 * ids and the ids in `@OnClick` and the switch must stay in step.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mylhyl.circledialog.CircleDialog;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.FragmentUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.RootActivity;
import com.dradafen.xgzh.xgzh.video.ShortVideoPermissionSettingsActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.fragment.AllVideoFragment;
import com.dradafen.xgzh.xgzh.video.shortVideos.fragment.ShortVideoMyFragment;

public class ShortVideosActivity extends RootActivity {

    /**
     * Created once in `onCreate` and kept for the activity's life, so the same instance is shown
     * or hidden on every tab switch.
     */
    private AllVideoFragment allVideoFragment;
    private ShortVideoMyFragment shortVideoMyFragment;

    /**
     * Home-tab icon; its drawable is swapped between the `_sel` and `_default` variants to mark
     * the active tab.
     */
    @BindView(R.id.short_video_home_page_all_iv)
    ImageView HomePageAllIv;
    @BindView(R.id.short_video_home_page_my_iv)
    ImageView HomePageMyIv;
    /**
     * Bound only so its clicks reach `onViewClicked`; nothing else in this class reads it.
     */
    @BindView(R.id.short_video_home_page_screen_iv)
    ImageView PSVHomePageScreenIv;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_psv__home_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allVideoFragment = new AllVideoFragment();
        shortVideoMyFragment = new ShortVideoMyFragment();
        // Both fragments go into the same container `short_video_home_page_fl` and stay attached.
        // Switching tabs then only changes visibility, and each fragment keeps its own state
        // instead of being recreated.
        FragmentUtils.add(getSupportFragmentManager(), allVideoFragment, R.id.short_video_home_page_fl);
        FragmentUtils.add(getSupportFragmentManager(), shortVideoMyFragment, R.id.short_video_home_page_fl);
        // Starts on `allVideoFragment`, the same call the home tab makes, so the first screen
        // matches a tap on home.
        FragmentUtils.showHide(allVideoFragment, shortVideoMyFragment);
    }

    @OnClick({R.id.short_video_home_page_all_iv, R.id.short_video_home_page_my_iv, R.id.short_video_home_page_screen_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.short_video_home_page_all_iv:
                // Each tab case sets both icons, the tapped one to `_sel` and the other to
                // `_default`, so exactly one tab looks selected after any tap.
                HomePageAllIv.setImageResource(R.drawable.video_icon_home_sel);
                HomePageMyIv.setImageResource(R.drawable.video_icon_user_default);
                FragmentUtils.showHide(allVideoFragment, shortVideoMyFragment);
                break;
            case R.id.short_video_home_page_my_iv:
                HomePageAllIv.setImageResource(R.drawable.video_icon_home_default);
                HomePageMyIv.setImageResource(R.drawable.video_icon_user_sel);
                // Arguments are reversed from the home case: `shortVideoMyFragment` comes first
                // here.
                FragmentUtils.showHide(shortVideoMyFragment, allVideoFragment);
                break;
            case R.id.short_video_home_page_screen_iv:
                // Recording is not started directly. Only the positive button launches
                // `ShortVideoPermissionSettingsActivity`, while the negative button is given a
                // null listener.
                new CircleDialog.Builder()
                        .configDialog(params -> {

                            params.width = (float) 0.76;
                            // `getColor` is called inside each config lambda, so colours are read
                            // from resources when the dialog is built.
                            params.backgroundColor = getResources().getColor(R.color.white_ffffff);
                        })

                        .setTitle("温馨提示：录制时间大于15秒以上，将会上传较慢！")
                        .configTitle(params -> {
                            params.textSize = 16;
                            params.styleText = 1;
                            params.height = 92;
                            params.padding = new int[]{10, 20, 10, 0};
                            params.textColor = getResources().getColor(R.color.black_333333);
                        })
                        .setNegative("取消", (View.OnClickListener) null)
                        .configNegative(params -> {
                            params.height = 50;
                            params.textSize = 16;
                            //颜色
                            params.textColor = getResources().getColor(R.color.black_333333);
                        })
                        .setPositive("开始录制", view1 -> startActivity(new Intent(this, ShortVideoPermissionSettingsActivity.class)))
                        .configPositive(params -> {
                            params.height = 50;
                            params.textSize = 16;
                            //颜色
                            params.textColor = getResources().getColor(R.color.red_FF5150);
                        })
                        .show(getSupportFragmentManager());
                break;
        }
    }
}
