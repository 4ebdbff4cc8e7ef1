// Stand-in for GSYVideoPlayer's GSYBaseActivityDetail: an activity page built around one player.
package com.shuyu.gsyvideoplayer;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The subclass supplies the player and its settings and calls {@link #initVideoBuilderMode()}.
 * The full-screen button then calls {@link #clickForFullScreen()} and switches landscape full
 * screen; back leaves full screen first. The player is paused, resumed and released with the page.
 */
public abstract class GSYBaseActivityDetail<T extends StandardGSYVideoPlayer> extends AppCompatActivity
        implements StandardGSYVideoPlayer.PlayErrorListener {

    protected OrientationUtils orientationUtils;

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /** Called when the full-screen button is tapped, before the switch. */
    public abstract void clickForFullScreen();

    /** Whether the page would follow the device's rotation; no sensor is followed here. */
    public abstract boolean getDetailOrientationRotateAuto();

    public void initVideoBuilderMode() {
        T player = getGSYVideoPlayer();
        orientationUtils = new OrientationUtils(this, player);
        player.getFullscreenButton().setOnClickListener(v -> {
            clickForFullScreen();
            orientationUtils.resolveByClick();
        });
        player.setPlayErrorListener(this);
        getGSYVideoOptionBuilder().build(player);
    }

    /** Playback could not start; nothing more is done here. */
    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        T player = getGSYVideoPlayer();
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        T player = getGSYVideoPlayer();
        if (player != null) {
            player.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        T player = getGSYVideoPlayer();
        if (player != null) {
            player.release();
        }
    }
}
