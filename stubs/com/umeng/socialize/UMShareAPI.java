// Stand-in for the Umeng share SDK (not served; a share/sign-in service): signs in with the openid set in the System property "xgzh.wx.openid".
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action code of a get-profile sign-in. */
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** The stand-in share client is always there. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /**
     * Hands back the account set in the System properties "xgzh.wx.openid", "xgzh.wx.name" and
     * "xgzh.wx.avatar" (keys openid, name, iconurl); with no openid set the sign-in fails.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String openId = System.getProperty("xgzh.wx.openid");
        if (TextUtils.isEmpty(openId)) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("no account signed in"));
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", openId);
        data.put("name", System.getProperty("xgzh.wx.name", ""));
        data.put("iconurl", System.getProperty("xgzh.wx.avatar", ""));
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    /** The sign-in and shares finish at once, so no platform screen hands a result back. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
