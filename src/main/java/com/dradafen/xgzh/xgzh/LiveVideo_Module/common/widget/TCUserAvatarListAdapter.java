package com.dradafen.xgzh.xgzh.LiveVideo_Module.common.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef.AudienceInfo;
import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The viewers' avatars in a row on the anchor's screen; the anchor (pusherId) is not one of them.
 * The live room has no member service and reports no viewers, so the row stays empty, and its
 * count, the member total of the end summary, is 0.
 */
public class TCUserAvatarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<AudienceInfo> audiences = new ArrayList<>();

    public TCUserAvatarListAdapter(Context context, String pusherId) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, context.getResources().getDisplayMetrics());
        ImageView avatar = new ImageView(context);
        avatar.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(avatar) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GlideUtils.loadCircleImage(context, audiences.get(position).userAvatar, R.drawable.my_user_small, (ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return audiences.size();
    }
}
