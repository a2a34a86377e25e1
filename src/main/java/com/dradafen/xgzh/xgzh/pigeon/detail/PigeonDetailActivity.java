/*
 * Screen showing a single pigeon collection record. onCreate reads detailId from the intent and
 * asks PigeonDetailPresenter to load it. The presenter answers through showDetail, which fills the
 * text, the image grid and the share data, and switches between the edit and print buttons by
 * status. Editing opens CollectPigeonTableActivity for a result, and RESULT_OK triggers a reload
 * of the same detailId. showDetail uses imgAdapter and shareFragment, so the load's callback must
 * arrive after onCreate has created them.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PigeonList_detail_images_Module.A_PigeonList_detail_images_Activity;
import com.dradafen.xgzh.xgzh.MyUtils.ButtonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.loadingUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.base.utils.CollectionUtil;
import com.dradafen.xgzh.xgzh.base.widget.NoScrollGridView;
import com.dradafen.xgzh.xgzh.pigeon.collect.CollectPigeonTableActivity;
import com.dradafen.xgzh.xgzh.pigeon.collect.fragment.ShareFragment;
import com.dradafen.xgzh.xgzh.pigeon.detail.adapter.PigeonImgAdapter;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonCollectionBean;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonDetailBean;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonImgBean;
import com.dradafen.xgzh.xgzh.pigeon.detail.contract.PigeonDetailContract;
import com.dradafen.xgzh.xgzh.pigeon.detail.presenter.PigeonDetailPresenter;
import com.dradafen.xgzh.xgzh.pigeon.detail.printActivity.Print_PreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class PigeonDetailActivity extends BaseNetActivity implements PigeonDetailContract.View{

    @BindView(R.id.share_fl)
    FrameLayout mShareFl;
    @BindView(R.id.pigeon_num_tv)
    TextView mPigeonNumTv;
    @BindView(R.id.pigeon_agent_tv)
    TextView mPigeonAgentTv;
    @BindView(R.id.pigeon_date_tv)
    TextView mPigeonDateTv;
    @BindView(R.id.pigeon_place_tv)
    TextView mPigeonPlaceTv;
    @BindView(R.id.pigeon_img_nsv)
    NoScrollGridView mPigeonImgNsv;
    @BindView(R.id.pigeon_look_stv)
    SuperTextView mPigeonLookStv;
    @BindView(R.id.pigeon_look_v)
    View mPigeonLookV;
    @BindView(R.id.pigeon_no_img_tv)
    TextView mPigeonNoImgTv;
    @BindView(R.id.pigeon_edit)
    TextView pigeonEdit;

    ShareFragment shareFragment;
    private PigeonDetailPresenter presenter;
    private String detailId;
    private PigeonDetailBean detailBean;
    private PigeonImgAdapter imgAdapter;
    /**
     * Request code that marks the edit screen's result in onActivityResult.
     */
    final int REQUEST_CODE_EDIT = 0x1208;

    /**
     * The same instance is given to imgAdapter, so showDetail changes it in place with clear and
     * addAll instead of replacing it.
     */
    private List<PigeonImgBean> imgBeans = new ArrayList<>();
    /**
     * Replaced on each showDetail call. The click listener reads the field when a click happens,
     * so it always gets the latest list.
     */
    private List<String> imageUrls = new ArrayList<>();

    /**     加载详情数据***/
    private void loadDetail() {
        // Also kept for the reload after an edit and for the print preview extra. It is null if
        // the intent carries no detailId.
        detailId = getIntent().getStringExtra("detailId");
        presenter.loadDetail(detailId);
    }


    private void initShareFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        shareFragment = new ShareFragment();
        // replace clears whatever fragment share_fl already holds, so the container has only this
        // one.
        transaction.replace(R.id.share_fl, shareFragment);
        transaction.commit();
    }


    private void initImageGrid() {
        imgAdapter = new PigeonImgAdapter(activity, R.layout.item_pigeon_img, imgBeans);

        mPigeonImgNsv.setAdapter(imgAdapter);

        mPigeonImgNsv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity , A_PigeonList_detail_images_Activity.class);
                // The cast holds because the field is only ever given ArrayList instances.
                intent.putStringArrayListExtra("pictureCollection", (ArrayList<String>) imageUrls);
                // The grid position matches the index in imageUrls because both are built from
                // getImageUrlList in the same order.
                intent.putExtra("currPosition",position);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reloads only when the edit screen reports success. A cancelled edit keeps the current
        // data.
        if (requestCode == REQUEST_CODE_EDIT && resultCode == Activity.RESULT_OK) {
            presenter.loadDetail(detailId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        // Starts the load before the share fragment and grid exist, which is why showDetail
        // depends on an asynchronous answer.
        loadDetail();
        initShareFragment();
        initImageGrid();
    }

    @OnClick({R.id.pigeon_edit,R.id.pigeon_look_stv, R.id.pigeon_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pigeon_edit:
                // When ButtonUtils.isFastClick(800) reports true, the click is rejected with a
                // toast and the method returns.
                if (!ButtonUtils.isFastClick(800)) {
                    // Does nothing until the detail has loaded, and also for any status other than
                    // "0", which matches showDetail hiding the edit button in that case.
                    if (detailBean != null && "0".equals(detailBean.getStatus())) {
                        PigeonCollectionBean pigeonCollectionBean = new PigeonCollectionBean();
                        pigeonCollectionBean.setPigeonReceiptId(detailBean.getId());
                        pigeonCollectionBean.setMatchId(detailBean.getMatchId());
                        pigeonCollectionBean.setRemark(detailBean.getRemark());
                        pigeonCollectionBean.setType("1");
                        // Passes the current URL list so the edit screen opens with the record's
                        // existing images.
                        pigeonCollectionBean.setBitmapUrlList(imageUrls);
                        Intent intent = new Intent(activity, CollectPigeonTableActivity.class);
                        intent.putExtra("pigeonCollectionBean", pigeonCollectionBean);
                        intent.putExtra("isEdit", true);
                        startActivityForResult(intent, REQUEST_CODE_EDIT);
                    }
                } else {
                    ToastUtils.showShort("请不要连续点击");
                    return;
                }
                break;
            case R.id.pigeon_look_stv:
                Intent intent = new Intent(activity, Print_PreviewActivity.class);
                // The print preview receives only the record id, not the loaded bean.
                intent.putExtra("PigeonRecordId", detailId);
                startActivity(intent);
                break;
            case R.id.pigeon_share:
                shareFragment.shareToWeChat();
                break;
        }
    }

    @Override
    protected void initView() {
        // loadDetail in onCreate calls into presenter, so this must have run before then.
        // setPresenters hands the presenter to the base activity.
        presenter = new PigeonDetailPresenter();
        setPresenters(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadingUtils.dismissLoading(activity);
    }

    @Override
    public void showDetail(PigeonDetailBean bean) {
        this.detailBean = bean;
        // A new list keeps the ArrayList the previous grid click may have sent from being changed.
        this.imageUrls = new ArrayList<String>();

        if(CollectionUtil.isNotEmpty(detailBean.getImageUrlList())){
            for (int i = 0; i< detailBean.getImageUrlList().size(); i++){
                imageUrls.add(detailBean.getImageUrlList().get(i).getImageUrl());
            }
        }
        // The status check here matches the one in onViewClicked, so the edit button is shown
        // exactly when an edit is allowed.
        if ("0".equals(detailBean.getStatus())) {
            //状态为0则是可以编辑的
            //隐藏打印按钮，显示编辑按钮
            pigeonEdit.setVisibility(View.VISIBLE);
            mPigeonLookStv.setVisibility(View.GONE);
            mPigeonLookV.setVisibility(View.GONE);
        } else {
            pigeonEdit.setVisibility(View.GONE);
            mPigeonLookStv.setVisibility(View.VISIBLE);
            mPigeonLookV.setVisibility(View.VISIBLE);
        }
        // Clearing first keeps a reload after an edit from doubling the images.
        imgBeans.clear();
        if(CollectionUtil.isNotEmpty(bean.getImageUrlList())){
            mPigeonImgNsv.setVisibility(View.VISIBLE);
            mPigeonNoImgTv.setVisibility(View.GONE);
            imgBeans.addAll(bean.getImageUrlList());
            imgAdapter.notifyDataSetChanged();
        }else{
            mPigeonImgNsv.setVisibility(View.GONE);
            mPigeonNoImgTv.setVisibility(View.VISIBLE);
        }

        // A missing electronic number appears as an empty value after the label.
        mPigeonNumTv.setText("电子单号: " + (TextUtils.isEmpty(bean.getElectronicOddNumber()) ? "" : bean.getElectronicOddNumber()));
        mPigeonAgentTv.setText("收鸽人: " + bean.getName());
        mPigeonDateTv.setText("日期: " + bean.getDate());
        mPigeonPlaceTv.setText("收鸽地点: " + bean.getLocation());

        // The share fragment gets the bean on every load, so sharing after an edit uses the
        // refreshed record.
        shareFragment.setShareData(detailBean, null);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pigeon_detail;
    }
}
