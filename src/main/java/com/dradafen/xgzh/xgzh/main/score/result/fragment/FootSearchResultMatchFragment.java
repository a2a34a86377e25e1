/*
 * Shows the match entries of a foot-number search in a list, or a no-data text when there are
 * none. The host passes a list to showMatchList once the views are bound, since the fields stay
 * null until then.
 */
package com.dradafen.xgzh.xgzh.main.score.result.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.fragment.RootFragment;
import com.dradafen.xgzh.xgzh.common.custom.Mylistview;
import com.dradafen.xgzh.xgzh.main.score.result.adapter.MatchAdapter;
import com.dradafen.xgzh.xgzh.main.score.result.bean.DataBean;

import java.util.List;

public class FootSearchResultMatchFragment extends RootFragment {
    @BindView(R.id.H_H_SV_FRNQ_searchResult_match_LV)
    Mylistview HHSVFRNQSearchResultMatchLV;
    @BindView(R.id.H_H_SV_FRNQ_searchResult_match_noData_tv)
    TextView HHSVFRNQSearchResultMatchNoDataTv;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_h__h__sv__frnq_search_result_match;
    }

    /**
     * Keeps the list from taking focus when the base fragment asks for it.
     */
    @Override
    protected void disableFocus() {
        HHSVFRNQSearchResultMatchLV.setFocusable(false);
    }

    public void showMatchList(List<DataBean.MatchListBean> matchListBeans) {
        // Null and empty input both count as no data, e.g. a list of zero entries hides the list
        // and shows the text, while any earlier adapter stays set but out of sight.
        if (matchListBeans != null && matchListBeans.size() > 0) {
            // A new adapter is built on each call, so the list shows only the entries from the
            // latest call.
            HHSVFRNQSearchResultMatchLV.setAdapter(new MatchAdapter(getActivity(), matchListBeans));
            HHSVFRNQSearchResultMatchLV.setVisibility(View.VISIBLE);
            HHSVFRNQSearchResultMatchNoDataTv.setVisibility(View.GONE);
        } else {
            HHSVFRNQSearchResultMatchLV.setVisibility(View.GONE);
            HHSVFRNQSearchResultMatchNoDataTv.setVisibility(View.VISIBLE);
        }
    }

}
