// Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity to landscape and back for a player.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Landscape goes with the player's full screen, portrait with its normal size. */
public class OrientationUtils {

    private final Activity activity;
    private final StandardGSYVideoPlayer player;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    /** Switches between landscape full screen and portrait. */
    public void resolveByClick() {
        boolean toLand = !player.isFullscreen();
        activity.setRequestedOrientation(toLand
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        player.setFullscreen(toLand);
    }

    /** @return 1 while in landscape full screen, 0 otherwise */
    public int getIsLand() {
        return player.isFullscreen() ? 1 : 0;
    }

    /** Stops following the device's rotation; this stand-in follows none, so it holds nothing. */
    public void releaseListener() {
    }
}
