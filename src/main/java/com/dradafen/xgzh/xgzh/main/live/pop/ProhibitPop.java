/*
 * Shows a bottom popup naming one user and offering a single action button to prohibit or
 * unprohibit them. setProhibitInfo fills the label and wires the button to pass the user id to the
 * listener, and setProhibited picks the button's text and left icon. setListener may be called
 * before or after, since the listener is read only at click time. show() dims the host Activity
 * and dismiss() restores it.
 */
package com.dradafen.xgzh.xgzh.main.live.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.inf.CommonListener;

/*
 * 描述:禁言用户信息
 *
 * */
public class ProhibitPop extends PopupWindow {

    private Context context;
    private View contentView;

    private LayoutInflater inflater;
    @BindView(R.id.common_author_do_prohibit_tv)
    TextView mCommonAuthorDoProhibitTv;
    @BindView(R.id.common_author_prohibit_stv)
    SuperTextView mCommonAuthorProhibitStv;

    private CommonListener listener;

    public ProhibitPop(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.common_prohibit_pop,null);
        super.setContentView(contentView);
        ButterKnife.bind(this,contentView);

        super.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        super.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setFocusable(true);
        super.setTouchable(true);
        super.setOutsideTouchable(true);
        super.setBackgroundDrawable(new BitmapDrawable());
        super.setAnimationStyle(R.style.PopupWindowBottimAnimation);
        update();
    }

    @Override
    public void dismiss() {

        super.dismiss();
        setWindowAlpha(1f);

    }

    public void setProhibitInfo(String num,String name,String userId){

        // Colons are stripped from num before one is added as separator: num 10:23 and name abc
        // give 1023:abc, and a null num throws.
        mCommonAuthorProhibitStv.setText(num.replace(":","")+":"+name);

        // Each call replaces the click handler, so the button always reports the user id from the
        // latest call; with no listener set, a click does nothing.
        mCommonAuthorDoProhibitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCallback(userId);
                }

            }
        });
    }

    public void setProhibited(boolean prohibited){

        // true shows the unprohibit wording with the cancel icon, false the prohibit wording with
        // the stop icon.
        if (prohibited){
            mCommonAuthorDoProhibitTv.setText("解除禁言");
            setDrawable(mCommonAuthorDoProhibitTv,R.drawable.pop_btn_cancel);
        }else {
            mCommonAuthorDoProhibitTv.setText("禁言用户");
            setDrawable(mCommonAuthorDoProhibitTv,R.drawable.pop_btn_stop);
        }

    }

    private void setDrawable(TextView view, int id){
        Drawable drawable = context.getResources().getDrawable(id);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without this the icon would have empty bounds and not show.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable,null,null,null);
    }

    public void setListener(CommonListener listener){
        this.listener = listener;
    }

    public void show(){

        setWindowAlpha(0.6f);
        showAtLocation((View) ((Activity)context).findViewById(android.R.id.content), Gravity.CENTER|Gravity.BOTTOM, 0, 0);

    }

    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity)context).getWindow().setAttributes(lp);
    }
}
