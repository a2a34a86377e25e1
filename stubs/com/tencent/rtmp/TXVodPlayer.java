// Stand-in for Tencent LiteAV (not runnable here: native streaming host): the VOD player keeps its url and play state and reports the play start.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    /** Event sent to the listener once playing has begun (one of the non-error codes the app's listener lists). */
    private static final int EVT_PLAY_BEGIN = 2004;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private boolean autoPlay = true;
    private String url;
    private boolean playing;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    // No decoder or renderer here: nothing is drawn into the view, so these have nothing to act on.
    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setRenderMode(int mode) {
    }

    public void setMirror(boolean mirror) {
    }

    /** Keeps the url; with auto-play on it plays and reports the start on the main thread. -1 for an empty url. */
    public int startPlay(String url) {
        if (TextUtils.isEmpty(url)) return -1;
        this.url = url;
        playing = autoPlay;
        if (playing) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null || TXVodPlayer.this.url == null) return;
                    Bundle param = new Bundle();
                    param.putString("EVT_MSG", "play started: " + TXVodPlayer.this.url);
                    listener.onPlayEvent(TXVodPlayer.this, EVT_PLAY_BEGIN, param);
                }
            });
        }
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url != null) playing = true;
    }

    /** No sound is played here: nothing to mute. */
    public void setMute(boolean mute) {
    }

    public int stopPlay(boolean clearLastFrame) {
        url = null;
        playing = false;
        return 0;
    }
}
