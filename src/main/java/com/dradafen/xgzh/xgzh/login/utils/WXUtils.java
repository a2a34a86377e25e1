/*
 * Helpers around app.wxApi: two methods send a SendAuth request with the user-info scope once the
 * client app is found installed. The others encode a bitmap as PNG and add a timestamp to a
 * string.
 */
package com.dradafen.xgzh.xgzh.login.utils;

import android.graphics.Bitmap;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.app;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.ByteArrayOutputStream;

public class WXUtils {
    public static void sendBindAuth() {
        if (!app.wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is the only difference from sendLoginAuth, so whatever handles the
        // result must tell binding from login by it.
        req.state = "wx_bind";
        app.wxApi.sendReq(req);
    }

    public static void sendLoginAuth() {
        if (!app.wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        app.wxApi.sendReq(req);
    }

    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycled) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality of 100. Compression has to finish before
        // the optional recycle, which leaves the caller's bitmap unusable.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (recycled) {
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
     * 在传入的字符串后追加当前时间戳。
     * 如果传入的字符串为null，则只返回时间戳。
     */
    public static String appendTimestamp(String prefix) {
        // For example, prefix "a" with a clock reading of 12345 gives "a12345".
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }
}
