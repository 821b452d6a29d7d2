/*
 * Stand-in for MoPub's CloseableLayout (see stubs/com/mopub): its close listener.
 */
package com.mopub.common;

/**
 * A plain class here, whereas MoPub's CloseableLayout is a FrameLayout.
 */
public class CloseableLayout {
    public interface OnCloseListener {
        void onClose();
    }
}
