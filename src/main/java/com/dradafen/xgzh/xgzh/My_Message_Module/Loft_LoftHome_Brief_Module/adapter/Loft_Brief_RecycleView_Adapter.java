/*
 * Shows a loft's brief as four fixed RecyclerView rows: basic info, an HTML introduction, the
 * address with a map page, and an album grid. Each row's view type equals its position, so
 * onCreateViewHolder inflates that row's layout and the holder finds only that row's views. Every
 * row reads the one page object given to the constructor. The context must be an
 * L_L_BriefActivity, since it is cast to one for the fragment manager and the phone dialog.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.mylhyl.superdialog.SuperDialog;
import com.dradafen.xgzh.xgzh.Login_Module.adapter.fragmentAdapter;
import com.dradafen.xgzh.xgzh.MyUtils.PermissionsUtil;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ActivityUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.LogUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.L_L_BriefActivity;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.L_L_B_A_DetailsActivity;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.bean.L_Home_Result;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.fragment.L_B_LoftAddressMapFragment;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.util.ImageGetterUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class Loft_Brief_RecycleView_Adapter extends RecyclerView.Adapter<Loft_Brief_RecycleView_Adapter.ViewHolder> {
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Created on the first bind of row 2 and then kept, so later binds reuse this fragment instead
     * of adding another one to fragments.
     */
    private L_B_LoftAddressMapFragment mapFragment;
    /**
     * titles and fragments are created when the row-2 holder is built and feed the map ViewPager's
     * adapter; titles is never filled in this class.
     */
    private List<String> titles;
    private List<Fragment> fragments;
    private L_Home_Result.Page page;

    public Loft_Brief_RecycleView_Adapter(Context context, L_Home_Result.Page page) {
        this.context = context;
        this.page = page;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = null;
        // viewType is the position because getItemViewType returns it, so values run from 0 to 3.
        // Any other value would leave item null, and the RecyclerView.ViewHolder constructor would
        // then throw.
        int position = viewType;
        if (position == 0) {
            item = LayoutInflater.from(context).inflate(R.layout.item_loft_brief_base_info, null);
        } else if (position == 1) {
            item = LayoutInflater.from(context).inflate(R.layout.item_loft_brief_loft_introduce, null);
        } else if (position == 2) {
            item = LayoutInflater.from(context).inflate(R.layout.item_loft_brief_loft_address, null);
        } else if (position == 3) {
            item = LayoutInflater.from(context).inflate(R.layout.item_loft_brief_loft_album, null);
        }
        return new ViewHolder(item, position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Row 0: each field shows "-" when its value is null or empty.
        if (position == 0) {
            //名称
            if (TextUtils.isEmpty(page.getShedName())) {
                holder.nameText.setText("-");
            } else {
                holder.nameText.setText(page.getShedName());
            }
            //电话
            if (TextUtils.isEmpty(page.getTell())) {
                holder.phoneText.setText("-");
            } else {
                holder.phoneText.setText(page.getTell());
                // The call listener is attached only when a number exists, so a "-" field does
                // nothing on tap. The listener reads the number back from the view, trimmed,
                // rather than from page.
                holder.phoneText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callPhone(holder.phoneText.getText().toString().trim());
                    }
                });
            }
            //建立时间
            if (TextUtils.isEmpty(page.getBuildYear())) {
                holder.createTimeText.setText("-");
            } else {
                holder.createTimeText.setText(page.getBuildYear());
            }
            //鸽舍面积
            if (TextUtils.isEmpty(page.getAcreage())) {
                holder.squareText.setText("-");
            } else {
                holder.squareText.setText(page.getAcreage());
            }
            //鸽舍容量
            if (TextUtils.isEmpty(page.getLimitNumber())) {
                holder.maxSumText.setText("-");
            } else {
                holder.maxSumText.setText(page.getLimitNumber());
            }
            //鸽舍类型
            if (TextUtils.isEmpty(page.getShed_type())) {
                holder.typeText.setText("-");
            } else {
                holder.typeText.setText(page.getShed_type());
            }
            //主管机构
            if (TextUtils.isEmpty(page.getSupervise())) {
                holder.regulatorsText.setText("-");
            } else {
                holder.regulatorsText.setText(page.getSupervise());
            }
        }
        if (position == 1) {
            //鸽舍介绍
            if (!TextUtils.isEmpty(page.getIntroduction())) {
                holder.introductionText.setText(Html.fromHtml(page.getIntroduction(), new ImageGetterUtils.MyImageGetter(context, holder.introductionText), null));
            }
        }
        if (position == 2) {
            //地址
            holder.placeText.setText(page.getPlace());
            //地图
            if (mapFragment == null) {
                mapFragment = new L_B_LoftAddressMapFragment();
                Bundle bundle = new Bundle();
                bundle.putString("lat",page.getLat());
                bundle.putString("lon",page.getLon());
                bundle.putString("shedName",page.getShedName());

                mapFragment.setArguments(bundle);
                fragments.add(mapFragment);
            }
            // A new pager adapter is made on every bind, but it wraps the same list, so the pager
            // still holds a single map page.
            fragmentAdapter fragmentAdapter = new fragmentAdapter(((L_L_BriefActivity) context).getSupportFragmentManager(), fragments, titles);
            holder.mapViewPager.setAdapter(fragmentAdapter);
            // This runs on every bind, so the fragment picks up a RecyclerView that was set after
            // its first bind.
            mapFragment.setRecyclerView(recyclerView);
        }
        if (position == 3) {
            // Row 3 shows the grid only for a non-empty label list; a null or empty list shows the
            // no-data layout instead.
            if (page.getLabelList() != null && page.getLabelList().size() > 0) {
                    LogUtils.log(page.toString());
                holder.noDataLayout.setVisibility(View.GONE);
                recyclerView.requestDisallowInterceptTouchEvent(false);
                holder.albumGrid.setAdapter(new L_B_Loft_Album_Adapter(context, page.getLabelList()));
                holder.albumGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(context, L_L_B_A_DetailsActivity.class);
                        // The bean is cast to Parcelable and sent under the key labelBean. The
                        // cast throws if the bean type does not implement Parcelable.
                        intent.putExtra("labelBean",(Parcelable) page.getLabelList().get(position));

                        context.startActivity(intent);
                    }
                });
            }else {
                holder.noDataLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Row 3 uses the stored view with no null check, so this must be called before that row binds.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * One holder class serves all four rows. Only the fields of the holder's own row are looked
     * up, and the rest stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        //baseInfo
        TextView nameText;
        TextView phoneText;
        TextView createTimeText;
        TextView squareText;
        TextView maxSumText;
        TextView typeText;
        TextView regulatorsText;
        //introduction
        TextView introductionText;
        //mapAddress
        ViewPager mapViewPager;
        TextView placeText;
        //album
        GridViewForScrollView albumGrid;
        ConstraintLayout noDataLayout;

        public ViewHolder(@NonNull View itemView, int position) {
            super(itemView);
            if (position == 0) {
                nameText = itemView.findViewById(R.id.loft_brief_baseinfo_fullname);
                phoneText = itemView.findViewById(R.id.loft_brief_baseinfo_phone);
                createTimeText = itemView.findViewById(R.id.loft_brief_baseinfo_create_time);
                squareText = itemView.findViewById(R.id.loft_brief_baseinfo_loft_square);
                maxSumText = itemView.findViewById(R.id.loft_brief_baseinfo_max_sum);
                typeText = itemView.findViewById(R.id.loft_brief_baseinfo_loft_type);
                regulatorsText = itemView.findViewById(R.id.loft_brief_baseinfo_regulators);
            }
            if (position == 1) {
                introductionText = itemView.findViewById(R.id.loft_loftHome_loft_introduction_tv);
            }
            if (position == 2) {
                // Creating these lists here ties them to building the row-2 holder, which
                // RecyclerView always does before binding that row.
                titles = new ArrayList<>();
                fragments = new ArrayList<>();
                mapViewPager = itemView.findViewById(R.id.loft_brief_map_viewpager);
                placeText = itemView.findViewById(R.id.loft_brief_loft_address_place_tv);
                mapViewPager.requestDisallowInterceptTouchEvent(true);
            }
            if (position == 3) {
                albumGrid = (GridViewForScrollView) itemView.findViewById(R.id.loft_brief_loft_album_gv);
                noDataLayout = (ConstraintLayout) itemView.findViewById(R.id.L_brief_ablum_noData);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at four whatever page holds, matching the four layouts in
        // onCreateViewHolder.
        return 4;//固定四个条目
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView never reuses a
        // holder across rows.
        return position;
    }

    /**
     * 呼叫电话
     *
     * @param phone 电话号码
     */
    private void callPhone(final String phone) {
        // The dialog and the call are reached only through PermissionsUtil's onGranted callback
        // for CALL_PHONE. The listener here defines nothing for a denial.
        PermissionsUtil.requestPermissions(context, new PermissionsUtil.PermissionListener() {
            @Override
            public void onGranted() {
                if (!TextUtils.isEmpty(phone)) {
                    // context is cast to L_L_BriefActivity for the dialog builder. The dialog
                    // shows the number and is not dismissed by a tap outside it, and its cancel
                    // listener is empty.
                    new SuperDialog.Builder((L_L_BriefActivity) context)
                            .setRadius(10)
                            .setAlpha(1f)
                            .setMessage(phone, Color.BLACK)
                            .setCanceledOnTouchOutside(false)
                            .setNegativeButton("取消", Color.BLACK, new SuperDialog.OnClickNegativeListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setPositiveButton("呼叫", context.getResources().getColor(R.color.blue_66A6FF), new SuperDialog.OnClickPositiveListener() {
                                @SuppressLint("MissingPermission")//权限已申请
                                @Override
                                public void onClick(View v) {
                                    // ACTION_CALL dials at once with the tel: URI, which is why
                                    // CALL_PHONE is requested first.
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + phone);
                                    intent.setData(data);
                                    ActivityUtils.startActivity(intent);
                                }
                            }).build();
                } else {
                    ToastUtils.showShort("暂无电话号码");
                }


            }
        }, Manifest.permission.CALL_PHONE);

    }
}
