package com.dradafen.xgzh.xgzh.LiveVideo_Module;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.common.widget.TCUserAvatarListAdapter;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.MLVBLiveRoom;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.commondef.AnchorInfo;
import com.dradafen.xgzh.xgzh.SugarConst;

/**
 * Base of the screens where the anchor pushes from the camera. It takes the live's details from the
 * intent (the extras LiveRoomActivity also gets: pushUrl, liveId, shedName, shedLogo), makes the
 * room, lets the subclass lay out the screen in onInitViews, starts the live, counts its seconds,
 * pauses the push while the screen is away and ends the live on back.
 */
public abstract class BaseAnchorActivity extends AppCompatActivity implements View.OnClickListener {

    protected MLVBLiveRoom liveRoom;
    protected String liveId;
    protected String shedName;
    protected String shedLogoUrl;
    /** Seconds the live has been running. */
    protected long startTime;
    /** Likes received; nothing in the app sends any. */
    protected long heartCount;
    protected final Handler handler = new Handler();
    protected RecyclerView avatarRecyclerView;
    protected TCUserAvatarListAdapter avatarAdapter;

    private String pushUrl;
    private AnchorInfo selfInfo;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            startTime++;
            onTimeTick(startTime);
            handler.postDelayed(this, 1000);
        }
    };

    /** The anchor's own info: loaded with the room, ready once the push is going, failed if not. */
    public abstract void onAnchorInfoLoaded(AnchorInfo anchorInfo);

    public abstract void onAnchorInfoReady(AnchorInfo anchorInfo);

    public abstract void onAnchorInfoFailed(AnchorInfo anchorInfo, String errMsg);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pushUrl = getIntent().getStringExtra("pushUrl");
        liveId = getIntent().getStringExtra("liveId");
        shedName = getIntent().getStringExtra("shedName");
        shedLogoUrl = getIntent().getStringExtra("shedLogo");
        liveRoom = MLVBLiveRoom.getInstance(this);
        selfInfo = new AnchorInfo();
        selfInfo.userId = SugarConst.getMemberId();
        onAnchorInfoLoaded(selfInfo);
        onInitViews();
        startLive();
    }

    /** The subclass sets its layout first; the screen stays on while the live runs. */
    protected void onInitViews() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Pushes to the live's address and starts the second count. */
    protected void startLive() {
        int result = liveRoom.startPush(pushUrl, false, null);
        if (result != 0) {
            onAnchorInfoFailed(selfInfo, "推流失败");
            onLiveError(result, "推流失败");
            return;
        }
        onAnchorInfoReady(selfInfo);
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, 1000);
    }

    /** Called every second of the live with the seconds so far. */
    protected void onTimeTick(long time) {
    }

    /** The base screen has no buttons of its own. */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onStopView();
    }

    protected void onResumeView() {
        liveRoom.resumePush();
    }

    protected void onStopView() {
        liveRoom.pausePush();
    }

    /** Back ends the live. */
    @Override
    public void onBackPressed() {
        onLiveFinished();
    }

    /** Stops the count and the push; the subclass then shows the summary. */
    protected void onLiveFinished() {
        handler.removeCallbacks(ticker);
        liveRoom.stopPush();
    }

    protected void onLiveError(int errorCode, String errorInfo) {
        Toast.makeText(getApplicationContext(), errorInfo + "(" + errorCode + ")", Toast.LENGTH_SHORT).show();
        onLiveFinished();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(ticker);
        liveRoom.stopPush();
        liveRoom.stopPreview();
    }
}
