// Stand-in for GSYVideoPlayer's GSYVideoManager: keeps track of the app's players; decodes nothing.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Every player made registers here; the manager acts on those still alive. */
public final class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private final List<WeakReference<StandardGSYVideoPlayer>> players = new ArrayList<>();
    private List<VideoOptionModel> optionModelList = Collections.emptyList();

    private GSYVideoManager() {
    }

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Player options for the engine; kept for it, though no engine decodes here. */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = new ArrayList<>(optionModelList);
    }

    /** Called by each player when it is made. */
    public synchronized void addPlayer(StandardGSYVideoPlayer player) {
        players.add(new WeakReference<>(player));
    }

    /** Stops every player and puts it back to its state before playback. */
    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : INSTANCE.livePlayers()) {
            player.release();
        }
    }

    /**
     * Leaves full screen on the players shown in context's activity, turning it back upright.
     *
     * @return whether one of them was in full screen (the back press is then used up)
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = activityOf(context);
        boolean left = false;
        for (StandardGSYVideoPlayer player : INSTANCE.livePlayers()) {
            if (activityOf(player.getContext()) == activity && player.isFullscreen()) {
                player.setFullscreen(false);
                left = true;
            }
        }
        if (left && activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return left;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private synchronized List<StandardGSYVideoPlayer> livePlayers() {
        List<StandardGSYVideoPlayer> live = new ArrayList<>();
        for (Iterator<WeakReference<StandardGSYVideoPlayer>> it = players.iterator(); it.hasNext(); ) {
            StandardGSYVideoPlayer player = it.next().get();
            if (player == null) {
                it.remove();
            } else {
                live.add(player);
            }
        }
        return live;
    }
}
