package playback;

/** Stand-in for the ExoPlayer event posted when the video size changes, as the decompiled copies name it. */
public class VideoSizeTask implements Runnable {
    public VideoSizeTask(Object holder, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    @Override
    public void run() {
    }
}
