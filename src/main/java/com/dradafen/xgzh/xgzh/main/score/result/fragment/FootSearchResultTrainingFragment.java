/*
 * Shows the training entries of a foot-number search in a list, or a no-data text when there are
 * none. The host passes a list to showTrainingList once the views are bound; each call either
 * swaps in a new adapter or hides the list.
 */
package com.dradafen.xgzh.xgzh.main.score.result.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.fragment.RootFragment;
import com.dradafen.xgzh.xgzh.common.custom.Mylistview;
import com.dradafen.xgzh.xgzh.main.score.result.adapter.TrainingAdapter;
import com.dradafen.xgzh.xgzh.main.score.result.bean.DataBean;

import java.util.List;

public class FootSearchResultTrainingFragment extends RootFragment {
    @BindView(R.id.H_H_SV_FRNQ_searchResult_training_lv)
    Mylistview HHSVFRNQSearchResultTrainingLv;
    @BindView(R.id.H_H_SV_FRNQ_searchResult_training_noData_tv)
    TextView HHSVFRNQSearchResultTrainingNoDataTv;

    Unbinder unbinder;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_h__h__sv__frnq_search_result_training;
    }

    /**
     * Keeps the list from taking focus when the base fragment asks for it.
     */
    @Override
    protected void disableFocus() {
        HHSVFRNQSearchResultTrainingLv.setFocusable(false);
    }

    public void showTrainingList(List<DataBean.TrainListBean> trainListBeans) {
        // Null and empty input both count as no data, e.g. zero entries hide the list and show the
        // text, while any earlier adapter stays set but out of sight.
        if (trainListBeans != null && trainListBeans.size() > 0) {
            // A new adapter is built on each call, so the list reflects only the latest entries;
            // the activity gives it a context.
            HHSVFRNQSearchResultTrainingLv.setAdapter(new TrainingAdapter(getActivity(), trainListBeans));
            HHSVFRNQSearchResultTrainingLv.setVisibility(View.VISIBLE);
            HHSVFRNQSearchResultTrainingNoDataTv.setVisibility(View.GONE);
        } else {
            HHSVFRNQSearchResultTrainingLv.setVisibility(View.GONE);
            HHSVFRNQSearchResultTrainingNoDataTv.setVisibility(View.VISIBLE);
        }
    }
}
