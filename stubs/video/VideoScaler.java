// Stand-in for the video compressor the app calls to scale a video: a device service (hardware codecs) that reports failure here.
package video;

import android.content.Context;
import android.net.Uri;

/**
 * Collects the job (source, output file, size, bit rate) and runs it on start(). There is no
 * video encoder on this host, so start() fails with an IOException and writes nothing.
 */
public final class VideoScaler {

    /** Told the share of the job done, from 0 to 1. */
    public interface ProgressListener {
        void onProgress(float progress);
    }

    private Uri input;
    private String outputPath;

    private VideoScaler() {
    }

    public static VideoScaler with(Context context) {
        return new VideoScaler();
    }

    public VideoScaler load(Uri input) {
        this.input = input;
        return this;
    }

    public VideoScaler setOutputPath(String outputPath) {
        this.outputPath = outputPath;
        return this;
    }

    public VideoScaler setWidth(int width) {
        return this;
    }

    public VideoScaler setHeight(int height) {
        return this;
    }

    /** The bit rate of the output, in bits per second. */
    public VideoScaler setQuality(int bitRate) {
        return this;
    }

    public VideoScaler setProgressListener(ProgressListener listener) {
        return this;
    }

    public void start() throws java.io.IOException {
        throw new java.io.IOException("no video encoder to scale " + input + " into " + outputPath);
    }
}
