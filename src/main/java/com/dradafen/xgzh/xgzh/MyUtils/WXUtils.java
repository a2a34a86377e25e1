/*
 * WeChat helpers. Two methods send a SendAuth OAuth request through the shared app.wxApi, or show
 * a toast when the client is not installed. Two small utilities turn a Bitmap into PNG bytes and
 * append a timestamp to a string.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

import android.graphics.Bitmap;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.app;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.ByteArrayOutputStream;

/**
 * 微信相关
 */
public class WXUtils {

    //登录微信
    public static void loginWeixin() {
        if (app.wxApi.isWXAppInstalled()) { //检查是否安装了微信
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state is the only difference from bindWeixin; whatever handles the auth response
            // can read it back to tell login from binding.
            req.state = "wx_login";
            app.wxApi.sendReq(req);
        } else {
            ToastUtils.showToast("您还未安装微信客户端");
        }
    }

    //绑定微信
    public static void bindWeixin() {
        if (app.wxApi.isWXAppInstalled()) { //检查是否安装了微信
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // Same request as loginWeixin, tagged wx_bind.
            req.state = "wx_bind";
            app.wxApi.sendReq(req);
        } else {
            ToastUtils.showToast("您还未安装微信客户端");
        }
    }

    /**
     * 将Bitmap转成PNG格式的字节数组
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; compression must come before
        // recycle, which frees the bitmap's pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 在字符串后追加当前时间戳
     */
    public static String appendTimestamp(String f) {
        // null yields just the millisecond timestamp, and "img" yields "img" followed by the
        // current milliseconds, so calls in different milliseconds give different strings.
        if (f == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return f + System.currentTimeMillis();
    }
}
