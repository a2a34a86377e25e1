/*
 * Shows the end-of-live summary from its arguments bundle, filling in the duration and sending
 * liveId and duration to End_Live_Presenter. On a server code of "0" it loads the returned shed
 * logo into the avatar and posts a LiveRoomEvent on the default EventBus; any other code shows the
 * server message as a toast.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module;

import okhttp3.RequestBody;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.End_Live_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.End_Live_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.presenter.End_Live_Presenter;
import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.toJson;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.customer.eventbus.busEvent.LiveRoomEvent;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * End-of-live summary. Creating the dialog sends the end-live request, and the presenter answers
 * through showEndLive.
 */
public class FinishDetailDialogFragment extends DialogFragment implements End_Live_Contract.View {


    /**
     * Assigned in onCreateDialog before the request is sent, so showEndLive has a target to load
     * into.
     */
    private ImageView avatarView;

    @Override
    public void showEndLive(End_Live_Result end_live_result) {
        String code = end_live_result.getCode();
        // Comparing from the literal sends a null code to the toast branch instead of throwing.
        if ("0".equals(code)) {
            GlideUtils.loadCircleImage(getActivity(),end_live_result.getData().getShedLogo(),R.drawable.my_user_big,avatarView);
            EventBus.getDefault().post(new LiveRoomEvent());
        } else {
            ToastUtils.showShort(end_live_result.getMsg());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setContentView(R.layout.dialog_publish_detail);
        // Only the cancel button can close the dialog, and it also finishes the host activity.
        setCancelable(false);

        // 取消按钮
        TextView cancelBtn = (TextView) dialog.findViewById(R.id.anchor_btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        });

        //直播时长
        TextView timeText = (TextView) dialog.findViewById(R.id.tv_time);
        avatarView  =  dialog.findViewById(R.id.live_end_avatar_iv);
        timeText.setText(getArguments().getString("time"));

        // LinkedHashMap keeps the JSON key order liveId, then duration; duration is the formatted
        // time string, not a number.
        LinkedHashMap<String,Object> map = new LinkedHashMap<>();
        map.put("liveId",getArguments().getString("liveId"));
        map.put("duration",getArguments().getString("time"));
        RequestBody params = toJson.toJsonString(map);
        // The presenter holds this view and answers through showEndLive.
        End_Live_Presenter<FinishDetailDialogFragment> presenter = new End_Live_Presenter<>(
                this);
        //结束直播
        presenter.endLive(SugarConst.getToken(),params);

        return dialog;
    }
}
