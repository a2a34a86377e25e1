/*
 * Fills a scrollable share card with one pigeon collection record and its pictures, then captures
 * the card as a single bitmap and shares it as an image to WeChat. setupRecyclerView builds the
 * adapter over the imageList field, and setShareData later clears and refills that field before
 * notifying the adapter. shareToWeChat refuses to run until setShareData has supplied a record and
 * every image entry reports itself complete.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.fragment;

import android.graphics.Bitmap;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.MyUtils.ShareUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.loadingUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.fragment.RootFragment;
import com.dradafen.xgzh.xgzh.base.utils.CollectionUtil;
import com.dradafen.xgzh.xgzh.pigeon.common.util.ScreenShotUtil;
import com.dradafen.xgzh.xgzh.pigeon.detail.adapter.PigeonShareImgAdapter;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonDetailBean;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonImgBean;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class ShareFragment extends RootFragment implements UMShareListener {

    @BindView(R.id.share_sv)
    NestedScrollView mShareSv;
    @BindView(R.id.share_title_stv)
    SuperTextView mShareTitleStv;
    @BindView(R.id.share_num_tv)
    TextView mShareNumTv;
    @BindView(R.id.share_agent_tv)
    TextView mShareAgentTv;
    @BindView(R.id.share_date_tv)
    TextView mShareDateTv;
    @BindView(R.id.share_place_tv)
    TextView mSharePlaceTv;
    @BindView(R.id.share_owner_tv)
    TextView mShareOwnerTv;
    @BindView(R.id.share_pigeon_num_tv)
    TextView mSharePigeonNumTv;
    @BindView(R.id.share_agent_state_tv)
    TextView mShareAgentStateTv;
    @BindView(R.id.share_msg_ll)
    LinearLayout mShareMsgLl;
    @BindView(R.id.share_nsl)
    RecyclerView mShareNsl;

    private List<PigeonImgBean> imageList = new ArrayList<>();
    private PigeonDetailBean pigeonDetail;
    private PigeonShareImgAdapter shareAdapter;
    private UMImage shareImage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    /**
     * Shows one record on the card. Images come from the passed URL list if it has any, and
     * otherwise from the record's own image list. pigeonDetail must be non-null because its fields
     * are read in every case. setupRecyclerView must already have run, because every branch calls
     * notifyDataSetChanged on shareAdapter.
     */
    public void setShareData(PigeonDetailBean pigeonDetail, ArrayList<String> imageList) {
        this.pigeonDetail = pigeonDetail;

        // Clearing first keeps repeated calls from stacking images left over from an earlier
        // record.
        this.imageList.clear();
        if (CollectionUtil.isNotEmpty(imageList)) {
            for (int i = 0; i < imageList.size(); i++) {
                PigeonImgBean pigeonImgBean = new PigeonImgBean();
                pigeonImgBean.setImageUrl(imageList.get(i));
                // URLs passed in are marked complete at once, so they never block shareToWeChat.
                pigeonImgBean.setComple(true);
                this.imageList.add(pigeonImgBean);
            }
            shareAdapter.notifyDataSetChanged();
        } else if (CollectionUtil.isNotEmpty(pigeonDetail.getImageUrlList())) {
            // Entries taken from the record are added as they are and keep their own complete
            // flag, which shareToWeChat checks before sharing.
            this.imageList.addAll(pigeonDetail.getImageUrlList());
            shareAdapter.notifyDataSetChanged();
        } else {
            // Even with no pictures the adapter is notified, so images from a previous call
            // disappear.
            shareAdapter.notifyDataSetChanged();
        }

        mShareTitleStv.setText(this.pigeonDetail.getMatchName());

        mShareNumTv.setText("电子单号: " + this.pigeonDetail.getElectronicOddNumber());
        mShareAgentTv.setText("收鸽人: " + this.pigeonDetail.getName());

        mShareDateTv.setText("日期: " + this.pigeonDetail.getDate());
        mSharePlaceTv.setText("收鸽地点: " + this.pigeonDetail.getLocation());

        // The owner block (name, feather count, agency) is shown only when the record has a member
        // name; otherwise the whole block is hidden. For example, a member name with an empty
        // agency shows "代理: 无代理".
        if (!TextUtils.isEmpty(this.pigeonDetail.getMemberName())) {
            mShareMsgLl.setVisibility(View.VISIBLE);
            mShareOwnerTv.setText("鸽主姓名: " + this.pigeonDetail.getMemberName());
            // The count is concatenated directly, so a value of 12 reads "交鸽羽数: 12羽".
            mSharePigeonNumTv.setText("交鸽羽数: " + this.pigeonDetail.getFeatherNum() + "羽");

            if (!TextUtils.isEmpty(this.pigeonDetail.getAgency())) {
                mShareAgentStateTv.setText("代理: " + pigeonDetail.getAgency());
            } else {
                mShareAgentStateTv.setText("代理: 无代理");
            }
        } else {
            mShareMsgLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupRecyclerView() {
        // The adapter is given the imageList field that setShareData clears and refills before
        // notifying it.
        shareAdapter = new PigeonShareImgAdapter(activity, R.layout.item_pigeon_share_img, imageList);
        mShareNsl.setLayoutManager(new LinearLayoutManager(activity));
        mShareNsl.setAdapter(shareAdapter);
    }

    /**
     * 分享到微信
     */
    public void shareToWeChat() {
        // A null record means setShareData has not run yet, so the user is asked to retry.
        if (pigeonDetail == null) {
            ToastUtils.show("正在加载数据中,请稍后重试");
            return;
        }

        // Sharing waits until every entry reports complete. A single incomplete entry stops it
        // with a retry message.
        for (int i = 0; i < imageList.size(); i++) {
            if (!imageList.get(i).isComple()) {
                ToastUtils.show("正在加载图片中,请稍后重试");
                return;
            }
        }

        // The bitmap is taken from the scroll view that holds the card, before the check for
        // whether WeChat is installed.
        final Bitmap bitmap = ScreenShotUtil.captureScrollView(mShareSv);

        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            loadingUtils.showLoading(activity);
            shareImage = new UMImage(activity, bitmap);
            // The same bitmap serves as both the shared image and its thumbnail.
            shareImage.setThumb(new UMImage(activity, bitmap));
            ShareUtils.shareImageToWeixin(activity, ShareFragment.this, shareImage);
            loadingUtils.hideLoading(activity);
        } else {
            ToastUtils.show("请先安装微信");
        }
    }

    /**
     * These are the share callbacks required by UMShareListener. All four are empty, so the
     * outcome of a share is not reported to the user.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
