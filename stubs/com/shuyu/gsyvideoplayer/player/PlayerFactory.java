// Stand-in for GSYVideoPlayer's PlayerFactory: records which player engine the app picked.
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {

    private static volatile Class<?> playManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<?> playManager) {
        PlayerFactory.playManager = playManager;
    }
}
