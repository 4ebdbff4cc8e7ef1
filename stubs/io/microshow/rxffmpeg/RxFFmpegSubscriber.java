// Stand-in for RxFFmpeg's RxFFmpegSubscriber: hears how an FFmpeg command run ends.
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber {

    public abstract void onFinish();

    /** progress in percent; progressTime is how far into the media the run has got. */
    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);
}
