/*
 * Shows a bottom sheet of share options over the host activity and dims the activity while it is
 * visible. Tapping the friend option sends a WeChat mini-program card built from the values stored
 * by setShareInfo. Call setShareInfo before any share is tapped; with an empty userName, every
 * option except cancel only shows a toast and leaves the pop open. Butter Knife binds the three
 * views in the constructor and routes their clicks to onViewClicked. Every option that acts ends
 * with dismiss, which undoes the dimming applied in show.
 */
package com.dradafen.xgzh.xgzh.common.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.MyUtils.WXUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.app;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

/**
 * 分享 pop 包含 朋友圈 好友 取消
 */
public class ShareWxPop extends PopupWindow {

    @BindView(R.id.share_WeChatfriend_tv)
    TextView mShareWeChatfriendTv;
    @BindView(R.id.share_WeChatcircleOfFriends_tv)
    TextView mShareWeChatcircleOfFriendsTv;
    @BindView(R.id.share_cancel_tv)
    SuperTextView mShareCancelTv;

    /**
     * show and setWindowAlpha cast this to Activity, so it must be one; any other context fails
     * with ClassCastException.
     */
    private Context context;
    private LayoutInflater inflater;
    private View contentView;
    /**
     * Drawable resource decoded into the card's thumbnail at share time.
     */
    private int thumbResId;
    private String userName;
    private String path;
    private String title;
    private String description;
    /**
     * Fixed page URL placed on every mini-program card, whatever was passed to setShareInfo.
     */
    private final String webpageUrl = "http://www.qq.com";

    public ShareWxPop(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.common_share_wx_pop, null);
        this.setContentView(contentView);
        ButterKnife.bind(this, contentView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // Older platform versions only let a PopupWindow close on an outside touch or a back press
        // when it has a background drawable.
        this.setBackgroundDrawable(new BitmapDrawable());
        //设置popWindow的显示和消失动画
        this.setAnimationStyle(R.style.PopupWindowBottimAnimation);
        //刷新状态
        this.update();
    }

    /**
     * Only stores the values and validates nothing; an empty name is caught later, in
     * onViewClicked.
     */
    public void setShareInfo(String name,
                             String path,
                             int thumb,
                             String title,
                             String description) {
        this.title = title;
        this.userName = name;
        this.thumbResId = thumb;
        this.description = description;
        this.path = path;

    }

    @Override
    public void dismiss() {
        // Dismissal by an outside touch also comes through here, so the activity returns to full
        // opacity however the pop closes.
        super.dismiss();
        setWindowAlpha(1f);
    }

    @OnClick({R.id.share_WeChatfriend_tv,
            R.id.share_WeChatcircleOfFriends_tv,
            R.id.share_cancel_tv})
    public void onViewClicked(View view) {
        // Cancel skips this check so the pop can always be closed, even when no share info was
        // set.
        if (TextUtils.isEmpty(userName) && view.getId() != R.id.share_cancel_tv) {
            ToastUtils.show("请先完善分享信息");
            return;
        }
        switch (view.getId()) {
            case R.id.share_WeChatfriend_tv:
                //分享到朋友
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = webpageUrl;
                miniProgramObj.userName = userName;
                miniProgramObj.path = path;
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = title; // 小程序消息title
                msg.description = description; // 小程序消息desc
                // The bitmap is decoded from thumbResId on every tap and recycled right after
                // sendReq, so it is not kept between shares.
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), thumbResId);
                msg.thumbData = WXUtils.bitmapToPngBytes(bmp, true); // 小程序消息封面图片

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                // WXSceneSession sends the card to a chat conversation rather than to the moments
                // feed.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                req.message = msg;
                // app.wxApi must already be set up by the time this runs.
                app.wxApi.sendReq(req);
                bmp.recycle();
                this.dismiss();
                break;

            case R.id.share_WeChatcircleOfFriends_tv:
                //朋友圈分享未实现，仅关闭
                this.dismiss();
                break;

            case R.id.share_cancel_tv:
                this.dismiss();
                break;
        }
    }


    //设置背景灰色
    public void show() {
        // Dims first, then anchors the window to the activity's content view at the bottom,
        // centred horizontally, with no offset.
        setWindowAlpha(0.6f);
        showAtLocation((View) ((Activity) context).findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 设置窗口背景
     *
     * @param bgAlpha 0.0完全透明，1.0完全不透明
     */
    public void setWindowAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: show passes 0.6 and dismiss passes 1.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

}
