// Stand-in for Tencent LiteAV (not runnable here: native streaming host): the SDK's public logger, handing on to android.util.Log.
package com.tencent.rtmp;

import android.util.Log;

public class TXLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
