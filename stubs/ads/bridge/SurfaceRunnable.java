package ads.bridge;

import android.view.Surface;

/** Stand-in for the ExoPlayer video event posted when a surface is set, as the decompiled copies name it. */
public class SurfaceRunnable implements Runnable {
    public SurfaceRunnable(Object holder, Surface surface, long time) {
    }

    @Override
    public void run() {
    }
}
