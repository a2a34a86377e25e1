/*
 * Lets the user switch the current shed. It loads the shed list for the stored token into a
 * ListView, and a tap while online sends the tapped shed's id to enterShed. The activity is the
 * view for both presenters: a failure callback triggers a user-info load, and showUserInfo stores
 * the result in SugarConst and closes with RESULT_OK. loadShedList and the tap handler both use
 * shedPresenter, which initView creates.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.dradafen.xgzh.xgzh.Login_Module.bean.choose_ShedListBean;
import com.dradafen.xgzh.xgzh.Login_Module.bean.userInfoBean;
import com.dradafen.xgzh.xgzh.Login_Module.contract.choose_Shed_Contract;
import com.dradafen.xgzh.xgzh.Login_Module.contract.userInfoContract;
import com.dradafen.xgzh.xgzh.Login_Module.presenter.choose_Shed_Presenter;
import com.dradafen.xgzh.xgzh.Login_Module.presenter.userInfoPresenter;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.toJson;
import com.dradafen.xgzh.xgzh.My_Message_Module.adapter.SwitchShedAdapter;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * desc  : 切换鸽棚页面
 */
public class SwitchShedActivity extends BaseNetActivity implements choose_Shed_Contract.View, userInfoContract.View {


    @BindView(R.id.switch_shed_lv)
    ListView switchShedLv;
    choose_Shed_Presenter shedPresenter;
    /**
     * This same list instance is handed to SwitchShedAdapter, and showShedList refills it in place
     * so the adapter sees the change.
     */
    private List<choose_ShedListBean.ShedListBean> shedList = new ArrayList<>();
    SwitchShedAdapter shedAdapter;
    /**
     * Index into shedList of the last tapped row; showUserInfo reads it to store the chosen shed,
     * so it must still point at the same entry when the reply arrives.
     */
    private int selectedPosition;
    private userInfoPresenter userInfoPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_shed;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        loadShedList();
        initListView();
    }

    private void loadShedList() {
        shedPresenter.loadShedList(SugarConst.getToken());
    }

    private void initListView() {
        // Passes shedList itself, so notifyDataSetChanged in showShedList is enough to show the
        // new rows.
        shedAdapter = new SwitchShedAdapter(activity, R.layout.item_switch_shed, shedList);
        switchShedLv.setAdapter(shedAdapter);
        switchShedLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps while offline are ignored without notice: no request is sent and
                // selectedPosition keeps its old value.
                if (NetworkUtils.isConnected(SwitchShedActivity.this)) {
                    //当前选择的position
                    selectedPosition = position;
                    // The request body is a JSON object with the single key id, holding the tapped
                    // shed's id.
                    LinkedHashMap<String, Object> maps = new LinkedHashMap<>();
                    maps.put("id", shedList.get(position).getId());
                    shedPresenter.enterShed(SugarConst.getToken(), toJson.mapToJson(maps));
                }
            }
        });

    }
    /**
     * A failure callback from a presenter leads to a user-info request, and the outcome of the
     * switch is then decided in showUserInfo.
     */
    @Override
    public void onRequestFailed() {
        userInfoPresenter.loadUserInfo(SugarConst.getToken());
    }

    @Override
    protected void initView() {
        shedPresenter = new choose_Shed_Presenter();
        userInfoPresenter = new userInfoPresenter();
        setPresenters(shedPresenter,userInfoPresenter);

    }

    @Override
    public void showShedList(choose_ShedListBean bean) {
        // Clearing before addAll replaces the old rows rather than appending duplicates when the
        // list is loaded again.
        shedList.clear();
        shedList.addAll(bean.getShedList());
        shedAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUserInfo(userInfoBean bean) {
        // Only code "0" counts as success; any other code shows the server's message and leaves
        // the screen open.
        if ("0".equals(bean.getCode())) {
            ToastUtils.showShort("切换成功");
            SugarConst.setShedId(bean.getData().getShedId());
            SugarConst.setShedName(bean.getData().getShedName());
            SugarConst.setUserName(bean.getData().getName());
            SugarConst.setArea(bean.getData().getArea());
            SugarConst.setPhone(bean.getData().getMobile());
            SugarConst.setMemberId(bean.getData().getMemberId());
            SugarConst.setAvatar(bean.getData().getAvatar());
            // These two run after the values copied from the user info, so the shed name and id
            // finally stored are those of the tapped list entry, overriding the ones set a few
            // lines above.
            SugarConst.setShedName(shedList.get(selectedPosition).getName());
            SugarConst.setShedId(shedList.get(selectedPosition).getId());
            // Reports RESULT_OK to the starting activity before closing.
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showShort(bean.getMsg());
        }
    }
}
