/*
 * Shows a bottom popup with one user's logo and name and a button reporting how many users are
 * prohibited. The constructor inflates the layout and binds its views; setAuthor and
 * setProhibitCount fill them, and setClick wires the button. show() dims the host activity to 0.6
 * alpha while dismiss() restores it to 1. The Context passed in must be an Activity, because show
 * and setWindowAlpha cast it.
 */
package com.dradafen.xgzh.xgzh.main.live.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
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
import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.widget.CircleImageView;
import com.dradafen.xgzh.xgzh.main.live.bean.AuthorPopBean;

/*
 * 描述:弹出操作用户信息
 *
 * */
public class AuthorPop extends PopupWindow{

    private Context context;
    private View contentView;

    private LayoutInflater inflater;
    private AuthorPopBean authorBean;
    private Intent intent;

    @BindView(R.id.common_author_name_tv)
    TextView mCommonAuthorNameTv;
    @BindView(R.id.common_author_logo_iv)
    CircleImageView mCommonAuthorLogoIv;
    @BindView(R.id.common_author_prohibit_tv)
    SuperTextView mCommonAuthorProhibitTv;

    public AuthorPop(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.common_author_pop,null);
        super.setContentView(contentView);
        ButterKnife.bind(this,contentView);

        super.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        super.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setFocusable(true);
        super.setTouchable(true);
        super.setOutsideTouchable(true);
        // A non-null background lets outside touches dismiss the popup on Android versions that
        // need one for setOutsideTouchable to take effect.
        super.setBackgroundDrawable(new BitmapDrawable());
        super.setAnimationStyle(R.style.PopupWindowBottimAnimation);
        update();
    }

    public void setAuthor(AuthorPopBean authorBean){

        this.authorBean = authorBean;

        GlideUtils.loadImageWithPlaceholder(context, authorBean.getLogo(),R.drawable.header_default_pigeon,mCommonAuthorLogoIv);

        mCommonAuthorNameTv.setText(authorBean.getShedName());

    }

    @Override
    public void dismiss() {

        super.dismiss();
        setWindowAlpha(1f);

    }

    public void setClick(View.OnClickListener listener){
        mCommonAuthorProhibitTv.setOnClickListener(listener);
    }

    /**
     * For counts 3 the button reads 查看禁言(3).
     */
    public void setProhibitCount(int counts){
        mCommonAuthorProhibitTv.setText("查看禁言("+counts+")");
    }

    public void show(){

        setWindowAlpha(0.6f);
        // The popup anchors to the activity's content view, centred horizontally against the
        // bottom edge with no offset.
        showAtLocation((View) ((Activity)context).findViewById(android.R.id.content), Gravity.CENTER|Gravity.BOTTOM, 0, 0);

    }

    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity)context).getWindow().setAttributes(lp);
    }
}
