// Stand-in for RxFFmpeg's RxFFmpegInvoke: the FFmpeg runner; this machine has no FFmpeg engine, so every run fails.
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

/**
 * A command given to runCommand fails: its subscriber's onError is posted to the main thread. If
 * onCancel or exit comes first, the subscriber hears onCancel instead. Nothing else is ever run.
 */
public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RxFFmpegSubscriber pending;
    private Runnable pendingFailure;

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Starts a run; a run still pending is cancelled first. */
    public void runCommand(String[] command, final RxFFmpegSubscriber subscriber) {
        onCancel();
        Runnable failure = new Runnable() {
            @Override
            public void run() {
                synchronized (RxFFmpegInvoke.this) {
                    if (pending != subscriber) {
                        return;
                    }
                    pending = null;
                    pendingFailure = null;
                }
                subscriber.onError("FFmpeg is not available on this device");
            }
        };
        synchronized (this) {
            pending = subscriber;
            pendingFailure = failure;
        }
        mainHandler.post(failure);
    }

    /** Cancels the pending run, if any; its subscriber hears onCancel. */
    public void onCancel() {
        RxFFmpegSubscriber cancelled;
        synchronized (this) {
            cancelled = pending;
            if (pendingFailure != null) {
                mainHandler.removeCallbacks(pendingFailure);
            }
            pending = null;
            pendingFailure = null;
        }
        if (cancelled != null) {
            cancelled.onCancel();
        }
    }

    /** Stops the runner: like onCancel. */
    public void exit() {
        onCancel();
    }
}
