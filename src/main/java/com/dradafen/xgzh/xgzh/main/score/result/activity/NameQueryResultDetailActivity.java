/*
 * Lists the pigeons of one owner, lets the user filter them by foot-ring number, and opens a
 * search screen for a tapped pigeon. onCreate reads the owner parcel and asks the presenter to
 * search by that owner's publishing unit and member name. The presenter answers through
 * showPigeons, which refills footList and only then wires up the list view, the search view and
 * the click handler. The list adapter and the search view both use footList as their source.
 */
package com.dradafen.xgzh.xgzh.main.score.result.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.base.widget.CommolySearchView;
import com.dradafen.xgzh.xgzh.main.score.query.bean.PigeonOwnerBean;
import com.dradafen.xgzh.xgzh.main.score.result.adapter.NameQueryResultDetailAdapter;
import com.dradafen.xgzh.xgzh.main.score.result.bean.PigeonFootBean;
import com.dradafen.xgzh.xgzh.main.score.result.contract.NameQueryContract;
import com.dradafen.xgzh.xgzh.main.score.result.presenter.NameQueryPresenter;

import java.util.ArrayList;
import java.util.List;

public class NameQueryResultDetailActivity extends BaseNetActivity implements NameQueryContract.View {
    @BindView(R.id.name_query_result_detail_csv)
    CommolySearchView<PigeonFootBean> mNameQueryResultDetailCsv;
    @BindView(R.id.name_query_result_detail_lv)
    ListView mNameQueryResultDetailLv;
    List<PigeonFootBean> footList = new ArrayList<>();
    NameQueryResultDetailAdapter adapter;
    PigeonOwnerBean owner;
    NameQueryPresenter presenter;

    private void setupViews() {
        adapter = new NameQueryResultDetailAdapter(activity, R.layout.item_name_query_result_detail, footList);
        mNameQueryResultDetailLv.setAdapter(adapter);
        mNameQueryResultDetailCsv.setDatas(footList);
        mNameQueryResultDetailCsv.setAdapter(adapter);
        //数据查询监听
        mNameQueryResultDetailCsv.setSearchDataListener(new CommolySearchView.SearchDatas<PigeonFootBean>() {
            @Override
            public List<PigeonFootBean> filterDatas(List<PigeonFootBean> src, List<PigeonFootBean> list, String filterStr) {
                for (int i = 0; i < src.size(); i++) {
                    if (src.get(i).getFootNo().contains(filterStr)) {
                        list.add(src.get(i));
                    }
                }
                return list;
            }
        });

        mNameQueryResultDetailLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(activity, FootSearchResultActivity.class);
                // Passes the tapped pigeon's foot number under the key "footRingNumber".
                intent.putExtra("footRingNumber", footList.get(i).getFootNo());
                startActivity(intent);
            }
        });
    }

    private void loadOwnerData() {
        // Expects the parcel that the owner-list screen put under "owner".
        owner = getIntent().getParcelableExtra("owner");

        // The presenter is created in initView, so initView must already have run when this line
        // executes.
        presenter.search(owner.getGp_name(), owner.getMemberName());

    }

    private void setupSearchInput() {
        // Limits the search box's keyboard to digits, which suits numeric foot-ring searches.
        mNameQueryResultDetailCsv.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        mNameQueryResultDetailCsv.getEt().setHint("请输入足环号查询");

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        loadOwnerData();
        setupSearchInput();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_name_query_result_detail;
    }

    @Override
    protected void initView() {
        presenter = new NameQueryPresenter();
        setPresenters(presenter);
    }

    @Override
    public void showPigeons(List<PigeonFootBean> pigeons) {
        // Clears and refills the existing list instead of replacing it, so every holder of the
        // footList reference sees the new pigeons.
        footList.clear();
        footList.addAll(pigeons);
        // Views are wired only once results arrive, and every later call builds a fresh adapter
        // and listeners.
        setupViews();

    }
}
