/*
 * Shows the signed-in user's profile page: the user name, shed name and round avatar are read from
 * SugarConst and refreshed on every onResume. The role read from SugarConst decides whether the
 * shed-switch and agent-cost rows are shown, and role "0" hides both. Taps on the four clickable
 * rows reach onViewClicked, which picks the screen to open by view id. The view fields are filled
 * in by My_Message_Fragment_ViewBinding.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.My_Message_Module.activity.AgencyFeeActivity;
import com.dradafen.xgzh.xgzh.My_Message_Module.activity.PersonInfoActivity;
import com.dradafen.xgzh.xgzh.My_Message_Module.activity.SwitchShedActivity;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.Setting_Module.SettingActivity;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.fragment.RootFragment;
import com.dradafen.xgzh.xgzh.base.widget.BorderRelativeLayout;
import com.dradafen.xgzh.xgzh.base.widget.CircleImageView;

/**
 * 我的
 */

public class My_Message_Fragment extends RootFragment {



    @BindView(R.id.my_message_head_iv)
    CircleImageView myMessageHeadIv;//头像
    @BindView(R.id.my_message_username_tv)
    TextView myMessageUsernameTv;//名字
    @BindView(R.id.my_message_shed_tv)
    TextView myMessageShedTv;//养殖场
    @BindView(R.id.my_message_switch_shed_rl)
    BorderRelativeLayout myMessageSwitchShedRl;//切换圈舍
    /**
     * Agent-cost row, shown or hidden together with the shed-switch row according to the role.
     */
    @BindView(R.id.my_message_agent_cost_rl)
    BorderRelativeLayout myMessageAgentCostRl;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my__message;
    }

    @Override
    protected void initData() {

    }

        @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, not only once, so values changed while another screen was on top
        // appear when this fragment returns.
        updateUserInfo();
    }

    private void updateUserInfo() {
        myMessageUsernameTv.setText(SugarConst.getUserName());
        myMessageShedTv.setText(SugarConst.getShedName());
        GlideUtils.loadCircleImage(activity.getApplicationContext(),SugarConst.getAvatar(),R.drawable.icon_my_head_def,myMessageHeadIv);
        // getWhatRole must not return null here, since equals is called on it; any role other than
        // "0", including an empty string, shows both rows.
        if (SugarConst.getWhatRole().equals("0")) {
            myMessageSwitchShedRl.setVisibility(View.GONE);
            myMessageAgentCostRl.setVisibility(View.GONE);
        } else {
            myMessageSwitchShedRl.setVisibility(View.VISIBLE);
            myMessageAgentCostRl.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.my_message_rl, R.id.my_message_setting_rl, R.id.my_message_agent_cost_rl,R.id.my_message_switch_shed_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_message_rl:
                openActivity(PersonInfoActivity.class);
                break;
            case R.id.my_message_setting_rl:
                openActivity(SettingActivity.class);
                break;
            case R.id.my_message_agent_cost_rl:
                openActivity(AgencyFeeActivity.class);
                break;
            case R.id.my_message_switch_shed_rl:
                // Only this row starts its screen for a result, tagged with request code 4609 so
                // that result can be told apart from others.
                startActivityForResult(new Intent(getActivity(),SwitchShedActivity.class),4609);
                break;
        }
    }
}
