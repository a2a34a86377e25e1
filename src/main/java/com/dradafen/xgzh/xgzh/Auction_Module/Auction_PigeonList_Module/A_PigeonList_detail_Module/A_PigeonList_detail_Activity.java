/*
 * Shows the details of one auctioned pigeon. onCreate reads the auctionSaleId extra and, if it is
 * non-empty, asks the presenter to load the details with the stored token. The presenter reports
 * back through showPigeonDetail, the contract's view callback. On a "0" result code that method
 * builds the tab pages, hands them with matching titles to a shared pager adapter, and links the
 * tab strip to the pager; the first image becomes a poster that opens a gallery of all images. Any
 * other code shows the result's message as a toast.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PL_Detail_AuctionInformation_Module.A_PL_Detail_AuctionInformation_Fragment;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PL_Detail_OrderInformation_Module.A_PL_Detail_OrderInformation_Fragment;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PL_Detail_PigeonInformation_Module.A_PL_Detail_PigeonInformation_Fragment;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PigeonList_detail_images_Module.A_PigeonList_detail_images_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.bean.A_PigeonList_detail_Result;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.contract.A_PigeonList_detail_Contract;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.presenter.A_PigeonList_detail_Presenter;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.Public_Adapter.Fragment_Adapter;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;

import java.util.ArrayList;

public class A_PigeonList_detail_Activity extends AppCompatActivity implements A_PigeonList_detail_Contract.View {

    @BindView(R.id.A_PigeonList_detail_Toolbar)
    Toolbar APigeonListDetailToolbar;
    @BindView(R.id.A_PigeonList_detail_poster_iv)
    ImageView APigeonListDetailPosterIv;
    @BindView(R.id.A_PigeonList_detail_XTabLayout)
    XTabLayout APigeonListDetailXTabLayout;
    @BindView(R.id.A_PigeonList_detail_ViewPager)
    ViewPager APigeonListDetailViewPager;
    /**
     * Parallel lists: titles.get(i) labels page mFragments.get(i). Both are filled only in
     * showPigeonDetail and must be appended together.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private A_PL_Detail_PigeonInformation_Fragment pigeonInfoFragment;
    private A_PL_Detail_AuctionInformation_Fragment auctionInfoFragment;
    private A_PL_Detail_OrderInformation_Fragment orderInfoFragment;
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Id taken from the launching intent; it is sent to the presenter together with the token.
     */
    private String auctionSaleId;

    @Override
    public void showPigeonDetail(A_PigeonList_detail_Result result) {
        // "0" marks success. The constant is on the left, so a null code falls through to the
        // toast instead of throwing.
        if ("0".equals(result.getCode())) {
            //鸽子信息
            pigeonInfoFragment = new A_PL_Detail_PigeonInformation_Fragment(result.getPatPigeon());
            mFragments.add(pigeonInfoFragment);
            titles.add("信鸽信息");
            //拍卖信息
            auctionInfoFragment = new A_PL_Detail_AuctionInformation_Fragment(result.getPatPigeon());
            mFragments.add(auctionInfoFragment);
            titles.add("拍卖信息");
            //封面图，点击查看全部图片
            if (result.getPatPigeon().getImgUrlList() != null && result.getPatPigeon().getImgUrlList().size() > 0) {
                Glide.with(this).load(result.getPatPigeon().getImgUrlList().get(0)).into(APigeonListDetailPosterIv);
                // A view holds a single click listener, so this replaces the one the view binding
                // attached for onViewClicked.
                APigeonListDetailPosterIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(A_PigeonList_detail_Activity.this, A_PigeonList_detail_images_Activity.class);
                        // The cast holds only if getImgUrlList returns an ArrayList. The gallery
                        // receives the list under the "pictureCollection" key.
                        intent.putStringArrayListExtra("pictureCollection", (ArrayList<String>) result.getPatPigeon().getImgUrlList());
                        startActivity(intent);
                    }
                });
            }
            //订单信息
            if (result.getOrderInfo() != null) {
                orderInfoFragment = new A_PL_Detail_OrderInformation_Fragment(result.getOrderInfo());
                mFragments.add(orderInfoFragment);
                titles.add("订单信息");
            }
            // The adapter is set before the tab strip is linked, so the strip can build its tabs
            // from the adapter's page titles.
            APigeonListDetailViewPager.setAdapter(new Fragment_Adapter(getSupportFragmentManager(), mFragments, titles));
            APigeonListDetailXTabLayout.setupWithViewPager(APigeonListDetailViewPager);
        } else ToastUtils.show(result.getMsg());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are made anew when the details load, and they take them through their
        // constructors, so the fragment manager is not given saved pages to restore.
        super.onCreate(null);
        setContentView(R.layout.activity_a__pigeon_list_detail);
        ButterKnife.bind(this);
        auctionSaleId = getIntent().getStringExtra("auctionSaleId");
        // Without an id no request is made, showPigeonDetail never runs, and the pager stays
        // empty.
        if (!TextUtils.isEmpty(auctionSaleId)) {
            new A_PigeonList_detail_Presenter<A_PigeonList_detail_Contract.View>(this).loadPigeonDetail(SugarConst.getToken(), auctionSaleId);
        } else ToastUtils.show("拍鸽Id为空");
        setSupportActionBar(APigeonListDetailToolbar);
        // The toolbar's navigation button closes this screen.
        APigeonListDetailToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The view binding attaches this empty handler to the poster. It is replaced by the listener
     * set in showPigeonDetail once images arrive.
     */
    @OnClick(R.id.A_PigeonList_detail_poster_iv)
    public void onViewClicked() {
    }

}
