// Stand-in for GSYVideoPlayer's GSYVideoType: records how video frames are to be scaled.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {

    /** Frames keep their aspect ratio and fit the view. */
    public static final int SCREEN_TYPE_DEFAULT = 0;

    private static volatile int showType = SCREEN_TYPE_DEFAULT;

    private GSYVideoType() {
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
