// Stand-in for Tencent LiteAV (not runnable here: native streaming host): the live player keeps its url and reports the play start.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    /** Event sent to the listener once playing has begun (the same code the VOD player sends). */
    private static final int EVT_PLAY_BEGIN = 2004;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private String url;

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /** No decoder or renderer here: nothing is drawn into the view. */
    public void setPlayerView(TXCloudVideoView view) {
    }

    /** Keeps the url, plays and reports the start on the main thread; -1 for an empty url. */
    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url)) return -1;
        this.url = url;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || TXLivePlayer.this.url == null) return;
                Bundle param = new Bundle();
                param.putString("EVT_MSG", "play started: " + TXLivePlayer.this.url);
                listener.onPlayEvent(EVT_PLAY_BEGIN, param);
            }
        });
        return 0;
    }

    /** No sound is played here: nothing to mute. */
    public void setMute(boolean mute) {
    }

    public int stopPlay(boolean clearLastFrame) {
        url = null;
        return 0;
    }
}
