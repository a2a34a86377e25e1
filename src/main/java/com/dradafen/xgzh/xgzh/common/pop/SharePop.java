/*
 * Shows a bottom popup with four share targets (WEIXIN chat, WEIXIN circle, QQ, QZone), a cancel
 * button and a copy-to-clipboard button. Callers fill in the share data with setShareInfo or
 * setShareInfoWithImageRes, and setCopyText for copying, then call show. show dims the host
 * Activity window and anchors the popup at its bottom; dismiss restores full opacity.
 * onViewClicked routes each tap: a share button checks that the target app is installed, builds a
 * UMImage and hands off to ShareUtils with this popup as the UMShareListener, then dismisses. The
 * Context must be an Activity, since it is cast for the window, the content view and the install
 * checks.
 */
package com.dradafen.xgzh.xgzh.common.pop;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.MyUtils.ShareUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.LogUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class SharePop extends PopupWindow implements UMShareListener{
    @BindView(R.id.share_WeChatfriend_tv)
    TextView mShareWeChatfriendTv;
    @BindView(R.id.share_WeChatcircleOfFriends_tv)
    TextView mShareWeChatcircleOfFriendsTv;
    @BindView(R.id.share_QQfriend_tv)
    TextView mShareQQfriendTv;
    @BindView(R.id.share_QQspace_tv)
    TextView mShareQQspaceTv;
    @BindView(R.id.share_cancel_tv)
    SuperTextView mShareCancelTv;


    private Context context;
    private LayoutInflater inflater;
    private View contentView;
    /**
     * Rebuilt on every share tap from shareImageUrl or shareImageRes, so a value from an earlier
     * tap is never reused.
     */
    private UMImage shareImage;
    private String shareUrl;
    private String shareImageUrl;
    private String shareTitle;
    private String shareContent;
    /**
     * 0 means unset; share taps then fall back to R.drawable.share_default.
     */
    private int shareImageRes;
    private String copyText;

    public SharePop(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the popup's size comes from setWidth and setHeight below
        // rather than from the layout root.
        contentView = inflater.inflate(R.layout.common_share_pop, null);
        this.setContentView(contentView);

        // Fills the @BindView fields and wires the @OnClick handler against the inflated view, so
        // it has to come after inflation.
        ButterKnife.bind(this, contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus, outside touch and the background drawable together let a tap outside close the
        // popup. That close goes through the dismiss override, which restores the window alpha.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.PopupWindowBottimAnimation);
        this.update();
    }


    /**
     *  复制内容到剪贴板
     */

    private void copyToClipboard(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipdata = ClipData.newPlainText("simple text", text);
        clipboardManager.setPrimaryClip(clipdata);
    }

    /**
     * A non-empty imageUrl takes precedence over shareImageRes when the image is built.
     */
    public void setShareInfo(String url, String imageUrl, String title, String content){
        this.shareUrl = url;
        this.shareImageUrl = imageUrl;
        this.shareTitle = title;
        this.shareContent = content;
    }
    /**
     * shareImageUrl is left unchanged here, so a URL set by an earlier setShareInfo call still
     * wins over imageRes.
     */
    public void setShareInfoWithImageRes(String url, int imageRes, String title, String content){
        this.shareUrl = url;
        this.shareImageRes = imageRes;
        this.shareTitle = title;
        this.shareContent = content;
        LogUtils.log(new Object[]{"分享的url" + url});
    }

    public void show() {
        // Dims the whole Activity window to 0.6 before the popup appears; dismiss sets it back to
        // 1.
        setWindowAlpha(0.6f);
        // Anchoring to the Activity's content root makes BOTTOM|CENTER_HORIZONTAL place the popup
        // at the bottom of the screen.
        View parent = ((Activity)context).findViewById(android.R.id.content);
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void setWindowAlpha(float alpha) {
        Window window = ((Activity)context).getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = alpha;
        window.setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The alpha is restored after every dismissal, whether from a button or an outside tap.
        setWindowAlpha(1f);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Called by the share library on success. Error, cancel and start are ignored, so a failed
        // share gives no feedback.
        ToastUtils.show("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @OnClick({R.id.share_WeChatfriend_tv, R.id.share_WeChatcircleOfFriends_tv, R.id.share_QQfriend_tv, R.id.share_QQspace_tv, R.id.share_cancel_tv, R.id.share_copy_tv})
    public void onViewClicked(View view) {
        // Every button except cancel needs a non-empty shareUrl. This includes copy, even though
        // copy uses copyText.
        if (TextUtils.isEmpty(shareUrl) && view.getId() != R.id.share_cancel_tv){
            ToastUtils.show("请先完善分享信息");
            return;
        }
        switch (view.getId()) {
            case R.id.share_WeChatfriend_tv:
                // Each share case picks the image (URL first, then resource, then default) and
                // calls the matching ShareUtils method. It dismisses whether or not the app was
                // installed.
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    if (!TextUtils.isEmpty(shareImageUrl)){
                        shareImage = new UMImage(context,shareImageUrl);
                    }else {
                        // shareImageRes 0 selects R.drawable.share_default; any other value is
                        // used as the resource.
                        shareImage = new UMImage(context,shareImageRes == 0 ? R.drawable.share_default : shareImageRes);
                    }
                    ShareUtils.shareWebToWeixin((Activity) context, this, shareUrl, shareImage,shareTitle,shareContent);
                } else {
                    ToastUtils.show("请先安装微信");
                }
                dismiss();
                break;
            case R.id.share_WeChatcircleOfFriends_tv:
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    if (!TextUtils.isEmpty(shareImageUrl)){
                        shareImage = new UMImage(context,shareImageUrl);
                    }else {
                        shareImage = new UMImage(context,shareImageRes == 0 ? R.drawable.share_default : shareImageRes);
                    }
                    ShareUtils.shareWebToWeixinCircle((Activity) context, this, shareUrl, shareImage,shareTitle,shareContent);
                } else {
                    ToastUtils.show("请先安装微信");
                }
                dismiss();
                break;
            case R.id.share_QQfriend_tv:
                // The two QQ targets check SHARE_MEDIA.QQ, just as the two WEIXIN targets both
                // check WEIXIN.
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                    if (!TextUtils.isEmpty(shareImageUrl)){
                        shareImage = new UMImage(context,shareImageUrl);
                    }else {
                        shareImage = new UMImage(context,shareImageRes == 0 ? R.drawable.share_default : shareImageRes);
                    }
                    ShareUtils.shareWebToQq((Activity) context, this, shareUrl, shareImage,shareTitle,shareContent);
                } else {
                    ToastUtils.show("请先安装QQ");
                }
                dismiss();
                break;
            case R.id.share_QQspace_tv:
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                    if (!TextUtils.isEmpty(shareImageUrl)){
                        shareImage = new UMImage(context,shareImageUrl);
                    }else {
                        shareImage = new UMImage(context,shareImageRes == 0 ? R.drawable.share_default : shareImageRes);
                    }
                    ShareUtils.shareWebToQzone((Activity) context, this, shareUrl, shareImage,shareTitle,shareContent);
                } else {
                    ToastUtils.show("请先安装QQ");
                }
                dismiss();
                break;
            case R.id.share_cancel_tv:
                dismiss();
                break;
            case R.id.share_copy_tv:
                // Copies copyText as set through setCopyText, not shareUrl.
                copyToClipboard(copyText);
                dismiss();
                break;
                default:break;
        }
    }

    public void setCopyText(String copyText) {
        this.copyText = copyText;
    }
}
