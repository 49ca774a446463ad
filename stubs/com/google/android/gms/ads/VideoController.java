// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves.
package com.google.android.gms.ads;

public class VideoController {
    /** Width over height of the ad's video, 0 when the ad has none. */
    public final float aspectRatio;
    public boolean muted;
    public VideoLifecycleCallbacks callbacks;

    public VideoController(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public boolean b() {
        return aspectRatio > 0;
    }

    public float a() {
        return aspectRatio;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        /** The video has ended. */
        public void a() {
        }
    }
}
