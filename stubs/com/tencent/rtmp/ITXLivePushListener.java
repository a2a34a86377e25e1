// Stand-in for Tencent LiteAV (not runnable here: native streaming host): the live pusher's listener.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
