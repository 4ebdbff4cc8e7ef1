// Stand-in for GSYVideoPlayer's Exo2PlayerManager: names the ExoPlayer engine; decodes nothing here.
package tv.danmaku.ijk.media.exo2;

/** Only its class is used, to pick the engine through PlayerFactory.setPlayManager. */
public class Exo2PlayerManager {
}
