/*
 * Thin wrappers over the Umeng ShareAction API. Each web method builds a UMWeb from a URL, title,
 * thumbnail and, except in shareWebToWeixinCircleTitle, a description. Each image method sends a
 * UMImage as is. Every method fixes one SHARE_MEDIA platform (WeChat chat, WeChat Moments, QQ or
 * Qzone), attaches the caller's UMShareListener for the result and starts the share from the given
 * Activity.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享
 */
public class ShareUtils {

    /**
     * 分享到微信朋友圈（网页）
     *
     * @param act       Activity
     * @param listener  分享结果监听
     * @param url       网页链接
     * @param thumb     网页图标
     * @param ttitle    网页标题
     */
    public static void shareWebToWeixinCircleTitle(Activity act, UMShareListener listener,
                                                   String url, UMImage thumb, String ttitle) {
        // Sets no description, unlike shareWebToWeixinCircle, which targets the same WEIXIN_CIRCLE
        // platform.
        UMWeb web = new UMWeb(url);
        web.setTitle(ttitle);//标题
        web.setThumb(thumb);  //缩略图
        // share() starts the share from act; success, failure or cancel come back only through
        // listener.
        new ShareAction(act)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener)
                .withMedia(web)
                .share();
    }

    /**
     * 分享到QQ空间
     *
     * @param act               Activity
     * @param listener          分享结果监听
     * @param url               网址
     * @param umImage           缩率图
     * @param ttitle            标题
     * @param description       描述
     */
    public static void shareWebToQzone(Activity act, UMShareListener listener, String url,
                                       UMImage umImage, String ttitle, String description) {
        // Qzone page share carrying title, thumbnail and description.
        UMWeb web = new UMWeb(url);
        web.setTitle(ttitle);
        web.setThumb(umImage);
        web.setDescription(description);
        new ShareAction(act)
                .setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(listener)
                .withMedia(web)
                .share();
    }

    /**
     * 分享到微信朋友(网页)
     */
    public static void shareWebToWeixin(Activity act, UMShareListener listener,String url, UMImage umImage,
                       String mtitle, String description) {
        // Targets WEIXIN, a chat with one contact, rather than WEIXIN_CIRCLE.
        UMWeb web = new UMWeb(url);
        web.setTitle(mtitle);//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(act)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(listener)
                .withMedia(web)
                .share();
    }

    /**
     * 分享到微信朋友圈(网页)
     */
    public static void shareWebToWeixinCircle(Activity act, UMShareListener listener, String url,
                                              UMImage umImage, String mtitle, String description) {
        // Same as shareWebToWeixin but for WEIXIN_CIRCLE, with a description set.
        UMWeb web = new UMWeb(url);
        web.setTitle(mtitle);//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(act)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener)
                .withMedia(web)
                .share();
    }


    /**
     * 分享给QQ好友(网页)
     */
    public static void shareWebToQq(Activity act, UMShareListener listener,
                                    String url, UMImage umImage, String mtitle, String description) {
        // QQ friend share, built the same way as the WeChat web shares.
        UMWeb web = new UMWeb(url);
        web.setTitle(mtitle);//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(act)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(listener)
                .withMedia(web)
                .share();
    }

    /**
     * 分享图片到qq空间
     */
    public static void shareImageToQzone(Activity act,
                                         UMShareListener listener, UMImage umImage) {
        // Image-only shares pass the UMImage straight to withMedia, with no title or description.
        new ShareAction(act)
                .setPlatform(SHARE_MEDIA.QZONE)//传入平台
                .setCallback(listener)//回调监听器
                .withMedia(umImage)
                .share();
    }

    /**
     * 分享图片到微信朋友
     * 分享内容（图片）
     */
    public static void shareImageToWeixin(Activity act,
                                          UMShareListener listener, UMImage umImage) {
        // Same flow for a WeChat chat.
        new ShareAction(act)
                .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                .setCallback(listener)//回调监听器
                .withMedia(umImage)
                .share();
    }

    /**
     * 分享图片到微信朋友圈
     * @param umImage 分享内容（图片）
     */
    public static void shareImageToWeixinCircle(Activity act,
                                                UMShareListener listener, UMImage umImage) {
        // Same flow for WeChat Moments.
        new ShareAction(act)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                .setCallback(listener)//回调监听器
                .withMedia(umImage)
                .share();
    }

    /**
     * 分享图片到QQ
     */
    public static void shareImageToQq(Activity act,
                                      UMShareListener listener, UMImage umImage) {
        // Same flow for a QQ friend.
        new ShareAction(act)
                .setPlatform(SHARE_MEDIA.QQ)//传入平台
                .setCallback(listener)//回调监听器
                .withMedia(umImage)
                .share();
    }
}
