/*
 * Shows the photos of one album label in a swipeable pager with a "name（n/total)" counter, and
 * saves the displayed photo on request. The label arrives as a parcelable intent extra; if it is
 * present, the title is set and the presenter is asked for that label's image URLs. The result
 * comes back through showAlbumImages, which fills imageUrls, attaches the pager adapter and starts
 * updating the counter as pages change. The download button reads imageUrls using the pager's
 * current index.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.adapter.L_B_A_DetailsAdapter;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.bean.L_Home_Result;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.bean.L_L_B_A_Details_Result;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.contract.L_L_B_A_Details_Contract;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.presenter.L_L_B_A_Details_Presenter;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;

import java.util.ArrayList;
import java.util.List;

public class L_L_B_A_DetailsActivity extends BaseNetActivity implements L_L_B_A_Details_Contract.View{

    private Unbinder unbinder2;

    @BindView(R.id.loft_brief_album_image_vp)
    ViewPager loftBriefAlbumImagrVp;
    @BindView(R.id.loft_brief_album_name_count_tv)
    TextView loftBriefAlbumNameTv;

    private L_Home_Result.Page.LabelListBean labelBean; //label的数据
    /**
     * Empty until a successful result arrives, so downloading before then shows the failure toast.
     */
    private List<String> imageUrls;//当前label下的所有照片


    @OnClick({R.id.loft_brief_album_return_iv,R.id.loft_brief_album_image_download_iv,R.id.L_LoftHome_share_iv})
    public void onClickView(View view) {
        switch (view.getId()){
            case R.id.loft_brief_album_return_iv:
                finish();
                break;
            case R.id.loft_brief_album_image_download_iv:
                // The pager index is used only when at least one URL is loaded.
                if(imageUrls.size()>0){
                    ToastUtils.show("开始下载");
                    int currentItem = loftBriefAlbumImagrVp.getCurrentItem();
                    //下载当前显示的图片
                    GlideUtils.downloadImage(this,imageUrls.get(currentItem));
                }else {
                    ToastUtils.show("下载失败");
                }
                break;
            case R.id.L_LoftHome_share_iv:
                ToastUtils.show("此功能暂未开放");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null if the extra is missing; loadAlbumDetails then does nothing.
        labelBean= (L_Home_Result.Page.LabelListBean) getIntent().getParcelableExtra("labelBean");
        imageUrls=new ArrayList<>();
        loadAlbumDetails();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_l__l__b__a__details;
    }



    @Override
    protected void initView() {

    }

    private void loadAlbumDetails(){
        if(null!=labelBean){
            // The total comes from the label's photo count, not from how many URLs are later
            // returned.
            loftBriefAlbumNameTv.setText(labelBean.getLabel_name()+"（1/"+labelBean.getPhotoNumber()+")");
            new L_L_B_A_Details_Presenter<>(this).loadAlbumImages(labelBean.getLabel_id());
        }
    }

    @Override
    public void showAlbumImages(L_L_B_A_Details_Result result) {
        // Only code "0" counts as success; any other code shows the server message and leaves the
        // pager without an adapter.
        if("0".equals(result.getCode())){
            imageUrls.addAll(result.getTempLogoUrl());
            loftBriefAlbumImagrVp.setAdapter(new L_B_A_DetailsAdapter(this,imageUrls));

            loftBriefAlbumImagrVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onPageSelected(int i) {
                    // Page indices start at 0, so selecting index 2 shows "name（3/total)".
                    loftBriefAlbumNameTv.setText(labelBean.getLabel_name()+"（"+(i+1)+"/"+labelBean.getPhotoNumber()+")");
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }else {
            ToastUtils.show(result.getMsg());
        }
    }
}
