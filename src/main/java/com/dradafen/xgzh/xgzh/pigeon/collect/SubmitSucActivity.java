/*
 * Closes the collection flow. onCreate takes the record id and photo paths from its Intent, trims
 * the photo list, mounts a ShareFragment and asks PigeonDetailPresenter for the record. The answer
 * lands in showDetail, which keeps it for the next-collection button and hands it, with the
 * photos, to the fragment. The next, home and complete buttons finish this screen; proof opens
 * over it by record id, and share goes to the fragment.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;
import com.dradafen.xgzh.xgzh.pigeon.collect.fragment.ShareFragment;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonDetailBean;
import com.dradafen.xgzh.xgzh.pigeon.detail.contract.PigeonDetailContract;
import com.dradafen.xgzh.xgzh.pigeon.detail.presenter.PigeonDetailPresenter;
import com.dradafen.xgzh.xgzh.pigeon.detail.printActivity.Print_PreviewActivity;

import java.util.ArrayList;

/**
 * 收鸽单提交成功页面: the new record ("detailId") is loaded so it can be shared with the photos just
 * taken ("loaclImgs"), shown as a receipt, or followed by the next collection for the same match.
 */
public class SubmitSucActivity extends BaseNetActivity implements PigeonDetailContract.View {

    @BindView(R.id.submit_next_stv)
    SuperTextView mSubmitNextStv;
    @BindView(R.id.submit_home_stv)
    SuperTextView mSubmitHomeStv;
    @BindView(R.id.submit_suc_comple_tv)
    TextView mSubmitSucCompleTv;
    @BindView(R.id.submit_proof_stv)
    SuperTextView mSubmitProofStv;

    private PigeonDetailPresenter presenter;
    private ShareFragment shareFragment;
    private PigeonDetailBean detailBean;
    private String detailId;
    private ArrayList<String> localImages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_suc;
    }

    @Override
    protected void initView() {
        // onCreate calls presenter.loadDetail right after super.onCreate, so initView has to run
        // inside super.onCreate for this field to be set by then.
        presenter = new PigeonDetailPresenter();
        setPresenters(presenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView views are used just below, so they have to be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        detailId = getIntent().getStringExtra("detailId");
        // Null when the Intent has no such extra; the check below then leaves it null, and it is
        // passed on to the fragment as it is.
        localImages = getIntent().getStringArrayListExtra("loaclImgs");
        // Index 0 of the form's image list is its add-photo cell, not a photo.
        if (localImages != null && !localImages.isEmpty()) {
            localImages.remove(0);
        }
        // An edited record goes back to its detail page; only a new one offers the next collection.
        if (getIntent().getBooleanExtra("isItEditedAgain", false)) {
            mSubmitNextStv.setVisibility(View.GONE);
        }
        // A fresh ShareFragment replaces whatever is in share_fl each time onCreate runs; it
        // receives its data only once showDetail arrives.
        shareFragment = new ShareFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.share_fl, shareFragment).commit();
        presenter.loadDetail(detailId);
    }

    @Override
    public void showDetail(PigeonDetailBean bean) {
        detailBean = bean;
        shareFragment.setShareData(bean, localImages);
    }

    @OnClick({R.id.submit_next_stv, R.id.submit_home_stv, R.id.submit_suc_comple_tv, R.id.submit_proof_stv, R.id.submit_share_stv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_next_stv:
                // The next collection needs the record's match, which comes with the detail.
                if (detailBean == null) return;
                Intent next = new Intent(this, TakingPicturesActivity.class);
                next.putExtra("MatchName", detailBean.getMatchName());
                next.putExtra("MatchId", detailBean.getMatchId());
                startActivity(next);
                finish();
                break;
            case R.id.submit_home_stv:
                Intent home = new Intent(this, MainFunctionActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing MainFunctionActivity is brought back
                // with the screens above it closed, and it receives this Intent in onNewIntent
                // rather than being recreated.
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(home);
                finish();
                break;
            case R.id.submit_suc_comple_tv:
                finish();
                break;
            case R.id.submit_proof_stv:
                // Uses detailId from the Intent rather than detailBean, so it works before the
                // detail has loaded; this screen stays open beneath the preview.
                Intent proof = new Intent(this, Print_PreviewActivity.class);
                proof.putExtra("PigeonRecordId", detailId);
                startActivity(proof);
                break;
            case R.id.submit_share_stv:
                shareFragment.shareToWeChat();
                break;
        }
    }
}
